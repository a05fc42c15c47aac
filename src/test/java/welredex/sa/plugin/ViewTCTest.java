/*
 * Exercises the plug-in's view node (ViewTC) against a live database. The inherited fixture holds
 * DBA.t, and the set-up here adds two rows and a plain view v over that table. Tests reach the
 * node through the database node's view folder and run its commands through onCommand with numeric
 * ids. They then check the catalog, the node's state and the messages the fixture collects. A
 * dialog that a command opens is answered by a callback given to fixture.drive, always queued
 * before that command. Swing edits go through edt so they run on the event thread, and matview
 * builds a materialized view with a unique index for the tests that need one.
 */
package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCDetailsPanel2;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;

import welredex.sa.SAView;
import welredex.sa.plugin.dialogs.TableSetClusteredIndexDialog;
import welredex.sa.plugin.dialogs.TableUnloadDataDialog;
import welredex.sa.plugin.dialogs.ViewRefreshDataDialog;
import welredex.sa.plugin.properties.ViewProperties;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ViewTCTest extends WithTablesFixture
{
    /**
     * JUnit runs the inherited connectFixture first, so fixture already holds the new database
     * here. The two rows give the Data tabs, the refresh and the unload two rows to show.
     */
    @BeforeEach
    void createView() throws Exception
    {
        fixture.database.execute( "INSERT INTO \"DBA\".\"t\" VALUES ( 1, 'one' ), ( 2, 'two' )" );
        fixture.database.execute( "CREATE VIEW \"DBA\".\"v\" AS SELECT c1, c2 FROM \"DBA\".\"t\"" );
    }

    /** Changes the Swing components on the event thread, as the user's typing does. */
    static void edt( Runnable change )
    {
        // Runs the change in place when already on the event thread, because
        // SwingUtilities.invokeAndWait throws an Error if it is called from that thread.
        if( SwingUtilities.isEventDispatchThread() ) {
            change.run();
            return;
        }
        try {
            // Blocks until the change has run, so the caller's next assertion sees its effect.
            // Interruption, or an exception thrown inside the change (wrapped in
            // InvocationTargetException), becomes a test failure.
            SwingUtilities.invokeAndWait( change );
        } catch( Exception e ) {
            throw new AssertionError( e );
        }
    }

    /** The enabled commands of the view's menu, but paste, which follows what other tests copied. */
    static List<Integer> commands( ViewTC view )
    {
        List<Integer> ids = PluginTree.enabledIds( view.getContextMenu( false, null ) );
        // Integer.valueOf selects remove(Object), which drops the value 103 if present and does
        // nothing otherwise. A bare 103 would call remove(int) and remove whatever sits at
        // position 103, or throw.
        ids.remove( Integer.valueOf( 103 ) );
        return ids;
    }

    ViewTC view( String name ) throws Exception
    {
        // The cast throws ClassCastException if the folder item is not a ViewTC. A null result
        // passes through the cast unchanged.
        return (ViewTC)fixture.databaseTC.getViewSetTC().getItem( name );
    }

    ViewTC matview() throws Exception
    {
        // The unique index mvx on c1 gives the materialized view's Indexes tab an entry, and gives
        // the clustered-index dialog an index to choose.
        fixture.database.execute( "CREATE MATERIALIZED VIEW \"DBA\".\"mv\" AS SELECT c1, c2 FROM \"DBA\".\"t\"" );
        fixture.database.execute( "CREATE UNIQUE INDEX \"mvx\" ON \"DBA\".\"mv\" ( c1 )" );
        ViewSetTC views = fixture.databaseTC.getViewSetTC();
        // mv is created straight through SQL after the folder was first read, so the folder is
        // refreshed before the lookup below.
        views.refreshFolder();
        views.close();
        ViewTC mv = view( "mv" );
        mv.refreshFolder();
        return mv;
    }

    static List<String> panelNames( Object[] panels )
    {
        List<String> names = new ArrayList<String>();
        for( Object panel : panels ) {
            // Each panel is one of two types, and it is cast to whichever type it is so that
            // getPanelName can be read. A panel of any other type raises ClassCastException.
            names.add( panel instanceof SCDetailsListPanel ? ( (SCDetailsListPanel)panel ).getPanelName() : ( (SCDetailsPanel2)panel ).getPanelName() );
        }
        return names;
    }

    String definition( String name ) throws Exception
    {
        // Reads the stored definition from the catalog, not from the plug-in's objects, by joining
        // SYSVIEW to SYSTAB on the view's object id. The name is bound as a parameter and matched
        // for every owner, and the delete test expects null once the view is gone.
        return TestDatabase.query( fixture.database, "SELECT V.view_def FROM SYS.SYSVIEW V JOIN SYS.SYSTAB T ON T.object_id = V.view_object_id "
                                   + "WHERE T.table_name = ?", name );
    }

    @Test
    void theSQLTabShowsTheDefinitionSavesRevertsPrintsAndEditsInAWindowOfItsOwn() throws Exception
    {
        ViewTC v = view( "v" );
        // Panel 0 is the SQL tab, as the tab-order test shows. The fixture makes it the selected
        // tab before the editor is read.
        SQLEditorPanel sql = (SQLEditorPanel)v.getDetailsPanels( null )[0];
        fixture.setSelectedDetailsTab( sql.getPanelName() );
        String source = sql.getEditor().getText();
        // The editor shows the definition as an ALTER VIEW statement with quoted owner and name,
        // so the test edits it with a plain string replace.
        assertEquals( "ALTER VIEW \"DBA\".\"v\" AS SELECT c1, c2 FROM \"DBA\".\"t\"", source );

        assertEquals( List.of( "c1", "c2" ), PluginTree.names( v ) );
        // Editing marks the node as changed, and its context string gains an asterisk: v becomes
        // v*.
        edt( () -> sql.getEditor().setText( source.replace( "c1, c2", "c2" ) ) );
        assertEquals( "v*", v.getContextString() );
        // After command 3214 the asterisk is gone, the catalog holds the c2-only text and the
        // child columns are re-read. The collected messages serve as the failure text, so any
        // error they hold shows up.
        v.onCommand( null, 3214, null, 0 );
        assertEquals( "v", v.getContextString(), fixture.messages.toString() );
        assertTrue( definition( "v" ).endsWith( "AS SELECT c2 FROM \"DBA\".\"t\"" ) );
        assertEquals( List.of( "c2" ), PluginTree.names( v ) );

        edt( () -> sql.getEditor().setText( "ALTER VIEW \"DBA\".\"v\" AS SELECT missing FROM \"DBA\".\"t\"" ) );
        v.onCommand( null, 3214, null, 0 );
        // remove(0) takes the error off the list. This way the exact two-message comparison
        // further down sees only later messages.
        String error = fixture.messages.remove( 0 );
        assertTrue( error.endsWith( "could not be modified in the database.\n\nColumn 'missing' not found" ), error );
        assertTrue( sql.isChanged() );
        // After command 3216 the editor is unchanged again and shows the last stored definition,
        // the c2-only one, instead of the refused text.
        v.onCommand( null, 3216, null, 0 );
        assertFalse( sql.isChanged() );
        assertTrue( sql.getEditor().getText().endsWith( "AS SELECT c2 FROM \"DBA\".\"t\"" ) );

        // Command 3223 leaves two messages in this order: the revert question for v, and the
        // could-not-print error joined to the no-printer text by a newline. Both are built from
        // the plug-in's own resource strings.
        v.onCommand( null, 3223, null, 0 );
        assertEquals( List.of( MessageText.format( Support.getString( "VIEW_QUES_CONFIRM_REVERT_VIEW" ), new Object[] { "v" } ),
                               MessageText.format( Support.getString( "ERRM_COULD_NOT_PRINT" ), new Object[] { "v" } ) + "\n"
                               + Support.getString( "ERRM_NO_PRINTER" ) ), fixture.messages );

        v.onCommand( null, 3229, null, 0 );
        // The separate frame is found in a registry keyed by the object that getView returns.
        SQLEditorFrame frame = SQLEditorFrame._frames.get( v.getView() );
        assertTrue( frame.getTitle().startsWith( "v View in tables on " ), frame.getTitle() );
        // The frame's editor is the first SQLEditor in its component tree. Saving there also
        // updates the SQL tab's text, and close disposes the frame, so it is no longer
        // displayable.
        SQLEditorPanel.SQLEditor editor = PluginTree.find( frame, SQLEditorPanel.SQLEditor.class, 0 );
        edt( () -> editor.setText( editor.getText().replace( "c2", "c1" ) ) );
        assertTrue( frame.save() );
        assertTrue( sql.getEditor().getText().endsWith( "AS SELECT c1 FROM \"DBA\".\"t\"" ) );
        assertTrue( frame.close() );
        assertFalse( frame.isDisplayable() );

        // A materialized view is created again from its new SQL and keeps the optimizer out
        ViewTC mv = matview();
        // The option is changed in SQL, so the cached view is reloaded with load(true) before its
        // SQL tab is edited.
        fixture.database.execute( "ALTER MATERIALIZED VIEW \"DBA\".\"mv\" DISABLE USE IN OPTIMIZATION" );
        mv.getView().load( true );
        SQLEditorPanel mvSQL = (SQLEditorPanel)mv.getDetailsPanels( null )[0];
        edt( () -> mvSQL.getEditor().setText( mvSQL.getEditor().getText().replace( "c1, c2", "c1" ) ) );
        mv.onCommand( null, 3214, null, 0 );
        assertTrue( definition( "mv" ).endsWith( "AS SELECT c1 FROM \"DBA\".\"t\"" ) );
        // The edit re-creates mv, yet the option set above still reads FALSE afterwards.
        assertEquals( Boolean.FALSE, mv.getView().isUsedInOptimization() );
    }

    @Test
    void theTabsListTheColumnsIndexesTriggersDependentViewsReferencedObjectsAndData() throws Exception
    {
        // w reads v, so it appears under Dependent Views. The INSTEAD OF trigger vi gives the
        // Triggers tab its one entry.
        fixture.database.execute( "CREATE VIEW \"DBA\".\"w\" AS SELECT c1 FROM \"DBA\".\"v\"" );
        fixture.database.execute( "CREATE TRIGGER \"vi\" INSTEAD OF INSERT ON \"DBA\".\"v\" BEGIN INSERT INTO \"t\" VALUES ( NEW.c1, NEW.c2 ); END" );
        ViewTC v = view( "v" );
        Object[] panels = v.getDetailsPanels( null );
        // A plain view has Triggers third and a materialized view has Indexes there. The other
        // tabs sit at the same indices, so indices 2, 5 and 6 serve both.
        assertEquals( List.of( "SQL", "Columns", "Triggers", "Permissions", "Dependent Views", "Referenced Objects", "Data" ),
                      panelNames( panels ) );
        assertEquals( List.of( "c1", "c2" ), PluginTree.names( v ) );
        assertEquals( "Yes", v.getItems()[1].getDisplayName( 5 ) );
        assertEquals( List.of( "vi" ), PluginTree.names( ( (SCDetailsListPanel)panels[2] ).getContainer() ) );
        assertEquals( List.of( "w" ), PluginTree.names( ( (SCDetailsListPanel)panels[4] ).getContainer() ) );
        assertEquals( List.of( "t" ), PluginTree.names( ( (SCDetailsListPanel)panels[5] ).getContainer() ) );
        SAResultSetPanel data = (SAResultSetPanel)panels[6];
        // Activating the Data tab fills its grid, which then holds the two rows the set-up
        // inserted.
        data.onSetActive();
        assertEquals( 2, PluginTree.find( data, JTable.class, 0 ).getRowCount() );

        Object[] matviewPanels = matview().getDetailsPanels( null );
        assertEquals( List.of( "SQL", "Columns", "Indexes", "Permissions", "Dependent Views", "Referenced Objects", "Data" ),
                      panelNames( matviewPanels ) );
        assertEquals( List.of( "mvx" ), PluginTree.names( ( (SCDetailsListPanel)matviewPanels[2] ).getContainer() ) );
        assertEquals( List.of( "t" ), PluginTree.names( ( (SCDetailsListPanel)matviewPanels[5] ).getContainer() ) );
        SAResultSetPanel matviewData = (SAResultSetPanel)matviewPanels[6];
        matviewData.onSetActive();
        // Activating the materialized view's Data tab first asks whether to refresh it. That
        // question is the only collected message, and the grid still shows 2 rows.
        assertEquals( List.of( Support.getString( "DATA_TABP_QUES_REFRESH_MATVIEW" ) ), fixture.messages );
        assertEquals( 2, PluginTree.find( matviewData, JTable.class, 0 ).getRowCount() );
    }

    @Test
    void aMaterializedViewIsRefreshedUnloadedTruncatedClusteredDisabledAndEnabled() throws Exception
    {
        ViewTC mv = matview();
        // Nine commands are enabled before the first refresh. The refresh below adds four more:
        // 3218, 3219, 3226 and 3220.
        assertEquals( List.of( 3224, 3225, 3222, 3228, 3229, 101, 102, 106, 107 ), commands( mv ) );

        fixture.drive( controller -> {
            ViewRefreshDataDialog dialog = (ViewRefreshDataDialog)controller;
            // The callback picks SHARE_MODE in the dialog's first combo box and confirms. The
            // command that opens the dialog runs after it is queued.
            PluginTree.find( dialog.getJDialog(), SQLAnyComboBox.class, 0 ).setSelectedUserData( SAView.RefreshMode.SHARE_MODE );
            assertTrue( dialog.clickOk() );
        } );
        mv.onCommand( null, 3225, TablesFixture.selection( mv ), 0 );
        assertTrue( mv.getView().isInitialized() );
        // After the refresh the approximate row count matches the two rows in t.
        assertEquals( Long.valueOf( 2 ), mv.getView().getApproxRowCount() );
        assertEquals( List.of( 3224, 3218, 3219, 3225, 3226, 3220, 3222, 3228, 3229, 101, 102, 106, 107 ),
                      commands( mv ) );

        fixture.drive( controller -> {
            TableUnloadDataDialog dialog = (TableUnloadDataDialog)controller;
            // The unload goes to the test's temporary directory. The file is named after the view,
            // mv.dat, and holds one line per row with strings in single quotes.
            PluginTree.find( dialog.getJDialog(), JTextField.class, 0 ).setText( dir.toString() );
            assertTrue( dialog.clickOk() );
        } );
        mv.onCommand( null, 3219, TablesFixture.selection( mv ), 0 );
        assertEquals( List.of( "1,'one'", "2,'two'" ), Files.readAllLines( dir.resolve( "mv.dat" ) ) );

        // Command 3220 opens no dialog and reports success as a single message that names mv.
        mv.onCommand( null, 3220, null, 0 );
        assertEquals( List.of( MessageText.format( Support.getString( "VIEW_INFO_VALIDATE_SUCCESS" ), new Object[] { "mv" } ) ),
                      fixture.messages );

        fixture.drive( controller -> {
            TableSetClusteredIndexDialog dialog = (TableSetClusteredIndexDialog)controller;
            // Position 0 in this combo box gives No, as the table dialogs test shows, so position
            // 1 is mvx, the only index.
            PluginTree.find( dialog.getJDialog(), SQLAnyComboBox.class, 0 ).setSelectedIndex( 1 );
            assertTrue( dialog.clickOk() );
        } );
        mv.onCommand( null, 3222, null, 0 );
        // The index set is marked dirty so the Indexes tab below reads the catalog again. After
        // that, mvx shows Yes.
        fixture.database.getIndexSet().markDirty();
        assertEquals( "Yes", ( (SCDetailsListPanel)mv.getDetailsPanels( null )[2] ).getContainer().getItems()[0].getDisplayName( 8 ) );

        mv.onCommand( null, 3226, null, 0 );
        assertFalse( mv.getView().isInitialized() );

        // After 3228 the status is DISABLED, and the menu drops to seven commands with 3227 in
        // place of 3228. After 3227 the status is VALID again, but the view is still not
        // initialized.
        mv.onCommand( null, 3228, null, 0 );
        assertEquals( SAView.Status.DISABLED, mv.getView().getStatus() );
        assertEquals( List.of( 3224, 3227, 3229, 101, 102, 106, 107 ), commands( mv ) );
        mv.onCommand( null, 3227, null, 0 );
        assertEquals( SAView.Status.VALID, mv.getView().getStatus() );
        assertFalse( mv.getView().isInitialized() );
    }

    @Test
    void aDisabledViewAndThoseThatUseItCannotBeReadUntilRecompiled() throws Exception
    {
        // A plain view and a refreshed materialized view, both over v, show what disabling v does
        // to each kind of dependant.
        fixture.database.execute( "CREATE VIEW \"DBA\".\"w\" AS SELECT c1 FROM \"DBA\".\"v\"" );
        fixture.database.execute( "CREATE MATERIALIZED VIEW \"DBA\".\"mw\" AS SELECT c2 FROM \"DBA\".\"v\"" );
        fixture.database.execute( "REFRESH MATERIALIZED VIEW \"DBA\".\"mw\"" );
        ViewTC v = view( "v" );
        // Disabling v also disables w, so reading w fails with the server's message. mw is
        // disabled too and no longer initialized.
        v.onCommand( null, 3228, null, 0 );
        assertEquals( SAView.Status.DISABLED, v.getView().getStatus(), fixture.messages.toString() );
        assertEquals( SAView.Status.DISABLED, view( "w" ).getView().getStatus() );
        welredex.sa.SAException e = assertThrows( welredex.sa.SAException.class,
            () -> TestDatabase.query( fixture.database, "SELECT * FROM \"DBA\".\"w\"" ) );
        assertEquals( "Cannot use view 'w' because it has been disabled", e.getMessage() );
        assertEquals( SAView.Status.DISABLED, view( "mw" ).getView().getStatus() );
        assertFalse( view( "mw" ).getView().isInitialized() );

        v.onCommand( null, 3227, null, 0 );
        // After 3227, v can be read again. MIN(c1) over the set-up rows is 1.
        assertEquals( "1", TestDatabase.query( fixture.database, "SELECT MIN( c1 ) FROM \"DBA\".\"v\"" ) );
        assertEquals( SAView.Status.VALID, v.getView().getStatus() );

        SAView w = view( "w" ).getView();
        // Running w's own ALTER source through setSource and modify brings w back to VALID.
        w.setSource( w.getSource( welredex.sa.SADatabase.Verb.ALTER ) );
        w.modify();
        assertEquals( SAView.Status.VALID, w.getStatus() );
    }

    @Test
    void propertiesDeleteAndPastingAUserGrantPermissions() throws Exception
    {
        ViewTC v = view( "v" );
        fixture.drive( controller -> {
            ViewProperties properties = (ViewProperties)controller;
            // The comment text is set on the event thread through edt. The OK button then stores
            // it through command 107, and the same text comes back as the view's comment and as
            // display column 18.
            edt( () -> PluginTree.find( properties.getJDialog(), SQLAnyTextArea.class, 0 ).setText( "All of t" ) );
            assertTrue( properties.clickOk() );
        } );
        v.onCommand( null, 107, null, 0 );
        assertEquals( "All of t", v.getView().getComment() );
        assertEquals( "All of t", v.getDisplayName( 18 ) );

        fixture.database.execute( "GRANT CONNECT TO \"ann\" IDENTIFIED BY 'pw'" );
        UserTC ann = new UserTC( null, fixture.database.getUserSet().getUser( "ann" ) );
        // Copying ann's node enables 103 on v's menu. This is why commands() leaves 103 out, since
        // other tests copy too.
        ann.copyItems( null, TablesFixture.selection( ann ) );
        assertTrue( PluginTree.enabledIds( v.getContextMenu( false, null ) ).contains( 103 ) );
        // The don't-show-again dialog is confirmed before 103 runs on v. ann then holds SELECT,
        // read from SYSTABLEPERM as Y, and she holds no other table permission.
        fixture.drive( controller -> ( (DoNotShowAgainDialog)controller ).clickOk() );
        v.onCommand( null, 103, TablesFixture.selection( v ), 0 );
        assertEquals( "Y", TestDatabase.query( fixture.database, "SELECT P.selectauth FROM SYS.SYSTABLEPERM P "
                                               + "JOIN SYS.SYSUSER U ON U.user_id = P.grantee WHERE U.user_name = 'ann'" ) );
        // Panel 3 is Permissions. Activating it lists one grantee, ann, and onKillActive leaves
        // the tab.
        PermEditorPanel permissions = (PermEditorPanel)v.getDetailsPanels( null )[3];
        permissions.onSetActive();
        assertEquals( 1, permissions._permEditor.getRowCount() );
        permissions.onKillActive();

        List<String> asked = new ArrayList<String>();
        // Only the first delete's callback records a name, so asked tells which dialog the first
        // delete opened.
        fixture.drive( controller -> {
            asked.add( controller.getClass().getSimpleName() );
            ( (DeleteObjectsDialog)controller ).clickCancel();
        } );
        // The first delete is cancelled, so v is still listed in the folder.
        v.onCommand( null, 106, TablesFixture.selection( v ), 0 );
        assertEquals( List.of( "v" ), PluginTree.names( fixture.databaseTC.getViewSetTC() ) );
        fixture.drive( controller -> ( (DeleteObjectsDialog)controller ).clickOk() );
        // The confirmed delete removes v from the folder and from the catalog, where definition
        // now gives null.
        v.onCommand( null, 106, TablesFixture.selection( v ), 0 );
        assertEquals( List.of( "DeleteObjectsDialog" ), asked );
        assertEquals( List.of(), PluginTree.names( fixture.databaseTC.getViewSetTC() ) );
        assertNull( definition( "v" ) );
    }

    @Test
    void searchingAViewInSQLListsAHitInItsDefinitionThatShowsItsSQLTabAndNoneWithoutTheSQLOption() throws Exception
    {
        ViewTC v = view( "v" );
        // Without the SQL option the search still returns true but adds no hit from the
        // definition.
        assertTrue( v.search( "FROM", new int[0], new String[0] ) );
        assertEquals( List.of(), fixture.searchHits );
        assertTrue( v.search( "from", new int[] { ProviderTC.SEARCH_OPTION_SQL }, new String[0] ) );
        assertEquals( List.of( "v: Ln 1 Col 39 > v > SQL > null" ), fixture.showSearchHits() );
        assertSame( v, fixture.completedSearch );
    }
}
