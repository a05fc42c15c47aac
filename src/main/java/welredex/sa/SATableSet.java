package welredex.sa;

/**
 * The set of a database's tables.
 */
public class SATableSet extends SAObjectSet<SATable>
{
    /**
     * The columns are read by SATable.load(SAQuery): 1 id, 2 owner id, 3 name, 4 owner, 5 comment.
     */
    protected static final String SQL_SELECT =
        "SELECT T.table_id, T.creator, T.table_name, U.user_name, R.remarks FROM SYS.SYSTAB T " +
        "JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = T.object_id " +
        "WHERE T.table_type IN ( 1, 3 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
        "ORDER BY T.table_name, U.user_name";

    public SATableSet( SADatabase database )
    {
        super( database );
    }

    /**
     * Returns the table of the given id, or <b>null</b>.
     */
    public SATable getTable( Long id )
        throws SAException
    {
        return getObjectByKey( id );
    }

    public String getQuerySQL()
    {
        return SQL_SELECT;
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_TABLE_SET_FAILED" );
    }

    public SATable getObjectInstance()
    {
        return new SATable( _database );
    }
}
