/*
 * Wraps one view column as a list item whose icon, type and cell texts all come from the column
 * object.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SAViewColumn;

import javax.swing.Icon;

/**
 * Item of a view's Columns tab: one column of the view.
 */
public class ViewColumnI extends SQLAnyBaseItem
{
    protected SAViewColumn _column;

    public ViewColumnI(ViewTC viewTC, SAViewColumn column)
    {
        super(column.getDisplayName(), viewTC, column);
        _column = column;
    }

    public SAViewColumn getColumn()
    {
        return _column;
    }

    public Icon getImage(boolean open)
    {
        return _column.getIcon();
    }

    public String getSCItemType()
    {
        return _column.getDisplayType();
    }

    /**
     * The columns of ViewTC's headings: 1 name, 2 column id, 3 object id, 4 data type,
     * 5 allows nulls, 6 comment.
     */
    public String getDisplayName(int column)
    {
        // Column 0 answers the same name as column 1; the ids become text, and allows-nulls
        // becomes a yes or no string.
        switch (column) {
            case 0:
            case 1:
                return _column.getName();
            case 2:
                return String.valueOf(_column.getColumnId());
            case 3:
                return String.valueOf(_column.getObjectId());
            case 4:
                return _column.getDataType();
            case 5:
                return Support.getYesNoString(_column.allowsNulls());
            case 6:
                return SQLAnyUtils.compressWhitespace(_column.getComment());
            default:
                return null;
        }
    }

    /**
     * Only the two id columns give a Comparable: the numbers themselves, so 9 orders before 10.
     * Every other column returns null.
     */
    public Comparable getComparable(int column)
    {
        switch (column) {
            case 2:
                return _column.getColumnId();
            case 3:
                return _column.getObjectId();
            default:
                return null;
        }
    }

    public void releaseResources()
    {
        // Drops the column reference before the base class releases its own resources.
        _column = null;
        super.releaseResources();
    }
}
