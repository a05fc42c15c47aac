/*
 * Shows one sequence generator in the tree as a container whose only details panel is a
 * permissions editor, created the first time it is needed. The menus, toolbar buttons and task
 * lists built here carry numeric command IDs, and onCommand routes them. Cut, copy, paste and
 * delete go to base-class helpers. Properties and creation open dialogs, but only after any
 * pending permission edits are settled. Permission commands go to the editor's item, and IDs not
 * handled here pass to the database container. The permissions panel field is read by
 * getDetailsPanels, onNotify and _promptToSave, and close and releaseResources destroy it and set
 * it to null.
 */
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
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAPerms;
import welredex.sa.SASequenceGenerator;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.plugin.properties.SequenceGeneratorProperties;
import welredex.sa.plugin.wizards.SequenceGeneratorWizard;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * The Sybase Central TreeContainer (a.k.a. folder) used for SQL Anywhere sequence generators.
 *
 */
public class SequenceGeneratorTC extends SQLAnyBaseContainer {

    /**
     * Class names whose items may be pasted or dropped onto this container; arePastable,
     * addPasteToMask and pasteItems all check against this list. pasteItem accepts only UserTC and
     * UserI instances and throws an AssertionError for anything else, so this list and that check
     * must name the same classes.
     */
    protected static final String[] PASTABLE_CLASS_NAMES = new String[] {
        "welredex.sa.plugin.UserTC",
        "welredex.sa.plugin.UserI"
    };

    protected SequenceGeneratorSetTC _sequenceGeneratorSetTC;
    /**
     * Backing object that supplies the label, icons and every column value; it is also handed to
     * the superclass as this container's semantic object.
     */
    protected SASequenceGenerator _sequenceGenerator;
    /**
     * Taken from the generator once, at construction; the task lists, the creation wizard and
     * refreshFolder all use it.
     */
    protected SADatabase _database;
    /**
     * Stays null until getPermEditorPanel first builds it; close and releaseResources destroy the
     * panel and reset the field to null.
     */
    protected PermEditorPanel _permEditorPanel;

    public SequenceGeneratorTC(SequenceGeneratorSetTC sequenceGeneratorSetTC, SASequenceGenerator sequenceGenerator) {
        // The generator's current name becomes the container's label, so the name must be loaded
        // before this constructor runs.
        super(sequenceGenerator.getName(), false, sequenceGeneratorSetTC, sequenceGenerator, null);

        _sequenceGeneratorSetTC = sequenceGeneratorSetTC;
        _sequenceGenerator = sequenceGenerator;
        _database = sequenceGenerator.getDatabase();
    }

    public SequenceGeneratorSetTC getSequenceGeneratorSetTC() {
        return _sequenceGeneratorSetTC;
    }

    public SASequenceGenerator getSequenceGenerator() {
        return _sequenceGenerator;
    }

    /**
     * Lazy creation: the first call builds the panel for this container and later calls return the
     * same instance, until close or releaseResources clears it.
     */
    public PermEditorPanel getPermEditorPanel() {
        if (_permEditorPanel != null) {
            return _permEditorPanel;
        }

        _permEditorPanel = PermEditorPanel.newInstance(this);
        return _permEditorPanel;
    }

