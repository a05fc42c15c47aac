/*
 * Shows a database's Fragmentation tab: a sortable table of FragmentationSetDC's items, and below
 * it a toolbar, labels with figures and a Bitmap of dbspace pages. A table selection goes through
 * _selectionChanged to the viewer manager and the set. setFragmentationI stops any running load,
 * shows the new object's figures and starts a background thread that reads its pages. That thread
 * hands the result back to the Swing thread, which keeps it only while _loadCount still matches.
 * The labels, buttons and Bitmap all read the shared zoom state (_zoom, _isFitToWindow) and
 * _pages, and _updateDetails refreshes them together. refresh and checkpointAndRefresh stop
 * loading before the set is read again.
 */
package welredex.sa.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel7;
import com.sybase.central.SCItem;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.SybButton;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAFragmentation;
import welredex.sa.SAUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableRowSorter;

/**
 * The Fragmentation tab of a database: its tables and indexes (the items of
 * FragmentationSetDC) listed above, and below them the figures of the selected one and the
 * pages of its dbspace that hold it, drawn as strips of pixels, each pixel standing for as many
 * pages as the zoom level says. The pages are read on a thread of their own.
 */
public class FragmentationDetailsPanel implements SCDetailsPanel7 {

    /**
     * Icons of the zoom-out, zoom-in and fit-to-window toolbar buttons.
     */
    public static final Icon ICON_ZOOM_OUT = SAUtils.getToolBarIcon("zoomout");
    public static final Icon ICON_ZOOM_IN = SAUtils.getToolBarIcon("zoomin");
    public static final Icon ICON_FIT_TO_WINDOW = SAUtils.getToolBarIcon("fittowindow");

    /**
     * onKillActive saves the divider position under this profile key, and
     * _loadDividerLocationPreference reads it back.
     */
    protected static final String DIVIDER_PROFILE_KEY = "FragmentationDetailsPanel.DividerLocation";
    protected static final int DEFVAL_DIVIDER = 200;

    /**
     * The most pages that one pixel stands for.
     */
    protected static final int MAX_ZOOM = 1 << 16;

    /**
     * Each strip row takes STRIP_HEIGHT + STRIP_GAP = 20 pixels of height, a figure shared by the
     * fit calculation, the preferred size, painting and scrolling.
     */
    protected static final int STRIP_HEIGHT = 16;
    protected static final int STRIP_GAP = 4;
    /**
     * These four colors are the colors array in Bitmap.paintComponent, indexed by page kind 0 to
     * 3, so their order there matters.
     */
    protected static final Color COLOR_OTHER_PAGES = new Color(225, 225, 225);
    protected static final Color COLOR_TABLE_PAGES = new Color(40, 90, 200);
    protected static final Color COLOR_EXTENSION_PAGES = new Color(230, 140, 20);
    protected static final Color COLOR_INDEX_PAGES = new Color(40, 160, 70);

    /**
     * Set in the constructor and cleared by releaseResources, so no method may use it after
     * release.
     */
    protected DatabaseTC _databaseTC;
    protected FragmentationSetDC _fragmentationSetDC;
    protected SCViewerManager _viewerManager;

    protected JSplitPane _splitPane;
    protected JTable _table;
    protected ItemTableModel _tableModel;
    protected JLabel _zoomLevelLabel = new JLabel();
    protected AbstractButton _zoomOutButton;
    protected AbstractButton _zoomInButton;
    protected JToggleButton _zoom1To1Button;
    protected JToggleButton _zoom64KBTo1Button;
    protected JToggleButton _zoomFitButton;
    protected AbstractButton _reorganizeButton;
    protected JLabel _objectLabel = new JLabel();
    protected JLabel _figuresLabel = new JLabel();
    protected JLabel _fragmentsLabel = new JLabel();
    protected JLabel _tablePagesLabel = new JLabel();
    protected JLabel _extensionPagesLabel = new JLabel();
    protected JLabel _indexPagesLabel = new JLabel();
    /**
     * The scroll pane's viewport width decides how many pixels each strip holds, because Bitmap
     * tracks the viewport width.
     */
    protected Bitmap _bitmap = new Bitmap();
    protected JScrollPane _bitmapScrollPane = new JScrollPane(_bitmap);

    /**
     * The item whose details are shown, or null when nothing is selected; refresh reads its key to
     * select it again.
     */
    protected FragmentationI _fragmentationI;

    /**
     * The key of the object to select again once the set is read anew, or <b>null</b>.
     */
    protected Object _keyToSelect;

