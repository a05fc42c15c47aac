package welredex.sa;

import java.util.LinkedHashSet;

/**
 * The set of a database's dbspace permissions: one <code>SAPerms</code> for each dbspace and
 * grantee that may create objects in it.
 */
public class SADbspacePermSet extends SAObjectSet<SAPerms>
{
    /**
     * The columns are read by SAPerms.ObjectType.DBSPACE.load: id and name of the dbspace, id
     * and name of the grantee.  A row means CREATE (privilege type 1) is granted.
     */
    protected static final String SQL_SELECT =
        "SELECT D.dbspace_id, D.dbspace_name, P.grantee, E.user_name AS grantee_name " +
        "FROM SYS.SYSDBSPACEPERM P " +
        "JOIN SYS.SYSDBSPACE D ON D.dbspace_id = P.dbspace_id " +
        "JOIN SYS.SYSUSER E ON E.user_id = P.grantee " +
        "WHERE P.privilege_type = 1";
    protected static final String SQL_SELECT_DBSPACE_PERM = SQL_SELECT +
        " AND D.dbspace_name = '{0}' AND E.user_name = '{1}'";
    protected static final String SQL_SELECT_DBSPACE_PERMS = SQL_SELECT +
        " ORDER BY D.dbspace_name, grantee_name";

    /**
     * The group whose permission a new dbspace gets.
     */
    protected static final String USER_PUBLIC = "PUBLIC";

    /**
     * Returns the query of every dbspace permission, or of the one row of the given dbspace and
     * grantee.  The names are both null or both given.
     */
    public static String getQuerySQL( SADatabase database, String dbspaceName, String granteeName )
    {
        return SAPermSetQuery.getQuerySQL( database, SQL_SELECT_DBSPACE_PERMS, SQL_SELECT_DBSPACE_PERM,
            "Dbspace name and grantee must be either both null or both non-null",
            dbspaceName, granteeName );
    }

    public SADbspacePermSet( SADatabase database )
    {
        super( database );
    }

    public String getQuerySQL()
    {
        return getQuerySQL( _database, null, null );
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_DBSPACEPERM_SET_FAILED" );
    }

    public SAPerms getObjectInstance()
    {
        return new SAPerms( _database, SAPerms.ObjectType.DBSPACE );
    }

    /**
     * Adds to a loaded set the permission that the database gives PUBLIC on a dbspace that has
     * just been created.
     *
     * @param dbspaceName the name of the new dbspace
     */
    protected void _addPublicForDbspace( String dbspaceName )
        throws SAException
    {
        if( !_isLoaded ) {
            return;
        }
        SAQuery query = _database.createQuery();
        try {
            query.open( getQuerySQL( _database, dbspaceName, USER_PUBLIC ) );
            if( query.next() ) {
                SAPerms perms = getObjectInstance();
                perms.load( query );
                objectAdded( perms );
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( getQueryExceptionMessage() );
            throw e;
        } finally {
            query.close();
        }
    }

    /**
     * Removes from a loaded set every permission on a dbspace that has been dropped.
     *
     * @param dbspaceId the id of the dropped dbspace
     */
    protected void _removeAllForDbspace( short dbspaceId )
        throws SAException
    {
        if( !_isLoaded ) {
            return;
        }
        for( SAPerms perms : new LinkedHashSet<SAPerms>( _objects ) ) {
            if( perms.getObjectId().equals( dbspaceId ) ) {
                _removeAndDestroyObject( perms );
            }
        }
    }
}
