/*
 * Lists a table's columns: runs SAColumn.SQL_SELECT with the table id as its one parameter,
 * ordered by column_id, and turns each row into a new SAColumn of that table.
 */
package welredex.sa;

/**
 * The set of a table's columns, in their order.
 */
public class SAColumnSet extends SAObjectSet<SAColumn>
{
    protected SATable _table;

    public SAColumnSet( SATable table )
    {
        super( table.getDatabase() );
        _table = table;
    }

    public String getQuerySQL()
    {
        return SAColumn.SQL_SELECT + " ORDER BY C.column_id";
    }

    public Object[] getQueryParameters()
    {
        return new Object[] { _table.getTableId() };
    }

    public String getQueryExceptionMessage()
    {
        // The load failure message is chosen by the table's type from three keys and is filled
        // with the table's name.
        return _table.getType().getMessage(
                "TABLE_ERRM_LOAD_COLUMN_SET_FAILED_TABLE", "TABLE_ERRM_LOAD_COLUMN_SET_FAILED_GBLTEMP", "TABLE_ERRM_LOAD_COLUMN_SET_FAILED_PROXY", _table.getDisplayName() );
    }

    public SAColumn getObjectInstance()
    {
        return new SAColumn( _table );
    }
}
