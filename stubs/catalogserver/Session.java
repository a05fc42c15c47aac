// Stand-in for the database server: one connection to a database.
package catalogserver;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.sqlite.Function;

import catalogserver.Sql.Tok;

/**
 * One connection: the SQLite connection, handed out behind wrappers that rewrite each statement
 * for SQLite, carry out the statements SQLite does not know, and word SQLite's errors as the
 * server would.
 */
final class Session
{
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern( "yyyy-MM-dd HH:mm:ss.SSS" );
    private static final Pattern SQLITE_MESSAGE = Pattern.compile( "\\[\\w+\\][^(]*\\((.*)\\)", Pattern.DOTALL );

    final Connection raw;
    final String file;
    String user;
    long userId;
    /** The server and database of the connection, its number and name, and its last request. */
    Server server;
    Server.Database database;
    int number;
    String connectionName;
    String lastRequestType;
    String lastRequestTime;
    /** The rows that the last CALL returned, null if none. */
    ResultSet callResult;

    Session( Connection raw, String file )
    {
        this.raw = raw;
        this.file = file;
    }

    static String now()
    {
        return LocalDateTime.now().format( TIME );
    }

    /** The SHA-256 hex of a password; '' for an empty one. */
    static String hash( String password )
    {
        if( password == null || password.isEmpty() ) return "";
        try {
            StringBuilder sb = new StringBuilder();
            for( byte b : MessageDigest.getInstance( "SHA-256" ).digest( password.getBytes( StandardCharsets.UTF_8 ) ) ) {
                sb.append( String.format( "%02x", b ) );
            }
            return sb.toString();
        } catch( NoSuchAlgorithmException e ) {
            throw new IllegalStateException( e );
        }
    }

    /**
     * Checks the user and password against SYSUSER; a wrong one counts as a failed login.
     */
    void login( String name, String password ) throws SQLException
    {
        List<Object[]> rows = rows( "SELECT user_id, user_name, password FROM SYSUSER WHERE user_name = ?", name );
        String stored = rows.isEmpty() ? null : (String) rows.get( 0 )[2];
        if( stored == null || !stored.equals( hash( password ) ) ) {
            if( !rows.isEmpty() ) update( "UPDATE SYSUSER SET failed_logins = failed_logins + 1 WHERE user_id = ?", rows.get( 0 )[0] );
            throw new SQLException( "Invalid user ID or password", "28000" );
        }
        userId = (Long) rows.get( 0 )[0];
        user = (String) rows.get( 0 )[1];
        String reason = queryString( "SELECT reason_locked FROM sa_get_user_status WHERE user_id = ?", userId );
        if( reason != null ) throw new SQLException( "User '" + user + "' is locked: " + reason, "28000" );
        update( "UPDATE SYSUSER SET last_login_time = ?, failed_logins = 0 WHERE user_id = ?", now(), userId );
    }

    //
    // Reading and writing rows

    int update( String sql, Object... args ) throws SQLException
    {
        try( PreparedStatement ps = Catalog.prepare( raw, sql, args ) ) {
            return ps.executeUpdate();
        }
    }

    List<Object[]> rows( String sql, Object... args ) throws SQLException
    {
        try( PreparedStatement ps = Catalog.prepare( raw, sql, args ); ResultSet rs = ps.executeQuery() ) {
            return Catalog.read( rs );
        }
    }

    Object value( String sql, Object... args ) throws SQLException
    {
        List<Object[]> rows = rows( sql, args );
        return rows.isEmpty() ? null : rows.get( 0 )[0];
    }

    Long queryLong( String sql, Object... args ) throws SQLException
    {
        Object v = value( sql, args );
        return v == null ? null : v instanceof Number ? ( (Number) v ).longValue() : Long.valueOf( v.toString() );
    }

    String queryString( String sql, Object... args ) throws SQLException
    {
        Object v = value( sql, args );
        return v == null ? null : v.toString();
    }

    /** One more than the number that the query gives, or min if it gives none. */
    long next( String sql, long min, Object... args ) throws SQLException
    {
        Long max = queryLong( sql, args );
        return max == null ? min : Math.max( min, max + 1 );
    }

    /** Adds a SYSOBJECT row and returns its id. */
    long newObject( int type ) throws SQLException
    {
        long id = next( "SELECT MAX( object_id ) FROM SYSOBJECT", 1 );
        update( "INSERT INTO SYSOBJECT VALUES ( ?, ?, 1, ? )", id, type, now() );
        return id;
    }

