/*
 * Parses and rebuilds the MobiLink client settings that a SQL Anywhere database stores, either for
 * a synchronization profile (one definition string) or for a publication, MobiLink user or
 * subscription (connection type, connect string and extended-options string as separate values).
 * Each constructor calls an _init overload, which splits the stored text into name-value pairs
 * with the regular expressions. Pairs the server version supports go into enum-keyed maps, and the
 * rest are kept verbatim as unrecognized text so a save writes them back. The nested enums name
 * the known options and translate map entries into typed values such as sync type, verbosity,
 * cipher or cache size. getDefinition, getServerConnect and getExtendedOptions turn the maps back
 * into text, and static helpers mask password values for display and build the SQL OPTION clause
 * with a masked copy.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds one parsed settings set as mutable state. Profile settings fill the dbmlsync, connection
 * and extended-option maps. The other kinds leave _dbmlsyncOptions null, so the dbmlsync accessors
 * are meant for profile settings only. Apart from reading the server version in _init, _database
 * is only cleared again by destroy.
 */
public class SAMobiLinkSettings         // extends Object
{
    //--------------------------------------------------------------------------
    // Protected class data
    //--------------------------------------------------------------------------
    protected static final Map<String,ConnectionType> CONN_TYPE_MAP;
    /**
     * Maps both the lowercased long name and the lowercased short name of each extended option to
     * that option, so 'MobiLinkPwd', 'mobilinkpwd' and 'MP' all decode to MOBILINK_PWD through
     * ExtendedOption._decode.
     */
    protected static final Map<String,ExtendedOption> EXT_OPTION_MAP;
    /**
     * Uses the same scheme for dbmlsync options; VERBOSITY has no short name and is reachable only
     * as 'verbosity'. EXT_OPT's short form 'e' is the name that marks the embedded
     * extended-options block in a profile definition.
     */
    protected static final Map<String,DbmlsyncOption> DBMLSYNC_OPTION_MAP;
    /**
     * Keyed by the unit suffix. BYTES has a null suffix and so sits under the null key, which a
     * lookup with a real character never reaches; that is why CacheSizeUnits._decode falls back to
     * BYTES itself.
     */
    protected static final Map<Character,CacheSizeUnits> CACHE_SIZE_UNITS_MAP;
    /**
     * Same layout as CACHE_SIZE_UNITS_MAP, but with G for gigabytes in place of P for percent.
     */
    protected static final Map<Character,LogRenameSizeUnits> LOG_RENAME_SIZE_UNITS_MAP;


    //--------------------------------------------------------------------------
    // Protected regular expression patterns
    //--------------------------------------------------------------------------
    // REG_VALUE, REG_VALUE_SQ and REG_VALUE_DQ do not allow embedded equal
    // signs, semicolons, single or double quotes, braces or parentheses.
    // REG_VALUE_EXTOPTS allows anything but braces inside the braces, and the
    // communication address patterns allow anything but their own quote.
    protected static final String REG_NAME = "(?:[^=;'\"\\{\\}\\(\\)\\s]+)";
    /**
     * Unlike REG_NAME, REG_VALUE permits whitespace, so in "a=b ;c=d" the value of a is "b " with
     * the trailing space kept. A value that begins with a quote or a brace cannot match REG_VALUE
     * and falls through to the later alternatives.
     */
    protected static final String REG_VALUE = "(?:[^=;'\"\\{\\}\\(\\)]+)";
    /**
     * The quoted forms keep their quote characters inside the captured group; _normalizeValue
     * removes them afterwards.
     */
    protected static final String REG_VALUE_SQ = "(?:'[^=;'\"\\{\\}\\(\\)]+')";
    protected static final String REG_VALUE_DQ = "(?:\"[^=;'\"\\{\\}\\(\\)]+\")";
    /**
     * Captures a whole brace block with its braces, so e={ctp=tls;sv=v1} is read as one pair whose
     * value is later parsed again with PATTERN_EXT_OPTIONS.
     */
    protected static final String REG_VALUE_EXTOPTS = "(?:\\{[^\\{\\}]+\\})";
    /**
     * The address forms let quoted text contain '=' and ';', which keeps adr='host=h;port=p' a
     * single value. getDefinition writes the connect string in exactly this single-quoted form.
     */
    protected static final String REG_VALUE_ADR_SQ = "(?:'[^']+')";
    protected static final String REG_VALUE_ADR_DQ = "(?:\"[^\"]+\")";

    /**
     * Built in the static block from the fragments above; in all three patterns group 1 is the
     * name and group 2 is the raw value.
     */
    protected static final Pattern PATTERN_DEFINITION;
    protected static final Pattern PATTERN_CONN_PARMS;
    protected static final Pattern PATTERN_EXT_OPTIONS;

    /**
     * Upper-case spellings accepted as true or false. Lookups are case-sensitive, which is why
     * _normalizeValue upper-cases boolean values before checking them. The decode helpers
     * therefore recognise a saved ON, but not a lowercase 'on' stored through a setter.
     */
    protected static final List<String> TRUE_VALUES;
    protected static final List<String> FALSE_VALUES;

    /**
     * Canonical boolean forms: _normalizeValue maps each recognised true or false spelling to one
     * of these, and the SyncType and UseRemoteProgress encoders write STR_ON.
     */
    protected static final String STR_ON = "ON";
    protected static final String STR_OFF = "OFF";


    //--------------------------------------------------------------------------
    // Protected instance data
    //--------------------------------------------------------------------------
    // SADatabase and server version
    protected SADatabase _database;
    /**
     * Major version of the server hosting _database. Every version check in the parsers compares
     * for equality with 10, 11 or 12, so any other version would select no options and every pair
     * would land in the unrecognized strings.
     */
    protected int _majorServerVersion;

    // Indicates whether this settings object represents the settings for a
    // synchronization profile (SYS.ISYSSYNCPROFILE) or synchronization user or
    // subscription or remote ID (SYS.ISYSSYNC)
    protected boolean _isSyncProfile;

    // dbmlsync options
    protected EnumMap<DbmlsyncOption,String> _dbmlsyncOptions;
    /**
     * Holds pairs from a profile definition that were unknown or unsupported for this version, as
     * raw name=value entries joined by semicolons, or null if there were none. getDefinition
     * re-appends this text unchanged.
     */
    protected String _dbmlsyncOptionsUnrecognized;

    // Connection settings
    protected ConnectionType _connectionType;
    /**
     * The presence of a key means the parameter is supported here. Its value may be null, and null
     * or empty values are left out when the connect string is rebuilt.
     */
    protected EnumMap<ConnectionParm,String> _connectionParms;
    /**
     * Unsupported connect-string pairs with their raw values, written back by getServerConnect.
     */
    protected String _connectionParmsUnrecognized;

    // Extended options
    protected EnumMap<ExtendedOption,String> _extendedOptions;
    /**
     * Unsupported extended-option pairs with their raw values, appended after the known options by
     * getExtendedOptions without a trailing semicolon.
     */
    protected String _extendedOptionsUnrecognized;


    //--------------------------------------------------------------------------
    // The patterns and enums defined in this file are designed to work
    // together and not on their own; change them with care, keeping in mind
    // the special handling of password values.
    //--------------------------------------------------------------------------
    static
    {
        // Create enum map to defined connection types
        CONN_TYPE_MAP = new HashMap<String,ConnectionType>();
        // Keys are the upper-case server spellings such as "TLS", which match the upper-casing
        // done in ConnectionType._decode.
        for (ConnectionType connType : ConnectionType.values())
            CONN_TYPE_MAP.put(connType._serverConnType,connType);


    	// Create enum map to defined extended options
        EXT_OPTION_MAP = new HashMap<String,ExtendedOption>();
        for (ExtendedOption extOpt : ExtendedOption.values())
        {
        	EXT_OPTION_MAP.put(extOpt._longName.toLowerCase(),extOpt);
        	EXT_OPTION_MAP.put(extOpt._shortName.toLowerCase(),extOpt);
        }


        // Create enum map to define dbmlsync options
        DBMLSYNC_OPTION_MAP = new HashMap<String,DbmlsyncOption>();
        for (DbmlsyncOption dbmlsyncOpt : DbmlsyncOption.values())
        {
        	DBMLSYNC_OPTION_MAP.put(dbmlsyncOpt._longName.toLowerCase(),dbmlsyncOpt);
        	// The guard is needed because VERBOSITY is declared without a short name; calling
        	// toLowerCase on that null would throw during class initialisation.
        	if (dbmlsyncOpt._shortName != null)
        		DBMLSYNC_OPTION_MAP.put(dbmlsyncOpt._shortName.toLowerCase(),dbmlsyncOpt);
        }


        CACHE_SIZE_UNITS_MAP = new HashMap<Character,CacheSizeUnits>();
        for (CacheSizeUnits units : CacheSizeUnits.values())
            CACHE_SIZE_UNITS_MAP.put(units._suffix,units);

        LOG_RENAME_SIZE_UNITS_MAP = new HashMap<Character,LogRenameSizeUnits>();
        for (LogRenameSizeUnits units : LogRenameSizeUnits.values())
            LOG_RENAME_SIZE_UNITS_MAP.put(units._suffix,units);


        // A definition is a list of name-value pairs separated by semicolons
        // and optional whitespace. Note that the group indices are dependent on
        // this pattern definition not changing.
        //
        //     group 1: name
        //     group 2: value
        //
        // This pattern is used within the methods
        // getDisplayObfuscatedDefinition and _initDbmlsyncOptions.
        String strPattern =
            "(" + REG_NAME + ")=(" + REG_VALUE + "|" + REG_VALUE_SQ + "|" + REG_VALUE_DQ + "|" + REG_VALUE_EXTOPTS + ")";
        // At each match the alternatives are tried left to right, but they cannot overlap because
        // REG_VALUE rejects a leading quote or brace. Matcher.find skips any text between pairs
        // that does not match, such as semicolons and spaces.
        PATTERN_DEFINITION = Pattern.compile(strPattern);


        // A connect parameter string is a list of name-value pairs separated
        // by semicolons and optional whitespace. Note that the group indices
        // are dependent on the pattern definition not changing.
        //
        //     group 1: name
        //     group 2: value
        //
        // This pattern is used within the method
        // _initConnectionTypeAndParameters.
        strPattern =
            "(" + REG_NAME + ")=(" + REG_VALUE + "|" + REG_VALUE_SQ + "|" + REG_VALUE_DQ + ")" ;
        // Differs from PATTERN_DEFINITION only by leaving out the brace alternative, so a connect
        // string cannot hold a block.
        PATTERN_CONN_PARMS = Pattern.compile(strPattern);


        // Extended options parameter string is a list of name-value pairs
        // separated by semicolons and optional whitespace. Note that the group
        // indices are dependent on the pattern definition not changing.
        //
        //     group 1: name
        //     group 2: value
        //
        // This pattern is used within the methods getExtendedOptionsSQL,
        // getDisplayObfuscatedExtendedOptions and _initExtendedOptions.
        strPattern =
            "(" + REG_NAME + ")=(" + REG_VALUE + "|" + REG_VALUE_SQ + "|" + REG_VALUE_DQ + "|" + REG_VALUE_ADR_SQ + "|" + REG_VALUE_ADR_DQ + ")";
        // Adds the address alternatives so that a quoted adr value can contain '=' and ';'. A
        // quoted value without excluded characters matches REG_VALUE_SQ first; one that contains
        // them falls through to REG_VALUE_ADR_SQ.
        PATTERN_EXT_OPTIONS = Pattern.compile(strPattern);


        TRUE_VALUES = Arrays.asList(
            new String[] { STR_ON, "1", "TRUE", "T", "YES", "Y" }
        );

        FALSE_VALUES = Arrays.asList(
            new String[] { STR_OFF, "0", "FALSE", "F", "NO", "N" }
        );
    }


//==============================================================================
// Public enumerations
//==============================================================================

