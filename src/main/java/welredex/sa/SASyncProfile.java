package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import javax.swing.Icon;

/**
 * A synchronization profile: a named option string for the synchronization client, read and
 * edited through SAMobiLinkSettings.
 */
public class SASyncProfile extends SAObject<SASyncProfile>
{
    protected static final String SQL_SELECT =
        "SELECT profile_name, profile_defn FROM SYS.SYSSYNCPROFILE WHERE profile_name = ?";

    protected String _name;

    /**
     * The option string, such as "u=ml1;mp=pwd;e={ctp=HTTP}".
     */
    protected String _definition;

    /**
     * The option string as last loaded or written; used to detect a change.
     */
    protected String _definitionCache;

    public SASyncProfile( SADatabase database )
    {
        super( database );
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Sets the name of a profile that is not loaded yet.
     *
     * @throws UnsupportedOperationException the profile is loaded
     */
    public void setName( String name )
    {
        if( _isLoaded ) {
            throw new UnsupportedOperationException( "Can't modify an existing synchronization profile's name" );
        }
        _name = name;
    }

    public String getDefinition()
    {
        return _definition;
    }

    public void setDefinition( String definition )
    {
        _definition = definition;
    }

    /**
     * Loads the profile of the set name.
     *
     * @param reload whether to load a loaded profile again; its row is read afresh either way
     */
    @Override
    public void load( boolean reload ) throws SAException
    {
        _isLoaded = false;
        SAQuery query = _database.createQuery();
        try {
            query.open( SQL_SELECT, _name );
            if( query.next() ) {
                load( query );
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "SYNCPROF_ERRM_LOAD_FAILED" ),
                                                       new Object[] { _name } ) );
            throw e;
        } finally {
            query.close();
        }
        if( !_isLoaded ) {
            throw new SAException( MessageText.format( SAUtils.getLocalizedString( "SYNCPROF_ERRM_WAS_DELETED" ),
                                                       new Object[] { _name } ) );
        }
    }

    @Override
    public void load( SAQuery query ) throws SAException
    {
        _name = query.getString( 1 );
        _definition = query.getString( 2 );
        _definitionCache = _definition;
        _isLoaded = true;
    }

    /**
     * Creates the profile of the set name and option string.  A password in it is masked wherever
     * the statement is shown.
     */
    @Override
    public void create() throws SAException
    {
        _execute( "CREATE", "SYNCPROF_ERRM_CREATE_FAILED" );
        _definitionCache = _definition;
        _isLoaded = true;
        _database.getSyncProfileSet().objectAdded( this );
    }

    /**
     * Writes a changed option string to the database.  A password in it is masked wherever the
     * statement is shown.
     */
    @Override
    public boolean modify() throws SAException
    {
        if( SQLAnyUtils.equals( _definition, _definitionCache ) ) {
            return false;
        }
        _execute( "ALTER", "SYNCPROF_ERRM_MODIFY_FAILED" );
        _definitionCache = _definition;
        _database.getSyncProfileSet().objectChanged( this );
        return true;
    }

    /**
     * Runs CREATE or ALTER SYNCHRONIZATION PROFILE with the option string; on failure the error
     * names the profile.
     */
    protected void _execute( String verb, String errorKey ) throws SAException
    {
        String sql = verb + " SYNCHRONIZATION PROFILE " + _database.quoteIdentifier( _name ) + " ";
        String definition = _definition == null ? "" : _definition;
        String obfuscated = SAMobiLinkSettings.getDisplayObfuscatedDefinition( definition );
        try {
            _database.execute( sql + _database.quoteString( definition ),
                               obfuscated.equals( definition ) ? null : sql + _database.quoteString( obfuscated ),
                               null );
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( errorKey ),
                                                       new Object[] { _name } ) );
            throw e;
        }
    }

    @Override
    public void revert()
    {
        _definition = _definitionCache;
    }

    @Override
    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "syncprofile", expanded );
    }

    @Override
    public String getDisplayName()
    {
        return _name;
    }

    @Override
    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "SYNCPROF_TYPE_SYNCPROF" );
    }

    /**
     * The key is the name.
     */
    @Override
    public Object getKey()
    {
        return _name;
    }
}
