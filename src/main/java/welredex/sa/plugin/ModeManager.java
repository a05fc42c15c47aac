package welredex.sa.plugin;

import java.util.ArrayList;
import java.util.List;

/**
 * The plug-in's mode: design (view and edit the schema), debug (debug procedures, triggers and
 * events) or profile (profile a database application). The containers' task lists follow the
 * mode. The plug-in has one mode manager, Support.getModeManager().
 */
public class ModeManager {

    public enum Mode {
        DESIGN, DEBUG, PROFILE
    }

    protected Mode _mode = Mode.DESIGN;
    protected List<ModeChangeListener> _listeners = new ArrayList<ModeChangeListener>();

    /**
     * The plug-in's current mode.
     */
    public static Mode getMode() {
        return Support.getModeManager()._mode;
    }

    public static boolean isDesign() {
        return getMode() == Mode.DESIGN;
    }

    public static boolean isDebugging() {
        return getMode() == Mode.DEBUG;
    }

    public static boolean isProfiling() {
        return getMode() == Mode.PROFILE;
    }

    public void addModeChangeListener(ModeChangeListener listener) {
        _listeners.add(listener);
    }

    public void removeModeChangeListener(ModeChangeListener listener) {
        _listeners.remove(listener);
    }

    /**
     * Switches to the mode once every listener agrees, then tells them.
     *
     * @return <b>false</b> when a listener kept the current mode
     */
    public boolean setMode(Mode mode) {
        if (mode == _mode) {
            return true;
        }
        List<ModeChangeListener> listeners = new ArrayList<ModeChangeListener>(_listeners);
        for (ModeChangeListener listener : listeners) {
            if (!listener.canModeChange()) {
                return false;
            }
        }
        Mode oldMode = _mode;
        _mode = mode;
        for (ModeChangeListener listener : listeners) {
            listener.modeChanged(oldMode, mode);
            if ((oldMode == Mode.DEBUG) != (mode == Mode.DEBUG)) {
                listener.modeChanged(mode == Mode.DEBUG);
            }
        }
        return true;
    }
}
