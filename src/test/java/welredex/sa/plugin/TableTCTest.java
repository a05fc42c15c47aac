/*
 * Tests the table node of the plug-in tree against a real database, using the inherited fixture
 * that holds the connected plug-in, the table DBA.t and a record of messages, tabs, rows and
 * search hits. Each test sends numeric command ids through onCommand, as the console's menus
 * would. It then checks the outcome in the system catalog through TestDatabase.query, in the
 * fixture's collected messages, or in what the fixture recorded as selected. Dialogs are answered
 * by the action last passed to fixture.drive.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCItem;
import com.sybase.sqlanywhere.isql.QueryWindow;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SAColumn;
import welredex.sa.SAUser;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class TableTCTest extends WithTablesFixture
{
    /**
     * Lists t's columns as one string, joined by ", ", with each column's name, base type and
     * nulls flag (Y or N), for example "c1 INTEGER N, c2 VARCHAR(10) Y" for the fresh table;
     * String.valueOf gives "null" if the query returns no value.
     */
    String columns() throws Exception
    {
        return String.valueOf( TestDatabase.query( fixture.database,
            "SELECT GROUP_CONCAT( column_name || ' ' || base_type_str || ' ' || nulls, ', ' ) FROM SYS.SYSTABCOL "
            + "WHERE table_id = ( SELECT table_id FROM SYS.SYSTAB WHERE table_name = 't' ) ORDER BY column_id" ) );
    }

    @Test
    void theColumnsTabAddsChangesAndDeletesColumnsThatSaveWritesAndRevertDrops() throws Exception
    {
        TableTC t = fixture.table( "t" );
        TableEditorPanel.TableEditor editor = t.getTableEditorPanel().getTableEditor();
        // Command 3004 must switch to the columns tab and leave the grid editing the name cell of
        // a new third row, since type and get( 2 ) below rely on both.
        t.onCommand( null, 3004, null, 0 );
        assertEquals( Support.getString( "TABP_COLUMNS" ), fixture.getSelectedDetailsTab() );
        TablesFixture.type( editor, "price" );
        // Index 2 is the new row after c1 and c2; numeric with width 8 and scale 2 is expected
        // back as numeric(8,2) with nulls N.
        SAColumn added = editor.getColumns().get( 2 );
        added.setDataType( "numeric" );
        added.setWidth( 8 );
        added.setScale( 2 );
        added.setAllowsNulls( false );
        added.setDefault( "0" );
        editor.getColumns().get( 1 ).setWidth( 20 );
        // Selecting row 0 before command 106 on the editor item removes c1, which is why c1 is
        // missing from the saved columns.
        editor.setRowSelectionInterval( 0, 0 );
        t.getTableEditorPanel().getTableEditorItem().onCommand( null, 106, null, 0 );
        // The edits are only held in the editor until command 3214; the collected messages are
        // passed as the failure text so a rejected save shows why.
        assertTrue( editor.isModified() );
        t.onCommand( null, 3214, null, 0 );
        assertEquals( "c2 varchar(20) Y, price numeric(8,2) N", columns(), fixture.messages.toString() );

        // Renaming the first column and then sending 3216 must restore the saved name and clear
        // the modified flag without touching the database.
        editor.getColumns().get( 0 ).setName( "renamed" );
        t.onCommand( null, 3216, null, 0 );
        assertFalse( editor.isModified() );
        assertEquals( "c2", editor.getColumns().get( 0 ).getName() );
        assertEquals( "c2 varchar(20) Y, price numeric(8,2) N", columns() );
    }

    @Test
    void theColumnsTabRefusesAnEmptyNameAndASizeThatIsNone() throws Exception
    {
        TableEditorPanel.TableEditor editor = fixture.table( "t" ).getTableEditorPanel().getTableEditor();
        // The added row has an empty name, so save refuses it and records the first message.
        editor.addColumn();
        assertFalse( editor.save( null ) );
        // editCellAt starts editing the new row's name so that type can fill it; char with no size
        // then makes the second save fail with the size message.
        editor.editCellAt( 2, TableEditorPanel.COL_NAME );
        TablesFixture.type( editor, "code" );
        editor.getColumns().get( 2 ).setDataType( "char" );
        assertFalse( editor.save( null ) );
        assertEquals( List.of( Support.getString( "COLUMN_ERRM_NAME_EMPTY" ), Support.getString( "ERRM_DATATYPE_SIZE_INVALID" ) ),
                      fixture.messages );
        // Neither refused save may alter t, which keeps the columns the fixture created.
        assertEquals( "c1 INTEGER N, c2 VARCHAR(10) Y", columns() );
    }

    @Test
    void theTabsListTheConstraintsIndexesTriggersAndDependentViews() throws Exception
    {
        // u gives each list tab something to show: a foreign key to t, a primary key, a unique and
        // a named check constraint, one index, one text index, one trigger, and views v1 on u and
        // v2 on v1.
        fixture.database.execute( "CREATE TABLE \"DBA\".\"u\" ( k INTEGER PRIMARY KEY, ref INTEGER REFERENCES t ( c1 ), "
            + "code CHAR(3) UNIQUE, note VARCHAR(40), CONSTRAINT positive CHECK ( k > 0 ) )" );
        fixture.database.execute( "CREATE INDEX by_note ON \"DBA\".\"u\" ( note )" );
        fixture.database.execute( "CREATE TEXT INDEX words ON \"DBA\".\"u\" ( note ) AUTO REFRESH" );
        fixture.database.execute( "CREATE TRIGGER audit AFTER INSERT ON \"DBA\".\"u\" FOR EACH ROW BEGIN SELECT 1; END" );
        fixture.database.execute( "CREATE VIEW v1 AS SELECT k FROM u" );
        fixture.database.execute( "CREATE VIEW v2 AS SELECT k FROM v1" );
        // The folder is refreshed so that fixture.table can find the new table u.
        fixture.databaseTC.getTableSetTC().refreshFolder();

        TableTC u = fixture.table( "u" );
        List<String> tabs = new ArrayList<String>();
        List<String> listed = new ArrayList<String>();
        for( Object panel : u.getDetailsPanels( null ) ) {
            // Only list panels are compared; other panels the table returns, such as the data tab,
            // are skipped.
            if( panel instanceof SCDetailsListPanel ) {
                SCDetailsListPanel list = (SCDetailsListPanel)panel;
                tabs.add( list.getPanelName() );
                listed.add( list.getPanelName() + " " + PluginTree.names( list.getContainer().getItems() ) );
            }
        }
        // Unnamed constraints get generated names such as fk_u_1 and pk_u, while the check keeps
        // its own name, positive.
        assertEquals( List.of( "Constraints [fk_u_1, pk_u, uq_u_1, positive]", "Referencing Constraints []", "Indexes [by_note]",
                               "Text Indexes [words]", "Triggers [audit]", "Dependent Views [v1, v2]" ), listed );
        // On t the panel at index 2 lists the foreign key of u that points at t.
        assertEquals( "[fk_u_1]", PluginTree.names( ( (SCDetailsListPanel)fixture.table( "t" ).getDetailsPanels( null )[2] )
                                             .getContainer().getItems() ).toString() );
        // AUTO REFRESH on the text index is shown as Automatic in the refresh column.
        assertEquals( "Automatic", ( (SCDetailsListPanel)u.getDetailsPanels( null )[4] ).getContainer().getItems()[0]
                                       .getDisplayName( TextIndexSetDC.COL_REFRESH_TYPE ) );
        // v2 reads u only through v1, so it is the second dependent view and its dependency is
        // reported as Indirect.
        SCItem v2 = u.getDependentViewSetDC().getItems()[1];
        assertEquals( "Indirect", v2.getDisplayName( ViewDependencySetDC.COL_DEPENDENCY_TYPE ) );
    }

    @Test
    void theDataTabShowsTheRowsAndViewDataOpensTheSqlWindowOnThem() throws Exception
    {
        fixture.database.execute( "INSERT INTO \"DBA\".\"t\" VALUES ( 1, 'one' ), ( 2, 'two' )" );
        TableTC t = fixture.table( "t" );
        Object[] panels = t.getDetailsPanels( null );
        // The data tab is the last panel; onSetActive is what fills its grid, so the counts below
        // rely on it.
        SAResultSetPanel data = (SAResultSetPanel)panels[panels.length - 1];
        data.onSetActive();
        assertEquals( 2, data._grid.getRowCount() );
        assertEquals( "two", data._grid.getValueAt( 1, 1 ) );

        // Command 3218 opens a query window; the loop keeps the last showing QueryWindow among all
        // open windows.
        t.onCommand( null, 3218, null, 0 );
        QueryWindow window = null;
        for( Window w : Window.getWindows() ) {
            if( w instanceof QueryWindow && w.isShowing() ) {
                window = (QueryWindow)w;
            }
        }
        assertNotNull( window );
        try {
            // The statement names the table with its owner, and the window's result holds the two
            // inserted rows.
            assertEquals( "SELECT * FROM \"DBA\".\"t\"", window.getStatement() );
            assertEquals( 2, window.getResult().getRowCount() );
        } finally {
            // Disposing in finally closes the window even when an assertion fails, so it does not
            // stay open for later tests.
            window.dispose();
        }
    }

    @Test
    void validateCopyPasteCutAndDeleteTables() throws Exception
    {
        TableTC t = fixture.table( "t" );
        // Validating t succeeds and reports one info message formatted with the table name.
        t.onCommand( null, 3220, null, 0 );
        assertEquals( List.of( MessageText.format( Support.getString( "TABLE_INFO_VALIDATE_SUCCESS" ), new Object[] { "t" } ) ),
                      fixture.messages );

        TableSetTC tables = fixture.databaseTC.getTableSetTC();
        // Command 102 with t selected, then 103 on the folder, adds a copy named t2 whose primary
        // key also starts with c1.
        t.onCommand( null, 102, TablesFixture.selection( t ), 0 );
        tables.onCommand( null, 103, null, 0 );
        assertEquals( List.of( "t", "t2" ), PluginTree.names( tables.getItems() ) );
        assertEquals( "c1", fixture.database.getTableSet().getTable( "t2", "DBA" ).getPrimaryKey().getDisplayColumns().split( " " )[0] );

        // From here each confirmation is accepted, which both removals below need.
        fixture.drive( controller -> assertTrue( ( (DeleteObjectsDialog)controller ).clickOk() ) );
        TableTC t2 = fixture.table( "t2" );
        // Command 101 on t2 removes it from the folder, and pasting with 103 brings it back, so
        // the removed table is kept for the paste.
        t2.onCommand( null, 101, TablesFixture.selection( t2 ), 0 );
        assertEquals( List.of( "t" ), PluginTree.names( tables.getItems() ) );
        tables.onCommand( null, 103, null, 0 );
        assertEquals( List.of( "t", "t2" ), PluginTree.names( tables.getItems() ) );

        // The table is looked up again because the pasted t2 is a new item; command 106 then
        // removes it for good.
        t2 = fixture.table( "t2" );
        t2.onCommand( null, 106, TablesFixture.selection( t2 ), 0 );
        assertEquals( List.of( "t" ), PluginTree.names( tables.getItems() ) );
    }

    @Test
    void pastingAUserGrantsPermissionsAfterTheConfirmationAndThePermissionsTabShowsThem() throws Exception
    {
        // ann is made a user, and her node is built with no parent just to be copied.
        fixture.database.execute( "GRANT CONNECT TO \"ann\" IDENTIFIED BY 'pw'" );
        SAUser ann = fixture.database.getUserSet().getUser( "ann" );
        UserTC annTC = new UserTC( null, ann );
        TableTC t = fixture.table( "t" );
        annTC.copyItems( null, TablesFixture.selection( annTC ) );

        List<String> questions = new ArrayList<String>();
        // The first paste is cancelled at the confirmation dialog and must grant nothing; the
        // dialog's class is recorded to check what was asked.
        fixture.drive( controller -> {
            questions.add( controller.getClass().getSimpleName() );
            ( (DoNotShowAgainDialog)controller ).clickCancel();
        } );
        t.onCommand( null, 103, TablesFixture.selection( t ), 0 );
        assertEquals( "0", TestDatabase.query( fixture.database, "SELECT COUNT( * ) FROM SYS.SYSTABLEPERM" ) );

        // With a driver that clicks OK the second paste grants one table permission; questions
        // keeps one entry because the first action no longer runs.
        fixture.drive( controller -> ( (DoNotShowAgainDialog)controller ).clickOk() );
        t.onCommand( null, 103, TablesFixture.selection( t ), 0 );
        assertEquals( List.of( "DoNotShowAgainDialog" ), questions );
        assertEquals( "1", TestDatabase.query( fixture.database, "SELECT COUNT( * ) FROM SYS.SYSTABLEPERM" ) );

        // For a table the permissions tab uses the split editor; activating it loads one row,
        // ann's grant, and onKillActive leaves the tab.
        PermEditorPanel permissions = t.getPermEditorPanel();
        assertNotNull( permissions._splitPermEditor );
        permissions.onSetActive();
        JTable grid = permissions._splitPermEditor.getTablePermEditor();
        assertEquals( 1, grid.getRowCount() );
        permissions.onKillActive();
    }

    @Test
    void searchingTheTablesFolderListsATableAColumnACheckAndATextIndexAndEachHitSelectsItsTableTabAndRow() throws Exception
    {
        fixture.database.execute( "CREATE TABLE \"DBA\".\"acct\" ( n INTEGER )" );
        fixture.database.execute( "CREATE TABLE \"DBA\".\"ledger\" ( acct_no INTEGER, CONSTRAINT acct_check CHECK ( acct_no > 0 ) )" );
        fixture.database.execute( "CREATE TEXT INDEX acct_words ON \"DBA\".\"ledger\" ( acct_no )" );
        // ACCT matches the table acct, the column acct_no, the check acct_check and the text index
        // acct_words, and the search is expected to return true.
        assertTrue( fixture.databaseTC.getTableSetTC().search( "ACCT", new int[0], new String[0] ) );
        // A table hit leads to the Tables folder's Tables tab; the others lead to ledger with the
        // tab and row of the matching object.
        assertEquals( List.of( "acct > Tables > Tables > acct", "acct_no > ledger > Columns > acct_no",
                               "acct_check > ledger > Constraints > acct_check", "acct_words > ledger > Text Indexes > acct_words" ),
                      fixture.showSearchHits() );
    }

    @Test
    void aTablesIndexIsListedOnceAndAColumnOfItLeadsToItsTabWithoutARow() throws Exception
    {
        fixture.database.execute( "CREATE INDEX ix ON \"DBA\".\"t\" ( c2 )" );
        // mv_ix also contains ix but belongs to a materialized view, and the expected hits show it
        // is not listed.
        fixture.database.execute( "CREATE MATERIALIZED VIEW \"DBA\".\"mv\" AS SELECT c1 FROM \"DBA\".\"t\"" );
        fixture.database.execute( "CREATE INDEX mv_ix ON \"DBA\".\"mv\" ( c1 )" );
        TableSetTC folder = fixture.databaseTC.getTableSetTC();
        folder.search( "ix", new int[0], new String[0] );
        // Hits pile up across both searches; searching c2 also finds ix, which covers c2, and that
        // hit selects the Indexes tab without a row.
        folder.search( "c2", new int[0], new String[0] );
        assertEquals( List.of( "ix > t > Indexes > ix", "c2 > t > Columns > c2", "c2 > t > Indexes > null" ), fixture.showSearchHits() );
    }
}
