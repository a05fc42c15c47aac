// Stand-in for the database server: the table statements of the tables folder (validate, unload, text indexes, clustered index, temporary table options) and the views' dependencies.
package catalogserver;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

final class TableCommands
{
    private TableCommands()
    {
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        handlers.put( "VALIDATE TABLE", TableCommands::validate );
        handlers.put( "UNLOAD TABLE", TableCommands::unload );
        handlers.put( "CREATE TEXT INDEX", TableCommands::createTextIndex );
        handlers.put( "DROP TEXT INDEX", TableCommands::dropTextIndex );
        handlers.put( "ALTER INDEX", TableCommands::alterIndex );
    }

    /** Reads [owner.]table and returns its id and name as the database has them. */
    private static Object[] table( Session s, Cursor c ) throws SQLException
    {
        String name = Commands.tableName( s, (String) Commands.owned( s, c )[1] );
        return new Object[] { s.queryLong( "SELECT table_id FROM SYSTAB WHERE table_name = ?", name ), name };
    }

    /** VALIDATE TABLE [owner.]table: checks the database's pages and counts the table's rows. */
    private static void validate( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        Object[] table = table( s, c );
        c.end();
        for( Object[] row : s.rows( "PRAGMA quick_check" ) ) {
            if( !"ok".equals( row[0] ) ) throw new SQLException( "Validation of table '" + table[1] + "' failed: " + row[0], "WW036" );
        }
        s.update( "UPDATE SYSTAB SET \"count\" = ( SELECT COUNT( * ) FROM " + Sql.quote( (String) table[1] ) + " ) WHERE table_id = ?",
            table[0] );
    }

    /** UNLOAD TABLE [owner.]table TO 'file': one line a row, values separated by commas, strings quoted. */
    private static void unload( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        Object[] table = table( s, c );
        c.expect( "TO" );
        String file = c.string();
        c.end();
        try( PrintWriter out = new PrintWriter( Files.newBufferedWriter( Paths.get( file ), StandardCharsets.UTF_8 ) ) ) {
            for( Object[] row : s.rows( "SELECT * FROM " + Sql.quote( (String) table[1] ) ) ) {
                List<String> values = new ArrayList<>();
                for( Object v : row ) {
                    values.add( v == null ? "" : v instanceof Number ? v.toString() : Sql.literal( v.toString() ) );
                }
                out.println( String.join( ",", values ) );
            }
        } catch( IOException e ) {
            throw new SQLException( "Cannot access file '" + file + "' -- " + e.getMessage(), "HY000" );
        }
    }

    /**
     * CREATE TEXT INDEX name ON [owner.]table ( columns ) [IN dbspace]
     * [MANUAL REFRESH | AUTO REFRESH | IMMEDIATE REFRESH]; the catalog keeps the refresh type
     * as 1 (manual), 2 (auto) or 3 (immediate).
     */
    private static void createTextIndex( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        String name = c.name();
        c.expect( "ON" );
        Object[] table = table( s, c );
        if( !c.peek().is( "(" ) ) throw Sql.syntaxError( c.peek() );
        List<String> columns = Sql.nameList( c.toks, c.pos );
        c.pos = Sql.closing( c.toks, c.pos ) + 1;
        long dbspace = c.accept( "IN" ) ? Commands.dbspace( s, c.name() ) : 0;
        int refreshType = c.accept( "AUTO", "REFRESH" ) ? 2 : c.accept( "IMMEDIATE", "REFRESH" ) ? 3 : 1;
        if( refreshType == 1 ) c.accept( "MANUAL", "REFRESH" );
        c.end();
        if( s.value( "SELECT 1 FROM SYSIDX WHERE table_id = ? AND index_name = ?", table[0], name ) != null ) {
            throw Commands.exists( name );
        }
        long indexId = s.next( "SELECT MAX( index_id ) FROM SYSIDX WHERE table_id = ?", 1, table[0] );
        long objectId = s.newObject( Catalog.OBJ_INDEX );
        s.update( "INSERT INTO SYSIDX VALUES ( ?, ?, ?, ?, 5, 'N', ? )", table[0], indexId, objectId, dbspace, name );
        for( int i = 0; i < columns.size(); i++ ) {
            Long column = s.queryLong( "SELECT column_id FROM SYSTABCOL WHERE table_id = ? AND column_name = ?", table[0], columns.get( i ) );
            if( column == null ) throw new SQLException( "Column '" + columns.get( i ) + "' not found", "52003" );
            s.update( "INSERT INTO SYSIDXCOL VALUES ( ?, ?, ?, ?, 'A' )", table[0], indexId, i, column );
        }
        s.update( "INSERT INTO SYSTEXTIDX VALUES ( ?, 1, 0, ?, NULL, NULL )", objectId, refreshType );
    }

