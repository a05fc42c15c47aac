package welredex.sa;

import javax.swing.Icon;

/**
 * Represents a column of a view: its name, data type, whether it allows nulls, and its comment.
 * A view's columns follow from its query; they are read, not written.
 */
public class SAViewColumn extends SAObject<SAViewColumn>
{
    /**
     * The column positions of SQL_SELECT.
     */
    static final int RSC_COLUMN_ID = 1;
    static final int RSC_OBJECT_ID = 2;
    static final int RSC_NAME = 3;
    static final int RSC_TYPE = 4;
    static final int RSC_NULLS = 5;
    static final int RSC_REMARKS = 6;

    static final String SQL_SELECT =
        "SELECT C.column_id, C.object_id, C.column_name, C.base_type_str, C.nulls, R.remarks " +
        "FROM SYS.SYSTABCOL C LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = C.object_id " +
        "WHERE C.table_id = ? ORDER BY C.column_id";

    protected long _columnId;
    protected long _objectId;
    protected String _name;
    protected String _dataType;
    protected boolean _allowsNulls;
    protected String _comment;

    public SAViewColumn( SAView view )
    {
        super( view.getDatabase() );
    }

    public long getColumnId()
    {
        return _columnId;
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
     * Returns the data type as the catalog gives it, with its size; empty when the query's
     * expression has no declared type.
     */
    public String getDataType()
    {
        return _dataType;
    }

    public boolean allowsNulls()
    {
        return _allowsNulls;
    }

    public String getComment()
    {
        return _comment;
    }

    /**
     * Reads a row of the SAViewColumnSet query.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _columnId = query.getLong( RSC_COLUMN_ID );
        _objectId = query.getLong( RSC_OBJECT_ID );
        _name = query.getString( RSC_NAME );
        _dataType = query.getString( RSC_TYPE );
        _allowsNulls = !"N".equals( query.getString( RSC_NULLS ) );
        _comment = query.getString( RSC_REMARKS );
        _isLoaded = true;
    }

    public boolean modify()
    {
        return false;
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
        return SAUtils.getLocalizedString( "VIEWCOL_TYPE_VIEWCOL" );
    }

    public Object getKey()
    {
        return _objectId;
    }

}
