/*
 * Presents one database table as a container in the plug-in tree and adapts its SATable both to
 * the plug-in's item interfaces and to the DBTable interface. Detail panels and the child
 * containers for constraints, indexes, text indexes, triggers and dependent views are created
 * lazily by getters and cached in fields. close and releaseResources destroy them and clear those
 * fields. Menus, toolbar buttons, task lists and detail tabs are rebuilt on each request from the
 * table's state (loaded, proxy, system, global temporary) and from which details tab is selected.
 * Commands, paste, drop and delete run through protected static helpers that take the item and
 * table as arguments, while buildTable and _getDuplicateItem convert between SATable and the
 * DBTable view.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.db.DBIndex;
import com.sybase.sqlanywhere.db.DBIndexColumn;
import com.sybase.sqlanywhere.db.DBTable;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.ImageUtils;

import welredex.sa.SAColumn;
import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAIndex;
import welredex.sa.SAIndexColumn;
import welredex.sa.SAPerms;
import welredex.sa.SATable;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.plugin.dialogs.CheckConstraintDuplicateDialog;
import welredex.sa.plugin.dialogs.ColumnDuplicateDialog;
import welredex.sa.plugin.dialogs.TableSetClusteredIndexDialog;
import welredex.sa.plugin.dialogs.TableUnloadDataDialog;
import welredex.sa.plugin.properties.TableProperties;
import welredex.sa.plugin.wizards.IndexWizard;
import welredex.sa.plugin.wizards.PrimaryKeyWizard;
import welredex.sa.plugin.wizards.ProxyTableWizard;
import welredex.sa.plugin.wizards.TableWizard;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * SQLAnyWhere Plug-in Table Tree Container.
 */
public class TableTC extends SQLAnyBaseContainer implements DBTable
{
    /**
     * Column ids for the column list. Each matches the third argument of one SQLAnyHeader built in
     * the constructor. The id array given to setHeadingInfo uses them to choose the initial
     * columns, and it leaves out COL_OBJECT_ID.
     */
    protected static final int COL_NAME = 1;
    protected static final int COL_COLUMN_ID = 2;
    protected static final int COL_OBJECT_ID = 3;
    protected static final int COL_DATA_TYPE = 4;
    protected static final int COL_NULLS = 5;
    protected static final int COL_COMMENT = 6;

