/*
 * Shows one server statistic as a row of ServerStatisticSetDC and lets the user add it to the
 * performance monitor or remove it. The context menu checks each selected statistic row against
 * the container's list of charted property names and enables add, remove or both. onCommand then
 * passes every selected statistic to the container's setCharted. The container holds the charted
 * state; items only read it and ask for changes.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;

import welredex.sa.SAServerStatistic;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JFrame;

/**
 * A statistic in the "Statistics" tab of a server; its menu adds it to the performance monitor or
 * removes it.
 */
public class ServerStatisticI extends SQLAnyBaseItem
{
    /**
     * Command ids tested in isOkToBatch and onCommand.
     */
    protected static final int CMD_ADD_TO_PERFORMANCE_MONITOR = 3270;
    protected static final int CMD_REMOVE_FROM_PERFORMANCE_MONITOR = 3271;

    /**
     * The owning container, whose charted list the menu reads and whose setCharted the commands
     * call.
     */
    protected ServerStatisticSetDC _statisticSetDC;
    protected SAServerStatistic _statistic;

    public ServerStatisticI( ServerStatisticSetDC statisticSetDC, SAServerStatistic statistic )
    {
        super( statistic.getDisplayName(), statisticSetDC, statistic );
        _statisticSetDC = statisticSetDC;
        _statistic = statistic;
    }

    public String getSCItemType()
    {
        return _statistic.getDisplayType();
    }

    /**
     * The value and the description come from the statistic; any other id, including 0 and the
     * name column, falls back to the display name given to the base constructor.
     */
    public String getDisplayName( int column )
    {
        switch( column ) {
            case ServerStatisticSetDC.COL_VALUE:
                return _statistic.getValue();
            case ServerStatisticSetDC.COL_DESCRIPTION:
                return _statistic.getDescription();
            default:
                return getDisplayName();
        }
    }

    /**
     * Add is offered if a selected statistic is not charted, remove if one is.
     */
    public SCMenu getContextMenu( boolean multiple, Enumeration selectedItems )
    {
        // Both flags start false, so with no statistic rows selected both entries are disabled; a
        // selection of one charted and one uncharted statistic enables both.
        boolean add = false;
        boolean remove = false;
        for( SAServerStatistic statistic : _getStatistics( selectedItems ) ) {
            boolean charted = _statisticSetDC.getChartedStatistics().contains( statistic.getPropertyName() );
            add |= !charted;
            remove |= charted;
        }
        // A new menu is built on each call, stored in the inherited _contextMenu, so its enabled
        // entries match the current selection.
        _contextMenu = new SQLAnyMenu();
        _contextMenu.addItem( new SQLAnyMenuItem( CMD_ADD_TO_PERFORMANCE_MONITOR, null, Support.getString( "SERVERSTAT_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR" ),
                                                  Support.getString( "SERVERSTAT_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR" ), null, add ) );
        _contextMenu.addItem( new SQLAnyMenuItem( CMD_REMOVE_FROM_PERFORMANCE_MONITOR, null, Support.getString( "SERVERSTAT_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR" ),
                                                  Support.getString( "SERVERSTAT_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR" ), null, remove ) );
        return _contextMenu;
    }

    /**
     * Only the two charting commands answer true.
     */
    public boolean isOkToBatch( int commandId )
    {
        return commandId == CMD_ADD_TO_PERFORMANCE_MONITOR || commandId == CMD_REMOVE_FROM_PERFORMANCE_MONITOR;
    }

    public void onCommand( JFrame parent, int commandId, Enumeration selectedItems, int param )
    {
        switch( commandId ) {
            case CMD_ADD_TO_PERFORMANCE_MONITOR:
            case CMD_REMOVE_FROM_PERFORMANCE_MONITOR:
                // The whole selection goes to setCharted in one call: true adds the statistics,
                // false removes them.
                _statisticSetDC.setCharted( _getStatistics( selectedItems ), commandId == CMD_ADD_TO_PERFORMANCE_MONITOR );
                break;
        }
    }

    public void releaseResources()
    {
        _statisticSetDC = null;
        _statistic = null;
        super.releaseResources();
    }

    /**
     * Elements that are not ServerStatisticI are skipped, and a null enumeration gives an empty
     * list; the order follows the enumeration.
     */
    protected static List<SAServerStatistic> _getStatistics( Enumeration selectedItems )
    {
        List<SAServerStatistic> statistics = new ArrayList<SAServerStatistic>();
        while( selectedItems != null && selectedItems.hasMoreElements() ) {
            Object item = selectedItems.nextElement();
            if( item instanceof ServerStatisticI ) {
                statistics.add( ( (ServerStatisticI)item )._statistic );
            }
        }
        return statistics;
    }
}
