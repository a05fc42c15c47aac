/*
 * Gives SAObjectSet the query, load-failure message and new SAMembership objects for the
 * database's group memberships.
 */
package welredex.sa;

/**
 * Set of the group memberships of a database's users.
 */
public class SAMembershipSet extends SAObjectSet<SAMembership>
{
    /**
     * SAMembership.load reads columns 1, 3 and 4: the group id, member id and member name. Column
     * 2, the group's name, is not read there. Both user joins are inner, so a row without both
     * users is dropped.
     */
    protected static final String SQL_SELECT =
        "SELECT G.group_id, GU.user_name, G.group_member, MU.user_name FROM SYS.SYSGROUP G "
        + "JOIN SYS.SYSUSER GU ON GU.user_id = G.group_id JOIN SYS.SYSUSER MU ON MU.user_id = G.group_member "
        + "ORDER BY GU.user_name, MU.user_name";

    public SAMembershipSet( SADatabase database )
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
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_MEMBERSHIP_SET_FAILED" );
    }

    @Override
    public SAMembership getObjectInstance()
    {
        return new SAMembership( _database );
    }
}
