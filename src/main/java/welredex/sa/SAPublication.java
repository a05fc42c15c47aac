package welredex.sa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import javax.swing.Icon;

/**
 * A publication and the synchronization settings (connection type, connect string and extended
 * options) that it gives its subscriptions.  It is loaded by SAPublicationSet only.
 */
public class SAPublication extends SAObject<SAPublication>
{
    protected long _publicationId;
    protected String _name;
    protected String _owner;
    protected String _serverConnType;
    protected String _serverConnect;

    /**
     * The extended options, or <b>null</b>.
     */
    protected String _options;

    /**
     * Returns the name of a publication as it is shown: qualified by its owner.
     *
     * @param name the publication's name
     * @param owner the name of its owner
     * @return the display name
     */
    public static String getDisplayName( String name, String owner )
    {
        return SQLAnyUtils.buildNameWithOwner( name, owner );
    }

    public SAPublication( SADatabase database )
    {
        super( database );
    }

    public String getName()
    {
        return _name;
    }

    public String getServerConnType()
    {
        return _serverConnType;
    }

    public String getServerConnect()
    {
        return _serverConnect;
    }

    public String getOptions()
    {
        return _options;
    }

    /**
     * Loads the publication from a row of SAPublicationSet's query.
     */
    @Override
    public void load( SAQuery query ) throws SAException
    {
        _publicationId = query.getLong( 1 );
        _name = query.getString( 2 );
        _owner = query.getString( 3 );
        _serverConnType = query.getString( 4 );
        _serverConnect = query.getString( 5 );
        _options = query.getString( 6 );
        _isLoaded = true;
    }

    @Override
    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "publication", expanded );
    }

    @Override
    public String getDisplayName()
    {
        return getDisplayName( _name, _owner );
    }

    @Override
    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "PUB_TYPE_PUB" );
    }

    /**
     * The key is the publication id.
     */
    @Override
    public Object getKey()
    {
        return _publicationId;
    }
}
