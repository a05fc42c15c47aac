package welredex.sa;

import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

/**
 * The base class of an object of a running server (a connection, a statistic) rather than of a
 * database's catalog: a row of one of the server's tables, whose first column is its key.
 */
public abstract class SAServerObject implements SQLAnySemanticObject
{
    protected SAServer _server;

    /**
     * The values of the object's row.
     */
    protected Object[] _values;

    protected SAServerObject( SAServer server )
    {
        _server = server;
    }

    public Object getKey()
    {
        return _values[0];
    }

    public abstract String getDisplayType();

    public String toString()
    {
        return getDisplayName();
    }

    protected String _getString( int index )
    {
        return _values[index] == null ? "" : _values[index].toString();
    }
}
