/*
 * Supplies the Swing table model for a permission editor grid of fifteen fixed columns: identity
 * columns for the object, owner, column name and id, grantee and grantors, then nine permission
 * columns. Static arrays indexed by the COL_ constants hold header text, tooltips, sort-menu
 * labels and mnemonics, widths and alignments, all built once at class initialization from
 * localized strings. Rows live in a Vector of PermEditorRow set through setDataVector.
 * getComparable serves as both the cell value and the sort key. Every sort runs Collections.sort
 * with the comparator created for this model, after sort() has recorded the column and direction.
 */
package welredex.sa.plugin.permeditor;

import com.sybase.util.EmbeddedMnemonic;

import welredex.sa.SAPermType;
import welredex.sa.SAPermValue;
import welredex.sa.SAPerms;
import welredex.sa.plugin.Support;

import java.util.Collections;
import java.util.Vector;

import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

/**
 * Table model for view and edit permissions.
 */
public class PermEditorTableModel extends AbstractTableModel {
  /**
   * Must equal the length of every per-column array below. getColumnCount reports this constant,
   * while the static block sizes its arrays from COLUMN_SORT_MENU_ITEMS.length, so the two have to
   * change together.
   */
  public static final int                          COLUMN_COUNT                        = 15;
  /**
   * Column indexes double as positions in every static per-column array. Indexes 0 through 5
   * describe the permission's target and grantee, and 6 through 14 map one-to-one to SAPermType
   * values through getPermTypeForColumn.
   */
  public static final int                          COL_NAME                            = 0;
  public static final int                          COL_OWNER                           = 1;
  public static final int                          COL_COLUMN_NAME                     = 2;
  public static final int                          COL_COLUMN_ID                       = 3;
  public static final int                          COL_GRANTEE                         = 4;
  public static final int                          COL_GRANTORS                        = 5;
  public static final int                          COL_SELECT                          = 6;
  public static final int                          COL_INSERT                          = 7;
  public static final int                          COL_DELETE                          = 8;
  public static final int                          COL_UPDATE                          = 9;
  public static final int                          COL_ALTER                           = 10;
  public static final int                          COL_REFERENCES                      = 11;
  public static final int                          COL_EXECUTE                         = 12;
  public static final int                          COL_USAGE                           = 13;
  public static final int                          COL_CREATE                          = 14;
  /**
   * Localized menu labels, one per column in COL_ order. The static initializer parses each one
   * for an embedded mnemonic, so the order of this array decides the meaning of every derived
   * array.
   */
  protected static final String[]                  COLUMN_SORT_MENU_ITEMS              = new String[] {
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_NAME"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_OWNER"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_NAME"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_COLUMN_ID"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_GRANTEE"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_GRANTORS"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_SELECT"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_INSERT"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_DELETE"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_UPDATE"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_ALTER"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_REFERENCES"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_EXECUTE"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_USAGE"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_SORT_MENU_CREATE")  };
  /**
   * Short header labels in the same column order. An entry that is null or empty makes the header
   * use the full menu text instead.
   */
  protected static final String[]                  COLUMN_ABBREVIATIONS                = new String[] {
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_NAME"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_OWNER"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_NAME"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_COLUMN_ID"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_GRANTEE"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_GRANTORS"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_SELECT"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_INSERT"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_DELETE"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_UPDATE"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_ALTER"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_REFERENCES"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_EXECUTE"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_USAGE"),
                                                                                                           Support
                                                                                                               .getString("PERM_TABP_TBLH_ABRV_CREATE")  };
  /**
   * Filled in the static block below, with one entry per column indexed by the COL_ constants.
   */
  public static final String[]                     COLUMN_NAMES;
  public static final String[]                     COLUMN_TOOLTIPS;
  public static final String[]                     COLUMN_SORT_MENU_NAMES;
  public static final char[]                       COLUMN_SORT_MENU_MNEMONICS;
  public static final int[]                        COLUMN_SORT_MENU_MNEMONIC_INDEXES;
  public static final int[]                        COLUMN_WIDTHS;
  public static final int[]                        COLUMN_ALIGNMENTS;
  static {
    // Sizing from the menu item array ties every derived array to its length. COLUMN_ABBREVIATIONS
    // must therefore be at least as long, or the loop throws ArrayIndexOutOfBoundsException.
    int columnCount = COLUMN_SORT_MENU_ITEMS.length;
    COLUMN_NAMES = new String[columnCount];
    COLUMN_TOOLTIPS = new String[columnCount];
    COLUMN_SORT_MENU_NAMES = new String[columnCount];
    COLUMN_SORT_MENU_MNEMONICS = new char[columnCount];
    COLUMN_SORT_MENU_MNEMONIC_INDEXES = new int[columnCount];
    for (int column = 0; column < columnCount; column++) {
      // EmbeddedMnemonic splits the label into display text, a mnemonic character and that
      // character's position. Each part is stored in its own array for building the sort menu.
      EmbeddedMnemonic text = EmbeddedMnemonic.getEmbeddedMnemonic(COLUMN_SORT_MENU_ITEMS[column]);
      String displayText = text.getTextWithoutMnemonic();
      char menuMnemonic = text.getMnemonic();
      int menuMnemonicIndex = text.getIndex();
      String abbr = COLUMN_ABBREVIATIONS[column];
      // The header shows the abbreviation when there is a non-empty one. Otherwise it falls back
      // to the menu text without its mnemonic marker.
      COLUMN_NAMES[column] = (abbr != null && !abbr.isEmpty() ? abbr : displayText);
      // The tooltip and the sort menu name carry the menu text with the mnemonic removed.
      COLUMN_TOOLTIPS[column] = displayText;
      COLUMN_SORT_MENU_NAMES[column] = displayText;
      COLUMN_SORT_MENU_MNEMONICS[column] = menuMnemonic;
      COLUMN_SORT_MENU_MNEMONIC_INDEXES[column] = menuMnemonicIndex;
    }
    //                                                       OBJECT_NAME
    //                                                              OBJECT_OWNER
    //                                                                     COLUMN_NAME
    //                                                                            COLUMN_ID
    //                                                                                  GRANTEE
    //                                                                                         GRANTORS
    //                                                                                              SELECT
    //                                                                                                    INSERT
    //                                                                                                          DELETE
    //                                                                                                                UPDATE
    //                                                                                                                    ALTER
    //                                                                                                                         REFERENCES
    //                                                                                                                               EXECUTE
    //                                                                                                                                      USAGE
    //                                                                                                                                            CREATE
    COLUMN_WIDTHS = new int[] { 100, 100, 100, 50, 100, 100, 50, 50, 50, 50, 50, 50, 75, 75, 75 };

    // Identity text is left-aligned, the numeric column id is right-aligned and every permission
    // cell is centred. Like COLUMN_WIDTHS, this array must keep one entry per column in COL_
    // order.
    COLUMN_ALIGNMENTS = new int[] { SwingConstants.LEFT, // OBJECT_NAME
      SwingConstants.LEFT, // OBJECT_OWNER
      SwingConstants.LEFT, // COLUMN_NAME
      SwingConstants.RIGHT, // COLUMN_ID
      SwingConstants.LEFT, // GRANTEE
      SwingConstants.LEFT, // GRANTORS
      SwingConstants.CENTER, // SELECT
      SwingConstants.CENTER, // INSERT
      SwingConstants.CENTER, // DELETE
      SwingConstants.CENTER, // UPDATE
      SwingConstants.CENTER, // ALTER
      SwingConstants.CENTER, // REFERENCES
      SwingConstants.CENTER, // EXECUTE
      SwingConstants.CENTER, // USAGE
      SwingConstants.CENTER // CREATE
    };
  }

