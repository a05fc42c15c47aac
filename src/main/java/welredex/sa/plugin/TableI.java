/*
 * Represents one table as a row in a list and forwards almost all of its behaviour to TableTC's
 * static helpers. It passes itself and its SATable to them, so one body of code serves both the
 * list row and the tree node. Only the set-primary-key command is handled here, by opening the
 * wizard on the table directly. releaseResources clears both fields before the parent's own
 * cleanup, so the item is not to be used afterwards.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SATable;
import welredex.sa.plugin.wizards.PrimaryKeyWizard;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Table list item: a table listed in a tab, such as a dbspace's tables.  It
 * offers the commands of its TableTC through TableTC's shared helpers.
 */
public class TableI extends SQLAnyBaseItem
{
    protected TableSetDC _tableSetDC;
    protected SATable _table;

    public TableI(TableSetDC tableSetDC, SATable table)
    {
        // The display name is taken from the table once, when the item is built.
        super(table.getDisplayName(), tableSetDC, table);
        _tableSetDC = tableSetDC;
        _table = table;
    }

    public TableSetDC getTableSetDC()
    {
        return _tableSetDC;
    }

    public SATable getTable()
    {
        return _table;
    }

    public Icon getImage(boolean large)
    {
        return _table.getIcon();
    }

    public String getSCItemType()
    {
        // The item type is the table's display type.
        return _table.getDisplayType();
    }

    public String getDisplayName(int id)
    {
        // The id chooses which of the table's display names TableTC returns.
        return TableTC._getDisplayName(_table, id);
    }

    public SCMenu getContextMenu(boolean mnemonics, Enumeration selectedItems)
    {
        return TableTC._getContextMenu(this, _table, mnemonics, selectedItems);
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
    {
        return TableTC._getEnabledViewerToolBarButtons(this, _table, selectedItems);
    }

    public int queryDropItems(int index, DataFlavor[] dataFlavors, Enumeration selectedItems)
    {
        return TableTC._queryDropItems(this, dataFlavors, selectedItems);
    }

    public boolean isOkToBatch(int id)
    {
        return TableTC._isOkToBatch(id);
    }

    public SCItem4 getDuplicateItem()
    {
        return TableTC._getDuplicateItem(_table);
    }

    public void onCommand(JFrame parentFrame, int id, Enumeration selectedItems, int param)
    {
        if (id == 3221) {
            // TableTC's Set Primary Key takes the table's container, which a list item is not
            PrimaryKeyWizard.showDialog(parentFrame, _table);
            return;
        }
        // Every other command goes to TableTC with this item as the source.
        TableTC._onCommand(this, _table, parentFrame, id, selectedItems, param);
    }

    public void deleteItems(JFrame parentFrame, ArrayList selectedItems, boolean shouldDelete)
    {
        TableTC._deleteItems(parentFrame, selectedItems, shouldDelete);
    }

    public boolean isPastable(Object item)
    {
        return TableTC._isPastable(_table, item);
    }

    public boolean pasteItem(JFrame parentFrame, Object item, OutputParm<SQLAnySemanticObject> pastedObject)
    {
        return TableTC._pasteItem(this, _table, parentFrame, item, pastedObject);
    }

    public void releaseResources()
    {
        _tableSetDC = null;
        _table = null;
        // The fields are cleared before the parent releases its own resources.
        super.releaseResources();
    }
}
