package welredex.sa.plugin.mobilinksettingseditor;

import java.util.EventObject;

/**
 * Tells that a value on a page of the synchronization settings editor was changed by the user.
 * The source is the page.
 */
public class MobiLinkSettingsChangeEvent extends EventObject
{
    public MobiLinkSettingsChangeEvent( Object source )
    {
        super( source );
    }
}
