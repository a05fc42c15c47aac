// Stand-in for the database server: the definition of a table, as its CREATE TABLE text holds it.
package catalogserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import catalogserver.Sql.Tok;

/**
 * A table's columns and constraints, read from CREATE TABLE text, changed by ALTER TABLE and
 * written back as CREATE TABLE text.
 */
final class TableDef
{
    private static final Set<String> PART_WORDS = Set.of( "CONSTRAINT", "PRIMARY", "UNIQUE", "CHECK", "REFERENCES", "DEFAULT",
        "COLLATE", "GENERATED", "AS", "NULL", "NOT", "IDENTITY", "COMPUTE" );

    /** A clause of a column, or a table constraint: its name, if it has one, and its text from the keyword on. */
    static final class Part
    {
        String name;
        List<Tok> body;

        String kind()
        {
            return Sql.words( body ).get( 0 ).text.toUpperCase();
        }

        String text()
        {
            return ( name == null ? "" : "CONSTRAINT " + Sql.quote( name ) + " " ) + Sql.join( body );
        }
    }

    static final class Column
    {
        String name;
        List<Tok> type;
        List<Part> parts = new ArrayList<>();

        String text()
        {
            StringBuilder sb = new StringBuilder( Sql.quote( name ) );
            if( !type.isEmpty() ) sb.append( ' ' ).append( Sql.join( type ) );
            for( Part p : parts ) sb.append( ' ' ).append( p.text() );
            return sb.toString();
        }
    }

    /** What the catalog keeps of a constraint. */
    static final class Constraint
    {
        String name;
        char type;
        String column;
        List<String> columns = new ArrayList<>();
        String check;
        String refTable;
        List<String> refColumns;
    }

    String table;
    List<Column> columns = new ArrayList<>();
    List<Part> constraints = new ArrayList<>();
    List<Tok> tail = new ArrayList<>();

    /** Reads the definition of a table in the database. */
    static TableDef of( Session s, String table ) throws SQLException
    {
        String sql = s.queryString( "SELECT sql FROM sqlite_master WHERE type = 'table' AND name = ? COLLATE NOCASE", table );
        if( sql == null ) throw new SQLException( "Table '" + table + "' not found", "42W33" );
        return parse( table, Sql.lex( sql ) );
    }

    /** Reads CREATE TABLE text: its element list is the first parenthesized group. */
    static TableDef parse( String table, List<Tok> toks ) throws SQLException
    {
        TableDef def = new TableDef();
        def.table = table;
        int open = 0;
        while( open < toks.size() && !toks.get( open ).is( "(" ) ) open++;
        if( open == toks.size() ) throw Sql.syntaxError( null );
        int close = Sql.closing( toks, open );
        for( List<Tok> element : Sql.splitCommas( toks.subList( open + 1, close ) ) ) {
            def.add( element );
        }
        def.tail = new ArrayList<>( toks.subList( close + 1, toks.size() ) );
        return def;
    }

    /** Adds a column definition or a table constraint. */
    void add( List<Tok> element ) throws SQLException
    {
        List<Tok> w = Sql.words( element );
        if( w.isEmpty() ) throw Sql.syntaxError( null );
        String first = w.get( 0 ).text.toUpperCase();
        if( w.get( 0 ).kind == Sql.WORD && ( first.equals( "CONSTRAINT" ) || first.equals( "PRIMARY" ) || first.equals( "UNIQUE" )
            || first.equals( "CHECK" ) || first.equals( "FOREIGN" ) || ( first.equals( "NOT" ) && w.size() > 2 && w.get( 2 ).is( "FOREIGN" ) ) ) ) {
            constraints.add( part( trim( element ) ) );
        } else {
            columns.add( column( element ) );
        }
    }

