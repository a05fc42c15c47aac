package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SAUser;

/**
 * A user or group of the database: a node under the Users and Groups folder (or the SQL Remote
 * users folder), listed with the columns of UserSetTC's headings.
 */
public class UserTC extends SQLAnyBaseContainer
{
    protected SAUser _user;

    public UserTC( SQLAnyBaseContainer parent, SAUser user )
    {
        super( user.getName(), false, parent, user, null );
        _user = user;
    }

    public SAUser getUser()
    {
        return _user;
    }

    /**
     * Returns the text of a column of UserSetTC's headings.
     */
    @Override
    public String getDisplayName( int column )
    {
        switch( column ) {
            case UserSetTC.COL_NAME:
                return _user.getName();
            case UserSetTC.COL_TYPE:
                return _user.getDisplayType();
            case UserSetTC.COL_COMMENT:
                return SQLAnyUtils.compressWhitespace( _user.getComment() );
            default:
                return null;
        }
    }

    @Override
    public String getSCItemType()
    {
        return _user.getDisplayType();
    }

    @Override
    public void releaseResources()
    {
        _user = null;
        super.releaseResources();
    }
}
