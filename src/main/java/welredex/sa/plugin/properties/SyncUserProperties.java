package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SAException;
import welredex.sa.SAMobiLinkUser;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.mobilinksettingseditor.MobiLinkSettingsChangeEvent;
import welredex.sa.plugin.mobilinksettingseditor.MobiLinkSettingsChangeListener;
import welredex.sa.plugin.mobilinksettingseditor.MobiLinkSettingsEditor;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Property sheet of a synchronization user: its name, and the connection and extended options
 * pages of the synchronization settings editor. For a user not created yet it asks for the name
 * and creates the user; otherwise it alters the user.
 */
public class SyncUserProperties extends SQLAnyBasePropertiesDialogController
{
    protected SAMobiLinkUser _syncUser;
    protected MobiLinkSettingsEditor _editor;
    protected GeneralPage _generalPage;

    /**
     * Shows the modal property sheet of the user; a user that is not loaded is created by it.
     *
     * @return true if the user clicked OK and the user was created or altered
     */
    public static boolean showDialog( Window parent, SAMobiLinkUser syncUser )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        support.setDialogController( new SyncUserProperties( support, syncUser ) );
        support.setTitle( syncUser.isLoaded()
                          ? MessageText.format( Support.getString( "MLUSER_PROP_WINT" ), new Object[] { syncUser.getName() } ) //$NON-NLS-1$
                          : Support.getString( "MLUSER_NEW_WINT" ) ); //$NON-NLS-1$
        support.setResizable( true );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render();
    }

    protected SyncUserProperties( SCDialogSupport support, SAMobiLinkUser syncUser )
    {
        super( support, new SCPageController[3] );
        _syncUser = syncUser;
        _editor = new MobiLinkSettingsEditor( syncUser );
        _pageControllers[0] = _generalPage = new GeneralPage( support );
        _pageControllers[1] = new SettingsPage( support, Support.getString( "TABP_CONNECTION" ), _editor.getConnectionPage() ); //$NON-NLS-1$
        _pageControllers[2] = new SettingsPage( support, Support.getString( "TABP_EXTENDED_OPTIONS" ), _editor.getExtendedOptionsPage() ); //$NON-NLS-1$
    }

    /*
     * The editor shows its messages over the dialog.
     */
    public JComponent createContents()
    {
        JComponent contents = super.createContents();
        _editor.setParentWindow( getJDialog() );
        return contents;
    }

    /**
     * Puts the editor's settings into the user, then creates or alters it. On failure the error
     * is shown and the dialog stays open.
     */
    public boolean deploy()
    {
        _syncUser.setServerConnType( _editor.getServerConnType() );
        _syncUser.setServerConnect( _editor.getServerConnect() );
        _syncUser.setOptions( _editor.getExtendedOptions() );
        try
        {
            if( _syncUser.isLoaded() )
            {
                _syncUser.modify();
            }
            else
            {
                _syncUser.setName( _generalPage._nameTextField.getText().trim() );
                _syncUser.create();
                _generalPage._nameTextField.setEditable( false );
            }
            clearModified();
            return true;
        }
        catch( SAException e )
        {
            Support.showSAException( getJDialog(), e );
            return false;
        }
    }

    /*
     * Drops what the pages put into the user.
     */
    public boolean cancel()
    {
        _syncUser.revert();
        return true;
    }

    public void releaseResources()
    {
        super.releaseResources();
        _editor.destroy();
        _editor = null;
        _syncUser = null;
        _generalPage = null;
    }

    /**
     * General page: the user's name, entered for a new user.
     */
    protected class GeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener
    {
        protected SQLAnyTextField _nameTextField;

        protected GeneralPage( SCDialogSupport support )
        {
            super( support, Support.getString( "TABP_GENERAL" ) ); //$NON-NLS-1$
            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth( 250 );
            _nameTextField.setText( _syncUser.getName() );
            _nameTextField.setEditable( !_syncUser.isLoaded() );
            SQLAnyLabel nameTextLabel = new SQLAnyLabel( Support.getString( "MLUSER_PROP_LBCM_NAME" ) ); //$NON-NLS-1$
            nameTextLabel.setLabelFor( _nameTextField );
            _panel.add( nameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( _nameTextField, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
            _panel.add( Box.createGlue(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE );
            _nameTextField.getDocument().addDocumentListener( this );
        }

        /**
         * A new user needs a name that no synchronization user has yet.
         */
        public boolean verify()
        {
            if( _syncUser.isLoaded() )
            {
                return true;
            }
            String name = _nameTextField.getText().trim();
            String error = null;
            if( name.isEmpty() )
            {
                error = "MLUSER_ERRM_NAME_EMPTY"; //$NON-NLS-1$
            }
            else
            {
                try
                {
                    for( SAMobiLinkUser syncUser : _syncUser.getDatabase().getMobiLinkUserSet().getObjects() )
                    {
                        if( syncUser.getName().equalsIgnoreCase( name ) )
                        {
                            error = "MLUSER_ERRM_NAME_EXISTS"; //$NON-NLS-1$
                        }
                    }
                }
                catch( SAException e )
                {
                    Support.showSAException( getJDialog(), e );
                    return false;
                }
            }
            if( error != null )
            {
                Support.showError( getJDialog(), Support.getString( error ) );
                _nameTextField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        public void releaseResources()
        {
            _nameTextField.getDocument().removeDocumentListener( this );
            _nameTextField = null;
            super.releaseResources();
        }

        public void changedUpdate( DocumentEvent e )
        {
            setModified( true );
        }

        public void insertUpdate( DocumentEvent e )
        {
            setModified( true );
        }

        public void removeUpdate( DocumentEvent e )
        {
            setModified( true );
        }
    }

    /**
     * A page of the settings editor as a tab; a change on it enables Apply.
     */
    protected class SettingsPage extends SQLAnyBasePropertiesPageController implements MobiLinkSettingsChangeListener
    {
        protected MobiLinkSettingsEditor.Page _page;

        protected SettingsPage( SCDialogSupport support, String title, MobiLinkSettingsEditor.Page page )
        {
            super( support, title );
            _page = page;
            _panel.add( page, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE );
            _page.addSettingsChangeListener( this );
        }

        public boolean verify()
        {
            return _page.verify();
        }

        public void valueChanged( MobiLinkSettingsChangeEvent e )
        {
            setModified( true );
        }

        public void releaseResources()
        {
            _page.removeSettingsChangeListener( this );
            _page = null;
            super.releaseResources();
        }
    }
}
