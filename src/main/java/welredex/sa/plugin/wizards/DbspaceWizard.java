package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SADbspace;
import welredex.sa.SAException;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.Icon;

/**
 * Create Dbspace wizard: names a new dbspace and the file that holds it.
 */
public class DbspaceWizard extends SQLAnyBaseWizardDialogController
{
    protected final static Icon ICON_DBSPACE_WIZ = SAUtils.getWizardIcon( "dbspacewiz" ); //$NON-NLS-1$

    protected SADatabase _database;
    protected NamePage _namePage;
    protected FilePage _filePage;

    /**
     * Shows the wizard.
     *
     * @param owner the parent window of the wizard
     * @param database the database that gets the dbspace
     * @param source where the wizard is started: 1 from a dbspace, 2 from the Dbspaces folder
     *        (the wizard is the same from both)
     * @return true if the dbspace was created
     */
    public static boolean showDialog( Window owner, SADatabase database, byte source )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        dialogSupport.setDialogController( new DbspaceWizard( dialogSupport, database ) );
        return StandardDialog.render( dialogSupport, Support.getString( "DBSPACE_WIZ_WINT" ) );
    }

    protected DbspaceWizard( SCDialogSupport dialogSupport, SADatabase database )
    {
        super( dialogSupport, new SCPageController[2] );
        _database = database;
        _pageControllers[0] = _namePage = new NamePage( dialogSupport );
        _pageControllers[1] = _filePage = new FilePage( dialogSupport );
    }

    /**
     * Creates the dbspace; one that the database refuses keeps the wizard open.
     */
    public boolean deploy()
    {
        SADbspace dbspace = new SADbspace( _database );
        dbspace.setName( _namePage.getName() );
        dbspace.setFileName( _filePage.getFileName() );
        try {
            dbspace.create();
            return true;
        } catch( SAException e ) {
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    public void releaseResources()
    {
        _database = null;
        _namePage = null;
        _filePage = null;
        super.releaseResources();
    }

    /**
     * Lays out a page: its sentence, then a label over its text field.
     */
    protected static SQLAnyTextField _addField( SQLAnyBasePageController.PagePanel panel, String sentence, String label )
    {
        SQLAnyTextField field = new SQLAnyTextField();
        field.setPreferredWidth( 300 );
        SQLAnyLabel fieldLabel = new SQLAnyLabel( label );
        fieldLabel.setLabelFor( field );
        panel.add( new SQLAnyMultiLineLabel( sentence ), 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
        panel.add( fieldLabel, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
        panel.add( field, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
        panel.add( Box.createGlue(), 0, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE );
        return field;
    }

    /**
     * The dbspace's name: it must be given, and no other dbspace of the database may have it.
     */
    protected class NamePage extends SQLAnyBaseWizardPageController
    {
        protected SQLAnyTextField _nameField;

        protected NamePage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_DBSPACE_WIZ, Support.getString( "DBSPACE_WIZ_WIZT_NAME" ),
                   Support.getString( "DBSPACE_WIZ_WIZD_NAME" ) );
            _nameField = _addField( _panel, Support.getString( "DBSPACE_WIZ_SENT_NAME" ),
                                    Support.getString( "LABC_DBSPACE_NAME" ) );
        }

        public String getName()
        {
            return _nameField.getText().trim();
        }

        public boolean verify()
        {
            String message = null;
            if( getName().length() == 0 ) {
                message = Support.getString( "DBSPACE_ERRM_NAME_EMPTY" );
            } else {
                try {
                    for( SADbspace dbspace : _database.getDbspaceSet().getObjects() ) {
                        if( dbspace.getName().equalsIgnoreCase( getName() ) ) {
                            message = Support.getString( "DBSPACE_ERRM_NAME_EXISTS" );
                        }
                    }
                } catch( SAException e ) {
                    message = e.getLocalizedMessage();
                }
            }
            if( message != null ) {
                Support.showError( getJDialog(), message );
                _nameField.requestFocusInWindow();
                return false;
            }
            _filePage.setRefresh();
            return true;
        }

        public void releaseResources()
        {
            _nameField = null;
            super.releaseResources();
        }
    }

    /**
     * The file that holds the dbspace; it starts as the dbspace's name with the extension of a
     * database file.
     */
    protected class FilePage extends SQLAnyBaseWizardPageController
    {
        protected SQLAnyTextField _fileField;

        /**
         * The file name that the page last offered, kept while the person does not change it.
         */
        protected String _offeredFileName = "";

        protected FilePage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_DBSPACE_WIZ, Support.getString( "DBSPACE_WIZ_WIZT_FILE" ),
                   Support.getString( "DBSPACE_WIZ_WIZD_FILE" ) );
            _fileField = _addField( _panel, Support.getString( "DBSPACE_WIZ_SENT_FILE" ),
                                    Support.getString( "LABC_DBSPACE_FILE" ) );
        }

        public String getFileName()
        {
            return _fileField.getText().trim();
        }

        public void refresh()
        {
            if( _fileField.getText().equals( _offeredFileName ) ) {
                _offeredFileName = _namePage.getName() + ".db"; //$NON-NLS-1$
                _fileField.setText( _offeredFileName );
            }
        }

        public boolean verify()
        {
            if( getFileName().length() == 0 ) {
                Support.showError( getJDialog(), Support.getString( "DBSPACE_ERRM_FILE_NAME_EMPTY" ) );
                _fileField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        public void releaseResources()
        {
            _fileField = null;
            super.releaseResources();
        }
    }
}