    /**
     * Built once when the class loads and shared by the creation menu and the creation toolbar, so
     * both show the same new-column icon.
     */
    protected static final ImageIcon ICON_NEW_COLUMN =
        ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("column")); // NOI18N

    /**
     * Class names tested by arePastable, addPasteToMask and pasteItems. Each entry needs a
     * matching instanceof branch in both _isPastable and _pasteItem, because both of them throw
     * AssertionError for any other class.
     */
    protected static final String[] PASTABLE_CLASS_NAMES = {
        "welredex.sa.plugin.UserTC", // NOI18N
        "welredex.sa.plugin.UserI", // NOI18N
        "welredex.sa.plugin.ColumnI", // NOI18N
        "com.sybase.sqlanywhere.db.DBColumn", // NOI18N
        "welredex.sa.plugin.CheckConstraintI", // NOI18N
    };

    /**
     * Subset of the pastable classes for which _queryDropItems reports the link result instead of
     * the copy result.
     */
    protected static final String[] LINK_CLASS_NAMES = {
        "welredex.sa.plugin.UserTC", // NOI18N
        "welredex.sa.plugin.UserI", // NOI18N
    };

    static
    {
        // Arrays.binarySearch in _queryDropItems needs a sorted array. Sorting here puts UserI
        // ahead of UserTC, so new entries may be written in any order.
        Arrays.sort(LINK_CLASS_NAMES);
    }

    /**
     * Each panel is built by its getter on first use and is null before that and again after close
     * or releaseResources; onNotify also drops _resultSetPanel.
     */
    protected TableEditorPanel _tableEditorPanel;
    protected PermEditorPanel _permEditorPanel;
    protected SAResultSetPanel _resultSetPanel;

    /**
     * Child containers behind the detail tabs, created on first request by their getters and
     * released by close and releaseResources.
     */
    protected IndexSetDC _constraintSetDC;
    protected IndexSetDC _referencingConstraintSetDC;
    protected IndexSetDC _indexSetDC;
    protected TextIndexSetDC _textIndexSetDC;
    protected TriggerSetDC _triggerSetDC;
    protected ViewDependencySetDC _dependentViewSetDC;

    /**
     * Set in the constructor; _tableSetTC is null for items made by _getDuplicateItem.
     */
    protected TableSetTC _tableSetTC;
    protected SATable _table;
    protected SADatabase _database;
    /**
     * Filled only by _getDuplicateItem in the shown code, so getColumns and getPrimaryKey return
     * null for items built directly by the constructor.
     */
    protected DBColumn[] _dbColumns;
    protected DBIndex _dbPrimaryKey;

    /**
     * Converts a DBTable description into a new SATable of type BASE with the same name, comment,
     * columns and primary key, without writing anything to the database. Each DBColumn becomes an
     * SAColumn through ColumnI.buildColumn, and the finished list is set in one call. A failure
     * while building the primary key is reported, and the table is then returned without a key. A
     * failure on the columns is treated as impossible. Example: a DBTable whose getOwner returns
     * "" gets the database's current user as owner.
     */
    public static SATable buildTable(SADatabase database, DBTable dbTable)
    {
        SATable table = new SATable(database);

        List<SAColumn> columns = new ArrayList<SAColumn>();

        table.setName(dbTable.getName());
        String owner = dbTable.getOwner();
        // Null and empty owners are both replaced, so an unowned description takes the connected
        // user as owner.
        if (owner == null || owner.isEmpty())
            owner = database.getCurrentUser();
        table.setOwner(owner);
        table.setType(SATable.TableType.BASE);
        table.setComment(dbTable.getComment());

        // An SAException from column conversion becomes an AssertionError carrying the stack
        // trace, so it escapes unchecked and the method declares no checked exception.
        try {
            for (DBColumn dbColumn : dbTable.getColumns()) {
                columns.add(ColumnI.buildColumn(table, dbColumn));
            }
            table.setColumns(columns);
        } catch (SAException e) {
            throw new AssertionError("Unexpected SAException: " + //$NON-NLS-1$
                Arrays.toString(e.getStackTrace()));
        }

        // The primary key is optional. A null key is skipped, and a conversion error leaves the
        // table without a key instead of failing the whole build.
        try {
            DBIndex dbIndex = dbTable.getPrimaryKey();
            if (dbIndex != null) {
                SAIndex index = IndexTC.buildPrimaryKey(database, dbIndex);
                table.setPrimaryKey(index);
            }
        } catch (SAException e) {
            // The table is still returned afterwards, so the columns built above are kept.
            Support.handleSAException(e);
        }

        return table;
    }

    public TableTC (TableSetTC tableSetTC, SATable table)
    {
        // The column set is handed to the base container only for a loaded proxy table; every
        // other table passes null here.
        super (table.getDisplayName(), false, tableSetTC, table,
               table.isLoaded() && table.isProxy() ?
               table.getColumnSet() : null);

        // The parent is null when the item comes from _getDuplicateItem. The headings set next use
        // ids 1 to 6, matching the COL_ constants, and at first show every column except the
        // object id.
        _tableSetTC = tableSetTC;
        _table = table;
        _database = table.getDatabase();

        // Set the heading information
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("COLUMN_TABP_SORT_MENU_NAME"),
                                     Support.getString("COLUMN_TABP_TBLH_ABRV_NAME"),
                                     1, 200),
            SQLAnyHeader.getInstance(Support.getString("COLUMN_TABP_SORT_MENU_ID"),
                                     Support.getString("COLUMN_TABP_TBLH_ABRV_ID"),
                                     2, 50, true),
            SQLAnyHeader.getInstance(Support.getString("COLUMN_TABP_SORT_MENU_OBJECT_ID"),
                                     Support.getString("COLUMN_TABP_TBLH_ABRV_OBJECT_ID"),
                                     3, 55, true),
            SQLAnyHeader.getInstance(Support.getString("COLUMN_TABP_SORT_MENU_DATA_TYPE"),
                                     Support.getString("COLUMN_TABP_TBLH_ABRV_DATA_TYPE"),
                                     4, 100),
            SQLAnyHeader.getInstance(Support.getString("COLUMN_TABP_SORT_MENU_ALLOWS_NULL"),
                                     Support.getString("COLUMN_TABP_TBLH_ABRV_ALLOWS_NULL"),
                                     5, 100),
            SQLAnyHeader.getInstance(Support.getString("COLUMN_TABP_SORT_MENU_COMMENT"),
                                     Support.getString("COLUMN_TABP_TBLH_ABRV_COMMENT"),
                                     6, 100),
        },
        new int[] { COL_NAME, COL_COLUMN_ID, COL_DATA_TYPE, COL_NULLS, COL_COMMENT }, 2);
    }

    //// Methods //////////////////////////////////////////////////////////////

    public TableSetTC getTableSetTC()
    {
        return _tableSetTC;
    }

    public SATable getTable()
    {
        return _table;
    }

    /**
     * Each detail getter follows the same pattern: build on the first call, cache in the field,
     * and return the cached object afterwards. Callers such as _promptToSave and _onCommand
     * therefore also create the panel when it does not exist yet.
     */
    public TableEditorPanel getTableEditorPanel()
    {
        if (_tableEditorPanel != null) {
            return _tableEditorPanel;
        }

        _tableEditorPanel = new TableEditorPanel(this);
        return _tableEditorPanel;
    }

    public PermEditorPanel getPermEditorPanel()
    {
        if (_permEditorPanel != null) {
            return _permEditorPanel;
        }

        // Built through a factory method rather than a constructor, unlike the other panels.
        _permEditorPanel = PermEditorPanel.newInstance(this);
        return _permEditorPanel;
    }

    public SAResultSetPanel getResultSetPanel()
    {
        if (_resultSetPanel != null) {
            return _resultSetPanel;
        }

        // The result set panel is bound to _table when it is created; onNotify discards it so that
        // a fresh one is built on the next call.
        _resultSetPanel = new SAResultSetPanel(_table);
        return _resultSetPanel;
    }

    public IndexSetDC getConstraintSetDC()
    {
        if (_constraintSetDC != null) {
            return _constraintSetDC;
        }

        // Three IndexSetDC instances share one class and differ only in the ContainerType passed
        // in: table constraints, referencing constraints and indexes.
        _constraintSetDC = new IndexSetDC(this,
            IndexSetDC.ContainerType.TABLE_CONSTRAINTS);
        return _constraintSetDC;
    }

    public IndexSetDC getReferencingConstraintSetDC()
    {
        if (_referencingConstraintSetDC != null) {
            return _referencingConstraintSetDC;
        }

        _referencingConstraintSetDC = new IndexSetDC(this,
            IndexSetDC.ContainerType.TABLE_REFERENCING_CONSTRAINTS);
        return _referencingConstraintSetDC;
    }

    public IndexSetDC getIndexSetDC()
    {
        if (_indexSetDC != null) {
            return _indexSetDC;
        }

        _indexSetDC = new IndexSetDC(this, IndexSetDC.ContainerType.TABLE_INDEXES);
        return _indexSetDC;
    }

    public TextIndexSetDC getTextIndexSetDC()
    {
        if (_textIndexSetDC != null) {
            return _textIndexSetDC;
        }

        _textIndexSetDC = new TextIndexSetDC(this);
        return _textIndexSetDC;
    }

    public TriggerSetDC getTriggerSetDC()
    {
        if (_triggerSetDC != null) {
            return _triggerSetDC;
        }

        _triggerSetDC = new TriggerSetDC(this);
        return _triggerSetDC;
    }

    public ViewDependencySetDC getDependentViewSetDC()
    {
        if (_dependentViewSetDC != null) {
            return _dependentViewSetDC;
        }

        _dependentViewSetDC = new ViewDependencySetDC(this);
        return _dependentViewSetDC;
    }

    //// Overridden known methods /////////////////////////////////////////////

    public boolean refreshFolder()
    {
        try {
            // Load the table the hard way
            _table.load(true);

            // Mark the other container sets that are dependent on the table
            // so that the user is force to re-load them again

            SADatabase database = _database;
            database.getCheckConstraintSet().markDirty();
            database.getIndexSet().markDirty();
            database.getTextIndexSet().markDirty();
            database.getTriggerSet().markDirty();
            database.getViewDependencySet().markDirty();
            // Permissions use a narrower call that marks only the table and column permissions.
            database.getTablePermSet().markTableAndColumnPermsDirty();
            database.getUserSet().markDirty();

            return true;
        } catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }
    }

    public boolean open()
    {
        // Only proxy and system tables list their columns here, once
        if (!_table.isProxy() && !_table.isSystemTable()) {
            // Other tables return true without adding items, because getDetailsPanels shows their
            // columns through the table editor tab instead.
            return true;
        }
        // Checking isOpened keeps a second call from adding a second ColumnI for each column.
        if (isOpened()) {
            return true;
        }

        // Pre-load all the columns.
        try {
            // An SAException while reading the column set is reported and makes open return false.
            for (SAColumn column : _table.getColumnSet().getObjects()) {
                // Add the column to the set
                addItem(new ColumnI(this, column));
            }

            return true;
        } catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }
    }

    /**
     * Factory for this container's child items. A semantic object that is not an SAColumn fails
     * with ClassCastException.
     */
    public ColumnI getItemInstance(SQLAnySemanticObject semanticObject)
    {
        return new ColumnI(this, (SAColumn)semanticObject);
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    /**
     * Runs in two phases around the base class. Before super.onNotify, notification 204 lets the
     * column editor and the permission editor veto, but only when their tab is selected and their
     * panel exists. Notification 206 may also stop early at that point. If neither this code nor
     * super vetoes, 204 then destroys the result set panel and clears the field, so the next data
     * tab gets a new one. For any other notification, super's answer decides the result.
     */
    public boolean onNotify(JFrame parentFrame, int notification,
                            Enumeration selectedItems, int id)
    {
        switch (notification) {
          case 204:
            // Give a chance to check any sub-containers
            if (TableEditorPanel.isColumnDetailsTabSelected() &&
                _tableEditorPanel != null) {
                // A false answer stops the notification here, so super.onNotify is not called and
                // the result set panel is kept.
                if (!_tableEditorPanel.onKillActiveNotification()) {
                    return false;
                }
            }

            // Give a chance to check the perm container
            if (PermEditorPanel.isObjectPermissionsDetailsTabSelected() &&
                _permEditorPanel != null &&
                !_permEditorPanel.onKillActiveNotification()) {
                return false;
            }

            break; // just allow this notification to proceed

          case 206:
            // An unloaded table refuses the notification, after cleaning
            // up its table editor panel.
            if (!_table.isLoaded()) {
                if (_tableEditorPanel != null) {
                    // The editor's answer is ignored in this branch; the method returns false
                    // whatever the editor says.
                    _tableEditorPanel.onKillActiveNotification();
                }
                return false;
            }
            break;
        }

        // Give SQLAnyBaseContainer a chance to do its thing
        if (!super.onNotify(parentFrame, notification, selectedItems, id)) {
            return false;
        }

        switch (notification) {
          case 204:
            // Discard the result set panel so that it is recreated next time
            if (_resultSetPanel != null) {
                // The panel is destroyed before the field is cleared, so it releases its resources
                // before the reference is lost.
                _resultSetPanel.destroy();
            }
            _resultSetPanel = null;
            break;
        }

        return true;
    }

    /**
     * Tears down everything built lazily, so reopening rebuilds the panels and child containers
     * from the current table. Unlike releaseResources, it keeps the table, database and parent
     * references. super.close runs last, after the fields are cleared.
     */
    public void close()
    {
        // Clean up
        if (_tableEditorPanel != null) {
            _tableEditorPanel.destroy();
        }
        if (_permEditorPanel != null) {
            _permEditorPanel.destroy();
        }
        if (_resultSetPanel != null) {
            _resultSetPanel.destroy();
        }
        if (_constraintSetDC != null) {
            _constraintSetDC.releaseResources();
        }
        if (_referencingConstraintSetDC != null) {
            _referencingConstraintSetDC.releaseResources();
        }
        if (_indexSetDC != null) {
            _indexSetDC.releaseResources();
        }
        if (_textIndexSetDC != null) {
            _textIndexSetDC.releaseResources();
        }
        if (_triggerSetDC != null) {
            _triggerSetDC.releaseResources();
        }
        if (_dependentViewSetDC != null) {
            _dependentViewSetDC.releaseResources();
        }

        _tableEditorPanel = null;
        _permEditorPanel = null;
        _resultSetPanel = null;
        _constraintSetDC = null;
        _referencingConstraintSetDC = null;
        _indexSetDC = null;
        _textIndexSetDC = null;
        _triggerSetDC = null;
        _dependentViewSetDC = null;

        // Let the super do its thing
        super.close();
    }

    /**
     * Rebuilds the menu on every call and also stores it in the inherited _creationMenu. A
     * tab-specific item and a separator come first. That item is New Column when the column tab is
     * selected for a table that is neither proxy nor system; otherwise it is New Permissions when
     * the permission tab is selected. The three table-creation items always follow. Example: for a
     * proxy table with the column tab selected, the column branch is skipped and the permission
     * check decides what comes first.
     */
    public SCMenu getCreationMenu()
    {
        // Read once and reused for the branch and for the three label keys below.
        boolean permissionsSelected = PermEditorPanel.isObjectPermissionsDetailsTabSelected();

        _creationMenu = new SQLAnyMenu();

        if (TableEditorPanel.isColumnDetailsTabSelected() &&
            !_table.isProxy() && !_table.isSystemTable()) {
            _creationMenu.addItem
                (new SQLAnyMenuItem(3004, ICON_NEW_COLUMN,
                                    Support.getString("COLUMN_TABP_CREA_MENE_COLUMN"), // NOI18N
                                    Support.getString("CREA_MHNT_NEW_COLUMN"), //$NON-NLS-1$
                                    KeyStroke.getKeyStroke(KeyEvent.VK_N,
                                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            _creationMenu.addItem(new SQLAnyMenuItem());
        } else if (permissionsSelected) {
            _creationMenu.addItem
                (new SQLAnyMenuItem(3047,
                                    PermEditorPanel.ICON_NEW_PERMISSIONS,
                                    Support.getString("PERM_TABP_CREA_MENE_PERMISSIONS_TABLE"), // NOI18N
                                    Support.getString("CREA_MHNT_NEW_PERMISSIONS"), //$NON-NLS-1$
                                    KeyStroke.getKeyStroke(KeyEvent.VK_N,
                                    Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            _creationMenu.addItem(new SQLAnyMenuItem());
        }
        _creationMenu.addItem
            (new SQLAnyMenuItem(3001, TableSetTC.ICON_NEW_TABLE,
                                Support.getString(
                                    permissionsSelected ? "PERM_TABP_CREA_MENE_TABLE" :
                                                          "COLUMN_TABP_CREA_MENE_TABLE"), // NOI18N
                                Support.getString("CREA_MHNT_NEW_TABLE"))); //$NON-NLS-1$
        _creationMenu.addItem
            (new SQLAnyMenuItem(3002, TableSetTC.ICON_NEW_GBLTEMPTABLE,
                                Support.getString(
                                    permissionsSelected ? "PERM_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE" :
                                                          "COLUMN_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE"), // NOI18N
                                            Support.getString("CREA_MHNT_NEW_GLOBAL_TEMPORARY_TABLE"))); //$NON-NLS-1$
        // The proxy-table item gets a final flag that is false when the server reports Windows CE;
        // the toolbar button uses the same test.
        _creationMenu.addItem
            (new SQLAnyMenuItem(3003, TableSetTC.ICON_NEW_PROXYTABLE,
                                Support.getString(
                                    permissionsSelected ? "PERM_TABP_CREA_MENE_PROXY_TABLE" :
                                                          "COLUMN_TABP_CREA_MENE_PROXY_TABLE"), // NOI18N
                                            Support.getString("CREA_MHNT_NEW_PROXY_TABLE"), //$NON-NLS-1$
                                            null, !_database.getServer().isWindowsCE()));

       return _creationMenu;
    }

    /**
     * Always adds the three table buttons. Then, under the same tests as getCreationMenu, it adds
     * a null entry followed by the New Column or New Permissions button. The list is copied into
     * an SQLAnyToolBarButton array and stored in the inherited _creationToolBar. Every non-null
     * entry must therefore be an SQLAnyToolBarButton, or toArray throws ArrayStoreException.
     */
    public SCToolBarButton[] getCreationToolBarButtons()
    {
        List<SCToolBarButton> toolbar = new ArrayList<SCToolBarButton>();

        toolbar.add(new SQLAnyToolBarButton(3001, TableSetTC.ICON_NEW_TABLE,
                    Support.getString("CREA_TTIP_NEW_TABLE"))); //$NON-NLS-1$
        toolbar.add(new SQLAnyToolBarButton(3002,
                    TableSetTC.ICON_NEW_GBLTEMPTABLE,
                    Support.getString("CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE"))); //$NON-NLS-1$
        toolbar.add(new SQLAnyToolBarButton(3003, TableSetTC.ICON_NEW_PROXYTABLE,
                    Support.getString("CREA_TTIP_NEW_PROXY_TABLE"), //$NON-NLS-1$
                    !_database.getServer().isWindowsCE()));
        if (TableEditorPanel.isColumnDetailsTabSelected() &&
            !_table.isProxy() && !_table.isSystemTable()) {
            toolbar.add(null);
            toolbar.add(new SQLAnyToolBarButton(3004, ICON_NEW_COLUMN,
                        Support.getString("CREA_TTIP_NEW_COLUMN"))); //$NON-NLS-1$
        } else if (PermEditorPanel.isObjectPermissionsDetailsTabSelected()) {
            toolbar.add(null);
            toolbar.add(new SQLAnyToolBarButton(3047,
                        PermEditorPanel.ICON_NEW_PERMISSIONS,
                        Support.getString("CREA_TTIP_NEW_PERMISSIONS"))); //$NON-NLS-1$
        }

        _creationToolBar = toolbar.toArray(new SQLAnyToolBarButton[toolbar.size()]);
        return _creationToolBar;
    }

    /**
     * Builds the tab list in a fixed order: columns, constraints, referencing constraints,
     * indexes, text indexes, triggers, permissions, dependent views, data. The index, text index,
     * trigger and view tabs are dropped when the DatabaseTC filters out that object type. Example:
     * a loaded global temporary table that is not shared, with no filters, gets every tab except
     * text indexes and data. The array is also stored in the inherited _detailsPanels.
     */
    public Object[] getDetailsPanels(JFrame parentFrame)
    {
        List<Object> tabs = new ArrayList<Object>();
        DatabaseTC databaseTC = _tableSetTC.getDatabaseTC();

        // NOTE: Proxy and system tables do not have a column editor.
        // They get a plain column list instead.
        if (!_table.isProxy() && !_table.isSystemTable()) {
            // The editable column panel is the cached one from getTableEditorPanel, while proxy
            // and system tables get a plain list panel built anew on each call.
            tabs.add(getTableEditorPanel());
        } else {
            tabs.add
                (Support.createDetailsListPanel(Support.getString("TABP_COLUMNS"))); // NOI18N
        }

        // Constraint, index and trigger panels only for loaded non-proxy tables
        if (_table.isLoaded() && !_table.isProxy()) {
            tabs.add(Support.createDetailsListPanel
                     (Support.getString("TABP_CONSTRAINTS"), getConstraintSetDC())); // NOI18N
            tabs.add(Support.createDetailsListPanel
                     (Support.getString("TABP_REFERENCING_CONSTRAINTS"), // NOI18N
                      getReferencingConstraintSetDC()));

            if (!databaseTC.isFiltered(Filters.ObjectType.INDEX)) {
                tabs.add(Support.createDetailsListPanel
                         (Support.getString("TABP_INDEXES"), getIndexSetDC())); // NOI18N
            }

            // Text indexes need a table that is not global temporary, a database that reports text
            // index support, and no filter on that object type.
            if (!_table.isGlobalTemporary() && _database.areTextIndexesAvailable() &&
                !databaseTC.isFiltered(Filters.ObjectType.TXTINDEX)) {
                tabs.add(Support.createDetailsListPanel
                         (Support.getString("TABP_TEXT_INDEXES"), getTextIndexSetDC())); // NOI18N
            }

            if (!databaseTC.isFiltered(Filters.ObjectType.TRIGGER)) {
                tabs.add(Support.createDetailsListPanel
                         (Support.getString("TABP_TRIGGERS"), getTriggerSetDC())); // NOI18N
            }
        }

        if (_table.isLoaded()) {
            tabs.add(getPermEditorPanel());

            if (!databaseTC.isFiltered(Filters.ObjectType.VIEW)) {
                tabs.add(Support.createDetailsListPanel
                         (Support.getString("TABP_DEPENDENT_VIEWS"), getDependentViewSetDC())); // NOI18N
            }
        }

        // Show the data panel for loaded non-system tables, except for
        // global temporary tables that are not shared.
        Boolean shared;
        // isShared returns a Boolean that can be null. The assignment inside the test unboxes it
        // only when it is not null, so null counts as not shared. Example: a loaded global
        // temporary table whose isShared() is null gets no data tab.
        if (_table.isLoaded() && !_table.isSystemTable() &&
            (!_table.isGlobalTemporary() ||
             ((shared = _table.isShared()) != null && shared.booleanValue()))) {
            tabs.add(getResultSetPanel());
        }

        _detailsPanels = tabs.toArray(new Object[tabs.size()]);
        return _detailsPanels;
    }

    /**
     * Each list takes its saved expansion state by position, counted with taskListIndex in the
     * order the lists are added. Design mode picks one of four cases: no list for system tables,
     * only the examine-data task for proxy tables, only add-column for unloaded tables, and
     * add-column, add-index and examine-data otherwise. Example: for a system table in design
     * mode, the connected list uses position 0 and the other list position 1; for any other table
     * they use 1 and 2.
     */
    public SCTaskList[] getSCTaskLists()
    {
        int taskListIndex = 0;
        SQLAnyTaskList designTaskList = null;

        switch (ModeManager.getMode()) {
          case DESIGN:
            if (_table.isSystemTable()) {
                designTaskList = null;
                break;
            }

            if (_table.isProxy()) {
                designTaskList = new SQLAnyTaskList(Support.getString("TSKL_TABLE_DESIGN"), // NOI18N
                    new SQLAnyTaskItem[] {
                        new SQLAnyTaskItem(3525, _table.getIcon(),
                                           Support.getString("TASK_TABLE_EXAMINE_EDIT_DATA")) //$NON-NLS-1$
                    });
                // The post-increment gives this list position 0 and moves the counter to 1 for the
                // connected list.
                designTaskList.setExpanded(getTaskListExpansionState(taskListIndex++));
                break;
            }

            if (!_table.isLoaded()) {
                designTaskList = new SQLAnyTaskList(Support.getString("TSKL_TABLE_DESIGN"), // NOI18N
                    new SQLAnyTaskItem[] {
                        new SQLAnyTaskItem(3004,
                            ImageUtils.addNewOverlay(SAUtils.getTaskIcon("column")), // NOI18N
                            Support.getString("TASK_TABLE_ADD_COLUMN")) //$NON-NLS-1$
                    });
                designTaskList.setExpanded(getTaskListExpansionState(taskListIndex++));
                break;
            }

            designTaskList = new SQLAnyTaskList(Support.getString("TSKL_TABLE_DESIGN"), // NOI18N
                new SQLAnyTaskItem[] {
                    new SQLAnyTaskItem(3004,
                        ImageUtils.addNewOverlay(SAUtils.getTaskIcon("column")), // NOI18N
                        Support.getString("TASK_TABLE_ADD_COLUMN")), //$NON-NLS-1$
                    new SQLAnyTaskItem(3011,
                        ImageUtils.addNewOverlay(SAUtils.getTaskIcon("index")), // NOI18N
                        Support.getString("TASK_TABLE_ADD_INDEX")), //$NON-NLS-1$
                    new SQLAnyTaskItem(3525, _table.getIcon(),
                        Support.getString("TASK_TABLE_EXAMINE_EDIT_DATA")) //$NON-NLS-1$
                });
            designTaskList.setExpanded(getTaskListExpansionState(taskListIndex++));
            break;
          case DEBUG:
          case PROFILE:
            // Debug and profile modes share one list supplied by DatabaseTC, which takes position
            // 0.
            designTaskList = DatabaseTC.getDebugOrProfileModeTaskList(_database);
            designTaskList.setExpanded(getTaskListExpansionState(taskListIndex++));
            break;
          default:
            // Any mode other than DESIGN, DEBUG and PROFILE throws, so a new mode needs its own
            // case here.
            throw new AssertionError("Unexpected mode: " + ModeManager.getMode()); // NOI18N
        }

        SQLAnyTaskList connectedTaskList =
            Support.getConnectedDatabasesTaskList(getTaskListExpansionState(taskListIndex++),
                                                  _database);
        // The other-tasks list carries a task that selects the table folder (3504 in _onCommand)
        // and a table help task (3406).
        SQLAnyTaskList otherTaskList =
            Support.getOtherTaskList
                (getTaskListExpansionState(taskListIndex++),
                 new SQLAnyTaskItem(3504,
                                    SAUtils.getTaskIcon("table"), // NOI18N
                                    Support.getString("TASK_WORK_WITH_TABLE")), // NOI18N
                 _database,
                 new SQLAnyTaskItem(3406,
                                    SAUtils.getMiscIcon("help16"), // NOI18N
                                    Support.getString("TASK_HELP_ON_TABLES"))); // NOI18N

        List<SCTaskList> shelf = new ArrayList<SCTaskList>();
        // The design list is skipped when it is null, so the result holds two or three lists.
        if (designTaskList != null) {
            shelf.add(designTaskList);
        }
        shelf.add(connectedTaskList);
        shelf.add(otherTaskList);

        return shelf.toArray(new SCTaskList[shelf.size()]);
    }

    public Icon getLargeImage()
    {
        return _table.getLargeIcon();
    }

    //// Implemented interfaces ///////////////////////////////////////////////

    public void deleteItems(JFrame parentFrame, ArrayList selectedItems,
                            boolean shouldDelete)
    {
        // The SCItem4 methods below forward to static helpers with this item and _table. The same
        // logic then serves other item classes that pass their own item and table.
        _deleteItems(parentFrame, selectedItems, shouldDelete);
    }

    public boolean isPastable(Object item)
    {
        return _isPastable(_table, item);
    }

    public boolean pasteItem(JFrame parentFrame, Object item,
                             OutputParm<SQLAnySemanticObject> pastedObject)
    {
        return _pasteItem(this, _table, parentFrame, item, pastedObject);
    }

    public Icon getImage(boolean large)
    {
        // The large flag is ignored; getLargeImage supplies the large icon separately.
        return _table.getIcon();
    }

    public String getSCItemType()
    {
        return _table.getDisplayType();
    }

    //// SCItem4

    public String getDisplayName(int id)
    {
        // id is the column index used by _getDisplayName, where 0 is the display name and 1 to 18
        // are table properties.
        return _getDisplayName(_table, id);
    }

    public SCMenu getContextMenu(boolean mnemonics, Enumeration selectedItems)
    {
        return _getContextMenu(this, _table, mnemonics, selectedItems);
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
    {
        return _getEnabledViewerToolBarButtons(this, _table, selectedItems);
    }

    public int queryDropItems(int index, DataFlavor[] dataFlavors,
                              Enumeration selectedItems)
    {
        return _queryDropItems(this, dataFlavors, selectedItems);
    }

    public boolean isOkToBatch(int id)
    {
        return _isOkToBatch(id);
    }

    public SCItem4 getDuplicateItem()
    {
        return _getDuplicateItem(_table);
    }

    public void onCommand(JFrame parentFrame, int id, Enumeration selectedItems,
                          int param)
    {
        _onCommand(this, _table, parentFrame, id, selectedItems, param);
    }

    /**
     * Performs the same cleanup as close, then also clears the parent, table, database and DBTable
     * view fields before calling super.releaseResources. Afterwards any method that reads _table,
     * such as getName or getImage, fails with NullPointerException. This must therefore be the
     * last call made on the item.
     */
    public void releaseResources()
    {
       if (_tableEditorPanel != null) {
            _tableEditorPanel.destroy();
        }
        if (_permEditorPanel != null) {
            _permEditorPanel.destroy();
        }
        if (_resultSetPanel != null) {
            _resultSetPanel.destroy();
        }
        if (_constraintSetDC != null) {
            _constraintSetDC.releaseResources();
        }
        if (_referencingConstraintSetDC != null) {
            _referencingConstraintSetDC.releaseResources();
        }
        if (_indexSetDC != null) {
            _indexSetDC.releaseResources();
        }
        if (_textIndexSetDC != null) {
            _textIndexSetDC.releaseResources();
        }
        if (_triggerSetDC != null) {
            _triggerSetDC.releaseResources();
        }
        if (_dependentViewSetDC != null) {
            _dependentViewSetDC.releaseResources();
        }

        _tableEditorPanel = null;
        _permEditorPanel = null;
        _resultSetPanel = null;
        _constraintSetDC = null;
        _referencingConstraintSetDC = null;
        _indexSetDC = null;
        _textIndexSetDC = null;
        _triggerSetDC = null;
        _dependentViewSetDC = null;
        _tableSetTC = null;
        _table = null;
        _database = null;
        _dbColumns = null;
        _dbPrimaryKey = null;

        super.releaseResources();
    }

    //// DBObject

    @Override
    public String getName()
    {
        // The DBObject and DBTable getters read from the live SATable, so they reflect later
        // changes to it. getColumns and getPrimaryKey, by contrast, return the arrays stored by
        // _getDuplicateItem.
        return _table.getName();
    }

    @Override
    public String getOwner()
    {
        return _table.getOwner();
    }

    //// DBTable

    public DBColumn[] getColumns()
    {
        // Null unless the item came from _getDuplicateItem.
        return _dbColumns;
    }

    public DBIndex getPrimaryKey()
    {
        return _dbPrimaryKey;
    }

    @Override
    public String getComment()
    {
        return _table.getComment();
    }

    //// Eliminate duplicate code with other items in SAPlugin

    protected static String _getDisplayName(SATable table, int index)
    {
        if (table.isLoaded()) {
            switch (index) {
                case 0:  return table.getDisplayName();
                case 1:  return table.getName();
                case 2:  return String.valueOf(table.getTableId());
                case 3:  return String.valueOf(table.getObjectId());
                case 4:  return table.getOwner();
                case 5:  return String.valueOf(table.getOwnerId());
                case 6:  return table.getDisplayType();
                case 7:  return table.getDbspace();
                case 8:  return SATable.CommitAction.getLocalizedName(table.getCommitAction());
                case 9:  return Support.getYesNoString(table.isShared());
                case 10: return table.getRemoteLocation();
                case 11: return table.getDirectoryServerName();
                case 12: return table.getSubDirectoryName();
                case 13: return Support.getYesNoString(table.isSchemaChangeActive());
                case 14: return Support.getYesNoString(table.isReplicating());
                case 15: return Support.getYesNoString(table.isEncrypted());
                case 16: return SQLAnyUtils.toString(table.getPercentFree());
                case 17: return SQLAnyUtils.toString(table.getApproxRowCount());
                case 18: return SQLAnyUtils.compressWhitespace(table.getComment());
                default: return null;
            }
        }

        switch (index) {
            case 0:  return table.getDisplayName();
            default: return null;
        }
    }

    /**
     * Builds the menu top to bottom. First come data-viewer items when a TableTC's data tab is
     * selected. Next come save, revert and sometimes a legend toggle, when mnemonics is false and
     * the column or permission tab is selected. A go-to item is added only when the item is not a
     * TableTC. Fixed groups for ISQL, unload, validate, keys, clipboard and properties always
     * follow, and the last argument of each item is computed from the loaded, base, proxy and
     * system flags. Example: an unloaded non-system base table gets true only for primary key and
     * delete, with paste depending on the selection.
     */
    protected static SCMenu _getContextMenu(SQLAnyBaseItem item, SATable table,
                                            boolean mnemonics,
                                            Enumeration selectedItems)
    {
        SQLAnyMenu contextMenu = new SQLAnyMenu();
        SQLAnyMenuItem menuItem;

        boolean isTableItem = item instanceof TableTC;
        boolean isBaseTable = table.isBase();
        boolean isProxyTable = table.isProxy();
        boolean isLoaded = table.isLoaded();
        boolean isSystemOwnedTable = table.isSystemTable();

        if (isTableItem && SAResultSetPanel.isDataDetailsTabSelected()) {
            // getResultSetPanel creates the panel if none is cached, so this call never sees a
            // missing panel for a TableTC.
            SAResultSetPanel resultSetPanel =
                ((TableTC)item).getResultSetPanel();

            // Viewer UI Updater operations
            for (Object obj : resultSetPanel.getViewerMenuItems()) {
                // Each viewer entry is cast to SQLAnyMenuItem, so the panel must supply only that
                // type.
                contextMenu.addItem((SQLAnyMenuItem)obj);
            }
            contextMenu.addItem(new SQLAnyMenuItem());
        }

        if (isTableItem && !mnemonics) {
            // Save/revert items for the selected editor tab
            if (TableEditorPanel.isColumnDetailsTabSelected() &&
                !isProxyTable && !isSystemOwnedTable) {
                contextMenu.addItem
                    (new SQLAnyMenuItem(3214, Support.ICON_SAVE_TO_DB,
                                        Support.getString("TABLE_CTXT_MENU_SAVE"), // NOI18N
                                        Support.getString("TABLEEDIT_CTXT_MHNT_SAVE"), // NOI18N
                                        KeyStroke.getKeyStroke(KeyEvent.VK_S,
                                        Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                contextMenu.addItem
                    (new SQLAnyMenuItem(3216,
                                        Support.getString("TABLE_CTXT_MENU_REVERT"), // NOI18N
                                        Support.getString("TABLEEDIT_CTXT_MHNT_REVERT"))); // NOI18N
                contextMenu.addItem(new SQLAnyMenuItem());
            } else if (PermEditorPanel.isObjectPermissionsDetailsTabSelected()) {
                contextMenu.addItem
                    (new SQLAnyMenuItem(3215,
                                        Support.ICON_SAVE_TO_DB,
                                        Support.getString("TABLE_CTXT_MENU_SAVE"), // NOI18N
                                        Support.getString("PERMEDIT_CTXT_MHNT_SAVE"), // NOI18N
                                        KeyStroke.getKeyStroke(KeyEvent.VK_S,
                                        Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                contextMenu.addItem
                    (new SQLAnyMenuItem(3217,
                                        Support.getString("TABLE_CTXT_MENU_REVERT"), // NOI18N
                                        Support.getString("PERMEDIT_CTXT_MHNT_REVERT"))); // NOI18N

                contextMenu.addItem(new SQLAnyMenuItem());

                SQLAnyMenuItem showLegendMenu =
                    new SQLAnyMenuItem(4, 3245,
                                        Support.getString("TABLE_CTXT_MENU_SHOW_LEGEND"), // NOI18N
                                        Support.getString("PERMEDIT_CTXT_MHNT_SHOW_LEGEND")); // NOI18N
                // The check state comes from a static setting on UserSetTC rather than from a
                // per-table value.
                showLegendMenu.setSelected(UserSetTC.isShowingPermEditorLegend());
                contextMenu.addItem(showLegendMenu);
                contextMenu.addItem(new SQLAnyMenuItem());
            }
        }

        // Add the go-to item matching the table type
        if (!isTableItem) {
            // Every type case assigns menuItem, and an unknown type throws AssertionError instead
            // of adding an item. All three cases use command 3101 with the platform menu shortcut
            // plus G, and differ only in their labels.
            switch (table.getType()) {
                case BASE:
                    menuItem = new SQLAnyMenuItem(3101,
                        Support.getString("TABLE_CTXT_MENU_GO_TO_TABLE"), // NOI18N
                        Support.getString("TABLE_CTXT_MHNT_GO_TO_TABLE"), //$NON-NLS-1$
                        KeyStroke.getKeyStroke(KeyEvent.VK_G,
                                               Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
                    break;
                case GBLTEMP:
                    menuItem = new SQLAnyMenuItem(3101,
                        Support.getString("TABLE_CTXT_MENU_GO_TO_GLOBAL_TEMPORARY_TABLE"),
                        Support.getString("TABLE_CTXT_MHNT_GO_TO_GLOBAL_TEMPORARY_TABLE"),
                        KeyStroke.getKeyStroke(KeyEvent.VK_G,
                                               Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
                    break;
                case PROXY:
                    menuItem = new SQLAnyMenuItem(3101,
                        Support.getString("TABLE_CTXT_MENU_GO_TO_PROXY_TABLE"), // NOI18N
                        Support.getString("TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE"), //$NON-NLS-1$
                        KeyStroke.getKeyStroke(KeyEvent.VK_G,
                                               Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
                    break;
                default:
                    throw new AssertionError("Unexpected table type: " + table.getType()); //$NON-NLS-1$
            }

            contextMenu.addItem(menuItem);
            contextMenu.addItem(new SQLAnyMenuItem());
        }

        // Viewing in ISQL needs a loaded non-system table; unload and validate also require a base
        // table.
        menuItem = new SQLAnyMenuItem(3218, Support.ICON_ISQL,
            Support.getString("TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL"), // NOI18N
            Support.getString("MHNT_VIEW_DATA_IN_ISQL"), null, //$NON-NLS-1$
            isLoaded && !isSystemOwnedTable);
        contextMenu.addItem(menuItem);

        menuItem = new SQLAnyMenuItem(3219, null,
            Support.getString("TABLE_CTXT_MENE_UNLOAD_DATA"), // NOI18N
            Support.getString("TABLE_CTXT_MHNT_UNLOAD_DATA"), null, //$NON-NLS-1$
            isLoaded && isBaseTable && !isSystemOwnedTable);
        contextMenu.addItem(menuItem);
        contextMenu.addItem(new SQLAnyMenuItem());

        menuItem = new SQLAnyMenuItem(3220, null,
            Support.getString("TABLE_CTXT_MENU_VALIDATE"), // NOI18N
            Support.getString("MHNT_VALIDATE"), null, //$NON-NLS-1$
            isLoaded && isBaseTable && !isSystemOwnedTable);
        contextMenu.addItem(menuItem);
        contextMenu.addItem(new SQLAnyMenuItem());

        // Setting the primary key needs only a table that is neither proxy nor system, even before
        // load. Setting the clustered index also requires a loaded table.
        menuItem = new SQLAnyMenuItem(3221,
            SAUtils.getIcon("pkey", false), // NOI18N
            Support.getString("TABLE_CTXT_MENE_SET_PRIMARY_KEY"), // NOI18N
            Support.getString("TABLE_CTXT_MHNT_SET_PRIMARY_KEY"), null, //$NON-NLS-1$
            !isProxyTable && !isSystemOwnedTable);
        contextMenu.addItem(menuItem);

        menuItem = new SQLAnyMenuItem(3222,
            SAUtils.getIcon("index", false), // NOI18N
            Support.getString("TABLE_CTXT_MENE_SET_CLUSTERED_INDEX"), // NOI18N
            Support.getString("TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX"), null, //$NON-NLS-1$
            isLoaded && !isProxyTable && !isSystemOwnedTable);
        contextMenu.addItem(menuItem);
        contextMenu.addItem(new SQLAnyMenuItem());

        // Cut needs a loaded non-system table, copy needs only a loaded table, and delete needs
        // only a non-system table.
        menuItem = new SQLAnyMenuItem(101, Support.ICON_CUT,
            Support.getString("TABLE_CTXT_MENU_CUT"), // NOI18N
            Support.getString("MHNT_CUT"), null, //$NON-NLS-1$
            isLoaded && !isSystemOwnedTable);
        contextMenu.addItem(menuItem);
        menuItem = new SQLAnyMenuItem(102, Support.ICON_COPY,
            Support.getString("TABLE_CTXT_MENU_COPY"), // NOI18N
            Support.getString("MHNT_COPY"), null, isLoaded); //$NON-NLS-1$
        contextMenu.addItem(menuItem);
        menuItem = new SQLAnyMenuItem(106, Support.ICON_DELETE,
            Support.getString("TABLE_CTXT_MENU_DELETE"), // NOI18N
            Support.getString("MHNT_DELETE"), null, !isSystemOwnedTable); //$NON-NLS-1$
        contextMenu.addItem(menuItem);
        contextMenu.addItem(new SQLAnyMenuItem());

        // Paste depends on the selected items matching PASTABLE_CLASS_NAMES and on the table not
        // being system owned.
        menuItem = new SQLAnyMenuItem(103, Support.ICON_PASTE,
            Support.getString("TABLE_CTXT_MENU_PASTE"), // NOI18N
            Support.getString("MHNT_PASTE"), null, //$NON-NLS-1$
            item.arePastable(selectedItems, PASTABLE_CLASS_NAMES) && !isSystemOwnedTable);
        contextMenu.addItem(menuItem);
        contextMenu.addItem(new SQLAnyMenuItem());

        menuItem = new SQLAnyMenuItem(107,
            Support.ICON_PROPERTIES,
            Support.getString("TABLE_CTXT_MENU_PROPERTIES"), // NOI18N
            Support.getString("MHNT_PROPERTIES"), null, isLoaded); //$NON-NLS-1$

        contextMenu.addItem(menuItem);
        return contextMenu;
    }

    /**
     * Builds the bit mask of enabled toolbar buttons from the loaded and system flags, then lets
     * addPasteToMask add the paste bits for the selection. Example: a loaded non-system table
     * gives 4 | 0x48 | 0x20 = 0x6C before paste, and an unloaded system table gives 0.
     */
    protected static int _getEnabledViewerToolBarButtons(SQLAnyBaseItem item,
                                                         SATable table,
                                                         Enumeration selectedItems)
    {
        boolean isLoaded = table.isLoaded();
        boolean isSystemObject = table.isSystemTable();

        int mask = 0;
        // Bit 4 needs a loaded non-system table, 0x48 any loaded table, and 0x20 any non-system
        // table.
        if (isLoaded && !isSystemObject) {
            mask |= 4;
        }
        if (isLoaded) {
            mask |= 0x48;
        }
        if (!isSystemObject) {
            mask |= 0x20;
        }

        return item.addPasteToMask(mask, selectedItems, PASTABLE_CLASS_NAMES);
    }

    /**
     * Returns 0 when the dragged items cannot be pasted, otherwise 1 for a copy or 1073741824 for
     * a link class. Only the first flavor's human-presentable name is checked, so dataFlavors must
     * hold at least one entry once the items are pastable. That name must equal a class name in
     * LINK_CLASS_NAMES to count as a link. Example: a first flavor named welredex.sa.plugin.UserI
     * returns 1073741824, while a dragged ColumnI returns 1.
     */
    protected static int _queryDropItems(SQLAnyBaseItem item, DataFlavor[] dataFlavors,
                                         Enumeration selectedItems)
    {
        if (!item.arePastable(selectedItems, PASTABLE_CLASS_NAMES)) {
            return 0;
        }
        // Users are dropped as links, everything else as copies
        if (Arrays.binarySearch(LINK_CLASS_NAMES, dataFlavors[0].getHumanPresentableName()) >= 0) {
            // Returned for user drops; every other pastable class gets 1.
            return 1073741824;
        }
        return 1;
    }

    /**
     * Returns true only for the ids that the context menu uses for cut, copy, delete and unload
     * data. For 3219, _onCommand later asks getBatchList to collect the batch.
     */
    protected static boolean _isOkToBatch(int id)
    {
        switch (id) {
            case 101:
            case 102:
            case 106:
            case 3219:
                return true;
            default:
                return false;
        }
    }

    /**
     * Builds a detached TableTC for a copy of the table. The SATable is duplicated, the new item
     * gets no parent, and its DBTable view is filled with ColumnI wrappers plus a DBIndex for the
     * primary key. It can then be passed anywhere a DBTable is read, such as buildTable. The
     * wrappers hold the source table's SAColumn objects, with the new item as their parent. On an
     * SAException the error is reported and null is returned, so callers must allow a null result.
     */
    protected static SCItem4 _getDuplicateItem(SATable table)
    {
        try {
            // Get a duplicate table
            final SATable duplicateTable = table.duplicate();
            // Passing null as the parent makes getTableSetTC return null for the duplicate.
            TableTC duplicateItem = new TableTC(null, duplicateTable);

            // Create a collection of DBColumn objects that the duplicate
            // TableTC returns from getColumns().
            List<DBColumn> columns = new ArrayList<DBColumn>();
            for (SAColumn column : table.getColumns()) {
                // Columns are read from the source table, not from the duplicate, but each wrapper
                // is parented to the new item.
                columns.add(new ColumnI(duplicateItem, column));
            }

            // Set the TableTC's column collection
            duplicateItem._dbColumns = columns.toArray(new DBColumn[columns.size()]);

            // Then create a DBIndex to use as the duplicate item's primary key
            SAIndex primaryKey = table.getPrimaryKey();
            // A table without a primary key leaves _dbPrimaryKey null.
            if (primaryKey != null) {
                duplicateItem._dbPrimaryKey = _buildDBIndex(table, primaryKey);
            }

            return duplicateItem;
        } catch (SAException e) {
            Support.handleSAException(e);
            return null;
        }
    }

    /**
     * Wraps a primary key as a DBIndex. The column array is built once here, so later changes to
     * the key's column list are not seen. Each column's name and sort order, and the index name,
     * table name and owner, are read from the underlying objects on every call. Example: a key on
     * two columns gives a two-entry array whose isAscending answers follow each SAIndexColumn.
     */
    protected static DBIndex _buildDBIndex(final SATable table, final SAIndex primaryKey)
            throws SAException
    {
        // Create a collection of DBIndexColumns that the DBIndex can return
        List<DBIndexColumn> indexColumns = new ArrayList<DBIndexColumn>();
        for (final SAIndexColumn indexColumn : primaryKey.getColumns()) {
            indexColumns.add(new DBIndexColumn() {
                public String getName() {
                    return indexColumn.getColumnName();
                }
                public boolean isAscending() {
                    return indexColumn.isAscending();
                }
            });
        }
        final DBIndexColumn[] dbIndexColumns =
            indexColumns.toArray(new DBIndexColumn[indexColumns.size()]);

        // Create and return the DBIndex
        return new DBIndex() {
            public String getName() {
                return primaryKey.getIndexName();
            }
            public String getTableName() {
                return table.getName();
            }
            public String getTableOwner() {
                return table.getOwner();
            }
            public DBIndexColumn[] getColumns() {
                return dbIndexColumns;
            }
         };
    }

    /**
     * Dispatches a command id for a table item of any class. The creation, properties, index,
     * primary key, clustered index, ISQL, unload, validate and data-tab commands first call
     * _promptToSave, and do nothing if it returns false. Several cases cast item to TableTC
     * (column editor, permission editor, index and primary key wizards) or to TableI (go-to), so
     * those ids must reach only items of that class. Ids not handled here go to the DatabaseTC
     * ancestor.
     */
    protected static void _onCommand(SQLAnyBaseItem item, SATable table,
                                     JFrame parentFrame, int id,
                                     Enumeration selectedItems, int param)
    {
        // The creation, select-folder and default cases require a DatabaseTC ancestor, since they
        // call it directly.
        DatabaseTC databaseTC = (DatabaseTC)item.getAncestor(DatabaseTC.class);
        // tableTC is null for other item classes and is passed to TableProperties as it is.
        TableTC tableTC = item instanceof TableTC ? (TableTC)item : null;
        int commandId;
        commandId = id;
        switch (commandId) {
            case 3001:
            case 3002:
            case 3003:
                // Save any pending changes before starting the wizard
                if (!_promptToSave(item)) {
                    break;
                }

                // 3002 differs from 3001 only by the true flag given to TableWizard; 3003 opens
                // the proxy wizard instead.
                switch (commandId) {
                case 3001:
                    TableWizard.showDialog(parentFrame, databaseTC.getTableSetTC(), false);
                    break;
                case 3002:
                    TableWizard.showDialog(parentFrame, databaseTC.getTableSetTC(), true);
                    break;
                case 3003:
                    ProxyTableWizard.showDialog(parentFrame, databaseTC.getTableSetTC(),
                                                (byte) 1);
                    break;
                }
                break;
            case 100:
            case 107: // Open Property Sheet (Properties)
                // Save any unsaved changes before showing the Properties dialog.
                if (!_promptToSave(item)) {
                    break;
                }

                TableProperties.showDialog(parentFrame, table, tableTC);
                break;
            case 3101:
                _goToTable((TableI) item);
                break;
            case 3004:
                // Selecting the columns detail tab
                if (!Support.setSelectedDetailsTab(Support.getString("TABP_COLUMNS"))) { // NOI18N
                    break;
                }
                // fall through
            case 3214:
            case 3216:
                // Forward to table editor
                TableEditorPanel panel = ((TableTC) item).getTableEditorPanel();
                // The editor item receives the original id, parameter and selection, so it sees
                // 3004, 3214 or 3216 exactly as sent.
                panel.getTableEditorItem().onCommand(parentFrame, id, selectedItems, param);
                break;
            case 3011:
                if (!_promptToSave(item)) {
                    break;
                }

                IndexWizard.showDialog(parentFrame, ((TableTC)item).getIndexSetDC());
                break;
            case 3221:
                if (!_promptToSave(item)) {
                    break;
                }

                PrimaryKeyWizard.showDialog(parentFrame, (TableTC)item);
                break;
            case 3222:
                if (!_promptToSave(item)) {
                    break;
                }

                TableSetClusteredIndexDialog.showDialog(parentFrame, table);
                break;
            case 3218:
                if (!_promptToSave(item)) {
                    break;
                }

                _viewDataInISQL(parentFrame, table);
                break;
            case 3219:
                if (!_promptToSave(item)) {
                    break;
                }

                TableUnloadDataDialog.showDialog(parentFrame,
                    item.getBatchList(3219, selectedItems));
                break;
            case 3220:
                if (!_promptToSave(item)) {
                    break;
                }

                _validate(parentFrame, table);
                break;
            case 101:
                item.cutItems(parentFrame, selectedItems,
                              Support.getString("TABLE_WARN_OBJECTS_NOT_COPIED")); // NOI18N
                break;
            case 102:
                item.copyItems(parentFrame, selectedItems);
                break;
            case 106:
                item.deleteItems(parentFrame, selectedItems);
                break;
            case 103:
            case 104:
            case 105:
                // The three paste ids share one path and use the same class list as the menu's
                // enabled test.
                item.pasteItems(parentFrame, selectedItems, PASTABLE_CLASS_NAMES, null);
                break;
            case 210:
            case 211:
                if (item instanceof SQLAnyBaseContainer) {
                    SQLAnyBaseContainer container = (SQLAnyBaseContainer)item;
                    // Only containers record task-list expansion changes; for plain items these
                    // ids are ignored.
                    container.updateTaskListExpansionStates(id, param);
                }
                break;
            case 3406:
                Support.showHelpIndex("HELP_SA_TABLE_TASK", parentFrame, true); // NOI18N
                break;

            case 3504:
                databaseTC.getTableSetTC().select();
                break;

            case 3215:
            case 3217:
            case 3245:
            case 3047:
                // The permission commands, including New Permissions (3047) from the creation menu
                // and toolbar, are forwarded unchanged to the permission editor item.
                PermEditorPanel permPanel = ((TableTC) item).getPermEditorPanel();
                permPanel.getPermEditorItem().onCommand(parentFrame, id, selectedItems, param);
                break;
            case 3525: // Switch to the data tab
                if (!_promptToSave(item)) {
                    break;
                }

                // The data tab is selected only after _promptToSave succeeds.
                Support.setSelectedDetailsTab(Support.getString("TABP_DATA")); // NOI18N
                break;

            default:
                databaseTC.onCommand(parentFrame, id, selectedItems, param);
                break;
        }
    }

    /**
     * Lets the selected editor tab save or refuse before a command opens a wizard, a dialog or
     * another tab. Returns false when the column editor refuses to deactivate or when the
     * permission editor's promptToSave returns false. Only the editor whose tab is selected is
     * asked. For a TableTC the getters below create a missing panel, so the null checks matter
     * only for other item classes, which always pass.
     */
    protected static boolean _promptToSave(SQLAnyBaseItem item)
    {
        if (TableEditorPanel.isColumnDetailsTabSelected()) {
            TableEditorPanel panel = _getTableEditorPanelForItem(item);
            if (panel != null) {
                // Give a chance to check the details tab
                if (!panel.onKillActiveNotification()) {
                    return false;
                }
            }
        }

        if (PermEditorPanel.isObjectPermissionsDetailsTabSelected()) {
            PermEditorPanel panel = _getPermEditorPanelForItem(item);
            if (panel != null) // The panels were not loaded. So nothing to save
            {
                if (!panel.promptToSave()) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Null for items that are not a TableTC; for a TableTC, the panel is created if it is not
     * cached.
     */
    protected static TableEditorPanel _getTableEditorPanelForItem(SQLAnyBaseItem item)
    {
        return item instanceof TableTC ? ((TableTC)item).getTableEditorPanel() : null;
    }

    protected static PermEditorPanel _getPermEditorPanelForItem(SQLAnyBaseItem item)
    {
        return item instanceof TableTC ? ((TableTC)item).getPermEditorPanel() : null;
    }

    /**
     * Finds the DatabaseTC through the item's TableSetDC and opens the table folder entry whose
     * display name matches.
     */
    protected static void _goToTable(TableI item)
    {
        DatabaseTC databaseContainer = item.getTableSetDC().getDatabaseTC();
        databaseContainer.goToTreeContainer(Filters.ObjectType.TABLE,
                                            item.getTable().getDisplayName());
    }

    /**
     * Opens ISQL on the table's database connection with the table's select statement; the boolean
     * and byte arguments are fixed values.
     */
    protected static void _viewDataInISQL(JFrame parentFrame, SATable table)
    {
        Support.openISQL(parentFrame, table.getDatabase().getConnectionInfo(),
                         table.getSelectStatement(), true, (byte) 0);
    }

    /**
     * Runs table.validate as a cancelable task, with a progress message naming the table. A
     * success message is shown only when runTask returns true; a cancelled or failed run shows
     * nothing from this method.
     */
    protected static void _validate(Window parentWindow, final SATable table)
    {
        boolean success = CancelableTaskRunner.runTask
            (parentWindow,
             MessageText.format(Support.getString("TABLE_WINT_VALIDATING_TABLE"), //$NON-NLS-1$
                                new Object[] { table.getDisplayName() }),
             Support.getString("LBLE_VALIDATING"), //$NON-NLS-1$
             new CancelableDatabaseTask(table, true) {
                 public void run() throws SAException {
                     table.validate();
                 }
             });

        if (success) {
            Support.showInfo(parentWindow,
                MessageText.format(Support.getString("TABLE_INFO_VALIDATE_SUCCESS"), //$NON-NLS-1$
                                   new Object[] { table.getDisplayName() }));
        }
    }

    /**
     * Deletes each selected table. When shouldDelete is true the user confirms first, and a
     * refused dialog deletes nothing. The first SAException ends the loop and is reported once, so
     * tables before it stay deleted and the rest are not tried. Every item must be a
     * SQLAnyBaseItem whose semantic object is an SATable, otherwise a ClassCastException escapes.
     */
    protected static void _deleteItems(JFrame parentFrame,
                                       List selectedItems,
                                       boolean shouldDelete)
    {
        if (shouldDelete) {
            if (!DeleteObjectsDialog.showDialog(parentFrame, selectedItems)) {
                return;
            }
        }

        try {
            for (Object selectedItem : selectedItems) {
                // For now, assume that selectedItems contains only table objects
                SQLAnyBaseItem item = (SQLAnyBaseItem)selectedItem;
                ((SATable)item.getSemanticObject()).delete();
            }
        } catch (SAException e) {
            Support.handleSAException(parentFrame, e);
        }
    }

    /**
     * Users can always be pasted, while columns and check constraints are accepted only by base or
     * global temporary tables, so a proxy table refuses them. Any other class throws
     * AssertionError, so callers must pass only classes named in PASTABLE_CLASS_NAMES.
     */
    protected static boolean _isPastable(SATable table, Object item)
    {
        if (item instanceof UserTC || item instanceof UserI) {
            return true; // useful to give permissions to a table to a user
        } else if (item instanceof ColumnI || item instanceof DBColumn) {
            // Can only add a column if the table is base or temp
            return table.isBase() || table.isGlobalTemporary();
        } else if (item instanceof CheckConstraintI) {
            // Can only add a check constraint if the table is base or temp
            return table.isBase() || table.isGlobalTemporary();
        }

        throw new AssertionError("Unexpected item class: " + item.getClass().getName()); // NOI18N
    }

    /**
     * Routes a pasted object by its class. A user becomes a permission grant through _pasteUser. A
     * ColumnI yields its own SAColumn, while a bare DBColumn is first converted against the target
     * table. A column pasted onto a TableTC with the column tab selected goes to the table
     * editor's pasteColumn, which receives null instead of pastedObject. Otherwise a duplicate
     * dialog handles the column and is given pastedObject. Check constraints likewise go to their
     * dialog with pastedObject.
     */
    protected static boolean _pasteItem(SQLAnyBaseItem item, SATable table,
                                        JFrame parentFrame, Object objectToCopy,
                                        OutputParm<SQLAnySemanticObject> pastedObject)
    {
        if (objectToCopy instanceof UserTC || objectToCopy instanceof UserI) {
            SAUser user = (SAUser)((SQLAnyBaseItem)objectToCopy).getSemanticObject();
            return _pasteUser(parentFrame, table.getDatabase(), table, user);
        } else if (objectToCopy instanceof ColumnI || objectToCopy instanceof DBColumn) {
            // Allow user to copy column into the table
            SAColumn column = objectToCopy instanceof ColumnI
                              ? ((ColumnI)objectToCopy).getColumn()
                              : ColumnI.buildColumn(table, (DBColumn)objectToCopy);

            if (item instanceof TableTC && TableEditorPanel.isColumnDetailsTabSelected()) {
                return ((TableTC)item).getTableEditorPanel()
                                      .getTableEditor()
                                      .pasteColumn(parentFrame, column, null);
            } else {
                return ColumnDuplicateDialog.showDialog
                    (parentFrame, column, table, pastedObject);
            }
        } else if (objectToCopy instanceof CheckConstraintI) {
            // Allow user to copy check constraint into the table
            return CheckConstraintDuplicateDialog.showDialog(parentFrame,
                ((CheckConstraintI)objectToCopy).getCheckConstraint(), table, pastedObject);
        } else {
            throw new AssertionError("Unexpected item class: " + objectToCopy.getClass().getName()); // NOI18N
        }
    }

    /**
     * Chooses the question text by table type and user type, from fifteen keys in all. It formats
     * that text with the table's display name and the user's name, and asks through
     * DoNotShowAgainDialog with the profile and the key ConfirmGrantPermissions. Only a yes answer
     * followed by a successful SAPerms.create returns true; a no answer or an SAException returns
     * false. Example: a GBLTEMP table pasted with a GROUP user asks
     * TABLE_QUES_GRANT_PERMS_GBLTEMP_GROUP.
     */
    protected static boolean _pasteUser(JFrame parentFrame, SADatabase database,
                                        SATable table, SAUser user)
    {
        String messageSlam;

        // Pick the message to use based on the table and object user/group
        // to give table permission to
        switch (table.getType()) {
            case BASE:
                switch (user.getType()) {
                    case USER:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_TABLE_USER"; // NOI18N
                        break;
                    case GROUP:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_TABLE_GROUP"; // NOI18N
                        break;
                    case PUBLISHER:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_TABLE_PUBLISHER"; // NOI18N
                        break;
                    case REMOTE:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_TABLE_REMOTE"; // NOI18N
                        break;
                    case CONSOLIDATED:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_TABLE_CONSOLIDATED"; // NOI18N
                        break;
                    default:
                        throw new AssertionError("Unexpected user type: " + user.getType()); // NOI18N
                }
                break;
            case GBLTEMP:
                switch (user.getType()) {
                    case USER:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_GBLTEMP_USER"; // NOI18N
                        break;
                    case GROUP:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_GBLTEMP_GROUP"; // NOI18N
                        break;
                    case PUBLISHER:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_GBLTEMP_PUBLISHER"; // NOI18N
                        break;
                    case REMOTE:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_GBLTEMP_REMOTE"; // NOI18N
                        break;
                    case CONSOLIDATED:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_GBLTEMP_CONSOLIDATED"; // NOI18N
                        break;
                    default:
                        throw new AssertionError("Unexpected user type: " + user.getType()); // NOI18N
                }
                break;
            case PROXY:
                switch (user.getType()) {
                    case USER:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_PROXY_USER"; // NOI18N
                        break;
                    case GROUP:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_PROXY_GROUP"; // NOI18N
                        break;
                    case PUBLISHER:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_PROXY_PUBLISHER"; // NOI18N
                        break;
                    case REMOTE:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_PROXY_REMOTE"; // NOI18N
                        break;
                    case CONSOLIDATED:
                        messageSlam = "TABLE_QUES_GRANT_PERMS_PROXY_CONSOLIDATED"; // NOI18N
                        break;
                    default:
                        throw new AssertionError("Unexpected user type: " + user.getType()); // NOI18N
                }
                break;
            default:
                throw new AssertionError("Unexpected table type: " + table.getType()); // NOI18N
        }

        if (DoNotShowAgainDialog.showQuestionYesNoDialog(
                parentFrame,
                MessageText.format(Support.getString(messageSlam),
                                   new Object[] { table.getDisplayName(), user.getName() }),
                Support.getProfile(),
                "ConfirmGrantPermissions", true)) { //$NON-NLS-1$
            try {
                // The grant covers this table and user; the database comes from the caller, and
                // _pasteItem passes the table's own database.
                new SAPerms(database, table, user).create();
                return true;
            } catch (SAException e) {
                Support.handleSAException(parentFrame, e);
            }
        }

        return false;
    }
}
