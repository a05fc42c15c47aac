// Stand-in for the console's interface of a search result.
package com.sybase.central;

import javax.swing.Icon;

public interface SCSearchHit
{
    Icon getIcon();

    String getName();

    String getType();

    /** The names of the places above the hit, outermost first. */
    String[] getContext();

    /** Selects the hit's container and tab in the console. */
    void show();
}
