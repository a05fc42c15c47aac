// Stand-in for the console library's event of a semantic object set: an object added, changed or removed.
package com.sybase.sqlanywhere.util;

public class SQLAnySemanticObjectSetEvent
{
    public enum EventType { ADD, CHANGE, REMOVE }

    private final EventType _eventType;
    private final SQLAnySemanticObject _object;

    public SQLAnySemanticObjectSetEvent( EventType eventType, SQLAnySemanticObject object )
    {
        _eventType = eventType;
        _object = object;
    }

    public EventType getEventType()
    {
        return _eventType;
    }

    public SQLAnySemanticObject getObject()
    {
        return _object;
    }
}
