/*
 * Tests how the plug-in's mode changes task lists and informs listeners, using a new SAPlugin per
 * test that is initialized without a console and terminated afterwards. Provider commands 3801,
 * 3802 and 3803 switch the mode, and the tests then read task list titles and enabled states on
 * the provider, database and folder nodes. A listener can refuse a change, and the mode is read
 * through static ModeManager methods.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCTaskList;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModeManagerTest
{
    @TempDir
    Path dir;

    /**
     * JUnit makes a new instance for each test, so each test gets its own plug-in.
     */
    SAPlugin plugin = new SAPlugin();

    @AfterEach
    void stop()
    {
        plugin.terminate();
    }

    /**
     * Task list titles in list order.
     */
    static List<String> titles( SCTaskList[] lists )
    {
        return Arrays.stream( lists ).map( SCTaskList::getTitle ).collect( Collectors.toList() );
    }

    @Test
    void switchingModeChangesTheTaskLists() throws Exception
    {
        plugin.initialize( null );
        DatabaseTC databaseTC = plugin.connect( dir.resolve( "demo.db" ).toString(), "DBA", "sql", true );
        ProviderTC providerTC = plugin.getProviderTC();
        // In design mode there is no debug task list, and the provider's first task is disabled.
        assertFalse( titles( databaseTC.getSCTaskLists() ).contains( Support.getString( "TSKL_DEBUG" ) ) );
        assertFalse( providerTC.getSCTaskLists()[0].getTasks()[0].isEnabled() );

        // After command 3802 the debug list comes first on the database node, and the provider's
        // first two tasks differ in enabled state.
        providerTC.onCommand( null, 3802, null, 0 );
        assertTrue( ModeManager.isDebugging() );
        assertEquals( Support.getString( "TSKL_DEBUG" ), databaseTC.getSCTaskLists()[0].getTitle() );
        assertTrue( providerTC.getSCTaskLists()[0].getTasks()[0].isEnabled() );
        assertFalse( providerTC.getSCTaskLists()[0].getTasks()[1].isEnabled() );

        providerTC.onCommand( null, 3803, null, 0 );
        assertEquals( Support.getString( "TSKL_PROFILE" ), databaseTC.getSCTaskLists()[0].getTitle() );

        providerTC.onCommand( null, 3801, null, 0 );
        // Back in design mode the database node has two task lists.
        assertEquals( 2, databaseTC.getSCTaskLists().length );
    }

    @Test
    void aListenerThatCannotChangeKeepsTheModeAndHearsWhenDebuggingMakesTheObjectsReadOnly()
    {
        plugin.initialize( null );
        // A one-element array lets the anonymous listener read a flag that the test changes later.
        boolean[] allowed = { false };
        List<Boolean> readOnly = new ArrayList<Boolean>();
        Support.getModeManager().addModeChangeListener( new ModeChangeListener() {
            public boolean canModeChange() { return allowed[0]; }
            public void modeChanged( boolean isReadOnly ) { readOnly.add( isReadOnly ); }
            public void modeChanged( ModeManager.Mode oldMode, ModeManager.Mode newMode ) {}
        } );
        // The refusing listener makes setMode return false, and the mode stays design.
        assertFalse( Support.getModeManager().setMode( ModeManager.Mode.PROFILE ) );
        assertTrue( ModeManager.isDesign() );
        allowed[0] = true;
        assertTrue( Support.getModeManager().setMode( ModeManager.Mode.PROFILE ) );
        assertTrue( ModeManager.isProfiling() );
        Support.getModeManager().setMode( ModeManager.Mode.DEBUG );
        Support.getModeManager().setMode( ModeManager.Mode.DESIGN );
        // Only entering and leaving debug mode reported a read-only change, true then false; the
        // switch to profile added nothing.
        assertEquals( List.of( true, false ), readOnly );
    }

    @Test
    void theTablesViewsAndUsersFoldersShowTheDebugTasksInDebugModeAndTheirDesignTasksInDesignMode() throws Exception
    {
        plugin.initialize( null );
        DatabaseTC databaseTC = plugin.connect( dir.resolve( "demo.db" ).toString(), "DBA", "sql", true );
        List<DatabaseFolderTC> folders = List.of( PluginTree.child( databaseTC, TableSetTC.class ),
            PluginTree.child( databaseTC, ViewSetTC.class ), PluginTree.child( databaseTC, UserSetTC.class ) );

        plugin.getProviderTC().onCommand( null, 3802, null, 0 );
        for( DatabaseFolderTC folder : folders ) {
            assertEquals( Support.getString( "TSKL_DEBUG" ), folder.getSCTaskLists()[0].getTitle() );
        }
        plugin.getProviderTC().onCommand( null, 3801, null, 0 );
        // In design mode each folder's first list is its own design list.
        assertEquals( List.of( Support.getString( "TSKL_TABLE_DESIGN" ), Support.getString( "TSKL_VIEW_DESIGN" ),
                               Support.getString( "TSKL_USER_DESIGN" ) ),
                      folders.stream().map( folder -> folder.getSCTaskLists()[0].getTitle() ).collect( Collectors.toList() ) );
    }
}
