// Stand-in for the database server: the synchronization statements (users, publications,
// subscriptions, profiles and schema changes), carried out on the SYSSYNC2, SYSPUBLICATION, SYSARTICLE,
// SYSSYNCPROFILE and SYSSYNCSCHEMACHANGE rows.
package catalogserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

/**
 * A SYSSYNC2 row is a synchronization user (a site and no publication), the settings that a
 * publication gives its subscriptions (a publication and no site) or a subscription (both). Its
 * "option" column holds the options as name=value pairs separated by ';'; an OPTION clause
 * replaces all of them, and a doubled backslash in its values stands for one. A SYSARTICLE row puts a
 * table in a publication; a SYSSYNCSCHEMACHANGE row tells that a table's synchronization schema
 * change has started.
 */
final class SyncCommands
{
    private SyncCommands()
    {
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        handlers.put( "CREATE SYNCHRONIZATION USER", ( s, c, t ) -> createUser( s, c ) );
        handlers.put( "ALTER SYNCHRONIZATION USER", ( s, c, t ) -> alterUser( s, c ) );
        handlers.put( "DROP SYNCHRONIZATION USER", ( s, c, t ) -> dropUser( s, c ) );
        handlers.put( "CREATE PUBLICATION", ( s, c, t ) -> createPublication( s, c ) );
        handlers.put( "CREATE SYNCHRONIZATION SUBSCRIPTION", ( s, c, t ) -> createSubscription( s, c ) );
        handlers.put( "CREATE SYNCHRONIZATION PROFILE", ( s, c, t ) -> profile( s, c, true ) );
        handlers.put( "ALTER SYNCHRONIZATION PROFILE", ( s, c, t ) -> profile( s, c, false ) );
        handlers.put( "START SYNCHRONIZATION SCHEMA CHANGE", ( s, c, t ) -> startSchemaChange( s, c ) );
    }

    /**
     * Reads the clauses TYPE t, ADDRESS 'a', OPTION n=v, ... | DELETE ALL OPTION and SCRIPT VERSION 'v'
     * up to the end of the statement, as the SYSSYNC2 columns that they set.
     */
    private static Map<String, String> settings( Cursor c ) throws SQLException
    {
        Map<String, String> columns = new LinkedHashMap<>();
        while( !c.atEnd() ) {
            if( c.accept( "TYPE" ) ) {
                columns.put( "server_conn_type", c.string() );
            } else if( c.accept( "ADDRESS" ) ) {
                columns.put( "server_connect", c.string() );
            } else if( c.accept( "DELETE", "ALL", "OPTION" ) ) {
                columns.put( "\"option\"", null );
            } else if( c.accept( "OPTION" ) ) {
                StringBuilder options = new StringBuilder();
                do {
                    String name = c.name();
                    c.expect( "=" );
                    Tok value = c.next();
                    options.append( options.length() > 0 ? ";" : "" ).append( name ).append( '=' )
                           .append( value.kind == Sql.STRING ? value.string().replace( "\\\\", "\\" ) : value.text );
                } while( c.accept( "," ) );
                columns.put( "\"option\"", options.toString() );
            } else if( c.accept( "SCRIPT", "VERSION" ) ) {
                columns.put( "script_version", c.string() );
            } else {
                throw Sql.syntaxError( c.peek() );
            }
        }
        return columns;
    }

    /** Adds a SYSSYNC2 row with the given publication, site, subscription name and settings. */
    private static void insert( Session s, Long publication, String site, String name, Map<String, String> settings )
        throws SQLException
    {
        long id = s.next( "SELECT MAX( sync_id ) FROM SYSSYNC2", 1 );
        s.update( "INSERT INTO SYSSYNC2 ( sync_id, publication_id, site_name, subscription_name, generation_number ) "
            + "VALUES ( ?, ?, ?, ?, 0 )", id, publication, site, name );
        update( s, id, settings );
    }

    private static void update( Session s, long syncId, Map<String, String> settings ) throws SQLException
    {
        for( Map.Entry<String, String> column : settings.entrySet() ) {
            s.update( "UPDATE SYSSYNC2 SET " + column.getKey() + " = ? WHERE sync_id = ?", column.getValue(), syncId );
        }
    }

    private static Long userRow( Session s, String name ) throws SQLException
    {
        return s.queryLong( "SELECT sync_id FROM SYSSYNC2 WHERE publication_id IS NULL AND site_name = ?", name );
    }

