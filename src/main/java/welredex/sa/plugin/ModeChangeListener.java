package welredex.sa.plugin;

import java.util.EventListener;

/**
 * Hears of the plug-in switching between design, debug and profile mode.
 */
public interface ModeChangeListener extends EventListener {

    /**
     * Asked before the mode changes; <b>false</b> keeps the current mode (e.g. while unsaved
     * changes wait).
     */
    boolean canModeChange();

    /**
     * Called when the database objects become read-only (as while debugging) or editable again.
     */
    void modeChanged(boolean isReadOnly);

    void modeChanged(ModeManager.Mode oldMode, ModeManager.Mode newMode);
}
