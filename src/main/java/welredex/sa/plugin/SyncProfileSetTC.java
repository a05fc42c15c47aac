package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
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
public class SyncProfileSetTC extends SQLAnyBaseContainer
{
    /** Command that creates a synchronization profile. */
    protected static final int CMD_NEW_SYNCPROF = 3037;

    // column ids
    protected static final int COL_NAME = 0;
    protected static final int COL_DEFINITION = 1;

    protected static final ImageIcon ICON_NEW_SYNCPROF = ImageUtils.addNewOverlay( SAUtils.getToolBarIcon( "syncprofile" ) ); //$NON-NLS-1$

    // the parent database tree controller
    protected DatabaseTC _databaseTC;

    /**
     * Constructor.
     *
     * @param  databaseTC   the parent database tree controller
     */
    public SyncProfileSetTC( DatabaseTC databaseTC )
    {
        super( Support.getString( "SYNCPROF_FOLD_FLDR_SYNCHRONIZATION_PROFILES" ), false, databaseTC, null, //$NON-NLS-1$
               databaseTC.getDatabase().getSyncProfileSet() );
        _databaseTC = databaseTC;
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
        return new SyncProfileI( this, (SASyncProfile)semanticObject );
    }

    public Icon getImage( boolean open )
    {
        return SAUtils.getIcon( "syncprofile", false ); //$NON-NLS-1$
    }

    /**
     * One tab, listing the profiles.
     */
    public Object[] getDetailsPanels( JFrame parent )
    {
        if( _detailsPanels == null )
        {
            _detailsPanels = new Object[] { Support.createDetailsListPanel( Support.getString( "TABP_SYNCHRONIZATION_PROFILES" ) ) }; //$NON-NLS-1$
        }
        return _detailsPanels;
    }

    public SCMenu getCreationMenu()
    {
        if( _creationMenu == null )
        {
            _creationMenu = new SQLAnyMenu();
            _creationMenu.addItem( new SQLAnyMenuItem( CMD_NEW_SYNCPROF, ICON_NEW_SYNCPROF,
                                                       Support.getString( "SYNCPROF_TABP_CREA_MENE_SYNCHRONIZATION_PROFILE" ), //$NON-NLS-1$
                                                       Support.getString( "CREA_MHNT_NEW_SYNCHRONIZATION_PROFILE" ) ) ); //$NON-NLS-1$
        }
        return _creationMenu;
    }

    public SCToolBarButton[] getCreationToolBarButtons()
    {
        if( _creationToolBar == null )
        {
            _creationToolBar = new SQLAnyToolBarButton[]
            {
                new SQLAnyToolBarButton( CMD_NEW_SYNCPROF, ICON_NEW_SYNCPROF, Support.getString( "CREA_TTIP_NEW_SYNCHRONIZATION_PROFILE" ) ) //$NON-NLS-1$
            };
        }
        return _creationToolBar;
    }

    public SCTaskList[] getSCTaskLists()
    {
        SQLAnyTaskList tasks = new SQLAnyTaskList( Support.getString( "TSKL_SYNCPROF_DESIGN" ), new SQLAnyTaskItem[] //$NON-NLS-1$
        {
            new SQLAnyTaskItem( CMD_NEW_SYNCPROF, ImageUtils.addNewOverlay( SAUtils.getTaskIcon( "syncprofile" ) ), //$NON-NLS-1$
                                Support.getString( "TASK_CREATE_SYNCPROF" ) ) //$NON-NLS-1$
        });
        tasks.setExpanded( getTaskListExpansionState( 0 ) );
        return new SCTaskList[] { tasks };
    }

    public void onCommand( JFrame parent, int commandId, Enumeration selection, int newTaskListExpansionState )
    {
        switch( commandId )
        {
            case CMD_NEW_SYNCPROF:
                SyncProfileProperties.showDialog( parent, new SASyncProfile( _databaseTC.getDatabase() ) );
                break;
            case 210:
            case 211:
                updateTaskListExpansionStates( commandId, newTaskListExpansionState );
                break;
            default:
                // relay to the database
                _databaseTC.onCommand( parent, commandId, selection, newTaskListExpansionState );
                break;
        }
    }

    public void releaseResources()
    {
        _databaseTC = null;
        super.releaseResources();
    }
}
