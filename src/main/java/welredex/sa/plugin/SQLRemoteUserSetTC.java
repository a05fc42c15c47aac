package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;
import com.sybase.util.ImageUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAUser;
import welredex.sa.SAUserSet;
import welredex.sa.SAUtils;
import welredex.sa.plugin.dialogs.UserDuplicateDialog;
import welredex.sa.plugin.wizards.UserWizard;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
* TreeController for the SQL Remote Users folder.
*/
public class SQLRemoteUserSetTC extends SQLAnyBaseContainer {

    /**
     * "New" icon shared by the creation menu and the creation toolbar button, so both show the
     * same image.
     */
    protected static final ImageIcon ICON_NEW_SRUSER = ImageUtils
            .addNewOverlay(SAUtils.getToolBarIcon("sruser"));

    /**
     * Design-mode task list. Item 3033 is the command that onCommand answers by opening the user
     * wizard. The list is static, so the setExpanded call in getSCTaskLists changes it for every
     * instance of this folder.
     */
    protected static final SQLAnyTaskList TASKS = new SQLAnyTaskList(Support
            .getString("TSKL_SRUSER_DESIGN"), new SQLAnyTaskItem[] { new SQLAnyTaskItem(
            3033,
            ImageUtils.addNewOverlay(SAUtils.getTaskIcon("sruser")),
            Support.getString("TASK_CREATE_SRUSER")) });

    /**
     * Class names that arePastable and pasteItems accept. isPastable and pasteItem throw on any
     * other type, so a name added here must be added to those checks too.
     */
    protected static final String[] PASTABLE_CLASS_NAMES = {
            "welredex.sa.plugin.UserTC", "welredex.sa.plugin.UserI" };

    /**
    * The data container for the message type tab in detail panel for sqlremote
    * user.
    */
    protected SQLRemoteMessageTypeSetDC _sqlRemoteMessageTypeSetDC;

    /**
    * The parent database tree controller.
    */
    protected DatabaseTC _databaseTC;

    /**
    * Container of the users.
    */
    protected SAUserSet _userSet;

    /**
    * Database which contains the users.
    */
    protected SADatabase _database;

    /**
    * The menu item for the paste command.
    */
    protected SQLAnyMenuItem _pasteMenuItem;

    /**
    * Constructor.
    * 
    * @param databaseTC
    *            The parent database tree controller.
    */
    public SQLRemoteUserSetTC(DatabaseTC databaseTC) {
        // The whole user set is passed in. Filtering to remote and consolidated users happens in
        // open and objectSetChanged, not in the backing set.
        super(Support.getString("SRUSER_FOLD_FLDR_SQL_REMOTE_USERS"), true,
                databaseTC, null, databaseTC.getDatabase().getUserSet());

        _databaseTC = databaseTC;
        // _database must be set before _userSet, which is read from it.
        _database = _databaseTC.getDatabase();
        _userSet = _database.getUserSet();

        // Share the profile-key prefix with the users folder.
        setProfileKeyPrefix(_databaseTC.getUserSetTC().getClass().getName());
        // The headings also come from UserSetTC, so both folders show the same columns. Changing
        // them there changes them here.
        setHeadingInfo(UserSetTC._getHeader(), UserSetTC
                ._getDefaultHeaderIds(), UserSetTC
                ._getDefaultSortedHeaderId());
    } // constructor

    /**
    * Get the parent database tree controller.
    */
    public DatabaseTC getDatabaseTC() {
        return _databaseTC;
    }

    /**
    * Get the user set for the database.
    */
    public SAUserSet getUserSet() {
        return _userSet;
    }

    /**
    * Get the sqlremote message type set data container.
    */
    public SQLRemoteMessageTypeSetDC getSQLRemoteMessageTypeSetDC() {
        // Created on first use and kept. close and releaseResources drop it, so the next call
        // after either builds a fresh one.
        if (_sqlRemoteMessageTypeSetDC != null) {
            return _sqlRemoteMessageTypeSetDC;
        }
        _sqlRemoteMessageTypeSetDC = new SQLRemoteMessageTypeSetDC(this);

        return _sqlRemoteMessageTypeSetDC;
    }

