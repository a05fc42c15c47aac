// Stand-in for the console library's base class of a tree container.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCItem;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerSupport;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSet;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A container: an item that lists items, by default one per object of its semantic object set
 * (made by getItemInstance).  It follows the set's events while it is open, keeps its headings
 * and the expansion of its task lists (in the profile), and is found and selected by name.
 */
public class SQLAnyBaseContainer extends SQLAnyBaseItem implements SCContainer, SQLAnySemanticObjectSetListener
{
    protected int _attribs;
    protected SQLAnyMenu _creationMenu;
    protected SCToolBarButton[] _creationToolBar;
    protected Object[] _detailsPanels;
    protected SQLAnySemanticObjectSet _semanticObjectSet;
    protected List<SQLAnyBaseItem> _items = new ArrayList<SQLAnyBaseItem>();
    protected boolean _isOpened;
    protected SQLAnyHeader[] _headers;
    protected int[] _columnIds;
    protected int _sortColumnId;
    protected String _profileKeyPrefix;

    public SQLAnyBaseContainer( String name, boolean hasChildren, SQLAnyBaseContainer parent )
    {
        this( name, hasChildren, parent, null, null );
    }

    /**
     * @param hasChildren whether the container may have child containers in the tree
     * @param semanticObjectSet the set whose objects the container lists, or <b>null</b>
     */
    public SQLAnyBaseContainer( String name, boolean hasChildren, SQLAnyBaseContainer parent,
                                SQLAnySemanticObject semanticObject, SQLAnySemanticObjectSet semanticObjectSet )
    {
        super( name, parent, semanticObject );
        _attribs = hasChildren ? ATTR_HAS_CHILDREN : 0;
        _semanticObjectSet = semanticObjectSet;
        _profileKeyPrefix = getClass().getName();
        if( semanticObjectSet != null ) {
            semanticObjectSet.addSemanticObjectSetListener( this );
        }
    }

    public int getAttributes()
    {
        return _attribs;
    }

    public SCContainer getParentContainer()
    {
        return _parent;
    }

    public boolean isOpened()
    {
        return _isOpened;
    }

    /** Lists the items (populate); on failure shows the error and returns <b>false</b>. */
    public boolean open()
    {
        try {
            populate();
            return true;
        } catch( SQLAnyException e ) {
            SCViewerSupport viewerSupport = SQLAnySupport.getViewerSupport();
            if( viewerSupport != null ) {
                JOptionPane.showMessageDialog( viewerSupport.getViewerFrame(), e.getLocalizedMessage(),
                                               getDisplayName(), JOptionPane.ERROR_MESSAGE );
            }
            return false;
        }
    }

    /** Adds an item for each object of the semantic object set. */
    public void populate() throws SQLAnyException
    {
        if( _semanticObjectSet != null ) {
            for( SQLAnySemanticObject object : _semanticObjectSet.getObjects() ) {
                addItem( getItemInstance( object ) );
            }
        }
    }

    /** Makes the item that lists an object of the set. */
    public SQLAnyBaseItem getItemInstance( SQLAnySemanticObject semanticObject )
    {
        return new SQLAnyBaseItem( semanticObject.getDisplayName(), this, semanticObject );
    }

    public SCItem[] getItems()
    {
        _ensureOpened();
        return _items.toArray( new SCItem[_items.size()] );
    }

    /** Releases the items; the container opens again when next asked for them. */
    public void close()
    {
        _closeItems();
        _detailsPanels = null;
    }

    public boolean refreshFolder()
    {
        return true;
    }

    public void addItem( SQLAnyBaseItem item )
    {
        _items.add( item );
    }

    /**
     * @param notify whether to tell the console, which then shows the item
     * @param select whether to select the item in the console's tree (when it is a container)
     */
    public void addItem( SQLAnyBaseItem item, boolean notify, boolean select )
    {
        _items.add( item );
        if( notify ) {
            _itemsChanged();
        }
        if( select && item instanceof SQLAnyBaseContainer ) {
            ( (SQLAnyBaseContainer)item ).select();
        }
    }

    /** Tells the console to show the item again. */
    public void redisplayItem( SQLAnyBaseItem item )
    {
        _itemsChanged();
    }

