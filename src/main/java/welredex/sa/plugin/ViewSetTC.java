package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.util.ImageUtils;

import welredex.sa.SAUtils;

import javax.swing.ImageIcon;

/**
 * SQLAnyWhere Plug-in Views folder.  Only what the first-commit ViewTC calls is written, so that
 * the containers that the permissions editor names compile; the views' issue fills the folder and
 * joins it to the database.
 */
public class ViewSetTC extends SQLAnyBaseContainer
{
    public static final ImageIcon ICON_NEW_VIEW = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("view")); // NOI18N
    public static final ImageIcon ICON_NEW_MATVIEW = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("matview")); // NOI18N

    protected DatabaseTC _databaseTC;

    public ViewSetTC(DatabaseTC databaseTC)
    {
        super(Support.getString("TABP_VIEWS"), true, databaseTC);
        _databaseTC = databaseTC;
    }

    public DatabaseTC getDatabaseTC()
    {
        return _databaseTC;
    }
}