    /**
     * Reloads the generator with the argument true, then flags the database's sequence-generator
     * permission set and user set as dirty. If load throws, both markDirty calls are skipped, the
     * error is reported, and false is returned.
     */
    public boolean refreshFolder() {
        try {
            _sequenceGenerator.load(true);

            _database.getSequenceGeneratorPermSet().markDirty();

            _database.getUserSet().markDirty();

            return true;
        } catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * For command 204 only, when the object-permissions tab is showing and the panel exists, the
     * panel's onKillActiveNotification is consulted; if it answers false, this returns false
     * without forwarding to the base class. Every other command goes straight to super.onNotify.
     */
    public boolean onNotify(JFrame frame, int commandID, Enumeration items, int delta) {
        switch (commandID) {
        case 204:
            if (   PermEditorPanel.isObjectPermissionsDetailsTabSelected()
                && _permEditorPanel != null
                && !_permEditorPanel.onKillActiveNotification()
                ) {
                return false;
            }
            break;
        }

        return super.onNotify(frame, commandID, items, delta);
    }

    /**
     * The panel is destroyed before super.close(), and the field is nulled even when it was
     * already null, so a later getPermEditorPanel call builds a fresh panel.
     */
    public void close() {
        if (_permEditorPanel != null) {
            _permEditorPanel.destroy();
        }
        _permEditorPanel = null;

        super.close();
    }

    /**
     * Built once and cached in the inherited _creationMenu. Item 3047 (new permissions, bound to N
     * plus the platform's menu shortcut modifier) comes first, then an argument-less item, then
     * 3021 (new sequence generator). onCommand handles both IDs.
     */
    public SCMenu getCreationMenu() {
        if (_creationMenu != null) {
            return _creationMenu;
        }

        _creationMenu = new SQLAnyMenu();

        _creationMenu.addItem(new SQLAnyMenuItem(
            3047,
            PermEditorPanel.ICON_NEW_PERMISSIONS,
            Support.getString("PERM_TABP_CREA_MENE_PERMISSIONS_SEQUENCEGEN"),
            Support.getString("CREA_MHNT_NEW_PERMISSIONS"),
            KeyStroke.getKeyStroke(
                KeyEvent.VK_N,
                Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()
            )
        ));
        _creationMenu.addItem(new SQLAnyMenuItem());
        _creationMenu.addItem(new SQLAnyMenuItem(
            3021,
            SequenceGeneratorSetTC.ICON_NEW_SEQUENCEGEN,
            Support.getString("PERM_TABP_CREA_MENE_SEQUENCE_GENERATOR"),
            Support.getString("CREA_MHNT_NEW_SEQUENCE_GENERATOR")
        ));

        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        // The toolbar lists the same two commands in the opposite order to the creation menu: 3021
        // first, a null entry, then 3047.
        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(
                3021,
                SequenceGeneratorSetTC.ICON_NEW_SEQUENCEGEN,
                Support.getString("CREA_TTIP_NEW_SEQUENCE_GENERATOR")
            ),
            null,
            new SQLAnyToolBarButton(
                3047,
                PermEditorPanel.ICON_NEW_PERMISSIONS,
                Support.getString("CREA_TTIP_NEW_PERMISSIONS")
            )
        };

        return _creationToolBar;
    }

    /**
     * The details array is cached on first call and holds just the permissions editor panel, which
     * getPermEditorPanel creates if needed.
     */
    public Object[] getDetailsPanels(JFrame frame) {
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        _detailsPanels = new Object[] {
            getPermEditorPanel()
        };

        return _detailsPanels;
    }

    /**
     * taskListCounter gives each list its slot for the saved expansion state. In DEBUG or PROFILE
     * mode the debug/profile list takes slot 0, connected databases slot 1 and the other list slot
     * 2. In DESIGN mode the connected list takes slot 0 and the other list slot 1. Any other mode
     * throws an AssertionError.
     */
    public SCTaskList[] getSCTaskLists() {
        SQLAnyTaskList debugOrProfileTaskList = null;
        int taskListCounter = 0;

        switch (ModeManager.getMode()) {
        case DESIGN:
            // Nothing to do.
            break;

        case DEBUG:
        case PROFILE:
            debugOrProfileTaskList = DatabaseTC.getDebugOrProfileModeTaskList(_database);
            debugOrProfileTaskList.setExpanded(getTaskListExpansionState(taskListCounter++));
            break;

        default:
            throw new AssertionError("Unexpected mode: " + ModeManager.getMode());
        }

        SQLAnyTaskList connectedDatabasesTaskList = Support.getConnectedDatabasesTaskList(
            getTaskListExpansionState(taskListCounter++),
            _database
        );

        // The two task items use IDs that onCommand handles: 3512 selects the parent set container
        // and 3416 opens help.
        SQLAnyTaskList otherTaskList = Support.getOtherTaskList(
            getTaskListExpansionState(taskListCounter++),
            new SQLAnyTaskItem(
                3512,
                SAUtils.getTaskIcon("sequencegen"),
                Support.getString("TASK_WORK_WITH_SEQUENCEGEN")
            ),
            _database,
            new SQLAnyTaskItem(
                3416,
                SAUtils.getMiscIcon("help16"),
                Support.getString("TASK_HELP_ON_SEQUENCEGENS")
            )
        );

        // The debug/profile list is non-null only in DEBUG or PROFILE mode, so that case returns
        // three lists and DESIGN mode returns two.
        if (debugOrProfileTaskList != null) {
            return new SCTaskList[] { debugOrProfileTaskList, connectedDatabasesTaskList, otherTaskList };
        }

        return new SCTaskList[] { connectedDatabasesTaskList, otherTaskList };
    }

