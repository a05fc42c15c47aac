package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAProcedure;

/**
 * A remote procedure listed on a remote server's tab: the least that ProcedureTC needs to compile.
 */
public class ProcedureI extends SQLAnyBaseItem
{
    protected ProcedureSetDC _procedureSetDC;
    protected SAProcedure _procedure;

    public ProcedureI(ProcedureSetDC procedureSetDC, SAProcedure procedure)
    {
        super(procedure.getDisplayName(), procedureSetDC, procedure);
        _procedureSetDC = procedureSetDC;
        _procedure = procedure;
    }

    public ProcedureSetDC getProcedureSetDC()
    {
        return _procedureSetDC;
    }

    public SAProcedure getProcedure()
    {
        return _procedure;
    }
}
