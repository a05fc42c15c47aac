package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents a procedure, a function or a remote procedure (one that runs on a remote server):
 * its ids, name, owner, comment, parameters and SQL.  A new procedure is given its name, owner,
 * type and complete CREATE statement, and written to the database by create.
 */
public class SAProcedure extends SAOwnedObject<SAProcedure>
{
    /**
     * The kinds of procedure.
     */
    public enum ProcedureType
    {
        PROC( "proc", "PROC_TYPE_PROC" ),
        FUNC( "func", "PROC_TYPE_FUNC" ),
        REMPROC( "remproc", "PROC_TYPE_REMPROC" );

        protected String _iconName;
        protected String _key;

        ProcedureType( String iconName, String key )
        {
            _iconName = iconName;
            _key = key;
        }

        /**
         * Returns the one of the three (message keys, say) that is this kind's.
         */
        public String choose( String proc, String func, String remproc )
        {
            return this == PROC ? proc : this == FUNC ? func : remproc;
        }
    }

    /**
     * One line of a procedure's profile: how often its statement ran, and for how long in all.
     */
    public static class ProfileLine
    {
        public final int lineNumber;
        public final long executions;
        public final long milliseconds;

        ProfileLine( int lineNumber, long executions, long milliseconds )
        {
            this.lineNumber = lineNumber;
            this.executions = executions;
            this.milliseconds = milliseconds;
        }
    }

    protected long _procedureId;
    protected ProcedureType _type = ProcedureType.PROC;
    protected String _remoteServerName;

    /**
     * The complete statement that creates a new procedure, or the changed source of a loaded
     * one; <b>null</b> while the source is not changed.
     */
    protected String _source;

    /**
     * The parameters of a loaded procedure, read when first asked for.
     */
    protected SAParameterSet _parameterSet;

    public SAProcedure( SADatabase database )
    {
        super( database, "procedure" );
    }

    public void destroy()
    {
        if( _isDestroyed ) {
            return;
        }
        if( _parameterSet != null ) {
            _parameterSet.destroy();
            _parameterSet = null;
        }
        super.destroy();
    }

    public long getProcedureId()
    {
        return _procedureId;
    }

    public ProcedureType getType()
    {
        return _type;
    }

    /**
     * Sets the kind of a new procedure.
     */
    public void setType( ProcedureType type )
    {
        _checkNew( "type" );
        _type = type;
    }

    /**
     * Returns the dialect of the procedure's source.
     */
    public SADatabase.Dialect getDialect()
    {
        return SADatabase.Dialect.DEFAULT;
    }

    /**
     * Returns the name of the server that a remote procedure runs on; <b>null</b> for any other.
     */
    public String getRemoteServerName()
    {
        return _remoteServerName;
    }

    /**
     * Returns whether the procedure belongs to one of the catalog's own owners.
     */
    public boolean isSystemProcedure()
    {
        return SAUtils.isSystemOwner( _owner );
    }

    /**
     * Returns the parameters of a loaded procedure, in their order.
     */
    public SAParameterSet getParameterSet()
    {
        if( _parameterSet == null ) {
            _parameterSet = new SAParameterSet( this );
        }
        return _parameterSet;
    }

