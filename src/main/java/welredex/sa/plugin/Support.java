package welredex.sa.plugin;

import com.sybase.central.SCDetailsListPanel;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCViewerSupport;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;

import welredex.sa.SAException;
import welredex.sa.SAObject;

import java.awt.Window;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

/**
 * Static helpers that the containers, panels and dialogs share: the plug-in's strings, messages
 * and questions, and what the console offers.
 */
public class Support
{
    /**
     * The bundles of the plug-in's strings, in the order they are searched.
     */
    protected static final String[] BUNDLE_NAMES = {
        "welredex.sa.plugin.lang.SAPluginResourceBundle1", //NOI18N
        "welredex.sa.plugin.lang.SAPluginResourceBundle2", //NOI18N
        "welredex.sa.plugin.lang.SAPluginResourceBundle3" //NOI18N
    };

    /**
     * Returns the localized string of a key, from the first bundle that has it.
     */
    public static String getString( String key )
    {
        for( String bundleName : BUNDLE_NAMES ) {
            try {
                ResourceBundle bundle = ResourceBundle.getBundle( bundleName );
                if( bundle.containsKey( key ) ) {
                    return bundle.getString( key );
                }
            } catch( MissingResourceException e ) {
                // This bundle does not exist: try the next one
            }
        }
        throw new MissingResourceException( "No string for " + key, Support.class.getName(), key ); //NOI18N
    }

    /**
     * Returns whether the console shows the details tab of the given name.
     */
    public static boolean isDetailsTabSelected( String name )
    {
        SCViewerSupport viewerSupport = SQLAnySupport.getViewerSupport();
        return viewerSupport != null && name.equals( viewerSupport.getSelectedDetailsTab() );
    }

    /**
     * Makes the frame of a dialog whose owner is the given window.
     */
    public static SCDialogSupport createDialogSupport( Window owner )
    {
        return new SCDialogSupport( owner );
    }

    /**
     * Makes the entry of a list or table that shows an object with its icon and name.
     */
    public static SQLAnyIconTextUserData createITU( SAObject<?> object )
    {
        return new SQLAnyIconTextUserData( object.getIcon(), object.getDisplayName(), object );
    }

    /**
     * Makes a details tab that lists the items of the selected container under its headings.
     */
    public static SCDetailsListPanel createDetailsListPanel( String name )
    {
        return new SCDetailsListPanel( name, null );
    }

    /**
     * Shows the localized message of a failed operation over the console.
     */
    public static void showSAException( SAException exception )
    {
        handleSAException( _getViewerFrame(), exception );
    }

    /**
     * Shows the localized message of a failed operation over a window.
     */
    public static void handleSAException( Window owner, SAException exception )
    {
        JOptionPane.showMessageDialog( owner, exception.getLocalizedMessage(), null, JOptionPane.ERROR_MESSAGE );
    }

    /**
     * Asks a question that is answered Yes or No.
     *
     * @return JOptionPane.YES_OPTION or JOptionPane.NO_OPTION (also when the question is closed)
     */
    public static int showQuestionYesNo( Window owner, String question )
    {
        int answer = JOptionPane.showConfirmDialog( owner, question, null, JOptionPane.YES_NO_OPTION,
                                                    JOptionPane.QUESTION_MESSAGE );
        return answer == JOptionPane.YES_OPTION ? answer : JOptionPane.NO_OPTION;
    }

    protected static Window _getViewerFrame()
    {
        SCViewerSupport viewerSupport = SQLAnySupport.getViewerSupport();
        return viewerSupport != null ? viewerSupport.getViewerFrame() : null;
    }
}
