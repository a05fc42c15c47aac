package welredex.sa.plugin.wizards;

import welredex.sa.SADatabase;

import javax.swing.JFrame;

/**
 * The Create Procedure and Create Function wizard: the least that ProcedureTC needs to compile.
 */
public class ProcedureWizard
{
    /**
     * @return whether a procedure was created (never, so far)
     */
    public static boolean showDialog(JFrame parent, SADatabase database, boolean function)
    {
        return false;
    }
}