    //--------------------------------------------------------------------------
    public static enum ConnectionType
    {
        /**
         * Each constant pairs a localized display name, looked up when the enum class initialises,
         * with the spelling stored in the server catalog.
         */
        TCPIP       (SAUtils.getLocalizedString("ML_CONN_TYPE_TCPIP"   ),"TCPIP"),
        TLS         (SAUtils.getLocalizedString("ML_CONN_TYPE_TLS"     ),"TLS"),
        HTTP        (SAUtils.getLocalizedString("ML_CONN_TYPE_HTTP"    ),"HTTP"),
        HTTPS       (SAUtils.getLocalizedString("ML_CONN_TYPE_HTTPS"   ),"HTTPS");


        protected String _localizedName;
        protected String _serverConnType;


        /**
         * Maps a catalog spelling to a type case-insensitively. Null, or any spelling not in
         * CONN_TYPE_MAP, yields TCPIP: for example "https" gives HTTPS and "xyz" gives TCPIP.
         */
        protected static ConnectionType _decode(String serverConnType)
        {
            if (serverConnType == null)
                return TCPIP;

            ConnectionType result = CONN_TYPE_MAP.get(serverConnType.toUpperCase());
            return (result != null) ? result : TCPIP;
        }


        private ConnectionType(String localizedName,String serverConnType)
        {
            _localizedName = localizedName;
            _serverConnType = serverConnType;
        }

        public String getLocalizedName()
        {
            return _localizedName;
        }
    }


    //--------------------------------------------------------------------------
    public static enum ConnectionParm
    {
        // Common connection parameters
        HOST              (   true,  true,  true ),
        PORT              (   true,  true,  true ),
        PROXY_HOST        (   true,  true,  true ),
        PROXY_PORT        (   true,  true,  true ),
        URL_SUFFIX        (   true,  true,  true ),
        VERSION           (   true,  true,  true ),
        NETWORK_NAME      (   true,  true,  true ),
        NETWORK_LEAVE_OPEN(   true,  true,  true ),

        // SSL encryption parameters
        TLS_TYPE          (   true,  true,  true ),
        FIPS              (   true,  true,  true ),

        // SSL certificate parameters
        CERTIFICATE_COMPANY(  true,  true,  true ),
        CERTIFICATE_UNIT  (   true,  true,  true ),
        CERTIFICATE_NAME  (   true,  true,  true ),
        TRUSTED_CERTIFICATES( true,  true,  true );


        /**
         * Per-version support flags. Every constant carries true for all three versions, so
         * _initConnectionTypeAndParameters registers every parameter for versions 10 to 12.
         */
        protected boolean _isVersion12;
        protected boolean _isVersion11;
        protected boolean _isVersion10;


        /**
         * The connect-string name is the lowercased constant name, so PROXY_HOST is written as
         * proxy_host. _decode reverses this by upper-casing, so the mapping depends on the
         * constant names themselves.
         */
        protected static String _encode(ConnectionParm connParm)
        {
            return connParm.name().toLowerCase();
        }


        /**
         * Returns null instead of throwing for an unknown name, and the parser treats that as
         * unrecognized.
         */
        protected static ConnectionParm _decode(String serverConnParm)
        {
            try
            {
                return Enum.valueOf(ConnectionParm.class,serverConnParm.toUpperCase());
            }
            catch (IllegalArgumentException e)
            {
                return null;
            }
        }


        private ConnectionParm(boolean isVersion12,boolean isVersion11,boolean isVersion10)
        {
            _isVersion12 = isVersion12;
            _isVersion11 = isVersion11;
            _isVersion10 = isVersion10;
        }
    }


    //--------------------------------------------------------------------------
    public static enum Cipher
    {
        /**
         * A derived view of the tls_type and fips connection parameters with no storage of its
         * own.
         */
        ECC,
        RSA,
        RSA_FIPS;


        //----------------------------------------------------------------------
        // Protected class data
        //----------------------------------------------------------------------
        protected static final String STR_ECC  = "ecc";
        protected static final String STR_RSA  = "rsa";
        protected static final String STR_1    = "1";
        protected static final String STR_Y    = "Y";


        //----------------------------------------------------------------------
        // Protected functions
        //----------------------------------------------------------------------
        protected static void _encode(Cipher cipher,EnumMap<ConnectionParm,String> connParms)
        {
            // A null cipher stores null in both parameters. That keeps the keys registered but
            // drops them from the rebuilt connect string. Only RSA_FIPS sets fips, so switching
            // from RSA_FIPS to ECC also clears fips.
            if (cipher == null)
            {
                connParms.put(ConnectionParm.TLS_TYPE,null);
                connParms.put(ConnectionParm.FIPS,null);
            }
            else
            {
                switch (cipher)
                {
                case ECC :
                    connParms.put(ConnectionParm.TLS_TYPE,STR_ECC);
                    connParms.put(ConnectionParm.FIPS,null);
                    break;
                case RSA :
                    connParms.put(ConnectionParm.TLS_TYPE,STR_RSA);
                    connParms.put(ConnectionParm.FIPS,null);
                    break;
                case RSA_FIPS :
                    connParms.put(ConnectionParm.TLS_TYPE,STR_RSA);
                    connParms.put(ConnectionParm.FIPS,STR_1);
                    break;
                default :
                    throw new AssertionError("Unexpected cipher: " + cipher);
                }
            }
        }


        /**
         * An absent, empty or rsa tls_type means RSA, which becomes RSA_FIPS when fips is "1" or
         * "Y" in any case; "ecc" means ECC. For example tls_type=RSA with fips=y gives RSA_FIPS,
         * while tls_type=ecc ignores fips entirely.
         */
        protected static Cipher _decode(EnumMap<ConnectionParm,String> connParms)
        {
            String strTlsType = connParms.get(ConnectionParm.TLS_TYPE);
            String strFips = connParms.get(ConnectionParm.FIPS);

            if (strTlsType == null || strTlsType.isEmpty() || strTlsType.equalsIgnoreCase(STR_RSA))
            {
                if (strFips == null || !(strFips.equalsIgnoreCase(STR_1) || strFips.equalsIgnoreCase(STR_Y)))
                    return RSA;
                else
                    return RSA_FIPS;
            }
            else if (strTlsType.equalsIgnoreCase(STR_ECC))
            {
                return ECC;
            }

            // Any other tls_type value reaches this explicit throw, which happens whether or not
            // assertions are enabled. A caller of getCipher gets an AssertionError for a value
            // such as tls_type=aes.
            throw new AssertionError("Unexpected tls_type connection parameter"
                + " value: \"" + strTlsType + '"');
        }
    }