  /**
   * Prefers the tooltip text and falls back to the header name when the tooltip is null or empty.
   * Because the static block fills tooltips from the menu text, the fallback matters only when
   * that text is empty: column 3 with an empty menu label would then show its abbreviation.
   */
  public static String getColumnToolTip(int column) {
    String name = COLUMN_TOOLTIPS[column];
    return (name != null && name.length() > 0 ? name : COLUMN_NAMES[column]);
  }

  /**
   * Maps the nine permission columns (6 to 14) to their SAPermType. Identity columns and any
   * out-of-range index give null, which getComparable and setValueAt never receive because they
   * ask only for permission columns.
   */
  public static SAPermType getPermTypeForColumn(int column) {
    switch (column) {
    case COL_SELECT:
      return SAPermType.SELECT;
    case COL_INSERT:
      return SAPermType.INSERT;
    case COL_DELETE:
      return SAPermType.DELETE;
    case COL_UPDATE:
      return SAPermType.UPDATE;
    case COL_ALTER:
      return SAPermType.ALTER;
    case COL_REFERENCES:
      return SAPermType.REFERENCES;
    case COL_EXECUTE:
      return SAPermType.EXECUTE;
    case COL_USAGE:
      return SAPermType.USAGE;
    case COL_CREATE:
      return SAPermType.CREATE;
    default:
      return null;
    }
  }

