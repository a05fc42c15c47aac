// Stand-in for the console library's group of mutually exclusive buttons.
package com.sybase.sqlanywhere.util;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

public class SQLAnyButtonGroup extends ButtonGroup
{
    /** Puts the buttons into one new group, so that selecting one deselects the others. */
    public static SQLAnyButtonGroup createButtonGroup( AbstractButton[] buttons )
    {
        SQLAnyButtonGroup group = new SQLAnyButtonGroup();
        for( AbstractButton button : buttons ) {
            group.add( button );
        }
        return group;
    }
}
