package welredex.sa;

import java.math.BigDecimal;
import java.util.LinkedHashSet;

/**
 * The set of a database's sequence generator permissions: one <code>SAPerms</code> for each
 * sequence generator and grantee that may use it.
 */
public class SASequenceGeneratorPermSet extends SAObjectSet<SAPerms>
{
    /**
     * The columns are read by SAPerms.ObjectType.SEQUENCEGEN.load: ids and names of the
     * sequence generator, its owner, the grantee and the grantor.  A row means USAGE is granted.
     */
    protected static final String SQL_SELECT =
        "SELECT S.object_id, S.owner, S.sequence_name, U.user_name, " +
        "P.grantee, E.user_name AS grantee_name, P.grantor, O.user_name AS grantor_name " +
        "FROM SYS.SYSSEQUENCEPERM P " +
        "JOIN SYS.SYSSEQUENCE S ON S.object_id = P.object_id " +
        "JOIN SYS.SYSUSER U ON U.user_id = S.owner " +
        "JOIN SYS.SYSUSER E ON E.user_id = P.grantee " +
        "JOIN SYS.SYSUSER O ON O.user_id = P.grantor " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
    protected static final String SQL_SELECT_SEQUENCE_PERM = SQL_SELECT +
        " AND S.sequence_name = '{0}' AND U.user_name = '{1}' AND E.user_name = '{2}'";
    protected static final String SQL_SELECT_SEQUENCE_PERMS = SQL_SELECT +
        " ORDER BY S.sequence_name, U.user_name, grantee_name";

    /**
     * Returns the query of every sequence generator permission, or of the one row of the given
     * sequence generator, owner and grantee.  The names are all null or all given.
     */
    public static String getQuerySQL( SADatabase database, String sequenceName, String ownerName, String granteeName )
    {
        return SAPermSetQuery.getQuerySQL( database, SQL_SELECT_SEQUENCE_PERMS, SQL_SELECT_SEQUENCE_PERM,
            "Sequence name, owner and grantee must be either all null or all non-null",
            sequenceName, ownerName, granteeName );
    }

    public SASequenceGeneratorPermSet( SADatabase database )
    {
        super( database );
    }

    public String getQuerySQL()
    {
        return getQuerySQL( _database, null, null, null );
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_SEQUENCEGENPERM_SET_FAILED" );
    }

    public SAPerms getObjectInstance()
    {
        return new SAPerms( _database, SAPerms.ObjectType.SEQUENCEGEN );
    }

    /**
     * Removes from a loaded set every permission on a sequence generator that has been dropped.
     */
    protected void _removeAllForSequenceGenerator( BigDecimal objectId )
        throws SAException
    {
        if( !_isLoaded ) {
            return;
        }
        for( SAPerms perms : new LinkedHashSet<SAPerms>( _objects ) ) {
            if( objectId.equals( perms.getObjectId() ) ) {
                _removeAndDestroyObject( perms );
            }
        }
    }
}
