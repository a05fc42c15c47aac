// Stand-in for the console library's property table: rows of name cells and SQLAnyPropertyData value cells the user edits.
package com.sybase.sqlanywhere.util;

import javax.swing.event.EventListenerList;

/**
 * SQLAnyPropertyData cells are edited in place by an SQLAnyPropertyDataTableCellEditor; every
 * value set into such a cell, by the editor or by a caller, is told to the change listeners.
 */
public class SQLAnyPropertyTable extends SQLAnyTable
{
    protected EventListenerList _changeListeners = new EventListenerList();

    public SQLAnyPropertyTable( SQLAnyTableColumnInfo[] columnInfos )
    {
        super( columnInfos );
        setDefaultEditor( Object.class, new SQLAnyPropertyDataTableCellEditor() );
        putClientProperty( "terminateEditOnFocusLost", Boolean.TRUE );
        setSurrendersFocusOnKeystroke( true );
    }

    @Override
    public boolean isCellEditable( int row, int column )
    {
        return isEnabled() && getValueAt( row, column ) instanceof SQLAnyPropertyData;
    }

    @Override
    public void setValueAt( Object value, int row, int column )
    {
        super.setValueAt( value, row, column );
        if( value instanceof SQLAnyPropertyData ) {
            SQLAnyPropertyTableChangeEvent event = new SQLAnyPropertyTableChangeEvent( this );
            for( SQLAnyPropertyTableChangeListener listener : _changeListeners.getListeners( SQLAnyPropertyTableChangeListener.class ) ) {
                listener.valueChanged( event );
            }
        }
    }

    /** Ends an edit in progress, keeping what was entered. */
    public void stopCellEditing()
    {
        if( isEditing() ) {
            getCellEditor().stopCellEditing();
        }
    }

    public void addPropertyTableChangeListener( SQLAnyPropertyTableChangeListener listener )
    {
        _changeListeners.add( SQLAnyPropertyTableChangeListener.class, listener );
    }

    public void removePropertyTableChangeListener( SQLAnyPropertyTableChangeListener listener )
    {
        _changeListeners.remove( SQLAnyPropertyTableChangeListener.class, listener );
    }

    @Override
    public void destroy()
    {
        _changeListeners = new EventListenerList();
        super.destroy();
    }
}
