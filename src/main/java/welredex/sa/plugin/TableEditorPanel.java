/*
 * Shows a table's columns in an editable grid and writes the edits back to the database.
 * TableEditor keeps a list of Row objects, each holding a column, whether it is new and whether it
 * is ticked as key. It also keeps a list of deleted existing columns and the key's column names as
 * last read, and isModified and save compare against these. ColumnModel reads and writes the Row
 * objects for the JTable, and TableEditorItem stands in the console for the selected rows so that
 * its commands reach the grid. load rebuilds all three collections after each save or revert;
 * releaseResources nulls the editor, so later callbacks check it for null.
 */
package welredex.sa.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel7;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SAColumn;
import welredex.sa.SAException;
import welredex.sa.SAIndex;
import welredex.sa.SAIndexColumn;
import welredex.sa.SATable;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Columns tab of a base or global temporary table: the columns in a grid
 * where they are added, changed and deleted.  Save writes the changes (and creates a new table);
 * revert drops them.
 */
public class TableEditorPanel extends JPanel implements SCDetailsPanel7
{
    /**
     * These are the model column indexes; ColumnModel, the header loop and the data type editor
     * rely on this order, and getColumnCount returns 8 to match COL_COMMENT plus one.
     */
    protected static final int COL_PRIMARY_KEY = 0;
    protected static final int COL_NAME = 1;
    protected static final int COL_DATA_TYPE = 2;
    protected static final int COL_SIZE = 3;
    protected static final int COL_SCALE = 4;
    protected static final int COL_NULLS = 5;
    protected static final int COL_DEFAULT = 6;
    protected static final int COL_COMMENT = 7;

    protected TableTC _tableTC;
    protected SATable _table;
    /**
     * releaseResources sets this to null, and the notification, refresh and command paths check
     * for that.
     */
    protected TableEditor _tableEditor;
    protected TableEditorItem _tableEditorItem;
    /**
     * The console sets this after construction; until then selection changes are not reported.
     */
    protected SCViewerManager _viewerManager;

    /**
     * Returns whether the console shows a Columns tab.
     */
    public static boolean isColumnDetailsTabSelected()
    {
        return Support.isDetailsTabSelected(Support.getString("TABP_COLUMNS"));
    }

    public TableEditorPanel(TableTC tableTC)
    {
        super(new BorderLayout());
        _tableTC = tableTC;
        _table = tableTC.getTable();
        _tableEditor = new TableEditor();
        _tableEditorItem = new TableEditorItem();
        add(new JScrollPane(_tableEditor), BorderLayout.CENTER);
        // load needs _table, so it runs after the fields are set, and the grid is filled before
        // the panel is first shown.
        _tableEditor.load();
    }

    public TableEditor getTableEditor()
    {
        return _tableEditor;
    }

    public TableEditorItem getTableEditorItem()
    {
        return _tableEditorItem;
    }

    /**
     * Asks whether to save changes before the tab or the table is left.
     *
     * @return whether it may be left: the changes were saved or dropped, or there were none
     */
    public boolean onKillActiveNotification()
    {
        if (_tableEditor == null || !_tableEditor.isModified()) {
            return true;
        }
        // Ending the cell edit first puts the value being typed into the model, so it counts as a
        // change and is included in a save.
        _tableEditor.stopEditing();
        switch (Support.showQuestionYesNoCancel(MessageText.format(
                    Support.getString("TABLEEDIT_QUES_CONFIRM_SAVE"), new Object[] { _table.getDisplayName() }))) {
            case JOptionPane.YES_OPTION:
                // A failed save keeps the user on the tab, because save returns false on a
                // validation or database error.
                return _tableEditor.save(Support.getViewerFrame());
            case JOptionPane.NO_OPTION:
                _tableEditor.revert();
                return true;
            default:
                // Cancel, or closing the question, keeps the tab active with the edits intact.
                return false;
        }
    }

    public void destroy()
    {
        releaseResources();
    }

    //// SCDetailsPanel7

    public JComponent getJComponent()
    {
        return this;
    }

    public String getPanelName()
    {
        return Support.getString("TABP_COLUMNS");
    }

    public void onOpen(SCContainer container)
    {
    }

