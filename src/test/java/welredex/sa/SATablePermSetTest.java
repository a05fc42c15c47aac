/*
 * Checks table permissions on table t through SAPerms objects, comparing each change with the rows
 * in SYS.SYSTABLEPERM and with a freshly loaded permission set. The helpers make a database with
 * three extra users and grant SELECT as any of them by opening a second connection under that
 * user. They also turn the six permission values into letters in the catalog's column order. The
 * tests cover granting, raising to grant option and revoking, and the cascade when a grant option
 * is revoked. They also cover copying another grantor's row as the current user's grant.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.EnumSet;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SATablePermSetTest
{
    @TempDir
    Path dir;

    /**
     * Makes a database with the table DBA.t and the users ann, bob and cid (password "pw").
     */
    static SADatabase createDatabase( Path dir ) throws SAException
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "CREATE TABLE \"DBA\".\"t\" ( c1 INTEGER, c2 INTEGER )" );
        for( String user : new String[] { "ann", "bob", "cid" } ) {
            database.execute( "GRANT CONNECT TO \"" + user + "\" IDENTIFIED BY 'pw'" );
        }
        return database;
    }

    /**
     * Walks the table set and returns the first table with that exact name, or null when none
     * matches.
     */
    static SATable table( SADatabase database, String name ) throws SAException
    {
        for( SATable table : database.getTableSet().getObjects() ) {
            if( table.getName().equals( name ) ) {
                return table;
            }
        }
        return null;
    }

    /**
     * Grants SELECT on t as the given user.
     */
    private void grantAs( SADatabase database, String grantor, String grantee, SAPermValue value ) throws SAException
    {
        // DBA grants on the test connection itself; any other grantor gets its own connection so
        // the server records that user as the grantor, using the password every user from
        // createDatabase shares.
        SADatabase connection = grantor.equals( TestDatabase.USER ) ? database
            : new SAServer().connect( database.getFileName(), grantor, "pw", false );
        SAPerms perms = new SAPerms( connection, table( connection, "t" ), connection.getUserSet().getUser( grantee ) );
        // clearPerms starts from no permissions, so only SELECT carries the given value when
        // create runs.
        perms.clearPerms();
        perms.setPermValue( SAPermType.SELECT, value );
        perms.create();
    }

    /**
     * Returns the permission values as the catalog letters: N, Y or G.
     */
    private static String letters( SAPerms perms )
    {
        StringBuilder sb = new StringBuilder();
        for( SAPermType type : perms.getSupportedPermTypes() ) {
            // Each value's ordinal indexes into NYG, so the enum order is none, grant, grant with
            // grant option; the supported types come in the order select, insert, delete, update,
            // alter, reference, matching catalogLetters.
            sb.append( "NYG".charAt( perms.getPermValue( type ).ordinal() ) );
        }
        return sb.toString();
    }

    private static String catalogLetters( SADatabase database, String grantee, String grantor ) throws SAException
    {
        // Concatenates the six auth columns of the row for this grantee and grantor, in the same
        // order letters uses.
        return database._queryString(
            "SELECT P.selectauth || P.insertauth || P.deleteauth || P.updateauth || P.alterauth || P.referenceauth " +
            "FROM SYS.SYSTABLEPERM P JOIN SYS.SYSUSER E ON E.user_id = P.grantee JOIN SYS.SYSUSER O ON O.user_id = P.grantor " +
            "WHERE E.user_name = ? AND O.user_name = ?", grantee, grantor );
    }

    private static void assertAgree( SADatabase database, SAPerms perms, String expected ) throws SAException
    {
        // Checks that the catalog, the object in memory and a reload through a new SATablePermSet
        // agree, that no change is pending, and that the cached set holds exactly this object.
        assertEquals( expected, catalogLetters( database, perms.getGranteeName(), perms.getGrantorName() ) );
        assertEquals( expected, letters( perms ) );
        assertFalse( perms.isModified() );
        assertEquals( Set.of( perms ), database.getTablePermSet().getObjects() );
        Set<SAPerms> reloaded = new SATablePermSet( database ).getObjects();
        assertEquals( 1, reloaded.size() );
        assertEquals( expected, letters( reloaded.iterator().next() ) );
    }

    @Test
    void grantsRaisesAndRevokesTablePermissions() throws Exception
    {
        SADatabase database = createDatabase( dir );
        // The set is loaded before the create, and assertAgree later expects the new object to be
        // in it.
        database.getTablePermSet().getObjects();

        SAPerms perms = new SAPerms( database, table( database, "t" ), database.getUserSet().getUser( "ann" ) );
        perms.clearPerms();
        perms.setPermValue( SAPermType.SELECT, SAPermValue.GRANT );
        perms.setPermValue( SAPermType.UPDATE, SAPermValue.GRANT );
        perms.create();
        // SELECT and UPDATE granted give Y in the first and fourth positions.
        assertAgree( database, perms, "YNNYNN" );

        perms.setPermValue( SAPermType.SELECT, SAPermValue.GRANT_WITH_GRANT_OPTION );
        // The second modifyDoGrant has nothing left to grant and returns false.
        assertTrue( perms.modifyDoGrant() );
        assertFalse( perms.modifyDoGrant() );
        assertAgree( database, perms, "GNNYNN" );

        perms.setPermValue( SAPermType.UPDATE, SAPermValue.NONE );
        // Revoking only UPDATE leaves SELECT with its grant option untouched.
        assertTrue( perms.modifyDoRevoke( EnumSet.of( SAPermType.UPDATE ) ) );
        assertAgree( database, perms, "GNNNNN" );
    }

    @Test
    void revokingAGrantOptionRevokesWhatWasGrantedOnWithIt() throws Exception
    {
        SADatabase database = createDatabase( dir );
        // Builds the chain DBA to ann to bob to cid, each holding SELECT, with the grant option as
        // far as bob.
        grantAs( database, "DBA", "ann", SAPermValue.GRANT_WITH_GRANT_OPTION );
        grantAs( database, "ann", "bob", SAPermValue.GRANT_WITH_GRANT_OPTION );
        grantAs( database, "bob", "cid", SAPermValue.GRANT );
        SATablePermSet set = database.getTablePermSet();
        assertEquals( 3, set.getObjects().size() );

        SAPerms perms = null;
        // Picks ann's row, the one granted by DBA.
        for( SAPerms row : set.getObjects() ) {
            if( row.getGranteeName().equals( "ann" ) ) {
                perms = row;
            }
        }
        // Revoking ann's SELECT reaches bob, who got it from ann, and cid, who got it from bob.
        assertEquals( Set.of( "bob", "cid" ), perms.getCascadingGranteeNames( EnumSet.of( SAPermType.SELECT ) ) );

        perms.setPermValue( SAPermType.SELECT, SAPermValue.NONE );
        assertTrue( perms.modifyDoRevoke( EnumSet.of( SAPermType.SELECT ) ) );
        // The revoke removed all three rows, both from the cached set and from the catalog, where
        // the query returns null.
        assertTrue( set.getObjects().isEmpty() );
        assertNull( database._queryString( "SELECT grantee FROM SYS.SYSTABLEPERM" ) );
    }

    @Test
    void copiesAPermissionRowAsTheCurrentUsersGrant() throws Exception
    {
        SADatabase database = createDatabase( dir );
        grantAs( database, "DBA", "ann", SAPermValue.GRANT_WITH_GRANT_OPTION );
        grantAs( database, "ann", "bob", SAPermValue.GRANT );
        SAPerms annsGrant = null;
        for( SAPerms row : database.getTablePermSet().getObjects() ) {
            if( row.getGranteeName().equals( "bob" ) ) {
                annsGrant = row;
            }
        }
        assertFalse( annsGrant.isGrantorCurrentUser() );

        // The copy takes bob's row but is granted by the current user, DBA; DBA's grant then holds
        // Y in all six columns, while ann's SELECT-only grant stays, making three rows.
        SAPerms copy = new SAPerms( annsGrant, SAPermValue.GRANT );
        copy.create();
        assertTrue( copy.isGrantorCurrentUser() );
        assertEquals( "YYYYYY", catalogLetters( database, "bob", "DBA" ) );
        assertEquals( "YNNNNN", catalogLetters( database, "bob", "ann" ) );
        assertEquals( 3, database.getTablePermSet().getObjects().size() );
    }
}
