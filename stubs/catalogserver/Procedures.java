// Stand-in for the database server: procedures and functions (their text and parameters), CALL, and the procedure profile.
package catalogserver;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

/**
 * SYSPROCEDURE keeps a procedure's statement, always as CREATE PROCEDURE or CREATE FUNCTION
 * "owner"."name" followed by the rest of the text given, and srvid for a remote procedure (one
 * AT a remote server); SYSPROCPARM keeps its parameters: parm_type 0 variable, 1 result column,
 * 4 return value, parm_mode_in and parm_mode_out 'Y'/'N'. CALL runs a procedure whose body is
 * a BEGIN ... END of SELECT, INSERT, UPDATE and DELETE statements, with the arguments in place
 * of the parameters, and refuses any other; the rows of its last SELECT are the CALL's result
 * set. While the database property ProcedureProfiling is ON it adds each statement's run to
 * dbx_procedure_profile, by the statement's line.
 */
final class Procedures
{
    static final int PARM_VARIABLE = 0, PARM_RESULT = 1, PARM_RETURN = 4;

    private static final List<String> RUNNABLE = List.of( "SELECT", "INSERT", "UPDATE", "DELETE" );

    private Procedures()
    {
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        for( String kind : new String[] { "PROCEDURE", "FUNCTION" } ) {
            handlers.put( "CREATE " + kind, ( s, c, t ) -> create( s, c, t, kind, false ) );
            handlers.put( "CREATE OR REPLACE " + kind, ( s, c, t ) -> create( s, c, t, kind, true ) );
            handlers.put( "ALTER " + kind, ( s, c, t ) -> create( s, c, t, kind, true ) );
            handlers.put( "DROP " + kind, ( s, c, t ) -> drop( s, c ) );
        }
        handlers.put( "CALL", Procedures::call );
    }

    /** Finds a procedure by [owner.]name: { proc_id, object_id, proc_name, proc_defn, srvid }, or null. */
    private static Object[] find( Session s, List<String> name ) throws SQLException
    {
        List<Object[]> rows = s.rows( "SELECT P.proc_id, P.object_id, P.proc_name, P.proc_defn, P.srvid FROM SYSPROCEDURE P "
            + "JOIN SYSUSER U ON U.user_id = P.creator WHERE P.proc_name = ? AND ( ?2 IS NULL AND P.creator IN ( ?3, ?4 ) "
            + "OR U.user_name = ?2 ) ORDER BY P.creator = ?3 DESC", name.get( name.size() - 1 ),
            name.size() == 2 ? name.get( 0 ) : null, s.userId, Catalog.DBO );
        return rows.isEmpty() ? null : rows.get( 0 );
    }

