/*
 * Presents one stored procedure, function or remote procedure as a container in the SQL Anywhere
 * plugin tree. It lists the procedure's parameters as child items and supplies the details tabs,
 * menus, toolbar buttons, task lists and search for it. The instance methods mostly delegate to
 * protected static helpers that take the item as a SQLAnyBaseItem and branch on whether it is a
 * ProcedureTC, so the same menu, command, print, delete and paste logic also serves other item
 * classes, such as the ProcedureI cast in _goToProcedure. The SQL editor, permissions editor and
 * profile panels are built lazily, cached in fields and torn down by close or releaseResources.
 * Commands reach _onCommand by numeric id; those that open something new first go through
 * _promptToSave, and ids not handled there go to the ancestor DatabaseTC.
 */
package welredex.sa.plugin;

import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.DeleteObjectsDialog;
import com.sybase.sqlanywhere.plugin.DoNotShowAgainDialog;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAParameter;
import welredex.sa.SAPerms;
import welredex.sa.SAProcedure;
import welredex.sa.SAUser;
import welredex.sa.SAUtils;
import welredex.sa.plugin.dialogs.ProcedureCallDialog;
import welredex.sa.plugin.profiling.ProfileItemDetailsPanel;
import welredex.sa.plugin.properties.ProcedureProperties;
import welredex.sa.plugin.wizards.ProcedureWizard;
import welredex.sa.plugin.wizards.RemoteProcedureWizard;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

public class ProcedureTC extends SQLAnyBaseContainer {
	/**
	 * Column ids for the parameter list; the constructor passes them both to the header
	 * definitions and, as an array, to set the column order.
	 */
	protected static final int COL_NAME = 1;
	protected static final int COL_PARM_ID = 2;
	protected static final int COL_DATA_TYPE = 3;
	protected static final int COL_PARM_TYPE = 4;
	protected static final int COL_MODE = 5;

	/**
	 * Maps a procedure type to the localized hint texts for the Save and Revert items that
	 * _getContextMenu shows when the SQL tab is active.
	 */
	protected enum ItemType {
		PROC(Support.getString("PROC_CTXT_MHNT_SAVE_PROC"), Support.getString("PROC_CTXT_MHNT_REVERT_PROC")),
		FUNC(Support.getString("PROC_CTXT_MHNT_SAVE_FUNC"), Support.getString("PROC_CTXT_MHNT_REVERT_FUNC")),
		REMPROC(Support.getString("PROC_CTXT_MHNT_SAVE_REMPROC"), Support.getString("PROC_CTXT_MHNT_REVERT_REMPROC"));

		/**
		 * Every SAProcedure.ProcedureType handled here has an ItemType of the same name; any other
		 * type ends in an AssertionError instead of a null, so a new procedure type must be added
		 * here before a context menu can be built for it.
		 */
		protected static ItemType decode(final SAProcedure.ProcedureType type) {
			switch (type) {
				default:
					throw new AssertionError("Unexpected procedure type: " + type);

				case PROC:
					return ItemType.PROC;

				case FUNC:
					return ItemType.FUNC;

				case REMPROC:
					return ItemType.REMPROC;
			}
		}

		protected String _ctxtMhntSave;
		protected String _ctxtMhntRevert;

		private ItemType(final String ctxtMhntSave, final String ctxtMhntRevert) {
			_ctxtMhntSave = ctxtMhntSave;
			_ctxtMhntRevert = ctxtMhntRevert;
		}
	}

	/**
	 * Fully qualified names of the only classes that may be pasted or dropped onto a procedure;
	 * they must match the instanceof checks in _pasteItem, which throws an AssertionError for
	 * anything else that arePastable lets through.
	 */
	protected static final String[] PASTABLE_CLASS_NAMES = {"welredex.sa.plugin.UserTC", "welredex.sa.plugin.UserI"};

	protected SQLEditorPanel _sqlEditorPanel; // lazy loaded
	protected PermEditorPanel _permEditorPanel; // lazy loaded
	protected ProfileItemDetailsPanel _profileItemDetailsPanel; // lazy loaded
	/**
	 * The mode for which _detailsPanels was last built; getDetailsPanels compares it with the
	 * current mode to decide whether the cached array can be reused.
	 */
	protected ModeManager.Mode _detailsPanelsMode;
	protected ProcedureSetTC _procedureSetTC;
	protected SAProcedure _procedure;
	protected SADatabase _database;
	
	
	/**
	 * The parameter set is handed to the base container only when the procedure is already loaded,
	 * so constructing this node never triggers a load; open reads the parameter set later and
	 * fills in the items.
	 */
	public ProcedureTC(final ProcedureSetTC procedureSetTC, final SAProcedure procedure) {
		super((procedure.getDisplayName()), false, procedureSetTC, procedure, (procedure.isLoaded() ? procedure.getParameterSet() : null));

		_procedureSetTC = procedureSetTC;
		_procedure = procedure;
		_database = procedure.getDatabase();
		// Five columns with their widths; the parameter id header gets an extra true flag, and the
		// parameter id column is passed again after the column order.
		setHeadingInfo(new SQLAnyHeader[] {
			SQLAnyHeader.getInstance(Support.getString("PROCPARM_TABP_SORT_MENU_NAME"), Support.getString("PROCPARM_TABP_TBLH_ABRV_NAME"), COL_NAME, 150),
			SQLAnyHeader.getInstance(Support.getString("PROCPARM_TABP_SORT_MENU_ID"), Support.getString("PROCPARM_TABP_TBLH_ABRV_ID"), COL_PARM_ID, 50, true),
			SQLAnyHeader.getInstance(Support.getString("PROCPARM_TABP_SORT_MENU_DATA_TYPE"), Support.getString("PROCPARM_TABP_TBLH_ABRV_DATA_TYPE"), COL_DATA_TYPE, 150),
			SQLAnyHeader.getInstance(Support.getString("PROCPARM_TABP_SORT_MENU_PARAMETER_TYPE"), Support.getString("PROCPARM_TABP_TBLH_ABRV_PARAMETER_TYPE"), COL_PARM_TYPE, 100),
			SQLAnyHeader.getInstance(Support.getString("PROCPARM_TABP_SORT_MENU_MODE"), Support.getString("PROCPARM_TABP_TBLH_ABRV_MODE"), COL_MODE, 100)
		}, new int[] {COL_NAME, COL_PARM_ID, COL_DATA_TYPE, COL_PARM_TYPE, COL_MODE}, COL_PARM_ID);
	}

