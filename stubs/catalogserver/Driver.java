// Stand-in for the database server: its JDBC driver, keeping each database in a SQLite file.
package catalogserver;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import org.sqlite.SQLiteConfig;

/**
 * The driver for jdbc:catalogserver:&lt;database file&gt;. Properties: user, password; create=true
 * makes a new database when the file does not exist (its first DBA is the connecting user, with
 * that password), and page_size gives the new database's page size; server names the server to
 * join (a relative file is then taken in its folder), else the connection joins the server that
 * runs the file or starts one named after it; con names the connection.
 */
public class Driver implements java.sql.Driver
{
    static final String PREFIX = "jdbc:catalogserver:";
    static final int MAJOR = 12, MINOR = 0;
    /** The server's version, as PROPERTY( 'ProductVersion' ) gives it. */
    static final String VERSION = MAJOR + "." + MINOR + ".1";

    /**
     * The version of the server that runs: the system property catalogserver.version, which
     * stands for another installed server, or else VERSION.
     */
    static String version()
    {
        return System.getProperty( "catalogserver.version", VERSION );
    }

    static {
        try {
            DriverManager.registerDriver( new Driver() );
        } catch( SQLException e ) {
            throw new ExceptionInInitializerError( e );
        }
    }

    @Override
    public Connection connect( String url, Properties info ) throws SQLException
    {
        if( !acceptsURL( url ) ) {
            return null;
        }
        synchronized( Server.class ) {
            Server server = Server.forConnection( info.getProperty( "server" ), url.substring( PREFIX.length() ) );
            Session session = open( server.resolve( url.substring( PREFIX.length() ) ), info );
            try {
                server.connected( session, info.getProperty( "con" ) );
            } catch( SQLException e ) {
                session.raw.close();
                throw e;
            }
            return session.connection();
        }
    }

    /** Opens a connection to a database file (made first if it is new) and logs in. */
    private static Session open( String file, Properties info ) throws SQLException
    {
        String user = info.getProperty( "user", "" );
        String password = info.getProperty( "password", "" );
        boolean exists = new File( file ).isFile();
        if( !exists && !Boolean.parseBoolean( info.getProperty( "create" ) ) ) {
            throw new SQLException( "Specified database not found", "08001" );
        }
        SQLiteConfig config = new SQLiteConfig();
        config.setBusyTimeout( 10000 );
        Connection raw = config.createConnection( "jdbc:sqlite:" + file );
        Session session = new Session( raw, file );
        try {
            if( !exists ) {
                session.user = user;
                session.userId = 1;
                session.atomically( () -> Catalog.create( session, user, password, info.getProperty( "page_size" ) ) );
            }
            session.login( user, password );
            session.registerFunctions();
            Fragmentation.install( session );
        } catch( SQLException e ) {
            raw.close();
            if( !exists ) new File( file ).delete();
            throw e;
        }
        return session;
    }

    @Override
    public boolean acceptsURL( String url )
    {
        return url != null && url.startsWith( PREFIX );
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo( String url, Properties info )
    {
        return new DriverPropertyInfo[] { new DriverPropertyInfo( "user", info.getProperty( "user" ) ),
            new DriverPropertyInfo( "password", null ), new DriverPropertyInfo( "create", info.getProperty( "create" ) ) };
    }

    @Override
    public int getMajorVersion()
    {
        return MAJOR;
    }

    @Override
    public int getMinorVersion()
    {
        return MINOR;
    }

    @Override
    public boolean jdbcCompliant()
    {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
