package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import java.math.BigDecimal;
import java.util.LinkedHashSet;

/**
 * @internal
 * A set of <code>SAPerms</code> objects that represent column permissions
 * in a database.
 * 
 */
public class SAColumnPermSet extends SAObjectSet<SAPerms>
{
    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Static constants (only used locally).                                */
    /*                                                                      */
    /*----------------------------------------------------------------------*/

    //-----------------------------------------------------------------------
    // Result set columns returned by SQL_SELECT.
    //-----------------------------------------------------------------------

    protected static final int RSC_COLUMN_OBJECT_ID         = 1;
    /**
     * Each value is the 1-based position of a column in the SQL_SELECT select list, so reordering
     * or inserting columns there means renumbering these.
     */
    protected static final int RSC_TABLE_OWNER_ID           = 2;
    protected static final int RSC_TABLE_ID                 = 3;
    protected static final int RSC_COLUMN_ID                = 4;
    protected static final int RSC_COLUMN_NAME              = 5;
    protected static final int RSC_TABLE_NAME               = 6;
    protected static final int RSC_TABLE_OWNER              = 7;
    protected static final int RSC_GRANTEE_ID               = 8;
    protected static final int RSC_GRANTEE_NAME             = 9;
    protected static final int RSC_GRANTOR_ID               = 10;
    protected static final int RSC_GRANTOR_NAME             = 11;
    /**
     * The select, update and references columns each hold 0 (not granted), 1 (granted) or 2
     * (granted with grant option), so MAX over the grouped rows keeps the strongest grant.
     */
    protected static final int RSC_SELECT                   = 12;
    protected static final int RSC_UPDATE                   = 13;
    protected static final int RSC_REFERENCES               = 14;

    /**
     * SQL query for getting all column permissions.
     */
    protected static final String SQL_SELECT =
        "SELECT C.object_id, " +
        "T.creator, " +
        "T.table_id, " +
        "C.column_id, " +
        "C.column_name, " +
        "T.table_name, " +
        "U.user_name, " +
        "P.grantee, " +
        "E.user_name AS grantee_name, " +
        "P.grantor, " +
        "O.user_name AS grantor_name, " +
        "MAX( CASE WHEN P.privilege_type = 1 AND P.is_grantable = 'Y' THEN 2 " +
            "WHEN P.privilege_type = 1 AND P.is_grantable = 'N' THEN 1 " +
            "ELSE 0 END ) AS selectauth, " +
        "MAX( CASE WHEN P.privilege_type = 8 AND P.is_grantable = 'Y' THEN 2 " +
            "WHEN P.privilege_type = 8 AND P.is_grantable = 'N' THEN 1 " +
            "ELSE 0 END ) AS updateauth, " +
        "MAX( CASE WHEN P.privilege_type = 16 AND P.is_grantable = 'Y' THEN 2 " +
            "WHEN P.privilege_type = 16 AND P.is_grantable = 'N' THEN 1 " +
            "ELSE 0 END ) AS referenceauth " +
        "FROM SYS.SYSCOLPERM P " +
        "JOIN SYS.SYSTAB T ON T.table_id = P.table_id " +
        "JOIN SYS.SYSTABCOL C ON C.table_id = P.table_id AND " +
            "C.column_id = P.column_id " +
        "JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "JOIN SYS.SYSUSER E ON E.user_id = P.grantee " +
        "JOIN SYS.SYSUSER O ON O.user_id = P.grantor " +
        "WHERE T.table_type IN ( 1, 3 ) " +
        // Skip tables owned by users in the filter list
        "AND U.user_id NOT IN " +
            "(SELECT creator FROM dbx_filter_list)";

    /**
     * SQL query continuation for the "GROUP BY" clause.
     */
    protected static final String SQL_GROUP_BY =
        " GROUP BY C.object_id, T.creator, T.table_id, C.column_id, " +
            "C.column_name, T.table_name, U.user_name, P.grantee, " +
            "grantee_name, P.grantor, grantor_name";

    /**
     * SQL query for getting a single column permission.
     */
    protected static final String SQL_SELECT_COLUMN_PERM =
        SQL_SELECT +
        " AND T.table_name = '{0}' " +
        "AND U.user_name = '{1}' " +
        "AND C.column_name = '{2}' " +
        "AND grantee_name = '{3}' " +
        "AND grantor_name = '{4}'" +
        SQL_GROUP_BY;

