/*
 * Checks that a MobiLink user can be created, altered and dropped, with the mp option value always
 * shown masked. A failed create reports the statement with the password hidden and leaves the
 * object unloaded.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.sqlanywhere.util.MessageText;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAMobiLinkUserTest
{
    /**
     * A new set reads the catalog afresh, so the result shows what is stored; it is null once no
     * user is left.
     */
    private static SAMobiLinkUser reread( SADatabase db ) throws SAException
    {
        return new SAMobiLinkUserSet( db ).getObjects().stream().findFirst().orElse( null );
    }

    @Test
    void createAlterAndDropWithTheScriptMasked( @TempDir Path dir ) throws Exception
    {
        SADatabase db = TestDatabase.create( dir );
        SAMobiLinkUserSet set = db.getMobiLinkUserSet();
        assertTrue( set.getObjects().isEmpty() );

        SAMobiLinkUser user = new SAMobiLinkUser( db );
        user.setName( "ml1" );
        user.setServerConnType( "HTTP" );
        user.setServerConnect( "host=h1;port=80" );
        user.setOptions( "mp=secret;v=on" );
        user.create();
        assertTrue( set.getObjects().contains( user ) );
        // Only the mp value is masked, and the other options keep their values.
        assertEquals( "mp=***;v=on", user.getDisplayObfuscatedOptions() );
        // Each option becomes key='value' in a comma-separated OPTION clause, and the statement
        // ends with a go line.
        assertEquals( "CREATE SYNCHRONIZATION USER \"ml1\" TYPE 'HTTP' ADDRESS 'host=h1;port=80' OPTION mp='***', v='on'\ngo\n",
                      user.getScript() );

        user.setServerConnType( "TCPIP" );
        user.setOptions( "v=off;dir=c:\\sync" );
        // The first modify sends the changes; the second has nothing left to send and returns
        // false.
        assertTrue( user.modify() );
        assertFalse( user.modify() );
        SAMobiLinkUser stored = reread( db );
        assertEquals( user.getSyncId(), stored.getSyncId() );
        assertEquals( "TCPIP", stored.getServerConnType() );
        // The address was not changed, so it must survive the alter.
        assertEquals( "host=h1;port=80", stored.getServerConnect() );
        // The backslash in the option value must come back unchanged.
        assertEquals( "v=off;dir=c:\\sync", stored.getOptions() );

        user.delete();
        assertTrue( set.getObjects().isEmpty() );
        assertNull( reread( db ) );
    }

    @Test
    void aFailedCreateShowsTheStatementWithThePasswordMasked( @TempDir Path dir ) throws Exception
    {
        SADatabase db = TestDatabase.create( dir );
        db.execute( "CREATE SYNCHRONIZATION USER ml1" );
        SAMobiLinkUser user = new SAMobiLinkUser( db );
        user.setName( "ml1" );
        user.setOptions( "mp=secret" );
        // A user with this name already exists, so create fails.
        SAException e = assertThrows( SAException.class, user::create );
        assertEquals( MessageText.format( SAUtils.getLocalizedString( "MLUSER_ERRM_CREATE_FAILED" ), "ml1" ), e.getLocalizedMessage() );
        // The detail message ends with the failed statement, with the password replaced by *** and
        // the secret itself never shown.
        assertTrue( e.getMessage().endsWith( "CREATE SYNCHRONIZATION USER \"ml1\" OPTION mp='***'" ), e.getMessage() );
        assertFalse( e.getMessage().contains( "secret" ) );
        // A failed create leaves the object unloaded.
        assertFalse( user.isLoaded() );
    }
}
