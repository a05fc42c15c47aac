package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SAEvent;
import welredex.sa.SAException;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;

/**
 * The dialog that pastes a copy of an event into a database: the copy takes the event's
 * schedules or system event, handler, location and comment, under a name of its own.
 */
public class EventDuplicateDialog extends ObjectDuplicateDialog<SAEvent> {

    /**
     * Opens the dialog.
     *
     * @param source the event to copy
     * @param database the database in which the copy is created
     * @param newObject receives the new event
     * @return true if the copy was created
     */
    public static boolean showDialog(Window parent, SAEvent source, SADatabase database,
                                     OutputParm<SQLAnySemanticObject> newObject) {
        SCDialogSupport support = Support.createDialogSupport(parent);
        try {
            support.setDialogController(new EventDuplicateDialog(support, source, database, newObject));
        } catch (SAException e) {
            Support.handleSAException(parent, e);
            return false;
        }
        support.setTitle(MessageText.format(Support.getString("EVENT_DUP_DLG_WINT"), source.getDisplayName()));
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setModal(true);
        return support.render();
    }

    protected EventDuplicateDialog(SCDialogSupport support, SAEvent source, SADatabase database,
                                   OutputParm<SQLAnySemanticObject> newObject) throws SAException {
        super(support, source, database, newObject);
        _pageControllers[0] = new CopyPage(support);
    }

    /**
     * The one page: the copy's name. It offers the source's name, numbered when the database has
     * an event of that name already.
     */
    protected class CopyPage extends SQLAnyBasePageController {
        protected SQLAnyTextField _nameTextField = new SQLAnyTextField();

        protected CopyPage(SCDialogSupport support) throws SAException {
            super(support);
            String name = _source.getName();
            for (int i = 2; _database.getEventSet().getEvent(name) != null; i++) {
                name = _source.getName() + i;
            }
            _nameTextField.setText(name);
            _nameTextField.setPreferredWidth(250);
            SQLAnyLabel nameLabel = new SQLAnyLabel(Support.getString("LABC_NAME"));
            nameLabel.setLabelFor(_nameTextField);
            _panel.add(new SQLAnyMultiLineLabel(MessageText.format(Support.getString("EVENT_DUP_DLG_SENT"), _source.getDisplayName())),
                       0, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(nameLabel, 0, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_nameTextField, 1, 1, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
        }

        /**
         * The name must be given and be that of no other event of the database.
         */
        public boolean verify() {
            String name = _nameTextField.getText().trim();
            String message = null;
            try {
                if (name.length() == 0) {
                    message = Support.getString("ERRM_IDENTIFIER_EMPTY");
                } else if (_database.getEventSet().getEvent(name) != null) {
                    message = Support.getString("EVENT_ERRM_NAME_EXISTS");
                }
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e);
                return false;
            }
            if (message != null) {
                Support.showError(getJDialog(), message);
                _nameTextField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        /**
         * Creates the copy.
         */
        public boolean deploy() {
            try {
                SAEvent copy = _source.duplicate(_database);
                copy.setName(_nameTextField.getText().trim());
                copy.create();
                _newObject.value = copy;
                return true;
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e);
                return false;
            }
        }
    }
}
