package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;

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
 * Set Clustered Index dialog: which of a table's indexes is clustered, or none.
 */
public class TableSetClusteredIndexDialog extends SQLAnyBaseDialogController
{
    protected SATable _table;
    protected List<SAIndex> _indexes;
    protected SQLAnyComboBox _indexComboBox = new SQLAnyComboBox();

    /**
     * Shows the dialog; a table without indexes gets a message instead.
     *
     * @return whether OK changed the clustered index
     */
    public static boolean showDialog(JFrame parent, SATable table)
    {
        List<SAIndex> indexes = new ArrayList<SAIndex>();
        try {
            for (SAIndex index : table.getDatabase().getIndexSet().getObjects()) {
                if (index.getTableId() == table.getTableId()) {
                    indexes.add(index);
                }
            }
        } catch (SAException e) {
            Support.handleSAException(parent, e);
            return false;
        }
        if (indexes.isEmpty()) {
            Support.showError(parent, Support.getString("TABLE_ERRM_NO_INDEXES_ON_TABLE")); //$NON-NLS-1$
            return false;
        }
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new TableSetClusteredIndexDialog(dialogSupport, table, indexes));
        dialogSupport.setTitle(Support.getString("TABLE_CLUSTERED_DLG_WINT")); //$NON-NLS-1$
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    /**
     * The clustered index of a materialized view: only what the first-commit ViewTC calls, until
     * the views' issue.
     */
    public static boolean showDialog(JFrame parent, SAView view)
    {
        throw new UnsupportedOperationException("Can't set a materialized view's clustered index yet");
    }

    protected TableSetClusteredIndexDialog(SCDialogSupport dialogSupport, SATable table, List<SAIndex> indexes)
    {
        super(dialogSupport, new SCPageController[1]);
        _pageControllers[0] = new Page(dialogSupport);
        _table = table;
        _indexes = indexes;
        _indexComboBox.addItem(new SQLAnyTextUserData(Support.getString("TABLE_CLUSTERED_DLG_NONE"), null)); //$NON-NLS-1$
        for (SAIndex index : indexes) {
            _indexComboBox.addItem(new SQLAnyTextUserData(index.getDisplayName(), index));
            if (index.isClustered()) {
                _indexComboBox.setSelectedIndex(_indexComboBox.getItemCount() - 1);
            }
        }
    }

    /**
     * Makes the chosen index clustered, or the clustered one not, when none is chosen.
     */
    public boolean deploy()
    {
        SAIndex chosen = (SAIndex)_indexComboBox.getSelectedUserData();
        try {
            for (SAIndex index : _indexes) {
                if (index.isClustered() && index != chosen) {
                    index.setClustered(false);
                }
            }
            if (chosen != null && !chosen.isClustered()) {
                chosen.setClustered(true);
            }
        } catch (SAException e) {
            Support.handleSAException(getJDialog(), e);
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
