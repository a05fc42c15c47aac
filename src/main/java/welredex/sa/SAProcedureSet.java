package welredex.sa;

/**
 * The set of a database's procedures.
 */
public class SAProcedureSet extends SAObjectSet<SAProcedure>
{
    /**
     * The columns are read by SAProcedure.load(SAQuery): 1 id, 2 owner id, 3 name, 4 owner, 5 comment.
     */
    protected static final String SQL_SELECT =
        "SELECT P.proc_id, P.creator, P.proc_name, U.user_name, R.remarks FROM SYS.SYSPROCEDURE P " +
        "JOIN SYS.SYSUSER U ON U.user_id = P.creator " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = P.object_id " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
        "ORDER BY P.proc_name, U.user_name";

    public SAProcedureSet( SADatabase database )
    {
        super( database );
    }

    /**
     * Returns the procedure of the given id, or <b>null</b>.
     */
    public SAProcedure getProcedure( Long id )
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
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_PROC_SET_FAILED" );
    }

    public SAProcedure getObjectInstance()
    {
        return new SAProcedure( _database );
    }
}