  /**
   * Inverse of getPermTypeForColumn, returning -1 for a type without its own column. A null
   * argument throws NullPointerException, because a switch on an enum dereferences it.
   */
  public static int getColumnForPermType(SAPermType permType) {
    switch (permType) {
    case SELECT:
      return COL_SELECT;
    case INSERT:
      return COL_INSERT;
    case DELETE:
      return COL_DELETE;
    case UPDATE:
      return COL_UPDATE;
    case ALTER:
      return COL_ALTER;
    case REFERENCES:
      return COL_REFERENCES;
    case EXECUTE:
      return COL_EXECUTE;
    case USAGE:
      return COL_USAGE;
    case CREATE:
      return COL_CREATE;
    default:
      return -1;
    }
  }

  /**
   * Built around this model and used by every sort. destroy clears it, after which _sortDataVector
   * no longer reorders rows.
   */
  protected PermEditorComparator _comparator        = new PermEditorComparator(this);
  /**
   * Starts at the editor type's default sort column and changes only through sort().
   */
  protected int                  _sortColumn;
  protected boolean              _isAscending       = true;
  protected PermEditor           _permEditor;
  /**
   * Null until setDataVector supplies rows, and null again after destroy. getRow, getRowCount and
   * getValueAt treat null as an empty table. addRow, removeRow and setValueAt dereference it and
   * need a vector.
   */
  protected Vector<PermEditorRow> _permEditorRows;

  /** Creates a new PermEditorTableModel for use in the specified PermEditor. */
  public PermEditorTableModel(PermEditor permEditor) {
    _permEditor = permEditor;
    _sortColumn = permEditor.getEditorType()._defaultSortColumn;
  }

  /**
   * Drops the references to the editor, comparator and rows. Afterwards the model reports zero
   * rows, and later sort calls fire change events without reordering anything.
   */
  public void destroy() {
    _comparator = null;
    _permEditor = null;
    _permEditorRows = null;
  }

  public Vector<PermEditorRow> getDataVector() {
    return _permEditorRows;
  }

  /**
   * Keeps the caller's vector itself rather than a copy, so later sorts reorder the caller's list
   * in place. A non-null vector is sorted first, which already fires a data-changed event, and a
   * second data-changed event follows. A null vector just empties the table.
   */
  public void setDataVector(Vector<PermEditorRow> permEditorRows) {
    _permEditorRows = permEditorRows;
    if (_permEditorRows != null) {
      _sortDataVector();
    }
    fireTableDataChanged();
  }

  /**
   * Returns null when no rows are set. Otherwise an index outside 0..size-1 throws
   * ArrayIndexOutOfBoundsException from Vector.get.
   */
  public PermEditorRow getRow(int row) {
    if (_permEditorRows == null) {
      return null;
    }
    return _permEditorRows.get(row);
  }

  /**
   * Appends without re-sorting, so the new row stays last until the next sort. With three rows,
   * the new one gets index 3 and fireTableRowsInserted(3, 3) is sent.
   */
  public void addRow(PermEditorRow row) {
    int idx = _permEditorRows.size();
    _permEditorRows.add(row);
    fireTableRowsInserted(idx, idx);
  }

  /**
   * The deletion event uses the same index after removal, so views shift every later row up by
   * one.
   */
  public void removeRow(int row) {
    _permEditorRows.remove(row);
    fireTableRowsDeleted(row, row);
  }

  public int getSortColumn() {
    return _sortColumn;
  }

  public boolean isAscending() {
    return _isAscending;
  }

  /**
   * Stores the column and direction first, then re-sorts the current rows. A full data-changed
   * event is fired even when there are no rows.
   */
  public void sort(int column, boolean isAscending) {
    _sortColumn = column;
    _isAscending = isAscending;
    _sortDataVector();
  }

