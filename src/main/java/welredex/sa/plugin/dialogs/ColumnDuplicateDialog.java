package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SAColumn;
import welredex.sa.SAObject;
import welredex.sa.SATable;
import welredex.sa.plugin.Support;

import javax.swing.JFrame;

/**
 * Paste Column dialog: adds a copy of a column to a table, under the name given.
 */
public class ColumnDuplicateDialog extends TablePasteDialog
{
    protected SAColumn _column;

    /**
     * @param pastedObject gets the new column
     * @return whether the column was added
     */
    public static boolean showDialog(JFrame parent, SAColumn column, SATable table,
                                     OutputParm<SQLAnySemanticObject> pastedObject)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new ColumnDuplicateDialog(dialogSupport, column, table, pastedObject));
        dialogSupport.setTitle(Support.getString("COLUMN_DUPLICATE_DLG_WINT")); //$NON-NLS-1$
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected ColumnDuplicateDialog(SCDialogSupport dialogSupport, SAColumn column, SATable table,
                                    OutputParm<SQLAnySemanticObject> pastedObject)
    {
        super(dialogSupport, table, pastedObject, column.getName(), "COLUMN_ERRM_NAME_EMPTY"); //$NON-NLS-1$
        _column = column;
        _pageControllers[0] = new Page(dialogSupport, MessageText.format(Support.getString("COLUMN_DUPLICATE_DLG_SENT"), //$NON-NLS-1$
                           new Object[] { _column.getName(), _column.getDisplayDataType(), _table.getDisplayName() }));
    }

    /**
     * A column of the table with the column's data type, nulls, default and comment.
     */
    protected SAObject<?> _newCopy(String name)
    {
        SAColumn copy = new SAColumn(_table);
        copy.setName(name);
        copy.setDataType(_column.getDataType());
        copy.setWidth(_column.getWidth());
        copy.setScale(_column.getScale());
        copy.setAllowsNulls(_column.allowsNulls());
        copy.setDefault(_column.getDefault());
        copy.setComment(_column.getComment());
        return copy;
    }
}
