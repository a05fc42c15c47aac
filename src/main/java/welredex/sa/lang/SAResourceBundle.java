package welredex.sa.lang;

import java.util.ListResourceBundle;

/**
 * English strings of the object model: the base bundle of the family, used for every locale
 * that has no bundle of its own.
 */
public class SAResourceBundle extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
        { "PERM_TYPE_SELECT", "SELECT" },
        { "PERM_TYPE_INSERT", "INSERT" },
        { "PERM_TYPE_DELETE", "DELETE" },
        { "PERM_TYPE_UPDATE", "UPDATE" },
        { "PERM_TYPE_ALTER", "ALTER" },
        { "PERM_TYPE_REFERENCES", "REFERENCES" },
        { "PERM_TYPE_EXECUTE", "EXECUTE" },
        { "PERM_TYPE_USAGE", "Usage" },
        { "PERM_TYPE_CREATE", "Create" },
    };
}
