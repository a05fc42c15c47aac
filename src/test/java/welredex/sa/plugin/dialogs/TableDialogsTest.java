/*
 * Drives three table commands through their dialogs against the fixture's DBA.t: choosing a
 * clustered index, unloading rows to files, and pasting a copied column or check constraint onto
 * another table. Each test queues a callback with fixture.drive that fills in the dialog and
 * clicks OK before the command runs. The unload and paste tests first give an input the dialog
 * refuses, so clickOk returns false and one error lands in fixture.messages, then a valid one.
 * Results are read back from the table's index folder, from the files written, or from the
 * database's re-read table and constraint sets.
 */
package welredex.sa.plugin.dialogs;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCItem;

import welredex.sa.SAColumn;
import welredex.sa.SAException;
import welredex.sa.plugin.CheckConstraintI;
import welredex.sa.plugin.ColumnI;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableTC;
import welredex.sa.plugin.TablesFixture;
import welredex.sa.plugin.WithTablesFixture;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class TableDialogsTest extends WithTablesFixture
{
    /**
     * Marks the table set dirty so a pasted column is seen, then appends each column definition
     * followed by "; ". Two columns give "a; b; ", with the trailing separator kept.
     */
    String columns( String table ) throws Exception
    {
        StringBuilder columns = new StringBuilder();
        fixture.database.getTableSet().markDirty();
        for( SAColumn column : fixture.database.getTableSet().getTable( table, "DBA" ).getColumns() ) {
            columns.append( column.getDefinition() ).append( "; " );
        }
        return columns.toString();
    }

    @Test
    void setClusteredIndexMakesTheChosenIndexClusteredOrNone() throws Exception
    {
        fixture.database.execute( "CREATE TABLE \"DBA\".\"bare\" ( x INTEGER )" );
        fixture.database.execute( "CREATE INDEX by_c2 ON \"DBA\".\"t\" ( c2 )" );
        TableTC t = fixture.table( "t" );
        // bare has no index, so 3222 on it ends with the no-indexes message while no dialog
        // callback is queued.
        fixture.table( "bare" ).onCommand( null, 3222, null, 0 );
        assertEquals( List.of( Support.getString( "TABLE_ERRM_NO_INDEXES_ON_TABLE" ) ), fixture.messages );

        fixture.drive( controller -> {
            TableSetClusteredIndexDialog dialog = (TableSetClusteredIndexDialog)controller;
            // findItem gives the combo position of by_c2, whatever order the dialog lists the
            // indexes in.
            dialog._indexComboBox.setSelectedIndex( dialog._indexComboBox.findItem( "by_c2" ) );
            assertTrue( dialog.clickOk() );
        } );
        t.onCommand( null, 3222, null, 0 );
        // by_c2 is t's only index, so it is item 0, and it shows its name and Yes.
        SCItem byC2 = t.getIndexSetDC().getItems()[0];
        assertEquals( "by_c2 Yes", byC2.getDisplayName( 1 ) + " " + byC2.getDisplayName( 8 ) );

        fixture.drive( controller -> {
            TableSetClusteredIndexDialog dialog = (TableSetClusteredIndexDialog)controller;
            // Reopening the dialog preselects the clustered index. Position 0 then turns
            // clustering off, and the index shows No.
            assertEquals( "by_c2", dialog._indexComboBox.getSelectedString() );
            dialog._indexComboBox.setSelectedIndex( 0 );
            assertTrue( dialog.clickOk() );
        } );
        t.onCommand( null, 3222, null, 0 );
        assertEquals( "No", t.getIndexSetDC().getItems()[0].getDisplayName( 8 ) );
    }

    @Test
    void unloadDataWritesTheRowsOfEachChosenTableToItsFile() throws Exception
    {
        // The doubled quote stores the value it's, which the unload writes back doubled inside
        // single quotes.
        fixture.database.execute( "INSERT INTO \"DBA\".\"t\" VALUES ( 1, 'one' ), ( 2, 'it''s' )" );
        fixture.database.execute( "CREATE TABLE \"DBA\".\"u\" ( k INTEGER )" );
        fixture.database.execute( "INSERT INTO \"DBA\".\"u\" VALUES ( 7 )" );
        TableTC t = fixture.table( "t" );
        TableTC u = fixture.table( "u" );
        fixture.drive( controller -> {
            TableUnloadDataDialog dialog = (TableUnloadDataDialog)controller;
            // A directory that does not exist is refused with the directory error. The same dialog
            // then accepts the real one.
            dialog._directoryEditor.setFileName( dir.resolve( "missing" ).toString() );
            assertFalse( dialog.clickOk() );
            dialog._directoryEditor.setFileName( dir.toString() );
            assertTrue( dialog.clickOk() );
        } );
        // One command on t with both t and u selected writes one file per table, t.dat and u.dat,
        // into the chosen directory.
        t.onCommand( null, 3219, TablesFixture.selection( t, u ), 0 );
        assertEquals( List.of( Support.getString( "TABLE_UNLOAD_DLG_ERRM_DIRECTORY" ) ), fixture.messages );
        assertEquals( List.of( "1,'one'", "2,'it''s'" ), Files.readAllLines( dir.resolve( "t.dat" ) ) );
        assertEquals( List.of( "7" ), Files.readAllLines( dir.resolve( "u.dat" ) ) );
    }

    @Test
    void pastingAColumnOrACheckConstraintOntoAnotherTableCreatesItUnderTheNameGiven() throws Exception
    {
        // The copied column comes from a proxy table, p, declared on server far. u holds a named
        // check constraint for the second paste.
        fixture.database.execute( "CREATE SERVER far CLASS 'ODBC' USING 'dsn=far'" );
        fixture.database.execute( "CREATE EXISTING TABLE \"DBA\".\"p\" ( note VARCHAR(30) NOT NULL ) AT 'far;;;p'" );
        fixture.database.execute( "CREATE TABLE \"DBA\".\"u\" ( c1 INTEGER, CONSTRAINT positive CHECK ( c1 > 0 ) )" );
        TableTC t = fixture.table( "t" );
        TableTC p = fixture.table( "p" );
        // p is opened so its columns are loaded before getItems is read. 102 on note copies it,
        // and 103 on t below pastes it.
        p.open();
        ColumnI note = (ColumnI)p.getItems()[0];
        note.onCommand( null, 102, TablesFixture.selection( note ), 0 );
        fixture.drive( controller -> {
            ColumnDuplicateDialog dialog = (ColumnDuplicateDialog)controller;
            // The dialog proposes the copied name. A name of just a space is refused with the
            // empty-name error, so blanks count as empty.
            assertEquals( "note", dialog._nameTextField.getText() );
            dialog._nameTextField.setText( " " );
            assertFalse( dialog.clickOk() );
            dialog._nameTextField.setText( "remark" );
            assertTrue( dialog.clickOk() );
        } );
        t.onCommand( null, 103, TablesFixture.selection( t ), 0 );
        assertEquals( List.of( Support.getString( "COLUMN_ERRM_NAME_EMPTY" ) ), fixture.messages );
        // The pasted column, remark, keeps note's type and NOT NULL and follows t's own two
        // columns.
        assertEquals( "\"c1\" integer NOT NULL; \"c2\" varchar(10) NULL; \"remark\" varchar(30) NOT NULL; ", columns( "t" ) );

        CheckConstraintI positive = null;
        // The loop keeps the last CheckConstraintI among u's constraints, and u has one check,
        // positive.
        for( SCItem item : fixture.table( "u" ).getConstraintSetDC().getItems() ) {
            if( item instanceof CheckConstraintI ) {
                positive = (CheckConstraintI)item;
            }
        }
        positive.onCommand( null, 102, TablesFixture.selection( positive ), 0 );
        // Messages from the column paste are cleared, so the next list assertion holds only the
        // check dialog's error.
        fixture.messages.clear();
        fixture.drive( controller -> {
            CheckConstraintDuplicateDialog dialog = (CheckConstraintDuplicateDialog)controller;
            dialog._nameTextField.setText( "" );
            assertFalse( dialog.clickOk() );
            dialog._nameTextField.setText( "c1_positive" );
            assertTrue( dialog.clickOk() );
        } );
        t.onCommand( null, 103, TablesFixture.selection( t ), 0 );
        assertEquals( List.of( Support.getString( "CHECK_ERRM_NAME_EMPTY" ) ), fixture.messages );
        // The pasted check now guards t: c1 = -1 is rejected, and t's constraint carries the new
        // name.
        assertThrows( SAException.class, () -> fixture.database.execute( "INSERT INTO \"DBA\".\"t\" ( c1, remark ) VALUES ( -1, 'x' )" ) );
        assertEquals( "c1_positive", fixture.database.getCheckConstraintSet().getObjects().stream()
            .filter( c -> c.getTableName().equals( "t" ) ).findFirst().get().getDisplayName() );
    }
}
