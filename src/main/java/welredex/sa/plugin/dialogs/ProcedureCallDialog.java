package welredex.sa.plugin.dialogs;

import welredex.sa.SAProcedure;

import java.sql.Connection;

import javax.swing.JFrame;

/**
 * Dialog that asks for a procedure's arguments before it is called.  Only what the first-commit ProcedureTC calls is written, so that it compiles; its issue gives it its
 * pages.
 */
public class ProcedureCallDialog
{
    public static String showDialog(JFrame parent, Connection connection, SAProcedure procedure)
    {
        throw new UnsupportedOperationException("Can't ask for a procedure's arguments yet");
    }
}