    /**
     * Returns the procedure's SQL: the statement that creates it (for a new procedure, a
     * statement to complete), or the one that changes it.
     */
    public String getSource( SADatabase.Verb verb, SADatabase.Dialect dialect )
        throws SAException
    {
        String keyword = _type == ProcedureType.FUNC ? "FUNCTION " : "PROCEDURE ";
        if( !_isLoaded ) {
            if( _source != null ) {
                return _source;
            }
            StringBuilder sb = new StringBuilder( "CREATE " ).append( keyword ).append( getQualifiedName() );
            sb.append( "( /* [IN" ).append( _type == ProcedureType.FUNC ? "" : " | OUT | INOUT" ).append( "] " );
            sb.append( _text( "PROC_SRCGEN_PARAMETER_NAME" ) ).append( ' ' ).append( _text( "PROC_SRCGEN_PARAMETER_TYPE" ) );
            sb.append( " [DEFAULT " ).append( _text( "PROC_SRCGEN_DEFAULT_VALUE" ) ).append( "], ... */ )\n" );
            if( _type == ProcedureType.FUNC ) {
                sb.append( "RETURNS /* " ).append( _text( "PROC_SRCGEN_PARAMETER_TYPE" ) ).append( " */\n" );
            } else {
                sb.append( "/* RESULT( " ).append( _text( "PROC_SRCGEN_COLUMN_NAME" ) ).append( ' ' );
                sb.append( _text( "PROC_SRCGEN_COLUMN_TYPE" ) ).append( ", ... ) */\n" );
            }
            sb.append( "BEGIN\n\t/* " ).append( _text( _type == ProcedureType.FUNC ? "PROC_SRCGEN_TYPE_HERE_FUNC" : "PROC_SRCGEN_TYPE_HERE_PROC" ) );
            return sb.append( " */\nEND" ).toString();
        }
        String definition = _readString(
                () -> _getMessage( "PROC_ERRM_LOAD_SOURCE_FAILED_PROC", "PROC_ERRM_LOAD_SOURCE_FAILED_FUNC", "PROC_ERRM_LOAD_SOURCE_FAILED_REMPROC" ),
                () -> _getMessage( "PROC_ERRM_WAS_DELETED_PROC", "PROC_ERRM_WAS_DELETED_FUNC", "PROC_ERRM_WAS_DELETED_REMPROC" ),
                "SELECT proc_defn FROM SYS.SYSPROCEDURE WHERE proc_id = ?", _procedureId );
        // The catalog keeps the CREATE statement; the ALTER statement has the same text after it
        return verb == SADatabase.Verb.ALTER ? "ALTER" + definition.trim().substring( "CREATE".length() ) : definition;
    }

    /**
     * Sets the statement that creates a new procedure, or the changed source of a loaded one,
     * which modify runs.
     */
    public void setSource( String source )
    {
        _source = source;
    }

    /**
     * Returns the profile of the procedure's lines that ran while the database recorded
     * profiles, in line order.
     */
    public List<ProfileLine> getProfile()
        throws SAException
    {
        List<ProfileLine> lines = new ArrayList<ProfileLine>();
        SAQuery query = _database.createQuery();
        try {
            query.open( "SELECT line_num, executions, millisecs FROM sa_procedure_profile() "
                        + "WHERE object_name = ? AND owner_name = ? ORDER BY line_num", _name, _owner );
            while( query.next() ) {
                lines.add( new ProfileLine( query.getInt( 1 ), query.getLong( 2 ), query.getLong( 3 ) ) );
            }
        } finally {
            query.close();
        }
        return lines;
    }

    /**
     * Reads the procedure again by its name and owner.
     */
    public void load( boolean forceLoad )
        throws SAException
    {
        _reload( forceLoad, _database.getProcedureSet(),
                 () -> _getMessage( "PROC_ERRM_LOAD_FAILED_PROC", "PROC_ERRM_LOAD_FAILED_FUNC", "PROC_ERRM_LOAD_FAILED_REMPROC" ),
                 () -> _getMessage( "PROC_ERRM_WAS_DELETED_PROC", "PROC_ERRM_WAS_DELETED_FUNC", "PROC_ERRM_WAS_DELETED_REMPROC" ),
                 SAProcedureSet.SQL_SELECT_PROC, _name, _owner );
    }

    /**
     * Reads a row of the SAProcedureSet query: id, owner id, name, owner, comment, object id,
     * whether it is a function, remote server.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _procedureId = query.getLong( 1 );
        _ownerId = query.getLong( 2 );
        _name = query.getString( 3 );
        _owner = query.getString( 4 );
        _comment = query.getString( 5 );
        _commentCache = _comment;
        _objectId = query.getLong( 6 );
        _remoteServerName = query.getString( 8 );
        _type = _remoteServerName != null ? ProcedureType.REMPROC
                : query.getInt( 7 ) != 0 ? ProcedureType.FUNC : ProcedureType.PROC;
        _source = null;
        _isLoaded = true;
    }

    public void unload()
    {
        _isLoaded = false;
    }

    /**
     * Runs the statement set by setSource, which creates the procedure, then writes its comment.
     */
    public void create()
        throws SAException
    {
        _executeCreate( _source, () -> _getMessage( "PROC_ERRM_CREATE_FAILED_PROC", "PROC_ERRM_CREATE_FAILED_FUNC",
                "PROC_ERRM_CREATE_FAILED_REMPROC" ) );
        _commentCache = _comment;
        load( false );
    }

