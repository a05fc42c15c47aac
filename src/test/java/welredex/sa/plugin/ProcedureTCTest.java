/*
 * Exercises the procedure node of the plug-in tree against a live test database. Each test creates
 * or reads a stored routine, drives the node through onCommand with numeric command ids, and
 * checks the effect in the system catalog, the editor text, the recorded messages or a query
 * window the command opens. Dialog answers are registered through fixture.drive before the command
 * that raises the dialog. Windows a command opens are found afterwards with window and closed in
 * finally blocks. Every test starts with add_row created and ends with the shared mode manager set
 * back to design mode.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCItem;
import com.sybase.sqlanywhere.isql.QueryWindow;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SAUser;
import welredex.sa.plugin.profiling.ProfileItemDetailsPanel;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The inherited fixture supplies the database, its tree node, the dialog driver and the lists of
 * recorded messages and help ids.
 */
class ProcedureTCTest extends WithTablesFixture
{
    @BeforeEach
    void createProcedure() throws Exception
    {
        // add_row has one IN parameter, one INOUT parameter with a default and one OUT parameter,
        // plus a one-column result set, so the parameters test sees every direction and a result
        // column. Its body inserts a and b into table t, which the fixture must already provide.
        fixture.database.execute( "CREATE PROCEDURE \"DBA\".\"add_row\"( IN a INTEGER, INOUT b VARCHAR(10) DEFAULT 'x', OUT c INTEGER )\n"
            + "RESULT ( n INTEGER )\nBEGIN\n  INSERT INTO \"DBA\".\"t\" VALUES ( a, b );\n  SELECT COUNT( * ) FROM \"DBA\".\"t\";\nEND" );
    }

    @AfterEach
    void designMode()
    {
        // The mode manager is reached statically through Support and so is shared across tests.
        // Resetting it keeps a test that switched to profile mode from changing which details
        // panel later tests get.
        Support.getModeManager().setMode( ModeManager.Mode.DESIGN );
    }

    ProcedureTC procedure( String name ) throws Exception
    {
        // Looks the name up in the procedure folder of the fixture's database node; the cast fails
        // if the item found is not a ProcedureTC.
        return (ProcedureTC)fixture.databaseTC.getProcedureSetTC().getItem( name );
    }

    String query( String sql ) throws Exception
    {
        return TestDatabase.query( fixture.database, sql );
    }

    /** The window of the type opened last. */
    static <T extends Window> T window( Class<T> type )
    {
        // Stays null, and null is returned, when no showing window has the type; with several
        // matches the one latest in Window.getWindows order wins.
        T last = null;
        for( Window w : Window.getWindows() ) {
            if( type.isInstance( w ) && w.isShowing() ) {
                last = type.cast( w );
            }
        }
        return last;
    }