    /** DROP TEXT INDEX name ON [owner.]table. */
    private static void dropTextIndex( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        String name = c.name();
        c.expect( "ON" );
        Object[] table = table( s, c );
        c.end();
        List<Object[]> rows = s.rows( "SELECT index_id, object_id FROM SYSIDX WHERE table_id = ? AND index_name = ? AND index_category = 5",
            table[0], name );
        if( rows.isEmpty() ) throw Commands.notFound( "Text index", name );
        Catalog.dropObject( s, (Long) rows.get( 0 )[1] );
        s.update( "DELETE FROM SYSTEXTIDX WHERE index_id = ?", rows.get( 0 )[1] );
        s.update( "DELETE FROM SYSIDXCOL WHERE table_id = ? AND index_id = ?", table[0], rows.get( 0 )[0] );
        s.update( "DELETE FROM SYSIDX WHERE table_id = ? AND index_id = ?", table[0], rows.get( 0 )[0] );
    }

    /** ALTER INDEX {name | PRIMARY KEY} ON [owner.]table CLUSTERED | NONCLUSTERED: the table's clustered index. */
    private static void alterIndex( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        boolean primaryKey = c.accept( "PRIMARY", "KEY" );
        String name = primaryKey ? null : c.name();
        c.expect( "ON" );
        Object[] table = table( s, c );
        boolean clustered = c.accept( "CLUSTERED" );
        if( !clustered ) c.expect( "NONCLUSTERED" );
        c.end();
        Long indexId = s.queryLong( "SELECT index_id FROM SYSIDX WHERE table_id = ? AND index_category IN ( 1, 2, 3, 4 ) AND "
            + ( primaryKey ? "index_category = 1" : "index_name = ?" ), primaryKey ? new Object[] { table[0] } : new Object[] { table[0], name } );
        if( indexId == null ) throw Commands.notFound( "Index", primaryKey ? "PRIMARY KEY" : name );
        if( clustered ) {
            s.update( "UPDATE SYSTAB SET clustered_index_id = ? WHERE table_id = ?", indexId, table[0] );
        } else {
            s.update( "UPDATE SYSTAB SET clustered_index_id = NULL WHERE table_id = ? AND clustered_index_id = ?", table[0], indexId );
        }
    }

    /**
     * Takes the options of CREATE [GLOBAL TEMPORARY] TABLE from the end of its definition
     * (ON COMMIT PRESERVE|DELETE ROWS, NOT TRANSACTIONAL, SHARE BY ALL, PCTFREE n) and returns
     * them as { commit action, share type, percent free }.
     */
    static Object[] takeOptions( List<Tok> tail ) throws SQLException
    {
        Object[] options = new Object[3];
        Cursor c = new Cursor( tail );
        List<Tok> taken = new ArrayList<>();
        while( !c.atEnd() ) {
            int from = c.pos;
            if( c.accept( "ON", "COMMIT", "PRESERVE", "ROWS" ) ) options[0] = "P";
            else if( c.accept( "ON", "COMMIT", "DELETE", "ROWS" ) ) options[0] = "D";
            else if( c.accept( "NOT", "TRANSACTIONAL" ) ) options[0] = "N";
            else if( c.accept( "SHARE", "BY", "ALL" ) ) options[1] = 4L;
            else if( c.accept( "PCTFREE" ) ) options[2] = c.integer();
            else {
                c.next();
                continue;
            }
            taken.addAll( c.toks.subList( from, c.pos ) );
        }
        Set<Tok> gone = new HashSet<>( taken );
        tail.removeIf( gone::contains );
        return options;
    }

    /** Records the options that takeOptions took; a global temporary table preserves its rows unless told otherwise. */
    static void setOptions( Session s, String table, int type, Object[] options ) throws SQLException
    {
        s.update( "UPDATE SYSTAB SET commit_action = ?, share_type = ?, pct_free = ? WHERE table_name = ?",
            type == 3 && options[0] == null ? "P" : options[0], options[1], options[2], table );
    }

    /** Records what the view's query names: the tables and views that it depends on. */
    static void viewDependencies( Session s, String view, List<Tok> query ) throws SQLException
    {
        long viewObject = s.queryLong( "SELECT object_id FROM SYSTAB WHERE table_name = ?", view );
        s.update( "DELETE FROM SYSDEPENDENCY WHERE dep_object_id = ?", viewObject );
        Set<Long> refs = new HashSet<>();
        for( Tok t : query ) {
            if( !t.isIdent() ) continue;
            Long ref = s.queryLong( "SELECT object_id FROM SYSTAB WHERE table_name = ? AND object_id <> ?", t.ident(), viewObject );
            if( ref != null && refs.add( ref ) ) {
                s.update( "INSERT INTO SYSDEPENDENCY VALUES ( ?, ? )", ref, viewObject );
            }
        }
    }
}
