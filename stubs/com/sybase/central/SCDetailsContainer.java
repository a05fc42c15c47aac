// Stand-in for the console's interface of a container that lists items in a details tab only.
package com.sybase.central;

import java.util.Enumeration;

public interface SCDetailsContainer extends SCContainer
{
    void detailsSelectionChanged( Enumeration selection );
}
