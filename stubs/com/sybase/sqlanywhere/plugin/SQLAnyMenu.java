// Stand-in for the console library's menu: entries and submenus in order.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.List;

public class SQLAnyMenu implements SCMenu
{
    private final String _text;
    private final List<Object> _items = new ArrayList<Object>();

    public SQLAnyMenu()
    {
        this( null );
    }

    /** A submenu; its title may carry an embedded mnemonic. */
    public SQLAnyMenu( String text )
    {
        _text = text;
    }

    public void addItem( SQLAnyMenuItem item )
    {
        _items.add( item );
    }

    public void addItem( SQLAnyMenu menu )
    {
        _items.add( menu );
    }

    public String getText()
    {
        return SQLAnyMenuItem.stripMnemonic( _text );
    }

    public char getMnemonic()
    {
        return SQLAnyMenuItem.getMnemonic( _text );
    }

    public Object[] getItems()
    {
        return _items.toArray();
    }
}
