package welredex.sa;

/**
 * A collection of shallow indexes.
 */
public class SAIndexSHSet extends SAObjectSet<SAIndexSH>
{
    /**
     *  Result set indexes.
     */
    protected static final int RSC_INDEX_NAME = 1;
    /**
     * These are 1-based JDBC column positions that match the SELECT lists in both branches of
     * SQL_SELECT. Reordering either SELECT list without updating these constants makes every read
     * take the wrong column. RSC_INDEX_NAME is position 1.
     */
    protected static final int RSC_OBJECT_NAME = 2;
    protected static final int RSC_OBJECT_OWNER = 3;
    /**
     * The index branch sets position 4 to 1 and the column branch sets it to 2. Sorting on it
     * places each index's own row ahead of its column rows.
     */
    protected static final int RSC_HIT_TYPE = 4;
    protected static final int RSC_INDEX_CATEGORY = 5;
    protected static final int RSC_INDEX_UNIQUE = 6;
    /**
     * This value is NULL on index rows, where the index branch selects NULL at position 7.
     */
    protected static final int RSC_COLUMN_NAME = 7;
    /**
     * On column rows this is 'Y' when the same table has a SYS.SYSIDXCOL row with index_id 0 for
     * this column, and 'N' when there is none. On index rows it is NULL.
     */
    protected static final int RSC_COLUMN_PKEY = 8;

    /**
     *  SQL statements.
     */
    protected static final String SQL_SELECT_INDEXES = 
                  "SELECT I.index_name, T.table_name, U.user_name, 1, "
                + "I.index_category, I.\"unique\", NULL, NULL "
                + "FROM SYS.SYSIDX I "
                + "JOIN SYS.SYSTAB T ON T.table_id = I.table_id "
                + "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
                + "WHERE I.index_category IN ( 1, 2, 3 ) "
                + "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    /**
     * This yields one row per index column. The outer join keeps columns that have no index_id 0
     * entry instead of dropping them.
     */
    protected static final String SQL_SELECT_COLUMNS = 
                  "SELECT I.index_name, T.table_name, U.user_name, 2, "
                + "I.index_category, I.\"unique\", C.column_name, "
                + "IFNULL( IP.sequence, 'N', 'Y' ) "
                + "FROM SYS.SYSIDX I "
                + "JOIN SYS.SYSTAB T ON T.table_id = I.table_id "
                + "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
                + "JOIN SYS.SYSIDXCOL X ON X.table_id = I.table_id "
                + "AND X.index_id = I.index_id "
                + "JOIN SYS.SYSTABCOL C ON C.table_id = X.table_id "
                + "AND C.column_id = X.column_id "
                + "LEFT OUTER JOIN SYS.SYSIDXCOL IP ON IP.table_id = C.table_id " 
                + "AND IP.column_id = C.column_id "
                + "AND IP.index_id = 0 "
                + "WHERE I.index_category IN ( 1, 2, 3 ) "
                + "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    /**
     * Plain UNION drops exact duplicate rows. A row from one branch can never equal a row from the
     * other, because position 4 always differs. The newlines only split the statement for reading.
     */
    protected static final String SQL_UNION = "\nUNION\n";

    /**
     * This orders by position: index name, table, owner, hit type, then column name. The rows of
     * one index stay together with its index row first. Columns are sorted alphabetically, not in
     * their order within the index.
     */
    protected static final String SQL_ORDER_BY = 
                  "\nORDER BY 1, 2, 3, 4, 7";

    /**
     * All parts are compile-time constants, so the full statement is fixed when the class loads.
     */
    protected static final String SQL_SELECT = 
                  SQL_SELECT_INDEXES +
                  SQL_UNION + 
                  SQL_SELECT_COLUMNS + 
                  SQL_ORDER_BY;

    /**
     * Constructs a new set of shallow indexes.
     * 
     * @param database   the owning database.
     */
    public SAIndexSHSet ( SADatabase database ) 
    { 
        super(database);
    } 

    /**
     * Returns the base query SQL.
     * 
     * @return the base query SQL.
     */
    public String getQuerySQL()
    {
        return SQL_SELECT;
    }

    /**
     * Returns the exception message used if there is a failure performing 
     * the query.
     * 
     * @return the exception message.
     */
    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "INDEX_ERRM_SEARCH_FAILED" );
    }

    /**
     * Returns a new instance of <code>SAIndexSH</code>.
     * 
     * @return a new indexSH proxy object.
     */
    public SAIndexSH getObjectInstance()
    {
        // Each call returns a new object bound to this set's database. Callers get no shared
        // instance.
        return new SAIndexSH( _database );
    }
}
