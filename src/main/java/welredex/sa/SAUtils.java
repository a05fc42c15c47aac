package welredex.sa;

import java.awt.image.BufferedImage;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Static helpers shared by the object model and the plug-in: localized strings and icons.
 */
public class SAUtils
{
    /**
     * The base name of the bundle family that holds the object model's strings.
     */
    private static final String BUNDLE_NAME = "welredex.sa.lang.SAResourceBundle";

    /**
     * The icons handed out so far, keyed by their kind, name and size.
     */
    private static final Map<String, ImageIcon> _icons = new HashMap<String, ImageIcon>();

    /**
     * Returns the localized string for the given key, read from the bundle of the default locale.
     *
     * @param key the key of the string
     * @return the localized string
     */
    public static String getLocalizedString( String key )
    {
        return ResourceBundle.getBundle( BUNDLE_NAME ).getString( key );
    }

    /**
     * Returns whether the user of the given name owns the catalog's own objects.
     *
     * @param owner the name of an owner
     * @return <b>true</b> for SYS and dbo
     */
    public static boolean isSystemOwner( String owner )
    {
        return "SYS".equals( owner ) || "dbo".equals( owner );
    }

    /**
     * Returns the small icon of an object type.
     *
     * @param name the name of the object type, such as "table"
     * @param expanded whether the icon of the expanded (or overlaid) form is wanted
     * @return the icon
     */
    public static Icon getIcon( String name, boolean expanded )
    {
        return _getImage( ( expanded ? "expanded/" : "small/" ) + name, 16, 16 );
    }

    /**
     * Returns the small icon of an object type.
     *
     * @param name the name of the object type
     * @return the icon
     */
    public static Icon getIcon( String name )
    {
        return getIcon( name, false );
    }

    /**
     * Returns the large icon of an object type.
     *
     * @param name the name of the object type
     * @return the icon
     */
    public static Icon getLargeIcon( String name )
    {
        return _getImage( "large/" + name, 32, 32 );
    }

    /**
     * Returns the icon shown beside a task in a task list.
     *
     * @param name the name of the task's object type
     * @return the icon
     */
    public static ImageIcon getTaskIcon( String name )
    {
        return _getImage( "task/" + name, 16, 16 );
    }

    /**
     * Returns a toolbar icon.
     *
     * @param name the name of the toolbar icon
     * @return the icon
     */
    public static ImageIcon getToolBarIcon( String name )
    {
        return _getImage( "toolbar/" + name, 16, 16 );
    }

    /**
     * Returns the image shown on the pages of a wizard.
     *
     * @param name the name of the wizard's image
     * @return the icon
     */
    public static ImageIcon getWizardIcon( String name )
    {
        return _getImage( "wizard/" + name, 64, 64 );
    }

    /**
     * Returns a miscellaneous icon.  A name that ends in a size, such as
     * "permgrant20x12" or "help16", gives an icon of that size.
     *
     * @param name the name of the icon
     * @return the icon
     */
    public static ImageIcon getMiscIcon( String name )
    {
        int width = 16;
        int height = 16;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile( "(\\d+)(?:x(\\d+))?$" ).matcher( name );
        if( m.find() ) {
            width = Integer.parseInt( m.group( 1 ) );
            height = m.group( 2 ) == null ? width : Integer.parseInt( m.group( 2 ) );
        }
        return _getImage( "misc/" + name, width, height );
    }

    /**
     * Formats a double for display in the default locale.
     *
     * @param value the value, or <b>null</b>
     * @return the formatted value, or an empty string for <b>null</b>
     */
    public static String formatDouble( Double value )
    {
        if( value == null ) {
            return "";
        }
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits( 15 );
        return format.format( value );
    }

    /**
     * Returns the image of the given key.  The project has no art of its own, so every image
     * is a blank placeholder of the asked size.
     */
    private static synchronized ImageIcon _getImage( String key, int width, int height )
    {
        ImageIcon icon = _icons.get( key );
        if( icon == null ) {
            icon = new ImageIcon( new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB ) );
            _icons.put( key, icon );
        }
        return icon;
    }
}
