package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.Timestamp;

import javax.swing.Icon;

/**
 * Represents a view or a materialized view: its ids, name, owner, state and SQL.  A materialized
 * view stores its rows in a dbspace; they are refreshed, truncated, validated and unloaded on
 * demand.  A new view is given its name, owner and complete CREATE statement, and written to the
 * database by create.
 */
public class SAView extends SAOwnedObject<SAView>
{
    /**
     * The kinds of view.
     */
    public enum ViewType
    {
        VIEW, MATVIEW
    }

    /**
     * The state of a view; the code is that of the catalog (SYSOBJECT.status).
     */
    public enum Status
    {
        VALID( 1, "VIEW_STATUS_VALID", "VIEW_STATUS_ENABLED" ),
        INVALID( 2, "VIEW_STATUS_INVALID", "VIEW_STATUS_INVALID" ),
        DISABLED( 4, "VIEW_STATUS_DISABLED", "VIEW_STATUS_DISABLED" );

        protected int _code;
        protected String _viewKey;
        protected String _matviewKey;

        Status( int code, String viewKey, String matviewKey )
        {
            _code = code;
            _viewKey = viewKey;
            _matviewKey = matviewKey;
        }

        /**
         * Returns the localized name; a valid materialized view is called enabled.
         */
        public String getLocalizedName( boolean materialized )
        {
            return SAUtils.getLocalizedString( materialized ? _matviewKey : _viewKey );
        }

        static Status fromCode( int code )
        {
            for( Status status : values() ) {
                if( status._code == code ) {
                    return status;
                }
            }
            return INVALID;
        }
    }

    /**
     * When a materialized view's rows are refreshed: on demand, or with each change of the rows
     * it is made of.  The code is that of the catalog.
     */
    public enum RefreshType
    {
        MANUAL( "M", "VIEW_REFRESH_TYPE_MANUAL" ),
        IMMEDIATE( "I", "VIEW_REFRESH_TYPE_IMMEDIATE" );

        protected String _code;
        protected String _key;

        RefreshType( String code, String key )
        {
            _code = code;
            _key = key;
        }

        /**
         * Returns the localized name of the type, or <b>null</b> for none (a view that is not
         * materialized).
         */
        public static String getLocalizedName( RefreshType type )
        {
            return type == null ? null : SAUtils.getLocalizedString( type._key );
        }

