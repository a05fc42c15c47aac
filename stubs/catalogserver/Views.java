// Stand-in for the database server: what becomes of views and materialized views after they are made (disable, enable, recompile, refresh, truncate, validate, unload, drop).
package catalogserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

/**
 * A view's state is SYSOBJECT.status: 1 valid, 4 disabled. A disabled view keeps its definition
 * in SYSVIEW but cannot be used; a materialized view also keeps SYSVIEW.mv_refresh_type ('M'
 * manual), mv_use_in_optimization ('Y'/'N') and mv_last_refreshed_at, which is NULL while it
 * holds no rows (it is uninitialized): it cannot be used then either.
 */
final class Views
{
    static final int STATUS_VALID = 1, STATUS_DISABLED = 4;
    static final int TYPE_VIEW = 21;

    private static final List<String> ISOLATION_LEVELS = List.of( "READ UNCOMMITTED", "READ COMMITTED", "REPEATABLE READ",
        "SERIALIZABLE", "SNAPSHOT", "0", "1", "2", "3" );

    private Views()
    {
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        Commands.Handler alterView = handlers.get( "ALTER VIEW" );
        handlers.put( "ALTER VIEW", ( s, c, t ) -> {
            List<Tok> w = Sql.words( t );
            Tok last = w.get( w.size() - 1 ).is( ";" ) ? w.get( w.size() - 2 ) : w.get( w.size() - 1 );
            if( last.is( "DISABLE" ) || last.is( "ENABLE" ) || last.is( "RECOMPILE" ) ) alterView( s, c );
            else replaced( s, c, t, alterView );
        } );
        Commands.Handler replaceView = handlers.get( "CREATE OR REPLACE VIEW" );
        handlers.put( "CREATE OR REPLACE VIEW", ( s, c, t ) -> replaced( s, c, t, replaceView ) );
        handlers.put( "ALTER MATERIALIZED VIEW", Views::alterMaterializedView );
        handlers.put( "REFRESH MATERIALIZED VIEW", Views::refresh );
        handlers.put( "TRUNCATE MATERIALIZED VIEW", Views::truncate );
        handlers.put( "VALIDATE MATERIALIZED VIEW", Views::validate );
        handlers.put( "DROP MATERIALIZED VIEW", Views::drop );
        Commands.Handler unloadTable = handlers.get( "UNLOAD TABLE" );
        handlers.put( "UNLOAD MATERIALIZED VIEW", ( s, c, t ) -> {
            int at = c.pos;
            requireInitialized( s, view( s, c, MaterializedViews.TYPE ) );
            c.pos = at;
            unloadTable.run( s, c, t );
        } );
    }

