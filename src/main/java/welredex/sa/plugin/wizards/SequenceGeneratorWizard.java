/*
 * Runs a three-page wizard that collects a new sequence generator's name and owner, its values,
 * and its comment, then creates the generator in a database. The wizard makes one
 * SASequenceGenerator up front. Each page fills its fields from that object or writes its part
 * into it, and the wizard's deploy calls create on it. ValueFields is public and static, so its
 * fields, checks and write-back work with any generator, not only this wizard's. Database failures
 * while building the pages, checking the name or creating the generator are shown to the person
 * rather than passed on.
 */
package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.util.SybCheckBox;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SASequenceGenerator;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.event.DocumentListener;

/**
 * Create Sequence Generator wizard: the new generator's name and owner, its values, and its
 * comment.
 */
public class SequenceGeneratorWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * The header icon of all three pages.
     */
    protected final static Icon ICON_SEQUENCEGEN_WIZ = SAUtils.getWizardIcon( "sequencegenwiz" ); //$NON-NLS-1$

    protected SADatabase _database;
    /**
     * The one generator the wizard builds: NamePage, ValuesPage and CommentPage write into it, and
     * the wizard's deploy creates it.
     */
    protected SASequenceGenerator _sequenceGenerator;

    /**
     * Shows the wizard.
     *
     * @param owner the parent window of the wizard
     * @param database the database that gets the sequence generator
     * @param source where the wizard is started: 1 from a sequence generator, 2 from the
     *        Sequence Generators folder (the wizard is the same from both)
     * @return true if the sequence generator was created
     */
    public static boolean showDialog( Window owner, SADatabase database, byte source )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        // The constructor can throw SAException, for example while NamePage reads the database's
        // users; the error is then reported over the owner window and no dialog is shown.
        try {
            dialogSupport.setDialogController( new SequenceGeneratorWizard( dialogSupport, database ) );
        } catch( SAException e ) {
            Support.handleSAException( owner, e );
            return false;
        }
        // StandardDialog shows the dialog modally, so the result is known only once the person has
        // finished or cancelled.
        return StandardDialog.render( dialogSupport, Support.getString( "SEQUENCEGEN_WIZ_WINT" ) );
    }

    protected SequenceGeneratorWizard( SCDialogSupport dialogSupport, SADatabase database )
        throws SAException
    {
        // The three slots are filled below, one per page.
        super( dialogSupport, new SCPageController[3] );
        _database = database;
        // Made before the pages because their constructors use it: ValuesPage fills its fields
        // from this generator, and NamePage reads _database, set just above.
        _sequenceGenerator = new SASequenceGenerator( database );
        _pageControllers[0] = new NamePage( dialogSupport );
        _pageControllers[1] = new ValuesPage( dialogSupport );
        _pageControllers[2] = new CommentPage( dialogSupport );
    }

    /**
     * Creates the sequence generator; one that the database refuses keeps the wizard open.
     */
    public boolean deploy()
    {
        try {
            // create works from whatever the pages' deploy methods put into the generator.
            _sequenceGenerator.create();
            return true;
        } catch( SAException e ) {
            // Both the localized text and the plain message of the exception are shown, a blank
            // line apart.
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    public void releaseResources()
    {
        // Drops the wizard's references, then lets the base class release the rest.
        _database = null;
        _sequenceGenerator = null;
        super.releaseResources();
    }

    /**
     * Lays out a label and its field on a row of a page.
     */
    protected static void _addField( SQLAnyBasePageController.PagePanel panel, String label, JComponent field, int y )
    {
        SQLAnyLabel fieldLabel = new SQLAnyLabel( label );
        // setLabelFor ties the label to the field, so the label's mnemonic, if any, moves focus
        // there.
        fieldLabel.setLabelFor( field );
        // The label keeps its own width with NONE fill, while the field fills horizontally and so
        // stretches with the page.
        panel.add( fieldLabel, 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
        panel.add( field, 1, y, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
    }

    /**
     * Shows an error over a page and puts the focus on the field at fault.
     *
     * @return false, for a verify to return
     */
    protected static boolean _refuse( Component page, String message, JComponent field )
    {
        // The error is shown over the given component, and the focus then lands on the field the
        // person has to correct.
        Support.showError( page, message );
        field.requestFocusInWindow();
        return false;
    }

    /**
     * The fields of a sequence generator's values, shared by this wizard's values page and the
     * property sheet: start, increment, minimum, maximum, cycle and cache size.
     */
    public static class ValueFields
    {
        protected SQLAnyTextField _startField = new SQLAnyTextField();
        protected SQLAnyTextField _incrementField = new SQLAnyTextField();
        protected SQLAnyTextField _minimumField = new SQLAnyTextField();
        protected SQLAnyTextField _maximumField = new SQLAnyTextField();
        protected SQLAnyTextField _cacheField = new SQLAnyTextField();
        protected SybCheckBox _cycleCheckBox = new SybCheckBox( Support.getString( "SEQUENCEGEN_CHKB_CYCLE" ) );

        /**
         * Lays the fields out on rows y, y + 1, ... of a page and fills them from the generator.
         */
        public ValueFields( SQLAnyBasePageController.PagePanel panel, int y, SASequenceGenerator generator )
        {
            // Takes six rows from y: start, increment, minimum, maximum and cache size, then the
            // check box on its own row at y + 5. A caller must put anything else at y + 6 or
            // below, as ValuesPage does with its glue.
            _addField( panel, Support.getString( "SEQUENCEGEN_LBCM_START_VALUE" ), _startField, y );
            _addField( panel, Support.getString( "SEQUENCEGEN_LBCM_INCREMENT_VALUE" ), _incrementField, y + 1 );
            _addField( panel, Support.getString( "SEQUENCEGEN_LBCM_MINIMUM_VALUE" ), _minimumField, y + 2 );
            _addField( panel, Support.getString( "SEQUENCEGEN_LBCM_MAXIMUM_VALUE" ), _maximumField, y + 3 );
            _addField( panel, Support.getString( "SEQUENCEGEN_LBCM_CACHE_SIZE" ), _cacheField, y + 4 );
            panel.add( _cycleCheckBox, 0, y + 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            // The fields open with the generator's current values written in decimal.
            _startField.setText( String.valueOf( generator.getStartValue() ) );
            _incrementField.setText( String.valueOf( generator.getIncrementValue() ) );
            _minimumField.setText( String.valueOf( generator.getMinimumValue() ) );
            _maximumField.setText( String.valueOf( generator.getMaximumValue() ) );
            _cacheField.setText( String.valueOf( generator.getCacheSize() ) );
            _cycleCheckBox.setSelected( generator.isCycling() );
        }

        /**
         * Tells the listeners of every change to the fields.
         */
        public void addListeners( DocumentListener documentListener, ItemListener itemListener )
        {
            // Only the five text fields are watched through their documents; the check box reports
            // through the item listener instead.
            for( SQLAnyTextField field : new SQLAnyTextField[] { _startField, _incrementField, _minimumField, _maximumField, _cacheField } ) {
                field.getDocument().addDocumentListener( documentListener );
            }
            _cycleCheckBox.addItemListener( itemListener );
        }

        /**
         * Checks the values: whole numbers, an increment other than zero, a minimum not above the
         * maximum, a start value between them and a cache size of zero or more.
         */
        public boolean verify( Component page )
        {
            // Every value must first parse as a long, so the unboxing further down never meets
            // null. The first field that fails gets the focus and the same message.
            for( SQLAnyTextField field : new SQLAnyTextField[] { _startField, _incrementField, _minimumField, _maximumField } ) {
                if( _parse( field ) == null ) {
                    return _refuse( page, Support.getString( "ERRM_NUMBER_INVALID" ), field );
                }
            }
            // The cache size is held to 0..Integer.MAX_VALUE so that deploy's intValue keeps it
            // whole. For example, -1 or 3000000000 is refused with a message naming 0 and
            // Integer.MAX_VALUE. A blank or non-numeric cache gets the same range message.
            Long cache = _parse( _cacheField );
            if( cache == null || cache < 0 || cache > Integer.MAX_VALUE ) {
                return _refuse( page, MessageText.format( Support.getString( "ERRM_NUMBER_OUT_OF_RANGE" ),
                                                          new Object[] { "0", String.valueOf( Integer.MAX_VALUE ) } ), _cacheField );
            }
            // Only an increment of exactly 0 is refused; negative increments pass.
            if( _parse( _incrementField ) == 0 ) {
                return _refuse( page, Support.getString( "SEQUENCEGEN_ERRM_INVALID_INCREMENT_VALUE" ), _incrementField );
            }
            // Equal minimum and maximum pass; for a reversed range the focus goes to the minimum.
            long minimum = _parse( _minimumField );
            long maximum = _parse( _maximumField );
            if( minimum > maximum ) {
                return _refuse( page, Support.getString( "ERRM_NUMBER_RANGE_INVALID" ), _minimumField );
            }
            // The start must lie in the closed range. With minimum 1 and maximum 10, a start of 0
            // or 11 is refused with a message naming 1 and 10, while 1 and 10 themselves pass.
            long start = _parse( _startField );
            if( start < minimum || start > maximum ) {
                return _refuse( page, MessageText.format( Support.getString( "ERRM_NUMBER_OUT_OF_RANGE" ),
                                                          new Object[] { String.valueOf( minimum ), String.valueOf( maximum ) } ), _startField );
            }
            return true;
        }

        /**
         * Puts the verified values into the generator.
         */
        public void deploy( SASequenceGenerator generator )
        {
            // Each field is parsed again here, so this must follow a verify that returned true;
            // that ensures every parse yields a number and the cache fits in an int.
            generator.setStartValue( _parse( _startField ) );
            generator.setIncrementValue( _parse( _incrementField ) );
            generator.setMinimumValue( _parse( _minimumField ) );
            generator.setMaximumValue( _parse( _maximumField ) );
            generator.setCacheSize( _parse( _cacheField ).intValue() );
            generator.setCycling( _cycleCheckBox.isSelected() );
        }

        /**
         * The whole number in a field, or <b>null</b> if there is none.
         */
        protected static Long _parse( SQLAnyTextField field )
        {
            try {
                // Surrounding spaces are trimmed, so " 42 " gives 42. An empty field, a decimal
                // such as 4.2, or a number beyond the range of long throws NumberFormatException
                // and gives null.
                return Long.valueOf( field.getText().trim() );
            } catch( NumberFormatException e ) {
                return null;
            }
        }
    }

    /**
     * The name and owner: the name must be given, and the owner may not have another sequence
     * generator of that name.
     */
    protected class NamePage extends SQLAnyBaseWizardPageController
    {
        protected SQLAnyTextField _nameField = new SQLAnyTextField();
        protected SQLAnyComboBox _ownerComboBox = new SQLAnyComboBox();

        protected NamePage( SCDialogSupport dialogSupport )
            throws SAException
        {
            super( dialogSupport, ICON_SEQUENCEGEN_WIZ, Support.getString( "SEQUENCEGEN_WIZ_WIZT_NAME" ),
                   Support.getString( "SEQUENCEGEN_WIZ_WIZD_NAME" ) );
            _nameField.setPreferredWidth( 250 );
            // The explanatory sentence takes row 0 alone. Name and owner follow on rows 1 and 2,
            // and glue on row 3 takes the spare height, keeping them at the top.
            _panel.add( new SQLAnyMultiLineLabel( Support.getString( "SEQUENCEGEN_WIZ_SENT_NAME" ) ), 0, 0, 0, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
            _addField( _panel, Support.getString( "LABC_NAME" ), _nameField, 1 );
            _addField( _panel, Support.getString( "LABC_OWNER" ), _ownerComboBox, 2 );
            _panel.add( Box.createGlue(), 0, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                        SQLAnyPanelConstants.INSETS_NONE );
            // Every user of the database is offered as owner. Reading the set may throw
            // SAException, which the constructor passes up to showDialog.
            for( SAUser user : _database.getUserSet().getObjects() ) {
                _ownerComboBox.addItem( Support.createITU( user ) );
            }
            // The current user is preselected; if findItem gives a negative index, Math.max falls
            // back to the first owner.
            _ownerComboBox.setSelectedIndex( Math.max( 0, _ownerComboBox.findItem( _database.getCurrentUser() ) ) );
        }

        public boolean verify()
        {
            // Both verify and deploy trim the name, so a name of only spaces counts as empty.
            String name = _nameField.getText().trim();
            String owner = _ownerComboBox.getSelectedString();
            if( name.length() == 0 ) {
                return _refuse( getJDialog(), Support.getString( "ERRM_IDENTIFIER_EMPTY" ), _nameField );
            }
            try {
                // The name matches without regard to case, but the owner must equal the selected
                // string exactly. So MyGen clashes with mygen under the same owner, while the same
                // name under another owner passes.
                for( SASequenceGenerator generator : _database.getSequenceGeneratorSet().getObjects() ) {
                    if( generator.getName().equalsIgnoreCase( name ) && generator.getOwner().equals( owner ) ) {
                        return _refuse( getJDialog(), Support.getString( "SEQUENCEGEN_ERRM_NAME_AND_OWNER_EXISTS" ), _nameField );
                    }
                }
            } catch( SAException e ) {
                // A failure while listing the existing generators is reported, and the person
                // stays on this page.
                Support.handleSAException( getJDialog(), e );
                return false;
            }
            return true;
        }

        public boolean deploy()
        {
            // Writes into the shared generator, as ValuesPage and CommentPage do for their parts.
            _sequenceGenerator.setName( _nameField.getText().trim() );
            _sequenceGenerator.setOwner( _ownerComboBox.getSelectedString() );
            return true;
        }
    }

    /**
     * The values the generator hands out, starting from the server's defaults.
     */
    protected class ValuesPage extends SQLAnyBaseWizardPageController
    {
        protected ValueFields _valueFields;

        protected ValuesPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_SEQUENCEGEN_WIZ, Support.getString( "SEQUENCEGEN_WIZ_WIZT_VALUES" ),
                   Support.getString( "SEQUENCEGEN_WIZ_WIZD_VALUES" ) );
            // The fields take rows 0 to 5 and are filled from the newly made generator, so the
            // page opens with whatever values it starts with.
            _valueFields = new ValueFields( _panel, 0, _sequenceGenerator );
            // Glue on row 6, below the six field rows, takes the extra height.
            _panel.add( Box.createGlue(), 0, 6, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                        SQLAnyPanelConstants.INSETS_NONE );
        }

        public boolean verify()
        {
            // Errors appear over the wizard's dialog.
            return _valueFields.verify( getJDialog() );
        }

        public boolean deploy()
        {
            _valueFields.deploy( _sequenceGenerator );
            return true;
        }
    }

    /**
     * The comment, which may be left empty.
     */
    protected class CommentPage extends SQLAnyBaseWizardPageController
    {
        protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();

        protected CommentPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_SEQUENCEGEN_WIZ, Support.getString( "SEQUENCEGEN_WIZ_WIZT_COMMENT" ),
                   Support.getString( "SEQUENCEGEN_WIZ_WIZD_COMMENT" ) );
            // The size is set on the scroll pane rather than the text area, because the pane is
            // what goes on the page.
            _commentTextArea.getScrollPane().setPreferredSize( new Dimension( 300, 100 ) );
            SQLAnyLabel commentLabel = new SQLAnyLabel( Support.getString( "LABC_COMMENT" ) );
            commentLabel.setLabelFor( _commentTextArea );
            _panel.add( commentLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
            // The scroll pane fills both ways, so the comment area grows with the dialog.
            _panel.add( _commentTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS );
        }

        public boolean deploy()
        {
            // The text is stored as typed, untrimmed, and an empty comment is passed as an empty
            // string; no verify checks it.
            _sequenceGenerator.setComment( _commentTextArea.getText() );
            return true;
        }
    }
}
