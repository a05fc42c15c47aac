/*
 * Builds and checks a form of how SQL Remote messages reach a user: a message type chosen from the
 * database's message types, an address, and a send frequency with an hh:mm time. The constructor
 * fills the fields from an SAUser and lays them out on a grid, with item listeners that enable a
 * time field only while its radio button is chosen. verify then refuses an empty address, an
 * address another remote or consolidated user already has for the same type, or a badly formed
 * time. The getters read the settings back, so they are meant to be called once verify has passed,
 * and destroy detaches what the constructor attached.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybRadioButton;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SASQLRemoteMessageType;
import welredex.sa.SAUser;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Time;

import javax.swing.Box;
import javax.swing.JComponent;

/**
 * How messages reach a remote or consolidated user: the message type, the address and how
 * often messages are sent.  The user wizard and the dialog that makes a user remote or
 * consolidated lay it out and check it alike.
 */
public class RemoteSettingsPanel extends SQLAnyGridBagPanel implements ItemListener {

    /**
     * Kept for verify's duplicate-address lookup; destroy sets it to null.
     */
    protected SADatabase _database;
    protected SQLAnyComboBox _messageTypeComboBox = new SQLAnyComboBox();
    protected SQLAnyTextField _addressTextField = new SQLAnyTextField();
    protected SybRadioButton _sendThenCloseRadioButton;
    protected SybRadioButton _sendEveryRadioButton;
    /**
     * The mask holds two digits, a colon and two digits, so the text always has the hh:mm shape
     * that getSendTime extends to hh:mm:ss.
     */
    protected SQLAnyMaskedTextField _sendEveryMaskedTextField = new SQLAnyMaskedTextField("##:##");
    protected SybRadioButton _sendDailyRadioButton;
    protected SQLAnyMaskedTextField _sendDailyMaskedTextField = new SQLAnyMaskedTextField("##:##");

