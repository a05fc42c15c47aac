// Stand-in for the console that hosts the plug-in: its tree, details tabs, task lists, menus and toolbar.
package com.sybase.central.viewer;

import com.sybase.central.*;
import com.sybase.util.SybCheckBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.*;
import java.util.*;
import java.util.List;

import javax.swing.*;
import javax.swing.event.*;
import javax.swing.table.*;
import javax.swing.tree.*;

/**
 * Loads the plug-in class by name and does the console's part: the tree of containers, the
 * selected one's details tabs and task lists, its context menu and toolbar.  Commands go to the
 * selected items' onCommand; the containers hear of the console's changes through onNotify:
 * 100 selected, 204 about to be left (may veto), 203 refreshed, 215 its tab selected,
 * 213 window minimized, 208 restored, 200 the console closing.
 */
public class Viewer implements SCViewerSupport, SCViewerManager
{
    static final String PLUGIN_CLASS = "welredex.sa.plugin.SAPlugin";
    /** The console's own toolbar buttons: text, command id and bit of getEnabledViewerToolBarButtons. */
    static final Object[][] VIEWER_BUTTONS = { { "Cut", 101, 4 }, { "Copy", 102, 8 }, { "Paste", 103, 16 },
                                               { "Delete", 106, 32 }, { "Properties", 107, 64 }, { "Undo", 109, 128 } };

    private final SCPlugin _plugin;
    private final Properties _settings = new Properties();
    /**
     * In this stub the settings live only in this Properties object for the run of the program:
     * readString and writeString go straight to it, and nothing loads it at start or saves it at
     * exit. The real console keeps a person's profile between sessions, so a value a plug-in
     * writes here is gone the next time it starts.
     */
    private final SCProfile _profile = new SCProfile() {
        public String readString( String key ) { return _settings.getProperty( key ); }
        public void writeString( String key, String value ) { _settings.setProperty( key, value ); }
    };
    private final JFrame _frame = new JFrame( "Catalog console" );
    private final DefaultTreeModel _treeModel = new DefaultTreeModel( null );
    private final JTree _tree = new JTree( _treeModel );
    private final JTabbedPane _tabs = new JTabbedPane();
    private final JLabel _heading = new JLabel();
    private final Box _taskPanel = Box.createVerticalBox();
    private final JToolBar _toolBar = new JToolBar();
    private final JLabel _status = new JLabel( " " );
    private final DefaultListModel<SCSearchHit> _hits = new DefaultListModel<SCSearchHit>();
    /** Per tab: the container its list shows, or its SCDetailsPanel2. */
    private final List<Object> _panels = new ArrayList<Object>();
    private final List<ItemTableModel> _lists = new ArrayList<ItemTableModel>();
    private SCContainer _container;
    private SCItem[] _detailsSelection = {};
    private int _activeTab = -1;
    private boolean _reverting;
    private JPopupMenu _popupMenu;
    private final JMenu _newMenu = new JMenu( "New" );

    public static void main( String[] args )
    {
        SwingUtilities.invokeLater( () -> {
            try {
                new Viewer( (SCPlugin)Class.forName( PLUGIN_CLASS ).getDeclaredConstructor().newInstance() ).start();
            } catch( ReflectiveOperationException | LinkageError e ) {
                JOptionPane.showMessageDialog( null, "The plug-in " + PLUGIN_CLASS + " could not be loaded: " + e );
                System.exit( 1 );
            }
        } );
    }

    public Viewer( SCPlugin plugin )
    {
        _plugin = plugin;
    }

