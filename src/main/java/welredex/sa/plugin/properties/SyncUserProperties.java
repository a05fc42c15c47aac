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
import welredex.sa.SAObject;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.mobilinksettingseditor.MobiLinkSettingsChangeEvent;
import welredex.sa.plugin.mobilinksettingseditor.MobiLinkSettingsChangeListener;
import welredex.sa.plugin.mobilinksettingseditor.MobiLinkSettingsEditor;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Property sheet of a synchronization user: its name, and the connection and extended options
 * pages of the synchronization settings editor. For a user not created yet it asks for the name
 * and creates the user; otherwise it alters the user. SyncProfileProperties is the same sheet for
 * a synchronization profile, whose editor has its basic, advanced and miscellaneous pages too.
 */
public class SyncUserProperties extends SQLAnyBasePropertiesDialogController
{
    protected SAMobiLinkUser _syncUser;
    /** The object of the sheet: the user, or the subclass's object. */
    protected SAObject<?> _object;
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
        this( support, syncUser, new MobiLinkSettingsEditor( syncUser ), syncUser.getName() );
        _syncUser = syncUser;
    }

    /**
     * The general page, then a tab for each page that the editor has for the object.
     */
    protected SyncUserProperties( SCDialogSupport support, SAObject<?> object, MobiLinkSettingsEditor editor, String name )
    {
        super( support, null );
        _object = object;
        _editor = editor;
        MobiLinkSettingsEditor.Page[] pages = { editor.getBasicPage(), editor.getAdvancedPage(), editor.getMiscPage(),
                                                editor.getConnectionPage(), editor.getExtendedOptionsPage() };
        String[] titles = { "TABP_BASIC_DBMLSYNC", "TABP_ADVANCED_DBMLSYNC", "TABP_MISC_DBMLSYNC", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                            "TABP_CONNECTION", "TABP_EXTENDED_OPTIONS" }; //$NON-NLS-1$ //$NON-NLS-2$
        List<SCPageController> pageControllers = new ArrayList<SCPageController>();
        pageControllers.add( _generalPage = new GeneralPage( support, name ) );
        for( int i = 0; i < pages.length; i++ )
        {
            if( pages[i] != null )
            {
                pageControllers.add( new SettingsPage( support, Support.getString( titles[i] ), pages[i] ) );
            }
        }
        _pageControllers = pageControllers.toArray( new SCPageController[0] );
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
     * Puts the editor's settings into the object, then creates or alters it. On failure the error
     * is shown and the dialog stays open.
     */
    public boolean deploy()
    {
        _putSettings();
        try
        {
            if( _object.isLoaded() )
            {
                _object.modify();
            }
            else
            {
                _setName( _generalPage._nameTextField.getText().trim() );
                _object.create();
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

    protected void _putSettings()
    {
        _syncUser.setServerConnType( _editor.getServerConnType() );
        _syncUser.setServerConnect( _editor.getServerConnect() );
        _syncUser.setOptions( _editor.getExtendedOptions() );
    }

    protected void _setName( String name )
    {
        _syncUser.setName( name );
    }

    /**
     * Returns the key of the error of a new name, or null when no synchronization user has it.
     */
    protected String _nameError( String name ) throws SAException
    {
        return _nameError( name, _syncUser.getDatabase().getMobiLinkUserSet().getObjects(),
                           "MLUSER_ERRM_NAME_EMPTY", "MLUSER_ERRM_NAME_EXISTS" ); //$NON-NLS-1$ //$NON-NLS-2$
    }

    /**
     * Returns the key of the error of a new name that is empty or that one of the objects has;
     * null when the name is new.
     */
    protected static String _nameError( String name, Iterable<? extends SAObject<?>> objects, String emptyKey, String existsKey )
    {
        if( name.isEmpty() )
        {
            return emptyKey;
        }
        for( SAObject<?> object : objects )
        {
            if( object.getDisplayName().equalsIgnoreCase( name ) )
            {
                return existsKey;
            }
        }
        return null;
    }

    /*
     * Drops what the pages put into the object.
     */
    public boolean cancel()
    {
        _object.revert();
        return true;
    }

    public void releaseResources()
    {
        super.releaseResources();
        _editor.destroy();
        _editor = null;
        _syncUser = null;
        _object = null;
        _generalPage = null;
    }

    /**
     * General page: the name, entered for a new object.
     */
    protected class GeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener
    {
        protected SQLAnyTextField _nameTextField;

        protected GeneralPage( SCDialogSupport support, String name )
        {
            super( support, Support.getString( "TABP_GENERAL" ) ); //$NON-NLS-1$
            _nameTextField = new SQLAnyTextField();
            _nameTextField.setPreferredWidth( 250 );
            _nameTextField.setText( name );
            _nameTextField.setEditable( !_object.isLoaded() );
            SQLAnyLabel nameTextLabel = new SQLAnyLabel( Support.getString( "LABC_NAME" ) ); //$NON-NLS-1$
            nameTextLabel.setLabelFor( _nameTextField );
            _panel.add( nameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( _nameTextField, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
            _panel.add( Box.createGlue(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE );
            _nameTextField.getDocument().addDocumentListener( this );
        }

        /**
         * A new object needs a name that no other object of its kind has yet.
         */
        public boolean verify()
        {
            if( _object.isLoaded() )
            {
                return true;
            }
            String error;
            try
            {
                error = _nameError( _nameTextField.getText().trim() );
            }
            catch( SAException e )
            {
                Support.showSAException( getJDialog(), e );
                return false;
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
