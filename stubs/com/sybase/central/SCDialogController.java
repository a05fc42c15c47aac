// Stand-in for the console's interface of the controller of a dialog that SCDialogSupport shows.
package com.sybase.central;

import javax.swing.JComponent;

public interface SCDialogController
{
    /** Builds the dialog's pages and buttons. */
    JComponent createContents();

    /** Called when the dialog is cancelled or closed; <b>false</b> keeps it open. */
    boolean cancel();

    void releaseResources();
}
