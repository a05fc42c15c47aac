package welredex.sa;

/**
 * The set of a database's views and materialized views.
 */
public class SAViewSet extends SAObjectSet<SAView>
{
    /**
     * The table_type of a materialized view; a view that is not materialized is 21.
     */
    static final int TABLE_TYPE_MATVIEW = 2;

    /**
     * The column positions of SQL_SELECT, read by SAView.load(SAQuery).
     */
    static final int RSC_TABLE_ID = 1;
    static final int RSC_OWNER_ID = 2;
    static final int RSC_TABLE_NAME = 3;
    static final int RSC_OWNER = 4;
    static final int RSC_REMARKS = 5;
    static final int RSC_TABLE_TYPE = 6;
    static final int RSC_DBSPACE = 7;
    static final int RSC_OBJECT_ID = 8;
    static final int RSC_STATUS = 9;
    static final int RSC_REFRESH_TYPE = 10;
    static final int RSC_USE_IN_OPTIMIZATION = 11;
    static final int RSC_LAST_REFRESHED = 12;
    static final int RSC_KNOWN_STALE = 13;
    static final int RSC_ENCRYPTED = 14;
    static final int RSC_PCT_FREE = 15;
    static final int RSC_COUNT = 16;
    static final int RSC_UNIQUE_INDEXES = 17;

    protected static final String SQL_SELECT =
        "SELECT T.table_id, T.creator, T.table_name, U.user_name, R.remarks, T.table_type, D.dbspace_name, " +
        "T.object_id, O.status, V.mv_refresh_type, V.mv_use_in_optimization, V.mv_last_refreshed_at, V.mv_known_stale_at, " +
        "T.encrypted, T.pct_free, T.\"count\", " +
        "( SELECT COUNT( * ) FROM SYS.SYSIDX I WHERE I.table_id = T.table_id AND I.\"unique\" = 'Y' ) " +
        "FROM SYS.SYSTAB T " +
        "JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "JOIN SYS.SYSOBJECT O ON O.object_id = T.object_id " +
        "LEFT OUTER JOIN SYS.SYSVIEW V ON V.view_object_id = T.object_id " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = T.object_id " +
        "LEFT OUTER JOIN SYS.SYSDBSPACE D ON D.dbspace_id = T.dbspace_id " +
        "WHERE T.table_type IN ( 2, 21 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

    protected static final String SQL_SELECT_VIEWS = SQL_SELECT + " ORDER BY T.table_name, U.user_name";

    /**
     * One view, by its name and owner.
     */
    static final String SQL_SELECT_VIEW = SQL_SELECT + " AND T.table_name = ? AND U.user_name = ?";

    public SAViewSet( SADatabase database )
    {
        super( database );
    }

    /**
     * Returns the view of the given id, or <b>null</b>.
     */
    public SAView getView( Long id )
        throws SAException
    {
        return getObjectByKey( id );
    }

    /**
     * Returns the view of the given name and owner, or <b>null</b>; names are compared as the
     * database does, without regard to case.
     */
    public SAView getView( String name, String owner )
        throws SAException
    {
        for( SAView view : getObjects() ) {
            if( view.getName().equalsIgnoreCase( name ) && view.getOwner().equalsIgnoreCase( owner ) ) {
                return view;
            }
        }
        return null;
    }

    public String getQuerySQL()
    {
        return SQL_SELECT_VIEWS;
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_VIEW_SET_FAILED" );
    }

    public SAView getObjectInstance()
    {
        return new SAView( _database );
    }
}
