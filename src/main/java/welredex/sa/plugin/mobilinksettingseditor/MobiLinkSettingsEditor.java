/*
 * Builds Swing form pages that edit one SAMobiLinkSettings object. That object is made from a sync
 * profile, publication, ML user or subscription, and the pages turn the edited values back into
 * definition, connection and extended-option strings. The outer editor picks which pages exist
 * from the object type: only SYNCPROF gets the basic, advanced and miscellaneous pages, while
 * every type gets the connection and extended-options pages. Each inner page reads the shared
 * _settings, _database, _parent and version flags; its constructor lays out controls and then
 * calls _init, which loads stored values, attaches listeners and sets enabled states. The public
 * getters first call the relevant pages' _updateSettings and then ask _settings for a string, and
 * destroy detaches listeners and releases everything.
 */
package welredex.sa.plugin.mobilinksettingseditor;

import com.sybase.sqlanywhere.plugin.SQLAnyFileNameEditor;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnyButtonGroup;
import com.sybase.sqlanywhere.util.SQLAnyCheckIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyCheckTable;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyGroupBoxGridBagPanel;
import com.sybase.sqlanywhere.util.SQLAnyIntegerTextField;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyPasswordField;
import com.sybase.sqlanywhere.util.SQLAnyPropertyData;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTable;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeEvent;
import com.sybase.sqlanywhere.util.SQLAnyPropertyTableChangeListener;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckEvent;
import com.sybase.sqlanywhere.util.SQLAnyTableCheckListener;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;
import com.sybase.sqlanywhere.util.SQLAnyTextField;
import com.sybase.sqlanywhere.util.SQLAnyTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyUtils;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybRadioButton;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAMobiLinkSettings;
import welredex.sa.SAMobiLinkSubscription;
import welredex.sa.SAMobiLinkUser;
import welredex.sa.SAPublication;
import welredex.sa.SASyncProfile;
import welredex.sa.plugin.Support;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JOptionPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.EventListenerList;

/**
 * Owns the state every inner page reads: object type, database, server flags, settings and parent
 * window. A caller constructs it from one source object, may set a parent window, shows the pages
 * returned by the getters, calls each page's verify, reads the strings it needs, and finally calls
 * destroy once.
 */
public class MobiLinkSettingsEditor
{
	/**
	 * Pattern handed to SQLAnyUtils.parseStringList when reading the stored SUBSCRIPTION and
	 * PUBLICATION values; it describes one name as one or more characters that are neither a space
	 * nor a comma.
	 */
	protected static final String REGEX_NAMES_COMMA_SEPARATED = "[^ ,]+";

	/**
	 * Kinds of object the editor can be opened on. Each constant carries the header texts for the
	 * connection page and the extended-options page. The constant also decides which pages are
	 * created and whether getDefinition is allowed.
	 */
	protected enum ObjectType
	{
		/**
		 * The label arguments are evaluated through Support.getString when the enum class is first
		 * initialized, so every editor instance shares the same label strings.
		 */
		SYNCPROF( Support.getString( "MLEDIT_SENC_CONNECTION_SYNCHRONIZATION_PROFILE" ),
				Support.getString( "MLEDIT_SNCM_OPTIONS_SYNCHRONIZATION_PROFILE" ) ),
		PUB( Support.getString( "MLEDIT_SENC_CONNECTION_PUBLICATION" ),
				Support.getString( "MLEDIT_SNCM_OPTIONS_PUBLICATION" ) ),
		MLUSER( Support.getString( "MLEDIT_SENC_CONNECTION_MOBILINK_USER" ),
				Support.getString( "MLEDIT_SNCM_OPTIONS_MOBILINK_USER" ) ),
		MLSUB( Support.getString( "MLEDIT_SENC_CONNECTION_SUBSCRIPTION" ),
				Support.getString( "MLEDIT_SNCM_OPTIONS_SUBSCRIPTION" ) );

		/**
		 * Header text for ConnectionPage; read once in that page's constructor.
		 */
		protected String _connectionPageLabel;
		/**
		 * Header text for ExtendedOptionsPage; read once in that page's constructor.
		 */
		protected String _extendedOptionsPageLabel;

		private ObjectType( String connectionTypeLabel, String extendedOptionsPageLabel )
		{
			_connectionPageLabel = connectionTypeLabel;
			_extendedOptionsPageLabel = extendedOptionsPageLabel;
		}
	}

	/**
	 * Choices for tristate integer combo boxes. The leading single space means no value; readers
	 * call trim(), so picking it yields the empty string "" rather than "0".
	 */
	protected static final String[] STRS_TRISTATE_COMBOBOX_INT_VALUES = new String[] { " ", "0", "1" };
	/**
	 * Choices for tristate boolean combo boxes, also used as the fixed choice list for boolean
	 * rows on the extended-options page. After trim, the blank entry becomes "" while "OFF" and
	 * "ON" pass through unchanged.
	 */
	protected static final String[] STRS_TRISTATE_COMBOBOX_BOOLEAN_VALUES = new String[] { " ", "OFF", "ON" };
	/**
	 * Choices for the HTTP version combo on the connection page, with a blank first entry so an
	 * unset version stays selectable.
	 */
	protected static final String[] STRS_VERSION_COMBOBOX_VALUES = new String[] { " ", "1.0", "1.1" };

	/**
	 * Parent window passed to dialogs shown by BasicPage and AdvancedPage; it stays null until
	 * setParentWindow is called, so earlier dialogs receive null as their parent argument.
	 */
	protected Window _parent;
	/**
	 * Set once by _init. For any type other than SYNCPROF the basic, advanced and miscellaneous
	 * page fields stay null, so code touching those pages tests this first.
	 */
	protected ObjectType _type;
	/**
	 * Database of the edited object; BasicPage reads its subscription, publication and user sets
	 * to fill lists and to check choices in verify.
	 */
	protected SADatabase _database;
	/**
	 * Whether the server is local. The file-name editors are told this, and BasicPage.verify
	 * checks download file paths on disk only when it is true.
	 */
	protected boolean _isLocal;
	/**
	 * True for server major version 12 and above. It switches BasicPage between a single
	 * subscriptions table and the publications-plus-user controls, and enables the cache group on
	 * AdvancedPage; only the controls of the chosen layout are created.
	 */
	protected boolean _isVersion12OrLater;
	/**
	 * The one settings object all pages read in _init and write in _updateSettings; it is owned by
	 * this editor and destroyed in destroy.
	 */
	protected SAMobiLinkSettings _settings;

	// Pages
	protected BasicPage _basicPage;
	/**
	 * Created only for SYNCPROF, like the basic page field above; null for the other object types.
	 */
	protected AdvancedPage _advancedPage;
	protected MiscellaneousPage _miscPage;
	/**
	 * Created for every object type, like the extended-options page below.
	 */
	protected ConnectionPage _connectionPage;
	protected ExtendedOptionsPage _extendedOptionsPage;

	/**
	 * Each public constructor wraps its source object in a new SAMobiLinkSettings and tags it with
	 * the matching ObjectType; the database always comes from the source object itself.
	 */
	public MobiLinkSettingsEditor( SASyncProfile syncProfile )
	{
		_init( ObjectType.SYNCPROF, syncProfile.getDatabase(), new SAMobiLinkSettings( syncProfile ) );
	}

	public MobiLinkSettingsEditor( SAPublication publication )
	{
		_init( ObjectType.PUB, publication.getDatabase(), new SAMobiLinkSettings( publication ) );
	}

	public MobiLinkSettingsEditor( SAMobiLinkUser mobiLinkUser )
	{
		_init( ObjectType.MLUSER, mobiLinkUser.getDatabase(), new SAMobiLinkSettings( mobiLinkUser ) );
	}

	public MobiLinkSettingsEditor( SAMobiLinkSubscription mobiLinkSubscription )
	{
		_init( ObjectType.MLSUB, mobiLinkSubscription.getDatabase(), new SAMobiLinkSettings( mobiLinkSubscription ) );
	}

	/**
	 * Fills the outer fields before creating any page, because each page constructor calls its own
	 * _init immediately and reads _type, _database, _isLocal, _isVersion12OrLater and _settings.
	 * Creating the pages before these assignments would leave them reading nulls.
	 */
	protected void _init( ObjectType type, SADatabase database, SAMobiLinkSettings settings )
	{
		_type = type;
		_database = database;
		// Both server facts are sampled once here and kept in fields; later calls in this class
		// use the fields, not the server object.
		_isLocal = _database.getServer().isLocal();
		// Example: a major version of 11 gives false and the pre-12 publication and user layout;
		// 12 or higher gives true and the subscriptions table.
		_isVersion12OrLater = _database.getServer().getMajorVersionNumber() >= 12;
		_settings = settings;

		// Only synchronization profiles get the three pages for dbmlsync options; other types
		// leave those fields null.
		if( _type == ObjectType.SYNCPROF )
		{
			_basicPage = new BasicPage();
			_advancedPage = new AdvancedPage();
			_miscPage = new MiscellaneousPage();
		}
		_connectionPage = new ConnectionPage();
		_extendedOptionsPage = new ExtendedOptionsPage();
	}

	/**
	 * Each page detaches its listeners and drops its controls, then the shared references are
	 * cleared and the settings object is destroyed. The type test has to run before _type is
	 * nulled below. A second call would reach the already-null connection page, so destroy must
	 * run once.
	 */
	public void destroy()
	{
		if(_type == ObjectType.SYNCPROF)
		{
			_basicPage._destroy();
			_advancedPage._destroy();
			_miscPage._destroy();
		}
		_connectionPage._destroy();
		_extendedOptionsPage._destroy();

		_parent = null;
		_type = null;
		_database = null;
		// A null settings object is skipped rather than dereferenced.
		if(_settings != null)
			_settings.destroy();
		_settings = null;

		// Pages
		_basicPage = null;
		_advancedPage = null;
		_miscPage = null;
		_connectionPage = null;
		_extendedOptionsPage = null;
	}

	public Window getParentWindow()
	{
		return _parent;
	}

	/**
	 * Stores the window, then lets each page pick it up; only BasicPage passes it on to controls,
	 * its two file-name editors, while BasicPage and AdvancedPage also read _parent when showing
	 * messages.
	 */
	public void setParentWindow( Window parent )
	{
		_parent = parent;

		if( _type == ObjectType.SYNCPROF )
		{
			_basicPage._setParentWindow();
			_advancedPage._setParentWindow();
			_miscPage._setParentWindow();
		}
		_connectionPage._setParentWindow();
		_extendedOptionsPage._setParentWindow();
	}

	public SADatabase getDatabase()
	{
		return _database;
	}

	/**
	 * Returns null unless the editor was built for a synchronization profile; the same holds for
	 * getAdvancedPage and getMiscPage.
	 */
	public Page getBasicPage()
	{
		return _basicPage;
	}

	public Page getAdvancedPage()
	{
		return _advancedPage;
	}

	public Page getMiscPage()
	{
		return _miscPage;
	}

	public Page getConnectionPage()
	{
		return _connectionPage;
	}

	public Page getExtendedOptionsPage()
	{
		return _extendedOptionsPage;
	}

	/**
	 * Pulls the current control values of all five pages into _settings, then asks _settings to
	 * build the profile definition. Only valid for SYNCPROF, because the other types have no
	 * basic, advanced or miscellaneous page to read.
	 */
	public String getDefinition()
	{
		if(_type != ObjectType.SYNCPROF)
			throw new AssertionError( "Definition is only supported for synchronization profiles" );

		// Update the settings on all pages
		_basicPage._updateSettings();
		// The pages write into the same settings object, so every page must update before the
		// definition is built below or its latest edits are missing from the result.
		_advancedPage._updateSettings();
		_miscPage._updateSettings();
		_connectionPage._updateSettings();
		_extendedOptionsPage._updateSettings();

		// Build the profile definition
		return _settings.getDefinition();
	}

	/**
	 * Refreshes only the connection page before building, so edits on other pages play no part in
	 * this string; usable for every object type.
	 */
	public String getServerConnType()
	{
		// Update the settings on the connection page
		_connectionPage._updateSettings();

		// Build the server connection type string
		return _settings.getServerConnType();
	}

	/**
	 * Like getServerConnType, this refreshes only the connection page before asking _settings for
	 * its string.
	 */
	public String getServerConnect()
	{
		// Update the settings on the connection page
		_connectionPage._updateSettings();

		// Build the server connect string
		return _settings.getServerConnect();
	}

	/**
	 * Refreshes only the extended-options table before asking _settings for the extended options
	 * string.
	 */
	public String getExtendedOptions()
	{
		// Update the settings on the extended options page
		_extendedOptionsPage._updateSettings();

		// Build the extended options string
		return _settings.getExtendedOptions();
	}

	/**
	 * Base for every editor page. A subclass builds its controls in its constructor and then calls
	 * _init, which loads values from _settings, registers listeners and calls _enableComponents;
	 * the owner later calls _setParentWindow, verify, _updateSettings and finally _destroy.
	 * Control changes end in _fireSettingsChanged, which notifies this page's registered
	 * listeners.
	 */
	abstract public class Page extends SQLAnyGridBagPanel
	{
		/** Change listeners. */
		protected EventListenerList _listeners;

		public Page()
		{
			super();

			// Created in the base constructor so it exists before any subclass control can fire an
			// event.
			_listeners = new EventListenerList();
		}

		/**
		 * Returns false, after showing a message, when the page's input cannot be accepted; pages
		 * with nothing to check return true.
		 */
		abstract public boolean verify();

		/**
		 * Must run after all controls exist; each subclass constructor calls it as its last step.
		 */
		abstract protected void _init();
		/**
		 * Only sets enabled flags from the current selections, so listeners can re-run it after
		 * any change.
		 */
		abstract protected void _enableComponents();
		/**
		 * Called from setParentWindow after _parent has been stored, so implementations read the
		 * new window from the outer field.
		 */
		abstract protected void _setParentWindow();
		/**
		 * Copies control values into the shared _settings. The outer getters call it just before a
		 * string is built; control listeners never call it.
		 */
		abstract protected void _updateSettings();
		/**
		 * Called from the outer destroy; detaches listeners before the control fields are nulled.
		 */
		abstract protected void _destroy();

		/**
		 * Listeners are kept per page, and the outer editor has no combined registration, so a
		 * caller that wants changes from every page registers on each page.
		 */
		public void addSettingsChangeListener( MobiLinkSettingsChangeListener listener )
		{
			_listeners.add( MobiLinkSettingsChangeListener.class, listener );
		}

		public void removeSettingsChangeListener( MobiLinkSettingsChangeListener listener )
		{
			_listeners.remove( MobiLinkSettingsChangeListener.class, listener );
		}

