package welredex.sa.plugin.wizards;

import welredex.sa.SADatabase;

import javax.swing.JFrame;

/**
 * Create View wizard.  Only what the first-commit ViewTC calls is written, so that it compiles; its issue gives it its
 * pages.
 */
public class ViewWizard
{
    public static boolean showDialog(JFrame parent, SADatabase database, boolean isMaterialized)
    {
        throw new UnsupportedOperationException("Can't create a view yet");
    }
}
