package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SAViewDependency;

/**
 * SQLAnyWhere Plug-in Dependent views tab of a table: the views that use it, directly or
 * through other views.
 */
public class ViewDependencySetDC extends SQLAnyBaseDetailsContainer
{
    protected static final int COL_NAME = 1;
    protected static final int COL_OWNER = 2;
    protected static final int COL_DEPENDENCY_TYPE = 3;

    protected TableTC _tableTC;

    public ViewDependencySetDC(TableTC tableTC)
    {
        super(Support.getString("TABP_DEPENDENT_VIEWS"), tableTC,
              tableTC.getTable().getDatabase().getViewDependencySet());
        _tableTC = tableTC;
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("VIEWDEP_TABP_SORT_MENU_NAME"),
                                     Support.getString("VIEWDEP_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
            SQLAnyHeader.getInstance(Support.getString("VIEWDEP_TABP_SORT_MENU_OWNER"),
                                     Support.getString("VIEWDEP_TABP_TBLH_ABRV_OWNER"), COL_OWNER, 100),
            SQLAnyHeader.getInstance(Support.getString("VIEWDEP_TABP_SORT_MENU_DEPENDENCY_TYPE"),
                                     Support.getString("VIEWDEP_TABP_TBLH_ABRV_DEPENDENCY_TYPE"), COL_DEPENDENCY_TYPE, 100),
        }, new int[] { COL_NAME, COL_OWNER, COL_DEPENDENCY_TYPE }, COL_NAME);
    }

    public void populate() throws SQLAnyException
    {
        for (SAViewDependency dependency : _tableTC.getTable().getDatabase().getViewDependencySet().getObjects()) {
            if (_isListed(dependency)) {
                addItem(getItemInstance(dependency));
            }
        }
    }

    public ViewDependencyI getItemInstance(SQLAnySemanticObject semanticObject)
    {
        return new ViewDependencyI(this, (SAViewDependency)semanticObject);
    }

    public void objectSetChanged(SQLAnySemanticObjectSetEvent event)
    {
        if (event.getEventType() != SQLAnySemanticObjectSetEvent.EventType.ADD ||
            _isListed((SAViewDependency)event.getObject())) {
            super.objectSetChanged(event);
        }
    }

    public void releaseResources()
    {
        _tableTC = null;
        super.releaseResources();
    }

    protected boolean _isListed(SAViewDependency dependency)
    {
        return dependency.getReferencedId() == _tableTC.getTable().getTableId();
    }
}
