/*
 * Builds a modal one-page wizard that gathers a new table's name, owner and comment, plus either
 * its dbspace or, for a global temporary table, its commit action and shared flag. showDialog
 * builds the controller, whose constructor puts a single NamePage in the page slot. That inner
 * page reads the outer instance's _database and _isGlobalTemporary, so those fields must be set
 * before the page is built. On Finish, deploy copies the page's fields into an SATable, hands it
 * to the table folder's controller and starts a first column on the Columns tab.
 */
package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.util.SybCheckBox;

import welredex.sa.SADatabase;
import welredex.sa.SADbspace;
import welredex.sa.SAException;
import welredex.sa.SATable;
import welredex.sa.SAUtils;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableSetTC;
import welredex.sa.plugin.TableTC;

import java.awt.GridBagConstraints;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Create Table wizard, for a base or a global temporary table.  Finish shows the new table in the
 * Tables folder with its Columns tab, where its columns are added; saving them creates it.
 */
public class TableWizard extends SQLAnyBaseWizardDialogController
{
    protected static final Icon ICON_TABLE_WIZ = SAUtils.getWizardIcon("tablewiz"); //$NON-NLS-1$

    protected TableSetTC _tableSetTC;
    protected SADatabase _database;
    protected boolean _isGlobalTemporary;
    protected NamePage _namePage;

    /**
     * Shows the wizard.
     *
     * @return whether it was finished
     */
    public static boolean showDialog(JFrame parent, TableSetTC tableSetTC, boolean isGlobalTemporary)
    {
        // The dialog support is made first because the controller and its page both take it in
        // their constructors.
        SCDialogSupport dialogSupport = Support.createDialogSupport(parent);
        try {
            // Building the controller reads the database's users and non-temporary dbspaces for
            // the page's combo boxes. An SAException there is reported over the parent, and false
            // is returned without the wizard ever showing.
            dialogSupport.setDialogController(new TableWizard(dialogSupport, tableSetTC, isGlobalTemporary));
        } catch (SAException e) {
            Support.handleSAException(parent, e);
            return false;
        }
        // The title key follows the flag: true gives the global temporary table title, false the
        // plain table title.
        dialogSupport.setTitle(Support.getString(isGlobalTemporary ? "CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE" : "CREA_TTIP_NEW_TABLE")); //$NON-NLS-1$
        dialogSupport.setResizable(true);
        dialogSupport.setModal(true);
        return dialogSupport.render();
    }

    protected TableWizard(SCDialogSupport dialogSupport, TableSetTC tableSetTC, boolean isGlobalTemporary)
        throws SAException
    {
        // The one-slot array is filled only after the fields that the page's constructor needs
        // have been assigned.
        super(dialogSupport, new SCPageController[1]);
        _tableSetTC = tableSetTC;
        _database = tableSetTC.getDatabaseTC().getDatabase();
        _isGlobalTemporary = isGlobalTemporary;
        // This must stay after the assignments above, since NamePage's constructor reads _database
        // and _isGlobalTemporary. Built any earlier, it would see a null database.
        _namePage = new NamePage(dialogSupport);
        _pageControllers[0] = _namePage;
    }

    /**
     * Shows the new table in the folder, on its Columns tab with a first column to name.
     */
    public boolean deploy()
    {
        // deploy relies on verify having passed, so the trimmed name is non-empty and not used by
        // a table of the selected owner.
        SATable table = new SATable(_database);
        table.setName(_namePage.getTableName());
        // The owner is the combo's selection, which TableNamePage's constructor set to the current
        // user at first.
        table.setOwner(_namePage._ownerComboBox.getSelectedString());
        table.setComment(_namePage._commentTextArea.getText());
        // Only the fields for the chosen kind are read; the other kind's combo boxes are never
        // filled or placed on the page.
        if (_isGlobalTemporary) {
            table.setType(SATable.TableType.GBLTEMP);
            // The cast holds because each commit-action item is an SQLAnyTextUserData carrying a
            // CommitAction enum value (see the loop in the page's constructor).
            table.setCommitAction((SATable.CommitAction)_namePage._commitActionComboBox.getSelectedUserData());
            table.setShared(Boolean.valueOf(_namePage._sharedCheckBox.isSelected()));
        } else {
            // The choices here are only the non-temporary dbspaces listed by the page.
            table.setDbspace(_namePage._dbspaceComboBox.getSelectedString());
        }
        TableTC tableTC = _tableSetTC.addNewTable(table);
        // The Columns tab is selected and a first column is started, so the user goes straight on
        // to naming columns; deploy always returns true.
        Support.setSelectedDetailsTab(Support.getString("TABP_COLUMNS")); //$NON-NLS-1$
        tableTC.getTableEditorPanel().getTableEditor().addColumn();
        return true;
    }

