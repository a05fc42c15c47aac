// Stand-in for the database server: the statements it carries out on the catalog rows.
package catalogserver;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

/**
 * The statements that SQLite does not know, or that change the catalog, each found by its first
 * words and carried out in a savepoint.
 */
final class Commands
{
    interface Command
    {
        void run( Session s, String sql ) throws SQLException;
    }

    interface Handler
    {
        void run( Session s, Cursor c, List<Tok> toks ) throws SQLException;
    }

    private static final Map<String, Handler> HANDLERS = new LinkedHashMap<>();

    private static final Set<String> AUTHORITIES = Set.of( "DBA", "RESOURCE", "REMOTE DBA", "BACKUP", "VALIDATE", "PROFILE",
        "READFILE", "READCLIENTFILE", "WRITECLIENTFILE", "GROUP" );

    static {
        HANDLERS.put( "CREATE DBSPACE", Commands::createDbspace );
        HANDLERS.put( "ALTER DBSPACE", Commands::alterDbspace );
        HANDLERS.put( "DROP DBSPACE", Commands::dropDbspace );
        HANDLERS.put( "GRANT", ( s, c, t ) -> grant( s, c, false ) );
        HANDLERS.put( "REVOKE", ( s, c, t ) -> grant( s, c, true ) );
        HANDLERS.put( "CREATE USER", ( s, c, t ) -> alterUser( s, c, true ) );
        HANDLERS.put( "ALTER USER", ( s, c, t ) -> alterUser( s, c, false ) );
        HANDLERS.put( "DROP USER", ( s, c, t ) -> {
            for( String user : c.names() ) dropUser( s, user );
        } );
        HANDLERS.put( "COMMENT ON", Commands::comment );
        HANDLERS.put( "CREATE TABLE", ( s, c, t ) -> createTable( s, c, t, 1 ) );
        HANDLERS.put( "CREATE GLOBAL TEMPORARY TABLE", ( s, c, t ) -> createTable( s, c, t, 3 ) );
        HANDLERS.put( "ALTER TABLE", Commands::alterTable );
        for( String start : new String[] { "CREATE INDEX", "CREATE UNIQUE", "CREATE CLUSTERED", "CREATE NONCLUSTERED" } ) {
            HANDLERS.put( start, Commands::createIndex );
        }
        HANDLERS.put( "DROP INDEX", Commands::dropIndex );
        HANDLERS.put( "CREATE TRIGGER", Commands::createTrigger );
        HANDLERS.put( "CREATE VIEW", Commands::createView );
        HANDLERS.put( "CREATE OR REPLACE VIEW", Commands::createView );
        HANDLERS.put( "ALTER VIEW", Commands::createView );
        HANDLERS.put( "DROP TABLE", Commands::dropTable );
        HANDLERS.put( "DROP VIEW", Commands::dropTable );
        HANDLERS.put( "DROP TRIGGER", Commands::dropTrigger );
        TableCommands.register( HANDLERS );
        Server.addCommands( HANDLERS );
        SyncCommands.register( HANDLERS );
        MaterializedViews.register( HANDLERS );
        Views.register( HANDLERS );
        RemoteCommands.register( HANDLERS );
        Events.register( HANDLERS );
        Procedures.register( HANDLERS );
        ProxyTables.register( HANDLERS );
        Sequences.register( HANDLERS );
        SpatialReferenceSystems.register( HANDLERS );
        Fragmentation.register( HANDLERS );
    }

    private Commands()
    {
    }

    /** The command that carries out a statement, or null if SQLite runs it as it is (rewritten). */
    static Command find( String sql )
    {
        List<Tok> toks = Sql.lex( sql );
        for( Map.Entry<String, Handler> entry : HANDLERS.entrySet() ) {
            String[] words = entry.getKey().split( " " );
            if( new Cursor( toks ).accept( words ) ) {
                return ( s, text ) -> {
                    List<Tok> all = Sql.lex( text );
                    Cursor c = new Cursor( all );
                    c.accept( words );
                    s.atomically( () -> entry.getValue().run( s, c, all ) );
                };
            }
        }
        return null;
    }

    static SQLException exists( String name )
    {
        return new SQLException( "Item '" + name + "' already exists", "52010" );
    }

    static SQLException notFound( String kind, String name )
    {
        return new SQLException( kind + " '" + name + "' not found", "52W03" );
    }

    /** Runs a statement on SQLite: a query's rows, read into a result set of their own, else null. */
    static ResultSet execute( Session s, String sql ) throws SQLException
    {
        try( Statement st = s.raw.createStatement() ) {
            if( !st.execute( sql ) ) return null;
            CachedRowSet rows = RowSetProvider.newFactory().createCachedRowSet();
            rows.populate( st.getResultSet() );
            return rows;
        } catch( SQLException e ) {
            throw Session.translate( e );
        }
    }

    //
    // Dbspaces

    static long dbspace( Session s, String name ) throws SQLException
    {
        Long id = s.queryLong( "SELECT dbspace_id FROM SYSDBSPACE WHERE dbspace_name = ?", name );
        if( id == null ) throw notFound( "Dbspace", name );
        return id;
    }

