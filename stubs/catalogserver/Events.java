// Stand-in for the database server: events, their schedules and the system event types, an event
// run by hand, and the profile of what ran, kept in the SYSEVENT, SYSSCHEDULE, SYSEVENTTYPE and
// SYSPROFILE rows.
package catalogserver;

import java.sql.SQLException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.sqlite.Function;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

/**
 * SYSEVENT.enabled 'Y'/'N'; location 'A' all, 'C' consolidated, 'R' remote; event_type_id the
 * system event that fires the event, NULL for a scheduled or manual one; "condition" its WHERE
 * text; "action" the handler; last_start and last_end its last run, which lasts as long as the handler's WAITFOR DELAY statements.
 * SYSSCHEDULE: start_time, and stop_time of a BETWEEN, 'hh:mm:ss'; start_date 'yyyy-mm-dd' (the
 * day it was made if none is given); days_of_week bit 0 Sunday to bit 6 Saturday; days_of_month
 * bit d-1 for day d, bit 31 the last day; interval_units 'HH', 'NN' or 'SS'. SYSPROFILE: the runs
 * of an object and their milliseconds while the database's ProcedureProfiling is 'ON'.
 */
final class Events
{
    static final String SCHEMA = """
        CREATE TABLE SYSEVENT (event_id INTEGER PRIMARY KEY, object_id INTEGER, creator INTEGER,
            event_name TEXT COLLATE NOCASE UNIQUE, enabled TEXT, location TEXT, event_type_id INTEGER, "condition" TEXT,
            "action" TEXT, last_start TEXT, last_end TEXT);
        CREATE TABLE SYSSCHEDULE (event_id INTEGER, sched_name TEXT COLLATE NOCASE, start_time TEXT, stop_time TEXT,
            start_date TEXT, days_of_week INTEGER, days_of_month INTEGER, interval_units TEXT, interval_amt INTEGER);
        CREATE TABLE SYSEVENTTYPE (event_type_id INTEGER PRIMARY KEY, name TEXT COLLATE NOCASE);
        CREATE TABLE SYSPROFILE (object_id INTEGER PRIMARY KEY, executions INTEGER, millisecs INTEGER);
        INSERT INTO SYSEVENTTYPE VALUES (1, 'BackupEnd'), (2, 'Connect'), (3, 'ConnectFailed'), (4, 'DatabaseStart'),
            (5, 'DBDiskSpace'), (6, 'Deadlock'), (7, 'Disconnect'), (8, 'GlobalAutoincrement'), (9, 'GrowDB'), (10, 'GrowLog'),
            (11, 'GrowTemp'), (12, 'LogDiskSpace'), (13, 'MirrorFailover'), (14, 'MirrorServerDisconnect'), (15, 'RAISERROR'),
            (16, 'ServerIdle'), (17, 'TempDiskSpace');
        """;

    static final int OBJ_EVENT = 13;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern( "yyyy-MM-dd HH:mm:ss.SSS" );
    private static final Pattern DELAY = Pattern.compile( "WAITFOR\\s+DELAY\\s+'(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)'",
        Pattern.CASE_INSENSITIVE );

    private Events()
    {
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        handlers.put( "CREATE EVENT", Events::create );
        handlers.put( "ALTER EVENT", ( s, c, t ) -> alter( s, c, t ) );
        handlers.put( "DROP EVENT", ( s, c, t ) -> drop( s, c ) );
        handlers.put( "TRIGGER EVENT", ( s, c, t ) -> trigger( s, c ) );
    }

    /**
     * EVENT_PROPERTY( 'Running' | 'NextScheduledTime', event_id ): whether a run lasts yet
     * ('Y'/'N'), and when a schedule fires the enabled event next (NULL if never).
     */
    static void registerFunctions( Session s ) throws SQLException
    {
        Function.create( s.raw, "event_property", new Function() {
            @Override
            protected void xFunc() throws SQLException
            {
                String name = value_text( 0 );
                long id = value_long( 1 );
                LocalDateTime now = LocalDateTime.now();
                if( "Running".equalsIgnoreCase( name ) ) {
                    String end = s.queryString( "SELECT last_end FROM SYSEVENT WHERE event_id = ?", id );
                    // 'Running' is judged only by whether the recorded last_end still lies after
                    // now, not by a handler actually running, since trigger never executes one.
                    result( end != null && LocalDateTime.parse( end, TIME ).isAfter( now ) ? "Y" : "N" );
                } else if( "NextScheduledTime".equalsIgnoreCase( name ) ) {
                    LocalDateTime next = nextTime( s, id, now );
                    if( next == null ) result();
                    else result( next.format( TIME ) );
                } else {
                    result();
                }
            }
        }, 2, 0 );
    }

