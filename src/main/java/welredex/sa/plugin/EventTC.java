package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCTaskList;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAEvent;
import welredex.sa.SAException;
import welredex.sa.SAUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Tree container for one event: its SQL tab (the handler) and, for an event that schedules fire,
 * its Schedules tab. In the Events folder's list it shows the event's columns. It is copied (to
 * be pasted into an Events folder as a new event), deleted and triggered. A copy on the clipboard
 * belongs to no folder.
 */
public class EventTC extends SQLAnyBaseContainer {

    protected EventSetTC _eventSetTC;
    protected SAEvent _event;
    protected SADatabase _database;
    protected ScheduleSetDC _scheduleSetDC;
    protected SQLEditorPanel _sqlEditorPanel;

    public EventTC(EventSetTC eventSetTC, SAEvent event) {
        super(event.getName(), false, eventSetTC, event, null);
        _eventSetTC = eventSetTC;
        _event = event;
        _database = event.getDatabase();
    }

    public SAEvent getEvent() {
        return _event;
    }

    /**
     * Reads the event and its schedules again.
     */
    public boolean refreshFolder() {
        try {
            _event.load(true);
            _event.getScheduleSet().markDirty();
            return true;
        } catch (SAException e) {
            Support.handleSAException(e);
            return false;
        }
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    /**
     * Leaving the event (204) waits until changes in its SQL tab are saved or dropped.
     */
    public boolean onNotify(JFrame frame, int notification, Enumeration items, int param) {
        if (notification == 204 && SQLEditorPanel.isSQLDetailsTabSelected() && _sqlEditorPanel != null
            && !_sqlEditorPanel.promptToSave()) {
            return false;
        }
        return super.onNotify(frame, notification, items, param);
    }

    /**
     * The SQL tab, and the Schedules tab for an event that no system event fires.
     */
    public Object[] getDetailsPanels(JFrame frame) {
        if (_detailsPanels != null) {
            return _detailsPanels;
        }
        List<Object> panels = new ArrayList<Object>();
        panels.add(_sqlEditorPanel = new SQLEditorPanel(this));
        if (_event.getSystemEventType() == null) {
            _scheduleSetDC = new ScheduleSetDC(this);
            panels.add(Support.createDetailsListPanel(Support.getString("TABP_SCHEDULES"), _scheduleSetDC));
        }
        _detailsPanels = panels.toArray();
        return _detailsPanels;
    }

    /**
     * In design mode the event's task is to trigger it; in debug and profile mode the database's
     * list comes first. The expansion-state indices follow the lists shown.
     */
    public SCTaskList[] getSCTaskLists() {
        List<SCTaskList> taskLists = new ArrayList<SCTaskList>();
        int index = 0;
        SQLAnyTaskList modeTaskList;
        switch (ModeManager.getMode()) {
            case DESIGN:
                modeTaskList = new SQLAnyTaskList(Support.getString("TSKL_EVENT_DESIGN"), new SQLAnyTaskItem[] {
                    new SQLAnyTaskItem(3290, SAUtils.getTaskIcon("event"), Support.getString("TASK_EVENT_TRIGGER"))
                });
                break;
            case DEBUG:
            case PROFILE:
                modeTaskList = DatabaseTC.getDebugOrProfileModeTaskList(_database);
                break;
            default:
                throw new AssertionError("Unexpected mode: " + ModeManager.getMode());
        }
        modeTaskList.setExpanded(getTaskListExpansionState(index++));
        taskLists.add(modeTaskList);
        taskLists.add(Support.getConnectedDatabasesTaskList(getTaskListExpansionState(index++), _database));
        taskLists.add(Support.getOtherTaskList(getTaskListExpansionState(index++),
            new SQLAnyTaskItem(3514, SAUtils.getTaskIcon("event"), Support.getString("TASK_WORK_WITH_EVENT")),
            _database,
            new SQLAnyTaskItem(3414, SAUtils.getMiscIcon("help16"), Support.getString("TASK_HELP_ON_EVENTS"))));
        return taskLists.toArray(new SCTaskList[taskLists.size()]);
    }

    public Icon getImage(boolean open) {
        return _event.getIcon();
    }

    public Icon getLargeImage() {
        return _event.getLargeIcon();
    }

    public String getSCItemType() {
        return _event.getDisplayType();
    }

    /**
     * The columns of the Events folder's list (EventSetTC.COL_*); 0 is the name.
     */
    public String getDisplayName(int column) {
        switch (column) {
            case 0:
            case EventSetTC.COL_NAME:
                return _event.getName();
            case EventSetTC.COL_EVENT_ID:
                return String.valueOf(_event.getEventId());
            case EventSetTC.COL_OBJECT_ID:
                return String.valueOf(_event.getObjectId());
            case EventSetTC.COL_OWNER:
                return _event.getOwner();
            case EventSetTC.COL_OWNER_ID:
                return String.valueOf(_event.getOwnerId());
            case EventSetTC.COL_RUNNING:
                return Support.getYesNoString(_event.isRunning());
            case EventSetTC.COL_ENABLED:
                return Support.getYesNoString(_event.isEnabled());
            case EventSetTC.COL_LOCATION:
                return _event.getDisplayLocation();
            case EventSetTC.COL_NEXT_SCHEDULED_TIME:
                return SQLAnyUtils.getDisplayTimestamp(_event.getNextScheduledTime(), false);
            case EventSetTC.COL_SYSTEM_EVENT:
                return _event.getDisplaySystemEvent();
            case EventSetTC.COL_TRIGGER_CONDITIONS:
                return SQLAnyUtils.compressWhitespace(_event.getTriggerConditions());
            case EventSetTC.COL_COMMENT:
                return SQLAnyUtils.compressWhitespace(_event.getComment());
            default:
                return null;
        }
    }

    public SCMenu getContextMenu(boolean multiple, Enumeration items) {
        SQLAnyMenu menu = new SQLAnyMenu();
        menu.addItem(new SQLAnyMenuItem(3290, null, Support.getString("EVENT_CTXT_MENE_TRIGGER"),
            Support.getString("EVENT_CTXT_MHNT_TRIGGER")));
        menu.addItem(new SQLAnyMenuItem());
        menu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString("EVENT_CTXT_MENU_COPY"),
            Support.getString("MHNT_COPY")));
        menu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE, Support.getString("EVENT_CTXT_MENU_DELETE"),
            Support.getString("MHNT_DELETE")));
        return menu;
    }

    /**
     * Copy (8) and delete (32).
     */
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        return 40;
    }

    /**
     * Triggering runs once for all the selected events, as copy and delete do.
     */
    public boolean isOkToBatch(int commandId) {
        return commandId == 3290 || super.isOkToBatch(commandId);
    }

    public void onCommand(JFrame frame, int commandId, Enumeration items, int param) {
        switch (commandId) {
            case 102:
                copyItems(frame, items);
                break;
            case 106:
                deleteItems(frame, items);
                break;
            case 3290:
                _trigger(frame, items == null ? List.of(this) : Collections.list(items));
                break;
            case 3514:
                _eventSetTC.select();
                break;
            case 3414:
                Support.showHelpIndex("HELP_SA_EVENT_TASK", frame, true);
                break;
            case 210:
            case 211:
                updateTaskListExpansionStates(commandId, param);
                break;
            default:
                _eventSetTC.getDatabaseTC().onCommand(frame, commandId, items, param);
        }
    }

    /**
     * Deletes the events once the user confirms; the first failure stops the rest.
     */
    public void deleteItems(JFrame frame, ArrayList items, boolean confirm) {
        if (confirm && !DeleteObjectsDialog.showDialog(frame, items)) {
            return;
        }
        try {
            for (Object item : items) {
                ((EventTC)item).getEvent().delete();
            }
        } catch (SAException e) {
            Support.handleSAException(frame, e);
        }
    }

    /**
     * The clipboard's copy: a new event like this one, as it is now, in no folder.
     */
    public SCItem4 getDuplicateItem() {
        try {
            return new EventTC(null, _event.duplicate());
        } catch (SAException e) {
            Support.handleSAException(e);
            return null;
        }
    }

    public void close() {
        _releaseDetails();
        super.close();
    }

    public void releaseResources() {
        _releaseDetails();
        _eventSetTC = null;
        _event = null;
        _database = null;
        super.releaseResources();
    }

    /**
     * Runs each event now; the first failure stops the rest.
     */
    protected static void _trigger(JFrame frame, List<?> items) {
        try {
            for (Object item : items) {
                ((EventTC)item).getEvent().trigger();
            }
        } catch (SAException e) {
            Support.handleSAException(frame, e);
        }
    }

    protected void _releaseDetails() {
        if (_sqlEditorPanel != null) {
            _sqlEditorPanel.destroy();
        }
        _sqlEditorPanel = null;
        if (_scheduleSetDC != null) {
            _scheduleSetDC.releaseResources();
        }
        _scheduleSetDC = null;
    }
}
