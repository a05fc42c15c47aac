// Stand-in for the console library's interface of an object that a container or item shows.
package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

public interface SQLAnySemanticObject
{
    /** The key that tells this object from the others of its set. */
    Object getKey();

    String getDisplayName();

    Icon getIcon( boolean expanded );
}
