package welredex.sa;

/**
 * The set of a view's columns, in their order.
 */
public class SAViewColumnSet extends SAObjectSet<SAViewColumn>
{
    protected SAView _view;

    public SAViewColumnSet( SAView view )
    {
        super( view.getDatabase() );
        _view = view;
    }

    public String getQuerySQL()
    {
        return "SELECT C.column_id, C.column_name, C.base_type_str FROM SYS.SYSTABCOL C WHERE C.table_id = ? ORDER BY C.column_id";
    }

    public Object[] getQueryParameters()
    {
        return new Object[] { _view.getViewId() };
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_VIEW_SET_FAILED" );
    }

    public SAViewColumn getObjectInstance()
    {
        return new SAViewColumn( _database );
    }
}
