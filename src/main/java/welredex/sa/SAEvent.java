package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents an event: what fires it (its schedules, a system event, or only a TRIGGER EVENT
 * statement), where it runs, its handler and comment, and what the server tells of it now:
 * whether it is running and when a schedule fires it next.
 */
public class SAEvent extends SAObject<SAEvent>
{
    /**
     * The databases of a replication system that the event runs in, in the order of the codes
     * 'A', 'C' and 'R' of the catalog.
     */
    public enum Location {
        ALL( "EVENT_LOCATION_ALL" ), CONSOLIDATED( "EVENT_LOCATION_CONSOLIDATED" ), REMOTE( "EVENT_LOCATION_REMOTE" );

        protected final String _key;

        Location( String key )
        {
            _key = key;
        }
    }

    /**
     * The system event types and the keys of their names in words.
     */
    protected static final String[][] SYSTEM_EVENT_TYPE_KEYS = {
        { "BackupEnd", "EVENT_SYSEVENT_BACKUP_END" },
        { "Connect", "EVENT_SYSEVENT_CONNECT" },
        { "ConnectFailed", "EVENT_SYSEVENT_CONNECT_FAILED" },
        { "DatabaseStart", "EVENT_SYSEVENT_DATABASE_START" },
        { "DBDiskSpace", "EVENT_SYSEVENT_DBDISK_SPACE" },
        { "Deadlock", "EVENT_SYSEVENT_DEADLOCK" },
        { "Disconnect", "EVENT_SYSEVENT_DISCONNECT" },
        { "GlobalAutoincrement", "EVENT_SYSEVENT_GLOBAL_AUTOINCREMENT" },
        { "GrowDB", "EVENT_SYSEVENT_GROW_DB" },
        { "GrowLog", "EVENT_SYSEVENT_GROW_LOG" },
        { "GrowTemp", "EVENT_SYSEVENT_GROW_TEMP" },
        { "LogDiskSpace", "EVENT_SYSEVENT_LOG_DISK_SPACE" },
        { "MirrorFailover", "EVENT_SYSEVENT_MIRROR_FAILOVER" },
        { "MirrorServerDisconnect", "EVENT_SYSEVENT_MIRROR_SERVER_DISCONNECT" },
        { "RAISERROR", "EVENT_SYSEVENT_RAISERROR" },
        { "ServerIdle", "EVENT_SYSEVENT_SERVER_IDLE" },
        { "TempDiskSpace", "EVENT_SYSEVENT_TEMP_DISK_SPACE" },
    };

    protected long _eventId;
    protected long _objectId;
    protected long _ownerId;
    protected String _owner;
    protected String _name;
    protected boolean _isEnabled = true;
    protected Location _location = Location.ALL;

    /**
     * The system event that fires the event, such as "GrowDB", or <b>null</b>.
     */
    protected String _systemEventType;

    /**
     * The conditions on the system event under which it fires the event, or <b>null</b>.
     */
    protected String _triggerConditions;

    protected String _comment;
    protected boolean _isRunning;
    protected Timestamp _nextScheduledTime;

    /**
     * The handler of a new event, or <b>null</b> for the one that tells where to type it.
     */
    protected String _handler;

    /**
     * The schedules that a new event is created with.
     */
    protected List<SASchedule> _newSchedules = new ArrayList<SASchedule>();

    protected SAScheduleSet _scheduleSet;

    /**
     * The statement that modify() runs to change the handler, or <b>null</b>.
     */
    protected String _source;

    public SAEvent( SADatabase database )
    {
        super( database );
    }

    public long getEventId()
    {
        return _eventId;
    }

    public long getObjectId()
    {
        return _objectId;
    }

    public long getOwnerId()
    {
        return _ownerId;
    }

    public String getOwner()
    {
        return _owner;
    }

    public String getName()
    {
        return _name;
    }

    public void setName( String name )
    {
        _name = name;
    }

    public boolean isEnabled()
    {
        return _isEnabled;
    }

    public String getDisplayLocation()
    {
        return SAUtils.getLocalizedString( _location._key );
    }

    public String getSystemEventType()
    {
        return _systemEventType;
    }

    /**
     * Makes the event one that a system event fires, under the conditions (or none); <b>null</b>
     * makes it one that its schedules fire.
     */
    public void setSystemEventType( String systemEventType, String triggerConditions )
    {
        _systemEventType = systemEventType;
        _triggerConditions = triggerConditions;
    }

