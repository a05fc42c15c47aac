// Stand-in for the console library's base class of an item shown in a container's list.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * An item of a container: its name, parent and semantic object, and the clipboard work
 * (cut, copy, paste, delete) that the commands of every item share.  The clipboard holds the
 * duplicates (getDuplicateItem) of the items last copied or cut; a paste offers each of them to
 * pasteItem.
 */
public class SQLAnyBaseItem implements SCItem4
{
    private static List<SCItem> s_clipboard = Collections.emptyList();

    protected String _name;
    protected SQLAnyBaseContainer _parent;
    protected SQLAnySemanticObject _semanticObject;
    protected SQLAnyMenu _contextMenu;
    protected boolean _areResourcesReleased;

    public SQLAnyBaseItem( String name, SQLAnyBaseContainer parent )
    {
        this( name, parent, null );
    }

    public SQLAnyBaseItem( String name, SQLAnyBaseContainer parent, SQLAnySemanticObject semanticObject )
    {
        _name = name;
        _parent = parent;
        _semanticObject = semanticObject;
    }

    public SQLAnySemanticObject getSemanticObject()
    {
        return _semanticObject;
    }

    public void setSemanticObject( SQLAnySemanticObject semanticObject )
    {
        _semanticObject = semanticObject;
    }

    /** The nearest container above this item that is an instance of the class, or <b>null</b>. */
    public SQLAnyBaseContainer getAncestor( Class<?> ancestorClass )
    {
        for( SQLAnyBaseContainer c = _parent; c != null; c = c._parent ) {
            if( ancestorClass.isInstance( c ) ) {
                return c;
            }
        }
        return null;
    }

    /** The semantic object's name, else the name the item was made with. */
    public String getDisplayName()
    {
        return _semanticObject != null ? _semanticObject.getDisplayName() : _name;
    }

    public String getDisplayName( int column )
    {
        return column == 0 ? getDisplayName() : null;
    }

    public Comparable getComparable( int column )
    {
        return null;
    }

    public Icon getImage( boolean open )
    {
        return _semanticObject != null ? _semanticObject.getIcon( open ) : null;
    }

    public Icon getLargeImage()
    {
        return null;
    }

    public String getSCItemType()
    {
        return null;
    }

    public String getContextString()
    {
        return getDisplayName();
    }

    public SCMenu getContextMenu( boolean multiple, Enumeration selection )
    {
        return _contextMenu;
    }

    public int getEnabledViewerToolBarButtons( Enumeration selection )
    {
        return 0;
    }

    /** Cut, copy and delete run once for the whole selection. */
    public boolean isOkToBatch( int commandId )
    {
        return commandId == 101 || commandId == 102 || commandId == 106;
    }

    /** The selected items that take the command as a batch. */
    public List getBatchList( int commandId, Enumeration selection )
    {
        List<SQLAnyBaseItem> list = new ArrayList<SQLAnyBaseItem>();
        while( selection != null && selection.hasMoreElements() ) {
            Object item = selection.nextElement();
            if( item instanceof SQLAnyBaseItem && ( (SQLAnyBaseItem)item ).isOkToBatch( commandId ) ) {
                list.add( (SQLAnyBaseItem)item );
            }
        }
        return list;
    }

    public void onCommand( JFrame parent, int commandId, Enumeration selection, int param )
    {
    }

    public SCItem4 getDuplicateItem()
    {
        return this;
    }

    /** The SQL that copying the item also puts on the system clipboard, or <b>null</b>. */
    public String getItemScript()
    {
        return null;
    }

    /** Puts the duplicates of the selected items on the clipboard, and their scripts on the system clipboard. */
    public void copyItems( JFrame parent, Enumeration selection )
    {
        List<SCItem> duplicates = new ArrayList<SCItem>();
        StringBuilder scripts = new StringBuilder();
        for( Object item : _toList( selection ) ) {
            if( item instanceof SCItem4 ) {
                duplicates.add( ( (SCItem4)item ).getDuplicateItem() );
            }
            String script = item instanceof SQLAnyBaseItem ? ( (SQLAnyBaseItem)item ).getItemScript() : null;
            if( script != null ) {
                scripts.append( script ).append( '\n' );
            }
        }
        s_clipboard = duplicates;
        if( scripts.length() > 0 ) {
            try {
                Toolkit.getDefaultToolkit().getSystemClipboard().setContents( new StringSelection( scripts.toString() ), null );
            } catch( RuntimeException e ) {
                // No system clipboard here (headless, or held by another program): the items are still copied.
            }
        }
    }

