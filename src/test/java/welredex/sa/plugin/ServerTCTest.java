/*
 * Drives a live test server's node in the plug-in tree. ServerTC wraps the server of the database
 * that PluginTree connects to, inside a fresh temporary directory for each test, and the node is
 * released before the tree closes. _run queues one action per dialog a command will open and
 * invokes the command with the server node selected. _type and _collect reach Swing controls by
 * walking the visible component tree, so they find the fields of the page currently shown, in
 * layout order. Results are checked through files on disk, the server API, the node's detail
 * panels and the messages the tree collected.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyTable;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAServer;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The server's commands and tabs, from the plug-in's tree down: dialogs and wizards are driven
 * through their controllers, and the messages they show are collected.
 */
class ServerTCTest
{
    /**
     * JUnit creates and deletes this directory for each test; the database files, the backup
     * archive and the created databases all live in it.
     */
    @TempDir
    Path _dir;

    PluginTree _tree;
    ServerTC _serverTC;
    SAServer _server;

    @BeforeEach
    void connect() throws Exception
    {
        _tree = new PluginTree( _dir );
        _server = _tree.database.getServer();
        // Builds a fresh server node under the plug-in's provider node, for the server of the
        // tree's connected database.
        _serverTC = new ServerTC( _tree.plugin.getProviderTC(), _server );
    }

    @AfterEach
    void disconnect()
    {
        // Releases the node's resources before the tree closes its connection.
        _serverTC.releaseResources();
        _tree.close();
    }

    /** Runs a command whose dialog the actions drive, in turn for each dialog it shows; a message is read and closed. */
    @SafeVarargs
    final void _run( int command, Consumer<SQLAnyBaseDialogController>... actions )
    {
        // A one-element array gives the lambda a counter it can advance: the n-th dialog gets the
        // n-th action. A command that opens more dialogs than there are actions throws
        // ArrayIndexOutOfBoundsException.
        int[] next = { 0 };
        _tree.drive( dialog -> actions[next[0]++].accept( dialog ) );
        _serverTC.onCommand( null, command, Collections.enumeration( List.of( _serverTC ) ), 0 );
    }

    /** Types into the shown text fields of the page shown, in order. */
    static void _type( SQLAnyBaseDialogController dialog, String... texts )
    {
        List<JTextField> fields = new ArrayList<JTextField>();
        // Fields are found in depth-first container order and only the first texts.length are set.
        // Passing more texts than there are visible fields throws IndexOutOfBoundsException.
        _collect( dialog.getJDialog().getContentPane(), JTextField.class, fields );
        for( int i = 0; i < texts.length; i++ ) {
            fields.get( i ).setText( texts[i] );
        }
    }

    static <T> void _collect( Container container, Class<T> type, List<T> found )
    {
        for( Component c : container.getComponents() ) {
            // Hidden components and everything inside them are skipped, so a wizard's inactive
            // pages contribute nothing and index 0 means the first field of the page shown.
            if( !c.isVisible() ) {
                continue;
            }
            if( type.isInstance( c ) ) {
                found.add( type.cast( c ) );
            }
            // A matched component that is also a container is searched as well, so nested matches
            // follow their parent in the list.
            if( c instanceof Container ) {
                _collect( (Container)c, type, found );
            }
        }
    }

    String _file( String name )
    {
        return _dir.resolve( name ).toString();
    }

    @Test
    void startsADatabaseFileUnderTheServer() throws SAException
    {
        // A second database file is created beside the tree's own, so the dialog has a real file
        // to start.
        _server.createDatabase( _file( "other.db" ), 4096, null, "DBA", "sql" );
        _serverTC.getItems();
        _run( 3203, d -> {
            // An empty name and then a file that does not exist are each refused and keep the
            // dialog open. The third name is accepted and starts the database.
            _type( d, "" );
            assertFalse( d.clickOk() );
            _type( d, "missing.db" );
            assertFalse( d.clickOk() );
            _type( d, "other.db" );
            assertTrue( d.clickOk() );
        } );
        assertEquals( "You must specify a file name.", _tree.messages.get( 0 ) );
        // The error text names the file as typed and ends with the server's own reason.
        assertTrue( _tree.messages.get( 1 ).startsWith( "The database 'missing.db' could not be started on server '" ) );
        assertTrue( _tree.messages.get( 1 ).endsWith( "Specified database not found" ) );
        // The started database appears under the node by the file's name without .db.
        assertNotNull( _serverTC.getDatabaseTC( "other" ) );
        // Stops other again, so only the tree's own database is left running when the tree closes.
        _server.stopDatabase( "other", false );
    }

