package welredex.sa.plugin;

/**
 * Listens to the changes of the plug-in's mode (design, debug or profile) that the
 * <code>ModeManager</code> makes, and may refuse one while it holds unsaved changes.
 */
public interface ModeChangeListener
{
    /**
     * Called when the database objects become read-only (as while debugging) or editable again.
     */
    void modeChanged( boolean isReadOnly );

    /**
     * Asked before the mode changes.
     *
     * @return <b>false</b> to keep the current mode
     */
    boolean canModeChange();

    /**
     * Called once the mode has changed.
     */
    void modeChanged( ModeManager.Mode oldMode, ModeManager.Mode newMode );
}