    /** CREATE [OR REPLACE] | ALTER  PROCEDURE | FUNCTION [owner.]name [( parameters )] [RESULT ( columns )] [RETURNS type] AT 'location' | body */
    private static void create( Session s, Cursor c, List<Tok> toks, String kind, boolean replace ) throws SQLException
    {
        boolean alter = Sql.words( toks ).get( 0 ).is( "ALTER" );
        List<String> name = c.qname( 2 );
        long owner = name.size() == 2 ? s.userId( name.get( 0 ) ) : s.userId;
        String ownerName = s.queryString( "SELECT user_name FROM SYSUSER WHERE user_id = ?", owner );
        String procName = name.get( name.size() - 1 );
        List<Tok> rest = c.rest( toks );
        Object[] old = find( s, List.of( ownerName, procName ) );
        if( old == null && alter ) throw Commands.notFound( kind.equals( "FUNCTION" ) ? "Function" : "Procedure", procName );
        if( old != null && !replace ) throw Commands.exists( procName );

        List<Object[]> parms = new ArrayList<>();
        if( c.peek() != null && c.peek().is( "(" ) ) {
            int close = Sql.closing( c.toks, c.pos );
            List<Tok> list = c.toks.subList( c.pos + 1, close );
            if( !list.isEmpty() ) {
                for( List<Tok> p : Sql.splitCommas( list ) ) parms.add( parameter( p, PARM_VARIABLE ) );
            }
            c.pos = close + 1;
        }
        if( c.accept( "RESULT" ) ) {
            if( c.peek() == null || !c.peek().is( "(" ) ) throw Sql.syntaxError( c.peek() );
            int close = Sql.closing( c.toks, c.pos );
            for( List<Tok> p : Sql.splitCommas( c.toks.subList( c.pos + 1, close ) ) ) parms.add( parameter( p, PARM_RESULT ) );
            c.pos = close + 1;
        }
        if( kind.equals( "FUNCTION" ) ) {
            c.expect( "RETURNS" );
            List<Tok> type = new ArrayList<>();
            type.add( new Tok( Sql.WORD, procName ) );
            while( !c.atEnd() && !c.peek().is( "BEGIN" ) && !c.peek().is( "AT" ) ) type.add( c.next() );
            parms.add( parameter( type, PARM_RETURN ) );
        }
        Long server = null;
        if( c.accept( "AT" ) ) {
            String location = c.string();
            c.end();
            String serverName = location.split( ";", -1 )[0];
            server = s.queryLong( "SELECT srvid FROM SYSSERVER WHERE srvname = ?", serverName );
            if( server == null ) throw new SQLException( "Remote server '" + serverName + "' could not be found", "08W60" );
        } else if( c.atEnd() ) {
            throw Sql.syntaxError( null );
        }

        long procId = old != null ? (Long) old[0] : s.next( "SELECT MAX( proc_id ) FROM SYSPROCEDURE", 1 );
        long objectId = old != null ? (Long) old[1] : s.newObject( Catalog.OBJ_PROCEDURE );
        String text = ( "CREATE " + kind + " " + Sql.quote( ownerName ) + "." + Sql.quote( procName ) + Sql.join( rest ) ).trim();
        s.update( "DELETE FROM SYSPROCEDURE WHERE proc_id = ?", procId );
        s.update( "DELETE FROM SYSPROCPARM WHERE proc_id = ?", procId );
        s.update( "DELETE FROM dbx_procedure_profile WHERE proc_id = ?", procId );
        s.update( "INSERT INTO SYSPROCEDURE VALUES ( ?, ?, ?, ?, ?, ? )", procId, owner, objectId, procName, text, server );
        for( int i = 0; i < parms.size(); i++ ) {
            Object[] p = parms.get( i );
            s.update( "INSERT INTO SYSPROCPARM VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )", procId, i + 1, p[0], p[1], p[2], p[3], p[4],
                p[5], p[6], p[7] );
        }
    }

    /**
     * One parameter: [IN | OUT | INOUT] name type [DEFAULT value], or a result column or the
     * return value (name type). Returns { type, mode in, mode out, domain, width, scale, name, default }.
     */
    private static Object[] parameter( List<Tok> toks, int type ) throws SQLException
    {
        Cursor c = new Cursor( toks );
        String in = type == PARM_VARIABLE ? "Y" : "N", out = type == PARM_VARIABLE ? "N" : "Y";
        if( type == PARM_VARIABLE ) {
            if( c.accept( "OUT" ) ) {
                in = "N";
                out = "Y";
            } else if( c.accept( "INOUT" ) ) {
                out = "Y";
            } else {
                c.accept( "IN" );
            }
        }
        String name = c.name();
        StringBuilder domain = new StringBuilder( c.name().toLowerCase() );
        while( !c.atEnd() && c.peek().kind == Sql.WORD && !c.peek().is( "DEFAULT" ) ) {
            domain.append( ' ' ).append( c.next().text.toLowerCase() );
        }
        Long width = null, scale = null;
        if( c.accept( "(" ) ) {
            width = c.integer();
            if( c.accept( "," ) ) scale = c.integer();
            c.expect( ")" );
        }
        String defaultValue = null;
        if( c.accept( "DEFAULT" ) ) {
            defaultValue = Sql.join( c.rest( toks ) ).trim();
            c.pos = c.toks.size();
        }
        c.end();
        return new Object[] { type, in, out, domain.toString(), width, scale, name, defaultValue };
    }