	public ProcedureSetTC getProcedureSetTC() { return _procedureSetTC; }
	public SAProcedure getProcedure() { return _procedure; }

	/**
	 * Created on first request and kept until close or releaseResources; _promptToSave and
	 * _onCommand reach the panel through this getter, so a command can create the panel even when
	 * its tab was never shown.
	 */
	public SQLEditorPanel getSQLEditorPanel() {
		if (_sqlEditorPanel != null) {
			return _sqlEditorPanel;
		}

		// lazy load editor panel
		_sqlEditorPanel = new SQLEditorPanel(this);
		return _sqlEditorPanel;
	}

	public PermEditorPanel getPermEditorPanel() {
		if (_permEditorPanel != null) {
			return _permEditorPanel;
		}

		// lazy load editor panel
		_permEditorPanel = PermEditorPanel.newInstance(this);
		return _permEditorPanel;
	}

	/**
	 * The profile panel is built from the database, not from the procedure, and is released with
	 * releaseAllResources rather than destroy.
	 */
	public ProfileItemDetailsPanel getProfileItemDetailsPanel() {
		if (_profileItemDetailsPanel != null) {
			return _profileItemDetailsPanel;
		}

		// lazy load profile details panel
		_profileItemDetailsPanel = new ProfileItemDetailsPanel(_database);
		return _profileItemDetailsPanel;
	}

	/**
	 * Reloads the procedure and only then marks the database's procedure permission set and user
	 * set dirty so they are read again when next needed. If the load fails, the two sets stay as
	 * they are, the error is reported and false is returned.
	 */
	public boolean refreshFolder() {
		try {
			_procedure.load(true);
			_database.getProcedurePermSet().markDirty();
			_database.getUserSet().markDirty();
		}
		catch (final SAException e) {
			Support.handleSAException(e);
			return false;
		}

		return true;
	}

	/**
	 * Adds one ParameterI per parameter the first time and returns at once on later calls. If
	 * reading the parameter set fails part way through, the items already added stay, and false is
	 * returned after the error is reported.
	 */
	public boolean open() {
		if (isOpened()) {
			return true;
		}

		try {
			for (final SAParameter parm : _procedure.getParameterSet().getObjects()) {
				addItem(new ParameterI(this, parm));
			}
		}
		catch (final SAException e) {
			Support.handleSAException(e);
			return false;
		}

		return true;
	}

	@Override
	public ParameterI getItemInstance(final SQLAnySemanticObject so) {
		return new ParameterI(this, (SAParameter)so);
	}

	public SCProfile getSCProfile() {
		return Support.getProfile();
	}

	@Override
	public boolean onNotify(final JFrame frame, final int id, final Enumeration items, final int extra) {
		switch (id) {
			case 204:
				if (PermEditorPanel.isObjectPermissionsDetailsTabSelected() && _permEditorPanel != null && !_permEditorPanel.onKillActiveNotification()) {
					return false; // prevent tab switch
				}
				break;
		}

		return super.onNotify(frame, id, items, extra);
	}

	@Override
	public void close() {
		if (_sqlEditorPanel != null) {
			_sqlEditorPanel.destroy();
		}
		if (_permEditorPanel != null) {
			_permEditorPanel.destroy();
		}
		if (_profileItemDetailsPanel != null) {
			_profileItemDetailsPanel.releaseAllResources();
		}

		_sqlEditorPanel = null;
		_permEditorPanel = null;
		_profileItemDetailsPanel = null;

		super.close();
	}

	@Override
	public String getContextString() {
		if (!SQLEditorPanel.isSQLDetailsTabSelected()) {
			return super.getContextString();
		}

		final String contextString = _procedure.getDisplayName();
		return (_sqlEditorPanel.getEditor().isChanged() ? (contextString + '*') : contextString);
	}

