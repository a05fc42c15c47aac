/*
 * Tests ann's permission tabs, each a PermEditorPanel with a grid of objects and their permission
 * columns. Commands on the panel's item change cells in the grid only; command 3215 on ann writes
 * them and 3217 throws them away, as the permission letters read before and after show. Column
 * permissions load in a second grid after a table row is selected, so that test polls until it
 * fills.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.util.SQLAnyTable;

import welredex.sa.SAPermValue;
import welredex.sa.plugin.permeditor.PermEditor;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class UserTCTest extends WithTablesFixture
{
    /**
     * ann's node, looked up again before each test once she has been created.
     */
    private UserTC _ann;

    @BeforeEach
    void createAnn() throws Exception
    {
        fixture.database.execute( "GRANT CONNECT TO \"ann\" IDENTIFIED BY 'pw'" );
        _ann = (UserTC)PluginTree.child( fixture.databaseTC, UserSetTC.class ).getItem( "ann" );
    }

    /** Shows a tab of ann as the console does, and returns it. */
    private PermEditorPanel tab( int index )
    {
        // Setting the viewer manager and the selected tab before onSetActive lets the panel load
        // as it would in the console.
        PermEditorPanel panel = (PermEditorPanel)_ann.getDetailsPanels( null )[index];
        panel.setViewerManager( fixture );
        Support.setSelectedDetailsTab( panel.getPanelName() );
        panel.onSetActive();
        return panel;
    }

    /**
     * Returns one table's six permission flags joined in the order select, insert, delete, update,
     * alter, reference, for example YNNNNN after a SELECT grant alone; null if there is no row.
     */
    private String letters( String table ) throws Exception
    {
        return TestDatabase.query( fixture.database,
            "SELECT P.selectauth || P.insertauth || P.deleteauth || P.updateauth || P.alterauth || P.referenceauth " +
            "FROM SYS.SYSTABLEPERM P JOIN SYS.SYSTAB T ON T.table_id = P.stable_id WHERE T.table_name = ?", table );
    }

    /**
     * Polls up to 250 times with a 20 ms sleep, about five seconds in all, and each pass waits for
     * the event queue to run what was posted so far; if the condition is still false the assertion
     * fails.
     */
    private static void waitFor( BooleanSupplier condition ) throws Exception
    {
        for( int i = 0; i < 250 && !condition.getAsBoolean(); i++ ) {
            Thread.sleep( 20 );
            SwingUtilities.invokeAndWait( () -> {} );
        }
        assertTrue( condition.getAsBoolean() );
    }

    @Test
    void aUsersTablePermissionsAreGrantedAndRevokedByTheContextMenuSavedAndReverted() throws Exception
    {
        fixture.database.execute( "GRANT SELECT ON \"DBA\".\"t\" TO \"ann\"" );
        List<String> names = new ArrayList<String>();
        for( Object panel : _ann.getDetailsPanels( null ) ) {
            names.add( ( (PermEditorPanel)panel ).getPanelName() );
        }
        // ann has exactly five tabs, in this order.
        assertEquals( List.of( "Table Permissions", "View Permissions", "Procedure Permissions", "Sequence Permissions",
                               "Dbspace Permissions" ), names );
        PermEditorPanel tables = tab( 0 );
        PermEditor grid = tables._splitPermEditor.getTablePermEditor();
        assertEquals( "t", grid.getValueAt( 0, 0 ) );
        grid.setRowSelectionInterval( 0, 0 );
        PermEditorPanel.PermEditorItem item = tables.getPermEditorItem();
        // The item's context menu holds exactly these ids in this order.
        assertEquals( List.of( 3215, 3217, 3245, 3701, 3702, 3703, 3704, 3705, 3706, 3707, 3711, 3712, 3713, 3714, 3715, 3716, 3717,
                               3718, 3719, 3720, 3721, 3722, 3723, 3724, 102, 106 ), PluginTree.ids( item.getContextMenu( false, null ) ) );

        item.onCommand( null, 3703, null, 0 );
        item.onCommand( null, 3715, null, 0 );
        item.onCommand( null, 3719, null, 0 );
        // The three commands only change the grid; the database keeps the SELECT grant until 3215
        // saves.
        assertEquals( "YNNNNN", letters( "t" ) );
        assertTrue( PluginTree.ids( _ann.getContextMenu( false, null ) ).containsAll( List.of( 3215, 3217, 3245 ) ) );
        _ann.onCommand( null, 3215, null, 0 );
        assertEquals( "NYNGNN", letters( "t" ) );

        grid.setRowSelectionInterval( 0, 0 );
        item.onCommand( null, 3701, null, 0 );
        assertEquals( SAPermValue.GRANT, grid.getValueAt( 0, 5 ) );
        _ann.onCommand( null, 3217, null, 0 );
        // Abandoning asks for confirmation in a message, which the fixture records and closes; the
        // unsaved change in column 5 is reverted and the database keeps the saved letters.
        assertEquals( List.of( "Are you sure you want to abandon the changes to the permissions?" ), fixture.messages );
        assertEquals( SAPermValue.NONE, grid.getValueAt( 0, 5 ) );
        assertEquals( "NYNGNN", letters( "t" ) );
    }

    @Test
    void newPermissionsListTheObjectsThatCanBeAddedAndTheChosenOnesGetRows() throws Exception
    {
        fixture.database.execute( "CREATE VIEW \"DBA\".\"v\" AS SELECT c1 FROM \"DBA\".\"t\"" );
        PermEditorPanel views = tab( 1 );
        List<String> listed = new ArrayList<String>();
        fixture.drive( controller -> {
            // The add dialog's list must contain only v; its first row is chosen and confirmed.
            SQLAnyTable table = PluginTree.find( ( (SQLAnyBaseDialogController)controller ).getJDialog(), SQLAnyTable.class, 0 );
            for( int row = 0; row < table.getRowCount(); row++ ) {
                listed.add( table.getTextAt( row, 0 ) );
            }
            table.setRowSelectionInterval( 0, 0 );
            ( (SQLAnyBaseDialogController)controller ).clickOk();
        } );
        // ann's creation menu has the single command 3047, which opens that dialog.
        assertEquals( List.of( 3047 ), PluginTree.ids( _ann.getCreationMenu() ) );
        _ann.onCommand( null, 3047, null, 0 );
        assertEquals( List.of( "v" ), listed );
        PermEditor grid = views._permEditor;
        assertEquals( "v", grid.getValueAt( 0, 0 ) );
        _ann.onCommand( null, 3215, null, 0 );
        // Saving gives v the letters YYYYNN.
        assertEquals( "YYYYNN", letters( "v" ) );
    }

    @Test
    void theSplitEditorShowsTheColumnPermissionsOfTheSelectedTableWhichAreGrantedAndSaved() throws Exception
    {
        fixture.database.execute( "GRANT SELECT ( c1 ) ON \"DBA\".\"t\" TO \"ann\"" );
        PermEditorPanel tables = tab( 0 );
        PermEditor grid = tables._splitPermEditor.getTablePermEditor();
        PermEditor columns = tables._splitPermEditor.getColumnPermEditor();
        grid.setRowSelectionInterval( 0, 0 );
        // The column grid fills after the table row is selected, so the test waits for its two
        // rows, c1 and c2.
        waitFor( () -> columns.getRowCount() == 2 );
        assertEquals( SAPermValue.GRANT, columns.getValueAt( 0, 3 ) );
        assertEquals( SAPermValue.NONE, columns.getValueAt( 1, 3 ) );

        // A press and release on the column grid, sent on the event thread, make it the active
        // editor, so the next command applies to its selected row c2.
        SwingUtilities.invokeAndWait( () -> {
            for( int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED } ) {
                columns.dispatchEvent( new MouseEvent( columns, id, System.currentTimeMillis(), 0, 1, 1, 1, false ) );
            }
        } );
        assertSame( columns, tables._splitPermEditor.getActivePermEditor() );
        columns.setRowSelectionInterval( 1, 1 );
        tables.getPermEditorItem().onCommand( null, 3705, null, 0 );
        assertEquals( SAPermValue.GRANT, columns.getValueAt( 1, 4 ) );
        _ann.onCommand( null, 3215, null, 0 );
        // Each column's saved privilege_type: c1 keeps its earlier grant and c2 has the one just
        // made.
        assertEquals( "c1:1,c2:8", TestDatabase.query( fixture.database,
            "SELECT GROUP_CONCAT( C.column_name || ':' || P.privilege_type ) FROM SYS.SYSCOLPERM P " +
            "JOIN SYS.SYSTABCOL C ON C.table_id = P.table_id AND C.column_id = P.column_id" ) );
    }

    @Test
    void theLegendIsShownAndHiddenByTheMenuAndItsCloseButton() throws Exception
    {
        PermEditorPanel procedures = tab( 2 );
        // The legend starts visible; command 3245 hides it and clears the flag kept by UserSetTC.
        assertTrue( procedures._legendTitledPanel.isVisible() );
        procedures.getPermEditorItem().onCommand( null, 3245, null, 0 );
        assertFalse( procedures._legendTitledPanel.isVisible() );
        assertFalse( UserSetTC.isShowingPermEditorLegend() );

        procedures.onKillActive();
        // A tab opened later reads that flag, so its legend starts hidden, and 3245 shows it
        // again.
        PermEditorPanel sequences = tab( 3 );
        assertFalse( sequences._legendTitledPanel.isVisible() );
        sequences.getPermEditorItem().onCommand( null, 3245, null, 0 );
        assertTrue( sequences._legendTitledPanel.isVisible() );

        // The legend's close button hides it and clears the flag as well.
        PluginTree.find( sequences._legendTitledPanel, JButton.class, 0 ).doClick();
        assertFalse( sequences._legendTitledPanel.isVisible() );
        assertFalse( UserSetTC.isShowingPermEditorLegend() );
    }
}
