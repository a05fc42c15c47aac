/*
 * Builds a modal, resizable property sheet for a server with a single General tab whose fields
 * cannot be edited. showDialog creates the dialog support, installs a controller built from the
 * container's server, titles the sheet with the server's name and returns what render reports. The
 * constructor stores the server before it builds the page, because the page's constructor reads
 * _server to fill its rows. releaseResources drops that reference.
 */
package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SAServer;
import welredex.sa.plugin.ServerTC;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;

/**
 * The property sheet of a server: its name, type, product, version, computer and operating
 * system, none of which can be changed here.
 */
public class ServerProperties extends SQLAnyBasePropertiesDialogController
{
    /**
     * Set by the constructor before GeneralPage is built, since the page reads it while laying out
     * its rows; released to null in releaseResources.
     */
    protected SAServer _server;

    /**
     * Shows the property sheet.
     *
     * @param parent the parent window of the sheet
     * @param serverTC the server's container
     * @return true if the sheet was closed with OK
     */
    public static boolean showDialog( Window parent, ServerTC serverTC )
    {
        SCDialogSupport support = Support.createDialogSupport( parent );
        support.setDialogController( new ServerProperties( support, serverTC.getServer() ) );
        support.setTitle( MessageText.format( Support.getString( "SERVER_PROP_WINT" ), serverTC.getServer().getName() ) );
        support.setResizable( true );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render();
    }

    protected ServerProperties( SCDialogSupport support, SAServer server )
    {
        // The one-slot array is filled below, only after _server has been stored.
        super( support, new SCPageController[1] );
        _server = server;
        // Must follow the assignment of _server: GeneralPage calls methods on _server in its
        // constructor, so building it earlier would throw a NullPointerException.
        _pageControllers[0] = new GeneralPage( support );
    }

    public void releaseResources()
    {
        _server = null;
        super.releaseResources();
    }

    /**
     * The General tab: a label and a read-only field for each property.
     */
    protected class GeneralPage extends SQLAnyBasePropertiesPageController
    {
        protected GeneralPage( SCDialogSupport support )
        {
            super( support, Support.getString( "TABP_GENERAL" ) );
            // Each row pairs a resource key for the label with the server's value, and its index
            // becomes the grid row: the name is row 0 and the operating system version is row 6.
            String[][] rows = {
                { "LABC_NAME", _server.getName() },
                { "LABC_TYPE", _server.getDisplayType() },
                { "LABC_PRODUCT", _server.getProductName() },
                { "LABC_VERSION", _server.getProductVersion() },
                { "LABC_COMPUTER", _server.getDisplayMachineName() },
                { "LABC_OPERATING_SYSTEM", _server.getPlatformName() },
                { "LABC_OPERATING_SYSTEM_VERSION", _server.getPlatformVersion() } };
            for( int i = 0; i < rows.length; i++ ) {
                SQLAnyTextField value = new SQLAnyTextField();
                value.setText( rows[i][1] );
                value.setEditable( false );
                value.setPreferredWidth( 250 );
                // Label in column 0 with no extra width; the value in column 1 takes the
                // horizontal weight. Only row 0 gets INSETS_FIRST.
                _panel.add( new SQLAnyLabel( Support.getString( rows[i][0] ) ), 0, i, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                            GridBagConstraints.NONE, i == 0 ? SQLAnyPanelConstants.INSETS_FIRST : SQLAnyPanelConstants.INSETS );
                _panel.add( value, 1, i, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            i == 0 ? SQLAnyPanelConstants.INSETS_FIRST : SQLAnyPanelConstants.INSETS );
            }
            // Glue in the row after the last property (row 7) takes the spare height, so the rows
            // stay at the top when the sheet is resized.
            _panel.add( Box.createGlue(), 0, rows.length, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                        SQLAnyPanelConstants.INSETS_NONE );
        }
    }
}
