/*
 * Exercises the table wizard through the table folder that findTables takes from the fixture. Each
 * test first hands fixture.drive the steps to take in the wizard, and then opens the wizard with a
 * folder command or with showDialog. It checks the result in the folder's items, the messages the
 * fixture collects and the database model. Before any wizard runs, the folder holds only the table
 * t, shown as t:Table.
 */
package welredex.sa.plugin.wizards;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCItem;

import welredex.sa.SATable;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableSetTC;
import welredex.sa.plugin.TableTC;
import welredex.sa.plugin.TablesFixture;
import welredex.sa.plugin.WithTablesFixture;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TableWizardTest extends WithTablesFixture
{
    TableSetTC tables;

    @BeforeEach
    void findTables() throws Exception
    {
        tables = fixture.databaseTC.getTableSetTC();
    }

    /**
     * Joins display column 0 and display column 6 of each folder item with a colon, keeping the
     * folder's order, so table t gives t:Table. The tests compare whole lists, which also checks
     * the order and that nothing extra is listed.
     */
    List<String> names()
    {
        List<String> names = new ArrayList<String>();
        for( SCItem item : tables.getItems() ) {
            names.add( item.getDisplayName( 0 ) + ":" + item.getDisplayName( 6 ) );
        }
        return names;
    }

    @Test
    void theFolderListsTheTablesAndTheWizardAddsOneThatItsColumnsCreate() throws Exception
    {
        assertEquals( List.of( "t:Table" ), names() );
        fixture.drive( controller -> {
            TableWizard wizard = (TableWizard)controller;
            wizard._namePage._nameTextField.setText( "orders" );
            wizard._namePage._commentTextArea.setText( "Orders of the day" );
            assertTrue( wizard.clickFinish() );
        } );
        // drive is called before this command, and the wizard that the command opens then runs the
        // steps given to drive.
        tables.onCommand( null, 3001, null, 0 );

        TableTC orders = fixture.table( "orders" );
        // After the wizard, the new table is not loaded and the details show the Columns tab.
        // Typing the column id and sending command 3214 to the table is what loads it.
        assertFalse( orders.getTable().isLoaded() );
        assertEquals( Support.getString( "TABP_COLUMNS" ), fixture.getSelectedDetailsTab() );
        TablesFixture.type( orders.getTableEditorPanel().getTableEditor(), "id" );
        orders.onCommand( null, 3214, null, 0 );

        assertTrue( orders.getTable().isLoaded(), fixture.messages.toString() );
        assertEquals( List.of( "t:Table", "orders:Table" ), names() );
        assertEquals( "Orders of the day", fixture.database.getTableSet().getTable( "orders", "DBA" ).getComment() );
    }

    @Test
    void aGlobalTemporaryTableKeepsItsCommitActionAndSharing() throws Exception
    {
        fixture.drive( controller -> {
            TableWizard wizard = (TableWizard)controller;
            wizard._namePage._nameTextField.setText( "scratch" );
            // The combo box is set by the enum ordinal, which works only while its entries follow
            // the declaration order of SATable.CommitAction.
            wizard._namePage._commitActionComboBox.setSelectedIndex( SATable.CommitAction.DELETE_ROWS.ordinal() );
            wizard._namePage._sharedCheckBox.setSelected( true );
            assertTrue( wizard.clickFinish() );
        } );
        tables.onCommand( null, 3002, null, 0 );
        TableTC scratch = fixture.table( "scratch" );
        TablesFixture.type( scratch.getTableEditorPanel().getTableEditor(), "n" );
        // Here the editor is saved directly, and save reports whether it succeeded; the collected
        // messages become the failure text.
        assertTrue( scratch.getTableEditorPanel().getTableEditor().save( null ), fixture.messages.toString() );

        SATable table = fixture.database.getTableSet().getTable( "scratch", "DBA" );
        assertTrue( table.isGlobalTemporary() );
        assertEquals( SATable.CommitAction.DELETE_ROWS, table.getCommitAction() );
        assertEquals( Boolean.TRUE, table.isShared() );
    }

    @Test
    void anEmptyOrTakenNameIsRefused() throws Exception
    {
        fixture.drive( controller -> {
            TableWizard wizard = (TableWizard)controller;
            assertFalse( wizard.clickFinish() );
            // T differs from the existing t only in case, and it is still refused as taken.
            wizard._namePage._nameTextField.setText( "T" );
            assertFalse( wizard.clickFinish() );
            assertTrue( wizard.clickCancel() );
        } );
        // This time showDialog opens the wizard instead of a command, and it returns false because
        // the wizard is cancelled.
        assertFalse( TableWizard.showDialog( null, tables, false ) );
        // Each refused Finish leaves exactly one message, in the order the names were tried.
        assertEquals( List.of( Support.getString( "TABLE_ERRM_TABLE_NAME_EMPTY" ),
                               Support.getString( "TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE" ) ), fixture.messages );
        assertEquals( List.of( "t:Table" ), names() );
    }
}