    /**
     * Returns the name of the system event that fires the event, in words; empty if none does.
     */
    public String getDisplaySystemEvent()
    {
        return _systemEventType == null ? "" : getDisplaySystemEventType( _systemEventType );
    }

    /**
     * Returns the name of a system event type, such as "GrowDB", in words ("Database file grown");
     * a type without words keeps its name.
     */
    public static String getDisplaySystemEventType( String type )
    {
        for( String[] typeKey : SYSTEM_EVENT_TYPE_KEYS ) {
            if( typeKey[0].equalsIgnoreCase( type ) ) {
                return SAUtils.getLocalizedString( typeKey[1] );
            }
        }
        return type;
    }

    public String getTriggerConditions()
    {
        return _triggerConditions;
    }

    public String getComment()
    {
        return _comment;
    }

    public void setComment( String comment )
    {
        _comment = comment;
    }

    public boolean isRunning()
    {
        return _isRunning;
    }

    /**
     * Returns when a schedule fires the event next, or <b>null</b> if none will.
     */
    public Timestamp getNextScheduledTime()
    {
        return _nextScheduledTime;
    }

    /**
     * Sets the schedule that a new event is created with, or none.
     */
    public void setSchedule( SASchedule schedule )
    {
        _newSchedules.clear();
        if( schedule != null ) {
            _newSchedules.add( schedule );
        }
    }

    /**
     * Returns the set of the event's schedules.
     */
    public SAScheduleSet getScheduleSet()
    {
        if( _scheduleSet == null ) {
            _scheduleSet = new SAScheduleSet( this );
        }
        return _scheduleSet;
    }

