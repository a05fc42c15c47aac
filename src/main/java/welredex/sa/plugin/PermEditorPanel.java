/*
 * Shows a database-permissions grid as a details panel, with a legend beneath it. The grid is
 * either one PermEditor or a SplitPermEditor that pairs a table-level editor with a column-level
 * one. Static factories choose the layout from the tree container's type, and the constructor plus
 * _init lay out the components, derive profile keys and populate the primary editor. onSetActive
 * restores column widths, sort order and the split divider from the profile and attaches this
 * panel as a listener; onKillActive detaches it and saves the divider; destroy tears everything
 * down once. Selection, focus, model and split-change callbacks all end in updateViewerSelection,
 * header events write widths and sort back to the profile, and the inner PermEditorItem turns
 * viewer command ids into save, revert, undo, copy, delete and grant/revoke calls on the editors.
 */
package welredex.sa.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDetailsPanel7;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.SCViewerManager;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnyException;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.DialogUtils;
import com.sybase.util.ImageUtils;
import com.sybase.util.SybLabel;
import com.sybase.util.SybTitledPanel;
import com.sybase.util.SybTitledPanelCloseEvent;
import com.sybase.util.SybTitledPanelCloseListener;
import com.sybase.util.UIUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAObject;
import welredex.sa.SAPermType;
import welredex.sa.SAPermValue;
import welredex.sa.SAPerms;
import welredex.sa.SAUtils;
import welredex.sa.plugin.permeditor.PermEditor;
import welredex.sa.plugin.permeditor.PermEditorHeaderEvent;
import welredex.sa.plugin.permeditor.PermEditorHeaderListener;
import welredex.sa.plugin.permeditor.PermEditorPopupEvent;
import welredex.sa.plugin.permeditor.PermEditorPopupListener;
import welredex.sa.plugin.permeditor.PermEditorTableModel;
import welredex.sa.plugin.permeditor.SplitPermEditor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumnModel;

/**
 * One object serves as the listener for every callback interface, so a single instance can be
 * hooked to both halves of a split editor. onSetActive and onKillActive add and remove it in
 * matching sets, which keeps each editor from holding a stale reference to this panel.
 */
public class PermEditorPanel extends SQLAnyGridBagPanel implements SCDetailsPanel7, ChangeListener, FocusListener, ListSelectionListener, TableModelListener, PermEditorPopupListener, PermEditorHeaderListener, SybTitledPanelCloseListener, ModeChangeListener
{

	public static boolean isObjectPermissionsDetailsTabSelected()
	{
		// The selected tab is matched by its localized title, so these checks only work while
		// _init uses the same resource keys for _panelName.
		return Support.isDetailsTabSelected(Support.getString("TABP_PERMISSIONS")); //NOI18N
	}


	public static boolean isUserPermissionsDetailsTabSelected()
	{
		// True when any of the five per-user permission tabs is selected; the object-level tab is
		// tested separately by isObjectPermissionsDetailsTabSelected.
		return isUserTablePermissionsDetailsTabSelected() ||
			   isUserViewPermissionsDetailsTabSelected() ||
			   isUserProcedurePermissionsDetailsTabSelected() ||
			   isUserSequenceGeneratorPermissionsDetailsTabSelected() ||
			   isUserDbspacePermissionsDetailsTabSelected();
	}


	public static boolean isUserTablePermissionsDetailsTabSelected()
	{
		return Support.isDetailsTabSelected(Support.getString("TABP_TABLE_PERMISSIONS")); //NOI18N
	}


	public static boolean isUserViewPermissionsDetailsTabSelected()
	{
		return Support.isDetailsTabSelected(Support.getString("TABP_VIEW_PERMISSIONS")); //NOI18N
	}


	public static boolean isUserProcedurePermissionsDetailsTabSelected()
	{
		return Support.isDetailsTabSelected(Support.getString("TABP_PROCEDURE_AND_FUNCTION_PERMISSIONS")); //NOI18N
	}


	public static boolean isUserSequenceGeneratorPermissionsDetailsTabSelected()
	{
		return Support.isDetailsTabSelected(Support.getString("TABP_SEQUENCE_GENERATOR_PERMISSIONS")); //NOI18N
	}


	public static boolean isUserDbspacePermissionsDetailsTabSelected()
	{
		return Support.isDetailsTabSelected(Support.getString("TABP_DBSPACE_PERMISSIONS")); //NOI18N
	}


	public static PermEditorPanel newInstance(TableTC tc)
	{
		// Tables get the split layout so that column permissions can be edited beneath the table
		// permissions; no single editor is passed.
		return new PermEditorPanel(tc, null, new SplitPermEditor(tc));
	}


	public static PermEditorPanel newInstance(ViewTC tc)
	{
		// Views, procedures, sequence generators and dbspaces each use one unsplit PermEditor
		// built from the container.
		return new PermEditorPanel(tc, new PermEditor(tc), null);
	}


	public static PermEditorPanel newInstance(ProcedureTC tc)
	{
		return new PermEditorPanel(tc, new PermEditor(tc), null);
	}


	public static PermEditorPanel newInstance(SequenceGeneratorTC tc)
	{
		return new PermEditorPanel(tc, new PermEditor(tc), null);
	}


	public static PermEditorPanel newInstance(DbspaceTC tc)
	{
		return new PermEditorPanel(tc, new PermEditor(tc), null);
	}


	/**
	 * For a user, the requested editor type chooses the layout. TABLES_FOR_USER gets the split
	 * editor, the other four per-user types get a single PermEditor of that type, and any other
	 * type is rejected.
	 */
	public static PermEditorPanel newInstance(UserTC tc, PermEditor.EditorType primaryEditorType)
	{
		PermEditor permEditor = null;
		SplitPermEditor splitPermEditor = null;
		switch (primaryEditorType)
		{
			case TABLES_FOR_USER:
				permEditor = null; // Will use the split
				splitPermEditor = new SplitPermEditor(tc);
				break;
			case VIEWS_FOR_USER:
			case PROCS_FOR_USER:
			case SEQUENCEGENS_FOR_USER:
			case DBSPACES_FOR_USER:
				permEditor = new PermEditor(tc, primaryEditorType);
				splitPermEditor = null;
				break;
			default:
				// Thrown directly rather than through assert, so an unsupported type fails even
				// when assertions are disabled.
				throw new AssertionError("Unexpected primary editor type: " + primaryEditorType); //NOI18N
		}
		return new PermEditorPanel(tc, permEditor, splitPermEditor);
	}


	// Exactly one of the last two arguments must be non-null.
	protected PermEditorPanel(SQLAnyBaseContainer tc, PermEditor permEditor, SplitPermEditor splitPermEditor)
	{
		super(SQLAnyPanelConstants.INSETS_NONE);
		// This check only runs with assertions enabled, but _getPrimaryPermEditor depends on the
		// same rule: with no split it returns _permEditor, so two nulls would leave _init without
		// a primary editor.
		assert (permEditor == null) != (splitPermEditor == null) : "Exactly one of permEditor and splitPermEditor must be non-null"; //NOI18N
		_treeContainer = tc;
		// The container's semantic object must be an SAObject, otherwise this cast throws
		// ClassCastException before anything is built.
		_database = ((SAObject)_treeContainer.getSemanticObject()).getDatabase();
		_permEditor = permEditor; // Can be null
		_splitPermEditor = splitPermEditor; // Can be null
		// The item and its one-element array are created once and reused on every selection
		// update, so the viewer always sees the same item instance.
		_permEditorItem = new PermEditorItem();
		_permEditorItemArray = new SCItem[] { _permEditorItem };
		_permEditorDetailsContainer = new PermEditorDetailsContainer();
		// _init must run after both editor fields are assigned, because every helper it calls
		// chooses between them.
		_init();
	}


