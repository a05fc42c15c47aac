// Stand-in for the console's details tab interface, the version that may refuse to be left and drives the selection.
package com.sybase.central;

public interface SCDetailsPanel7 extends SCDetailsPanel2
{
    /** Asked before the tab or the container is left; <b>false</b> keeps it. */
    boolean onKillActiveNotification();

    void setViewerManager( SCViewerManager viewerManager );
}
