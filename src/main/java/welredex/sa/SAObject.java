package welredex.sa;

import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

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
     * Loads the object from the database by its name or key.
     *
     * @param forceLoad whether to load it again when it is loaded already
     */
    public abstract void load( boolean forceLoad ) throws SAException;

    /**
     * Loads the object from the current row of a query of its set.
     */
    public abstract void load( SAQuery query ) throws SAException;

    public abstract void unload() throws SAException;

    public abstract void create() throws SAException;

    /**
     * Writes the object's changes to the database.
     *
     * @return whether anything was changed
     */
    public abstract boolean modify() throws SAException;

    /**
     * Drops the changes that were not written to the database.
     */
    public abstract void revert();

    public abstract void delete() throws SAException;

    /**
     * Returns a new (not loaded) copy of the object.
     */
    public abstract T duplicate() throws SAException;

    public abstract Icon getIcon( boolean expanded );

    public abstract String getDisplayName();

    public abstract String getDisplayType();

    public abstract Object getKey();

    public abstract String getScript() throws SAException;
}
