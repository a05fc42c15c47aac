package welredex.sa;

import java.math.BigDecimal;

import javax.swing.Icon;

/**
 * Represents a column of a table, as the permissions on it see it: its ids and name.
 */
public class SAColumn extends SAObject<SAColumn>
{
    protected SATable _table;
    protected BigDecimal _objectId;
    protected long _columnId;
    protected String _name;

    /**
     * Creates a new (not loaded) column of a table.
     */
    public SAColumn( SATable table )
    {
        super( table.getDatabase() );
        _table = table;
    }

    public SATable getTable()
    {
        return _table;
    }

    public BigDecimal getObjectId()
    {
        return _objectId;
    }

    public long getColumnId()
    {
        return _columnId;
    }

    public String getName()
    {
        return _name;
    }

    public void load( boolean forceLoad )
    {
        throw new UnsupportedOperationException( "Can't load a single column" );
    }

    /**
     * Reads a row of the table's column query: object id, column id, name.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _objectId = query.getBigDecimal( 1 );
        _columnId = query.getLong( 2 );
        _name = query.getString( 3 );
        _isLoaded = true;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    public void create()
    {
        throw new UnsupportedOperationException( "Can't create a column" );
    }

    public boolean modify()
    {
        throw new UnsupportedOperationException( "Can't modify a column" );
    }

    public void revert()
    {
    }

    public void delete()
    {
        throw new UnsupportedOperationException( "Can't delete a column" );
    }

    public SAColumn duplicate()
    {
        throw new UnsupportedOperationException( "Can't duplicate a column" );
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
        return _objectId;
    }

    public String getScript()
    {
        throw new UnsupportedOperationException( "Can't script a column" );
    }
}
