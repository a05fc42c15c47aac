// Stand-in for the database server: spatial reference systems, kept in the SYSSPATIALREFERENCESYSTEM
// rows, and the CREATE, ALTER and DROP SPATIAL REFERENCE SYSTEM statements that change them.
package catalogserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

/**
 * SYSSPATIALREFERENCESYSTEM: srs_type the kind of the definition's coordinate system (PROJECTED,
 * GEOGRAPHIC, GEOCENTRIC, COMPOUND, ENGINEERING, VERTICAL, or NULL when it has none); round_earth
 * 'Y' round Earth, 'N' planar; axis_order 'long/lat/z/m' for a geographic system, else 'x/y/z/m';
 * min_x and max_x the north and south latitude bounds of a round-Earth system, min_y and max_y its
 * west and east longitude bounds (a west bound above the east one crosses the date line);
 * polygon_format 'CounterClockwise' and storage_format 'Internal', which no statement here changes.
 * The ellipsoid, the units and the type come from the WKT definition. The server's own systems
 * (id 0 and the ids from RESERVED_MIN up) cannot be made, changed or dropped by a statement.
 */
final class SpatialReferenceSystems
{
    static final String SCHEMA = """
        CREATE TABLE SYSSPATIALREFERENCESYSTEM (srs_id INTEGER PRIMARY KEY, object_id INTEGER, srs_name TEXT COLLATE NOCASE UNIQUE,
            srs_type TEXT, round_earth TEXT, axis_order TEXT, snap_to_grid REAL, tolerance REAL, semi_major_axis REAL,
            semi_minor_axis REAL, inv_flattening REAL, min_x REAL, max_x REAL, min_y REAL, max_y REAL, min_z REAL, max_z REAL,
            min_m REAL, max_m REAL, organization TEXT, organization_coordsys_id INTEGER, definition TEXT,
            transform_definition TEXT, linear_unit_of_measure TEXT, angular_unit_of_measure TEXT, polygon_format TEXT,
            storage_format TEXT);
        """;

    static final int OBJ_SRS = 20;
    static final long RESERVED_MIN = 2147483547L;

    private static final String[] COLUMNS = { "srs_id", "srs_name", "srs_type", "round_earth", "axis_order", "snap_to_grid",
        "tolerance", "semi_major_axis", "semi_minor_axis", "inv_flattening", "min_x", "max_x", "min_y", "max_y", "min_z", "max_z",
        "min_m", "max_m", "organization", "organization_coordsys_id", "definition", "transform_definition",
        "linear_unit_of_measure", "angular_unit_of_measure", "polygon_format", "storage_format" };

    private static final Map<String, String> TYPES = Map.of( "PROJCS", "PROJECTED", "GEOGCS", "GEOGRAPHIC", "GEOCCS",
        "GEOCENTRIC", "COMPD_CS", "COMPOUND", "LOCAL_CS", "ENGINEERING", "VERT_CS", "VERTICAL" );

    private static final Pattern ROOT = Pattern.compile( "^\\s*([A-Za-z_]+)\\s*\\[" );
    private static final Pattern ELLIPSOID = Pattern.compile(
        "(?:SPHEROID|ELLIPSOID)\\s*\\[\\s*\"[^\"]*\"\\s*,\\s*([-+0-9.eE]+)\\s*,\\s*([-+0-9.eE]+)", Pattern.CASE_INSENSITIVE );

    private static final Pattern UNIT = Pattern.compile( "UNIT\\s*\\[\\s*\"([^\"]*)\"", Pattern.CASE_INSENSITIVE );

    private static final String WGS84 = "GEOGCS[\"WGS 84\",DATUM[\"WGS_1984\",SPHEROID[\"WGS 84\",6378137,298.257223563]],"
        + "PRIMEM[\"Greenwich\",0],UNIT[\"degree\",0.0174532925199433]]";

    private SpatialReferenceSystems()
    {
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        handlers.put( "CREATE SPATIAL REFERENCE SYSTEM", ( s, c, t ) -> create( s, c, false ) );
        handlers.put( "ALTER SPATIAL REFERENCE SYSTEM", ( s, c, t ) -> alter( s, c ) );
        handlers.put( "DROP SPATIAL REFERENCE SYSTEM", ( s, c, t ) -> drop( s, c ) );
    }

