package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.util.ImageUtils;

import welredex.sa.SAUtils;

import javax.swing.ImageIcon;

/**
 * SQLAnyWhere Plug-in Dbspaces folder.  Only what the first-commit DbspaceTC calls is written,
 * so that it compiles; the dbspaces' issue fills the folder and joins it to the database.
 */
public class DbspaceSetTC extends SQLAnyBaseContainer
{
    public static final ImageIcon ICON_NEW_DBSPACE = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("dbspace")); // NOI18N

    protected DatabaseTC _databaseTC;

    public DbspaceSetTC(DatabaseTC databaseTC)
    {
        super(Support.getString("TABP_DBSPACES"), true, databaseTC);
        _databaseTC = databaseTC;
    }

    public DatabaseTC getDatabaseTC()
    {
        return _databaseTC;
    }
}
