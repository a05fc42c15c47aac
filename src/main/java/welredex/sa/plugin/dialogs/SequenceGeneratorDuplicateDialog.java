package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SASequenceGenerator;
import welredex.sa.SAUser;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.JComponent;

/**
 * The dialog that pastes a copy of a sequence generator into a database: the copy takes the
 * generator's values and comment, under a name and owner of its own.
 */
public class SequenceGeneratorDuplicateDialog extends ObjectDuplicateDialog<SASequenceGenerator>
{
    /**
     * Opens the dialog.
     *
     * @param parent the window that owns the dialog
     * @param source the sequence generator to copy
     * @param database the database in which the copy is created
     * @param newObject receives the new sequence generator
     * @return true if the copy was created
     */
    public static boolean showDialog( Window parent, SASequenceGenerator source, SADatabase database,
                                      OutputParm<SQLAnySemanticObject> newObject )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        try {
            support.setDialogController( new SequenceGeneratorDuplicateDialog( support, source, database, newObject ) );
        } catch( SAException e ) {
            Support.handleSAException( parent, e );
            return false;
        }
        support.setTitle( MessageText.format( Support.getString( "SEQUENCEGEN_DUP_DLG_WINT" ),
                                              new Object[] { source.getDisplayName() } ) );
        support.setResizable( true );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render();
    }

    protected SequenceGeneratorDuplicateDialog( SCDialogSupport support, SASequenceGenerator source, SADatabase database,
                                                OutputParm<SQLAnySemanticObject> newObject )
        throws SAException
    {
        super( support, source, database, newObject );
        _pageControllers[0] = new CopyPage( support );
    }

    /**
     * Returns whether the owner has a sequence generator of the name in the database.
     */
    protected boolean _exists( String name, String owner )
        throws SAException
    {
        for( SASequenceGenerator generator : _database.getSequenceGeneratorSet().getObjects() ) {
            if( generator.getName().equalsIgnoreCase( name ) && generator.getOwner().equals( owner ) ) {
                return true;
            }
        }
        return false;
    }

    /**
     * The one page: the copy's name and owner. It offers the source's owner (else the current
     * user) and the source's name, numbered when that owner has it already.
     */
    protected class CopyPage extends SQLAnyBasePageController
    {
        protected SQLAnyTextField _nameTextField = new SQLAnyTextField();
        protected SQLAnyComboBox _ownerComboBox = new SQLAnyComboBox();

        protected CopyPage( SCDialogSupport support )
            throws SAException
        {
            super( support );
            for( SAUser user : _database.getUserSet().getObjects() ) {
                _ownerComboBox.addItem( Support.createITU( user ) );
            }
            int owner = _ownerComboBox.findItem( _source.getOwner() );
            _ownerComboBox.setSelectedIndex( Math.max( 0, owner >= 0 ? owner : _ownerComboBox.findItem( _database.getCurrentUser() ) ) );
            String name = _source.getName();
            for( int i = 2; _exists( name, _ownerComboBox.getSelectedString() ); i++ ) {
                name = _source.getName() + i;
            }
            _nameTextField.setText( name );
            _nameTextField.setPreferredWidth( 250 );

            _panel.add( new SQLAnyMultiLineLabel( MessageText.format( Support.getString( "SEQUENCEGEN_DUP_DLG_SENT" ),
                                                                      new Object[] { _source.getDisplayName() } ) ),
                        0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
            _addField( Support.getString( "LABC_NAME" ), _nameTextField, 1 );
            _addField( Support.getString( "LABC_OWNER" ), _ownerComboBox, 2 );
        }

        protected void _addField( String label, JComponent field, int y )
        {
            SQLAnyLabel textLabel = new SQLAnyLabel( label );
            textLabel.setLabelFor( field );
            _panel.add( textLabel, 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( field, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
        }

        /**
         * The name must be given, and the owner may not have a sequence generator of that name.
         */
        public boolean verify()
        {
            String name = _nameTextField.getText().trim();
            String message = null;
            try {
                if( name.length() == 0 ) {
                    message = Support.getString( "ERRM_IDENTIFIER_EMPTY" );
                } else if( _exists( name, _ownerComboBox.getSelectedString() ) ) {
                    message = Support.getString( "SEQUENCEGEN_ERRM_NAME_AND_OWNER_EXISTS" );
                }
            } catch( SAException e ) {
                message = e.getLocalizedMessage();
            }
            if( message != null ) {
                Support.showError( getJDialog(), message );
                _nameTextField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        /**
         * Creates the copy.
         */
        public boolean deploy()
        {
            SASequenceGenerator copy = _source.duplicate( _database );
            copy.setName( _nameTextField.getText().trim() );
            copy.setOwner( _ownerComboBox.getSelectedString() );
            try {
                copy.create();
            } catch( SAException e ) {
                Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
                return false;
            }
            _newObject.value = copy;
            return true;
        }
    }
}