    private static void createDbspace( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        String name = c.name();
        c.expect( "AS" );
        String file = c.string();
        c.end();
        // Only catalog rows are written here. The real server's CREATE DBSPACE also creates a
        // database file at the path given, and this stub creates no file.
        if( s.value( "SELECT 1 FROM SYSDBSPACE WHERE dbspace_name = ?", name ) != null ) throw exists( name );
        long id = s.next( "SELECT MAX( dbspace_id ) FROM SYSDBSPACE WHERE dbspace_id < ?", 1, Catalog.TEMPORARY_DBSPACE );
        if( id >= Catalog.TEMPORARY_DBSPACE ) throw new SQLException( "Too many dbspaces", "54W07" );
        s.update( "INSERT INTO SYSDBSPACE VALUES ( ?, ?, ?, ?, ? )", id, s.newObject( Catalog.OBJ_DBSPACE ), name, file,
            Catalog.NEW_DBSPACE_PAGES );
        s.update( "INSERT INTO SYSDBSPACEPERM VALUES ( ?, ?, 1 )", id, Catalog.PUBLIC );
    }

    private static void alterDbspace( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        long id = dbspace( s, c.name() );
        if( c.accept( "RENAME" ) ) {
            String file = c.string();
            c.end();
            s.update( "UPDATE SYSDBSPACE SET file_name = ? WHERE dbspace_id = ?", file, id );
            return;
        }
        c.expect( "ADD" );
        long amount = c.integer();
        String unit = c.atEnd() ? "PAGES" : c.next().text.toUpperCase();
        c.end();
        long pageSize = s.pageSize();
        long bytes;
        switch( unit ) {
        case "PAGES": bytes = amount * pageSize; break;
        case "BYTES": bytes = amount; break;
        case "KB": bytes = amount << 10; break;
        case "MB": bytes = amount << 20; break;
        case "GB": bytes = amount << 30; break;
        case "TB": bytes = amount << 40; break;
        default: throw Sql.syntaxError( new Tok( Sql.WORD, unit ) );
        }
        // ADD only raises page_count, rounded up to whole pages. For example, 5000 bytes on
        // 4096-byte pages adds (5000 + 4095) / 4096 = 2 pages. The real server also grows the
        // dbspace file, and this stub leaves every file as it is.
        s.update( "UPDATE SYSDBSPACE SET page_count = page_count + ? WHERE dbspace_id = ?", ( bytes + pageSize - 1 ) / pageSize, id );
    }

    private static void dropDbspace( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        String name = c.name();
        c.end();
        long id = dbspace( s, name );
        if( id == Catalog.SYSTEM_DBSPACE || id == Catalog.TEMPORARY_DBSPACE ) {
            throw new SQLException( "Cannot drop the " + name + " dbspace", "52W13" );
        }
        if( s.value( "SELECT 1 FROM SYSTAB WHERE dbspace_id = ?", id ) != null ) {
            throw new SQLException( "Dbspace '" + name + "' is not empty", "52W14" );
        }
        Catalog.dropObject( s, s.queryLong( "SELECT object_id FROM SYSDBSPACE WHERE dbspace_id = ?", id ) );
        s.update( "DELETE FROM SYSDBSPACEPERM WHERE dbspace_id = ?", id );
        s.update( "DELETE FROM SYSDBSPACE WHERE dbspace_id = ?", id );
    }

    //
    // Users, authorities and groups