    public Icon getLargeImage() {
        return _sequenceGenerator.getLargeIcon();
    }

    /**
     * When showConfirm is true and the dialog is declined, nothing is deleted. Every item is cast
     * to SequenceGeneratorTC, so other item types fail the cast. The try wraps the whole loop, so
     * the first SAException stops it: earlier items stay deleted, later ones are not attempted,
     * and the error is reported against the frame.
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean showConfirm) {
        if (showConfirm && !DeleteObjectsDialog.showDialog(frame, items)) {
            return;
        }

        try {
            Iterator iter = items.iterator();
            while (iter.hasNext()) {
                SequenceGeneratorTC sequenceGeneratorTC = (SequenceGeneratorTC) iter.next();
                SASequenceGenerator sequenceGenerator = sequenceGeneratorTC.getSequenceGenerator();
                sequenceGenerator.delete();
            }
        } catch (SAException e) {
            Support.handleSAException(frame, e);
        }
    }

    /**
     * Only user items are accepted; their semantic object is cast to SAUser and passed to
     * _pasteUser together with this generator and its database. The result is whether permissions
     * were granted.
     */
    public boolean pasteItem(JFrame frame, Object item, OutputParm<SQLAnySemanticObject> outDuplicate) {
        if (item instanceof UserTC || item instanceof UserI) {
            SAUser user = (SAUser) ((SQLAnyBaseItem)item).getSemanticObject();
            return _pasteUser(frame, _sequenceGenerator.getDatabase(), _sequenceGenerator, user);
        }

        throw new AssertionError("Unexpected item class: " + item.getClass().getName());
    }

    public Icon getImage(boolean large) {
        return _sequenceGenerator.getIcon();
    }

    public String getSCItemType() {
        return _sequenceGenerator.getDisplayType();
    }

    /**
     * Maps a column index to display text. Numeric values are passed through String.valueOf; for
     * example, an increment of 5 in column 8 gives "5". Column 9 turns the cycling flag into a
     * yes/no string, and column 11 compresses whitespace in the comment. Indexes outside 0 to 11
     * return null.
     */
    public String getDisplayName(int columnIndex) {
        switch (columnIndex) {
        case 0:
            return _sequenceGenerator.getDisplayName();

        case 1:
            return _sequenceGenerator.getName();

        case 2:
            return String.valueOf(_sequenceGenerator.getObjectId());

        case 3:
            return _sequenceGenerator.getOwner();

        case 4:
            return String.valueOf(_sequenceGenerator.getOwnerId());

        case 5:
            return String.valueOf(_sequenceGenerator.getMinimumValue());

        case 6:
            return String.valueOf(_sequenceGenerator.getMaximumValue());

        case 7:
            return String.valueOf(_sequenceGenerator.getStartValue());

        case 8:
            return String.valueOf(_sequenceGenerator.getIncrementValue());

        case 9:
            return Support.getYesNoString(_sequenceGenerator.isCycling());

        case 10:
            return String.valueOf(_sequenceGenerator.getCacheSize());

        case 11:
            return SQLAnyUtils.compressWhitespace(_sequenceGenerator.getComment());
        }

        return null;
    }

