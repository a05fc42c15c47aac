package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SADatabase;
import welredex.sa.SADbspace;
import welredex.sa.SAException;
import welredex.sa.SAPerms;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.plugin.dialogs.DbspacePreallocateSpaceDialog;
import welredex.sa.plugin.properties.DbspaceProperties;
import welredex.sa.plugin.wizards.DbspaceWizard;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * tree controller for a single dbspace.
 **/
public class DbspaceTC extends SQLAnyBaseContainer {

    //
    // STATIC MEMBERS
    //

    /**
     * The classes of item that can be pasted on this container.
     */
    protected static final String[]	PASTABLE_CLASS_NAMES = new String[] {
        "welredex.sa.plugin.UserTC",
        "welredex.sa.plugin.UserI"
    };

    //
    // MEMBERS
    //

    /**
     * Dbspace permissions editor (null if not yet needed).
     */
    protected PermEditorPanel _permEditorPanel;

    /** Child folder controller. */
    protected TableSetDC _tableSetDC;

    /** Child folder controller. */
    protected ViewSetDC _viewSetDC;

    /** Child folder controller. */
    protected IndexSetDC _indexSetDC;

    /** Child folder controller. */
    protected TextIndexSetDC _textIndexSetDC;

    /** The parent item controller. */
    protected DbspaceSetTC _dbspaceSetTC;

    /** The SADbspace. */
    protected SADbspace _dbspace;

    /** The database. */
    protected SADatabase _database;

    //
    // CONSTRUCTORS
    //

    /** Constructor. */
    public DbspaceTC(DbspaceSetTC dbspaceSetTC, SADbspace dbspace) {

        // The dbspace must be non-null; its name is read before any field is set.
        super(dbspace.getName(), false, dbspaceSetTC, dbspace, null);
        _dbspaceSetTC = dbspaceSetTC;
        _dbspace = dbspace;
        _database = dbspace.getDatabase();
    }

    //
    // PUBLIC METHODS
    //

    /**
     * Returns the parent item controller.
     *
     * @return the dbspace set item controller.
     */
    public DbspaceSetTC getDbspaceSetTC() {

        return _dbspaceSetTC;
    }

    /**
     * Returns the SADbspace.
     *
     * @return the SADbspace.
     */
    public SADbspace getDbspace() {

        return _dbspace;
    }

    /**
     * Returns the permissions editor.
     *
     * @return the permissions editor.
     */
    public PermEditorPanel getPermEditorPanel() {

        if(_permEditorPanel != null) {
            return _permEditorPanel;
        }
        // Created on first request and reused until close or releaseResources clears it.
        _permEditorPanel = PermEditorPanel.newInstance(this);
        return _permEditorPanel;
    }

    /**
     * Returns the descendant controller.
     *
     * @return the descendant controller.
     */
    public TableSetDC getTableSetDC() {

        if(_tableSetDC != null) {
            return _tableSetDC;
        }
        // Created on first request; close and releaseResources clear it so it can be rebuilt.
        _tableSetDC = new TableSetDC(this);
        return _tableSetDC;
    }

    /**
     * Returns the descendant controller.
     *
     * @return the descendant controller.
     */
    public ViewSetDC getViewSetDC() {

        if(_viewSetDC != null) {
            return _viewSetDC;
        }
        _viewSetDC = new ViewSetDC(this);
        return _viewSetDC;
    }

    /**
     * Returns the descendant controller.
     *
     * @return the descendant controller.
     */
    public IndexSetDC getIndexSetDC() {

        if(_indexSetDC != null) {
            return _indexSetDC;
        }
        _indexSetDC = new IndexSetDC(this);
        return _indexSetDC;
    }

    /**
     * Returns the descendant controller.
     *
     * @return the descendant controller.
     */
    public TextIndexSetDC getTextIndexSetDC() {

        if(_textIndexSetDC != null) {
            return _textIndexSetDC;
        }
        _textIndexSetDC = new TextIndexSetDC(this);
        return _textIndexSetDC;
    }

