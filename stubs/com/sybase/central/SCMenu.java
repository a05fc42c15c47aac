// Stand-in for the console's interface of a menu that a container or item hands it.
package com.sybase.central;

public interface SCMenu
{
    /** The title of a submenu (without its mnemonic marker), or <b>null</b>. */
    String getText();

    char getMnemonic();

    /** The entries: each an SCMenuItem or a nested SCMenu. */
    Object[] getItems();
}
