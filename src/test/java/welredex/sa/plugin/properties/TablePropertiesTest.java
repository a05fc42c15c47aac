/*
 * Checks that the table property sheet refuses a percent-free value of 101 with one message, then
 * saves percent free, replication, encryption and the comment once the value is 15 and OK is
 * pressed. The driver handed to fixture.drive is set before the table's command runs, and it works
 * the dialog that the command opens. The saved values are then read back through the database's
 * table set.
 */
package welredex.sa.plugin.properties;

import static org.junit.jupiter.api.Assertions.*;

import welredex.sa.SATable;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableTC;
import welredex.sa.plugin.TablesFixture;
import welredex.sa.plugin.WithTablesFixture;

import java.util.List;

import org.junit.jupiter.api.Test;

class TablePropertiesTest extends WithTablesFixture
{
    @Test
    void theSheetSavesTheCommentPercentFreeReplicationAndEncryption() throws Exception
    {
        TableTC t = fixture.table( "t" );
        fixture.drive( controller -> {
            TableProperties sheet = (TableProperties)controller;
            sheet._generalPage._percentFreeTextField.setText( "101" );
            // 101 is refused on Apply, and the refusal records the percent-free message that is
            // checked after the command.
            assertFalse( sheet.clickApply() );
            sheet._generalPage._percentFreeTextField.setText( "15" );
            sheet._generalPage._replicatingCheckBox.setSelected( true );
            sheet._generalPage._encryptedCheckBox.setSelected( true );
            sheet._generalPage._commentTextArea.setText( "Kept for a year" );
            assertTrue( sheet.clickOk() );
        } );
        t.onCommand( null, 100, null, 0 );
        assertEquals( List.of( Support.getString( "TABLE_PROP_ERRM_PERCENT_FREE" ) ), fixture.messages );

        fixture.database.getTableSet().markDirty();
        SATable table = fixture.database.getTableSet().getTable( "t", "DBA" );
        assertEquals( "Kept for a year", table.getComment() );
        assertEquals( Integer.valueOf( 15 ), table.getPercentFree() );
        assertEquals( Boolean.TRUE, table.isReplicating() );
        assertEquals( Boolean.TRUE, table.isEncrypted() );
    }
}