    /**
     * Refuses a statement that reads a view that cannot be used, or changes the rows of a
     * materialized view: the tables after FROM, JOIN, INTO and UPDATE, with or without owner.
     */
    static void checkUsable( Session s, List<Tok> toks ) throws SQLException
    {
        List<Tok> w = Sql.words( toks );
        List<String[]> unusable = null;
        // Only the name right after FROM, JOIN, INTO or UPDATE is checked, so a view named later
        // in a comma list, as b in FROM a, b, passes this stub unrefused; the server refuses an
        // unusable view wherever the statement names it.
        for( int i = 0; i + 1 < w.size(); i++ ) {
            Tok before = w.get( i );
            boolean reads = before.is( "FROM" ) || before.is( "JOIN" );
            boolean writes = before.is( "INTO" ) || before.is( "UPDATE" ) || ( reads && i > 0 && w.get( i - 1 ).is( "DELETE" ) );
            if( !reads && !writes || !w.get( i + 1 ).isIdent() ) continue;
            int at = i + 1;
            if( at + 2 < w.size() && w.get( at + 1 ).is( "." ) && w.get( at + 2 ).isIdent() ) at += 2;
            String name = w.get( at ).ident();
            if( unusable == null ) {
                unusable = new ArrayList<>();
                for( Object[] row : s.rows( "SELECT T.table_name, T.table_type, O.status, V.mv_last_refreshed_at FROM SYSTAB T "
                    + "JOIN SYSOBJECT O ON O.object_id = T.object_id LEFT JOIN SYSVIEW V ON V.view_object_id = T.object_id "
                    + "WHERE T.table_type = ? OR ( T.table_type = ? AND O.status <> ? )", MaterializedViews.TYPE, TYPE_VIEW, STATUS_VALID ) ) {
                    boolean matview = ( (Long) row[1] ) == MaterializedViews.TYPE;
                    boolean disabled = ( (Long) row[2] ) != STATUS_VALID;
                    String reason = disabled ? "disabled" : matview && row[3] == null ? "uninitialized" : matview ? "matview" : null;
                    unusable.add( new String[] { (String) row[0], reason, matview ? "materialized view" : "view" } );
                }
            }
            for( String[] u : unusable ) {
                if( !u[0].equalsIgnoreCase( name ) ) continue;
                if( writes && u[2].startsWith( "materialized" ) ) {
                    throw new SQLException( "Cannot modify materialized view '" + u[0] + "'", "42W79" );
                }
                if( "disabled".equals( u[1] ) ) {
                    throw new SQLException( "Cannot use " + u[2] + " '" + u[0] + "' because it has been disabled", "42W78" );
                }
                if( "uninitialized".equals( u[1] ) ) {
                    throw new SQLException( "Cannot use materialized view '" + u[0] + "' because it has not been initialized", "42W77" );
                }
            }
        }
    }

    /** A view given a new definition is valid again. */
    private static void replaced( Session s, Cursor c, List<Tok> toks, Commands.Handler define ) throws SQLException
    {
        int at = c.pos;
        Object[] owned = Commands.owned( s, c );
        c.pos = at;
        define.run( s, c, toks );
        s.update( "UPDATE SYSOBJECT SET status = ? WHERE object_id = ( SELECT object_id FROM SYSTAB WHERE table_name = ? AND creator = ? )",
            STATUS_VALID, owned[1], owned[0] );
    }

    /** Reads [owner.]name of a view of the type; returns { table id, name, object id }. */
    private static Object[] view( Session s, Cursor c, int type ) throws SQLException
    {
        Object[] owned = Commands.owned( s, c );
        List<Object[]> rows = s.rows( "SELECT table_id, table_name, object_id FROM SYSTAB WHERE table_name = ? AND creator = ? "
            + "AND table_type = ?", owned[1], owned[0], type );
        if( rows.isEmpty() ) {
            throw Commands.notFound( type == TYPE_VIEW ? "Table" : "Materialized view", (String) owned[1] );
        }
        return rows.get( 0 );
    }

    private static void setStatus( Session s, Object objectId, int status ) throws SQLException
    {
        s.update( "UPDATE SYSOBJECT SET status = ? WHERE object_id = ?", status, objectId );
    }

    /**
     * The tokens of a view's definition after its name (columns and query), read from the
     * statement that the catalog keeps.
     */
    private static List<Tok> definition( Session s, Object objectId ) throws SQLException
    {
        List<Tok> toks = Sql.lex( s.queryString( "SELECT view_def FROM SYSVIEW WHERE view_object_id = ?", objectId ) );
        Cursor c = new Cursor( toks );
        while( !c.next().is( "VIEW" ) ) {
            // The words before the name: CREATE [OR REPLACE] [MATERIALIZED] VIEW, or ALTER VIEW
        }
        c.qname( 2 );
        return c.rest( toks );
    }

    /** The query of a materialized view, rewritten for SQLite. */
    private static String query( Session s, Object objectId ) throws SQLException
    {
        List<Tok> rest = definition( s, objectId );
        Cursor c = new Cursor( rest );
        if( c.peek() != null && c.peek().is( "(" ) ) {
            c.pos = Sql.closing( c.toks, c.pos ) + 1;
        }
        if( c.accept( "IN" ) ) c.name();
        c.expect( "AS" );
        List<Tok> query = c.rest( rest );
        s.rewrite( query );
        return Sql.join( query );
    }

