package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.plugin.permeditor.PermEditor;

import java.awt.Component;
import java.awt.Container;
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
 * The Sequence Generators folder and a generator's node, as the plug-in joins them under a
 * connected database: the list, the wizard, properties, copy, cut, paste, delete and the
 * Permissions tab, with the dialogs answered in the person's place.
 */
class SequenceGeneratorSetTCTest
{
    @TempDir
    Path dir;

    SAPlugin plugin = new SAPlugin();
    SADatabase database;
    SequenceGeneratorSetTC folder;
    List<String> dialogs = new ArrayList<String>();

    @BeforeEach
    void connect() throws Exception
    {
        plugin.initialize( null );
        TestDatabase.create( dir ).disconnect();
        DatabaseTC databaseTC = plugin.connect( dir.resolve( "test.db" ).toString(), "DBA", "sql", false );
        database = databaseTC.getDatabase();
        database.execute( "CREATE SEQUENCE \"orders\" START WITH 10 INCREMENT BY 5 MAXVALUE 1000 CACHE 20 CYCLE" );
        for( SCItem item : databaseTC.getItems() ) {
            if( item instanceof SequenceGeneratorSetTC ) {
                folder = (SequenceGeneratorSetTC)item;
            }
        }
    }

    @AfterEach
    void stop()
    {
        SCDialogSupport.setDriver( null );
        plugin.terminate();
    }

    /** Answers each dialog with the action, after noting its controller's class. */
    void drive( Consumer<SCDialogSupport> action )
    {
        SCDialogSupport.setDriver( dialogSupport -> {
            dialogs.add( dialogSupport.getDialogController().getClass().getSimpleName() );
            action.accept( dialogSupport );
        } );
    }

    static void ok( SCDialogSupport dialogSupport )
    {
        assertTrue( ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickOk() );
    }

    static <T extends Component> List<T> find( Component component, Class<T> type, List<T> found )
    {
        if( type.isInstance( component ) ) {
            found.add( type.cast( component ) );
        }
        for( Component child : component instanceof Container ? ( (Container)component ).getComponents() : new Component[0] ) {
            find( child, type, found );
        }
        return found;
    }

    static SQLAnyTextField field( SCDialogSupport dialogSupport, int index )
    {
        return find( dialogSupport.getJDialog().getContentPane(), SQLAnyTextField.class, new ArrayList<SQLAnyTextField>() ).get( index );
    }

    List<String> names()
    {
        List<String> names = new ArrayList<String>();
        for( SCItem item : folder.getItems() ) {
            names.add( item.getDisplayName( SequenceGeneratorSetTC.COL_NAME ) );
        }
        return names;
    }

    SequenceGeneratorTC generator( String name )
    {
        for( SCItem item : folder.getItems() ) {
            if( item.getDisplayName( SequenceGeneratorSetTC.COL_NAME ).equals( name ) ) {
                return (SequenceGeneratorTC)item;
            }
        }
        return null;
    }