    @Test
    void theSqlTabShowsSavesRevertsAndPrintsTheSourceAndItsOwnWindowsHelpMenuOpensTheTopics() throws Exception
    {
        fixture.database.execute( "CREATE PROCEDURE \"DBA\".\"p\"() BEGIN SELECT 1; END" );
        ProcedureTC p = procedure( "p" );
        Support.setSelectedDetailsTab( Support.getString( "TABP_SQL" ) );
        // The SQL tab is selected before the panels are built, and the cast expects the SQL editor
        // as panel 0.
        SQLEditorPanel sql = (SQLEditorPanel)p.getDetailsPanels( null )[0];
        // The catalog stores the text with CREATE, but the editor shows it rewritten as ALTER.
        assertEquals( "ALTER PROCEDURE \"DBA\".\"p\"() BEGIN SELECT 1; END", sql.getEditor().getText() );

        sql.getEditor().setText( "ALTER PROCEDURE \"DBA\".\"p\"() BEGIN SELECT 2; END" );
        // Editing the text marks the node as changed, shown by an asterisk after its name in the
        // context string.
        assertEquals( "p*", p.getContextString() );
        p.onCommand( null, 3214, null, 0 );
        // After this command the catalog holds the edited body, stored with CREATE again, and the
        // asterisk is gone.
        assertEquals( "CREATE PROCEDURE \"DBA\".\"p\"() BEGIN SELECT 2; END",
                      query( "SELECT proc_defn FROM SYS.SYSPROCEDURE WHERE proc_name = 'p'" ) );
        assertEquals( "p", p.getContextString() );

        // The unsaved DROP TABLE edit is thrown away by the next command: the editor returns to
        // the last saved text, and one confirmation message naming p is recorded.
        sql.getEditor().setText( "ALTER PROCEDURE \"DBA\".\"p\"() BEGIN DROP TABLE t; END" );
        p.onCommand( null, 3216, null, 0 );
        assertEquals( "ALTER PROCEDURE \"DBA\".\"p\"() BEGIN SELECT 2; END", sql.getEditor().getText() );
        assertEquals( List.of( MessageText.format( Support.getString( "PROC_QUES_CONFIRM_REVERT_PROC" ), new Object[] { "p" } ) ),
                      fixture.messages );

        p.onCommand( null, 3223, null, 0 );
        // The error is the second recorded message because the confirmation is still in the list.
        // Only its ending is compared.
        assertTrue( fixture.messages.get( 1 ).endsWith( Support.getString( "ERRM_NO_PRINTER" ) ), fixture.messages.get( 1 ) );

        p.onCommand( null, 3229, null, 0 );
        // The command opens the source in its own SQLEditorFrame holding the saved text.
        SQLEditorFrame frame = window( SQLEditorFrame.class );
        try {
            assertEquals( "ALTER PROCEDURE \"DBA\".\"p\"() BEGIN SELECT 2; END", PluginTree.find( frame, SQLEditorPanel.SQLEditor.class, 0 ).getText() );
            // Menu 1 of the frame's bar is the help menu. Its first two items record their two
            // help ids in click order.
            JMenu help = frame.getJMenuBar().getMenu( 1 );
            help.getItem( 0 ).doClick();
            help.getItem( 1 ).doClick();
            assertEquals( List.of( "HELP_SA_SQL_ALTER_PROCEDURE", "HELP_SA_SQL_SYNTAX" ), fixture.helpIds );
        } finally {
            // Closing in finally keeps a failed assertion from leaving a showing frame that a
            // later window lookup could pick up.
            frame.close();
        }
    }

    @Test
    void theParametersTabListsTheParametersAndExecuteCallsWithTheValuesGivenInTheSqlWindow() throws Exception
    {
        ProcedureTC p = procedure( "add_row" );
        List<String> rows = new ArrayList<String>();
        for( SCItem item : p.getItems() ) {
            // Display columns 1, 3, 4 and 5 give name, type, kind and direction. The result column
            // n follows the three parameters and reads as Result Output, while the INOUT parameter
            // b reads as Input/Output.
            rows.add( item.getDisplayName( 1 ) + " " + item.getDisplayName( 3 ) + " " + item.getDisplayName( 4 ) + " "
                      + item.getDisplayName( 5 ) );
        }
        assertEquals( List.of( "a integer Variable Input", "b varchar(10) Variable Input/Output", "c integer Variable Output",
                               "n integer Result Output" ), rows );

        // Both tries go to the same dialog. The first OK is refused with an invalid-value message
        // for a, so the dialog stays open for the second value. Only the first text field, for a,
        // is ever filled.
        String[] values = { "5 +", "5" };
        fixture.drive( controller -> {
            SQLAnyBaseDialogController dialog = (SQLAnyBaseDialogController)controller;
            for( String value : values ) {
                PluginTree.find( dialog.getJDialog(), JTextField.class, 0 ).setText( value );
                dialog.clickOk();
            }
        } );
        p.onCommand( null, 3238, null, 0 );
        assertTrue( fixture.messages.get( 0 ).startsWith( MessageText.format( Support.getString( "PROC_CALL_DLG_ERRM_INVALID_VALUE" ),
                                                                              new Object[] { "a", "" } ) ), fixture.messages.get( 0 ) );
        QueryWindow window = window( QueryWindow.class );
        try {
            // Only the parameter given a value appears in the CALL, passed by name. Because b is
            // left out, the inserted row takes b's default, as the next query checks.
            assertEquals( "CALL \"DBA\".\"add_row\"( \"a\" = 5 )", window.getStatement() );
            assertEquals( "x", query( "SELECT c2 FROM \"DBA\".\"t\" WHERE c1 = 5" ) );
        } finally {
            // Disposed in finally so the query window cannot outlive a failed assertion.
            window.dispose();
        }
    }

