package welredex.sa;

/**
 * The set of a database's view dependencies: for each view, the tables and views that its
 * definition uses, directly or through other views.
 */
public class SAViewDependencySet extends SAObjectSet<SAViewDependency>
{
    /**
     * The direct dependencies are the catalog's; the indirect ones follow them through the views.
     * A pair that is both direct and indirect counts as direct.
     */
    static final String SQL_SELECT =
        "WITH RECURSIVE deps( ref_id, dep_id, direct ) AS ( " +
        "SELECT ref_object_id, dep_object_id, 'Y' FROM SYS.SYSDEPENDENCY " +
        "UNION SELECT D.ref_id, S.dep_object_id, 'N' FROM deps D JOIN SYS.SYSDEPENDENCY S ON S.ref_object_id = D.dep_id ) " +
        "SELECT V.table_id, V.object_id, V.table_name, VU.user_name, V.creator, " +
        "O.table_id, O.object_id, O.table_name, OU.user_name, O.table_type, MAX( X.direct ) " +
        "FROM deps X JOIN SYS.SYSTAB V ON V.object_id = X.dep_id JOIN SYS.SYSUSER VU ON VU.user_id = V.creator " +
        "JOIN SYS.SYSTAB O ON O.object_id = X.ref_id JOIN SYS.SYSUSER OU ON OU.user_id = O.creator " +
        "WHERE VU.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
        "GROUP BY V.table_id, V.object_id, V.table_name, VU.user_name, V.creator, " +
        "O.table_id, O.object_id, O.table_name, OU.user_name, O.table_type " +
        "ORDER BY V.table_name, VU.user_name, O.table_name";

    public SAViewDependencySet( SADatabase database )
    {
        super( database );
    }

    public String getQuerySQL()
    {
        return SQL_SELECT;
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_VIEWDEP_SET_FAILED" );
    }

    public SAViewDependency getObjectInstance()
    {
        return new SAViewDependency( _database );
    }
}
