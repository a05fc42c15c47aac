/*
 * Wraps one SAFragmentation as a row in the fragmentation details list, supplying its icons,
 * per-column text, context menu and command handling. Each item is built by FragmentationSetDC and
 * takes the DatabaseTC and the fragmentation details panel from it. The context menu reads the
 * panel's zoom and bitmap state, and onCommand sends zoom, refresh and navigation commands to that
 * panel or to the DatabaseTC. Reorganizing runs each fragmentation in turn through
 * CancelableTaskRunner and stops at the first task that returns false. releaseResources nulls
 * every reference, so methods that read these fields fail if called afterwards.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SAException;
import welredex.sa.SAFragmentation;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

/**
 * Represents a fragmentation instance.
 *
 */
public class FragmentationI extends SQLAnyBaseItem {

    /**
     * Reorganizes the items in the list's iteration order; every element must be a FragmentationI
     * or the cast throws. As soon as one run returns false, the remaining items are skipped. An
     * empty list does nothing.
     */
    public static void reorganize(final Window parent, List fragItems) {

        Iterator itr = fragItems.iterator();
        while (itr.hasNext()) {
            FragmentationI fragI = (FragmentationI)itr.next();
            if (!reorganize(parent, fragI.getFragmentation())) {
                return;
            }
        }
    }

    /**
     * Chooses a window title by type: the table title for BASE, the index title for PRIMARY_KEY,
     * FOREIGN_KEY, UNIQUE_CONSTRAINT and INDEX. It then runs frag.reorganize() as a cancelable
     * task. Any other type raises AssertionError before any task starts.
     */
    public static boolean reorganize(final Window parent, final SAFragmentation frag) {

        String title;
        switch (frag.getType()) {
            case BASE: {
                title = Support.getString("TABLE_WINT_REORGANIZING");
                break;
            }
            case PRIMARY_KEY:
            case FOREIGN_KEY:
            case UNIQUE_CONSTRAINT:
            case INDEX: {
                title = Support.getString("INDEX_WINT_REORGANIZING");
                break;
            }
            default: {
                throw new AssertionError("Unexpected object type: " + frag.getType());
            }
        }
        // The localized title is formatted with the display name as its single argument.
        title = MessageText.format(title,  new Object[] { frag.getDisplayName() });

        // The runner's boolean is returned unchanged; the list overload uses it to decide whether
        // to go on to the next item.
        return CancelableTaskRunner.runTask(parent,
                                            title,
                                            Support.getString("LBLE_REORGANIZING"),
                                            new CancelableDatabaseTask(frag, true) {
            public void run() throws SAException {
                frag.reorganize();
            }
        });
    }

    /**
     * Set in the constructor and nulled in releaseResources; _fragmentation is also replaced by
     * setSemanticObject.
     */
    protected FragmentationSetDC _fragmentationSetDC;
    protected SAFragmentation _fragmentation;
    protected DatabaseTC _databaseTC;
    protected FragmentationDetailsPanel _fragmentationDetailsPanel;

    /** Creates a new fragmentation instance. */
    public FragmentationI(FragmentationSetDC fragmentationSetDC,
                    SAFragmentation fragmentation) {

        // The base item's name is taken from the display name at construction time.
        super(fragmentation.getDisplayName(), fragmentationSetDC, fragmentation);

        _fragmentationSetDC = fragmentationSetDC;
        _fragmentation = fragmentation;
        // The DatabaseTC must be read first, because the details panel on the next line is
        // obtained from it.
        _databaseTC = _fragmentationSetDC.getDatabaseTC();
        _fragmentationDetailsPanel = _databaseTC.getFragmentationDetailsPanel();
    }

    /** Returns this instance's parent. */
    public FragmentationSetDC getFragmentationSetDC() {
        return _fragmentationSetDC;
    }

    public SAFragmentation getFragmentation() {
        return _fragmentation;
    }

    public Icon getLargeImage() {
        return _fragmentation.getLargeIcon();
    }

    /**
     * Keeps _fragmentation in step with the object held by the base class. The new object must be
     * an SAFragmentation or the cast throws.
     */
    public void setSemanticObject(SQLAnySemanticObject semanticObject) {
        super.setSemanticObject(semanticObject);

        _fragmentation = (SAFragmentation)semanticObject;
    }

