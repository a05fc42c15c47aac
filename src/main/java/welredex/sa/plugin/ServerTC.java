/*
 * Represents one database server as a container node in the plugin's tree viewer. When opened, it
 * fills itself with one DatabaseTC child per database taken from _getDatabases. It supplies the
 * column headings for those children, four details panels, task lists and a context menu, and
 * routes command ids from menus and tasks to dialogs, wizards or the provider. The connected-user
 * collector, the statistics collector and the chart panel are created lazily and shared between
 * the details panels. close and releaseResources both free these three objects and clear their
 * fields.
 */
package welredex.sa.plugin;

import com.sybase.central.SCDetailsPanel2;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAServer;
import welredex.sa.SAUtils;
import welredex.sa.plugin.dialogs.ServerStartDatabaseDialog;
import welredex.sa.plugin.properties.ServerProperties;
import welredex.sa.plugin.wizards.CreateDatabaseWizard;
import welredex.sa.plugin.wizards.EraseDatabaseWizard;
import welredex.sa.plugin.wizards.RestoreDatabaseWizard;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;

public class ServerTC
extends SQLAnyBaseContainer {
    /**
     * Column ids 1 through 16, in the same order as the third argument of each SQLAnyHeader built
     * in the constructor, so COL_NAME is 1 and COL_TOTAL_CONN is 16.
     */
    protected static final int COL_NAME = 1;
    protected static final int COL_TYPE = 2;
    protected static final int COL_ID = 3;
    protected static final int COL_CAPABILITY_ID = 4;
    protected static final int COL_JDK_LOCATION = 5;
    protected static final int COL_JDK_MAIN_USERID = 6;
    protected static final int COL_PAGE_SIZE = 7;
    protected static final int COL_FILE = 8;
    protected static final int COL_LOG_FILE = 9;
    protected static final int COL_MIRROR_FILE = 10;
    protected static final int COL_TEMP_FILE = 11;
    protected static final int COL_USER = 12;
    protected static final int COL_CONN_ID = 13;
    protected static final int COL_CONN_NAME = 14;
    protected static final int COL_COMM_LINK = 15;
    protected static final int COL_TOTAL_CONN = 16;
    /**
     * Null until getConnectedUserSetDC first runs, and set back to null by close and
     * releaseResources.
     */
    protected ConnectedUserSetDC _connectedUserSetDC;
    protected ServerStatisticSetDC _statisticSetDC;
    /**
     * Built over the statistics collector, so it shares that collector with the statistics list
     * panel.
     */
    protected ChartDetailsPanel _chartDetailsPanel;
    protected ProviderTC _providerTC;
    protected SAServer _server;

    public ServerTC(ProviderTC paramProviderTC, SAServer paramSAServer) {
        // The node is labelled with the server name taken at construction, so paramSAServer must
        // not be null.
        super(paramSAServer.getName(), true, paramProviderTC);
        this._providerTC = paramProviderTC;
        this._server = paramSAServer;
        // ORs in flag 4 and keeps every other bit already set in the inherited attributes.
        this._attribs |= 4;
        // Sixteen headings, each with a sort-menu label, a short column label, a column id
        // matching the COL_ constants, and a width; the ID, page size, connection id and total
        // connections headings also pass true. The second array lists seven of those ids: 1, 3, 7,
        // 8, 12, 13 and 16.
        this.setHeadingInfo(new SQLAnyHeader[]{SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_NAME"), Support.getString("DATABASE_TABP_TBLH_ABRV_NAME"), 1, 100), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_TYPE"), Support.getString("DATABASE_TABP_TBLH_ABRV_TYPE"), 2, 100), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_ID"), Support.getString("DATABASE_TABP_TBLH_ABRV_ID"), 3, 30, true), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_CAPABILITY_ID"), Support.getString("DATABASE_TABP_TBLH_ABRV_CAPABILITY_ID"), 4, 75), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_JAVA_LOCATION"), Support.getString("DATABASE_TABP_TBLH_ABRV_JAVA_LOCATION"), 5, 150), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_JAVA_MAIN_USERID"), Support.getString("DATABASE_TABP_TBLH_ABRV_JAVA_MAIN_USERID"), 6, 100), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_PAGE_SIZE"), Support.getString("DATABASE_TABP_TBLH_ABRV_PAGE_SIZE"), 7, 75, true), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_DATABASE_FILE"), Support.getString("DATABASE_TABP_TBLH_ABRV_DATABASE_FILE"), 8, 140), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_LOG_FILE"), Support.getString("DATABASE_TABP_TBLH_ABRV_LOG_FILE"), 9, 140), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_MIRROR_LOG_FILE"), Support.getString("DATABASE_TABP_TBLH_ABRV_MIRROR_LOG_FILE"), 10, 140), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_TEMP_FILE"), Support.getString("DATABASE_TABP_TBLH_ABRV_TEMP_FILE"), 11, 140), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_USER"), Support.getString("DATABASE_TABP_TBLH_ABRV_USER"), 12, 70), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_CONNECTION_ID"), Support.getString("DATABASE_TABP_TBLH_ABRV_CONNECTION_ID"), 13, 75, true), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_CONNECTION_NAME"), Support.getString("DATABASE_TABP_TBLH_ABRV_CONNECTION_NAME"), 14, 100), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_COMMUNICATION_LINK"), Support.getString("DATABASE_TABP_TBLH_ABRV_COMMUNICATION_LINK"), 15, 75), SQLAnyHeader.getInstance(Support.getString("DATABASE_TABP_SORT_MENU_TOTAL_CONNECTIONS"), Support.getString("DATABASE_TABP_TBLH_ABRV_TOTAL_CONNECTIONS"), 16, 60, true)}, new int[]{1, 3, 7, 8, 12, 13, 16});
    }

    public ProviderTC getProviderTC() {
        return this._providerTC;
    }

    public SAServer getServer() {
        return this._server;
    }

    /**
     * Created on the first call and cached, so the connections panel, onNotify and close all work
     * on the same instance until the cache is cleared.
     */
    public ConnectedUserSetDC getConnectedUserSetDC() {
        if (this._connectedUserSetDC != null) {
            return this._connectedUserSetDC;
        }
        this._connectedUserSetDC = new ConnectedUserSetDC(this);
        return this._connectedUserSetDC;
    }

    public ServerStatisticSetDC getStatisticSetDC() {
        if (this._statisticSetDC != null) {
            return this._statisticSetDC;
        }
        this._statisticSetDC = new ServerStatisticSetDC(this);
        return this._statisticSetDC;
    }

    public SCDetailsPanel2 getChartDetailsPanel() {
        if (this._chartDetailsPanel != null) {
            return this._chartDetailsPanel;
        }
        // Calling getStatisticSetDC here creates the statistics collector too if it does not exist
        // yet, so the chart and the statistics panel read from one source.
        this._chartDetailsPanel = new ChartDetailsPanel(this.getStatisticSetDC());
        this._chartDetailsPanel.setPanelName(Support.getString("TABP_PERFORMANCE_MONITOR"));
        return this._chartDetailsPanel;
    }

    /**
     * Looks up a child by name. The checked SQLAnyException is rethrown as an unchecked
     * AssertionError, so callers need no handler; a child that is not a DatabaseTC would fail the
     * cast instead.
     */
    public DatabaseTC getDatabaseTC(String paramString) {
        try {
            return (DatabaseTC)this.getItem(paramString);
        }
        catch (SQLAnyException e) {
            throw new AssertionError("Unexpected SQLAnyException: " + e.getLocalizedMessage());
        }
    }

    /**
     * Returns whatever selectTreeItem reports, and converts its checked exception the same way
     * getDatabaseTC does.
     */
    public boolean selectDatabaseTC(String paramString) {
        try {
            return this.selectTreeItem(paramString);
        }
        catch (SQLAnyException e) {
            throw new AssertionError("Unexpected SQLAnyException: " + e.getLocalizedMessage());
        }
    }

    /**
     * Only marks the server dirty and rebuilds no children here. It returns false after Support
     * has reported an SAException.
     */
    public boolean refreshFolder() {
        try {
            this._server.markDirty();
            return true;
        }
        catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }
    }

    /**
     * A second call on an opened node adds nothing. Children are added only after _getDatabases
     * has built its whole list, so if listing fails no child is added and the method returns
     * false.
     */
    public boolean open() {
        if (this.isOpened()) {
            return true;
        }
        try {
            List<SADatabase> databases = this._getDatabases();
            for (SADatabase database : databases) {
                this.addItem(new DatabaseTC(this, database));
            }
            return true;
        }
        catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    @Override
    public boolean onNotify(JFrame jFrame, int notification, Enumeration enumeration, int param) {
        // Notifications 200 and 204 stop connected-user polling, but only if the collector was
        // ever created. Every notification, these two included, still goes to the superclass.
        switch (notification) {
            case 200: 
            case 204: {
                if (this._connectedUserSetDC != null) {
                    this._connectedUserSetDC.setPolling(false);
                }
                break;
            }
        }
        return super.onNotify(jFrame, notification, enumeration, param);
    }

    @Override
    public void close() {
        if (this._connectedUserSetDC != null) {
            this._connectedUserSetDC.releaseResources();
        }
        if (this._statisticSetDC != null) {
            this._statisticSetDC.releaseResources();
        }
        if (this._chartDetailsPanel != null) {
            this._chartDetailsPanel.releaseAllResources();
        }
        this._connectedUserSetDC = null;
        this._statisticSetDC = null;
        this._chartDetailsPanel = null;
        super.close();
    }

    public Object[] getDetailsPanels(JFrame jFrame) {
        // The panel array is built once and kept in the inherited _detailsPanels field. The first
        // call also creates the two collectors and the chart panel through their getters.
        if (this._detailsPanels != null) {
            return this._detailsPanels;
        }
        // The databases panel has no collector of its own, while the connections and statistics
        // panels are bound to this node's collectors.
        this._detailsPanels = new Object[]{Support.createDetailsListPanel(Support.getString("TABP_DATABASES")), Support.createDetailsListPanel(Support.getString("TABP_ALL_CONNECTIONS"), this.getConnectedUserSetDC()), Support.createDetailsListPanel(Support.getString("TABP_STATISTICS"), this.getStatisticSetDC()), this.getChartDetailsPanel()};
        return this._detailsPanels;
    }

    public SCTaskList[] getSCTaskLists() {
        // Task ids 3203 and 3301 are the start-database and create-database commands that
        // onCommand handles, and their labels contain the server name.
        SQLAnyTaskList serverTaskList = new SQLAnyTaskList(Support.getString("TSKL_SERVER"), new SQLAnyTaskItem[]{new SQLAnyTaskItem(3203, this._server.getIcon(false), MessageText.format(Support.getString("TASK_SERVER_START_DATABASE"), new Object[]{this._server.getName()})), new SQLAnyTaskItem(3301, this._server.getIcon(false), MessageText.format(Support.getString("TASK_CREATE_DATABASE"), new Object[]{this._server.getName()}))});
        serverTaskList.setExpanded(this.getTaskListExpansionState(0));
        // Expansion-state indexes 0, 1 and 2 belong to the server, connected-databases and other
        // task lists in that order. The extra other-task item uses id 3528, which onCommand maps
        // to selecting the provider.
        return new SCTaskList[]{serverTaskList, Support.getConnectedDatabasesTaskList(this.getTaskListExpansionState(1), null), Support.getOtherTaskList(this.getTaskListExpansionState(2), null, null, new SQLAnyTaskItem(3528, SAUtils.getTaskIcon("asa"), Support.getString("TASK_OTHER_SA")))};
    }

    @Override
    public Icon getLargeImage() {
        return this._server.getIcon(true);
    }

    public Icon getImage(boolean large) {
        return this._server.getIcon(false);
    }

    @Override
    public String getSCItemType() {
        return this._server.getDisplayType();
    }

    @Override
    public String getDisplayName(int column) {
        switch (column) {
            case 0: {
                return this._server.getDisplayName();
            }
            case 1: {
                return this._server.getName();
            }
            case 2: {
                return this._server.getDisplayType();
            }
            case 3: {
                return this._server.getProductName();
            }
            case 4: {
                return this._server.getProductVersion();
            }
            case 5: {
                return this._server.getDisplayMachineName();
            }
            case 6: {
                return this._server.getPlatformName();
            }
            case 7: {
                return this._server.getPlatformVersion();
            }
        }
        return null;
    }

    @Override
    public SCMenu getContextMenu(boolean multiple, Enumeration enumeration) {
        // The menu is rebuilt on every call and stored in the inherited field. Create, restore and
        // erase are enabled only in design mode on a server that is not Windows CE; for example,
        // design mode on Windows CE disables all three.
        boolean design = ModeManager.isDesign();
        boolean windowsCE = this._server.isWindowsCE();
        this._contextMenu = new SQLAnyMenu();
        this._contextMenu.addItem(new SQLAnyMenuItem(3203, Support.getString("SERVER_CTXT_MENE_START_DATABASE"), Support.getString("SERVER_CTXT_MHNT_START_DATABASE")));
        this._contextMenu.addItem(new SQLAnyMenuItem());
        this._contextMenu.addItem(new SQLAnyMenuItem(3301, null, Support.getString("SERVER_CTXT_MENE_CREATE_DATABASE"), Support.getString("SERVER_CTXT_MHNT_CREATE_DATABASE"), null, design && !windowsCE));
        this._contextMenu.addItem(new SQLAnyMenuItem(3304, null, Support.getString("SERVER_CTXT_MENE_RESTORE_DATABASE"), Support.getString("SERVER_CTXT_MHNT_RESTORE_DATABASE"), null, design && !windowsCE));
        this._contextMenu.addItem(new SQLAnyMenuItem(3311, null, Support.getString("SERVER_CTXT_MENE_ERASE_DATABASE"), Support.getString("SERVER_CTXT_MHNT_ERASE_DATABASE"), null, design && !windowsCE));
        this._contextMenu.addItem(new SQLAnyMenuItem());
        this._contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support.getString("SERVER_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));
        return this._contextMenu;
    }

    @Override
    public int getEnabledViewerToolBarButtons(Enumeration enumeration) {
        // Returns the same fixed mask whatever the selection is.
        return 64;
    }

    @Override
    public void onCommand(JFrame jFrame, int command, Enumeration enumeration, int param) {
        // The ids match the menu and task items built above. Help is forwarded with id 3401 rather
        // than 3405, ids 210 and 211 record task-list expansion changes, and any unlisted id goes
        // to ProviderTC.handleDatabaseCmdId.
        switch (command) {
            case 3201: {
                Support.getSAPlugin().connect(jFrame);
                break;
            }
            case 3203: {
                ServerStartDatabaseDialog.showDialog(jFrame, this);
                break;
            }
            case 3301: {
                CreateDatabaseWizard.showDialog(jFrame, this._server);
                break;
            }
            case 3304: {
                RestoreDatabaseWizard.showDialog(jFrame, this._server);
                break;
            }
            case 3311: {
                EraseDatabaseWizard.showDialog(jFrame, this._server);
                break;
            }
            case 107: {
                ServerProperties.showDialog(jFrame, this);
                break;
            }
            case 3405: {
                Support.getSAPlugin().onHelpCommand(jFrame, 3401);
                break;
            }
            case 3528: {
                this._providerTC.select();
                break;
            }
            case 210: 
            case 211: {
                this.updateTaskListExpansionStates(command, param);
                break;
            }
            case 3527: {
                Support.getViewerSupport().selectTreeRootNode();
                break;
            }
            default: {
                ProviderTC.handleDatabaseCmdId(command);
            }
        }
    }

    @Override
    public void releaseResources() {
        if (this._connectedUserSetDC != null) {
            this._connectedUserSetDC.releaseResources();
        }
        if (this._statisticSetDC != null) {
            this._statisticSetDC.releaseResources();
        }
        if (this._chartDetailsPanel != null) {
            this._chartDetailsPanel.releaseAllResources();
        }
        this._connectedUserSetDC = null;
        this._statisticSetDC = null;
        this._chartDetailsPanel = null;
        this._providerTC = null;
        this._server = null;
        super.releaseResources();
    }

    public SCSearchOption[] getSCSearchOptions() {
        // Loads search options from this plugin's profile using the provider's full option set.
        return SQLAnySupport.loadSearchOptions(this.getSCProfile(), ProviderTC.SEARCH_OPTIONS_ALL);
    }

    // Databases with a registered connection first, then running databases not already listed by name.
    protected List<SADatabase> _getDatabases()
    throws SAException {
        // databases keeps the result in order; names holds only the names taken in the first loop
        // and is used to filter the second.
        ArrayList<SADatabase> databases = new ArrayList<SADatabase>();
        ArrayList<String> names = new ArrayList<String>();
        for (SADatabase database : this._server.getConnectedDatabases()) {
            // Connected databases whose connection is not registered are skipped here, but they
            // can still be added by the running-database loop below.
            if (!database.getSAConnection().isRegisteredConnection()) continue;
            databases.add(database);
            names.add(database.getName());
        }
        for (SADatabase database : this._server.getRunningDatabases()) {
            // Matching is by name, not by object. For example, if connected A is registered,
            // connected B is not, and A, B and C are running, the result is A from the first loop,
            // then B and C from the second.
            if (names.contains(database.getName())) continue;
            databases.add(database);
        }
        return databases;
    }
}
