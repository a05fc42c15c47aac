package welredex.sa.plugin.permeditor;

import java.util.EventListener;

/**
 * Listens for the popup trigger on a permissions editor, to show its context menu.
 */
public interface PermEditorPopupListener extends EventListener
{
    void popupMenuRequested( PermEditorPopupEvent e );
}