    /**
     * Writes what changed: the source (its ALTER statement) and the comment.
     */
    public boolean modify()
        throws SAException
    {
        boolean sourceChanged = _source != null;
        boolean commentChanged = !SQLAnyUtils.equals( _comment, _commentCache );
        if( !sourceChanged && !commentChanged ) {
            return false;
        }
        if( sourceChanged ) {
            try {
                _database.execute( _source );
            } catch( SAException e ) {
                e.setLocalizedMessage( _getMessage( "PROC_ERRM_MODIFY_FAILED_PROC", "PROC_ERRM_MODIFY_FAILED_FUNC",
                        "PROC_ERRM_MODIFY_FAILED_REMPROC" ) );
                throw e;
            }
            _source = null;
        }
        if( commentChanged ) {
            _writeComment( () -> _getMessage( "PROC_ERRM_SET_COMMENT_FAILED_PROC", "PROC_ERRM_SET_COMMENT_FAILED_FUNC",
                    "PROC_ERRM_SET_COMMENT_FAILED_REMPROC" ) );
        }
        load( true );
        return true;
    }

    public void revert()
    {
        _comment = _commentCache;
        _source = null;
    }

    /**
     * Drops the procedure, and the permissions on it.
     */
    public void delete()
        throws SAException
    {
        try {
            _database.execute( "DROP " + ( _type == ProcedureType.FUNC ? "FUNCTION " : "PROCEDURE " ) + getQualifiedName() );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "PROC_ERRM_DELETE_FAILED_PROC", "PROC_ERRM_DELETE_FAILED_FUNC",
                    "PROC_ERRM_DELETE_FAILED_REMPROC" ) );
            throw e;
        }
        _database.getProcedureSet().objectRemoved( this );
        _database.getProcedurePermSet().markDirty();
        unload();
        destroy();
    }

    /**
     * Returns a new procedure of the same kind, name, owner, comment and source.
     */
    public SAProcedure duplicate()
        throws SAException
    {
        SAProcedure procedure = new SAProcedure( _database );
        procedure._name = _name;
        procedure._owner = _owner;
        procedure._type = _type;
        procedure._comment = _comment;
        procedure._source = _isLoaded ? getSource( SADatabase.Verb.CREATE, SADatabase.Dialect.DEFAULT ) : _source;
        return procedure;
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( _type._iconName, expanded );
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( _type._key );
    }

    public Object getKey()
    {
        return _procedureId;
    }

    public String getScript()
        throws SAException
    {
        return getSource( SADatabase.Verb.CREATE, SADatabase.Dialect.DEFAULT );
    }

    /**
     * Marks the parameters, if they were read, to be read again.
     */
    protected void _reloaded()
        throws SAException
    {
        if( _parameterSet != null ) {
            _parameterSet.markDirty();
        }
    }

    protected void _executeComment()
        throws SAException
    {
        _database.execute( "COMMENT ON PROCEDURE " + getQualifiedName() + " IS ?", null,
                           new Object[] { _comment == null || _comment.isEmpty() ? null : _comment } );
    }

    /**
     * Returns the message of the procedure's kind, filled with its name.
     */
    protected String _getMessage( String procKey, String funcKey, String remprocKey )
    {
        return MessageText.format( SAUtils.getLocalizedString( _type.choose( procKey, funcKey, remprocKey ) ),
                                   new Object[] { getDisplayName() } );
    }

    protected static String _text( String key )
    {
        return SAUtils.getLocalizedString( key );
    }
}
