/*
 * Loads the database's users and keeps them indexed by name. getQuerySQL builds the catalog query
 * that reads each user's authorities, login-policy status, remote-messaging settings and remark,
 * choosing one of two query shapes by whether login policies are available. _addObject and
 * _removeObject keep the name map in step with the base set, so getUser can find a user once
 * _loadObjects has run. setPublisher and setConsolidatedUser scan the loaded users for the current
 * holder of a role, clear it, mark the new user and call modify on each changed user.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.Time;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class SAUserSet extends SAObjectSet<SAUser> {
    
    //
    // Constants
    
    protected static final int RSC_USER_ID = 1;
    /**
     * Each RSC_ value is the 1-based position of a column in both SELECT statements below. For
     * example, RSC_LOGIN_POLICY = 17 is L.login_policy_name. The no-policy query fills positions
     * 12 through 23 with NULL, so these indexes hold for either query.
     */
    protected static final int RSC_OBJECT_ID = 2;
    protected static final int RSC_NAME = 3;
    protected static final int RSC_GROUP = 4;
    protected static final int RSC_PUBLISHER = 5;
    protected static final int RSC_CONSOLIDATE = 6;
    protected static final int RSC_DBA = 7;
    protected static final int RSC_RESOURCE = 8;
    protected static final int RSC_REMOTE_DBA = 9;
    protected static final int RSC_BACKUP = 10;
    protected static final int RSC_VALIDATE = 11;
    protected static final int RSC_PROFILE = 12;
    protected static final int RSC_READFILE = 13;
    protected static final int RSC_READCLIENTFILE = 14;
    protected static final int RSC_WRITECLIENTFILE = 15;
    protected static final int RSC_LOGIN_POLICY_ID = 16;
    protected static final int RSC_LOGIN_POLICY = 17;
    protected static final int RSC_PASSWORD_CREATION_TIME = 18;
    protected static final int RSC_PASSWORD_EXPIRED = 19;
    protected static final int RSC_LAST_LOGIN_TIME = 20;
    protected static final int RSC_FAILED_LOGIN_ATTEMPTS = 21;
    protected static final int RSC_LOCKED = 22;
    protected static final int RSC_REASON_LOCKED = 23;
    protected static final int RSC_MESSAGE_TYPE = 24;
    protected static final int RSC_ADDRESS = 25;
    protected static final int RSC_FREQUENCY = 26;
    protected static final int RSC_SEND_TIME = 27;
    protected static final int RSC_COMMENT = 28;
    
    /**
     * Placeholder {0} becomes the profile-authority column and {1} the profile join. Each
     * three-argument IFNULL yields 'N' when its outer join found no authority row and 'Y' when one
     * matched. The outer joins keep users that lack an authority. The login-policy join is inner,
     * so a user row needs a matching policy. Wrapping SYSREMOTEUSER and SYSREMOTETYPE in
     * parentheses keeps a user with no remote entry, but with all messaging columns NULL.
     */
    protected static final String SQL_SELECT = 
        "SELECT " +
        "U.user_id, U.object_id, U.user_name, " +
        "IFNULL( AG.auth, 'N', 'Y' ) AS user_group, " +
        "IFNULL( AP.auth, 'N', 'Y' ) AS publishauth, " +
        "M.\"consolidate\", " +
        "IFNULL( AD.auth, 'N', 'Y' ) AS dbaauth, " +
        "IFNULL( AR.auth, 'N', 'Y' ) AS resourceauth, " +
        "IFNULL( AM.auth, 'N', 'Y' ) AS remotedbaauth, " +
        "IFNULL( AB.auth, 'N', 'Y' ) AS backupauth, " +
        "IFNULL( AV.auth, 'N', 'Y' ) AS validateauth, " +
        "{0} AS profileauth, " +
        "IFNULL( ARF.auth, 'N', 'Y' ) AS readfileauth, " +
        "IFNULL( ARCF.auth, 'N', 'Y' ) AS readclientfileauth, " +
        "IFNULL( AWCF.auth, 'N', 'Y' ) AS writeclientfileauth, " +
        "U.login_policy_id, " +
        "L.login_policy_name, " +
        "U.password_creation_time, " +
        "U.expire_password_on_login, " +
        "S.last_login_time, " +
        "S.failed_logins, " +
        "S.locked, " +
        "S.reason_locked, " +
        "T.type_name, " +
        "M.\"address\", " +
        "M.frequency, " +
        "M.send_time, " +
        "R.remarks " +
        "FROM " +
        "SYS.SYSUSER U " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AG ON AG.user_id = U.user_id AND AG.auth = 'GROUP' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AP ON AP.user_id = U.user_id AND AP.auth = 'PUBLISH' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AD ON AD.user_id = U.user_id AND AD.auth = 'DBA' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AR ON AR.user_id = U.user_id AND AR.auth = 'RESOURCE' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AM ON AM.user_id = U.user_id AND AM.auth = 'REMOTE DBA' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AB ON AB.user_id = U.user_id AND AB.auth = 'BACKUP' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AV ON AV.user_id = U.user_id AND AV.auth = 'VALIDATE'{1} " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY ARF ON ARF.user_id = U.user_id AND ARF.auth = 'READFILE' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY ARCF ON ARCF.user_id = U.user_id AND ARCF.auth = 'READCLIENTFILE' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AWCF ON AWCF.user_id = U.user_id AND AWCF.auth = 'WRITECLIENTFILE' " +
        "JOIN SYS.SYSLOGINPOLICY L ON L.login_policy_id = U.login_policy_id " +
        "LEFT OUTER JOIN dbo.sa_get_user_status() S ON S.user_id = U.user_id " +
        "LEFT OUTER JOIN ( " +
        "SYS.SYSREMOTEUSER M " +
        "JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id " +
        ") ON M.user_id = U.user_id " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = U.object_id";
    /**
     * Stands in for a column the server cannot supply, so the later column positions keep their
     * numbers.
     */
    protected static final String SQL_NULL = "NULL";
    protected static final String SQL_PROFILEAUTH_COLUMN = "IFNULL( AF.auth, 'N', 'Y' )";
    /**
     * Starts with a space because it is pasted directly after the VALIDATE condition, which has no
     * trailing space before the next join.
     */
    protected static final String SQL_PROFILEAUTH_JOIN = " LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AF ON AF.user_id = U.user_id AND AF.auth = 'PROFILE'";
    /**
     * {2} sits inside a quoted literal; getQuerySQL passes the name through database.prepareString
     * before substituting it.
     */
    protected static final String SQL_SELECT_USER = SQL_SELECT + " WHERE U.user_name = '{2}'";
    protected static final String SQL_SELECT_USERS = SQL_SELECT + " ORDER BY U.user_name";
    /**
     * Variant for servers without login policies. Positions 12 to 23 (profile through
     * reason_locked) are twelve NULLs, and the policy and user-status joins are dropped. Rows
     * still have 28 columns in the same order.
     */
    protected static final String SQL_NO_POLICIES_SELECT = 
        "SELECT " +
        "U.user_id, U.object_id, U.user_name, " +
        "IFNULL( AG.auth, 'N', 'Y' ) AS user_group, " +
        "IFNULL( AP.auth, 'N', 'Y' ) AS publishauth, " +
        "M.\"consolidate\", " +
        "IFNULL( AD.auth, 'N', 'Y' ) AS dbaauth, " +
        "IFNULL( AR.auth, 'N', 'Y' ) AS resourceauth, " +
        "IFNULL( AM.auth, 'N', 'Y' ) AS remotedbaauth, " +
        "IFNULL( AB.auth, 'N', 'Y' ) AS backupauth, " +
        "IFNULL( AV.auth, 'N', 'Y' ) AS validateauth, "
      + SQL_NULL + ", " + SQL_NULL + ", " + SQL_NULL + ", " + SQL_NULL + ", " + SQL_NULL + ", " + SQL_NULL + ", "
      + SQL_NULL + ", " + SQL_NULL + ", " + SQL_NULL + ", " + SQL_NULL + ", " + SQL_NULL + ", " + SQL_NULL + ", " +
        "T.type_name, " +
        "M.\"address\", " +
        "M.frequency, " +
        "M.send_time, " +
        "R.remarks " +
        "FROM " +
        "SYS.SYSUSER U " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AG ON AG.user_id = U.user_id AND AG.auth = 'GROUP' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AP ON AP.user_id = U.user_id AND AP.auth = 'PUBLISH' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AD ON AD.user_id = U.user_id AND AD.auth = 'DBA' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AR ON AR.user_id = U.user_id AND AR.auth = 'RESOURCE' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AM ON AM.user_id = U.user_id AND AM.auth = 'REMOTE DBA' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AB ON AB.user_id = U.user_id AND AB.auth = 'BACKUP' " +
        "LEFT OUTER JOIN SYS.SYSUSERAUTHORITY AV ON AV.user_id = U.user_id AND AV.auth = 'VALIDATE' " +
        "LEFT OUTER JOIN ( " +
        "SYS.SYSREMOTEUSER M " +
        "JOIN SYS.SYSREMOTETYPE T ON T.type_id = M.type_id " +
        ") ON M.user_id = U.user_id " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = U.object_id";
    /**
     * The name uses {0} here because this query has no profile placeholders to fill first.
     */
    protected static final String SQL_NO_POLICIES_SELECT_USER = SQL_NO_POLICIES_SELECT + " WHERE U.user_name = '{0}'";
    protected static final String SQL_NO_POLICIES_SELECT_USERS = SQL_NO_POLICIES_SELECT + " ORDER BY U.user_name";
    
    
    //
    // Static methods
    
    public static String getQuerySQL( SADatabase database, String userName ) {
        // With no login policies the profile check is skipped. The profile column is one of the
        // NULL positions in that query.
        if ( !database.areLoginPoliciesAvailable() ) {
            if ( userName == null ) {
                return SQL_NO_POLICIES_SELECT_USERS;
            }
            else {
                return MessageText.format( SQL_NO_POLICIES_SELECT_USER, new Object[] { database.prepareString( userName ) } );
            }
        }
        
        else {
            String profileColumn;
            String profileJoin;
            
            // When PROFILE authority is unavailable, the column becomes NULL and the join is
            // replaced by an empty string. That removes the AF alias the column would otherwise
            // refer to.
            if ( database.isProfileAuthorityAvailable() ) {
                profileColumn = SQL_PROFILEAUTH_COLUMN;
                profileJoin = SQL_PROFILEAUTH_JOIN;
            }
            else {
                profileColumn = SQL_NULL;
                profileJoin = "";
            }
            // A null name selects every user ordered by name. A non-null name adds a WHERE on
            // user_name instead.
            if ( userName == null ) {
                return MessageText.format( SQL_SELECT_USERS, new Object[] { profileColumn, profileJoin } );
            }
            else {
                return MessageText.format( SQL_SELECT_USER, new Object[] { profileColumn, profileJoin, database.prepareString( userName ) } );
            }
        }
    }
    
    
    //
    // Member variables
    
    protected Map<String, SAUser> _userMap;
    
    
    //
    // Constructor
    
    public SAUserSet( SADatabase database ) {
        super( database );
        
        // Starts empty and is filled only through _addObject as the base set loads users.
        _userMap = new HashMap<String, SAUser>();
    }
    
    
    //
    // Methods
    
    public void destroy() {
        // Makes repeated destroy calls harmless. The base cleanup and the map release each run
        // once.
        if ( _isDestroyed ) {
            return;
        }
        super.destroy();
        
        _userMap = null;
    }
    
    /**
     * Loads the set first so the map is populated. It returns null when no user has exactly this
     * name, since the HashMap lookup is case-sensitive.
     */
    public SAUser getUser( String name ) throws SAException {
        _loadObjects();
        
        return _userMap.get( name );
    }
    
    public Set<SAUser> getObjects( boolean includeSYS, boolean includePUBLIC, boolean includeFilteredOwners ) throws SAException {

        // The base getObjects result is returned unchanged when no filter applies. Otherwise a new
        // set is built.
        Set<SAUser> allUsers = super.getObjects();
        
        // If we are including system users, public users, and filtered owned
        // objects, then we don't need to do any further filtering
        if ( includeSYS && includePUBLIC && includeFilteredOwners ) {
            return allUsers;
        }
        
        // A LinkedHashSet keeps the base set's iteration order among the users that pass the
        // filters.
        Set<SAUser> users = new LinkedHashSet<SAUser>();
        Set<String> filteredOwners = _database.getFilteredOwners();

        for ( SAUser user : allUsers ) {
            String name = user.getName();
            // SYS and PUBLIC are matched by exact, case-sensitive name.
            if ( !includeSYS && name.equals( "SYS" ) ) {
                continue;
            }
            if ( !includePUBLIC && name.equals( "PUBLIC" ) ) {
                continue;
            }
            // A null filtered-owner set means no user is excluded on owner grounds, even when
            // includeFilteredOwners is false.
            if ( !includeFilteredOwners && (filteredOwners != null && filteredOwners.contains( name )) ) {
                continue;
            }
            users.add( user );
        }
        
        return users;
    }
    
    public void setPublisher( SAUser newPublisher ) throws SAException {
        
        // Only the first user reporting isPublisher is taken as the current publisher.
        SAUser oldPublisher = null;
        Set<SAUser> allUsers = getObjects();
        for ( SAUser user : allUsers ) {
            if ( user.isPublisher() ) {
                oldPublisher = user;
                break;
            }
        }
        
        // Returns early when the old and new publisher are the same, including when both are null,
        // so nothing is modified.
        if ( SQLAnyUtils.equals( oldPublisher, newPublisher ) ) {
            return;
        }
        
        // The old publisher is cleared and modified before the new one is set. Passing null for
        // newPublisher only removes the flag from the current holder.
        if ( oldPublisher != null ) {
            oldPublisher.setPublisher( false );
            oldPublisher.modify();
        }
        if ( newPublisher != null ) {
            newPublisher.setPublisher( true );
            newPublisher.modify();
        }
    }
    
    public void setConsolidatedUser( SAUser newConsolidatedUser, String messageType, String address, SAUser.SendFrequency frequency, Time sendTime ) throws SAException {
        
        // Only the first loaded user with isConsolidated counts as the current consolidated user.
        SAUser oldReplicatedUser = null;
        Set<SAUser> allUsers = getObjects();
        for ( SAUser user : allUsers ) {
            if ( user.isConsolidated() ) {
                oldReplicatedUser = user;
                break;
            }
        }
        
        // Unlike setPublisher, an unchanged consolidated user is not skipped. The new user's
        // messaging settings are still rewritten and modified.
        if ( oldReplicatedUser == null && newConsolidatedUser == null ) {
            return;
        }
        
        // The old user is cleared only when it differs from the new one. If both are the same
        // user, the flag stays set and only the settings below change.
        if ( oldReplicatedUser != null && !oldReplicatedUser.equals( newConsolidatedUser ) ) {
            oldReplicatedUser.setConsolidated( false );
            oldReplicatedUser.modify();
        }
        // A null new user only clears the old one. In that case the message type, address,
        // frequency and send time are ignored.
        if ( newConsolidatedUser != null ) {
            newConsolidatedUser.setConsolidated( true );
            newConsolidatedUser.setMessageType( messageType );
            newConsolidatedUser.setAddress( address );
            newConsolidatedUser.setSendFrequency( frequency );
            newConsolidatedUser.setSendTime( sendTime );
            newConsolidatedUser.modify();
        }
    }
    
    // SAObjectSet methods
    
    protected void _addObject( SAUser newObject ) {
        String name = newObject.getName();
        // Names are the map key, so two loaded users with the same name would collide. The
        // assertion catches this when assertions are enabled.
        assert !_userMap.containsKey( name ) : "User \"" + name + "\" already present in user map";
        _userMap.put( name, newObject );

        super._addObject( newObject );
    }
    
    protected void _removeObject( SAUser object ) {
        String name = object.getName();
        // Removal goes by current name. The object must still have the name under which _addObject
        // stored it.
        assert _userMap.containsKey( name ) : "User \"" + name + "\" not present in user map";
        _userMap.remove( name );

        super._removeObject( object );
    }
    
    /**
     * Used for loading the whole set, so it always asks for all users ordered by name.
     */
    public String getQuerySQL() {
        return getQuerySQL( _database, null );
    }
    
    /**
     * Localized message for when running the load query fails.
     */
    public String getQueryExceptionMessage() {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_USER_SET_FAILED" );
    }
    
    /**
     * Each call creates a new SAUser bound to this set's database.
     */
    public SAUser getObjectInstance() {
        return new SAUser( _database );
    }
}
