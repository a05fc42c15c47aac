package welredex.sa;

/**
 * The set of a database's procedure permissions: one <code>SAPerms</code> for each procedure
 * and grantee that may execute it.
 */
public class SAProcedurePermSet extends SAObjectSet<SAPerms>
{
    /**
     * The columns are read by SAPerms.ObjectType.PROC.load: ids and names of the procedure, its
     * owner and the grantee.  A row means EXECUTE is granted.
     */
    protected static final String SQL_SELECT =
        "SELECT R.proc_id, R.creator, R.proc_name, U.user_name, " +
        "P.grantee, E.user_name AS grantee_name " +
        "FROM SYS.SYSPROCPERM P " +
        "JOIN SYS.SYSPROCEDURE R ON R.proc_id = P.proc_id " +
        "JOIN SYS.SYSUSER U ON U.user_id = R.creator " +
        "JOIN SYS.SYSUSER E ON E.user_id = P.grantee " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
    protected static final String SQL_SELECT_PROC_PERM = SQL_SELECT +
        " AND R.proc_name = '{0}' AND U.user_name = '{1}' AND E.user_name = '{2}'";
    protected static final String SQL_SELECT_PROC_PERMS = SQL_SELECT +
        " ORDER BY R.proc_name, U.user_name, grantee_name";

    /**
     * Returns the query of every procedure permission, or of the one row of the given
     * procedure, owner and grantee.  The names are all null or all given.
     */
    public static String getQuerySQL( SADatabase database, String procName, String ownerName, String granteeName )
    {
        return SAPermSetQuery.getQuerySQL( database, SQL_SELECT_PROC_PERMS, SQL_SELECT_PROC_PERM,
            "Procedure name, owner and grantee must be either all null or all non-null",
            procName, ownerName, granteeName );
    }

    public SAProcedurePermSet( SADatabase database )
    {
        super( database );
    }

    public String getQuerySQL()
    {
        return getQuerySQL( _database, null, null, null );
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_PROCPERM_SET_FAILED" );
    }

    public SAPerms getObjectInstance()
    {
        return new SAPerms( _database, SAPerms.ObjectType.PROC );
    }
}
