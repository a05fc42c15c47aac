package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;

/**
 * The database's Remote Servers folder.  Remote servers are not shown yet: only what
 * ProcedureI's go-to command reaches is written.
 */
public class RemoteServerSetTC extends SQLAnyBaseContainer
{
    protected DatabaseTC _databaseTC;

    public RemoteServerSetTC(DatabaseTC databaseTC)
    {
        super(Support.getString("TABP_REMOTE_SERVERS"), true, databaseTC);
        _databaseTC = databaseTC;
    }

    public DatabaseTC getDatabaseTC()
    {
        return _databaseTC;
    }
}
