/*
 * Tests the proxy-table wizard from the tables folder: without a remote server it only reports
 * that none exists, and with server far it creates orders with two columns. The wizard refuses
 * Next until a name is given and Finish until a column exists. The created table then records its
 * remote location, shows the proxy type and lists its columns. Querying it fails because far
 * cannot be connected.
 */
package welredex.sa.plugin.wizards;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCItem;

import welredex.sa.SAException;
import welredex.sa.SATable;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableSetTC;
import welredex.sa.plugin.TableTC;
import welredex.sa.plugin.TablesFixture;
import welredex.sa.plugin.WithTablesFixture;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProxyTableWizardTest extends WithTablesFixture
{
    @Test
    void theWizardCreatesAProxyTableOfAKnownServerWithTheColumnsGiven() throws Exception
    {
        TableSetTC tables = fixture.databaseTC.getTableSetTC();
        tables.onCommand( null, 3003, null, 0 );
        assertEquals( List.of( Support.getString( "TABLE_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS" ) ), fixture.messages );

        fixture.database.execute( "CREATE SERVER far CLASS 'ODBC' USING 'dsn=far'" );
        // Clears the no-server message so the two messages checked below come from the wizard run
        // alone.
        fixture.messages.clear();
        fixture.drive( controller -> {
            ProxyTableWizard wizard = (ProxyTableWizard)controller;
            assertFalse( wizard.clickNext() );
            wizard._namePage._nameTextField.setText( "orders" );
            wizard._namePage._remoteOwnerTextField.setText( "sales" );
            assertTrue( wizard.clickNext() );
            // Finish with no columns is refused without adding a message, since only two are
            // recorded in all.
            assertFalse( wizard.clickFinish() );
            wizard._columnsPage.addColumn();
            TablesFixture.type( wizard._columnsPage._grid, "id" );
            wizard._columnsPage.addColumn();
            TablesFixture.type( wizard._columnsPage._grid, "note" );
            // Row 1 is the second column, note; id keeps whatever the grid gives it by default.
            wizard._columnsPage._model.setValueAt( "varchar", 1, ProxyTableWizard.COL_DATA_TYPE );
            wizard._columnsPage._model.setValueAt( 30, 1, ProxyTableWizard.COL_SIZE );
            assertTrue( wizard.clickFinish(), fixture.messages.toString() );
        } );
        tables.onCommand( null, 3003, null, 0 );
        assertEquals( 2, fixture.messages.size(), fixture.messages.toString() );
        assertEquals( Support.getString( "TABLE_ERRM_TABLE_NAME_EMPTY" ), fixture.messages.get( 0 ) );
        assertTrue( fixture.messages.get( 1 ).contains( "Unable to connect to server 'far'" ), fixture.messages.get( 1 ) );

        TableTC orders = fixture.table( "orders" );
        // The location parts are server far, an empty database part, remote owner sales and table
        // name orders.
        assertEquals( "far;;sales;orders", orders.getTable().getRemoteLocation() );
        assertEquals( SATable.TableType.PROXY.getLocalizedName(), orders.getDisplayName( 6 ) );
        orders.open();
        List<String> columns = new ArrayList<String>();
        for( SCItem column : orders.getItems() ) {
            columns.add( column.getDisplayName( 0 ) );
        }
        assertEquals( List.of( "id", "note" ), columns );
        SAException unreachable = assertThrows( SAException.class, () -> fixture.database.execute( "SELECT * FROM orders" ) );
        assertTrue( unreachable.getMessage().contains( "Unable to connect to server 'far'" ) );
    }
}
