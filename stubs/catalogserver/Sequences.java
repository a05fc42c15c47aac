// Stand-in for the database server: CREATE, ALTER and DROP SEQUENCE on the catalog's sequence rows.
package catalogserver;

import java.math.BigInteger;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

final class Sequences
{
    private Sequences()
    {
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        handlers.put( "CREATE SEQUENCE", ( s, c, t ) -> create( s, c ) );
        handlers.put( "ALTER SEQUENCE", ( s, c, t ) -> alter( s, c ) );
        handlers.put( "DROP SEQUENCE", ( s, c, t ) -> drop( s, c ) );
    }

    /** The values of a sequence: start, increment, minimum, maximum, cycle (0 or 1) and cache. */
    private static final class Values
    {
        Long start, increment, min, max, cycle, cache;
        boolean noMin, noMax, restart;
    }

    /**
     * CREATE SEQUENCE [owner.]name [START WITH n] [INCREMENT BY n] [MINVALUE n | NO MINVALUE]
     * [MAXVALUE n | NO MAXVALUE] [CACHE n | NO CACHE] [CYCLE | NO CYCLE].
     */
    private static void create( Session s, Cursor c ) throws SQLException
    {
        List<String> name = c.qname( 2 );
        long owner = name.size() == 2 ? s.userId( name.get( 0 ) ) : s.userId;
        String sequence = name.get( name.size() - 1 );
        Values v = options( c, false );
        if( owner != s.userId && !isDba( s ) ) {
            throw new SQLException( "Permission denied: you do not have permission to create a sequence for another user", "42501" );
        }
        if( s.value( "SELECT 1 FROM SYSSEQUENCE WHERE sequence_name = ? AND owner = ?", sequence, owner ) != null ) {
            throw Commands.exists( sequence );
        }
        long increment = v.increment == null ? 1 : v.increment;
        long min = v.min != null ? v.min : increment > 0 ? 1 : Long.MIN_VALUE;
        long max = v.max != null ? v.max : increment > 0 ? Long.MAX_VALUE : -1;
        long start = v.start != null ? v.start : increment > 0 ? min : max;
        check( start, increment, min, max );
        s.update( "INSERT INTO SYSSEQUENCE VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, NULL )", s.newObject( Catalog.OBJ_SEQUENCE ), owner,
            sequence, start, increment, min, max, v.cycle == null ? 0 : v.cycle, v.cache == null ? 100 : v.cache );
    }

    /**
     * ALTER SEQUENCE [owner.]name followed by one or more of RESTART WITH n, INCREMENT BY n,
     * MINVALUE n | NO MINVALUE, MAXVALUE n | NO MAXVALUE, CACHE n | NO CACHE, CYCLE | NO CYCLE.
     * Values not given stay; a restart forgets the current value.
     */
    private static void alter( Session s, Cursor c ) throws SQLException
    {
        Object[] row = find( s, c );
        Values v = options( c, true );
        long increment = v.increment != null ? v.increment : (Long) row[3];
        long min = v.min != null ? v.min : v.noMin ? ( increment > 0 ? 1 : Long.MIN_VALUE ) : (Long) row[4];
        long max = v.max != null ? v.max : v.noMax ? ( increment > 0 ? Long.MAX_VALUE : -1 ) : (Long) row[5];
        long start = v.start != null ? v.start : (Long) row[2];
        check( start, increment, min, max );
        s.update( "UPDATE SYSSEQUENCE SET start_with = ?, increment_by = ?, min_value = ?, max_value = ?, \"cycle\" = COALESCE( ?, \"cycle\" ), "
            + "\"cache\" = COALESCE( ?, \"cache\" ), current_value = CASE WHEN ? THEN NULL ELSE current_value END WHERE object_id = ?",
            start, increment, min, max, v.cycle, v.cache, v.restart ? 1 : 0, row[0] );
    }

    /** DROP SEQUENCE [owner.]name: the sequence with its permissions and remark. */
    private static void drop( Session s, Cursor c ) throws SQLException
    {
        Object[] row = find( s, c );
        c.end();
        s.update( "DELETE FROM SYSSEQUENCEPERM WHERE object_id = ?", row[0] );
        s.update( "DELETE FROM SYSSEQUENCE WHERE object_id = ?", row[0] );
        Catalog.dropObject( s, (Long) row[0] );
    }

