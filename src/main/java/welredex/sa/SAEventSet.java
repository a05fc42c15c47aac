package welredex.sa;

import java.util.ArrayList;
import java.util.List;

/**
 * The set of a database's events. What the server tells of them while they run (whether they run,
 * when they are scheduled next) is read again by updateDynamicValues.
 */
public class SAEventSet extends SAObjectSet<SAEvent>
{
    /**
     * The columns are read by SAEvent.load(SAQuery): 1 id, 2 object id, 3 owner id, 4 owner,
     * 5 name, 6 enabled, 7 location, 8 system event type, 9 trigger conditions, 10 comment,
     * 11 running, 12 next scheduled time.
     */
    protected static final String SQL_SELECT_COLUMNS =
        "SELECT E.event_id, E.object_id, E.creator, U.user_name, E.event_name, E.enabled, E.location, T.name, E.\"condition\", " +
        "R.remarks, EVENT_PROPERTY( 'Running', E.event_id ), EVENT_PROPERTY( 'NextScheduledTime', E.event_id ) " +
        "FROM SYS.SYSEVENT E JOIN SYS.SYSUSER U ON U.user_id = E.creator " +
        "LEFT OUTER JOIN SYS.SYSEVENTTYPE T ON T.event_type_id = E.event_type_id " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = E.object_id ";

    protected static final String SQL_SELECT = SQL_SELECT_COLUMNS +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) ORDER BY E.event_name";

    /**
     * The event of the name given as the parameter.
     */
    static final String SQL_SELECT_EVENT = SQL_SELECT_COLUMNS + "WHERE E.event_name = ?";

    protected static final String SQL_SELECT_DYNAMIC_VALUES =
        "SELECT event_id, EVENT_PROPERTY( 'Running', event_id ), EVENT_PROPERTY( 'NextScheduledTime', event_id ) FROM SYS.SYSEVENT";

    public SAEventSet( SADatabase database )
    {
        super( database );
    }

    /**
     * Reads again whether the loaded events run and when they are scheduled next; each event
     * whose values changed is reported changed. A set that is not loaded is left as it is.
     */
    public void updateDynamicValues()
        throws SAException
    {
        if( !_isLoaded ) {
            return;
        }
        SAQuery query = _database.createQuery();
        try {
            query.open( SQL_SELECT_DYNAMIC_VALUES );
            while( query.next() ) {
                SAEvent event = getObjectByKey( query.getLong( 1 ) );
                if( event != null && event._setDynamicValues( "Y".equals( query.getString( 2 ) ), query.getTimestamp( 3 ) ) ) {
                    objectChanged( event );
                }
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( SAUtils.getLocalizedString( "DATABASE_ERRM_UPDATE_EVENT_SET_FAILED" ) );
            throw e;
        } finally {
            query.close();
        }
    }

    /**
     * Returns the names of the system events that can fire an event, such as "GrowDB".
     */
    public List<String> getSystemEventTypes()
        throws SAException
    {
        List<String> types = new ArrayList<String>();
        SAQuery query = _database.createQuery();
        try {
            query.open( "SELECT name FROM SYS.SYSEVENTTYPE ORDER BY name" );
            while( query.next() ) {
                types.add( query.getString( 1 ) );
            }
        } finally {
            query.close();
        }
        return types;
    }

    /**
     * Returns the event of the name, or <b>null</b>.
     */
    public SAEvent getEvent( String name )
        throws SAException
    {
        for( SAEvent event : getObjects() ) {
            if( event.getName().equalsIgnoreCase( name ) ) {
                return event;
            }
        }
        return null;
    }

    public String getQuerySQL()
    {
        return SQL_SELECT;
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_EVENT_SET_FAILED" );
    }

    public SAEvent getObjectInstance()
    {
        return new SAEvent( _database );
    }
}
