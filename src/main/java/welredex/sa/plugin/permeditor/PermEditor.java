package welredex.sa.plugin.permeditor;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetListener;

import welredex.sa.SAColumn;
import welredex.sa.SADatabase;
import welredex.sa.SADbspace;
import welredex.sa.SAException;
import welredex.sa.SAObject;
import welredex.sa.SAPermType;
import welredex.sa.SAPermValue;
import welredex.sa.SAPerms;
import welredex.sa.SAProcedure;
import welredex.sa.SASequenceGenerator;
import welredex.sa.SATable;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.SAView;
import welredex.sa.plugin.Support;

import java.awt.Component;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * The grid of the permissions editor.  It lists the grantees of a table, view, procedure,
 * sequence generator or dbspace; or what a user is granted on objects of one kind; or what a
 * grantee holds on the columns of a table.  A column shows each permission type.  Grants,
 * grants with grant option and revokes change the rows in memory (and can be undone); save
 * writes them to the database, revert drops them.
 */
public class PermEditor extends JTable implements SQLAnySemanticObjectSetListener
{
    /**
     * What an editor lists: its rows, the object type of their permissions, the columns shown
     * (PermEditorTableModel.COL_*) and the column sorted by at first.
     */
    public enum EditorType
    {
        TABLES_FOR_USER( SAPerms.ObjectType.TABLE, true, PermEditorTableModel.COL_NAME,
            PermEditorTableModel.COL_NAME, PermEditorTableModel.COL_OWNER, PermEditorTableModel.COL_GRANTORS,
            PermEditorTableModel.COL_SELECT, PermEditorTableModel.COL_INSERT, PermEditorTableModel.COL_DELETE,
            PermEditorTableModel.COL_UPDATE, PermEditorTableModel.COL_ALTER, PermEditorTableModel.COL_REFERENCES ),
        VIEWS_FOR_USER( SAPerms.ObjectType.VIEW, true, PermEditorTableModel.COL_NAME,
            PermEditorTableModel.COL_NAME, PermEditorTableModel.COL_OWNER, PermEditorTableModel.COL_GRANTORS,
            PermEditorTableModel.COL_SELECT, PermEditorTableModel.COL_INSERT, PermEditorTableModel.COL_DELETE,
            PermEditorTableModel.COL_UPDATE ),
        PROCS_FOR_USER( SAPerms.ObjectType.PROC, true, PermEditorTableModel.COL_NAME,
            PermEditorTableModel.COL_NAME, PermEditorTableModel.COL_OWNER, PermEditorTableModel.COL_EXECUTE ),
        SEQUENCEGENS_FOR_USER( SAPerms.ObjectType.SEQUENCEGEN, true, PermEditorTableModel.COL_NAME,
            PermEditorTableModel.COL_NAME, PermEditorTableModel.COL_OWNER, PermEditorTableModel.COL_USAGE ),
        DBSPACES_FOR_USER( SAPerms.ObjectType.DBSPACE, true, PermEditorTableModel.COL_NAME,
            PermEditorTableModel.COL_NAME, PermEditorTableModel.COL_CREATE ),
        USERS_FOR_TABLE( SAPerms.ObjectType.TABLE, false, PermEditorTableModel.COL_GRANTEE,
            PermEditorTableModel.COL_GRANTEE, PermEditorTableModel.COL_GRANTORS, PermEditorTableModel.COL_SELECT,
            PermEditorTableModel.COL_INSERT, PermEditorTableModel.COL_DELETE, PermEditorTableModel.COL_UPDATE,
            PermEditorTableModel.COL_ALTER, PermEditorTableModel.COL_REFERENCES ),
        USERS_FOR_VIEW( SAPerms.ObjectType.VIEW, false, PermEditorTableModel.COL_GRANTEE,
            PermEditorTableModel.COL_GRANTEE, PermEditorTableModel.COL_GRANTORS, PermEditorTableModel.COL_SELECT,
            PermEditorTableModel.COL_INSERT, PermEditorTableModel.COL_DELETE, PermEditorTableModel.COL_UPDATE ),
        USERS_FOR_PROC( SAPerms.ObjectType.PROC, false, PermEditorTableModel.COL_GRANTEE,
            PermEditorTableModel.COL_GRANTEE, PermEditorTableModel.COL_EXECUTE ),
        USERS_FOR_SEQUENCEGEN( SAPerms.ObjectType.SEQUENCEGEN, false, PermEditorTableModel.COL_GRANTEE,
            PermEditorTableModel.COL_GRANTEE, PermEditorTableModel.COL_USAGE ),
        USERS_FOR_DBSPACE( SAPerms.ObjectType.DBSPACE, false, PermEditorTableModel.COL_GRANTEE,
            PermEditorTableModel.COL_GRANTEE, PermEditorTableModel.COL_CREATE ),
        COLUMN_PERMS( SAPerms.ObjectType.COLUMN, false, PermEditorTableModel.COL_COLUMN_ID,
            PermEditorTableModel.COL_COLUMN_NAME, PermEditorTableModel.COL_COLUMN_ID, PermEditorTableModel.COL_GRANTORS,
            PermEditorTableModel.COL_SELECT, PermEditorTableModel.COL_UPDATE, PermEditorTableModel.COL_REFERENCES );

