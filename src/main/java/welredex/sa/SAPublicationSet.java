package welredex.sa;

/**
 * Set of the publications defined on a database, with the synchronization settings that each
 * publication gives its subscriptions.
 */
public class SAPublicationSet extends SAObjectSet<SAPublication>
{
    /**
     * A publication's settings are the SYS.SYSSYNC2 row that names it but no site.
     */
    protected static final String SQL_SELECT =
        "SELECT P.publication_id, P.publication_name, U.user_name, "
        + "S.server_conn_type, S.server_connect, S.\"option\" "
        + "FROM SYS.SYSPUBLICATION P JOIN SYS.SYSUSER U ON U.user_id = P.creator "
        + "LEFT JOIN SYS.SYSSYNC2 S ON S.publication_id = P.publication_id AND S.site_name IS NULL "
        + "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
        + "ORDER BY P.publication_name, U.user_name";

    public SAPublicationSet( SADatabase database )
    {
        super( database );
    }

    @Override
    public String getQuerySQL()
    {
        return SQL_SELECT;
    }

    @Override
    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_PUB_SET_FAILED" );
    }

    @Override
    public SAPublication getObjectInstance()
    {
        return new SAPublication( _database );
    }
}
