/*
 * Creates a proxy table in this database that maps onto a table on a remote server, using a
 * two-page wizard. showDialog first fetches the remote server names and shows a message instead of
 * the wizard when there are none. NamePage collects the local name and owner, then the remote
 * server, database, owner and table. ColumnsPage collects column definitions in an editable grid.
 * deploy reads both pages, joins the remote fields into a semicolon-separated location, turns each
 * grid row into an SAColumn, and creates the table. The COL_ constants are the grid's column
 * indexes, used by the model, the cell editors and the readers alike.
 */
package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybButton;

import welredex.sa.SAColumn;
import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SATable;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableSetTC;

import java.awt.GridBagConstraints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Create Proxy Table wizard: a table of this database that stands for a table of a remote server
 * known to the catalog, at its location (server;database;owner;table), with the columns given;
 * without columns the remote table's are asked for.
 */
public class ProxyTableWizard extends SQLAnyBaseWizardDialogController
{
    protected static final Icon ICON_PROXY_WIZ = SAUtils.getWizardIcon("proxytablewiz"); //$NON-NLS-1$

    /**
     * These indexes must match the order of the heading keys built in ColumnsPage; reordering one
     * without the other mislabels columns and breaks the Integer and Boolean casts.
     */
    protected static final int COL_NAME = 0;
    protected static final int COL_DATA_TYPE = 1;
    protected static final int COL_SIZE = 2;
    protected static final int COL_SCALE = 3;
    protected static final int COL_NULLS = 4;

    protected SADatabase _database;
    protected NamePage _namePage;
    protected ColumnsPage _columnsPage;

