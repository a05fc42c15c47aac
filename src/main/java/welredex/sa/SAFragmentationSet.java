package welredex.sa;

/**
 * The fragmentation of a database's base tables and their indexes: one object for each table and
 * each index, with the pages, rows and row segments that the server counts in the database file.
 */
public class SAFragmentationSet extends SAObjectSet<SAFragmentation>
{
    /**
     * The column positions of SQL_SELECT, read by SAFragmentation.load(SAQuery).
     */
    static final int RSC_TABLE_NAME = 1;
    static final int RSC_TABLE_ID = 2;
    static final int RSC_OWNER = 3;
    static final int RSC_OWNER_ID = 4;
    static final int RSC_INDEX_NAME = 5;
    static final int RSC_INDEX_ID = 6;
    static final int RSC_PHYSICAL_INDEX_ID = 7;
    static final int RSC_OBJECT_ID = 8;
    static final int RSC_INDEX_CATEGORY = 9;
    static final int RSC_DBSPACE = 10;
    static final int RSC_MAIN_PAGE_COUNT = 11;
    static final int RSC_EXT_PAGE_COUNT = 12;
    static final int RSC_ROW_COUNT = 13;
    static final int RSC_ROW_SEGMENTS = 14;

    static final String SQL_SELECT =
        "SELECT T.table_name, T.table_id, U.user_name, T.creator, I.index_name, F.index_id, F.physical_index_id, " +
        "COALESCE( I.object_id, T.object_id ), I.index_category, D.dbspace_name, F.main_page_count, F.ext_page_count, " +
        "F.row_count, F.row_segments " +
        "FROM sa_fragmentation F JOIN SYS.SYSTAB T ON T.table_id = F.table_id " +
        "JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "LEFT OUTER JOIN SYS.SYSIDX I ON I.table_id = F.table_id AND I.index_id = F.index_id " +
        "LEFT OUTER JOIN SYS.SYSDBSPACE D ON D.dbspace_id = COALESCE( I.dbspace_id, T.dbspace_id ) " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    public SAFragmentationSet( SADatabase database )
    {
        super( database );
    }

    public SADatabase getDatabase()
    {
        return _database;
    }

    public String getQuerySQL()
    {
        return SQL_SELECT + " ORDER BY T.table_name, U.user_name, F.index_id";
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_FRAGMENTATION_SET_FAILED" );
    }

    public SAFragmentation getObjectInstance()
    {
        return new SAFragmentation( _database );
    }
}
