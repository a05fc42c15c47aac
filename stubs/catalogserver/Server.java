// Stand-in for the database server: the running server, its databases, connections and statistics, and its server-level statements.
package catalogserver;

import java.io.File;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.sqlite.SQLiteConfig;

import catalogserver.Sql.Cursor;

/**
 * A server: the databases running on it, each a file (the relative names that its statements
 * give are taken in the folder of the database it first ran), and the connections to them. A
 * database started by a connection stops when its last connection closes; one started by START
 * DATABASE runs until STOP DATABASE. A server with no database left is gone. What the servers
 * hold is read and changed under the lock of the class.
 *
 * The server's properties and statistics, its connections and its databases are read as the
 * tables sa_eng_properties, sa_conn_info and sa_db_info, which each connection fills as it uses
 * them.
 */
final class Server
{
    static final String PRODUCT_NAME = "Catalog Server";

    /** The tables that a connection fills from the server before a statement reads them. */
    static final Set<String> TABLES = Set.of( "sa_eng_properties", "sa_conn_info", "sa_db_info" );

    private static final int[] PAGE_SIZES = { 2048, 4096, 8192, 16384, 32768 };

    private static final Map<String, Server> SERVERS = new LinkedHashMap<>();

    /** A database running on the server. */
    static final class Database
    {
        final int number;
        final String name;
        final String file;
        final boolean autoStop;

        Database( int number, String name, String file, boolean autoStop )
        {
            this.number = number;
            this.name = name;
            this.file = file;
            this.autoStop = autoStop;
        }
    }

    final String name;
    final File folder;
    private final Map<String, Database> databases = new LinkedHashMap<>();
    private final List<Session> sessions = new ArrayList<>();
    private int nextDatabase;
    private int nextConnection = 1;
    /** The time and size of the requests of the last second. */
    private final ArrayDeque<long[]> recent = new ArrayDeque<>();
    private int active;

    private Server( String name, File folder )
    {
        this.name = name;
        this.folder = folder;
    }

    //
    // Connecting

    /**
     * The server that a connection to a file joins: the one named, else the one running the file,
     * else a new one named after the file.
     */
    static synchronized Server forConnection( String serverName, String fileName )
    {
        Server server = serverName == null ? null : SERVERS.get( serverName.toLowerCase() );
        if( server != null ) return server;
        File file = new File( fileName ).getAbsoluteFile();
        if( serverName == null ) {
            for( Server running : SERVERS.values() ) {
                if( running.running( file.getPath() ) != null ) return running;
            }
            serverName = stem( file.getPath() );
            for( int n = 2; SERVERS.containsKey( serverName.toLowerCase() ); n++ ) {
                serverName = stem( file.getPath() ) + "_" + n;
            }
        }
        return new Server( serverName, file.getParentFile() );
    }

    /** A file name taken in the server's folder when it is relative. */
    String resolve( String fileName )
    {
        File file = new File( fileName );
        return ( file.isAbsolute() ? file : new File( folder, fileName ) ).getAbsolutePath();
    }

    /** The database running from the file, or null. */
    Database running( String file )
    {
        for( Database db : databases.values() ) {
            if( db.file.equals( file ) ) return db;
        }
        return null;
    }

    /** Starts a database from a file that is checked already. */
    private Database start( String file, boolean autoStop ) throws SQLException
    {
        String dbName = stem( file );
        if( databases.containsKey( dbName.toLowerCase() ) ) {
            throw new SQLException( "Database name '" + dbName + "' is not unique on server '" + name + "'", "08W04" );
        }
        Database db = new Database( nextDatabase++, dbName, file, autoStop );
        databases.put( dbName.toLowerCase(), db );
        SERVERS.put( name.toLowerCase(), this );
        return db;
    }

    /** Registers a new connection to a file, starting the database (to stop with its last connection) if it is not running. */
    void connected( Session session, String connectionName ) throws SQLException
    {
        synchronized( Server.class ) {
            Database db = running( session.file );
            session.database = db != null ? db : start( session.file, true );
            session.server = this;
            session.number = nextConnection++;
            session.connectionName = connectionName == null ? "" : connectionName;
            session.lastRequestTime = Session.now();
            sessions.add( session );
        }
    }

