package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import java.util.ArrayList;
import java.util.List;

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

    /**
     * Reads the columns again, if they were read, and tells the listeners: the old columns are
     * removed and the new ones added (a view's columns change with its query).
     */
    void reload()
        throws SAException
    {
        if( !_isLoaded ) {
            return;
        }
        List<SAViewColumn> old = new ArrayList<SAViewColumn>( _objects );
        markDirty();
        for( SAViewColumn column : old ) {
            _fireEvent( SQLAnySemanticObjectSetEvent.EventType.REMOVE, column );
            column.destroy();
        }
        for( SAViewColumn column : getObjects() ) {
            _fireEvent( SQLAnySemanticObjectSetEvent.EventType.ADD, column );
        }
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
