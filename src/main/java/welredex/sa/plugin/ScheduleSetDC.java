/*
 * Lists the schedules of an event as the rows of a details tab, taking them from the event's
 * schedule set. The constructor sets up four headings, all of them shown at first. The framework
 * calls getItemInstance for each schedule and then asks the resulting ScheduleItem for the text of
 * each column by its id.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SASchedule;

/**
 * The Schedules tab of an event: when its schedules fire it.
 */
public class ScheduleSetDC extends SQLAnyBaseDetailsContainer {

    /**
     * Column ids given to the headers and switched on in ScheduleItem.getDisplayName; id 0 has no
     * heading here but is still answered with the name.
     */
    protected static final int COL_NAME = 1;
    protected static final int COL_START_TIME = 2;
    protected static final int COL_START_DATE = 3;
    protected static final int COL_RECURRENCE = 4;

    public ScheduleSetDC(EventTC eventTC) {
        super(Support.getString("TABP_SCHEDULES"), eventTC, eventTC.getEvent().getScheduleSet());
        // Each header takes the sort menu text, the abbreviation, the column id and the width; the
        // int array lists the columns shown, and the last argument is the name column's id.
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("SCHEDULE_TABP_SORT_MENU_NAME"),
                Support.getString("SCHEDULE_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
            SQLAnyHeader.getInstance(Support.getString("SCHEDULE_TABP_SORT_MENU_START_TIME"),
                Support.getString("SCHEDULE_TABP_TBLH_ABRV_START_TIME"), COL_START_TIME, 80),
            SQLAnyHeader.getInstance(Support.getString("SCHEDULE_TABP_SORT_MENU_START_DATE"),
                Support.getString("SCHEDULE_TABP_TBLH_ABRV_START_DATE"), COL_START_DATE, 90),
            SQLAnyHeader.getInstance(Support.getString("SCHEDULE_TABP_SORT_MENU_RECURRENCE"),
                Support.getString("SCHEDULE_TABP_TBLH_ABRV_RECURRENCE"), COL_RECURRENCE, 250) },
            new int[] { COL_NAME, COL_START_TIME, COL_START_DATE, COL_RECURRENCE },
            COL_NAME);
    }

    /**
     * The cast requires every object in the event's schedule set to be an SASchedule; any other
     * type throws ClassCastException.
     */
    public SQLAnyBaseItem getItemInstance(SQLAnySemanticObject semanticObject) {
        return new ScheduleItem(this, (SASchedule)semanticObject);
    }

    /**
     * A schedule in the list.
     */
    protected static class ScheduleItem extends SQLAnyBaseItem {

        /**
         * Kept beside the base class's semantic object so the columns can be read without a cast;
         * releaseResources sets it to null.
         */
        protected SASchedule _schedule;

        protected ScheduleItem(ScheduleSetDC scheduleSetDC, SASchedule schedule) {
            super(schedule.getDisplayName(), scheduleSetDC, schedule);
            _schedule = schedule;
        }

        public String getSCItemType() {
            return _schedule.getDisplayType();
        }

        /**
         * Column 0 and COL_NAME both give the schedule's name, and an unknown id gives null.
         */
        public String getDisplayName(int column) {
            switch (column) {
                case COL_START_TIME:
                    return _schedule.getStartTime();
                case COL_START_DATE:
                    return _schedule.getStartDate();
                case COL_RECURRENCE:
                    return _schedule.getDisplayRecurrence();
                case 0:
                case COL_NAME:
                    return _schedule.getName();
                default:
                    return null;
            }
        }

        /**
         * Drops the schedule before the base class releases its own resources; getDisplayName and
         * getSCItemType dereference _schedule, so they cannot be called after this.
         */
        public void releaseResources() {
            _schedule = null;
            super.releaseResources();
        }
    }
}
