package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents the fragmentation of a base table or of one of its indexes: the pages that hold it
 * in its dbspace, and its rows and row segments. A table's rows that do not fit in its table
 * pages go on in extension pages, each one a further row segment.
 */
public class SAFragmentation extends SAObject<SAFragmentation>
{
    /**
     * What the fragmentation is of: a table, or one kind of its indexes.
     */
    public enum Type
    {
        BASE( "TABLE_TYPE_TABLE", "table" ),
        PRIMARY_KEY( "INDEX_TYPE_PKEY", "pkey" ),
        FOREIGN_KEY( "INDEX_TYPE_FKEY", "fkey" ),
        UNIQUE_CONSTRAINT( "INDEX_TYPE_UNIQUE", "unique" ),
        INDEX( "INDEX_TYPE_INDEX", "index" );

        protected String _key;
        protected String _iconName;

        Type( String key, String iconName )
        {
            _key = key;
            _iconName = iconName;
        }

        public String getLocalizedName()
        {
            return SAUtils.getLocalizedString( _key );
        }

        /**
         * The type of an index of the category (SYSIDX.index_category).
         */
        static Type fromIndexCategory( int category )
        {
            switch( category ) {
                case 1: return PRIMARY_KEY;
                case 2: return FOREIGN_KEY;
                case 4: return UNIQUE_CONSTRAINT;
                default: return INDEX;
            }
        }
    }

    /**
     * The pages of a dbspace that hold a table or index. Page numbers start at 1.
     */
    public static class Pages
    {
        protected int _pageCount;
        protected int[] _tablePages;
        protected int[] _extensionPages;
        protected int[] _indexPages;

        /**
         * Returns the number of pages of the dbspace.
         */
        public int getPageCount()
        {
            return _pageCount;
        }

        public int[] getTablePages()
        {
            return _tablePages;
        }

        public int[] getExtensionPages()
        {
            return _extensionPages;
        }

        public int[] getIndexPages()
        {
            return _indexPages;
        }

        /**
         * Returns the number of runs of consecutive pages among the pages, in ascending order.
         */
        public static int getFragmentCount( int[] pages )
        {
            int count = 0;
            for( int i = 0; i < pages.length; i++ ) {
                if( i == 0 || pages[i] != pages[i - 1] + 1 ) {
                    count++;
                }
            }
            return count;
        }
    }

    protected String _objectName;
    protected long _tableId;
    protected String _objectOwner;
    protected long _ownerId;
    protected String _indexName;
    protected Long _indexId;
    protected Long _physicalIndexId;
    protected long _objectId;
    protected Type _type = Type.BASE;
    protected String _dbspace;
    protected Long _mainPageCount;
    protected Long _extPageCount;
    protected long _rowCount;
    protected long _rowSegmentCount;

    public SAFragmentation( SADatabase database )
    {
        super( database );
    }

    /**
     * Returns the name of the table.
     */
    public String getObjectName()
    {
        return _objectName;
    }

    public long getTableId()
    {
        return _tableId;
    }

    public String getObjectOwner()
    {
        return _objectOwner;
    }

    public long getOwnerId()
    {
        return _ownerId;
    }

    /**
     * Returns the name of the index, or <b>null</b> for a table.
     */
    public String getIndexName()
    {
        return _indexName;
    }

    public Long getIndexId()
    {
        return _indexId;
    }

    /**
     * Returns the id of the stored index that holds the index, or <b>null</b> when the index is
     * stored with the table or not at all.
     */
    public Long getPhysicalIndexId()
    {
        return _physicalIndexId;
    }

    public long getObjectId()
    {
        return _objectId;
    }

    public Type getType()
    {
        return _type;
    }

    public boolean isIndex()
    {
        return _type != Type.BASE;
    }

    public String getDbspace()
    {
        return _dbspace;
    }

    /**
     * Returns the number of table pages of a table, or <b>null</b> for an index.
     */
    public Long getTabPageCount()
    {
        return isIndex() ? null : _mainPageCount;
    }

    /**
     * Returns the number of pages of an index, or <b>null</b> for a table.
     */
    public Long getIdxPageCount()
    {
        return isIndex() ? _mainPageCount : null;
    }

    /**
     * Returns the number of extension pages of a table, or <b>null</b> for an index.
     */
    public Long getExtPageCount()
    {
        return _extPageCount;
    }

    /**
     * Returns the number of rows of a table, or of entries of an index.
     */
    public long getRowCount()
    {
        return _rowCount;
    }

    /**
     * Returns the number of pieces that the rows (or entries) are stored in.
     */
    public long getRowSegmentCount()
    {
        return _rowSegmentCount;
    }

