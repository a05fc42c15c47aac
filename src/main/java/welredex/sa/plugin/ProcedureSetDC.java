package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;

/**
 * Procedures tab of a remote server.  Only what the first-commit ProcedureTC
 * calls is written.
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
