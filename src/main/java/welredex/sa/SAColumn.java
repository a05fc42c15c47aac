/*
 * Models one table column as an editable object. Load fills the working fields from a row of
 * SYS.SYSTABCOL joined to SYS.SYSREMARK, then copies them into the matching *Cache fields. Setters
 * change only the working fields, and modify compares them with the caches and runs ALTER TABLE or
 * COMMENT ON only for what differs, then reloads. Revert copies the caches back without touching
 * the database. The owning SATable supplies the qualified name, the table id and the column set
 * that create, load and delete work against.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents a column of a table: its name, data type, size, scale, whether it allows nulls, its
 * default and comment.  A new column is added to its table by create; a changed one is written by
 * modify.
 */
public class SAColumn extends SAObject<SAColumn>
{
    /**
     * The data types a column may be given, in the order they are offered.
     */
    public static final String[] DATA_TYPES = {
        "integer", "bigint", "smallint", "tinyint", "bit", "numeric", "decimal", "double", "float", "real",
        "char", "varchar", "long varchar", "binary", "varbinary", "long binary", "date", "time", "timestamp" };

    /**
     * The data types that take a size, and those of them that also take a scale.
     */
    protected static final List<String> SIZED_TYPES = List.of( "char", "varchar", "binary", "varbinary", "numeric", "decimal" );
    /**
     * Every scaled type is also sized, so getDisplayDataType checks the scale first and numeric
     * shows both numbers.
     */
    protected static final List<String> SCALED_TYPES = List.of( "numeric", "decimal" );

    /**
     * The column positions of SQL_SELECT.
     */
    static final int RSC_OBJECT_ID = 1;
    /**
     * These are 1-based JDBC positions that follow the select list of SQL_SELECT, so reordering
     * that list means changing these too.
     */
    static final int RSC_COLUMN_ID = 2;
    static final int RSC_NAME = 3;
    static final int RSC_TYPE = 4;
    static final int RSC_WIDTH = 5;
    static final int RSC_SCALE = 6;
    static final int RSC_NULLS = 7;
    static final int RSC_DEFAULT = 8;
    static final int RSC_REMARKS = 9;

    /**
     * The outer join keeps columns that have no remark, and those read null remarks. Its one ? is
     * the table id; SAColumnSet adds an ORDER BY, SQL_SELECT_COLUMN adds a column id, and create
     * adds a column name.
     */
    static final String SQL_SELECT =
        "SELECT C.object_id, C.column_id, C.column_name, C.base_type_str, C.width, C.scale, C.nulls, C.\"default\", R.remarks " +
        "FROM SYS.SYSTABCOL C LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id WHERE C.table_id = ?";

    /**
     * Takes two parameters in this order: the table id, then the column id, as load(boolean)
     * passes them.
     */
    static final String SQL_SELECT_COLUMN = SQL_SELECT + " AND C.column_id = ?";

    SATable _table;
    protected BigDecimal _objectId;
    protected long _columnId;
    protected String _name;
    /**
     * These are the starting values of a new column: integer, nullable, with width and scale 0.
     */
    protected String _dataType = "integer";
    protected int _width;
    protected int _scale;
    protected boolean _allowsNulls = true;
    protected String _default;
    protected String _comment;

    /**
     * The values as they are in the database, for modify and revert.
     */
    protected String _nameCache;
    /**
     * Until load runs, the caches hold Java defaults, so _allowsNullsCache is false while
     * _allowsNulls is true and an unloaded column counts as modified.
     */
    protected String _dataTypeCache;
    protected int _widthCache;
    protected int _scaleCache;
    protected boolean _allowsNullsCache;
    protected String _defaultCache;
    protected String _commentCache;

    /**
     * Creates a new (not loaded) column of a table.
     */
    public SAColumn( SATable table )
    {
        // The database comes from the table, so the column runs its statements on the table's
        // connection.
        super( table.getDatabase() );
        _table = table;
    }

