/*
 * Models one text index of a table, filled from a row of the SATextIndexSet query either when the
 * set loads or when load(boolean) reloads it by object id. Display strings and the icon come from
 * the loaded fields, while the indexed columns are fetched by a separate query on each call to
 * getDisplayColumns. delete drops the index in the database and only then removes it from the text
 * index set, unloads it and destroys it.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents a text index of a table: its columns, dbspace and how it is refreshed.
 */
public class SATextIndex extends SAObject<SATextIndex>
{
    protected long _tableId;
    protected long _indexId;
    protected long _objectId;
    protected String _name;
    protected String _tableName;
    protected String _tableOwner;
    protected String _dbspace;
    protected String _comment;
    protected int _refreshType;

    public SATextIndex( SADatabase database )
    {
        super( database );
    }

    public long getTableId()
    {
        return _tableId;
    }

    public String getTableName()
    {
        return _tableName;
    }

    public String getTableOwner()
    {
        return _tableOwner;
    }

    public String getDbspace()
    {
        return _dbspace;
    }

    public String getComment()
    {
        return _comment;
    }

    /**
     * Returns the localized refresh type: manual (1), automatic (2) or immediate (3).
     */
    public String getDisplayRefreshType()
    {
        // Any value other than 2 or 3 is shown as manual, so an unexpected code still yields a
        // label.
        return SAUtils.getLocalizedString( _refreshType == 2 ? "TXTINDEX_REFRESH_TYPE_AUTO"
            : _refreshType == 3 ? "TXTINDEX_REFRESH_TYPE_IMMEDIATE" : "TXTINDEX_REFRESH_TYPE_MANUAL" );
    }

    /**
     * Returns the indexed columns for display: a, b.
     */
    public String getDisplayColumns()
        throws SAException
    {
        List<String> columns = new ArrayList<String>();
        SAQuery query = _database.createQuery();
        try {
            // Columns are matched by table and index id and ordered by their position in the
            // index, so an index on title then body gives "title, body"; with no rows the result
            // is an empty string.
            query.open( "SELECT C.column_name FROM SYS.SYSIDXCOL X JOIN SYS.SYSTABCOL C "
                + "ON C.table_id = X.table_id AND C.column_id = X.column_id "
                + "WHERE X.table_id = ? AND X.index_id = ? ORDER BY X.sequence", _tableId, _indexId );
            while( query.next() ) {
                columns.add( query.getString( 1 ) );
            }
        } catch( SAException e ) {
            // The failure is rethrown with a message naming this index, and the finally block
            // still closes the query.
            e.setLocalizedMessage( _getMessage( "TXTINDEX_ERRM_LOAD_COLUMN_SET_FAILED" ) );
            throw e;
        } finally {
            query.close();
        }
        return String.join( ", ", columns );
    }

    public void load( boolean forceLoad )
        throws SAException
    {
        if( _isLoaded && !forceLoad ) {
            return;
        }
        // The reload narrows the set query to this index's object id, the same value getKey
        // returns.
        SAObjectLoader.load( this, () -> _database.getTextIndexSet(), () -> _getMessage( "TXTINDEX_ERRM_LOAD_FAILED" ),
            () -> _getMessage( "TXTINDEX_ERRM_WAS_DELETED" ), SATextIndexSet.SQL_SELECT + " AND I.object_id = ?", _objectId );
    }

    /**
     * Reads a row of the SATextIndexSet query.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _tableId = query.getLong( 1 );
        _indexId = query.getLong( 2 );
        _objectId = query.getLong( 3 );
        _name = query.getString( 4 );
        _tableName = query.getString( 5 );
        _tableOwner = query.getString( 6 );
        // Column 7, T.creator, is not read.
        _dbspace = query.getString( 8 );
        _comment = query.getString( 9 );
        _refreshType = query.getInt( 10 );
        _isLoaded = true;
    }

    public boolean modify()
    {
        return false;
    }

    public void delete()
        throws SAException
    {
        try {
            _database.execute( "DROP TEXT INDEX " + _database.quoteIdentifier( _name ) + " ON "
                + _database.quoteIdentifier( _tableOwner ) + "." + _database.quoteIdentifier( _tableName ) );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "TXTINDEX_ERRM_DELETE_FAILED" ) );
            throw e;
        }
        // Reached only when the drop succeeded, so a failed drop leaves the index in the set and
        // loaded.
        _database.getTextIndexSet().objectRemoved( this );
        unload();
        destroy();
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "textindex", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "TXTINDEX_TYPE_TXTINDEX" );
    }

    public Object getKey()
    {
        return _objectId;
    }

    protected String _getMessage( String key )
    {
        // The display name fills the first placeholder of the localized message.
        return MessageText.format( SAUtils.getLocalizedString( key ), new Object[] { getDisplayName() } );
    }
}