    //--------------------------------------------------------------------------
    public static enum ExtendedOption
    {
        /**
         * The columns are: long name; short name; boolean flag; password flag; support for version
         * 12 and 11 profiles; support for version 12, 11 and 10 non-profile settings; and the
         * dbmlsync option that takes the value over in a profile. Only the two password options
         * are flagged for version 12 profiles.
         */
        BUFFER_DOWNLOAD       ( "BufferDownload"      , "bd"     ,true ,false,true ,false,true ,false,false,null                                            ),
        COMMUNICATION_TYPE    ( "CommunicationType"   , "ctp"    ,false,false,true ,true ,true ,true ,true ,null                                            ),
        COMMUNICATION_ADDRESS ( "CommunicationAddress", "adr"    ,false,false,true ,true ,true ,true ,true ,null                                            ),
        CONFLICT_RETRIES      ( "ConflictRetries"     , "cr"     ,false,false,true ,true ,true ,true ,true ,null                                            ),
        CONTINUE_DOWNLOAD     ( "ContinueDownload"    , "cd"     ,true ,false,true ,true ,true ,true ,true ,DbmlsyncOption.CONTINUE_DOWNLOAD                ),
        DISABLE_POLLING       ( "DisablePolling"      , "p"      ,true ,false,true ,true ,true ,true ,true ,null                                            ),
        DOWNLOAD_BUFFER_SIZE  ( "DownloadBufferSize"  , "dbs"    ,false,false,false,true ,false,true ,true ,null                                            ),
        DOWNLOAD_ONLY         ( "DownloadOnly"        , "ds"     ,true ,false,true ,true ,true ,true ,true ,DbmlsyncOption.DOWNLOAD_ONLY                   ),
        DOWNLOAD_READ_SIZE    ( "DownloadReadSize"    , "drs"    ,false,false,true ,true ,true ,true ,true ,DbmlsyncOption.DOWNLOAD_READ_SIZE             ),
        ERROR_LOG_SEND_LIMIT  ( "ErrorLogSendLimit"   , "el"     ,false,false,true ,true ,true ,true ,true ,null                                            ),
        FIRE_TRIGGERS         ( "FireTriggers"        , "ft"     ,true ,false,true ,true ,true ,true ,true ,null                                            ),
        HOVER_RESCAN_THRESHOLD( "HoverRescanThreshold", "hrt"    ,false,false,true ,true ,true ,true ,true ,null                                            ),
        IGNORE_HOOK_ERRORS    ( "IgnoreHookErrors"    , "eh"     ,true ,false,true ,true ,true ,true ,true ,DbmlsyncOption.IGNORE_HOOK_ERRORS             ),
        IGNORE_SCHEDULING     ( "IgnoreScheduling"    , "isc"    ,true ,false,true ,true ,true ,true ,true ,DbmlsyncOption.IGNORE_SCHEDULING              ),
        INCREMENT             ( "Increment"           , "inc"    ,false,false,true ,true ,true ,true ,true ,null                                            ),
        LOCK_TABLES           ( "LockTables"          , "lt"     ,true ,false,true ,true ,true ,true ,true ,null                                            ),
        MEMORY                ( "Memory"              , "mem"    ,false,false,false,true ,false,true ,true ,null                                            ),
        MIRROR_LOG_DIRECTORY  ( "MirrorLogDirectory"  , "mld"    ,false,false,true ,true ,true ,true ,true ,null                                            ),
        MOBILINK_PWD          ( "MobiLinkPwd"         , "mp"     ,false,true ,true ,true ,true ,true ,true ,DbmlsyncOption.MOBILINK_PWD                    ),
        NEW_MOBILINK_PWD      ( "NewMobiLinkPwd"      , "mn"     ,false,true ,true ,true ,true ,true ,true ,DbmlsyncOption.NEW_MOBILINK_PWD                ),
        NO_SYNC_ON_STARTUP    ( "NoSyncOnStartup"     , "nss"    ,true ,false,true ,true ,true ,true ,true ,null                                            ),
        OFFLINE_DIRECTORY     ( "OfflineDirectory"    , "dir"    ,false,false,true ,true ,true ,true ,true ,null                                            ),
        POLLING_PERIOD        ( "PollingPeriod"       , "pp"     ,false,false,true ,true ,true ,true ,true ,null                                            ),
        SCHEDULE              ( "Schedule"            , "sch"    ,false,false,true ,true ,true ,true ,true ,null                                            ),
        SCRIPT_VERSION        ( "ScriptVersion"       , "sv"     ,false,false,true ,true ,true ,true ,true ,null                                            ),
        SEND_COLUMN_NAMES     ( "SendColumnNames"     , "scn"    ,true ,false,true ,true ,true ,true ,true ,null                                            ),
        SEND_DOWNLOAD_ACK     ( "SendDownloadACK"     , "sa"     ,true ,false,true ,true ,true ,true ,true ,null                                            ),
        SEND_TRIGGERS         ( "SendTriggers"        , "st"     ,true ,false,true ,true ,true ,true ,true ,null                                            ),
        TABLE_ORDER           ( "TableOrder"          , "tor"    ,false,false,true ,true ,true ,true ,true ,null                                            ),
        TABLE_ORDER_CHECKING  ( "TableOrderChecking"  , "toc"    ,true ,false,true ,true ,true ,true ,true ,null                                            ),
        UPLOAD_ONLY           ( "UploadOnly"          , "uo"     ,true ,false,true ,true ,true ,true ,true ,DbmlsyncOption.UPLOAD_ONLY                     ),
        VERBOSE               ( "Verbose"             , "v"      ,true ,false,false,false,true ,true ,true ,null                                            ),
        VERBOSE_HOOKS         ( "VerboseHooks"        , "vs"     ,true ,false,false,false,true ,true ,true ,null                                            ),
        VERBOSE_MIN           ( "VerboseMin"          , "vm"     ,true ,false,false,false,true ,true ,true ,null                                            ),
        VERBOSE_OPTIONS       ( "VerboseOptions"      , "vo"     ,true ,false,false,false,true ,true ,true ,null                                            ),
        VERBOSE_ROW_COUNTS    ( "VerboseRowCounts"    , "vn"     ,true ,false,false,false,true ,true ,true ,null                                            ),
        VERBOSE_ROW_VALUES    ( "VerboseRowValues"    , "vr"     ,true ,false,false,false,true ,true ,true ,null                                            ),
        VERBOSE_UPLOAD        ( "VerboseUpload"       , "vu"     ,true ,false,false,false,true ,true ,true ,null                                            );

        protected String _longName;
        protected String _shortName;
        protected boolean _isBoolean;
        protected boolean _isPassword;
        protected boolean _isSyncProfileVersion12;
        protected boolean _isSyncProfileVersion11;
        protected boolean _isVersion12;
        protected boolean _isVersion11;
        protected boolean _isVersion10;


        // These options also exist as dbmlsync options; for sync profiles
        // their values are moved to those dbmlsync options.
        protected DbmlsyncOption _dbmlsyncOption;


        /**
         * Looks an option up case-insensitively by either of its names and returns null for an
         * unknown name.
         */
        protected static ExtendedOption _decode(String serverExtOpt)
        {
            return EXT_OPTION_MAP.get(serverExtOpt.toLowerCase());
        }


        private ExtendedOption(    String longName,
                                   String shortName,
                                   boolean isBoolean,
                                   boolean isPassword,
                                   boolean isSyncProfileVersion12,
                                   boolean isSyncProfileVersion11,
                                   boolean isVersion12,
                                   boolean isVersion11,
                                   boolean isVersion10,
                                   DbmlsyncOption dbmlsyncOption)
        {
            _longName = longName;
            _shortName = shortName;
            _isBoolean = isBoolean;
            _isPassword = isPassword;
            _isSyncProfileVersion12 = isSyncProfileVersion12;
            _isSyncProfileVersion11 = isSyncProfileVersion11;
            _isVersion12 = isVersion12;
            _isVersion11 = isVersion11;
            _isVersion10 = isVersion10;
            _dbmlsyncOption = dbmlsyncOption;
        }


        public String getDisplayName()
        {
            return _longName;
        }


        public boolean isBoolean()
        {
            return _isBoolean;
        }


        public boolean isPassword()
        {
            return _isPassword;
        }
    }


    //--------------------------------------------------------------------------
    public static enum DbmlsyncOption
    {
        /**
         * The columns are: long name; short name (null for VERBOSITY); boolean flag; password
         * flag; whether getDefinition double-quotes the value; and support for version 12 and 11
         * profiles. There is no version 10 column because _init asserts that profiles come from
         * version 11 or 12 servers.
         */
        EXT_OPT                  ( "ExtOpt"              , "e"      ,false,false,false,true ,true ),
        SUBSCRIPTION             ( "Subscription"        , "s"      ,false,false,false,true ,false),
        PUBLICATION              ( "Publication"         , "n"      ,false,false,false,true ,true ),
        ML_USER                  ( "MLUser"              , "u"      ,false,false,false,true ,true ),
        UPLOAD_ONLY              ( "UploadOnly"          , "uo"     ,true ,false,false,true ,true ),
        DOWNLOAD_ONLY            ( "DownloadOnly"        , "ds"     ,true ,false,false,true ,true ),
        CONTINUE_DOWNLOAD        ( "ContinueDownload"    , "dc"     ,true ,false,false,true ,true ),
        CREATE_DNLD_FILE         ( "CreateDnldFile"      , "bc"     ,false,false,true ,true ,true ),
        APPLY_DNLD_FILE          ( "ApplyDnldFile"       , "ba"     ,false,false,true ,true ,true ),
        PING                     ( "Ping"                , "pi"     ,true ,false,false,true ,true ),
        DNLD_FILE_EXTRA          ( "DnldFileExtra"       , "be"     ,false,false,true ,true ,true ),
        UPDATE_GEN_NUM           ( "UpdateGenNum"        , "bg"     ,true ,false,false,true ,true ),
        TRANSACTIONAL_UPLOAD     ( "TransactionalUpload" , "tu"     ,true ,false,false,true ,true ),
        DOWNLOAD_READ_SIZE       ( "DownloadReadSize"    , "drs"    ,false,false,false,true ,true ),
        MOBILINK_PWD             ( "MobiLinkPwd"         , "mp"     ,false,true ,true ,true ,true ),
        NEW_MOBILINK_PWD         ( "NewMobiLinkPwd"      , "mn"     ,false,true ,true ,true ,true ),
        VERBOSITY                ( "Verbosity"           , null     ,false,false,false,true ,true ),
        CACHE_INIT               ( "CacheInit"           , "ci"     ,false,false,false,true ,false),
        CACHE_MIN                ( "CacheMin"            , "cl"     ,false,false,false,true ,false),
        CACHE_MAX                ( "CacheMax"            , "cm"     ,false,false,false,true ,false),
        AUTH_PARMS               ( "AuthParms"           , "ap"     ,false,false,true ,true ,true ),
        UPLOAD_ROW_COUNT         ( "UploadRowCnt"        , "urc"    ,false,false,false,true ,true ),
        LOG_RENAME_SIZE          ( "LogRenameSize"       , "x"      ,false,false,false,true ,true ),
        IGNORE_HOOK_ERRORS       ( "IgnoreHookErrors"    , "eh"     ,true ,false,false,true ,true ),
        IGNORE_SCHEDULING        ( "IgnoreScheduling"    , "is"     ,true ,false,false,true ,true ),
        KILL_CONNECTIONS         ( "KillConnections"     , "d"      ,true ,false,false,true ,true ),
        REMOTE_PROGRESS_LESS     ( "RemoteProgressLess"  , "rb"     ,true ,false,false,true ,true ),
        REMOTE_PROGRESS_GREATER  ( "RemoteProgressGreater", "ra"    ,true ,false,false,true ,true );


        protected String _longName;
        protected String _shortName;
        protected boolean _isBoolean;
        protected boolean _isPassword;
        protected boolean _needsQuotes;
        protected boolean _isVersion12;
        protected boolean _isVersion11;


        /**
         * Looks an option up case-insensitively by its long or short name; unknown names give
         * null.
         */
        protected static DbmlsyncOption _decode(String commonOption)
        {
            return DBMLSYNC_OPTION_MAP.get(commonOption.toLowerCase());
        }


        private DbmlsyncOption(String longName,
                               String shortName,
                               boolean isBoolean,
                               boolean isPassword,
                               boolean needsQuotes,
                               boolean isVersion12,
                               boolean isVersion11)
        {
            _longName = longName;
            _shortName = shortName;
            _isBoolean = isBoolean;
            _isPassword = isPassword;
            _needsQuotes = needsQuotes;
            _isVersion12 = isVersion12;
            _isVersion11 = isVersion11;
        }


        public String getDisplayName()
        {
            return _longName;
        }


        /**
         * getDefinition writes this form, so a value read under the long name is saved under the
         * short one: MLUser becomes u. VERBOSITY, lacking a short name, keeps its long name.
         */
        public String getShortestName()
        {
            return (_shortName != null) ? _shortName : _longName;
        }


        public boolean isBoolean()
        {
            return _isBoolean;
        }


        public boolean isPassword()
        {
            return _isPassword;
        }
    }


    //--------------------------------------------------------------------------
    public static enum SyncType
    {
        /**
         * Each sync type names the one dbmlsync option that selects it (none for BIDIRECTIONAL),
         * plus whether transactional upload and download read size apply to it.
         */
        BIDIRECTIONAL    (null                               ,true,true ),
        UPLOAD_ONLY      (DbmlsyncOption.UPLOAD_ONLY         ,true,false),
        DOWNLOAD_ONLY    (DbmlsyncOption.DOWNLOAD_ONLY       ,false,true),
        CONTINUE_DOWNLOAD(DbmlsyncOption.CONTINUE_DOWNLOAD   ,false,true),
        CREATE_DNLD_FILE (DbmlsyncOption.CREATE_DNLD_FILE    ,false,true),
        APPLY_DNLD_FILE  (DbmlsyncOption.APPLY_DNLD_FILE     ,false,true),
        PING             (DbmlsyncOption.PING                ,false,false);


