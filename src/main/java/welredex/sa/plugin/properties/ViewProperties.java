package welredex.sa.plugin.properties;

import welredex.sa.SAView;

import javax.swing.JFrame;

/**
 * View property sheet.  Only what the first-commit ViewTC calls is written, so that it compiles; its issue gives it its
 * pages.
 */
public class ViewProperties
{
    public static boolean showDialog(JFrame parent, SAView view)
    {
        throw new UnsupportedOperationException("Can't show a view's properties yet");
    }
}
