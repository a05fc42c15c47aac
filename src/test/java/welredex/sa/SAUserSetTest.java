/*
 * Lists users through SAUserSet with different filters, looks users up by name, and moves the
 * publisher and consolidated-user roles between users, checking each change against the SYS
 * catalog. The three booleans of getObjects decide which of SYS, dbo and PUBLIC come back, as the
 * expected sets show.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.sql.Time;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAUserSetTest
{
    @TempDir
    Path dir;

    /**
     * Collects the names into a TreeSet, so the result compares by name alone.
     */
    private static Set<String> names( Set<SAUser> users )
    {
        Set<String> names = new TreeSet<String>();
        for( SAUser user : users ) {
            names.add( user.getName() );
        }
        return names;
    }

    @Test
    void listsUsersAndGroupsWithOrWithoutSystemOnesAndFindsOneByName() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "GRANT CONNECT TO \"ann\" IDENTIFIED BY 'pw'" );
        SAUserSet users = database.getUserSet();

        // With all flags true, SYS, dbo and the group PUBLIC appear; the second call drops SYS and
        // dbo but keeps PUBLIC, and the third drops PUBLIC and SYS but keeps dbo.
        assertEquals( Set.of( "DBA", "PUBLIC", "SYS", "ann", "dbo" ), names( users.getObjects( true, true, true ) ) );
        assertEquals( Set.of( "DBA", "PUBLIC", "ann" ), names( users.getObjects( false, true, false ) ) );
        assertEquals( Set.of( "DBA", "ann", "dbo" ), names( users.getObjects( false, false, true ) ) );

        SAUser dba = users.getUser( "DBA" );
        // DBA is the user the test connects as, so its id is the current user id.
        assertEquals( database.getCurrentUserId(), dba.getUserId() );
        assertEquals( SAUser.UserType.USER, dba.getType() );
        assertEquals( SAUser.UserType.GROUP, users.getUser( "PUBLIC" ).getType() );
        // An unknown name gives null, not an exception.
        assertNull( users.getUser( "nobody" ) );
    }

    @Test
    void movesThePublisherAndTheConsolidatedUser() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "GRANT CONNECT TO \"ann\" IDENTIFIED BY 'pw'" );
        SAUserSet users = database.getUserSet();
        SAUser dba = users.getUser( "DBA" );
        SAUser ann = users.getUser( "ann" );

        // Making ann the publisher takes the role from DBA; the PUBLISH authority query then gives
        // ann.
        users.setPublisher( dba );
        users.setPublisher( ann );
        assertFalse( dba.isPublisher() );
        assertEquals( SAUser.UserType.PUBLISHER, ann.getType() );
        assertEquals( "ann", database._queryString(
            "SELECT U.user_name FROM SYS.SYSUSERAUTHORITY A JOIN SYS.SYSUSER U ON U.user_id = A.user_id WHERE A.auth = 'PUBLISH'" ) );

        // The catalog stores DAILY as the letter D beside the FILE type, the hub address and the
        // send time.
        users.setConsolidatedUser( dba, "FILE", "hub", SAUser.SendFrequency.DAILY, Time.valueOf( "23:30:00" ) );
        assertTrue( dba.isConsolidated() );
        assertEquals( "FILE hub D 23:30:00", database._queryString(
            "SELECT T.type_name || ' ' || M.address || ' ' || M.frequency || ' ' || M.send_time " +
            "FROM SYS.SYSREMOTEUSER M JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id " +
            "WHERE M.user_id = ? AND M.consolidate = 'Y'", dba.getUserId() ) );

        // Passing all nulls clears the consolidated user, leaving no row in SYS.SYSREMOTEUSER.
        users.setConsolidatedUser( null, null, null, null, null );
        assertFalse( dba.isConsolidated() );
        assertNull( database._queryString( "SELECT user_id FROM SYS.SYSREMOTEUSER" ) );
    }
}
