/*
 * Shows one synchronization user as a row of the synchronization users folder, with five columns
 * whose ids come from SyncUserSetTC. Command 106 deletes the selection and 107 opens the user's
 * properties. Any other command is relayed to the folder. Deletion runs through deleteItems, which
 * drops each selected item's user in turn and shows the first error.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import welredex.sa.SAException;
import welredex.sa.SAMobiLinkUser;
import welredex.sa.plugin.properties.SyncUserProperties;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * ItemController for a synchronization user in the synchronization users folder.
 */
public class SyncUserI extends SQLAnyBaseItem
{
    // the user
    protected SAMobiLinkUser _syncUser;

    /**
     * Constructor.
     *
     * @param  syncUserSetTC   the synchronization users folder
     * @param  syncUser        the user
     */
    public SyncUserI( SyncUserSetTC syncUserSetTC, SAMobiLinkUser syncUser )
    {
        // The folder given here is what onCommand later casts _parent back to, so an item must be
        // built with a SyncUserSetTC.
        super( syncUser.getName(), syncUserSetTC, syncUser );
        _syncUser = syncUser;
    }

    /**
     * Returns the text of a column: name, sync id, protocol, connection parameters or extended
     * options (with their passwords masked).
     */
    public String getDisplayName( int columnId )
    {
        switch( columnId )
        {
            case SyncUserSetTC.COL_NAME:                  return _syncUser.getName();
            case SyncUserSetTC.COL_SYNC_ID:               return String.valueOf( _syncUser.getSyncId() );
            case SyncUserSetTC.COL_PROTOCOL:              return _syncUser.getServerConnType();
            case SyncUserSetTC.COL_CONNECTION_PARAMETERS: return _syncUser.getServerConnect();
            // The extended options come with their passwords masked; the connection parameters are
            // shown as the user holds them.
            case SyncUserSetTC.COL_EXTENDED_OPTIONS:      return _syncUser.getDisplayObfuscatedOptions();
            default:                                          return null;
        }
    }

    public Comparable getComparable( int columnId )
    {
        // Only the sync id column gets a value to sort by, so it can compare ids as numbers: as
        // text, "10" would sort before "9". Every other column returns null.
        return columnId == SyncUserSetTC.COL_SYNC_ID ? (Comparable)_syncUser.getSyncId() : null;
    }

    public SCMenu getContextMenu( boolean multi, Enumeration selection )
    {
        SQLAnyMenu contextMenu = new SQLAnyMenu();
        // Delete is offered for any selection, one user or many.
        contextMenu.addItem( new SQLAnyMenuItem( 106, Support.ICON_DELETE, Support.getString( "MLUSER_CTXT_MENU_DELETE" ), //$NON-NLS-1$
                                                 Support.getString( "MHNT_DELETE" ) ) ); //$NON-NLS-1$
        if( !multi )
        {
            // Properties, preceded by an item built with no arguments, is offered only when one
            // user is selected.
            contextMenu.addItem( new SQLAnyMenuItem() );
            contextMenu.addItem( new SQLAnyMenuItem( 107, Support.ICON_PROPERTIES, Support.getString( "MLUSER_CTXT_MENU_PROPERTIES" ), //$NON-NLS-1$
                                                     Support.getString( "MHNT_PROPERTIES" ) ) ); //$NON-NLS-1$
        }
        return contextMenu;
    }

    /**
     * The console's Delete and Properties buttons.
     */
    public int getEnabledViewerToolBarButtons( Enumeration selection )
    {
        // Two button flags joined with a bitwise OR, enabled whatever the selection.
        return 32 | 64;
    }

    public void onCommand( JFrame parent, int commandId, Enumeration selection, int param )
    {
        switch( commandId )
        {
            case 106:
                // The selection goes to the two-argument deleteItems inherited from
                // SQLAnyBaseItem.
                deleteItems( parent, selection );
                break;
            case 107:
                SyncUserProperties.showDialog( parent, _syncUser );
                break;
            default:
                ((SyncUserSetTC)_parent).onCommand( parent, commandId, selection, param );
                break;
        }
    }

    /**
     * Drops the users, after asking when confirm is set; stops at the first that fails.
     */
    public void deleteItems( JFrame parent, ArrayList items, boolean confirm )
    {
        // With confirm set, the user can call off the whole deletion; without it, no question is
        // asked. An empty list deletes nothing.
        if( confirm && !DeleteObjectsDialog.showDialog( parent, items ) )
        {
            return;
        }
        for( Object item : items )
        {
            // Each item is cast to SyncUserI and its own user is dropped, so the list is expected
            // to hold items of this type.
            try
            {
                ((SyncUserI)item)._syncUser.delete();
            }
            catch( SAException e )
            {
                Support.handleSAException( parent, e );
                // The first failure is shown and ends the loop. Users dropped before it stay
                // dropped, and the ones after it are left as they are.
                return;
            }
        }
    }

    public void releaseResources()
    {
        // After release the item must not be asked for columns or commands, since each of them
        // reads _syncUser.
        _syncUser = null;
        super.releaseResources();
    }
}
