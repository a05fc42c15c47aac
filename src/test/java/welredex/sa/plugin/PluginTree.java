package welredex.sa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import java.awt.Component;
import java.awt.Container;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;

/**
 * The plug-in as the console starts it, connected to a new database (the users ann and bob, as
 * TestDatabase makes them), and the dialogs it shows driven in the user's place: messages are
 * kept and closed (a question is answered Yes), every other dialog goes to the test's hand.
 */
public final class PluginTree
{
    public final SAPlugin plugin = new SAPlugin();
    public final DatabaseTC databaseTC;
    public final List<String> messages = new ArrayList<String>();

    public PluginTree( Path dir ) throws Exception
    {
        plugin.initialize( null );
        TestDatabase.create( dir ).disconnect();
        databaseTC = plugin.connect( dir.resolve( "test.db" ).toString(), "DBA", "sql", false );
    }

    /** The first item of the container that is of the class. */
    public static <T> T child( SQLAnyBaseContainer container, Class<T> itemClass )
    {
        for( SCItem item : container.getItems() ) {
            if( itemClass.isInstance( item ) ) {
                return itemClass.cast( item );
            }
        }
        return null;
    }

    /** The item of the container with the name. */
    public static SCItem child( SQLAnyBaseContainer container, String name )
    {
        for( SCItem item : container.getItems() ) {
            if( name.equals( item.getDisplayName( 0 ) ) ) {
                return item;
            }
        }
        return null;
    }

    public static List<String> names( SQLAnyBaseContainer container )
    {
        List<String> names = new ArrayList<String>();
        for( SCItem item : container.getItems() ) {
            names.add( item.getDisplayName( 0 ) );
        }
        return names;
    }

    /** The index-th component of the class below the root, depth first. */
    public static <T extends Component> T find( Component root, Class<T> type, int index )
    {
        List<T> found = new ArrayList<T>();
        _collect( root, type, found );
        return found.get( index );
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
        SCDialogSupport.setDriver( dialogSupport -> {
            Object controller = dialogSupport.getDialogController();
            if( controller instanceof MessageDialog ) {
                messages.add( ( (MessageDialog)controller ).getMessage() );
                ( (MessageDialog)controller ).clickOk();
            } else {
                hand.accept( (SQLAnyBaseDialogController)controller );
            }
        } );
    }

    public void close()
    {
        SCDialogSupport.setDriver( null );
        plugin.terminate();
    }
}
