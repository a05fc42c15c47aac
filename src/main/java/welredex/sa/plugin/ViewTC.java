/*
 * Builds the tree container for one database view or materialized view. It lists the view's
 * columns, supplies the details tabs, context menu, toolbar, task lists and search, and carries
 * out commands on the view. Static helpers beginning with an underscore take the item and its
 * SAView as arguments, so code with another item type, such as ViewI, can share the menu and
 * command logic. Panels and detail containers are created lazily on first use and cached, and
 * close or releaseResources destroys them. Commands that change the view usually call
 * _promptToSave first, so unsaved SQL or permission edits can be saved or can cancel the command.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAPerms;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.SAView;
import welredex.sa.SAViewColumn;
import welredex.sa.plugin.dialogs.TableSetClusteredIndexDialog;
import welredex.sa.plugin.dialogs.TableUnloadDataDialog;
import welredex.sa.plugin.dialogs.ViewRefreshDataDialog;
import welredex.sa.plugin.properties.ViewProperties;
import welredex.sa.plugin.wizards.ViewWizard;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Each instance holds one SAView with its owning ViewSetTC and SADatabase. The column rows come
 * from the view's column set and are wrapped as ViewColumnI items.
 */
public class ViewTC
extends SQLAnyBaseContainer
{
    //##################################################################
    // Types
    //##################################################################
    
    protected enum ItemType
    {
        /**
         * Each constant pairs the hint strings for the Save and Revert entries in the context
         * menu, so a plain view and a materialized view get different hint text.
         */
        VIEW(
            Support.getString("VIEW_CTXT_MHNT_SAVE_VIEW"),
            Support.getString("VIEW_CTXT_MHNT_REVERT_VIEW")),
        MATVIEW(
            Support.getString("VIEW_CTXT_MHNT_SAVE_MATVIEW"),
            Support.getString("VIEW_CTXT_MHNT_REVERT_MATVIEW"));
        
        protected String _ctxtMhntSave;
        protected String _ctxtMhntRevert;
        
        /**
         * Converts the model's view type into the matching constant. Any SAView.ViewType other
         * than VIEW or MATVIEW throws an AssertionError, so a new model type must be added here
         * before menus can be built for it.
         */
        protected static ItemType decode(SAView.ViewType type)
        {
            switch (type)
            {
            case VIEW: return VIEW;
            case MATVIEW: return MATVIEW;
            default: throw new AssertionError("Unexpected view type: " + type);
            }
        }
        
        ItemType(String ctxMhntSave, String ctxMhntRevert)
        {
            _ctxtMhntSave = ctxMhntSave;
            _ctxtMhntRevert = ctxMhntRevert;
        }
    }
    
    //##################################################################
    // Constants
    //##################################################################
    
    protected static final int COL_NAME = 1;
    /**
     * These column identifiers are passed to the headers in the constructor and shared with the
     * column items. The values run from 1 to 6 with no gaps.
     */
    protected static final int COL_COLUMN_ID = 2;
    protected static final int COL_OBJECT_ID = 3;
    protected static final int COL_DATA_TYPE = 4;
    protected static final int COL_NULLS = 5;
    protected static final int COL_COMMENT = 6;
    
    /**
     * Only user containers and user items may be pasted or dropped onto a view. The context menu,
     * toolbar mask, drop query and paste command all check against this list, and _pasteItem
     * accepts exactly these two classes.
     */
    protected static final String[] PASTABLE_CLASS_NAMES =
    {
        "welredex.sa.plugin.UserTC",
        "welredex.sa.plugin.UserI"
    };
    
    //##################################################################
    // Instance Data
    //##################################################################
    
    protected SQLEditorPanel _sqlEditorPanel;
    /**
     * These three panels are null until their getters first run, and close and releaseResources
     * set them back to null.
     */
    protected PermEditorPanel _permEditorPanel;
    protected SAResultSetPanel _resultSetPanel;
    
    /**
     * These detail containers are also created lazily by their getters and have their resources
     * released when the container closes.
     */
    protected IndexSetDC _indexSetDC;
    protected TriggerSetDC _triggerSetDC;
    protected ViewDependencySetDC _dependentViewSetDC;
    protected ViewDependencySetDC _referencedObjectSetDC;
    
    /**
     * _viewSetTC is null for a container built by _getDuplicateItem. releaseResources clears all
     * three references.
     */
    protected ViewSetTC _viewSetTC;
    protected SAView _view;
    protected SADatabase _database;
    
    //##################################################################
    // Constructors
    //##################################################################
    
    public static void closeQueryForResultSetPanel(SAView view)
    {
        // The view's container is found by display name in its database's view set. If no
        // container exists yet, nothing is closed.
        DatabaseTC databaseTC = ProviderTC.getDatabaseTC(view.getDatabase());
        ViewTC viewTC = (ViewTC)databaseTC.getViewSetTC().findItem(view.getDisplayName());
        if (viewTC != null)
        {
            // getResultSetPanel creates a panel if the container has none, so this call never
            // returns null. The query is closed only when one is open, and it is done before the
            // view's data is truncated or the view is disabled.
            SAResultSetPanel panel = viewTC.getResultSetPanel();
            if (panel.isQueryOpen())
                panel.closeQuery();
        }
    }
    
    public ViewTC(ViewSetTC viewSetTC, SAView view)
    {
        // The column set is passed to the base class only if the view has already been loaded.
        // Otherwise null is passed, and columns are added later by open.
        super(view.getDisplayName(), false, viewSetTC, view,
            view.isLoaded() ? view.getColumnSet() : null);
        _viewSetTC = viewSetTC;
        _view = view;
        _database = view.getDatabase();
        
        // Six headers are defined, but the column-id array that follows leaves out COL_OBJECT_ID,
        // and the last argument is COL_COLUMN_ID.
        setHeadingInfo(
            new SQLAnyHeader[]
            {
                SQLAnyHeader.getInstance(
                    Support.getString("VIEWCOL_TABP_SORT_MENU_NAME"),
                    Support.getString("VIEWCOL_TABP_TBLH_ABRV_NAME"),
                    COL_NAME, 200),
                SQLAnyHeader.getInstance(
                    Support.getString("VIEWCOL_TABP_SORT_MENU_ID"),
                    Support.getString("VIEWCOL_TABP_TBLH_ABRV_ID"),
                    COL_COLUMN_ID, 50, true),
                SQLAnyHeader.getInstance(
                    Support.getString("VIEWCOL_TABP_SORT_MENU_OBJECT_ID"),
                    Support.getString("VIEWCOL_TABP_TBLH_ABRV_OBJECT_ID"),
                    COL_OBJECT_ID, 55, true),
                SQLAnyHeader.getInstance(
                    Support.getString("VIEWCOL_TABP_SORT_MENU_DATA_TYPE"),
                    Support.getString("VIEWCOL_TABP_TBLH_ABRV_DATA_TYPE"),
                    COL_DATA_TYPE, 100),
                SQLAnyHeader.getInstance(
                    Support.getString("VIEWCOL_TABP_SORT_MENU_ALLOWS_NULL"),
                    Support.getString("VIEWCOL_TABP_TBLH_ABRV_ALLOWS_NULL"),
                    COL_NULLS, 100),
                SQLAnyHeader.getInstance(
                    Support.getString("VIEWCOL_TABP_SORT_MENU_COMMENT"),
                    Support.getString("VIEWCOL_TABP_TBLH_ABRV_COMMENT"),
                    COL_COMMENT, 100)
            },
            new int[] { COL_NAME, COL_COLUMN_ID, COL_DATA_TYPE, COL_NULLS, COL_COMMENT },
            COL_COLUMN_ID);
    }
    
    //##################################################################
    // Methods: Accessors
    //##################################################################
    
    public ViewSetTC getViewSetTC()
    {
        return _viewSetTC;
    }
    
    public SAView getView()
    {
        return _view;
    }
    
    public SQLEditorPanel getSQLEditorPanel()
    {
        // Created on first request and then reused until close or releaseResources discards it.
        if (_sqlEditorPanel != null)
            return _sqlEditorPanel;
        
        _sqlEditorPanel = new SQLEditorPanel(this);
        return _sqlEditorPanel;
    }
    
    public PermEditorPanel getPermEditorPanel()
    {
        if (_permEditorPanel != null)
            return _permEditorPanel;
        
        // Built through a factory method rather than a constructor, but cached the same way as the
        // other lazy panels.
        _permEditorPanel = PermEditorPanel.newInstance(this);
        return _permEditorPanel;
    }
    
    public SAResultSetPanel getResultSetPanel()
    {
        if (_resultSetPanel != null)
            return _resultSetPanel;
        
        // The panel is bound to the current view object. onNotify with notification 204 destroys
        // it, and the next call here builds a new one.
        _resultSetPanel = new SAResultSetPanel(_view);
        return _resultSetPanel;
    }
    
    public IndexSetDC getIndexSetDC()
    {
        if (_indexSetDC != null)
            return _indexSetDC;
        
        _indexSetDC = new IndexSetDC(this);
        return _indexSetDC;
    }
    
    public TriggerSetDC getTriggerSetDC()
    {
        if (_triggerSetDC != null)
            return _triggerSetDC;
        
        _triggerSetDC = new TriggerSetDC(this);
        return _triggerSetDC;
    }
    
    public ViewDependencySetDC getDependentViewSetDC()
    {
        if (_dependentViewSetDC != null)
            return _dependentViewSetDC;
        
        // The dependent-view and referenced-object containers share one class. The ContainerType
        // argument (VIEW_DEP or VIEW_REF) selects which relation each one shows.
        _dependentViewSetDC = new ViewDependencySetDC(this,
            ViewDependencySetDC.ContainerType.VIEW_DEP);
        return _dependentViewSetDC;
    }
    
    public ViewDependencySetDC getReferencedObjectSetDC()
    {
        if (_referencedObjectSetDC != null)
            return _referencedObjectSetDC;
        
        _referencedObjectSetDC = new ViewDependencySetDC(this,
            ViewDependencySetDC.ContainerType.VIEW_REF);
        return _referencedObjectSetDC;
    }
    
    public boolean refreshFolder()
    {
        try
        {
            // Forces the view to reload from the database. The sets marked dirty below are
            // database-wide, so indexes, triggers, dependencies, view permissions and users may
            // have changed along with the view and are reloaded on next use.
            _view.load(true);
            
            _database.getIndexSet().markDirty();
            _database.getTriggerSet().markDirty();
            _database.getViewDependencySet().markDirty();
            _database.getViewPermSet().markDirty();
            _database.getUserSet().markDirty();
            
            return true;
        }
        catch (SAException e)
        {
            // Returns false after reporting the error, and none of the sets are marked dirty.
            Support.handleSAException(e);
            return false;
        }
    }
    
    public boolean open()
    {
        // Opening twice would add every column a second time, so an already opened container
        // returns immediately.
        if (isOpened())
            return true;
        
        try
        {
            // One ViewColumnI is added per column, in the order the column set returns them. If
            // loading fails partway, the items added so far stay in the container.
            for (SAViewColumn column : _view.getColumnSet().getObjects())
                addItem(new ViewColumnI(this, column));
            
            return true;
        }
        catch (SAException e)
        {
            Support.handleSAException(e);
            return false;
        }
    }
    
    @Override
    public ViewColumnI getItemInstance(SQLAnySemanticObject object)
    {
        // The base class calls this to wrap a column model object. The argument must be an
        // SAViewColumn, otherwise the cast throws.
        return new ViewColumnI(this, (SAViewColumn)object);
    }
    
    //##################################################################
    // Methods: Binary Properties
    //##################################################################
    
    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }
    
    //##################################################################
    // Methods: SCItem4 Implementation
    //##################################################################
    
    @Override
    public boolean onNotify(JFrame frame, int notificationType,
        Enumeration scItems, int extra)
    {
        switch (notificationType)
        {
        case 204:
            // For notification 204, the permission editor can veto before the base class runs.
            // This only happens when the permissions tab is selected and the editor panel has been
            // created, and if the editor refuses, the notification stops here.
            if (PermEditorPanel.isObjectPermissionsDetailsTabSelected() && _permEditorPanel != null)
            {
                if (!_permEditorPanel.onKillActiveNotification())
                    return false;
            }
            break;
        }
        
        // If the base class rejects the notification, the result set panel is left alone.
        if (!super.onNotify(frame, notificationType, scItems, extra))
            return false;
        
        // Discard the result set panel once the notification has been handled
        switch (notificationType)
        {
        // The panel is destroyed only after the base class has accepted notification 204. Clearing
        // the field makes getResultSetPanel build a new panel next time.
        case 204:
            if (_resultSetPanel != null)
                _resultSetPanel.destroy();
            _resultSetPanel = null;
            break;
        }
        
        return true;
    }
    
    @Override
    public void close()
    {
        // The same panels and containers are torn down as in releaseResources, but the view, view
        // set and database references are kept, so the container can be opened again.
        if (_sqlEditorPanel != null)
            _sqlEditorPanel.destroy();
        
        if (_permEditorPanel != null)
            _permEditorPanel.destroy();
        
        if (_resultSetPanel != null)
            _resultSetPanel.destroy();
        
        if (_indexSetDC != null)
            _indexSetDC.releaseResources();
        
        if (_triggerSetDC != null)
            _triggerSetDC.releaseResources();
        
        if (_dependentViewSetDC != null)
            _dependentViewSetDC.releaseResources();
        
        if (_referencedObjectSetDC != null)
            _referencedObjectSetDC.releaseResources();
        
        _sqlEditorPanel = null;
        _permEditorPanel = null;
        _resultSetPanel = null;
        
        _indexSetDC = null;
        _triggerSetDC = null;
        _dependentViewSetDC = null;
        _referencedObjectSetDC = null;
        
        // The base class is closed last, after every cached child has been released.
        super.close();
    }
    
    @Override
    public String getContextString()
    {
        // Outside the SQL tab the base text is used. On the SQL tab the text is the view's display
        // name with a trailing asterisk when the editor holds unsaved changes, so a changed view
        // named V shows as "V*".
        if (!SQLEditorPanel.isSQLDetailsTabSelected())
            return super.getContextString();
        
        String value = _view.getDisplayName();
        if (_sqlEditorPanel.getEditor().isChanged())
            value += '*';
        return value;
    }
    
    @Override
    public SCMenu getCreationMenu()
    {
        // With the permissions tab selected, New Permissions comes first, followed by a separator,
        // and the two view entries use the permission-tab labels instead of the column-tab labels.
        boolean showPermEditor = PermEditorPanel.isObjectPermissionsDetailsTabSelected();
        
        // A new menu is built on every call and kept in the inherited field.
        _creationMenu = new SQLAnyMenu();
        
        if (showPermEditor)
        {
            _creationMenu.addItem(
                new SQLAnyMenuItem(
                    3047,
                    PermEditorPanel.ICON_NEW_PERMISSIONS,
                    Support.getString("PERM_TABP_CREA_MENE_PERMISSIONS_VIEW"),
                    Support.getString("CREA_MHNT_NEW_PERMISSIONS"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            _creationMenu.addItem(new SQLAnyMenuItem());
        }
        
        _creationMenu.addItem(
            new SQLAnyMenuItem(
                3009,
                ViewSetTC.ICON_NEW_VIEW,
                Support.getString(showPermEditor ? "PERM_TABP_CREA_MENE_VIEW" : "VIEWCOL_TABP_CREA_MENE_VIEW"),
                Support.getString("CREA_MHNT_NEW_VIEW")));
        _creationMenu.addItem(
            new SQLAnyMenuItem(
                3010,
                ViewSetTC.ICON_NEW_MATVIEW,
                Support.getString(showPermEditor ? "PERM_TABP_CREA_MENE_MATERIALIZED_VIEW" : "VIEWCOL_TABP_CREA_MENE_MATERIALIZED_VIEW"),
                Support.getString("CREA_MHNT_NEW_MATERIALIZED_VIEW")));
        
        return _creationMenu;
    }
    
    @Override
    public SCToolBarButton[] getCreationToolBarButtons()
    {
        // The two view buttons are always present. The permissions button is added only when the
        // permissions tab is selected, and it comes after a null entry, the reverse of the menu's
        // order.
        List<SQLAnyToolBarButton> list = new ArrayList<SQLAnyToolBarButton>();
        
        list.add(new SQLAnyToolBarButton(
            3009,
            ViewSetTC.ICON_NEW_VIEW,
            Support.getString("CREA_TTIP_NEW_VIEW")));
        list.add(new SQLAnyToolBarButton(
            3010,
            ViewSetTC.ICON_NEW_MATVIEW,
            Support.getString("CREA_TTIP_NEW_MATERIALIZED_VIEW")));
        if (PermEditorPanel.isObjectPermissionsDetailsTabSelected())
        {
            list.add(null);
            list.add(new SQLAnyToolBarButton(
                3047,
                PermEditorPanel.ICON_NEW_PERMISSIONS,
                Support.getString("CREA_TTIP_NEW_PERMISSIONS")
            ));
        }
        
        // The result is stored in the inherited field as well as returned.
        _creationToolBar = list.toArray(new SQLAnyToolBarButton[list.size()]);
        return _creationToolBar;
    }
    
    public Object[] getDetailsPanels(JFrame frame)
    {
        // Tabs are added in a fixed order: SQL, Columns, optional Indexes or Triggers,
        // Permissions, Dependent Views, Referenced Objects, Data. The two optional tabs never
        // appear together, because one needs a materialized view and the other a plain one, so the
        // list holds seven or eight panels.
        List<Object> list = new ArrayList<Object>();
        
        DatabaseTC databaseTC = _viewSetTC.getDatabaseTC();
        
        list.add(getSQLEditorPanel());
        list.add(Support.createDetailsListPanel(
            Support.getString("TABP_COLUMNS")));
        
        // An Indexes tab appears only for a materialized view, and only while indexes are not
        // filtered out for the database.
        if (_view.isMaterialized() && !databaseTC.isFiltered(Filters.ObjectType.INDEX))
            list.add(Support.createDetailsListPanel(
                Support.getString("TABP_INDEXES"), getIndexSetDC()));
        // A Triggers tab appears only for a plain view on a server that supports INSTEAD OF
        // triggers, and only while triggers are not filtered out.
        if (!_view.isMaterialized()
            && _database.getServer().areInsteadOfTriggersSupported()
            && !databaseTC.isFiltered(Filters.ObjectType.TRIGGER))
        {
            list.add(Support.createDetailsListPanel(
                Support.getString("TABP_TRIGGERS"), getTriggerSetDC()));
        }
        
        list.add(getPermEditorPanel());
        
        list.add(Support.createDetailsListPanel(
            Support.getString("TABP_DEPENDENT_VIEWS"), getDependentViewSetDC()));
        list.add(Support.createDetailsListPanel(
            Support.getString("TABP_REFERENCED_OBJECTS"), getReferencedObjectSetDC()));
        
        // Calling the getter here rebuilds the result set panel if notification 204 or close has
        // discarded it.
        list.add(getResultSetPanel());
        
        _detailsPanels = list.toArray(new Object[list.size()]);
        return _detailsPanels;
    }
    
    public SCTaskList[] getSCTaskLists()
    {
        SQLAnyTaskList list;
        
        // The first task list depends on the mode. Design mode offers an Examine Data task, debug
        // and profile modes reuse the database's list, and any other mode throws.
        switch (ModeManager.getMode())
        {
        case DESIGN:
            list = new SQLAnyTaskList(
                Support.getString("TSKL_VIEW_DESIGN"),
                new SQLAnyTaskItem[]
                {
                    new SQLAnyTaskItem(
                        3526,
                        _view.getIcon(),
                        Support.getString("TASK_VIEW_EXAMINE_DATA"))
                });
            break;
        case DEBUG:
        case PROFILE:
            list = DatabaseTC.getDebugOrProfileModeTaskList(_database);
            break;
        default:
            throw new AssertionError("Unexpected mode: " + ModeManager.getMode());
        }
        // Indexes 0, 1 and 2 keep the expansion state of the mode list, the connected-databases
        // list and the other-tasks list, in that order. Commands 210 and 211 update these states
        // in _onCommand.
        list.setExpanded(getTaskListExpansionState(0));
        
        return new SCTaskList[]
        {
            list,
            Support.getConnectedDatabasesTaskList(
                getTaskListExpansionState(1), _database),
            Support.getOtherTaskList(
                getTaskListExpansionState(2),
                new SQLAnyTaskItem(
                    3505,
                    SAUtils.getTaskIcon("view"),
                    Support.getString("TASK_WORK_WITH_VIEW")),
                _database,
                new SQLAnyTaskItem(
                    3407,
                    SAUtils.getMiscIcon("help16"),
                    Support.getString("TASK_HELP_ON_VIEWS")))
        };
    }
    
    //##################################################################
	// Methods: SCItem2, SCItem3 and SCItem4 Implementation
	//##################################################################
    
    @Override
    public Icon getLargeImage()
    {
        return _view.getLargeIcon();
    }
    
    public Comparable getComparable(int n)
    {
        switch (n)
        {
        // Indices 11 and 12 match the timestamp columns in _getDisplayName, so those columns sort
        // by the raw time values instead of their display text. Every other index returns null.
        case 11: return _view.getLastRefreshTime();
        case 12: return _view.getKnownStaleTime();
        }
        return null;
    }
    
    public void deleteItems(JFrame frame, ArrayList items, boolean confirm)
    {
        // Deletion goes through the shared helper with the caller's confirm flag.
        _deleteItems(frame, items, confirm);
    }
    
    public boolean pasteItem(JFrame frame, Object pastingItem, OutputParm<SQLAnySemanticObject> retVal)
    {
        // The paste is delegated to _pasteItem with this container's view. The result is that
        // call's return value, and retVal is left untouched.
        return _pasteItem(_view, frame, pastingItem);
    }
    
    public Icon getImage(boolean collapsedOrExpanded)
    {
        // The same icon is returned whether the node is collapsed or expanded.
        return _view.getIcon();
    }
    
    @Override
    public String getSCItemType()
    {
        return _view.getDisplayType();
    }
    
    @Override
    public String getDisplayName(int n)
    {
        return _getDisplayName(_view, n);
    }
    
    @Override
    public SCMenu getContextMenu(boolean toolbar, Enumeration scItems)
    {
        return _getContextMenu(this, _view, toolbar, scItems);
    }
    
    @Override
    public int getEnabledViewerToolBarButtons(Enumeration scItems)
    {
        return _getEnabledViewerToolBarButtons(this, _view, scItems);
    }
    
    public int queryDropItems(int kind, DataFlavor[] flavors, Enumeration scItems)
    {
        // Only the dragged items are checked against PASTABLE_CLASS_NAMES. The drop kind and data
        // flavors are not consulted.
        return _queryDropItems(this, scItems);
    }
    
    @Override
    public boolean isOkToBatch(int iCommand)
    {
        return _isOkToBatch(iCommand);
    }
    
    @Override
    public SCItem4 getDuplicateItem()
    {
        // The duplicate gets a new container that has no parent view set.
        return _getDuplicateItem(_view);
    }
    
    @Override
    public void onCommand(JFrame frame, int iCommand, Enumeration scItems, int extra)
    {
        _onCommand(this, _view, frame, iCommand, scItems, extra);
    }
    
    @Override
    public void releaseResources()
    {
        // Tears down the same children as close, then also drops the references to the view set,
        // the view and the database. After this call, any method that uses _view would fail.
        if (_sqlEditorPanel != null)
            _sqlEditorPanel.destroy();
        
        if (_permEditorPanel != null)
            _permEditorPanel.destroy();
        
        if (_resultSetPanel != null)
            _resultSetPanel.destroy();
        
        if (_indexSetDC != null)
            _indexSetDC.releaseResources();
        
        if (_triggerSetDC != null)
            _triggerSetDC.releaseResources();
        
        if (_dependentViewSetDC != null)
            _dependentViewSetDC.releaseResources();
        
        if (_referencedObjectSetDC != null)
            _referencedObjectSetDC.releaseResources();
        
        _sqlEditorPanel = null;
        _permEditorPanel = null;
        _resultSetPanel = null;
        
        _indexSetDC = null;
        _triggerSetDC = null;
        _dependentViewSetDC = null;
        _referencedObjectSetDC = null;
        
        _viewSetTC = null;
        _view = null;
        _database = null;
        
        super.releaseResources();
    }
    
    public SCSearchOption[] getSCSearchOptions()
    {
        // Only the SQL search options from the profile are offered for a view.
        return SQLAnySupport.loadSearchOptions(getSCProfile(),
            ProviderTC.SEARCH_OPTIONS_SQL);
    }
    
    /**
     * Searches the view's SQL, as its SQL tab shows it, when the search takes in SQL.
     */
    public boolean search(String term, int[] options, String[] contextNames)
    {
        // The search looks at the view's ALTER source, the same text the SQL tab edits. If the SQL
        // option is not selected, nothing is searched, but completion is still reported.
        if (SQLAnySearchOption.isOptionSelected(ProviderTC.SEARCH_OPTION_SQL, options))
        {
            try
            {
                String sql = _view.getSource(SADatabase.Verb.ALTER);
                Matcher matcher = SQLAnySearchHit.getPattern(term, options).matcher(sql);
                if (matcher.find())
                {
                    // The context path is the caller's names, then this view's display name, then
                    // the SQL tab label. For example, caller names [db, Views] with view V become
                    // [db, Views, V, SQL tab label].
                    List<String> context = new ArrayList<String>(Arrays.asList(contextNames));
                    context.add(getDisplayName());
                    context.add(Support.getString("TABP_SQL"));
                    List<String> treeContainerNames = getFullDisplayNameAsStringList();
                    // The hits are built from the matcher, which has already found the first
                    // match, and the full source. They carry the tree path so a hit can lead back
                    // to this container.
                    Support.getViewerSupport().addSearchHits(SQLSearchHit.getSearchHits(matcher, sql,
                        getImage(false), getDisplayName(), _view.getDisplayType(),
                        context.toArray(new String[context.size()]), Support.getProviderTC(),
                        treeContainerNames.toArray(new String[treeContainerNames.size()]),
                        Support.getString("TABP_SQL"), true).toArray(new SCSearchHit[0]));
                }
            }
            catch (SAException e)
            {
                // A failure to read the source is reported, but the search still completes and
                // returns true.
                Support.handleSAException(e);
            }
        }
        // Completion is signalled on every path, whether hits were found, none were found, or an
        // exception was caught.
        Support.getViewerSupport().searchComplete(this);
        return true;
    }
    
    //##################################################################
    // Methods: Shared Implementation Helpers
    //##################################################################
    
    protected static String _getDisplayName(SAView view, int n)
    {
        // Indices 0 to 18 map one-to-one to the view's properties, and any other index yields
        // null. Indices 11 and 12 format timestamps and agree with getComparable, which returns
        // the raw values for sorting.
        switch (n)
        {
        case 0:
            return view.getDisplayName();
        case 1:
            return view.getName();
        case 2:
            return String.valueOf(view.getViewId());
        case 3:
            return String.valueOf(view.getObjectId());
        case 4:
            return view.getOwner();
        case 5:
            return String.valueOf(view.getOwnerId());
        case 6:
            return view.getDisplayType();
        case 7:
            // The status name depends on whether the view is materialized, so the same status can
            // read differently for the two kinds of view.
            return view.getStatus().getLocalizedName(view.isMaterialized());
        case 8:
            return Support.getYesNoString(view.isInitialized());
        case 9:
            return SAView.RefreshType.getLocalizedName(view.getRefreshType());
        case 10:
            return SAView.ImmediateCompatibility.getLocalizedName(view.getImmediateCompatibility());
        case 11:
            return SQLAnyUtils.getDisplayTimestamp(view.getLastRefreshTime(), false);
        case 12:
            return SQLAnyUtils.getDisplayTimestamp(view.getKnownStaleTime(), false);
        case 13:
            return Support.getYesNoString(view.isUsedInOptimization());
        case 14:
            return view.getDbspace();
        case 15:
            return Support.getYesNoString(view.isEncrypted());
        case 16:
            return SQLAnyUtils.toString(view.getPercentFree());
        case 17:
            return SQLAnyUtils.toString(view.getApproxRowCount());
        case 18:
        {
            // The comment's whitespace is compressed so a multi-line comment fits in one table
            // cell.
            String value = view.getComment();
            value = SQLAnyUtils.compressWhitespace(value);
            return value;
        }
        }
        return null;
    }
    
    /**
     * Builds the full context menu for a view container or a view item. Each entry's enabled flag
     * is computed from the view's status, its system flag, whether it is materialized and whether
     * it holds data. Entries that only make sense inside a container depend on isViewTC.
     */
    protected static SCMenu _getContextMenu(SQLAnyBaseItem item, SAView view,
        boolean toolbar, Enumeration scItems)
    {
        SQLAnyMenu menu = new SQLAnyMenu();
        
        boolean isViewTC = (item instanceof ViewTC);
        ItemType type = ItemType.decode(view.getType());
        SAView.Status status = view.getStatus();
        boolean systemView = view.isSystemView();
        boolean matview = view.isMaterialized();
        // The && stops isInitialized from being unboxed for a plain view, so this flag is false
        // there without reading the Boolean. For a materialized view, a null from isInitialized
        // would throw.
        boolean matviewHasData = matview && view.isInitialized().booleanValue();
        
        if (isViewTC)
        {
            // On the Data tab, the result set panel's own menu entries come first, followed by a
            // separator. Calling getResultSetPanel creates that panel if it does not yet exist.
            if (SAResultSetPanel.isDataDetailsTabSelected())
            {
                ViewTC viewTC = (ViewTC)item;
                SAResultSetPanel panel = viewTC.getResultSetPanel();
                List<SQLAnyMenuItem> tmpColl = (List<SQLAnyMenuItem>)(List)panel.getViewerMenuItems();
                for (SQLAnyMenuItem menuItem : tmpColl)
                    menu.addItem(menuItem);
                menu.addItem(new SQLAnyMenuItem());
            }
        }
        
        if (isViewTC && !toolbar)
        {
            // Save and Revert for the SQL editor are shown only for non-system views and only
            // outside the toolbar. They use the hint text chosen by the view's ItemType.
            if (SQLEditorPanel.isSQLDetailsTabSelected() && !systemView)
            {
                menu.addItem(new SQLAnyMenuItem(
                    3214, Support.ICON_SAVE_TO_DB, Support.getString("VIEW_CTXT_MENU_SAVE"),
                    type._ctxtMhntSave, KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                menu.addItem(new SQLAnyMenuItem(
                    3216, Support.getString("VIEW_CTXT_MENU_REVERT"), type._ctxtMhntRevert));
                menu.addItem(new SQLAnyMenuItem());
            }
            else if (PermEditorPanel.isObjectPermissionsDetailsTabSelected())
            {
                menu.addItem(new SQLAnyMenuItem(
                    3215, Support.ICON_SAVE_TO_DB, Support.getString("VIEW_CTXT_MENU_SAVE"),
                    Support.getString("PERMEDIT_CTXT_MHNT_SAVE"),
                    KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
                menu.addItem(new SQLAnyMenuItem(
                    3217, Support.getString("VIEW_CTXT_MENU_REVERT"),
                    Support.getString("PERMEDIT_CTXT_MHNT_REVERT")));
                menu.addItem(new SQLAnyMenuItem());
                // The legend entry is a selectable item whose checked state mirrors the shared
                // perm-editor legend setting.
                SQLAnyMenuItem menuItem = new SQLAnyMenuItem(
                    4, 3245, Support.getString("VIEW_CTXT_MENU_SHOW_LEGEND"),
                    Support.getString("PERMEDIT_CTXT_MHNT_SHOW_LEGEND"));
                menuItem.setSelected(UserSetTC.isShowingPermEditorLegend());
                menu.addItem(menuItem);
                menu.addItem(new SQLAnyMenuItem());
            }
        }
        
        // On the SQL tab, command 3223 is used, which _onCommand forwards to the SQL editor.
        // Anywhere else, command 3224 is used, which can run on a batch of views and prints
        // through _printItems.
        if (SQLEditorPanel.isSQLDetailsTabSelected()) // covers isViewTC and !isViewTC
            menu.addItem(new SQLAnyMenuItem(
                3223, Support.ICON_PRINT, Support.getString("VIEW_CTXT_MENE_PRINT"),
                Support.getString("MHNT_PRINT"), KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        else
            menu.addItem(new SQLAnyMenuItem(
                3224, Support.ICON_PRINT, Support.getString("VIEW_CTXT_MENE_PRINT"),
                Support.getString("MHNT_PRINT"), KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
        
        menu.addItem(new SQLAnyMenuItem());
        
        // Go To Materialized View is shown only for items other than a view container, and
        // _onCommand casts such an item to ViewI.
        if (!isViewTC)
        {
            menu.addItem(new SQLAnyMenuItem(
                3103,
                Support.getString("VIEW_CTXT_MENU_GO_TO_MATERIALIZED_VIEW"),
                Support.getString("VIEW_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW"),
                KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
            menu.addItem(new SQLAnyMenuItem());
        }
        
        // Viewing data in Interactive SQL needs a valid view. A materialized view must also hold
        // data, so a valid but uninitialized materialized view shows the entry disabled.
        menu.addItem(new SQLAnyMenuItem(
            3218, Support.ICON_ISQL,
            Support.getString("VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL"),
            Support.getString("MHNT_VIEW_DATA_IN_ISQL"), null,
            status == SAView.Status.VALID && (!matview || matviewHasData)));
        
        if (matview)
        {
            SAView.RefreshType refreshType = view.getRefreshType();
            
            menu.addItem(new SQLAnyMenuItem(
                3219, null,
                Support.getString("VIEW_CTXT_MENE_UNLOAD_DATA"),
                Support.getString("VIEW_CTXT_MHNT_UNLOAD_DATA"), null,
                (status == SAView.Status.VALID && matviewHasData && !systemView)));
            // Refresh is enabled for a valid, non-system materialized view unless it is IMMEDIATE
            // and already holds data. For example, an IMMEDIATE view with data is disabled, but
            // the same view before its first fill is enabled.
            menu.addItem(new SQLAnyMenuItem(
                3225, null,
                Support.getString("VIEW_CTXT_MENE_REFRESH_DATA"),
                Support.getString("VIEW_CTXT_MHNT_REFRESH_DATA"), null,
                (status == SAView.Status.VALID &&
                (refreshType != SAView.RefreshType.IMMEDIATE || !matviewHasData)
                && !systemView)));
            // Truncate also needs server support. The other conditions match Unload Data.
            menu.addItem(new SQLAnyMenuItem(
                3226, null,
                Support.getString("VIEW_CTXT_MENU_TRUNCATE_DATA"),
                Support.getString("VIEW_CTXT_MHNT_TRUNCATE_DATA"), null,
                (view.getDatabase().getServer().isTruncateMaterializedViewSupported() && 
                status == SAView.Status.VALID && matviewHasData && !systemView)));
            
            menu.addItem(new SQLAnyMenuItem());
            
            menu.addItem(new SQLAnyMenuItem(
                3220, null,
                Support.getString("VIEW_CTXT_MENU_VALIDATE"),
                Support.getString("MHNT_VALIDATE"), null,
                (status == SAView.Status.VALID && matviewHasData && !systemView)));
            
            menu.addItem(new SQLAnyMenuItem());
            
            menu.addItem(new SQLAnyMenuItem(
                3222,
                SAUtils.getIcon("index", false),
                Support.getString("VIEW_CTXT_MENE_SET_CLUSTERED_INDEX"),
                Support.getString("VIEW_CTXT_MHNT_SET_CLUSTERED_INDEX"), null,
                (status == SAView.Status.VALID && !systemView)));
        }
        
        menu.addItem(new SQLAnyMenuItem());
        
        // Recompile is offered for any status except VALID, and Disable for any status except
        // DISABLED. So a view that is neither enables both, while a valid view enables only
        // Disable.
        menu.addItem(new SQLAnyMenuItem(
            3227, null,
            Support.getString("VIEW_CTXT_MENU_RECOMPILE_AND_ENABLE"),
            Support.getString("VIEW_CTXT_MHNT_RECOMPILE_AND_ENABLE"), null,
            (status != SAView.Status.VALID && !systemView)));
        menu.addItem(new SQLAnyMenuItem(
            3228, null,
            Support.getString("VIEW_CTXT_MENU_DISABLE"),
            Support.getString("VIEW_CTXT_MHNT_DISABLE"), null,
            (status != SAView.Status.DISABLED && !systemView)));
        
        menu.addItem(new SQLAnyMenuItem());
        
        // Editing in a new window is allowed only in design mode and never for a system view.
        menu.addItem(new SQLAnyMenuItem(
            3229, null,
            Support.getString("VIEW_CTXT_MENU_EDIT_IN_NEW_WINDOW"),
            Support.getString("VIEW_CTXT_MHNT_EDIT_IN_NEW_WINDOW"),
            KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()),
            (ModeManager.isDesign() && !systemView)));
        
        menu.addItem(new SQLAnyMenuItem());
        
        menu.addItem(new SQLAnyMenuItem(
            101, Support.ICON_CUT, Support.getString("VIEW_CTXT_MENU_CUT"),
            Support.getString("MHNT_CUT"), null, !systemView));
        // Copy stays enabled for system views, while Cut, Delete and Paste are disabled for them.
        menu.addItem(new SQLAnyMenuItem(
            102, Support.ICON_COPY, Support.getString("VIEW_CTXT_MENU_COPY"),
            Support.getString("MHNT_COPY")));
        menu.addItem(new SQLAnyMenuItem(
            106, Support.ICON_DELETE, Support.getString("VIEW_CTXT_MENU_DELETE"),
            Support.getString("MHNT_DELETE"), null, !systemView));
        
        menu.addItem(new SQLAnyMenuItem());
        
        // Paste is enabled only when every selected clipboard item matches PASTABLE_CLASS_NAMES,
        // as checked by arePastable, and the view is not a system view.
        menu.addItem(new SQLAnyMenuItem(
            103, Support.ICON_PASTE, Support.getString("VIEW_CTXT_MENU_PASTE"),
            Support.getString("MHNT_PASTE"), null, (item.arePastable(scItems, PASTABLE_CLASS_NAMES) && !systemView)));
        
        menu.addItem(new SQLAnyMenuItem());
        
        menu.addItem(new SQLAnyMenuItem(
            107, Support.ICON_PROPERTIES, Support.getString("VIEW_CTXT_MENU_PROPERTIES"),
            Support.getString("MHNT_PROPERTIES")));
        
        return menu;
    }
    
    protected static int _getEnabledViewerToolBarButtons(SQLAnyBaseItem item, SAView view,
        Enumeration scItems)
    {
        // The starting mask is 72 (0x48). Non-system views also get 0x24, giving 0x6C, which is
        // 108. Any paste bit is then added by the base item according to the pastable classes.
        int buttons = 72;
        if (!view.isSystemView())
            buttons |= 0x24;
        
        buttons = item.addPasteToMask(buttons, scItems, PASTABLE_CLASS_NAMES);
        return buttons;
    }
    
    protected static int _queryDropItems(SQLAnyBaseItem item, Enumeration scItems)
    {
        // Returns 1073741824 when the dragged items can be pasted here, and 0 otherwise.
        return (item.arePastable(scItems, PASTABLE_CLASS_NAMES)
            ? 1073741824 : 0);
    }
    
    protected static boolean _isOkToBatch(int iCommand)
    {
        // Only these commands may be applied to several selected views at once: delete, copy, cut,
        // print (3224), refresh data (3225) and unload data (3219). Every other command runs for a
        // single item.
        switch (iCommand)
        {
        case 106:
        case 102:
        case 101:
        case 3224:
        case 3225:
        case 3219:
            return true;
        default:
            return false;
        }
    }
    
    protected static SCItem4 _getDuplicateItem(SAView view)
    {
        try
        {
            // If duplicating fails, the error is reported and null is returned.
            SAView duplicate = view.duplicate();
            return new ViewTC(null, duplicate);
        }
        catch (SAException e)
        {
            Support.handleSAException(e);
            return null;
        }
    }
    
    protected static void _onCommand(SQLAnyBaseItem item, SAView view,
        JFrame frame, int iCommand, Enumeration scItems, int extra)
    {
        // The database container is looked up once. Only command 3505 and the default branch use
        // it, and the default branch forwards every unhandled command to it.
        DatabaseTC databaseTC = (DatabaseTC)item.getAncestor(DatabaseTC.class);
        
        // NOTE: in this method, it is assumed that only one item is saved etc. at once
        
        switch (iCommand)
        {
        // Edit menu
        case 100:
        // Most commands that open a dialog or change the view first call _promptToSave. If the
        // user cancels the save prompt, the command is dropped.
        case 107:
            if (!_promptToSave(item))
                return;
            ViewProperties.showDialog(frame, view);
            break;
            
        case 101:
            item.cutItems(frame, scItems, Support.getString("VIEW_WARN_OBJECTS_NOT_COPIED"));
            break;
        case 102:
            item.copyItems(frame, scItems);
            break;
        case 103:
        case 104:
        case 105:
            item.pasteItems(frame, scItems, PASTABLE_CLASS_NAMES, null);
            break;
        case 106:
            item.deleteItems(frame, scItems);
            break;
            
        // File menu
        case 3009:
        {
            if (!_promptToSave(item))
                return;
            ViewWizard.showDialog(frame, view.getDatabase(), false);
            break;
        }
        case 3010:
        {
            if (!_promptToSave(item))
                return;
            ViewWizard.showDialog(frame, view.getDatabase(), true);
            break;
        }
        case 3224:
            // Printing collects every selected item that supports command 3224 and prints their
            // sources together.
            _printItems(frame, item.getBatchList(3224, scItems));
            break;
        case 3229:
        {
            if (!_promptToSave(item))
                return;
            SQLEditorFrame.createInstance(view);
            break;
        }
        case 3218:
            if (!_promptToSave(item))
                return;
            _viewDataInISQL(frame, view);
            break;
        case 3103:
            // This cast needs a ViewI, which matches the menu offering this command only when the
            // item is not a ViewTC.
            _goToView((ViewI)item);
            break;
        case 3227:
            if (!_promptToSave(item))
                return;
            _recompile(frame, view);
            break;
        case 3228:
            if (!_promptToSave(item))
                return;
            _disable(frame, view);
            break;
        case 3219:
        {
            if (!_promptToSave(item))
                return;
            // Unload and refresh hand the whole batch to their dialogs. Only the clicked item's
            // editors are checked for unsaved changes first.
            List itemList = item.getBatchList(3219, scItems);
            TableUnloadDataDialog.showDialog(frame, itemList);
            break;
        }
        case 3225:
        {
            if (!_promptToSave(item))
                return;
            List itemList = item.getBatchList(3225, scItems);
            ViewRefreshDataDialog.showDialog(frame, itemList);
            break;
        }
        case 3226:
            if (!_promptToSave(item))
                return;
            _truncateData(frame, view);
            break;
        case 3220:
            if (!_promptToSave(item))
                return;
            _validate(frame, view);
            break;
        case 3222:
        {
            if (!_promptToSave(item))
                return;
            TableSetClusteredIndexDialog.showDialog(frame, view);
            break;
        }
            
        case 3214:
        case 3216:
        case 3223:
        case 3230:
        case 3231:
        case 3232:
        case 3233:
        case 3236:
        {
            // The SQL editor commands go to the editor's own item. For an item that is not a
            // ViewTC there is no editor, and the command is ignored.
            SQLEditorPanel editor = _getSQLEditorPanelForItem(item);
            if (editor == null)
                break;
            SCItem4 scItem = editor.getSCItem();
            scItem.onCommand(frame, iCommand, scItems, extra);
            break;
        }
        
        case 3526:
            Support.setSelectedDetailsTab(Support.getString("TABP_DATA"));
            break;
        case 3047:
        case 3215:
        case 3217:
        case 3245:
            // Permission commands assume the item is a ViewTC, so they must come only from a view
            // container. The command goes to the perm editor's own item, and the panel is created
            // first if needed.
            ViewTC viewTC = (ViewTC)item;
            PermEditorPanel permEditorPanel = viewTC.getPermEditorPanel();
            PermEditorPanel.PermEditorItem permEditorItem = permEditorPanel.getPermEditorItem();
            permEditorItem.onCommand(frame, iCommand, scItems, extra);
            break;
            
        case 210:
        case 211:
            // Task list expansion changes are recorded only for containers, because plain items
            // keep no expansion state.
            if (item instanceof SQLAnyBaseContainer)
                ((SQLAnyBaseContainer)item).updateTaskListExpansionStates(iCommand, extra);
            break;
            
        case 3505:
            databaseTC.getViewSetTC().select();
            break;
        case 3407:
            Support.showHelpIndex("HELP_SA_VIEW_TASK", frame, true);
            break;
        default:
            databaseTC.onCommand(frame, iCommand, scItems, extra);
            break;
        }
    }
    
    //##################################################################
    // Methods: Helper
    //##################################################################
    
    protected static boolean _promptToSave(SQLAnyBaseItem item)
    {
        // The SQL editor is asked only when its tab is selected and it holds changes. The
        // permission editor is asked whenever its tab is selected, and the panel itself decides
        // whether anything needs saving. A false result from either prompt cancels the caller's
        // command.
        if (SQLEditorPanel.isSQLDetailsTabSelected())
        {
            SQLEditorPanel panel = _getSQLEditorPanelForItem(item);
            if (panel != null && panel.isChanged())
            {
                if (!panel.promptToSave())
                    return false;
            }
        }
        if (PermEditorPanel.isObjectPermissionsDetailsTabSelected())
        {
            PermEditorPanel panel = _getPermEditorPanelForItem(item);
            if (panel != null)
            {
                if (!panel.promptToSave())
                    return false;
            }
        }
        return true;
    }
    
    protected static SQLEditorPanel _getSQLEditorPanelForItem(SQLAnyBaseItem item)
    {
        // Only a view container owns editor panels. Calling the getter creates the panel if none
        // exists.
        if (item instanceof ViewTC)
        {
            ViewTC viewTC = (ViewTC)item;
            return viewTC.getSQLEditorPanel();
        }
        return null;
    }
    
    protected static PermEditorPanel _getPermEditorPanelForItem(SQLAnyBaseItem item)
    {
        if (item instanceof ViewTC)
        {
            ViewTC tc = (ViewTC)item;
            return tc.getPermEditorPanel();
        }
        return null;
    }
    
    protected static void _goToView(ViewI item)
    {
        // The database container is reached by walking up from the item through its dbspace, and
        // then the tree moves to the view of the same display name.
        item.getViewSetDC().getDbspaceTC().getDbspaceSetTC().getDatabaseTC()
            .goToTreeContainer(Filters.ObjectType.VIEW,
            item.getView().getDisplayName());
    }
    
    protected static void _printItems(JFrame frame, List itemList)
    {
        int size = itemList.size();
        // An empty batch returns early. Without this, trimming the trailing space below would set
        // a negative length and throw.
        if (size == 0)
            return;
        
        StringBuilder sb = new StringBuilder();
        List<String> sourceList = new ArrayList<String>(size);
        SAView view = null;
        try
        {
            // Builds a space-separated title from the display names, with one source text per view
            // in the same order. For example, views A and B give the title "A B" and two sources.
            for (SQLAnyBaseItem item : (List<SQLAnyBaseItem>)itemList)
            {
                view = (SAView)item.getSemanticObject();
                sb.append(view.getDisplayName()).append(' ');
                String source = view.getSource(SADatabase.Verb.ALTER);
                sourceList.add(source);
            }
            sb.setLength(sb.length() - 1); // remove trailing space
            
            SQLEditorPanel.print(frame, sb.toString(), sourceList,
                WsqlParser.getInstance());
        }
        catch (SAException e)
        {
            // The message names the view being read when the error occurred, which is the view
            // assigned just before getSource.
            Support.handleSAException(frame, e,
                MessageText.format(Support.getString("ERRM_COULD_NOT_PRINT"),
                new Object[] { view.getDisplayName() }));
        }
    }
    
    protected static void _viewDataInISQL(JFrame frame,
        SAView view)
    {
        // Opens Interactive SQL on the view's connection with the view's SELECT statement.
        Support.openISQL(frame, view.getDatabase().getConnectionInfo(),
            view.getSelectStatement(), true, (byte)0);
    }
    
    protected static void _validate(Window window, final SAView view)
    {
        // The validation runs as a cancelable database task built with the flag true. The truncate
        // task is built with false.
        CancelableDatabaseTask task = new CancelableDatabaseTask(view, true)
        {
            @Override
            public void run()
                throws SAException
            {
                view.validate();
            }
        };
        
        String tmpMsg = MessageText.format(
            Support.getString("VIEW_WINT_VALIDATING_MATVIEW"),
            new Object[] { view.getDisplayName() });
        // The success message is shown only when runTask returns true. A cancelled or failed run
        // shows nothing more here.
        if (CancelableTaskRunner.runTask(window, tmpMsg,
            Support.getString("LBLE_VALIDATING"), task))
        {
            tmpMsg = MessageText.format(
                Support.getString("VIEW_INFO_VALIDATE_SUCCESS"),
                new Object[] { view.getDisplayName() });
            Support.showInfo(window, tmpMsg);
        }
    }
    
    protected static void _truncateData(JFrame frame, final SAView view)
    {
        // Any open query on the view's data panel is closed before the data is removed.
        closeQueryForResultSetPanel(view);
        
        CancelableDatabaseTask task = new CancelableDatabaseTask(view, false)
        {
            @Override
            public void run()
                throws SAException
            {
                view.truncateData();
            }
        };
        
        String tmpMsg = MessageText.format(
            Support.getString("VIEW_WINT_TRUNCATING_DATA"),
            new Object[] { view.getDisplayName() });
        CancelableTaskRunner.runTask(frame, tmpMsg, Support.getString("LBLE_TRUNCATING"), task);
    }
    
    protected static void _recompile(JFrame frame, final SAView view)
    {
        try
        {
            // Recompiling runs directly, not as a cancelable task, and any failure is reported
            // against the frame.
            view.recompile();
        }
        catch (SAException e)
        {
            Support.handleSAException(frame, e);
        }
    }
    
    protected static void _disable(JFrame frame, final SAView view)
    {
        // As with truncation, the view's open data query is closed before the view is disabled.
        closeQueryForResultSetPanel(view);
        
        try
        {
            view.disable();
        }
        catch (SAException e)
        {
            Support.handleSAException(frame, e);
        }
    }
    
    protected static void _deleteItems(JFrame frame, List itemList,
        boolean confirm)
    {
        if (confirm)
        {
            // If the user declines in the confirmation dialog, nothing is deleted.
            if (!DeleteObjectsDialog.showDialog(frame, itemList))
                return;
        }
        
        try
        {
            // Views are deleted one at a time in list order. The first failure ends the loop, so
            // the views after it are not deleted and only that one error is reported.
            for (Object obj : itemList)
            {
                SQLAnyBaseItem scItem = (SQLAnyBaseItem)obj;
                SAView view = (SAView)scItem.getSemanticObject();
                view.delete();
            }
        }
        catch (SAException e)
        {
            Support.handleSAException(frame, e);
        }
    }
    
    protected static boolean _pasteItem(SAView view, JFrame frame, Object pastingItem)
    {
        SAUser user;
        // Only user containers and user items are accepted, the same two classes as
        // PASTABLE_CLASS_NAMES. Anything else throws an AssertionError.
        if (pastingItem instanceof UserTC || pastingItem instanceof UserI)
            user = (SAUser)((SQLAnyBaseItem)pastingItem).getSemanticObject();
        else
            throw new AssertionError("Unexpected item class: " + pastingItem.getClass().getName());
        
        return _pasteUser(frame, view.getDatabase(), view, user);
    }
    
    protected static boolean _pasteUser(JFrame frame,
        SADatabase database, SAView view, SAUser user)
    {
        String key;
        // The question text depends on both the view type and the user type, so there are ten
        // keys. For example, a MATVIEW with a GROUP uses VIEW_QUES_GRANT_PERMS_MATVIEW_GROUP, and
        // an unknown combination throws.
        switch (view.getType())
        {
        case VIEW:
            switch (user.getType())
            {
            case USER: key = "VIEW_QUES_GRANT_PERMS_VIEW_USER"; break;
            case GROUP: key = "VIEW_QUES_GRANT_PERMS_VIEW_GROUP"; break;
            case PUBLISHER: key = "VIEW_QUES_GRANT_PERMS_VIEW_PUBLISHER"; break;
            case REMOTE: key = "VIEW_QUES_GRANT_PERMS_VIEW_REMOTE"; break;
            case CONSOLIDATED: key = "VIEW_QUES_GRANT_PERMS_VIEW_CONSOLIDATED"; break;
            default: throw new AssertionError("Unexpected user type: " + user.getType());
            }
            break;
        case MATVIEW:
            switch (user.getType())
            {
            case USER: key = "VIEW_QUES_GRANT_PERMS_MATVIEW_USER"; break;
            case GROUP: key = "VIEW_QUES_GRANT_PERMS_MATVIEW_GROUP"; break;
            case PUBLISHER: key = "VIEW_QUES_GRANT_PERMS_MATVIEW_PUBLISHER"; break;
            case REMOTE: key = "VIEW_QUES_GRANT_PERMS_MATVIEW_REMOTE"; break;
            case CONSOLIDATED: key = "VIEW_QUES_GRANT_PERMS_MATVIEW_CONSOLIDATED"; break;
            default: throw new AssertionError("Unexpected user type: " + user.getType());
            }
            break;
        default:
            throw new AssertionError("Unexpected view type: " + view.getType());
        }
        
        // The question shows the view's display name and the user's name. It is a yes/no dialog
        // that can be suppressed, with its choice stored in the profile under
        // "ConfirmGrantPermissions". A No answer returns false before any permissions are created.
        if (!DoNotShowAgainDialog.showQuestionYesNoDialog(frame,
            MessageText.format(Support.getString(key), new Object[] { view.getDisplayName(), user.getName() }),
            Support.getProfile(), "ConfirmGrantPermissions", true))
        {
            return false;
        }
        
        try
        {
            // Creates the permission object that links the view and the user in this database. A
            // failure is reported and returns false, so the paste counts as unsuccessful.
            new SAPerms(database, view, user).create();
        }
        catch (SAException e)
        {
            Support.handleSAException(frame, e);
            return false;
        }
        
        return true;
    }
}
