package welredex.sa.plugin;

import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.util.EmbeddedMnemonic;

import welredex.sa.SADatabase;
import welredex.sa.SAServer;
import welredex.sa.SAUtils;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * The root of the plug-in's tree. Its children are the servers that the user connected to, each
 * with its connected databases below it. It offers Connect, the switch between design, debug
 * and profile mode, and the search options of the plug-in's containers.
 */
public class ProviderTC extends SQLAnyBaseContainer {

    //
    // STATIC MEMBERS
    //

    /**
     * The search option that searches the SQL of views, procedures, triggers and events.
     */
    public static final int SEARCH_OPTION_SQL = 2;

    /**
     * The search option that searches dynamic properties: connections, statistics, locks.
     */
    public static final int SEARCH_OPTION_DYNAMIC = 3;

    protected static final SQLAnySearchOption MATCH_CASE_OPTION =
        new SQLAnySearchOption(SQLAnySearchOption.MATCH_CASE, Support.getString("CHKB_SEARCH_OPTION_MATCH_CASE"), false);
    protected static final SQLAnySearchOption SQL_OPTION =
        new SQLAnySearchOption(SEARCH_OPTION_SQL, Support.getString("CHKB_SEARCH_OPTION_SQL"), true);
    protected static final SQLAnySearchOption DYNAMIC_OPTION =
        new SQLAnySearchOption(SEARCH_OPTION_DYNAMIC, Support.getString("CHKB_SEARCH_OPTION_DYNAMIC"), false);

    /** The options of a container whose objects are searched by name only. */
    public static final SQLAnySearchOption[] SEARCH_OPTIONS_NAME = { MATCH_CASE_OPTION };

    /** The options of a container whose objects have SQL. */
    public static final SQLAnySearchOption[] SEARCH_OPTIONS_SQL = { MATCH_CASE_OPTION, SQL_OPTION };

    /** The options of a container whose objects have dynamic properties. */
    public static final SQLAnySearchOption[] SEARCH_OPTIONS_DYNAMIC = { MATCH_CASE_OPTION, DYNAMIC_OPTION };

    /** The options of a container whose objects have both. */
    public static final SQLAnySearchOption[] SEARCH_OPTIONS_ALL = { MATCH_CASE_OPTION, SQL_OPTION, DYNAMIC_OPTION };

    /**
     * The command ids that switch to design, debug and profile mode, in the order of
     * ModeManager.Mode.
     */
    protected static final int[] MODE_CMD_IDS = { 3801, 3802, 3803 };

    /** The menu texts, hints and tasks of the modes, in the order of ModeManager.Mode. */
    protected static final String[] MODE_MENU_KEYS = { "MODE_MENU_DESIGN", "MODE_MENU_DEBUG", "MODE_MENU_PROFILE" };
    protected static final String[] MODE_HINT_KEYS = { "MODE_MHNT_DESIGN", "MODE_MHNT_DEBUG", "MODE_MHNT_PROFILE" };
    protected static final String[] MODE_TASK_KEYS = { "TASK_PLUGIN_DESIGN", "TASK_PLUGIN_DEBUG", "TASK_PLUGIN_PROFILE" };
    protected static final String[] MODE_ICONS = { "modedesign", "modedebug", "modeprofile" };

    /**
     * Selects the database of a task of the connected databases list (Support.DATABASE_CMD_ID_BASE
     * on).
     *
     * @return <b>false</b> when the id is no such task's
     */
    public static boolean handleDatabaseCmdId(int commandId) {
        ProviderTC providerTC = Support.getProviderTC();
        int index = commandId - Support.DATABASE_CMD_ID_BASE;
        if (providerTC == null || index < 0 || index >= Support.DATABASE_CMD_ID_COUNT) {
            return false;
        }
        List<SADatabase> databases = providerTC.getConnectedDatabases();
        if (index >= databases.size()) {
            return false;
        }
        DatabaseTC databaseTC = getDatabaseTC(databases.get(index));
        return databaseTC != null && databaseTC.select();
    }

