/*
 * Tests the Users and Groups folder: its rows and columns, creating a user and a group through the
 * two commands on its creation menu, and copying a user and pasting it as a new one. Logging in
 * through SAServer with each new name and password proves the password was stored.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SAServer;
import welredex.sa.SAUser;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class UserSetTCTest extends WithPluginTree
{
    @Test
    void theUsersFolderListsTheUsersAndGroupsWithTheirTypeAndComment() throws Exception
    {
        // bob becomes a group and ann gets a comment, so the rows show both types and a comment.
        tree.database.execute( "GRANT GROUP TO \"bob\"" );
        tree.database.execute( "COMMENT ON USER \"ann\" IS 'Accounts'" );
        UserSetTC users = PluginTree.child( tree.databaseTC, UserSetTC.class );
        assertEquals( "Users and Groups", users.getDisplayName() );

        List<String> rows = new ArrayList<String>();
        for( SCItem item : users.getItems() ) {
            assertEquals( item.getDisplayName( 0 ), ( (UserTC)item ).getUser().getName() );
            // Each row joins the display names of the folder's first three columns with '|'.
            rows.add( item.getDisplayName( users.getColumnIds()[0] ) + '|' + item.getDisplayName( users.getColumnIds()[1] ) + '|'
                      + item.getDisplayName( users.getColumnIds()[2] ) );
        }
        // System users and groups follow ann and bob in this order; an absent comment shows as
        // null in the joined text.
        assertEquals( List.of( "ann|User|Accounts", "bob|Group|null", "DBA|User|null", "dbo|Group|null", "PUBLIC|Group|null",
                               "SYS|User|null" ), rows );
        assertEquals( List.of( "Name", "Type", "Comment" ), List.of( users.getColumnName( users.getColumnIds()[0] ),
            users.getColumnName( users.getColumnIds()[1] ), users.getColumnName( users.getColumnIds()[2] ) ) );
    }

    @Test
    void theFolderCreatesAUserWithAPasswordAndAGroupButNoneWithoutANameAndPastesACopyOfTheUser() throws Exception
    {
        UserSetTC users = PluginTree.child( tree.databaseTC, UserSetTC.class );
        // The first creation command opens the user wizard and the second the group wizard, in the
        // order used below.
        List<Integer> creationIds = PluginTree.ids( users.getCreationMenu() );
        tree.drive( controller -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)controller;
            Component root = wizard.getJDialog().getContentPane();
            // Next is refused while the name is empty, which gives the one expected message.
            assertFalse( wizard.clickNext() );
            PluginTree.find( root, SQLAnyTextField.class, 0 ).setText( "carl" );
            PluginTree.find( root, SQLAnyPasswordField.class, 0 ).setText( "pw" );
            PluginTree.find( root, SQLAnyPasswordField.class, 1 ).setText( "pw" );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickFinish() );
        } );
        users.onCommand( null, creationIds.get( 0 ), null, 0 );
        tree.drive( controller -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)controller;
            Component root = wizard.getJDialog().getContentPane();
            PluginTree.find( root, SQLAnyTextField.class, 0 ).setText( "staff" );
            // Unchecking the group password lets the group be created without one.
            PluginTree.button( root, "The group has a password" ).setSelected( false );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickFinish() );
        } );
        users.onCommand( null, creationIds.get( 1 ), null, 0 );

        assertEquals( List.of( Support.getString( "USER_ERRM_NAME_EMPTY" ) ), tree.messages );
        assertEquals( SAUser.UserType.USER, tree.database.getUserSet().getUser( "carl" ).getType() );
        assertEquals( SAUser.UserType.GROUP, tree.database.getUserSet().getUser( "staff" ).getType() );
        assertTrue( PluginTree.names( users ).containsAll( List.of( "carl", "staff" ) ) );
        new SAServer().connect( tree.database.getFileName(), "carl", "pw", false ).disconnect();

        UserTC carl = (UserTC)PluginTree.child( users, "carl" );
        // After carl is copied, 103 is the only enabled entry in the folder's context menu.
        carl.onCommand( null, 102, Collections.enumeration( List.of( carl ) ), 0 );
        assertEquals( List.of( 103 ), PluginTree.enabledIds( users.getContextMenu( false, null ) ) );
        // Pasting asks for a new name and password, and the copy is saved as dora.
        tree.drive( controller -> {
            Component root = controller.getJDialog().getContentPane();
            PluginTree.find( root, SQLAnyTextField.class, 0 ).setText( "dora" );
            PluginTree.find( root, SQLAnyPasswordField.class, 0 ).setText( "pw2" );
            PluginTree.find( root, SQLAnyPasswordField.class, 1 ).setText( "pw2" );
            assertTrue( controller.clickOk() );
        } );
        users.onCommand( null, 103, null, 0 );

        assertTrue( PluginTree.names( users ).contains( "dora" ) );
        new SAServer().connect( tree.database.getFileName(), "dora", "pw2", false ).disconnect();
    }
}
