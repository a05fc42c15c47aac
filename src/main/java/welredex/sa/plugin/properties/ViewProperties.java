/*
 * Shows a modal property sheet for one view with a General tab built on ValuesAndCommentPage. The
 * tab's constructor reads _view into read-only value rows, a check box for whether the optimizer
 * may use a materialized view, and the comment. Its deploy stages the comment and the flag on
 * _view, and the sheet's deploy writes them with modify, reverting and reporting the error if that
 * fails. _view is assigned before the tab is built because the tab reads it.
 */
package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;

import welredex.sa.SAException;
import welredex.sa.SAView;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * The property sheet of a view: its name, owner, type and state, which are shown, and its
 * comment, which can be changed.  A materialized view also shows its dbspace and refresh state,
 * and whether the optimizer may use it, which can be changed.
 */
public class ViewProperties extends SQLAnyBasePropertiesDialogController
{
    protected SAView _view;

    /**
     * Shows the property sheet.
     *
     * @return true if the sheet was closed with OK
     */
    public static boolean showDialog( Window parent, SAView view )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        support.setDialogController( new ViewProperties( support, view ) );
        support.setTitle( MessageText.format( Support.getString( view.isMaterialized() ? "VIEW_PROP_WINT_MATVIEW" : "VIEW_PROP_WINT_VIEW" ),
                                              new Object[] { view.getDisplayName() } ) );
        support.setResizable( true );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render();
    }

    protected ViewProperties( SCDialogSupport support, SAView view )
    {
        super( support, new SCPageController[1] );
        _view = view;
        _pageControllers[0] = new GeneralPage( support );
    }

    /**
     * Writes the changes; on failure they are dropped from the view, and the sheet stays open.
     */
    public boolean deploy()
    {
        // On failure the staged changes are reverted and the error handed to Support;
        // clearModified runs only after a successful write.
        try {
            _view.modify();
        } catch( SAException e ) {
            _view.revert();
            Support.handleSAException( getJDialog(), e );
            return false;
        }
        clearModified();
        return true;
    }

    public void releaseResources()
    {
        _view = null;
        super.releaseResources();
    }

    /**
     * The General tab.
     */
    protected class GeneralPage extends ValuesAndCommentPage
    {
        protected SybCheckBox _usedInOptimizationCheckBox = new SybCheckBox( Support.getString( "VIEW_PROP_CHKB_USED_IN_OPTIMIZATION" ) );

        protected GeneralPage( SCDialogSupport support )
        {
            super( support );
            // Each entry pairs a label key, which _addValues resolves, with the text to show.
            List<String[]> rows = new ArrayList<String[]>();
            rows.add( new String[] { "LABC_NAME", _view.getName() } );
            rows.add( new String[] { "LABC_OWNER", _view.getOwner() } );
            rows.add( new String[] { "LABC_TYPE", _view.getDisplayType() } );
            rows.add( new String[] { "LABC_STATUS", _view.getStatus().getLocalizedName( _view.isMaterialized() ) } );
            // The five extra rows appear only for a materialized view; a plain view shows rows 0
            // to 3, then the comment label at 4 and the text area at 5.
            if( _view.isMaterialized() ) {
                rows.add( new String[] { "LABC_DBSPACE", _view.getDbspace() } );
                rows.add( new String[] { "LABC_REFRESH_TYPE", SAView.RefreshType.getLocalizedName( _view.getRefreshType() ) } );
                rows.add( new String[] { "LABC_INITIALIZED", Support.getYesNoString( _view.isInitialized() ) } );
                rows.add( new String[] { "LABC_LAST_REFRESH_TIME", SQLAnyUtils.getDisplayTimestamp( _view.getLastRefreshTime(), false ) } );
                rows.add( new String[] { "LABC_KNOWN_STALE_TIME", SQLAnyUtils.getDisplayTimestamp( _view.getKnownStaleTime(), false ) } );
            }
            _addValues( rows );
            if( _view.isMaterialized() ) {
                // A null flag shows as unchecked; the listener is added after the initial
                // selection, and each click marks the tab modified.
                _usedInOptimizationCheckBox.setSelected( Boolean.TRUE.equals( _view.isUsedInOptimization() ) );
                _usedInOptimizationCheckBox.addActionListener( e -> setModified( true ) );
                // Takes the row after the values and advances _y, so _addComment continues below
                // it: with nine value rows the box sits at 9, the comment label at 10 and its text
                // area at 11.
                _panel.add( _usedInOptimizationCheckBox, 0, _y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                            SQLAnyPanelConstants.INSETS );
            }
            _addComment( _view.getComment() );
        }

        public boolean deploy()
        {
            // _getComment yields null for a blank comment, so whitespace alone stores no comment.
            _view.setComment( _getComment() );
            // Written only for a materialized view, matching where the check box was shown.
            if( _view.isMaterialized() ) {
                _view.setUsedInOptimization( _usedInOptimizationCheckBox.isSelected() );
            }
            return true;
        }
    }
}
