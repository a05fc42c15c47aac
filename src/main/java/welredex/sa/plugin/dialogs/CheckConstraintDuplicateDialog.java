package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SACheckConstraint;
import welredex.sa.SAObject;
import welredex.sa.SATable;
import welredex.sa.plugin.Support;

import javax.swing.JFrame;

/**
 * Paste Check Constraint dialog: adds a copy of a check constraint to a table, as a table check
 * constraint under the name given.
 */
public class CheckConstraintDuplicateDialog extends TablePasteDialog
{
    protected SACheckConstraint _checkConstraint;

    /**
     * @param pastedObject gets the new check constraint
     * @return whether the check constraint was added
     */
    public static boolean showDialog(JFrame parent, SACheckConstraint checkConstraint, SATable table,
                                     OutputParm<SQLAnySemanticObject> pastedObject)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new CheckConstraintDuplicateDialog(dialogSupport, checkConstraint, table, pastedObject));
        dialogSupport.setTitle(Support.getString("CHECK_DUPLICATE_DLG_WINT")); //$NON-NLS-1$
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected CheckConstraintDuplicateDialog(SCDialogSupport dialogSupport, SACheckConstraint checkConstraint, SATable table,
                                    OutputParm<SQLAnySemanticObject> pastedObject)
    {
        super(dialogSupport, table, pastedObject, checkConstraint.getDisplayName(), "CHECK_ERRM_NAME_EMPTY"); //$NON-NLS-1$
        _checkConstraint = checkConstraint;
        _pageControllers[0] = new Page(dialogSupport, MessageText.format(Support.getString("CHECK_DUPLICATE_DLG_SENT"), //$NON-NLS-1$
                           new Object[] { _checkConstraint.getDisplayName(), _checkConstraint.getDefinition(), _table.getDisplayName() }));
    }

    /**
     * A table check constraint of the table, with the definition copied.
     */
    protected SAObject<?> _newCopy(String name)
    {
        SACheckConstraint copy = new SACheckConstraint(_table.getDatabase());
        copy.setName(name);
        copy.setTable(_table, _checkConstraint.getDefinition());
        return copy;
    }
}
