package welredex.sa;

import javax.swing.Icon;

/**
 * A remote or consolidated user's subscription to a publication of message-based replication.  It is loaded by its set only, and nothing of it is changed here.
 */
public class SASQLRemoteSubscription extends SAObject<SASQLRemoteSubscription>
{
    protected long _publicationId;
    protected String _publication;
    protected long _userId;
    protected String _subscribeBy;

    public SASQLRemoteSubscription( SADatabase database )
    {
        super( database );
    }

    @Override
    public void load( boolean reload )
    {
        throw new UnsupportedOperationException( "A subscription is loaded by its set" );
    }

    /**
     * Loads it from a row of its set's query.
     */
    @Override
    public void load( SAQuery query ) throws SAException
    {
        _publicationId = query.getLong( 1 );
        _publication = query.getString( 2 );
        _userId = query.getLong( 3 );
        _subscribeBy = query.getString( 4 );
        _isLoaded = true;
    }

    @Override
    public void unload()
    {
        _isLoaded = false;
    }

    @Override
    public void create()
    {
        throw new UnsupportedOperationException( "Can't create this" );
    }

    @Override
    public boolean modify()
    {
        throw new UnsupportedOperationException( "Can't modify this" );
    }

    @Override
    public void revert()
    {
    }

    @Override
    public void delete()
    {
        throw new UnsupportedOperationException( "Can't delete this" );
    }

    @Override
    public SASQLRemoteSubscription duplicate()
    {
        throw new UnsupportedOperationException( "Can't duplicate this" );
    }

    @Override
    public String getScript()
    {
        throw new UnsupportedOperationException( "Can't script this" );
    }

    @Override
    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "srsub", expanded );
    }

    @Override
    public String getDisplayName()
    {
        return _publication;
    }

    @Override
    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "SRSUB_TYPE_SRSUB" );
    }

    @Override
    public Object getKey()
    {
        return _publicationId + "/" + _userId + "/" + _subscribeBy;
    }
}