	protected void _init()
	{
		final PermEditor primaryPermEditor = _getPrimaryPermEditor();
		final PermEditor.EditorType primaryEditorType = primaryPermEditor.getEditorType();
		// Keys are the runtime class name plus the editor type name. For a TABLES_FOR_USER
		// primary, the widths key is the class name followed by ".TABLES_FOR_USER.widths". Because
		// getClass() is used, a subclass stores its preferences under its own keys.
		final String primaryPrefKeyPrefix = getClass().getName() + '.' + primaryEditorType.name();
		final PermEditor secondaryPermEditor = _getSecondaryPermEditor(); // Can be null

		// The legend content depends on the primary editor's object type; LegendPanel rejects any
		// type it has no layout for.
		_legendPanel = new LegendPanel(primaryEditorType.getObjectType());
		_legendTitledPanel = new SybTitledPanel(_legendPanel, Support.getString("PERMEDIT_LEGEND_LEGEND"), true, false); //NOI18N

		_primaryWidthsProfileKey = primaryPrefKeyPrefix + ".widths"; //NOI18N
		_primarySortProfileKey = primaryPrefKeyPrefix + ".sort"; //NOI18N
		// The secondary and divider keys are only set for the split layout and stay null
		// otherwise. onSetActive and onKillActive touch them only when a secondary editor exists.
		if (secondaryPermEditor != null)
		{
			final PermEditor.EditorType secondaryEditorType = secondaryPermEditor.getEditorType();
			final String secondaryPrefKeyPrefix = getClass().getName() + '.' + secondaryEditorType.name();
			_secondaryWidthsProfileKey = secondaryPrefKeyPrefix + ".widths"; //NOI18N
			_secondarySortProfileKey = secondaryPrefKeyPrefix + ".sort"; //NOI18N
			// The divider key carries no editor type, so every split panel of this class shares
			// one stored divider position.
			_dividerProfileKey = getClass().getName() + ".divider"; //NOI18N
		}

		String panelNameProfKey;
		// Maps the editor type to the resource key of its tab title. These are the same keys the
		// static isXxxTabSelected checks compare against.
		switch (primaryEditorType)
		{
			case TABLES_FOR_USER:
				panelNameProfKey = "TABP_TABLE_PERMISSIONS"; //NOI18N
				break;
			case VIEWS_FOR_USER:
				panelNameProfKey = "TABP_VIEW_PERMISSIONS"; //NOI18N
				break;
			case PROCS_FOR_USER:
				panelNameProfKey = "TABP_PROCEDURE_AND_FUNCTION_PERMISSIONS"; //NOI18N
				break;
			case SEQUENCEGENS_FOR_USER:
				panelNameProfKey = "TABP_SEQUENCE_GENERATOR_PERMISSIONS"; //NOI18N
				break;
			case DBSPACES_FOR_USER:
				panelNameProfKey = "TABP_DBSPACE_PERMISSIONS"; //NOI18N
				break;
			case USERS_FOR_TABLE:
			case USERS_FOR_VIEW:
			case USERS_FOR_PROC:
			case USERS_FOR_SEQUENCEGEN:
			case USERS_FOR_DBSPACE:
				// Editors shown on an object's own permissions tab.
				panelNameProfKey = "TABP_PERMISSIONS"; //NOI18N
				break;
			case COLUMN_PERMS:
				// A column-permission editor cannot be the primary editor of a panel.
				throw new AssertionError("COLUMN_PERMS is not a valid primary editor type"); //NOI18N
			default:
				throw new AssertionError("Unexpected primary editor type: " + primaryEditorType); //NOI18N
		}
		_panelName = Support.getString(panelNameProfKey);

		// The editor sits in row 0, spans all columns and has weight 1.0 both ways, so it takes
		// all spare space. The legend below gets no vertical weight and keeps its preferred
		// height.
		if (_splitPermEditor != null)
			add(_splitPermEditor, 0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);
		else
			add(_permEditor.getScrollPane(), 0, 0, GridBagConstraints.REMAINDER, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE);

		// Legend panel at the bottom

		add(_legendTitledPanel, 0, 1, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);

		// Populate the editor.  Always the primary permeditor even if it's the top component in the split.

		_getPrimaryPermEditor().populate();

		// Register for object set changes.

		_getPrimaryPermEditor().addObjectSetListener();
		// In a split, the column editor also listens for object set changes; destroy removes both
		// listeners the same way.
		if (secondaryPermEditor != null)
			secondaryPermEditor.addObjectSetListener();

		// This panel handles the legend's close button; closeRequested hides the legend and flips
		// the shared setting.
		_legendTitledPanel.addCloseListener(this);
	}


	public void destroy()
	{
		// Guarded by _isDestroyed, so a second call does nothing.
		if (_isDestroyed)
			return;
		final PermEditor secondaryPermEditor = _getSecondaryPermEditor(); // Can be null
		_getPrimaryPermEditor().removeObjectSetListener();
		if (secondaryPermEditor != null)
			secondaryPermEditor.removeObjectSetListener();

		_legendTitledPanel.removeCloseListener(this);

		if (_permEditor != null)
		{
			// onKillActive runs while the editors still exist, because it needs them to detach
			// listeners and, for a split, to save the divider location. It is a no-op when the
			// panel is not active.
			onKillActive();
			_permEditor.destroy();
			_permEditor = null;
		}

		if (_splitPermEditor != null)
		{
			// Only one of the two editor fields is ever non-null, so at most one of these
			// deactivation calls does any work.
			onKillActive();
			_splitPermEditor.destroy();
			_splitPermEditor = null;
		}

		if (_permEditorItem != null)
			_permEditorItem.releaseResources();

		if (_permEditorDetailsContainer != null)
			_permEditorDetailsContainer.releaseResources();

		// From here on every reference is null and areResourcesReleased reports true.
		_treeContainer = null;
		_database = null;
		_permEditor = null;
		_splitPermEditor = null;
		_permEditorItem = null;
		_permEditorItemArray = null;
		_permEditorDetailsContainer = null;
		_legendPanel = null;
		_legendTitledPanel = null;
		_primaryWidthsProfileKey = null;
		_primarySortProfileKey = null;
		_secondaryWidthsProfileKey = null;
		_secondarySortProfileKey = null;
		_dividerProfileKey = null;
		_viewerManager = null;
		_panelName = null;
		DialogUtils.removeComponents(this);
		_isDestroyed = true;
	}


	public SADatabase getDatabase()
	{
		return _database;
	}


	public PermEditorPanel.PermEditorItem getPermEditorItem()
	{
		return _permEditorItem;
	}