    private static long event( Session s, String name ) throws SQLException
    {
        Long id = s.queryLong( "SELECT event_id FROM SYSEVENT WHERE event_name = ?", name );
        if( id == null ) throw Commands.notFound( "Event", name );
        return id;
    }

    /**
     * CREATE EVENT [owner.]name [TYPE type [WHERE condition] | SCHEDULE schedule, ...]
     * [ENABLE | DISABLE] [AT CONSOLIDATED | REMOTE | ALL] [HANDLER BEGIN ... END].
     */
    private static void create( Session s, Cursor c, List<Tok> all ) throws SQLException
    {
        List<String> name = c.qname( 2 );
        long owner = name.size() == 2 ? s.userId( name.get( 0 ) ) : s.userId;
        String event = name.get( name.size() - 1 );
        if( s.value( "SELECT 1 FROM SYSEVENT WHERE event_name = ?", event ) != null ) throw Commands.exists( event );
        long id = s.next( "SELECT MAX( event_id ) FROM SYSEVENT", 1 );
        Long type = null;
        String condition = null;
        if( c.accept( "TYPE" ) ) {
            String typeName = c.name();
            type = s.queryLong( "SELECT event_type_id FROM SYSEVENTTYPE WHERE name = ?", typeName );
            if( type == null ) throw Commands.notFound( "Event type", typeName );
            // The WHERE condition is stored as text only and is never evaluated, and no system
            // event ever fires a TYPE event here; events run only through TRIGGER EVENT.
            if( c.accept( "WHERE" ) ) condition = until( c, all, "ENABLE", "DISABLE", "AT", "HANDLER" );
        } else if( c.accept( "SCHEDULE" ) ) {
            do schedule( s, c, id, event ); while( c.accept( "," ) );
        }
        String enabled = c.accept( "DISABLE" ) ? "N" : "Y";
        c.accept( "ENABLE" );
        String location = "A";
        if( c.accept( "AT" ) ) {
            location = c.accept( "CONSOLIDATED" ) ? "C" : c.accept( "REMOTE" ) ? "R" : null;
            if( location == null ) {
                c.expect( "ALL" );
                location = "A";
            }
        }
        String action = c.accept( "HANDLER" ) ? handler( c, all ) : null;
        c.end();
        s.update( "INSERT INTO SYSEVENT ( event_id, object_id, creator, event_name, enabled, location, event_type_id, \"condition\", "
            + "\"action\" ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ? )", id, s.newObject( OBJ_EVENT ), owner, event, enabled, location, type,
            condition, action );
    }

    /**
     * [name] START TIME 'hh:mm' | BETWEEN 'hh:mm' AND 'hh:mm', then any of EVERY n HOURS | MINUTES |
     * SECONDS, ON ( 'weekday', ... ) or ON ( day of month, ... ; 0 the last ), START DATE 'yyyy-mm-dd'.
     */
    private static void schedule( Session s, Cursor c, long eventId, String event ) throws SQLException
    {
        String name = event;
        if( c.peek() != null && c.peek().isIdent() && !c.peek().is( "START" ) && !c.peek().is( "BETWEEN" ) ) {
            name = c.name();
        }
        if( s.value( "SELECT 1 FROM SYSSCHEDULE WHERE event_id = ? AND sched_name = ?", eventId, name ) != null ) {
            throw Commands.exists( name );
        }
        String start, stop = null, date = LocalDate.now().toString(), units = null;
        Long amount = null;
        long week = 0, month = 0;
        if( c.accept( "START", "TIME" ) ) {
            start = time( c );
        } else {
            c.expect( "BETWEEN" );
            start = time( c );
            c.expect( "AND" );
            stop = time( c );
        }
        while( true ) {
            if( c.accept( "EVERY" ) ) {
                amount = c.integer();
                Tok unit = c.next();
                String word = unit.text.toUpperCase();
                units = word.startsWith( "HOUR" ) ? "HH" : word.startsWith( "MINUTE" ) ? "NN" : word.startsWith( "SECOND" ) ? "SS" : null;
                if( units == null || amount <= 0 ) throw Sql.syntaxError( unit );
            } else if( c.accept( "ON" ) ) {
                c.expect( "(" );
                do {
                    Tok day = c.next();
                    if( day.kind == Sql.STRING ) week |= 1L << weekday( day );
                    else month |= 1L << ( day.text.equals( "0" ) ? 31 : dayOfMonth( day ) - 1 );
                } while( c.accept( "," ) );
                c.expect( ")" );
            } else if( c.accept( "START", "DATE" ) ) {
                Tok t = c.next();
                try {
                    date = LocalDate.parse( t.kind == Sql.STRING ? t.string() : t.text ).toString();
                } catch( DateTimeParseException e ) {
                    throw new SQLException( "Cannot convert '" + t.text + "' to a date", "53018" );
                }
            } else {
                break;
            }
        }
        s.update( "INSERT INTO SYSSCHEDULE VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ? )", eventId, name, start, stop, date, week, month, units,
            amount );
    }