    /** The id of a user, or the server's error if there is none. */
    long userId( String name ) throws SQLException
    {
        Long id = queryLong( "SELECT user_id FROM SYSUSER WHERE user_name = ?", name );
        if( id == null ) throw new SQLException( "User ID '" + name + "' does not exist", "28000" );
        return id;
    }

    /** Runs statements in a savepoint: all of them take effect, or none. */
    void atomically( Work work ) throws SQLException
    {
        try( Statement st = raw.createStatement() ) {
            st.execute( "SAVEPOINT catalog_work" );
            try {
                work.run();
            } catch( SQLException | RuntimeException e ) {
                st.execute( "ROLLBACK TO catalog_work" );
                st.execute( "RELEASE catalog_work" );
                throw e;
            }
            st.execute( "RELEASE catalog_work" );
        }
    }

    interface Work
    {
        void run() throws SQLException;
    }

    //
    // Server functions

    interface Body
    {
        Object apply( Object[] args ) throws SQLException;
    }

    void function( String name, int args, Body body ) throws SQLException
    {
        Function.create( raw, name, new Function() {
            @Override
            protected void xFunc() throws SQLException
            {
                Object[] values = new Object[args()];
                for( int i = 0; i < values.length; i++ ) {
                    switch( value_type( i ) ) {
                    case 1: values[i] = value_long( i ); break;
                    case 2: values[i] = value_double( i ); break;
                    case 4: values[i] = value_blob( i ); break;
                    case 5: values[i] = null; break;
                    default: values[i] = value_text( i );
                    }
                }
                Object r;
                try {
                    r = body.apply( values );
                } catch( SQLException e ) {
                    error( e.getMessage() );
                    return;
                }
                if( r == null ) result();
                else if( r instanceof Long || r instanceof Integer ) result( ( (Number) r ).longValue() );
                else if( r instanceof Double ) result( (Double) r );
                else if( r instanceof byte[] ) result( (byte[]) r );
                else result( r.toString() );
            }
        }, args, 0 );
    }

    void registerFunctions() throws SQLException
    {
        Events.registerFunctions( this );
        function( "ifnull", 3, a -> a[0] == null ? a[1] : a[2] );
        function( "byte_length", 1, a -> a[0] == null ? null : a[0] instanceof byte[] ? ( (byte[]) a[0] ).length
            : (long) a[0].toString().getBytes( StandardCharsets.UTF_8 ).length );
        function( "user_name", 1, a -> queryString( "SELECT user_name FROM SYSUSER WHERE user_id = ?", a[0] ) );
        function( "user_name", 0, a -> user );
        function( "current_user_name", 0, a -> user );
        function( "user_id", 0, a -> userId );
        function( "user_id", 1, a -> queryLong( "SELECT user_id FROM SYSUSER WHERE user_name = ?", a[0] ) );
        function( "property", 1, a -> {
            for( Map.Entry<String, Object> p : server.properties().entrySet() ) {
                if( p.getKey().equalsIgnoreCase( String.valueOf( a[0] ) ) ) return p.getValue();
            }
            return null;
        } );
        function( "db_property", 1, a -> dbProperty( String.valueOf( a[0] ) ) );
        function( "db_extended_property", 2, a -> dbspaceProperty( String.valueOf( a[0] ), a[1] ) );
        function( "connection_property", 1, a -> {
            switch( String.valueOf( a[0] ).toLowerCase() ) {
            case "number": return number;
            case "name": return connectionName;
            case "userid": return user;
            case "commlink": return "local";
            default: return null;
            }
        } );
    }

    private Object dbProperty( String name ) throws SQLException
    {
        switch( name.toLowerCase() ) {
        case "file": return file;
        case "name": {
            String n = new File( file ).getName();
            return n.lastIndexOf( '.' ) > 0 ? n.substring( 0, n.lastIndexOf( '.' ) ) : n;
        }
        case "tempfilename": return queryString( "SELECT file_name FROM SYSDBSPACE WHERE dbspace_id = ?", Catalog.TEMPORARY_DBSPACE );
        case "filesize":
        case "freepages": return dbspaceProperty( name, Catalog.SYSTEM_DBSPACE );
        case "id": return database.number;
        case "conncount": return server.connectionCount( database );
        default: return queryString( "SELECT value FROM dbx_property WHERE name = ?", name );
        }
    }

    long pageSize() throws SQLException
    {
        return Long.parseLong( queryString( "SELECT value FROM dbx_property WHERE name = 'PageSize'" ) );
    }

