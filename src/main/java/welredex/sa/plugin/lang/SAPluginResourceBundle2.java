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
        { "BTTE_BROWSE", "B&rowse..." },
        { "LBCM_DATABASE_FILE", "&Database file:" },
        { "ERRM_FILE_NAME_EMPTY", "You must specify a file name." },
        { "STARTDB_DLG_WINT", "Start a Database on Server '{0}'" },
        { "STARTDB_DLG_SENT_FILE", "Specify the database file to start. A relative file name is taken in the server's folder. The database runs until it is stopped." },
        { "CREATEDB_WIZ_WINT", "Create Database" },
        { "CREATEDB_WIZ_WIZT_FILE", "Database File" },
        { "CREATEDB_WIZ_WIZD_FILE", "Where do you want to save the new database?" },
        { "CREATEDB_WIZ_SENT_FILE", "Specify a new file for the database on server '{0}'. A relative file name is taken in the server's folder. The new database does not run until it is started or connected to." },
        { "CREATEDB_WIZ_WIZT_SETTINGS", "Page Size and Collation" },
        { "CREATEDB_WIZ_WIZD_SETTINGS", "How is the database to store its data?" },
        { "CREATEDB_WIZ_LBCM_PAGE_SIZE", "&Page size (bytes):" },
        { "CREATEDB_WIZ_LBCM_COLLATION", "&Collation sequence:" },
        { "CREATEDB_WIZ_WIZT_USER", "Database Administrator" },
        { "CREATEDB_WIZ_WIZD_USER", "Who is the first user of the new database? This user has DBA authority." },
        { "CREATEDB_WIZ_LBCM_USER", "&User:" },
        { "CREATEDB_WIZ_LBCM_PASSWORD", "&Password:" },
        { "CREATEDB_WIZ_LBCM_CONFIRM_PASSWORD", "C&onfirm password:" },
        { "RESTOREDB_WIZ_WINT", "Restore Database" },
        { "RESTOREDB_WIZ_WIZT_ARCHIVE", "Archive" },
        { "RESTOREDB_WIZ_WIZD_ARCHIVE", "Which archive do you want to restore?" },
        { "RESTOREDB_WIZ_SENT_ARCHIVE", "Specify the archive of a database on server '{0}'. A relative file name is taken in the server's folder." },
        { "RESTOREDB_WIZ_LBCM_ARCHIVE", "&Archive file:" },
        { "RESTOREDB_WIZ_WIZT_FILE", "Database File" },
        { "RESTOREDB_WIZ_WIZD_FILE", "Where do you want to restore the database?" },
        { "RESTOREDB_WIZ_SENT_FILE", "Specify a new file for the restored database. A relative file name is taken in the server's folder." },
        { "ERASEDB_WIZ_WINT", "Erase Database" },
        { "ERASEDB_WIZ_WIZT_FILE", "Database File" },
        { "ERASEDB_WIZ_WIZD_FILE", "Which database do you want to erase?" },
        { "ERASEDB_WIZ_SENT_FILE", "Specify the file of a database on server '{0}' to erase from the disk. A relative file name is taken in the server's folder. A database that runs cannot be erased: stop it first." },
        { "SERVER_PROP_WINT", "Server '{0}' Properties" },
        { "SERVERSTAT_TABP_SORT_MENU_VALUE", "&Value" },
        { "PERFMON_SENT_CHOOSE_STATISTICS", "To chart a statistic, select it in the Statistics tab and choose Add to Performance Monitor from its menu." },
        { "ERRM_NO_PRINTER", "No printer is installed." },
        { "SQLEDIT_CTXT_MHNT_REVERT", "Discards the changes and shows the SQL that the database holds." },
        { "SQLEDIT_MENU_FILE", "&File" },
        { "VIEW_WIZ_WINT_VIEW", "Create View" },
        { "VIEW_WIZ_WINT_MATVIEW", "Create Materialized View" },
        { "VIEW_WIZ_WIZT_NAME", "Name and Owner" },
        { "VIEW_WIZ_WIZD_NAME_VIEW", "What do you want to name the new view, and who owns it?" },
        { "VIEW_WIZ_WIZD_NAME_MATVIEW", "What do you want to name the new materialized view, who owns it, and where are its rows stored?" },
        { "VIEW_WIZ_LBCM_NAME", "&Name:" },
        { "VIEW_WIZ_LBCM_OWNER", "&Owner:" },
        { "VIEW_WIZ_LBCM_DBSPACE", "&Dbspace:" },
        { "VIEW_WIZ_LBCM_COMMENT", "&Comment:" },
        { "VIEW_WIZ_WIZT_SQL", "SQL" },
        { "VIEW_WIZ_WIZD_SQL_VIEW", "Complete the statement that creates the view: replace the comments with the view's columns and SELECT statement." },
        { "VIEW_WIZ_WIZD_SQL_MATVIEW", "Complete the statement that creates the materialized view: replace the comments with its columns and SELECT statement. Its rows are stored when it is refreshed." },
        { "VIEW_PROP_WINT_VIEW", "View '{0}' Properties" },
        { "VIEW_PROP_WINT_MATVIEW", "Materialized View '{0}' Properties" },
        { "VIEW_PROP_CHKB_USED_IN_OPTIMIZATION", "&Used in optimization" },
        { "VIEW_REFRESH_DLG_WINT", "Refresh Data" },
        { "VIEW_REFRESH_DLG_SENT", "The rows of the materialized views are replaced by those of their queries." },
        { "VIEW_REFRESH_DLG_LBCM_MODE", "&Read the tables with:" },
    };
}
