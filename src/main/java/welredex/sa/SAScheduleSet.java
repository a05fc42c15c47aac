/*
 * Lists an event's schedules, ordered by name: it gives its base set the catalog query, the
 * event's id as that query's one parameter, an error message naming the event, and new empty
 * SASchedule objects to read rows into.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * The set of the schedules of an event.
 */
public class SAScheduleSet extends SAObjectSet<SASchedule>
{
    /**
     * The columns are read by SASchedule.load(SAQuery).
     */
    protected static final String SQL_SELECT =
        "SELECT sched_name, start_time, stop_time, start_date, days_of_week, days_of_month, interval_units, interval_amt " +
        "FROM SYS.SYSSCHEDULE WHERE event_id = ? ORDER BY sched_name";

    protected SAEvent _event;

    public SAScheduleSet( SAEvent event )
    {
        // The set works on the event's database, which getObjectInstance hands to each new
        // schedule.
        super( event.getDatabase() );
        _event = event;
    }

    public String getQuerySQL()
    {
        return SQL_SELECT;
    }

    public Object[] getQueryParameters()
    {
        // Fills the one ? of SQL_SELECT, so only this event's schedules are read.
        return new Object[] { _event.getEventId() };
    }

    public String getQueryExceptionMessage()
    {
        return MessageText.format( SAUtils.getLocalizedString( "EVENT_ERRM_LOAD_SCHEDULE_SET_FAILED" ), _event.getDisplayName() );
    }

    public SASchedule getObjectInstance()
    {
        return new SASchedule( _database );
    }

    public void destroy()
    {
        _event = null;
        super.destroy();
    }
}
