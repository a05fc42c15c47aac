package welredex.sa;

import javax.swing.Icon;

/**
 * A view's dependency on a table or view that it uses, directly or through other views.
 */
public class SAViewDependency extends SAObject<SAViewDependency>
{
    /**
     * The table_type of a view in the catalog.
     */
    protected static final int TABLE_TYPE_VIEW = 21;

    protected long _viewId;
    protected long _viewObjectId;
    protected String _viewName;
    protected String _viewOwner;
    protected long _referencedId;
    protected long _referencedObjectId;
    protected String _referencedName;
    protected String _referencedOwner;
    protected int _referencedTableType;
    protected boolean _isDirect;

    public SAViewDependency( SADatabase database )
    {
        super( database );
    }

    public long getViewId()
    {
        return _viewId;
    }

    public String getViewName()
    {
        return _viewName;
    }

    public String getViewOwner()
    {
        return _viewOwner;
    }

    /**
     * Returns the table id (in SYSTAB) of the table or view that the view uses.
     */
    public long getReferencedId()
    {
        return _referencedId;
    }

    public String getReferencedName()
    {
        return _referencedName;
    }

    public String getReferencedOwner()
    {
        return _referencedOwner;
    }

    /**
     * Returns the localized kind of the object used: a view, or the kind of table.
     */
    public String getReferencedDisplayType()
    {
        switch( _referencedTableType ) {
            case TABLE_TYPE_VIEW:
                return SAUtils.getLocalizedString( "VIEW_TYPE_VIEW" );
            case SAViewSet.TABLE_TYPE_MATVIEW:
                return SAUtils.getLocalizedString( "VIEW_TYPE_MATVIEW" );
            case SATableSet.TABLE_TYPE_GBLTEMP:
                return SATable.TableType.GBLTEMP.getLocalizedName();
            default:
                return SATable.TableType.BASE.getLocalizedName();
        }
    }

    public String getDisplayDependencyType()
    {
        return SAUtils.getLocalizedString( _isDirect ? "VIEWDEP_DEPENDENCY_TYPE_DIRECT" : "VIEWDEP_DEPENDENCY_TYPE_INDIRECT" );
    }

    /**
     * Reads a row of the SAViewDependencySet query.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _viewId = query.getLong( 1 );
        _viewObjectId = query.getLong( 2 );
        _viewName = query.getString( 3 );
        _viewOwner = query.getString( 4 );
        _referencedId = query.getLong( 6 );
        _referencedObjectId = query.getLong( 7 );
        _referencedName = query.getString( 8 );
        _referencedOwner = query.getString( 9 );
        _referencedTableType = query.getInt( 10 );
        _isDirect = "Y".equals( query.getString( 11 ) );
        _isLoaded = true;
    }

    public boolean modify()
    {
        return false;
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "view", expanded );
    }

    /**
     * Returns the name of the dependent view.
     */
    public String getDisplayName()
    {
        return _viewName;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "VIEWDEP_TYPE_VIEWDEP" );
    }

    public Object getKey()
    {
        return _viewObjectId + ":" + _referencedObjectId;
    }

}
