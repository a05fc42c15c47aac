/*
 * Fills a dbspace's materialized views tab from the database's whole view set. populate and
 * objectSetChanged share _isListed, which keeps only materialized views stored in this dbspace,
 * and each kept view is shown as a ViewI.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;

import welredex.sa.SAView;

/**
 * Materialized views tab of a dbspace: the materialized views whose rows it stores, each a ViewI.
 */
public class ViewSetDC extends SQLAnyBaseDetailsContainer
{
    // Table columns; ViewTC's shared display helper answers them.
    protected static final int COL_NAME = 1;
    /**
     * The ids are not consecutive; they must keep the values ViewTC's display helper expects, so
     * renumbering them here alone would change the text each column shows.
     */
    protected static final int COL_OWNER = 4;
    protected static final int COL_STATUS = 7;
    protected static final int COL_REFRESH_TYPE = 9;
    protected static final int COL_LAST_REFRESH_TIME = 11;
    protected static final int COL_COMMENT = 18;

    /**
     * The dbspace's container; populate and _isListed read the dbspace through it on each call,
     * and it is null after releaseResources.
     */
    protected DbspaceTC _dbspaceTC;

    public ViewSetDC(DbspaceTC dbspaceTC)
    {
        super(Support.getString("TABP_MATERIALIZED_VIEWS"), dbspaceTC,
              dbspaceTC.getDbspace().getDatabase().getViewSet());
        _dbspaceTC = dbspaceTC;
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("VIEW_TABP_SORT_MENU_NAME"),
                                     Support.getString("VIEW_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
            SQLAnyHeader.getInstance(Support.getString("VIEW_TABP_SORT_MENU_OWNER"),
                                     Support.getString("VIEW_TABP_TBLH_ABRV_OWNER"), COL_OWNER, 100),
            SQLAnyHeader.getInstance(Support.getString("VIEW_TABP_SORT_MENU_STATUS"),
                                     Support.getString("VIEW_TABP_TBLH_ABRV_STATUS"), COL_STATUS, 100),
            SQLAnyHeader.getInstance(Support.getString("VIEW_TABP_SORT_MENU_REFRESH_TYPE"),
                                     Support.getString("VIEW_TABP_TBLH_ABRV_REFRESH_TYPE"), COL_REFRESH_TYPE, 100),
            SQLAnyHeader.getInstance(Support.getString("VIEW_TABP_SORT_MENU_LAST_REFRESH_TIME"),
                                     Support.getString("VIEW_TABP_TBLH_ABRV_LAST_REFRESH_TIME"), COL_LAST_REFRESH_TIME, 140),
            SQLAnyHeader.getInstance(Support.getString("VIEW_TABP_SORT_MENU_COMMENT"),
                                     Support.getString("VIEW_TABP_TBLH_ABRV_COMMENT"), COL_COMMENT, 200),
        }, new int[] { COL_NAME, COL_OWNER, COL_STATUS, COL_REFRESH_TYPE, COL_LAST_REFRESH_TIME, COL_COMMENT }, COL_NAME);
    }

    public DbspaceTC getDbspaceTC()
    {
        return _dbspaceTC;
    }

    public void populate() throws SQLAnyException
    {
        // The view set spans the whole database; each view is kept only if _isListed accepts it.
        for (SAView view : _dbspaceTC.getDbspace().getDatabase().getViewSet().getObjects()) {
            if (_isListed(view)) {
                addItem(getItemInstance(view));
            }
        }
    }

    public ViewI getItemInstance(SQLAnySemanticObject semanticObject)
    {
        return new ViewI(this, (SAView)semanticObject);
    }

    public void objectSetChanged(SQLAnySemanticObjectSetEvent event)
    {
        // Only additions are checked against the dbspace; other event types are passed on
        // unchecked.
        if (event.getEventType() != SQLAnySemanticObjectSetEvent.EventType.ADD ||
            _isListed((SAView)event.getObject())) {
            super.objectSetChanged(event);
        }
    }

    public void releaseResources()
    {
        _dbspaceTC = null;
        super.releaseResources();
    }

    /**
     * Whether the view is a materialized view stored in the dbspace.
     */
    protected boolean _isListed(SAView view)
    {
        // isMaterialized is checked first, so ordinary views never reach the name test. Names
        // match ignoring case, so dbspace USERDATA accepts a view stored in userdata, and a view
        // whose dbspace is null fails, since equalsIgnoreCase returns false for null.
        return view.isMaterialized() && _dbspaceTC.getDbspace().getName().equalsIgnoreCase(view.getDbspace());
    }
}
