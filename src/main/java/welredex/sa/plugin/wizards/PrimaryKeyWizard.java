/*
 * Lets the user choose, on a single wizard page, which columns of a table form its primary key,
 * and then replaces the key. The constructor loads the table's column names into a multi-select
 * list and preselects the columns of the current key. The page only shows that list. When the
 * wizard finishes, deploy drops the old key and then, if any names are still selected, creates a
 * new key from them. An empty selection therefore leaves the table with no key. The TableTC
 * overload also refreshes the table's editor panel after a successful change.
 */
package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;

import welredex.sa.SAColumn;
import welredex.sa.SAException;
import welredex.sa.SAIndex;
import welredex.sa.SAIndexColumn;
import welredex.sa.SATable;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableTC;

import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * Set Primary Key wizard: the columns of a table's primary key; none chosen drops it.
 */
public class PrimaryKeyWizard extends SQLAnyBaseWizardDialogController
{
    protected static final Icon ICON_PKEY_WIZ = SAUtils.getWizardIcon("pkeywiz"); //$NON-NLS-1$

    protected SATable _table;
    /**
     * The key as read when the wizard opened. deploy sets it to null after dropping it, so if the
     * create fails and the user finishes again, no second delete is attempted.
     */
    protected SAIndex _primaryKey;
    /**
     * Shared by the constructor, which fills it, KeyPage, which shows it, and deploy, which reads
     * the selection.
     */
    protected JList<String> _columnList;

    /**
     * @return whether the primary key was set
     */
    public static boolean showDialog(JFrame parent, TableTC tableTC)
    {
        // Returns render's result unchanged; the editor panel is refreshed only when that result
        // is true.
        boolean set = showDialog(parent, tableTC.getTable());
        if (set) {
            // The Columns tab marks the key's columns
            tableTC.getTableEditorPanel().refresh();
        }
        return set;
    }

    /**
     * The wizard for a table shown as a list item, which has no container of its own.
     *
     * @return whether the primary key was set
     */
    public static boolean showDialog(JFrame parent, SATable table)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        try {
            dialogSupport.setDialogController(new PrimaryKeyWizard(dialogSupport, table));
        } catch (SAException e) {
            // The constructor reads the table's columns and key, which can fail; the error is
            // shown and no dialog opens.
            Support.handleSAException(parent, e);
            return false;
        }
        dialogSupport.setTitle(Support.getString("TABLE_CTXT_TTIP_SET_PRIMARY_KEY")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected PrimaryKeyWizard(SCDialogSupport dialogSupport, SATable table)
        throws SAException
    {
        // Sized for exactly one page. It is filled last, because KeyPage's constructor places
        // _columnList, which must already be built.
        super(dialogSupport, new SCPageController[1]);
        _table = table;
        _primaryKey = table.getPrimaryKey();
        List<String> names = new ArrayList<String>();
        for (SAColumn column : table.getColumns()) {
            names.add(column.getName());
        }
        _columnList = new JList<String>(names.toArray(new String[names.size()]));
        if (_primaryKey != null) {
            for (SAIndexColumn column : _primaryKey.getColumns()) {
                // Key columns are matched to list rows by exact name. For example, a key on the
                // table's third column selects index 2.
                int i = names.indexOf(column.getColumnName());
                _columnList.addSelectionInterval(i, i);
            }
        }
        _pageControllers[0] = new KeyPage(dialogSupport);
    }

    /**
     * Drops the old primary key and creates the new one.
     */
    public boolean deploy()
    {
        try {
            if (_primaryKey != null) {
                _primaryKey.delete();
                _primaryKey = null;
            }
            // getSelectedValuesList returns names in list order, so the new key follows the
            // table's column order, not the order of the old key.
            if (!_columnList.getSelectedValuesList().isEmpty()) {
                List<SAIndexColumn> columns = new ArrayList<SAIndexColumn>();
                for (String name : _columnList.getSelectedValuesList()) {
                    columns.add(new SAIndexColumn(name, true));
                }
                SAIndex primaryKey = new SAIndex(_table.getDatabase());
                primaryKey.setTable(_table);
                primaryKey.setType(SAIndex.IndexType.PKEY);
                primaryKey.setColumns(columns);
                primaryKey.create();
            }
            // Done after a drop alone as well as after a create, since both change the key's
            // columns.
            _table.getColumnSet().markDirty();
        } catch (SAException e) {
            // If create fails after the drop, the table is left without a key. Returning false
            // reports the failure to the wizard.
            Support.showError(getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage()); //$NON-NLS-1$
            return false;
        }
        return true;
    }

    protected class KeyPage extends SQLAnyBaseWizardPageController
    {
        protected KeyPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_PKEY_WIZ, Support.getString("PKEY_WIZ_WIZT"), null); //$NON-NLS-1$
            // Weights of 1.0 and BOTH fill let the list take all of the page's space when the
            // dialog is resized.
            _panel.add(new JScrollPane(_columnList), 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
        }
    }
}
