package welredex.sa.plugin.permeditor;

import java.awt.event.MouseEvent;
import java.util.EventObject;

/**
 * Tells that the popup trigger was pressed on a permissions editor or its column header.
 */
public class PermEditorPopupEvent extends EventObject
{
    protected MouseEvent _mouseEvent;

    public PermEditorPopupEvent( PermEditor source, MouseEvent mouseEvent )
    {
        super( source );
        _mouseEvent = mouseEvent;
    }

    public MouseEvent getMouseEvent()
    {
        return _mouseEvent;
    }
}
