/*
 * Builds a modal properties dialog for a database user, group, publisher, remote user or
 * consolidated user, and writes the edits back to that user. showDialog picks a title key and a
 * page count from the user's type and then builds the controller. The controller creates a General
 * page and an Authorities page, and adds an SQL Remote page only for remote and consolidated
 * users. Each page fills its controls from the shared _user in _init, attaches its listeners only
 * afterwards, and in deploy copies control values onto _user through setters. The outer deploy
 * then calls _user.modify, and cancel calls _user.revert. The inner pages read the outer fields
 * (_user, _database, _isSystem, _isCurrentUser, _areLoginPoliciesAvailable and the resource keys),
 * so the outer constructor must set all of them before it creates any page.
 */
package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybRadioButton;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SALoginPolicy;
import welredex.sa.SASQLRemoteMessageType;
import welredex.sa.SAUser;
import welredex.sa.plugin.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class UserProperties extends SQLAnyBasePropertiesDialogController {
    /**
     * Uses a 24-hour hour:minute pattern both to show and to parse SQL Remote send times, so a
     * send time of 14:05 shows as "14:05", and "14:05" parses back to that time.
     */
    protected static final DateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    /**
     * Mask shared by both send-time fields; its hh:mm shape matches the text TIME_FORMAT produces
     * and parses.
     */
    protected static final String STR_MASK = "##:##";
    protected SAUser _user;
    /**
     * True for a system group; the pages then treat the user as read-only, disabling controls, and
     * the General page skips verify and deploy.
     */
    protected boolean _isSystem;
    /**
     * True when the edited user's name equals the database's current user; the Authorities page
     * then disables the DBA box and shows a warning.
     */
    protected boolean _isCurrentUser;
    protected SADatabase _database;
    /**
     * Read once at construction. When false, the login-policy controls are never created and stay
     * null, so every use of them is guarded by this flag.
     */
    protected boolean _areLoginPoliciesAvailable;
    /**
     * Help topic and label resource keys are chosen per user type in the constructor; the two SQL
     * Remote keys stay null for types that get no SQL Remote page.
     */
    protected String _generalPageHelp;
    protected String _authoritiesPageHelp;
    protected String _sqlRemotePageHelp;
    protected String _generalPagePasswordCheckBoxResource;
    protected String _authoritiesPageLabelResource;
    protected String _sqlRemotePageLabelResource;
    /**
     * Kept apart from the page array so the outer deploy can refresh the login labels after a
     * successful save.
     */
    protected GeneralPage _generalPage;

    /**
     * Returns the result of render, or false when building the controller throws an SAException,
     * which is reported against parent first.
     */
    public static boolean showDialog(Window parent, SAUser user) {
        SCDialogSupport support = Support.createDialogSupport(parent);
        String titleKey;
        int controllerCount;

        // The page count must be exactly 3 for the types that need an SQL Remote page, because the
        // constructor creates that page only when the count equals 3.
        switch (user.getType()) {
            case USER:
                titleKey = "USER_PROP_WINT_USER";
                controllerCount = 2;

                break;

            case GROUP:
                titleKey = "USER_PROP_WINT_GROUP";
                controllerCount = 2;

                break;

            case PUBLISHER:
                titleKey = "USER_PROP_WINT_PUBLISHER";
                controllerCount = 2;

                break;

            case REMOTE:
                titleKey = "USER_PROP_WINT_REMOTE_USER";
                controllerCount = 3;

                break;

            case CONSOLIDATED:
                titleKey = "USER_PROP_WINT_CONSOLIDATED_USER";
                controllerCount = 3;

                break;

            default:
                // Any user type not listed fails at once instead of opening a dialog with no title
                // or pages.
                throw new AssertionError("Unexpected user type: " + user.getType());
        }

        // Construction can fail because the pages load login policies and message types from the
        // database while they are built.
        try {
            support.setDialogController(new UserProperties(support, user, controllerCount));
        } catch (SAException exception) {
            Support.handleSAException(parent, exception);
            return false;
        }

        // Fills the type-specific title template with the user's display name.
        support.setTitle(MessageText.format(Support.getString(titleKey),
                new Object[]{user.getDisplayName()}));
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setModal(true);
        return support.render();
    }

    /**
     * Order matters here: every outer field is assigned before the pages are built, because each
     * page constructor runs its _init, which reads those fields.
     */
    protected UserProperties(SCDialogSupport support, SAUser user, int controllerCount) throws SAException {
        // The base class receives an empty array of the right length; the slots are filled at the
        // end of this constructor.
        super(support, new SCPageController[controllerCount]);
        _user = user;
        _isSystem = user.isSystemGroup();
        _database = user.getDatabase();
        // Compares by name with equals, so a null current user from the database just yields
        // false.
        _isCurrentUser = _user.getName().equals(_database.getCurrentUser());
        _areLoginPoliciesAvailable = _database.areLoginPoliciesAvailable();

        // Chooses help topics and text resources per type. Only REMOTE and CONSOLIDATED set the
        // SQL Remote keys, which matches the page count of 3 chosen in showDialog.
        switch (user.getType()) {
            case USER:
                _generalPageHelp = "HELP_SA_USER_PROP_GENERAL_USER";
                _authoritiesPageHelp = "HELP_SA_USER_PROP_AUTHORITIES_USER";
                _generalPagePasswordCheckBoxResource = "USER_PROP_CHKB_HAS_PASSWORD_USER";
                _authoritiesPageLabelResource = "USER_PROP_SENC_AUTHORITIES_USER";
                break;

            case GROUP:
                _generalPageHelp = "HELP_SA_USER_PROP_GENERAL_GROUP";
                _authoritiesPageHelp = "HELP_SA_USER_PROP_AUTHORITIES_GROUP";
                _generalPagePasswordCheckBoxResource = "USER_PROP_CHKB_HAS_PASSWORD_GROUP";
                _authoritiesPageLabelResource = "USER_PROP_SENC_AUTHORITIES_GROUP";
                break;

            case PUBLISHER:
                _generalPageHelp = "HELP_SA_USER_PROP_GENERAL_PUBLISHER";
                _authoritiesPageHelp = "HELP_SA_USER_PROP_AUTHORITIES_PUBLISHER";
                _generalPagePasswordCheckBoxResource = "USER_PROP_CHKB_HAS_PASSWORD_PUBLISHER";
                _authoritiesPageLabelResource = "USER_PROP_SENC_AUTHORITIES_PUBLISHER";
                break;

            case REMOTE:
                _generalPageHelp = "HELP_SA_USER_PROP_GENERAL_REMOTE_USER";
                _authoritiesPageHelp = "HELP_SA_USER_PROP_AUTHORITIES_REMOTE_USER";
                _sqlRemotePageHelp = "HELP_SA_USER_PROP_SQL_REMOTE_REMOTE_USER";
                _generalPagePasswordCheckBoxResource = "USER_PROP_CHKB_HAS_PASSWORD_REMOTE_USER";
                _authoritiesPageLabelResource = "USER_PROP_SENC_AUTHORITIES_REMOTE_USER";
                _sqlRemotePageLabelResource = "USER_PROP_SENC_SQL_REMOTE_REMOTE_USER";
                break;

            case CONSOLIDATED:
                _generalPageHelp = "HELP_SA_USER_PROP_GENERAL_CONSOLIDATED_USER";
                _authoritiesPageHelp = "HELP_SA_USER_PROP_AUTHORITIES_CONSOLIDATED_USER";
                _sqlRemotePageHelp = "HELP_SA_USER_PROP_SQL_REMOTE_CONSOLIDATED_USER";
                _generalPagePasswordCheckBoxResource = "USER_PROP_CHKB_HAS_PASSWORD_CONSOLIDATED_USER";
                _authoritiesPageLabelResource = "USER_PROP_SENC_AUTHORITIES_CONSOLIDATED_USER";
                _sqlRemotePageLabelResource = "USER_PROP_SENC_SQL_REMOTE_CONSOLIDATED_USER";
                break;

            default:
                throw new AssertionError("Unexpected user type: " + user.getType());
        }

        // Slot 0 is also kept in _generalPage so deploy can reach its login refresh.
        _pageControllers[0] = _generalPage = new GeneralPage(support);
        _pageControllers[1] = new AuthoritiesPage(support);

        if (controllerCount == 3) {
            _pageControllers[2] = new SQLRemotePage(support);
        }
    }

    /**
     * Calls modify on the user, whose values the pages set through their own deploy methods. On
     * success it clears the modified state, then refreshes the read-only login labels and
     * re-evaluates which controls are enabled, for example the unlock button. On an SAException it
     * shows the error and returns false; clearModified is then skipped, so the edits stay pending
     * for another try or a cancel.
     */
    public boolean deploy() {
        try {
            _user.modify();
            clearModified();

            // Guarded because the login labels and the unlock button exist only when login
            // policies are available; calling the refresh otherwise would hit null fields.
            if (_areLoginPoliciesAvailable) {
                _generalPage._updateLoginSettings();
                _generalPage.enableComponents();
            }

            return true;
        } catch (SAException exception) {
            Support.showSAException(getJDialog(), exception);
            return false;
        }
    }

    /**
     * Discards every value the pages set on _user; it always returns true, so the dialog can
     * close.
     */
    public boolean cancel() {
        _user.revert();

        return true;
    }

    @Override
    public void releaseResources() {
        _user = null;
        _database = null;
        _generalPageHelp = null;
        _authoritiesPageHelp = null;
        _sqlRemotePageHelp = null;
        _generalPagePasswordCheckBoxResource = null;
        _authoritiesPageLabelResource = null;
        _sqlRemotePageLabelResource = null;
        _generalPage = null;

        super.releaseResources();
    }

    /**
     * One instance listens to the has-password box, both password fields, the comment, and, when
     * login policies exist, the force-change box, the policy combo and the unlock button.
     */
    protected class GeneralPage extends SQLAnyBasePropertiesPageController implements ItemListener, DocumentListener, ActionListener {
        /**
         * Set by any change to the has-password box or either password field and never reset here.
         * verify and deploy touch the password only when it is true, so an untouched password
         * stays as it was.
         */
        protected boolean _isPasswordModified;
        protected SQLAnyLabel _iconLabel;
        protected SQLAnyLabel _nameLabel;
        protected SQLAnyLabel _typeTextLabel;
        protected SQLAnyLabel _typeLabel;
        protected SybCheckBox _hasPasswordCheckBox;
        protected SQLAnyLabel _passwordTextLabel;
        protected SQLAnyPasswordField _passwordTextField;
        protected SQLAnyLabel _confirmPasswordTextLabel;
        protected SQLAnyPasswordField _confirmPasswordTextField;
        protected SQLAnyLabel _passwordCreationTimeTextLabel;
        protected SQLAnyLabel _passwordCreationTimeLabel;
        protected SybCheckBox _forcePasswordChangeCheckBox;
        protected SQLAnyLabel _loginPolicyTextLabel;
        protected SQLAnyComboBox _loginPolicyComboBox;
        protected SQLAnyLabel _lastLoginTimeTextLabel;
        protected SQLAnyLabel _lastLoginTimeLabel;
        protected SQLAnyLabel _failedLoginAttemptsTextLabel;
        protected SQLAnyLabel _failedLoginAttemptsLabel;
        protected SQLAnyLabel _lockedTextLabel;
        protected SQLAnyLabel _lockedLabel;
        protected SybButton _unlockNowButton;
        protected SQLAnyLabel _commentTextLabel;
        protected SQLAnyTextArea _commentTextArea;

        /**
         * Rows 7 to 13 are added only when login policies are available. The comment area at row
         * 15 is the only control with vertical weight, so it absorbs any extra height when the
         * dialog is resized.
         */
        protected GeneralPage(SCDialogSupport support) throws SAException {
            super(support, Support.getString("TABP_GENERAL"));
            _iconLabel = new SQLAnyLabel();
            _panel.add(_iconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _nameLabel = new SQLAnyLabel();
            _panel.add(_nameLabel, 1, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(new JSeparator(), 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _typeTextLabel = new SQLAnyLabel(Support.getString("LABC_TYPE"));
            _typeLabel = new SQLAnyLabel();
            _panel.add(_typeTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_typeLabel, 1, 2, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(new JSeparator(), 0, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _hasPasswordCheckBox = new SybCheckBox();
            _panel.add(_hasPasswordCheckBox, 0, 4, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _passwordTextField = new SQLAnyPasswordField();
            _passwordTextField.setPreferredWidth(200);
            _passwordTextLabel = new SQLAnyLabel(Support.getString("USER_PROP_LBCM_PASSWORD"));
            _passwordTextLabel.setLabelFor(_passwordTextField);
            _panel.add(_passwordTextLabel, 0, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT);
            _panel.add(_passwordTextField, 1, 5, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _confirmPasswordTextField = new SQLAnyPasswordField();
            _confirmPasswordTextField.setPreferredWidth(200);
            _confirmPasswordTextLabel = new SQLAnyLabel(Support.getString("USER_PROP_LBCM_CONFIRM_PASSWORD"));
            _confirmPasswordTextLabel.setLabelFor(_confirmPasswordTextField);
            _panel.add(_confirmPasswordTextLabel, 0, 6, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT);
            _panel.add(_confirmPasswordTextField, 1, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);

            // Every control in this block is created only here; with no login policies, its fields
            // stay null.
            if (_areLoginPoliciesAvailable) {
                _passwordCreationTimeTextLabel = new SQLAnyLabel(Support.getString("LABC_PASSWORD_CREATION_TIME"));
                _passwordCreationTimeLabel = new SQLAnyLabel();
                _panel.add(_passwordCreationTimeTextLabel, 0, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT);
                _panel.add(_passwordCreationTimeLabel, 1, 7, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _forcePasswordChangeCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_FORCE_PASSWORD_CHANGE"));
                _panel.add(_forcePasswordChangeCheckBox, 0, 8, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT);
                _panel.add(new JSeparator(), 0, 9, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
                _loginPolicyComboBox = new SQLAnyComboBox();
                _loginPolicyTextLabel = new SQLAnyLabel(Support.getString("USER_PROP_LBCM_LOGIN_POLICY"));
                _loginPolicyTextLabel.setLabelFor(_loginPolicyComboBox);
                _panel.add(_loginPolicyTextLabel, 0, 10, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _panel.add(_loginPolicyComboBox, 1, 10, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _lastLoginTimeTextLabel = new SQLAnyLabel(Support.getString("LABC_LAST_LOGIN_TIME"));
                _lastLoginTimeLabel = new SQLAnyLabel();
                _panel.add(_lastLoginTimeTextLabel, 0, 11, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _panel.add(_lastLoginTimeLabel, 1, 11, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _failedLoginAttemptsTextLabel = new SQLAnyLabel(Support.getString("LABC_FAILED_LOGIN_ATTEMPTS"));
                _failedLoginAttemptsLabel = new SQLAnyLabel();
                _panel.add(_failedLoginAttemptsTextLabel, 0, 12, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _panel.add(_failedLoginAttemptsLabel, 1, 12, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _lockedTextLabel = new SQLAnyLabel(Support.getString("LABC_LOCKED"));
                _lockedLabel = new SQLAnyLabel();
                _unlockNowButton = new SybButton(Support.getString("USER_PROP_BTTN_UNLOCK_NOW"));
                _panel.add(_lockedTextLabel, 0, 13, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _panel.add(_lockedLabel, 1, 13, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                // The unlock button shares row 13 with the locked status, in a third column
                // anchored to the east.
                _panel.add(_unlockNowButton, 2, 13, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            }

            _panel.add(new JSeparator(), 0, 14, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _commentTextArea = new SQLAnyTextArea();
            // The scroll pane's preferred size sets the starting size of the comment box.
            _commentTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));
            _commentTextLabel = new SQLAnyLabel(Support.getString("USER_PROP_LBCM_COMMENT"));
            _commentTextLabel.setLabelFor(_commentTextArea);
            _panel.add(_commentTextLabel, 0, 15, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_commentTextArea.getScrollPane(), 1, 15, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            // Runs last because _init fills controls that must already exist.
            _init();
        }

        protected void _init() throws SAException {
            if (_areLoginPoliciesAvailable) {
                // The combo is filled before the user's policy is selected further down, so the
                // selection has items to match against.
                for (SALoginPolicy loginPolicy : _database.getLoginPolicySet().getObjects()) {
                    _loginPolicyComboBox.addItem(Support.createITU(loginPolicy));
                }
            }

            _iconLabel.setIcon(_user.getLargeIcon());
            _nameLabel.setText(_user.getDisplayName());
            _typeLabel.setText(_user.getDisplayType());
            _hasPasswordCheckBox.setText(Support.getString(_generalPagePasswordCheckBoxResource));

            try {
                // A password counts as present only when the encrypted bytes are non-null and
                // non-empty; a zero-length array leaves the box unchecked.
                byte[] encryptedPassword = _user.getEncryptedPassword();
                _hasPasswordCheckBox.setSelected((encryptedPassword != null) && (encryptedPassword.length > 0));
            } catch (SAException exception) {
                throw new SAException(exception);
            }

            if (_areLoginPoliciesAvailable) {
                _updateLoginSettings();

                // A null expiry flag is treated like false, leaving the force-change box
                // unchecked.
                Boolean passwordExpired = _user.isPasswordExpired();
                _forcePasswordChangeCheckBox.setSelected(
                        (passwordExpired != null) && passwordExpired.booleanValue());
                _loginPolicyComboBox.setSelectedItem(_user.getLoginPolicy());
            }

            _commentTextArea.setText(_user.getComment());

            // Listeners are attached only after every value is loaded, so filling the controls
            // fires none of this page's handlers and marks nothing as modified.
            _hasPasswordCheckBox.addItemListener(this);
            _passwordTextField.getDocument().addDocumentListener(this);
            _confirmPasswordTextField.getDocument().addDocumentListener(this);

            if (_areLoginPoliciesAvailable) {
                _forcePasswordChangeCheckBox.addItemListener(this);
                _loginPolicyComboBox.addItemListener(this);
                _unlockNowButton.addActionListener(this);
            }

            _commentTextArea.getDocument().addDocumentListener(this);
        }

        /**
         * Callers must make sure login policies are available, since all four target labels are
         * null otherwise. Copies the password creation time, last login time, failed-attempt count
         * and locked text from _user.
         */
        protected void _updateLoginSettings() {
            _passwordCreationTimeLabel.setText(SQLAnyUtils.getDisplayTimestamp(
                    _user.getPasswordCreationTime(), true));
            _lastLoginTimeLabel.setText(SQLAnyUtils.getDisplayTimestamp(
                    _user.getLastLoginTime(), true));
            _failedLoginAttemptsLabel.setText(SQLAnyUtils.toString(
                    _user.getFailedLoginAttempts()));
            _lockedLabel.setText(_user.getDisplayLocked());
        }

        /**
         * The password fields, and the creation-time and force-change controls, are enabled only
         * when the user is not a system group and the has-password box is checked. Unchecking the
         * box disables the fields but keeps their text. The unlock button needs the user to be
         * locked, with a null lock flag counting as unlocked, and needs areUsersLockedByPolicy to
         * return false for the user's policy. If that check throws, the error is shown and the
         * button is disabled.
         */
        public void enableComponents() {
            boolean update = !_isSystem && _hasPasswordCheckBox.isSelected();

            _hasPasswordCheckBox.setEnabled(!_isSystem);
            _passwordTextLabel.setEnabled(update);
            _passwordTextField.setEnabled(update);
            _confirmPasswordTextLabel.setEnabled(update);
            _confirmPasswordTextField.setEnabled(update);

            if (_areLoginPoliciesAvailable) {
                _passwordCreationTimeTextLabel.setEnabled(update);
                _passwordCreationTimeLabel.setEnabled(update);
                _forcePasswordChangeCheckBox.setEnabled(update);
                _loginPolicyComboBox.setEnabled(!_isSystem);

                boolean unlockAvailable;

                try {
                    Boolean locked = _user.isLocked();
                    unlockAvailable = ((locked != null) && locked.booleanValue())
                            && !SALoginPolicy.areUsersLockedByPolicy(_database, _user.getLoginPolicy());
                } catch (SAException exception) {
                    Support.showSAException(getJDialog(), exception);
                    unlockAvailable = false;
                }

                _unlockNowButton.setEnabled(unlockAvailable);
            }

            _commentTextArea.setEnabled(!_isSystem);
        }

        /**
         * After resetLoginPolicy succeeds, the force-change box is unchecked. Because its listener
         * is attached, this fires itemStateChanged when the box was checked, which marks the page
         * modified. The labels and enabling are then refreshed. On failure only the error is
         * shown, and the controls stay as they were.
         */
        protected void _unlockNow() {
            try {
                _user.resetLoginPolicy();
                _forcePasswordChangeCheckBox.setSelected(false);
                _updateLoginSettings();
                enableComponents();
            } catch (SAException ex) {
                Support.showSAException(getJDialog(), ex);
            }
        }

        @Override
        public boolean verify() {
            if (_isSystem) {
                return true;
            }

            if (_isPasswordModified && _hasPasswordCheckBox.isSelected()) {
                String password = _passwordTextField.getPasswordString();
                String confirmedPassword = _confirmPasswordTextField.getPasswordString();

                try {
                    // A database error during the validity check is shown and blocks the save, the
                    // same as an invalid password.
                    if (!SAUser.isValidPassword(_database, password, true)) {
                        Support.showError(getJDialog(), Support.getString("ERRM_PASSWORD_INVALID"));
                        _passwordTextField.requestFocusInWindow();
                        return false;
                    }
                } catch (SAException exception) {
                    Support.showSAException(getJDialog(), exception);
                    return false;
                }

                if (!confirmedPassword.equals(password)) {
                    Support.showError(getJDialog(), Support.getString("ERRM_PASSWORD_CONFIRM_FAILED"));
                    _passwordTextField.requestFocusInWindow();
                    return false;
                }

                return true;
            }

            return true;
        }

        /**
         * Writes nothing for system groups. The confirm field is never read here; verify has
         * already required it to match.
         */
        public boolean deploy() {
            if (_isSystem) {
                return true;
            }

            if (_areLoginPoliciesAvailable) {
                // The expiry flag and policy are written on every deploy, whether or not they
                // changed.
                _user.setPasswordExpired(_forcePasswordChangeCheckBox.isSelected());
                _user.setLoginPolicy(_loginPolicyComboBox.getSelectedString());
            }

            // With the box checked, the typed password is set. With it unchecked, null is passed,
            // which is the only path here for a user who had a password to end up without one.
            if (_isPasswordModified) {
                if (_hasPasswordCheckBox.isSelected()) {
                    _user.setPassword(new String(_passwordTextField.getPassword()));
                } else {
                    _user.setPassword(null);
                }
            }

            // The comment is written back on every deploy, changed or not.
            _user.setComment(_commentTextArea.getText());
            return true;
        }

        public void showHelp(boolean inToc) {
            Support.showHelpIndex(_generalPageHelp, _dialogSupport, inToc);
        }

        @Override
        public void releaseResources() {
            _hasPasswordCheckBox.removeItemListener(this);
            _passwordTextField.getDocument().removeDocumentListener(this);
            _confirmPasswordTextField.getDocument().removeDocumentListener(this);

            if (_areLoginPoliciesAvailable) {
                _forcePasswordChangeCheckBox.removeItemListener(this);
                _loginPolicyComboBox.removeItemListener(this);
                _unlockNowButton.removeActionListener(this);
            }

            _commentTextArea.getDocument().removeDocumentListener(this);
            _iconLabel = null;
            _nameLabel = null;
            _typeTextLabel = null;
            _typeLabel = null;
            _hasPasswordCheckBox = null;
            _passwordTextLabel = null;
            _passwordTextField = null;
            _confirmPasswordTextLabel = null;
            _confirmPasswordTextField = null;
            _passwordCreationTimeTextLabel = null;
            _passwordCreationTimeLabel = null;
            _forcePasswordChangeCheckBox = null;
            _loginPolicyTextLabel = null;
            _loginPolicyComboBox = null;
            _lastLoginTimeTextLabel = null;
            _lastLoginTimeLabel = null;
            _failedLoginAttemptsTextLabel = null;
            _failedLoginAttemptsLabel = null;
            _lockedTextLabel = null;
            _lockedLabel = null;
            _unlockNowButton = null;
            _commentTextLabel = null;
            _commentTextArea = null;
            super.releaseResources();
        }

        @Override
        public void itemStateChanged(ItemEvent event) {
            if (event.getSource() == _hasPasswordCheckBox) {
                _isPasswordModified = true;
            }

            setModified(true);
            enableComponents();
        }

        /**
         * Edits in either password field set the password flag. Comment edits only mark the page
         * modified.
         */
        protected void _handleDocumentEvent(DocumentEvent event) {
            Document document = event.getDocument();

            if ((document == _passwordTextField.getDocument())
                    || (document == _confirmPasswordTextField.getDocument())) {
                _isPasswordModified = true;
            }

            setModified(true);
        }

        @Override
        public void changedUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        @Override
        public void insertUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        @Override
        public void removeUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        @Override
        public void actionPerformed(ActionEvent event) { // unlock button
            _unlockNow();
        }
    }

    /**
     * Nine authority check boxes, each paired with a description label, plus a warning shown only
     * when the user edits their own account.
     */
    protected class AuthoritiesPage extends SQLAnyBasePropertiesPageController implements ItemListener {
        protected SQLAnyLabel _authoritiesTextLabel;
        protected SybCheckBox _dbaCheckBox;
        protected SQLAnyMultiLineLabel _dbaTextMultiLineLabel;
        protected SybCheckBox _resourceCheckBox;
        protected SQLAnyMultiLineLabel _resourceTextMultiLineLabel;
        protected SybCheckBox _remoteDbaCheckBox;
        protected SQLAnyMultiLineLabel _remoteDbaTextMultiLineLabel;
        protected SybCheckBox _backupCheckBox;
        protected SQLAnyMultiLineLabel _backupTextMultiLineLabel;
        protected SybCheckBox _validateCheckBox;
        protected SQLAnyMultiLineLabel _validateTextMultiLineLabel;
        protected SybCheckBox _profileCheckBox;
        protected SQLAnyMultiLineLabel _profileTextMultiLineLabel;
        protected SybCheckBox _readFileCheckBox;
        protected SQLAnyMultiLineLabel _readFileTextMultiLineLabel;
        protected SybCheckBox _readClientFileCheckBox;
        protected SQLAnyMultiLineLabel _readClientFileTextMultiLineLabel;
        protected SybCheckBox _writeClientFileCheckBox;
        protected SQLAnyMultiLineLabel _writeClientFileTextMultiLineLabel;
        protected SQLAnyMultiLineLabel _warningLabel;

        /**
         * Each box sits in column 0 and its description in column 1, which takes the horizontal
         * weight. The glue at row 11 takes the spare height, keeping the rows at the top.
         */
        protected AuthoritiesPage(SCDialogSupport support) {
            super(support, Support.getString("TABP_AUTHORITIES"));
            _authoritiesTextLabel = new SQLAnyLabel();
            _panel.add(_authoritiesTextLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _dbaCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_DBA_AUTHORITY"));
            _dbaTextMultiLineLabel = new SQLAnyMultiLineLabel(Support.getString("USER_PROP_LABL_DBA_AUTHORITY"));
            _panel.add(_dbaCheckBox, 0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_dbaTextMultiLineLabel, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _resourceCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_RESOURCE_AUTHORITY"));
            _resourceTextMultiLineLabel = new SQLAnyMultiLineLabel(Support.getString("USER_PROP_LABL_RESOURCE_AUTHORITY"));
            _panel.add(_resourceCheckBox, 0, 2, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_resourceTextMultiLineLabel, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _remoteDbaCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_REMOTE_DBA_AUTHORITY"));
            _remoteDbaTextMultiLineLabel = new SQLAnyMultiLineLabel(Support.getString("USER_PROP_LABL_REMOTE_DBA_AUTHORITY"));
            _panel.add(_remoteDbaCheckBox, 0, 3, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_remoteDbaTextMultiLineLabel, 1, 3, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _backupCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_BACKUP_AUTHORITY"));
            _backupTextMultiLineLabel = new SQLAnyMultiLineLabel(Support.getString("USER_PROP_LABL_BACKUP_AUTHORITY"));
            _panel.add(_backupCheckBox, 0, 4, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_backupTextMultiLineLabel, 1, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _validateCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_VALIDATE_AUTHORITY"));
            _validateTextMultiLineLabel = new SQLAnyMultiLineLabel(Support.getString("USER_PROP_LABL_VALIDATE_AUTHORITY"));
            _panel.add(_validateCheckBox, 0, 5, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_validateTextMultiLineLabel, 1, 5, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _profileCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_PROFILE_AUTHORITY"));
            _profileTextMultiLineLabel = new SQLAnyMultiLineLabel(Support.getString("USER_PROP_LABL_PROFILE_AUTHORITY"));
            _panel.add(_profileCheckBox, 0, 6, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_profileTextMultiLineLabel, 1, 6, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _readFileCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_READFILE_AUTHORITY"));
            _readFileTextMultiLineLabel = new SQLAnyMultiLineLabel(Support.getString("USER_PROP_LABL_READFILE_AUTHORITY"));
            _panel.add(_readFileCheckBox, 0, 7, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_readFileTextMultiLineLabel, 1, 7, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _readClientFileCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_READCLIENTFILE_AUTHORITY"));
            _readClientFileTextMultiLineLabel = new SQLAnyMultiLineLabel(Support.getString("USER_PROP_LABL_READCLIENTFILE_AUTHORITY"));
            _panel.add(_readClientFileCheckBox, 0, 8, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_readClientFileTextMultiLineLabel, 1, 8, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _writeClientFileCheckBox = new SybCheckBox(Support.getString("USER_PROP_CHKB_WRITECLIENTFILE_AUTHORITY"));
            _writeClientFileTextMultiLineLabel = new SQLAnyMultiLineLabel(Support.getString("USER_PROP_LABL_WRITECLIENTFILE_AUTHORITY"));
            _panel.add(_writeClientFileCheckBox, 0, 9, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_writeClientFileTextMultiLineLabel, 1, 9, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);

            // The warning row exists only when the edited user is the current user; otherwise
            // _warningLabel stays null.
            if (_isCurrentUser) {
                _warningLabel = new SQLAnyMultiLineLabel(Support.getString(
                        "USER_PROP_NOTE_REMOVING_AUTHORITIES"));
                _panel.add(_warningLabel, 0, 10, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            }

            _panel.add(Box.createGlue(), 0, 11, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
            _init();
        }

        /**
         * Loads each box from the user's current authority before attaching listeners, so loading
         * fires no itemStateChanged.
         */
        protected void _init() {
            _authoritiesTextLabel.setText(Support.getString(_authoritiesPageLabelResource));
            _dbaCheckBox.setSelected(_user.hasDBAAuthority());
            _resourceCheckBox.setSelected(_user.hasResourceAuthority());
            _remoteDbaCheckBox.setSelected(_user.hasRemoteDBAAuthority());
            _backupCheckBox.setSelected(_user.hasBackupAuthority());
            _validateCheckBox.setSelected(_user.hasValidateAuthority());
            _profileCheckBox.setSelected(_user.hasProfileAuthority());
            _readFileCheckBox.setSelected(_user.hasReadFileAuthority());
            _readClientFileCheckBox.setSelected(_user.hasReadClientFileAuthority());
            _writeClientFileCheckBox.setSelected(_user.hasWriteClientFileAuthority());
            _dbaCheckBox.addItemListener(this);
            _resourceCheckBox.addItemListener(this);
            _remoteDbaCheckBox.addItemListener(this);
            _backupCheckBox.addItemListener(this);
            _validateCheckBox.addItemListener(this);
            _profileCheckBox.addItemListener(this);
            _readFileCheckBox.addItemListener(this);
            _readClientFileCheckBox.addItemListener(this);
            _writeClientFileCheckBox.addItemListener(this);
        }

        /**
         * Profile availability comes from the database and read/write file authority support from
         * the server, both queried on each call. The DBA box is also disabled when editing the
         * current user, yet its description label follows only the system flag.
         */
        public void enableComponents() {
            boolean profileAuthorityAvailable = _database.isProfileAuthorityAvailable();
            boolean readWriteAuthoritiesSupported = _database.getServer().areReadWriteAuthoritiesSupported();

            _dbaCheckBox.setEnabled(!_isSystem && !_isCurrentUser);
            _dbaTextMultiLineLabel.setEnabled(!_isSystem);
            _resourceCheckBox.setEnabled(!_isSystem);
            _resourceTextMultiLineLabel.setEnabled(!_isSystem);
            _remoteDbaCheckBox.setEnabled(!_isSystem);
            _remoteDbaTextMultiLineLabel.setEnabled(!_isSystem);
            _backupCheckBox.setEnabled(!_isSystem);
            _backupTextMultiLineLabel.setEnabled(!_isSystem);
            _validateCheckBox.setEnabled(!_isSystem);
            _validateTextMultiLineLabel.setEnabled(!_isSystem);
            _profileCheckBox.setEnabled(!_isSystem && profileAuthorityAvailable);
            _profileTextMultiLineLabel.setEnabled(!_isSystem && profileAuthorityAvailable);
            _readFileCheckBox.setEnabled(!_isSystem && readWriteAuthoritiesSupported);
            _readFileTextMultiLineLabel.setEnabled(!_isSystem && readWriteAuthoritiesSupported);
            _readClientFileCheckBox.setEnabled(!_isSystem && readWriteAuthoritiesSupported);
            _readClientFileTextMultiLineLabel.setEnabled(!_isSystem && readWriteAuthoritiesSupported);
            _writeClientFileCheckBox.setEnabled(!_isSystem && readWriteAuthoritiesSupported);
            _writeClientFileTextMultiLineLabel.setEnabled(!_isSystem && readWriteAuthoritiesSupported);
        }

        public boolean deploy() {
            // The first five authorities are written on every deploy, and for system groups too.
            _user.setDBAAuthority(_dbaCheckBox.isSelected());
            _user.setResourceAuthority(_resourceCheckBox.isSelected());
            _user.setRemoteDBAAuthority(_remoteDbaCheckBox.isSelected());
            _user.setBackupAuthority(_backupCheckBox.isSelected());
            _user.setValidateAuthority(_validateCheckBox.isSelected());

            // The profile and file authorities are written only when supported; otherwise the user
            // keeps the values loaded from it.
            if (_database.isProfileAuthorityAvailable()) {
                _user.setProfileAuthority(_profileCheckBox.isSelected());
            }

            if (_database.getServer().areReadWriteAuthoritiesSupported()) {
                _user.setReadFileAuthority(_readFileCheckBox.isSelected());
                _user.setReadClientFileAuthority(_readClientFileCheckBox.isSelected());
                _user.setWriteClientFileAuthority(_writeClientFileCheckBox.isSelected());
            }

            return true;
        }

        public void showHelp(boolean inToc) {
            Support.showHelpIndex(_authoritiesPageHelp, _dialogSupport, inToc);
        }

        @Override
        public void releaseResources() {
            _dbaCheckBox.removeItemListener(this);
            _resourceCheckBox.removeItemListener(this);
            _remoteDbaCheckBox.removeItemListener(this);
            _backupCheckBox.removeItemListener(this);
            _validateCheckBox.removeItemListener(this);
            _profileCheckBox.removeItemListener(this);
            _readFileCheckBox.removeItemListener(this);
            _readClientFileCheckBox.removeItemListener(this);
            _writeClientFileCheckBox.removeItemListener(this);
            _authoritiesTextLabel = null;
            _dbaCheckBox = null;
            _dbaTextMultiLineLabel = null;
            _resourceCheckBox = null;
            _resourceTextMultiLineLabel = null;
            _remoteDbaCheckBox = null;
            _remoteDbaTextMultiLineLabel = null;
            _backupCheckBox = null;
            _backupTextMultiLineLabel = null;
            _validateCheckBox = null;
            _validateTextMultiLineLabel = null;
            _profileCheckBox = null;
            _profileTextMultiLineLabel = null;
            _readFileCheckBox = null;
            _readFileTextMultiLineLabel = null;
            _readClientFileCheckBox = null;
            _readClientFileTextMultiLineLabel = null;
            _writeClientFileCheckBox = null;
            _writeClientFileTextMultiLineLabel = null;
            _warningLabel = null;
            super.releaseResources();
        }

        @Override
        public void itemStateChanged(ItemEvent event) {
            setModified(true);
        }
    }

    /**
     * Message type, address and send frequency for remote and consolidated users; each masked time
     * field belongs to the radio button beside it.
     */
    protected class SQLRemotePage extends SQLAnyBasePropertiesPageController implements ItemListener, DocumentListener {
        protected SQLAnyLabel _sqlRemoteSettingsTextLabel;
        protected SQLAnyLabel _messageTypeTextLabel;
        protected SQLAnyComboBox _messageTypeComboBox;
        protected SQLAnyLabel _addressTextLabel;
        protected SQLAnyTextField _addressTextField;
        protected SQLAnyLabel _sendFrequencyTextLabel;
        protected SybRadioButton _sendThenCloseRadioButton;
        protected SybRadioButton _sendEveryRadioButton;
        protected SQLAnyMaskedTextField _sendEveryMaskedTextField;
        protected SybRadioButton _sendDailyRadioButton;
        protected SQLAnyMaskedTextField _sendDailyMaskedTextField;

        /**
         * The three frequency radios are grouped together, and deploy's if/else chain relies on
         * only one of them being selected.
         */
        protected SQLRemotePage(SCDialogSupport support) throws SAException {
            super(support, Support.getString("TABP_SQL_REMOTE"));
            _sqlRemoteSettingsTextLabel = new SQLAnyLabel();
            _panel.add(_sqlRemoteSettingsTextLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _messageTypeComboBox = new SQLAnyComboBox();
            _messageTypeTextLabel = new SQLAnyLabel(Support.getString("USER_PROP_LBCM_MESSAGE_TYPE"));
            _messageTypeTextLabel.setLabelFor(_messageTypeComboBox);
            _panel.add(_messageTypeTextLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_messageTypeComboBox, 1, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _addressTextField = new SQLAnyTextField();
            _addressTextField.setPreferredWidth(150);
            _addressTextLabel = new SQLAnyLabel(Support.getString("USER_PROP_LBCM_ADDRESS"));
            _addressTextLabel.setLabelFor(_addressTextField);
            _panel.add(_addressTextLabel, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_addressTextField, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _sendFrequencyTextLabel = new SQLAnyLabel(Support.getString("LABC_SEND_FREQUENCY"));
            _sendThenCloseRadioButton = new SybRadioButton(Support.getString("USER_PROP_RADB_SEND_THEN_CLOSE"));
            _sendEveryRadioButton = new SybRadioButton(Support.getString("USER_PROP_RADB_SEND_EVERY"));
            _sendEveryMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            _sendEveryMaskedTextField.setPreferredWidthToFit();
            _sendDailyRadioButton = new SybRadioButton(Support.getString("USER_PROP_RADB_SEND_DAILY"));
            _sendDailyMaskedTextField = new SQLAnyMaskedTextField(STR_MASK);
            _sendDailyMaskedTextField.setPreferredWidthToFit();
            SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[]
                    {_sendThenCloseRadioButton, _sendEveryRadioButton, _sendDailyRadioButton});
            _panel.add(_sendFrequencyTextLabel, 0, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_sendThenCloseRadioButton, 1, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_sendEveryRadioButton, 1, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_sendEveryMaskedTextField, 2, 4, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_sendDailyRadioButton, 1, 5, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_sendDailyMaskedTextField, 2, 5, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(Box.createGlue(), 0, 6, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
            _init();
        }

        /**
         * Both time fields get their default first, then only the field matching the user's
         * frequency is overwritten by the formatted send time. For example, DAILY at 14:05 shows
         * "14:05" in the daily field while the periodic field keeps its default; ALWAYS leaves
         * both defaults.
         */
        protected void _init() throws SAException {
            // Message types are added before the user's type is selected below, so the selection
            // has items to match against.
            for (SASQLRemoteMessageType messageType : _database.getSQLRemoteMessageTypeSet().getObjects()) {
                _messageTypeComboBox.addItem(Support.createITU(messageType));
            }

            _sendEveryMaskedTextField.setText(SAUser.SendFrequency.PERIODICALLY.getDefaultValue());
            _sendDailyMaskedTextField.setText(SAUser.SendFrequency.DAILY.getDefaultValue());
            _sqlRemoteSettingsTextLabel.setText(Support.getString(_sqlRemotePageLabelResource));
            _messageTypeComboBox.setSelectedItem(_user.getMessageType());
            _addressTextField.setText(_user.getAddress());

            switch (_user.getSendFrequency()) {
                case ALWAYS:
                    _sendThenCloseRadioButton.setSelected(true);
                    break;

                case PERIODICALLY:
                    _sendEveryRadioButton.setSelected(true);
                    _sendEveryMaskedTextField.setText(TIME_FORMAT.format(_user.getSendTime()));
                    break;

                case DAILY:
                    _sendDailyRadioButton.setSelected(true);
                    _sendDailyMaskedTextField.setText(TIME_FORMAT.format(_user.getSendTime()));
                    break;

                default:
                    // A frequency outside the three known values fails at once instead of leaving
                    // no radio selected.
                    throw new AssertionError("Unexpected send frequency: " + _user.getSendFrequency());
            }

            // Listeners are attached only after loading, so filling the controls marks nothing as
            // modified.
            _messageTypeComboBox.addItemListener(this);
            _addressTextField.getDocument().addDocumentListener(this);
            _sendThenCloseRadioButton.addItemListener(this);
            _sendEveryRadioButton.addItemListener(this);
            _sendEveryMaskedTextField.getDocument().addDocumentListener(this);
            _sendDailyRadioButton.addItemListener(this);
            _sendDailyMaskedTextField.getDocument().addDocumentListener(this);
        }

        /**
         * Each time field is enabled only while its radio is selected; choosing send-then-close
         * disables both.
         */
        public void enableComponents() {
            _sendEveryMaskedTextField.setEnabled(_sendEveryRadioButton.isSelected());
            _sendDailyMaskedTextField.setEnabled(_sendDailyRadioButton.isSelected());
        }

        @Override
        public boolean verify() {
            if (_addressTextField.getText().trim().length() == 0) {
                Support.showError(getJDialog(), Support.getString("SRUSER_ERRM_ADDRESS_EMPTY"));
                _addressTextField.requestFocusInWindow();
                return false;
            }

            if (_sendEveryRadioButton.isSelected()) {
                if (!_sendEveryMaskedTextField.isFullySpecified()) {
                    Support.showError(getJDialog(), Support.getString("SRUSER_ERRM_SEND_EVERY_INVALID"));
                    _sendEveryMaskedTextField.requestFocusInWindow();
                    return false;
                }

                if (!SQLAnyUtils.isValid24HourTime(_sendEveryMaskedTextField.getText(false))) {
                    Support.showError(getJDialog(), Support.getString("SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE"));
                    _sendEveryMaskedTextField.requestFocusInWindow();
                    return false;
                }
            } else if (_sendDailyRadioButton.isSelected()) {
                if (!_sendDailyMaskedTextField.isFullySpecified()) {
                    Support.showError(getJDialog(), Support.getString("SRUSER_ERRM_SEND_DAILY_INVALID"));
                    _sendDailyMaskedTextField.requestFocusInWindow();
                    return false;
                }

                if (!SQLAnyUtils.isValid24HourTime(_sendDailyMaskedTextField.getText(false))) {
                    Support.showError(getJDialog(), Support.getString("SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE"));
                    _sendDailyMaskedTextField.requestFocusInWindow();
                    return false;
                }
            }

            return true;
        }

        /**
         * Stores the address trimmed, so "  x " becomes "x". For a periodic or daily send, the
         * time text is parsed with TIME_FORMAT and converted to Time through its milliseconds;
         * "14:05" gives 14:05 on the epoch day in the default time zone. ALWAYS sets no send time,
         * so the user's earlier one stays.
         */
        public boolean deploy() {
            _user.setMessageType(_messageTypeComboBox.getSelectedString());
            _user.setAddress(_addressTextField.getText().trim());

            try {
                if (_sendThenCloseRadioButton.isSelected()) {
                    _user.setSendFrequency(SAUser.SendFrequency.ALWAYS);
                } else if (_sendEveryRadioButton.isSelected()) {
                    _user.setSendFrequency(SAUser.SendFrequency.PERIODICALLY);
                    _user.setSendTime(new Time(TIME_FORMAT.parse(_sendEveryMaskedTextField.getText()).getTime()));
                } else if (_sendDailyRadioButton.isSelected()) {
                    _user.setSendFrequency(SAUser.SendFrequency.DAILY);
                    _user.setSendTime(new Time(TIME_FORMAT.parse(_sendDailyMaskedTextField.getText()).getTime()));
                }

                return true;
            } catch (ParseException exception) {
                Support.showDetailsError(getJDialog(), exception, Support.getString("USER_ERRM_MODIFY_FAILED"));
                return false;
            }
        }

        public void showHelp(boolean inToc) {
            Support.showHelpIndex(_sqlRemotePageHelp, _dialogSupport, inToc);
        }

        @Override
        public void releaseResources() {
            _messageTypeComboBox.removeItemListener(this);
            _addressTextField.getDocument().removeDocumentListener(this);
            _sendThenCloseRadioButton.removeItemListener(this);
            _sendEveryRadioButton.removeItemListener(this);
            _sendEveryMaskedTextField.getDocument().removeDocumentListener(this);
            _sendDailyRadioButton.removeItemListener(this);
            _sendDailyMaskedTextField.getDocument().removeDocumentListener(this);
            _sendEveryMaskedTextField.destroy();
            _sendDailyMaskedTextField.destroy();
            _sqlRemoteSettingsTextLabel = null;
            _messageTypeTextLabel = null;
            _messageTypeComboBox = null;
            _addressTextLabel = null;
            _addressTextField = null;
            _sendFrequencyTextLabel = null;
            _sendThenCloseRadioButton = null;
            _sendEveryRadioButton = null;
            _sendEveryMaskedTextField = null;
            _sendDailyRadioButton = null;
            _sendDailyMaskedTextField = null;
            super.releaseResources();
        }

        @Override
        public void itemStateChanged(ItemEvent event) {
            setModified(true);
            enableComponents();
        }

        @Override
        public void changedUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        @Override
        public void insertUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        @Override
        public void removeUpdate(DocumentEvent event) {
            _handleDocumentEvent(event);
        }

        /**
         * Address edits always mark the page modified. Edits to a time field count only while that
         * field's isHandlingFocusEvent reports false, so text changes made during its focus
         * handling do not mark the page modified.
         */
        protected void _handleDocumentEvent(DocumentEvent event) {
            Document document = event.getDocument();

            if ((document == _addressTextField.getDocument())
                    || ((document == _sendEveryMaskedTextField.getDocument()) && !_sendEveryMaskedTextField.isHandlingFocusEvent())
                    || ((document == _sendDailyMaskedTextField.getDocument()) && !_sendDailyMaskedTextField.isHandlingFocusEvent())) {
                setModified(true);
            }
        }
    }
}
