package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAViewColumn;

/**
 * SQLAnyWhere Plug-in View column list item.  Only what the first-commit ViewTC calls is written.
 */
public class ViewColumnI extends SQLAnyBaseItem
{
    public ViewColumnI(ViewTC viewTC, SAViewColumn column)
    {
        super(column.getDisplayName(), viewTC, column);
    }
}
