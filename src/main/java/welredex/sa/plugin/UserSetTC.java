package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SADatabase;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * The database's Users and Groups folder: a node for each user and group.  It also keeps the
 * setting, shared by every permissions editor, of whether the legend is shown.
 */
public class UserSetTC extends SQLAnyBaseContainer
{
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

    public UserSetTC( SQLAnyBaseContainer parent, SADatabase database )
    {
        super( Support.getString( "USER_FOLD_FLDR_USERS_AND_GROUPS" ), true, parent, null, database.getUserSet() );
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
}
