/*
 * Runs a modal wizard that starts a synchronization schema change on a database. The user picks
 * tables, gives each listed subscription a script version, reviews the generated SQL, and then
 * runs it. The outer controller owns the shared state, _tables and _subscriptions, and the pages
 * fill it in as the user moves on. TablesPage.verify copies the chosen tables,
 * SubscriptionsPage.refresh reads them to list subscriptions through getRequiredSubscriptions, and
 * SubscriptionsPage.deploy copies those subscriptions with trimmed script versions. The summary
 * page reads both lists to show the statement, and the controller's deploy passes them to
 * SASyncSchemaChange.start. An intro page comes first when the stored preference allows it.
 */
package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyDataTableCellEditor;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Platform;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybMenu;
import com.sybase.util.SybMenuItem;
import com.sybase.util.UIUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAPublication;
import welredex.sa.SASyncSchemaChange;
import welredex.sa.SAUtils;
import welredex.sa.plugin.DatabaseTC;
import welredex.sa.plugin.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Start Synchronization Schema Change wizard.
 */
public class StartSynchronizationSchemaChangeWizard extends SQLAnyBaseWizardDialogController
{
    // icon to use for the dialog and the pages
    protected final static Icon ICON_SYNCSCHEMACHANGE_WIZ = SAUtils.getWizardIcon("syncschemachangewiz"); //$NON-NLS-1$
    
    // constants for key strokes
    protected final static String ACTN_ADD = "0"; // NO18N //$NON-NLS-1$
    /**
     * ACTN_ADD is bound to the Insert key on the available-tables table and ACTN_REMOVE to the
     * Delete key on the selected-tables table. actionPerformed checks the command as well as the
     * source before it acts on either table.
     */
    protected final static String ACTN_REMOVE = "1"; // NO18N //$NON-NLS-1$
    
    // database treeview controller
    protected DatabaseTC _databaseTC;
    
    // the database
    protected SADatabase _database;
    
    // the list of tables; set by TablesPage.verify()
    protected List<SASyncSchemaChange.Table> _tables;
    
    // the list of subscriptions; set by SubscriptionsPage.deploy()
    protected List<SASyncSchemaChange.Subscription> _subscriptions;

    // the set of script versions
    protected Set<String> _scriptVersions;
    
    // handle to subscriptions page
    protected SubscriptionsPage _subscriptionsPage;
    
