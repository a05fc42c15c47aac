// Stand-in for the console library's list or table entry with an icon: icon, text shown and the object it stands for.
package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

public class SQLAnyIconTextUserData extends SQLAnyTextUserData
{
    protected Icon _icon;

    public SQLAnyIconTextUserData( Icon icon, String text, Object userData )
    {
        super( text, userData );
        _icon = icon;
    }

    public Icon getIcon()
    {
        return _icon;
    }
}
