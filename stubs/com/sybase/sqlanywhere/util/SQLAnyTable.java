// Stand-in for the console library's read-only table of rows, whose cells may be icon/text/user-data entries.
package com.sybase.sqlanywhere.util;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

/**
 * A cell holds any object, shown by its text; an SQLAnyIconTextUserData cell shows its icon too,
 * and an SQLAnyTextUserData cell carries an object that {@link #getUserDataAt} returns.
 */
public class SQLAnyTable extends JTable
{
    protected SQLAnyTableColumnInfo[] _columnInfos;
    protected JScrollPane _scrollPane;

    public SQLAnyTable( SQLAnyTableColumnInfo[] columnInfos )
    {
        _columnInfos = columnInfos;
        String[] names = new String[columnInfos.length];
        for( int i = 0; i < names.length; i++ ) {
            names[i] = columnInfos[i].getName();
        }
        setModel( new DefaultTableModel( names, 0 ) );
        setDefaultRenderer( Object.class, new IconTextRenderer() );
        setFillsViewportHeight( true );
        setShowGrid( false );
        setRowHeight( Math.max( getRowHeight(), 18 ) );
    }

    /** The scroll pane that shows this table (with its header); it is what goes into a panel. */
    public JScrollPane getScrollPane()
    {
        if( _scrollPane == null ) {
            _scrollPane = new JScrollPane( this );
        }
        return _scrollPane;
    }

    /** Column headings show the tooltip of their column info. */
    @Override
    protected JTableHeader createDefaultTableHeader()
    {
        return new JTableHeader( columnModel ) {
            @Override
            public String getToolTipText( MouseEvent e )
            {
                int column = columnAtPoint( e.getPoint() );
                return column < 0 ? null : _columnInfos[convertColumnIndexToModel( column )].getToolTip();
            }
        };
    }

    /** Cells are read-only. */
    @Override
    public boolean isCellEditable( int row, int column )
    {
        return false;
    }

    protected DefaultTableModel _getModel()
    {
        return (DefaultTableModel)getModel();
    }

    /** Appends a row; cells[i] goes into column i. */
    public void addRow( Object[] cells )
    {
        _getModel().addRow( cells );
    }

    public void removeRow( int row )
    {
        _getModel().removeRow( row );
    }

    /** Removes every row. */
    public void clear()
    {
        _getModel().setRowCount( 0 );
    }

    /** The object that the cell stands for, or null when it is a plain cell. */
    public Object getUserDataAt( int row, int column )
    {
        Object cell = getValueAt( row, column );
        return cell instanceof SQLAnyTextUserData ? ((SQLAnyTextUserData)cell).getUserData() : null;
    }

    /** The text that the cell shows, or null for an empty cell. */
    public String getTextAt( int row, int column )
    {
        Object cell = getValueAt( row, column );
        return cell instanceof SQLAnyTextUserData ? ((SQLAnyTextUserData)cell).getText()
                                                  : cell == null ? null : cell.toString();
    }

    /** The first row whose first cell shows the text, or -1. */
    public int findRow( String text )
    {
        return findRow( new String[] { text } );
    }

    /** The first row whose first cells show these texts, column by column, or -1. */
    public int findRow( String[] texts )
    {
        int count = Math.min( texts.length, getColumnCount() );
        for( int row = 0; row < getRowCount(); row++ ) {
            boolean matches = true;
            for( int column = 0; column < count && matches; column++ ) {
                matches = SQLAnyUtils.equals( getTextAt( row, column ), texts[column] );
            }
            if( matches ) {
                return row;
            }
        }
        return -1;
    }

    public void addListSelectionListener( ListSelectionListener listener )
    {
        getSelectionModel().addListSelectionListener( listener );
    }

    public void removeListSelectionListener( ListSelectionListener listener )
    {
        getSelectionModel().removeListSelectionListener( listener );
    }

    public boolean isSelectionEmpty()
    {
        return getSelectionModel().isSelectionEmpty();
    }

    /** Ends any edit and drops the rows. */
    public void destroy()
    {
        if( isEditing() ) {
            getCellEditor().cancelCellEditing();
        }
        clear();
        _scrollPane = null;
    }

    /** Shows a cell's text, and the icon of an SQLAnyIconTextUserData cell. */
    protected static class IconTextRenderer extends DefaultTableCellRenderer
    {
        @Override
        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                        int row, int column )
        {
            super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
            setIcon( value instanceof SQLAnyIconTextUserData ? ((SQLAnyIconTextUserData)value).getIcon() : null );
            return this;
        }
    }
}
