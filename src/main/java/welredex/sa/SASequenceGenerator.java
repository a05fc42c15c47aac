package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents a sequence generator: its name and owner, the values it hands out (start,
 * increment, minimum and maximum), whether it starts again when it runs out, how many values
 * the server caches, and its comment.
 */
public class SASequenceGenerator extends SAObject<SASequenceGenerator>
{
    /**
     * The values of a new sequence generator, as the server gives them to one created with no
     * options.
     */
    public static final long DEFAULT_START_VALUE = 1;
    public static final long DEFAULT_INCREMENT_VALUE = 1;
    public static final long DEFAULT_MINIMUM_VALUE = 1;
    public static final long DEFAULT_MAXIMUM_VALUE = Long.MAX_VALUE;
    public static final int DEFAULT_CACHE_SIZE = 100;

    protected BigDecimal _objectId;
    protected long _ownerId;
    protected String _name;
    protected String _owner;
    protected String _comment;
    protected long _startValue = DEFAULT_START_VALUE;
    protected long _incrementValue = DEFAULT_INCREMENT_VALUE;
    protected long _minimumValue = DEFAULT_MINIMUM_VALUE;
    protected long _maximumValue = DEFAULT_MAXIMUM_VALUE;
    protected boolean _isCycling;
    protected int _cacheSize = DEFAULT_CACHE_SIZE;

    /**
     * The values as last loaded from the database, which modify() compares with and revert()
     * restores.
     */
    protected String _commentCache;
    protected long _startValueCache;
    protected long _incrementValueCache;
    protected long _minimumValueCache;
    protected long _maximumValueCache;
    protected boolean _isCyclingCache;
    protected int _cacheSizeCache;

    public SASequenceGenerator( SADatabase database )
    {
        super( database );
    }

    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Accessors                                                            */
    /*                                                                      */
    /*----------------------------------------------------------------------*/

    public BigDecimal getObjectId()
    {
        return _objectId;
    }

    public long getOwnerId()
    {
        return _ownerId;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Names a new sequence generator; an existing one keeps its name.
     */
    public void setName( String name )
    {
        if( _isLoaded ) {
            throw new UnsupportedOperationException( "Can't rename a sequence generator" );
        }
        _name = name;
    }

    public String getOwner()
    {
        return _owner;
    }

    /**
     * Sets the owner of a new sequence generator; an existing one keeps its owner.
     */
    public void setOwner( String owner )
    {
        if( _isLoaded ) {
            throw new UnsupportedOperationException( "Can't change the owner of a sequence generator" );
        }
        _owner = owner;
    }

    public String getComment()
    {
        return _comment;
    }

    public void setComment( String comment )
    {
        _comment = comment;
    }

    /**
     * Returns the first value handed out; on an existing generator a new start value restarts it.
     */
    public long getStartValue()
    {
        return _startValue;
    }

    public void setStartValue( long startValue )
    {
        _startValue = startValue;
    }

    public long getIncrementValue()
    {
        return _incrementValue;
    }

    public void setIncrementValue( long incrementValue )
    {
        _incrementValue = incrementValue;
    }

    public long getMinimumValue()
    {
        return _minimumValue;
    }

    public void setMinimumValue( long minimumValue )
    {
        _minimumValue = minimumValue;
    }

    public long getMaximumValue()
    {
        return _maximumValue;
    }

    public void setMaximumValue( long maximumValue )
    {
        _maximumValue = maximumValue;
    }

    /**
     * Returns whether the generator starts again from its minimum (or, counting down, its
     * maximum) once it passes the other end.
     */
    public boolean isCycling()
    {
        return _isCycling;
    }

    public void setCycling( boolean isCycling )
    {
        _isCycling = isCycling;
    }

    /**
     * Returns how many values the server keeps ready in memory; 0 for none.
     */
    public int getCacheSize()
    {
        return _cacheSize;
    }

    public void setCacheSize( int cacheSize )
    {
        _cacheSize = cacheSize;
    }

    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Life cycle                                                           */
    /*                                                                      */
    /*----------------------------------------------------------------------*/

    /**
     * Loads the generator of this name and owner, telling the set that it was added (first
     * load), changed (a reload) or removed (it is gone from the database).
     */
    public void load( boolean forceLoad )
        throws SAException
    {
        if( _isLoaded && !forceLoad ) {
            return;
        }
        SAObjectLoader.load( this, () -> _database.getSequenceGeneratorSet(), () -> _getMessage( "SEQUENCEGEN_ERRM_LOAD_FAILED" ),
            () -> _getMessage( "SEQUENCEGEN_ERRM_WAS_DELETED" ), SASequenceGeneratorSet.SQL_SELECT_ONE, _name, _owner );
    }

    /**
     * Reads a row of the SASequenceGeneratorSet query: id, owner id, name, owner, comment,
     * start, increment, minimum, maximum, cycle and cache.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _objectId = query.getBigDecimal( 1 );
        _ownerId = query.getLong( 2 );
        _name = query.getString( 3 );
        _owner = query.getString( 4 );
        _comment = query.getString( 5 );
        _startValue = query.getLong( 6 );
        _incrementValue = query.getLong( 7 );
        _minimumValue = query.getLong( 8 );
        _maximumValue = query.getLong( 9 );
        _isCycling = query.getInt( 10 ) != 0;
        _cacheSize = query.getInt( 11 );
        _isLoaded = true;
        _setCache();
    }

    /**
     * Creates the generator in the database with its values and comment, and loads it.
     */
    public void create()
        throws SAException
    {
        try {
            _database.execute( "CREATE SEQUENCE " + _getQualifiedName() +
                               " START WITH ? INCREMENT BY ? MINVALUE ? MAXVALUE ? CACHE ? " +
                               ( _isCycling ? "CYCLE" : "NO CYCLE" ), null, new Object[] {
                _startValue, _incrementValue, _minimumValue, _maximumValue, _cacheSize } );
            if( _comment != null && _comment.length() > 0 ) {
                _executeComment();
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "SEQUENCEGEN_ERRM_CREATE_FAILED" ) );
            throw e;
        }
        load( false );
    }