        protected DbmlsyncOption _dbmlsyncOption;
        protected boolean _isTransactionalUploadApplicable;
        protected boolean _isDownloadReadSizeApplicable;


        /**
         * Makes the chosen type's option the only one of the six that is set. Boolean options get
         * ON, the non-boolean CreateDnldFile and ApplyDnldFile get the supplied string, and every
         * other type's option is removed. Passing BIDIRECTIONAL therefore just removes all six.
         */
        protected static void _encode(SyncType syncType,
                                      String extendedOptionDownloadReadSize,
                                      EnumMap<DbmlsyncOption,String> dbmlsyncOptions)
        {
            for (SyncType thisSyncType : SyncType.values())
            {
                DbmlsyncOption thisDbmlsyncOption = thisSyncType._dbmlsyncOption;

                if (thisDbmlsyncOption != null)
                {
                    if (thisSyncType == syncType)
                    {
                    	dbmlsyncOptions.put(
                    	   thisDbmlsyncOption,
                    	     (thisDbmlsyncOption.isBoolean())
                    	   ? STR_ON
                    	   : extendedOptionDownloadReadSize);
                    }
                    else
                    {
                        dbmlsyncOptions.remove(thisDbmlsyncOption);
                    }
                }
            }
        }


        /**
         * Resolves conflicting flags by a fixed priority: PING, then ApplyDnldFile,
         * CreateDnldFile, ContinueDownload, DownloadOnly, UploadOnly, and otherwise BIDIRECTIONAL.
         * Boolean options count only when their value is in TRUE_VALUES, and the file options
         * count when they are non-empty. So uo=ON;ds=ON decodes as DOWNLOAD_ONLY.
         */
        protected static SyncType _decode(EnumMap<DbmlsyncOption,String> dbmlsyncOptions)
        {
            String strPing;
            if (  (strPing = dbmlsyncOptions.get(DbmlsyncOption.PING)) != null
               && SAMobiLinkSettings.TRUE_VALUES.contains(strPing))
            {
                return PING;
            }

            String strApplyDnldFile;
            if (  (strApplyDnldFile = dbmlsyncOptions.get(DbmlsyncOption.APPLY_DNLD_FILE)) != null
               && !strApplyDnldFile.isEmpty())
            {
                return APPLY_DNLD_FILE;
            }

            String strCreateDnldFile;
            if (  (strCreateDnldFile = dbmlsyncOptions.get(DbmlsyncOption.CREATE_DNLD_FILE)) != null
               && !strCreateDnldFile.isEmpty())
            {
                return CREATE_DNLD_FILE;
            }

            String strContinueDownload;
            if (  (strContinueDownload = dbmlsyncOptions.get(DbmlsyncOption.CONTINUE_DOWNLOAD)) != null
               && SAMobiLinkSettings.TRUE_VALUES.contains(strContinueDownload))
            {
                return CONTINUE_DOWNLOAD;
            }

            String strDownloadOnly;
            if (  (strDownloadOnly = dbmlsyncOptions.get(DbmlsyncOption.DOWNLOAD_ONLY)) != null
               && SAMobiLinkSettings.TRUE_VALUES.contains(strDownloadOnly))
            {
                return DOWNLOAD_ONLY;
            }

            String strUploadOnly;
            if (  (strUploadOnly = dbmlsyncOptions.get(DbmlsyncOption.UPLOAD_ONLY)) != null
               && SAMobiLinkSettings.TRUE_VALUES.contains(strUploadOnly))
            {
                return UPLOAD_ONLY;
            }

            return BIDIRECTIONAL;
        }


        private SyncType(DbmlsyncOption dbmlsyncOption,
                         boolean isTransactionalUploadApplicable,
                         boolean isDownloadReadSizeApplicable)
        {
            _dbmlsyncOption = dbmlsyncOption;
            _isTransactionalUploadApplicable = isTransactionalUploadApplicable;
            _isDownloadReadSizeApplicable = isDownloadReadSizeApplicable;
        }


        public boolean isTransactionalUploadApplicable()
        {
            return _isTransactionalUploadApplicable;
        }


        public boolean isDownloadReadSizeApplicable()
        {
            return _isDownloadReadSizeApplicable;
        }
    }


    //--------------------------------------------------------------------------
    public static enum Verbosity
    {
        /**
         * The order matters: _decode's cleanup uses EnumSet.range over NONE..HOOK and NONE..BASIC,
         * and _encode writes names in this declaration order.
         */
        NONE    ,
        BASIC   ,
        UPLOAD  ,
        DOWNLOAD,
        ROW_CNT ,
        ROW_DATA,
        OPTIONS ,
        HOOK    ,
        HIGH    ,
        CONNECT_STR,
        ML_PASSWORD;


        /**
         * Writes the set as comma-separated names in declaration order, leaving out NONE; for
         * example {ROW_CNT, BASIC} gives "BASIC,ROW_CNT". An empty set, or one holding only NONE,
         * stores an empty string, which getDefinition then leaves out.
         */
        protected static void _encode(  EnumSet<Verbosity> verbositiesToEncode,
                                        EnumMap<DbmlsyncOption,String> dbmlsyncOptions)
        {
            StringBuilder sb = new StringBuilder(64);

            for (Verbosity v : verbositiesToEncode)
            {
                if (v == NONE)
                    continue;

                if (sb.length() > 0)
                    sb.append(',');

                sb.append(v.name().toUpperCase());
            }

            dbmlsyncOptions.put(DbmlsyncOption.VERBOSITY,sb.toString());
        }


        /**
         * Parses the comma list case-insensitively, starting from {NONE}; names that are not
         * constants are dropped silently.
         */
        protected static EnumSet<Verbosity> _decode(EnumMap<DbmlsyncOption,String> dbmlsyncOptions)
        {
            String strVerbosity = dbmlsyncOptions.get(DbmlsyncOption.VERBOSITY);

            EnumSet<Verbosity> result = EnumSet.of(NONE);

            if (strVerbosity == null || strVerbosity.isEmpty())
                return result;

            // Only commas separate tokens, so "basic, upload" yields " upload", which matches no
            // constant and is dropped.
            StringTokenizer tok = new StringTokenizer(strVerbosity,",");

            while (tok.hasMoreTokens())
            {
                String str = tok.nextToken();

                try
                {
                    Verbosity verbosity = Enum.valueOf(Verbosity.class,str.toUpperCase());
                    result.add(verbosity);
                }
                catch (IllegalArgumentException e)
                {
                    ;
                }
            }

            // Clean up the result so that a save writes a consistent option
            // value: HIGH replaces NONE through HOOK.
            if (result.contains(HIGH))
            {
                // HIGH leaves only HIGH plus any CONNECT_STR or ML_PASSWORD; for example
                // "basic,high,ml_password" decodes to {HIGH, ML_PASSWORD}.
                result.removeAll(EnumSet.range(NONE,HOOK));
            }
            else if (  result.contains(UPLOAD  )
                    || result.contains(DOWNLOAD)
                    || result.contains(ROW_CNT )
                    || result.contains(ROW_DATA)
                    || result.contains(OPTIONS )
                    || result.contains(HOOK    ))
            {
                // Any detail level drops NONE and BASIC, so "basic,upload" decodes to {UPLOAD}.
                result.removeAll(EnumSet.range(NONE,BASIC));
            }
            else
            {
                // BASIC replaces NONE when no other verbosity is present
                if (result.contains(BASIC))
                {
                    // So "basic" alone decodes to {BASIC}, while an empty value returns {NONE}
                    // early.
                    result.remove(NONE);
                }
            }

            return result;
        }
    }


    //--------------------------------------------------------------------------
    public static enum CacheSizeUnits
    {
        /**
         * Gives the unit suffix written after the number in the CacheInit, CacheMin and CacheMax
         * values; BYTES has no suffix.
         */
        BYTES          (SAUtils.getLocalizedString("ML_SIZE_UNITS_BYTES"     ),null),
        KILOBYTES      (SAUtils.getLocalizedString("ML_SIZE_UNITS_KILOBYTES" ),'K'),
        MEGABYTES      (SAUtils.getLocalizedString("ML_SIZE_UNITS_MEGABYTES" ),'M'),
        PERCENT        (SAUtils.getLocalizedString("ML_SIZE_UNITS_PERCENT"   ),'P');

        protected String _localizedName;
        protected Character _suffix;


        /**
         * Upper-cases the suffix, so 'k' and 'K' both give KILOBYTES. Any other character,
         * including a digit, gives BYTES. getCacheSize always passes a real character here.
         */
        protected static CacheSizeUnits _decode(Character suffix)
        {
            CacheSizeUnits result = CACHE_SIZE_UNITS_MAP.get(Character.toUpperCase(suffix.charValue()));
            return (result != null) ? result : BYTES;
        }


        private CacheSizeUnits(String localizedName,Character suffix)
        {
            _localizedName = localizedName;
            _suffix = suffix;
        }


        public String getLocalizedName()
        {
            return _localizedName;
        }


        public Character getSuffix()
        {
            return _suffix;
        }
    }


    //--------------------------------------------------------------------------
    public static enum LogRenameSizeUnits
    {
        /**
         * Same scheme as CacheSizeUnits, used for the LogRenameSize value, with GIGABYTES in place
         * of PERCENT.
         */
        BYTES          (SAUtils.getLocalizedString("ML_SIZE_UNITS_BYTES"     ),null),
        KILOBYTES      (SAUtils.getLocalizedString("ML_SIZE_UNITS_KILOBYTES" ),'K'),
        MEGABYTES      (SAUtils.getLocalizedString("ML_SIZE_UNITS_MEGABYTES" ),'M'),
        GIGABYTES      (SAUtils.getLocalizedString("ML_SIZE_UNITS_GIGABYTES" ),'G');


        protected String _localizedName;
        protected Character _suffix;


        /**
         * Case-insensitive like CacheSizeUnits._decode: a 'g' gives GIGABYTES, and a digit or
         * unknown letter gives BYTES.
         */
        protected static LogRenameSizeUnits _decode(Character suffix)
        {
            LogRenameSizeUnits result = LOG_RENAME_SIZE_UNITS_MAP.get(Character.toUpperCase(suffix.charValue()));
            return (result != null) ? result : BYTES;
        }


        private LogRenameSizeUnits(String localizedName,Character suffix)
        {
            _localizedName = localizedName;
            _suffix = suffix;
        }


        public String getLocalizedName()
        {
            return _localizedName;
        }


        public Character getSuffix()
        {
            return _suffix;
        }
    }