        static RefreshType fromCode( String code )
        {
            for( RefreshType type : values() ) {
                if( type._code.equals( code ) ) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Whether a materialized view could be refreshed immediately, and if not, why.
     */
    public enum ImmediateCompatibility
    {
        YES( "MISC_YES" ),
        NO_DISABLED( "VIEW_IMMEDIATE_COMPATIBILITY_NO_DISABLED" ),
        NO_UNIQUE_IDX_REQUIRED( "VIEW_IMMEDIATE_COMPATIBILITY_NO_UNIQUE_IDX_REQUIRED" );

        protected String _key;

        ImmediateCompatibility( String key )
        {
            _key = key;
        }

        /**
         * Returns the localized name, or <b>null</b> for none (a view that is not materialized).
         */
        public static String getLocalizedName( ImmediateCompatibility compatibility )
        {
            return compatibility == null ? null : SAUtils.getLocalizedString( compatibility._key );
        }
    }

    /**
     * How a refresh reads the rows of the tables that a materialized view is made of: at an
     * isolation level, or holding a lock on the tables.
     */
    public enum RefreshMode
    {
        READ_UNCOMMITTED( "REFRESH_MODE_READ_UNCOMMITTED", "ISOLATION LEVEL READ UNCOMMITTED" ),
        READ_COMMITTED( "REFRESH_MODE_READ_COMMITTED", "ISOLATION LEVEL READ COMMITTED" ),
        REPEATABLE_READ( "REFRESH_MODE_REPEATABLE_READ", "ISOLATION LEVEL REPEATABLE READ" ),
        SERIALIZABLE( "REFRESH_MODE_SERIALIZABLE", "ISOLATION LEVEL SERIALIZABLE" ),
        SNAPSHOT( "REFRESH_MODE_SNAPSHOT", "ISOLATION LEVEL SNAPSHOT" ),
        SHARE_MODE( "REFRESH_MODE_SHARE_MODE", "SHARE MODE" ),
        EXCLUSIVE_MODE( "REFRESH_MODE_EXCLUSIVE_MODE", "EXCLUSIVE MODE" );

        protected String _key;
        protected String _clause;

        RefreshMode( String key, String clause )
        {
            _key = key;
            _clause = clause;
        }

        public String getLocalizedName()
        {
            return SAUtils.getLocalizedString( _key );
        }
    }

    protected long _viewId;
    protected boolean _isMaterialized;
    protected String _dbspace;
    protected Status _status = Status.VALID;
    protected RefreshType _refreshType;
    protected Boolean _isUsedInOptimization;
    protected Timestamp _lastRefreshTime;
    protected Timestamp _knownStaleTime;
    protected Boolean _isEncrypted;
    protected Integer _percentFree;
    protected Long _approxRowCount;
    protected boolean _hasUniqueIndex;

    /**
     * Whether the optimizer may use the view as it is in the database, to tell whether modify
     * has to write it.
     */
    protected Boolean _isUsedInOptimizationCache;

    /**
     * The complete statement that creates a new view, or the changed source of a loaded one;
     * <b>null</b> while the source is not changed.
     */
    protected String _source;

    /**
     * The columns of a loaded view, read when first asked for.
     */
    protected SAViewColumnSet _columnSet;

    public SAView( SADatabase database )
    {
        super( database, "view" );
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
        super.destroy();
    }

    public long getViewId()
    {
        return _viewId;
    }

    /**
     * Returns whether the view is materialized: its rows are stored in a dbspace.
     */
    public boolean isMaterialized()
    {
        return _isMaterialized;
    }

    /**
     * Makes a new view a materialized view, or not.
     */
    public void setMaterialized( boolean materialized )
    {
        _checkNew( "type" );
        _isMaterialized = materialized;
    }

    public ViewType getType()
    {
        return _isMaterialized ? ViewType.MATVIEW : ViewType.VIEW;
    }

    /**
     * Returns the name of the dbspace that stores a materialized view's rows; <b>null</b> for a
     * view that is not materialized.
     */
    public String getDbspace()
    {
        return _dbspace;
    }

    /**
     * Sets the dbspace of a new materialized view; <b>null</b> for the default one.
     */
    public void setDbspace( String dbspace )
    {
        _checkNew( "dbspace" );
        _dbspace = dbspace;
    }

    /**
     * Returns whether the view belongs to one of the catalog's own owners.
     */
    public boolean isSystemView()
    {
        return SAUtils.isSystemOwner( _owner );
    }

    public Status getStatus()
    {
        return _status;
    }

    /**
     * Returns whether a materialized view holds its rows (it has been refreshed since it was
     * created, truncated or disabled); <b>null</b> for a view that is not materialized.
     */
    public Boolean isInitialized()
    {
        return _isMaterialized ? Boolean.valueOf( _lastRefreshTime != null ) : null;
    }

    /**
     * Returns whether the optimizer may answer queries from a materialized view's rows;
     * <b>null</b> for a view that is not materialized.
     */
    public Boolean isUsedInOptimization()
    {
        return _isUsedInOptimization;
    }

    /**
     * Sets whether the optimizer may use a materialized view; modify writes it.
     */
    public void setUsedInOptimization( boolean used )
    {
        _isUsedInOptimization = Boolean.valueOf( used );
    }

    /**
     * Returns the refresh type of a materialized view; <b>null</b> for a view that is not.
     */
    public RefreshType getRefreshType()
    {
        return _refreshType;
    }

    /**
     * Returns whether a materialized view could be refreshed immediately; <b>null</b> for a view
     * that is not materialized.
     */
    public ImmediateCompatibility getImmediateCompatibility()
    {
        if( !_isMaterialized ) {
            return null;
        }
        if( _status == Status.DISABLED ) {
            return ImmediateCompatibility.NO_DISABLED;
        }
        if( _refreshType != RefreshType.IMMEDIATE && !_hasUniqueIndex ) {
            return ImmediateCompatibility.NO_UNIQUE_IDX_REQUIRED;
        }
        return ImmediateCompatibility.YES;
    }

    /**
     * Returns when a materialized view's rows were last refreshed; <b>null</b> if they never
     * were (or were truncated since).
     */
    public Timestamp getLastRefreshTime()
    {
        return _lastRefreshTime;
    }

    /**
     * Returns since when a materialized view's rows are known to be out of date; <b>null</b> if
     * they are not.
     */
    public Timestamp getKnownStaleTime()
    {
        return _knownStaleTime;
    }

    /**
     * Returns whether a materialized view's rows are encrypted; <b>null</b> for a view that is
     * not materialized.
     */
    public Boolean isEncrypted()
    {
        return _isEncrypted;
    }

    /**
     * Returns the percentage of each page that a materialized view keeps free; <b>null</b> for
     * the default or a view that is not materialized.
     */
    public Integer getPercentFree()
    {
        return _percentFree;
    }

    /**
     * Returns the number of rows of a materialized view as of its last refresh; <b>null</b> for
     * a view that is not materialized.
     */
    public Long getApproxRowCount()
    {
        return _approxRowCount;
    }

    /**
     * Returns the columns of a loaded view.
     */
    public SAViewColumnSet getColumnSet()
    {
        if( _columnSet == null ) {
            _columnSet = new SAViewColumnSet( this );
        }
        return _columnSet;
    }

    /**
     * Returns the statement that selects the view's rows.
     */
    public String getSelectStatement()
    {
        return "SELECT * FROM " + getQualifiedName();
    }

    /**
     * Returns the view's SQL: the statement that creates it (for a new view, a statement to
     * complete), or the one that changes it.  A materialized view's definition can only be
     * given anew, so its source is always its CREATE statement.
     */
    public String getSource( SADatabase.Verb verb )
        throws SAException
    {
        String header = _isMaterialized ? "CREATE MATERIALIZED VIEW "
                        : verb == SADatabase.Verb.CREATE ? "CREATE VIEW " : "ALTER VIEW ";
        if( !_isLoaded ) {
            if( _source != null ) {
                return _source;
            }
            StringBuilder sb = new StringBuilder( header ).append( getQualifiedName() ).append( " /* " );
            sb.append( SAUtils.getLocalizedString( "VIEW_SRCGEN_VIEW_COLUMN_NAME" ) ).append( ", ... */" );
            if( _isMaterialized && _dbspace != null ) {
                sb.append( "\nIN " ).append( _database.quoteIdentifier( _dbspace ) );
            }
            sb.append( "\nAS\n/* " ).append( SAUtils.getLocalizedString( "VIEW_SRCGEN_TYPE_HERE" ) ).append( " */\n" );
            return sb.toString();
        }
        String definition = _readString(
                () -> _getMessage( "VIEW_ERRM_LOAD_SOURCE_FAILED_VIEW", "VIEW_ERRM_LOAD_SOURCE_FAILED_MATVIEW" ),
                () -> _getMessage( "VIEW_ERRM_WAS_DELETED_VIEW", "VIEW_ERRM_WAS_DELETED_MATVIEW" ),
                "SELECT view_def FROM SYS.SYSVIEW WHERE view_object_id = ?", _objectId );
        return header + getQualifiedName() + _afterName( definition );
    }

    /**
     * Sets the statement that creates a new view, or the changed source of a loaded one, which
     * modify runs.
     */
    public void setSource( String source )
    {
        _source = source;
    }

    /**
     * Refreshes a materialized view's rows from its query.
     *
     * @param mode how the refresh reads the tables; <b>null</b> for the database's default
     */
    public void refreshData( RefreshMode mode )
        throws SAException
    {
        String sql = "REFRESH MATERIALIZED VIEW " + getQualifiedName() + ( mode == null ? "" : " WITH " + mode._clause );
        _executeAndReload( sql, "VIEW_ERRM_REFRESH_FAILED_MATVIEW", "VIEW_ERRM_REFRESH_FAILED_MATVIEW" );
    }

    /**
     * Writes a materialized view's rows to a file, one line a row.
     */
    public void unloadData( String fileName )
        throws SAException
    {
        try {
            _database.execute( "UNLOAD MATERIALIZED VIEW " + getQualifiedName() + " TO ?", null, new Object[] { fileName } );
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "VIEW_ERRM_UNLOAD_DATA_FAILED_MATVIEW" ),
                new Object[] { getDisplayName(), fileName } ) );
            throw e;
        }
    }

