/*
 * Gives SAObjectSet the query, load-failure message and new SALoginPolicy objects for a database's
 * login policies.
 */
package welredex.sa;

/**
 * Set of the login policies of a database, by name.
 */
public class SALoginPolicySet extends SAObjectSet<SALoginPolicy>
{
    /**
     * SALoginPolicy.load reads column 1 as the id and column 2 as the name, so the select list's
     * order matters.
     */
    protected static final String SQL_SELECT =
        "SELECT login_policy_id, login_policy_name FROM SYS.SYSLOGINPOLICY ORDER BY login_policy_name";

    public SALoginPolicySet( SADatabase database )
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
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_LOGINPOL_SET_FAILED" );
    }

    @Override
    public SALoginPolicy getObjectInstance()
    {
        return new SALoginPolicy( _database );
    }
}
