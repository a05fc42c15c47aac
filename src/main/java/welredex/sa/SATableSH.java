package welredex.sa;

import java.util.Arrays;

import javax.swing.Icon;

/**
 * A table search hit: one row of the SATableSHSet query, naming a table or one of its columns,
 * constraints, referencing constraints, indexes, text indexes or triggers.  A search hit is read
 * only: it is loaded from its set's query and nothing else.
 */
public class SATableSH extends SAObject<SATableSH>
{
    /**
     * The kinds of hit, in the order of the literal 1..7 that the query puts in RSC_HIT_TYPE.
     */
    public enum HitType {
        TABLE, COLUMN, CONSTRAINT, REFERENCING_CONSTRAINT, INDEX, TEXT_INDEX, TRIGGER
    }

    /**
     * The table_type of a global temporary table (1 is a base table).
     */
    static final int TABLE_TYPE_GBLTEMP = 3;

    /**
     * The index_category of a primary key, a foreign key and a unique constraint index (3 is an
     * index created on its own).
     */
    static final int INDEX_CATEGORY_PKEY = 1;
    static final int INDEX_CATEGORY_FKEY = 2;
    static final int INDEX_CATEGORY_UNIQUE = 4;

    protected String _tableName;
    protected String _tableOwner;
    protected HitType _hitType;
    protected int _tableType;

    /**
     * The existing_obj of the table's proxy row; <b>null</b> if the table is no proxy table.
     */
    protected String _tableExisting;

    protected String _columnName;
    protected boolean _isColumnPKey;
    protected String _constraintName;
    protected String _constraintType;
    protected String _indexName;
    protected int _indexCategory;
    protected String _txtIndexName;
    protected String _triggerName;

    /**
     * Creates a new (not loaded) table search hit.
     *
     * @param database the database to which the search hit belongs.
     */
    public SATableSH( SADatabase database )
    {
        super( database );
    }

    public void load( SAQuery query )
        throws SAException
    {
        _tableName = query.getString( SATableSHSet.RSC_TABLE_NAME );
        _tableOwner = query.getString( SATableSHSet.RSC_TABLE_OWNER );
        _hitType = HitType.values()[query.getInt( SATableSHSet.RSC_HIT_TYPE ) - 1];
        _tableType = query.getInt( SATableSHSet.RSC_TABLE_TYPE );
        _tableExisting = query.getString( SATableSHSet.RSC_TABLE_EXISTING );
        _columnName = query.getString( SATableSHSet.RSC_COLUMN_NAME );
        _isColumnPKey = "Y".equals( query.getString( SATableSHSet.RSC_COLUMN_PKEY ) );
        _constraintName = query.getString( SATableSHSet.RSC_CONSTRAINT_NAME );
        _constraintType = query.getString( SATableSHSet.RSC_CONSTRAINT_TYPE );
        _indexName = query.getString( SATableSHSet.RSC_INDEX_NAME );
        _indexCategory = query.getInt( SATableSHSet.RSC_INDEX_CATEGORY );
        _txtIndexName = query.getString( SATableSHSet.RSC_TXTINDEX_NAME );
        _triggerName = query.getString( SATableSHSet.RSC_TRIGGER_NAME );
        _isLoaded = true;
    }

    public HitType getHitType()
    {
        return _hitType;
    }

    public String getTableName()
    {
        return _tableName;
    }

    /**
     * Returns the name that matched: that of the table, or of its column, constraint, index,
     * text index or trigger.
     */
    public String getDisplayName()
    {
        switch( _hitType ) {
            case COLUMN:                 return _columnName;
            case CONSTRAINT:
            case REFERENCING_CONSTRAINT: return _constraintName;
            case INDEX:                  return _indexName;
            case TEXT_INDEX:             return _txtIndexName;
            case TRIGGER:                return _triggerName;
            default:                     return _tableName;
        }
    }

    public String getDisplayType()
    {
        switch( _hitType ) {
            case COLUMN:
                return SAUtils.getLocalizedString( "COLUMN_TYPE_COLUMN" );
            case CONSTRAINT:
            case REFERENCING_CONSTRAINT:
                return SAUtils.getLocalizedString( _getConstraintKey( "CHECK_TYPE_TABLECHECK", "CHECK_TYPE_COLUMNCHECK",
                    "INDEX_TYPE_PKEY_CONSTRAINT", "INDEX_TYPE_FKEY_CONSTRAINT", "INDEX_TYPE_UNIQUE_CONSTRAINT" ) );
            case INDEX:
                return SAUtils.getLocalizedString( _getIndexKey( "INDEX_TYPE_PKEY", "INDEX_TYPE_FKEY",
                    "INDEX_TYPE_UNIQUE", "INDEX_TYPE_INDEX" ) );
            case TEXT_INDEX:
                return SAUtils.getLocalizedString( "TXTINDEX_TYPE_TXTINDEX" );
            case TRIGGER:
                return SAUtils.getLocalizedString( "TRIGGER_TYPE_TRIGGER" );
            default:
                return SAUtils.getLocalizedString( _tableExisting != null ? "TABLE_TYPE_PROXY"
                    : _tableType == TABLE_TYPE_GBLTEMP ? "TABLE_TYPE_GBLTEMP" : "TABLE_TYPE_TABLE" );
        }
    }

    public Icon getIcon( boolean expanded )
    {
        String name;
        switch( _hitType ) {
            case COLUMN:
                name = _isColumnPKey ? "pkeycolumn" : "column";
                break;
            case CONSTRAINT:
            case REFERENCING_CONSTRAINT:
                name = _getConstraintKey( "tablecheck", "columncheck", "pkey", "fkey", "unique" );
                break;
            case INDEX:
                name = _getIndexKey( "pkey", "fkey", "unique", "index" );
                break;
            case TEXT_INDEX:
                name = "textindex";
                break;
            case TRIGGER:
                name = "trigger";
                break;
            default:
                name = _tableExisting != null ? "proxytable" : _tableType == TABLE_TYPE_GBLTEMP ? "gbltemp" : "table";
        }
        return SAUtils.getIcon( name, expanded );
    }

    /**
     * Returns the owner, table, kind and name of the hit, which together tell it from every other.
     */
    public Object getKey()
    {
        return Arrays.asList( _tableOwner, _tableName, _hitType, getDisplayName() );
    }

    /**
     * Picks one of the given strings by the constraint type: 'T' table check, 'C' column check,
     * 'P' primary key, 'F' foreign key, else unique.
     */
    protected String _getConstraintKey( String table, String column, String pkey, String fkey, String unique )
    {
        switch( _constraintType ) {
            case "T": return table;
            case "C": return column;
            case "P": return pkey;
            case "F": return fkey;
            default:  return unique;
        }
    }

    protected String _getIndexKey( String pkey, String fkey, String unique, String index )
    {
        return _pickByIndexKind( _indexCategory, pkey, fkey, unique, index );
    }

    /**
     * Picks one of the given strings by an index's category.
     */
    static String _pickByIndexKind( int category, String pkey, String fkey, String unique, String index )
    {
        switch( category ) {
            case INDEX_CATEGORY_PKEY:   return pkey;
            case INDEX_CATEGORY_FKEY:   return fkey;
            case INDEX_CATEGORY_UNIQUE: return unique;
            default:                    return index;
        }
    }
}
