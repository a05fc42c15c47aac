package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SAException;
import welredex.sa.SAObject;
import welredex.sa.SATable;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;

/**
 * A Paste dialog that adds a copy of a part of a table to a table, under the name given: one page
 * with a sentence that tells what is copied, and the name.
 */
public abstract class TablePasteDialog extends SQLAnyBaseDialogController
{
    protected SATable _table;
    protected OutputParm<SQLAnySemanticObject> _pastedObject;
    protected SQLAnyTextField _nameTextField = new SQLAnyTextField();
    protected String _nameEmptyKey;

    /**
     * @param name the name offered for the copy
     * @param nameEmptyKey the message shown when no name is given
     */
    protected TablePasteDialog(SCDialogSupport dialogSupport, SATable table, OutputParm<SQLAnySemanticObject> pastedObject,
                               String name, String nameEmptyKey)
    {
        super(dialogSupport, new SCPageController[1]);
        _table = table;
        _pastedObject = pastedObject;
        _nameEmptyKey = nameEmptyKey;
        _nameTextField.setText(name);
    }

    /**
     * The copy, under the name given, to create in the table.
     */
    protected abstract SAObject<?> _newCopy(String name);

    /**
     * Adds the copy to the table; its name must be given.
     */
    public boolean deploy()
    {
        String name = _nameTextField.getText().trim();
        if (name.isEmpty()) {
            Support.showError(getJDialog(), Support.getString(_nameEmptyKey));
            return false;
        }
        SAObject<?> copy = _newCopy(name);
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
        /**
         * @param sentence what is copied, and to which table
         */
        protected Page(SCDialogSupport dialogSupport, String sentence)
        {
            super(dialogSupport);
            _nameTextField.setPreferredWidth(250);
            _panel.add(new SQLAnyMultiLineLabel(sentence), 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(new SQLAnyLabel(Support.getString("LABC_NAME")), 0, 1, 1, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_nameTextField, 1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
        }
    }
}
