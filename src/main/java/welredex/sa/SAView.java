package welredex.sa;

import javax.swing.Icon;

/**
 * Represents a view, as the permissions on it see it: its ids, name and owner.
 */
public class SAView extends SAObject<SAView>
{
    protected long _viewId;
    protected long _ownerId;
    protected String _name;
    protected String _owner;
    protected String _comment;
    protected boolean _isMaterialized;
    protected String _dbspace;

    public SAView( SADatabase database )
    {
        super( database );
    }

    public long getViewId()
    {
        return _viewId;
    }

    public long getOwnerId()
    {
        return _ownerId;
    }

    public String getName()
    {
        return _name;
    }

    public String getOwner()
    {
        return _owner;
    }

    public String getComment()
    {
        return _comment;
    }

    /**
     * Returns whether the view is materialized: its rows are stored in a dbspace.
     */
    public boolean isMaterialized()
    {
        return _isMaterialized;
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
     * Returns whether the view belongs to one of the catalog's own owners.
     */
    public boolean isSystemView()
    {
        return SAUtils.isSystemOwner( _owner );
    }

    /*
     * The members below are only what the first-commit ViewTC calls, so that it compiles; the
     * views' issue gives them their data and work.
     */

    /**
     * The kinds of view.
     */
    public enum ViewType
    {
        VIEW, MATVIEW
    }

    /**
     * The states of a view.
     */
    public enum Status
    {
        VALID, INVALID, DISABLED;

        public String getLocalizedName( boolean isMaterialized )
        {
            return SAUtils.getLocalizedString( this == VALID ? ( isMaterialized ? "VIEW_STATUS_ENABLED" : "VIEW_STATUS_VALID" )
                : this == INVALID ? "VIEW_STATUS_INVALID" : "VIEW_STATUS_DISABLED" );
        }
    }

    /**
     * How a materialized view's rows are refreshed.
     */
    public enum RefreshType
    {
        IMMEDIATE, MANUAL;

        public static String getLocalizedName( RefreshType type )
        {
            return type == null ? null
                : SAUtils.getLocalizedString( type == IMMEDIATE ? "VIEW_REFRESH_TYPE_IMMEDIATE" : "VIEW_REFRESH_TYPE_MANUAL" );
        }
    }

    /**
     * Why a materialized view can or cannot be refreshed immediately.
     */
    public enum ImmediateCompatibility
    {
        YES;

        public static String getLocalizedName( ImmediateCompatibility compatibility )
        {
            return compatibility == null ? null : SAUtils.getLocalizedString( "LABL_YES" );
        }
    }

    public ViewType getType()
    {
        return _isMaterialized ? ViewType.MATVIEW : ViewType.VIEW;
    }

    public Status getStatus()
    {
        return Status.VALID;
    }

    public Boolean isInitialized()
    {
        return null;
    }

    public Boolean isUsedInOptimization()
    {
        return null;
    }

    public RefreshType getRefreshType()
    {
        return null;
    }

    public ImmediateCompatibility getImmediateCompatibility()
    {
        return null;
    }

    public java.sql.Timestamp getLastRefreshTime()
    {
        return null;
    }

    public java.sql.Timestamp getKnownStaleTime()
    {
        return null;
    }

    /**
     * Returns the set of the view's columns.
     */
    public SAViewColumnSet getColumnSet()
    {
        return new SAViewColumnSet( this );
    }

    public Long getObjectId()
    {
        return null;
    }

    public Boolean isEncrypted()
    {
        return null;
    }

    public Integer getPercentFree()
    {
        return null;
    }

    public Long getApproxRowCount()
    {
        return null;
    }

    public String getSource( SADatabase.Verb verb )
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't read a view's source" );
    }

    public String getSelectStatement()
    {
        return "SELECT * FROM " + _database.quoteIdentifier( _owner ) + "." + _database.quoteIdentifier( _name );
    }

    public void validate()
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't validate a view" );
    }

    public void truncateData()
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't truncate a view" );
    }

    public void recompile()
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't recompile a view" );
    }

    public void disable()
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't disable a view" );
    }

    public void load( boolean forceLoad )
    {
        throw new UnsupportedOperationException( "Can't load a single view" );
    }

    /**
     * Reads a row of the SAViewSet query: id, owner id, name, owner, comment, table type,
     * dbspace.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _viewId = query.getLong( 1 );
        _ownerId = query.getLong( 2 );
        _name = query.getString( 3 );
        _owner = query.getString( 4 );
        _comment = query.getString( 5 );
        _isMaterialized = query.getInt( 6 ) == SAViewSet.TABLE_TYPE_MATVIEW;
        _dbspace = _isMaterialized ? query.getString( 7 ) : null;
        _isLoaded = true;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    public void create()
    {
        throw new UnsupportedOperationException( "Can't create a view" );
    }

    public boolean modify()
    {
        throw new UnsupportedOperationException( "Can't modify a view" );
    }

    public void revert()
    {
    }

    public void delete()
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't delete a view" );
    }

    public SAView duplicate()
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't duplicate a view" );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( _isMaterialized ? "matview" : "view", expanded );
    }

    public String getDisplayName()
    {
        return _name;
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
    {
        throw new UnsupportedOperationException( "Can't script a view" );
    }
}
