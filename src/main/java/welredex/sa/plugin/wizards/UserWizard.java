package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.plugin.RemoteSettingsPanel;
import welredex.sa.plugin.Support;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JComponent;

/**
 * The wizard that creates a user, group, publisher, remote or consolidated user: its name and
 * password, for a remote or consolidated user how messages reach it, and a comment.
 */
public class UserWizard extends SQLAnyBaseWizardDialogController {

    protected SADatabase _database;
    protected SAUser _user;
    protected String _typeSuffix;

    /**
     * Opens the wizard.
     *
     * @param parent
     *            The window that owns the wizard.
     * @param database
     *            The database in which the user is created.
     * @param type
     *            The kind of user to create.
     * @param source
     *            Where the wizard was opened from: 1 an object's container, 2 the folder of the
     *            new user. Either way the new user appears in its folder by itself.
     * @return true if the user was created.
     */
    public static boolean showDialog(Window parent, SADatabase database, SAUser.UserType type, byte source) {
        SCDialogSupport support = Support.createDialogSupport(parent);
        UserWizard wizard;

        try {
            wizard = new UserWizard(support, database, type);
        } catch (SAException e) {
            Support.handleSAException(parent, e);
            return false;
        }
        support.setDialogController(wizard);
        support.setTitle(Support.getString("USER_WIZ_WINT_" + wizard._typeSuffix));
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setModal(true);
        return support.render();
    }

    protected UserWizard(SCDialogSupport support, SADatabase database, SAUser.UserType type) throws SAException {
        super(support, null);
        _database = database;
        _user = new SAUser(database);
        _user.setGroup(type == SAUser.UserType.GROUP);
        _user.setPublisher(type == SAUser.UserType.PUBLISHER);
        _user.setRemote(type == SAUser.UserType.REMOTE);
        _user.setConsolidated(type == SAUser.UserType.CONSOLIDATED);
        _typeSuffix = type == SAUser.UserType.REMOTE || type == SAUser.UserType.CONSOLIDATED
                ? type.name() + "_USER" : type.name();

        boolean isRemote = type == SAUser.UserType.REMOTE || type == SAUser.UserType.CONSOLIDATED;
        _pageControllers = isRemote
                ? new SCPageController[] { new NamePage(support), new SQLRemotePage(support), new CommentPage(support) }
                : new SCPageController[] { new NamePage(support), new CommentPage(support) };
    }

    /**
     * Creates the user with what the pages set on it.
     */
    public boolean deploy() {
        try {
            _user.create();
            return true;
        } catch (SAException e) {
            Support.showSAException(getJDialog(), e);
            return false;
        }
    }

    public void releaseResources() {
        _database = null;
        _user = null;
        super.releaseResources();
    }

    /**
     * The first page: the name, and the password if the user has one.
     */
    protected class NamePage extends SQLAnyBaseWizardPageController implements ItemListener {
        protected SQLAnyTextField _nameTextField = new SQLAnyTextField();
        protected SybCheckBox _hasPasswordCheckBox;
        protected SQLAnyPasswordField _passwordTextField = new SQLAnyPasswordField();
        protected SQLAnyPasswordField _confirmPasswordTextField = new SQLAnyPasswordField();

        protected NamePage(SCDialogSupport support) {
            super(support, SAUtils.getWizardIcon("userwiz"), Support.getString("USER_WIZ_WIZT_NAME"),
                    Support.getString("USER_WIZ_WIZD_NAME"));
            _hasPasswordCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_HAS_PASSWORD_" + _typeSuffix));
            _hasPasswordCheckBox.setSelected(true);
            addField(_panel, Support.getString("USER_WIZ_LBCM_NAME"), _nameTextField, 0, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_hasPasswordCheckBox, 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);
            addField(_panel, Support.getString("USER_PROP_LBCM_PASSWORD"), _passwordTextField, 2, SQLAnyPanelConstants.INSETS_INDENT);
            addField(_panel, Support.getString("USER_PROP_LBCM_CONFIRM_PASSWORD"), _confirmPasswordTextField, 3,
                    SQLAnyPanelConstants.INSETS_INDENT);
            _panel.add(Box.createGlue(), 0, 4, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);
            _hasPasswordCheckBox.addItemListener(this);
        }

        public void enableComponents() {
            _passwordTextField.setEnabled(_hasPasswordCheckBox.isSelected());
            _confirmPasswordTextField.setEnabled(_hasPasswordCheckBox.isSelected());
        }

