/*
 * A single row of a TriggerSetDC that maps that container's column ids to the trigger's name,
 * event, timing, order and comment. releaseResources drops the trigger reference.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SATrigger;

import javax.swing.Icon;

/**
 * Trigger list item.
 */
public class TriggerI extends SQLAnyBaseItem
{
    protected SATrigger _trigger;

    public TriggerI(TriggerSetDC triggerSetDC, SATrigger trigger)
    {
        super(trigger.getDisplayName(), triggerSetDC, trigger);
        _trigger = trigger;
    }

    public Icon getImage(boolean large)
    {
        return _trigger.getIcon();
    }

    public String getSCItemType()
    {
        return _trigger.getDisplayType();
    }

    public String getDisplayName(int id)
    {
        switch (id) {
            case 0:
            case TriggerSetDC.COL_NAME:
                // Id 0 and COL_NAME both give the trigger name.
                return _trigger.getDisplayName();
            case TriggerSetDC.COL_EVENTS:
                return _trigger.getDisplayEvent();
            case TriggerSetDC.COL_TIMING:
                return _trigger.getDisplayTiming();
            case TriggerSetDC.COL_ORDER:
                // The numeric order is turned into a string for the cell.
                return SQLAnyUtils.toString(_trigger.getOrder());
            case TriggerSetDC.COL_COMMENT:
                // The comment passes through compressWhitespace before it is shown.
                return SQLAnyUtils.compressWhitespace(_trigger.getComment());
            default:
                // Any id this item does not know gives null.
                return null;
        }
    }

    public void releaseResources()
    {
        _trigger = null;
        super.releaseResources();
    }
}
