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
