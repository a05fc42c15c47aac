package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class UserSetTCTest extends WithPluginTree
{
    @Test
    void theUsersFolderListsTheUsersAndGroupsWithTheirTypeAndComment() throws Exception
    {
        tree.database.execute( "GRANT GROUP TO \"bob\"" );
        tree.database.execute( "COMMENT ON USER \"ann\" IS 'Accounts'" );
        UserSetTC users = PluginTree.child( tree.databaseTC, UserSetTC.class );
        assertEquals( "Users and Groups", users.getDisplayName() );

        List<String> rows = new ArrayList<String>();
        for( SCItem item : users.getItems() ) {
            assertEquals( item.getDisplayName( 0 ), ( (UserTC)item ).getUser().getName() );
            rows.add( item.getDisplayName( users.getColumnIds()[0] ) + '|' + item.getDisplayName( users.getColumnIds()[1] ) + '|'
                      + item.getDisplayName( users.getColumnIds()[2] ) );
        }
        assertEquals( List.of( "ann|User|Accounts", "bob|Group|null", "DBA|User|null", "dbo|Group|null", "PUBLIC|Group|null",
                               "SYS|User|null" ), rows );
        assertEquals( List.of( "Name", "Type", "Comment" ), List.of( users.getColumnName( users.getColumnIds()[0] ),
            users.getColumnName( users.getColumnIds()[1] ), users.getColumnName( users.getColumnIds()[2] ) ) );
    }
}
