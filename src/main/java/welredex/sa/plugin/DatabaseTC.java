package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCItem;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.util.SQLAnyException;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAIndex;
import welredex.sa.SAUtils;
import welredex.sa.plugin.wizards.StartSynchronizationSchemaChangeWizard;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Tree container for one database of a server: a connected one, or one that only runs there.
 * Its children are the folders of the database's objects. The tasks of its folders and objects
 * that they do not handle themselves come here.
 */
public class DatabaseTC extends SQLAnyBaseContainer {

    //
    // STATIC MEMBERS
    //

    /**
     * The task list that the containers of a database show in debug or profile mode.
     *
     * @throws AssertionError in design mode, which has no such list
     */
    public static SQLAnyTaskList getDebugOrProfileModeTaskList(SADatabase database) {
        switch (ModeManager.getMode()) {
            case DEBUG:
                return new SQLAnyTaskList(Support.getString("TSKL_DEBUG"), new SQLAnyTaskItem[] {
                    new SQLAnyTaskItem(3601, SAUtils.getTaskIcon("proc"), Support.getString("TASK_DEBUG_PROC")),
                    new SQLAnyTaskItem(3602, SAUtils.getTaskIcon("trigger"), Support.getString("TASK_DEBUG_TRIGGER")),
                    new SQLAnyTaskItem(3603, SAUtils.getTaskIcon("event"), Support.getString("TASK_DEBUG_EVENT"))
                });
            case PROFILE:
                return new SQLAnyTaskList(Support.getString("TSKL_PROFILE"), new SQLAnyTaskItem[] {
                    new SQLAnyTaskItem(3617, SAUtils.getTaskIcon("database"), Support.getString("TASK_PROFILE_DATABASE_RESULTS")),
                    new SQLAnyTaskItem(3616, SAUtils.getTaskIcon("modeprofile"),
                        Support.getString(database.isProfilingEnabled() ? "TASK_PROFILE_SETTINGS_ON" : "TASK_PROFILE_SETTINGS_OFF"))
                });
            default:
                throw new AssertionError("Unexpected mode: " + ModeManager.getMode());
        }
    }

    //
    // MEMBERS
    //

    protected ServerTC _serverTC;
    protected SADatabase _database;

    /**
     * The filter of the database's objects by type.
     */
    protected Filters _filters = new Filters();

    /**
     * The texts of the columns the server lists the database with, read on first request.
     */
    protected String[] _columnTexts;

    public DatabaseTC(ServerTC serverTC, SADatabase database) {
        super(database.getName(), true, serverTC);
        _serverTC = serverTC;
        _database = database;
    }

    public ServerTC getServerTC() {
        return _serverTC;
    }

    public SADatabase getDatabase() {
        return _database;
    }

    protected ViewSetTC _viewSetTC;
    protected ProcedureSetTC _procedureSetTC;

    /**
     * The Procedures and Functions folder; the database's folders are added first if they are
     * not there yet.
     */
    public ProcedureSetTC getProcedureSetTC() {
        _ensureOpened();
        return _procedureSetTC;
    }

    /**
     * The Views folder; the database's folders are added first if they are not there yet.
     */
    public ViewSetTC getViewSetTC() {
        _ensureOpened();
        return _viewSetTC;
    }

    protected UserSetTC _userSetTC;
    protected FragmentationDetailsPanel _fragmentationDetailsPanel;

    public UserSetTC getUserSetTC() {
        return _userSetTC;
    }

    /**
     * Whether the folders and tabs of the object type are hidden.
     */
    public boolean isFiltered(Filters.ObjectType objectType) {
        return _filters.isFiltered(objectType);
    }

    /**
     * Adds the folders of the database's objects.
     */
    @Override
    public boolean open() {
        if (!isFiltered(Filters.ObjectType.TABLE)) {
            addItem(new TableSetTC(this));
        }
        if (!isFiltered(Filters.ObjectType.VIEW)) {
            addItem(_viewSetTC = new ViewSetTC(this));
        }
        if (!isFiltered(Filters.ObjectType.PROC)) {
            addItem(_procedureSetTC = new ProcedureSetTC(this));
        }
        addItem(_userSetTC = new UserSetTC(this));
        addItem(new SQLRemoteUserSetTC(this));
        addItem(new SyncUserSetTC(this));
        addItem(new SyncProfileSetTC(this));
        addItem(new DbspaceSetTC(this));
        addItem(new SequenceGeneratorSetTC(this));
        addItem(new SpatialReferenceSystemSetTC(this));
        addItem(new EventSetTC(this));
        return true;
    }

    /**
     * The database's Tables folder.
     */
    public TableSetTC getTableSetTC() {
        _ensureOpened();
        for (SQLAnyBaseItem item : _items) {
            if (item instanceof TableSetTC) {
                return (TableSetTC)item;
            }
        }
        return null;
    }

