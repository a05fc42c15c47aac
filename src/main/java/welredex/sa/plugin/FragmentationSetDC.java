/*
 * Lists a database's SAFragmentation objects as FragmentationI rows, with columns identified by
 * the COL_ constants that FragmentationI.getDisplayName switches on. The constructor defines the
 * column headers. For notifications 100 and 215, onNotify loads the fragmentation set the first
 * time through a cancelable task, and otherwise refreshes the details panel. open adds one item
 * per loaded object. detailsSelectionChanged passes the single selected item, or null, to the
 * details panel.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem;
import com.sybase.central.SCProfile;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SAException;
import welredex.sa.SAFragmentation;
import welredex.sa.SAFragmentationSet;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Represents a set of fragmentation instances.
 *
 */
public class FragmentationSetDC extends SQLAnyBaseDetailsContainer {

    /**
     * Column ids shared with FragmentationI.getDisplayName; 0 is not defined here, and there it
     * gives the display name.
     */
    protected static final int COL_OBJECT_NAME = 1;
    protected static final int COL_TABLE_ID = 2;
    protected static final int COL_OBJECT_OWNER = 3;
    protected static final int COL_OWNER_ID = 4;
    protected static final int COL_INDEX_NAME = 5;
    protected static final int COL_INDEX_ID = 6;
    protected static final int COL_PHYS_INDEX_ID = 7;
    protected static final int COL_OBJECT_ID = 8;
    protected static final int COL_TYPE = 9;
    protected static final int COL_DBSPACE = 10;
    protected static final int COL_MAIN_PAGE_COUNT = 11;
    protected static final int COL_EXT_PAGE_COUNT = 12;

    protected DatabaseTC _databaseTC;
    protected SAFragmentationSet _fragmentationSet;

