/*
 * Drives the wizard that starts a synchronization schema change, opened from the database menu,
 * and checks the tables it picks, the script versions it sets, the summary it shows and its log
 * file. runWizard installs one driver that hands the wizard to the test's code and records every
 * message dialog, answering the logging question as told. subscribe builds two tables in two
 * publications that one synchronization user subscribes to. When logging is accepted,
 * pickFileWhenAsked answers the file chooser from another thread, and later property-sheet changes
 * must then appear in that log with the password masked.
 */
package welredex.sa.plugin.wizards;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyPropertyDataTableCellEditor;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;

import welredex.sa.SAMobiLinkSubscription;
import welredex.sa.SAMobiLinkSubscriptionSet;
import welredex.sa.SATableSet;
import welredex.sa.plugin.MessageDialog;
import welredex.sa.plugin.PluginTree;
import welredex.sa.plugin.UserSetTC;
import welredex.sa.plugin.WithPluginTree;
import welredex.sa.plugin.Support;

import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

class StartSynchronizationSchemaChangeWizardTest extends WithPluginTree
{
    /**
     * The text of the question, compared with each message in runWizard to choose between Yes and
     * No.
     */
    static final String LOGGING_QUESTION = Support.getString( "DATABASE_QUES_START_LOGGING_DATABASE_CHANGES" );

    /**
     * Runs the wizard from the database's menu through the driver; a message is kept and closed, and
     * the question whether to log the changes is answered Yes or No as asked.
     */
    void runWizard( boolean logChanges, Consumer<StartSynchronizationSchemaChangeWizard> driver )
    {
        SCDialogSupport.setDriver( dialogSupport -> {
            Object controller = dialogSupport.getDialogController();
            // Any controller that is not a message dialog is taken to be the wizard; a different
            // dialog would fail the cast.
            if( !( controller instanceof MessageDialog ) ) {
                driver.accept( (StartSynchronizationSchemaChangeWizard)controller );
                return;
            }
            MessageDialog message = (MessageDialog)controller;
            tree.messages.add( message.getMessage() );
            // Every message except the logging question is closed with OK; the question is
            // answered with Cancel only when logChanges is false.
            if( logChanges || !LOGGING_QUESTION.equals( message.getMessage() ) ) {
                message.clickOk();
            } else {
                message.clickCancel();
            }
        } );
        SQLAnyMenu menu = (SQLAnyMenu)tree.databaseTC.getContextMenu( false, null );
        // The start command is the first item of the menu's first submenu; its id is asserted
        // before use, so a changed menu fails here rather than running another command.
        SQLAnyMenuItem start = (SQLAnyMenuItem)( (SQLAnyMenu)menu.getItems()[0] ).getItems()[0];
        assertEquals( 3271, start.getId() );
        tree.databaseTC.onCommand( null, start.getId(), null, 0 );
    }

    /** The tables t and u, each in a publication that ml1 subscribes to: s1 to t's, with the clause given, and s2 to u's with v1. */
    void subscribe( String s1Clause ) throws Exception
    {
        tree.database.execute( "CREATE TABLE u ( id INTEGER PRIMARY KEY )" );
        tree.database.execute( "CREATE PUBLICATION p1 ( TABLE t )" );
        tree.database.execute( "CREATE PUBLICATION p2 ( TABLE u )" );
        tree.database.execute( "CREATE SYNCHRONIZATION USER ml1" );
        // s1Clause is appended as is, so it needs a leading space, as in " SCRIPT VERSION 'v1'";
        // an empty clause leaves s1 without a script version.
        tree.database.execute( "CREATE SYNCHRONIZATION SUBSCRIPTION s1 TO p1 FOR ml1" + s1Clause );
        tree.database.execute( "CREATE SYNCHRONIZATION SUBSCRIPTION s2 TO p2 FOR ml1 SCRIPT VERSION 'v1'" );
    }

