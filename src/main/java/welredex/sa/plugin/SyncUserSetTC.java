/*
 * Builds the folder node that lists a database's synchronization users and lets the user create
 * one. The constructor hands the parent class the database's user set and declares five list
 * columns. getItemInstance wraps each object from that set in a SyncUserI row. The creation menu,
 * the toolbar button and the design task list all issue CMD_NEW_MLUSER. onCommand answers that
 * command by opening the properties dialog on a fresh SAMobiLinkUser, and passes every other
 * command to DatabaseFolderTC.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

import welredex.sa.SAMobiLinkUser;
import welredex.sa.SAUtils;
import welredex.sa.plugin.properties.SyncUserProperties;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * TreeController for the synchronization users folder: lists the database's synchronization
 * users and creates new ones.
 */
public class SyncUserSetTC extends DatabaseFolderTC
{
    /** Command that creates a synchronization user. */
    protected static final int CMD_NEW_MLUSER = 3036;

    // column ids
    protected static final int COL_NAME = 0;
    /**
     * These values are both the id given to each header and the entries of the column order array
     * in the constructor, so they must stay 0 to 4 and in step with it.
     */
    protected static final int COL_SYNC_ID = 1;
    protected static final int COL_PROTOCOL = 2;
    protected static final int COL_CONNECTION_PARAMETERS = 3;
    protected static final int COL_EXTENDED_OPTIONS = 4;

    /**
     * The user icon with the new overlay is shared by the creation menu and the toolbar button,
     * and is built once when the class loads.
     */
    protected static final ImageIcon ICON_NEW_MLUSER = ImageUtils.addNewOverlay( SAUtils.getToolBarIcon( "mluser" ) ); //$NON-NLS-1$

    /**
     * Constructor.
     *
     * @param  databaseTC   the parent database tree controller
     */
    public SyncUserSetTC( DatabaseTC databaseTC )
    {
        super( Support.getString( "MLUSER_FOLD_FLDR_MOBILINK_USERS" ), false, databaseTC, //$NON-NLS-1$
               databaseTC.getDatabase().getMobiLinkUserSet() );
        // Each header pairs a sort menu label with an abbreviated heading, its column id and a
        // width; only the sync id header gets the extra true flag.
        setHeadingInfo( new SQLAnyHeader[]
        {
            SQLAnyHeader.getInstance( Support.getString( "MLUSER_TABP_SORT_MENU_NAME" ), Support.getString( "MLUSER_TABP_TBLH_ABRV_NAME" ), COL_NAME, 150 ), //$NON-NLS-1$ //$NON-NLS-2$
            SQLAnyHeader.getInstance( Support.getString( "MLUSER_TABP_SORT_MENU_SYNC_ID" ), Support.getString( "MLUSER_TABP_TBLH_ABRV_SYNC_ID" ), COL_SYNC_ID, 60, true ), //$NON-NLS-1$ //$NON-NLS-2$
            SQLAnyHeader.getInstance( Support.getString( "MLUSER_TABP_SORT_MENU_PROTOCOL" ), Support.getString( "MLUSER_TABP_TBLH_ABRV_PROTOCOL" ), COL_PROTOCOL, 80 ), //$NON-NLS-1$ //$NON-NLS-2$
            SQLAnyHeader.getInstance( Support.getString( "MLUSER_TABP_SORT_MENU_CONNECTION_PARAMETERS" ), Support.getString( "MLUSER_TABP_TBLH_ABRV_CONNECTION_PARAMETERS" ), COL_CONNECTION_PARAMETERS, 200 ), //$NON-NLS-1$ //$NON-NLS-2$
            SQLAnyHeader.getInstance( Support.getString( "MLUSER_TABP_SORT_MENU_EXTENDED_OPTIONS" ), Support.getString( "MLUSER_TABP_TBLH_ABRV_EXTENDED_OPTIONS" ), COL_EXTENDED_OPTIONS, 200 ) //$NON-NLS-1$ //$NON-NLS-2$
        }, new int[] { COL_NAME, COL_SYNC_ID, COL_PROTOCOL, COL_CONNECTION_PARAMETERS, COL_EXTENDED_OPTIONS } );
    }

    /**
     * Lists a synchronization user.
     */
    public SyncUserI getItemInstance( SQLAnySemanticObject semanticObject )
    {
        // The cast relies on the folder having been built over the database's user set, so each
        // listed object is an SAMobiLinkUser.
        return new SyncUserI( this, (SAMobiLinkUser)semanticObject );
    }

    public Icon getImage( boolean open )
    {
        // The open flag is ignored, so the open and closed folder show the same icon.
        return SAUtils.getIcon( "mluser", false ); //$NON-NLS-1$
    }

    /**
     * One tab, listing the users.
     */
    public Object[] getDetailsPanels( JFrame parent )
    {
        return _getDetailsPanels( "TABP_MOBILINK_USERS" ); //$NON-NLS-1$
    }

    public SCMenu getCreationMenu()
    {
        return _getCreationMenu( CMD_NEW_MLUSER, ICON_NEW_MLUSER, "MLUSER_TABP_CREA_MENE_MOBILINK_USER", //$NON-NLS-1$
                                 "CREA_MHNT_NEW_MOBILINK_USER" ); //$NON-NLS-1$
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        return _getCreationToolBarButtons( CMD_NEW_MLUSER, ICON_NEW_MLUSER, "CREA_TTIP_NEW_MOBILINK_USER" ); //$NON-NLS-1$
    }

    public SCTaskList[] getSCTaskLists()
    {
        // Index 0 of the expansion state matches this being the only task list returned.
        SQLAnyTaskList tasks = _getDesignTaskList( "TSKL_MLUSER_DESIGN", CMD_NEW_MLUSER, "mluser", "TASK_CREATE_MLUSER" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        tasks.setExpanded( getTaskListExpansionState( 0 ) );
        return new SCTaskList[] { tasks };
    }

    public void onCommand( JFrame parent, int commandId, Enumeration selection, int newTaskListExpansionState )
    {
        switch( commandId )
        {
            case CMD_NEW_MLUSER:
                // The new user is only constructed on the folder's database here; nothing in this
                // method writes it.
                SyncUserProperties.showDialog( parent, new SAMobiLinkUser( _database ) );
                break;
            default:
                // task list expansion, or relay to the database
                super.onCommand( parent, commandId, selection, newTaskListExpansionState );
                break;
        }
    }
}