    private static void createUser( Session s, Cursor c ) throws SQLException
    {
        String name = c.name();
        Map<String, String> settings = settings( c );
        if( userRow( s, name ) != null ) throw Commands.exists( name );
        insert( s, null, name, null, settings );
    }

    private static void alterUser( Session s, Cursor c ) throws SQLException
    {
        String name = c.name();
        Long id = userRow( s, name );
        if( id == null ) throw Commands.notFound( "Synchronization user", name );
        update( s, id, settings( c ) );
    }

    /** Drops the user and its subscriptions. */
    private static void dropUser( Session s, Cursor c ) throws SQLException
    {
        String name = c.name();
        c.end();
        if( userRow( s, name ) == null ) throw Commands.notFound( "Synchronization user", name );
        s.update( "DELETE FROM SYSSYNC2 WHERE site_name = ?", name );
    }

    /**
     * CREATE PUBLICATION [owner.]name ( TABLE [owner.]table [( columns )] [WHERE ...], ... ): the tables
     * are kept, their column lists and conditions are not.
     */
    private static void createPublication( Session s, Cursor c ) throws SQLException
    {
        List<String> name = c.qname( 2 );
        long owner = name.size() == 2 ? s.userId( name.get( 0 ) ) : s.userId;
        String pub = name.get( name.size() - 1 );
        c.expect( "(" );
        if( s.value( "SELECT 1 FROM SYSPUBLICATION WHERE publication_name = ? AND creator = ?", pub, owner ) != null ) {
            throw Commands.exists( pub );
        }
        List<Long> tables = new ArrayList<>();
        do {
            c.expect( "TABLE" );
            tables.add( table( s, c.qname( 2 ) ) );
            for( int depth = 0; depth > 0 || c.peek() != null && !c.peek().is( "," ) && !c.peek().is( ")" ); ) {
                Tok t = c.next();
                depth += t.is( "(" ) ? 1 : t.is( ")" ) ? -1 : 0;
            }
        } while( c.accept( "," ) );
        c.expect( ")" );
        c.end();
        long id = s.next( "SELECT MAX( publication_id ) FROM SYSPUBLICATION", 1 );
        s.update( "INSERT INTO SYSPUBLICATION ( publication_id, object_id, creator, publication_name, type, sync_type ) "
            + "VALUES ( ?, ?, ?, ?, 'L', 'L' )", id, s.newObject( Catalog.OBJ_PUBLICATION ), owner, pub );
        for( long table : tables ) {
            s.update( "INSERT INTO SYSARTICLE ( publication_id, table_id ) VALUES ( ?, ? )", id, table );
        }
    }

    /** The id of the base table [owner.]table. */
    private static long table( Session s, List<String> name ) throws SQLException
    {
        String table = name.get( name.size() - 1 );
        Long id = s.queryLong( "SELECT table_id FROM SYSTAB WHERE table_name = ? AND creator = ? AND table_type = 1", table,
            name.size() == 2 ? s.userId( name.get( 0 ) ) : s.userId );
        if( id == null ) throw Commands.notFound( "Table", table );
        return id;
    }

    /**
     * CREATE SYNCHRONIZATION SUBSCRIPTION [name] TO pub [FOR user, ...] settings: without FOR, the
     * settings of the publication.
     */
    private static void createSubscription( Session s, Cursor c ) throws SQLException
    {
        String name = c.peek() != null && c.peek().is( "TO" ) ? null : c.name();
        c.expect( "TO" );
        List<String> pub = c.qname( 2 );
        Long pubId = s.queryLong( "SELECT publication_id FROM SYSPUBLICATION WHERE publication_name = ? AND creator = ?",
            pub.get( pub.size() - 1 ), pub.size() == 2 ? s.userId( pub.get( 0 ) ) : s.userId );
        if( pubId == null ) throw Commands.notFound( "Publication", pub.get( pub.size() - 1 ) );
        List<String> users = c.accept( "FOR" ) ? c.names() : null;
        Map<String, String> settings = settings( c );
        if( users == null ) {
            if( s.value( "SELECT 1 FROM SYSSYNC2 WHERE publication_id = ? AND site_name IS NULL", pubId ) != null ) {
                throw Commands.exists( pub.get( pub.size() - 1 ) );
            }
            insert( s, pubId, null, name, settings );
            return;
        }
        for( String user : users ) {
            if( userRow( s, user ) == null ) throw Commands.notFound( "Synchronization user", user );
            if( s.value( "SELECT 1 FROM SYSSYNC2 WHERE ( publication_id = ? AND site_name = ? ) OR subscription_name = ?",
                pubId, user, name ) != null ) {
                throw Commands.exists( name == null ? user : name );
            }
            insert( s, pubId, user, name, settings );
        }
    }