        protected SAPerms.ObjectType _objectType;
        /**
         * Whether the rows are the objects granted to one user (else the grantees of one object,
         * or the columns of a table).
         */
        protected boolean _isForUser;
        /**
         * The model column (COL_*) sorted by at first.
         */
        int _defaultSortColumn;
        protected int[] _columns;

        EditorType( SAPerms.ObjectType objectType, boolean isForUser, int defaultSortColumn, int... columns )
        {
            _objectType = objectType;
            _isForUser = isForUser;
            _defaultSortColumn = defaultSortColumn;
            _columns = columns;
        }

        public SAPerms.ObjectType getObjectType()
        {
            return _objectType;
        }

        /**
         * Returns the index, among the columns shown, of the column sorted by at first.
         */
        public int getDefaultSortColumn()
        {
            for( int i = 0; i < _columns.length; i++ ) {
                if( _columns[i] == _defaultSortColumn ) {
                    return i;
                }
            }
            return -1;
        }
    }

    /**
     * What undo brings back: the rows, the deleted rows and the state of each.
     */
    protected static class Undo
    {
        Vector<PermEditorRow> _rows;
        List<PermEditorRow> _deletedRows;
        Map<PermEditorRow, PermEditorRow.State> _states = new HashMap<PermEditorRow, PermEditorRow.State>();
    }

    protected static final ImageIcon ICON_PERM_GRANT = SAUtils.getMiscIcon( "permgrant20x12" ); //NOI18N
    protected static final ImageIcon ICON_PERM_WITH_GRANT = SAUtils.getMiscIcon( "permwithgrant20x12" ); //NOI18N
    protected static final ImageIcon ICON_PERM_COLUMN = SAUtils.getMiscIcon( "permcolumn20x12" ); //NOI18N
    /**
     * The marks that a permission cell shows beside its icon.
     */
    protected static final String MARK_GRANT = "\u2713"; //NOI18N
    protected static final String MARK_WITH_GRANT = "\u2713\u2713"; //NOI18N
    protected static final String MARK_COLUMN = "(\u2713)"; //NOI18N

    protected SQLAnyBaseContainer _treeContainer;
    protected EditorType _editorType;
    protected SADatabase _database;
    /**
     * The object whose grantees are listed, or the user whose grants are listed; <b>null</b> for
     * a column editor.
     */
    protected SAObject<?> _object;
    protected PermEditorTableModel _model;
    protected JScrollPane _scrollPane;
    /**
     * A column editor's table row, whose column rows it shows.
     */
    protected PermEditorRow _tablePermEditorRow;
    /**
     * Rows deleted from the list, whose revokes the next save issues.
     */
    protected List<PermEditorRow> _deletedRows = new ArrayList<PermEditorRow>();
    protected Deque<Undo> _undoStack = new ArrayDeque<Undo>();
    protected MouseAdapter _mouseHandler = new MouseHandler();
    protected boolean _isActive;
    protected boolean _isRepopulating;
    protected boolean _isSaving;
    protected boolean _isPopulateNeeded;

    /**
     * Makes the editor of the grantees of the tree container's table, view, procedure,
     * sequence generator or dbspace.
     */
    public PermEditor( SQLAnyBaseContainer treeContainer )
    {
        this( treeContainer, _getObjectEditorType( treeContainer.getSemanticObject() ) );
    }

