package welredex.sa;

import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSet;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetListener;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The base class of a set of catalog objects of one kind, loaded by one query.  The set tells
 * its listeners when an object is added to it, changed or removed.
 */
public abstract class SAObjectSet<T extends SAObject<T>> implements SQLAnySemanticObjectSet
{
    /**
     * The database whose objects the set holds.
     */
    protected SADatabase _database;

    /**
     * Whether the objects have been loaded.
     */
    protected boolean _isLoaded;

    /**
     * Whether the set has been destroyed.
     */
    protected boolean _isDestroyed;

    /**
     * The objects of the set, in the order of the query.
     */
    protected Set<T> _objects = new LinkedHashSet<T>();

    /**
     * The listeners to the set's changes.
     */
    protected List<SQLAnySemanticObjectSetListener> _listeners = new ArrayList<SQLAnySemanticObjectSetListener>();

    public SAObjectSet( SADatabase database )
    {
        _database = database;
    }

    /**
     * Returns the query that loads every object of the set.
     */
    public abstract String getQuerySQL();

    /**
     * Returns the values of the ? parameters of the set's query; none by default.
     */
    public Object[] getQueryParameters()
    {
        return new Object[0];
    }

    /**
     * Returns the localized message of a failed load of the set.
     */
    public abstract String getQueryExceptionMessage();

    /**
     * Returns a new (not loaded) object of the set's kind.
     */
    public abstract T getObjectInstance();

    public boolean isLoaded()
    {
        return _isLoaded;
    }

    /**
     * Returns the objects of the set, loading them first if needed.
     */
    public Set<T> getObjects() throws SAException
    {
        _loadObjects();
        return _objects;
    }

    /**
     * Returns the object of the given key, or <b>null</b>.
     */
    public T getObjectByKey( Object key ) throws SAException
    {
        for( T object : getObjects() ) {
            if( object.getKey().equals( key ) ) {
                return object;
            }
        }
        return null;
    }

    /**
     * Marks the set as out of date: its objects are loaded again the next time they are asked for.
     */
    public void markDirty() throws SAException
    {
        for( T object : new ArrayList<T>( _objects ) ) {
            _removeObject( object );
        }
        _isLoaded = false;
    }

    /**
     * Destroys the set and its objects.
     */
    public void destroy()
    {
        if( _isDestroyed ) {
            return;
        }
        for( T object : _objects ) {
            object.destroy();
        }
        _objects.clear();
        _listeners.clear();
        _isLoaded = false;
        _isDestroyed = true;
    }

    public void addSemanticObjectSetListener( SQLAnySemanticObjectSetListener listener )
    {
        _listeners.add( listener );
    }

    public void removeSemanticObjectSetListener( SQLAnySemanticObjectSetListener listener )
    {
        _listeners.remove( listener );
    }

    /**
     * Called by an object of the set that has been created or loaded for the first time.
     */
    public void objectAdded( T object )
    {
        if( _isLoaded && !_objects.contains( object ) ) {
            _addObject( object );
        }
        _fireEvent( SQLAnySemanticObjectSetEvent.EventType.ADD, object );
    }

    /**
     * Called by an object of the set that has been changed.
     */
    public void objectChanged( T object )
    {
        _fireEvent( SQLAnySemanticObjectSetEvent.EventType.CHANGE, object );
    }

    /**
     * Called by an object of the set that has been deleted.
     */
    public void objectRemoved( T object )
    {
        if( _objects.contains( object ) ) {
            _removeObject( object );
        }
        _fireEvent( SQLAnySemanticObjectSetEvent.EventType.REMOVE, object );
    }

    /**
     * Loads the objects of the set if they are not loaded.
     */
    protected void _loadObjects() throws SAException
    {
        if( _isLoaded ) {
            return;
        }
        SAQuery query = _database.createQuery();
        try {
            query.open( getQuerySQL(), getQueryParameters() );
            while( query.next() ) {
                T object = getObjectInstance();
                object.load( query );
                _addObject( object );
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( getQueryExceptionMessage() );
            throw e;
        } finally {
            query.close();
        }
        _isLoaded = true;
    }

    protected void _addObject( T object )
    {
        _objects.add( object );
    }

    protected void _removeObject( T object )
    {
        _objects.remove( object );
    }

    /**
     * Removes an object from the set, tells the listeners and destroys it.
     */
    void _removeAndDestroyObject( T object ) throws SAException
    {
        _removeObject( object );
        _fireEvent( SQLAnySemanticObjectSetEvent.EventType.REMOVE, object );
        object.destroy();
    }

    protected void _fireEvent( SQLAnySemanticObjectSetEvent.EventType type, T object )
    {
        SQLAnySemanticObjectSetEvent event = new SQLAnySemanticObjectSetEvent( type, object );
        for( SQLAnySemanticObjectSetListener listener : new ArrayList<SQLAnySemanticObjectSetListener>( _listeners ) ) {
            listener.objectSetChanged( event );
        }
    }
}
