package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SATable;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableSetTC;

import java.awt.GridBagConstraints;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Create Proxy Table wizard: a table of this database that stands for a table of a remote server,
 * named by its location (server;database;owner;table).
 */
public class ProxyTableWizard extends SQLAnyBaseWizardDialogController
{
    protected static final Icon ICON_PROXY_WIZ = SAUtils.getWizardIcon("proxytablewiz"); //$NON-NLS-1$

    protected SADatabase _database;
    protected SQLAnyTextField _nameTextField = new SQLAnyTextField();
    protected SQLAnyTextField _locationTextField = new SQLAnyTextField();

    /**
     * @param remoteObjectType the kind of remote object the table stands for; 1, a table, is the
     *        only one
     * @return whether the proxy table was created
     */
    public static boolean showDialog(JFrame parent, TableSetTC tableSetTC, byte remoteObjectType)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new ProxyTableWizard(dialogSupport, tableSetTC.getDatabaseTC().getDatabase()));
        dialogSupport.setTitle(Support.getString("CREA_TTIP_NEW_PROXY_TABLE")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected ProxyTableWizard(SCDialogSupport dialogSupport, SADatabase database)
    {
        super(dialogSupport, new SCPageController[1]);
        _database = database;
        _pageControllers[0] = new NamePage(dialogSupport);
    }

    public boolean deploy()
    {
        SATable table = new SATable(_database);
        table.setName(_nameTextField.getText().trim());
        table.setOwner(_database.getCurrentUser());
        table.setType(SATable.TableType.PROXY);
        table.setRemoteLocation(_locationTextField.getText().trim());
        try {
            table.create();
        } catch (SAException e) {
            Support.handleSAException(getJDialog(), e);
            return false;
        }
        return true;
    }

    protected class NamePage extends SQLAnyBaseWizardPageController
    {
        protected NamePage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_PROXY_WIZ, Support.getString("PROXY_WIZ_WIZT"), null); //$NON-NLS-1$
            _panel.add(new SQLAnyLabel(Support.getString("LABC_NAME")), 0, 0, 1, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_nameTextField, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(new SQLAnyLabel(Support.getString("LABC_REMOTE_LOCATION")), 0, 1, 1, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_locationTextField, 1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
        }

        public boolean verify()
        {
            if (_nameTextField.getText().trim().isEmpty()) {
                Support.showError(getJDialog(), Support.getString("TABLE_ERRM_TABLE_NAME_EMPTY")); //$NON-NLS-1$
                return false;
            }
            return true;
        }
    }
}
