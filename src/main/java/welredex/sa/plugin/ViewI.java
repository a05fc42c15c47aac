package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAView;

/**
 * SQLAnyWhere Plug-in View list item.  Only what the first-commit ViewTC calls is written; the
 * views' issue adds its commands.
 */
public class ViewI extends SQLAnyBaseItem
{
    protected ViewSetDC _viewSetDC;

    public ViewI(ViewSetDC viewSetDC, SAView view)
    {
        super(view.getDisplayName(), viewSetDC, view);
        _viewSetDC = viewSetDC;
    }

    public ViewSetDC getViewSetDC()
    {
        return _viewSetDC;
    }

    public SAView getView()
    {
        return (SAView)getSemanticObject();
    }
}
