/*
 * Presents a database's procedures and functions as a folder, building a ProcedureTC child for
 * each SAProcedure in the database's procedure set and declaring nine list columns. Menu, toolbar
 * and task items share command ids 3015 to 3017 for a new procedure, function and remote
 * procedure. onCommand maps those ids to the wizards, the paste ids 103 to 105 to pasteItems and
 * 3413 to help, and passes any other id to DatabaseFolderTC. Menu, toolbar and drop all admit only
 * ProcedureTC items for pasting, and pasteItem recreates a copied procedure in this folder's
 * database under a name that is free for its owner.
 */
package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAProcedure;
import welredex.sa.SAUtils;
import welredex.sa.plugin.wizards.ProcedureWizard;
import welredex.sa.plugin.wizards.RemoteProcedureWizard;

import java.awt.datatransfer.DataFlavor;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * The database's Procedures and Functions folder: its procedures, functions and remote
 * procedures, each a ProcedureTC.
 */
public class ProcedureSetTC extends DatabaseFolderTC
{
    /**
     * Toolbar-size icons with the "new" overlay, shared by the creation menu and toolbar; task
     * items build their own from task-size icons.
     */
    public static final ImageIcon ICON_NEW_PROC = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("proc")); // NOI18N
    public static final ImageIcon ICON_NEW_FUNC = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("func")); // NOI18N
    public static final ImageIcon ICON_NEW_REMPROC = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("remproc")); // NOI18N

    /**
     * Procedures copied to the clipboard are pasted here as new ones.
     */
    protected static final String[] PASTABLE_CLASS_NAMES = { "welredex.sa.plugin.ProcedureTC" }; // NOI18N

    public ProcedureSetTC(DatabaseTC databaseTC)
    {
        // The folder's objects come from the database's procedure set, which is also the set that
        // refreshFolder marks dirty.
        super(Support.getString("PROC_FOLD_FLDR_PROCEDURES_AND_FUNCTIONS"), true, databaseTC,
              databaseTC.getDatabase().getProcedureSet());

        // Each id is the column that ProcedureTC.getDisplayName answers
        setHeadingInfo(new SQLAnyHeader[] {
            _header("PROC_TABP_SORT_MENU_NAME", "PROC_TABP_TBLH_ABRV_NAME", 1, 150, false),
            _header("PROC_TABP_SORT_MENU_ID", "PROC_TABP_TBLH_ABRV_ID", 2, 50, true),
            _header("PROC_TABP_SORT_MENU_OBJECT_ID", "PROC_TABP_TBLH_ABRV_OBJECT_ID", 3, 55, true),
            _header("PROC_TABP_SORT_MENU_OWNER", "PROC_TABP_TBLH_ABRV_OWNER", 4, 100, false),
            _header("PROC_TABP_SORT_MENU_OWNER_ID", "PROC_TABP_TBLH_ABRV_OWNER_ID", 5, 50, true),
            _header("PROC_TABP_SORT_MENU_TYPE", "PROC_TABP_TBLH_ABRV_TYPE", 6, 120, false),
            _header("PROC_TABP_SORT_MENU_DIALECT", "PROC_TABP_TBLH_ABRV_DIALECT", 7, 80, false),
            _header("PROC_TABP_SORT_MENU_REMOTE_SERVER", "PROC_TABP_TBLH_ABRV_REMOTE_SERVER", 8, 100, false),
            _header("PROC_TABP_SORT_MENU_COMMENT", "PROC_TABP_TBLH_ABRV_COMMENT", 9, 200, false),
        }, new int[] { 1, 4, 6, 8, 9 }, 1);
    }

    @Override
    public ProcedureTC getItemInstance(SQLAnySemanticObject semanticObject)
    {
        // The cast relies on the procedure set holding only SAProcedure objects; any other type
        // throws ClassCastException.
        return new ProcedureTC(this, (SAProcedure)semanticObject);
    }

    @Override
    public boolean refreshFolder()
    {
        // Refreshing marks the procedure set dirty instead of rebuilding children here; the result
        // is whatever _markDirty reports.
        return _markDirty(_database.getProcedureSet());
    }

    @Override
    public SCProfile getSCProfile()
    {
        return Support.getProfile();
    }

    @Override
    public Icon getImage(boolean open)
    {
        return SAUtils.getIcon("folder", open); // NOI18N
    }

    @Override
    public SCMenu getCreationMenu()
    {
        // A new menu is built on each call and kept in _creationMenu, so the Windows CE check is
        // made again every time.
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem(new SQLAnyMenuItem(3015, ICON_NEW_PROC, Support.getString("PROC_TABP_CREA_MENE_PROCEDURE"),
            Support.getString("CREA_MHNT_NEW_PROCEDURE")));
        _creationMenu.addItem(new SQLAnyMenuItem(3016, ICON_NEW_FUNC, Support.getString("PROC_TABP_CREA_MENE_FUNCTION"),
            Support.getString("CREA_MHNT_NEW_FUNCTION")));
        // The last argument enables the item, so on a Windows CE server the remote procedure entry
        // is shown but disabled.
        _creationMenu.addItem(new SQLAnyMenuItem(3017, ICON_NEW_REMPROC, Support.getString("PROC_TABP_CREA_MENE_REMOTE_PROCEDURE"),
            Support.getString("CREA_MHNT_NEW_REMOTE_PROCEDURE"), null, !_database.getServer().isWindowsCE()));
        return _creationMenu;
    }

    @Override
    public SCToolBarButton[] getCreationToolBarButtons()
    {
        // The ids match the creation menu, so onCommand treats a button and a menu choice alike.
        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(3015, ICON_NEW_PROC, Support.getString("CREA_TTIP_NEW_PROCEDURE")),
            new SQLAnyToolBarButton(3016, ICON_NEW_FUNC, Support.getString("CREA_TTIP_NEW_FUNCTION")),
            new SQLAnyToolBarButton(3017, ICON_NEW_REMPROC, Support.getString("CREA_TTIP_NEW_REMOTE_PROCEDURE"),
                                    !_database.getServer().isWindowsCE()),
        };
        return _creationToolBar;
    }

    /**
     * In design mode the tasks create procedures; in debug and profile mode the mode's tasks
     * come instead.
     */
    @Override
    public SCTaskList[] getSCTaskLists()
    {
        // The help id 3413 passed here is the one that onCommand answers by opening the procedure
        // help index.
        return _getSCTaskLists(ModeManager.isDesign()
            ? new SQLAnyTaskList(Support.getString("TSKL_PROC_DESIGN"), new SQLAnyTaskItem[] {
                new SQLAnyTaskItem(3015, ImageUtils.addNewOverlay(SAUtils.getTaskIcon("proc")), Support.getString("TASK_CREATE_PROC")),
                new SQLAnyTaskItem(3016, ImageUtils.addNewOverlay(SAUtils.getTaskIcon("func")), Support.getString("TASK_CREATE_FUNC")),
                new SQLAnyTaskItem(3017, ImageUtils.addNewOverlay(SAUtils.getTaskIcon("remproc")), Support.getString("TASK_CREATE_REMPROC"))
            })
            : DatabaseTC.getDebugOrProfileModeTaskList(_database),
            3413, "TASK_HELP_ON_PROCS");
    }

    /**
     * The procedures' SQL is searched by each procedure.
     */
    @Override
    public SCSearchOption[] getSCSearchOptions()
    {
        // With SEARCH_OPTIONS_SQL the user gets match case plus the SQL option, which ProviderTC
        // turns on by default.
        return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderTC.SEARCH_OPTIONS_SQL);
    }

    @Override
    public SCMenu getContextMenu(boolean mnemonics, Enumeration selectedItems)
    {
        // The same class-name list gates the context menu, the toolbar mask and drops, so all
        // three agree on what can be pasted.
        return _getPasteContextMenu("PROC_FOLD_CTXT_MENU_PASTE", selectedItems, PASTABLE_CLASS_NAMES);
    }

    @Override
    public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
    {
        return addPasteToMask(0, selectedItems, PASTABLE_CLASS_NAMES);
    }

    public int queryDropItems(int index, DataFlavor[] dataFlavors, Enumeration selectedItems)
    {
        // Returns 1 to accept a drop of pastable items and 0 to refuse; index and flavors are not
        // consulted.
        return arePastable(selectedItems, PASTABLE_CLASS_NAMES) ? 1 : 0;
    }

    /**
     * A pasted procedure is created in this database from its source. A name that another
     * procedure of the owner has already gets a number.
     */
    @Override
    public boolean pasteItem(JFrame parentFrame, Object item, OutputParm<SQLAnySemanticObject> pastedObject)
    {
        // The cast assumes item is a ProcedureTC, the only class PASTABLE_CLASS_NAMES admits.
        SAProcedure copied = ((ProcedureTC)item).getProcedure();
        try {
            // The copy lives only in memory until create() runs, so a failure before then leaves
            // the database unchanged.
            SAProcedure procedure = new SAProcedure(_database);
            procedure.setOwner(copied.getOwner());
            procedure.setType(copied.getType());
            procedure.setComment(copied.getComment());
            String name = copied.getName();
            procedure.setName(name);
            // The number is appended to the original name, not to the last try: if p and p2 exist
            // for the owner, p2 is tried and taken is skipped, and the result is p3.
            for (int n = 2; _database.getProcedureSet().getProcedure(procedure.getName(), procedure.getOwner()) != null; n++) {
                procedure.setName(name + n);
            }
            // The source is taken as a CREATE statement in the default dialect. Pattern.quote and
            // Matcher.quoteReplacement below keep both qualified names literal, so a dot or a $ is
            // not read as regex syntax, and only the first match is replaced.
            String source = copied.getSource(SADatabase.Verb.CREATE, SADatabase.Dialect.DEFAULT);
            // The source names the copied procedure first; the copy's name takes its place
            procedure.setSource(source.replaceFirst(Pattern.quote(copied.getQualifiedName()),
                                                    Matcher.quoteReplacement(procedure.getQualifiedName())));
            // If create throws SAException, the error is shown, false is returned and pastedObject
            // is left unset.
            procedure.create();
            // This is set only after create succeeded, so callers see a value only on success.
            pastedObject.value = procedure;
            return true;
        } catch (SAException e) {
            Support.handleSAException(parentFrame, e);
            return false;
        }
    }

    @Override
    public void onCommand(JFrame parentFrame, int id, Enumeration selectedItems, int param)
    {
        switch (id) {
            case 3015:
                // The flag is false for a procedure here and true for a function in the next case.
                ProcedureWizard.showDialog(parentFrame, _database, false);
                break;
            case 3016:
                ProcedureWizard.showDialog(parentFrame, _database, true);
                break;
            case 3017:
                RemoteProcedureWizard.showDialog(parentFrame, _database, null);
                break;
            // The three paste command ids share one path, each pasting the selected items with the
            // same class filter.
            case 103:
            case 104:
            case 105:
                pasteItems(parentFrame, selectedItems, PASTABLE_CLASS_NAMES, null);
                break;
            case 3413:
                Support.showHelpIndex("HELP_SA_PROC_TASK", parentFrame, true); // NOI18N
                break;
            default:
                // Every id not handled here goes to DatabaseFolderTC.
                super.onCommand(parentFrame, id, selectedItems, param);
                break;
        }
    }
}
