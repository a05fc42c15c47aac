package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents a spatial reference system: the coordinate system of spatial data, given by its
 * well-known-text definition, with the bounds, grid and tolerance that the database applies.
 */
public class SASpatialReferenceSystem extends SAObject<SASpatialReferenceSystem>
{
    /**
     * The first id of the top range that the server keeps for its own systems, like id 0.
     */
    public static final int RESERVED_SRS_ID_MIN = 2147483547;

    /**
     * The kind of coordinate system that the definition gives.
     */
    public enum SRSType {
        PROJECTED(SAUtils.getLocalizedString("SPATIALREFSYS_SRS_TYPE_PROJECTED")),
        GEOGRAPHIC(SAUtils.getLocalizedString("SPATIALREFSYS_SRS_TYPE_GEOGRAPHIC")),
        GEOCENTRIC(SAUtils.getLocalizedString("SPATIALREFSYS_SRS_TYPE_GEOCENTRIC")),
        COMPOUND(SAUtils.getLocalizedString("SPATIALREFSYS_SRS_TYPE_COMPOUND")),
        ENGINEERING(SAUtils.getLocalizedString("SPATIALREFSYS_SRS_TYPE_ENGINEERING")),
        VERTICAL(SAUtils.getLocalizedString("SPATIALREFSYS_SRS_TYPE_VERTICAL")),
        UNSPECIFIED(SAUtils.getLocalizedString("SPATIALREFSYS_SRS_TYPE_UNSPECIFIED"));

        protected String _localizedName;

        SRSType(String localizedName) {
            _localizedName = localizedName;
        }

        public String getLocalizedName() {
            return _localizedName;
        }
    }

    /**
     * How a line between two points is drawn: along the Earth's surface, or straight in the plane.
     */
    public enum LineInterpretation {
        ROUND_EARTH(SAUtils.getLocalizedString("SPATIALREFSYS_LINE_INTERPRETATION_ROUND_EARTH"), "ROUND EARTH"),
        PLANAR(SAUtils.getLocalizedString("SPATIALREFSYS_LINE_INTERPRETATION_PLANAR"), "PLANAR");

        protected String _localizedName;
        protected String _sqlKeyword;

        LineInterpretation(String localizedName, String sqlKeyword) {
            _localizedName = localizedName;
            _sqlKeyword = sqlKeyword;
        }

        public String getLocalizedName() {
            return _localizedName;
        }

        public String getSQLKeyword() {
            return _sqlKeyword;
        }

        public String toString() {
            return _localizedName;
        }
    }

    /**
     * The order of the coordinates in a point; the catalog keeps it as its value.
     */
    public enum AxisOrder {
        X_Y_Z_M(SAUtils.getLocalizedString("SPATIALREFSYS_AXIS_ORDER_X_Y_Z_M"), "x/y/z/m"),
        LAT_LONG_Z_M(SAUtils.getLocalizedString("SPATIALREFSYS_AXIS_ORDER_LAT_LONG_Z_M"), "lat/long/z/m"),
        LONG_LAT_Z_M(SAUtils.getLocalizedString("SPATIALREFSYS_AXIS_ORDER_LONG_LAT_Z_M"), "long/lat/z/m"),
        UNSPECIFIED(SAUtils.getLocalizedString("SPATIALREFSYS_AXIS_ORDER_UNSPECIFIED"), null);

        protected String _localizedName;
        protected String _value;

        AxisOrder(String localizedName, String value) {
            _localizedName = localizedName;
            _value = value;
        }

        public String getLocalizedName() {
            return _localizedName;
        }
    }

    /**
     * How the rings of a polygon are read: by their orientation, even-odd, or as the side that
     * does not hold the exclude point.  The catalog keeps the value, followed by the point's
     * latitude and longitude for EXCLUDE_POINT.
     */
    public enum PolygonFormat {
        COUNTER_CLOCKWISE(SAUtils.getLocalizedString("SPATIALREFSYS_POLYGON_FORMAT_COUNTER_CLOCKWISE"), "CounterClockwise"),
        CLOCKWISE(SAUtils.getLocalizedString("SPATIALREFSYS_POLYGON_FORMAT_CLOCKWISE"), "Clockwise"),
        EVEN_ODD(SAUtils.getLocalizedString("SPATIALREFSYS_POLYGON_FORMAT_EVEN_ODD"), "EvenOdd"),
        EXCLUDE_POINT(SAUtils.getLocalizedString("SPATIALREFSYS_POLYGON_FORMAT_EXCLUDE_POINT"), "ExcludePoint");

        protected String _localizedName;
        protected String _value;

