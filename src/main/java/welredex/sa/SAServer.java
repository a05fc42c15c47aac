package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

/**
 * A running database server and the databases that are connected to on it.  Its properties are
 * read when the first database is connected to, and again when it is marked dirty; its
 * server-level statements (start, stop, create, erase and restore a database) run on the
 * connection of its first connected database.
 */
public class SAServer
{
    protected List<SADatabase> _connectedDatabases = new ArrayList<SADatabase>();
    protected String _productVersion;
    protected String _name;
    protected Map<String, String> _properties = new LinkedHashMap<String, String>();
    protected List<SADatabase> _runningDatabases;
    protected SAConnectedUserSet _connectedUserSet;
    protected SAServerStatisticSet _statisticSet;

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
            _name = database._queryString( "SELECT PROPERTY( 'Name' )" );
        }
        _connectedDatabases.add( database );
        _runningDatabases = null;
        if( _properties.isEmpty() ) {
            _loadProperties();
        }
        return database;
    }

    public List<SADatabase> getConnectedDatabases()
    {
        return _connectedDatabases;
    }

    /**
     * Returns the databases that run on the server: the connected ones as they are, the others
     * not connected to.
     */
    public List<SADatabase> getRunningDatabases() throws SAException
    {
        if( _runningDatabases == null ) {
            List<SADatabase> databases = new ArrayList<SADatabase>();
            SAQuery query = _getDatabase().createQuery();
            try {
                query.open( "SELECT File FROM sa_db_info ORDER BY Number" );
                while( query.next() ) {
                    String fileName = query.getString( 1 );
                    SADatabase database = _getConnectedDatabase( fileName );
                    databases.add( database != null ? database : new SADatabase( this, fileName ) );
                }
            } catch( SAException e ) {
                e.setLocalizedMessage( _format( "SERVER_ERRM_LOAD_RUNNING_DATABASES_FAILED", _name ) );
                throw e;
            } finally {
                query.close();
            }
            _runningDatabases = databases;
        }
        return _runningDatabases;
    }

    /**
     * Returns the server's name, such as "demo".
     */
    public String getName()
    {
        return _name;
    }

    public String getDisplayName()
    {
        return _name;
    }

    /**
     * Returns the kind of server: a personal or a network server.
     */
    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "Yes".equalsIgnoreCase( _properties.get( "IsNetworkServer" ) )
                                           ? "SERVER_TYPE_NETWORK_SERVER" : "SERVER_TYPE_PERSONAL_SERVER" );
    }

    /**
     * @param large whether the large icon is wanted
     */
    public Icon getIcon( boolean large )
    {
        return large ? SAUtils.getLargeIcon( "server" ) : SAUtils.getIcon( "server" );
    }

    public String getProductName()
    {
        return _properties.get( "ProductName" );
    }

    /**
     * Returns the server's version, such as "12.0.1".
     */
    public String getProductVersion()
    {
        return _productVersion;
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

    /**
     * Returns whether the server runs on this machine, so that the files it names are this
     * machine's files. The stand-in's server always does.
     */
    public boolean isLocal()
    {
        return true;
    }

    /**
     * Returns the name of the computer that the server runs on.
     */
    public String getDisplayMachineName()
    {
        return _properties.get( "MachineName" );
    }

    /**
     * Returns the name of the operating system that the server runs on.
     */
    public String getPlatformName()
    {
        return _properties.get( "Platform" );
    }

    public String getPlatformVersion()
    {
        return _properties.get( "PlatformVer" );
    }

    public boolean isWindowsCE()
    {
        String platform = getPlatformName();
        return platform != null && platform.replace( " ", "" ).equalsIgnoreCase( "WindowsCE" );
    }

    /**
     * Reads the server's properties again, and makes its running databases, connections and
     * statistics be read again the next time they are asked for.
     */
    public void markDirty() throws SAException
    {
        _runningDatabases = null;
        _loadProperties();
        if( _connectedUserSet != null ) {
            _connectedUserSet.markDirty();
        }
        if( _statisticSet != null ) {
            _statisticSet.markDirty();
        }
    }

    /**
     * Returns the set of the connections to the server's databases.
     */
    public SAConnectedUserSet getConnectedUserSet()
    {
        if( _connectedUserSet == null ) {
            _connectedUserSet = new SAConnectedUserSet( this );
        }
        return _connectedUserSet;
    }

    /**
     * Returns the set of the server's statistics.
     */
    public SAServerStatisticSet getStatisticSet()
    {
        if( _statisticSet == null ) {
            _statisticSet = new SAServerStatisticSet( this );
        }
        return _statisticSet;
    }

    /**
     * Starts a database file on the server; it runs until it is stopped.
     *
     * @param fileName the database file; a relative name is taken in the server's folder
     * @return the database, not connected to
     */
    public SADatabase startDatabase( String fileName ) throws SAException
    {
        _execute( "SERVER_ERRM_START_DATABASE_FAILED", fileName, "START DATABASE ?", fileName );
        String name = new File( fileName ).getName();
        for( SADatabase database : getRunningDatabases() ) {
            if( new File( database.getFileName() ).getName().equals( name ) ) {
                return database;
            }
        }
        return null;
    }

    /**
     * Stops a database that runs on the server.
     *
     * @param name the database's name
     * @param unconditionally whether to stop it even if there are connections to it
     */
    public void stopDatabase( String name, boolean unconditionally ) throws SAException
    {
        _execute( "SERVER_ERRM_STOP_DATABASE_FAILED", name, unconditionally ? "STOP DATABASE ? UNCONDITIONALLY" : "STOP DATABASE ?", name );
    }

    /**
     * Creates a database file; it does not run until it is started or connected to.
     *
     * @param fileName the new file; a relative name is taken in the server's folder
     * @param pageSize the page size in bytes
     * @param collation the collation, or <b>null</b> for the server's default
     * @param dbaUser the first user, with DBA authority
     * @param dbaPassword that user's password
     */
    public void createDatabase( String fileName, int pageSize, SACollation collation, String dbaUser, String dbaPassword )
        throws SAException
    {
        _execute( "SERVER_ERRM_CREATE_DATABASE_FAILED", fileName,
                  "CREATE DATABASE ? PAGE SIZE ? " + ( collation != null ? "COLLATION ? " : "" ) + "DBA USER ? DBA PASSWORD ?",
                  collation != null ? new Object[] { fileName, pageSize, collation.getName(), dbaUser, dbaPassword }
                                    : new Object[] { fileName, pageSize, dbaUser, dbaPassword } );
    }

    /**
     * Erases the file of a database that does not run.
     */
    public void eraseDatabase( String fileName ) throws SAException
    {
        _execute( "SERVER_ERRM_ERASE_DATABASE_FAILED", fileName, "DROP DATABASE ?", fileName );
    }

    /**
     * Restores a database from an archive into a new database file.
     *
     * @param archiveName the archive
     * @param fileName the new database file
     */
    public void restoreDatabase( String archiveName, String fileName ) throws SAException
    {
        _execute( "SERVER_ERRM_RESTORE_DATABASE_FAILED", archiveName, "RESTORE DATABASE ? FROM ?", fileName, archiveName );
    }

    /**
     * Returns whether the server knows the READFILE, READCLIENTFILE and WRITECLIENTFILE authorities.
     */
    public boolean areReadWriteAuthoritiesSupported()
    {
        return getMajorVersionNumber() >= 11;
    }

    void _databaseDisconnected( SADatabase database )
    {
        _connectedDatabases.remove( database );
        _runningDatabases = null;
    }

    /**
     * Returns the database through which the server is queried: the first one connected to.
     */
    SADatabase _getDatabase() throws SAException
    {
        if( _connectedDatabases.isEmpty() ) {
            SAException e = new SAException( "Not connected to server '" + _name + "'" );
            e.setLocalizedMessage( _format( "SERVER_ERRM_LOAD_PROPERTIES_FAILED", _name ) );
            throw e;
        }
        return _connectedDatabases.get( 0 );
    }

    String _format( String key, Object... args )
    {
        return MessageText.format( SAUtils.getLocalizedString( key ), args );
    }

    protected void _loadProperties() throws SAException
    {
        SAQuery query = _getDatabase().createQuery();
        try {
            query.open( "SELECT PropName, Value FROM sa_eng_properties ORDER BY PropNum" );
            _properties.clear();
            while( query.next() ) {
                _properties.put( query.getString( 1 ), query.getString( 2 ) );
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( _format( "SERVER_ERRM_LOAD_PROPERTIES_FAILED", _name ) );
            throw e;
        } finally {
            query.close();
        }
    }

    protected SADatabase _getConnectedDatabase( String fileName )
    {
        for( SADatabase database : _connectedDatabases ) {
            if( database.getFileName().equals( fileName ) ) {
                return database;
            }
        }
        return null;
    }

    /**
     * Runs a server-level statement; a failure says which one failed, on which file or database.
     */
    protected void _execute( String errorKey, String subject, String sql, Object... parameters ) throws SAException
    {
        try( PreparedStatement statement = _getDatabase().getConnection().prepareStatement( sql ) ) {
            for( int i = 0; i < parameters.length; i++ ) {
                statement.setObject( i + 1, parameters[i] );
            }
            statement.execute();
        } catch( SQLException e ) {
            SAException sae = new SAException( e.getMessage(), e );
            sae.setLocalizedMessage( _format( errorKey, subject, _name ) );
            throw sae;
        } finally {
            _runningDatabases = null;
        }
    }
}
