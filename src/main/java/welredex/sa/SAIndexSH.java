package welredex.sa;

import java.util.Arrays;

import javax.swing.Icon;

/**
 * An index search hit: one row of the SAIndexSHSet query, naming an index or one of its columns.
 * A search hit is read only: it is loaded from its set's query and nothing else.
 */
public class SAIndexSH extends SAObject<SAIndexSH>
{
    /**
     * The kinds of hit, in the order of the literal 1..2 that the query puts in RSC_HIT_TYPE.
     */
    public enum HitType {
        INDEX, COLUMN
    }

    protected String _indexName;
    protected String _objectName;
    protected String _objectOwner;
    protected HitType _hitType;
    protected int _indexCategory;
    protected String _columnName;
    protected boolean _isColumnPKey;

    /**
     * Creates a new (not loaded) index search hit.
     *
     * @param database the database to which the search hit belongs.
     */
    public SAIndexSH( SADatabase database )
    {
        super( database );
    }

    public void load( SAQuery query )
        throws SAException
    {
        _indexName = query.getString( SAIndexSHSet.RSC_INDEX_NAME );
        _objectName = query.getString( SAIndexSHSet.RSC_OBJECT_NAME );
        _objectOwner = query.getString( SAIndexSHSet.RSC_OBJECT_OWNER );
        _hitType = HitType.values()[query.getInt( SAIndexSHSet.RSC_HIT_TYPE ) - 1];
        _indexCategory = query.getInt( SAIndexSHSet.RSC_INDEX_CATEGORY );
        _columnName = query.getString( SAIndexSHSet.RSC_COLUMN_NAME );
        _isColumnPKey = "Y".equals( query.getString( SAIndexSHSet.RSC_COLUMN_PKEY ) );
        _isLoaded = true;
    }

    public HitType getHitType()
    {
        return _hitType;
    }

    public String getIndexName()
    {
        return _indexName;
    }

    public String getObjectName()
    {
        return _objectName;
    }

    public String getObjectOwner()
    {
        return _objectOwner;
    }

    /**
     * Whether the index is that of a primary or foreign key, which is listed with the constraints.
     */
    public boolean isConstraintIndex()
    {
        return _indexCategory == SATableSH.INDEX_CATEGORY_PKEY || _indexCategory == SATableSH.INDEX_CATEGORY_FKEY;
    }

    /**
     * Returns the name that matched: that of the index or of its column.
     */
    public String getDisplayName()
    {
        return _hitType == HitType.COLUMN ? _columnName : _indexName;
    }

    public String getDisplayType()
    {
        if( _hitType == HitType.COLUMN ) {
            return SAUtils.getLocalizedString( "INDEXCOL_TYPE_INDEXCOL" );
        }
        return SAUtils.getLocalizedString( SATableSH._pickByIndexKind( _indexCategory,
            "INDEX_TYPE_PKEY", "INDEX_TYPE_FKEY", "INDEX_TYPE_UNIQUE", "INDEX_TYPE_INDEX" ) );
    }

    public Icon getIcon( boolean expanded )
    {
        if( _hitType == HitType.COLUMN ) {
            return SAUtils.getIcon( _isColumnPKey ? "pkeycolumn" : "column", expanded );
        }
        return SAUtils.getIcon( SATableSH._pickByIndexKind( _indexCategory,
            "pkey", "fkey", "unique", "index" ), expanded );
    }

    /**
     * Returns the owner, table, index, kind and column of the hit, which together tell it from
     * every other.
     */
    public Object getKey()
    {
        return Arrays.asList( _objectOwner, _objectName, _indexName, _hitType, _columnName );
    }
}