    @Test
    void createsADatabaseThatCanBeStartedAndConnectedTo() throws SAException
    {
        _run( 3301, d -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)d;
            _type( d, "made.db" );
            assertTrue( wizard.clickNext() );
            // The combo boxes are looked up after Next, once the second page is visible. The first
            // is set to 8192 and the second to its third entry.
            List<JComboBox> combos = new ArrayList<JComboBox>();
            _collect( d.getJDialog().getContentPane(), JComboBox.class, combos );
            combos.get( 0 ).setSelectedItem( 8192 );
            combos.get( 1 ).setSelectedIndex( 2 );
            assertTrue( wizard.clickNext() );
            // The last page's three visible fields take user, password and confirmation. A
            // confirmation that differs refuses Finish with the one message checked below.
            _type( d, "boss", "secret", "other" );
            assertFalse( wizard.clickFinish() );
            _type( d, "boss", "secret", "secret" );
            assertTrue( wizard.clickFinish() );
        } );
        assertEquals( List.of( "The password was not correctly confirmed. Ensure that the confirmation password exactly matches the password." ), _tree.messages );
        // The new file is started and joined with the user and password given in the wizard; its
        // name is the file name without .db.
        _server.startDatabase( _file( "made.db" ) );
        SADatabase made = _server.connect( _file( "made.db" ), "boss", "secret", false );
        assertEquals( "made", made.getName() );
        made.disconnect();
    }

    @Test
    void restoresAnArchiveAndErasesADatabaseThatDoesNotRun() throws SAException
    {
        // Backs up the tree's connected database to main.arc, which the restore wizard then reads.
        _server.getConnectedDatabases().get( 0 ).execute( "BACKUP DATABASE TO 'main.arc'" );
        _run( 3304, d -> {
            _type( d, "main.arc" );
            assertTrue( ( (SQLAnyBaseWizardDialogController)d ).clickNext() );
            _type( d, "restored.db" );
            // The restore wizard's last page is confirmed with OK rather than Finish.
            assertTrue( d.clickOk() );
        } );
        assertTrue( new File( _file( "restored.db" ) ).isFile() );
        _run( 3311, d -> {
            // test.db is the file the tree is connected to, so erasing it is refused with a
            // could-not-be-erased message. The restored copy is not running, so it is erased and
            // its file removed.
            _type( d, "test.db" );
            assertFalse( d.clickOk() );
            _type( d, "restored.db" );
            assertTrue( d.clickOk() );
        } );
        assertTrue( _tree.messages.get( 0 ).startsWith( "The database 'test.db' could not be erased" ) );
        assertFalse( new File( _file( "restored.db" ) ).exists() );
    }

    @Test
    void propertiesShowNameVersionMachineAndPlatform()
    {
        List<String> shown = new ArrayList<String>();
        // Collects the text of every visible field in the properties dialog. The check only needs
        // each expected value to appear in some field, in any order.
        _run( 107, d -> {
            List<JTextField> fields = new ArrayList<JTextField>();
            _collect( d.getJDialog().getContentPane(), JTextField.class, fields );
            fields.forEach( f -> shown.add( f.getText() ) );
            assertTrue( d.clickOk() );
        } );
        assertTrue( shown.containsAll( List.of( _server.getName(), "12.0.1", _server.getDisplayMachineName(),
                                                System.getProperty( "os.name" ), System.getProperty( "os.version" ) ) ) );
    }

    @Test
    void tabsFollowConnectionsAndChartChosenStatistics() throws Exception
    {
        Object[] panels = _serverTC.getDetailsPanels( null );
        // The second and third details panels are list panels whose containers hold the
        // connections and the server statistics; the fourth is a chart.
        ConnectedUserSetDC connections = (ConnectedUserSetDC)( (SCDetailsListPanel)panels[1] ).getContainer();
        assertEquals( 1, connections.getItems().length );
        // After notification 215 the connection list grows by itself once a second connection
        // opens, which the loop below waits for.
        connections.onNotify( null, 215, null, 0 );
        SADatabase second = _server.connect( _file( "test.db" ), "DBA", "sql", false );
        int[] count = { 0 };
        // Checks up to 50 times at 100 ms intervals, about five seconds in all. Each check reads
        // the list on the Swing event thread through invokeAndWait.
        for( int i = 0; i < 50 && count[0] < 2; i++ ) {
            Thread.sleep( 100 );
            SwingUtilities.invokeAndWait( () -> count[0] = connections.getItems().length );
        }
        assertEquals( 2, count[0] );
        // Polling is turned off before the disconnect. The drop back to one is then seen by
        // sending 215 again on the event thread and reading the list at once.
        connections.setPolling( false );
        second.disconnect();
        SwingUtilities.invokeAndWait( () -> {
            connections.onNotify( null, 215, null, 0 );
            count[0] = connections.getItems().length;
            connections.setPolling( false );
        } );
        assertEquals( 1, count[0] );

        ServerStatisticSetDC statistics = (ServerStatisticSetDC)( (SCDetailsListPanel)panels[2] ).getContainer();
        SCItem[] items = statistics.getItems();
        assertEquals( "Active requests", items[0].getDisplayName( 1 ) );
        // items[5] is the statistic the chart later shows as Streams used, and its value column
        // reads 1.
        assertEquals( "1", items[5].getDisplayName( 2 ) );
        // The context menu is built with both statistics selected, and running its first item on
        // that pair puts them on the chart.
        SQLAnyMenu menu = (SQLAnyMenu)items[0].getContextMenu( true, Collections.enumeration( List.of( items[0], items[5] ) ) );
        assertTrue( ( (SQLAnyMenuItem)menu.getItems()[0] ).isEnabled() );
        items[0].onCommand( null, ( (SQLAnyMenuItem)menu.getItems()[0] ).getId(), Collections.enumeration( List.of( items[0], items[5] ) ), 0 );
        ChartDetailsPanel chart = (ChartDetailsPanel)panels[3];
        chart.refresh();
        List<SQLAnyTable> tables = new ArrayList<SQLAnyTable>();
        _collect( chart.getJComponent(), SQLAnyTable.class, tables );
        // The chart's table has one row per charted statistic, and its second row names items[5].
        assertEquals( 2, tables.get( 0 ).getRowCount() );
        assertEquals( "Streams used", tables.get( 0 ).getTextAt( 1, 0 ) );
    }

    @Test
    void searchingTheServerInSQLListsTheEventProcedureAndViewHitsThatLeadToThemAndATermFoundNowhereNone() throws Exception
    {
        // The fixture has its own database and tree to hold the objects searched, and it is closed
        // when the block ends.
        try( TablesFixture fixture = new TablesFixture( _dir ) ) {
            fixture.database.execute( "CREATE EVENT nightly HANDLER BEGIN MESSAGE 'zebra stripes'; END" );
            fixture.database.execute( "CREATE PROCEDURE \"DBA\".\"tally\"()\nBEGIN\n  MESSAGE 'zebra count';\nEND" );
            fixture.database.execute( "CREATE VIEW \"DBA\".\"herd\" AS SELECT 'zebra' AS kind" );
            ServerTC serverTC = fixture.databaseTC.getServerTC();
            // Only the SQL search option is chosen, and no further strings are passed.
            int[] sql = { ProviderTC.SEARCH_OPTION_SQL };
            assertTrue( serverTC.search( "zebra", sql, new String[0] ) );
            assertEquals( List.of( "herd: Ln 1 Col 36 > herd > SQL > null", "tally: Ln 3 Col 12 > tally > SQL > null",
                                   "nightly: Ln 3 Col 16 > nightly > SQL > null" ),
                          fixture.showSearchHits() );

            fixture.searchHits.clear();
            // A term found nowhere still completes the search: true is returned, no hits are shown
            // and the fixture records this server node as the one that finished.
            assertTrue( serverTC.search( "okapi", sql, new String[0] ) );
            assertEquals( List.of(), fixture.searchHits );
            assertSame( serverTC, fixture.completedSearch );
        }
    }
}
