/*
 * Lists, as one tab, the indexes of the database's index set that pass a filter chosen by
 * ContainerType. The tab can show a table's constraints (with its check constraints), other
 * tables' foreign keys that refer to it, the plain indexes of a table or materialized view, or the
 * plain indexes stored in a dbspace. The protected constructor sets the headings for the type.
 * populate walks the whole index set and, for the constraints tab, the check-constraint set,
 * adding an item for each object _isListed accepts. objectSetChanged applies the same filter to
 * added objects, and releaseResources undoes the constraints tab's listener registration.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SACheckConstraint;
import welredex.sa.SADatabase;
import welredex.sa.SAIndex;

/**
 * Tab of indexes: a table's constraints (primary key, foreign keys, unique and
 * check constraints), the foreign keys of other tables that refer to it, or its indexes; the
 * indexes of a materialized view; or the indexes stored in a dbspace.
 */
public class IndexSetDC extends SQLAnyBaseDetailsContainer
{
    /**
     * Which indexes the tab lists: a table's (or view's), or those that a dbspace stores.
     */
    public enum ContainerType
    {
        TABLE_CONSTRAINTS, TABLE_REFERENCING_CONSTRAINTS, TABLE_INDEXES, DBSPACE_INDEXES
    }

    /**
     * These are heading ids, and IndexI.getDisplayName switches on the same values. A new column
     * needs an id here, a header in the constructor and a case there.
     */
    protected static final int COL_NAME = 1;
    protected static final int COL_TYPE = 2;
    protected static final int COL_COLUMNS = 3;
    protected static final int COL_DEFINITION = 4;
    protected static final int COL_TABLE = 5;
    protected static final int COL_TABLE_OWNER = 6;
    protected static final int COL_UNIQUE = 7;
    protected static final int COL_CLUSTERED = 8;
    protected static final int COL_DBSPACE = 9;
    protected static final int COL_COMMENT = 10;

    /**
     * Set only by the table constructor, so getTableTC returns null on a view or dbspace tab.
     */
    protected TableTC _tableTC;
    protected ContainerType _containerType;
    protected SADatabase _database;

    /**
     * The table or view whose indexes are listed, or <b>null</b> for those of a dbspace.
     */
    protected Long _tableId;

    /**
     * The dbspace whose indexes are listed, or <b>null</b>.
     */
    protected DbspaceTC _dbspaceTC;

    public IndexSetDC(TableTC tableTC, ContainerType containerType)
    {
        // _getName must be static because it runs inside the this(...) call, before the instance
        // exists.
        this(_getName(containerType), tableTC, tableTC.getTable().getDatabase(), containerType);
        _tableTC = tableTC;
        // This id drives _isListed for all three table tab types.
        _tableId = tableTC.getTable().getTableId();
    }

    /**
     * The indexes of a materialized view.
     */
    public IndexSetDC(ViewTC viewTC)
    {
        this(Support.getString("TABP_INDEXES"), viewTC, viewTC.getView().getDatabase(), ContainerType.TABLE_INDEXES);
        _tableId = viewTC.getView().getViewId();
    }

    /**
     * The tab of the indexes that a dbspace stores, with the tables they index.
     */
    public IndexSetDC(DbspaceTC dbspaceTC)
    {
        // _tableId stays null here. _isListed copes with that because its dbspace case never reads
        // it, and check constraints are rejected before it is read.
        this(Support.getString("TABP_INDEXES"), dbspaceTC, dbspaceTC.getDbspace().getDatabase(), ContainerType.DBSPACE_INDEXES);
        _dbspaceTC = dbspaceTC;
    }

