/*
 * Reads the server's connections from sa_conn_info, ordered by connection number, and makes each
 * row into an SAConnectedUser.
 */
package welredex.sa;

/**
 * The connections to the databases of a server.
 */
public class SAConnectedUserSet extends SAServerObjectSet<SAConnectedUser>
{
    SAConnectedUserSet( SAServer server )
    {
        super( server, 10 );
    }

    protected String getQuerySQL()
    {
        // The ten columns map by position to SAConnectedUser's values 0 to 9: Number at 0 and
        // IsCurrent at 9.
        return "SELECT Number, Name, Userid, DBName, CommLink, NodeAddr, ReqType, LastReqTime, BlockedOn, IsCurrent "
            + "FROM sa_conn_info ORDER BY Number";
    }

    protected String getQueryExceptionMessage()
    {
        return _server._format( "SERVER_ERRM_LOAD_CONNECTIONS_FAILED", _server.getName() );
    }

    protected SAConnectedUser getObjectInstance()
    {
        return new SAConnectedUser( _server );
    }
}
