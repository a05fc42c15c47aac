package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.util.ImageUtils;

import welredex.sa.SAUtils;

import javax.swing.ImageIcon;

/**
 * The database's Procedures & Functions folder: the least that ProcedureTC needs to compile (its
 * icons and its way to the database); the folder is not in the tree yet.
 */
public class ProcedureSetTC extends SQLAnyBaseContainer
{
    public static final ImageIcon ICON_NEW_PROC = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("proc")); // NOI18N
    public static final ImageIcon ICON_NEW_FUNC = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("func")); // NOI18N
    public static final ImageIcon ICON_NEW_REMPROC = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("remproc")); // NOI18N

    protected DatabaseTC _databaseTC;

    public ProcedureSetTC(DatabaseTC databaseTC)
    {
        super(Support.getString("PROC_FOLD_FLDR_PROCEDURES_AND_FUNCTIONS"), true, databaseTC);
        _databaseTC = databaseTC;
    }

    public DatabaseTC getDatabaseTC()
    {
        return _databaseTC;
    }
}
