package welredex.sa.plugin;

import com.sybase.central.SCMenu;
import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchHit;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCTaskList;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchOption;
import com.sybase.sqlanywhere.plugin.SQLAnySupport;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskItem;
import com.sybase.sqlanywhere.plugin.SQLAnyTaskList;
import com.sybase.sqlanywhere.plugin.SQLAnyToolBarButton;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.util.ImageUtils;

import welredex.sa.SADatabase;
import welredex.sa.SAEvent;
import welredex.sa.SAEventSH;
import welredex.sa.SAEventSHSet;
import welredex.sa.SAEventSet;
import welredex.sa.SAException;
import welredex.sa.SAUtils;
import welredex.sa.plugin.dialogs.EventDuplicateDialog;
import welredex.sa.plugin.profiling.ProfileSummarySetDC;
import welredex.sa.plugin.wizards.EventWizard;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * Events folder plugin.
 */
public class EventSetTC
extends SQLAnyBaseContainer
implements ActionListener {
    //##################################################################
    // Constants
    //##################################################################

    // event table column ID's
    protected static final int COL_NAME = 1;
    protected static final int COL_EVENT_ID = 2;
    protected static final int COL_OBJECT_ID = 3;
    protected static final int COL_OWNER = 4;
    protected static final int COL_OWNER_ID = 5;
    protected static final int COL_RUNNING = 6;
    protected static final int COL_ENABLED = 7;
    protected static final int COL_LOCATION = 8;
    protected static final int COL_NEXT_SCHEDULED_TIME = 9;
    protected static final int COL_SYSTEM_EVENT = 10;
    protected static final int COL_TRIGGER_CONDITIONS = 11;
    protected static final int COL_COMMENT = 12;

    // add "new" overlay to EVENT icon for creation
    protected static final ImageIcon ICON_NEW_EVENT =
        ImageUtils.addNewOverlay( SAUtils.getToolBarIcon( "event" ) );
    // tasks
    protected static final SQLAnyTaskList TASKS =
        new SQLAnyTaskList(
            Support.getString( "TSKL_EVENT_DESIGN" ),
            new SQLAnyTaskItem[]{
                // create event
                new SQLAnyTaskItem( 3018,
                    ImageUtils.addNewOverlay( SAUtils.getTaskIcon( "event" ) ),
                    Support.getString( "TASK_CREATE_EVENT" ) ),
            } );
    /** Class names of the items that can be pasted into this folder */
    protected static final String[] PASTABLE_CLASS_NAMES = {
        EventTC.class.getName(), // copy event
    };

    //##################################################################
    // Variables
    //##################################################################
    protected ProfileSummarySetDC _profileSummarySetDC;
    protected ModeManager.Mode _detailsPanelsMode;
    protected DatabaseTC _databaseTC;
    protected SAEventSet _eventSet;
    protected SADatabase _database;
    protected SQLAnyMenuItem _pasteMenuItem;
    protected Timer _pollTimer;

    //##################################################################
    // Constructors
    //##################################################################

    /**
     * Creates an EventSetTC object.
     * @param tc Database TC that generated the event set TC
     */
    public EventSetTC( final DatabaseTC tc ) {
        // The event set passed to the superclass comes from the same database as _eventSet below.
        super( Support.getString( "EVENT_FOLD_FLDR_EVENTS" ),
            true, tc, null, tc.getDatabase().getEventSet() );
        _databaseTC = tc;
        _database = tc.getDatabase();
        _eventSet = _database.getEventSet();
        setHeadingInfo(
            new SQLAnyHeader[] {
                SQLAnyHeader.getInstance(
                    Support.getString( "EVENT_TABP_SORT_MENU_NAME" ),
                    Support.getString( "EVENT_TABP_TBLH_ABRV_NAME" ),
                    COL_NAME, 100 ),
                SQLAnyHeader.getInstance(
                    Support.getString( "EVENT_TABP_SORT_MENU_ID" ),
                    Support.getString( "EVENT_TABP_TBLH_ABRV_ID" ),
                    COL_EVENT_ID, 50, true ),
                SQLAnyHeader.getInstance(
                    Support.getString( "EVENT_TABP_SORT_MENU_OBJECT_ID" ),
                    Support.getString( "EVENT_TABP_TBLH_ABRV_OBJECT_ID" ),
                    COL_OBJECT_ID, 50, true ),
                SQLAnyHeader.getInstance(
                    Support.getString( "EVENT_TABP_SORT_MENU_OWNER" ),
                    Support.getString( "EVENT_TABP_TBLH_ABRV_OWNER" ),
                    COL_OWNER, 100 ),
                SQLAnyHeader.getInstance(
                    Support.getString( "EVENT_TABP_SORT_MENU_OWNER_ID" ),
                    Support.getString( "EVENT_TABP_TBLH_ABRV_OWNER_ID" ),
                    COL_OWNER_ID, 50, true ),
                SQLAnyHeader.getInstance(
                    Support.getString( "EVENT_TABP_SORT_MENU_RUNNING" ),
                    Support.getString( "EVENT_TABP_TBLH_ABRV_RUNNING" ),
                    COL_RUNNING, 75 ),
                SQLAnyHeader.getInstance(
                    Support.getString( "EVENT_TABP_SORT_MENU_ENABLED" ),
                    Support.getString( "EVENT_TABP_TBLH_ABRV_ENABLED" ),
                    COL_ENABLED, 75 ),
                SQLAnyHeader.getInstance(
                    Support.getString( "EVENT_TABP_SORT_MENU_LOCATION" ),
                    Support.getString( "EVENT_TABP_TBLH_ABRV_LOCATION" ),
                    COL_LOCATION, 150 ),
                SQLAnyHeader.getInstance(
                    Support.getString(
                        "EVENT_TABP_SORT_MENU_NEXT_SCHEDULED_TIME" ),
                    Support.getString(
                        "EVENT_TABP_TBLH_ABRV_NEXT_SCHEDULED_TIME" ),
                    COL_NEXT_SCHEDULED_TIME, 150 ),
                SQLAnyHeader.getInstance(
                    Support.getString( "EVENT_TABP_SORT_MENU_SYSTEM_EVENT" ),
                    Support.getString( "EVENT_TABP_TBLH_ABRV_SYSTEM_EVENT" ),
                    COL_SYSTEM_EVENT, 125 ),
                SQLAnyHeader.getInstance(
                    Support.getString(
                        "EVENT_TABP_SORT_MENU_TRIGGER_CONDITIONS" ),
                    Support.getString(
                        "EVENT_TABP_TBLH_ABRV_TRIGGER_CONDITIONS" ),
                    COL_TRIGGER_CONDITIONS, 150 ),
                SQLAnyHeader.getInstance(
                    Support.getString( "EVENT_TABP_SORT_MENU_COMMENT" ),
                    Support.getString( "EVENT_TABP_TBLH_ABRV_COMMENT" ),
                    COL_COMMENT, 150 ),
            },
            new int[] { COL_NAME, COL_OWNER, COL_RUNNING, COL_ENABLED,
                COL_NEXT_SCHEDULED_TIME, COL_SYSTEM_EVENT },
            COL_NAME
        );
        // The timer is created stopped, and its ticks go to actionPerformed. Only setPolling
        // starts or stops it.
        _pollTimer = new Timer(
            Support.getPollingInterval( Support.getProfile() ), this );
    }

    //##################################################################
    // Methods
    //##################################################################

    public DatabaseTC getDatabaseTC() {
        return _databaseTC;
    }

    public SAEventSet getEventSet() {
        return _eventSet;
    }

    public ProfileSummarySetDC getProfileSummarySetDC() {
        // The summary set is created lazily on first use. After close or releaseResources clears
        // it, the next call creates a fresh one.
        if ( _profileSummarySetDC != null ) { return _profileSummarySetDC; }
        _profileSummarySetDC = new ProfileSummarySetDC( this );
        return _profileSummarySetDC;
    }

    public boolean isPolling() {
        return _pollTimer.isRunning();
    }

    public void setPolling( final boolean polling ) {
        // This does nothing when the timer is already in the requested state, so repeated calls
        // are harmless.
        if ( polling == _pollTimer.isRunning() ) { return; }
        if ( polling ) {
            _pollTimer.start();
        } else {
            _pollTimer.stop();
        }
    }

    public boolean refreshFolder() {
        try {
            // If marking the event set throws, the profile summary set is not marked dirty.
            _eventSet.markDirty();
            _database.getProfileSummarySet().markDirty();
            return true;
        } catch ( SAException e ) {
            Support.handleSAException( e );
            return false;
        }
    }

    public boolean open() {
        // Items are added only on the first open. If an error occurs part-way through, the items
        // already added stay in place.
        if ( isOpened() ) { return true; }
        try {
            for ( SAEvent event : _eventSet.getObjects() ) {
                addItem( new EventTC( this, event ) );
            }
            return true;
        } catch ( SAException e ) {
            Support.handleSAException( e );
            return false;
        }
    }

    @Override
    public EventTC getItemInstance( final SQLAnySemanticObject item ) {
        // Any item that is not an SAEvent fails here with ClassCastException.
        return new EventTC( this, (SAEvent)item );
    }

    public SCProfile getSCProfile() {
        return Support.getProfile();
    }

    @Override
    public boolean onNotify( final JFrame owner, final int notice,
                             final Enumeration e, final int extra ) {
        // Notices 100 and 208 go straight to the polling check. 200, 204 and 213 stop polling and
        // return. 203 refreshes dynamic values first, and polling may still start even if that
        // refresh failed. Any other notice leaves polling unchanged.
        switch ( notice ) {
            case 100:
            case 208:
                break;
            case 200:
            case 204:
            case 213:
                setPolling( false );
                return super.onNotify( owner, notice, e, extra );
            case 203:
                try {
                    // A failure is reported, but execution still reaches the polling check below.
                    _eventSet.updateDynamicValues();
                } catch ( SAException ex ) {
                    Support.handleSAException( ex );
                }
                break;
            default:
                return super.onNotify( owner, notice, e, extra );
        }
        // start polling if it is enabled
        if ( Support.isPollingEnabled( Support.getProfile() ) ) {
            // Polling starts only when the profile enables it. Stopping happens through the
            // notices above.
            setPolling( true );
        }
        return super.onNotify( owner, notice, e, extra );
    }

    @Override
    public void close() {
        // Release the profile summary set
        if ( _profileSummarySetDC != null ) {
            // The summary set is released before the base close. The reference is cleared so it
            // can be recreated later.
            _profileSummarySetDC.releaseResources();
        }
        _profileSummarySetDC = null;
        super.close();
    }

    @Override
    public SCMenu getCreationMenu() {
        // The menu is built once and cached. Command 3018 must match the wizard case in onCommand
        // and the create task item.
        if ( _creationMenu != null ) { return _creationMenu; }
        _creationMenu = new SQLAnyMenu();
        _creationMenu.addItem( new SQLAnyMenuItem(
            3018,
            ICON_NEW_EVENT,
            Support.getString( "EVENT_TABP_CREA_MENE_EVENT" ),
            Support.getString( "CREA_MHNT_NEW_EVENT" ) ) );
        return _creationMenu;
    }

    @Override
    public SCToolBarButton[] getCreationToolBarButtons() {
        // Same caching and command 3018 as the creation menu.
        if ( _creationToolBar != null ) { return _creationToolBar; }
        _creationToolBar = new SQLAnyToolBarButton[] {
            new SQLAnyToolBarButton(
                3018,
                ICON_NEW_EVENT,
                Support.getString( "CREA_TTIP_NEW_EVENT" ) ),
        };
        return _creationToolBar;
    }

    public Object[] getDetailsPanels( final JFrame owner ) {
        // The panels are built once per mode and cached: the profiling results panel appears in
        // profile mode.
        if ( _detailsPanels != null && _detailsPanelsMode == ModeManager.getMode() ) { return _detailsPanels; }
        _detailsPanelsMode = ModeManager.getMode();
        // Create the list of details panels
        if ( ModeManager.isProfiling() ) {
            // This call creates the profile summary set if it does not exist yet.
            _detailsPanels = new Object[] {
                Support.createDetailsListPanel( Support.getString( "TABP_EVENTS" ) ),
                Support.createDetailsListPanel( Support.getString( "TABP_PROFILING_RESULTS" ),
                    getProfileSummarySetDC() ),
            };
        } else {
            _detailsPanels = new Object[] {
                Support.createDetailsListPanel( Support.getString( "TABP_EVENTS" ) ),
            };
        }
        return _detailsPanels;
    }

    public SCTaskList[] getSCTaskLists() {
        // Expansion states are looked up by position, and the positions shift with the mode. In
        // DEBUG there is no first list, so the database list takes index 0 instead of 1 and the
        // other list takes index 1 instead of 2.
        int ti = 0;  // for tracking the task list index
        SQLAnyTaskList b4tl, afttl;
        switch ( ModeManager.getMode() ) {
            case DESIGN:
                b4tl = TASKS;
                // TASKS is a static list shared by all instances, so setting its expansion here
                // changes it for every folder.
                b4tl.setExpanded( getTaskListExpansionState( ti++ ) );
                break;
            case DEBUG:
                // no task list
                b4tl = null;
                break;
            case PROFILE:
                b4tl = new SQLAnyTaskList(
                    Support.getString( "TSKL_EVENT_PROFILE" ),
                    new SQLAnyTaskItem[] {
                        // profile configuration
                        new SQLAnyTaskItem( 3617,
                            SAUtils.getTaskIcon( "database" ),
                            Support.getString( "TASK_PROFILE_DATABASE_RESULTS" ) ),
                        new SQLAnyTaskItem( 3616,
                            SAUtils.getTaskIcon( "modeprofile" ),
                            Support.getString( _database.isProfilingEnabled() ?
                                "TASK_PROFILE_SETTINGS_ON" :
                                "TASK_PROFILE_SETTINGS_OFF" ) ),
                    } );
                b4tl.setExpanded( getTaskListExpansionState( ti++ ) );
                break;
            // Every mode must be handled above, because any new mode fails here at run time.
            default:
                // have we forgotten to handle a mode?
                throw new AssertionError(
                    "Unexpected mode: " + ModeManager.getMode() );
        }
        // Database tasks
        afttl = Support.getConnectedDatabasesTaskList(
            getTaskListExpansionState( ti++ ), _database );
        // there's only one "other" task: help
        final SQLAnyTaskItem ht = new SQLAnyTaskItem( 3414,
            SAUtils.getMiscIcon( "help16" ),
            Support.getString( "TASK_HELP_ON_EVENTS" ) );
        final SQLAnyTaskList oht = Support.getOtherTaskList(
            getTaskListExpansionState( ti++ ), null, _database, ht );
        // The result has three lists when a mode task list exists, otherwise two.
        if ( b4tl != null ) {
            return new SCTaskList[] {
                b4tl,
                afttl,
                oht,
            };
        }
        return new SCTaskList[] {
            afttl,
            oht,
        };
    }

    public boolean pasteItem( final JFrame owner, final Object copy,
                              final OutputParm<SQLAnySemanticObject> created ) {
        // The dialog handles the paste operation internally, so simply
        // display it
        assert copy instanceof EventTC :
            "Unexpected item class: " + copy.getClass().getName();
        // The assert runs only when assertions are enabled. Without them, a copy that is not an
        // EventTC fails with ClassCastException at the cast.
        return EventDuplicateDialog.showDialog(
            owner, ( (EventTC)copy ).getEvent(), _database, created );
    }

    public Icon getImage( final boolean closed ) {
        // The closed flag is ignored, so the same icon is always shown.
        return SAUtils.getIcon( "event", false );
    }

    @Override
    public String getDisplayName( final int column ) {
        // symbolic names
        if ( column == 0 || column == 1 ) { return getDisplayName(); }
        // Only columns 0 and 1 show the folder name, and every other column is blank.
        return null;
    }

    @Override
    public SCMenu getContextMenu( final boolean single,
                                  final Enumeration items ) {
        // The menu is built only once, but the paste item's enabled state is recomputed for the
        // current items on every call.
        if ( _contextMenu == null ) {
            _contextMenu = new SQLAnyMenu();
            _pasteMenuItem = new SQLAnyMenuItem(
                103, Support.ICON_PASTE,
                Support.getString( "EVENT_FOLD_CTXT_MENU_PASTE" ),
                Support.getString( "MHNT_PASTE" ) );
            _contextMenu.addItem( _pasteMenuItem );
        }
        // set enabled state
        _pasteMenuItem.setEnabled(
            arePastable( items, PASTABLE_CLASS_NAMES ) );
        return _contextMenu;
    }

    @Override
    public int getEnabledViewerToolBarButtons( final Enumeration e ) {
        // Starting from an empty mask, paste is the only viewer button this folder can enable.
        return addPasteToMask( 0, e, PASTABLE_CLASS_NAMES );
    }

    public int queryDropItems( final int action,
                               final DataFlavor[] flavours,
                               final Enumeration dragItems ) {
        // Dropping only ever copies and never moves, and only the pastable classes are accepted.
        return arePastable( dragItems, PASTABLE_CLASS_NAMES ) ?
            DnDConstants.ACTION_COPY : DnDConstants.ACTION_NONE;
    }

    @Override
    public String getItemScript() {
        // Not supported
        return null;
    }

    @Override
    public void onCommand( final JFrame owner, final int command,
                           final Enumeration e, final int extra ) {
        // Commands 103, 104 and 105 all paste, and 210 and 211 update the task list expansion
        // states.
        switch ( command ) {
            // paste event
            case 103:
            case 104:
            case 105:
                pasteItems( owner, e, PASTABLE_CLASS_NAMES, null );
                break;
            // create new event
            case 3018:
                EventWizard.showDialog( owner, _database );
                break;
            case 3414:
                Support.showHelpIndex( "HELP_SA_EVENT_TASK", owner, true );
                break;
            case 210:
            case 211:
                updateTaskListExpansionStates( command, extra );
                break;
            // Commands not handled here are passed to the database tree container.
            default:
                // pass on any unhandled commands to the database tree container
                _databaseTC.onCommand( owner, command, e, extra );
        }
    }

    @Override
    public void releaseResources() {
        // Release the profile summary set
        if ( _profileSummarySetDC != null ) {
            // The profile summary set is released first, while the rest of this object is still
            // intact, and super.releaseResources() is called last.
            _profileSummarySetDC.releaseResources();
        }
        _profileSummarySetDC = null;
        // continue with release
        _databaseTC = null;
        _eventSet = null;
        _database = null;
        _pasteMenuItem = null;
        _pollTimer.stop();
        _pollTimer = null;
        super.releaseResources();
    }

    public boolean search( final String searchTerm,
                           final int[] options,
                           final String[] locationStrings ) {
        // Get the set of matching search hits and add them to the viewer support
        Support.getViewerSupport().addSearchHits(
            _getSearchHits( searchTerm, options, locationStrings ) );
        // Report that the search is complete
        Support.getViewerSupport().searchComplete( this );
        // This always reports success. Hits are added before searchComplete is signalled, so they
        // are present when completion is seen.
        return true;
    }

    public SCSearchOption[] getSCSearchOptions() {
        return SQLAnySupport.loadSearchOptions(
            getSCProfile(), ProviderTC.SEARCH_OPTIONS_SQL );
    }

    /**
     * Handles polling timer events.
     * @param evt Event object
     */
    @Override
    public void actionPerformed( ActionEvent evt ) {
        // Only ticks from the poll timer are handled. The status bar message is cleared in the
        // finally block, even after an early return on error.
        if ( evt.getSource() == _pollTimer ) {
            // don't poll if the setting is off
            if ( !Support.isBackgroundSQLEnabled() ) { return; }
            // poll for dynamic values
            try {
                Support.setStatusBarMessage(
                    Support.getString( "EVENT_INFO_REFRESHING_STATES" ) );
                _eventSet.updateDynamicValues();
            } catch ( SAException e ) {
                // Poll failures are dropped without reporting, and the next timer tick simply
                // tries again.
                return;
            } finally {
                Support.clearStatusBarMessage();
            }
        }
    }

    /**
     * Searches for a matching event.
     * @param searchTerm Search term
     * @param options Search options
     * @param contextNames Names of search context
     * @return Matching search hits
     */
    protected SCSearchHit[] _getSearchHits( final String searchTerm,
                                            final int[] options,
                                            final String[] contextNames ) {
        // Get the search pattern
        final Pattern pattern =
            SQLAnySearchHit.getPattern( searchTerm, options );

        // Create the resulting search hits list
        final List<SCSearchHit> resultHits = new ArrayList<SCSearchHit>();

        // Create common lists
        final List<String> _contextBase = new ArrayList<String>();
        final List<String> _treeContainerNamesBase = new ArrayList<String>();
        final List<String> _list = new ArrayList<String>();

        // Create variables for SQL matches
        boolean _sqlSearch = false;
        // At most one of the two SQL flags is set. In debug mode the SQL option selects the debug
        // search, otherwise the plain one, and both stay false when the option is off.
        boolean _sqlDebugSearch = false;
        String _sql = null;
        // _matcher keeps its state from the successful find() and is handed to
        // SQLSearchHit.getSearchHits. Nothing may reset or reuse it between the check and that
        // call.
        Matcher _matcher = null;

        // Check the options
        if ( SQLAnySearchOption.isOptionSelected(
            ProviderTC.SEARCH_OPTION_SQL, options ) ) {

            // Check the mode
            if ( ModeManager.isDebugging() ) {
                // In debug mode, SQL matches come from the debug search instead.
                _sqlDebugSearch = true;
            } else {
                _sqlSearch = true;
            }
        }

        //
        // Setup the base search hit context.
        //

        // Check the context
        if ( contextNames != null && contextNames.length > 0 ) {

            // Add all inbound context names
            _contextBase.addAll( Arrays.asList( contextNames ) );

            // Add the folder name
            _contextBase.add( Support.getString( "EVENT_FOLD_FLDR_EVENTS" ) );
        }

        //
        // Setup the tree container names
        //

        _treeContainerNamesBase.addAll( getFullDisplayNameAsStringList() );

        // _contextBase is empty when no context names were passed. In that case even the folder
        // name is left out.
        try {

            // Iterate through all search hits
            for ( SAEventSH saesh :
                new SAEventSHSet(
                    _database, _sqlSearch, _sqlDebugSearch ).getObjects() ) {

                // Get the display name (which is different for SQL
                // search hits)
                final String displayName = saesh.getDisplayName();

                // Check the hit type
                final boolean sqlHit = saesh.getHitType() == SAEventSH.HitType.SQL;

                // SQL search hits require additional handling
                if ( sqlHit ) {

                    // Get the SQL
                    _sql = saesh.getSQL();

                    // Check the SQL
                    _matcher = pattern.matcher( _sql );

                    // Check the match
                    if ( !_matcher.find() ) { continue; }

                } else {

                    // Check the match
                    if ( !pattern.matcher( displayName ).find() ) { continue; }
                }

                // Get the semantic object search data that is common to all results
                final Icon icon = saesh.getIcon();
                // This data is the same for SQL and non-SQL hits.
                final String type = saesh.getDisplayType();

                // Get the search hit context
                final String[] context = _getSearchHitContext( saesh, _contextBase, _list );

                // Get the tree container names
                final String[] treeContainerNames =
                    _getSearchHitTreeContainerNames( saesh, _treeContainerNamesBase, _list );

                // Get the tree props
                final String tabName = _getSearchHitDetailsTabName( saesh );
                // Only SQL hits are opened in the details container.
                final boolean tabContainer = _isSearchHitInDetailsContainer( saesh );

                // Check whether SQL results are to be returned
                if ( sqlHit ) {

                    // Get and add the search hits that contain SQL matches
                    resultHits.addAll(
                        SQLSearchHit.getSearchHits(
                            _matcher, _sql, icon, displayName, type,
                            context, Support.getProviderTC(), treeContainerNames,
                            tabName, tabContainer ) );

                } else {

                    // Create and add a non-SQL search hit
                    resultHits.add(
                        new SQLAnySearchHit(
                            icon, displayName, type, context, Support.getProviderTC(),
                            treeContainerNames, tabName, tabContainer ) );
                }
            }

        } catch ( SAException _se ) {
            // Hits collected before the failure are still returned after the exception is
            // reported.
            Support.handleSAException( _se );
        }

        // Return the search hits
        return resultHits.toArray( new SCSearchHit[ resultHits.size() ] );
    }

    /**
     * Derives the given event search hit's navigation context.
     * @param saesh Event search hit
     * @param baseList List providing the basis of the context
     * @param context List for holding the navigation context components
     * @return Navigation context components
     */
    protected String[] _getSearchHitContext( SAEventSH saesh, List<String> baseList, List<String> context )
    {
        // Determine the search hit type
        switch ( saesh.getHitType() ) {

            // Returning the shared base list is fine because toArray copies it. Callers must not
            // rely on the context array staying linked to baseList.
            case EVENT:

                // The context is just the base context
                context = baseList;
                break;

            // Schedule and SQL hits are nested under their event, so the event name and tab name
            // are appended.
            case SCHEDULE:
            case SQL: {

                // Set up the search hit context
                context.clear();
                context.addAll( baseList );
                context.add( saesh.getEventName() );
                context.add( _getSearchHitDetailsTabName( saesh ) );
                break;
            }

            default:

                // Unexpected/forgotten case check
                throw new AssertionError(
                    "Unexpected event search hit type: " + saesh.getHitType() );
        }

        // Return the context
        return context.toArray( new String[ context.size() ] );
    }

    /**
     * Derives the given event search hit's tree container names.
     * @param saesh Event search hit
     * @param baseList List providing the basis of the tree container names
     * @param containers List for holding the container names
     * @return Tree container names
     */
    protected String[] _getSearchHitTreeContainerNames( SAEventSH saesh,
        List<String> baseList, List<String> containers )
    {
        // Determine the search hit type
        switch ( saesh.getHitType() ) {

            case EVENT:

                // The tree container name is just the base container names
                containers = baseList;
                break;

            case SCHEDULE:
            case SQL: {

                // Set up the tree container names
                containers.clear();
                containers.addAll( baseList );
                containers.add( saesh.getEventName() );
                break;
            }

            default:

                // Unexpected/forgotten case check
                throw new AssertionError(
                    "Unexpected event search hit type: " + saesh.getHitType() );
        }

        // Return the container names
        return containers.toArray( new String[ containers.size() ] );
    }

    /**
     * Derives the event search hit's details tab name.
     * @param saesh Event search hit
     * @return Details tab name
     */
    protected String _getSearchHitDetailsTabName( SAEventSH saesh ) {

        // Determine the search hit type
        switch ( saesh.getHitType() ) {

            // The tab names here are also used as the last component of the context for schedule
            // and SQL hits.
            case EVENT:     return Support.getString( "TABP_EVENTS" );
            case SCHEDULE:  return Support.getString( "TABP_SCHEDULES" );
            case SQL:       return Support.getString( "TABP_SQL" );

            default:

                // Unexpected/forgotten case check
                throw new AssertionError(
                    "Unexpected event search hit type: " + saesh.getHitType() );
        }
    }

    /**
     * Derives whether or not the given search hit is in the details container.
     * @param saesh Event search hit
     * @return Whether the search hit is in the details container
     */
    protected boolean _isSearchHitInDetailsContainer( SAEventSH saesh )
    {
        // Determine the search hit type
        switch ( saesh.getHitType() ) {

            // Event and schedule hits are shown in the tree, not in the details container.
            case EVENT:
            case SCHEDULE:

                // Event and schedule search hits are not in the details container
                return false;

            case SQL:

                // SQL search hits use the details container
                return true;

            default:

                // Unexpected/forgotten case check
                throw new AssertionError(
                    "Unexpected event search hit type: " + saesh.getHitType() );
        }
    }
}
