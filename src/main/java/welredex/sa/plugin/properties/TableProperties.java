/*
 * Shows a modal property sheet for one table with a single General tab, and writes back what the
 * user changes. The GeneralPage constructor reads the shared _table into labels and editable
 * fields whose listeners mark the tab modified. Its verify checks the percentage, and its deploy
 * copies the fields onto _table. The sheet's deploy then writes them with modify, and reverts them
 * if that fails.
 */
package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.util.SybCheckBox;

import welredex.sa.SAException;
import welredex.sa.SATable;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableTC;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.JFrame;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Table property sheet: the table's name, owner, kind, dbspace and remote location, and the
 * settings that can be changed: its comment, and (but for a proxy table) the percentage of each
 * page kept free, and (for a base table) whether it is replicated and encrypted.
 */
public class TableProperties extends SQLAnyBasePropertiesDialogController
{
    protected SATable _table;
    protected GeneralPage _generalPage;

    /**
     * @param tableTC the table's container, or <b>null</b> when it is shown from a list
     * @return whether OK was pressed
     */
    public static boolean showDialog(JFrame parent, SATable table, TableTC tableTC)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new TableProperties(dialogSupport, table));
        dialogSupport.setTitle(MessageText.format(Support.getString("TABLE_PROPERTIES_WINT"), //$NON-NLS-1$
                                                  new Object[] { table.getDisplayName() }));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected TableProperties(SCDialogSupport dialogSupport, SATable table)
    {
        // The one slot is filled below only after _table is assigned, because the GeneralPage
        // constructor reads _table.
        super(dialogSupport, new SCPageController[1]);
        _table = table;
        _pageControllers[0] = _generalPage = new GeneralPage(dialogSupport);
    }

    /**
     * Writes the changed settings; a failure drops them, shows the error and leaves the sheet
     * open.
     */
    public boolean deploy()
    {
        try {
            // Writes the values GeneralPage.deploy set on the table; clearModified runs only when
            // that succeeds.
            _table.modify();
            clearModified();
            return true;
        } catch (SAException e) {
            // Drops the staged values; the error shows the localized message, then a blank line,
            // then the plain one.
            _table.revert();
            Support.showError(getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage()); //$NON-NLS-1$
            return false;
        }
    }

    public void releaseResources()
    {
        _table = null;
        _generalPage = null;
        super.releaseResources();
    }

    protected class GeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener
    {
        protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();
        protected SQLAnyIntegerTextField _percentFreeTextField = new SQLAnyIntegerTextField();
        protected SybCheckBox _replicatingCheckBox = new SybCheckBox(Support.getString("TABLE_PROP_CHKB_REPLICATE")); //$NON-NLS-1$
        protected SybCheckBox _encryptedCheckBox = new SybCheckBox(Support.getString("TABLE_PROP_CHKB_ENCRYPTED")); //$NON-NLS-1$

        protected GeneralPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, Support.getString("TABP_GENERAL")); //$NON-NLS-1$
            // One label and value per row; the fourth row shows the remote location for a proxy
            // table and the dbspace otherwise.
            String[][] rows = {
                { Support.getString("LABC_NAME"), _table.getName() }, //$NON-NLS-1$
                { Support.getString("LABC_OWNER"), _table.getOwner() }, //$NON-NLS-1$
                { Support.getString("LABC_TYPE"), _table.getDisplayType() }, //$NON-NLS-1$
                { Support.getString(_table.isProxy() ? "LABC_REMOTE_LOCATION" : "LABC_DBSPACE"), //$NON-NLS-1$ //$NON-NLS-2$
                  _table.isProxy() ? _table.getRemoteLocation() : _table.getDbspace() },
            };
            // Next free grid row; each _addRow call uses it and then advances it. For a base table
            // the rows run name 0, owner 1, type 2, dbspace 3, percent free 4, replicate 5,
            // encrypted 6, comment label 7 and text area 8; for a proxy table the comment label
            // lands on 4.
            int y = 0;
            for (String[] row : rows) {
                _addRow(row[0], new SQLAnyLabel(row[1]), y++);
            }
            if (!_table.isProxy()) {
                _percentFreeTextField.setPreferredWidthToDigits(4);
                // The value is set before the listener is added, so filling in the initial value
                // does not mark the tab modified.
                _percentFreeTextField.setValue(_table.getPercentFree());
                _percentFreeTextField.getDocument().addDocumentListener(this);
                _addRow(Support.getString("TABLE_PROP_LABC_PERCENT_FREE"), _percentFreeTextField, y++); //$NON-NLS-1$
            }
            if (_table.isBase()) {
                // A null flag shows as unchecked, since only Boolean.TRUE selects the box.
                _replicatingCheckBox.setSelected(Boolean.TRUE.equals(_table.isReplicating()));
                _encryptedCheckBox.setSelected(Boolean.TRUE.equals(_table.isEncrypted()));
                _replicatingCheckBox.addActionListener(e -> setModified(true));
                _encryptedCheckBox.addActionListener(e -> setModified(true));
                _addRow("", _replicatingCheckBox, y++); //$NON-NLS-1$
                _addRow("", _encryptedCheckBox, y++); //$NON-NLS-1$
            }
            _commentTextArea.setText(_table.getComment());
            _commentTextArea.setRows(3);
            // Added after setText for the same reason as the percentage listener: loading the
            // comment must not count as an edit.
            _commentTextArea.getDocument().addDocumentListener(this);
            // A width of 0 equals GridBagConstraints.REMAINDER, so the label and text area span
            // both columns; with weights 1.0 and fill BOTH, the text area takes all the extra
            // space when the sheet is resized.
            _panel.add(new SQLAnyLabel(Support.getString("LABC_COMMENT")), 0, y++, 0, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_commentTextArea.getScrollPane(), 0, y, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
        }

        /**
         * The percentage must be from 0 to 100; once set, it can't be emptied.
         */
        public boolean verify()
        {
            if (_table.isProxy()) {
                return true;
            }
            Integer percentFree = _percentFreeTextField.getValue();
            // Empty text passes only if the table had no percentage, so a set value can't be
            // cleared; non-empty text fails if the field yields no integer or one above 100. For
            // example, clearing 10 fails, leaving an unset one empty passes, and 150 fails.
            if (_percentFreeTextField.getText().isEmpty() ? _table.getPercentFree() != null
                                                          : percentFree == null || percentFree.intValue() > 100) {
                Support.showError(getJDialog(), Support.getString("TABLE_PROP_ERRM_PERCENT_FREE")); //$NON-NLS-1$
                return false;
            }
            return true;
        }

        /**
         * Sets the values shown on the table, for the sheet to write.
         */
        public boolean deploy()
        {
            // The comment is always copied as typed; for the other settings the same proxy and
            // base tests as the constructor decide what is copied, so only settings shown on the
            // tab are written.
            _table.setComment(_commentTextArea.getText());
            if (!_table.isProxy()) {
                _table.setPercentFree(_percentFreeTextField.getValue());
            }
            if (_table.isBase()) {
                _table.setReplicating(Boolean.valueOf(_replicatingCheckBox.isSelected()));
                _table.setEncrypted(Boolean.valueOf(_encryptedCheckBox.isSelected()));
            }
            return true;
        }

        protected void _addRow(String label, Component component, int y)
        {
            // The label goes in column 0 with no weight; the component goes in column 1 with the
            // horizontal weight but fill NONE, so it keeps its preferred size, anchored west.
            _panel.add(new SQLAnyLabel(label), 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(component, 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        }

        /**
         * This and the two callbacks below mark the tab modified on any change to the percentage
         * or comment document.
         */
        public void insertUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        public void removeUpdate(DocumentEvent e)
        {
            setModified(true);
        }

        public void changedUpdate(DocumentEvent e)
        {
            setModified(true);
        }
    }
}
