package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;

/**
 * The database's Remote Servers folder: the least that ProcedureTC needs to compile.
 */
public class RemoteServerSetTC extends SQLAnyBaseContainer
{
    protected DatabaseTC _databaseTC;

    public RemoteServerSetTC(DatabaseTC databaseTC)
    {
        super(Support.getString("REMSERVER_FOLD_FLDR_REMOTE_SERVERS"), true, databaseTC);
        _databaseTC = databaseTC;
    }

    public DatabaseTC getDatabaseTC()
    {
        return _databaseTC;
    }
}