    /**
     * Returns whether the data type takes a size.
     */
    public static boolean hasSize( String dataType )
    {
        // The match is exact and case-sensitive; load lowercases the type it reads, so catalog
        // types match.
        return SIZED_TYPES.contains( dataType );
    }

    /**
     * Returns whether the data type takes a scale.
     */
    public static boolean hasScale( String dataType )
    {
        return SCALED_TYPES.contains( dataType );
    }

    public SATable getTable()
    {
        return _table;
    }

    public BigDecimal getObjectId()
    {
        return _objectId;
    }

    public long getColumnId()
    {
        return _columnId;
    }

    public String getName()
    {
        return _name;
    }

    public void setName( String name )
    {
        _name = name;
    }

    /**
     * Returns the base data type, such as "varchar".
     */
    public String getDataType()
    {
        return _dataType;
    }

    public void setDataType( String dataType )
    {
        _dataType = dataType;
    }

    public int getWidth()
    {
        return _width;
    }

    public void setWidth( int width )
    {
        _width = width;
    }

    public int getScale()
    {
        return _scale;
    }

    public void setScale( int scale )
    {
        _scale = scale;
    }

    /**
     * Returns the data type with its size and scale, such as "varchar(20)" or "numeric(10,2)".
     */
    public String getDisplayDataType()
    {
        // For example, numeric with width 10 and scale 2 gives "numeric(10,2)", varchar with width
        // 20 gives "varchar(20)", and integer stays "integer".
        if( hasScale( _dataType ) ) {
            return _dataType + "(" + _width + "," + _scale + ")";
        }
        if( hasSize( _dataType ) ) {
            return _dataType + "(" + _width + ")";
        }
        return _dataType;
    }

    public boolean allowsNulls()
    {
        return _allowsNulls;
    }

    public void setAllowsNulls( boolean allowsNulls )
    {
        _allowsNulls = allowsNulls;
    }

    /**
     * Returns the default value's expression, or <b>null</b> for none.
     */
    public String getDefault()
    {
        return _default;
    }

