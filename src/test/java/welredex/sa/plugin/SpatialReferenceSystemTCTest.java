/*
 * Covers the Spatial Reference Systems folder of the test database and its entries, through their
 * commands, dialogs and details tab. The folder starts with three systems: Default, WGS 84 and WGS
 * 84 / Pseudo-Mercator. Each test answers the wizard or dialog a command opens through tree.drive.
 * It then compares the collected messages, the folder's names, columns read by number and catalog
 * rows queried with TestDatabase.query.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SAUtils;
import welredex.sa.plugin.wizards.SpatialReferenceSystemWizard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The Spatial Reference Systems folder and a system's tab and commands, from the plug-in down.
 */
class SpatialReferenceSystemTCTest extends WithPluginTree
{
    SpatialReferenceSystemSetTC folder;

    @BeforeEach
    void findFolder() throws Exception
    {
        folder = PluginTree.child( tree.databaseTC, SpatialReferenceSystemSetTC.class );
    }

    SpatialReferenceSystemTC system( String name )
    {
        // Finds a system among the folder's children by its display name.
        return (SpatialReferenceSystemTC)PluginTree.child( folder, name );
    }

    @Test
    void theFolderListsTheSystemsAndTheWizardCreatesOneRefusingAnEmptyNameAndATakenId() throws Exception
    {
        assertEquals( List.of( "Default", "WGS 84", "WGS 84 / Pseudo-Mercator" ), PluginTree.names( folder ) );
        SpatialReferenceSystemTC wgs84 = system( "WGS 84" );
        List<String> columns = new ArrayList<String>();
        // Reads nine columns by number. Matched against the expected list, columns 2 and 5 show
        // 4326, column 4 shows EPSG, columns 11 and 12 show metre and degree, and columns 16 to 19
        // show -90, 90, -180 and 180.
        for( int column : new int[] { 2, 4, 5, 11, 12, 16, 17, 18, 19 } ) {
            columns.add( wgs84.getDisplayName( column ) );
        }
        // The numbers are formatted through SAUtils.formatDouble, so the comparison follows
        // whatever text that method produces rather than a fixed one.
        assertEquals( List.of( "4326", "EPSG", "4326", "metre", "degree", SAUtils.formatDouble( -90.0 ), SAUtils.formatDouble( 90.0 ),
                               SAUtils.formatDouble( -180.0 ), SAUtils.formatDouble( 180.0 ) ), columns );

        tree.drive( controller -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)controller;
            List<SQLAnyTextField> fields = PluginTree.all( wizard.getJDialog().getContentPane(), SQLAnyTextField.class );
            // Next on the empty first page fails with SPATIALREFSYS_ERRM_NAME_EMPTY. Id 4326,
            // already held by WGS 84, then fails with SPATIALREFSYS_ERRM_SRS_ID_EXISTS, and
            // 1000001 passes.
            assertFalse( wizard.clickNext() );
            fields.get( 0 ).setText( "Local grid" );
            fields.get( 1 ).setText( "4326" );
            assertFalse( wizard.clickNext() );
            fields.get( 1 ).setText( "1000001" );
            assertTrue( wizard.clickNext() );
            // The definition goes into the first text area of the next page. The catalog later
            // records this LOCAL_CS definition with type ENGINEERING, and its UNIT gives the foot
            // shown in column 11.
            PluginTree.find( wizard.getJDialog().getContentPane(), SQLAnyTextArea.class, 0 ).setText(
                "LOCAL_CS[\"Local grid\",LOCAL_DATUM[\"Site\",0],UNIT[\"foot\",0.3048],AXIS[\"X\",EAST],AXIS[\"Y\",NORTH]]" );
            assertTrue( wizard.clickFinish() );
        } );
        folder.onCommand( null, 3022, null, 0 );
        assertEquals( List.of( Support.getString( "SPATIALREFSYS_ERRM_NAME_EMPTY" ), Support.getString( "SPATIALREFSYS_ERRM_SRS_ID_EXISTS" ) ),
                      tree.messages );
        SpatialReferenceSystemTC local = system( "Local grid" );
        assertEquals( "1000001", local.getDisplayName( 2 ) );
        assertEquals( "foot", local.getDisplayName( 11 ) );
        assertEquals( "ENGINEERING", TestDatabase.query( tree.database,
            "SELECT srs_type FROM SYS.SYSSPATIALREFERENCESYSTEM WHERE srs_id = ?", 1000001 ) );
    }

    @Test
    void theWizardAsksBeforeTakingAReservedIdAndNeedsBothOrganizationAndItsId() throws Exception
    {
        tree.drive( controller -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)controller;
            List<SQLAnyTextField> fields = PluginTree.all( wizard.getJDialog().getContentPane(), SQLAnyTextField.class );
            // The field list is gathered once on the first page, and index 2 is still used after
            // Next.
            fields.get( 0 ).setText( "Grid" );
            // 27700 brings up the reserved-id warning, which is recorded first in the messages,
            // yet Next still succeeds.
            fields.get( 1 ).setText( "27700" );
            assertTrue( wizard.clickNext() );
            // An organization name with no organization id makes Finish fail with the mismatch
            // message; the action then cancels.
            fields.get( 2 ).setText( "EPSG" );
            assertFalse( wizard.clickFinish() );
            wizard.clickCancel();
        } );
        // Opens the wizard directly, without the folder, and cancelling makes showDialog return
        // false.
        assertFalse( SpatialReferenceSystemWizard.showDialog( null, tree.database ) );
        assertEquals( List.of( Support.getString( "SPATIALREFSYS_WARN_SRS_ID_RESERVED" ),
                               Support.getString( "SPATIALREFSYS_ERRM_ORGANIZATION_NAME_AND_ID_MISMATCH" ) ), tree.messages );
    }

    @Test
    void theDefinitionTabShowsTheDefinitionAndOneOrSeveralDefinitionsArePrinted()
    {
        SpatialReferenceSystemTC wgs84 = system( "WGS 84" );
        SQLEditorPanel tab = (SQLEditorPanel)wgs84.getDetailsPanels( null )[0];
        assertEquals( Support.getString( "TABP_DEFINITION" ), tab.getPanelName() );
        // The tab's editor holds the stored definition, starting with GEOGCS for WGS 84, and is
        // read-only. The second argument prints the actual text when the check fails.
        assertTrue( tab.getEditor().getText().startsWith( "GEOGCS[\"WGS 84\"" ), tab.getEditor().getText() );
        assertFalse( tab.getEditor().isEditable() );

        // Any dialog fails the test, since printing without a printer must end in messages only.
        tree.drive( controller -> fail( "no dialog but a message" ) );
        wgs84.onCommand( null, 3223, null, 0 );
        // With two systems selected, the title joins their names with a space in selection order,
        // giving Default WGS 84.
        wgs84.onCommand( null, 3224, Collections.enumeration( List.of( system( "Default" ), wgs84 ) ), 0 );
        List<String> expected = new ArrayList<String>();
        for( String title : new String[] { "WGS 84", "Default WGS 84" } ) {
            // Each expected message is the could-not-print text filled in with the title, then a
            // newline, then the no-printer text.
            expected.add( MessageText.format( Support.getString( "ERRM_COULD_NOT_PRINT" ), title ) + "\n"
                          + Support.getString( "ERRM_NO_PRINTER" ) );
        }
        assertEquals( expected, tree.messages );
    }

    @Test
    void thePropertiesChangeTheCommentToleranceAndBoundsRefusingBoundsOutOfOrder() throws Exception
    {
        SpatialReferenceSystemTC mercator = system( "WGS 84 / Pseudo-Mercator" );
        tree.drive( controller -> {
            List<SQLAnyTextField> fields = PluginTree.all( controller.getJDialog().getContentPane(), SQLAnyTextField.class );
            // The comment goes in the first text area, and fields 1 to 3 take 2, 10 and -10.
            PluginTree.find( controller.getJDialog().getContentPane(), SQLAnyTextArea.class, 0 ).setText( "Web maps" );
            fields.get( 1 ).setText( "2" );
            fields.get( 2 ).setText( "10" );
            fields.get( 3 ).setText( "-10" );
            // A value of 10 in field 2 above -10 in field 3 is refused with
            // ERRM_NUMBER_RANGE_INVALID. Changing field 3 to 20 puts them in order, and OK
            // succeeds.
            assertFalse( controller.clickOk() );
            fields.get( 3 ).setText( "20" );
            assertTrue( controller.clickOk() );
        } );
        mercator.onCommand( null, 107, null, 0 );
        assertEquals( List.of( Support.getString( "ERRM_NUMBER_RANGE_INVALID" ) ), tree.messages );
        // The comment is stored as the remark of the catalog object for srs_id 3857, joined on
        // object_id.
        assertEquals( "Web maps", TestDatabase.query( tree.database, "SELECT R.remarks FROM SYS.SYSREMARK R "
            + "JOIN SYS.SYSSPATIALREFERENCESYSTEM S ON S.object_id = R.object_id WHERE S.srs_id = 3857" ) );
        // Columns 10, 16, 17 and 27 show the saved values without the folder being reopened.
        assertEquals( List.of( "2", "10", "20", "Web maps" ), List.of( mercator.getDisplayName( 10 ), mercator.getDisplayName( 16 ),
                                                                    mercator.getDisplayName( 17 ), mercator.getDisplayName( 27 ) ) );
    }

    @Test
    void aSystemIsDeletedAfterTheConfirmationButTheServersOwnIsNeitherDeletedNorChanged()
    {
        SpatialReferenceSystemTC standard = system( "Default" );
        // Default offers no enabled 106 in its context menu and has bit 0x20 clear in its toolbar
        // mask.
        assertFalse( PluginTree.enabledIds( standard.getContextMenu( true, null ) ).contains( 106 ) );
        assertEquals( 0, standard.getEnabledViewerToolBarButtons( null ) & 0x20 );
        tree.drive( controller -> {
            // Its properties open with field 2 read-only, and the dialog is cancelled so nothing
            // changes.
            assertFalse( PluginTree.textField( controller, 2 ).isEditable() );
            controller.clickCancel();
        } );
        standard.onCommand( null, 107, null, 0 );

        SpatialReferenceSystemTC mercator = system( "WGS 84 / Pseudo-Mercator" );
        assertTrue( PluginTree.enabledIds( mercator.getContextMenu( true, null ) ).contains( 106 ) );
        tree.drive( controller -> controller.clickCancel() );
        // Cancelling the confirmation leaves all three systems; confirming removes only the
        // Pseudo-Mercator system.
        mercator.onCommand( null, 106, Collections.enumeration( List.of( mercator ) ), 0 );
        assertEquals( 3, PluginTree.names( folder ).size() );
        tree.drive( controller -> controller.clickOk() );
        mercator.onCommand( null, 106, Collections.enumeration( List.of( mercator ) ), 0 );
        assertEquals( List.of( "Default", "WGS 84" ), PluginTree.names( folder ) );
        // None of these steps showed a message.
        assertTrue( tree.messages.isEmpty(), tree.messages.toString() );
    }
}
