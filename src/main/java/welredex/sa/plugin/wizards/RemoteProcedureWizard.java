package welredex.sa.plugin.wizards;

import welredex.sa.SADatabase;

import javax.swing.JFrame;

/**
 * Create Remote Procedure wizard.  Only what the first-commit ProcedureTC calls is written, so that it compiles; its issue gives it its
 * pages.
 */
public class RemoteProcedureWizard
{
    public static boolean showDialog(JFrame parent, SADatabase database, String remoteServerName)
    {
        throw new UnsupportedOperationException("Can't create a remote procedure yet");
    }
}
