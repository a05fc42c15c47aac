package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.Icon;

/**
 * Represents a schedule of an event: when it fires the event first on a day, how often it fires it
 * again that day, and on which days of the week or of the month. A schedule is made with its
 * event (SAEvent.create) and loaded with the event's schedule set.
 */
public class SASchedule extends SAObject<SASchedule>
{
    /**
     * The units of a schedule's interval, as the catalog keeps them.
     */
    public enum IntervalUnits {
        HOURS( "HH", "SCHEDULE_INTERVAL_UNITS_HOURS" ),
        MINUTES( "NN", "SCHEDULE_INTERVAL_UNITS_MINUTES" ),
        SECONDS( "SS", "SCHEDULE_INTERVAL_UNITS_SECONDS" );

        protected final String _code;
        protected final String _key;

        IntervalUnits( String code, String key )
        {
            _code = code;
            _key = key;
        }

        /**
         * Returns the units in words.
         */
        public String getDisplayName()
        {
            return SAUtils.getLocalizedString( _key );
        }

        static IntervalUnits fromCode( String code )
        {
            for( IntervalUnits units : values() ) {
                if( units._code.equals( code ) ) {
                    return units;
                }
            }
            return null;
        }
    }

    /**
     * The bit of days of the month that stands for the last day of every month.
     */
    public static final int LAST_DAY_OF_MONTH = 1 << 31;

    protected String _name;

    /**
     * The time of day it starts to fire the event, "hh:mm:ss".
     */
    protected String _startTime;

    /**
     * The time of day it stops firing the event, "hh:mm:ss", or <b>null</b>.
     */
    protected String _stopTime;

    /**
     * The first day it fires the event, "yyyy-mm-dd", or <b>null</b> for the day it is made.
     */
    protected String _startDate;

    /**
     * Bit 0 Sunday to bit 6 Saturday; none for every day.
     */
    protected int _daysOfWeek;

    /**
     * Bit d-1 for day d, LAST_DAY_OF_MONTH for the last day; none for every day.
     */
    protected int _daysOfMonth;

    protected IntervalUnits _intervalUnits;
    protected int _intervalAmount;

    public SASchedule( SADatabase database )
    {
        super( database );
    }

    public String getName()
    {
        return _name;
    }

    public void setName( String name )
    {
        _name = name;
    }

    /**
     * Sets the time of day it starts to fire the event, "hh:mm" or "hh:mm:ss".
     */
    public void setStartTime( String startTime )
    {
        _startTime = startTime;
    }

    /**
     * Makes the schedule fire the event again after each interval, or not (amount 0).
     */
    public void setInterval( int amount, IntervalUnits units )
    {
        _intervalAmount = amount;
        _intervalUnits = amount == 0 ? null : units;
    }

    public void setDaysOfWeek( int daysOfWeek )
    {
        _daysOfWeek = daysOfWeek;
    }

    public String getStartTime()
    {
        return _startTime;
    }

    public String getStartDate()
    {
        return _startDate;
    }

