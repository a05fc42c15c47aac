package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAParameter;

/**
 * Parameter list item.  Only what the first-commit ProcedureTC calls is
 * written.
 */
public class ParameterI extends SQLAnyBaseItem
{
    public ParameterI(ProcedureTC procedureTC, SAParameter parameter)
    {
        super(parameter.getDisplayName(), procedureTC, parameter);
    }
}
