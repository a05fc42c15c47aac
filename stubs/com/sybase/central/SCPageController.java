// Stand-in for the console's interface of one page of a dialog, a wizard or a property sheet.
package com.sybase.central;

public interface SCPageController
{
    /** Checks the page's input before the dialog goes on; <b>false</b> stays on the page. */
    boolean verify();

    /** Takes the page's input; <b>false</b> stops the dialog's OK or Finish. */
    boolean deploy();

    void enableComponents();

    /** Fills the page again before it is shown. */
    void refresh();

    void showHelp( boolean inToc );

    void releaseResources();
}
