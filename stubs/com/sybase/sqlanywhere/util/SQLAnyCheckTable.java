// Stand-in for the console library's table whose rows the user checks: each first cell is an SQLAnyCheckIconTextUserData.
package com.sybase.sqlanywhere.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellRenderer;

/**
 * A click on a check box, or the space bar on the selected rows, toggles the check boxes whose
 * entries allow it, while the table is enabled; each change is told to the check listeners.
 */
public class SQLAnyCheckTable extends SQLAnyTable
{
    protected EventListenerList _checkListeners = new EventListenerList();
    protected CheckRenderer _checkRenderer = new CheckRenderer();

    /** @param columnNames the column headings (null for none) */
    public SQLAnyCheckTable( String[] columnNames )
    {
        super( _toColumnInfos( columnNames ) );
        addMouseListener( new MouseAdapter() {
            @Override
            public void mousePressed( MouseEvent e )
            {
                int row = rowAtPoint( e.getPoint() );
                int column = columnAtPoint( e.getPoint() );
                if( row >= 0 && column >= 0 && _isOnCheckBox( e.getX(), row, column ) ) {
                    _toggle( row, convertColumnIndexToModel( column ) );
                }
            }
        } );
        getInputMap( JComponent.WHEN_FOCUSED ).put( KeyStroke.getKeyStroke( KeyEvent.VK_SPACE, 0 ), "toggleChecks" );
        getActionMap().put( "toggleChecks", new AbstractAction() {
            @Override
            public void actionPerformed( ActionEvent e )
            {
                for( int row : getSelectedRows() ) {
                    _toggle( row, 0 );
                }
            }
        } );
    }

    protected static SQLAnyTableColumnInfo[] _toColumnInfos( String[] columnNames )
    {
        SQLAnyTableColumnInfo[] infos = new SQLAnyTableColumnInfo[columnNames.length];
        for( int i = 0; i < infos.length; i++ ) {
            infos[i] = new SQLAnyTableColumnInfo( columnNames[i], null );
        }
        return infos;
    }

    @Override
    public TableCellRenderer getCellRenderer( int row, int column )
    {
        return getValueAt( row, column ) instanceof SQLAnyCheckIconTextUserData ? _checkRenderer : super.getCellRenderer( row, column );
    }

    protected SQLAnyCheckIconTextUserData _getCheckEntry( int row, int column )
    {
        Object cell = getModel().getValueAt( row, column );
        return cell instanceof SQLAnyCheckIconTextUserData ? (SQLAnyCheckIconTextUserData)cell : null;
    }

    protected boolean _isOnCheckBox( int x, int row, int viewColumn )
    {
        Rectangle cell = getCellRect( row, viewColumn, false );
        return x - cell.x < _checkRenderer._checkBox.getPreferredSize().width;
    }

    protected void _toggle( int row, int column )
    {
        SQLAnyCheckIconTextUserData entry = _getCheckEntry( row, column );
        if( isEnabled() && entry != null && entry.isCheckEnabled() ) {
            setCheckedAt( !entry.isChecked(), row, column );
        }
    }

    /** Checks or unchecks the entry of a cell; a change is told to the check listeners. */
    public void setCheckedAt( boolean isChecked, int row, int column )
    {
        SQLAnyCheckIconTextUserData entry = _getCheckEntry( row, column );
        if( entry == null || entry.isChecked() == isChecked ) {
            return;
        }
        entry.setChecked( isChecked );
        _getModel().fireTableCellUpdated( row, column );
        SQLAnyTableCheckEvent event = new SQLAnyTableCheckEvent( this );
        for( SQLAnyTableCheckListener listener : _checkListeners.getListeners( SQLAnyTableCheckListener.class ) ) {
            listener.valueChanged( event );
        }
    }

    /** The rows whose first cell is checked, in ascending order. */
    public int[] getCheckedRows()
    {
        List<Integer> rows = new ArrayList<Integer>();
        for( int row = 0; row < getRowCount(); row++ ) {
            SQLAnyCheckIconTextUserData entry = _getCheckEntry( row, 0 );
            if( entry != null && entry.isChecked() ) {
                rows.add( row );
            }
        }
        return rows.stream().mapToInt( Integer::intValue ).toArray();
    }

    public int getCheckedRowCount()
    {
        return getCheckedRows().length;
    }

    public void addTableCheckListener( SQLAnyTableCheckListener listener )
    {
        _checkListeners.add( SQLAnyTableCheckListener.class, listener );
    }

    public void removeTableCheckListener( SQLAnyTableCheckListener listener )
    {
        _checkListeners.remove( SQLAnyTableCheckListener.class, listener );
    }

    @Override
    public void destroy()
    {
        _checkListeners = new EventListenerList();
        super.destroy();
    }

    /** Shows a check box in front of the icon and text. */
    protected static class CheckRenderer extends JPanel implements TableCellRenderer
    {
        protected JCheckBox _checkBox = new JCheckBox();
        protected IconTextRenderer _label = new IconTextRenderer();

        protected CheckRenderer()
        {
            super( new BorderLayout() );
            _checkBox.setOpaque( false );
            add( _checkBox, BorderLayout.WEST );
            add( _label, BorderLayout.CENTER );
        }

        @Override
        public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                        int row, int column )
        {
            _label.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
            SQLAnyCheckIconTextUserData entry = (SQLAnyCheckIconTextUserData)value;
            _checkBox.setSelected( entry.isChecked() );
            _checkBox.setEnabled( table.isEnabled() && entry.isCheckEnabled() );
            _label.setEnabled( table.isEnabled() );
            setBackground( _label.getBackground() );
            return this;
        }
    }
}
