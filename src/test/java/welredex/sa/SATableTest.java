package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SATableTest
{
    @TempDir
    Path dir;

    @Test
    void createsATableWithItsKeyThenChangesAndDropsColumns() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.getTableSet().getObjects();
        SATable table = new SATable( database );
        table.setName( "orders" );
        table.setOwner( "DBA" );
        SAColumn id = new SAColumn( table );
        id.setName( "id" );
        id.setAllowsNulls( false );
        SAColumn note = new SAColumn( table );
        note.setName( "note" );
        note.setDataType( "varchar" );
        note.setWidth( 20 );
        note.setComment( "free text" );
        table.setColumns( List.of( id, note ) );
        SAIndex key = new SAIndex( database );
        key.setType( SAIndex.IndexType.PKEY );
        key.setColumns( List.of( new SAIndexColumn( "id", true ) ) );
        table.setPrimaryKey( key );
        table.create();

        assertSame( table, database.getTableSet().getTable( "ORDERS", "dba" ) );
        List<SAColumn> columns = table.getColumns();
        assertEquals( "varchar(20)", columns.get( 1 ).getDisplayDataType() );
        assertEquals( "free text", columns.get( 1 ).getComment() );
        assertFalse( columns.get( 0 ).allowsNulls() );
        assertEquals( "id ASC", table.getPrimaryKey().getDisplayColumns() );

        SAColumn changed = columns.get( 1 );
        changed.setName( "remark" );
        changed.setWidth( 40 );
        assertTrue( changed.modify() );
        assertEquals( "varchar(40)", table.getColumns().get( 1 ).getDisplayDataType() );
        assertEquals( "remark", table.getColumns().get( 1 ).getName() );
        changed.delete();
        assertEquals( 1, table.getColumns().size() );

        database.execute( "CREATE VIEW v1 AS SELECT id FROM orders" );
        database.execute( "CREATE VIEW v2 AS SELECT * FROM v1" );
        database.execute( "CREATE TRIGGER tr1 AFTER INSERT ON orders FOR EACH ROW BEGIN SELECT 1; END" );
        database.execute( "CREATE TEXT INDEX tx ON orders ( id )" );
        assertEquals( 3, database.getViewDependencySet().getObjects().size() );
        assertEquals( 1, database.getTriggerSet().getObjects().size() );
        assertEquals( "id", database.getTextIndexSet().getObjects().iterator().next().getDisplayColumns() );
        table.validate();
        table.delete();
        assertNull( database.getTableSet().getTable( "orders", "DBA" ) );
    }
}
