/*
 * Lists text indexes as a details tab, built either for a table or for a dbspace. The constructor
 * used sets exactly one of _tableTC and _dbspaceTC, and that choice fixes both the headings and
 * the filter. Both variants watch the database's whole text-index set. populate and ADD events
 * keep only the indexes that _isListed accepts, while other events pass unfiltered. The table
 * variant matches by table id; the dbspace variant matches by dbspace name and shows the table
 * name and owner in place of the dbspace column.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SATextIndex;
import welredex.sa.SATextIndexSet;

/**
 * Text indexes tab of a table, or of a dbspace: the text indexes it stores.
 */
public class TextIndexSetDC extends SQLAnyBaseDetailsContainer
{
    /**
     * TextIndexI reads these ids; 6 and 7 appear only in the dbspace variant's headings.
     */
    protected static final int COL_NAME = 1;
    protected static final int COL_COLUMNS = 2;
    protected static final int COL_DBSPACE = 3;
    protected static final int COL_REFRESH_TYPE = 4;
    protected static final int COL_COMMENT = 5;
    protected static final int COL_TABLE_NAME = 6;
    protected static final int COL_TABLE_OWNER = 7;

    /**
     * Exactly one of these two is non-null after construction, and _isListed tests _dbspaceTC
     * first to tell which variant this is.
     */
    protected TableTC _tableTC;
    protected DbspaceTC _dbspaceTC;

    public TextIndexSetDC(TableTC tableTC)
    {
        // Like the dbspace variant, this one watches the whole database's text-index set, not only
        // this table's indexes.
        super(Support.getString("TABP_TEXT_INDEXES"), tableTC,
              tableTC.getTable().getDatabase().getTextIndexSet());
        _tableTC = tableTC;
        // Every row here belongs to this table, so the table name and owner columns are left out
        // and the dbspace column is shown.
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

    /**
     * The tab of the text indexes that a dbspace stores, with the tables they index.
     */
    public TextIndexSetDC(DbspaceTC dbspaceTC)
    {
        super(Support.getString("TABP_TEXT_INDEXES"), dbspaceTC,
              dbspaceTC.getDbspace().getDatabase().getTextIndexSet());
        _dbspaceTC = dbspaceTC;
        // The dbspace column is left out because every row shares this dbspace; the table name and
        // owner take its place.
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_NAME"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_TABLE_NAME"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_TABLE_NAME"), COL_TABLE_NAME, 120),
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_TABLE_OWNER"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_TABLE_OWNER"), COL_TABLE_OWNER, 100),
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_COLUMNS"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_COLUMNS"), COL_COLUMNS, 150),
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_REFRESH_TYPE"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_REFRESH_TYPE"), COL_REFRESH_TYPE, 100),
            SQLAnyHeader.getInstance(Support.getString("TXTINDEX_TABP_SORT_MENU_COMMENT"),
                                     Support.getString("TXTINDEX_TABP_TBLH_ABRV_COMMENT"), COL_COMMENT, 200),
        }, new int[] { COL_NAME, COL_TABLE_NAME, COL_TABLE_OWNER, COL_COLUMNS, COL_REFRESH_TYPE, COL_COMMENT }, COL_NAME);
    }

    public void populate() throws SQLAnyException
    {
        // The set cast here is the one given to the superclass, which comes from getTextIndexSet
        // in both constructors.
        for (SATextIndex textIndex : ((SATextIndexSet)_semanticObjectSet).getObjects()) {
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
        // Only added indexes are filtered; removals and changes reach the base handler whatever
        // their table or dbspace.
        if (event.getEventType() != SQLAnySemanticObjectSetEvent.EventType.ADD ||
            _isListed((SATextIndex)event.getObject())) {
            super.objectSetChanged(event);
        }
    }

    public void releaseResources()
    {
        // Both references are cleared, so _isListed must not run after this.
        _tableTC = null;
        _dbspaceTC = null;
        super.releaseResources();
    }

    protected boolean _isListed(SATextIndex textIndex)
    {
        if (_dbspaceTC != null) {
            // Names are compared ignoring case; for example, the tab of dbspace "USERDATA" lists
            // an index whose dbspace is "userdata".
            return _dbspaceTC.getDbspace().getName().equalsIgnoreCase(textIndex.getDbspace());
        }
        // Reached only in the table variant, where _tableTC is set.
        return textIndex.getTableId() == _tableTC.getTable().getTableId();
    }
}
