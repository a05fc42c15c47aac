package welredex.sa.plugin;

import com.sybase.sqlanywhere.db.DBIndex;
import com.sybase.sqlanywhere.db.DBIndexColumn;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAIndex;
import welredex.sa.SAIndexColumn;

import java.util.ArrayList;
import java.util.List;

/**
 * Index tree container.  Only the helper that turns a copied index
 * description back into an index is written yet; the container itself comes with the database's
 * Indexes folder.
 */
public class IndexTC
{
    /**
     * Builds a new primary key with the columns of an index description, for a new table.
     */
    public static SAIndex buildPrimaryKey(SADatabase database, DBIndex dbIndex)
        throws SAException
    {
        DBIndexColumn[] dbColumns = dbIndex.getColumns();
        if (dbColumns == null || dbColumns.length == 0) {
            throw new SAException(Support.getString("TABLEEDIT_ERRM_NO_COLUMNS"));
        }
        List<SAIndexColumn> columns = new ArrayList<SAIndexColumn>();
        for (DBIndexColumn dbColumn : dbColumns) {
            columns.add(new SAIndexColumn(dbColumn.getName(), dbColumn.isAscending()));
        }
        SAIndex primaryKey = new SAIndex(database);
        primaryKey.setType(SAIndex.IndexType.PKEY);
        primaryKey.setIndexName(dbIndex.getName());
        primaryKey.setColumns(columns);
        return primaryKey;
    }
}
