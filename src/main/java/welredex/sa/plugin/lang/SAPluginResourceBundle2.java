package welredex.sa.plugin.lang;

import java.util.ListResourceBundle;

/**
 * English strings of the plug-in that no other bundle holds.
 */
public class SAPluginResourceBundle2 extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
        { "CONNECT_WINT_CONNECT", "Connect" },
        { "CONNECT_LABC_PASSWORD", "Password:" },
        { "CONNECT_CHKB_CREATE", "Create the database if the file does not exist" },
        { "CONNECT_ERRM_USER_EMPTY", "You must specify a user." },
        { "CONNECT_ERRM_PASSWORD_EMPTY", "You must specify the user's password." },
        { "CONNECT_ERRM_FILE_EMPTY", "You must specify a database file." },
        { "CONNECT_ERRM_FAILED", "Could not connect to the database '{0}':\n{1}" },
        { "CHKB_SEARCH_OPTION_MATCH_CASE", "Match &case" },
        { "TABLE_WIZ_WIZT_NAME", "Name the new table" },
        { "TABLE_WIZ_WIZD_NAME", "Its columns are added on its Columns tab; saving them creates the table." },
        { "TABLE_CLUSTERED_DLG_WINT", "Set Clustered Index" },
        { "TABLE_CLUSTERED_DLG_NONE", "(None)" },
        { "TABLE_UNLOAD_DLG_WINT", "Unload Data" },
        { "TABLE_UNLOAD_DLG_LABC_DIRECTORY", "Directory:" },
        { "TABLE_UNLOAD_DLG_ERRM_DIRECTORY", "You must specify an existing directory." },
        { "TABLE_PROPERTIES_WINT", "{0} Properties" },
        { "COLUMN_DUPLICATE_DLG_WINT", "Paste Column" },
        { "CHECK_DUPLICATE_DLG_WINT", "Paste Check Constraint" },
        { "INDEX_WIZ_WIZT", "Name the index and choose its columns" },
        { "PKEY_WIZ_WIZT", "Choose the columns of the primary key" },
        { "PROXY_WIZ_WIZT", "Name the proxy table and its remote location" },
    };
}
