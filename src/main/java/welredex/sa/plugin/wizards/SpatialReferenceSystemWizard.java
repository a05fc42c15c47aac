/*
 * Runs a two-page wizard that creates a new spatial reference system in a database. The first page
 * takes its name and id; the second takes its defining organization, line interpretation and
 * definition text. The SASpatialReferenceSystem is built only in the wizard's deploy, from each
 * page's getters and from two of DefinitionPage's fields read directly. Each page's verify refuses
 * bad input with a message over the wizard's dialog and puts the focus on the field to correct.
 * The name page also compares against the database's existing systems and asks before accepting an
 * id in a kept range.
 */
package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SASpatialReferenceSystem;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JOptionPane;

/**
 * Create Spatial Reference System wizard: names the new system and gives its id, then the
 * organization that defines it, its line interpretation and its well-known-text definition.
 */
public class SpatialReferenceSystemWizard extends SQLAnyBaseWizardDialogController
{
    protected final static Icon ICON_SPATIALREFSYS_WIZ = SAUtils.getWizardIcon( "spatialrefsyswiz" ); //$NON-NLS-1$

    /**
     * The largest id that a new system may have.
     */
    protected static final int MAX_SRS_ID = 2147483645;

    /**
     * The top of the ids (from 0) that defining authorities keep.  A new system with one of them,
     * or one of the server's own top range, is made only if the person insists.
     */
    protected static final int MAX_AUTHORITY_SRS_ID = 32767;

    protected SADatabase _database;
    /**
     * Kept so deploy can read both pages when it builds the system.
     */
    protected NamePage _namePage;
    protected DefinitionPage _definitionPage;