    /** Drops a closed connection; a database started by a connection stops with its last one, and an empty server is gone. */
    void disconnected( Session session )
    {
        synchronized( Server.class ) {
            if( !sessions.remove( session ) ) return;
            Database db = session.database;
            // A database or server of the same name started since is not this one's to remove
            if( db.autoStop && connections( db ).isEmpty() ) databases.remove( db.name.toLowerCase(), db );
            if( databases.isEmpty() ) SERVERS.remove( name.toLowerCase(), this );
        }
    }

    /** The number of connections to a database. */
    long connectionCount( Database db )
    {
        synchronized( Server.class ) {
            return connections( db ).size();
        }
    }

    private List<Session> connections( Database db )
    {
        List<Session> list = new ArrayList<>();
        for( Session s : sessions ) {
            if( s.database == db ) list.add( s );
        }
        return list;
    }

    //
    // Requests and statistics

    void begin( Session session, String type, String sql )
    {
        synchronized( Server.class ) {
            long now = System.currentTimeMillis();
            recent.addLast( new long[] { now, sql == null ? 0 : sql.length() } );
            prune( now );
            session.lastRequestType = type;
            session.lastRequestTime = Session.now();
            active++;
        }
    }

    void end()
    {
        synchronized( Server.class ) {
            active--;
        }
    }

    private void prune( long now )
    {
        while( !recent.isEmpty() && recent.peekFirst()[0] < now - 1000 ) recent.removeFirst();
    }

