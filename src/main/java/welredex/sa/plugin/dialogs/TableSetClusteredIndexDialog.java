/*
 * Lets the user pick which index of a table or materialized view is clustered, or none. Both
 * showDialog overloads pass a database, an object id and a message key to _showDialog. It collects
 * the indexes whose table id matches; when there are none it shows the message and returns false
 * without opening the dialog. Otherwise the constructor fills the combo box with a none entry
 * followed by each index and selects the one currently clustered. deploy reads the chosen entry's
 * user data and turns clustering off and on to match.
 */
package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAIndex;
import welredex.sa.SATable;
import welredex.sa.SAView;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * Set Clustered Index dialog: which of a table's (or materialized view's) indexes is clustered,
 * or none.
 */
public class TableSetClusteredIndexDialog extends SQLAnyBaseDialogController
{
    /**
     * The indexes of one table id, in the order the index set returned them. _showDialog makes
     * sure the list is never empty before the constructor runs.
     */
    protected List<SAIndex> _indexes;
    /**
     * Entry 0 carries null user data, which stands for no clustered index; every later entry
     * carries its SAIndex.
     */
    protected SQLAnyComboBox _indexComboBox = new SQLAnyComboBox();

    /**
     * Shows the dialog; a table without indexes gets a message instead.
     *
     * @return whether OK changed the clustered index
     */
    public static boolean showDialog(JFrame parent, SATable table)
    {
        return _showDialog(parent, table.getDatabase(), table.getTableId(), "TABLE_ERRM_NO_INDEXES_ON_TABLE"); //$NON-NLS-1$
    }

    /**
     * Shows the dialog of a materialized view's indexes; a view without indexes gets a message
     * instead.
     *
     * @return whether OK changed the clustered index
     */
    public static boolean showDialog(JFrame parent, SAView view)
    {
        // The view's id is compared with each index's table id, just like a table's id.
        return _showDialog(parent, view.getDatabase(), view.getViewId(), "VIEW_ERRM_NO_INDEXES_ON_VIEW"); //$NON-NLS-1$
    }

    protected static boolean _showDialog(JFrame parent, SADatabase database, long tableId, String noIndexesKey)
    {
        List<SAIndex> indexes = new ArrayList<SAIndex>();
        try {
            // Every index in the database is scanned, and only those on the given id are kept.
            for (SAIndex index : database.getIndexSet().getObjects()) {
                if (index.getTableId() == tableId) {
                    indexes.add(index);
                }
            }
        } catch (SAException e) {
            Support.handleSAException(parent, e);
            return false;
        }
        // Because an empty list returns here, the combo box always holds at least one index after
        // the none entry.
        if (indexes.isEmpty()) {
            Support.showError(parent, Support.getString(noIndexesKey));
            return false;
        }
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new TableSetClusteredIndexDialog(dialogSupport, indexes));
        dialogSupport.setTitle(Support.getString("TABLE_CLUSTERED_DLG_WINT")); //$NON-NLS-1$
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected TableSetClusteredIndexDialog(SCDialogSupport dialogSupport, List<SAIndex> indexes)
    {
        super(dialogSupport, new SCPageController[1]);
        // Page only places the combo box, so it can be built before the box is filled.
        _pageControllers[0] = new Page(dialogSupport);
        _indexes = indexes;
        _indexComboBox.addItem(new SQLAnyTextUserData(Support.getString("TABLE_CLUSTERED_DLG_NONE"), null)); //$NON-NLS-1$
        for (SAIndex index : indexes) {
            _indexComboBox.addItem(new SQLAnyTextUserData(index.getDisplayName(), index));
            if (index.isClustered()) {
                // Selects the entry just added when its index is clustered. For example, with
                // indexes A and B where B is clustered, the items are none at 0, A at 1 and B at
                // 2, and index 2 is selected. If several were clustered, the last one would win.
                _indexComboBox.setSelectedIndex(_indexComboBox.getItemCount() - 1);
            }
        }
    }

    /**
     * Makes the chosen index clustered, or the clustered one not, when none is chosen.
     */
    public boolean deploy()
    {
        // The cast yields null when the none entry is chosen.
        SAIndex chosen = (SAIndex)_indexComboBox.getSelectedUserData();
        try {
            for (SAIndex index : _indexes) {
                // Every clustered index other than the choice is cleared before the choice is set.
                // When chosen is null, this clears all of them.
                if (index.isClustered() && index != chosen) {
                    index.setClustered(false);
                }
            }
            // The call is skipped when the choice is already clustered, so OK with no change makes
            // no setClustered calls at all.
            if (chosen != null && !chosen.isClustered()) {
                chosen.setClustered(true);
            }
        } catch (SAException e) {
            // Changes made before the failing call are not rolled back; the error is shown and
            // deploy returns false.
            Support.showError(getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage()); //$NON-NLS-1$
            return false;
        }
        return true;
    }

    /**
     * The choice of the index.
     */
    protected class Page extends SQLAnyBasePageController
    {
        protected Page(SCDialogSupport dialogSupport)
        {
            super(dialogSupport);
            _panel.add(new SQLAnyLabel(Support.getString("LABC_INDEX")), 0, 0, 1, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_indexComboBox, 1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
        }
    }
}
