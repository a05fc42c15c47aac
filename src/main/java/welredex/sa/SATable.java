package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents a base, global temporary or proxy table: its properties, columns and primary key.
 * A new table is built in memory (name, owner, columns) and written to the database by create.
 */
public class SATable extends SAOwnedObject<SATable>
{
    /**
     * The kinds of table; each names its localized type and the word of its CREATE statement.
     */
    public enum TableType
    {
        BASE( "TABLE_TYPE_TABLE", "TABLE" ),
        GBLTEMP( "TABLE_TYPE_GBLTEMP", "GLOBAL TEMPORARY TABLE" ),
        PROXY( "TABLE_TYPE_PROXY", "TABLE" );

        protected String _key;
        protected String _createKeyword;

        TableType( String key, String createKeyword )
        {
            _key = key;
            _createKeyword = createKeyword;
        }

        public String getLocalizedName()
        {
            return SAUtils.getLocalizedString( _key );
        }

        /**
         * Returns the message of this kind of table (one key for each kind), filled with the name.
         */
        String getMessage( String tableKey, String gbltempKey, String proxyKey, String name )
        {
            String key = this == BASE ? tableKey : this == GBLTEMP ? gbltempKey : proxyKey;
            return MessageText.format( SAUtils.getLocalizedString( key ), new Object[] { name } );
        }
    }

    /**
     * What a global temporary table does with its rows at a commit; the code is that of the
     * catalog.
     */
    public enum CommitAction
    {
        PRESERVE_ROWS( "P", "ON COMMIT PRESERVE ROWS", "TABLE_COMMIT_ACTION_PRESERVE_ROWS" ),
        DELETE_ROWS( "D", "ON COMMIT DELETE ROWS", "TABLE_COMMIT_ACTION_DELETE_ROWS" ),
        NOT_TRANSACTIONAL( "N", "NOT TRANSACTIONAL", "TABLE_COMMIT_ACTION_NOT_TRANSACTIONAL" );

        protected String _code;
        protected String _clause;
        protected String _key;

        CommitAction( String code, String clause, String key )
        {
            _code = code;
            _clause = clause;
            _key = key;
        }

        /**
         * Returns the localized name of the action, or <b>null</b> for none.
         */
        public static String getLocalizedName( CommitAction action )
        {
            return action == null ? null : SAUtils.getLocalizedString( action._key );
        }

        static CommitAction fromCode( String code )
        {
            for( CommitAction action : values() ) {
                if( action._code.equals( code ) ) {
                    return action;
                }
            }
            return null;
        }
    }

    /**
     * The share type of the catalog that marks a global temporary table shared by all connections.
     */
    protected static final int SHARE_TYPE_ALL = 4;

    protected long _tableId;
    protected TableType _type = TableType.BASE;
    protected String _dbspace;
    protected CommitAction _commitAction;
    protected Boolean _isShared;
    protected String _remoteLocation;
    protected Boolean _isSchemaChangeActive;
    protected Boolean _isReplicating;
    protected Boolean _isEncrypted;
    protected Integer _percentFree;
    protected Long _approxRowCount;

    /**
     * The settings as they are in the database, to tell whether modify has to write them.
     */
    protected Integer _percentFreeCache;
    protected Boolean _isReplicatingCache;
    protected Boolean _isEncryptedCache;

    /**
     * The columns of a loaded table, read when first asked for.
     */
    protected SAColumnSet _columnSet;

    /**
     * The columns and primary key of a new table, written by create.
     */
    protected List<SAColumn> _columns = new ArrayList<SAColumn>();
    protected SAIndex _primaryKey;

    public SATable( SADatabase database )
    {
        super( database, "table" );
    }

    public void destroy()
    {
        if( _isDestroyed ) {
            return;
        }
        if( _columnSet != null ) {
            _columnSet.destroy();
            _columnSet = null;
        }
        _columns = null;
        _primaryKey = null;
        super.destroy();
    }

