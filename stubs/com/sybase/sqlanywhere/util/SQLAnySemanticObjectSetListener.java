// Stand-in for the console library's listener to the changes of a semantic object set.
package com.sybase.sqlanywhere.util;

public interface SQLAnySemanticObjectSetListener
{
    void objectSetChanged( SQLAnySemanticObjectSetEvent event );
}
