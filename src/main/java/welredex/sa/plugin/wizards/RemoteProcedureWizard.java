package welredex.sa.plugin.wizards;

import welredex.sa.SADatabase;

import javax.swing.JFrame;

/**
 * The Create Remote Procedure wizard: the least that ProcedureTC needs to compile.
 */
public class RemoteProcedureWizard
{
    /**
     * @param remoteServerName the remote server to start with, or <b>null</b>
     * @return whether a remote procedure was created (never, so far)
     */
    public static boolean showDialog(JFrame parent, SADatabase database, String remoteServerName)
    {
        return false;
    }
}