    /** GRANT or REVOKE of connect, authorities, group membership, publishing, remote users and dbspace use. */
    private static void grant( Session s, Cursor c, boolean revoke ) throws SQLException
    {
        String to = revoke ? "FROM" : "TO";
        if( c.atEnd() ) throw Sql.syntaxError( null );
        if( c.accept( "CONNECT" ) ) {
            c.expect( to );
            List<String> users = c.names();
            List<String> passwords = new ArrayList<>();
            if( !revoke && c.accept( "IDENTIFIED", "BY" ) ) {
                do passwords.add( c.string() ); while( c.accept( "," ) );
            }
            c.end();
            for( int i = 0; i < users.size(); i++ ) {
                if( revoke ) dropUser( s, users.get( i ) );
                else connect( s, users.get( i ), i < passwords.size() ? passwords.get( i ) : null, passwords.isEmpty() );
            }
        } else if( c.accept( "MEMBERSHIP", "IN", "GROUP" ) ) {
            List<String> groups = c.names();
            c.expect( to );
            List<String> members = c.names();
            c.end();
            for( String group : groups ) {
                long groupId = s.userId( group );
                if( s.value( "SELECT 1 FROM SYSUSERAUTHORITY WHERE user_id = ? AND auth = 'GROUP'", groupId ) == null ) {
                    throw new SQLException( "User ID '" + group + "' is not a user group", "52W04" );
                }
                for( String member : members ) {
                    long memberId = s.userId( member );
                    s.update( "DELETE FROM SYSGROUP WHERE group_id = ? AND group_member = ?", groupId, memberId );
                    if( !revoke ) s.update( "INSERT INTO SYSGROUP VALUES ( ?, ? )", groupId, memberId );
                }
            }
        } else if( c.accept( "CREATE", "ON" ) ) {
            long dbspace = dbspace( s, c.name() );
            c.expect( to );
            for( String user : c.names() ) {
                long id = s.userId( user );
                s.update( "DELETE FROM SYSDBSPACEPERM WHERE dbspace_id = ? AND grantee = ? AND privilege_type = 1", dbspace, id );
                if( !revoke ) s.update( "INSERT INTO SYSDBSPACEPERM VALUES ( ?, ?, 1 )", dbspace, id );
            }
            c.end();
        } else if( c.accept( "PUBLISH", to ) ) {
            long id = s.userId( c.name() );
            c.end();
            s.update( revoke ? "DELETE FROM SYSUSERAUTHORITY WHERE auth = 'PUBLISH' AND user_id = ?"
                : "DELETE FROM SYSUSERAUTHORITY WHERE auth = 'PUBLISH' AND user_id <> ?", id );
            if( !revoke ) s.update( "INSERT INTO SYSUSERAUTHORITY VALUES ( ?, 'PUBLISH' )", id );
        } else if( c.accept( "REMOTE", to ) || c.accept( "CONSOLIDATE", to ) ) {
            boolean consolidate = c.toks.get( c.pos - 2 ).is( "CONSOLIDATE" );
            List<String> users = c.names();
            if( revoke ) {
                c.end();
                for( String user : users ) {
                    s.update( "DELETE FROM SYSREMOTEUSER WHERE user_id = ?", s.userId( user ) );
                    s.update( "DELETE FROM SYSSUBSCRIPTION WHERE user_id = ?", s.userId( user ) );
                }
                return;
            }
            remote( s, c, users, consolidate );
        } else if( Privileges.isObjectGrant( c ) ) {
            Privileges.grant( s, c, revoke );
        } else {
            List<String> auths = new ArrayList<>();
            do {
                String auth = c.next().text.toUpperCase();
                if( auth.equals( "REMOTE" ) && c.accept( "DBA" ) ) auth = "REMOTE DBA";
                if( !AUTHORITIES.contains( auth ) ) throw Sql.syntaxError( c.toks.get( c.pos - 1 ) );
                auths.add( auth );
            } while( c.accept( "," ) );
            c.expect( to );
            List<String> users = c.names();
            c.end();
            for( String user : users ) {
                long id = s.userId( user );
                for( String auth : auths ) {
                    s.update( "DELETE FROM SYSUSERAUTHORITY WHERE user_id = ? AND auth = ?", id, auth );
                    if( !revoke ) s.update( "INSERT INTO SYSUSERAUTHORITY VALUES ( ?, ? )", id, auth );
                    else if( auth.equals( "GROUP" ) ) s.update( "DELETE FROM SYSGROUP WHERE group_id = ?", id );
                }
            }
        }
    }

    /** GRANT REMOTE|CONSOLIDATE TO users TYPE type ADDRESS 'address' [SEND {EVERY|AT} 'hh:mm[:ss]']. */
    private static void remote( Session s, Cursor c, List<String> users, boolean consolidate ) throws SQLException
    {
        c.expect( "TYPE" );
        String type = c.string();
        Long typeId = s.queryLong( "SELECT type_id FROM SYSREMOTETYPE WHERE type_name = ?", type );
        if( typeId == null ) throw notFound( "Message type", type );
        c.expect( "ADDRESS" );
        String address = c.string();
        String frequency = "A", time = null;
        if( c.accept( "SEND" ) ) {
            frequency = c.accept( "EVERY" ) ? "P" : "D";
            if( frequency.equals( "D" ) ) c.expect( "AT" );
            time = c.string();
            if( time.length() == 5 ) time += ":00";
        }
        c.end();
        for( String user : users ) {
            long id = s.userId( user );
            s.update( "DELETE FROM SYSREMOTEUSER WHERE user_id = ?", id );
            s.update( "INSERT INTO SYSREMOTEUSER ( user_id, \"consolidate\", type_id, \"address\", frequency, send_time, log_send, "
                + "log_sent, log_received ) VALUES ( ?, ?, ?, ?, ?, ?, 0, 0, 0 )", id, consolidate ? "Y" : "N", typeId, address,
                frequency, time );
        }
    }

    /** Makes a user, or gives an existing one a new password. */
    private static void connect( Session s, String user, String password, boolean noPassword ) throws SQLException
    {
        Long id = s.queryLong( "SELECT user_id FROM SYSUSER WHERE user_name = ?", user );
        if( id == null ) {
            id = s.next( "SELECT MAX( user_id ) FROM SYSUSER", 101 );
            s.update( "INSERT INTO SYSUSER ( user_id, object_id, user_name, password, login_policy_id, password_creation_time ) "
                + "VALUES ( ?, ?, ?, ?, ( SELECT login_policy_id FROM SYSLOGINPOLICY WHERE login_policy_name = 'root' ), ? )",
                id, s.newObject( Catalog.OBJ_USER ), user, noPassword ? null : Session.hash( password ), Session.now() );
            s.update( "INSERT INTO SYSGROUP VALUES ( ?, ? )", Catalog.PUBLIC, id );
        } else {
            s.update( "UPDATE SYSUSER SET password = ?, password_creation_time = ? WHERE user_id = ?",
                noPassword ? null : Session.hash( password ), Session.now(), id );
        }
    }

