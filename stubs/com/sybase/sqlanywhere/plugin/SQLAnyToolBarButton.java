// Stand-in for the console library's toolbar button: a command id, an icon and a tooltip.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCToolBarButton;

import javax.swing.Icon;

public class SQLAnyToolBarButton implements SCToolBarButton
{
    private final int _id;
    private final Icon _icon;
    private final String _toolTip;
    private final boolean _enabled;

    public SQLAnyToolBarButton( int id, Icon icon, String toolTip )
    {
        this( id, icon, toolTip, true );
    }

    public SQLAnyToolBarButton( int id, Icon icon, String toolTip, boolean enabled )
    {
        _id = id;
        _icon = icon;
        _toolTip = toolTip;
        _enabled = enabled;
    }

    public int getId()
    {
        return _id;
    }

    public Icon getIcon()
    {
        return _icon;
    }

    public String getToolTip()
    {
        return _toolTip;
    }

    public boolean isEnabled()
    {
        return _enabled;
    }
}