    /** CREATE or ALTER SYNCHRONIZATION PROFILE name 'definition'. */
    private static void profile( Session s, Cursor c, boolean create ) throws SQLException
    {
        String name = c.name();
        String definition = c.string();
        c.end();
        boolean exists = s.value( "SELECT 1 FROM SYSSYNCPROFILE WHERE profile_name = ?", name ) != null;
        if( create && exists ) throw Commands.exists( name );
        if( !create && !exists ) throw Commands.notFound( "Synchronization profile", name );
        s.update( "INSERT OR REPLACE INTO SYSSYNCPROFILE VALUES ( ?, ? )", name, definition );
    }

    /**
     * START SYNCHRONIZATION SCHEMA CHANGE FOR TABLES [owner.]table, ... SET SCRIPT VERSION = 'v' FOR
     * SUBSCRIPTION TO [owner.]publication FOR user, ...: each table must be in a subscribed
     * publication and in no schema change yet, and every subscription to its publications gets a
     * script version that is not empty.
     */
    private static void startSchemaChange( Session s, Cursor c ) throws SQLException
    {
        c.expect( "FOR", "TABLES" );
        List<Long> tables = new ArrayList<>();
        do tables.add( table( s, c.qname( 2 ) ) ); while( c.accept( "," ) );
        Map<Long, String> versions = new LinkedHashMap<>();
        c.expect( "SET" );
        do {
            c.expect( "SCRIPT", "VERSION" );
            c.accept( "=" );
            String version = c.string();
            c.expect( "FOR", "SUBSCRIPTION", "TO" );
            List<String> pub = c.qname( 2 );
            c.expect( "FOR" );
            String user = c.name();
            if( version.trim().isEmpty() ) throw new SQLException( "Script version of the subscription of '" + user + "' is empty", "42W60" );
            Long id = s.queryLong( "SELECT S.sync_id FROM SYSSYNC2 S JOIN SYSPUBLICATION P ON P.publication_id = S.publication_id "
                + "WHERE P.publication_name = ? AND P.creator = ? AND S.site_name = ?", pub.get( pub.size() - 1 ),
                pub.size() == 2 ? s.userId( pub.get( 0 ) ) : s.userId, user );
            if( id == null ) throw Commands.notFound( "Subscription of '" + user + "' to", pub.get( pub.size() - 1 ) );
            versions.put( id, version );
        } while( c.accept( "," ) );
        c.end();
        for( long table : tables ) {
            String name = s.queryString( "SELECT table_name FROM SYSTAB WHERE table_id = ?", table );
            if( s.value( "SELECT 1 FROM SYSSYNCSCHEMACHANGE WHERE table_id = ?", table ) != null ) {
                throw new SQLException( "A synchronization schema change of table '" + name + "' has already started", "42W61" );
            }
            List<Object[]> subscriptions = s.rows( "SELECT S.sync_id, S.site_name FROM SYSSYNC2 S JOIN SYSARTICLE A "
                + "ON A.publication_id = S.publication_id WHERE A.table_id = ? AND S.site_name IS NOT NULL", table );
            if( subscriptions.isEmpty() ) throw new SQLException( "Table '" + name + "' is not synchronized", "42W62" );
            for( Object[] subscription : subscriptions ) {
                if( !versions.containsKey( ( (Number) subscription[0] ).longValue() ) ) {
                    throw new SQLException( "The subscription of '" + subscription[1] + "' needs a script version", "42W63" );
                }
            }
            s.update( "INSERT INTO SYSSYNCSCHEMACHANGE ( table_id ) VALUES ( ? )", table );
        }
        for( Map.Entry<Long, String> version : versions.entrySet() ) {
            s.update( "UPDATE SYSSYNC2 SET script_version = ? WHERE sync_id = ?", version.getValue(), version.getKey() );
        }
    }
}
