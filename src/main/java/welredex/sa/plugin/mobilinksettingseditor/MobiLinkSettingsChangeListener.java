package welredex.sa.plugin.mobilinksettingseditor;

import java.util.EventListener;

/**
 * Listens for changes made on a page of the synchronization settings editor.
 */
public interface MobiLinkSettingsChangeListener extends EventListener
{
    /**
     * Called after each change of a value on the page.
     */
    void valueChanged( MobiLinkSettingsChangeEvent e );
}
