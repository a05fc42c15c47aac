package welredex.sa.plugin.permeditor;

import java.util.EventListener;

/**
 * Listens to the column widths and the sorting of a permissions editor, to keep them.
 */
public interface PermEditorHeaderListener extends EventListener
{
    void columnWidthsChanged( PermEditorHeaderEvent e );

    void sortingChanged( PermEditorHeaderEvent e );
}