    private static Column column( List<Tok> element ) throws SQLException
    {
        element = trim( element );
        Column col = new Column();
        if( !element.get( 0 ).isIdent() ) throw Sql.syntaxError( element.get( 0 ) );
        col.name = element.get( 0 ).ident();
        List<Integer> starts = new ArrayList<>();
        int depth = 0, skip = 0;
        Tok prev = null;
        for( int i = 1; i < element.size(); i++ ) {
            Tok t = element.get( i );
            if( t.kind == Sql.SPACE ) continue;
            if( t.is( "(" ) ) depth++;
            else if( t.is( ")" ) ) depth--;
            else if( skip > 0 ) skip--;
            else if( depth == 0 && t.kind == Sql.WORD && PART_WORDS.contains( t.text.toUpperCase() ) ) {
                Tok next = nextWord( element, i );
                boolean start = !( t.is( "NULL" ) && prev != null && ( prev.is( "DEFAULT" ) || prev.is( "SET" ) || prev.is( "NOT" ) ) )
                    && !( t.is( "NOT" ) && ( next == null || !next.is( "NULL" ) ) )
                    && !( t.is( "DEFAULT" ) && prev != null && prev.is( "SET" ) )
                    && !( t.is( "CHECK" ) && next != null && next.is( "ON" ) )
                    && !( t.is( "AS" ) && prev != null && prev.is( "ALWAYS" ) );
                if( start ) {
                    starts.add( i );
                    skip = t.is( "CONSTRAINT" ) ? 2 : 0;
                }
            }
            prev = t;
        }
        int end = starts.isEmpty() ? element.size() : starts.get( 0 );
        col.type = trim( new ArrayList<>( element.subList( 1, end ) ) );
        for( int k = 0; k < starts.size(); k++ ) {
            int to = k + 1 < starts.size() ? starts.get( k + 1 ) : element.size();
            col.parts.add( part( trim( new ArrayList<>( element.subList( starts.get( k ), to ) ) ) ) );
        }
        return col;
    }

    private static Part part( List<Tok> toks ) throws SQLException
    {
        Part p = new Part();
        List<Tok> w = Sql.words( toks );
        if( w.get( 0 ).is( "CONSTRAINT" ) ) {
            if( w.size() < 3 || !w.get( 1 ).isIdent() ) throw Sql.syntaxError( w.size() > 1 ? w.get( 1 ) : null );
            p.name = w.get( 1 ).ident();
            toks = trim( new ArrayList<>( toks.subList( toks.indexOf( w.get( 2 ) ), toks.size() ) ) );
        }
        p.body = toks;
        return p;
    }

    private static Tok nextWord( List<Tok> toks, int i )
    {
        for( int j = i + 1; j < toks.size(); j++ ) {
            if( toks.get( j ).kind != Sql.SPACE ) return toks.get( j );
        }
        return null;
    }

    static List<Tok> trim( List<Tok> toks )
    {
        int from = 0, to = toks.size();
        while( from < to && toks.get( from ).kind == Sql.SPACE ) from++;
        while( to > from && toks.get( to - 1 ).kind == Sql.SPACE ) to--;
        return new ArrayList<>( toks.subList( from, to ) );
    }

    /**
     * Turns the server's forms that SQLite does not take into SQLite's, and names every
     * constraint that has no name, so that it keeps its name through later changes.
     */
    void normalize() throws SQLException
    {
        for( Column col : columns ) {
            // IDENTITY, DEFAULT AUTOINCREMENT and DEFAULT GLOBAL AUTOINCREMENT clauses are removed
            // from the column here, so the definition that sql() writes back no longer holds them;
            // the server keeps such a default with the column and uses it to give each inserted
            // row its next value.
            col.parts.removeIf( p -> p.kind().equals( "IDENTITY" )
                || ( p.kind().equals( "DEFAULT" ) && Sql.words( p.body ).size() > 1
                    && ( Sql.words( p.body ).get( 1 ).is( "AUTOINCREMENT" ) || Sql.words( p.body ).get( 1 ).is( "GLOBAL" ) ) ) );
            for( Part p : col.parts ) fix( p );
        }
        for( Part p : constraints ) {
            List<Tok> w = Sql.words( p.body );
            if( w.get( 0 ).is( "NOT" ) ) {
                p.body = trim( new ArrayList<>( p.body.subList( p.body.indexOf( w.get( 2 ) ), p.body.size() ) ) );
                w = Sql.words( p.body );
            }
            if( w.get( 0 ).is( "FOREIGN" ) && w.size() > 2 && w.get( 2 ).isIdent() ) {
                if( p.name == null ) p.name = w.get( 2 ).ident();
                p.body.remove( w.get( 2 ) );
            }
            fix( p );
        }
        Set<String> taken = new HashSet<>();
        for( Part p : allParts() ) {
            if( p.name != null ) taken.add( p.name.toLowerCase() );
        }
        for( Part p : allParts() ) {
            if( p.name != null ) continue;
            String kind = p.kind();
            String base = kind.equals( "PRIMARY" ) ? "pk_" + table : kind.equals( "UNIQUE" ) ? "uq_" + table
                : kind.equals( "CHECK" ) ? "ck_" + table : kind.equals( "REFERENCES" ) || kind.equals( "FOREIGN" ) ? "fk_" + table : null;
            if( base == null ) continue;
            String name = base;
            if( !kind.equals( "PRIMARY" ) || taken.contains( name.toLowerCase() ) ) {
                int n = 1;
                while( taken.contains( ( base + "_" + n ).toLowerCase() ) ) n++;
                name = base + "_" + n;
            }
            taken.add( name.toLowerCase() );
            p.name = name;
        }
    }