    /** CREATE USER or ALTER USER name [IDENTIFIED BY pwd] [LOGIN POLICY p] [FORCE PASSWORD CHANGE ON|OFF] [RESET LOGIN POLICY]. */
    private static void alterUser( Session s, Cursor c, boolean create ) throws SQLException
    {
        String user = c.name();
        if( create ) {
            if( s.value( "SELECT 1 FROM SYSUSER WHERE user_name = ?", user ) != null ) throw exists( user );
            connect( s, user, null, true );
        }
        long id = s.userId( user );
        while( !c.atEnd() ) {
            if( c.accept( "IDENTIFIED", "BY" ) ) {
                connect( s, user, c.string(), false );
            } else if( c.accept( "LOGIN", "POLICY" ) ) {
                String policy = c.name();
                Long policyId = s.queryLong( "SELECT login_policy_id FROM SYSLOGINPOLICY WHERE login_policy_name = ?", policy );
                if( policyId == null ) throw notFound( "Login policy", policy );
                s.update( "UPDATE SYSUSER SET login_policy_id = ? WHERE user_id = ?", policyId, id );
            } else if( c.accept( "FORCE", "PASSWORD", "CHANGE" ) ) {
                boolean on = c.accept( "ON" );
                if( !on ) c.expect( "OFF" );
                s.update( "UPDATE SYSUSER SET expire_password_on_login = ? WHERE user_id = ?", on ? "Y" : "N", id );
            } else if( c.accept( "RESET", "LOGIN", "POLICY" ) ) {
                s.update( "UPDATE SYSUSER SET failed_logins = 0 WHERE user_id = ?", id );
            } else {
                throw Sql.syntaxError( c.peek() );
            }
        }
    }

    private static void dropUser( Session s, String user ) throws SQLException
    {
        long id = s.userId( user );
        if( id == Catalog.SYS || id == Catalog.PUBLIC || id == Catalog.DBO ) {
            throw new SQLException( "Cannot drop the system user '" + user + "'", "42W05" );
        }
        if( s.value( "SELECT 1 FROM SYSTAB WHERE creator = ?", id ) != null ) {
            throw new SQLException( "User '" + user + "' owns tables and cannot be dropped", "42W05" );
        }
        Catalog.dropObject( s, s.queryLong( "SELECT object_id FROM SYSUSER WHERE user_id = ?", id ) );
        for( String sql : new String[] { "DELETE FROM SYSUSERAUTHORITY WHERE user_id = ?1",
            "DELETE FROM SYSGROUP WHERE group_id = ?1 OR group_member = ?1", "DELETE FROM SYSREMOTEUSER WHERE user_id = ?1",
            "DELETE FROM SYSSUBSCRIPTION WHERE user_id = ?1", "DELETE FROM SYSEXTERNLOGIN WHERE user_id = ?1",
            "DELETE FROM SYSTABLEPERM WHERE grantee = ?1 OR grantor = ?1", "DELETE FROM SYSCOLPERM WHERE grantee = ?1 OR grantor = ?1",
            "DELETE FROM SYSPROCPERM WHERE grantee = ?1", "DELETE FROM SYSSEQUENCEPERM WHERE grantee = ?1 OR grantor = ?1",
            "DELETE FROM SYSDBSPACEPERM WHERE grantee = ?1", "DELETE FROM SYSUSER WHERE user_id = ?1" } ) {
            s.update( sql, id );
        }
    }

    //
    // Comments

    /** COMMENT ON kind name IS {'text' | NULL}: the remark of the object. */
    private static void comment( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        Tok kindTok = c.next();
        String kind = kindTok.text.toUpperCase();
        if( kind.equals( "SPATIAL" ) ) c.expect( "REFERENCE", "SYSTEM" );
        List<String> name = c.qname( 3 );
        String last = name.get( name.size() - 1 );
        String table = name.size() > 1 ? name.get( name.size() - 2 ) : null;
        Long objectId;
        switch( kind ) {
        case "TABLE":
        case "VIEW":
            // A table or view is found by the last part of its name alone, so an owner given in
            // COMMENT ON is ignored. The real server resolves the name within that owner.
            objectId = s.queryLong( "SELECT object_id FROM SYSTAB WHERE table_name = ?", last );
            break;
        case "COLUMN":
            objectId = s.queryLong( "SELECT C.object_id FROM SYSTABCOL C JOIN SYSTAB T ON T.table_id = C.table_id "
                + "WHERE T.table_name = ? AND C.column_name = ?", table, last );
            break;
        case "INDEX":
            objectId = s.queryLong( "SELECT I.object_id FROM SYSIDX I JOIN SYSTAB T ON T.table_id = I.table_id "
                + "WHERE I.index_name = ? AND ( ?2 IS NULL OR T.table_name = ?2 )", last, table );
            break;
        case "TRIGGER":
            objectId = s.queryLong( "SELECT G.object_id FROM SYSTRIGGER G JOIN SYSTAB T ON T.table_id = G.table_id "
                + "WHERE G.trigger_name = ? AND ( ?2 IS NULL OR T.table_name = ?2 )", last, table );
            break;
        case "USER":
            objectId = s.queryLong( "SELECT object_id FROM SYSUSER WHERE user_name = ?", last );
            break;
        case "DBSPACE":
            objectId = s.queryLong( "SELECT object_id FROM SYSDBSPACE WHERE dbspace_name = ?", last );
            break;
        case "PROCEDURE":
            objectId = s.queryLong( "SELECT object_id FROM SYSPROCEDURE WHERE proc_name = ?", last );
            break;
        case "SEQUENCE":
            objectId = s.queryLong( "SELECT S.object_id FROM SYSSEQUENCE S JOIN SYSUSER U ON U.user_id = S.owner "
                + "WHERE S.sequence_name = ? AND ( ?2 IS NULL OR U.user_name = ?2 )", last, table );
            break;
        case "PUBLICATION":
            objectId = s.queryLong( "SELECT object_id FROM SYSPUBLICATION WHERE publication_name = ?", last );
            break;
        case "EVENT":
            objectId = s.queryLong( "SELECT object_id FROM SYSEVENT WHERE event_name = ?", last );
            break;
        case "SPATIAL":
            objectId = s.queryLong( "SELECT object_id FROM SYSSPATIALREFERENCESYSTEM WHERE srs_name = ?", last );
            break;
        default:
            throw Sql.syntaxError( kindTok );
        }
        if( objectId == null ) throw notFound( kind.charAt( 0 ) + kind.substring( 1 ).toLowerCase(), last );
        c.expect( "IS" );
        String remark = c.accept( "NULL" ) ? null : c.string();
        c.end();
        s.update( "DELETE FROM SYSREMARK WHERE object_id = ?", objectId );
        if( remark != null ) s.update( "INSERT INTO SYSREMARK VALUES ( ?, ? )", objectId, remark );
    }