    /**
     * Refresh folder (and any loaded descendant folders)
     * returns true iff successful in refreshing folder and subfolders.
     */
    public boolean refreshFolder() {

        try {
            // If loading throws, no set is marked dirty and false is returned after the error is
            // reported.
            _dbspace.load(true);
            // mark the dependent folders dirty so that they are reloaded.
            _database.getTableSet().markDirty();
            _database.getViewSet().markDirty();
            _database.getIndexSet().markDirty();
            _database.getTextIndexSet().markDirty();
            _database.getDbspacePermSet().markDirty();
            _database.getUserSet().markDirty();
            return true;
        } catch (SAException exception) {
            Support.handleSAException(exception);
            return false;
        }
    }

    /**
     * Returns the SCProfile.
     *
     * @return	the SCProfile.
     */
    public SCProfile getSCProfile() {

        return Support.getProfile();
    }

    /**
     * Called when a notification is received.
     *
     * @param parent the parent frame.
     * @param type the type of notification.
     * @param items the <code>SCItem</code> objects affected (or null).
     * @param mode the current mode.
     */
    public boolean onNotify(JFrame parent, int type, Enumeration items, int mode) {

        switch(type) {
            case 204:
            // Only notification type 204 gets special handling. While the permissions tab is
            // selected, the editor may refuse to lose focus. Returning false then stops the
            // notification before the superclass sees it. If the panel has not been created, the
            // notification passes straight to the superclass.
            if (PermEditorPanel.isObjectPermissionsDetailsTabSelected() &&
                _permEditorPanel != null &&
                ! _permEditorPanel.onKillActiveNotification()) {
                return false;
                }
            } // switch
        return super.onNotify(parent, type, items, mode);
    }

    public void close() {

        if(_permEditorPanel != null) {
            _permEditorPanel.destroy();
        }
        if(_tableSetDC != null) {
            _tableSetDC.releaseResources();
        }
        if(_viewSetDC != null) {
            _viewSetDC.releaseResources();
        }
        if(_indexSetDC != null) {
            _indexSetDC.releaseResources();
        }
        if(_textIndexSetDC != null) {
            _textIndexSetDC.releaseResources();
        }
        // The child controllers are cleared but the dbspace, database and parent stay set. The
        // lazy getters can therefore rebuild everything if the controller is shown again.
        _permEditorPanel = null;
        _tableSetDC = null;
        _viewSetDC = null;
        _indexSetDC = null;
        _textIndexSetDC = null;
    		super.close();
    }

