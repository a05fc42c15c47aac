package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;

/**
 * SQLAnyWhere Plug-in Materialized views tab of a dbspace.  Only what the first-commit DbspaceTC
 * and ViewTC call is written, so that they compile; the dbspace's and views' issues list the views.
 */
public class ViewSetDC extends SQLAnyBaseDetailsContainer
{
    protected DbspaceTC _dbspaceTC;

    public ViewSetDC(DbspaceTC dbspaceTC)
    {
        super(Support.getString("TABP_MATERIALIZED_VIEWS"), dbspaceTC);
        _dbspaceTC = dbspaceTC;
    }

    public DbspaceTC getDbspaceTC()
    {
        return _dbspaceTC;
    }
}
