package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import javax.swing.Icon;

/**
 * Represents a table check constraint ('T') or a column check constraint ('C').
 */
public class SACheckConstraint extends SAObject<SACheckConstraint>
{
    /**
     * The constraint types of SYSCONSTRAINT that a check constraint has.
     */
    public static final String CONSTRAINT_TYPE_TABLE = "T";
    public static final String CONSTRAINT_TYPE_COLUMN = "C";

    protected long _constraintId;
    protected long _tableId;
    protected long _ownerId;
    protected String _name;

    /**
     * The name of the constraint's table; SACheckConstraintSet writes it when the table is renamed.
     */
    String _tableName;

    protected String _tableOwner;
    protected String _constraintType;

    /**
     * The column of a column check constraint; <b>null</b> for a table check constraint.
     */
    protected String _columnName;

    /**
     * The definition, in the form "CHECK( ... )".
     */
    protected String _checkDefn;

    /**
     * Creates a new (not loaded) check constraint.
     *
     * @param database the database to which the check constraint belongs.
     */
    public SACheckConstraint( SADatabase database )
    {
        super( database );
    }

    public void destroy()
    {
        if( _isDestroyed ) {
            return;
        }
        _name = null;
        _tableName = null;
        _tableOwner = null;
        _columnName = null;
        _checkDefn = null;
        super.destroy();
    }

    public long getTableId()
    {
        return _tableId;
    }

    public long getOwnerId()
    {
        return _ownerId;
    }

    public String getTableName()
    {
        return _tableName;
    }

    /**
     * Returns the column of a column check constraint, else <b>null</b>.
     */
    public String getColumnName()
    {
        return _columnName;
    }

    /**
     * Returns the definition, in the form "CHECK( ... )".
     */
    public String getDefinition()
    {
        return _checkDefn;
    }

    /**
     * Sets the name of a new check constraint.
     */
    public void setName( String name )
    {
        _name = name;
    }

    /**
     * Makes the new check constraint a table check constraint of the given table, with the
     * given definition.
     */
    public void setTable( SATable table, String checkDefn )
    {
        _tableId = table.getTableId();
        _tableName = table.getName();
        _tableOwner = table.getOwner();
        _constraintType = CONSTRAINT_TYPE_TABLE;
        _checkDefn = checkDefn;
    }

    /**
     * Reads the check constraint again by its name, table and owner.
     *
     * @param forceLoad whether to unload it first, so that it counts as deleted if no row is found
     */
    public void load( boolean forceLoad )
        throws SAException
    {
        SAObjectLoader.reload( this, forceLoad, () -> _database.getCheckConstraintSet(),
            () -> _getMessage( "CHECK_ERRM_LOAD_FAILED_TABLECHECK", "CHECK_ERRM_LOAD_FAILED_COLUMNCHECK" ),
            () -> _getMessage( "CHECK_ERRM_WAS_DELETED_TABLECHECK", "CHECK_ERRM_WAS_DELETED_COLUMNCHECK" ),
            SACheckConstraintSet.getQuerySQL( _database, _name, _tableName, _tableOwner ) );
    }

    /**
     * Loads the check constraint from a row of the SACheckConstraintSet query.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _constraintId = query.getLong( SACheckConstraintSet.RSC_CONSTRAINT_ID );
        _tableId = query.getLong( SACheckConstraintSet.RSC_TABLE_ID );
        _ownerId = query.getLong( SACheckConstraintSet.RSC_OWNER_ID );
        _name = query.getString( SACheckConstraintSet.RSC_CONSTRAINT_NAME );
        _tableName = query.getString( SACheckConstraintSet.RSC_TABLE_NAME );
        _tableOwner = query.getString( SACheckConstraintSet.RSC_TABLE_OWNER );
        _constraintType = query.getString( SACheckConstraintSet.RSC_CONSTRAINT_TYPE );
        _columnName = query.getString( SACheckConstraintSet.RSC_COLUMN_NAME );
        _checkDefn = query.getString( SACheckConstraintSet.RSC_CHECK_DEFN );
        _isLoaded = true;
    }

    /**
     * Adds the new table check constraint to its table.
     */
    public void create()
        throws SAException
    {
        try {
            _database.execute( "ALTER TABLE " + _getQualifiedTableName() + " ADD CONSTRAINT "
                + _database.quoteIdentifier( _name ) + " " + _checkDefn );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "CHECK_ERRM_CREATE_FAILED_TABLECHECK", "CHECK_ERRM_CREATE_FAILED_COLUMNCHECK" ) );
            throw e;
        }
        load( false );
    }

    /**
     * Nothing of a check constraint can be set, so there is nothing to write.
     */
    public boolean modify()
    {
        return false;
    }

    /**
     * Drops the check constraint from its table.
     */
    public void delete()
        throws SAException
    {
        try {
            _database.execute( "ALTER TABLE " + _getQualifiedTableName()
                + " DROP CONSTRAINT " + _database.quoteIdentifier( _name ) );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "CHECK_ERRM_DELETE_FAILED_TABLECHECK", "CHECK_ERRM_DELETE_FAILED_COLUMNCHECK" ) );
            throw e;
        }
        _database.getCheckConstraintSet().objectRemoved( this );
        unload();
        destroy();
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( isColumnCheck() ? "columncheck" : "tablecheck", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( isColumnCheck() ? "CHECK_TYPE_COLUMNCHECK" : "CHECK_TYPE_TABLECHECK" );
    }

    public Object getKey()
    {
        return _constraintId;
    }

    /**
     * Returns the statement that adds the check constraint to its table.
     */
    public String getScript()
    {
        if( _isLoaded ) {
            _script = SQLAnyUtils.buildScript( new String[] {
                "ALTER TABLE " + _getQualifiedTableName() + " ADD CONSTRAINT "
                    + _database.quoteIdentifier( _name ) + " " + _checkDefn } );
        }
        return _script;
    }

    boolean isColumnCheck()
    {
        return CONSTRAINT_TYPE_COLUMN.equals( _constraintType );
    }

    protected String _getQualifiedTableName()
    {
        return _database.quoteIdentifier( _tableOwner ) + "." + _database.quoteIdentifier( _tableName );
    }

    /**
     * Returns the message for the constraint's kind, filled with its name.
     */
    protected String _getMessage( String tableCheckKey, String columnCheckKey )
    {
        return MessageText.format( SAUtils.getLocalizedString( isColumnCheck() ? columnCheckKey : tableCheckKey ),
            new Object[] { getDisplayName() } );
    }
}
