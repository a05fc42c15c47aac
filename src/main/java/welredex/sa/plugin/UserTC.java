/*
 * Presents one database user as a console container: it supplies the list columns, builds its
 * permission tabs on demand and answers menus, toolbar buttons and commands. Permission tabs are
 * made lazily by getPermEditorPanel and kept in _permEditorPanels. getDetailsPanels builds the tab
 * array once from them, and _getSelectedPermEditorPanel finds whichever of them the console shows,
 * so that menu state, notification 204 and permission commands go to that tab. Commands change the
 * user's roles through the database's user set, open a dialog, or are forwarded to the tab or the
 * parent; a failed change reverts the user.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SAException;
import welredex.sa.SAUser;
import welredex.sa.plugin.dialogs.RemoteUserDialog;
import welredex.sa.plugin.permeditor.PermEditor;
import welredex.sa.plugin.properties.UserProperties;

import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * A user or group of the database: a node under the Users and Groups folder (or the remote
 * users folder), listed with the columns of UserSetTC's headings.  Its tabs edit what it is
 * granted on tables (and their columns), views, procedures, sequence generators and dbspaces.
 */
public class UserTC extends SQLAnyBaseContainer
{
    /**
     * The editors of the permission tabs, in the order of the tabs.
     */
    protected static final PermEditor.EditorType[] PERM_EDITOR_TYPES = {
        PermEditor.EditorType.TABLES_FOR_USER, PermEditor.EditorType.VIEWS_FOR_USER, PermEditor.EditorType.PROCS_FOR_USER,
        PermEditor.EditorType.SEQUENCEGENS_FOR_USER, PermEditor.EditorType.DBSPACES_FOR_USER
    };