    /**
    * Called when a change occurs to the underlying objects folder. Only
    * remote and consolidated users are relevant; hand off to appropriate
    * handlers of change, remove, add.
    */
    public void objectSetChanged(SQLAnySemanticObjectSetEvent event) {
        // Events can still arrive after release, when the fields are null; stop before using them.
        if (areResourcesReleased()) {
            return;
        }

        SAUser user = (SAUser) event.getObject();

        switch (event.getEventType()) {
        case ADD:
        case REMOVE:
            // ADD and REMOVE events for users who are neither remote nor consolidated have no item
            // in this folder, so they are ignored.
            if (! _isMemberOfSet(user)) {
                return;
            }
            // Let super handle members of the set.
            super.objectSetChanged(event);
            break;
        // A change can move a user into or out of this set. For example, a user who becomes remote
        // needs an item added, and one who loses both flags needs the item removed.
        case CHANGE:
            // The key may have changed. We should be careful not to assume
            // it hasn't like super does.
            SQLAnyBaseItem item = findItemByKey(user.getUserId());

            if (_isMemberOfSet(user)) {
                if (item == null) {
                    // Need to add the item.
                    addItem(getItemInstance(user), true, false);
                } else {
                    // Need to update the item (key may have changed).
                    redisplayItem(item);
                }
            } else if (item != null) {
                // Need to remove the item.
                removeItem(item);
            }

            break;
        // Any new event type fails loudly instead of being silently dropped.
        default:
            throw new AssertionError("Unexpected event type: "
                    + event.getEventType());
        }

    } // objectSetChanged(SQLAnySemanticObjectSetEvent)

    /**
    * Refresh the folder.
    */
    public boolean refreshFolder() {
        // Marks dirty every set this folder and its message type tab read from. The first failure
        // skips the remaining markDirty calls and returns false.
        try {
            _userSet.markDirty();
            _database.getMembershipSet().markDirty();
            _database.getExternalLoginSet().markDirty();
            _database.getSQLRemoteSubscriptionSet().markDirty();
            _database.getSQLRemoteMessageTypeSet().markDirty();
        } catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }

        return true;
    } // refreshFolder()

    /**
    * Called when this folder should load all its data.
    * 
    * @return boolean <b>true</b> if this folder was opened successfully and
    *         open should continue, <b>false</b> otherwise.
    */
    public boolean open() {
        // Calling open again on an opened folder does nothing and reports success.
        if (isOpened()) {
            // Nothing to do.
            return true;
        }

        // Load remote and consolidated users.
        try {
            // An SAException ends the loop. Items added before the failure stay in the folder, and
            // false is returned.
            for (SAUser user : _userSet.getObjects()) {
                if (! _isMemberOfSet(user)) {
                    continue;
                }

                addItem(new UserTC(this, user));
            }
        } // try

        catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }

        return true;
    } // open()

    /**
    * Called to create a new tree item controller for a user object.
    * 
    * @param semanticObject
    *            The new object.
    * @return The new tree item controller.
    */
    public UserTC getItemInstance(SQLAnySemanticObject semanticObject) {
        return new UserTC(this, (SAUser) semanticObject);
    }

    /**
    * Get the profile.
    */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
    * Close this folder. Release all resources.
    */
    public void close() {
        // Released and nulled so that getSQLRemoteMessageTypeSetDC builds a new container after
        // the folder is reopened.
        if (_sqlRemoteMessageTypeSetDC != null) {
            _sqlRemoteMessageTypeSetDC.releaseResources();
        }
        _sqlRemoteMessageTypeSetDC = null;

        super.close();
    } // close()

    /**
    * Get the creation menu for this item.
    * 
    * @return The creation menu.
    */
    public SCMenu getCreationMenu() {
        // Built once and cached for later calls.
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();

        // Id 3033 must match the create case in onCommand and the task item in TASKS.
        _creationMenu.addItem(new SQLAnyMenuItem(3033,
                ICON_NEW_SRUSER, Support
                        .getString("SRUSER_TABP_CREA_MENE_SQL_REMOTE_USER"),
                Support.getString("CREA_MHNT_NEW_SQL_REMOTE_USER")));

        return _creationMenu;
    } // getCreationMenu()

    /**
    * Get the creation toolbar buttons for this item.
    * 
    * @return An array of creation toolbar buttons.
    */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(3033,
                ICON_NEW_SRUSER, Support
                        .getString("CREA_TTIP_NEW_SQL_REMOTE_USER")) };

        return _creationToolBar;
    } // getCreationToolBarButtons()

    /**
    * Called to obtain the detail panels for this item.
    * 
    * @return the detail pane panels.
    */
    public Object[] getDetailsPanels(JFrame parent) {
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        // Getting the second panel creates the message type data container if it does not exist
        // yet.
        _detailsPanels = new Object[] {
                Support.createDetailsListPanel(Support.getString("TABP_SQL_REMOTE_USERS")),
                Support.createDetailsListPanel(Support.getString("TABP_MESSAGE_TYPES"),
                        getSQLRemoteMessageTypeSetDC()) };

        return _detailsPanels;
    } // getDetailPanels()

    /**
    * Get the task list for the SQL Remote Users container.
    * 
    * @return An array containing the task list.
    */
    public SCTaskList[] getSCTaskLists() {
        // Design mode uses the shared static list. Other modes use the list supplied by
        // DatabaseTC. Expansion slot 0 applies to whichever list is chosen.
        SQLAnyTaskList tasks = ModeManager.isDesign() ? TASKS : 
            DatabaseTC.getDebugOrProfileModeTaskList(_database);

        tasks.setExpanded(getTaskListExpansionState(0));

        // Expansion slots 0, 1 and 2 follow the order of the lists in this array. Help item 3425
        // is handled in onCommand.
        return new SCTaskList[] {
                tasks,
                Support.getConnectedDatabasesTaskList(
                        getTaskListExpansionState(1), _database),
                Support.getOtherTaskList(getTaskListExpansionState(2), null,
                        _database, new SQLAnyTaskItem(
                                3425,
                                SAUtils.getMiscIcon("help16"), Support
                                        .getString("TASK_HELP_ON_SRUSERS"))) };
    } // getSCTaskLists()

    /**
    * Check if the object is pastable into this container.
    * 
    * @param object
    *            The object to test.
    * @return True if pastable.
    */
    public boolean isPastable(Object object) {
        // This throws even when assertions are disabled, so a wrong item type can never reach the
        // casts below.
        if (! (object instanceof UserTC) && ! (object instanceof UserI)) {
            throw new AssertionError("Unexpected item class: "
                    + object.getClass().getName());
        }
        // Both accepted types are cast to SQLAnyBaseItem. The membership rule is the same as in
        // _isMemberOfSet.
        SAUser user = (SAUser) (((SQLAnyBaseItem) object).getSemanticObject());

        return (user.isRemote() || user.isConsolidated());
    } // isPastable(Object)

    /**
    * Paste the object into this container.
    * 
    * @param parent
    *            The frame to use as a parent of any dialogs.
    * @param object
    *            The object to paste.
    * @param newObjOutputParm
    *            The newly created item is stored in this parameter.
    * @return True if the object was successfully pasted.
    */
    public boolean pasteItem(JFrame parent, Object object,
            OutputParm<SQLAnySemanticObject> newObjOutputParm) {
        if (! (object instanceof UserTC) && ! (object instanceof UserI)) {
            throw new AssertionError("Unexpected item class: "
                    + object.getClass().getName());
        }
        SAUser sourceUser = (SAUser) ((SQLAnyBaseItem) object).getSemanticObject();

        // Returns the dialog's result. The new object, if any, comes back through
        // newObjOutputParm.
        return UserDuplicateDialog.showDialog(parent, sourceUser,
                _database, newObjOutputParm);
    } // pasteItem(JFrame, Object, OutputParm<SQLAnySemanticObject>)

    /**
    * Called to return an image for the folder.
    * 
    * @param open
    *            true if the folder is open,false if it is closed.
    * @return an image to be used for the folder in the tree viewer.
    */
    public Icon getImage(boolean open) {
        // No need to make the image different depending on whether it is open.
        return SAUtils.getIcon("sruser", false);
    }

    /**
    * Called to return a name for the folder.
    * 
    * @param columnNumber
    *            the column number; only columns 0 and 1 have a name.
    * @return a name to be used for the folder in the tree or details viewer.
    */
    public String getDisplayName(int columnNumber) {
        // Any column other than 0 or 1 gets a null name.
        if (columnNumber != 0 && columnNumber != 1) {
            return null;
        }

        return getDisplayName();
    } // getDisplayName(int)

    /**
    * Called to return the context menu for the folder.
    * 
    * @param multi
    *            true if multiple items were selected.
    * @param selection
    *            an array of the selected items.
    * @return the context pop-up menu.
    */
    public SCMenu getContextMenu(boolean multi, Enumeration selection) {
        // the Message Types tab has no context menu.
        if (Support.isDetailsTabSelected(Support.getString("TABP_MESSAGE_TYPES"))) {
            // With the Message Types tab selected there is no menu, and the paste item's enabled
            // state is left unchanged.
            return null;
        }
        // The menu is built once, but the paste item's enabled state is recomputed from the
        // current selection on every call.
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();

            // create paste menu item
            _pasteMenuItem = new SQLAnyMenuItem(103,
                    Support.ICON_PASTE, Support
                            .getString("SRUSER_FOLD_CTXT_MENU_PASTE"), Support
                            .getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);
        }

        _pasteMenuItem.setEnabled(arePastable(selection, PASTABLE_CLASS_NAMES));

        return _contextMenu;
    } // getContextMenu(boolean, Enumeration)

    /**
    * Determine which paste buttons on the viewer toolbar should be enabled.
    * 
    * @param selection
    *            an array of the selected items.
    * @return buttons - a bit-mask of valid buttons (from the mask in
    *         <b> SCToolBar </b>).
    */
    public int getEnabledViewerToolBarButtons(Enumeration selection) {
        // the Message Types tab has no toolbar buttons.
        if (Support.isDetailsTabSelected(Support.getString("TABP_MESSAGE_TYPES"))) {
            // A mask of 0 enables no buttons.
            return 0;
        }

        int buttons = 0;
        buttons = addPasteToMask(buttons, selection, PASTABLE_CLASS_NAMES);

        return buttons;
    } // getEnabledViewerToolBarButtons(Enumeration)

    /**
    * Check if the items are pastable.
    * 
    * @param dropSource
    *            The source controller of the drag operation
    * @param flavors
    *            Data flavors of the items.
    * @param items
    *            The items.
    * @return 1 if the items are pastable, 0 otherwise.
    */
    public int queryDropItems(int dropSource, DataFlavor[] flavors,
            Enumeration items) {

        // the Message Types tab has no drop action.
        if (Support.isDetailsTabSelected(Support.getString("TABP_MESSAGE_TYPES"))) {
            return 0;
        }

        // dropSource and flavors are not consulted; only the class names of the items decide the
        // result.
        return (arePastable(items, PASTABLE_CLASS_NAMES)) ? 1 : 0;
    } // queryDropItems(int, DataFlavor[], Enumeration)

    /**
    * Get the isql script for this folder.
    * 
    * @return null; this folder has no script.
    */
    public String getItemScript() {
        return null;
    }

    /**
    * Called to execute a menu command.
    * 
    * @param parent
    *            The frame to use as a parent of any dialogs.
    * @param commandId
    *            The command to execute.
    * @param selection
    *            The selected items.
    * @param newTaskListExpansionState
    *            New task list expansion state.
    */
    public void onCommand(JFrame parent, int commandId, Enumeration selection,
            int newTaskListExpansionState) {

        // 103 to 105 paste, 210 and 211 update task list expansion, 3033 creates a user, 3425
        // opens help. Any other id is passed to the database controller.
        switch (commandId) {
        case 103:
        case 104:
        case 105:
            pasteItems(parent, selection, PASTABLE_CLASS_NAMES, null);
            break;
        case 210:
        case 211:
            updateTaskListExpansionStates(commandId, newTaskListExpansionState);
            break;
        case 3033:
            // Open the wizard.
            UserWizard.showDialog(parent, _database, SAUser.UserType.REMOTE, (byte) 2);
            break;
        case 3425:
            Support.showHelpIndex("HELP_SA_SRUSER_TASK", parent, true);
            break;
        default:
            // Relay to parent - database.
            _databaseTC.onCommand(parent, commandId, selection,
                    newTaskListExpansionState);
            break;
        } // switch
    }

    /**
    * Release any resources held by the tree controller.
    */
    public void releaseResources() {
        // The data container is released before the fields are nulled and before super runs.
        if (_sqlRemoteMessageTypeSetDC != null)
            _sqlRemoteMessageTypeSetDC.releaseResources();

        _sqlRemoteMessageTypeSetDC = null;

        _databaseTC = null;
        _userSet = null;
        _database = null;
        _pasteMenuItem = null;

        super.releaseResources();
    }

    /**
    * Returns an array of search options for the provider domain to be used by
    * the toolbar search capability.
    * 
    * @return an array of search categories.
    */
    public SCSearchOption[] getSCSearchOptions() {
        return SQLAnySupport.loadSearchOptions(getSCProfile(),
                ProviderTC.SEARCH_OPTIONS_DYNAMIC);
    } // getSCSearchOptions()

    /**
    * Lists the remote and consolidated users whose names hold the search
    * term; a hit selects the user's row in this folder.
    */
    public boolean search(String term, int[] options, String[] contextNames) {
        Pattern pattern = SQLAnySearchHit.getPattern(term, options);
        List<SCSearchHit> hits = new ArrayList<SCSearchHit>();
        List<String> context = new ArrayList<String>(Arrays.asList(contextNames));
        context.add(getDisplayName());
        List<String> treeContainerNames = getFullDisplayNameAsStringList();
        try {
            for (SAUser user : _userSet.getObjects()) {
                if (_isMemberOfSet(user) && pattern.matcher(user.getDisplayName()).find()) {
                    hits.add(new SQLAnySearchHit(user.getIcon(false), user.getDisplayName(),
                            user.getDisplayType(), context.toArray(new String[context.size()]),
                            Support.getProviderTC(),
                            treeContainerNames.toArray(new String[treeContainerNames.size()]),
                            Support.getString("TABP_SQL_REMOTE_USERS"), false));
                }
            }
        } catch (SAException e) {
            Support.handleSAException(e);
        }
        Support.getViewerSupport().addSearchHits(hits.toArray(new SCSearchHit[hits.size()]));
        Support.getViewerSupport().searchComplete(this);
        return true;
    } // search()

    /**
    * Returns <code>true</code> if the provided user belongs to this set of
    * users. Remote and consolidated users are valid members.
    * 
    * @param user
    *            the user to validate.
    */
    protected boolean _isMemberOfSet(SAUser user) {
        // isPastable applies the same rule. Keep the two in step, or pasted users will not appear
        // in this folder.
        return (user.isRemote() || user.isConsolidated());
    }


}