    //
    // Tables, indexes, triggers and views

    /** Reads an owner-qualified name; returns { owner id, name }. */
    static Object[] owned( Session s, Cursor c ) throws SQLException
    {
        List<String> name = c.qname( 2 );
        long owner = name.size() == 2 ? s.userId( name.get( 0 ) ) : s.userId;
        return new Object[] { owner, name.get( name.size() - 1 ) };
    }

    /** The name of a user's table or view as the database has it, or the server's error. */
    static String tableName( Session s, String name ) throws SQLException
    {
        // The owner plays no part in this lookup, and createTable rejects any name already present
        // under any owner. So two owners cannot each have a table of the same name here, unlike
        // the real server, where each owner's tables are named separately.
        String real = s.queryString( "SELECT name FROM sqlite_master WHERE type IN ( 'table', 'view' ) AND name = ? COLLATE NOCASE", name );
        if( real == null ) throw notFound( "Table", name );
        if( Catalog.isCatalogName( real ) ) throw new SQLException( "Permission denied: '" + real + "' is a system table", "42501" );
        return real;
    }

    /** Drops IN dbspace from the end of a definition; returns the dbspace id, 0 if none is named. */
    private static long dbspaceIn( Session s, List<Tok> tail ) throws SQLException
    {
        List<Tok> w = Sql.words( tail );
        for( int i = 0; i + 1 < w.size(); i++ ) {
            if( w.get( i ).is( "IN" ) ) {
                long id = dbspace( s, w.get( i + 1 ).ident() );
                tail.subList( tail.indexOf( w.get( i ) ), tail.indexOf( w.get( i + 1 ) ) + 1 ).clear();
                return id;
            }
        }
        return 0;
    }

    private static void createTable( Session s, Cursor c, List<Tok> toks, int type ) throws SQLException
    {
        boolean ifNotExists = c.accept( "IF", "NOT", "EXISTS" );
        Object[] owned = owned( s, c );
        String name = (String) owned[1];
        List<Tok> rest = c.rest( toks );
        s.rewrite( rest );
        TableDef def = TableDef.parse( name, rest );
        long dbspace = dbspaceIn( s, def.tail );
        Object[] options = TableCommands.takeOptions( def.tail );
        def.tail.removeIf( t -> t.is( "ON" ) || t.is( "COMMIT" ) || t.is( "PRESERVE" ) || t.is( "DELETE" ) || t.is( "ROWS" )
            || t.is( "NOT" ) || t.is( "TRANSACTIONAL" ) );
        def.normalize();
        if( s.value( "SELECT 1 FROM sqlite_master WHERE name = ? COLLATE NOCASE", name ) != null ) {
            if( ifNotExists ) return;
            throw exists( name );
        }
        execute( s, def.sql( name ) );
        Catalog.sync( s, Map.of( name.toLowerCase(), (Long) owned[0] ), Map.of( name.toLowerCase(), type ) );
        s.update( "UPDATE SYSTAB SET dbspace_id = ? WHERE table_name = ?", dbspace, name );
        TableCommands.setOptions( s, name, type, options );
        s.update( "UPDATE SYSIDX SET dbspace_id = ? WHERE table_id = ( SELECT table_id FROM SYSTAB WHERE table_name = ? )", dbspace, name );
    }

