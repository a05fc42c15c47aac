/*
 * Loads the current value of each statistic named in SAServerStatistic.STATISTICS from
 * sa_eng_properties, two columns per row: the property name as the key and its value.
 */
package welredex.sa;

/**
 * The statistics of a server that are shown, with their current values.
 */
public class SAServerStatisticSet extends SAServerObjectSet<SAServerStatistic>
{
    SAServerStatisticSet( SAServer server )
    {
        super( server, 2 );
    }

    protected String getQuerySQL()
    {
        // One placeholder for each statistic; with six entries this gives "IN ( ?, ?, ?, ?, ?, ?
        // )".
        StringBuilder sql = new StringBuilder( "SELECT PropName, Value FROM sa_eng_properties WHERE PropName IN ( ?" );
        for( int i = 1; i < SAServerStatistic.STATISTICS.length; i++ ) {
            sql.append( ", ?" );
        }
        return sql.append( " ) ORDER BY PropNum" ).toString();
    }

    protected Object[] getQueryParameters()
    {
        // The names are given in the table's order, one for each placeholder built by getQuerySQL.
        Object[] names = new Object[SAServerStatistic.STATISTICS.length];
        for( int i = 0; i < names.length; i++ ) {
            names[i] = SAServerStatistic.STATISTICS[i][0];
        }
        return names;
    }

    protected String getQueryExceptionMessage()
    {
        return _server._format( "SERVER_ERRM_GET_MONITORED_STATS_FAILED", _server.getName() );
    }

    protected SAServerStatistic getObjectInstance()
    {
        return new SAServerStatistic( _server );
    }
}