    public long getTableId()
    {
        return _tableId;
    }

    public TableType getType()
    {
        return _type;
    }

    /**
     * Sets the kind of a new table.
     */
    public void setType( TableType type )
    {
        _checkNew( "type" );
        _type = type;
    }

    public boolean isBase()
    {
        return _type == TableType.BASE;
    }

    public boolean isGlobalTemporary()
    {
        return _type == TableType.GBLTEMP;
    }

    public boolean isProxy()
    {
        return _type == TableType.PROXY;
    }

    /**
     * Returns whether the table belongs to one of the catalog's own owners.
     */
    public boolean isSystemTable()
    {
        return SAUtils.isSystemOwner( _owner );
    }

    /**
     * Returns the name of the dbspace that holds the table; <b>null</b> for the system dbspace of
     * a new table.
     */
    public String getDbspace()
    {
        return _dbspace;
    }

    /**
     * Sets the dbspace of a new table.
     */
    public void setDbspace( String dbspace )
    {
        _checkNew( "dbspace" );
        _dbspace = dbspace;
    }

    /**
     * Returns what a global temporary table does with its rows at a commit; <b>null</b> for other
     * tables.
     */
    public CommitAction getCommitAction()
    {
        return _commitAction;
    }

    /**
     * Sets the commit action of a new global temporary table.
     */
    public void setCommitAction( CommitAction commitAction )
    {
        _checkNew( "commit action" );
        _commitAction = commitAction;
    }

    /**
     * Returns whether a global temporary table is shared by all connections; <b>null</b> for
     * other tables.
     */
    public Boolean isShared()
    {
        return _isShared;
    }

    /**
     * Sets whether a new global temporary table is shared by all connections.
     */
    public void setShared( Boolean shared )
    {
        _checkNew( "share type" );
        _isShared = shared;
    }

    /**
     * Returns the remote location of a proxy table, else <b>null</b>.
     */
    public String getRemoteLocation()
    {
        return _remoteLocation;
    }

    /**
     * Sets the remote location of a new proxy table: server;database;owner;table.
     */
    public void setRemoteLocation( String remoteLocation )
    {
        _checkNew( "remote location" );
        _remoteLocation = remoteLocation;
    }

    /**
     * Returns the directory access server of a directory table; the stand-in database has no
     * directory access servers, so this is <b>null</b>.
     */
    public String getDirectoryServerName()
    {
        return null;
    }

    /**
     * Returns the subdirectory of a directory table; <b>null</b> like getDirectoryServerName.
     */
    public String getSubDirectoryName()
    {
        return null;
    }

    /**
     * Returns whether a synchronization schema change is running on the table.
     */
    public Boolean isSchemaChangeActive()
    {
        return _isSchemaChangeActive;
    }

    public Boolean isReplicating()
    {
        return _isReplicating;
    }

    /**
     * Sets whether the changes to a base table are replicated; modify writes it.
     */
    public void setReplicating( Boolean replicating )
    {
        _isReplicating = replicating;
    }

    public Boolean isEncrypted()
    {
        return _isEncrypted;
    }

    /**
     * Sets whether a base table is encrypted; modify writes it.
     */
    public void setEncrypted( Boolean encrypted )
    {
        _isEncrypted = encrypted;
    }

    /**
     * Returns the percentage of each page kept free for updates, or <b>null</b> for the default.
     */
    public Integer getPercentFree()
    {
        return _percentFree;
    }

    /**
     * Sets the percentage of each page kept free for updates (0 to 100); modify writes it.
     */
    public void setPercentFree( Integer percentFree )
    {
        _percentFree = percentFree;
    }

    /**
     * Returns the number of rows that the catalog last counted.
     */
    public Long getApproxRowCount()
    {
        return _approxRowCount;
    }

    /**
     * Returns the set of a loaded table's columns.
     */
    public SAColumnSet getColumnSet()
    {
        if( _columnSet == null ) {
            _columnSet = new SAColumnSet( this );
        }
        return _columnSet;
    }

