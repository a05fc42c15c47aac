package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAViewDependency;

import javax.swing.Icon;

/**
 * SQLAnyWhere Plug-in View dependency list item: a view that uses the table.
 */
public class ViewDependencyI extends SQLAnyBaseItem
{
    protected SAViewDependency _dependency;

    public ViewDependencyI(ViewDependencySetDC viewDependencySetDC, SAViewDependency dependency)
    {
        super(dependency.getDisplayName(), viewDependencySetDC, dependency);
        _dependency = dependency;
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
                return _dependency.getViewName();
            case ViewDependencySetDC.COL_OWNER:
                return _dependency.getViewOwner();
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