    /**
     * Returns how the schedule recurs, in words; empty for a schedule that fires only once.
     */
    public String getDisplayRecurrence()
    {
        String units = _intervalAmount == 0 ? null : _intervalUnits.getDisplayName();
        String days = null;
        String key;
        if( _daysOfWeek != 0 ) {
            List<String> names = new ArrayList<String>();
            String[] weekdays = DateFormatSymbols.getInstance().getWeekdays();
            for( int day = 0; day < 7; day++ ) {
                if( ( _daysOfWeek & 1 << day ) != 0 ) {
                    names.add( weekdays[day + 1] );
                }
            }
            days = String.join( ", ", names );
            key = units == null ? "SCHEDULE_RECURRENCE_DAYS_OF_WEEK_ONLY" : "SCHEDULE_RECURRENCE_INTERVAL_AND_DAYS_OF_WEEK";
        } else if( _daysOfMonth == LAST_DAY_OF_MONTH ) {
            key = units == null ? "SCHEDULE_RECURRENCE_LAST_DAY_OF_MONTH_ONLY" : "SCHEDULE_RECURRENCE_INTERVAL_AND_LAST_DAY_OF_MONTH";
        } else if( _daysOfMonth != 0 ) {
            List<String> numbers = new ArrayList<String>();
            for( int day = 0; day < 31; day++ ) {
                if( ( _daysOfMonth & 1 << day ) != 0 ) {
                    numbers.add( String.valueOf( day + 1 ) );
                }
            }
            if( ( _daysOfMonth & LAST_DAY_OF_MONTH ) != 0 ) {
                numbers.add( SAUtils.getLocalizedString( "SCHEDULE_RECURRENCE_LAST_DAY" ) );
            }
            days = String.join( ", ", numbers );
            key = units == null ? "SCHEDULE_RECURRENCE_DAYS_OF_MONTH_ONLY" : "SCHEDULE_RECURRENCE_INTERVAL_AND_DAYS_OF_MONTH";
        } else if( units != null ) {
            key = "SCHEDULE_RECURRENCE_INTERVAL_ONLY";
        } else {
            return "";
        }
        Object[] args = units == null ? new Object[] { days } : new Object[] { _intervalAmount, units, days };
        return MessageText.format( SAUtils.getLocalizedString( key ), args );
    }

    /**
     * Returns the schedule clause of a CREATE EVENT statement.
     */
    public String getClause( SADatabase database )
    {
        StringBuilder clause = new StringBuilder( database.quoteIdentifier( _name ) );
        if( _stopTime == null ) {
            clause.append( " START TIME " ).append( database.quoteString( _startTime ) );
        } else {
            clause.append( " BETWEEN " ).append( database.quoteString( _startTime ) ).append( " AND " )
                  .append( database.quoteString( _stopTime ) );
        }
        if( _intervalAmount > 0 ) {
            clause.append( " EVERY " ).append( _intervalAmount ).append( ' ' ).append( _intervalUnits.name() );
        }
        List<String> days = new ArrayList<String>();
        for( int day = 0; day < 7; day++ ) {
            if( ( _daysOfWeek & 1 << day ) != 0 ) {
                days.add( database.quoteString( DateFormatSymbols.getInstance( Locale.ENGLISH ).getWeekdays()[day + 1] ) );
            }
        }
        for( int day = 0; day < 32; day++ ) {
            if( ( _daysOfMonth & 1 << day ) != 0 ) {
                days.add( day == 31 ? "0" : String.valueOf( day + 1 ) );
            }
        }
        if( !days.isEmpty() ) {
            clause.append( " ON ( " ).append( String.join( ", ", days ) ).append( " )" );
        }
        if( _startDate != null ) {
            clause.append( " START DATE " ).append( database.quoteString( _startDate ) );
        }
        return clause.toString();
    }

    /**
     * Reads a row of the SAScheduleSet query: name, start time, stop time, start date, days of
     * the week, days of the month, interval units and amount.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _name = query.getString( 1 );
        _startTime = query.getString( 2 );
        _stopTime = query.getString( 3 );
        _startDate = query.getString( 4 );
        _daysOfWeek = query.getInt( 5 );
        _daysOfMonth = query.getInt( 6 );
        _intervalUnits = IntervalUnits.fromCode( query.getString( 7 ) );
        _intervalAmount = query.getInt( 8 );
        _isLoaded = true;
    }

    /**
     * Returns a new (not loaded) schedule of the database like this one, for a copy of its event.
     */
    public SASchedule duplicate( SADatabase database )
    {
        SASchedule copy = new SASchedule( database );
        copy._name = _name;
        copy._startTime = _startTime;
        copy._stopTime = _stopTime;
        copy._startDate = _startDate;
        copy._daysOfWeek = _daysOfWeek;
        copy._daysOfMonth = _daysOfMonth;
        copy._intervalUnits = _intervalUnits;
        copy._intervalAmount = _intervalAmount;
        return copy;
    }

    public SASchedule duplicate()
    {
        return duplicate( _database );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "schedule", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "SCHEDULE_TYPE_SCHEDULE" );
    }

    public Object getKey()
    {
        return _name;
    }

}
