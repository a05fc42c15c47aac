package welredex.sa;

/**
 * The set of a database's procedures, functions and remote procedures.
 */
public class SAProcedureSet extends SAObjectSet<SAProcedure>
{
    /**
     * The columns are read by SAProcedure.load(SAQuery): 1 id, 2 owner id, 3 name, 4 owner,
     * 5 comment, 6 object id, 7 whether it is a function (it has a return value), 8 the remote
     * server of a remote procedure.
     */
    protected static final String SQL_SELECT =
        "SELECT P.proc_id, P.creator, P.proc_name, U.user_name, R.remarks, P.object_id, " +
        "EXISTS (SELECT 1 FROM SYS.SYSPROCPARM M WHERE M.proc_id = P.proc_id AND M.parm_type = 4) AS is_function, " +
        "S.srvname FROM SYS.SYSPROCEDURE P " +
        "JOIN SYS.SYSUSER U ON U.user_id = P.creator " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = P.object_id " +
        "LEFT OUTER JOIN SYS.SYSSERVER S ON S.srvid = P.srvid ";
    protected static final String SQL_SELECT_PROCS = SQL_SELECT +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
        "ORDER BY P.proc_name, U.user_name";

    /**
     * The query of one procedure, by its name and owner.
     */
    static final String SQL_SELECT_PROC = SQL_SELECT + "WHERE P.proc_name = ? AND U.user_name = ?";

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

    /**
     * Returns the procedure of the given name and owner, or <b>null</b>.
     */
    public SAProcedure getProcedure( String name, String owner )
        throws SAException
    {
        for( SAProcedure procedure : getObjects() ) {
            if( procedure.getName().equalsIgnoreCase( name ) && procedure.getOwner().equalsIgnoreCase( owner ) ) {
                return procedure;
            }
        }
        return null;
    }

    public String getQuerySQL()
    {
        return SQL_SELECT_PROCS;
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
