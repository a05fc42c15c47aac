/*
 * Lists the tables of a dbspace as a details tab under that dbspace's container. The container
 * watches the database's whole table set, which it hands to its superclass, so it filters in two
 * places. populate adds only the tables that _isListed accepts, and objectSetChanged filters only
 * ADD events that way. _isListed reads _dbspace, so populate and event handling must not run after
 * releaseResources has cleared it.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SADbspace;
import welredex.sa.SATable;

/**
 * Tables tab of a dbspace: the tables stored in it, each a TableI.
 */
public class TableSetDC extends SQLAnyBaseDetailsContainer
{
    /**
     * These ids have the same values as TableSetTC's COL_NAME, COL_OWNER, COL_TYPE and
     * COL_COMMENT, so the tab's columns use the same numbering as the Tables folder.
     */
    protected static final int COL_NAME = 1;
    protected static final int COL_OWNER = 4;
    protected static final int COL_TYPE = 6;
    protected static final int COL_COMMENT = 18;

    /**
     * Read from the parent container's semantic object and used both to reach the database and to
     * match each table's dbspace name.
     */
    protected SADbspace _dbspace;

    /**
     * @param dbspaceTC the container of the dbspace, whose semantic object is the SADbspace
     */
    public TableSetDC(SQLAnyBaseContainer dbspaceTC)
    {
        // The object set given to the superclass is the database's entire table set, not a
        // per-dbspace set. If the parent's semantic object is not an SADbspace, the cast throws
        // ClassCastException.
        super(Support.getString("TABP_TABLES"), dbspaceTC,
              ((SADbspace)dbspaceTC.getSemanticObject()).getDatabase().getTableSet());
        _dbspace = (SADbspace)dbspaceTC.getSemanticObject();
        // All four headings are shown by default, and the list starts sorted by name.
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("TABLE_TABP_SORT_MENU_NAME"),
                                     Support.getString("TABLE_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
            SQLAnyHeader.getInstance(Support.getString("TABLE_TABP_SORT_MENU_OWNER"),
                                     Support.getString("TABLE_TABP_TBLH_ABRV_OWNER"), COL_OWNER, 100),
            SQLAnyHeader.getInstance(Support.getString("TABLE_TABP_SORT_MENU_TYPE"),
                                     Support.getString("TABLE_TABP_TBLH_ABRV_TYPE"), COL_TYPE, 120),
            SQLAnyHeader.getInstance(Support.getString("TABLE_TABP_SORT_MENU_COMMENT"),
                                     Support.getString("TABLE_TABP_TBLH_ABRV_COMMENT"), COL_COMMENT, 200),
        }, new int[] { COL_NAME, COL_OWNER, COL_TYPE, COL_COMMENT }, COL_NAME);
    }

    /**
     * Returns the database's container, above the dbspace's.
     */
    public DatabaseTC getDatabaseTC()
    {
        // Searches up the container chain for the first DatabaseTC ancestor.
        return (DatabaseTC)getAncestor(DatabaseTC.class);
    }

    public void populate() throws SQLAnyException
    {
        // Every table in the database is visited, but only those stored in this dbspace become
        // rows.
        for (SATable table : _dbspace.getDatabase().getTableSet().getObjects()) {
            if (_isListed(table)) {
                addItem(getItemInstance(table));
            }
        }
    }

    public TableI getItemInstance(SQLAnySemanticObject semanticObject)
    {
        return new TableI(this, (SATable)semanticObject);
    }

    public void objectSetChanged(SQLAnySemanticObjectSetEvent event)
    {
        // Events other than ADD pass to the base handler unfiltered. An added table reaches it
        // only if it lies in this dbspace; for example, a table in "system" is added to the tab of
        // dbspace "SYSTEM".
        if (event.getEventType() != SQLAnySemanticObjectSetEvent.EventType.ADD ||
            _isListed((SATable)event.getObject())) {
            super.objectSetChanged(event);
        }
    }

    public void releaseResources()
    {
        // The reference is dropped before the base class releases its own resources.
        _dbspace = null;
        super.releaseResources();
    }

    protected boolean _isListed(SATable table)
    {
        // Names are compared ignoring case, and a table whose getDbspace returns null gives false
        // because equalsIgnoreCase(null) is false.
        return _dbspace.getName().equalsIgnoreCase(table.getDbspace());
    }
}