        PolygonFormat(String localizedName, String value) {
            _localizedName = localizedName;
            _value = value;
        }

        public String getLocalizedName() {
            return _localizedName;
        }

        /**
         * Returns the format's name, with the exclude point after it for EXCLUDE_POINT.
         */
        public static String getLocalizedString(PolygonFormat format, Double latitude, Double longitude) {
            if (format != EXCLUDE_POINT) {
                return format.getLocalizedName();
            }
            return format.getLocalizedName() + " (" + SAUtils.formatDouble(latitude) + ", "
                + SAUtils.formatDouble(longitude) + ")";
        }
    }

    /**
     * The form in which the database stores the system's geometries.
     */
    public enum StorageFormat {
        INTERNAL(SAUtils.getLocalizedString("SPATIALREFSYS_STORAGE_FORMAT_INTERNAL"), "Internal"),
        ORIGINAL(SAUtils.getLocalizedString("SPATIALREFSYS_STORAGE_FORMAT_ORIGINAL"), "Original"),
        MIXED(SAUtils.getLocalizedString("SPATIALREFSYS_STORAGE_FORMAT_MIXED"), "Mixed");

        protected String _localizedName;
        protected String _value;

        StorageFormat(String localizedName, String value) {
            _localizedName = localizedName;
            _value = value;
        }

        public String getLocalizedName() {
            return _localizedName;
        }
    }

    protected int _srsId;
    protected long _objectId;
    protected String _srsName;
    protected SRSType _srsType = SRSType.UNSPECIFIED;
    protected LineInterpretation _lineInterpretation = LineInterpretation.PLANAR;
    protected AxisOrder _axisOrder = AxisOrder.UNSPECIFIED;
    protected Double _snapToGrid;
    protected Double _tolerance;
    protected Double _semiMajorAxis;
    protected Double _semiMinorAxis;
    protected Double _inverseFlattening;

    /**
     * The bounds in the order min X (north latitude), max X (south latitude), min Y (west
     * longitude), max Y (east longitude), min Z, max Z, min M, max M; null where unbounded.
     */
    protected Double[] _bounds = new Double[8];

    protected String _organization;
    protected Integer _organizationCoordsysId;
    protected String _definition;
    protected String _transformDefinition;
    protected String _linearUnitOfMeasure;
    protected String _angularUnitOfMeasure;
    protected PolygonFormat _polygonFormat = PolygonFormat.COUNTER_CLOCKWISE;
    protected Double _excludePointLatitude;
    protected Double _excludePointLongitude;
    protected StorageFormat _storageFormat = StorageFormat.INTERNAL;
    protected String _comment;

    /**
     * The values that the property sheet changes, as loaded: the transform definition, the snap
     * to grid, the tolerance, the comment and the bounds.  modify compares with them and revert
     * restores them.
     */
    protected Object[] _cache;

    /**
     * Creates a new (not loaded) spatial reference system.
     *
     * @param database the database to which the system belongs.
     */
    public SASpatialReferenceSystem(SADatabase database)
    {
        super(database);
    }

    public void destroy()
    {
        if (_isDestroyed) {
            return;
        }
        _srsName = null;
        _definition = null;
        _transformDefinition = null;
        _comment = null;
        _cache = null;
        super.destroy();
    }

    public int getSRSId()
    {
        return _srsId;
    }

    /**
     * Sets the id of a new system.
     */
    public void setSRSId(int srsId)
    {
        _srsId = srsId;
    }

    public long getObjectId()
    {
        return _objectId;
    }

    public String getSRSName()
    {
        return _srsName;
    }

    /**
     * Sets the name of a new system.
     */
    public void setSRSName(String srsName)
    {
        _srsName = srsName;
    }

    public SRSType getSRSType()
    {
        return _srsType;
    }

    public LineInterpretation getLineInterpretation()
    {
        return _lineInterpretation;
    }

    /**
     * Sets the line interpretation of a new system.
     */
    public void setLineInterpretation(LineInterpretation lineInterpretation)
    {
        _lineInterpretation = lineInterpretation;
    }

    public AxisOrder getAxisOrder()
    {
        return _axisOrder;
    }

    public Double getSnapToGrid()
    {
        return _snapToGrid;
    }

    public void setSnapToGrid(Double snapToGrid)
    {
        _snapToGrid = snapToGrid;
    }

    public Double getTolerance()
    {
        return _tolerance;
    }

    public void setTolerance(Double tolerance)
    {
        _tolerance = tolerance;
    }

    public Double getSemiMajorAxis()
    {
        return _semiMajorAxis;
    }

