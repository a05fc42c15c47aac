package welredex.sa;

import java.util.ArrayList;
import java.util.List;

/**
 * A running database server and the databases that are connected to on it.
 */
public class SAServer
{
    protected List<SADatabase> _connectedDatabases = new ArrayList<SADatabase>();
    protected String _productVersion;
    protected String _platform;
    protected String _name;

    /**
     * Connects to a database file on the server.
     *
     * @param fileName the database file
     * @param user the user to connect as
     * @param password the user's password
     * @param create whether to create a new database if the file does not exist
     * @return the connected database
     */
    public SADatabase connect( String fileName, String user, String password, boolean create ) throws SAException
    {
        SADatabase database = new SADatabase( this, fileName, user, password, create );
        if( _productVersion == null ) {
            _productVersion = database._queryString( "SELECT PROPERTY( 'ProductVersion' )" );
            _platform = database._queryString( "SELECT PROPERTY( 'Platform' )" );
            _name = database._queryString( "SELECT PROPERTY( 'Name' )" );
        }
        _connectedDatabases.add( database );
        return database;
    }

    public List<SADatabase> getConnectedDatabases()
    {
        return _connectedDatabases;
    }

    /**
     * Returns the server's name.
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Returns the server's version, such as "12.0.1".
     */
    public String getProductVersion()
    {
        return _productVersion;
    }

    /**
     * Returns whether the server runs on Windows CE, where proxy tables are not available.
     */
    public boolean isWindowsCE()
    {
        return "WindowsCE".equalsIgnoreCase( _platform );
    }

    /**
     * Returns whether views may have INSTEAD OF triggers: from version 11 on.
     */
    public boolean areInsteadOfTriggersSupported()
    {
        return getMajorVersionNumber() >= 11;
    }

    /**
     * Returns whether a materialized view's rows can be truncated: from version 11 on.
     */
    public boolean isTruncateMaterializedViewSupported()
    {
        return getMajorVersionNumber() >= 11;
    }

    public int getMajorVersionNumber()
    {
        String version = getProductVersion();
        int dot = version.indexOf( '.' );
        return Integer.parseInt( dot < 0 ? version : version.substring( 0, dot ) );
    }

    void _databaseDisconnected( SADatabase database )
    {
        _connectedDatabases.remove( database );
    }
}
