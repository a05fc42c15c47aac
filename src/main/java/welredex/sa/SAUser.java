package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.nio.charset.StandardCharsets;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents a user or group of a database: its authorities, login state and its part in
 * message-based replication (publisher, consolidated or remote user).
 */
public class SAUser extends SAObject<SAUser>
{
    /**
     * The kinds of user, with the keys of their localized type name and messages.
     */
    public enum UserType {
        USER("USER_TYPE_USER", "USER_ERRM_LOAD_FAILED_USER",
            "USER_ERRM_MODIFY_FAILED_USER", "USER_ERRM_WAS_DELETED_USER"),
        GROUP("USER_TYPE_GROUP", "USER_ERRM_LOAD_FAILED_GROUP",
            "USER_ERRM_MODIFY_FAILED_GROUP", "USER_ERRM_WAS_DELETED_GROUP"),
        PUBLISHER("USER_TYPE_PUBLISHER", "USER_ERRM_LOAD_FAILED_PUBLISHER",
            "USER_ERRM_MODIFY_FAILED_PUBLISHER", "USER_ERRM_WAS_DELETED_PUBLISHER"),
        REMOTE("USER_TYPE_REMOTE", "USER_ERRM_LOAD_FAILED_REMOTE",
            "USER_ERRM_MODIFY_FAILED_REMOTE", "USER_ERRM_WAS_DELETED_REMOTE"),
        CONSOLIDATED("USER_TYPE_CONSOLIDATED", "USER_ERRM_LOAD_FAILED_CONSOLIDATED",
            "USER_ERRM_MODIFY_FAILED_CONSOLIDATED", "USER_ERRM_WAS_DELETED_CONSOLIDATED");

        protected String _typeKey;
        protected String _errmLoadFailedKey;
        protected String _errmModifyFailedKey;
        protected String _errmWasDeletedKey;

        UserType(String typeKey, String errmLoadFailedKey, String errmModifyFailedKey, String errmWasDeletedKey) {
            _typeKey = typeKey;
            _errmLoadFailedKey = errmLoadFailedKey;
            _errmModifyFailedKey = errmModifyFailedKey;
            _errmWasDeletedKey = errmWasDeletedKey;
        }
    }

    /**
     * How often replication messages are sent to a consolidated or remote user.  The code is
     * the one the catalog keeps; the keyword follows SEND in GRANT REMOTE and GRANT CONSOLIDATE.
     */
    public enum SendFrequency {
        ALWAYS("A", null, null),
        PERIODICALLY("P", "EVERY", "01:00"),
        DAILY("D", "AT", "00:00");

        protected String _code;
        protected String _sqlKeyword;
        protected String _defaultValue;

        SendFrequency(String code, String sqlKeyword, String defaultValue) {
            _code = code;
            _sqlKeyword = sqlKeyword;
            _defaultValue = defaultValue;
        }

        /**
         * Returns the send time (hh:mm) that a new setting starts with, or <b>null</b>.
         */
        public String getDefaultValue() {
            return _defaultValue;
        }

        static SendFrequency _decode(String code) {
            for ( SendFrequency frequency : values() ) {
                if ( frequency._code.equals(code) ) {
                    return frequency;
                }
            }
            return ALWAYS;
        }
    }

    protected long _userId;
    protected String _name;
    protected boolean _isGroup;
    protected boolean _isPublisher;
    protected boolean _isConsolidated;
    protected boolean _isRemote;
    protected boolean _hasDBAAuthority;
    protected boolean _hasResourceAuthority;
    protected boolean _hasRemoteDBAAuthority;
    protected boolean _hasBackupAuthority;
    protected boolean _hasValidateAuthority;
    protected boolean _hasProfileAuthority;
    protected boolean _hasReadFileAuthority;
    protected boolean _hasReadClientFileAuthority;
    protected boolean _hasWriteClientFileAuthority;
    protected String _loginPolicy;
    protected Timestamp _passwordCreationTime;
    protected boolean _isPasswordExpired;
    protected Timestamp _lastLoginTime;
    protected int _failedLoginAttempts;
    protected boolean _isLocked;
    protected String _reasonLocked;
    protected String _messageType;
    protected String _address;
    protected SendFrequency _sendFrequency = SendFrequency.ALWAYS;
    protected Time _sendTime;
    protected String _comment;

