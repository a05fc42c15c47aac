package welredex.sa;

import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import java.util.function.Supplier;

import javax.swing.Icon;

/**
 * The base class of every object of the database's catalog.  An object is new until it is
 * loaded from the database or created in it; its life cycle is load, create, modify, revert,
 * delete, duplicate and destroy.
 */
public abstract class SAObject<T extends SAObject<T>> implements SQLAnySemanticObject
{
    /**
     * The database to which the object belongs, or <b>null</b> for a copy that belongs to none yet.
     */
    protected SADatabase _database;

    /**
     * Whether the object has been loaded from (or created in) the database.
     */
    protected boolean _isLoaded;

    /**
     * Whether the object has been destroyed.
     */
    protected boolean _isDestroyed;

    /**
     * The last script built for the object.
     */
    protected String _script;

    /**
     * Creates a new (not loaded) object.
     *
     * @param database the database to which the object belongs, or <b>null</b>
     */
    public SAObject( SADatabase database )
    {
        _database = database;
    }

    /**
     * Releases the object's references.  A destroyed object can't be used any more.
     */
    public void destroy()
    {
        _isDestroyed = true;
        _isLoaded = false;
        _database = null;
        _script = null;
    }

    public SADatabase getDatabase()
    {
        return _database;
    }

    public boolean isLoaded()
    {
        return _isLoaded;
    }

    public boolean isDestroyed()
    {
        return _isDestroyed;
    }

    /**
     * Returns the object's small icon.
     */
    public Icon getIcon()
    {
        return getIcon( false );
    }

    /**
     * Returns the object's large icon.
     */
    public Icon getLargeIcon()
    {
        return SAUtils.getLargeIcon( getClass().getSimpleName() );
    }

    public String toString()
    {
        return getDisplayName();
    }

    /**
     * Loads the object from the database by its name or key.  An object that can't be loaded
     * on its own, but only with its set, doesn't override this.
     *
     * @param forceLoad whether to load it again when it is loaded already
     */
    public void load( boolean forceLoad ) throws SAException
    {
        throw _unsupported( "load" );
    }

    /**
     * Loads the object from the current row of a query of its set.
     */
    public abstract void load( SAQuery query ) throws SAException;

    public void unload() throws SAException
    {
        _isLoaded = false;
    }

    public void create() throws SAException
    {
        throw _unsupported( "create" );
    }

    /**
     * Writes the object's changes to the database.
     *
     * @return whether anything was changed
     */
    public boolean modify() throws SAException
    {
        throw _unsupported( "modify" );
    }

    /**
     * Drops the changes that were not written to the database.  An object that can't be changed
     * has none.
     */
    public void revert()
    {
    }

    public void delete() throws SAException
    {
        throw _unsupported( "delete" );
    }

    /**
     * Returns a new (not loaded) copy of the object.
     */
    public T duplicate() throws SAException
    {
        throw _unsupported( "duplicate" );
    }

    public abstract Icon getIcon( boolean expanded );

    public abstract String getDisplayName();

    public abstract String getDisplayType();

    public abstract Object getKey();

    public String getScript() throws SAException
    {
        throw _unsupported( "script" );
    }

    /**
     * Reads the object again with a query that picks it by the parameters, unless it is loaded
     * and forceLoad is false; its set is told whether it was added, changed or removed.  A failed
     * read gets the failed message; an object that is gone, the deleted one.
     */
    @SuppressWarnings( "unchecked" )
    protected void _reload( boolean forceLoad, SAObjectSet<T> set, Supplier<String> failedMessage,
                            Supplier<String> deletedMessage, String sql, Object... parameters ) throws SAException
    {
        boolean oldIsLoaded = _isLoaded;
        if( oldIsLoaded && !forceLoad ) {
            return;
        }
        _isLoaded = false;
        SAObjectLoader.read( this, failedMessage, sql, parameters );
        if( _isLoaded ) {
            _reloaded();
        }
        SAObjectLoader.tellSet( (T)this, oldIsLoaded, set, deletedMessage );
    }

    /**
     * Called by _reload when the object has been read, before its set is told: parts of the
     * object that were read when first asked for are read again.  None by default.
     */
    protected void _reloaded() throws SAException
    {
    }

    /**
     * Returns the first column of the row that the query picks by the parameters: the object's
     * definition, say.  A failed read gets the failed message; no row (or a null value), the
     * deleted one.
     */
    protected String _readString( Supplier<String> failedMessage, Supplier<String> deletedMessage, String sql,
                                  Object... parameters ) throws SAException
    {
        String value;
        SAQuery query = _database.createQuery();
        try {
            query.open( sql, parameters );
            value = query.next() ? query.getString( 1 ) : null;
        } catch( SAException e ) {
            e.setLocalizedMessage( failedMessage.get() );
            throw e;
        } finally {
            query.close();
        }
        if( value == null ) {
            throw new SAException( deletedMessage.get() );
        }
        return value;
    }

    /**
     * The exception of an operation that the kind of object doesn't offer.
     */
    protected UnsupportedOperationException _unsupported( String operation )
    {
        return new UnsupportedOperationException( "Can't " + operation + " a " + getClass().getSimpleName() );
    }
}
