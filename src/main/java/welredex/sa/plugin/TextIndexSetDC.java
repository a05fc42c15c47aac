package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SATextIndex;

/**
 * SQLAnyWhere Plug-in Text indexes tab of a table.
 */
public class TextIndexSetDC extends SQLAnyBaseDetailsContainer
{
    protected static final int COL_NAME = 1;
    protected static final int COL_COLUMNS = 2;
    protected static final int COL_DBSPACE = 3;
    protected static final int COL_REFRESH_TYPE = 4;
    protected static final int COL_COMMENT = 5;

    protected TableTC _tableTC;

    public TextIndexSetDC(TableTC tableTC)
    {
        super(Support.getString("TABP_TEXT_INDEXES"), tableTC,
              tableTC.getTable().getDatabase().getTextIndexSet());
        _tableTC = tableTC;
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_NAME"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_COLUMNS"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_COLUMNS"), COL_COLUMNS, 150),
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_DBSPACE"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_DBSPACE"), COL_DBSPACE, 100),
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_REFRESH_TYPE"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_REFRESH_TYPE"), COL_REFRESH_TYPE, 100),
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_COMMENT"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_COMMENT"), COL_COMMENT, 200),
        }, new int[] { COL_NAME, COL_COLUMNS, COL_DBSPACE, COL_REFRESH_TYPE, COL_COMMENT }, COL_NAME);
    }

    public void populate() throws SQLAnyException
    {
        for (SATextIndex textIndex : _tableTC.getTable().getDatabase().getTextIndexSet().getObjects()) {
            if (_isListed(textIndex)) {
                addItem(getItemInstance(textIndex));
            }
        }
    }

    public TextIndexI getItemInstance(SQLAnySemanticObject semanticObject)
    {
        return new TextIndexI(this, (SATextIndex)semanticObject);
    }

    public void objectSetChanged(SQLAnySemanticObjectSetEvent event)
    {
        if (event.getEventType() != SQLAnySemanticObjectSetEvent.EventType.ADD ||
            _isListed((SATextIndex)event.getObject())) {
            super.objectSetChanged(event);
        }
    }

    public void releaseResources()
    {
        _tableTC = null;
        super.releaseResources();
    }

    protected boolean _isListed(SATextIndex textIndex)
    {
        return textIndex.getTableId() == _tableTC.getTable().getTableId();
    }
}