    /**
     * ALTER TABLE t clause, ...: RENAME new, RENAME old TO new; ADD column or constraint;
     * the settings of TableSettings;
     * DROP|DELETE column, CONSTRAINT n, PRIMARY KEY, FOREIGN KEY n, UNIQUE (cols), CHECK;
     * ALTER|MODIFY column [SET] DEFAULT x, DROP DEFAULT, [NOT] NULL, CHECK (..), DELETE CHECK, or
     * a new type. All but the renames and the settings rebuild the table.
     */
    private static void alterTable( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        String name = tableName( s, (String) owned( s, c )[1] );
        List<Tok> rest = c.rest( toks );
        s.rewrite( rest );
        TableDef def = TableDef.of( s, name );
        List<String> before = new ArrayList<>();
        for( TableDef.Column col : def.columns ) before.add( col.name );
        boolean rebuild = false;
        for( List<Tok> clause : Sql.splitCommas( rest ) ) {
            Cursor k = new Cursor( clause );
            if( TableSettings.alter( s, name, k ) ) continue;
            if( k.accept( "RENAME" ) ) {
                if( rebuild ) {
                    rebuild( s, name, def, before );
                    rebuild = false;
                }
                k.accept( "TO" );
                String first = k.name();
                if( k.atEnd() ) {
                    execute( s, "ALTER TABLE " + Sql.quote( name ) + " RENAME TO " + Sql.quote( first ) );
                    s.update( "UPDATE SYSTAB SET table_name = ? WHERE table_name = ?", first, name );
                    name = first;
                } else {
                    k.accept( "TO" );
                    String to = k.name();
                    renameColumn( s, name, def.column( first ).name, to );
                }
                def = TableDef.of( s, name );
                before.clear();
                for( TableDef.Column col : def.columns ) before.add( col.name );
                continue;
            }
            rebuild = true;
            if( k.accept( "ADD" ) ) {
                k.accept( "COLUMN" );
                def.add( k.rest( clause ) );
            } else if( k.accept( "DROP" ) || k.accept( "DELETE" ) ) {
                if( k.accept( "CONSTRAINT" ) || k.accept( "FOREIGN", "KEY" ) ) {
                    String constraint = k.name();
                    if( !dropped( def, constraint ) ) throw notFound( "Constraint", constraint );
                } else if( k.accept( "PRIMARY", "KEY" ) ) {
                    dropParts( def, "PRIMARY" );
                } else if( k.accept( "CHECK" ) ) {
                    def.constraints.removeIf( p -> p.kind().equals( "CHECK" ) );
                } else if( k.accept( "UNIQUE" ) ) {
                    List<String> cols = Sql.nameList( k.toks, k.pos );
                    for( TableDef.Constraint u : def.constraints() ) {
                        if( u.type == 'U' && lower( u.columns ).equals( lower( cols ) ) ) dropped( def, u.name );
                    }
                } else {
                    k.accept( "COLUMN" );
                    TableDef.Column col = def.column( k.name() );
                    def.columns.remove( col );
                }
            } else if( k.accept( "ALTER" ) || k.accept( "MODIFY" ) ) {
                k.accept( "COLUMN" );
                TableDef.Column col = def.column( k.name() );
                if( k.accept( "RENAME" ) ) {
                    k.accept( "TO" );
                    rebuild( s, name, def, before );
                    rebuild = false;
                    renameColumn( s, name, col.name, k.name() );
                    def = TableDef.of( s, name );
                    before.clear();
                    for( TableDef.Column cc : def.columns ) before.add( cc.name );
                    continue;
                }
                alterColumn( def, col, k, clause );
            } else {
                throw Sql.syntaxError( k.peek() );
            }
        }
        if( rebuild ) rebuild( s, name, def, before );
        Catalog.sync( s, null, null );
    }

    private static List<String> lower( List<String> names )
    {
        List<String> out = new ArrayList<>();
        for( String n : names ) out.add( n.toLowerCase() );
        return out;
    }

    /** Removes the constraint of the given name, of a column or the table; whether there was one. */
    private static boolean dropped( TableDef def, String name )
    {
        boolean any = def.constraints.removeIf( p -> name.equalsIgnoreCase( p.name ) );
        for( TableDef.Column col : def.columns ) any |= col.parts.removeIf( p -> name.equalsIgnoreCase( p.name ) );
        return any;
    }

    private static void dropParts( TableDef def, String kind )
    {
        def.constraints.removeIf( p -> p.kind().equals( kind ) );
        for( TableDef.Column col : def.columns ) col.parts.removeIf( p -> p.kind().equals( kind ) );
    }

    private static void alterColumn( TableDef def, TableDef.Column col, Cursor k, List<Tok> clause ) throws SQLException
    {
        if( k.accept( "SET", "DEFAULT" ) || k.accept( "DEFAULT" ) ) {
            col.parts.removeIf( p -> p.kind().equals( "DEFAULT" ) );
            List<Tok> body = new ArrayList<>( List.of( new Tok( Sql.WORD, "DEFAULT" ), new Tok( Sql.SPACE, " " ) ) );
            body.addAll( k.rest( clause ) );
            TableDef.Part p = new TableDef.Part();
            p.body = body;
            col.parts.add( p );
        } else if( k.accept( "DROP", "DEFAULT" ) ) {
            col.parts.removeIf( p -> p.kind().equals( "DEFAULT" ) );
        } else if( k.accept( "DELETE", "CHECK" ) || k.accept( "DROP", "CHECK" ) ) {
            col.parts.removeIf( p -> p.kind().equals( "CHECK" ) );
        } else {
            // A new type and clauses, or clauses alone: each clause given replaces those of its kind.
            List<Tok> element = new ArrayList<>( List.of( new Tok( Sql.QUOTED, Sql.quote( col.name ) ), new Tok( Sql.SPACE, " " ) ) );
            element.addAll( k.rest( clause ) );
            TableDef probe = new TableDef();
            probe.add( element );
            TableDef.Column changed = probe.columns.get( 0 );
            if( !changed.type.isEmpty() ) col.type = changed.type;
            for( TableDef.Part p : changed.parts ) {
                String kind = p.kind();
                boolean nulls = kind.equals( "NULL" ) || kind.equals( "NOT" );
                col.parts.removeIf( q -> q.kind().equals( kind ) || ( nulls && ( q.kind().equals( "NULL" ) || q.kind().equals( "NOT" ) ) ) );
                col.parts.add( p );
            }
        }
    }

