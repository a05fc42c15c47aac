/*
 * Presents a dbspace's properties in a modal sheet with one General page, through which the file
 * name is the only value that can be changed. The page constructor fills its labels through _init
 * and only then starts listening, so that any later edit marks the page modified. On OK, verify
 * rejects a blank file name, the page's deploy puts the trimmed name on the dbspace, and the
 * controller's deploy writes it with modify, refreshes the page and clears the modified flag.
 * Cancel reverts whatever was put on the dbspace but not written. Both classes share the outer
 * _dbspace field.
 */
package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADbspace;
import welredex.sa.SAException;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A dbspace's property sheet: its name, id, size and file.  The file of a dbspace other than the
 * system and temporary ones can be renamed (after the file itself has been moved).
 */
public class DbspaceProperties extends SQLAnyBasePropertiesDialogController
{
    protected SADbspace _dbspace;
    /**
     * Kept so that the controller's deploy can refresh the page after a write.
     */
    protected GeneralPage _generalPage;

    /**
     * Shows the property sheet.
     *
     * @return what the sheet's frame reports: true when it was closed by OK
     */
    public static boolean showDialog( Window parent, SADbspace dbspace )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        support.setDialogController( new DbspaceProperties( support, dbspace ) );
        support.setTitle( MessageText.format( Support.getString( "DBSPACE_PROP_WINT" ), dbspace.getDisplayName() ) );
        support.setResizable( true );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render();
    }

    protected DbspaceProperties( SCDialogSupport support, SADbspace dbspace )
    {
        // The page slot is filled only after _dbspace is set, because the GeneralPage constructor
        // reads _dbspace.
        super( support, new SCPageController[1] );
        _dbspace = dbspace;
        _pageControllers[0] = _generalPage = new GeneralPage( support );
    }

    /**
     * Renames the dbspace's file.  A failure leaves the sheet marked modified, shows the error
     * and returns false.
     */
    public boolean deploy()
    {
        try {
            // After the write, _init shows the dbspace as it now is; clearModified then drops the
            // flag that the page set.
            _dbspace.modify();
            _generalPage._init();
            clearModified();
            return true;
        } catch( SAException e ) {
            // The error shows the localized message and the raw message, separated by a blank
            // line. Because clearModified is skipped, the sheet stays modified.
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    /**
     * Drops the file name typed but not applied.
     */
    public boolean cancel()
    {
        // Drops a file name that the page's deploy set but that modify never wrote.
        _dbspace.revert();
        return true;
    }

    public void releaseResources()
    {
        _dbspace = null;
        _generalPage = null;
        super.releaseResources();
    }

    /**
     * The General tab.
     */
    protected class GeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener
    {
        protected SQLAnyLabel _nameLabel;
        protected SQLAnyLabel _typeLabel;
        protected SQLAnyLabel _idLabel;
        protected SQLAnyLabel _pageCountLabel;
        protected SQLAnyLabel _freePageCountLabel;
        /**
         * The only field on the page that the user can edit; the rest are read-only labels.
         */
        protected SQLAnyTextField _fileTextField;

        protected GeneralPage( SCDialogSupport support )
        {
            super( support, Support.getString( "TABP_GENERAL" ) );
            SQLAnyLabel iconLabel = new SQLAnyLabel();
            iconLabel.setIcon( _dbspace.getLargeIcon() );
            _nameLabel = new SQLAnyLabel();
            _typeLabel = new SQLAnyLabel();
            _idLabel = new SQLAnyLabel();
            _pageCountLabel = new SQLAnyLabel();
            _freePageCountLabel = new SQLAnyLabel();
            _fileTextField = new SQLAnyTextField();
            _fileTextField.setPreferredWidth( 300 );
            // The system and temporary dbspaces are the database's own files
            _fileTextField.setEditable( !_dbspace.isSystem() && !_dbspace.isTemporary() );
            SQLAnyLabel fileLabel = new SQLAnyLabel( Support.getString( "LABC_DBSPACE_FILE" ) );
            fileLabel.setLabelFor( _fileTextField );
            // Rows from top to bottom: the header, a separator, four value rows, another
            // separator, the file row and a glue row.
            _panel.add( iconLabel, 0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
            _panel.add( _nameLabel, 1, 0, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
            _panel.add( new JSeparator(), 0, 1, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
            _addRow( 2, Support.getString( "LABC_TYPE" ), _typeLabel );
            _addRow( 3, Support.getString( "LABC_ID" ), _idLabel );
            _addRow( 4, Support.getString( "DBSPACE_PROP_LABC_PAGE_COUNT" ), _pageCountLabel );
            _addRow( 5, Support.getString( "DBSPACE_PROP_LABC_FREE_PAGE_COUNT" ), _freePageCountLabel );
            _panel.add( new JSeparator(), 0, 6, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
            _panel.add( fileLabel, 0, 7, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            // The file field is the only value with horizontal weight, so it widens when the
            // resizable sheet grows.
            _panel.add( _fileTextField, 1, 7, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
            // The glue takes the spare height, which keeps the rows at the top.
            _panel.add( Box.createGlue(), 0, 8, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE );
            _init();
            // Edits count as changes only from here on
            _fileTextField.getDocument().addDocumentListener( this );
        }

        /**
         * Shows the dbspace as it is loaded.
         */
        protected void _init()
        {
            _nameLabel.setText( _dbspace.getDisplayName() );
            _typeLabel.setText( _dbspace.getDisplayType() );
            _idLabel.setText( String.valueOf( _dbspace.getDbspaceId() ) );
            _pageCountLabel.setText( String.valueOf( _dbspace.getPageCount() ) );
            _freePageCountLabel.setText( String.valueOf( _dbspace.getFreePageCount() ) );
            // setText would fire the document listener and mark the page modified. Skipping it
            // when the text is equal lets the refresh after a write leave the page unmodified.
            if( !_fileTextField.getText().equals( _dbspace.getFileName() ) ) {
                _fileTextField.setText( _dbspace.getFileName() );
            }
        }

        /**
         * Adds a caption in column 0 and its value in column 1 on row y.
         */
        protected void _addRow( int y, String label, SQLAnyLabel value )
        {
            _panel.add( new SQLAnyLabel( label ), 0, y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( value, 1, y, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
        }

        public boolean verify()
        {
            // The text is trimmed first, so an empty or whitespace-only name is rejected: the
            // error is shown, focus returns to the field, and false stops the OK.
            if( _fileTextField.getText().trim().length() == 0 ) {
                Support.showError( getJDialog(), Support.getString( "DBSPACE_ERRM_FILE_NAME_EMPTY" ) );
                _fileTextField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        public boolean deploy()
        {
            // Only edits set the name, so an untouched sheet leaves the dbspace alone; a name
            // typed as " a.db " is stored as "a.db".
            if( _isModified ) {
                _dbspace.setFileName( _fileTextField.getText().trim() );
            }
            return true;
        }

        public void insertUpdate( DocumentEvent e )
        {
            // Any insert, removal or attribute change counts, even when the text ends up as it was
            // loaded.
            setModified( true );
        }

        public void removeUpdate( DocumentEvent e )
        {
            setModified( true );
        }

        public void changedUpdate( DocumentEvent e )
        {
            setModified( true );
        }

        public void releaseResources()
        {
            _nameLabel = null;
            _typeLabel = null;
            _idLabel = null;
            _pageCountLabel = null;
            _freePageCountLabel = null;
            _fileTextField = null;
            super.releaseResources();
        }
    }
}
