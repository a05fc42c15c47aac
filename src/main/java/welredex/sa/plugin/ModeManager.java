package welredex.sa.plugin;

/**
 * Holds the plug-in's mode: design, debug or profile.
 */
public class ModeManager
{
    /**
     * The modes of the plug-in.
     */
    public enum Mode
    {
        DESIGN, DEBUG, PROFILE
    }
}
