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
        { "DBSPACE_WIZ_WINT", "Create Dbspace" },
        { "DBSPACE_WIZ_WIZT_NAME", "Dbspace Name" },
        { "DBSPACE_WIZ_WIZD_NAME", "What do you want to name the new dbspace?" },
        { "DBSPACE_WIZ_SENT_NAME", "Specify a name for the dbspace. Tables, indexes and materialized views can then be created in it." },
        { "DBSPACE_WIZ_WIZT_FILE", "Dbspace File" },
        { "DBSPACE_WIZ_WIZD_FILE", "Which file holds the dbspace?" },
        { "DBSPACE_WIZ_SENT_FILE", "Specify the file of the dbspace. A relative file name is taken in the folder of the database file." },
        { "DBSPACE_ERRM_NAME_EMPTY", "You must specify a dbspace name." },
        { "DBSPACE_PREALLOC_DLG_WINT", "Preallocate Space for Dbspace '{0}'" },
        { "DBSPACE_PREALLOC_DLG_SENT_SIZE", "Dbspace '{0}' has {1} pages, {2} of them free. Specify how much space to add to its file." },
        { "DBSPACE_PREALLOC_DLG_LBCM_AMOUNT", "&Add:" },
        { "DBSPACE_PREALLOC_DLG_ERRM_AMOUNT_INVALID", "You must specify a whole number greater than zero." },
        { "DBSPACE_PROP_WINT", "Dbspace '{0}' Properties" },
        { "DBSPACE_PROP_LABC_PAGE_COUNT", "Pages:" },
        { "DBSPACE_PROP_LABC_FREE_PAGE_COUNT", "Free pages:" },
    };
}
