package welredex.sa;

/**
 * The set of a database's views.
 */
public class SAViewSet extends SAObjectSet<SAView>
{
    /**
     * The table_type of a materialized view; a view that is not materialized is 21.
     */
    static final int TABLE_TYPE_MATVIEW = 2;

    /**
     * The columns are read by SAView.load(SAQuery): 1 id, 2 owner id, 3 name, 4 owner, 5 comment,
     * 6 table type, 7 dbspace.
     */
    protected static final String SQL_SELECT =
        "SELECT T.table_id, T.creator, T.table_name, U.user_name, R.remarks, T.table_type, D.dbspace_name FROM SYS.SYSTAB T " +
        "JOIN SYS.SYSUSER U ON U.user_id = T.creator " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = T.object_id " +
        "LEFT OUTER JOIN SYS.SYSDBSPACE D ON D.dbspace_id = T.dbspace_id " +
        "WHERE T.table_type IN ( 2, 21 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) " +
        "ORDER BY T.table_name, U.user_name";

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

    public String getQuerySQL()
    {
        return SQL_SELECT;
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
