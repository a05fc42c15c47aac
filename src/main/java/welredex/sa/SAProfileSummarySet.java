package welredex.sa;

/**
 * The profile summary of a database: each object that ran while the database profiled, with its
 * runs and their time, the longest first.
 */
public class SAProfileSummarySet extends SAObjectSet<SAProfileSummary>
{
    /**
     * The columns are read by SAProfileSummary.load(SAQuery): 1 object type, 2 name, 3 owner,
     * 4 executions, 5 milliseconds. A procedure ran as often as its most run line.
     */
    protected static final String SQL_SELECT =
        "SELECT 1, E.event_name, U.user_name, P.executions, P.millisecs FROM SYS.SYSPROFILE P " +
        "JOIN SYS.SYSEVENT E ON E.object_id = P.object_id JOIN SYS.SYSUSER U ON U.user_id = E.creator " +
        "UNION ALL SELECT 2, object_name, owner_name, MAX( executions ), SUM( millisecs ) FROM sa_procedure_profile() " +
        "GROUP BY object_name, owner_name ORDER BY 5 DESC, 2";

    public SAProfileSummarySet( SADatabase database )
    {
        super( database );
    }

    public String getQuerySQL()
    {
        return SQL_SELECT;
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_PROFILE_SUMMARY_SET_FAILED" );
    }

    public SAProfileSummary getObjectInstance()
    {
        return new SAProfileSummary( _database );
    }
}
