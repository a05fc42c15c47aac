package welredex.sa.plugin;

import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCProfile;
import com.sybase.central.SCViewerSupport;
import com.sybase.sqlanywhere.isql.QueryWindow;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAObject;
import welredex.sa.SAUtils;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Static helpers that every container, dialog and wizard of the plug-in shares: its strings,
 * the console's support and profile, messages, details tabs and the task lists that close
 * every container's tasks.
 */
public class Support {

    //
    // STATIC MEMBERS
    //

    /**
     * The bundle families of the plug-in's strings, in the order a key is looked up.
     */
    protected static final String[] BUNDLE_NAMES = {
        "welredex.sa.plugin.lang.SAPluginResourceBundle1",
        "welredex.sa.plugin.lang.SAPluginResourceBundle2",
        "welredex.sa.plugin.lang.SAPluginResourceBundle3"
    };

    /**
     * The first command id of the tasks that select a connected database; the database at index
     * i of the provider's list of connected databases has id DATABASE_CMD_ID_BASE + i.
     */
    public static final int DATABASE_CMD_ID_BASE = 4000;

    /**
     * The highest number of connected databases that get a command id of their own.
     */
    public static final int DATABASE_CMD_ID_COUNT = 100;

    public static final Icon ICON_CUT = SAUtils.getToolBarIcon("cut");
    public static final Icon ICON_COPY = SAUtils.getToolBarIcon("copy");
    public static final Icon ICON_PASTE = SAUtils.getToolBarIcon("paste");
    public static final Icon ICON_DELETE = SAUtils.getToolBarIcon("delete");
    public static final Icon ICON_PROPERTIES = SAUtils.getToolBarIcon("properties");
    public static final Icon ICON_SAVE_TO_DB = SAUtils.getToolBarIcon("savetodb");
    public static final Icon ICON_PRINT = SAUtils.getToolBarIcon("print");
    public static final Icon ICON_ISQL = SAUtils.getToolBarIcon("isql");

    protected static SAPlugin _saPlugin;
    protected static SCViewerSupport _viewerSupport;
    protected static ModeManager _modeManager = new ModeManager();

    /**
     * The profile used while no console is there (as in tests), kept in memory.
     */
    protected static SCProfile _ownProfile = new SCProfile() {
        private final Map<String, String> _values = new HashMap<String, String>();

        public String readString(String key) {
            return _values.get(key);
        }

        public void writeString(String key, String value) {
            _values.put(key, value);
        }
    };

    /**
     * Called by the plug-in once the console hands over its support. The mode starts anew
     * with design mode.
     *
     * @param viewerSupport what the console offers, or <b>null</b> where no console runs
     */
    static void initialize(SAPlugin saPlugin, SCViewerSupport viewerSupport) {
        _saPlugin = saPlugin;
        _viewerSupport = viewerSupport;
        _modeManager = new ModeManager();
        SQLAnySupport.setViewerSupport(viewerSupport);
    }

    public static SAPlugin getSAPlugin() {
        return _saPlugin;
    }

    public static ProviderTC getProviderTC() {
        return _saPlugin == null ? null : _saPlugin.getProviderTC();
    }

    public static ModeManager getModeManager() {
        return _modeManager;
    }

    /**
     * What the console offers the plug-in, or <b>null</b> where no console runs.
     */
    public static SCViewerSupport getViewerSupport() {
        return _viewerSupport;
    }

    /**
     * The console's window, or <b>null</b> where no console runs.
     */
    public static JFrame getViewerFrame() {
        return _viewerSupport == null ? null : _viewerSupport.getViewerFrame();
    }

    /**
     * The console's store of the user's settings; where no console runs, one kept in memory.
     */
    public static SCProfile getProfile() {
        SCProfile profile = _viewerSupport == null ? null : _viewerSupport.getProfile();
        return profile != null ? profile : _ownProfile;
    }

    /**
     * Returns the text of a key from the first of the plug-in's bundles that holds it.
     *
     * @throws MissingResourceException when no bundle holds the key
     */
    public static String getString(String key) {
        for (String bundleName : BUNDLE_NAMES) {
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
            if (bundle.containsKey(key)) {
                return bundle.getString(key);
            }
        }
        throw new MissingResourceException("No string for " + key, Support.class.getName(), key);
    }

    /**
     * Makes a details tab that lists items under their headings.
     *
     * @param name the tab's name
     */
    public static SCDetailsListPanel createDetailsListPanel(String name) {
        return new SCDetailsListPanel(name, null);
    }

    /**
     * Makes a details tab that lists the items of a details container.
     *
     * @param name the tab's name
     * @param detailsContainer the container whose items the tab lists
     */
    public static SCDetailsListPanel createDetailsListPanel(String name, SQLAnyBaseContainer detailsContainer) {
        return new SCDetailsListPanel(name, detailsContainer);
    }

    /**
     * Makes the frame of a dialog owned by the window.
     */
    public static SCDialogSupport createDialogSupport(Window owner) {
        return new SCDialogSupport(owner);
    }