    private static String time( Cursor c ) throws SQLException
    {
        Tok t = c.next();
        String text = t.kind == Sql.STRING ? t.string() : t.text;
        try {
            return LocalTime.parse( text.length() == 4 ? "0" + text : text ).format( DateTimeFormatter.ofPattern( "HH:mm:ss" ) );
        } catch( DateTimeParseException e ) {
            throw new SQLException( "Cannot convert '" + text + "' to a time", "53018" );
        }
    }

    private static int weekday( Tok day ) throws SQLException
    {
        String name = day.string().trim().toUpperCase();
        for( DayOfWeek d : DayOfWeek.values() ) {
            if( name.length() >= 3 && d.name().startsWith( name ) ) return d.getValue() % 7;
        }
        throw Sql.syntaxError( day );
    }

    private static int dayOfMonth( Tok day ) throws SQLException
    {
        try {
            int d = Integer.parseInt( day.text );
            if( d >= 1 && d <= 31 ) return d;
        } catch( NumberFormatException e ) {
            // reported below
        }
        throw Sql.syntaxError( day );
    }

    /** The text from the cursor to the first of the stop words outside parentheses, or to the end. */
    private static String until( Cursor c, List<Tok> all, String... stops )
    {
        int start = c.atEnd() ? all.size() : all.indexOf( c.peek() );
        int depth = 0;
        outer:
        while( !c.atEnd() ) {
            Tok t = c.peek();
            for( String stop : stops ) {
                if( depth == 0 && t.is( stop ) ) break outer;
            }
            if( t.is( "(" ) ) depth++;
            else if( t.is( ")" ) ) depth--;
            c.pos++;
        }
        int end = c.atEnd() ? all.size() : all.indexOf( c.peek() );
        return Sql.join( all.subList( start, end ) ).trim();
    }

    /** The handler: the rest of the statement. */
    private static String handler( Cursor c, List<Tok> all ) throws SQLException
    {
        String action = Sql.join( c.rest( all ) ).trim();
        if( action.isEmpty() ) throw Sql.syntaxError( null );
        c.pos = c.toks.size();
        return action;
    }

    /** ALTER EVENT [owner.]name HANDLER BEGIN ... END: the new handler. */
    private static void alter( Session s, Cursor c, List<Tok> all ) throws SQLException
    {
        List<String> name = c.qname( 2 );
        long id = event( s, name.get( name.size() - 1 ) );
        c.expect( "HANDLER" );
        s.update( "UPDATE SYSEVENT SET \"action\" = ? WHERE event_id = ?", handler( c, all ), id );
    }

    private static void drop( Session s, Cursor c ) throws SQLException
    {
        List<String> name = c.qname( 2 );
        c.end();
        long id = event( s, name.get( name.size() - 1 ) );
        long objectId = s.queryLong( "SELECT object_id FROM SYSEVENT WHERE event_id = ?", id );
        Catalog.dropObject( s, objectId );
        s.update( "DELETE FROM SYSPROFILE WHERE object_id = ?", objectId );
        s.update( "DELETE FROM SYSSCHEDULE WHERE event_id = ?", id );
        s.update( "DELETE FROM SYSEVENT WHERE event_id = ?", id );
    }