    /**
     * Deletes a materialized view's rows; it is uninitialized until it is refreshed.
     */
    public void truncateData()
        throws SAException
    {
        _executeAndReload( "TRUNCATE MATERIALIZED VIEW " + getQualifiedName(),
                           "VIEW_ERRM_TRUNCATE_FAILED_MATVIEW", "VIEW_ERRM_TRUNCATE_FAILED_MATVIEW" );
    }

    /**
     * Checks that a materialized view's rows are those of its query.
     */
    public void validate()
        throws SAException
    {
        _executeAndReload( "VALIDATE MATERIALIZED VIEW " + getQualifiedName(),
                           "VIEW_ERRM_VALIDATE_FAILED_MATVIEW", "VIEW_ERRM_VALIDATE_FAILED_MATVIEW" );
    }

    /**
     * Compiles the view's definition again and enables it.
     */
    public void recompile()
        throws SAException
    {
        _executeAndReload( ( _isMaterialized ? "ALTER MATERIALIZED VIEW " : "ALTER VIEW " ) + getQualifiedName() + " RECOMPILE",
                           "VIEW_ERRM_SET_ENABLED_FAILED_VIEW", "VIEW_ERRM_SET_ENABLED_FAILED_MATVIEW" );
    }

    /**
     * Disables the view: it keeps its definition but cannot be used until it is recompiled; a
     * materialized view loses its rows.
     */
    public void disable()
        throws SAException
    {
        _executeAndReload( ( _isMaterialized ? "ALTER MATERIALIZED VIEW " : "ALTER VIEW " ) + getQualifiedName() + " DISABLE",
                           "VIEW_ERRM_SET_ENABLED_FAILED_VIEW", "VIEW_ERRM_SET_ENABLED_FAILED_MATVIEW" );
        // The views that use this one, directly or not, are disabled with it
        SAViewDependencySet dependencies = _database.getViewDependencySet();
        dependencies.markDirty();
        for( SAViewDependency dependency : dependencies.getObjects() ) {
            SAView dependent = dependency.getReferencedId() == _viewId ? _database.getViewSet().getView( dependency.getViewId() ) : null;
            if( dependent != null && dependent.isLoaded() ) {
                dependent.load( true );
            }
        }
    }

