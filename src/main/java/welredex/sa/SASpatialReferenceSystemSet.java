/*
 * Reads a database's spatial reference systems from the catalog, together with their remarks, both
 * for the whole set and when a single system is reloaded. One select serves both cases.
 * getQuerySQL(true) adds the id filter that SASpatialReferenceSystem.load(boolean) binds to its
 * id. getQuerySQL(false) orders the whole set by name. The RSC_ constants are the 1-based column
 * positions of that select, and the eight bounds run from min_x at 12 to max_m at 19.
 */
package welredex.sa;

/**
 * The set of a database's spatial reference systems.
 */
public class SASpatialReferenceSystemSet extends SAObjectSet<SASpatialReferenceSystem>
{
    /**
     * The columns of the query, read by SASpatialReferenceSystem.load(SAQuery).
     */
    static final int RSC_SRS_ID = 1, RSC_OBJECT_ID = 2, RSC_SRS_NAME = 3, RSC_SRS_TYPE = 4, RSC_ROUND_EARTH = 5,
        RSC_AXIS_ORDER = 6, RSC_SNAP_TO_GRID = 7, RSC_TOLERANCE = 8, RSC_SEMI_MAJOR_AXIS = 9, RSC_SEMI_MINOR_AXIS = 10,
        RSC_INV_FLATTENING = 11, RSC_MIN_X = 12, RSC_ORGANIZATION = 20, RSC_ORGANIZATION_COORDSYS_ID = 21,
        RSC_DEFINITION = 22, RSC_TRANSFORM_DEFINITION = 23, RSC_LINEAR_UNIT = 24, RSC_ANGULAR_UNIT = 25,
        RSC_POLYGON_FORMAT = 26, RSC_STORAGE_FORMAT = 27, RSC_REMARKS = 28;

    /**
     * The outer join keeps systems that have no remark; their remarks column comes back null.
     */
    protected static final String SQL_SELECT =
        "SELECT S.srs_id, S.object_id, S.srs_name, S.srs_type, S.round_earth, S.axis_order, S.snap_to_grid, S.tolerance, " +
        "S.semi_major_axis, S.semi_minor_axis, S.inv_flattening, S.min_x, S.max_x, S.min_y, S.max_y, S.min_z, S.max_z, " +
        "S.min_m, S.max_m, S.organization, S.organization_coordsys_id, S.definition, S.transform_definition, " +
        "S.linear_unit_of_measure, S.angular_unit_of_measure, S.polygon_format, S.storage_format, R.remarks " +
        "FROM SYS.SYSSPATIALREFERENCESYSTEM S LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = S.object_id";
    protected static final String SQL_WHERE_SRS_ID = " WHERE S.srs_id = ?";
    protected static final String SQL_ORDER_BY = " ORDER BY S.srs_name";

    public SASpatialReferenceSystemSet( SADatabase database )
    {
        super( database );
    }

    /**
     * Returns the query of every system, or of the system whose id is its one parameter.
     */
    static String getQuerySQL( boolean bySRSId )
    {
        // With true the query ends in " WHERE S.srs_id = ?" and needs one parameter; with false it
        // ends in " ORDER BY S.srs_name" and needs none.
        return SQL_SELECT + ( bySRSId ? SQL_WHERE_SRS_ID : SQL_ORDER_BY );
    }

    public String getQuerySQL()
    {
        // The set loads every system with no parameters, sorted by name.
        return getQuerySQL( false );
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_SPATIALREFSYS_SET_FAILED" );
    }

    public SASpatialReferenceSystem getObjectInstance()
    {
        return new SASpatialReferenceSystem( _database );
    }
}