    /**
     * TRIGGER EVENT name: the event runs now, for as long as its handler waits, and its run is
     * profiled while the database profiles.
     */
    private static void trigger( Session s, Cursor c ) throws SQLException
    {
        String name = c.name();
        c.end();
        long id = event( s, name );
        String action = s.queryString( "SELECT \"action\" FROM SYSEVENT WHERE event_id = ?", id );
        long millis = 0;
        // The handler's statements are never executed here, unlike the server, which runs them
        // when the event is triggered. Only the WAITFOR DELAY times in the handler text are summed
        // to set last_end: '00:01:30.5' adds (0·3600 + 1·60 + 30.5)·1000 = 90500 ms, and a NULL
        // handler gives 0.
        for( Matcher m = DELAY.matcher( action == null ? "" : action ); m.find(); ) {
            millis += Math.round( ( Long.parseLong( m.group( 1 ) ) * 3600 + Long.parseLong( m.group( 2 ) ) * 60
                + Double.parseDouble( m.group( 3 ) ) ) * 1000 );
        }
        LocalDateTime start = LocalDateTime.now();
        s.update( "UPDATE SYSEVENT SET last_start = ?, last_end = ? WHERE event_id = ?", start.format( TIME ),
            start.plus( millis, ChronoUnit.MILLIS ).format( TIME ), id );
        if( "ON".equalsIgnoreCase( s.queryString( "SELECT value FROM dbx_property WHERE name = 'ProcedureProfiling'" ) ) ) {
            long objectId = s.queryLong( "SELECT object_id FROM SYSEVENT WHERE event_id = ?", id );
            s.update( "INSERT INTO SYSPROFILE VALUES ( ?, 0, 0 ) ON CONFLICT DO NOTHING", objectId );
            s.update( "UPDATE SYSPROFILE SET executions = executions + 1, millisecs = millisecs + ? WHERE object_id = ?", millis,
                objectId );
        }
    }

    /** When a schedule fires the event next after now; NULL for a disabled event or when none will. */
    static LocalDateTime nextTime( Session s, long eventId, LocalDateTime now ) throws SQLException
    {
        if( !"Y".equals( s.queryString( "SELECT enabled FROM SYSEVENT WHERE event_id = ?", eventId ) ) ) return null;
        LocalDateTime best = null;
        for( Object[] r : s.rows( "SELECT start_time, stop_time, start_date, days_of_week, days_of_month, interval_units, "
            + "interval_amt FROM SYSSCHEDULE WHERE event_id = ?", eventId ) ) {
            LocalDateTime next = nextTime( r, now );
            if( next != null && ( best == null || next.isBefore( best ) ) ) best = next;
        }
        return best;
    }

    private static LocalDateTime nextTime( Object[] r, LocalDateTime now )
    {
        LocalTime start = LocalTime.parse( (String) r[0] );
        LocalTime stop = r[1] == null ? LocalTime.MAX : LocalTime.parse( (String) r[1] );
        LocalDate from = LocalDate.parse( (String) r[2] );
        long week = (Long) r[3], month = (Long) r[4];
        long amount = r[6] == null ? 0 : (Long) r[6];
        ChronoUnit unit = "HH".equals( r[5] ) ? ChronoUnit.HOURS : "NN".equals( r[5] ) ? ChronoUnit.MINUTES : ChronoUnit.SECONDS;
        if( amount == 0 && week == 0 && month == 0 ) {
            LocalDateTime once = from.atTime( start );
            return once.isAfter( now ) ? once : null;
        }
        LocalDate day = from.isAfter( now.toLocalDate() ) ? from : now.toLocalDate();
        for( int n = 0; n < 800; n++, day = day.plusDays( 1 ) ) {
            boolean lastDay = day.getDayOfMonth() == day.lengthOfMonth();
            if( ( week != 0 || month != 0 ) && ( week & 1L << day.getDayOfWeek().getValue() % 7 ) == 0
                && ( month & 1L << day.getDayOfMonth() - 1 ) == 0 && !( lastDay && ( month & 1L << 31 ) != 0 ) ) {
                continue;
            }
            for( LocalDateTime t = day.atTime( start ); t.toLocalDate().equals( day ) && !t.toLocalTime().isAfter( stop );
                 t = t.plus( amount, unit ) ) {
                if( t.isAfter( now ) ) return t;
                if( amount == 0 ) break;
            }
        }
        return null;
    }
}