	@Override
	public SCMenu getCreationMenu() {
		final boolean permissionsSelected = PermEditorPanel.isObjectPermissionsDetailsTabSelected();

		_creationMenu = new SQLAnyMenu();

		// add 'New Permissions...' item (if necessary) and separator
		if (permissionsSelected) {
			_creationMenu.addItem(new SQLAnyMenuItem(3047, PermEditorPanel.ICON_NEW_PERMISSIONS, Support.getString("PERM_TABP_CREA_MENE_PERMISSIONS_PROC"), Support.getString("CREA_MHNT_NEW_PERMISSIONS"), KeyStroke.getKeyStroke(KeyEvent.VK_N, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
			_creationMenu.addItem(new SQLAnyMenuItem());
		}

		// add 'Procedure'/'Function'/'Remote Procedure' menu items
		_creationMenu.addItem(new SQLAnyMenuItem(3015, ProcedureSetTC.ICON_NEW_PROC, Support.getString(permissionsSelected ? "PERM_TABP_CREA_MENE_PROCEDURE" : "PROCPARM_TABP_CREA_MENE_PROCEDURE"), Support.getString("CREA_MHNT_NEW_PROCEDURE")));
		_creationMenu.addItem(new SQLAnyMenuItem(3016, ProcedureSetTC.ICON_NEW_FUNC, Support.getString(permissionsSelected ? "PERM_TABP_CREA_MENE_FUNCTION" : "PROCPARM_TABP_CREA_MENE_FUNCTION"), Support.getString("CREA_MHNT_NEW_FUNCTION")));
		// The remote procedure item's trailing flag is false on a Windows CE server, in the same
		// argument slot the context menu fills with !readOnly for items that a system procedure
		// cannot use.
		_creationMenu.addItem(new SQLAnyMenuItem(3017, ProcedureSetTC.ICON_NEW_REMPROC, Support.getString(permissionsSelected ? "PERM_TABP_CREA_MENE_REMOTE_PROCEDURE" : "PROCPARM_TABP_CREA_MENE_REMOTE_PROCEDURE"), Support.getString("CREA_MHNT_NEW_REMOTE_PROCEDURE"), null, !_database.getServer().isWindowsCE()));

		return _creationMenu;
	}

	@Override
	public SCToolBarButton[] getCreationToolBarButtons() {
		// Same three creation ids as getCreationMenu, but the permissions button is appended last
		// rather than first, behind a null entry that separates it from the creation buttons.
		final List buttonList = new ArrayList();

		buttonList.add(new SQLAnyToolBarButton(3015, ProcedureSetTC.ICON_NEW_PROC, Support.getString("CREA_TTIP_NEW_PROCEDURE")));
		buttonList.add(new SQLAnyToolBarButton(3016, ProcedureSetTC.ICON_NEW_FUNC, Support.getString("CREA_TTIP_NEW_FUNCTION")));
		buttonList.add(new SQLAnyToolBarButton(3017, ProcedureSetTC.ICON_NEW_REMPROC, Support.getString("CREA_TTIP_NEW_REMOTE_PROCEDURE"), !_database.getServer().isWindowsCE()));

		if (PermEditorPanel.isObjectPermissionsDetailsTabSelected()) {
			buttonList.add(null);
			buttonList.add(new SQLAnyToolBarButton(3047, PermEditorPanel.ICON_NEW_PERMISSIONS, Support.getString("CREA_TTIP_NEW_PERMISSIONS")));
		}

		_creationToolBar = (SQLAnyToolBarButton[])buttonList.toArray(new SQLAnyToolBarButton[buttonList.size()]);
		return _creationToolBar;
	}

	/**
	 * The panels are built once per mode and cached. The first tab depends on the mode:
	 * the profile panel when profiling, otherwise the SQL editor.
	 */
	public Object[] getDetailsPanels(final JFrame frame) {
		// The cache is kept only while the mode is unchanged; after a mode switch the array is
		// rebuilt. The lazily created panels inside it are reused, because their getters return
		// the cached instances, while the parameters list panel is created anew on every rebuild.
		if (_detailsPanels != null && _detailsPanelsMode == ModeManager.getMode()) {
			return _detailsPanels;
		}
		_detailsPanelsMode = ModeManager.getMode();

		if (ModeManager.isProfiling()) {
			_detailsPanels = new Object[] {
				getProfileItemDetailsPanel(),
				Support.createDetailsListPanel(Support.getString("TABP_PARAMETERS")),
				getPermEditorPanel()
			};
		}
		else {
			_detailsPanels = new Object[] {
				getSQLEditorPanel(),
				Support.createDetailsListPanel(Support.getString("TABP_PARAMETERS")),
				getPermEditorPanel()
			};
		}

		return _detailsPanels;
	}

	public SCTaskList[] getSCTaskLists() {
		SQLAnyTaskList procedureTaskList;

		// Each mode offers Execute from Interactive SQL; profile mode adds three more tasks, and
		// its settings task label reflects whether profiling is enabled on the database. Any other
		// mode is treated as impossible and throws an AssertionError.
		switch (ModeManager.getMode()) {
			case DESIGN:
				procedureTaskList = new SQLAnyTaskList(Support.getString("TSKL_PROC_DESIGN"), new SQLAnyTaskItem[] {
					new SQLAnyTaskItem(3238, _procedure.getIcon(), Support.getString("TASK_PROC_EXECUTE_FROM_ISQL"))
				});
				break;

			case DEBUG:
				procedureTaskList = new SQLAnyTaskList(Support.getString("TSKL_PROC_DEBUG"), new SQLAnyTaskItem[] {
					new SQLAnyTaskItem(3238, _procedure.getIcon(), Support.getString("TASK_PROC_EXECUTE_FROM_ISQL"))
				});
				break;

			case PROFILE:
				procedureTaskList = new SQLAnyTaskList(Support.getString("TSKL_PROC_PROFILE"), new SQLAnyTaskItem[] {
					new SQLAnyTaskItem(3238, _procedure.getIcon(), Support.getString("TASK_PROC_EXECUTE_FROM_ISQL")),
					new SQLAnyTaskItem(3623, SAUtils.getTaskIcon("proc"), Support.getString("TASK_PROFILE_PROC_SET_RESULTS")),
					new SQLAnyTaskItem(3617, SAUtils.getTaskIcon("database"), Support.getString("TASK_PROFILE_DATABASE_RESULTS")),
					new SQLAnyTaskItem(3616, SAUtils.getTaskIcon("modeprofile"), Support.getString(_database.isProfilingEnabled() ? "TASK_PROFILE_SETTINGS_ON" : "TASK_PROFILE_SETTINGS_OFF"))
				});
				break;

			default:
				throw new AssertionError("Unexpected mode: " + ModeManager.getMode());
		}
		// Expansion state indexes 0, 1 and 2 belong to the three lists returned below, in that
		// order, so reordering the array means changing these indexes too.
		procedureTaskList.setExpanded(getTaskListExpansionState(0));

		return new SCTaskList[] {
			procedureTaskList,
			Support.getConnectedDatabasesTaskList(getTaskListExpansionState(1), _database),
			Support.getOtherTaskList(getTaskListExpansionState(2), new SQLAnyTaskItem(3510, SAUtils.getTaskIcon("proc"), Support.getString("TASK_WORK_WITH_PROC")), _database, new SQLAnyTaskItem(3413, SAUtils.getMiscIcon("help16"), Support.getString("TASK_HELP_ON_PROCS")))
		};
	}

	@Override
	public Icon getLargeImage() {
		return _procedure.getLargeIcon();
	}

	/**
	 * These instance methods forward to the shared static helpers, passing this container and its
	 * procedure where a helper needs them.
	 */
	public void deleteItems(final JFrame frame, final ArrayList objects, final boolean confirm) {
		_deleteItems(frame, objects, confirm);
	}

	public boolean pasteItem(final JFrame frame, final Object item, final OutputParm<SQLAnySemanticObject> spewItem) {
		return _pasteItem(_procedure, frame, item);
	}

	public Icon getImage(final boolean large) {
		return _procedure.getIcon();
	}

	@Override
	public String getSCItemType() {
		return _procedure.getDisplayType();
	}

	@Override
	public String getDisplayName(final int col) {
		return _getDisplayName(_procedure, col);
	}

	@Override
	public SCMenu getContextMenu(final boolean batching, final Enumeration items) {
		return _getContextMenu(this, _procedure, batching, items);
	}

	@Override
	public int getEnabledViewerToolBarButtons(final Enumeration items) {
		return _getEnabledViewerToolBarButtons(this, _procedure, items);
	}

	public int queryDropItems(final int dropKind, final DataFlavor[] flavors, final Enumeration items) {
		return _queryDropItems(this, items);
	}

	@Override
	public boolean isOkToBatch(final int id) {
		return _isOkToBatch(id);
	}

	@Override
	public SCItem4 getDuplicateItem() {
		return _getDuplicateItem(_procedure);
	}

	@Override
	public void onCommand(final JFrame frame, final int id, final Enumeration items, final int extra) {
		_onCommand(this, _procedure, frame, id, items, extra);
	}

	@Override
	public void releaseResources() {
		if (_sqlEditorPanel != null) {
			_sqlEditorPanel.destroy();
		}
		if (_permEditorPanel != null) {
			_permEditorPanel.destroy();
		}
		if (_profileItemDetailsPanel != null) {
			_profileItemDetailsPanel.releaseAllResources();
		}

		_sqlEditorPanel = null;
		_permEditorPanel = null;
		_profileItemDetailsPanel = null;

		_procedureSetTC = null;
		_procedure = null;
		_database = null;

		super.releaseResources();
	}

	public SCSearchOption[] getSCSearchOptions() {
		return SQLAnySupport.loadSearchOptions(getSCProfile(), ProviderTC.SEARCH_OPTIONS_SQL);
	}

	/**
	 * Searches the procedure's SQL, as its SQL tab shows it, when the search takes in SQL.
	 */
	public boolean search(String term, int[] options, String[] contextNames) {
		if (SQLAnySearchOption.isOptionSelected(ProviderTC.SEARCH_OPTION_SQL, options)) {
			try {
				String sql = _procedure.getSource(SADatabase.Verb.ALTER, SADatabase.Dialect.DEFAULT);
				Matcher matcher = SQLAnySearchHit.getPattern(term, options).matcher(sql);
				if (matcher.find()) {
					// The caller's array is copied into a new list because the list returned by
					// Arrays.asList cannot grow.
					List<String> context = new ArrayList<String>(Arrays.asList(contextNames));
					context.add(getDisplayName());
					context.add(Support.getString("TABP_SQL"));
					List<String> treeContainerNames = getFullDisplayNameAsStringList();
					Support.getViewerSupport().addSearchHits(SQLSearchHit.getSearchHits(matcher, sql, getImage(false),
						getDisplayName(), _procedure.getDisplayType(), context.toArray(new String[context.size()]),
						Support.getProviderTC(), treeContainerNames.toArray(new String[treeContainerNames.size()]),
						Support.getString("TABP_SQL"), true).toArray(new SCSearchHit[0]));
				}
			} catch (SAException e) {
				Support.handleSAException(e);
			}
		}
		Support.getViewerSupport().searchComplete(this);
		return true;
	}

	/**
	 * Maps a column index to display text: 0 is the display name, 1 the plain name, 2 and 3 the
	 * procedure and object ids, 4 and 5 the owner and owner id, 6 the type, 7 the dialect's
	 * localized name, 8 the remote server and 9 the comment with whitespace compressed. For
	 * example, col 2 with procedure id 57 gives "57"; any index outside 0 to 9 gives null.
	 */
	protected static String _getDisplayName(final SAProcedure procedure, final int col) {
		switch (col) {
			case 0:
				return procedure.getDisplayName();

			case 1:
				return procedure.getName();

			case 2:
				return String.valueOf(procedure.getProcedureId());

			case 3:
				return String.valueOf(procedure.getObjectId());

			case 4:
				return procedure.getOwner();

			case 5:
				return String.valueOf(procedure.getOwnerId());

			case 6:
				return procedure.getDisplayType();

			case 7:
				return procedure.getDialect().getLocalizedName();

			case 8:
				return procedure.getRemoteServerName();

			case 9:
				return SQLAnyUtils.compressWhitespace(procedure.getComment());
		}

		return null;
	}

	/**
	 * Builds the menu for a single item or a batch. Save, Revert and the permission items appear
	 * only for a ProcedureTC outside batching, and system procedures are treated as read only,
	 * which hides Save and Revert and disables Edit in New Window, Cut, Delete and Paste.
	 */
	protected static SCMenu _getContextMenu(final SQLAnyBaseItem item, final SAProcedure procedure, final boolean batching, final Enumeration items) {
		final SQLAnyMenu contextMenu = new SQLAnyMenu();

		final boolean itemIsTC = (item instanceof ProcedureTC);
		final ItemType itemType = ItemType.decode(procedure.getType());
		final boolean readOnly = procedure.isSystemProcedure();

		if (itemIsTC && !batching) {
			// The SQL tab branch is checked first; a read-only procedure on the SQL tab falls
			// through to the permissions test instead of getting Save and Revert.
			if (SQLEditorPanel.isSQLDetailsTabSelected() && !readOnly) {
				contextMenu.addItem(new SQLAnyMenuItem(3214, Support.ICON_SAVE_TO_DB, Support.getString("PROC_CTXT_MENU_SAVE"), itemType._ctxtMhntSave, KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
				contextMenu.addItem(new SQLAnyMenuItem(3216, Support.getString("PROC_CTXT_MENU_REVERT"), itemType._ctxtMhntRevert));
				contextMenu.addItem(new SQLAnyMenuItem());
			}
			else if (PermEditorPanel.isObjectPermissionsDetailsTabSelected()) {
				contextMenu.addItem(new SQLAnyMenuItem(3215, Support.ICON_SAVE_TO_DB, Support.getString("PROC_CTXT_MENU_SAVE"), Support.getString("PERMEDIT_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
				contextMenu.addItem(new SQLAnyMenuItem(3217, Support.getString("PROC_CTXT_MENU_REVERT"), Support.getString("PERMEDIT_CTXT_MHNT_REVERT")));

				contextMenu.addItem(new SQLAnyMenuItem());

				// Built with an extra leading 4 and checked from the shared legend setting that
				// UserSetTC keeps.
				final SQLAnyMenuItem menuItem = new SQLAnyMenuItem(4, 3245, Support.getString("PROC_CTXT_MENU_SHOW_LEGEND"), Support.getString("PERMEDIT_CTXT_MHNT_SHOW_LEGEND"));
				menuItem.setSelected(UserSetTC.isShowingPermEditorLegend());
				contextMenu.addItem(menuItem);

				contextMenu.addItem(new SQLAnyMenuItem());
			}
		}

		// Printing uses two ids: 3223 on the SQL tab, which _onCommand forwards to the editor
		// panel, and 3224 elsewhere, which prints the sources of the selected items and is allowed
		// in batches.
		if (SQLEditorPanel.isSQLDetailsTabSelected()) {
			contextMenu.addItem(new SQLAnyMenuItem(3223, Support.ICON_PRINT, Support.getString("PROC_CTXT_MENE_PRINT"), Support.getString("MHNT_PRINT"), KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
		}
		else {
			contextMenu.addItem(new SQLAnyMenuItem(3224, Support.ICON_PRINT, Support.getString("PROC_CTXT_MENE_PRINT"), Support.getString("MHNT_PRINT"), KeyStroke.getKeyStroke(KeyEvent.VK_P, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
		}

		contextMenu.addItem(new SQLAnyMenuItem());

		// Go to Remote Procedure is offered only for items that are not a ProcedureTC; _onCommand
		// casts those items to ProcedureI when handling it.
		if (!itemIsTC) {
			contextMenu.addItem(new SQLAnyMenuItem(3108, Support.getString("PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE"), Support.getString("PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE"), KeyStroke.getKeyStroke(KeyEvent.VK_G, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask())));
			contextMenu.addItem(new SQLAnyMenuItem());
		}

		contextMenu.addItem(new SQLAnyMenuItem(3238, Support.ICON_ISQL, Support.getString("PROC_CTXT_MENU_EXECUTE_FROM_ISQL"), Support.getString("MHNT_EXECUTE_FROM_ISQL")));

		contextMenu.addItem(new SQLAnyMenuItem());
		contextMenu.addItem(new SQLAnyMenuItem(3229, null, Support.getString("PROC_CTXT_MENU_EDIT_IN_NEW_WINDOW"), Support.getString("PROC_CTXT_MHNT_EDIT_IN_NEW_WINDOW"), KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()), ModeManager.isDesign() && !readOnly));

		contextMenu.addItem(new SQLAnyMenuItem());
		contextMenu.addItem(new SQLAnyMenuItem(101, Support.ICON_CUT, Support.getString("PROC_CTXT_MENU_CUT"), Support.getString("MHNT_CUT"), null, !readOnly));
		contextMenu.addItem(new SQLAnyMenuItem(102, Support.ICON_COPY, Support.getString("PROC_CTXT_MENU_COPY"), Support.getString("MHNT_COPY")));
		contextMenu.addItem(new SQLAnyMenuItem(106, Support.ICON_DELETE, Support.getString("PROC_CTXT_MENU_DELETE"), Support.getString("MHNT_DELETE"), null, !readOnly));

		contextMenu.addItem(new SQLAnyMenuItem());
		// Paste needs both a pastable clipboard, judged against PASTABLE_CLASS_NAMES, and a
		// procedure that is not a system procedure.
		contextMenu.addItem(new SQLAnyMenuItem(103, Support.ICON_PASTE, Support.getString("PROC_CTXT_MENU_PASTE"), Support.getString("MHNT_PASTE"), null, item.arePastable(items, PASTABLE_CLASS_NAMES) && !readOnly));

		contextMenu.addItem(new SQLAnyMenuItem());
		contextMenu.addItem(new SQLAnyMenuItem(107, Support.ICON_PROPERTIES, Support.getString("PROC_CTXT_MENU_PROPERTIES"), Support.getString("MHNT_PROPERTIES")));

		return contextMenu;
	}

	protected static int _getEnabledViewerToolBarButtons(final SQLAnyBaseItem item, final SAProcedure procedure, final Enumeration items) {
		// The base mask 72 is widened with 0x24 for procedures that are not system procedures,
		// giving 72 | 0x24 = 108, before addPasteToMask adds the paste bits for the current
		// clipboard.
		int mask = 72;

		if (!procedure.isSystemProcedure()) {
			mask |= 0x24;
		}

		return item.addPasteToMask(mask, items, PASTABLE_CLASS_NAMES);
	}

	protected static int _queryDropItems(final SQLAnyBaseItem item, final Enumeration items) {
		// Accepts a drop only when every dragged item passes the same class test used for paste;
		// otherwise 0 refuses it.
		return (item.arePastable(items, PASTABLE_CLASS_NAMES) ? 1073741824 : 0);
	}

	protected static boolean _isOkToBatch(final int id) {
		// Only cut, copy, delete and the non-SQL print id may run over several selected items; the
		// SQL tab print id 3223 is left out because it acts on a single editor.
		switch (id) {
			case 101:
			case 102:
			case 106:
			case 3224:
				return true;
		}

		return false;
	}

	protected static SCItem4 _getDuplicateItem(final SAProcedure procedure) {
		try {
			// The copy is wrapped in a new ProcedureTC with no parent set; on failure the error is
			// reported and null is returned.
			final SAProcedure dupProc = procedure.duplicate();
			return new ProcedureTC(null, dupProc);
		}
		catch (final SAException e) {
			Support.handleSAException(e);
			return null;
		}
	}

	protected static void _onCommand(final SQLAnyBaseItem item, final SAProcedure procedure, final JFrame frame, final int id, final Enumeration items, final int extra) {
		// The ancestor is looked up before the switch, so each command that creates objects,
		// selects the procedure folder or is delegated goes through the same DatabaseTC.
		final DatabaseTC ancestorDatabaseTC = (DatabaseTC)item.getAncestor(DatabaseTC.class);

		switch (id) {
			case 100:
			case 107:
				// Every command that opens a dialog, a wizard, a new window or Interactive SQL
				// first runs _promptToSave; if it returns false the command is dropped.
				if (_promptToSave(item)) {
					ProcedureProperties.showDialog(frame, procedure);
				}
				break;

			case 101:
				item.cutItems(frame, items, Support.getString("PROC_WARN_OBJECTS_NOT_COPIED"));
				break;

			case 102:
				item.copyItems(frame, items);
				break;

			case 103:
			case 104:
			case 105:
				item.pasteItems(frame, items, PASTABLE_CLASS_NAMES, null);
				break;

			case 106:
				item.deleteItems(frame, items);
				break;

			case 210:
			// Only containers keep task list expansion states, so for other items these ids do
			// nothing.
			case 211:
				if (item instanceof SQLAnyBaseContainer) {
					((SQLAnyBaseContainer)item).updateTaskListExpansionStates(id, extra);
				}
				break;

			case 3510:
				ancestorDatabaseTC.getProcedureSetTC().select();
				break;

			case 3015:
				if (_promptToSave(item)) {
					ProcedureWizard.showDialog(frame, ancestorDatabaseTC.getDatabase(), false);
				}
				break;

			case 3016:
				if (_promptToSave(item)) {
					ProcedureWizard.showDialog(frame, ancestorDatabaseTC.getDatabase(), true);
				}
				break;

			case 3017:
				if (_promptToSave(item)) {
					RemoteProcedureWizard.showDialog(frame, ancestorDatabaseTC.getDatabase(), null);
				}
				break;

			case 3238:
				if (_promptToSave(item)) {
					_executeFromISQL(frame, procedure);
				}
				break;

			case 3229:
				if (_promptToSave(item)) {
					SQLEditorFrame.createInstance(procedure);
				}
				break;

			case 3108:
				_goToProcedure((ProcedureI)item);
				break;

			case 3413:
				Support.showHelpIndex("HELP_SA_PROC_TASK", frame, true);
				break;

			case 3224:
				_printItems(frame, item.getBatchList(3224, items));
				break;

			case 3214:
			case 3216:
			case 3223:
			case 3230:
			case 3231:
			case 3232:
			case 3233:
			case 3234:
			case 3235:
			case 3236:
			{
				// Editor commands are forwarded to the SQL editor panel's own item. For an item
				// that is not a ProcedureTC no panel exists, and the command is dropped.
				final SQLEditorPanel sqlEditorPanel = _getSQLEditorPanelForItem(item);
				if (sqlEditorPanel == null) {
					break;
				}

				sqlEditorPanel.getSCItem().onCommand(frame, id, items, extra);
				break;
			}

			case 3215:
			case 3217:
			case 3047:
			case 3245:
				// The menus and toolbar built in this class offer these permission ids only on a
				// ProcedureTC, which is what this cast relies on.
				final ProcedureTC procedureItem = (ProcedureTC)item;
				procedureItem.getPermEditorPanel().getPermEditorItem().onCommand(frame, id, items, extra);
				break;

			default:
				ancestorDatabaseTC.onCommand(frame, id, items, extra); // delegate to ancestor
				break;
		}
	}

	/**
	 * Asks the SQL editor to save only when it holds changes, and always asks the permissions
	 * editor, leaving that decision to its promptToSave. It returns false as soon as either prompt
	 * returns false, and it returns true for items that are not a ProcedureTC because both panel
	 * lookups give null.
	 */
	protected static boolean _promptToSave(final SQLAnyBaseItem item) {
		if (SQLEditorPanel.isSQLDetailsTabSelected()) {
			final SQLEditorPanel editorPanel = _getSQLEditorPanelForItem(item);
			if ((editorPanel != null) && editorPanel.isChanged() && !editorPanel.promptToSave()) {
				return false;
			}
		}
		if (PermEditorPanel.isObjectPermissionsDetailsTabSelected()) {
			final PermEditorPanel editorPanel = _getPermEditorPanelForItem(item);
			if ((editorPanel != null) && !editorPanel.promptToSave()) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Uses the lazy getter, so asking for the panel can create it.
	 */
	protected static SQLEditorPanel _getSQLEditorPanelForItem(final SQLAnyBaseItem item) {
		return ((item instanceof ProcedureTC) ? ((ProcedureTC)item).getSQLEditorPanel() : null);
	}

	protected static PermEditorPanel _getPermEditorPanelForItem(final SQLAnyBaseItem item) {
		return ((item instanceof ProcedureTC) ? ((ProcedureTC)item).getPermEditorPanel() : null);
	}

	protected static void _goToProcedure(final ProcedureI item) {
		// Walks up from the item's parent to the database node and selects the local procedure
		// with the same display name in the tree.
		item.getProcedureSetDC().getRemoteServerTC().getRemoteServerSetTC().getDatabaseTC().goToTreeContainer(Filters.ObjectType.PROC, item.getProcedure().getDisplayName());
	}

	protected static void _executeFromISQL(final JFrame frame, final SAProcedure procedure) {
		// determine if any arguments are necessary
		boolean argumentsNeeded = false;

		// Arguments are needed only if some VARIABLE parameter is IN or INOUT; the labelled break
		// stops at the first such parameter. A procedure whose parameters are all OUT or of
		// another parameter type is run without prompting.
		try {
			varParmLoop:
			for (final SAParameter p : procedure.getParameterSet().getObjects()) {
				if (p.getParameterType() != SAParameter.ParameterType.VARIABLE) {
					continue;
				}

				switch (p.getMode()) {
					case IN:
					case INOUT:
						argumentsNeeded = true;
						break varParmLoop;
				}
			}
		}
		catch (final SAException e) {
			Support.handleSAException(frame, e);
			return;
		}

		final SADatabase database = procedure.getDatabase();
		String executeStmt;

		// if arguments are necessary, prompt the user to provide them
		if (argumentsNeeded) {
			executeStmt = ProcedureCallDialog.showDialog(frame, database.getConnection(), procedure);
			// A null result means the dialog was cancelled, and Interactive SQL is not opened.
			if (executeStmt == null) {
				return;
			}
		}
		else {
			// assemble an expression to execute
			executeStmt = ((procedure.getType() == SAProcedure.ProcedureType.FUNC) ? "SELECT" : "CALL");
			executeStmt += (' ' + database.quoteIdentifier(procedure.getOwner()) + '.' + database.quoteIdentifier(procedure.getName()) + "()");
		}

		// run the statement
		Support.openISQL(frame, database.getConnectionInfo(), executeStmt, true, (byte) 0);
	}

	/**
	 * Prints the ALTER source of each selected item in one job; an empty list does nothing.
	 */
	protected static void _printItems(final JFrame frame, final List items) {
		final int numItems = items.size();

		// if there are no items to print...
		if (numItems == 0) {
			return;
		}

		// obtain the list of procedures and compose complement string
		final SAProcedure[] procedures = new SAProcedure[numItems];
		final StringBuilder descBuffer = new StringBuilder();
		// The index is declared outside the try so the error message can name the procedure the
		// failing loop had reached.
		int i = 0;

		try {
			final Iterator iterator = items.iterator();
			for (i = 0; i < numItems; ++i) {
				procedures[i] = (SAProcedure)((SQLAnyBaseItem)iterator.next()).getSemanticObject();
				// Each name is followed by a space, so two items named a and b give "a b " before
				// the trailing space is removed.
				descBuffer.append(procedures[i].getDisplayName()).append(' ');
			}

			// Safe from going negative because numItems is at least 1 here, so the buffer holds at
			// least one space.
			descBuffer.setLength(descBuffer.length() - 1);

			// obtain procedure sources
			final List sourceList = new ArrayList(numItems);
			for (i = 0; i < numItems; ++i) {
				sourceList.add(procedures[i].getSource(SADatabase.Verb.ALTER, SADatabase.Dialect.DEFAULT));
			}
			SQLEditorPanel.print(frame, descBuffer.toString(), sourceList, WsqlParser.getInstance());
		}
		catch (final SAException e) {
			Support.handleSAException(frame, e, MessageText.format(Support.getString("ERRM_COULD_NOT_PRINT"), new Object[] {procedures[i].getDisplayName()}));
		}
	}

	/**
	 * Stops without deleting when confirmation is asked for and declined. Deletion runs in list
	 * order, and the first failure ends the loop: procedures already deleted stay deleted, the
	 * rest are left, and only that first error is reported.
	 */
	protected static void _deleteItems(final JFrame frame, final List items, final boolean confirm) {
		// see if the user is ok with the deletion
		if (confirm && !DeleteObjectsDialog.showDialog(frame, items)) {
			return;
		}

		try {
			final Iterator iterator = items.iterator();
			while (iterator.hasNext()) {
				((SAProcedure)((SQLAnyBaseItem)iterator.next()).getSemanticObject()).delete();
			}
		}
		catch (final SAException e) {
			Support.handleSAException(frame, e);
		}
	}

	/**
	 * Pasting a user or group onto a procedure grants that user permission on it; the cast targets
	 * here must stay in step with PASTABLE_CLASS_NAMES.
	 */
	protected static boolean _pasteItem(final SAProcedure procedure, final JFrame frame, final Object item) {
		// the pasted item must be a user or group...
		SAUser user;
		if (item instanceof UserTC) {
			user = (SAUser)(((UserTC)item).getSemanticObject());
		}
		else if (item instanceof UserI) {
			user = (SAUser)(((UserI)item).getSemanticObject());
		}
		else {
			throw new AssertionError("Unexpected item class: " + item.getClass().getName());
		}

		return _pasteUser(frame, procedure.getDatabase(), procedure, user);
	}

	protected static boolean _pasteUser(final JFrame frame, final SADatabase database, final SAProcedure procedure, final SAUser user) {
		String questionKey;

		// The question text is chosen by procedure type and user type, three by five keys. For
		// example, a FUNC pasted with a GROUP user gives "PROC_QUES_GRANT_PERMS_FUNC_GROUP"; an
		// unknown type on either side throws an AssertionError.
		switch (procedure.getType()) {
			case PROC:
				switch (user.getType()) {
					case USER:
						questionKey = "PROC_QUES_GRANT_PERMS_PROC_USER";
						break;

					case GROUP:
						questionKey = "PROC_QUES_GRANT_PERMS_PROC_GROUP";
						break;

					case PUBLISHER:
						questionKey = "PROC_QUES_GRANT_PERMS_PROC_PUBLISHER";
						break;

					case REMOTE:
						questionKey = "PROC_QUES_GRANT_PERMS_PROC_REMOTE";
						break;

					case CONSOLIDATED:
						questionKey = "PROC_QUES_GRANT_PERMS_PROC_CONSOLIDATED";
						break;

					default:
						throw new AssertionError("Unexpected user type: " + user.getType());
				}
				break;

			case FUNC:
				switch (user.getType()) {
					case USER:
						questionKey = "PROC_QUES_GRANT_PERMS_FUNC_USER";
						break;

					case GROUP:
						questionKey = "PROC_QUES_GRANT_PERMS_FUNC_GROUP";
						break;

					case PUBLISHER:
						questionKey = "PROC_QUES_GRANT_PERMS_FUNC_PUBLISHER";
						break;

					case REMOTE:
						questionKey = "PROC_QUES_GRANT_PERMS_FUNC_REMOTE";
						break;

					case CONSOLIDATED:
						questionKey = "PROC_QUES_GRANT_PERMS_FUNC_CONSOLIDATED";
						break;

					default:
						throw new AssertionError("Unexpected user type: " + user.getType());
				}
				break;

			case REMPROC:
				switch (user.getType()) {
					case USER:
						questionKey = "PROC_QUES_GRANT_PERMS_REMPROC_USER";
						break;

					case GROUP:
						questionKey = "PROC_QUES_GRANT_PERMS_REMPROC_GROUP";
						break;

					case PUBLISHER:
						questionKey = "PROC_QUES_GRANT_PERMS_REMPROC_PUBLISHER";
						break;

					case REMOTE:
						questionKey = "PROC_QUES_GRANT_PERMS_REMPROC_REMOTE";
						break;

					case CONSOLIDATED:
						questionKey = "PROC_QUES_GRANT_PERMS_REMPROC_CONSOLIDATED";
						break;

					default:
						throw new AssertionError("Unexpected user type: " + user.getType());
				}
				break;

			default:
				throw new AssertionError("Unexpected procedure type: " + procedure.getType());
		}

		// prompt user if necessary
		final String message = MessageText.format(Support.getString(questionKey), new Object[] {procedure.getDisplayName(), user.getName()});
		if (!DoNotShowAgainDialog.showQuestionYesNoDialog(frame, message, Support.getProfile(), "ConfirmGrantPermissions", true)) {
			return false;
		}

		try {
			// A new SAPerms for this procedure and user is created in the database; true is
			// returned only if the grant was made, and false if the user declined or the create
			// failed.
			new SAPerms(database, procedure, user).create();
		}
		catch (final SAException e) {
			Support.handleSAException(frame, e);
			return false;
		}

		return true;
	}
}
