package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import javax.swing.Icon;

/**
 * A synchronization subscription: a publication subscribed to by a synchronization user, with
 * its own connection type, connect string and extended options.  The model only reads it.
 */
public class SAMobiLinkSubscription extends SAObject<SAMobiLinkSubscription>
{
    protected long _syncId;
    protected long _publicationId;

    /**
     * The subscription's name, or <b>null</b> on servers without subscription names.
     */
    protected String _subscriptionName;
    protected String _publicationName;
    protected String _publicationOwner;

    /**
     * The name of the subscribing synchronization user.
     */
    protected String _userName;

    /**
     * The script version, or <b>null</b> if none is set or the server has none.
     */
    protected String _scriptVersion;
    protected String _serverConnType;
    protected String _serverConnect;
    protected String _options;

    public SAMobiLinkSubscription( SADatabase database )
    {
        super( database );
    }

    public long getPublicationId()
    {
        return _publicationId;
    }

    public String getSubscriptionName()
    {
        return _subscriptionName;
    }

    public String getPublicationName()
    {
        return _publicationName;
    }

    public String getUserName()
    {
        return _userName;
    }

    public String getScriptVersion()
    {
        return _scriptVersion;
    }

    public String getServerConnType()
    {
        return _serverConnType;
    }

    public String getServerConnect()
    {
        return _serverConnect;
    }

    /**
     * Returns the subscription's extended options, or <b>null</b>.
     */
    public String getOptions()
    {
        return _options;
    }

    /**
     * Loads the subscription: by its name where the server has subscription names, else by its
     * publication and user.
     *
     * @param reload whether to load a loaded subscription again; its row is read afresh either way
     */
    @Override
    public void load( boolean reload ) throws SAException
    {
        String sql = _database.areEnhancedMobiLinkSubscriptionsAvailable()
            ? SAMobiLinkSubscriptionSet.getQuerySQL( _database, _subscriptionName, null, null, null )
            : SAMobiLinkSubscriptionSet.getQuerySQL( _database, null, _publicationName, _publicationOwner, _userName );
        SAObjectLoader.load( this, () -> _database.getMobiLinkSubscriptionSet(),
            () -> MessageText.format( SAUtils.getLocalizedString( "MLSUB_ERRM_LOAD_FAILED" ), new Object[] { getDisplayName() } ),
            () -> MessageText.format( SAUtils.getLocalizedString( "MLSUB_ERRM_WAS_DELETED" ), new Object[] { getDisplayName() } ),
            sql );
    }

    /**
     * Loads the subscription from a row of SAMobiLinkSubscriptionSet's query.
     */
    @Override
    public void load( SAQuery query ) throws SAException
    {
        _syncId = query.getLong( SAMobiLinkSubscriptionSet.RSC_SYNC_ID );
        _publicationId = query.getLong( SAMobiLinkSubscriptionSet.RSC_PUB_ID );
        _subscriptionName = query.getString( SAMobiLinkSubscriptionSet.RSC_SUB_NAME );
        _publicationName = query.getString( SAMobiLinkSubscriptionSet.RSC_PUB_NAME );
        _publicationOwner = query.getString( SAMobiLinkSubscriptionSet.RSC_PUB_OWNER );
        _userName = query.getString( SAMobiLinkSubscriptionSet.RSC_MLUSER_NAME );
        _scriptVersion = query.getString( SAMobiLinkSubscriptionSet.RSC_SCRIPT_VERSION );
        _serverConnType = query.getString( SAMobiLinkSubscriptionSet.RSC_SERVER_CONN_TYPE );
        _serverConnect = query.getString( SAMobiLinkSubscriptionSet.RSC_SERVER_CONNECT );
        _options = query.getString( SAMobiLinkSubscriptionSet.RSC_OPTION );
        _isLoaded = true;
    }

    @Override
    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "mlsub", expanded );
    }

    /**
     * Returns the subscription's name, or, on servers without subscription names, its
     * publication and user.
     */
    @Override
    public String getDisplayName()
    {
        return _subscriptionName != null
            ? _subscriptionName
            : SAPublication.getDisplayName( _publicationName, _publicationOwner ) + " (" + _userName + ")";
    }

    @Override
    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "MLSUB_TYPE_MLSUB" );
    }

    /**
     * The key is the sync id.
     */
    @Override
    public Object getKey()
    {
        return _syncId;
    }
}