    @Test
    void startPicksTablesSetsScriptVersionsShowsTheSummaryAndRecordsTheChangeWhenLoggingItIsDeclined() throws Exception
    {
        subscribe( "" );
        // One-element arrays carry the summary and the Finish result out of the lambda, because
        // its captured locals must be effectively final.
        String[] summary = new String[1];
        boolean[] finished = new boolean[1];

        runWizard( false, wizard -> {
            Container pages = wizard.getJDialog().getContentPane();
            assertTrue( wizard.clickNext() ); // past the intro

            SQLAnyTable available = PluginTree.find( pages, SQLAnyTable.class, 0 ), selected = PluginTree.find( pages, SQLAnyTable.class, 1 );
            assertEquals( 2, available.getRowCount() );
            // findRow matches on the name and owner columns; t is row 0 of the two available
            // tables.
            assertEquals( 0, available.findRow( new String[] { "t", "DBA" } ) );
            available.setRowSelectionInterval( 0, 0 );
            PluginTree.button( pages, "Add >>" ).doClick();
            assertEquals( 1, selected.getRowCount() );
            assertTrue( wizard.clickNext() );

            // s1 has no script version yet: refused, and the cell is left open for one
            assertEquals( 1, wizard._subscriptionsPage._subscriptionsTable.getRowCount() );
            // The page lists one row, s1, because only t was picked and only p1 holds t.
            assertFalse( wizard.clickNext() );
            assertEquals( List.of( Support.getString( "SYNCSCHEMACHANGE_WIZ_ERRM_SCRIPT_VERSION_EMPTY" ) ), tree.messages );
            SQLAnyPropertyDataTableCellEditor editor =
                (SQLAnyPropertyDataTableCellEditor)wizard._subscriptionsPage._subscriptionsTable.getCellEditor();
            ( (JTextComponent)editor.getComboBoxEditor() ).setText( " v2 " );
            // The typed " v2 " is trimmed, so the summary and the saved subscription both hold v2.
            assertTrue( wizard.clickNext() );

            summary[0] = PluginTree.find( pages, SQLAnyTextArea.class, 0 ).getText();
            finished[0] = wizard.clickFinish();
        } );

        // The summary is the SQL the wizard runs, ending in a go line; nothing for s2 appears
        // because u was not picked.
        assertEquals( "START SYNCHRONIZATION SCHEMA CHANGE FOR TABLES \"DBA\".\"t\"\n"
                      + "SET SCRIPT VERSION = 'v2' FOR SUBSCRIPTION TO \"DBA\".\"p1\" FOR \"ml1\"\ngo\n", summary[0] );
        assertTrue( finished[0] );
        List<String> versions = new ArrayList<String>();
        for( SAMobiLinkSubscription s : new SAMobiLinkSubscriptionSet( tree.database ).getObjects() ) {
            versions.add( s.getSubscriptionName() + "=" + s.getScriptVersion() );
        }
        assertEquals( List.of( "s1=v2", "s2=v1" ), versions );
        // The second message is the logging question, answered No, so nothing is logged; the
        // change itself is still made, and only for t.
        assertEquals( List.of( Support.getString( "SYNCSCHEMACHANGE_WIZ_ERRM_SCRIPT_VERSION_EMPTY" ), LOGGING_QUESTION ), tree.messages );
        assertEquals( List.of( true, false ), List.of( new SATableSet( tree.database ).getTable( "t", "DBA" ).isSchemaChangeActive(),
                                                       new SATableSet( tree.database ).getTable( "u", "DBA" ).isSchemaChangeActive() ) );
    }

    @Test
    void aDatabaseWithoutSubscriptionsHasNothingToChange()
    {
        boolean[] shown = { false };
        // shown stays false because the wizard is never shown; the only message is the
        // no-subscriptions one.
        runWizard( true, wizard -> shown[0] = true );
        assertFalse( shown[0] );
        assertEquals( List.of( Support.getString( "SYNCSCHEMACHANGE_WIZ_ERRM_NO_SYNCH_SUBS" ) ), tree.messages );
    }

    /** Starts the schema change of the table, whose subscription has a script version already. */
    static void start( StartSynchronizationSchemaChangeWizard wizard, String table )
    {
        Container pages = wizard.getJDialog().getContentPane();
        // Intro, then tables, then subscriptions; the second Next passes only because each
        // subscription already has a script version.
        assertTrue( wizard.clickNext() );
        SQLAnyTable available = PluginTree.find( pages, SQLAnyTable.class, 0 );
        int row = available.findRow( new String[] { table, "DBA" } );
        available.setRowSelectionInterval( row, row );
        PluginTree.button( pages, "Add >>" ).doClick();
        assertTrue( wizard.clickNext() );
        assertTrue( wizard.clickNext() );
        assertTrue( wizard.clickFinish() );
    }

