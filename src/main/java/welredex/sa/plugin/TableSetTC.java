/*
 * Shows a database's tables as a tree folder of TableTC nodes, with 18 possible columns. It also
 * adds a table that is not yet saved, and offers creation commands 3001 to 3003 through its menu,
 * toolbar and design-mode tasks; onCommand sends these to the table wizards. Table items from the
 * clipboard are rebuilt for this database, given a name that is free for their owner, and then
 * created. search matches a pattern against two hit sets, table hits and index hits, and passes
 * every match to the viewer support in one batch, with a context path and a tab for each.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.db.DBTable;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

import welredex.sa.SAException;
import welredex.sa.SAIndexSH;
import welredex.sa.SAIndexSHSet;
import welredex.sa.SATable;
import welredex.sa.SATableSH;
import welredex.sa.SATableSHSet;
import welredex.sa.SAUtils;
import welredex.sa.plugin.wizards.ProxyTableWizard;
import welredex.sa.plugin.wizards.TableWizard;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Tables folder: the database's tables, each a TableTC.
 */
public class TableSetTC extends DatabaseFolderTC
{
    /**
     * Each value is the column index that TableTC.getDisplayName answers.
     */
    protected static final int COL_NAME = 1;
    protected static final int COL_ID = 2;
    protected static final int COL_OBJECT_ID = 3;
    protected static final int COL_OWNER = 4;
    protected static final int COL_OWNER_ID = 5;
    protected static final int COL_TYPE = 6;
    protected static final int COL_DBSPACE = 7;
    protected static final int COL_COMMIT_ACTION = 8;
    protected static final int COL_SHARED = 9;
    protected static final int COL_REMOTE_LOCATION = 10;
    protected static final int COL_DIRECTORY_SERVER = 11;
    protected static final int COL_SUBDIRECTORY = 12;
    protected static final int COL_SCHEMA_CHANGE_ACTIVE = 13;
    protected static final int COL_REPLICATING = 14;
    protected static final int COL_ENCRYPTED = 15;
    protected static final int COL_PERCENT_FREE = 16;
    protected static final int COL_APPROX_ROW_COUNT = 17;
    /**
     * COL_COMMENT is 18, the highest id; the headings array and the TableSetDC tab use the same
     * value.
     */
    protected static final int COL_COMMENT = 18;

