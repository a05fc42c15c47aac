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

import welredex.sa.SACheckConstraint;
import welredex.sa.SAException;
import welredex.sa.SATable;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;

import javax.swing.JFrame;

/**
 * Paste Check Constraint dialog: adds a copy of a check constraint to a table, as a table check
 * constraint under the name given.
 */
public class CheckConstraintDuplicateDialog extends SQLAnyBaseDialogController
{
    protected SACheckConstraint _checkConstraint;
    protected SATable _table;
    protected OutputParm<SQLAnySemanticObject> _pastedObject;
    protected SQLAnyTextField _nameTextField = new SQLAnyTextField();

    /**
     * @param pastedObject gets the new check constraint
     * @return whether the check constraint was added
     */
    public static boolean showDialog(JFrame parent, SACheckConstraint checkConstraint, SATable table,
                                     OutputParm<SQLAnySemanticObject> pastedObject)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new CheckConstraintDuplicateDialog(dialogSupport, checkConstraint, table, pastedObject));
        dialogSupport.setTitle(Support.getString("CHECK_DUPLICATE_DLG_WINT")); //$NON-NLS-1$
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected CheckConstraintDuplicateDialog(SCDialogSupport dialogSupport, SACheckConstraint checkConstraint, SATable table,
                                    OutputParm<SQLAnySemanticObject> pastedObject)
    {
        super(dialogSupport, new SCPageController[1]);
        _checkConstraint = checkConstraint;
        _table = table;
        _pastedObject = pastedObject;
        _nameTextField.setText(checkConstraint.getDisplayName());
        _pageControllers[0] = new Page(dialogSupport);
    }

    /**
     * Adds the copy to the table; its name must be given.
     */
    public boolean deploy()
    {
        String name = _nameTextField.getText().trim();
        if (name.isEmpty()) {
            Support.showError(getJDialog(), Support.getString("CHECK_ERRM_NAME_EMPTY")); //$NON-NLS-1$
            return false;
        }
        SACheckConstraint copy = new SACheckConstraint(_table.getDatabase());
        copy.setName(name);
        copy.setTable(_table, _checkConstraint.getDefinition());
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
            _panel.add(new SQLAnyMultiLineLabel(MessageText.format(Support.getString("CHECK_DUPLICATE_DLG_SENT"), //$NON-NLS-1$
                           new Object[] { _checkConstraint.getDisplayName(), _checkConstraint.getDefinition(), _table.getDisplayName() })), 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(new SQLAnyLabel(Support.getString("LABC_NAME")), 0, 1, 1, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_nameTextField, 1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
        }
    }
}
