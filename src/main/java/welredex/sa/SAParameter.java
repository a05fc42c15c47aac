package welredex.sa;

import javax.swing.Icon;

/**
 * A parameter of a procedure: the least that ProcedureTC needs (its kind and mode); the
 * catalog of parameters is not read yet.
 */
public class SAParameter extends SAObject<SAParameter>
{
    public enum ParameterType
    {
        VARIABLE, RESULT, SQLSTATE, SQLCODE, RETURN
    }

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

    public Object getKey()
    {
        return _name;
    }

    public String getScript()
    {
        throw new UnsupportedOperationException( "Can't script a parameter" );
    }
}
