package welredex.sa.plugin;

import welredex.sa.SAException;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A piece of work that CancelableTaskRunner runs away from the event thread while a progress
 * window offers to cancel it.  The flags tell the caller how it ended.
 */
public abstract class CancelableTask
{
    public final AtomicBoolean hasCompleted = new AtomicBoolean();
    public final AtomicBoolean wasSuccessful = new AtomicBoolean();
    public final AtomicBoolean wasCancelled = new AtomicBoolean();

    /**
     * Whether the runner shows the error that ends the task.
     */
    protected boolean _reportsErrors;

    protected CancelableTask(boolean reportsErrors)
    {
        _reportsErrors = reportsErrors;
    }

    /**
     * Does the work.
     */
    public abstract void run() throws SAException;

    /**
     * Asks the running work to stop.
     */
    public abstract void cancel();

    public boolean reportsErrors()
    {
        return _reportsErrors;
    }
}