    /**
     * Returns the table's columns in their order: those of the database for a loaded table, else
     * those set on the new table.
     */
    public List<SAColumn> getColumns()
        throws SAException
    {
        if( _isLoaded ) {
            return new ArrayList<SAColumn>( getColumnSet().getObjects() );
        }
        return _columns;
    }

    /**
     * Sets the columns of a new table.  A column of another table is duplicated into this one.
     */
    public void setColumns( List<SAColumn> columns )
        throws SAException
    {
        _checkNew( "columns" );
        List<SAColumn> own = new ArrayList<SAColumn>();
        for( SAColumn column : columns ) {
            if( column.getTable() != this ) {
                column = column.duplicate();
                column._table = this;
                column._database = _database;
            }
            own.add( column );
        }
        _columns = own;
    }

    /**
     * Returns the table's primary key, or <b>null</b> if it has none.
     */
    public SAIndex getPrimaryKey()
        throws SAException
    {
        if( !_isLoaded ) {
            return _primaryKey;
        }
        for( SAIndex index : _database.getIndexSet().getObjects() ) {
            if( index.getTableId() == _tableId && index.getType() == SAIndex.IndexType.PKEY ) {
                return index;
            }
        }
        return null;
    }

    /**
     * Sets the primary key of a new table, made with its columns.
     */
    public void setPrimaryKey( SAIndex primaryKey )
    {
        _checkNew( "primary key" );
        _primaryKey = primaryKey;
    }

    /**
     * Returns the statement that selects the table's rows.
     */
    public String getSelectStatement()
    {
        return "SELECT * FROM " + getQualifiedName();
    }

