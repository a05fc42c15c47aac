/*
 * Drives a modal one-page dialog that turns a user into a remote user or into the database's
 * consolidated user. showDialog builds the controller, and its SettingsPage wraps a
 * RemoteSettingsPanel for the user. verify passes the check to that panel. deploy applies the
 * panel's message type, address, send frequency and send time. Building the page can throw
 * SAException, which showDialog reports before returning false without opening the dialog. The
 * _consolidated flag is fixed at construction and picks both the window title and the branch
 * deploy takes.
 */
package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;

import welredex.sa.SAException;
import welredex.sa.SAUser;
import welredex.sa.plugin.RemoteSettingsPanel;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * The dialog that makes a user a remote user, or the database's consolidated user, with the
 * message type, address and send frequency it is given.
 */
public class RemoteUserDialog extends SQLAnyBaseDialogController {

    /**
     * The user being changed; SettingsPage reads it for the database, its display name and its
     * settings.
     */
    protected SAUser _user;
    /**
     * Chooses between the consolidated-user path and the remote-user path in deploy, and the title
     * key in showDialog.
     */
    protected boolean _consolidated;

    /**
     * Opens the dialog.
     *
     * @param consolidated
     *            true to make the user the consolidated user, which the one before stops being.
     * @return true if the user was changed.
     */
    public static boolean showDialog(Window parent, SAUser user, boolean consolidated) {
        SCDialogSupport support = Support.createDialogSupport(parent);

        try {
            // The constructor can throw because building SettingsPage creates a
            // RemoteSettingsPanel, which declares SAException.
            support.setDialogController(new RemoteUserDialog(support, user, consolidated));
        } catch (SAException e) {
            Support.handleSAException(parent, e);
            return false;
        }
        // The title key depends on the mode, and the user's display name is put into the chosen
        // text.
        support.setTitle(MessageText.format(Support.getString(consolidated ? "USER_REMOTE_DLG_WINT_CONSOLIDATED"
                : "USER_REMOTE_DLG_WINT_REMOTE"), new Object[] { user.getDisplayName() }));
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setModal(true);
        return support.render();
    }

    protected RemoteUserDialog(SCDialogSupport support, SAUser user, boolean consolidated) throws SAException {
        super(support, new SCPageController[1]);
        _user = user;
        _consolidated = consolidated;
        // The page is built last because its constructor reads _user, which must already be
        // stored.
        _pageControllers[0] = new SettingsPage(support);
    }

    public void releaseResources() {
        _user = null;
        super.releaseResources();
    }

    protected class SettingsPage extends SQLAnyBasePageController {
        protected RemoteSettingsPanel _settingsPanel;

        protected SettingsPage(SCDialogSupport support) throws SAException {
            super(support);
            // The panel gets both the user's database and the user; deploy later reads all four
            // settings from it.
            _settingsPanel = new RemoteSettingsPanel(_user.getDatabase(), _user);
            _panel.add(new SQLAnyMultiLineLabel(MessageText.format(Support.getString("USER_REMOTE_DLG_SENT"),
                    new Object[] { _user.getDisplayName() })), 0, 0, 1, 1, 1, 0, GridBagConstraints.WEST,
                    GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_settingsPanel, 0, 1, 1, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS_NONE);
        }

        public boolean verify() {
            // Validation is left entirely to the panel, which gets the dialog for its messages and
            // the user being changed.
            return _settingsPanel.verify(getJDialog(), _user);
        }

        /**
         * Makes the change.  Before another user stops being the consolidated user (and loses its
         * subscriptions) the user is asked.
         */
        public boolean deploy() {
            try {
                if (_consolidated) {
                    SAUser old = null;
                    // Scans every user and keeps the last one that is consolidated and is not this
                    // user. If there is none, old stays null and no question is asked.
                    for (SAUser user : _user.getDatabase().getUserSet().getObjects()) {
                        old = user.isConsolidated() && user != _user ? user : old;
                    }
                    // Asks only when another consolidated user exists. Any answer other than Yes
                    // returns false before anything is changed.
                    if (old != null && Support.showQuestionYesNo(getJDialog(), MessageText.format(
                            Support.getString("USER_QUES_CHANGE_CONSOLIDATED_USER"),
                            new Object[] { old.getName(), _user.getName() })) != JOptionPane.YES_OPTION) {
                        return false;
                    }
                    // The whole switch goes through the user set in one call, which gets this user
                    // and all four panel settings.
                    _user.getDatabase().getUserSet().setConsolidatedUser(_user, _settingsPanel.getMessageType(),
                            _settingsPanel.getAddress(), _settingsPanel.getSendFrequency(), _settingsPanel.getSendTime());
                } else {
                    // The settings are set on the user object one at a time, and modify() is
                    // called after them. If any of these calls throws, the catch calls revert() on
                    // the user.
                    _user.setRemote(true);
                    _user.setMessageType(_settingsPanel.getMessageType());
                    _user.setAddress(_settingsPanel.getAddress());
                    _user.setSendFrequency(_settingsPanel.getSendFrequency());
                    _user.setSendTime(_settingsPanel.getSendTime());
                    _user.modify();
                }
                return true;
            } catch (SAException e) {
                // revert() runs on a failure in either branch, including a failed consolidated
                // switch.
                _user.revert();
                Support.showSAException(getJDialog(), e);
                return false;
            }
        }

        public void releaseResources() {
            // The panel is destroyed before the base class releases the page.
            _settingsPanel.destroy();
            super.releaseResources();
        }
    }
}
