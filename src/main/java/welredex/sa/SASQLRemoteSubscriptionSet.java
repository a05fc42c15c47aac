/*
 * Lists a database's subscriptions, ordered by publication name and then user id; each row of the
 * query fills a fresh SASQLRemoteSubscription from getObjectInstance.
 */
package welredex.sa;

/**
 * Set of the subscriptions of the remote and consolidated users of a database.
 */
public class SASQLRemoteSubscriptionSet extends SAObjectSet<SASQLRemoteSubscription>
{
    /**
     * Column order must match SASQLRemoteSubscription.load (publication id, publication name, user
     * id, subscribe-by value); the inner join drops any subscription whose publication id has no
     * SYSPUBLICATION row.
     */
    protected static final String SQL_SELECT =
        "SELECT S.publication_id, P.publication_name, S.user_id, S.subscribe_by FROM SYS.SYSSUBSCRIPTION S "
        + "JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id ORDER BY P.publication_name, S.user_id";

    public SASQLRemoteSubscriptionSet( SADatabase database )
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
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_SRSUB_SET_FAILED" );
    }

    @Override
    public SASQLRemoteSubscription getObjectInstance()
    {
        return new SASQLRemoteSubscription( _database );
    }
}
