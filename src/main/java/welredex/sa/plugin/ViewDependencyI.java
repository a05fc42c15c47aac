/*
 * Shows one view dependency as a list row, choosing which side of the dependency to name by the
 * kind of tab it sits in.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAViewDependency;

import javax.swing.Icon;

/**
 * View dependency list item: a view that uses the table or view, or, on a
 * view's Referenced objects tab, a table or view that the view uses.
 */
public class ViewDependencyI extends SQLAnyBaseItem
{
    protected SAViewDependency _dependency;
    protected boolean _isReferenced;

    public ViewDependencyI(ViewDependencySetDC viewDependencySetDC, SAViewDependency dependency)
    {
        super(dependency.getDisplayName(), viewDependencySetDC, dependency);
        _dependency = dependency;
        // Fixed at construction: true only when the owning tab lists a view's referenced objects.
        _isReferenced = viewDependencySetDC.getContainerType() == ViewDependencySetDC.ContainerType.VIEW_REF;
    }

    public Icon getImage(boolean large)
    {
        return _dependency.getIcon();
    }

    public String getSCItemType()
    {
        return _dependency.getDisplayType();
    }

    public String getDisplayName(int id)
    {
        switch (id) {
            case 0:
            case ViewDependencySetDC.COL_NAME:
                // On a referenced tab the row names what the view uses; otherwise it names the
                // view that uses the object. If view V selects from table T, T's dependent-views
                // tab shows V and V's referenced tab shows T.
                return _isReferenced ? _dependency.getReferencedName() : _dependency.getViewName();
            case ViewDependencySetDC.COL_OWNER:
                return _isReferenced ? _dependency.getReferencedOwner() : _dependency.getViewOwner();
            case ViewDependencySetDC.COL_OBJECT_TYPE:
                // The object type is always that of the referenced object, on either kind of tab.
                return _dependency.getReferencedDisplayType();
            case ViewDependencySetDC.COL_DEPENDENCY_TYPE:
                return _dependency.getDisplayDependencyType();
            default:
                return null;
        }
    }

    public void releaseResources()
    {
        _dependency = null;
        super.releaseResources();
    }
}
