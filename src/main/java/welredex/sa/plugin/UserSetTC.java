package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.plugin.dialogs.UserDuplicateDialog;
import welredex.sa.plugin.wizards.UserWizard;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The database's Users and Groups folder: a node for each user and group; it creates users and
 * groups and pastes copies of users.  It also keeps the setting, shared by every permissions
 * editor, of whether the legend is shown.
 */
public class UserSetTC extends DatabaseFolderTC
{
    /**
     * The commands that create a user and a group.
     */
    protected static final int CMD_NEW_USER = 3031;
    protected static final int CMD_NEW_GROUP = 3032;

    protected static final ImageIcon ICON_NEW_USER = ImageUtils.addNewOverlay( SAUtils.getToolBarIcon( "user" ) ); //NOI18N
    protected static final ImageIcon ICON_NEW_GROUP = ImageUtils.addNewOverlay( SAUtils.getToolBarIcon( "group" ) ); //NOI18N

    /**
     * A user copied from this or the remote users folder is pasted here as a copy.
     */
    protected static final String[] PASTABLE_CLASS_NAMES = { "welredex.sa.plugin.UserTC", "welredex.sa.plugin.UserI" }; //NOI18N

    /**
     * The ids of the columns of the users' list.
     */
    static final int COL_NAME = 0;
    static final int COL_TYPE = 1;
    static final int COL_COMMENT = 2;

    protected static final String PROFKEY_SHOW_PERMEDITOR_LEGEND = UserSetTC.class.getName() + ".showPermEditorLegend"; //NOI18N

    /**
     * Returns whether the permissions editors show their legend (at first they do).
     */
    public static boolean isShowingPermEditorLegend()
    {
        String value = Support.getProfile().readString( PROFKEY_SHOW_PERMEDITOR_LEGEND );
        return value == null || Boolean.parseBoolean( value );
    }

    public static void toggleShowingPermEditorLegend()
    {
        Support.getProfile().writeString( PROFKEY_SHOW_PERMEDITOR_LEGEND, String.valueOf( !isShowingPermEditorLegend() ) );
    }

    /**
     * Returns the headings of the users' list, which the remote users folder shares.
     */
    static SQLAnyHeader[] _getHeader()
    {
        return new SQLAnyHeader[] {
            SQLAnyHeader.getInstance( Support.getString( "USER_TABP_SORT_MENU_NAME" ),
                                      Support.getString( "USER_TABP_TBLH_ABRV_NAME" ), COL_NAME, 150 ),
            SQLAnyHeader.getInstance( Support.getString( "USER_TABP_SORT_MENU_TYPE" ),
                                      Support.getString( "USER_TABP_TBLH_ABRV_TYPE" ), COL_TYPE, 100 ),
            SQLAnyHeader.getInstance( Support.getString( "USER_TABP_SORT_MENU_COMMENT" ),
                                      Support.getString( "USER_TABP_TBLH_ABRV_COMMENT" ), COL_COMMENT, 250 )
        };
    }

    static int[] _getDefaultHeaderIds()
    {
        return new int[] { COL_NAME, COL_TYPE, COL_COMMENT };
    }

    static int _getDefaultSortedHeaderId()
    {
        return COL_NAME;
    }

    public UserSetTC( DatabaseTC databaseTC )
    {
        super( Support.getString( "USER_FOLD_FLDR_USERS_AND_GROUPS" ), true, databaseTC, databaseTC.getDatabase().getUserSet() );
        setHeadingInfo( _getHeader(), _getDefaultHeaderIds(), _getDefaultSortedHeaderId() );
    }

    @Override
    public UserTC getItemInstance( SQLAnySemanticObject semanticObject )
    {
        return new UserTC( this, (SAUser)semanticObject );
    }

    @Override
    public Object[] getDetailsPanels( JFrame parent )
    {
        if( _detailsPanels == null ) {
            _detailsPanels = new Object[] { Support.createDetailsListPanel( Support.getString( "TABP_USERS_AND_GROUPS" ) ) };
        }
        return _detailsPanels;
    }

