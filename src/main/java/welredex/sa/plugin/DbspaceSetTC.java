/*
 * Builds the Dbspaces folder node of a database tree. The constructor gives the base class the
 * database's dbspace set and five table columns, and getItemInstance wraps each SADbspace of that
 * set in a DbspaceTC. The creation menu, the creation toolbar and the design-mode task all send
 * command 3041, which onCommand answers by opening DbspaceWizard. Command 3435 opens help, and
 * every other command goes to the base class. refreshFolder marks the dbspace, dbspace permission
 * and user sets dirty.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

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
public class DbspaceSetTC extends DatabaseFolderTC {

    // Table columns; DbspaceTC.getDisplayName answers them.
    protected static final int COL_NAME = 1;
    /**
     * Ids start at 1 because column 0 is the node's own name, which getDisplayName answers the
     * same way as COL_NAME.
     */
    protected static final int COL_ID = 2;
    protected static final int COL_FILE = 3;
    protected static final int COL_PAGE_COUNT = 4;
    protected static final int COL_FREE_PAGE_COUNT = 5;

    /**
     * "New" icon shared by the creation menus and toolbars of the folder and of each dbspace.
     */
    protected static final ImageIcon ICON_NEW_DBSPACE =
        ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("dbspace")); //NOI18N

    public DbspaceSetTC(DatabaseTC databaseTC) {

        // The dbspace set passed here is the collection whose members the base class turns into
        // child nodes through getItemInstance.
        super(Support.getString("DBSPACE_FOLD_FLDR_DBSPACES"), true, databaseTC,
              databaseTC.getDatabase().getDbspaceSet());

        // Each header gives a sort-menu label, a column heading, a column id and a width in
        // pixels, and only the ID and the two page-count headers pass a trailing true. The int
        // array names four of the five columns and leaves out COL_ID. COL_NAME is the final
        // argument.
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
        // The cast assumes every member of the dbspace set is an SADbspace; an object of any other
        // type throws ClassCastException here.
        return new DbspaceTC(this, (SADbspace)object);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    public SCMenu getCreationMenu() {
        // The command id must match the 3041 case in onCommand, or choosing the menu item would
        // fall through to the base class.
        return _getCreationMenu(3041, ICON_NEW_DBSPACE, "DBSPACE_TABP_CREA_MENE_DBSPACE", "CREA_MHNT_NEW_DBSPACE");
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        return _getCreationToolBarButtons(3041, ICON_NEW_DBSPACE, "CREA_TTIP_NEW_DBSPACE");
    }

    public Object[] getDetailsPanels(JFrame parent) {
        return _getDetailsPanels("TABP_DBSPACES");
    }

    /**
     * Design mode offers to create a dbspace (3041); the other modes have the list of
     * DatabaseTC. Then come the connected databases and the other tasks, with help (3435).
     */
    public SCTaskList[] getSCTaskLists() {
        return _getSCTaskLists(ModeManager.isDesign()
            ? _getDesignTaskList("TSKL_DBSPACE_DESIGN", 3041, "dbspace", "TASK_CREATE_DBSPACE") //NOI18N
            : DatabaseTC.getDebugOrProfileModeTaskList(_database),
            3435, "TASK_HELP_ON_DBSPACES");
    }

    public Icon getImage(boolean open) {
        return SAUtils.getIcon("dbspace", false); //NOI18N
    }

    public String getDisplayName(int column) {
        // Only column 0 and COL_NAME (1) give text, both the folder's name; the folder's own row
        // leaves the dbspace columns empty.
        return column == 0 || column == 1 ? getDisplayName() : null;
    }

    public void onCommand(JFrame parent, int commandId, Enumeration selection, int param) {
        switch (commandId) {
            case 3041:
                // The wizard is opened on this folder's database, so the new dbspace belongs to
                // it.
                DbspaceWizard.showDialog(parent, _database, (byte) 2);
                break;
            case 3435:
                Support.showHelpIndex("HELP_SA_DBSPACE_TASK", parent, true); //NOI18N
                break;
            default:
                // Commands this folder does not handle, such as those from the base class's own
                // menus, are passed on unchanged.
                super.onCommand(parent, commandId, selection, param);
                break;
        }
    }
}