    /**
     * Returns the user of the database whose name is the given one (in any case), or null.
     */
    public static SAUser findUser(SADatabase database, String name) throws SAException {
        // The first user whose name matches wins; the match ignores case, so "DBA" finds "dba".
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
            // Identity comparison skips the edited user itself; the address must match exactly
            // while the message type ignores case, and a user with no address never matches
            // because equals is called on the given address.
            if (user != except && (user.isRemote() || user.isConsolidated())
                    && address.equals(user.getAddress()) && messageType.equalsIgnoreCase(user.getMessageType())) {
                return user;
            }
        }
        return null;
    }

    /**
     * Lays out the fields, set from the user's settings: the first message type, no address and
     * "send then close" for a user that has none yet.
     */
    public RemoteSettingsPanel(SADatabase database, SAUser user) throws SAException {
        _database = database;
        // The combo box holds every message type of the database, in the set's order, and nothing
        // is selected explicitly when the user has no type, leaving the combo box's own default.
        for (SASQLRemoteMessageType messageType : database.getSQLRemoteMessageTypeSet().getObjects()) {
            _messageTypeComboBox.addItem(Support.createITU(messageType));
        }
        if (user.getMessageType() != null) {
            _messageTypeComboBox.setSelectedIndex(_messageTypeComboBox.findItem(user.getMessageType()));
        }
        _addressTextField.setText(user.getAddress());
        _sendThenCloseRadioButton = new SybRadioButton(Support.getString("USER_PROP_RADB_SEND_THEN_CLOSE"));
        _sendEveryRadioButton = new SybRadioButton(Support.getString("USER_PROP_RADB_SEND_EVERY"));
        _sendDailyRadioButton = new SybRadioButton(Support.getString("USER_PROP_RADB_SEND_DAILY"));
        SQLAnyButtonGroup.createButtonGroup(new SybRadioButton[] {
                _sendThenCloseRadioButton, _sendEveryRadioButton, _sendDailyRadioButton });
        _sendEveryMaskedTextField.setPreferredWidthToFit();
        // Both time fields get their frequency's default first, so the field of a frequency the
        // user does not use still shows a sensible time if the radio button is switched later.
        _sendEveryMaskedTextField.setText(SAUser.SendFrequency.PERIODICALLY.getDefaultValue());
        _sendDailyMaskedTextField.setPreferredWidthToFit();
        _sendDailyMaskedTextField.setText(SAUser.SendFrequency.DAILY.getDefaultValue());
        switch (user.getSendFrequency()) {
        case PERIODICALLY:
            _sendEveryRadioButton.setSelected(true);
            // Time.toString gives hh:mm:ss, and the first five characters fit the mask: 14:30:00
            // becomes "14:30".
            _sendEveryMaskedTextField.setText(user.getSendTime().toString().substring(0, 5));
            break;
        case DAILY:
            _sendDailyRadioButton.setSelected(true);
            _sendDailyMaskedTextField.setText(user.getSendTime().toString().substring(0, 5));
            break;
        // Any other frequency, including one not yet set, is shown as "send then close", which
        // getSendFrequency reads back as ALWAYS.
        default:
            _sendThenCloseRadioButton.setSelected(true);
        }

        _addField(Support.getString("USER_PROP_LBCM_MESSAGE_TYPE"), _messageTypeComboBox, 0, GridBagConstraints.NONE);
        _addField(Support.getString("USER_PROP_LBCM_ADDRESS"), _addressTextField, 1, GridBagConstraints.HORIZONTAL);
        add(new SQLAnyLabel(Support.getString("LABC_SEND_FREQUENCY")), 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        // A width of 0 is GridBagConstraints.REMAINDER, so the control fills the rest of its row.
        add(_sendThenCloseRadioButton, 1, 2, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        add(_sendEveryRadioButton, 1, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        add(_sendEveryMaskedTextField, 2, 3, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        add(_sendDailyRadioButton, 1, 4, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        add(_sendDailyMaskedTextField, 2, 4, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        // The glue takes all extra weight on both axes, keeping the rows packed at the top left
        // when the panel grows.
        add(Box.createGlue(), 0, 5, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
        // Listeners are added only after the initial selection, so enableComponents is called
        // directly. Choosing "send then close" still updates the fields, because the button group
        // deselects whichever listened button was on and that fires its item event.
        _sendEveryRadioButton.addItemListener(this);
        _sendDailyRadioButton.addItemListener(this);
        enableComponents();
    }

    protected void _addField(String label, JComponent field, int y, int fill) {
        SQLAnyLabel textLabel = new SQLAnyLabel(label);
        // Ties the label to the field, so the label's mnemonic and accessibility text refer to it.
        textLabel.setLabelFor(field);
        add(textLabel, 0, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        add(field, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST, fill, SQLAnyPanelConstants.INSETS);
    }

    public void enableComponents() {
        _sendEveryMaskedTextField.setEnabled(_sendEveryRadioButton.isSelected());
        _sendDailyMaskedTextField.setEnabled(_sendDailyRadioButton.isSelected());
    }

    /**
     * Checks that the address is given and is no other user's for the message type, and that the
     * time of the chosen frequency is a valid hh:mm; shows what is wrong.
     *
     * @param owner
     *            The window over which an error is shown.
     * @param user
     *            The user whose settings these are.
     */
    public boolean verify(Window owner, SAUser user) {
        String address = _addressTextField.getText().trim();

        // The checks run in a fixed order and stop at the first failure: empty address, then
        // duplicate address, then the chosen time.
        if (address.length() == 0) {
            return _refuse(owner, Support.getString("SRUSER_ERRM_ADDRESS_EMPTY"), _addressTextField);
        }
        try {
            SAUser other = findAddressUser(_database, user, _messageTypeComboBox.getSelectedString(), address);
            if (other != null) {
                return _refuse(owner, MessageText.format(Support.getString("SRUSER_ERRM_ADDRESS_EXISTS"),
                        new Object[] { other.getName() }), _addressTextField);
            }
        } catch (SAException e) {
            // A failed user lookup is reported as a database error rather than as an invalid
            // field, and the form is refused.
            Support.showSAException(owner, e);
            return false;
        }
        if (_sendEveryRadioButton.isSelected()) {
            return _verifyTime(owner, _sendEveryMaskedTextField, "SRUSER_ERRM_SEND_EVERY_INVALID",
                    "SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE");
        }
        if (_sendDailyRadioButton.isSelected()) {
            return _verifyTime(owner, _sendDailyMaskedTextField, "SRUSER_ERRM_SEND_DAILY_INVALID",
                    "SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE");
        }
        // With "send then close" there is no time to check.
        return true;
    }

    protected boolean _verifyTime(Window owner, SQLAnyMaskedTextField field, String invalidKey, String outOfRangeKey) {
        // A partly typed mask such as "1_:3_" fails here with the "invalid" message. A complete
        // but impossible time such as "25:00" passes this test and fails the next one with the
        // "out of range" message.
        if (!field.isFullySpecified()) {
            return _refuse(owner, Support.getString(invalidKey), field);
        }
        if (!SQLAnyUtils.isValid24HourTime(field.getText(false))) {
            return _refuse(owner, Support.getString(outOfRangeKey), field);
        }
        return true;
    }

    protected boolean _refuse(Window owner, String message, JComponent field) {
        Support.showError(owner, message);
        // Focus moves to the field at fault so the user can correct it straight away.
        field.requestFocusInWindow();
        return false;
    }

    public String getMessageType() {
        return _messageTypeComboBox.getSelectedString();
    }

    public String getAddress() {
        return _addressTextField.getText().trim();
    }

    public SAUser.SendFrequency getSendFrequency() {
        // Checked in the same order as getSendTime, so the frequency and the time always come from
        // the same radio button.
        return _sendEveryRadioButton.isSelected() ? SAUser.SendFrequency.PERIODICALLY
                : _sendDailyRadioButton.isSelected() ? SAUser.SendFrequency.DAILY : SAUser.SendFrequency.ALWAYS;
    }

    /**
     * Returns the time of the chosen frequency, or null for "send then close".
     */
    public Time getSendTime() {
        SQLAnyMaskedTextField field = _sendEveryRadioButton.isSelected() ? _sendEveryMaskedTextField
                : _sendDailyRadioButton.isSelected() ? _sendDailyMaskedTextField : null;
        // Time.valueOf needs hh:mm:ss, so seconds are appended: "07:45" becomes 07:45:00. It
        // throws IllegalArgumentException for text verify would refuse.
        return field == null ? null : Time.valueOf(field.getText() + ":00");
    }

    public void itemStateChanged(ItemEvent event) {
        enableComponents();
    }

    /**
     * Detaches the listeners and the time fields' formatters.
     */
    public void destroy() {
        // Only the two buttons that the constructor listened to are detached.
        _sendEveryRadioButton.removeItemListener(this);
        _sendDailyRadioButton.removeItemListener(this);
        _sendEveryMaskedTextField.destroy();
        _sendDailyMaskedTextField.destroy();
        _database = null;
    }
}
