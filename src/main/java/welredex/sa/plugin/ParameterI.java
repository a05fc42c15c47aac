package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAParameter;

/**
 * A parameter on a procedure's Parameters tab: the least that ProcedureTC needs to compile.
 */
public class ParameterI extends SQLAnyBaseItem
{
    public ParameterI(ProcedureTC procedureTC, SAParameter parameter)
    {
        super(parameter.getDisplayName(), procedureTC, parameter);
    }
}
