package welredex.sa.plugin;

import welredex.sa.SADatabase;
import welredex.sa.SAObject;

/**
 * A cancelable task that runs statements on a database; cancelling it cancels the statement
 * that runs on the database's connection.
 */
public abstract class CancelableDatabaseTask extends CancelableTask
{
    protected SADatabase _database;

    /**
     * @param object the object the task works on; the task runs on its database
     * @param reportsErrors whether the runner shows the error that ends the task
     */
    public CancelableDatabaseTask(SAObject<?> object, boolean reportsErrors)
    {
        this(object.getDatabase(), reportsErrors);
    }

    public CancelableDatabaseTask(SADatabase database, boolean reportsErrors)
    {
        super(reportsErrors);
        _database = database;
    }

    public void cancel()
    {
        _database.cancel();
    }
}
