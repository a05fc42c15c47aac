/*
 * Shows one index or key as a row of an IndexSetDC tab. The constructor keeps the SAIndex, and
 * getDisplayName maps each heading id of IndexSetDC to the index's text for that cell. The icon
 * and item type also come from the index. releaseResources drops the reference before the base
 * class releases its own.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SAException;
import welredex.sa.SAIndex;

import javax.swing.Icon;

/**
 * Index list item: an index, primary key, foreign key or unique constraint
 * on a table's tabs.
 */
public class IndexI extends SQLAnyBaseItem
{
    protected SAIndex _index;

    public IndexI(IndexSetDC indexSetDC, SAIndex index)
    {
        super(index.getDisplayName(), indexSetDC, index);
        _index = index;
    }

    public Icon getImage(boolean large)
    {
        return _index.getIcon();
    }

    public String getSCItemType()
    {
        return _index.getDisplayType();
    }

    /**
     * The ids are those of IndexSetDC's headings.
     */
    public String getDisplayName(int id)
    {
        // Id 0 gives the name, just as COL_NAME does; any id not matched here yields null.
        switch (id) {
            case 0:
            case IndexSetDC.COL_NAME:
                return _index.getDisplayName();
            case IndexSetDC.COL_TYPE:
                return _index.getDisplayType();
            case IndexSetDC.COL_COLUMNS:
                // Reading the columns can throw. The cell then shows the error's localized
                // message, so the rest of the row still renders.
                try {
                    return _index.getDisplayColumns();
                } catch (SAException e) {
                    return e.getLocalizedMessage();
                }
            case IndexSetDC.COL_TABLE:
                return _index.getTableName();
            case IndexSetDC.COL_TABLE_OWNER:
                return _index.getTableOwner();
            case IndexSetDC.COL_UNIQUE:
                return Support.getYesNoString(Boolean.valueOf(_index.isUnique()));
            case IndexSetDC.COL_CLUSTERED:
                return Support.getYesNoString(Boolean.valueOf(_index.isClustered()));
            case IndexSetDC.COL_DBSPACE:
                return _index.getDbspace();
            case IndexSetDC.COL_COMMENT:
                return SQLAnyUtils.compressWhitespace(_index.getComment());
            default:
                return null;
        }
    }

    public void releaseResources()
    {
        // Cleared before the base release so the row no longer holds the index.
        _index = null;
        super.releaseResources();
    }
}