    /**
     * The password that modify() or create() sets, when _isPasswordChanged; <b>null</b> takes it away.
     */
    protected String _password;
    protected boolean _isPasswordChanged;

    /**
     * The settings as the database holds them, to tell what modify() must change.  A new user
     * holds none of them yet.
     */
    protected boolean _isPublisherCache;
    protected boolean _isConsolidatedCache;
    protected boolean _isRemoteCache;
    protected boolean[] _authoritiesCache = new boolean[AUTHORITIES.length];
    protected String _loginPolicyCache;
    protected boolean _isPasswordExpiredCache;
    protected String _commentCache;
    protected String _messageTypeCache;
    protected String _addressCache;
    protected SendFrequency _sendFrequencyCache = SendFrequency.ALWAYS;
    protected Time _sendTimeCache;

    /**
     * The authorities in the order of _getAuthorities, as GRANT names them.
     */
    protected static final String[] AUTHORITIES = { "DBA", "RESOURCE", "REMOTE DBA", "BACKUP", "VALIDATE",
        "PROFILE", "READFILE", "READCLIENTFILE", "WRITECLIENTFILE" };

    /**
     * The user names that the database makes for itself.
     */
    protected static final String[] SYSTEM_NAMES = { "SYS", "PUBLIC", "dbo" };

    /**
     * Returns whether the password may be given to a user: no more than 255 bytes (as the
     * database counts them), no semicolon, no quote at the start and no white space at either end.
     *
     * @param database the database of the user
     * @param password the password
     * @param allowEmpty whether an empty password is allowed
     */
    public static boolean isValidPassword(SADatabase database, String password, boolean allowEmpty)
        throws SAException
    {
        if ( password == null || (password.isEmpty() && !allowEmpty) ) {
            return false;
        }
        if ( password.isEmpty() ) {
            return true;
        }
        long length;
        SAQuery query = database.createQuery();
        try {
            query.open("SELECT BYTE_LENGTH( ? )", password);
            query.next();
            length = query.getLong(1);
        } catch ( SAException e ) {
            e.setLocalizedMessage(SAUtils.getLocalizedString("USER_ERRM_VERIFY_PASSWORD_BYTE_LENGTH_FAILED"));
            throw e;
        } finally {
            query.close();
        }
        char first = password.charAt(0);
        return length <= 255 && password.indexOf(';') < 0 && first != '\'' && first != '"'
            && !Character.isWhitespace(first) && !Character.isWhitespace(password.charAt(password.length() - 1));
    }

    public SAUser(SADatabase database)
    {
        super(database);
    }

    public long getUserId()
    {
        return _userId;
    }

    public String getName()
    {
        return _name;
    }