    /**
     * Reads the view again by its name and owner.
     */
    public void load( boolean forceLoad )
        throws SAException
    {
        _reload( forceLoad, _database.getViewSet(),
                 () -> _getMessage( "VIEW_ERRM_LOAD_FAILED_VIEW", "VIEW_ERRM_LOAD_FAILED_MATVIEW" ),
                 () -> _getMessage( "VIEW_ERRM_WAS_DELETED_VIEW", "VIEW_ERRM_WAS_DELETED_MATVIEW" ),
                 SAViewSet.SQL_SELECT_VIEW, _name, _owner );
    }

    /**
     * Reads a row of the SAViewSet query.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _viewId = query.getLong( SAViewSet.RSC_TABLE_ID );
        _ownerId = query.getLong( SAViewSet.RSC_OWNER_ID );
        _name = query.getString( SAViewSet.RSC_TABLE_NAME );
        _owner = query.getString( SAViewSet.RSC_OWNER );
        _comment = query.getString( SAViewSet.RSC_REMARKS );
        _commentCache = _comment;
        _isMaterialized = query.getInt( SAViewSet.RSC_TABLE_TYPE ) == SAViewSet.TABLE_TYPE_MATVIEW;
        _dbspace = _isMaterialized ? query.getString( SAViewSet.RSC_DBSPACE ) : null;
        _objectId = query.getLong( SAViewSet.RSC_OBJECT_ID );
        _status = Status.fromCode( query.getInt( SAViewSet.RSC_STATUS ) );
        if( _isMaterialized ) {
            _refreshType = RefreshType.fromCode( query.getString( SAViewSet.RSC_REFRESH_TYPE ) );
            _isUsedInOptimization = Boolean.valueOf( !"N".equals( query.getString( SAViewSet.RSC_USE_IN_OPTIMIZATION ) ) );
            _lastRefreshTime = query.getTimestamp( SAViewSet.RSC_LAST_REFRESHED );
            _knownStaleTime = query.getTimestamp( SAViewSet.RSC_KNOWN_STALE );
            _isEncrypted = Boolean.valueOf( "Y".equals( query.getString( SAViewSet.RSC_ENCRYPTED ) ) );
            int percentFree = query.getInt( SAViewSet.RSC_PCT_FREE );
            _percentFree = query.wasNull() ? null : Integer.valueOf( percentFree );
            _approxRowCount = Long.valueOf( query.getLong( SAViewSet.RSC_COUNT ) );
            _hasUniqueIndex = query.getInt( SAViewSet.RSC_UNIQUE_INDEXES ) > 0;
        } else {
            _refreshType = null;
            _isUsedInOptimization = null;
            _lastRefreshTime = null;
            _knownStaleTime = null;
            _isEncrypted = null;
            _percentFree = null;
            _approxRowCount = null;
            _hasUniqueIndex = false;
        }
        _isUsedInOptimizationCache = _isUsedInOptimization;
        _source = null;
        _isLoaded = true;
    }

    /**
     * Runs the statement set by setSource, which creates the view, then writes its comment.
     */
    public void create()
        throws SAException
    {
        _executeCreate( _source, () -> _getMessage( "VIEW_ERRM_CREATE_FAILED_VIEW", "VIEW_ERRM_CREATE_FAILED_MATVIEW" ) );
        _commentCache = _comment;
        load( false );
        _database.getViewDependencySet().markDirty();
    }