    /**
     * Returns the creation menu.
     *
     * @return the creation menu for the selected controller. May be null.
     * Can be customized by the controller of any containing items.
     */
    public SCMenu getCreationMenu() {

        // The menu is built once and cached. It lists permissions before dbspace, while the
        // toolbar places the dbspace button first.
        if(_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(3047,
        PermEditorPanel.ICON_NEW_PERMISSIONS,
        Support.getString("PERM_TABP_CREA_MENE_PERMISSIONS_DBSPACE"),
        Support.getString("CREA_MHNT_NEW_PERMISSIONS"),
        KeyStroke.getKeyStroke(KeyEvent.VK_N,
        Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        _creationMenu.addItem(new SQLAnyMenuItem());
        _creationMenu.addItem(new SQLAnyMenuItem(3041, DbspaceSetTC.ICON_NEW_DBSPACE,
        Support.getString("PERM_TABP_CREA_MENE_DBSPACE"),
        Support.getString("CREA_MHNT_NEW_DBSPACE")));
        return _creationMenu;
    }

    /**
     * Returns the creation toolbar buttons.
     *
     * @return the creation toolbar buttons for the selected controller. May
     * be null. Can be customized by the controller of any containing
     * <code>SCItems</code>.
     */
    public SCToolBarButton[] getCreationToolBarButtons() {

        if(_creationToolBar != null) {
            return _creationToolBar;
        }
        _creationToolBar = new SQLAnyToolBarButton[] {
        new SQLAnyToolBarButton(3041, DbspaceSetTC.ICON_NEW_DBSPACE,
        Support.getString("CREA_TTIP_NEW_DBSPACE")),
        null,
        new SQLAnyToolBarButton(3047, PermEditorPanel.ICON_NEW_PERMISSIONS,
        Support.getString("CREA_TTIP_NEW_PERMISSIONS"))
        };
        return _creationToolBar;
    }

    /**
     * Returns the details panels.
     *
     * @return the details panels.
     */
    public Object[] getDetailsPanels(JFrame parent) {


        if(_detailsPanels != null) {
            return _detailsPanels;
        }
        List detailsPanels = new ArrayList();
        DatabaseTC	databaseTC = _dbspaceSetTC.getDatabaseTC();
        // each object panel is added only if that object type is not filtered out
        if(!databaseTC.isFiltered(Filters.ObjectType.TABLE)) {
            detailsPanels.add(Support.createDetailsListPanel(Support.getString("TABP_TABLES"),
            getTableSetDC()));
        }

        if(!databaseTC.isFiltered(Filters.ObjectType.VIEW)) {
            detailsPanels.add(Support.createDetailsListPanel(Support.getString("TABP_MATERIALIZED_VIEWS"),
            getViewSetDC()));
        }

        if(!databaseTC.isFiltered(Filters.ObjectType.INDEX)) {
            detailsPanels.add(Support.createDetailsListPanel(Support.getString("TABP_INDEXES"),
            getIndexSetDC()));
        }

        // Text indexes need both server support and an unfiltered type. Permissions, below, depend
        // only on support and ignore the filters.
        if( _database.areTextIndexesAvailable() && !databaseTC.isFiltered(Filters.ObjectType.TXTINDEX)) {
            detailsPanels.add(Support.createDetailsListPanel(Support.getString("TABP_TEXT_INDEXES"),
            getTextIndexSetDC()));
        }

        if(_database.areDbspacePermissionsAvailable()) {
            detailsPanels.add(getPermEditorPanel());
        }
        // toArray fills this exactly sized array and returns it, so the cached field holds the
        // same panels that are returned. Once built, the array is reused, so later filter changes
        // show only after _detailsPanels is cleared.
        _detailsPanels = new Object[detailsPanels.size()];
        return detailsPanels.toArray(_detailsPanels);
    }

    public SCTaskList[] getSCTaskLists() {

        SQLAnyTaskList taskList1;
        SQLAnyTaskItem tasks[];

        switch (ModeManager.getMode()) {

            case DESIGN:
                // Task 3257 uses the same code as the context menu item, so onCommand handles both
                // identically.
                tasks = new SQLAnyTaskItem[] {
                    new SQLAnyTaskItem(3257, _dbspace.getIcon(),
                    Support.getString("TASK_DBSPACE_PREALLOCATE"))
                };
                taskList1 = new SQLAnyTaskList(Support.getString("TSKL_DBSPACE_DESIGN"), tasks);
                break;

            case DEBUG:
            case PROFILE:
                taskList1 = DatabaseTC.getDebugOrProfileModeTaskList(_database);
                break;

            default:
                // Only the design, debug and profile modes are handled; any other mode fails here.
                throw new AssertionError("Unexpected mode: " + ModeManager.getMode());
            }

        // Indexes 0, 1 and 2 match the order of the three lists in the returned array. The
        // expansion state is stored per position, not per list.
        taskList1.setExpanded(getTaskListExpansionState(0));

        // The same in any mode
        SCTaskList taskList2 = Support.getConnectedDatabasesTaskList(getTaskListExpansionState(1), _database);

        SCTaskList taskList3 = Support.getOtherTaskList(getTaskListExpansionState(2),
        new SQLAnyTaskItem(3521,
        SAUtils.getTaskIcon("dbspace"),
        Support.getString("TASK_WORK_WITH_DBSPACE")),
        _database,
        new SQLAnyTaskItem(3435,
        SAUtils.getMiscIcon("help16"),
        Support.getString("TASK_HELP_ON_DBSPACES")));

        return new SCTaskList[]{ taskList1, taskList2, taskList3 };
    }

    /**
     * Returns the large image for describing this container.
     *
     * @return the large image.
     */
    public Icon getLargeImage() {

        return _dbspace.getLargeIcon();
    }


    /**
     * Called to delete the specified items.
     *
     * @param parent the parent frame.
     * @param items the selected <code>DbspaceTC</code> objects (must not be <code>null</code>).
     * @param confirm true iff user should be prompted before deletion.
     */
    public void deleteItems(JFrame parent, ArrayList items, boolean confirm) {

        if(confirm) {
            // Declining the confirmation returns before anything is deleted.
            if(! DeleteObjectsDialog.showDialog(parent, items)) {
                return;
            }
        }
        try {
            // Deletion stops at the first SAException. Dbspaces already deleted stay deleted, the
            // rest are not tried, and only that one error is reported. Every element must be a
            // DbspaceTC or the cast throws.
            for(Iterator i = items.iterator(); i.hasNext() ; ) {
                DbspaceTC dbspaceTC = (DbspaceTC)i.next();
                dbspaceTC.getDbspace().delete();
            }
        } catch (SAException exception) {
            Support.handleSAException(parent, exception);
        }
    }

    /**
     * Called to paste the specified item.
     *
     * @param parent the parent frame.
     * @param item the <code>SCItem</code> object (must not be <code>null</code>).
     * @param outputPasteObject semantic object created by the paste for use in changing
     * the selection (must not be <code>null</code>).
     * @return true iff pasting succeeds.
     */
    public boolean pasteItem(JFrame parent, Object item, OutputParm<SQLAnySemanticObject> outputPasteObject) {

        SAUser user;
        // Only user controllers or user items can be pasted; anything else is an internal error.
        // Their semantic object must be an SAUser for the cast below.
        if (!(item instanceof UserTC) && !(item instanceof UserI)) {
            throw new AssertionError("Unexpected item class: " + item.getClass().getName());
        }
        // Both accepted classes expose the user through the base item's semantic object.
        user = (SAUser) ((SQLAnyBaseItem)item).getSemanticObject();
        return _pasteUser(parent, _dbspace.getDatabase(), _dbspace, user);
    }

    /**
     * Returns the image for the container
     *
     * @return the image
     * @param large true for the large image, false otherwise (ignored).
     */
    public Icon getImage(boolean large) {

        return _dbspace.getIcon();
    }

    /**
     * Returns the SCItem type.
     *
     * @return the SCItem type.  May be null.
     */
    public String getSCItemType() {

        return _dbspace.getDisplayType();
    }

    /**
     * Returns the display name for the specified column.
     *
     * @param column the column number.
     * @return the display name for the column.
     */
    public String getDisplayName(int column) {

        // Columns 0 to 5 map to dbspace attributes, with numbers rendered by String.valueOf. Any
        // other column yields null.
        switch(column) {
            case 0:
                return _dbspace.getDisplayName();

            case 1:
                return _dbspace.getName();

            case 2:
                return String.valueOf(_dbspace.getDbspaceId());

            case 3:
                return _dbspace.getFileName();

            case 4:
                return String.valueOf(_dbspace.getPageCount());

            case 5:
                return String.valueOf(_dbspace.getFreePageCount());

            default:
                return null;
            }   // switch
    }

    /**
     * Returns the context menu.
     *
     * @param multiple is true iff multiple items are being selected.
     * @param items the selected <code>SCItem</code> objects.
     *
     * @return the context menu. May be null.
     */
    public SCMenu getContextMenu(boolean multiple, Enumeration items) {

        SQLAnyMenu contextMenu;

        contextMenu = new SQLAnyMenu();
        if(! multiple) {
            // The save, revert and legend items appear only for a single selection while the
            // permissions tab is selected. The legend check mark follows the state kept by
            // UserSetTC.
            if(PermEditorPanel.isObjectPermissionsDetailsTabSelected()) { // permission editor commands
                contextMenu.addItem(new SQLAnyMenuItem(3215, Support.ICON_SAVE_TO_DB,
                Support.getString("DBSPACE_CTXT_MENU_SAVE"),
                Support.getString("PERMEDIT_CTXT_MHNT_SAVE"),
                KeyStroke.getKeyStroke(KeyEvent.VK_S,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                contextMenu.addItem(new SQLAnyMenuItem(3217,
                Support.getString("DBSPACE_CTXT_MENU_REVERT"),
                Support.getString("PERMEDIT_CTXT_MHNT_REVERT")));
                // create the separator
                contextMenu.addItem(new SQLAnyMenuItem());
                // create the show legend menu item
                SQLAnyMenuItem showItem = new SQLAnyMenuItem(4, 3245,
                Support.getString("DBSPACE_CTXT_MENU_SHOW_LEGEND"),
                Support.getString("PERMEDIT_CTXT_MHNT_SHOW_LEGEND"));
                showItem.setSelected(UserSetTC.isShowingPermEditorLegend());
                contextMenu.addItem(showItem);
                contextMenu.addItem(new SQLAnyMenuItem());
                }   // if
            }   // if
        contextMenu.addItem(new SQLAnyMenuItem(3257,
        Support.getString("DBSPACE_CTXT_MENE_PREALLOCATE_SPACE"),
        Support.getString("DBSPACE_CTXT_MHNT_PREALLOCATE_SPACE")));
        contextMenu.addItem(new SQLAnyMenuItem());
        contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
        Support.getString("DBSPACE_CTXT_MENU_COPY"),
        Support.getString("MHNT_COPY")));
        // Delete stays in the menu but is disabled for system and temporary dbspaces, matching the
        // toolbar mask.
        contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
        Support.getString("DBSPACE_CTXT_MENU_DELETE"),
        Support.getString("MHNT_DELETE"), null,
        // cannot delete if system or temporary
        ! _dbspace.isSystem() && ! _dbspace.isTemporary()));
        contextMenu.addItem(new SQLAnyMenuItem());
        // Paste is enabled only when the clipboard items are of a class in PASTABLE_CLASS_NAMES.
        contextMenu.addItem(new SQLAnyMenuItem(103, Support.ICON_PASTE,
        Support.getString("DBSPACE_CTXT_MENU_PASTE"),
        Support.getString("MHNT_PASTE"), null, arePastable(items, PASTABLE_CLASS_NAMES)));
        contextMenu.addItem(new SQLAnyMenuItem());
        contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES,
        Support.getString("DBSPACE_CTXT_MENU_PROPERTIES"),
        Support.getString("MHNT_PROPERTIES")));

        return contextMenu;
    }