	/**
	 * @return	true: proceed, false: abort; either the contents were saved, the
	 * changes were discarded, or they aren't pending save in the first place.
	 */
	public boolean promptToSave()
	{
		// An inactive panel has no listeners attached and nothing to prompt about, so deactivation
		// proceeds.
		if (!_isActive)
			return true;
		final PermEditor primaryPermEditor = _getPrimaryPermEditor();
		// No prompt while the editor is repopulating or when nothing has changed. Only the primary
		// editor's modified state is checked.
		if (primaryPermEditor.isRepopulating() || !primaryPermEditor.isModified())
			return true;
		// Yes returns the result of save, so a failed save also aborts. No reverts and proceeds.
		// Any other answer, such as cancel or closing the dialog, returns false and blocks the
		// caller.
		switch (Support.showQuestionYesNoCancel(Support.getString("PERMEDIT_QUES_CONFIRM_SAVE"))) //NOI18N
		{
			case JOptionPane.YES_OPTION:
				return primaryPermEditor.save();
			case JOptionPane.NO_OPTION:
				primaryPermEditor.revert(false);
				return true;
			default:
				return false;
		}
	}


	/**
	 * Tells the viewer whether this panel's single PermEditorItem is selected, so the viewer can
	 * rebuild its menus and toolbar buttons for the current rows.
	 */
	public void updateViewerSelection()
	{
		final PermEditor activePermEditor = _getActivePermEditor();
		if (activePermEditor == null)
			return;
		// The item counts as selected when the active editor has at least one selected row;
		// otherwise the viewer is given a null selection.
		_viewerManager.setSelectedDetailsItems(activePermEditor.getSelectedRowCount() > 0 ? _permEditorItemArray : null);
	}


	public void setViewerManager(SCViewerManager viewerManager)
	{
		_viewerManager = viewerManager;
	}


	public String getPanelName()
	{
		return _panelName;
	}


	public void setPanelName(String panelName)
	{
		_panelName = panelName;
	}


	public void onSetActive()
	{
		// _isActivating stops a re-entrant call, for example one made from a listener fired during
		// activation, from wiring everything twice.
		if (_isActive || _isActivating)
			return;
		_isActivating = true;

		final PermEditor primaryPermEditor = _getPrimaryPermEditor(); // Always non-null
		final PermEditor secondaryPermEditor = _getSecondaryPermEditor(); // Non-null when split

		// Setup the various PermEditors based on the state stored in the
		// profile.

		_loadHeaderWidthsPreference(primaryPermEditor, _primaryWidthsProfileKey);
		// Preferences are loaded before this panel is attached as a header listener. As a result,
		// the sort applied here does not come back through sortingChanged and rewrite the profile.
		_loadSortIndexPreference(primaryPermEditor, _primarySortProfileKey);

		if (secondaryPermEditor != null)
		{
			_loadHeaderWidthsPreference(secondaryPermEditor, _secondaryWidthsProfileKey);
			_loadSortIndexPreference(secondaryPermEditor, _secondarySortProfileKey);
			_loadDividerLocationPreference();
		}

		// Legend visibility is read from the shared user setting on each activation, so a toggle
		// made in another panel takes effect here the next time this one becomes active.
		_legendTitledPanel.setVisible(UserSetTC.isShowingPermEditorLegend());

		// Attach change listeners to the permeditors and add ourself to the
		// Support.

		primaryPermEditor.addFocusListener(this);
		primaryPermEditor.getSelectionModel().addListSelectionListener(this);
		primaryPermEditor.getModel().addTableModelListener(this);
		primaryPermEditor.addPermEditorPopupListener(this);
		primaryPermEditor.addPermEditorHeaderListener(this);

		if (secondaryPermEditor != null)
		{
			// Change events from the split, such as focus moving between the two editors, also go
			// through updateViewerSelection.
			_splitPermEditor.addChangeListener(this);
			secondaryPermEditor.addFocusListener(this);
			secondaryPermEditor.getSelectionModel().addListSelectionListener(this);
			secondaryPermEditor.getModel().addTableModelListener(this);
			secondaryPermEditor.addPermEditorPopupListener(this);
			secondaryPermEditor.addPermEditorHeaderListener(this);
		}

		// Registering with the mode manager lets canModeChange hold back a mode switch while edits
		// are pending.
		Support.addPermEditorPanel(this);
		final ModeManager modeManager = Support.getModeManager();
		modeManager.addModeChangeListener(this);

		primaryPermEditor.setActive(true);
		// The active flag is set only after wiring finishes, so promptToSave still treats the
		// panel as inactive during activation.
		_isActive = true;
		_isActivating = false;
	}


	public void onKillActive()
	{
		if (!_isActive || _isDeactivating)
			return;
		_isDeactivating = true;

		final PermEditor primaryPermEditor = _getPrimaryPermEditor();
		final PermEditor secondaryPermEditor = _getSecondaryPermEditor(); // Can be null

		// Clear selection so the Viewer gets notified.
		primaryPermEditor.clearSelection();

		// Detach change listeners from the permeditors and remove ourself from
		// the Support.

		primaryPermEditor.removeFocusListener(this);
		// The selection listener is removed only after the selection is cleared, so that clear
		// still reaches valueChanged.
		primaryPermEditor.getSelectionModel().removeListSelectionListener(this);
		primaryPermEditor.getModel().removeTableModelListener(this);
		primaryPermEditor.removePermEditorPopupListener(this);
		primaryPermEditor.removePermEditorHeaderListener(this);

		if (secondaryPermEditor != null)
		{
			_splitPermEditor.removeChangeListener(this);
			secondaryPermEditor.removeFocusListener(this);
			secondaryPermEditor.getSelectionModel().removeListSelectionListener(this);
			secondaryPermEditor.getModel().removeTableModelListener(this);
			secondaryPermEditor.removePermEditorPopupListener(this);
			secondaryPermEditor.removePermEditorHeaderListener(this);
		}

		Support.removePermEditorPanel(this);
		final ModeManager modeManager = Support.getModeManager();
		modeManager.removeModeChangeListener(this);

		// Only the divider is saved on deactivation. Column widths and sort order are already
		// written by columnWidthsChanged and sortingChanged each time they change.
		if (secondaryPermEditor != null)
			_saveDividerLocationPreference();

		primaryPermEditor.setActive(false);
		_isActive = false;
		_isDeactivating = false;
	}


	public void onOpen(SCContainer container)
	{
		// Nothing
	}


	/**
	 * Nothing
	 */
	public void refresh()
	{
		// Nothing
	}


	/**
	 * Nothing
	 */
	public void releaseResources()
	{
		// Nothing
	}


	public JComponent getJComponent()
	{
		return this;
	}


	/**
	 * Nothing
	 */
	public void redisplayItem(SCItem child)
	{
		// Nothing
	}


	/**
	 * Nothing
	 */
	public void addItem(SCItem child)
	{
		// Nothing
	}


	/**
	 * Nothing
	 */
	public void deleteItem(SCItem itemToDelete)
	{
		// Nothing
	}


	/**
	 * @return	true: proceed, false: abort
	 */
	@Override
	public boolean onKillActiveNotification()
	{
		// Returning true lets the host deactivate the panel; false, when the user cancels the save
		// prompt, keeps it active.
		return promptToSave();
	}


	public SCDetailsContainer getSCDetailsContainer()
	{
		return _permEditorDetailsContainer;
	}


	public void selectAllItems()
	{
		// In a split, select, invert and deselect act on whichever half the split reports as
		// active.
		_getActivePermEditor().selectAllItems();
	}


	public void invertSelectedItems()
	{
		_getActivePermEditor().invertSelectedItems();
	}


	/**
	 * Nothing
	 */
	public void setSCDetailsContainer(SCDetailsContainer details)
	{
		// Nothing
	}


	/**
	 * Nothing
	 */
	public void selectFirstItem()
	{
		// Nothing
	}


	/**
	 * Return false
	 */
	public boolean selectItemByName(String name)
	{
		return false;
	}