    /**
     * Ignores the large flag and returns the normal icon; getLargeImage supplies the large one.
     */
    public Icon getImage(boolean large) {
        return _fragmentation.getIcon();
    }

    public String getSCItemType() {
        return _fragmentation.getDisplayType();
    }

    /**
     * Maps a column number to cell text. Column 0 gives the display name, the FragmentationSetDC
     * COL_ constants give the other fields, and an unknown column gives null. Plain ids use
     * String.valueOf, while index ids and page counts use SQLAnyUtils.toString.
     */
    public String getDisplayName(int column) {

        switch (column) {
            case 0: {
                return _fragmentation.getDisplayName();
            }
            case FragmentationSetDC.COL_OBJECT_NAME: {
                return _fragmentation.getObjectName();
            }
            case FragmentationSetDC.COL_TABLE_ID: {
                return String.valueOf(_fragmentation.getTableId());
            }
            case FragmentationSetDC.COL_OBJECT_OWNER: {
                return _fragmentation.getObjectOwner();
            }
            case FragmentationSetDC.COL_OWNER_ID: {
                return String.valueOf(_fragmentation.getOwnerId());
            }
            case FragmentationSetDC.COL_INDEX_NAME: {
                return _fragmentation.getIndexName();
            }
            case FragmentationSetDC.COL_INDEX_ID: {
                return SQLAnyUtils.toString(_fragmentation.getIndexId());
            }
            case FragmentationSetDC.COL_PHYS_INDEX_ID: {
                return SQLAnyUtils.toString(_fragmentation.getPhysicalIndexId());
            }
            case FragmentationSetDC.COL_OBJECT_ID: {
                return String.valueOf(_fragmentation.getObjectId());
            }
            case FragmentationSetDC.COL_TYPE: {
                return _fragmentation.getType().getLocalizedName();
            }
            case FragmentationSetDC.COL_DBSPACE: {
                return _fragmentation.getDbspace();
            }
            case FragmentationSetDC.COL_MAIN_PAGE_COUNT: {
                // For an index the main page count shows the index page count; otherwise it shows
                // the table page count.
                return SQLAnyUtils.toString(
                    _fragmentation.isIndex() ?
                    _fragmentation.getIdxPageCount() :
                    _fragmentation.getTabPageCount()
                );
            }
            case FragmentationSetDC.COL_EXT_PAGE_COUNT: {
                return SQLAnyUtils.toString(_fragmentation.getExtPageCount());
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Builds a fresh menu on every call and stores it in _contextMenu. The Go To item depends on
     * the type, and no-argument SQLAnyMenuItem entries separate the groups. The command ids used
     * here are the ones onCommand switches on.
     */
    public SCMenu getContextMenu(boolean isOnToolbar, Enumeration selectedItems) {

        _contextMenu = new SQLAnyMenu();

        // The platform's menu shortcut modifier, so Go To and the zoom keys use Ctrl on most
        // systems and Command on macOS.
        int menuModifier = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();

        Set filteredOwners = _fragmentation.getDatabase().getFilteredOwners();
        boolean bitmapsLoaded = _fragmentationDetailsPanel.areBitmapsLoaded();
        // Go To is enabled when there is no owner filter or the owner is not in it; for example,
        // with filtered owners {"SYS"} and owner "SYS" the item is disabled.
        boolean enableGoTo =
            (filteredOwners == null) ||
            (! filteredOwners.contains(_fragmentation.getObjectOwner()));

        switch (_fragmentation.getType()) {
            case BASE: {
                // Go To Table
                _contextMenu.addItem(
                    new SQLAnyMenuItem(
                        3101,
                        null,
                        Support.getString("FRAGMENT_CTXT_MENU_GO_TO_TABLE"),
                        Support.getString("FRAGMENT_CTXT_MHNT_GO_TO_TABLE"),
                        KeyStroke.getKeyStroke(KeyEvent.VK_G, menuModifier),
                        enableGoTo
                    )
                );
                break;
            }
            case PRIMARY_KEY:
            case FOREIGN_KEY:
            case UNIQUE_CONSTRAINT:
            case INDEX: {
                // Go To Index
                _contextMenu.addItem(
                    new SQLAnyMenuItem(
                        3104,
                        null,
                        Support.getString("FRAGMENT_CTXT_MENU_GO_TO_INDEX"),
                        Support.getString("FRAGMENT_CTXT_MHNT_GO_TO_INDEX"),
                        KeyStroke.getKeyStroke(KeyEvent.VK_G, menuModifier),
                        enableGoTo
                    )
                );
                break;
            }
            default: {
                // Uses the same set of types as the static reorganize, so an unknown type fails
                // here as well.
                throw new AssertionError("Unexpected object type: " + _fragmentation.getType());
            }
        }

        _contextMenu.addItem(
            new SQLAnyMenuItem()
        );

        // Copy
        _contextMenu.addItem(
            new SQLAnyMenuItem(
                102,
                Support.ICON_COPY,
                Support.getString("FRAGMENT_CTXT_MENU_COPY"),
                Support.getString("FRAGMENT_CTXT_MHNT_COPY")
            )
        );

        _contextMenu.addItem(
            new SQLAnyMenuItem()
        );

        // Zoom Out
        _contextMenu.addItem(
            new SQLAnyMenuItem(
                3264,
                FragmentationDetailsPanel.ICON_ZOOM_OUT,
                Support.getString("FRAGMENT_CTXT_MENU_ZOOM_OUT"),
                Support.getString("FRAGMENT_CTXT_MHNT_ZOOM_OUT"),
                KeyStroke.getKeyStroke("ctrl typed -"),
                _fragmentationDetailsPanel.isZoomOutEnabled()
            )
        );

        // Zoom In
        _contextMenu.addItem(
            new SQLAnyMenuItem(
                3265,
                FragmentationDetailsPanel.ICON_ZOOM_IN,
                Support.getString("FRAGMENT_CTXT_MENU_ZOOM_IN"),
                Support.getString("FRAGMENT_CTXT_MHNT_ZOOM_IN"),
                KeyStroke.getKeyStroke("ctrl typed +"),
                _fragmentationDetailsPanel.isZoomInEnabled()
            )
        );

        _contextMenu.addItem(
            new SQLAnyMenuItem()
        );

        // Zoom 1:1
        char zoom11Char = '1';
        KeyStroke zoom11Key = KeyStroke.getKeyStroke(zoom11Char, menuModifier);

        // The three zoom mode items use a constructor that takes 3 first. They are enabled only
        // once the panel reports its bitmaps loaded, and each shows its selected state from the
        // panel.
        SQLAnyMenuItem zoom11 =
            new SQLAnyMenuItem(
                3,
                3266,
                null,
                Support.getString("FRAGMENT_CTXT_MENU_ZOOM_1_TO_1"),
                Support.getString("FRAGMENT_CTXT_MHNT_ZOOM_1_TO_1"),
                zoom11Key,
                bitmapsLoaded
            );

        zoom11.setSelected(_fragmentationDetailsPanel.isZoom1To1Selected());

        _contextMenu.addItem(zoom11);

        // Zoom 64KB:1
        char zoom64KB1Char = '6';
        KeyStroke zoom64KB1Key = KeyStroke.getKeyStroke(zoom64KB1Char, menuModifier);

        SQLAnyMenuItem zoom64KB1 =
            new SQLAnyMenuItem(
                3,
                3267,
                null,
                Support.getString("FRAGMENT_CTXT_MENU_ZOOM_64KB_TO_1"),
                Support.getString("FRAGMENT_CTXT_MHNT_ZOOM_64KB_TO_1"),
                zoom64KB1Key,
                bitmapsLoaded
            );

        zoom64KB1.setSelected(_fragmentationDetailsPanel.isZoom64KBTo1Selected());

        _contextMenu.addItem(zoom64KB1);

        // Zoom Fit to Window
        char zoomFitChar = 'F';
        KeyStroke zoomFitKey = KeyStroke.getKeyStroke(zoomFitChar, menuModifier);

        SQLAnyMenuItem zoomFit =
            new SQLAnyMenuItem(
                3,
                3268,
                FragmentationDetailsPanel.ICON_FIT_TO_WINDOW,
                Support.getString("FRAGMENT_CTXT_MENU_ZOOM_FIT_TO_WINDOW"),
                Support.getString("FRAGMENT_CTXT_MHNT_ZOOM_FIT_TO_WINDOW"),
                zoomFitKey,
                bitmapsLoaded
            );

        zoomFit.setSelected(_fragmentationDetailsPanel.isZoomFitToWindowSelected());

        _contextMenu.addItem(zoomFit);

        _contextMenu.addItem(
            new SQLAnyMenuItem()
        );

        // Reorganize
        char reorganizeChar = 'R';
        KeyStroke reorganizeKey = KeyStroke.getKeyStroke(reorganizeChar, menuModifier);

        // Reorganize is added without an enabled flag, unlike the zoom items.
        _contextMenu.addItem(
            new SQLAnyMenuItem(
                3269,
                null,
                Support.getString("FRAGMENT_CTXT_MENU_REORGANIZE"),
                Support.getString("FRAGMENT_CTXT_MHNT_REORGANIZE"),
                reorganizeKey
            )
        );

        // Checkpoint and Refresh
        _contextMenu.addItem(
            new SQLAnyMenuItem(
                3270,
                Support.getString("FRAGMENT_CTXT_MENU_CHECKPOINT_AND_REFRESH"),
                Support.getString("FRAGMENT_CTXT_MHNT_CHECKPOINT_AND_REFRESH")
            )
        );

        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems) {
        return 8;
    }

    /**
     * Only Reorganize (3269) is batched over the whole selection; onCommand collects that batch
     * with getBatchList. Every other command uses the base class rule.
     */
    public boolean isOkToBatch(int commandId) {

        switch (commandId) {
            // Reorganize
            case 3269: {
                return true;
            }
            default: {
                return super.isOkToBatch(commandId);
            }
        }
    }

    /**
     * Returns this item itself rather than a new one.
     */
    public SCItem4 getDuplicateItem() {
        return this;
    }

    public void onCommand(JFrame parent, int commandId, Enumeration selectedItems, int source) {

        switch (commandId) {
            // Copy
            case 102: {
                copyItems(parent, selectedItems);
                break;
            }
            // Go To Table
            case 3101: {
                // Navigation looks up the target by the fragmentation's display name.
                _databaseTC.goToTreeContainer(Filters.ObjectType.TABLE, _fragmentation.getDisplayName());
                break;
            }
            // Go To Index
            case 3104: {
                _databaseTC.goToTreeContainer(Filters.ObjectType.INDEX, _fragmentation.getDisplayName());
                break;
            }
            // Go To View
            case 3103: {
                _databaseTC.goToTreeContainer(Filters.ObjectType.VIEW, _fragmentation.getDisplayName());
                break;
            }
            // Reorganize
            case 3269: {
                // Bitmap loading in the panel is halted before the selected items are reorganized.
                _fragmentationDetailsPanel.stopLoadingBitmaps(true);
                reorganize(parent, getBatchList(commandId, selectedItems));
                break;
            }
            // Checkpoint and Refresh
            case 3270: {
                _fragmentationDetailsPanel.checkpointAndRefresh();
                break;
            }
            // Zoom In
            case 3265: {
                // setZoom receives Integer.MAX_VALUE for zoom in, Integer.MIN_VALUE for zoom out,
                // 1 for 1:1, the panel's own 64KB setting, and -1 for fit to window.
                _fragmentationDetailsPanel.setZoom(Integer.MAX_VALUE);
                break;
            }
            // Zoom Out
            case 3264: {
                _fragmentationDetailsPanel.setZoom(Integer.MIN_VALUE);
                break;
            }
            // Zoom 1:1
            case 3266: {
                _fragmentationDetailsPanel.setZoom(1);
                break;
            }
            // Zoom 64KB:1
            case 3267: {
                _fragmentationDetailsPanel.setZoom(_fragmentationDetailsPanel.getZoomSetting64KBTo1());
                break;
            }
            // Zoom Fit to Window
            case 3268: {
                _fragmentationDetailsPanel.setZoom(-1);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Drops all references before the base class releases its own.
     */
    public void releaseResources() {

        _fragmentationSetDC = null;
        _fragmentation = null;
        _databaseTC = null;
        _fragmentationDetailsPanel = null;

        super.releaseResources();
    }
}