    /** The server's properties, statistics among them, by name. */
    Map<String, Object> properties()
    {
        synchronized( Server.class ) {
            prune( System.currentTimeMillis() );
            long bytes = 0;
            for( long[] r : recent ) bytes += r[1];
            Runtime rt = Runtime.getRuntime();
            double cpu = ( (com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean() ).getProcessCpuLoad();
            Map<String, Object> p = new LinkedHashMap<>();
            p.put( "Name", name );
            p.put( "ProductName", PRODUCT_NAME );
            p.put( "ProductVersion", Driver.version() );
            p.put( "MachineName", machineName() );
            p.put( "Platform", System.getProperty( "os.name" ) );
            p.put( "PlatformVer", System.getProperty( "os.version" ) );
            p.put( "IsNetworkServer", "No" );
            p.put( "ActiveReq", (long) active );
            p.put( "Req", (long) recent.size() );
            p.put( "BytesReceived", bytes );
            p.put( "MainHeapBytes", rt.totalMemory() - rt.freeMemory() );
            p.put( "ProcessCPU", cpu < 0 ? 0.0 : Math.round( cpu * 1000 ) / 10.0 );
            p.put( "StreamsUsed", (long) sessions.size() );
            return p;
        }
    }

    private static String machineName()
    {
        String host = System.getenv( "HOSTNAME" );
        if( host != null && !host.isEmpty() ) return host;
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch( IOException e ) {
            return "localhost";
        }
    }

    /** Fills one of the server's tables in the connection's temporary schema. */
    void fill( Session s, String table ) throws SQLException
    {
        synchronized( Server.class ) {
            switch( table ) {
            case "sa_eng_properties": {
                s.update( "CREATE TEMP TABLE IF NOT EXISTS sa_eng_properties ( PropNum INTEGER, PropName TEXT, Value TEXT )" );
                s.update( "DELETE FROM temp.sa_eng_properties" );
                int n = 0;
                for( Map.Entry<String, Object> e : properties().entrySet() ) {
                    s.update( "INSERT INTO temp.sa_eng_properties VALUES ( ?, ?, ? )", n++, e.getKey(), String.valueOf( e.getValue() ) );
                }
                break;
            }
            case "sa_conn_info": {
                s.update( "CREATE TEMP TABLE IF NOT EXISTS sa_conn_info ( Number INTEGER, Name TEXT, Userid TEXT, DBNumber INTEGER, "
                    + "DBName TEXT, CommLink TEXT, NodeAddr TEXT, LastReqTime TEXT, ReqType TEXT, BlockedOn INTEGER, IsCurrent TEXT )" );
                s.update( "DELETE FROM temp.sa_conn_info" );
                for( Session c : sessions ) {
                    s.update( "INSERT INTO temp.sa_conn_info VALUES ( ?, ?, ?, ?, ?, 'local', '', ?, ?, 0, ? )", c.number, c.connectionName,
                        c.user, c.database.number, c.database.name, c.lastRequestTime, c.lastRequestType, c == s ? "Y" : "N" );
                }
                break;
            }
            default: {
                s.update( "CREATE TEMP TABLE IF NOT EXISTS sa_db_info ( Number INTEGER, Name TEXT, File TEXT, ConnCount INTEGER )" );
                s.update( "DELETE FROM temp.sa_db_info" );
                for( Database db : databases.values() ) {
                    s.update( "INSERT INTO temp.sa_db_info VALUES ( ?, ?, ?, ? )", db.number, db.name, db.file, connections( db ).size() );
                }
            }
            }
        }
    }

    //
    // Server-level statements

    static void addCommands( Map<String, Commands.Handler> handlers )
    {
        handlers.put( "START DATABASE", locked( ( s, c, t ) -> s.server.startDatabase( s, c ) ) );
        handlers.put( "STOP DATABASE", locked( ( s, c, t ) -> s.server.stopDatabase( s, c ) ) );
        handlers.put( "CREATE DATABASE", locked( ( s, c, t ) -> s.server.createDatabase( s, c ) ) );
        handlers.put( "DROP DATABASE", locked( ( s, c, t ) -> s.server.dropDatabase( c ) ) );
        handlers.put( "BACKUP DATABASE", locked( ( s, c, t ) -> s.server.backupDatabase( s, c ) ) );
        handlers.put( "RESTORE DATABASE", locked( ( s, c, t ) -> s.server.restoreDatabase( c ) ) );
    }

    private static Commands.Handler locked( Commands.Handler handler )
    {
        return ( s, c, t ) -> {
            synchronized( Server.class ) {
                handler.run( s, c, t );
            }
        };
    }

    /** START DATABASE 'file': runs the database until it is stopped. */
    private void startDatabase( Session s, Cursor c ) throws SQLException
    {
        String file = resolve( c.string() );
        c.end();
        if( running( file ) != null ) throw new SQLException( "Database '" + stem( file ) + "' is already running", "08W04" );
        if( checkDatabase( file, false ) ) throw new SQLException( "'" + file + "' is a database archive", "08W43" );
        start( file, false );
    }

    /** STOP DATABASE name [UNCONDITIONALLY]: stops a database that no other connection uses, or ends those connections. */
    private void stopDatabase( Session s, Cursor c ) throws SQLException
    {
        String dbName = c.string();
        boolean unconditionally = c.accept( "UNCONDITIONALLY" );
        c.end();
        Database db = databases.get( dbName.toLowerCase() );
        if( db == null ) throw new SQLException( "Database '" + dbName + "' not found", "08W35" );
        if( s.database == db ) throw new SQLException( "Cannot stop the database of the current connection", "08W36" );
        List<Session> others = connections( db );
        if( !others.isEmpty() && !unconditionally ) {
            throw new SQLException( "Database '" + dbName + "' has " + others.size() + " connection(s)", "08W37" );
        }
        for( Session other : others ) {
            sessions.remove( other );
            try {
                other.raw.close();
            } catch( SQLException e ) {
                // The connection is ended either way
            }
        }
        databases.remove( db.name.toLowerCase() );
    }

    /** CREATE DATABASE 'file' [PAGE SIZE n] [COLLATION 'name'] [DBA USER 'user'] [DBA PASSWORD 'password']: makes a new database file. */
    private void createDatabase( Session s, Cursor c ) throws SQLException
    {
        String file = resolve( c.string() );
        long pageSize = Catalog.DEFAULT_PAGE_SIZE;
        String collation = null, user = s.user, password = "";
        while( !c.atEnd() ) {
            if( c.accept( "PAGE", "SIZE" ) ) pageSize = c.integer();
            else if( c.accept( "COLLATION" ) ) collation = c.string();
            else if( c.accept( "DBA", "USER" ) ) user = c.string();
            else if( c.accept( "DBA", "PASSWORD" ) ) password = c.string();
            else throw Sql.syntaxError( c.peek() );
        }
        boolean valid = false;
        for( int size : PAGE_SIZES ) valid |= size == pageSize;
        if( !valid ) throw new SQLException( "Invalid page size " + pageSize, "08W38" );
        if( new File( file ).exists() ) throw new SQLException( "Database creation failed: the file '" + file + "' exists", "08W39" );
        create( file, user, password, String.valueOf( pageSize ), collation );
    }

    /** Makes the file of a new database, or leaves none. */
    static void create( String file, String user, String password, String pageSize, String collation ) throws SQLException
    {
        Connection raw = new SQLiteConfig().createConnection( "jdbc:sqlite:" + file );
        try {
            Session session = new Session( raw, file );
            session.user = user;
            session.userId = 1;
            session.atomically( () -> {
                Catalog.create( session, user, password, pageSize );
                if( collation != null ) session.update( "INSERT INTO dbx_property VALUES ( 'Collation', ? )", collation );
            } );
        } catch( SQLException e ) {
            raw.close();
            new File( file ).delete();
            throw e;
        }
        raw.close();
    }

    /** DROP DATABASE 'file': erases the file of a database that is not running. */
    private void dropDatabase( Cursor c ) throws SQLException
    {
        String file = resolve( c.string() );
        c.end();
        for( Server server : SERVERS.values() ) {
            if( server.running( file ) != null ) {
                throw new SQLException( "Database '" + stem( file ) + "' is running on server '" + server.name + "'", "08W40" );
            }
        }
        checkDatabase( file, false );
        for( String suffix : new String[] { "-journal", "-wal", "-shm", "" } ) {
            File f = new File( file + suffix );
            if( f.exists() && !f.delete() ) throw new SQLException( "The file '" + f + "' could not be erased", "08W41" );
        }
    }

    /** BACKUP DATABASE TO 'archive': writes an archive of the current database. */
    private void backupDatabase( Session s, Cursor c ) throws SQLException
    {
        c.expect( "TO" );
        String archive = resolve( c.string() );
        c.end();
        if( new File( archive ).exists() ) throw new SQLException( "Backup failed: the file '" + archive + "' exists", "08W42" );
        try( Connection raw = new SQLiteConfig().createConnection( "jdbc:sqlite:" + s.file );
             Statement st = raw.createStatement() ) {
            st.execute( "VACUUM INTO " + Sql.literal( archive ) );
            st.execute( "ATTACH " + Sql.literal( archive ) + " AS archive" );
            st.execute( "INSERT INTO archive.dbx_property VALUES ( 'ArchiveOf', " + Sql.literal( s.file ) + " )" );
        }
    }

    /** RESTORE DATABASE 'file' FROM 'archive': makes a new database file from an archive. */
    private void restoreDatabase( Cursor c ) throws SQLException
    {
        String file = resolve( c.string() );
        c.expect( "FROM" );
        String archive = resolve( c.string() );
        c.end();
        if( !checkDatabase( archive, true ) ) throw new SQLException( "'" + archive + "' is not a database archive", "08W43" );
        if( new File( file ).exists() ) throw new SQLException( "Restore failed: the file '" + file + "' exists", "08W44" );
        try {
            Files.copy( new File( archive ).toPath(), new File( file ).toPath() );
        } catch( IOException e ) {
            throw new SQLException( "Restore failed: " + e.getMessage(), "08W44" );
        }
        try( Connection raw = new SQLiteConfig().createConnection( "jdbc:sqlite:" + file ) ) {
            Session restored = new Session( raw, file );
            restored.update( "DELETE FROM dbx_property WHERE name = 'ArchiveOf'" );
            restored.update( "UPDATE SYSDBSPACE SET file_name = ? WHERE dbspace_id = ?", file, Catalog.SYSTEM_DBSPACE );
            restored.update( "UPDATE SYSDBSPACE SET file_name = ? WHERE dbspace_id = ?", file + ".tmp", Catalog.TEMPORARY_DBSPACE );
        }
    }

    /**
     * Checks that a file holds a database (or an archive of one).
     *
     * @return whether it is an archive
     */
    private static boolean checkDatabase( String file, boolean archive ) throws SQLException
    {
        if( !new File( file ).isFile() ) throw new SQLException( "Specified database not found", "08001" );
        Connection raw = new SQLiteConfig().createConnection( "jdbc:sqlite:" + file );
        try {
            return new Session( raw, file ).value( "SELECT 1 FROM dbx_property WHERE name = 'ArchiveOf'" ) != null;
        } catch( SQLException e ) {
            throw new SQLException( "'" + file + "' is not a database" + ( archive ? " archive" : "" ), "08W43" );
        } finally {
            raw.close();
        }
    }

    /** A file's name without its folder and extension. */
    static String stem( String file )
    {
        String n = new File( file ).getName();
        return n.lastIndexOf( '.' ) > 0 ? n.substring( 0, n.lastIndexOf( '.' ) ) : n;
    }
}
