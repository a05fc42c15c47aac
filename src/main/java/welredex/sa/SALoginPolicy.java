package welredex.sa;

import javax.swing.Icon;

/**
 * A login policy: the rules (such as the number of failed logins allowed) that apply to the
 * users that it is given to.  It is loaded by SALoginPolicySet only.
 */
public class SALoginPolicy extends SAObject<SALoginPolicy>
{
    protected long _loginPolicyId;
    protected String _name;

    /**
     * Returns whether the login policy of the given name locks its users: its "locked" option is
     * ON, or, where it leaves that option out, that of the root policy is.
     *
     * @param database the database of the policy
     * @param loginPolicy the name of the policy
     */
    public static boolean areUsersLockedByPolicy( SADatabase database, String loginPolicy ) throws SAException
    {
        SAQuery query = database.createQuery();
        try {
            query.open( "SELECT UPPER( O.login_option_value ) FROM SYS.SYSLOGINPOLICYOPTION O "
                + "JOIN SYS.SYSLOGINPOLICY L ON L.login_policy_id = O.login_policy_id "
                + "WHERE O.login_option_name = 'locked' AND L.login_policy_name IN ( ?, 'root' ) "
                + "ORDER BY CASE WHEN L.login_policy_name = 'root' THEN 1 ELSE 0 END", loginPolicy );
            return query.next() && "ON".equals( query.getString( 1 ) );
        } catch( SAException e ) {
            e.setLocalizedMessage( SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_LOGINPOL_SET_FAILED" ) );
            throw e;
        } finally {
            query.close();
        }
    }

    public SALoginPolicy( SADatabase database )
    {
        super( database );
    }

    /**
     * Loads the policy from a row of SALoginPolicySet's query.
     */
    @Override
    public void load( SAQuery query ) throws SAException
    {
        _loginPolicyId = query.getLong( 1 );
        _name = query.getString( 2 );
        _isLoaded = true;
    }

    @Override
    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "loginpolicy", expanded );
    }

    @Override
    public String getDisplayName()
    {
        return _name;
    }

    @Override
    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "LOGINPOL_TYPE_LOGINPOL" );
    }

    /**
     * The key is the login policy id.
     */
    @Override
    public Object getKey()
    {
        return _loginPolicyId;
    }
}