        /**
         * The name must be given and be new; a password must be valid and confirmed.
         */
        public boolean verify() {
            try {
                if (!verifyNameAndPassword(getJDialog(), _database, _nameTextField, _hasPasswordCheckBox, _passwordTextField,
                        _confirmPasswordTextField)) {
                    return false;
                }
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e);
                return false;
            }
            return true;
        }

        public boolean deploy() {
            _user.setName(_nameTextField.getText().trim());
            _user.setPassword(_hasPasswordCheckBox.isSelected() ? _passwordTextField.getPasswordString() : null);
            return true;
        }

        public void itemStateChanged(ItemEvent event) {
            enableComponents();
        }
    }

    /**
     * The page of a remote or consolidated user: message type, address and send frequency.
     */
    protected class SQLRemotePage extends SQLAnyBaseWizardPageController {
        protected RemoteSettingsPanel _settingsPanel;

        protected SQLRemotePage(SCDialogSupport support) throws SAException {
            super(support, SAUtils.getWizardIcon("userwiz"), Support.getString("USER_WIZ_WIZT_SQL_REMOTE"),
                    Support.getString("USER_WIZ_WIZD_SQL_REMOTE"));
            _settingsPanel = new RemoteSettingsPanel(_database, _user);
            _panel.add(_settingsPanel, 0, 0, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);
        }

        public boolean verify() {
            return _settingsPanel.verify(getJDialog(), _user);
        }

        public boolean deploy() {
            _user.setMessageType(_settingsPanel.getMessageType());
            _user.setAddress(_settingsPanel.getAddress());
            _user.setSendFrequency(_settingsPanel.getSendFrequency());
            _user.setSendTime(_settingsPanel.getSendTime());
            return true;
        }

        public void releaseResources() {
            _settingsPanel.destroy();
            super.releaseResources();
        }
    }

    /**
     * The last page: the comment.
     */
    protected class CommentPage extends SQLAnyBaseWizardPageController {
        protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();

        protected CommentPage(SCDialogSupport support) {
            super(support, SAUtils.getWizardIcon("userwiz"), Support.getString("USER_WIZ_WIZT_COMMENT"),
                    Support.getString("USER_WIZ_WIZD_COMMENT"));
            SQLAnyLabel commentLabel = new SQLAnyLabel(Support.getString("USER_PROP_LBCM_COMMENT"));
            commentLabel.setLabelFor(_commentTextArea);
            _commentTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));
            _panel.add(commentLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_commentTextArea.getScrollPane(), 0, 1, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
        }

        public boolean deploy() {
            _user.setComment(_commentTextArea.getText());
            return true;
        }
    }

    /**
     * Lays out a label and its field on a row of a page.
     */
    public static void addField(SQLAnyBasePageController.PagePanel panel, String label, JComponent field, int y,
            Insets labelInsets) {
        SQLAnyLabel textLabel = new SQLAnyLabel(label);
        textLabel.setLabelFor(field);
        panel.add(textLabel, 0, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, labelInsets);
        panel.add(field, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                SQLAnyPanelConstants.INSETS);
    }

    /**
     * The name of a new user must be given and be new in the database; a password must be valid
     * and confirmed.  What is wrong is shown over the dialog, with the focus on the field at fault.
     *
     * @return false if something is wrong
     */
    public static boolean verifyNameAndPassword(Component dialog, SADatabase database, SQLAnyTextField nameTextField,
            SybCheckBox hasPasswordCheckBox, SQLAnyPasswordField passwordTextField,
            SQLAnyPasswordField confirmPasswordTextField) throws SAException {
        String name = nameTextField.getText().trim();

        if (name.length() == 0) {
            return refuse(dialog, Support.getString("USER_ERRM_NAME_EMPTY"), nameTextField);
        }
        SAUser existing = RemoteSettingsPanel.findUser(database, name);
        if (existing != null) {
            return refuse(dialog, Support.getString("USER_ERRM_NAME_EXISTS_" + existing.getType().name()), nameTextField);
        }
        if (hasPasswordCheckBox.isSelected()) {
            String password = passwordTextField.getPasswordString();
            if (!SAUser.isValidPassword(database, password, true)) {
                return refuse(dialog, Support.getString("ERRM_PASSWORD_INVALID"), passwordTextField);
            }
            if (!password.equals(confirmPasswordTextField.getPasswordString())) {
                return refuse(dialog, Support.getString("ERRM_PASSWORD_CONFIRM_FAILED"), passwordTextField);
            }
        }
        return true;
    }

    /**
     * Shows the error over the dialog, puts the focus on the field and returns false.
     */
    public static boolean refuse(Component dialog, String message, JComponent field) {
        Support.showError(dialog, message);
        field.requestFocusInWindow();
        return false;
    }
}
