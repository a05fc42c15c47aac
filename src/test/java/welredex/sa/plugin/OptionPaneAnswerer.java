package welredex.sa.plugin;

import com.sybase.central.SCDialogSupport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;

/**
 * Answers every message or question shown while it runs with the given option (OK and Yes
 * press OK, No presses Cancel), in the person's place, and keeps the texts shown.
 */
public final class OptionPaneAnswerer implements AutoCloseable
{
    private final List<String> _messages = new CopyOnWriteArrayList<String>();

    public OptionPaneAnswerer( int option )
    {
        SCDialogSupport.setDriver( dialogSupport -> {
            MessageDialog message = (MessageDialog)dialogSupport.getDialogController();
            _messages.add( message.getMessage() );
            if( option == JOptionPane.NO_OPTION ) {
                message.clickCancel();
            } else {
                message.clickOk();
            }
        } );
    }

    public List<String> getMessages()
    {
        return _messages;
    }

    public void close()
    {
        SCDialogSupport.setDriver( null );
    }
}
