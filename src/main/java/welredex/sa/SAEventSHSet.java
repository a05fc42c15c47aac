package welredex.sa;

/**
 * Result set for an event search: a row for each event, each schedule of an event and, if asked
 * for, the SQL of each event: the statement that its SQL tab shows, or, for the debugger, the
 * handler as it runs.
 */
public class SAEventSHSet extends SAObjectSet<SAEventSH>
{
    protected static final String SQL_SELECT_EVENTS =
        "SELECT 1, E.event_name, NULL, NULL, NULL FROM SYS.SYSEVENT E JOIN SYS.SYSUSER U ON U.user_id = E.creator " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
    protected static final String SQL_SELECT_SCHEDULES =
        "SELECT 2, E.event_name, S.sched_name, NULL, NULL FROM SYS.SYSSCHEDULE S JOIN SYS.SYSEVENT E ON E.event_id = S.event_id " +
        "JOIN SYS.SYSUSER U ON U.user_id = E.creator WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
    protected static final String SQL_SELECT_SQL =
        "SELECT 3, E.event_name, NULL, E.\"action\", U.user_name FROM SYS.SYSEVENT E JOIN SYS.SYSUSER U ON U.user_id = E.creator " +
        "WHERE E.\"action\" IS NOT NULL AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
    protected static final String SQL_UNION = "\nUNION ALL\n";
    protected static final String SQL_ORDER_BY = "\nORDER BY 2, 1, 3";

    protected boolean _isSQLSearch;
    protected boolean _isSQLDebugSearch;

    /**
     * @param sqlSearch whether the SQL that set each event's handler is searched too
     * @param sqlDebugSearch whether each event's handler, as the debugger shows it, is searched too
     */
    public SAEventSHSet( SADatabase database, boolean sqlSearch, boolean sqlDebugSearch )
    {
        super( database );
        _isSQLSearch = sqlSearch;
        _isSQLDebugSearch = sqlDebugSearch;
    }

    public String getQuerySQL()
    {
        return SQL_SELECT_EVENTS + SQL_UNION + SQL_SELECT_SCHEDULES
            + ( _isSQLSearch || _isSQLDebugSearch ? SQL_UNION + SQL_SELECT_SQL : "" )
            + SQL_ORDER_BY;
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "EVENT_ERRM_SEARCH_FAILED" );
    }

    public SAEventSH getObjectInstance()
    {
        SAEventSH hit = new SAEventSH( _database );
        hit._isDebugSQL = _isSQLDebugSearch;
        return hit;
    }
}
