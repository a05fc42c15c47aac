package welredex.sa;

import java.math.BigDecimal;

import javax.swing.Icon;

/**
 * Represents a sequence generator, as the permissions on it see it: its ids, name and owner.
 */
public class SASequenceGenerator extends SAObject<SASequenceGenerator>
{
    protected BigDecimal _objectId;
    protected long _ownerId;
    protected String _name;
    protected String _owner;
    protected String _comment;
    protected long _startValue;
    protected long _incrementValue;
    protected long _minimumValue;
    protected long _maximumValue;
    protected boolean _isCycling;
    protected long _cacheSize;

    public SASequenceGenerator( SADatabase database )
    {
        super( database );
    }

    public BigDecimal getObjectId()
    {
        return _objectId;
    }

    public long getOwnerId()
    {
        return _ownerId;
    }

    public String getName()
    {
        return _name;
    }

    public String getOwner()
    {
        return _owner;
    }

    public String getComment()
    {
        return _comment;
    }

    public long getStartValue()
    {
        return _startValue;
    }

    public long getIncrementValue()
    {
        return _incrementValue;
    }

    public long getMinimumValue()
    {
        return _minimumValue;
    }

    public long getMaximumValue()
    {
        return _maximumValue;
    }

    public Boolean isCycling()
    {
        return _isCycling;
    }

    public long getCacheSize()
    {
        return _cacheSize;
    }

    public void load( boolean forceLoad )
    {
        throw new UnsupportedOperationException( "Can't load a single sequence generator" );
    }

    /**
     * Reads a row of the SASequenceGeneratorSet query: id, owner id, name, owner.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _objectId = query.getBigDecimal( 1 );
        _ownerId = query.getLong( 2 );
        _name = query.getString( 3 );
        _owner = query.getString( 4 );
        _comment = query.getString( 5 );
        _startValue = query.getLong( 6 );
        _incrementValue = query.getLong( 7 );
        _minimumValue = query.getLong( 8 );
        _maximumValue = query.getLong( 9 );
        _isCycling = query.getLong( 10 ) != 0;
        _cacheSize = query.getLong( 11 );
        _isLoaded = true;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    public void create()
    {
        throw new UnsupportedOperationException( "Can't create a sequence generator" );
    }

    public boolean modify()
    {
        throw new UnsupportedOperationException( "Can't modify a sequence generator" );
    }

    public void revert()
    {
    }

    public void delete()
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't delete a sequence generator" );
    }

    public SASequenceGenerator duplicate()
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't duplicate a sequence generator" );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "sequencegen", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "SEQUENCEGEN_TYPE_SEQUENCEGEN" );
    }

    public Object getKey()
    {
        return _objectId;
    }

    public String getScript()
    {
        throw new UnsupportedOperationException( "Can't script a sequence generator" );
    }
}
