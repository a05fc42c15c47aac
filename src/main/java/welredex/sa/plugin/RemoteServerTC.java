package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;

/**
 * A remote server.  Remote servers are not shown yet: only what ProcedureI's go-to command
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
