/*
 * Lists view dependencies in a tab, drawn from the database-wide dependency set and filtered to
 * one table or view. The two public constructors choose the id and the direction, and the
 * protected one sets the headings for that direction. _isListed applies the same filter when
 * populate fills the tab and when objectSetChanged sees a new dependency. Each listed dependency
 * becomes a ViewDependencyI, which reads getContainerType to pick the side to show.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SAViewDependency;
import welredex.sa.SAViewDependencySet;

/**
 * Tab of view dependencies: the views that use a table or view (directly or
 * through other views), or the tables and views that a view uses.
 */
public class ViewDependencySetDC extends SQLAnyBaseDetailsContainer
{
    /**
     * Which of a view's dependencies the tab lists: the views that use it, or what it uses.
     */
    public enum ContainerType
    {
        /**
         * VIEW_DEP lists the views that depend on the object; VIEW_REF lists the objects a view
         * references.
         */
        VIEW_DEP, VIEW_REF
    }

    /**
     * Column ids shared with ViewDependencyI.getDisplayName; the object type column gets a heading
     * only on VIEW_REF tabs.
     */
    protected static final int COL_NAME = 1;
    protected static final int COL_OWNER = 2;
    protected static final int COL_DEPENDENCY_TYPE = 3;
    protected static final int COL_OBJECT_TYPE = 4;

    protected SAViewDependencySet _dependencySet;
    /**
     * The table's id or, for a view, its view id; _isListed compares it with one side of each
     * dependency.
     */
    protected long _tableId;
    protected ContainerType _containerType;

    public ViewDependencySetDC(TableTC tableTC)
    {
        // A table always gets the dependent-views direction.
        this(tableTC, tableTC.getTable().getDatabase().getViewDependencySet(), tableTC.getTable().getTableId(),
             ContainerType.VIEW_DEP);
    }

    public ViewDependencySetDC(ViewTC viewTC, ContainerType containerType)
    {
        this(viewTC, viewTC.getView().getDatabase().getViewDependencySet(), viewTC.getView().getViewId(), containerType);
    }

    protected ViewDependencySetDC(SQLAnyBaseContainer parent, SAViewDependencySet dependencySet, long tableId,
                                  ContainerType containerType)
    {
        super(Support.getString(containerType == ContainerType.VIEW_DEP ? "TABP_DEPENDENT_VIEWS" : "TABP_REFERENCED_OBJECTS"),
              parent, dependencySet);
        _dependencySet = dependencySet;
        _tableId = tableId;
        _containerType = containerType;
        // VIEW_REF gets four headings, the object type included, and returns early; VIEW_DEP falls
        // through to three headings.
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
        // The dependency set holds every dependency in the database, so each one must pass
        // _isListed.
        for (SAViewDependency dependency : _dependencySet.getObjects()) {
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
        // Only additions are filtered; other event types are passed to the base class unchecked.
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
        _dependencySet = null;
        super.releaseResources();
    }

    protected boolean _isListed(SAViewDependency dependency)
    {
        // VIEW_DEP keeps dependencies whose referenced id matches, VIEW_REF those whose view id
        // matches. A dependency of view 42 on table 7 shows on view 42's referenced tab and on
        // table 7's dependent-views tab.
        return _containerType == ContainerType.VIEW_DEP ? dependency.getReferencedId() == _tableId
                                                        : dependency.getViewId() == _tableId;
    }
}
