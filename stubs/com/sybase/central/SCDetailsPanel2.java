// Stand-in for the console's interface of a details tab that draws itself.
package com.sybase.central;

import javax.swing.JComponent;

public interface SCDetailsPanel2
{
    JComponent getJComponent();

    String getPanelName();

    /** Called each time the tab is shown for a container. */
    void onOpen( SCContainer container );

    void onSetActive();

    void onKillActive();

    void refresh();

    void releaseResources();
}
