// Stand-in for the console library's event sent when a value of a property table changes.
package com.sybase.sqlanywhere.util;

import java.util.EventObject;

public class SQLAnyPropertyTableChangeEvent extends EventObject
{
    public SQLAnyPropertyTableChangeEvent( SQLAnyPropertyTable source )
    {
        super( source );
    }
}
