/*
 * Folder node that lists the database's views and materialized views, built on DatabaseFolderTC
 * over the database's view set. The constructor declares eighteen columns, and getItemInstance
 * wraps each SAView of the set in a ViewTC. The creation menu, the creation toolbar and the
 * design-mode task list all use command id 3009, and the menu and toolbar also use 3010, which
 * carries the materialized-view labels. onCommand sends 3009 to ViewWizard with false and 3010
 * with true, opens help for 3407, and passes any other id to the superclass.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

import welredex.sa.SAUtils;
import welredex.sa.SAView;
import welredex.sa.plugin.wizards.ViewWizard;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Views folder: the database's views and materialized views, each a ViewTC.
 */
public class ViewSetTC extends DatabaseFolderTC
{
    /**
     * Each value is the column index that ViewTC.getDisplayName answers.
     */
    protected static final int COL_NAME = 1;
    /**
     * The column numbers run from 1 to 18 without gaps, in the same order as the headers in the
     * constructor, and each header is keyed by one of them.
     */
    protected static final int COL_ID = 2;
    protected static final int COL_OBJECT_ID = 3;
    protected static final int COL_OWNER = 4;
    protected static final int COL_OWNER_ID = 5;
    protected static final int COL_TYPE = 6;
    protected static final int COL_STATUS = 7;
    protected static final int COL_INITIALIZED = 8;
    protected static final int COL_REFRESH_TYPE = 9;
    protected static final int COL_IMMEDIATE_COMPATIBLE = 10;
    protected static final int COL_LAST_REFRESH_TIME = 11;
    protected static final int COL_KNOWN_STALE_TIME = 12;
    protected static final int COL_USED_IN_OPTIMIZATION = 13;
    protected static final int COL_DBSPACE = 14;
    protected static final int COL_ENCRYPTED = 15;
    protected static final int COL_PERCENT_FREE = 16;
    protected static final int COL_APPROX_ROW_COUNT = 17;
    protected static final int COL_COMMENT = 18;

