package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAProcedure;
import welredex.sa.plugin.Filters;
import welredex.sa.plugin.Support;

import java.awt.Window;
import java.util.List;

/**
 * Create Remote Procedure wizard: names a new procedure that runs on a remote server, its owner,
 * the server and where the procedure is found there, and creates it.
 */
public class RemoteProcedureWizard extends SQLAnyBaseWizardDialogController
{
    protected SADatabase _database;
    protected LocationPage _locationPage;

    /**
     * Shows the wizard; without a remote server to choose, it tells so instead.
     *
     * @param remoteServerName the server chosen at first, or <b>null</b> for the first one
     * @return true if the remote procedure was created
     */
    public static boolean showDialog( Window owner, SADatabase database, String remoteServerName )
    {
        List<String> servers;
        try {
            servers = database.getRemoteServerNames();
        } catch( SAException e ) {
            Support.handleSAException( owner, e );
            return false;
        }
        if( servers.isEmpty() ) {
            Support.showError( owner, Support.getString( "PROC_ERRM_NO_REMOTE_SERVERS" ) );
            return false;
        }
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        dialogSupport.setDialogController( new RemoteProcedureWizard( dialogSupport, database, servers, remoteServerName ) );
        return StandardDialog.render( dialogSupport, Support.getString( "PROC_WIZ_WINT_REMPROC" ) );
    }

    protected RemoteProcedureWizard( SCDialogSupport dialogSupport, SADatabase database, List<String> servers,
                                     String remoteServerName )
    {
        super( dialogSupport, new SCPageController[1] );
        _database = database;
        _locationPage = new LocationPage( dialogSupport, servers, remoteServerName );
        _pageControllers[0] = _locationPage;
    }

    /**
     * Creates the remote procedure from its location: server;database;owner;procedure, the
     * procedure's name here when none is given.
     */
    public boolean deploy()
    {
        SAProcedure procedure = _locationPage.newProcedure();
        String remoteName = _locationPage._remoteNameTextField.getText().trim();
        String location = _locationPage._serverComboBox.getSelectedString() + ';' + _locationPage._remoteDatabaseTextField.getText().trim()
                          + ';' + _locationPage._remoteOwnerTextField.getText().trim() + ';'
                          + ( remoteName.isEmpty() ? procedure.getName() : remoteName );
        procedure.setSource( "CREATE PROCEDURE " + procedure.getQualifiedName() + "() AT " + _database.quoteString( location ) );
        return ProcedureWizard.createAndShow( this, procedure, Filters.ObjectType.PROC );
    }

    public void releaseResources()
    {
        _database = null;
        _locationPage = null;
        super.releaseResources();
    }

    /**
     * The name, owner and comment, and the remote server, database, owner and procedure.
     */
    protected class LocationPage extends ProcedureWizard.NamePageBase
    {
        protected SQLAnyComboBox _serverComboBox = new SQLAnyComboBox();
        protected SQLAnyTextField _remoteDatabaseTextField = new SQLAnyTextField();
        protected SQLAnyTextField _remoteOwnerTextField = new SQLAnyTextField();
        protected SQLAnyTextField _remoteNameTextField = new SQLAnyTextField();

        protected LocationPage( SCDialogSupport dialogSupport, List<String> servers, String remoteServerName )
        {
            super( dialogSupport, _database, SAProcedure.ProcedureType.REMPROC, Support.getString( "PROC_WIZ_WIZD_NAME_REMPROC" ) );
            for( String server : servers ) {
                _serverComboBox.addItem( server );
            }
            _serverComboBox.setSelectedItem( remoteServerName != null ? remoteServerName : servers.get( 0 ) );
            _addRow( "LABC_REMOTE_SERVER", _serverComboBox, SQLAnyPanelConstants.INSETS );
            _addRow( "LABC_DATABASE", _remoteDatabaseTextField, SQLAnyPanelConstants.INSETS );
            _addRow( "PROC_WIZ_LABC_REMOTE_OWNER", _remoteOwnerTextField, SQLAnyPanelConstants.INSETS );
            _addRow( "LABC_REMOTE_PROCEDURE", _remoteNameTextField, SQLAnyPanelConstants.INSETS );
            _addRow( "LABC_COMMENT", _commentTextArea.getScrollPane(), SQLAnyPanelConstants.INSETS );
        }
    }
}