  /**
   * Returns both the value a cell shows and the key rows are sorted by, so display and ordering
   * cannot drift apart. Permission columns read the row's summary value when the perms object
   * supports several grantors, and otherwise the single stored value for that type. An index
   * outside 0..14 throws AssertionError whether or not assertions are enabled.
   */
  public Comparable getComparable(PermEditorRow permEditorRow, int column) {
    switch (column) {
    case COL_NAME:
      return permEditorRow.getPerms().getObjectName();
    case COL_OWNER:
      return permEditorRow.getPerms().getObjectOwner();
    case COL_COLUMN_NAME:
      return permEditorRow.getPerms().getColumnName();
    case COL_COLUMN_ID:
      return permEditorRow.getPerms().getColumnId();
    case COL_GRANTEE:
      return permEditorRow.getPerms().getGranteeName();
    case COL_GRANTORS:
      return permEditorRow.getDisplayGrantorNamesList();
    case COL_SELECT:
    case COL_INSERT:
    case COL_DELETE:
    case COL_UPDATE:
    case COL_ALTER:
    case COL_REFERENCES:
    case COL_EXECUTE:
    case COL_USAGE:
    case COL_CREATE: {
      SAPerms perms = permEditorRow.getPerms();
      SAPermType permType = getPermTypeForColumn(column);
      return (perms.supportsMultipleGrantors() ? permEditorRow.getPermSummaryValue(permType) : perms
          .getPermValue(permType));
    }
    default:
      throw new AssertionError("Unexpected column index: " + column);
    }
  }

  // superclass overrides:

  @Override
  public String getColumnName(int column) {
    // Returns the abbreviation, or the menu-derived fallback chosen in the static block.
    return COLUMN_NAMES[column];
  }

  @Override
  public int getRowCount() {
    // Zero while no data vector is set, so a JTable asks for no cells before setDataVector
    // supplies rows.
    return (_permEditorRows == null ? 0 : _permEditorRows.size());
  }

  @Override
  public int getColumnCount() {
    return COLUMN_COUNT;
  }

  @Override
  public Object getValueAt(int row, int column) {
    if (_permEditorRows == null) {
      return null;
    }
    // Delegates to getComparable, so cells hold the same objects used for sorting rather than
    // formatted text.
    return getComparable(_permEditorRows.get(row), column);
  }

  /**
   * Only permission columns accept values, and the value must be an SAPermValue or the cast throws
   * ClassCastException. The row's updatePermValue decides whether anything changed, and only then
   * is a single-cell update event fired.
   */
  @Override
  public void setValueAt(Object value, int row, int column) {
    // Fetched before the column check, so even a write to a read-only column needs a non-null data
    // vector and a valid row index.
    PermEditorRow permEditorRow = _permEditorRows.get(row);
    SAPermValue permValue;
    boolean isUpdated = false;
    switch (column) {
    case COL_NAME:
    case COL_OWNER:
    case COL_COLUMN_NAME:
    case COL_COLUMN_ID:
    case COL_GRANTEE:
    case COL_GRANTORS:
      // read-only columns
      break;
    case COL_SELECT:
    case COL_INSERT:
    case COL_DELETE:
    case COL_UPDATE:
    case COL_ALTER:
    case COL_REFERENCES:
    case COL_EXECUTE:
    case COL_USAGE:
    case COL_CREATE: {
      SAPermType permType = getPermTypeForColumn(column);
      permValue = (SAPermValue) value;
      // Reports an update only when the row says its value changed. Otherwise no event fires, and
      // model listeners see nothing.
      if (permEditorRow.updatePermValue(permType, permValue, true, true)) {
        isUpdated = true;
      }
      break;
    }
    default:
      throw new AssertionError("Unexpected column index: " + column);
    }
    if (isUpdated) {
      fireTableCellUpdated(row, column);
    }
  }

  /**
   * Always false, so a JTable never opens a cell editor on this model. Permission values change
   * only through direct calls to setValueAt.
   */
  @Override
  public boolean isCellEditable(int row, int column) {
    return false;
  }

  /**
   * Collections.sort is stable, so rows that compare equal keep their current relative order.
   * Sorting is skipped when the rows or the comparator are null, but the data-changed event fires
   * in every case, so views always refresh after a sort request.
   */
  protected void _sortDataVector() {
    if (_permEditorRows != null && _comparator != null) {
      Collections.sort(_permEditorRows, _comparator);
    }
    fireTableDataChanged();
  }
}