    /**
     * Reads the pages of the dbspace that hold the table or index.
     */
    public Pages loadPages()
        throws SAException
    {
        Pages pages = new Pages();
        List<Integer> tablePages = new ArrayList<Integer>();
        List<Integer> extensionPages = new ArrayList<Integer>();
        List<Integer> indexPages = new ArrayList<Integer>();
        SAQuery query = _database.createQuery();
        try {
            query.open( "SELECT page_number, page_type FROM sa_fragmentation_page WHERE table_id = ? AND "
                + ( _indexId == null ? "index_id IS NULL ORDER BY page_number" : "index_id = ? ORDER BY page_number" ),
                _indexId == null ? new Object[] { _tableId } : new Object[] { _tableId, _indexId } );
            while( query.next() ) {
                String type = query.getString( 2 );
                ( "T".equals( type ) ? tablePages : "E".equals( type ) ? extensionPages : indexPages ).add( query.getInt( 1 ) );
            }
            query.open( "SELECT DB_EXTENDED_PROPERTY( 'FileSize', ? )", _dbspace );
            pages._pageCount = query.next() ? query.getInt( 1 ) : 0;
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "FRAGMENT_ERRM_LOAD_FAILED" ),
                new Object[] { getDisplayName() } ) );
            throw e;
        } finally {
            query.close();
        }
        pages._tablePages = _toArray( tablePages );
        pages._extensionPages = _toArray( extensionPages );
        pages._indexPages = _toArray( indexPages );
        for( int[] numbers : new int[][] { pages._tablePages, pages._extensionPages, pages._indexPages } ) {
            if( numbers.length > 0 ) {
                pages._pageCount = Math.max( pages._pageCount, numbers[numbers.length - 1] );
            }
        }
        return pages;
    }

    /**
     * Defragments the table or index: the server stores it anew in consecutive pages.
     */
    public void reorganize()
        throws SAException
    {
        try {
            _database.execute( getScript() );
        } catch( SAException e ) {
            String key;
            switch( _type ) {
                case BASE: key = "TABLE_ERRM_REORGANIZE_FAILED"; break;
                case PRIMARY_KEY: key = "INDEX_ERRM_REORGANIZE_FAILED_PKEY"; break;
                case FOREIGN_KEY: key = "INDEX_ERRM_REORGANIZE_FAILED_FKEY"; break;
                case UNIQUE_CONSTRAINT: key = "INDEX_ERRM_REORGANIZE_FAILED_UNIQUE"; break;
                default: key = "INDEX_ERRM_REORGANIZE_FAILED_INDEX"; break;
            }
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( key ), new Object[] { getDisplayName() } ) );
            throw e;
        }
    }

    public void load( SAQuery query )
        throws SAException
    {
        _objectName = query.getString( SAFragmentationSet.RSC_TABLE_NAME );
        _tableId = query.getLong( SAFragmentationSet.RSC_TABLE_ID );
        _objectOwner = query.getString( SAFragmentationSet.RSC_OWNER );
        _ownerId = query.getLong( SAFragmentationSet.RSC_OWNER_ID );
        _indexName = query.getString( SAFragmentationSet.RSC_INDEX_NAME );
        _indexId = _getNullableLong( query, SAFragmentationSet.RSC_INDEX_ID );
        _physicalIndexId = _getNullableLong( query, SAFragmentationSet.RSC_PHYSICAL_INDEX_ID );
        _objectId = query.getLong( SAFragmentationSet.RSC_OBJECT_ID );
        int category = query.getInt( SAFragmentationSet.RSC_INDEX_CATEGORY );
        _type = query.wasNull() ? Type.BASE : Type.fromIndexCategory( category );
        _dbspace = query.getString( SAFragmentationSet.RSC_DBSPACE );
        _mainPageCount = _getNullableLong( query, SAFragmentationSet.RSC_MAIN_PAGE_COUNT );
        _extPageCount = _getNullableLong( query, SAFragmentationSet.RSC_EXT_PAGE_COUNT );
        _rowCount = query.getLong( SAFragmentationSet.RSC_ROW_COUNT );
        _rowSegmentCount = query.getLong( SAFragmentationSet.RSC_ROW_SEGMENTS );
        _isLoaded = true;
    }

    public boolean modify()
    {
        return false;
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( _type._iconName, expanded );
    }

    /**
     * Returns the name of the index, or of the table.
     */
    public String getDisplayName()
    {
        return isIndex() ? _indexName : _objectName;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "FRAGMENT_TYPE_FRAGMENT" );
    }

    public Object getKey()
    {
        return _objectId;
    }

    /**
     * Returns the statement that reorganizes the table or index.
     */
    public String getScript()
    {
        String sql = "REORGANIZE TABLE " + _database.quoteIdentifier( _objectOwner ) + "." + _database.quoteIdentifier( _objectName );
        switch( _type ) {
            case BASE: return sql;
            case PRIMARY_KEY: return sql + " PRIMARY KEY";
            case FOREIGN_KEY: return sql + " FOREIGN KEY " + _database.quoteIdentifier( _indexName );
            default: return sql + " INDEX " + _database.quoteIdentifier( _indexName );
        }
    }

    protected static Long _getNullableLong( SAQuery query, int column )
        throws SAException
    {
        long value = query.getLong( column );
        return query.wasNull() ? null : Long.valueOf( value );
    }

    protected static int[] _toArray( List<Integer> numbers )
    {
        int[] array = new int[numbers.size()];
        for( int i = 0; i < array.length; i++ ) {
            array[i] = numbers.get( i );
        }
        return array;
    }
}