    /** The systems that a new database holds: the default planar one, WGS 84 and its web Mercator projection. */
    static void seed( Session s ) throws SQLException
    {
        String[] systems = {
            "\"Default\" IDENTIFIED BY 0 DEFINITION 'LOCAL_CS[\"Default\",LOCAL_DATUM[\"Default\",0],UNIT[\"planar unit\",1],"
                + "AXIS[\"X\",EAST],AXIS[\"Y\",NORTH]]' COORDINATE X BETWEEN -1000000 AND 1000000 "
                + "COORDINATE Y BETWEEN -1000000 AND 1000000",
            "\"WGS 84\" IDENTIFIED BY 4326 ORGANIZATION 'EPSG' IDENTIFIED BY 4326 TYPE ROUND EARTH DEFINITION '" + WGS84 + "'",
            "\"WGS 84 / Pseudo-Mercator\" IDENTIFIED BY 3857 ORGANIZATION 'EPSG' IDENTIFIED BY 3857 DEFINITION 'PROJCS["
                + "\"WGS 84 / Pseudo-Mercator\"," + WGS84 + ",PROJECTION[\"Mercator_1SP\"],PARAMETER[\"central_meridian\",0],"
                + "PARAMETER[\"scale_factor\",1],PARAMETER[\"false_easting\",0],PARAMETER[\"false_northing\",0],"
                + "UNIT[\"metre\",1]]' COORDINATE X BETWEEN -20037508.3428 AND 20037508.3428 "
                + "COORDINATE Y BETWEEN -20048966.1 AND 20048966.1" };
        for( String system : systems ) {
            create( s, new Cursor( Sql.lex( system ) ), true );
        }
    }