    /**
     * Makes an editor of the given type for the tree container's object: for the *_FOR_USER
     * types a user, whose grants are listed.
     */
    public PermEditor( SQLAnyBaseContainer treeContainer, EditorType editorType )
    {
        _treeContainer = treeContainer;
        _editorType = editorType;
        _object = (SAObject<?>)treeContainer.getSemanticObject();
        _database = _object.getDatabase();
        _init();
    }

    /**
     * Makes the editor of the column permissions of a table row, which populate(PermEditorRow,
     * SATable, List, SAUser) fills.
     */
    public PermEditor( SQLAnyBaseContainer treeContainer, SADatabase database )
    {
        _treeContainer = treeContainer;
        _editorType = EditorType.COLUMN_PERMS;
        _database = database;
        _init();
    }

    protected void _init()
    {
        _model = new PermEditorTableModel( this );
        setAutoCreateColumnsFromModel( false );
        setModel( _model );
        TableCellRenderer permRenderer = new PermCellRenderer();
        for( int column : _editorType._columns ) {
            TableColumn tableColumn = new TableColumn( column, PermEditorTableModel.COLUMN_WIDTHS[column] );
            tableColumn.setHeaderValue( PermEditorTableModel.COLUMN_NAMES[column] );
            if( PermEditorTableModel.getPermTypeForColumn( column ) != null ) {
                tableColumn.setCellRenderer( permRenderer );
            } else {
                DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
                renderer.setHorizontalAlignment( PermEditorTableModel.COLUMN_ALIGNMENTS[column] );
                tableColumn.setCellRenderer( renderer );
            }
            addColumn( tableColumn );
        }
        setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
        setColumnSelectionAllowed( false );
        setFillsViewportHeight( true );
        setShowGrid( false );
        getTableHeader().setReorderingAllowed( false );
        addMouseListener( _mouseHandler );
        getTableHeader().addMouseListener( _mouseHandler );
        getColumnModel().addColumnModelListener( new ColumnWidthHandler() );
    }

    public EditorType getEditorType()
    {
        return _editorType;
    }

    public SADatabase getDatabase()
    {
        return _database;
    }

    public JScrollPane getScrollPane()
    {
        if( _scrollPane == null ) {
            _scrollPane = new JScrollPane( this );
        }
        return _scrollPane;
    }

    /**
     * Lists again what the database holds, dropping the edits; the selected rows stay selected.
     * A column editor is filled by its table row instead.
     */
    public void populate()
    {
        if( _editorType == EditorType.COLUMN_PERMS ) {
            return;
        }
        Set<String> selectedKeys = new HashSet<String>();
        for( PermEditorRow row : _getSelectedRows() ) {
            selectedKeys.add( row._key );
        }
        _isRepopulating = true;
        try {
            _revertRows();
            Vector<PermEditorRow> rows;
            try {
                rows = _loadRows();
            } catch( SAException e ) {
                Support.showSAException( e );
                rows = new Vector<PermEditorRow>();
            }
            _deletedRows.clear();
            _undoStack.clear();
            _isPopulateNeeded = false;
            _model.setDataVector( rows );
            List<PermEditorRow> selectedRows = new ArrayList<PermEditorRow>();
            for( PermEditorRow row : rows ) {
                if( selectedKeys.contains( row._key ) ) {
                    selectedRows.add( row );
                }
            }
            _selectRows( selectedRows );
        } finally {
            _isRepopulating = false;
        }
    }

    /**
     * Fills a column editor with the rows of the columns of a table row's table, as granted to
     * the user.
     */
    public void populate( PermEditorRow tablePermEditorRow, SATable table, List<SAColumn> columns, SAUser user )
    {
        _tablePermEditorRow = tablePermEditorRow;
        _undoStack.clear();
        Vector<PermEditorRow> rows = new Vector<PermEditorRow>();
        try {
            rows.addAll( tablePermEditorRow._getColumnRows( table, columns, user ) );
        } catch( SAException e ) {
            Support.showSAException( e );
        }
        _model.setDataVector( rows );
    }

    /**
     * Empties a column editor.
     */
    public void clearModel()
    {
        _tablePermEditorRow = null;
        _undoStack.clear();
        _model.setDataVector( new Vector<PermEditorRow>() );
    }

    public boolean isRepopulating()
    {
        return _isRepopulating;
    }