    /** Creates a new fragmentation set instance. */
    public FragmentationSetDC(DatabaseTC databaseTC) {

        super(
            Support.getString("TABP_FRAGMENTATION"),
            databaseTC,
            databaseTC.getDatabase().getFragmentationSet()
        );

        _databaseTC = databaseTC;
        // The set is fetched from the database again; the base class was given the result of the
        // same call.
        _fragmentationSet = databaseTC.getDatabase().getFragmentationSet();

        // Each header takes a sort menu label, a short heading, a column id and a width, and the
        // numeric columns pass a trailing true. A second array names seven of the twelve columns,
        // and COL_OBJECT_NAME is passed last.
        setHeadingInfo(
            new SQLAnyHeader[] {
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_OBJECT_NAME"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_OBJECT_NAME"),
                    COL_OBJECT_NAME,
                    100
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_TABLE_ID"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_TABLE_ID"),
                    COL_TABLE_ID,
                    50,
                    true
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_OBJECT_OWNER"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_OBJECT_OWNER"),
                    COL_OBJECT_OWNER,
                    100
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_OWNER_ID"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_OWNER_ID"),
                    COL_OWNER_ID,
                    50,
                    true
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_INDEX_NAME"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_INDEX_NAME"),
                    COL_INDEX_NAME,
                    100
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_INDEX_ID"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_INDEX_ID"),
                    COL_INDEX_ID,
                    50,
                    true
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_PHYSICAL_INDEX_ID"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_PHYSICAL_INDEX_ID"),
                    COL_PHYS_INDEX_ID,
                    60,
                    true
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_OBJECT_ID"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_OBJECT_ID"),
                    COL_OBJECT_ID,
                    55,
                    true
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_TYPE"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_TYPE"),
                    COL_TYPE,
                    100
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_DBSPACE"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_DBSPACE"),
                    COL_DBSPACE,
                    100
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_MAIN_PAGE_COUNT"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_MAIN_PAGE_COUNT"),
                    COL_MAIN_PAGE_COUNT,
                    50,
                    true
                ),
                SQLAnyHeader.getInstance(
                    Support.getString("FRAGMENT_TABP_SORT_MENU_EXT_PAGE_COUNT"),
                    Support.getString("FRAGMENT_TABP_TBLH_ABRV_EXT_PAGE_COUNT"),
                    COL_EXT_PAGE_COUNT,
                    50,
                    true
                )
            },
            new int[] {
                COL_OBJECT_NAME,
                COL_OBJECT_OWNER,
                COL_INDEX_NAME,
                COL_TYPE,
                COL_DBSPACE,
                COL_MAIN_PAGE_COUNT,
                COL_EXT_PAGE_COUNT
            },
            COL_OBJECT_NAME
        );
    }

    public DatabaseTC getDatabaseTC() {
        return _databaseTC;
    }

    public SAFragmentationSet getFragmentationSet() {
        return _fragmentationSet;
    }

    /**
     * The divider preference is read on each of these notifications. When loading fails, the &&
     * short-circuits, so super.onNotify is not called and false is returned.
     */
    public boolean onNotify(JFrame parent, int notificationId, Enumeration selectedItems, int source) {

        boolean successful = true;

        switch (notificationId) {
            case 100:
            case 215: {
                _databaseTC.getFragmentationDetailsPanel()._loadDividerLocationPreference();

                // Only the first notification loads the set; later ones just refresh the panel.
                if (! _fragmentationSet.isLoaded()) {
                    successful = _loadFragmentationSet();
                } else {
                    _databaseTC.getFragmentationDetailsPanel().updateComponents();
                }
                break;
            }
            default: {
                break;
            }
        }

        return successful && super.onNotify(parent, notificationId, selectedItems, source);
    }

    /**
     * Does nothing if already opened. If getObjects throws, the error is reported, no items are
     * added and open returns false.
     */
    public boolean open() {

        if (isOpened()) {
            return true;
        }

        try {

            for (SAFragmentation fragmentation : _fragmentationSet.getObjects()) {
                addItem(new FragmentationI(this, fragmentation));
            }
            return true;
        } catch (SAException ex) {
            Support.handleSAException(ex);
            return false;
        }
    }

    /**
     * The object must be an SAFragmentation or the cast throws.
     */
    public FragmentationI getItemInstance(SQLAnySemanticObject semanticObject) {
        return new FragmentationI(this, (SAFragmentation)semanticObject);
    }

    /**
     * Passes an item only when exactly one is selected and it is a FragmentationI. An empty
     * selection, two or more items, or another item type gives null; for example, with two items
     * the final hasMoreElements check is true.
     */
    public void detailsSelectionChanged(Enumeration selectedItems) {
        FragmentationI fragmentationI = null;
        SCItem item;
        if (selectedItems.hasMoreElements() &&
            (item = (SCItem)selectedItems.nextElement()) instanceof FragmentationI &&
            !selectedItems.hasMoreElements())
        {
            fragmentationI = (FragmentationI)item;
        }

        try {
            _databaseTC.getFragmentationDetailsPanel().setFragmentationI(fragmentationI);
        } catch (SAException ex) {
            Support.handleSAException(ex);
        }
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    public void releaseResources() {

        _databaseTC = null;
        _fragmentationSet = null;

        super.releaseResources();
    }

    public boolean search(String regEx, int[] searchOptions, String[] defaultFilters) {

        // Reports completion and returns true only when the dynamic search option is not selected;
        // otherwise it returns false without reporting.
        if (! SQLAnySearchOption.isOptionSelected(ProviderTC.SEARCH_OPTION_DYNAMIC, searchOptions)) {
            // Notify SC that search was complete
            Support.getViewerSupport().searchComplete(this);

            return true;
        } else {
            return false;
        }
    }

    /**
    * Loads fragmentation information on the database.
    */
    protected boolean _loadFragmentationSet() {

        // The panel is updated before loading and again only after a successful load.
        FragmentationDetailsPanel fdp = _databaseTC.getFragmentationDetailsPanel();
        fdp.updateComponents();

        CancelableTask task =
            new CancelableDatabaseTask(_fragmentationSet.getDatabase(), false) {
                public void run() throws SAException {
                    // The call is made to load the set inside the task; its result is not kept
                    // here.
                    _fragmentationSet.getObjects();
                }
        };
        CancelableTaskRunner.runTask(
            Support.getViewerFrame(),
            Support.getString("FRAGMENT_WINT_LOADING_FRAGMENTATION_INFO"),
            Support.getString("LBLE_LOADING"),
            task
        );
        // Success needs the task to have completed, succeeded and not been cancelled; the return
        // value of runTask is not used.
        boolean returnValue =
            task.hasCompleted.get() &&
            task.wasSuccessful.get() &&
            ! task.wasCancelled.get();

        if (returnValue) {
            fdp.updateComponents();
        }

        return returnValue;
    }
}