    //--------------------------------------------------------------------------
    public static enum UseRemoteProgress
    {
        /**
         * Stored as two independent boolean dbmlsync options, RemoteProgressLess and
         * RemoteProgressGreater; ALWAYS sets both.
         */
        NEVER      ,
        IF_LESS    ,
        IF_GREATER ,
        ALWAYS     ;


        /**
         * Sets or removes each of the two options so that the pair matches the chosen value.
         * Removing instead of writing OFF keeps them out of the saved definition. The switch needs
         * one of the four constants, so null is not accepted.
         */
        protected static void _encode(UseRemoteProgress value,
                                      EnumMap<DbmlsyncOption,String> dbmlsyncOptions)
        {
            switch (value)
            {
            case NEVER :
                dbmlsyncOptions.remove(DbmlsyncOption.REMOTE_PROGRESS_LESS);
                dbmlsyncOptions.remove(DbmlsyncOption.REMOTE_PROGRESS_GREATER);
                break;
            case IF_LESS :
                dbmlsyncOptions.put(DbmlsyncOption.REMOTE_PROGRESS_LESS,STR_ON);
                dbmlsyncOptions.remove(DbmlsyncOption.REMOTE_PROGRESS_GREATER);
                break;
            case IF_GREATER :
                dbmlsyncOptions.remove(DbmlsyncOption.REMOTE_PROGRESS_LESS);
                dbmlsyncOptions.put(DbmlsyncOption.REMOTE_PROGRESS_GREATER,STR_ON);
                break;
            case ALWAYS :
                dbmlsyncOptions.put(DbmlsyncOption.REMOTE_PROGRESS_LESS,STR_ON);
                dbmlsyncOptions.put(DbmlsyncOption.REMOTE_PROGRESS_GREATER,STR_ON);
                break;
            default :
                throw new AssertionError(  "Unexpected use remote progress"
                                         + " setting: " + value);
            }
        }


        /**
         * Each option counts only if its value is in TRUE_VALUES, so OFF or any other spelling
         * reads as unset; for example rb=ON with ra=OFF gives IF_LESS.
         */
        protected static UseRemoteProgress _decode(EnumMap<DbmlsyncOption,String> dbmlsyncOptions)
        {
            String valueLess = dbmlsyncOptions.get(DbmlsyncOption.REMOTE_PROGRESS_LESS);
            String valueGreater = dbmlsyncOptions.get(DbmlsyncOption.REMOTE_PROGRESS_GREATER);

            boolean hasLess = (  valueLess != null
                              && SAMobiLinkSettings.TRUE_VALUES.contains(valueLess));
            boolean hasGreater = (  valueGreater != null
                                 && SAMobiLinkSettings.TRUE_VALUES.contains(valueGreater));

            if (hasLess && hasGreater)
                return ALWAYS;

            if (!hasLess && hasGreater)
                return IF_GREATER;

            if (hasLess && !hasGreater)
                return IF_LESS;

            return NEVER;
        }
    }


//==============================================================================
// Public static functions
//==============================================================================

    public static String getDisplayServerConnType(String serverConnType)
    {
        // Turns a catalog connection-type spelling into its localized name, showing null or
        // unknown spellings under the TCPIP name.
        return ConnectionType._decode(serverConnType).getLocalizedName();
    }


    //--------------------------------------------------------------------------
    public static String getDisplayObfuscatedDefinition(final String definition)
    {
        if (definition == null || definition.isEmpty())
            return definition;

        Matcher m = PATTERN_DEFINITION.matcher(definition);

        StringBuilder sbResult = new StringBuilder(128);

        // Iterate
        while (m.find())
        {
            // Get name-value pair
            String strName = m.group(1);
            String strValue = m.group(2);

            // Attempt to determine dbmlsync option
            DbmlsyncOption dbmlsyncOption = DbmlsyncOption._decode(strName);

            boolean isExtOpt = (dbmlsyncOption != null && dbmlsyncOption == DbmlsyncOption.EXT_OPT);
            boolean isPassword = (dbmlsyncOption != null && dbmlsyncOption.isPassword());
            boolean needsQuotes = (dbmlsyncOption != null && dbmlsyncOption._needsQuotes);

            // Append name-value pair while obfuscating password
            if (isExtOpt)
            {
                sbResult.append(strName);
                sbResult.append("={");
                sbResult.append(getDisplayObfuscatedExtendedOptions(strValue));
                sbResult.append("};");
                continue;
            }

            sbResult.append(strName);
            sbResult.append('=');
            if (isPassword)
            {
                if (needsQuotes)
                    sbResult.append('"');
                sbResult.append("***");
                if (needsQuotes)
                    sbResult.append('"');
            }
            else
            {
                sbResult.append(strValue);
            }
            sbResult.append(';');
        }

        // Remove trailing semi-colon
        int length = sbResult.length();
        // Drops the separator added after the last pair; if nothing matched, the builder is empty
        // and an empty string is returned.
        if (length > 1)
        {
            sbResult.setLength(length - 1);
        }

        return sbResult.toString();
    }


    //--------------------------------------------------------------------------
    public static String getDisplayObfuscatedExtendedOptions(
        final String extendedOptions)
    {
        // Applies the same masking to an extended-options string, keyed by ExtendedOption. Only
        // MobiLinkPwd and NewMobiLinkPwd (by either name) are masked, without quotes, so
        // sv=v1;mp=pw gives sv=v1;mp=***.
        if (extendedOptions == null || extendedOptions.isEmpty())
            return extendedOptions;

        Matcher m = PATTERN_EXT_OPTIONS.matcher(extendedOptions);

        StringBuilder sbResult = new StringBuilder(128);

        // Iterate
        while (m.find())
        {
            // Get name-value pair
            String strName = m.group(1);
            String strValue = m.group(2);

            // Attempt to determine extended option
            ExtendedOption extOpt = ExtendedOption._decode(strName);

            boolean isPassword = (extOpt != null && extOpt.isPassword());

            // Append name-value pair while obfuscating password
            sbResult.append(strName);
            sbResult.append('=');
            sbResult.append(isPassword ? "***" : strValue);
            sbResult.append(';');
        }

        // Remove trailing semi-colon
        int length = sbResult.length();
        if (length > 1)
        {
            sbResult.setLength(length - 1);
        }

        return sbResult.toString();
    }


    //--------------------------------------------------------------------------
    public static String appendExtendedOptionsSQL(  String sql,
                                                    boolean connected,
                                                    String extendedOptions,
                                                    boolean alwaysAppend,
                                                    OutputParm<String> obfuscatedSQL)
    {
        // The output parameter must be supplied. It is reset first, so it stays null unless a
        // password is masked below.
        obfuscatedSQL.value = null;

        String result = sql;

        // Appends the clause when not connected and there are options to set, or when connected
        // and the caller forces it. In the forced case an empty options string appends " DELETE
        // ALL OPTION". When neither holds, sql is returned unchanged.
        if (  (!connected && extendedOptions != null && !extendedOptions.isEmpty())
           || (connected && alwaysAppend))
        {
            OutputParm<String> obfuscatedOptionDefs = new OutputParm<String>();
            String strOptionDefs = getExtendedOptionsSQL(
                extendedOptions,
                obfuscatedOptionDefs);
            if (obfuscatedOptionDefs.value != null)
            {
                obfuscatedSQL.value = sql + ' ' + obfuscatedOptionDefs.value;
            }
            result += ' ' + strOptionDefs;
        }

        return result;
    }


    //--------------------------------------------------------------------------
    public static String getExtendedOptionsSQL(
        String extendedOptions,
        OutputParm<String> obfuscatedSQL)
    {
        StringBuilder sbResult = new StringBuilder(128);

        ArrayList<Integer> arObfuscatedRanges = null;

        if (extendedOptions != null && !extendedOptions.isEmpty())
        {
            sbResult.append("OPTION ");

            Matcher m = PATTERN_EXT_OPTIONS.matcher(extendedOptions);

            arObfuscatedRanges = new ArrayList<Integer>();

            // Iterate
            while (m.find())
            {
                // Get name-value pair
                String strName = m.group(1);
                // Each raw value goes through SQLAnyUtils.quote with a single quote and a
                // backslash before it is wrapped in single quotes below.
                String strValue = SQLAnyUtils.quote(
                    m.group(2),
                    '\'',       // Single-quote for extended options
                    '\\',
                    false,
                    true);

                // Attempt to determine extended option
                ExtendedOption extOpt = ExtendedOption._decode(strName);

                boolean isPassword = (extOpt != null && extOpt.isPassword());

                // Append
                sbResult.append(strName);
                sbResult.append("='");
                if (isPassword)
                {
                    // Offsets are recorded in start/end pairs around the value text only, not its
                    // quotes, so the list always has an even length. For example after "OPTION
                    // mp='" the start offset is 11.
                    arObfuscatedRanges.add(sbResult.length());
                    sbResult.append(strValue);
                    arObfuscatedRanges.add(sbResult.length());
                }
                else
                {
                    sbResult.append(strValue);
                }
                sbResult.append("', ");
            }

            // Remove trailing comma and space
            int length = sbResult.length();
            // Drops the ", " that follows the last pair.
            if (length > 2)
            {
                sbResult.setLength(length - 2);
            }
        }
        else
        {
            sbResult.append("DELETE ALL OPTION");
        }

        if (obfuscatedSQL != null)
        {
            obfuscatedSQL.value = (  arObfuscatedRanges == null
                                  || arObfuscatedRanges.size() <= 0)
                              ? null
                              : SQLAnyUtils.obfuscateRanges(
                                    sbResult,
                                    arObfuscatedRanges.toArray(new Integer[arObfuscatedRanges.size()]));
        }

        return sbResult.toString();
    }


//==============================================================================
// Public Constructors
//==============================================================================

    public SAMobiLinkSettings(SASyncProfile profile)
    {
        super();

        _init(profile.getDatabase(),
              profile.getDefinition());
    }


    public SAMobiLinkSettings(SAPublication publication)
    {
        super();

        // Publications, MobiLink users and subscriptions supply the three catalog values
        // separately, so all three constructors share the four-argument _init.
        _init(publication.getDatabase(),
              publication.getServerConnType(),
              publication.getServerConnect(),
              publication.getOptions());
    }


    public SAMobiLinkSettings(SAMobiLinkUser mlUser)
    {
        super();

        _init(mlUser.getDatabase(),
              mlUser.getServerConnType(),
              mlUser.getServerConnect(),
              mlUser.getOptions());
    }


    public SAMobiLinkSettings(SAMobiLinkSubscription subscription)
    {
        super();

        _init(subscription.getDatabase(),
                subscription.getServerConnType(),
                subscription.getServerConnect(),
                subscription.getOptions());
    }


//==============================================================================
// Protected functions
//==============================================================================

