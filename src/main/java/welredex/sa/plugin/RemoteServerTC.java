package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;

/**
 * Remote server tree container.  Only what the first-commit ProcedureTC
 * reaches is written.
 */
public class RemoteServerTC extends SQLAnyBaseContainer
{
    protected RemoteServerSetTC _remoteServerSetTC;

    public RemoteServerTC(RemoteServerSetTC remoteServerSetTC, String name)
    {
        super(name, true, remoteServerSetTC);
        _remoteServerSetTC = remoteServerSetTC;
    }

    public RemoteServerSetTC getRemoteServerSetTC()
    {
        return _remoteServerSetTC;
    }
}
