/*
 * Checks the catalog-backed lists of check constraints, table search hits and index search hits
 * against a fixed two-table schema. Before each test, a fresh database is made in a temporary
 * directory and given dept and emp tables with primary, unique, check and foreign key constraints,
 * an extra index and a trigger. Each list is flattened to strings and compared, in order, with the
 * expected rows. One test removes checks both through the loaded object and by direct SQL, to see
 * how the set reacts.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.sqlanywhere.util.MessageText;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SACatalogSearchTest
{
    /**
     * JUnit gives each test a new directory, so each test builds its own database.
     */
    @TempDir
    Path dir;

    SADatabase _database;

    @BeforeEach
    void createSchema() throws Exception
    {
        _database = TestDatabase.create( dir );
        // dept gets a named unique constraint, dept_name, and a named table check, name_filled.
        _database.execute( "CREATE TABLE \"DBA\".\"dept\" ( id INTEGER NOT NULL PRIMARY KEY, name VARCHAR(40) NOT NULL,"
            + " CONSTRAINT dept_name UNIQUE ( name ), CONSTRAINT name_filled CHECK ( name <> '' ) )" );
        // emp's salary check has no name; the tests expect it to be listed as ck_emp_1. The
        // foreign key emp_dept makes dept a referenced table.
        _database.execute( "CREATE TABLE \"DBA\".\"emp\" ( id INTEGER NOT NULL PRIMARY KEY, salary NUMERIC(10,2) CHECK ( salary > 0 ),"
            + " dept_id INTEGER, CONSTRAINT emp_dept FOREIGN KEY ( dept_id ) REFERENCES \"DBA\".\"dept\" ( id ) )" );
        // This adds a named index next to the primary key and foreign key indexes.
        _database.execute( "CREATE INDEX emp_salary ON \"DBA\".\"emp\" ( salary )" );
        // The trigger gives emp its TRIGGER search hit.
        _database.execute( "CREATE TRIGGER emp_ins AFTER INSERT ON \"DBA\".\"emp\" REFERENCING NEW AS n FOR EACH ROW"
            + " BEGIN UPDATE \"DBA\".\"emp\" SET salary = 1 WHERE id = n.id AND salary IS NULL; END" );
    }

    @Test
    void listsCheckConstraints() throws Exception
    {
        List<String> rows = new ArrayList<String>();
        // Expected order: emp's column check first, then dept's table check. A table check has no
        // column, and string concatenation prints that null as "null".
        for( SACheckConstraint c : _database.getCheckConstraintSet().getObjects() ) {
            rows.add( c.getDisplayName() + "|" + c._tableName + "|" + c._columnName + "|" + c._checkDefn + "|" + c.getDisplayType() );
        }
        assertEquals( List.of(
            "ck_emp_1|emp|salary|CHECK ( salary > 0 )|" + SAUtils.getLocalizedString( "CHECK_TYPE_COLUMNCHECK" ),
            "name_filled|dept|null|CHECK ( name <> '' )|" + SAUtils.getLocalizedString( "CHECK_TYPE_TABLECHECK" ) ), rows );
    }

    @Test
    void deletesACheckAndReportsOneDroppedElsewhere() throws Exception
    {
        SACheckConstraintSet checks = _database.getCheckConstraintSet();
        // The array is copied before any delete, so loaded[1] still refers to the second check
        // after the set shrinks.
        SACheckConstraint[] loaded = checks.getObjects().toArray( new SACheckConstraint[0] );
        loaded[0].delete();
        assertEquals( 1, checks.getObjects().size() );

        // The second check is dropped by SQL outside the loaded object. load(true) must then throw
        // the localized deleted-table-check message naming name_filled, and the check must also
        // leave the set. A newly read set, also empty, confirms the catalog agrees.
        _database.execute( "ALTER TABLE \"DBA\".\"dept\" DROP CONSTRAINT name_filled" );
        SAException e = assertThrows( SAException.class, () -> loaded[1].load( true ) );
        assertEquals( MessageText.format( SAUtils.getLocalizedString( "CHECK_ERRM_WAS_DELETED_TABLECHECK" ), "name_filled" ),
            e.getLocalizedMessage() );
        assertTrue( checks.getObjects().isEmpty() );
        assertEquals( 0, new SACheckConstraintSet( _database ).getObjects().size() );
    }

    @Test
    void listsTableSearchHits() throws Exception
    {
        List<String> rows = new ArrayList<String>();
        for( SATableSH hit : new SATableSHSet( _database ).getObjects() ) {
            // Rows are table, hit type and display name, plus " pk" for primary key columns. dept
            // lists emp_dept as a REFERENCING_CONSTRAINT because emp's foreign key points to it,
            // and emp lists an emp_dept INDEX for that key.
            rows.add( hit._tableName + " " + hit._hitType + " " + hit.getDisplayName() + ( hit._isColumnPKey ? " pk" : "" ) );
        }
        assertEquals( List.of( "dept TABLE dept", "dept COLUMN id pk", "dept COLUMN name",
            "dept CONSTRAINT dept_name", "dept CONSTRAINT name_filled", "dept CONSTRAINT pk_dept",
            "dept REFERENCING_CONSTRAINT emp_dept", "dept INDEX pk_dept",
            "emp TABLE emp", "emp COLUMN dept_id", "emp COLUMN id pk", "emp COLUMN salary",
            "emp CONSTRAINT ck_emp_1", "emp CONSTRAINT emp_dept", "emp CONSTRAINT pk_emp",
            "emp INDEX emp_dept", "emp INDEX emp_salary", "emp INDEX pk_emp", "emp TRIGGER emp_ins" ), rows );
    }

    @Test
    void listsIndexSearchHits() throws Exception
    {
        List<String> rows = new ArrayList<String>();
        for( SAIndexSH hit : new SAIndexSHSet( _database ).getObjects() ) {
            // Each index row is followed by a row for its column, each typed by a localized
            // string. The expected order lists emp's foreign key and emp_salary before the two
            // primary keys.
            rows.add( hit._objectName + " " + hit.getDisplayName() + " " + hit.getDisplayType() );
        }
        String column = SAUtils.getLocalizedString( "INDEXCOL_TYPE_INDEXCOL" );
        assertEquals( List.of(
            "emp emp_dept " + SAUtils.getLocalizedString( "INDEX_TYPE_FKEY" ), "emp dept_id " + column,
            "emp emp_salary " + SAUtils.getLocalizedString( "INDEX_TYPE_INDEX" ), "emp salary " + column,
            "dept pk_dept " + SAUtils.getLocalizedString( "INDEX_TYPE_PKEY" ), "dept id " + column,
            "emp pk_emp " + SAUtils.getLocalizedString( "INDEX_TYPE_PKEY" ), "emp id " + column ), rows );
    }
}