    /**
     * SQL query for getting all column permissions in the database.
     */
    protected static final String SQL_SELECT_COLUMN_PERMS =
        SQL_SELECT +
        SQL_GROUP_BY +
        " ORDER BY T.table_name, U.user_name, C.column_id, grantee_name, " +
            "grantor_name";

    /**
     * Returns the query to use for getting column permissions.
     *
     * @param database the database from which to get column permissions
     * @param tableName the name of the table that the permissions
     *      reference, or null for all
     * @param tableOwnerName the name of the user that owns the table
     *      that the permissions reference, or null for all
     * @param columnName the name of the column for which the
     *      permissions are defined, or null for all
     * @param granteeUserName the name of the user for whom the permissions
     *      are granted, or null for all
     * @param granterUserName the name of the user granting the permissions,
     *      or null for all
     * @return a String containing the query to execute
     */
    public static String getQuerySQL(SADatabase database, 
                                     String tableName,
                                     String tableOwnerName,
                                     String columnName,
                                     String granteeUserName,
                                     String granterUserName) {
        // Make sure all parameters passed are null or all are not null
        if ( !(tableName == null && tableOwnerName == null &&
                columnName == null && granteeUserName == null &&
                granterUserName == null) &&
                !(tableName != null && tableOwnerName != null &&
                columnName != null && granteeUserName != null &&
                granterUserName != null) ) {
            // Mixed input is rejected before any SQL is built, such as a table name given with a
            // null column name.
            throw new IllegalArgumentException(
                "Table name, table owner, column name, grantee name, " +
                "and grantor name must be either all null or all non-null");
        }
        
        // Either all five filters are applied or none. The single-permission query fills
        // placeholders {0} to {4} with the prepared strings, and GROUP BY is appended after those
        // WHERE conditions.
        String sqlStatement;
        // If all parameters are null, then we want all users and permissions
        if ( tableName == null ) {
            // Checking tableName alone is enough, because the guard above guarantees the other
            // four are null as well.
            sqlStatement = SQL_SELECT_COLUMN_PERMS;
        } else {
            // If all parameters are non-null, then we want permissions for
            // a single column
            sqlStatement = MessageText.format(SQL_SELECT_COLUMN_PERM, 
                new Object[] { database.prepareString(tableName),
                    database.prepareString(tableOwnerName),
                    database.prepareString(columnName),
                    database.prepareString(granteeUserName),
                    database.prepareString(granterUserName) });
        }
        
        return sqlStatement;
    }
    
    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Constructors                                                         */
    /*                                                                      */
    /*----------------------------------------------------------------------*/

    /**
     * Creates a new column permission set.
     *
     * @param database the database to which the column permission set belongs
     */
    public SAColumnPermSet(SADatabase database)
    {
        super(database);
    }
    
    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Methods that override SAObjectSet                                    */
    /*                                                                      */
    /*----------------------------------------------------------------------*/
    
    /**
     * Overridden to throw an <code>UnsupportedOperationException</code>.
     * 
     * @throws UnsupportedOperationException
     */
    public void markDirty() throws SAException
    {
        // This always throws, even though only SAException is declared; column permissions are
        // marked dirty together with table permissions through the method named in the message.
        throw new UnsupportedOperationException(
            "Can't mark column permissions as dirty via " +
            "SAColumnPermSet.markDirty(); use " +
            "SATablePermSet.markTableAndColumnPermsDirty() instead");
    }

    /**
     * The no-argument form always returns the unfiltered query, ordered by table, owner, column
     * id, grantee and grantor.
     */
    public String getQuerySQL() {
        // We want the query for all users and permissions
        return getQuerySQL(_database, null, null, null, null, null);
    }

    public String getQueryExceptionMessage() {
        return SAUtils.getLocalizedString("DATABASE_ERRM_LOAD_COLUMNPERM_SET_FAILED");
    }

    public SAPerms getObjectInstance() {
        // Every instance this set creates is typed COLUMN, so its table id and column object id
        // are the keys used by the rename and remove methods below.
        return new SAPerms(_database, SAPerms.ObjectType.COLUMN);
    }

    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Internal methods for use on the SQL thread                           */
    /*                                                                      */
    /*----------------------------------------------------------------------*/

