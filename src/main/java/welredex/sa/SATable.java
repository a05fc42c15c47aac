package welredex.sa;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents a table, as the permissions on it see it: its ids, name, owner and columns.
 */
public class SATable extends SAObject<SATable>
{
    /**
     * The columns of a table, in their order; the table's id is the parameter.
     */
    protected static final String SQL_SELECT_COLUMNS =
        "SELECT C.object_id, C.column_id, C.column_name FROM SYS.SYSTABCOL C " +
        "WHERE C.table_id = ? ORDER BY C.column_id";

    protected long _tableId;
    protected long _ownerId;
    protected String _name;
    protected String _owner;

    /**
     * The table's columns, or <b>null</b> until they are asked for.
     */
    protected List<SAColumn> _columns;
    protected String _comment;

    public SATable( SADatabase database )
    {
        super( database );
    }

    public long getTableId()
    {
        return _tableId;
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
     * Returns whether the table belongs to one of the catalog's own owners.
     */
    public boolean isSystemTable()
    {
        return SAUtils.isSystemOwner( _owner );
    }

    /**
     * Returns the table's columns, reading them from the database the first time.
     */
    public List<SAColumn> getColumns()
        throws SAException
    {
        if( _columns == null ) {
            List<SAColumn> columns = new ArrayList<SAColumn>();
            SAQuery query = _database.createQuery();
            try {
                query.open( SQL_SELECT_COLUMNS, _tableId );
                while( query.next() ) {
                    SAColumn column = new SAColumn( this );
                    column.load( query );
                    columns.add( column );
                }
            } finally {
                query.close();
            }
            _columns = columns;
        }
        return _columns;
    }

    public void load( boolean forceLoad )
    {
        throw new UnsupportedOperationException( "Can't load a single table" );
    }

    /**
     * Reads a row of the SATableSet query: id, owner id, name, owner.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _tableId = query.getLong( 1 );
        _ownerId = query.getLong( 2 );
        _name = query.getString( 3 );
        _owner = query.getString( 4 );
        _comment = query.getString( 5 );
        _columns = null;
        _isLoaded = true;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    public void create()
    {
        throw new UnsupportedOperationException( "Can't create a table" );
    }

    public boolean modify()
    {
        throw new UnsupportedOperationException( "Can't modify a table" );
    }

    public void revert()
    {
    }

    public void delete()
    {
        throw new UnsupportedOperationException( "Can't delete a table" );
    }

    public SATable duplicate()
    {
        throw new UnsupportedOperationException( "Can't duplicate a table" );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "table", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "TABLE_TYPE_TABLE" );
    }

    public Object getKey()
    {
        return _tableId;
    }

    public String getScript()
    {
        throw new UnsupportedOperationException( "Can't script a table" );
    }
}
