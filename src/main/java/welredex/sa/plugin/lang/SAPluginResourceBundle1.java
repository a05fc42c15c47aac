package welredex.sa.plugin.lang;

import java.util.ListResourceBundle;

/**
 * English strings of the plug-in: the base bundle of the family, used for every locale that
 * has no bundle of its own.
 */
public class SAPluginResourceBundle1 extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
        { "PERM_TABP_SORT_MENU_NAME", "&Name" },
        { "PERM_TABP_TBLH_ABRV_NAME", "" },
        { "PERM_TABP_SORT_MENU_OWNER", "&Owner" },
        { "PERM_TABP_TBLH_ABRV_OWNER", "" },
        { "PERM_TABP_SORT_MENU_COLUMN_ID", "Co&lumn ID" },
        { "PERM_TABP_TBLH_ABRV_COLUMN_ID", "ID" },
        { "PERM_TABP_SORT_MENU_GRANTEE", "&Grantee" },
        { "PERM_TABP_TBLH_ABRV_GRANTEE", "" },
        { "PERM_TABP_SORT_MENU_GRANTORS", "Gran&tors" },
        { "PERM_TABP_TBLH_ABRV_GRANTORS", "" },
        { "PERM_TABP_SORT_MENU_SELECT", "&Select Permission" },
        { "PERM_TABP_TBLH_ABRV_SELECT", "S" },
        { "PERM_TABP_SORT_MENU_INSERT", "&Insert Permission" },
        { "PERM_TABP_TBLH_ABRV_INSERT", "I" },
        { "PERM_TABP_SORT_MENU_DELETE", "&Delete Permission" },
        { "PERM_TABP_TBLH_ABRV_DELETE", "D" },
        { "PERM_TABP_SORT_MENU_UPDATE", "&Update Permission" },
        { "PERM_TABP_TBLH_ABRV_UPDATE", "U" },
        { "PERM_TABP_SORT_MENU_ALTER", "&Alter Permission" },
        { "PERM_TABP_TBLH_ABRV_ALTER", "A" },
        { "PERM_TABP_SORT_MENU_REFERENCES", "&References Permission" },
        { "PERM_TABP_TBLH_ABRV_REFERENCES", "R" },
        { "PERM_TABP_SORT_MENU_EXECUTE", "&Execute Permission" },
        { "PERM_TABP_TBLH_ABRV_EXECUTE", "Execute" },
        { "PERM_TABP_SORT_MENU_USAGE", "Usa&ge Permission" },
        { "PERM_TABP_TBLH_ABRV_USAGE", "Usage" },
        { "PERM_TABP_SORT_MENU_CREATE", "&Create Permission" },
        { "PERM_TABP_TBLH_ABRV_CREATE", "Create" },
    };
}
