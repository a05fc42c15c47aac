package welredex.sa;

import javax.swing.Icon;

/**
 * A column of a view: its id, name and data type.  Only what the first-commit ViewTC reaches is
 * written; the views' issue adds the rest.
 */
public class SAViewColumn extends SAObject<SAViewColumn>
{
    protected long _columnId;
    protected String _name;
    protected String _dataType;

    public SAViewColumn( SADatabase database )
    {
        super( database );
    }

    public String getDataType()
    {
        return _dataType;
    }

    public void load( boolean forceLoad )
    {
        throw new UnsupportedOperationException( "Can't load a single view column" );
    }

    /**
     * Reads a row of the SAViewColumnSet query: id, name, data type.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _columnId = query.getLong( 1 );
        _name = query.getString( 2 );
        _dataType = query.getString( 3 );
        _isLoaded = true;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    public void create()
    {
        throw new UnsupportedOperationException( "Can't create a view column" );
    }

    public boolean modify()
    {
        return false;
    }

    public void revert()
    {
    }

    public void delete()
    {
        throw new UnsupportedOperationException( "Can't delete a view column" );
    }

    public SAViewColumn duplicate()
    {
        throw new UnsupportedOperationException( "Can't duplicate a view column" );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "column", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "COLUMN_TYPE_COLUMN" );
    }

    public Object getKey()
    {
        return _columnId;
    }

    public String getScript()
    {
        throw new UnsupportedOperationException( "Can't script a view column" );
    }
}
