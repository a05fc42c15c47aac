package welredex.sa.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCViewerManager;
import com.sybase.central.SCViewerSupport;

import welredex.sa.SADatabase;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * The plug-in connected to a new database with the table DBA.t (c1, c2), as the console would
 * hold it: the console's part is played by a viewer that only remembers the selected tab.
 * Dialogs are driven by the action given to drive; messages are read, kept and closed.
 */
public final class TablesFixture implements SCViewerSupport, SCViewerManager, AutoCloseable
{
    public final SAPlugin plugin = new SAPlugin();
    public final DatabaseTC databaseTC;
    public final SADatabase database;
    public final List<String> messages = new ArrayList<String>();
    public final List<String> helpIds = new ArrayList<String>();
    public final List<SCSearchHit> searchHits = new ArrayList<SCSearchHit>();
    public SCContainer selectedContainer;
    /** The name of the row last selected in a details tab, and the container whose search was last complete. */
    public String selectedItem;
    public SCContainer completedSearch;
    private final Map<String, String> _profile = new HashMap<String, String>();
    private String _selectedTab;

    public TablesFixture( Path dir ) throws Exception
    {
        plugin.initialize( this );
        databaseTC = plugin.connect( dir.resolve( "tables.db" ).toString(), "DBA", "sql", true );
        database = databaseTC.getDatabase();
        database.execute( "CREATE TABLE \"DBA\".\"t\" ( c1 INTEGER PRIMARY KEY, c2 VARCHAR(10) )" );
        drive( controller -> {
            throw new AssertionError( "Unexpected dialog " + controller.getClass().getSimpleName() );
        } );
    }

    /**
     * Drives every dialog from now on with the action; a message is kept and closed instead.
     */
    public void drive( Consumer<Object> action )
    {
        PluginTree.drive( messages, action );
    }

    public TableTC table( String name ) throws Exception
    {
        return (TableTC)databaseTC.getTableSetTC().getItem( name );
    }

    /**
     * Types the text into the cell that the grid is editing, and ends the editing.
     */
    public static void type( JTable grid, String text )
    {
        ( (JTextField)grid.getEditorComponent() ).setText( text );
        grid.getCellEditor().stopCellEditing();
    }

    public static Enumeration<SCItem> selection( SCItem... items )
    {
        return Collections.enumeration( List.of( items ) );
    }

    /**
     * Shows each search hit, as a double click on it does, and tells where each led: the hit's
     * name, then the container, the tab and the row selected.
     */
    public List<String> showSearchHits()
    {
        List<String> shown = new ArrayList<String>();
        for( SCSearchHit hit : searchHits ) {
            selectedItem = null;
            hit.show();
            shown.add( hit.getName() + " > " + selectedContainer.getDisplayName( 0 ) + " > " + _selectedTab + " > " + selectedItem );
        }
        return shown;
    }

    public void close()
    {
        // Releasing the tree stops what its panels left pending, such as a permission editor's timer
        plugin.getProviderTC().releaseResources();
        SCDialogSupport.setDriver( null );
        plugin.terminate();
    }

    //// The console's part

    public JFrame getViewerFrame() { return null; }
    public SCViewerManager getViewerManager() { return this; }
    public SCProfile getProfile()
    {
        return new SCProfile() {
            public String readString( String key ) { return _profile.get( key ); }
            public void writeString( String key, String value ) { _profile.put( key, value ); }
        };
    }
    public void selectTreeRootNode() {}
    public boolean selectContainer( SCContainer container ) { selectedContainer = container; return true; }
    public void itemsChanged( SCContainer container ) {}
    public String getSelectedDetailsTab() { return _selectedTab; }
    public boolean setSelectedDetailsTab( String name ) { _selectedTab = name; return true; }
    public boolean selectDetailsItem( String name ) { selectedItem = name; return true; }
    public void setStatusBarMessage( String message ) {}
    public void clearStatusBarMessage() {}
    public void showHelp( String helpId ) { helpIds.add( helpId ); }
    public void addSearchHits( SCSearchHit[] hits ) { searchHits.addAll( List.of( hits ) ); }
    public void searchComplete( SCContainer container ) { completedSearch = container; }
    public void setSelectedDetailsItems( SCItem[] items ) {}
    public JMenuItem[] buildContextMenuItems() { return new JMenuItem[0]; }
    public void setPopupMenu( JPopupMenu popupMenu ) {}
    public void startWait() {}
    public void endWait() {}
}
