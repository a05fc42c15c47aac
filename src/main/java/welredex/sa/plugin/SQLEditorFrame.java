package welredex.sa.plugin;

import welredex.sa.SAProcedure;
import welredex.sa.SAView;

/**
 * SQLAnyWhere Plug-in window that edits a view's or a procedure's SQL.  Only what the first-commit
 * ViewTC and ProcedureTC call is written; the views' and procedures' issues open the window.
 */
public class SQLEditorFrame
{
    public static void createInstance(SAView view)
    {
        throw new UnsupportedOperationException("Can't edit a view's SQL in a window yet");
    }

    public static void createInstance(SAProcedure procedure)
    {
        throw new UnsupportedOperationException("Can't edit a procedure's SQL in a window yet");
    }
}
