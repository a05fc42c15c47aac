package welredex.sa.plugin.wizards;

import welredex.sa.SADatabase;

import javax.swing.JFrame;

/**
 * Create Procedure wizard.  Only what the first-commit ProcedureTC calls is written, so that it compiles; its issue gives it its
 * pages.
 */
public class ProcedureWizard
{
    public static boolean showDialog(JFrame parent, SADatabase database, boolean isFunction)
    {
        throw new UnsupportedOperationException("Can't create a procedure yet");
    }
}