    /** DROP PROCEDURE | FUNCTION [owner.]name: its permissions, parameters and profile go too. */
    private static void drop( Session s, Cursor c ) throws SQLException
    {
        List<String> name = c.qname( 2 );
        c.end();
        Object[] proc = find( s, name );
        if( proc == null ) throw Commands.notFound( "Procedure", name.get( name.size() - 1 ) );
        Catalog.dropObject( s, (Long) proc[1] );
        for( String table : new String[] { "SYSPROCPERM", "SYSPROCPARM", "dbx_procedure_profile", "SYSPROCEDURE" } ) {
            s.update( "DELETE FROM " + table + " WHERE proc_id = ?", proc[0] );
        }
    }

    /** CALL [owner.]name [( [parameter =] value, ... )]; sa_server_option( 'procedure_profiling', ON | OFF | RESET | CLEAR ). */
    private static void call( Session s, Cursor c, List<Tok> all ) throws SQLException
    {
        List<String> name = c.qname( 2 );
        List<List<Tok>> args = new ArrayList<>();
        if( c.peek() != null && c.peek().is( "(" ) ) {
            int open = all.indexOf( c.peek() );
            int close = Sql.closing( all, open );
            List<Tok> list = all.subList( open + 1, close );
            if( !Sql.words( list ).isEmpty() ) args = Sql.splitCommas( list );
            c.pos = c.toks.indexOf( all.get( close ) ) + 1;
        }
        c.end();
        String procName = name.get( name.size() - 1 );
        // Of sa_server_option, only the procedure_profiling option is handled here; any other
        // option falls through to the procedure lookup below, unlike the database server this stub
        // imitates, which accepts many other server options.
        if( procName.equalsIgnoreCase( "sa_server_option" ) && args.size() == 2
            && Sql.join( args.get( 0 ) ).replace( "'", "" ).trim().equalsIgnoreCase( "procedure_profiling" ) ) {
            String value = Sql.join( args.get( 1 ) ).replace( "'", "" ).trim().toUpperCase();
            if( value.equals( "RESET" ) || value.equals( "CLEAR" ) ) {
                s.update( "DELETE FROM dbx_procedure_profile" );
                s.update( "DELETE FROM SYSPROFILE" );
            }
            if( !value.equals( "RESET" ) ) {
                s.update( "DELETE FROM dbx_property WHERE name = 'ProcedureProfiling'" );
                s.update( "INSERT INTO dbx_property VALUES ( 'ProcedureProfiling', ? )", value.equals( "CLEAR" ) ? "OFF" : value );
            }
            return;
        }
        Object[] proc = find( s, name );
        if( proc == null ) throw Commands.notFound( "Procedure", procName );
        if( proc[4] != null ) {
            // A procedure defined AT a remote server always fails here with 08W61, while the
            // database server this stub imitates forwards the call to that remote server.
            throw new SQLException( "Remote procedure '" + procName + "' cannot be called: the server reaches no remote servers", "08W61" );
        }
        Map<String, String> values = arguments( s, proc, procName, args );

        List<Tok> defn = Sql.lex( (String) proc[3] );
        int begin = 0;
        while( begin < defn.size() && !defn.get( begin ).is( "BEGIN" ) ) begin++;
        int end = defn.size() - 1;
        while( end > begin && !defn.get( end ).is( "END" ) ) end--;
        if( end <= begin ) throw cannotRun( procName, "its body is no BEGIN ... END block" );
        List<Tok> body = defn.subList( begin + 1, end );
        List<List<Tok>> statements = Sql.splitStatements( body );
        for( List<Tok> statement : statements ) {
            Tok first = Sql.words( statement ).get( 0 );
            // Any statement other than SELECT, INSERT, UPDATE or DELETE makes the whole CALL fail
            // before anything runs. The database server this stub imitates runs full procedure
            // bodies, including declarations, control flow and SET statements.
            if( !RUNNABLE.contains( first.text.toUpperCase() ) ) throw cannotRun( procName, "it uses " + first.text.toUpperCase() );
        }
        boolean profiling = "ON".equalsIgnoreCase( s.queryString( "SELECT value FROM dbx_property WHERE name = 'ProcedureProfiling'" ) );
        ResultSet result = null;
        for( List<Tok> statement : statements ) {
            List<Tok> toks = new ArrayList<>( statement );
            for( int i = 0; i < toks.size(); i++ ) {
                Tok t = toks.get( i );
                boolean qualified = i > 0 && toks.get( i - 1 ).is( "." ) || i + 1 < toks.size() && toks.get( i + 1 ).is( "." );
                if( t.isIdent() && !qualified && values.containsKey( t.ident().toLowerCase() ) ) {
                    // Each unqualified parameter name is swapped for the argument's text in
                    // parentheses, so an OUT or INOUT parameter is never assigned back to the
                    // caller. The database server this stub imitates does return such values to
                    // the caller.
                    toks.set( i, new Tok( Sql.PUNCT, "( " + values.get( t.ident().toLowerCase() ) + " )" ) );
                }
            }
            String sql = Sql.join( toks ).trim();
            long start = System.nanoTime();
            Commands.Command command = Commands.find( sql );
            if( command != null ) command.run( s, sql );
            else if( Sql.words( statement ).get( 0 ).is( "SELECT" ) ) result = Commands.execute( s, s.rewrite( sql ) );
            else Commands.execute( s, s.rewrite( sql ) );
            if( profiling ) {
                int line = 1;
                for( Tok t : defn.subList( 0, defn.indexOf( Sql.words( statement ).get( 0 ) ) ) ) {
                    line += t.text.chars().filter( ch -> ch == '\n' ).count();
                }
                long ms = ( System.nanoTime() - start ) / 1_000_000;
                if( s.update( "UPDATE dbx_procedure_profile SET executions = executions + 1, millisecs = millisecs + ? "
                    + "WHERE proc_id = ? AND line_num = ?", ms, proc[0], line ) == 0 ) {
                    s.update( "INSERT INTO dbx_procedure_profile VALUES ( ?, ?, 1, ? )", proc[0], line, ms );
                }
            }
        }
        s.callResult = result;
    }