	/**
	 * Return null
	 */
	public Icon getIcon()
	{
		return null; // We don't have our own icon
	}


	public void deselectAllItems()
	{
		_getActivePermEditor().clearSelection();
	}


	public boolean areResourcesReleased()
	{
		return _isDestroyed;
	}


	// SCDetailsPanel7 sort methods

	public String[] getColumnNames()
	{
		// Sort menu names, mnemonics and mnemonic positions all come from the active editor, so
		// the host's sort menu follows the focused half of a split.
		return _getActivePermEditor().getSortMenuNames();
	}


	/**
	 * Return null
	 */
	public String[] getColumnNameHints()
	{
		return null;
	}


	public char[] getColumnMnemonics()
	{
		return _getActivePermEditor().getSortMenuMnemonics();
	}


	public int[] getColumnMnemonicIndexes()
	{
		return _getActivePermEditor().getSortMenuMnemonicIndexes();
	}


	public int getSortedColumn()
	{
		final PermEditor permEditor = _getActivePermEditor();
		// Converts the editor's 0-based sort column to the host's signed 1-based form. Column 2
		// ascending gives 3 and descending gives -3; an unsorted editor at -1 gives 0.
		int column = permEditor.getSortColumn() + 1;
		return permEditor.isAscending() ? column : -column;
	}


	public void onCommand(int cmdId, int column)
	{
		if (cmdId != 205) // Sort by column
			return;
		final PermEditor permEditor = _getActivePermEditor();
		// The host's column may be signed, so it is mapped back to 0-based: -3 and 3 both give
		// column 2. Choosing the column that is already sorted flips its direction, while a new
		// column starts ascending.
		column = Math.abs(column) - 1;
		permEditor.sort(column, permEditor.getSortColumn() == column ? !permEditor.isAscending() : true);
	}


	/**
	 * Called on change events from the split editor.  Make sure the
	 * currently-displayed menu items and the currently-selected items is right.
	 */
	public void stateChanged(ChangeEvent e)
	{
		updateViewerSelection();
	}


	/**
	 * Called on focusGained events from the currently-active PermEditor.  Make
	 * sure the currently-displayed menu items and the currently-selected items
	 * is right.
	 */
	public void focusGained(FocusEvent e)
	{
		updateViewerSelection();
	}


	/**
	 * Do nothing
	 */
	public void focusLost(FocusEvent e)
	{
		// Nothing
	}


	/**
	 * Called on selection changes from the currently-active PermEditor.  Make
	 * sure the currently-displayed menu items and the currently-selected items
	 * is right.
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		updateViewerSelection();
	}


	/**
	 * Called on data changes from the currently-active PermEditor.  Make sure
	 * the currently-displayed menu items and the currently-selected items is
	 * right.  We can get this event when the table has been populated.
	 */
	public void tableChanged(TableModelEvent e)
	{
		updateViewerSelection();
	}


	/**
	 * Called when the table or its column header has the popup trigger on it.
	 * The viewer selection is updated first so the right menu items get
	 * displayed.
	 */
	public void popupMenuRequested(PermEditorPopupEvent e)
	{
		updateViewerSelection();
		_showPopupMenu(e);
	}


	public void columnWidthsChanged(PermEditorHeaderEvent e)
	{
		// The profile key is chosen by comparing the event source with the primary editor and then
		// the secondary one. Any other source is an assertion error.
		final Object source = e.getSource();
		final int[] widths = e.getColumnWidths();
		final String widthPrefKey;
		PermEditor permEditor = _getPrimaryPermEditor();
		if (source == permEditor)
			widthPrefKey = _primaryWidthsProfileKey;
		else if ((permEditor = _getSecondaryPermEditor()) != null && source == permEditor)
			widthPrefKey = _secondaryWidthsProfileKey;
		else
			throw new AssertionError("Unexpected event source: " + source); //NOI18N
		// Widths are written right away as a profile integer list, which
		// _loadHeaderWidthsPreference reads back on the next activation.
		PROFILE.writeString(widthPrefKey, SQLAnyUtils.buildProfileIntegerList(widths));
	}


	public void sortingChanged(PermEditorHeaderEvent e)
	{
		final Object source = e.getSource();
		int sortColumn = e.getSortColumn();
		final boolean ascending = e.isAscending();
		final String sortPrefKey;
		PermEditor permEditor = _getPrimaryPermEditor();
		if (source == permEditor)
			sortPrefKey = _primarySortProfileKey;
		else if ((permEditor = _getSecondaryPermEditor()) != null && source == permEditor)
			sortPrefKey = _secondarySortProfileKey;
		else
			throw new AssertionError("Unexpected event source: " + source); //NOI18N
		final int prefValue;
		// Stored with the same signed 1-based encoding as getSortedColumn. Column 2 ascending is
		// stored as "3", descending as "-3", and no sort as "0".
		if (sortColumn == -1) // No column sorted
			prefValue = 0;
		else
			prefValue = ascending ? sortColumn + 1 : -sortColumn - 1;
		PROFILE.writeString(sortPrefKey, String.valueOf(prefValue));
	}


	public void closeRequested(SybTitledPanelCloseEvent e)
	{
		// The setting is toggled rather than set to false, so it ends up false only if it was true
		// beforehand.
		_legendTitledPanel.setVisible(false);
		UserSetTC.toggleShowingPermEditorLegend();
	}


	/**
	 * Not interested.
	 */
	public void modeChanged(boolean isReadOnly)
	{
		// Nothing
	}


	/**
	 * The mode may change only once pending changes are saved or discarded.
	 */
	public boolean canModeChange()
	{
		// A mode switch goes through the same save prompt as deactivation; answering cancel keeps
		// the current mode.
		return onKillActiveNotification();
	}


	/**
	 * Not interested.
	 */
	public void modeChanged(ModeManager.Mode oldMode, ModeManager.Mode newMode)
	{
		// Nothing
	}


	protected PermEditor _getPrimaryPermEditor()
	{
		// In a split, the primary editor is the table-permission half; otherwise it is the single
		// editor. Population, save, revert and new permissions always go to this editor.
		return _splitPermEditor != null ? _splitPermEditor.getTablePermEditor() : _permEditor;
	}


	protected PermEditor _getSecondaryPermEditor()
	{
		// Only a split has a secondary editor, its column-permission half; otherwise this returns
		// null.
		return _splitPermEditor != null ? _splitPermEditor.getColumnPermEditor() : null;
	}


	protected PermEditor _getActivePermEditor()
	{
		// The target for selection and edit commands: in a split, whichever half the split reports
		// as active.
		return _splitPermEditor != null ? _splitPermEditor.getActivePermEditor() : _permEditor;
	}


	protected void _showPopupMenu(PermEditorPopupEvent e)
	{
		// With no viewer manager, or no context items, no popup is shown.
		if (_viewerManager == null)
			return;
		final JMenuItem[] menuItems = _viewerManager.buildContextMenuItems();
		if (menuItems == null)
			return;
		final JPopupMenu popupMenu = new JPopupMenu(null);
		final MouseEvent mouseEvent = e.getMouseEvent();
		// The items are placed in the order the viewer manager supplies them.
		for (JMenuItem menuItem : menuItems)
		{
			// A null entry stands for a separator
			if (menuItem == null)
				popupMenu.addSeparator();
			else
				popupMenu.add(menuItem);
		}
		// The menu is handed to the viewer manager before it is shown, then anchored at the click
		// point inside the component that received the mouse event.
		_viewerManager.setPopupMenu(popupMenu);
		_viewerManager.startWait();
		UIUtils.showJPopupMenu(popupMenu, (JComponent)mouseEvent.getSource(), mouseEvent.getPoint());
		_viewerManager.endWait();
	}


