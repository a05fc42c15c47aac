package welredex.sa.plugin.dialogs;

import welredex.sa.SAProcedure;

import java.sql.Connection;

import javax.swing.JFrame;

/**
 * The dialog that asks for a procedure's arguments: the least that ProcedureTC needs to compile.
 */
public class ProcedureCallDialog
{
    /**
     * @return the call statement, or <b>null</b> when the call is cancelled (always, so far)
     */
    public static String showDialog(JFrame parent, Connection connection, SAProcedure procedure)
    {
        return null;
    }
}
