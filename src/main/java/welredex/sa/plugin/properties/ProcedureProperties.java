package welredex.sa.plugin.properties;

import welredex.sa.SAProcedure;

import javax.swing.JFrame;

/**
 * A procedure's property sheet: the least that ProcedureTC needs to compile.
 */
public class ProcedureProperties
{
    /**
     * @return whether the sheet was closed with OK (never, so far)
     */
    public static boolean showDialog(JFrame parent, SAProcedure procedure)
    {
        return false;
    }
}