    /**
     * Returns whether there are edits that are not saved.
     */
    public boolean isModified()
    {
        if( !_deletedRows.isEmpty() ) {
            return true;
        }
        for( int row = 0; row < _model.getRowCount(); row++ ) {
            if( _model.getRow( row ).isModified() ) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the edits to the database (a table's rows with their column rows), then lists what
     * the database holds.  First it names the grantees who lose a permission with a revoke.
     *
     * @return whether every statement succeeded; an error is shown
     */
    public boolean save()
    {
        if( !isModified() ) {
            return true;
        }
        List<PermEditorRow> rows = new ArrayList<PermEditorRow>( _deletedRows );
        for( int row = 0; row < _model.getRowCount(); row++ ) {
            rows.add( _model.getRow( row ) );
        }
        _isSaving = true;
        try {
            List<String> messages = new ArrayList<String>();
            for( PermEditorRow row : rows ) {
                row._prepareSave();
                row._addCascadeMessages( messages, _deletedRows.contains( row ) );
            }
            if( !messages.isEmpty() ) {
                Support.showInfo( SwingUtilities.getWindowAncestor( this ), String.join( "\n\n", messages ) );
            }
            for( PermEditorRow row : rows ) {
                row._save();
            }
            return true;
        } catch( SAException e ) {
            Support.showSAException( e );
            return false;
        } finally {
            _isSaving = false;
            populate();
        }
    }

    /**
     * Drops the edits and lists what the database holds.
     *
     * @param prompt whether to ask first (when there are edits)
     */
    public void revert( boolean prompt )
    {
        if( prompt && isModified()
                && Support.showQuestionYesNo( SwingUtilities.getWindowAncestor( this ),
                                              Support.getString( "PERMEDIT_QUES_CONFIRM_REVERT" ) ) != JOptionPane.YES_OPTION ) {
            return;
        }
        populate();
    }

    /**
     * Sets a permission type of the selected rows: NONE revokes it, from every grantor.
     */
    public void setSelectedPermValue( SAPermType permType, SAPermValue permValue )
    {
        _setSelectedPermValues( EnumSet.of( permType ), permValue );
    }

    /**
     * Revokes every permission of the selected rows.
     */
    public void clear()
    {
        _setSelectedPermValues( _editorType.getObjectType().getSupportedPermTypes(), SAPermValue.NONE );
    }

    /**
     * Asks for objects (or users) to grant to, and adds a new row for each that has none.  The
     * rows of the chosen objects are selected.
     */
    public void newPerms()
    {
        List<SAObject> chosen = new ArrayList<SAObject>();
        if( !PermEditorNewPermsDialog.showDialog( SwingUtilities.getWindowAncestor( this ), this, chosen ) ) {
            return;
        }
        Undo undo = _getUndo();
        List<PermEditorRow> rows = new ArrayList<PermEditorRow>();
        boolean isAdded = false;
        try {
            Set<SAPerms> columnPerms = _editorType.getObjectType() == SAPerms.ObjectType.TABLE
                ? _database.getColumnPermSet().getObjects() : null;
            for( SAObject object : chosen ) {
                SAPerms perms = _createPerms( object );
                PermEditorRow row = _findRow( perms );
                if( row == null ) {
                    row = new PermEditorRow( _database, perms, Collections.<SAPerms>emptyList() );
                    if( columnPerms != null ) {
                        row._loadColumnPermTypes( columnPerms );
                    }
                    _model.addRow( row );
                    isAdded = true;
                }
                rows.add( row );
            }
        } catch( SAException e ) {
            Support.showSAException( e );
        }
        if( isAdded ) {
            _undoStack.push( undo );
        }
        _selectRows( rows );
    }

    public boolean canUndo()
    {
        return !_undoStack.isEmpty();
    }

    /**
     * Takes back the last edit: grant, revoke, delete or new permissions.
     */
    public void undo()
    {
        if( _undoStack.isEmpty() ) {
            return;
        }
        Undo undo = _undoStack.pop();
        for( Map.Entry<PermEditorRow, PermEditorRow.State> state : undo._states.entrySet() ) {
            state.getKey()._setState( state.getValue() );
        }
        _deletedRows = new ArrayList<PermEditorRow>( undo._deletedRows );
        _model.setDataVector( new Vector<PermEditorRow>( undo._rows ) );
    }

    public boolean canCopy()
    {
        return getSelectedRowCount() > 0;
    }

    /**
     * Puts the GRANT statements of the selected rows on the clipboard.
     */
    public void copy()
    {
        StringBuilder script = new StringBuilder();
        try {
            for( PermEditorRow row : _getSelectedRows() ) {
                List<SAPerms> grants = new ArrayList<SAPerms>( row._otherGrantorPerms );
                grants.add( 0, row.getPerms() );
                for( SAPerms perms : grants ) {
                    if( perms.hasPerms() ) {
                        script.append( perms.getScript() );
                    }
                }
            }
        } catch( SAException e ) {
            Support.showSAException( e );
            return;
        }
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents( new StringSelection( script.toString() ), null );
    }

    /**
     * Whether rows can be deleted: some are selected, and they are not the columns of a table.
     */
    public boolean canDelete()
    {
        return getSelectedRowCount() > 0 && _editorType != EditorType.COLUMN_PERMS;
    }

    /**
     * Removes the selected rows; what they hold in the database is revoked by the next save.
     */
    public void delete()
    {
        if( !canDelete() ) {
            return;
        }
        Undo undo = _getUndo();
        int[] selectedRows = getSelectedRows();
        for( int i = selectedRows.length - 1; i >= 0; i-- ) {
            PermEditorRow row = _model.getRow( selectedRows[i] );
            for( SAPermType permType : row.getPerms().getSupportedPermTypes() ) {
                row.updatePermValue( permType, SAPermValue.NONE, true, true );
            }
            if( row.isModified() ) {
                _deletedRows.add( row );
            }
            _model.removeRow( selectedRows[i] );
        }
        _undoStack.push( undo );
    }

    public void selectAllItems()
    {
        selectAll();
    }

    public void invertSelectedItems()
    {
        ListSelectionModel selectionModel = getSelectionModel();
        selectionModel.setValueIsAdjusting( true );
        for( int row = 0; row < getRowCount(); row++ ) {
            if( selectionModel.isSelectedIndex( row ) ) {
                selectionModel.removeSelectionInterval( row, row );
            } else {
                selectionModel.addSelectionInterval( row, row );
            }
        }
        selectionModel.setValueIsAdjusting( false );
    }

    /**
     * Returns the sort column among the columns shown, or -1.
     */
    public int getSortColumn()
    {
        int column = _model.getSortColumn();
        return column < 0 ? -1 : convertColumnIndexToView( column );
    }

    public boolean isAscending()
    {
        return _model.isAscending();
    }

    /**
     * Sorts by a column shown (-1: keep the order), keeping the selection, and tells the header
     * listeners.
     */
    public void sort( int column, boolean isAscending )
    {
        List<PermEditorRow> selectedRows = _getSelectedRows();
        _model.sort( column < 0 ? -1 : convertColumnIndexToModel( column ), isAscending );
        _selectRows( selectedRows );
        PermEditorHeaderEvent event = new PermEditorHeaderEvent( this, null, getSortColumn(), isAscending() );
        for( PermEditorHeaderListener listener : listenerList.getListeners( PermEditorHeaderListener.class ) ) {
            listener.sortingChanged( event );
        }
    }

    public String[] getSortMenuNames()
    {
        String[] names = new String[_editorType._columns.length];
        for( int i = 0; i < names.length; i++ ) {
            names[i] = PermEditorTableModel.COLUMN_SORT_MENU_NAMES[_editorType._columns[i]];
        }
        return names;
    }

    public char[] getSortMenuMnemonics()
    {
        char[] mnemonics = new char[_editorType._columns.length];
        for( int i = 0; i < mnemonics.length; i++ ) {
            mnemonics[i] = PermEditorTableModel.COLUMN_SORT_MENU_MNEMONICS[_editorType._columns[i]];
        }
        return mnemonics;
    }

    public int[] getSortMenuMnemonicIndexes()
    {
        int[] indexes = new int[_editorType._columns.length];
        for( int i = 0; i < indexes.length; i++ ) {
            indexes[i] = PermEditorTableModel.COLUMN_SORT_MENU_MNEMONIC_INDEXES[_editorType._columns[i]];
        }
        return indexes;
    }

    /**
     * An inactive editor follows the changes of the database's permissions only once it is
     * active again.
     */
    public void setActive( boolean isActive )
    {
        _isActive = isActive;
        if( isActive && _isPopulateNeeded ) {
            populate();
        }
    }

    public void addPermEditorPopupListener( PermEditorPopupListener listener )
    {
        listenerList.add( PermEditorPopupListener.class, listener );
    }

    public void removePermEditorPopupListener( PermEditorPopupListener listener )
    {
        listenerList.remove( PermEditorPopupListener.class, listener );
    }

    public void addPermEditorHeaderListener( PermEditorHeaderListener listener )
    {
        listenerList.add( PermEditorHeaderListener.class, listener );
    }

    public void removePermEditorHeaderListener( PermEditorHeaderListener listener )
    {
        listenerList.remove( PermEditorHeaderListener.class, listener );
    }

    /**
     * Follows the database's permissions of the kind listed (and, for tables, of their columns).
     */
    public void addObjectSetListener()
    {
        _editorType.getObjectType().getObjectSet( _database ).addSemanticObjectSetListener( this );
        if( _editorType.getObjectType() == SAPerms.ObjectType.TABLE ) {
            _database.getColumnPermSet().addSemanticObjectSetListener( this );
        }
    }

    public void removeObjectSetListener()
    {
        _editorType.getObjectType().getObjectSet( _database ).removeSemanticObjectSetListener( this );
        if( _editorType.getObjectType() == SAPerms.ObjectType.TABLE ) {
            _database.getColumnPermSet().removeSemanticObjectSetListener( this );
        }
    }

    /**
     * A change made elsewhere lists the rows again, unless there are edits: they are kept until
     * saved or reverted, except when a permission that a row shows was removed.
     */
    public void objectSetChanged( SQLAnySemanticObjectSetEvent event )
    {
        if( _isSaving || _isRepopulating ) {
            return;
        }
        if( _editorType == EditorType.COLUMN_PERMS ) {
            repaint();
        } else if( !_isActive || ( isModified() && event.getEventType() != SQLAnySemanticObjectSetEvent.EventType.REMOVE ) ) {
            _isPopulateNeeded = true;
        } else {
            populate();
        }
    }

    /**
     * Drops the edits that were not saved, and the rows.
     */
    public void destroy()
    {
        if( _editorType != EditorType.COLUMN_PERMS ) {
            _revertRows();
        }
        removeMouseListener( _mouseHandler );
        getTableHeader().removeMouseListener( _mouseHandler );
        _model.destroy();
        _undoStack.clear();
        _deletedRows.clear();
        _treeContainer = null;
        _object = null;
        _tablePermEditorRow = null;
    }

    /**
     * Fits the height of a row to its tallest cell.
     */
    void _recalculateRowHeight( int row )
    {
        int height = 0;
        for( int column = 0; column < getColumnCount(); column++ ) {
            Component cell = prepareRenderer( getCellRenderer( row, column ), row, column );
            height = Math.max( height, cell.getPreferredSize().height );
        }
        if( height > 0 && height != getRowHeight( row ) ) {
            setRowHeight( row, height );
        }
    }

    @Override
    protected JTableHeader createDefaultTableHeader()
    {
        return new JTableHeader( columnModel ) {
            @Override
            public String getToolTipText( MouseEvent e )
            {
                int column = columnAtPoint( e.getPoint() );
                return column < 0 ? null : PermEditorTableModel.getColumnToolTip( convertColumnIndexToModel( column ) );
            }
        };
    }

    protected void _setSelectedPermValues( Set<SAPermType> permTypes, SAPermValue permValue )
    {
        Undo undo = _getUndo();
        boolean isChanged = false;
        for( int row : getSelectedRows() ) {
            PermEditorRow permEditorRow = _model.getRow( row );
            boolean isRowChanged = false;
            for( SAPermType permType : permTypes ) {
                if( permEditorRow.getPerms().getSupportedPermTypes().contains( permType ) ) {
                    isRowChanged |= permEditorRow.updatePermValue( permType, permValue, true, true );
                }
            }
            if( isRowChanged ) {
                _model.fireTableRowsUpdated( row, row );
                isChanged = true;
            }
        }
        if( isChanged ) {
            _undoStack.push( undo );
        }
    }

    protected Undo _getUndo()
    {
        Undo undo = new Undo();
        undo._rows = new Vector<PermEditorRow>( _model.getDataVector() );
        undo._deletedRows = new ArrayList<PermEditorRow>( _deletedRows );
        for( PermEditorRow row : undo._rows ) {
            undo._states.put( row, row._getState() );
        }
        for( PermEditorRow row : _deletedRows ) {
            undo._states.put( row, row._getState() );
        }
        return undo;
    }

    protected Vector<PermEditorRow> _loadRows()
        throws SAException
    {
        Object objectId = _editorType._isForUser ? null : _getObjectId( _object );
        Map<String, List<SAPerms>> grants = new LinkedHashMap<String, List<SAPerms>>();
        for( SAPerms perms : _editorType.getObjectType().getObjectSet( _database ).getObjects() ) {
            if( _editorType._isForUser ? perms.getGranteeId() == ( (SAUser)_object ).getUserId()
                                       : perms.getObjectId().equals( objectId ) ) {
                grants.computeIfAbsent( PermEditorRow._getKey( perms ), key -> new ArrayList<SAPerms>() ).add( perms );
            }
        }
        Set<SAPerms> columnPerms = _editorType.getObjectType() == SAPerms.ObjectType.TABLE
            ? _database.getColumnPermSet().getObjects() : null;
        Vector<PermEditorRow> rows = new Vector<PermEditorRow>();
        for( List<SAPerms> group : grants.values() ) {
            PermEditorRow row = PermEditorRow.create( _database, group );
            if( columnPerms != null ) {
                row._loadColumnPermTypes( columnPerms );
            }
            rows.add( row );
        }
        return rows;
    }

    /**
     * Makes a new grant to (or of) an object chosen for new permissions.
     */
    protected SAPerms _createPerms( SAObject<?> chosen )
    {
        SAUser grantee = (SAUser)( _editorType._isForUser ? _object : chosen );
        SAObject<?> object = _editorType._isForUser ? chosen : _object;
        switch( _editorType.getObjectType() ) {
            case TABLE:
                return new SAPerms( _database, (SATable)object, grantee );
            case VIEW:
                return new SAPerms( _database, (SAView)object, grantee );
            case PROC:
                return new SAPerms( _database, (SAProcedure)object, grantee );
            case SEQUENCEGEN:
                return new SAPerms( _database, (SASequenceGenerator)object, grantee );
            case DBSPACE:
                return new SAPerms( _database, (SADbspace)object, grantee );
            default:
                throw new AssertionError( "Unexpected object type: " + _editorType.getObjectType() ); //NOI18N
        }
    }

    protected PermEditorRow _findRow( SAPerms perms )
    {
        for( int row = 0; row < _model.getRowCount(); row++ ) {
            if( _model.getRow( row )._key.equals( PermEditorRow._getKey( perms ) ) ) {
                return _model.getRow( row );
            }
        }
        return null;
    }

    protected void _revertRows()
    {
        for( PermEditorRow row : _deletedRows ) {
            row._revert();
        }
        if( _model.getDataVector() != null ) {
            for( PermEditorRow row : _model.getDataVector() ) {
                row._revert();
            }
        }
    }

    protected List<PermEditorRow> _getSelectedRows()
    {
        List<PermEditorRow> rows = new ArrayList<PermEditorRow>();
        for( int row : getSelectedRows() ) {
            rows.add( _model.getRow( row ) );
        }
        return rows;
    }

    protected void _selectRows( List<PermEditorRow> rows )
    {
        clearSelection();
        for( int row = 0; row < _model.getRowCount(); row++ ) {
            if( rows.contains( _model.getRow( row ) ) ) {
                addRowSelectionInterval( row, row );
            }
        }
    }

    protected static Object _getObjectId( SAObject<?> object )
    {
        if( object instanceof SATable ) {
            return ( (SATable)object ).getTableId();
        }
        if( object instanceof SAView ) {
            return ( (SAView)object ).getViewId();
        }
        if( object instanceof SAProcedure ) {
            return ( (SAProcedure)object ).getProcedureId();
        }
        if( object instanceof SASequenceGenerator ) {
            return ( (SASequenceGenerator)object ).getObjectId();
        }
        return ( (SADbspace)object ).getDbspaceId();
    }

    protected static EditorType _getObjectEditorType( Object object )
    {
        if( object instanceof SATable ) {
            return EditorType.USERS_FOR_TABLE;
        }
        if( object instanceof SAView ) {
            return EditorType.USERS_FOR_VIEW;
        }
        if( object instanceof SAProcedure ) {
            return EditorType.USERS_FOR_PROC;
        }
        if( object instanceof SASequenceGenerator ) {
            return EditorType.USERS_FOR_SEQUENCEGEN;
        }
        if( object instanceof SADbspace ) {
            return EditorType.USERS_FOR_DBSPACE;
        }
        throw new AssertionError( "Unexpected object: " + object ); //NOI18N
    }

    /**
     * Shows the popup menu on the rows, the header or the empty space below the rows (selecting
     * the row under the mouse first), and sorts by a clicked column heading.
     */
    protected class MouseHandler extends MouseAdapter
    {
        @Override
        public void mousePressed( MouseEvent e )
        {
            _checkPopup( e );
        }

        @Override
        public void mouseReleased( MouseEvent e )
        {
            _checkPopup( e );
        }

        @Override
        public void mouseClicked( MouseEvent e )
        {
            if( e.getSource() == getTableHeader() && SwingUtilities.isLeftMouseButton( e ) ) {
                int column = getTableHeader().columnAtPoint( e.getPoint() );
                if( column >= 0 ) {
                    sort( column, column == getSortColumn() ? !isAscending() : true );
                }
            }
        }

        protected void _checkPopup( MouseEvent e )
        {
            if( !e.isPopupTrigger() ) {
                return;
            }
            if( e.getSource() == PermEditor.this ) {
                int row = rowAtPoint( e.getPoint() );
                if( row < 0 ) {
                    clearSelection();
                } else if( !isRowSelected( row ) ) {
                    setRowSelectionInterval( row, row );
                }
            }
            requestFocusInWindow();
            PermEditorPopupEvent event = new PermEditorPopupEvent( PermEditor.this, e );
            for( PermEditorPopupListener listener : listenerList.getListeners( PermEditorPopupListener.class ) ) {
                listener.popupMenuRequested( event );
            }
        }
    }

    /**
     * Tells the header listeners the widths of the columns shown when one is resized.
     */
    protected class ColumnWidthHandler implements TableColumnModelListener
    {
        public void columnMarginChanged( ChangeEvent e )
        {
            int[] widths = new int[getColumnCount()];
            for( int column = 0; column < widths.length; column++ ) {
                widths[column] = getColumnModel().getColumn( column ).getWidth();
            }
            PermEditorHeaderEvent event = new PermEditorHeaderEvent( PermEditor.this, widths, getSortColumn(), isAscending() );
            for( PermEditorHeaderListener listener : listenerList.getListeners( PermEditorHeaderListener.class ) ) {
                listener.columnWidthsChanged( event );
            }
        }

        public void columnAdded( TableColumnModelEvent e )
        {
        }

        public void columnRemoved( TableColumnModelEvent e )
        {
        }

        public void columnMoved( TableColumnModelEvent e )
        {
        }

        public void columnSelectionChanged( ListSelectionEvent e )
        {
        }
    }

    /**
     * Shows a permission: granted, granted with grant option, or (for a table) held on some of
     * its columns; in bold when it differs from the database.
     */
    protected class PermCellRenderer extends DefaultTableCellRenderer
    {
        PermCellRenderer()
        {
            setHorizontalAlignment( SwingConstants.CENTER );
        }

        @Override
        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                        int row, int column )
        {
            super.getTableCellRendererComponent( table, null, isSelected, hasFocus, row, column );
            PermEditorRow permEditorRow = _model.getRow( row );
            SAPermType permType = PermEditorTableModel.getPermTypeForColumn( convertColumnIndexToModel( column ) );
            if( value == SAPermValue.GRANT ) {
                _show( ICON_PERM_GRANT, MARK_GRANT, "PERMEDIT_LEGEND_GRANTED" ); //NOI18N
            } else if( value == SAPermValue.GRANT_WITH_GRANT_OPTION ) {
                _show( ICON_PERM_WITH_GRANT, MARK_WITH_GRANT, "PERMEDIT_LEGEND_GRANTED_WITH_GRANT_OPTION" ); //NOI18N
            } else if( permEditorRow.hasColumnPerms( permType ) ) {
                _show( ICON_PERM_COLUMN, MARK_COLUMN, "PERMEDIT_LEGEND_COLUMN_PERMISSIONS" ); //NOI18N
            } else {
                _show( null, null, null );
            }
            setFont( getFont().deriveFont( permEditorRow.isModified( permType ) ? Font.BOLD : Font.PLAIN ) );
            return this;
        }

        protected void _show( ImageIcon icon, String mark, String toolTipKey )
        {
            setIcon( icon );
            setText( mark );
            setToolTipText( toolTipKey == null ? null : Support.getString( toolTipKey ) );
        }
    }
}
