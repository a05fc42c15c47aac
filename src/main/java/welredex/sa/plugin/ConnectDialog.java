/*
 * Collects a user, a password and a database file in a modal one-page dialog, then connects
 * through SAPlugin. ConnectPage.verify checks the input in a fixed order, shows the first problem
 * it finds and focuses the field at fault. deploy calls SAPlugin.connect and returns false after
 * showing the server's message when an SAException is thrown. The fields are members of the outer
 * dialog, so the page lays them out and deploy reads them.
 */
package welredex.sa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SADatabase;
import welredex.sa.SAException;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The Connect dialog: the user, the password and the database file, and whether to create the
 * database when the file does not exist. OK connects; a failed connection keeps the dialog open
 * with the server's reason.
 */
public class ConnectDialog extends SQLAnyBaseDialogController {

    protected SAPlugin _saPlugin;
    /**
     * Created with the dialog and shared by the page's layout, verify and deploy.
     */
    protected JTextField _userField = new JTextField(20);
    protected JPasswordField _passwordField = new JPasswordField(20);
    protected JTextField _fileField = new JTextField(30);
    protected JCheckBox _createCheckBox = new JCheckBox(Support.getString("CONNECT_CHKB_CREATE"));

    /**
     * @return whether a connection was made
     */
    public static boolean showDialog(JFrame parent, SAPlugin saPlugin) {
        // The controller is set before render, which returns the result that showDialog passes on.
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new ConnectDialog(dialogSupport, saPlugin));
        dialogSupport.setTitle(Support.getString("CONNECT_WINT_CONNECT"));
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected ConnectDialog(SCDialogSupport dialogSupport, SAPlugin saPlugin) {
        // The one-slot array is filled after super returns; ConnectPage is an inner class and
        // cannot be created before the outer instance exists.
        super(dialogSupport, new SCPageController[1]);
        _saPlugin = saPlugin;
        _pageControllers[0] = new ConnectPage(dialogSupport);
    }

    /**
     * Connects; on failure tells why and stays open.
     */
    @Override
    public boolean deploy() {
        // The trimmed file name is both passed to connect and shown in any error.
        String fileName = _fileField.getText().trim();
        try {
            // The user name is trimmed but the password is not; the password's char array becomes
            // a String.
            _saPlugin.connect(fileName, _userField.getText().trim(), new String(_passwordField.getPassword()), _createCheckBox.isSelected());
            return true;
        }
        catch (SAException e) {
            // Formats the message with the file name and the exception's localized text.
            Support.showError(getJDialog(), MessageText.format(Support.getString("CONNECT_ERRM_FAILED"), fileName, e.getLocalizedMessage()));
            return false;
        }
    }

    /**
     * The dialog's one page.
     */
    protected class ConnectPage extends SQLAnyBasePageController {

        protected ConnectPage(SCDialogSupport dialogSupport) {
            super(dialogSupport);
            Insets insets = new Insets(4, 4, 4, 4);
            _addRow(0, new JLabel(Support.getString("LABC_USER")), _userField, insets);
            _addRow(1, new JLabel(Support.getString("CONNECT_LABC_PASSWORD")), _passwordField, insets);
            _addRow(2, new JLabel(Support.getString("LABC_DATABASE_FILE")), _fileField, insets);
            // The checkbox sits in column 1, row 3, under the fields, with no label of its own.
            _panel.add(_createCheckBox, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets);
        }

        /**
         * A user, a password and a file are required; the file must exist unless it is to be
         * created, and must not be connected already.
         */
        @Override
        public boolean verify() {
            String fileName = _fileField.getText().trim();
            String error = null;
            JComponent field = null;
            // Only the first failing check is reported, in this order: user, password, file name,
            // file existence, already connected.
            if (_userField.getText().trim().isEmpty()) {
                error = Support.getString("CONNECT_ERRM_USER_EMPTY");
                field = _userField;
            }
            else if (_passwordField.getPassword().length == 0) {
                error = Support.getString("CONNECT_ERRM_PASSWORD_EMPTY");
                field = _passwordField;
            }
            else if (fileName.isEmpty()) {
                error = Support.getString("CONNECT_ERRM_FILE_EMPTY");
                field = _fileField;
            }
            else if (!_createCheckBox.isSelected() && !new File(fileName).isFile()) {
                error = MessageText.format(Support.getString("ERRM_FILE_DOES_NOT_EXIST"), fileName);
                field = _fileField;
            }
            else if (_isConnected(new File(fileName).getAbsolutePath())) {
                error = Support.getString("DATABASE_ERRM_ALREADY_CONNECTED");
                field = _fileField;
            }
            if (error == null) {
                return true;
            }
            Support.showError(getJDialog(), error);
            // Returns focus to the field that failed so the user can correct it.
            field.requestFocusInWindow();
            return false;
        }

        protected void _addRow(int row, JLabel label, JComponent field, Insets insets) {
            label.setLabelFor(field);
            _panel.add(label, 0, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets);
            // The field column has weight 1.0, so fields stretch as the dialog widens while labels
            // keep their size.
            _panel.add(field, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);
        }

        protected boolean _isConnected(String fileName) {
            // Scans the databases that the provider reports as connected.
            for (SADatabase database : _saPlugin.getProviderTC().getConnectedDatabases()) {
                if (database.getFileName().equals(fileName)) {
                    return true;
                }
            }
            return false;
        }
    }
}
