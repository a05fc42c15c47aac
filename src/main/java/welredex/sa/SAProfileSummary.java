package welredex.sa;

import java.util.Arrays;

import javax.swing.Icon;

/**
 * One row of the profile summary: an object that ran while the database profiled, how often it
 * ran and for how long. It is read only: it is loaded with its set and nothing else.
 */
public class SAProfileSummary extends SAObject<SAProfileSummary>
{
    /**
     * The kinds of object profiled, in the order of the literal 1.. that the query puts in its
     * first column.
     */
    public enum ObjectType {
        EVENT, PROCEDURE
    }

    protected ObjectType _objectType;
    protected String _name;
    protected String _owner;
    protected long _executions;
    protected long _milliseconds;

    public SAProfileSummary( SADatabase database )
    {
        super( database );
    }

    public ObjectType getObjectType()
    {
        return _objectType;
    }

    public String getName()
    {
        return _name;
    }

    public String getOwner()
    {
        return _owner;
    }

    public long getExecutions()
    {
        return _executions;
    }

    /**
     * Returns the time that all its runs took, in milliseconds.
     */
    public long getMilliseconds()
    {
        return _milliseconds;
    }

    /**
     * Returns the time that a run took on average, in milliseconds.
     */
    public double getAverageMilliseconds()
    {
        return _executions == 0 ? 0 : (double)_milliseconds / _executions;
    }

    /**
     * Reads a row of the SAProfileSummarySet query: object type, name, owner, executions,
     * milliseconds.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _objectType = ObjectType.values()[query.getInt( 1 ) - 1];
        _name = query.getString( 2 );
        _owner = query.getString( 3 );
        _executions = query.getLong( 4 );
        _milliseconds = query.getLong( 5 );
        _isLoaded = true;
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( _objectType == ObjectType.EVENT ? "event" : "proc", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( _objectType == ObjectType.EVENT ? "EVENT_TYPE_EVENT" : "PROC_TYPE_PROC" );
    }

    public Object getKey()
    {
        return Arrays.asList( _objectType, _owner, _name );
    }
}
