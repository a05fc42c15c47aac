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
        { "SAPLUGIN_FOLD_FLDR_SQL_ANYWHERE", "Database Server 12" },
        { "MLUSER_FOLD_FLDR_MOBILINK_USERS", "Synchronization Users" },
        { "TSKL_CONNECTED_DATABASES", "Connected Databases" },
        { "TSKL_OTHER_DATABASES", "Other Databases" },
        { "TSKL_OTHER", "Other Tasks" },
        { "TSKL_DEBUG", "Debugging Tasks" },
        { "TSKL_PROFILE", "Application Profiling Tasks" },
        { "TSKL_MLUSER_DESIGN", "Synchronization User Tasks" },
        { "TASK_CREATE_MLUSER", "Create a synchronization user" },
        { "TASK_WORK_WITH_SERVER", "Work with server '{0}'" },
        { "TASK_WORK_WITH_DATABASE", "Work with database '{0}'" },
        { "TASK_DEBUG_TRIGGER", "View the triggers that can be debugged" },
        { "TASK_DEBUG_PROC", "View the stored procedures and functions that can be debugged" },
        { "TASK_DEBUG_EVENT", "View the events that can be debugged" },
        { "TASK_PROFILE_DATABASE_RESULTS", "Examine the profiling information for all triggers, procedures, functions, and events in the database" },
        { "TASK_DATABASE_CONNECT", "Connect to a database" },
        { "TASK_DATABASE_CONNECT_ANOTHER", "Connect to another database" },
        { "TASK_HOME", "Home" },
        { "TASK_DATABASE_ON_SERVER", "{0} on server '{1}'" },
        { "TASK_PLUGIN_DESIGN", "View and edit the schema or maintain a database" },
        { "TASK_PLUGIN_DEBUG", "Debug procedures, functions, triggers, and events in a database" },
        { "TASK_PLUGIN_PROFILE", "Profile a database application" },
        { "TASK_OTHER_SA", "Other Database Server Tasks" },
        { "TASK_SA_HELP", "Help on the database server" },
        { "SERVER_TABP_SORT_MENU_NAME", "&Name" },
        { "SERVER_TABP_TBLH_ABRV_NAME", "" },
        { "SERVER_TABP_SORT_MENU_TYPE", "&Type" },
        { "SERVER_TABP_TBLH_ABRV_TYPE", "" },
        { "SERVER_TABP_SORT_MENU_PRODUCT", "&Product" },
        { "SERVER_TABP_TBLH_ABRV_PRODUCT", "" },
        { "SERVER_TABP_SORT_MENU_VERSION", "&Version" },
        { "SERVER_TABP_TBLH_ABRV_VERSION", "" },
        { "SERVER_TABP_SORT_MENU_COMPUTER", "&Computer" },
        { "SERVER_TABP_TBLH_ABRV_COMPUTER", "" },
        { "SERVER_TABP_SORT_MENU_OPERATING_SYSTEM", "&Operating System" },
        { "SERVER_TABP_TBLH_ABRV_OPERATING_SYSTEM", "" },
        { "SERVER_TABP_SORT_MENU_OPERATING_SYSTEM_VERSION", "Operating System Ve&rsion" },
        { "SERVER_TABP_TBLH_ABRV_OPERATING_SYSTEM_VERSION", "" },
        { "MLUSER_TABP_SORT_MENU_NAME", "&Name" },
        { "MLUSER_TABP_TBLH_ABRV_NAME", "" },
        { "MLUSER_TABP_SORT_MENU_SYNC_ID", "S&ynchronization ID" },
        { "MLUSER_TABP_TBLH_ABRV_SYNC_ID", "Sync ID" },
        { "MLUSER_TABP_SORT_MENU_PROTOCOL", "Pr&otocol" },
        { "MLUSER_TABP_TBLH_ABRV_PROTOCOL", "" },
        { "MLUSER_TABP_SORT_MENU_CONNECTION_PARAMETERS", "&Connection Parameters" },
        { "MLUSER_TABP_TBLH_ABRV_CONNECTION_PARAMETERS", "" },
        { "MLUSER_TABP_SORT_MENU_EXTENDED_OPTIONS", "E&xtended Options" },
        { "MLUSER_TABP_TBLH_ABRV_EXTENDED_OPTIONS", "" },
        { "MNAM_MODE", "&Mode" },
        { "MODE_MENU_DESIGN", "&Design" },
        { "MODE_MHNT_DESIGN", "Design procedures, functions, triggers, and events." },
        { "MODE_MENU_DEBUG", "&Debug" },
        { "MODE_MHNT_DEBUG", "Debug procedures, functions, triggers, and events." },
        { "MODE_MENU_PROFILE", "Application &Profiling" },
        { "MODE_MHNT_PROFILE", "Profile a database application." },
        { "HLPM_MENU_HELP_TOPICS", "&Help Topics" },
        { "HLPM_MHNT_HELP_TOPICS", "Opens the help for the database server." },
        { "MLUSER_TABP_CREA_MENE_MOBILINK_USER", "&Synchronization User..." },
        { "CREA_MHNT_NEW_MOBILINK_USER", "Creates a new synchronization user." },
        { "CREA_TTIP_NEW_MOBILINK_USER", "New Synchronization User" },
        { "SAPLUGIN_FOLD_CTXT_MENE_CONNECT", "&Connect..." },
        { "DATABASE_CTXT_MNAM_SYNC_SCHEMA_CHANGE", "Sy&nchronization Schema Change" },
        { "DATABASE_CTXT_MENE_START_SYNC_SCHEMA_CHANGE", "&Start..." },
        { "DATABASE_CTXT_MHNT_START_SYNC_SCHEMA_CHANGE", "Marks the start of a synchronization schema change." },
        { "MLUSER_CTXT_MENU_DELETE", "&Delete" },
        { "MLUSER_CTXT_MENU_PROPERTIES", "P&roperties" },
    };
}
