/*
 * Lists each profiled event and procedure as a row built from the database's profile summary set:
 * getItemInstance wraps every summary in a ProfileSummaryItem, and getDisplayName fills the
 * columns. A tab command marks the set dirty and closes this container so that the rows are read
 * again. For any command other than the settings one, it then selects the Events folder and
 * switches to this tab by its display name. Navigation from a row goes through the shared
 * _eventSetTC, which stays usable only until releaseResources clears it.
 */
package welredex.sa.plugin.profiling;

import com.sybase.central.SCMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAProfileSummary;
import welredex.sa.plugin.EventSetTC;
import welredex.sa.plugin.Filters;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.dialogs.ProfilingSettingsDialog;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * The Profiling Results tab of the Events folder: each event and procedure that ran while the
 * database profiled, how often and how long it ran. A row leads to its event or procedure.
 */
public class ProfileSummarySetDC extends SQLAnyBaseDetailsContainer {

    /**
     * Column ids start at 1. Column 0 is also answered with the name in getDisplayName, so a new
     * column needs a constant, a header and a case there.
     */
    protected static final int COL_NAME = 1;
    protected static final int COL_OWNER = 2;
    protected static final int COL_EXECUTIONS = 3;
    protected static final int COL_MILLISECONDS = 4;
    protected static final int COL_AVERAGE = 5;

    /**
     * The owning Events folder, which both the tab and its rows use to reach the database and the
     * tree.
     */
    protected EventSetTC _eventSetTC;

    public ProfileSummarySetDC(EventSetTC eventSetTC) {
        // The super call cannot use the field, which is not yet set, so it reaches the database
        // through the argument; the profile summary set supplies the rows.
        super(Support.getString("TABP_PROFILING_RESULTS"), eventSetTC, eventSetTC.getDatabaseTC().getDatabase().getProfileSummarySet());
        _eventSetTC = eventSetTC;
        // Each header is keyed by a COL_ constant that must match a case in getDisplayName; the
        // int array gives the column order.
        setHeadingInfo(new SQLAnyHeader[] {
            SQLAnyHeader.getInstance(Support.getString("TBLH_NAME"), "", COL_NAME, 150),
            SQLAnyHeader.getInstance(Support.getString("TBLH_OWNER"), "", COL_OWNER, 100),
            SQLAnyHeader.getInstance(Support.getString("TBLH_EXECUTIONS"), "", COL_EXECUTIONS, 70, true),
            SQLAnyHeader.getInstance(Support.getString("TBLH_MILLISECONDS"), "", COL_MILLISECONDS, 70, true),
            SQLAnyHeader.getInstance(Support.getString("TBLH_AVERAGE"), "", COL_AVERAGE, 70, true) },
            new int[] { COL_NAME, COL_OWNER, COL_EXECUTIONS, COL_MILLISECONDS, COL_AVERAGE },
            COL_MILLISECONDS);
    }

    /**
     * The profiling tasks: the settings (3616), after whose OK the summary is read again, and the
     * results (3617, 3623), which read the summary again and show it: the Events folder and this
     * tab.
     */
    public void onCommand(JFrame parent, int commandId, Enumeration selection, int param) {
        SADatabase database = _eventSetTC.getDatabaseTC().getDatabase();
        // For the settings command, a dialog not closed by OK stops everything here. For other
        // commands the condition short-circuits, and the dialog is never shown.
        if (commandId == 3616 && !ProfilingSettingsDialog.showDialog(parent, database)) {
            return;
        }
        try {
            // Marking the set dirty makes it be read again. A failure is reported, but the
            // container is still closed and navigation still happens.
            database.getProfileSummarySet().markDirty();
        } catch (SAException e) {
            Support.handleSAException(e);
        }
        close();
        // Every command except 3616 takes this branch, not only the two results commands.
        if (commandId != 3616) {
            _eventSetTC.select();
            Support.setSelectedDetailsTab(getDisplayName());
        }
    }

    public SQLAnyBaseItem getItemInstance(SQLAnySemanticObject semanticObject) {
        // The cast assumes that the summary set yields only SAProfileSummary objects; any other
        // object throws ClassCastException.
        return new ProfileSummaryItem((SAProfileSummary)semanticObject);
    }

    public void releaseResources() {
        // The folder reference is dropped before the superclass releases its own resources.
        _eventSetTC = null;
        super.releaseResources();
    }

    /**
     * An event's or procedure's row: its default command and its menu's one lead to the object.
     */
    protected class ProfileSummaryItem extends SQLAnyBaseItem {

        /**
         * Kept with its concrete type so that the columns and navigation need no cast of the
         * semantic object.
         */
        protected SAProfileSummary _summary;

        protected ProfileSummaryItem(SAProfileSummary summary) {
            super(summary.getDisplayName(), ProfileSummarySetDC.this, summary);
            _summary = summary;
        }

        public String getSCItemType() {
            return _summary.getDisplayType();
        }

        /**
         * Numbers are returned as text. The average is rounded with Math.round, so 2.5 ms shows as
         * 3 and 2.4 ms as 2. Columns outside the known ids give null.
         */
        public String getDisplayName(int column) {
            switch (column) {
                case 0:
                case COL_NAME:
                    return _summary.getName();
                case COL_OWNER:
                    return _summary.getOwner();
                case COL_EXECUTIONS:
                    return String.valueOf(_summary.getExecutions());
                case COL_MILLISECONDS:
                    return String.valueOf(_summary.getMilliseconds());
                case COL_AVERAGE:
                    return String.valueOf(Math.round(_summary.getAverageMilliseconds()));
                default:
                    return null;
            }
        }

        public SCMenu getContextMenu(boolean multiple, Enumeration selection) {
            SQLAnyMenu menu = new SQLAnyMenu();
            // The label and hint keys end in the string form of the object type, for example the
            // EVENT type gives a key ending "GO_TO_EVENT". The command id matches the one that
            // onCommand accepts, and the selection is not consulted.
            menu.addItem(new SQLAnyMenuItem(3625, Support.getString("PROFILESUMMARY_CTXT_MENU_GO_TO_" + _summary.getObjectType()),
                Support.getString("PROFILESUMMARY_CTXT_MHNT_GO_TO_" + _summary.getObjectType())));
            return menu;
        }

        /**
         * Go to the object (3625, and 100, the default command): selects it in its folder.
         */
        public void onCommand(JFrame frame, int commandId, Enumeration selection, int param) {
            // Any command other than these two is ignored.
            if (commandId != 3625 && commandId != 100) {
                return;
            }
            try {
                // An event is selected by name within this folder; any other type is treated as a
                // procedure and is looked up through the database's tree under the PROC filter.
                if (_summary.getObjectType() == SAProfileSummary.ObjectType.EVENT) {
                    _eventSetTC.selectTreeItem(_summary.getName());
                } else {
                    _eventSetTC.getDatabaseTC().goToTreeContainer(Filters.ObjectType.PROC, _summary.getName());
                }
            } catch (SQLAnyException e) {
                // A lookup failure is only shown as an error over the frame; nothing else changes.
                Support.showError(frame, e.getLocalizedMessage());
            }
        }

        public void releaseResources() {
            // The summary is dropped before the superclass releases the item.
            _summary = null;
            super.releaseResources();
        }
    }
}
