/*
 * Shows a procedure's properties in a modal sheet whose single General page lists fixed values and
 * an editable comment, built on ValuesAndCommentPage. On OK the page's deploy puts the comment on
 * the procedure, and the controller's deploy writes it with modify. A failed write reverts the
 * procedure and keeps the sheet open.
 */
package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SAException;
import welredex.sa.SAProcedure;
import welredex.sa.plugin.Support;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

/**
 * The property sheet of a procedure, function or remote procedure: its name, owner, type,
 * dialect and remote server, which are shown, and its comment, which can be changed.
 */
public class ProcedureProperties extends SQLAnyBasePropertiesDialogController
{
    protected SAProcedure _procedure;

    /**
     * Shows the property sheet.
     *
     * @return true if the sheet was closed with OK
     */
    public static boolean showDialog( Window parent, SAProcedure procedure )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        support.setDialogController( new ProcedureProperties( support, procedure ) );
        // The procedure's type picks one of the three title keys, and the display name fills the
        // title.
        support.setTitle( MessageText.format( Support.getString( procedure.getType().choose( "PROC_PROP_WINT_PROC", "PROC_PROP_WINT_FUNC",
                                                                                              "PROC_PROP_WINT_REMPROC" ) ),
                                              new Object[] { procedure.getDisplayName() } ) );
        support.setResizable( true );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render();
    }

    protected ProcedureProperties( SCDialogSupport support, SAProcedure procedure )
    {
        // The page slot is filled only after _procedure is set, because the GeneralPage
        // constructor reads it.
        super( support, new SCPageController[1] );
        _procedure = procedure;
        _pageControllers[0] = new GeneralPage( support );
    }

    /**
     * Writes the changes; on failure they are dropped from the procedure, and the sheet stays
     * open.
     */
    public boolean deploy()
    {
        try {
            _procedure.modify();
        } catch( SAException e ) {
            // Reverting drops the comment that failed to be written; handleSAException reports the
            // error over the dialog, and false keeps the sheet open.
            _procedure.revert();
            Support.handleSAException( getJDialog(), e );
            return false;
        }
        // The modified flag is cleared only after a successful write.
        clearModified();
        return true;
    }

    public void releaseResources()
    {
        _procedure = null;
        super.releaseResources();
    }

    /**
     * The General tab.
     */
    protected class GeneralPage extends ValuesAndCommentPage
    {
        protected GeneralPage( SCDialogSupport support )
        {
            super( support );
            // Each row pairs a label key with its value, in display order.
            List<String[]> rows = new ArrayList<String[]>();
            rows.add( new String[] { "LABC_NAME", _procedure.getName() } );
            rows.add( new String[] { "LABC_OWNER", _procedure.getOwner() } );
            rows.add( new String[] { "LABC_TYPE", _procedure.getDisplayType() } );
            rows.add( new String[] { "LABC_DIALECT", _procedure.getDialect().getLocalizedName() } );
            // The remote server row is added only for remote procedures.
            if( _procedure.getType() == SAProcedure.ProcedureType.REMPROC ) {
                rows.add( new String[] { "LABC_REMOTE_SERVER", _procedure.getRemoteServerName() } );
            }
            _addValues( rows );
            _addComment( _procedure.getComment() );
        }

        public boolean deploy()
        {
            // The comment is set whether or not it was edited; the controller's modify then writes
            // it.
            _procedure.setComment( _getComment() );
            return true;
        }
    }
}
