/*
 * Lists the triggers of a table or a view as a details tab. Both public constructors pass the
 * database's trigger set and an id to the protected constructor, and that id is later compared
 * with each trigger's table id. For a view, the view id is the value compared. populate keeps only
 * the triggers that _isListed accepts, and so do ADD events, while other events pass unfiltered.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SATrigger;
import welredex.sa.SATriggerSet;

/**
 * Triggers tab of a table or a view.
 */
public class TriggerSetDC extends SQLAnyBaseDetailsContainer
{
    protected static final int COL_NAME = 1;
    protected static final int COL_EVENTS = 2;
    protected static final int COL_TIMING = 3;
    protected static final int COL_ORDER = 4;
    protected static final int COL_COMMENT = 5;

    protected SATriggerSet _triggerSet;
    /**
     * Holds a table id or, when built for a view, the view id; it is still set after
     * releaseResources.
     */
    protected long _tableId;

    public TriggerSetDC(TableTC tableTC)
    {
        this(tableTC, tableTC.getTable().getDatabase().getTriggerSet(), tableTC.getTable().getTableId());
    }

    public TriggerSetDC(ViewTC viewTC)
    {
        // The view id is passed in as the id matched against each trigger's getTableId.
        this(viewTC, viewTC.getView().getDatabase().getTriggerSet(), viewTC.getView().getViewId());
    }

    protected TriggerSetDC(SQLAnyBaseContainer parent, SATriggerSet triggerSet, long tableId)
    {
        super(Support.getString("TABP_TRIGGERS"), parent, triggerSet);
        _triggerSet = triggerSet;
        _tableId = tableId;
        // Only the order heading passes the extra true flag. All five columns are shown by
        // default, and the list starts sorted by name.
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("TRIGGER_TABP_SORT_MENU_NAME"),
                                     Support.getString("TRIGGER_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
            SQLAnyHeader.getInstance(Support.getString("TRIGGER_TABP_SORT_MENU_EVENTS"),
                                     Support.getString("TRIGGER_TABP_TBLH_ABRV_EVENTS"), COL_EVENTS, 100),
            SQLAnyHeader.getInstance(Support.getString("TRIGGER_TABP_SORT_MENU_TIMING"),
                                     Support.getString("TRIGGER_TABP_TBLH_ABRV_TIMING"), COL_TIMING, 100),
            SQLAnyHeader.getInstance(Support.getString("TRIGGER_TABP_SORT_MENU_ORDER"),
                                     Support.getString("TRIGGER_TABP_TBLH_ABRV_ORDER"), COL_ORDER, 50, true),
            SQLAnyHeader.getInstance(Support.getString("TRIGGER_TABP_SORT_MENU_COMMENT"),
                                     Support.getString("TRIGGER_TABP_TBLH_ABRV_COMMENT"), COL_COMMENT, 200),
        }, new int[] { COL_NAME, COL_EVENTS, COL_TIMING, COL_ORDER, COL_COMMENT }, COL_NAME);
    }

    public void populate() throws SQLAnyException
    {
        // Every trigger of the database is visited, and only those on this table or view become
        // rows.
        for (SATrigger trigger : _triggerSet.getObjects()) {
            if (_isListed(trigger)) {
                addItem(getItemInstance(trigger));
            }
        }
    }

    public TriggerI getItemInstance(SQLAnySemanticObject semanticObject)
    {
        return new TriggerI(this, (SATrigger)semanticObject);
    }

    public void objectSetChanged(SQLAnySemanticObjectSetEvent event)
    {
        // Only added triggers are filtered; removals and changes of any trigger reach the base
        // handler.
        if (event.getEventType() != SQLAnySemanticObjectSetEvent.EventType.ADD ||
            _isListed((SATrigger)event.getObject())) {
            super.objectSetChanged(event);
        }
    }

    public void releaseResources()
    {
        // The set is cleared, so populate must not run after this.
        _triggerSet = null;
        super.releaseResources();
    }

    protected boolean _isListed(SATrigger trigger)
    {
        // A match needs the trigger's table id to equal the stored id exactly.
        return trigger.getTableId() == _tableId;
    }
}
