/*
 * Tests the MobiLink users and synchronization profiles folders of the test database through the
 * plug-in tree. Each object is made either with SQL or with the folder's first creation-menu
 * command. It is then edited through its property sheet, with controls found by label or button
 * text. Finally it is read back from the database with SAMobiLinkUserSet or SASyncProfile to check
 * what was stored, and the messages reported along the way are compared.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDetailsListPanel;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;

import welredex.sa.SAMobiLinkUser;
import welredex.sa.SAMobiLinkUserSet;
import welredex.sa.SASyncProfile;

import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

class SyncUserSetTCTest extends WithPluginTree
{
    @Test
    void propertiesShowTheUsersSettingsAndSaveTheChangedOnes() throws Exception
    {
        // ml1 starts on TCPIP with host h1 and port 2439, and the edited address keeps that port.
        tree.database.execute( "CREATE SYNCHRONIZATION USER ml1 TYPE 'TCPIP' ADDRESS 'host=h1;port=2439'" );
        SyncUserSetTC folder = PluginTree.child( tree.databaseTC, SyncUserSetTC.class );
        assertEquals( Support.getString( "TABP_MOBILINK_USERS" ), ( (SCDetailsListPanel)folder.getDetailsPanels( null )[0] ).getPanelName() );
        SyncUserI item = (SyncUserI)folder.getItems()[0];
        assertEquals( "TCPIP", item.getDisplayName( SyncUserSetTC.COL_PROTOCOL ) );
        // Uses ids rather than enabledIds, so the check is only that 107 is offered.
        assertTrue( PluginTree.ids( item.getContextMenu( false, null ) ).contains( 107 ) );

        tree.drive( dialog -> {
            Container contents = dialog.getJDialog().getContentPane();
            JTabbedPane tabs = PluginTree.find( contents, JTabbedPane.class, 0 );
            assertEquals( List.of( "General", "Connection", "Extended Options" ),
                          Arrays.asList( tabs.getTitleAt( 0 ), tabs.getTitleAt( 1 ), tabs.getTitleAt( 2 ) ) );
            // Fields are found by the text of their label, and buttons by their own text.
            assertEquals( "ml1", PluginTree.field( contents, "Name:" ).getText() );
            assertTrue( PluginTree.button( contents, "TCP/IP" ).isSelected() );
            assertEquals( "h1", PluginTree.field( contents, "Host:" ).getText() );

            // Choosing HTTP and a new host changes the protocol and address. The ScriptVersion
            // option is set in the Extended Options table, in its value column 1.
            PluginTree.button( contents, "HTTP" ).doClick();
            PluginTree.field( contents, "Host:" ).setText( "h2" );
            SQLAnyPropertyTable options = PluginTree.find( contents, SQLAnyPropertyTable.class, 0 );
            int row = options.findRow( "ScriptVersion" );
            options.setValueAt( new SQLAnyPropertyData( SQLAnyPropertyData.TYPE_TEXT, "v9", null ), row, 1 );
            assertTrue( dialog.clickOk() );
        } );
        item.onCommand( null, 107, null, 0 );

        // Reads the user back through a new object set, so the values come from the database and
        // not from the node.
        SAMobiLinkUser stored = new SAMobiLinkUserSet( tree.database ).getObjects().iterator().next();
        assertEquals( "HTTP", stored.getServerConnType() );
        // Only the host changed, so the stored connect string begins host=h2;port=2439.
        assertTrue( stored.getServerConnect().startsWith( "host=h2;port=2439" ), stored.getServerConnect() );
        // The ScriptVersion option is stored in short form as sv=v9.
        assertEquals( "sv=v9", stored.getOptions() );
        assertEquals( "HTTP", item.getDisplayName( SyncUserSetTC.COL_PROTOCOL ) );
        assertTrue( tree.messages.isEmpty(), tree.messages.toString() );
    }

    @Test
    void aNewUserNeedsANameAndIsDroppedByDelete() throws Exception
    {
        SyncUserSetTC folder = PluginTree.child( tree.databaseTC, SyncUserSetTC.class );
        assertEquals( 0, folder.getItems().length );
        tree.drive( dialog -> {
            Container contents = dialog.getJDialog().getContentPane();
            // OK with an empty name fails with MLUSER_ERRM_NAME_EMPTY, the only message.
            assertFalse( dialog.clickOk() );
            PluginTree.field( contents, "Name:" ).setText( "ml2" );
            assertTrue( dialog.clickOk() );
        } );
        // The folder's first creation command opens the new-user dialog.
        folder.onCommand( null, PluginTree.ids( folder.getCreationMenu() ).get( 0 ), null, 0 );
        assertEquals( List.of( Support.getString( "MLUSER_ERRM_NAME_EMPTY" ) ), tree.messages );
        SyncUserI item = (SyncUserI)folder.getItems()[0];
        assertEquals( "ml2", item.getDisplayName() );

        tree.drive( dialog -> {
            assertTrue( dialog instanceof DeleteObjectsDialog );
            dialog.clickOk();
        } );
        // Confirming DeleteObjectsDialog removes the user from the folder and from the database.
        item.onCommand( null, 106, Collections.enumeration( List.of( item ) ), 0 );
        assertEquals( 0, folder.getItems().length );
        assertTrue( new SAMobiLinkUserSet( tree.database ).getObjects().isEmpty() );
    }

    @Test
    void aNewProfileNeedsANewNameAndItsSheetShowsAllFiveSettingsPages() throws Exception
    {
        // p0 exists beforehand with an empty definition, so P0 is refused as taken although its
        // letter case differs.
        tree.database.execute( "CREATE SYNCHRONIZATION PROFILE p0 ''" );
        SyncProfileSetTC folder = PluginTree.child( tree.databaseTC, SyncProfileSetTC.class );
        tree.drive( dialog -> {
            Container contents = dialog.getJDialog().getContentPane();
            assertFalse( dialog.clickOk() );
            PluginTree.field( contents, "Name:" ).setText( "P0" );
            // P0 fails with SYNCPROF_ERRM_NAME_EXISTS, after the empty name failed with
            // SYNCPROF_ERRM_NAME_EMPTY.
            assertFalse( dialog.clickOk() );
            PluginTree.field( contents, "Name:" ).setText( "p1" );
            assertTrue( dialog.clickOk() );
        } );
        folder.onCommand( null, PluginTree.ids( folder.getCreationMenu() ).get( 0 ), null, 0 );
        assertEquals( List.of( Support.getString( "SYNCPROF_ERRM_NAME_EMPTY" ), Support.getString( "SYNCPROF_ERRM_NAME_EXISTS" ) ), tree.messages );
        // The new profile is listed second, after p0.
        SyncProfileI item = (SyncProfileI)folder.getItems()[1];
        assertEquals( "p1", item.getDisplayName() );

        tree.drive( dialog -> {
            Container contents = dialog.getJDialog().getContentPane();
            JTabbedPane tabs = PluginTree.find( contents, JTabbedPane.class, 0 );
            List<String> titles = new ArrayList<String>();
            for( int i = 0; i < tabs.getTabCount(); i++ ) {
                titles.add( tabs.getTitleAt( i ) );
            }
            assertEquals( List.of( "General", "Basic Dbmlsync", "Advanced Dbmlsync", "Miscellaneous Dbmlsync", "Connection",
                                   "Extended Options" ), titles );
            // Upload-only, HTTP, host h2 and ScriptVersion v9 are set on different pages of the
            // one sheet before a single OK.
            PluginTree.button( contents, "Upload-only" ).doClick();
            PluginTree.button( contents, "HTTP" ).doClick();
            PluginTree.field( contents, "Host:" ).setText( "h2" );
            SQLAnyPropertyTable options = PluginTree.find( contents, SQLAnyPropertyTable.class, 0 );
            options.setValueAt( new SQLAnyPropertyData( SQLAnyPropertyData.TYPE_TEXT, "v9", null ), options.findRow( "ScriptVersion" ), 1 );
            assertTrue( dialog.clickOk() );
        } );
        item.onCommand( null, 107, null, 0 );

        SASyncProfile stored = new SASyncProfile( tree.database );
        stored.setName( "p1" );
        stored.load( false );
        // The definition starts with uo=ON for upload-only and nests the connection settings in
        // e={...}: protocol, quoted address and sv.
        assertEquals( "uo=ON;e={ctp=HTTP;adr='host=h2';sv=v9}", stored.getDefinition() );
        assertEquals( stored.getDefinition(), item.getDisplayName( SyncProfileSetTC.COL_DEFINITION ) );
        // The two messages are the ones from creating the profile; editing it added none.
        assertEquals( 2, tree.messages.size(), tree.messages.toString() );
    }
}
