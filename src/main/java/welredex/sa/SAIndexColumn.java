package welredex.sa;

/**
 * A column of an index: its name and whether it is sorted ascending.
 */
public class SAIndexColumn
{
    protected String _columnName;
    protected boolean _isAscending;

    public SAIndexColumn( String columnName, boolean isAscending )
    {
        _columnName = columnName;
        _isAscending = isAscending;
    }

    public String getColumnName()
    {
        return _columnName;
    }

    public boolean isAscending()
    {
        return _isAscending;
    }
}