		/**
		 * EventListenerList keeps listeners as class-and-listener pairs in one flat array, so the
		 * loop starts at the last pair and steps back two slots at a time, reading the listener at
		 * i+1. With two listeners the array has four slots and i takes 2 then 0. The event is
		 * built lazily and shared by all listeners; with none registered nothing is allocated.
		 */
		protected void _fireSettingsChanged()
		{
			Object[] listeners = _listeners.getListenerList();
			MobiLinkSettingsChangeEvent e = null;

			// Process listeners in reverse order they were added, starting with the
			// most-recently-added listener.
			for( int i = listeners.length - 2; i >= 0; i -= 2 )
			{
				// Entries registered under any other listener class are skipped by this test.
				if( listeners[i] == MobiLinkSettingsChangeListener.class )
				{
					if( e == null )
					{
						e = new MobiLinkSettingsChangeEvent( this );
					}
					((MobiLinkSettingsChangeListener)listeners[i+1]).valueChanged(e);
				}
			}
		}
	}

	/**
	 * Edits the subscription choice and the synchronization type. For version 12 and later, the
	 * subscription controls are one check table of subscriptions; earlier versions show a
	 * publications check table and a user combo box, each behind a checkbox. The seven sync-type
	 * radio buttons decide which download-file controls and which of the transactional-upload and
	 * read-size fields are enabled and saved.
	 */
	protected class BasicPage extends Page implements ItemListener, DocumentListener, SQLAnyTableCheckListener
	{
		protected SQLAnyLabel _basicTextLabel;
		protected SQLAnyGroupBoxGridBagPanel _subscriptionsPanel;
		/**
		 * Created only for version 12 and later; null otherwise.
		 */
		protected SQLAnyCheckTable _subscriptionsCheckTable;
		/**
		 * This checkbox and the three fields below are created only before version 12; null
		 * otherwise.
		 */
		protected SybCheckBox _publicationsCheckBox;
		protected SQLAnyCheckTable _publicationsCheckTable;
		protected SybCheckBox _mobiLinkUserCheckBox;
		protected SQLAnyComboBox _mobiLinkUserComboBox;
		protected SQLAnyGroupBoxGridBagPanel _syncTypePanel;
		protected SybRadioButton _bidirectionalRadioButton;
		protected SybRadioButton _uploadOnlyRadioButton;
		protected SybRadioButton _downloadOnlyRadioButton;
		protected SybRadioButton _continueDownloadRadioButton;
		protected SybRadioButton _createDownloadFileRadioButton;
		/**
		 * Enabled only while create-download-file is the chosen sync type; its name is saved
		 * through setSyncType.
		 */
		protected SQLAnyFileNameEditor _createDownloadFileNameEditor;
		protected SQLAnyLabel _downloadFileExtraTextLabel;
		protected SQLAnyTextField _downloadFileExtraTextField;
		protected SQLAnyLabel _updateGenerationNumberTextLabel;
		protected SQLAnyComboBox _updateGenerationNumberComboBox;
		protected SybRadioButton _applyDownloadFileRadioButton;
		/**
		 * Enabled only while apply-download-file is the chosen sync type.
		 */
		protected SQLAnyFileNameEditor _applyDownloadFileNameEditor;
		protected SybRadioButton _pingRadioButton;
		protected SQLAnyLabel _transactionalUploadTextLabel;
		protected SQLAnyComboBox _transactionalUploadComboBox;
		protected SQLAnyLabel _downloadReadSizeTextLabel;
		/**
		 * Enabled and saved only when the sync type allows a download read size; the text is
		 * stored trimmed.
		 */
		protected SQLAnyIntegerTextField _downloadReadSizeTextField;

		/**
		 * Lays out a caption, the subscriptions group and the sync-type group from top to bottom.
		 * The subscriptions group contents depend on the version flag, and _init runs last, once
		 * every control exists.
		 */
		protected BasicPage()
		{
			super();

			_basicTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_SENC_BASIC_DBMLSYNC" ) );
			add( _basicTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );

			_subscriptionsPanel = new SQLAnyGroupBoxGridBagPanel( Support.getString( "MLEDIT_TPNL_SUBSCRIPTIONS" ) );
			if(_isVersion12OrLater)
			{
				// The table has one column with a null header, and the header is then removed, so
				// only the check rows show.
				_subscriptionsCheckTable = new SQLAnyCheckTable( new String[]{ null } );
				_subscriptionsCheckTable.setTableHeader( null );
				_subscriptionsCheckTable.getScrollPane().setPreferredSize( new Dimension( 100, 120 ) );
				_subscriptionsPanel.add( _subscriptionsCheckTable.getScrollPane(), 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS );
			}
			else
			{
				_publicationsCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKC_PUBLICATIONS" ) );
				_publicationsCheckTable = new SQLAnyCheckTable( new String[]{ null } );
				_publicationsCheckTable.setTableHeader( null );
				_publicationsCheckTable.getScrollPane().setPreferredSize( new Dimension( 100, 120 ) );
				_mobiLinkUserCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKC_MOBILINK_USER" ) );
				_mobiLinkUserComboBox = new SQLAnyComboBox();
				_subscriptionsPanel.add( _publicationsCheckBox, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
				_subscriptionsPanel.add( _publicationsCheckTable.getScrollPane(), 1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS );
				_subscriptionsPanel.add( _mobiLinkUserCheckBox, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
				_subscriptionsPanel.add( _mobiLinkUserComboBox, 3, 0, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			}
			add( _subscriptionsPanel, 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE );

			_syncTypePanel = new SQLAnyGroupBoxGridBagPanel( Support.getString( "MLEDIT_TPNL_SYNCHRONIZATION_TYPE" ) );
			_bidirectionalRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_BIDIRECTIONAL" ) );
			_uploadOnlyRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_UPLOAD_ONLY" ) );
			_downloadOnlyRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_DOWNLOAD_ONLY" ) );
			_continueDownloadRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_CONTINUE_DOWNLOAD" ) );
			_syncTypePanel.add( _bidirectionalRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_syncTypePanel.add( _uploadOnlyRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_syncTypePanel.add( _downloadOnlyRadioButton, 0, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_syncTypePanel.add( _continueDownloadRadioButton, 0, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_createDownloadFileRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADC_CREATE_DOWNLOAD_FILE" ) );
			_createDownloadFileNameEditor = new SQLAnyFileNameEditor( Support.getString( "MLEDIT_BTTE_BROWSE_CREATE_DOWNLOAD_FILE" ), 4, false, 1099511627776L );
			_createDownloadFileNameEditor.setConnectionLocal( _database.getServer().isLocal() );
			_createDownloadFileNameEditor.getTextField().setPreferredWidth( 300 );
			_syncTypePanel.add( _createDownloadFileRadioButton, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_syncTypePanel.add( _createDownloadFileNameEditor, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );
			_downloadFileExtraTextField = new SQLAnyTextField();
			_downloadFileExtraTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_DOWNLOAD_FILE_EXTRA" ) );
			_downloadFileExtraTextLabel.setLabelFor( _downloadFileExtraTextField );
			_syncTypePanel.add( _downloadFileExtraTextLabel, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE );
			_syncTypePanel.add( _downloadFileExtraTextField, 1, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_MIDDLE );
			_updateGenerationNumberComboBox = new SQLAnyComboBox();
			_updateGenerationNumberTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_UPDATE_GENERATION_NUMBER" ) );
			_updateGenerationNumberTextLabel.setLabelFor( _updateGenerationNumberComboBox );
			_syncTypePanel.add( _updateGenerationNumberTextLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_FIRST );
			_syncTypePanel.add( _updateGenerationNumberComboBox, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_applyDownloadFileRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADC_APPLY_DOWNLOAD_FILE" ) );
			_applyDownloadFileNameEditor = new SQLAnyFileNameEditor( Support.getString( "MLEDIT_BTTE_BROWSE_APPLY_DOWNLOAD_FILE" ), 4, true, 1099511627776L );
			_applyDownloadFileNameEditor.setConnectionLocal( _database.getServer().isLocal() );
			_applyDownloadFileNameEditor.getTextField().setPreferredWidth( 300 );
			_syncTypePanel.add( _applyDownloadFileRadioButton, 0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_syncTypePanel.add( _applyDownloadFileNameEditor, 1, 7, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );
			_pingRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_PING" ) );
			_syncTypePanel.add( _pingRadioButton, 0, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			// All seven radios form one group. _enableComponents and _updateSettings test them in
			// a fixed order and treat a state where none of the first six is selected as PING.
			SQLAnyButtonGroup.createButtonGroup( new AbstractButton[]
			{
				_bidirectionalRadioButton,
				_uploadOnlyRadioButton,
				_downloadOnlyRadioButton,
				_continueDownloadRadioButton,
				_createDownloadFileRadioButton,
				_applyDownloadFileRadioButton,
				_pingRadioButton
			});
			_transactionalUploadComboBox = new SQLAnyComboBox();
			_transactionalUploadTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_TRANSACTIONAL_UPLOAD" ) );
			_transactionalUploadTextLabel.setLabelFor( _transactionalUploadComboBox );
			_syncTypePanel.add( _transactionalUploadTextLabel, 0, 9, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_syncTypePanel.add( _transactionalUploadComboBox, 1, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_downloadReadSizeTextField = new SQLAnyIntegerTextField();
			_downloadReadSizeTextField.setPreferredWidthToDigits( 8 );
			_downloadReadSizeTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_DOWNLOAD_READ_SIZE" ) );
			_downloadReadSizeTextLabel.setLabelFor( _downloadReadSizeTextField );
			_syncTypePanel.add( _downloadReadSizeTextLabel, 0, 10, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			_syncTypePanel.add( _downloadReadSizeTextField, 1, 10, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _syncTypePanel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );

			// Runs only after every control above exists, since _init touches all of them.
			_init();
		}

		/**
		 * Fills the lists from the database, selects the values stored in _settings, and only then
		 * attaches listeners, so loading stored values fires no change events. A SAException while
		 * reading the database is shown and loading continues with the rows already added. Stored
		 * names that match no row are left unchecked without a message.
		 */
		@Override
		protected void _init()
		{
			// Initialize components
			try
			{
				if(_isVersion12OrLater)
				{
					for( SAMobiLinkSubscription mobiLinkSubscription : _database.getMobiLinkSubscriptionSet().getObjects() )
					{
						// Each row shows the subscription's icon and name and carries the
						// subscription object as user data; stored names check rows further down.
						_subscriptionsCheckTable.addRow( new Object[]
						{
							new SQLAnyCheckIconTextUserData( false, true, mobiLinkSubscription.getIcon(), mobiLinkSubscription.getSubscriptionName(), mobiLinkSubscription )
						});
					}
				}
				else
				{
					for( SAPublication publication : _database.getPublicationSet().getObjects() )
					{
						String publicationName = publication.getName();
						// Publication rows stay unique by name: a publication whose name is
						// already listed is skipped.
						if( _publicationsCheckTable.findRow( publicationName ) == -1 )
						{
							_publicationsCheckTable.addRow( new Object[]
							{
								new SQLAnyCheckIconTextUserData( false, true, publication.getIcon(), publication.getName(), publication )
							});
						}
					}
					for( SAMobiLinkUser mobiLinkUser : _database.getMobiLinkUserSet().getObjects() )
					{
						// Each user becomes one combo item; the stored ML_USER name is later
						// looked up among these items with findItem.
						_mobiLinkUserComboBox.addItem( Support.createITU( mobiLinkUser ) );
					}
				}
			}
			catch( SAException e )
			{
				// Loading continues after the message, so the page opens with partial or empty
				// lists instead of failing.
				Support.showSAException( e );
			}

			// The generation-number and transactional-upload combos each get their own model over
			// the shared tristate boolean array, so their selections stay independent.
			_updateGenerationNumberComboBox.setModel( new DefaultComboBoxModel( STRS_TRISTATE_COMBOBOX_BOOLEAN_VALUES ) );
			_transactionalUploadComboBox.setModel( new DefaultComboBoxModel( STRS_TRISTATE_COMBOBOX_BOOLEAN_VALUES ) );
			_createDownloadFileNameEditor.setConnectionLocal( _isLocal );
			_applyDownloadFileNameEditor.setConnectionLocal( _isLocal );

			// Populate components from SAMobiLinkSettings
			if(_isVersion12OrLater)
			{
				// Each name parsed from the stored SUBSCRIPTION value checks the row with that
				// name; names with no row are ignored.
				String subscriptionNamesCommaSeparated = _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.SUBSCRIPTION );
				if( subscriptionNamesCommaSeparated != null && !subscriptionNamesCommaSeparated.isEmpty() )
				{
					for( String subscriptionName : SQLAnyUtils.parseStringList( subscriptionNamesCommaSeparated, REGEX_NAMES_COMMA_SEPARATED, '\0', '\0', false, false ) )
					{
						int row;
						if( (row = _subscriptionsCheckTable.findRow( subscriptionName )) != -1 )
							_subscriptionsCheckTable.setCheckedAt( true, row, 0 );
					}
				}
			}
			else
			{
				// Pre-12 counterpart for PUBLICATION. The publications checkbox is ticked only
				// when at least one stored name matched a row, so a list of unknown names leaves
				// the box unticked and the table disabled.
				String publicationNamesCommaSeparated = _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.PUBLICATION );
				if( publicationNamesCommaSeparated != null && !publicationNamesCommaSeparated.isEmpty() )
				{
					for( String publicationName : SQLAnyUtils.parseStringList( publicationNamesCommaSeparated, REGEX_NAMES_COMMA_SEPARATED, '\0', '\0', false, false ) )
					{
						int row;
						if( (row = _publicationsCheckTable.findRow( publicationName )) != -1 )
							_publicationsCheckTable.setCheckedAt( true, row, 0 );
					}
					_publicationsCheckBox.setSelected( _publicationsCheckTable.getCheckedRowCount() > 0 );
				}

				// The user checkbox is ticked only if the stored ML_USER name is found in the
				// combo; an unknown name leaves both the box and the selection untouched.
				String mobiLinkUserName = _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.ML_USER );
				if( mobiLinkUserName != null && !mobiLinkUserName.isEmpty() )
				{
					int n;
					if( (n = _mobiLinkUserComboBox.findItem( mobiLinkUserName )) != -1 )
					{
						_mobiLinkUserCheckBox.setSelected( true );
						_mobiLinkUserComboBox.setSelectedIndex( n );
					}
				}
			}
			// The switch selects the radio and loads only the fields that belong to that sync
			// type: file name, extra text and generation number for CREATE_DNLD_FILE, and the
			// apply file name for APPLY_DNLD_FILE.
			SAMobiLinkSettings.SyncType syncType;
			switch( syncType = _settings.getSyncType() )
			{
				case BIDIRECTIONAL:		_bidirectionalRadioButton.setSelected( true );								break;
				case UPLOAD_ONLY:		_uploadOnlyRadioButton.setSelected( true );									break;
				case DOWNLOAD_ONLY:		_downloadOnlyRadioButton.setSelected( true );								break;
				case CONTINUE_DOWNLOAD:	_continueDownloadRadioButton.setSelected( true );							break;
				case CREATE_DNLD_FILE:	_createDownloadFileRadioButton.setSelected( true );
										_createDownloadFileNameEditor.setFileName( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.CREATE_DNLD_FILE ) );
										_downloadFileExtraTextField.setText( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.DNLD_FILE_EXTRA ) );
										_updateGenerationNumberComboBox.setSelectedItem( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.UPDATE_GEN_NUM ) );
										break;
				case APPLY_DNLD_FILE:	_applyDownloadFileRadioButton.setSelected( true );
										_applyDownloadFileNameEditor.setFileName( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.APPLY_DNLD_FILE ) );
										break;
				case PING:				_pingRadioButton.setSelected( true );										break;
				default:				throw new AssertionError( "Unexpected synchronization type: " + _settings.getSyncType() );
			}

			// These two values are loaded only when the stored sync type allows them; otherwise
			// the controls keep their initial state.
			if( syncType.isTransactionalUploadApplicable() )
				_transactionalUploadComboBox.setSelectedItem( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.TRANSACTIONAL_UPLOAD ) );

			if( syncType.isDownloadReadSizeApplicable() )
				_downloadReadSizeTextField.setText( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.DOWNLOAD_READ_SIZE ) );

			// Listeners
			if(_isVersion12OrLater)
			{
				// Listeners are attached only to the controls of the active layout, matching what
				// _destroy removes.
				_subscriptionsCheckTable.addTableCheckListener( this );
			}
			else
			{
				_publicationsCheckBox.addItemListener( this );
				_publicationsCheckTable.addTableCheckListener( this );
				_mobiLinkUserCheckBox.addItemListener( this );
				_mobiLinkUserComboBox.addItemListener( this );
			}
			_bidirectionalRadioButton.addItemListener( this );
			_uploadOnlyRadioButton.addItemListener( this );
			_downloadOnlyRadioButton.addItemListener( this );
			_continueDownloadRadioButton.addItemListener( this );
			_createDownloadFileRadioButton.addItemListener( this );
			// The file-name editors take document listeners directly; plain text fields are
			// reached through their Document.
			_createDownloadFileNameEditor.addDocumentListener( this );
			_downloadFileExtraTextField.getDocument().addDocumentListener( this );
			_updateGenerationNumberComboBox.addItemListener( this );
			_applyDownloadFileRadioButton.addItemListener( this );
			_applyDownloadFileNameEditor.addDocumentListener( this );
			_pingRadioButton.addItemListener( this );
			_transactionalUploadComboBox.addItemListener( this );
			_downloadReadSizeTextField.getDocument().addDocumentListener( this );

			// Sets the initial enabled states from the selections just made.
			_enableComponents();
		}

		/**
		 * Derives the sync type from the radios in the same order as _updateSettings and enables
		 * only the controls that type uses. If none of the first six radios is selected the type
		 * is treated as PING, which enables neither download-file group.
		 */
		@Override
		protected void _enableComponents()
		{
			boolean createDownloadFileEnabled = false;
			boolean applyDownloadFileEnabled = false;

			SAMobiLinkSettings.SyncType syncType;
			if( _bidirectionalRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.BIDIRECTIONAL;
			}
			else if( _uploadOnlyRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.UPLOAD_ONLY;
			}
			else if( _downloadOnlyRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.DOWNLOAD_ONLY;
			}
			else if( _continueDownloadRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.CONTINUE_DOWNLOAD;
			}
			else if( _createDownloadFileRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.CREATE_DNLD_FILE;
				createDownloadFileEnabled = true;
			}
			else if( _applyDownloadFileRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.APPLY_DNLD_FILE;
				applyDownloadFileEnabled = true;
			}
			else
			{
				syncType = SAMobiLinkSettings.SyncType.PING;
			}

			// The applicability rules come from the SyncType enum; the same two tests gate loading
			// in _init and saving in _updateSettings.
			boolean transactionalUploadEnabled = syncType.isTransactionalUploadApplicable();
			boolean downloadReadSizeEnabled = syncType.isDownloadReadSizeApplicable();

			// Subscriptions group
			if(!_isVersion12OrLater)
			{
				// Pre-12 gating: a checkbox is usable only when its list has entries, and the list
				// is usable only while its checkbox is ticked. With zero publications the
				// publications checkbox is disabled; with no users the user checkbox is disabled.
				_publicationsCheckBox.setEnabled( _publicationsCheckTable.getRowCount() > 0 );
				_publicationsCheckTable.setEnabled( _publicationsCheckBox.isSelected() );
				_mobiLinkUserCheckBox.setEnabled( _mobiLinkUserComboBox.getItemCount() > 0 );
				_mobiLinkUserComboBox.setEnabled( _mobiLinkUserCheckBox.isSelected() );
			}

			// Create download file group
			_createDownloadFileNameEditor.setEnabled( createDownloadFileEnabled );
			// The extra text and generation number belong to create-download-file only, and share
			// its enabled state with the file name editor.
			_downloadFileExtraTextLabel.setEnabled( createDownloadFileEnabled );
			_downloadFileExtraTextField.setEnabled( createDownloadFileEnabled );
			_updateGenerationNumberTextLabel.setEnabled( createDownloadFileEnabled );
			_updateGenerationNumberComboBox.setEnabled( createDownloadFileEnabled );

			// Apply download file group
			_applyDownloadFileNameEditor.setEnabled( applyDownloadFileEnabled );

			// Transactional Upload
			_transactionalUploadTextLabel.setEnabled( transactionalUploadEnabled );
			_transactionalUploadComboBox.setEnabled( transactionalUploadEnabled );

			// Download Read Size
			_downloadReadSizeTextLabel.setEnabled( downloadReadSizeEnabled );
			_downloadReadSizeTextField.setEnabled( downloadReadSizeEnabled );
		}

		/**
		 * The two file-name editors are the only controls on this page that take the parent
		 * window.
		 */
		@Override
		protected void _setParentWindow()
		{
			_createDownloadFileNameEditor.setParentWindow( _parent );
			_applyDownloadFileNameEditor.setParentWindow( _parent );
		}

		/**
		 * Writes subscriptions, sync type and the type-dependent options. The three locals stay
		 * null unless a download-file type is chosen, so every call also writes null for the
		 * options of unchosen types; with UPLOAD_ONLY selected, for example, setSyncType gets a
		 * null file name and DNLD_FILE_EXTRA and UPDATE_GEN_NUM are set to null.
		 */
		@Override
		protected void _updateSettings()
		{
			String filename = null;
			String downloadFileExtra = null;
			String updateGenerationNumber = null;

			// Subscriptions
			if(_isVersion12OrLater)
			{
				int[] checkedRows;
				String commaSeparatedSubscriptions = null;

				// Checked rows are read back as their display text in row order and joined by
				// buildStringList with a comma separator; with rows a, b, c and a and c checked,
				// the names a and c are collected. With nothing checked the value stays null.
				if( (checkedRows = _subscriptionsCheckTable.getCheckedRows()).length > 0 )
				{
					List<String> subscriptions = new ArrayList<>( checkedRows.length );
					for( int checkedRow : checkedRows )
					{
						subscriptions.add( (String)_subscriptionsCheckTable.getTextAt( checkedRow, 0 ) );
					}
					commaSeparatedSubscriptions = SQLAnyUtils.buildStringList( subscriptions, ",", '\0', '\0', false, false );
				}
				_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.SUBSCRIPTION, commaSeparatedSubscriptions );
				// Only a non-null subscription list clears PUBLICATION and ML_USER; with nothing
				// checked those two options keep the values they had.
				if( commaSeparatedSubscriptions != null )
				{
					// Clean up mutually exclusive options
					_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.PUBLICATION, null );
					_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.ML_USER, null );
				}
			}
			else
			{
				int[] checkedRows;
				String commaSeparatedPublications = null;

				// Publications are written only when the checkbox is ticked and at least one row
				// is checked; a ticked box with no checked row writes null, just like an unticked
				// one.
				if( _publicationsCheckBox.isSelected() && (checkedRows = _publicationsCheckTable.getCheckedRows()).length > 0 )
				{
					List<String> publications = new ArrayList<>( checkedRows.length );
					for( int checkedRow : checkedRows )
					{
						publications.add( (String)_publicationsCheckTable.getTextAt( checkedRow, 0 ) );
					}
					commaSeparatedPublications = SQLAnyUtils.buildStringList( publications, ",", '\0', '\0', false, false );
				}
				_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.PUBLICATION, commaSeparatedPublications );
	
				// The user name is written only while its checkbox is ticked, otherwise null.
				_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.ML_USER, _mobiLinkUserCheckBox.isSelected() ? _mobiLinkUserComboBox.getSelectedString() : null );
			}

			// Sync Type
			SAMobiLinkSettings.SyncType syncType;
			// Same selection order as _enableComponents; only the two download-file branches fill
			// the locals.
			if( _bidirectionalRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.BIDIRECTIONAL;
			}
			else if( _uploadOnlyRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.UPLOAD_ONLY;
			}
			else if( _downloadOnlyRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.DOWNLOAD_ONLY;
			}
			else if( _continueDownloadRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.CONTINUE_DOWNLOAD;
			}
			else if( _createDownloadFileRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.CREATE_DNLD_FILE;
				filename = _createDownloadFileNameEditor.getFileName();
				downloadFileExtra = _downloadFileExtraTextField.getText().trim();
				// The combo's blank entry trims to "", so an unset generation number is written as
				// an empty string, while a non-create sync type writes null.
				updateGenerationNumber = _updateGenerationNumberComboBox.getSelectedString().trim();
			}
			else if( _applyDownloadFileRadioButton.isSelected() )
			{
				syncType = SAMobiLinkSettings.SyncType.APPLY_DNLD_FILE;
				filename = _applyDownloadFileNameEditor.getFileName();
			}
			else
			{
				syncType = SAMobiLinkSettings.SyncType.PING;
			}
			// The file name goes in together with the type; it is null for the five types that
			// take no file.
			_settings.setSyncType( syncType, filename );

			// Create download file options
			_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.DNLD_FILE_EXTRA, downloadFileExtra );
			_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.UPDATE_GEN_NUM, updateGenerationNumber );
			