    /** Hands the plug-in this console, builds the window and shows the plug-in's tree. */
    public void start()
    {
        _plugin.initialize( this );
        _tree.addTreeWillExpandListener( new TreeWillExpandListener() {
            public void treeWillExpand( TreeExpansionEvent e ) { _load( (Node)e.getPath().getLastPathComponent() ); }
            public void treeWillCollapse( TreeExpansionEvent e ) {}
        } );
        _tree.addTreeSelectionListener( this::_containerSelected );
        _tree.addMouseListener( new MouseAdapter() {
            public void mousePressed( MouseEvent e ) { mouseReleased( e ); }
            public void mouseReleased( MouseEvent e )
            {
                TreePath path = _tree.getPathForLocation( e.getX(), e.getY() );
                if( e.isPopupTrigger() && path != null ) {
                    _tree.setSelectionPath( path );
                    _showPopup( e );
                }
            }
        } );
        _tabs.addChangeListener( e -> _tabSelected() );
        JPanel details = new JPanel( new BorderLayout() );
        details.add( _heading, BorderLayout.NORTH );
        details.add( _tabs, BorderLayout.CENTER );
        JScrollPane tasks = new JScrollPane( _taskPanel );
        tasks.setPreferredSize( new Dimension( 230, 400 ) );
        details.add( tasks, BorderLayout.EAST );
        JSplitPane split = new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, new JScrollPane( _tree ), details );
        split.setDividerLocation( 260 );
        _frame.setJMenuBar( _createMenuBar() );
        _frame.add( _toolBar, BorderLayout.NORTH );
        _frame.add( split, BorderLayout.CENTER );
        _frame.add( _status, BorderLayout.SOUTH );
        _frame.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
        _frame.addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent e ) { _notify( 200 ); _plugin.terminate(); System.exit( 0 ); }
            public void windowIconified( WindowEvent e ) { _notify( 213 ); }
            public void windowDeiconified( WindowEvent e ) { _notify( 208 ); }
        } );
        Node root = new Node( _plugin.getRootContainer() );
        _treeModel.setRoot( root );
        _load( root );
        _tree.expandRow( 0 );
        _frame.setSize( 1100, 700 );
        _frame.setLocationRelativeTo( null );
        _frame.setVisible( true );
        selectTreeRootNode();
    }

    // ---- SCViewerSupport and SCViewerManager ----

    public JFrame getViewerFrame() { return _frame; }

    public SCViewerManager getViewerManager() { return this; }

    public SCProfile getProfile() { return _profile; }

    public void selectTreeRootNode() { _tree.setSelectionRow( 0 ); }

    public boolean selectContainer( SCContainer container )
    {
        LinkedList<SCContainer> chain = new LinkedList<SCContainer>();
        for( SCContainer c = container; c != null; c = c.getParentContainer() ) {
            chain.addFirst( c );
        }
        Node node = (Node)_treeModel.getRoot();
        if( chain.removeFirst() != node.container ) {
            return false;
        }
        for( SCContainer next : chain ) {
            _load( node );
            if( ( node = _childFor( node, next ) ) == null ) {
                return false;
            }
        }
        _tree.setSelectionPath( new TreePath( node.getPath() ) );
        _tree.scrollPathToVisible( new TreePath( node.getPath() ) );
        return _container == container;
    }

    public void itemsChanged( SCContainer container )
    {
        if( !SwingUtilities.isEventDispatchThread() ) {
            SwingUtilities.invokeLater( () -> itemsChanged( container ) );
            return;
        }
        Node node = _findNode( container );
        if( node != null && node.loaded ) {
            _sync( node );
        }
        _reloadLists();
    }

    public String getSelectedDetailsTab()
    {
        int i = _tabs.getSelectedIndex();
        return i < 0 ? null : _tabs.getTitleAt( i );
    }

    public boolean setSelectedDetailsTab( String name )
    {
        int i = _tabs.indexOfTab( name );
        if( i >= 0 ) {
            _tabs.setSelectedIndex( i );
        }
        return i >= 0 && _tabs.getSelectedIndex() == i;
    }

    public boolean selectDetailsItem( String name )
    {
        int i = _tabs.getSelectedIndex();
        List<JTable> tables = new ArrayList<JTable>();
        _collectTables( i < 0 ? null : _tabs.getComponentAt( i ), tables );
        for( JTable table : tables ) {
            for( int row = 0; row < table.getRowCount(); row++ ) {
                for( int column = 0; column < table.getColumnCount(); column++ ) {
                    if( name.equals( String.valueOf( table.getValueAt( row, column ) ) ) ) {
                        table.setRowSelectionInterval( row, row );
                        table.scrollRectToVisible( table.getCellRect( row, 0, true ) );
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static void _collectTables( Component component, List<JTable> tables )
    {
        if( component instanceof JTable ) {
            tables.add( (JTable)component );
        } else if( component instanceof Container ) {
            for( Component child : ( (Container)component ).getComponents() ) {
                _collectTables( child, tables );
            }
        }
    }

    /** Shows the message at once, so that it is seen while the work that it tells of runs. */
    public void setStatusBarMessage( String message )
    {
        _status.setText( message );
        if( SwingUtilities.isEventDispatchThread() ) {
            _status.paintImmediately( 0, 0, _status.getWidth(), _status.getHeight() );
        }
    }

    public void clearStatusBarMessage() { _status.setText( " " ); }

    /**
     * In this stub, showHelp only shows the help id in a message box over the frame. The real
     * console opens the help topic that the id names.
     */
    public void showHelp( String helpId ) { JOptionPane.showMessageDialog( _frame, "Help topic: " + helpId ); }

    public void addSearchHits( SCSearchHit[] hits ) { Arrays.stream( hits ).forEach( _hits::addElement ); }

    public void searchComplete( SCContainer container )
    {
        setStatusBarMessage( "Search of " + container.getDisplayName( 0 ) + " complete: " + _hits.size() + " found" );
    }

    public void setSelectedDetailsItems( SCItem[] items )
    {
        _detailsSelection = items == null ? new SCItem[0] : items;
        _updateToolBar();
    }

    public JMenuItem[] buildContextMenuItems()
    {
        SCItem[] selection = _selection();
        return selection.length == 0 ? null
               : _menuItems( selection[0].getContextMenu( selection.length > 1, _enum( selection ) ), selection );
    }

    /** Takes the popup menu shown now, closing the one shown before. */
    public void setPopupMenu( JPopupMenu popupMenu )
    {
        if( _popupMenu != null && _popupMenu != popupMenu ) {
            _popupMenu.setVisible( false );
        }
        _popupMenu = popupMenu;
    }

    public void startWait() { _frame.setCursor( Cursor.getPredefinedCursor( Cursor.WAIT_CURSOR ) ); }

    public void endWait() { _frame.setCursor( Cursor.getDefaultCursor() ); }

    // ---- menus and commands ----

    private JMenuBar _createMenuBar()
    {
        JMenu file = new JMenu( "File" );
        file.add( _menuItem( "Connect...", () -> { _plugin.connect( _frame ); itemsChanged( _plugin.getRootContainer() ); } ) );
        file.add( _newMenu );
        file.add( _menuItem( "Refresh", this::_refreshFolder ) ).setAccelerator( KeyStroke.getKeyStroke( "F5" ) );
        JMenu edit = new JMenu( "Edit" );
        edit.add( _menuItem( "Search...", this::_search ) ).setAccelerator( KeyStroke.getKeyStroke( "control F" ) );
        JMenu help = new JMenu( "Help" );
        SCMenu helpMenu = _plugin.getHelpMenu();
        for( Object entry : helpMenu != null ? helpMenu.getItems() : new Object[0] ) {
            SCMenuItem item = (SCMenuItem)entry;
            help.add( item.isSeparator() ? new JPopupMenu.Separator()
                      : _menuItem( item.getText(), () -> _plugin.onHelpCommand( _frame, item.getId() ) ) );
        }
        JMenuBar bar = new JMenuBar();
        bar.add( file );
        bar.add( edit );
        bar.add( help );
        return bar;
    }

    private JMenuItem _menuItem( String text, Runnable action )
    {
        JMenuItem item = new JMenuItem( text );
        item.addActionListener( e -> _run( action ) );
        return item;
    }

    /** Runs a piece of work for the person with a wait cursor, then shows what it changed; a failure is shown. */
    private void _run( Runnable action )
    {
        startWait();
        try {
            action.run();
        } catch( RuntimeException e ) {
            e.printStackTrace();
            JOptionPane.showMessageDialog( _frame, String.valueOf( e ), "Error", JOptionPane.ERROR_MESSAGE );
        } finally {
            endWait();
        }
        _reloadLists();
        _showTasks();
        _updateToolBar();
    }

    /** Sends the command to the selection: once with all of it if the first item batches it, else once per item. */
    private void _dispatch( int commandId, SCItem[] selection, int param )
    {
        _run( () -> {
            if( selection.length == 1 || selection[0].isOkToBatch( commandId ) ) {
                selection[0].onCommand( _frame, commandId, _enum( selection ), param );
            } else {
                for( SCItem item : selection ) {
                    item.onCommand( _frame, commandId, _enum( new SCItem[] { item } ), param );
                }
            }
        } );
    }

    private JMenuItem[] _menuItems( SCMenu menu, SCItem[] selection )
    {
        List<JMenuItem> items = new ArrayList<JMenuItem>();
        for( Object entry : menu == null ? new Object[0] : menu.getItems() ) {
            if( entry instanceof SCMenu ) {
                JMenu submenu = new JMenu( ( (SCMenu)entry ).getText() );
                submenu.setMnemonic( ( (SCMenu)entry ).getMnemonic() );
                _addAll( submenu, _menuItems( (SCMenu)entry, selection ) );
                items.add( submenu );
                continue;
            }
            SCMenuItem item = (SCMenuItem)entry;
            if( item.isSeparator() ) {
                items.add( null );
                continue;
            }
            JMenuItem menuItem = item.getStyle() == SCMenuItem.STYLE_CHECK ? new JCheckBoxMenuItem( item.getText(), item.isSelected() )
                                 : item.getStyle() == SCMenuItem.STYLE_RADIO ? new JRadioButtonMenuItem( item.getText(), item.isSelected() )
                                 : new JMenuItem( item.getText() );
            menuItem.setIcon( item.getIcon() );
            menuItem.setMnemonic( item.getMnemonic() );
            menuItem.setToolTipText( item.getHint() );
            menuItem.setAccelerator( item.getAccelerator() );
            menuItem.setEnabled( item.isEnabled() );
            menuItem.addActionListener( e -> _dispatch( item.getId(), selection, 0 ) );
            items.add( menuItem );
        }
        return menu == null ? null : items.toArray( new JMenuItem[items.size()] );
    }

    private static void _addAll( JComponent menu, JMenuItem[] items )
    {
        for( int i = 0; items != null && i < items.length; i++ ) {
            menu.add( items[i] != null ? items[i] : new JPopupMenu.Separator() );
        }
    }

    private void _showPopup( MouseEvent e )
    {
        JMenuItem[] items = buildContextMenuItems();
        if( items != null ) {
            JPopupMenu popup = new JPopupMenu();
            _addAll( popup, items );
            setPopupMenu( popup );
            popup.show( e.getComponent(), e.getX(), e.getY() );
        }
    }

    // ---- the tree ----

    /** A tree node of a container; its children are loaded when it is first expanded. */
    private static final class Node extends DefaultMutableTreeNode
    {
        final SCContainer container;
        boolean loaded;

        Node( SCContainer container )
        {
            this.container = container;
            if( ( container.getAttributes() & SCContainer.ATTR_HAS_CHILDREN ) != 0 ) {
                add( new DefaultMutableTreeNode( "..." ) );
            }
        }

        public String toString() { return container.getDisplayName( 0 ); }
    }

    private void _load( Node node )
    {
        if( !node.loaded ) {
            node.loaded = true;
            _sync( node );
        }
    }

    /** Makes the node's children the container's child containers, keeping the nodes of those that stay. */
    private void _sync( Node node )
    {
        List<SCContainer> wanted = new ArrayList<SCContainer>();
        for( SCItem item : ( node.container.getAttributes() & SCContainer.ATTR_HAS_CHILDREN ) != 0 ? node.container.getItems() : new SCItem[0] ) {
            if( item instanceof SCContainer && !( item instanceof SCDetailsContainer ) ) {
                wanted.add( (SCContainer)item );
            }
        }
        for( int i = node.getChildCount() - 1; i >= 0; i-- ) {
            TreeNode child = node.getChildAt( i );
            if( !( child instanceof Node ) || !wanted.contains( ( (Node)child ).container ) ) {
                _treeModel.removeNodeFromParent( (MutableTreeNode)child );
            }
        }
        for( int i = 0; i < wanted.size(); i++ ) {
            Node child = _childFor( node, wanted.get( i ) );
            if( child != null && node.getIndex( child ) == i ) {
                _treeModel.nodeChanged( child );
                continue;
            }
            if( child != null ) {
                _treeModel.removeNodeFromParent( child );
            }
            _treeModel.insertNodeInto( child = child != null ? child : new Node( wanted.get( i ) ), node, i );
            if( ( child.container.getAttributes() & SCContainer.ATTR_EXPAND ) != 0 ) {
                _tree.expandPath( new TreePath( child.getPath() ) );
            }
        }
        if( _container != null && _findNode( _container ) == null ) {
            _container = null;
            _tree.setSelectionPath( new TreePath( node.getPath() ) );
        }
    }

    private static Node _childFor( Node node, SCContainer container )
    {
        for( int i = 0; i < node.getChildCount(); i++ ) {
            if( node.getChildAt( i ) instanceof Node && ( (Node)node.getChildAt( i ) ).container == container ) {
                return (Node)node.getChildAt( i );
            }
        }
        return null;
    }

    private Node _findNode( SCContainer container )
    {
        Enumeration<TreeNode> nodes = ( (Node)_treeModel.getRoot() ).breadthFirstEnumeration();
        while( nodes.hasMoreElements() ) {
            TreeNode node = nodes.nextElement();
            if( node instanceof Node && ( (Node)node ).container == container ) {
                return (Node)node;
            }
        }
        return null;
    }

    /** A new tree selection: the old container may veto leaving; the new one is shown. */
    private void _containerSelected( TreeSelectionEvent e )
    {
        Object last = e.getPath().getLastPathComponent();
        if( _reverting || !e.isAddedPath() || !( last instanceof Node ) || ( (Node)last ).container == _container ) {
            return;
        }
        if( _container != null && ( !_mayLeaveTab() || !_container.onNotify( _frame, 204, _enum( _selection() ), 0 ) ) ) {
            _reverting = true;
            _tree.setSelectionPath( e.getOldLeadSelectionPath() );
            _reverting = false;
            return;
        }
        _container = ( (Node)last ).container;
        _detailsSelection = new SCItem[0];
        _notify( 100 );
        _showDetails();
        _showTasks();
        _updateToolBar();
    }

    private void _notify( int notification )
    {
        if( _container != null ) {
            _container.onNotify( _frame, notification, _enum( new SCItem[] { _container } ), 0 );
        }
    }

    private void _refreshFolder()
    {
        Node node = _findNode( _container );
        if( node != null && _container.refreshFolder() ) {
            _deactivateTab();
            _container.close();
            if( node.loaded ) {
                _sync( node );
            }
            _notify( 203 );
            _showDetails();
        }
    }

    // ---- the details ----

    private void _showDetails()
    {
        _deactivateTab();
        _reverting = true;
        _tabs.removeAll();
        _panels.clear();
        _lists.clear();
        _heading.setIcon( _container.getLargeImage() );
        _heading.setText( _container.getContextString() );
        Object[] panels = _container.getDetailsPanels( _frame );
        for( Object panel : panels != null ? panels : new Object[0] ) {
            if( panel instanceof SCDetailsListPanel ) {
                SCContainer lister = ( (SCDetailsListPanel)panel ).getContainer();
                _panels.add( lister != null ? lister : _container );
                _tabs.addTab( ( (SCDetailsListPanel)panel ).getPanelName(), new JScrollPane( _createList( lister != null ? lister : _container ) ) );
            } else if( panel instanceof SCDetailsPanel2 ) {
                if( panel instanceof SCDetailsPanel7 ) {
                    ( (SCDetailsPanel7)panel ).setViewerManager( this );
                }
                ( (SCDetailsPanel2)panel ).onOpen( _container );
                _panels.add( panel );
                _tabs.addTab( ( (SCDetailsPanel2)panel ).getPanelName(), ( (SCDetailsPanel2)panel ).getJComponent() );
            }
        }
        _reverting = false;
        _tabSelected();
    }

    private boolean _mayLeaveTab()
    {
        Object panel = _activeTab >= 0 && _activeTab < _panels.size() ? _panels.get( _activeTab ) : null;
        return !( panel instanceof SCDetailsPanel7 ) || ( (SCDetailsPanel7)panel ).onKillActiveNotification();
    }

    private void _deactivateTab()
    {
        if( _activeTab >= 0 && _activeTab < _panels.size() && _panels.get( _activeTab ) instanceof SCDetailsPanel2 ) {
            ( (SCDetailsPanel2)_panels.get( _activeTab ) ).onKillActive();
        }
        _activeTab = -1;
    }

    private void _tabSelected()
    {
        int index = _tabs.getSelectedIndex();
        if( _reverting || index == _activeTab ) {
            return;
        }
        if( !_mayLeaveTab() ) {
            _reverting = true;
            _tabs.setSelectedIndex( _activeTab );
            _reverting = false;
            return;
        }
        _deactivateTab();
        _activeTab = index;
        _detailsSelection = new SCItem[0];
        Object panel = index >= 0 ? _panels.get( index ) : null;
        if( panel instanceof SCDetailsPanel2 ) {
            ( (SCDetailsPanel2)panel ).onSetActive();
        } else if( panel instanceof SCDetailsContainer ) {
            ( (SCDetailsContainer)panel ).onNotify( _frame, 215, _enum( new SCItem[] { _container } ), 0 );
            _reloadLists();
        }
        _updateToolBar();
    }

    /** A cell of a list: the text shown and what it sorts by (the item's comparable, a number, or the text). */
    private static final class Cell implements Comparable<Cell>
    {
        final String text;
        final Comparable key;
        final Icon icon;

        Cell( SCItem item, int columnId, boolean numeric, boolean first )
        {
            text = item.getDisplayName( columnId );
            Comparable k = item.getComparable( columnId );
            if( k == null && numeric && text != null && text.trim().matches( "-?[0-9.]+" ) ) {
                k = Double.valueOf( text.trim() );
            }
            key = k;
            icon = first ? item.getImage( false ) : null;
        }

        @SuppressWarnings( "unchecked" )
        public int compareTo( Cell other )
        {
            return key != null && other.key != null && key.getClass() == other.key.getClass() ? key.compareTo( other.key )
                   : String.valueOf( text ).compareToIgnoreCase( String.valueOf( other.text ) );
        }

        public String toString() { return text == null ? "" : text; }
    }

    /** The items of a container as rows of its columns. */
    private static final class ItemTableModel extends AbstractTableModel
    {
        final SCContainer container;
        final int[] columnIds;
        SCItem[] items;

        ItemTableModel( SCContainer container )
        {
            this.container = container;
            columnIds = container.getColumnIds();
            items = container.getItems();
        }

        public int getRowCount() { return items.length; }

        public int getColumnCount() { return columnIds.length; }

        public String getColumnName( int column ) { return container.getColumnName( columnIds[column] ); }

        public Class<?> getColumnClass( int column ) { return Cell.class; }

        public Object getValueAt( int row, int column )
        {
            return new Cell( items[row], columnIds[column], container.isColumnNumeric( columnIds[column] ), column == 0 );
        }
    }

    private JTable _createList( SCContainer container )
    {
        ItemTableModel model = new ItemTableModel( container );
        _lists.add( model );
        JTable table = new JTable( model );
        table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
        table.setDefaultRenderer( Cell.class, new DefaultTableCellRenderer() {
            public Component getTableCellRendererComponent( JTable t, Object v, boolean sel, boolean foc, int row, int col )
            {
                super.getTableCellRendererComponent( t, v, sel, foc, row, col );
                setIcon( ( (Cell)v ).icon );
                setHorizontalAlignment( container.isColumnNumeric( model.columnIds[col] ) ? RIGHT : LEFT );
                return this;
            }
        } );
        TableRowSorter<ItemTableModel> sorter = new TableRowSorter<ItemTableModel>( model );
        table.setRowSorter( sorter );
        for( int i = 0; i < model.columnIds.length; i++ ) {
            table.getColumnModel().getColumn( i ).setPreferredWidth( container.getColumnWidth( model.columnIds[i] ) );
            if( model.columnIds[i] == container.getSortColumnId() ) {
                sorter.setSortKeys( List.of( new RowSorter.SortKey( i, SortOrder.ASCENDING ) ) );
            }
        }
        table.getSelectionModel().addListSelectionListener( e -> {
            if( !e.getValueIsAdjusting() ) {
                SCItem[] selection = Arrays.stream( table.getSelectedRows() )
                                           .mapToObj( row -> model.items[table.convertRowIndexToModel( row )] ).toArray( SCItem[]::new );
                setSelectedDetailsItems( selection );
                if( container instanceof SCDetailsContainer ) {
                    ( (SCDetailsContainer)container ).detailsSelectionChanged( _enum( selection ) );
                }
            }
        } );
        table.addMouseListener( new MouseAdapter() {
            public void mousePressed( MouseEvent e ) { _listMouse( table, e ); }
            public void mouseReleased( MouseEvent e ) { _listMouse( table, e ); }
        } );
        return table;
    }

    /** Right click: the selection's context menu; double click: open a container, else the item's default command (100). */
    private void _listMouse( JTable table, MouseEvent e )
    {
        int row = table.rowAtPoint( e.getPoint() );
        if( e.isPopupTrigger() ) {
            if( row < 0 ) {
                table.clearSelection();
            } else if( !table.isRowSelected( row ) ) {
                table.setRowSelectionInterval( row, row );
            }
            _showPopup( e );
        } else if( e.getClickCount() == 2 && e.getID() == MouseEvent.MOUSE_PRESSED && row >= 0 && _detailsSelection.length == 1 ) {
            SCItem item = _detailsSelection[0];
            if( !( item instanceof SCContainer ) || !selectContainer( (SCContainer)item ) ) {
                _dispatch( 100, _detailsSelection, 0 );
            }
        }
    }

    /** Reads the items of every list again. */
    private void _reloadLists()
    {
        for( ItemTableModel model : _lists ) {
            model.items = model.container.getItems();
            model.fireTableDataChanged();
        }
        if( _container != null ) {
            _heading.setText( _container.getContextString() );
        }
    }

    // ---- task lists and toolbar ----

    private void _showTasks()
    {
        _taskPanel.removeAll();
        SCTaskList[] lists = _container == null ? null : _container.getSCTaskLists();
        SCItem[] self = { _container };
        for( int i = 0; lists != null && i < lists.length; i++ ) {
            SCTaskList list = lists[i];
            int index = i;
            JButton title = _flatButton( ( list.isExpanded() ? "\u25be " : "\u25b8 " ) + list.getTitle(), null );
            title.addActionListener( e -> _dispatch( list.isExpanded() ? 211 : 210, self, index ) );
            _taskPanel.add( title );
            for( SCMenuItem task : list.isExpanded() ? list.getTasks() : new SCMenuItem[0] ) {
                JButton button = _flatButton( task.getText(), task.getIcon() );
                button.setEnabled( task.isEnabled() );
                button.addActionListener( e -> _dispatch( task.getId(), self, 0 ) );
                _taskPanel.add( button );
            }
        }
        _taskPanel.revalidate();
        _taskPanel.repaint();
    }

    private static JButton _flatButton( String text, Icon icon )
    {
        JButton button = new JButton( text, icon );
        button.setBorderPainted( false );
        button.setContentAreaFilled( false );
        return button;
    }

    /** The toolbar and the File > New menu of the selection and the container. */
    private void _updateToolBar()
    {
        _newMenu.removeAll();
        if( _container != null ) {
            _addAll( _newMenu, _menuItems( _container.getCreationMenu(), new SCItem[] { _container } ) );
        }
        _toolBar.removeAll();
        SCItem[] selection = _selection();
        int mask = selection.length == 0 ? 0 : selection[0].getEnabledViewerToolBarButtons( _enum( selection ) );
        for( Object[] b : VIEWER_BUTTONS ) {
            JButton button = new JButton( (String)b[0] );
            button.setEnabled( ( mask & (Integer)b[2] ) != 0 );
            button.addActionListener( e -> _dispatch( (Integer)b[1], selection, 0 ) );
            _toolBar.add( button );
        }
        _toolBar.addSeparator();
        SCToolBarButton[] buttons = _container == null ? null : _container.getCreationToolBarButtons();
        for( SCToolBarButton b : buttons != null ? buttons : new SCToolBarButton[0] ) {
            if( b == null ) {
                _toolBar.addSeparator();
                continue;
            }
            JButton button = new JButton( b.getToolTip(), b.getIcon() );
            button.setToolTipText( b.getToolTip() );
            button.setEnabled( b.isEnabled() );
            button.addActionListener( e -> _dispatch( b.getId(), new SCItem[] { _container }, 0 ) );
            _toolBar.add( button );
        }
        _toolBar.revalidate();
        _toolBar.repaint();
    }

    private SCItem[] _selection()
    {
        return _detailsSelection.length > 0 ? _detailsSelection : _container != null ? new SCItem[] { _container } : new SCItem[0];
    }

    private static Enumeration<SCItem> _enum( SCItem[] items )
    {
        return Collections.enumeration( Arrays.asList( items ) );
    }

    // ---- search ----

    /** A search of the selected container: its options, a term, and the hits (a double click shows one). */
    private void _search()
    {
        SCContainer container = _container;
        SCSearchOption[] options = container == null ? null : container.getSCSearchOptions();
        if( options == null ) {
            setStatusBarMessage( "This folder cannot be searched." );
            return;
        }
        JTextField term = new JTextField( 30 );
        Box top = Box.createVerticalBox();
        top.add( term );
        JCheckBox[] boxes = new JCheckBox[options.length];
        for( int i = 0; i < options.length; i++ ) {
            top.add( boxes[i] = new SybCheckBox( options[i].getName() ) );
            boxes[i].setSelected( options[i].isSelected() );
        }
        JButton go = new JButton( "Search" );
        top.add( go );
        JList<SCSearchHit> results = new JList<SCSearchHit>( _hits );
        results.setCellRenderer( new DefaultListCellRenderer() {
            public Component getListCellRendererComponent( JList<?> l, Object v, int i, boolean sel, boolean foc )
            {
                SCSearchHit hit = (SCSearchHit)v;
                String where = hit.getContext() == null ? "" : String.join( " > ", hit.getContext() );
                super.getListCellRendererComponent( l, hit.getName() + "  (" + hit.getType() + ")  " + where, i, sel, foc );
                setIcon( hit.getIcon() );
                return this;
            }
        } );
        results.addMouseListener( new MouseAdapter() {
            public void mouseClicked( MouseEvent e )
            {
                if( e.getClickCount() == 2 && results.getSelectedValue() != null ) {
                    // Not through _run, whose reading of the lists again would drop the row that the hit selects
                    results.getSelectedValue().show();
                }
            }
        } );
        go.addActionListener( e -> _run( () -> {
            List<Integer> selected = new ArrayList<Integer>();
            for( int i = 0; i < options.length; i++ ) {
                options[i].setSelected( boxes[i].isSelected() );
                if( boxes[i].isSelected() ) {
                    selected.add( options[i].getId() );
                }
            }
            LinkedList<String> context = new LinkedList<String>();
            for( SCContainer c = container.getParentContainer(); c != null && c.getParentContainer() != null; c = c.getParentContainer() ) {
                context.addFirst( c.getDisplayName( 0 ) );
            }
            _hits.clear();
            if( !container.search( term.getText(), selected.stream().mapToInt( Integer::intValue ).toArray(),
                                   context.toArray( new String[context.size()] ) ) ) {
                searchComplete( container );
            }
        } ) );
        JDialog dialog = new JDialog( _frame, "Search " + container.getDisplayName( 0 ) );
        dialog.getRootPane().setDefaultButton( go );
        dialog.add( top, BorderLayout.NORTH );
        dialog.add( new JScrollPane( results ), BorderLayout.CENTER );
        dialog.setSize( 700, 400 );
        dialog.setLocationRelativeTo( _frame );
        dialog.setVisible( true );
    }
}
