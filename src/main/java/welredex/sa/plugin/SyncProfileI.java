/*
 * Shows one synchronization profile as a row of the synchronization profiles folder, with a name
 * column and a definition column whose ids come from SyncProfileSetTC. Command 107 from the
 * single-selection context menu opens the profile's properties dialog. Every other command is
 * handed on to the folder, so the item and its folder share one command path.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import welredex.sa.SAMobiLinkSettings;
import welredex.sa.SASyncProfile;
import welredex.sa.plugin.properties.SyncProfileProperties;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * ItemController for a synchronization profile in the synchronization profiles folder.
 */
public class SyncProfileI extends SQLAnyBaseItem
{
    // the profile
    protected SASyncProfile _syncProfile;

    /**
     * Constructor.
     *
     * @param  syncProfileSetTC   the synchronization profiles folder
     * @param  syncProfile        the profile
     */
    public SyncProfileI( SyncProfileSetTC syncProfileSetTC, SASyncProfile syncProfile )
    {
        // The folder given to the base item is what onCommand later casts _parent back to, so an
        // item must be built with a SyncProfileSetTC.
        super( syncProfile.getName(), syncProfileSetTC, syncProfile );
        _syncProfile = syncProfile;
    }

    /**
     * Returns the text of a column: the name, or the definition with its passwords masked.
     */
    public String getDisplayName( int columnId )
    {
        switch( columnId )
        {
            case SyncProfileSetTC.COL_NAME:       return _syncProfile.getName();
            // Both columns are read from the profile on each call. The definition goes through
            // SAMobiLinkSettings to mask its passwords. Any other column id gives null.
            case SyncProfileSetTC.COL_DEFINITION: return SAMobiLinkSettings.getDisplayObfuscatedDefinition( _syncProfile.getDefinition() );
            default:                              return null;
        }
    }

    public SCMenu getContextMenu( boolean multi, Enumeration selection )
    {
        SQLAnyMenu contextMenu = new SQLAnyMenu();
        // A multiple selection gets an empty menu; Properties is offered only for one profile.
        if( !multi )
        {
            contextMenu.addItem( new SQLAnyMenuItem( 107, Support.ICON_PROPERTIES, Support.getString( "SYNCPROF_CTXT_MENU_PROPERTIES" ), //$NON-NLS-1$
                                                     Support.getString( "MHNT_PROPERTIES" ) ) ); //$NON-NLS-1$
        }
        return contextMenu;
    }

    /**
     * The console's Properties button.
     */
    public int getEnabledViewerToolBarButtons( Enumeration selection )
    {
        return 64;
    }

    public void onCommand( JFrame parent, int commandId, Enumeration selection, int param )
    {
        if( commandId == 107 )
        {
            SyncProfileProperties.showDialog( parent, _syncProfile );
        }
        else
        {
            ((SyncProfileSetTC)_parent).onCommand( parent, commandId, selection, param );
        }
    }

    public void releaseResources()
    {
        // After release the item must not be asked for columns or commands, since each of them
        // reads _syncProfile.
        _syncProfile = null;
        super.releaseResources();
    }
}
