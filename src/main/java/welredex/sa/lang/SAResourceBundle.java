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
        { "DATABASE_ERRM_LOAD_MLUSER_SET_FAILED", "The set of synchronization users could not be read from the database." },
        { "DATABASE_ERRM_LOAD_PUB_SET_FAILED", "The set of publications could not be read from the database." },
        { "DATABASE_ERRM_LOAD_MLSUB_SET_FAILED", "The set of synchronization subscriptions could not be read from the database." },
        { "MLUSER_TYPE_MLUSER", "Synchronization User" },
        { "MLUSER_ERRM_LOAD_FAILED", "The synchronization user '{0}' could not be read from the database." },
        { "MLUSER_ERRM_CREATE_FAILED", "The synchronization user '{0}' could not be created in the database." },
        { "MLUSER_ERRM_MODIFY_FAILED", "The synchronization user '{0}' could not be modified in the database." },
        { "MLUSER_ERRM_DELETE_FAILED", "The synchronization user '{0}' could not be deleted from the database." },
        { "MLUSER_ERRM_WAS_DELETED", "The synchronization user '{0}' no longer exists in the database." },
        { "PUB_TYPE_PUB", "Publication" },
        { "MLSUB_TYPE_MLSUB", "Synchronization subscription" },
        { "MLSUB_ERRM_LOAD_FAILED", "The synchronization subscription '{0}' could not be read from the database." },
        { "MLSUB_ERRM_WAS_DELETED", "The synchronization subscription '{0}' no longer exists in the database." },
        { "SYNCPROF_TYPE_SYNCPROF", "Synchronization profile" },
        { "SYNCPROF_ERRM_LOAD_FAILED", "The synchronization profile '{0}' could not be read from the database." },
        { "SYNCPROF_ERRM_MODIFY_FAILED", "The synchronization profile '{0}' could not be modified in the database." },
        { "SYNCPROF_ERRM_WAS_DELETED", "The synchronization profile '{0}' no longer exists in the database." },
        { "ML_CONN_TYPE_TCPIP", "TCP/IP" },
        { "ML_CONN_TYPE_TLS", "TLS" },
        { "ML_CONN_TYPE_HTTP", "HTTP" },
        { "ML_CONN_TYPE_HTTPS", "HTTPS" },
        { "ML_SIZE_UNITS_BYTES", "bytes" },
        { "ML_SIZE_UNITS_KILOBYTES", "kilobytes" },
        { "ML_SIZE_UNITS_MEGABYTES", "megabytes" },
        { "ML_SIZE_UNITS_GIGABYTES", "gigabytes" },
        { "ML_SIZE_UNITS_PERCENT", "percentage of physical memory" },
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
