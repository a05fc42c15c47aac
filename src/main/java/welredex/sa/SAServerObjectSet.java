/*
 * Keeps a map of a server's objects, read by a query that each subclass supplies, and refreshes it
 * by comparing the new rows with the objects already held. Subclasses give the SQL, its
 * parameters, the error message and new instances. update reads every column as a string and keys
 * each row by its first column. It reuses an object held under the same key and swaps in the new
 * map only after the query succeeds. Listeners are told of changes only on updates after the first
 * load, so the update that follows markDirty sends no events.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSet;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The base class of a set of a running server's objects, loaded by one query.  Updating the set
 * reads the rows again and tells its listeners of each object added, changed or removed since.
 */
public abstract class SAServerObjectSet<T extends SAServerObject> implements SQLAnySemanticObjectSet
{
    protected SAServer _server;
    protected int _columnCount;
    protected boolean _isLoaded;
    /**
     * Keyed by each row's first column; LinkedHashMap keeps the query's row order, which
     * getObjects preserves.
     */
    protected Map<Object, T> _objects = new LinkedHashMap<Object, T>();
    protected List<SQLAnySemanticObjectSetListener> _listeners = new ArrayList<SQLAnySemanticObjectSetListener>();

    /**
     * @param columnCount the number of columns of the query
     */
    protected SAServerObjectSet( SAServer server, int columnCount )
    {
        _server = server;
        _columnCount = columnCount;
    }

    /**
     * Returns the query of the objects' rows; the first column is the key.
     */
    protected abstract String getQuerySQL();

    protected Object[] getQueryParameters()
    {
        // No parameters by default; a subclass overrides this when its SQL has placeholders.
        return new Object[0];
    }

    protected abstract String getQueryExceptionMessage();

    protected abstract T getObjectInstance();

    public boolean isLoaded()
    {
        return _isLoaded;
    }

    public Set<T> getObjects() throws SAException
    {
        if( !_isLoaded ) {
            update();
        }
        // A new set, so callers can't add to or remove from the map that update replaces.
        return new LinkedHashSet<T>( _objects.values() );
    }

    public void markDirty()
    {
        _objects.clear();
        _isLoaded = false;
    }

    /**
     * Reads the rows again.  Once the set is loaded, each object added, changed or removed is
     * told to the listeners.
     */
    public void update() throws SAException
    {
        Map<Object, T> objects = new LinkedHashMap<Object, T>();
        List<T> added = new ArrayList<T>();
        List<T> changed = new ArrayList<T>();
        SAQuery query = _server._getDatabase().createQuery();
        try {
            query.open( getQuerySQL(), getQueryParameters() );
            while( query.next() ) {
                // Every column is read with getString, so a change is any difference in text; a
                // value going from "5" to "6" puts the object in changed.
                Object[] values = new Object[_columnCount];
                for( int i = 0; i < values.length; i++ ) {
                    values[i] = query.getString( i + 1 );
                }
                T object = _objects.get( values[0] );
                if( object == null ) {
                    object = getObjectInstance();
                    added.add( object );
                } else if( !Arrays.equals( object._values, values ) ) {
                    changed.add( object );
                }
                object._values = values;
                objects.put( values[0], object );
            }
        } catch( SAException e ) {
            // The map and _isLoaded are still untouched here, because the new map is only swapped
            // in after the loop, so a failed query keeps the old objects.
            e.setLocalizedMessage( getQueryExceptionMessage() );
            throw e;
        } finally {
            query.close();
        }
        // Objects held before that are not among the new map's values are those whose rows
        // disappeared.
        List<T> removed = new ArrayList<T>( _objects.values() );
        removed.removeAll( objects.values() );
        // Read before _isLoaded is set, so the first load, or the first update after markDirty,
        // fires no events.
        boolean wasLoaded = _isLoaded;
        _objects = objects;
        _isLoaded = true;
        if( wasLoaded ) {
            // Removals go first, then changes, then additions.
            _fireEvents( SQLAnySemanticObjectSetEvent.EventType.REMOVE, removed );
            _fireEvents( SQLAnySemanticObjectSetEvent.EventType.CHANGE, changed );
            _fireEvents( SQLAnySemanticObjectSetEvent.EventType.ADD, added );
        }
    }

    public void addSemanticObjectSetListener( SQLAnySemanticObjectSetListener listener )
    {
        _listeners.add( listener );
    }

    public void removeSemanticObjectSetListener( SQLAnySemanticObjectSetListener listener )
    {
        _listeners.remove( listener );
    }

    protected void _fireEvents( SQLAnySemanticObjectSetEvent.EventType type, List<T> objects )
    {
        for( T object : objects ) {
            SQLAnySemanticObjectSetEvent event = new SQLAnySemanticObjectSetEvent( type, object );
            // The loop runs over a copy, so a listener may add or remove listeners during its
            // callback without breaking the iteration.
            for( SQLAnySemanticObjectSetListener listener : new ArrayList<SQLAnySemanticObjectSetListener>( _listeners ) ) {
                listener.objectSetChanged( event );
            }
        }
    }
}
