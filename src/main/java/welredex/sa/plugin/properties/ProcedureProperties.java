package welredex.sa.plugin.properties;

import welredex.sa.SAProcedure;

import javax.swing.JFrame;

/**
 * Procedure property sheet.  Only what the first-commit ProcedureTC calls is written, so that it compiles; its issue gives it its
 * pages.
 */
public class ProcedureProperties
{
    public static boolean showDialog(JFrame parent, SAProcedure procedure)
    {
        throw new UnsupportedOperationException("Can't show a procedure's properties yet");
    }
}
