package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.util.ImageUtils;

import welredex.sa.SAUtils;

import javax.swing.ImageIcon;

/**
 * Procedures and functions folder.  Only what the first-commit ProcedureTC
 * calls is written, so that it compiles; the procedures' issue fills the folder and joins it to
 * the database.
 */
public class ProcedureSetTC extends SQLAnyBaseContainer
{
    public static final ImageIcon ICON_NEW_PROC = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("proc")); // NOI18N
    public static final ImageIcon ICON_NEW_FUNC = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("func")); // NOI18N
    public static final ImageIcon ICON_NEW_REMPROC = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("remproc")); // NOI18N

    public ProcedureSetTC(DatabaseTC databaseTC)
    {
        super(Support.getString("TABP_PROCEDURES_AND_FUNCTIONS"), true, databaseTC);
    }
}
