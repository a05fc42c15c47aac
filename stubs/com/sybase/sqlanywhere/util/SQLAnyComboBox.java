// Stand-in for the console library's combo box, whose items may be text-and-user-data entries.
package com.sybase.sqlanywhere.util;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Items are shown by their text (toString), with their icon when they are SQLAnyIconTextUserData.
 */
public class SQLAnyComboBox extends JComboBox<Object>
{
    public SQLAnyComboBox()
    {
        setRenderer( new IconTextRenderer() );
    }

    /** The index of the first item whose text is the given one, or -1. */
    public int findItem( String text )
    {
        for( int i = 0; i < getItemCount(); i++ ) {
            Object item = getItemAt( i );
            if( item != null && item.toString().equals( text ) ) {
                return i;
            }
        }
        return -1;
    }

    /** Selects the item; a string selects the first item whose text it is. */
    @Override
    public void setSelectedItem( Object item )
    {
        int index = item instanceof String ? findItem( (String)item ) : -1;
        super.setSelectedItem( index >= 0 ? getItemAt( index ) : item );
    }

    /** The text of the selected item; empty when nothing is selected. */
    public String getSelectedString()
    {
        Object item = getSelectedItem();
        return item == null ? "" : item.toString();
    }

    /** The user data of the selected item, or null when it carries none or nothing is selected. */
    public Object getSelectedUserData()
    {
        Object item = getSelectedItem();
        return item instanceof SQLAnyTextUserData ? ((SQLAnyTextUserData)item).getUserData() : null;
    }

    /** Selects the first item that carries the given user data; selects nothing when none does. */
    public void setSelectedUserData( Object userData )
    {
        for( int i = 0; i < getItemCount(); i++ ) {
            Object item = getItemAt( i );
            if( item instanceof SQLAnyTextUserData && SQLAnyUtils.equals( ((SQLAnyTextUserData)item).getUserData(), userData ) ) {
                setSelectedIndex( i );
                return;
            }
        }
        setSelectedIndex( -1 );
    }

    protected static class IconTextRenderer extends DefaultListCellRenderer
    {
        @Override
        public Component getListCellRendererComponent( JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus )
        {
            super.getListCellRendererComponent( list, value, index, isSelected, cellHasFocus );
            setIcon( value instanceof SQLAnyIconTextUserData ? ((SQLAnyIconTextUserData)value).getIcon() : null );
            return this;
        }
    }
}
