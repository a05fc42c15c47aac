/*
 * Checks that permission type names follow the default locale. The enum is loaded separately for
 * each locale so that its names are resolved under that locale.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class SAPermTypeTest
{
    /**
     * The names are resolved once, when the enum initializes, so each locale loads the enum
     * afresh in a class loader of its own.
     */
    private static String usageName( Locale locale ) throws Exception
    {
        Locale saved = Locale.getDefault();
        URL classes = SAPermType.class.getProtectionDomain().getCodeSource().getLocation();
        // The null parent stops the new loader from handing the class to the test's own loader, so
        // SAPermType is initialized again inside it.
        try( URLClassLoader loader = new URLClassLoader( new URL[] { classes }, null ) ) {
            Locale.setDefault( locale );
            // Initializing on load resolves the names while the locale just set is in effect.
            Class<?> type = Class.forName( "welredex.sa.SAPermType", true, loader );
            // The class from the other loader is a different type from SAPermType here, so its
            // constant and method are reached by reflection rather than by a cast.
            Object usage = type.getField( "USAGE" ).get( null );
            return (String) type.getMethod( "getLocalizedName" ).invoke( usage );
        } finally {
            // Restores the default locale even if loading fails, so other tests keep their locale.
            Locale.setDefault( saved );
        }
    }

    @Test
    void permissionTypeNamesFollowTheDefaultLocale() throws Exception
    {
        assertEquals( "Usage", usageName( Locale.ENGLISH ) );
        assertEquals( "Verwendung", usageName( Locale.GERMAN ) );
        assertEquals( "Syntaxe", usageName( Locale.FRENCH ) );
    }
}
