/*
 * Checks that a column permission written through SAPerms shows up in SYS.SYSCOLPERM and in the
 * database's column permission set. Changes made through the same object then reach both places: a
 * partial revoke and a full delete.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.EnumSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAColumnPermSetTest
{
    @TempDir
    Path dir;

    /**
     * Joins the catalog rows into one string ordered by privilege type, one token per row made of
     * the type code followed by its grantable flag; with no rows left the query yields null.
     */
    private static String catalogRows( SADatabase database ) throws SAException
    {
        return database._queryString(
            "SELECT GROUP_CONCAT( privilege_type || is_grantable, ' ' ) FROM " +
            "( SELECT privilege_type, is_grantable FROM SYS.SYSCOLPERM ORDER BY privilege_type )" );
    }

    @Test
    void grantsAndRevokesColumnPermissionsAndListsThem() throws Exception
    {
        SADatabase database = SATablePermSetTest.createDatabase( dir );
        SAColumnPermSet set = database.getColumnPermSet();
        assertTrue( set.getObjects().isEmpty() );
        SAColumn c2 = SATablePermSetTest.table( database, "t" ).getColumns().get( 1 );

        SAPerms perms = new SAPerms( c2, database.getUserSet().getUser( "ann" ) );
        perms.setPermValue( SAPermType.SELECT, SAPermValue.GRANT );
        perms.setPermValue( SAPermType.UPDATE, SAPermValue.GRANT_WITH_GRANT_OPTION );
        perms.create();
        // Two rows: only the second, for the type granted with grant option, carries Y.
        assertEquals( "1N 8Y", catalogRows( database ) );
        // A new set re-reads the catalog, so these values come from the database rather than from
        // the object just created.
        SAPerms listed = new SAColumnPermSet( database ).getObjects().iterator().next();
        assertEquals( "c2", listed.getColumnName() );
        assertEquals( c2.getObjectId(), listed.getObjectId() );
        assertEquals( SAPermValue.GRANT, listed.getPermValue( SAPermType.SELECT ) );
        assertEquals( SAPermValue.GRANT_WITH_GRANT_OPTION, listed.getPermValue( SAPermType.UPDATE ) );
        assertEquals( SAPermValue.NONE, listed.getPermValue( SAPermType.REFERENCES ) );
        assertTrue( set.getObjects().contains( perms ) );

        perms.setPermValue( SAPermType.SELECT, SAPermValue.NONE );
        // Revoking SELECT leaves the UPDATE row, so the grantee still has one entry in the set.
        assertTrue( perms.modifyDoRevoke( EnumSet.of( SAPermType.SELECT ) ) );
        assertEquals( "8Y", catalogRows( database ) );
        assertEquals( 1, set.getObjects().size() );

        perms.delete();
        // Deleting removes the last row, and the set empties with it.
        assertNull( catalogRows( database ) );
        assertTrue( set.getObjects().isEmpty() );
    }
}
