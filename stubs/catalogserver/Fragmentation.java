// Stand-in for the database server: the fragmentation of tables and indexes, read from the pages of the database file, and CHECKPOINT and REORGANIZE TABLE.
package catalogserver;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

/**
 * Each base table and index is stored in a SQLite b-tree (none for a foreign key, nor for a
 * primary key on one integer column, which is the table's own key). The views that each
 * connection gets read the b-trees' pages from SQLite's dbstat table:
 * sa_fragmentation (table_id, index_id NULL for the table, physical_index_id, row_count,
 * row_segments, main_page_count, ext_page_count) and sa_fragmentation_page (table_id, index_id,
 * page_number, page_type: 'T' table, 'E' extension, 'I' index). A table's rows are the cells of
 * its leaf pages, an index's entries those of all its pages; each overflow page is one more
 * segment. An index's overflow pages count as index pages, a table's as extension pages.
 */
final class Fragmentation
{
    static final String VIEWS = """
        CREATE TEMP VIEW sa_fragment_object AS
            SELECT table_id, NULL AS index_id, table_name AS btree FROM SYSTAB WHERE table_type = 1
            UNION ALL SELECT table_id, index_id, fragment_btree( table_id, index_id ) FROM SYSIDX WHERE index_category IN ( 1, 2, 3, 4 );
        CREATE TEMP VIEW sa_fragmentation AS
            SELECT O.table_id, O.index_id,
                CASE WHEN O.index_id IS NULL OR O.btree IS NULL THEN NULL ELSE ( SELECT COUNT( * ) FROM sqlite_master A, sqlite_master B
                    WHERE B.name = O.btree AND A.type = 'index' AND A.tbl_name = B.tbl_name AND A.rowid <= B.rowid ) END AS physical_index_id,
                COALESCE( S.leaf_cells + CASE WHEN O.index_id IS NULL THEN 0 ELSE S.internal_cells END, 0 ) AS row_count,
                COALESCE( S.leaf_cells + CASE WHEN O.index_id IS NULL THEN 0 ELSE S.internal_cells END + S.overflow_pages, 0 ) AS row_segments,
                COALESCE( S.pages - CASE WHEN O.index_id IS NULL THEN S.overflow_pages ELSE 0 END, 0 ) AS main_page_count,
                CASE WHEN O.index_id IS NULL THEN COALESCE( S.overflow_pages, 0 ) END AS ext_page_count
            FROM sa_fragment_object O LEFT OUTER JOIN ( SELECT name, COUNT( * ) AS pages,
                    SUM( CASE WHEN pagetype = 'leaf' THEN ncell ELSE 0 END ) AS leaf_cells,
                    SUM( CASE WHEN pagetype = 'internal' THEN ncell ELSE 0 END ) AS internal_cells,
                    SUM( pagetype = 'overflow' ) AS overflow_pages FROM dbstat GROUP BY name ) S ON S.name = O.btree;
        CREATE TEMP VIEW sa_fragmentation_page AS
            SELECT O.table_id, O.index_id, D.pageno AS page_number,
                CASE WHEN O.index_id IS NOT NULL THEN 'I' WHEN D.pagetype = 'overflow' THEN 'E' ELSE 'T' END AS page_type
            FROM sa_fragment_object O JOIN dbstat D ON D.name = O.btree;
        """;

    private Fragmentation()
    {
    }

    /** Gives a new connection the views and the function that they call. */
    static void install( Session s ) throws SQLException
    {
        s.function( "fragment_btree", 2, a -> btree( s, (Long) a[0], (Long) a[1] ) );
        try( Statement st = s.raw.createStatement() ) {
            for( List<Tok> statement : Sql.splitStatements( Sql.lex( VIEWS ) ) ) {
                st.execute( Sql.join( statement ) );
            }
        }
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        handlers.put( "CHECKPOINT", ( s, c, t ) -> {
            c.end();
            // Every commit is written to the file already; this writes out a write-ahead log, if any
            s.rows( "PRAGMA wal_checkpoint" );
        } );
        handlers.put( "REORGANIZE TABLE", Fragmentation::reorganize );
    }

    /**
     * The SQLite b-tree of a table's index (SYSIDX), or null if it has none of its own: an index
     * created on its own is named tableId.name, a primary key or unique constraint is the
     * automatic index of SQLite with its columns.
     */
    private static String btree( Session s, long tableId, long indexId ) throws SQLException
    {
        List<Object[]> rows = s.rows( "SELECT T.table_name, I.index_category, I.index_name FROM SYSIDX I JOIN SYSTAB T "
            + "ON T.table_id = I.table_id WHERE I.table_id = ? AND I.index_id = ?", tableId, indexId );
        if( rows.isEmpty() ) return null;
        String table = (String) rows.get( 0 )[0];
        long category = (Long) rows.get( 0 )[1];
        if( category == 3 ) return tableId + "." + rows.get( 0 )[2];
        if( category == 2 ) return null;
        List<String> columns = new ArrayList<>();
        for( Object[] row : s.rows( "SELECT C.column_name FROM SYSIDXCOL X JOIN SYSTABCOL C ON C.table_id = X.table_id "
            + "AND C.column_id = X.column_id WHERE X.table_id = ? AND X.index_id = ? ORDER BY X.sequence", tableId, indexId ) ) {
            columns.add( ( (String) row[0] ).toLowerCase() );
        }
        for( Object[] index : s.rows( "SELECT name FROM pragma_index_list( ? ) WHERE origin = ?", table, category == 1 ? "pk" : "u" ) ) {
            List<String> indexColumns = new ArrayList<>();
            for( Object[] row : s.rows( "SELECT name FROM pragma_index_info( ? ) ORDER BY seqno", index[0] ) ) {
                indexColumns.add( ( (String) row[0] ).toLowerCase() );
            }
            if( indexColumns.equals( columns ) ) return (String) index[0];
        }
        return null;
    }

    /**
     * REORGANIZE TABLE [owner.]table [PRIMARY KEY | FOREIGN KEY name | INDEX name]: SQLite
     * rewrites the whole file, which leaves each table and index in pages of its own, in order.
     * That cannot run inside the statement's savepoint, so the savepoint ends first and starts again.
     */
    private static void reorganize( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        String table = Commands.tableName( s, (String) Commands.owned( s, c )[1] );
        long tableId = s.queryLong( "SELECT table_id FROM SYSTAB WHERE table_name = ?", table );
        String index = null;
        long category = 0;
        if( c.accept( "PRIMARY", "KEY" ) ) {
            category = 1;
        } else if( c.accept( "FOREIGN", "KEY" ) ) {
            category = 2;
            index = c.name();
        } else if( c.accept( "INDEX" ) ) {
            index = c.name();
        }
        c.end();
        if( category == 1 ? s.value( "SELECT 1 FROM SYSIDX WHERE table_id = ? AND index_category = 1", tableId ) == null
            : index != null && s.value( "SELECT 1 FROM SYSIDX WHERE table_id = ? AND index_name = ? AND index_category IN "
                + ( category == 2 ? "( 2 )" : "( 3, 4 )" ), tableId, index ) == null ) {
            throw Commands.notFound( "Index", category == 1 ? "PRIMARY KEY" : index );
        }
        Commands.execute( s, "RELEASE catalog_work" );
        try {
            Commands.execute( s, "VACUUM" );
        } finally {
            Commands.execute( s, "SAVEPOINT catalog_work" );
        }
    }
}
