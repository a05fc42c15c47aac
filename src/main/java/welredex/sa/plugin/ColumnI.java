/*
 * Shows one SAColumn as a row of TableTC, with its id, object id, data type, nulls setting and
 * comment; its only command is Copy. Implementing DBColumn lets the item stand as a column
 * description once copied. buildColumn turns any such description into an SAColumn for a target
 * table.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.db.DBColumn;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SAColumn;
import welredex.sa.SATable;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Column list item: a column of a table, and the column's description when
 * it is copied to the clipboard.
 */
public class ColumnI extends SQLAnyBaseItem implements DBColumn
{
    protected SAColumn _column;

    public ColumnI(TableTC tableTC, SAColumn column)
    {
        super(column.getDisplayName(), tableTC, column);
        _column = column;
    }

    /**
     * Returns the column that a column description stands for in the given table: a copied
     * column itself, or a new column of the table with the description's name.
     */
    public static SAColumn buildColumn(SATable table, DBColumn dbColumn)
    {
        // A copied item of this type yields its existing column object, not a new one.
        if (dbColumn instanceof ColumnI) {
            return ((ColumnI)dbColumn).getColumn();
        }
        // Only the name is carried over from any other description; the new column has no other
        // attributes from it.
        SAColumn column = new SAColumn(table);
        column.setName(dbColumn.getName());
        return column;
    }

    public SAColumn getColumn()
    {
        return _column;
    }

    //// DBColumn

    public String getName()
    {
        return _column.getName();
    }

    //// SCItem4

    public Icon getImage(boolean large)
    {
        return _column.getIcon();
    }

    public String getSCItemType()
    {
        return _column.getDisplayType();
    }

    /**
     * The ids are those of TableTC's headings.
     */
    public String getDisplayName(int id)
    {
        switch (id) {
            case 0:
            case TableTC.COL_NAME:
                return _column.getDisplayName();
            case TableTC.COL_COLUMN_ID:
                return String.valueOf(_column.getColumnId());
            case TableTC.COL_OBJECT_ID:
                return SQLAnyUtils.toString(_column.getObjectId());
            case TableTC.COL_DATA_TYPE:
                return _column.getDisplayDataType();
            case TableTC.COL_NULLS:
                // Boxes allowsNulls into a Boolean for getYesNoString.
                return Support.getYesNoString(Boolean.valueOf(_column.allowsNulls()));
            case TableTC.COL_COMMENT:
                return SQLAnyUtils.compressWhitespace(_column.getComment());
            default:
                return null;
        }
    }

    public Comparable getComparable(int id)
    {
        // Only the column id gets a sort key, a Long so that 10 sorts after 9; every other heading
        // returns null.
        return id == TableTC.COL_COLUMN_ID ? Long.valueOf(_column.getColumnId()) : null;
    }

    public SCMenu getContextMenu(boolean mnemonics, Enumeration selectedItems)
    {
        SQLAnyMenu contextMenu = new SQLAnyMenu();
        // Id 102 must match the check in onCommand.
        contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
            Support.getString("COLUMN_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
        return contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
    {
        return 8;
    }

    public SCItem4 getDuplicateItem()
    {
        return this;
    }

    public void onCommand(JFrame parentFrame, int id, Enumeration selectedItems, int param)
    {
        // Any other command id is ignored.
        if (id == 102) {
            copyItems(parentFrame, selectedItems);
        }
    }

    public void releaseResources()
    {
        // Clears the reference before the base class releases its own resources.
        _column = null;
        super.releaseResources();
    }
}