    /**
     * Returns the enabled viewer toolbar button bit mask.
     *
     * @param items the selected <code>SCItem</code> objects.
     * @return the enabled viewer bit mask.
     */
    public int getEnabledViewerToolBarButtons(Enumeration items) {

        // delete is only enabled if the dbspace is neither system nor temporary
        return addPasteToMask(! _dbspace.isSystem() && ! _dbspace.isTemporary() ? 104 : 72,
        items, PASTABLE_CLASS_NAMES);
    }

    /**
     * Called to determine how or whether copying should occur.
     *
     * @param dragAction a combination of <CODE>DnDConstants</CODE> representing the user's
     * intended drag action(s)
     * @param dataFlavors an array of <code>DataFlavor</code> objects indicating
     * the flavors the are available for data transfer.
     * @param items the selected <code>SCItem</code> objects.
     *
     * @return the permissions for drag and drop.
     */
    public int queryDropItems(int dragAction, DataFlavor[] dataFlavors,
    Enumeration items) {

        // 1073741824 is 1 << 30. It is offered only when arePastable accepts the dragged items;
        // otherwise 0 refuses the drop.
        return arePastable(items, PASTABLE_CLASS_NAMES) ? 1073741824 : 0;
    }

    /**
     * Returns the duplicate item.
     *
     * @return the duplicated item.
     *
     * @see SCItem4
     */
    public SCItem4 getDuplicateItem() {

        // The controller itself stands in as its duplicate; no copy is made.
        return this;
    }