    /**
     * Checks the table's pages and its rows; the row count is read again.
     */
    public void validate()
        throws SAException
    {
        try {
            _database.execute( "VALIDATE TABLE " + getQualifiedName() );
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "TABLE_ERRM_VALIDATE_FAILED_TABLE" ),
                new Object[] { getDisplayName() } ) );
            throw e;
        }
        load( true );
    }

    /**
     * Writes the table's rows to a file, one line a row.
     */
    public void unloadData( String fileName )
        throws SAException
    {
        try {
            _database.execute( "UNLOAD TABLE " + getQualifiedName() + " TO " + _database.quoteString( fileName ) );
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "TABLE_ERRM_UNLOAD_DATA_FAILED" ),
                new Object[] { getDisplayName(), fileName } ) );
            throw e;
        }
    }

    public void load( boolean forceLoad )
        throws SAException
    {
        _reload( forceLoad, _database.getTableSet(),
                 () -> _type.getMessage( "TABLE_ERRM_LOAD_FAILED_TABLE", "TABLE_ERRM_LOAD_FAILED_GBLTEMP", "TABLE_ERRM_LOAD_FAILED_PROXY",
                                         getDisplayName() ),
                 () -> _type.getMessage( "TABLE_ERRM_WAS_DELETED_TABLE", "TABLE_ERRM_WAS_DELETED_GBLTEMP", "TABLE_ERRM_WAS_DELETED_PROXY",
                                         getDisplayName() ),
                 SATableSet.SQL_SELECT_TABLE, _name, _owner );
    }

    /**
     * Reads a row of the SATableSet query.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _tableId = query.getLong( SATableSet.RSC_TABLE_ID );
        _ownerId = query.getLong( SATableSet.RSC_OWNER_ID );
        _name = query.getString( SATableSet.RSC_TABLE_NAME );
        _owner = query.getString( SATableSet.RSC_OWNER );
        _objectId = query.getLong( SATableSet.RSC_OBJECT_ID );
        int tableType = query.getInt( SATableSet.RSC_TABLE_TYPE );
        _dbspace = query.getString( SATableSet.RSC_DBSPACE );
        _commitAction = CommitAction.fromCode( query.getString( SATableSet.RSC_COMMIT_ACTION ) );
        int shareType = query.getInt( SATableSet.RSC_SHARE_TYPE );
        _remoteLocation = query.getString( SATableSet.RSC_REMOTE_LOCATION );
        _isReplicating = "Y".equals( query.getString( SATableSet.RSC_REPLICATE ) );
        _isEncrypted = "Y".equals( query.getString( SATableSet.RSC_ENCRYPTED ) );
        int percentFree = query.getInt( SATableSet.RSC_PCT_FREE );
        _percentFree = query.wasNull() ? null : Integer.valueOf( percentFree );
        _approxRowCount = query.getLong( SATableSet.RSC_COUNT );
        _comment = query.getString( SATableSet.RSC_REMARKS );
        _isSchemaChangeActive = query.getInt( SATableSet.RSC_SCHEMA_CHANGES ) > 0;
        _commentCache = _comment;
        _percentFreeCache = _percentFree;
        _isReplicatingCache = _isReplicating;
        _isEncryptedCache = _isEncrypted;
        if( _remoteLocation != null ) {
            _type = TableType.PROXY;
        } else {
            _type = tableType == SATableSet.TABLE_TYPE_GBLTEMP ? TableType.GBLTEMP : TableType.BASE;
        }
        _isShared = _type == TableType.GBLTEMP ? Boolean.valueOf( shareType == SHARE_TYPE_ALL ) : null;
        _primaryKey = null;
        _columns = new ArrayList<SAColumn>();
        _isLoaded = true;
    }

    /**
     * Creates the new table with its columns and primary key, and its comments.
     */
    public void create()
        throws SAException
    {
        List<String> elements = new ArrayList<String>();
        for( SAColumn column : _columns ) {
            elements.add( column.getDefinition() );
        }
        if( _primaryKey != null ) {
            elements.add( "PRIMARY KEY " + _primaryKey.getColumnList() );
        }
        StringBuilder sql = new StringBuilder( "CREATE " );
        if( isProxy() ) {
            // A proxy table stands for a remote table that exists; without columns it takes the remote table's
            sql.append( "EXISTING " );
        }
        sql.append( _type._createKeyword ).append( ' ' ).append( getQualifiedName() );
        if( !elements.isEmpty() ) {
            sql.append( " ( " ).append( String.join( ", ", elements ) ).append( " )" );
        }
        if( isProxy() ) {
            sql.append( " AT " ).append( _database.quoteString( _remoteLocation ) );
        }
        if( _dbspace != null && !isGlobalTemporary() ) {
            sql.append( " IN " ).append( _database.quoteIdentifier( _dbspace ) );
        }
        if( isGlobalTemporary() ) {
            if( _commitAction != null ) {
                sql.append( ' ' ).append( _commitAction._clause );
            }
            if( Boolean.TRUE.equals( _isShared ) ) {
                sql.append( " SHARE BY ALL" );
            }
        }
        try {
            _database.execute( sql.toString() );
            if( _comment != null && !_comment.isEmpty() ) {
                _executeComment();
            }
            for( SAColumn column : _columns ) {
                if( column.getComment() != null && !column.getComment().isEmpty() ) {
                    column._executeComment();
                }
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( _type.getMessage(
                    "TABLE_ERRM_CREATE_FAILED_TABLE", "TABLE_ERRM_CREATE_FAILED_GBLTEMP", "TABLE_ERRM_CREATE_FAILED_PROXY", getDisplayName() ) );
            throw e;
        }
        if( _primaryKey != null ) {
            _database.getIndexSet().markDirty();
        }
        load( false );
    }

    /**
     * Writes the changed comment, percent free, replication and encryption.
     *
     * @return whether anything was changed
     */
    public boolean modify()
        throws SAException
    {
        boolean changed = false;
        if( !SQLAnyUtils.equals( _comment, _commentCache ) ) {
            _writeComment( () -> _type.getMessage(
                    "TABLE_ERRM_SET_COMMENT_FAILED_TABLE", "TABLE_ERRM_SET_COMMENT_FAILED_GBLTEMP", "TABLE_ERRM_SET_COMMENT_FAILED_PROXY", getDisplayName() ) );
            changed = true;
        }
        if( _percentFree != null && !_percentFree.equals( _percentFreeCache ) ) {
            changed |= _alter( "PCTFREE ?", _percentFree, isGlobalTemporary() ? "TABLE_ERRM_SET_PERCENT_FREE_FAILED_GBLTEMP"
                : "TABLE_ERRM_SET_PERCENT_FREE_FAILED_TABLE" );
        }
        if( _isReplicating != null && !_isReplicating.equals( _isReplicatingCache ) ) {
            changed |= _alter( _isReplicating ? "REPLICATE ON" : "REPLICATE OFF", null, "TABLE_ERRM_SET_REPLICATING_FAILED_TABLE" );
        }
        if( _isEncrypted != null && !_isEncrypted.equals( _isEncryptedCache ) ) {
            changed |= _alter( _isEncrypted ? "ENCRYPTED" : "NOT ENCRYPTED", null, "TABLE_ERRM_SET_ENCRYPTED_FAILED_TABLE" );
        }
        if( changed ) {
            load( true );
        }
        return changed;
    }

    public void revert()
    {
        _comment = _commentCache;
        _percentFree = _percentFreeCache;
        _isReplicating = _isReplicatingCache;
        _isEncrypted = _isEncryptedCache;
    }

    /**
     * Drops the table; its indexes, triggers, check constraints and view dependencies go with it.
     */
    public void delete()
        throws SAException
    {
        try {
            _database.execute( "DROP TABLE " + getQualifiedName() );
        } catch( SAException e ) {
            e.setLocalizedMessage( _type.getMessage(
                    "TABLE_ERRM_DELETE_FAILED_TABLE", "TABLE_ERRM_DELETE_FAILED_GBLTEMP", "TABLE_ERRM_DELETE_FAILED_PROXY", getDisplayName() ) );
            throw e;
        }
        _database.getTableSet().objectRemoved( this );
        _database._tableDeleted();
        unload();
        destroy();
    }

    /**
     * Returns a new table of the same kind, name, owner and comment; its columns and primary key
     * are left to the caller.
     */
    public SATable duplicate()
    {
        SATable table = new SATable( _database );
        table._name = _name;
        table._owner = _owner;
        table._type = _type;
        table._comment = _comment;
        table._commitAction = _commitAction;
        table._isShared = _isShared;
        return table;
    }

    public Icon getIcon( boolean expanded )
    {
        switch( _type ) {
            case GBLTEMP:
                return SAUtils.getIcon( "gbltemptable", expanded );
            case PROXY:
                return SAUtils.getIcon( "proxytable", expanded );
            default:
                return SAUtils.getIcon( "table", expanded );
        }
    }

    public String getDisplayType()
    {
        return _type.getLocalizedName();
    }

    public Object getKey()
    {
        return _tableId;
    }

    /**
     * Runs ALTER TABLE with the clause, whose ? takes the value; a failure gets the message of the
     * key.
     */
    protected boolean _alter( String clause, Object value, String failedKey )
        throws SAException
    {
        try {
            _database.execute( "ALTER TABLE " + getQualifiedName() + " " + clause, null,
                value == null ? null : new Object[] { value } );
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( failedKey ), new Object[] { getDisplayName() } ) );
            throw e;
        }
        return true;
    }

    /**
     * Marks the columns, if they were read, to be read again.
     */
    protected void _reloaded()
        throws SAException
    {
        if( _columnSet != null ) {
            _columnSet.markDirty();
        }
    }

    protected void _executeComment()
        throws SAException
    {
        _database.execute( "COMMENT ON TABLE " + getQualifiedName() + " IS "
            + ( _comment == null || _comment.isEmpty() ? "NULL" : _database.quoteString( _comment ) ) );
    }
}
