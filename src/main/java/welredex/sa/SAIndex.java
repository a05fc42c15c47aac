/*
 * Models one index of a table and the statements that create, drop or recluster it, with its kind
 * taken from the catalog's index category 1 to 4. A row of the SAIndexSet query fills it through
 * load(SAQuery), and load(boolean) reads it back by table, category and name. The columns are read
 * separately and cached until the next row is loaded. A new index is built with setTable, setType,
 * setIndexName and setColumns, or from duplicate, before create runs the statement and reads the
 * created index back. Each failing statement keeps the server's error and gets a message chosen by
 * the kind of index.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents an index of a table: a primary key, a foreign key, a unique constraint or an index
 * created on its own, with its columns.
 */
public class SAIndex extends SAObject<SAIndex>
{
    /**
     * The kinds of index, with their category in the catalog.
     */
    public enum IndexType
    {
        /**
         * The first argument is the catalog's index_category, matched by fromCategory and passed
         * to the reload query; the second is a message key and the third an icon name.
         */
        PKEY( 1, "INDEX_TYPE_PKEY_CONSTRAINT", "pkey" ),
        FKEY( 2, "INDEX_TYPE_FKEY_CONSTRAINT", "fkey" ),
        INDEX( 3, "INDEX_TYPE_INDEX", "index" ),
        UNIQUE( 4, "INDEX_TYPE_UNIQUE_CONSTRAINT", "unique" );

        protected int _category;
        protected String _key;
        protected String _iconName;

        IndexType( int category, String key, String iconName )
        {
            _category = category;
            _key = key;
            _iconName = iconName;
        }

        public int getCategory()
        {
            return _category;
        }

        /**
         * Returns whether the index is that of a constraint.
         */
        public boolean isConstraint()
        {
            // True for PKEY, FKEY and UNIQUE; false only for INDEX.
            return this != INDEX;
        }

        /**
         * Returns the localized name of the kind: a constraint's, or that of an index.
         */
        public String getLocalizedName()
        {
            return SAUtils.getLocalizedString( _key );
        }

        static IndexType fromCategory( int category )
        {
            // Scans the constants for the category; for example, 4 gives UNIQUE. A category that
            // none has throws IllegalArgumentException, which load(SAQuery) passes on.
            for( IndexType type : values() ) {
                if( type._category == category ) {
                    return type;
                }
            }
            throw new IllegalArgumentException( "Unexpected index category: " + category );
        }
    }

    protected long _tableId;
    protected long _indexId;
    protected long _objectId;
    protected String _name;
    /**
     * A new index is a plain index until setType changes it.
     */
    protected IndexType _type = IndexType.INDEX;
    /**
     * Only create reads this, and only for a plain index, where it adds UNIQUE to CREATE INDEX.
     */
    protected boolean _isUnique;
    protected boolean _isClustered;
    protected String _tableName;
    protected String _tableOwner;
    protected String _dbspace;
    protected String _comment;
    /**
     * Null unless the row's primary table column is non-null, which load(SAQuery) checks with
     * wasNull.
     */
    protected Long _primaryTableId;

    /**
     * The columns, read when first asked for (or set on a new index).
     */
    protected List<SAIndexColumn> _columns;

    public SAIndex( SADatabase database )
    {
        super( database );
    }

    public long getTableId()
    {
        return _tableId;
    }

    public String getIndexName()
    {
        return _name;
    }

    public void setIndexName( String name )
    {
        _name = name;
    }

    public IndexType getType()
    {
        return _type;
    }

    public void setType( IndexType type )
    {
        _type = type;
    }

    public boolean isUnique()
    {
        return _isUnique;
    }

    public void setUnique( boolean unique )
    {
        _isUnique = unique;
    }

    public boolean isClustered()
    {
        return _isClustered;
    }

