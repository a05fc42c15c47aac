// Stand-in for the console's item interface, the version that adds duplicates for the clipboard.
package com.sybase.central;

public interface SCItem4 extends SCItem
{
    /** The item that copying puts on the clipboard in this item's place (it may be the item itself). */
    SCItem4 getDuplicateItem();
}