    public void onSetActive()
    {
    }

    public void onKillActive()
    {
        if (_tableEditor != null) {
            _tableEditor.stopEditing();
        }
    }

    /**
     * Reads the columns again, dropping changes that were not saved.
     */
    public void refresh()
    {
        if (_tableEditor != null) {
            _tableEditor.revert();
        }
    }

    public void releaseResources()
    {
        // With the editor and item null, onKillActiveNotification, refresh and onKillActive do
        // nothing, and TableEditorItem ignores commands.
        _tableEditor = null;
        _tableEditorItem = null;
        _viewerManager = null;
        _tableTC = null;
        removeAll();
    }

    public void setViewerManager(SCViewerManager viewerManager)
    {
        _viewerManager = viewerManager;
    }

    /**
     * A column of the grid: the table's column (or a new one) and whether it is in the primary key.
     */
    protected static class Row
    {
        SAColumn column;
        /**
         * This stays true until the column is created in the database; a new row is not added to
         * _deletedColumns when removed, and save creates it instead of modifying it.
         */
        boolean isNew;
        /**
         * Set from the key checkbox cell; the names of ticked rows are compared with
         * _primaryKeyCache to detect a key change.
         */
        boolean inPrimaryKey;

        Row(SAColumn column, boolean isNew, boolean inPrimaryKey)
        {
            this.column = column;
            this.isNew = isNew;
            this.inPrimaryKey = inPrimaryKey;
        }
    }

    /**
     * The grid of the table's columns.
     */
    public class TableEditor extends JTable
    {
        /**
         * Holds one entry per grid row in display order, so the model's row index is the list
         * index.
         */
        protected List<Row> _rows = new ArrayList<Row>();
        /**
         * Existing columns removed from the grid are held here until save deletes them, or until
         * load clears the list.
         */
        protected List<SAColumn> _deletedColumns = new ArrayList<SAColumn>();
        /**
         * Holds the primary key's column names as last read by load, the baseline for isModified
         * and for save's key-changed test.
         */
        protected Set<String> _primaryKeyCache = new HashSet<String>();
        protected ColumnModel _model = new ColumnModel();

        TableEditor()
        {
            setModel(_model);
            setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // Keys come in pairs: each even entry is a sort menu label and the next one the
            // abbreviated heading, so i runs 0 to 7, one per model column.
            String[] keys = { "COLUMN_TABP_SORT_MENU_PRIMARY_KEY", "COLUMN_TABP_TBLH_ABRV_PRIMARY_KEY",
                              "COLUMN_TABP_SORT_MENU_NAME", "COLUMN_TABP_TBLH_ABRV_NAME",
                              "COLUMN_TABP_SORT_MENU_DATA_TYPE", "COLUMN_TABP_TBLH_ABRV_DATA_TYPE",
                              "COLUMN_TABP_SORT_MENU_SIZE", "COLUMN_TABP_TBLH_ABRV_SIZE",
                              "COLUMN_TABP_SORT_MENU_SCALE", "COLUMN_TABP_TBLH_ABRV_SCALE",
                              "COLUMN_TABP_SORT_MENU_ALLOWS_NULL", "COLUMN_TABP_TBLH_ABRV_ALLOWS_NULL",
                              "COLUMN_TABP_SORT_MENU_VALUE", "COLUMN_TABP_TBLH_ABRV_VALUE",
                              "COLUMN_TABP_SORT_MENU_COMMENT", "COLUMN_TABP_TBLH_ABRV_COMMENT" };
            for (int i = 0; i < keys.length / 2; i++) {
                getColumnModel().getColumn(i).setHeaderValue(SQLAnyHeader.getInstance(
                    Support.getString(keys[2 * i]), Support.getString(keys[2 * i + 1]), i, 0).getHeading());
            }
            // Data types are picked from a drop-down of SAColumn.DATA_TYPES.
            getColumnModel().getColumn(COL_DATA_TYPE).setCellEditor(
                new DefaultCellEditor(new JComboBox<String>(SAColumn.DATA_TYPES)));
            // Each selection change tells the console whether any row is selected.
            getSelectionModel().addListSelectionListener(e -> _updateViewerSelection());
        }