    /**
     * FileSize and FreePages of a dbspace, in pages. The system dbspace holds all the data: its
     * size is that of the database file, or its page count if that is more; the others hold none.
     */
    private Object dbspaceProperty( String name, Object dbspace ) throws SQLException
    {
        Long id = dbspace instanceof Long ? (Long) dbspace
            : queryLong( "SELECT dbspace_id FROM SYSDBSPACE WHERE dbspace_name = ?", dbspace );
        Long pages = id == null ? null : queryLong( "SELECT page_count FROM SYSDBSPACE WHERE dbspace_id = ?", id );
        if( pages == null ) return null;
        long free = pages;
        if( id == Catalog.SYSTEM_DBSPACE ) {
            long pageSize = pageSize();
            long sqlitePage = queryLong( "PRAGMA page_size" );
            long used = queryLong( "PRAGMA page_count" ) - queryLong( "PRAGMA freelist_count" );
            long usedPages = ( used * sqlitePage + pageSize - 1 ) / pageSize;
            pages = Math.max( pages, ( new File( file ).length() + pageSize - 1 ) / pageSize );
            pages = Math.max( pages, usedPages );
            free = pages - usedPages;
        }
        switch( name.toLowerCase() ) {
        case "filesize": return pages;
        case "freepages": return free;
        default: return null;
        }
    }

    //
    // Rewriting statements for SQLite

    String rewrite( String sql ) throws SQLException
    {
        List<Tok> toks = Sql.lex( sql );
        for( Tok t : Sql.words( toks ) ) {
            if( t.isIdent() && Server.TABLES.contains( t.ident().toLowerCase() ) ) server.fill( this, t.ident().toLowerCase() );
        }
        ProxyTables.refuseRows( this, toks );
        rewrite( toks );
        return Sql.join( toks );
    }

    /**
     * Rewrites in place: drops owner names before tables and views ("DBA"."t", SYS.SYSTAB), the
     * parentheses after a procedure that a view stands in for, and turns CURRENT USER,
     * CURRENT TIMESTAMP, CURRENT DATE and CURRENT TIME into function calls.
     */
    void rewrite( List<Tok> toks ) throws SQLException
    {
        Views.checkUsable( this, toks );
        Set<String> users = null;
        Map<String, String> objects = null;
        for( int i = 0; i < toks.size(); i++ ) {
            Tok t = toks.get( i );
            if( t.is( "CURRENT" ) && i + 2 < toks.size() && toks.get( i + 1 ).kind == Sql.SPACE ) {
                String now = null;
                switch( toks.get( i + 2 ).text.toUpperCase() ) {
                case "USER": now = "( current_user_name() )"; break;
                case "TIMESTAMP": now = "( strftime( '%Y-%m-%d %H:%M:%f', 'now', 'localtime' ) )"; break;
                case "DATE": now = "( date( 'now', 'localtime' ) )"; break;
                case "TIME": now = "( strftime( '%H:%M:%f', 'now', 'localtime' ) )"; break;
                }
                if( now != null ) {
                    toks.subList( i, i + 3 ).clear();
                    toks.add( i, new Tok( Sql.PUNCT, now ) );
                }
                continue;
            }
            if( !t.isIdent() ) continue;
            boolean dotted = i + 2 < toks.size() && toks.get( i + 1 ).is( "." ) && toks.get( i + 2 ).isIdent()
                && !( i > 0 && toks.get( i - 1 ).is( "." ) );
            boolean call = i + 1 < toks.size() && toks.get( i + 1 ).is( "(" );
            if( !dotted && !call ) continue;
            if( objects == null ) {
                users = new HashSet<>();
                for( Object[] r : rows( "SELECT user_name FROM SYSUSER" ) ) users.add( ( (String) r[0] ).toLowerCase() );
                objects = new HashMap<>();
                for( Object[] r : rows( "SELECT name, type FROM sqlite_master WHERE type IN ( 'table', 'view' )" ) ) {
                    objects.put( ( (String) r[0] ).toLowerCase(), (String) r[1] );
                }
            }
            if( dotted && users.contains( t.ident().toLowerCase() ) && objects.containsKey( toks.get( i + 2 ).ident().toLowerCase() ) ) {
                toks.subList( i, i + 2 ).clear();
                t = toks.get( i );
            }
            int open = i + 1;
            while( open < toks.size() && toks.get( open ).kind == Sql.SPACE ) open++;
            if( "view".equals( objects.get( t.ident().toLowerCase() ) ) && open < toks.size() && toks.get( open ).is( "(" ) ) {
                int close = open + 1;
                while( close < toks.size() && toks.get( close ).kind == Sql.SPACE ) close++;
                if( close < toks.size() && toks.get( close ).is( ")" ) ) toks.subList( i + 1, close + 1 ).clear();
            }
        }
    }

