/*
 * Runs the dbspace wizard, the preallocate dialog and the dbspace properties sheet against a fresh
 * database. PluginTree.drive scripts the dialog that opens and collects each message shown into
 * the messages list. Each test checks which clicks are refused, the messages in order, and that
 * the database is left as it was. The driver is cleared after each test.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;

import welredex.sa.SADatabase;
import welredex.sa.SADbspace;
import welredex.sa.plugin.dialogs.DbspacePreallocateSpaceDialog;
import welredex.sa.plugin.properties.DbspaceProperties;
import welredex.sa.plugin.wizards.DbspaceWizard;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules of the dbspace dialogs: what they refuse, with the message the person reads.
 */
class DbspaceDialogsTest
{
    @TempDir
    Path dir;

    /**
     * Filled through PluginTree.drive with the text of each message shown while a dialog runs.
     */
    List<String> messages = new ArrayList<String>();

    @AfterEach
    void removeDriver()
    {
        SCDialogSupport.setDriver( null );
    }

    /**
     * Returns the dbspace with that exact name, or null when none matches, which the tests use to
     * show nothing was created.
     */
    static SADbspace dbspace( SADatabase database, String name ) throws Exception
    {
        for( SADbspace dbspace : database.getDbspaceSet().getObjects() ) {
            if( dbspace.getName().equals( name ) ) {
                return dbspace;
            }
        }
        return null;
    }

    @Test
    void theWizardRefusesANameThatIsTakenAndOffersAFileNamedLikeTheDbspace() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        String[] offered = new String[1];
        PluginTree.drive( messages, controller -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)controller;
            // The existing dbspace is named system, so refusing SYSTEM with the name-exists
            // message shows the check ignores case.
            PluginTree.textField( wizard, 0 ).setText( "SYSTEM" );
            assertFalse( wizard.clickNext() );
            PluginTree.textField( wizard, 0 ).setText( "archive" );
            assertTrue( wizard.clickNext() );
            // The second page offers a file name built from the dbspace name plus .db; clearing it
            // makes Finish fail with the empty-file-name message.
            offered[0] = PluginTree.textField( wizard, 1 ).getText();
            PluginTree.textField( wizard, 1 ).setText( "" );
            assertFalse( wizard.clickFinish() );
            wizard.clickCancel();
        } );
        // Cancelling makes showDialog return false, and no archive dbspace exists afterwards.
        assertFalse( DbspaceWizard.showDialog( null, database, (byte) 2 ) );
        assertEquals( List.of( Support.getString( "DBSPACE_ERRM_NAME_EXISTS" ), Support.getString( "DBSPACE_ERRM_FILE_NAME_EMPTY" ) ),
                      messages );
        assertEquals( "archive.db", offered[0] );
        assertNull( dbspace( database, "archive" ) );
    }

    @Test
    void preallocatingRefusesNoAmountAndAnAmountTheDatabaseCannotAdd() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "CREATE DBSPACE \"archive\" AS 'archive.db'" );
        SADbspace archive = dbspace( database, "archive" );
        // The page count read before the dialog must be unchanged after all three refusals.
        int pages = archive.getPageCount();
        PluginTree.drive( messages, controller -> {
            SQLAnyBaseDialogController dialog = (SQLAnyBaseDialogController)controller;
            // An empty amount and 0 are both refused with the same invalid-amount message.
            assertFalse( dialog.clickOk() );
            PluginTree.textField( dialog, 0 ).setText( "0" );
            assertFalse( dialog.clickOk() );
            // A dbspace dropped behind the dialog's back cannot grow
            try {
                // Dropping the dbspace while the dialog is open makes the valid amount 5 fail at
                // the server, and that third message names archive.
                database.execute( "DROP DBSPACE \"archive\"" );
            } catch( Exception e ) {
                fail( e );
            }
            PluginTree.textField( dialog, 0 ).setText( "5" );
            assertFalse( dialog.clickOk() );
            dialog.clickCancel();
        } );
        assertFalse( DbspacePreallocateSpaceDialog.showDialog( null, archive ) );
        assertEquals( 3, messages.size() );
        assertEquals( Support.getString( "DBSPACE_PREALLOC_DLG_ERRM_AMOUNT_INVALID" ), messages.get( 0 ) );
        assertEquals( messages.get( 0 ), messages.get( 1 ) );
        assertTrue( messages.get( 2 ).contains( "archive" ), messages.get( 2 ) );
        assertEquals( pages, archive.getPageCount() );
    }

    @Test
    void theSystemDbspacesFileCannotBeChangedAndAnEmptyFileIsRefused() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "CREATE DBSPACE \"archive\" AS 'archive.db'" );
        PluginTree.drive( messages, controller -> {
            SQLAnyBaseDialogController sheet = (SQLAnyBaseDialogController)controller;
            // For the system dbspace the file field cannot be edited.
            assertFalse( PluginTree.textField( sheet, 0 ).isEditable() );
            sheet.clickCancel();
        } );
        DbspaceProperties.showDialog( null, dbspace( database, "system" ) );

        SADbspace archive = dbspace( database, "archive" );
        PluginTree.drive( messages, controller -> {
            SQLAnyBaseDialogController sheet = (SQLAnyBaseDialogController)controller;
            // A blank name counts as empty and is refused, so the file name stays archive.db.
            PluginTree.textField( sheet, 0 ).setText( " " );
            assertFalse( sheet.clickOk() );
            sheet.clickCancel();
        } );
        assertFalse( DbspaceProperties.showDialog( null, archive ) );
        assertEquals( List.of( Support.getString( "DBSPACE_ERRM_FILE_NAME_EMPTY" ) ), messages );
        assertEquals( "archive.db", archive.getFileName() );
    }
}
