package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import javax.swing.Icon;

/**
 * A connection to one of the server's databases.
 */
public class SAConnectedUser extends SAServerObject
{
    SAConnectedUser( SAServer server )
    {
        super( server );
    }

    /**
     * Returns the connection's name, else its user; the connection that reads the set is marked
     * as the current one.
     */
    public String getDisplayName()
    {
        String name = getConnectionName().length() > 0 ? getConnectionName() : getUserId();
        return "Y".equals( _values[9] ) ? MessageText.format( SAUtils.getLocalizedString( "CONNUSER_CURRENT" ), name ) : name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "CONNUSER_TYPE_CONNUSER" );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "connuser", expanded );
    }

    public long getConnectionId()
    {
        return Long.parseLong( _getString( 0 ) );
    }

    public String getConnectionName()
    {
        return _getString( 1 );
    }

    public String getUserId()
    {
        return _getString( 2 );
    }

    public String getDatabaseName()
    {
        return _getString( 3 );
    }

    public String getCommunicationLink()
    {
        return _getString( 4 );
    }

    public String getNodeAddress()
    {
        return _getString( 5 );
    }

    public String getLastRequestType()
    {
        return _getString( 6 );
    }

    public String getLastRequestTime()
    {
        return _getString( 7 );
    }

    /**
     * Returns the connection that this one waits for, or 0.
     */
    public long getBlockedOnConnectionId()
    {
        return Long.parseLong( _getString( 8 ) );
    }
}
