/*
 * Changes a user's authorities, login policy, password state and comment through SAUser, then
 * checks what modify writes and what revert discards. A second test locks a user after one failed
 * login under a one-attempt policy and unlocks it by resetting the policy. A third checks which
 * passwords the server's rules accept, with and without the empty password allowed.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAUserTest
{
    @TempDir
    Path dir;

    @Test
    void modifyWritesAuthoritiesPasswordLoginPolicyAndCommentAndRevertDropsChanges() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "GRANT CONNECT TO \"ann\" IDENTIFIED BY 'pw'" );
        database.execute( "CREATE LOGIN POLICY \"strict\" max_failed_login_attempts = 2" );
        SAUser ann = database.getUserSet().getUser( "ann" );

        ann.setResourceAuthority( true );
        ann.setBackupAuthority( true );
        ann.setLoginPolicy( "strict" );
        ann.setPasswordExpired( true );
        ann.setComment( "note" );
        // A null password leaves no encrypted password after modify.
        ann.setPassword( null );
        // modify returns true because there are changes to write.
        assertTrue( ann.modify() );
        assertTrue( ann.hasResourceAuthority() && ann.hasBackupAuthority() && !ann.hasDBAAuthority() );
        assertEquals( "strict", ann.getLoginPolicy() );
        assertTrue( ann.isPasswordExpired() );
        assertEquals( "note", ann.getComment() );
        assertNull( ann.getEncryptedPassword() );

        ann.setResourceAuthority( false );
        ann.setComment( "other" );
        // revert discards the unsaved changes, so modify then finds nothing to write and returns
        // false, and the saved values stay.
        ann.revert();
        assertFalse( ann.modify() );
        assertTrue( ann.hasResourceAuthority() );
        assertEquals( "note", ann.getComment() );
    }

    @Test
    void tooManyFailedLoginsLockAUserUntilTheLoginPolicyIsReset() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "CREATE LOGIN POLICY \"strict\" max_failed_login_attempts = 1" );
        database.execute( "CREATE LOGIN POLICY \"closed\" locked = ON" );
        database.execute( "GRANT CONNECT TO \"ann\" IDENTIFIED BY 'pw'" );
        database.execute( "ALTER USER \"ann\" LOGIN POLICY \"strict\"" );
        // One wrong password reaches the limit of 1 set by strict and locks ann.
        assertThrows( SAException.class, () -> new SAServer().connect( database.getFileName(), "ann", "wrong", false ) );

        SAUser ann = database.getUserSet().getUser( "ann" );
        assertTrue( ann.isLocked() );
        // The check follows the policy's own locked setting: strict locks only after failures and
        // gives false, while closed, created with locked ON, gives true.
        assertFalse( SALoginPolicy.areUsersLockedByPolicy( database, "strict" ) );
        assertTrue( SALoginPolicy.areUsersLockedByPolicy( database, "closed" ) );

        // Resetting clears the lock and the failure count, so the right password connects again.
        ann.resetLoginPolicy();
        assertFalse( ann.isLocked() );
        assertEquals( 0, ann.getFailedLoginAttempts() );
        new SAServer().connect( database.getFileName(), "ann", "pw", false ).disconnect();
    }

    @Test
    void aPasswordIsValidWithinTheServersRules() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        assertTrue( SAUser.isValidPassword( database, "secret", true ) );
        // The last argument decides whether an empty password passes.
        assertTrue( SAUser.isValidPassword( database, "", true ) );
        assertFalse( SAUser.isValidPassword( database, "", false ) );
        // A semicolon, a leading quote, a trailing space and 128 copies of é are each refused.
        assertFalse( SAUser.isValidPassword( database, "a;b", true ) );
        assertFalse( SAUser.isValidPassword( database, "'quoted", true ) );
        assertFalse( SAUser.isValidPassword( database, "trailing ", true ) );
        assertFalse( SAUser.isValidPassword( database, "\u00e9".repeat( 128 ), true ) );
    }
}