    /**
     * Writes the changed values and comment to the database; a changed start value restarts the
     * generator.
     *
     * @return whether anything was changed
     */
    public boolean modify()
        throws SAException
    {
        StringBuilder sql = new StringBuilder( "ALTER SEQUENCE " ).append( _getQualifiedName() );
        List<Object> values = new ArrayList<Object>();
        _addOption( sql, values, " RESTART WITH ?", _startValue, _startValueCache );
        _addOption( sql, values, " INCREMENT BY ?", _incrementValue, _incrementValueCache );
        _addOption( sql, values, " MINVALUE ?", _minimumValue, _minimumValueCache );
        _addOption( sql, values, " MAXVALUE ?", _maximumValue, _maximumValueCache );
        _addOption( sql, values, " CACHE ?", _cacheSize, _cacheSizeCache );
        if( _isCycling != _isCyclingCache ) {
            sql.append( _isCycling ? " CYCLE" : " NO CYCLE" );
        }
        boolean isAltered = sql.length() > "ALTER SEQUENCE ".length() + _getQualifiedName().length();
        boolean isCommented = !SQLAnyUtils.equals( _emptyToNull( _comment ), _emptyToNull( _commentCache ) );
        if( !isAltered && !isCommented ) {
            return false;
        }
        try {
            if( isAltered ) {
                _database.execute( sql.toString(), null, values.toArray() );
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "SEQUENCEGEN_ERRM_MODIFY_FAILED" ) );
            throw e;
        }
        try {
            if( isCommented ) {
                _executeComment();
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "SEQUENCEGEN_ERRM_SET_COMMENT_FAILED" ) );
            throw e;
        }
        load( true );
        return true;
    }

    public void revert()
    {
        _comment = _commentCache;
        _startValue = _startValueCache;
        _incrementValue = _incrementValueCache;
        _minimumValue = _minimumValueCache;
        _maximumValue = _maximumValueCache;
        _isCycling = _isCyclingCache;
        _cacheSize = _cacheSizeCache;
    }

    /**
     * Drops the generator, with the permissions on it, and destroys this object.
     */
    public void delete()
        throws SAException
    {
        try {
            _database.execute( "DROP SEQUENCE " + _getQualifiedName() );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "SEQUENCEGEN_ERRM_DELETE_FAILED" ) );
            throw e;
        }
        _database.getSequenceGeneratorPermSet()._removeAllForSequenceGenerator( _objectId );
        _database.getSequenceGeneratorSet().objectRemoved( this );
        unload();
        destroy();
    }

    public SASequenceGenerator duplicate()
        throws SAException
    {
        return duplicate( _database );
    }

    /**
     * Returns a new (not loaded) generator of the given database with this one's name, owner,
     * values and comment.
     */
    public SASequenceGenerator duplicate( SADatabase database )
    {
        SASequenceGenerator copy = new SASequenceGenerator( database );
        copy._name = _name;
        copy._owner = _owner;
        copy._comment = _comment;
        copy._startValue = _startValue;
        copy._incrementValue = _incrementValue;
        copy._minimumValue = _minimumValue;
        copy._maximumValue = _maximumValue;
        copy._isCycling = _isCycling;
        copy._cacheSize = _cacheSize;
        return copy;
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "sequencegen", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "SEQUENCEGEN_TYPE_SEQUENCEGEN" );
    }

    public Object getKey()
    {
        return _objectId;
    }

    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Protected methods                                                    */
    /*                                                                      */
    /*----------------------------------------------------------------------*/

    protected void _setCache()
    {
        _commentCache = _comment;
        _startValueCache = _startValue;
        _incrementValueCache = _incrementValue;
        _minimumValueCache = _minimumValue;
        _maximumValueCache = _maximumValue;
        _isCyclingCache = _isCycling;
        _cacheSizeCache = _cacheSize;
    }

    protected String _getQualifiedName()
    {
        return _database.quoteIdentifier( _owner ) + "." + _database.quoteIdentifier( _name );
    }

    protected void _executeComment()
        throws SAException
    {
        _database.execute( "COMMENT ON SEQUENCE " + _getQualifiedName() + " IS ?", null,
                           new Object[] { _emptyToNull( _comment ) } );
    }

    protected String _getMessage( String key )
    {
        return MessageText.format( SAUtils.getLocalizedString( key ), new Object[] { getDisplayName() } );
    }

    protected static void _addOption( StringBuilder sql, List<Object> values, String option, long value, long oldValue )
    {
        if( value != oldValue ) {
            sql.append( option );
            values.add( value );
        }
    }

    protected static String _emptyToNull( String value )
    {
        return value == null || value.length() == 0 ? null : value;
    }
}
