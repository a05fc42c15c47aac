// Stand-in for the console library's menu item.
package com.sybase.util;

import javax.swing.Action;
import javax.swing.JMenuItem;

public class SybMenuItem extends JMenuItem
{
    /** An item that shows the action's name (as it is) and performs the action. */
    public SybMenuItem( Action action )
    {
        super( action );
    }
}