    public String getComment()
    {
        return _comment;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public void setGroup(boolean isGroup)
    {
        _isGroup = isGroup;
    }

    /**
     * Returns whether the user is one of the groups that the database makes for itself.
     */
    public boolean isSystemGroup()
    {
        return Arrays.asList(SYSTEM_NAMES).contains(_name);
    }

    public void setComment(String comment)
    {
        _comment = comment;
    }

    /**
     * Sets the password that modify() gives the user; <b>null</b> takes the password away.
     */
    public void setPassword(String password)
    {
        _password = password;
        _isPasswordChanged = true;
    }

    /**
     * Returns the password as the database keeps it (a digest), or <b>null</b> for a user
     * without a password.
     */
    public byte[] getEncryptedPassword()
        throws SAException
    {
        SAQuery query = _database.createQuery();
        try {
            query.open("SELECT password FROM SYS.SYSUSER WHERE user_id = ?", _userId);
            String digest = query.next() ? query.getString(1) : null;
            return digest == null ? null : digest.getBytes(StandardCharsets.US_ASCII);
        } catch ( SAException e ) {
            e.setLocalizedMessage(_getMessage("USER_ERRM_LOAD_PASSWORD_FAILED_" + _getTypeSuffix()));
            throw e;
        } finally {
            query.close();
        }
    }

    public boolean hasDBAAuthority()
    {
        return _hasDBAAuthority;
    }

    public void setDBAAuthority(boolean has)
    {
        _hasDBAAuthority = has;
    }

    public boolean hasResourceAuthority()
    {
        return _hasResourceAuthority;
    }

    public void setResourceAuthority(boolean has)
    {
        _hasResourceAuthority = has;
    }

    public boolean hasRemoteDBAAuthority()
    {
        return _hasRemoteDBAAuthority;
    }

    public void setRemoteDBAAuthority(boolean has)
    {
        _hasRemoteDBAAuthority = has;
    }

    public boolean hasBackupAuthority()
    {
        return _hasBackupAuthority;
    }

    public void setBackupAuthority(boolean has)
    {
        _hasBackupAuthority = has;
    }

    public boolean hasValidateAuthority()
    {
        return _hasValidateAuthority;
    }

    public void setValidateAuthority(boolean has)
    {
        _hasValidateAuthority = has;
    }

    public boolean hasProfileAuthority()
    {
        return _hasProfileAuthority;
    }

    public void setProfileAuthority(boolean has)
    {
        _hasProfileAuthority = has;
    }

    public boolean hasReadFileAuthority()
    {
        return _hasReadFileAuthority;
    }

    public void setReadFileAuthority(boolean has)
    {
        _hasReadFileAuthority = has;
    }

    public boolean hasReadClientFileAuthority()
    {
        return _hasReadClientFileAuthority;
    }

    public void setReadClientFileAuthority(boolean has)
    {
        _hasReadClientFileAuthority = has;
    }

    public boolean hasWriteClientFileAuthority()
    {
        return _hasWriteClientFileAuthority;
    }

    public void setWriteClientFileAuthority(boolean has)
    {
        _hasWriteClientFileAuthority = has;
    }

    public String getLoginPolicy()
    {
        return _loginPolicy;
    }

    public void setLoginPolicy(String loginPolicy)
    {
        _loginPolicy = loginPolicy;
    }

    public Timestamp getPasswordCreationTime()
    {
        return _passwordCreationTime;
    }

    public Boolean isPasswordExpired()
    {
        return _isPasswordExpired;
    }

    public void setPasswordExpired(boolean isPasswordExpired)
    {
        _isPasswordExpired = isPasswordExpired;
    }

    public Timestamp getLastLoginTime()
    {
        return _lastLoginTime;
    }

    public Integer getFailedLoginAttempts()
    {
        return _failedLoginAttempts;
    }

    public Boolean isLocked()
    {
        return _isLocked;
    }

    /**
     * Returns Yes or No, with the reason when the user is locked.
     */
    public String getDisplayLocked()
    {
        if ( !_isLocked ) {
            return SAUtils.getLocalizedString("MISC_NO");
        }
        String yes = SAUtils.getLocalizedString("MISC_YES");
        return _reasonLocked == null ? yes : MessageText.format(
            SAUtils.getLocalizedString("USER_LOCKED_AND_REASON_LOCKED"), new Object[] { yes, _reasonLocked });
    }

    /**
     * Unlocks the user at once (ALTER USER ... RESET LOGIN POLICY) and reads its login state again.
     */
    public void resetLoginPolicy()
        throws SAException
    {
        SAQuery query = _database.createQuery();
        try {
            _database.execute("ALTER USER " + _database.quoteIdentifier(_name) + " RESET LOGIN POLICY");
            query.open("SELECT last_login_time, failed_logins, locked, reason_locked "
                + "FROM dbo.sa_get_user_status() WHERE user_id = ?", _userId);
            if ( query.next() ) {
                _lastLoginTime = query.getTimestamp(1);
                _failedLoginAttempts = query.getInt(2);
                _isLocked = _isYes(query, 3);
                _reasonLocked = query.getString(4);
            }
        } catch ( SAException e ) {
            e.setLocalizedMessage(_getMessage(getType()._errmModifyFailedKey));
            throw e;
        } finally {
            query.close();
        }
    }

    public boolean isRemote()
    {
        return _isRemote;
    }

    /**
     * Makes the user a remote user, or not; a remote user is no consolidated user.
     */
    public void setRemote(boolean isRemote)
    {
        _isRemote = isRemote;
        _isConsolidated &= !isRemote;
    }

    public String getMessageType()
    {
        return _messageType;
    }

    public String getAddress()
    {
        return _address;
    }

    public SendFrequency getSendFrequency()
    {
        return _sendFrequency;
    }

    public Time getSendTime()
    {
        return _sendTime;
    }

    public UserType getType()
    {
        if ( _isPublisher ) {
            return UserType.PUBLISHER;
        }
        if ( _isConsolidated ) {
            return UserType.CONSOLIDATED;
        }
        if ( _isRemote ) {
            return UserType.REMOTE;
        }
        return _isGroup ? UserType.GROUP : UserType.USER;
    }

    public boolean isPublisher()
    {
        return _isPublisher;
    }

    public void setPublisher(boolean isPublisher)
    {
        _isPublisher = isPublisher;
    }

    public boolean isConsolidated()
    {
        return _isConsolidated;
    }

    /**
     * Makes the user the consolidated user, or not; a consolidated user is no remote user.
     */
    public void setConsolidated(boolean isConsolidated)
    {
        _isConsolidated = isConsolidated;
        _isRemote &= !isConsolidated;
    }

    public void setMessageType(String messageType)
    {
        _messageType = messageType;
    }

    public void setAddress(String address)
    {
        _address = address;
    }

    public void setSendFrequency(SendFrequency sendFrequency)
    {
        _sendFrequency = sendFrequency;
    }

    public void setSendTime(Time sendTime)
    {
        _sendTime = sendTime;
    }

    /**
     * Loads the user again by its name.
     */
    public void load(boolean forceLoad)
        throws SAException
    {
        boolean oldIsLoaded = _isLoaded;
        SAQuery query = _database.createQuery();
        SAUserSet userSet = _database.getUserSet();

        if ( forceLoad && oldIsLoaded ) {
            unload();
        }
        try {
            query.open(SAUserSet.getQuerySQL(_database, _name));
            if ( query.next() ) {
                load(query);
            } else {
                _isLoaded = false;
            }
        } catch ( SAException e ) {
            e.setLocalizedMessage(_getMessage(getType()._errmLoadFailedKey));
            throw e;
        } finally {
            query.close();
        }

        SAObjectLoader.tellSet(this, oldIsLoaded, userSet, () -> _getMessage(getType()._errmWasDeletedKey));
    }

    /**
     * Reads a row of the SAUserSet query (columns SAUserSet.RSC_*).
     */
    public void load(SAQuery query)
        throws SAException
    {
        _userId = query.getLong(SAUserSet.RSC_USER_ID);
        _name = query.getString(SAUserSet.RSC_NAME);
        _isGroup = _isYes(query, SAUserSet.RSC_GROUP);
        _isPublisher = _isYes(query, SAUserSet.RSC_PUBLISHER);
        // The consolidate column is null for a user that is neither remote nor consolidated
        String consolidate = query.getString(SAUserSet.RSC_CONSOLIDATE);
        _isConsolidated = "Y".equals(consolidate);
        _isRemote = "N".equals(consolidate);
        _hasDBAAuthority = _isYes(query, SAUserSet.RSC_DBA);
        _hasResourceAuthority = _isYes(query, SAUserSet.RSC_RESOURCE);
        _hasRemoteDBAAuthority = _isYes(query, SAUserSet.RSC_REMOTE_DBA);
        _hasBackupAuthority = _isYes(query, SAUserSet.RSC_BACKUP);
        _hasValidateAuthority = _isYes(query, SAUserSet.RSC_VALIDATE);
        _hasProfileAuthority = _isYes(query, SAUserSet.RSC_PROFILE);
        _hasReadFileAuthority = _isYes(query, SAUserSet.RSC_READFILE);
        _hasReadClientFileAuthority = _isYes(query, SAUserSet.RSC_READCLIENTFILE);
        _hasWriteClientFileAuthority = _isYes(query, SAUserSet.RSC_WRITECLIENTFILE);
        _loginPolicy = query.getString(SAUserSet.RSC_LOGIN_POLICY);
        _passwordCreationTime = query.getTimestamp(SAUserSet.RSC_PASSWORD_CREATION_TIME);
        _isPasswordExpired = _isYes(query, SAUserSet.RSC_PASSWORD_EXPIRED);
        _lastLoginTime = query.getTimestamp(SAUserSet.RSC_LAST_LOGIN_TIME);
        _failedLoginAttempts = query.getInt(SAUserSet.RSC_FAILED_LOGIN_ATTEMPTS);
        _isLocked = _isYes(query, SAUserSet.RSC_LOCKED);
        _reasonLocked = query.getString(SAUserSet.RSC_REASON_LOCKED);
        _messageType = query.getString(SAUserSet.RSC_MESSAGE_TYPE);
        _address = query.getString(SAUserSet.RSC_ADDRESS);
        _sendFrequency = SendFrequency._decode(query.getString(SAUserSet.RSC_FREQUENCY));
        _sendTime = query.getTime(SAUserSet.RSC_SEND_TIME);
        _comment = query.getString(SAUserSet.RSC_COMMENT);

        _isLoaded = true;
        _password = null;
        _isPasswordChanged = false;
        _isPublisherCache = _isPublisher;
        _isConsolidatedCache = _isConsolidated;
        _isRemoteCache = _isRemote;
        _messageTypeCache = _messageType;
        _addressCache = _address;
        _sendFrequencyCache = _sendFrequency;
        _sendTimeCache = _sendTime;
        _authoritiesCache = _getAuthorities();
        _loginPolicyCache = _loginPolicy;
        _isPasswordExpiredCache = _isPasswordExpired;
        _commentCache = _comment;
    }

    /**
     * Creates the user (GRANT CONNECT) with its password, group, replication settings,
     * authorities, login policy and comment, and loads it, which adds it to the user set.
     */
    public void create()
        throws SAException
    {
        List<Object[]> statements = new ArrayList<Object[]>();
        statements.add(_getConnectStatement());
        statements.addAll(_getChangeStatements());
        _execute(statements, "USER_ERRM_CREATE_FAILED_" + _getTypeSuffix());
        load(false);
    }

    /**
     * Writes what was changed to the database: the publisher, remote and consolidated user
     * settings, authorities, password, login policy and comment; then loads the user again.
     */
    public boolean modify()
        throws SAException
    {
        List<Object[]> statements = _getChangeStatements();
        if ( _isPasswordChanged ) {
            statements.add(_getConnectStatement());
        }
        if ( statements.isEmpty() ) {
            return false;
        }
        _execute(statements, getType()._errmModifyFailedKey);
        load(false);
        return true;
    }

    public void revert()
    {
        _isPublisher = _isPublisherCache;
        _isConsolidated = _isConsolidatedCache;
        _isRemote = _isRemoteCache;
        _messageType = _messageTypeCache;
        _address = _addressCache;
        _sendFrequency = _sendFrequencyCache;
        _sendTime = _sendTimeCache;
        _hasDBAAuthority = _authoritiesCache[0];
        _hasResourceAuthority = _authoritiesCache[1];
        _hasRemoteDBAAuthority = _authoritiesCache[2];
        _hasBackupAuthority = _authoritiesCache[3];
        _hasValidateAuthority = _authoritiesCache[4];
        _hasProfileAuthority = _authoritiesCache[5];
        _hasReadFileAuthority = _authoritiesCache[6];
        _hasReadClientFileAuthority = _authoritiesCache[7];
        _hasWriteClientFileAuthority = _authoritiesCache[8];
        _loginPolicy = _loginPolicyCache;
        _isPasswordExpired = _isPasswordExpiredCache;
        _comment = _commentCache;
        _password = null;
        _isPasswordChanged = false;
    }

    /**
     * Returns a new user with this one's kind, replication settings, authorities, login policy
     * and comment, but no name and no password yet.
     */
    public SAUser duplicate()
    {
        return duplicate(_database);
    }

    /**
     * Returns a new user of the given database like duplicate(); the login policy is kept only
     * within the same database.
     */
    public SAUser duplicate(SADatabase database)
    {
        SAUser copy = new SAUser(database);
        copy._isGroup = _isGroup;
        copy._isPublisher = _isPublisher;
        copy._isConsolidated = _isConsolidated;
        copy._isRemote = _isRemote;
        copy._messageType = _messageType;
        copy._address = _address;
        copy._sendFrequency = _sendFrequency;
        copy._sendTime = _sendTime;
        copy._hasDBAAuthority = _hasDBAAuthority;
        copy._hasResourceAuthority = _hasResourceAuthority;
        copy._hasRemoteDBAAuthority = _hasRemoteDBAAuthority;
        copy._hasBackupAuthority = _hasBackupAuthority;
        copy._hasValidateAuthority = _hasValidateAuthority;
        copy._hasProfileAuthority = _hasProfileAuthority;
        copy._hasReadFileAuthority = _hasReadFileAuthority;
        copy._hasReadClientFileAuthority = _hasReadClientFileAuthority;
        copy._hasWriteClientFileAuthority = _hasWriteClientFileAuthority;
        copy._loginPolicy = database == _database ? _loginPolicy : null;
        copy._comment = _comment;
        return copy;
    }

    public Icon getIcon(boolean expanded)
    {
        return SAUtils.getIcon(_isGroup ? "group" : "user", expanded);
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString(getType()._typeKey);
    }

    public Object getKey()
    {
        return _userId;
    }

    /**
     * Returns GRANT CONNECT TO user [IDENTIFIED BY password], with the password as a parameter.
     */
    protected Object[] _getConnectStatement()
    {
        String sql = "GRANT CONNECT TO " + _database.quoteIdentifier(_name);
        if ( _password == null ) {
            return new Object[] { sql, null, null };
        }
        return new Object[] { sql + " IDENTIFIED BY ?", sql + " IDENTIFIED BY ***", new Object[] { _password } };
    }

    /**
     * Returns the statements that bring the database in line with the changed settings, each as
     * { sql, masked sql or null, parameters or null }.
     */
    protected List<Object[]> _getChangeStatements()
    {
        List<Object[]> statements = new ArrayList<Object[]>();
        String name = _database.quoteIdentifier(_name);
        boolean replicationChanged = !SQLAnyUtils.equals(_messageType, _messageTypeCache)
            || !SQLAnyUtils.equals(_address, _addressCache)
            || _sendFrequency != _sendFrequencyCache
            || !SQLAnyUtils.equals(_sendTime, _sendTimeCache);

        if ( _isGroup && !_isLoaded ) {
            statements.add(new Object[] { "GRANT GROUP TO " + name, null, null });
        }
        if ( _isPublisher != _isPublisherCache ) {
            statements.add(new Object[] { (_isPublisher ? "GRANT PUBLISH TO " : "REVOKE PUBLISH FROM ") + name, null, null });
        }
        if ( _isRemoteCache && !_isRemote ) {
            statements.add(new Object[] { "REVOKE REMOTE FROM " + name, null, null });
        }
        if ( _isConsolidatedCache && !_isConsolidated ) {
            statements.add(new Object[] { "REVOKE CONSOLIDATE FROM " + name, null, null });
        }
        if ( (_isRemote && (!_isRemoteCache || replicationChanged))
                || (_isConsolidated && (!_isConsolidatedCache || replicationChanged)) ) {
            statements.add(_getGrantRemoteStatement());
        }
        boolean[] authorities = _getAuthorities();
        for ( int i = 0; i < AUTHORITIES.length; i++ ) {
            if ( authorities[i] != _authoritiesCache[i] ) {
                statements.add(new Object[] { authorities[i] ? "GRANT " + AUTHORITIES[i] + " TO " + name
                    : "REVOKE " + AUTHORITIES[i] + " FROM " + name, null, null });
            }
        }
        if ( _loginPolicy != null && !_loginPolicy.equals(_loginPolicyCache) ) {
            statements.add(new Object[] { "ALTER USER " + name + " LOGIN POLICY " + _database.quoteIdentifier(_loginPolicy), null, null });
        }
        if ( _isPasswordExpired != _isPasswordExpiredCache ) {
            statements.add(new Object[] { "ALTER USER " + name + " FORCE PASSWORD CHANGE " + (_isPasswordExpired ? "ON" : "OFF"), null, null });
        }
        String comment = _comment == null || _comment.isEmpty() ? null : _comment;
        if ( !SQLAnyUtils.equals(comment, _commentCache == null || _commentCache.isEmpty() ? null : _commentCache) ) {
            statements.add(new Object[] { "COMMENT ON USER " + name + " IS ?", null, new Object[] { comment } });
        }
        return statements;
    }

    /**
     * Returns GRANT REMOTE|CONSOLIDATE TO user TYPE type ADDRESS ? [SEND EVERY|AT ?].
     */
    protected Object[] _getGrantRemoteStatement()
    {
        StringBuilder sqlBuffer = new StringBuilder(128);
        List<Object> parameters = new ArrayList<Object>();
        sqlBuffer.append(_isConsolidated ? "GRANT CONSOLIDATE TO " : "GRANT REMOTE TO ");
        sqlBuffer.append(_database.quoteIdentifier(_name));
        sqlBuffer.append(" TYPE ");
        sqlBuffer.append(_database.quoteIdentifier(_messageType));
        sqlBuffer.append(" ADDRESS ?");
        parameters.add(_address);
        if ( _sendFrequency._sqlKeyword != null ) {
            sqlBuffer.append(" SEND ");
            sqlBuffer.append(_sendFrequency._sqlKeyword);
            sqlBuffer.append(" ?");
            parameters.add(_sendTime.toString());
        }
        return new Object[] { sqlBuffer.toString(), null, parameters.toArray() };
    }

    /**
     * Runs the statements; a failure gets the message of the given key, naming the user.
     */
    protected void _execute(List<Object[]> statements, String errorKey)
        throws SAException
    {
        try {
            for ( Object[] statement : statements ) {
                _database.execute((String) statement[0], (String) statement[1], (Object[]) statement[2]);
            }
        } catch ( SAException e ) {
            e.setLocalizedMessage(_getMessage(errorKey));
            throw e;
        }
    }

    protected boolean[] _getAuthorities()
    {
        return new boolean[] { _hasDBAAuthority, _hasResourceAuthority, _hasRemoteDBAAuthority, _hasBackupAuthority,
            _hasValidateAuthority, _hasProfileAuthority, _hasReadFileAuthority, _hasReadClientFileAuthority,
            _hasWriteClientFileAuthority };
    }

    /**
     * Returns the end of the message keys of the user's type, such as REMOTE.
     */
    protected String _getTypeSuffix()
    {
        return getType().name();
    }

    /**
     * Returns the message of the given key, naming the user.
     */
    protected String _getMessage(String key)
    {
        return MessageText.format(SAUtils.getLocalizedString(key),
            new Object[] { getDisplayName() });
    }

    protected static boolean _isYes(SAQuery query, int column)
        throws SAException
    {
        return "Y".equals(query.getString(column));
    }
}
