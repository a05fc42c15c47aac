package welredex.sa;

import javax.swing.Icon;

/**
 * The login under which a user reaches a remote server.  It is loaded by its set only, and nothing of it is changed here.
 */
public class SAExternalLogin extends SAObject<SAExternalLogin>
{
    protected long _userId;
    protected long _serverId;
    protected String _remoteLogin;

    public SAExternalLogin( SADatabase database )
    {
        super( database );
    }

    /**
     * Loads it from a row of its set's query.
     */
    @Override
    public void load( SAQuery query ) throws SAException
    {
        _userId = query.getLong( 1 );
        _serverId = query.getLong( 2 );
        _remoteLogin = query.getString( 3 );
        _isLoaded = true;
    }

    @Override
    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "extlogin", expanded );
    }

    @Override
    public String getDisplayName()
    {
        return _remoteLogin;
    }

    @Override
    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "EXTLOGIN_TYPE_EXTLOGIN" );
    }

    @Override
    public Object getKey()
    {
        return _userId + "/" + _serverId;
    }
}