    /**
     * Tells the user what went wrong in an error message.
     *
     * @param parent the component the message belongs to, or <b>null</b> for the console's window
     */
    public static void showError(Component parent, String message) {
        MessageDialog.showDialog(_getWindow(parent), message, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Shows the localized message of the exception over the console's window.
     */
    public static void handleSAException(SAException e) {
        handleSAException(getViewerFrame(), e);
    }

    /**
     * Shows the localized message of the exception.
     */
    public static void handleSAException(JFrame parent, SAException e) {
        showError(parent, e.getLocalizedMessage());
    }

    /**
     * Opens the help topic of the id in the console.
     *
     * @param helpId the id of the topic, such as "HELP_SA_TABLE_TASK"
     * @param parent the window the help is asked for from
     * @param showIndex whether the help shows its index beside the topic (the console's help
     *        always does)
     */
    public static void showHelpIndex(String helpId, JFrame parent, boolean showIndex) {
        if (_viewerSupport != null) {
            _viewerSupport.showHelp(helpId);
        }
    }

    /**
     * The task list of the connected databases: one task for each database that selects it
     * (the current one left out), and a task that connects to another.
     *
     * @param expanded whether the list is shown expanded
     * @param currentDatabase the database of the container that shows the list, or <b>null</b>
     */
    public static SQLAnyTaskList getConnectedDatabasesTaskList(boolean expanded, SADatabase currentDatabase) {
        List<SQLAnyTaskItem> tasks = new ArrayList<SQLAnyTaskItem>();
        ProviderTC providerTC = getProviderTC();
        List<SADatabase> databases = providerTC == null ? new ArrayList<SADatabase>() : providerTC.getConnectedDatabases();
        for (int i = 0; i < databases.size() && i < DATABASE_CMD_ID_COUNT; i++) {
            SADatabase database = databases.get(i);
            if (database == currentDatabase) {
                continue;
            }
            tasks.add(new SQLAnyTaskItem(DATABASE_CMD_ID_BASE + i, SAUtils.getTaskIcon("database"),
                MessageText.format(getString("TASK_DATABASE_ON_SERVER"), database.getName(), database.getServer().getName())));
        }
        tasks.add(new SQLAnyTaskItem(3201, SAUtils.getTaskIcon("connect"),
            getString(databases.isEmpty() ? "TASK_DATABASE_CONNECT" : "TASK_DATABASE_CONNECT_ANOTHER")));
        SQLAnyTaskList taskList = new SQLAnyTaskList(getString(currentDatabase == null ? "TSKL_CONNECTED_DATABASES" : "TSKL_OTHER_DATABASES"),
            tasks.toArray(new SQLAnyTaskItem[tasks.size()]));
        taskList.setExpanded(expanded);
        return taskList;
    }

    /**
     * The task list that closes every container's tasks.
     *
     * @param expanded whether the list is shown expanded
     * @param workWithTask the task that goes to the container's folder, or <b>null</b>
     * @param database the database of the container, or <b>null</b>; with one, the list offers to
     *        go to the database (3529) and to its server (3530)
     * @param lastTask the last task, mostly the help on the container's objects
     */
    public static SQLAnyTaskList getOtherTaskList(boolean expanded, SQLAnyTaskItem workWithTask, SADatabase database, SQLAnyTaskItem lastTask) {
        List<SQLAnyTaskItem> tasks = new ArrayList<SQLAnyTaskItem>();
        if (workWithTask != null) {
            tasks.add(workWithTask);
        }
        if (database != null) {
            tasks.add(new SQLAnyTaskItem(3529, SAUtils.getTaskIcon("database"),
                MessageText.format(getString("TASK_WORK_WITH_DATABASE"), database.getName())));
            tasks.add(new SQLAnyTaskItem(3530, SAUtils.getTaskIcon("server"),
                MessageText.format(getString("TASK_WORK_WITH_SERVER"), database.getServer().getName())));
        }
        tasks.add(new SQLAnyTaskItem(3527, SAUtils.getTaskIcon("home"), getString("TASK_HOME")));
        if (lastTask != null) {
            tasks.add(lastTask);
        }
        SQLAnyTaskList taskList = new SQLAnyTaskList(getString("TSKL_OTHER"), tasks.toArray(new SQLAnyTaskItem[tasks.size()]));
        taskList.setExpanded(expanded);
        return taskList;
    }

    /**
     * Returns whether the console shows the details tab of the given name.
     */
    public static boolean isDetailsTabSelected(String name) {
        return _viewerSupport != null && name.equals(_viewerSupport.getSelectedDetailsTab());
    }

    /**
     * Makes the entry of a list or combo box that shows an object with its icon and name.
     */
    public static SQLAnyIconTextUserData createITU(SAObject<?> object) {
        return new SQLAnyIconTextUserData(object.getIcon(), object.getDisplayName(), object);
    }

    /**
     * Shows the localized message of a failed operation over the console's window.
     */
    public static void showSAException(SAException e) {
        showError(null, e.getLocalizedMessage());
    }

    /**
     * Shows the localized message of a failed operation over the component's window.
     */
    public static void showSAException(Component parent, SAException e) {
        showError(parent, e.getLocalizedMessage());
    }

    /**
     * Shows the localized message of the exception over the window.
     */
    public static void handleSAException(Window parent, SAException e) {
        showError(parent, e.getLocalizedMessage());
    }

    /**
     * Shows a message, then what the exception that caused it says.
     */
    public static void showDetailsError(Component parent, Exception e, String message) {
        showError(parent, message + "\n\n" + e.getLocalizedMessage());
    }

    /**
     * Opens the help topic of the id from a dialog.
     */
    public static void showHelpIndex(String helpId, SCDialogSupport dialogSupport, boolean showIndex) {
        showHelpIndex(helpId, (JFrame)null, showIndex);
    }

    /**
     * Asks a question that is answered Yes or No.
     *
     * @return JOptionPane.YES_OPTION, or JOptionPane.NO_OPTION (also when the question is closed)
     */
    public static int showQuestionYesNo(Component parent, String question) {
        SCDialogSupport dialogSupport = createDialogSupport(_getWindow(parent));
        dialogSupport.setDialogController(new MessageDialog(dialogSupport, question, JOptionPane.QUESTION_MESSAGE) {
            @Override
            protected void _addButtons(JPanel buttons) {
                _okText = UIManager.getString("OptionPane.yesButtonText");
                _cancelText = UIManager.getString("OptionPane.noButtonText");
                super._addButtons(buttons);
                buttons.add(_cancelButton);
            }
        });
        dialogSupport.setTitle(getString("SAPLUGIN_FOLD_FLDR_SQL_ANYWHERE"));
        dialogSupport.setModal(true);
        return dialogSupport.render() ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION;
    }

    /**
     * Asks a question over the console that is answered Yes, No or Cancel.
     *
     * @return JOptionPane.YES_OPTION, NO_OPTION or CANCEL_OPTION (also when the question is closed)
     */
    public static int showQuestionYesNoCancel(String question) {
        int answer = JOptionPane.showConfirmDialog(getViewerFrame(), question, null, JOptionPane.YES_NO_CANCEL_OPTION,
                                                   JOptionPane.QUESTION_MESSAGE);
        return answer == JOptionPane.CLOSED_OPTION ? JOptionPane.CANCEL_OPTION : answer;
    }

    /**
     * Tells the user of something done, in an information message.
     */
    public static void showInfo(Window owner, String message) {
        MessageDialog.showDialog(_getWindow(owner), message, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Shows a message with the localized message of the failed operation below it.
     */
    public static void handleSAException(JFrame parent, SAException e, String message) {
        showDetailsError(parent, e, message);
    }

    /**
     * Returns Yes or No for a value, and an empty string for none.
     */
    public static String getYesNoString(Boolean value) {
        return value == null ? "" : getString(value.booleanValue() ? "LABL_YES" : "LABL_NO");
    }

    /**
     * Selects the details tab of the given name in the console.
     *
     * @return whether the tab is selected
     */
    public static boolean setSelectedDetailsTab(String name) {
        return _viewerSupport != null && _viewerSupport.setSelectedDetailsTab(name);
    }

    /**
     * The permission editors that are active now.
     */
    protected static List<PermEditorPanel> _permEditorPanels = new ArrayList<PermEditorPanel>();

    public static void addPermEditorPanel(PermEditorPanel panel) {
        _permEditorPanels.add(panel);
    }

    public static void removePermEditorPanel(PermEditorPanel panel) {
        _permEditorPanels.remove(panel);
    }

    /**
     * Opens the console's SQL window on a database, with a statement.
     *
     * @param connectionInfo what the window connects with (SADatabase.getConnectionInfo)
     * @param statement the statement shown in the window
     * @param execute whether the window runs the statement at once
     * @param windowMode 0 for a window of its own, the only mode there is
     */
    public static void openISQL(JFrame parent, Properties connectionInfo, String statement, boolean execute,
                                byte windowMode) {
        QueryWindow.open(connectionInfo, statement, execute);
    }

    /**
     * Reads a yes/no preference from the profile; the default when it was never stored.
     */
    public static boolean getBooleanPreference(SCProfile profile, String key, boolean defaultValue) {
        String value = profile.readString(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /**
     * Stores a yes/no preference in the profile.
     */
    public static void setBooleanPreference(SCProfile profile, String key, boolean value) {
        profile.writeString(key, String.valueOf(value));
    }

    /**
     * The window of the component, else the console's window.
     */
    protected static Window _getWindow(Component component) {
        Window window = component == null ? null
            : component instanceof Window ? (Window)component : SwingUtilities.getWindowAncestor(component);
        return window != null ? window : getViewerFrame();
    }
}
