/*
 * Builds a three-page wizard whose pages all write into one SAEvent made by the constructor. The
 * first page sets the name and picks what fires the event, the second fills in a matching schedule
 * or system event, the third sets the comment, and the wizard's deploy creates the event from that
 * state. The pages are linked by order: NamePage.deploy stores the name and then refreshes the
 * page at index 1, which reads the first page's radio buttons and the event's name. The second
 * page asks the database for its system event types while it is being built, so building the
 * wizard can fail before any window opens.
 */
package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybRadioButton;

import welredex.sa.SADatabase;
import welredex.sa.SAEvent;
import welredex.sa.SAException;
import welredex.sa.SASchedule;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.DateFormatSymbols;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * The wizard that creates an event: its name and what fires it (a schedule, a system event, or
 * only a TRIGGER EVENT statement), the schedule or the system event, and a comment. The event gets
 * a handler that tells where to type its statements, in its SQL tab.
 */
public class EventWizard extends SQLAnyBaseWizardDialogController {

    protected SADatabase _database;
    protected SAEvent _event;
    protected NamePage _namePage;

    /**
     * Opens the wizard.
     *
     * @return true if the event was created
     */
    public static boolean showDialog(Window parent, SADatabase database) {
        SCDialogSupport support = Support.createDialogSupport(parent);
        EventWizard wizard;
        // Building the wizard can throw because the trigger page reads the database's system event
        // types; the error is reported against the parent window and no dialog opens.
        try {
            wizard = new EventWizard(support, database);
        } catch (SAException e) {
            Support.handleSAException(parent, e);
            return false;
        }
        support.setDialogController(wizard);
        support.setTitle(Support.getString("EVENT_WIZ_WINT"));
        support.setResizable(true);
        support.setStandardButtons(true);
        support.setModal(true);
        return support.render();
    }

    protected EventWizard(SCDialogSupport support, SADatabase database) throws SAException {
        // The page array is passed as null and filled in below, after _database, _event and
        // _namePage are set, because the inner page classes read them.
        super(support, null);
        _database = database;
        _event = new SAEvent(database);
        _namePage = new NamePage(support);
        // The order matters: NamePage.deploy refreshes _pageControllers[1], so the trigger page
        // must stay at index 1.
        _pageControllers = new SCPageController[] { _namePage, new TriggerPage(support), new CommentPage(support) };
    }

    /**
     * Creates the event with what the pages set on it.
     */
    public boolean deploy() {
        try {
            _event.create();
            return true;
        } catch (SAException e) {
            Support.showSAException(getJDialog(), e);
            return false;
        }
    }

    public void releaseResources() {
        _database = null;
        _event = null;
        _namePage = null;
        super.releaseResources();
    }

    /**
     * Shows the error, puts the focus on the field and returns false.
     */
    protected boolean _refuse(String message, JComponent field) {
        Support.showError(getJDialog(), message);
        field.requestFocusInWindow();
        return false;
    }

