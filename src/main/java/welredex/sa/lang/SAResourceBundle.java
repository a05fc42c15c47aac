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
        { "DATABASE_ERRM_LOAD_CHECK_SET_FAILED", "The set of check constraints could not be read from the database." },
        { "TABLE_TYPE_TABLE", "Table" },
        { "TABLE_TYPE_GBLTEMP", "Global Temporary Table" },
        { "TABLE_TYPE_PROXY", "Proxy Table" },
        { "TABLE_ERRM_SEARCH_FAILED", "The set of tables and related objects could not be read from the database." },
        { "COLUMN_TYPE_COLUMN", "Column" },
        { "CHECK_TYPE_TABLECHECK", "Table Check Constraint" },
        { "CHECK_TYPE_COLUMNCHECK", "Column Check Constraint" },
        { "CHECK_ERRM_LOAD_FAILED_TABLECHECK", "The table check constraint '{0}' could not be read from the database." },
        { "CHECK_ERRM_LOAD_FAILED_COLUMNCHECK", "The column check constraint '{0}' could not be read from the database." },
        { "CHECK_ERRM_DELETE_FAILED_TABLECHECK", "The table check constraint '{0}' could not be deleted from the database." },
        { "CHECK_ERRM_DELETE_FAILED_COLUMNCHECK", "The column check constraint '{0}' could not be deleted from the database." },
        { "CHECK_ERRM_WAS_DELETED_TABLECHECK", "The table check constraint '{0}' no longer exists in the database." },
        { "CHECK_ERRM_WAS_DELETED_COLUMNCHECK", "The column check constraint '{0}' no longer exists in the database." },
        { "INDEX_TYPE_PKEY", "Primary Key Index" },
        { "INDEX_TYPE_PKEY_CONSTRAINT", "Primary Key Constraint" },
        { "INDEX_TYPE_FKEY", "Foreign Key Index" },
        { "INDEX_TYPE_FKEY_CONSTRAINT", "Foreign Key Constraint" },
        { "INDEX_TYPE_UNIQUE", "Unique Constraint Index" },
        { "INDEX_TYPE_UNIQUE_CONSTRAINT", "Unique Constraint" },
        { "INDEX_TYPE_INDEX", "Index" },
        { "INDEX_ERRM_SEARCH_FAILED", "The set of indexes and related objects could not be read from the database." },
        { "INDEXCOL_TYPE_INDEXCOL", "Column" },
        { "TXTINDEX_TYPE_TXTINDEX", "Text Index" },
        { "TRIGGER_TYPE_TRIGGER", "Trigger" },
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
