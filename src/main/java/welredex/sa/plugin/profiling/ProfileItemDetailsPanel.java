package welredex.sa.plugin.profiling;

import welredex.sa.SADatabase;

import javax.swing.JPanel;

/**
 * Profiling tab of a procedure.  Only what the first-commit ProcedureTC calls
 * is written; the stand-in server does not profile.
 */
public class ProfileItemDetailsPanel extends JPanel
{
    protected SADatabase _database;

    public ProfileItemDetailsPanel(SADatabase database)
    {
        _database = database;
    }

    public void releaseAllResources()
    {
        _database = null;
        removeAll();
    }
}
