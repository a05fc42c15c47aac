package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Set of the synchronization users defined on a database.  A user is a row of
 * SYS.SYSSYNC2 that names a site but no publication.
 */
public class SAMobiLinkUserSet extends SAObjectSet<SAMobiLinkUser>
{
    /**
     * The select list is read by SAMobiLinkUser.load(SAQuery): sync id, name, connection type,
     * connect string and options.
     */
    protected static final String SQL_SELECT =
        "SELECT S.sync_id, S.site_name, S.server_conn_type, S.server_connect, S.\"option\" "
        + "FROM SYS.SYSSYNC2 S "
        + "WHERE S.publication_id IS NULL AND S.site_name IS NOT NULL";

    protected static final String SQL_SELECT_MLUSERS = SQL_SELECT + " ORDER BY S.site_name";

    protected static final String SQL_SELECT_MLUSER = SQL_SELECT + " AND S.site_name = '{0}'";

    /**
     * Returns the query of one synchronization user, or of all of them ordered by name.
     *
     * @param database the database
     * @param name the name of the user, or <b>null</b> for all users
     * @return the query SQL
     */
    public static String getQuerySQL( SADatabase database, String name )
    {
        if( name == null ) {
            return SQL_SELECT_MLUSERS;
        }
        return MessageText.format( SQL_SELECT_MLUSER, new Object[] { database.prepareString( name ) } );
    }

    public SAMobiLinkUserSet( SADatabase database )
    {
        super( database );
    }

    @Override
    public String getQuerySQL()
    {
        return getQuerySQL( _database, null );
    }

    @Override
    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_MLUSER_SET_FAILED" );
    }

    @Override
    public SAMobiLinkUser getObjectInstance()
    {
        return new SAMobiLinkUser( _database );
    }
}
