/*
 * Shows two permission editors in a vertical split. The upper one lists table-level permissions
 * for one table or one user, and the lower one shows column permissions for whichever single upper
 * row is selected. Each upper selection change restarts a one-shot Swing timer, and when it fires
 * the lower editor is repopulated from the pending row, which collapses rapid selection changes
 * into one load. A model change in either editor refreshes the other, with a shared flag stopping
 * the refresh from echoing back. Focus and mouse presses decide which editor is active, and
 * ChangeListeners are notified each time it is set.
 */
package welredex.sa.plugin.permeditor;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.Dbg;
import com.sybase.util.SybTitledPanel;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAPerms;
import welredex.sa.SATable;
import welredex.sa.SAUser;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TableTC;
import welredex.sa.plugin.UserTC;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

public class SplitPermEditor extends JPanel implements FocusListener, MouseListener, ListSelectionListener,
    TableModelListener {
  // time to wait between selecting a new table in the table permissions panel
  // and initializing the column permissions panel with the selected table.
  protected static final int DETAILS_REPOPULATE_DELAY = 100;

  /**
   * Holds the ChangeListener registrations. It is null after destroy, so adding or removing
   * listeners then throws NullPointerException.
   */
  protected EventListenerList     _listeners          = new EventListenerList();
  protected SQLAnyBaseContainer   _treeContainer;
  /**
   * _table is set only by the TableTC constructor and _user only by the UserTC one.
   * _populateColumnPermEditor checks _table to choose between table context and user context.
   */
  protected SATable               _table;
  protected SAUser                _user;
  protected SADatabase            _database;
  protected PermEditor            _tablePermEditor;
  protected PermEditor            _columnPermEditor;
  protected SybTitledPanel        _tablePermTitledPanel;
  protected SybTitledPanel        _columnPermTitledPanel;
  protected JSplitPane            _splitPane;
  protected PermEditor            _activePermEditor;
  /**
   * Set while this class pushes changes from one editor's model into the other, so the model
   * events that result are ignored instead of bouncing back and forth.
   */
  protected boolean               _isProcessingPermEditorModelChange;
  /**
   * True between mousePressed and mouseReleased. During that time focusGained leaves the choice of
   * active editor to the mouse handlers.
   */
  protected boolean               _isMousePressed;
  protected Timer                 _timer;
  /**
   * _currentTablePermEditorRow is the upper row the lower editor was last loaded from.
   * _pendingTablePermEditorRow is the row chosen at the latest selection change, applied when the
   * timer fires; when the two are equal there is nothing to do.
   */
  protected PermEditorRow         _currentTablePermEditorRow;
  protected PermEditorRow         _pendingTablePermEditorRow;
  protected boolean               _isDestroyed;

  /**
   * Creates a split pane view of table permissions in the top window and
   * column permissions for the selected table and user in the bottom window.
   */
  public SplitPermEditor(TableTC treeContainer) {
    _treeContainer = treeContainer;
    _table = treeContainer.getTable();
    _database = _table.getDatabase();

    _tablePermEditor = new PermEditor(treeContainer);
    _columnPermEditor = new PermEditor(treeContainer, _database);
    _init();
  }

  public SplitPermEditor(UserTC treeContainer) {
    _treeContainer = treeContainer;
    _user = treeContainer.getUser();
    _database = _user.getDatabase();

    _tablePermEditor = new PermEditor(treeContainer, PermEditor.EditorType.TABLES_FOR_USER);
    _columnPermEditor = new PermEditor(treeContainer, _database);
    _init();
  }

  protected void _init() {
    _tablePermTitledPanel = new SybTitledPanel(_tablePermEditor.getScrollPane(), Support.getString("PERMEDIT_TPNL_TABLE_PERMISSIONS"),
        false);
    _columnPermTitledPanel = new SybTitledPanel(_columnPermEditor.getScrollPane(), Support.getString("PERMEDIT_TPNL_COLUMN_PERMISSIONS"),
        false);
    _splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, _tablePermTitledPanel, _columnPermTitledPanel);
    setLayout(new BorderLayout());
    add(_splitPane, BorderLayout.CENTER);

    // Put the timer in before registering the listeners:
    _timer = new Timer(DETAILS_REPOPULATE_DELAY, new ActionListener() {
      // Runs on the event dispatch thread after the delay and passes force=false, so a selection
      // that ends on the row already shown does nothing.
      public void actionPerformed(ActionEvent ev) {
        _populateColumnPermEditor(false);
      }
    });
    // One-shot, so each burst of selection changes leads to at most one repopulation.
    // _asynchPopulateColumnPermEditor restarts the timer on every change.
    _timer.setRepeats(false);

    _activePermEditor = _tablePermEditor;
    // The lower pane starts disabled and is enabled only once an upper row has been loaded into
    // it.
    _columnPermTitledPanel.setEnabled(false);
    _columnPermEditor.setEnabled(false);

    // Listeners are added only after the timer exists, because _asynchPopulateColumnPermEditor
    // silently drops a selection event while _timer is null.
    _tablePermEditor.addFocusListener(this);
    _tablePermEditor.addMouseListener(this);
    // Listening on the scroll pane as well means a click that lands on the pane rather than the
    // table also switches the active editor.
    _tablePermEditor.getScrollPane().addMouseListener(this);
    _tablePermEditor.getSelectionModel().addListSelectionListener(this);
    _tablePermEditor.getModel().addTableModelListener(this);

    _columnPermEditor.addFocusListener(this);
    _columnPermEditor.addMouseListener(this);
    _columnPermEditor.getScrollPane().addMouseListener(this);
    // The lower editor's selection is not watched; only the upper selection drives repopulation.
    _columnPermEditor.getModel().addTableModelListener(this);
  }

  /**
   * Guarded by _isDestroyed, so repeat calls do nothing. Stopping a running timer keeps its action
   * from reaching _populateColumnPermEditor after the fields are nulled. A null _timer afterwards
   * also makes _asynchPopulateColumnPermEditor return early.
   */
  public void destroy() {
    if (_isDestroyed) {
      return;
    }
    _tablePermEditor.removeFocusListener(this);
    _tablePermEditor.removeMouseListener(this);
    _tablePermEditor.getScrollPane().removeMouseListener(this);
    _tablePermEditor.getSelectionModel().removeListSelectionListener(this);
    _tablePermEditor.getModel().removeTableModelListener(this);

    _columnPermEditor.removeFocusListener(this);
    _columnPermEditor.removeMouseListener(this);
    _columnPermEditor.getScrollPane().removeMouseListener(this);
    _columnPermEditor.getModel().removeTableModelListener(this);

    if (_tablePermEditor != null) {
      _tablePermEditor.destroy();
    }
    if (_columnPermEditor != null) {
      _columnPermEditor.destroy();
    }
    if (_tablePermTitledPanel != null) {
      _tablePermTitledPanel.releaseResources();
    }
    if (_columnPermTitledPanel != null) {
      _columnPermTitledPanel.releaseResources();
    }
    if (_timer != null && _timer.isRunning()) {
      _timer.stop();
    }

    _listeners = null;
    _table = null;
    _user = null;
    _database = null;
    _treeContainer = null;
    _tablePermEditor = null;
    _columnPermEditor = null;
    _tablePermTitledPanel = null;
    _columnPermTitledPanel = null;
    _splitPane = null;
    _activePermEditor = null;
    _timer = null;
    _currentTablePermEditorRow = null;
    _pendingTablePermEditorRow = null;
    _isDestroyed = true;
  }

  public PermEditor getTablePermEditor() {
    return _tablePermEditor;
  }

  public PermEditor getColumnPermEditor() {
    return _columnPermEditor;
  }

  public JSplitPane getSplitPane() {
    return _splitPane;
  }

  public PermEditor getActivePermEditor() {
    return _activePermEditor;
  }

  public void addChangeListener(ChangeListener listener) {
    _listeners.add(ChangeListener.class, listener);
  }

  public void removeChangeListener(ChangeListener listener) {
    _listeners.remove(ChangeListener.class, listener);
  }

  /**
   * Walks the flat type/listener pairs of EventListenerList from last to first. One ChangeEvent is
   * created lazily and shared by every ChangeListener, and with no listeners no event is made.
   */
  protected void fireStateChanged() {
    Object[] listeners = _listeners.getListenerList();
    ChangeEvent changeEvent = null;
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == ChangeListener.class) {
        if (changeEvent == null) {
          changeEvent = new ChangeEvent(this);
        }
        ((ChangeListener) listeners[i + 1]).stateChanged(changeEvent);
      }
    }
  }

  // FocusListener implementation:

  public void focusGained(FocusEvent ev) {
    // While a mouse button is down, the press and release handlers already set the active editor
    // and notify listeners, so focus changes caused by the click are skipped.
    if (_isMousePressed) {
      return;
    }
    Object source = ev.getSource();
    if (source == _tablePermEditor) {
      _activePermEditor = _tablePermEditor;
      fireStateChanged();
    } else if (source == _columnPermEditor) {
      _activePermEditor = _columnPermEditor;
      fireStateChanged();
    }
  }

  public void focusLost(FocusEvent ev) {
  }

  // MouseListener implementation:

  public void mousePressed(MouseEvent ev) {
    Object source = ev.getSource();
    _isMousePressed = true;
    // The editor and its scroll pane count as the same target. Events from any other source leave
    // the active editor unchanged and fire nothing.
    if (source == _tablePermEditor || source == _tablePermEditor.getScrollPane()) {
      _activePermEditor = _tablePermEditor;
      fireStateChanged();
    } else if (source == _columnPermEditor || source == _columnPermEditor.getScrollPane()) {
      _activePermEditor = _columnPermEditor;
      fireStateChanged();
    }
  }

  /**
   * Fires again on release even if the press already chose the same editor, so listeners can see
   * two notifications for one click.
   */
  public void mouseReleased(MouseEvent ev) {
    Object source = ev.getSource();
    _isMousePressed = false;
    if (source == _tablePermEditor || source == _tablePermEditor.getScrollPane()) {
      _activePermEditor = _tablePermEditor;
      fireStateChanged();
    } else if (source == _columnPermEditor || source == _columnPermEditor.getScrollPane()) {
      _activePermEditor = _columnPermEditor;
      fireStateChanged();
    }
  }

  public void mouseClicked(MouseEvent ev) {
  }

  public void mouseEntered(MouseEvent ev) {
  }

  public void mouseExited(MouseEvent ev) {
  }

  // ListSelectionListener implementation:

  public void valueChanged(ListSelectionEvent ev) {
    // Called for every selection event, including those still adjusting; the timer collapses a
    // burst of them into one repopulation.
    if (ev.getSource() == _tablePermEditor.getSelectionModel()) {
      _asynchPopulateColumnPermEditor();
    }
  }

  // TableModelListener implementation:

  public void tableChanged(TableModelEvent ev) {
    Object source = ev.getSource();
    // Marks every lower row as updated: with 4 lower rows that is fireTableRowsUpdated(0, 3). The
    // flag keeps the resulting lower-model events from running the branch below, which would
    // update the upper row again.
    if (source == _tablePermEditor.getModel()) {
      if (_isProcessingPermEditorModelChange) {
        return;
      }
      _isProcessingPermEditorModelChange = true;
      // Fire a table data change, but not to a specific row, just to
      // make sure we refresh.
      int rowCount = _columnPermEditor.getRowCount();
      if (rowCount > 0) {
        ((AbstractTableModel) _columnPermEditor.getModel()).fireTableRowsUpdated(0, rowCount - 1);
      }
      // Table rows may have changed heights.  Take care of that.
      for (int rowIdx = 0; rowIdx < rowCount; ++rowIdx) {
        if (_columnPermEditor.isRowSelected(rowIdx)) {
          _columnPermEditor._recalculateRowHeight(rowIdx);
        }
      }
      _isProcessingPermEditorModelChange = false;

    } else if (source == _columnPermEditor.getModel()) {
      if (_isProcessingPermEditorModelChange) {
        return;
      }
      _isProcessingPermEditorModelChange = true;
      // Fire a table data change to a specific row for the
      // currently selected table.
      int rowIdx = _tablePermEditor.getSelectedRow();
      if (rowIdx != -1) {
        PermEditorTableModel tablePermEditorModel = (PermEditorTableModel) _tablePermEditor.getModel();
        // Make sure the table row has the latest column summary values
        tablePermEditorModel.getRow(rowIdx)._updateSummaryValues();
        tablePermEditorModel.fireTableRowsUpdated(rowIdx, rowIdx);
      }
      _isProcessingPermEditorModelChange = false;
    }
  }

  /**
   * Stops any waiting run, so the 100 ms delay restarts from the latest change. Exactly one
   * selected row, at an index below the row count, becomes pending. No selection or several
   * selected rows make the pending row null, which later clears and disables the lower pane.
   */
  protected void _asynchPopulateColumnPermEditor() {
    if (_timer == null) {
      return;
    }
    if (_timer.isRunning()) {
      _timer.stop();
    }

    int rowIdx;
    if (_tablePermEditor.getSelectedRowCount() == 1
        && (rowIdx = _tablePermEditor.getSelectedRow()) < _tablePermEditor.getRowCount()) {
      _pendingTablePermEditorRow = ((PermEditorTableModel) _tablePermEditor.getModel()).getRow(rowIdx);
    } else {
      _pendingTablePermEditorRow = null;
    }
    _timer.start();
  }

  protected void _populateColumnPermEditor(boolean force) {
    // Nothing happens when the pending row is the one already shown, unless force is set.
    if (!force && _pendingTablePermEditorRow == _currentTablePermEditorRow) {
      return;
    }

    // Raised for the whole repopulation, so model events fired by populate or clearModel skip the
    // summary refresh in tableChanged.
    _isProcessingPermEditorModelChange = true;

    if (_pendingTablePermEditorRow != null) {
      SAPerms tablePerms = _pendingTablePermEditorRow.getPerms();
      // The object id is unboxed from a Long. In table context it is only checked against the
      // fixed table, and in user context it looks up the table.
      long tableId = (Long) tablePerms.getObjectId();
      long userId = tablePerms.getGranteeId();
      String title;
      SATable table;
      SAUser user;
      List columns;
      // Table context loads the grantee's user by name for the fixed table, while user context
      // looks up the table by id for the fixed user. Either way, the title names the side that
      // varies.
      try {
        if (_table != null) {
          // table context:
          assert tableId == _table.getTableId();
          title = MessageText.format(Support.getString("PERMEDIT_TPNL_COLUMN_PERMISSIONS_FOR_GRANTEE"), new Object[] { tablePerms
              .getGranteeName() });
          table = _table;
          user = _database.getUserSet().getUser(tablePerms.getGranteeName());
          assert user != null;
        } else {
          // user context:
          assert userId == _user.getUserId();
          title = MessageText.format(Support.getString("PERMEDIT_TPNL_COLUMN_PERMISSIONS_ON_OBJECT"),
              new Object[] { SQLAnyUtils.buildNameWithOwner(tablePerms.getObjectName(), tablePerms.getObjectOwner()) });
          table = _database.getTableSet().getTable(tableId);
          assert table != null;
          user = _user;
        }
        columns = table.getColumns();
      } catch (SAException ex) {
        Support.showSAException(ex);
        _isProcessingPermEditorModelChange = false;
        return;
      }
      _columnPermTitledPanel.setTitle(title);
      _columnPermEditor.populate(_pendingTablePermEditorRow, table, columns, user);
      _columnPermTitledPanel.setEnabled(true);
      _columnPermEditor.setEnabled(true);
    } else {
      _columnPermTitledPanel.setTitle(Support.getString("PERMEDIT_TPNL_COLUMN_PERMISSIONS"));
      _columnPermEditor.clearModel();
      _columnPermTitledPanel.setEnabled(false);
      _columnPermEditor.setEnabled(false);
    }

    _isProcessingPermEditorModelChange = false;
    // Recorded last, only after a successful load or clear, so the skip check at the top matches
    // what the lower pane actually shows.
    _currentTablePermEditorRow = _pendingTablePermEditorRow;
  }

  /**
   * Each of these two methods returns whether Dbg has enabled its named message type.
   */
  protected boolean _isCurrentEditorDebuggingEnabled() {
    return Dbg.isMessageTypeEnabled("welredex.sa.plugin.SplitPermEditor.+currentEditor");
  }

  protected boolean _isSelectionTimerDebuggingEnabled() {
    return Dbg.isMessageTypeEnabled("welredex.sa.plugin.SplitPermEditor.+selectionTimer");
  }
}