    //
    // Errors

    /** Words an error of SQLite as the server would. */
    static SQLException translate( SQLException e )
    {
        String message = e.getMessage() == null ? "" : e.getMessage();
        Matcher m = SQLITE_MESSAGE.matcher( message );
        if( !m.matches() ) return e;
        String inner = m.group( 1 );
        String[][] forms = {
            { "no such table: (?:main\\.)?(.*)", "Table '%s' not found", "42W33" },
            { "(?:table|view|trigger) \"?(.*?)\"? already exists", "Item '%s' already exists", "52010" },
            { "index \"?(?:\\d+\\.)?(.*?)\"? already exists", "Item '%s' already exists", "52010" },
            { "no such column: (.*)", "Column '%s' not found", "52003" },
            { "no such index: (?:\\d+\\.)?(.*)", "Index '%s' not found", "52W06" },
            { "no such trigger: (.*)", "Trigger '%s' not found", "52W09" },
            { "no such view: (.*)", "Table '%s' not found", "42W33" },
            { "UNIQUE constraint failed: ([^.]*)\\..*", "Index in table '%s' would not be unique", "23W01" },
            { "CHECK constraint failed: (.*)", "Constraint '%s' violated: invalid value", "23503" },
            { "NOT NULL constraint failed: (.*)", "Column '%s' cannot be NULL", "23502" },
            { "near \"(.*)\": syntax error", "Syntax error near '%s' on line 1", "42W04" },
            { "incomplete input()", "Syntax error near 'end of statement'%s on line 1", "42W04" } };
        for( String[] form : forms ) {
            Matcher f = Pattern.compile( form[0], Pattern.DOTALL ).matcher( inner );
            if( f.matches() ) {
                SQLException out = new SQLException( String.format( form[1], f.group( 1 ) ), form[2], e.getErrorCode() );
                out.initCause( e );
                return out;
            }
        }
        SQLException out = new SQLException( inner, e.getSQLState(), e.getErrorCode() );
        out.initCause( e );
        return out;
    }

    //
    // The wrappers handed out

    private static Object call( Object target, Method m, Object[] a ) throws Throwable
    {
        try {
            return m.invoke( target, a );
        } catch( InvocationTargetException e ) {
            Throwable cause = e.getCause();
            throw cause instanceof SQLException ? translate( (SQLException) cause ) : cause;
        }
    }

    @SuppressWarnings( "unchecked" )
    private static <T> T proxy( Class<T> type, Object target, InvocationHandler handler )
    {
        return (T) Proxy.newProxyInstance( Session.class.getClassLoader(), new Class<?>[] { type }, ( p, m, a ) -> {
            switch( m.getName() ) {
            case "equals": return p == a[0];
            case "hashCode": return System.identityHashCode( p );
            case "toString": return type.getSimpleName() + " of " + target;
            case "unwrap": return ( (Class<?>) a[0] ).isInstance( p ) ? p : call( target, m, a );
            default: return handler.invoke( p, m, a );
            }
        } );
    }

    Connection connection()
    {
        Connection[] self = new Connection[1];
        self[0] = proxy( Connection.class, raw, ( p, m, a ) -> {
            switch( m.getName() ) {
            case "createStatement": return statement( (Statement) call( raw, m, a ), self[0] );
            case "prepareStatement":
            case "prepareCall": return prepare( (String) a[0], m, a, self[0] );
            case "nativeSQL": return rewrite( (String) a[0] );
            case "close": {
                server.disconnected( this );
                return call( raw, m, a );
            }
            default: return call( raw, m, a );
            }
        } );
        return self[0];
    }

