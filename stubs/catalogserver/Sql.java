// Stand-in for the database server: the tokens of a statement, and a cursor that reads them.
package catalogserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns statement text into tokens and reads them for the statement handlers. lex gives Tok values
 * of six kinds and keeps spaces and comments as SPACE tokens, so join gives the text back; words
 * drops them, and a Cursor walks what is left through pos. In a Cursor, accept takes a whole run
 * of words or none, a lone trailing ";" counts as the end, and next, name, string and integer
 * raise syntaxError (state 42W04) at the end or on a wrong token. splitCommas and splitStatements
 * cut only at depth zero, where parentheses count for both and BEGIN, CASE and END also count for
 * statements.
 */
final class Sql
{
    static final int WORD = 0, QUOTED = 1, STRING = 2, NUMBER = 3, PUNCT = 4, SPACE = 5;

    private Sql()
    {
    }

    /**
     * One token; spaces and comments are tokens too, so that joining the tokens gives the text back.
     */
    static final class Tok
    {
        final int kind;
        final String text;

        Tok( int kind, String text )
        {
            this.kind = kind;
            this.text = text;
        }

        boolean isIdent()
        {
            return kind == WORD || kind == QUOTED;
        }

        /** Whether this is the given keyword (any case) or punctuation. */
        boolean is( String word )
        {
            return ( kind == WORD || kind == PUNCT ) && text.equalsIgnoreCase( word );
        }

        /** The identifier that the token names, without its quotes. */
        String ident()
        {
            if( kind != QUOTED ) {
                return text;
            }
            String inner = text.substring( 1, text.length() - 1 );
            return text.charAt( 0 ) == '"' ? inner.replace( "\"\"", "\"" ) : inner;
        }

        /** The value of a string literal. */
        String string()
        {
            return text.substring( 1, text.length() - 1 ).replace( "''", "'" );
        }

        @Override
        public String toString()
        {
            return text;
        }
    }

    static List<Tok> lex( String sql )
    {
        List<Tok> toks = new ArrayList<>();
        int n = sql.length();
        int i = 0;
        while( i < n ) {
            char c = sql.charAt( i );
            int j = i + 1;
            int kind;
            if( Character.isWhitespace( c ) ) {
                while( j < n && Character.isWhitespace( sql.charAt( j ) ) ) j++;
                kind = SPACE;
            } else if( ( c == '-' || c == '/' ) && sql.startsWith( c == '-' ? "--" : "//", i ) ) {
                while( j < n && sql.charAt( j ) != '\n' ) j++;
                kind = SPACE;
            } else if( sql.startsWith( "/*", i ) ) {
                int end = sql.indexOf( "*/", i + 2 );
                j = end < 0 ? n : end + 2;
                kind = SPACE;
            } else if( c == '\'' || c == '"' || c == '[' || c == '`' ) {
                char close = c == '[' ? ']' : c;
                while( j < n ) {
                    if( sql.charAt( j++ ) != close ) continue;
                    if( close == ']' || j >= n || sql.charAt( j ) != close ) break;
                    j++;
                }
                kind = c == '\'' ? STRING : QUOTED;
            } else if( Character.isDigit( c ) || ( c == '.' && i + 1 < n && Character.isDigit( sql.charAt( i + 1 ) ) ) ) {
                while( j < n && ( Character.isLetterOrDigit( sql.charAt( j ) ) || sql.charAt( j ) == '.' ) ) j++;
                kind = NUMBER;
            } else if( Character.isLetter( c ) || c == '_' || c == '$' || c == '#' || c == '@' ) {
                while( j < n && ( Character.isLetterOrDigit( sql.charAt( j ) ) || "_$#@".indexOf( sql.charAt( j ) ) >= 0 ) ) j++;
                kind = WORD;
            } else {
                String two = i + 1 < n ? sql.substring( i, i + 2 ) : "";
                if( two.equals( "<>" ) || two.equals( "<=" ) || two.equals( ">=" ) || two.equals( "!=" ) || two.equals( "||" ) || two.equals( "==" ) ) {
                    j = i + 2;
                }
                kind = PUNCT;
            }
            toks.add( new Tok( kind, sql.substring( i, j ) ) );
            i = j;
        }
        return toks;
    }

    static String join( List<Tok> toks )
    {
        StringBuilder sb = new StringBuilder();
        for( Tok t : toks ) {
            sb.append( t.text );
        }
        return sb.toString();
    }

    static String quote( String ident )
    {
        return "\"" + ident.replace( "\"", "\"\"" ) + "\"";
    }

    static String literal( String value )
    {
        return value == null ? "NULL" : "'" + value.replace( "'", "''" ) + "'";
    }

    /** The tokens without spaces and comments. */
    static List<Tok> words( List<Tok> toks )
    {
        List<Tok> out = new ArrayList<>();
        for( Tok t : toks ) {
            if( t.kind != SPACE ) out.add( t );
        }
        return out;
    }

