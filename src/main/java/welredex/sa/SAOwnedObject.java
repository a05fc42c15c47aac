package welredex.sa;

import java.util.function.Supplier;

/**
 * The base class of a catalog object that belongs to an owner under a name (a table, a view, a
 * procedure): its ids, name, owner and comment.  The name and owner of a new object are set
 * before it is created.
 */
public abstract class SAOwnedObject<T extends SAOwnedObject<T>> extends SAObject<T>
{
    protected long _ownerId;
    protected long _objectId;
    protected String _name;
    protected String _owner;
    protected String _comment;

    /**
     * The comment as it is in the database, to tell whether modify has to write it.
     */
    protected String _commentCache;

    /**
     * What the object is called in the refusal to change it: table, view, procedure.
     */
    protected String _kind;

    public SAOwnedObject( SADatabase database, String kind )
    {
        super( database );
        _kind = kind;
    }

    public long getOwnerId()
    {
        return _ownerId;
    }

    public long getObjectId()
    {
        return _objectId;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Sets the name of a new object.
     */
    public void setName( String name )
    {
        _checkNew( "name" );
        _name = name;
    }

    public String getOwner()
    {
        return _owner;
    }

    /**
     * Sets the owner of a new object.
     */
    public void setOwner( String owner )
    {
        _checkNew( "owner" );
        _owner = owner;
    }

    public String getComment()
    {
        return _comment;
    }

    /**
     * Sets the comment; modify writes it (create, for a new object).
     */
    public void setComment( String comment )
    {
        _comment = comment;
    }

    /**
     * Returns the owner and name, each quoted: "owner"."name".
     */
    public String getQualifiedName()
    {
        return _database.quoteIdentifier( _owner ) + "." + _database.quoteIdentifier( _name );
    }

    public String getDisplayName()
    {
        return _name;
    }

    /**
     * Runs the statement that creates the object, then writes its comment if it has one; a
     * failure gets the message.
     */
    protected void _executeCreate( String sql, Supplier<String> failedMessage ) throws SAException
    {
        try {
            _database.execute( sql );
            if( _comment != null && !_comment.isEmpty() ) {
                _executeComment();
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( failedMessage.get() );
            throw e;
        }
    }

    /**
     * Writes the comment; a failure gets the message.
     */
    protected void _writeComment( Supplier<String> failedMessage ) throws SAException
    {
        try {
            _executeComment();
        } catch( SAException e ) {
            e.setLocalizedMessage( failedMessage.get() );
            throw e;
        }
    }

    /**
     * Runs the statement that sets the object's comment to the one it has now.
     */
    protected abstract void _executeComment() throws SAException;

    /**
     * Refuses to change a property of an object that is in the database already.
     */
    protected void _checkNew( String property )
    {
        if( _isLoaded ) {
            throw new UnsupportedOperationException( "Can't set the " + property + " of an existing " + _kind );
        }
    }
}
