package welredex.sa.plugin.profiling;

import welredex.sa.SADatabase;

import javax.swing.JPanel;

/**
 * The profiling tab of a procedure: the least that ProcedureTC needs to compile; profiling is
 * not offered yet.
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
