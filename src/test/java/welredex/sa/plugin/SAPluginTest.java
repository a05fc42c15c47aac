/*
 * Tests connecting the plug-in and its top-level server and database nodes, each against a fresh
 * database file in a temporary folder. A new plug-in is initialized before each test. After each
 * test it is terminated and the dialog driver is cleared, so no answers carry over. Connect
 * dialogs are answered through driveConnect, and startInConsole builds a proxy viewer that records
 * the help topics and containers the nodes ask the console to show.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenuItem;
import com.sybase.central.SCViewerSupport;

import java.lang.reflect.Proxy;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAPluginTest
{
    @TempDir
    Path dir;

    SAPlugin plugin;
    /**
     * Messages recorded by the dialog driver, in the order they were shown.
     */
    List<String> errors = new ArrayList<String>();

    @BeforeEach
    void start()
    {
        plugin = new SAPlugin();
        plugin.initialize( null );
    }

    @AfterEach
    void stop()
    {
        SCDialogSupport.setDriver( null );
        plugin.terminate();
    }

    /** Fills the Connect dialog with each of the tries in turn and presses OK; a message is read and closed. */
    void driveConnect( String[]... tries )
    {
        // A one-element array lets the lambda advance the try index across its loop.
        int[] next = { 0 };
        PluginTree.drive( errors, controller -> {
            ConnectDialog connect = (ConnectDialog)controller;
            // All tries go to one dialog in order. The first accepted OK ends the callback; if
            // every try is refused, the dialog is cancelled.
            while( next[0] < tries.length ) {
                String[] t = tries[next[0]++];
                connect._userField.setText( t[0] );
                connect._passwordField.setText( t[1] );
                connect._fileField.setText( t[2] );
                // A fourth element, whatever its value, asks for the database file to be created.
                connect._createCheckBox.setSelected( t.length > 3 );
                if( connect.clickOk() ) {
                    return;
                }
            }
            connect.clickCancel();
        } );
    }

    @Test
    void connectRefusesAnEmptyAndAWrongPasswordThenShowsTheDatabase()
    {
        String file = dir.resolve( "demo.db" ).toString();
        // The first connect creates the file. The plug-in is then terminated and started again, so
        // the second connect opens the existing file.
        driveConnect( new String[] { "DBA", "sql", file, "create" } );
        assertTrue( plugin.connect( null ) );
        plugin.terminate();

        start();
        driveConnect( new String[] { "DBA", "", file }, new String[] { "DBA", "wrong", file },
                      new String[] { "DBA", "sql", file } );
        assertTrue( plugin.connect( null ) );
        // The empty password is refused with the plug-in's own message, the wrong one with the
        // database's error, and the third try succeeds.
        assertEquals( 2, errors.size() );
        assertEquals( Support.getString( "CONNECT_ERRM_PASSWORD_EMPTY" ), errors.get( 0 ) );
        assertTrue( errors.get( 1 ).contains( "Invalid user ID or password" ), errors.get( 1 ) );

        SCItem[] servers = plugin.getProviderTC().getItems();
        assertEquals( 1, servers.length );
        ServerTC serverTC = (ServerTC)servers[0];
        SCItem[] databases = serverTC.getItems();
        assertEquals( 1, databases.length );
        assertEquals( "demo", databases[0].getDisplayName( 0 ) );
    }

    @Test
    void theServersDatabasesTabListsTheConnectedDatabase() throws Exception
    {
        DatabaseTC databaseTC = plugin.connect( dir.resolve( "demo.db" ).toString(), "DBA", "sql", true );
        ServerTC serverTC = databaseTC.getServerTC();
        SCDetailsListPanel tab = (SCDetailsListPanel)serverTC.getDetailsPanels( null )[0];
        assertEquals( Support.getString( "TABP_DATABASES" ), tab.getPanelName() );
        assertNull( tab.getContainer() );
        // The display names of the first row are read for these ids below; column 8 gives the
        // absolute path of the file.
        assertArrayEquals( new int[] { 1, 3, 7, 8, 12, 13, 16 }, serverTC.getColumnIds() );
        SCItem row = serverTC.getItems()[0];
        assertEquals( "demo", row.getDisplayName( 1 ) );
        assertEquals( "0", row.getDisplayName( 3 ) );
        assertEquals( "4096", row.getDisplayName( 7 ) );
        assertEquals( dir.resolve( "demo.db" ).toAbsolutePath().toString(), row.getDisplayName( 8 ) );
        assertEquals( "DBA", row.getDisplayName( 12 ) );
        assertNotNull( row.getDisplayName( 13 ) );
        assertEquals( "1", row.getDisplayName( 16 ) );
    }

    /** Starts the plug-in in a console that records what it is asked to show and select. */
    List<Object> startInConsole()
    {
        List<Object> calls = new ArrayList<Object>();
        plugin.initialize( (SCViewerSupport)Proxy.newProxyInstance( getClass().getClassLoader(), new Class<?>[] { SCViewerSupport.class },
            ( proxy, method, args ) -> {
                // Only these two methods are recorded, by their first argument. Every method
                // returns false where the return type is boolean and null otherwise.
                if( method.getName().equals( "showHelp" ) || method.getName().equals( "selectContainer" ) ) {
                    calls.add( args[0] );
                }
                return method.getReturnType() == boolean.class ? false : null;
            } ) );
        return calls;
    }

    @Test
    void helpFromTheServerOpensTheTopic() throws Exception
    {
        List<Object> calls = startInConsole();
        ServerTC serverTC = plugin.connect( dir.resolve( "demo.db" ).toString(), "DBA", "sql", true ).getServerTC();
        // Calls made while connecting are cleared, so only the command's own call is checked.
        calls.clear();
        serverTC.onCommand( null, 3405, null, 0 );
        assertEquals( List.of( "HELP_SA_PLUGIN" ), calls );
    }

    @Test
    void theOtherDatabasesTaskSelectsThatDatabase() throws Exception
    {
        List<Object> calls = startInConsole();
        DatabaseTC first = plugin.connect( dir.resolve( "one.db" ).toString(), "DBA", "sql", true );
        DatabaseTC second = plugin.connect( dir.resolve( "two.db" ).toString(), "DBA", "sql", true );
        SCMenuItem[] tasks = first.getSCTaskLists()[0].getTasks();
        // With two databases connected, the first database has two tasks, and the first of these
        // names the other database.
        assertEquals( 2, tasks.length );
        assertTrue( tasks[0].getText().startsWith( "two" ) );
        calls.clear();
        first.onCommand( null, tasks[0].getId(), null, 0 );
        assertEquals( List.of( second ), calls );
    }
}
