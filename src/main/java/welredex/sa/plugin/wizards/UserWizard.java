package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybRadioButton;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SASQLRemoteMessageType;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Time;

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
     * Returns the user of the database whose name is the given one (in any case), or null.
     */
    public static SAUser findUser(SADatabase database, String name) throws SAException {
        for (SAUser user : database.getUserSet().getObjects()) {
            if (user.getName().equalsIgnoreCase(name)) {
                return user;
            }
        }
        return null;
    }

    /**
     * Returns the remote or consolidated user, other than the given one, that already receives
     * messages of the type at the address, or null.
     */
    public static SAUser findAddressUser(SADatabase database, SAUser except, String messageType, String address)
            throws SAException {
        for (SAUser user : database.getUserSet().getObjects()) {
            if (user != except && (user.isRemote() || user.isConsolidated())
                    && address.equals(user.getAddress()) && messageType.equalsIgnoreCase(user.getMessageType())) {
                return user;
            }
        }
        return null;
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
            _addField(Support.getString("USER_WIZ_LBCM_NAME"), _nameTextField, 0, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_hasPasswordCheckBox, 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                    SQLAnyPanelConstants.INSETS);
            _addField(Support.getString("USER_PROP_LBCM_PASSWORD"), _passwordTextField, 2, SQLAnyPanelConstants.INSETS_INDENT);
            _addField(Support.getString("USER_PROP_LBCM_CONFIRM_PASSWORD"), _confirmPasswordTextField, 3,
                    SQLAnyPanelConstants.INSETS_INDENT);
            _panel.add(Box.createGlue(), 0, 4, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);
            _hasPasswordCheckBox.addItemListener(this);
        }

        protected void _addField(String label, JComponent field, int y, java.awt.Insets labelInsets) {
            SQLAnyLabel textLabel = new SQLAnyLabel(label);
            textLabel.setLabelFor(field);
            _panel.add(textLabel, 0, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, labelInsets);
            _panel.add(field, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                    SQLAnyPanelConstants.INSETS);
        }

        public void enableComponents() {
            _passwordTextField.setEnabled(_hasPasswordCheckBox.isSelected());
            _confirmPasswordTextField.setEnabled(_hasPasswordCheckBox.isSelected());
        }

        /**
         * The name must be given and be new; a password must be valid and confirmed.
         */
        public boolean verify() {
            String name = _nameTextField.getText().trim();

            try {
                if (name.length() == 0) {
                    return _refuse(Support.getString("USER_ERRM_NAME_EMPTY"), _nameTextField);
                }
                SAUser existing = findUser(_database, name);
                if (existing != null) {
                    return _refuse(Support.getString("USER_ERRM_NAME_EXISTS_" + existing.getType().name()), _nameTextField);
                }
                if (_hasPasswordCheckBox.isSelected()) {
                    String password = _passwordTextField.getPasswordString();
                    if (!SAUser.isValidPassword(_database, password, true)) {
                        return _refuse(Support.getString("ERRM_PASSWORD_INVALID"), _passwordTextField);
                    }
                    if (!password.equals(_confirmPasswordTextField.getPasswordString())) {
                        return _refuse(Support.getString("ERRM_PASSWORD_CONFIRM_FAILED"), _passwordTextField);
                    }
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
    protected class SQLRemotePage extends SQLAnyBaseWizardPageController implements ItemListener {
        protected SQLAnyComboBox _messageTypeComboBox = new SQLAnyComboBox();
        protected SQLAnyTextField _addressTextField = new SQLAnyTextField();
        protected SybRadioButton _sendThenCloseRadioButton;
        protected SybRadioButton _sendEveryRadioButton;
        protected SQLAnyMaskedTextField _sendEveryMaskedTextField = new SQLAnyMaskedTextField("##:##");
        protected SybRadioButton _sendDailyRadioButton;
        protected SQLAnyMaskedTextField _sendDailyMaskedTextField = new SQLAnyMaskedTextField("##:##");

        protected SQLRemotePage(SCDialogSupport support) throws SAException {
            super(support, SAUtils.getWizardIcon("userwiz"), Support.getString("USER_WIZ_WIZT_SQL_REMOTE"),
                    Support.getString("USER_WIZ_WIZD_SQL_REMOTE"));
            for (SASQLRemoteMessageType messageType : _database.getSQLRemoteMessageTypeSet().getObjects()) {
                _messageTypeComboBox.addItem(Support.createITU(messageType));
            }
            _sendThenCloseRadioButton = new SybRadioButton(Support.getString("USER_PROP_RADB_SEND_THEN_CLOSE"));
            _sendEveryRadioButton = new SybRadioButton(Support.getString("USER_PROP_RADB_SEND_EVERY"));
            _sendDailyRadioButton = new SybRadioButton(Support.getString("USER_PROP_RADB_SEND_DAILY"));
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                    _sendThenCloseRadioButton, _sendEveryRadioButton, _sendDailyRadioButton });
            _sendThenCloseRadioButton.setSelected(true);
            _sendEveryMaskedTextField.setPreferredWidthToFit();
            _sendEveryMaskedTextField.setText(SAUser.SendFrequency.PERIODICALLY.getDefaultValue());
            _sendDailyMaskedTextField.setPreferredWidthToFit();
            _sendDailyMaskedTextField.setText(SAUser.SendFrequency.DAILY.getDefaultValue());

            SQLAnyLabel messageTypeLabel = new SQLAnyLabel(Support.getString("USER_PROP_LBCM_MESSAGE_TYPE"));
            messageTypeLabel.setLabelFor(_messageTypeComboBox);
            _panel.add(messageTypeLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_messageTypeComboBox, 1, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            SQLAnyLabel addressLabel = new SQLAnyLabel(Support.getString("USER_PROP_LBCM_ADDRESS"));
            addressLabel.setLabelFor(_addressTextField);
            _panel.add(addressLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_addressTextField, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(new SQLAnyLabel(Support.getString("LABC_SEND_FREQUENCY")), 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_sendThenCloseRadioButton, 1, 2, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_sendEveryRadioButton, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_sendEveryMaskedTextField, 2, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_sendDailyRadioButton, 1, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_sendDailyMaskedTextField, 2, 4, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(Box.createGlue(), 0, 5, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
            _sendEveryRadioButton.addItemListener(this);
            _sendDailyRadioButton.addItemListener(this);
        }

        public void enableComponents() {
            _sendEveryMaskedTextField.setEnabled(_sendEveryRadioButton.isSelected());
            _sendDailyMaskedTextField.setEnabled(_sendDailyRadioButton.isSelected());
        }

        /**
         * The address must be given and be no other user's for the message type; the time of the
         * chosen frequency must be a valid hh:mm.
         */
        public boolean verify() {
            String address = _addressTextField.getText().trim();

            if (address.length() == 0) {
                return _refuse(Support.getString("SRUSER_ERRM_ADDRESS_EMPTY"), _addressTextField);
            }
            try {
                SAUser other = findAddressUser(_database, _user, _messageTypeComboBox.getSelectedString(), address);
                if (other != null) {
                    return _refuse(MessageText.format(Support.getString("SRUSER_ERRM_ADDRESS_EXISTS"),
                            new Object[] { other.getName() }), _addressTextField);
                }
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e);
                return false;
            }
            if (_sendEveryRadioButton.isSelected()) {
                return _verifyTime(_sendEveryMaskedTextField, "SRUSER_ERRM_SEND_EVERY_INVALID",
                        "SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE");
            }
            if (_sendDailyRadioButton.isSelected()) {
                return _verifyTime(_sendDailyMaskedTextField, "SRUSER_ERRM_SEND_DAILY_INVALID",
                        "SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE");
            }
            return true;
        }

        protected boolean _verifyTime(SQLAnyMaskedTextField field, String invalidKey, String outOfRangeKey) {
            if (!field.isFullySpecified()) {
                return _refuse(Support.getString(invalidKey), field);
            }
            if (!SQLAnyUtils.isValid24HourTime(field.getText(false))) {
                return _refuse(Support.getString(outOfRangeKey), field);
            }
            return true;
        }

        public boolean deploy() {
            _user.setMessageType(_messageTypeComboBox.getSelectedString());
            _user.setAddress(_addressTextField.getText().trim());
            if (_sendEveryRadioButton.isSelected()) {
                _user.setSendFrequency(SAUser.SendFrequency.PERIODICALLY);
                _user.setSendTime(Time.valueOf(_sendEveryMaskedTextField.getText() + ":00"));
            } else if (_sendDailyRadioButton.isSelected()) {
                _user.setSendFrequency(SAUser.SendFrequency.DAILY);
                _user.setSendTime(Time.valueOf(_sendDailyMaskedTextField.getText() + ":00"));
            } else {
                _user.setSendFrequency(SAUser.SendFrequency.ALWAYS);
                _user.setSendTime(null);
            }
            return true;
        }

        public void itemStateChanged(ItemEvent event) {
            enableComponents();
        }

        public void releaseResources() {
            _sendEveryMaskedTextField.destroy();
            _sendDailyMaskedTextField.destroy();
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
     * Shows the error, puts the focus on the field and returns false.
     */
    protected boolean _refuse(String message, JComponent field) {
        Support.showError(getJDialog(), message);
        field.requestFocusInWindow();
        return false;
    }
}