    /**
     * @internal
     * Indicates to the column permission set that a table has been renamed.
     * This is required because the table name is denormalized in the column
     * permissions set.
     */
    protected void _tableRenamed(long tableId,
                                 String newTableName)
        throws SAException
    {
        // Only process if loaded
        if ( !_isLoaded ) {
            // When the set is not loaded there is nothing cached to patch; a later load reads the
            // current table name from the catalog.
            return;
        }

        for ( SAPerms columnPerm : _objects ) {
            // Several permissions can match, one per column, grantee and grantor of the table, and
            // each gets the new name and its own change notification.
            if ( columnPerm.getColumnTableId().equals(tableId) ) {
                columnPerm._updateObjectName(newTableName);
                objectChanged(columnPerm);
            }
        }
    }

    /**
     * @internal
     * Indicates to the column permission set that a column has been renamed.
     * This is required because the column name is denormalized in the column
     * permissions set.
     */
    protected void _columnRenamed(BigDecimal columnObjectId,
                                  String newColumnName)
        throws SAException
    {
        // Only process if loaded
        if ( !_isLoaded ) {
            // Same rule as for tables: an unloaded set has nothing to update.
            return;
        }

        for ( SAPerms columnPerm : _objects ) {
            // Only permissions on this one column match, identified by column object id rather
            // than by name, so the old name is never needed.
            if ( columnPerm.getObjectId().equals(columnObjectId) ) {
                columnPerm._updateColumnName(newColumnName);
                objectChanged(columnPerm);
            }
        }
    }

    /**
     * @internal
     * Notifies the column permission set that a table has been deleted,
     * and that the set must remove any of its objects that reference
     * that table.
     *
     * @param tableId the ID of the table that has been deleted
     */
    protected void _removeAllForTable(long tableId)
        throws SAException
    {
        // Only process if loaded
        if ( !_isLoaded ) {
            return;
        }

        // Copy set to avoid concurrent modification on the set
        LinkedHashSet<SAPerms> objectsCopy =
            new LinkedHashSet<SAPerms>(_objects);
        // Iterate over column permissions in set
        for ( SAPerms colPermObj : objectsCopy ) {
            // If the permission's table ID matches the ID of the
            // table being deleted, then delete the object
            if ( colPermObj.getColumnTableId().equals(tableId) ) {
                // The copy is a LinkedHashSet, so removals happen in the set's own iteration
                // order.
                _removeAndDestroyObject(colPermObj);
            }
        }
    }
    
    /**
     * @internal
     * Notifies the column permission set that a column has been deleted,
     * and that the set must remove any of its objects that reference
     * that column.
     *
     * @param objectId the object ID of the column that has been deleted
     */
    protected void _removeAllForColumn(BigDecimal objectId)
        throws SAException
    {
        // Only process if loaded
        if ( !_isLoaded ) {
            return;
        }

        // Copy set to avoid concurrent modification on the set
        LinkedHashSet<SAPerms> objectsCopy =
            new LinkedHashSet<SAPerms>(_objects);
        // Iterate over column permissions in set
        for ( SAPerms colPermObj : objectsCopy ) {
            // If the permission's column object ID matches the ID of the
            // column being deleted, then delete the object
            if ( colPermObj.getObjectId().equals(objectId) ) {
                // Every grant on the column is removed, whoever the grantee or grantor is.
                _removeAndDestroyObject(colPermObj);
            }
        }
    }

    /**
     * @internal
     * Notifies the column permission set that a user has been deleted,
     * and that the set must remove any of its objects that reference
     * the user.
     *
     * @param userId the ID of the user that has been deleted
     */
    protected void _removeAllForUser(long userId)
        throws SAException
    {
        // Only process if loaded
        if ( !_isLoaded ) {
            return;
        }
        
        // Copy set to avoid concurrent modification on the set
        LinkedHashSet<SAPerms> objectsCopy =
            new LinkedHashSet<SAPerms>(_objects);
        // Iterate over column permissions in set
        for ( SAPerms colPermObj : objectsCopy ) {
            // If the permission's grantee or grantor is the user
            // being deleted, then delete the object
            if ( colPermObj.getGranteeId() == userId ||
                    colPermObj.getGrantorId().longValue() == userId ) {
                // A permission is removed when the deleted user is either grantee or grantor; a
                // row where the user is both is still removed only once.
                _removeAndDestroyObject(colPermObj);
            }
        }
    }
}
