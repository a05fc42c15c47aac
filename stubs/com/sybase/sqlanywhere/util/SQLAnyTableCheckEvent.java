// Stand-in for the console library's event sent when a check box of a check table is toggled.
package com.sybase.sqlanywhere.util;

import java.util.EventObject;

public class SQLAnyTableCheckEvent extends EventObject
{
    public SQLAnyTableCheckEvent( SQLAnyCheckTable source )
    {
        super( source );
    }
}
