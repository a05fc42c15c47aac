/*
 * Shows one remote procedure as an item in a remote server's procedure list. Every user-interface
 * callback forwards to a static helper of ProcedureTC, passing this item, the wrapped SAProcedure
 * or both, so the item acts like the procedure's tree container. These callbacks cover display
 * text, menus, toolbar mask, drop, batching, duplicate, commands, delete and paste. The two fields
 * are set once in the constructor and cleared in releaseResources.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SAProcedure;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * A remote procedure listed in a remote server's Remote Procedures tab.  It offers the commands
 * of its ProcedureTC through ProcedureTC's shared helpers.
 */
public class ProcedureI extends SQLAnyBaseItem
{
    /**
     * The remote server's procedure tab that holds this item; it is also handed to the base class
     * as the parent.
     */
    protected ProcedureSetDC _procedureSetDC;
    /**
     * The procedure shown; it is also the base item's semantic object.
     */
    protected SAProcedure _procedure;

    public ProcedureI(ProcedureSetDC procedureSetDC, SAProcedure procedure)
    {
        // The label is fixed from the display name at construction, while getDisplayName(int)
        // answers per column through ProcedureTC.
        super(procedure.getDisplayName(), procedureSetDC, procedure);
        _procedureSetDC = procedureSetDC;
        _procedure = procedure;
    }

    public ProcedureSetDC getProcedureSetDC()
    {
        return _procedureSetDC;
    }

    public SAProcedure getProcedure()
    {
        return _procedure;
    }

    public Icon getImage(boolean large)
    {
        // The same icon is returned for both sizes; large is not consulted.
        return _procedure.getIcon();
    }

    public String getSCItemType()
    {
        return _procedure.getDisplayType();
    }

    public String getDisplayName(int column)
    {
        // Delegating keeps this item's column text the same as ProcedureTC's for the same
        // procedure.
        return ProcedureTC._getDisplayName(_procedure, column);
    }

    public SCMenu getContextMenu(boolean batching, Enumeration items)
    {
        return ProcedureTC._getContextMenu(this, _procedure, batching, items);
    }

    public int getEnabledViewerToolBarButtons(Enumeration items)
    {
        return ProcedureTC._getEnabledViewerToolBarButtons(this, _procedure, items);
    }

    public int queryDropItems(int kind, DataFlavor[] flavors, Enumeration items)
    {
        // Only the selected items decide; kind and flavors are not passed on.
        return ProcedureTC._queryDropItems(this, items);
    }

    public boolean isOkToBatch(int id)
    {
        return ProcedureTC._isOkToBatch(id);
    }

    public SCItem4 getDuplicateItem()
    {
        return ProcedureTC._getDuplicateItem(_procedure);
    }

    public void onCommand(JFrame frame, int id, Enumeration items, int extra)
    {
        ProcedureTC._onCommand(this, _procedure, frame, id, items, extra);
    }

    public void deleteItems(JFrame frame, ArrayList items, boolean confirm)
    {
        ProcedureTC._deleteItems(frame, items, confirm);
    }

    public boolean pasteItem(JFrame frame, Object item, OutputParm<SQLAnySemanticObject> pastedObject)
    {
        return ProcedureTC._pasteItem(_procedure, frame, item);
    }

    public void releaseResources()
    {
        _procedureSetDC = null;
        _procedure = null;
        // Own references are dropped before the base class releases its state, so later getters
        // return null.
        super.releaseResources();
    }
}