    /**
     * The database's Fragmentation tab, made when first asked for.
     */
    public FragmentationDetailsPanel getFragmentationDetailsPanel() {
        if (_fragmentationDetailsPanel == null) {
            _fragmentationDetailsPanel = new FragmentationDetailsPanel(this);
        }
        return _fragmentationDetailsPanel;
    }

    /**
     * The list of the database's folders, then, for a database that is connected to, its
     * Fragmentation tab.
     */
    @Override
    public Object[] getDetailsPanels(JFrame parent) {
        if (_detailsPanels == null) {
            _detailsPanels = _database.isConnected()
                ? new Object[] { Support.createDetailsListPanel(getDisplayName()), getFragmentationDetailsPanel() }
                : new Object[] { Support.createDetailsListPanel(getDisplayName()) };
        }
        return _detailsPanels;
    }

    /**
     * A database that is connected to is searched; one that only runs is not.
     */
    @Override
    public SCSearchOption[] getSCSearchOptions() {
        return _database.isConnected() ? SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderTC.SEARCH_OPTIONS_DYNAMIC) : null;
    }

    /**
     * Searches the folders that can be searched, then the names of the Fragmentation tab's items,
     * which the tab leaves to the database when the search takes in dynamic values.
     */
    @Override
    public boolean search(String term, int[] options, String[] contextNames) {
        searchContainers(term, options, contextNames);
        FragmentationSetDC fragmentationSetDC = getFragmentationDetailsPanel().getFragmentationSetDC();
        if (fragmentationSetDC.search(term, options, contextNames)) {
            return true;
        }
        Pattern pattern = SQLAnySearchHit.getPattern(term, options);
        List<String> treeContainerNames = getFullDisplayNameAsStringList();
        List<SCSearchHit> hits = new ArrayList<SCSearchHit>();
        // The set is read as the tab reads it, as a task that can be cancelled
        boolean loaded = fragmentationSetDC.getFragmentationSet().isLoaded() || fragmentationSetDC._loadFragmentationSet();
        for (SCItem item : loaded ? fragmentationSetDC.getItems() : new SCItem[0]) {
            FragmentationI fragmentationI = (FragmentationI)item;
            if (pattern.matcher(fragmentationI.getDisplayName()).find()) {
                hits.add(new SQLAnySearchHit(fragmentationI.getImage(false), fragmentationI.getDisplayName(),
                    fragmentationI.getFragmentation().getType().getLocalizedName(), contextNames, Support.getProviderTC(),
                    treeContainerNames.toArray(new String[treeContainerNames.size()]), Support.getString("TABP_FRAGMENTATION"), false));
            }
        }
        Support.getViewerSupport().addSearchHits(hits.toArray(new SCSearchHit[hits.size()]));
        Support.getViewerSupport().searchComplete(this);
        return true;
    }

    /**
     * Selects the container of the named object in its folder: a table's, or for an index the
     * tab of its table that lists it.
     *
     * @return whether it was found and selected
     */
    public boolean goToTreeContainer(Filters.ObjectType objectType, String name) {
        SQLAnyBaseContainer folder = objectType == Filters.ObjectType.TABLE || objectType == Filters.ObjectType.INDEX
            ? getTableSetTC() : objectType == Filters.ObjectType.VIEW ? getViewSetTC()
            : objectType == Filters.ObjectType.PROC ? getProcedureSetTC() : null;
        try {
            if (objectType == Filters.ObjectType.INDEX) {
                for (SAIndex index : _database.getIndexSet().getObjects()) {
                    if (index.getIndexName().equals(name)) {
                        return folder != null && folder.selectTreeItem(index.getTableName())
                            && Support.setSelectedDetailsTab(Support.getString(
                                index.getType() == SAIndex.IndexType.INDEX ? "TABP_INDEXES" : "TABP_CONSTRAINTS"));
                    }
                }
                return false;
            }
            return folder != null && folder.selectTreeItem(name);
        } catch (SQLAnyException e) {
            Support.showError(null, e.getLocalizedMessage());
            return false;
        }
    }

    @Override
    public boolean refreshFolder() {
        _columnTexts = null;
        return true;
    }

    @Override
    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    @Override
    public Icon getImage(boolean open) {
        return SAUtils.getIcon("database", open);
    }

    @Override
    public Icon getLargeImage() {
        return SAUtils.getLargeIcon("database");
    }

    @Override
    public String getSCItemType() {
        return _database.getDisplayType();
    }

    /**
     * The columns of the server's list of databases (ServerTC.COL_*); 0 is the name. Of a
     * database that is not connected to, only the name, type and file are known.
     */
    @Override
    public String getDisplayName(int column) {
        if (column == 0) {
            return getDisplayName();
        }
        if (_columnTexts == null && !_database.isConnected()) {
            _columnTexts = new String[] { _database.getName(), _database.getName(), _database.getDisplayType(),
                null, null, null, null, null, _database.getFileName() };
        }
        if (_columnTexts == null) {
            try {
                _columnTexts = new String[] {
                    _database.getName(),
                    _database.getName(),
                    _database.getDisplayType(),
                    _toString(_database.getId()),
                    null, // capability id: the server runs no Java
                    null, // Java location
                    null, // Java main user
                    _toString(_database.getPageSize()),
                    _database.getFileName(),
                    _database.getLogFileName(),
                    _database.getMirrorLogFileName(),
                    _database.getTempFileName(),
                    _database.getCurrentUser(),
                    _toString(_database.getConnectionId()),
                    _database.getConnectionName(),
                    _database.getCommLink(),
                    _toString(_database.getConnectionCount())
                };
            }
            catch (SAException e) {
                return null;
            }
        }
        return column < _columnTexts.length ? _columnTexts[column] : null;
    }

    /**
     * In debug and profile mode the mode's task list comes first, then the connected databases
     * and the other tasks; the expansion-state indices follow the lists shown.
     */
    @Override
    public SCTaskList[] getSCTaskLists() {
        List<SCTaskList> taskLists = new ArrayList<SCTaskList>();
        int taskListIndex = 0;
        if (!ModeManager.isDesign()) {
            SQLAnyTaskList modeTaskList = getDebugOrProfileModeTaskList(_database);
            modeTaskList.setExpanded(getTaskListExpansionState(taskListIndex++));
            taskLists.add(modeTaskList);
        }
        taskLists.add(Support.getConnectedDatabasesTaskList(getTaskListExpansionState(taskListIndex++), _database));
        taskLists.add(Support.getOtherTaskList(getTaskListExpansionState(taskListIndex++), null, _database,
            new SQLAnyTaskItem(3528, SAUtils.getTaskIcon("asa"), Support.getString("TASK_OTHER_SA"))));
        return taskLists.toArray(new SCTaskList[taskLists.size()]);
    }

    /**
     * The database's own commands: its synchronization schema change, and in profile mode its
     * profiling settings.
     */
    @Override
    public SCMenu getContextMenu(boolean multi, Enumeration selection) {
        SQLAnyMenu syncSchemaChangeMenu = new SQLAnyMenu(Support.getString("DATABASE_CTXT_MNAM_SYNC_SCHEMA_CHANGE"));
        syncSchemaChangeMenu.addItem(new SQLAnyMenuItem(3271, Support.getString("DATABASE_CTXT_MENE_START_SYNC_SCHEMA_CHANGE"),
            Support.getString("DATABASE_CTXT_MHNT_START_SYNC_SCHEMA_CHANGE")));
        SQLAnyMenu contextMenu = new SQLAnyMenu();
        contextMenu.addItem(syncSchemaChangeMenu);
        if (ModeManager.isProfiling()) {
            contextMenu.addItem(new SQLAnyMenuItem(3616, Support.getString("DATABASE_CTXT_MENU_PROF_SETTINGS"),
                Support.getString("DATABASE_CTXT_MHNT_PROF_SETTINGS")));
        }
        return contextMenu;
    }

    /**
     * Offers to log the database changes that a command is about to make, unless they are logged
     * already: on Yes, the statements that change the database are appended to the file that the
     * user picks, while the database stays connected.
     */
    public void promptToStartLoggingDatabaseChanges() {
        if (_database.getChangeLogFileName() != null || Support.showQuestionYesNo(null,
            Support.getString("DATABASE_QUES_START_LOGGING_DATABASE_CHANGES")) != JOptionPane.YES_OPTION) {
            return;
        }
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(Support.getViewerFrame()) == JFileChooser.APPROVE_OPTION) {
            _database.setChangeLogFileName(chooser.getSelectedFile().getPath());
        }
    }

    /**
     * Handles the tasks that every container of the database shares; the others go to
     * ProviderTC.handleDatabaseCmdId.
     */
    @Override
    public void onCommand(JFrame parent, int commandId, Enumeration selection, int param) {
        switch (commandId) {
            case 3201:
                Support.getSAPlugin().connect(parent);
                break;
            case 3271:
                StartSynchronizationSchemaChangeWizard.showDialog(parent, this);
                break;
            case 3616:
            case 3617:
            case 3623:
                for (SCItem item : getItems()) {
                    if (item instanceof EventSetTC) {
                        ((EventSetTC)item).getProfileSummarySetDC().onCommand(parent, commandId, selection, param);
                    }
                }
                break;
            case 3527:
                Support.getViewerSupport().selectTreeRootNode();
                break;
            case 3528:
                Support.getProviderTC().select();
                break;
            case 3529:
                select();
                break;
            case 3530:
                _serverTC.select();
                break;
            case 210:
            case 211:
                updateTaskListExpansionStates(commandId, param);
                break;
            default:
                ProviderTC.handleDatabaseCmdId(commandId);
        }
    }

    @Override
    public void releaseResources() {
        if (_fragmentationDetailsPanel != null) {
            _fragmentationDetailsPanel.releaseResources();
            _fragmentationDetailsPanel = null;
        }
        _serverTC = null;
        _database = null;
        _filters = null;
        _columnTexts = null;
        super.releaseResources();
    }

    protected static String _toString(Integer value) {
        return value == null ? null : value.toString();
    }
}
