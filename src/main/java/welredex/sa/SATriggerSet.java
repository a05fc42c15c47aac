/*
 * Supplies the query that lists triggers with their table, owner, event, timing, order and
 * comment, and makes an empty SATrigger for each row to read.
 */
package welredex.sa;

/**
 * The set of the triggers of a database's tables and views.
 */
public class SATriggerSet extends SAObjectSet<SATrigger>
{
    /**
     * The column order is what SATrigger.load(SAQuery) reads; the remark join is outer so that a
     * trigger without a comment still appears.
     */
    static final String SQL_SELECT =
        "SELECT G.trigger_id, G.object_id, G.trigger_name, G.table_id, T.table_name, U.user_name, T.creator, G.event, " +
        "G.trigger_time, G.trigger_order, R.remarks " +
        "FROM SYS.SYSTRIGGER G JOIN SYS.SYSTAB T ON T.table_id = G.table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = G.object_id " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    public SATriggerSet( SADatabase database )
    {
        super( database );
    }

    public String getQuerySQL()
    {
        return SQL_SELECT + " ORDER BY G.trigger_name, T.table_name, U.user_name";
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_TRIGGER_SET_FAILED" );
    }

    public SATrigger getObjectInstance()
    {
        return new SATrigger( _database );
    }
}
