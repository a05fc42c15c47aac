/*
 * Builds a modal one-page dialog that shows whether the database profiles its procedures and
 * applies the user's choice on OK. showDialog creates the dialog support and this controller. The
 * constructor sets the enabled box from the database and installs the inner Page. deploy reads
 * both check boxes and calls setProcedureProfiling up to twice: first with RESET when clearing is
 * ticked, then with ON or OFF. The check box fields belong to the outer controller. Page only
 * places them, and deploy reads them.
 */
package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.util.SybCheckBox;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;

import javax.swing.JFrame;

/**
 * Profiling Settings dialog: whether the database records the profiles of its procedures,
 * triggers and events, and the clearing of what it recorded.
 */
public class ProfilingSettingsDialog extends SQLAnyBaseDialogController
{
    protected SADatabase _database;
    /**
     * Starts selected only when the constructor finds profiling enabled on the database, so OK
     * without a change sends the same state again.
     */
    protected SybCheckBox _enabledCheckBox = new SybCheckBox( Support.getString( "PROFILING_SETTINGS_CHKB_ENABLED" ) );
    /**
     * The constructor never presets this box, so a RESET is sent only when the user ticks it.
     */
    protected SybCheckBox _clearCheckBox = new SybCheckBox( Support.getString( "PROFILING_SETTINGS_CHKB_CLEAR" ) );

    /**
     * Shows the dialog.
     *
     * @return whether OK changed the settings
     */
    public static boolean showDialog( JFrame parent, SADatabase database )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        support.setDialogController( new ProfilingSettingsDialog( support, database ) );
        support.setTitle( Support.getString( "TABP_PROFILING_SETTINGS" ) );
        support.setModal( true );
        return support.render();
    }

    protected ProfilingSettingsDialog( SCDialogSupport support, SADatabase database )
    {
        // One page slot, which is filled at the end of the constructor once the database is
        // stored.
        super( support, new SCPageController[1] );
        _database = database;
        _enabledCheckBox.setSelected( database.isProfilingEnabled() );
        _pageControllers[0] = new Page( support );
    }

    /**
     * Clears what was recorded, when asked, then turns profiling on or off.
     */
    public boolean deploy()
    {
        boolean enabled = _enabledCheckBox.isSelected();
        // errorKey follows the step in progress, so the message names the step that failed. If
        // RESET throws, the reset message is shown. If the later call throws with the box cleared,
        // the key has already been switched to the stop message.
        String errorKey = "DATABASE_ERRM_RESET_PROFILING_FAILED";
        try {
            if( _clearCheckBox.isSelected() ) {
                // The clear runs before the ON or OFF call, so a clear is sent even when profiling
                // is being turned off.
                _database.setProcedureProfiling( "RESET" );
            }
            errorKey = enabled ? "DATABASE_ERRM_START_PROFILING_FAILED" : "DATABASE_ERRM_STOP_PROFILING_FAILED";
            _database.setProcedureProfiling( enabled ? "ON" : "OFF" );
        } catch( SAException e ) {
            Support.showDetailsError( getJDialog(), e, Support.getString( errorKey ) );
            // A RESET that succeeded before the failing ON or OFF call is not undone. Only the
            // error is shown, and deploy reports failure.
            return false;
        }
        return true;
    }

    public void releaseResources()
    {
        // Drops the database reference before the base class releases its own resources.
        _database = null;
        super.releaseResources();
    }

    /**
     * The two check boxes.
     */
    protected class Page extends SQLAnyBasePageController
    {
        protected Page( SCDialogSupport support )
        {
            super( support );
            _panel.add( _enabledCheckBox, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS_FIRST );
            _panel.add( _clearCheckBox, 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS );
        }
    }
}