    /**
     * Puts the label in column 0 and the field in column 1 of row y; a gridwidth of 0 is
     * GridBagConstraints.REMAINDER, so the field spans the rest of the row and, with weightx 1,
     * takes the spare width.
     */
    protected static void _addField(SQLAnyGridBagPanel panel, String label, JComponent field, int y) {
        SQLAnyLabel textLabel = new SQLAnyLabel(label);
        textLabel.setLabelFor(field);
        panel.add(textLabel, 0, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        panel.add(field, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
    }

    /**
     * The first page: the name, and what fires the event.
     */
    protected class NamePage extends SQLAnyBaseWizardPageController {
        protected SQLAnyTextField _nameTextField = new SQLAnyTextField();
        protected SybRadioButton _scheduledRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RDBT_SCHEDULED"));
        protected SybRadioButton _systemEventRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RDBT_SYSTEM_EVENT"));
        protected SybRadioButton _manualRadioButton = new SybRadioButton(Support.getString("EVENT_WIZ_RDBT_MANUAL"));

        protected NamePage(SCDialogSupport support) {
            super(support, SAUtils.getWizardIcon("eventwiz"), Support.getString("EVENT_WIZ_WIZT_NAME"),
                  Support.getString("EVENT_WIZ_WIZD_NAME"));
            // The group makes the three choices exclusive, and the page starts with the schedule
            // chosen; TriggerPage.refresh shows the manual card when neither of the first two
            // buttons is selected.
            SQLAnyButtonGroup.createButtonGroup(new AbstractButton[] { _scheduledRadioButton, _systemEventRadioButton, _manualRadioButton });
            _scheduledRadioButton.setSelected(true);
            SQLAnyLabel nameLabel = new SQLAnyLabel(Support.getString("LABC_NAME"));
            nameLabel.setLabelFor(_nameTextField);
            _panel.add(nameLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_nameTextField, 1, 0, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                       SQLAnyPanelConstants.INSETS);
            _panel.add(new SQLAnyMultiLineLabel(Support.getString("EVENT_WIZ_SENT_TRIGGER")), 0, 1, 0, 1, 1, 0,
                       GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            // Rows 0 and 1 hold the name and the sentence, the buttons take rows 2 to 4, and the
            // glue in row 5 has weights of 1 so it takes the spare space and keeps the content at
            // the top.
            int y = 2;
            for (SybRadioButton button : new SybRadioButton[] { _scheduledRadioButton, _systemEventRadioButton, _manualRadioButton }) {
                _panel.add(button, 0, y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT);
            }
            _panel.add(Box.createGlue(), 0, y, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE);
        }

        /**
         * The name must be given and be that of no other event of the database.
         */
        public boolean verify() {
            // Trimming makes a name of only spaces count as empty, and deploy stores the same
            // trimmed text.
            String name = _nameTextField.getText().trim();
            try {
                if (name.length() == 0) {
                    return _refuse(Support.getString("ERRM_IDENTIFIER_EMPTY"), _nameTextField);
                }
                // Any non-null answer from the event set means the name is taken; a failed lookup
                // shows the database error and keeps the page.
                if (_database.getEventSet().getEvent(name) != null) {
                    return _refuse(Support.getString("EVENT_ERRM_NAME_EXISTS"), _nameTextField);
                }
            } catch (SAException e) {
                Support.showSAException(getJDialog(), e);
                return false;
            }
            return true;
        }

        public boolean deploy() {
            // The name must be set before the refresh, because TriggerPage.refresh copies
            // _event.getName() into an empty schedule name field.
            _event.setName(_nameTextField.getText().trim());
            _pageControllers[1].refresh();
            return true;
        }
    }

    /**
     * The second page: the schedule, the system event, or, for a manual event, what starts it.
     */
    protected class TriggerPage extends SQLAnyBaseWizardPageController implements ItemListener {
        /**
         * One card per trigger kind, keyed "schedule", "system" and "manual"; refresh shows the
         * one that matches the first page.
         */
        protected CardLayout _cards = new CardLayout();
        protected JPanel _cardPanel = new JPanel(_cards);
        protected SQLAnyGridBagPanel _schedulePanel = new SQLAnyGridBagPanel();
        protected SQLAnyGridBagPanel _systemEventPanel = new SQLAnyGridBagPanel();
        protected SQLAnyTextField _scheduleNameTextField = new SQLAnyTextField();
        protected SQLAnyTextField _startTimeTextField = new SQLAnyTextField();
        protected SybCheckBox _repeatCheckBox = new SybCheckBox(Support.getString("EVENT_WIZ_CHKB_REPEAT"));
        protected SQLAnyIntegerTextField _intervalTextField = new SQLAnyIntegerTextField();
        protected SQLAnyComboBox _unitsComboBox = new SQLAnyComboBox();
        protected SybCheckBox[] _dayCheckBoxes = new SybCheckBox[7];
        protected SQLAnyComboBox _systemEventComboBox = new SQLAnyComboBox();
        protected SQLAnyTextField _conditionTextField = new SQLAnyTextField();
        /**
         * Raw system event types, kept at the same indexes as their display names in
         * _systemEventComboBox so deploy can map the selected index back to a type.
         */
        protected List<String> _systemEventTypes = new ArrayList<String>();

        protected TriggerPage(SCDialogSupport support) throws SAException {
            super(support, SAUtils.getWizardIcon("eventwiz"), Support.getString("EVENT_WIZ_WIZT_TRIGGER"),
                  Support.getString("EVENT_WIZ_WIZD_TRIGGER"));
            // Defaults the start to the next whole minute: at 14:37:52 this is 14:38, and with
            // seconds zero LocalTime.toString gives "14:38", the hh:mm form that verify expects.
            _startTimeTextField.setText(LocalTime.now().withSecond(0).withNano(0).plusMinutes(1).toString());
            _intervalTextField.setPreferredWidthToDigits(5);
            // Units are added in enum order, so deploy can turn the selected index back into its
            // constant with IntervalUnits.values()[index].
            for (SASchedule.IntervalUnits units : SASchedule.IntervalUnits.values()) {
                _unitsComboBox.addItem(units.getDisplayName());
            }
            _addField(_schedulePanel, Support.getString("LABC_NAME"), _scheduleNameTextField, 0);
            _addField(_schedulePanel, Support.getString("LABC_START_TIME"), _startTimeTextField, 1);
            JPanel interval = new JPanel();
            interval.add(_intervalTextField);
            interval.add(_unitsComboBox);
            _schedulePanel.add(_repeatCheckBox, 0, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                               SQLAnyPanelConstants.INSETS);
            _schedulePanel.add(interval, 1, 2, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                               SQLAnyPanelConstants.INSETS_NONE);
            _schedulePanel.add(new SQLAnyMultiLineLabel(Support.getString("EVENT_WIZ_SENT_DAYS")), 0, 3, 0, 1, 1, 0,
                               GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            JPanel days = new JPanel();
            // getShortWeekdays is indexed by Calendar day, with Sunday at 1 and index 0 unused, so
            // box day shows weekday day + 1; box 0 is Sunday, matching bit 0 in _getDaysOfWeek.
            String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
            for (int day = 0; day < 7; day++) {
                days.add(_dayCheckBoxes[day] = new SybCheckBox(weekdays[day + 1]));
            }
            _schedulePanel.add(days, 0, 4, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                               SQLAnyPanelConstants.INSETS_INDENT);
            _schedulePanel.add(Box.createGlue(), 0, 5, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                               SQLAnyPanelConstants.INSETS_NONE);

            // This database call is why the constructor throws SAException.
            for (String type : _database.getEventSet().getSystemEventTypes()) {
                _systemEventComboBox.addItem(SAEvent.getDisplaySystemEventType(type));
                _systemEventTypes.add(type);
            }
            _addField(_systemEventPanel, Support.getString("EVENT_WIZ_LBCM_SYSTEM_EVENT"), _systemEventComboBox, 0);
            _addField(_systemEventPanel, Support.getString("EVENT_WIZ_LBCM_CONDITIONS"), _conditionTextField, 1);
            _systemEventPanel.add(Box.createGlue(), 0, 2, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                                  SQLAnyPanelConstants.INSETS_NONE);

            SQLAnyGridBagPanel manualPanel = new SQLAnyGridBagPanel();
            manualPanel.add(new SQLAnyMultiLineLabel(Support.getString("EVENT_WIZ_SENT_MANUAL")), 0, 0, 0, 1, 1, 1,
                            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _cardPanel.add(_schedulePanel, "schedule");
            _cardPanel.add(_systemEventPanel, "system");
            _cardPanel.add(manualPanel, "manual");
            _panel.add(_cardPanel, 0, 0, 0, 1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS_NONE);
            // Ticking or clearing repeat goes through itemStateChanged to enable or disable the
            // interval field and its units.
            _repeatCheckBox.addItemListener(this);
        }

        /**
         * Shows the part of what fires the event that the first page chose; a schedule is named
         * after the event unless it was given a name.
         */
        public void refresh() {
            _cards.show(_cardPanel, _namePage._scheduledRadioButton.isSelected() ? "schedule"
                                    : _namePage._systemEventRadioButton.isSelected() ? "system" : "manual");
            // Only an empty schedule name is filled, so an existing name is kept: an event named
            // Nightly fills the field with Nightly, and renaming the event to Weekly afterwards
            // leaves it Nightly.
            if (_scheduleNameTextField.getText().trim().length() == 0) {
                _scheduleNameTextField.setText(_event.getName());
            }
        }

        public void enableComponents() {
            _intervalTextField.setEnabled(_repeatCheckBox.isSelected());
            _unitsComboBox.setEnabled(_repeatCheckBox.isSelected());
        }

        /**
         * A schedule needs a name, a start time "hh:mm" and, when it repeats, an interval; one
         * that fires only once can't start in the past.
         */
        public boolean verify() {
            // Only a scheduled event has fields to check here; a system or manual event passes
            // whatever this page holds.
            if (!_namePage._scheduledRadioButton.isSelected()) {
                return true;
            }
            String time = _startTimeTextField.getText().trim();
            if (_scheduleNameTextField.getText().trim().length() == 0) {
                return _refuse(Support.getString("ERRM_IDENTIFIER_EMPTY"), _scheduleNameTextField);
            }
            // The pattern takes one or two hour digits and exactly two minute digits: "9:05" and
            // "09:05" pass, "9:5" and "09:05:00" fail; the range of the values is left to
            // isValid24HourTime.
            if (!time.matches("\\d{1,2}:\\d{2}")) {
                return _refuse(Support.getString("SCHEDULE_ERRM_TIME_INVALID"), _startTimeTextField);
            }
            if (!SQLAnyUtils.isValid24HourTime(time)) {
                return _refuse(Support.getString("SCHEDULE_ERRM_TIME_OUT_OF_RANGE"), _startTimeTextField);
            }
            Integer interval = _intervalTextField.getValue();
            // An empty or zero interval is refused only when repeat is ticked, because deploy sets
            // the interval only then.
            if (_repeatCheckBox.isSelected() && (interval == null || interval == 0)) {
                return _refuse(Support.getString("SCHEDULE_ERRM_INTERVAL_EMPTY"), _intervalTextField);
            }
            // A schedule with no repeat and no day ticked has only its start time to go by, so
            // that time must be after now. A four-character time such as "9:05" gets a leading
            // zero because LocalTime.parse needs two hour digits. With now at 14:38:10, "14:38" is
            // not after it and is refused, so the default start passes only until its minute
            // begins.
            if (!_repeatCheckBox.isSelected() && _getDaysOfWeek() == 0
                && !LocalTime.parse(time.length() == 4 ? "0" + time : time).isAfter(LocalTime.now())) {
                return _refuse(Support.getString("SCHEDULE_ERRM_INVALID_NON_RECURRING_START"), _startTimeTextField);
            }
            return true;
        }

        public boolean deploy() {
            // Both triggers are reset before one is set, so the event keeps only the one chosen
            // now: a schedule, a system event with its condition, or neither for a manual event.
            _event.setSystemEventType(null, null);
            if (_namePage._scheduledRadioButton.isSelected()) {
                SASchedule schedule = new SASchedule(_database);
                schedule.setName(_scheduleNameTextField.getText().trim());
                schedule.setStartTime(_startTimeTextField.getText().trim());
                if (_repeatCheckBox.isSelected()) {
                    schedule.setInterval(_intervalTextField.getValue(),
                                         SASchedule.IntervalUnits.values()[_unitsComboBox.getSelectedIndex()]);
                }
                // Days are set whether or not the schedule repeats; no day ticked gives 0.
                schedule.setDaysOfWeek(_getDaysOfWeek());
                _event.setSchedule(schedule);
            } else {
                _event.setSchedule(null);
                if (_namePage._systemEventRadioButton.isSelected()) {
                    _event.setSystemEventType(_systemEventTypes.get(_systemEventComboBox.getSelectedIndex()),
                                              _conditionTextField.getText().trim());
                }
            }
            return true;
        }

        public void itemStateChanged(ItemEvent event) {
            enableComponents();
        }

        /**
         * Bit 0 Sunday to bit 6 Saturday, for the days ticked.
         */
        protected int _getDaysOfWeek() {
            // Box day sets bit day: Monday (1) and Friday (5) ticked give 2 + 32 = 34, and none
            // ticked gives 0.
            int days = 0;
            for (int day = 0; day < 7; day++) {
                days |= _dayCheckBoxes[day].isSelected() ? 1 << day : 0;
            }
            return days;
        }
    }

    /**
     * The last page: the comment.
     */
    protected class CommentPage extends SQLAnyBaseWizardPageController {
        protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();

        protected CommentPage(SCDialogSupport support) {
            super(support, SAUtils.getWizardIcon("eventwiz"), Support.getString("EVENT_WIZ_WIZT_COMMENT"),
                  Support.getString("EVENT_WIZ_WIZD_COMMENT"));
            SQLAnyLabel commentLabel = new SQLAnyLabel(Support.getString("LABC_COMMENT"));
            commentLabel.setLabelFor(_commentTextArea);
            // The text area sits in its own scroll pane, which is what gets laid out below and
            // sized at 300 by 100.
            _commentTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));
            _panel.add(commentLabel, 0, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(_commentTextArea.getScrollPane(), 0, 1, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS);
        }

        public boolean deploy() {
            // The comment is stored as typed, without trimming, so leading and trailing spaces are
            // kept.
            _event.setComment(_commentTextArea.getText());
            return true;
        }
    }
}
