// Stand-in for the console library's listener to the value changes of a property table.
package com.sybase.sqlanywhere.util;

import java.util.EventListener;

public interface SQLAnyPropertyTableChangeListener extends EventListener
{
    void valueChanged( SQLAnyPropertyTableChangeEvent event );
}