	protected void _loadHeaderWidthsPreference(PermEditor permEditor, String widthsPrefKey)
	{
		// Nothing happens for a missing editor or when no widths are stored, and the editor keeps
		// its own widths.
		if (permEditor == null)
			return;
		final String widthsPref = PROFILE.readString(widthsPrefKey);
		if (widthsPref == null)
			return;
		int[] widths = SQLAnyUtils.parseProfileIntegerList(widthsPref);
		final int numWidths = widths.length;
		final int columnCount = permEditor.getColumnCount();
		final TableColumnModel columnModel = permEditor.getColumnModel();
		// Extra stored widths, left over from a layout with more columns, are dropped. If fewer
		// widths are stored than there are columns, the remaining columns keep their current
		// widths.
		if (numWidths > columnCount)
		{
			final int[] truncatedWidths = new int[columnCount];
			System.arraycopy(widths, 0, truncatedWidths, 0, columnCount);
			widths = truncatedWidths;
		}
		final int count = Math.min(numWidths, columnCount);
		for (int i = 0; i < count; i++)
		{
			// Keep each stored width between 15 and 4000 pixels
			int width = widths[i];
			// For example, a stored list of 10,300,5000 on a four-column editor sets widths 15,
			// 300 and 4000 and leaves the fourth column as it was.
			if (width < 15)
				width = 15;
			else if (width > 4000)
				width = 4000;
			columnModel.getColumn(i).setPreferredWidth(width);
		}
	}


	protected void _loadSortIndexPreference(PermEditor permEditor, String sortPrefKey)
	{
		// The editor must be non-null. The default is the editor type's default column, ascending,
		// and it is kept when nothing is stored, the value does not parse, or it is out of range.
		int sortColumn = permEditor.getEditorType().getDefaultSortColumn();
		boolean ascending = true;
		final String sortPref = PROFILE.readString(sortPrefKey);
		if (sortPref != null)
		{
			try
			{
				// 0 means unsorted, otherwise the 1-based column, negative for descending
				final int prefValue = Integer.parseInt(sortPref);
				// With five columns, "-3" sorts column 2 descending, "0" leaves the editor
				// unsorted, and "7" is out of range so the default is kept.
				if (Math.abs(prefValue) <= permEditor.getColumnCount())
				{
					if (prefValue == 0)
					{
						sortColumn = -1;
						ascending = true;
					}
					else
					{
						sortColumn = Math.abs(prefValue) - 1;
						ascending = prefValue > 0;
					}
				}
			}
			catch (NumberFormatException e)
			{
				// Keep the default sort
			}
		}
		permEditor.sort(sortColumn, ascending);
	}


	protected void _loadDividerLocationPreference()
	{
		// Falls back to the default location when nothing is stored or the stored text is not an
		// integer. Only called when a split editor exists.
		int dividerLocation = DEFVAL_DIVIDER;
		final String dividerPref = Support.getProfile().readString(_dividerProfileKey);
		if (dividerPref != null)
		{
			try
			{
				dividerLocation = Integer.parseInt(dividerPref);
			}
			catch (NumberFormatException e)
			{
				// Keep the default location
			}
		}
		// The value goes straight to JSplitPane.setDividerLocation(int), which treats it as a
		// pixel position.
		_splitPermEditor.getSplitPane().setDividerLocation(dividerLocation);
	}


	protected void _saveDividerLocationPreference()
	{
		// Stores the current pixel position as plain decimal text, which
		// _loadDividerLocationPreference parses back.
		Support.getProfile().writeString(_dividerProfileKey, String.valueOf(_splitPermEditor.getSplitPane().getDividerLocation()));
	}


	/**
	 * The one item the viewer treats as selected whenever the active editor has selected rows. It
	 * builds the row context menu, reports which toolbar buttons are enabled, and carries out menu
	 * commands against the editors.
	 */
	public class PermEditorItem extends SQLAnyBaseItem
	{

		PermEditorItem()
		{
			// Has an empty name and belongs to the tree container.
			super("", _treeContainer); //NOI18N
		}