    private static void renameColumn( Session s, String table, String from, String to ) throws SQLException
    {
        execute( s, "ALTER TABLE " + Sql.quote( table ) + " RENAME COLUMN " + Sql.quote( from ) + " TO " + Sql.quote( to ) );
        s.update( "UPDATE SYSTABCOL SET column_name = ? WHERE column_name = ? AND table_id = ( SELECT table_id FROM SYSTAB "
            + "WHERE table_name = ? )", to, from, table );
    }

    /**
     * Makes the table anew from its changed definition: a new table with the rows of the columns
     * it keeps, which then takes the old one's name, indexes and triggers.
     */
    private static void rebuild( Session s, String table, TableDef def, List<String> before ) throws SQLException
    {
        def.normalize();
        List<String> kept = new ArrayList<>();
        for( TableDef.Column col : def.columns ) {
            for( String old : before ) {
                if( old.equalsIgnoreCase( col.name ) ) kept.add( Sql.quote( col.name ) );
            }
        }
        List<Object[]> others = s.rows( "SELECT sql FROM sqlite_master WHERE tbl_name = ? AND type IN ( 'index', 'trigger' ) "
            + "AND sql IS NOT NULL", table );
        String temp = table + "__rebuilt";
        execute( s, def.sql( temp ) );
        String cols = String.join( ", ", kept );
        if( !kept.isEmpty() ) {
            execute( s, "INSERT INTO " + Sql.quote( temp ) + " ( " + cols + " ) SELECT " + cols + " FROM " + Sql.quote( table ) );
        }
        execute( s, "DROP TABLE " + Sql.quote( table ) );
        execute( s, "PRAGMA legacy_alter_table = ON" );
        try {
            execute( s, "ALTER TABLE " + Sql.quote( temp ) + " RENAME TO " + Sql.quote( table ) );
        } finally {
            execute( s, "PRAGMA legacy_alter_table = OFF" );
        }
        for( Object[] other : others ) {
            execute( s, (String) other[0] );
        }
    }

    /** CREATE [UNIQUE] [CLUSTERED|NONCLUSTERED] INDEX [IF NOT EXISTS] name ON [owner.]table ( columns ) [...]. */
    private static void createIndex( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        c.pos = 1;
        boolean unique = c.accept( "UNIQUE" );
        if( !c.accept( "CLUSTERED" ) ) c.accept( "NONCLUSTERED" );
        c.expect( "INDEX" );
        boolean ifNotExists = c.accept( "IF", "NOT", "EXISTS" );
        String name = c.name();
        c.expect( "ON" );
        String table = tableName( s, (String) owned( s, c )[1] );
        long tableId = s.queryLong( "SELECT table_id FROM SYSTAB WHERE table_name = ?", table );
        if( !c.peek().is( "(" ) ) throw Sql.syntaxError( c.peek() );
        List<Tok> cols = c.toks.subList( c.pos, Sql.closing( c.toks, c.pos ) + 1 );
        c.pos += cols.size();
        Long dbspace = c.accept( "IN" ) ? dbspace( s, c.name() ) : null;
        if( s.value( "SELECT 1 FROM SYSIDX WHERE table_id = ? AND index_name = ?", tableId, name ) != null ) {
            if( ifNotExists ) return;
            throw exists( name );
        }
        StringBuilder sql = new StringBuilder( unique ? "CREATE UNIQUE INDEX " : "CREATE INDEX " );
        sql.append( Sql.quote( tableId + "." + name ) ).append( " ON " ).append( Sql.quote( table ) );
        for( Tok t : cols ) sql.append( ' ' ).append( t.text );
        execute( s, sql.toString() );
        Catalog.sync( s, null, null );
        if( dbspace != null ) {
            s.update( "UPDATE SYSIDX SET dbspace_id = ? WHERE table_id = ? AND index_name = ?", dbspace, tableId, name );
        }
    }

    /** DROP INDEX [[owner.]table.]index. */
    private static void dropIndex( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        List<String> name = c.qname( 3 );
        c.end();
        String index = name.get( name.size() - 1 );
        String table = name.size() > 1 ? name.get( name.size() - 2 ) : null;
        List<Object[]> rows = s.rows( "SELECT I.table_id FROM SYSIDX I JOIN SYSTAB T ON T.table_id = I.table_id "
            + "WHERE I.index_category = 3 AND I.index_name = ? AND ( ?2 IS NULL OR T.table_name = ?2 )", index, table );
        if( rows.isEmpty() ) throw notFound( "Index", index );
        if( rows.size() > 1 ) throw new SQLException( "Index name '" + index + "' is ambiguous", "52W40" );
        execute( s, "DROP INDEX " + Sql.quote( rows.get( 0 )[0] + "." + index ) );
        Catalog.sync( s, null, null );
    }

