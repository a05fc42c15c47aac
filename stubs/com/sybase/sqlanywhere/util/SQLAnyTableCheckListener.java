// Stand-in for the console library's listener to the check boxes of a check table.
package com.sybase.sqlanywhere.util;

import java.util.EventListener;

public interface SQLAnyTableCheckListener extends EventListener
{
    void valueChanged( SQLAnyTableCheckEvent event );
}
