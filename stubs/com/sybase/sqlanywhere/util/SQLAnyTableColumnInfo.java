// Stand-in for the console library's description of a table column: its heading and the heading's tooltip.
package com.sybase.sqlanywhere.util;

public class SQLAnyTableColumnInfo
{
    protected String _name;
    protected String _toolTip;

    public SQLAnyTableColumnInfo( String name, String toolTip )
    {
        _name = name;
        _toolTip = toolTip;
    }

    public String getName()
    {
        return _name;
    }

    public String getToolTip()
    {
        return _toolTip;
    }
}
