package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;

import welredex.sa.SAException;
import welredex.sa.SATable;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableTC;

import java.awt.GridBagConstraints;

import javax.swing.JFrame;

/**
 * Table property sheet: the table's name, owner, kind and dbspace, and its comment, which can be
 * changed.
 */
public class TableProperties extends SQLAnyBasePropertiesDialogController
{
    protected SATable _table;
    protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();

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
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected TableProperties(SCDialogSupport dialogSupport, SATable table)
    {
        super(dialogSupport, new SCPageController[1]);
        _table = table;
        _commentTextArea.setText(table.getComment());
        _commentTextArea.setRows(3);
        _pageControllers[0] = new GeneralPage(dialogSupport);
    }

    /**
     * Writes a changed comment.
     */
    public boolean deploy()
    {
        _table.setComment(_commentTextArea.getText());
        try {
            _table.modify();
        } catch (SAException e) {
            _table.revert();
            Support.handleSAException(getJDialog(), e);
            return false;
        }
        return true;
    }

    protected class GeneralPage extends SQLAnyBasePageController
    {
        protected GeneralPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport);
            _title = Support.getString("TABP_GENERAL"); //$NON-NLS-1$
            String[][] rows = {
                { Support.getString("LABC_NAME"), _table.getName() }, //$NON-NLS-1$
                { Support.getString("LABC_OWNER"), _table.getOwner() }, //$NON-NLS-1$
                { Support.getString("LABC_TYPE"), _table.getDisplayType() }, //$NON-NLS-1$
                { Support.getString("LABC_DBSPACE"), _table.getDbspace() }, //$NON-NLS-1$
            };
            for (int y = 0; y < rows.length; y++) {
                _panel.add(new SQLAnyLabel(rows[y][0]), 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                           GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
                _panel.add(new SQLAnyLabel(rows[y][1]), 1, y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                           GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            }
            _panel.add(new SQLAnyLabel(Support.getString("LABC_COMMENT")), 0, rows.length, 0, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_commentTextArea.getScrollPane(), 0, rows.length + 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
        }
    }
}