    /** Removes and releases the item, and tells the console. */
    public void removeItem( SQLAnyBaseItem item )
    {
        if( _items.remove( item ) ) {
            item.releaseResources();
            _itemsChanged();
        }
    }

    /** The item whose semantic object has the key, or <b>null</b>. */
    public SQLAnyBaseItem findItemByKey( Object key )
    {
        for( SQLAnyBaseItem item : _items ) {
            SQLAnySemanticObject object = item.getSemanticObject();
            if( object != null && object.getKey().equals( key ) ) {
                return item;
            }
        }
        return null;
    }

    /** The item of the display name among those listed, or <b>null</b>. */
    public SQLAnyBaseItem findItem( String name )
    {
        for( SQLAnyBaseItem item : _items ) {
            if( name.equals( item.getDisplayName() ) ) {
                return item;
            }
        }
        return null;
    }

    /** The item of the display name, opening the container first; <b>null</b> when there is none. */
    public SQLAnyBaseItem getItem( String name ) throws SQLAnyException
    {
        if( !_ensureOpened() ) {
            throw new SQLAnyException( "Could not open " + getDisplayName() );
        }
        return findItem( name );
    }

    /** Selects the child container of the display name in the console's tree. */
    public boolean selectTreeItem( String name ) throws SQLAnyException
    {
        SQLAnyBaseItem item = getItem( name );
        return item instanceof SQLAnyBaseContainer && ( (SQLAnyBaseContainer)item ).select();
    }

    /** Selects this container in the console's tree. */
    public boolean select()
    {
        SCViewerSupport viewerSupport = SQLAnySupport.getViewerSupport();
        return viewerSupport != null && viewerSupport.selectContainer( this );
    }

    /**
     * Follows the set while open: an added object gets an item, a changed one is shown again,
     * a removed one loses its item.
     */
    public void objectSetChanged( SQLAnySemanticObjectSetEvent event )
    {
        if( areResourcesReleased() || !_isOpened ) {
            return;
        }
        SQLAnySemanticObject object = event.getObject();
        SQLAnyBaseItem item = _findItem( object );
        switch( event.getEventType() ) {
            case ADD:
                if( item == null ) {
                    addItem( getItemInstance( object ), true, false );
                }
                break;
            case CHANGE:
                if( item != null ) {
                    redisplayItem( item );
                }
                break;
            case REMOVE:
                if( item != null ) {
                    removeItem( item );
                }
                break;
        }
    }

    public void setHeadingInfo( SQLAnyHeader[] headers, int[] columnIds )
    {
        setHeadingInfo( headers, columnIds, columnIds[0] );
    }

    /**
     * @param columnIds the ids of the headers shown, in order
     * @param sortColumnId the id of the column sorted by at first
     */
    public void setHeadingInfo( SQLAnyHeader[] headers, int[] columnIds, int sortColumnId )
    {
        _headers = headers;
        _columnIds = columnIds;
        _sortColumnId = sortColumnId;
    }

    public int[] getColumnIds()
    {
        return _columnIds != null ? _columnIds.clone() : new int[] { 0 };
    }

    public String getColumnName( int columnId )
    {
        SQLAnyHeader header = _getHeader( columnId );
        return header != null ? header.getHeading() : "Name";
    }

    public int getColumnWidth( int columnId )
    {
        SQLAnyHeader header = _getHeader( columnId );
        return header != null ? header.getWidth() : 150;
    }

    public boolean isColumnNumeric( int columnId )
    {
        SQLAnyHeader header = _getHeader( columnId );
        return header != null && header.isNumeric();
    }

    public int getSortColumnId()
    {
        return _columnIds != null ? _sortColumnId : 0;
    }

    /** The start of the profile keys of this container's settings (by default its class name). */
    public void setProfileKeyPrefix( String profileKeyPrefix )
    {
        _profileKeyPrefix = profileKeyPrefix;
    }

    /** Whether the task list at the index is shown expanded (the default). */
    public boolean getTaskListExpansionState( int index )
    {
        SCProfile profile = getSCProfile();
        String stored = profile == null ? null : profile.readString( _getTaskListKey( index ) );
        return stored == null || Boolean.parseBoolean( stored );
    }