    @Test
    void executingAProcedureWithTwoValuesShowsTheRowsItsSelectReturnsForThem() throws Exception
    {
        // Four rows with prices 1 to 4. The two calls below select different subsets of them.
        fixture.database.execute( "INSERT INTO \"DBA\".\"t\" VALUES ( 1, 'pen' ), ( 2, 'cup' ), ( 3, 'pad' ), ( 4, 'pin' )" );
        fixture.database.execute( "CREATE PROCEDURE \"DBA\".\"price_list\"( IN max_price INTEGER, IN pattern VARCHAR(10) )\n"
            + "RESULT ( price INTEGER, name VARCHAR(10) )\nBEGIN\n"
            + "  SELECT c1, c2 FROM \"DBA\".\"t\" WHERE c1 <= max_price AND c2 LIKE pattern ORDER BY c1;\nEND" );
        ProcedureTC p = procedure( "price_list" );
        List<String> shown = new ArrayList<String>();
        // Values are typed as SQL literals, so the pattern carries its quotes. Trace: max 3 with
        // p% keeps prices 1 and 3 (pen, pad), since cup fails the LIKE; max 4 with pi% keeps only
        // 4 (pin).
        for( String[] values : new String[][] { { "3", "'p%'" }, { "4", "'pi%'" } } ) {
            // A driver is registered before each execute, because each execute opens its own
            // parameter dialog.
            fixture.drive( controller -> {
                SQLAnyBaseDialogController dialog = (SQLAnyBaseDialogController)controller;
                PluginTree.find( dialog.getJDialog(), JTextField.class, 0 ).setText( values[0] );
                PluginTree.find( dialog.getJDialog(), JTextField.class, 1 ).setText( values[1] );
                dialog.clickOk();
            } );
            p.onCommand( null, 3238, null, 0 );
            QueryWindow window = window( QueryWindow.class );
            // The result model's data vector prints as nested lists of the rows in ORDER BY order.
            shown.add( window.getResult().getDataVector().toString() );
            // Disposing before the next round means window finds only the newly opened query
            // window.
            window.dispose();
        }
        assertEquals( List.of( "[[1, pen], [3, pad]]", "[[4, pin]]" ), shown );
    }

    @Test
    void aProcedureWithoutValuesToGiveIsCalledAtOnceAndAFunctionIsSelected() throws Exception
    {
        fixture.database.execute( "CREATE FUNCTION \"DBA\".\"one\"() RETURNS INTEGER BEGIN RETURN 1; END" );
        // No driver is registered. A routine with nothing to enter runs at once, and a function is
        // invoked through SELECT rather than CALL.
        procedure( "one" ).onCommand( null, 3238, null, 0 );
        QueryWindow window = window( QueryWindow.class );
        try {
            assertEquals( "SELECT \"DBA\".\"one\"()", window.getStatement() );
        } finally {
            window.dispose();
        }
    }

    @Test
    void propertiesDeleteAndPastingAUserGrantExecute() throws Exception
    {
        ProcedureTC p = procedure( "add_row" );
        fixture.drive( controller -> {
            SQLAnyBaseDialogController sheet = (SQLAnyBaseDialogController)controller;
            // The first text area of the properties sheet takes the comment; clickOk returns true
            // when the sheet accepts it.
            PluginTree.find( sheet.getJDialog(), JTextArea.class, 0 ).setText( "Adds a row" );
            assertTrue( sheet.clickOk() );
        } );
        p.onCommand( null, 107, null, 0 );
        // The comment is stored in SYSREMARK against the procedure's object id, and the node shows
        // it as display column 9.
        assertEquals( "Adds a row", query( "SELECT remarks FROM SYS.SYSREMARK R JOIN SYS.SYSPROCEDURE P ON P.object_id = R.object_id" ) );
        assertEquals( "Adds a row", p.getDisplayName( 9 ) );

        // A new login is created, copied through its own node, and pasted onto the procedure. The
        // do-not-show-again dialog that the paste raises is confirmed, and the result is an
        // execute grant for that user.
        fixture.database.execute( "GRANT CONNECT TO \"ann\" IDENTIFIED BY 'pw'" );
        SAUser ann = fixture.database.getUserSet().getUser( "ann" );
        UserTC annTC = new UserTC( null, ann );
        annTC.copyItems( null, TablesFixture.selection( annTC ) );
        fixture.drive( controller -> ( (DoNotShowAgainDialog)controller ).clickOk() );
        p.onCommand( null, 103, TablesFixture.selection( p ), 0 );
        assertEquals( "ann", query( "SELECT user_name FROM SYS.SYSPROCPERM JOIN SYS.SYSUSER ON user_id = grantee" ) );
        PermEditorPanel permissions = p.getPermEditorPanel();
        // The permissions panel loads its rows when activated; onKillActive pairs with onSetActive
        // after the check.
        permissions.onSetActive();
        assertEquals( 1, permissions._permEditor.getRowCount() );
        permissions.onKillActive();

        ProcedureSetTC procedures = fixture.databaseTC.getProcedureSetTC();
        // Copying p and running the folder command creates a duplicate named add_row2. Only the
        // first line of its stored definition is compared.
        p.onCommand( null, 102, TablesFixture.selection( p ), 0 );
        procedures.onCommand( null, 103, null, 0 );
        assertEquals( "CREATE PROCEDURE \"DBA\".\"add_row2\"( IN a INTEGER, INOUT b VARCHAR(10) DEFAULT 'x', OUT c INTEGER )",
                      query( "SELECT proc_defn FROM SYS.SYSPROCEDURE WHERE proc_name = 'add_row2'" ).split( "\n" )[0] );

        // Once the delete confirmation is accepted, only the copy remains in the folder, and the
        // grant on p is removed from SYSPROCPERM with it; the copy has no grants.
        fixture.drive( controller -> assertTrue( ( (DeleteObjectsDialog)controller ).clickOk() ) );
        p.onCommand( null, 106, TablesFixture.selection( p ), 0 );
        assertEquals( List.of( "add_row2" ), PluginTree.names( procedures ) );
        assertEquals( "0", query( "SELECT COUNT( * ) FROM SYS.SYSPROCPERM" ) );
    }

