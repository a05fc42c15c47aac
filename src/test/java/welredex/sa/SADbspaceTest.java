/*
 * Takes one dbspace through create, file rename, preallocation and delete. After each step it
 * checks the dbspace set, the dbspace permission set and SYS.SYSDBSPACE. A second dbspace with a
 * name already in use must fail with the localized create error.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.sqlanywhere.util.MessageText;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SADbspaceTest
{
    @TempDir
    Path dir;

    @Test
    void createsRenamesGrowsAndDropsADbspace() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        SADbspaceSet dbspaces = database.getDbspaceSet();
        int before = dbspaces.getObjects().size();
        int permsBefore = database.getDbspacePermSet().getObjects().size();

        SADbspace dbspace = new SADbspace( database );
        dbspace.setName( "extra" );
        dbspace.setFileName( dir.resolve( "extra.db" ).toString() );
        dbspace.create();
        assertEquals( before + 1, dbspaces.getObjects().size() );
        // Creating a dbspace also adds exactly one entry to the dbspace permission set, and
        // deleting it removes that entry again.
        assertEquals( permsBefore + 1, database.getDbspacePermSet().getObjects().size() );

        String renamed = dir.resolve( "renamed.db" ).toString();
        dbspace.setFileName( renamed );
        assertTrue( dbspace.modify() );
        // A second modify with no change in between returns false.
        assertFalse( dbspace.modify() );
        assertEquals( renamed, database._queryString(
            "SELECT file_name FROM SYS.SYSDBSPACE WHERE dbspace_name = 'extra'" ) );

        int pages = dbspace.getPageCount();
        // Ten units of PAGES must raise the page count by exactly ten, so the unit is not scaled.
        dbspace.preallocateSpace( 10, SADbspace.PreallocationUnits.PAGES );
        assertEquals( pages + 10, dbspace.getPageCount() );

        SADbspace taken = new SADbspace( database );
        taken.setName( "extra" );
        taken.setFileName( dir.resolve( "other.db" ).toString() );
        // The name already exists, so create fails; the message is the localized template filled
        // in with the dbspace name.
        SAException e = assertThrows( SAException.class, taken::create );
        assertEquals( MessageText.format( SAUtils.getLocalizedString( "DBSPACE_ERRM_CREATE_FAILED" ), "extra" ),
                      e.getLocalizedMessage() );

        dbspace.delete();
        assertEquals( before, dbspaces.getObjects().size() );
        assertEquals( permsBefore, database.getDbspacePermSet().getObjects().size() );
        assertNull( database._queryString( "SELECT dbspace_id FROM SYS.SYSDBSPACE WHERE dbspace_name = 'extra'" ) );
    }
}