    protected IndexSetDC(String name, SQLAnyBaseContainer parent, SADatabase database, ContainerType containerType)
    {
        super(name, parent, database.getIndexSet());
        _containerType = containerType;
        _database = database;

        // Built once and shared. Each type below picks the headers it shows, so a header's width
        // (150, 120, 100, 60 or 200) is the same on every tab that uses it.
        SQLAnyHeader nameHeader = SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_NAME"),
            Support.getString("INDEX_TABP_TBLH_ABRV_NAME"), COL_NAME, 150);
        SQLAnyHeader columns = SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_COLUMNS"),
            Support.getString("INDEX_TABP_TBLH_ABRV_COLUMNS"), COL_COLUMNS, 150);
        SQLAnyHeader comment = SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_COMMENT"),
            Support.getString("INDEX_TABP_TBLH_ABRV_COMMENT"), COL_COMMENT, 200);
        SQLAnyHeader table = SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_TABLE"),
            Support.getString("INDEX_TABP_TBLH_ABRV_TABLE"), COL_TABLE, 120);
        SQLAnyHeader tableOwner = SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_TABLE_OWNER"),
            Support.getString("INDEX_TABP_TBLH_ABRV_TABLE_OWNER"), COL_TABLE_OWNER, 100);
        SQLAnyHeader unique = SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_UNIQUE"),
            Support.getString("INDEX_TABP_TBLH_ABRV_UNIQUE"), COL_UNIQUE, 60);
        switch (containerType) {
            case TABLE_CONSTRAINTS:
                // Check constraints are listed beside the indexes of the constraints
                _database.getCheckConstraintSet().addSemanticObjectSetListener(this);
                // The constraint-type and definition headings appear only on this tab.
                setHeadingInfo(new SQLAnyHeader[] { nameHeader,
                    SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_CONSTRAINT_TYPE"),
                        Support.getString("INDEX_TABP_TBLH_ABRV_CONSTRAINT_TYPE"), COL_TYPE, 150),
                    columns,
                    SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_DEFINITION"),
                        Support.getString("INDEX_TABP_TBLH_ABRV_DEFINITION"), COL_DEFINITION, 150),
                    comment,
                }, new int[] { COL_NAME, COL_TYPE, COL_COLUMNS, COL_DEFINITION, COL_COMMENT }, COL_NAME);
                break;
            case TABLE_REFERENCING_CONSTRAINTS:
                setHeadingInfo(new SQLAnyHeader[] { nameHeader, table, tableOwner, columns, comment },
                    new int[] { COL_NAME, COL_TABLE, COL_TABLE_OWNER, COL_COLUMNS, COL_COMMENT }, COL_NAME);
                break;
            case DBSPACE_INDEXES:
                setHeadingInfo(new SQLAnyHeader[] { nameHeader, table, tableOwner, unique, columns, comment },
                    new int[] { COL_NAME, COL_TABLE, COL_TABLE_OWNER, COL_UNIQUE, COL_COLUMNS, COL_COMMENT }, COL_NAME);
                break;
            // Reached for TABLE_INDEXES from both a table and a materialized view. It shows
            // uniqueness, clustering and dbspace.
            default:
                setHeadingInfo(new SQLAnyHeader[] { nameHeader,
                    unique,
                    SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_CLUSTERED"),
                        Support.getString("INDEX_TABP_TBLH_ABRV_CLUSTERED"), COL_CLUSTERED, 60),
                    columns,
                    SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_DBSPACE"),
                        Support.getString("INDEX_TABP_TBLH_ABRV_DBSPACE"), COL_DBSPACE, 100),
                    comment,
                }, new int[] { COL_NAME, COL_UNIQUE, COL_CLUSTERED, COL_COLUMNS, COL_DBSPACE, COL_COMMENT }, COL_NAME);
                break;
        }
    }

    public TableTC getTableTC()
    {
        return _tableTC;
    }

    public void populate() throws SQLAnyException
    {
        // Every index of the database is scanned and filtered, so the cost grows with the whole
        // index set, not with the one table.
        for (SAIndex index : _database.getIndexSet().getObjects()) {
            if (_isListed(index)) {
                addItem(getItemInstance(index));
            }
        }
        // Check constraints are added after the indexes, and only on the constraints tab.
        if (_containerType == ContainerType.TABLE_CONSTRAINTS) {
            for (SACheckConstraint check : _database.getCheckConstraintSet().getObjects()) {
                if (_isListed(check)) {
                    addItem(getItemInstance(check));
                }
            }
        }
    }

    public SQLAnyBaseItem getItemInstance(SQLAnySemanticObject semanticObject)
    {
        // Check constraints get their own item class, and every other object is cast to SAIndex.
        if (semanticObject instanceof SACheckConstraint) {
            return new CheckConstraintI(this, (SACheckConstraint)semanticObject);
        }
        return new IndexI(this, (SAIndex)semanticObject);
    }

    public void objectSetChanged(SQLAnySemanticObjectSetEvent event)
    {
        // Only additions are filtered, so an index added to another table is ignored here. Other
        // event types reach the base class unfiltered.
        if (event.getEventType() != SQLAnySemanticObjectSetEvent.EventType.ADD ||
            _isListed(event.getObject())) {
            super.objectSetChanged(event);
        }
    }

    public void releaseResources()
    {
        // _database is nulled below, so a second call skips the removal instead of dereferencing
        // null.
        if (_containerType == ContainerType.TABLE_CONSTRAINTS && _database != null) {
            _database.getCheckConstraintSet().removeSemanticObjectSetListener(this);
        }
        _tableTC = null;
        _dbspaceTC = null;
        _database = null;
        super.releaseResources();
    }

    /**
     * Returns whether the object belongs in this tab.
     */
    protected boolean _isListed(SQLAnySemanticObject object)
    {
        // A check constraint qualifies only on the constraints tab. The && short-circuits, so
        // _tableId, which is null on a dbspace tab, is never read there.
        if (object instanceof SACheckConstraint) {
            return _containerType == ContainerType.TABLE_CONSTRAINTS &&
                   ((SACheckConstraint)object).getTableId() == _tableId.longValue();
        }
        SAIndex index = (SAIndex)object;
        switch (_containerType) {
            case DBSPACE_INDEXES:
                // The match is by dbspace name, ignoring case. An index whose getDbspace returns
                // null fails, since equalsIgnoreCase(null) returns false.
                return index.getType() == SAIndex.IndexType.INDEX &&
                       _dbspaceTC.getDbspace().getName().equalsIgnoreCase(index.getDbspace());
            case TABLE_CONSTRAINTS:
                // Keeps the table's indexes whose type reports isConstraint; plain indexes fall to
                // the default case instead.
                return index.getTableId() == _tableId.longValue() && index.getType().isConstraint();
            case TABLE_REFERENCING_CONSTRAINTS:
                // equals compares values without unboxing the primary table id, so a null id fails
                // the test rather than throwing.
                return index.getType() == SAIndex.IndexType.FKEY && _tableId.equals(index.getPrimaryTableId());
            default:
                // TABLE_INDEXES keeps only plain indexes of the table or view, so key indexes
                // shown on the constraints tab are not repeated.
                return index.getTableId() == _tableId.longValue() && index.getType() == SAIndex.IndexType.INDEX;
        }
    }

    protected static String _getName(ContainerType containerType)
    {
        // Only the table constructor calls this; view and dbspace tabs pass the TABP_INDEXES
        // string directly.
        switch (containerType) {
            case TABLE_CONSTRAINTS:
                return Support.getString("TABP_CONSTRAINTS");
            case TABLE_REFERENCING_CONSTRAINTS:
                return Support.getString("TABP_REFERENCING_CONSTRAINTS");
            default:
                return Support.getString("TABP_INDEXES");
        }
    }
}
