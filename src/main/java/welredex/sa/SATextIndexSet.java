/*
 * Supplies the query that lists text indexes with their table, owner, dbspace, comment and refresh
 * type, and makes an empty SATextIndex for each row to read.
 */
package welredex.sa;

/**
 * The set of a database's text indexes.
 */
public class SATextIndexSet extends SAObjectSet<SATextIndex>
{
    /**
     * Category 5 picks text indexes, and the outer joins keep an index without dbspace or comment,
     * with nulls there. The string ends in its WHERE clause so callers can append AND conditions
     * or an ORDER BY.
     */
    static final String SQL_SELECT =
        "SELECT I.table_id, I.index_id, I.object_id, I.index_name, T.table_name, U.user_name, T.creator, D.dbspace_name, " +
        "R.remarks, X.refresh_type " +
        "FROM SYS.SYSIDX I JOIN SYS.SYSTEXTIDX X ON X.index_id = I.object_id " +
        "JOIN SYS.SYSTAB T ON T.table_id = I.table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "LEFT OUTER JOIN SYS.SYSDBSPACE D ON D.dbspace_id = I.dbspace_id " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = I.object_id " +
        "WHERE I.index_category = 5 AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    public SATextIndexSet( SADatabase database )
    {
        super( database );
    }

    public String getQuerySQL()
    {
        return SQL_SELECT + " ORDER BY I.index_name, T.table_name, U.user_name";
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_TXTINDEX_SET_FAILED" );
    }

    public SATextIndex getObjectInstance()
    {
        return new SATextIndex( _database );
    }
}
