package welredex.sa;

/**
 * The set of a database's tables.
 */
public class SATableSet extends SAObjectSet<SATable>
{
    /**
     * The column positions of SQL_SELECT, read by SATable.load(SAQuery).
     */
    static final int RSC_TABLE_ID = 1;
    static final int RSC_OWNER_ID = 2;
    static final int RSC_TABLE_NAME = 3;
    static final int RSC_OWNER = 4;
    static final int RSC_OBJECT_ID = 5;
    static final int RSC_TABLE_TYPE = 6;
    static final int RSC_DBSPACE = 7;
    static final int RSC_COMMIT_ACTION = 8;
    static final int RSC_SHARE_TYPE = 9;
    static final int RSC_REMOTE_LOCATION = 10;
    static final int RSC_REPLICATE = 11;
    static final int RSC_ENCRYPTED = 12;
    static final int RSC_PCT_FREE = 13;
    static final int RSC_COUNT = 14;
    static final int RSC_REMARKS = 15;
    static final int RSC_SCHEMA_CHANGES = 16;

    /**
     * The table_type of a global temporary table; a base or proxy table is 1.
     */
    static final int TABLE_TYPE_GBLTEMP = 3;

    protected static final String SQL_SELECT =
        "SELECT T.table_id, T.creator, T.table_name, U.user_name, T.object_id, T.table_type, D.dbspace_name, " +
        "T.commit_action, T.share_type, P.remote_location, T.replicate, T.encrypted, T.pct_free, T.\"count\", R.remarks, " +
        "( SELECT COUNT( * ) FROM SYS.SYSSYNCSCHEMACHANGE C WHERE C.table_id = T.table_id ) " +
        "FROM SYS.SYSTAB T " +
        "JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "LEFT OUTER JOIN SYS.SYSDBSPACE D ON D.dbspace_id = T.dbspace_id " +
        "LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = T.object_id " +
        "WHERE T.table_type IN ( 1, 3 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    protected static final String SQL_SELECT_TABLES = SQL_SELECT + " ORDER BY T.table_name, U.user_name";

    /**
     * One table, by its name and owner.
     */
    static final String SQL_SELECT_TABLE = SQL_SELECT + " AND T.table_name = ? AND U.user_name = ?";

    public SATableSet( SADatabase database )
    {
        super( database );
    }

    /**
     * Returns the table of the given id, or <b>null</b>.
     */
    public SATable getTable( Long id )
        throws SAException
    {
        return getObjectByKey( id );
    }

    /**
     * Returns the table of the given name and owner, or <b>null</b>; names are compared as the
     * database does, without regard to case.
     */
    public SATable getTable( String name, String owner )
        throws SAException
    {
        for( SATable table : getObjects() ) {
            if( table.getName().equalsIgnoreCase( name ) && table.getOwner().equalsIgnoreCase( owner ) ) {
                return table;
            }
        }
        return null;
    }

    public String getQuerySQL()
    {
        return SQL_SELECT_TABLES;
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_TABLE_SET_FAILED" );
    }

    public SATable getObjectInstance()
    {
        return new SATable( _database );
    }
}
