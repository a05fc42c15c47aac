/*
 * Tests the procedure folder's wizards: the folder lists the procedures, the wizards create a
 * procedure, a function and a remote procedure, and bad input is refused with messages. Each test
 * starts with p1 created directly in the database. create sets the driver for the wizard and then
 * runs the folder command, cancelling the wizard whenever Next or Finish is refused so that a
 * refused case still ends. The messages shown along the way collect in fixture.messages in order.
 */
package welredex.sa.plugin.wizards;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SADatabase;
import welredex.sa.SAProcedure;
import welredex.sa.SAUtils;
import welredex.sa.plugin.PluginTree;
import welredex.sa.plugin.ProcedureSetTC;
import welredex.sa.plugin.ProcedureTC;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TablesFixture;
import welredex.sa.plugin.WithTablesFixture;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ProcedureWizardTest extends WithTablesFixture
{
    /**
     * The procedure folder of the database, obtained again before each test.
     */
    ProcedureSetTC procedures;

    @BeforeEach
    void createProcedure() throws Exception
    {
        fixture.database.execute( "CREATE PROCEDURE \"DBA\".\"p1\"() BEGIN SELECT 1; END" );
        procedures = fixture.databaseTC.getProcedureSetTC();
    }

    /** Drives the wizard: the name, then the SQL; null keeps the generated statement. */
    void create( int command, String name, String sql )
    {
        fixture.drive( controller -> {
            ProcedureWizard wizard = (ProcedureWizard)controller;
            wizard._namePage._nameTextField.setText( name );
            // A refused name stops here: the wizard is cancelled and the SQL page is never
            // reached.
            if( !wizard.clickNext() ) {
                wizard.clickCancel();
                return;
            }
            if( sql != null ) {
                wizard._sqlPage._editor.setText( sql );
            }
            if( !wizard.clickFinish() ) {
                wizard.clickCancel();
            }
        } );
        procedures.onCommand( null, command, null, 0 );
    }

    @Test
    void theFolderListsTheProceduresAndTheWizardsCreateAProcedureAFunctionAndARemoteProcedure() throws Exception
    {
        assertEquals( List.of( "p1" ), PluginTree.names( procedures ) );
        // null keeps the SQL the wizard generates for p2; twice replaces it with a complete
        // function.
        create( 3015, "p2", null );
        create( 3016, "twice", "CREATE FUNCTION \"DBA\".\"twice\"( IN n INTEGER ) RETURNS INTEGER BEGIN RETURN n * 2; END" );
        fixture.database.execute( "CREATE SERVER remote1 CLASS 'ODBC' USING 'other'" );
        fixture.drive( controller -> {
            RemoteProcedureWizard wizard = (RemoteProcedureWizard)controller;
            wizard._locationPage._nameTextField.setText( "rp" );
            wizard._locationPage._remoteDatabaseTextField.setText( "db2" );
            assertTrue( wizard.clickFinish(), fixture.messages.toString() );
        } );
        procedures.onCommand( null, 3017, null, 0 );

        assertEquals( List.of( "p1", "p2", "twice", "rp" ), PluginTree.names( procedures ), fixture.messages.toString() );
        SAProcedure twice = ( (ProcedureTC)procedures.getItem( "twice" ) ).getProcedure();
        assertEquals( SAProcedure.ProcedureType.FUNC, twice.getType() );
        // The remote location joins the server, the remote database, an empty third part and the
        // procedure name with semicolons: remote1, db2, nothing, rp.
        assertEquals( "CREATE PROCEDURE \"DBA\".\"rp\"() AT 'remote1;db2;;rp'",
                      ( (ProcedureTC)procedures.getItem( "rp" ) ).getProcedure().getSource( SADatabase.Verb.CREATE, SADatabase.Dialect.DEFAULT ) );
        assertEquals( "remote1", procedures.getItem( "rp" ).getDisplayName( 8 ) );
        assertTrue( ( (ProcedureTC)procedures.getItem( "p2" ) ).getProcedure().getSource( SADatabase.Verb.CREATE, SADatabase.Dialect.DEFAULT ).contains( "BEGIN" ) );
    }

    @Test
    void anEmptyOrTakenNameIsRefusedAndSoIsARemoteProcedureWithoutAServer()
    {
        create( 3015, "", null );
        // p1 already exists, so the function wizard refuses the name with the name-and-owner
        // message.
        create( 3016, "p1", null );
        // No server exists in this test, so this command only adds the no-remote-servers message.
        procedures.onCommand( null, 3017, null, 0 );
        // f passes the name check; its failure comes at Finish and becomes the fourth message.
        create( 3016, "f", null );
        assertEquals( Support.getString( "ERRM_IDENTIFIER_EMPTY" ), fixture.messages.get( 0 ) );
        assertEquals( Support.getString( "PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION" ), fixture.messages.get( 1 ) );
        assertEquals( Support.getString( "PROC_ERRM_NO_REMOTE_SERVERS" ), fixture.messages.get( 2 ) );
        // The generated function is incomplete: it has no return type, and the server refuses it
        String refused = MessageText.format( SAUtils.getLocalizedString( "PROC_ERRM_CREATE_FAILED_FUNC" ), new Object[] { "f" } );
        assertTrue( fixture.messages.get( 3 ).startsWith( refused ), fixture.messages.get( 3 ) );
        // None of the refused attempts left a procedure behind, so the folder still lists only p1.
        assertEquals( List.of( "p1" ), PluginTree.names( procedures ) );
    }
}