    @Test
    void theFolderListsTheValuesAndTheWizardAddsAGenerator() throws Exception
    {
        SequenceGeneratorTC orders = generator( "orders" );
        List<String> columns = new ArrayList<String>();
        for( int column = SequenceGeneratorSetTC.COL_OWNER; column <= SequenceGeneratorSetTC.COL_CACHE_SIZE; column++ ) {
            columns.add( orders.getDisplayName( column ) );
        }
        assertEquals( List.of( "DBA", orders.getDisplayName( SequenceGeneratorSetTC.COL_OWNER_ID ), "1", "1000", "10", "5",
                               Support.getString( "LABL_YES" ), "20" ).subList( 0, 8 ), columns.subList( 0, 8 ) );

        drive( dialogSupport -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)dialogSupport.getDialogController();
            field( dialogSupport, 0 ).setText( "invoices" );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickFinish() );
        } );
        folder.onCommand( null, 3021, null, 0 );
        assertEquals( List.of( "orders", "invoices" ), names() );
        assertEquals( "9223372036854775807", generator( "invoices" ).getDisplayName( SequenceGeneratorSetTC.COL_MAX_VALUE ) );
    }

    @Test
    void propertiesSaveTheIncrementAndTheCache() throws Exception
    {
        SequenceGeneratorTC orders = generator( "orders" );
        drive( dialogSupport -> {
            field( dialogSupport, 1 ).setText( "2" );
            field( dialogSupport, 4 ).setText( "0" );
            ok( dialogSupport );
        } );
        orders.onCommand( null, 107, Collections.enumeration( List.of( orders ) ), 0 );
        assertEquals( "2 0", TestDatabase.query( database, "SELECT increment_by || ' ' || \"cache\" FROM SYS.SYSSEQUENCE" ) );
        assertEquals( "2", orders.getDisplayName( SequenceGeneratorSetTC.COL_INCREMENT_VALUE ) );
    }

    @Test
    void aCopyIsPastedUnderANewNameAndCutAndDeleteRemoveGenerators() throws Exception
    {
        SequenceGeneratorTC orders = generator( "orders" );
        orders.onCommand( null, 102, Collections.enumeration( List.of( orders ) ), 0 );
        assertTrue( ( (com.sybase.sqlanywhere.plugin.SQLAnyMenuItem)( (com.sybase.sqlanywhere.plugin.SQLAnyMenu)folder.getContextMenu( false, null ) ).getItems()[0] ).isEnabled() );
        drive( SequenceGeneratorSetTCTest::ok );
        folder.onCommand( null, 103, null, 0 );
        assertEquals( List.of( "orders", "orders2" ), names() );
        assertEquals( "10", generator( "orders2" ).getDisplayName( SequenceGeneratorSetTC.COL_START_VALUE ) );

        orders.onCommand( null, 101, Collections.enumeration( List.of( orders ) ), 0 );
        assertEquals( List.of( "orders2" ), names() );
        folder.onCommand( null, 103, null, 0 );
        assertEquals( List.of( "orders2", "orders" ), names() );

        SequenceGeneratorTC copy = generator( "orders2" );
        drive( dialogSupport -> ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickCancel() );
        copy.onCommand( null, 106, Collections.enumeration( List.of( copy ) ), 0 );
        assertEquals( 2, names().size() );
        drive( SequenceGeneratorSetTCTest::ok );
        copy.onCommand( null, 106, Collections.enumeration( List.of( copy ) ), 0 );
        assertEquals( List.of( "orders" ), names() );
        assertEquals( List.of( "SequenceGeneratorDuplicateDialog", "SequenceGeneratorDuplicateDialog", "DeleteObjectsDialog",
                               "DeleteObjectsDialog" ), dialogs );
        assertEquals( "orders", TestDatabase.query( database, "SELECT GROUP_CONCAT( sequence_name ) FROM SYS.SYSSEQUENCE" ) );
    }

    @Test
    void thePermissionsTabGrantsAndRevokesUsageAndPastingAUserGrantsIt() throws Exception
    {
        SequenceGeneratorTC orders = generator( "orders" );
        PermEditorPanel panel = (PermEditorPanel)orders.getDetailsPanels( null )[0];
        panel.setViewerManager( new com.sybase.central.SCViewerManager() {
            public void setSelectedDetailsItems( SCItem[] items ) {}
            public javax.swing.JMenuItem[] buildContextMenuItems() { return null; }
            public void setPopupMenu( javax.swing.JPopupMenu popupMenu ) {}
            public void startWait() {}
            public void endWait() {}
        } );
        panel.onSetActive();
        PermEditor editor = find( panel.getJComponent(), PermEditor.class, new ArrayList<PermEditor>() ).get( 0 );
        drive( dialogSupport -> {
            com.sybase.sqlanywhere.util.SQLAnyTable table = find( dialogSupport.getJDialog().getContentPane(),
                com.sybase.sqlanywhere.util.SQLAnyTable.class, new ArrayList<com.sybase.sqlanywhere.util.SQLAnyTable>() ).get( 0 );
            int row = table.findRow( "ann" );
            table.addRowSelectionInterval( row, row );
            ok( dialogSupport );
        } );
        orders.onCommand( null, 3047, null, 0 );
        editor.setRowSelectionInterval( 0, 0 );
        panel.getPermEditorItem().onCommand( null, 3709, null, 0 );
        orders.onCommand( null, 3215, null, 0 );
        String usage = "SELECT GROUP_CONCAT( E.user_name ) FROM SYS.SYSSEQUENCEPERM P JOIN SYS.SYSUSER E ON E.user_id = P.grantee";
        assertEquals( "ann", TestDatabase.query( database, usage ) );
        editor.setRowSelectionInterval( 0, 0 );
        panel.getPermEditorItem().onCommand( null, 3726, null, 0 );
        orders.onCommand( null, 3215, null, 0 );
        assertNull( TestDatabase.query( database, usage ) );

        UserTC bob = null;
        for( SCItem item : new UserSetTC( null, database ).getItems() ) {
            if( item.getDisplayName( 0 ).equals( "bob" ) ) {
                bob = (UserTC)item;
            }
        }
        bob.copyItems( null, Collections.enumeration( List.of( bob ) ) );
        drive( dialogSupport -> ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickCancel() );
        orders.onCommand( null, 103, null, 0 );
        assertNull( TestDatabase.query( database, usage ) );
        drive( SequenceGeneratorSetTCTest::ok );
        orders.onCommand( null, 103, null, 0 );
        assertEquals( "bob", TestDatabase.query( database, usage ) );
        assertEquals( 2, Collections.frequency( dialogs, DoNotShowAgainDialog.class.getSimpleName() ) );
    }
}