    /**
     * Each icon is built once when the class loads and is shared by the menu item and the toolbar
     * button of the same command id.
     */
    public static final ImageIcon ICON_NEW_VIEW = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("view")); // NOI18N
    public static final ImageIcon ICON_NEW_MATVIEW = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("matview")); // NOI18N

    public ViewSetTC(DatabaseTC databaseTC)
    {
        // The folder's items come from the database's view set, which is the same set that
        // refreshFolder marks dirty.
        super(Support.getString("VIEW_FOLD_FLDR_VIEWS"), true, databaseTC, databaseTC.getDatabase().getViewSet());

        // The trailing boolean is true only for ID, object ID, owner ID, percent free and
        // approximate row count. After the headers come an array that names five of the eighteen
        // columns, and then COL_NAME.
        setHeadingInfo(new SQLAnyHeader[] {
            _header("VIEW_TABP_SORT_MENU_NAME", "VIEW_TABP_TBLH_ABRV_NAME", COL_NAME, 150, false),
            _header("VIEW_TABP_SORT_MENU_ID", "VIEW_TABP_TBLH_ABRV_ID", COL_ID, 50, true),
            _header("VIEW_TABP_SORT_MENU_OBJECT_ID", "VIEW_TABP_TBLH_ABRV_OBJECT_ID", COL_OBJECT_ID, 55, true),
            _header("VIEW_TABP_SORT_MENU_OWNER", "VIEW_TABP_TBLH_ABRV_OWNER", COL_OWNER, 100, false),
            _header("VIEW_TABP_SORT_MENU_OWNER_ID", "VIEW_TABP_TBLH_ABRV_OWNER_ID", COL_OWNER_ID, 50, true),
            _header("VIEW_TABP_SORT_MENU_TYPE", "VIEW_TABP_TBLH_ABRV_TYPE", COL_TYPE, 120, false),
            _header("VIEW_TABP_SORT_MENU_STATUS", "VIEW_TABP_TBLH_ABRV_STATUS", COL_STATUS, 70, false),
            _header("VIEW_TABP_SORT_MENU_INITIALIZED", "VIEW_TABP_TBLH_ABRV_INITIALIZED", COL_INITIALIZED, 60, false),
            _header("VIEW_TABP_SORT_MENU_REFRESH_TYPE", "VIEW_TABP_TBLH_ABRV_REFRESH_TYPE", COL_REFRESH_TYPE, 80, false),
            _header("VIEW_TABP_SORT_MENU_IMMEDIATE_COMPATIBLE", "VIEW_TABP_TBLH_ABRV_IMMEDIATE_COMPATIBLE", COL_IMMEDIATE_COMPATIBLE, 100, false),
            _header("VIEW_TABP_SORT_MENU_LAST_REFRESH_TIME", "VIEW_TABP_TBLH_ABRV_LAST_REFRESH_TIME", COL_LAST_REFRESH_TIME, 130, false),
            _header("VIEW_TABP_SORT_MENU_KNOWN_STALE_TIME", "VIEW_TABP_TBLH_ABRV_KNOWN_STALE_TIME", COL_KNOWN_STALE_TIME, 130, false),
            _header("VIEW_TABP_SORT_MENU_USED_IN_OPTIMIZATION", "VIEW_TABP_TBLH_ABRV_USED_IN_OPTIMIZATION", COL_USED_IN_OPTIMIZATION, 50, false),
            _header("VIEW_TABP_SORT_MENU_DBSPACE", "VIEW_TABP_TBLH_ABRV_DBSPACE", COL_DBSPACE, 100, false),
            _header("VIEW_TABP_SORT_MENU_ENCRYPTED", "VIEW_TABP_TBLH_ABRV_ENCRYPTED", COL_ENCRYPTED, 60, false),
            _header("VIEW_TABP_SORT_MENU_PERCENT_FREE", "VIEW_TABP_TBLH_ABRV_PERCENT_FREE", COL_PERCENT_FREE, 50, true),
            _header("VIEW_TABP_SORT_MENU_APPROXIMATE_ROW_COUNT", "VIEW_TABP_TBLH_ABRV_APPROXIMATE_ROW_COUNT", COL_APPROX_ROW_COUNT, 70, true),
            _header("VIEW_TABP_SORT_MENU_COMMENT", "VIEW_TABP_TBLH_ABRV_COMMENT", COL_COMMENT, 200, false),
        }, new int[] { COL_NAME, COL_OWNER, COL_TYPE, COL_STATUS, COL_COMMENT }, COL_NAME);
    }

    public ViewTC getItemInstance(SQLAnySemanticObject semanticObject)
    {
        // The cast requires every object in the view set to be an SAView; any other type throws
        // ClassCastException.
        return new ViewTC(this, (SAView)semanticObject);
    }

    public boolean refreshFolder()
    {
        // Returns whatever _markDirty reports for the view set.
        return _markDirty(_database.getViewSet());
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    public Icon getImage(boolean open)
    {
        return SAUtils.getIcon("folder", open); // NOI18N
    }

    public SCMenu getCreationMenu()
    {
        // Each call builds a new menu and replaces the one held in _creationMenu. Its ids 3009 and
        // 3010 must stay matched with the cases in onCommand.
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(3009, ICON_NEW_VIEW, Support.getString("VIEW_TABP_CREA_MENE_VIEW"),
            Support.getString("CREA_MHNT_NEW_VIEW")));
        _creationMenu.addItem(new SQLAnyMenuItem(3010, ICON_NEW_MATVIEW, Support.getString("VIEW_TABP_CREA_MENE_MATERIALIZED_VIEW"),
            Support.getString("CREA_MHNT_NEW_MATERIALIZED_VIEW")));
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        // Like the menu, this array is rebuilt on each call, and its buttons reuse ids 3009 and
        // 3010 so that onCommand handles both the same way.
        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(3009, ICON_NEW_VIEW, Support.getString("CREA_TTIP_NEW_VIEW")),
            new SQLAnyToolBarButton(3010, ICON_NEW_MATVIEW, Support.getString("CREA_TTIP_NEW_MATERIALIZED_VIEW")),
        };
        return _creationToolBar;
    }

    public SCTaskList[] getSCTaskLists()
    {
        // In design mode the list is built around command 3009; in any other mode DatabaseTC
        // supplies the debug-or-profile list. Both lists get help task 3407.
        return _getSCTaskLists(ModeManager.isDesign()
                               ? _getDesignTaskList("TSKL_VIEW_DESIGN", 3009, "view", "TASK_CREATE_VIEW") // NOI18N
                               : DatabaseTC.getDebugOrProfileModeTaskList(_database),
                               3407, "TASK_HELP_ON_VIEWS");
    }

    /**
     * The views' SQL is searched by each view.
     */
    @Override
    public SCSearchOption[] getSCSearchOptions()
    {
        return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderTC.SEARCH_OPTIONS_SQL);
    }

    public void onCommand(JFrame parentFrame, int id, Enumeration selectedItems, int param)
    {
        // The cases are the ids issued by the menu, the toolbar and the task lists above.
        switch (id) {
            case 3009:
                ViewWizard.showDialog(parentFrame, _database, false);
                break;
            case 3010:
                ViewWizard.showDialog(parentFrame, _database, true);
                break;
            case 3407:
                Support.showHelpIndex("HELP_SA_VIEW_TASK", parentFrame, true); // NOI18N
                break;
            default:
                // Any id not handled here, such as a generic folder command, is passed to
                // DatabaseFolderTC.
                super.onCommand(parentFrame, id, selectedItems, param);
                break;
        }
    }
}