    /**
     * The sequence that the [owner.]name at the cursor names: without an owner the current
     * user's, else the only one of that name. Only its owner or a DBA may change it. Returns
     * { object id, owner, start, increment, minimum, maximum }.
     */
    private static Object[] find( Session s, Cursor c ) throws SQLException
    {
        List<String> name = c.qname( 2 );
        String sequence = name.get( name.size() - 1 );
        List<Object[]> rows = s.rows( "SELECT object_id, owner, start_with, increment_by, min_value, max_value FROM SYSSEQUENCE "
            + "WHERE sequence_name = ?1 AND ( ?2 IS NULL OR owner = ?2 ) ORDER BY owner = ?3 DESC",
            sequence, name.size() == 2 ? s.userId( name.get( 0 ) ) : null, s.userId );
        if( rows.isEmpty() || name.size() == 1 && rows.size() > 1 && !rows.get( 0 )[1].equals( s.userId ) ) {
            throw Commands.notFound( "Sequence", sequence );
        }
        Object[] row = rows.get( 0 );
        if( !row[1].equals( s.userId ) && !isDba( s ) ) {
            throw new SQLException( "Permission denied: you do not have permission to alter or drop sequence '" + sequence + "'", "42501" );
        }
        return row;
    }

    private static Values options( Cursor c, boolean alter ) throws SQLException
    {
        Values v = new Values();
        boolean any = false;
        while( !c.atEnd() ) {
            any = true;
            if( !alter && c.accept( "START", "WITH" ) ) v.start = signed( c );
            else if( alter && c.accept( "RESTART", "WITH" ) ) {
                v.start = signed( c );
                v.restart = true;
            }
            else if( c.accept( "INCREMENT", "BY" ) ) v.increment = signed( c );
            else if( c.accept( "MINVALUE" ) ) v.min = signed( c );
            else if( c.accept( "MAXVALUE" ) ) v.max = signed( c );
            else if( c.accept( "CACHE" ) ) v.cache = c.integer();
            else if( c.accept( "CYCLE" ) ) v.cycle = 1L;
            else if( c.accept( "NO", "MINVALUE" ) ) v.noMin = true;
            else if( c.accept( "NO", "MAXVALUE" ) ) v.noMax = true;
            else if( c.accept( "NO", "CACHE" ) ) v.cache = 0L;
            else if( c.accept( "NO", "CYCLE" ) ) v.cycle = 0L;
            else throw Sql.syntaxError( c.peek() );
        }
        if( alter && !any ) throw Sql.syntaxError( null );
        if( v.cache != null && v.cache < 0 ) throw new SQLException( "The cache size cannot be negative", "22003" );
        return v;
    }

    /** The rules every sequence keeps: an increment, a minimum not above the maximum, and a start between them. */
    private static void check( long start, long increment, long min, long max ) throws SQLException
    {
        if( increment == 0 ) throw new SQLException( "The increment of a sequence cannot be zero", "22003" );
        if( min > max ) throw new SQLException( "The minimum value of a sequence must not exceed its maximum value", "22003" );
        if( start < min || start > max ) {
            throw new SQLException( "The start value of a sequence must lie between its minimum and maximum values", "22003" );
        }
    }

    /** A whole number with an optional sign, from -2^63 to 2^63 - 1. */
    private static long signed( Cursor c ) throws SQLException
    {
        boolean negative = c.accept( "-" );
        Tok t = c.next();
        try {
            BigInteger value = new BigInteger( t.text );
            return ( negative ? value.negate() : value ).longValueExact();
        } catch( NumberFormatException | ArithmeticException e ) {
            throw Sql.syntaxError( t );
        }
    }

    private static boolean isDba( Session s ) throws SQLException
    {
        return s.value( "SELECT 1 FROM SYSUSERAUTHORITY WHERE user_id = ? AND auth = 'DBA'", s.userId ) != null;
    }
}