    public SCMenu getContextMenu(boolean isViewer, Enumeration items) {
        SQLAnyMenu ctxtMenu = new SQLAnyMenu();

        // The save (3215, with the S shortcut), revert (3217) and legend (3245) items appear only
        // outside the viewer and while the object-permissions tab is selected; onCommand forwards
        // all three to the permission editor's item.
        if (!isViewer && PermEditorPanel.isObjectPermissionsDetailsTabSelected()) {
            ctxtMenu.addItem(new SQLAnyMenuItem(
                3215,
                Support.ICON_SAVE_TO_DB,
                Support.getString("SEQUENCEGEN_CTXT_MENU_SAVE"),
                Support.getString("PERMEDIT_CTXT_MHNT_SAVE"),
                KeyStroke.getKeyStroke(
                    KeyEvent.VK_S,
                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()
                )
            ));
            ctxtMenu.addItem(new SQLAnyMenuItem(
                3217,
                Support.getString("SEQUENCEGEN_CTXT_MENU_REVERT"),
                Support.getString("PERMEDIT_CTXT_MHNT_REVERT")
            ));
            ctxtMenu.addItem(new SQLAnyMenuItem());

            // Checkbox menu item
            SQLAnyMenuItem showLegendMenuItem = new SQLAnyMenuItem(
                4,
                3245,
                Support.getString("SEQUENCEGEN_CTXT_MENU_SHOW_LEGEND"),
                Support.getString("PERMEDIT_CTXT_MHNT_SHOW_LEGEND")
            );
            // The checkbox shows the legend setting held by UserSetTC, so its state is shared with
            // the other permission editors that read it.
            showLegendMenuItem.setSelected(UserSetTC.isShowingPermEditorLegend());
            ctxtMenu.addItem(showLegendMenuItem);
            ctxtMenu.addItem(new SQLAnyMenuItem());
        }

        ctxtMenu.addItem(new SQLAnyMenuItem(
            101,
            Support.ICON_CUT,
            Support.getString("SEQUENCEGEN_CTXT_MENU_CUT"),
            Support.getString("MHNT_CUT")
        ));
        ctxtMenu.addItem(new SQLAnyMenuItem(
            102,
            Support.ICON_COPY,
            Support.getString("SEQUENCEGEN_CTXT_MENU_COPY"),
            Support.getString("MHNT_COPY")
        ));
        ctxtMenu.addItem(new SQLAnyMenuItem(
            106,
            Support.ICON_DELETE,
            Support.getString("SEQUENCEGEN_CTXT_MENU_DELETE"),
            Support.getString("MHNT_DELETE")
        ));
        ctxtMenu.addItem(new SQLAnyMenuItem());

        // Paste is enabled only when the items match PASTABLE_CLASS_NAMES, the same check that
        // drop and toolbar handling use.
        ctxtMenu.addItem(new SQLAnyMenuItem(
            103,
            Support.ICON_PASTE,
            Support.getString("SEQUENCEGEN_CTXT_MENU_PASTE"),
            Support.getString("MHNT_PASTE"),
            null,
            arePastable(items, PASTABLE_CLASS_NAMES)
        ));
        ctxtMenu.addItem(new SQLAnyMenuItem());
        ctxtMenu.addItem(new SQLAnyMenuItem(
            107,
            Support.ICON_PROPERTIES,
            Support.getString("SEQUENCEGEN_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES")
        ));

        return ctxtMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration items) {
        // Starts from the fixed mask 108 and lets addPasteToMask adjust it according to whether
        // the items are pastable.
        return addPasteToMask(108, items, PASTABLE_CLASS_NAMES);
    }

    public int queryDropItems(int operationType, DataFlavor[] flavors, Enumeration items) {
        // Returns a fixed non-zero operation value when every check in arePastable passes, and 0
        // to refuse the drop.
        return arePastable(items, PASTABLE_CLASS_NAMES) ? 1073741824 : 0;
    }

    /**
     * The duplicate container is created with a null parent set container. If duplicating the
     * generator throws, the error is reported and null is returned.
     */
    public SCItem4 getDuplicateItem() {
        try {
            SASequenceGenerator sequenceGeneratorDuplicate = _sequenceGenerator.duplicate();
            return new SequenceGeneratorTC(null, sequenceGeneratorDuplicate);
        } catch (SAException e) {
            Support.handleSAException(e);
        }

        return null;
    }