    /**
     * Shows the wizard.
     *
     * @return true if the system was created
     */
    public static boolean showDialog( Window owner, SADatabase database )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        // The constructor only builds pages and reads nothing from the database, so no SAException
        // can arise here; the first database read happens in NamePage.verify.
        dialogSupport.setDialogController( new SpatialReferenceSystemWizard( dialogSupport, database ) );
        return StandardDialog.render( dialogSupport, Support.getString( "SPATIALREFSYS_WIZ_WINT" ) );
    }

    protected SpatialReferenceSystemWizard( SCDialogSupport dialogSupport, SADatabase database )
    {
        super( dialogSupport, new SCPageController[2] );
        _database = database;
        // Each page is kept both in its slot and in a typed field, so deploy can call its getters
        // without casting.
        _pageControllers[0] = _namePage = new NamePage( dialogSupport );
        _pageControllers[1] = _definitionPage = new DefinitionPage( dialogSupport );
    }

    /**
     * Creates the system; one that the database refuses keeps the wizard open.
     */
    public boolean deploy()
    {
        // The system is built only now, from the pages' current contents, so nothing is held
        // between pages.
        SASpatialReferenceSystem srs = new SASpatialReferenceSystem( _database );
        srs.setSRSName( _namePage.getName() );
        // getSRSId gives -1 for text that is not a whole number, but NamePage.verify refuses
        // anything outside 1..MAX_SRS_ID, so after a verify that passed this is the typed id.
        srs.setSRSId( _namePage.getSRSId() );
        // Organization and its id are set together; DefinitionPage.verify makes them both null or
        // both given.
        srs.setOrganization( _definitionPage.getOrganization(), _definitionPage.getOrganizationCoordsysId() );
        // The cast holds because the combo is filled only with LineInterpretation constants.
        srs.setLineInterpretation( (SASpatialReferenceSystem.LineInterpretation)_definitionPage._lineCombo.getSelectedItem() );
        String definition = _definitionPage._definitionTextArea.getText().trim();
        // A blank definition is passed on as null, not as an empty string.
        srs.setDefinition( definition.length() == 0 ? null : definition );
        try {
            srs.create();
            return true;
        } catch( SAException e ) {
            // Both the localized text and the plain message are shown, a blank line apart.
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    public void releaseResources()
    {
        // Clears the wizard's references, then lets the base class release the rest.
        _database = null;
        _namePage = null;
        _definitionPage = null;
        super.releaseResources();
    }

    /**
     * Adds a label over its component at the row; the component takes the height left when
     * weightY is not 0.
     */
    protected static void _addLabeled( SQLAnyBasePageController.PagePanel panel, int y, String label, Component component,
                                       double weightY )
    {
        SQLAnyLabel fieldLabel = new SQLAnyLabel( label );
        fieldLabel.setLabelFor( component );
        // The label takes row y across the width and the component takes row y + 1, so each call
        // uses two rows and callers step y by 2.
        panel.add( fieldLabel, 0, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
        // A component with vertical weight fills both ways and takes the spare height, as the
        // definition area does; the others only stretch sideways.
        panel.add( component, 0, y + 1, 0, 1, 1.0, weightY, GridBagConstraints.WEST,
                   weightY > 0 ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
    }

    /**
     * Shows the message and puts the focus on the component; returns false.
     */
    protected boolean _refuse( String key, Component component )
    {
        // Looks up the message by key and shows it over the wizard's dialog, whichever page calls
        // it.
        Support.showError( getJDialog(), Support.getString( key ) );
        component.requestFocusInWindow();
        return false;
    }

    /**
     * The system's name and id: both must be given, and no other system of the database may have
     * either.
     */
    protected class NamePage extends SQLAnyBaseWizardPageController
    {
        protected SQLAnyTextField _nameField = new SQLAnyTextField();
        protected SQLAnyTextField _srsIdField = new SQLAnyTextField();

        protected NamePage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_SPATIALREFSYS_WIZ, Support.getString( "SPATIALREFSYS_WIZ_WIZT_NAME" ),
                   Support.getString( "SPATIALREFSYS_WIZ_WIZD_NAME" ) );
            _nameField.setPreferredWidth( 300 );
            // The sentence takes row 0, the name rows 1 and 2, the id rows 3 and 4, and glue on
            // row 5 takes the spare height.
            _panel.add( new SQLAnyMultiLineLabel( Support.getString( "SPATIALREFSYS_WIZ_SENT_NAME" ) ), 0, 0, 0, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
            _addLabeled( _panel, 1, Support.getString( "LABC_NAME" ), _nameField, 0.0 );
            _addLabeled( _panel, 3, Support.getString( "SPATIALREFSYS_LABC_SRS_ID" ), _srsIdField, 0.0 );
            _panel.add( Box.createGlue(), 0, 5, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                        SQLAnyPanelConstants.INSETS_NONE );
        }

        public String getName()
        {
            // Trimmed, so verify, the duplicate check and deploy all see the same name.
            return _nameField.getText().trim();
        }

        /**
         * Returns the id typed, or -1 if it is not a whole number.
         */
        public int getSRSId()
        {
            try {
                // Text such as abc, or a number too large for int such as 3000000000, fails to
                // parse and also gives -1.
                return Integer.parseInt( _srsIdField.getText().trim() );
            } catch( NumberFormatException e ) {
                return -1;
            }
        }

        public boolean verify()
        {
            if( getName().length() == 0 ) {
                return _refuse( "SPATIALREFSYS_ERRM_NAME_EMPTY", _nameField );
            }
            // A blank id gets its own message. Past this check, any text that does not parse
            // reaches the range check as -1 and is refused as invalid.
            if( _srsIdField.getText().trim().length() == 0 ) {
                return _refuse( "SPATIALREFSYS_ERRM_SRS_ID_EMPTY", _srsIdField );
            }
            int srsId = getSRSId();
            // Zero and negative ids are refused, as is anything above MAX_SRS_ID.
            if( srsId < 1 || srsId > MAX_SRS_ID ) {
                return _refuse( "SPATIALREFSYS_ERRM_SRS_ID_INVALID", _srsIdField );
            }
            try {
                // Each existing system is checked for the name, without regard to case, before its
                // id, so a system that clashes on both reports the name.
                for( SASpatialReferenceSystem srs : _database.getSpatialReferenceSystemSet().getObjects() ) {
                    if( srs.getSRSName().equalsIgnoreCase( getName() ) ) {
                        return _refuse( "SPATIALREFSYS_ERRM_NAME_EXISTS", _nameField );
                    }
                    if( srs.getSRSId() == srsId ) {
                        return _refuse( "SPATIALREFSYS_ERRM_SRS_ID_EXISTS", _srsIdField );
                    }
                }
            } catch( SAException e ) {
                // A failure while listing the systems shows only the localized message, and the
                // person stays on this page.
                Support.showError( getJDialog(), e.getLocalizedMessage() );
                return false;
            }
            // An id up to MAX_AUTHORITY_SRS_ID, or from RESERVED_SRS_ID_MIN up, passes only on
            // Yes. For 500 the question is asked, and any other answer keeps the page with the
            // focus on the id. An id above 32767 and below RESERVED_SRS_ID_MIN passes without
            // asking.
            if( ( srsId <= MAX_AUTHORITY_SRS_ID || srsId >= SASpatialReferenceSystem.RESERVED_SRS_ID_MIN )
                && Support.showQuestionYesNo( getJDialog(), Support.getString( "SPATIALREFSYS_WARN_SRS_ID_RESERVED" ) )
                   != JOptionPane.YES_OPTION ) {
                _srsIdField.requestFocusInWindow();
                return false;
            }
            return true;
        }

        public void releaseResources()
        {
            // Drops the field references before the base class releases the page.
            _nameField = null;
            _srsIdField = null;
            super.releaseResources();
        }
    }

    /**
     * The organization that defines the system and the system's id there (both or neither), how
     * lines are drawn, and the well-known-text definition.
     */
    protected class DefinitionPage extends SQLAnyBaseWizardPageController
    {
        protected SQLAnyTextField _organizationField = new SQLAnyTextField();
        protected SQLAnyTextField _organizationIdField = new SQLAnyTextField();
        protected SQLAnyComboBox _lineCombo = new SQLAnyComboBox();
        protected SQLAnyTextArea _definitionTextArea = new SQLAnyTextArea();

        protected DefinitionPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_SPATIALREFSYS_WIZ, Support.getString( "SPATIALREFSYS_WIZ_WIZT_DEFINITION" ),
                   Support.getString( "SPATIALREFSYS_WIZ_WIZD_DEFINITION" ) );
            // The combo holds every LineInterpretation constant, with PLANAR preselected; deploy
            // casts the selection back to that type.
            for( SASpatialReferenceSystem.LineInterpretation line : SASpatialReferenceSystem.LineInterpretation.values() ) {
                _lineCombo.addItem( line );
            }
            _lineCombo.setSelectedItem( SASpatialReferenceSystem.LineInterpretation.PLANAR );
            // Six rows set the definition area's starting height; it grows further because its row
            // carries vertical weight.
            _definitionTextArea.setRows( 6 );
            _panel.add( new SQLAnyMultiLineLabel( Support.getString( "SPATIALREFSYS_WIZ_SENT_DEFINITION" ) ), 0, 0, 0, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
            _addLabeled( _panel, 1, Support.getString( "SPATIALREFSYS_LABC_ORGANIZATION" ), _organizationField, 0.0 );
            _addLabeled( _panel, 3, Support.getString( "SPATIALREFSYS_LABC_ORGANIZATION_COORDSYS_ID" ), _organizationIdField, 0.0 );
            _addLabeled( _panel, 5, Support.getString( "LABC_LINE_INTERPRETATION" ), _lineCombo, 0.0 );
            // Only the definition row has vertical weight, so it takes the page's spare height.
            _addLabeled( _panel, 7, Support.getString( "SPATIALREFSYS_LABC_DEFINITION" ), _definitionTextArea.getScrollPane(), 1.0 );
        }

        /**
         * Returns the organization, or null if none is given.
         */
        public String getOrganization()
        {
            String organization = _organizationField.getText().trim();
            // A blank field gives null, so deploy sets no organization.
            return organization.length() == 0 ? null : organization;
        }

        /**
         * Returns the id at the organization, or null if none (or no whole number) is given.
         */
        public Integer getOrganizationCoordsysId()
        {
            try {
                // A blank field also fails to parse and gives null, so verify tells blank from
                // non-numeric by checking the text itself.
                return Integer.valueOf( _organizationIdField.getText().trim() );
            } catch( NumberFormatException e ) {
                return null;
            }
        }

        public boolean verify()
        {
            boolean hasId = _organizationIdField.getText().trim().length() > 0;
            // Text that is present but not a whole number, such as abc, is refused before the
            // pairing check.
            if( hasId && getOrganizationCoordsysId() == null ) {
                return _refuse( "ERRM_NUMBER_INVALID", _organizationIdField );
            }
            // Organization and id must both be given or both be blank. An id without an
            // organization puts the focus on the organization field; an organization without an id
            // puts it on the id field.
            if( ( getOrganization() == null ) == hasId ) {
                return _refuse( "SPATIALREFSYS_ERRM_ORGANIZATION_NAME_AND_ID_MISMATCH",
                                hasId ? _organizationField : _organizationIdField );
            }
            return true;
        }

        public void releaseResources()
        {
            // Clears the page's components before the base class releases the rest.
            _organizationField = null;
            _organizationIdField = null;
            _lineCombo = null;
            _definitionTextArea = null;
            super.releaseResources();
        }
    }
}
