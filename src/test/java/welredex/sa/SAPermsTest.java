/*
 * Grants and revokes permissions for user ann on a view, a procedure, a sequence and a dbspace.
 * For each kind it checks the matching permission set and the row count in its catalog table. The
 * shared helper expects the grantee to hold no rows in that table beforehand.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAPermsTest
{
    @TempDir
    Path dir;

    /**
     * Grants a permission, then deletes it: the catalog table and the set gain the row and lose
     * it again.
     */
    private static void grantAndRevoke( SADatabase database, SAPerms perms, SAObjectSet<SAPerms> set,
                                        String catalogTable ) throws SAException
    {
        // Counts the catalog rows for this grantee, with the grantee id passed as a query
        // parameter.
        String count = "SELECT COUNT(*) FROM SYS." + catalogTable + " WHERE grantee = ?";
        long grantee = perms.getGranteeId();
        int before = set.getObjects().size();

        perms.create();
        assertTrue( perms.isLoaded(), perms.getDisplayName() );
        assertTrue( set.getObjects().contains( perms ) );
        assertEquals( before + 1, set.getObjects().size() );
        // Exactly one row, so ann had no row in this table before the grant.
        assertEquals( "1", database._queryString( count, grantee ) );

        perms.delete();
        assertEquals( before, set.getObjects().size() );
        assertEquals( "0", database._queryString( count, grantee ) );
    }

    @Test
    void grantsAndRevokesOnViewsProceduresSequencesAndDbspaces() throws Exception
    {
        SADatabase database = SATablePermSetTest.createDatabase( dir );
        // The view reads column c1 of table t, which the shared database setup creates along with
        // user ann.
        database.execute( "CREATE VIEW \"DBA\".\"v\" AS SELECT c1 FROM \"DBA\".\"t\"" );
        database.execute( "CREATE PROCEDURE \"DBA\".\"p\"() BEGIN SELECT 1; END" );
        database.execute( "CREATE SEQUENCE \"DBA\".\"s\"" );
        database.execute( "CREATE DBSPACE \"d\" AS '" + dir.resolve( "d.db" ) + "'" );
        SAUser ann = database.getUserSet().getUser( "ann" );

        SAView view = database.getViewSet().getObjects().iterator().next();
        // View permissions are stored in the table permission catalog.
        grantAndRevoke( database, new SAPerms( database, view, ann ), database.getViewPermSet(), "SYSTABLEPERM" );

        SAProcedure procedure = database.getProcedureSet().getObjects().iterator().next();
        grantAndRevoke( database, new SAPerms( database, procedure, ann ), database.getProcedurePermSet(), "SYSPROCPERM" );

        SASequenceGenerator sequence = database.getSequenceGeneratorSet().getObjects().iterator().next();
        grantAndRevoke( database, new SAPerms( database, sequence, ann ),
                        database.getSequenceGeneratorPermSet(), "SYSSEQUENCEPERM" );

        // The dbspace is looked up by name rather than taken as the first element, since the set
        // may hold other dbspaces.
        SADbspace dbspace = null;
        for( SADbspace each : database.getDbspaceSet().getObjects() ) {
            if( each.getName().equals( "d" ) ) {
                dbspace = each;
            }
        }
        grantAndRevoke( database, new SAPerms( database, dbspace, ann ), database.getDbspacePermSet(), "SYSDBSPACEPERM" );
    }
}
