/*
 * Lists a database's indexes of categories 1 to 4 with one catalog query, joined to their table,
 * owner, dbspace, remark and any foreign key's primary table. It gives the SAObjectSet base that
 * query, a load-failure message and new SAIndex objects. The RSC_ constants are select-list
 * positions that SAIndex.load reads.
 */
package welredex.sa;

/**
 * The set of a database's indexes: the primary keys, foreign keys and unique constraints of its
 * tables, and the indexes created on their own.
 */
public class SAIndexSet extends SAObjectSet<SAIndex>
{
    /**
     * The column positions of SQL_SELECT, read by SAIndex.load(SAQuery).
     */
    static final int RSC_TABLE_ID = 1;
    static final int RSC_INDEX_ID = 2;
    static final int RSC_OBJECT_ID = 3;
    static final int RSC_INDEX_NAME = 4;
    static final int RSC_CATEGORY = 5;
    static final int RSC_UNIQUE = 6;
    static final int RSC_TABLE_NAME = 7;
    static final int RSC_TABLE_OWNER = 8;
    /**
     * This is position 10, not 9, because column 9 is T.creator, which has no constant here.
     */
    static final int RSC_DBSPACE = 10;
    static final int RSC_REMARKS = 11;
    static final int RSC_PRIMARY_TABLE_ID = 12;
    /**
     * This is the CASE column, which is 'Y' only when the table's clustered_index_id equals this
     * index's id.
     */
    static final int RSC_CLUSTERED = 15;

    /**
     * The outer joins keep indexes that have no dbspace, remark or foreign key, and leave those
     * columns null. Tables whose owner is in dbx_filter_list are left out.
     */
    static final String SQL_SELECT =
        "SELECT I.table_id, I.index_id, I.object_id, I.index_name, I.index_category, I.\"unique\", T.table_name, U.user_name, " +
        "T.creator, D.dbspace_name, R.remarks, F.primary_table_id, PT.table_name, PU.user_name, " +
        "CASE WHEN T.clustered_index_id = I.index_id THEN 'Y' ELSE 'N' END " +
        "FROM SYS.SYSIDX I JOIN SYS.SYSTAB T ON T.table_id = I.table_id JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "LEFT OUTER JOIN SYS.SYSDBSPACE D ON D.dbspace_id = I.dbspace_id " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = I.object_id " +
        "LEFT OUTER JOIN SYS.SYSFKEY F ON F.foreign_table_id = I.table_id AND F.foreign_index_id = I.index_id " +
        "LEFT OUTER JOIN SYS.SYSTAB PT ON PT.table_id = F.primary_table_id " +
        "LEFT OUTER JOIN SYS.SYSUSER PU ON PU.user_id = PT.creator " +
        "WHERE I.index_category IN ( 1, 2, 3, 4 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    /**
     * One index, by its table, category and name.
     */
    static final String SQL_SELECT_INDEX = SQL_SELECT + " AND I.table_id = ? AND I.index_category = ? AND I.index_name = ?";

    public SAIndexSet( SADatabase database )
    {
        super( database );
    }

    public String getQuerySQL()
    {
        // The ORDER BY follows the WHERE clause, so rows sort by index name, and same-named
        // indexes sort by table, then owner.
        return SQL_SELECT + " ORDER BY I.index_name, T.table_name, U.user_name";
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_INDEX_SET_FAILED" );
    }

    public SAIndex getObjectInstance()
    {
        return new SAIndex( _database );
    }
}
