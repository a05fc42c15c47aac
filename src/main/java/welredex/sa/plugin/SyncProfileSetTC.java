/*
 * Lists a database's synchronization profiles as a folder under its DatabaseTC, with a name and a
 * definition column. Items are built by getItemInstance from the semantic objects of the
 * database's profile set. The creation menu, the toolbar button and the design task all carry
 * CMD_NEW_SYNCPROF. onCommand answers that command by opening the properties dialog on a new
 * profile and passes everything else to DatabaseFolderTC.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

import welredex.sa.SASyncProfile;
import welredex.sa.SAUtils;
import welredex.sa.plugin.properties.SyncProfileProperties;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * TreeController for the synchronization profiles folder: lists the database's synchronization
 * profiles and creates new ones.
 */
public class SyncProfileSetTC extends DatabaseFolderTC
{
    /** Command that creates a synchronization profile. */
    protected static final int CMD_NEW_SYNCPROF = 3037;

    // column ids
    protected static final int COL_NAME = 0;
    /**
     * These ids are shared with SyncProfileI.getDisplayName, which switches on them. The two must
     * stay in step, or a column shows null.
     */
    protected static final int COL_DEFINITION = 1;

    /**
     * The toolbar's profile icon with a "new" overlay, used by the creation menu, the toolbar
     * button and the task list alike.
     */
    protected static final ImageIcon ICON_NEW_SYNCPROF = ImageUtils.addNewOverlay( SAUtils.getToolBarIcon( "syncprofile" ) ); //$NON-NLS-1$

    /**
     * Constructor.
     *
     * @param  databaseTC   the parent database tree controller
     */
    public SyncProfileSetTC( DatabaseTC databaseTC )
    {
        // The false flag and the database's profile set go to DatabaseFolderTC, which holds the
        // objects this folder lists.
        super( Support.getString( "SYNCPROF_FOLD_FLDR_SYNCHRONIZATION_PROFILES" ), false, databaseTC, //$NON-NLS-1$
               databaseTC.getDatabase().getSyncProfileSet() );
        // Each header gets a sort-menu label, a column heading, its column id and an initial
        // width: 150 for the name and 400 for the definition. The trailing array lists the columns
        // to show, in order.
        setHeadingInfo( new SQLAnyHeader[]
        {
            SQLAnyHeader.getInstance( Support.getString( "SYNCPROF_TABP_SORT_MENU_NAME" ), Support.getString( "SYNCPROF_TABP_TBLH_ABRV_NAME" ), COL_NAME, 150 ), //$NON-NLS-1$ //$NON-NLS-2$
            SQLAnyHeader.getInstance( Support.getString( "SYNCPROF_TABP_SORT_MENU_DEFINITION" ), Support.getString( "SYNCPROF_TABP_TBLH_ABRV_DEFINITION" ), COL_DEFINITION, 400 ) //$NON-NLS-1$ //$NON-NLS-2$
        }, new int[] { COL_NAME, COL_DEFINITION } );
    }

    /**
     * Lists a synchronization profile.
     */
    public SyncProfileI getItemInstance( SQLAnySemanticObject semanticObject )
    {
        // The cast holds only while the folder's set yields SASyncProfile objects.
        return new SyncProfileI( this, (SASyncProfile)semanticObject );
    }

    public Icon getImage( boolean open )
    {
        // The same icon is returned whether the folder is open or closed.
        return SAUtils.getIcon( "syncprofile", false ); //$NON-NLS-1$
    }

    /**
     * One tab, listing the profiles.
     */
    public Object[] getDetailsPanels( JFrame parent )
    {
        return _getDetailsPanels( "TABP_SYNCHRONIZATION_PROFILES" ); //$NON-NLS-1$
    }

    public SCMenu getCreationMenu()
    {
        // The same command id as the toolbar button and the task, so all three lead to the
        // CMD_NEW_SYNCPROF case of onCommand.
        return _getCreationMenu( CMD_NEW_SYNCPROF, ICON_NEW_SYNCPROF, "SYNCPROF_TABP_CREA_MENE_SYNCHRONIZATION_PROFILE", //$NON-NLS-1$
                                 "CREA_MHNT_NEW_SYNCHRONIZATION_PROFILE" ); //$NON-NLS-1$
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        return _getCreationToolBarButtons( CMD_NEW_SYNCPROF, ICON_NEW_SYNCPROF, "CREA_TTIP_NEW_SYNCHRONIZATION_PROFILE" ); //$NON-NLS-1$
    }

    public SCTaskList[] getSCTaskLists()
    {
        SQLAnyTaskList tasks = _getDesignTaskList( "TSKL_SYNCPROF_DESIGN", CMD_NEW_SYNCPROF, "syncprofile", "TASK_CREATE_SYNCPROF" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        // The list's open or closed state is kept under index 0, the only list this folder
        // returns.
        tasks.setExpanded( getTaskListExpansionState( 0 ) );
        return new SCTaskList[] { tasks };
    }

    public void onCommand( JFrame parent, int commandId, Enumeration selection, int newTaskListExpansionState )
    {
        switch( commandId )
        {
            case CMD_NEW_SYNCPROF:
                // The profile is created in memory for this database and handed to the dialog,
                // which is what puts it in the database.
                SyncProfileProperties.showDialog( parent, new SASyncProfile( _databaseTC.getDatabase() ) );
                break;
            default:
                // task list expansion, or relay to the database
                super.onCommand( parent, commandId, selection, newTaskListExpansionState );
                break;
        }
    }
}
