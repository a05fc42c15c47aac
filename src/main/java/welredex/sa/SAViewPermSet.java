package welredex.sa;

/**
 * The set of a database's view permissions: one <code>SAPerms</code> for each view, grantee
 * and grantor.
 */
public class SAViewPermSet extends SAObjectSet<SAPerms>
{
    /**
     * The columns are read by SAPerms.ObjectType.VIEW.load: ids and names of the view, its
     * owner, the grantee and the grantor, then the authorities 'Y', 'G' or 'N' for SELECT,
     * INSERT, DELETE and UPDATE.
     */
    protected static final String SQL_SELECT =
        "SELECT T.table_id, T.creator, T.table_name, U.user_name, " +
        "P.grantee, E.user_name AS grantee_name, P.grantor, O.user_name AS grantor_name, " +
        "P.selectauth, P.insertauth, P.deleteauth, P.updateauth " +
        "FROM SYS.SYSTABLEPERM P " +
        "JOIN SYS.SYSTAB T ON T.table_id = P.stable_id " +
        "JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "JOIN SYS.SYSUSER E ON E.user_id = P.grantee " +
        "JOIN SYS.SYSUSER O ON O.user_id = P.grantor " +
        "WHERE T.table_type IN ( 2, 21 ) " +
        "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
    protected static final String SQL_SELECT_VIEW_PERM = SQL_SELECT +
        " AND T.table_name = '{0}' AND U.user_name = '{1}' " +
        "AND E.user_name = '{2}' AND O.user_name = '{3}'";
    protected static final String SQL_SELECT_VIEW_PERMS = SQL_SELECT +
        " ORDER BY T.table_name, U.user_name, grantee_name, grantor_name";

    /**
     * Returns the query of every view permission, or of the one row of the given view, owner,
     * grantee and grantor.  The names are all null or all given.
     */
    public static String getQuerySQL( SADatabase database, String viewName, String ownerName,
                                      String granteeName, String grantorName )
    {
        return SAPermSetQuery.getQuerySQL( database, SQL_SELECT_VIEW_PERMS, SQL_SELECT_VIEW_PERM,
            "View name, owner, grantee and grantor must be either all null or all non-null",
            viewName, ownerName, granteeName, grantorName );
    }

    public SAViewPermSet( SADatabase database )
    {
        super( database );
    }

    public String getQuerySQL()
    {
        return getQuerySQL( _database, null, null, null, null );
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_VIEWPERM_SET_FAILED" );
    }

    public SAPerms getObjectInstance()
    {
        return new SAPerms( _database, SAPerms.ObjectType.VIEW );
    }
}
