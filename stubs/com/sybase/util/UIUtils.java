// Stand-in for the console library's Swing helpers (here: showing a popup menu).
package com.sybase.util;

import java.awt.Point;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

public class UIUtils
{
    /** Shows the popup menu at a point of the component (which Swing keeps on the screen). */
    public static void showJPopupMenu( JPopupMenu popupMenu, JComponent component, Point point )
    {
        if( component.isShowing() ) {
            popupMenu.show( component, point.x, point.y );
        }
    }
}