    public void cutItems( JFrame parent, Enumeration selection )
    {
        cutItems( parent, selection, null );
    }

    /**
     * Copies the selected items, then deletes them without asking again.
     *
     * @param warning what is lost by the cut; when not <b>null</b> the person confirms it first
     */
    public void cutItems( JFrame parent, Enumeration selection, String warning )
    {
        ArrayList items = _toList( selection );
        if( warning != null && !DeleteObjectsDialog.showDialog( parent, items, warning ) ) {
            return;
        }
        copyItems( parent, Collections.enumeration( items ) );
        deleteItems( parent, items, false );
    }

    /** Deletes the selected items after the person confirms. */
    public void deleteItems( JFrame parent, Enumeration selection )
    {
        deleteItems( parent, _toList( selection ), true );
    }

    /** Deletes the items; a deletable item overrides this. */
    public void deleteItems( JFrame parent, ArrayList items, boolean confirm )
    {
    }

    /** Whether the clipboard holds items, all of a named class and all accepted by isPastable. */
    public boolean arePastable( Enumeration selection, String[] classNames )
    {
        if( s_clipboard.isEmpty() ) {
            return false;
        }
        for( SCItem item : s_clipboard ) {
            if( !_isNamed( item, classNames ) || !isPastable( item ) ) {
                return false;
            }
        }
        return true;
    }

    /** The mask with the paste button (16) added when the clipboard is pastable here. */
    public int addPasteToMask( int mask, Enumeration selection, String[] classNames )
    {
        return arePastable( selection, classNames ) ? mask | 16 : mask;
    }

    /**
     * Offers each clipboard item of a named class to pasteItem, in order, and stops at the first
     * one refused or cancelled.
     *
     * @param pastedObjects collects the objects that the pastes made, or <b>null</b>
     * @return whether every item was pasted
     */
    public boolean pasteItems( JFrame parent, Enumeration selection, String[] classNames,
                               List<SQLAnySemanticObject> pastedObjects )
    {
        for( SCItem item : s_clipboard ) {
            if( !_isNamed( item, classNames ) || !isPastable( item ) ) {
                continue;
            }
            OutputParm<SQLAnySemanticObject> pasted = new OutputParm<SQLAnySemanticObject>();
            if( !pasteItem( parent, item, pasted ) ) {
                return false;
            }
            if( pastedObjects != null && pasted.value != null ) {
                pastedObjects.add( pasted.value );
            }
        }
        return true;
    }

    /** Whether the clipboard item may be pasted here; a paste target overrides this. */
    public boolean isPastable( Object item )
    {
        return true;
    }

    /** Pastes one clipboard item here; a paste target overrides this. */
    public boolean pasteItem( JFrame parent, Object item, OutputParm<SQLAnySemanticObject> pastedObject )
    {
        return false;
    }

    public boolean areResourcesReleased()
    {
        return _areResourcesReleased;
    }

    public void releaseResources()
    {
        _areResourcesReleased = true;
        _parent = null;
        _semanticObject = null;
        _contextMenu = null;
    }

    /** Whether the item's class, or a class it extends, is one of the named ones. */
    static boolean _isNamed( Object item, String[] classNames )
    {
        for( Class<?> c = item.getClass(); classNames != null && c != null; c = c.getSuperclass() ) {
            if( Arrays.asList( classNames ).contains( c.getName() ) ) {
                return true;
            }
        }
        return false;
    }

    static ArrayList _toList( Enumeration selection )
    {
        return selection == null ? new ArrayList() : Collections.list( selection );
    }
}