    /** Drops CLUSTERED, NONCLUSTERED and CHECK ON COMMIT. */
    private static void fix( Part p )
    {
        List<Tok> b = p.body;
        for( int i = 0; i < b.size(); i++ ) {
            if( b.get( i ).is( "CLUSTERED" ) || b.get( i ).is( "NONCLUSTERED" ) ) {
                b.remove( i-- );
            } else if( b.get( i ).is( "CHECK" ) && !Sql.words( b ).get( 0 ).is( "CHECK" ) ) {
                List<Tok> w = Sql.words( b.subList( i, b.size() ) );
                if( w.size() >= 3 && w.get( 1 ).is( "ON" ) && w.get( 2 ).is( "COMMIT" ) ) {
                    // The server waits until the transaction commits before it checks a foreign
                    // key marked CHECK ON COMMIT; this stub deletes those words from the clause,
                    // so the definition it keeps carries no such delay.
                    b.subList( i, b.indexOf( w.get( 2 ) ) + 1 ).clear();
                }
            }
        }
    }

    List<Part> allParts()
    {
        List<Part> parts = new ArrayList<>();
        for( Column col : columns ) parts.addAll( col.parts );
        parts.addAll( constraints );
        return parts;
    }

    Column column( String name ) throws SQLException
    {
        for( Column col : columns ) {
            if( col.name.equalsIgnoreCase( name ) ) return col;
        }
        throw new SQLException( "Column '" + name + "' not found", "52003" );
    }

    String sql( String name )
    {
        List<String> elements = new ArrayList<>();
        for( Column col : columns ) elements.add( col.text() );
        for( Part p : constraints ) elements.add( p.text() );
        return "CREATE TABLE " + Sql.quote( name ) + " ( " + String.join( ", ", elements ) + " )" + Sql.join( tail );
    }

    /** The constraints of the table: primary key, unique, check and foreign key. */
    List<Constraint> constraints() throws SQLException
    {
        normalize();
        List<Constraint> out = new ArrayList<>();
        for( Column col : columns ) {
            for( Part p : col.parts ) {
                Constraint k = constraint( p, col.name );
                if( k != null ) out.add( k );
            }
        }
        for( Part p : constraints ) {
            Constraint k = constraint( p, null );
            if( k != null ) out.add( k );
        }
        return out;
    }

    private static Constraint constraint( Part p, String column ) throws SQLException
    {
        List<Tok> w = Sql.words( p.body );
        Constraint k = new Constraint();
        k.name = p.name;
        k.column = column;
        int at = 1;
        switch( p.kind() ) {
        case "PRIMARY": k.type = 'P'; break;
        case "UNIQUE": k.type = 'U'; break;
        case "CHECK":
            k.type = column == null ? 'T' : 'C';
            k.check = Sql.join( p.body );
            return k;
        case "REFERENCES": k.type = 'F'; at = 0; break;
        case "FOREIGN": k.type = 'F'; break;
        default: return null;
        }
        if( column != null ) {
            k.columns.add( column );
        }
        for( ; at < w.size(); at++ ) {
            if( w.get( at ).is( "(" ) && k.columns.isEmpty() ) {
                k.columns = Sql.nameList( w, at );
                at = Sql.closing( w, at );
            } else if( w.get( at ).is( "REFERENCES" ) ) {
                int t = at + 1;
                while( t + 2 < w.size() && w.get( t + 1 ).is( "." ) ) t += 2;
                k.refTable = w.get( t ).ident();
                k.refColumns = t + 1 < w.size() && w.get( t + 1 ).is( "(" ) ? Sql.nameList( w, t + 1 ) : null;
                break;
            }
        }
        return k;
    }
}