    /**
     * Writes what changed: the source, the comment, and whether the optimizer may use a
     * materialized view.  A materialized view is dropped and created again from its new source;
     * its indexes are lost, and it is uninitialized.
     */
    public boolean modify()
        throws SAException
    {
        boolean sourceChanged = _source != null;
        boolean commentChanged = !SQLAnyUtils.equals( _comment, _commentCache );
        boolean optimizationChanged = !SQLAnyUtils.equals( _isUsedInOptimization, _isUsedInOptimizationCache );
        if( !sourceChanged && !commentChanged && !optimizationChanged ) {
            return false;
        }
        if( sourceChanged ) {
            try {
                if( _isMaterialized ) {
                    String oldSource = getSource( SADatabase.Verb.CREATE );
                    _database.execute( "DROP MATERIALIZED VIEW " + getQualifiedName() );
                    try {
                        _database.execute( _source );
                    } catch( SAException e ) {
                        _database.execute( oldSource );
                        throw e;
                    }
                    commentChanged = _comment != null && !_comment.isEmpty();
                    optimizationChanged = _isUsedInOptimization != null && !_isUsedInOptimization.booleanValue();
                    _database.getIndexSet().markDirty();
                } else {
                    _database.execute( _source );
                }
            } catch( SAException e ) {
                e.setLocalizedMessage( _getMessage( "VIEW_ERRM_MODIFY_FAILED_VIEW", "VIEW_ERRM_MODIFY_FAILED_MATVIEW" ) );
                throw e;
            }
            _source = null;
            _database.getViewDependencySet().markDirty();
        }
        if( commentChanged ) {
            _writeComment( () -> _getMessage( "VIEW_ERRM_SET_COMMENT_FAILED_VIEW", "VIEW_ERRM_SET_COMMENT_FAILED_MATVIEW" ) );
        }
        if( optimizationChanged ) {
            try {
                _database.execute( "ALTER MATERIALIZED VIEW " + getQualifiedName()
                                   + ( _isUsedInOptimization.booleanValue() ? " ENABLE" : " DISABLE" ) + " USE IN OPTIMIZATION" );
            } catch( SAException e ) {
                e.setLocalizedMessage( _getMessage( "VIEW_ERRM_SET_USED_IN_OPTIMIZATION_FAILED_MATVIEW",
                                                    "VIEW_ERRM_SET_USED_IN_OPTIMIZATION_FAILED_MATVIEW" ) );
                throw e;
            }
        }
        load( true );
        return true;
    }

    public void revert()
    {
        _comment = _commentCache;
        _isUsedInOptimization = _isUsedInOptimizationCache;
        _source = null;
    }

