/*
 * Tests the permission grid, PermEditor, straight against a database from TestDatabase.create,
 * without the plug-in tree. Each test builds an editor hosted on a table, user or procedure, calls
 * populate, and edits through setSelectedPermValue, newPerms or delete. It then calls save and
 * checks both the grid and SYSTABLEPERM or SYSCOLPERM. Dialogs are answered in two ways: a driver
 * set on SCDialogSupport and cleared after each test, and an OptionPaneAnswerer that answers
 * option panes with a fixed choice and records their messages inside its try block. The users ann,
 * with password pw, and bob, and the table t come from the test database.
 */
package welredex.sa.plugin.permeditor;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.util.SQLAnyTable;

import welredex.sa.SADatabase;
import welredex.sa.SAPermType;
import welredex.sa.SAPermValue;
import welredex.sa.SAServer;
import welredex.sa.SATable;
import welredex.sa.SAUser;
import welredex.sa.plugin.MessageDialog;
import welredex.sa.plugin.OptionPaneAnswerer;
import welredex.sa.plugin.PluginTree;
import welredex.sa.plugin.TestDatabase;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PermEditorTest
{
    @TempDir
    Path dir;

    /** The shown columns of a table's grantee editor. */
    private static final int GRANTEE = 0, GRANTORS = 1, TABLE_SELECT = 2;

    @AfterEach
    void removeDriver()
    {
        // setDriver is called on the class, so the driver outlives a test unless it is cleared.
        // Clearing it keeps one test's answers away from the next test's dialogs.
        SCDialogSupport.setDriver( null );
    }

    private static SATable table( SADatabase database, String name ) throws Exception
    {
        // Matches on the name only, across all owners, and returns null when no table matches.
        for( SATable table : database.getTableSet().getObjects() ) {
            if( table.getName().equals( name ) ) {
                return table;
            }
        }
        return null;
    }

    /** The editor of the grantees of a table. */
    private static PermEditor tableEditor( SADatabase database, String name ) throws Exception
    {
        PermEditor editor = new PermEditor( new SQLAnyBaseContainer( name, false, null, table( database, name ), null ) );
        // populate fills the grantee rows that the tests read next.
        editor.populate();
        return editor;
    }

    /** The catalog's letters (N, Y, G) of what a user holds on a table, from every grantor. */
    private static String letters( SADatabase database, String grantee, String table ) throws Exception
    {
        // Each grantor's row gives six letters in this order: select, insert, delete, update,
        // alter and reference. GROUP_CONCAT joins them, and no rows at all give NULL, which the
        // tests read as fully revoked. For example, INSERT alone gives NYNNNN.
        return TestDatabase.query( database,
            "SELECT GROUP_CONCAT( P.selectauth || P.insertauth || P.deleteauth || P.updateauth || P.alterauth || P.referenceauth ) " +
            "FROM SYS.SYSTABLEPERM P JOIN SYS.SYSUSER E ON E.user_id = P.grantee JOIN SYS.SYSTAB T ON T.table_id = P.stable_id " +
            "WHERE E.user_name = ? AND T.table_name = ?", grantee, table );
    }

    private static int rowOf( PermEditor editor, String name )
    {
        for( int row = 0; row < editor.getRowCount(); row++ ) {
            // Rows are matched on column 0, the grantee. -1 means the user is not listed.
            if( name.equals( editor.getValueAt( row, 0 ) ) ) {
                return row;
            }
        }
        return -1;
    }

    /** Chooses the named rows in the new permissions dialog. */
    private static void chooseInNewPermsDialog( String... names )
    {
        SCDialogSupport.setDriver( dialogSupport -> {
            // The driver runs when the next dialog opens. It finds the dialog's first SQLAnyTable,
            // adds each named row to the selection, and clicks OK.
            SQLAnyTable table = PluginTree.find( dialogSupport.getJDialog().getContentPane(), SQLAnyTable.class, 0 );
            for( String name : names ) {
                int row = table.findRow( name );
                table.addRowSelectionInterval( row, row );
            }
            ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickOk();
        } );
    }

    @Test
    void theRevertCommandAsksFirst() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        PermEditor editor = tableEditor( database, "t" );
        chooseInNewPermsDialog( "ann" );
        editor.newPerms();
        // Answering no keeps the unsaved row after one question. Answering yes drops it, which
        // leaves t's zero grantees.
        try( OptionPaneAnswerer answerer = new OptionPaneAnswerer( JOptionPane.NO_OPTION ) ) {
            editor.revert( true );
            assertEquals( 1, answerer.getMessages().size() );
        }
        assertEquals( 1, editor.getRowCount() );
        try( OptionPaneAnswerer answerer = new OptionPaneAnswerer( JOptionPane.YES_OPTION ) ) {
            editor.revert( true );
        }
        assertEquals( 0, editor.getRowCount() );
    }

    @Test
    void aRevokeOnTheTableRevokesTheTypeOnItsColumns() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "GRANT SELECT, INSERT ON \"DBA\".\"t\" TO \"ann\"" );
        // ann holds table-wide SELECT and INSERT, plus a separate SELECT grant on column c2.
        database.execute( "GRANT SELECT ( c2 ) ON \"DBA\".\"t\" TO \"ann\"" );
        SATable t = table( database, "t" );
        SQLAnyBaseContainer host = new SQLAnyBaseContainer( "t", false, null, t, null );
        PermEditor tableEditor = new PermEditor( host );
        // This second constructor makes the column grid. It is filled from ann's table row, so it
        // shows that row's column permissions.
        PermEditor columnEditor = new PermEditor( host, database );
        tableEditor.populate();
        PermEditorRow ann = ( (PermEditorTableModel)tableEditor.getModel() ).getRow( 0 );
        columnEditor.populate( ann, t, t.getColumns(), database.getUserSet().getUser( "ann" ) );

        tableEditor.setRowSelectionInterval( 0, 0 );
        // The table-level revoke reaches the column grid before any save: row 1 there, c2, is
        // NONE, and the row no longer has column SELECT.
        tableEditor.setSelectedPermValue( SAPermType.SELECT, SAPermValue.NONE );
        assertEquals( SAPermValue.NONE, columnEditor.getValueAt( 1, 3 ) );
        assertFalse( ann.hasColumnPerms( SAPermType.SELECT ) );
        assertTrue( tableEditor.save() );
        // After the save only INSERT remains, and SYSCOLPERM is empty, so the c2 grant went too.
        assertEquals( "NYNNNN", letters( database, "ann", "t" ) );
        assertEquals( "0", TestDatabase.query( database, "SELECT COUNT(*) FROM SYS.SYSCOLPERM" ) );
    }

    @Test
    void aRevokeTakesThePermissionFromEveryGrantor() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "GRANT SELECT ON \"DBA\".\"t\" TO \"ann\" WITH GRANT OPTION" );
        // Connected as ann, she passes SELECT to bob under her grant option, so ann is bob's
        // grantor.
        new SAServer().connect( database.getFileName(), "ann", "pw", false ).execute( "GRANT SELECT ON \"DBA\".\"t\" TO \"bob\"" );
        PermEditor editor = tableEditor( database, "t" );
        int bob = rowOf( editor, "bob" );
        assertEquals( "ann", editor.getValueAt( bob, GRANTORS ) );
        assertEquals( SAPermValue.GRANT, editor.getValueAt( bob, TABLE_SELECT ) );

        editor.setRowSelectionInterval( bob, bob );
        // Revoking bob's only permission leaves him no catalog row, and the grid drops him. ann's
        // GNNNNN is untouched.
        editor.setSelectedPermValue( SAPermType.SELECT, SAPermValue.NONE );
        assertTrue( editor.save() );
        assertNull( letters( database, "bob", "t" ) );
        assertEquals( -1, rowOf( editor, "bob" ) );
        assertEquals( "GNNNNN", letters( database, "ann", "t" ) );
    }

    @Test
    void removingTheGrantOptionLeavesThePlainPermission() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "GRANT SELECT, INSERT ON \"DBA\".\"t\" TO \"ann\" WITH GRANT OPTION" );
        PermEditor editor = tableEditor( database, "t" );
        editor.setRowSelectionInterval( 0, 0 );
        // On a SELECT held with grant option, setting GRANT takes only the option away. The result
        // is YGNNNN: SELECT becomes Y and INSERT keeps G.
        editor.setSelectedPermValue( SAPermType.SELECT, SAPermValue.GRANT );
        assertTrue( editor.save() );
        assertEquals( "YGNNNN", letters( database, "ann", "t" ) );
    }

    @Test
    void undoTakesBackAnEditAndDeleteRevokesWhatTheRowHolds() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "GRANT SELECT, INSERT ON \"DBA\".\"t\" TO \"ann\"" );
        PermEditor editor = tableEditor( database, "t" );
        editor.setRowSelectionInterval( 0, 0 );
        // One undo takes back the single edit, leaving nothing modified and nothing more to undo.
        editor.setSelectedPermValue( SAPermType.DELETE, SAPermValue.GRANT );
        assertTrue( editor.canUndo() );
        editor.undo();
        assertFalse( editor.isModified() );
        assertFalse( editor.canUndo() );

        editor.setRowSelectionInterval( 0, 0 );
        // Deleting the row empties the grid, and undo restores it unmodified.
        editor.delete();
        assertEquals( 0, editor.getRowCount() );
        editor.undo();
        assertEquals( 1, editor.getRowCount() );
        assertFalse( editor.isModified() );

        editor.setRowSelectionInterval( 0, 0 );
        // Saving a deleted row revokes all ann held on t, so no permission row is left.
        editor.delete();
        assertTrue( editor.save() );
        assertNull( letters( database, "ann", "t" ) );
        assertEquals( 0, editor.getRowCount() );
    }

    @Test
    void aRefusedGrantIsShownAndTheEditorListsWhatTheDatabaseHolds() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        SADatabase asAnn = new SAServer().connect( database.getFileName(), "ann", "pw", false );
        // The editor runs as ann, who holds nothing on t. The row for bob is only added locally
        // until save.
        PermEditor editor = tableEditor( asAnn, "t" );
        chooseInNewPermsDialog( "bob" );
        editor.newPerms();
        assertEquals( 1, editor.getRowCount() );

        List<String> messages = new ArrayList<String>();
        // The refused grant shows one MessageDialog naming bob, and save returns false. The grid
        // is then re-read from the catalog, which holds nothing for bob, so it has zero rows.
        SCDialogSupport.setDriver( dialogSupport -> {
            messages.add( ( (MessageDialog)dialogSupport.getDialogController() ).getMessage() );
            ( (SQLAnyBaseDialogController)dialogSupport.getDialogController() ).clickOk();
        } );
        assertFalse( editor.save() );
        assertEquals( 1, messages.size() );
        assertTrue( messages.get( 0 ).contains( "bob" ), messages.get( 0 ) );
        assertEquals( 0, editor.getRowCount() );
        assertNull( letters( database, "bob", "t" ) );
    }

    @Test
    void sortsByAColumnKeepingTheSelectionAndTellsTheHeaderListeners() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "GRANT SELECT ON \"DBA\".\"t\" TO \"ann\", \"bob\"" );
        PermEditor editor = tableEditor( database, "t" );
        // The default sort is by grantee, ascending, so ann comes first.
        assertEquals( GRANTEE, editor.getEditorType().getDefaultSortColumn() );
        assertEquals( "ann", editor.getValueAt( 0, GRANTEE ) );
        List<PermEditorHeaderEvent> events = new ArrayList<PermEditorHeaderEvent>();
        editor.addPermEditorHeaderListener( new PermEditorHeaderListener() {
            public void columnWidthsChanged( PermEditorHeaderEvent e )
            {
            }

            public void sortingChanged( PermEditorHeaderEvent e )
            {
                events.add( e );
            }
        } );
        // ann is selected in row 0. After the descending sort she sits in row 1 and is still
        // selected.
        editor.setRowSelectionInterval( 0, 0 );

        editor.sort( GRANTEE, false );
        assertEquals( List.of( "bob", "ann" ), List.of( editor.getValueAt( 0, GRANTEE ), editor.getValueAt( 1, GRANTEE ) ) );
        assertTrue( editor.isRowSelected( 1 ) );
        // The listener hears exactly one sortingChanged, carrying the grantee column and the
        // descending direction.
        assertEquals( 1, events.size() );
        assertEquals( GRANTEE, events.get( 0 ).getSortColumn() );
        assertFalse( events.get( 0 ).isAscending() );
        assertEquals( "Grantee", editor.getSortMenuNames()[GRANTEE] );
    }

    @Test
    void columnPermissionsAloneStayInTheGridAfterSave() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        SATable t = table( database, "t" );
        SAUser ann = database.getUserSet().getUser( "ann" );
        SQLAnyBaseContainer host = new SQLAnyBaseContainer( "ann", false, null, ann, null );
        // TABLES_FOR_USER gives one row per table for the user held in the host, here ann.
        PermEditor editor = new PermEditor( host, PermEditor.EditorType.TABLES_FOR_USER );
        PermEditor columnEditor = new PermEditor( host, database );
        editor.populate();
        chooseInNewPermsDialog( "t" );
        // A row for t is added through the dialog, and then clear is called. The column grid then
        // grants UPDATE on row 1, c2, and the save writes one SYSCOLPERM row.
        editor.newPerms();
        editor.clear();
        columnEditor.populate( ( (PermEditorTableModel)editor.getModel() ).getRow( 0 ), t, t.getColumns(), ann );
        columnEditor.setRowSelectionInterval( 1, 1 );
        columnEditor.setSelectedPermValue( SAPermType.UPDATE, SAPermValue.GRANT );
        assertTrue( editor.save() );
        assertEquals( "1", TestDatabase.query( database, "SELECT COUNT(*) FROM SYS.SYSCOLPERM" ) );

        PermEditor again = new PermEditor( host, PermEditor.EditorType.TABLES_FOR_USER );
        // Both the editor that saved and a fresh one read from the catalog keep t's row with its
        // column UPDATE.
        for( PermEditor shown : List.of( editor, again ) ) {
            shown.populate();
            assertEquals( 1, shown.getRowCount() );
            PermEditorRow row = ( (PermEditorTableModel)shown.getModel() ).getRow( 0 );
            assertTrue( row.hasColumnPerms( SAPermType.UPDATE ) );
            columnEditor.populate( row, t, t.getColumns(), ann );
            assertEquals( SAPermValue.GRANT, columnEditor.getValueAt( 1, 4 ) );
        }
        // A second column grant, saved through the fresh editor, raises the SYSCOLPERM count from
        // 1 to 2.
        columnEditor.setRowSelectionInterval( 1, 1 );
        columnEditor.setSelectedPermValue( SAPermType.SELECT, SAPermValue.GRANT );
        assertTrue( again.save() );
        assertEquals( "2", TestDatabase.query( database, "SELECT COUNT(*) FROM SYS.SYSCOLPERM" ) );
    }

    @Test
    void aCascadingRevokeNamesTheGranteesThatLoseThePermission() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        // ann never passed INSERT on, so revoking it saves without any pane message.
        database.execute( "GRANT SELECT, INSERT ON \"DBA\".\"t\" TO \"ann\" WITH GRANT OPTION" );
        new SAServer().connect( database.getFileName(), "ann", "pw", false ).execute( "GRANT SELECT ON \"DBA\".\"t\" TO \"bob\"" );
        PermEditor editor = tableEditor( database, "t" );
        int ann = rowOf( editor, "ann" );
        editor.setRowSelectionInterval( ann, ann );
        editor.setSelectedPermValue( SAPermType.INSERT, SAPermValue.NONE );
        try( OptionPaneAnswerer answerer = new OptionPaneAnswerer( JOptionPane.OK_OPTION ) ) {
            assertTrue( editor.save() );
            assertEquals( List.of(), answerer.getMessages() );
        }

        // The row is looked up again because the grid can change across a save. Revoking SELECT,
        // which bob holds from ann, asks once and names bob, and bob's row goes with it.
        ann = rowOf( editor, "ann" );
        editor.setRowSelectionInterval( ann, ann );
        editor.setSelectedPermValue( SAPermType.SELECT, SAPermValue.NONE );
        try( OptionPaneAnswerer answerer = new OptionPaneAnswerer( JOptionPane.OK_OPTION ) ) {
            assertTrue( editor.save() );
            assertEquals( 1, answerer.getMessages().size() );
            assertTrue( answerer.getMessages().get( 0 ).contains( "for user 'ann' will also revoke SELECT permission for the following users: bob." ),
                        answerer.getMessages().get( 0 ) );
        }
        assertNull( letters( database, "bob", "t" ) );
        assertEquals( -1, rowOf( editor, "bob" ) );
    }

    @Test
    void deletingARowOrItsGrantOptionNamesTheGranteesAndAProcedureRevokeNamesNobody() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "GRANT SELECT ON \"DBA\".\"t\" TO \"ann\" WITH GRANT OPTION" );
        SADatabase asAnn = new SAServer().connect( database.getFileName(), "ann", "pw", false );
        asAnn.execute( "GRANT SELECT ON \"DBA\".\"t\" TO \"bob\"" );
        PermEditor editor = tableEditor( database, "t" );
        int ann = rowOf( editor, "ann" );
        editor.setRowSelectionInterval( ann, ann );
        // Taking the grant option off ann's SELECT asks once and names bob, who got SELECT through
        // that option. bob then loses it, and ann keeps a plain Y.
        editor.setSelectedPermValue( SAPermType.SELECT, SAPermValue.GRANT );
        try( OptionPaneAnswerer answerer = new OptionPaneAnswerer( JOptionPane.OK_OPTION ) ) {
            assertTrue( editor.save() );
            assertEquals( 1, answerer.getMessages().size() );
            assertTrue( answerer.getMessages().get( 0 ).startsWith( "Removing the grant option from the SELECT permission on 'DBA.t'" ) );
            assertTrue( answerer.getMessages().get( 0 ).endsWith( "following users: bob." ) );
        }
        assertEquals( "YNNNNN", letters( database, "ann", "t" ) );
        assertNull( letters( database, "bob", "t" ) );

        database.execute( "GRANT SELECT ON \"DBA\".\"t\" TO \"ann\" WITH GRANT OPTION" );
        asAnn.execute( "GRANT SELECT ON \"DBA\".\"t\" TO \"bob\"" );
        // The grants are restored through SQL, so the cached permissions are marked dirty before
        // populate reads them again.
        database.getTablePermSet().markTableAndColumnPermsDirty();
        editor.populate();
        ann = rowOf( editor, "ann" );
        editor.setRowSelectionInterval( ann, ann );
        // Deleting ann's row raises one message about all permissions that names bob, and the save
        // leaves the grid empty.
        editor.delete();
        try( OptionPaneAnswerer answerer = new OptionPaneAnswerer( JOptionPane.OK_OPTION ) ) {
            assertTrue( editor.save() );
            assertEquals( List.of( "Revoking all permissions on 'DBA.t' for user 'ann' will also revoke permissions for the following users: bob." ),
                          answerer.getMessages() );
        }
        assertEquals( 0, editor.getRowCount() );

        database.execute( "CREATE PROCEDURE \"DBA\".\"p\"() BEGIN SELECT 1; END" );
        // Neither grantee passed EXECUTE on, so revoking it from the first row asks nothing, and
        // one grantee remains.
        database.execute( "GRANT EXECUTE ON \"DBA\".\"p\" TO \"ann\", \"bob\"" );
        PermEditor procEditor = new PermEditor( new SQLAnyBaseContainer( "p", false, null,
            database.getProcedureSet().getProcedure( "p", "DBA" ), null ) );
        procEditor.populate();
        procEditor.setRowSelectionInterval( 0, 0 );
        procEditor.setSelectedPermValue( SAPermType.EXECUTE, SAPermValue.NONE );
        try( OptionPaneAnswerer answerer = new OptionPaneAnswerer( JOptionPane.OK_OPTION ) ) {
            assertTrue( procEditor.save() );
            assertEquals( List.of(), answerer.getMessages() );
        }
        assertEquals( 1, procEditor.getRowCount() );
    }
}