    /** Picks the file in the file chooser once it shows, as the person would. */
    static void pickFileWhenAsked( Path file )
    {
        // Polls every 50 milliseconds for a showing window that holds a file chooser, so the
        // chooser is answered while the command that opened it is still running on the test
        // thread.
        Thread picker = new Thread( () -> {
            while( true ) {
                for( Window window : Window.getWindows() ) {
                    List<JFileChooser> choosers = window.isShowing() ? PluginTree.all( window, JFileChooser.class ) : List.of();
                    if( !choosers.isEmpty() ) {
                        // The chooser is set and approved on the Swing event thread, not on the
                        // picker thread.
                        SwingUtilities.invokeLater( () -> {
                            choosers.get( 0 ).setSelectedFile( file.toFile() );
                            choosers.get( 0 ).approveSelection();
                        } );
                        // The picker answers one chooser only and then ends, so a second start
                        // that asked for a file would find no answer.
                        return;
                    }
                }
                try {
                    Thread.sleep( 50 );
                } catch( InterruptedException e ) {
                    return;
                }
            }
        } );
        // As a daemon, the picker does not keep the JVM alive if no chooser ever shows.
        picker.setDaemon( true );
        picker.start();
    }

    @Test
    void answeringYesLogsTheStartToTheFileChosenAndASecondStartAppendsToItWithoutAsking() throws Exception
    {
        subscribe( " SCRIPT VERSION 'v1'" );
        Path log = dir.resolve( "changes.sql" );
        pickFileWhenAsked( log );
        // Both runs would answer Yes, but only the first asks; the second start appends to the
        // file chosen the first time.
        runWizard( true, wizard -> start( wizard, "t" ) );
        runWizard( true, wizard -> start( wizard, "u" ) );

        // The logging question was asked once, for the first start only.
        assertEquals( List.of( LOGGING_QUESTION ), tree.messages );
        assertEquals( "START SYNCHRONIZATION SCHEMA CHANGE FOR TABLES \"DBA\".\"t\"\n"
                      + "SET SCRIPT VERSION = 'v1' FOR SUBSCRIPTION TO \"DBA\".\"p1\" FOR \"ml1\"\ngo\n"
                      + "START SYNCHRONIZATION SCHEMA CHANGE FOR TABLES \"DBA\".\"u\"\n"
                      + "SET SCRIPT VERSION = 'v1' FOR SUBSCRIPTION TO \"DBA\".\"p2\" FOR \"ml1\"\ngo\n", Files.readString( log ) );
        assertTrue( new SATableSet( tree.database ).getTable( "u", "DBA" ).isSchemaChangeActive() );
    }

    @Test
    void theLogHoldsTheValuesThatAChangeSetButOnlyTheMaskedFormOfAPassword() throws Exception
    {
        subscribe( " SCRIPT VERSION 'v1'" );
        // v gives the view whose comment the second sheet changes.
        tree.database.execute( "CREATE VIEW \"DBA\".\"v\" AS SELECT id FROM \"DBA\".\"u\"" );
        Path log = dir.resolve( "changes.sql" );
        pickFileWhenAsked( log );
        runWizard( true, wizard -> start( wizard, "t" ) );

        // The sheet opened by the table command sets its first integer field to 20, which the log
        // shows as PCTFREE 20.
        tree.drive( sheet -> {
            Container root = sheet.getJDialog().getContentPane();
            PluginTree.find( root, SQLAnyIntegerTextField.class, 0 ).setText( "20" );
            assertTrue( sheet.clickOk() );
        } );
        tree.databaseTC.getTableSetTC().getItem( "t" ).onCommand( null, 107, null, 0 );
        tree.drive( sheet -> {
            // The quote in o'clock is doubled in the logged statement.
            PluginTree.find( sheet.getJDialog(), SQLAnyTextArea.class, 0 ).setText( "o'clock" );
            assertTrue( sheet.clickOk() );
        } );
        tree.databaseTC.getViewSetTC().getItem( "v" ).onCommand( null, 107, null, 0 );
        tree.drive( sheet -> {
            Container root = sheet.getJDialog().getContentPane();
            // The same value goes into both password fields before the sheet accepts it with OK.
            PluginTree.find( root, SQLAnyPasswordField.class, 0 ).setText( "new1" );
            PluginTree.find( root, SQLAnyPasswordField.class, 1 ).setText( "new1" );
            assertTrue( sheet.clickOk() );
        } );
        PluginTree.child( PluginTree.child( tree.databaseTC, UserSetTC.class ), "ann" ).onCommand( null, 107, null, 0 );

        String logged = Files.readString( log );
        // The three changes are logged in the order made, after the earlier start statement, each
        // followed by a go line; the password appears only as ***.
        assertTrue( logged.endsWith( "ALTER TABLE \"DBA\".\"t\" PCTFREE 20\ngo\n"
                                     + "COMMENT ON VIEW \"DBA\".\"v\" IS 'o''clock'\ngo\n"
                                     + "GRANT CONNECT TO \"ann\" IDENTIFIED BY ***\ngo\n" ), logged );
        assertFalse( logged.contains( "new1" ) );
    }
}
