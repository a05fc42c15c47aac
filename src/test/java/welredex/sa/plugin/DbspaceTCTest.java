package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SADatabase;
import welredex.sa.SAUtils;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The Dbspaces folder and a dbspace's tabs and commands, from the plug-in down.
 */
class DbspaceTCTest
{
    @TempDir
    Path dir;

    SAPlugin plugin;
    DatabaseTC databaseTC;
    SADatabase database;
    DbspaceSetTC dbspaceSetTC;
    List<String> messages = new ArrayList<String>();

    @BeforeEach
    void connect() throws Exception
    {
        plugin = new SAPlugin();
        plugin.initialize( null );
        databaseTC = plugin.connect( dir.resolve( "test.db" ).toString(), "DBA", "sql", true );
        database = databaseTC.getDatabase();
        database.execute( "GRANT CONNECT TO \"ann\" IDENTIFIED BY 'pw'" );
        database.execute( "CREATE DBSPACE \"archive\" AS 'archive.db'" );
        dbspaceSetTC = (DbspaceSetTC)item( databaseTC, Support.getString( "DBSPACE_FOLD_FLDR_DBSPACES" ) );
    }

    @AfterEach
    void disconnect()
    {
        SCDialogSupport.setDriver( null );
        plugin.terminate();
    }

    /** Runs the action on each dialog but a message, which is read and closed. */
    void drive( Consumer<SCDialogSupport> action )
    {
        SCDialogSupport.setDriver( dialogSupport -> {
            if( dialogSupport.getDialogController() instanceof MessageDialog ) {
                MessageDialog message = (MessageDialog)dialogSupport.getDialogController();
                messages.add( message.getMessage() );
                message.clickOk();
            } else {
                action.accept( dialogSupport );
            }
        } );
    }

    static SCItem item( SCContainer container, String name )
    {
        for( SCItem item : container.getItems() ) {
            if( item.getDisplayName( 0 ).equals( name ) ) {
                return item;
            }
        }
        return null;
    }

    static List<String> names( SCContainer container )
    {
        List<String> names = new ArrayList<String>();
        for( SCItem item : container.getItems() ) {
            names.add( item.getDisplayName( 0 ) );
        }
        return names;
    }

    static SCMenuItem menuItem( SQLAnyMenu menu, int id )
    {
        for( Object item : menu.getItems() ) {
            if( item instanceof SCMenuItem && ( (SCMenuItem)item ).getId() == id ) {
                return (SCMenuItem)item;
            }
        }
        return null;
    }

    DbspaceTC archive()
    {
        return (DbspaceTC)item( dbspaceSetTC, "archive" );
    }

