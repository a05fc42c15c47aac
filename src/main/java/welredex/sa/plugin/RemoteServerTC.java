package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;

/**
 * A remote server: the least that ProcedureTC needs to compile.
 */
public class RemoteServerTC extends SQLAnyBaseContainer
{
    protected RemoteServerSetTC _remoteServerSetTC;

    public RemoteServerTC(RemoteServerSetTC remoteServerSetTC, String name)
    {
        super(name, false, remoteServerSetTC);
        _remoteServerSetTC = remoteServerSetTC;
    }

    public RemoteServerSetTC getRemoteServerSetTC()
    {
        return _remoteServerSetTC;
    }
}
