package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAPluginTest
{
    @TempDir
    Path dir;

    SAPlugin plugin;
    List<String> errors = new ArrayList<String>();

    @BeforeEach
    void start()
    {
        plugin = new SAPlugin();
        plugin.initialize( null );
    }

    @AfterEach
    void stop()
    {
        SCDialogSupport.setDriver( null );
        plugin.terminate();
    }

    /** Fills the Connect dialog with each of the tries in turn and presses OK; a message is read and closed. */
    void driveConnect( String[]... tries )
    {
        int[] next = { 0 };
        SCDialogSupport.setDriver( dialogSupport -> {
            Object controller = dialogSupport.getDialogController();
            if( controller instanceof MessageDialog ) {
                errors.add( ( (MessageDialog)controller ).getMessage() );
                ( (MessageDialog)controller ).clickOk();
                return;
            }
            ConnectDialog connect = (ConnectDialog)controller;
            while( next[0] < tries.length ) {
                String[] t = tries[next[0]++];
                connect._userField.setText( t[0] );
                connect._passwordField.setText( t[1] );
                connect._fileField.setText( t[2] );
                connect._createCheckBox.setSelected( t.length > 3 );
                if( connect.clickOk() ) {
                    return;
                }
            }
            connect.clickCancel();
        } );
    }

    @Test
    void connectRefusesAnEmptyAndAWrongPasswordThenShowsTheDatabase()
    {
        String file = dir.resolve( "demo.db" ).toString();
        driveConnect( new String[] { "DBA", "sql", file, "create" } );
        assertTrue( plugin.connect( null ) );
        plugin.terminate();

        start();
        driveConnect( new String[] { "DBA", "", file }, new String[] { "DBA", "wrong", file },
                      new String[] { "DBA", "sql", file } );
        assertTrue( plugin.connect( null ) );
        assertEquals( 2, errors.size() );
        assertEquals( Support.getString( "CONNECT_ERRM_PASSWORD_EMPTY" ), errors.get( 0 ) );
        assertTrue( errors.get( 1 ).contains( "Invalid user ID or password" ), errors.get( 1 ) );

        SCItem[] items = plugin.getProviderTC().getItems();
        assertEquals( 1, items.length );
        assertEquals( "demo", items[0].getDisplayName( 0 ) );
    }
}
