/*
 * Tests events in two ways. A scheduled event is created, its next run time and recurrence are
 * checked, and it is duplicated under a new name. A system event whose handler waits one minute is
 * triggered with procedure profiling off and then on, and the profile summary must count only the
 * profiled runs.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAEventTest
{
    /**
     * Builds a schedule that is not yet in the database, which the test attaches to an event
     * before creating it.
     */
    static SASchedule schedule( SADatabase db, String name, String start, int every, SASchedule.IntervalUnits units )
    {
        SASchedule schedule = new SASchedule( db );
        schedule.setName( name );
        schedule.setStartTime( start );
        schedule.setInterval( every, units );
        return schedule;
    }

    @Test
    void aScheduleFiresTheEventNextAtItsNextIntervalAndACopyKeepsIt( @TempDir Path dir ) throws Exception
    {
        SADatabase db = TestDatabase.create( dir );
        // The hourly schedule starting at 00:00 next fires at the start of the coming hour; at
        // 14:20 that is 15:00 today.
        LocalDateTime expected = LocalDate.now().atTime( LocalTime.now().getHour(), 0 ).plusHours( 1 );
        SAEvent event = new SAEvent( db );
        event.setName( "hourly" );
        event.setSchedule( schedule( db, "each hour", "00:00", 1, SASchedule.IntervalUnits.HOURS ) );
        event.setComment( "every hour" );
        event.create();

        Timestamp next = event.getNextScheduledTime();
        // One hour later is also accepted, because the clock can cross an hour boundary between
        // working out the expectation and creating the event, for example at 14:59:59.9.
        assertTrue( Timestamp.valueOf( expected ).equals( next ) || Timestamp.valueOf( expected.plusHours( 1 ) ).equals( next ), String.valueOf( next ) );
        SASchedule stored = event.getScheduleSet().getObjects().iterator().next();
        assertEquals( "Every 1 hours", stored.getDisplayRecurrence() );
        assertEquals( "every hour", db.getEventSet().getEvent( "hourly" ).getComment() );

        // The duplicate carries the schedule name and the handler of the original, so only its
        // name needs changing before create.
        SAEvent copy = event.duplicate();
        copy.setName( "hourly2" );
        copy.create();
        assertEquals( List.of( "hourly", "hourly2" ), db.getEventSet().getObjects().stream().map( SAEvent::getName ).toList() );
        assertEquals( "each hour", copy.getScheduleSet().getObjects().iterator().next().getName() );
        assertEquals( event.getHandler(), copy.getHandler() );

        // The copy already exists by the time of this second create, so it must fail with the
        // event-specific message.
        SAException e = assertThrows( SAException.class, copy::create );
        assertEquals( "The event 'hourly2' could not be created in the database.", e.getLocalizedMessage() );
    }

    @Test
    void aTriggeredEventRunsAsLongAsItWaitsAndIsProfiledWhileProfilingIsOn( @TempDir Path dir ) throws Exception
    {
        SADatabase db = TestDatabase.create( dir );
        // Each run of this handler lasts one minute, which makes the profiled time predictable.
        db.execute( "CREATE EVENT e1 TYPE GrowDB WHERE event_condition( 'Interval' ) > 10 HANDLER BEGIN WAITFOR DELAY '00:01:00'; END" );
        SAEvent event = db.getEventSet().getEvent( "e1" );
        assertEquals( "Database file grown", event.getDisplaySystemEvent() );
        assertEquals( "event_condition( 'Interval' ) > 10", event.getTriggerConditions() );
        assertFalse( db.isProfilingEnabled() );

        event.trigger();
        assertTrue( event.isRunning() );
        // A run made while profiling is off leaves no summary.
        assertTrue( db.getProfileSummarySet().getObjects().isEmpty() );

        db.execute( "CALL sa_server_option( 'procedure_profiling', 'ON' )" );
        assertTrue( db.isProfilingEnabled() );
        event.trigger();
        event.trigger();
        // The summary set was already read empty above, so it has to be marked dirty to query the
        // catalog again.
        db.getProfileSummarySet().markDirty();
        SAProfileSummary summary = db.getProfileSummarySet().getObjects().iterator().next();
        assertEquals( "e1", summary.getName() );
        assertEquals( 2, summary.getExecutions() );
        // Two profiled runs of 60 seconds each give 120000 ms, and the earlier unprofiled run is
        // not counted.
        assertEquals( 120000, summary.getMilliseconds() );
    }
}