    //--------------------------------------------------------------------------
    protected void _init(SADatabase database,String definition)
    {
        // Sets up a profile. All maps start empty and the connection type defaults to TCPIP.
        // _initDbmlsyncOptions then fills the dbmlsync options, and through _initExtendedOptions
        // also the extended options and connection settings from the embedded e={...} block.
        _database = database;
        _majorServerVersion = _database.getServer().getMajorVersionNumber();
        // Checked only when assertions are enabled; profiles are read for version 11 and 12
        // servers only.
        assert(_majorServerVersion >= 11 && _majorServerVersion <= 12)
            : "Unsupported server version for SYS.ISYSSYNCPROFILE: " + _majorServerVersion;

        // Must be set before parsing, because _initExtendedOptions picks its version flags from it
        // and decides from it whether options move into dbmlsync options.
        _isSyncProfile = true;
        _dbmlsyncOptions = new EnumMap<DbmlsyncOption,String>(DbmlsyncOption.class);
        _dbmlsyncOptionsUnrecognized = null;

        _connectionType = ConnectionType.TCPIP;
        _connectionParms = new EnumMap<ConnectionParm,String>(ConnectionParm.class);
        _connectionParmsUnrecognized = null;

        _extendedOptions = new EnumMap<ExtendedOption,String>(ExtendedOption.class);
        _extendedOptionsUnrecognized = null;

        _initDbmlsyncOptions(definition);
    }


    //--------------------------------------------------------------------------
    protected void _init(
        SADatabase database,
        String serverConnType,
        String serverConnect,
        String extendedOptions)
    {
        // Sets up a publication, user or subscription. No dbmlsync map is created, the type and
        // connect string come from the catalog values, and then the extended options are parsed.
        _database = database;

        _majorServerVersion = _database.getServer().getMajorVersionNumber();

        // Non-profile settings are accepted for versions 10 to 12; this is only checked when
        // assertions are enabled.
        assert(_majorServerVersion >= 10 && _majorServerVersion <= 12)
            : "Unsupported server version for SYS.ISYSSYNC: " + _majorServerVersion;

        _isSyncProfile = false;
        _connectionType = ConnectionType.TCPIP;
        _connectionParms = new EnumMap<ConnectionParm,String>(ConnectionParm.class);
        _connectionParmsUnrecognized = null;
        _extendedOptions = new EnumMap<ExtendedOption,String>(ExtendedOption.class);
        _extendedOptionsUnrecognized = null;

        // Parsed first, which also registers the connection parameter keys for this version.
        _initConnectionTypeAndParameters(serverConnType,serverConnect);
        // Runs after the connection settings are parsed. Its own call back into
        // _initConnectionTypeAndParameters passes any ctp and adr values found among the extended
        // options; when present, they override the type and the parsed parameters.
        _initExtendedOptions(extendedOptions);
    }


    //--------------------------------------------------------------------------
    protected void _initDbmlsyncOptions(String definition)
    {
        // Walks the definition's pairs. Unknown or version-unsupported names go to the
        // unrecognized text, the e={...} value is set aside, and the rest are normalised and
        // stored. The extended options are parsed last even for an empty definition, so their
        // supported keys are still registered.
        String strExtendedOpts = null;

        if (definition != null && !definition.isEmpty())
        {
            Matcher m = PATTERN_DEFINITION.matcher(definition);

            String strName;
            String strValue;
            String strValueNorm;
            DbmlsyncOption dbmlsyncOption;
            StringBuilder sbUnrecognized = new StringBuilder(128);

            // Iterate
            while (m.find())
            {
                // Get name-value pair
                strName = m.group(1);
                strValue = m.group(2);

                // Attempt to determine dbmlsync option
                dbmlsyncOption = DbmlsyncOption._decode(strName);

                // Add to unrecognized
                if (  dbmlsyncOption == null
                   || !(  (_majorServerVersion == 12 && dbmlsyncOption._isVersion12)
                       || (_majorServerVersion == 11 && dbmlsyncOption._isVersion11)))
                {
                    // Version 10 is never accepted here, which matches the profile version range
                    // asserted in _init.
                    _appendUnrecognized(sbUnrecognized,strName,strValue);
                    continue;
                }

                // Handle extended options separately
                if (dbmlsyncOption == DbmlsyncOption.EXT_OPT)
                {
                    // Braces are stripped here, and a second e= pair would replace the first.
                    strExtendedOpts = _normalizeValue(strValue,false,true);
                    continue;
                }

                // Normalize value, then add to recognized options
                strValueNorm = _normalizeValue(
                    strValue,
                    dbmlsyncOption._isBoolean,
                    false);
                // Values that normalise to null or empty are not stored, so the option stays
                // absent and is left out on save.
                if (strValueNorm != null && !strValueNorm.isEmpty())
                {
                    _dbmlsyncOptions.put(dbmlsyncOption,strValueNorm);
                }
            }

            // Save unrecognized
            int length = sbUnrecognized.length();
            // Left null when every pair was recognised; the field is also left unchanged when the
            // definition is null or empty.
            _dbmlsyncOptionsUnrecognized = (length > 0)
                ? sbUnrecognized.toString()
                : null;
        }

        _initExtendedOptions(strExtendedOpts);
    }


    //--------------------------------------------------------------------------
    protected void _initConnectionTypeAndParameters(String serverConnType,String connectParms)
    {
        // Set connectionType object
        if (serverConnType != null)
        {
            // A null type keeps the current one. That is how the second call from
            // _initExtendedOptions leaves the catalog type alone when no ctp was given.
            _connectionType = ConnectionType._decode(serverConnType);
        }

        // Initialize connect parameters
        if (_connectionParms.isEmpty())
        {
            // Initialize version-specific default options, so set the connect
            // parameters present for this version to null by default so that
            // we retain them on a save.
            for (ConnectionParm connParm : ConnectionParm.values())
            {
                // Registers the parameters supported by this version with null values; these keys
                // decide what counts as recognized below. The isEmpty guard means this happens
                // only on the first call.
                if (  (_majorServerVersion == 12 && connParm._isVersion12)
                   || (_majorServerVersion == 11 && connParm._isVersion11)
                   || (_majorServerVersion == 10 && connParm._isVersion10))
                {
                    _connectionParms.put(connParm,null);
                }
            }
        }

        // Set connectParms object
        if (connectParms != null)
        {
            // Each pair is matched in turn, and a repeated name keeps its last value.
            Matcher m = PATTERN_CONN_PARMS.matcher(connectParms);

            String strName;
            String strValue;
            String strValueNorm;
            ConnectionParm connParm;
            StringBuilder sbUnrecognized = new StringBuilder(128);

            // Iterate
            while (m.find())
            {
                // Get name-value pair
                strName = m.group(1);
                strValue = m.group(2);

                // Attempt to determine connection parameter
                connParm = ConnectionParm._decode(strName);

                // Add to unrecognized
                if (connParm == null || !_connectionParms.containsKey(connParm))
                {
                    // Kept with its raw value so getServerConnect can write it back unchanged.
                    _appendUnrecognized(sbUnrecognized,strName,strValue);
                }
                else
                {
                    // Normalize parameter value
                    strValueNorm = _normalizeValue(
                        strValue,
                        false,
                        false);
                    // Quotes are stripped, but values are not treated as booleans, so fips=y stays
                    // "y"; Cipher._decode accepts that because it compares case-insensitively.
                    _connectionParms.put(connParm,strValueNorm);
                }
            }

            // Save unrecognized value to _connectionParmsUnrecognized
            int length = sbUnrecognized.length();
            // Replaced on each call that has a non-null connect string, so a later call drops the
            // unrecognized parameters of an earlier one.
            _connectionParmsUnrecognized = (length > 0)
                ? sbUnrecognized.toString()
                : null;
        }
    }


    //--------------------------------------------------------------------------
    protected void _initExtendedOptions(String extendedOptions)
    {
        ExtendedOption extOpt;
        DbmlsyncOption dbmlsyncOption;

        // Initialize version-specific default options, so set the extended
        // options present for this version to null by default so that we retain
        // them on a save.
        for (ExtendedOption extendedOption : ExtendedOption.values())
        {
            // Registers with null values the options valid for this kind of settings and server
            // version. A key's presence is what makes a parsed name recognised and what
            // getSupportedExtendedOptions reports. For a version 12 profile only the two password
            // options qualify, so ctp and adr there end up unrecognized.
            if (  (_isSyncProfile && _majorServerVersion == 12 && extendedOption._isSyncProfileVersion12)
               || (_isSyncProfile && _majorServerVersion == 11 && extendedOption._isSyncProfileVersion11)
               || (!_isSyncProfile && _majorServerVersion == 12 && extendedOption._isVersion12)
               || (!_isSyncProfile && _majorServerVersion == 11 && extendedOption._isVersion11)
               || (!_isSyncProfile && _majorServerVersion == 10 && extendedOption._isVersion10))
            {
                _extendedOptions.put(extendedOption,null);
            }
        }

        String strCommType = null;
        String strCommAddress = null;

        if (extendedOptions != null && !extendedOptions.isEmpty())
        {
            Matcher m = PATTERN_EXT_OPTIONS.matcher(extendedOptions);

            String strName;
            String strValue;
            String strValueNorm;
            StringBuilder sbUnrecognized = new StringBuilder(128);

            // Iterate
            while (m.find())
            {
                // Get name-value pair
                strName = m.group(1);
                strValue = m.group(2);

                // Attempt to determine extended option
                extOpt = ExtendedOption._decode(strName);

                // Add to unrecognized
                if (extOpt == null || !_extendedOptions.containsKey(extOpt))
                {
                    // Add to unrecognized
                    _appendUnrecognized(sbUnrecognized,strName,strValue);
                    // Unknown names and names not registered for this version keep their raw text.
                    continue;
                }

                // Save specially handled options for later
                if (extOpt == ExtendedOption.COMMUNICATION_TYPE)
                {
                    // The type and address are held back for the connection settings instead of
                    // being stored as extended options.
                    strCommType = _normalizeValue(strValue,false,false);
                    continue;
                }

                if (extOpt == ExtendedOption.COMMUNICATION_ADDRESS)
                {
                    strCommAddress = _normalizeValue(strValue,false,false);
                    continue;
                }

                strValueNorm = _normalizeValue(strValue,extOpt._isBoolean,false);
                // Recognised boolean spellings become ON or OFF; other values keep their text
                // minus any enclosing quotes.
                _extendedOptions.put(extOpt,strValueNorm);
            }

            // Save unrecognized value to _extendedOptionsUnrecognized
            int length = sbUnrecognized.length();
            _extendedOptionsUnrecognized = (length > 0)
                ? sbUnrecognized.toString()
                : null;
        }

        // Handle special case of comm type and address
        _extendedOptions.remove(ExtendedOption.COMMUNICATION_TYPE);
        // Removed even when registered, so parsing leaves ctp and adr out of the extended-option
        // map; getDefinition writes them from the connection settings instead.
        _extendedOptions.remove(ExtendedOption.COMMUNICATION_ADDRESS);

        // Handle case of sync profile re-routing some extended options to
        // dbmlsync options.
        if (_isSyncProfile)
        {
            // Iterate over a copy since entries are removed from the map
            EnumMap<ExtendedOption,String> mapCopy = new EnumMap<ExtendedOption,String>(_extendedOptions);

            // Iterate extended options
            for (Map.Entry<ExtendedOption,String> entry : mapCopy.entrySet())
            {
                extOpt = entry.getKey();
                // For a profile, each option with a dbmlsync counterpart, such as UploadOnly or
                // MobiLinkPwd, is folded into the dbmlsync map.
                dbmlsyncOption = extOpt._dbmlsyncOption;

                // If extended option does not have corresponding dbmlsync option
                // then no special handling here.
                if (dbmlsyncOption == null)
                {
                    continue;
                }

                // If the dbmlsync option that corresponds to the extended option
                // got set then trust it.
                String strValue = entry.getValue();
                String strDbmlsyncOption = _dbmlsyncOptions.get(dbmlsyncOption);
                // A value already set directly as a dbmlsync option wins, whatever its position in
                // the definition, because the whole definition was parsed before this step. In a
                // version 11 profile, uo=ON;e={uo=OFF} keeps UploadOnly ON, while e={mp=pw} on its
                // own sets MobiLinkPwd.
                if (  (strValue != null && !strValue.isEmpty())
                   && (strDbmlsyncOption == null || strDbmlsyncOption.isEmpty()))
                {
                    _dbmlsyncOptions.put(dbmlsyncOption,strValue);
                }
                
                // Remove regardless since we are not going to use it.
                _extendedOptions.remove(extOpt);
            }
        }

        // Regardless if profile, setup connection type and parms
        _initConnectionTypeAndParameters(strCommType,strCommAddress);
    }


