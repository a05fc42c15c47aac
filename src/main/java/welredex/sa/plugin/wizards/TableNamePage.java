package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAUser;
import welredex.sa.plugin.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Icon;

/**
 * The first page of a wizard that makes a table: the table's name and its owner, one of the
 * database's users (the current one at first), each field on a row beside its label.
 */
abstract class TableNamePage extends SQLAnyBaseWizardPageController
{
    protected SQLAnyTextField _nameTextField = new SQLAnyTextField();
    protected SQLAnyComboBox _ownerComboBox = new SQLAnyComboBox();

    protected TableNamePage(SCDialogSupport dialogSupport, Icon icon, String title, String description, SADatabase database)
        throws SAException
    {
        super(dialogSupport, icon, title, description);
        for (SAUser user : database.getUserSet().getObjects()) {
            _ownerComboBox.addItem(user.getName());
        }
        _ownerComboBox.setSelectedItem(database.getCurrentUser());
    }

    /**
     * The name must be given, and no table of the owner may have it.
     *
     * @param existsKey the message shown when the owner has a table of the name
     */
    protected boolean _verifyName(SADatabase database, String existsKey)
    {
        String name = _nameTextField.getText().trim();
        if (name.isEmpty()) {
            Support.showError(getJDialog(), Support.getString("TABLE_ERRM_TABLE_NAME_EMPTY")); //$NON-NLS-1$
            return false;
        }
        try {
            if (database.getTableSet().getTable(name, _ownerComboBox.getSelectedString()) != null) {
                Support.showError(getJDialog(), Support.getString(existsKey));
                return false;
            }
        } catch (SAException e) {
            Support.handleSAException(getJDialog(), e);
            return false;
        }
        return true;
    }

    protected void _addRow(String label, Component component, int y)
    {
        _panel.add(new SQLAnyLabel(label), 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                   GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        _panel.add(component, 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                   GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
    }
}