        /**
         * Returns the columns shown, in their order.
         */
        public List<SAColumn> getColumns()
        {
            List<SAColumn> columns = new ArrayList<SAColumn>();
            for (Row row : _rows) {
                columns.add(row.column);
            }
            return columns;
        }

        /**
         * Returns whether a column was added, changed or deleted, or the primary key changed,
         * since the columns were last read.
         */
        public boolean isModified()
        {
            // The key is compared by column name, so renaming a key column also counts as a
            // change.
            if (!_deletedColumns.isEmpty() || !_primaryKeyNames().equals(_primaryKeyCache)) {
                return true;
            }
            for (Row row : _rows) {
                if (row.isNew || row.column.isModified()) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Adds a new column at the end and starts editing its name.
         */
        public void addColumn()
        {
            SAColumn column = new SAColumn(_table);
            // The name starts empty, so the row fails validation until the user types one.
            column.setName("");
            int row = _addRow(column, null);
            editCellAt(row, COL_NAME);
        }

        /**
         * Adds a copy of a column, before the given column or (for <b>null</b>) at the end.
         *
         * @return whether it was added
         */
        public boolean pasteColumn(JFrame parentFrame, SAColumn column, SAColumn before)
        {
            SAColumn own = new SAColumn(_table);
            own.setName(_uniqueName(column.getName()));
            own.setDataType(column.getDataType());
            own.setWidth(column.getWidth());
            own.setScale(column.getScale());
            own.setAllowsNulls(column.allowsNulls());
            own.setDefault(column.getDefault());
            own.setComment(column.getComment());
            // The copy goes in as a new row, so save creates it instead of modifying it.
            _addRow(own, before);
            return true;
        }

        /**
         * Removes the selected columns; the existing ones are dropped when the table is saved.
         */
        public void deleteSelectedColumns()
        {
            stopEditing();
            int[] selected = getSelectedRows();
            // Rows are removed from the highest index down, because getSelectedRows returns
            // indexes in ascending order; for a selection of 1 and 3, row 3 goes first so row 1 is
            // still at index 1.
            for (int i = selected.length - 1; i >= 0; i--) {
                Row row = _rows.remove(selected[i]);
                // A row that was never saved is simply dropped; only existing columns need
                // deleting at save time.
                if (!row.isNew) {
                    _deletedColumns.add(row.column);
                }
            }
            _model.fireTableDataChanged();
        }

        /**
         * Writes the changes: a new table is created with its columns and primary key; an existing
         * one gets its primary key dropped if it changed, its deleted columns dropped, its changed
         * ones altered, its new ones added and then its new primary key.
         *
         * @return whether everything was written
         */
        public boolean save(JFrame parentFrame)
        {
            stopEditing();
            // Validation runs before any database call, so an invalid grid writes nothing.
            String error = _validate();
            if (error != null) {
                Support.showError(parentFrame, error);
                return false;
            }
            try {
                // Decided once before writing, by comparing current key names with the key as last
                // loaded.
                boolean keyChanged = !_primaryKeyNames().equals(_primaryKeyCache);
                // A table that is not loaded is treated as new, and it is created in one step with
                // all rows and the key.
                if (!_table.isLoaded()) {
                    _table.setColumns(getColumns());
                    _table.setPrimaryKey(_buildPrimaryKey());
                    _table.create();
                } else {
                    // The old key is dropped before the column steps, and only when the key names
                    // changed; an unchanged key is left in place.
                    SAIndex primaryKey = _table.getPrimaryKey();
                    if (keyChanged && primaryKey != null) {
                        primaryKey.delete();
                    }
                    // The loop runs over a copy because each deleted column is removed from
                    // _deletedColumns; if one delete fails, the columns already deleted are off
                    // the list and the rest stay for a later save.
                    for (SAColumn column : new ArrayList<SAColumn>(_deletedColumns)) {
                        column.delete();
                        _deletedColumns.remove(column);
                    }
                    for (Row row : _rows) {
                        if (row.isNew) {
                            row.column.create();
                            // Cleared at once, so if a later step fails this row is treated as
                            // existing on the next save attempt.
                            row.isNew = false;
                        } else {
                            // Every existing row is passed to modify, whether it changed or not.
                            row.column.modify();
                        }
                    }
                    // The new key is built from the ticked rows' current names; with none ticked
                    // the old key is only dropped.
                    SAIndex newPrimaryKey = _buildPrimaryKey();
                    if (keyChanged && newPrimaryKey != null) {
                        newPrimaryKey.setTable(_table);
                        newPrimaryKey.create();
                    }
                    // The table is reloaded so that load below reads the columns and key as the
                    // database now has them.
                    _table.load(true);
                }
            } catch (SAException e) {
                // A database error stops the remaining steps; steps already done stay done, and
                // load is skipped, so the grid keeps its edits.
                Support.handleSAException(parentFrame, e);
                return false;
            }
            // Rebuilds the rows from the table, clears the deleted list and resets the key
            // baseline.
            load();
            // The folder listing is redisplayed only when this table belongs to a table folder.
            if (_tableTC.getTableSetTC() != null) {
                _tableTC.getTableSetTC().redisplayItem(_tableTC);
            }
            return true;
        }

        /**
         * Drops the changes and shows the columns as they are in the database.
         */
        public void revert()
        {
            stopEditing();
            // Both the grid's columns and the deleted ones are reverted, so no column object keeps
            // edited values.
            for (Row row : _rows) {
                row.column.revert();
            }
            for (SAColumn column : _deletedColumns) {
                column.revert();
            }
            load();
        }

        /**
         * Reads the table's columns and primary key; a new table starts with none.
         */
        public void load()
        {
            _rows.clear();
            _deletedColumns.clear();
            _primaryKeyCache.clear();
            try {
                if (_table.isLoaded()) {
                    // The key is read first, so each row can be marked from _primaryKeyCache as it
                    // is added.
                    SAIndex primaryKey = _table.getPrimaryKey();
                    if (primaryKey != null) {
                        for (SAIndexColumn column : primaryKey.getColumns()) {
                            _primaryKeyCache.add(column.getColumnName());
                        }
                    }
                    for (SAColumn column : _table.getColumns()) {
                        _rows.add(new Row(column, false, _primaryKeyCache.contains(column.getName())));
                    }
                }
            } catch (SAException e) {
                // After a read error the grid keeps the rows read before the failure.
                Support.handleSAException(e);
            }
            // This fires even after an error, so the grid always redraws from the lists.
            _model.fireTableDataChanged();
        }

        public void stopEditing()
        {
            if (isEditing()) {
                // Commits the value being typed into the model instead of dropping it.
                getCellEditor().stopCellEditing();
            }
        }

        protected int _addRow(SAColumn column, SAColumn before)
        {
            stopEditing();
            int index = _rows.size();
            // The search is by identity; with no match, or a null before, the row goes at the end.
            // For rows A, B and C with before B, the index is 1, and B and C move down.
            for (int i = 0; before != null && i < _rows.size(); i++) {
                if (_rows.get(i).column == before) {
                    index = i;
                }
            }
            // Every added row is new and not in the key.
            _rows.add(index, new Row(column, true, false));
            _model.fireTableDataChanged();
            // Selecting the row also reports it to the console through the selection listener.
            setRowSelectionInterval(index, index);
            return index;
        }

        /**
         * Returns the message of the first thing wrong with the columns, or <b>null</b>.
         */
        protected String _validate()
        {
            if (_rows.isEmpty()) {
                // An empty grid on an existing table with deleted columns gets its own message;
                // any other empty grid gets the no-columns message.
                return Support.getString(_table.isLoaded() && !_deletedColumns.isEmpty() ?
                    "TABLEEDIT_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS" : "TABLEEDIT_ERRM_NO_COLUMNS");
            }
            Set<String> names = new HashSet<String>();
            for (Row row : _rows) {
                SAColumn column = row.column;
                // Names are trimmed and compared without case, so ID and id collide.
                String name = column.getName() == null ? "" : column.getName().trim();
                if (name.isEmpty()) {
                    return Support.getString("COLUMN_ERRM_NAME_EMPTY");
                }
                if (!names.add(name.toLowerCase())) {
                    return Support.getString("COLUMN_ERRM_NAME_EXISTS");
                }
                if (column.getDataType() == null) {
                    return Support.getString("COLUMN_ERRM_DATATYPE_EMPTY");
                }
                // The width must be positive when the type takes a size.
                if (SAColumn.hasSize(column.getDataType()) && column.getWidth() <= 0) {
                    return Support.getString("ERRM_DATATYPE_SIZE_INVALID");
                }
                // The scale must lie between 0 and the width; a width of 10 allows a scale of 0 to
                // 10.
                if (SAColumn.hasScale(column.getDataType()) &&
                    (column.getScale() < 0 || column.getScale() > column.getWidth())) {
                    return Support.getString("ERRM_DATATYPE_SCALE_INVALID");
                }
            }
            return null;
        }

        /**
         * Collects the current names of ticked rows, for comparison with _primaryKeyCache.
         */
        protected Set<String> _primaryKeyNames()
        {
            Set<String> names = new HashSet<String>();
            for (Row row : _rows) {
                if (row.inPrimaryKey) {
                    names.add(row.column.getName());
                }
            }
            return names;
        }

        /**
         * Returns a new primary key of the ticked columns, or <b>null</b> when none is ticked.
         */
        protected SAIndex _buildPrimaryKey()
        {
            List<SAIndexColumn> columns = new ArrayList<SAIndexColumn>();
            for (Row row : _rows) {
                if (row.inPrimaryKey) {
                    // Key columns follow grid order, and each is given the true flag.
                    columns.add(new SAIndexColumn(row.column.getName(), true));
                }
            }
            if (columns.isEmpty()) {
                return null;
            }
            // The index is built on the database only; for an existing table save sets its table
            // before creating it, and a new table receives it through setPrimaryKey.
            SAIndex primaryKey = new SAIndex(_table.getDatabase());
            primaryKey.setType(SAIndex.IndexType.PKEY);
            primaryKey.setColumns(columns);
            return primaryKey;
        }

        protected String _uniqueName(String name)
        {
            Set<String> names = new HashSet<String>();
            for (Row row : _rows) {
                names.add(row.column.getName().toLowerCase());
            }
            String unique = name;
            // Suffixes start at 2 and names are compared without case. Pasting ID beside ID and
            // id2 tries ID2, finds id2 taken and returns ID3.
            for (int n = 2; names.contains(unique.toLowerCase()); n++) {
                unique = name + n;
            }
            return unique;
        }

        protected void _updateViewerSelection()
        {
            // The check is null-safe because both are null after releaseResources, and the manager
            // is null until setViewerManager.
            if (_viewerManager != null && _tableEditorItem != null) {
                _viewerManager.setSelectedDetailsItems(
                    getSelectedRowCount() > 0 ? new SCItem[] { _tableEditorItem } : null);
            }
        }

        /**
         * The cells of the columns: size and scale only where the data type takes them.
         */
        protected class ColumnModel extends AbstractTableModel
        {
            public int getRowCount()
            {
                return _rows.size();
            }

            public int getColumnCount()
            {
                // Fixed at eight, from COL_PRIMARY_KEY to COL_COMMENT.
                return 8;
            }

            /**
             * JTable renders Boolean columns as checkboxes and Integer columns as numbers.
             */
            public Class<?> getColumnClass(int column)
            {
                switch (column) {
                    case COL_PRIMARY_KEY:
                    case COL_NULLS:
                        return Boolean.class;
                    case COL_SIZE:
                    case COL_SCALE:
                        return Integer.class;
                    default:
                        return String.class;
                }
            }

            public boolean isCellEditable(int row, int column)
            {
                // Size and scale cells are locked when the type does not take them, and getValueAt
                // then shows them empty.
                String dataType = _rows.get(row).column.getDataType();
                switch (column) {
                    case COL_SIZE:
                        return SAColumn.hasSize(dataType);
                    case COL_SCALE:
                        return SAColumn.hasScale(dataType);
                    default:
                        return true;
                }
            }

            public Object getValueAt(int row, int column)
            {
                Row r = _rows.get(row);
                SAColumn c = r.column;
                switch (column) {
                    case COL_PRIMARY_KEY:
                        return Boolean.valueOf(r.inPrimaryKey);
                    case COL_NAME:
                        return c.getName();
                    case COL_DATA_TYPE:
                        return c.getDataType();
                    case COL_SIZE:
                        return SAColumn.hasSize(c.getDataType()) ? Integer.valueOf(c.getWidth()) : null;
                    case COL_SCALE:
                        return SAColumn.hasScale(c.getDataType()) ? Integer.valueOf(c.getScale()) : null;
                    case COL_NULLS:
                        return Boolean.valueOf(c.allowsNulls());
                    case COL_DEFAULT:
                        return c.getDefault();
                    default:
                        return c.getComment();
                }
            }

            public void setValueAt(Object value, int row, int column)
            {
                Row r = _rows.get(row);
                SAColumn c = r.column;
                switch (column) {
                    case COL_PRIMARY_KEY:
                        r.inPrimaryKey = Boolean.TRUE.equals(value);
                        if (r.inPrimaryKey) {
                            // Ticking a key column also clears allows-nulls; unticking leaves it
                            // unchanged.
                            c.setAllowsNulls(false);
                        }
                        break;
                    case COL_NAME:
                        // A null value from the editor becomes an empty name, which validation
                        // rejects.
                        c.setName(value == null ? "" : value.toString().trim());
                        break;
                    case COL_DATA_TYPE:
                        c.setDataType((String)value);
                        if (SAColumn.hasSize(c.getDataType()) && c.getWidth() <= 0) {
                            // A type that takes a size but has no width gets one: 30 if it also
                            // takes a scale, otherwise 20. An existing positive width is kept.
                            c.setWidth(SAColumn.hasScale(c.getDataType()) ? 30 : 20);
                        }
                        break;
                    case COL_SIZE:
                        // A cleared cell stores 0, which validation rejects as a size.
                        c.setWidth(value == null ? 0 : ((Integer)value).intValue());
                        break;
                    case COL_SCALE:
                        c.setScale(value == null ? 0 : ((Integer)value).intValue());
                        break;
                    case COL_NULLS:
                        c.setAllowsNulls(Boolean.TRUE.equals(value));
                        break;
                    case COL_DEFAULT:
                        c.setDefault((String)value);
                        break;
                    default:
                        c.setComment((String)value);
                        break;
                }
                // Only the edited row is redrawn.
                fireTableRowsUpdated(row, row);
            }
        }
    }

    /**
     * The item that stands for the selected columns in the console: its commands act on the grid.
     */
    public class TableEditorItem extends SQLAnyBaseItem
    {
        TableEditorItem()
        {
            // The item has an empty name and is owned by the table's tree controller.
            super("", _tableTC); // NOI18N
        }

        public SCMenu getContextMenu(boolean mnemonics, Enumeration selectedItems)
        {
            SQLAnyMenu contextMenu = new SQLAnyMenu();
            // The menu item ids are the ones onCommand switches on.
            contextMenu.addItem(new SQLAnyMenuItem(3214, Support.ICON_SAVE_TO_DB,
                Support.getString("TABLEEDIT_CTXT_MENU_SAVE"), Support.getString("TABLEEDIT_CTXT_MHNT_SAVE")));
            contextMenu.addItem(new SQLAnyMenuItem(3216, Support.getString("TABLEEDIT_CTXT_MENU_REVERT"),
                Support.getString("TABLEEDIT_CTXT_MHNT_REVERT")));
            contextMenu.addItem(new SQLAnyMenuItem());
            contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
                Support.getString("TABLEEDIT_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
            return contextMenu;
        }

        public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
        {
            return 32;
        }

        /**
         * 3004 adds a column, 3214 saves, 3216 reverts, 106 deletes the selected columns.
         */
        public void onCommand(JFrame parentFrame, int id, Enumeration selectedItems, int param)
        {
            // Commands that arrive after releaseResources do nothing.
            if (_tableEditor == null) {
                return;
            }
            switch (id) {
                case 3004:
                    _tableEditor.addColumn();
                    break;
                case 3214:
                    // The result is ignored, because save has already shown any error.
                    _tableEditor.save(parentFrame);
                    break;
                case 3216:
                    _tableEditor.revert();
                    break;
                case 106:
                    _tableEditor.deleteSelectedColumns();
                    // Any other id is ignored.
                    break;
            }
        }
    }
}