    public void setDefault( String defaultValue )
    {
        // A null or blank default becomes null, so getDefinition omits DEFAULT and modify drops
        // it; anything else is trimmed, so " 0 " becomes "0".
        _default = defaultValue == null || defaultValue.trim().isEmpty() ? null : defaultValue.trim();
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
     * Returns the column's definition in a CREATE TABLE or ALTER TABLE ADD statement.
     */
    public String getDefinition()
    {
        // For example, a column id of type integer, NOT NULL, with default 0 gives "id" integer
        // NOT NULL DEFAULT 0; the default is written as a raw expression, not quoted.
        StringBuilder sb = new StringBuilder( _database.quoteIdentifier( _name ) );
        sb.append( ' ' ).append( getDisplayDataType() );
        sb.append( _allowsNulls ? " NULL" : " NOT NULL" );
        if( _default != null ) {
            sb.append( " DEFAULT " ).append( _default );
        }
        return sb.toString();
    }

    /**
     * Returns whether a value of the column was changed and not yet written.
     */
    public boolean isModified()
    {
        // Comments are compared through _sameComment, which treats null and empty as equal, so
        // changing a null comment to "" is not a change.
        return !SQLAnyUtils.equals( _name, _nameCache ) || !SQLAnyUtils.equals( _dataType, _dataTypeCache )
            || _width != _widthCache || _scale != _scaleCache || _allowsNulls != _allowsNullsCache
            || !SQLAnyUtils.equals( _default, _defaultCache ) || !_sameComment();
    }

    public void load( boolean forceLoad )
        throws SAException
    {
        // A loaded column is read again only when forced.
        if( _isLoaded && !forceLoad ) {
            return;
        }
        // The table id and column id fill the two parameters of SQL_SELECT_COLUMN; the column set
        // and both messages are passed as suppliers.
        SAObjectLoader.load( this, () -> _table.getColumnSet(), () -> _getMessage( "COLUMN_ERRM_LOAD_FAILED" ),
            () -> _getMessage( "COLUMN_ERRM_WAS_DELETED" ), SQL_SELECT_COLUMN, _table.getTableId(), _columnId );
    }

    /**
     * Reads a row of the column query.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _objectId = query.getBigDecimal( RSC_OBJECT_ID );
        _columnId = query.getLong( RSC_COLUMN_ID );
        _name = query.getString( RSC_NAME );
        String type = query.getString( RSC_TYPE );
        // base_type_str may carry the size, so the text before "(" is kept: "varchar(20)" gives
        // "varchar". Width and scale come from their own columns.
        int open = type == null ? -1 : type.indexOf( '(' );
        _dataType = type == null ? null : ( open < 0 ? type : type.substring( 0, open ) ).trim().toLowerCase();
        _width = query.getInt( RSC_WIDTH );
        _scale = query.getInt( RSC_SCALE );
        // Any value other than "N", null included, counts as allowing nulls.
        _allowsNulls = !"N".equals( query.getString( RSC_NULLS ) );
        _default = query.getString( RSC_DEFAULT );
        _comment = query.getString( RSC_REMARKS );
        _isLoaded = true;
        // Caching after the read makes these values the baseline for isModified and revert.
        _cacheValues();
    }

    /**
     * Adds the new column to its table.
     */
    public void create()
        throws SAException
    {
        try {
            // Nullability and the default go in the ADD itself; the comment needs a statement of
            // its own.
            _database.execute( "ALTER TABLE " + _table.getQualifiedName() + " ADD " + getDefinition() );
            // A new column starts without a comment, so null or empty needs no statement.
            if( _comment != null && !_comment.isEmpty() ) {
                _executeComment();
            }
            SAQuery query = _database.createQuery();
            try {
                // The id the new column got is not known after the ADD, so it is looked up by
                // table id and name; if no row is found, _columnId keeps its value.
                query.open( SQL_SELECT + " AND C.column_name = ?", _table.getTableId(), _name );
                if( query.next() ) {
                    _columnId = query.getLong( RSC_COLUMN_ID );
                }
            } finally {
                query.close();
            }
        } catch( SAException e ) {
            // A failure in the ADD, the comment or the lookup gets the create message, even if the
            // ADD already ran.
            e.setLocalizedMessage( _getMessage( "COLUMN_ERRM_CREATE_FAILED" ) );
            throw e;
        }
        // The new column is not loaded yet, so this reads its row by table and column id and fills
        // the object id and caches.
        load( false );
    }

    /**
     * Writes what was changed: the name, then the data type and nulls, the default and the comment.
     */
    public boolean modify()
        throws SAException
    {
        if( !isModified() ) {
            return false;
        }
        // The column name is the new one, which is right for every statement after the rename.
        String table = _table.getQualifiedName();
        String column = _database.quoteIdentifier( _name );
        // The rename runs first so the later ALTERs can use the new name; the cache is updated at
        // once, so if a later step fails, the cache holds the name the database now has.
        if( !_name.equals( _nameCache ) ) {
            try {
                _database.execute( "ALTER TABLE " + table + " RENAME " + _database.quoteIdentifier( _nameCache ) + " TO " + column );
            } catch( SAException e ) {
                // The message names the old name, the one the rename was applied to.
                e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "COLUMN_ERRM_RENAME_FAILED" ),
                    new Object[] { _nameCache } ) );
                throw e;
            }
            _nameCache = _name;
        }
        try {
            // One statement sets type, size, scale and nullability together, e.g. ALTER TABLE t
            // ALTER "c" varchar(40) NOT NULL.
            if( !SQLAnyUtils.equals( _dataType, _dataTypeCache ) || _width != _widthCache || _scale != _scaleCache
                || _allowsNulls != _allowsNullsCache ) {
                _database.execute( "ALTER TABLE " + table + " ALTER " + column + " " + getDisplayDataType()
                    + ( _allowsNulls ? " NULL" : " NOT NULL" ) );
            }
            if( !SQLAnyUtils.equals( _default, _defaultCache ) ) {
                // A null default is dropped; otherwise the expression is set as it stands.
                _database.execute( "ALTER TABLE " + table + " ALTER " + column
                    + ( _default == null ? " DROP DEFAULT" : " DEFAULT " + _default ) );
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "COLUMN_ERRM_MODIFY_FAILED" ) );
            throw e;
        }
        // The comment gets its own failure message, after the column changes have run.
        if( !_sameComment() ) {
            try {
                _executeComment();
            } catch( SAException e ) {
                e.setLocalizedMessage( _getMessage( "COLUMN_ERRM_SET_COMMENT_FAILED" ) );
                throw e;
            }
        }
        // The forced reload resets the fields and caches to what the database now holds.
        load( true );
        return true;
    }

    public void revert()
    {
        // This restores the values as last loaded, so isModified is then false; the database is
        // not touched.
        _name = _nameCache;
        _dataType = _dataTypeCache;
        _width = _widthCache;
        _scale = _scaleCache;
        _allowsNulls = _allowsNullsCache;
        _default = _defaultCache;
        _comment = _commentCache;
    }

    /**
     * Drops the column from its table.
     */
    public void delete()
        throws SAException
    {
        try {
            // Dropping by _nameCache uses the name in the database, so an unsaved rename does not
            // change which column is dropped.
            _database.execute( "ALTER TABLE " + _table.getQualifiedName() + " DROP " + _database.quoteIdentifier( _nameCache ) );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "COLUMN_ERRM_DELETE_FAILED" ) );
            throw e;
        }
        // The column leaves its set, then is unloaded and destroyed, so the object is not used
        // again.
        _table.getColumnSet().objectRemoved( this );
        unload();
        destroy();
    }

    /**
     * Returns a new column of the same table with the same name, data type, nulls, default and
     * comment.
     */
    public SAColumn duplicate()
    {
        // The copy shares the table but has no object id, column id or caches and is not loaded,
        // so it is added like any new column, through create.
        SAColumn column = new SAColumn( _table );
        column._name = _name;
        column._dataType = _dataType;
        column._width = _width;
        column._scale = _scale;
        column._allowsNulls = _allowsNulls;
        column._default = _default;
        column._comment = _comment;
        return column;
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "column", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "COLUMN_TYPE_COLUMN" );
    }

    public Object getKey()
    {
        // The key is the catalog object id, which is null until the column is loaded.
        return _objectId;
    }

    public String getScript()
    {
        // The script uses the working values, not the cached ones.
        return "ALTER TABLE " + _table.getQualifiedName() + " ADD " + getDefinition();
    }

    void _executeComment()
        throws SAException
    {
        // A null or empty comment is written as NULL, which removes it; anything else is quoted
        // with its single quotes doubled. The column is addressed by _name, which after a rename
        // in modify is the new name.
        _database.execute( "COMMENT ON COLUMN " + _table.getQualifiedName() + "." + _database.quoteIdentifier( _name ) + " IS "
            + ( _comment == null || _comment.isEmpty() ? "NULL" : _database.quoteString( _comment ) ) );
    }

    protected void _cacheValues()
    {
        _nameCache = _name;
        _dataTypeCache = _dataType;
        _widthCache = _width;
        _scaleCache = _scale;
        _allowsNullsCache = _allowsNulls;
        _defaultCache = _default;
        _commentCache = _comment;
    }

    protected boolean _sameComment()
    {
        // Null and "" both count as "", so removing a comment in either form matches either form.
        String comment = _comment == null ? "" : _comment;
        return comment.equals( _commentCache == null ? "" : _commentCache );
    }

    protected String _getMessage( String key )
    {
        // The message is filled with the column's current name.
        return MessageText.format( SAUtils.getLocalizedString( key ), new Object[] { getDisplayName() } );
    }
}
