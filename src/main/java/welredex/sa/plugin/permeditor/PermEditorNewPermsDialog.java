/*
 * A modal dialog in which the user picks one or more database objects or users from a table, and
 * the picks are appended to a list the caller supplies. showDialog builds the dialog support and
 * the controller. The controller maps the permission editor's type to an ObjectType. Its single
 * DialogPage fills a table with that ObjectType's rows. deploy reads the object stored as user
 * data in column 0 of each selected row and adds it to the shared selections list. A double-click
 * calls deploy directly before closing the dialog.
 */
package welredex.sa.plugin.permeditor;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SADbspace;
import welredex.sa.SAException;
import welredex.sa.SAObject;
import welredex.sa.SAProcedure;
import welredex.sa.SASequenceGenerator;
import welredex.sa.SATable;
import welredex.sa.SAUser;
import welredex.sa.SAView;
import welredex.sa.plugin.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class PermEditorNewPermsDialog
    extends SQLAnyBaseDialogController
{
    /**
     * Returns false if building the controller throws SAException, after reporting the error;
     * otherwise returns whatever render returns. The selections list must accept add, since the
     * page appends to it.
     */
    public static boolean showDialog(Window owner, PermEditor permEditor,
                                     List<SAObject> selections)
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);

        try {
            // The controller's constructor already queries the database through DialogPage._init,
            // so a database failure surfaces here, before anything is shown.
            dialogSupport.setDialogController(new PermEditorNewPermsDialog(dialogSupport,
                                                                           permEditor,
                                                                           selections));
        }
        catch (SAException ex) {
            // The error is reported against the owner window and the dialog is never rendered.
            Support.handleSAException(owner, ex);
            return false;
        }

        dialogSupport.setTitle(Support.getString("PERMEDIT_NEW_PERMS_DLG_WINT"));
        dialogSupport.setResizable(true);
        dialogSupport.setStandardButtons(true);
        dialogSupport.setHelpButton(false);
        // Modal, so the owner window is blocked while the user chooses.
        dialogSupport.setModal(true);

        return dialogSupport.render();
    }

    protected PermEditor _permEditor;  // parent panel
    protected ObjectType _listedObjectType;  // controls the list shown on this page
    /**
     * The dialog only appends to this caller-owned list and never clears it, so entries already
     * present are kept.
     */
    protected List<SAObject> _selections;  // where the results of this dialog are stored


    /**
     * Each constant pairs a label resource key and a column layout with a _getRows override that
     * builds one row per object. The first cell of every row carries the object itself, which
     * deploy later reads back from column 0.
     */
    protected enum ObjectType
    {
        TABLE("PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_TABLES",
              new SQLAnyTableColumnInfo[] {
                  new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                                            Support.getString("TBLH_NAME_TTIP")),
                  new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"),
                                            Support.getString("TBLH_OWNER_TTIP")),
                  new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
                                            Support.getString("TBLH_COMMENT_TTIP"))
              })
        {
            // One row per non-system table: the icon, the name and the table object go in the
            // first cell, then the owner, then the comment with its whitespace compressed.
            protected List<Object[]> _getRows(PermEditor permEditor) throws SAException
            {
                List<Object[]> rows = new ArrayList<>();

                for (SATable table : permEditor.getDatabase().getTableSet().getObjects()) {
                    if (!table.isSystemTable()) {
                         rows.add(new Object[] {
                                      new SQLAnyIconTextUserData(table.getIcon(),
                                                                 table.getName(), table),
                                      table.getOwner(),
                                      SQLAnyUtils.compressWhitespace(table.getComment())
                                  });
                    }
                }

                return rows;
            }
        },
        VIEW("PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_VIEWS",
             new SQLAnyTableColumnInfo[] {
                 new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                                           Support.getString("TBLH_NAME_TTIP")),
                 new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"),
                                           Support.getString("TBLH_OWNER_TTIP")),
                 new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
                                           Support.getString("TBLH_COMMENT_TTIP"))
             })
        {
            protected List<Object[]> _getRows(PermEditor permEditor) throws SAException
            {
                List<Object[]> rows = new ArrayList<>();

                for (SAView view : permEditor.getDatabase().getViewSet().getObjects()) {
                    // System views are filtered out in the same way as system tables.
                    if (!view.isSystemView()) {
                         rows.add(new Object[] {
                                      new SQLAnyIconTextUserData(view.getIcon(),
                                                                 view.getName(), view),
                                      view.getOwner(),
                                      SQLAnyUtils.compressWhitespace(view.getComment())
                                  });
                    }
                }

                return rows;
            }
        },
        PROC("PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_PROCS",
             new SQLAnyTableColumnInfo[] {
                 new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                                           Support.getString("TBLH_NAME_TTIP")),
                 new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"),
                                           Support.getString("TBLH_OWNER_TTIP")),
                 new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
                                           Support.getString("TBLH_COMMENT_TTIP"))
             })
        {
            protected List<Object[]> _getRows(PermEditor permEditor) throws SAException
            {
                List<Object[]> rows = new ArrayList<>();

                for (SAProcedure procedure : permEditor.getDatabase().getProcedureSet().getObjects()) {
                    // System procedures are skipped, matching the table and view lists.
                    if (!procedure.isSystemProcedure()) {
                         rows.add(new Object[] {
                                      new SQLAnyIconTextUserData(procedure.getIcon(),
                                                                 procedure.getName(), procedure),
                                      procedure.getOwner(),
                                      SQLAnyUtils.compressWhitespace(procedure.getComment())
                                  });
                    }
                }

                return rows;
            }
        },
        SEQUENCEGEN("PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_SEQUENCEGENS",
                    new SQLAnyTableColumnInfo[]{
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                                          Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_OWNER"),
                                          Support.getString("TBLH_OWNER_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
                                          Support.getString("TBLH_COMMENT_TTIP"))
        })
        {
            protected List<Object[]> _getRows(PermEditor permEditor) throws SAException
            {
                List<Object[]> rows = new ArrayList<>();

                // No system filter here, so every sequence generator in the set is listed.
                for (SASequenceGenerator seqgen : permEditor.getDatabase().getSequenceGeneratorSet().getObjects()) {
                    rows.add(new Object[] {
                                  new SQLAnyIconTextUserData(seqgen.getIcon(),
                                                             seqgen.getName(), seqgen),
                                  seqgen.getOwner(),
                                  SQLAnyUtils.compressWhitespace(seqgen.getComment())
                              });
                }

                return rows;
            }
        },
        DBSPACE("PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_DBSPACES",
                new SQLAnyTableColumnInfo[]{
                new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                                          Support.getString("TBLH_NAME_TTIP")),
                new SQLAnyTableColumnInfo(Support.getString("TBLH_FILE"),
                                          Support.getString("TBLH_FILE_TTIP"))
        })
        {
            protected List<Object[]> _getRows(PermEditor permEditor) throws SAException
            {
                List<Object[]> rows = new ArrayList<>();

                // Two cells per row to match DBSPACE's two columns, the name and the file. The
                // first cell comes from Support.createITU instead of being built in place, and
                // there is no owner or comment.
                for (SADbspace dbspace : permEditor.getDatabase().getDbspaceSet().getObjects()) {
                    rows.add(new Object[] {
                                 Support.createITU(dbspace),
                                 dbspace.getFileName()
                             });
                }

                return rows;
            }
        },
        USER("PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_USERS",
             new SQLAnyTableColumnInfo[] {
                 new SQLAnyTableColumnInfo(Support.getString("TBLH_NAME"),
                                           Support.getString("TBLH_NAME_TTIP")),
                 new SQLAnyTableColumnInfo(Support.getString("TBLH_COMMENT"),
                                           Support.getString("TBLH_COMMENT_TTIP"))
             })
        {
            protected List<Object[]> _getRows(PermEditor permEditor) throws SAException
            {
                List<Object[]> rows = new ArrayList<>();

                // Users get two cells, name and comment, matching USER's two columns.
                for (SAUser user : permEditor.getDatabase().getUserSet().getObjects(false, true, true)) {
                    rows.add(new Object[] {
                                 Support.createITU(user),
                                 SQLAnyUtils.compressWhitespace(user.getComment())
                             });
                }

                return rows;
            }
        };

        /**
         * Both fields are set once by the constructor. DialogPage reads the label key for its
         * prompt and hands the column infos to the table.
         */
        String _labelRsrc;
        SQLAnyTableColumnInfo[] _columnInfos;

        /**
         * Editors keyed on a user list a kind of object, and editors keyed on an object list
         * users. For example, VIEWS_FOR_USER gives VIEW and USERS_FOR_PROC gives USER. Any other
         * constant throws AssertionError, so a new EditorType needs a case here.
         */
        protected static ObjectType _getListedObjectType(PermEditor.EditorType editorType)
        {
            switch (editorType) {
                case TABLES_FOR_USER:
                    return ObjectType.TABLE;
                case VIEWS_FOR_USER:
                    return ObjectType.VIEW;
                case PROCS_FOR_USER:
                    return ObjectType.PROC;
                case SEQUENCEGENS_FOR_USER:
                    return ObjectType.SEQUENCEGEN;
                case DBSPACES_FOR_USER:
                    return ObjectType.DBSPACE;
                case USERS_FOR_TABLE:
                case USERS_FOR_VIEW:
                case USERS_FOR_PROC:
                case USERS_FOR_SEQUENCEGEN:
                case USERS_FOR_DBSPACE:
                    return ObjectType.USER;
                default:
                    throw new AssertionError("Unexpected editor type: " + editorType);
            }
        }


        ObjectType(String labelRsrc, SQLAnyTableColumnInfo[] columnInfos)
        {
            _labelRsrc = labelRsrc;
            _columnInfos = columnInfos;
        }

        /**
         * Each constant overrides this. An SAException from the database propagates through
         * DialogPage's constructor and up to showDialog.
         */
        protected abstract List<Object[]> _getRows(PermEditor permEditor) throws SAException;
    }


    /**
     * The fields must be set before the page is created, because DialogPage is an inner class. Its
     * constructor reads _listedObjectType and _permEditor at once.
     */
    protected PermEditorNewPermsDialog(SCDialogSupport dialogSupport, PermEditor permEditor,
                                       List<SAObject> selections) throws SAException
    {
        // The base class receives a one-slot array, which is filled at the end of this
        // constructor.
        super(dialogSupport, new SCPageController[1]);

        _permEditor = permEditor;
        // Throws AssertionError for an editor type without a mapping, before any UI is built.
        _listedObjectType = ObjectType._getListedObjectType(_permEditor.getEditorType());
        _selections = selections;

        _pageControllers[0] = new DialogPage(dialogSupport);
    }

    /**
     * Drops the references to the editor and to the caller's list, then lets the base class
     * release the pages.
     */
    public void releaseResources()
    {
        _permEditor = null;
        _listedObjectType = null;
        _selections = null;

        super.releaseResources();
    }


    // The dialog page for this dialog.
    protected class DialogPage
        extends SQLAnyBasePageController
        implements ListSelectionListener, MouseListener
    {
        protected SQLAnyLabel _textLabel;
        protected SQLAnyTable _table;

        protected DialogPage(SCDialogSupport dialogSupport) throws SAException
        {
            super(dialogSupport);

            // The columns come from the same ObjectType that supplies the rows, so the cell count
            // per row matches the column count.
            _table = new SQLAnyTable(_listedObjectType._columnInfos);
            // 450 by 350 is only a preferred size, because the dialog is resizable.
            _table.getScrollPane().setPreferredSize(new Dimension(450, 350));

            _textLabel = new SQLAnyLabel(Support.getString(_listedObjectType._labelRsrc));
            _textLabel.setLabelFor(_table);

            // The label takes grid row 0 with no weight. The table's scroll pane takes row 1 with
            // weights 1.0, so it absorbs any extra space when the dialog is resized.
            _panel.add(_textLabel, 0, 0, 0, 1, 0.0, 0.0,
                       GridBagConstraints.WEST, GridBagConstraints.NONE,
                       SQLAnyPanelConstants.INSETS);
            _panel.add(_table.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0,
                       GridBagConstraints.WEST, GridBagConstraints.BOTH,
                       SQLAnyPanelConstants.INSETS);

            // Loading rows in the constructor means a query failure aborts construction instead of
            // showing an empty list.
            _init();
        }

        protected void _init() throws SAException
        {
            // Rows are added in the order _getRows returns them.
            for (Object[] cells : _listedObjectType._getRows(_permEditor)) {
                _table.addRow(cells);
            }

            // The listeners are registered only after all rows are loaded.
            _table.addListSelectionListener(this);
            _table.addMouseListener(this);
        }

        /**
         * OK is enabled only while at least one row is selected. With zero rows selected, OK stays
         * disabled.
         */
        public void enableComponents()
        {
            setOkButtonEnabled(_table.getSelectedRowCount() > 0);
        }

        /**
         * For each selected row index, takes the user data of column 0, casts it to SAObject and
         * appends it. It always returns true. Calling it twice would append the same objects
         * twice.
         */
        public boolean deploy()
        {
            for (int row : _table.getSelectedRows()) {
                _selections.add((SAObject)_table.getUserDataAt(row, 0));
            }
            return true;
        }

        /**
         * The listeners are removed before the table is destroyed, then the base class is
         * released.
         */
        public void releaseResources()
        {
            _table.removeListSelectionListener(this);
            _table.removeMouseListener(this);
            _table.destroy();

            super.releaseResources();
        }

        // listener methods

        public void valueChanged(ListSelectionEvent lse)
        {
            enableComponents();
        }

        /**
         * A click count above 1 with a selection appends the selected objects, closes the dialog
         * with true and releases resources. A single click is ignored, and so is a double-click
         * when nothing is selected.
         */
        public void mouseClicked(MouseEvent me)
        {
            if (me.getClickCount() > 1 && _table.getSelectedRowCount() > 0) {
                deploy();
                _dialogSupport.closeDialog(true);
                _dialogSupport.releaseResources();
            }
        }

        /**
         * The remaining MouseListener callbacks are required by the interface and do nothing.
         */
        public void mousePressed(MouseEvent me) {}
        public void mouseReleased(MouseEvent me) {}
        public void mouseEntered(MouseEvent me) {}
        public void mouseExited(MouseEvent me) {}
    }
}
