package welredex.sa;

import javax.swing.Icon;

/**
 * A statistic of the server: a property whose value the server keeps up to date.
 */
public class SAServerStatistic extends SAServerObject
{
    /**
     * The statistics that are shown: the property, and the keys of its name and description.
     */
    static final String[][] STATISTICS = {
        { "ActiveReq", "SERVERSTAT_NAME_ACTIVE_REQ", "SERVERSTAT_DESC_ACTIVE_REQ" },
        { "Req", "SERVERSTAT_NAME_REQ", "SERVERSTAT_DESC_REQ" },
        { "BytesReceived", "SERVERSTAT_NAME_BYTES_RECEIVED", "SERVERSTAT_DESC_BYTES_RECEIVED" },
        { "MainHeapBytes", "SERVERSTAT_NAME_MAIN_HEAP_BYTES", "SERVERSTAT_DESC_MAIN_HEAP_BYTES" },
        { "ProcessCPU", "SERVERSTAT_NAME_PROCESS_CPU", "SERVERSTAT_DESC_PROCESS_CPU" },
        { "StreamsUsed", "SERVERSTAT_NAME_STREAMS_USED", "SERVERSTAT_DESC_STREAMS_USED" } };

    SAServerStatistic( SAServer server )
    {
        super( server );
    }

    /**
     * Returns the server's name of the statistic, such as "ActiveReq".
     */
    public String getPropertyName()
    {
        return _getString( 0 );
    }

    public String getDisplayName()
    {
        return SAUtils.getLocalizedString( _getKeys()[1] );
    }

    public String getDescription()
    {
        return SAUtils.getLocalizedString( _getKeys()[2] );
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "SERVERSTAT_TYPE_SERVERSTAT" );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "serverstat", expanded );
    }

    /**
     * Returns the value as the server gives it.
     */
    public String getValue()
    {
        return _getString( 1 );
    }

    /**
     * Returns the value as a number, or 0 if it is none.
     */
    public double getNumericValue()
    {
        try {
            return Double.parseDouble( getValue() );
        } catch( NumberFormatException e ) {
            return 0;
        }
    }

    protected String[] _getKeys()
    {
        for( String[] statistic : STATISTICS ) {
            if( statistic[0].equals( _values[0] ) ) {
                return statistic;
            }
        }
        throw new IllegalStateException( "Unknown statistic " + _values[0] );
    }
}
