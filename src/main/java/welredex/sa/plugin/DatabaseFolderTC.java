package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSet;
import com.sybase.util.ImageUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAObjectSet;
import welredex.sa.SAUtils;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * TreeController of a folder under a database (tables, views, dbspaces, ...): it keeps the parent
 * database tree controller and its database, builds the parts of the folder's menus, toolbar,
 * details tab and task lists that the folders share, and relays the commands it does not answer
 * to the database tree controller.
 */
public abstract class DatabaseFolderTC extends SQLAnyBaseContainer {

    /**
     * The parent database tree controller.
     */
    protected DatabaseTC _databaseTC;

    /**
     * Database which contains the folder's objects.
     */
    protected SADatabase _database;

    /**
     * @param hasChildren whether the folder's items are containers in the tree
     * @param objectSet the set whose objects the folder lists
     */
    protected DatabaseFolderTC(String name, boolean hasChildren, DatabaseTC databaseTC,
                               SQLAnySemanticObjectSet objectSet) {
        super(name, hasChildren, databaseTC, null, objectSet);
        _databaseTC = databaseTC;
        _database = databaseTC.getDatabase();
    }

    /**
     * Gets the parent database tree controller.
     */
    public DatabaseTC getDatabaseTC() {
        return _databaseTC;
    }

    /**
     * Task list expansion (210, 211); any other command goes to the database tree controller.
     */
    public void onCommand(JFrame parent, int commandId, Enumeration selection, int param) {
        switch (commandId) {
            case 210:
            case 211:
                updateTaskListExpansionStates(commandId, param);
                break;
            default:
                _databaseTC.onCommand(parent, commandId, selection, param);
                break;
        }
    }

    public void releaseResources() {
        _databaseTC = null;
        _database = null;
        super.releaseResources();
    }

    /**
     * Marks the folder's set dirty; a failure is reported and returns false.
     */
    protected boolean _markDirty(SAObjectSet<?> objectSet) {
        try {
            objectSet.markDirty();
            return true;
        } catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }
    }

    /**
     * A heading of the folder's list, from the keys of its sort menu text and of its abbreviation.
     */
    protected static SQLAnyHeader _header(String sortMenuKey, String abbreviationKey, int id, int width,
                                          boolean numeric) {
        return SQLAnyHeader.getInstance(Support.getString(sortMenuKey), Support.getString(abbreviationKey),
                                        id, width, numeric);
    }

    /**
     * The creation menu of a folder that creates one kind of object, built once.
     */
    protected SCMenu _getCreationMenu(int commandId, ImageIcon icon, String textKey, String hintKey) {
        if (_creationMenu == null) {
            _creationMenu = new SQLAnyMenu();
            _creationMenu.addItem(new SQLAnyMenuItem(commandId, icon, Support.getString(textKey),
                                                     Support.getString(hintKey)));
        }
        return _creationMenu;
    }

    /**
     * The creation toolbar of a folder that creates one kind of object, built once.
     */
    protected SCToolBarButton[] _getCreationToolBarButtons(int commandId, ImageIcon icon, String toolTipKey) {
        if (_creationToolBar == null) {
            _creationToolBar = new SQLAnyToolBarButton[] {
                new SQLAnyToolBarButton(commandId, icon, Support.getString(toolTipKey))
            };
        }
        return _creationToolBar;
    }

    /**
     * One tab, listing the folder's items.
     */
    protected Object[] _getDetailsPanels(String tabKey) {
        if (_detailsPanels == null) {
            _detailsPanels = new Object[] { Support.createDetailsListPanel(Support.getString(tabKey)) };
        }
        return _detailsPanels;
    }

    /**
     * The design-mode task list of a folder: one task, creating an object.
     *
     * @param iconName the name of the task icon, which gets the "new" overlay
     */
    protected static SQLAnyTaskList _getDesignTaskList(String listKey, int commandId, String iconName,
                                                       String taskKey) {
        return new SQLAnyTaskList(Support.getString(listKey), new SQLAnyTaskItem[] {
            new SQLAnyTaskItem(commandId, ImageUtils.addNewOverlay(SAUtils.getTaskIcon(iconName)),
                               Support.getString(taskKey)) });
    }

    /**
     * The folder's task list (expansion state 0), then the connected databases (1) and the other
     * tasks (2), which end with the folder's help.
     */
    protected SCTaskList[] _getSCTaskLists(SQLAnyTaskList tasks, int helpCommandId, String helpKey) {
        tasks.setExpanded(getTaskListExpansionState(0));
        return new SCTaskList[] {
            tasks,
            Support.getConnectedDatabasesTaskList(getTaskListExpansionState(1), _database),
            Support.getOtherTaskList(getTaskListExpansionState(2), null, _database,
                new SQLAnyTaskItem(helpCommandId, SAUtils.getMiscIcon("help16"), //NOI18N
                                   Support.getString(helpKey)))
        };
    }

    /**
     * A context menu with the paste command (103), enabled when the selection can be pasted here.
     */
    protected SCMenu _getPasteContextMenu(String textKey, Enumeration selectedItems, String[] pastableClassNames) {
        SQLAnyMenu contextMenu = new SQLAnyMenu();
        contextMenu.addItem(new SQLAnyMenuItem(103, Support.ICON_PASTE, Support.getString(textKey),
            Support.getString("MHNT_PASTE"), null, arePastable(selectedItems, pastableClassNames)));
        return contextMenu;
    }
}
