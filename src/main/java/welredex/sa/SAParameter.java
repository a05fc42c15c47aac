/*
 * Holds one row of a procedure's parameter query: the parameter set runs SQL_SELECT for the
 * procedure's id and calls load(SAQuery) on a new SAParameter for each row. A parameter is never
 * read, written, copied or scripted on its own, so the methods that would do so throw
 * UnsupportedOperationException and revert does nothing. Its key in the set is its parameter id.
 */
package welredex.sa;

import javax.swing.Icon;

/**
 * A parameter of a procedure: a variable passed in, out or both, a column of its result, or a
 * function's return value.  Parameters change only with their procedure's source.
 */
public class SAParameter extends SAObject<SAParameter>
{
    /**
     * The kinds of parameter; the code is that of the catalog (SYSPROCPARM.parm_type).
     */
    public enum ParameterType
    {
        VARIABLE( 0, "PROCPARM_PARM_TYPE_VARIABLE" ),
        RESULT( 1, "PROCPARM_PARM_TYPE_RESULT" ),
        SQLSTATE( 2, "PROCPARM_PARM_TYPE_SQLSTATE" ),
        SQLCODE( 3, "PROCPARM_PARM_TYPE_SQLCODE" ),
        RETURN( 4, "PROCPARM_PARM_TYPE_RETURN" );

        protected int _code;
        protected String _key;

        ParameterType( int code, String key )
        {
            _code = code;
            _key = key;
        }

        public String getLocalizedName()
        {
            return SAUtils.getLocalizedString( _key );
        }

        /**
         * A code with no matching kind falls back to VARIABLE, so a row whose parm_type is, say, 7
         * still loads as a plain variable.
         */
        static ParameterType fromCode( int code )
        {
            for( ParameterType type : values() ) {
                if( type._code == code ) {
                    return type;
                }
            }
            return VARIABLE;
        }
    }

    /**
     * Which way a parameter passes its value.
     */
    public enum Mode
    {
        IN( "PROCPARM_PARM_MODE_IN" ),
        OUT( "PROCPARM_PARM_MODE_OUT" ),
        INOUT( "PROCPARM_PARM_MODE_IN_OUT" );

        protected String _key;

        Mode( String key )
        {
            _key = key;
        }

        public String getLocalizedName()
        {
            return SAUtils.getLocalizedString( _key );
        }
    }

    /**
     * The query of a procedure's parameters, read by load(SAQuery).
     */
    static final String SQL_SELECT =
        "SELECT parm_id, parm_name, parm_type, parm_mode_in, parm_mode_out, domain_name, width, scale " +
        "FROM SYS.SYSPROCPARM WHERE proc_id = ? ORDER BY parm_id";

    protected int _parameterId;
    protected String _name;
    protected ParameterType _parameterType = ParameterType.VARIABLE;
    protected Mode _mode = Mode.IN;
    protected String _dataType;

    /**
     * Only the procedure's database is passed up; the procedure itself is not kept by the
     * parameter.
     */
    public SAParameter( SAProcedure procedure )
    {
        super( procedure.getDatabase() );
    }

    public int getParameterId()
    {
        return _parameterId;
    }

    public String getName()
    {
        return _name;
    }

    public ParameterType getParameterType()
    {
        return _parameterType;
    }

    public Mode getMode()
    {
        return _mode;
    }

    /**
     * Returns the data type as the source gives it, such as char(10).
     */
    public String getDataType()
    {
        return _dataType;
    }

    /**
     * There is no query for one parameter alone; the parameter set reads all of a procedure's
     * parameters at once.
     */
    public void load( boolean forceLoad )
    {
        throw new UnsupportedOperationException( "A parameter is read with its procedure's parameters" );
    }

    public void load( SAQuery query )
        throws SAException
    {
        // Columns are read by position and must follow the order of SQL_SELECT's select list: 1
        // parm_id, 2 parm_name, 3 parm_type, 4 and 5 the mode flags, 6 domain_name, 7 width, 8
        // scale.
        _parameterId = query.getInt( 1 );
        _name = query.getString( 2 );
        _parameterType = ParameterType.fromCode( query.getInt( 3 ) );
        boolean in = "Y".equals( query.getString( 4 ) );
        boolean out = "Y".equals( query.getString( 5 ) );
        // Only "Y" counts as set: Y and Y gives INOUT, N and Y gives OUT, and any other pair, null
        // included, gives IN.
        _mode = in && out ? Mode.INOUT : out ? Mode.OUT : Mode.IN;
        String width = query.getString( 7 );
        String scale = query.getString( 8 );
        // Width and scale are added only when width is present, so numeric, 10, 2 becomes
        // numeric(10,2), numeric, 10, null becomes numeric(10), and a scale without a width is
        // dropped.
        _dataType = query.getString( 6 ) + ( width == null ? "" : "(" + width + ( scale == null ? "" : "," + scale ) + ")" );
        _isLoaded = true;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    public void create()
    {
        throw new UnsupportedOperationException( "A parameter is created with its procedure's source" );
    }

    public boolean modify()
    {
        throw new UnsupportedOperationException( "A parameter is changed with its procedure's source" );
    }

    /**
     * Nothing about a parameter can be set, so there is nothing to put back.
     */
    public void revert()
    {
    }

    public void delete()
    {
        throw new UnsupportedOperationException( "A parameter is deleted with its procedure's source" );
    }

    public SAParameter duplicate()
    {
        throw new UnsupportedOperationException( "A parameter is copied with its procedure" );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "procparm", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "PROCPARM_TYPE_PROCPARM" );
    }

    /**
     * The key is a boxed Integer, and getObjectByKey matches it with equals, so a lookup has to
     * pass an Integer; a Long of the same value finds nothing.
     */
    public Object getKey()
    {
        return _parameterId;
    }

    public String getScript()
    {
        throw new UnsupportedOperationException( "A parameter is scripted with its procedure" );
    }
}
