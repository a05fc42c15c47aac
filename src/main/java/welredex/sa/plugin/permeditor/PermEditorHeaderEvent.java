package welredex.sa.plugin.permeditor;

import java.util.EventObject;

/**
 * Tells that the column widths or the sorting of a permissions editor changed.  The sort
 * column is an index of the editor's shown columns, -1 when it is not sorted.
 */
public class PermEditorHeaderEvent extends EventObject
{
    protected int[] _columnWidths;
    protected int _sortColumn;
    protected boolean _isAscending;

    public PermEditorHeaderEvent( PermEditor source, int[] columnWidths, int sortColumn, boolean isAscending )
    {
        super( source );
        _columnWidths = columnWidths;
        _sortColumn = sortColumn;
        _isAscending = isAscending;
    }

    public int[] getColumnWidths()
    {
        return _columnWidths;
    }

    public int getSortColumn()
    {
        return _sortColumn;
    }

    public boolean isAscending()
    {
        return _isAscending;
    }
}
