package welredex.sa;

import java.util.Arrays;

import javax.swing.Icon;

/**
 * An event search hit: one row of the SAEventSHSet query, naming an event, a schedule of an event,
 * or the SQL of an event. A search hit is read only: it is loaded from its set's query and
 * nothing else.
 */
public class SAEventSH extends SAObject<SAEventSH>
{
    /**
     * The kinds of hit, in the order of the literal 1..3 that the query puts in its first column.
     */
    public enum HitType {
        EVENT, SCHEDULE, SQL
    }

    protected HitType _hitType;
    protected String _eventName;
    protected String _scheduleName;
    protected String _sql;

    /**
     * Whether the SQL of an SQL hit is the handler as the debugger shows it, rather than the
     * statement of the event's SQL tab.
     */
    protected boolean _isDebugSQL;

    public SAEventSH( SADatabase database )
    {
        super( database );
    }

    public HitType getHitType()
    {
        return _hitType;
    }

    public String getEventName()
    {
        return _eventName;
    }

    /**
     * Returns the SQL of an SQL hit.
     */
    public String getSQL()
    {
        return _sql;
    }

    /**
     * Reads a row of the SAEventSHSet query: hit type, event name, schedule name, handler, owner.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _hitType = HitType.values()[query.getInt( 1 ) - 1];
        _eventName = query.getString( 2 );
        _scheduleName = query.getString( 3 );
        String handler = query.getString( 4 );
        _sql = handler == null || _isDebugSQL ? handler : SAEvent._getSource( _database, query.getString( 5 ), _eventName, handler );
        _isLoaded = true;
    }

    /**
     * Returns the name of the schedule of a schedule hit, else that of the event (also of an SQL
     * hit, whose match lies in the event's SQL).
     */
    public String getDisplayName()
    {
        return _hitType == HitType.SCHEDULE ? _scheduleName : _eventName;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( _hitType == HitType.SCHEDULE ? "SCHEDULE_TYPE_SCHEDULE" : "EVENT_TYPE_EVENT" );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( _hitType == HitType.SCHEDULE ? "schedule" : "event", expanded );
    }

    public Object getKey()
    {
        return Arrays.asList( _hitType, _eventName, _scheduleName );
    }
}
