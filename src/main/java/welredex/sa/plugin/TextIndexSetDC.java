package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SATextIndex;
import welredex.sa.SATextIndexSet;

/**
 * SQLAnyWhere Plug-in Text indexes tab: those of a table, or those stored in a dbspace.
 */
public class TextIndexSetDC extends SQLAnyBaseDetailsContainer
{
    protected static final int COL_NAME = 1;
    protected static final int COL_COLUMNS = 2;
    protected static final int COL_DBSPACE = 3;
    protected static final int COL_REFRESH_TYPE = 4;
    protected static final int COL_COMMENT = 5;

    protected SATextIndexSet _textIndexSet;
    protected Long _tableId;
    protected String _dbspaceName;

    public TextIndexSetDC(TableTC tableTC)
    {
        this(tableTC, tableTC.getTable().getDatabase().getTextIndexSet());
        _tableId = tableTC.getTable().getTableId();
    }

    public TextIndexSetDC(DbspaceTC dbspaceTC)
    {
        this(dbspaceTC, dbspaceTC.getDbspace().getDatabase().getTextIndexSet());
        _dbspaceName = dbspaceTC.getDbspace().getName();
    }

    protected TextIndexSetDC(SQLAnyBaseContainer parent, SATextIndexSet textIndexSet)
    {
        super(Support.getString("TABP_TEXT_INDEXES"), parent, textIndexSet);
        _textIndexSet = textIndexSet;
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
        for (SATextIndex textIndex : _textIndexSet.getObjects()) {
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
        _textIndexSet = null;
        super.releaseResources();
    }

    protected boolean _isListed(SATextIndex textIndex)
    {
        return _dbspaceName != null ? _dbspaceName.equalsIgnoreCase(textIndex.getDbspace())
                                    : textIndex.getTableId() == _tableId.longValue();
    }
}
