package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;

import welredex.sa.plugin.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.Icon;

/**
 * A page that asks for the file of a database (or of an archive) on the server.  A relative name
 * is the server's to resolve, in its own folder; the page only refuses an empty one.
 */
public class DatabaseFilePage extends SQLAnyBaseWizardPageController
{
    protected SQLAnyFileNameEditor _fileNameEditor;

    /**
     * @param sentence what the page asks for
     * @param label the label of the file name, with its mnemonic
     * @param mustExist whether the file is one to open (else one to make)
     */
    public DatabaseFilePage( SCDialogSupport dialogSupport, Icon icon, String title, String description, String sentence,
                             String label, boolean mustExist )
    {
        super( dialogSupport, icon, title, description );
        _fileNameEditor = new SQLAnyFileNameEditor( Support.getString( "BTTE_BROWSE" ), 4, mustExist, 1099511627776L );
        _fileNameEditor.getTextField().setPreferredWidth( 300 );
        SQLAnyLabel fileNameLabel = new SQLAnyLabel( label );
        fileNameLabel.setLabelFor( _fileNameEditor.getTextField() );
        _panel.add( new SQLAnyMultiLineLabel( sentence ), 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
        _panel.add( fileNameLabel, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
        _panel.add( _fileNameEditor, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
        _panel.add( Box.createGlue(), 0, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE );
        _panel.setPreferredSize( new Dimension( 480, 200 ) );
    }

    public String getFileName()
    {
        return _fileNameEditor.getFileName().trim();
    }

    public void enableComponents()
    {
        _fileNameEditor.setParentWindow( getJDialog() );
    }

    public boolean verify()
    {
        if( getFileName().length() == 0 ) {
            Support.showError( getJDialog(), Support.getString( "ERRM_FILE_NAME_EMPTY" ) );
            _fileNameEditor.getTextField().requestFocusInWindow();
            return false;
        }
        return true;
    }

    public void releaseResources()
    {
        _fileNameEditor = null;
        super.releaseResources();
    }
}