    /**
     * CREATE TRIGGER: ORDER n is dropped, and the names that REFERENCING gives to the new and
     * old rows become NEW and OLD. The catalog keeps the text as it was given.
     */
    private static void createTrigger( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        String original = Sql.join( toks ).trim();
        c.accept( "IF", "NOT", "EXISTS" );
        String name = c.name();
        List<Tok> rest = c.rest( toks );
        s.rewrite( rest );
        Map<String, String> rows = new HashMap<>();
        List<Tok> w = Sql.words( rest );
        for( int i = 0; i < w.size(); i++ ) {
            if( w.get( i ).is( "ORDER" ) && i + 1 < w.size() && w.get( i + 1 ).kind == Sql.NUMBER ) {
                rest.subList( rest.indexOf( w.get( i ) ), rest.indexOf( w.get( i + 1 ) ) + 1 ).clear();
            } else if( w.get( i ).is( "REFERENCING" ) ) {
                int j = i + 1;
                while( j + 2 < w.size() && ( w.get( j ).is( "NEW" ) || w.get( j ).is( "OLD" ) ) ) {
                    int as = w.get( j + 1 ).is( "ROW" ) ? j + 2 : j + 1;
                    if( !w.get( as ).is( "AS" ) ) break;
                    rows.put( w.get( as + 1 ).ident().toLowerCase(), w.get( j ).text.toUpperCase() );
                    j = as + 2;
                }
                rest.subList( rest.indexOf( w.get( i ) ), rest.indexOf( w.get( j - 1 ) ) + 1 ).clear();
                break;
            }
        }
        for( int i = 0; i + 1 < rest.size(); i++ ) {
            Tok t = rest.get( i );
            if( t.isIdent() && rest.get( i + 1 ).is( "." ) && rows.containsKey( t.ident().toLowerCase() ) ) {
                rest.set( i, new Tok( Sql.WORD, rows.get( t.ident().toLowerCase() ) ) );
            }
        }
        execute( s, "CREATE TRIGGER " + Sql.quote( name ) + " " + Sql.join( rest ) );
        Catalog.sync( s, null, null );
        s.update( "UPDATE SYSTRIGGER SET trigger_defn = ? WHERE trigger_name = ?", original, name );
    }

    /** DROP TRIGGER [[owner.]table.]trigger. */
    private static void dropTrigger( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        boolean ifExists = c.accept( "IF", "EXISTS" );
        List<String> name = c.qname( 3 );
        c.end();
        execute( s, "DROP TRIGGER " + ( ifExists ? "IF EXISTS " : "" ) + Sql.quote( name.get( name.size() - 1 ) ) );
        Catalog.sync( s, null, null );
    }

    /** CREATE [OR REPLACE] VIEW and ALTER VIEW [owner.]name [( columns )] AS query. */
    private static void createView( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        String original = Sql.join( toks ).trim();
        boolean replace = !Sql.words( toks ).get( 0 ).is( "CREATE" ) || Sql.words( toks ).get( 1 ).is( "OR" );
        Object[] owned = owned( s, c );
        String name = (String) owned[1];
        List<Tok> rest = c.rest( toks );
        s.rewrite( rest );
        String real = s.queryString( "SELECT name FROM sqlite_master WHERE type = 'view' AND name = ? COLLATE NOCASE", name );
        if( real != null && replace ) {
            execute( s, "DROP VIEW " + Sql.quote( real ) );
        } else if( real != null || s.value( "SELECT 1 FROM sqlite_master WHERE name = ? COLLATE NOCASE", name ) != null ) {
            throw exists( name );
        } else if( !Sql.words( toks ).get( 0 ).is( "CREATE" ) ) {
            throw notFound( "Table", name );
        }
        execute( s, "CREATE VIEW " + Sql.quote( name ) + " " + Sql.join( rest ) );
        execute( s, "SELECT * FROM " + Sql.quote( name ) + " WHERE 0" );
        Catalog.sync( s, Map.of( name.toLowerCase(), (Long) owned[0] ), null );
        s.update( "UPDATE SYSVIEW SET view_def = ? WHERE view_object_id = ( SELECT object_id FROM SYSTAB WHERE table_name = ? )",
            original, name );
        TableCommands.viewDependencies( s, name, rest );
    }

    /** DROP TABLE and DROP VIEW [IF EXISTS] [owner.]name. */
    private static void dropTable( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        String kind = Sql.words( toks ).get( 1 ).text.toUpperCase();
        boolean ifExists = c.accept( "IF", "EXISTS" );
        String name = (String) owned( s, c )[1];
        c.end();
        if( !ifExists || s.value( "SELECT 1 FROM sqlite_master WHERE name = ? COLLATE NOCASE", name ) != null ) {
            name = tableName( s, name );
        }
        execute( s, "DROP " + kind + ( ifExists ? " IF EXISTS " : " " ) + Sql.quote( name ) );
        Catalog.sync( s, null, null );
    }
}
