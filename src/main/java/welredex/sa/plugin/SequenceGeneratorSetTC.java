package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SASequenceGenerator;
import welredex.sa.SASequenceGeneratorSet;
import welredex.sa.SAUtils;
import welredex.sa.plugin.dialogs.SequenceGeneratorDuplicateDialog;
import welredex.sa.plugin.wizards.SequenceGeneratorWizard;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
* TreeController for the Sequence Generators folder.
*/
public class SequenceGeneratorSetTC extends SQLAnyBaseContainer {

    // Table columns.
    protected static final int COL_NAME = 1;
    /**
     * Object id and owner id are left out of the default visible columns in setHeadingInfo.
     */
    protected static final int COL_OBJECT_ID = 2;
    protected static final int COL_OWNER = 3;
    protected static final int COL_OWNER_ID = 4;
    protected static final int COL_MIN_VALUE = 5;
    protected static final int COL_MAX_VALUE = 6;
    protected static final int COL_START_VALUE = 7;
    protected static final int COL_INCREMENT_VALUE = 8;
    protected static final int COL_CYCLE = 9;
    protected static final int COL_CACHE_SIZE = 10;
    protected static final int COL_COMMENT = 11;

    /**
     * "New" icon shared by the creation menu and the creation toolbar button.
     */
    protected static final ImageIcon ICON_NEW_SEQUENCEGEN = ImageUtils
            .addNewOverlay(SAUtils.getToolBarIcon("sequencegen"));

    /**
     * Design-mode task list. Item 3021 is the command that onCommand answers by opening the
     * sequence generator wizard. Because the list is static, setExpanded in getSCTaskLists affects
     * every instance.
     */
    protected static final SQLAnyTaskList TASKS = new SQLAnyTaskList(Support
            .getString("TSKL_SEQUENCEGEN_DESIGN"),
            new SQLAnyTaskItem[] { new SQLAnyTaskItem(
                    3021,
                    ImageUtils.addNewOverlay(SAUtils
                            .getTaskIcon("sequencegen")),
                    Support.getString("TASK_CREATE_SEQUENCEGEN")) });

    /**
     * Only sequence generator controllers can be pasted here, and pasteItem assumes that type.
     */
    protected static final String[] PASTABLE_CLASS_NAMES = { "welredex.sa.plugin.SequenceGeneratorTC" };

    /**
    * The parent database tree controller.
    */
    protected DatabaseTC _databaseTC;

    /**
    * Container of the Sequence Generators.
    */
    protected SASequenceGeneratorSet _sequenceGeneratorSet;

    /**
    * Database which contains the sequence generators.
    */
    protected SADatabase _database;

    /**
    * The menu item for the paste command.
    */
    protected SQLAnyMenuItem _pasteMenuItem;

