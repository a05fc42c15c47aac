package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SAException;
import welredex.sa.SAServer;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;

import java.awt.Window;

import javax.swing.Icon;

/**
 * Erase Database wizard: erases the file of a database that does not run on the server.
 */
public class EraseDatabaseWizard extends SQLAnyBaseWizardDialogController
{
    protected final static Icon ICON_ERASEDB_WIZ = SAUtils.getWizardIcon( "erasedbwiz" ); //$NON-NLS-1$

    protected SAServer _server;
    protected DatabaseFilePage _filePage;

    /**
     * Shows the wizard.
     *
     * @param owner the parent window of the wizard
     * @param server the server that erases the database
     * @return true if the database was erased
     */
    public static boolean showDialog( Window owner, SAServer server )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        dialogSupport.setDialogController( new EraseDatabaseWizard( dialogSupport, server ) );
        return StandardDialog.render( dialogSupport, Support.getString( "ERASEDB_WIZ_WINT" ) );
    }

    protected EraseDatabaseWizard( SCDialogSupport dialogSupport, SAServer server )
    {
        super( dialogSupport, new SCPageController[1] );
        _server = server;
        _filePage = new DatabaseFilePage( dialogSupport, ICON_ERASEDB_WIZ, Support.getString( "ERASEDB_WIZ_WIZT_FILE" ),
                                          Support.getString( "ERASEDB_WIZ_WIZD_FILE" ),
                                          MessageText.format( Support.getString( "ERASEDB_WIZ_SENT_FILE" ), server.getName() ),
                                          Support.getString( "LBCM_DATABASE_FILE" ), true );
        _pageControllers[0] = _filePage;
    }

    /**
     * Erases the database; one that the server cannot erase (it runs, or is no database) keeps
     * the wizard open.
     */
    public boolean deploy()
    {
        try {
            _server.eraseDatabase( _filePage.getFileName() );
            return true;
        } catch( SAException e ) {
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    public void releaseResources()
    {
        _server = null;
        _filePage = null;
        super.releaseResources();
    }
}
