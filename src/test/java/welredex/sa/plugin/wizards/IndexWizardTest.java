/*
 * Drives the index wizard and the primary-key wizard through a table's commands and checks their
 * results in the table's tabs. rows turns a tab's items into one string per item, so a whole tab
 * can be compared with a list. The test first makes a unique index. It then drops that index and
 * adds rows with duplicate c2 values, so that a key on c2 alone is refused. Finally it clears the
 * key through a table reached from the system dbspace's folder.
 */
package welredex.sa.plugin.wizards;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCItem;

import welredex.sa.plugin.DbspaceSetTC;
import welredex.sa.plugin.DbspaceTC;
import welredex.sa.plugin.IndexSetDC;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableI;
import welredex.sa.plugin.TableTC;
import welredex.sa.plugin.TablesFixture;
import welredex.sa.plugin.WithTablesFixture;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class IndexWizardTest extends WithTablesFixture
{
    /** IndexSetDC's heading ids. */
    static final int NAME = 1, COLUMNS = 3, UNIQUE = 7;

    /**
     * Joins, with single spaces and in the order given, each item's display name under each
     * heading id; NAME, UNIQUE, COLUMNS on the index made below gives "by_c2 Yes c2 ASC".
     */
    static List<String> rows( IndexSetDC tab, int... columns )
    {
        List<String> rows = new ArrayList<String>();
        for( SCItem item : tab.getItems() ) {
            List<String> cells = new ArrayList<String>();
            for( int column : columns ) {
                cells.add( item.getDisplayName( column ) );
            }
            rows.add( String.join( " ", cells ) );
        }
        return rows;
    }

    @Test
    void theIndexAndPrimaryKeyWizardsShowTheirWorkInTheTablesTabs() throws Exception
    {
        TableTC t = fixture.table( "t" );
        fixture.drive( controller -> {
            IndexWizard wizard = (IndexWizard)controller;
            wizard._columnList.setSelectedIndex( 1 );
            // Finish with no name is refused, and the name-empty message becomes the only entry in
            // fixture.messages at that point.
            assertFalse( wizard.clickFinish() );
            wizard._nameTextField.setText( "by_c2" );
            wizard._uniqueCheckBox.setSelected( true );
            assertTrue( wizard.clickFinish() );
        } );
        t.onCommand( null, 3011, null, 0 );
        assertEquals( List.of( Support.getString( "INDEX_ERRM_NAME_EMPTY" ) ), fixture.messages );
        assertEquals( List.of( "by_c2 Yes c2 ASC" ),
                      rows( t.getIndexSetDC(), NAME, UNIQUE, COLUMNS ) );

        // A key that the server refuses (c2 holds duplicates) leaves the wizard open for another try
        fixture.database.execute( "DROP INDEX \"DBA\".\"t\".\"by_c2\"" );
        fixture.database.execute( "INSERT INTO \"DBA\".\"t\" VALUES ( 1, 'x' ), ( 2, 'x' )" );
        // The Columns tab editor is taken before the wizard runs, so the check below reads that
        // same editor after the key change.
        JTable columnsTab = t.getTableEditorPanel().getTableEditor();
        fixture.drive( controller -> {
            PrimaryKeyWizard wizard = (PrimaryKeyWizard)controller;
            assertEquals( List.of( "c1" ), wizard._columnList.getSelectedValuesList() );
            wizard._columnList.setSelectedIndex( 1 );
            // c2 alone holds the duplicate 'x' values, so Finish is refused and the wizard stays
            // open; the server's message is the second of the two recorded.
            assertFalse( wizard.clickFinish() );
            wizard._columnList.setSelectedIndices( new int[] { 0, 1 } );
            assertTrue( wizard.clickFinish() );
        } );
        t.onCommand( null, 3221, null, 0 );
        assertEquals( 2, fixture.messages.size(), fixture.messages.toString() );
        assertEquals( Boolean.TRUE, columnsTab.getValueAt( 1, 0 ) );
        assertTrue( rows( t.getConstraintSetDC(), COLUMNS ).contains( "c1 ASC, c2 ASC" ),
                    rows( t.getConstraintSetDC(), NAME, COLUMNS ).toString() );

        // A table listed in its dbspace's Tables tab offers the wizard too; none chosen drops the key
        fixture.drive( controller -> {
            PrimaryKeyWizard wizard = (PrimaryKeyWizard)controller;
            wizard._columnList.clearSelection();
            assertTrue( wizard.clickFinish() );
        } );
        DbspaceSetTC dbspaces = (DbspaceSetTC)fixture.databaseTC.getItem( Support.getString( "DBSPACE_FOLD_FLDR_DBSPACES" ) );
        // The first item in the system dbspace's Tables tab must be a TableI for this cast to
        // hold.
        TableI listed = (TableI)( (DbspaceTC)dbspaces.getItem( "system" ) ).getTableSetDC().getItems()[0];
        listed.onCommand( null, 3221, null, 0 );
        assertNull( listed.getTable().getPrimaryKey() );
    }
}
