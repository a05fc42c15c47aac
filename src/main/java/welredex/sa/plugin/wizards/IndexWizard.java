/*
 * Builds a one-page wizard that creates a plain index on a table from a name, a unique flag and
 * the columns chosen in a list. The name field, check box and column list belong to the outer
 * wizard, so the page lays them out and checks them while the wizard's deploy reads them to build
 * and create the SAIndex. The column list is filled once from the table's columns when the wizard
 * is built, which is why construction can fail with SAException; showDialog then reports the error
 * instead of opening the dialog.
 */
package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;

import welredex.sa.SAColumn;
import welredex.sa.SAException;
import welredex.sa.SAIndex;
import welredex.sa.SAIndexColumn;
import welredex.sa.SATable;
import welredex.sa.SAUtils;
import welredex.sa.plugin.IndexSetDC;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Create Index wizard: an index on chosen columns of a table, unique or not.
 */
public class IndexWizard extends SQLAnyBaseWizardDialogController
{
    protected static final Icon ICON_INDEX_WIZ = SAUtils.getWizardIcon("indexwiz"); //$NON-NLS-1$

    protected SATable _table;
    protected SQLAnyTextField _nameTextField = new SQLAnyTextField();
    protected SybCheckBox _uniqueCheckBox = new SybCheckBox();
    /**
     * Holds the table's column names in table order; the rows selected here decide which columns
     * the index covers.
     */
    protected JList<String> _columnList;

    /**
     * @param indexSetDC the Indexes tab of the table
     * @return whether the index was created
     */
    public static boolean showDialog(JFrame parent, IndexSetDC indexSetDC)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        try {
            dialogSupport.setDialogController(new IndexWizard(dialogSupport, indexSetDC.getTableTC().getTable()));
        } catch (SAException e) {
            Support.handleSAException(parent, e);
            return false;
        }
        dialogSupport.setTitle(Support.getString("CREA_TTIP_NEW_INDEX")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected IndexWizard(SCDialogSupport dialogSupport, SATable table)
        throws SAException
    {
        super(dialogSupport, new SCPageController[1]);
        _table = table;
        List<String> names = new ArrayList<String>();
        for (SAColumn column : table.getColumns()) {
            names.add(column.getName());
        }
        _columnList = new JList<String>(names.toArray(new String[names.size()]));
        _pageControllers[0] = new IndexPage(dialogSupport);
    }

    /**
     * Creates the index on the chosen columns, each in ascending order.
     */
    public boolean deploy()
    {
        SAIndex index = new SAIndex(_table.getDatabase());
        index.setTable(_table);
        // Every index made here is of type INDEX; whether it is unique comes only from the check
        // box.
        index.setType(SAIndex.IndexType.INDEX);
        index.setIndexName(_nameTextField.getText().trim());
        index.setUnique(_uniqueCheckBox.isSelected());
        List<SAIndexColumn> columns = new ArrayList<SAIndexColumn>();
        // getSelectedValuesList returns the chosen names in list order, which is table column
        // order, not the order they were clicked: choosing c then a on a table with columns (a, b,
        // c) gives index columns (a, c).
        for (String name : _columnList.getSelectedValuesList()) {
            columns.add(new SAIndexColumn(name, true));
        }
        index.setColumns(columns);
        try {
            index.create();
        } catch (SAException e) {
            // The error shows the localized message and then the raw message, and returning false
            // keeps the wizard open.
            Support.showError(getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage()); //$NON-NLS-1$
            return false;
        }
        return true;
    }

    protected class IndexPage extends SQLAnyBaseWizardPageController
    {
        protected IndexPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_INDEX_WIZ, Support.getString("INDEX_WIZ_WIZT"), null); //$NON-NLS-1$
            _panel.add(new SQLAnyLabel(Support.getString("LABC_NAME")), 0, 0, 1, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_nameTextField, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(new SQLAnyLabel(Support.getString("LABC_UNIQUE")), 0, 1, 1, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_uniqueCheckBox, 1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            // The heading and list span the full width (a gridwidth of 0 is
            // GridBagConstraints.REMAINDER), and the list's weights of 1 give it all the spare
            // space as the dialog is resized.
            _panel.add(new SQLAnyLabel(Support.getString("TBLH_COLUMNS")), 0, 2, 0, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(new JScrollPane(_columnList), 0, 3, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
        }

        /**
         * The name must be given and new to the table, and a column chosen.
         */
        public boolean verify()
        {
            String name = _nameTextField.getText().trim();
            String error = null;
            try {
                // Checks run in order and only the first failing one reports: an empty name, then
                // no column chosen, then a name already in use.
                if (name.isEmpty()) {
                    error = Support.getString("INDEX_ERRM_NAME_EMPTY"); //$NON-NLS-1$
                } else if (_columnList.getSelectedIndices().length == 0) {
                    error = Support.getString("TABLEEDIT_ERRM_NO_COLUMNS"); //$NON-NLS-1$
                } else {
                    // Names are compared ignoring case and only against indexes whose table id
                    // matches this table, so the same name on another table is allowed; a failed
                    // read of the index set reports the database error and keeps the page.
                    for (SAIndex index : _table.getDatabase().getIndexSet().getObjects()) {
                        if (index.getTableId() == _table.getTableId() && name.equalsIgnoreCase(index.getIndexName())) {
                            error = Support.getString("INDEX_ERRM_NAME_EXISTS"); //$NON-NLS-1$
                        }
                    }
                }
            } catch (SAException e) {
                Support.handleSAException(getJDialog(), e);
                return false;
            }
            // The error is shown and false keeps the wizard on this page; the focus is not moved.
            if (error != null) {
                Support.showError(getJDialog(), error);
                return false;
            }
            return true;
        }
    }
}
