package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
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
     * the one the catalog keeps; the keyword follows SEND in GRANT CONSOLIDATE.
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
    protected BigDecimal _objectId;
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
    protected long _loginPolicyId;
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
     * The replication settings as the database holds them, to tell what modify() must change.
     */
    protected boolean _isPublisherCache;
    protected boolean _isConsolidatedCache;
    protected String _messageTypeCache;
    protected String _addressCache;
    protected SendFrequency _sendFrequencyCache = SendFrequency.ALWAYS;
    protected Time _sendTimeCache;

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

    public void setConsolidated(boolean isConsolidated)
    {
        _isConsolidated = isConsolidated;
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

        if ( _isLoaded ) {
            if ( oldIsLoaded ) {
                userSet.objectChanged(this);
            } else {
                userSet.objectAdded(this);
            }
        } else {
            if ( oldIsLoaded ) {
                userSet.objectRemoved(this);
            }
            throw new SAException(_getMessage(getType()._errmWasDeletedKey));
        }
    }

    /**
     * Reads a row of the SAUserSet query (columns SAUserSet.RSC_*).
     */
    public void load(SAQuery query)
        throws SAException
    {
        _userId = query.getLong(SAUserSet.RSC_USER_ID);
        _objectId = query.getBigDecimal(SAUserSet.RSC_OBJECT_ID);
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
        _loginPolicyId = query.getLong(SAUserSet.RSC_LOGIN_POLICY_ID);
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
        _isPublisherCache = _isPublisher;
        _isConsolidatedCache = _isConsolidated;
        _messageTypeCache = _messageType;
        _addressCache = _address;
        _sendFrequencyCache = _sendFrequency;
        _sendTimeCache = _sendTime;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    public void create()
    {
        throw new UnsupportedOperationException("Can't create a user");
    }

    /**
     * Writes the changed publisher and consolidated user settings to the database: GRANT or
     * REVOKE PUBLISH, GRANT or REVOKE CONSOLIDATE; then loads the user again.
     */
    public boolean modify()
        throws SAException
    {
        List<String> statements = new ArrayList<String>();
        String name = _database.quoteIdentifier(_name);

        if ( _isPublisher != _isPublisherCache ) {
            statements.add(_isPublisher ? "GRANT PUBLISH TO " + name : "REVOKE PUBLISH FROM " + name);
        }
        if ( _isConsolidated ) {
            if ( !_isConsolidatedCache
                    || !SQLAnyUtils.equals(_messageType, _messageTypeCache)
                    || !SQLAnyUtils.equals(_address, _addressCache)
                    || _sendFrequency != _sendFrequencyCache
                    || !SQLAnyUtils.equals(_sendTime, _sendTimeCache) ) {
                statements.add(_getGrantConsolidateStatement());
            }
        } else if ( _isConsolidatedCache ) {
            statements.add("REVOKE CONSOLIDATE FROM " + name);
        }
        if ( statements.isEmpty() ) {
            return false;
        }

        try {
            for ( String statement : statements ) {
                _database.execute(statement);
            }
        } catch ( SAException e ) {
            e.setLocalizedMessage(_getMessage(getType()._errmModifyFailedKey));
            throw e;
        }
        load(false);
        return true;
    }

    public void revert()
    {
        _isPublisher = _isPublisherCache;
        _isConsolidated = _isConsolidatedCache;
        _messageType = _messageTypeCache;
        _address = _addressCache;
        _sendFrequency = _sendFrequencyCache;
        _sendTime = _sendTimeCache;
    }

    public void delete()
    {
        throw new UnsupportedOperationException("Can't delete a user");
    }

    public SAUser duplicate()
    {
        throw new UnsupportedOperationException("Can't duplicate a user");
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

    public String getScript()
    {
        throw new UnsupportedOperationException("Can't script a user");
    }

    /**
     * Returns GRANT CONSOLIDATE TO user TYPE type ADDRESS 'address' [SEND EVERY|AT 'hh:mm:ss'].
     */
    protected String _getGrantConsolidateStatement()
    {
        StringBuilder sqlBuffer = new StringBuilder(128);
        sqlBuffer.append("GRANT CONSOLIDATE TO ");
        sqlBuffer.append(_database.quoteIdentifier(_name));
        sqlBuffer.append(" TYPE ");
        sqlBuffer.append(_database.quoteIdentifier(_messageType));
        sqlBuffer.append(" ADDRESS ");
        sqlBuffer.append(_database.quoteString(_address));
        if ( _sendFrequency._sqlKeyword != null ) {
            sqlBuffer.append(" SEND ");
            sqlBuffer.append(_sendFrequency._sqlKeyword);
            sqlBuffer.append(' ');
            sqlBuffer.append(_database.quoteString(_sendTime.toString()));
        }
        return sqlBuffer.toString();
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