    /**
     * Commands 103, 104 and 105 all paste. Commands 107 and 3021 first call _promptToSave, so
     * unsaved permission edits are settled before a dialog opens. The permission commands fetch
     * the panel through getPermEditorPanel, which creates it if needed. Unrecognised IDs are
     * passed up to the database container.
     */
    public void onCommand(JFrame frame, int commandID, Enumeration items, int delta) {
        switch (commandID) {
        case 101:
            cutItems(frame, items);
            break;

        case 102:
            copyItems(frame, items);
            break;

        case 103:
        case 104:
        case 105:
            pasteItems(frame, items, PASTABLE_CLASS_NAMES, null);
            break;

        case 106:
            deleteItems(frame, items);
            break;

        case 107:
            if (_promptToSave()) {
                SequenceGeneratorProperties.showDialog(frame, _sequenceGenerator);
            }
            break;

        case 3021:
            if (_promptToSave()) {
                // Opens the creation wizard on this generator's database; the byte argument 1 is
                // passed as given.
                SequenceGeneratorWizard.showDialog(frame, _database, (byte) 1);
            }
            break;

        case 3512:
            _sequenceGeneratorSetTC.select();
            break;

        case 3416:
            Support.showHelpIndex("HELP_SA_SEQUENCEGEN_TASK", frame, true);
            break;

        case 3215:
        case 3217:
        case 3047:
        case 3245:
            getPermEditorPanel().getPermEditorItem().onCommand(frame, commandID, items, delta);
            break;

        case 210:
        case 211:
            updateTaskListExpansionStates(commandID, delta);
            break;

        default:
            _sequenceGeneratorSetTC.getDatabaseTC().onCommand(frame, commandID, items, delta);
            break;
        }
    }

    /**
     * Destroys the panel and then drops every reference, so methods that read these fields must
     * not run after this call.
     */
    public void releaseResources() {
        if (_permEditorPanel != null) {
            _permEditorPanel.destroy();
        }
        _permEditorPanel = null;

        _sequenceGeneratorSetTC = null;
        _sequenceGenerator = null;
        _database = null;
        super.releaseResources();
    }

    /**
     * Returns true without asking when the permissions tab is not selected or no panel exists;
     * otherwise the panel's promptToSave decides whether the caller may go on.
     */
    protected boolean _promptToSave() {
        if (PermEditorPanel.isObjectPermissionsDetailsTabSelected() && _permEditorPanel != null) {
            return _permEditorPanel.promptToSave();
        }

        return true;
    }

    /**
     * Chooses the confirmation message key from the user's type, and any type not listed throws an
     * AssertionError. Next it asks a yes/no question that can be suppressed through the
     * "ConfirmGrantPermissions" setting in the profile. On yes, it creates the permissions. It
     * returns false if the user declines or the create fails, and true otherwise.
     */
    protected static boolean _pasteUser(JFrame frame, SADatabase database, SASequenceGenerator sequenceGenerator, SAUser user) {
        // Determine the confirmation key.
        String confirmKey;
        switch (user.getType()) {
        case USER:
            confirmKey = "SEQUENCEGEN_QUES_GRANT_PERMS_USER";
            break;

        case GROUP:
            confirmKey = "SEQUENCEGEN_QUES_GRANT_PERMS_GROUP";
            break;

        case PUBLISHER:
            confirmKey = "SEQUENCEGEN_QUES_GRANT_PERMS_PUBLISHER";
            break;

        case REMOTE:
            confirmKey = "SEQUENCEGEN_QUES_GRANT_PERMS_REMOTE";
            break;

        case CONSOLIDATED:
            confirmKey = "SEQUENCEGEN_QUES_GRANT_PERMS_CONSOLIDATED";
            break;

        default:
            throw new AssertionError("Unexpected user type: " + user.getType());
        }

        // Confirm.
        boolean isConfirmed = DoNotShowAgainDialog.showQuestionYesNoDialog(
            frame,
            MessageText.format(
                Support.getString(confirmKey),
                new Object[] { sequenceGenerator.getDisplayName(), user.getName() }
            ),
            Support.getProfile(),
            "ConfirmGrantPermissions",
            true
        );
        if (!isConfirmed) {
            return false;
        }

        try {
            // Builds a permissions object linking this database, generator and user, then creates
            // it; an SAException is reported against the frame.
            SAPerms perms = new SAPerms(database, sequenceGenerator, user);
            perms.create();
        } catch (SAException e) {
            Support.handleSAException(frame, e);
            return false;
        }

        return true;
    }

}
