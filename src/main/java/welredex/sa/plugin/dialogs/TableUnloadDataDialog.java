/*
 * Writes the data of one or more tables or materialized views into a chosen directory, as one .dat
 * file each. showDialog builds a modal dialog. Its page names the first item in a sentence and
 * holds the directory editor. deploy checks that the directory exists, then runs the unloads
 * inside CancelableTaskRunner. Any SAException is caught in a one-element array so it can be shown
 * after the runner returns. The item list is shared by the page and deploy and must hold at least
 * one SQLAnyBaseItem, because both read element 0.
 */
package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SAException;
import welredex.sa.SAObject;
import welredex.sa.SATable;
import welredex.sa.SAView;
import welredex.sa.plugin.CancelableDatabaseTask;
import welredex.sa.plugin.CancelableTaskRunner;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.io.File;
import java.util.List;

import javax.swing.JFrame;

/**
 * Unload Data dialog: writes the rows of the chosen tables (or materialized views) to files in a
 * directory, one file a table named after it.
 */
public class TableUnloadDataDialog extends SQLAnyBaseDialogController
{
    /**
     * Raw list of SQLAnyBaseItem objects. Both the page constructor and deploy read element 0, so
     * an empty list fails with an exception.
     */
    protected List _items;
    /**
     * Shared by the page, which lays it out, and by deploy, which reads the typed directory name.
     */
    protected SQLAnyFileNameEditor _directoryEditor =
        new SQLAnyFileNameEditor(Support.getString("TABLE_UNLOAD_DLG_BTTE_BROWSE"), 0, true, 0L); //$NON-NLS-1$

    /**
     * @param items the tables' items (each one's semantic object is an SATable, or an SAView of a
     *        materialized view)
     * @return whether the data was unloaded
     */
    public static boolean showDialog(JFrame parent, List items)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        dialogSupport.setDialogController(new TableUnloadDataDialog(dialogSupport, items));
        dialogSupport.setTitle(Support.getString("TABLE_UNLOAD_DLG_WINT")); //$NON-NLS-1$
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected TableUnloadDataDialog(SCDialogSupport dialogSupport, List items)
    {
        super(dialogSupport, new SCPageController[1]);
        _items = items;
        // The page is built after _items is stored because its constructor reads the first item.
        _pageControllers[0] = new Page(dialogSupport);
    }

    /**
     * Unloads each table to the file named after it, while a window that can cancel it shows
     * that this is going on; the directory must exist.  A failure keeps the dialog open.
     */
    public boolean deploy()
    {
        // Trimmed before the existence check. It is final so the anonymous task below can read it.
        final String directory = _directoryEditor.getFileName().trim();
        if (!SQLAnyUtils.isExistingDirectory(directory)) {
            Support.showError(getJDialog(), Support.getString("TABLE_UNLOAD_DLG_ERRM_DIRECTORY")); //$NON-NLS-1$
            return false;
        }
        // A one-element array lets the anonymous task hand its failure back, since it cannot
        // assign a local variable of this method.
        final SAException[] failure = new SAException[1];
        // The task is built around the first item's object only; the rest are reached through the
        // loop inside run.
        SAObject<?> first = (SAObject<?>)((SQLAnyBaseItem)_items.get(0)).getSemanticObject();
        boolean unloaded = CancelableTaskRunner.runTask(getJDialog(), Support.getString("TABLE_UNLOAD_DLG_WINT"), //$NON-NLS-1$
            Support.getString("LBLE_UNLOADING"), new CancelableDatabaseTask(first, false) { //$NON-NLS-1$
                public void run() throws SAException
                {
                    try {
                        for (Object item : _items) {
                            Object object = ((SQLAnyBaseItem)item).getSemanticObject();
                            // Views are tested first, and any other object is cast to SATable. An
                            // item of some other type throws ClassCastException, which the
                            // SAException catch does not take.
                            if (object instanceof SAView) {
                                SAView view = (SAView)object;
                                // The file is named after the object within the directory. For
                                // example, directory out and view V give out/V.dat.
                                view.unloadData(new File(directory, view.getName() + ".dat").getPath()); //$NON-NLS-1$
                                continue;
                            }
                            SATable table = (SATable)object;
                            table.unloadData(new File(directory, table.getName() + ".dat").getPath()); //$NON-NLS-1$
                        }
                    } catch (SAException e) {
                        failure[0] = e;
                        // Rethrown after being saved so the runner also sees the failure. The loop
                        // stops at the first failing item, and files already written stay.
                        throw e;
                    }
                }
            });
        // The error is shown on this dialog only after the runner has returned.
        if (failure[0] != null) {
            Support.showError(getJDialog(), failure[0].getLocalizedMessage() + "\n\n" + failure[0].getMessage()); //$NON-NLS-1$
        }
        // The runner's own result decides what deploy returns, not whether failure[0] was set.
        return unloaded;
    }

    /**
     * The directory of the files.
     */
    protected class Page extends SQLAnyBasePageController
    {
        protected Page(SCDialogSupport dialogSupport)
        {
            super(dialogSupport);
            _directoryEditor.getTextField().setPreferredWidth(300);
            // Makes the browse window open over this dialog.
            _directoryEditor.setParentWindow(getJDialog());
            // Only the first item's name goes into the sentence, even when several items are
            // unloaded.
            String first = ((SQLAnyBaseItem)_items.get(0)).getSemanticObject().getDisplayName();
            _panel.add(new SQLAnyMultiLineLabel(MessageText.format(Support.getString("TABLE_UNLOAD_DLG_SENT"), //$NON-NLS-1$
                           new Object[] { first })), 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST);
            _panel.add(new SQLAnyLabel(Support.getString("TABLE_UNLOAD_DLG_LABC_DIRECTORY")), 0, 1, 1, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_directoryEditor, 1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST,
                       GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS);
        }
    }
}
