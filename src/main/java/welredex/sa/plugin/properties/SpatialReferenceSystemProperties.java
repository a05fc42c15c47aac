/*
 * Builds a three-tab property sheet for a spatial reference system: General, Coordinates and
 * Transform Definition. The constructor stores _srs before it builds the pages, because each
 * page's constructor reads it. Pages fill their text components through Page._listen, so any later
 * edit marks the page modified. A modified page's deploy puts its values into _srs through
 * setters, and the sheet's deploy writes them with modify. On failure, and on cancel, revert drops
 * them. CoordinatesPage.verify checks the numeric fields before anything is put into _srs.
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
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SAException;
import welredex.sa.SASpatialReferenceSystem;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.text.NumberFormat;
import java.text.ParsePosition;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

/**
 * A spatial reference system's property sheet: what defines it, and its comment (General); its
 * ellipsoid, grid, tolerance and bounds (Coordinates); its transform definition.  The grid,
 * tolerance, bounds and transform definition of the server's own systems cannot be changed.
 */
public class SpatialReferenceSystemProperties extends SQLAnyBasePropertiesDialogController
{
    /**
     * Read by every page's constructor, verify and deploy; released to null in releaseResources.
     */
    protected SASpatialReferenceSystem _srs;

    /**
     * Shows the property sheet.
     *
     * @return what the sheet's frame reports: true when it was closed by OK
     */
    public static boolean showDialog( Window parent, SASpatialReferenceSystem srs )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        support.setDialogController( new SpatialReferenceSystemProperties( support, srs ) );
        support.setTitle( MessageText.format( Support.getString( "SPATIALREFSYS_PROP_WINT" ), srs.getDisplayName() ) );
        support.setResizable( true );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render();
    }

    protected SpatialReferenceSystemProperties( SCDialogSupport support, SASpatialReferenceSystem srs )
    {
        // The three slots are filled in tab order just below.
        super( support, new SCPageController[3] );
        // Stored first: each page constructor reads _srs.
        _srs = srs;
        _pageControllers[0] = new GeneralPage( support );
        _pageControllers[1] = new CoordinatesPage( support );
        _pageControllers[2] = new TransformDefinitionPage( support );
    }

    /**
     * Writes the changes; a failure shows the error, drops the changes not written and keeps the
     * sheet open.
     */
    public boolean deploy()
    {
        try {
            _srs.modify();
            // After a successful write the pages count as unchanged again.
            clearModified();
            return true;
        } catch( SAException e ) {
            // Discards the values the pages' deploy methods set, so _srs matches what is stored
            // again. The pages still show the user's text and can be applied again.
            _srs.revert();
            // Shows the localized message and the plain message, separated by a blank line.
            Support.showError( getJDialog(), e.getLocalizedMessage() + "\n\n" + e.getMessage() );
            return false;
        }
    }

    /**
     * Drops the changes not applied.
     */
    public boolean cancel()
    {
        // Drops any values the pages put into _srs. Returns true in every case.
        _srs.revert();
        return true;
    }

    public void releaseResources()
    {
        _srs = null;
        super.releaseResources();
    }

    /**
     * A page whose editable fields mark it modified.
     */
    protected abstract class Page extends SQLAnyBasePropertiesPageController implements DocumentListener
    {
        /**
         * Next free grid row. Every _add method places its components at _row and then advances
         * it, so the pieces stack in call order. Because it starts at 0, only the first row added
         * through _addRow gets INSETS_FIRST.
         */
        protected int _row;

        protected Page( SCDialogSupport support, String title )
        {
            super( support, title );
        }

        /**
         * Adds a label and its value (a label or an editable field) as the next row.
         */
        protected void _addRow( String label, JComponent value )
        {
            SQLAnyLabel rowLabel = new SQLAnyLabel( label );
            rowLabel.setLabelFor( value );
            Insets insets = _row == 0 ? SQLAnyPanelConstants.INSETS_FIRST : SQLAnyPanelConstants.INSETS;
            _panel.add( rowLabel, 0, _row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets );
            // _row is advanced only after the value is added, so the label and the value share one
            // row. The value takes the horizontal weight and fills the width.
            _panel.add( value, 1, _row++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets );
        }

        protected void _addValue( String label, String value )
        {
            // A null value shows as an empty label rather than the text null.
            _addRow( label, new SQLAnyLabel( value == null ? "" : value ) );
        }

        protected void _addSeparator()
        {
            // The separator takes a row of its own.
            _panel.add( new JSeparator(), 0, _row++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS );
        }

        /**
         * Shows the text in the component, which then counts each edit as a change.
         */
        protected void _listen( JTextComponent component, String text, boolean editable )
        {
            component.setText( text == null ? "" : text );
            component.setEditable( editable );
            // The listener is added only after setText, so filling in the starting text does not
            // mark the page modified.
            component.getDocument().addDocumentListener( this );
        }

        protected void _addGlue()
        {
            // Placed last, with vertical weight, so the spare height collects below the rows.
            _panel.add( Box.createGlue(), 0, _row++, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                        SQLAnyPanelConstants.INSETS_NONE );
        }

        public void insertUpdate( DocumentEvent e )
        {
            // Any edit marks the page modified, even one that restores the original text. deploy
            // then rewrites the value, which is why CoordinatesPage._getValue maps unchanged text
            // back to the stored value.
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
    }

    /**
     * The General tab: the system's identity, organization, interpretation, units and formats,
     * and its comment.
     */
    protected class GeneralPage extends Page
    {
        /**
         * The only field on this page that edits anything; every other row is a label.
         */
        protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();

        protected GeneralPage( SCDialogSupport support )
        {
            super( support, Support.getString( "TABP_GENERAL" ) );
            SQLAnyLabel iconLabel = new SQLAnyLabel( _srs.getDisplayName() );
            iconLabel.setIcon( _srs.getLargeIcon() );
            // Header row with the icon and display name, before the first separator.
            _panel.add( iconLabel, 0, _row++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS_FIRST );
            _addSeparator();
            _addValue( Support.getString( "LABC_TYPE" ), _srs.getDisplayType() );
            _addValue( Support.getString( "SPATIALREFSYS_LABC_SRS_ID" ), String.valueOf( _srs.getSRSId() ) );
            _addValue( Support.getString( "LABC_SPATIAL_REFERENCE_SYSTEM_TYPE" ), _srs.getSRSType().getLocalizedName() );
            _addValue( Support.getString( "SPATIALREFSYS_LABC_ORGANIZATION" ), _srs.getOrganization() );
            _addValue( Support.getString( "SPATIALREFSYS_LABC_ORGANIZATION_COORDSYS_ID" ),
                       SQLAnyUtils.toString( _srs.getOrganizationCoordsysId() ) );
            _addValue( Support.getString( "LABC_LINE_INTERPRETATION" ), _srs.getLineInterpretation().getLocalizedName() );
            _addValue( Support.getString( "LABC_AXIS_ORDER" ), _srs.getAxisOrder().getLocalizedName() );
            _addValue( Support.getString( "SPATIALREFSYS_LABC_LINEAR_UNIT" ), _srs.getLinearUnitOfMeasure() );
            _addValue( Support.getString( "SPATIALREFSYS_LABC_ANGULAR_UNIT" ), _srs.getAngularUnitOfMeasure() );
            // The polygon format is shown together with the exclude-point latitude and longitude.
            _addValue( Support.getString( "LABC_POLYGON_FORMAT" ), SASpatialReferenceSystem.PolygonFormat.getLocalizedString(
                _srs.getPolygonFormat(), _srs.getExcludePointLatitude(), _srs.getExcludePointLongitude() ) );
            _addValue( Support.getString( "LABC_STORAGE_FORMAT" ), _srs.getStorageFormat().getLocalizedName() );
            _addSeparator();
            _panel.add( new SQLAnyLabel( Support.getString( "LABC_COMMENT" ) ), 0, _row++, 0, 1, 0, 0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _commentTextArea.setRows( 3 );
            // The comment's scroll pane takes weight in both directions, so it grows with the
            // sheet.
            _panel.add( _commentTextArea.getScrollPane(), 0, _row++, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS );
            // The comment stays editable even when the system is restricted.
            _listen( _commentTextArea, _srs.getComment(), true );
        }

        public boolean deploy()
        {
            if( _isModified ) {
                // Surrounding blanks are trimmed. A comment left empty or only blank is stored as
                // null.
                String comment = _commentTextArea.getText().trim();
                _srs.setComment( comment.length() == 0 ? null : comment );
            }
            return true;
        }

        public void releaseResources()
        {
            _commentTextArea = null;
            super.releaseResources();
        }
    }

    /**
     * The Coordinates tab: the ellipsoid; the grid, the tolerance and the bounds, which must be
     * numbers, the minimum of a pair not above its maximum (but a west longitude may be above the
     * east one: the system then crosses the date line).  A pair left empty is unbounded.
     */
    protected class CoordinatesPage extends Page
    {
        /**
         * With _toleranceField, these are the two values that must be positive numbers.
         */
        protected SQLAnyTextField _snapToGridField = new SQLAnyTextField();
        protected SQLAnyTextField _toleranceField = new SQLAnyTextField();

        /**
         * The bounds' fields, in the order of SASpatialReferenceSystem.setBounds.
         */
        protected SQLAnyTextField[] _boundFields = new SQLAnyTextField[8];

        /**
         * The bounds as read when the page was built, indexed like _boundFields. Indices 0–1 are
         * the X or north/south-latitude pair, 2–3 Y or west/east longitude, 4–5 Z and 6–7 M.
         * _getValue uses them to tell unchanged text from an edit.
         */
        protected Double[] _shownBounds;

        protected CoordinatesPage( SCDialogSupport support )
        {
            super( support, Support.getString( "TABP_COORDINATES" ) );
            // The server's own systems are shown read-only: their grid, tolerance and bounds
            // cannot be changed.
            boolean editable = !_srs.isRestricted();
            _addValue( Support.getString( "LABC_SEMI_MAJOR_AXIS" ), SAUtils.formatDouble( _srs.getSemiMajorAxis() ) );
            _addValue( Support.getString( "LABC_SEMI_MINOR_AXIS" ), SAUtils.formatDouble( _srs.getSemiMinorAxis() ) );
            _addValue( Support.getString( "LABC_INVERSE_FLATTENING" ), SAUtils.formatDouble( _srs.getInverseFlattening() ) );
            _addSeparator();
            _addRow( Support.getString( "SPATIALREFSYS_LABC_SNAP_TO_GRID" ), _snapToGridField );
            _listen( _snapToGridField, SAUtils.formatDouble( _srs.getSnapToGrid() ), editable );
            _addRow( Support.getString( "SPATIALREFSYS_LABC_TOLERANCE" ), _toleranceField );
            _listen( _toleranceField, SAUtils.formatDouble( _srs.getTolerance() ), editable );
            _addSeparator();
            boolean roundEarth = _srs.getLineInterpretation() == SASpatialReferenceSystem.LineInterpretation.ROUND_EARTH;
            // Round-earth systems label the first two pairs latitude and longitude; others use X
            // and Y.
            String[] axes = { roundEarth ? "LABC_LATITUDE" : "LABC_X", roundEarth ? "LABC_LONGITUDE" : "LABC_Y",
                              "SPATIALREFSYS_LABC_Z", "SPATIALREFSYS_LABC_M" };
            _shownBounds = new Double[] { _srs.getMinXNorthLat(), _srs.getMaxXSouthLat(), _srs.getMinYWestLong(),
                                          _srs.getMaxYEastLong(), _srs.getMinZ(), _srs.getMaxZ(), _srs.getMinM(), _srs.getMaxM() };
            // Header row: Minimum above column 1, Maximum above column 2.
            _panel.add( new SQLAnyLabel( Support.getString( "SPATIALREFSYS_LABL_MINIMUM" ) ), 1, _row, 1, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( new SQLAnyLabel( Support.getString( "SPATIALREFSYS_LABL_MAXIMUM" ) ), 2, _row++, 1, 1, 0, 0,
                        GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            // Even indexes start a row with the axis label in column 0 and the minimum in column
            // 1. Odd indexes put the maximum in column 2, and only then does _row advance. For
            // example, i = 2 adds axes[1] and field 2 on row r, and i = 3 adds field 3 on row r
            // and moves to r + 1.
            for( int i = 0; i < _boundFields.length; i++ ) {
                _boundFields[i] = new SQLAnyTextField();
                _boundFields[i].setPreferredWidth( 150 );
                _listen( _boundFields[i], SASpatialReferenceSystem.getDisplayBoundsValue( _shownBounds[i] ), editable );
                if( i % 2 == 0 ) {
                    SQLAnyLabel axisLabel = new SQLAnyLabel( Support.getString( axes[i / 2] ) );
                    axisLabel.setLabelFor( _boundFields[i] );
                    _panel.add( axisLabel, 0, _row, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                                SQLAnyPanelConstants.INSETS );
                }
                _panel.add( _boundFields[i], 1 + i % 2, _row, 1, 1, 1, 0, GridBagConstraints.WEST,
                            GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
                _row += i % 2;
            }
            _addGlue();
        }

        /**
         * Returns the value of a field: the shown value while the text is unchanged (the text may
         * round it), else the number typed, null for no text, NaN for no number.
         */
        protected Double _getValue( SQLAnyTextField field, Double shown )
        {
            String text = field.getText().trim();
            // Unchanged text yields the stored value itself, so a value that formatting rounds is
            // not replaced by its rounded text.
            if( text.equals( SAUtils.formatDouble( shown ) ) ) {
                return shown;
            }
            if( text.length() == 0 ) {
                return null;
            }
            ParsePosition position = new ParsePosition( 0 );
            // Parses with the default locale's number format, so grouping and decimal separators
            // follow that locale.
            Number number = NumberFormat.getNumberInstance().parse( text, position );
            // The parse must consume the whole text. For example, "12abc" parses 12 but stops at
            // index 2, short of length 5, so the result is NaN.
            return number == null || position.getIndex() < text.length() ? Double.NaN : number.doubleValue();
        }

        /**
         * Shows the message and puts the focus on the field; returns false.
         */
        protected boolean _refuse( String message, SQLAnyTextField field )
        {
            Support.showError( getJDialog(), message );
            field.requestFocusInWindow();
            return false;
        }

        public boolean verify()
        {
            // An unmodified page has nothing new to check.
            if( !_isModified ) {
                return true;
            }
            SQLAnyTextField[] positives = { _snapToGridField, _toleranceField };
            Double[] shown = { _srs.getSnapToGrid(), _srs.getTolerance() };
            for( int i = 0; i < positives.length; i++ ) {
                Double value = _getValue( positives[i], shown[i] );
                // An empty grid or tolerance field is refused like text that is not a number.
                if( value == null || value.isNaN() ) {
                    return _refuse( Support.getString( "ERRM_NUMBER_INVALID" ), positives[i] );
                }
                // Zero is refused too: "0" parses to 0.0, which fails the value > 0 test.
                if( value <= 0 ) {
                    return _refuse( Support.getString( "ERRM_NUMBER_NOT_POSITIVE" ), positives[i] );
                }
            }
            boolean roundEarth = _srs.getLineInterpretation() == SASpatialReferenceSystem.LineInterpretation.ROUND_EARTH;
            for( int i = 0; i < _boundFields.length; i += 2 ) {
                Double min = _getValue( _boundFields[i], _shownBounds[i] );
                Double max = _getValue( _boundFields[i + 1], _shownBounds[i + 1] );
                if( min == null ? max != null : min.isNaN() ) {
                    return _refuse( Support.getString( "ERRM_NUMBER_INVALID" ), _boundFields[i] );
                }
                if( max == null ? min != null : max.isNaN() ) {
                    return _refuse( Support.getString( "ERRM_NUMBER_INVALID" ), _boundFields[i + 1] );
                }
                // At this point an empty minimum means both are empty. Equal bounds are accepted.
                if( min == null || min <= max ) {
                    continue;
                }
                // For a round-earth west/east pair (indexes 2 and 3) a west above the east is only
                // reported, and the loop goes on. For example, 170 and −170 cross the date line.
                if( roundEarth && i == 2 ) {
                    Support.showInfo( getJDialog(), Support.getString( "SPATIALREFSYS_WARN_WEST_EAST_RANGE_CROSSES_DATELINE" ) );
                } else {
                    // A reversed north/south pair on a round-earth system gets its own message.
                    // Every other reversed pair gets the general one, with focus on its minimum
                    // field.
                    return _refuse( Support.getString( roundEarth && i == 0 ? "SPATIALREFSYS_ERRM_NORTH_SOUTH_RANGE_INVALID"
                                                                           : "ERRM_NUMBER_RANGE_INVALID" ), _boundFields[i] );
                }
            }
            return true;
        }

        public boolean deploy()
        {
            if( _isModified ) {
                // Uses the same shown values as verify, which has already refused empty and
                // non-numeric grid and tolerance text.
                _srs.setSnapToGrid( _getValue( _snapToGridField, _srs.getSnapToGrid() ) );
                _srs.setTolerance( _getValue( _toleranceField, _srs.getTolerance() ) );
                // All eight values are passed, in the same index order as _boundFields, with null
                // for an empty pair.
                Double[] bounds = new Double[_boundFields.length];
                for( int i = 0; i < bounds.length; i++ ) {
                    bounds[i] = _getValue( _boundFields[i], _shownBounds[i] );
                }
                _srs.setBounds( bounds );
            }
            return true;
        }

        public void releaseResources()
        {
            // Drops the page's own fields before the base class releases the rest.
            _snapToGridField = null;
            _toleranceField = null;
            _boundFields = null;
            super.releaseResources();
        }
    }

    /**
     * The Transform Definition tab: the text that tells how to transform the system's coordinates
     * into another's.
     */
    protected class TransformDefinitionPage extends Page
    {
        protected SQLAnyTextArea _textArea = new SQLAnyTextArea();

        protected TransformDefinitionPage( SCDialogSupport support )
        {
            super( support, Support.getString( "TABP_TRANSFORM_DEFINITION" ) );
            // The text area alone fills the page, in row 0 with weight both ways.
            _panel.add( _textArea.getScrollPane(), 0, 0, 0, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS_FIRST );
            // Editable only for systems that are not restricted.
            _listen( _textArea, _srs.getTransformDefinition(), !_srs.isRestricted() );
        }

        public boolean deploy()
        {
            if( _isModified ) {
                // A definition left empty or only blank is stored as null.
                String text = _textArea.getText().trim();
                _srs.setTransformDefinition( text.length() == 0 ? null : text );
            }
            return true;
        }

        public void releaseResources()
        {
            _textArea = null;
            super.releaseResources();
        }
    }
}
