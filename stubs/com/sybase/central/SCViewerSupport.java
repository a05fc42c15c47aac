// Stand-in for the console's interface of what it offers a plug-in.
package com.sybase.central;

import javax.swing.JFrame;

public interface SCViewerSupport
{
    JFrame getViewerFrame();

    SCViewerManager getViewerManager();

    SCProfile getProfile();

    void selectTreeRootNode();

    /** Selects the container's node in the tree, loading the nodes above it as needed. */
    boolean selectContainer( SCContainer container );

    /** Tells the console that items of the container were added, changed or removed. */
    void itemsChanged( SCContainer container );

    /** The name of the selected details tab, or <b>null</b>. */
    String getSelectedDetailsTab();

    boolean setSelectedDetailsTab( String name );

    /** Selects the first row of the selected details tab that shows the name. */
    boolean selectDetailsItem( String name );

    void setStatusBarMessage( String message );

    void clearStatusBarMessage();

    void showHelp( String helpId );

    void addSearchHits( SCSearchHit[] hits );

    void searchComplete( SCContainer container );
}