    /** The value of each variable parameter, by its name in lower case: the argument given, else its default, else NULL. */
    private static Map<String, String> arguments( Session s, Object[] proc, String procName, List<List<Tok>> args ) throws SQLException
    {
        Map<String, String> values = new LinkedHashMap<>();
        for( Object[] p : s.rows( "SELECT parm_name, \"default\" FROM SYSPROCPARM WHERE proc_id = ? AND parm_type = ? ORDER BY parm_id",
            proc[0], PARM_VARIABLE ) ) {
            values.put( ( (String) p[0] ).toLowerCase(), p[1] == null ? "NULL" : (String) p[1] );
        }
        List<String> names = new ArrayList<>( values.keySet() );
        for( int i = 0; i < args.size(); i++ ) {
            List<Tok> w = Sql.words( args.get( i ) );
            String parm;
            List<Tok> value = args.get( i );
            if( w.size() > 2 && w.get( 0 ).isIdent() && w.get( 1 ).is( "=" ) ) {
                parm = w.get( 0 ).ident().toLowerCase();
                value = value.subList( value.indexOf( w.get( 1 ) ) + 1, value.size() );
            } else {
                parm = i < names.size() ? names.get( i ) : null;
            }
            if( parm == null || !values.containsKey( parm ) ) {
                throw new SQLException( "Wrong number of parameters to function '" + procName + "'", "37505" );
            }
            values.put( parm, Sql.join( value ).trim() );
        }
        return values;
    }

    private static SQLException cannotRun( String procName, String why ) throws SQLException
    {
        return new SQLException( "Procedure '" + procName + "' cannot be run by this server: " + why, "0AW13" );
    }
}
