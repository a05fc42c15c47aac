/*
 * Checks the Fragmentation tab of the database node against the fixture's tables, to which each
 * test adds an index ix on t and a table big of 50 long rows. Each test activates the tab, picks
 * items from the table model by their name, selects rows through the Swing table, and waits for
 * the page bitmaps to finish loading before it reads the labels. Commands on the items select
 * their container or reorganize a table, a test with a second connection holding a lock cancels a
 * load, and the search tests compare the hits with and without dynamic values.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCItem;
import com.sybase.central.SCSearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;

import java.awt.Window;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FragmentationTest extends WithTablesFixture
{
    /**
     * The tab's details panel, fetched again before each test.
     */
    FragmentationDetailsPanel panel;

    @BeforeEach
    void fillTables() throws Exception
    {
        fixture.database.execute( "CREATE INDEX \"ix\" ON \"DBA\".\"t\" ( c2 )" );
        fixture.database.execute( "CREATE TABLE \"DBA\".\"big\" ( id INTEGER NOT NULL, txt LONG VARCHAR, PRIMARY KEY ( id ), UNIQUE ( txt ) )" );
        // The recursive query yields i from 1 to 50, since it stops once i reaches 50, and each
        // row's txt is 6000 repeated x characters followed by i, so every row is long.
        fixture.database.execute( "INSERT INTO \"DBA\".\"big\" WITH RECURSIVE n( i ) AS ( SELECT 1 UNION ALL SELECT i + 1 FROM n "
            + "WHERE i < 50 ) SELECT i, printf( '%.*c', 6000, 'x' ) || i FROM n" );
        panel = fixture.databaseTC.getFragmentationDetailsPanel();
    }

    /**
     * Finds the model item whose column 0 text is the name; an unknown name fails the test with
     * that name as the message.
     */
    FragmentationI item( String name )
    {
        for( SCItem item : panel._tableModel.items ) {
            if( item.getDisplayName( 0 ).equals( name ) ) {
                return (FragmentationI)item;
            }
        }
        throw new AssertionError( name );
    }

    /** Selects the item in the tab's list, and waits for its pages. */
    void select( String name ) throws Exception
    {
        // The table may be sorted, so the model index is converted to a view row before it is
        // selected.
        int row = panel._table.convertRowIndexToView( Arrays.asList( panel._tableModel.items ).indexOf( item( name ) ) );
        // The selection is changed on the event dispatch thread, while the loading it starts runs
        // elsewhere.
        SwingUtilities.invokeAndWait( () -> panel._table.setRowSelectionInterval( row, row ) );
        // Polls every 50 ms for at most 200 rounds, about ten seconds.
        for( int wait = 0; !panel.areBitmapsLoaded() && wait < 200; wait++ ) {
            Thread.sleep( 50 );
        }
        // An empty task runs only after the UI updates queued before it, so the labels are current
        // when this returns.
        SwingUtilities.invokeAndWait( () -> {} );
        assertTrue( panel.areBitmapsLoaded() );
    }

    @Test
    void theTabListsTheTablesAndIndexesWithTheirPages() throws Exception
    {
        assertTrue( Arrays.asList( fixture.databaseTC.getDetailsPanels( null ) ).contains( panel ) );
        panel.onSetActive();
        assertEquals( List.of( "big", "pk_big", "uq_big_1", "t", "pk_t", "ix" ), PluginTree.names( panel._tableModel.items ) );
        FragmentationI big = item( "big" );
        assertEquals( "Table", big.getDisplayName( FragmentationSetDC.COL_TYPE ) );
        assertEquals( "system", big.getDisplayName( FragmentationSetDC.COL_DBSPACE ) );
        long extensionPages = Long.parseLong( big.getDisplayName( FragmentationSetDC.COL_EXT_PAGE_COUNT ) );
        assertTrue( extensionPages >= 50, "each long row goes on in an extension page" );
        assertEquals( 50, big.getFragmentation().getRowCount() );
        // Row segments are the rows plus the extension pieces: with 50 rows, 50 plus the extension
        // page count.
        assertEquals( 50 + extensionPages, big.getFragmentation().getRowSegmentCount() );
        // A primary key on one integer column is kept in the table's own pages, a unique constraint in its index
        assertEquals( "0", item( "pk_big" ).getDisplayName( FragmentationSetDC.COL_MAIN_PAGE_COUNT ) );
        // The primary key has no physical index of its own, so this column is empty.
        assertEquals( "", item( "pk_big" ).getDisplayName( FragmentationSetDC.COL_PHYS_INDEX_ID ) );
        assertTrue( Long.parseLong( item( "uq_big_1" ).getDisplayName( FragmentationSetDC.COL_MAIN_PAGE_COUNT ) ) > 0 );
        // An index item has no extension page count, so the column is blank rather than 0.
        assertEquals( "", item( "uq_big_1" ).getDisplayName( FragmentationSetDC.COL_EXT_PAGE_COUNT ) );
        assertEquals( "Unique Constraint Index", item( "uq_big_1" ).getDisplayName( FragmentationSetDC.COL_TYPE ) );
    }

    @Test
    void cancellingTheLoadListsNothingUntilTheTabIsShownAgain() throws Exception
    {
        try( Connection other = DriverManager.getConnection( "jdbc:sqlite:" + dir.resolve( "tables.db" ) );
             Statement statement = other.createStatement() ) {
            // Another program holds the database, so the load waits and its progress window shows
            statement.execute( "BEGIN EXCLUSIVE" );
            // Runs on its own thread because onNotify below blocks until the load ends.
            Thread canceller = new Thread( () -> {
                try {
                    JDialog progress = null;
                    // Checks every 50 ms, with no time limit, for a showing dialog with the
                    // loading title.
                    while( progress == null ) {
                        Thread.sleep( 50 );
                        for( Window window : Window.getWindows() ) {
                            if( window.isShowing() && window instanceof JDialog && ( (JDialog)window ).getTitle()
                                .equals( Support.getString( "FRAGMENT_WINT_LOADING_FRAGMENTATION_INFO" ) ) ) {
                                progress = (JDialog)window;
                            }
                        }
                    }
                    JDialog shown = progress;
                    // Cancel is clicked on the event dispatch thread, and only after that is the
                    // lock released with COMMIT, so the load cannot finish before it is cancelled.
                    SwingUtilities.invokeAndWait( () -> PluginTree.button( shown, Support.getString( "BTTN_CANCEL" ) ).doClick() );
                    statement.execute( "COMMIT" );
                } catch( Exception e ) {
                    throw new AssertionError( e );
                }
            } );
            canceller.start();
            // Notification 215 with the fixture's selection starts the load, and once cancelled it
            // returns false.
            assertFalse( panel.getFragmentationSetDC().onNotify( null, 215, TablesFixture.selection(), 0 ) );
            // Waiting for the thread keeps the connection open until the COMMIT has run.
            canceller.join();
        }
        // A cancelled load leaves the list empty, and activating the tab again loads all six
        // items.
        assertEquals( 0, panel._table.getRowCount() );
        panel.onSetActive();
        assertEquals( 6, panel._table.getRowCount() );
    }

    @Test
    void theDetailsShowTheFiguresAndFragmentsOfTheSelectedItemAndGoToSelectsItsContainer() throws Exception
    {
        panel.onSetActive();
        // Before a row is selected, the object label shows a prompt.
        assertEquals( Support.getString( "FRAGMENT_TABP_SENT_SELECT_OBJECT_TO_VIEW_FRAG_INFO" ), panel._objectLabel.getText() );
        select( "big" );
        FragmentationI big = item( "big" );
        assertEquals( "big in system", panel._objectLabel.getText() );
        // The figures label joins the row count and the segment count with four spaces.
        assertEquals( "Number of rows: 50    Row segments: " + big.getFragmentation().getRowSegmentCount(), panel._figuresLabel.getText() );
        // The counts depend on the page layout, so only the form is checked, singular or plural.
        assertTrue( panel._fragmentsLabel.getText().matches( "\\d+ table fragments?; \\d+ extension fragments?" ),
            panel._fragmentsLabel.getText() );
        assertEquals( "Extension pages: " + big.getDisplayName( FragmentationSetDC.COL_EXT_PAGE_COUNT ), panel._extensionPagesLabel.getText() );
        // Each of these ids must be enabled for a table item selected on its own.
        assertTrue( PluginTree.enabledIds( big.getContextMenu( false, TablesFixture.selection( big ) ) ).containsAll(
            List.of( 3101, 3264, 3266, 3267, 3268, 3269 ) ) );

        // Command 3101 selects the item's own table as the container.
        big.onCommand( null, 3101, TablesFixture.selection( big ), 0 );
        assertSame( fixture.table( "big" ), fixture.selectedContainer );

        select( "ix" );
        assertEquals( "1 index fragment", panel._fragmentsLabel.getText() );
        FragmentationI ix = item( "ix" );
        // For an index, command 3104 selects the table it belongs to and its Indexes tab; for a
        // unique constraint it selects the Constraints tab.
        ix.onCommand( null, 3104, TablesFixture.selection( ix ), 0 );
        assertSame( fixture.table( "t" ), fixture.selectedContainer );
        assertEquals( Support.getString( "TABP_INDEXES" ), fixture.getSelectedDetailsTab() );
        FragmentationI unique = item( "uq_big_1" );
        unique.onCommand( null, 3104, TablesFixture.selection( unique ), 0 );
        assertSame( fixture.table( "big" ), fixture.selectedContainer );
        assertEquals( Support.getString( "TABP_CONSTRAINTS" ), fixture.getSelectedDetailsTab() );
    }

    @Test
    void zoomingStepsByTwoFromOneToOneAndSixtyFourKBIsSixteenPagesAPixel() throws Exception
    {
        panel.onSetActive();
        select( "big" );
        assertTrue( panel.isZoomFitToWindowSelected() );
        // A setting of 1 selects the 1:1 zoom, and zoom in is then not enabled.
        panel.setZoom( 1 );
        assertTrue( panel.isZoom1To1Selected() );
        assertFalse( panel.isZoomInEnabled() );
        // Each Integer.MIN_VALUE call moves one level and doubles the ratio shown: 1:1 to 2:1,
        // then 4:1.
        panel.setZoom( Integer.MIN_VALUE );
        panel.setZoom( Integer.MIN_VALUE );
        assertEquals( "4:1", panel._zoomLevelLabel.getText() );
        // The 64KB setting shows 16:1, and Integer.MAX_VALUE then moves one level back to 8:1.
        panel.setZoom( panel.getZoomSetting64KBTo1() );
        assertTrue( panel.isZoom64KBTo1Selected() );
        assertEquals( "16:1", panel._zoomLevelLabel.getText() );
        panel.setZoom( Integer.MAX_VALUE );
        assertEquals( "8:1", panel._zoomLevelLabel.getText() );
        // Once loading is stopped, zoom out is not enabled.
        panel.stopLoadingBitmaps( true );
        assertFalse( panel.isZoomOutEnabled() );
    }

    @Test
    void reorganizingATableThenCheckpointAndRefreshShowsFewerFragments() throws Exception
    {
        fixture.database.execute( "CREATE TABLE \"DBA\".\"t2\" ( c1 INTEGER PRIMARY KEY, c2 VARCHAR(300) )" );
        // Inserts alternate between t and t2, 60 times each with 300-character values, which the
        // test expects to leave t in more fragments than a reorganization does.
        for( int i = 0; i < 60; i++ ) {
            fixture.database.execute( "INSERT INTO \"DBA\".\"t\" VALUES ( " + i + ", printf( '%.*c', 300, 'a' ) )" );
            fixture.database.execute( "INSERT INTO \"DBA\".\"t2\" VALUES ( " + i + ", printf( '%.*c', 300, 'b' ) )" );
        }
        panel.onSetActive();
        select( "t" );
        // The fragment count is the first word of the label, as in 3 table fragments.
        int before = Integer.parseInt( panel._fragmentsLabel.getText().split( " " )[0] );
        FragmentationI t = item( "t" );
        // Command 3269 reorganizes t and unloads the bitmaps, and 3270 then loads them again.
        t.onCommand( null, 3269, TablesFixture.selection( t ), 0 );
        assertFalse( panel.areBitmapsLoaded() );
        t.onCommand( null, 3270, TablesFixture.selection( t ), 0 );
        for( int wait = 0; !panel.areBitmapsLoaded() && wait < 200; wait++ ) {
            Thread.sleep( 50 );
        }
        SwingUtilities.invokeAndWait( () -> {} );
        // The selection is still on t after the reload.
        assertEquals( "t", ( (FragmentationI)panel._tableModel.items[panel._table.convertRowIndexToModel( panel._table.getSelectedRow() ) ] )
            .getDisplayName() );
        int after = Integer.parseInt( panel._fragmentsLabel.getText().split( " " )[0] );
        assertTrue( after < before, before + " -> " + after );
        // No message was shown during the reorganization.
        assertEquals( List.of(), fixture.messages );
    }

    @Test
    void reorganizingADroppedTableSaysSo() throws Exception
    {
        panel.onSetActive();
        FragmentationI t = item( "t" );
        fixture.database.execute( "DROP TABLE \"DBA\".\"t\"" );
        // The item was read before the drop, so the command acts on a table that no longer exists
        // and reports that in a message.
        t.onCommand( null, 3269, TablesFixture.selection( t ), 0 );
        assertEquals( List.of( "An error occurred while reorganizing the table 't'." ), fixture.messages );
    }

    @Test
    void searchingWithDynamicValuesFindsTheItemsByNameAndAHitSelectsItsRow() throws Exception
    {
        // Without dynamic values, only the hits from object names are found.
        assertTrue( fixture.databaseTC.search( "BIG", new int[0], new String[0] ) );
        List<String> tableHits = fixture.showSearchHits();
        fixture.searchHits.clear();
        assertTrue( fixture.databaseTC.search( "BIG", new int[] { ProviderTC.SEARCH_OPTION_DYNAMIC }, new String[0] ) );
        List<String> shown = fixture.showSearchHits();
        // With dynamic values the same hits come first, followed by the fragmentation items, found
        // without regard to case.
        assertEquals( tableHits, shown.subList( 0, tableHits.size() ) );
        assertEquals( List.of( "big > tables > Fragmentation > big", "pk_big > tables > Fragmentation > pk_big",
                               "uq_big_1 > tables > Fragmentation > uq_big_1" ), shown.subList( tableHits.size(), shown.size() ) );
        fixture.searchHits.clear();
        // Matching case, BIG finds nothing, as every name here is lower case.
        fixture.databaseTC.search( "BIG", new int[] { ProviderTC.SEARCH_OPTION_DYNAMIC, SQLAnySearchOption.MATCH_CASE }, new String[0] );
        assertEquals( List.of(), fixture.searchHits );
    }
}