    @Test
    void inProfileModeTheSettingsTurnProfilingOnAndTheProfilingTabShowsHowOftenEachLineRan() throws Exception
    {
        // In design mode panel 0 is the SQL editor; in profile mode the same call returns the
        // profiling panel.
        assertTrue( procedure( "add_row" ).getDetailsPanels( null )[0] instanceof SQLEditorPanel );
        assertTrue( Support.getModeManager().setMode( ModeManager.Mode.PROFILE ) );
        ProcedureSetTC procedures = fixture.databaseTC.getProcedureSetTC();
        // The second task in the folder's first task list is the profiling settings item, and its
        // text shows whether profiling is on.
        SQLAnyMenuItem settings = (SQLAnyMenuItem)procedures.getSCTaskLists()[0].getTasks()[1];
        assertEquals( Support.getString( "TASK_PROFILE_SETTINGS_OFF" ), settings.getText() );
        fixture.drive( controller -> {
            SQLAnyBaseDialogController dialog = (SQLAnyBaseDialogController)controller;
            // The checkbox is looked up by its label text, so the label must match exactly.
            assertFalse( PluginTree.button( dialog.getJDialog(), "Profile procedures, functions, triggers, and events" ).isSelected() );
            PluginTree.button( dialog.getJDialog(), "Profile procedures, functions, triggers, and events" ).doClick();
            assertTrue( dialog.clickOk() );
        } );
        // The command id is read from the menu item rather than written as a literal.
        procedures.onCommand( null, settings.getId(), null, 0 );
        // Two calls while profiling: one passes only a, the other names both a and b.
        fixture.database.execute( "CALL \"DBA\".\"add_row\"( 1 )" );
        fixture.database.execute( "CALL \"DBA\".\"add_row\"( a = 2, b = 'y' )" );
        assertEquals( Support.getString( "TASK_PROFILE_SETTINGS_ON" ), procedures.getSCTaskLists()[0].getTasks()[1].getText() );

        ProcedureTC p = procedure( "add_row" );
        ProfileItemDetailsPanel profile = (ProfileItemDetailsPanel)p.getDetailsPanels( null )[0];
        profile.onOpen( p );
        TableModel shown = PluginTree.find( profile, JTable.class, 0 ).getModel();
        List<String> lines = new ArrayList<String>();
        for( int row = 0; row < shown.getRowCount(); row++ ) {
            lines.add( shown.getValueAt( row, 0 ) + ":" + shown.getValueAt( row, 1 ) );
        }
        // One row per source line: 1 CREATE, 2 RESULT, 3 BEGIN, 4 INSERT, 5 SELECT, 6 END. Only
        // the INSERT and SELECT ran, twice each (once per call), so the other lines have a null
        // count.
        assertEquals( List.of( "1:null", "2:null", "3:null", "4:2", "5:2", "6:null" ), lines );
        assertEquals( "  INSERT INTO \"DBA\".\"t\" VALUES ( a, b );", shown.getValueAt( 3, 4 ) );
    }
}