    /**
     * The user this node shows; every column, menu and command reads it, and releaseResources sets
     * it to null.
     */
    protected SAUser _user;
    /**
     * The permission tabs made so far.
     */
    protected Map<PermEditor.EditorType, PermEditorPanel> _permEditorPanels =
        new LinkedHashMap<PermEditor.EditorType, PermEditorPanel>();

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
        // Columns other than name, type and comment return null.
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
        // The item type is the same text as the type column.
        return _user.getDisplayType();
    }

    /**
     * Returns the permission tab of an editor type, made the first time.
     */
    public PermEditorPanel getPermEditorPanel( PermEditor.EditorType editorType )
    {
        // One panel per editor type: a repeat call returns the same panel object. The
        // LinkedHashMap keeps creation order, which _getSelectedPermEditorPanel follows when it
        // searches.
        PermEditorPanel panel = _permEditorPanels.get( editorType );
        if( panel == null ) {
            panel = PermEditorPanel.newInstance( this, editorType );
            _permEditorPanels.put( editorType, panel );
        }
        return panel;
    }

    /**
     * The permission tabs; the dbspaces' only where the database has dbspace permissions.
     */
    @Override
    public Object[] getDetailsPanels( JFrame parent )
    {
        // The array is built only on the first call and then reused, so a later change in dbspace
        // permission availability neither adds nor drops the tab.
        if( _detailsPanels == null ) {
            List<Object> panels = new ArrayList<Object>();
            for( PermEditor.EditorType editorType : PERM_EDITOR_TYPES ) {
                // Every type but dbspaces is always added; with dbspace permissions unavailable
                // the five types give four panels.
                if( editorType != PermEditor.EditorType.DBSPACES_FOR_USER || _user.getDatabase().areDbspacePermissionsAvailable() ) {
                    panels.add( getPermEditorPanel( editorType ) );
                }
            }
            _detailsPanels = panels.toArray();
        }
        return _detailsPanels;
    }

    /**
     * New permissions, while a permission tab is shown.
     */
    @Override
    public SCMenu getCreationMenu()
    {
        // With no permission tab selected there is no creation menu at all, so new permissions are
        // offered only where a tab can take them.
        if( !PermEditorPanel.isUserPermissionsDetailsTabSelected() ) {
            return null;
        }
        SQLAnyMenu menu = new SQLAnyMenu();
        // Command 3047 is one of the ids that onCommand forwards to the selected permission tab;
        // the shortcut is N with the platform's menu key (Ctrl on Windows, Command on macOS).
        menu.addItem( new SQLAnyMenuItem( 3047, PermEditorPanel.ICON_NEW_PERMISSIONS,
                                          Support.getString( "PERM_TABP_CREA_MENE_PERMISSIONS_USER" ),
                                          Support.getString( "CREA_MHNT_NEW_PERMISSIONS" ),
                                          KeyStroke.getKeyStroke( KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) ) );
        return menu;
    }

    @Override
    public SCToolBarButton[] getCreationToolBarButtons()
    {
        // Same check as getCreationMenu, so the toolbar button and the menu item appear together.
        if( !PermEditorPanel.isUserPermissionsDetailsTabSelected() ) {
            return null;
        }
        return new SCToolBarButton[] {
            new SQLAnyToolBarButton( 3047, PermEditorPanel.ICON_NEW_PERMISSIONS, Support.getString( "CREA_TTIP_NEW_PERMISSIONS" ) )
        };
    }

    /**
     * Leaving the user (or its tab) first offers to save the permissions edited.
     */
    @Override
    public boolean onNotify( JFrame parent, int notification, Enumeration selection, int param )
    {
        // Only notification 204 with a permission tab shown can be refused here: when the panel's
        // kill-active handler returns false, false is returned and the base class never sees the
        // notification.
        PermEditorPanel panel = _getSelectedPermEditorPanel();
        if( notification == 204 && panel != null && !panel.onKillActiveNotification() ) {
            return false;
        }
        return super.onNotify( parent, notification, selection, param );
    }

    /**
     * Copy; make the user the publisher, a remote user or the consolidated user, or revoke what
     * it is of these; Properties.
     */
    @Override
    public SCMenu getContextMenu( boolean multiple, Enumeration selection )
    {
        SQLAnyMenu menu = new SQLAnyMenu();
        // Save, revert and the legend item appear only for a single selection with a permission
        // tab showing; their ids 3215, 3217 and 3245 are forwarded to that tab by onCommand.
        if( !multiple && PermEditorPanel.isUserPermissionsDetailsTabSelected() ) {
            menu.addItem( new SQLAnyMenuItem( 3215, Support.ICON_SAVE_TO_DB, Support.getString( "USER_CTXT_MENU_SAVE" ),
                                              Support.getString( "PERMEDIT_CTXT_MHNT_SAVE" ),
                                              KeyStroke.getKeyStroke( KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask() ) ) );
            menu.addItem( _menuItem( 3217, "USER_CTXT_MENU_REVERT", "PERMEDIT_CTXT_MHNT_REVERT" ) );
            menu.addItem( new SQLAnyMenuItem() );
            SQLAnyMenuItem showLegendItem = new SQLAnyMenuItem( 4, 3245, Support.getString( "USER_CTXT_MENU_SHOW_LEGEND" ),
                                                                Support.getString( "PERMEDIT_CTXT_MHNT_SHOW_LEGEND" ) );
            // The check state comes from a static setting of UserSetTC, so every user's menu shows
            // the same value.
            showLegendItem.setSelected( UserSetTC.isShowingPermEditorLegend() );
            menu.addItem( showLegendItem );
            menu.addItem( new SQLAnyMenuItem() );
        }
        menu.addItem( new SQLAnyMenuItem( 102, Support.ICON_COPY, Support.getString( "USER_CTXT_MENU_COPY" ),
                                          Support.getString( "MHNT_COPY" ) ) );
        menu.addItem( new SQLAnyMenuItem() );
        // Exactly one publisher item: revoke when this user is the publisher, otherwise make it
        // the publisher.
        menu.addItem( _user.isPublisher() ? _menuItem( 3281, "USER_CTXT_MENU_REVOKE_PUBLISHER", "USER_CTXT_MHNT_REVOKE_PUBLISHER" )
                                          : _menuItem( 3280, "USER_CTXT_MENU_CHANGE_TO_PUBLISHER", "USER_CTXT_MHNT_CHANGE_TO_PUBLISHER" ) );
        // A remote user is offered only the revoke, a consolidated user gets no remote item, and
        // any other user can be made remote. For example, a remote user who is not consolidated
        // sees Revoke remote user and Change to consolidated user.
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
        // Any SAException from the cases below makes the user revert and is then reported through
        // Support.
        try {
            switch( commandId ) {
                case 102:
                    copyItems( parent, selection );
                    break;
                case 107:
                    UserProperties.showDialog( parent, _user );
                    break;
                case 3280:
                    // The publisher is set on the database's user set, not on the user: making
                    // this user the publisher passes it, revoking passes null.
                    _user.getDatabase().getUserSet().setPublisher( _user );
                    break;
                case 3281:
                    _user.getDatabase().getUserSet().setPublisher( null );
                    break;
                case 3282:
                case 3284:
                    // One dialog serves both commands; the flag is true only for 3284, the
                    // consolidated-user item.
                    RemoteUserDialog.showDialog( parent, _user, commandId == 3284 );
                    break;
                case 3283:
                    if( Support.showQuestionYesNo( parent, Support.getString( "USER_QUES_REVOKE_REMOTE" ) ) == JOptionPane.YES_OPTION ) {
                        // The flag is changed first and then written with modify; if modify
                        // throws, the catch reverts the user.
                        _user.setRemote( false );
                        _user.modify();
                    }
                    break;
                case 3047:
                case 3215:
                case 3217:
                case 3245:
                    // Permission commands go to the permission item of the selected tab; with no
                    // tab selected they do nothing.
                    PermEditorPanel panel = _getSelectedPermEditorPanel();
                    if( panel != null ) {
                        panel.getPermEditorItem().onCommand( parent, commandId, selection, param );
                    }
                    break;
                case 3285:
                    if( Support.showQuestionYesNo( parent, Support.getString( "USER_QUES_REVOKE_CONSOLIDATED" ) ) == JOptionPane.YES_OPTION ) {
                        // The consolidated user is cleared on the user set with all five arguments
                        // null, not through this user.
                        _user.getDatabase().getUserSet().setConsolidatedUser( null, null, null, null, null );
                    }
                    break;
                default:
                    // Ids not handled here are passed to the parent container's onCommand.
                    _parent.onCommand( parent, commandId, selection, param );
                    break;
            }
        } catch( SAException e ) {
            _user.revert();
            Support.handleSAException( parent, e );
        }
    }

    /**
     * Builds an item with no icon or shortcut, its text and hint looked up by key.
     */
    protected static SQLAnyMenuItem _menuItem( int commandId, String textKey, String hintKey )
    {
        return new SQLAnyMenuItem( commandId, Support.getString( textKey ), Support.getString( hintKey ) );
    }

    /**
     * Returns the permission tab that the console shows, or <b>null</b>.
     */
    protected PermEditorPanel _getSelectedPermEditorPanel()
    {
        // Only panels already made are searched, in creation order, and the first whose name
        // matches the selected details tab is returned.
        for( PermEditorPanel panel : _permEditorPanels.values() ) {
            if( Support.isDetailsTabSelected( panel.getPanelName() ) ) {
                return panel;
            }
        }
        return null;
    }

    protected void _destroyPermEditorPanels()
    {
        // Each panel is destroyed and the map emptied, so a later getPermEditorPanel makes a new
        // one.
        for( PermEditorPanel panel : _permEditorPanels.values() ) {
            panel.destroy();
        }
        _permEditorPanels.clear();
    }

    @Override
    public void close()
    {
        // The panels are destroyed before the base class closes.
        _destroyPermEditorPanels();
        super.close();
    }

    @Override
    public void releaseResources()
    {
        _destroyPermEditorPanels();
        // The panels are destroyed first, while _user is still set; then the reference is dropped
        // before the base class releases its own resources.
        _user = null;
        super.releaseResources();
    }
}
