package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;

import welredex.sa.SADatabase;
import welredex.sa.SAMobiLinkUser;
import welredex.sa.SAMobiLinkUserSet;
import welredex.sa.SASyncProfile;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SyncUserSetTCTest
{
    @TempDir
    Path dir;

    SAPlugin plugin = new SAPlugin();
    DatabaseTC databaseTC;
    SADatabase db;
    List<String> errors = new ArrayList<String>();

    @BeforeEach
    void connect() throws Exception
    {
        plugin.initialize( null );
        databaseTC = plugin.connect( dir.resolve( "sync.db" ).toString(), "DBA", "sql", true );
        db = databaseTC.getDatabase();
    }

    @AfterEach
    void stop()
    {
        SCDialogSupport.setDriver( null );
        plugin.terminate();
    }

    SyncUserSetTC folder()
    {
        return folder( SyncUserSetTC.class );
    }

    <T> T folder( Class<T> type )
    {
        for( SCItem item : databaseTC.getItems() ) {
            if( type.isInstance( item ) ) {
                return type.cast( item );
            }
        }
        return fail( "no folder " + type.getSimpleName() );
    }

    /** Drives each dialog through the consumer; messages are read and closed. */
    void drive( Consumer<SQLAnyBaseDialogController> driver )
    {
        SCDialogSupport.setDriver( dialogSupport -> {
            Object controller = dialogSupport.getDialogController();
            if( controller instanceof MessageDialog ) {
                errors.add( ( (MessageDialog)controller ).getMessage() );
                ( (MessageDialog)controller ).clickOk();
                return;
            }
            driver.accept( (SQLAnyBaseDialogController)controller );
        } );
    }

    static <T> List<T> find( Container root, Class<T> type )
    {
        List<T> found = new ArrayList<T>();
        for( Component c : root.getComponents() ) {
            if( type.isInstance( c ) ) {
                found.add( type.cast( c ) );
            }
            if( c instanceof Container ) {
                found.addAll( find( (Container)c, type ) );
            }
        }
        return found;
    }

    /** The field that the label of the text names. */
    static JTextField field( Container root, String label )
    {
        return (JTextField)find( root, JLabel.class ).stream().filter( l -> l.getText().equals( label ) ).findFirst().get().getLabelFor();
    }

    static AbstractButton button( Container root, String text )
    {
        return find( root, AbstractButton.class ).stream().filter( b -> text.equals( b.getText() ) ).findFirst().get();
    }

    static List<Integer> ids( SQLAnyMenu menu )
    {
        List<Integer> ids = new ArrayList<Integer>();
        for( Object item : menu.getItems() ) {
            ids.add( ( (SQLAnyMenuItem)item ).getId() );
        }
        return ids;
    }

    @Test
    void propertiesShowTheUsersSettingsAndSaveTheChangedOnes() throws Exception
    {
        db.execute( "CREATE SYNCHRONIZATION USER ml1 TYPE 'TCPIP' ADDRESS 'host=h1;port=2439'" );
        assertEquals( Support.getString( "TABP_MOBILINK_USERS" ),
                      ( (SCDetailsListPanel)folder().getDetailsPanels( null )[0] ).getPanelName() );
        SyncUserI item = (SyncUserI)folder().getItems()[0];
        assertEquals( "TCPIP", item.getDisplayName( SyncUserSetTC.COL_PROTOCOL ) );
        assertTrue( ids( (SQLAnyMenu)item.getContextMenu( false, null ) ).contains( 107 ) );

        drive( dialog -> {
            Container contents = dialog.getJDialog().getContentPane();
            JTabbedPane tabs = find( contents, JTabbedPane.class ).get( 0 );
            assertEquals( List.of( "General", "Connection", "Extended Options" ),
                          Arrays.asList( tabs.getTitleAt( 0 ), tabs.getTitleAt( 1 ), tabs.getTitleAt( 2 ) ) );
            assertEquals( "ml1", field( contents, "Name:" ).getText() );
            assertTrue( button( contents, "TCP/IP" ).isSelected() );
            assertEquals( "h1", field( contents, "Host:" ).getText() );

            button( contents, "HTTP" ).doClick();
            field( contents, "Host:" ).setText( "h2" );
            SQLAnyPropertyTable options = find( contents, SQLAnyPropertyTable.class ).get( 0 );
            int row = options.findRow( "ScriptVersion" );
            options.setValueAt( new SQLAnyPropertyData( SQLAnyPropertyData.TYPE_TEXT, "v9", null ), row, 1 );
            assertTrue( dialog.clickOk() );
        } );
        item.onCommand( null, 107, null, 0 );

        SAMobiLinkUser stored = new SAMobiLinkUserSet( db ).getObjects().iterator().next();
        assertEquals( "HTTP", stored.getServerConnType() );
        assertTrue( stored.getServerConnect().startsWith( "host=h2;port=2439" ), stored.getServerConnect() );
        assertEquals( "sv=v9", stored.getOptions() );
        assertEquals( "HTTP", item.getDisplayName( SyncUserSetTC.COL_PROTOCOL ) );
        assertTrue( errors.isEmpty(), errors.toString() );
    }

    @Test
    void aNewUserNeedsANameAndIsDroppedByDelete() throws Exception
    {
        SyncUserSetTC folder = folder();
        assertEquals( 0, folder.getItems().length );
        drive( dialog -> {
            Container contents = dialog.getJDialog().getContentPane();
            assertFalse( dialog.clickOk() );
            field( contents, "Name:" ).setText( "ml2" );
            assertTrue( dialog.clickOk() );
        } );
        folder.onCommand( null, ids( (SQLAnyMenu)folder.getCreationMenu() ).get( 0 ), null, 0 );
        assertEquals( List.of( Support.getString( "MLUSER_ERRM_NAME_EMPTY" ) ), errors );
        SyncUserI item = (SyncUserI)folder.getItems()[0];
        assertEquals( "ml2", item.getDisplayName() );

        drive( dialog -> {
            assertTrue( dialog instanceof DeleteObjectsDialog );
            dialog.clickOk();
        } );
        item.onCommand( null, 106, Collections.enumeration( List.of( item ) ), 0 );
        assertEquals( 0, folder.getItems().length );
        assertTrue( new SAMobiLinkUserSet( db ).getObjects().isEmpty() );
    }

    @Test
    void aNewProfileNeedsANewNameAndItsSheetShowsAllFiveSettingsPages() throws Exception
    {
        db.execute( "CREATE SYNCHRONIZATION PROFILE p0 ''" );
        SyncProfileSetTC folder = folder( SyncProfileSetTC.class );
        drive( dialog -> {
            Container contents = dialog.getJDialog().getContentPane();
            assertFalse( dialog.clickOk() );
            field( contents, "Name:" ).setText( "P0" );
            assertFalse( dialog.clickOk() );
            field( contents, "Name:" ).setText( "p1" );
            assertTrue( dialog.clickOk() );
        } );
        folder.onCommand( null, ids( (SQLAnyMenu)folder.getCreationMenu() ).get( 0 ), null, 0 );
        assertEquals( List.of( Support.getString( "SYNCPROF_ERRM_NAME_EMPTY" ), Support.getString( "SYNCPROF_ERRM_NAME_EXISTS" ) ), errors );
        SyncProfileI item = (SyncProfileI)folder.getItems()[1];
        assertEquals( "p1", item.getDisplayName() );

        drive( dialog -> {
            Container contents = dialog.getJDialog().getContentPane();
            JTabbedPane tabs = find( contents, JTabbedPane.class ).get( 0 );
            List<String> titles = new ArrayList<String>();
            for( int i = 0; i < tabs.getTabCount(); i++ ) {
                titles.add( tabs.getTitleAt( i ) );
            }
            assertEquals( List.of( "General", "Basic Dbmlsync", "Advanced Dbmlsync", "Miscellaneous Dbmlsync", "Connection",
                                   "Extended Options" ), titles );
            button( contents, "Upload-only" ).doClick();
            button( contents, "HTTP" ).doClick();
            field( contents, "Host:" ).setText( "h2" );
            SQLAnyPropertyTable options = find( contents, SQLAnyPropertyTable.class ).get( 0 );
            options.setValueAt( new SQLAnyPropertyData( SQLAnyPropertyData.TYPE_TEXT, "v9", null ), options.findRow( "ScriptVersion" ), 1 );
            assertTrue( dialog.clickOk() );
        } );
        item.onCommand( null, 107, null, 0 );

        SASyncProfile stored = new SASyncProfile( db );
        stored.setName( "p1" );
        stored.load( false );
        assertEquals( "uo=ON;e={ctp=HTTP;adr='host=h2';sv=v9}", stored.getDefinition() );
        assertEquals( stored.getDefinition(), item.getDisplayName( SyncProfileSetTC.COL_DEFINITION ) );
        assertEquals( 2, errors.size(), errors.toString() );
    }
}
