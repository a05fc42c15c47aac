package welredex.sa;

import javax.swing.Icon;

/**
 * A parameter of a procedure.  Only what the first-commit ProcedureTC reaches is written; the
 * procedures' issue adds the rest.
 */
public class SAParameter extends SAObject<SAParameter>
{
    /**
     * The kinds of parameter.
     */
    public enum ParameterType
    {
        VARIABLE, RESULT, RETURN
    }

    /**
     * Which way a parameter passes its value.
     */
    public enum Mode
    {
        IN, OUT, INOUT
    }

    protected String _name;
    protected ParameterType _parameterType = ParameterType.VARIABLE;
    protected Mode _mode = Mode.IN;

    public SAParameter( SADatabase database )
    {
        super( database );
    }

    public ParameterType getParameterType()
    {
        return _parameterType;
    }

    public Mode getMode()
    {
        return _mode;
    }

    public void load( boolean forceLoad )
    {
        throw new UnsupportedOperationException( "Can't load a single parameter" );
    }

    public void load( SAQuery query )
        throws SAException
    {
        _name = query.getString( 1 );
        _isLoaded = true;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    public void create()
    {
        throw new UnsupportedOperationException( "Can't create a parameter" );
    }

    public boolean modify()
    {
        return false;
    }

    public void revert()
    {
    }

    public void delete()
    {
        throw new UnsupportedOperationException( "Can't delete a parameter" );
    }

    public SAParameter duplicate()
    {
        throw new UnsupportedOperationException( "Can't duplicate a parameter" );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "parameter", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return _name;
    }

    public Object getKey()
    {
        return _name;
    }

    public String getScript()
    {
        throw new UnsupportedOperationException( "Can't script a parameter" );
    }
}
