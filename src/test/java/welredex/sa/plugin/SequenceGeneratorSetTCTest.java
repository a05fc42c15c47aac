/*
 * Exercises the Sequence Generators folder of a connected test database through its command
 * handlers. Each test first queues answers for the dialogs a command will open, through drive, and
 * then calls onCommand with a numeric command id. It then checks the names the folder lists, the
 * messages collected in tree.messages and the catalog rows read back with TestDatabase.query.
 * Every test starts from the single generator orders made in the setup. The dialogs list records,
 * in order, which dialog classes the commands opened.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCItem;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.SQLAnyTable;

import welredex.sa.SADatabase;
import welredex.sa.plugin.permeditor.PermEditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The Sequence Generators folder and a generator's node, as the plug-in joins them under a
 * connected database: the list, the wizard, properties, copy, cut, paste, delete and the
 * Permissions tab, with the dialogs answered in the person's place.
 */
class SequenceGeneratorSetTCTest extends WithPluginTree
{
    SADatabase database;
    SequenceGeneratorSetTC folder;
    /**
     * Simple class names of the controllers answered through drive, in the order they appeared, so
     * a test can assert which dialogs its commands opened. JUnit Jupiter creates a new instance
     * for each test method, so each test starts with an empty list.
     */
    List<String> dialogs = new ArrayList<String>();

    @BeforeEach
    void findFolder() throws Exception
    {
        database = tree.database;
        // The generator is created before the folder is looked up, so the folder's item list
        // includes it. Its start of 10, increment of 5, maximum of 1000 and cache of 20 are the
        // values the first test reads back.
        database.execute( "CREATE SEQUENCE \"orders\" START WITH 10 INCREMENT BY 5 MAXVALUE 1000 CACHE 20 CYCLE" );
        folder = PluginTree.child( tree.databaseTC, SequenceGeneratorSetTC.class );
    }

    /** Answers each dialog but a message with the action, after noting its controller's class. */
    void drive( Consumer<SQLAnyBaseDialogController> action )
    {
        tree.drive( dialog -> {
            // The name is noted before the action runs, so the dialog is recorded even when the
            // action's own assertion fails.
            dialogs.add( dialog.getClass().getSimpleName() );
            action.accept( dialog );
        } );
    }

    static void ok( SQLAnyBaseDialogController dialog )
    {
        // Fails the test when the controller refuses OK, so callers passing this as the action
        // need no assertion of their own.
        assertTrue( dialog.clickOk() );
    }

    List<String> names()
    {
        List<String> names = new ArrayList<String>();
        // Reads the Name column of each item in the folder's own order, which is the order the
        // tests compare against.
        for( SCItem item : folder.getItems() ) {
            names.add( item.getDisplayName( SequenceGeneratorSetTC.COL_NAME ) );
        }
        return names;
    }

    SequenceGeneratorTC generator( String name )
    {
        // Returns the first item whose Name column matches exactly, letter case included, or null
        // when none does.
        for( SCItem item : folder.getItems() ) {
            if( item.getDisplayName( SequenceGeneratorSetTC.COL_NAME ).equals( name ) ) {
                return (SequenceGeneratorTC)item;
            }
        }
        return null;
    }

