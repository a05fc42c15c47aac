package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAProcedure;

/**
 * Procedure list item, as a remote server's procedures list it.  Only what the
 * first-commit ProcedureTC calls is written.
 */
public class ProcedureI extends SQLAnyBaseItem
{
    protected ProcedureSetDC _procedureSetDC;

    public ProcedureI(ProcedureSetDC procedureSetDC, SAProcedure procedure)
    {
        super(procedure.getDisplayName(), procedureSetDC, procedure);
        _procedureSetDC = procedureSetDC;
    }

    public ProcedureSetDC getProcedureSetDC()
    {
        return _procedureSetDC;
    }

    public SAProcedure getProcedure()
    {
        return (SAProcedure)getSemanticObject();
    }
}