    /** ALTER VIEW [owner.]name DISABLE | ENABLE | RECOMPILE. */
    private static void alterView( Session s, Cursor c ) throws SQLException
    {
        Object[] view = view( s, c, TYPE_VIEW );
        if( c.accept( "DISABLE" ) ) {
            c.end();
            disable( s, (Long) view[2] );
            return;
        }
        if( !c.accept( "ENABLE" ) ) c.expect( "RECOMPILE" );
        c.end();
        List<Tok> rest = definition( s, view[2] );
        s.rewrite( rest );
        Commands.execute( s, "DROP VIEW " + Sql.quote( (String) view[1] ) );
        Commands.execute( s, "CREATE VIEW " + Sql.quote( (String) view[1] ) + " " + Sql.join( rest ) );
        Catalog.sync( s, null, null );
        setStatus( s, view[2], STATUS_VALID );
    }

    /** Disables a view and, in turn, the views that use it; a materialized view loses its rows. */
    private static void disable( Session s, long objectId ) throws SQLException
    {
        setStatus( s, objectId, STATUS_DISABLED );
        Object[] row = s.rows( "SELECT table_name, table_type FROM SYSTAB WHERE object_id = ?", objectId ).get( 0 );
        if( ( (Long) row[1] ) == MaterializedViews.TYPE ) {
            empty( s, objectId, (String) row[0] );
        }
        for( Object[] dependent : s.rows( "SELECT D.dep_object_id FROM SYSDEPENDENCY D JOIN SYSOBJECT O ON O.object_id = D.dep_object_id "
            + "WHERE D.ref_object_id = ? AND O.status <> ?", objectId, STATUS_DISABLED ) ) {
            disable( s, (Long) dependent[0] );
        }
    }

    /** Deletes a materialized view's rows: it is uninitialized. */
    private static void empty( Session s, Object objectId, String name ) throws SQLException
    {
        Commands.execute( s, "DELETE FROM " + Sql.quote( name ) );
        s.update( "UPDATE SYSVIEW SET mv_last_refreshed_at = NULL, mv_known_stale_at = NULL WHERE view_object_id = ?", objectId );
        s.update( "UPDATE SYSTAB SET \"count\" = 0 WHERE object_id = ?", objectId );
    }

    private static void requireEnabled( Session s, Object[] view ) throws SQLException
    {
        if( s.queryLong( "SELECT status FROM SYSOBJECT WHERE object_id = ?", view[2] ) != STATUS_VALID ) {
            throw new SQLException( "Cannot use materialized view '" + view[1] + "' because it has been disabled", "42W78" );
        }
    }

    private static void requireInitialized( Session s, Object[] view ) throws SQLException
    {
        requireEnabled( s, view );
        if( s.value( "SELECT mv_last_refreshed_at FROM SYSVIEW WHERE view_object_id = ?", view[2] ) == null ) {
            throw new SQLException( "Cannot use materialized view '" + view[1] + "' because it has not been initialized", "42W77" );
        }
    }

    /**
     * ALTER MATERIALIZED VIEW [owner.]name DISABLE | ENABLE | RECOMPILE |
     * { ENABLE | DISABLE } USE IN OPTIMIZATION.
     */
    private static void alterMaterializedView( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        Object[] view = view( s, c, MaterializedViews.TYPE );
        if( c.accept( "ENABLE", "USE", "IN", "OPTIMIZATION" ) || c.accept( "DISABLE", "USE", "IN", "OPTIMIZATION" ) ) {
            c.end();
            boolean use = c.toks.get( c.pos - 4 ).is( "ENABLE" );
            // The flag is only recorded in SYSVIEW in this stub; in the server it decides whether
            // the optimizer may answer other queries from this materialized view.
            s.update( "UPDATE SYSVIEW SET mv_use_in_optimization = ? WHERE view_object_id = ?", use ? "Y" : "N", view[2] );
        } else if( c.accept( "DISABLE" ) ) {
            c.end();
            disable( s, (Long) view[2] );
        } else {
            if( !c.accept( "ENABLE" ) ) c.expect( "RECOMPILE" );
            c.end();
            Commands.execute( s, "SELECT * FROM ( " + query( s, view[2] ) + " ) WHERE 0" );
            setStatus( s, view[2], STATUS_VALID );
        }
    }