    /**
     * CREATE SPATIAL REFERENCE SYSTEM name IDENTIFIED BY id [clause ...]; see apply for the clauses.
     */
    private static void create( Session s, Cursor c, boolean bySystem ) throws SQLException
    {
        String name = c.name();
        Map<String, Object> given = clauses( c, true );
        Object id = given.get( "srs_id" );
        if( id == null ) throw Sql.syntaxError( null );
        if( !bySystem ) reserved( (Long) id );
        if( s.value( "SELECT 1 FROM SYSSPATIALREFERENCESYSTEM WHERE srs_name = ?", name ) != null ) throw Commands.exists( name );
        if( s.value( "SELECT 1 FROM SYSSPATIALREFERENCESYSTEM WHERE srs_id = ?", id ) != null ) {
            throw new SQLException( "Spatial reference system with id " + id + " already exists", "52010" );
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for( String column : COLUMNS ) row.put( column, null );
        row.put( "srs_name", name );
        row.put( "round_earth", "N" );
        row.put( "polygon_format", "CounterClockwise" );
        row.put( "storage_format", "Internal" );
        row.put( "snap_to_grid", 1e-6 );
        row.put( "tolerance", 1e-6 );
        apply( row, given );
        StringBuilder names = new StringBuilder( "object_id" );
        List<Object> values = new ArrayList<>();
        values.add( s.newObject( OBJ_SRS ) );
        for( Map.Entry<String, Object> e : row.entrySet() ) {
            names.append( ", " ).append( e.getKey() );
            values.add( e.getValue() );
        }
        s.update( "INSERT INTO SYSSPATIALREFERENCESYSTEM ( " + names + " ) VALUES ( ?" + ", ?".repeat( row.size() ) + " )",
            values.toArray() );
    }

    /** ALTER SPATIAL REFERENCE SYSTEM name clause ...: the clauses of CREATE but IDENTIFIED BY. */
    private static void alter( Session s, Cursor c ) throws SQLException
    {
        String name = c.name();
        Map<String, Object> given = clauses( c, false );
        List<Object[]> rows = s.rows( "SELECT " + String.join( ", ", COLUMNS ) + " FROM SYSSPATIALREFERENCESYSTEM WHERE srs_name = ?",
            name );
        if( rows.isEmpty() ) throw Commands.notFound( "Spatial reference system", name );
        Map<String, Object> row = new LinkedHashMap<>();
        for( int i = 0; i < COLUMNS.length; i++ ) row.put( COLUMNS[i], rows.get( 0 )[i] );
        reserved( (Long) row.get( "srs_id" ) );
        apply( row, given );
        StringBuilder sets = new StringBuilder();
        for( String column : row.keySet() ) sets.append( sets.length() == 0 ? "" : ", " ).append( column ).append( " = ?" );
        List<Object> values = new ArrayList<>( row.values() );
        values.add( row.get( "srs_id" ) );
        s.update( "UPDATE SYSSPATIALREFERENCESYSTEM SET " + sets + " WHERE srs_id = ?", values.toArray() );
    }

    /** DROP SPATIAL REFERENCE SYSTEM [IF EXISTS] name. */
    private static void drop( Session s, Cursor c ) throws SQLException
    {
        boolean ifExists = c.accept( "IF", "EXISTS" );
        String name = c.name();
        c.end();
        List<Object[]> rows = s.rows( "SELECT srs_id, object_id FROM SYSSPATIALREFERENCESYSTEM WHERE srs_name = ?", name );
        if( rows.isEmpty() ) {
            if( ifExists ) return;
            throw Commands.notFound( "Spatial reference system", name );
        }
        reserved( (Long) rows.get( 0 )[0] );
        Catalog.dropObject( s, (Long) rows.get( 0 )[1] );
        s.update( "DELETE FROM SYSSPATIALREFERENCESYSTEM WHERE srs_id = ?", rows.get( 0 )[0] );
    }

    private static void reserved( long id ) throws SQLException
    {
        if( id <= 0 || id >= RESERVED_MIN ) {
            throw new SQLException( "Spatial reference system id " + id + " is reserved for the server's own systems", "SE001" );
        }
    }

    /**
     * Reads the clauses: [IDENTIFIED BY id] [ORGANIZATION 'org' IDENTIFIED BY id] [TYPE {ROUND EARTH | PLANAR}]
     * [SNAP TO GRID n] [TOLERANCE n] [COORDINATE {X | Y | Z | M} {BETWEEN n AND n | UNBOUNDED}]
     * [DEFINITION 'wkt'] [TRANSFORM DEFINITION {'text' | NULL}], by column.
     */
    private static Map<String, Object> clauses( Cursor c, boolean create ) throws SQLException
    {
        Map<String, Object> given = new LinkedHashMap<>();
        while( !c.atEnd() ) {
            if( create && c.accept( "IDENTIFIED", "BY" ) ) {
                given.put( "srs_id", c.integer() );
            } else if( c.accept( "ORGANIZATION" ) ) {
                given.put( "organization", c.string() );
                c.expect( "IDENTIFIED", "BY" );
                given.put( "organization_coordsys_id", c.integer() );
            } else if( c.accept( "TYPE" ) ) {
                given.put( "round_earth", c.accept( "ROUND", "EARTH" ) ? "Y" : expect( c, "PLANAR", "N" ) );
            } else if( c.accept( "SNAP", "TO", "GRID" ) ) {
                given.put( "snap_to_grid", number( c ) );
            } else if( c.accept( "TOLERANCE" ) ) {
                given.put( "tolerance", number( c ) );
            } else if( c.accept( "COORDINATE" ) ) {
                String axis = c.name().toLowerCase();
                if( !List.of( "x", "y", "z", "m" ).contains( axis ) ) throw Sql.syntaxError( c.peek( -1 ) );
                Double min = null, max = null;
                if( !c.accept( "UNBOUNDED" ) ) {
                    c.expect( "BETWEEN" );
                    min = number( c );
                    c.expect( "AND" );
                    max = number( c );
                }
                given.put( "min_" + axis, min );
                given.put( "max_" + axis, max );
            } else if( c.accept( "DEFINITION" ) ) {
                given.put( "definition", c.string() );
            } else if( c.accept( "TRANSFORM", "DEFINITION" ) ) {
                given.put( "transform_definition", c.accept( "NULL" ) ? null : c.string() );
            } else {
                throw Sql.syntaxError( c.peek() );
            }
        }
        return given;
    }

    private static String expect( Cursor c, String word, String value ) throws SQLException
    {
        c.expect( word );
        return value;
    }

    /** A number, signed or not, in any form that a double takes ("1.5E-6" may come as several tokens). */
    private static Double number( Cursor c ) throws SQLException
    {
        String text = c.accept( "-" ) ? "-" : "";
        if( text.isEmpty() ) c.accept( "+" );
        Tok t = c.next();
        if( t.kind != Sql.NUMBER ) throw Sql.syntaxError( t );
        text += t.text;
        if( text.endsWith( "e" ) || text.endsWith( "E" ) ) {
            text += c.accept( "-" ) ? "-" : "";
            text += c.next().text;
        }
        try {
            return Double.valueOf( text );
        } catch( NumberFormatException e ) {
            throw Sql.syntaxError( t );
        }
    }

    /**
     * Puts the given values into the row: a new definition brings its type, ellipsoid and units;
     * then the defaults that depend on the type and the line interpretation are filled in and the
     * row is checked.
     */
    private static void apply( Map<String, Object> row, Map<String, Object> given ) throws SQLException
    {
        if( given.containsKey( "definition" ) ) {
            String wkt = (String) given.get( "definition" );
            row.put( "definition", wkt );
            Matcher ellipsoid = ELLIPSOID.matcher( wkt );
            boolean found = ellipsoid.find();
            Double a = found ? Double.valueOf( ellipsoid.group( 1 ) ) : null;
            Double f = found ? Double.valueOf( ellipsoid.group( 2 ) ) : null;
            row.put( "semi_major_axis", a );
            row.put( "inv_flattening", f );
            row.put( "semi_minor_axis", a == null || f == 0 ? a : Double.valueOf( a * ( 1 - 1 / f ) ) );
            String[] units = units( wkt );
            row.put( "linear_unit_of_measure", units[0] );
            row.put( "angular_unit_of_measure", units[1] );
        }
        row.putAll( given );
        Matcher root = ROOT.matcher( row.get( "definition" ) == null ? "" : (String) row.get( "definition" ) );
        String type = root.find() ? TYPES.get( root.group( 1 ).toUpperCase() ) : null;
        row.put( "srs_type", type );
        boolean roundEarth = "Y".equals( row.get( "round_earth" ) );
        if( roundEarth ) {
            if( !"GEOGRAPHIC".equals( type ) ) {
                throw new SQLException( "A round-Earth spatial reference system needs a geographic definition", "SE002" );
            }
            if( row.get( "semi_major_axis" ) == null ) {
                throw new SQLException( "A round-Earth spatial reference system needs an ellipsoid", "SE003" );
            }
            if( row.get( "min_x" ) == null ) {
                row.put( "min_x", -90.0 );
                row.put( "max_x", 90.0 );
            }
            if( row.get( "min_y" ) == null ) {
                row.put( "min_y", -180.0 );
                row.put( "max_y", 180.0 );
            }
            if( row.get( "linear_unit_of_measure" ) == null ) row.put( "linear_unit_of_measure", "metre" );
        }
        row.put( "axis_order", "GEOGRAPHIC".equals( type ) ? "long/lat/z/m" : "x/y/z/m" );
        for( String axis : new String[] { "x", "y", "z", "m" } ) {
            Double min = (Double) row.get( "min_" + axis ), max = (Double) row.get( "max_" + axis );
            if( ( min == null ) != ( max == null ) || min != null && ( min > max && !( roundEarth && axis.equals( "y" ) )
                || roundEarth && ( axis.equals( "x" ) && ( min < -90 || max > 90 ) || axis.equals( "y" ) && ( min < -180 || max > 180 ) ) ) ) {
                throw new SQLException( "Invalid bounds for coordinate " + axis.toUpperCase(), "SE005" );
            }
        }
        for( String column : new String[] { "snap_to_grid", "tolerance" } ) {
            Double value = (Double) row.get( column );
            if( value != null && value < 0 ) throw new SQLException( "Invalid " + column.replace( '_', ' ' ), "SE006" );
        }
    }

    /**
     * The linear and angular units of a WKT definition: a projected system's own UNIT is linear and
     * its geographic system's is angular; a geographic system's UNIT is angular; any other system's
     * is linear.
     */
    private static String[] units( String wkt )
    {
        String[] units = new String[2];
        Matcher root = ROOT.matcher( wkt );
        String kind = root.find() ? root.group( 1 ).toUpperCase() : "";
        int depth = 0;
        boolean quoted = false;
        for( int i = 0; i < wkt.length(); i++ ) {
            char ch = wkt.charAt( i );
            if( ch == '"' ) quoted = !quoted;
            if( quoted ) continue;
            if( ch == '[' || ch == '(' ) depth++;
            if( ch == ']' || ch == ')' ) depth--;
            Matcher unit = UNIT.matcher( wkt ).region( i, wkt.length() );
            if( ( i == 0 || !Character.isLetter( wkt.charAt( i - 1 ) ) ) && unit.lookingAt() ) {
                boolean angular = kind.equals( "GEOGCS" ) ? depth == 1 : kind.equals( "PROJCS" ) && depth == 2;
                units[angular ? 1 : 0] = depth == 1 || angular ? unit.group( 1 ) : units[angular ? 1 : 0];
            }
        }
        return units;
    }
}