    /**
     * Called when a command occurs
     *
     * @param parent the parent frame.
     * @param command the command code.
     * @param items the selected scItem objects (maybe null).
     * @param position the additional command argument.
     */
    public void onCommand(JFrame parent, int command, Enumeration items,
    int position) {

        switch(command) {
            case 3047:
            getPermEditorPanel().getPermEditorItem().onCommand(parent, command, items, position);
            break;

            case 102:
            copyItems(parent, items);
            break;

            // Paste, and the two codes that follow it, all take the same paste path with the
            // pasteable user classes.
            case 103:
            case 104:
            case 105:
                pasteItems(parent, items, PASTABLE_CLASS_NAMES, null);
                break;

            case 106:
                deleteItems(parent, items);
                break;

            case 3257:
                // Preallocate, new dbspace and properties all first give the permissions editor a
                // chance to save pending edits. If the user cancels, the command is dropped and no
                // dialog opens.
                if(! _promptToSave()) {
                    break;
                }
                DbspacePreallocateSpaceDialog.showDialog(parent, _dbspace);
                break;

            case 3041:
                if(! _promptToSave()) {
                    break;
                }
                // The new dbspace wizard is opened on the database, not this dbspace, because the
                // dbspace being created belongs to the whole database.
                DbspaceWizard.showDialog(parent, _database, (byte) 1);
                break;

            case 107:
                if(! _promptToSave()) {
                    break;
                }
                DbspaceProperties.showDialog(parent, _dbspace);
                break;

            case 3215:
            case 3217:
            case 3245:
                getPermEditorPanel().getPermEditorItem().onCommand(parent, command, items, position);
                break;

            case 3435:
                Support.showHelpIndex("HELP_SA_DBSPACE_TASK", parent, true);
                break;

            case 210:
            case 211:
                // Task list expand and collapse commands update the stored state that
                // getSCTaskLists reads back.
                updateTaskListExpansionStates(command, position);
                break;

            case 3521:
                // Select the object set node.
                _dbspaceSetTC.select();
                // Working with dbspaces moves the selection to the parent dbspace set node.
                break;

            default:
                // some commands are handled by the root
                DatabaseTC databaseTC = _dbspaceSetTC.getDatabaseTC();
                databaseTC.onCommand(parent, command, items, position);
                break;
            }   // switch
    }