    /**
     * The tree container of a connected database, or <b>null</b>.
     */
    public static DatabaseTC getDatabaseTC(SADatabase database) {
        ProviderTC providerTC = Support.getProviderTC();
        if (providerTC == null) {
            return null;
        }
        for (SCItem serverItem : providerTC.getItems()) {
            if (((ServerTC)serverItem).getServer() != database.getServer()) {
                continue;
            }
            for (SCItem item : ((ServerTC)serverItem).getItems()) {
                if (((DatabaseTC)item).getDatabase() == database) {
                    return (DatabaseTC)item;
                }
            }
        }
        return null;
    }

    //
    // MEMBERS
    //

    /**
     * The servers that the user connected to, in the order of connecting.
     */
    protected List<SAServer> _servers = new ArrayList<SAServer>();

    public ProviderTC() {
        super(Support.getString("SAPLUGIN_FOLD_FLDR_SQL_ANYWHERE"), true, null);
        _attribs |= 4;
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("SERVER_TABP_SORT_MENU_NAME"), Support.getString("SERVER_TABP_TBLH_ABRV_NAME"), 1, 150),
            SQLAnyHeader.getInstance(Support.getString("SERVER_TABP_SORT_MENU_TYPE"), Support.getString("SERVER_TABP_TBLH_ABRV_TYPE"), 2, 100),
            SQLAnyHeader.getInstance(Support.getString("SERVER_TABP_SORT_MENU_PRODUCT"), Support.getString("SERVER_TABP_TBLH_ABRV_PRODUCT"), 3, 100),
            SQLAnyHeader.getInstance(Support.getString("SERVER_TABP_SORT_MENU_VERSION"), Support.getString("SERVER_TABP_TBLH_ABRV_VERSION"), 4, 75),
            SQLAnyHeader.getInstance(Support.getString("SERVER_TABP_SORT_MENU_COMPUTER"), Support.getString("SERVER_TABP_TBLH_ABRV_COMPUTER"), 5, 100),
            SQLAnyHeader.getInstance(Support.getString("SERVER_TABP_SORT_MENU_OPERATING_SYSTEM"), Support.getString("SERVER_TABP_TBLH_ABRV_OPERATING_SYSTEM"), 6, 100),
            SQLAnyHeader.getInstance(Support.getString("SERVER_TABP_SORT_MENU_OPERATING_SYSTEM_VERSION"), Support.getString("SERVER_TABP_TBLH_ABRV_OPERATING_SYSTEM_VERSION"), 7, 100)
        }, new int[] { 1, 3, 4, 5, 6 }, 1);
    }

    /**
     * Shows a newly connected database in the tree, below its server, and registers its
     * connection as the user's. Where the server lists the database as running only, the
     * connected database takes its place.
     *
     * @return the database's tree container
     */
    public DatabaseTC addDatabase(SADatabase database) {
        database.getSAConnection().setRegisteredConnection(true);
        SAServer server = database.getServer();
        if (!_servers.contains(server)) {
            _servers.add(server);
            if (isOpened()) {
                addItem(new ServerTC(this, server), true, false);
            }
        }
        else if (isOpened()) {
            for (SCItem item : getItems()) {
                ServerTC serverTC = (ServerTC)item;
                if (serverTC.getServer() == server && serverTC.isOpened()) {
                    SQLAnyBaseItem listed = serverTC.findItem(database.getName());
                    if (listed != null) {
                        serverTC.removeItem(listed);
                    }
                    serverTC.addItem(new DatabaseTC(serverTC, database), true, false);
                }
            }
        }
        return getDatabaseTC(database);
    }

    /**
     * The databases that the user connected to, server by server.
     */
    public List<SADatabase> getConnectedDatabases() {
        List<SADatabase> databases = new ArrayList<SADatabase>();
        for (SAServer server : _servers) {
            for (SADatabase database : server.getConnectedDatabases()) {
                if (database.getSAConnection().isRegisteredConnection()) {
                    databases.add(database);
                }
            }
        }
        return databases;
    }

    @Override
    public boolean open() {
        if (isOpened()) {
            return true;
        }
        for (SAServer server : _servers) {
            addItem(new ServerTC(this, server));
        }
        return true;
    }

    @Override
    public Object[] getDetailsPanels(JFrame parent) {
        if (_detailsPanels == null) {
            _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString("TABP_SERVERS")) };
        }
        return _detailsPanels;
    }

    @Override
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    @Override
    public Icon getImage(boolean open) {
        return SAUtils.getIcon("asa", open);
    }

    @Override
    public Icon getLargeImage() {
        return SAUtils.getLargeIcon("asa");
    }

    @Override
    public SCMenu getContextMenu(boolean multiple, Enumeration selection) {
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem(new SQLAnyMenuItem(3201, Support.getString("SAPLUGIN_FOLD_CTXT_MENE_CONNECT"), Support.getString("MHNT_CONNECT")));
        _contextMenu.addItem(new SQLAnyMenuItem());
        SQLAnyMenu modeMenu = new SQLAnyMenu(Support.getString("MNAM_MODE"));
        for (ModeManager.Mode mode : ModeManager.Mode.values()) {
            SQLAnyMenuItem item = new SQLAnyMenuItem(SQLAnyMenuItem.STYLE_RADIO, MODE_CMD_IDS[mode.ordinal()], null,
                Support.getString(MODE_MENU_KEYS[mode.ordinal()]), Support.getString(MODE_HINT_KEYS[mode.ordinal()]), null, true);
            item.setSelected(mode == ModeManager.getMode());
            modeMenu.addItem(item);
        }
        _contextMenu.addItem(modeMenu);
        return _contextMenu;
    }

    /**
     * The modes to switch to (the current one disabled), the connected databases and help.
     */
    @Override
    public SCTaskList[] getSCTaskLists() {
        SQLAnyTaskItem[] modeTasks = new SQLAnyTaskItem[MODE_CMD_IDS.length];
        for (ModeManager.Mode mode : ModeManager.Mode.values()) {
            modeTasks[mode.ordinal()] = new SQLAnyTaskItem(MODE_CMD_IDS[mode.ordinal()],
                SAUtils.getTaskIcon(MODE_ICONS[mode.ordinal()]), Support.getString(MODE_TASK_KEYS[mode.ordinal()]));
            modeTasks[mode.ordinal()].setEnabled(mode != ModeManager.getMode());
        }
        SQLAnyTaskList modeTaskList = new SQLAnyTaskList(EmbeddedMnemonic.getEmbeddedMnemonic(Support.getString("MNAM_MODE")).getTextWithoutMnemonic(), modeTasks);
        modeTaskList.setExpanded(getTaskListExpansionState(0));
        return new SCTaskList[] {
            modeTaskList,
            Support.getConnectedDatabasesTaskList(getTaskListExpansionState(1), null),
            Support.getOtherTaskList(getTaskListExpansionState(2), null, null,
                new SQLAnyTaskItem(3401, SAUtils.getMiscIcon("help16"), Support.getString("TASK_SA_HELP")))
        };
    }

    @Override
    public void onCommand(JFrame parent, int commandId, Enumeration selection, int param) {
        switch (commandId) {
            case 3201:
                Support.getSAPlugin().connect(parent);
                break;
            case 3801:
            case 3802:
            case 3803:
                Support.getModeManager().setMode(ModeManager.Mode.values()[commandId - MODE_CMD_IDS[0]]);
                break;
            case 3401:
                Support.getSAPlugin().onHelpCommand(parent, 3401);
                break;
            case 3527:
                Support.getViewerSupport().selectTreeRootNode();
                break;
            case 210:
            case 211:
                updateTaskListExpansionStates(commandId, param);
                break;
            default:
                handleDatabaseCmdId(commandId);
        }
    }

    @Override
    public void releaseResources() {
        _servers.clear();
        super.releaseResources();
    }
}
