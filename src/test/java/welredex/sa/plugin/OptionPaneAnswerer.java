package welredex.sa.plugin;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Answers every message or question shown while it runs with the given option, in the person's
 * place, and keeps the texts shown.
 */
public final class OptionPaneAnswerer implements AutoCloseable
{
    private final List<String> _messages = new CopyOnWriteArrayList<String>();
    private final Set<JOptionPane> _answered = Collections.newSetFromMap( new IdentityHashMap<JOptionPane, Boolean>() );
    private final Thread _thread;
    private volatile boolean _isClosed;

    public OptionPaneAnswerer( int option )
    {
        _thread = new Thread( () -> {
            while( !_isClosed ) {
                for( Window window : Window.getWindows() ) {
                    JOptionPane pane = window.isShowing() ? _find( window ) : null;
                    if( pane != null && !_isClosed && _answered.add( pane ) ) {
                        _messages.add( String.valueOf( pane.getMessage() ) );
                        SwingUtilities.invokeLater( () -> pane.setValue( option ) );
                    }
                }
                try {
                    Thread.sleep( 20 );
                } catch( InterruptedException e ) {
                    return;
                }
            }
        } );
        _thread.setDaemon( true );
        _thread.start();
    }

    public List<String> getMessages()
    {
        return _messages;
    }

    public void close() throws InterruptedException
    {
        _isClosed = true;
        _thread.join();
    }

    private static JOptionPane _find( Component component )
    {
        if( component instanceof JOptionPane ) {
            return (JOptionPane)component;
        }
        if( component instanceof Container ) {
            for( Component child : ( (Container)component ).getComponents() ) {
                JOptionPane pane = _find( child );
                if( pane != null ) {
                    return pane;
                }
            }
        }
        return null;
    }
}
