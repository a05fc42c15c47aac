// Stand-in for the database server: remote servers and proxy tables. It has no remote server to reach, and says so.
package catalogserver;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

final class ProxyTables
{
    /** SYSTAB.server_type of a proxy table (1 is a local table). */
    static final int REMOTE = 3;

    private ProxyTables()
    {
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        handlers.put( "CREATE SERVER", ( s, c, t ) -> createServer( s, c ) );
        handlers.put( "CREATE EXISTING TABLE", ProxyTables::createExistingTable );
    }

    /** CREATE SERVER name CLASS 'class' USING 'connection info' [READ ONLY]: a remote server known to the catalog. */
    private static void createServer( Session s, Cursor c ) throws SQLException
    {
        String name = c.name();
        c.expect( "CLASS" );
        String serverClass = c.string();
        String info = c.accept( "USING" ) ? c.string() : null;
        boolean readOnly = c.accept( "READ", "ONLY" );
        c.end();
        if( s.value( "SELECT 1 FROM SYSSERVER WHERE srvname = ?", name ) != null ) throw Commands.exists( name );
        s.update( "INSERT INTO SYSSERVER VALUES ( ?, ?, ?, ?, ? )", s.next( "SELECT MAX( srvid ) FROM SYSSERVER", 1 ), name,
            serverClass, info, readOnly ? "Y" : "N" );
    }

    /**
     * CREATE EXISTING TABLE [owner.]name [( columns )] AT 'server;database;owner;table': the
     * server must be known; the columns come from the statement, as the remote table's cannot
     * be read.
     */
    private static void createExistingTable( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        Object[] owned = Commands.owned( s, c );
        String name = (String) owned[1];
        List<Tok> rest = c.rest( toks );
        TableDef def = null;
        if( c.peek() != null && c.peek().is( "(" ) ) {
            def = TableDef.parse( name, rest );
            c.pos = Sql.closing( c.toks, c.pos ) + 1;
        }
        c.expect( "AT" );
        String location = c.string();
        c.end();
        String server = location.split( "[;.]", 2 )[0];
        if( s.value( "SELECT 1 FROM SYSSERVER WHERE srvname = ?", server ) == null ) {
            throw new SQLException( "Remote server '" + server + "' could not be found", "08W47" );
        }
        if( def == null ) throw unreachable( server );
        if( s.value( "SELECT 1 FROM sqlite_master WHERE name = ? COLLATE NOCASE", name ) != null ) throw Commands.exists( name );
        def.tail.clear();
        def.normalize();
        Commands.execute( s, def.sql( name ) );
        Catalog.sync( s, Map.of( name.toLowerCase(), (Long) owned[0] ), null );
        s.update( "UPDATE SYSTAB SET server_type = ? WHERE table_name = ?", REMOTE, name );
        s.update( "INSERT INTO SYSPROXYTAB VALUES ( ( SELECT object_id FROM SYSTAB WHERE table_name = ? ), 'Y', ? )", name, location );
    }

    private static SQLException unreachable( String server )
    {
        return new SQLException( "Unable to connect to server '" + server + "': this database server has no remote servers", "08W53" );
    }

    /** Refuses a statement that reads or writes the rows of a proxy table: those rows are on the remote server. */
    static void refuseRows( Session s, List<Tok> toks ) throws SQLException
    {
        List<Tok> w = Sql.words( toks );
        List<Object[]> proxies = null;
        for( int i = 0; i + 1 < w.size(); i++ ) {
            if( !( w.get( i ).is( "FROM" ) || w.get( i ).is( "JOIN" ) || w.get( i ).is( "INTO" ) || w.get( i ).is( "UPDATE" ) ) ) continue;
            int at = i + 1;
            if( at + 2 < w.size() && w.get( at + 1 ).is( "." ) ) at += 2;
            if( !w.get( at ).isIdent() ) continue;
            if( proxies == null ) {
                proxies = s.rows( "SELECT T.table_name, P.remote_location FROM SYSPROXYTAB P JOIN SYSTAB T ON T.object_id = P.table_object_id" );
            }
            for( Object[] proxy : proxies ) {
                if( ( (String) proxy[0] ).equalsIgnoreCase( w.get( at ).ident() ) ) {
                    throw unreachable( ( (String) proxy[1] ).split( "[;.]", 2 )[0] );
                }
            }
        }
    }
}
