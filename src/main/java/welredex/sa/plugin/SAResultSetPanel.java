package welredex.sa.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel2;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import welredex.sa.SAException;
import welredex.sa.SAObject;
import welredex.sa.SAQuery;
import welredex.sa.SATable;
import welredex.sa.SAView;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Data tab: the rows of a table or view, read when the tab is first shown and again
 * when the console refreshes it.
 */
public class SAResultSetPanel extends JPanel implements SCDetailsPanel2
{
    protected SAObject<?> _object;
    protected String _selectStatement;
    protected DefaultTableModel _model = new DefaultTableModel() {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    protected JTable _grid = new JTable(_model);
    protected boolean _isLoaded;

    /**
     * Returns whether the console shows a Data tab.
     */
    public static boolean isDataDetailsTabSelected()
    {
        return Support.isDetailsTabSelected(Support.getString("TABP_DATA"));
    }

    public SAResultSetPanel(SATable table)
    {
        this(table, table.getSelectStatement());
    }

    public SAResultSetPanel(SAView view)
    {
        this(view, view.getSelectStatement());
    }

    protected SAResultSetPanel(SAObject<?> object, String selectStatement)
    {
        super(new BorderLayout());
        _object = object;
        _selectStatement = selectStatement;
        _grid.setAutoCreateRowSorter(true);
        add(new JScrollPane(_grid), BorderLayout.CENTER);
    }

    /**
     * Returns the menu items that the tab adds to the console's context menu: none, as the rows
     * are only shown.
     */
    public List<SQLAnyMenuItem> getViewerMenuItems()
    {
        return new ArrayList<SQLAnyMenuItem>();
    }

    /**
     * Returns whether a query of the rows is open; the rows are read at once, so none is.
     */
    public boolean isQueryOpen()
    {
        return false;
    }

    public void closeQuery()
    {
    }

    public void destroy()
    {
        releaseResources();
    }

    //// SCDetailsPanel2

    public JComponent getJComponent()
    {
        return this;
    }

    public String getPanelName()
    {
        return Support.getString("TABP_DATA");
    }

    public void onOpen(SCContainer container)
    {
    }

    public void onSetActive()
    {
        if (!_isLoaded) {
            refresh();
        }
    }

    public void onKillActive()
    {
    }

    /**
     * Reads the table's rows.
     */
    public void refresh()
    {
        _isLoaded = true;
        if (_object instanceof SAView && !_prepareView((SAView)_object)) {
            _model.setRowCount(0);
            return;
        }
        SAQuery query = _object.getDatabase().createQuery();
        try {
            query.open(_selectStatement);
            int count = query.getColumnCount();
            String[] names = new String[count];
            for (int c = 0; c < count; c++) {
                names[c] = query.getColumnName(c + 1);
            }
            _model.setDataVector(new Object[0][], names);
            while (query.next()) {
                Object[] row = new Object[count];
                for (int c = 0; c < count; c++) {
                    row[c] = query.getString(c + 1);
                }
                _model.addRow(row);
            }
        } catch (SAException e) {
            Support.handleSAException(e);
        } finally {
            query.close();
        }
    }

    /**
     * Makes a view readable: a disabled view is recompiled, and a materialized view without
     * rows is refreshed, once the user agrees.
     *
     * @return whether the view can be read
     */
    protected boolean _prepareView(SAView view)
    {
        boolean disabled = view.getStatus() != SAView.Status.VALID;
        boolean uninitialized = view.isMaterialized() && !view.isInitialized().booleanValue();
        if (!disabled && !uninitialized) {
            return true;
        }
        String key = !view.isMaterialized()
            ? (view.getStatus() == SAView.Status.DISABLED ? "DATA_TABP_QUES_RECOMP_DISABLED_VIEW" : "DATA_TABP_QUES_RECOMP_INVALID_VIEW")
            : !disabled ? "DATA_TABP_QUES_REFRESH_MATVIEW"
            : view.getStatus() == SAView.Status.DISABLED ? "DATA_TABP_QUES_RECOMP_AND_REFRESH_DISABLED_MATVIEW"
            : "DATA_TABP_QUES_RECOMP_AND_REFRESH_INVALID_MATVIEW";
        if (Support.showQuestionYesNo(this, Support.getString(key)) != JOptionPane.YES_OPTION) {
            return false;
        }
        try {
            if (disabled) {
                view.recompile();
            }
            if (view.isMaterialized()) {
                view.refreshData(null);
            }
            return true;
        } catch (SAException e) {
            Support.handleSAException(SwingUtilities.getWindowAncestor(this), e);
            return false;
        }
    }

    public void releaseResources()
    {
        _object = null;
        removeAll();
    }
}