    protected boolean _promptToSave() {

        // Returns true when the permissions tab is not selected or the editor was never created,
        // since there are no edits to save.
        if (PermEditorPanel.isObjectPermissionsDetailsTabSelected() &&
        _permEditorPanel != null) {
            if(!_permEditorPanel.promptToSave()) {
                return false;
            }   // if
        }
        return true;
    }

    public void releaseResources() {

        if(_permEditorPanel != null) {
            _permEditorPanel.destroy();
        }
        if(_tableSetDC != null) {
            _tableSetDC.releaseResources();
        }
        if(_viewSetDC != null) {
            _viewSetDC.releaseResources();
        }
        if(_indexSetDC != null) {
            _indexSetDC.releaseResources();
        }
        if(_textIndexSetDC != null) {
            _textIndexSetDC.releaseResources();
        }
        _permEditorPanel = null;
        _tableSetDC = null;
        _viewSetDC = null;
        _indexSetDC = null;
        _textIndexSetDC = null;
        // Unlike close, this also drops the dbspace, database and parent references. Any later
        // call that reads them throws NullPointerException, so nothing may use this controller
        // after releasing it.
        _dbspaceSetTC = null;
        _dbspace = null;
        _database = null;
        super.releaseResources();
    }

    //
    // PROTECTED METHODS
    //
    protected static boolean _pasteUser(JFrame parent, SADatabase database, SADbspace dbspace,
    SAUser user) {

        String messageKey;

        // Each user type has its own question text. A type not listed throws instead of granting.
        switch (user.getType()) {
            case USER:
                messageKey = "DBSPACE_QUES_GRANT_PERMS_USER";
                break;

            case GROUP:
                messageKey = "DBSPACE_QUES_GRANT_PERMS_GROUP";
                break;

            case PUBLISHER:
                messageKey = "DBSPACE_QUES_GRANT_PERMS_PUBLISHER";
                break;

            case REMOTE:
                messageKey = "DBSPACE_QUES_GRANT_PERMS_REMOTE";
                break;

            case CONSOLIDATED:
                messageKey = "DBSPACE_QUES_GRANT_PERMS_CONSOLIDATED";
                break;

            default:
                throw new java.lang.AssertionError("Unexpected user type: "+user.getType());
        }   // switch
        // Answering no, or having suppressed the question with a negative answer, returns false
        // and grants nothing.
        if(! DoNotShowAgainDialog.showQuestionYesNoDialog(parent,
        MessageText.format(Support.getString(messageKey), new Object[]{
        dbspace.getDisplayName(), user.getName()
        }), Support.getProfile(), "ConfirmGrantPermissions", true)) {
            return false;
        }   // if

        try {	
            // grant the user permissions on this dbspace
            new SAPerms(database, dbspace, user).create();
        } catch (SAException exception) {
            Support.handleSAException(parent, exception);
            return false;
        }   // try
        return true;
    }
}
