/*
 * Represents one view as an item in a list tab, behaving like the view's own container node. Its
 * display, menu, toolbar, drop, batch, duplicate, command, delete and paste methods each hand over
 * to a static helper of ViewTC, passing this item or its view, so changes to that behaviour belong
 * in ViewTC. The item keeps only its owning tab and its view, and clears both in releaseResources.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SAView;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * A view listed in a tab, such as a dbspace's materialized views.  It offers the commands of its
 * ViewTC through ViewTC's shared helpers.
 */
public class ViewI extends SQLAnyBaseItem
{
    /**
     * The tab that made this item, returned by getViewSetDC.
     */
    protected ViewSetDC _viewSetDC;
    protected SAView _view;

    public ViewI(ViewSetDC viewSetDC, SAView view)
    {
        super(view.getDisplayName(), viewSetDC, view);
        _viewSetDC = viewSetDC;
        _view = view;
    }

    public ViewSetDC getViewSetDC()
    {
        return _viewSetDC;
    }

    public SAView getView()
    {
        return _view;
    }

    public Icon getImage(boolean large)
    {
        return _view.getIcon();
    }

    public String getSCItemType()
    {
        return _view.getDisplayType();
    }

    public String getDisplayName(int n)
    {
        // Columns are answered by ViewTC's helper, so the ids in ViewSetDC's headings must be ones
        // it knows.
        return ViewTC._getDisplayName(_view, n);
    }

    public SCMenu getContextMenu(boolean toolbar, Enumeration scItems)
    {
        return ViewTC._getContextMenu(this, _view, toolbar, scItems);
    }

    public int getEnabledViewerToolBarButtons(Enumeration scItems)
    {
        return ViewTC._getEnabledViewerToolBarButtons(this, _view, scItems);
    }

    public int queryDropItems(int kind, DataFlavor[] flavors, Enumeration scItems)
    {
        // Only the dragged items are passed on; the drop kind and data flavors are not consulted.
        return ViewTC._queryDropItems(this, scItems);
    }

    public boolean isOkToBatch(int iCommand)
    {
        return ViewTC._isOkToBatch(iCommand);
    }

    public SCItem4 getDuplicateItem()
    {
        return ViewTC._getDuplicateItem(_view);
    }

    public void onCommand(JFrame frame, int iCommand, Enumeration scItems, int extra)
    {
        ViewTC._onCommand(this, _view, frame, iCommand, scItems, extra);
    }

    public void deleteItems(JFrame frame, ArrayList items, boolean confirm)
    {
        ViewTC._deleteItems(frame, items, confirm);
    }

    public boolean pasteItem(JFrame frame, Object pastingItem, OutputParm<SQLAnySemanticObject> retVal)
    {
        return ViewTC._pasteItem(_view, frame, pastingItem);
    }

    public void releaseResources()
    {
        _viewSetDC = null;
        _view = null;
        super.releaseResources();
    }
}
