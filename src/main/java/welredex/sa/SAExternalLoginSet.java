/*
 * Lists every row of the catalog's external logins, one SAExternalLogin per row, ordered by user
 * then remote server; SAExternalLogin.load(SAQuery) reads the three columns by position, so their
 * order must stay.
 */
package welredex.sa;

/**
 * Set of the external logins of a database's users.
 */
public class SAExternalLoginSet extends SAObjectSet<SAExternalLogin>
{
    protected static final String SQL_SELECT =
        "SELECT user_id, srvid, remote_login FROM SYS.SYSEXTERNLOGIN ORDER BY user_id, srvid";

    public SAExternalLoginSet( SADatabase database )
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
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_EXTLOGIN_SET_FAILED" );
    }

    @Override
    public SAExternalLogin getObjectInstance()
    {
        return new SAExternalLogin( _database );
    }
}
