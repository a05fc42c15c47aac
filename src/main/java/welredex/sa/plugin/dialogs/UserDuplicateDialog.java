/*
 * Creates a copy of a user under a new name through a modal one-page dialog. showDialog builds the
 * controller, and its CopyPage fills the name and address from the source and offers a password.
 * verify checks the name and password through UserWizard and, for a remote or consolidated source,
 * the address. deploy then duplicates the source into the database, applies the page's values and
 * creates the copy. The created user is handed back to the caller through newObject. The page
 * listens to its password check box to enable or disable the two password fields.
 */
package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAUser;
import welredex.sa.plugin.RemoteSettingsPanel;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.wizards.UserWizard;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The dialog that pastes a copy of a user into a database: the copy takes the user's kind,
 * authorities, replication settings and comment, and gets a name, a password and, for a remote
 * or consolidated user, an address of its own.
 */
public class UserDuplicateDialog extends ObjectDuplicateDialog<SAUser> {

    /**
     * Opens the dialog.
     *
     * @param parent
     *            The window that owns the dialog.
     * @param source
     *            The user to copy.
     * @param database
     *            The database in which the copy is created.
     * @param newObject
     *            Receives the new user.
     * @return true if the copy was created.
     */
    public static boolean showDialog(Window parent, SAUser source, SADatabase database,
            OutputParm<SQLAnySemanticObject> newObject) {
        SCDialogSupport support = Support.createDialogSupport(parent);
        support.setDialogController(new UserDuplicateDialog(support, source, database, newObject));
        support.setTitle(MessageText.format(Support.getString("USER_DUP_DLG_WINT"),
                new Object[] { source.getDisplayName() }));
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setModal(true);
        return support.render();
    }

    protected UserDuplicateDialog(SCDialogSupport support, SAUser source, SADatabase database,
            OutputParm<SQLAnySemanticObject> newObject) {
        super(support, source, database, newObject);
        // CopyPage reads _source, _database and _newObject, so it is created only after the super
        // call.
        _pageControllers[0] = new CopyPage(support);
    }

    /**
     * The one page: the copy's name, password and address.
     */
    protected class CopyPage extends SQLAnyBasePageController implements ItemListener {
        /**
         * True for a remote or consolidated source. It decides whether the address row is added,
         * checked in verify and copied in deploy.
         */
        protected boolean _hasAddress;
        protected SQLAnyTextField _nameTextField = new SQLAnyTextField();
        /**
         * Created in the constructor rather than here because its label key depends on the
         * source's type.
         */
        protected SybCheckBox _hasPasswordCheckBox;
        protected SQLAnyPasswordField _passwordTextField = new SQLAnyPasswordField();
        protected SQLAnyPasswordField _confirmPasswordTextField = new SQLAnyPasswordField();
        protected SQLAnyTextField _addressTextField = new SQLAnyTextField();

        protected CopyPage(SCDialogSupport support) {
            super(support);
            // Builds the label key suffix from the type name, plus _USER for a remote or
            // consolidated source. For example, a remote source of type T gives the key
            // USER_PROP_CHKB_HAS_PASSWORD_T_USER.
            String typeSuffix = _source.getType().name()
                    + (_source.isRemote() || _source.isConsolidated() ? "_USER" : "");
            _hasAddress = _source.isRemote() || _source.isConsolidated();
            _hasPasswordCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_HAS_PASSWORD_" + typeSuffix));
            // Starts checked, so the copy gets a password unless the user clears the box.
            _hasPasswordCheckBox.setSelected(true);
            _nameTextField.setText(_source.getName());
            _nameTextField.setPreferredWidth(200);
            // Filled for every source, but used only when _hasAddress is true.
            _addressTextField.setText(_source.getAddress());

            _panel.add(new SQLAnyMultiLineLabel(MessageText.format(Support.getString("USER_DUP_DLG_SENT"),
                    new Object[] { _source.getDisplayName() })), 0, 0, 0, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            // Rows run from 1 to 5. The password rows 3 and 4 use the indented insets under the
            // check box in row 2, and row 5 appears only when there is an address.
            UserWizard.addField(_panel, Support.getString("USER_WIZ_LBCM_NAME"), _nameTextField, 1, SQLAnyPanelConstants.INSETS);
            _panel.add(_hasPasswordCheckBox, 0, 2, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);
            UserWizard.addField(_panel, Support.getString("USER_PROP_LBCM_PASSWORD"), _passwordTextField, 3,
                    SQLAnyPanelConstants.INSETS_INDENT);
            UserWizard.addField(_panel, Support.getString("USER_PROP_LBCM_CONFIRM_PASSWORD"), _confirmPasswordTextField, 4,
                    SQLAnyPanelConstants.INSETS_INDENT);
            if (_hasAddress) {
                UserWizard.addField(_panel, Support.getString("USER_PROP_LBCM_ADDRESS"), _addressTextField, 5,
                        SQLAnyPanelConstants.INSETS);
            }
            // The listener is added after the box is first selected, so that setSelected(true)
            // does not reach itemStateChanged.
            _hasPasswordCheckBox.addItemListener(this);
        }

        /**
         * Both password fields are enabled only while the check box is selected. This runs on
         * every item change of the box.
         */
        public void enableComponents() {
            _passwordTextField.setEnabled(_hasPasswordCheckBox.isSelected());
            _confirmPasswordTextField.setEnabled(_hasPasswordCheckBox.isSelected());
        }

        /**
         * The name must be given and be new in the database; a password must be valid and
         * confirmed; an address must be given and be no other user's for the message type.
         */
        public boolean verify() {
            String address = _addressTextField.getText().trim();

            try {
                // Name and password are checked first, and a false result ends verify before the
                // address is checked.
                if (!UserWizard.verifyNameAndPassword(getJDialog(), _database, _nameTextField, _hasPasswordCheckBox,
                        _passwordTextField, _confirmPasswordTextField)) {
                    return false;
                }
                // An address is required only for a remote or consolidated source.
                if (_hasAddress && address.length() == 0) {
                    return UserWizard.refuse(getJDialog(), Support.getString("SRUSER_ERRM_ADDRESS_EMPTY"), _addressTextField);
                }
                // The copy keeps the source's message type, so the address is looked up under that
                // type. There is no lookup when the source has no address.
                SAUser other = _hasAddress ? RemoteSettingsPanel.findAddressUser(_database, null, _source.getMessageType(), address) : null;
                if (other != null) {
                    return UserWizard.refuse(getJDialog(), MessageText.format(Support.getString("SRUSER_ERRM_ADDRESS_EXISTS"),
                            new Object[] { other.getName() }), _addressTextField);
                }
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e);
                return false;
            }
            return true;
        }

        /**
         * Creates the copy.
         */
        public boolean deploy() {
            SAUser copy = _source.duplicate(_database);
            copy.setName(_nameTextField.getText().trim());
            // A cleared box gives the copy a null password.
            copy.setPassword(_hasPasswordCheckBox.isSelected() ? _passwordTextField.getPasswordString() : null);
            if (_hasAddress) {
                // The address is set only for a remote or consolidated copy; otherwise whatever
                // duplicate() carried over is left as it is.
                copy.setAddress(_addressTextField.getText().trim());
            }
            try {
                copy.create();
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e);
                return false;
            }
            // The result is set only after create() succeeds, so a failure leaves the caller's
            // OutputParm unchanged.
            _newObject.value = copy;
            return true;
        }

        public void itemStateChanged(ItemEvent event) {
            enableComponents();
        }
    }
}
