package welredex.sa;

import java.util.function.Supplier;

/**
 * Reads a catalog object again from its row, and tells the object's set what became of it: added
 * on a first load, changed on a reload, or removed when its row is gone.
 */
final class SAObjectLoader
{
    private SAObjectLoader()
    {
    }

    /**
     * Reads the object again: it counts as not loaded until a row of the query is read into it.
     *
     * @param set the object's set, asked for once the query is closed
     * @param loadFailed the message of a failed query
     * @param wasDeleted the message of an object whose row is gone
     */
    static <T extends SAObject<T>> void load( T object, Supplier<? extends SAObjectSet<T>> set, Supplier<String> loadFailed,
        Supplier<String> wasDeleted, String sql, Object... parameters )
        throws SAException
    {
        boolean oldIsLoaded = object._isLoaded;
        object._isLoaded = false;
        read( object, loadFailed, sql, parameters );
        tellSet( object, oldIsLoaded, set.get(), wasDeleted );
    }

    /**
     * Reads the object again, unloading it first only when the load is forced: an object that
     * stays loaded counts as changed even if no row is found.
     *
     * @param set the object's set, asked for before the object is unloaded
     */
    static <T extends SAObject<T>> void reload( T object, boolean forceLoad, Supplier<? extends SAObjectSet<T>> set,
        Supplier<String> loadFailed, Supplier<String> wasDeleted, String sql, Object... parameters )
        throws SAException
    {
        boolean oldIsLoaded = object._isLoaded;
        SAObjectSet<T> objectSet = set.get();
        if( forceLoad && oldIsLoaded ) {
            object.unload();
        }
        read( object, loadFailed, sql, parameters );
        tellSet( object, oldIsLoaded, objectSet, wasDeleted );
    }

    /**
     * Tells the set that the object was added (first load) or changed (a reload), or, when it is
     * not loaded, that it was removed, and throws.
     */
    static <T extends SAObject<T>> void tellSet( T object, boolean oldIsLoaded, SAObjectSet<T> set, Supplier<String> wasDeleted )
        throws SAException
    {
        if( object._isLoaded ) {
            if( oldIsLoaded ) {
                set.objectChanged( object );
            } else {
                set.objectAdded( object );
            }
        } else {
            if( oldIsLoaded ) {
                set.objectRemoved( object );
            }
            throw new SAException( wasDeleted.get() );
        }
    }

    /**
     * Reads the first row of the query into the object, if there is one, and closes the query.
     */
    static void read( SAObject<?> object, Supplier<String> loadFailed, String sql, Object[] parameters )
        throws SAException
    {
        SAQuery query = object._database.createQuery();
        try {
            query.open( sql, parameters );
            if( query.next() ) {
                object.load( query );
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( loadFailed.get() );
            throw e;
        } finally {
            query.close();
        }
    }
}
