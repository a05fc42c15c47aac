package welredex.sa.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;

import java.awt.Component;
import java.awt.Container;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * The plug-in as the console starts it, connected to a new database (the users ann and bob, as
 * TestDatabase makes them), and the dialogs it shows driven in the user's place: messages are
 * kept and closed (a question is answered Yes), every other dialog goes to the test's hand.
 * Its static helpers find items, components and menu ids for the other fixtures too.
 */
public final class PluginTree
{
    public final SAPlugin plugin = new SAPlugin();
    public final DatabaseTC databaseTC;
    public final SADatabase database;
    public final List<String> messages = new ArrayList<String>();

    public PluginTree( Path dir ) throws Exception
    {
        this( dir, null );
    }

    /** The plug-in started in the console given, which may record what it is asked to show. */
    public PluginTree( Path dir, SCViewerSupport console ) throws Exception
    {
        plugin.initialize( console );
        TestDatabase.create( dir ).disconnect();
        databaseTC = plugin.connect( dir.resolve( "test.db" ).toString(), "DBA", "sql", false );
        database = databaseTC.getDatabase();
    }

    /** The first item of the container that is of the class. */
    public static <T> T child( SCContainer container, Class<T> itemClass )
    {
        for( SCItem item : container.getItems() ) {
            if( itemClass.isInstance( item ) ) {
                return itemClass.cast( item );
            }
        }
        return null;
    }

    /** The item of the container with the name. */
    public static SCItem child( SCContainer container, String name )
    {
        for( SCItem item : container.getItems() ) {
            if( name.equals( item.getDisplayName( 0 ) ) ) {
                return item;
            }
        }
        return null;
    }

    public static List<String> names( SCContainer container )
    {
        return names( container.getItems() );
    }

    public static List<String> names( SCItem[] items )
    {
        List<String> names = new ArrayList<String>();
        for( SCItem item : items ) {
            names.add( item.getDisplayName( 0 ) );
        }
        return names;
    }

    /** The index-th component of the class below the root, depth first. */
    public static <T extends Component> T find( Component root, Class<T> type, int index )
    {
        return all( root, type ).get( index );
    }

    /** The components of the class below the root, depth first (a wizard's on every page). */
    public static <T extends Component> List<T> all( Component root, Class<T> type )
    {
        List<T> found = new ArrayList<T>();
        _collect( root, type, found );
        return found;
    }

    /** The index-th text field of the dialog (a wizard's on every page). */
    public static SQLAnyTextField textField( SQLAnyBaseDialogController dialog, int index )
    {
        return find( dialog.getJDialog().getContentPane(), SQLAnyTextField.class, index );
    }

    /** The text field that the label with the text names. */
    public static JTextField field( Component root, String label )
    {
        for( JLabel each : all( root, JLabel.class ) ) {
            if( label.equals( each.getText() ) ) {
                return (JTextField)each.getLabelFor();
            }
        }
        throw new IllegalArgumentException( label );
    }

    /** The button (check box, radio button) below the root whose text is the one given. */
    public static AbstractButton button( Component root, String text )
    {
        List<AbstractButton> found = new ArrayList<AbstractButton>();
        _collect( root, AbstractButton.class, found );
        for( AbstractButton button : found ) {
            if( text.equals( button.getText() ) ) {
                return button;
            }
        }
        throw new IllegalArgumentException( text );
    }

    /** The ids of the items of a menu and of its submenus, but separators. */
    public static List<Integer> ids( Object menu )
    {
        List<Integer> ids = new ArrayList<Integer>();
        for( Object item : ( (SQLAnyMenu)menu ).getItems() ) {
            if( item instanceof SQLAnyMenu ) {
                ids.addAll( ids( item ) );
            } else if( !( (SQLAnyMenuItem)item ).isSeparator() ) {
                ids.add( ( (SQLAnyMenuItem)item ).getId() );
            }
        }
        return ids;
    }

    /** The ids of the enabled items of a menu. */
    public static List<Integer> enabledIds( SCMenu menu )
    {
        List<Integer> ids = new ArrayList<Integer>();
        for( Object item : ( (SQLAnyMenu)menu ).getItems() ) {
            if( item instanceof SQLAnyMenuItem && !( (SQLAnyMenuItem)item ).isSeparator() && ( (SQLAnyMenuItem)item ).isEnabled() ) {
                ids.add( ( (SQLAnyMenuItem)item ).getId() );
            }
        }
        return ids;
    }

    private static <T> void _collect( Component component, Class<T> type, List<T> found )
    {
        if( type.isInstance( component ) ) {
            found.add( type.cast( component ) );
        }
        if( component instanceof Container ) {
            for( Component child : ( (Container)component ).getComponents() ) {
                _collect( child, type, found );
            }
        }
    }

    /** Hands every dialog but a message to the hand. */
    public void drive( Consumer<SQLAnyBaseDialogController> hand )
    {
        drive( messages, controller -> hand.accept( (SQLAnyBaseDialogController)controller ) );
    }

    /**
     * Drives every dialog from now on with the hand; a message is kept in the list and closed
     * instead (a question is answered Yes).
     */
    public static void drive( List<String> messages, Consumer<Object> hand )
    {
        SCDialogSupport.setDriver( dialogSupport -> {
            Object controller = dialogSupport.getDialogController();
            if( controller instanceof MessageDialog ) {
                messages.add( ( (MessageDialog)controller ).getMessage() );
                ( (MessageDialog)controller ).clickOk();
            } else {
                hand.accept( controller );
            }
        } );
    }

    public void close()
    {
        SCDialogSupport.setDriver( null );
        plugin.terminate();
    }
}