    /**
     * Shows the wizard; a database without remote servers gets a message instead.
     *
     * @param remoteObjectType the kind of remote object the table stands for; 1, a table, is the
     *        only one
     * @return whether the proxy table was created
     */
    public static boolean showDialog(JFrame parent, TableSetTC tableSetTC, byte remoteObjectType)
    {
        SADatabase database = tableSetTC.getDatabaseTC().getDatabase();
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        try {
            // The server list is fetched before the wizard is built, both to refuse early when it
            // is empty and to fill NamePage's server combo.
            List<String> servers = database.getRemoteServerNames();
            if (servers.isEmpty()) {
                Support.showError(parent, Support.getString("TABLE_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS")); //$NON-NLS-1$
                return false;
            }
            dialogSupport.setDialogController(new ProxyTableWizard(dialogSupport, database, servers));
        } catch (SAException e) {
            // Catches failures from reading the server names and from the NamePage constructor,
            // which can also throw.
            Support.handleSAException(parent, e);
            return false;
        }
        dialogSupport.setTitle(Support.getString("CREA_TTIP_NEW_PROXY_TABLE")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected ProxyTableWizard(SCDialogSupport dialogSupport, SADatabase database, List<String> servers)
        throws SAException
    {
        // The array order gives the page order: naming first, then columns.
        super(dialogSupport, new SCPageController[2]);
        // Must be set before NamePage is constructed, because NamePage passes _database to its
        // superclass constructor.
        _database = database;
        _namePage = new NamePage(dialogSupport, servers);
        _columnsPage = new ColumnsPage(dialogSupport);
        _pageControllers[0] = _namePage;
        _pageControllers[1] = _columnsPage;
    }

    /**
     * Creates the proxy table; the server's refusal keeps the wizard open.
     */
    public boolean deploy()
    {
        SATable table = new SATable(_database);
        // Name and owner are read from NamePage's inherited fields; the name is trimmed the same
        // way getRemoteLocation trims it.
        table.setName(_namePage._nameTextField.getText().trim());
        table.setOwner(_namePage._ownerComboBox.getSelectedString());
        table.setType(SATable.TableType.PROXY);
        table.setRemoteLocation(_namePage.getRemoteLocation());
        try {
            // An empty grid yields an empty column list, and the table is created with it.
            table.setColumns(_columnsPage.getColumns(table));
            table.create();
        } catch (SAException e) {
            // The localized message and the raw message are shown separated by a blank line.
            // Returning false keeps the wizard open so the user can correct the input.
            Support.showError(getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage()); //$NON-NLS-1$
            return false;
        }
        return true;
    }

    /**
     * The table's name and owner, and where the remote table is.
     */
    protected class NamePage extends TableNamePage
    {
        protected SQLAnyComboBox _serverComboBox = new SQLAnyComboBox();
        protected SQLAnyTextField _remoteDatabaseTextField = new SQLAnyTextField();
        protected SQLAnyTextField _remoteOwnerTextField = new SQLAnyTextField();
        protected SQLAnyTextField _remoteTableTextField = new SQLAnyTextField();

        protected NamePage(SCDialogSupport dialogSupport, List<String> servers)
            throws SAException
        {
            super(dialogSupport, ICON_PROXY_WIZ, Support.getString("PROXY_WIZ_WIZT"), //$NON-NLS-1$
                  Support.getString("PROXY_WIZ_WIZD"), _database); //$NON-NLS-1$
            for (String server : servers) {
                _serverComboBox.addItem(server);
            }
            // Each call takes an explicit row index, 0 to 5, so the fields appear in this order.
            _addRow(Support.getString("LABC_NAME"), _nameTextField, 0); //$NON-NLS-1$
            _addRow(Support.getString("LABC_OWNER"), _ownerComboBox, 1); //$NON-NLS-1$
            _addRow(Support.getString("LABC_REMOTE_SERVER"), _serverComboBox, 2); //$NON-NLS-1$
            _addRow(Support.getString("PROXY_WIZ_LABC_REMOTE_DATABASE"), _remoteDatabaseTextField, 3); //$NON-NLS-1$
            _addRow(Support.getString("PROXY_WIZ_LABC_REMOTE_OWNER"), _remoteOwnerTextField, 4); //$NON-NLS-1$
            _addRow(Support.getString("PROXY_WIZ_LABC_REMOTE_TABLE"), _remoteTableTextField, 5); //$NON-NLS-1$
            // An empty label at row 6 with weights of 1.0 absorbs the extra height, keeping the
            // six rows at the top when the dialog grows.
            _panel.add(new SQLAnyLabel(""), 0, 6, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, //$NON-NLS-1$
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
        }

        /**
         * Returns server;database;owner;table; the remote table is named like the proxy table
         * unless another name is given.
         */
        protected String getRemoteLocation()
        {
            // Empty fields stay empty segments. For example, server rs1, a blank database, owner
            // dbo, a blank table and the name orders give rs1;;dbo;orders.
            String remoteTable = _remoteTableTextField.getText().trim();
            return _serverComboBox.getSelectedString() + ";" + _remoteDatabaseTextField.getText().trim() + ";" //$NON-NLS-1$ //$NON-NLS-2$
                + _remoteOwnerTextField.getText().trim() + ";" //$NON-NLS-1$
                + (remoteTable.isEmpty() ? _nameTextField.getText().trim() : remoteTable);
        }

        /**
         * The name must be given, and no table of the owner may have it.
         */
        public boolean verify()
        {
            return _verifyName(_database, "TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY"); //$NON-NLS-1$
        }
    }

    /**
     * The columns of the remote table that the proxy table shows: name, data type, size, scale
     * and whether they allow nulls.
     */
    protected class ColumnsPage extends SQLAnyBaseWizardPageController
    {
        protected DefaultTableModel _model;
        protected JTable _grid;
        protected SybButton _addButton = new SybButton(Support.getString("PROXY_WIZ_BTN_ADD_COLUMN")); //$NON-NLS-1$
        protected SybButton _deleteButton = new SybButton(Support.getString("TABLEEDIT_CTXT_MENU_DELETE")); //$NON-NLS-1$

        protected ColumnsPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_PROXY_WIZ, Support.getString("PROXY_WIZ_WIZT_COLUMNS"), //$NON-NLS-1$
                  Support.getString("PROXY_WIZ_WIZD_COLUMNS")); //$NON-NLS-1$
            // The order of these keys is the grid's column order, and it must agree with the COL_
            // constants.
            String[] keys = { "COLUMN_TABP_SORT_MENU_NAME", "COLUMN_TABP_SORT_MENU_DATA_TYPE", //$NON-NLS-1$ //$NON-NLS-2$
                              "COLUMN_TABP_SORT_MENU_SIZE", "COLUMN_TABP_SORT_MENU_SCALE", //$NON-NLS-1$ //$NON-NLS-2$
                              "COLUMN_TABP_SORT_MENU_ALLOWS_NULL" }; //$NON-NLS-1$
            Object[] headings = new Object[keys.length];
            for (int i = 0; i < keys.length; i++) {
                headings[i] = SQLAnyHeader.getInstance(Support.getString(keys[i]), "", i, 0).getHeading(); //$NON-NLS-1$
            }
            // JTable picks renderers and editors by column class: a checkbox for Boolean, and a
            // number editor for Integer that rejects non-numeric text and leaves an emptied cell
            // as null. _number relies on this when it casts.
            _model = new DefaultTableModel(headings, 0) {
                public Class<?> getColumnClass(int column)
                {
                    return column == COL_NULLS ? Boolean.class : column == COL_SIZE || column == COL_SCALE ? Integer.class
                        : String.class;
                }
            };
            _grid = new JTable(_model);
            // The data type cell is edited with a drop-down of SAColumn.DATA_TYPES rather than
            // free text.
            _grid.getColumnModel().getColumn(COL_DATA_TYPE).setCellEditor(
                new DefaultCellEditor(new JComboBox<String>(SAColumn.DATA_TYPES)));
            _addButton.addActionListener(e -> addColumn());
            _deleteButton.addActionListener(e -> {
                // Commits or ends any open cell edit first, so an editor is not left pointing at a
                // row that is about to be removed.
                _stopEditing();
                int[] rows = _grid.getSelectedRows();
                // Rows are removed from the highest index down, so earlier removals do not shift
                // the rows still to go. For example, selected rows {1, 3} are removed as 3, then
                // 1.
                for (int i = rows.length - 1; i >= 0; i--) {
                    _model.removeRow(rows[i]);
                }
            });
            // The grid spans three layout rows in column 0; the two buttons sit in column 1 at
            // rows 0 and 1, anchored to the top.
            _panel.add(new JScrollPane(_grid), 0, 0, 1, 3, 1.0, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            _panel.add(_addButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(_deleteButton, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
        }

        /**
         * Adds a row for a new integer column that allows nulls and starts editing its name.
         */
        protected void addColumn()
        {
            // Commits any open edit so its value is not lost when the new row is added.
            _stopEditing();
            // A new row has an empty name, the first listed data type, no size or scale, and
            // allows nulls.
            _model.addRow(new Object[] { "", SAColumn.DATA_TYPES[0], null, null, Boolean.TRUE }); //$NON-NLS-1$
            // editCellAt returns false if the cell cannot be edited; focus is requested only when
            // an editor was actually started.
            if (_grid.editCellAt(_model.getRowCount() - 1, COL_NAME)) {
                _grid.getEditorComponent().requestFocusInWindow();
            }
        }

        /**
         * Returns the columns of the new table, one per row.
         */
        protected List<SAColumn> getColumns(SATable table)
        {
            List<SAColumn> columns = new ArrayList<SAColumn>();
            for (int row = 0; row < _model.getRowCount(); row++) {
                SAColumn column = new SAColumn(table);
                column.setName(_text(row, COL_NAME));
                column.setDataType(_text(row, COL_DATA_TYPE));
                column.setWidth(_number(row, COL_SIZE));
                column.setScale(_number(row, COL_SCALE));
                // Only an explicit TRUE counts; a null cell makes the column not allow nulls.
                column.setAllowsNulls(Boolean.TRUE.equals(_model.getValueAt(row, COL_NULLS)));
                columns.add(column);
            }
            return columns;
        }

        /**
         * Each column needs a name, and a size if its data type takes one.
         */
        public boolean verify()
        {
            // Without this, a value still being typed would not be in the model and the checks
            // would miss it.
            _stopEditing();
            for (int row = 0; row < _model.getRowCount(); row++) {
                // The name is checked before the size. A data type that takes a size, with an
                // empty size cell, reads as 0 and fails. Scale is not checked.
                String error = _text(row, COL_NAME).isEmpty() ? "COLUMN_ERRM_NAME_EMPTY" //$NON-NLS-1$
                    : SAColumn.hasSize(_text(row, COL_DATA_TYPE)) && _number(row, COL_SIZE) <= 0
                    ? "ERRM_DATATYPE_SIZE_INVALID" : null; //$NON-NLS-1$
                if (error != null) {
                    // Stops at the first bad row and selects it, so the user sees which row the
                    // message is about.
                    _grid.setRowSelectionInterval(row, row);
                    Support.showError(getJDialog(), Support.getString(error));
                    return false;
                }
            }
            return true;
        }

        protected String _text(int row, int column)
        {
            Object value = _model.getValueAt(row, column);
            // A null cell reads as an empty string, and text is trimmed, so a name of only spaces
            // counts as empty.
            return value == null ? "" : value.toString().trim(); //$NON-NLS-1$
        }

        protected int _number(int row, int column)
        {
            Object value = _model.getValueAt(row, column);
            // A null cell reads as 0. The cast holds because the Integer column class makes the
            // grid store Integer values.
            return value == null ? 0 : ((Integer)value).intValue();
        }

        protected void _stopEditing()
        {
            if (_grid.isEditing()) {
                // Moves the editor's value into the model so that later reads of the model see it.
                _grid.getCellEditor().stopCellEditing();
            }
        }
    }
}
