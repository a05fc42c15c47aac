package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;

import welredex.sa.SAException;
import welredex.sa.plugin.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Icon;

/**
 * Last page of a wizard: tells what Finish will do and shows the SQL that it will run. A wizard
 * subclasses it to build that SQL from what its other pages collected.
 */
public abstract class WizardSummaryPage extends SQLAnyBaseWizardPageController
{
    // components
    protected SQLAnyMultiLineLabel _finishTextMultiLineLabel;
    protected SQLAnyTextArea _sqlTextArea;

    /**
     * Constructor.
     *
     * @param  dialogSupport
     * @param  icon           the wizard's icon
     * @param  pages          the wizard's pages, whose collected values getSQL() reads
     * @param  finishText     the sentence telling what Finish does
     * @param  wrapSQL        whether long lines of the SQL wrap; otherwise they scroll
     */
    public WizardSummaryPage( SCDialogSupport dialogSupport, Icon icon, SCPageController[] pages, String finishText,
                              boolean wrapSQL )
    {
        super( dialogSupport, icon,
               Support.getString( "UTILITY_WIZ_WIZT_SUMMARY" ), //$NON-NLS-1$
               Support.getString( "UTILITY_WIZ_WIZD_SUMMARY" ), //$NON-NLS-1$
               FLAG_BACK | FLAG_NEXT | FLAG_REFRESH );

        _finishTextMultiLineLabel = new SQLAnyMultiLineLabel( finishText );
        _sqlTextArea = new SQLAnyTextArea();
        _sqlTextArea.setEditable( false );
        _sqlTextArea.setLineWrap( wrapSQL );
        _sqlTextArea.getScrollPane().setPreferredSize( new Dimension( 500, 200 ) );
        _panel.add( _finishTextMultiLineLabel, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
        _panel.add( _sqlTextArea.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS );
    }

    /**
     * Returns the SQL that Finish runs.
     */
    public abstract String getSQL() throws SAException;

    /**
     * Shows the SQL, built anew each time the page is shown since the other pages may have
     * changed in between.
     */
    public void refresh()
    {
        try
        {
            _sqlTextArea.setText( getSQL() );
        }
        catch( SAException sae )
        {
            _sqlTextArea.setText( null );
            Support.showSAException( getJDialog(), sae );
        }
        _sqlTextArea.setCaretPosition( 0 );
        setRefresh();
    }

    public void releaseResources()
    {
        _finishTextMultiLineLabel = null;
        _sqlTextArea = null;
        super.releaseResources();
    }
}
