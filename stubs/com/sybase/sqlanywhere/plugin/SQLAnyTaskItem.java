// Stand-in for the console library's task: a command id with an icon and a text.
package com.sybase.sqlanywhere.plugin;

import javax.swing.Icon;

public class SQLAnyTaskItem extends SQLAnyMenuItem
{
    public SQLAnyTaskItem( int id, Icon icon, String text )
    {
        super( id, icon, text, text );
    }
}
