package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SAException;
import welredex.sa.SASyncProfile;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.mobilinksettingseditor.MobiLinkSettingsEditor;

import java.awt.Window;

/**
 * Property sheet of a synchronization profile: its name, and the basic, advanced, miscellaneous,
 * connection and extended options pages of the synchronization settings editor. For a profile not
 * created yet it asks for the name and creates the profile; otherwise it alters the profile.
 */
public class SyncProfileProperties extends SyncUserProperties
{
    protected SASyncProfile _syncProfile;

    /**
     * Shows the modal property sheet of the profile; a profile that is not loaded is created by it.
     *
     * @return true if the user clicked OK and the profile was created or altered
     */
    public static boolean showDialog( Window parent, SASyncProfile syncProfile )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        support.setDialogController( new SyncProfileProperties( support, syncProfile ) );
        support.setTitle( syncProfile.isLoaded()
                          ? MessageText.format( Support.getString( "SYNCPROF_PROP_WINT" ), new Object[] { syncProfile.getName() } ) //$NON-NLS-1$
                          : Support.getString( "SYNCPROF_NEW_WINT" ) ); //$NON-NLS-1$
        support.setResizable( true );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render();
    }

    protected SyncProfileProperties( SCDialogSupport support, SASyncProfile syncProfile )
    {
        super( support, syncProfile, new MobiLinkSettingsEditor( syncProfile ), syncProfile.getName() );
        _syncProfile = syncProfile;
    }

    protected void _putSettings()
    {
        _syncProfile.setDefinition( _editor.getDefinition() );
    }

    protected void _setName( String name )
    {
        _syncProfile.setName( name );
    }

    /**
     * Returns the key of the error of a new name, or null when no synchronization profile has it.
     */
    protected String _nameError( String name ) throws SAException
    {
        return _nameError( name, _syncProfile.getDatabase().getSyncProfileSet().getObjects(),
                           "SYNCPROF_ERRM_NAME_EMPTY", "SYNCPROF_ERRM_NAME_EXISTS" ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public void releaseResources()
    {
        super.releaseResources();
        _syncProfile = null;
    }
}