		/**
		 * Builds a new menu on each call, so enabled states reflect the editor at the moment the
		 * menu opens. A detached panel leaves out the save, revert and legend entries.
		 */
		public SCMenu getContextMenu(final boolean isDetachedPanel, final Enumeration selectedItems)
		{
			final PermEditor permEditor = _getActivePermEditor();
			if (permEditor == null)
				return null;

			final SQLAnyMenu menu = new SQLAnyMenu();

			SAPerms.ObjectType ot = permEditor.getEditorType().getObjectType();

			// Save and revert, unless the panel is detached.

			if (!isDetachedPanel)
			{
				// These ids must match the cases in onCommand: 3215 saves and 3217 reverts. The
				// shortcut is S with the platform's menu-shortcut modifier.
				menu.addItem(new SQLAnyMenuItem(3215, Support.ICON_SAVE_TO_DB, Support.getString("PERMEDIT_CTXT_MENU_SAVE"), Support.getString("PERMEDIT_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()))); //NOI18N
				menu.addItem(new SQLAnyMenuItem(3217, Support.getString("PERMEDIT_CTXT_MENU_REVERT"), Support.getString("PERMEDIT_CTXT_MHNT_REVERT"))); //NOI18N
				menu.addItem(new SQLAnyMenuItem());

				// And the show-the-legend menuitem.
				final SQLAnyMenuItem showLegendMenuItem = new SQLAnyMenuItem(4, 3245, Support.getString("PERMEDIT_CTXT_MENU_SHOW_LEGEND"), Support.getString("PERMEDIT_CTXT_MHNT_SHOW_LEGEND")); //NOI18N
				// The legend entry's checked state mirrors the shared user setting at the time the
				// menu is built.
				showLegendMenuItem.setSelected(UserSetTC.isShowingPermEditorLegend());
				menu.addItem(showLegendMenuItem);
				menu.addItem(new SQLAnyMenuItem());
			}

			// Permissions to grant and revoke.

			switch (ot)
			{
				case TABLE:
				case COLUMN:
				case VIEW:
					SQLAnyMenu grantMenu = new SQLAnyMenu(Support.getString("PERMEDIT_CTXT_MNAM_GRANT")); //NOI18N
					SQLAnyMenu grantWithGrantMenu = new SQLAnyMenu(Support.getString("PERMEDIT_CTXT_MNAM_GRANT_WITH_GRANT_OPTION")); //NOI18N
					SQLAnyMenu revokeMenu = new SQLAnyMenu(Support.getString("PERMEDIT_CTXT_MNAM_REVOKE")); //NOI18N

					// The "all" entries are 3701 grant, 3711 grant with grant option and 3718
					// revoke. In onCommand, 3718 calls clear on the editor, while 3701 and 3711
					// set each supported permission type one by one.
					grantMenu.addItem(new SQLAnyMenuItem(3701, Support.getString("PERMEDIT_CTXT_MENU_ALL_PERMS"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT_ALL"))); //NOI18N
					grantWithGrantMenu.addItem(new SQLAnyMenuItem(3711, Support.getString("PERMEDIT_CTXT_MENU_ALL_PERMS"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT_WITH_GRANT_OPTION_ALL"))); //NOI18N
					revokeMenu.addItem(new SQLAnyMenuItem(3718, Support.getString("PERMEDIT_CTXT_MENU_ALL_PERMS"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_REVOKE_ALL"))); //NOI18N

					grantMenu.addItem(new SQLAnyMenuItem());
					grantWithGrantMenu.addItem(new SQLAnyMenuItem());
					revokeMenu.addItem(new SQLAnyMenuItem());

					// Each per-type entry appears only when the object type supports that
					// permission. Grant ids run 3702 to 3707, grant-with-option ids 3712 to 3717
					// and revoke ids 3719 to 3724, in the order select, insert, delete, update,
					// alter, references.
					if (ot.supportsPermType(SAPermType.SELECT))
					{
						grantMenu.addItem(new SQLAnyMenuItem(3702, Support.getString("PERMEDIT_CTXT_MENU_SELECT_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT"))); //NOI18N
						grantWithGrantMenu.addItem(new SQLAnyMenuItem(3712, Support.getString("PERMEDIT_CTXT_MENU_SELECT_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT_WITH_GRANT_OPTION"))); //NOI18N
						revokeMenu.addItem(new SQLAnyMenuItem(3719, Support.getString("PERMEDIT_CTXT_MENU_SELECT_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_REVOKE"))); //NOI18N
					}
					if (ot.supportsPermType(SAPermType.INSERT))
					{
						grantMenu.addItem(new SQLAnyMenuItem(3703, Support.getString("PERMEDIT_CTXT_MENU_INSERT_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT"))); //NOI18N
						grantWithGrantMenu.addItem(new SQLAnyMenuItem(3713, Support.getString("PERMEDIT_CTXT_MENU_INSERT_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT_WITH_GRANT_OPTION"))); //NOI18N
						revokeMenu.addItem(new SQLAnyMenuItem(3720, Support.getString("PERMEDIT_CTXT_MENU_INSERT_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_REVOKE"))); //NOI18N
					}
					if (ot.supportsPermType(SAPermType.DELETE))
					{
						grantMenu.addItem(new SQLAnyMenuItem(3704, Support.getString("PERMEDIT_CTXT_MENU_DELETE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT"))); //NOI18N
						grantWithGrantMenu.addItem(new SQLAnyMenuItem(3714, Support.getString("PERMEDIT_CTXT_MENU_DELETE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT_WITH_GRANT_OPTION"))); //NOI18N
						revokeMenu.addItem(new SQLAnyMenuItem(3721, Support.getString("PERMEDIT_CTXT_MENU_DELETE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_REVOKE"))); //NOI18N
					}
					if (ot.supportsPermType(SAPermType.UPDATE))
					{
						grantMenu.addItem(new SQLAnyMenuItem(3705, Support.getString("PERMEDIT_CTXT_MENU_UPDATE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT"))); //NOI18N
						grantWithGrantMenu.addItem(new SQLAnyMenuItem(3715, Support.getString("PERMEDIT_CTXT_MENU_UPDATE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT_WITH_GRANT_OPTION"))); //NOI18N
						revokeMenu.addItem(new SQLAnyMenuItem(3722, Support.getString("PERMEDIT_CTXT_MENU_UPDATE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_REVOKE"))); //NOI18N
					}
					if (ot.supportsPermType(SAPermType.ALTER))
					{
						grantMenu.addItem(new SQLAnyMenuItem(3706, Support.getString("PERMEDIT_CTXT_MENU_ALTER_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT"))); //NOI18N
						grantWithGrantMenu.addItem(new SQLAnyMenuItem(3716, Support.getString("PERMEDIT_CTXT_MENU_ALTER_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT_WITH_GRANT_OPTION"))); //NOI18N
						revokeMenu.addItem(new SQLAnyMenuItem(3723, Support.getString("PERMEDIT_CTXT_MENU_ALTER_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_REVOKE"))); //NOI18N
					}
					if (ot.supportsPermType(SAPermType.REFERENCES))
					{
						grantMenu.addItem(new SQLAnyMenuItem(3707, Support.getString("PERMEDIT_CTXT_MENU_REFERENCES_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT"))); //NOI18N
						grantWithGrantMenu.addItem(new SQLAnyMenuItem(3717, Support.getString("PERMEDIT_CTXT_MENU_REFERENCES_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT_WITH_GRANT_OPTION"))); //NOI18N
						revokeMenu.addItem(new SQLAnyMenuItem(3724, Support.getString("PERMEDIT_CTXT_MENU_REFERENCES_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_REVOKE"))); //NOI18N
					}
					menu.addItem(grantMenu);
					menu.addItem(grantWithGrantMenu);
					menu.addItem(revokeMenu);
					break;
				case PROC:
					// Procedures, sequence generators and dbspaces get only a grant and revoke
					// pair for their single permission, with no grant-with-grant-option entry.
					menu.addItem(new SQLAnyMenuItem(3708, Support.getString("PERMEDIT_CTXT_MENU_GRANT_EXECUTE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT"))); //NOI18N
					menu.addItem(new SQLAnyMenuItem(3725, Support.getString("PERMEDIT_CTXT_MENU_REVOKE_EXECUTE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_REVOKE"))); //NOI18N
					break;
				case SEQUENCEGEN:
					menu.addItem(new SQLAnyMenuItem(3709, Support.getString("PERMEDIT_CTXT_MENU_GRANT_USAGE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT"))); //NOI18N
					menu.addItem(new SQLAnyMenuItem(3726, Support.getString("PERMEDIT_CTXT_MENU_REVOKE_USAGE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_REVOKE"))); //NOI18N
					break;
				case DBSPACE:
					menu.addItem(new SQLAnyMenuItem(3710, Support.getString("PERMEDIT_CTXT_MENU_GRANT_CREATE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_GRANT"))); //NOI18N
					menu.addItem(new SQLAnyMenuItem(3727, Support.getString("PERMEDIT_CTXT_MENU_REVOKE_CREATE_PERM"), Support.getString("PERMEDIT_CTXT_MHNT_PERM_REVOKE"))); //NOI18N
					break;
				default:
					// Any other object type has no menu layout and fails here, even with
					// assertions disabled.
					throw new AssertionError("Unexpected object type: " + ot); //NOI18N
			}
			menu.addItem(new SQLAnyMenuItem());

			// Edit menu items selection-sensitive.

			final SQLAnyMenuItem copyMenuItem = new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString("PERMEDIT_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")); //NOI18N
			// Copy and delete are always listed but are enabled only when the active editor allows
			// them.
			copyMenuItem.setEnabled(permEditor.canCopy());
			menu.addItem(copyMenuItem);

			final SQLAnyMenuItem deleteMenuItem = new SQLAnyMenuItem(106, Support.ICON_DELETE, Support.getString("PERMEDIT_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE")); //NOI18N
			deleteMenuItem.setEnabled(permEditor.canDelete());
			menu.addItem(deleteMenuItem);

			return menu;
		}


		public int getEnabledViewerToolBarButtons(Enumeration selectedItems)
		{
			final PermEditor permEditor = _getActivePermEditor();
			if (permEditor == null)
				return 0;
			// Each bit is set only when the editor allows the action. For example, copy and delete
			// allowed with undo not allowed gives 8 | 0x20 = 0x28.
			int enabledMask = 0;
			if (permEditor.canUndo())
				enabledMask |= 0x80; // Undo button
			if (permEditor.canCopy())
				enabledMask |= 8; // Copy button
			if (permEditor.canDelete())
				enabledMask |= 0x20; // Delete button
			return enabledMask;
		}


		public int[] getEnabledContextCmdIds()
		{
			// Only 3215 is reported as an enabled context command; the details container returns
			// this same array.
			return new int[] { 3215 };
		}


		public void onCommand(JFrame frame, int cmdId, Enumeration selectedItems, int data)
		{
			// Save, revert and new permissions go to the primary editor. Undo, copy, delete, clear
			// and grants go to the active editor. Unknown ids are ignored.
			switch (cmdId)
			{
				// Save and revert

				case 3215:
					_getPrimaryPermEditor().save();
					break;

				case 3217:
					_getPrimaryPermEditor().revert(true);
					break;

				// Toggle the legend

				case 3245:
					_legendTitledPanel.setVisible(!UserSetTC.isShowingPermEditorLegend());
					UserSetTC.toggleShowingPermEditorLegend();
					break;

				// Edit menu

				case 109: // Undo
					_getActivePermEditor().undo();
					// After undo, copy, delete or clear, the viewer selection is refreshed,
					// because the selected rows may have changed or disappeared.
					updateViewerSelection();
					break;

				case 102: // Copy
					_getActivePermEditor().copy();
					updateViewerSelection();
					break;

				case 106: // Delete
					_getActivePermEditor().delete();
					updateViewerSelection();
					break;

				// New permissions

				case 3047:
					_getPrimaryPermEditor().newPerms();
					break;

				// Clear

				case 3718:
					_getActivePermEditor().clear();
					updateViewerSelection(); // In case anything's selected
					break;

				// Grant all

				case 3701:
				case 3711:
					// Sets every permission type supported by the active editor's object type,
					// using the value chosen by _getPermValueFromCmdId: GRANT for 3701 and
					// GRANT_WITH_GRANT_OPTION for 3711.
					final PermEditor permEditor = _getActivePermEditor();
					for (SAPermType permType : permEditor.getEditorType().getObjectType().getSupportedPermTypes())
						permEditor.setSelectedPermValue(permType, _getPermValueFromCmdId(cmdId));
					break;

				// Single-permission grants and revokes

				case 3702:
				case 3712:
				case 3719:

				case 3703:
				case 3713:
				case 3720:

				case 3704:
				case 3714:
				case 3721:

				case 3705:
				case 3715:
				case 3722:

				case 3706:
				case 3716:
				case 3723:

				case 3707:
				case 3717:
				case 3724:

				case 3708:
				case 3725:

				case 3709:
				case 3726:

				case 3710:
				case 3727:

					// The id gives both the type and the value. For example, 3714 sets DELETE to
					// GRANT_WITH_GRANT_OPTION, and 3725 sets EXECUTE to NONE.
					_getActivePermEditor().setSelectedPermValue(_getPermTypeFromCmdId(cmdId), _getPermValueFromCmdId(cmdId));
					break;

				default:
					break;
			}
		}


		public SCItem4 getDuplicateItem()
		{
			// Each panel has only one item, so it serves as its own duplicate.
			return this;
		}


		protected SAPermType _getPermTypeFromCmdId(final int cmdId)
		{
			// These cases must stay in step with the menu ids and onCommand's case list. An id
			// that reaches here without a case throws AssertionError.
			switch (cmdId)
			{
				case 3702:
				case 3712:
				case 3719:
					return SAPermType.SELECT;
				case 3703:
				case 3713:
				case 3720:
					return SAPermType.INSERT;
				case 3704:
				case 3714:
				case 3721:
					return SAPermType.DELETE;
				case 3705:
				case 3715:
				case 3722:
					return SAPermType.UPDATE;
				case 3706:
				case 3716:
				case 3723:
					return SAPermType.ALTER;
				case 3707:
				case 3717:
				case 3724:
					return SAPermType.REFERENCES;
				case 3708:
				case 3725:
					return SAPermType.EXECUTE;
				case 3709:
				case 3726:
					return SAPermType.USAGE;
				case 3710:
				case 3727:
					return SAPermType.CREATE;
				default:
					throw new AssertionError("Unexpected command id: " + cmdId); //NOI18N
			}
		}


		protected SAPermValue _getPermValueFromCmdId(final int cmdId)
		{
			// Decided by id range: 3701 to 3710 grant, 3711 to 3717 grant with grant option, and
			// 3718 to 3727 revoke to NONE.
			switch (cmdId)
			{
				case 3701:
				case 3702:
				case 3703:
				case 3704:
				case 3705:
				case 3706:
				case 3707:
				case 3708:
				case 3709:
				case 3710:
					return SAPermValue.GRANT;
				case 3711:
				case 3712:
				case 3713:
				case 3714:
				case 3715:
				case 3716:
				case 3717:
					return SAPermValue.GRANT_WITH_GRANT_OPTION;
				case 3718:
				case 3719:
				case 3720:
				case 3721:
				case 3722:
				case 3723:
				case 3724:
				case 3725:
				case 3726:
				case 3727:
					return SAPermValue.NONE;
				default:
					throw new AssertionError("Unexpected command id: " + cmdId); //NOI18N
			}
		}

	}


	// Details container that forwards menus and commands to the tree container.
	class PermEditorDetailsContainer extends SQLAnyBaseDetailsContainer
	{

		public boolean open()
		{
			// Nothing needs to be opened or populated, since the permission editors load their own
			// data.
			return true; // We're always open
		}


		public void populate() throws SQLAnyException
		{
			// Nothing
		}


		public SCProfile getSCProfile()
		{
			return Support.getProfile();
		}


		PermEditorDetailsContainer()
		{
			// Takes the panel name as it is at construction time; a later setPanelName call does
			// not reach this container.
			super(_panelName, null);
		}


		public SCMenu getContextMenu(boolean isDetachedPanel, Enumeration selectedItems)
		{
			// The context menu, creation menu, creation toolbar buttons and commands are all
			// forwarded to the tree container. Only the context toolbar and the enabled command
			// ids are its own.
			return _treeContainer.getContextMenu(isDetachedPanel, selectedItems);
		}


		public SCMenu getCreationMenu()
		{
			return _treeContainer.getCreationMenu();
		}


		public SCToolBarButton[] getCreationToolBarButtons()
		{
			return _treeContainer.getCreationToolBarButtons();
		}


		public SCToolBarButton[] getContextToolBarButtons()
		{
			// The toolbar array is built on first request and the same array is returned on every
			// later call.
			if (_contextToolBar != null)
				return _contextToolBar;

			_contextToolBar = new SQLAnyToolBarButton[] { new SQLAnyToolBarButton(3215, Support.ICON_SAVE_TO_DB, Support.getString("PERMEDIT_CTXT_TTIP_SAVE")) }; //NOI18N
			return _contextToolBar;
		}


		public int[] getEnabledContextCmdIds()
		{
			// Reports the same enabled ids as the item, so the save button follows the same rule
			// as the save menu entry.
			return _permEditorItem.getEnabledContextCmdIds();
		}


		public void onCommand(JFrame frame, int cmdId, Enumeration selectedItems, int data)
		{
			// Commands reaching this container go to the tree container, not to
			// PermEditorItem.onCommand.
			_treeContainer.onCommand(frame, cmdId, selectedItems, data);
		}

	}


	class LegendPanel extends SQLAnyGridBagPanel
	{

		/**
		 * Each row pairs a short column label, taken from the editor's column names plus a
		 * separator, with the full permission name. Next come icon keys for the grant states, and
		 * trailing glue with horizontal weight absorbs any spare width.
		 */
		LegendPanel(SAPerms.ObjectType ot)
		{
			super(SQLAnyPanelConstants.INSETS_NONE);
			final String separator = Support.getString("PERMEDIT_LEGEND_SEPARATOR"); //NOI18N
			setOpaque(true);
			putClientProperty("jsyblib.preservecolor", "1"); //NOI18N
			switch (ot)
			{
				case TABLE:
					// Tables use two three-row blocks of abbreviations in grid columns 0-1 and
					// 3-4. Column 2 holds a 5-pixel spacer, column 5 the vertical separator,
					// columns 6-7 the icon key, and column 8 the glue.
					add(new SybLabel(PermEditorTableModel.COLUMN_NAMES[6] + separator), 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV);
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_SELECT")), 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(new SybLabel(PermEditorTableModel.COLUMN_NAMES[7] + separator), 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV);
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_INSERT")), 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(new SybLabel(PermEditorTableModel.COLUMN_NAMES[8] + separator), 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV);
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_DELETE")), 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(Box.createRigidArea(new Dimension(5, 0)), 2, 0, 1, GridBagConstraints.REMAINDER, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);

					add(new SybLabel(PermEditorTableModel.COLUMN_NAMES[9] + separator), 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV);
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_UPDATE")), 4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(new SybLabel(PermEditorTableModel.COLUMN_NAMES[10] + separator), 3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV);
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_ALTER")), 4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(new SybLabel(PermEditorTableModel.COLUMN_NAMES[11] + separator), 3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV);
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_REFERENCES")), 4, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					// Separator
					add(new JSeparator(SwingConstants.VERTICAL), 5, 0, 1, GridBagConstraints.REMAINDER, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, INSETS_LEGEND_SEP);

					add(new SybLabel(separator, SAUtils.getMiscIcon("permgrant20x12"), SwingConstants.LEFT), 6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV); //NOI18N
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_GRANTED")), 7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(new SybLabel(separator, SAUtils.getMiscIcon("permwithgrant20x12"), SwingConstants.LEFT), 6, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV); //NOI18N
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_GRANTED_WITH_GRANT_OPTION")), 7, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(new SybLabel(separator, SAUtils.getMiscIcon("permcolumn20x12"), SwingConstants.LEFT), 6, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV); //NOI18N
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_COLUMN_PERMISSIONS")), 7, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					// Glue
					add(Box.createGlue(), 8, 0, 0, 0, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
					break;
				case VIEW:
					// Views have four permissions, laid out as two two-row blocks, and only the
					// granted and with-grant icons with no column-permission entry.
					add(new SybLabel(PermEditorTableModel.COLUMN_NAMES[6] + separator), 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV);
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_SELECT")), 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(new SybLabel(PermEditorTableModel.COLUMN_NAMES[7] + separator), 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV);
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_INSERT")), 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(Box.createRigidArea(new Dimension(5, 0)), 2, 0, 1, GridBagConstraints.REMAINDER, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, SQLAnyPanelConstants.INSETS_NONE);

					add(new SybLabel(PermEditorTableModel.COLUMN_NAMES[8] + separator), 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV);
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_DELETE")), 4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(new SybLabel(PermEditorTableModel.COLUMN_NAMES[9] + separator), 3, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV);
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_UPDATE")), 4, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					// Separator
					add(new JSeparator(SwingConstants.VERTICAL), 5, 0, 1, GridBagConstraints.REMAINDER, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.VERTICAL, INSETS_LEGEND_SEP);

					add(new SybLabel(separator, SAUtils.getMiscIcon("permgrant20x12"), SwingConstants.LEFT), 6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV); //NOI18N
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_GRANTED")), 7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					add(new SybLabel(separator, SAUtils.getMiscIcon("permwithgrant20x12"), SwingConstants.LEFT), 6, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV); //NOI18N
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_GRANTED_WITH_GRANT_OPTION")), 7, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N

					// Glue
					add(Box.createGlue(), 8, 0, 0, 0, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
					break;
				case PROC:
				case SEQUENCEGEN:
				case DBSPACE:
					// Object types with a single permission show only the granted icon.
					add(new SybLabel(separator, SAUtils.getMiscIcon("permgrant20x12"), SwingConstants.LEFT), 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_ABRV); //NOI18N
					add(new SybLabel(Support.getString("PERMEDIT_LEGEND_GRANTED")), 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_LEGEND_FULL); //NOI18N
					// Glue
					add(Box.createGlue(), 2, 0, 0, 0, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE);
					break;
				default:
					// Any other object type has no legend layout and fails here.
					throw new AssertionError("Unexpected object type: " + ot); //NOI18N
			}
		}

	}


	/**
	 * The profile is captured once when the class loads. The divider methods call
	 * Support.getProfile() each time instead.
	 */
	protected static final SCProfile PROFILE = Support.getProfile();

	protected static final ImageIcon ICON_NEW_PERMISSIONS = ImageUtils.addNewOverlay(SAUtils.getToolBarIcon("newpermissions")); //NOI18N
	protected static final ImageIcon ICON_PERM_GRANT = SAUtils.getMiscIcon("permgrant20x12"); //NOI18N
	protected static final ImageIcon ICON_PERM_WITH_GRANT = SAUtils.getMiscIcon("permwithgrant20x12"); //NOI18N

	/**
	 * Insets are top, left, bottom, right. Abbreviations get left padding only, full names also
	 * get right padding to separate them from the next block, and every row keeps a 3-pixel bottom
	 * gap.
	 */
	protected static final Insets INSETS_LEGEND_ABRV = new Insets(0, 4, 3, 0);
	protected static final Insets INSETS_LEGEND_FULL = new Insets(0, 4, 3, 4);
	protected static final Insets INSETS_LEGEND_SEP = new Insets(0, 4, 4, 4);

	/**
	 * Divider position, in pixels, used when none is stored or the stored text does not parse.
	 */
	protected static final int DEFVAL_DIVIDER = 200;

	protected SQLAnyBaseContainer _treeContainer; // Tree container whose menus and commands this panel forwards to
	protected SADatabase _database;
	/**
	 * Exactly one of these two fields is non-null from construction until destroy, which clears
	 * both.
	 */
	protected PermEditor _permEditor;
	protected SplitPermEditor _splitPermEditor;
	protected PermEditorItem _permEditorItem;
	/**
	 * The one-element selection passed to the viewer manager when the active editor has selected
	 * rows.
	 */
	protected SCItem[] _permEditorItemArray;
	protected PermEditorDetailsContainer _permEditorDetailsContainer;
	protected LegendPanel _legendPanel;
	protected SybTitledPanel _legendTitledPanel;

	/**
	 * The secondary and divider keys stay null unless the panel uses a split editor.
	 */
	protected String _primaryWidthsProfileKey;
	protected String _primarySortProfileKey;
	protected String _secondaryWidthsProfileKey;
	protected String _secondarySortProfileKey;
	protected String _dividerProfileKey;

	/**
	 * Set by the host through setViewerManager; _showPopupMenu returns early while it is null.
	 */
	protected SCViewerManager _viewerManager;
	protected String _panelName;
	/**
	 * _isActive is true between onSetActive and onKillActive. The two transition flags block
	 * re-entrant calls while listeners are being attached or detached.
	 */
	protected boolean _isActive;
	protected boolean _isActivating;
	protected boolean _isDeactivating;
	protected boolean _isDestroyed;

}
