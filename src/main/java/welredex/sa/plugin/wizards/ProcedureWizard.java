package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAObject;
import welredex.sa.SAOwnedObject;
import welredex.sa.SAProcedure;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.plugin.DatabaseTC;
import welredex.sa.plugin.Filters;
import welredex.sa.plugin.ProviderTC;
import welredex.sa.plugin.SQLEditorPanel;
import welredex.sa.plugin.Support;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.Icon;
import javax.swing.JScrollPane;

/**
 * Create Procedure wizard, also for functions: names the new procedure, its owner and comment,
 * then takes its SQL, completed from a generated statement, and creates it.
 */
public class ProcedureWizard extends SQLAnyBaseWizardDialogController
{
    protected final static Icon ICON_PROC_WIZ = SAUtils.getWizardIcon( "procwiz" ); //$NON-NLS-1$

    protected SADatabase _database;
    protected SAProcedure.ProcedureType _type;
    protected NamePage _namePage;
    protected SQLPage _sqlPage;

    /**
     * Shows the wizard.
     *
     * @param function whether the new procedure is a function
     * @return true if the procedure was created
     */
    public static boolean showDialog( Window owner, SADatabase database, boolean function )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        dialogSupport.setDialogController( new ProcedureWizard( dialogSupport, database, function ) );
        return StandardDialog.render( dialogSupport, Support.getString( function ? "PROC_WIZ_WINT_FUNC" : "PROC_WIZ_WINT_PROC" ) );
    }

    protected ProcedureWizard( SCDialogSupport dialogSupport, SADatabase database, boolean function )
    {
        super( dialogSupport, new SCPageController[2] );
        _database = database;
        _type = function ? SAProcedure.ProcedureType.FUNC : SAProcedure.ProcedureType.PROC;
        _namePage = new NamePage( dialogSupport );
        _sqlPage = new SQLPage( dialogSupport );
        _pageControllers[0] = _namePage;
        _pageControllers[1] = _sqlPage;
    }

    /**
     * Creates the procedure, then shows it in its folder; a statement that the server refuses
     * keeps the wizard open.
     */
    public boolean deploy()
    {
        SAProcedure procedure = _namePage.newProcedure();
        procedure.setSource( _sqlPage._editor.getText() );
        return createAndShow( this, procedure, Filters.ObjectType.PROC );
    }

    /**
     * Creates a new procedure or view and selects it in its folder, of the type given; a failure
     * is shown over the wizard.
     */
    static boolean createAndShow( SQLAnyBaseWizardDialogController wizard, SAObject<?> object, Filters.ObjectType type )
    {
        try {
            object.create();
        } catch( SAException e ) {
            Support.showError( wizard.getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
        DatabaseTC databaseTC = ProviderTC.getDatabaseTC( object.getDatabase() );
        if( databaseTC != null ) {
            databaseTC.goToTreeContainer( type, object.getDisplayName() );
        }
        return true;
    }

    public void releaseResources()
    {
        _database = null;
        _namePage = null;
        _sqlPage = null;
        super.releaseResources();
    }

    /**
     * The name, owner and comment.
     */
    protected class NamePage extends NamePageBase
    {
        protected NamePage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, _database, _type, Support.getString( _type.choose( "PROC_WIZ_WIZD_NAME_PROC", "PROC_WIZ_WIZD_NAME_FUNC", null ) ) );
            _addRow( "LABC_COMMENT", _commentTextArea.getScrollPane(), SQLAnyPanelConstants.INSETS );
        }

        /**
         * The SQL page starts anew from the name given.
         */
        public boolean deploy()
        {
            _sqlPage.setRefresh();
            return true;
        }
    }

    /**
     * The statement that creates the procedure, generated from the name page for the user to
     * complete with its parameters and statements.
     */
    protected class SQLPage extends SQLAnyBaseWizardPageController
    {
        protected SQLEditorPanel.SQLEditor _editor = new SQLEditorPanel.SQLEditor( WsqlParser.getInstance() );

        protected SQLPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_PROC_WIZ, Support.getString( "PROC_WIZ_WIZT_SQL" ),
                   Support.getString( _type.choose( "PROC_WIZ_WIZD_SQL_PROC", "PROC_WIZ_WIZD_SQL_FUNC", null ) ), FLAG_BACK | FLAG_NEXT | FLAG_REFRESH );
            JScrollPane scrollPane = new JScrollPane( _editor );
            scrollPane.setPreferredSize( new Dimension( 460, 220 ) );
            _panel.add( scrollPane, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS_FIRST );
        }

        public void refresh()
        {
            try {
                _editor.setSource( _namePage.newProcedure().getSource( SADatabase.Verb.CREATE, SADatabase.Dialect.DEFAULT ) );
            } catch( SAException e ) {
                Support.handleSAException( getJDialog(), e );
            }
        }
    }

    /**
     * The page that names a new object that a user owns: its name and owner (the database's users,
     * the current one chosen), and a comment, with the rows that a wizard adds below them.
     */
    abstract static class OwnedNamePage extends SQLAnyBaseWizardPageController
    {
        protected SADatabase _pageDatabase;
        protected SQLAnyTextField _nameTextField = new SQLAnyTextField();
        protected SQLAnyComboBox _ownerComboBox = new SQLAnyComboBox();
        protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();
        protected int _y;

        OwnedNamePage( SCDialogSupport dialogSupport, SADatabase database, Icon icon, String title, String description,
                       String nameKey, String ownerKey )
        {
            super( dialogSupport, icon, title, description );
            _pageDatabase = database;
            try {
                for( SAUser user : database.getUserSet().getObjects( false, false, false ) ) {
                    _ownerComboBox.addItem( user.getName() );
                }
            } catch( SAException e ) {
                Support.handleSAException( e );
            }
            if( _ownerComboBox.findItem( database.getCurrentUser() ) < 0 ) {
                _ownerComboBox.addItem( database.getCurrentUser() );
            }
            _ownerComboBox.setSelectedItem( database.getCurrentUser() );
            _commentTextArea.setRows( 3 );
            _addRow( nameKey, _nameTextField, SQLAnyPanelConstants.INSETS_FIRST );
            _addRow( ownerKey, _ownerComboBox, SQLAnyPanelConstants.INSETS );
        }

        /**
         * Adds a label and its field below it.
         */
        protected void _addRow( String key, Component field, Insets insets )
        {
            SQLAnyLabel label = new SQLAnyLabel( Support.getString( key ) );
            label.setLabelFor( field );
            _panel.add( label, 0, _y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets );
            _panel.add( field, 0, _y + 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS );
            _y += 2;
        }

        /**
         * Returns the key of the message that tells that the owner has an object of this kind by the
         * name already, or <b>null</b> when the owner has none.
         */
        protected abstract String _getNameExistsKey( String name, String owner ) throws SAException;

        /**
         * The object needs a name that no object of its kind of the owner has.
         */
        public boolean verify()
        {
            String name = _nameTextField.getText().trim();
            if( name.isEmpty() ) {
                Support.showError( getJDialog(), Support.getString( "ERRM_IDENTIFIER_EMPTY" ) );
                return false;
            }
            try {
                String existsKey = _getNameExistsKey( name, _ownerComboBox.getSelectedString() );
                if( existsKey != null ) {
                    Support.showError( getJDialog(), Support.getString( existsKey ) );
                    return false;
                }
            } catch( SAException e ) {
                Support.handleSAException( getJDialog(), e );
                return false;
            }
            return true;
        }

        /**
         * Gives the new object the name, owner and comment of this page.
         */
        protected <T extends SAOwnedObject<T>> T _describe( T object )
        {
            object.setName( _nameTextField.getText().trim() );
            object.setOwner( _ownerComboBox.getSelectedString() );
            String comment = _commentTextArea.getText().trim();
            object.setComment( comment.isEmpty() ? null : comment );
            return object;
        }
    }

    /**
     * The page that names a new procedure of a type.
     */
    static class NamePageBase extends OwnedNamePage
    {
        protected SAProcedure.ProcedureType _pageType;

        NamePageBase( SCDialogSupport dialogSupport, SADatabase database, SAProcedure.ProcedureType type, String description )
        {
            super( dialogSupport, database, ICON_PROC_WIZ, Support.getString( "PROC_WIZ_WIZT_NAME" ), description, "LABC_NAME",
                   "LABC_OWNER" );
            _pageType = type;
        }

        protected String _getNameExistsKey( String name, String owner ) throws SAException
        {
            return _pageDatabase.getProcedureSet().getProcedure( name, owner ) == null ? null
                : _pageType == SAProcedure.ProcedureType.FUNC ? "PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION"
                : _pageType == SAProcedure.ProcedureType.REMPROC ? "PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE"
                : "PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE";
        }

        /**
         * The new procedure as this page describes it.
         */
        protected SAProcedure newProcedure()
        {
            SAProcedure procedure = _describe( new SAProcedure( _pageDatabase ) );
            procedure.setType( _pageType );
            return procedure;
        }
    }
}