    @Test
    void theFolderListsTheDbspacesAndTheWizardCreatesOneRefusingAnEmptyName() throws Exception
    {
        assertEquals( List.of( "archive", "system", "temporary" ), names( dbspaceSetTC ) );
        assertEquals( "archive.db", archive().getDisplayName( DbspaceSetTC.COL_FILE ) );
        drive( dialogSupport -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)dialogSupport.getDialogController();
            assertFalse( wizard.clickNext() );
            DbspaceDialogsTest.fields( dialogSupport ).get( 0 ).setText( "history" );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickFinish() );
        } );
        dbspaceSetTC.onCommand( null, 3041, null, 0 );
        assertEquals( List.of( Support.getString( "DBSPACE_ERRM_NAME_EMPTY" ) ), messages );
        assertEquals( "history.db", ( (DbspaceTC)item( dbspaceSetTC, "history" ) ).getDbspace().getFileName() );
        assertEquals( "history.db", TestDatabase.query( database,
            "SELECT file_name FROM SYS.SYSDBSPACE WHERE dbspace_name = 'history'" ) );
    }

    @Test
    void aDbspacesTabsListTheObjectsItStoresAndItsPermissions() throws Exception
    {
        database.execute( "CREATE TABLE \"orders\" ( id INTEGER PRIMARY KEY, note VARCHAR(100) ) IN \"archive\"" );
        database.execute( "CREATE TABLE \"current\" ( id INTEGER )" );
        database.execute( "CREATE INDEX \"by_note\" ON \"orders\" ( note ) IN \"archive\"" );
        database.execute( "CREATE INDEX \"by_id\" ON \"current\" ( id )" );
        database.execute( "CREATE TEXT INDEX \"notes\" ON \"orders\" ( note ) IN \"archive\"" );
        database.execute( "CREATE MATERIALIZED VIEW \"totals\" IN \"archive\" AS SELECT COUNT( * ) AS n FROM \"orders\"" );
        database.execute( "GRANT CREATE ON \"archive\" TO \"ann\"" );

        Object[] panels = archive().getDetailsPanels( null );
        assertEquals( 5, panels.length );
        List<List<String>> lists = new ArrayList<List<String>>();
        for( int i = 0; i < 4; i++ ) {
            lists.add( names( ( (SCDetailsListPanel)panels[i] ).getContainer() ) );
        }
        assertEquals( List.of( List.of( "orders" ), List.of( "totals" ), List.of( "by_note" ), List.of( "notes" ) ), lists );
        PermEditorPanel permissions = (PermEditorPanel)panels[4];
        List<Object> grantees = new ArrayList<Object>();
        for( int row = 0; row < permissions._getPrimaryPermEditor().getRowCount(); row++ ) {
            grantees.add( permissions._getPrimaryPermEditor().getValueAt( row, 0 ) );
        }
        assertEquals( List.of( "ann", "PUBLIC" ), grantees );
    }

    @Test
    void preallocatingSpaceGrowsThePageCountAndThePropertiesRenameTheFile() throws Exception
    {
        DbspaceTC archive = archive();
        int pages = archive.getDbspace().getPageCount();
        drive( dialogSupport -> {
            DbspaceDialogsTest.fields( dialogSupport ).get( 0 ).setText( "1" );
            assertTrue( ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickOk() );
        } );
        archive.onCommand( null, 3257, null, 0 );
        int added = 1024 * 1024 / Integer.parseInt( TestDatabase.query( database, "SELECT DB_PROPERTY( 'PageSize' )" ) );
        assertEquals( String.valueOf( pages + added ), archive.getDisplayName( DbspaceSetTC.COL_PAGE_COUNT ) );

        drive( dialogSupport -> {
            DbspaceDialogsTest.fields( dialogSupport ).get( 0 ).setText( "moved.db" );
            assertTrue( ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickOk() );
        } );
        archive.onCommand( null, 107, null, 0 );
        assertEquals( "moved.db", TestDatabase.query( database,
            "SELECT file_name FROM SYS.SYSDBSPACE WHERE dbspace_name = 'archive'" ) );
        assertEquals( "moved.db", archive.getDisplayName( DbspaceSetTC.COL_FILE ) );
    }

    @Test
    void aDbspaceIsDeletedAfterTheConfirmationButNotTheSystemAndTemporaryOnes()
    {
        for( String name : new String[] { "system", "temporary" } ) {
            DbspaceTC dbspaceTC = (DbspaceTC)item( dbspaceSetTC, name );
            assertFalse( menuItem( (SQLAnyMenu)dbspaceTC.getContextMenu( false, null ), 106 ).isEnabled() );
            assertEquals( 0, dbspaceTC.getEnabledViewerToolBarButtons( null ) & 32 );
        }
        DbspaceTC archive = archive();
        assertTrue( menuItem( (SQLAnyMenu)archive.getContextMenu( false, null ), 106 ).isEnabled() );
        drive( dialogSupport -> ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickCancel() );
        archive.onCommand( null, 106, Collections.enumeration( List.of( archive ) ), 0 );
        assertEquals( List.of( "archive", "system", "temporary" ), names( dbspaceSetTC ) );

        drive( dialogSupport -> ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickOk() );
        archive.onCommand( null, 106, Collections.enumeration( List.of( archive ) ), 0 );
        assertEquals( List.of( "system", "temporary" ), names( dbspaceSetTC ) );
        assertTrue( messages.isEmpty(), messages.toString() );
    }

    @Test
    void aDbspaceThatHoldsATableIsNotDeletedAndTheFailureIsShown() throws Exception
    {
        database.execute( "CREATE TABLE \"orders\" ( id INTEGER ) IN \"archive\"" );
        DbspaceTC archive = archive();
        drive( dialogSupport -> ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickOk() );
        archive.onCommand( null, 106, Collections.enumeration( List.of( archive ) ), 0 );
        assertEquals( List.of( "archive", "system", "temporary" ), names( dbspaceSetTC ) );
        assertEquals( List.of( MessageText.format( SAUtils.getLocalizedString( "DBSPACE_ERRM_DELETE_FAILED" ), "archive" ) ),
                      messages );
    }

    @Test
    void pastingAUserOntoADbspaceGrantsCreateAfterTheConfirmation() throws Exception
    {
        UserSetTC users = new UserSetTC( databaseTC, database );
        UserTC ann = (UserTC)item( users, "ann" );
        ann.copyItems( null, Collections.enumeration( List.of( ann ) ) );
        DbspaceTC archive = archive();
        assertTrue( menuItem( (SQLAnyMenu)archive.getContextMenu( false, null ), 103 ).isEnabled() );
        String grants = "SELECT COUNT( * ) FROM SYS.SYSDBSPACEPERM P JOIN SYS.SYSDBSPACE D ON D.dbspace_id = P.dbspace_id "
            + "JOIN SYS.SYSUSER U ON U.user_id = P.grantee WHERE D.dbspace_name = 'archive' AND U.user_name = 'ann'";

        drive( dialogSupport -> ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickCancel() );
        archive.onCommand( null, 103, null, 0 );
        assertEquals( "0", TestDatabase.query( database, grants ) );

        drive( dialogSupport -> ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickOk() );
        archive.onCommand( null, 103, null, 0 );
        assertEquals( "1", TestDatabase.query( database, grants ) );
    }
}
