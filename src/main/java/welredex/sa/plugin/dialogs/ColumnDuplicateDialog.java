package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SAColumn;
import welredex.sa.SAException;
import welredex.sa.SATable;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;

import javax.swing.JFrame;

/**
 * Paste Column dialog: adds a copy of a column to a table, under the name given.
 */
public class ColumnDuplicateDialog extends SQLAnyBaseDialogController
{
    protected SAColumn _column;
    protected SATable _table;
    protected OutputParm<SQLAnySemanticObject> _pastedObject;
    protected SQLAnyTextField _nameTextField = new SQLAnyTextField();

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
        super(dialogSupport, new SCPageController[1]);
        _column = column;
        _table = table;
        _pastedObject = pastedObject;
        _nameTextField.setText(column.getName());
        _pageControllers[0] = new Page(dialogSupport);
    }

    /**
     * Adds the copy to the table; its name must be given.
     */
    public boolean deploy()
    {
        String name = _nameTextField.getText().trim();
        if (name.isEmpty()) {
            Support.showError(getJDialog(), Support.getString("COLUMN_ERRM_NAME_EMPTY")); //$NON-NLS-1$
            return false;
        }
        SAColumn copy = new SAColumn(_table);
        copy.setName(name);
        copy.setDataType(_column.getDataType());
        copy.setWidth(_column.getWidth());
        copy.setScale(_column.getScale());
        copy.setAllowsNulls(_column.allowsNulls());
        copy.setDefault(_column.getDefault());
        copy.setComment(_column.getComment());
        try {
            copy.create();
        } catch (SAException e) {
            Support.showError(getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage()); //$NON-NLS-1$
            return false;
        }
        if (_pastedObject != null) {
            _pastedObject.value = copy;
        }
        return true;
    }

    protected class Page extends SQLAnyBasePageController
    {
        protected Page(SCDialogSupport dialogSupport)
        {
            super(dialogSupport);
            _nameTextField.setPreferredWidth(250);
            _panel.add(new SQLAnyMultiLineLabel(MessageText.format(Support.getString("COLUMN_DUPLICATE_DLG_SENT"), //$NON-NLS-1$
                           new Object[] { _column.getName(), _column.getDisplayDataType(), _table.getDisplayName() })), 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(new SQLAnyLabel(Support.getString("LABC_NAME")), 0, 1, 1, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_nameTextField, 1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
        }
    }
}