    public Double getSemiMinorAxis()
    {
        return _semiMinorAxis;
    }

    public Double getInverseFlattening()
    {
        return _inverseFlattening;
    }

    public Double getMinXNorthLat()
    {
        return _bounds[0];
    }

    public Double getMaxXSouthLat()
    {
        return _bounds[1];
    }

    public Double getMinYWestLong()
    {
        return _bounds[2];
    }

    public Double getMaxYEastLong()
    {
        return _bounds[3];
    }

    public Double getMinZ()
    {
        return _bounds[4];
    }

    public Double getMaxZ()
    {
        return _bounds[5];
    }

    public Double getMinM()
    {
        return _bounds[6];
    }

    public Double getMaxM()
    {
        return _bounds[7];
    }

    /**
     * Sets the bounds, in the order of the getters from getMinXNorthLat to getMaxM; a pair of
     * nulls leaves the coordinate unbounded.
     */
    public void setBounds(Double[] bounds)
    {
        _bounds = bounds.clone();
    }

    /**
     * Returns a bound as it is shown: empty when the coordinate is unbounded.
     */
    public static String getDisplayBoundsValue(Double value)
    {
        return SAUtils.formatDouble(value);
    }

    public String getOrganization()
    {
        return _organization;
    }

    public Integer getOrganizationCoordsysId()
    {
        return _organizationCoordsysId;
    }

    /**
     * Sets the organization that defines a new system and its id there; both are null or neither.
     */
    public void setOrganization(String organization, Integer organizationCoordsysId)
    {
        _organization = organization;
        _organizationCoordsysId = organizationCoordsysId;
    }

    /**
     * Returns the well-known-text definition.
     */
    public String getDefinition()
    {
        return _definition;
    }

    /**
     * Sets the well-known-text definition of a new system.
     */
    public void setDefinition(String definition)
    {
        _definition = definition;
    }

    public String getTransformDefinition()
    {
        return _transformDefinition;
    }

    public void setTransformDefinition(String transformDefinition)
    {
        _transformDefinition = transformDefinition;
    }

    public String getLinearUnitOfMeasure()
    {
        return _linearUnitOfMeasure;
    }

    public String getAngularUnitOfMeasure()
    {
        return _angularUnitOfMeasure;
    }

    public PolygonFormat getPolygonFormat()
    {
        return _polygonFormat;
    }

    public Double getExcludePointLatitude()
    {
        return _excludePointLatitude;
    }

    public Double getExcludePointLongitude()
    {
        return _excludePointLongitude;
    }

    public StorageFormat getStorageFormat()
    {
        return _storageFormat;
    }

    public String getComment()
    {
        return _comment;
    }

    public void setComment(String comment)
    {
        _comment = comment;
    }

    /**
     * Returns whether the system is one of the server's own (id 0, or one of the top range),
     * which can be neither changed nor deleted.
     */
    public boolean isRestricted()
    {
        return _srsId == 0 || _srsId >= RESERVED_SRS_ID_MIN;
    }

    /**
     * Reads the system again by its id.
     *
     * @param forceLoad whether to unload it first, so that it counts as deleted if no row is found
     */
    public void load(boolean forceLoad)
        throws SAException
    {
        SAObjectLoader.reload(this, forceLoad, () -> _database.getSpatialReferenceSystemSet(),
            () -> _format("SPATIALREFSYS_ERRM_LOAD_FAILED"), () -> _format("SPATIALREFSYS_ERRM_WAS_DELETED"),
            SASpatialReferenceSystemSet.getQuerySQL(true), _srsId);
    }

