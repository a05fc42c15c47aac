/*
 * Modal dialog that adds space to a dbspace. SpacePage collects a whole-number amount and a unit.
 * Its verify rejects zero or less before deploy passes both values to SADbspace.preallocateSpace.
 * If the database raises an SAException, deploy shows it and returns false, so the dialog stays
 * open. Both releaseResources methods clear their references once the dialog is done.
 */
package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;

import welredex.sa.SADbspace;
import welredex.sa.SAException;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.wizards.StandardDialog;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;

/**
 * Preallocate Space dialog: adds space to a dbspace's file, in pages or in bytes and their
 * multiples.
 */
public class DbspacePreallocateSpaceDialog extends SQLAnyBaseDialogController
{
    protected SADbspace _dbspace;
    protected SpacePage _spacePage;

    /**
     * Shows the dialog.
     *
     * @param owner the parent window of the dialog
     * @param dbspace the dbspace that gets the space
     * @return true if the space was added
     */
    public static boolean showDialog( Window owner, SADbspace dbspace )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        dialogSupport.setDialogController( new DbspacePreallocateSpaceDialog( dialogSupport, dbspace ) );
        // The dbspace's display name goes into the window title, and StandardDialog.render
        // supplies the true-or-false result.
        return StandardDialog.render( dialogSupport, MessageText.format( Support.getString( "DBSPACE_PREALLOC_DLG_WINT" ), dbspace.getDisplayName() ) );
    }

    protected DbspacePreallocateSpaceDialog( SCDialogSupport dialogSupport, SADbspace dbspace )
    {
        // One slot, because the dialog has a single page.
        super( dialogSupport, new SCPageController[1] );
        // This assignment must stay ahead of the next line, because the SpacePage constructor
        // reads _dbspace for its page counts.
        _dbspace = dbspace;
        _pageControllers[0] = _spacePage = new SpacePage( dialogSupport );
    }

    /**
     * Adds the space; an amount that the database refuses keeps the dialog open.
     */
    public boolean deploy()
    {
        try {
            // Both values are read from the page after verify has accepted the amount.
            _dbspace.preallocateSpace( _spacePage.getAmount(), _spacePage.getUnits() );
            return true;
        } catch( SAException e ) {
            // The error text is the localized message, a blank line, and then the plain message.
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    public void releaseResources()
    {
        // Clearing these references here also means deploy must not run after release.
        _dbspace = null;
        _spacePage = null;
        super.releaseResources();
    }

    /**
     * The amount of space and its units; the amount must be a whole number above zero.
     */
    protected class SpacePage extends SQLAnyBasePageController
    {
        protected SQLAnyIntegerTextField _amountField;
        protected SQLAnyComboBox _unitsComboBox;

        protected SpacePage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport );
            _amountField = new SQLAnyIntegerTextField();
            // The field is sized to fit ten digits.
            _amountField.setPreferredWidthToDigits( 10 );
            // A wrapped sentence can leave the panel short of its preferred size; the field keeps its width
            _amountField.setMinimumSize( _amountField.getPreferredSize() );
            _unitsComboBox = new SQLAnyComboBox();
            // The combo box gets one entry per PreallocationUnits value, in declaration order.
            // Each entry carries its enum value as user data, which getUnits casts back.
            for( SADbspace.PreallocationUnits units : SADbspace.PreallocationUnits.values() ) {
                _unitsComboBox.addItem( new SQLAnyTextUserData( units.getLocalizedName(), units ) );
            }
            // MEGABYTES is selected before the user makes any choice.
            _unitsComboBox.setSelectedUserData( SADbspace.PreallocationUnits.MEGABYTES );
            SQLAnyLabel amountLabel = new SQLAnyLabel( Support.getString( "DBSPACE_PREALLOC_DLG_LBCM_AMOUNT" ) );
            amountLabel.setLabelFor( _amountField );
            // Row 0 is a sentence built from the dbspace's name, page count and free page count.
            // Row 1 holds the label, the field and the units. Row 2 is glue with vertical weight
            // 1.0, which keeps the first two rows at the top.
            _panel.add( new SQLAnyMultiLineLabel( MessageText.format( Support.getString( "DBSPACE_PREALLOC_DLG_SENT_SIZE" ),
                _dbspace.getDisplayName(), _dbspace.getPageCount(), _dbspace.getFreePageCount() ) ),
                0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
            _panel.add( amountLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( _amountField, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( _unitsComboBox, 2, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( Box.createGlue(), 0, 2, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE );
        }

        public int getAmount()
        {
            Integer amount = _amountField.getValue();
            // A field with no value gives null, which is read as 0, so verify reports it the same
            // way as zero.
            return amount == null ? 0 : amount.intValue();
        }

        public SADbspace.PreallocationUnits getUnits()
        {
            return (SADbspace.PreallocationUnits)_unitsComboBox.getSelectedUserData();
        }

        public boolean verify()
        {
            // Zero or a negative amount shows the error, returns focus to the field and keeps the
            // page from being accepted.
            if( getAmount() <= 0 ) {
                Support.showError( getJDialog(), Support.getString( "DBSPACE_PREALLOC_DLG_ERRM_AMOUNT_INVALID" ) );
                _amountField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        public void releaseResources()
        {
            _amountField = null;
            _unitsComboBox = null;
            super.releaseResources();
        }
    }
}
