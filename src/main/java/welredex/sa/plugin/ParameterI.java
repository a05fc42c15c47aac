/*
 * Shows one procedure parameter as a row under a ProcedureTC. getDisplayName turns each column
 * number into the parameter's text, and getComparable gives the id column a numeric sort key.
 * releaseResources drops the SAParameter before the base release.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAParameter;

import javax.swing.Icon;

/**
 * An item of a procedure's Parameters tab: one parameter, result column or return value.
 */
public class ParameterI extends SQLAnyBaseItem
{
    protected SAParameter _parameter;

    public ParameterI(ProcedureTC procedureTC, SAParameter parameter)
    {
        super(parameter.getDisplayName(), procedureTC, parameter);
        _parameter = parameter;
    }

    public Icon getImage(boolean open)
    {
        return _parameter.getIcon();
    }

    public String getSCItemType()
    {
        return _parameter.getDisplayType();
    }

    /**
     * The columns of ProcedureTC's headings: 1 name, 2 id, 3 data type, 4 parameter type, 5 mode.
     */
    public String getDisplayName(int column)
    {
        // Column 0 gives the name, just as column 1 does; unmatched columns return null.
        switch (column) {
            case 0:
            case 1:
                return _parameter.getDisplayName();
            case 2:
                return String.valueOf(_parameter.getParameterId());
            case 3:
                return _parameter.getDataType();
            case 4:
                return _parameter.getParameterType().getLocalizedName();
            case 5:
                return _parameter.getMode().getLocalizedName();
            default:
                return null;
        }
    }

    public Comparable getComparable(int column)
    {
        // The id is boxed so this column sorts by number, putting 2 before 10 where text order
        // would put 10 first. Every other column returns null.
        return column == 2 ? (Comparable)_parameter.getParameterId() : null;
    }

    public void releaseResources()
    {
        _parameter = null;
        super.releaseResources();
    }
}
