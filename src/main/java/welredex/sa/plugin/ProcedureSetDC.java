package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;

/**
 * A remote server's tab of its remote procedures: the least that ProcedureTC needs to compile.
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
