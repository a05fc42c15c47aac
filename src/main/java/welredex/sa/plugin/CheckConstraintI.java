/*
 * Shows one check constraint as a row of a table's Constraints list, with name, type, column,
 * definition and table texts taken from SACheckConstraint. Its context menu offers Copy and Delete
 * under command ids 102 and 106. onCommand routes those ids to copyItems and deleteItems.
 * deleteItems(ArrayList, boolean) below optionally confirms through DeleteObjectsDialog and then
 * deletes each selected constraint.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SACheckConstraint;
import welredex.sa.SAException;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Check constraint list item, on a table's Constraints tab.
 */
public class CheckConstraintI extends SQLAnyBaseItem
{
    protected SACheckConstraint _checkConstraint;

    public CheckConstraintI(IndexSetDC indexSetDC, SACheckConstraint checkConstraint)
    {
        super(checkConstraint.getDisplayName(), indexSetDC, checkConstraint);
        _checkConstraint = checkConstraint;
    }

    public SACheckConstraint getCheckConstraint()
    {
        return _checkConstraint;
    }

    public Icon getImage(boolean large)
    {
        return _checkConstraint.getIcon();
    }

    public String getSCItemType()
    {
        return _checkConstraint.getDisplayType();
    }

    /**
     * The ids are those of IndexSetDC's headings.
     */
    public String getDisplayName(int id)
    {
        switch (id) {
            // Id 0 and COL_NAME both give the name.
            case 0:
            case IndexSetDC.COL_NAME:
                return _checkConstraint.getDisplayName();
            case IndexSetDC.COL_TYPE:
                return _checkConstraint.getDisplayType();
            case IndexSetDC.COL_COLUMNS:
                return _checkConstraint.getColumnName();
            case IndexSetDC.COL_DEFINITION:
                // Collapses whitespace in the definition so it fits on one row.
                return SQLAnyUtils.compressWhitespace(_checkConstraint.getDefinition());
            case IndexSetDC.COL_TABLE:
                return _checkConstraint.getTableName();
            default:
                return null;
        }
    }

    public SCMenu getContextMenu(boolean mnemonics, Enumeration selectedItems)
    {
        SQLAnyMenu contextMenu = new SQLAnyMenu();
        // The ids 102 and 106 must match the cases in onCommand.
        contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY,
            Support.getString("CHECK_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
        contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE,
            Support.getString("CHECK_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")));
        return contextMenu;
    }

    public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
    {
        // Returns the toolbar flags 8 and 32 combined as a bit mask, 40.
        return 8 | 32;
    }

    public SCItem4 getDuplicateItem()
    {
        return this;
    }

    public void onCommand(JFrame parentFrame, int id, Enumeration selectedItems, int param)
    {
        switch (id) {
            case 102:
                copyItems(parentFrame, selectedItems);
                break;
            case 106:
                deleteItems(parentFrame, selectedItems);
                break;
        }
    }

    public void deleteItems(JFrame parentFrame, ArrayList selectedItems, boolean shouldDelete)
    {
        // When shouldDelete is false, nothing is asked and deletion runs directly; when the user
        // declines the dialog, nothing is deleted.
        if (shouldDelete && !DeleteObjectsDialog.showDialog(parentFrame, selectedItems)) {
            return;
        }
        try {
            // Every selected item is cast to CheckConstraintI; the first SAException stops the
            // loop, so constraints already deleted stay deleted and the rest are not tried.
            for (Object selectedItem : selectedItems) {
                ((CheckConstraintI)selectedItem).getCheckConstraint().delete();
            }
        } catch (SAException e) {
            Support.handleSAException(parentFrame, e);
        }
    }

    public void releaseResources()
    {
        // Clears the reference before the base class releases its own resources.
        _checkConstraint = null;
        super.releaseResources();
    }
}
