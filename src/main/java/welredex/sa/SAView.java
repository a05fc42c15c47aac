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
    {
        throw new UnsupportedOperationException( "Can't delete a view" );
    }

    public SAView duplicate()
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
