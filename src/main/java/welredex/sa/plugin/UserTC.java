package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SAException;
import welredex.sa.SAUser;
import welredex.sa.plugin.dialogs.RemoteUserDialog;
import welredex.sa.plugin.properties.UserProperties;

import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * A user or group of the database: a node under the Users and Groups folder (or the SQL Remote
 * users folder), listed with the columns of UserSetTC's headings.
 */
public class UserTC extends SQLAnyBaseContainer
{
    protected SAUser _user;

    public UserTC( SQLAnyBaseContainer parent, SAUser user )
    {
        super( user.getName(), false, parent, user, null );
        _user = user;
    }

    public SAUser getUser()
    {
        return _user;
    }

    /**
     * Returns the text of a column of UserSetTC's headings.
     */
    @Override
    public String getDisplayName( int column )
    {
        switch( column ) {
            case UserSetTC.COL_NAME:
                return _user.getName();
            case UserSetTC.COL_TYPE:
                return _user.getDisplayType();
            case UserSetTC.COL_COMMENT:
                return SQLAnyUtils.compressWhitespace( _user.getComment() );
            default:
                return null;
        }
    }

    @Override
    public String getSCItemType()
    {
        return _user.getDisplayType();
    }

    /**
     * Copy; make the user the publisher, a remote user or the consolidated user, or revoke what
     * it is of these; Properties.
     */
    @Override
    public SCMenu getContextMenu( boolean multiple, Enumeration selection )
    {
        SQLAnyMenu menu = new SQLAnyMenu();
        menu.addItem( new SQLAnyMenuItem( 102, Support.ICON_COPY, Support.getString( "USER_CTXT_MENU_COPY" ),
                                          Support.getString( "MHNT_COPY" ) ) );
        menu.addItem( new SQLAnyMenuItem() );
        menu.addItem( _user.isPublisher() ? _menuItem( 3281, "USER_CTXT_MENU_REVOKE_PUBLISHER", "USER_CTXT_MHNT_REVOKE_PUBLISHER" )
                                          : _menuItem( 3280, "USER_CTXT_MENU_CHANGE_TO_PUBLISHER", "USER_CTXT_MHNT_CHANGE_TO_PUBLISHER" ) );
        if( _user.isRemote() ) {
            menu.addItem( _menuItem( 3283, "USER_CTXT_MENU_REVOKE_REMOTE_USER", "USER_CTXT_MHNT_REVOKE_REMOTE_USER" ) );
        } else if( !_user.isConsolidated() ) {
            menu.addItem( _menuItem( 3282, "USER_CTXT_MENE_CHANGE_TO_REMOTE_USER", "USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER" ) );
        }
        menu.addItem( _user.isConsolidated()
                      ? _menuItem( 3285, "USER_CTXT_MENU_REVOKE_CONSOLIDATED", "USER_CTXT_MHNT_REVOKE_CONSOLIDATED" )
                      : _menuItem( 3284, "USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER", "USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER" ) );
        menu.addItem( new SQLAnyMenuItem() );
        menu.addItem( new SQLAnyMenuItem( 107, Support.ICON_PROPERTIES, Support.getString( "USER_CTXT_MENU_PROPERTIES" ),
                                          Support.getString( "MHNT_PROPERTIES" ) ) );
        return menu;
    }

    /**
     * Copy (8) and properties (64).
     */
    @Override
    public int getEnabledViewerToolBarButtons( Enumeration selection )
    {
        return 72;
    }

    @Override
    public void onCommand( JFrame parent, int commandId, Enumeration selection, int param )
    {
        try {
            switch( commandId ) {
                case 102:
                    copyItems( parent, selection );
                    break;
                case 107:
                    UserProperties.showDialog( parent, _user );
                    break;
                case 3280:
                    _user.getDatabase().getUserSet().setPublisher( _user );
                    break;
                case 3281:
                    _user.getDatabase().getUserSet().setPublisher( null );
                    break;
                case 3282:
                case 3284:
                    RemoteUserDialog.showDialog( parent, _user, commandId == 3284 );
                    break;
                case 3283:
                    if( Support.showQuestionYesNo( parent, Support.getString( "USER_QUES_REVOKE_REMOTE" ) ) == JOptionPane.YES_OPTION ) {
                        _user.setRemote( false );
                        _user.modify();
                    }
                    break;
                case 3285:
                    if( Support.showQuestionYesNo( parent, Support.getString( "USER_QUES_REVOKE_CONSOLIDATED" ) ) == JOptionPane.YES_OPTION ) {
                        _user.getDatabase().getUserSet().setConsolidatedUser( null, null, null, null, null );
                    }
                    break;
                default:
                    _parent.onCommand( parent, commandId, selection, param );
                    break;
            }
        } catch( SAException e ) {
            _user.revert();
            Support.handleSAException( parent, e );
        }
    }

    protected static SQLAnyMenuItem _menuItem( int commandId, String textKey, String hintKey )
    {
        return new SQLAnyMenuItem( commandId, Support.getString( textKey ), Support.getString( hintKey ) );
    }

    @Override
    public void releaseResources()
    {
        _user = null;
        super.releaseResources();
    }
}
