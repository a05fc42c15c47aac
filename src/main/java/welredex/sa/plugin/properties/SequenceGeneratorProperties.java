/*
 * Shows a sequence generator's properties in a modal sheet with one General page. That page reuses
 * the value fields of SequenceGeneratorWizard together with a comment area. On OK, verify is
 * delegated to the value fields, the page's deploy copies the values and the comment onto the
 * generator, and the controller's deploy writes them with modify. Cancel reverts whatever was
 * copied but not written. Every document or item event on the page marks it modified.
 */
package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;

import welredex.sa.SAException;
import welredex.sa.SASequenceGenerator;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.wizards.SequenceGeneratorWizard;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * The property sheet of a sequence generator: its General tab shows the name, type and owner,
 * and edits the values and the comment.
 */
public class SequenceGeneratorProperties extends SQLAnyBasePropertiesDialogController
{
    protected SASequenceGenerator _sequenceGenerator;

    /**
     * Opens the modal property sheet of a sequence generator.
     *
     * @return true if the sheet was closed with OK
     */
    public static boolean showDialog( Window parent, SASequenceGenerator sequenceGenerator )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        support.setDialogController( new SequenceGeneratorProperties( support, sequenceGenerator ) );
        support.setTitle( MessageText.format( Support.getString( "SEQUENCEGEN_PROP_WINT" ),
                                              new Object[] { sequenceGenerator.getDisplayName() } ) );
        support.setResizable( true );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render();
    }

    protected SequenceGeneratorProperties( SCDialogSupport support, SASequenceGenerator sequenceGenerator )
    {
        // The page slot is filled only after _sequenceGenerator is set, because the GeneralPage
        // constructor reads it.
        super( support, new SCPageController[1] );
        _sequenceGenerator = sequenceGenerator;
        _pageControllers[0] = new GeneralPage( support );
    }

    /**
     * Writes the values that the tab put on the generator; a failure keeps the sheet open.
     */
    public boolean deploy()
    {
        try {
            // The modified flag is cleared only after the write succeeds.
            _sequenceGenerator.modify();
            clearModified();
            return true;
        } catch( SAException e ) {
            // The error shows the localized message and the raw message, separated by a blank
            // line, and false keeps the sheet open.
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    /**
     * Drops what was not written.
     */
    public boolean cancel()
    {
        // Drops the values and comment that the page's deploy copied onto the generator but that
        // modify never wrote.
        _sequenceGenerator.revert();
        return true;
    }

    public void releaseResources()
    {
        _sequenceGenerator = null;
        super.releaseResources();
    }

    /**
     * Listens both for text edits and for item changes in the value fields and the comment; each
     * event marks the page modified.
     */
    protected class GeneralPage extends SQLAnyBasePropertiesPageController implements DocumentListener, ItemListener
    {
        /**
         * Placed from row 5; the next separator sits on row 11, which leaves rows 5 to 10 to these
         * fields.
         */
        protected SequenceGeneratorWizard.ValueFields _valueFields;
        protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();

        protected GeneralPage( SCDialogSupport support )
        {
            super( support, Support.getString( "TABP_GENERAL" ) );
            SQLAnyLabel nameLabel = new SQLAnyLabel( _sequenceGenerator.getDisplayName() );
            nameLabel.setIcon( _sequenceGenerator.getLargeIcon() );
            _panel.add( nameLabel, 0, 0, 0, 1, 0.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
            _panel.add( new JSeparator(), 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
            _addLabels( 2, "LABC_TYPE", _sequenceGenerator.getDisplayType() );
            _addLabels( 3, "LABC_OWNER", _sequenceGenerator.getOwner() );
            _panel.add( new JSeparator(), 0, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
            _valueFields = new SequenceGeneratorWizard.ValueFields( _panel, 5, _sequenceGenerator );
            _panel.add( new JSeparator(), 0, 11, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
            // The comment area starts at 300 by 80. Below, it gets both weights and fills both
            // ways, so it takes the spare space of the resizable sheet.
            _commentTextArea.getScrollPane().setPreferredSize( new Dimension( 300, 80 ) );
            _commentTextArea.setText( _sequenceGenerator.getComment() );
            SQLAnyLabel commentLabel = new SQLAnyLabel( Support.getString( "LABC_COMMENT" ) );
            commentLabel.setLabelFor( _commentTextArea );
            _panel.add( commentLabel, 0, 12, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( _commentTextArea.getScrollPane(), 1, 12, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS );

            // Listen only once the fields are filled, so that an untouched tab is unchanged.
            _valueFields.addListeners( this, this );
            _commentTextArea.getDocument().addDocumentListener( this );
        }

        /**
         * Adds a caption looked up by its key in column 0 and a plain value in column 1 on row y.
         */
        protected void _addLabels( int y, String labelKey, String value )
        {
            _panel.add( new SQLAnyLabel( Support.getString( labelKey ) ), 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( new SQLAnyLabel( value ), 1, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS );
        }

        public boolean verify()
        {
            // The value fields do their own checking and are given the sheet's dialog; false stops
            // the OK.
            return _valueFields.verify( getJDialog() );
        }

        public boolean deploy()
        {
            // The values and the comment are copied even when unchanged; the comment is stored
            // exactly as typed, without trimming.
            _valueFields.deploy( _sequenceGenerator );
            _sequenceGenerator.setComment( _commentTextArea.getText() );
            return true;
        }

        public void insertUpdate( DocumentEvent e )
        {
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

        public void itemStateChanged( ItemEvent e )
        {
            // Item changes come from the value fields, through the listener registered with
            // addListeners.
            setModified( true );
        }
    }
}