    /**
     * REFRESH MATERIALIZED VIEW [owner.]name [WITH { ISOLATION LEVEL level | EXCLUSIVE MODE |
     * SHARE MODE }]: the rows of the query replace those the view held.
     */
    private static void refresh( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        Object[] view = view( s, c, MaterializedViews.TYPE );
        if( c.accept( "WITH" ) ) {
            if( c.accept( "ISOLATION", "LEVEL" ) ) {
                // The level is checked against ISOLATION_LEVELS and then dropped, so the stub's
                // refresh runs like any other statement; the server runs the refresh's query at
                // the level given.
                StringBuilder level = new StringBuilder( c.next().text );
                if( !c.atEnd() ) level.append( ' ' ).append( c.next().text );
                if( !ISOLATION_LEVELS.contains( level.toString().toUpperCase() ) ) throw Sql.syntaxError( c.toks.get( c.pos - 1 ) );
            } else if( !c.accept( "EXCLUSIVE", "MODE" ) ) {
                c.expect( "SHARE", "MODE" );
            }
        }
        c.end();
        requireEnabled( s, view );
        String name = Sql.quote( (String) view[1] );
        String query = query( s, view[2] );
        Commands.execute( s, "DELETE FROM " + name );
        Commands.execute( s, "INSERT INTO " + name + " SELECT * FROM ( " + query + " )" );
        s.update( "UPDATE SYSVIEW SET mv_last_refreshed_at = ?, mv_known_stale_at = NULL WHERE view_object_id = ?", Session.now(), view[2] );
        s.update( "UPDATE SYSTAB SET \"count\" = ( SELECT COUNT( * ) FROM " + name + " ) WHERE table_id = ?", view[0] );
    }

    /** TRUNCATE MATERIALIZED VIEW [owner.]name. */
    private static void truncate( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        Object[] view = view( s, c, MaterializedViews.TYPE );
        c.end();
        empty( s, view[2], (String) view[1] );
    }

    /** VALIDATE MATERIALIZED VIEW [owner.]name: its rows must be those of its query. */
    private static void validate( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        Object[] view = view( s, c, MaterializedViews.TYPE );
        c.end();
        requireInitialized( s, view );
        String name = Sql.quote( (String) view[1] );
        String query = query( s, view[2] );
        long differ = s.queryLong( "SELECT COUNT( * ) FROM ( SELECT * FROM " + name + " EXCEPT SELECT * FROM ( " + query + " ) )" )
            + s.queryLong( "SELECT COUNT( * ) FROM ( SELECT * FROM ( " + query + " ) EXCEPT SELECT * FROM " + name + " )" );
        if( differ > 0 ) {
            throw new SQLException( "Validation of materialized view '" + view[1] + "' failed: " + differ
                + " rows differ from those of its query", "WW036" );
        }
        s.update( "UPDATE SYSTAB SET \"count\" = ( SELECT COUNT( * ) FROM " + name + " ) WHERE table_id = ?", view[0] );
    }

    /** DROP MATERIALIZED VIEW [IF EXISTS] [owner.]name. */
    private static void drop( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        boolean ifExists = c.accept( "IF", "EXISTS" );
        int at = c.pos;
        Object[] owned = Commands.owned( s, c );
        c.end();
        if( ifExists && s.value( "SELECT 1 FROM SYSTAB WHERE table_name = ? AND table_type = ?", owned[1], MaterializedViews.TYPE ) == null ) {
            return;
        }
        c.pos = at;
        Object[] view = view( s, c, MaterializedViews.TYPE );
        Commands.execute( s, "DROP TABLE " + Sql.quote( (String) view[1] ) );
        Catalog.sync( s, null, null );
    }
}
