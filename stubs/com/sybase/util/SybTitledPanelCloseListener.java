// Stand-in for the console library's listener to the close button of a titled panel.
package com.sybase.util;

import java.util.EventListener;

public interface SybTitledPanelCloseListener extends EventListener
{
    /** The user asked to close the panel; hiding it is up to the listener. */
    void closeRequested( SybTitledPanelCloseEvent event );
}
