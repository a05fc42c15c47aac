/*
 * Drives the properties dialog of the remote user ann and checks what OK saves and what Cancel
 * leaves. OK is refused twice in the first run, for mismatched passwords and for a blank address,
 * before it saves a new password, authorities, login policy, address and daily send time. In the
 * second run OK fails on purpose and the dialog is then cancelled.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyMaskedTextField;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SAServer;
import welredex.sa.SAUser;

import java.awt.Component;
import java.sql.Time;
import java.util.List;

import org.junit.jupiter.api.Test;

class UserPropertiesTest extends WithPluginTree
{
    @Test
    void okSavesPasswordAuthoritiesLoginPolicyAndRemoteSettingsAndCancelReverts() throws Exception
    {
        SADatabase database = tree.database;
        // REMOTE makes ann a remote user so she is found in the SQL Remote users folder; RESOURCE
        // and the strict policy give the dialog something to change.
        database.execute( "GRANT REMOTE TO \"ann\" TYPE \"FILE\" ADDRESS 'ann_dir'" );
        database.execute( "GRANT RESOURCE TO \"ann\"" );
        database.execute( "CREATE LOGIN POLICY \"strict\" max_failed_login_attempts = 3" );
        UserTC ann = (UserTC)PluginTree.child( PluginTree.child( tree.databaseTC, SQLRemoteUserSetTC.class ), "ann" );

        tree.drive( controller -> {
            Component root = controller.getJDialog().getContentPane();
            // Each edit runs through ViewTCTest.edt; fields are found by class and position,
            // password at 0 and its confirmation at 1.
            ViewTCTest.edt( () -> PluginTree.find( root, SQLAnyPasswordField.class, 0 ).setText( "new1" ) );
            ViewTCTest.edt( () -> PluginTree.find( root, SQLAnyPasswordField.class, 1 ).setText( "new2" ) );
            assertFalse( controller.clickOk() );
            ViewTCTest.edt( () -> PluginTree.find( root, SQLAnyPasswordField.class, 1 ).setText( "new1" ) );
            ViewTCTest.edt( () -> PluginTree.find( root, SQLAnyComboBox.class, 0 ).setSelectedItem( "strict" ) );
            ViewTCTest.edt( () -> PluginTree.button( root, "Resource" ).setSelected( false ) );
            ViewTCTest.edt( () -> PluginTree.button( root, "Backup" ).setSelected( true ) );
            // An address of only spaces counts as empty, so OK is refused again.
            ViewTCTest.edt( () -> PluginTree.find( root, SQLAnyTextField.class, 0 ).setText( "  " ) );
            assertFalse( controller.clickOk() );
            ViewTCTest.edt( () -> PluginTree.find( root, SQLAnyTextField.class, 0 ).setText( "ann_new" ) );
            ViewTCTest.edt( () -> PluginTree.button( root, "Send daily at (hh:mm):" ).setSelected( true ) );
            ViewTCTest.edt( () -> PluginTree.find( root, SQLAnyMaskedTextField.class, 1 ).setText( "06:00" ) );
            assertTrue( controller.clickOk() );
        } );
        // Command 107 opens the dialog that the action above answers.
        ann.onCommand( null, 107, null, 0 );

        assertEquals( List.of( Support.getString( "ERRM_PASSWORD_CONFIRM_FAILED" ), Support.getString( "SRUSER_ERRM_ADDRESS_EMPTY" ) ),
                      tree.messages );
        SAUser user = database.getUserSet().getUser( "ann" );
        assertTrue( user.hasBackupAuthority() && !user.hasResourceAuthority() );
        assertEquals( "strict", user.getLoginPolicy() );
        assertEquals( "ann_new", user.getAddress() );
        assertEquals( SAUser.SendFrequency.DAILY, user.getSendFrequency() );
        assertEquals( Time.valueOf( "06:00:00" ), user.getSendTime() );
        // Connecting as ann with new1 proves the new password was saved.
        new SAServer().connect( database.getFileName(), "ann", "new1", false ).disconnect();

        tree.drive( controller -> {
            Component root = controller.getJDialog().getContentPane();
            ViewTCTest.edt( () -> PluginTree.find( root, SQLAnyTextArea.class, 0 ).setText( "changed" ) );
            ViewTCTest.edt( () -> PluginTree.button( root, "DBA" ).setSelected( true ) );
            try {
                // Revoking ann's connect authority while the dialog is open makes its save fail,
                // adding a third message that names 'ann'.
                database.execute( "REVOKE CONNECT FROM \"ann\"" );
            } catch( Exception e ) {
                throw new AssertionError( e );
            }
            assertFalse( controller.clickOk() );
            assertTrue( controller.clickCancel() );
        } );
        ann.onCommand( null, 107, null, 0 );

        assertEquals( 3, tree.messages.size() );
        assertTrue( tree.messages.get( 2 ).contains( "'ann'" ), tree.messages.get( 2 ) );
        // After Cancel the changed comment and the DBA authority must not have been applied.
        assertNull( user.getComment() );
        assertFalse( user.hasDBAAuthority() );
    }
}
