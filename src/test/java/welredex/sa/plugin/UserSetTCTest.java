package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCItem;

import welredex.sa.SADatabase;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UserSetTCTest
{
    @TempDir
    Path dir;

    @Test
    void theUsersFolderListsTheUsersAndGroupsWithTheirTypeAndComment() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "GRANT GROUP TO \"bob\"" );
        database.execute( "COMMENT ON USER \"ann\" IS 'Accounts'" );
        UserSetTC users = new UserSetTC( null, database );
        assertEquals( "Users and Groups", users.getDisplayName() );

        List<String> rows = new ArrayList<String>();
        for( SCItem item : users.getItems() ) {
            assertSame( database.getUserSet().getUser( item.getDisplayName( 0 ) ), ( (UserTC)item ).getUser() );
            rows.add( item.getDisplayName( users.getColumnIds()[0] ) + '|' + item.getDisplayName( users.getColumnIds()[1] ) + '|'
                      + item.getDisplayName( users.getColumnIds()[2] ) );
        }
        assertEquals( List.of( "ann|User|Accounts", "bob|Group|null", "DBA|User|null", "dbo|Group|null", "PUBLIC|Group|null",
                               "SYS|User|null" ), rows );
        assertEquals( "Type", users.getColumnName( UserSetTC.COL_TYPE ) );
    }

    @Test
    void thePermissionEditorsLegendIsShownUntilToggledOff()
    {
        boolean shown = UserSetTC.isShowingPermEditorLegend();
        UserSetTC.toggleShowingPermEditorLegend();
        assertEquals( !shown, UserSetTC.isShowingPermEditorLegend() );
        UserSetTC.toggleShowingPermEditorLegend();
        assertEquals( shown, UserSetTC.isShowingPermEditorLegend() );
    }
}
