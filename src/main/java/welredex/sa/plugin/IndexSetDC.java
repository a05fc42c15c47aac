package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SACheckConstraint;
import welredex.sa.SADatabase;
import welredex.sa.SAIndex;
import welredex.sa.SATable;

/**
 * SQLAnyWhere Plug-in tab of a table's indexes: its constraints (primary key, foreign keys,
 * unique and check constraints), the foreign keys of other tables that refer to it, or its
 * indexes; the tab of the indexes that a dbspace stores; or that of a materialized view's indexes.
 */
public class IndexSetDC extends SQLAnyBaseDetailsContainer
{
    /**
     * Which of a table's indexes the tab lists.
     */
    public enum ContainerType
    {
        TABLE_CONSTRAINTS, TABLE_REFERENCING_CONSTRAINTS, TABLE_INDEXES, DBSPACE_INDEXES, VIEW_INDEXES
    }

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

    protected TableTC _tableTC;
    protected DbspaceTC _dbspaceTC;
    protected ViewTC _viewTC;
    protected ContainerType _containerType;
    protected SADatabase _database;

    public IndexSetDC(TableTC tableTC, ContainerType containerType)
    {
        super(_getName(containerType), tableTC, tableTC.getTable().getDatabase().getIndexSet());
        _tableTC = tableTC;
        _containerType = containerType;
        _database = tableTC.getTable().getDatabase();

        SQLAnyHeader name = SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_NAME"),
            Support.getString("INDEX_TABP_TBLH_ABRV_NAME"), COL_NAME, 150);
        SQLAnyHeader columns = SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_COLUMNS"),
            Support.getString("INDEX_TABP_TBLH_ABRV_COLUMNS"), COL_COLUMNS, 150);
        SQLAnyHeader comment = SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_COMMENT"),
            Support.getString("INDEX_TABP_TBLH_ABRV_COMMENT"), COL_COMMENT, 200);
        switch (containerType) {
            case TABLE_CONSTRAINTS:
                // Check constraints are listed beside the indexes of the constraints
                _database.getCheckConstraintSet().addSemanticObjectSetListener(this);
                setHeadingInfo(new SQLAnyHeader[] { name,
                    SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_CONSTRAINT_TYPE"),
                        Support.getString("INDEX_TABP_TBLH_ABRV_CONSTRAINT_TYPE"), COL_TYPE, 150),
                    columns,
                    SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_DEFINITION"),
                        Support.getString("INDEX_TABP_TBLH_ABRV_DEFINITION"), COL_DEFINITION, 150),
                    comment,
                }, new int[] { COL_NAME, COL_TYPE, COL_COLUMNS, COL_DEFINITION, COL_COMMENT }, COL_NAME);
                break;
            case TABLE_REFERENCING_CONSTRAINTS:
                setHeadingInfo(new SQLAnyHeader[] { name,
                    SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_TABLE"),
                        Support.getString("INDEX_TABP_TBLH_ABRV_TABLE"), COL_TABLE, 120),
                    SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_TABLE_OWNER"),
                        Support.getString("INDEX_TABP_TBLH_ABRV_TABLE_OWNER"), COL_TABLE_OWNER, 100),
                    columns, comment,
                }, new int[] { COL_NAME, COL_TABLE, COL_TABLE_OWNER, COL_COLUMNS, COL_COMMENT }, COL_NAME);
                break;
            default:
                setHeadingInfo(new SQLAnyHeader[] { name,
                    SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_UNIQUE"),
                        Support.getString("INDEX_TABP_TBLH_ABRV_UNIQUE"), COL_UNIQUE, 60),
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

    /**
     * The tab of the indexes that a dbspace stores, with the tables they index.
     */
    public IndexSetDC(DbspaceTC dbspaceTC)
    {
        super(_getName(ContainerType.DBSPACE_INDEXES), dbspaceTC, dbspaceTC.getDbspace().getDatabase().getIndexSet());
        _dbspaceTC = dbspaceTC;
        _containerType = ContainerType.DBSPACE_INDEXES;
        _database = dbspaceTC.getDbspace().getDatabase();
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_NAME"),
                Support.getString("INDEX_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_TABLE"),
                Support.getString("INDEX_TABP_TBLH_ABRV_TABLE"), COL_TABLE, 120),
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_TABLE_OWNER"),
                Support.getString("INDEX_TABP_TBLH_ABRV_TABLE_OWNER"), COL_TABLE_OWNER, 100),
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_UNIQUE"),
                Support.getString("INDEX_TABP_TBLH_ABRV_UNIQUE"), COL_UNIQUE, 60),
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_COLUMNS"),
                Support.getString("INDEX_TABP_TBLH_ABRV_COLUMNS"), COL_COLUMNS, 150),
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_COMMENT"),
                Support.getString("INDEX_TABP_TBLH_ABRV_COMMENT"), COL_COMMENT, 200),
        }, new int[] { COL_NAME, COL_TABLE, COL_TABLE_OWNER, COL_UNIQUE, COL_COLUMNS, COL_COMMENT }, COL_NAME);
    }

    /**
     * The tab of a materialized view's indexes.
     */
    public IndexSetDC(ViewTC viewTC)
    {
        super(_getName(ContainerType.VIEW_INDEXES), viewTC, viewTC.getView().getDatabase().getIndexSet());
        _viewTC = viewTC;
        _containerType = ContainerType.VIEW_INDEXES;
        _database = viewTC.getView().getDatabase();
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_NAME"),
                Support.getString("INDEX_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_UNIQUE"),
                Support.getString("INDEX_TABP_TBLH_ABRV_UNIQUE"), COL_UNIQUE, 60),
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_CLUSTERED"),
                Support.getString("INDEX_TABP_TBLH_ABRV_CLUSTERED"), COL_CLUSTERED, 60),
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_COLUMNS"),
                Support.getString("INDEX_TABP_TBLH_ABRV_COLUMNS"), COL_COLUMNS, 150),
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_DBSPACE"),
                Support.getString("INDEX_TABP_TBLH_ABRV_DBSPACE"), COL_DBSPACE, 100),
            SQLAnyHeader.getInstance(Support.getString("INDEX_TABP_SORT_MENU_COMMENT"),
                Support.getString("INDEX_TABP_TBLH_ABRV_COMMENT"), COL_COMMENT, 200),
        }, new int[] { COL_NAME, COL_UNIQUE, COL_CLUSTERED, COL_COLUMNS, COL_DBSPACE, COL_COMMENT }, COL_NAME);
    }

    public TableTC getTableTC()
    {
        return _tableTC;
    }

    public ContainerType getContainerType()
    {
        return _containerType;
    }

    public void populate() throws SQLAnyException
    {
        for (SAIndex index : _database.getIndexSet().getObjects()) {
            if (_isListed(index)) {
                addItem(getItemInstance(index));
            }
        }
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
        if (semanticObject instanceof SACheckConstraint) {
            return new CheckConstraintI(this, (SACheckConstraint)semanticObject);
        }
        return new IndexI(this, (SAIndex)semanticObject);
    }

    public void objectSetChanged(SQLAnySemanticObjectSetEvent event)
    {
        if (event.getEventType() != SQLAnySemanticObjectSetEvent.EventType.ADD ||
            _isListed(event.getObject())) {
            super.objectSetChanged(event);
        }
    }

    public void releaseResources()
    {
        if (_containerType == ContainerType.TABLE_CONSTRAINTS && _database != null) {
            _database.getCheckConstraintSet().removeSemanticObjectSetListener(this);
        }
        _tableTC = null;
        _dbspaceTC = null;
        _viewTC = null;
        _database = null;
        super.releaseResources();
    }

    /**
     * Returns whether the object belongs in this tab.
     */
    protected boolean _isListed(SQLAnySemanticObject object)
    {
        if (_containerType == ContainerType.DBSPACE_INDEXES) {
            SAIndex index = (SAIndex)object;
            return index.getType() == SAIndex.IndexType.INDEX &&
                   _dbspaceTC.getDbspace().getName().equalsIgnoreCase(index.getDbspace());
        }
        if (_containerType == ContainerType.VIEW_INDEXES) {
            return object instanceof SAIndex && ((SAIndex)object).getTableId() == _viewTC.getView().getViewId();
        }
        SATable table = _tableTC.getTable();
        if (object instanceof SACheckConstraint) {
            return _containerType == ContainerType.TABLE_CONSTRAINTS &&
                   ((SACheckConstraint)object).getTableId() == table.getTableId();
        }
        SAIndex index = (SAIndex)object;
        switch (_containerType) {
            case TABLE_CONSTRAINTS:
                return index.getTableId() == table.getTableId() && index.getType().isConstraint();
            case TABLE_REFERENCING_CONSTRAINTS:
                return index.getType() == SAIndex.IndexType.FKEY && index.getPrimaryTableId() != null &&
                       index.getPrimaryTableId().longValue() == table.getTableId();
            default:
                return index.getTableId() == table.getTableId() && index.getType() == SAIndex.IndexType.INDEX;
        }
    }

    protected static String _getName(ContainerType containerType)
    {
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
