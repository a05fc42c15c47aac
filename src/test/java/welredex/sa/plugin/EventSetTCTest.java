/*
 * Exercises the Events folder of a plug-in connected to a fresh database, with a proxy console
 * that records status bar messages, selections and search hits into lists the tests then check.
 * Each test creates events with SQL through db, gives tree.drive the steps for any dialog a
 * command opens, runs the command, and then reads the folder's items, columns and details panels.
 * The hand given to tree.drive acts only when a later command shows a dialog, so its steps run
 * inside the onCommand call that follows. Message dialogs never reach the hand; they are kept in
 * tree.messages in the order shown.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCViewerSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;

import welredex.sa.SADatabase;
import welredex.sa.SASchedule;

import java.awt.event.ActionEvent;
import java.lang.reflect.Proxy;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Events folder as the console shows it (its hits, status bar messages and selections
 * recorded), connected to a new database.
 */
class EventSetTCTest
{
    /**
     * JUnit gives each test a new empty directory, in which PluginTree creates the database file,
     * so no test sees another test's events.
     */
    @TempDir
    Path dir;

    PluginTree tree;
    SADatabase db;
    EventSetTC folder;
    /**
     * Status bar text in call order; a clearStatusBarMessage call adds null, so a message that is
     * set and then cleared reads as the text followed by null.
     */
    List<String> status = new ArrayList<String>();
    /**
     * Arguments of selectContainer and setSelectedDetailsTab in call order, so a container and a
     * tab name can sit next to each other in this list.
     */
    List<Object> selected = new ArrayList<Object>();
    /**
     * Hits passed to addSearchHits, flattened from the arrays of all calls.
     */
    List<SCSearchHit> hits = new ArrayList<SCSearchHit>();

    @BeforeEach
    void connect() throws Exception
    {
        // A dynamic proxy stands in for the console: it records only the five methods named below
        // and ignores every other call.
        tree = new PluginTree( dir, (SCViewerSupport)Proxy.newProxyInstance( getClass().getClassLoader(),
            new Class<?>[] { SCViewerSupport.class }, ( proxy, method, args ) -> {
                switch( method.getName() ) {
                    case "setStatusBarMessage": status.add( (String)args[0] ); break;
                    case "clearStatusBarMessage": status.add( null ); break;
                    case "selectContainer":
                    case "setSelectedDetailsTab": selected.add( args[0] ); break;
                    case "addSearchHits": hits.addAll( Arrays.asList( (SCSearchHit[])args[0] ) ); break;
                    default: break;
                }
                // A proxy must not return null from a method with a primitive boolean result,
                // because unboxing it would throw, so those methods answer false and all others
                // answer null.
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            } ) );
        db = tree.database;
        // The first EventSetTC item under the database node; the tests reach each event through it
        // by name.
        folder = PluginTree.child( tree.databaseTC, EventSetTC.class );
    }

    @AfterEach
    void stop()
    {
        // Clears the dialog driver and terminates the plug-in, so a driver set by one test cannot
        // answer the next test's dialogs.
        tree.close();
    }

    /**
     * Looks the event up by its column 0 name among the folder's current items and returns null
     * when none matches.
     */
    EventTC event( String name )
    {
        return (EventTC)PluginTree.child( folder, name );
    }

