// Stand-in for the database server: materialized views, kept as tables of type 2 in a dbspace.
package catalogserver;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

final class MaterializedViews
{
    /** SYSTAB.table_type of a materialized view. */
    static final int TYPE = 2;

    private MaterializedViews()
    {
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        handlers.put( "CREATE MATERIALIZED VIEW", MaterializedViews::create );
    }

    /**
     * CREATE MATERIALIZED VIEW [owner.]name [( columns )] [IN dbspace] AS query: a table with the
     * query's columns and, until it is refreshed, no rows. The catalog keeps the text as given.
     */
    private static void create( Session s, Cursor c, List<Tok> toks ) throws SQLException
    {
        String original = Sql.join( toks ).trim();
        Object[] owned = Commands.owned( s, c );
        String name = (String) owned[1];
        String columns = "";
        if( c.peek() != null && c.peek().is( "(" ) ) {
            List<String> names = Sql.nameList( c.toks, c.pos );
            c.pos = Sql.closing( c.toks, c.pos ) + 1;
            StringBuilder sb = new StringBuilder( "( " );
            for( String column : names ) {
                sb.append( sb.length() > 2 ? ", " : "" ).append( Sql.quote( column ) );
            }
            columns = sb.append( " )" ).toString();
        }
        long dbspace = c.accept( "IN" ) ? Commands.dbspace( s, c.name() ) : Catalog.SYSTEM_DBSPACE;
        c.expect( "AS" );
        List<Tok> query = c.rest( toks );
        s.rewrite( query );
        if( s.value( "SELECT 1 FROM sqlite_master WHERE name = ? COLLATE NOCASE", name ) != null ) throw Commands.exists( name );
        Commands.execute( s, "CREATE TABLE " + Sql.quote( name ) + " AS WITH q" + columns + " AS ( " + Sql.join( query )
            + " ) SELECT * FROM q WHERE 0" );
        Catalog.sync( s, Map.of( name.toLowerCase(), (Long) owned[0] ), Map.of( name.toLowerCase(), TYPE ) );
        s.update( "UPDATE SYSTAB SET dbspace_id = ? WHERE table_name = ?", dbspace, name );
        s.update( "INSERT INTO SYSVIEW VALUES ( ( SELECT object_id FROM SYSTAB WHERE table_name = ? ), ?, 'M', 'Y', NULL, NULL )", name, original );
        TableCommands.viewDependencies( s, name, query );
    }
}
