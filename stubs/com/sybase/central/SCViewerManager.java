// Stand-in for the console's interface that a details tab uses to set the selection and show menus.
package com.sybase.central;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public interface SCViewerManager
{
    /** The items that the console's menus and buttons act on, or <b>null</b> for none. */
    void setSelectedDetailsItems( SCItem[] items );

    /** The context menu of the selection; a <b>null</b> entry stands for a separator. */
    JMenuItem[] buildContextMenuItems();

    void setPopupMenu( JPopupMenu popupMenu );

    void startWait();

    void endWait();
}
