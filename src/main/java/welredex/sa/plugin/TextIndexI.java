/*
 * A single row of a TextIndexSetDC that maps that container's column ids to the text index's
 * values. It holds the index until releaseResources clears it.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SAException;
import welredex.sa.SATextIndex;

import javax.swing.Icon;

/**
 * Text index list item.
 */
public class TextIndexI extends SQLAnyBaseItem
{
    protected SATextIndex _textIndex;

    public TextIndexI(TextIndexSetDC textIndexSetDC, SATextIndex textIndex)
    {
        // The index's display name also serves as the item's name in the base class.
        super(textIndex.getDisplayName(), textIndexSetDC, textIndex);
        _textIndex = textIndex;
    }

    public Icon getImage(boolean large)
    {
        return _textIndex.getIcon();
    }

    public String getSCItemType()
    {
        return _textIndex.getDisplayType();
    }

    public String getDisplayName(int id)
    {
        // Id 0 and COL_NAME both give the index name.
        switch (id) {
            case 0:
            case TextIndexSetDC.COL_NAME:
                return _textIndex.getDisplayName();
            case TextIndexSetDC.COL_COLUMNS:
                try {
                    // Getting the columns can throw an SAException; the cell then shows the
                    // exception's localized message instead of failing the whole row.
                    return _textIndex.getDisplayColumns();
                } catch (SAException e) {
                    return e.getLocalizedMessage();
                }
            case TextIndexSetDC.COL_TABLE_NAME:
                // The table name and owner are only shown in the dbspace tab, whose headings
                // include them.
                return _textIndex.getTableName();
            case TextIndexSetDC.COL_TABLE_OWNER:
                return _textIndex.getTableOwner();
            case TextIndexSetDC.COL_DBSPACE:
                return _textIndex.getDbspace();
            case TextIndexSetDC.COL_REFRESH_TYPE:
                return _textIndex.getDisplayRefreshType();
            case TextIndexSetDC.COL_COMMENT:
                // The comment passes through compressWhitespace before it is shown.
                return SQLAnyUtils.compressWhitespace(_textIndex.getComment());
            default:
                // Any id this item does not know gives null.
                return null;
        }
    }

    public void releaseResources()
    {
        _textIndex = null;
        super.releaseResources();
    }
}
