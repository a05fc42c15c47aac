/*
 * Runs a three-page wizard that collects a database file name, a page size and collation, and a
 * first user with password, then asks the server to create the database. The pages hold only
 * widgets and checks. The wizard's deploy reads the file page through getFileName and the other
 * two pages' fields directly, then calls createDatabase once. _server is set before the settings
 * and user pages are built, because both constructors query it.
 */
package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;

import welredex.sa.SACollation;
import welredex.sa.SAException;
import welredex.sa.SAServer;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;

/**
 * Create Database wizard: makes a new database file on a server, with its page size, collation
 * and first user.  The new database does not run until it is started or connected to.
 */
public class CreateDatabaseWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * One icon shared by all three pages.
     */
    protected final static Icon ICON_CREATEDB_WIZ = SAUtils.getWizardIcon( "createdbwiz" ); //$NON-NLS-1$

    /**
     * Sizes offered, in list order; DEFAULT_PAGE_SIZE is one of them, which lets the combo box
     * preselect it.
     */
    protected final static int[] PAGE_SIZES = { 2048, 4096, 8192, 16384, 32768 };
    protected final static int DEFAULT_PAGE_SIZE = 4096;

    protected SAServer _server;
    protected DatabaseFilePage _filePage;
    protected SettingsPage _settingsPage;
    protected UserPage _userPage;

    /**
     * Shows the wizard.
     *
     * @param owner the parent window of the wizard
     * @param server the server that makes the database
     * @return true if the database was created
     */
    public static boolean showDialog( Window owner, SAServer server )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        dialogSupport.setDialogController( new CreateDatabaseWizard( dialogSupport, server ) );
        return StandardDialog.render( dialogSupport, Support.getString( "CREATEDB_WIZ_WINT" ) );
    }

    protected CreateDatabaseWizard( SCDialogSupport dialogSupport, SAServer server )
    {
        // Three slots, filled below in the order file, settings, user.
        super( dialogSupport, new SCPageController[3] );
        _server = server;
        // mustExist is false because the file is one to make; the prompt names the server that
        // will create it.
        _filePage = new DatabaseFilePage( dialogSupport, ICON_CREATEDB_WIZ, Support.getString( "CREATEDB_WIZ_WIZT_FILE" ),
                                          Support.getString( "CREATEDB_WIZ_WIZD_FILE" ),
                                          MessageText.format( Support.getString( "CREATEDB_WIZ_SENT_FILE" ), server.getName() ),
                                          Support.getString( "LBCM_DATABASE_FILE" ), false );
        _settingsPage = new SettingsPage( dialogSupport );
        _userPage = new UserPage( dialogSupport );
        _pageControllers[0] = _filePage;
        _pageControllers[1] = _settingsPage;
        _pageControllers[2] = _userPage;
    }

    /**
     * Creates the database; a database that the server cannot create keeps the wizard open.
     */
    public boolean deploy()
    {
        try {
            // The casts hold because the page size box was filled with boxed Integers and each
            // collation item carries its SACollation as user data. The user name is trimmed, as
            // verify checked it, but the password is passed as typed.
            _server.createDatabase( _filePage.getFileName(), (Integer)_settingsPage._pageSizeComboBox.getSelectedItem(),
                                    (SACollation)_settingsPage._collationComboBox.getSelectedUserData(),
                                    _userPage._userTextField.getText().trim(), _userPage._passwordField.getPasswordString() );
            return true;
        } catch( SAException e ) {
            // The localized message and the plain one are shown together, separated by a blank
            // line.
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    public void releaseResources()
    {
        // Drops references to the server and pages before the base class releases its own.
        _server = null;
        _filePage = null;
        _settingsPage = null;
        _userPage = null;
        super.releaseResources();
    }

    /**
     * Page size and collation page.
     */
    protected class SettingsPage extends SQLAnyBaseWizardPageController
    {
        protected SQLAnyComboBox _pageSizeComboBox = new SQLAnyComboBox();
        protected SQLAnyComboBox _collationComboBox = new SQLAnyComboBox();

        protected SettingsPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_CREATEDB_WIZ, Support.getString( "CREATEDB_WIZ_WIZT_SETTINGS" ),
                   Support.getString( "CREATEDB_WIZ_WIZD_SETTINGS" ) );
            for( int pageSize : PAGE_SIZES ) {
                // Autoboxed to Integer, matching the cast in deploy.
                _pageSizeComboBox.addItem( pageSize );
            }
            // Selected by equals on the boxed value, so 4096 picks the matching list item.
            _pageSizeComboBox.setSelectedItem( DEFAULT_PAGE_SIZE );
            // Each item shows the name and description joined by " - " and carries the collation
            // itself, which deploy reads back with getSelectedUserData; the items follow the order
            // of the server's list.
            for( SACollation collation : SACollation.getCharCollations( _server ) ) {
                _collationComboBox.addItem( new SQLAnyTextUserData( collation.getName() + " - " + collation.getDescription(), collation ) );
            }
            SQLAnyLabel pageSizeLabel = new SQLAnyLabel( Support.getString( "CREATEDB_WIZ_LBCM_PAGE_SIZE" ) );
            pageSizeLabel.setLabelFor( _pageSizeComboBox );
            SQLAnyLabel collationLabel = new SQLAnyLabel( Support.getString( "CREATEDB_WIZ_LBCM_COLLATION" ) );
            collationLabel.setLabelFor( _collationComboBox );
            // Rows 0 to 3 hold the label and box pairs; the glue in row 4 takes all the vertical
            // weight, so the controls stay at the top.
            _panel.add( pageSizeLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
            // A width of 1 rather than 0 keeps the page size box narrow, while the collation box
            // spans the row and fills horizontally.
            _panel.add( _pageSizeComboBox, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( collationLabel, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( _collationComboBox, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
            _panel.add( Box.createGlue(), 0, 4, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE );
        }
    }

    /**
     * The first user's page: its name and password.
     */
    protected class UserPage extends SQLAnyBaseWizardPageController
    {
        protected SQLAnyTextField _userTextField = new SQLAnyTextField();
        protected SQLAnyPasswordField _passwordField = new SQLAnyPasswordField();
        protected SQLAnyPasswordField _confirmPasswordField = new SQLAnyPasswordField();

        protected UserPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_CREATEDB_WIZ, Support.getString( "CREATEDB_WIZ_WIZT_USER" ),
                   Support.getString( "CREATEDB_WIZ_WIZD_USER" ) );
            // Prefills the name with the current user of the first connected database; with none
            // connected the field starts empty.
            if( !_server.getConnectedDatabases().isEmpty() ) {
                _userTextField.setText( _server.getConnectedDatabases().get( 0 ).getCurrentUser() );
            }
            // Parallel arrays: entry i gets its label at row 2i and its field at row 2i+1, so the
            // confirmation field ends on row 5 and the glue below takes row 6.
            String[] labels = { "CREATEDB_WIZ_LBCM_USER", "CREATEDB_WIZ_LBCM_PASSWORD", "CREATEDB_WIZ_LBCM_CONFIRM_PASSWORD" };
            JComponent[] fields = { _userTextField, _passwordField, _confirmPasswordField };
            for( int i = 0; i < fields.length; i++ ) {
                SQLAnyLabel label = new SQLAnyLabel( Support.getString( labels[i] ) );
                label.setLabelFor( fields[i] );
                _panel.add( label, 0, 2 * i, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            i == 0 ? SQLAnyPanelConstants.INSETS_FIRST : SQLAnyPanelConstants.INSETS );
                _panel.add( fields[i], 0, 2 * i + 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
            }
            _panel.add( Box.createGlue(), 0, 6, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE );
        }

        /**
         * The user needs a name, and the password must be typed the same twice.
         */
        public boolean verify()
        {
            // Trimmed, so a name of spaces alone is refused; deploy passes on the same trimmed
            // text.
            if( _userTextField.getText().trim().length() == 0 ) {
                Support.showError( getJDialog(), Support.getString( "ERRM_IDENTIFIER_EMPTY" ) );
                return false;
            }
            // The passwords are compared exactly, with no trimming; two empty passwords match and
            // pass.
            if( !_passwordField.getPasswordString().equals( _confirmPasswordField.getPasswordString() ) ) {
                Support.showError( getJDialog(), Support.getString( "ERRM_PASSWORD_CONFIRM_FAILED" ) );
                return false;
            }
            return true;
        }
    }
}
