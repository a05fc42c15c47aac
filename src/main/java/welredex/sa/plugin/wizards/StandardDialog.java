package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;

/**
 * How the wizards, and the dialogs laid out like them, are shown.
 */
public final class StandardDialog
{
    private StandardDialog()
    {
    }

    /**
     * Shows the dialog of the support, under the title: resizable and modal, with the standard
     * buttons but no Help.
     *
     * @return what the dialog's frame reports: true when it was finished or closed by OK
     */
    public static boolean render( SCDialogSupport dialogSupport, String title )
    {
        dialogSupport.setTitle( title );
        dialogSupport.setResizable( true );
        dialogSupport.setStandardButtons( true );
        dialogSupport.setHelpButton( false );
        dialogSupport.setModal( true );
        return dialogSupport.render();
    }
}