    /**
     * Makes the index its table's clustered index, or not.
     */
    public void setClustered( boolean clustered )
        throws SAException
    {
        // The primary key is named by the words PRIMARY KEY rather than by its name; every other
        // kind is named by its quoted name.
        String name = _type == IndexType.PKEY ? "PRIMARY KEY" : _database.quoteIdentifier( _name );
        try {
            _database.execute( "ALTER INDEX " + name + " ON " + _getQualifiedTableName()
                + ( clustered ? " CLUSTERED" : " NONCLUSTERED" ) );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "INDEX_ERRM_SET_CLUSTERED_FAILED_PKEY", "INDEX_ERRM_SET_CLUSTERED_FAILED_FKEY",
                "INDEX_ERRM_SET_CLUSTERED_FAILED_UNIQUE", "INDEX_ERRM_SET_CLUSTERED_FAILED_INDEX" ) );
            throw e;
        }
        // Reloads even though the index is loaded, so that isClustered shows what the server now
        // has; a failed statement throws before this and leaves the fields unchanged.
        load( true );
    }

    public String getTableName()
    {
        return _tableName;
    }

    public String getTableOwner()
    {
        return _tableOwner;
    }

    /**
     * Sets the table of a new index.
     */
    public void setTable( SATable table )
    {
        _tableId = table.getTableId();
        _tableName = table.getName();
        _tableOwner = table.getOwner();
    }

    public String getDbspace()
    {
        return _dbspace;
    }

    public String getComment()
    {
        return _comment;
    }

    /**
     * Returns the id of the table that a foreign key refers to, or <b>null</b>.
     */
    public Long getPrimaryTableId()
    {
        return _primaryTableId;
    }

    /**
     * Returns the index's columns in their order.
     */
    public List<SAIndexColumn> getColumns()
        throws SAException
    {
        // Read once and cached. load(SAQuery) clears the cache, and a failed read leaves it null,
        // so the next call queries again.
        if( _columns == null ) {
            List<SAIndexColumn> columns = new ArrayList<SAIndexColumn>();
            SAQuery query = _database.createQuery();
            try {
                // Rows are bound to this index's table id and index id and ordered by sequence,
                // which is the columns' position in the index.
                query.open( "SELECT C.column_name, X.\"order\" FROM SYS.SYSIDXCOL X JOIN SYS.SYSTABCOL C "
                    + "ON C.table_id = X.table_id AND C.column_id = X.column_id "
                    + "WHERE X.table_id = ? AND X.index_id = ? ORDER BY X.sequence", _tableId, _indexId );
                while( query.next() ) {
                    // An order of D means descending; any other value, null included, counts as
                    // ascending.
                    columns.add( new SAIndexColumn( query.getString( 1 ), !"D".equals( query.getString( 2 ) ) ) );
                }
            } catch( SAException e ) {
                e.setLocalizedMessage( _getMessage( "INDEX_ERRM_LOAD_COLUMN_SET_FAILED_PKEY", "INDEX_ERRM_LOAD_COLUMN_SET_FAILED_FKEY",
                "INDEX_ERRM_LOAD_COLUMN_SET_FAILED_UNIQUE", "INDEX_ERRM_LOAD_COLUMN_SET_FAILED_INDEX" ) );
                throw e;
            } finally {
                query.close();
            }
            _columns = columns;
        }
        return _columns;
    }

    /**
     * Sets the columns of a new index.
     */
    public void setColumns( List<SAIndexColumn> columns )
    {
        // Copies the list, so later changes to the caller's list do not alter the index.
        _columns = new ArrayList<SAIndexColumn>( columns );
    }

    /**
     * Returns the columns as a statement lists them: ( "a" ASC, "b" DESC ).
     */
    public String getColumnList()
        throws SAException
    {
        List<String> columns = new ArrayList<String>();
        for( SAIndexColumn column : getColumns() ) {
            // Names are quoted for SQL here, unlike in getDisplayColumns; both go through
            // getColumns and so may query the server.
            columns.add( _database.quoteIdentifier( column.getColumnName() ) + ( column.isAscending() ? " ASC" : " DESC" ) );
        }
        return "( " + String.join( ", ", columns ) + " )";
    }

    /**
     * Returns the columns for display: a ASC, b DESC.
     */
    public String getDisplayColumns()
        throws SAException
    {
        List<String> columns = new ArrayList<String>();
        for( SAIndexColumn column : getColumns() ) {
            columns.add( column.getColumnName() + ( column.isAscending() ? " ASC" : " DESC" ) );
        }
        return String.join( ", ", columns );
    }

    public void load( boolean forceLoad )
        throws SAException
    {
        // Without forceLoad, an index that is already loaded is left as it is.
        if( _isLoaded && !forceLoad ) {
            return;
        }
        // Passes the index set, two message builders (for a failed load and for an index that no
        // longer exists) and the values for SQL_SELECT_INDEX's parameters: table id, category and
        // name.
        SAObjectLoader.load( this, () -> _database.getIndexSet(),
            () -> _getMessage( "INDEX_ERRM_LOAD_FAILED_PKEY", "INDEX_ERRM_LOAD_FAILED_FKEY",
                "INDEX_ERRM_LOAD_FAILED_UNIQUE", "INDEX_ERRM_LOAD_FAILED_INDEX" ),
            () -> _getMessage( "INDEX_ERRM_WAS_DELETED_PKEY", "INDEX_ERRM_WAS_DELETED_FKEY",
                "INDEX_ERRM_WAS_DELETED_UNIQUE", "INDEX_ERRM_WAS_DELETED_INDEX" ),
            SAIndexSet.SQL_SELECT_INDEX, _tableId, _type.getCategory(), _name );
    }

    /**
     * Reads a row of the SAIndexSet query.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _tableId = query.getLong( SAIndexSet.RSC_TABLE_ID );
        _indexId = query.getLong( SAIndexSet.RSC_INDEX_ID );
        _objectId = query.getLong( SAIndexSet.RSC_OBJECT_ID );
        _name = query.getString( SAIndexSet.RSC_INDEX_NAME );
        // An unknown category throws here, before the remaining fields are set.
        _type = IndexType.fromCategory( query.getInt( SAIndexSet.RSC_CATEGORY ) );
        // This flag, like _isClustered below, is true only for the exact value Y.
        _isUnique = "Y".equals( query.getString( SAIndexSet.RSC_UNIQUE ) );
        _tableName = query.getString( SAIndexSet.RSC_TABLE_NAME );
        _tableOwner = query.getString( SAIndexSet.RSC_TABLE_OWNER );
        _dbspace = query.getString( SAIndexSet.RSC_DBSPACE );
        _comment = query.getString( SAIndexSet.RSC_REMARKS );
        long primaryTableId = query.getLong( SAIndexSet.RSC_PRIMARY_TABLE_ID );
        _primaryTableId = query.wasNull() ? null : Long.valueOf( primaryTableId );
        _isClustered = "Y".equals( query.getString( SAIndexSet.RSC_CLUSTERED ) );
        // Drops cached columns, so that the next getColumns rereads them for the row just loaded.
        _columns = null;
        _isLoaded = true;
    }

    /**
     * Creates the new index, primary key or unique constraint on its table.
     */
    public void create()
        throws SAException
    {
        String table = _getQualifiedTableName();
        String sql;
        // A foreign key is not built here, since no referenced table is held; that case throws
        // before any statement runs.
        switch( _type ) {
            case PKEY:
                sql = "ALTER TABLE " + table + " ADD PRIMARY KEY " + getColumnList();
                break;
            case UNIQUE:
                sql = "ALTER TABLE " + table + " ADD CONSTRAINT " + _database.quoteIdentifier( _name ) + " UNIQUE " + getColumnList();
                break;
            case INDEX:
                // For a unique plain index this gives CREATE UNIQUE INDEX followed by the quoted
                // name, ON, the qualified table and the column list.
                sql = "CREATE " + ( _isUnique ? "UNIQUE " : "" ) + "INDEX " + _database.quoteIdentifier( _name ) + " ON " + table
                    + " " + getColumnList();
                break;
            default:
                throw new UnsupportedOperationException( "Can't create a foreign key without its primary table" );
        }
        try {
            _database.execute( sql );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "INDEX_ERRM_CREATE_FAILED_PKEY", "INDEX_ERRM_CREATE_FAILED_FKEY",
                "INDEX_ERRM_CREATE_FAILED_UNIQUE", "INDEX_ERRM_CREATE_FAILED_INDEX" ) );
            throw e;
        }
        // The primary key statement gives no name, so the name the server assigned is read from
        // the catalog; the reload that follows looks the index up by that name.
        if( _type == IndexType.PKEY ) {
            _name = _queryPrimaryKeyName();
        }
        // Fills the ids, dbspace and other catalog values of the new index, unless it already
        // counts as loaded.
        load( false );
    }

    public boolean modify()
    {
        return false;
    }

    /**
     * Drops the index, or the constraint that it belongs to.
     */
    public void delete()
        throws SAException
    {
        String table = _getQualifiedTableName();
        String sql;
        // The kind picks the drop statement: the primary key by keyword, a plain index by table
        // and name, and a foreign key or unique constraint as a named table constraint.
        switch( _type ) {
            case PKEY:
                sql = "ALTER TABLE " + table + " DROP PRIMARY KEY";
                break;
            case INDEX:
                sql = "DROP INDEX " + table + "." + _database.quoteIdentifier( _name );
                break;
            default:
                sql = "ALTER TABLE " + table + " DROP CONSTRAINT " + _database.quoteIdentifier( _name );
                break;
        }
        try {
            _database.execute( sql );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "INDEX_ERRM_DELETE_FAILED_PKEY", "INDEX_ERRM_DELETE_FAILED_FKEY",
                "INDEX_ERRM_DELETE_FAILED_UNIQUE", "INDEX_ERRM_DELETE_FAILED_INDEX" ) );
            throw e;
        }
        // Runs only after the drop succeeded; a failed drop throws first and leaves the index in
        // its set.
        _database.getIndexSet().objectRemoved( this );
        unload();
        destroy();
    }

    public SAIndex duplicate()
        throws SAException
    {
        // Copies the name, kind, uniqueness and columns only; table, ids, clustering and comment
        // are not copied, so the copy needs setTable before create.
        SAIndex index = new SAIndex( _database );
        index._name = _name;
        index._type = _type;
        index._isUnique = _isUnique;
        // getColumns may query the server here, and the list is copied so the two indexes do not
        // share it.
        index._columns = new ArrayList<SAIndexColumn>( getColumns() );
        return index;
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( _type._iconName, expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return _type.getLocalizedName();
    }

    public Object getKey()
    {
        // Keyed by the catalog object id, which only load(SAQuery) sets.
        return _objectId;
    }

    protected String _getQualifiedTableName()
    {
        // Owner and table are quoted separately and joined with a dot, which is how every
        // statement here names the table.
        return _database.quoteIdentifier( _tableOwner ) + "." + _database.quoteIdentifier( _tableName );
    }

    protected String _queryPrimaryKeyName()
        throws SAException
    {
        // Category 1 marks the primary key, and a table has at most one, so the single value
        // returned is its name.
        return _database._queryString( "SELECT index_name FROM SYS.SYSIDX WHERE table_id = ? AND index_category = ?",
            _tableId, IndexType.PKEY.getCategory() );
    }

    /**
     * Returns the message of this kind of index (one key for each kind), filled with its name.
     */
    protected String _getMessage( String pkeyKey, String fkeyKey, String uniqueKey, String indexKey )
    {
        // For example, a foreign key takes the second key, and a plain index falls through to the
        // last; the message is filled with the index name.
        String key = _type == IndexType.PKEY ? pkeyKey : _type == IndexType.FKEY ? fkeyKey
            : _type == IndexType.UNIQUE ? uniqueKey : indexKey;
        return MessageText.format( SAUtils.getLocalizedString( key ), new Object[] { getDisplayName() } );
    }
}
