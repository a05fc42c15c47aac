/*
 * Builds the catalog query that loads table and column check constraints, skipping owners listed
 * in dbx_filter_list, and keeps an already loaded set in step when a table is renamed or when a
 * table or user goes away. getQuerySQL returns either the full ordered query or a lookup of one
 * constraint by name, table and owner. The instance override always asks for the full query, and
 * getObjectInstance supplies empty SACheckConstraint objects bound to the same database. The
 * maintenance methods do nothing until the set has been loaded.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class SACheckConstraintSet extends SAObjectSet<SACheckConstraint> {

  /**
   * These are 1-based positions in the SELECT list of SQL_SELECT, so they must change with any
   * change to its column order.
   */
  protected static final int RSC_CONSTRAINT_ID = 1;
  protected static final int RSC_TABLE_ID = 2;
  protected static final int RSC_OWNER_ID = 3;
  protected static final int RSC_CONSTRAINT_NAME = 4;
  protected static final int RSC_TABLE_NAME = 5;
  protected static final int RSC_TABLE_OWNER = 6;
  protected static final int RSC_TABLE_TYPE = 7;
  protected static final int RSC_CONSTRAINT_TYPE = 8;
  protected static final int RSC_COLUMN_ID = 9;
  protected static final int RSC_COLUMN_NAME = 10;
  protected static final int RSC_CHECK_DEFN = 11;

  /**
   * The LEFT OUTER JOIN on SYSTABCOL keeps a constraint whose ref_object_id matches no column,
   * with C.column_id and C.column_name left null.
   */
  protected static final String SQL_SELECT = "SELECT" + " S.constraint_id,"
      + " T.table_id," + " T.creator," + " S.constraint_name,"
      + " T.table_name," + " U.user_name," + " T.table_type,"
      + " S.constraint_type," + " C.column_id," + " C.column_name,"
      + " K.check_defn" + " FROM SYS.SYSCONSTRAINT S" + " JOIN SYS.SYSTAB T"
      + " ON T.object_id = S.table_object_id" + " JOIN SYS.SYSUSER U"
      + " ON U.user_id = T.creator" + " LEFT OUTER JOIN SYS.SYSTABCOL C"
      + " ON C.object_id = S.ref_object_id" + " JOIN SYS.SYSCHECK K"
      + " ON K.check_id = S.constraint_id"
      + " WHERE S.constraint_type IN ( 'T', 'C' )"
      + " AND U.user_id NOT IN (" + "SELECT creator"
      + " FROM dbx_filter_list" + ")";

  /**
   * The placeholders sit inside single quotes, so the values put in must already be escaped by
   * prepareString.
   */
  protected static final String SQL_SELECT_CHECK = SQL_SELECT
      + " AND S.constraint_name = '{0}'" + " AND T.table_name = '{1}'"
      + " AND U.user_name = '{2}'";

  protected static final String SQL_SELECT_CHECKS = SQL_SELECT
      + " ORDER BY S.constraint_name, T.table_name, U.user_name";

  public static String getQuerySQL(SADatabase parent, String constraintName,
      String tableName, String userName) {

    String sql;

    // Mixed input fails; for example, a constraint and table name with a null owner reaches the
    // exception below.
    if (constraintName == null && tableName == null && userName == null) {
      sql = SQL_SELECT_CHECKS;
    } else if (constraintName != null && tableName != null && userName != null) {
      constraintName = parent.prepareString(constraintName);
      tableName = parent.prepareString(tableName);
      userName = parent.prepareString(userName);

      sql = MessageText.format(SQL_SELECT_CHECK, new Object[] { constraintName,
          tableName, userName });
    } else {
      throw new IllegalArgumentException(
          "Constraint name, table name and table owner must be either all null or all non-null");
    }

    return sql;
  }

  public SACheckConstraintSet(SADatabase parent) {
    super(parent);
  }

  @Override
  public String getQuerySQL() {
    return getQuerySQL(_database, null, null, null);
  }

  @Override
  public String getQueryExceptionMessage() {
    return SAUtils.getLocalizedString("DATABASE_ERRM_LOAD_CHECK_SET_FAILED");
  }

  @Override
  public SACheckConstraint getObjectInstance() {
    return new SACheckConstraint(_database);
  }

  protected void _tableRenamed(long tableId, String newName) throws SAException {
    // With nothing cached, there is nothing to rename.
    if (!_isLoaded) {
      return;
    }
    Iterator<SACheckConstraint> itr = _objects.iterator();
    while (itr.hasNext()) {
      SACheckConstraint check = itr.next();
      if (check.getTableId() == tableId) {
        check._tableName = newName;
        // objectChanged is called once for each check on the renamed table.
        objectChanged(check);
      }
    }
  }

  protected void _removeAllForUser(long userId) throws SAException {
    if (!_isLoaded) {
      return;
    }
    // Copying _objects first lets _removeAndDestroyObject change the set without breaking this
    // loop, and LinkedHashSet keeps the original order.
    Iterator<SACheckConstraint> itr = new LinkedHashSet<SACheckConstraint>(
        _objects).iterator();
    while (itr.hasNext()) {
      SACheckConstraint check = itr.next();
      if (check.getOwnerId() == userId) {
        _removeAndDestroyObject(check);
      }
    }
  }

  protected void _removeAllForTable(long tableId) throws SAException {
    if (!_isLoaded) {
      return;
    }
    // A copy is iterated for the same reason as in _removeAllForUser.
    Iterator<SACheckConstraint> itr = new LinkedHashSet<SACheckConstraint>(
        _objects).iterator();
    while (itr.hasNext()) {
      SACheckConstraint check = itr.next();
      if (check.getTableId() == tableId) {
        _removeAndDestroyObject(check);
      }
    }
  }

}