    /**
     * Returns the handler: that of a new event, else the one that the database holds.
     */
    public String getHandler()
        throws SAException
    {
        if( !_isLoaded ) {
            return _handler != null ? _handler
                : "BEGIN\n    -- " + SAUtils.getLocalizedString( "EVENT_SRCGEN_TYPE_HERE" ) + "\nEND";
        }
        try {
            String action = _database._queryString( "SELECT \"action\" FROM SYS.SYSEVENT WHERE event_id = ?", _eventId );
            return action != null ? action : "BEGIN\nEND";
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "EVENT_ERRM_LOAD_HANDLER_ACTION_FAILED" ),
                                                       getDisplayName() ) );
            throw e;
        }
    }

    /**
     * Returns the statement that the SQL tab shows: the ALTER EVENT statement that sets the handler.
     */
    public String getSource()
        throws SAException
    {
        return _getSource( _database, _owner, _name, getHandler() );
    }

    /**
     * Returns the ALTER EVENT statement that sets the handler of the owner's event.
     */
    static String _getSource( SADatabase database, String owner, String name, String handler )
    {
        return "ALTER EVENT " + database.quoteIdentifier( owner ) + "." + database.quoteIdentifier( name ) + "\nHANDLER\n" + handler;
    }

    /**
     * Sets the statement that the next modify() runs, or <b>null</b> for none.
     */
    public void setSource( String source )
    {
        _source = source;
    }

    /**
     * Loads the event again by its name; one that is gone is removed from its set.
     */
    public void load( boolean forceLoad )
        throws SAException
    {
        if( _isLoaded && !forceLoad ) {
            return;
        }
        SAObjectLoader.load( this, () -> _database.getEventSet(),
            () -> MessageText.format( SAUtils.getLocalizedString( "EVENT_ERRM_LOAD_FAILED" ), getDisplayName() ),
            () -> MessageText.format( SAUtils.getLocalizedString( "EVENT_ERRM_WAS_DELETED" ), getDisplayName() ),
            SAEventSet.SQL_SELECT_EVENT, _name );
    }

    /**
     * Reads a row of the SAEventSet query.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _eventId = query.getLong( 1 );
        _objectId = query.getLong( 2 );
        _ownerId = query.getLong( 3 );
        _owner = query.getString( 4 );
        _name = query.getString( 5 );
        _isEnabled = "Y".equals( query.getString( 6 ) );
        _location = "C".equals( query.getString( 7 ) ) ? Location.CONSOLIDATED
            : "R".equals( query.getString( 7 ) ) ? Location.REMOTE : Location.ALL;
        _systemEventType = query.getString( 8 );
        _triggerConditions = query.getString( 9 );
        _comment = query.getString( 10 );
        _setDynamicValues( "Y".equals( query.getString( 11 ) ), query.getTimestamp( 12 ) );
        _isLoaded = true;
    }

    /**
     * Takes what the server tells of the event now.
     *
     * @return whether it differs from what the event held
     */
    boolean _setDynamicValues( boolean isRunning, Timestamp nextScheduledTime )
    {
        boolean changed = isRunning != _isRunning || !SQLAnyUtils.equals( nextScheduledTime, _nextScheduledTime );
        _isRunning = isRunning;
        _nextScheduledTime = nextScheduledTime;
        return changed;
    }

    /**
     * Creates the event with its schedules or system event, its handler and comment.
     */
    public void create()
        throws SAException
    {
        try {
            _database.execute( getScript() );
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "EVENT_ERRM_CREATE_FAILED" ), getDisplayName() ) );
            throw e;
        }
        if( _comment != null && _comment.length() > 0 ) {
            try {
                _database.execute( "COMMENT ON EVENT " + _database.quoteIdentifier( _name ) + " IS ?", null,
                                   new Object[] { _comment } );
            } catch( SAException e ) {
                e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "EVENT_ERRM_SET_COMMENT_FAILED" ),
                                                           getDisplayName() ) );
                throw e;
            }
        }
        _newSchedules.clear();
        _handler = null;
        load( false );
    }

    /**
     * Runs the statement set by setSource(), then loads the event again.
     *
     * @return whether a statement was run
     */
    public boolean modify()
        throws SAException
    {
        if( _source == null ) {
            return false;
        }
        try {
            _database.execute( _source );
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "EVENT_ERRM_MODIFY_FAILED" ), getDisplayName() ) );
            throw e;
        }
        load( true );
        return true;
    }

    public void revert()
    {
        _source = null;
    }

    /**
     * Runs the event now, then loads it again to show that it runs.
     */
    public void trigger()
        throws SAException
    {
        try {
            _database.execute( "TRIGGER EVENT " + _database.quoteIdentifier( _name ) );
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "EVENT_ERRM_TRIGGER_FAILED" ), getDisplayName() ) );
            throw e;
        }
        load( true );
    }

    public void delete()
        throws SAException
    {
        try {
            _database.execute( "DROP EVENT " + _database.quoteIdentifier( _owner ) + "." + _database.quoteIdentifier( _name ) );
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "EVENT_ERRM_DELETE_FAILED" ), getDisplayName() ) );
            throw e;
        }
        _database.getEventSet().objectRemoved( this );
        unload();
        destroy();
    }

    public SAEvent duplicate()
        throws SAException
    {
        return duplicate( _database );
    }

    /**
     * Returns a new event of the database like this one (or like this new one): the same
     * schedules or system event, handler, location, comment and name.
     */
    public SAEvent duplicate( SADatabase database )
        throws SAException
    {
        SAEvent copy = new SAEvent( database );
        copy._name = _name;
        copy._isEnabled = _isEnabled;
        copy._location = _location;
        copy._systemEventType = _systemEventType;
        copy._triggerConditions = _triggerConditions;
        copy._comment = _comment;
        copy._handler = getHandler();
        for( SASchedule schedule : _isLoaded ? getScheduleSet().getObjects() : _newSchedules ) {
            copy._newSchedules.add( schedule.duplicate( database ) );
        }
        return copy;
    }

    public void destroy()
    {
        if( _scheduleSet != null ) {
            _scheduleSet.destroy();
        }
        _scheduleSet = null;
        _newSchedules = null;
        super.destroy();
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "event", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "EVENT_TYPE_EVENT" );
    }

    public Object getKey()
    {
        return _eventId;
    }

    /**
     * Returns the CREATE EVENT statement of a new event.
     */
    public String getScript()
        throws SAException
    {
        StringBuilder sql = new StringBuilder( "CREATE EVENT " ).append( _database.quoteIdentifier( _name ) );
        if( _systemEventType != null ) {
            sql.append( "\nTYPE " ).append( _database.quoteIdentifier( _systemEventType ) );
            if( _triggerConditions != null && _triggerConditions.trim().length() > 0 ) {
                sql.append( " WHERE " ).append( _triggerConditions.trim() );
            }
        } else if( !_newSchedules.isEmpty() ) {
            List<String> clauses = new ArrayList<String>();
            for( SASchedule schedule : _newSchedules ) {
                clauses.add( schedule.getClause( _database ) );
            }
            sql.append( "\nSCHEDULE " ).append( String.join( ",\n    ", clauses ) );
        }
        if( !_isEnabled ) {
            sql.append( "\nDISABLE" );
        }
        if( _location != Location.ALL ) {
            sql.append( "\nAT " ).append( _location.name() );
        }
        sql.append( "\nHANDLER\n" ).append( getHandler() );
        return sql.toString();
    }
}