    @Test
    void theFolderListsTheValuesAndTheWizardAddsAGenerator() throws Exception
    {
        SequenceGeneratorTC orders = generator( "orders" );
        List<String> columns = new ArrayList<String>();
        // Reads every column from owner through cache size in column-number order; the comparison
        // below needs at least eight of them.
        for( int column = SequenceGeneratorSetTC.COL_OWNER; column <= SequenceGeneratorSetTC.COL_CACHE_SIZE; column++ ) {
            columns.add( orders.getDisplayName( column ) );
        }
        // The second expected entry is the generator's own owner id, so that slot only matches
        // itself. Of the other seven, 1000, 10, 5 and 20 come from the CREATE SEQUENCE in the
        // setup, and the Yes label stands where the sequence was created with CYCLE.
        assertEquals( List.of( "DBA", orders.getDisplayName( SequenceGeneratorSetTC.COL_OWNER_ID ), "1", "1000", "10", "5",
                               Support.getString( "LABL_YES" ), "20" ).subList( 0, 8 ), columns.subList( 0, 8 ) );

        drive( dialog -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)dialog;
            // Next on an empty name keeps the wizard on its first page and reports
            // ERRM_IDENTIFIER_EMPTY, the first of the two messages checked after the command.
            assertFalse( wizard.clickNext() );
            PluginTree.textField( wizard, 0 ).setText( "invoices" );
            assertTrue( wizard.clickNext() );
            // Keeps the default maximum so it can be put back after 0 is refused with
            // ERRM_NUMBER_RANGE_INVALID. Because the default is restored, the new generator shows
            // Long.MAX_VALUE, 9223372036854775807, as its maximum.
            String maximum = PluginTree.textField( wizard, 4 ).getText();
            PluginTree.textField( wizard, 4 ).setText( "0" );
            assertFalse( wizard.clickNext() );
            PluginTree.textField( wizard, 4 ).setText( maximum );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickFinish() );
        } );
        // The queued action answers the wizard while this call runs, so the checks that follow see
        // its outcome.
        folder.onCommand( null, 3021, null, 0 );
        assertEquals( List.of( Support.getString( "ERRM_IDENTIFIER_EMPTY" ), Support.getString( "ERRM_NUMBER_RANGE_INVALID" ) ),
                      tree.messages );
        // invoices is listed after orders although it sorts before it, so the new generator is
        // appended at the end of the list.
        assertEquals( List.of( "orders", "invoices" ), names() );
        assertEquals( "9223372036854775807", generator( "invoices" ).getDisplayName( SequenceGeneratorSetTC.COL_MAX_VALUE ) );
    }

    @Test
    void propertiesSaveTheIncrementAndTheCacheButRefuseAZeroIncrement() throws Exception
    {
        SequenceGeneratorTC orders = generator( "orders" );
        drive( dialog -> {
            // An increment of 0 makes OK fail with SEQUENCEGEN_ERRM_INVALID_INCREMENT_VALUE and
            // leaves the dialog open for the next edit.
            PluginTree.textField( dialog, 1 ).setText( "0" );
            assertFalse( dialog.clickOk() );
            PluginTree.textField( dialog, 1 ).setText( "2" );
            // A cache of 0, unlike an increment of 0, is accepted: the catalog row afterwards
            // reads increment 2 and cache 0.
            PluginTree.textField( dialog, 4 ).setText( "0" );
            ok( dialog );
        } );
        // The generator node itself receives the command, with itself as the only selected item.
        orders.onCommand( null, 107, Collections.enumeration( List.of( orders ) ), 0 );
        assertEquals( List.of( Support.getString( "SEQUENCEGEN_ERRM_INVALID_INCREMENT_VALUE" ) ), tree.messages );
        assertEquals( "2 0", TestDatabase.query( database, "SELECT increment_by || ' ' || \"cache\" FROM SYS.SYSSEQUENCE" ) );
        assertEquals( "2", orders.getDisplayName( SequenceGeneratorSetTC.COL_INCREMENT_VALUE ) );
    }

    @Test
    void aCopyIsPastedUnderAFreeNameAndCutAndDeleteRemoveGenerators() throws Exception
    {
        SequenceGeneratorTC orders = generator( "orders" );
        // Running 102 on orders is what enables 103 in the folder's context menu, and that is
        // checked before 103 is used.
        orders.onCommand( null, 102, Collections.enumeration( List.of( orders ) ), 0 );
        assertTrue( PluginTree.enabledIds( folder.getContextMenu( false, null ) ).contains( 103 ) );
        drive( dialog -> {
            // The dialog proposes a name of its own, which is kept so it can be restored after
            // ORDERS is refused. Only lowercase orders exists, so the name check ignores letter
            // case.
            String offered = PluginTree.textField( dialog, 0 ).getText();
            PluginTree.textField( dialog, 0 ).setText( "ORDERS" );
            assertFalse( dialog.clickOk() );
            PluginTree.textField( dialog, 0 ).setText( offered );
            ok( dialog );
        } );
        folder.onCommand( null, 103, null, 0 );
        assertEquals( List.of( Support.getString( "SEQUENCEGEN_ERRM_NAME_AND_OWNER_EXISTS" ) ), tree.messages );
        // The proposed free name was orders2, and the copy keeps the original start value of 10.
        assertEquals( List.of( "orders", "orders2" ), names() );
        assertEquals( "10", generator( "orders2" ).getDisplayName( SequenceGeneratorSetTC.COL_START_VALUE ) );

        // After 101 the original leaves the list at once. The following 103 brings it back under
        // its old name at the end of the list, leaving orders2 first.
        orders.onCommand( null, 101, Collections.enumeration( List.of( orders ) ), 0 );
        assertEquals( List.of( "orders2" ), names() );
        drive( SequenceGeneratorSetTCTest::ok );
        folder.onCommand( null, 103, null, 0 );
        assertEquals( List.of( "orders2", "orders" ), names() );

        SequenceGeneratorTC copy = generator( "orders2" );
        // Cancelling the confirmation keeps both generators, and a count of two is checked before
        // OK is given on a second try.
        drive( dialog -> dialog.clickCancel() );
        copy.onCommand( null, 106, Collections.enumeration( List.of( copy ) ), 0 );
        assertEquals( 2, names().size() );
        drive( SequenceGeneratorSetTCTest::ok );
        copy.onCommand( null, 106, Collections.enumeration( List.of( copy ) ), 0 );
        assertEquals( List.of( "orders" ), names() );
        // Each 103 opened a SequenceGeneratorDuplicateDialog and each 106 a DeleteObjectsDialog.
        // Of the two deletes, the first was cancelled and the second confirmed.
        assertEquals( List.of( "SequenceGeneratorDuplicateDialog", "SequenceGeneratorDuplicateDialog", "DeleteObjectsDialog",
                               "DeleteObjectsDialog" ), dialogs );
        // Only orders remains in the catalog, so dropping the copy reached the database and the
        // pasted original exists there under its own name.
        assertEquals( "orders", TestDatabase.query( database, "SELECT GROUP_CONCAT( sequence_name ) FROM SYS.SYSSEQUENCE" ) );
    }

    @Test
    void thePermissionsTabGrantsAndRevokesUsageAndPastingAUserGrantsIt() throws Exception
    {
        SequenceGeneratorTC orders = generator( "orders" );
        // A generator's first details panel is its permissions editor.
        PermEditorPanel panel = (PermEditorPanel)orders.getDetailsPanels( null )[0];
        // Attaches a viewer manager whose methods do nothing, before onSetActive, so the panel is
        // activated with a manager in place but no viewer behind it.
        panel.setViewerManager( new com.sybase.central.SCViewerManager() {
            public void setSelectedDetailsItems( SCItem[] items ) {}
            public javax.swing.JMenuItem[] buildContextMenuItems() { return null; }
            public void setPopupMenu( javax.swing.JPopupMenu popupMenu ) {}
            public void startWait() {}
            public void endWait() {}
        } );
        panel.onSetActive();
        PermEditor editor = PluginTree.find( panel.getJComponent(), PermEditor.class, 0 );
        drive( dialog -> {
            // The chooser opened by 3047 lists users in a table. Selecting ann's row and
            // confirming puts ann in row 0 of the editor, which 3709 then acts on.
            SQLAnyTable table = PluginTree.find( dialog.getJDialog().getContentPane(), SQLAnyTable.class, 0 );
            int row = table.findRow( "ann" );
            table.addRowSelectionInterval( row, row );
            ok( dialog );
        } );
        orders.onCommand( null, 3047, null, 0 );
        editor.setRowSelectionInterval( 0, 0 );
        panel.getPermEditorItem().onCommand( null, 3709, null, 0 );
        // The catalog shows ann as the grantee once 3215 has run on the generator node after the
        // edit in the editor.
        orders.onCommand( null, 3215, null, 0 );
        // Comma-joins the names of every user that has a row in SYS.SYSSEQUENCEPERM; with a single
        // grantee the result is just that name.
        String usage = "SELECT GROUP_CONCAT( E.user_name ) FROM SYS.SYSSEQUENCEPERM P JOIN SYS.SYSUSER E ON E.user_id = P.grantee";
        assertEquals( "ann", TestDatabase.query( database, usage ) );
        editor.setRowSelectionInterval( 0, 0 );
        // 3726 on the same row, followed by 3215, leaves no rows, so GROUP_CONCAT over nothing
        // yields SQL NULL and the query returns null.
        panel.getPermEditorItem().onCommand( null, 3726, null, 0 );
        orders.onCommand( null, 3215, null, 0 );
        assertNull( TestDatabase.query( database, usage ) );

        UserTC bob = (UserTC)PluginTree.child( PluginTree.child( tree.databaseTC, UserSetTC.class ), "bob" );
        // bob is copied from the Users folder. Pasting him onto the generator goes through a
        // DoNotShowAgainDialog: cancelled, it grants nothing, and confirmed, it grants bob.
        bob.copyItems( null, Collections.enumeration( List.of( bob ) ) );
        drive( dialog -> dialog.clickCancel() );
        orders.onCommand( null, 103, null, 0 );
        assertNull( TestDatabase.query( database, usage ) );
        drive( SequenceGeneratorSetTCTest::ok );
        orders.onCommand( null, 103, null, 0 );
        assertEquals( "bob", TestDatabase.query( database, usage ) );
        // Both pastes of the user opened that dialog.
        assertEquals( 2, Collections.frequency( dialogs, DoNotShowAgainDialog.class.getSimpleName() ) );
    }
}
