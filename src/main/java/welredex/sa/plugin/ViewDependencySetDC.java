package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SADatabase;
import welredex.sa.SAViewDependency;

/**
 * SQLAnyWhere Plug-in Dependent views tab of a table or view: the views that use it, directly or
 * through other views; or the Referenced objects tab of a view: the tables and views that it
 * uses.
 */
public class ViewDependencySetDC extends SQLAnyBaseDetailsContainer
{
    /**
     * Which side of the dependencies the tab lists: the views that use the object, or the
     * objects that the view uses.
     */
    public enum ContainerType
    {
        VIEW_DEP, VIEW_REF
    }

    protected static final int COL_NAME = 1;
    protected static final int COL_OWNER = 2;
    protected static final int COL_DEPENDENCY_TYPE = 3;
    protected static final int COL_OBJECT_TYPE = 4;

    protected ContainerType _containerType = ContainerType.VIEW_DEP;

    /**
     * The table id of the table or view whose dependencies are listed.
     */
    protected long _tableId;
    protected SADatabase _database;

    public ViewDependencySetDC(TableTC tableTC)
    {
        this(tableTC, tableTC.getTable().getDatabase(), tableTC.getTable().getTableId(), ContainerType.VIEW_DEP);
    }

    public ViewDependencySetDC(ViewTC viewTC, ContainerType containerType)
    {
        this(viewTC, viewTC.getView().getDatabase(), viewTC.getView().getViewId(), containerType);
    }

    protected ViewDependencySetDC(SQLAnyBaseContainer parent, SADatabase database, long tableId, ContainerType containerType)
    {
        super(Support.getString(containerType == ContainerType.VIEW_DEP ? "TABP_DEPENDENT_VIEWS" : "TABP_REFERENCED_OBJECTS"), parent,
              database.getViewDependencySet());
        _database = database;
        _tableId = tableId;
        _containerType = containerType;
        if (containerType == ContainerType.VIEW_REF) {
            setHeadingInfo(new SQLAnyHeader[] {
                SQLAnyHeader.getInstance(Support.getString("VIEWDEP_TABP_SORT_MENU_NAME"),
                                         Support.getString("VIEWDEP_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
                SQLAnyHeader.getInstance(Support.getString("VIEWDEP_TABP_SORT_MENU_OWNER"),
                                         Support.getString("VIEWDEP_TABP_TBLH_ABRV_OWNER"), COL_OWNER, 100),
                SQLAnyHeader.getInstance(Support.getString("VIEWDEP_TABP_SORT_MENU_OBJECT_TYPE"),
                                         Support.getString("VIEWDEP_TABP_TBLH_ABRV_OBJECT_TYPE"), COL_OBJECT_TYPE, 120),
                SQLAnyHeader.getInstance(Support.getString("VIEWDEP_TABP_SORT_MENU_DEPENDENCY_TYPE"),
                                         Support.getString("VIEWDEP_TABP_TBLH_ABRV_DEPENDENCY_TYPE"), COL_DEPENDENCY_TYPE, 100),
            }, new int[] { COL_NAME, COL_OWNER, COL_OBJECT_TYPE, COL_DEPENDENCY_TYPE }, COL_NAME);
            return;
        }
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
        for (SAViewDependency dependency : _database.getViewDependencySet().getObjects()) {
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

    public ContainerType getContainerType()
    {
        return _containerType;
    }

    public void releaseResources()
    {
        _database = null;
        super.releaseResources();
    }

    protected boolean _isListed(SAViewDependency dependency)
    {
        return (_containerType == ContainerType.VIEW_DEP ? dependency.getReferencedId() : dependency.getViewId()) == _tableId;
    }
}
