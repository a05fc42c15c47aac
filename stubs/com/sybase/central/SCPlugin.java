// Stand-in for the console's interface of the plug-in class that it loads.
package com.sybase.central;

import javax.swing.JFrame;

public interface SCPlugin
{
    /** Called once, before anything else, with what the console offers the plug-in. */
    void initialize( SCViewerSupport viewerSupport );

    /** The container at the top of the plug-in's tree. */
    SCContainer getRootContainer();

    /** Asks for connection parameters and connects; returns whether a connection was made. */
    boolean connect( JFrame parent );

    /** The entries of the console's Help menu that belong to the plug-in, or <b>null</b>. */
    SCMenu getHelpMenu();

    void onHelpCommand( JFrame parent, int commandId );

    /** Called when the console closes. */
    void terminate();
}