    /**
     * Each icon is the toolbar icon with a "new" overlay, built once when the class loads and
     * shared by the creation menu and the toolbar buttons.
     */
    public static final ImageIcon ICON_NEW_TABLE =
        ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("table")); // NOI18N
    public static final ImageIcon ICON_NEW_GBLTEMPTABLE =
        ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("gbltemptable")); // NOI18N
    public static final ImageIcon ICON_NEW_PROXYTABLE =
        ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("proxytable")); // NOI18N

    /**
     * Tables copied to the clipboard, from this or another database, are pasted here.
     */
    protected static final String[] PASTABLE_CLASS_NAMES = {
        "welredex.sa.plugin.TableTC", // NOI18N
        "com.sybase.sqlanywhere.db.DBTable", // NOI18N
    };

    /**
     * The tab that lists each kind of table search hit, in the order of SATableSH.HitType: a
     * table in this folder's tab, the others in their table's tab.
     */
    protected static final String[] SEARCH_HIT_TAB_KEYS = { "TABP_TABLES", "TABP_COLUMNS", "TABP_CONSTRAINTS",
        "TABP_REFERENCING_CONSTRAINTS", "TABP_INDEXES", "TABP_TEXT_INDEXES", "TABP_TRIGGERS" };

    public TableSetTC(DatabaseTC databaseTC)
    {
        super(Support.getString("TABLE_FOLD_FLDR_TABLES"), true, databaseTC,
              databaseTC.getDatabase().getTableSet());

        // The trailing boolean is true for five columns only: the id, object id, owner id,
        // percent-free and row-count columns. Five columns are shown by default (name, owner,
        // type, dbspace, comment), and the list starts sorted by name.
        setHeadingInfo(new SQLAnyHeader[] {
            _header("TABLE_TABP_SORT_MENU_NAME", "TABLE_TABP_TBLH_ABRV_NAME",
                    COL_NAME, 150, false),
            _header("TABLE_TABP_SORT_MENU_ID", "TABLE_TABP_TBLH_ABRV_ID",
                    COL_ID, 50, true),
            _header("TABLE_TABP_SORT_MENU_OBJECT_ID", "TABLE_TABP_TBLH_ABRV_OBJECT_ID",
                    COL_OBJECT_ID, 55, true),
            _header("TABLE_TABP_SORT_MENU_OWNER", "TABLE_TABP_TBLH_ABRV_OWNER",
                    COL_OWNER, 100, false),
            _header("TABLE_TABP_SORT_MENU_OWNER_ID", "TABLE_TABP_TBLH_ABRV_OWNER_ID",
                    COL_OWNER_ID, 50, true),
            _header("TABLE_TABP_SORT_MENU_TYPE", "TABLE_TABP_TBLH_ABRV_TYPE",
                    COL_TYPE, 120, false),
            _header("TABLE_TABP_SORT_MENU_DBSPACE", "TABLE_TABP_TBLH_ABRV_DBSPACE",
                    COL_DBSPACE, 100, false),
            _header("TABLE_TABP_SORT_MENU_COMMIT_ACTION", "TABLE_TABP_TBLH_ABRV_COMMIT_ACTION",
                    COL_COMMIT_ACTION, 100, false),
            _header("TABLE_TABP_SORT_MENU_SHARED", "TABLE_TABP_TBLH_ABRV_SHARED",
                    COL_SHARED, 60, false),
            _header("TABLE_TABP_SORT_MENU_REMOTE_LOCATION", "TABLE_TABP_TBLH_ABRV_REMOTE_LOCATION",
                    COL_REMOTE_LOCATION, 150, false),
            _header("TABLE_TABP_SORT_MENU_DIRECTORY_ACCESS_SERVER", "TABLE_TABP_TBLH_ABRV_DIRECTORY_ACCESS_SERVER",
                    COL_DIRECTORY_SERVER, 100, false),
            _header("TABLE_TABP_SORT_MENU_SUBDIRECTORY", "TABLE_TABP_TBLH_ABRV_SUBDIRECTORY",
                    COL_SUBDIRECTORY, 100, false),
            _header("TABLE_TABP_SORT_MENU_SCHEMA_CHANGE_ACTIVE", "TABLE_TABP_TBLH_ABRV_SCHEMA_CHANGE_ACTIVE",
                    COL_SCHEMA_CHANGE_ACTIVE, 60, false),
            _header("TABLE_TABP_SORT_MENU_REPLICATING", "TABLE_TABP_TBLH_ABRV_REPLICATING",
                    COL_REPLICATING, 60, false),
            _header("TABLE_TABP_SORT_MENU_ENCRYPTED", "TABLE_TABP_TBLH_ABRV_ENCRYPTED",
                    COL_ENCRYPTED, 60, false),
            _header("TABLE_TABP_SORT_MENU_PERCENT_FREE", "TABLE_TABP_TBLH_ABRV_PERCENT_FREE",
                    COL_PERCENT_FREE, 50, true),
            _header("TABLE_TABP_SORT_MENU_APPROXIMATE_ROW_COUNT", "TABLE_TABP_TBLH_ABRV_APPROXIMATE_ROW_COUNT",
                    COL_APPROX_ROW_COUNT, 70, true),
            _header("TABLE_TABP_SORT_MENU_COMMENT", "TABLE_TABP_TBLH_ABRV_COMMENT",
                    COL_COMMENT, 200, false),
        },
        new int[] { COL_NAME, COL_OWNER, COL_TYPE, COL_DBSPACE, COL_COMMENT }, COL_NAME);
    }

    /**
     * Shows a new table, not yet in the database, in the folder and selects it; saving its
     * columns creates it.
     */
    public TableTC addNewTable(SATable table)
    {
        // The folder is opened before the new node is added, and the node is returned so the
        // caller can keep working on it.
        _ensureOpened();
        TableTC tableTC = new TableTC(this, table);
        addItem(tableTC, true, true);
        return tableTC;
    }

    //// Overridden known methods /////////////////////////////////////////////

    public TableTC getItemInstance(SQLAnySemanticObject semanticObject)
    {
        // Called for each table of the watched set; the cast requires an SATable.
        return new TableTC(this, (SATable)semanticObject);
    }

    public boolean refreshFolder()
    {
        // A refresh only marks the database's table set dirty, and its result is whatever
        // _markDirty reports.
        return _markDirty(_database.getTableSet());
    }

    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    public Icon getImage(boolean large)
    {
        return SAUtils.getIcon("folder", large); // NOI18N
    }

    public SCSearchOption[] getSCSearchOptions()
    {
        // The options are read from the profile under the provider's search-options name.
        return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderTC.SEARCH_OPTIONS_NAME);
    }

    /**
     * Searches the names of the tables and of their columns, constraints, referencing
     * constraints, text indexes and triggers, and of the tables' indexes and their columns. The
     * indexes are listed from the index search only, not again from the table search.
     */
    public boolean search(String term, int[] options, String[] contextNames)
    {
        // The pattern is built once from the term and the options, and every hit name in both
        // loops is matched against it with find, so a match anywhere in the name counts.
        Pattern pattern = SQLAnySearchHit.getPattern(term, options);
        List<SCSearchHit> hits = new ArrayList<SCSearchHit>();
        try {
            // INDEX hits from the table set are skipped because the index loop below reports them.
            // The tab key is picked by the hit type's ordinal, so SEARCH_HIT_TAB_KEYS must follow
            // that enum's order; for example, ordinal 0 (TABLE) maps to "TABP_TABLES" and gets a
            // null table name, which places the hit in this folder's own tab.
            for (SATableSH hit : new SATableSHSet(_database).getObjects()) {
                if (hit.getHitType() != SATableSH.HitType.INDEX && pattern.matcher(hit.getDisplayName()).find()) {
                    hits.add(_getSearchHit(hit.getIcon(false), hit.getDisplayName(), hit.getDisplayType(), contextNames,
                        hit.getHitType() == SATableSH.HitType.TABLE ? null : hit.getTableName(),
                        SEARCH_HIT_TAB_KEYS[hit.getHitType().ordinal()], null));
                }
            }
            // An index hit is kept only when its object is found as a table in this database's
            // table set, so indexes on any other object are dropped.
            for (SAIndexSH hit : new SAIndexSHSet(_database).getObjects()) {
                if (pattern.matcher(hit.getDisplayName()).find()
                    && _database.getTableSet().getTable(hit.getObjectName(), hit.getObjectOwner()) != null) {
                    // Constraint indexes are listed under the constraints tab. A COLUMN hit
                    // carries its index name, which appends the index to the context and sets the
                    // hit's last flag.
                    hits.add(_getSearchHit(hit.getIcon(false), hit.getDisplayName(), hit.getDisplayType(), contextNames,
                        hit.getObjectName(), hit.isConstraintIndex() ? "TABP_CONSTRAINTS" : "TABP_INDEXES",
                        hit.getHitType() == SAIndexSH.HitType.COLUMN ? hit.getIndexName() : null));
                }
            }
        } catch (SAException e) {
            // An SAException ends the loops early, but the hits gathered so far are still
            // reported, searchComplete is still called, and the method still returns true.
            Support.handleSAException(e);
        }
        // Hits are handed over in one batch only after both loops have finished.
        Support.getViewerSupport().addSearchHits(hits.toArray(new SCSearchHit[hits.size()]));
        Support.getViewerSupport().searchComplete(this);
        return true;
    }

    /**
     * A hit listed in this folder's tab or, when a table is named, in that table's tab; a column
     * of an index is shown by the index's row, so it is within the tab's contents.
     */
    protected SCSearchHit _getSearchHit(Icon icon, String name, String type, String[] contextNames,
                                        String tableName, String tabKey, String indexName)
    {
        // The array is copied into an ArrayList because the fixed-size list from Arrays.asList
        // would throw UnsupportedOperationException on add.
        List<String> context = new ArrayList<String>(Arrays.asList(contextNames));
        // The table name may be appended to this list below, so the returned list must be
        // modifiable.
        List<String> treeContainerNames = getFullDisplayNameAsStringList();
        // The context is built as the caller's names, then this folder, then the table, tab and
        // index when given. For example, {"db"} with a column hit on table T becomes {"db",
        // "Tables", "T", <columns tab>}, where "Tables" is this folder's display name.
        context.add(getDisplayName());
        if (tableName != null) {
            context.add(tableName);
            context.add(Support.getString(tabKey));
            treeContainerNames.add(tableName);
        }
        if (indexName != null) {
            context.add(indexName);
        }
        // The last argument is true only when an index name was given, that is, for a column of an
        // index.
        return new SQLAnySearchHit(icon, name, type, context.toArray(new String[context.size()]), Support.getProviderTC(),
            treeContainerNames.toArray(new String[treeContainerNames.size()]), Support.getString(tabKey), indexName != null);
    }

    public SCMenu getCreationMenu()
    {
        // The menu is rebuilt on every call and kept in the inherited _creationMenu field.
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(3001, ICON_NEW_TABLE,
            Support.getString("TABLE_TABP_CREA_MENE_TABLE"), Support.getString("CREA_MHNT_NEW_TABLE")));
        _creationMenu.addItem(new SQLAnyMenuItem(3002, ICON_NEW_GBLTEMPTABLE,
            Support.getString("TABLE_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE"),
            Support.getString("CREA_MHNT_NEW_GLOBAL_TEMPORARY_TABLE")));
        // The proxy-table item's final argument is false when the server reports Windows CE; the
        // toolbar button below does the same.
        _creationMenu.addItem(new SQLAnyMenuItem(3003, ICON_NEW_PROXYTABLE,
            Support.getString("TABLE_TABP_CREA_MENE_PROXY_TABLE"),
            Support.getString("CREA_MHNT_NEW_PROXY_TABLE"), null, !_database.getServer().isWindowsCE()));
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(3001, ICON_NEW_TABLE, Support.getString("CREA_TTIP_NEW_TABLE")),
            new SQLAnyToolBarButton(3002, ICON_NEW_GBLTEMPTABLE,
                                    Support.getString("CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE")),
            new SQLAnyToolBarButton(3003, ICON_NEW_PROXYTABLE, Support.getString("CREA_TTIP_NEW_PROXY_TABLE"),
                                    !_database.getServer().isWindowsCE()),
        };
        return _creationToolBar;
    }

    public SCTaskList[] getSCTaskLists()
    {
        // Design mode offers the create-table task with id 3001; other modes get the database's
        // debug or profile task list. The help task uses id 3406, which onCommand handles.
        return _getSCTaskLists(ModeManager.isDesign()
                               ? _getDesignTaskList("TSKL_TABLE_DESIGN", 3001, "table", "TASK_CREATE_TABLE") // NOI18N
                               : DatabaseTC.getDebugOrProfileModeTaskList(_database),
                               3406, "TASK_HELP_ON_TABLES");
    }

    public SCMenu getContextMenu(boolean mnemonics, Enumeration selectedItems)
    {
        // The paste entry depends on whether the selection holds one of the PASTABLE_CLASS_NAMES
        // classes.
        return _getPasteContextMenu("TABLE_FOLD_CTXT_MENU_PASTE", selectedItems, PASTABLE_CLASS_NAMES);
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
    {
        // Starts from an empty mask and adds only the paste button when the selection allows it.
        return addPasteToMask(0, selectedItems, PASTABLE_CLASS_NAMES);
    }

    public int queryDropItems(int index, DataFlavor[] dataFlavors, Enumeration selectedItems)
    {
        // Returns 1 to accept a drop only when every rule of arePastable passes for the selected
        // items; otherwise returns 0.
        return arePastable(selectedItems, PASTABLE_CLASS_NAMES) ? 1 : 0;
    }

    /**
     * A pasted table is created in this database with its columns and primary key. A name that
     * another table of the owner has already gets a number.
     */
    public boolean pasteItem(JFrame parentFrame, Object item,
                             OutputParm<SQLAnySemanticObject> pastedObject)
    {
        // The item is cast to DBTable outside the try, so only an SAException from the name loop
        // or create is caught and reported.
        SATable table = TableTC.buildTable(_database, (DBTable)item);
        try {
            String name = table.getName();
            // The original name is kept and a counter starting at 2 is appended to it, checked
            // against the same owner. For example, if "orders" is taken the name becomes
            // "orders2", and if that is taken too it becomes "orders3".
            for (int n = 2; _database.getTableSet().getTable(table.getName(), table.getOwner()) != null; n++) {
                table.setName(name + n);
            }
            // The table is created only after a free name has been found. On failure the error is
            // shown over parentFrame, false is returned and pastedObject is left unset.
            table.create();
        } catch (SAException e) {
            Support.handleSAException(parentFrame, e);
            return false;
        }
        // The created table is handed back to the caller through the output parameter.
        pastedObject.value = table;
        return true;
    }

    public void onCommand(JFrame parentFrame, int id, Enumeration selectedItems, int param)
    {
        // Ids 3001 to 3003 match the creation menu, toolbar and task items, and 3406 matches the
        // help task. Commands 103 to 105 all paste, and any other id falls through to the
        // superclass.
        switch (id) {
            case 3001:
                // false asks for an ordinary table; 3002 below passes true for the global
                // temporary table that its menu item names.
                TableWizard.showDialog(parentFrame, this, false);
                break;
            case 3002:
                TableWizard.showDialog(parentFrame, this, true);
                break;
            case 3003:
                ProxyTableWizard.showDialog(parentFrame, this, (byte) 1);
                break;
            case 103:
            case 104:
            case 105:
                pasteItems(parentFrame, selectedItems, PASTABLE_CLASS_NAMES, null);
                break;
            case 3406:
                Support.showHelpIndex("HELP_SA_TABLE_TASK", parentFrame, true); // NOI18N
                break;
            default:
                super.onCommand(parentFrame, id, selectedItems, param);
                break;
        }
    }
}