			// Transactional Upload
			_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.TRANSACTIONAL_UPLOAD, syncType.isTransactionalUploadApplicable() ? _transactionalUploadComboBox.getSelectedString().trim() : null );

			// Download Read Size
			_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.DOWNLOAD_READ_SIZE, syncType.isDownloadReadSizeApplicable() ? _downloadReadSizeTextField.getText().trim() : null );
		}

		/**
		 * Removes exactly the listeners _init added, branching on the version flag the same way,
		 * destroys whichever check table exists, and clears every control reference.
		 */
		@Override
		protected void _destroy()
		{
			if(_isVersion12OrLater)
			{
				_subscriptionsCheckTable.removeTableCheckListener( this );
			}
			else
			{
				_publicationsCheckBox.removeItemListener( this );
				_publicationsCheckTable.removeTableCheckListener( this );
				_mobiLinkUserCheckBox.removeItemListener( this );
				_mobiLinkUserComboBox.removeItemListener( this );
			}
			_bidirectionalRadioButton.removeItemListener( this );
			_uploadOnlyRadioButton.removeItemListener( this );
			_downloadOnlyRadioButton.removeItemListener( this );
			_continueDownloadRadioButton.removeItemListener( this );
			_createDownloadFileRadioButton.removeItemListener( this );
			_createDownloadFileNameEditor.removeDocumentListener( this );
			_downloadFileExtraTextField.getDocument().removeDocumentListener( this );
			_updateGenerationNumberComboBox.removeItemListener( this );
			_applyDownloadFileRadioButton.removeItemListener( this );
			_applyDownloadFileNameEditor.removeDocumentListener( this );
			_pingRadioButton.removeItemListener( this );
			_transactionalUploadComboBox.removeItemListener( this );
			_downloadReadSizeTextField.getDocument().removeDocumentListener( this );
			if(_isVersion12OrLater)
				_subscriptionsCheckTable.destroy();
			else
				_publicationsCheckTable.destroy();

			_basicTextLabel = null;
			_subscriptionsPanel = null;
			_subscriptionsCheckTable = null;
			_publicationsCheckBox = null;
			_publicationsCheckTable = null;
			_mobiLinkUserCheckBox = null;
			_mobiLinkUserComboBox = null;
			_syncTypePanel = null;
			_bidirectionalRadioButton = null;
			_uploadOnlyRadioButton = null;
			_downloadOnlyRadioButton = null;
			_continueDownloadRadioButton = null;
			_createDownloadFileRadioButton = null;
			_createDownloadFileNameEditor = null;
			_downloadFileExtraTextLabel = null;
			_downloadFileExtraTextField = null;
			_updateGenerationNumberTextLabel = null;
			_updateGenerationNumberComboBox = null;
			_applyDownloadFileRadioButton = null;
			_applyDownloadFileNameEditor = null;
			_pingRadioButton = null;
			_transactionalUploadTextLabel = null;
			_transactionalUploadComboBox = null;
			_downloadReadSizeTextLabel = null;
			_downloadReadSizeTextField = null;
		}

		/**
		 * On pre-12 servers, checks that each chosen publication, together with the chosen user if
		 * its box is ticked, is backed by an existing subscription. Then, for local servers only,
		 * checks the download file path on disk. The first failure shows one message, may move
		 * focus, and returns false; version 12 and later skip the subscription check.
		 */
		@Override
		public boolean verify()
		{
			// Check that the settings of subscriptions match at least one publication and MobiLink user
			// Only do this for pre-12.0
			if( !_isVersion12OrLater )
			{
				boolean publicationsChecked;

				try
				{
					// Counts as publications chosen only when the box is ticked and some row is
					// checked; a ticked box with no checked row falls to the user-only branch.
					publicationsChecked = (_publicationsCheckBox.isSelected() && _publicationsCheckTable.getCheckedRowCount() > 0);
					boolean userNameChecked = _mobiLinkUserCheckBox.isSelected();
					if( publicationsChecked )
					{
						String mobiLinkUserName = userNameChecked ? _mobiLinkUserComboBox.getSelectedString() : null;
						// Example: publications A and B checked, user U ticked, subscriptions
						// (A,U) and (B,V). A matches, B finds no subscription with user U, so the
						// message names B and U and verify returns false.
						for( int row : _publicationsCheckTable.getCheckedRows() )
						{
							String publicationName = (String)_publicationsCheckTable.getTextAt( row, 0 );
							boolean found = false;
							// The subscription set is requested again for every checked
							// publication; any SAException from it is shown and makes verify
							// return false.
							for( SAMobiLinkSubscription mobiLinkSubscription : _database.getMobiLinkSubscriptionSet().getObjects() )
							{
								if( userNameChecked )
								{
									if( mobiLinkSubscription.getPublicationName().equals( publicationName ) && mobiLinkSubscription.getUserName().equals( mobiLinkUserName ) )
									{
										found = true;
										break;
									}
								}
								else
								{
									if( mobiLinkSubscription.getPublicationName().equals( publicationName ) )
									{
										found = true;
										break;
									}
								}
							}
							if( !found )
							{
								if( userNameChecked )
								{
									Support.showError( _parent, MessageText.format( Support.getString( "MLEDIT_ERRM_NO_SUBSCRIPTIONS_TO_PUBLICATION_FOR_USER" ), publicationName, mobiLinkUserName ) );
								}
								else
								{
									Support.showError( _parent, MessageText.format( Support.getString( "MLEDIT_ERRM_NO_SUBSCRIPTIONS_TO_PUBLICATION" ), publicationName ) );
								}
								return false;
							}
						}
					}
					else
					{
						// With no publications chosen but the user ticked, the user alone must
						// appear in at least one subscription; with neither chosen nothing is
						// checked here.
						if( userNameChecked )
						{
							String mobiLinkUserName = _mobiLinkUserComboBox.getSelectedString();
							boolean found = false;
							for( SAMobiLinkSubscription mobiLinkSubscription : _database.getMobiLinkSubscriptionSet().getObjects() )
							{
								if( mobiLinkSubscription.getUserName().equals( mobiLinkUserName ) )
								{
									found = true;
									break;
								}
							}
							if( !found )
							{
								Support.showError( _parent, MessageText.format( Support.getString( "MLEDIT_ERRM_NO_SUBSCRIPTIONS_FOR_USER" ), mobiLinkUserName ) );
								return false;
							}
						}
					}
				}
				catch( SAException e )
				{
					// Read failures also block acceptance, after being shown against the parent
					// window.
					Support.showSAException( _parent, e );
					return false;
				}
			}

			// Only perform the following validations when editing a synchronization profile on a local database
			if( !_isLocal )
				return true;

			// Create mode: the target directory must exist or be created with the user's consent,
			// and the file itself must not exist yet. Example: dir/new.dat with dir missing asks
			// to create dir; any answer other than Yes returns false without further checks.
			if( _createDownloadFileRadioButton.isSelected() )
			{
				String filename = _createDownloadFileNameEditor.getFileName().trim();
				String directory = SQLAnyUtils.getDirectoryFromPath( filename );
				if( !SQLAnyUtils.isExistingDirectory( directory ) )
				{
					String question = MessageText.format( Support.getString( "QUES_CONFIRM_CREATE_DIRECTORY" ), directory );
					if( Support.showQuestionYesNo( _parent, question ) != JOptionPane.YES_OPTION )
					{
						return false;
					}
					// A failed directory creation shows an error and moves focus to the file name
					// so it can be corrected.
					if( !SQLAnyUtils.createDirectory( directory ) )
					{
						Support.showError( _parent, MessageText.format( Support.getString( "ERRM_CREATE_DIRECTORY_FAILED" ), directory ) );
						_createDownloadFileNameEditor.getTextField().requestFocusInWindow();
						return false;
					}
				}
				// An existing file fails the check, so create mode never targets a file that is
				// already there.
				if( SQLAnyUtils.isExistingFile( filename ) )
				{
					Support.showError( _parent, MessageText.format( Support.getString( "ERRM_FILE_EXISTS" ), filename ) );
					_createDownloadFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}
			else if( _applyDownloadFileRadioButton.isSelected() )
			{
				// Apply mode uses the same directory handling as create mode, but the file must
				// already exist, the opposite of the create test.
				String filename = _applyDownloadFileNameEditor.getFileName().trim();
				String directory = SQLAnyUtils.getDirectoryFromPath( filename );
				if( !SQLAnyUtils.isExistingDirectory( directory ) )
				{
					String question = MessageText.format( Support.getString( "QUES_CONFIRM_CREATE_DIRECTORY" ), directory );
					if( Support.showQuestionYesNo( _parent, question ) != JOptionPane.YES_OPTION )
					{
						return false;
					}
					if( !SQLAnyUtils.createDirectory( directory ) )
					{
						Support.showError( _parent, MessageText.format( Support.getString( "ERRM_CREATE_DIRECTORY_FAILED" ), directory ) );
						_applyDownloadFileNameEditor.getTextField().requestFocusInWindow();
						return false;
					}
				}
				if( !SQLAnyUtils.isExistingFile( filename ) )
				{
					Support.showError( _parent, MessageText.format( Support.getString( "ERRM_FILE_DOES_NOT_EXIST" ), filename ) );
					_applyDownloadFileNameEditor.getTextField().requestFocusInWindow();
					return false;
				}
			}

			return true;
		}

		/**
		 * Every item event on this page fires a settings change. Only checkbox and radio sources
		 * re-run _enableComponents; combo changes such as the user, generation number or
		 * transactional upload only notify.
		 */
		public void itemStateChanged( ItemEvent e )
		{
			// When the checkbox state changes, enable/disable controls in appropriate group
			// When the radio button state changes, enable/disable controls in appropriate group
			Object source = e.getSource();
			// Sources are compared by identity, including fields that are null in the other
			// version's layout; a null field never equals the event source.
			if( source == _publicationsCheckBox
					|| source == _mobiLinkUserCheckBox
					|| source == _bidirectionalRadioButton
					|| source == _uploadOnlyRadioButton
					|| source == _downloadOnlyRadioButton
					|| source == _continueDownloadRadioButton
					|| source == _createDownloadFileRadioButton
					|| source == _applyDownloadFileRadioButton
					|| source == _pingRadioButton )
			{
				_enableComponents();
			}
			_fireSettingsChanged();
		}

		/**
		 * Edits to the file names, extra text and read size only notify; they never change enabled
		 * states.
		 */
		public void changedUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}

		public void insertUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}

		public void removeUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}

		/**
		 * Each toggled row check re-runs _enableComponents and notifies listeners, for either
		 * version's table.
		 */
		public void valueChanged( SQLAnyTableCheckEvent e )
		{
			// When the checkboxes in the subscription or publication table are toggled, enable/disable controls
			_enableComponents();
			_fireSettingsChanged();
		}
	}

	/**
	 * Edits passwords, logging verbosity and cache sizes. Verbosity is a radio choice of none,
	 * basic or high, where basic unlocks six detail checkboxes, plus two flag checkboxes that
	 * apply under any choice. Each cache size is a number with a unit and is editable only for
	 * version 12 and later.
	 */
	protected class AdvancedPage extends Page implements ItemListener, DocumentListener
	{
		protected SQLAnyLabel _advancedTextLabel;
		protected SQLAnyGroupBoxGridBagPanel _mobiLinkPasswordsPanel;
		protected SQLAnyLabel _passwordTextLabel;
		/**
		 * Current password, stored as MOBILINK_PWD without a confirmation check.
		 */
		protected SQLAnyPasswordField _passwordTextField;
		protected SQLAnyLabel _newPasswordTextLabel;
		protected SQLAnyPasswordField _newPasswordTextField;
		protected SQLAnyLabel _confirmNewPasswordTextLabel;
		/**
		 * Must equal the new-password field for verify to pass.
		 */
		protected SQLAnyPasswordField _confirmNewPasswordTextField;
		protected SQLAnyGroupBoxGridBagPanel _verbosityPanel;
		protected SybRadioButton _noneRadioButton;
		protected SybRadioButton _basicRadioButton;
		protected SybCheckBox _uploadsCheckBox;
		protected SybCheckBox _downloadsCheckBox;
		protected SybCheckBox _rowCountsCheckBox;
		protected SybCheckBox _rowDataCheckBox;
		protected SybCheckBox _optionsCheckBox;
		protected SybCheckBox _hooksCheckBox;
		protected SybRadioButton _highRadioButton;
		protected SybCheckBox _connectionStringsCheckBox;
		protected SybCheckBox _mobiLinkPasswordsCheckBox;
		protected SQLAnyGroupBoxGridBagPanel _cachePanel;
		protected SQLAnyLabel _initialSizeTextLabel;
		protected SQLAnyIntegerTextField _initialSizeTextField;
		protected SQLAnyComboBox _initialSizeUnitsComboBox;
		protected SQLAnyLabel _minimumSizeTextLabel;
		protected SQLAnyIntegerTextField _minimumSizeTextField;
		protected SQLAnyComboBox _minimumSizeUnitsComboBox;
		protected SQLAnyLabel _maximumSizeTextLabel;
		protected SQLAnyIntegerTextField _maximumSizeTextField;
		protected SQLAnyComboBox _maximumSizeUnitsComboBox;

		/**
		 * Stacks a caption and three groups; the trailing glue row is the only one given vertical
		 * weight, so extra height collects below the groups.
		 */
		protected AdvancedPage()
		{
			super();

			_advancedTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_SENC_ADVANCED_DBMLSYNC" ) );
			add( _advancedTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );

			_mobiLinkPasswordsPanel = new SQLAnyGroupBoxGridBagPanel( Support.getString( "MLEDIT_TPNL_PASSWORDS" ) );
			_passwordTextField = new SQLAnyPasswordField();
			_passwordTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_MOBILINK_PASSWORD" ) );
			_passwordTextLabel.setLabelFor( _passwordTextField );
			_mobiLinkPasswordsPanel.add( _passwordTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_mobiLinkPasswordsPanel.add( _passwordTextField, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
			_newPasswordTextField = new SQLAnyPasswordField();
			_newPasswordTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_NEW_MOBILINK_PASSWORD" ) );
			_newPasswordTextLabel.setLabelFor( _newPasswordTextField );
			_mobiLinkPasswordsPanel.add( _newPasswordTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_mobiLinkPasswordsPanel.add( _newPasswordTextField, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
			_confirmNewPasswordTextField = new SQLAnyPasswordField();
			_confirmNewPasswordTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_CONFIRM_NEW_MOBILINK_PASSWORD" ) );
			_confirmNewPasswordTextLabel.setLabelFor( _confirmNewPasswordTextField );
			_mobiLinkPasswordsPanel.add( _confirmNewPasswordTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			_mobiLinkPasswordsPanel.add( _confirmNewPasswordTextField, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
			add( _mobiLinkPasswordsPanel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );

			_verbosityPanel = new SQLAnyGroupBoxGridBagPanel( Support.getString( "MLEDIT_TPNL_VERBOSITY" ) );
			_noneRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_NONE" ) );
			_basicRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADC_BASIC_PLUS" ) );
			_verbosityPanel.add( _noneRadioButton, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_verbosityPanel.add( _basicRadioButton, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_uploadsCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKB_UPLOAD" ) );
			_downloadsCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKB_DOWNLOAD" ) );
			_rowCountsCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKB_ROW_COUNT" ) );
			_rowDataCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKB_ROW_DATA" ) );
			_optionsCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKB_OPTIONS" ) );
			_hooksCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKB_HOOKS" ) );
			_verbosityPanel.add( _uploadsCheckBox, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_INDENT_MIDDLE );
			_verbosityPanel.add( _downloadsCheckBox, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_verbosityPanel.add( _rowCountsCheckBox, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_verbosityPanel.add( _rowDataCheckBox, 3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_verbosityPanel.add( _optionsCheckBox, 4, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_verbosityPanel.add( _hooksCheckBox, 5, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_highRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_HIGH" ) );
			_verbosityPanel.add( _highRadioButton, 0, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			// The three verbosity radios are grouped; the connection-string and password
			// checkboxes below stay outside the group as independent flags.
			SQLAnyButtonGroup.createButtonGroup( new AbstractButton[]
			{
				_noneRadioButton,
				_basicRadioButton,
				_highRadioButton
			});
			_connectionStringsCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKB_CONNECTION_STRINGS" ) );
			_mobiLinkPasswordsCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKB_MOBILINK_PASSWORDS" ) );
			_verbosityPanel.add( _connectionStringsCheckBox, 0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			_verbosityPanel.add( _mobiLinkPasswordsCheckBox, 0, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST );
			_verbosityPanel.add( Box.createGlue(), 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );
			add( _verbosityPanel, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );

			_cachePanel = new SQLAnyGroupBoxGridBagPanel( Support.getString( "MLEDIT_TPNL_CACHE" ) );
			_initialSizeTextField = new SQLAnyIntegerTextField();
			_initialSizeTextField.setPreferredWidthToDigits( 8 );
			_initialSizeTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_INITIAL_SIZE" ) );
			_initialSizeTextLabel.setLabelFor( _initialSizeTextField );
			_initialSizeUnitsComboBox = new SQLAnyComboBox();
			_cachePanel.add( _initialSizeTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_cachePanel.add( _initialSizeTextField, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_cachePanel.add( _initialSizeUnitsComboBox, 2, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_minimumSizeTextField = new SQLAnyIntegerTextField();
			_minimumSizeTextField.setPreferredWidthToDigits( 8 );
			_minimumSizeTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_MINIMUM_SIZE" ) );
			_minimumSizeTextLabel.setLabelFor( _minimumSizeTextField );
			_minimumSizeUnitsComboBox = new SQLAnyComboBox();
			_cachePanel.add( _minimumSizeTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_cachePanel.add( _minimumSizeTextField, 1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_cachePanel.add( _minimumSizeUnitsComboBox, 2, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_maximumSizeTextField = new SQLAnyIntegerTextField();
			_maximumSizeTextField.setPreferredWidthToDigits( 8 );
			_maximumSizeTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_MAXIMUM_SIZE" ) );
			_maximumSizeTextLabel.setLabelFor( _maximumSizeTextField );
			_maximumSizeUnitsComboBox = new SQLAnyComboBox();
			_cachePanel.add( _maximumSizeTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			_cachePanel.add( _maximumSizeTextField, 1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			_cachePanel.add( _maximumSizeUnitsComboBox, 2, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			_cachePanel.add( Box.createGlue(), 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );
			add( _cachePanel, 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );

			add( Box.createGlue(), 0, 4, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE );

			_init();
		}

		/**
		 * Loads combo choices first so stored units can be selected, then the passwords, the
		 * verbosity and, for version 12 and later, the three cache sizes. Listeners are attached
		 * afterward so loading fires no events.
		 */
		@Override
		protected void _init()
		{
			// The stored new password is copied into both the new and confirm fields, so an
			// untouched page passes the confirmation check in verify.
			String newMobiLinkPassword = _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.NEW_MOBILINK_PWD );
			EnumSet<SAMobiLinkSettings.Verbosity> verbosities = _settings.getVerbosities();
			// One output holder is reused for all three cache reads; its value is read right after
			// each call, before the next call overwrites it.
			OutputParm cacheSizeUnits = new OutputParm();

			// Populate combo boxes
			for( SAMobiLinkSettings.CacheSizeUnits units : SAMobiLinkSettings.CacheSizeUnits.values() )
			{
				// Every units constant is added to all three combos in enum order, each item
				// pairing the localized name with the constant as user data, so a stored unit can
				// be selected and read back by value.
				_initialSizeUnitsComboBox.addItem( new SQLAnyTextUserData( units.getLocalizedName(), units ) );
				_minimumSizeUnitsComboBox.addItem( new SQLAnyTextUserData( units.getLocalizedName(), units ) );
				_maximumSizeUnitsComboBox.addItem( new SQLAnyTextUserData( units.getLocalizedName(), units ) );
			}
	
			// MobiLink passwords
			_passwordTextField.setText( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.MOBILINK_PWD ) );
			_newPasswordTextField.setText( newMobiLinkPassword );
			_confirmNewPasswordTextField.setText( newMobiLinkPassword );

			// Verbosity
			if( verbosities.contains( SAMobiLinkSettings.Verbosity.HIGH ) )
			{
				// HIGH wins over NONE, and any other set is shown as basic with its detail flags;
				// a stored set of UPLOAD and HOOK, for example, selects basic with the upload and
				// hooks boxes ticked.
				_highRadioButton.setSelected( true );
			}
			else if( verbosities.contains( SAMobiLinkSettings.Verbosity.NONE ) )
			{
				_noneRadioButton.setSelected( true );
			}
			else
			{
				_basicRadioButton.setSelected( true );
				_uploadsCheckBox.setSelected( verbosities.contains( SAMobiLinkSettings.Verbosity.UPLOAD ) );
				_downloadsCheckBox.setSelected( verbosities.contains( SAMobiLinkSettings.Verbosity.DOWNLOAD ) );
				_rowCountsCheckBox.setSelected( verbosities.contains( SAMobiLinkSettings.Verbosity.ROW_CNT ) );
				_rowDataCheckBox.setSelected( verbosities.contains( SAMobiLinkSettings.Verbosity.ROW_DATA ) );
				_optionsCheckBox.setSelected( verbosities.contains( SAMobiLinkSettings.Verbosity.OPTIONS ) );
				_hooksCheckBox.setSelected( verbosities.contains( SAMobiLinkSettings.Verbosity.HOOK ) );
			}
			// These two flags do not depend on the radio choice and are loaded in every case.
			_connectionStringsCheckBox.setSelected( verbosities.contains( SAMobiLinkSettings.Verbosity.CONNECT_STR ) );
			_mobiLinkPasswordsCheckBox.setSelected( verbosities.contains( SAMobiLinkSettings.Verbosity.ML_PASSWORD ) );

			// Cache
			if( _isVersion12OrLater )
			{
				Integer size;

				// A null size means nothing is stored; the field and unit combo then keep their
				// initial state.
				if( (size = _settings.getCacheSize( SAMobiLinkSettings.DbmlsyncOption.CACHE_INIT, cacheSizeUnits )) != null )
				{
					_initialSizeTextField.setValue( size );
					_initialSizeUnitsComboBox.setSelectedUserData( cacheSizeUnits.value );
				}
				if( (size = _settings.getCacheSize( SAMobiLinkSettings.DbmlsyncOption.CACHE_MIN, cacheSizeUnits )) != null )
				{
					_minimumSizeTextField.setValue( size );
					_minimumSizeUnitsComboBox.setSelectedUserData( cacheSizeUnits.value );
				}
				if( (size = _settings.getCacheSize( SAMobiLinkSettings.DbmlsyncOption.CACHE_MAX, cacheSizeUnits )) != null )
				{
					_maximumSizeTextField.setValue( size );
					_maximumSizeUnitsComboBox.setSelectedUserData( cacheSizeUnits.value );
				}
			}

			// Listeners
			_passwordTextField.getDocument().addDocumentListener( this );
			_newPasswordTextField.getDocument().addDocumentListener( this );
			_confirmNewPasswordTextField.getDocument().addDocumentListener( this );
			_noneRadioButton.addItemListener( this );
			_basicRadioButton.addItemListener( this );
			_uploadsCheckBox.addItemListener( this );
			_downloadsCheckBox.addItemListener( this );
			_rowCountsCheckBox.addItemListener( this );
			_rowDataCheckBox.addItemListener( this );
			_optionsCheckBox.addItemListener( this );
			_hooksCheckBox.addItemListener( this );
			_highRadioButton.addItemListener( this );
			_connectionStringsCheckBox.addItemListener( this );
			_mobiLinkPasswordsCheckBox.addItemListener( this );
			_initialSizeTextField.getDocument().addDocumentListener( this );
			_initialSizeUnitsComboBox.addItemListener( this );
			_minimumSizeTextField.getDocument().addDocumentListener( this );
			_minimumSizeUnitsComboBox.addItemListener( this );
			_maximumSizeTextField.getDocument().addDocumentListener( this );
			_maximumSizeUnitsComboBox.addItemListener( this );

			_enableComponents();
		}

		/**
		 * Detail checkboxes are usable only under basic; their ticks remain while disabled but
		 * _updateSettings reads them only under basic. The cache group depends only on the version
		 * flag, so it never changes for the life of the page.
		 */
		@Override
		protected void _enableComponents()
		{
			// Verbosity group
			boolean enabled = _basicRadioButton.isSelected();
			_uploadsCheckBox.setEnabled( enabled );
			_downloadsCheckBox.setEnabled( enabled );
			_rowCountsCheckBox.setEnabled( enabled );
			_rowDataCheckBox.setEnabled( enabled );
			_optionsCheckBox.setEnabled( enabled );
			_hooksCheckBox.setEnabled( enabled );

			// Cache group
			_cachePanel.setEnabled( _isVersion12OrLater );
			_initialSizeTextLabel.setEnabled( _isVersion12OrLater );
			_initialSizeTextField.setEnabled( _isVersion12OrLater );
			_initialSizeUnitsComboBox.setEnabled( _isVersion12OrLater );
			_minimumSizeTextLabel.setEnabled( _isVersion12OrLater );
			_minimumSizeTextField.setEnabled( _isVersion12OrLater );
			_minimumSizeUnitsComboBox.setEnabled( _isVersion12OrLater );
			_maximumSizeTextLabel.setEnabled( _isVersion12OrLater );
			_maximumSizeTextField.setEnabled( _isVersion12OrLater );
			_maximumSizeUnitsComboBox.setEnabled( _isVersion12OrLater );
		}

		/**
		 * No control on this page takes the parent window.
		 */
		@Override
		protected void _setParentWindow()
		{
		}

		/**
		 * Builds a new verbosity set on each call. Under basic, each ticked detail box adds its
		 * own flag and BASIC is added only when none is ticked: uploads and row counts give UPLOAD
		 * and ROW_CNT, no ticks give BASIC alone. CONNECT_STR and ML_PASSWORD are added on top of
		 * any radio choice.
		 */
		@Override
		protected void _updateSettings()
		{
			EnumSet<SAMobiLinkSettings.Verbosity> verbosities = EnumSet.noneOf( SAMobiLinkSettings.Verbosity.class );

			// Both password fields are written on every call, whatever the verbosity or version.
			_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.MOBILINK_PWD, _passwordTextField.getPasswordString() );
			_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.NEW_MOBILINK_PWD, _newPasswordTextField.getPasswordString() );

			// Verbosity
			if( _highRadioButton.isSelected() )
			{
				verbosities.add( SAMobiLinkSettings.Verbosity.HIGH );
			}
			else if( _noneRadioButton.isSelected() )
			{
				verbosities.add( SAMobiLinkSettings.Verbosity.NONE );
			}
			else
			{
				boolean uploads = _uploadsCheckBox.isSelected();
				boolean downloads = _downloadsCheckBox.isSelected();
				boolean rowCounts = _rowCountsCheckBox.isSelected();
				boolean rowData = _rowDataCheckBox.isSelected();
				boolean options = _optionsCheckBox.isSelected();
				boolean hooks = _hooksCheckBox.isSelected();
				if( uploads || downloads || rowCounts || rowData || options || hooks )
				{
					if( uploads )
						verbosities.add( SAMobiLinkSettings.Verbosity.UPLOAD );
					if( downloads )
						verbosities.add( SAMobiLinkSettings.Verbosity.DOWNLOAD );
					if( rowCounts )
						verbosities.add( SAMobiLinkSettings.Verbosity.ROW_CNT );
					if( rowData )
						verbosities.add( SAMobiLinkSettings.Verbosity.ROW_DATA );
					if( options )
						verbosities.add( SAMobiLinkSettings.Verbosity.OPTIONS );
					if( hooks )
						verbosities.add( SAMobiLinkSettings.Verbosity.HOOK );
				}
				else
				{
					verbosities.add( SAMobiLinkSettings.Verbosity.BASIC );
				}
			}
			if( _connectionStringsCheckBox.isSelected() )
				verbosities.add( SAMobiLinkSettings.Verbosity.CONNECT_STR );
			if( _mobiLinkPasswordsCheckBox.isSelected() )
				verbosities.add( SAMobiLinkSettings.Verbosity.ML_PASSWORD );
			_settings.setVerbosities( verbosities );

			// Cache
			if( _isVersion12OrLater )
			{
				// Cache sizes are written only for version 12 and later, matching the enabled
				// state; each size is paired with the unit chosen beside it, cast from the combo's
				// user data.
				_settings.setCacheSize( SAMobiLinkSettings.DbmlsyncOption.CACHE_INIT, _initialSizeTextField.getValue(), (SAMobiLinkSettings.CacheSizeUnits)_initialSizeUnitsComboBox.getSelectedUserData() );
				_settings.setCacheSize( SAMobiLinkSettings.DbmlsyncOption.CACHE_MIN, _minimumSizeTextField.getValue(), (SAMobiLinkSettings.CacheSizeUnits)_minimumSizeUnitsComboBox.getSelectedUserData() );
				_settings.setCacheSize( SAMobiLinkSettings.DbmlsyncOption.CACHE_MAX, _maximumSizeTextField.getValue(), (SAMobiLinkSettings.CacheSizeUnits)_maximumSizeUnitsComboBox.getSelectedUserData() );
			}
		}

		/**
		 * Mirrors the listener registrations in _init one for one before dropping references.
		 */
		@Override
		protected void _destroy()
		{
			_passwordTextField.getDocument().removeDocumentListener( this );
			_newPasswordTextField.getDocument().removeDocumentListener( this );
			_confirmNewPasswordTextField.getDocument().removeDocumentListener( this );
			_noneRadioButton.removeItemListener( this );
			_basicRadioButton.removeItemListener( this );
			_uploadsCheckBox.removeItemListener( this );
			_downloadsCheckBox.removeItemListener( this );
			_rowCountsCheckBox.removeItemListener( this );
			_rowDataCheckBox.removeItemListener( this );
			_optionsCheckBox.removeItemListener( this );
			_hooksCheckBox.removeItemListener( this );
			_highRadioButton.removeItemListener( this );
			_connectionStringsCheckBox.removeItemListener( this );
			_mobiLinkPasswordsCheckBox.removeItemListener( this );
			_initialSizeTextField.getDocument().removeDocumentListener( this );
			_initialSizeUnitsComboBox.removeItemListener( this );
			_minimumSizeTextField.getDocument().removeDocumentListener( this );
			_minimumSizeUnitsComboBox.removeItemListener( this );
			_maximumSizeTextField.getDocument().removeDocumentListener( this );
			_maximumSizeUnitsComboBox.removeItemListener( this );

			_advancedTextLabel = null;
			_mobiLinkPasswordsPanel = null;
			_passwordTextLabel = null;
			_passwordTextField = null;
			_newPasswordTextLabel = null;
			_newPasswordTextField = null;
			_confirmNewPasswordTextLabel = null;
			_confirmNewPasswordTextField = null;
			_verbosityPanel = null;
			_noneRadioButton = null;
			_basicRadioButton = null;
			_uploadsCheckBox = null;
			_downloadsCheckBox = null;
			_rowCountsCheckBox = null;
			_rowDataCheckBox = null;
			_optionsCheckBox = null;
			_hooksCheckBox = null;
			_highRadioButton = null;
			_connectionStringsCheckBox = null;
			_mobiLinkPasswordsCheckBox = null;
			_cachePanel = null;
			_initialSizeTextLabel = null;
			_initialSizeTextField = null;
			_initialSizeUnitsComboBox = null;
			_minimumSizeTextLabel = null;
			_minimumSizeTextField = null;
			_minimumSizeUnitsComboBox = null;
			_maximumSizeTextLabel = null;
			_maximumSizeTextField = null;
			_maximumSizeUnitsComboBox = null;
		}

		/**
		 * Rejects a new password that differs from its confirmation, then a percentage above 100
		 * in the initial, minimum or maximum row, in that order. The first failure shows a
		 * message, focuses the offending field and returns false. Example: minimum 150 with
		 * PERCENT fails, 100 with PERCENT passes, and 150 in any other unit is not range-checked
		 * here.
		 */
		@Override
		public boolean verify()
		{
			// Confirm new password
			String newPassword = _newPasswordTextField.getPasswordString();
			String confirmNewPassword = _confirmNewPasswordTextField.getPasswordString();
			// Equality is exact and case-sensitive; two empty fields match.
			if( !confirmNewPassword.equals( newPassword ) )
			{
				Support.showError( _parent, Support.getString( "ERRM_PASSWORD_CONFIRM_FAILED" ) );
				_newPasswordTextField.requestFocusInWindow();
				return false;
			}

			// Percentages can only be between 0 and 100
			if( _initialSizeUnitsComboBox.getSelectedUserData() == SAMobiLinkSettings.CacheSizeUnits.PERCENT && _initialSizeTextField.getValue() > 100 )
			{
				Support.showError( _parent, Support.getString( "MLEDIT_ERRM_INVALID_PERCENTAGE" ) );
				_initialSizeTextField.requestFocusInWindow();
				return false;
			}
			if( _minimumSizeUnitsComboBox.getSelectedUserData() == SAMobiLinkSettings.CacheSizeUnits.PERCENT && _minimumSizeTextField.getValue() > 100 )
			{
				Support.showError( _parent, Support.getString( "MLEDIT_ERRM_INVALID_PERCENTAGE" ) );
				_minimumSizeTextField.requestFocusInWindow();
				return false;
			}
			if( _maximumSizeUnitsComboBox.getSelectedUserData() == SAMobiLinkSettings.CacheSizeUnits.PERCENT && _maximumSizeTextField.getValue() > 100 )
			{
				Support.showError( _parent, Support.getString( "MLEDIT_ERRM_INVALID_PERCENTAGE" ) );
				_maximumSizeTextField.requestFocusInWindow();
				return false;
			}

			return true;
		}

		/**
		 * Only the three verbosity radios change enabled states; the detail checkboxes, flag
		 * checkboxes and unit combos just notify.
		 */
		public void itemStateChanged( ItemEvent e )
		{
			// When the radio button state changes, enable/disable controls in appropriate group
			// When the verbosity checkbox state changes, fire the settings changed notification
			// When the cache units are changed, fire the settings changed notification
			Object source = e.getSource();
			if( source == _noneRadioButton
					|| source == _basicRadioButton
					|| source == _highRadioButton )
			{
				_enableComponents();
			}
			_fireSettingsChanged();
		}

		/**
		 * Edits in any password or cache size field notify listeners on each document change.
		 */
		public void changedUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}

		public void insertUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}

		public void removeUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}
	}

	/**
	 * Edits the remaining dbmlsync options: authentication parameters, upload row count, log
	 * rename size with units, three tristate boolean switches and the rule for a progress
	 * mismatch. It has no enabling rules and no validation, so its controls are never disabled by
	 * it and verify always accepts.
	 */
	protected class MiscellaneousPage extends Page implements ItemListener, DocumentListener
	{
		protected SQLAnyLabel _miscTextLabel;
		protected SQLAnyLabel _authenticationParametersTextLabel;
		protected SQLAnyTextField _authenticationParametersTextField;
		protected SQLAnyLabel _uploadRowCountTextLabel;
		protected SQLAnyIntegerTextField _uploadRowCountTextField;
		protected SQLAnyLabel _logRenameSizeTextLabel;
		protected SQLAnyIntegerTextField _logRenameSizeTextField;
		/**
		 * Holds LogRenameSizeUnits constants as user data, read back in _updateSettings.
		 */
		protected SQLAnyComboBox _logRenameSizeUnitsComboBox;
		protected SQLAnyLabel _ignoreHookErrorsTextLabel;
		protected SQLAnyComboBox _ignoreHookErrorsComboBox;
		protected SQLAnyLabel _ignoreSchedulingTextLabel;
		protected SQLAnyComboBox _ignoreSchedulingComboBox;
		protected SQLAnyLabel _killConnectionsTextLabel;
		protected SQLAnyComboBox _killConnectionsComboBox;
		protected SQLAnyLabel _progressMismatchTextLabel;
		/**
		 * The four progress radios map one to one onto UseRemoteProgress constants.
		 */
		protected SybRadioButton _neverRadioButton;
		protected SybRadioButton _ifLessThanRadioButton;
		protected SybRadioButton _ifGreaterThanRadioButton;
		protected SybRadioButton _alwaysRadioButton;

		protected MiscellaneousPage()
		{
			super();

			_miscTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_SENC_MISC_DBMLSYNC" ) );
			add( _miscTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			_authenticationParametersTextField = new SQLAnyTextField();
			_authenticationParametersTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_AUTHENTICATION_PARAMETERS" ) );
			_authenticationParametersTextLabel.setLabelFor( _authenticationParametersTextField );
			add( _authenticationParametersTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			add( _authenticationParametersTextField, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
			_uploadRowCountTextField = new SQLAnyIntegerTextField();
			_uploadRowCountTextField.setPreferredWidthToDigits( 8 );
			_uploadRowCountTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_UPLOAD_ROW_COUNT" ) );
			_uploadRowCountTextLabel.setLabelFor( _uploadRowCountTextField );
			add( _uploadRowCountTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			add( _uploadRowCountTextField, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_logRenameSizeTextField = new SQLAnyIntegerTextField();
			_logRenameSizeTextField.setPreferredWidthToDigits( 8 );
			_logRenameSizeTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_LOG_RENAME_SIZE" ) );
			_logRenameSizeTextLabel.setLabelFor( _logRenameSizeTextField );
			_logRenameSizeUnitsComboBox = new SQLAnyComboBox();
			add( _logRenameSizeTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			add( _logRenameSizeTextField, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			add( _logRenameSizeUnitsComboBox, 2, 3, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			_ignoreHookErrorsComboBox = new SQLAnyComboBox();
			_ignoreHookErrorsTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_IGNORE_HOOK_ERRORS" ) );
			_ignoreHookErrorsTextLabel.setLabelFor( _ignoreHookErrorsComboBox );
			_ignoreSchedulingComboBox = new SQLAnyComboBox();
			_ignoreSchedulingTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_IGNORE_SCHEDULING" ) );
			_ignoreSchedulingTextLabel.setLabelFor( _ignoreSchedulingComboBox );
			_killConnectionsComboBox = new SQLAnyComboBox();
			_killConnectionsTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_KILL_CONNECTIONS" ) );
			_killConnectionsTextLabel.setLabelFor( _killConnectionsComboBox );
			add( _ignoreHookErrorsTextLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			add( _ignoreHookErrorsComboBox, 1, 4, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			add( _ignoreSchedulingTextLabel, 0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			add( _ignoreSchedulingComboBox, 1, 5, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_FIRST );
			add( _killConnectionsTextLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _killConnectionsComboBox, 1, 6, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( new JSeparator(), 0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
			_progressMismatchTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LABC_PROGRESS_MISMATCH" ) );
			_neverRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_NEVER" ) );
			_ifLessThanRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_IF_LESS" ) );
			_ifGreaterThanRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_IF_GREATER" ) );
			_alwaysRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_ALWAYS" ) );
			// The four progress radios are grouped; _updateSettings tests them from ALWAYS
			// downward.
			SQLAnyButtonGroup.createButtonGroup( new AbstractButton[]
			{
				_neverRadioButton,
				_ifLessThanRadioButton,
				_ifGreaterThanRadioButton,
				_alwaysRadioButton
			});
			add( _progressMismatchTextLabel, 0, 8, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _neverRadioButton, 0, 9, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			add( _ifLessThanRadioButton, 0, 10, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			add( _ifGreaterThanRadioButton, 0, 11, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			add( _alwaysRadioButton, 0, 12, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_MIDDLE );
			// Glue with vertical weight takes up spare height below the radios.
			add( Box.createGlue(), 0, 13, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE );

			_init();
		}

		/**
		 * Sets up choices, loads stored values, then attaches listeners so loading fires no
		 * events.
		 */
		@Override
		protected void _init()
		{
			// Filled by getLogRenameSize with the stored unit; read only when a size came back.
			OutputParm logRenameSizeUnits = new OutputParm();

			// Populate combo boxes
			for( SAMobiLinkSettings.LogRenameSizeUnits units : SAMobiLinkSettings.LogRenameSizeUnits.values() )
			{
				_logRenameSizeUnitsComboBox.addItem( new SQLAnyTextUserData( units.getLocalizedName(), units ) );
			}
			// Each tristate combo gets its own model over the shared array, so the three
			// selections are independent.
			_ignoreHookErrorsComboBox.setModel( new DefaultComboBoxModel( STRS_TRISTATE_COMBOBOX_BOOLEAN_VALUES ) );
			_ignoreSchedulingComboBox.setModel( new DefaultComboBoxModel( STRS_TRISTATE_COMBOBOX_BOOLEAN_VALUES ) );
			_killConnectionsComboBox.setModel( new DefaultComboBoxModel( STRS_TRISTATE_COMBOBOX_BOOLEAN_VALUES ) );
	
			_authenticationParametersTextField.setText( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.AUTH_PARMS ) );
			// The row count is loaded as raw text with setText, unlike the log rename size, which
			// is set as an Integer with setValue.
			_uploadRowCountTextField.setText( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.UPLOAD_ROW_COUNT ) );

			Integer size;
			// A null size means nothing is stored; the size field and unit combo then keep their
			// initial state.
			if( (size = _settings.getLogRenameSize( logRenameSizeUnits )) != null )
			{
				_logRenameSizeTextField.setValue( size );
				_logRenameSizeUnitsComboBox.setSelectedUserData( logRenameSizeUnits.value );
			}

			// Ignore hook errors
			_ignoreHookErrorsComboBox.setSelectedItem( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.IGNORE_HOOK_ERRORS ) );

			// Ignore scheduling
			_ignoreSchedulingComboBox.setSelectedItem( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.IGNORE_SCHEDULING ) );

			// Kill connections
			_killConnectionsComboBox.setSelectedItem( _settings.getDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.KILL_CONNECTIONS ) );

			// Progress mismatch
			switch( _settings.getUseRemoteProgress() )
			{
				case NEVER:			_neverRadioButton.setSelected( true );			break;
				case IF_LESS:		_ifLessThanRadioButton.setSelected( true );		break;
				case IF_GREATER:	_ifGreaterThanRadioButton.setSelected( true );	break;
				case ALWAYS:		_alwaysRadioButton.setSelected( true );			break;
				default:			throw new AssertionError( "Unexpected use remote progress setting: " + _settings.getUseRemoteProgress() );
			}

			// Listeners
			_authenticationParametersTextField.getDocument().addDocumentListener( this );
			_uploadRowCountTextField.getDocument().addDocumentListener( this );
			_logRenameSizeTextField.getDocument().addDocumentListener( this );
			_logRenameSizeUnitsComboBox.addItemListener( this );
			_ignoreHookErrorsComboBox.addItemListener( this );
			_ignoreSchedulingComboBox.addItemListener( this );
			_killConnectionsComboBox.addItemListener( this );
			_neverRadioButton.addItemListener( this );
			_ifLessThanRadioButton.addItemListener( this );
			_ifGreaterThanRadioButton.addItemListener( this );
			_alwaysRadioButton.addItemListener( this );

			_enableComponents();
		}

		@Override
		protected void _enableComponents()
		{
		}

		@Override
		protected void _setParentWindow()
		{
		}

		/**
		 * Writes every option on each call; text and combo values are trimmed, so blank entries
		 * become empty strings. Example: the blank tristate choice " " is stored as "", while "ON"
		 * stays "ON".
		 */
		@Override
		protected void _updateSettings()
		{
			_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.AUTH_PARMS, _authenticationParametersTextField.getText().trim() );
			 _settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.UPLOAD_ROW_COUNT, _uploadRowCountTextField.getText().trim() );
			// The size is paired with the unit chosen beside it; the cast relies on every combo
			// item carrying a LogRenameSizeUnits constant from _init.
			_settings.setLogRenameSize( _logRenameSizeTextField.getValue(), (SAMobiLinkSettings.LogRenameSizeUnits)_logRenameSizeUnitsComboBox.getSelectedUserData() );
			_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.IGNORE_HOOK_ERRORS, _ignoreHookErrorsComboBox.getSelectedString().trim() );
			_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.IGNORE_SCHEDULING, _ignoreSchedulingComboBox.getSelectedString().trim() );
			_settings.setDbmlsyncOptionValue( SAMobiLinkSettings.DbmlsyncOption.KILL_CONNECTIONS, _killConnectionsComboBox.getSelectedString().trim() );

			SAMobiLinkSettings.UseRemoteProgress useRemoteProgress;
			// Checked from ALWAYS downward; with no radio selected the result falls through to
			// NEVER.
			if(_alwaysRadioButton.isSelected())
				useRemoteProgress = SAMobiLinkSettings.UseRemoteProgress.ALWAYS;
			else if(_ifGreaterThanRadioButton.isSelected())
				useRemoteProgress = SAMobiLinkSettings.UseRemoteProgress.IF_GREATER;
			else if(_ifLessThanRadioButton.isSelected())
				useRemoteProgress = SAMobiLinkSettings.UseRemoteProgress.IF_LESS;
			else
				useRemoteProgress = SAMobiLinkSettings.UseRemoteProgress.NEVER;
			_settings.setUseRemoteProgress( useRemoteProgress );
		}

		/**
		 * Mirrors the listener registrations in _init one for one before dropping references.
		 */
		@Override
		protected void _destroy()
		{
			_authenticationParametersTextField.getDocument().removeDocumentListener( this );
			_uploadRowCountTextField.getDocument().removeDocumentListener( this );
			_logRenameSizeTextField.getDocument().removeDocumentListener( this );
			_logRenameSizeUnitsComboBox.removeItemListener( this );
			_ignoreHookErrorsComboBox.removeItemListener( this );
			_ignoreSchedulingComboBox.removeItemListener( this );
			_killConnectionsComboBox.removeItemListener( this );
			_neverRadioButton.removeItemListener( this );
			_ifLessThanRadioButton.removeItemListener( this );
			_ifGreaterThanRadioButton.removeItemListener( this );
			_alwaysRadioButton.removeItemListener( this );

			_miscTextLabel = null;
			_authenticationParametersTextLabel = null;
			_authenticationParametersTextField = null;
			_uploadRowCountTextLabel = null;
			_uploadRowCountTextField = null;
			_logRenameSizeTextLabel = null;
			_logRenameSizeTextField = null;
			_logRenameSizeUnitsComboBox = null;
			_ignoreHookErrorsTextLabel = null;
			_ignoreHookErrorsComboBox = null;
			_ignoreSchedulingTextLabel = null;
			_ignoreSchedulingComboBox = null;
			_killConnectionsTextLabel = null;
			_killConnectionsComboBox = null;
			_progressMismatchTextLabel = null;
			_neverRadioButton = null;
			_ifLessThanRadioButton = null;
			_ifGreaterThanRadioButton = null;
			_alwaysRadioButton = null;
		}

		@Override
		public boolean verify()
		{
			return true;
		}

		/**
		 * Changes on this page only notify; no control's state depends on another.
		 */
		public void itemStateChanged( ItemEvent e )
		{
			// When a combobox or radio button changes, notify the listeners
			_fireSettingsChanged();
		}

		public void changedUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}

		public void insertUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}

		public void removeUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}
	}

	/**
	 * Edits the network connection: protocol, host and port, HTTP proxy and URL settings,
	 * automatic network connection, cipher and certificates, plus a free-text field for parameters
	 * _settings does not recognize. The protocol drives enabling: HTTP and HTTPS unlock the proxy
	 * and URL fields, TLS and HTTPS unlock cipher and certificates. _updateSettings writes null
	 * for any section the protocol does not use; every object type gets this page.
	 */
	protected class ConnectionPage extends Page implements ItemListener, DocumentListener
	{
		protected SQLAnyLabel _connectionTextLabel;
		protected SQLAnyLabel _protocolTextLabel;
		protected SybRadioButton _tcpipRadioButton;
		protected SybRadioButton _tlsRadioButton;
		protected SybRadioButton _httpRadioButton;
		protected SybRadioButton _httpsRadioButton;
		protected SQLAnyLabel _hostTextLabel;
		protected SQLAnyTextField _hostTextField;
		protected SQLAnyLabel _portTextLabel;
		protected SQLAnyIntegerTextField _portTextField;
		protected SQLAnyLabel _proxyHostTextLabel;
		protected SQLAnyTextField _proxyHostTextField;
		protected SQLAnyLabel _proxyPortTextLabel;
		protected SQLAnyIntegerTextField _proxyPortTextField;
		protected SQLAnyLabel _urlSuffixTextLabel;
		protected SQLAnyTextField _urlSuffixTextField;
		protected SQLAnyLabel _httpVersionTextLabel;
		protected SQLAnyComboBox _httpVersionComboBox;
		protected SQLAnyGroupBoxGridBagPanel _automaticConnectionPanel;
		protected SQLAnyLabel _networkNameTextLabel;
		protected SQLAnyTextField _networkNameTextField;
		protected SQLAnyLabel _leaveOpenTextLabel;
		protected SQLAnyComboBox _leaveOpenComboBox;
		protected SQLAnyGroupBoxGridBagPanel _securityPanel;
		protected SQLAnyLabel _cipherTextLabel;
		protected SybRadioButton _ellipticCurvesRadioButton;
		protected SybRadioButton _rsaRadioButton;
		protected SybCheckBox _fipsCheckBox;
		protected SQLAnyLabel _certificateCompanyTextLabel;
		protected SQLAnyTextField _certificateCompanyTextField;
		protected SQLAnyLabel _certificateUnitTextLabel;
		protected SQLAnyTextField _certificateUnitTextField;
		protected SQLAnyLabel _certificateNameTextLabel;
		protected SQLAnyTextField _certificateNameTextField;
		protected SQLAnyLabel _trustedCertificatesTextLabel;
		protected SQLAnyTextField _trustedCertificatesTextField;
		protected SQLAnyLabel _advancedParmsTextLabel;
		/**
		 * Shows and stores the parameters _settings reports as unrecognized, as one trimmed
		 * string.
		 */
		protected SQLAnyTextField _advancedParmsTextField;

		protected ConnectionPage()
		{
			super();

			// The header text depends on the object type the editor was built for.
			_connectionTextLabel = new SQLAnyLabel( _type._connectionPageLabel );
			add( _connectionTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );

			// Protocol section
			_protocolTextLabel = new SQLAnyLabel( Support.getString( "LABC_PROTOCOL" ) );
			add( _protocolTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			SQLAnyGridBagPanel protocolPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );
			_tcpipRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_TCPIP" ) );
			_tlsRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_TLS" ) );
			_httpRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_HTTP" ) );
			_httpsRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_HTTPS" ) );
			protocolPanel.add( _tcpipRadioButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			protocolPanel.add( _tlsRadioButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			protocolPanel.add( _httpRadioButton, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			protocolPanel.add( _httpsRadioButton, 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			SQLAnyButtonGroup.createButtonGroup( new AbstractButton[]
			{
				_tcpipRadioButton,
				_tlsRadioButton,
				_httpRadioButton,
				_httpsRadioButton
			});
			protocolPanel.add( Box.createGlue(), 4, 0, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );
			add( protocolPanel, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );

			// Host section
			_hostTextField = new SQLAnyTextField();
			_hostTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_HOST" ) );
			_hostTextLabel.setLabelFor( _hostTextField );
			add( _hostTextLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _hostTextField, 1, 2, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
			_portTextField = new SQLAnyIntegerTextField();
			// Sized for six digits and left-aligned like a text field; the proxy port below is set
			// up the same way.
			_portTextField.setPreferredWidthToDigits( 6 );
			_portTextField.setHorizontalAlignment( JTextField.LEFT );
			_portTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_PORT" ) );
			_portTextLabel.setLabelFor( _portTextField );
			add( _portTextLabel, 2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _portTextField, 3, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );

			// Proxy host section
			_proxyHostTextField = new SQLAnyTextField();
			_proxyHostTextField.setPreferredWidth( 150 );
			_proxyHostTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_PROXY_HOST" ) );
			_proxyHostTextLabel.setLabelFor( _proxyHostTextField );
			add( _proxyHostTextLabel, 0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _proxyHostTextField, 1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
			_proxyPortTextField = new SQLAnyIntegerTextField();
			_proxyPortTextField.setPreferredWidthToDigits( 6 );
			_proxyPortTextField.setHorizontalAlignment( JTextField.LEFT );
			_proxyPortTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_PROXY_PORT" ) );
			_proxyPortTextLabel.setLabelFor( _proxyPortTextField );
			add( _proxyPortTextLabel, 2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _proxyPortTextField, 3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );

			// HTTP URL suffix section
			_urlSuffixTextField = new SQLAnyTextField();
			_urlSuffixTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_URL_SUFFIX" ) );
			_urlSuffixTextLabel.setLabelFor( _urlSuffixTextField );
			add( _urlSuffixTextLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _urlSuffixTextField, 1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
			_httpVersionComboBox = new SQLAnyComboBox();
			_httpVersionTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_HTTP_VERSION" ) );
			_httpVersionTextLabel.setLabelFor( _httpVersionComboBox );
			add( _httpVersionTextLabel, 2, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _httpVersionComboBox, 3, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );

			// Automatic connection
			_automaticConnectionPanel = new SQLAnyGroupBoxGridBagPanel( Support.getString( "MLEDIT_TPNL_AUTOMATIC_CONNECTION" ) );
			_networkNameTextField = new SQLAnyTextField();
			_networkNameTextField.setPreferredWidth( 100 );
			_networkNameTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_NETWORK_NAME" ) );
			_networkNameTextLabel.setLabelFor( _networkNameTextField );
			_automaticConnectionPanel.add( _networkNameTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			_automaticConnectionPanel.add( _networkNameTextField, 1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
			_leaveOpenComboBox = new SQLAnyComboBox();
			_leaveOpenTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_LEAVE_OPEN" ) );
			_leaveOpenTextLabel.setLabelFor( _leaveOpenComboBox );
			_automaticConnectionPanel.add( _leaveOpenTextLabel, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			_automaticConnectionPanel.add( _leaveOpenComboBox, 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _automaticConnectionPanel, 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );

			// Security
			_securityPanel = new SQLAnyGroupBoxGridBagPanel( Support.getString( "MLEDIT_TPNL_SECURITY" ) );
			_cipherTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LABC_CIPHER" ) );
			_securityPanel.add( _cipherTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST );
			SQLAnyGridBagPanel cipherPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );
			_ellipticCurvesRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_ELLIPTIC_CURVES" ) );
			_rsaRadioButton = new SybRadioButton( Support.getString( "MLEDIT_RADB_RSA" ) );
			SQLAnyButtonGroup.createButtonGroup( new AbstractButton[]
			{
				_ellipticCurvesRadioButton,
				_rsaRadioButton
			});
			_fipsCheckBox = new SybCheckBox( Support.getString( "MLEDIT_CHKB_FIPS" ) );
			cipherPanel.add( _ellipticCurvesRadioButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST );
			cipherPanel.add( _rsaRadioButton, 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST );
			cipherPanel.add( _fipsCheckBox, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST );
			cipherPanel.add( Box.createGlue(), 2, 0, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );
			_securityPanel.add( cipherPanel, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );
			SQLAnyGridBagPanel certificatesPanel = new SQLAnyGridBagPanel( SQLAnyPanelConstants.INSETS_NONE );
			_certificateCompanyTextField = new SQLAnyTextField();
			_certificateCompanyTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_CERTIFICATE_COMPANY" ) );
			_certificateCompanyTextLabel.setLabelFor( _certificateCompanyTextField );
			certificatesPanel.add( _certificateCompanyTextLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST );
			certificatesPanel.add( _certificateCompanyTextField, 1, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST );
			_certificateUnitTextField = new SQLAnyTextField();
			_certificateUnitTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_CERTIFICATE_UNIT" ) );
			_certificateUnitTextLabel.setLabelFor( _certificateUnitTextField );
			certificatesPanel.add( _certificateUnitTextLabel, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_LAST );
			certificatesPanel.add( _certificateUnitTextField, 3, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_LAST );
			_certificateNameTextField = new SQLAnyTextField();
			_certificateNameTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_CERTIFICATE_NAME" ) );
			_certificateNameTextLabel.setLabelFor( _certificateNameTextField );
			certificatesPanel.add( _certificateNameTextLabel, 0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			certificatesPanel.add( _certificateNameTextField, 1, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
			_trustedCertificatesTextField = new SQLAnyTextField();
			_trustedCertificatesTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_TRUSTED_CERTIFICATES" ) );
			_trustedCertificatesTextLabel.setLabelFor( _trustedCertificatesTextField );
			certificatesPanel.add( _trustedCertificatesTextLabel, 2, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			certificatesPanel.add( _trustedCertificatesTextField, 3, 1, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );
			// Invisible 100-by-1 areas share the two text-field columns of the first row, keeping
			// those columns at least that wide.
			certificatesPanel.add( Box.createRigidArea( new Dimension( 100, 1 ) ), 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE );
			certificatesPanel.add( Box.createRigidArea( new Dimension( 100, 1 ) ), 3, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS_NONE );
			_securityPanel.add( certificatesPanel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_NONE );
			add( _securityPanel, 0, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );

			// Advanced
			_advancedParmsTextField = new SQLAnyTextField();
			_advancedParmsTextField.setPreferredWidth( 500 );
			_advancedParmsTextLabel = new SQLAnyLabel( Support.getString( "MLEDIT_LBCM_ADVANCED" ) );
			_advancedParmsTextLabel.setLabelFor( _advancedParmsTextField );
			add( _advancedParmsTextLabel, 0, 7, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _advancedParmsTextField, 0, 8, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS );

			// Spacer
			add( Box.createGlue(), 0, 9, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS_NONE );

			_init();
		}

		/**
		 * Loads protocol, host, proxy, automatic connection, cipher and certificate values from
		 * _settings, then attaches listeners and applies enabling.
		 */
		@Override
		protected void _init()
		{
			SAMobiLinkSettings.ConnectionType connectionType = _settings.getConnectionType();
			SAMobiLinkSettings.Cipher cipher = _settings.getCipher();

			// Leave-open uses the integer tristate choices " ", "0" and "1", while the HTTP
			// version uses its own version list.
			_leaveOpenComboBox.setModel( new DefaultComboBoxModel( STRS_TRISTATE_COMBOBOX_INT_VALUES ) );
			_httpVersionComboBox.setModel( new DefaultComboBoxModel( STRS_VERSION_COMBOBOX_VALUES ) );

			// Protocol section
			switch( connectionType )
			{
				case TCPIP:		_tcpipRadioButton.setSelected( true );	break;
				case TLS:		_tlsRadioButton.setSelected( true );	break;
				case HTTP:		_httpRadioButton.setSelected( true );	break;
				case HTTPS:		_httpsRadioButton.setSelected( true );	break;
				default:		throw new AssertionError( "Unexpected connection type: " + connectionType );
			}

			// Host section
			_hostTextField.setText( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.HOST ) );
			_portTextField.setText( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.PORT ) );

			// Proxy host section
			_proxyHostTextField.setText( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.PROXY_HOST ) );
			_proxyPortTextField.setText( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.PROXY_PORT ) );

			// HTTP URL suffix section
			_urlSuffixTextField.setText( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.URL_SUFFIX ) );
			_httpVersionComboBox.setSelectedItem( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.VERSION ) );

			// Automatic connection section
			_networkNameTextField.setText( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.NETWORK_NAME ) );
			_leaveOpenComboBox.setSelectedItem( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.NETWORK_LEAVE_OPEN ) );

			// Cipher section
			if( connectionType == SAMobiLinkSettings.ConnectionType.TLS || connectionType == SAMobiLinkSettings.ConnectionType.HTTPS )
			{
				// Cipher is only applicable to TLS and HTTPS connection types
				if( cipher != null )
				{
					// The cipher is loaded only for TLS and HTTPS; for other protocols the cipher
					// radios stay unselected even if a cipher is stored. RSA_FIPS selects RSA and
					// ticks the FIPS box, the only way stored data sets that box.
					switch( cipher )
					{
						case ECC:		_ellipticCurvesRadioButton.setSelected( true );						break;
						case RSA:		_rsaRadioButton.setSelected( true );								break;
						case RSA_FIPS:	_rsaRadioButton.setSelected( true ); _fipsCheckBox.setSelected( true );	break;
						default:		throw new AssertionError( "Unexpected cipher: " + cipher );
					}
				}
			}

			// Certificates section
			_certificateCompanyTextField.setText( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.CERTIFICATE_COMPANY ) );
			// Certificate fields are loaded for every protocol, though they are editable only for
			// TLS and HTTPS.
			_certificateUnitTextField.setText( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.CERTIFICATE_UNIT ) );
			_certificateNameTextField.setText( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.CERTIFICATE_NAME ) );
			_trustedCertificatesTextField.setText( _settings.getConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.TRUSTED_CERTIFICATES ) );

			// Advanced section
			_advancedParmsTextField.setText( _settings.getUnrecognizedConnectionParameters() );

			// Listeners
			_tcpipRadioButton.addItemListener( this );
			_tlsRadioButton.addItemListener( this );
			_httpRadioButton.addItemListener( this );
			_httpsRadioButton.addItemListener( this );
			_hostTextField.getDocument().addDocumentListener( this );
			_portTextField.getDocument().addDocumentListener( this );
			_proxyHostTextField.getDocument().addDocumentListener( this );
			_proxyPortTextField.getDocument().addDocumentListener( this );
			_urlSuffixTextField.getDocument().addDocumentListener( this );
			_httpVersionComboBox.addItemListener( this );
			_networkNameTextField.getDocument().addDocumentListener( this );
			_leaveOpenComboBox.addItemListener( this );
			_ellipticCurvesRadioButton.addItemListener( this );
			_rsaRadioButton.addItemListener( this );
			_fipsCheckBox.addItemListener( this );
			_certificateCompanyTextField.getDocument().addDocumentListener( this );
			_certificateNameTextField.getDocument().addDocumentListener( this );
			_certificateUnitTextField.getDocument().addDocumentListener( this );
			_trustedCertificatesTextField.getDocument().addDocumentListener( this );
			_advancedParmsTextField.getDocument().addDocumentListener( this );

			_enableComponents();
		}

		/**
		 * Example: HTTP enables the proxy and URL fields but not cipher; TLS does the reverse;
		 * HTTPS enables both; TCP/IP neither. FIPS is enabled only with the cipher section enabled
		 * and RSA selected.
		 */
		@Override
		protected void _enableComponents()
		{
			boolean tlsSelected = _tlsRadioButton.isSelected();
			boolean httpSelected = _httpRadioButton.isSelected();
			boolean httpsSelected = _httpsRadioButton.isSelected();
			boolean proxySectionEnabled = httpSelected || httpsSelected;
			boolean cipherSectionEnabled = tlsSelected || httpsSelected;

			// Proxy host section
			_proxyHostTextLabel.setEnabled( proxySectionEnabled );
			_proxyHostTextField.setEnabled( proxySectionEnabled );
			_proxyPortTextLabel.setEnabled( proxySectionEnabled );
			_proxyPortTextField.setEnabled( proxySectionEnabled );

			// HTTP URL suffix section
			_urlSuffixTextLabel.setEnabled( proxySectionEnabled );
			_urlSuffixTextField.setEnabled( proxySectionEnabled );
			_httpVersionTextLabel.setEnabled( proxySectionEnabled );
			_httpVersionComboBox.setEnabled( proxySectionEnabled );

			// Cipher section
			_cipherTextLabel.setEnabled( cipherSectionEnabled );
			_ellipticCurvesRadioButton.setEnabled( cipherSectionEnabled );
			_rsaRadioButton.setEnabled( cipherSectionEnabled );
			_fipsCheckBox.setEnabled( cipherSectionEnabled && _rsaRadioButton.isSelected() );
			_certificateCompanyTextLabel.setEnabled( cipherSectionEnabled );
			_certificateCompanyTextField.setEnabled( cipherSectionEnabled );
			_certificateUnitTextLabel.setEnabled( cipherSectionEnabled );
			_certificateUnitTextField.setEnabled( cipherSectionEnabled );
			_certificateNameTextLabel.setEnabled( cipherSectionEnabled );
			_certificateNameTextField.setEnabled( cipherSectionEnabled );
			_trustedCertificatesTextLabel.setEnabled( cipherSectionEnabled );
			_trustedCertificatesTextField.setEnabled( cipherSectionEnabled );
		}

		@Override
		protected void _setParentWindow()
		{
		}

		/**
		 * Rewrites all connection settings from the controls. Sections the chosen protocol does
		 * not use are written as null instead of their text, so switching from HTTPS to TCP/IP and
		 * saving sends null for proxy, URL, version, cipher and certificates. With no protocol
		 * radio selected, setConnectionType is not called.
		 */
		@Override
		protected void _updateSettings()
		{
			boolean tcpipSelected = _tcpipRadioButton.isSelected();
			boolean tlsSelected = _tlsRadioButton.isSelected();
			boolean httpSelected = _httpRadioButton.isSelected();
			boolean httpsSelected = _httpsRadioButton.isSelected();
			// Recomputed from the radios with the same rules as _enableComponents, not read from
			// the controls' enabled state.
			boolean proxySectionEnabled = httpSelected || httpsSelected;
			boolean cipherSectionEnabled = tlsSelected || httpsSelected;

			// Protocol section
			if( tcpipSelected )
				_settings.setConnectionType( SAMobiLinkSettings.ConnectionType.TCPIP );
			else if( tlsSelected )
				_settings.setConnectionType( SAMobiLinkSettings.ConnectionType.TLS );
			else if( httpSelected )
				_settings.setConnectionType( SAMobiLinkSettings.ConnectionType.HTTP );
			else if( httpsSelected )
				_settings.setConnectionType( SAMobiLinkSettings.ConnectionType.HTTPS );

			// Host section
			_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.HOST, _hostTextField.getText().trim() );
			_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.PORT, _portTextField.getText().trim() );

			// Proxy host section
			if( proxySectionEnabled )
			{
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.PROXY_HOST, _proxyHostTextField.getText().trim() );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.PROXY_PORT, _proxyPortTextField.getText().trim() );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.URL_SUFFIX, _urlSuffixTextField.getText().trim() );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.VERSION, _httpVersionComboBox.getSelectedString().trim() );
			}
			else
			{
				// Proxy and HTTP settings only apply to HTTP and HTTPS
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.PROXY_HOST, null );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.PROXY_PORT, null );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.URL_SUFFIX, null );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.VERSION, null );
			}

			// Automatic connection section
			_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.NETWORK_NAME, _networkNameTextField.getText().trim() );
			// Network name and leave-open are written for every protocol; a blank leave-open
			// choice trims to "".
			_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.NETWORK_LEAVE_OPEN, _leaveOpenComboBox.getSelectedString().trim() );

			// Cipher section
			if( cipherSectionEnabled )
			{
				// ECC comes first if selected; otherwise RSA becomes RSA_FIPS when the FIPS box is
				// ticked. If neither cipher radio is selected, setCipher is not called.
				if( _ellipticCurvesRadioButton.isSelected() )
					_settings.setCipher( SAMobiLinkSettings.Cipher.ECC );
				else if( _rsaRadioButton.isSelected() )
					if( _fipsCheckBox.isSelected() )
						_settings.setCipher( SAMobiLinkSettings.Cipher.RSA_FIPS );
					else
						_settings.setCipher( SAMobiLinkSettings.Cipher.RSA );
				// Certificate values are stored trimmed, and only while the protocol uses the
				// cipher section.
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.CERTIFICATE_COMPANY, _certificateCompanyTextField.getText().trim() );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.CERTIFICATE_NAME, _certificateNameTextField.getText().trim() );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.CERTIFICATE_UNIT, _certificateUnitTextField.getText().trim() );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.TRUSTED_CERTIFICATES, _trustedCertificatesTextField.getText().trim() );
			}
			else
			{
				// Cipher and certificate settings only apply to TLS and HTTPS
				_settings.setCipher( null );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.CERTIFICATE_COMPANY, null );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.CERTIFICATE_NAME, null );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.CERTIFICATE_UNIT, null );
				_settings.setConnectionParameterValue( SAMobiLinkSettings.ConnectionParm.TRUSTED_CERTIFICATES, null );
			}

			// Advanced section
			_settings.setUnrecognizedConnectionParameters( _advancedParmsTextField.getText().trim() );
		}

		/**
		 * Mirrors the listener registrations in _init one for one before dropping references.
		 */
		@Override
		protected void _destroy()
		{
			_tcpipRadioButton.removeItemListener( this );
			_tlsRadioButton.removeItemListener( this );
			_httpRadioButton.removeItemListener( this );
			_httpsRadioButton.removeItemListener( this );
			_hostTextField.getDocument().removeDocumentListener( this );
			_portTextField.getDocument().removeDocumentListener( this );
			_proxyHostTextField.getDocument().removeDocumentListener( this );
			_proxyPortTextField.getDocument().removeDocumentListener( this );
			_urlSuffixTextField.getDocument().removeDocumentListener( this );
			_httpVersionComboBox.removeItemListener( this );
			_networkNameTextField.getDocument().removeDocumentListener( this );
			_leaveOpenComboBox.removeItemListener( this );
			_ellipticCurvesRadioButton.removeItemListener( this );
			_rsaRadioButton.removeItemListener( this );
			_fipsCheckBox.removeItemListener( this );
			_certificateCompanyTextField.getDocument().removeDocumentListener( this );
			_certificateNameTextField.getDocument().removeDocumentListener( this );
			_certificateUnitTextField.getDocument().removeDocumentListener( this );
			_trustedCertificatesTextField.getDocument().removeDocumentListener( this );
			_advancedParmsTextField.getDocument().removeDocumentListener( this );

			_connectionTextLabel = null;
			_protocolTextLabel = null;
			_tcpipRadioButton = null;
			_tlsRadioButton = null;
			_httpRadioButton = null;
			_httpsRadioButton = null;
			_hostTextLabel = null;
			_hostTextField = null;
			_portTextLabel = null;
			_portTextField = null;
			_proxyHostTextLabel = null;
			_proxyHostTextField = null;
			_proxyPortTextLabel = null;
			_proxyPortTextField = null;
			_urlSuffixTextLabel = null;
			_urlSuffixTextField = null;
			_httpVersionTextLabel = null;
			_httpVersionComboBox = null;
			_automaticConnectionPanel = null;
			_networkNameTextLabel = null;
			_networkNameTextField = null;
			_leaveOpenTextLabel = null;
			_leaveOpenComboBox = null;
			_securityPanel = null;
			_cipherTextLabel = null;
			_ellipticCurvesRadioButton = null;
			_rsaRadioButton = null;
			_fipsCheckBox = null;
			_certificateCompanyTextLabel = null;
			_certificateCompanyTextField = null;
			_certificateUnitTextLabel = null;
			_certificateUnitTextField = null;
			_certificateNameTextLabel = null;
			_certificateNameTextField = null;
			_trustedCertificatesTextLabel = null;
			_trustedCertificatesTextField = null;
			_advancedParmsTextLabel = null;
			_advancedParmsTextField = null;
		}

		@Override
		public boolean verify()
		{
			return true;
		}

		/**
		 * Selecting ECC unticks FIPS, which raises its own item event and a nested settings
		 * notification. Protocol and cipher radios re-run enabling; text fields, combos and the
		 * FIPS box only notify.
		 */
		public void itemStateChanged( ItemEvent e )
		{
			// When the ellipticCurves radio button is selected, unselect the fipsCheckBox.
			// When a protocol or cipher radio button state changes, enable/disable controls in appropriate group.
			Object source = e.getSource();
			// Only the SELECTED transition counts; the ECC radio's deselect event leaves FIPS
			// alone.
			if( e.getStateChange() == ItemEvent.SELECTED && source == _ellipticCurvesRadioButton )
			{
				_fipsCheckBox.setSelected( false );
			}
			if( source == _tcpipRadioButton
					|| source == _tlsRadioButton
					|| source == _httpRadioButton
					|| source == _httpsRadioButton
					|| source == _ellipticCurvesRadioButton
					|| source == _rsaRadioButton )
			{
				_enableComponents();
			}
			_fireSettingsChanged();
		}

		public void changedUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}

		public void insertUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}

		public void removeUpdate( DocumentEvent e )
		{
			_fireSettingsChanged();
		}
	}

	/**
	 * Shows every extended option _settings supports as a name and value row in a property table,
	 * and writes all rows back on update. Column 0 carries the ExtendedOption object as user data
	 * and column 1 a SQLAnyPropertyData holding the value; _updateSettings reads rows back by that
	 * layout.
	 */
	protected class ExtendedOptionsPage extends Page implements SQLAnyPropertyTableChangeListener
	{
		protected SQLAnyLabel _extendedOptionsTextLabel;
		/**
		 * Built in the field initializer, which runs before the constructor body, so the table
		 * already exists when the constructor sizes and adds its scroll pane.
		 */
		protected SQLAnyPropertyTable _extendedOptionsPropertyTable = new SQLAnyPropertyTable( new SQLAnyTableColumnInfo[]
			{
				new SQLAnyTableColumnInfo( Support.getString( "TBLH_NAME" ), Support.getString( "TBLH_NAME_TTIP" ) ),
				new SQLAnyTableColumnInfo( Support.getString( "TBLH_VALUE" ), Support.getString( "TBLH_VALUE_TTIP" ) )
			});

		protected ExtendedOptionsPage()
		{
			super();

			_extendedOptionsPropertyTable.getScrollPane().setPreferredSize( new Dimension( 400, 300 ) );
			_extendedOptionsTextLabel = new SQLAnyLabel( _type._extendedOptionsPageLabel );
			_extendedOptionsTextLabel.setLabelFor( _extendedOptionsPropertyTable );
			add( _extendedOptionsTextLabel, 0, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
			add( _extendedOptionsPropertyTable.getScrollPane(), 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, SQLAnyPanelConstants.INSETS );

			_init();
		}

		/**
		 * Rows follow the order of getSupportedExtendedOptions. Boolean options get the tristate
		 * boolean choices, while password and other options get none; each of the three kinds gets
		 * its own type code in the property data.
		 */
		@Override
		protected void _init()
		{
			// Populate property table; the property type selects the value editor
			for( SAMobiLinkSettings.ExtendedOption extendedOption : _settings.getSupportedExtendedOptions() )
			{
				int type;
				String[] choices;
				// Example: a boolean option stored as "ON" is added with value "ON" and the
				// choices " ", "OFF" and "ON".
				if( extendedOption.isBoolean() )
				{
					type = 4;
					choices = STRS_TRISTATE_COMBOBOX_BOOLEAN_VALUES;
				}
				else if( extendedOption.isPassword() )
				{
					type = 6;
					choices = null;
				}
				else
				{
					type = 2;
					choices = null;
				}
				// The stored value may be null; it goes into the row unchanged.
				String extendedOptionValue = _settings.getExtendedOptionValue( extendedOption );
				_extendedOptionsPropertyTable.addRow( new Object[]
				{
					new SQLAnyTextUserData( extendedOption.getDisplayName(), extendedOption ),
					new SQLAnyPropertyData( type, extendedOptionValue, choices )
				});
			}

			// Listeners
			_extendedOptionsPropertyTable.addPropertyTableChangeListener( this );

			_enableComponents();
		}

		@Override
		protected void _enableComponents()
		{
		}

		@Override
		protected void _setParentWindow()
		{
		}

		/**
		 * Stops any edit in progress first so the loop reads the table's current values, then
		 * writes every row back, untouched ones included.
		 */
		@Override
		protected void _updateSettings()
		{
			_extendedOptionsPropertyTable.stopCellEditing();
			int rowCount = _extendedOptionsPropertyTable.getRowCount();
			for( int row = 0; row < rowCount; ++row )
			{
				SAMobiLinkSettings.ExtendedOption extendedOption = (SAMobiLinkSettings.ExtendedOption)_extendedOptionsPropertyTable.getUserDataAt( row, 0 );
				// The cast assumes every column-1 cell holds a SQLAnyPropertyData whose value is a
				// String or null.
				String value = (String)((SQLAnyPropertyData)_extendedOptionsPropertyTable.getValueAt( row, 1 )).value;
				// Only non-empty values are trimmed, so "  x " becomes "x" and the blank choice "
				// " becomes "", while null and "" pass through as they are.
				if( value != null && !value.isEmpty() )
					value = value.trim();
				_settings.setExtendedOptionValue( extendedOption, value );
			}
		}

		/**
		 * Removes the listener before destroying the table, then drops references.
		 */
		@Override
		protected void _destroy()
		{
			_extendedOptionsPropertyTable.removePropertyTableChangeListener( this );
			_extendedOptionsPropertyTable.destroy();
			_extendedOptionsTextLabel = null;
			_extendedOptionsPropertyTable = null;
		}

		@Override
		public boolean verify()
		{
			return true;
		}

		/**
		 * Any cell change notifies listeners; the value reaches _settings only on the next
		 * _updateSettings.
		 */
		public void valueChanged( SQLAnyPropertyTableChangeEvent e )
		{
			_fireSettingsChanged();
		}
	}
}
