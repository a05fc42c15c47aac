// Stand-in for the console's interface of an item that it shows in a tree or a details list.
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

public interface SCItem
{
    /** The text of a column; column 0 is the item's name. */
    String getDisplayName( int column );

    /** The value a column sorts by, or <b>null</b> to sort by its text. */
    Comparable getComparable( int column );

    Icon getImage( boolean open );

    Icon getLargeImage();

    /** The kind of the item, as the console names it to a person. */
    String getSCItemType();

    /** The text that names the item where it is shown, e.g. above its details. */
    String getContextString();

    SCMenu getContextMenu( boolean multiple, Enumeration selection );

    /** The bits of the console's cut (4), copy (8), paste (16), delete (32), properties (64) and undo (128) buttons to enable. */
    int getEnabledViewerToolBarButtons( Enumeration selection );

    /** Whether a command runs once on the first item with the whole selection, not once per item. */
    boolean isOkToBatch( int commandId );

    void onCommand( JFrame parent, int commandId, Enumeration selection, int param );

    void releaseResources();
}