    /**
     * Shows the dialog.
     * 
     * @param  owner        The parent window of the dialog.
     * @param  databaseTC   The database treeview controller. Useful for starting logging.
     * 
     * @return true if the user clicked the Finish button
     */
    public static boolean showDialog(Window owner, DatabaseTC databaseTC)
    {
        // Synchronization Subscription? Need at least one to start a Synchronization Schema Change.
        try
        {
            // With no MobiLink subscriptions, no dialog is created and the caller gets false, the
            // same result as a cancelled wizard.
            if  (databaseTC.getDatabase().getMobiLinkSubscriptionSet().getObjects().size() == 0)
            {
                Support.showError(owner, Support.getString("SYNCSCHEMACHANGE_WIZ_ERRM_NO_SYNCH_SUBS")); //$NON-NLS-1$
                return false;
            }
        }
        catch(SAException sae)
        {
            // A failure while reading the subscription set is reported to the user here and ends
            // with false rather than being passed to the caller.
            Support.handleSAException(owner, sae);
            return false;
        }
  
        // show the wizard
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        // The constructor reads script versions and candidate tables from the database, so it can
        // throw SAException as well; the wizard is then not shown and false is returned.
        try
        {
            // the intro page is shown unless the user turned it off
            boolean showIntro =
                Support.getBooleanPreference(Support.getProfile(), "ShowSchemaChangeWizIntro", true); //$NON-NLS-1$
            // The preference key is the one IntroPage.deploy writes. Its default of true means the
            // intro page appears until that page stores false.
            dialogSupport.setDialogController(new StartSynchronizationSchemaChangeWizard(dialogSupport, databaseTC, showIntro));
        }
        catch(SAException sae)
        {
            Support.handleSAException(owner, sae);
            return false;
        }
        dialogSupport.setTitle(Support.getString("SYNCSCHEMACHANGE_WIZ_WINT")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    /**
     * Constructor.
     * 
     * @param  dialogSupport
     * @param  databaseTC
     * @param  showIntro
     * 
     * @throws SAException
     */
    protected StartSynchronizationSchemaChangeWizard(final SCDialogSupport dialogSupport,
                                                     DatabaseTC databaseTC,
                                                     boolean showIntro) throws SAException
    {
        // base class will do some setup
        super(dialogSupport, new SCPageController[showIntro ? 4 : 3]);

        // save some args
        _databaseTC = databaseTC;
        // _database is read once here and shared by every page through the outer instance, so all
        // pages work against the same database object.
        _database = _databaseTC.getDatabase();
        
        // for collecting data, results of page verification or page deployments
        _tables = new ArrayList<SASyncSchemaChange.Table>();
        // Both lists are created once, empty, and are later cleared and refilled by the pages. The
        // same list objects therefore stay referenced until releaseResources.
        _subscriptions = new ArrayList<SASyncSchemaChange.Subscription>();
        
        // for culling suggestions for the subscription page, later
        _scriptVersions = new TreeSet<String>();
        // Script versions come from the existing subscriptions. The TreeSet drops duplicates and
        // sorts them, so "v2", "v1", "v2" become "v1", "v2". That is the order of both the combo
        // choices and the popup menu items on the subscriptions page.
        for  (String scriptVersion : _database.getMobiLinkSubscriptionSet().getScriptVersions())
        {
            _scriptVersions.add(scriptVersion);
        }
        
        // create the pages
        int iIndex = 0;
        // iIndex walks the page array in display order. With showIntro true it ends at 4, and
        // without it at 3, matching the array length chosen in the super call, so the summary page
        // always takes the last slot.
        if (showIntro)
        {
            _pageControllers[iIndex++] = new IntroPage(dialogSupport);
        }
        // TablesPage is built before _subscriptionsPage is assigned. The tables page only reaches
        // _subscriptionsPage from user actions, and none can happen during construction.
        _pageControllers[iIndex++] = new TablesPage(dialogSupport);
        // hold a reference because the tables page will be calling it
        _subscriptionsPage = new SubscriptionsPage(dialogSupport);
        // The same object is stored in the page array and in the field, so setRefresh calls from
        // the tables page reach the page the wizard actually shows.
        _pageControllers[iIndex++] = _subscriptionsPage;
        
        // summary page
        _pageControllers[iIndex++] = new WizardSummaryPage(dialogSupport,
                                                           ICON_SYNCSCHEMACHANGE_WIZ,
                                                           _pageControllers,
                                                           Support.getString("SYNCSCHEMACHANGE_WIZ_SENT_FINISH"),
                                                           false)
        {
            /*
             * Returns the SQL statement to execute.
             */
            public String getSQL() throws SAException
            {
                // a single statement, passed through buildScript()
                List<String> statements = new ArrayList<String>();
                // The statement is built from the same _tables and _subscriptions that deploy
                // passes to SASyncSchemaChange.start. The summary therefore matches what runs, as
                // long as the pages have filled both lists beforehand.
                statements.add(SASyncSchemaChange.getStartSyncSchemaChangeStatement(_database, _tables, _subscriptions));
                // buildScript takes an array, so the one-element list is converted before the
                // call.
                return SQLAnyUtils.buildScript(statements.toArray(new String[statements.size()]));
            }
        };
    }
    
    /*
     * Call the stored procedures that start synchronization schema change.
     */
    public boolean deploy()
    {
        try
        {
            // just make sure logging is on before SPs are called
            _databaseTC.promptToStartLoggingDatabaseChanges();
            
            // If the logging prompt or start throws, the error is shown on this wizard's dialog
            // and false is returned instead of propagating the exception.
            SASyncSchemaChange.start(_database, _tables, _subscriptions);
        }
        catch(SAException sae)
        {
            Support.showSAException(getJDialog(), sae);
            return false;
        }
        return true;
    }
    
    /*
     * Releases the resources held by this object.
     */
    public void releaseResources()
    {
	    // Drops the references to the tree controller, database, shared lists and subscriptions
	    // page before the base class releases its own resources.
	    _databaseTC = null;
	    _database = null;
	    _tables = null;
	    _subscriptions = null;
	    _scriptVersions = null;
        _subscriptionsPage = null;
        super.releaseResources();
    }
    
    /**
     * Intro Page.
     */
    protected class IntroPage extends SQLAnyBaseWizardPageController
    {
        // components
        protected SQLAnyMultiLineLabel _introTextMultiLineLabel =
            new SQLAnyMultiLineLabel(Support.getString("SYNCSCHEMACHANGE_WIZ_SENT_INTRO")); //$NON-NLS-1$
        /**
         * Created in the constructor and read only by deploy to decide the stored preference.
         */
        protected SybCheckBox _doNotShowAgainCheckBox;

        /**
         * Constructor.
         * 
         * @param  dialogSupport
         */
        protected IntroPage(SCDialogSupport dialogSupport)
        {
            super(dialogSupport, ICON_SYNCSCHEMACHANGE_WIZ,
                  Support.getString("SYNCSCHEMACHANGE_WIZ_WIZT_INTRO"),
                  Support.getString("SYNCSCHEMACHANGE_WIZ_WIZD_INTRO"));

            // add components
            _panel.add(_introTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            // The glue row takes weighty 1.0 while the other rows take 0.0, so all spare height
            // goes to it and the checkbox sits at the bottom of the page.
            _panel.add(Box.createGlue(), 0, 1, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            _doNotShowAgainCheckBox = new SybCheckBox(Support.getString("UTILITY_WIZ_CHKB_DO_NOT_SHOW_AGAIN"));
            _panel.add(_doNotShowAgainCheckBox, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
        }

        // implemented to save (or not) the preference
        public boolean deploy()
        {
            // The stored value is the inverse of the checkbox. Ticking it saves false, which
            // showDialog reads as showIntro false, so the next wizard is built with three pages.
            Support.setBooleanPreference(Support.getProfile(), "ShowSchemaChangeWizIntro", !_doNotShowAgainCheckBox.isSelected()); //$NON-NLS-1$
            return true;
        }
            
        // implemented to release the components
        public void releaseResources()
        {
            // The components are nulled before the base class releases the page.
            _introTextMultiLineLabel = null;
            _doNotShowAgainCheckBox = null;
            super.releaseResources();
        }
    }
    
    /**
     * Tables page.
     */
    protected class TablesPage extends SQLAnyBaseWizardPageController implements ListSelectionListener, MouseListener, ActionListener
    {
        // helper array
        protected String[] _names = new String[2];
        
        // components
        protected SQLAnyMultiLineLabel _tablesTextMultiLineLabel =
            new SQLAnyMultiLineLabel(Support.getString("SYNCSCHEMACHANGE_WIZ_SENT_TABLES")); //$NON-NLS-1$
        protected SQLAnyLabel _availableTablesTextLabel;
        /**
         * Left-hand list of candidate tables. Multiple rows can be selected and added at once.
         */
        protected SQLAnyTable _availableTablesTable;
        protected SybButton _addButton;
        protected SybButton _removeButton;
        protected SQLAnyLabel _selectedTablesTextLabel;
        /**
         * Right-hand list of chosen tables. Its rows become _tables in verify.
         */
        protected SQLAnyTable _selectedTablesTable;

        /**
         * Constructor.
         * 
         * @param  dialogSupport
         * 
         * @throws SAException
         */
        protected TablesPage(SCDialogSupport dialogSupport) throws SAException
        {
            super(dialogSupport, ICON_SYNCSCHEMACHANGE_WIZ,
                  Support.getString("SYNCSCHEMACHANGE_WIZ_WIZT_TABLES"),
                  Support.getString("SYNCSCHEMACHANGE_WIZ_WIZD_TABLES"));

            // add components
            _panel.add(_tablesTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            // left panel
            SQLAnyGridBagPanel leftPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            // Both tables use the same two columns, Name then Owner. _addTable can therefore look
            // a row up by name and owner, and verify can read the Table objects back from column
            // 0.
            _availableTablesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]
            {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP")) //$NON-NLS-1$ //$NON-NLS-2$
            });
            _availableTablesTable.getScrollPane().setPreferredSize(new Dimension(200,275));
            _availableTablesTextLabel = new SQLAnyLabel(Support.getString("SYNCSCHEMACHANGE_WIZ_SNCM_AVAILABLE_TABLES")); //$NON-NLS-1$
            _availableTablesTextLabel.setLabelFor(_availableTablesTable);
            leftPanel.add(_availableTablesTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            leftPanel.add(_availableTablesTable.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            // The left and right panels both get weightx 0.5 and the button column gets 0.0. Extra
            // width is split evenly between the two lists while the buttons keep their width.
            _panel.add(leftPanel, 0, 1, 1, 1, 0.5, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
            // center panel
            SQLAnyGridBagPanel centerPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _addButton = new SybButton(Support.getString("SYNCSCHEMACHANGE_WIZ_BTTN_ADD_ARROWS")); //$NON-NLS-1$
            _removeButton = new SybButton(Support.getString("SYNCSCHEMACHANGE_WIZ_BTTN_REMOVE_ARROWS")); //$NON-NLS-1$
            // Each button gets weighty 0.5; the Add button is anchored SOUTH and the Remove button
            // NORTH. Together they sit next to each other around the vertical middle of the center
            // column.
            centerPanel.add(_addButton, 0, 0, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            centerPanel.add(_removeButton, 0, 1, 1, 1, 0.0, 0.5, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            _panel.add(centerPanel, 1, 1, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);
            // right panel
            SQLAnyGridBagPanel rightPanel = new SQLAnyGridBagPanel(SQLAnyPanelConstants.INSETS_NONE);
            _selectedTablesTable = new SQLAnyTable(new SQLAnyTableColumnInfo[]
            {
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
                new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"), Support.getString("TBLH_OWNER_TTIP")) //$NON-NLS-1$ //$NON-NLS-2$
            });
            _selectedTablesTable.getScrollPane().setPreferredSize(new Dimension(200,275));
            _selectedTablesTextLabel = new SQLAnyLabel(Support.getString("SYNCSCHEMACHANGE_WIZ_SNCM_SELECTED_TABLES")); //$NON-NLS-1$
            _selectedTablesTextLabel.setLabelFor(_selectedTablesTable);
            rightPanel.add(_selectedTablesTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST);
            rightPanel.add(_selectedTablesTable.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            _panel.add(rightPanel, 2, 1, 1, 1, 0.5, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
            
            // _init runs only after every component exists, because it registers listeners on the
            // tables and buttons and fills the available list from the database. An SAException
            // from it leaves the constructor and stops the wizard from opening.
            _init();
        }

        /*
         * Initializes the page.
         */
        protected void _init() throws SAException
        {
            // add the candidate tables
            for (SASyncSchemaChange.Table table : SASyncSchemaChange.getCandidateTables(_database))
            {
                // Column 0 holds an icon-and-text cell whose user data is the Table object itself.
                // _addTable and verify both rely on this through getUserDataAt(row, 0).
                _availableTablesTable.addRow(new Object[]
                {
                    new SQLAnyIconTextUserData(SAUtils.getIcon("table"), table.name, table), //$NON-NLS-1$
                    table.owner
                  }
                );
            }

            // listeners
            _availableTablesTable.addListSelectionListener(this);
            // Insert on the focused available table and Delete on the focused selected table both
            // call actionPerformed on this page, with ACTN_ADD or ACTN_REMOVE as the command.
            _availableTablesTable.addMouseListener(this);
            _availableTablesTable.registerKeyboardAction(this, ACTN_ADD, KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0), JComponent.WHEN_FOCUSED);
            _addButton.addActionListener(this);
            _removeButton.addActionListener(this);
            _selectedTablesTable.addListSelectionListener(this);
            _selectedTablesTable.addMouseListener(this);
            _selectedTablesTable.registerKeyboardAction(this, ACTN_REMOVE, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);
        }
        
        /*
         * Adds the user-selected tables into the selected table list. Also updates the suggested
         * subscription list part of the wizard depending on the tables selected.
         */
        protected void _addSelectedTables()
        {
            // add to _selectedTablesTable
            int[] selectedRows = _availableTablesTable.getSelectedRows();
            // Selected rows are copied across in selection order. The available list keeps all its
            // rows, so the duplicate check in _addTable is what stops a table from appearing
            // twice.
            for (int nRow : selectedRows)
            {
                // Adding tables can change which subscriptions are listed, so after the loop the
                // subscriptions page gets setRefresh. Its refresh reads _tables, which verify
                // refills from this page's selected list.
                _addTable(nRow);
            }
            
            // enable/disable buttons
            enableComponents();
            
            // synchronize subscriptions available to these tables
            _subscriptionsPage.setRefresh();
        }

        /*
         * Adds the user selected table into the selected table list.
         * 
         * @param  nRow
         */
        protected void _addTable(int nRow)
        {
            // Each row added in _init carries a Table in column 0, which makes this cast hold for
            // every available row.
            SASyncSchemaChange.Table table = (SASyncSchemaChange.Table)_availableTablesTable.getUserDataAt(nRow, 0);
            // _names is a reused two-element key in the same column order as the table: name, then
            // owner. A row is added only when findRow reports -1. For example, adding ORDERS owned
            // by DBA twice leaves one row.
            _names[0] = table.name;
            _names[1] = table.owner;
            if  (_selectedTablesTable.findRow(_names) == -1)
            {
                _selectedTablesTable.addRow(new Object[]
                {
                    new SQLAnyIconTextUserData(SAUtils.getIcon("table"), table.name, table), //$NON-NLS-1$
                    table.owner
                });
           }
        }
        
        /*
         * Removes selected tables.
         */
        protected void _removeSelectedTables()
        {
            // remove the selected row (in reverse order)
            int[] selectedRows = _selectedTablesTable.getSelectedRows();
            // Rows are removed from the highest index down so that lower indices stay valid. With
            // rows 1 and 3 selected, removing 1 first would shift row 3 to index 2, and the second
            // removal would then delete the wrong table.
            for (int i = selectedRows.length - 1; i >= 0; i--)
            {
                _selectedTablesTable.removeRow(selectedRows[i]);
            }
            
            // if no table is selected, be sure keyboard focus stays with the table
            if  (_selectedTablesTable.getSelectedRowCount() == 0)
            {
                // When nothing is left selected, focus is pulled back to the table. The Delete
                // binding is registered WHEN_FOCUSED, so it keeps working only while the table has
                // focus.
                _selectedTablesTable.requestFocusInWindow();
            }
            
            // enable/disable buttons
            enableComponents();
            
            // synchronize subscriptions available to these tables
            _subscriptionsPage.setRefresh();
        }

        /**
         * Enables or disables the components on the page depending on user selections.
         */
        public void enableComponents()
        {
            // Add needs a selection in the available list and Remove needs a selection in the
            // selected list. The proceed buttons are enabled only while the selected list has at
            // least one row.
            _addButton.setEnabled(!_availableTablesTable.isSelectionEmpty());
            _removeButton.setEnabled(!_selectedTablesTable.isSelectionEmpty());
            setProceedButtonsEnabled(_selectedTablesTable.getRowCount() > 0);
        }
        
        /*
         * Collect user-specified information into member variables.
         * 
         * @see com.sybase.central.SCPageController#verify()
         */
        public boolean verify()
        {
            // collect data
            _tables.clear();
            // verify rebuilds _tables from scratch in the selected list's row order. Going back
            // and changing the choice replaces the earlier list instead of adding to it, and the
            // page is never rejected here.
            int rowCount = _selectedTablesTable.getRowCount();
            for (int nRow = 0; nRow < rowCount; nRow++)
            {
                _tables.add((SASyncSchemaChange.Table)_selectedTablesTable.getUserDataAt(nRow, 0));
            }
            return true;
        }

        // implemented to release listeners
        public void releaseResources()
        {
            // Listeners and keyboard actions are removed with the same keystrokes that _init
            // registered, before the components themselves are dropped.
            _availableTablesTable.removeListSelectionListener(this);
            _availableTablesTable.removeMouseListener(this);
            _availableTablesTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0));
            _addButton.removeActionListener(this);
            _removeButton.removeActionListener(this);
            _selectedTablesTable.removeListSelectionListener(this);
            _selectedTablesTable.removeMouseListener(this);
            _selectedTablesTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0));
            // The helper key array and all components are nulled last, after nothing can call back
            // into them.
            _names = null;
            _tablesTextMultiLineLabel = null;
            _availableTablesTextLabel = null;
            _availableTablesTable = null;
            _addButton = null;
            _removeButton = null;
            _selectedTablesTextLabel = null;
            _selectedTablesTable = null;
            super.releaseResources();
        }
        
        /**
         * A selection change in either table updates the buttons.
         */
        public void valueChanged(ListSelectionEvent e)
        {
            enableComponents();
        }
        
        /*
         * A double-click adds or removes the selected tables.
         * 
         * @param MouseEvent e
         */
        public void mouseClicked(MouseEvent e)
        {
	        Object source = e.getSource();
	        // getClickCount above 1 counts as a double-click. The first click of a pair arrives
	        // with a count of 1 and does nothing here.
	        int nClickCount = e.getClickCount();
	        if (source == _availableTablesTable && nClickCount > 1)
	        {
	            // maybe this one is the most useful response for a double-click on this table
	            _addSelectedTables();
	        }
	        else if (source == _selectedTablesTable && nClickCount > 1)
	        {
	            // maybe this one is the most useful response for a double-click on this table
	            _removeSelectedTables();
	        }
        }
        
        /**
         * The other MouseListener callbacks need no response on this page.
         */
        public void mouseEntered(MouseEvent e)
        {
        }

        public void mouseExited(MouseEvent e)
        {
        }
        
        public void mousePressed(MouseEvent e)
        {
        }
        
        public void mouseReleased(MouseEvent e)
        {
        }
        
        /*
         * Called when the buttons are pushed or the key strokes are typed.
         * 
         * @param  ActionEvent
         */
        public void actionPerformed(ActionEvent e)
        {
            Object source = e.getSource();
            // For button events the source alone decides what happens. For the two tables the
            // command is checked too, so only the registered keystrokes act; for example, Insert
            // on the available table arrives with ACTN_ADD and adds the selected tables.
            String command = e.getActionCommand();
            
            // add table
            if  (source == _availableTablesTable)
            {
                if (command != null && command.equals(ACTN_ADD))
                {
                	_addSelectedTables();
                }
            }
            // move the selected tables from the available to the selected table
            else if  (source == _addButton)
            {              
                _addSelectedTables();
            }
            // remove table
            else if (source == _removeButton)
            {
                _removeSelectedTables();
            }
            // remove table
	        else if (source == _selectedTablesTable)
	        {
	            if (command != null && command.equals(ACTN_REMOVE))
	            {
                    _removeSelectedTables();
	            }
	        }
            // enable/disable the buttons
            enableComponents();
        }
    }

    /**
     * Subscriptions Page.
     */
    protected class SubscriptionsPage extends SQLAnyBaseWizardPageController implements MouseListener
    {
        // components
        protected SQLAnyMultiLineLabel _subscriptionsTextMultiLineLabel =
            new SQLAnyMultiLineLabel(Support.getString(Platform.isMacOS() ?
                "SYNCSCHEMACHANGE_WIZ_SENT_SUBSCRIPTIONS_MACOS_ONLY" : "SYNCSCHEMACHANGE_WIZ_SENT_SUBSCRIPTIONS")); //$NON-NLS-1$ //$NON-NLS-2$
        /**
         * Column index 3, Script Version, holds SQLAnyPropertyData whose value is the editable
         * version. refresh, the popup setter, verify and deploy all read or write that column by
         * its index.
         */
        protected SQLAnyPropertyTable _subscriptionsTable = new SQLAnyPropertyTable(new SQLAnyTableColumnInfo[]
        {
            new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"), Support.getString("TBLH_NAME_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
            new SQLAnyTableColumnInfo(Support.getString("TBLH_PUBLICATION"), Support.getString("TBLH_PUBLICATION_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
            new SQLAnyTableColumnInfo(Support.getString("TBLH_USER"), Support.getString("TBLH_USER_TTIP")), //$NON-NLS-1$ //$NON-NLS-2$
            new SQLAnyTableColumnInfo(Support.getString("TBLH_SCRIPT_VERSION"), Support.getString("TBLH_SCRIPT_VERSION_TTIP")) //$NON-NLS-1$ //$NON-NLS-2$
        });

        /**
         * Constructor.
         * 
         * @param  dialogSupport
         * 
         * @throws SAException
         */
        protected SubscriptionsPage(SCDialogSupport dialogSupport) throws SAException
        {
            super(dialogSupport, ICON_SYNCSCHEMACHANGE_WIZ,
                  Support.getString("SYNCSCHEMACHANGE_WIZ_WIZT_SUBSCRIPTIONS"),
                  Support.getString("SYNCSCHEMACHANGE_WIZ_WIZD_SUBSCRIPTIONS"),
                  16777312);

            // multi-select so a script version can be set on several subscriptions at once
            _subscriptionsTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

            // more conducive to working in
            _subscriptionsTable.getScrollPane().setPreferredSize(new Dimension(500,200));

            // add components
            _panel.add(_subscriptionsTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
            // The table's scroll pane takes weightx and weighty 1.0, so it absorbs all spare space
            // as the resizable dialog grows.
            _panel.add(_subscriptionsTable.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
            
            // intialize
            _init();
        }

        /*
         * Adds listeners.
         */
        protected void _init() throws SAException
        {
            // listeners
            _subscriptionsTable.addMouseListener(this);
        }

        /*
         * Refreshes the table with the subscriptions required by the tables currently selected.
         */
        public void refresh()
        {
            // refresh clears and rebuilds the whole table from _tables, so versions chosen earlier
            // are replaced by each subscription's stored scriptVersion. If the lookup throws, the
            // error is shown and the table keeps only the rows added before the failure.
            try
            {
                _subscriptionsTable.clear();
                for (SASyncSchemaChange.Subscription subscription : SASyncSchemaChange.getRequiredSubscriptions(_database, _tables))
                {
                    // Column 0 carries the Subscription as user data, column 1 the publication
                    // display name, column 2 the user name, and column 3 a property cell. That
                    // cell starts at the subscription's current version and offers every known
                    // script version as a choice.
                    _subscriptionsTable.addRow(new Object[]
                    {
                        new SQLAnyIconTextUserData(SAUtils.getIcon("mlsub"), subscription.subscriptionName, subscription), //$NON-NLS-1$
                        SAPublication.getDisplayName(subscription.publicationName, subscription.publicationOwner),
                        subscription.userName,
                        new SQLAnyPropertyData(5,
                                               subscription.scriptVersion,
                                               _scriptVersions.toArray())
                    });
                }
            }
            catch(SAException sae)
            {
                Support.showSAException(getJDialog(), sae);
            }
        }
        
        /*
         * Shows the script version popup menu.
         * 
         * @param MouseEvent e
         */
        protected void _handlePopupTrigger(MouseEvent e)
        {
            // support
            SCViewerManager viewerManager = Support.getViewerSupport().getViewerManager();
            // click point
            Point point = e.getPoint();
            // coordinates of the clicked row
            int nRow = _subscriptionsTable.rowAtPoint(point);
            // rowAtPoint gives -1 when the click is below the last row. The row-selection step
            // below is then skipped, and the menu acts on whatever is already selected.
            Rectangle rect = _subscriptionsTable.getCellRect(nRow, 0, true);
            // visible rectangle
            Rectangle viewRect = _subscriptionsTable.getVisibleRect();
            // the popup menu
            JPopupMenu popupMenu = new JPopupMenu(null);
            // Records whether at least one version item was added, so the separator appears only
            // when real versions sit above the Other item.
            boolean needSeparator = false;
            
            // if we're in cell edit mode, finishing the editing before opening the menu
            if (_subscriptionsTable.isEditing())
            {
                // Editing is stopped first so a half-typed value is committed before a menu choice
                // overwrites the selected cells.
                _subscriptionsTable.stopCellEditing();
            }
            
            // select the row
            if (nRow != -1 && ! _subscriptionsTable.isRowSelected(nRow))
            {
                // Right-clicking an unselected row selects only that row and scrolls it into view.
                // Right-clicking inside an existing multi-row selection keeps it, so the chosen
                // version applies to all of those rows.
                _subscriptionsTable.setRowSelectionInterval(nRow, nRow);
                // viewRect keeps its current x and width but takes the clicked row's y and height,
                // so the scroll moves only vertically.
                viewRect.setBounds(viewRect.x, rect.y, viewRect.width, rect.height);
                _subscriptionsTable.scrollRectToVisible(viewRect);
            }
            
            // script versions menu
            SybMenu scriptVersionMenu = new SybMenu(Support.getString("SYNCSCHEMACHANGE_WIZ_MENU_SCRIPT_VERSION")); //$NON-NLS-1$
            for (String scriptVersion : _scriptVersions)
            {
                // Each item's action name is the version string, and that name is read back with
                // getValue(Action.NAME) when the item is chosen.
                scriptVersionMenu.add(new SybMenuItem(new AbstractAction(scriptVersion)
                {
                    public void actionPerformed(ActionEvent e)
                    {
                        _setScriptVersionsForSelectedSubscriptions((String)getValue(Action.NAME));
                    }
                }));
                needSeparator = true;
            }
            if (needSeparator)
            {
                scriptVersionMenu.addSeparator();
            }
            // The Other item passes null, which makes the setter ask the user to type a version.
            scriptVersionMenu.add(new SybMenuItem(new AbstractAction(Support.getString("SYNCSCHEMACHANGE_WIZ_MENE_OTHER")) //$NON-NLS-1$
            {
                public void actionPerformed(ActionEvent e)
                {
                    _setScriptVersionsForSelectedSubscriptions(null);
                }
            }));
            popupMenu.add(scriptVersionMenu);
            
            // show the popup menu
            viewerManager.setPopupMenu(popupMenu);
            viewerManager.startWait();
            // The menu is shown at the click point, relative to the table that raised the event.
            UIUtils.showJPopupMenu(popupMenu, (JComponent) e.getSource(), e.getPoint());
            viewerManager.endWait();
       }
        
        /*
         * Sets the script version on all selected subscriptions; asks the user for it if null.
         */
        protected void _setScriptVersionsForSelectedSubscriptions(String scriptVersion)
        {
            // Any open editor is closed first so it does not write its old value back over the
            // version set below.
            _subscriptionsTable.stopCellEditing();
            
            if (scriptVersion == null)
            {
                // The input dialog returns null on cancel, and an empty string when the user
                // confirms without typing. Both leave the table unchanged. A whitespace-only
                // answer passes here and is rejected later by verify.
                scriptVersion = JOptionPane.showInputDialog(getJDialog(), Support.getString("SYNCSCHEMACHANGE_WIZ_DLG_LABC_SPECIFY_SCRIPT_VERSION"), Support.getString("SYNCSCHEMACHANGE_WIZ_DLG_WINT"), JOptionPane.PLAIN_MESSAGE); //$NON-NLS-1$ //$NON-NLS-2$
                if (scriptVersion == null || scriptVersion.isEmpty())
                {
                    return;
                }
            }
            
            // set it
            int[] rows = _subscriptionsTable.getSelectedRows();
            for (int row : rows)
            {
                // The property object in column 3 is changed in place and then set back through
                // setValueAt, so the table records the new value.
                SQLAnyPropertyData psd = (SQLAnyPropertyData) _subscriptionsTable.getValueAt(row, 3);
                psd.value = scriptVersion;
                _subscriptionsTable.setValueAt(psd, row, 3);
            }
        }
        
        /*
         * implemented to check that every subscription has a script version
         */
        public boolean verify()
        {
            // Stopping the edit first makes a value still in the cell editor count in the check.
            _subscriptionsTable.stopCellEditing();
            
            int rowCount = _subscriptionsTable.getRowCount();
            for (int row = 0; row < rowCount; row++)
            {
                // user must specify
                String scriptVersion = (String)((SQLAnyPropertyData)_subscriptionsTable.getValueAt(row, 3)).value;
                // Only the first row with a null or blank version is handled: it is selected,
                // opened for editing with focus in the combo editor, an error is shown, and the
                // page is rejected. For rows "v1", "  ", "v2", the second row is flagged.
                if (scriptVersion == null || scriptVersion.trim().isEmpty())
                {
                    // make sure focus is on the table
                    _subscriptionsTable.requestFocusInWindow();

                    // see the row that needs attention
                    _subscriptionsTable.setRowSelectionInterval(row, row);
                    
                    // enter cell editing
                    _subscriptionsTable.editCellAt(row, 3);
                    
                    // put focus on the combo's editor
                    ((SQLAnyPropertyDataTableCellEditor)_subscriptionsTable.getCellEditor()).getComboBoxEditor().requestFocusInWindow();
                    Support.showError(getJDialog(), Support.getString("SYNCSCHEMACHANGE_WIZ_ERRM_SCRIPT_VERSION_EMPTY")); //$NON-NLS-1$
                    return false;
                }
            }
            return true;
        }
        
        /*
         * Collect information from user.
         */
        public boolean deploy()
        {
            // deploy copies each row into a new Subscription with its version trimmed, so " v3 "
            // becomes "v3". The Subscription objects held in the table keep their original
            // versions, and verify has already rejected null and blank values for these rows.
            _subscriptionsTable.stopCellEditing();
            
            // collect relevant data
            _subscriptions.clear();
            int rowCount = _subscriptionsTable.getRowCount();
            for (int row = 0; row < rowCount; row++)
            {
                SASyncSchemaChange.Subscription subscription = (SASyncSchemaChange.Subscription)_subscriptionsTable.getUserDataAt(row, 0);
                String scriptVersion = (String)((SQLAnyPropertyData)_subscriptionsTable.getValueAt(row, 3)).value;
                scriptVersion = scriptVersion.trim();
                _subscriptions.add(new SASyncSchemaChange.Subscription(subscription.subscriptionName, subscription.publicationName, subscription.publicationOwner, subscription.userName, scriptVersion));
            }
            
            return true;
        }

        // implemented to release listeners
        public void releaseResources()
        {
            // The listener is removed and the table destroyed before the references are dropped.
            _subscriptionsTable.removeMouseListener(this);
            _subscriptionsTable.destroy();
            _subscriptionsTextMultiLineLabel = null;
            _subscriptionsTable = null;
            super.releaseResources();
        }
        
        /**
         * A Swing popup trigger arrives on mouse press on some platforms and on release on others,
         * so both handlers test isPopupTrigger.
         */
        public void mousePressed(MouseEvent e)
        {
        	if (e.getSource() == _subscriptionsTable && e.isPopupTrigger())
        	{
                _handlePopupTrigger(e);
            }
        }

        public void mouseReleased(MouseEvent e)
        {
        	if (e.getSource() == _subscriptionsTable && e.isPopupTrigger())
        	{
                _handlePopupTrigger(e);
            }
        }
        
        /**
         * Clicks and enter/exit events need no response on this page.
         */
        public void mouseClicked(MouseEvent e)
        {
        }
        
        public void mouseEntered(MouseEvent e)
        {
        }
        
        public void mouseExited(MouseEvent e)
        {
        }
    }
}
