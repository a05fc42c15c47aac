package welredex.sa;

import javax.swing.Icon;

/**
 * A message type of message-based replication (such as FILE or SMTP) and the address of the
 * publisher for it.  It is loaded by SASQLRemoteMessageTypeSet only.
 */
public class SASQLRemoteMessageType extends SAObject<SASQLRemoteMessageType>
{
    protected long _typeId;
    protected String _name;
    protected String _publisherAddress;
    protected String _comment;

    public SASQLRemoteMessageType( SADatabase database )
    {
        super( database );
    }

    public String getName()
    {
        return _name;
    }

    public String getPublisherAddress()
    {
        return _publisherAddress;
    }

    public String getComment()
    {
        return _comment;
    }

    /**
     * Loads the message type from a row of SASQLRemoteMessageTypeSet's query.
     */
    @Override
    public void load( SAQuery query ) throws SAException
    {
        _typeId = query.getLong( 1 );
        _name = query.getString( 2 );
        _publisherAddress = query.getString( 3 );
        _comment = query.getString( 4 );
        _isLoaded = true;
    }

    @Override
    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "srmsgtype", expanded );
    }

    @Override
    public String getDisplayName()
    {
        return _name;
    }

    @Override
    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "SRMSGTYPE_TYPE_SRMSGTYPE" );
    }

    /**
     * The key is the type id.
     */
    @Override
    public Object getKey()
    {
        return _typeId;
    }
}
