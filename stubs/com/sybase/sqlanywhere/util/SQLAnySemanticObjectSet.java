// Stand-in for the console library's interface of a set of semantic objects that a container lists.
package com.sybase.sqlanywhere.util;

import java.util.Set;

public interface SQLAnySemanticObjectSet
{
    Set<? extends SQLAnySemanticObject> getObjects() throws SQLAnyException;

    boolean isLoaded();

    void markDirty() throws SQLAnyException;

    void addSemanticObjectSetListener( SQLAnySemanticObjectSetListener listener );

    void removeSemanticObjectSetListener( SQLAnySemanticObjectSetListener listener );
}
