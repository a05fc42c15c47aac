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
 * Restore Database wizard: makes a new database file on a server from an archive of a database.
 */
public class RestoreDatabaseWizard extends SQLAnyBaseWizardDialogController
{
    protected final static Icon ICON_RESTOREDB_WIZ = SAUtils.getWizardIcon( "restoredbwiz" ); //$NON-NLS-1$

    protected SAServer _server;
    protected DatabaseFilePage _archivePage;
    protected DatabaseFilePage _filePage;

    /**
     * Shows the wizard.
     *
     * @param owner the parent window of the wizard
     * @param server the server that restores the database
     * @return true if the database was restored
     */
    public static boolean showDialog( Window owner, SAServer server )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        dialogSupport.setDialogController( new RestoreDatabaseWizard( dialogSupport, server ) );
        return StandardDialog.render( dialogSupport, Support.getString( "RESTOREDB_WIZ_WINT" ) );
    }

    protected RestoreDatabaseWizard( SCDialogSupport dialogSupport, SAServer server )
    {
        super( dialogSupport, new SCPageController[2] );
        _server = server;
        _archivePage = new DatabaseFilePage( dialogSupport, ICON_RESTOREDB_WIZ, Support.getString( "RESTOREDB_WIZ_WIZT_ARCHIVE" ),
                                             Support.getString( "RESTOREDB_WIZ_WIZD_ARCHIVE" ),
                                             MessageText.format( Support.getString( "RESTOREDB_WIZ_SENT_ARCHIVE" ), server.getName() ),
                                             Support.getString( "RESTOREDB_WIZ_LBCM_ARCHIVE" ), true );
        _filePage = new DatabaseFilePage( dialogSupport, ICON_RESTOREDB_WIZ, Support.getString( "RESTOREDB_WIZ_WIZT_FILE" ),
                                          Support.getString( "RESTOREDB_WIZ_WIZD_FILE" ), Support.getString( "RESTOREDB_WIZ_SENT_FILE" ),
                                          Support.getString( "LBCM_DATABASE_FILE" ), false );
        _pageControllers[0] = _archivePage;
        _pageControllers[1] = _filePage;
    }

    /**
     * Restores the database; an archive that the server cannot restore keeps the wizard open.
     */
    public boolean deploy()
    {
        try {
            _server.restoreDatabase( _archivePage.getFileName(), _filePage.getFileName() );
            return true;
        } catch( SAException e ) {
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    public void releaseResources()
    {
        _server = null;
        _archivePage = null;
        _filePage = null;
        super.releaseResources();
    }
}