    /**
     * Whether the list is being filled, when its selection changes tell nobody.
     */
    protected boolean _isUpdating;
    /**
     * Stays null until a load finishes, and becomes null again whenever stopLoadingBitmaps clears;
     * areBitmapsLoaded and every zoom check depend on it.
     */
    protected SAFragmentation.Pages _pages;
    /**
     * The thread running the current load, or null when none is running; stopLoadingBitmaps joins
     * it before anything else uses the connection.
     */
    protected Thread _loader;

    /**
     * Counts the loads started; a load whose number is no longer the last is dropped.
     */
    protected int _loadCount;

    /**
     * Read from the database on the first setFragmentationI and kept afterwards; while it is null
     * the 64KB zoom falls back to 16.
     */
    protected Integer _pageSize;
    /**
     * In fit mode _zoom is ignored but kept, and leaving fit through a preset or a zoom step sets
     * it anew.
     */
    protected int _zoom = 1;
    protected boolean _isFitToWindow = true;

    public FragmentationDetailsPanel(DatabaseTC databaseTC) {
        _databaseTC = databaseTC;
        _fragmentationSetDC = new FragmentationSetDC(databaseTC);

        _tableModel = new ItemTableModel();
        _table = new JTable(_tableModel);
        // With auto-resize off, the widths taken from the set below are kept, and a wide table
        // scrolls sideways.
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        _table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        _table.setDefaultRenderer(Object.class, new ItemRenderer());
        // Cell values are strings from getDisplayName, so numeric columns get NUMBER_COMPARATOR;
        // without it "10" would sort before "9".
        TableRowSorter<ItemTableModel> sorter = new TableRowSorter<ItemTableModel>(_tableModel);
        _table.setRowSorter(sorter);
        int[] columnIds = _fragmentationSetDC.getColumnIds();
        // Assumes view column i is model column i at construction, which holds because
        // ItemTableModel maps column i to columnIds[i].
        for (int i = 0; i < columnIds.length; i++) {
            _table.getColumnModel().getColumn(i).setPreferredWidth(_fragmentationSetDC.getColumnWidth(columnIds[i]));
            if (_fragmentationSetDC.isColumnNumeric(columnIds[i])) {
                sorter.setComparator(i, NUMBER_COMPARATOR);
            }
        }
        // Events fired while the selection is still adjusting, or while updateComponents refills
        // the table, are ignored; updateComponents then reports the final selection once itself.
        _table.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting() && !_isUpdating) {
                _selectionChanged();
            }
        });
        // A popup trigger comes on press on some platforms and on release on others, so both are
        // checked.
        _table.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) { _showPopupMenu(e); }
            public void mouseReleased(MouseEvent e) { _showPopupMenu(e); }
        });

        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        toolBar.add(new JLabel(Support.getString("FRAGMENT_TABP_LABC_ZOOM_LEVEL")));
        toolBar.add(Box.createHorizontalStrut(4));
        toolBar.add(_zoomLevelLabel);
        toolBar.addSeparator();
        // Zoom codes for _addButton: Integer.MIN_VALUE steps out, MAX_VALUE steps in, 1 is one
        // page per pixel, 0 means 64KB per pixel, and -1 fits the window.
        _zoomOutButton = _addButton(toolBar, new SybButton(""), ICON_ZOOM_OUT, "FRAGMENT_TABP_TTIP_ZOOM_OUT", Integer.MIN_VALUE);
        _zoomInButton = _addButton(toolBar, new SybButton(""), ICON_ZOOM_IN, "FRAGMENT_TABP_TTIP_ZOOM_IN", Integer.MAX_VALUE);
        _zoom1To1Button = (JToggleButton)_addButton(toolBar, new JToggleButton(Support.getString("FRAGMENT_TABP_BTTN_1_TO_1")),
            null, "FRAGMENT_TABP_TTIP_1_TO_1", 1);
        // Passing 0 defers the 64KB zoom until the click, because the page size is unknown until
        // an object has been selected.
        _zoom64KBTo1Button = (JToggleButton)_addButton(toolBar, new JToggleButton(Support.getString("FRAGMENT_TABP_BTTN_64KB_TO_1")),
            null, "FRAGMENT_TABP_TTIP_64KB_TO_1", 0);
        _zoomFitButton = (JToggleButton)_addButton(toolBar, new JToggleButton(), ICON_FIT_TO_WINDOW,
            "FRAGMENT_TABP_TTIP_FIT_TO_WINDOW", -1);
        toolBar.addSeparator();
        // Enabled by _updateDetails only while an object is selected.
        _reorganizeButton = new SybButton(Support.getString("FRAGMENT_TABP_BTTN_REORGANIZE"));
        _reorganizeButton.setToolTipText(Support.getString("FRAGMENT_TABP_TTIP_REORGANIZE"));
        _reorganizeButton.addActionListener(e -> _reorganize());
        toolBar.add(_reorganizeButton);
        SybButton checkpointButton = new SybButton(Support.getString("FRAGMENT_TABP_BTTN_CHECKPOINT_AND_REFRESH"));
        checkpointButton.setToolTipText(Support.getString("FRAGMENT_TABP_TTIP_CHECKPOINT_AND_REFRESH"));
        checkpointButton.addActionListener(e -> checkpointAndRefresh());
        toolBar.add(checkpointButton);

        // Only the legends that fit the selected object are made visible later: table and
        // extension pages for a table, index pages for an index.
        JPanel legend = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 0));
        _addLegend(legend, _tablePagesLabel, COLOR_TABLE_PAGES);
        _addLegend(legend, _extensionPagesLabel, COLOR_EXTENSION_PAGES);
        _addLegend(legend, _indexPagesLabel, COLOR_INDEX_PAGES);
        JPanel info = new JPanel();
        info.setLayout(new BoxLayout(info, BoxLayout.Y_AXIS));
        info.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        for (JComponent component : new JComponent[] { _objectLabel, _figuresLabel, _fragmentsLabel, legend }) {
            component.setAlignmentX(Component.LEFT_ALIGNMENT);
            info.add(component);
        }

        JPanel details = new JPanel(new BorderLayout());
        details.add(toolBar, BorderLayout.NORTH);
        JPanel center = new JPanel(new BorderLayout());
        center.add(info, BorderLayout.NORTH);
        center.add(_bitmapScrollPane, BorderLayout.CENTER);
        details.add(center, BorderLayout.CENTER);

        // The divider starts at the default here; the saved position is applied through
        // _loadDividerLocationPreference.
        _splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(_table), details);
        _splitPane.setDividerLocation(DEFVAL_DIVIDER);
        // Must run after every component exists, since it sets all of them; it starts the panel in
        // the state with nothing selected.
        _updateDetails();
    }

    public FragmentationSetDC getFragmentationSetDC() {
        return _fragmentationSetDC;
    }

    //
    // The console's tab
    //

    public JComponent getJComponent() {
        return _splitPane;
    }

    public String getPanelName() {
        return Support.getString("TABP_FRAGMENTATION");
    }

    public void onOpen(SCContainer container) {
    }

    /**
     * The set is loaded the first time the tab is shown.
     */
    public void onSetActive() {
        // The set is sent notification 215 with this database's TreeController as the only item.
        _fragmentationSetDC.onNotify(Support.getViewerFrame(), 215,
            Collections.enumeration(Collections.singletonList(_databaseTC)), 0);
    }

    public void onKillActive() {
        // Pages are kept (no clear), so the bitmap is still there when the tab is shown again;
        // only the running read is stopped.
        stopLoadingBitmaps(false);
        Support.getProfile().writeString(DIVIDER_PROFILE_KEY, String.valueOf(_splitPane.getDividerLocation()));
    }

    public boolean onKillActiveNotification() {
        return true;
    }

    public void setViewerManager(SCViewerManager viewerManager) {
        _viewerManager = viewerManager;
    }

    /**
     * Reads the set again, as a task that can be cancelled, and lists it anew.
     */
    public void refresh() {
        // Pages are cleared because the set is about to be read again and the shown pages may no
        // longer match it.
        stopLoadingBitmaps(true);
        if (_fragmentationI != null) {
            // The selected object's key is saved so that updateComponents can select it again once
            // the new set is listed.
            _keyToSelect = _fragmentationI.getFragmentation().getKey();
        }
        try {
            // If marking the set dirty fails, the set is neither closed nor reopened, and the old
            // list stays.
            _fragmentationSetDC.getFragmentationSet().markDirty();
        } catch (SAException e) {
            Support.handleSAException(e);
            return;
        }
        // Closing before onSetActive makes the set load again from its dirty state instead of
        // reusing its items.
        _fragmentationSetDC.close();
        onSetActive();
    }

    public void releaseResources() {
        stopLoadingBitmaps(true);
        _fragmentationSetDC.releaseResources();
        _fragmentationSetDC = null;
        _databaseTC = null;
        _viewerManager = null;
        _fragmentationI = null;
    }

    //
    // What FragmentationSetDC and FragmentationI call
    //

    protected void _loadDividerLocationPreference() {
        // Falls back to DEFVAL_DIVIDER when no value is saved or the saved text is not an integer.
        int dividerLocation = DEFVAL_DIVIDER;
        String dividerPref = Support.getProfile().readString(DIVIDER_PROFILE_KEY);
        if (dividerPref != null) {
            try {
                dividerLocation = Integer.parseInt(dividerPref);
            } catch (NumberFormatException e) {
                // Keep the default location
            }
        }
        _splitPane.setDividerLocation(dividerLocation);
    }

    /**
     * Lists the items of the set once it is loaded (none before), keeping the selected object
     * selected if it is still there.
     */
    public void updateComponents() {
        boolean loaded = _fragmentationSetDC.getFragmentationSet().isLoaded();
        // A key saved by refresh comes first; otherwise the object shown now is kept selected.
        Object selectedKey = _keyToSelect != null ? _keyToSelect
            : _fragmentationI == null || _fragmentationI.getFragmentation() == null ? null : _fragmentationI.getFragmentation().getKey();
        _isUpdating = true;
        try {
            // Until the set is loaded the table is emptied, so stale rows never stay beside a
            // loading set.
            _tableModel.items = loaded ? _fragmentationSetDC.getItems() : new SCItem[0];
            _tableModel.fireTableDataChanged();
            // The loop does nothing when no key is set. Model rows are converted to view rows
            // because the sorter may reorder them. Since setSelectionInterval replaces the
            // selection, the last matching row wins.
            for (int row = 0; selectedKey != null && row < _tableModel.items.length; row++) {
                if (selectedKey.equals(((FragmentationI)_tableModel.items[row]).getFragmentation().getKey())) {
                    int viewRow = _table.convertRowIndexToView(row);
                    _table.getSelectionModel().setSelectionInterval(viewRow, viewRow);
                }
            }
        } finally {
            _isUpdating = false;
        }
        // The saved key is dropped only after a loaded listing, so a call made while the set is
        // still loading keeps it for the next one.
        if (loaded) {
            _keyToSelect = null;
        }
        // Called once, after _isUpdating is reset, so the console and the set hear of the final
        // selection a single time.
        _selectionChanged();
    }

    /**
     * Shows the figures of the item (none for <b>null</b>) and starts reading its pages.
     */
    public void setFragmentationI(FragmentationI fragmentationI) throws SAException {
        // Old pages are cleared first, so the previous object's bitmap never shows with the new
        // object's figures.
        stopLoadingBitmaps(true);
        _fragmentationI = fragmentationI;
        _updateDetails();
        if (fragmentationI != null) {
            // The page size is asked of the database only once and then cached for
            // getZoomSetting64KBTo1.
            if (_pageSize == null) {
                _pageSize = _databaseTC.getDatabase().getPageSize();
            }
            _startLoadingBitmaps(fragmentationI.getFragmentation());
        }
    }

    public boolean areBitmapsLoaded() {
        return _pages != null;
    }

    /**
     * Stops the reading of pages, waiting for its statement to end, so that the next statement
     * has the connection to itself.
     *
     * @param clear whether to drop the pages read already, which the next statement may move
     */
    public void stopLoadingBitmaps(boolean clear) {
        // Raising the counter makes any result the loader has already queued with invokeLater fail
        // its load check and be dropped, even after the join below.
        _loadCount++;
        Thread loader = _loader;
        _loader = null;
        if (loader != null) {
            try {
                // Blocks the calling thread until loadPages returns. If the wait is interrupted,
                // the interrupt flag is set again and the method goes on without waiting.
                loader.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Clears only if there are pages, and redraws so the labels and the bitmap show the empty
        // state.
        if (clear && _pages != null) {
            _pages = null;
            _updateDetails();
        }
    }

    /**
     * Has the server write the database to its file, then reads the set again.
     */
    public void checkpointAndRefresh() {
        stopLoadingBitmaps(true);
        final SADatabase database = _databaseTC.getDatabase();
        // The checkpoint runs through CancelableTaskRunner, and the set is read again only if the
        // task reports success.
        boolean successful = CancelableTaskRunner.runTask(Support.getViewerFrame(),
            Support.getString("FRAGMENT_WINT_EXECUTING_CHECKPOINT"), Support.getString("LBLE_EXECUTING"),
            new CancelableDatabaseTask(database, true) {
                public void run() throws SAException {
                    database.checkpoint();
                }
            });
        if (successful) {
            refresh();
        }
    }

    public boolean isZoomOutEnabled() {
        // Stepping out needs pages and stops at MAX_ZOOM pages per pixel.
        return areBitmapsLoaded() && _getPagesPerPixel() < MAX_ZOOM;
    }

    public boolean isZoomInEnabled() {
        // Stepping in needs pages and stops at one page per pixel, so a fitted small dbspace below
        // one page per pixel cannot step in.
        return areBitmapsLoaded() && _getPagesPerPixel() > 1;
    }

    public boolean isZoom1To1Selected() {
        return !_isFitToWindow && _zoom == 1;
    }

    public boolean isZoom64KBTo1Selected() {
        return !_isFitToWindow && _zoom == getZoomSetting64KBTo1();
    }

    public boolean isZoomFitToWindowSelected() {
        return _isFitToWindow;
    }

    /**
     * Returns the zoom at which a pixel stands for 64KB, the most the server reads at once.
     */
    public int getZoomSetting64KBTo1() {
        // Example: 4096-byte pages give 65536 / 4096 = 16 and 8192-byte pages give 8. Pages larger
        // than 64KB give max(1, 0) = 1, and an unknown page size gives 16.
        return _pageSize == null || _pageSize.intValue() <= 0 ? 16 : Math.max(1, 65536 / _pageSize.intValue());
    }

    /**
     * Sets the pages that a pixel stands for.
     *
     * @param zoom the pages; -1 to fit the dbspace to the window, Integer.MAX_VALUE to zoom in
     *             (half as many) and Integer.MIN_VALUE to zoom out (twice as many)
     */
    public void setZoom(int zoom) {
        // The current scale is read before _isFitToWindow changes, so a step from fit mode starts
        // from the fitted scale. Example: fitted at 5.3 pages per pixel, zooming in gives
        // ceil(5.3) / 2 = 3 and zooming out gives floor(5.3) * 2 = 10.
        double pagesPerPixel = _getPagesPerPixel();
        _isFitToWindow = zoom == -1;
        if (zoom == Integer.MAX_VALUE) {
            // Integer division, with a floor of 1: at 0.4 pages per pixel, ceil gives 1, 1 / 2 =
            // 0, and max makes it 1.
            _zoom = Math.max(1, (int)Math.ceil(pagesPerPixel) / 2);
        } else if (zoom == Integer.MIN_VALUE) {
            _zoom = Math.min(MAX_ZOOM, Math.max(1, (int)Math.floor(pagesPerPixel)) * 2);
        } else if (zoom > 0) {
            // Positive values are capped at MAX_ZOOM. Zero and negative values leave _zoom
            // unchanged; -1 only switches fit mode on.
            _zoom = Math.min(MAX_ZOOM, zoom);
        }
        _updateDetails();
    }

    //
    // Helpers
    //

    /**
     * The pages that a pixel stands for; fitting a small dbspace, less than one.
     */
    protected double _getPagesPerPixel() {
        // With a fixed zoom, or with no pages to fit, the scale is just _zoom.
        if (!_isFitToWindow || _pages == null) {
            return _zoom;
        }
        Rectangle view = _bitmapScrollPane.getViewport().getViewRect();
        int width = Math.max(1, view.width);
        int rows = Math.max(1, view.height / (STRIP_HEIGHT + STRIP_GAP));
        // Width and rows are at least 1 to avoid dividing by zero. Example: 10000 pages in a 500
        // by 200 view gives 200 / 20 = 10 rows and 10000 / 5000 = 2 pages per pixel; 1000 pages
        // would give 0.2.
        return Math.max(1, _pages.getPageCount()) / (double)(width * rows);
    }

    protected void _startLoadingBitmaps(final SAFragmentation fragmentation) {
        // The number is taken on the calling thread and compared on the Swing thread, so a later
        // load or stop makes this result stale.
        final int load = ++_loadCount;
        _loader = new Thread(() -> {
            SAFragmentation.Pages pages = null;
            SAException error = null;
            try {
                // loadPages runs on this background thread; its result or error is only handed
                // back through invokeLater and never touches Swing here.
                pages = fragmentation.loadPages();
            } catch (SAException e) {
                error = e;
            }
            final SAFragmentation.Pages loadedPages = pages;
            final SAException loadError = error;
            SwingUtilities.invokeLater(() -> {
                // A stale result is thrown away without touching _loader, which may already belong
                // to a newer load.
                if (load != _loadCount) {
                    return;
                }
                // Cleared so that a later stopLoadingBitmaps does not join a thread that has
                // already delivered its result.
                _loader = null;
                if (loadError != null) {
                    Support.handleSAException(loadError);
                } else {
                    _pages = loadedPages;
                    _updateDetails();
                }
            });
        }, "Fragmentation pages");
        _loader.start();
    }

    /**
     * Shows the selected object's figures, its fragments once its pages are read, and the zoom.
     */
    protected void _updateDetails() {
        SAFragmentation fragmentation = _fragmentationI == null ? null : _fragmentationI.getFragmentation();
        boolean loaded = areBitmapsLoaded();
        double pagesPerPixel = _getPagesPerPixel();
        // A scale of 1 or more shows as "N:1"; below 1 it shows as "1:N", so 0.25 pages per pixel
        // reads "1:4".
        _zoomLevelLabel.setText(pagesPerPixel >= 1 ? Math.round(pagesPerPixel) + ":1" : "1:" + Math.round(1 / pagesPerPixel));
        _zoomOutButton.setEnabled(isZoomOutEnabled());
        _zoomInButton.setEnabled(isZoomInEnabled());
        _zoom1To1Button.setSelected(isZoom1To1Selected());
        _zoom64KBTo1Button.setSelected(isZoom64KBTo1Selected());
        _zoomFitButton.setSelected(isZoomFitToWindowSelected());
        // The preset buttons stay disabled until pages are loaded; zoom in and out have their own
        // checks above.
        for (AbstractButton button : new AbstractButton[] { _zoom1To1Button, _zoom64KBTo1Button, _zoomFitButton }) {
            button.setEnabled(loaded);
        }
        _reorganizeButton.setEnabled(fragmentation != null);
        _figuresLabel.setVisible(fragmentation != null);
        _fragmentsLabel.setVisible(loaded);
        _tablePagesLabel.setVisible(fragmentation != null && !fragmentation.isIndex());
        _extensionPagesLabel.setVisible(fragmentation != null && !fragmentation.isIndex());
        _indexPagesLabel.setVisible(fragmentation != null && fragmentation.isIndex());
        if (fragmentation == null) {
            _objectLabel.setText(Support.getString("FRAGMENT_TABP_SENT_SELECT_OBJECT_TO_VIEW_FRAG_INFO"));
        } else {
            _objectLabel.setText(MessageText.format(Support.getString("FRAGMENT_TABP_LABL_OBJECT_IN_DBSPACE"),
                new Object[] { fragmentation.getDisplayName(), fragmentation.getDbspace() }));
            _figuresLabel.setText(Support.getString("LABC_NUMBER_OF_ROWS") + " " + fragmentation.getRowCount() + "    "
                + Support.getString("FRAGMENT_TABP_LABC_ROW_SEGMENTS") + " " + fragmentation.getRowSegmentCount());
            _tablePagesLabel.setText(Support.getString("FRAGMENT_TABP_LABL_TABLE_PAGES") + ": " + fragmentation.getTabPageCount());
            _extensionPagesLabel.setText(Support.getString("FRAGMENT_TABP_LABL_EXTENSION_PAGES") + ": " + fragmentation.getExtPageCount());
            _indexPagesLabel.setText(Support.getString("FRAGMENT_TABP_LABL_INDEX_PAGES") + ": " + fragmentation.getIdxPageCount());
        }
        // The fragment text is set only with both pages and an object; otherwise its label was
        // hidden above.
        if (loaded && fragmentation != null) {
            _fragmentsLabel.setText(fragmentation.isIndex()
                ? _fragmentCount("INDEX", _pages.getIndexPages())
                : _fragmentCount("TABLE", _pages.getTablePages())
                    + Support.getString("FRAGMENT_TABP_LABL_TABLE_AND_EXTENSION_COUNT_SEPARATOR")
                    + _fragmentCount("EXTENSION", _pages.getExtensionPages()));
        }
        // Revalidating lets the scroll pane pick up the new strip count after a change of zoom or
        // pages.
        _bitmap.revalidate();
        _bitmap.repaint();
    }

    protected static String _fragmentCount(String kind, int[] pages) {
        int count = SAFragmentation.Pages.getFragmentCount(pages);
        // The resource key is built from the kind and the count. Example: TABLE with a count of 1
        // gives FRAGMENT_TABP_LABL_TABLE_FRAGMENT_COUNT_SINGULAR.
        return MessageText.format(Support.getString("FRAGMENT_TABP_LABL_" + kind + "_FRAGMENT_COUNT_" + (count == 1 ? "SINGULAR" : "PLURAL")),
            new Object[] { Integer.valueOf(count) });
    }

    protected AbstractButton _addButton(JToolBar toolBar, AbstractButton button, Icon icon, String toolTipKey, final int zoom) {
        button.setIcon(icon);
        button.setToolTipText(Support.getString(toolTipKey));
        // The 64KB code 0 is resolved at click time; every other code goes to setZoom as it is.
        button.addActionListener(e -> setZoom(zoom == 0 ? getZoomSetting64KBTo1() : zoom));
        toolBar.add(button);
        return button;
    }

    protected static void _addLegend(JPanel legend, JLabel label, final Color color) {
        // The legend icon is a 10 by 10 square in the color the bitmap uses for that kind of page.
        label.setIcon(new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                g.setColor(color);
                g.fillRect(x, y, 10, 10);
            }
            public int getIconWidth() { return 10; }
            public int getIconHeight() { return 10; }
        });
        legend.add(label);
    }

    /**
     * Tells the console and the set of the selected items.
     */
    protected void _selectionChanged() {
        List<SCItem> selection = new ArrayList<SCItem>();
        // Selected rows are view indices and are mapped to model rows, because the sorter may
        // reorder them.
        for (int row : _table.getSelectedRows()) {
            selection.add(_tableModel.items[_table.convertRowIndexToModel(row)]);
        }
        if (_viewerManager != null) {
            // An empty selection is passed as null rather than as an empty array.
            _viewerManager.setSelectedDetailsItems(selection.isEmpty() ? null : selection.toArray(new SCItem[selection.size()]));
        }
        _fragmentationSetDC.detailsSelectionChanged(Collections.enumeration(selection));
    }

    /**
     * Reorganizes the selected items, as their context menu does.
     */
    protected void _reorganize() {
        List<SCItem> selection = new ArrayList<SCItem>();
        for (int row : _table.getSelectedRows()) {
            selection.add(_tableModel.items[_table.convertRowIndexToModel(row)]);
        }
        if (!selection.isEmpty()) {
            // Command 3269 is sent to the first selected item, with the whole selection as its
            // items.
            selection.get(0).onCommand(Support.getViewerFrame(), 3269, Collections.enumeration(selection), 0);
        }
    }

    protected void _showPopupMenu(MouseEvent e) {
        if (!e.isPopupTrigger() || _viewerManager == null) {
            return;
        }
        int row = _table.rowAtPoint(e.getPoint());
        // rowAtPoint gives -1 below the last row. A right-click on an unselected row selects only
        // that row, and on a selected row it keeps the multiple selection.
        if (row >= 0 && !_table.isRowSelected(row)) {
            _table.setRowSelectionInterval(row, row);
        }
        JMenuItem[] menuItems = _viewerManager.buildContextMenuItems();
        if (menuItems == null) {
            return;
        }
        JPopupMenu popupMenu = new JPopupMenu();
        for (JMenuItem menuItem : menuItems) {
            // A null entry from the manager becomes a separator.
            if (menuItem == null) {
                popupMenu.addSeparator();
            } else {
                popupMenu.add(menuItem);
            }
        }
        // The manager is given the menu before it is shown.
        _viewerManager.setPopupMenu(popupMenu);
        popupMenu.show(_table, e.getX(), e.getY());
    }

    /**
     * Numbers sort as numbers, the empty ones first.
     */
    protected static final Comparator<Object> NUMBER_COMPARATOR = (a, b) -> {
        String s1 = a == null ? "" : a.toString();
        String s2 = b == null ? "" : b.toString();
        try {
            // An empty value counts as Long.MIN_VALUE, so it sorts first. If either value is not a
            // number, both are compared as text.
            return Long.compare(s1.isEmpty() ? Long.MIN_VALUE : Long.parseLong(s1), s2.isEmpty() ? Long.MIN_VALUE : Long.parseLong(s2));
        } catch (NumberFormatException e) {
            return s1.compareTo(s2);
        }
    };

    /**
     * The items of the set as rows of the set's columns.
     */
    protected class ItemTableModel extends AbstractTableModel {
        protected SCItem[] items = new SCItem[0];

        public int getRowCount() {
            return items.length;
        }

        public int getColumnCount() {
            // Columns are read from the set on every call, so the model always follows the set's
            // column ids.
            return _fragmentationSetDC.getColumnIds().length;
        }

        public String getColumnName(int column) {
            return _fragmentationSetDC.getColumnName(_fragmentationSetDC.getColumnIds()[column]);
        }

        public Object getValueAt(int row, int column) {
            return items[row].getDisplayName(_fragmentationSetDC.getColumnIds()[column]);
        }
    }

    /**
     * Shows the item's icon in the first column and numbers to the right.
     */
    protected class ItemRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                                                       int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            int modelColumn = table.convertColumnIndexToModel(column);
            // The icon goes by model column, so it stays with the set's first column when the user
            // moves columns.
            setIcon(modelColumn == 0 ? _tableModel.items[table.convertRowIndexToModel(row)].getImage(false) : null);
            setHorizontalAlignment(_fragmentationSetDC.isColumnNumeric(_fragmentationSetDC.getColumnIds()[modelColumn])
                ? SwingConstants.RIGHT : SwingConstants.LEFT);
            return this;
        }
    }

    /**
     * The pages of the dbspace in strips as wide as the window: a pixel has the color of the
     * selected object's pages among those it stands for, or grey if there are none.
     */
    protected class Bitmap extends JComponent implements Scrollable {

        protected int _getPixelCount() {
            // pixels = ceil(max(1, pages) / pages per pixel); for example, 1000 pages at 3 pages
            // per pixel need 334 pixels.
            return _pages == null ? 0 : (int)Math.ceil(Math.max(1, _pages.getPageCount()) / _getPagesPerPixel());
        }

        public Dimension getPreferredSize() {
            int width = Math.max(1, _bitmapScrollPane.getViewport().getWidth());
            // Strips are the pixel count divided by the viewport width, rounded up; 334 pixels in
            // a 100-pixel window give 4 strips, 80 pixels high.
            int strips = (_getPixelCount() + width - 1) / width;
            return new Dimension(width, strips * (STRIP_HEIGHT + STRIP_GAP));
        }

        protected void paintComponent(Graphics g) {
            if (_pages == null) {
                return;
            }
            // The array is indexed by page number, with one extra slot, so page numbers from 1 to
            // the page count fit; slot 0 stays unused.
            byte[] kinds = new byte[_pages.getPageCount() + 1];
            int[][] pagesByKind = { _pages.getTablePages(), _pages.getExtensionPages(), _pages.getIndexPages() };
            for (int kind = 0; kind < pagesByKind.length; kind++) {
                for (int page : pagesByKind[kind]) {
                    // A page listed under more than one kind keeps the later kind, so index beats
                    // extension and extension beats table.
                    kinds[page] = (byte)(kind + 1);
                }
            }
            Color[] colors = { COLOR_OTHER_PAGES, COLOR_TABLE_PAGES, COLOR_EXTENSION_PAGES, COLOR_INDEX_PAGES };
            double pagesPerPixel = _getPagesPerPixel();
            int width = Math.max(1, getWidth());
            int pixels = _getPixelCount();
            for (int pixel = 0; pixel < pixels; pixel++) {
                // A pixel covers pages first to last, clamped to the array. Example: at 2.5 pages
                // per pixel, pixel 1 covers pages 3 to 5; below one page per pixel, several pixels
                // share one page.
                int first = 1 + (int)(pixel * pagesPerPixel);
                int last = Math.max(first, Math.min(kinds.length - 1, (int)((pixel + 1) * pagesPerPixel)));
                byte kind = 0;
                // The first page in the range that belongs to the object decides the color; if
                // none does, kind 0 paints grey.
                for (int page = first; page <= last && page < kinds.length && kind == 0; page++) {
                    kind = kinds[page];
                }
                g.setColor(colors[kind]);
                // Pixels fill a strip left to right and then wrap; strip n starts 20 * n pixels
                // down.
                g.fillRect(pixel % width, (pixel / width) * (STRIP_HEIGHT + STRIP_GAP), 1, STRIP_HEIGHT);
            }
        }

        public Dimension getPreferredScrollableViewportSize() {
            return getPreferredSize();
        }

        public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
            return STRIP_HEIGHT + STRIP_GAP;
        }

        public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
            // A block scroll moves at least one strip, or otherwise a whole visible height.
            return Math.max(STRIP_HEIGHT + STRIP_GAP, visibleRect.height);
        }

        public boolean getScrollableTracksViewportWidth() {
            // Tracking the width makes strips wrap at the window edge, while the height is free so
            // the view scrolls vertically.
            return true;
        }

        public boolean getScrollableTracksViewportHeight() {
            return false;
        }
    }
}
