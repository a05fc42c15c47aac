package welredex.sa.plugin.lang;

import java.util.ListResourceBundle;

/**
 * English strings of the plug-in: the base bundle of the family, used for every locale that
 * has no bundle of its own.
 */
public class SAPluginResourceBundle1 extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
    };
}
