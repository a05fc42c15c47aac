package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SADbspace;
import welredex.sa.plugin.dialogs.DbspacePreallocateSpaceDialog;
import welredex.sa.plugin.properties.DbspaceProperties;
import welredex.sa.plugin.wizards.DbspaceWizard;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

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

    List<String> messages = new ArrayList<String>();

    @AfterEach
    void removeDriver()
    {
        SCDialogSupport.setDriver( null );
    }

    /** Runs the action on each dialog but a message, which is read and closed. */
    void drive( Consumer<SCDialogSupport> action )
    {
        SCDialogSupport.setDriver( dialogSupport -> {
            if( dialogSupport.getDialogController() instanceof MessageDialog ) {
                MessageDialog message = (MessageDialog)dialogSupport.getDialogController();
                messages.add( message.getMessage() );
                message.clickOk();
            } else {
                action.accept( dialogSupport );
            }
        } );
    }

    /** The text fields of a dialog (a wizard's on every page), in order. */
    static List<SQLAnyTextField> fields( Component component, List<SQLAnyTextField> found )
    {
        if( component instanceof SQLAnyTextField ) {
            found.add( (SQLAnyTextField)component );
        }
        for( Component child : component instanceof Container ? ( (Container)component ).getComponents() : new Component[0] ) {
            fields( child, found );
        }
        return found;
    }

    static List<SQLAnyTextField> fields( SCDialogSupport dialogSupport )
    {
        return fields( dialogSupport.getJDialog().getContentPane(), new ArrayList<SQLAnyTextField>() );
    }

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
        drive( dialogSupport -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)dialogSupport.getDialogController();
            fields( dialogSupport ).get( 0 ).setText( "SYSTEM" );
            assertFalse( wizard.clickNext() );
            fields( dialogSupport ).get( 0 ).setText( "archive" );
            assertTrue( wizard.clickNext() );
            offered[0] = fields( dialogSupport ).get( 1 ).getText();
            fields( dialogSupport ).get( 1 ).setText( "" );
            assertFalse( wizard.clickFinish() );
            wizard.clickCancel();
        } );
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
        int pages = archive.getPageCount();
        drive( dialogSupport -> {
            SQLAnyBaseDialogController dialog = (SQLAnyBaseDialogController)dialogSupport.getDialogController();
            assertFalse( dialog.clickOk() );
            fields( dialogSupport ).get( 0 ).setText( "0" );
            assertFalse( dialog.clickOk() );
            // A dbspace dropped behind the dialog's back cannot grow
            try {
                database.execute( "DROP DBSPACE \"archive\"" );
            } catch( Exception e ) {
                fail( e );
            }
            fields( dialogSupport ).get( 0 ).setText( "5" );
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
        drive( dialogSupport -> {
            assertFalse( fields( dialogSupport ).get( 0 ).isEditable() );
            ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickCancel();
        } );
        DbspaceProperties.showDialog( null, dbspace( database, "system" ) );

        SADbspace archive = dbspace( database, "archive" );
        drive( dialogSupport -> {
            SQLAnyBaseDialogController sheet = (SQLAnyBaseDialogController)dialogSupport.getDialogController();
            fields( dialogSupport ).get( 0 ).setText( " " );
            assertFalse( sheet.clickOk() );
            sheet.clickCancel();
        } );
        assertFalse( DbspaceProperties.showDialog( null, archive ) );
        assertEquals( List.of( Support.getString( "DBSPACE_ERRM_FILE_NAME_EMPTY" ) ), messages );
        assertEquals( "archive.db", archive.getFileName() );
    }
}
