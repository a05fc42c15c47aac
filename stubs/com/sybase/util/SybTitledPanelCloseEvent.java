// Stand-in for the console library's event sent when the close button of a titled panel is pressed.
package com.sybase.util;

import java.util.EventObject;

public class SybTitledPanelCloseEvent extends EventObject
{
    public SybTitledPanelCloseEvent( SybTitledPanel source )
    {
        super( source );
    }
}