    /**
     * Stores the expansion that a task list command asks for.
     *
     * @param commandId 210 to expand, 211 to collapse
     * @param index the task list's index
     */
    public void updateTaskListExpansionStates( int commandId, int index )
    {
        SCProfile profile = getSCProfile();
        if( profile != null ) {
            profile.writeString( _getTaskListKey( index ), String.valueOf( commandId == 210 ) );
        }
    }

    /** The display names of the containers from below the root down to this one. */
    public List<String> getFullDisplayNameAsStringList()
    {
        LinkedList<String> names = new LinkedList<String>();
        for( SQLAnyBaseContainer c = this; c._parent != null; c = c._parent ) {
            names.addFirst( c.getDisplayName() );
        }
        return names;
    }

    /** By default one tab that lists the items. */
    public Object[] getDetailsPanels( JFrame parent )
    {
        if( _detailsPanels == null ) {
            _detailsPanels = new Object[] { new SCDetailsListPanel( getDisplayName(), null ) };
        }
        return _detailsPanels;
    }

    public SCTaskList[] getSCTaskLists()
    {
        return null;
    }

    public SCMenu getCreationMenu()
    {
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        return _creationToolBar;
    }

    public boolean onNotify( JFrame parent, int notification, Enumeration selection, int param )
    {
        return true;
    }

    /** The console's profile. */
    public SCProfile getSCProfile()
    {
        SCViewerSupport viewerSupport = SQLAnySupport.getViewerSupport();
        return viewerSupport != null ? viewerSupport.getProfile() : null;
    }

    public SCSearchOption[] getSCSearchOptions()
    {
        return null;
    }

    /**
     * A container that offers search options but has no search of its own searches the
     * containers below it that can be searched, and then tells the console that it is complete.
     */
    public boolean search( String term, int[] selectedOptions, String[] contextNames )
    {
        if( getSCSearchOptions() == null ) {
            return false;
        }
        searchContainers( term, selectedOptions, contextNames );
        SQLAnySupport.getViewerSupport().searchComplete( this );
        return true;
    }

    /** Searches the child containers that offer search options; each adds its hits to the console. */
    public void searchContainers( String term, int[] selectedOptions, String[] contextNames )
    {
        List<String> context = new ArrayList<String>( Arrays.asList( contextNames ) );
        context.add( getDisplayName() );
        for( SCItem item : getItems() ) {
            if( item instanceof SCContainer && ( (SCContainer)item ).getSCSearchOptions() != null ) {
                ( (SCContainer)item ).search( term, selectedOptions, context.toArray( new String[context.size()] ) );
            }
        }
    }

    public void releaseResources()
    {
        if( _semanticObjectSet != null ) {
            _semanticObjectSet.removeSemanticObjectSetListener( this );
        }
        _closeItems();
        _semanticObjectSet = null;
        _detailsPanels = null;
        _creationMenu = null;
        _creationToolBar = null;
        _headers = null;
        super.releaseResources();
    }

    /** Opens the container if it is not open, dropping what a failed open left; returns whether it is open. */
    protected boolean _ensureOpened()
    {
        if( !_isOpened && !areResourcesReleased() ) {
            _closeItems();
            _isOpened = open();
        }
        return _isOpened;
    }

    protected void _itemsChanged()
    {
        SCViewerSupport viewerSupport = SQLAnySupport.getViewerSupport();
        if( viewerSupport != null ) {
            viewerSupport.itemsChanged( this );
        }
    }

    private void _closeItems()
    {
        for( SQLAnyBaseItem item : _items ) {
            item.releaseResources();
        }
        _items.clear();
        _isOpened = false;
    }

    private SQLAnyBaseItem _findItem( SQLAnySemanticObject object )
    {
        for( SQLAnyBaseItem item : _items ) {
            if( item.getSemanticObject() == object ) {
                return item;
            }
        }
        return findItemByKey( object.getKey() );
    }

    private SQLAnyHeader _getHeader( int columnId )
    {
        for( int i = 0; _headers != null && i < _headers.length; i++ ) {
            if( _headers[i].getId() == columnId ) {
                return _headers[i];
            }
        }
        return null;
    }

    private String _getTaskListKey( int index )
    {
        return _profileKeyPrefix + ".TaskListExpanded." + index;
    }
}
