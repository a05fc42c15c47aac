package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * The set of a database's dbspaces.
 */
public class SADbspaceSet extends SAObjectSet<SADbspace>
{
    /**
     * The columns are read by SADbspace.load(SAQuery): 1 id, 2 name, 3 file, 4 page count,
     * 5 free page count.
     */
    protected static final String SQL_SELECT =
        "SELECT D.dbspace_id, D.dbspace_name, D.file_name, " +
        "DB_EXTENDED_PROPERTY( 'FileSize', D.dbspace_id ), " +
        "DB_EXTENDED_PROPERTY( 'FreePages', D.dbspace_id ) " +
        "FROM SYS.SYSDBSPACE D";
    protected static final String SQL_WHERE_NAME = " WHERE D.dbspace_name = '{0}'";
    protected static final String SQL_ORDER_BY = " ORDER BY D.dbspace_name";

    public SADbspaceSet( SADatabase database )
    {
        super( database );
    }

    /**
     * Returns the query of every dbspace, or of the dbspace of the given name.
     *
     * @param database the database
     * @param name the name of the dbspace, or <b>null</b> for all
     */
    public static String getQuerySQL( SADatabase database, String name )
    {
        if( name == null ) {
            return SQL_SELECT + SQL_ORDER_BY;
        }
        return SQL_SELECT + MessageText.format( SQL_WHERE_NAME, new Object[] { database.prepareString( name ) } );
    }

    /**
     * Returns the dbspace of the given id, or <b>null</b>.
     */
    public SADbspace getDbspace( Short dbspaceId ) throws SAException
    {
        return getObjectByKey( dbspaceId );
    }

    public String getQuerySQL()
    {
        return getQuerySQL( _database, null );
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_DBSPACE_SET_FAILED" );
    }

    public SADbspace getObjectInstance()
    {
        return new SADbspace( _database );
    }
}