    @Test
    void theWizardCreatesAScheduledAndASystemEventAndRefusesAnEmptyName() throws Exception
    {
        db.execute( "CREATE EVENT e0 HANDLER BEGIN END" );
        assertEquals( List.of( "e0" ), PluginTree.names( folder ) );
        tree.drive( dialog -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)dialog;
            // With the name field empty, Next is refused, and its message becomes the first one
            // kept in tree.messages.
            assertFalse( wizard.clickNext() );
            // Text field indexes count the fields of every wizard page depth first, so 0 is the
            // name field and 1 to 4 lie on later pages.
            PluginTree.textField( wizard, 0 ).setText( "hourly" );
            assertTrue( wizard.clickNext() );
            // The second field already holds the event name that was entered on the first page.
            assertEquals( "hourly", PluginTree.textField( wizard, 1 ).getText() );
            PluginTree.textField( wizard, 2 ).setText( "00:00" );
            // A start time with no recurrence is refused, which gives the second kept message.
            assertFalse( wizard.clickNext() );
            PluginTree.button( wizard.getJDialog(), "Repeat every" ).doClick();
            PluginTree.textField( wizard, 3 ).setText( "1" );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickFinish() );
        } );
        // Shows the wizard driven above; both refusals happen during this call, which is why the
        // messages are checked only after it.
        folder.onCommand( null, 3018, null, 0 );
        assertEquals( List.of( Support.getString( "ERRM_IDENTIFIER_EMPTY" ), Support.getString( "SCHEDULE_ERRM_INVALID_NON_RECURRING_START" ) ),
                      tree.messages );
        EventTC hourly = event( "hourly" );
        assertFalse( hourly.getDisplayName( EventSetTC.COL_NEXT_SCHEDULED_TIME ).isEmpty() );
        SCDetailsListPanel schedules = (SCDetailsListPanel)hourly.getDetailsPanels( null )[1];
        // The second details panel lists schedules, and its column 4 gives the recurrence, here
        // one hour from the Repeat every value of 1.
        assertEquals( "Every 1 hours", schedules.getContainer().getItems()[0].getDisplayName( 4 ) );

        tree.drive( dialog -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)dialog;
            PluginTree.textField( wizard, 0 ).setText( "grow" );
            PluginTree.button( wizard.getJDialog(), "When a system event occurs" ).doClick();
            assertTrue( wizard.clickNext() );
            // The second combo box found in the content pane, counted across pages, chooses the
            // system event.
            PluginTree.find( wizard.getJDialog().getContentPane(), SQLAnyComboBox.class, 1 ).setSelectedItem( "Database file grown" );
            PluginTree.textField( wizard, 4 ).setText( "event_condition( 'DBFreePercent' ) < 10" );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickFinish() );
        } );
        folder.onCommand( null, 3018, null, 0 );
        EventTC grow = event( "grow" );
        assertEquals( "Database file grown", grow.getDisplayName( EventSetTC.COL_SYSTEM_EVENT ) );
        assertEquals( "event_condition( 'DBFreePercent' ) < 10", grow.getDisplayName( EventSetTC.COL_TRIGGER_CONDITIONS ) );
        // An event triggered by a system event and without a schedule has one details panel, where
        // the scheduled event above has at least two.
        assertEquals( 1, grow.getDetailsPanels( null ).length );
    }

    @Test
    void aPastedEventIsCopiedUnderANewName() throws Exception
    {
        db.execute( "CREATE EVENT e1 SCHEDULE s1 START TIME '01:00' EVERY 2 HOURS HANDLER BEGIN MESSAGE 'hi'; END" );
        EventTC e1 = event( "e1" );
        // Before anything is copied, command 103 is not among the enabled ids of the folder's
        // context menu.
        assertFalse( PluginTree.enabledIds( folder.getContextMenu( false, null ) ).contains( 103 ) );
        // Running command 102 on e1 with e1 as the selection makes 103 enabled in the folder's
        // menu.
        e1.onCommand( null, 102, Collections.enumeration( List.of( e1 ) ), 0 );
        assertTrue( PluginTree.enabledIds( folder.getContextMenu( false, null ) ).contains( 103 ) );
        tree.drive( dialog -> {
            assertEquals( "e12", PluginTree.textField( dialog, 0 ).getText() );
            PluginTree.textField( dialog, 0 ).setText( "e1" );
            // An existing name keeps the dialog open and adds the EVENT_ERRM_NAME_EXISTS message
            // checked below.
            assertFalse( dialog.clickOk() );
            PluginTree.textField( dialog, 0 ).setText( "copy" );
            assertTrue( dialog.clickOk() );
        } );
        folder.onCommand( null, 103, null, 0 );
        assertEquals( List.of( Support.getString( "EVENT_ERRM_NAME_EXISTS" ) ), tree.messages );
        EventTC copy = event( "copy" );
        // The copy has the same handler text and keeps the schedule's name and its every two hours
        // recurrence.
        assertEquals( e1.getEvent().getHandler(), copy.getEvent().getHandler() );
        SASchedule schedule = copy.getEvent().getScheduleSet().getObjects().iterator().next();
        assertEquals( "s1", schedule.getName() );
        assertEquals( "Every 2 hours", schedule.getDisplayRecurrence() );
    }

    @Test
    void theSQLTabSavesTheHandlerAndShowsWhyAStatementFails() throws Exception
    {
        db.execute( "CREATE EVENT e1 HANDLER BEGIN END" );
        SQLEditorPanel sql = (SQLEditorPanel)event( "e1" ).getDetailsPanels( null )[0];
        // The SQL tab shows an ALTER EVENT statement with owner and name quoted and the handler on
        // the lines after HANDLER.
        assertEquals( "ALTER EVENT \"DBA\".\"e1\"\nHANDLER\nBEGIN END", sql.getEditor().getText() );
        sql.getEditor().setText( "ALTER EVENT \"DBA\".\"e1\"\nHANDLER\nBEGIN\n  MESSAGE 'hi';\nEND" );
        assertTrue( sql.save() );
        // Saving runs the edited statement, and only the text after the HANDLER line is stored as
        // the handler.
        assertEquals( "BEGIN\n  MESSAGE 'hi';\nEND", db.getEventSet().getEvent( "e1" ).getHandler() );

        // From here any dialog other than a message fails the test, so a failing save may report
        // only through a message.
        tree.drive( dialog -> fail( "no dialog but a message" ) );
        sql.getEditor().setText( "ALTER EVENT \"DBA\".\"e1\"\nBEGIN END" );
        // Without HANDLER the statement fails, save returns false, and the message begins with a
        // fixed lead-in; the second argument below prints the whole message if it does not.
        assertFalse( sql.save() );
        assertTrue( tree.messages.get( 0 ).startsWith( "The event 'e1' could not be modified in the database." ), tree.messages.get( 0 ) );
    }

    @Test
    void aSearchFindsNamesSchedulesAndSQLEachLeadingToItsEvent() throws Exception
    {
        db.execute( "CREATE EVENT cleanup SCHEDULE nightly_cleanup START TIME '01:00' EVERY 24 HOURS "
                    + "HANDLER BEGIN\n  DELETE FROM t WHERE c1 = 0;\nEND" );
        db.execute( "CREATE EVENT other HANDLER BEGIN END" );
        // The context array given here becomes the head of each hit's context path, as the db
        // prefix below shows; the SQL option also searches each event's statement text.
        assertTrue( folder.search( "clean", new int[] { ProviderTC.SEARCH_OPTION_SQL }, new String[] { "db" } ) );
        List<String> found = new ArrayList<String>();
        for( SCSearchHit hit : hits ) {
            // Writes each hit as its name, its type in brackets, and its context joined with
            // slashes.
            found.add( hit.getName() + " (" + hit.getType() + ") " + String.join( "/", hit.getContext() ) );
        }
        // Columns count from 1: in ALTER EVENT "DBA"."cleanup" the c of cleanup is character 20,
        // after the 19 characters up to and including the opening quote.
        assertEquals( List.of( "cleanup (Event) db/Events", "nightly_cleanup (Schedule) db/Events/cleanup/Schedules",
                               "cleanup: Ln 1 Col 20 (Event) db/Events/cleanup/SQL" ), found );
        // Showing the schedule hit selects its event, which is the last entry the proxy recorded.
        hits.get( 1 ).show();
        assertSame( event( "cleanup" ), selected.get( selected.size() - 1 ) );

        hits.clear();
        // Without the SQL option the handler text is not searched, and no name contains DELETE, so
        // there are no hits.
        folder.search( "DELETE", new int[0], new String[] { "db" } );
        assertTrue( hits.isEmpty() );
        folder.search( "DELETE", new int[] { ProviderTC.SEARCH_OPTION_SQL }, new String[] { "db" } );
        // Column 3 because the handler indents DELETE by two spaces.
        assertEquals( "cleanup: Ln 4 Col 3", hits.get( 0 ).getName() );
    }

    @Test
    void pollingRefreshesWhetherEventsRunAndSaysSoInTheStatusBar() throws Exception
    {
        db.execute( "CREATE EVENT waiter HANDLER BEGIN WAITFOR DELAY '00:10:00'; END" );
        EventTC waiter = event( "waiter" );
        assertEquals( "No", waiter.getDisplayName( EventSetTC.COL_RUNNING ) );
        // The PollingEnabled preference decides whether notification 100 starts polling.
        Support.setBooleanPreference( Support.getProfile(), "PollingEnabled", false );
        folder.onNotify( null, 100, null, 0 );
        assertFalse( folder.isPolling() );
        Support.setBooleanPreference( Support.getProfile(), "PollingEnabled", true );
        folder.onNotify( null, 100, null, 0 );
        assertTrue( folder.isPolling() );

        // Triggering the event starts its handler, but the Running column keeps the state read
        // earlier until a poll refreshes it.
        db.execute( "TRIGGER EVENT waiter" );
        assertEquals( "No", waiter.getDisplayName( EventSetTC.COL_RUNNING ) );
        // Calls the listener directly with the poll timer as the source, which acts as one timer
        // tick without waiting for it.
        folder.actionPerformed( new ActionEvent( folder._pollTimer, 0, null ) );
        assertEquals( "Yes", waiter.getDisplayName( EventSetTC.COL_RUNNING ) );
        // One tick shows the refreshing text and then clears it, recorded here as null.
        assertEquals( Arrays.asList( "Refreshing event states", null ), status );

        // Notification 213 stops polling.
        folder.onNotify( null, 213, null, 0 );
        assertFalse( folder.isPolling() );
    }

    @Test
    void theDatabaseResultsTaskShowsTheProfiledProcedureAndEventUntilTheSettingsClearThem() throws Exception
    {
        // Before profile mode is set, the folder has only one details panel.
        assertEquals( 1, folder.getDetailsPanels( null ).length );
        Support.getModeManager().setMode( ModeManager.Mode.PROFILE );
        db.execute( "CREATE EVENT e1 HANDLER BEGIN WAITFOR DELAY '00:00:01.5'; END" );
        db.execute( "CREATE PROCEDURE p1() BEGIN SELECT 1; END" );
        // ids also walks submenus, so 3616 is found even when it sits inside one.
        assertTrue( PluginTree.ids( tree.databaseTC.getContextMenu( false, null ) ).contains( 3616 ) );
        tree.drive( dialog -> {
            // Clicking the check box switches profiling on in the dialog that command 3616 shows.
            PluginTree.button( dialog.getJDialog(), "Profile procedures, functions, triggers, and events" ).doClick();
            assertTrue( dialog.clickOk() );
        } );
        tree.databaseTC.onCommand( null, 3616, null, 0 );
        // Command 3290 runs on e1 twice and p1 is called once, which gives the counts 2 and 1 in
        // the results.
        event( "e1" ).onCommand( null, 3290, null, 0 );
        event( "e1" ).onCommand( null, 3290, null, 0 );
        db.execute( "CALL p1()" );
        assertEquals( Support.getString( "TASK_PROFILE_SETTINGS_ON" ), folder.getSCTaskLists()[0].getTasks()[1].getText() );

        SCDetailsListPanel results = (SCDetailsListPanel)folder.getDetailsPanels( null )[1];
        selected.clear();
        folder.onCommand( null, 3617, null, 0 );
        // The command selects the folder first and then its Profiling Results tab.
        assertEquals( List.of( folder, "Profiling Results" ), selected );
        List<String> rows = new ArrayList<String>();
        for( com.sybase.central.SCItem row : results.getContainer().getItems() ) {
            rows.add( row.getDisplayName( 1 ) + " " + row.getDisplayName( 2 ) + " " + row.getDisplayName( 3 ) + " " + row.getSCItemType() );
        }
        // Columns 1 to 3 are name, owner and number of runs, and e1 comes before p1.
        assertEquals( List.of( "e1 DBA 2 Event", "p1 DBA 1 Procedure" ), rows );
        // Command 3625 on a result row selects the node of the profiled event.
        results.getContainer().getItems()[0].onCommand( null, 3625, null, 0 );
        assertSame( event( "e1" ), selected.get( selected.size() - 1 ) );

        tree.drive( dialog -> {
            // A second click switches the check box off again, and the clear box removes what was
            // recorded.
            PluginTree.button( dialog.getJDialog(), "Profile procedures, functions, triggers, and events" ).doClick();
            PluginTree.button( dialog.getJDialog(), "Clear the profiling information recorded so far" ).doClick();
            assertTrue( dialog.clickOk() );
        } );
        folder.onCommand( null, 3616, null, 0 );
        // The results panel fetched earlier is still in use and now has no rows.
        assertEquals( 0, results.getContainer().getItems().length );
        assertEquals( Support.getString( "TASK_PROFILE_SETTINGS_OFF" ), folder.getSCTaskLists()[0].getTasks()[1].getText() );
    }
}
