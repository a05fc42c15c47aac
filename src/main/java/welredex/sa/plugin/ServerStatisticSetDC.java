package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SAException;
import welredex.sa.SAServerStatistic;
import welredex.sa.SAServerStatisticSet;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.JFrame;

/**
 * The "Statistics" tab of a server: its statistics with their values.  It also keeps which of
 * them the performance monitor charts.
 */
public class ServerStatisticSetDC extends SQLAnyBaseDetailsContainer
{
    protected static final int COL_NAME = 1;
    protected static final int COL_VALUE = 2;
    protected static final int COL_DESCRIPTION = 3;

    protected SAServerStatisticSet _statisticSet;

    /**
     * The property names of the statistics that the performance monitor charts, in order.
     */
    protected List<String> _chartedStatistics = new ArrayList<String>();

    public ServerStatisticSetDC( ServerTC serverTC )
    {
        super( Support.getString( "TABP_STATISTICS" ), serverTC, serverTC.getServer().getStatisticSet() );
        _statisticSet = serverTC.getServer().getStatisticSet();
        setHeadingInfo( new SQLAnyHeader[] {
            SQLAnyHeader.getInstance( Support.getString( "SERVERSTAT_TABP_SORT_MENU_NAME" ), Support.getString( "SERVERSTAT_TABP_TBLH_ABRV_NAME" ), COL_NAME, 150 ),
            SQLAnyHeader.getInstance( Support.getString( "SERVERSTAT_TABP_SORT_MENU_VALUE" ), "", COL_VALUE, 90, true ),
            SQLAnyHeader.getInstance( Support.getString( "SERVERSTAT_TABP_SORT_MENU_DESCRIPTION" ), Support.getString( "SERVERSTAT_TABP_TBLH_ABRV_DESCRIPTION" ), COL_DESCRIPTION, 400 ) },
            new int[] { COL_NAME, COL_VALUE, COL_DESCRIPTION },
            COL_NAME );
    }

    public SAServerStatisticSet getStatisticSet()
    {
        return _statisticSet;
    }

    public SQLAnyBaseItem getItemInstance( SQLAnySemanticObject semanticObject )
    {
        return new ServerStatisticI( this, (SAServerStatistic)semanticObject );
    }

    /**
     * The tab being shown (215) reads the values again.
     */
    public boolean onNotify( JFrame parent, int notificationId, Enumeration selectedItems, int source )
    {
        if( notificationId == 215 && _statisticSet.isLoaded() ) {
            try {
                _statisticSet.update();
            } catch( SAException e ) {
                Support.handleSAException( parent, e );
            }
        }
        return super.onNotify( parent, notificationId, selectedItems, source );
    }

    /**
     * Returns the property names of the statistics that the performance monitor charts.
     */
    public List<String> getChartedStatistics()
    {
        return _chartedStatistics;
    }

    /**
     * Adds statistics to the performance monitor, or removes them from it.
     */
    public void setCharted( List<SAServerStatistic> statistics, boolean charted )
    {
        for( SAServerStatistic statistic : statistics ) {
            _chartedStatistics.remove( statistic.getPropertyName() );
            if( charted ) {
                _chartedStatistics.add( statistic.getPropertyName() );
            }
        }
    }

    public void releaseResources()
    {
        _statisticSet = null;
        _chartedStatistics.clear();
        super.releaseResources();
    }
}