    /**
     * Loads the system from a row of the SASpatialReferenceSystemSet query.
     */
    public void load(SAQuery query)
        throws SAException
    {
        _srsId = query.getInt(SASpatialReferenceSystemSet.RSC_SRS_ID);
        _objectId = query.getLong(SASpatialReferenceSystemSet.RSC_OBJECT_ID);
        _srsName = query.getString(SASpatialReferenceSystemSet.RSC_SRS_NAME);
        String srsType = query.getString(SASpatialReferenceSystemSet.RSC_SRS_TYPE);
        _srsType = srsType == null ? SRSType.UNSPECIFIED : SRSType.valueOf(srsType);
        _lineInterpretation = "Y".equals(query.getString(SASpatialReferenceSystemSet.RSC_ROUND_EARTH))
            ? LineInterpretation.ROUND_EARTH : LineInterpretation.PLANAR;
        String axisOrder = query.getString(SASpatialReferenceSystemSet.RSC_AXIS_ORDER);
        _axisOrder = AxisOrder.UNSPECIFIED;
        for (AxisOrder order : AxisOrder.values()) {
            if (order._value != null && order._value.equalsIgnoreCase(axisOrder)) {
                _axisOrder = order;
            }
        }
        _snapToGrid = _getDouble(query, SASpatialReferenceSystemSet.RSC_SNAP_TO_GRID);
        _tolerance = _getDouble(query, SASpatialReferenceSystemSet.RSC_TOLERANCE);
        _semiMajorAxis = _getDouble(query, SASpatialReferenceSystemSet.RSC_SEMI_MAJOR_AXIS);
        _semiMinorAxis = _getDouble(query, SASpatialReferenceSystemSet.RSC_SEMI_MINOR_AXIS);
        _inverseFlattening = _getDouble(query, SASpatialReferenceSystemSet.RSC_INV_FLATTENING);
        _bounds = new Double[8];
        for (int i = 0; i < _bounds.length; i++) {
            _bounds[i] = _getDouble(query, SASpatialReferenceSystemSet.RSC_MIN_X + i);
        }
        _organization = query.getString(SASpatialReferenceSystemSet.RSC_ORGANIZATION);
        long coordsysId = query.getLong(SASpatialReferenceSystemSet.RSC_ORGANIZATION_COORDSYS_ID);
        _organizationCoordsysId = query.wasNull() ? null : Integer.valueOf((int) coordsysId);
        _definition = query.getString(SASpatialReferenceSystemSet.RSC_DEFINITION);
        _transformDefinition = query.getString(SASpatialReferenceSystemSet.RSC_TRANSFORM_DEFINITION);
        _linearUnitOfMeasure = query.getString(SASpatialReferenceSystemSet.RSC_LINEAR_UNIT);
        _angularUnitOfMeasure = query.getString(SASpatialReferenceSystemSet.RSC_ANGULAR_UNIT);
        // The polygon format is its value, then the exclude point's latitude and longitude
        String[] polygonFormat = query.getString(SASpatialReferenceSystemSet.RSC_POLYGON_FORMAT).trim().split("\\s+");
        for (PolygonFormat format : PolygonFormat.values()) {
            if (format._value.equalsIgnoreCase(polygonFormat[0])) {
                _polygonFormat = format;
            }
        }
        _excludePointLatitude = polygonFormat.length == 3 ? Double.valueOf(polygonFormat[1]) : null;
        _excludePointLongitude = polygonFormat.length == 3 ? Double.valueOf(polygonFormat[2]) : null;
        String storageFormat = query.getString(SASpatialReferenceSystemSet.RSC_STORAGE_FORMAT);
        for (StorageFormat format : StorageFormat.values()) {
            if (format._value.equalsIgnoreCase(storageFormat)) {
                _storageFormat = format;
            }
        }
        _comment = query.getString(SASpatialReferenceSystemSet.RSC_REMARKS);
        _cache = _getChangeableValues();
        _isLoaded = true;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    /**
     * Creates the new system from its name, id, organization, line interpretation and
     * definition, then gives it its comment.
     */
    public void create()
        throws SAException
    {
        StringBuilder sql = new StringBuilder("CREATE SPATIAL REFERENCE SYSTEM ");
        sql.append(_database.quoteIdentifier(_srsName)).append(" IDENTIFIED BY ?");
        List<Object> parameters = new ArrayList<Object>();
        parameters.add(_srsId);
        if (_organization != null) {
            sql.append(" ORGANIZATION ? IDENTIFIED BY ?");
            parameters.add(_organization);
            parameters.add(_organizationCoordsysId);
        }
        sql.append(" TYPE ").append(_lineInterpretation.getSQLKeyword());
        if (_definition != null) {
            sql.append(" DEFINITION ?");
            parameters.add(_definition);
        }
        try {
            _database.execute(sql.toString(), null, parameters.toArray());
        } catch (SAException e) {
            e.setLocalizedMessage(_format("SPATIALREFSYS_ERRM_CREATE_FAILED"));
            throw e;
        }
        String comment = _comment;
        load(false);
        if (comment != null && comment.length() > 0) {
            _comment = comment;
            _executeComment();
            _cache = _getChangeableValues();
        }
    }

    /**
     * Writes the changed transform definition, snap to grid, tolerance and bounds with ALTER
     * SPATIAL REFERENCE SYSTEM, and the changed comment with COMMENT ON, then reads the system
     * again.
     */
    public boolean modify()
        throws SAException
    {
        Object[] values = _getChangeableValues();
        StringBuilder sql = new StringBuilder("ALTER SPATIAL REFERENCE SYSTEM ");
        sql.append(_database.quoteIdentifier(_srsName));
        int length = sql.length();
        List<Object> parameters = new ArrayList<Object>();
        if (!SQLAnyUtils.equals(values[0], _cache[0])) {
            sql.append(_transformDefinition == null ? " TRANSFORM DEFINITION NULL" : " TRANSFORM DEFINITION ?");
            if (_transformDefinition != null) {
                parameters.add(_transformDefinition);
            }
        }
        if (!SQLAnyUtils.equals(values[1], _cache[1]) && _snapToGrid != null) {
            sql.append(" SNAP TO GRID ?");
            parameters.add(_snapToGrid);
        }
        if (!SQLAnyUtils.equals(values[2], _cache[2]) && _tolerance != null) {
            sql.append(" TOLERANCE ?");
            parameters.add(_tolerance);
        }
        String[] axes = { "X", "Y", "Z", "M" };
        for (int i = 0; i < axes.length; i++) {
            int bound = 4 + 2 * i;
            if (!SQLAnyUtils.equals(values[bound], _cache[bound]) || !SQLAnyUtils.equals(values[bound + 1], _cache[bound + 1])) {
                sql.append(" COORDINATE ").append(axes[i]);
                if (values[bound] == null) {
                    sql.append(" UNBOUNDED");
                } else {
                    sql.append(" BETWEEN ? AND ?");
                    parameters.addAll(Arrays.asList(values[bound], values[bound + 1]));
                }
            }
        }
        boolean isCommentChanged = !SQLAnyUtils.equals(values[3], _cache[3]);
        if (sql.length() == length && !isCommentChanged) {
            return false;
        }
        if (sql.length() > length) {
            try {
                _database.execute(sql.toString(), null, parameters.toArray());
            } catch (SAException e) {
                e.setLocalizedMessage(_format("SPATIALREFSYS_ERRM_MODIFY_FAILED"));
                throw e;
            }
        }
        if (isCommentChanged) {
            _executeComment();
        }
        load(false);
        return true;
    }

    /**
     * Drops the changes of the property sheet that were not written.
     */
    public void revert()
    {
        if (_cache == null) {
            return;
        }
        _transformDefinition = (String) _cache[0];
        _snapToGrid = (Double) _cache[1];
        _tolerance = (Double) _cache[2];
        _comment = (String) _cache[3];
        System.arraycopy(_cache, 4, _bounds, 0, _bounds.length);
    }

    public void delete()
        throws SAException
    {
        try {
            _database.execute("DROP SPATIAL REFERENCE SYSTEM " + _database.quoteIdentifier(_srsName));
        } catch (SAException e) {
            e.setLocalizedMessage(_format("SPATIALREFSYS_ERRM_DELETE_FAILED"));
            throw e;
        }
        _database.getSpatialReferenceSystemSet().objectRemoved(this);
        unload();
        destroy();
    }

    public SASpatialReferenceSystem duplicate()
    {
        throw new UnsupportedOperationException("Can't duplicate a spatial reference system");
    }

    public Icon getIcon(boolean expanded)
    {
        return SAUtils.getIcon("spatialrefsys", expanded); //NOI18N
    }

    public String getDisplayName()
    {
        return _srsName;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString("SPATIALREFSYS_TYPE_SPATIALREFSYS");
    }

    public Object getKey()
    {
        return _srsId;
    }

    /**
     * A system is created by the wizard only; it has no script.
     */
    public String getScript()
    {
        throw new UnsupportedOperationException("Can't script a spatial reference system");
    }

    protected void _executeComment()
        throws SAException
    {
        try {
            _database.execute("COMMENT ON SPATIAL REFERENCE SYSTEM " + _database.quoteIdentifier(_srsName) + " IS ?", null,
                              new Object[] { _comment == null || _comment.length() == 0 ? null : _comment });
        } catch (SAException e) {
            e.setLocalizedMessage(_format("SPATIALREFSYS_ERRM_SET_COMMENT_FAILED"));
            throw e;
        }
    }

    protected Object[] _getChangeableValues()
    {
        Object[] values = new Object[4 + _bounds.length];
        values[0] = _transformDefinition;
        values[1] = _snapToGrid;
        values[2] = _tolerance;
        values[3] = _comment;
        System.arraycopy(_bounds, 0, values, 4, _bounds.length);
        return values;
    }

    protected static Double _getDouble(SAQuery query, int column)
        throws SAException
    {
        double value = query.getDouble(column);
        return query.wasNull() ? null : Double.valueOf(value);
    }

    protected String _format(String key)
    {
        return MessageText.format(SAUtils.getLocalizedString(key), new Object[] { getDisplayName() });
    }
}