    public void releaseResources()
    {
        // Dropping these references keeps the closed wizard from holding on to the folder
        // controller, the database or the page before the base class releases its own resources.
        _tableSetTC = null;
        _database = null;
        _namePage = null;
        super.releaseResources();
    }

    /**
     * The table's name, owner and comment, and its dbspace or (for a global temporary table)
     * what it does with its rows at a commit.
     */
    protected class NamePage extends TableNamePage
    {
        protected SQLAnyComboBox _dbspaceComboBox = new SQLAnyComboBox();
        protected SQLAnyComboBox _commitActionComboBox = new SQLAnyComboBox();
        protected SybCheckBox _sharedCheckBox = new SybCheckBox();
        protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();

        protected NamePage(SCDialogSupport dialogSupport)
            throws SAException
        {
            // The base constructor fills the owner combo from the database's users, which is why
            // this constructor can throw SAException.
            super(dialogSupport, ICON_TABLE_WIZ, Support.getString("TABLE_WIZ_WIZT_NAME"), //$NON-NLS-1$
                  Support.getString("TABLE_WIZ_WIZD_NAME"), _database); //$NON-NLS-1$
            _commentTextArea.setRows(3);
            // y counts grid rows, and each _addRow takes it and moves it on. For a base table:
            // name 0, owner 1, dbspace 2, comment label 3, text area 4. For a global temporary
            // table: commit action 2, shared 3, label 4, area 5.
            int y = 0;
            _addRow(Support.getString("LABC_NAME"), _nameTextField, y++); //$NON-NLS-1$
            _addRow(Support.getString("LABC_OWNER"), _ownerComboBox, y++); //$NON-NLS-1$
            if (_isGlobalTemporary) {
                // One item per CommitAction value, shown by its localized name and carrying the
                // enum for deploy.
                for (SATable.CommitAction action : SATable.CommitAction.values()) {
                    _commitActionComboBox.addItem(new SQLAnyTextUserData(
                        SATable.CommitAction.getLocalizedName(action), action));
                }
                _addRow(Support.getString("LABC_COMMIT_ACTION"), _commitActionComboBox, y++); //$NON-NLS-1$
                _addRow(Support.getString("LABC_SHARED"), _sharedCheckBox, y++); //$NON-NLS-1$
            } else {
                for (SADbspace dbspace : _database.getDbspaceSet().getObjects()) {
                    // Temporary dbspaces are left out of the choices.
                    if (!dbspace.isTemporary()) {
                        _dbspaceComboBox.addItem(dbspace.getName());
                    }
                }
                _addRow(Support.getString("LABC_DBSPACE"), _dbspaceComboBox, y++); //$NON-NLS-1$
            }
            // A gridwidth of 0 is GridBagConstraints.REMAINDER, so the label and the text area
            // each span the whole row. The area's weights of 1.0 and its BOTH fill let it take up
            // the space gained when the dialog is resized.
            _panel.add(new SQLAnyLabel(Support.getString("LABC_COMMENT")), 0, y++, 0, 1, 0.0, 0.0, //$NON-NLS-1$
                       GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS);
            _panel.add(_commentTextArea.getScrollPane(), 0, y, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                       GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS);
        }

        /**
         * The name is trimmed the same way _verifyName trims it, so the name that was checked is
         * the name that is deployed.
         */
        protected String getTableName()
        {
            return _nameTextField.getText().trim();
        }

        /**
         * The name must be given, and no table of the owner may have it.
         */
        public boolean verify()
        {
            // Only the error key depends on the table kind. The lookup itself goes by name and
            // selected owner alone.
            return _verifyName(_database, _isGlobalTemporary ?
                "TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP" : "TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }
}
