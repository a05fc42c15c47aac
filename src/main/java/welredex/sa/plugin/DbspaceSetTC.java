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
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

import welredex.sa.SADatabase;
import welredex.sa.SADbspace;
import welredex.sa.SAException;
import welredex.sa.SAUtils;
import welredex.sa.plugin.wizards.DbspaceWizard;


import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * TreeController for the Dbspaces folder: a node for each dbspace of the database.
 */
public class DbspaceSetTC extends SQLAnyBaseContainer {

    // Table columns; DbspaceTC.getDisplayName answers them.
    protected static final int COL_NAME = 1;
    protected static final int COL_ID = 2;
    protected static final int COL_FILE = 3;
    protected static final int COL_PAGE_COUNT = 4;
    protected static final int COL_FREE_PAGE_COUNT = 5;

    /**
     * "New" icon shared by the creation menus and toolbars of the folder and of each dbspace.
     */
    protected static final ImageIcon ICON_NEW_DBSPACE =
        ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("dbspace")); //NOI18N

    /**
     * The parent database tree controller.
     */
    protected DatabaseTC _databaseTC;

    /**
     * Database which contains the dbspaces.
     */
    protected SADatabase _database;

    public DbspaceSetTC(DatabaseTC databaseTC) {

        super(Support.getString("DBSPACE_FOLD_FLDR_DBSPACES"), true, databaseTC, null,
              databaseTC.getDatabase().getDbspaceSet());
        _databaseTC = databaseTC;
        _database = databaseTC.getDatabase();

        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("DBSPACE_TABP_SORT_MENU_NAME"),
                Support.getString("DBSPACE_TABP_TBLH_ABRV_NAME"), COL_NAME, 120),
            SQLAnyHeader.getInstance(Support.getString("DBSPACE_TABP_SORT_MENU_ID"),
                Support.getString("DBSPACE_TABP_TBLH_ABRV_ID"), COL_ID, 50, true),
            SQLAnyHeader.getInstance(Support.getString("DBSPACE_TABP_SORT_MENU_FILE"),
                Support.getString("DBSPACE_TABP_TBLH_ABRV_FILE"), COL_FILE, 250),
            SQLAnyHeader.getInstance(Support.getString("DBSPACE_TABP_SORT_MENU_PAGE_COUNT"),
                Support.getString("DBSPACE_TABP_TBLH_ABRV_PAGE_COUNT"), COL_PAGE_COUNT, 100, true),
            SQLAnyHeader.getInstance(Support.getString("DBSPACE_TABP_SORT_MENU_FREE_PAGE_COUNT"),
                Support.getString("DBSPACE_TABP_TBLH_ABRV_FREE_PAGE_COUNT"), COL_FREE_PAGE_COUNT, 100, true)
        }, new int[] { COL_NAME, COL_FILE, COL_PAGE_COUNT, COL_FREE_PAGE_COUNT }, COL_NAME);
    }

    /**
     * Gets the parent database tree controller.
     */
    public DatabaseTC getDatabaseTC() {
        return _databaseTC;
    }

    /**
     * Marks the dbspace, dbspace permission and user sets dirty; the first failure skips the
     * rest and returns false.
     */
    public boolean refreshFolder() {
        try {
            _database.getDbspaceSet().markDirty();
            _database.getDbspacePermSet().markDirty();
            _database.getUserSet().markDirty();
        } catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }
        return true;
    }


    public DbspaceTC getItemInstance(SQLAnySemanticObject object) {
        return new DbspaceTC(this, (SADbspace)object);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    public SCMenu getCreationMenu() {
        if (_creationMenu != null) {
            return _creationMenu;
        }
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(3041, ICON_NEW_DBSPACE,
            Support.getString("DBSPACE_TABP_CREA_MENE_DBSPACE"),
            Support.getString("CREA_MHNT_NEW_DBSPACE")));
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        if (_creationToolBar != null) {
            return _creationToolBar;
        }
        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(3041, ICON_NEW_DBSPACE, Support.getString("CREA_TTIP_NEW_DBSPACE"))
        };
        return _creationToolBar;
    }

    public Object[] getDetailsPanels(JFrame parent) {
        if (_detailsPanels == null) {
            _detailsPanels = new Object[] {
                Support.createDetailsListPanel(Support.getString("TABP_DBSPACES"))
            };
        }
        return _detailsPanels;
    }

    /**
     * Design mode offers to create a dbspace (3041); the other modes have the list of
     * DatabaseTC. Then come the connected databases and the other tasks, with help (3435).
     */
    public SCTaskList[] getSCTaskLists() {
        SQLAnyTaskList tasks = ModeManager.isDesign()
            ? new SQLAnyTaskList(Support.getString("TSKL_DBSPACE_DESIGN"), new SQLAnyTaskItem[] {
                  new SQLAnyTaskItem(3041, ImageUtils.addNewOverlay(SAUtils.getTaskIcon("dbspace")), //NOI18N
                                     Support.getString("TASK_CREATE_DBSPACE")) })
            : DatabaseTC.getDebugOrProfileModeTaskList(_database);
        tasks.setExpanded(getTaskListExpansionState(0));
        return new SCTaskList[] {
            tasks,
            Support.getConnectedDatabasesTaskList(getTaskListExpansionState(1), _database),
            Support.getOtherTaskList(getTaskListExpansionState(2), null, _database,
                new SQLAnyTaskItem(3435, SAUtils.getMiscIcon("help16"), //NOI18N
                                   Support.getString("TASK_HELP_ON_DBSPACES")))
        };
    }

    public Icon getImage(boolean open) {
        return SAUtils.getIcon("dbspace", false); //NOI18N
    }

    public String getDisplayName(int column) {
        return column == 0 || column == 1 ? getDisplayName() : null;
    }

    public void onCommand(JFrame parent, int commandId, Enumeration selection, int param) {
        switch (commandId) {
            case 210:
            case 211:
                updateTaskListExpansionStates(commandId, param);
                break;
            case 3041:
                DbspaceWizard.showDialog(parent, _database, (byte) 2);
                break;
            case 3435:
                Support.showHelpIndex("HELP_SA_DBSPACE_TASK", parent, true); //NOI18N
                break;
            default:
                _databaseTC.onCommand(parent, commandId, selection, param);
                break;
        }
    }

    public void releaseResources() {
        _databaseTC = null;
        _database = null;
        super.releaseResources();
    }
}
