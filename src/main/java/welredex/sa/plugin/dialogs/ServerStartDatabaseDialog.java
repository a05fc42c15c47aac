package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAServer;
import welredex.sa.plugin.DatabaseTC;
import welredex.sa.plugin.ServerTC;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.wizards.StandardDialog;
import welredex.sa.plugin.wizards.DatabaseFilePage;

import java.awt.Window;

/**
 * Start Database dialog: starts a database file on a server.  The database then runs until it is
 * stopped, and appears under the server.
 */
public class ServerStartDatabaseDialog extends SQLAnyBaseDialogController
{
    protected ServerTC _serverTC;
    protected SAServer _server;
    protected DatabaseFilePage _filePage;

    /**
     * Shows the dialog.
     *
     * @param owner the parent window of the dialog
     * @param serverTC the server's container, to which the started database is added
     * @return true if the database was started
     */
    public static boolean showDialog( Window owner, ServerTC serverTC )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        dialogSupport.setDialogController( new ServerStartDatabaseDialog( dialogSupport, serverTC ) );
        return StandardDialog.render( dialogSupport, MessageText.format( Support.getString( "STARTDB_DLG_WINT" ), serverTC.getServer().getName() ) );
    }

    protected ServerStartDatabaseDialog( SCDialogSupport dialogSupport, ServerTC serverTC )
    {
        super( dialogSupport, new SCPageController[1] );
        _serverTC = serverTC;
        _server = serverTC.getServer();
        _filePage = new DatabaseFilePage( dialogSupport, null, null, null, Support.getString( "STARTDB_DLG_SENT_FILE" ),
                                          Support.getString( "LBCM_DATABASE_FILE" ), true );
        _pageControllers[0] = _filePage;
    }

    /**
     * Starts the database; if the server's folder is open, the database is added to it and
     * selected.  A database that the server cannot start keeps the dialog open.
     */
    public boolean deploy()
    {
        try {
            SADatabase database = _server.startDatabase( _filePage.getFileName() );
            if( database != null && _serverTC.isOpened() ) {
                _serverTC.addItem( new DatabaseTC( _serverTC, database ), true, true );
            }
            return true;
        } catch( SAException e ) {
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    public void releaseResources()
    {
        _serverTC = null;
        _server = null;
        _filePage = null;
        super.releaseResources();
    }
}