    //--------------------------------------------------------------------------
    protected String _normalizeValue(String value,boolean isBoolean,boolean isExtendedOpts)
    {
        // Null or empty values are returned unchanged. Otherwise the braces (for extended-option
        // blocks) or a matching pair of single or double quotes are removed, and then boolean
        // values are upper-cased and mapped. For example a boolean y becomes ON, while an unknown
        // boolean spelling such as maybe stays as MAYBE.
        if (value == null || value.isEmpty())
            return value;

        String result = value;

        // Strip quotes if present
        int length = result.length();
        // A single character cannot be quoted, so only values of two or more characters are
        // checked.
        if (length >= 2)
        {
            char charStart = result.charAt(0);
            char charEnd = result.charAt(length - 1);

            // An extended-option block only loses its braces; any quotes inside it are left for
            // the later parse.
            if (isExtendedOpts)
            {
                if (  charStart == '{'
                   && charEnd == '}')
                {
                    result = result.substring(1,length - 1);
                }
            }
            else if (  charStart == '\''
                    && charEnd == '\'')
            {
                result = SQLAnyUtils.unquote(result,  '\'',
                                                      '\0',
                                                      true,
                                                      true);
            }
            else if (  charStart == '"'
                    && charEnd == '"')
            {
                result = SQLAnyUtils.unquote(result,  '"',
                                                      '\0',
                                                      true,
                                                      true);
            }
        }

        // Normalize boolean values
        if (isBoolean)
        {
            result = result.toUpperCase();

            if (FALSE_VALUES.contains(result))
            {
                result = STR_OFF;
            }
            else if (TRUE_VALUES.contains(result))
            {
                result = STR_ON;
            }
        }

        return result;
    }


    //--------------------------------------------------------------------------
    protected void _appendUnrecognized(StringBuilder builder,String name,String value)
    {
        // Separates entries with ';' and writes each as name=value with its raw value, so the
        // result can be appended into a rebuilt string as is.
        if (builder.length() > 0)
        {
            builder.append(';');
        }

        builder.append(name);
        builder.append('=');
        builder.append(value);
    }


//==============================================================================
// Public functions
//==============================================================================

    public void destroy()
    {
        // Drops every reference, after which the instance holds no maps and must not be used
        // again.
        _database = null;

        _dbmlsyncOptions = null;
        _dbmlsyncOptionsUnrecognized = null;
        _connectionType = null;
        _connectionParms = null;
        _connectionParmsUnrecognized = null;
        _extendedOptions = null;
        _extendedOptionsUnrecognized = null;
    }


    //--------------------------------------------------------------------------
    public String getDbmlsyncOptionValue(DbmlsyncOption dbmlsyncOption)
    {
        // Valid only for profile settings, where _dbmlsyncOptions exists; returns null for options
        // that are not set.
        return _dbmlsyncOptions.get(dbmlsyncOption);
    }


    public void setDbmlsyncOptionValue(DbmlsyncOption dbmlsyncOption,String value)
    {
        // Null or empty removes the option so getDefinition leaves it out; other values are stored
        // as given, without normalisation.
        if (  value == null
           || value.isEmpty())
        {
            _dbmlsyncOptions.remove(dbmlsyncOption);
        }
        else
        {
            _dbmlsyncOptions.put(dbmlsyncOption,value);
        }
    }


    public String getUnrecognizedDbmlsyncOptions()
    {
        return _dbmlsyncOptionsUnrecognized;
    }


    public void setUnrecognizedDbmlsyncOptions(String value)
    {
        // getDefinition appends this text verbatim after the known options.
        _dbmlsyncOptionsUnrecognized = value;
    }


    //--------------------------------------------------------------------------
    public SyncType getSyncType()
    {
        return SyncType._decode(_dbmlsyncOptions);
    }


    public void setSyncType(
        SyncType syncType,
        String extendedOptionDownloadReadSize)
    {
        // The second argument becomes the value of CreateDnldFile or ApplyDnldFile when one of
        // those types is chosen, and is ignored for the others.
        SyncType._encode(syncType,
                         extendedOptionDownloadReadSize,
                         _dbmlsyncOptions);
    }


    //--------------------------------------------------------------------------
    public EnumSet<Verbosity> getVerbosities()
    {
        return Verbosity._decode(_dbmlsyncOptions);
    }


    public void setVerbosities(EnumSet<Verbosity> verbositiesToEncode)
    {
        // Overwrites the Verbosity option entirely; NONE in the set is ignored.
        Verbosity._encode(verbositiesToEncode,_dbmlsyncOptions);
    }


    //--------------------------------------------------------------------------
    public Integer getCacheSize(DbmlsyncOption cacheDbmlsyncOption,
                                OutputParm<CacheSizeUnits> cacheUnits)
    {
        // Only the three cache options hold size-with-unit values, and any other option is
        // rejected.
        if (  cacheDbmlsyncOption != DbmlsyncOption.CACHE_INIT
           && cacheDbmlsyncOption != DbmlsyncOption.CACHE_MIN
           && cacheDbmlsyncOption != DbmlsyncOption.CACHE_MAX)
        {
            throw new IllegalArgumentException("Invalid DbmlsyncOption: "
                + "Value must be one of CACHE_INIT, CACHE_MIN or CACHE_MAX");
        }

        String strCacheSize = _dbmlsyncOptions.get(cacheDbmlsyncOption);
        CacheSizeUnits units = CacheSizeUnits.BYTES;
        Integer result = null;

        if (strCacheSize != null && !strCacheSize.isEmpty())
        {
            int sizeStringLength = strCacheSize.length();

            // A suffix is looked for only when there are at least two characters, so "5" is 5
            // bytes. "512k" gives 512 KILOBYTES and "25P" gives 25 PERCENT, while "4096" ends in a
            // digit and gives 4096 BYTES.
            if (sizeStringLength >= 2)
            {
                char unitsCharacter = strCacheSize.charAt(sizeStringLength - 1);
                units = CacheSizeUnits._decode(unitsCharacter);
            }

            try
            {
                // A number that does not parse, such as "abcK" or one beyond int range, leaves the
                // result null, but the units are still reported.
                result = Integer.parseInt(  (units == CacheSizeUnits.BYTES)
                                          ? strCacheSize
                                          : strCacheSize.substring(0,sizeStringLength - 1));
            }
            catch (NumberFormatException e)
            {
                // Do nothing, value is already null
            }
        }

        if (cacheUnits != null)
        {
            cacheUnits.value = units;
        }

        return result;
    }


    public void setCacheSize( DbmlsyncOption cacheDbmlsyncOption,
                              Integer cacheSize,
                              CacheSizeUnits cacheUnits)
    {
        if (  cacheDbmlsyncOption != DbmlsyncOption.CACHE_INIT
           && cacheDbmlsyncOption != DbmlsyncOption.CACHE_MIN
           && cacheDbmlsyncOption != DbmlsyncOption.CACHE_MAX)
        {
            throw new IllegalArgumentException("Invalid DbmlsyncOption: "
                + "Value must be one of CACHE_INIT, CACHE_MIN or CACHE_MAX");
        }

        // Null or zero removes the option, so no explicit cache size is saved.
        if (  cacheSize == null
           || cacheSize == 0)
        {
            _dbmlsyncOptions.remove(cacheDbmlsyncOption);
        }
        else
        {
            String strSize = String.valueOf(cacheSize);

            // cacheUnits is read only on this path, so it may be null only when removing. (64,
            // MEGABYTES) stores "64M" and (64, BYTES) stores "64".
            if (cacheUnits._suffix != null)
                strSize += cacheUnits._suffix;

            _dbmlsyncOptions.put(cacheDbmlsyncOption,strSize);
        }
    }


    //--------------------------------------------------------------------------
    public Integer getLogRenameSize(OutputParm<LogRenameSizeUnits> logRenameUnits)
    {
        // Parses LogRenameSize the same way getCacheSize parses a cache size: "10g" gives 10
        // GIGABYTES, "800" gives 800 bytes, and an unparsable number gives null.
        String strSize = _dbmlsyncOptions.get(DbmlsyncOption.LOG_RENAME_SIZE);
        LogRenameSizeUnits units = LogRenameSizeUnits.BYTES;
        Integer result = null;

        if (strSize != null && !strSize.isEmpty())
        {
            int sizeStringLength = strSize.length();

            if (sizeStringLength >= 2)
            {
                char unitsCharacter = strSize.charAt(sizeStringLength - 1);
                units = LogRenameSizeUnits._decode(unitsCharacter);
            }

            try
            {
                result = Integer.parseInt(  (units == LogRenameSizeUnits.BYTES)
                                          ? strSize
                                          : strSize.substring(0,sizeStringLength - 1));
            }
            catch (NumberFormatException e)
            {
                // Do nothing, value is already null
            }
        }

        if (logRenameUnits != null)
        {
            logRenameUnits.value = units;
        }

        return result;
    }