    private Statement statement( Statement st, Connection conn )
    {
        // Whether the last statement run was carried out here: then its result set is the rows
        // that a CALL returned, if any, and SQLite's statement, which never ran, is not asked about it
        boolean[] commandRan = { false };
        ResultSet[] result = { null };
        return proxy( Statement.class, st, ( p, m, a ) -> {
            String name = m.getName();
            if( name.equals( "getConnection" ) ) return conn;
            // After a statement carried out here, getUpdateCount gives 0 even when rows came back.
            // JDBC instead gives -1 from getUpdateCount while the current result is a result set.
            if( commandRan[0] && name.equals( "getUpdateCount" ) ) return 0;
            if( commandRan[0] && name.equals( "getResultSet" ) ) return result[0];
            if( !name.startsWith( "execute" ) ) return call( st, m, a );
            return request( "EXECUTE", a != null && a.length > 0 ? a[0] : null, () -> {
                commandRan[0] = false;
                if( a == null || a.length == 0 || !( a[0] instanceof String ) ) return call( st, m, a );
                Commands.Command command = Commands.find( (String) a[0] );
                commandRan[0] = command != null;
                if( command != null ) {
                    callResult = null;
                    command.run( this, (String) a[0] );
                    result[0] = callResult;
                    if( name.equals( "executeQuery" ) && result[0] != null ) return result[0];
                    if( name.equals( "executeQuery" ) ) throw new SQLException( "Statement does not return a result set", "07005" );
                    return name.equals( "execute" ) ? result[0] != null : name.startsWith( "executeLarge" ) ? (Object) 0L : (Object) 0;
                }
                Object[] rewritten = a.clone();
                rewritten[0] = rewrite( (String) a[0] );
                return call( st, m, rewritten );
            } );
        } );
    }

    interface Call
    {
        Object run() throws Throwable;
    }

    /** Runs a request of the connection: the server counts it, and it is the connection's last. */
    private Object request( String type, Object sql, Call call ) throws Throwable
    {
        server.begin( this, type, sql instanceof String ? (String) sql : null );
        try {
            return call.run();
        } finally {
            server.end();
        }
    }

    /**
     * A prepared statement: one that SQLite runs, rewritten; or one that the stand-in carries out,
     * with its parameters put into its text when it runs.
     */
    private Object prepare( String sql, Method m, Object[] a, Connection conn ) throws Throwable
    {
        Commands.Command command = Commands.find( sql );
        if( command == null ) {
            Object[] rewritten = a.clone();
            PreparedStatement ps = (PreparedStatement) request( "PREPARE", sql, () -> {
                rewritten[0] = rewrite( sql );
                return call( raw, m, rewritten );
            } );
            return proxy( PreparedStatement.class, ps, ( p, pm, pa ) -> pm.getName().equals( "getConnection" ) ? conn
                : pm.getName().startsWith( "execute" ) ? request( "EXECUTE", null, () -> call( ps, pm, pa ) ) : call( ps, pm, pa ) );
        }
        Map<Integer, Object> parameters = new HashMap<>();
        return proxy( PreparedStatement.class, sql, ( p, pm, pa ) -> {
            String name = pm.getName();
            if( name.startsWith( "set" ) && pa != null && pa.length >= 2 && pa[0] instanceof Integer ) {
                parameters.put( (Integer) pa[0], name.equals( "setNull" ) ? null : pa[1] );
                return null;
            }
            switch( name ) {
            case "clearParameters": parameters.clear(); return null;
            case "getConnection": return conn;
            // For a statement carried out here, close, addBatch and clearWarnings do nothing, and
            // isClosed below stays false. In JDBC, isClosed returns true once close has run, and
            // addBatch queues the current parameters for executeBatch, which this proxy answers
            // with an exception.
            case "close":
            case "addBatch":
            case "clearWarnings": return null;
            case "isClosed": return false;
            // This gives -1 even after execute returned false or executeUpdate ran. In JDBC, once
            // execute returns false, getUpdateCount gives the row count of that update, and -1
            // only when no results remain.
            case "getUpdateCount": return -1;
            case "getResultSet":
            case "getWarnings": return null;
            case "execute":
            case "executeUpdate":
            case "executeLargeUpdate": {
                List<Tok> toks = Sql.lex( sql );
                int n = 0;
                for( int i = 0; i < toks.size(); i++ ) {
                    if( toks.get( i ).is( "?" ) ) {
                        Object v = parameters.get( ++n );
                        toks.set( i, v == null ? new Tok( Sql.WORD, "NULL" ) : v instanceof Number ? new Tok( Sql.NUMBER, v.toString() )
                            : new Tok( Sql.STRING, Sql.literal( v.toString() ) ) );
                    }
                }
                request( "EXECUTE", sql, () -> {
                    command.run( this, Sql.join( toks ) );
                    return null;
                } );
                return name.equals( "execute" ) ? Boolean.FALSE : name.equals( "executeLargeUpdate" ) ? (Object) 0L : (Object) 0;
            }
            default: throw new SQLException( "Not supported for this statement: " + name, "0A000" );
            }
        } );
    }
}
