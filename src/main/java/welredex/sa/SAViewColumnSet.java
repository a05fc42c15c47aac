package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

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
        return SAViewColumn.SQL_SELECT;
    }

    public Object[] getQueryParameters()
    {
        return new Object[] { _view.getViewId() };
    }

    public String getQueryExceptionMessage()
    {
        return MessageText.format( SAUtils.getLocalizedString( _view.isMaterialized() ? "VIEW_ERRM_LOAD_COLUMN_SET_FAILED_MATVIEW"
                                                                : "VIEW_ERRM_LOAD_COLUMN_SET_FAILED_VIEW" ),
                                   new Object[] { _view.getDisplayName() } );
    }

    public SAViewColumn getObjectInstance()
    {
        return new SAViewColumn( _view );
    }
}
