/*
 * Tests the folder of remote replication users: its listing, the wizard and dialogs that create,
 * copy and move users, the message types tab, and search. Each test starts from a database with
 * one user granted remote with a file address and resource authority and another granted
 * consolidate, then finds the folder by type under the database node. Dialog answers are
 * registered with tree.drive before the command that opens the dialog. Refused OKs leave their
 * messages in tree.messages, and results are checked through users read back from the database.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SAServer;
import welredex.sa.SAUser;

import java.awt.Component;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SQLRemoteUserSetTCTest extends WithPluginTree
{
    SADatabase database;
    SQLRemoteUserSetTC folder;

    @BeforeEach
    void findFolder() throws Exception
    {
        database = tree.database;
        database.execute( "GRANT REMOTE TO \"ann\" TYPE \"FILE\" ADDRESS 'ann_dir'" );
        database.execute( "GRANT RESOURCE TO \"ann\"" );
        database.execute( "GRANT CONSOLIDATE TO \"bob\" TYPE \"FILE\" ADDRESS 'hq_dir'" );
        // The folder is found by class among the database node's children.
        folder = PluginTree.child( tree.databaseTC, SQLRemoteUserSetTC.class );
    }

    static Component contents( SQLAnyBaseDialogController controller )
    {
        // Dialog fields are then looked up from the content pane by type and index.
        return controller.getJDialog().getContentPane();
    }

    @Test
    void theFolderListsRemoteAndConsolidatedUsersAndTheWizardCreatesARemoteUserButNoneWithoutAName() throws Exception
    {
        assertEquals( List.of( "ann", "bob" ), PluginTree.names( folder ) );
        tree.drive( controller -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)controller;
            Component root = contents( wizard );
            // Next is refused on an empty first page, which records the name-empty message checked
            // after the command.
            assertFalse( wizard.clickNext() );
            PluginTree.find( root, SQLAnyTextField.class, 0 ).setText( "site2" );
            PluginTree.find( root, SQLAnyPasswordField.class, 0 ).setText( "pw" );
            // The password and its confirmation must match for Next to be accepted.
            PluginTree.find( root, SQLAnyPasswordField.class, 1 ).setText( "pw" );
            assertTrue( wizard.clickNext() );
            PluginTree.find( root, SQLAnyComboBox.class, 0 ).setSelectedItem( "SMTP" );
            PluginTree.find( root, SQLAnyTextField.class, 1 ).setText( "site2@example.com" );
            PluginTree.button( root, "Send daily at (hh:mm):" ).setSelected( true );
            // With the daily option chosen, the time typed here is stored with seconds, so 23:15
            // reads back as 23:15:00.
            PluginTree.find( root, SQLAnyMaskedTextField.class, 1 ).setText( "23:15" );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickFinish() );
        } );
        folder.onCommand( null, 3033, null, 0 );

        assertEquals( List.of( Support.getString( "USER_ERRM_NAME_EMPTY" ) ), tree.messages );
        assertEquals( List.of( "ann", "bob", "site2" ), PluginTree.names( folder ) );
        SAUser site2 = database.getUserSet().getUser( "site2" );
        assertEquals( SAUser.UserType.REMOTE, site2.getType() );
        assertEquals( "SMTP site2@example.com DAILY 23:15:00", site2.getMessageType() + " " + site2.getAddress() + " "
                      + site2.getSendFrequency() + " " + site2.getSendTime() );
        // Logging in as the new user with the wizard's password shows the login was created; it
        // disconnects at once.
        new SAServer().connect( database.getFileName(), "site2", "pw", false ).disconnect();
    }

    @Test
    void theUserNodeSetsThePublisherAndMovesTheConsolidatedUserWithItsSettings() throws Exception
    {
        UserSetTC users = PluginTree.child( tree.databaseTC, UserSetTC.class );
        UserTC dba = (UserTC)PluginTree.child( users, "DBA" );
        // These ids are enabled before anything changes. After the first command DBA is the
        // publisher, and 3281 becomes enabled.
        assertTrue( PluginTree.enabledIds( dba.getContextMenu( false, null ) ).containsAll( List.of( 3280, 3282, 3284, 107 ) ) );

        dba.onCommand( null, 3280, null, 0 );
        assertTrue( database.getUserSet().getUser( "DBA" ).isPublisher() );
        assertTrue( PluginTree.enabledIds( dba.getContextMenu( false, null ) ).contains( 3281 ) );

        tree.drive( controller -> {
            Component root = contents( controller );
            // The address already held by the consolidated user is refused with a message naming
            // that user. A new address with a periodic send time is then accepted.
            PluginTree.find( root, SQLAnyTextField.class, 0 ).setText( "hq_dir" );
            assertFalse( controller.clickOk() );
            PluginTree.find( root, SQLAnyTextField.class, 0 ).setText( "dba_dir" );
            PluginTree.button( root, "Send every (hh:mm):" ).setSelected( true );
            PluginTree.find( root, SQLAnyMaskedTextField.class, 0 ).setText( "02:30" );
            assertTrue( controller.clickOk() );
        } );
        dba.onCommand( null, 3284, null, 0 );

        assertEquals( 2, tree.messages.size() );
        assertTrue( tree.messages.get( 0 ).contains( "'bob'" ), tree.messages.get( 0 ) );
        // The second message is the notice that the consolidated role moves to DBA.
        assertTrue( tree.messages.get( 1 ).startsWith( "Changing the consolidated user from 'bob' to 'DBA'" ) );
        SAUser user = database.getUserSet().getUser( "DBA" );
        assertEquals( SAUser.UserType.PUBLISHER, user.getType() );
        assertTrue( user.isConsolidated() );
        assertEquals( "dba_dir", user.getAddress() );
        assertEquals( SAUser.SendFrequency.PERIODICALLY, user.getSendFrequency() );
        assertEquals( Time.valueOf( "02:30:00" ), user.getSendTime() );
        // The former consolidated user loses the role and drops out of the folder, and DBA is
        // listed in its place.
        assertFalse( database.getUserSet().getUser( "bob" ).isConsolidated() );
        assertEquals( List.of( "ann", "DBA" ), PluginTree.names( folder ) );
    }

    @Test
    void theMessageTypesTabListsTheMessageTypesWithThePublishersAddress() throws Exception
    {
        database.execute( "CREATE REMOTE MESSAGE TYPE \"FTP\" ADDRESS 'ftp://hq'" );
        // The second details panel is the message types tab; its container holds one item per
        // message type.
        SCDetailsListPanel tab = (SCDetailsListPanel)folder.getDetailsPanels( null )[1];
        assertEquals( "Message Types", tab.getPanelName() );
        SQLAnyBaseContainer messageTypes = (SQLAnyBaseContainer)tab.getContainer();

        List<String> rows = new ArrayList<String>();
        for( SCItem item : messageTypes.getItems() ) {
            rows.add( item.getDisplayName( messageTypes.getColumnIds()[0] ) + "=" + item.getDisplayName( messageTypes.getColumnIds()[1] ) );
        }
        // Types come out in name order. Only the type created here has an address; the others read
        // null.
        assertEquals( List.of( "FILE=null", "FTP=ftp://hq", "HTTP=null", "SMTP=null" ), rows );
    }

    @Test
    void aUserPastedOntoTheFolderIsCopiedUnderANewNameAndAddress() throws Exception
    {
        UserTC ann = (UserTC)PluginTree.child( folder, "ann" );
        // Before any copy nothing is on the clipboard, so 103 is not enabled. After the copy it is
        // the only enabled id.
        assertFalse( PluginTree.enabledIds( folder.getContextMenu( false, null ) ).contains( 103 ) );
        ann.onCommand( null, 102, Collections.enumeration( List.of( ann ) ), 0 );
        assertEquals( List.of( 103 ), PluginTree.enabledIds( folder.getContextMenu( false, null ) ) );

        tree.drive( controller -> {
            Component root = contents( controller );
            // With the password option cleared, OK is refused first because the name is already
            // taken by a remote user, then because the copied address is already assigned. A new
            // name plus a new address succeeds.
            PluginTree.button( root, "The remote user has a password" ).setSelected( false );
            assertFalse( controller.clickOk() );
            PluginTree.find( root, SQLAnyTextField.class, 0 ).setText( "ann2" );
            assertFalse( controller.clickOk() );
            PluginTree.find( root, SQLAnyTextField.class, 1 ).setText( "ann2_dir" );
            assertTrue( controller.clickOk() );
        } );
        folder.onCommand( null, 103, null, 0 );

        assertEquals( List.of( Support.getString( "USER_ERRM_NAME_EXISTS_REMOTE" ),
                               "The specified address is already assigned to the user 'ann'. Specify a different address." ),
                      tree.messages );
        assertEquals( List.of( "ann", "bob", "ann2" ), PluginTree.names( folder ) );
        SAUser copy = database.getUserSet().getUser( "ann2" );
        // The copy keeps the remote type, message type and resource authority, but gets the new
        // address and no password.
        assertEquals( "REMOTE FILE ann2_dir", copy.getType() + " " + copy.getMessageType() + " " + copy.getAddress() );
        assertTrue( copy.hasResourceAuthority() );
        assertNull( copy.getEncryptedPassword() );
    }

    @Test
    void searchingTheFolderListsTheRemoteUsersWhoseNamesHoldTheTermAndEachHitSelectsItsRow() throws Exception
    {
        // A separate fixture over the temp folder, closed by try-with-resources, keeps these users
        // apart from the shared tree.
        try( TablesFixture fixture = new TablesFixture( dir ) ) {
            for( String name : List.of( "rem1", "rem2", "clerk" ) ) {
                fixture.database.execute( "GRANT CONNECT TO \"" + name + "\" IDENTIFIED BY 'pw'" );
            }
            fixture.database.execute( "GRANT REMOTE TO \"rem1\" TYPE \"FILE\" ADDRESS 'rem1_dir'" );
            fixture.database.execute( "GRANT REMOTE TO \"rem2\" TYPE \"FILE\" ADDRESS 'rem2_dir'" );
            SQLRemoteUserSetTC remoteUsers = PluginTree.child( fixture.databaseTC, SQLRemoteUserSetTC.class );
            // The upper-case term still matches rem1 and rem2; each hit reads as the name followed
            // by the folder path to it.
            assertTrue( remoteUsers.search( "REM", new int[0], new String[0] ) );
            assertEquals( List.of( "rem1 > Remote Replication Users > SQL Remote Users > rem1",
                                   "rem2 > Remote Replication Users > SQL Remote Users > rem2" ),
                          fixture.showSearchHits() );

            // Hits and the completion marker are reset so the second search is judged on its own.
            fixture.searchHits.clear();
            fixture.completedSearch = null;
            assertTrue( remoteUsers.search( "clerk", new int[0], new String[0] ) );
            // The matching user is not a remote user, so no hits are reported, but the search
            // still completes with the folder.
            assertEquals( List.of(), fixture.searchHits );
            assertSame( remoteUsers, fixture.completedSearch );
        }
    }
}