    @Override
    public Icon getImage( boolean open )
    {
        return SAUtils.getIcon( "user", false ); //NOI18N
    }

    @Override
    public SCMenu getCreationMenu()
    {
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem( new SQLAnyMenuItem( CMD_NEW_USER, ICON_NEW_USER, Support.getString( "USER_TABP_CREA_MENE_USER" ),
                                                   Support.getString( "CREA_MHNT_NEW_USER" ) ) );
        _creationMenu.addItem( new SQLAnyMenuItem( CMD_NEW_GROUP, ICON_NEW_GROUP, Support.getString( "USER_TABP_CREA_MENE_GROUP" ),
                                                   Support.getString( "CREA_MHNT_NEW_GROUP" ) ) );
        return _creationMenu;
    }

    @Override
    public SCToolBarButton[] getCreationToolBarButtons()
    {
        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton( CMD_NEW_USER, ICON_NEW_USER, Support.getString( "CREA_TTIP_NEW_USER" ) ),
            new SQLAnyToolBarButton( CMD_NEW_GROUP, ICON_NEW_GROUP, Support.getString( "CREA_TTIP_NEW_GROUP" ) )
        };
        return _creationToolBar;
    }

    /**
     * In design mode the tasks create a user or a group; in debug and profile mode the mode's
     * tasks come instead.
     */
    @Override
    public SCTaskList[] getSCTaskLists()
    {
        return _getSCTaskLists( ModeManager.isDesign()
            ? new SQLAnyTaskList( Support.getString( "TSKL_USER_DESIGN" ), new SQLAnyTaskItem[] {
                new SQLAnyTaskItem( CMD_NEW_USER, ImageUtils.addNewOverlay( SAUtils.getTaskIcon( "user" ) ), Support.getString( "TASK_CREATE_USER" ) ), //NOI18N
                new SQLAnyTaskItem( CMD_NEW_GROUP, ImageUtils.addNewOverlay( SAUtils.getTaskIcon( "group" ) ), Support.getString( "TASK_CREATE_GROUP" ) ) //NOI18N
            } )
            : DatabaseTC.getDebugOrProfileModeTaskList( _database ),
            3424, "TASK_HELP_ON_USERS" );
    }

    @Override
    public SCMenu getContextMenu( boolean multi, Enumeration selection )
    {
        return _getPasteContextMenu( "USER_FOLD_CTXT_MENU_PASTE", selection, PASTABLE_CLASS_NAMES );
    }

    @Override
    public int getEnabledViewerToolBarButtons( Enumeration selection )
    {
        return addPasteToMask( 0, selection, PASTABLE_CLASS_NAMES );
    }

    /**
     * A pasted user is copied under the name, password and address given in the paste dialog.
     */
    @Override
    public boolean pasteItem( JFrame parent, Object item, OutputParm<SQLAnySemanticObject> newObject )
    {
        return UserDuplicateDialog.showDialog( parent, (SAUser)( (SQLAnyBaseItem)item ).getSemanticObject(), _database, newObject );
    }

    @Override
    public void onCommand( JFrame parent, int commandId, Enumeration selection, int param )
    {
        switch( commandId ) {
            case CMD_NEW_USER:
                UserWizard.showDialog( parent, _database, SAUser.UserType.USER, (byte) 2 );
                break;
            case CMD_NEW_GROUP:
                UserWizard.showDialog( parent, _database, SAUser.UserType.GROUP, (byte) 2 );
                break;
            case 103:
            case 104:
            case 105:
                pasteItems( parent, selection, PASTABLE_CLASS_NAMES, null );
                break;
            case 3424:
                Support.showHelpIndex( "HELP_SA_USER_TASK", parent, true ); //NOI18N
                break;
            default:
                super.onCommand( parent, commandId, selection, param );
                break;
        }
    }
}
