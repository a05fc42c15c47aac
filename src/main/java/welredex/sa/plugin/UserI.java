package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SAUser;

/**
 * A user or group listed as an item (not a tree node); it can be copied onto an object to grant
 * permissions.
 */
public class UserI extends SQLAnyBaseItem
{
    public UserI( SQLAnyBaseContainer parent, SAUser user )
    {
        super( user.getName(), parent, user );
    }
}
