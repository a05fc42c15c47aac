/*
 * Lists a database's replication message types by name; each row of the query fills a fresh
 * SASQLRemoteMessageType from getObjectInstance.
 */
package welredex.sa;

/**
 * Set of the message types of message-based replication that a database knows, by name.
 */
public class SASQLRemoteMessageTypeSet extends SAObjectSet<SASQLRemoteMessageType>
{
    /**
     * Column order must match SASQLRemoteMessageType.load (id, name, publisher address, comment);
     * the outer join keeps types without a remark, leaving their comment null.
     */
    protected static final String SQL_SELECT =
        "SELECT T.type_id, T.type_name, T.publisher_address, R.remarks "
        + "FROM SYS.SYSREMOTETYPE T LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = T.object_id "
        + "ORDER BY T.type_name";

    public SASQLRemoteMessageTypeSet( SADatabase database )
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
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_SRMSGTYPE_SET_FAILED" );
    }

    @Override
    public SASQLRemoteMessageType getObjectInstance()
    {
        return new SASQLRemoteMessageType( _database );
    }
}
