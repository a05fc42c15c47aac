/*
 * Works the Dbspaces folder of the plug-in tree set up by WithPluginTree, after a dbspace named
 * archive is created before each test. Commands go to the folder or to a dbspace node by numeric
 * id. tree.drive scripts the dialog a command opens, while tree.messages gathers what is shown.
 * Results are checked both in the nodes' names and columns and in the SYS catalog tables.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDetailsListPanel;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SADatabase;
import welredex.sa.SAUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The Dbspaces folder and a dbspace's tabs and commands, from the plug-in down.
 */
class DbspaceTCTest extends WithPluginTree
{
    SADatabase database;
    DbspaceSetTC dbspaceSetTC;

    @BeforeEach
    void findFolder() throws Exception
    {
        database = tree.database;
        database.execute( "CREATE DBSPACE \"archive\" AS 'archive.db'" );
        // The folder is found among the database node's children by its localized display name.
        dbspaceSetTC = (DbspaceSetTC)PluginTree.child( tree.databaseTC, Support.getString( "DBSPACE_FOLD_FLDR_DBSPACES" ) );
    }

    DbspaceTC archive()
    {
        return (DbspaceTC)PluginTree.child( dbspaceSetTC, "archive" );
    }

    @Test
    void theFolderListsTheDbspacesAndTheWizardCreatesOneRefusingAnEmptyName() throws Exception
    {
        // The folder lists archive, system and temporary by name, and the file column shows the
        // file given at creation.
        assertEquals( List.of( "archive", "system", "temporary" ), PluginTree.names( dbspaceSetTC ) );
        assertEquals( "archive.db", archive().getDisplayName( DbspaceSetTC.COL_FILE ) );
        // The scripted wizard first tries Next with no name, which is refused, then names the
        // dbspace history and finishes with the file name it offers.
        tree.drive( dialog -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)dialog;
            assertFalse( wizard.clickNext() );
            PluginTree.textField( dialog, 0 ).setText( "history" );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickFinish() );
        } );
        // Command 3041 on the folder opens the wizard scripted above.
        dbspaceSetTC.onCommand( null, 3041, null, 0 );
        // Only the empty-name refusal was shown, and the new dbspace's file is history.db both in
        // the node and in the catalog.
        assertEquals( List.of( Support.getString( "DBSPACE_ERRM_NAME_EMPTY" ) ), tree.messages );
        assertEquals( "history.db", ( (DbspaceTC)PluginTree.child( dbspaceSetTC, "history" ) ).getDbspace().getFileName() );
        assertEquals( "history.db", TestDatabase.query( database,
            "SELECT file_name FROM SYS.SYSDBSPACE WHERE dbspace_name = 'history'" ) );
    }

    @Test
    void aDbspacesTabsListTheObjectsItStoresAndItsPermissions() throws Exception
    {
        // Puts orders, its index by_note, its text index notes and the view totals in archive, and
        // current and by_id in the default dbspace, so the tabs must list only what archive
        // stores.
        database.execute( "CREATE TABLE \"orders\" ( id INTEGER PRIMARY KEY, note VARCHAR(100) ) IN \"archive\"" );
        database.execute( "CREATE TABLE \"current\" ( id INTEGER )" );
        database.execute( "CREATE INDEX \"by_note\" ON \"orders\" ( note ) IN \"archive\"" );
        database.execute( "CREATE INDEX \"by_id\" ON \"current\" ( id )" );
        database.execute( "CREATE TEXT INDEX \"notes\" ON \"orders\" ( note ) IN \"archive\"" );
        database.execute( "CREATE MATERIALIZED VIEW \"totals\" IN \"archive\" AS SELECT COUNT( * ) AS n FROM \"orders\"" );
        database.execute( "GRANT CREATE ON \"archive\" TO \"ann\"" );

        Object[] panels = archive().getDetailsPanels( null );
        assertEquals( 5, panels.length );
        List<List<String>> lists = new ArrayList<List<String>>();
        // The first four panels list tables, materialized views, indexes and text indexes, in that
        // order; the fifth edits permissions.
        for( int i = 0; i < 4; i++ ) {
            lists.add( PluginTree.names( ( (SCDetailsListPanel)panels[i] ).getContainer() ) );
        }
        assertEquals( List.of( List.of( "orders" ), List.of( "totals" ), List.of( "by_note" ), List.of( "notes" ) ), lists );
        PermEditorPanel permissions = (PermEditorPanel)panels[4];
        List<Object> grantees = new ArrayList<Object>();
        for( int row = 0; row < permissions._getPrimaryPermEditor().getRowCount(); row++ ) {
            grantees.add( permissions._getPrimaryPermEditor().getValueAt( row, 0 ) );
        }
        // The permission rows are ann then PUBLIC.
        assertEquals( List.of( "ann", "PUBLIC" ), grantees );
    }

    @Test
    void preallocatingSpaceGrowsThePageCountAndThePropertiesRenameTheFile() throws Exception
    {
        DbspaceTC archive = archive();
        int pages = archive.getDbspace().getPageCount();
        tree.drive( dialog -> {
            // The amount 1 is in megabytes by the test's own arithmetic: pages added are 1024 *
            // 1024 divided by the page size, for example 256 pages with a 4096-byte page.
            PluginTree.textField( dialog, 0 ).setText( "1" );
            assertTrue( dialog.clickOk() );
        } );
        // Command 3257 opens the preallocate dialog scripted above, and the page count column
        // shows the grown count.
        archive.onCommand( null, 3257, null, 0 );
        int added = 1024 * 1024 / Integer.parseInt( TestDatabase.query( database, "SELECT DB_PROPERTY( 'PageSize' )" ) );
        assertEquals( String.valueOf( pages + added ), archive.getDisplayName( DbspaceSetTC.COL_PAGE_COUNT ) );

        tree.drive( dialog -> {
            PluginTree.textField( dialog, 0 ).setText( "moved.db" );
            assertTrue( dialog.clickOk() );
        } );
        // Command 107 opens the properties dialog, where the file field is set to moved.db; both
        // the catalog and the node's file column then show the new name.
        archive.onCommand( null, 107, null, 0 );
        assertEquals( "moved.db", TestDatabase.query( database,
            "SELECT file_name FROM SYS.SYSDBSPACE WHERE dbspace_name = 'archive'" ) );
        assertEquals( "moved.db", archive.getDisplayName( DbspaceSetTC.COL_FILE ) );
    }

    @Test
    void aDbspaceIsDeletedAfterTheConfirmationButNotTheSystemAndTemporaryOnes()
    {
        for( String name : new String[] { "system", "temporary" } ) {
            DbspaceTC dbspaceTC = (DbspaceTC)PluginTree.child( dbspaceSetTC, name );
            // For system and temporary, command 106 is not enabled in the context menu and bit 32
            // of the enabled toolbar buttons is clear.
            assertFalse( PluginTree.enabledIds( dbspaceTC.getContextMenu( false, null ) ).contains( 106 ) );
            assertEquals( 0, dbspaceTC.getEnabledViewerToolBarButtons( null ) & 32 );
        }
        DbspaceTC archive = archive();
        assertTrue( PluginTree.enabledIds( archive.getContextMenu( false, null ) ).contains( 106 ) );
        // Cancelling the confirmation keeps archive; confirming with OK then deletes it and shows
        // no message.
        tree.drive( dialog -> dialog.clickCancel() );
        archive.onCommand( null, 106, Collections.enumeration( List.of( archive ) ), 0 );
        assertEquals( List.of( "archive", "system", "temporary" ), PluginTree.names( dbspaceSetTC ) );

        tree.drive( dialog -> dialog.clickOk() );
        archive.onCommand( null, 106, Collections.enumeration( List.of( archive ) ), 0 );
        assertEquals( List.of( "system", "temporary" ), PluginTree.names( dbspaceSetTC ) );
        assertTrue( tree.messages.isEmpty(), tree.messages.toString() );
    }

    @Test
    void aDbspaceThatHoldsATableIsNotDeletedAndTheFailureIsShown() throws Exception
    {
        // A table stored in archive makes the confirmed delete fail; the node stays and the
        // message is the localized delete-failed text naming archive.
        database.execute( "CREATE TABLE \"orders\" ( id INTEGER ) IN \"archive\"" );
        DbspaceTC archive = archive();
        tree.drive( dialog -> dialog.clickOk() );
        archive.onCommand( null, 106, Collections.enumeration( List.of( archive ) ), 0 );
        assertEquals( List.of( "archive", "system", "temporary" ), PluginTree.names( dbspaceSetTC ) );
        assertEquals( List.of( MessageText.format( SAUtils.getLocalizedString( "DBSPACE_ERRM_DELETE_FAILED" ), "archive" ) ),
                      tree.messages );
    }

    @Test
    void pastingAUserOntoADbspaceGrantsCreateAfterTheConfirmation() throws Exception
    {
        // Copying ann's node enables command 103 on archive; sending it asks for confirmation,
        // where Cancel leaves no grant and OK adds one SYS.SYSDBSPACEPERM row for ann on archive.
        UserSetTC users = PluginTree.child( tree.databaseTC, UserSetTC.class );
        UserTC ann = (UserTC)PluginTree.child( users, "ann" );
        ann.copyItems( null, Collections.enumeration( List.of( ann ) ) );
        DbspaceTC archive = archive();
        assertTrue( PluginTree.enabledIds( archive.getContextMenu( false, null ) ).contains( 103 ) );
        // Counts ann's permission rows on archive, read as a string.
        String grants = "SELECT COUNT( * ) FROM SYS.SYSDBSPACEPERM P JOIN SYS.SYSDBSPACE D ON D.dbspace_id = P.dbspace_id "
            + "JOIN SYS.SYSUSER U ON U.user_id = P.grantee WHERE D.dbspace_name = 'archive' AND U.user_name = 'ann'";

        tree.drive( dialog -> dialog.clickCancel() );
        archive.onCommand( null, 103, null, 0 );
        assertEquals( "0", TestDatabase.query( database, grants ) );

        tree.drive( dialog -> dialog.clickOk() );
        archive.onCommand( null, 103, null, 0 );
        assertEquals( "1", TestDatabase.query( database, grants ) );
    }
}