    /**
     * Drops the view; the views that use it are left invalid.
     */
    public void delete()
        throws SAException
    {
        try {
            _database.execute( ( _isMaterialized ? "DROP MATERIALIZED VIEW " : "DROP VIEW " ) + getQualifiedName() );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "VIEW_ERRM_DELETE_FAILED_VIEW", "VIEW_ERRM_DELETE_FAILED_MATVIEW" ) );
            throw e;
        }
        _database.getViewSet().objectRemoved( this );
        _database.getViewDependencySet().markDirty();
        _database.getViewPermSet().markDirty();
        if( _isMaterialized ) {
            _database.getIndexSet().markDirty();
        }
        unload();
        destroy();
    }

    /**
     * Returns a new view of the same kind, name, owner, comment and source.
     */
    public SAView duplicate()
        throws SAException
    {
        SAView view = new SAView( _database );
        view._name = _name;
        view._owner = _owner;
        view._isMaterialized = _isMaterialized;
        view._dbspace = _dbspace;
        view._comment = _comment;
        view._source = _isLoaded ? getSource( SADatabase.Verb.CREATE ) : _source;
        return view;
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( _isMaterialized ? "matview" : "view", expanded );
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( _isMaterialized ? "VIEW_TYPE_MATVIEW" : "VIEW_TYPE_VIEW" );
    }

    public Object getKey()
    {
        return _viewId;
    }

    public String getScript()
        throws SAException
    {
        return getSource( SADatabase.Verb.CREATE );
    }

    /**
     * Runs a statement on the view and reads the view again; a failure gets the message of the
     * view's kind.
     */
    protected void _executeAndReload( String sql, String viewKey, String matviewKey )
        throws SAException
    {
        try {
            _database.execute( sql );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( viewKey, matviewKey ) );
            throw e;
        }
        load( true );
    }

    /**
     * Reads the columns again, if they were read.
     */
    protected void _reloaded()
        throws SAException
    {
        if( _columnSet != null ) {
            _columnSet.reload();
        }
    }

    protected void _executeComment()
        throws SAException
    {
        _database.execute( "COMMENT ON VIEW " + getQualifiedName() + " IS ?", null,
                           new Object[] { _comment == null || _comment.isEmpty() ? null : _comment } );
    }

    /**
     * Returns the message of the view's kind, filled with its name.
     */
    protected String _getMessage( String viewKey, String matviewKey )
    {
        return MessageText.format( SAUtils.getLocalizedString( _isMaterialized ? matviewKey : viewKey ),
                                   new Object[] { getDisplayName() } );
    }

    /**
     * Returns what follows the view's name in a CREATE or ALTER statement: its columns, dbspace
     * and query.
     */
    protected static String _afterName( String definition )
    {
        int i = 0;
        int n = definition.length();
        // The words up to and with VIEW
        while( i < n ) {
            i = _skipSpace( definition, i );
            int start = i;
            while( i < n && Character.isLetter( definition.charAt( i ) ) ) {
                i++;
            }
            if( i == start || definition.substring( start, i ).equalsIgnoreCase( "VIEW" ) ) {
                break;
            }
        }
        // The name: [owner.]name, each plain or quoted
        for( boolean more = true; more; ) {
            i = _skipSpace( definition, i );
            if( i < n && ( definition.charAt( i ) == '"' || definition.charAt( i ) == '[' ) ) {
                char close = definition.charAt( i ) == '"' ? '"' : ']';
                for( i++; i < n; i++ ) {
                    if( definition.charAt( i ) == close ) {
                        // A doubled quote stands for one
                        if( close != '"' || i + 1 >= n || definition.charAt( i + 1 ) != '"' ) {
                            break;
                        }
                        i++;
                    }
                }
                i++;
            } else {
                while( i < n && ( Character.isLetterOrDigit( definition.charAt( i ) ) || definition.charAt( i ) == '_'
                                  || definition.charAt( i ) == '$' || definition.charAt( i ) == '#' ) ) {
                    i++;
                }
            }
            int next = _skipSpace( definition, i );
            more = next < n && definition.charAt( next ) == '.';
            if( more ) {
                i = next + 1;
            }
        }
        return definition.substring( Math.min( i, n ) );
    }

    protected static int _skipSpace( String text, int i )
    {
        while( i < text.length() && Character.isWhitespace( text.charAt( i ) ) ) {
            i++;
        }
        return i;
    }
}
