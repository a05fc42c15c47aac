/*
 * Builds the Spatial Reference Systems folder of a database in the tree, with one child
 * SpatialReferenceSystemTC for each system in the database's set. The constructor turns the
 * HEADINGS table into headers through _header and shows DEFAULT_COLUMNS at first. The creation
 * menu, the creation toolbar button and the design task list all issue command 3022, which
 * onCommand answers by opening SpatialReferenceSystemWizard. Command 3417 opens the help index,
 * and any other id goes to the base class. refreshFolder only marks the set dirty.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

import welredex.sa.SASpatialReferenceSystem;
import welredex.sa.SAUtils;
import welredex.sa.plugin.wizards.SpatialReferenceSystemWizard;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * TreeController for the Spatial Reference Systems folder: a node for each spatial reference
 * system of the database.  The columns are those that SpatialReferenceSystemTC.getDisplayName
 * answers.
 */
public class SpatialReferenceSystemSetTC extends DatabaseFolderTC {

    /**
     * "New" icon shared by the creation menus and toolbars of the folder and of each system.
     */
    protected static final ImageIcon ICON_NEW_SPATIALREFSYS =
        ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("spatialrefsys")); //NOI18N

    /**
     * The headings: the keys of the sort menu text and of the abbreviation, the column id, the
     * width, and whether the column is numeric.
     */
    protected static final Object[][] HEADINGS = {
        { "SPATIALREFSYS_TABP_SORT_MENU_NAME", "SPATIALREFSYS_TABP_TBLH_ABRV_NAME", 1, 180, false },
        { "SPATIALREFSYS_TABP_SORT_MENU_SRS_ID", "SPATIALREFSYS_TABP_TBLH_ABRV_SRS_ID", 2, 70, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_OBJECT_ID", "SPATIALREFSYS_TABP_TBLH_ABRV_OBJECT_ID", 3, 70, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_ORGANIZATION", "SPATIALREFSYS_TABP_TBLH_ABRV_ORGANIZATION", 4, 90, false },
        { "SPATIALREFSYS_TABP_SORT_MENU_ORGANIZATION_COORD_REF_SYS_ID",
          "SPATIALREFSYS_TABP_TBLH_ABRV_ORGANIZATION_COORD_REF_SYS_ID", 5, 90, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_SRS_TYPE", "SPATIALREFSYS_TABP_TBLH_ABRV_SRS_TYPE", 6, 90, false },
        { "SPATIALREFSYS_TABP_SORT_MENU_LINE_INTERPRETATION", "SPATIALREFSYS_TABP_TBLH_ABRV_LINE_INTERPRETATION", 7, 100, false },
        { "SPATIALREFSYS_TABP_SORT_MENU_AXIS_ORDER", "SPATIALREFSYS_TABP_TBLH_ABRV_AXIS_ORDER", 8, 90, false },
        { "SPATIALREFSYS_TABP_SORT_MENU_SNAP_TO_GRID", "SPATIALREFSYS_TABP_TBLH_ABRV_SNAP_TO_GRID", 9, 90, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_TOLERANCE", "SPATIALREFSYS_TABP_TBLH_ABRV_TOLERANCE", 10, 90, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_LINEAR_UNIT_OF_MEASURE", "SPATIALREFSYS_TABP_TBLH_ABRV_LINEAR_UNIT_OF_MEASURE", 11, 90, false },
        { "SPATIALREFSYS_TABP_SORT_MENU_ANGULAR_UNIT_OF_MEASURE", "SPATIALREFSYS_TABP_TBLH_ABRV_ANGULAR_UNIT_OF_MEASURE", 12, 90, false },
        { "SPATIALREFSYS_TABP_SORT_MENU_SEMI_MAJOR_AXIS", "SPATIALREFSYS_TABP_TBLH_ABRV_SEMI_MAJOR_AXIS", 13, 90, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_SEMI_MINOR_AXIS", "SPATIALREFSYS_TABP_TBLH_ABRV_SEMI_MINOR_AXIS", 14, 90, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_INVERSE_FLATTENING", "SPATIALREFSYS_TABP_TBLH_ABRV_INVERSE_FLATTENING", 15, 90, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_MINIMUM_X_OR_NORTH_LATITUDE",
          "SPATIALREFSYS_TABP_TBLH_ABRV_MINIMUM_X_OR_NORTH_LATITUDE", 16, 100, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_MAXIMUM_X_OR_SOUTH_LATITUDE",
          "SPATIALREFSYS_TABP_TBLH_ABRV_MAXIMUM_X_OR_SOUTH_LATITUDE", 17, 100, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_MINIMUM_Y_OR_WEST_LONGITUDE",
          "SPATIALREFSYS_TABP_TBLH_ABRV_MINIMUM_Y_OR_WEST_LONGITUDE", 18, 100, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_MAXIMUM_Y_OR_EAST_LONGITUDE",
          "SPATIALREFSYS_TABP_TBLH_ABRV_MAXIMUM_Y_OR_EAST_LONGITUDE", 19, 100, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_MINIMUM_Z", "SPATIALREFSYS_TABP_TBLH_ABRV_MINIMUM_Z", 20, 80, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_MAXIMUM_Z", "SPATIALREFSYS_TABP_TBLH_ABRV_MAXIMUM_Z", 21, 80, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_MINIMUM_M", "SPATIALREFSYS_TABP_TBLH_ABRV_MINIMUM_M", 22, 80, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_MAXIMUM_M", "SPATIALREFSYS_TABP_TBLH_ABRV_MAXIMUM_M", 23, 80, true },
        { "SPATIALREFSYS_TABP_SORT_MENU_POLYGON_FORMAT", "SPATIALREFSYS_TABP_TBLH_ABRV_POLYGON_FORMAT", 24, 100, false },
        { "SPATIALREFSYS_TABP_SORT_MENU_STORAGE_FORMAT", "SPATIALREFSYS_TABP_TBLH_ABRV_STORAGE_FORMAT", 25, 90, false },
        { "SPATIALREFSYS_TABP_SORT_MENU_TRANSFORM_DEFINITION", "SPATIALREFSYS_TABP_TBLH_ABRV_TRANSFORM_DEFINITION", 26, 200, false },
        { "SPATIALREFSYS_TABP_SORT_MENU_COMMENT", "SPATIALREFSYS_TABP_TBLH_ABRV_COMMENT", 27, 200, false }
    };

    /**
     * The columns shown at first: the name, the ids, the organization, the type, the units and
     * the bounds of X and Y.
     */
    protected static final int[] DEFAULT_COLUMNS = { 1, 2, 4, 5, 6, 11, 12, 16, 17, 18, 19 };

    /**
     * The folder's contents come from the database's spatial reference system set, the same set
     * that refreshFolder marks dirty.
     */
    public SpatialReferenceSystemSetTC(DatabaseTC databaseTC) {
        super(Support.getString("SPATIALREFSYS_FOLD_FLDR_SPATIAL_REFERENCE_SYSTEMS"), true, databaseTC,
              databaseTC.getDatabase().getSpatialReferenceSystemSet());

        // One header per HEADINGS row, in table order. The casts require each row to hold exactly
        // two Strings, two Integers and a Boolean, so a width written as 90.0 would throw
        // ClassCastException when the folder is built.
        SQLAnyHeader[] headers = new SQLAnyHeader[HEADINGS.length];
        for (int i = 0; i < HEADINGS.length; i++) {
            Object[] heading = HEADINGS[i];
            headers[i] = _header((String)heading[0], (String)heading[1], (Integer)heading[2], (Integer)heading[3],
                (Boolean)heading[4]);
        }
        // DEFAULT_COLUMNS holds ids from HEADINGS, and 1 is the name column's id.
        setHeadingInfo(headers, DEFAULT_COLUMNS, 1);
    }

    /**
     * Marks the set dirty; a failure is reported and returns false.
     */
    public boolean refreshFolder() {
        return _markDirty(_database.getSpatialReferenceSystemSet());
    }


    /**
     * The return type narrows to SpatialReferenceSystemTC; the cast requires each object of the
     * set to be an SASpatialReferenceSystem.
     */
    public SpatialReferenceSystemTC getItemInstance(SQLAnySemanticObject object) {
        return new SpatialReferenceSystemTC(this, (SASpatialReferenceSystem)object);
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Uses the same command id 3022 as the toolbar button and the design task, so all three lead
     * to the wizard in onCommand.
     */
    public SCMenu getCreationMenu() {
        return _getCreationMenu(3022, ICON_NEW_SPATIALREFSYS, "SPATIALREFSYS_TABP_CREA_MENE_SPATIAL_REFERENCE_SYSTEM",
            "CREA_MHNT_NEW_SPATIAL_REFERENCE_SYSTEM");
    }

    public SCToolBarButton[] getCreationToolBarButtons() {
        return _getCreationToolBarButtons(3022, ICON_NEW_SPATIALREFSYS, "CREA_TTIP_NEW_SPATIAL_REFERENCE_SYSTEM");
    }

    /**
     * The folder's details tab is titled by the TABP_SPATIAL_REFERENCE_SYSTEMS key.
     */
    public Object[] getDetailsPanels(JFrame parent) {
        return _getDetailsPanels("TABP_SPATIAL_REFERENCE_SYSTEMS");
    }

    /**
     * Design mode offers to create a system (3022); the other modes have the list of DatabaseTC.
     * Then come the connected databases and the other tasks, with help (3417).  Each system
     * shows these lists too.
     */
    public SCTaskList[] getSCTaskLists() {
        // In design mode the first list offers to create a system. Otherwise the list comes from
        // DatabaseTC for the database's debug or profile mode. The help task issues 3417, which
        // onCommand handles.
        return _getSCTaskLists(ModeManager.isDesign()
            ? _getDesignTaskList("TSKL_SPATIALREFSYS_DESIGN", 3022, "spatialrefsys", "TASK_CREATE_SPATIALREFSYS") //NOI18N
            : DatabaseTC.getDebugOrProfileModeTaskList(_database),
            3417, "TASK_HELP_ON_SPATIALREFSYSS");
    }

    /**
     * The open flag is ignored, so the folder has the same icon whether it is open or closed.
     */
    public Icon getImage(boolean open) {
        return SAUtils.getIcon("spatialrefsys", false); //NOI18N
    }

    /**
     * The folder's own row has text only in column 0 and the name column 1; all other columns give
     * null.
     */
    public String getDisplayName(int column) {
        return column == 0 || column == 1 ? getDisplayName() : null;
    }

    public void onCommand(JFrame parent, int commandId, Enumeration selection, int param) {
        switch (commandId) {
            // Opens the creation wizard for this folder's database.
            case 3022:
                SpatialReferenceSystemWizard.showDialog(parent, _database);
                break;
            // Opens the help index for spatial reference system tasks.
            case 3417:
                Support.showHelpIndex("HELP_SA_SPATIALREFSYS_TASK", parent, true); //NOI18N
                break;
            // Any other command, such as those inherited from the database folder, is left to the
            // base class.
            default:
                super.onCommand(parent, commandId, selection, param);
                break;
        }
    }
}
