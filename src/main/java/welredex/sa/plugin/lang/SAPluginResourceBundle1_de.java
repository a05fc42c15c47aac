/*
 * Supplies German display text for a plug-in's user interface as one fixed key-to-string table,
 * served through the standard Java resource bundle machinery. The table holds folder names,
 * task-list entries, tip texts, sort-menu and column-header labels, menu items, hints and
 * tooltips. Each is keyed by an upper-case identifier whose prefix names the screen or menu that
 * uses it. Nothing here formats or interprets the strings: lookups return the stored text as
 * written, including ampersands and numbered placeholders such as {0}. The only control flow is
 * the inherited lookup, which reads the table through getContents once and answers every later
 * request from its own map.
 */
package welredex.sa.plugin.lang;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass whose name ends in _de, this class is what
 * ResourceBundle.getBundle picks for a German locale when asked for the base name without that
 * suffix. getBundle creates it by reflection, so it must keep a public no-argument constructor,
 * which it has implicitly here. Keys missing from the table are looked up in any parent bundle
 * that getBundle links in. A MissingResourceException is thrown only when no bundle in that chain
 * has the key.
 */
public class SAPluginResourceBundle1_de extends ListResourceBundle
{

    /**
     * The inherited lookup code calls this, not normally the users of the bundle.
     * ListResourceBundle calls it once, on the first key request, and copies each row's key and
     * value into a hash map, so later changes to the array's rows do not reach lookups. Each row
     * must be a String key followed by a non-null value. A null key or value makes that first
     * lookup throw NullPointerException, and a key that is not a String fails the cast with
     * ClassCastException. When a key appears in two rows, the later row overwrites the earlier one
     * in the map.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself rather than a copy, so every instance of this
        // bundle reads the same rows. Example: a request for TASK_DATABASE_ON_SERVER returns the
        // pattern with its {0} and {1} placeholders untouched. Putting a database name and a
        // server name into them happens outside this class, because nothing here substitutes
        // arguments.
        return contents;
    }

    /**
     * Rows are grouped only to make them easier to read. Their order has no effect on lookup,
     * because the inherited map is keyed by string. Every value is a String, so getString works
     * for every key. Separate keys may hold identical text, as TSKL_INDEX_DESIGN and
     * TSKL_TXTINDEX_DESIGN do, and they stay independent entries. Pairs ending in SORT_MENU and
     * TBLH_ABRV share the rest of their key. Many TBLH_ABRV rows hold an empty string. Such a row
     * still counts as a present entry and is returned as it is, without falling back to a parent
     * bundle.
     */
    static final Object contents[][] = {

        { "SAPLUGIN_FOLD_FLDR_SQL_ANYWHERE", "SQL Anywhere 12" },

        { "TABLE_FOLD_FLDR_TABLES" , "Tabellen" },
        { "VIEW_FOLD_FLDR_VIEWS" , "Ansichten" },
        { "INDEX_FOLD_FLDR_INDEXES" , "Indizes" },
        { "TXTINDEX_FOLD_FLDR_TEXT_INDEXES" , "Textindizes" },
        { "TXTCONFIG_FOLD_FLDR_TEXT_CONFIGURATION_OBJECTS" , "Textkonfigurationsobjekte" },
        { "TRIGGER_FOLD_FLDR_TRIGGERS" , "Trigger" },
        { "SYSTRIG_FOLD_FLDR_SYSTEM_TRIGGERS" , "Systemtrigger" },
        { "PROC_FOLD_FLDR_PROCEDURES_AND_FUNCTIONS", "Prozeduren und Funktionen" },
        { "EVENT_FOLD_FLDR_EVENTS" , "Ereignisse" },
        { "DOMAIN_FOLD_FLDR_DOMAINS" , "Domänen" },
        { "SEQUENCEGEN_FOLD_FLDR_SEQUENCE_GENERATORS" , "Sequenzgeneratoren" },
        { "SPATIALREFSYS_FOLD_FLDR_SPATIAL_REFERENCE_SYSTEMS" , "Räumliche Bezugssysteme" },
        { "EXTENV_FOLD_FLDR_EXTERNAL_ENVIRONMENTS" , "Externe Umgebungen" },
        { "JAVAOBJ_FOLD_FLDR_JAVA_OBJECTS" , "Java-Objekte" },
        { "JAVAPACKAGE_FOLD_FLDR_PACKAGES", "Pakete" },
        { "JAVACLASS_FOLD_FLDR_ALL_JAVA_CLASSES" , "Alle Java-Klassen" },
        { "JARFILE_FOLD_FLDR_JAR_FILES" , "JAR-Dateien" },
        { "USER_FOLD_FLDR_USERS_AND_GROUPS" , "Benutzer und Gruppen" },
        { "LOGINPOL_FOLD_FLDR_LOGIN_POLICIES" , "Login-Richtlinien" },
        { "LOGINMAP_FOLD_FLDR_LOGIN_MAPPINGS" , "Login-Zuordnungen" },
        { "SRUSER_FOLD_FLDR_SQL_REMOTE_USERS" , "SQL Remote-Benutzer" },
        { "MLUSER_FOLD_FLDR_MOBILINK_USERS" , "MobiLink-Benutzer" },
        { "PUB_FOLD_FLDR_PUBLICATIONS" , "Publikationen" },
        { "SRSUB_FOLD_FLDR_SQL_REMOTE_SUBSCRIPTIONS" , "SQL Remote-Subskriptionen" },
        { "MLSUB_FOLD_FLDR_SYNCHRONIZATION_SUBSCRIPTIONS" , "Synchronisationssubskriptionen" },
        { "SYNCPROF_FOLD_FLDR_SYNCHRONIZATION_PROFILES" , "Synchronisationsprofile" },
        { "DBSPACE_FOLD_FLDR_DBSPACES" , "DBSpaces" },
        { "REMSERVER_FOLD_FLDR_REMOTE_SERVERS" , "Fremdserver" },
        { "DIRSERVER_FOLD_FLDR_DIRECTORY_ACCESS_SERVERS" , "Verzeichniszugriffsserver" },
        { "EXTLOGIN_FOLD_FLDR_EXTERNAL_LOGINS" , "Externe Logins" },
        { "WEBSERVICE_FOLD_FLDR_WEB_SERVICES" , "Webdienste" },
        { "MAINTPLAN_FOLD_FLDR_MAINTENANCE_PLANS" , "Wartungspläne" },

        { "TSKL_SERVER" , "Server" },
        { "TSKL_DATABASE_DESIGN" , "Datenbankdesignaufgaben" },
        { "TSKL_DATABASE_MAINTENANCE", "Datenbankwartungsaufgaben" },
        { "TSKL_CONNECTED_DATABASES" , "Verbundene Datenbanken" },
        { "TSKL_OTHER_DATABASES" , "Andere Datenbanken" },
        { "TSKL_OTHER" , "Andere Aufgaben" },
        { "TSKL_DEBUG" , "Fehlersuche" },
        { "TSKL_PROFILE" , "Anwendungsprofilerstellung" },
        { "TSKL_MANAGEMENT" , "Verwaltung" },
        { "TSKL_TABLE_DESIGN" , "Tabellendesign" },
        { "TSKL_VIEW_DESIGN" , "Ansichtsdesign" },
        { "TSKL_INDEX_DESIGN" , "Indexdesign" },
        { "TSKL_TXTINDEX_DESIGN" , "Indexdesign" },
        { "TSKL_TXTCONFIG_DESIGN" , "Textkonfigurationsobjekt-Design" },
        { "TSKL_TRIGGER_DESIGN" , "Triggerdesign" },
        { "TSKL_TRIGGER_PROFILE" , "Triggerprofilerstellung" },
        { "TSKL_SYSTRIG_PROFILE" , "Systemtrigger-Profilerstellung" },
        { "TSKL_PROC_DEBUG" , "Prozedur- und Funktionsfehlersuche" },
        { "TSKL_PROC_DESIGN" , "Prozedur- und Funktionsdesign" },
        { "TSKL_PROC_PROFILE" , "Prozedur- und Funktionsprofilerstellung" },
        { "TSKL_EVENT_DEBUG" , "Ereignisfehlersuche" },
        { "TSKL_EVENT_DESIGN" , "Ereignisdesign" },
        { "TSKL_EVENT_PROFILE" , "Ereignisprofilerstellung" },
        { "TSKL_DOMAIN_DESIGN" , "Domänendesign" },
        { "TSKL_SEQUENCEGEN_DESIGN" , "Sequenzgenerator-Designtasks" },
        { "TSKL_SPATIALREFSYS_DESIGN" , "Designtasks räumlicher Bezugssysteme" },
        { "TSKL_JAVAOBJ_DESIGN" , "Java-Objektdesign" },
        { "TSKL_JAVAPACK_DESIGN" , "Java-Paketdesign" },
        { "TSKL_JAVACLASS_DESIGN" , "Java-Klassendesign" },
        { "TSKL_JARFILE_DESIGN" , "Jar-Dateidesign" },
        { "TSKL_USER_DESIGN" , "Benutzer- und Gruppendesign" },
        { "TSKL_LOGINPOL_DESIGN" , "Login-Richtliniendesign" },
        { "TSKL_LOGINMAP_DESIGN" , "Login-Zuordnungsdesign" },
        { "TSKL_SRUSER_DESIGN" , "SQL Remote-Benutzer" },
        { "TSKL_MLUSER_DESIGN" , "MobiLink-Benutzer" },
        { "TSKL_PUB_DESIGN" , "Publikationsdesign" },
        { "TSKL_SRSUB_DESIGN" , "SQL Remote-Subskriptionsdesign" },
        { "TSKL_MLSUB_DESIGN" , "Synchronisationssubskriptiondesign" },
        { "TSKL_SYNCPROF_DESIGN" , "Synchronisationsprofildesign" },
        { "TSKL_DBSPACE_DESIGN" , "DBSpace-Design" },
        { "TSKL_REMSERVER_DESIGN" , "Fremdserver" },
        { "TSKL_DIRSERVER_DESIGN" , "Verzeichniszugriffsserver" },
        { "TSKL_EXTLOGIN_DESIGN" , "Extern-Logindesign" },
        { "TSKL_WEBSERVICE_DESIGN" , "Webdienst-Design" },
        { "TSKL_MAINTPLAN_DESIGN" , "Wartungsplandesign" },

        /****************************************************
          The resource keys starting with "TASK_" are
          used in multiple task lists
         ****************************************************/

        { "TASK_CREATE_DATABASE" , "Eine Datenbank auf Server '{0}' erstellen" },
        { "TASK_CREATE_TABLE" , "Eine Tabelle erstellen" },
        { "TASK_CREATE_GBLTEMP" , "Eine globale temporäre Tabelle erstellen" },
        { "TASK_CREATE_PROXY" , "Eine Proxy-Tabelle erstellen" },
        { "TASK_CREATE_VIEW" , "Eine Ansicht erstellen" },
        { "TASK_CREATE_INDEX" , "Einen Index erstellen" },
        { "TASK_CREATE_TXTINDEX" , "Einen Textindex erstellen" },
        { "TASK_CREATE_TXTCONFIG" , "Ein Textkonfigurationsobjekt erstellen" },
        { "TASK_CREATE_TRIGGER" , "Einen Trigger erstellen" },
        { "TASK_CREATE_PROC" , "Eine Prozedur erstellen" },
        { "TASK_CREATE_FUNC" , "Eine Funktion erstellen" },
        { "TASK_CREATE_REMPROC" , "Eine entfernte Prozedur erstellen" },
        { "TASK_CREATE_EVENT" , "Ein Ereignis erstellen" },
        { "TASK_CREATE_DOMAIN" , "Eine Domäne erstellen" },
        { "TASK_CREATE_SEQUENCEGEN" , "Sequenzgenerator erstellen" },
        { "TASK_CREATE_SPATIALREFSYS" , "Räumliches Bezugssystem erstellen" },
        { "TASK_CREATE_JAVACLASS" , "Eine Java-Klasse erstellen" },
        { "TASK_CREATE_JARFILE" , "Eine JAR-Datei erstellen" },
        { "TASK_CREATE_USER" , "Einen Benutzer erstellen" },
        { "TASK_CREATE_GROUP" , "Eine Gruppe erstellen" },
        { "TASK_CREATE_LOGINPOL" , "Eine Login-Richtlinie erstellen" },
        { "TASK_CREATE_LOGINMAP" , "Eine Login-Zuordnung erstellen" },
        { "TASK_CREATE_SRUSER" , "Einen SQL Remote-Benutzer erstellen" },
        { "TASK_CREATE_MLUSER" , "Einen MobiLink-Benutzer erstellen" },
        { "TASK_CREATE_PUB" , "Eine Publikation erstellen" },
        { "TASK_CREATE_ARTICLE" , "Einen Artikel erstellen" },
        { "TASK_CREATE_SRSUB" , "Eine SQL Remote-Subskription erstellen" },
        { "TASK_CREATE_MLSUB" , "Eine MobiLink-Subskription erstellen" },
        { "TASK_CREATE_SYNCPROF" , "Synchronisationsprofil erstellen" },
        { "TASK_CREATE_DBSPACE" , "Einen DBSpace erstellen" },
        { "TASK_CREATE_REMSERVER" , "Einen Fremdserver erstellen" },
        { "TASK_CREATE_DIRSERVER" , "Einen Verzeichniszugriffsserver erstellen" },
        { "TASK_CREATE_EXTLOGIN" , "Ein externes Login erstellen" },
        { "TASK_CREATE_WEBSERVICE" , "Einen Webdienst erstellen" },
        { "TASK_CREATE_MAINTPLAN" , "Einen Wartungsplan erstellen" },
        { "TASK_HELP_ON_TABLES" , "Hilfe zu Tabellen" },
        { "TASK_HELP_ON_VIEWS" , "Hilfe zu Ansichten" },
        { "TASK_HELP_ON_INDEXES" , "Hilfe zu Indizes" },
        { "TASK_HELP_ON_TXTINDEXES" , "Hilfe zu Textindizes" },
        { "TASK_HELP_ON_TXTCONFIGS" , "Hilfe zu Textkonfigurationsobjekten" },
        { "TASK_HELP_ON_TRIGGERS" , "Hilfe zu Triggern" },
        { "TASK_HELP_ON_SYSTRIGS" , "Hilfe zu Systemtriggern" },
        { "TASK_HELP_ON_PROCS" , "Hilfe zu Prozeduren und Funktionen" },
        { "TASK_HELP_ON_EVENTS" , "Hilfe zu Ereignissen" },
        { "TASK_HELP_ON_DOMAINS" , "Hilfe zu Domänen" },
        { "TASK_HELP_ON_SEQUENCEGENS" , "Hilfe zu Sequenzgeneratoren" },
        { "TASK_HELP_ON_SPATIALREFSYSS" , "Hilfe zu räumlichen Bezugssystemen" },
        { "TASK_HELP_ON_EXTENVS" , "Hilfe zu externen Umgebungen" },
        { "TASK_HELP_ON_JAVACLASSES" , "Hilfe zu Java-Klassen" },
        { "TASK_HELP_ON_JARFILES" , "Hilfe zu JAR-Dateien" },
        { "TASK_HELP_ON_USERS" , "Hilfe zu Benutzern" },
        { "TASK_HELP_ON_GROUPS" , "Hilfe zu Gruppen" },
        { "TASK_HELP_ON_LOGINPOLS" , "Hilfe zu Login-Richtlinien" },
        { "TASK_HELP_ON_LOGINMAPS" , "Hilfe zu Login-Zuordnungen" },
        { "TASK_HELP_ON_SRUSERS" , "Hilfe zu SQL Remote-Benutzern" },
        { "TASK_HELP_ON_MLUSERS" , "Hilfe zu MobiLink-Benutzern" },
        { "TASK_HELP_ON_PUBS" , "Hilfe zu Publikationen" },
        { "TASK_HELP_ON_ARTICLES" , "Hilfe zu Artikeln" },
        { "TASK_HELP_ON_SRSUBS" , "Hilfe zu SQL Remote-Subskriptionen" },
        { "TASK_HELP_ON_MLSUBS" , "Hilfe zu Synchronisationssubskriptionen" },
        { "TASK_HELP_ON_SYNCPROFS" , "Hilfe zu Synchronisationsprofilen" },
        { "TASK_HELP_ON_DBSPACES" , "Hilfe zu DBSpaces" },
        { "TASK_HELP_ON_REMSERVERS" , "Hilfe zu Fremdservern" },
        { "TASK_HELP_ON_DIRSERVERS" , "Hilfe zu Verzeichniszugriffsservern" },
        { "TASK_HELP_ON_EXTLOGINS" , "Hilfe zu externen Logins" },
        { "TASK_HELP_ON_WEBSERVICES" , "Hilfe zu Webdiensten" },
        { "TASK_HELP_ON_MAINTPLANS" , "Hilfe zu Wartungsplänen" },

        { "TASK_WORK_WITH_SERVER" , "Mit Server '{0}' arbeiten" },
        { "TASK_WORK_WITH_DATABASE" , "Mit Datenbank '{0}' arbeiten" },
        { "TASK_WORK_WITH_TABLE" , "Mit einer anderen Tabelle in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_VIEW" , "Mit einer anderen Ansicht in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_INDEX" , "Mit einem anderen Index in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_TXTINDEX" , "Mit einem anderen Textindex in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_TRIGGER" , "Mit einem anderen Trigger in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_PROC" , "Mit einer anderen Prozedur oder Funktion in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_EVENT" , "Mit einem anderen Ereignis in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_SEQUENCEGEN" , "Mit einem anderen Sequenzgenerator in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_JAVAOBJ" , "Mit einem anderen Java-Objekt in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_USER_OR_GROUP" , "Mit einem anderen Benutzer oder einer anderen Gruppe in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_MLUSER" , "Mit einem anderen MobiLink-Benutzer in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_PUB" , "Mit einer anderen Publikation in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_DBSPACE" , "Mit einem anderen DBSpace in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_REMSERVER" , "Mit einem anderen Fremdserver in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_DIRSERVER" , "Mit einem anderen Verzeichniszugriffsserver in dieser Datenbank arbeiten" },
        { "TASK_WORK_WITH_MAINTPLAN" , "Mit einem anderen Wartungsplan in dieser Datenbank arbeiten" },

        { "TASK_DEBUG_TRIGGER" , "Trigger anzeigen, bei denen Fehlersuche möglich ist" },
        { "TASK_DEBUG_PROC" , "Gespeicherte Prozeduren und Funktionen anzeigen, bei denen Fehlersuche möglich ist" },
        { "TASK_DEBUG_EVENT" , "Ereignisse anzeigen, bei denen Fehlersuche möglich ist" },
        { "TASK_PROFILE_SETTINGS_OFF" , "Profilerstellungseinstellungen für diese Datenbank anzeigen (Profilerstellung ist derzeit aus)" },
        { "TASK_PROFILE_SETTINGS_ON" , "Profilerstellungseinstellungen für diese Datenbank anzeigen (Profilerstellung ist derzeit an)" },
        { "TASK_PROFILE_DATABASE_RESULTS" , "Profilerstellungsinformationen für alle Trigger, Prozeduren, Funktionen und Ereignisse in der Datenbank überprüfen" },
        { "TASK_PROFILE_TRIGGER" , "Trigger anzeigen, bei denen eine Profilerstellung möglich ist" },
        { "TASK_PROFILE_TRIGGER_SET_RESULTS" , "Profilerstellungsinformationen für alle Trigger überprüfen" },
        { "TASK_PROFILE_SYSTRIG" , "Systemtrigger anzeigen, bei denen eine Profilerstellung möglich ist" },
        { "TASK_PROFILE_PROC" , "Gespeicherte Prozeduren und Funktionen anzeigen, bei denen eine Profilerstellung möglich ist" },
        { "TASK_PROFILE_PROC_SET_RESULTS" , "Profilerstellungsinformationen für alle Prozeduren und Funktionen anzeigen" },
        { "TASK_PROFILE_EVENT" , "Ereignisse anzeigen, bei denen eine Profilerstellung möglich ist" },
        { "TASK_PROFILE_EVENT_SET_RESULTS" , "Profilerstellungsinformationen für alle Ereignisse überprüfen" },

        { "TASK_SERVER_START_DATABASE" , "Eine Datenbank auf Server '{0}' starten" },

        { "TASK_DATABASE_CONNECT" , "Mit einer Datenbank verbinden" },
        { "TASK_DATABASE_CONNECT_ANOTHER" , "Mit einer anderen Datenbank verbinden" },
        { "TASK_DATABASE_EXAMINE_ER_DIAGRAM" , "Das ER-Diagramm für diese Datenbank überprüfen" },
        { "TASK_DATABASE_MAINT_VALIDATE" , "Den Datenbankinhalt validieren" },
        { "TASK_DATABASE_MAINT_BACKUP" , "Eine Sicherung erstellen" },
        { "TASK_DATABASE_MAINT_IMAGE_BACKUP" , "Sicherungskopien erstellen" },

        { "TASK_TABLE_ADD_COLUMN" , "Dieser Tabelle eine Spalte hinzufügen" },
        { "TASK_TABLE_ADD_INDEX" , "Index dieser Tabelle hinzufügen" },
        { "TASK_TABLE_EXAMINE_EDIT_DATA" , "Die Daten in dieser Tabelle überprüfen" },

        { "TASK_VIEW_EXAMINE_DATA" , "Die Daten in dieser Ansicht überprüfen" },

        { "TASK_PROC_EXECUTE_FROM_ISQL" , "Von Interactive SQL aus ausführen" },

        { "TASK_EVENT_TRIGGER" , "Das Ereignis auslösen" },

        { "TASK_DBSPACE_PREALLOCATE" , "Speicherplatz für diesen DBSpace vorbelegen" },

        { "TASK_REMSERVER_TEST_CONNECTION" , "Die Verbindung zu diesem Fremdserver testen" },

        { "TASK_MAINTPLAN_RUN" , "Diesen Wartungsplan jetzt ausführen" },

        { "TASK_HOME" , "Startseite" },
        { "TASK_DATABASE_ON_SERVER" , "{0} auf Server '{1}'" },

        { "TASK_PLUGIN_DESIGN" , "Schema anzeigen und bearbeiten oder eine Datenbank warten" },
        { "TASK_PLUGIN_DEBUG" , "Debug von Prozeduren, Funktionen, Triggern und Ereignissen in einer Datenbank" },
        { "TASK_PLUGIN_PROFILE" , "Profilerstellung einer Datenbankanwendung" },
        { "TASK_OTHER_SA" , "Andere SQL Anywhere-Aufgaben" },
        { "TASK_SA_HELP" , "Hilfe zu SQL Anywhere" },

        /****************************************************
          The resource keys starting with "TOTD_" are
          used in the Tip of the Day dialog
         ****************************************************/

        { "TOTD_PROFILE_MODE" , "Der Modus 'Anwendungsprofilerstellung' unterstützt Sie dabei, die Performance einer Datenbank zu verbessern." },
        { "TOTD_DEADLOCKS_DETAILS" , "Das Datenbankregister 'Deadlocks' zeigt Details zu den aufgetretenen Deadlocks an. Um Deadlock-Informationen aufzuzeichnen, aktivieren Sie diese Option in den Eigenschaften der Datenbank." },
        { "TOTD_ER_DIAGRAM_DETAILS" , "Das neue Datenbankregister 'ER-Diagramm' ermöglicht es Ihnen, das ER-Diagramm für die Datenbank zu überprüfen." },
        { "TOTD_EVENT_SCHEDULES_DETAILS" , "Das Ereignisregister 'Zeitpläne' zeigt an, wann ein Ereignis das nächste Mal auslösen wird." },
        { "TOTD_TEXT_COMPLETION" , "Kontexthervorhebende SQL-Editoren (in Interactive SQL und im SQL Anywhere-Plug-In zu finden) haben jetzt eine Textvervollständigungsfunktion, die Sie bei der Erstellung von SQL-Anweisungen unterstützt." },
        { "TOTD_SEARCH_DB" , "Sie können nunmehr eine Datenbank nach einem Objektnamen oder einer Zeichenfolge im SQL-Code eines Datenbankobjekts durchsuchen." },
        { "TOTD_CONNECT_TOOLS" , "Das Dialogfeld 'Verbinden' enthält jetzt die Schaltfläche 'Extras' mit nützlichen Funktionen: 'Verbindung testen' testet, ob mit den Eingaben im Dialogfeld eine Verbindung erfolgreich geöffnet werden kann, und zeigt Debug-Informationen über die Verwendung der Verbindungsparameter zum Suchen des Datenbankservers an. 'Windows Mobile Proxy-Port einrichten' unterstützt Sie dabei, einen TCP/IP-Port-Redirector zum Verbinden mit Windows Mobile-Datenbanken einzurichten (wenn Windows Mobile-Dienste installiert sind). 'Verbindungszeichenfolge in Zwischenablage kopieren' übernimmt die Informationen im Dialogfeld und kopiert sie in die Zwischenablage. Und 'Als ODBC-Datenquelle speichern' übernimmt die Informationen aus dem Dialogfeld und erstellt eine ODBC-Datenquelle mit diesen Informationen." },
        { "TOTD_MAINTENANCE_PLAN" , "Mit der Funktion 'Wartungsplan' können Sie geplante Validierungen und Sicherungen Ihrer Datenbank definieren und ausführen." },
        { "TOTD_INDEXES_FOLDER" , "Der Ordner 'Indizes' ermöglicht es Ihnen, alle Indizes in der Datenbank, einschließlich Primär- und Fremdschlüsselindizes, sowie Eindeutigkeits-Integritätsregeln anzuzeigen." },
        { "TOTD_TABLE_EDIT_UNDO" , "Mit dem Tabelleneditor können Sie nunmehr Änderungen an einer Tabelle spaltenweise rückgängig machen." },
        { "TOTD_CONSTRAINTS_TAB" , "Die Registerkarte 'Integritätsregeln' zeigt alle Primär- und Fremdschlüssel-Integritätsregeln, Eindeutigkeits-Integritätsregeln sowie Tabellen- und Spalten-Prüf-Integritätsregeln an." },
        { "TOTD_NEW_CONNECT_TOOLS" , "Das Dialogfeld 'Verbinden' enthält zwei neue Funktionen: 'Als ODBC-Datenquelle speichern' und 'Verbindungszeichenfolge in Zwischenablage kopieren'." },
        { "TOTD_GENERATE_DATABASE_DOCS" , "Sie können nun mit einem Assistenten eine Dokumentation für Ihre Datenbank erstellen." },
        { "TOTD_LOGIN_POLICIES" , "SQL Anywhere unterstützt nun Login-Richtlinien. Eine Login-Richtlinie besteht aus einer Reihe von Optionen, die Regeln für einen oder mehrere Benutzer definieren." },
        { "TOTD_FULL_TEXT_SEARCH" , "SQL Anywhere unterstützt jetzt die Volltextsuche. Bei der Volltextsuche kann ein Suchbegriff (Wort) in einer Datenbank rasch gefunden werden. Die Volltextsuche unterscheidet sich von der Suche mit Prädikaten wie LIKE, REGEXP und SIMILAR TO dadurch, dass sie auf Suchbegriffen basiert, einen Textindex verwendet und nicht Tabellen durchsucht." },
        { "TOTD_REGULAR_EXPRESSIONS" , "SQL Anywhere unterstützt jetzt reguläre Ausdrücke. Mit regulären Ausdrücken können Sie für die Suche in Zeichendaten komplizierte Suchmuster verwenden." },
        { "TOTD_AUDITING" , "Sie können jetzt Audit-Daten für eine Datenbank anzeigen." },
        { "TOTD_DEBUG_USERS" , "Wenn Sie auf den Debug-Modus umschalten, können Sie festlegen, für welche Benutzer Sie den Debug durchführen möchten." },
        { "TOTD_INDENT_AND_COMMENTS" , "Wenn Sie den SQL-Code für eine Ansicht, einen Trigger, eine Prozedur, eine Funktion oder ein Ereignis bearbeiten, können Sie Tastenkürzel verwenden, um den Einzug des Programmcodes zu erweitern oder zu reduzieren. Außerdem sind Tastenkürzel zum Hinzufügen und Entfernen von Bindestrich- und Schrägstrich-Kommentarzeichen verfügbar." },
        { "TOTD_IMMEDIATE_MATVIEWS" , "Sie können jetzt materialisierte Ansichten konfigurieren, die sofort aktualisiert werden, wenn Daten in den Basistabellen geändert werden und sich die Änderungen auf die Daten in der materialisierten Ansicht auswirken." },
        { "TOTD_AES256_ENCRYPTION" , "SQL Anywhere unterstützt jetzt die 256-Bit-AES-Verschlüsselung." },
        { "TOTD_EXTERNAL_ENVS" , "SQL Anywhere unterstützt außer Java jetzt auch fünf weitere externe Umgebungen: Perl, PHP, CLR (.NET Common Language Runtime), C_ESQL (Embedded SQL) und C_ODBC." },

        /****************************************************
          The resource keys starting with "SERVER_TABP_" are
          used in the server table page
         ****************************************************/

        { "SERVER_TABP_SORT_MENU_NAME" , "&Name" },
        { "SERVER_TABP_TBLH_ABRV_NAME" , "" },
        { "SERVER_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "SERVER_TABP_TBLH_ABRV_TYPE" , "" },
        { "SERVER_TABP_SORT_MENU_PRODUCT" , "&Produkt" },
        { "SERVER_TABP_TBLH_ABRV_PRODUCT" , "" },
        { "SERVER_TABP_SORT_MENU_VERSION" , "&Version" },
        { "SERVER_TABP_TBLH_ABRV_VERSION" , "" },
        { "SERVER_TABP_SORT_MENU_COMPUTER" , "&Computer" },
        { "SERVER_TABP_TBLH_ABRV_COMPUTER" , "" },
        { "SERVER_TABP_SORT_MENU_OPERATING_SYSTEM" , "&Betriebssystem" },
        { "SERVER_TABP_TBLH_ABRV_OPERATING_SYSTEM" , "" },
        { "SERVER_TABP_SORT_MENU_OPERATING_SYSTEM_VERSION" , "Betriebssystemve&rsion" },
        { "SERVER_TABP_TBLH_ABRV_OPERATING_SYSTEM_VERSION" , "" },

        /****************************************************
          The resource keys starting with "CONNUSER_TABP_" are
          used in the connected users table page
         ****************************************************/

        { "CONNUSER_TABP_SORT_MENU_CONNECTION_ID" , "Ve&rbindungs-ID" },
        { "CONNUSER_TABP_TBLH_ABRV_CONNECTION_ID" , "Verb.-ID" },
        { "CONNUSER_TABP_SORT_MENU_DATABASE" , "&Datenbank" },
        { "CONNUSER_TABP_TBLH_ABRV_DATABASE" , "" },
        { "CONNUSER_TABP_SORT_MENU_USER" , "&Benutzer" },
        { "CONNUSER_TABP_TBLH_ABRV_USER" , "" },
        { "CONNUSER_TABP_SORT_MENU_CONNECTION_NAME" , "V&erbindungsname" },
        { "CONNUSER_TABP_TBLH_ABRV_CONNECTION_NAME" , "Verb.-Name" },
        { "CONNUSER_TABP_SORT_MENU_COMMUNICATION_LINK" , "&Kommunikationsverbindung" },
        { "CONNUSER_TABP_TBLH_ABRV_COMMUNICATION_LINK" , "Komm.-Verbindung" },
        { "CONNUSER_TABP_SORT_MENU_NODE_ADDRESS" , "Knoten&adresse" },
        { "CONNUSER_TABP_TBLH_ABRV_NODE_ADDRESS" , "" },
        { "CONNUSER_TABP_SORT_MENU_LAST_REQUEST_TYPE" , "T&yp der letzten Anforderung" },
        { "CONNUSER_TABP_TBLH_ABRV_LAST_REQUEST_TYPE" , "" },
        { "CONNUSER_TABP_SORT_MENU_LAST_REQUEST_TIME" , "&Zeit der letzten Anforderung" },
        { "CONNUSER_TABP_TBLH_ABRV_LAST_REQUEST_TIME" , "" },
        { "CONNUSER_TABP_SORT_MENU_BLOCKED_ON_CONNECTION" , "Bl&ockiert an Verbindung" },
        { "CONNUSER_TABP_TBLH_ABRV_BLOCKED_ON_CONNECTION" , "Block. an Verb." },

        /****************************************************
          The resource keys starting with "SERVERSTAT_TABP_" are
          used in the server statistics table page
         ****************************************************/

        { "SERVERSTAT_TABP_SORT_MENU_NAME" , "&Name" },
        { "SERVERSTAT_TABP_TBLH_ABRV_NAME" , "" },
        { "SERVERSTAT_TABP_SORT_MENU_DESCRIPTION" , "Be&schreibung" },
        { "SERVERSTAT_TABP_TBLH_ABRV_DESCRIPTION" , "" },

        /****************************************************
          The resource keys starting with "DATABASE_TABP_" are
          used in the database table page
         ****************************************************/

        { "DATABASE_TABP_SORT_MENU_NAME" , "&Name" },
        { "DATABASE_TABP_TBLH_ABRV_NAME" , "" },
        { "DATABASE_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "DATABASE_TABP_TBLH_ABRV_TYPE" , "" },
        { "DATABASE_TABP_SORT_MENU_ID" , "&ID" },
        { "DATABASE_TABP_TBLH_ABRV_ID" , "" },
        { "DATABASE_TABP_SORT_MENU_CAPABILITY_ID" , "Funktionalitäts-&ID" },
        { "DATABASE_TABP_TBLH_ABRV_CAPABILITY_ID" , "" },
        { "DATABASE_TABP_SORT_MENU_JAVA_LOCATION" , "&Java-Speicherort" },
        { "DATABASE_TABP_TBLH_ABRV_JAVA_LOCATION" , "" },
        { "DATABASE_TABP_SORT_MENU_JAVA_MAIN_USERID" , "Java-&Hauptbenutzer" },
        { "DATABASE_TABP_TBLH_ABRV_JAVA_MAIN_USERID" , "" },
        { "DATABASE_TABP_SORT_MENU_PAGE_SIZE" , "&Seitengröße" },
        { "DATABASE_TABP_TBLH_ABRV_PAGE_SIZE" , "" },
        { "DATABASE_TABP_SORT_MENU_DATABASE_FILE" , "&Datenbankdatei" },
        { "DATABASE_TABP_TBLH_ABRV_DATABASE_FILE" , "" },
        { "DATABASE_TABP_SORT_MENU_LOG_FILE" , "&Logdatei" },
        { "DATABASE_TABP_TBLH_ABRV_LOG_FILE" , "" },
        { "DATABASE_TABP_SORT_MENU_MIRROR_LOG_FILE" , "Lo&gspiegeldatei" },
        { "DATABASE_TABP_TBLH_ABRV_MIRROR_LOG_FILE" , "" },
        { "DATABASE_TABP_SORT_MENU_TEMP_FILE" , "Te&mporäre Datei" },
        { "DATABASE_TABP_TBLH_ABRV_TEMP_FILE" , "" },
        { "DATABASE_TABP_SORT_MENU_USER" , "&Benutzer" },
        { "DATABASE_TABP_TBLH_ABRV_USER" , "" },
        { "DATABASE_TABP_SORT_MENU_CONNECTION_ID" , "Ve&rbindungs-ID" },
        { "DATABASE_TABP_TBLH_ABRV_CONNECTION_ID" , "Verb.-ID" },
        { "DATABASE_TABP_SORT_MENU_CONNECTION_NAME" , "V&erbindungsname" },
        { "DATABASE_TABP_TBLH_ABRV_CONNECTION_NAME" , "Verb.-Name" },
        { "DATABASE_TABP_SORT_MENU_COMMUNICATION_LINK" , "&Kommunikationsverbindung" },
        { "DATABASE_TABP_TBLH_ABRV_COMMUNICATION_LINK" , "Komm.-Verbindung" },
        { "DATABASE_TABP_SORT_MENU_TOTAL_CONNECTIONS" , "Anzahl von Verbind&ungen" },
        { "DATABASE_TABP_TBLH_ABRV_TOTAL_CONNECTIONS" , "Anz.Verb." },

        /****************************************************
          The resource keys starting with "TABLEPAGEUSAGE_TABP_" are
          used in the table page usage table page
         ****************************************************/

        { "TABLEPAGEUSAGE_TABP_SORT_MENU_NAME" , "&Name" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_NAME" , "" },
        { "TABLEPAGEUSAGE_TABP_SORT_MENU_ID" , "&ID" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_ID" , "" },
        { "TABLEPAGEUSAGE_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "TABLEPAGEUSAGE_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_OWNER" , "" },
        { "TABLEPAGEUSAGE_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "TABLEPAGEUSAGE_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_TYPE" , "" },
        { "TABLEPAGEUSAGE_TABP_SORT_MENU_TABLE_PAGES_COUNT" , "&Anzahl der Tabellenseiten" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_TABLE_PAGES_COUNT" , "Anz. T-S." },
        { "TABLEPAGEUSAGE_TABP_SORT_MENU_TABLE_PAGES_PCT_USED" , "&Prozent der benutzten Tabellenseiten" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_TABLE_PAGES_PCT_USED" , "% T ben." },
        { "TABLEPAGEUSAGE_TABP_SORT_MENU_INDEX_PAGES_COUNT" , "Anzahl der Inde&xseiten" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_INDEX_PAGES_COUNT" , "Ind.seit." },
        { "TABLEPAGEUSAGE_TABP_SORT_MENU_INDEX_PAGES_PCT_USED" , "Pr&ozent der benutzten Indexseiten" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_INDEX_PAGES_PCT_USED" , "% Ix. ben." },
        { "TABLEPAGEUSAGE_TABP_SORT_MENU_PERCENT_OF_FILE" , "P&rozent der Datei" },
        { "TABLEPAGEUSAGE_TABP_TBLH_ABRV_PERCENT_OF_FILE" , "% Datei" },

        /****************************************************
          The resource keys starting with "TABLELOCK_TABP_" are
          used in the table locks table page
         ****************************************************/

        { "TABLELOCK_TABP_SORT_MENU_CONNECTION_NAME" , "Verb&indungsname" },
        { "TABLELOCK_TABP_TBLH_ABRV_CONNECTION_NAME" , "Verb.-Name" },
        { "TABLELOCK_TABP_SORT_MENU_CONNECTION_ID" , "Ve&rbindungs-ID" },
        { "TABLELOCK_TABP_TBLH_ABRV_CONNECTION_ID" , "Verb.-ID" },
        { "TABLELOCK_TABP_SORT_MENU_USER" , "&Benutzer" },
        { "TABLELOCK_TABP_TBLH_ABRV_USER" , "" },
        { "TABLELOCK_TABP_SORT_MENU_TABLE_TYPE" , "&Tabellentyp" },
        { "TABLELOCK_TABP_TBLH_ABRV_TABLE_TYPE" , "" },
        { "TABLELOCK_TABP_SORT_MENU_TABLE" , "T&abelle" },
        { "TABLELOCK_TABP_TBLH_ABRV_TABLE" , "" },
        { "TABLELOCK_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "TABLELOCK_TABP_TBLH_ABRV_OWNER" , "" },
        { "TABLELOCK_TABP_SORT_MENU_INDEX_ID" , "Inde&x-ID" },
        { "TABLELOCK_TABP_TBLH_ABRV_INDEX_ID" , "" },
        { "TABLELOCK_TABP_SORT_MENU_LOCK_CLASS" , "S&perrenklasse" },
        { "TABLELOCK_TABP_TBLH_ABRV_LOCK_CLASS" , "" },
        { "TABLELOCK_TABP_SORT_MENU_LOCK_DURATION" , "Sperrenda&uer" },
        { "TABLELOCK_TABP_TBLH_ABRV_LOCK_DURATION" , "" },
        { "TABLELOCK_TABP_SORT_MENU_LOCK_TYPE" , "Sperrent&yp" },
        { "TABLELOCK_TABP_TBLH_ABRV_LOCK_TYPE" , "" },
        { "TABLELOCK_TABP_SORT_MENU_ROW_ID" , "Zei&len-ID" },
        { "TABLELOCK_TABP_TBLH_ABRV_ROW_ID" , "" },

        /****************************************************
          The resource keys starting with "FRAGMENT_TABP_" are
          used in the fragment page
         ****************************************************/

        { "FRAGMENT_TABP_SORT_MENU_OBJECT_NAME" , "Ob&jektname" },
        { "FRAGMENT_TABP_TBLH_ABRV_OBJECT_NAME" , "" },
        { "FRAGMENT_TABP_SORT_MENU_TABLE_ID" , "Tabe&llen-ID" },
        { "FRAGMENT_TABP_TBLH_ABRV_TABLE_ID" , "" },
        { "FRAGMENT_TABP_SORT_MENU_OBJECT_OWNER" , "Objekt&eigentümer" },
        { "FRAGMENT_TABP_TBLH_ABRV_OBJECT_OWNER" , "" },
        { "FRAGMENT_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "FRAGMENT_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "FRAGMENT_TABP_SORT_MENU_INDEX_NAME" , "&Index" },
        { "FRAGMENT_TABP_TBLH_ABRV_INDEX_NAME" , "" },
        { "FRAGMENT_TABP_SORT_MENU_INDEX_ID" , "Inde&x-ID" },
        { "FRAGMENT_TABP_TBLH_ABRV_INDEX_ID" , "" },
        { "FRAGMENT_TABP_SORT_MENU_PHYSICAL_INDEX_ID" , "ID des &physischen Indexes" },
        { "FRAGMENT_TABP_TBLH_ABRV_PHYSICAL_INDEX_ID" , "Phys.-ID" },
        { "FRAGMENT_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "FRAGMENT_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "FRAGMENT_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "FRAGMENT_TABP_TBLH_ABRV_TYPE" , "" },
        { "FRAGMENT_TABP_SORT_MENU_DBSPACE" , "&DBSpace" },
        { "FRAGMENT_TABP_TBLH_ABRV_DBSPACE" , "" },
        { "FRAGMENT_TABP_SORT_MENU_MAIN_PAGE_COUNT" , "Anzahl von &Hauptseiten" },
        { "FRAGMENT_TABP_TBLH_ABRV_MAIN_PAGE_COUNT" , "Anz. Hauptseiten" },
        { "FRAGMENT_TABP_SORT_MENU_EXT_PAGE_COUNT" , "Anzahl der Er&weiterungsseiten" },
        { "FRAGMENT_TABP_TBLH_ABRV_EXT_PAGE_COUNT" , "Anz. Erw.-Seiten" },

        /****************************************************
          The resource keys starting with "CONTENTS_TABP_" are
          used in the contents page
         ****************************************************/

        { "CONTENTS_TABP_SORT_MENU_FOLDERS" , "&Ordner" },
        { "CONTENTS_TABP_TBLH_ABRV_FOLDERS" , "" },

        /****************************************************
          The resource keys starting with "TABLE_TABP_" are
          used in the table table page
         ****************************************************/

        { "TABLE_TABP_SORT_MENU_NAME" , "&Name" },
        { "TABLE_TABP_TBLH_ABRV_NAME" , "" },
        { "TABLE_TABP_SORT_MENU_ID" , "&ID" },
        { "TABLE_TABP_TBLH_ABRV_ID" , "" },
        { "TABLE_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "TABLE_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "TABLE_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "TABLE_TABP_TBLH_ABRV_OWNER" , "" },
        { "TABLE_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "TABLE_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "TABLE_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "TABLE_TABP_TBLH_ABRV_TYPE" , "" },
        { "TABLE_TABP_SORT_MENU_DBSPACE" , "&DBSpace" },
        { "TABLE_TABP_TBLH_ABRV_DBSPACE" , "" },
        { "TABLE_TABP_SORT_MENU_COMMIT_ACTION" , "&Commit-Aktion" },
        { "TABLE_TABP_TBLH_ABRV_COMMIT_ACTION" , "" },
        { "TABLE_TABP_SORT_MENU_SHARED" , "Gemeinsam gen&utzt" },
        { "TABLE_TABP_TBLH_ABRV_SHARED" , "" },
        { "TABLE_TABP_SORT_MENU_REMOTE_LOCATION" , "Ent&fernter Standort" },
        { "TABLE_TABP_TBLH_ABRV_REMOTE_LOCATION" , "" },
        { "TABLE_TABP_SORT_MENU_DIRECTORY_ACCESS_SERVER" , "&Verzeichniszugriffsserver" },
        { "TABLE_TABP_TBLH_ABRV_DIRECTORY_ACCESS_SERVER" , "" },
        { "TABLE_TABP_SORT_MENU_SUBDIRECTORY" , "Unte&rverzeichnis" },
        { "TABLE_TABP_TBLH_ABRV_SUBDIRECTORY" , "" },
        { "TABLE_TABP_SORT_MENU_SCHEMA_CHANGE_ACTIVE" , "Sc&hemaänderung aktiv" },
        { "TABLE_TABP_TBLH_ABRV_SCHEMA_CHANGE_ACTIVE" , "" },
        { "TABLE_TABP_SORT_MENU_REPLICATING" , "Repli&kation" },
        { "TABLE_TABP_TBLH_ABRV_REPLICATING" , "" },
        { "TABLE_TABP_SORT_MENU_ENCRYPTED" , "Versc&hlüsselt" },
        { "TABLE_TABP_TBLH_ABRV_ENCRYPTED" , "" },
        { "TABLE_TABP_SORT_MENU_PERCENT_FREE" , "Pro&zent freier Speicherplatz" },
        { "TABLE_TABP_TBLH_ABRV_PERCENT_FREE" , "% frei" },
        { "TABLE_TABP_SORT_MENU_APPROXIMATE_ROW_COUNT" , "Ungefähre &Anzahl von Zeilen" },
        { "TABLE_TABP_TBLH_ABRV_APPROXIMATE_ROW_COUNT" , "Ca. Zeil.anz." },
        { "TABLE_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "TABLE_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "COLUMN_TABP_" are
          used in the column table page
         ****************************************************/

        { "COLUMN_TABP_SORT_MENU_PRIMARY_KEY" , "&Primärschlüssel" },
        { "COLUMN_TABP_TBLH_ABRV_PRIMARY_KEY" , "PSch" },
        { "COLUMN_TABP_SORT_MENU_NAME" , "&Name" },
        { "COLUMN_TABP_TBLH_ABRV_NAME" , "" },
        { "COLUMN_TABP_SORT_MENU_ID" , "&ID" },
        { "COLUMN_TABP_TBLH_ABRV_ID" , "" },
        { "COLUMN_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "COLUMN_TABP_TBLH_ABRV_OBJECT_ID" , "Obj.-ID" },
        { "COLUMN_TABP_SORT_MENU_DATA_TYPE" , "&Datentyp" },
        { "COLUMN_TABP_TBLH_ABRV_DATA_TYPE" , "" },
        { "COLUMN_TABP_SORT_MENU_SIZE" , "&Größe" },
        { "COLUMN_TABP_TBLH_ABRV_SIZE" , "" },
        { "COLUMN_TABP_SORT_MENU_SCALE" , "De&zimalstellen" },
        { "COLUMN_TABP_TBLH_ABRV_SCALE" , "" },
        { "COLUMN_TABP_SORT_MENU_COMPRESSED" , "&Komprimiert" },
        { "COLUMN_TABP_TBLH_ABRV_COMPRESSED" , "Komp." },
        { "COLUMN_TABP_SORT_MENU_ALLOWS_NULL" , "&Nullwerte zulassen" },
        { "COLUMN_TABP_TBLH_ABRV_ALLOWS_NULL" , "Null" },
        { "COLUMN_TABP_SORT_MENU_UNIQUE" , "Einde&utig" },
        { "COLUMN_TABP_TBLH_ABRV_UNIQUE" , "Eind." },
        { "COLUMN_TABP_SORT_MENU_VALUE" , "&Wert" },
        { "COLUMN_TABP_TBLH_ABRV_VALUE" , "" },
        { "COLUMN_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "COLUMN_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "VIEW_TABP_" are
          used in the view table page
         ****************************************************/

        { "VIEW_TABP_SORT_MENU_NAME" , "&Name" },
        { "VIEW_TABP_TBLH_ABRV_NAME" , "" },
        { "VIEW_TABP_SORT_MENU_ID" , "&ID" },
        { "VIEW_TABP_TBLH_ABRV_ID" , "" },
        { "VIEW_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "VIEW_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "VIEW_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "VIEW_TABP_TBLH_ABRV_OWNER" , "" },
        { "VIEW_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "VIEW_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "VIEW_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "VIEW_TABP_TBLH_ABRV_TYPE" , "" },
        { "VIEW_TABP_SORT_MENU_STATUS" , "&Status" },
        { "VIEW_TABP_TBLH_ABRV_STATUS" , "" },
        { "VIEW_TABP_SORT_MENU_INITIALIZED" , "&Initialisiert" },
        { "VIEW_TABP_TBLH_ABRV_INITIALIZED" , "" },
        { "VIEW_TABP_SORT_MENU_REFRESH_TYPE" , "A&ktualisierungstyp" },
        { "VIEW_TABP_TBLH_ABRV_REFRESH_TYPE" , "" },
        { "VIEW_TABP_SORT_MENU_IMMEDIATE_COMPATIBLE" , "K&ompatibel mit sofortiger Aktualisierung" },
        { "VIEW_TABP_TBLH_ABRV_IMMEDIATE_COMPATIBLE" , "Sofortaktualisierung" },
        { "VIEW_TABP_SORT_MENU_LAST_REFRESH_TIME" , "&Zeitpunkt der letzten Aktualisierung" },
        { "VIEW_TABP_TBLH_ABRV_LAST_REFRESH_TIME" , "" },
        { "VIEW_TABP_SORT_MENU_KNOWN_STALE_TIME" , "Bekann&ter Zeitpunkt für veraltete Ansicht" },
        { "VIEW_TABP_TBLH_ABRV_KNOWN_STALE_TIME" , "" },
        { "VIEW_TABP_SORT_MENU_USED_IN_OPTIMIZATION" , "In der Optimierung &verwendet" },
        { "VIEW_TABP_TBLH_ABRV_USED_IN_OPTIMIZATION" , "Opt." },
        { "VIEW_TABP_SORT_MENU_DBSPACE" , "&DBSpace" },
        { "VIEW_TABP_TBLH_ABRV_DBSPACE" , "" },
        { "VIEW_TABP_SORT_MENU_ENCRYPTED" , "Versc&hlüsselt" },
        { "VIEW_TABP_TBLH_ABRV_ENCRYPTED" , "" },
        { "VIEW_TABP_SORT_MENU_PERCENT_FREE" , "Pro&zent freier Speicherplatz" },
        { "VIEW_TABP_TBLH_ABRV_PERCENT_FREE" , "% frei" },
        { "VIEW_TABP_SORT_MENU_APPROXIMATE_ROW_COUNT" , "Ungefähre &Anzahl von Zeilen" },
        { "VIEW_TABP_TBLH_ABRV_APPROXIMATE_ROW_COUNT" , "Ca. Zeil.anz." },
        { "VIEW_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "VIEW_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "VIEWCOL_TABP_" are
          used in the view column table page
         ****************************************************/

        { "VIEWCOL_TABP_SORT_MENU_NAME" , "&Name" },
        { "VIEWCOL_TABP_TBLH_ABRV_NAME" , "" },
        { "VIEWCOL_TABP_SORT_MENU_ID" , "&ID" },
        { "VIEWCOL_TABP_TBLH_ABRV_ID" , "" },
        { "VIEWCOL_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "VIEWCOL_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "VIEWCOL_TABP_SORT_MENU_DATA_TYPE" , "&Datentyp" },
        { "VIEWCOL_TABP_TBLH_ABRV_DATA_TYPE" , "" },
        { "VIEWCOL_TABP_SORT_MENU_ALLOWS_NULL" , "Null&werte zulassen" },
        { "VIEWCOL_TABP_TBLH_ABRV_ALLOWS_NULL" , "" },
        { "VIEWCOL_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "VIEWCOL_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "VIEWDEP_TABP_" are
          used in the view dependency table page
         ****************************************************/

        { "VIEWDEP_TABP_SORT_MENU_NAME" , "&Name" },
        { "VIEWDEP_TABP_TBLH_ABRV_NAME" , "" },
        { "VIEWDEP_TABP_SORT_MENU_ID" , "&ID" },
        { "VIEWDEP_TABP_TBLH_ABRV_ID" , "" },
        { "VIEWDEP_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "VIEWDEP_TABP_TBLH_ABRV_OWNER" , "" },
        { "VIEWDEP_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "VIEWDEP_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "VIEWDEP_TABP_SORT_MENU_VIEW_TYPE" , "Ansichts&typ" },
        { "VIEWDEP_TABP_TBLH_ABRV_VIEW_TYPE" , "" },
        { "VIEWDEP_TABP_SORT_MENU_OBJECT_TYPE" , "Ob&jekttyp" },
        { "VIEWDEP_TABP_TBLH_ABRV_OBJECT_TYPE" , "" },
        { "VIEWDEP_TABP_SORT_MENU_REFERENCED_COLUMNS" , "Re&ferenzierte Spalten" },
        { "VIEWDEP_TABP_TBLH_ABRV_REFERENCED_COLUMNS" , "" },
        { "VIEWDEP_TABP_SORT_MENU_DEPENDENCY_TYPE" , "Abhängigkeitst&yp" },
        { "VIEWDEP_TABP_TBLH_ABRV_DEPENDENCY_TYPE" , "" },

        /****************************************************
          The resource keys starting with "INDEX_TABP_" are
          used in the index table page
         ****************************************************/

        { "INDEX_TABP_SORT_MENU_NAME" , "&Name" },
        { "INDEX_TABP_TBLH_ABRV_NAME" , "" },
        { "INDEX_TABP_SORT_MENU_ID" , "&ID" },
        { "INDEX_TABP_TBLH_ABRV_ID" , "" },
        { "INDEX_TABP_SORT_MENU_PHYSICAL_INDEX_ID" , "ID des &physischen Indexes" },
        { "INDEX_TABP_TBLH_ABRV_PHYSICAL_INDEX_ID" , "Phys.-ID" },
        { "INDEX_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "INDEX_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "INDEX_TABP_SORT_MENU_INDEX" , "&Index" },
        { "INDEX_TABP_TBLH_ABRV_INDEX" , "" },
        { "INDEX_TABP_SORT_MENU_CONSTRAINT" , "Integ&ritätsregel" },
        { "INDEX_TABP_TBLH_ABRV_CONSTRAINT" , "" },
        { "INDEX_TABP_SORT_MENU_INDEX_ID" , "Inde&x-ID" },
        { "INDEX_TABP_TBLH_ABRV_INDEX_ID" , "" },
        { "INDEX_TABP_SORT_MENU_CONSTRAINT_ID" , "In&tegritätsregel-ID" },
        { "INDEX_TABP_TBLH_ABRV_CONSTRAINT_ID" , "" },
        { "INDEX_TABP_SORT_MENU_OBJECT_NAME" , "Ob&jektname" },
        { "INDEX_TABP_TBLH_ABRV_OBJECT_NAME" , "" },
        { "INDEX_TABP_SORT_MENU_TABLE" , "T&abelle" },
        { "INDEX_TABP_TBLH_ABRV_TABLE" , "" },
        { "INDEX_TABP_SORT_MENU_TABLE_ID" , "Tabe&llen-ID" },
        { "INDEX_TABP_TBLH_ABRV_TABLE_ID" , "" },
        { "INDEX_TABP_SORT_MENU_OBJECT_OWNER" , "Objekt&eigentümer" },
        { "INDEX_TABP_TBLH_ABRV_OBJECT_OWNER" , "" },
        { "INDEX_TABP_SORT_MENU_TABLE_OWNER" , "Tabellen&eigentümer" },
        { "INDEX_TABP_TBLH_ABRV_TABLE_OWNER" , "" },
        { "INDEX_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "INDEX_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "INDEX_TABP_SORT_MENU_OBJECT_TYPE" , "Objektt&yp" },
        { "INDEX_TABP_TBLH_ABRV_OBJECT_TYPE" , "" },
        { "INDEX_TABP_SORT_MENU_INDEX_TYPE" , "Indext&yp" },
        { "INDEX_TABP_TBLH_ABRV_INDEX_TYPE" , "" },
        { "INDEX_TABP_SORT_MENU_CONSTRAINT_TYPE" , "Integritätsregelt&yp" },
        { "INDEX_TABP_TBLH_ABRV_CONSTRAINT_TYPE" , "" },
        { "INDEX_TABP_SORT_MENU_UNIQUE" , "Einde&utig" },
        { "INDEX_TABP_TBLH_ABRV_UNIQUE" , "" },
        { "INDEX_TABP_SORT_MENU_NULLS_DISTINCT" , "Nullwerte &distinct" },
        { "INDEX_TABP_TBLH_ABRV_NULLS_DISTINCT" , "" },
        { "INDEX_TABP_SORT_MENU_COLUMNS" , "&Spalten" },
        { "INDEX_TABP_TBLH_ABRV_COLUMNS" , "" },
        { "INDEX_TABP_SORT_MENU_PRIMARY_INDEX" , "&Primärer Index" },
        { "INDEX_TABP_TBLH_ABRV_PRIMARY_INDEX" , "" },
        { "INDEX_TABP_SORT_MENU_PRIMARY_CONSTRAINT" , "&Primäre Integritätsregel" },
        { "INDEX_TABP_TBLH_ABRV_PRIMARY_CONSTRAINT" , "" },
        { "INDEX_TABP_SORT_MENU_PRIMARY_TABLE_NAME" , "Primärta&belle" },
        { "INDEX_TABP_TBLH_ABRV_PRIMARY_TABLE_NAME" , "" },
        { "INDEX_TABP_SORT_MENU_PRIMARY_TABLE_OWNER" , "Eigentümer der &Primärtabelle" },
        { "INDEX_TABP_TBLH_ABRV_PRIMARY_TABLE_OWNER" , "" },
        { "INDEX_TABP_SORT_MENU_PRIMARY_INDEX_TYPE" , "Typ des primären Inde&xes" },
        { "INDEX_TABP_TBLH_ABRV_PRIMARY_INDEX_TYPE" , "" },
        { "INDEX_TABP_SORT_MENU_PRIMARY_CONSTRAINT_TYPE" , "Typ der primären &Integritätsregel" },
        { "INDEX_TABP_TBLH_ABRV_PRIMARY_CONSTRAINT_TYPE" , "" },
        { "INDEX_TABP_SORT_MENU_PRIMARY_COLUMNS" , "Primär&spalten" },
        { "INDEX_TABP_TBLH_ABRV_PRIMARY_COLUMNS" , "" },
        { "INDEX_TABP_SORT_MENU_ALLOWS_NULL" , "&Nullwerte zulassen" },
        { "INDEX_TABP_TBLH_ABRV_ALLOWS_NULL" , "" },
        { "INDEX_TABP_SORT_MENU_MATCH_TYPE" , "Übereinsti&mmungstyp" },
        { "INDEX_TABP_TBLH_ABRV_MATCH_TYPE" , "" },
        { "INDEX_TABP_SORT_MENU_UPDATE_ACTION" , "&Update-Aktion" },
        { "INDEX_TABP_TBLH_ABRV_UPDATE_ACTION" , "" },
        { "INDEX_TABP_SORT_MENU_DELETE_ACTION" , "&Delete-Aktion" },
        { "INDEX_TABP_TBLH_ABRV_DELETE_ACTION" , "" },
        { "INDEX_TABP_SORT_MENU_CHECK_ON_COMMIT" , "Beim &Festschreiben (Commit) prüfen" },
        { "INDEX_TABP_TBLH_ABRV_CHECK_ON_COMMIT" , "" },
        { "INDEX_TABP_SORT_MENU_DBSPACE" , "&DBSpace" },
        { "INDEX_TABP_TBLH_ABRV_DBSPACE" , "" },
        { "INDEX_TABP_SORT_MENU_CLUSTERED" , "&Clustered" },
        { "INDEX_TABP_TBLH_ABRV_CLUSTERED" , "" },
        { "INDEX_TABP_SORT_MENU_FORMAT" , "F&ormat" },
        { "INDEX_TABP_TBLH_ABRV_FORMAT" , "" },
        { "INDEX_TABP_SORT_MENU_DEFINITION" , "Defini&tion" },
        { "INDEX_TABP_TBLH_ABRV_DEFINITION" , "" },
        { "INDEX_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "INDEX_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "INDEXCOL_TABP_" are
          used in the index column table page
         ****************************************************/

        { "INDEXCOL_TABP_SORT_MENU_NAME" , "&Name" },
        { "INDEXCOL_TABP_TBLH_ABRV_NAME" , "" },
        { "INDEXCOL_TABP_SORT_MENU_SEQUENCE" , "Se&quenz" },
        { "INDEXCOL_TABP_TBLH_ABRV_SEQUENCE" , "" },
        { "INDEXCOL_TABP_SORT_MENU_ORDER" , "Rei&henfolge" },
        { "INDEXCOL_TABP_TBLH_ABRV_ORDER" , "" },
        { "INDEXCOL_TABP_SORT_MENU_ID" , "&ID" },
        { "INDEXCOL_TABP_TBLH_ABRV_ID" , "" },
        { "INDEXCOL_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "INDEXCOL_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "INDEXCOL_TABP_SORT_MENU_DATA_TYPE" , "&Datentyp" },
        { "INDEXCOL_TABP_TBLH_ABRV_DATA_TYPE" , "" },
        { "INDEXCOL_TABP_SORT_MENU_COMPRESSED" , "&Komprimiert" },
        { "INDEXCOL_TABP_TBLH_ABRV_COMPRESSED" , "" },
        { "INDEXCOL_TABP_SORT_MENU_ALLOWS_NULL" , "Nullwerte &zulassen" },
        { "INDEXCOL_TABP_TBLH_ABRV_ALLOWS_NULL" , "" },
        { "INDEXCOL_TABP_SORT_MENU_UNIQUE" , "Einde&utig" },
        { "INDEXCOL_TABP_TBLH_ABRV_UNIQUE" , "" },
        { "INDEXCOL_TABP_SORT_MENU_VALUE" , "&Wert" },
        { "INDEXCOL_TABP_TBLH_ABRV_VALUE" , "" },
        { "INDEXCOL_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "INDEXCOL_TABP_TBLH_ABRV_COMMENT" , "" },
        { "INDEXCOL_TABP_SORT_MENU_PRIMARY_NAME" , "&Name" },
        { "INDEXCOL_TABP_TBLH_ABRV_PRIMARY_NAME" , "" },
        { "INDEXCOL_TABP_SORT_MENU_PRIMARY_ID" , "Primär-&ID" },
        { "INDEXCOL_TABP_TBLH_ABRV_PRIMARY_ID" , "Prim.-ID" },
        { "INDEXCOL_TABP_SORT_MENU_PRIMARY_OBJECT_ID" , "ID des primären Ob&jekts" },
        { "INDEXCOL_TABP_TBLH_ABRV_PRIMARY_OBJECT_ID" , "ID prim. Obj." },
        { "INDEXCOL_TABP_SORT_MENU_PRIMARY_DATA_TYPE" , "Primärdaten&typ" },
        { "INDEXCOL_TABP_TBLH_ABRV_PRIMARY_DATA_TYPE" , "Prim. Datentyp" },
        { "INDEXCOL_TABP_SORT_MENU_PRIMARY_COMPRESSED" , "Primär &komprimiert" },
        { "INDEXCOL_TABP_TBLH_ABRV_PRIMARY_COMPRESSED" , "Prim. kompr." },
        { "INDEXCOL_TABP_SORT_MENU_PRIMARY_ALLOWS_NULL" , "Primär lässt N&ullwerte zu" },
        { "INDEXCOL_TABP_TBLH_ABRV_PRIMARY_ALLOWS_NULL" , "Prim. lässt Null zu" },
        { "INDEXCOL_TABP_SORT_MENU_PRIMARY_UNIQUE" , "Primär-Ei&ndeutig" },
        { "INDEXCOL_TABP_TBLH_ABRV_PRIMARY_UNIQUE" , "Prim.-Eindeut." },
        { "INDEXCOL_TABP_SORT_MENU_PRIMARY_VALUE" , "Primär&wert" },
        { "INDEXCOL_TABP_TBLH_ABRV_PRIMARY_VALUE" , "Prim.-Wert" },
        { "INDEXCOL_TABP_SORT_MENU_PRIMARY_COMMENT" , "Primär-Ko&mmentar" },
        { "INDEXCOL_TABP_TBLH_ABRV_PRIMARY_COMMENT" , "Prim.-Kommentar" },

        /****************************************************
          The resource keys starting with "TXTINDEX_TABP_" are
          used in the text index table page
         ****************************************************/

        { "TXTINDEX_TABP_SORT_MENU_NAME" , "&Name" },
        { "TXTINDEX_TABP_TBLH_ABRV_NAME" , "" },
        { "TXTINDEX_TABP_SORT_MENU_ID" , "&ID" },
        { "TXTINDEX_TABP_TBLH_ABRV_ID" , "" },
        { "TXTINDEX_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "TXTINDEX_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "TXTINDEX_TABP_SORT_MENU_TABLE_NAME" , "&Tabellenname" },
        { "TXTINDEX_TABP_TBLH_ABRV_TABLE_NAME" , "" },
        { "TXTINDEX_TABP_SORT_MENU_TABLE_ID" , "Tabe&llen-ID" },
        { "TXTINDEX_TABP_TBLH_ABRV_TABLE_ID" , "" },
        { "TXTINDEX_TABP_SORT_MENU_TABLE_OWNER" , "Tabelleneigentü&mer" },
        { "TXTINDEX_TABP_TBLH_ABRV_TABLE_OWNER" , "" },
        { "TXTINDEX_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "TXTINDEX_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "TXTINDEX_TABP_SORT_MENU_COLUMNS" , "&Spalten" },
        { "TXTINDEX_TABP_TBLH_ABRV_COLUMNS" , "" },
        { "TXTINDEX_TABP_SORT_MENU_DBSPACE" , "&DBSpace" },
        { "TXTINDEX_TABP_TBLH_ABRV_DBSPACE" , "" },
        { "TXTINDEX_TABP_SORT_MENU_TEXT_CONFIGURATION_NAME" , "&Textkonfigurationsobjekt-Name" },
        { "TXTINDEX_TABP_TBLH_ABRV_TEXT_CONFIGURATION_NAME" , "" },
        { "TXTINDEX_TABP_SORT_MENU_TEXT_CONFIGURATION_OWNER" , "Textkonfigurationsobjekt-&Eigentümer" },
        { "TXTINDEX_TABP_TBLH_ABRV_TEXT_CONFIGURATION_OWNER" , "" },
        { "TXTINDEX_TABP_SORT_MENU_REFRESH_TYPE" , "A&ktualisierungstyp" },
        { "TXTINDEX_TABP_TBLH_ABRV_REFRESH_TYPE" , "" },
        { "TXTINDEX_TABP_SORT_MENU_REFRESH_INTERVAL" , "Aktualisierungsinter&vall" },
        { "TXTINDEX_TABP_TBLH_ABRV_REFRESH_INTERVAL" , "" },
        { "TXTINDEX_TABP_SORT_MENU_LAST_REFRESH_TIME" , "&Zeitpunkt der letzten Aktualisierung" },
        { "TXTINDEX_TABP_TBLH_ABRV_LAST_REFRESH_TIME" , "" },
        { "TXTINDEX_TABP_SORT_MENU_NUMBER_OF_INDEXED_VALUES" , "&Gesamtanzahl der indizierten Werte" },
        { "TXTINDEX_TABP_TBLH_ABRV_NUMBER_OF_INDEXED_VALUES" , "Anz. Werte" },
        { "TXTINDEX_TABP_SORT_MENU_LENGTH_OF_INDEXED_VALUES" , "Gesamt&länge aller indizierten Werte" },
        { "TXTINDEX_TABP_TBLH_ABRV_LENGTH_OF_INDEXED_VALUES" , "Lä.-Werte" },
        { "TXTINDEX_TABP_SORT_MENU_LENGTH_OF_PENDING_ADDITIONS" , "Gesamtanzahl laufender &Hinzufügungen" },
        { "TXTINDEX_TABP_TBLH_ABRV_LENGTH_OF_PENDING_ADDITIONS" , "Lä. lfd. Hinzuf." },
        { "TXTINDEX_TABP_SORT_MENU_LENGTH_OF_PENDING_DELETIONS" , "Gesamtlänge aller laufenden &Löschungen" },
        { "TXTINDEX_TABP_TBLH_ABRV_LENGTH_OF_PENDING_DELETIONS" , "Lä. lfd. Lösch." },
        { "TXTINDEX_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "TXTINDEX_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "TXTINDEXCOL_TABP_" are
          used in the text index column table page
         ****************************************************/

        { "TXTINDEXCOL_TABP_SORT_MENU_NAME" , "&Name" },
        { "TXTINDEXCOL_TABP_TBLH_ABRV_NAME" , "" },
        { "TXTINDEXCOL_TABP_SORT_MENU_ID" , "&ID" },
        { "TXTINDEXCOL_TABP_TBLH_ABRV_ID" , "" },
        { "TXTINDEXCOL_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "TXTINDEXCOL_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "TXTINDEXCOL_TABP_SORT_MENU_DATA_TYPE" , "&Datentyp" },
        { "TXTINDEXCOL_TABP_TBLH_ABRV_DATA_TYPE" , "" },
        { "TXTINDEXCOL_TABP_SORT_MENU_COMPRESSED" , "&Komprimiert" },
        { "TXTINDEXCOL_TABP_TBLH_ABRV_COMPRESSED" , "" },
        { "TXTINDEXCOL_TABP_SORT_MENU_ALLOWS_NULL" , "&Nullwerte zulassen" },
        { "TXTINDEXCOL_TABP_TBLH_ABRV_ALLOWS_NULL" , "" },
        { "TXTINDEXCOL_TABP_SORT_MENU_UNIQUE" , "Einde&utig" },
        { "TXTINDEXCOL_TABP_TBLH_ABRV_UNIQUE" , "" },
        { "TXTINDEXCOL_TABP_SORT_MENU_VALUE" , "&Wert" },
        { "TXTINDEXCOL_TABP_TBLH_ABRV_VALUE" , "" },
        { "TXTINDEXCOL_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "TXTINDEXCOL_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "TXTCONFIG_TABP_" are
          used in the text configuration object table page
         ****************************************************/

        { "TXTCONFIG_TABP_SORT_MENU_NAME" , "&Name" },
        { "TXTCONFIG_TABP_TBLH_ABRV_NAME" , "" },
        { "TXTCONFIG_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "TXTCONFIG_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "TXTCONFIG_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "TXTCONFIG_TABP_TBLH_ABRV_OWNER" , "" },
        { "TXTCONFIG_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "TXTCONFIG_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "TXTCONFIG_TABP_SORT_MENU_TERM_BREAKER" , "&Begriffsegmentierer" },
        { "TXTCONFIG_TABP_TBLH_ABRV_TERM_BREAKER" , "" },
        { "TXTCONFIG_TABP_SORT_MENU_MINIMUM_TERM_LENGTH" , "Be&griff-Mindestlänge" },
        { "TXTCONFIG_TABP_TBLH_ABRV_MINIMUM_TERM_LENGTH" , "Begr.-Mind.-Länge" },
        { "TXTCONFIG_TABP_SORT_MENU_MAXIMUM_TERM_LENGTH" , "Beg&riff-Höchstlänge" },
        { "TXTCONFIG_TABP_TBLH_ABRV_MAXIMUM_TERM_LENGTH" , "Begr.-Höchstlänge" },
        { "TXTCONFIG_TABP_SORT_MENU_EXT_TERM_BREAKER" , "Funktion und Bibliothek für externe &Begriffsegmentierer" },
        { "TXTCONFIG_TABP_TBLH_ABRV_EXT_TERM_BREAKER" , "Externer Begriffsegmentierer" },
        { "TXTCONFIG_TABP_SORT_MENU_EXT_PREFILTER" , "Funktion und Bibliothek für externe &Vorfilter" },
        { "TXTCONFIG_TABP_TBLH_ABRV_EXT_PREFILTER" , "Externer Vorfilter" },
        { "TXTCONFIG_TABP_SORT_MENU_COLLATION" , "Ko&llatierung" },
        { "TXTCONFIG_TABP_TBLH_ABRV_COLLATION" , "" },
        { "TXTCONFIG_TABP_SORT_MENU_STOPLIST" , "&Stoppliste" },
        { "TXTCONFIG_TABP_TBLH_ABRV_STOPLIST" , "" },
        { "TXTCONFIG_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "TXTCONFIG_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "TRIGGER_TABP_" are
          used in the trigger table page
         ****************************************************/

        { "TRIGGER_TABP_SORT_MENU_NAME" , "&Name" },
        { "TRIGGER_TABP_TBLH_ABRV_NAME" , "" },
        { "TRIGGER_TABP_SORT_MENU_ID" , "&ID" },
        { "TRIGGER_TABP_TBLH_ABRV_ID" , "" },
        { "TRIGGER_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "TRIGGER_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "TRIGGER_TABP_SORT_MENU_OBJECT_NAME" , "Ob&jektname" },
        { "TRIGGER_TABP_TBLH_ABRV_OBJECT_NAME" , "" },
        { "TRIGGER_TABP_SORT_MENU_TABLE_ID" , "Tabe&llen-ID" },
        { "TRIGGER_TABP_TBLH_ABRV_TABLE_ID" , "" },
        { "TRIGGER_TABP_SORT_MENU_OBJECT_OWNER" , "Objekt&eigentümer" },
        { "TRIGGER_TABP_TBLH_ABRV_OBJECT_OWNER" , "" },
        { "TRIGGER_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "TRIGGER_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "TRIGGER_TABP_SORT_MENU_OBJECT_TYPE" , "Obje&kttyp" },
        { "TRIGGER_TABP_TBLH_ABRV_OBJECT_TYPE" , "" },
        { "TRIGGER_TABP_SORT_MENU_DIALECT" , "&Dialekt" },
        { "TRIGGER_TABP_TBLH_ABRV_DIALECT" , "" },
        { "TRIGGER_TABP_SORT_MENU_EVENTS" , "Erei&gnisse" },
        { "TRIGGER_TABP_TBLH_ABRV_EVENTS" , "" },
        { "TRIGGER_TABP_SORT_MENU_TIMING" , "&Zeitpunkt" },
        { "TRIGGER_TABP_TBLH_ABRV_TIMING" , "" },
        { "TRIGGER_TABP_SORT_MENU_LEVEL" , "E&bene" },
        { "TRIGGER_TABP_TBLH_ABRV_LEVEL" , "" },
        { "TRIGGER_TABP_SORT_MENU_ORDER" , "Rei&henfolge" },
        { "TRIGGER_TABP_TBLH_ABRV_ORDER" , "" },
        { "TRIGGER_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "TRIGGER_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "SYSTRIG_TABP_" are
          used in the system trigger table page
         ****************************************************/

        { "SYSTRIG_TABP_SORT_MENU_CONSTRAINT_NAME" , "Inte&gritätsregel" },
        { "SYSTRIG_TABP_TBLH_ABRV_CONSTRAINT_NAME" , "" },
        { "SYSTRIG_TABP_SORT_MENU_CONSTRAINT_ID" , "In&tegritätsregel-ID" },
        { "SYSTRIG_TABP_TBLH_ABRV_CONSTRAINT_ID" , "" },
        { "SYSTRIG_TABP_SORT_MENU_TRIGGER_ID" , "T&rigger-ID" },
        { "SYSTRIG_TABP_TBLH_ABRV_TRIGGER_ID" , "" },
        { "SYSTRIG_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "SYSTRIG_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "SYSTRIG_TABP_SORT_MENU_INDEX_NAME" , "In&dex" },
        { "SYSTRIG_TABP_TBLH_ABRV_INDEX_NAME" , "" },
        { "SYSTRIG_TABP_SORT_MENU_INDEX_ID" , "Inde&x-ID" },
        { "SYSTRIG_TABP_TBLH_ABRV_INDEX_ID" , "" },
        { "SYSTRIG_TABP_SORT_MENU_FOREIGN_TABLE_NAME" , "&Fremdtabelle" },
        { "SYSTRIG_TABP_TBLH_ABRV_FOREIGN_TABLE_NAME" , "" },
        { "SYSTRIG_TABP_SORT_MENU_FOREIGN_TABLE_ID" , "Fre&mdtabellen-ID" },
        { "SYSTRIG_TABP_TBLH_ABRV_FOREIGN_TABLE_ID" , "" },
        { "SYSTRIG_TABP_SORT_MENU_FOREIGN_TABLE_OWNER" , "Fremdt&abellen-Eigentümer" },
        { "SYSTRIG_TABP_TBLH_ABRV_FOREIGN_TABLE_OWNER" , "" },
        { "SYSTRIG_TABP_SORT_MENU_FOREIGN_TABLE_OWNER_ID" , "Frem&dtabellen-Eigentümer-ID" },
        { "SYSTRIG_TABP_TBLH_ABRV_FOREIGN_TABLE_OWNER_ID" , "" },
        { "SYSTRIG_TABP_SORT_MENU_EVENT" , "&Ereignis" },
        { "SYSTRIG_TABP_TBLH_ABRV_EVENT" , "" },
        { "SYSTRIG_TABP_SORT_MENU_PRIMARY_TABLE_NAME" , "&Primärtabelle" },
        { "SYSTRIG_TABP_TBLH_ABRV_PRIMARY_TABLE_NAME" , "" },
        { "SYSTRIG_TABP_SORT_MENU_PRIMARY_TABLE_ID" , "Pri&märtabellen-ID" },
        { "SYSTRIG_TABP_TBLH_ABRV_PRIMARY_TABLE_ID" , "" },
        { "SYSTRIG_TABP_SORT_MENU_PRIMARY_TABLE_OWNER" , "Eigentümer der &Primärtabelle" },
        { "SYSTRIG_TABP_TBLH_ABRV_PRIMARY_TABLE_OWNER" , "" },
        { "SYSTRIG_TABP_SORT_MENU_PRIMARY_TABLE_OWNER_ID" , "Primä&rtabellen-Eigentümer-ID" },
        { "SYSTRIG_TABP_TBLH_ABRV_PRIMARY_TABLE_OWNER_ID" , "" },
        { "SYSTRIG_TABP_SORT_MENU_TIMING" , "&Zeitpunkt" },
        { "SYSTRIG_TABP_TBLH_ABRV_TIMING" , "" },
        { "SYSTRIG_TABP_SORT_MENU_ACTION" , "A&ktion" },
        { "SYSTRIG_TABP_TBLH_ABRV_ACTION" , "" },

        /****************************************************
          The resource keys starting with "PROC_TABP_" are
          used in the procedure table page
         ****************************************************/

        { "PROC_TABP_SORT_MENU_NAME" , "&Name" },
        { "PROC_TABP_TBLH_ABRV_NAME" , "" },
        { "PROC_TABP_SORT_MENU_ID" , "&ID" },
        { "PROC_TABP_TBLH_ABRV_ID" , "" },
        { "PROC_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "PROC_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "PROC_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "PROC_TABP_TBLH_ABRV_OWNER" , "" },
        { "PROC_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "PROC_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "PROC_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "PROC_TABP_TBLH_ABRV_TYPE" , "" },
        { "PROC_TABP_SORT_MENU_DIALECT" , "&Dialekt" },
        { "PROC_TABP_TBLH_ABRV_DIALECT" , "" },
        { "PROC_TABP_SORT_MENU_REMOTE_SERVER" , "&Fremdserver" },
        { "PROC_TABP_TBLH_ABRV_REMOTE_SERVER" , "" },
        { "PROC_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "PROC_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "PROCPARM_TABP_" are
          used in the procedure parameter table page
         ****************************************************/

        { "PROCPARM_TABP_SORT_MENU_NAME" , "&Name" },
        { "PROCPARM_TABP_TBLH_ABRV_NAME" , "" },
        { "PROCPARM_TABP_SORT_MENU_ID" , "&ID" },
        { "PROCPARM_TABP_TBLH_ABRV_ID" , "" },
        { "PROCPARM_TABP_SORT_MENU_DATA_TYPE" , "&Datentyp" },
        { "PROCPARM_TABP_TBLH_ABRV_DATA_TYPE" , "" },
        { "PROCPARM_TABP_SORT_MENU_PARAMETER_TYPE" , "&Parametertyp" },
        { "PROCPARM_TABP_TBLH_ABRV_PARAMETER_TYPE" , "" },
        { "PROCPARM_TABP_SORT_MENU_MODE" , "&Modus" },
        { "PROCPARM_TABP_TBLH_ABRV_MODE" , "" },

        /****************************************************
          The resource keys starting with "EVENT_TABP_" are
          used in the event table page
         ****************************************************/

        { "EVENT_TABP_SORT_MENU_NAME" , "&Name" },
        { "EVENT_TABP_TBLH_ABRV_NAME" , "" },
        { "EVENT_TABP_SORT_MENU_ID" , "&ID" },
        { "EVENT_TABP_TBLH_ABRV_ID" , "" },
        { "EVENT_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "EVENT_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "EVENT_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "EVENT_TABP_TBLH_ABRV_OWNER" , "" },
        { "EVENT_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "EVENT_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "EVENT_TABP_SORT_MENU_RUNNING" , "Läu&ft" },
        { "EVENT_TABP_TBLH_ABRV_RUNNING" , "" },
        { "EVENT_TABP_SORT_MENU_ENABLED" , "&Aktiviert" },
        { "EVENT_TABP_TBLH_ABRV_ENABLED" , "" },
        { "EVENT_TABP_SORT_MENU_LOCATION" , "Speicher&ort" },
        { "EVENT_TABP_TBLH_ABRV_LOCATION" , "" },
        { "EVENT_TABP_SORT_MENU_NEXT_SCHEDULED_TIME" , "Nä&chster Auslösezeitpunkt" },
        { "EVENT_TABP_TBLH_ABRV_NEXT_SCHEDULED_TIME" , "" },
        { "EVENT_TABP_SORT_MENU_SYSTEM_EVENT" , "S&ystemereignis" },
        { "EVENT_TABP_TBLH_ABRV_SYSTEM_EVENT" , "" },
        { "EVENT_TABP_SORT_MENU_TRIGGER_CONDITIONS" , "Tri&ggerbedingungen" },
        { "EVENT_TABP_TBLH_ABRV_TRIGGER_CONDITIONS" , "" },
        { "EVENT_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "EVENT_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "SCHEDULE_TABP_" are
          used in the schedule table page
         ****************************************************/

        { "SCHEDULE_TABP_SORT_MENU_NAME" , "&Name" },
        { "SCHEDULE_TABP_TBLH_ABRV_NAME" , "" },
        { "SCHEDULE_TABP_SORT_MENU_START_DATE" , "St&artdatum" },
        { "SCHEDULE_TABP_TBLH_ABRV_START_DATE" , "" },
        { "SCHEDULE_TABP_SORT_MENU_START_TIME" , "Start&zeit" },
        { "SCHEDULE_TABP_TBLH_ABRV_START_TIME" , "" },
        { "SCHEDULE_TABP_SORT_MENU_RECURRENCE" , "&Wiederholung" },
        { "SCHEDULE_TABP_TBLH_ABRV_RECURRENCE" , "" },

        /****************************************************
          The resource keys starting with "DOMAIN_TABP_" are
          used in the domain table page
         ****************************************************/

        { "DOMAIN_TABP_SORT_MENU_NAME" , "&Name" },
        { "DOMAIN_TABP_TBLH_ABRV_NAME" , "" },
        { "DOMAIN_TABP_SORT_MENU_ID" , "&ID" },
        { "DOMAIN_TABP_TBLH_ABRV_ID" , "" },
        { "DOMAIN_TABP_SORT_MENU_CREATOR" , "Er&steller" },
        { "DOMAIN_TABP_TBLH_ABRV_CREATOR" , "" },
        { "DOMAIN_TABP_SORT_MENU_CREATOR_ID" , "Ers&teller-ID" },
        { "DOMAIN_TABP_TBLH_ABRV_CREATOR_ID" , "" },
        { "DOMAIN_TABP_SORT_MENU_BASE_TYPE" , "&Basistyp" },
        { "DOMAIN_TABP_TBLH_ABRV_BASE_TYPE" , "" },
        { "DOMAIN_TABP_SORT_MENU_ALLOWS_NULL" , "&Nullwerte zulassen" },
        { "DOMAIN_TABP_TBLH_ABRV_ALLOWS_NULL" , "" },
        { "DOMAIN_TABP_SORT_MENU_DEFAULT_VALUE" , "Standard&wert" },
        { "DOMAIN_TABP_TBLH_ABRV_DEFAULT_VALUE" , "" },
        { "DOMAIN_TABP_SORT_MENU_CHECK_CONSTRAINT" , "&Prüf-Integritätsregel" },
        { "DOMAIN_TABP_TBLH_ABRV_CHECK_CONSTRAINT" , "" },

        /****************************************************
          The resource keys starting with "SEQUENCEGEN_TABP_" are
          used in the sequence generator table page
         ****************************************************/

        { "SEQUENCEGEN_TABP_SORT_MENU_NAME" , "&Name" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_NAME" , "" },
        { "SEQUENCEGEN_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "SEQUENCEGEN_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_OWNER" , "" },
        { "SEQUENCEGEN_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "SEQUENCEGEN_TABP_SORT_MENU_MINIMUM_VALUE" , "&Minimumwert" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_MINIMUM_VALUE" , "Minimum" },
        { "SEQUENCEGEN_TABP_SORT_MENU_MAXIMUM_VALUE" , "Ma&ximumwert" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_MAXIMUM_VALUE" , "Maximum" },
        { "SEQUENCEGEN_TABP_SORT_MENU_START_VALUE" , "&Startwert" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_START_VALUE" , "Start" },
        { "SEQUENCEGEN_TABP_SORT_MENU_INCREMENT_VALUE" , "In&krementwert" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_INCREMENT_VALUE" , "Inkrement" },
        { "SEQUENCEGEN_TABP_SORT_MENU_CYCLE" , "Z&yklische Werte" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_CYCLE" , "Zyklus" },
        { "SEQUENCEGEN_TABP_SORT_MENU_CACHE_SIZE" , "Anzahl z&wischengespeicherter Werte" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_CACHE_SIZE" , "Zwischengespeichert" },
        { "SEQUENCEGEN_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "SEQUENCEGEN_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "SPATIALREFSYS_TABP_" are
          used in the spatial reference system table page
         ****************************************************/

        { "SPATIALREFSYS_TABP_SORT_MENU_NAME" , "&Name" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_NAME" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_SRS_ID" , "&ID des räumlichen Bezugssystems" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_SRS_ID" , "SRS-ID" },
        { "SPATIALREFSYS_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_SRS_TYPE" , "&Typ des räumlichen Bezugssystems" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_SRS_TYPE" , "SRS-Typ" },
        { "SPATIALREFSYS_TABP_SORT_MENU_LINE_INTERPRETATION" , "Lin&ieninterpretation" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_LINE_INTERPRETATION" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_AXIS_ORDER" , "Achsen&reihenfolge" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_AXIS_ORDER" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_SNAP_TO_GRID" , "&Am Raster ausrichten" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_SNAP_TO_GRID" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_TOLERANCE" , "&Toleranz" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_TOLERANCE" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_SEMI_MAJOR_AXIS" , "&Große Halbachse" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_SEMI_MAJOR_AXIS" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_SEMI_MINOR_AXIS" , "&Kleine Halbachse" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_SEMI_MINOR_AXIS" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_INVERSE_FLATTENING" , "&Inverse Abplattung" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_INVERSE_FLATTENING" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_MINIMUM_X_OR_NORTH_LATITUDE" , "Minimum &X oder nördliche Breite" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_MINIMUM_X_OR_NORTH_LATITUDE" , "Min. X/Nördl.Br." },
        { "SPATIALREFSYS_TABP_SORT_MENU_MAXIMUM_X_OR_SOUTH_LATITUDE" , "Maximum &X oder südliche Breite" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_MAXIMUM_X_OR_SOUTH_LATITUDE" , "Max. X/Südl. Breite" },
        { "SPATIALREFSYS_TABP_SORT_MENU_MINIMUM_Y_OR_WEST_LONGITUDE" , "Minimum &Y oder westliche Länge" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_MINIMUM_Y_OR_WEST_LONGITUDE" , "Min. Y/Westl. Länge" },
        { "SPATIALREFSYS_TABP_SORT_MENU_MAXIMUM_Y_OR_EAST_LONGITUDE" , "Maximum &Y oder östliche Länge" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_MAXIMUM_Y_OR_EAST_LONGITUDE" , "Max. Y/Östl. Länge" },
        { "SPATIALREFSYS_TABP_SORT_MENU_MINIMUM_Z" , "Minimum &Z" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_MINIMUM_Z" , "Min. Z" },
        { "SPATIALREFSYS_TABP_SORT_MENU_MAXIMUM_Z" , "Maximum &Z" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_MAXIMUM_Z" , "Max. Z" },
        { "SPATIALREFSYS_TABP_SORT_MENU_MINIMUM_M" , "Minimum &M" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_MINIMUM_M" , "Min. M" },
        { "SPATIALREFSYS_TABP_SORT_MENU_MAXIMUM_M" , "Maximum &M" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_MAXIMUM_M" , "Max. M" },
        { "SPATIALREFSYS_TABP_SORT_MENU_ORGANIZATION" , "O&rganisation" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_ORGANIZATION" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_ORGANIZATION_COORD_REF_SYS_ID" , "Org&anisation Koordinatenreferenzsystem-ID" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_ORGANIZATION_COORD_REF_SYS_ID" , "Org. Koord.-Ref.-System-ID" },
        { "SPATIALREFSYS_TABP_SORT_MENU_LINEAR_UNIT_OF_MEASURE" , "&Lineare Maßeinheit" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_LINEAR_UNIT_OF_MEASURE" , "Lineare Maßeinheit" },
        { "SPATIALREFSYS_TABP_SORT_MENU_ANGULAR_UNIT_OF_MEASURE" , "&Winkelmaßeinheit" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_ANGULAR_UNIT_OF_MEASURE" , "Winkelmaßeinheit" },
        { "SPATIALREFSYS_TABP_SORT_MENU_POLYGON_FORMAT" , "&Polygonformat" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_POLYGON_FORMAT" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_STORAGE_FORMAT" , "Speicher&format" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_STORAGE_FORMAT" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_TRANSFORM_DEFINITION" , "Transformations&definition" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_TRANSFORM_DEFINITION" , "" },
        { "SPATIALREFSYS_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "SPATIALREFSYS_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "UNITOFMEASURE_TABP_" are
          used in the unit of measure table page
         ****************************************************/

        { "UNITOFMEASURE_TABP_SORT_MENU_NAME" , "&Name" },
        { "UNITOFMEASURE_TABP_TBLH_ABRV_NAME" , "" },
        { "UNITOFMEASURE_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "UNITOFMEASURE_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "UNITOFMEASURE_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "UNITOFMEASURE_TABP_TBLH_ABRV_TYPE" , "" },
        { "UNITOFMEASURE_TABP_SORT_MENU_CONVERSION_FACTOR" , "Konvertierungs&faktor" },
        { "UNITOFMEASURE_TABP_TBLH_ABRV_CONVERSION_FACTOR" , "" },
        { "UNITOFMEASURE_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "UNITOFMEASURE_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "EXTENV_TABP_" are
          used in the external environment table page
         ****************************************************/

        { "EXTENV_TABP_SORT_MENU_NAME" , "&Name" },
        { "EXTENV_TABP_TBLH_ABRV_NAME" , "" },
        { "EXTENV_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "EXTENV_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "EXTENV_TABP_SORT_MENU_SCOPE" , "Be&reich" },
        { "EXTENV_TABP_TBLH_ABRV_SCOPE" , "" },
        { "EXTENV_TABP_SORT_MENU_SUPPORTS_RESULT_SETS" , "Unterstützt E&rgebnismengen" },
        { "EXTENV_TABP_TBLH_ABRV_SUPPORTS_RESULT_SETS" , "" },
        { "EXTENV_TABP_SORT_MENU_LOCATION" , "Speicher&ort" },
        { "EXTENV_TABP_TBLH_ABRV_LOCATION" , "" },
        { "EXTENV_TABP_SORT_MENU_USER" , "&Benutzer" },
        { "EXTENV_TABP_TBLH_ABRV_USER" , "" },
        { "EXTENV_TABP_SORT_MENU_USER_ID" , "Benu&tzer-ID" },
        { "EXTENV_TABP_TBLH_ABRV_USER_ID" , "" },
        { "EXTENV_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "EXTENV_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "EXTENVOBJ_TABP_" are
          used in the external environment object table page
         ****************************************************/

        { "EXTENVOBJ_TABP_SORT_MENU_NAME" , "&Name" },
        { "EXTENVOBJ_TABP_TBLH_ABRV_NAME" , "" },
        { "EXTENVOBJ_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "EXTENVOBJ_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "EXTENVOBJ_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "EXTENVOBJ_TABP_TBLH_ABRV_OWNER" , "" },
        { "EXTENVOBJ_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "EXTENVOBJ_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "EXTENVOBJ_TABP_SORT_MENU_DATE_MODIFIED" , "Än&derungsdatum" },
        { "EXTENVOBJ_TABP_TBLH_ABRV_DATE_MODIFIED" , "" },
        { "EXTENVOBJ_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "EXTENVOBJ_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "JAVAOBJ_TABP_" are
          used in the java objects table page
         ****************************************************/

        { "JAVAOBJ_TABP_SORT_MENU_FOLDERS" , "&Ordner" },
        { "JAVAOBJ_TABP_TBLH_ABRV_FOLDERS" , "" },

        /****************************************************
          The resource keys starting with "JAVACLASS_TABP_" are
          used in the java class table page
         ****************************************************/

        { "JAVACLASS_TABP_SORT_MENU_NAME" , "&Name" },
        { "JAVACLASS_TABP_TBLH_ABRV_NAME" , "" },
        { "JAVACLASS_TABP_SORT_MENU_ID" , "&ID" },
        { "JAVACLASS_TABP_TBLH_ABRV_ID" , "" },
        { "JAVACLASS_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "JAVACLASS_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "JAVACLASS_TABP_SORT_MENU_CREATOR" , "Er&steller" },
        { "JAVACLASS_TABP_TBLH_ABRV_CREATOR" , "" },
        { "JAVACLASS_TABP_SORT_MENU_CREATOR_ID" , "Ers&teller-ID" },
        { "JAVACLASS_TABP_TBLH_ABRV_CREATOR_ID" , "" },
        { "JAVACLASS_TABP_SORT_MENU_JAR_NAME" , "&Jar-Name" },
        { "JAVACLASS_TABP_TBLH_ABRV_JAR_NAME" , "" },
        { "JAVACLASS_TABP_SORT_MENU_JAR_ID" , "J&ar-ID" },
        { "JAVACLASS_TABP_TBLH_ABRV_JAR_ID" , "" },
        { "JAVACLASS_TABP_SORT_MENU_JAR_CREATOR" , "Jar-&Ersteller" },
        { "JAVACLASS_TABP_TBLH_ABRV_JAR_CREATOR" , "" },
        { "JAVACLASS_TABP_SORT_MENU_JAR_CREATOR_ID" , "Jar-Ers&teller-ID" },
        { "JAVACLASS_TABP_TBLH_ABRV_JAR_CREATOR_ID" , "" },
        { "JAVACLASS_TABP_SORT_MENU_DATE_CREATED" , "Er&stellungsdatum" },
        { "JAVACLASS_TABP_TBLH_ABRV_DATE_CREATED" , "" },
        { "JAVACLASS_TABP_SORT_MENU_DATE_MODIFIED" , "Än&derungsdatum" },
        { "JAVACLASS_TABP_TBLH_ABRV_DATE_MODIFIED" , "" },
        { "JAVACLASS_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "JAVACLASS_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "JARFILE_TABP_" are
          used in the jar file table page
         ****************************************************/

        { "JARFILE_TABP_SORT_MENU_NAME" , "&Name" },
        { "JARFILE_TABP_TBLH_ABRV_NAME" , "" },
        { "JARFILE_TABP_SORT_MENU_ID" , "&ID" },
        { "JARFILE_TABP_TBLH_ABRV_ID" , "" },
        { "JARFILE_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "JARFILE_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "JARFILE_TABP_SORT_MENU_CREATOR" , "Er&steller" },
        { "JARFILE_TABP_TBLH_ABRV_CREATOR" , "" },
        { "JARFILE_TABP_SORT_MENU_CREATOR_ID" , "Ers&teller-ID" },
        { "JARFILE_TABP_TBLH_ABRV_CREATOR_ID" , "" },
        { "JARFILE_TABP_SORT_MENU_FILE" , "&Datei" },
        { "JARFILE_TABP_TBLH_ABRV_FILE" , "" },
        { "JARFILE_TABP_SORT_MENU_DATE_CREATED" , "Er&stellungsdatum" },
        { "JARFILE_TABP_TBLH_ABRV_DATE_CREATED" , "" },
        { "JARFILE_TABP_SORT_MENU_DATE_MODIFIED" , "Än&derungsdatum" },
        { "JARFILE_TABP_TBLH_ABRV_DATE_MODIFIED" , "" },
        { "JARFILE_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "JARFILE_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "USER_TABP_" are
          used in the user table page
         ****************************************************/

        { "USER_TABP_SORT_MENU_NAME" , "&Name" },
        { "USER_TABP_TBLH_ABRV_NAME" , "" },
        { "USER_TABP_SORT_MENU_ID" , "&ID" },
        { "USER_TABP_TBLH_ABRV_ID" , "" },
        { "USER_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "USER_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "USER_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "USER_TABP_TBLH_ABRV_TYPE" , "" },
        { "USER_TABP_SORT_MENU_DBA_AUTHORITY" , "&DBA-Berechtigung" },
        { "USER_TABP_TBLH_ABRV_DBA_AUTHORITY" , "DBA" },
        { "USER_TABP_SORT_MENU_RESOURCE_AUTHORITY" , "&Ressourcenberechtigung" },
        { "USER_TABP_TBLH_ABRV_RESOURCE_AUTHORITY" , "Ressource" },
        { "USER_TABP_SORT_MENU_REMOTE_DBA_AUTHORITY" , "En&tfernte Benutzerberechtigung" },
        { "USER_TABP_TBLH_ABRV_REMOTE_DBA_AUTHORITY" , "Entfernt" },
        { "USER_TABP_SORT_MENU_BACKUP_AUTHORITY" , "&Sicherungsberechtigung" },
        { "USER_TABP_TBLH_ABRV_BACKUP_AUTHORITY" , "Sicherung" },
        { "USER_TABP_SORT_MENU_VALIDATE_AUTHORITY" , "&Validierungsberechtigung" },
        { "USER_TABP_TBLH_ABRV_VALIDATE_AUTHORITY" , "Validieren" },
        { "USER_TABP_SORT_MENU_PROFILE_AUTHORITY" , "&Profilberechtigung" },
        { "USER_TABP_TBLH_ABRV_PROFILE_AUTHORITY" , "Profil" },
        { "USER_TABP_SORT_MENU_READFILE_AUTHORITY" , "Datei&leseberechtigung" },
        { "USER_TABP_TBLH_ABRV_READFILE_AUTHORITY" , "Datei lesen" },
        { "USER_TABP_SORT_MENU_READCLIENTFILE_AUTHORITY" , "&Clientdatei-Leseberechtigung" },
        { "USER_TABP_TBLH_ABRV_READCLIENTFILE_AUTHORITY" , "Clientdatei lesen" },
        { "USER_TABP_SORT_MENU_WRITECLIENTFILE_AUTHORITY" , "Clientdatei-Sc&hreibberechtigung" },
        { "USER_TABP_TBLH_ABRV_WRITECLIENTFILE_AUTHORITY" , "Clientdatei schreiben" },
        { "USER_TABP_SORT_MENU_LOGIN_POLICY" , "L&ogin-Richtlinie:" },
        { "USER_TABP_TBLH_ABRV_LOGIN_POLICY" , "" },
        { "USER_TABP_SORT_MENU_LOGIN_POLICY_ID" , "Lo&gin-Richtlinien-ID" },
        { "USER_TABP_TBLH_ABRV_LOGIN_POLICY_ID" , "" },
        { "USER_TABP_SORT_MENU_PASSWORD_EXPIRED" , "&Kennwort abgelaufen" },
        { "USER_TABP_TBLH_ABRV_PASSWORD_EXPIRED" , "" },
        { "USER_TABP_SORT_MENU_PASSWORD_CREATION_TIME" , "Kenn&wort-Erstellungszeitpunkt" },
        { "USER_TABP_TBLH_ABRV_PASSWORD_CREATION_TIME" , "" },
        { "USER_TABP_SORT_MENU_FAILED_LOGIN_ATTEMPTS" , "&Fehlgeschlagene Login-Versuche" },
        { "USER_TABP_TBLH_ABRV_FAILED_LOGIN_ATTEMPTS" , "" },
        { "USER_TABP_SORT_MENU_LAST_LOGIN_TIME" , "Letzter Login-&Zeitpunkt" },
        { "USER_TABP_TBLH_ABRV_LAST_LOGIN_TIME" , "" },
        { "USER_TABP_SORT_MENU_LOCKED" , "&Gesperrt" },
        { "USER_TABP_TBLH_ABRV_LOCKED" , "" },
        { "USER_TABP_SORT_MENU_MESSAGE_TYPE" , "&Nachrichtentyp" },
        { "USER_TABP_TBLH_ABRV_MESSAGE_TYPE" , "" },
        { "USER_TABP_SORT_MENU_ADDRESS" , "&Adresse" },
        { "USER_TABP_TBLH_ABRV_ADDRESS" , "" },
        { "USER_TABP_SORT_MENU_SEND_FREQUENCY" , "Sendefre&quenz" },
        { "USER_TABP_TBLH_ABRV_SEND_FREQUENCY" , "" },
        { "USER_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "USER_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "SRSTAT_TABP_" are
          used in the SQL Remote statistic table page
         ****************************************************/

        { "SRSTAT_TABP_SORT_MENU_NAME" , "&Name" },
        { "SRSTAT_TABP_TBLH_ABRV_NAME" , "" },
        { "SRSTAT_TABP_SORT_MENU_VALUE" , "&Wert" },
        { "SRSTAT_TABP_TBLH_ABRV_VALUE" , "" },

        /****************************************************
          The resource keys starting with "LOGINPOL_TABP_" are
          used in the login policy table page
         ****************************************************/

        { "LOGINPOL_TABP_SORT_MENU_NAME" , "&Name" },
        { "LOGINPOL_TABP_TBLH_ABRV_NAME" , "" },
        { "LOGINPOL_TABP_SORT_MENU_ID" , "&ID" },
        { "LOGINPOL_TABP_TBLH_ABRV_ID" , "" },
        { "LOGINPOL_TABP_SORT_MENU_PASSWORD_LIFE_TIME" , "Kennwort-Le&bensdauer" },
        { "LOGINPOL_TABP_TBLH_ABRV_PASSWORD_LIFE_TIME" , "" },
        { "LOGINPOL_TABP_SORT_MENU_PASSWORD_GRACE_TIME" , "Kennwort-&Verlängerungszeit" },
        { "LOGINPOL_TABP_TBLH_ABRV_PASSWORD_GRACE_TIME" , "" },
        { "LOGINPOL_TABP_SORT_MENU_PASSWORD_EXPIRED" , "&Kennwort abgelaufen" },
        { "LOGINPOL_TABP_TBLH_ABRV_PASSWORD_EXPIRED" , "" },
        { "LOGINPOL_TABP_SORT_MENU_LOCKED" , "&Gesperrt" },
        { "LOGINPOL_TABP_TBLH_ABRV_LOCKED" , "" },
        { "LOGINPOL_TABP_SORT_MENU_MAX_CONNECTIONS" , "Maximale Anzahl von Verbind&ungen" },
        { "LOGINPOL_TABP_TBLH_ABRV_MAX_CONNECTIONS" , "Max. Anz. Verb." },
        { "LOGINPOL_TABP_SORT_MENU_MAX_FAILED_LOGIN_ATTEMPTS" , "Maximale An&zahl fehlgeschlagener Login-Versuche" },
        { "LOGINPOL_TABP_TBLH_ABRV_MAX_FAILED_LOGIN_ATTEMPTS" , "Max. Anz. Fehl-Logins" },
        { "LOGINPOL_TABP_SORT_MENU_MAX_DAYS_SINCE_LOGIN" , "&Maximale Anzahl Tage seit Login" },
        { "LOGINPOL_TABP_TBLH_ABRV_MAX_DAYS_SINCE_LOGIN" , "Max. Tage seit Login" },
        { "LOGINPOL_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "LOGINPOL_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "LOGINMAP_TABP_" are
          used in the login mapping table page
         ****************************************************/

        { "LOGINMAP_TABP_SORT_MENU_LOGIN_NAME" , "Lo&gin-Name" },
        { "LOGINMAP_TABP_TBLH_ABRV_LOGIN_NAME" , "" },
        { "LOGINMAP_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "LOGINMAP_TABP_TBLH_ABRV_TYPE" , "" },
        { "LOGINMAP_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "LOGINMAP_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "LOGINMAP_TABP_SORT_MENU_DATABASE_USER" , "&Datenbankbenutzer" },
        { "LOGINMAP_TABP_TBLH_ABRV_DATABASE_USER" , "" },
        { "LOGINMAP_TABP_SORT_MENU_DATABASE_USER_ID" , "Da&tenbankbenutzer-ID" },
        { "LOGINMAP_TABP_TBLH_ABRV_DATABASE_USER_ID" , "" },
        { "LOGINMAP_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "LOGINMAP_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "SRMSGTYPE_TABP_" are
          used in the message type table page
         ****************************************************/

        { "SRMSGTYPE_TABP_SORT_MENU_NAME" , "&Name" },
        { "SRMSGTYPE_TABP_TBLH_ABRV_NAME" , "" },
        { "SRMSGTYPE_TABP_SORT_MENU_ID" , "&ID" },
        { "SRMSGTYPE_TABP_TBLH_ABRV_ID" , "" },
        { "SRMSGTYPE_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "SRMSGTYPE_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "SRMSGTYPE_TABP_SORT_MENU_PUBLISHER_ADDRESS" , "Adresse des &Publikationseigentümers" },
        { "SRMSGTYPE_TABP_TBLH_ABRV_PUBLISHER_ADDRESS" , "" },
        { "SRMSGTYPE_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "SRMSGTYPE_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "MLUSER_TABP_" are
          used in the MobiLink user table page
         ****************************************************/

        { "MLUSER_TABP_SORT_MENU_NAME" , "&Name" },
        { "MLUSER_TABP_TBLH_ABRV_NAME" , "" },
        { "MLUSER_TABP_SORT_MENU_SYNC_ID" , "S&ynchronisations-ID" },
        { "MLUSER_TABP_TBLH_ABRV_SYNC_ID" , "Sync.-ID" },
        { "MLUSER_TABP_SORT_MENU_PROTOCOL" , "Pr&otokoll" },
        { "MLUSER_TABP_TBLH_ABRV_PROTOCOL" , "" },
        { "MLUSER_TABP_SORT_MENU_CONNECTION_PARAMETERS" , "&Verbindungsparameter" },
        { "MLUSER_TABP_TBLH_ABRV_CONNECTION_PARAMETERS" , "" },
        { "MLUSER_TABP_SORT_MENU_EXTENDED_OPTIONS" , "Er&weiterte Optionen" },
        { "MLUSER_TABP_TBLH_ABRV_EXTENDED_OPTIONS" , "" },

        /****************************************************
          The resource keys starting with "PUB_TABP_" are
          used in the publication table page
         ****************************************************/

        { "PUB_TABP_SORT_MENU_NAME" , "&Name" },
        { "PUB_TABP_TBLH_ABRV_NAME" , "" },
        { "PUB_TABP_SORT_MENU_ID" , "&ID" },
        { "PUB_TABP_TBLH_ABRV_ID" , "" },
        { "PUB_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "PUB_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "PUB_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "PUB_TABP_TBLH_ABRV_OWNER" , "" },
        { "PUB_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "PUB_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "PUB_TABP_SORT_MENU_SYNCHRONIZATION_TYPE" , "&Synchronisationstyp" },
        { "PUB_TABP_TBLH_ABRV_SYNCHRONIZATION_TYPE" , "Sync.-Typ" },
        { "PUB_TABP_SORT_MENU_SYNC_ID" , "S&ynchronisations-ID" },
        { "PUB_TABP_TBLH_ABRV_SYNC_ID" , "Sync.-ID" },
        { "PUB_TABP_SORT_MENU_PROTOCOL" , "Pr&otokoll" },
        { "PUB_TABP_TBLH_ABRV_PROTOCOL" , "" },
        { "PUB_TABP_SORT_MENU_CONNECTION_PARAMETERS" , "&Verbindungsparameter" },
        { "PUB_TABP_TBLH_ABRV_CONNECTION_PARAMETERS" , "" },
        { "PUB_TABP_SORT_MENU_EXTENDED_OPTIONS" , "Er&weiterte Optionen" },
        { "PUB_TABP_TBLH_ABRV_EXTENDED_OPTIONS" , "" },
        { "PUB_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "PUB_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "ARTICLE_TABP_" are
          used in the article table page
         ****************************************************/

        { "ARTICLE_TABP_SORT_MENU_TABLE" , "T&abelle" },
        { "ARTICLE_TABP_TBLH_ABRV_TABLE" , "" },
        { "ARTICLE_TABP_SORT_MENU_TABLE_ID" , "&ID" },
        { "ARTICLE_TABP_TBLH_ABRV_TABLE_ID" , "" },
        { "ARTICLE_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "ARTICLE_TABP_TBLH_ABRV_OWNER" , "" },
        { "ARTICLE_TABP_SORT_MENU_OWNER_ID" , "Ei&gentümer-ID" },
        { "ARTICLE_TABP_TBLH_ABRV_OWNER_ID" , "" },
        { "ARTICLE_TABP_SORT_MENU_COLUMNS" , "&Spalten" },
        { "ARTICLE_TABP_TBLH_ABRV_COLUMNS" , "" },

        /****************************************************
          The resource keys starting with "SRSUB_TABP_" are
          used in the SQL Remote subscription table page
         ****************************************************/

        { "SRSUB_TABP_SORT_MENU_PUBLICATION" , "&Publikation" },
        { "SRSUB_TABP_TBLH_ABRV_PUBLICATION" , "" },
        { "SRSUB_TABP_SORT_MENU_PUBLICATION_ID" , "Publikations-&ID" },
        { "SRSUB_TABP_TBLH_ABRV_PUBLICATION_ID" , "" },
        { "SRSUB_TABP_SORT_MENU_PUBLICATION_OWNER" , "Publikations&eigentümer" },
        { "SRSUB_TABP_TBLH_ABRV_PUBLICATION_OWNER" , "" },
        { "SRSUB_TABP_SORT_MENU_PUBLICATION_OWNER_ID" , "Publikati&onseigentümer-ID" },
        { "SRSUB_TABP_TBLH_ABRV_PUBLICATION_OWNER_ID" , "" },
        { "SRSUB_TABP_SORT_MENU_SUBSCRIBER" , "&Subskribent" },
        { "SRSUB_TABP_TBLH_ABRV_SUBSCRIBER" , "" },
        { "SRSUB_TABP_SORT_MENU_SUBSCRIBER_ID" , "Subs&kribenten-ID" },
        { "SRSUB_TABP_TBLH_ABRV_SUBSCRIBER_ID" , "" },
        { "SRSUB_TABP_SORT_MENU_SUBSCRIPTION_VALUE" , "Subskribenten-&Wert" },
        { "SRSUB_TABP_TBLH_ABRV_SUBSCRIPTION_VALUE" , "" },
        { "SRSUB_TABP_SORT_MENU_STATUS" , "St&atus" },
        { "SRSUB_TABP_TBLH_ABRV_STATUS" , "" },

        /****************************************************
          The resource keys starting with "MLSUB_TABP_" are
          used in the MobiLink subscription table page
         ****************************************************/

        { "MLSUB_TABP_SORT_MENU_NAME" , "&Name" },
        { "MLSUB_TABP_TBLH_ABRV_NAME" , "" },
        { "MLSUB_TABP_SORT_MENU_SYNC_ID" , "S&ynchronisations-ID" },
        { "MLSUB_TABP_TBLH_ABRV_SYNC_ID" , "Sync.-ID" },
        { "MLSUB_TABP_SORT_MENU_PUBLICATION" , "&Publikation" },
        { "MLSUB_TABP_TBLH_ABRV_PUBLICATION" , "" },
        { "MLSUB_TABP_SORT_MENU_PUBLICATION_ID" , "Publikations-&ID" },
        { "MLSUB_TABP_TBLH_ABRV_PUBLICATION_ID" , "" },
        { "MLSUB_TABP_SORT_MENU_PUBLICATION_OWNER" , "Publikations&eigentümer" },
        { "MLSUB_TABP_TBLH_ABRV_PUBLICATION_OWNER" , "" },
        { "MLSUB_TABP_SORT_MENU_PUBLICATION_OWNER_ID" , "Publikati&onseigentümer-ID" },
        { "MLSUB_TABP_TBLH_ABRV_PUBLICATION_OWNER_ID" , "" },
        { "MLSUB_TABP_SORT_MENU_SUBSCRIBER" , "&Subskribent" },
        { "MLSUB_TABP_TBLH_ABRV_SUBSCRIBER" , "" },
        { "MLSUB_TABP_SORT_MENU_SCRIPT_VERSION" , "S&kriptversion" },
        { "MLSUB_TABP_TBLH_ABRV_SCRIPT_VERSION" , "" },
        { "MLSUB_TABP_SORT_MENU_PROTOCOL" , "Pr&otokoll" },
        { "MLSUB_TABP_TBLH_ABRV_PROTOCOL" , "" },
        { "MLSUB_TABP_SORT_MENU_CONNECTION_PARAMETERS" , "&Verbindungsparameter" },
        { "MLSUB_TABP_TBLH_ABRV_CONNECTION_PARAMETERS" , "" },
        { "MLSUB_TABP_SORT_MENU_EXTENDED_OPTIONS" , "Er&weiterte Optionen" },
        { "MLSUB_TABP_TBLH_ABRV_EXTENDED_OPTIONS" , "" },
        { "MLSUB_TABP_SORT_MENU_LAST_DOWNLOAD_TIME" , "Zeit des letzten &Downloads" },
        { "MLSUB_TABP_TBLH_ABRV_LAST_DOWNLOAD_TIME" , "" },
        { "MLSUB_TABP_SORT_MENU_LAST_UPLOAD_TIME" , "Zeit des letzten &Uploads" },
        { "MLSUB_TABP_TBLH_ABRV_LAST_UPLOAD_TIME" , "" },
        { "MLSUB_TABP_SORT_MENU_GENERATION_NUMBER" , "&Generationsnummer" },
        { "MLSUB_TABP_TBLH_ABRV_GENERATION_NUMBER" , "" },

        /****************************************************
          The resource keys starting with "SYNCPROF_TABP_" are
          used in the synchronization profile table page
         ****************************************************/

        { "SYNCPROF_TABP_SORT_MENU_NAME" , "&Name" },
        { "SYNCPROF_TABP_TBLH_ABRV_NAME" , "" },
        { "SYNCPROF_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "SYNCPROF_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "SYNCPROF_TABP_SORT_MENU_DEFINITION" , "Defini&tion" },
        { "SYNCPROF_TABP_TBLH_ABRV_DEFINITION" , "" },
        { "SYNCPROF_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "SYNCPROF_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "DBSPACE_TABP_" are
          used in the DBSpace table page
         ****************************************************/

        { "DBSPACE_TABP_SORT_MENU_NAME" , "&Name" },
        { "DBSPACE_TABP_TBLH_ABRV_NAME" , "" },
        { "DBSPACE_TABP_SORT_MENU_ID" , "&ID" },
        { "DBSPACE_TABP_TBLH_ABRV_ID" , "" },
        { "DBSPACE_TABP_SORT_MENU_FILE" , "&Datei" },
        { "DBSPACE_TABP_TBLH_ABRV_FILE" , "" },
        { "DBSPACE_TABP_SORT_MENU_PAGE_COUNT" , "Anzahl von &Seiten" },
        { "DBSPACE_TABP_TBLH_ABRV_PAGE_COUNT" , "" },
        { "DBSPACE_TABP_SORT_MENU_FREE_PAGE_COUNT" , "Anzahl &freier Seiten" },
        { "DBSPACE_TABP_TBLH_ABRV_FREE_PAGE_COUNT" , "" },

        /****************************************************
          The resource keys starting with "REMSERVER_TABP_" are
          used in the remote server table page
         ****************************************************/

        { "REMSERVER_TABP_SORT_MENU_NAME" , "&Name" },
        { "REMSERVER_TABP_TBLH_ABRV_NAME" , "" },
        { "REMSERVER_TABP_SORT_MENU_ID" , "&ID" },
        { "REMSERVER_TABP_TBLH_ABRV_ID" , "" },
        { "REMSERVER_TABP_SORT_MENU_SERVER_TYPE" , "Servert&yp" },
        { "REMSERVER_TABP_TBLH_ABRV_SERVER_TYPE" , "" },
        { "REMSERVER_TABP_SORT_MENU_CONNECTION_TYPE" , "&Verbindungstyp" },
        { "REMSERVER_TABP_TBLH_ABRV_CONNECTION_TYPE" , "Verbindungstyp" },
        { "REMSERVER_TABP_SORT_MENU_CONNECTION_INFORMATION" , "Ver&bindungsinformationen" },
        { "REMSERVER_TABP_TBLH_ABRV_CONNECTION_INFORMATION" , "Verbindungsinfo" },
        { "REMSERVER_TABP_SORT_MENU_READ_ONLY" , "S&chreibgeschützt" },
        { "REMSERVER_TABP_TBLH_ABRV_READ_ONLY" , "" },

        /****************************************************
          The resource keys starting with "DIRSERVER_TABP_" are
          used in the directory server table page
         ****************************************************/

        { "DIRSERVER_TABP_SORT_MENU_NAME" , "&Name" },
        { "DIRSERVER_TABP_TBLH_ABRV_NAME" , "" },
        { "DIRSERVER_TABP_SORT_MENU_ID" , "&ID" },
        { "DIRSERVER_TABP_TBLH_ABRV_ID" , "" },
        { "DIRSERVER_TABP_SORT_MENU_ROOT_DIRECTORY" , "St&ammverzeichnis" },
        { "DIRSERVER_TABP_TBLH_ABRV_ROOT_DIRECTORY" , "" },
        { "DIRSERVER_TABP_SORT_MENU_SUBDIRECTORIES" , "&Unterverzeichnisse" },
        { "DIRSERVER_TABP_TBLH_ABRV_SUBDIRECTORIES" , "" },
        { "DIRSERVER_TABP_SORT_MENU_DIRECTORY_CREATION" , "Ver&zeichniserstellung" },
        { "DIRSERVER_TABP_TBLH_ABRV_DIRECTORY_CREATION" , "" },
        { "DIRSERVER_TABP_SORT_MENU_FILE_MODIFICATION" , "Da&teiänderung" },
        { "DIRSERVER_TABP_TBLH_ABRV_FILE_MODIFICATION" , "" },

        /****************************************************
          The resource keys starting with "EXTLOGIN_TABP_" are
          used in the external login table page
         ****************************************************/

        { "EXTLOGIN_TABP_SORT_MENU_SERVER" , "&Server" },
        { "EXTLOGIN_TABP_TBLH_ABRV_SERVER" , "" },
        { "EXTLOGIN_TABP_SORT_MENU_SERVER_ID" , "Ser&ver-ID" },
        { "EXTLOGIN_TABP_TBLH_ABRV_SERVER_ID" , "" },
        { "EXTLOGIN_TABP_SORT_MENU_SERVER_TYPE" , "Servert&yp" },
        { "EXTLOGIN_TABP_TBLH_ABRV_SERVER_TYPE" , "" },
        { "EXTLOGIN_TABP_SORT_MENU_USER" , "&Benutzer" },
        { "EXTLOGIN_TABP_TBLH_ABRV_USER" , "" },
        { "EXTLOGIN_TABP_SORT_MENU_USER_ID" , "B&enutzer-ID" },
        { "EXTLOGIN_TABP_TBLH_ABRV_USER_ID" , "" },
        { "EXTLOGIN_TABP_SORT_MENU_LOGIN_NAME" , "Lo&gin-Name" },
        { "EXTLOGIN_TABP_TBLH_ABRV_LOGIN_NAME" , "" },

        /****************************************************
          The resource keys starting with "WEBSERVICE_TABP_" are
          used in the web service table page
         ****************************************************/

        { "WEBSERVICE_TABP_SORT_MENU_NAME" , "&Name" },
        { "WEBSERVICE_TABP_TBLH_ABRV_NAME" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_ID" , "&ID" },
        { "WEBSERVICE_TABP_TBLH_ABRV_ID" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_OBJECT_ID" , "O&bjekt-ID" },
        { "WEBSERVICE_TABP_TBLH_ABRV_OBJECT_ID" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_TYPE" , "&Typ" },
        { "WEBSERVICE_TABP_TBLH_ABRV_TYPE" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_ENABLED" , "&Aktiviert" },
        { "WEBSERVICE_TABP_TBLH_ABRV_ENABLED" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_AUTHORIZATION" , "Auto&risierung erforderlich" },
        { "WEBSERVICE_TABP_TBLH_ABRV_AUTHORIZATION" , "Aut." },
        { "WEBSERVICE_TABP_SORT_MENU_SECURITY" , "Si&cherheit erforderlich" },
        { "WEBSERVICE_TABP_TBLH_ABRV_SECURITY" , "Sich." },
        { "WEBSERVICE_TABP_SORT_MENU_USER" , "&Benutzer" },
        { "WEBSERVICE_TABP_TBLH_ABRV_USER" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_USER_ID" , "B&enutzer-ID" },
        { "WEBSERVICE_TABP_TBLH_ABRV_USER_ID" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_URL_PATH" , "URL-&Pfad" },
        { "WEBSERVICE_TABP_TBLH_ABRV_URL_PATH" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_FORMAT" , "F&ormat" },
        { "WEBSERVICE_TABP_TBLH_ABRV_FORMAT" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_EXPLICIT" , "E&xplizit" },
        { "WEBSERVICE_TABP_TBLH_ABRV_EXPLICIT" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_DATA_TYPE" , "&Datentyp" },
        { "WEBSERVICE_TABP_TBLH_ABRV_DATA_TYPE" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_SERVICE_NAME_PREFIX" , "Dienstnamenspräfi&x" },
        { "WEBSERVICE_TABP_TBLH_ABRV_SERVICE_NAME_PREFIX" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_METHODS" , "&Methoden" },
        { "WEBSERVICE_TABP_TBLH_ABRV_METHODS" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_SQL_STATEMENT" , "S&QL-Anweisung" },
        { "WEBSERVICE_TABP_TBLH_ABRV_SQL_STATEMENT" , "" },
        { "WEBSERVICE_TABP_SORT_MENU_COMMENT" , "Ko&mmentar" },
        { "WEBSERVICE_TABP_TBLH_ABRV_COMMENT" , "" },

        /****************************************************
          The resource keys starting with "MAINTPLAN_TABP_" are
          used in the maintenance plan table page
         ****************************************************/

        { "MAINTPLAN_TABP_SORT_MENU_NAME" , "&Name" },
        { "MAINTPLAN_TABP_TBLH_ABRV_NAME" , "" },
        { "MAINTPLAN_TABP_SORT_MENU_EVENT" , "&Ereignis" },
        { "MAINTPLAN_TABP_TBLH_ABRV_EVENT" , "" },
        { "MAINTPLAN_TABP_SORT_MENU_RUNNING" , "Läu&ft" },
        { "MAINTPLAN_TABP_TBLH_ABRV_RUNNING" , "" },
        { "MAINTPLAN_TABP_SORT_MENU_STATUS" , "S&tatus" },
        { "MAINTPLAN_TABP_TBLH_ABRV_STATUS" , "" },
        { "MAINTPLAN_TABP_SORT_MENU_VALIDATE" , "&Validieren" },
        { "MAINTPLAN_TABP_TBLH_ABRV_VALIDATE" , "" },
        { "MAINTPLAN_TABP_SORT_MENU_BACKUP" , "&Sicherung" },
        { "MAINTPLAN_TABP_TBLH_ABRV_BACKUP" , "" },
        { "MAINTPLAN_TABP_SORT_MENU_NEXT_RUN" , "Nä&chste Ausführung" },
        { "MAINTPLAN_TABP_TBLH_ABRV_NEXT_RUN" , "" },
        { "MAINTPLAN_TABP_SORT_MENU_LAST_RUN" , "Le&tzte Ausführung" },
        { "MAINTPLAN_TABP_TBLH_ABRV_LAST_RUN" , "" },
        { "MAINTPLAN_TABP_SORT_MENU_DURATION" , "D&auer" },
        { "MAINTPLAN_TABP_TBLH_ABRV_DURATION" , "" },
        { "MAINTPLAN_TABP_SORT_MENU_SUCCESSFUL" , "Er&folgreich" },
        { "MAINTPLAN_TABP_TBLH_ABRV_SUCCESSFUL" , "" },

        /****************************************************
          The resource keys starting with "MAINTPLANREP_TABP_" are
          used in the maintenance plan report table page
         ****************************************************/

        { "MAINTPLANREP_TABP_SORT_MENU_START_TIME" , "Start&zeit" },
        { "MAINTPLANREP_TABP_TBLH_ABRV_START_TIME" , "" },
        { "MAINTPLANREP_TABP_SORT_MENU_FINISH_TIME" , "Ferti&gstellungszeit" },
        { "MAINTPLANREP_TABP_TBLH_ABRV_FINISH_TIME" , "" },
        { "MAINTPLANREP_TABP_SORT_MENU_DURATION" , "D&auer" },
        { "MAINTPLANREP_TABP_TBLH_ABRV_DURATION" , "" },
        { "MAINTPLANREP_TABP_SORT_MENU_SUCCESSFUL" , "Er&folgreich" },
        { "MAINTPLANREP_TABP_TBLH_ABRV_SUCCESSFUL" , "" },

        /****************************************************
          The resource keys starting with "PERM_TABP_" are
          used in the permissions table page
         ****************************************************/

        { "PERM_TABP_SORT_MENU_NAME" , "&Name" },
        { "PERM_TABP_TBLH_ABRV_NAME" , "" },
        { "PERM_TABP_SORT_MENU_OWNER" , "&Eigentümer" },
        { "PERM_TABP_TBLH_ABRV_OWNER" , "" },
        { "PERM_TABP_SORT_MENU_COLUMN_ID" , "S&palten-ID" },
        { "PERM_TABP_TBLH_ABRV_COLUMN_ID" , "ID" },
        { "PERM_TABP_SORT_MENU_GRANTEE" , "&Berechtigungsempfänger" },
        { "PERM_TABP_TBLH_ABRV_GRANTEE" , "" },
        { "PERM_TABP_SORT_MENU_GRANTORS" , "Berechtigungs&geber" },
        { "PERM_TABP_TBLH_ABRV_GRANTORS" , "" },
        { "PERM_TABP_SORT_MENU_SELECT" , "&Select-Berechtigung" },
        { "PERM_TABP_TBLH_ABRV_SELECT" , "S" },
        { "PERM_TABP_SORT_MENU_INSERT" , "&Insert-Berechtigung" },
        { "PERM_TABP_TBLH_ABRV_INSERT" , "I" },
        { "PERM_TABP_SORT_MENU_DELETE" , "&Delete-Berechtigung" },
        { "PERM_TABP_TBLH_ABRV_DELETE" , "D" },
        { "PERM_TABP_SORT_MENU_UPDATE" , "&Update-Berechtigung" },
        { "PERM_TABP_TBLH_ABRV_UPDATE" , "U" },
        { "PERM_TABP_SORT_MENU_ALTER" , "&Alter-Berechtigung" },
        { "PERM_TABP_TBLH_ABRV_ALTER" , "A" },
        { "PERM_TABP_SORT_MENU_REFERENCES" , "&References-Berechtigung" },
        { "PERM_TABP_TBLH_ABRV_REFERENCES" , "R" },
        { "PERM_TABP_SORT_MENU_EXECUTE" , "&Ausführungs-Berechtigung" },
        { "PERM_TABP_TBLH_ABRV_EXECUTE" , "Ausführen" },
        { "PERM_TABP_SORT_MENU_USAGE" , "&Verwendungs-Berechtigung" },
        { "PERM_TABP_TBLH_ABRV_USAGE" , "Verwendung" },
        { "PERM_TABP_SORT_MENU_CREATE" , "&Erstellungs-Berechtigung" },
        { "PERM_TABP_TBLH_ABRV_CREATE" , "Erstellen" },

        /****************************************************
          Menu item, accelerator and menu item accelerator
          resource keys
         ****************************************************/

        // Mode menu
        { "MNAM_MODE" , "&Modus" },
        { "MNAM_DEBUG" , "Debu&ggen" },
        { "MNAM_PROFILING" , "Anwendungs&profil" },

        // External menu
        { "EXTM_MNAM_SQL_ANYWHERE_12" , "&SQL Anywhere 12" },
        { "EXTM_MENE_CREATE_DATABASE" , "Dat&enbank erstellen..." },
        { "EXTM_MHNT_CREATE_DATABASE" , "Erstellt eine neue Datenbank." },
        { "EXTM_MENE_UPGRADE_DATABASE" , "&Upgrade einer Datenbank..." },
        { "EXTM_MHNT_UPGRADE_DATABASE" , "Führt ein Upgrade einer Datenbank auf die aktuelle Version aus." },
        { "EXTM_MENE_BACKUP_DATABASE" , "D&atenbank sichern..." },
        { "EXTM_MHNT_BACKUP_DATABASE" , "Sichert eine Datenbank in einem Archiv." },
        { "EXTM_MENE_RESTORE_DATABASE" , "Datenbank wieder&herstellen..." },
        { "EXTM_MHNT_RESTORE_DATABASE" , "Stellt eine Datenbank aus einem Archiv wieder her." },
        { "EXTM_MENE_CREATE_BACKUP_IMAGES" , "&Sicherungskopie erstellen..." },
        { "EXTM_MHNT_CREATE_BACKUP_IMAGES" , "Erstellt Sicherungskopien der Dateien einer Datenbank." },
        { "EXTM_MENE_UNLOAD_DATABASE" , "&Datenbank entladen..." },
        { "EXTM_MHNT_UNLOAD_DATABASE" , "Entlädt eine Datenbank in eine SQL-Befehlsdatei." },
        { "EXTM_MENE_EXTRACT_DATABASE" , "Datenbank e&xtrahieren..." },
        { "EXTM_MHNT_EXTRACT_DATABASE" , "Extrahiert eine Datenbank für einen entfernten Benutzer (gilt für SQL Remote)." },
        { "EXTM_MENE_VALIDATE_DATABASE" , "Datenbank &validieren..." },
        { "EXTM_MHNT_VALIDATE_DATABASE" , "Validiert den Inhalt einer Datenbank." },
        { "EXTM_MENE_TRANSLATE_LOG_FILE" , "Logdatei überset&zen..." },
        { "EXTM_MHNT_TRANSLATE_LOG_FILE" , "Übersetzt eine Logdatei in eine SQL-Befehlsdatei." },
        { "EXTM_MENE_CHANGE_LOG_FILE_SETTINGS" , "Eins&tellungen der Logdatei ändern..." },
        { "EXTM_MHNT_CHANGE_LOG_FILE_SETTINGS" , "Ändert die Einstellungen der Logdatei für eine Datenbank." },
        { "EXTM_MENE_ERASE_DATABASE" , "Datenbank &löschen..." },
        { "EXTM_MHNT_ERASE_DATABASE" , "Löscht die Dateien einer Datenbank." },
        { "EXTM_MENE_MIGRATE_DATABASE" , "Datenbank &migrieren..." },
        { "EXTM_MHNT_MIGRATE_DATABASE" , "Migriert die Struktur und Daten von einem entfernten Server in eine Datenbank." },
        { "EXTM_MENE_GENERATE_SQLDOC" , "&Datenbankdokumentation erstellen..." },
        { "EXTM_MHNT_GENERATE_SQLDOC" , "Erstellt die Dokumentation für eine Datenbank." },
        { "EXTM_MENU_OPEN_INTERACTIVE_SQL" , "Interactive S&QL öffnen" },
        { "EXTM_MHNT_OPEN_INTERACTIVE_SQL" , "Öffnet ein Fenster mit Interactive SQL." },
        { "EXTM_MENU_OPEN_ODBC_ADMINISTRATOR" , "OD&BC-Administrator öffnen" },
        { "EXTM_MHNT_OPEN_ODBC_ADMINISTRATOR" , "Verwalten von ODBC-Datenquellen." },
        { "EXTM_MENU_SETUP_WINDOWS_CE_PROXY_PORT" , "Windows Mobile Proxy-Port e&inrichten" },
        { "EXTM_MHNT_SETUP_WINDOWS_CE_PROXY_PORT" , "Richtet den Windows Mobile Proxy-Port ein." },
        { "EXTM_MENU_EDIT_WINDOWS_CE_MESSAGE_TYPES" , "Windows Mobile-Nachrichtent&ypen bearbeiten" },
        { "EXTM_MHNT_EDIT_WINDOWS_CE_MESSAGE_TYPES" , "Zum Bearbeiten von Nachrichtentypen eines Windows Mobile-Geräts (gilt für SQL Remote)." },
        { "EXTM_MENE_COMPARE_DATABASES" , "&Datenbanken vergleichen..." },
        { "EXTM_MHNT_COMPARE_DATABASES" , "Vergleicht das Schema der beiden Datenbanken." },
        { "EXTM_MENU_PREFERENCES" , "Vo&reinstellungen" },
        { "EXTM_MHNT_PREFERENCES" , "Zeigt die Voreinstellungen des Benutzers für das SQL Anywhere 12 Plug-In an." },

        // Connection menu
        { "CONM_MENU_SQL_ANYWHERE_12" , "&SQL Anywhere 12" },

        // Mode menu item resources
        { "MODE_MENU_DESIGN" , "&Design" },
        { "MODE_TTIP_DESIGN" , "Designen" },
        { "MODE_MHNT_DESIGN" , "Design von Prozeduren, Funktionen, Triggern und Ereignissen." },
        { "MODE_MENU_DEBUG" , "Debu&ggen" },
        { "MODE_TTIP_DEBUG" , "Debuggen" },
        { "MODE_MHNT_DEBUG" , "Debug von Prozeduren, Funktionen, Triggern und Ereignissen." },
        { "MODE_MENU_PROFILE" , "Anwendungs&profil" },
        { "MODE_TTIP_PROFILE" , "Anwendungsprofil" },
        { "MODE_MHNT_PROFILE" , "Profilerstellung einer Datenbankanwendung." },

        // Debug menu item resources
        { "DEBUG_MENU_GO" , "&Weiter ausführen" },
        { "DEBUG_TTIP_GO" , "Weiter ausführen" },
        { "DEBUG_MHNT_GO" , "Prozedurausführung wieder aufnehmen." },
        { "DEBUG_MENU_STEP_OVER" , "Übers&pringen" },
        { "DEBUG_TTIP_STEP_OVER" , "Überspringen" },
        { "DEBUG_MHNT_STEP_OVER" , "Eine Anweisung ausführen, Aufrufe und Trigger überspringen." },
        { "DEBUG_MENU_STEP_INTO" , "&Einsteigen" },
        { "DEBUG_TTIP_STEP_INTO" , "Einsteigen" },
        { "DEBUG_MHNT_STEP_INTO" , "Eine Anweisung ausführen, in Aufrufe und Trigger einsteigen." },
        { "DEBUG_MENU_STEP_OUT" , "Au&ssteigen" },
        { "DEBUG_TTIP_STEP_OUT" , "Aussteigen" },
        { "DEBUG_MHNT_STEP_OUT" , "Ausführen bis zum Abschluss der aktuellen Prozedur." },
        { "DEBUG_MENU_RUN_TO_CURSOR" , "Aus&führen bis Cursor" },
        { "DEBUG_TTIP_RUN_TO_CURSOR" , "Ausführen bis Cursor" },
        { "DEBUG_MHNT_RUN_TO_CURSOR" , "Ausführen bis zur aktuellen Cursorposition." },
        { "DEBUG_MENU_SHOW_EXECUTION_POINT" , "&Ausführungspunkt anzeigen" },
        { "DEBUG_TTIP_SHOW_EXECUTION_POINT" , "Ausführungspunkt zeigen" },
        { "DEBUG_MHNT_SHOW_EXECUTION_POINT" , "Aktuellen Ausführungspunkt anzeigen." },
        { "DEBUG_MENU_ADD_WATCH" , "Ü&berwachung hinzufügen" },
        { "DEBUG_TTIP_ADD_WATCH" , "Überwachung hinzufügen" },
        { "DEBUG_MHNT_ADD_WATCH" , "Überwachung hinzufügen." },
        { "DEBUG_MENU_BREAKPOINTS" , "B&reakpoints" },
        { "DEBUG_TTIP_BREAKPOINTS" , "Breakpoints" },
        { "DEBUG_MHNT_BREAKPOINTS" , "Breakpoint-Dialogfeld öffnen." },
        { "DEBUG_MENU_QUERY_WINDOW" , "&Datenbank abfragen" },
        { "DEBUG_MHNT_QUERY_WINDOW" , "Abfrage in der Datenbank über die Verbindung ausführen, für die die Fehlersuche erfolgt." },

        // Profile menu item resources
        { "PROFILE_MENU_INDEX_CONSULTANT" , "&Indexberater mit SQL-Anweisung für ausgewählte Anforderungsdetails ausführen" },
        { "PROFILE_MHNT_INDEX_CONSULTANT" , "Indexberater mit der SQL-Anweisung für ausgewählte Anforderungsdetails ausführen" },
        { "PROFILE_MENU_TRACE_INDEX_CONSULTANT" , "Inde&xberater auf Protokollierungsdatenbank ausführen" },
        { "PROFILE_MHNT_TRACE_INDEX_CONSULTANT" , "Den Indexberater auf der Protokollierungsdatenbank ausführen." },
        { "PROFILE_MENU_PROFILE_WIZARD" , "&Anwendungsprofil-Assistenten öffnen" },
        { "PROFILE_TTIP_PROFILE_WIZARD" , "Anwendungsprofil-Assistenten öffnen" },
        { "PROFILE_MHNT_PROFILE_WIZARD" , "Den Anwendungsprofil-Assistenten öffnen." },
        { "PROFILE_MENU_OPEN_ANALYSIS" , "Analysedatei ö&ffnen oder mit einer Protokollierungsdatenbank verbinden..." },
        { "PROFILE_TTIP_OPEN_ANALYSIS" , "Analysedatei öffnen oder mit einer Protokollierungsdatenbank verbinden" },
        { "PROFILE_MHNT_OPEN_ANALYSIS" , "Eine Analysedatei öffnen oder mit einer Protokollierungsdatenbank verbinden." },
        { "PROFILE_MENU_SAVE_ANALYSIS" , "Analyse &speichern..." },
        { "PROFILE_TTIP_SAVE_ANALYSIS" , "Analyse speichern" },
        { "PROFILE_MHNT_SAVE_ANALYSIS" , "Diese Analyse speichern." },
        { "PROFILE_MENU_CLOSE_ANALYSIS" , "Analyse s&chließen" },
        { "PROFILE_TTIP_CLOSE_ANALYSIS" , "Analyse schließen" },
        { "PROFILE_MHNT_CLOSE_ANALYSIS" , "Diese Analyse schließen." },
        { "PROFILE_MENU_CLOSE_TRACING" , "&Verbindung zur Protokollierungsdatenbank trennen" },
        { "PROFILE_TTIP_CLOSE_TRACING" , "Verbindung zur Protokollierungsdatenbank trennen" },
        { "PROFILE_MHNT_CLOSE_TRACING" , "Verbindung zu dieser Protokollierungsdatenbank trennen." },
        { "PROFILE_MENU_DELETE_ANALYSIS" , "Analyse &löschen" },
        { "PROFILE_TTIP_DELETE_ANALYSIS" , "Analyse löschen" },
        { "PROFILE_MHNT_DELETE_ANALYSIS" , "Analyse löschen." },
        { "PROFILE_MENU_SAVE_RECOMMENDATIONS" , "Empfehlungen s&peichern..." },
        { "PROFILE_MHNT_SAVE_RECOMMENDATIONS" , "Die Empfehlungen in eine Datei speichern." },
        { "PROFILE_MENU_ISQL" , "IS&QL öffnen" },
        { "PROFILE_MHNT_ISQL" , "Interactive SQL für die SQL-Anweisung für ausgewählte Anforderungsdetails öffnen." },

        // Recommendation context menu resources
        { "PROFILE_RECOMMEND_CTXT_OPEN_RECOMMENDATION" , "Ö&ffnen" },
        { "PROFILE_RECOMMEND_MHNT_OPEN_RECOMMENDATION" , "Die Empfehlung öffnen." },
        { "PROFILE_RECOMMEND_CTXT_SAVE_RECOMMENDATION" , "&Speichern..." },
        { "PROFILE_RECOMMEND_MHNT_SAVE_RECOMMENDATION" , "Die Empfehlung in einer Datei speichern." },
        { "PROFILE_RECOMMEND_CTXT_DELETE_RECOMMENDATION" , "&Löschen" },
        { "PROFILE_RECOMMEND_MHNT_DELETE_RECOMMENDATION" , "Die Empfehlung löschen." },

        // Help menu
        { "HLPM_MNAM_SQL_ANYWHERE_12" , "&SQL Anywhere 12" },
        { "HLPM_MENU_HELP_TOPICS" , "&Hilfethemen" },
        { "HLPM_MHNT_HELP_TOPICS" , "Öffnet die Hilfe für SQL Anywhere 12." },
        { "HLPM_MENU_ONLINE_RESOURCES" , "&welreDex Online-Ressourcen" },
        { "HLPM_MHNT_ONLINE_RESOURCES" , "Öffnet die Online-Ressourcen für SQL Anywhere 12." },
        { "HLPM_MENU_CHECK_FOR_SOFTWARE_UPDATES" , "&Updates suchen" },
        { "HLPM_MHNT_CHECK_FOR_SOFTWARE_UPDATES" , "In der Website von welreDex nach Updates für SQL Anywhere suchen." },
        { "HLPM_MENU_CONFIGURE_UPDATE_CHECKER" , "Suchfunktion für Updates &konfigurieren" },
        { "HLPM_MHNT_CONFIGURE_UPDATE_CHECKER" , "Definiert, wann diese Software nach Software-Updates sucht." },

        // Factory menu items
        { "TABLE_TABP_CREA_MENE_TABLE" , "&Tabelle..." },
        { "TABLE_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE" , "&Globale temporäre Tabelle..." },
        { "TABLE_TABP_CREA_MENE_PROXY_TABLE" , "&Proxy-Tabelle..." },
        { "TABLE_TABP_CREA_MENE_DBSPACE" , "&DBSpace..." },
        { "TABLE_TABP_CREA_MENE_REMOTE_SERVER" , "&Fremdserver..." },
        { "TABLE_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER" , "&Verzeichniszugriffsserver..." },
        { "COLUMN_TABP_CREA_MENE_COLUMN" , "&Spalte..." },
        { "COLUMN_TABP_CREA_MENE_TABLE" , "&Tabelle..." },
        { "COLUMN_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE" , "&Globale temporäre Tabelle..." },
        { "COLUMN_TABP_CREA_MENE_PROXY_TABLE" , "&Proxy-Tabelle..." },
        { "CONSTRAINT_TABP_CREA_MENE_FOREIGN_KEY" , "&Fremdschlüssel..." },
        { "CONSTRAINT_TABP_CREA_MENE_UNIQUE_CONSTRAINT" , "&Eindeutigkeits-Integritätsregel..." },
        { "CONSTRAINT_TABP_CREA_MENE_TABLE_CHECK_CONSTRAINT" , "&Tabellen-Integritätsregel..." },
        { "CONSTRAINT_TABP_CREA_MENE_COLUMN_CHECK_CONSTRAINT" , "&Spalten-Integritätsregel..." },
        { "CONSTRAINT_TABP_CREA_MENE_TABLE" , "Ta&belle..." },
        { "CONSTRAINT_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE" , "&Globale temporäre Tabelle..." },
        { "CONSTRAINT_TABP_CREA_MENE_PROXY_TABLE" , "Pro&xy-Tabelle..." },
        { "VIEW_TABP_CREA_MENE_VIEW" , "&Ansicht..." },
        { "VIEW_TABP_CREA_MENE_MATERIALIZED_VIEW" , "&Materialisierte Ansicht..." },
        { "VIEW_TABP_CREA_MENE_DBSPACE" , "&DBSpace..." },
        { "VIEWCOL_TABP_CREA_MENE_VIEW" , "&Ansicht..." },
        { "VIEWCOL_TABP_CREA_MENE_MATERIALIZED_VIEW" , "&Materialisierte Ansicht..." },
        { "VIEWDEP_TABP_CREA_MENE_TABLE" , "&Tabelle..." },
        { "VIEWDEP_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE" , "&Globale temporäre Tabelle..." },
        { "VIEWDEP_TABP_CREA_MENE_PROXY_TABLE" , "&Proxy-Tabelle..." },
        { "VIEWDEP_TABP_CREA_MENE_VIEW" , "&Ansicht..." },
        { "VIEWDEP_TABP_CREA_MENE_MATERIALIZED_VIEW" , "&Materialisierte Ansicht..." },
        { "INDEX_TABP_CREA_MENE_INDEX" , "&Index..." },
        { "INDEX_TABP_CREA_MENE_TABLE" , "&Tabelle..." },
        { "INDEX_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE" , "&Globale temporäre Tabelle..." },
        { "INDEX_TABP_CREA_MENE_PROXY_TABLE" , "&Proxy-Tabelle..." },
        { "INDEX_TABP_CREA_MENE_VIEW" , "&Ansicht..." },
        { "INDEX_TABP_CREA_MENE_MATERIALIZED_VIEW" , "&Materialisierte Ansicht..." },
        { "INDEX_TABP_CREA_MENE_DBSPACE" , "&DBSpace..." },
        { "INDEXCOL_TABP_CREA_MENE_INDEX" , "&Index..." },
        { "TXTINDEX_TABP_CREA_MENE_TEXT_INDEX" , "Text&index..." },
        { "TXTINDEX_TABP_CREA_MENE_TABLE" , "&Tabelle..." },
        { "TXTINDEX_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE" , "&Globale temporäre Tabelle..." },
        { "TXTINDEX_TABP_CREA_MENE_PROXY_TABLE" , "&Proxy-Tabelle..." },
        { "TXTINDEX_TABP_CREA_MENE_DBSPACE" , "&DBSpace..." },
        { "TXTINDEXCOL_TABP_CREA_MENE_TEXT_INDEX" , "Text&index..." },
        { "TXTCONFIG_TABP_CREA_MENE_TEXT_CONFIGURATION_OBJECT" , "Text&konfigurationsobjekt..." },
        { "TRIGGER_TABP_CREA_MENE_TRIGGER" , "&Trigger..." },
        { "TRIGGER_TABP_CREA_MENE_TABLE" , "Ta&belle..." },
        { "TRIGGER_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE" , "&Globale temporäre Tabelle..." },
        { "TRIGGER_TABP_CREA_MENE_PROXY_TABLE" , "&Proxy-Tabelle..." },
        { "TRIGGER_TABP_CREA_MENE_VIEW" , "&Ansicht..." },
        { "TRIGGER_TABP_CREA_MENE_MATERIALIZED_VIEW" , "&Materialisierte Ansicht..." },
        { "PROC_TABP_CREA_MENE_PROCEDURE" , "&Prozedur..." },
        { "PROC_TABP_CREA_MENE_FUNCTION" , "&Funktion..." },
        { "PROC_TABP_CREA_MENE_REMOTE_PROCEDURE" , "&Entfernte Prozedur..." },
        { "PROC_TABP_CREA_MENE_REMOTE_SERVER" , "Fremd&server..." },
        { "PROCPARM_TABP_CREA_MENE_PROCEDURE" , "&Prozedur..." },
        { "PROCPARM_TABP_CREA_MENE_FUNCTION" , "&Funktion..." },
        { "PROCPARM_TABP_CREA_MENE_REMOTE_PROCEDURE" , "&Entfernte Prozedur..." },
        { "EVENT_TABP_CREA_MENE_EVENT" , "&Ereignis..." },
        { "SCHEDULE_TABP_CREA_MENE_SCHEDULE" , "&Zeitplan..." },
        { "SCHEDULE_TABP_CREA_MENE_EVENT" , "&Ereignis..." },
        { "DOMAIN_TABP_CREA_MENE_DOMAIN" , "&Domäne..." },
        { "SEQUENCEGEN_TABP_CREA_MENE_SEQUENCE_GENERATOR" , "&Sequenzgenerator..." },
        { "SPATIALREFSYS_TABP_CREA_MENE_SPATIAL_REFERENCE_SYSTEM" , "&Räumliches Bezugssystem..." },
        { "UNITOFMEASURE_TABP_CREA_MENE_UNIT_OF_MEASURE" , "&Maßeinheit..." },
        { "UNITOFMEASURE_TABP_CREA_MENE_SPATIAL_REFERENCE_SYSTEM" , "&Räumliches Bezugssystem..." },
        { "EXTENVOBJ_TABP_CREA_MENE_EXTERNAL_ENVIRONMENT_OBJECT" , "&Externes Umgebungsobjekt..." },
        { "JAVAOBJ_TABP_CREA_MENE_JAVA_CLASS" , "&Java-Klasse..." },
        { "JAVAOBJ_TABP_CREA_MENE_JAR_FILE" , "JAR-&Datei..." },
        { "USER_TABP_CREA_MENE_USER" , "&Benutzer..." },
        { "USER_TABP_CREA_MENE_GROUP" , "&Gruppe..." },
        { "MEMBER_TABP_CREA_MENE_MEMBERS" , "&Mitglieder..." },
        { "MEMBER_TABP_CREA_MENE_USER" , "&Benutzer..." },
        { "MEMBER_TABP_CREA_MENE_GROUP" , "&Gruppe..." },
        { "MEMBERSHIP_TABP_CREA_MENE_MEMBERSHIPS" , "&Mitgliedschaften..." },
        { "MEMBERSHIP_TABP_CREA_MENE_USER" , "&Benutzer..." },
        { "MEMBERSHIP_TABP_CREA_MENE_GROUP" , "&Gruppe..." },
        { "MEMBERSHIP_TABP_CREA_MENE_SQL_REMOTE_USER" , "&SQL Remote-Benutzer..." },
        { "SRSTAT_TABP_CREA_MENE_USER" , "&Benutzer..." },
        { "SRSTAT_TABP_CREA_MENE_GROUP" , "&Gruppe..." },
        { "SRSTAT_TABP_CREA_MENE_SQL_REMOTE_USER" , "&SQL Remote-Benutzer..." },
        { "LOGINPOL_TABP_CREA_MENE_LOGIN_POLICY" , "L&ogin-Richtlinie..." },
        { "LOGINMAP_TABP_CREA_MENE_LOGIN_MAPPING" , "Login-&Zuordnung..." },
        { "SRUSER_TABP_CREA_MENE_SQL_REMOTE_USER" , "&SQL Remote-Benutzer..." },
        { "SRMSGTYPE_TABP_CREA_MENE_MESSAGE_TYPE" , "&Nachrichtentyp..." },
        { "SRMSGTYPE_TABP_CREA_MENE_SQL_REMOTE_USER" , "&SQL Remote-Benutzer..." },
        { "MLUSER_TABP_CREA_MENE_MOBILINK_USER" , "&MobiLink-Benutzer..." },
        { "PUB_TABP_CREA_MENE_PUBLICATION" , "&Publikation..." },
        { "ARTICLE_TABP_CREA_MENE_ARTICLE" , "&Artikel..." },
        { "ARTICLE_TABP_CREA_MENE_PUBLICATION" , "&Publikation..." },
        { "SRSUB_TABP_CREA_MENE_SQL_REMOTE_SUBSCRIPTION" , "&SQL Remote-Subskription..." },
        { "SRSUB_TABP_CREA_MENE_PUBLICATION" , "&Publikation..." },
        { "SRSUB_TABP_CREA_MENE_USER" , "&Benutzer..." },
        { "SRSUB_TABP_CREA_MENE_GROUP" , "&Gruppe..." },
        { "SRSUB_TABP_CREA_MENE_SQL_REMOTE_USER" , "SQL Remote-&Benutzer..." },
        { "MLSUB_TABP_CREA_MENE_SYNCHRONIZATION_SUBSCRIPTION" , "&Synchronisationssubskription..." },
        { "MLSUB_TABP_CREA_MENE_PUBLICATION" , "&Publikation..." },
        { "MLSUB_TABP_CREA_MENE_MOBILINK_USER" , "&MobiLink-Benutzer..." },
        { "SYNCPROF_TABP_CREA_MENE_SYNCHRONIZATION_PROFILE" , "&Synchronisationsprofil..." },
        { "DBSPACE_TABP_CREA_MENE_DBSPACE" , "&DBSpace..." },
        { "REMSERVER_TABP_CREA_MENE_REMOTE_SERVER" , "&Fremdserver..." },
        { "DIRSERVER_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER" , "&Verzeichniszugriffsserver..." },
        { "EXTLOGIN_TABP_CREA_MENE_EXTERNAL_LOGIN" , "&Externes Login..." },
        { "EXTLOGIN_TABP_CREA_MENE_REMOTE_SERVER" , "&Fremdserver..." },
        { "EXTLOGIN_TABP_CREA_MENE_DIRECTORY_ACCESS_SERVER" , "&Verzeichniszugriffsserver..." },
        { "EXTLOGIN_TABP_CREA_MENE_USER" , "&Benutzer..." },
        { "EXTLOGIN_TABP_CREA_MENE_GROUP" , "&Gruppe..." },
        { "EXTLOGIN_TABP_CREA_MENE_SQL_REMOTE_USER" , "&SQL Remote-Benutzer..." },
        { "WEBSERVICE_TABP_CREA_MENE_WEB_SERVICE" , "&Webdienst..." },
        { "MAINTPLAN_TABP_CREA_MENE_MAINTENANCE_PLAN" , "&Wartungsplan..." },
        { "PERM_TABP_CREA_MENE_PERMISSIONS_TABLE" , "&Berechtigungen..." },
        { "PERM_TABP_CREA_MENE_TABLE" , "&Tabelle..." },
        { "PERM_TABP_CREA_MENE_GLOBAL_TEMPORARY_TABLE" , "&Globale temporäre Tabelle..." },
        { "PERM_TABP_CREA_MENE_PROXY_TABLE" , "P&roxy-Tabelle..." },
        { "PERM_TABP_CREA_MENE_PERMISSIONS_VIEW" , "&Berechtigungen..." },
        { "PERM_TABP_CREA_MENE_VIEW" , "&Ansicht..." },
        { "PERM_TABP_CREA_MENE_MATERIALIZED_VIEW" , "&Materialisierte Ansicht..." },
        { "PERM_TABP_CREA_MENE_PERMISSIONS_PROC" , "&Berechtigungen..." },
        { "PERM_TABP_CREA_MENE_PROCEDURE" , "Pro&zedur..." },
        { "PERM_TABP_CREA_MENE_FUNCTION" , "&Funktion..." },
        { "PERM_TABP_CREA_MENE_REMOTE_PROCEDURE" , "&Entfernte Prozedur..." },
        { "PERM_TABP_CREA_MENE_PERMISSIONS_SEQUENCEGEN" , "&Berechtigungen..." },
        { "PERM_TABP_CREA_MENE_SEQUENCE_GENERATOR" , "&Sequenzgenerator..." },
        { "PERM_TABP_CREA_MENE_PERMISSIONS_DBSPACE" , "&Berechtigungen..." },
        { "PERM_TABP_CREA_MENE_DBSPACE" , "&DBSpace..." },
        { "PERM_TABP_CREA_MENE_PERMISSIONS_USER" , "&Berechtigungen..." },
        { "PERM_TABP_CREA_MENE_USER" , "&Benutzer..." },
        { "PERM_TABP_CREA_MENE_GROUP" , "&Gruppe..." },
        { "PERM_TABP_CREA_MENE_SQL_REMOTE_USER" , "&SQL Remote-Benutzer..." },

        // Factory menu item resources
        { "CREA_MHNT_NEW_TABLE" , "Erstellt eine neue Tabelle." },
        { "CREA_TTIP_NEW_TABLE" , "Neue Tabelle" },
        { "CREA_MHNT_NEW_GLOBAL_TEMPORARY_TABLE" , "Erstellt eine neue globale temporäre Tabelle." },
        { "CREA_TTIP_NEW_GLOBAL_TEMPORARY_TABLE" , "Neue globale temporäre Tabelle" },
        { "CREA_MHNT_NEW_PROXY_TABLE" , "Erstellt eine neue Proxy-Tabelle" },
        { "CREA_TTIP_NEW_PROXY_TABLE" , "Neue Proxy-Tabelle" },
        { "CREA_MHNT_NEW_COLUMN" , "Erstellt eine neue Spalte in der Tabelle." },
        { "CREA_TTIP_NEW_COLUMN" , "Neue Spalte" },
        { "CREA_MHNT_NEW_FOREIGN_KEY" , "Erstellt einen neuen Fremdschlüssel." },
        { "CREA_TTIP_NEW_FOREIGN_KEY" , "Neuer Fremdschlüssel" },
        { "CREA_MHNT_NEW_UNIQUE_CONSTRAINT" , "Erstellt eine neue Eindeutigkeits-Integritätsregel." },
        { "CREA_TTIP_NEW_UNIQUE_CONSTRAINT" , "Neue Eindeutigkeits-Integritätsregel" },
        { "CREA_MHNT_NEW_TABLE_CHECK_CONSTRAINT" , "Erstellt eine neue Tabellen-Integritätsregel." },
        { "CREA_TTIP_NEW_TABLE_CHECK_CONSTRAINT" , "Neue Tabellen-Prüf-Integritätsregel" },
        { "CREA_MHNT_NEW_COLUMN_CHECK_CONSTRAINT" , "Erstellt eine neue Spalten-Integritätsregel in der Tabelle." },
        { "CREA_TTIP_NEW_COLUMN_CHECK_CONSTRAINT" , "Neue Spalten-Integritätsregel" },
        { "CREA_MHNT_NEW_VIEW" , "Erstellt eine neue Ansicht." },
        { "CREA_TTIP_NEW_VIEW" , "Neue Ansicht" },
        { "CREA_MHNT_NEW_MATERIALIZED_VIEW" , "Erstellt eine neue materialisierte Ansicht." },
        { "CREA_TTIP_NEW_MATERIALIZED_VIEW" , "Neue materialisierte Ansicht" },
        { "CREA_MHNT_NEW_INDEX" , "Erstellt einen neuen Index." },
        { "CREA_TTIP_NEW_INDEX" , "Neuer Index" },
        { "CREA_MHNT_NEW_TEXT_INDEX" , "Erstellt einen neuen Textindex." },
        { "CREA_TTIP_NEW_TEXT_INDEX" , "Neuer Textindex" },
        { "CREA_MHNT_NEW_TEXT_CONFIGURATION_OBJECT" , "Erstellt ein neues Textkonfigurationsobjekt." },
        { "CREA_TTIP_NEW_TEXT_CONFIGURATION_OBJECT" , "Neues Textkonfigurationsobjekt" },
        { "CREA_MHNT_NEW_TRIGGER" , "Erstellt einen neuen Trigger." },
        { "CREA_TTIP_NEW_TRIGGER" , "Neuer Trigger" },
        { "CREA_MHNT_NEW_PROCEDURE" , "Erstellt eine neue Prozedur." },
        { "CREA_TTIP_NEW_PROCEDURE" , "Neue Prozedur" },
        { "CREA_MHNT_NEW_FUNCTION" , "Erstellt eine neue Funktion." },
        { "CREA_TTIP_NEW_FUNCTION" , "Neue Funktion" },
        { "CREA_MHNT_NEW_REMOTE_PROCEDURE" , "Erstellt eine neue entfernte Prozedur." },
        { "CREA_TTIP_NEW_REMOTE_PROCEDURE" , "Neue entfernte Prozedur" },
        { "CREA_MHNT_NEW_EVENT" , "Erstellt ein neues Ereignis." },
        { "CREA_TTIP_NEW_EVENT" , "Neues Ereignis" },
        { "CREA_MHNT_NEW_SCHEDULE" , "Erstellt einen neuen Zeitplan." },
        { "CREA_TTIP_NEW_SCHEDULE" , "Neuer Zeitplan" },
        { "CREA_MHNT_NEW_DOMAIN" , "Erstellt eine neue Domäne." },
        { "CREA_TTIP_NEW_DOMAIN" , "Neue Domäne" },
        { "CREA_MHNT_NEW_SEQUENCE_GENERATOR" , "Erstellt einen neuen Sequenzgenerator." },
        { "CREA_TTIP_NEW_SEQUENCE_GENERATOR" , "Neuer Sequenzgenerator" },
        { "CREA_MHNT_NEW_SPATIAL_REFERENCE_SYSTEM" , "Erstellt ein neues räumliches Bezugssystem." },
        { "CREA_TTIP_NEW_SPATIAL_REFERENCE_SYSTEM" , "Neues räumliches Bezugssystem" },
        { "CREA_MHNT_NEW_UNIT_OF_MEASURE" , "Erstellt eine neue Maßeinheit." },
        { "CREA_TTIP_NEW_UNIT_OF_MEASURE" , "Neue Maßeinheit" },
        { "CREA_MHNT_NEW_EXTERNAL_ENVIRONMENT_OBJECT" , "Erstellt ein neues externes Umgebungsobjekt" },
        { "CREA_TTIP_NEW_EXTERNAL_ENVIRONMENT_OBJECT" , "Neues externes Umgebungsobjekt" },
        { "CREA_MHNT_NEW_JAVA_CLASS" , "Erstellt eine neue Java-Klasse." },
        { "CREA_TTIP_NEW_JAVA_CLASS" , "Neue Java-Klasse" },
        { "CREA_MHNT_NEW_JAR_FILE" , "Erstellt eine neue JAR-Datei." },
        { "CREA_TTIP_NEW_JAR_FILE" , "Neue JAR-Datei" },
        { "CREA_MHNT_NEW_USER" , "Erstellt einen neuen Benutzer." },
        { "CREA_TTIP_NEW_USER" , "Neuer Benutzer" },
        { "CREA_MHNT_NEW_GROUP" , "Erstellt eine neue Gruppe." },
        { "CREA_TTIP_NEW_GROUP" , "Neue Gruppe" },
        { "CREA_MHNT_NEW_MEMBERS" , "Fügt dieser Gruppe neue Mitglieder hinzu." },
        { "CREA_TTIP_NEW_MEMBERS" , "Neue Mitglieder" },
        { "CREA_MHNT_NEW_MEMBERSHIPS" , "Fügt diesen Benutzer oder diese Gruppe einer oder mehreren Gruppen hinzu." },
        { "CREA_TTIP_NEW_MEMBERSHIPS" , "Neue Mitgliedschaften" },
        { "CREA_MHNT_NEW_LOGIN_POLICY" , "Erstellt eine neue Login-Richtlinie." },
        { "CREA_TTIP_NEW_LOGIN_POLICY" , "Neue Login-Richtlinie" },
        { "CREA_MHNT_NEW_LOGIN_MAPPING" , "Erstellt eine neue Login-Zuordnung." },
        { "CREA_TTIP_NEW_LOGIN_MAPPING" , "Neue Login-Zuordnung" },
        { "CREA_MHNT_NEW_SQL_REMOTE_USER" , "Erstellt einen neuen SQL Remote-Benutzer." },
        { "CREA_TTIP_NEW_SQL_REMOTE_USER" , "Neuer SQL Remote-Benutzer" },
        { "CREA_MHNT_NEW_MESSAGE_TYPE" , "Erstellt einen neuen SQL Remote-Nachrichtentyp." },
        { "CREA_TTIP_NEW_MESSAGE_TYPE" , "Neuer Nachrichtentyp" },
        { "CREA_MHNT_NEW_MOBILINK_USER" , "Erstellt einen neuen MobiLink-Benutzer." },
        { "CREA_TTIP_NEW_MOBILINK_USER" , "Neuer MobiLink-Benutzer" },
        { "CREA_MHNT_NEW_PUBLICATION" , "Erstellt eine neue Publikation." },
        { "CREA_TTIP_NEW_PUBLICATION" , "Neue Publikation" },
        { "CREA_MHNT_NEW_ARTICLE" , "Erstellt einen neuen Artikel." },
        { "CREA_TTIP_NEW_ARTICLE" , "Neuer Artikel" },
        { "CREA_MHNT_NEW_SQL_REMOTE_SUBSCRIPTION" , "Erstellt eine neue SQL Remote-Subskription" },
        { "CREA_TTIP_NEW_SQL_REMOTE_SUBSCRIPTION" , "Neue SQL Remote-Subskription" },
        { "CREA_MHNT_NEW_SYNCHRONIZATION_SUBSCRIPTION" , "Erstellt eine neue Synchronisationssubskription" },
        { "CREA_TTIP_NEW_SYNCHRONIZATION_SUBSCRIPTION" , "Neue Synchronisationssubskription" },
        { "CREA_MHNT_NEW_SYNCHRONIZATION_PROFILE" , "Erstellt ein neues Synchronisationsprofil." },
        { "CREA_TTIP_NEW_SYNCHRONIZATION_PROFILE" , "Neues Synchronisationsprofil" },
        { "CREA_MHNT_NEW_DBSPACE" , "Erstellt einen neuen DBSpace" },
        { "CREA_TTIP_NEW_DBSPACE" , "Neuer DBSpace" },
        { "CREA_MHNT_NEW_REMOTE_SERVER" , "Erstellt einen neuen Fremdserver" },
        { "CREA_TTIP_NEW_REMOTE_SERVER" , "Neuer Fremdserver" },
        { "CREA_MHNT_NEW_DIRECTORY_ACCESS_SERVER" , "Erstellt einen neuen Verzeichniszugriffsserver." },
        { "CREA_TTIP_NEW_DIRECTORY_ACCESS_SERVER" , "Neuer Verzeichniszugriffsserver" },
        { "CREA_MHNT_NEW_EXTERNAL_LOGIN" , "Erstellt ein neues externes Login" },
        { "CREA_TTIP_NEW_EXTERNAL_LOGIN" , "Neues externes Login" },
        { "CREA_MHNT_NEW_WEB_SERVICE" , "Erstellt einen neuen Webdienst." },
        { "CREA_TTIP_NEW_WEB_SERVICE" , "Neuer Webdienst" },
        { "CREA_MHNT_NEW_MAINTENANCE_PLAN" , "Erstellt einen neuen Wartungsplan." },
        { "CREA_TTIP_NEW_MAINTENANCE_PLAN" , "Neuer Wartungsplan" },
        { "CREA_MHNT_NEW_PERMISSIONS" , "Erstellt einen neuen Satz von Berechtigungen." },
        { "CREA_TTIP_NEW_PERMISSIONS" , "Neue Berechtigungen" },

        // SA Plugin folder context menu resource
        { "SAPLUGIN_FOLD_CTXT_MENE_CONNECT" , "&Verbinden..." },

        // SA Plugin folder context menu resources
        { "SAPLUGIN_FOLD_CTXT_MENU_PREFERENCES" , "Vo&reinstellungen" },
        { "SAPLUGIN_FOLD_CTXT_MHNT_PREFERENCES" , "Zeigt die Voreinstellungen des Benutzers für das SQL Anywhere 12-Plug-In an." },

        // SERVER context menu resources
        { "SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON" , "&Alle aus dem Systemmonitor entfernen" },
        { "SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON" , "Entfernt alle Statistiken aus dem Systemmonitor." },
        { "SERVER_CTXT_MENE_START_DATABASE" , "&Datenbank starten..." },
        { "SERVER_CTXT_MHNT_START_DATABASE" , "Startet eine Datenbank auf jedem ausgewählten Server." },
        { "SERVER_CTXT_MENE_CREATE_DATABASE" , "Dat&enbank erstellen..." },
        { "SERVER_CTXT_MHNT_CREATE_DATABASE" , "Erstellt eine Datenbank unter Verwendung der ausgewählten Server." },
        { "SERVER_CTXT_MENE_RESTORE_DATABASE" , "Datenbank wieder&herstellen..." },
        { "SERVER_CTXT_MHNT_RESTORE_DATABASE" , "Stellt eine Datenbank unter Verwendung der ausgewählten Server wieder her." },
        { "SERVER_CTXT_MENE_ERASE_DATABASE" , "Datenbank &löschen..." },
        { "SERVER_CTXT_MHNT_ERASE_DATABASE" , "Löscht eine Datenbank unter Verwendung der ausgewählten Server." },
        { "SERVER_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // CONNUSER context menu resources
        { "CONNUSER_CTXT_MENU_DISCONNECT" , "&Trennen" },
        { "CONNUSER_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // SERVERSTAT context menu resources
        { "SERVERSTAT_CTXT_MENU_ADD_TO_PERFORMANCE_MONITOR" , "Zum &Systemmonitor hinzufügen" },
        { "SERVERSTAT_CTXT_MHNT_ADD_TO_PERFORMANCE_MONITOR" , "Zeichnet die markierten Statistiken im Systemmonitor." },
        { "SERVERSTAT_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR" , "Aus dem &Systemmonitor entfernen" },
        { "SERVERSTAT_CTXT_MHNT_REMOVE_FROM_PERFORMANCE_MONITOR" , "Entfernt die markierten Statistiken aus dem Systemmonitor." },
        { "SERVERSTAT_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // DATABASE context menu resources
        { "DATABASE_CTXT_MENU_CHECKPOINT_AND_REFRESH" , "Chec&kpoint setzen und aktualisieren" },
        { "DATABASE_CTXT_MHNT_CHECKPOINT_AND_REFRESH" , "Setzt einen Datenbankcheckpoint und aktualisiert die Fragmentierungsinformationen für alle Objekte." },
        { "DATABASE_CTXT_MENU_PROF_SETTINGS" , "P&rofilerstellungseinstellungen für Prozeduren, Funktionen, Trigger und Ereignisse" },
        { "DATABASE_CTXT_MHNT_PROF_SETTINGS" , "Öffnet die Profilerstellungseinstellungen für Prozeduren, Funktionen, Trigger und Ereignisse für diese Datenbank." },
        { "DATABASE_CTXT_MENE_CHOOSE_TABLES" , "ER-Diagrammtabellen &auswählen..." },
        { "DATABASE_CTXT_MHNT_CHOOSE_TABLES" , "Ermöglicht es Ihnen, die Tabellen für das ER-Diagramm auszuwählen." },
        { "DATABASE_CTXT_MENE_PRINT" , "&Drucken..." },
        { "DATABASE_CTXT_MHNT_PRINT" , "Druckt das ER-Diagramm" },
        { "DATABASE_CTXT_MENU_OPEN_ISQL" , "Interactive S&QL öffnen" },
        { "DATABASE_CTXT_MHNT_OPEN_ISQL" , "Öffnet ein Interactive SQL-Fenster für jede einzelne markierte Datenbank." },
        { "DATABASE_CTXT_MENE_COMPARE_DATABASES" , "&Datenbanken vergleichen..." },
        { "DATABASE_CTXT_MHNT_COMPARE_DATABASES" , "Vergleicht das Schema dieser Datenbank mit dem einer anderen." },
        { "DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_OWNER" , "Ob&jekte nach Eigentümern filtern..." },
        { "DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_OWNER" , "Wählt die Benutzer und Gruppen aus, deren Objekte Sie anzeigen wollen." },
        { "DATABASE_CTXT_MENE_CONFIGURE_OWNER_FILTER" , "Eigentümer&filter konfigurieren" },
        { "DATABASE_CTXT_MHNT_CONFIGURE_OWNER_FILTER" , "Ermöglicht die Auswahl der zu filternden Eigentümerobjekte" },
        { "DATABASE_CTXT_MENE_FILTER_OBJECTS_BY_TYPE" , "Objekte nach T&yp filtern" },
        { "DATABASE_CTXT_MHNT_FILTER_OBJECTS_BY_TYPE" , "Aktiviert oder deaktiviert den Objekttypfilter." },
        { "DATABASE_CTXT_MENE_CONFIGURE_TYPE_FILTER" , "Typfilter konfi&gurieren..." },
        { "DATABASE_CTXT_MHNT_CONFIGURE_TYPE_FILTER" , "Ermöglicht die Auswahl der zu filternden Objekttypen" },
        { "DATABASE_CTXT_MENU_OPTIONS" , "&Optionen" },
        { "DATABASE_CTXT_MENE_CONNECT" , "&Verbinden..." },
        { "DATABASE_CTXT_MENU_STOP_DATABASE" , "&Datenbank stoppen" },
        { "DATABASE_CTXT_MHNT_STOP_DATABASE" , "Stoppt die markierten Datenbanken." },
        { "DATABASE_CTXT_MENU_DISCONNECT" , "&Trennen" },
        { "DATABASE_CTXT_MENE_UPGRADE_DATABASE" , "&Upgrade einer Datenbank..." },
        { "DATABASE_CTXT_MHNT_UPGRADE_DATABASE" , "Führt ein Upgrade einer Datenbank auf die aktuelle Serverversion durch." },
        { "DATABASE_CTXT_MENE_BACKUP_DATABASE" , "Datenbank si&chern..." },
        { "DATABASE_CTXT_MHNT_BACKUP_DATABASE" , "Sichert die markierten Datenbanken in Archiven." },
        { "DATABASE_CTXT_MENE_CREATE_BACKUP_IMAGES" , "Sic&herungskopie erstellen..." },
        { "DATABASE_CTXT_MHNT_CREATE_BACKUP_IMAGES" , "Erstellt Sicherungskopien der Dateien der markierten Datenbank." },
        { "DATABASE_CTXT_MENE_UNLOAD_DATABASE" , "Date&nbank entladen..." },
        { "DATABASE_CTXT_MHNT_UNLOAD_DATABASE" , "Liest die markierten Datenbanken in SQL-Befehlsdateien oder in andere Datenbanken aus." },
        { "DATABASE_CTXT_MENE_EXTRACT_DATABASE" , "Dat&enbank extrahieren..." },
        { "DATABASE_CTXT_MHNT_EXTRACT_DATABASE" , "Extrahiert die markierten Datenbanken für einen entfernten Benutzer in SQL-Befehlsdateien." },
        { "DATABASE_CTXT_MENE_VALIDATE_DATABASE" , "Datenbank &validieren..." },
        { "DATABASE_CTXT_MHNT_VALIDATE_DATABASE" , "Validiert den Inhalt der markierten Datenbanken." },
        { "DATABASE_CTXT_MENE_MIGRATE_DATABASE" , "Datenbank &migrieren..." },
        { "DATABASE_CTXT_MHNT_MIGRATE_DATABASE" , "Migriert Struktur und Daten von einem Fremdserver in die gewählte Datenbank" },
        { "DATABASE_CTXT_MENE_GENERATE_SQLDOC" , "Datenbankdo&kumentation erstellen..." },
        { "DATABASE_CTXT_MHNT_GENERATE_SQLDOC" , "Erstellt die Dokumentation für die ausgewählte Datenbank." },
        { "DATABASE_CTXT_MNAM_TRACING" , "&Protokollierung" },
        { "DATABASE_CTXT_MENU_TRACING" , "&Protokollierung..." },
        { "DATABASE_CTXT_MHNT_TRACING" , "Startet den Protokollierungsassistenten." },
        { "DATABASE_CTXT_MENE_START_LOGGING_DATABASE_CHANGES" , "&Protokollierung von Datenbankänderungen starten..." },
        { "DATABASE_CTXT_MHNT_START_LOGGING_DATABASE_CHANGES" , "Protokolliert alle zur Datenbankänderung ausgeführten SQL-Anweisungen in einer Datei." },
        { "DATABASE_CTXT_MENU_STOP_LOGGING_DATABASE_CHANGES" , "P&rotokollierung von Datenbankänderungen in '{0}' stoppen" },
        { "DATABASE_CTXT_MHNT_STOP_LOGGING_DATABASE_CHANGES" , "Stoppt die Protokollierung aller zur Datenbankänderung ausgeführten SQL-Anweisungen in einer Datei." },
        { "DATABASE_CTXT_MNAM_SYNC_SCHEMA_CHANGE" , "Ä&nderung des Synchronisationsschemas" },
        { "DATABASE_CTXT_MENU_PROPERTIES" , "E&igenschaften" },
        { "DATABASE_CTXT_MENE_ATTACH_TRACING" , "Protokollierung konfigurieren und &starten..." },
        { "DATABASE_CTXT_MHNT_ATTACH_TRACING" , "Konfiguriert Protokollierungsstufen und startet die Protokollierung der ausgewählten Datenbank." },
        { "DATABASE_CTXT_MENU_CLEAR_TRACING" , "Protokollierungsstufen &löschen" },
        { "DATABASE_CTXT_MHNT_CLEAR_TRACING" , "Entfernt alle Protokollierungsstufen aus der Protokollierungsstufentabelle." },
        { "DATABASE_CTXT_MENU_DETACH_WITH_SAVE" , "Pr&otokollierung mit Speichern stoppen" },
        { "DATABASE_CTXT_MHNT_WITH_SAVE" , "Protokollierung stoppen und Protokollierungsdaten in permanenten Tabellen speichern." },
        { "DATABASE_CTXT_MENU_DETACH_WITHOUT_SAVE" , "Protokollierung ohne Speichern s&toppen" },
        { "DATABASE_CTXT_MHNT_WITHOUT_SAVE" , "Protokollierung stoppen, ohne die Protokollierungsdaten in permanenten Tabellen zu speichern." },
        { "DATABASE_CTXT_MENE_CHANGE_TRACING" , "P&rotokollierungsstufen ändern..." },
        { "DATABASE_CTXT_MHNT_CHANGE_TRACING" , "Protokollierungsstufen hinzufügen, entfernen oder aktivieren bzw. deaktivieren." },
        { "DATABASE_CTXT_MENE_START_SYNC_SCHEMA_CHANGE" , "&Start..." },
        { "DATABASE_CTXT_MHNT_START_SYNC_SCHEMA_CHANGE" , "Markiert den Beginn einer Änderung des Synchronisationsschemas." },
        { "DATABASE_CTXT_MENU_CONTINUE_SYNC_SCHEMA_CHANGE" , "&Fortsetzen" },
        { "DATABASE_CTXT_MHNT_CONTINUE_SYNC_SCHEMA_CHANGE" , "Führt den Neustart einer Änderung des Synchronisationsschemas durch, die über eine andere Verbindung begonnen wurde." },
        { "DATABASE_CTXT_MENU_STOP_SYNC_SCHEMA_CHANGE" , "S&topp" },
        { "DATABASE_CTXT_MHNT_STOP_SYNC_SCHEMA_CHANGE" , "Markiert das Ende einer Änderung des Synchronisationsschemas." },

        // TABLEPAGEUSAGE context menu resources
        { "TABLEPAGEUSAGE_CTXT_MENU_GO_TO_TABLE" , "&Gehe zu Tabelle" },
        { "TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_TABLE" , "Markiert diese Tabelle im Tabellenordner." },
        { "TABLEPAGEUSAGE_CTXT_MENU_GO_TO_MATERIALIZED_VIEW" , "&Gehe zur materialisierten Ansicht" },
        { "TABLEPAGEUSAGE_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW" , "Markiert diese materialisierte Ansicht im Ansichtenordner." },

        // TABLELOCK context menu resources
        { "TABLELOCK_CTXT_MENU_GO_TO_TABLE" , "&Gehe zu Tabelle" },
        { "TABLELOCK_CTXT_MHNT_GO_TO_TABLE" , "Markiert diese Tabelle im Tabellenordner." },
        { "TABLELOCK_CTXT_MENU_GO_TO_MATERIALIZED_VIEW" , "&Gehe zur materialisierten Ansicht" },
        { "TABLELOCK_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW" , "Markiert diese materialisierte Ansicht im Ansichtenordner." },

        // FRAGMENT context menu resources
        { "FRAGMENT_CTXT_MENU_GO_TO_TABLE" , "&Gehe zu Tabelle" },
        { "FRAGMENT_CTXT_MHNT_GO_TO_TABLE" , "Wählt diese Tabelle im Tabellenordner aus." },
        { "FRAGMENT_CTXT_MENU_GO_TO_MATERIALIZED_VIEW" , "&Gehe zur materialisierten Ansicht" },
        { "FRAGMENT_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW" , "Markiert diese materialisierte Ansicht im Ansichtenordner." },
        { "FRAGMENT_CTXT_MENU_GO_TO_INDEX" , "&Gehe zu Index" },
        { "FRAGMENT_CTXT_MHNT_GO_TO_INDEX" , "Markiert diesen Index im Indexordner." },
        { "FRAGMENT_CTXT_MENU_COPY" , "&Kopieren" },
        { "FRAGMENT_CTXT_MHNT_COPY" , "Kopiert die erforderliche REORGANIZE SQL-Anweisung in die Zwischenablage." },
        { "FRAGMENT_CTXT_MENU_ZOOM_OUT" , "&Verkleinern" },
        { "FRAGMENT_CTXT_MHNT_ZOOM_OUT" , "Ändert die Zoomstufe, sodass mehr Seiten durch eine einzelne Pixelbreite angezeigt werden." },
        { "FRAGMENT_CTXT_MENU_ZOOM_IN" , "Ve&rgrößern" },
        { "FRAGMENT_CTXT_MHNT_ZOOM_IN" , "Ändert die Zoomstufe, sodass weniger Seiten durch eine einzelne Pixelbreite angezeigt werden." },
        { "FRAGMENT_CTXT_MENU_ZOOM_1_TO_1" , "&1:1" },
        { "FRAGMENT_CTXT_MHNT_ZOOM_1_TO_1" , "Ändert die Zoomstufe, sodass eine Seite durch eine Pixelbreite angezeigt wird." },
        { "FRAGMENT_CTXT_MENU_ZOOM_64KB_TO_1" , "&64 KB:1" },
        { "FRAGMENT_CTXT_MHNT_ZOOM_64KB_TO_1" , "Ändert die Zoomstufe, sodass ein Datenbanklesevorgang (64 kB) durch eine Pixelbreite dargestellt wird." },
        { "FRAGMENT_CTXT_MENU_ZOOM_FIT_TO_WINDOW" , "&An Fenster anpassen" },
        { "FRAGMENT_CTXT_MHNT_ZOOM_FIT_TO_WINDOW" , "Ändert die Zoomstufe, sodass der gesamte DBSpace ohne Abrollen angezeigt wird." },
        { "FRAGMENT_CTXT_MENU_REORGANIZE" , "&Reorganisieren" },
        { "FRAGMENT_CTXT_MHNT_REORGANIZE" , "Defragmentiert die ausgewählten Tabellen, materialisierten Ansichten und Indizes." },
        { "FRAGMENT_CTXT_MENU_CHECKPOINT_AND_REFRESH" , "Chec&kpoint setzen und aktualisieren" },
        { "FRAGMENT_CTXT_MHNT_CHECKPOINT_AND_REFRESH" , "Setzt einen Datenbankcheckpoint und aktualisiert die Fragmentierungsinformationen für alle Objekte." },

        // PROFILESUMMARY context menu resources
        { "PROFILESUMMARY_CTXT_MENU_PROF_SETTINGS" , "P&rofilerstellungseinstellungen für Prozeduren, Funktionen, Trigger und Ereignisse" },
        { "PROFILESUMMARY_CTXT_MHNT_PROF_SETTINGS" , "Öffnet die Profilerstellungseinstellungen für Prozeduren, Funktionen, Trigger und Ereignisse für diese Datenbank." },
        { "PROFILESUMMARY_CTXT_MENU_GO_TO_TRIGGER" , "&Gehe zu Trigger" },
        { "PROFILESUMMARY_CTXT_MHNT_GO_TO_TRIGGER" , "Markiert diesen Trigger im Triggerordner." },
        { "PROFILESUMMARY_CTXT_MENU_GO_TO_SYSTEM_TRIGGER" , "&Gehe zu Systemtrigger" },
        { "PROFILESUMMARY_CTXT_MHNT_GO_TO_SYSTEM_TRIGGER" , "Markiert den Systemtrigger im Systemtriggerordner." },
        { "PROFILESUMMARY_CTXT_MENU_GO_TO_PROCEDURE" , "&Gehe zu Prozedur" },
        { "PROFILESUMMARY_CTXT_MHNT_GO_TO_PROCEDURE" , "Markiert diese Prozedur im Ordner der Prozeduren und Funktionen." },
        { "PROFILESUMMARY_CTXT_MENU_GO_TO_FUNCTION" , "&Gehe zu Funktion" },
        { "PROFILESUMMARY_CTXT_MHNT_GO_TO_FUNCTION" , "Markiert diese Funktion im Ordner der Prozeduren und Funktionen." },
        { "PROFILESUMMARY_CTXT_MENU_GO_TO_EVENT" , "&Gehe zu Ereignis" },
        { "PROFILESUMMARY_CTXT_MHNT_GO_TO_EVENT" , "Markiert dieses Ereignis im Ereignisordner." },

        // ER diagram context menu resources
        { "ER_DIAGRAM_MENU_GO_TO_TABLE" , "&Gehe zu Tabelle" },
        { "ER_DIAGRAM_MENU_GO_TO_FKEY" , "&Gehe zu Fremdschlüssel" },

        // Table folder context menu resources
        { "TABLE_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // TABLE context menu resources
        { "TABLE_CTXT_MENU_GO_TO_TABLE" , "&Gehe zu Tabelle" },
        { "TABLE_CTXT_MHNT_GO_TO_TABLE" , "Markiert diese Tabelle im Tabellenordner" },
        { "TABLE_CTXT_MENU_GO_TO_GLOBAL_TEMPORARY_TABLE" , "&Gehe zu globaler temporärer Tabelle" },
        { "TABLE_CTXT_MHNT_GO_TO_GLOBAL_TEMPORARY_TABLE" , "Markiert diese temporäre Tabelle im Tabellenordner." },
        { "TABLE_CTXT_MENU_GO_TO_PROXY_TABLE" , "&Gehe zu Proxy-Tabelle" },
        { "TABLE_CTXT_MHNT_GO_TO_PROXY_TABLE" , "Markiert diese Proxy-Tabelle im Tabellenordner" },
        { "TABLE_CTXT_MENU_SAVE" , "&Speichern" },
        { "TABLE_CTXT_MENU_REVERT" , "&Zurücksetzen" },
        { "TABLE_CTXT_MENU_SHOW_LEGEND" , "&Beschriftung anzeigen" },
        { "TABLE_CTXT_MENU_VIEW_DATA_IN_ISQL" , "Daten in Interactive S&QL anzeigen" },
        { "TABLE_CTXT_MENE_UNLOAD_DATA" , "D&aten entladen..." },
        { "TABLE_CTXT_MHNT_UNLOAD_DATA" , "Speichert die Daten der ausgewählten Tabellen in Dateien." },
        { "TABLE_CTXT_MENU_VALIDATE" , "&Validieren" },
        { "TABLE_CTXT_MENE_SET_PRIMARY_KEY" , "P&rimärschlüssel definieren..." },
        { "TABLE_CTXT_TTIP_SET_PRIMARY_KEY" , "Primärschlüssel definieren" },
        { "TABLE_CTXT_MHNT_SET_PRIMARY_KEY" , "Definiert den Primärschlüssel der markierten Tabellen." },
        { "TABLE_CTXT_MENE_SET_CLUSTERED_INDEX" , "Clustered-Inde&x definieren..." },
        { "TABLE_CTXT_MHNT_SET_CLUSTERED_INDEX" , "Definiert, welcher Index für die markierten Tabellen Clustered ist." },
        { "TABLE_CTXT_MENU_CUT" , "A&usschneiden" },
        { "TABLE_CTXT_MENU_COPY" , "&Kopieren" },
        { "TABLE_CTXT_MENU_DELETE" , "&Löschen" },
        { "TABLE_CTXT_MENU_PASTE" , "&Einfügen" },
        { "TABLE_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // COLUMN context menu resources
        { "COLUMN_CTXT_MENU_COPY" , "&Kopieren" },
        { "COLUMN_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // CHECK context menu resources
        { "CHECK_CTXT_MENU_CUT" , "A&usschneiden" },
        { "CHECK_CTXT_MENU_COPY" , "&Kopieren" },
        { "CHECK_CTXT_MENU_DELETE" , "&Löschen" },
        { "CHECK_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // View folder context menu resources
        { "VIEW_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // VIEW context menu resources
        { "VIEW_CTXT_MENU_GO_TO_MATERIALIZED_VIEW" , "&Gehe zur materialisierten Ansicht" },
        { "VIEW_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW" , "Markiert diese materialisierte Ansicht im Ansichtenordner." },
        { "VIEW_CTXT_MENU_SAVE" , "&Speichern" },
        { "VIEW_CTXT_MHNT_SAVE_VIEW" , "Speichert die Ansicht in der Datenbank." },
        { "VIEW_CTXT_MHNT_SAVE_MATVIEW" , "Speichert die materialisierte Ansicht in der Datenbank." },
        { "VIEW_CTXT_MENU_REVERT" , "&Zurücksetzen" },
        { "VIEW_CTXT_MHNT_REVERT_VIEW" , "Verwirft aktuelle Änderungen und lädt die Ansicht neu." },
        { "VIEW_CTXT_MHNT_REVERT_MATVIEW" , "Verwirft aktuelle Änderungen und lädt die materialisierte Ansicht neu." },
        { "VIEW_CTXT_MENE_PRINT" , "&Drucken..." },
        { "VIEW_CTXT_MENU_SHOW_LEGEND" , "&Beschriftung anzeigen" },
        { "VIEW_CTXT_MENU_VIEW_DATA_IN_ISQL" , "Daten in Interactive S&QL anzeigen" },
        { "VIEW_CTXT_MENE_UNLOAD_DATA" , "D&aten entladen..." },
        { "VIEW_CTXT_MHNT_UNLOAD_DATA" , "Speichert die Daten für die ausgewählte materialisierte Ansicht in Dateien." },
        { "VIEW_CTXT_MENE_REFRESH_DATA" , "Da&ten aktualisieren..." },
        { "VIEW_CTXT_MHNT_REFRESH_DATA" , "Aktualisiert die Daten in dieser materialisierten Ansicht." },
        { "VIEW_CTXT_MENU_TRUNCATE_DATA" , "Daten &kürzen" },
        { "VIEW_CTXT_MHNT_TRUNCATE_DATA" , "Löscht die Daten in dieser materialisierten Ansicht." },
        { "VIEW_CTXT_MENU_VALIDATE" , "&Validieren" },
        { "VIEW_CTXT_MENE_SET_CLUSTERED_INDEX" , "Clustered-Inde&x definieren..." },
        { "VIEW_CTXT_MHNT_SET_CLUSTERED_INDEX" , "Definiert, welcher Index für die materialisierten Ansichten Clustered ist." },
        { "VIEW_CTXT_MENU_EDIT_IN_NEW_WINDOW" , "In neuem &Fenster bearbeiten" },
        { "VIEW_CTXT_MHNT_EDIT_IN_NEW_WINDOW" , "Ermöglicht die Bearbeitung des Codes für diese Ansicht in einem anderen Fenster." },
        { "VIEW_CTXT_MENU_RECOMPILE_AND_ENABLE" , "Neuko&mpilieren und aktivieren" },
        { "VIEW_CTXT_MHNT_RECOMPILE_AND_ENABLE" , "Versucht, die Ansicht neu zu kompilieren und zu aktivieren." },
        { "VIEW_CTXT_MENU_DISABLE" , "Deak&tivieren" },
        { "VIEW_CTXT_MHNT_DISABLE" , "Deaktiviert diese Ansicht." },
        { "VIEW_CTXT_MENU_CUT" , "A&usschneiden" },
        { "VIEW_CTXT_MENU_COPY" , "&Kopieren" },
        { "VIEW_CTXT_MENU_DELETE" , "&Löschen" },
        { "VIEW_CTXT_MENU_PASTE" , "&Einfügen" },
        { "VIEW_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // VIEWCOL context menu resources
        { "VIEWCOL_CTXT_MENU_COPY" , "&Kopieren" },
        { "VIEWCOL_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // VIEWDEP context menu resources
        { "VIEWDEP_CTXT_MENU_GO_TO_TABLE" , "&Gehe zu Tabelle" },
        { "VIEWDEP_CTXT_MHNT_GO_TO_TABLE" , "Markiert diese Tabelle im Tabellenordner." },
        { "VIEWDEP_CTXT_MENU_GO_TO_GLOBAL_TEMPORARY_TABLE" , "&Gehe zu globaler temporärer Tabelle" },
        { "VIEWDEP_CTXT_MHNT_GO_TO_GLOBAL_TEMPORARY_TABLE" , "Markiert diese temporäre Tabelle im Tabellenordner." },
        { "VIEWDEP_CTXT_MENU_GO_TO_PROXY_TABLE" , "&Gehe zu Proxy-Tabelle" },
        { "VIEWDEP_CTXT_MHNT_GO_TO_PROXY_TABLE" , "Markiert diese Proxy-Tabelle im Tabellenordner" },
        { "VIEWDEP_CTXT_MENU_GO_TO_VIEW" , "&Gehe zu Ansicht" },
        { "VIEWDEP_CTXT_MHNT_GO_TO_VIEW" , "Markiert diese Ansicht im Ansichtenordner." },
        { "VIEWDEP_CTXT_MENU_GO_TO_MATERIALIZED_VIEW" , "&Gehe zur materialisierten Ansicht" },
        { "VIEWDEP_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW" , "Markiert diese materialisierte Ansicht im Ansichtenordner." },

        // INDEX context menu resources
        { "INDEX_CTXT_MENU_GO_TO_INDEX" , "&Gehe zu Index" },
        { "INDEX_CTXT_MHNT_GO_TO_INDEX" , "Markiert diesen Index im Indexordner." },
        { "INDEX_CTXT_MENU_GO_TO_TABLE" , "Gehe zu &Tabelle" },
        { "INDEX_CTXT_MHNT_GO_TO_TABLE" , "Markiert die Tabelle dieses Indexes im Tabellenordner." },
        { "INDEX_CTXT_MENU_GO_TO_GLOBAL_TEMPORARY_TABLE" , "&Gehe zu globaler temporärer Tabelle" },
        { "INDEX_CTXT_MHNT_GO_TO_GLOBAL_TEMPORARY_TABLE" , "Markiert die globale temporäre Tabelle dieses Indexes im Tabellenordner." },
        { "INDEX_CTXT_MENU_GO_TO_PROXY_TABLE" , "&Gehe zu Proxy-Tabelle" },
        { "INDEX_CTXT_MHNT_GO_TO_PROXY_TABLE" , "Markiert die Proxy-Tabelle dieses Indexes im Tabellenordner" },
        { "INDEX_CTXT_MENU_GO_TO_MATERIALIZED_VIEW" , "&Gehe zur materialisierten Ansicht" },
        { "INDEX_CTXT_MHNT_GO_TO_MATERIALIZED_VIEW" , "Markiert die materialisierte Ansicht dieses Indexes im Ansichtenordner." },
        { "INDEX_CTXT_MENU_GO_TO_FOREIGN_TABLE" , "Gehe zu &Fremdtabelle" },
        { "INDEX_CTXT_MHNT_GO_TO_FOREIGN_TABLE" , "Markiert die Fremdtabelle dieses Indexes im Tabellenordner." },
        { "INDEX_CTXT_MENU_GO_TO_PRIMARY_TABLE" , "Gehe zu Pri&märtabelle" },
        { "INDEX_CTXT_MHNT_GO_TO_PRIMARY_TABLE" , "Markiert die Primärtabelle dieses Indexes im Tabellenordner." },
        { "INDEX_CTXT_MENU_VALIDATE" , "&Validieren" },
        { "INDEX_CTXT_MENU_REBUILD" , "Neu &erstellen" },
        { "INDEX_CTXT_MENU_COPY" , "&Kopieren" },
        { "INDEX_CTXT_MENU_DELETE" , "&Löschen" },
        { "INDEX_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // INDEXCOL context menu resources
        { "INDEXCOL_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // TXTINDEX context menu resources
        { "TXTINDEX_CTXT_MENU_GO_TO_TEXT_INDEX" , "&Gehe zu Textindex" },
        { "TXTINDEX_CTXT_MHNT_GO_TO_TEXT_INDEX" , "Markiert diesen Textindex im Textindexordner." },
        { "TXTINDEX_CTXT_MENU_GO_TO_TABLE" , "&Gehe zu Tabelle" },
        { "TXTINDEX_CTXT_MHNT_GO_TO_TABLE" , "Markiert die Tabelle dieses Indexes im Tabellenordner." },
        { "TXTINDEX_CTXT_MENU_VIEW_DATA_IN_ISQL" , "&Vokabular in Interactive SQL anzeigen" },
        { "TXTINDEX_CTXT_MENE_REFRESH_DATA" , "Da&ten aktualisieren..." },
        { "TXTINDEX_CTXT_MHNT_REFRESH_DATA" , "Aktualisiert die Daten in diesem Textindex." },
        { "TXTINDEX_CTXT_MENU_TRUNCATE_DATA" , "Daten kür&zen" },
        { "TXTINDEX_CTXT_MHNT_TRUNCATE_DATA" , "Löscht die Daten in diesem Textindex." },
        { "TXTINDEX_CTXT_MENU_VALIDATE" , "&Validieren" },
        { "TXTINDEX_CTXT_MENU_COPY" , "&Kopieren" },
        { "TXTINDEX_CTXT_MENU_DELETE" , "&Löschen" },
        { "TXTINDEX_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // TXTINDEXCOL context menu resources
        { "TXTINDEXCOL_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // TXTCONFIG context menu resources
        { "TXTCONFIG_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },
        { "TXTCONFIG_CTXT_MENU_CUT" , "A&usschneiden" },
        { "TXTCONFIG_CTXT_MENU_COPY" , "&Kopieren" },
        { "TXTCONFIG_CTXT_MENU_DELETE" , "&Löschen" },
        { "TXTCONFIG_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // TRIGGER context menu resources
        { "TRIGGER_CTXT_MENU_SAVE" , "&Speichern" },
        { "TRIGGER_CTXT_MHNT_SAVE" , "Speichert den Trigger in der Datenbank." },
        { "TRIGGER_CTXT_MENU_REVERT" , "&Zurücksetzen" },
        { "TRIGGER_CTXT_MHNT_REVERT" , "Verwirft aktuelle Änderungen und lädt den Trigger neu." },
        { "TRIGGER_CTXT_MENE_PRINT" , "&Drucken..." },
        { "TRIGGER_CTXT_MENU_GO_TO_TRIGGER" , "&Gehe zu Trigger" },
        { "TRIGGER_CTXT_MHNT_GO_TO_TRIGGER" , "Markiert diesen Trigger im Triggerordner." },
        { "TRIGGER_CTXT_MENU_GO_TO_TABLE" , "&Gehe zu Tabelle" },
        { "TRIGGER_CTXT_MHNT_GO_TO_TABLE" , "Markiert die Tabelle dieses Triggers im Tabellenordner." },
        { "TRIGGER_CTXT_MENU_GO_TO_GLOBAL_TEMPORARY_TABLE" , "&Gehe zu globaler temporärer Tabelle" },
        { "TRIGGER_CTXT_MHNT_GO_TO_GLOBAL_TEMPORARY_TABLE" , "Markiert die globale temporäre Tabelle dieses Triggers im Tabellenordner." },
        { "TRIGGER_CTXT_MENU_GO_TO_VIEW" , "&Gehe zu Ansicht" },
        { "TRIGGER_CTXT_MHNT_GO_TO_VIEW" , "Markiert die Ansicht dieses Triggers im Ansichtenordner." },
        { "TRIGGER_CTXT_MENU_EDIT_IN_NEW_WINDOW" , "In neuem &Fenster bearbeiten" },
        { "TRIGGER_CTXT_MHNT_EDIT_IN_NEW_WINDOW" , "Ermöglicht die Bearbeitung des Codes für diesen Trigger in einem anderen Fenster." },
        { "TRIGGER_CTXT_MENU_COPY" , "&Kopieren" },
        { "TRIGGER_CTXT_MENU_DELETE" , "&Löschen" },
        { "TRIGGER_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // SYSTRIG context menu resources
        { "SYSTRIG_CTXT_MENU_GO_TO_TABLE" , "&Gehe zu Tabelle" },
        { "SYSTRIG_CTXT_MHNT_GO_TO_TABLE" , "Markiert die Tabelle dieses Systemtriggers im Tabellenordner." },
        { "SYSTRIG_CTXT_MENE_PRINT" , "&Drucken..." },
        { "SYSTRIG_CTXT_MENU_COPY" , "&Kopieren" },
        { "SYSTRIG_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // PROC folder context menu resources
        { "PROC_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // PROC context menu resources
        { "PROC_CTXT_MENU_SAVE" , "&Speichern" },
        { "PROC_CTXT_MHNT_SAVE_PROC" , "Speichert die Prozedur in der Datenbank." },
        { "PROC_CTXT_MHNT_SAVE_FUNC" , "Speichert die Funktion in der Datenbank." },
        { "PROC_CTXT_MHNT_SAVE_REMPROC" , "Speichert die entfernte Prozedur in der Datenbank." },
        { "PROC_CTXT_MENU_REVERT" , "&Zurücksetzen" },
        { "PROC_CTXT_MHNT_REVERT_PROC" , "Verwirft aktuelle Änderungen und lädt die Prozedur neu." },
        { "PROC_CTXT_MHNT_REVERT_FUNC" , "Verwirft aktuelle Änderungen und lädt die Funktion neu." },
        { "PROC_CTXT_MHNT_REVERT_REMPROC" , "Verwirft aktuelle Änderungen und lädt die entfernte Prozedur neu." },
        { "PROC_CTXT_MENE_PRINT" , "&Drucken..." },
        { "PROC_CTXT_MENU_SHOW_LEGEND" , "&Beschriftung anzeigen" },
        { "PROC_CTXT_MENU_GO_TO_REMOTE_PROCEDURE" , "Gehe zu entfernter &Prozedur" },
        { "PROC_CTXT_MHNT_GO_TO_REMOTE_PROCEDURE" , "Markiert diese entfernte Prozedur im Ordner der Prozeduren und Funktionen" },
        { "PROC_CTXT_MENU_EXECUTE_FROM_ISQL" , "Aus Interactive S&QL ausführen" },
        { "PROC_CTXT_MENU_EDIT_IN_NEW_WINDOW" , "In neuem &Fenster bearbeiten" },
        { "PROC_CTXT_MHNT_EDIT_IN_NEW_WINDOW" , "Bearbeitet den Code für diese Prozedur in einem anderen Fenster." },
        { "PROC_CTXT_MENU_CUT" , "A&usschneiden" },
        { "PROC_CTXT_MENU_COPY" , "&Kopieren" },
        { "PROC_CTXT_MENU_DELETE" , "&Löschen" },
        { "PROC_CTXT_MENU_PASTE" , "&Einfügen" },
        { "PROC_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // PROCPARM context menu resources
        { "PROCPARM_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // EVENT folder context menu resources
        { "EVENT_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // EVENT context menu resources
        { "EVENT_CTXT_MENU_SAVE" , "&Speichern" },
        { "EVENT_CTXT_MHNT_SAVE" , "Speichert das Ereignis in der Datenbank." },
        { "EVENT_CTXT_MENU_REVERT" , "&Zurücksetzen" },
        { "EVENT_CTXT_MHNT_REVERT" , "Verwirft aktuelle Änderungen und lädt das Ereignis neu." },
        { "EVENT_CTXT_MENE_PRINT" , "&Drucken..." },
        { "EVENT_CTXT_MENE_TRIGGER" , "&Auslösen..." },
        { "EVENT_CTXT_MHNT_TRIGGER" , "Löst die markierten Ereignisse aus." },
        { "EVENT_CTXT_MENU_ENABLED" , "Akti&viert" },
        { "EVENT_CTXT_MHNT_ENABLED" , "Aktiviert oder deaktiviert die ausgewählten Ereignisse." },
        { "EVENT_CTXT_MENU_EDIT_IN_NEW_WINDOW" , "In neuem &Fenster bearbeiten" },
        { "EVENT_CTXT_MHNT_EDIT_IN_NEW_WINDOW" , "Ermöglicht die Bearbeitung des Codes für dieses Ereignis in einem anderen Fenster." },
        { "EVENT_CTXT_MENU_CUT" , "A&usschneiden" },
        { "EVENT_CTXT_MENU_COPY" , "&Kopieren" },
        { "EVENT_CTXT_MENU_DELETE" , "&Löschen" },
        { "EVENT_CTXT_MENU_PASTE" , "&Einfügen" },
        { "EVENT_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // schedule context menu resources
        { "SCHEDULE_CTXT_MENU_CUT" , "A&usschneiden" },
        { "SCHEDULE_CTXT_MENU_COPY" , "&Kopieren" },
        { "SCHEDULE_CTXT_MENU_DELETE" , "&Löschen" },
        { "SCHEDULE_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // DOMAIN folder context menu resources
        { "DOMAIN_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // DOMAIN context menu resources
        { "DOMAIN_CTXT_MENU_CUT" , "A&usschneiden" },
        { "DOMAIN_CTXT_MENU_COPY" , "&Kopieren" },
        { "DOMAIN_CTXT_MENU_DELETE" , "&Löschen" },
        { "DOMAIN_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // SEQUENCEGEN folder context menu resources
        { "SEQUENCEGEN_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // SEQUENCEGEN context menu resources
        { "SEQUENCEGEN_CTXT_MENU_SAVE" , "&Speichern" },
        { "SEQUENCEGEN_CTXT_MENU_REVERT" , "Zu&rücksetzen" },
        { "SEQUENCEGEN_CTXT_MENU_SHOW_LEGEND" , "&Beschriftung anzeigen" },
        { "SEQUENCEGEN_CTXT_MENU_CUT" , "A&usschneiden" },
        { "SEQUENCEGEN_CTXT_MENU_COPY" , "&Kopieren" },
        { "SEQUENCEGEN_CTXT_MENU_DELETE" , "&Löschen" },
        { "SEQUENCEGEN_CTXT_MENU_PASTE" , "&Einfügen" },
        { "SEQUENCEGEN_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // SPATIALREFSYS context menu resources
        { "SPATIALREFSYS_CTXT_MENE_PRINT" , "&Drucken..." },
        { "SPATIALREFSYS_CTXT_MENU_COPY" , "&Kopieren" },
        { "SPATIALREFSYS_CTXT_MENU_DELETE" , "&Löschen" },
        { "SPATIALREFSYS_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // UNITOFMEASURE context menu resources
        { "UNITOFMEASURE_CTXT_MENU_COPY" , "&Kopieren" },
        { "UNITOFMEASURE_CTXT_MENU_DELETE" , "&Löschen" },
        { "UNITOFMEASURE_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // EXTENV context menu resources
        { "EXTENV_CTXT_MENU_TEST_CONFIGURATION" , "&Konfiguration testen" },
        { "EXTENV_CTXT_MHNT_TEST_CONFIGURATION" , "Prüft, ob die externe Umgebung richtig konfiguriert ist." },
        { "EXTENV_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // EXTENVOBJ context menu resources
        { "EXTENVOBJ_CTXT_MENE_PRINT" , "&Drucken..." },
        { "EXTENVOBJ_CTXT_MENE_UPDATE" , "&Aktualisieren..." },
        { "EXTENVOBJ_CTXT_MENU_DELETE" , "&Löschen" },
        { "EXTENVOBJ_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // JAVACLASS context menu resources
        { "JAVACLASS_CTXT_MENE_PRINT" , "&Drucken..." },
        { "JAVACLASS_CTXT_MENE_UPDATE" , "&Aktualisieren..." },
        { "JAVACLASS_CTXT_MENU_DELETE" , "&Löschen" },
        { "JAVACLASS_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // JARFILE context menu resources
        { "JARFILE_CTXT_MENE_UPDATE" , "&Aktualisieren..." },
        { "JARFILE_CTXT_MENU_DELETE" , "&Löschen" },
        { "JARFILE_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // USER folder context menu resources
        { "USER_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // USER context menu resources
        { "USER_CTXT_MENU_SAVE" , "&Speichern" },
        { "USER_CTXT_MENU_REVERT" , "Zu&rücksetzen" },
        { "USER_CTXT_MENU_GO_TO_USER" , "&Gehe zu Benutzer" },
        { "USER_CTXT_MHNT_GO_TO_USER" , "Markiert diesen Benutzer im Ordner der Benutzer und Gruppen." },
        { "USER_CTXT_MENU_GO_TO_GROUP" , "&Gehe zu Gruppe" },
        { "USER_CTXT_MHNT_GO_TO_GROUP" , "Markiert diese Gruppe im Ordner der Benutzer und Gruppen." },
        { "USER_CTXT_MENU_GO_TO_PUBLISHER" , "&Gehe zu Publikationseigentümer" },
        { "USER_CTXT_MHNT_GO_TO_PUBLISHER" , "Markiert diesen Publikationseigentümer im Ordner der Benutzer und Gruppen." },
        { "USER_CTXT_MENU_GO_TO_REMOTE_USER" , "&Gehe zu entferntem Benutzer" },
        { "USER_CTXT_MHNT_GO_TO_REMOTE_USER" , "Markiert diesen entfernten Benutzer im Ordner der Benutzer und Gruppen." },
        { "USER_CTXT_MENU_GO_TO_CONSOLIDATED_USER" , "&Gehe zu konsolidiertem Benutzer" },
        { "USER_CTXT_MHNT_GO_TO_CONSOLIDATED_USER" , "Markiert diesen konsolidierten Benutzer im Ordner der Benutzer und Gruppen." },
        { "USER_CTXT_MENU_REMOVE_MEMBERS" , "&Mitglieder entfernen" },
        { "USER_CTXT_TTIP_REMOVE_MEMBERS" , "Mitglieder entfernen" },
        { "USER_CTXT_MHNT_REMOVE_MEMBERS" , "Entfernt die markierten Mitglieder aus dieser Gruppe." },
        { "USER_CTXT_MENU_REMOVE_MEMBERSHIPS" , "&Mitgliedschaften löschen" },
        { "USER_CTXT_TTIP_REMOVE_MEMBERSHIPS" , "Mitgliedschaften löschen" },
        { "USER_CTXT_MHNT_REMOVE_MEMBERSHIPS" , "Entfernt diesen Benutzer oder diese Gruppe aus den markierten Gruppen." },
        { "USER_CTXT_MENU_SHOW_LEGEND" , "&Beschriftung anzeigen" },
        { "USER_CTXT_MENU_CHANGE_TO_USER" , "Auf Benut&zer ändern" },
        { "USER_CTXT_MHNT_CHANGE_TO_USER" , "Macht aus den markierten Gruppen normale Benutzer." },
        { "USER_CTXT_MENU_CHANGE_TO_GROUP" , "Auf &Gruppe ändern" },
        { "USER_CTXT_MHNT_CHANGE_TO_GROUP" , "Macht aus den markierten Benutzern eine Gruppe." },
        { "USER_CTXT_MENU_CHANGE_TO_PUBLISHER" , "Auf &Publikationseigentümer ändern" },
        { "USER_CTXT_MHNT_CHANGE_TO_PUBLISHER" , "Macht aus dem markierten Benutzer den Publikationseigentümer dieser Datenbank." },
        { "USER_CTXT_MENU_REVOKE_PUBLISHER" , "&Publikationseigentümerschaft entziehen" },
        { "USER_CTXT_MHNT_REVOKE_PUBLISHER" , "Macht aus dem Publikationseigentümer dieser Datenbank einen normalen Benutzer." },
        { "USER_CTXT_MENE_CHANGE_TO_REMOTE_USER" , "Auf ent&fernten Benutzer ändern..." },
        { "USER_CTXT_MHNT_CHANGE_TO_REMOTE_USER" , "Macht aus den markierten Benutzern entfernte Benutzer." },
        { "USER_CTXT_MENU_REVOKE_REMOTE_USER" , "Status als ent&fernter Benutzer entziehen" },
        { "USER_CTXT_MHNT_REVOKE_REMOTE_USER" , "Macht aus den entfernten Benutzern normale Benutzer." },
        { "USER_CTXT_MENE_CHANGE_TO_CONSOLIDATED_USER" , "Auf kon&solidierten Benutzer ändern..." },
        { "USER_CTXT_MHNT_CHANGE_TO_CONSOLIDATED_USER" , "Macht aus dem markierten Benutzer den konsolidierten Benutzer dieser Datenbank." },
        { "USER_CTXT_MENU_REVOKE_CONSOLIDATED" , "Status als kon&solidierter Benutzer entziehen" },
        { "USER_CTXT_MHNT_REVOKE_CONSOLIDATED" , "Macht aus dem konsolidierten Benutzer dieser Datenbank einen normalen Benutzer." },
        { "USER_CTXT_MENE_EXTRACT_DATABASE" , "Datenbank e&xtrahieren..." },
        { "USER_CTXT_MHNT_EXTRACT_DATABASE" , "Extrahiert eine Datenbank für jeden einzelnen der markierten entfernten oder konsolidierten Benutzer." },
        { "USER_CTXT_MENU_OPTIONS" , "&Optionen" },
        { "USER_CTXT_MENU_CUT" , "A&usschneiden" },
        { "USER_CTXT_MENU_COPY" , "&Kopieren" },
        { "USER_CTXT_MENU_DELETE" , "&Löschen" },
        { "USER_CTXT_MENU_PASTE" , "&Einfügen" },
        { "USER_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // loginpol folder context menu resources
        { "LOGINPOL_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // LOGINPOL context menu resources
        { "LOGINPOL_CTXT_MENU_CUT" , "A&usschneiden" },
        { "LOGINPOL_CTXT_MENU_COPY" , "&Kopieren" },
        { "LOGINPOL_CTXT_MENU_DELETE" , "&Löschen" },
        { "LOGINPOL_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // LOGINMAP folder context menu resources
        { "LOGINMAP_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // LOGINMAP context menu resources
        { "LOGINMAP_CTXT_MENU_GO_TO_USER" , "&Gehe zu Benutzer" },
        { "LOGINMAP_CTXT_MHNT_GO_TO_USER" , "Markiert den Datenbankbenutzer dieser Login-Zuordnung im Ordner der Benutzer und Gruppen." },
        { "LOGINMAP_CTXT_MENU_CUT" , "A&usschneiden" },
        { "LOGINMAP_CTXT_MENU_COPY" , "&Kopieren" },
        { "LOGINMAP_CTXT_MENU_DELETE" , "&Löschen" },
        { "LOGINMAP_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // SRUSER folder context menu resources
        { "SRUSER_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // SRMSGTYPE context menu resources
        { "SRMSGTYPE_CTXT_MENU_COPY" , "&Kopieren" },
        { "SRMSGTYPE_CTXT_MENU_DELETE" , "&Löschen" },
        { "SRMSGTYPE_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // MLUSER folder context menu resources
        { "MLUSER_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // MLUSER context menu resources
        { "MLUSER_CTXT_MENU_CUT" , "A&usschneiden" },
        { "MLUSER_CTXT_MENU_COPY" , "&Kopieren" },
        { "MLUSER_CTXT_MENU_DELETE" , "&Löschen" },
        { "MLUSER_CTXT_MENU_PASTE" , "&Einfügen" },
        { "MLUSER_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // PUB folder context menu resources
        { "PUB_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // PUB context menu resources
        { "PUB_CTXT_MENU_CUT" , "A&usschneiden" },
        { "PUB_CTXT_MENU_COPY" , "&Kopieren" },
        { "PUB_CTXT_MENU_DELETE" , "&Löschen" },
        { "PUB_CTXT_MENU_PASTE" , "&Einfügen" },
        { "PUB_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // ARTICLE context menu resources
        { "ARTICLE_CTXT_MENU_GO_TO_TABLE" , "&Gehe zu Tabelle" },
        { "ARTICLE_CTXT_MHNT_GO_TO_TABLE" , "Markiert die Tabelle dieses Artikels im Tabellenordner." },
        { "ARTICLE_CTXT_MENU_CUT" , "A&usschneiden" },
        { "ARTICLE_CTXT_MENU_COPY" , "&Kopieren" },
        { "ARTICLE_CTXT_MENU_DELETE" , "&Löschen" },
        { "ARTICLE_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // SRSUB context menu resources
        { "SRSUB_CTXT_MENU_GO_TO_PUBLICATION" , "&Gehe zu Publikation" },
        { "SRSUB_CTXT_MHNT_GO_TO_PUBLICATION" , "Markiert die Publikation dieser Subskription im Ordner der Publikationen." },
        { "SRSUB_CTXT_MENU_GO_TO_SUBSCRIBER" , "Gehe zu &Subskribenten" },
        { "SRSUB_CTXT_MHNT_GO_TO_SUBSCRIBER" , "Markiert den Subskribenten dieser Subskription im Ordner der SQL Remote-Benutzer." },
        { "SRSUB_CTXT_MENU_COPY" , "&Kopieren" },
        { "SRSUB_CTXT_MENU_DELETE" , "&Löschen" },
        { "SRSUB_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // MLSUB context menu resources
        { "MLSUB_CTXT_MENU_GO_TO_PUBLICATION" , "&Gehe zu Publikation" },
        { "MLSUB_CTXT_MHNT_GO_TO_PUBLICATION" , "Markiert die Publikation dieser Subskription im Ordner der Publikationen." },
        { "MLSUB_CTXT_MENU_GO_TO_SUBSCRIBER" , "Gehe zu &Subskribenten" },
        { "MLSUB_CTXT_MHNT_GO_TO_SUBSCRIBER" , "Markiert den Subskribenten dieser Subskription im Ordner der MobiLink-Benutzer." },
        { "MLSUB_CTXT_MENU_COPY" , "&Kopieren" },
        { "MLSUB_CTXT_MENU_DELETE" , "&Löschen" },
        { "MLSUB_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // SYNCPROF folder context menu resources
        { "SYNCPROF_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // SYNCPROF context menu resources
        { "SYNCPROF_CTXT_MENE_SYNCHRONIZE" , "Synchro&nisieren..." },
        { "SYNCPROF_CTXT_MHNT_SYNCHRONIZE" , "Führt das Dienstprogramm dbmlsync aus und synchronisiert unter Verwendung des ausgewählten Synchronisationsprofils." },
        { "SYNCPROF_CTXT_MENU_CUT" , "A&usschneiden" },
        { "SYNCPROF_CTXT_MENU_COPY" , "&Kopieren" },
        { "SYNCPROF_CTXT_MENU_DELETE" , "&Löschen" },
        { "SYNCPROF_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // DBSPACE context menu resources
        { "DBSPACE_CTXT_MENU_SAVE" , "&Speichern" },
        { "DBSPACE_CTXT_MENU_REVERT" , "Zu&rücksetzen" },
        { "DBSPACE_CTXT_MENU_SHOW_LEGEND" , "&Beschriftung anzeigen" },
        { "DBSPACE_CTXT_MENE_PREALLOCATE_SPACE" , "&Speicherplatz vorbelegen..." },
        { "DBSPACE_CTXT_MHNT_PREALLOCATE_SPACE" , "Führt eine Vorzuweisung von Festplattenspeicher für die markierten DBSpaces durch." },
        { "DBSPACE_CTXT_MENU_COPY" , "&Kopieren" },
        { "DBSPACE_CTXT_MENU_DELETE" , "&Löschen" },
        { "DBSPACE_CTXT_MENU_PASTE" , "&Einfügen" },
        { "DBSPACE_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // remote_server folder context menu resources
        { "REMSERVER_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // REMSERVER context menu resources
        { "REMSERVER_CTXT_MENU_TEST_CONNECTION" , "&Verbindung testen" },
        { "REMSERVER_CTXT_MHNT_TEST_CONNECTION" , "Testet, ob die angegebenen Informationen zu einer erfolgreichen Verbindung geführt haben." },
        { "REMSERVER_CTXT_MENU_CUT" , "A&usschneiden" },
        { "REMSERVER_CTXT_MENU_COPY" , "&Kopieren" },
        { "REMSERVER_CTXT_MENU_DELETE" , "&Löschen" },
        { "REMSERVER_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // DIRSERVER folder context menu resources
        { "DIRSERVER_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // DIRSERVER context menu resources
        { "DIRSERVER_CTXT_MENU_CUT" , "A&usschneiden" },
        { "DIRSERVER_CTXT_MENU_COPY" , "&Kopieren" },
        { "DIRSERVER_CTXT_MENU_DELETE" , "&Löschen" },
        { "DIRSERVER_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // EXTLOGIN context menu resources
        { "EXTLOGIN_CTXT_MENU_GO_TO_REMOTE_SERVER" , "&Gehe zu Fremdserver" },
        { "EXTLOGIN_CTXT_MHNT_GO_TO_REMOTE_SERVER" , "Markiert den Fremdserver dieses externen Logins im Ordner 'Fremdserver'." },
        { "EXTLOGIN_CTXT_MENU_GO_TO_DIRECTORY_ACCESS_SERVER" , "&Gehe zu Verzeichniszugriffsserver" },
        { "EXTLOGIN_CTXT_MHNT_GO_TO_DIRECTORY_ACCESS_SERVER" , "Markiert den Verzeichniszugriffsserver dieses externen Logins im Ordner 'Verzeichniszugriffsserver'." },
        { "EXTLOGIN_CTXT_MENU_GO_TO_USER" , "&Gehe zu Benutzer" },
        { "EXTLOGIN_CTXT_MHNT_GO_TO_USER" , "Markiert den Benutzer dieses externen Logins im Ordner der Benutzer und Gruppen." },
        { "EXTLOGIN_CTXT_MENU_COPY" , "&Kopieren" },
        { "EXTLOGIN_CTXT_MENU_DELETE" , "&Löschen" },
        { "EXTLOGIN_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // WEBSERVICE folder context menu resources
        { "WEBSERVICE_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // WEBSERVICE context menu resources
        { "WEBSERVICE_CTXT_MENU_ENABLED" , "&Aktiviert" },
        { "WEBSERVICE_CTXT_MHNT_ENABLED" , "Aktiviert oder deaktiviert die ausgewählten Webdienste." },
        { "WEBSERVICE_CTXT_MENU_CUT" , "A&usschneiden" },
        { "WEBSERVICE_CTXT_MENU_COPY" , "&Kopieren" },
        { "WEBSERVICE_CTXT_MENU_DELETE" , "&Löschen" },
        { "WEBSERVICE_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // MAINTPLAN folder context menu resources
        { "MAINTPLAN_FOLD_CTXT_MENU_PASTE" , "&Einfügen" },

        // MAINTPLAN context menu resources
        { "MAINTPLAN_CTXT_MENU_GO_TO_EVENT" , "&Gehe zu Ereignis" },
        { "MAINTPLAN_CTXT_MHNT_GO_TO_EVENT" , "Markiert das Ereignis dieses Wartungsplans im Ereignisordner." },
        { "MAINTPLAN_CTXT_MENU_RUN_NOW" , "&Jetzt ausführen" },
        { "MAINTPLAN_CTXT_MHNT_RUN_NOW" , "Führt den Wartungsplan sofort aus." },
        { "MAINTPLAN_CTXT_MENU_CUT" , "A&usschneiden" },
        { "MAINTPLAN_CTXT_MENU_COPY" , "&Kopieren" },
        { "MAINTPLAN_CTXT_MENU_DELETE" , "&Löschen" },
        { "MAINTPLAN_CTXT_MENU_PROPERTIES" , "E&igenschaften" },

        // MAINTPLANREP context menu resources
        { "MAINTPLANREP_CTXT_MENU_COPY" , "&Kopieren" },
        { "MAINTPLANREP_CTXT_MENU_DELETE" , "&Löschen" },
        { "MAINTPLANREP_CTXT_MENU_PROPERTIES" , "E&igenschaften" }
    };

}
