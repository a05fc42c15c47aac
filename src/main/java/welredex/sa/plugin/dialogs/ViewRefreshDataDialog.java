/*
 * Unwraps the selected tree items into their materialized views, lets the user choose one refresh
 * mode on a single page, then refreshes every view with that mode in a cancelable database task.
 * showDialog builds the dialog support and installs this controller before rendering. The
 * constructor fills _views and registers ModePage as the only page. deploy later reads the chosen
 * mode from that page's combo box, so the page must still exist when deploy runs; releaseResources
 * drops both references.
 */
package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;

import welredex.sa.SAException;
import welredex.sa.SAView;
import welredex.sa.plugin.CancelableDatabaseTask;
import welredex.sa.plugin.CancelableTaskRunner;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;

/**
 * Refresh Data dialog: refreshes the rows of the chosen materialized views from their queries,
 * reading the tables at the isolation level (or with the lock) that the user picks.
 */
public class ViewRefreshDataDialog extends SQLAnyBaseDialogController
{
    protected List<SAView> _views = new ArrayList<SAView>();
    protected ModePage _modePage;

    /**
     * Shows the dialog.
     *
     * @param items the items of the materialized views
     * @return true if every view was refreshed
     */
    public static boolean showDialog( Window parent, List items )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        support.setDialogController( new ViewRefreshDataDialog( support, items ) );
        support.setTitle( Support.getString( "VIEW_REFRESH_DLG_WINT" ) );
        support.setResizable( false );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render();
    }

    protected ViewRefreshDataDialog( SCDialogSupport support, List items )
    {
        // The one-slot page array is filled below, once ModePage has been built.
        super( support, new SCPageController[1] );
        for( Object item : items ) {
            // Each item must be a SQLAnyBaseItem whose semantic object is an SAView; any other
            // item throws ClassCastException here.
            _views.add( (SAView)( (SQLAnyBaseItem)item ).getSemanticObject() );
        }
        _modePage = new ModePage( support );
        _pageControllers[0] = _modePage;
    }

    /**
     * Refreshes the views, one after the other; the first failure is shown and ends the work.
     */
    public boolean deploy()
    {
        // The user data of each combo entry is the RefreshMode that ModePage added, so this cast
        // holds. The mode is read once, before the task runs, and the final local is captured by
        // the anonymous task.
        final SAView.RefreshMode mode = (SAView.RefreshMode)_modePage._modeComboBox.getSelectedUserData();
        final List<SAView> views = _views;
        // The task is tied to the first view, so an empty list throws IndexOutOfBoundsException
        // here.
        CancelableDatabaseTask task = new CancelableDatabaseTask( views.get( 0 ), true )
        {
            @Override
            public void run()
                throws SAException
            {
                // Views are refreshed in list order; an exception from refreshData leaves the
                // loop, so later views are not refreshed.
                for( SAView view : views ) {
                    view.refreshData( mode );
                }
            }
        };
        // With one view, its display name is formatted into the title; with two or more, a fixed
        // text is used.
        String title = views.size() == 1
            ? MessageText.format( Support.getString( "VIEW_WINT_REFRESHING_DATA_SINGLE" ), new Object[] { views.get( 0 ).getDisplayName() } )
            : Support.getString( "VIEW_WINT_REFRESHING_DATA_MULTIPLE" );
        // deploy returns whatever the task runner reports.
        return CancelableTaskRunner.runTask( getJDialog(), title, Support.getString( "LBLE_REFRESHING" ), task );
    }

    public void releaseResources()
    {
        // Both references are cleared before the base controller releases its own resources.
        _views = null;
        _modePage = null;
        super.releaseResources();
    }

    /**
     * The mode of the refresh.
     */
    protected class ModePage extends SQLAnyBasePageController
    {
        protected SQLAnyComboBox _modeComboBox = new SQLAnyComboBox();

        protected ModePage( SCDialogSupport support )
        {
            super( support );
            // Every RefreshMode is listed in declaration order, showing its localized name and
            // carrying the enum itself as user data.
            for( SAView.RefreshMode mode : SAView.RefreshMode.values() ) {
                _modeComboBox.addItem( new SQLAnyTextUserData( mode.getLocalizedName(), mode ) );
            }
            // SERIALIZABLE is preselected, so a mode is chosen even if the user changes nothing.
            _modeComboBox.setSelectedUserData( SAView.RefreshMode.SERIALIZABLE );
            SQLAnyLabel label = new SQLAnyLabel( Support.getString( "VIEW_REFRESH_DLG_LBCM_MODE" ) );
            label.setLabelFor( _modeComboBox );
            _panel.add( new SQLAnyMultiLineLabel( Support.getString( "VIEW_REFRESH_DLG_SENT" ) ), 0, 0, 0, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
            _panel.add( label, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( _modeComboBox, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS );
            // The glue is the only cell with vertical weight, so it takes the spare height and
            // keeps the sentence, label and combo box at the top.
            _panel.add( Box.createGlue(), 0, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                        SQLAnyPanelConstants.INSETS_NONE );
        }
    }
}