    /**
    * Constructs a sequence generator set tree controller.
    * 
    * @param databaseTC
    *            The parent database tree controller.
    */
    public SequenceGeneratorSetTC(DatabaseTC databaseTC) {

        // The generator set passed to super is the same one cached in _sequenceGeneratorSet below.
        super(Support.getString("SEQUENCEGEN_FOLD_FLDR_SEQUENCE_GENERATORS"), true,
                databaseTC, null, databaseTC.getDatabase()
                        .getSequenceGeneratorSet());
        _databaseTC = databaseTC;
        // _database must be set before _sequenceGeneratorSet, which is read from it.
        _database = _databaseTC.getDatabase();
        _sequenceGeneratorSet = _database.getSequenceGeneratorSet();

        // Each header pairs a sort-menu label and a column heading with a column id from above and
        // a width.
        SQLAnyHeader[] headers = new SQLAnyHeader[] {
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_NAME"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_NAME"),
                                COL_NAME, 100),
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_OBJECT_ID"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_OBJECT_ID"),
                                COL_OBJECT_ID, 50, true),
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_OWNER"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_OWNER"),
                                COL_OWNER, 100),
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_OWNER_ID"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_OWNER_ID"),
                                COL_OWNER_ID, 50, true),
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_MINIMUM_VALUE"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_MINIMUM_VALUE"),
                                COL_MIN_VALUE, 125, true),
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_MAXIMUM_VALUE"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_MAXIMUM_VALUE"),
                                COL_MAX_VALUE, 125, true),
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_START_VALUE"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_START_VALUE"),
                                COL_START_VALUE, 100, true),
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_INCREMENT_VALUE"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_INCREMENT_VALUE"),
                                COL_INCREMENT_VALUE, 75, true),
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_CYCLE"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_CYCLE"),
                                COL_CYCLE, 50),
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_CACHE_SIZE"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_CACHE_SIZE"),
                                COL_CACHE_SIZE, 75, true),
                SQLAnyHeader
                        .getInstance(
                                Support.getString("SEQUENCEGEN_TABP_SORT_MENU_COMMENT"),
                                Support.getString("SEQUENCEGEN_TABP_TBLH_ABRV_COMMENT"),
                                COL_COMMENT, 150) };

        // By default every column except object id and owner id is shown, sorted by name.
        setHeadingInfo(headers, new int[] { COL_NAME, COL_OWNER, COL_MIN_VALUE,
                COL_MAX_VALUE, COL_START_VALUE, COL_INCREMENT_VALUE,
                COL_CYCLE, COL_CACHE_SIZE, COL_COMMENT }, COL_NAME);

    } // SequenceGeneratorSetTC(DatabaseTC)

    /**
    * Gets the parent database tree controller.
    */
    public DatabaseTC getDatabaseTC() {
        return _databaseTC;
    }

    /**
    * Gets the Sequence Generator Set.
    * 
    * @return The sequence generator set.
    */
    public SASequenceGeneratorSet getSequenceGeneratorSet() {
        return _sequenceGeneratorSet;
    } // getSequenceGeneratorSet()

    /**
    * Refresh the folder content
    */
    public boolean refreshFolder() {
        // Marks the generator, generator permission and user sets dirty in that order. The first
        // failure skips the rest and returns false.
        try {
            // Refresh the sequence generator set.
            _sequenceGeneratorSet.markDirty();
            _database.getSequenceGeneratorPermSet().markDirty();
            _database.getUserSet().markDirty();
        } // try
        catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }

        return true;
    } // refreshFolder()

    /**
    * Load all the children: adds a tree controller for each sequence
    * generator of the underlying set.
    */
    public boolean open() {
        // Calling open again on an opened folder does nothing and reports success.
        if (isOpened()) {
            // Nothing to do
            return true;
        }

        try {

            // Load all sequence generators
            for (SASequenceGenerator g : _sequenceGeneratorSet.getObjects()) {
                // An SAException stops the loop. Generators already added stay in the folder, and
                // false is returned.
                SequenceGeneratorTC child = new SequenceGeneratorTC(this, g);
                addItem(child);
            }
        }

        catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }

        return true;
    } // open()

    /**
    * Creates a child sequence generator tree controller.
    * 
    * @param object
    *            an SASequenceGenerator object
    */
    public SequenceGeneratorTC getItemInstance(SQLAnySemanticObject object) {
        // The object must be an SASequenceGenerator, or the cast throws.
        return new SequenceGeneratorTC(this, (SASequenceGenerator) object);
    }

    /**
    * Returns an SCProfile.
    * 
    * @return The {@link Support#getProfile()}
    */
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
    * Gets the creation menu for this item.
    * 
    * @return The creation menu.
    */
    public SCMenu getCreationMenu() {
        // Built once and cached for later calls.
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new SQLAnyMenu();

        // Id 3021 must match the create case in onCommand and the task item in TASKS.
        _creationMenu.addItem(new SQLAnyMenuItem(
                3021, ICON_NEW_SEQUENCEGEN, Support
                        .getString("SEQUENCEGEN_TABP_CREA_MENE_SEQUENCE_GENERATOR"),
                Support.getString("CREA_MHNT_NEW_SEQUENCE_GENERATOR")));
        return _creationMenu;
    } // getCreationMenu()

    /**
    * Gets the creation toolbar buttons for this item.
    * 
    * @return An array of creation toolbar buttons.
    */
    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }

        _creationToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(3021,
                ICON_NEW_SEQUENCEGEN, Support
                        .getString("CREA_TTIP_NEW_SEQUENCE_GENERATOR")) };
        return _creationToolBar;
    } // getCreationToolBarButtons()

    /**
    * Gets the detail panels for this item.
    * 
    * @return the detail pane panels.
    */
    public Object[] getDetailsPanels(JFrame parent) {
        if (_detailsPanels != null) {
            return _detailsPanels;
        }

        // There is a single details tab, so the tab checks done in the SQL Remote user folder are
        // not needed here.
        _detailsPanels = new Object[] { Support
                .createDetailsListPanel(Support
                        .getString("TABP_SEQUENCE_GENERATORS")) };
        return _detailsPanels;
    } // getDetailPanels()

    /**
    * Get the task list for the Sequence Generators folder.
    * 
    * @return An array containing the task list.
    */
    public SCTaskList[] getSCTaskLists() {
        // Design mode uses the shared static list. Other modes use the list supplied by
        // DatabaseTC. Expansion slot 0 applies to whichever list is chosen.
        SQLAnyTaskList tasks = ModeManager.isDesign() ? TASKS : 
            DatabaseTC.getDebugOrProfileModeTaskList(_database);
        tasks.setExpanded(getTaskListExpansionState(0));
        // Expansion slots 0, 1 and 2 follow the order of the lists in this array. Help item 3416
        // is handled in onCommand.
        return new SCTaskList[] {
                tasks,
                Support.getConnectedDatabasesTaskList(
                        getTaskListExpansionState(1), _database),
                Support.getOtherTaskList(getTaskListExpansionState(2), null,
                        _database, new SQLAnyTaskItem(
                                3416,
                                SAUtils.getMiscIcon("help16"), Support
                                        .getString("TASK_HELP_ON_SEQUENCEGENS"))) };
    } // getSCTaskLists()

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
        // This check runs only with assertions enabled. Without them, a wrong type fails at the
        // cast below with ClassCastException.
        assert (object instanceof SequenceGeneratorTC) : "Unexpected item class: "
                + object.getClass().getName();

        SequenceGeneratorTC child = (SequenceGeneratorTC) object;

        // Returns the dialog's result. The new generator, if any, comes back through
        // newObjOutputParm.
        return SequenceGeneratorDuplicateDialog.showDialog(parent,
                child.getSequenceGenerator(), _database, newObjOutputParm);
    } // pasteItem(JFrame, Object, OutputParm<SQLAnySemanticObject>)

    /**
    * Gets an image for the folder.
    * 
    * @param open
    *            true if the folder is open, false if it is closed.
    * @return an image to be used for the folder in the tree viewer.
    */
    public Icon getImage(boolean open) {

        // no need to make the image different depending on whether it is open.
        return SAUtils.getIcon("sequencegen", false);
    } // getImage(boolean)

    /**
    * Gets a name for the folder.
    * 
    * @param columnNumber
    *            the column number; only columns 0 and 1 have a name.
    * @return a name to be used for the folder in the tree or details viewer.
    */
    public String getDisplayName(int columnNumber) {

        // Any column other than 0 or 1 gets a null name.
        if (columnNumber != 0 && columnNumber != 1)
            return null;

        return getDisplayName();
    } // getDisplayName(int)

    /**
    * Gets the context menu for the folder.
    * 
    * @param multi
    *            true if multiple items were selected.
    * @param selection
    *            an array of the selected items.
    * @return The context pop-up menu.
    */
    public SCMenu getContextMenu(boolean multi, Enumeration selection) {

        // The menu is built once, but the paste item's enabled state is recomputed from the
        // current selection on every call.
        if (_contextMenu == null) {
            _contextMenu = new SQLAnyMenu();

            // create paste menu item
            _pasteMenuItem = new SQLAnyMenuItem(103,
                    Support.ICON_PASTE, Support
                            .getString("SEQUENCEGEN_FOLD_CTXT_MENU_PASTE"),
                    Support.getString("MHNT_PASTE"));
            _contextMenu.addItem(_pasteMenuItem);
        }

        _pasteMenuItem.setEnabled(arePastable(selection, PASTABLE_CLASS_NAMES));

        return _contextMenu;
    } // getContextMenu(boolean, Enumeration)

    /**
    * Gets the paste buttons on the viewer toolbar that should be enabled.
    * 
    * @param selection
    *            an array of the selected items.
    * @return buttons - a bit-mask of valid buttons (from the mask in
    *         <b> SCToolBar </b>).
    */
    public int getEnabledViewerToolBarButtons(Enumeration selection) {
        int buttons = 0;

        // Paste is the only viewer toolbar button this folder can enable.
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

        // dropSource and flavors are not consulted; only the class names of the items decide the
        // result.
        return (arePastable(items, PASTABLE_CLASS_NAMES)) ? 1 : 0;
    } // queryDropItems(int, DataFlavor[], Enumeration)

    /**
    * Gets the isql script for this folder.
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
        // 103 to 105 paste, 210 and 211 update task list expansion, 3021 creates a generator, 3416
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
        case 3021:
            // Open the sequence generator wizard
            SequenceGeneratorWizard.showDialog(parent, _database, (byte) 2);
            break;
        case 3416:
            Support.showHelpIndex("HELP_SA_SEQUENCEGEN_TASK", parent, true);
            break;
        default:

            // Relay to parent - database.
            _databaseTC.onCommand(parent, commandId, selection,
                    newTaskListExpansionState);
            break;
        } // switch
    }

    /**
    * Releases any resources held by the tree controller.
    */
    public void releaseResources() {
        // The fields are nulled before super runs. Nothing here may use them after this point.
        _databaseTC = null;
        _sequenceGeneratorSet = null;
        _database = null;

        _pasteMenuItem = null;

        super.releaseResources();
    }

}
