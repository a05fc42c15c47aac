package welredex.sa;

import javax.swing.Icon;

/**
 * Represents a procedure, as the permissions on it see it: its ids, name and owner.
 */
public class SAProcedure extends SAObject<SAProcedure>
{
    protected long _procedureId;
    protected long _ownerId;
    protected String _name;
    protected String _owner;
    protected String _comment;

    public SAProcedure( SADatabase database )
    {
        super( database );
    }

    public long getProcedureId()
    {
        return _procedureId;
    }

    public long getOwnerId()
    {
        return _ownerId;
    }

    public String getName()
    {
        return _name;
    }

    /*
     * The members below are only what the first-commit ProcedureTC calls, so that it compiles;
     * the procedures' issue gives them their data and work.
     */

    /**
     * The kinds of procedure.
     */
    public enum ProcedureType
    {
        PROC, FUNC, REMPROC
    }

    public ProcedureType getType()
    {
        return ProcedureType.PROC;
    }

    /**
     * Returns the set of the procedure's parameters.
     */
    public SAParameterSet getParameterSet()
    {
        return new SAParameterSet( _database );
    }

    public Long getObjectId()
    {
        return null;
    }

    public SADatabase.Dialect getDialect()
    {
        return SADatabase.Dialect.DEFAULT;
    }

    public String getRemoteServerName()
    {
        return null;
    }

    public String getSource( SADatabase.Verb verb, SADatabase.Dialect dialect )
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't read a procedure's source" );
    }

    public String getOwner()
    {
        return _owner;
    }

    public String getComment()
    {
        return _comment;
    }

    /**
     * Returns whether the procedure belongs to one of the catalog's own owners.
     */
    public boolean isSystemProcedure()
    {
        return SAUtils.isSystemOwner( _owner );
    }

    public void load( boolean forceLoad )
    {
        throw new UnsupportedOperationException( "Can't load a single procedure" );
    }

    /**
     * Reads a row of the SAProcedureSet query: id, owner id, name, owner.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _procedureId = query.getLong( 1 );
        _ownerId = query.getLong( 2 );
        _name = query.getString( 3 );
        _owner = query.getString( 4 );
        _comment = query.getString( 5 );
        _isLoaded = true;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    public void create()
    {
        throw new UnsupportedOperationException( "Can't create a procedure" );
    }

    public boolean modify()
    {
        throw new UnsupportedOperationException( "Can't modify a procedure" );
    }

    public void revert()
    {
    }

    public void delete()
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't delete a procedure" );
    }

    public SAProcedure duplicate()
        throws SAException
    {
        throw new UnsupportedOperationException( "Can't duplicate a procedure" );
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "proc", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "PROC_TYPE_PROC" );
    }

    public Object getKey()
    {
        return _procedureId;
    }

    public String getScript()
    {
        throw new UnsupportedOperationException( "Can't script a procedure" );
    }
}