    /** The index of the parenthesis that closes the one at open, within toks. */
    static int closing( List<Tok> toks, int open )
    {
        int depth = 0;
        for( int i = open; i < toks.size(); i++ ) {
            if( toks.get( i ).is( "(" ) ) depth++;
            else if( toks.get( i ).is( ")" ) && --depth == 0 ) return i;
        }
        return toks.size() - 1;
    }

    /** Splits toks at the commas outside parentheses. */
    static List<List<Tok>> splitCommas( List<Tok> toks )
    {
        List<List<Tok>> parts = new ArrayList<>();
        List<Tok> part = new ArrayList<>();
        int depth = 0;
        for( Tok t : toks ) {
            if( t.is( "(" ) ) depth++;
            else if( t.is( ")" ) ) depth--;
            if( depth == 0 && t.is( "," ) ) {
                parts.add( part );
                part = new ArrayList<>();
            } else {
                part.add( t );
            }
        }
        parts.add( part );
        return parts;
    }

    /** Splits a script at the semicolons outside parentheses and BEGIN ... END blocks; drops empty statements. */
    static List<List<Tok>> splitStatements( List<Tok> toks )
    {
        List<List<Tok>> statements = new ArrayList<>();
        List<Tok> statement = new ArrayList<>();
        int depth = 0;
        for( Tok t : toks ) {
            if( t.is( "(" ) || t.is( "BEGIN" ) || t.is( "CASE" ) ) depth++;
            else if( t.is( ")" ) || t.is( "END" ) ) depth--;
            if( depth == 0 && t.is( ";" ) ) {
                if( !words( statement ).isEmpty() ) statements.add( statement );
                statement = new ArrayList<>();
            } else {
                statement.add( t );
            }
        }
        if( !words( statement ).isEmpty() ) statements.add( statement );
        return statements;
    }

    /** The identifiers in a parenthesized list such as ( a ASC, b ), without the sort orders. */
    static List<String> nameList( List<Tok> words, int open )
    {
        List<String> names = new ArrayList<>();
        int close = closing( words, open );
        for( List<Tok> item : splitCommas( words.subList( open + 1, close ) ) ) {
            if( !item.isEmpty() && item.get( 0 ).isIdent() ) names.add( item.get( 0 ).ident() );
        }
        return names;
    }

    static SQLException syntaxError( Tok near )
    {
        return new SQLException( "Syntax error near '" + ( near == null ? "end of statement" : near.text ) + "' on line 1", "42W04" );
    }

    /**
     * Reads the words of a statement one by one.
     */
    static final class Cursor
    {
        final List<Tok> toks;
        int pos;

        Cursor( List<Tok> toks )
        {
            this.toks = words( toks );
        }

        boolean atEnd()
        {
            return pos >= toks.size() || ( pos == toks.size() - 1 && toks.get( pos ).is( ";" ) );
        }

        Tok peek()
        {
            return peek( 0 );
        }

        Tok peek( int ahead )
        {
            return pos + ahead < toks.size() ? toks.get( pos + ahead ) : null;
        }

        Tok next() throws SQLException
        {
            if( atEnd() ) throw syntaxError( null );
            return toks.get( pos++ );
        }

        /** Reads the given words if they come next, all of them, or nothing. */
        boolean accept( String... words )
        {
            for( int k = 0; k < words.length; k++ ) {
                Tok t = peek( k );
                if( t == null || !t.is( words[k] ) ) return false;
            }
            pos += words.length;
            return true;
        }

        void expect( String... words ) throws SQLException
        {
            if( !accept( words ) ) throw syntaxError( peek() );
        }

        String name() throws SQLException
        {
            Tok t = next();
            if( !t.isIdent() ) throw syntaxError( t );
            return t.ident();
        }

        /** A dotted name of up to max parts, as its parts. */
        List<String> qname( int max ) throws SQLException
        {
            List<String> parts = new ArrayList<>();
            parts.add( name() );
            while( parts.size() < max && accept( "." ) ) parts.add( name() );
            return parts;
        }

        /** A string literal, or an identifier taken as a string. */
        String string() throws SQLException
        {
            Tok t = next();
            if( t.kind == STRING ) return t.string();
            if( t.isIdent() ) return t.ident();
            throw syntaxError( t );
        }

        long integer() throws SQLException
        {
            Tok t = next();
            try {
                return Long.parseLong( t.text );
            } catch( NumberFormatException e ) {
                throw syntaxError( t );
            }
        }

        /** A comma-separated list of names. */
        List<String> names() throws SQLException
        {
            List<String> names = new ArrayList<>();
            do names.add( name() ); while( accept( "," ) );
            return names;
        }

        /** The tokens, spaces included, from the cursor to the end of the statement. */
        List<Tok> rest( List<Tok> all )
        {
            return atEnd() ? new ArrayList<>() : new ArrayList<>( all.subList( all.indexOf( peek() ), all.size() ) );
        }

        void end() throws SQLException
        {
            if( !atEnd() ) throw syntaxError( peek() );
        }
    }
}
