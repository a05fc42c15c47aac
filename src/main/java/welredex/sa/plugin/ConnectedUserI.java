/*
 * Presents one connection as a row of the connections list. ConnectedUserSetDC.getItemInstance
 * builds one for each SAConnectedUser, and getDisplayName(column) maps the container's COL_* ids
 * to that connection's fields. Any other column id is handed to the base item. releaseResources
 * drops the connection before the base class releases its own resources.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAConnectedUser;

/**
 * A connection in the "All Connections" tab of a server.
 */
public class ConnectedUserI extends SQLAnyBaseItem
{
    protected SAConnectedUser _connectedUser;

    public ConnectedUserI( ConnectedUserSetDC connectedUserSetDC, SAConnectedUser connectedUser )
    {
        // The connection's display name becomes the item's name, the details container becomes its
        // parent, and the connection is the semantic object.
        super( connectedUser.getDisplayName(), connectedUserSetDC, connectedUser );
        _connectedUser = connectedUser;
    }

    public String getSCItemType()
    {
        return _connectedUser.getDisplayType();
    }

    public String getDisplayName( int column )
    {
        switch( column ) {
            case ConnectedUserSetDC.COL_CONNECTION_ID:
                // The numeric connection id is turned into text, so the row shows it in the same
                // way as the other string columns.
                return String.valueOf( _connectedUser.getConnectionId() );
            case ConnectedUserSetDC.COL_DATABASE:
                return _connectedUser.getDatabaseName();
            case ConnectedUserSetDC.COL_USER:
                return _connectedUser.getUserId();
            case ConnectedUserSetDC.COL_CONNECTION_NAME:
                return _connectedUser.getDisplayName();
            case ConnectedUserSetDC.COL_COMMUNICATION_LINK:
                return _connectedUser.getCommunicationLink();
            case ConnectedUserSetDC.COL_NODE_ADDRESS:
                return _connectedUser.getNodeAddress();
            case ConnectedUserSetDC.COL_LAST_REQUEST_TYPE:
                return _connectedUser.getLastRequestType();
            case ConnectedUserSetDC.COL_LAST_REQUEST_TIME:
                return _connectedUser.getLastRequestTime();
            case ConnectedUserSetDC.COL_BLOCKED_ON_CONNECTION:
                return String.valueOf( _connectedUser.getBlockedOnConnectionId() );
            default:
                // Ids outside 1 to 9, such as 0, are not container columns and fall back to the
                // base item's text.
                return super.getDisplayName( column );
        }
    }

    public void releaseResources()
    {
        // The connection is cleared before the base release, so this item holds no reference to it
        // afterwards.
        _connectedUser = null;
        super.releaseResources();
    }
}
