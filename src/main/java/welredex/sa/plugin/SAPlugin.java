package welredex.sa.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCMenu;
import com.sybase.central.SCPlugin;
import com.sybase.central.SCViewerSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAServer;

import java.util.ArrayList;

import javax.swing.JFrame;

/**
 * The plug-in class that the console loads. Its tree starts at the ProviderTC; connecting opens
 * a database on the server and shows it there.
 */
public class SAPlugin implements SCPlugin {

    /**
     * The help command of the Help menu: the plug-in's help topics.
     */
    protected static final int HELP_TOPICS_CMD_ID = 3401;

    protected ProviderTC _providerTC;

    /**
     * The server that the plug-in connects to.
     */
    protected SAServer _server = new SAServer();

    public void initialize(SCViewerSupport viewerSupport) {
        Support.initialize(this, viewerSupport);
        _providerTC = new ProviderTC();
    }

    public SCContainer getRootContainer() {
        return _providerTC;
    }

    public ProviderTC getProviderTC() {
        return _providerTC;
    }

    /**
     * Asks for the user, password and database file, connects, and shows the database in the
     * tree.
     *
     * @return whether a connection was made
     */
    public boolean connect(JFrame parent) {
        return ConnectDialog.showDialog(parent, this);
    }

    /**
     * Connects to a database file on the server and shows the database in the tree, selected.
     *
     * @param create whether to create the database when the file does not exist
     * @return the database's tree container
     */
    public DatabaseTC connect(String fileName, String user, String password, boolean create)
    throws SAException {
        SADatabase database = _server.connect(fileName, user, password, create);
        DatabaseTC databaseTC = _providerTC.addDatabase(database);
        databaseTC.select();
        return databaseTC;
    }

    public SCMenu getHelpMenu() {
        SQLAnyMenu helpMenu = new SQLAnyMenu();
        helpMenu.addItem(new SQLAnyMenuItem(HELP_TOPICS_CMD_ID, Support.getString("HLPM_MENU_HELP_TOPICS"), Support.getString("HLPM_MHNT_HELP_TOPICS")));
        return helpMenu;
    }

    /**
     * Opens the help of a help command; the plug-in's only one is its help topics.
     */
    public void onHelpCommand(JFrame parent, int commandId) {
        if (commandId == HELP_TOPICS_CMD_ID) {
            Support.showHelpIndex("HELP_SA_PLUGIN", parent, true);
        }
    }

    /**
     * Disconnects every database.
     */
    public void terminate() {
        for (SADatabase database : new ArrayList<SADatabase>(_server.getConnectedDatabases())) {
            database.disconnect();
        }
    }
}
