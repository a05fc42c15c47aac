package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;

/**
 * A remote server's Remote Procedures tab.  Remote servers are not shown yet: only what
 * ProcedureI's go-to command reaches is written.
 */
public class ProcedureSetDC extends SQLAnyBaseDetailsContainer
{
    protected RemoteServerTC _remoteServerTC;

    public ProcedureSetDC(RemoteServerTC remoteServerTC)
    {
        super(Support.getString("TABP_REMOTE_PROCEDURES"), remoteServerTC);
        _remoteServerTC = remoteServerTC;
    }

    public RemoteServerTC getRemoteServerTC()
    {
        return _remoteServerTC;
    }
}
