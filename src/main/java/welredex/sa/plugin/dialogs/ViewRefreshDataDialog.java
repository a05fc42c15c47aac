package welredex.sa.plugin.dialogs;

import java.util.List;

import javax.swing.JFrame;

/**
 * Refresh Data dialog of materialized views.  Only what the first-commit ViewTC calls is written, so that it compiles; its issue gives it its
 * pages.
 */
public class ViewRefreshDataDialog
{
    public static boolean showDialog(JFrame parent, List items)
    {
        throw new UnsupportedOperationException("Can't refresh materialized views yet");
    }
}