    public void setLogRenameSize( Integer logRenameSize,
                                  LogRenameSizeUnits logRenameUnits)
    {
        // Null or zero removes the option. Otherwise the unit suffix, if any, follows the number,
        // so (2, GIGABYTES) stores "2G"; logRenameUnits must be non-null in that case.
        if (  logRenameSize == null
           || logRenameSize == 0)
        {
            _dbmlsyncOptions.remove(DbmlsyncOption.LOG_RENAME_SIZE);
        }
        else
        {
            String strSize = String.valueOf(logRenameSize);

            if (logRenameUnits._suffix != null)
                strSize += logRenameUnits._suffix;

            _dbmlsyncOptions.put(DbmlsyncOption.LOG_RENAME_SIZE,strSize);
        }
    }


    //--------------------------------------------------------------------------
    public UseRemoteProgress getUseRemoteProgress()
    {
        return UseRemoteProgress._decode(_dbmlsyncOptions);
    }


    public void setUseRemoteProgress(UseRemoteProgress value)
    {
        UseRemoteProgress._encode(value,_dbmlsyncOptions);
    }


    //--------------------------------------------------------------------------
    public ConnectionType getConnectionType()
    {
        return _connectionType;
    }


    public void setConnectionType(ConnectionType value)
    {
        // Changing the type also changes which stored parameters getServerConnect writes, since
        // TLS and certificate parameters are written only for TLS and HTTPS.
        _connectionType = value;
    }


    //--------------------------------------------------------------------------
    public String getConnectionParameterValue(ConnectionParm connParm)
    {
        return _connectionParms.get(connParm);
    }


    public void setConnectionParameterValue(ConnectionParm connParm,String value)
    {
        // Stores the value as given and adds the key if it was not registered. A null or empty
        // value keeps the key but is left out of the connect string.
        _connectionParms.put(connParm,value);
    }


    public String getUnrecognizedConnectionParameters()
    {
        return _connectionParmsUnrecognized;
    }


    public void setUnrecognizedConnectionParameters(String value)
    {
        _connectionParmsUnrecognized = value;
    }


    //--------------------------------------------------------------------------
    public Cipher getCipher()
    {
        // Derived afresh from tls_type and fips on each call, with the mapping and the error case
        // of Cipher._decode.
        return Cipher._decode(_connectionParms);
    }


    public void setCipher(Cipher cipher)
    {
        Cipher._encode(cipher,_connectionParms);
    }


    //--------------------------------------------------------------------------
    public Set<ExtendedOption> getSupportedExtendedOptions()
    {
        // Returns the map's live key view: the version-supported options left after parsing,
        // without ctp and adr and, for profiles, without the options folded into dbmlsync options.
        return _extendedOptions.keySet();
    }


    public String getExtendedOptionValue(ExtendedOption extOpt)
    {
        return _extendedOptions.get(extOpt);
    }


    public void setExtendedOptionValue(ExtendedOption extOpt,String value)
    {
        // Adds the option as supported if it is absent; getExtendedOptions skips null or empty
        // values.
        _extendedOptions.put(extOpt,value);
    }


    public String getUnrecognizedExtendedOptions()
    {
        return _extendedOptionsUnrecognized;
    }


    public void setUnrecognizedExtendedOptions(String value)
    {
        _extendedOptionsUnrecognized = value;
    }


    //--------------------------------------------------------------------------
    public String getDefinition()
    {
        // Rebuilds a profile definition: the dbmlsync options in enum order, then an e={...} block
        // with ctp, a single-quoted adr and the extended options, then the unrecognized dbmlsync
        // text. For example MLUser bob with type HTTP and host h gives
        // u=bob;e={ctp=HTTP;adr='host=h'}.
        StringBuilder sbResult = new StringBuilder(128);

        String serverConnType = getServerConnType();
        String serverConnect = getServerConnect();
        String extendedOptions = getExtendedOptions();

        // TCPIP is left out because it is the type assumed when no ctp is present, so leaving it
        // out reads back the same way.
        boolean hasServerConnType =   serverConnType != null && !serverConnType.isEmpty()
                                      && !serverConnType.equals(ConnectionType.TCPIP._serverConnType);
        boolean hasConnectionSettings = serverConnect != null && !serverConnect.isEmpty();
        boolean hasExtendedOptions = extendedOptions != null && !extendedOptions.isEmpty();

        // Add dbmlsync options
        for (Map.Entry<DbmlsyncOption,String> entry : _dbmlsyncOptions.entrySet())
        {
            DbmlsyncOption option = entry.getKey();
            String strOptionValue = entry.getValue();

            if (strOptionValue == null || strOptionValue.isEmpty())
                continue;

            sbResult.append(option.getShortestName());
            sbResult.append('=');
            // Values of options flagged _needsQuotes go through SQLAnyUtils.quote with double
            // quotes, and _normalizeValue strips such quotes on the next read.
            sbResult.append((option._needsQuotes)
                ? SQLAnyUtils.quote(  strOptionValue,
                                      '"',      // Quote with double quotes
                                      '\0',
                                      true,
                                      true)
                : strOptionValue);
            sbResult.append(';');
        }

        // Add extended options if there are extended options to add either in the
        // form of the connection type or connection parameters or extended options
        // themselves.
        if (hasServerConnType || hasConnectionSettings || hasExtendedOptions)
        {
            // Begin extended options
            sbResult.append(DbmlsyncOption.EXT_OPT.getShortestName());
            // The block opens with EXT_OPT's short name, so it is written as e={...}.
            sbResult.append("={");

            if (hasServerConnType)
            {
                sbResult.append(ExtendedOption.COMMUNICATION_TYPE._shortName);
                sbResult.append('=');
                sbResult.append(serverConnType);
                sbResult.append(';');
            }

            if (hasConnectionSettings)
            {
                sbResult.append(ExtendedOption.COMMUNICATION_ADDRESS._shortName);
                // The connect string is wrapped in single quotes so its own '=' and ';' survive;
                // PATTERN_EXT_OPTIONS reads it back through its address alternative.
                sbResult.append("='");
                sbResult.append(serverConnect);
                sbResult.append("';");
            }

            // Add extended options (unrecognized ones at the end carry no
            // trailing semicolon)
            if (hasExtendedOptions)
            {
                // Known options each end in ';', but unrecognized text ends without one, so the
                // check below has to look at the last character instead of always cutting one.
                sbResult.append(extendedOptions);
            }

            // Remove last semicolon if present
            if (sbResult.charAt(sbResult.length() - 1) == ';')
            {
                // The builder holds at least e={ here, so there is always a last character to
                // check; e={ctp=HTTP; becomes e={ctp=HTTP before the closing brace is added.
                sbResult.setLength(sbResult.length() - 1);
            }

            // Close extended options, add semicolon
            sbResult.append("};");

        }

        // Add unrecognized dbmlsync options
        if (_dbmlsyncOptionsUnrecognized != null && !_dbmlsyncOptionsUnrecognized.isEmpty())
        {
            // Appended after the block with its own separators kept; the "};" written before it
            // already provides the joining semicolon.
            sbResult.append(_dbmlsyncOptionsUnrecognized);
        }

        // Remove trailing semicolon if present
        int length = sbResult.length();
        // Drops the final separator; a definition with nothing set yields an empty string.
        if (  length > 1
           && sbResult.charAt(length - 1) == ';')
        {
            sbResult.setLength(length - 1);
        }

        return sbResult.toString();
    }


    //--------------------------------------------------------------------------
    public String getServerConnType()
    {
        // Returns the upper-case catalog spelling of the current type, such as "HTTPS".
        return _connectionType._serverConnType;
    }


    //--------------------------------------------------------------------------
    public String getServerConnect()
    {
        // Rebuilds the connect string from registered parameters in enum order. The common
        // parameters are always considered, the encryption and certificate parameters only for TLS
        // and HTTPS, and then the unrecognized text is added. For example HTTP with host h and
        // tls_type rsa gives host=h, because tls_type is not written for HTTP.
        StringBuilder sb = new StringBuilder(128);

        // Common options
        for (ConnectionParm connParm : EnumSet.range(ConnectionParm.HOST,ConnectionParm.NETWORK_LEAVE_OPEN))
        {
            _appendConnectionSetting(sb,connParm,';');
        }

        // SSL encrypted
        if (  _connectionType == ConnectionType.TLS
           || _connectionType == ConnectionType.HTTPS)
        {
            // Encryption parameters
            _appendConnectionSetting(sb,ConnectionParm.TLS_TYPE,';');
            _appendConnectionSetting(sb,ConnectionParm.FIPS,';');

            // Certificate parameters
            for (ConnectionParm connParm : EnumSet.range(ConnectionParm.CERTIFICATE_COMPANY,ConnectionParm.TRUSTED_CERTIFICATES))
            {
                _appendConnectionSetting(sb,connParm,';');
            }
        }

        if (_connectionParmsUnrecognized != null && !_connectionParmsUnrecognized.isEmpty())
        {
            sb.append(_connectionParmsUnrecognized);
        }

        int length = sb.length();

        // Nothing set yields an empty string, not null.
        if (length == 0)
            return "";

        char lastChar = sb.charAt(length - 1);

        // Removes the ';' left by the last known parameter; unrecognized text ends without one and
        // is returned as is.
        if (lastChar == ';')
            return sb.substring(0,length - 1);

        return sb.toString();
    }


    //--------------------------------------------------------------------------
    public String getExtendedOptions()
    {
        // Writes supported options with non-empty values as shortname=value; in enum order,
        // followed by the unrecognized text. Values are written as stored, without re-quoting, so
        // sv set to v1 plus unrecognized zz=1 gives sv=v1;zz=1. Without unrecognized text the
        // result ends in ';', and an empty string means there is nothing to write.
        StringBuilder sb = new StringBuilder(128);

        for (Map.Entry<ExtendedOption,String> entry : _extendedOptions.entrySet())
        {
            String strValue = entry.getValue();
            if (strValue != null && !strValue.isEmpty())
            {
                ExtendedOption extOpt = entry.getKey();
                sb.append(extOpt._shortName);
                sb.append('=');
                sb.append(strValue);
                sb.append(';');
            }
        }

        if (_extendedOptionsUnrecognized != null && !_extendedOptionsUnrecognized.isEmpty())
        {
            sb.append(_extendedOptionsUnrecognized);
        }

        return sb.toString();
    }


    //--------------------------------------------------------------------------
    protected void _appendConnectionSetting(StringBuilder sb,
                                            ConnectionParm connParm,
                                            char character)
    {
        // Skips parameters that are unregistered, null or empty; otherwise writes name=value
        // followed by the given separator character.
        String strConnParmValue = _connectionParms.get(connParm);
        if (strConnParmValue != null && !strConnParmValue.isEmpty())
        {
            sb.append(ConnectionParm._encode(connParm));
            sb.append('=');
            sb.append(strConnParmValue);
            sb.append(character);
        }
    }
}
