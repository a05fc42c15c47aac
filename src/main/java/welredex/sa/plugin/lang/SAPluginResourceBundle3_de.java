/*
 * Holds German user-interface text for a database administration plug-in as one static table of
 * key/value string pairs. The pairs are grouped by screen: the table and permission editors, the
 * SQL editor, the publication and synchronization editors, profiling, auditing and debugging, and
 * messages for each kind of database object. The single method hands that table to
 * ListResourceBundle, which turns it into its own lookup map the first time a key is requested.
 * There is no other state and no required call order. Values that take arguments carry indexed
 * markers such as {0} or {3}, and this class leaves them unfilled.
 */
package welredex.sa.plugin.lang;

import java.util.ListResourceBundle;

/**
 * This is the German variant of the bundle family
 * "welredex.sa.plugin.lang.SAPluginResourceBundle3". ResourceBundle.getBundle selects it for
 * German locales by the "_de" suffix. Keys missing here are looked up in the parent bundle of the
 * same base name, and a key found in none of them raises MissingResourceException. getBundle
 * creates the class reflectively, so it must stay public and keep a public no-argument
 * constructor; here that is the implicit default one.
 */
public class SAPluginResourceBundle3_de extends ListResourceBundle {

    /**
     * ListResourceBundle calls this itself the first time getObject, getString or getKeys is used
     * on an instance. It walks the returned rows, casts element 0 of each row to String as the
     * key, takes element 1 as the value, and stores both in a hash map that it keeps for all later
     * lookups. A row whose key or value is null makes that step throw NullPointerException, and a
     * key that is not a String throws ClassCastException.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself rather than a copy, so every instance of this bundle
        // reads the same rows. ListResourceBundle moves the pairs into its own map on first use,
        // so changing the array after that point would not alter what an already loaded instance
        // returns.
        return contents;
    }

    /**
     * Each row is a two-element pair, key first and value second. Row order matters only when a
     * key repeats, because the later row then replaces the earlier one in the lookup map. Every
     * value is a String, so getString succeeds for each key, while getStringArray would throw
     * ClassCastException. A key listed here with an empty value is still found in this bundle and
     * does not fall through to the parent. In the spatial reference ID entries, a String plus the
     * char literal '\n' plus the string "\n" joins at compile time into two line breaks, which
     * leaves one blank line between the two paragraphs.
     */
    static final Object[][] contents = {

        {"TABLEEDIT_CTXT_MENU_SAVE", "&Speichern"},
        {"TABLEEDIT_CTXT_TTIP_SAVE", "Speichern"},
        {"TABLEEDIT_CTXT_MHNT_SAVE", "Speichert diese Tabelle in der Datenbank."},
        {"TABLEEDIT_CTXT_MENU_REVERT", "&Zurücksetzen"},
        {"TABLEEDIT_CTXT_MHNT_REVERT", "Verwirft aktuelle Änderungen und lädt die Tabelle neu."},
        {"TABLEEDIT_CTXT_MENU_CUT", "A&usschneiden"},
        {"TABLEEDIT_CTXT_MENU_COPY", "&Kopieren"},
        {"TABLEEDIT_CTXT_MENU_DELETE", "&Löschen"},
        {"TABLEEDIT_CTXT_MENU_PASTE", "&Einfügen"},
        {"TABLEEDIT_CTXT_MENU_PROPERTIES", "E&igenschaften"},
        {"TABLEEDIT_QUES_CONFIRM_SAVE", "Wollen Sie die Änderungen in der Tabelle '{0}' speichern?"},
        {"TABLEEDIT_QUES_CONFIRM_REVERT", "Wollen Sie die Änderungen in der Tabelle '{0}' wirklich verwerfen?"},
        {"TABLEEDIT_WARN_APPROX_DATATYPE_IN_PKEY", "Sie versuchen, eine Spalte mit einem annähernd nummerischen Datentyp als Teil des Primärschlüssels dieser Tabelle aufzunehmen. Dies ist nicht empfehlenswert, weil SQL Anywhere keine referenzielle Integritätsregel bei Werten erzwingen kann, die durch einen annähernd nummerischen Datentyp nicht genau dargestellt werden können. \n\nWollen Sie diese Spalte wirklich in den Primärschlüssel aufnehmen?"},
        {"TABLEEDIT_WARN_APPROX_DATATYPE_IN_UNIQUE", "Sie versuchen, eine Eindeutigkeits-Integritätsregel für eine Spalte mit einem annähernd nummerischen Datentyp zu erstellen. Dies ist nicht empfehlenswert, weil SQL Anywhere keine referenzielle Integritätsregel bei Werten erzwingen kann, die durch einen annähernd nummerischen Datentyp nicht genau dargestellt werden können. \n\nWollen Sie auf dieser Spalte wirklich eine Eindeutigkeits-Integritätsregel erstellen?"},
        {"TABLEEDIT_WARN_APPROX_DATATYPE_IN_PKEY_CHANGE", "Sie versuchen, den Datentyp dieser Spalte auf einen annähernd nummerischen Datentyp zu ändern. Dies ist nicht empfehlenswert, weil diese Spalte Teil des Primärschlüssels dieser Tabelle ist und SQL Anywhere keine referenzielle Integritätsregel bei Werten erzwingen kann, die durch einen annähernd nummerischen Datentyp nicht genau dargestellt werden können. \n\nWollen Sie den Datentyp dieser Spalte wirklich ändern?"},
        {"TABLEEDIT_WARN_APPROX_DATATYPE_IN_UNIQUE_CHANGE", "Sie versuchen, den Datentyp dieser Spalte auf einen annähernd nummerischen Datentyp zu ändern. Dies ist nicht empfehlenswert, weil für diese Spalte eine Eindeutigkeits-Integritätsregel gilt und SQL Anywhere keine referenzielle Integritätsregel bei Werten erzwingen kann, die durch einen annähernd nummerischen Datentyp nicht genau dargestellt werden können. \n\nWollen Sie den Datentyp dieser Spalte wirklich ändern?"},
        {"TABLEEDIT_ERRM_NO_COLUMNS", "Sie müssen mindestens eine Spalte angeben."},
        {"TABLEEDIT_ERRM_CANT_DELETE_ALL_EXISTING_COLUMNS", "Sie können nicht alle vorhandenen Spalten aus einer Tabelle löschen. Sie müssen zuerst eine neue Spalte hinzufügen und die Änderungen in der Datenbank speichern."},

        {"PERMEDIT_CTXT_MENU_SAVE", "&Speichern"},
        {"PERMEDIT_CTXT_TTIP_SAVE", "Speichern"},
        {"PERMEDIT_CTXT_MHNT_SAVE", "Speichert die Berechtigungen in der Datenbank."},
        {"PERMEDIT_CTXT_MENU_REVERT", "Zu&rücksetzen"},
        {"PERMEDIT_CTXT_MHNT_REVERT", "Verwirft aktuelle Änderungen und lädt die Berechtigungen neu."},
        {"PERMEDIT_CTXT_MENU_SHOW_LEGEND", "&Beschriftung anzeigen"},
        {"PERMEDIT_CTXT_MHNT_SHOW_LEGEND", "Zeigt oder verbirgt die Editorbeschriftung von Berechtigungen."},
        {"PERMEDIT_CTXT_MNAM_GRANT", "&Berechtigung erteilen"},
        {"PERMEDIT_CTXT_MNAM_GRANT_WITH_GRANT_OPTION", "Berechtigung erteilen mit &Weitergaberecht"},
        {"PERMEDIT_CTXT_MNAM_REVOKE", "&Entziehen"},
        {"PERMEDIT_CTXT_MENU_GRANT_EXECUTE_PERM", "&Ausführungs-Berechtigung erteilen"},
        {"PERMEDIT_CTXT_MENU_REVOKE_EXECUTE_PERM", "A&usführungs-Berechtigung entziehen"},
        {"PERMEDIT_CTXT_MENU_GRANT_USAGE_PERM", "&Nutzungs-Berechtigung erteilen"},
        {"PERMEDIT_CTXT_MENU_REVOKE_USAGE_PERM", "Nu&tzungs-Berechtigung entziehen"},
        {"PERMEDIT_CTXT_MENU_GRANT_CREATE_PERM", "&Erstellungs-Berechtigung erteilen"},
        {"PERMEDIT_CTXT_MENU_REVOKE_CREATE_PERM", "E&rstellungs-Berechtigung entziehen"},
        {"PERMEDIT_CTXT_MENU_COPY", "&Kopieren"},
        {"PERMEDIT_CTXT_MENU_DELETE", "&Löschen"},
        {"PERMEDIT_CTXT_MENU_ALL_PERMS", "A&lle Berechtigungen"},
        {"PERMEDIT_CTXT_MENU_SELECT_PERM", "&SELECT-Berechtigung "},
        {"PERMEDIT_CTXT_MENU_INSERT_PERM", "&INSERT-Berechtigung"},
        {"PERMEDIT_CTXT_MENU_DELETE_PERM", "&DELETE-Berechtigung "},
        {"PERMEDIT_CTXT_MENU_UPDATE_PERM", "&UPDATE-Berechtigung"},
        {"PERMEDIT_CTXT_MENU_ALTER_PERM", "&ALTER-Berechtigung"},
        {"PERMEDIT_CTXT_MENU_REFERENCES_PERM", "&REFERENCES-Berechtigung"},
        {"PERMEDIT_CTXT_MHNT_PERM_GRANT", "Erteilt diese Berechtigung"},
        {"PERMEDIT_CTXT_MHNT_PERM_GRANT_ALL", "Erteilt alle Berechtigungen"},
        {"PERMEDIT_CTXT_MHNT_PERM_GRANT_WITH_GRANT_OPTION", "Erteilt diese Berechtigung mit Weitergaberecht"},
        {"PERMEDIT_CTXT_MHNT_PERM_GRANT_WITH_GRANT_OPTION_ALL", "Erteilt alle Berechtigungen mit Weitergaberecht"},
        {"PERMEDIT_CTXT_MHNT_PERM_REVOKE", "Entzieht diese Berechtigung"},
        {"PERMEDIT_CTXT_MHNT_PERM_REVOKE_ALL", "Entzieht alle Berechtigungen"},
        {"PERMEDIT_LEGEND_LEGEND", "Legende:"},
        {"PERMEDIT_LEGEND_SELECT", "Select (Auswählen)"},
        {"PERMEDIT_LEGEND_INSERT", "Insert (Einfügen)"},
        {"PERMEDIT_LEGEND_DELETE", "Delete (Löschen)"},
        {"PERMEDIT_LEGEND_UPDATE", "Update (Aktualisieren)"},
        {"PERMEDIT_LEGEND_ALTER", "Alter (Ändern)"},
        {"PERMEDIT_LEGEND_REFERENCES", "References (Referenzieren)"},
        {"PERMEDIT_LEGEND_SEPARATOR", ":"},
        {"PERMEDIT_LEGEND_GRANTED", "Berechtigung ist erteilt"},
        {"PERMEDIT_LEGEND_GRANTED_WITH_GRANT_OPTION", "Berechtigung ist mit Weitergaberecht erteilt"},
        {"PERMEDIT_LEGEND_COLUMN_PERMISSIONS", "Spaltenberechtigungen sind erteilt/mit Weitergaberecht erteilt"},
        {"PERMEDIT_NEW_PERMS_DLG_WINT", "Neue Berechtigungen"},
        {"PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_TABLES", "Eine oder mehrere Tabellen aus der Liste wählen"},
        {"PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_VIEWS", "Eine oder mehrere Ansichten aus der Liste wählen"},
        {"PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_PROCS", "Eine oder mehrere Prozeduren und Funktionen aus der Liste wählen"},
        {"PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_SEQUENCEGENS", "Einen oder mehrere Sequenzgeneratoren aus der Liste wählen"},
        {"PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_DBSPACES", "Eine oder mehrere DBSpaces aus der Liste wählen"},
        {"PERMEDIT_NEW_PERMS_DLG_SENT_CHOOSE_USERS", "Einen oder mehrere Benutzer und Gruppen aus der Liste wählen"},
        {"PERMEDIT_INFO_NON_EDITABLE_PERM_CLICKED", "Sie können nicht direkt Berechtigungen ändern, die von anderen Benutzern erteilt wurden.\n\nBerechtigungen können nur vom aktuellen Benutzer ({0}) erteilt werden. Der Entzug einer Berechtigung entfernt allerdings alle ihre Instanzen, unabhängig vom Berechtigungsgeber."},
        {"PERMEDIT_INFO_CASCADING_PERM_REVOKED_ALL", "Beim Entzug aller Berechtigungen für '{0}' für Benutzer '{1}' wird auch die Berechtigung für folgende Benutzer entzogen: {2}."},
        {"PERMEDIT_INFO_CASCADING_PERM_REVOKED", "Beim Entzug der {0} Berechtigung für '{1}' für Benutzer '{2}' wird auch die {0} Berechtigung für folgende Benutzer entzogen: {3}."},
        {"PERMEDIT_INFO_CASCADING_PERM_REDUCED", "Der Entzug des Weitergaberechts bei der {0} Berechtigung für '{1}' für Benutzer '{2}' erfordert, dass die Berechtigung entzogen und wieder erteilt wird. Beim Entzug der {0} Berechtigung für Benutzer '{2}' wird auch die {0} Berechtigung für folgende Benutzer entzogen: {3}."},
        {"PERMEDIT_QUES_CONFIRM_SAVE", "Wollen Sie die Änderungen an diesen Berechtigungen speichern?"},
        {"PERMEDIT_QUES_CONFIRM_REVERT", "Wollen Sie die Änderungen an den Berechtigungen wirklich verwerfen?"},
        {"PERMEDIT_TPNL_TABLE_PERMISSIONS", "Tabellenberechtigungen"},
        {"PERMEDIT_TPNL_COLUMN_PERMISSIONS", "Berechtigungen für Spalten"},
        {"PERMEDIT_TPNL_COLUMN_PERMISSIONS_ON_OBJECT", "Spaltenberechtigungen für {0}"},
        {"PERMEDIT_TPNL_COLUMN_PERMISSIONS_FOR_GRANTEE", "Spaltenberechtigungen für {0}"},

        // SQLEdit Messages

        {"SQLEDIT_WINT_VIEW", "{0} Ansicht in {1} auf {2}"},
        {"SQLEDIT_WINT_MATVIEW", "{0} Materialisierte Ansicht in {1} auf {2}"},
        {"SQLEDIT_WINT_TRIGGER", "{0} Trigger in {1} auf {2}"},
        {"SQLEDIT_WINT_PROC", "{0} Prozedur in {1} auf {2}"},
        {"SQLEDIT_WINT_FUNC", "{0} Funktion in {1} auf {2}"},
        {"SQLEDIT_WINT_REMPROC", "{0} Entfernte Prozedur in {1} auf {2}"},
        {"SQLEDIT_WINT_EVENT", "{0} Ereignis in {1} auf {2}"},

        {"SQLEDIT_MENU_CLOSE", "S&chließen"},
        {"SQLEDIT_TTIP_CLOSE", "Schließen"},
        {"SQLEDIT_MHNT_CLOSE", "Editor schließen."},

        {"SQLEDIT_MENU_ALTER_PROC_HELP", "&ALTER PROCEDURE-Anweisung"},
        {"SQLEDIT_TTIP_ALTER_PROC_HELP", "ALTER PROCEDURE-Anweisung"},
        {"SQLEDIT_MHNT_ALTER_PROC_HELP", "Zeigt Hilfe zur ALTER PROCEDURE-Anweisung an."},

        {"SQLEDIT_MENU_ALTER_FUNC_HELP", "&ALTER FUNCTION-Anweisung"},
        {"SQLEDIT_TTIP_ALTER_FUNC_HELP", "ALTER FUNCTION-Anweisung"},
        {"SQLEDIT_MHNT_ALTER_FUNC_HELP", "Zeigt Hilfe zur ALTER FUNCTION-Anweisung an."},

        {"SQLEDIT_MENU_ALTER_VIEW_HELP", "&ALTER VIEW-Anweisung"},
        {"SQLEDIT_TTIP_ALTER_VIEW_HELP", "ALTER VIEW-Anweisung"},
        {"SQLEDIT_MHNT_ALTER_VIEW_HELP", "Zeigt Hilfe zur ALTER VIEW-Anweisung an."},

        {"SQLEDIT_MENU_CREATE_MATVIEW_HELP", "&CREATE MATERIALIZED VIEW-Anweisung"},
        {"SQLEDIT_TTIP_CREATE_MATVIEW_HELP", "CREATE MATERIALIZED VIEW-Anweisung"},
        {"SQLEDIT_MHNT_CREATE_MATVIEW_HELP", "Zeigt Hilfe zur CREATE MATERIALIZED VIEW-Anweisung an."},

        {"SQLEDIT_MENU_ALTER_TRIGGER_HELP", "&ALTER TRIGGER-Anweisung"},
        {"SQLEDIT_TTIP_ALTER_TRIGGER_HELP", "ALTER TRIGGER-Anweisung"},
        {"SQLEDIT_MHNT_ALTER_TRIGGER_HELP", "Zeigt Hilfe zur ALTER TRIGGER-Anweisung an."},

        {"SQLEDIT_MENU_ALTER_EVENT_HELP", "&ALTER EVENT-Anweisung"},
        {"SQLEDIT_TTIP_ALTER_EVENT_HELP", "ALTER EVENT-Anweisung"},
        {"SQLEDIT_MHNT_ALTER_EVENT_HELP", "Zeigt Hilfe zur ALTER EVENT-Anweisung an."},

        {"SQLEDIT_MENU_SQL_SYNTAX_HELP", "&SQL-Syntax"},
        {"SQLEDIT_TTIP_SQL_SYNTAX_HELP", "SQL-Syntax"},
        {"SQLEDIT_MHNT_SQL_SYNTAX_HELP", "Zeigt Hilfe zur SQL-Syntax an."},

        {"SQLEDIT_CTXT_MENU_SAVE", "&Speichern"},
        {"SQLEDIT_CTXT_TTIP_SAVE", "Speichern"},
        {"SQLEDIT_CTXT_MHNT_SAVE", "Speichert das Objekt in der Datenbank."},

        {"SQLEDIT_CTXT_MENU_REVERT", "&Zurücksetzen"},

        {"SQLEDIT_CTXT_MENE_PRINT", "&Drucken..."},

        {"SQLEDIT_CTXT_MHNT_PRINT", "Druckt den Inhalt des Editors."},

        {"SQLEDIT_CTXT_MENE_CUSTOMIZE_EDITOR", "Editor &anpassen..."},
        {"SQLEDIT_CTXT_MHNT_CUSTOMIZE_EDITOR", "Editoreinstellungen anpassen."},

        {"SQLEDIT_CTXT_MENE_FIND_REPLACE", "Su&chen/Ersetzen..."},

        {"SQLEDIT_CTXT_TTIP_FIND_REPLACE", "Suchen/Ersetzen"},
        {"SQLEDIT_CTXT_MHNT_FIND_REPLACE", "Sucht und ersetzt Text."},

        {"SQLEDIT_CTXT_MENU_FIND_NEXT", "&Weitersuchen"},
        {"SQLEDIT_CTXT_MHNT_FIND_NEXT", "Sucht das nächste Auftreten der vorher gesuchten Textstelle."},

        {"SQLEDIT_CTXT_MENE_GO_TO", "&Gehe zu..."},
        {"SQLEDIT_CTXT_MHNT_GO_TO", "Gehe zur angegebenen Zeile im Editor."},

        {"SQLEDIT_MENU_ADVANCED", "&Erweitert"},

        {"SQLEDIT_CTXT_MENU_QUERY_EDITOR", "Ab&frage-Editor"},
        {"SQLEDIT_CTXT_TTIP_QUERY_EDITOR", "Abfrage-Editor"},
        {"SQLEDIT_CTXT_MHNT_QUERY_EDITOR", "Ermöglicht die Bearbeitung einer Abfrage."},

        {"SQLEDIT_CTXT_MENU_TRANSLATE_TO_WATCOM_SQL", "Überse&tzen in Watcom-SQL"},
        {"SQLEDIT_CTXT_MENU_TRANSLATE_TO_TRANSACT_SQL", "Übersetzen in Transact-S&QL"},
        {"SQLEDIT_CTXT_MHNT_TRANSLATE_TO_WATCOM_SQL", "Konvertiert den SQL-Code in den Watcom-SQL-Dialekt."},
        {"SQLEDIT_CTXT_MHNT_TRANSLATE_TO_TRANSACT_SQL", "Konvertiert den SQL-Code in den Transact-SQL-Dialekt."},

        {"SQLEDIT_CTXT_MENU_CUT", "A&usschneiden"},
        {"SQLEDIT_CTXT_MENU_COPY", "&Kopieren"},
        {"SQLEDIT_CTXT_MENU_DELETE", "&Löschen"},
        {"SQLEDIT_CTXT_MENU_PASTE", "&Einfügen"},

        {"SQLEDIT_CTXT_MENU_PROPERTIES", "E&igenschaften"},

        {"SQLEDIT_CTXT_MENE_INCREASE_INDENT", "&Zeileneinzug vergrößern"},
        {"SQLEDIT_CTXT_MHNT_INCREASE_INDENT", "Vergrößert den Zeileneinzug"},

        {"SQLEDIT_CTXT_MENE_DECREASE_INDENT", "Zei&leneinzug verringern"},
        {"SQLEDIT_CTXT_MHNT_DECREASE_INDENT", "Verringert den Zeileneinzug"},

        {"SQLEDIT_CTXT_MENE_ADD_REMOVE_DOUBLE_HYPHEN_COMMENT", "Bindestrich-&Kommentarzeichen hinzufügen/entfernen"},
        {"SQLEDIT_CTXT_MHNT_ADD_REMOVE_DOUBLE_HYPHEN_COMMENT", "Bindestrich-Kommentarzeichen in den ausgewählten Zeilen hinzufügen bzw. entfernen"},

        {"SQLEDIT_CTXT_MENE_ADD_REMOVE_DOUBLE_SLASH_COMMENT", "Schrä&gstrich-Kommentarzeichen hinzufügen/entfernen"},
        {"SQLEDIT_CTXT_MHNT_ADD_REMOVE_DOUBLE_SLASH_COMMENT", "Schrägstrich-Kommentarzeichen in den ausgewählten Zeilen hinzufügen bzw. entfernen"},

        {"SQLEDIT_LABC_LINE", "Zeile: "},
        {"SQLEDIT_LABC_COLUMN", "Spalte: "},

        {"SQLEDIT_INFO_SQL_REFORMATTED", "Sybase Central hat den Beginn dieser SQL-Anweisung automatisch neu formatiert, damit sie zum Format passt, das in der Datenbank verwendet wird."},

        {"SQLEDIT_WARN_MODIFYING_MATVIEW_SQL", "Eine Änderung des SQL-Codes für eine materialisierte Ansicht bewirkt, dass die materialisierte Ansicht gelöscht und neu erstellt wird. Alle Indizes für die Ansicht werden gelöscht. Wenn der Aktualisierungstyp der Ansicht 'Sofort' ist, wird er auf 'Manuell' gesetzt.\n\nMöchten Sie den SQL-Code dieser materialisierten Ansicht ändern?"},

        {"PUBEDIT_LBCM_AVAILABLE_TABLES", "&Verfügbare Tabellen:"},

        {"PUBEDIT_BTTN_TABLE_ADD_ARROWS", "&Hinzufügen >>"},

        {"PUBEDIT_BTTN_TABLE_REMOVE_ARROWS", "<< &Entfernen"},

        {"PUBEDIT_LBCM_SELECTED_TABLES", "Aus&gewählte Tabellen:"},

        {"PUBEDIT_LBCM_AVAILABLE_COLUMNS", "&Verfügbare Spalten:"},

        {"PUBEDIT_BTTN_COLUMN_ADD_ARROWS", "&Hinzufügen >>"},

        {"PUBEDIT_BTTN_COLUMN_REMOVE_ARROWS", "<< &Entfernen"},

        {"PUBEDIT_LBCM_SELECTED_COLUMNS", "Aus&gewählte Spalten:"},

        {"PUBEDIT_LBCM_WHERE_ARTICLES", "A&rtikel:"},

        {"PUBEDIT_SNCM_WHERE_CLAUSE", "Der markierte &Artikel hat folgende WHERE-Klausel:"},

        {"PUBEDIT_LBCM_SUBSCRIBE_BY_ARTICLES", "A&rtikel:"},

        {"PUBEDIT_SENC_SUBSCRIBE_BY_RESTRICTION", "Der markierte Artikel hat folgende Einschränkung durch eine SUBSCRIBE BY-Klausel:"},

        {"PUBEDIT_RADB_SUBSCRIBE_BY_NONE", "&Keine"},

        {"PUBEDIT_RADC_SUBSCRIBE_BY_COLUMN", "&Spalte:"},

        {"PUBEDIT_RADC_SUBSCRIBE_BY_EXPRESSION", "&Ausdruck:"},

        {"PUBEDIT_LBCM_UPLOAD_PROCEDURES_ARTICLES", "&Artikel:"},

        {"PUBEDIT_SENC_UPLOAD_PROCEDURES", "Der ausgewählte Artikel hat die folgenden Upload-Prozeduren:"},

        {"PUBEDIT_TABP_INSERT", "INSERT"},

        {"PUBEDIT_TABP_UPDATE", "UPDATE"},

        {"PUBEDIT_TABP_DELETE", "DELETE"},

        {"PUBEDIT_CHKC_UPLOAD_PROCEDURE", "&Upload von Zeilen, die diese Prozedur verwenden:"},

        {"PUBEDIT_TTIP_CREATE_NEW_PROCEDURE_NOW", "Neue Prozedur jetzt erstellen"},

        {"PUBEDIT_TTIP_SAVE_PROCEDURE_NOW", "Prozedur jetzt speichern"},

        {"PUBEDIT_TTIP_REVERT_PROCEDURE_NOW", "Prozedur jetzt zurücksetzen"},

        {"PUBEDIT_QUES_CONFIRM_SAVE_PROC", "Wollen Sie die Änderungen in der Prozedur '{0}' speichern?"},

        {"PUBEDIT_QUES_CONFIRM_REVERT_PROC", "Wollen Sie die Änderungen in der Prozedur '{0}' wirklich verwerfen?"},

        // Mobile Link messages

        {"MLEDIT_SENC_BASIC_DBMLSYNC", "Dieses Synchronisationsprofil hat folgende Basis-Dbmlsync-Optionen:"},

        {"MLEDIT_TPNL_SUBSCRIPTIONS", "Subskriptionen"},

        {"MLEDIT_CHKC_PUBLICATIONS", "&Publikationen:"},

        {"MLEDIT_CHKC_MOBILINK_USER", "&MobiLink-Benutzer..."},

        {"MLEDIT_TPNL_SYNCHRONIZATION_TYPE", "Synchronisationstyp"},

        {"MLEDIT_RADB_BIDIRECTIONAL", "&Bidirektional"},

        {"MLEDIT_RADB_UPLOAD_ONLY", "Nur &Upload"},

        {"MLEDIT_RADB_DOWNLOAD_ONLY", "&Nur Download"},

        {"MLEDIT_RADB_CONTINUE_DOWNLOAD", "Download &fortsetzen"},

        {"MLEDIT_RADC_CREATE_DOWNLOAD_FILE", "D&ownload-Datei erstellen:"},

        {"MLEDIT_BTTE_BROWSE_CREATE_DOWNLOAD_FILE", "&Durchsuchen..."},

        {"MLEDIT_LBCM_DOWNLOAD_FILE_EXTRA", "Download-Datei mit E&xtra-Optionen:"},

        {"MLEDIT_LBCM_UPDATE_GENERATION_NUMBER", "&Generationsnummer aktualisieren:"},

        {"MLEDIT_RADC_APPLY_DOWNLOAD_FILE", "Download-Datei über&nehmen:"},

        {"MLEDIT_BTTE_BROWSE_APPLY_DOWNLOAD_FILE", "&Durchsuchen..."},

        {"MLEDIT_RADB_PING", "Pi&ng"},

        {"MLEDIT_LBCM_TRANSACTIONAL_UPLOAD", "&Transaktions-Upload"},

        {"MLEDIT_LBCM_DOWNLOAD_READ_SIZE", "Größe des &Lesevorgangs für den Download"},

        {"MLEDIT_ERRM_NO_SUBSCRIPTIONS_TO_PUBLICATION_FOR_USER", "Es gibt keine Subskriptionen für die Publikation '{0}' für den MobiLink-Benutzer '{1}'."},

        {"MLEDIT_ERRM_NO_SUBSCRIPTIONS_TO_PUBLICATION", "Es gibt keine Subskriptionen für die Publikation '{0}'."},

        {"MLEDIT_ERRM_NO_SUBSCRIPTIONS_FOR_USER", "Es gibt keine Subskriptionen für den MobiLink-Benutzer '{0}'."},

        {"MLEDIT_SENC_ADVANCED_DBMLSYNC", "Dieses Synchronisationsprofil hat die folgenden erweiterten Dbmlsync-Optionen:"},

        {"MLEDIT_TPNL_PASSWORDS", "MobiLink-Kennwörter"},

        {"MLEDIT_LBCM_MOBILINK_PASSWORD", "Kenn&wort:"},

        {"MLEDIT_LBCM_NEW_MOBILINK_PASSWORD", "&Neues Kennwort:"},

        {"MLEDIT_LBCM_CONFIRM_NEW_MOBILINK_PASSWORD", "Kennwort &bestätigen:"},

        {"MLEDIT_TPNL_VERBOSITY", "Ausführlichkeitsstufe"},

        {"MLEDIT_RADB_NONE", "Ke&ine"},

        {"MLEDIT_RADC_BASIC_PLUS", "Basiseinstellung &plus folgende Einstellungen:"},

        {"MLEDIT_CHKB_UPLOAD", "&Uploads"},

        {"MLEDIT_CHKB_DOWNLOAD", "&Downloads"},

        {"MLEDIT_CHKB_ROW_COUNT", "&Zeilenanzahl"},

        {"MLEDIT_CHKB_ROW_DATA", "Zeilen&daten"},

        {"MLEDIT_CHKB_OPTIONS", "&Optionen"},

        {"MLEDIT_CHKB_HOOKS", "Hoo&ks"},

        {"MLEDIT_RADB_HIGH", "&Hoch"},

        {"MLEDIT_CHKB_CONNECTION_STRINGS", "&Verbindungszeichenfolgen"},

        {"MLEDIT_CHKB_MOBILINK_PASSWORDS", "M&obiLink-Kennwörter"},

        {"MLEDIT_TPNL_CACHE", "Cache"},

        {"MLEDIT_LBCM_INITIAL_SIZE", "&Anfangsgröße:"},

        {"MLEDIT_LBCM_MINIMUM_SIZE", "&Mindestgröße:"},

        {"MLEDIT_LBCM_MAXIMUM_SIZE", "Ma&ximalgröße:"},

        {"MLEDIT_ERRM_INVALID_PERCENTAGE", "Sie müssen einen Prozenzwert von 1 bis 100 eingeben"},

        {"MLEDIT_SENC_MISC_DBMLSYNC", "Dieses Synchronisationsprofil hat die folgenden sonstigen Dbmlsync-Optionen"},

        {"MLEDIT_LBCM_AUTHENTICATION_PARAMETERS", "Authentifizierungs&parameter:"},

        {"MLEDIT_LBCM_UPLOAD_ROW_COUNT", "&Upload-Zeilenanzahl:"},

        {"MLEDIT_LBCM_LOG_RENAME_SIZE", "Größe für Log&umbenennung:"},

        {"MLEDIT_LBCM_IGNORE_HOOK_ERRORS", "Hook-&Fehler ignorieren:"},

        {"MLEDIT_LBCM_IGNORE_SCHEDULING", "&Abfolgeplanung ignorieren:"},

        {"MLEDIT_LBCM_KILL_CONNECTIONS", "&Verbindungen abbrechen:"},

        {"MLEDIT_LABC_PROGRESS_MISMATCH", "Bei ungleichem Verarbeitungsfortschritt den der entfernten Datenbank heranziehen:"},

        {"MLEDIT_RADB_NEVER", "&Nie"},

        {"MLEDIT_RADB_IF_LESS", "Wenn er &kleiner als der der konsolidierten Datenbank ist"},

        {"MLEDIT_RADB_IF_GREATER", "Wenn er &größer als der der konsolidierten Datenbank ist"},

        {"MLEDIT_RADB_ALWAYS", "&Immer"},

        {"MLEDIT_SENC_CONNECTION_PUBLICATION", "Diese Publikation hat folgende MobiLink-Verbindungsparameter:"},

        {"MLEDIT_SENC_CONNECTION_MOBILINK_USER", "Dieser MobiLink-Benutzer hat folgende MobiLink-Verbindungsparameter:"},

        {"MLEDIT_SENC_CONNECTION_SUBSCRIPTION", "Diese Subskription hat folgende MobiLink-Verbindungsparameter:"},

        {"MLEDIT_SENC_CONNECTION_SYNCHRONIZATION_PROFILE", "Dieser Synchronisationsstandort hat folgende MobiLink-Verbindungsparameter:"},

        {"MLEDIT_RADB_TCPIP", "&TCP/IP"},

        {"MLEDIT_RADB_TLS", "T&LS"},

        {"MLEDIT_RADB_HTTP", "&HTTP"},

        {"MLEDIT_RADB_HTTPS", "HTTP&S"},

        {"MLEDIT_LBCM_HOST", "H&ost:"},

        {"MLEDIT_LBCM_PORT", "&Port:"},

        {"MLEDIT_LBCM_PROXY_HOST", "Pro&xy-Host:"},

        {"MLEDIT_LBCM_PROXY_PORT", "Prox&y-Port:"},

        {"MLEDIT_LBCM_URL_SUFFIX", "&URL-Suffix:"},

        {"MLEDIT_LBCM_HTTP_VERSION", "HTTP &Version:"},

        {"MLEDIT_TPNL_AUTOMATIC_CONNECTION", "Automatische Verbindung"},

        {"MLEDIT_LBCM_NETWORK_NAME", "Netz&werkname:"},

        {"MLEDIT_LBCM_LEAVE_OPEN", "Off&en lassen:"},

        {"MLEDIT_TPNL_SECURITY", "Sicherheit"},

        {"MLEDIT_LABC_CIPHER", "Chiffre:"},

        {"MLEDIT_RADB_ELLIPTIC_CURVES", "&1. Elliptische Kurven"},

        {"MLEDIT_RADB_RSA", "&2. RSA"},

        {"MLEDIT_CHKB_FIPS", "&FIPS-zertifiziert"},

        {"MLEDIT_LBCM_CERTIFICATE_COMPANY", "Ze&rtifizierungsgesellschaft:"},

        {"MLEDIT_LBCM_CERTIFICATE_UNIT", "Zertifizierun&gseinheit:"},

        {"MLEDIT_LBCM_CERTIFICATE_NAME", "Zertifi&katname:"},

        {"MLEDIT_LBCM_TRUSTED_CERTIFICATES", "&Vertrauenswürdige Zertifikate:"},

        {"MLEDIT_LBCM_ADVANCED", "Erweitert (Para&meter in der Form \"Name=Wert;Name=Wert;...\"):"},

        {"MLEDIT_SNCM_OPTIONS_PUBLICATION", "Diese &Publikation hat folgende erweiterte MobiLink-Optionen:"},

        {"MLEDIT_SNCM_OPTIONS_MOBILINK_USER", "Dieser &MobiLink-Benutzer hat folgende erweiterte MobiLink-Optionen:"},

        {"MLEDIT_SNCM_OPTIONS_SUBSCRIPTION", "&Diese Subskription hat folgende erweiterte MobiLink-Optionen:"},

        {"MLEDIT_SNCM_OPTIONS_SYNCHRONIZATION_PROFILE", "Dieses &Synchronisationsprofil hat folgende erweiterte MobiLink-Optionen:"},

        // Performance Monitor

        {"PERFMON_TBLH_DATA_SERIES", "Datenserien"},
        {"PERFMON_TBLH_CURRENT", "Laufend"},
        {"PERFMON_TBLH_DESCRIPTION", "Beschreibung"},

        // Database Fragmentation
        {"FRAGMENT_WINT_LOADING_FRAGMENTATION_INFO", "Fragmentierungsinformationen werden geladen"},
        {"FRAGMENT_WINT_EXECUTING_CHECKPOINT", "Checkpoint wird ausgeführt"},
        {"FRAGMENT_TABP_LABC_ZOOM_LEVEL", "Zoomstufe (Seiten:Pixel):"},
        {"FRAGMENT_TABP_TTIP_ZOOM_OUT", "Verkleinern"},
        {"FRAGMENT_TABP_TTIP_ZOOM_IN", "Vergrößern"},
        {"FRAGMENT_TABP_BTTN_1_TO_1", "1:1"},
        {"FRAGMENT_TABP_TTIP_1_TO_1", "1 Seite:1 Pixel"},
        {"FRAGMENT_TABP_BTTN_64KB_TO_1", "64 kB:1"},
        {"FRAGMENT_TABP_TTIP_64KB_TO_1", "1 64 kB-Block:1 Pixel"},
        {"FRAGMENT_TABP_TTIP_FIT_TO_WINDOW", "An Fenster anpassen"},
        {"FRAGMENT_TABP_BTTN_REORGANIZE", "Reorganisieren"},
        {"FRAGMENT_TABP_TTIP_REORGANIZE", "Ausgewähltes Objekt defragmentieren"},
        {"FRAGMENT_TABP_BTTN_CHECKPOINT_AND_REFRESH", "Checkpoint setzen && aktualisieren"},
        {"FRAGMENT_TABP_TTIP_CHECKPOINT_AND_REFRESH", "Checkpoint setzen und Objektliste aktualisieren"},
        {"FRAGMENT_TABP_SENT_SELECT_OBJECT_TO_VIEW_FRAG_INFO", "Objekt aus der Liste oben auswählen, um seine Fragmentierung im DBSpace anzuzeigen."},
        {"FRAGMENT_TABP_LABL_OBJECT_IN_DBSPACE", "{0} in {1}"},
        {"FRAGMENT_TABP_LABL_TABLE_FRAGMENT_COUNT_SINGULAR", "{0} Tabellenfragment"},
        {"FRAGMENT_TABP_LABL_TABLE_FRAGMENT_COUNT_PLURAL", "{0} Tabellenfragmente"},
        {"FRAGMENT_TABP_LABL_TABLE_AND_EXTENSION_COUNT_SEPARATOR", "; "},
        {"FRAGMENT_TABP_LABL_EXTENSION_FRAGMENT_COUNT_SINGULAR", "{0} Erweiterungsfragment"},
        {"FRAGMENT_TABP_LABL_EXTENSION_FRAGMENT_COUNT_PLURAL", "{0} Erweiterungsfragmente"},
        {"FRAGMENT_TABP_LABL_INDEX_FRAGMENT_COUNT_SINGULAR", "{0} Indexfragment"},
        {"FRAGMENT_TABP_LABL_INDEX_FRAGMENT_COUNT_PLURAL", "{0} Indexfragmente"},

        {"FRAGMENT_TABP_LABL_TABLE_PAGES", "Tabellenseiten"},
        {"FRAGMENT_TABP_LABL_EXTENSION_PAGES", "Erweiterungsseiten"},
        {"FRAGMENT_TABP_LABL_INDEX_PAGES", "Indexseiten"},
        {"FRAGMENT_TABP_SENT_CHECKPOINT_TIME", "Ergebnisse sind aktuell per Checkpoint um {0}"},
        // Table Page Usage
        {"TABLEPAGEUSAGE_WINT_LOADING_PAGE_USAGE_INFO", "Seitennutzungsinformationen werden geladen"},

        //Profiling Recommendations Page

        {"PROFILE_TABP_SENT_PROFILING_EMPTY", "Derzeit gibt es keine Profilinformationen in dieser Datenbank. (Sammlung von Deadlock-Informationen ist nicht aktiviert.)"},
        {"PROFILE_TABP_SENT_PROFILING_EMPTY_REFRESH", "Derzeit gibt es keine Profilinformationen in dieser Datenbank (F5 zum Aktualisieren drücken)."},
        {"PROFILE_TABP_ERRM_RETRIEVING_DATA_FAILED", "Beim Abruf der Profilerstellungsinformationen aus der Datenbank ist ein Fehler aufgetreten."},
        {"PROFILE_LABL_LOG_FILE_SUBJECT", "Kein Datenbank-Transaktionslog"},
        {"PROFILE_SENT_LOG_FILE_DESC", "Das Ausführen einer Datenbank mit einem Transaktionslog schützt besser gegen Datenträgerfehler, steigert die Performance und erhöht die Fähigkeit, Daten zu replizieren. Die Datenbank muss heruntergefahren werden, bevor Befehle auf dem Serversystem ausgeführt werden können."},
        {"PROFILE_LABC_LOG_FILE", "Der folgende Befehl erstellt ein Transaktionslog:"},
        {"PROFILE_LABL_SAME_DEVICE_SUBJECT", "Datenbankdatei und Transaktionslogdatei sind nicht auf verschiedenen Datenträgern"},
        {"PROFILE_SENT_SAME_DEVICE_DESC", "Wenn Sie die Transaktionslogdatei auf einem anderen Datenträger als die Datenbankdatei unterbringen, wird die Performance verbessert, weil die Notwendigkeit von Bewegungen des Lesekopfs zwischen dem Transaktionslog und der Haupt-Datenbankdatei entfällt. Die Datenbank muss gestoppt und der Assistent zum Ändern der Einstellungen für die Logdatei ausgeführt werden."},
        {"PROFILE_LABL_CASCADING_SUBJECT", "Löschen und Aktualisieren kaskadieren"},
        {"PROFILE_SENT_CASCADING_DESC", "Kaskadierende referenzielle Aktionen mögen praktisch sein, doch ist es möglicherweise effizienter, sie in der Anwendungslogik zu implementieren, um eine mögliche Beeinträchtigung der Performance zu vermeiden."},
        {"PROFILE_LABC_CASCADING_TABLES", "Die Datenbank enthält folgende Tabellen mit Fremdschlüsseln, die kaskadierende Lösch- und/oder Aktualisierungsvorgänge haben:"},
        {"PROFILE_LABL_FRAG_INDEXES_SUBJECT", "Fragmentierte Indizes"},
        {"PROFILE_SENT_FRAG_INDEXES_DESC", "Indizes sind zur Beschleunigung von Suchvorgängen auf bestimmten Spalten gedacht, aber sie können fragmentiert werden, wenn viele DELETE-Vorgänge in der indizierten Tabelle ausgeführt werden. Das kann zu einer verminderten Performance führen, wenn auf den Index häufig zugegriffen wird und der Cache nicht groß genug ist, den gesamten Index aufzunehmen. Die Datenbank muss nicht gestoppt werden, um die SQL-Anweisung für die Defragmentierung der Indizes auszuführen."},
        {"PROFILE_LABC_FRAG_INDEXES", "Die folgende SQL-Syntax defragmentiert problematische Indizes:"},
        {"PROFILE_LABL_FRAG_TABLES_SUBJECT", "Fragmentierte Tabellen"},
        {"PROFILE_SENT_FRAG_TABLES_DESC", "Eine Tabellenfragmentierung kann die Performance behindern. Die Datenbank muss nicht gestoppt werden, um die SQL-Anweisung für die Defragmentierung von Tabellen auszuführen."},
        {"PROFILE_LABC_FRAG_TABLES", "Die folgende SQL-Syntax defragmentiert problematische Tabellen:"},
        {"PROFILE_LABL_FRAG_DB_SUBJECT", "Fragmentierte Datenbankdatei"},
        {"PROFILE_SENT_FRAG_DB_WARN_DESC", "Ihre Datenbank enthält {0} Dateifragmente. Dies ist eine hohe Zahl von Dateifragmenten. Sie sollten daher Ihre Festplatte möglichst bald defragmentieren, um Performanceprobleme zu vermeiden."},
        {"PROFILE_LABL_TRIG_COUNT_SUBJECT", "Hohe Triggeranzahl"},
        {"PROFILE_SENT_TRIG_COUNT_DESC", "Der Aufwand des Ladens, Entladens und Speicherns vieler Triggerdefinitionen für eine Tabelle sind erheblich. Triggerdefinitionen werden geladen, wenn eine Tabelle erstmals referenziert wird. Wenn die Tabelle wichtig ist, werden ihre Trigger immer geladen. Einige Vorgänge (wie z.B. DROP TABLE) erzwingen das Neuladen von Prozedur- und Triggerdefinitionen. Eine Tabelle, die eine große Anzahl von Triggern enthält, kann zu erheblichen Performanceeinbußen führen."},
        {"PROFILE_LABC_TRIG_COUNT_TABLES", "Die folgende Tabelle enthält eine große Anzahl von Triggern:"},
        {"PROFILE_LABC_TRIGGER_COUNT", "Triggeranzahl:"},
        {"PROFILE_LABL_NO_PKEY_SUBJECT", "Kein Primärschlüssel"},
        {"PROFILE_SENT_NO_PKEY_DESC", "Jede Tabelle in einer relationalen Datenbank sollte einen Primärschlüssel haben. Der Primärschlüssel ist eine Spalte bzw. eine Gruppe von Spalten, die jede Spalte eindeutig identifiziert und einen Index darstellt, der die SQL-Abfrageausführung verbessert. Keine zwei Zeilen in einer Tabelle dürfen denselben Primärschlüsselwert haben."},
        {"PROFILE_LABC_NO_PKEY", "Folgende Tabellen haben keinen Primärschlüssel definiert:"},
        {"PROFILE_LABL_FILE_FRAG_SUBJECT", "Fragmentierte DBSpace-Dateien"},
        {"PROFILE_SENT_FILE_FRAG_DESC", "Eine Datenbank besteht aus einer oder mehreren DBSpace-Dateien. Im Laufe der Zeit können DBSpace-Dateien fragmentiert werden, was zu einer Verringerung der Datenbankperformance führt."},
        {"PROFILE_LABC_FILE_FRAG", "Verwenden Sie ein Defragmentationsdienstprogramm, um folgende DBSpaces zu defragmentieren:"},
        {"PROFILE_LABL_UNSCH_REQ_SUBJECT", "Nichtgeplante Anforderungen"},
        {"PROFILE_SENT_UNSCH_REQ_DESC", "Die Datenbank führt eine Liste von wartenden Datenbankanforderungen, wenn keine verfügbaren Threads vorhanden sind. Jede wartende Anforderung führt zu verminderter Datenbankperformance. Dieses Problem verschlimmert sich, wenn viele Benutzer die Datenbank verwenden."},
        {"PROFILE_LABC_UNSCH_REQ", "Die folgende Datenbankstart-Syntax legt die Anzahl der verfügbaren Threads fest(Standardwert ist 20):"},
        {"PROFILE_LABL_MC_BLOCK_SUBJECT", "Mehrere Verbindungen wurden beim Warten auf eine Einzelzeile blockiert"},
        {"PROFILE_SENT_MC_BLOCK_DESC", "Es wurde festgestellt, dass mehrere Verbindungen in derselben Zeile einer Tabelle gleichzeitig blockiert wurden. Dies bedeutet wahrscheinlich, dass eine Verbindung einen Wert in dieser Zeile aktualisiert hat und andere Verbindungen versuchten, gleichzeitig denselben Wert zu aktualisieren. Dies kann auch vorkommen, wenn Abfragen mit Isolationsstufe eins oder höher eine Zeile lesen wollen, die von einer anderen Verbindung zum gleichen Zeitpunkt aktualisiert wurde.\nSie müssen die Abfragen oder Anweisungen auswerten, die zu diesem Block gehören. Der Zustand kann darauf hinweisen, dass Ihre Anwendung einen Engpass aufweist. Ermitteln Sie, ob es sich vermeiden lässt, dass mehrere Verbindungen versuchen, einen einzelnen Wert auf diese Weise zu aktualisieren.\nBeispiel für einen solchen Zustand: Eine einzelne Zeile in einer Tabelle wird verwendet, um einen Primärschlüssel zu erstellen (eine Verbindung inkrementiert den Wert einer Spalte und nimmt diesen neuen Wert als Primärschlüssel für die Verwendung in einer anderen Anweisung). Dies ist ein wesentliches Simultanproblem, da jeweils nur eine Verbindung einen Primärschlüssel bekommen kann und alle anderen Verbindungen, die dasselbe tun wollen, blockiert werden, bis die erste Verbindung ihre Aktualisierung festgeschrieben hat. Dieses Problem wird am besten durch die DEFAULT AUTOINCREMENT-Festlegung für Primärschlüssel gelöst. Siehe auch die Dokumentation zu GLOBAL AUTOINCREMENT und @@identity."},
        {"PROFILE_LABC_MC_BLOCK_REQ1", "ID der Zeile mit der Blockade aufzeichnen:"},
        {"PROFILE_LABC_MC_BLOCK_REQ2", "Liste der gleichzeitig auf dieser Zeile blockierten Verbindungsnummern:"},
        {"PROFILE_LABC_MC_BLOCK_REQ3", "Liste der request_ids von auf dieser Zeile blockierten Anweisungen:"},
        {"PROFILE_LABC_MC_BLOCK_REQ4", "Anfangszeit der überlappenden Blockierungen:"},
        {"PROFILE_LABC_MC_BLOCK_REQ5", "Endzeit der überlappenden Blockierungen:"},
        {"PROFILE_LABL_CS_JOIN_SUBJECT", "Möglicher clientseitiger Join"},
        {"PROFILE_SENT_CS_JOIN_DESC", "Viele fast identische Abfragen oder INSERT-, UPDATE- bzw. DELETE-Anweisungen wurden von derselben Verbindung innerhalb kurzer Zeit ausgegeben. Das könnte auf das Vorhandensein eines clientseitigen Joins hinweisen.\nEin clientseitiger Join tritt auf, wenn eine Anwendung im eigenen Code das Äquivalent eines Joins durchführt. Eine Anwendung ruft z.B. eine Kundenliste und dann alle Bestellungen bei den einzelnen Kunden ab, indem eine separate Abfrage ausgegeben wird. \nSie erhalten möglicherweise eine bessere Performance, wenn Sie diese Abfragenserie in eine einzelne Abfrage oder Anweisung umwandeln. Dadurch wird das Verkehrsaufkommen zwischen der Anwendung und der Datenbank (möglicherweise wesentlich) vermindert. Überdies wird das Datenbanksystem in die Lage versetzt, die Abfrage zu optimieren, was zu einer geringeren Gesamt-Ausführungszeit führt."},
        {"PROFILE_LABC_CS_JOIN_REQ1", "Verbindungsnummer:"},
        {"PROFILE_LABC_CS_JOIN_REQ2", "Angabe, wie oft Varianten derselben Anweisung in einem Cluster ausgeführt wurden:"},
        {"PROFILE_LABC_CS_JOIN_REQ3", "Uhrzeit, als dieser Cluster von Anweisungen erstmals entdeckt wurde:"},
        {"PROFILE_LABC_CS_JOIN_REQ4", "Uhrzeit, als dieser Cluster von Anweisungen zum letzten Mal entdeckt wurde:"},
        {"PROFILE_LABC_CS_JOIN_REQ5", "SQL-Text von zumindest einer Anweisung, die in einem Cluster auf dieser Verbindung gefunden wurde:"},
        {"PROFILE_LABL_OUTDATED_STATS_SUBJECT", "Mögliches Vorhandensein von veralteten Optimiererstatistiken"},
        {"PROFILE_SENT_OUTDATED_STATS_DESC", "Der Optimierer schätzt die Kosten jedes möglichen Ausführungsplans, der für eine gegebene Abfrage in Frage kommt, und wählt den kostengünstigsten zum Ausführen aus. Die Kostenschätzungen sind nur Annäherungen, da sich viele Faktoren außerhalb der Kontrolle des Optimierers auf die endgültige Ausführung einer Abfrage auswirken. Die Schätzungen des Optimierers sollten allerdings in den meisten Fällen innerhalb eines Faktors von ca. vier präzise sein. Beachten Sie, dass zum Zweck der Optimierung nur die relativen geschätzten Kosten von verschiedenen möglichen Abfrageplänen wichtig sind. D.h. der Optimierer kann sich bei mehreren verschiedenen Plänen um einen Faktor von vier irren, aber der Plan mit den günstigsten Schätzkosten wird auch die günstigsten realen Ausführungskosten, relativ zu den anderen Plänen, haben.\nDie untenstehenden Abfragen hatten Ausführungszeiten, die um einen Faktor von mehr als zehn über den Optimiererschätzungen lagen. Das ist unüblich und könnte auf das Vorliegen von ungenauen oder fehlenden Statistiken hinweisen. Aufgrund von potenziell ungenauen Statistiken könnte der Optimierer angenommen haben, dass nur wenige Zeilen von einer Basistabelle einem gegebenen Prädikat entsprechen, während tatsächlich eine große Anzahl dem Prädikat entsprochen hat. Vom Optimierer ausgewählte Join-, Zusammenfassungs- und Sortiermethoden, die bei einer geringen Anzahl von Zeilen funktionieren, arbeiten möglicherweise bei einer unerwartet großen Anzahl von Zeilen nicht effizient. Daher zeigt die Abfrage eine schlechte Gesamt-Performance. \nDer Optimierer verwendet Statistiken, die er über die Verteilung von Datenwerten in Spalten gesammelt hat, wenn er bestimmt, wie kostenträchtig ein gegebener Abfrageplan sein wird. Diese Statistiken werden automatisch vom Datenbankserver geführt. Sie können jedoch unter gewissen Umständen ungültig werden. Besonders wenn Daten häufig in eine Tabelle eingefügt bzw. aus ihr gelöscht werden oder wenn Daten von Anweisungen eingefügt/aktualisiert werden, die sich jeweils auf eine Zeile auswirken, können die Statistiken ungültig werden.\nSie können ungültige Statistiken ermitteln, indem Sie detaillierte Abfrageausführungspläne für die aufgelisteten Abfragen heranziehen. Basistabellen, auf die Prädikate angewendet werden, listen sowohl die geschätzte als auch die tatsächliche Anzahl der Zeilen auf, die dem Prädikat entsprechen. Wenn diese Zahlen einander deutlich widersprechen, deutet das darauf hin, dass die Statistiken für die betroffene Tabelle wahrscheinlich neu erstellt werden sollten. Weitere Hinweise finden Sie unter der CREATE STATISTICS-Anweisung."},
        {"PROFILE_LABC_OUTDATED_STATS_REQ1", "Verbindungsnummer, auf der diese Abfrage gefunden wurde:"},
        {"PROFILE_LABC_OUTDATED_STATS_REQ2", "Uhrzeit, zu der die Abfrage ausgegeben wurde:"},
        {"PROFILE_LABC_OUTDATED_STATS_REQ3", "SQL-Text der Abfrage:"},
        {"PROFILE_LABC_OUTDATED_STATS_REQ4", "Kosten der Abfrage, wie vom Optimierer geschätzt:"},
        {"PROFILE_LABC_OUTDATED_STATS_REQ5", "Gesamtzeit der Abfrageverarbeitung:"},
        {"PROFILE_LABL_MIS_FR_OPT_SUBJECT", "Mögliche falsche Anwendung der Zieloption 'Optimierung der ersten Zeile':"},
        {"PROFILE_SENT_MIS_FR_OPT_DESC", "Der Optimierer verwendet die Einstellungen der Option OPTIMIZATION_GOAL, um zu bestimmen, ob er Pläne erstellt, die die Gesamtzeit der Abfrageausführung minimieren ('alle Zeilen'), oder solche, die die für die Rückgabe der ersten Zeile erforderliche Zeit minimieren ('erste Zeile'). Abfragen, die für 'alle Zeilen' optimiert sind, werden häufiger Hash-basierte Operatoren und Sortiervorgänge verwenden, während für 'erste Zeile' optimierte Abfragen eher indizierte Zugriffsmethoden und Nested Loops Joins bevorzugen. Dies deswegen, weil die zwar möglicherweise effizienteren Hash-Operatoren es erfordern, dass alle Zeilen im Operator verarbeitet werden, bevor eine Zeile an den Benutzer zurückgegeben wird.\nDie folgenden Abfragen wurden unter Verwendung der Einstellung 'erste Zeile' optimiert. Von diesen Abfragen wurden jedoch mehr als 500 Zeilen abgerufen. Wenn die 500 Zeilen einen Bruchteil der möglicherweise von der Abfrage zurückgegebenen Zeilen darstellt, ist diese Optionseinstellung sinnvoll. Wenn hingegen die meisten oder alle von dieser Abfrage möglicherweise zurückgegebenen Zeilen zurückgegeben werden, müssen Sie die Optionseinstellung auf 'all-rows' setzen."},
        {"PROFILE_LABC_MIS_FR_OPT_REQ1", "Verbindungsnummer, auf der dies gefunden wurde:"},
        {"PROFILE_LABC_MIS_FR_OPT_REQ2", "Uhrzeit, zu der die Abfrage ausgegeben wurde:"},
        {"PROFILE_LABC_MIS_FR_OPT_REQ3", "SQL-Text der Abfrage:"},
        {"PROFILE_LABC_MIS_FR_OPT_REQ4", "Dauer der Zurückgabe der ersten Zeile der Ergebnismenge:"},
        {"PROFILE_LABC_MIS_FR_OPT_REQ5", "Dauer des Abrufens aller Zeilen:"},
        {"PROFILE_LABC_MIS_FR_OPT_REQ6", "Gesamtanzahl der für diese Abfrage abgerufenen Zeilen:"},
        {"PROFILE_LABL_INDEX_CONSULTANT_SUBJECT", "Zusätzliche Indizes können die Abfrageperformance verbessern"},
        {"PROFILE_SENT_INDEX_CONSULTANT_DESC", "Der Indexberater wurde auf den Analysedaten in der Protokollierungsdatenbank ausgeführt und empfiehlt folgende zusätzlichen Indizes."},
        {"PROFILE_LABC_INDEX_CONSULTANT_TITLE", "Für jeden empfohlenen Index:"},
        {"PROFILE_SENT_INDEX_CONSULTANT_BENEFIT", "Die Antwortzeit der Analysedaten wird wahrscheinlich um die angezeigte Anzahl von Sekunden verbessert."},
        {"PROFILE_SENT_INDEX_CONSULTANT_REL_BENEFIT", "Der relative Vorteil ist eine Bewertung von Eins (beste) bis Zehn (schlechteste). Sie zeigt, welchen \nVorteil ein Index im Vergleich zu anderen Indizes bietet."},
        {"PROFILE_LABC_INDEX_CONSULTANT_IDX_NAME", "Indexname:"},
        {"PROFILE_LABC_INDEX_CONSULTANT_IDX_BENEFIT", "Vorteil (in Sekunden):"},
        {"PROFILE_LABC_INDEX_CONSULTANT_IDX_REL_BENEFIT", "Relativer Vorteil (Bewertung von 1 bis 10):"},
        {"PROFILE_LABL_DEADLOCK_SUBJECT", "Deadlock(s) wurden erkannt"},
        {"PROFILE_SENT_DEADLOCK_DESC", "Deadlocks sind während der Aufzeichnung von Analysedaten in der Datenbank aufgetreten. Ein Deadlock tritt ein, wenn Transaktionen einander blockieren. In diesem Fall wählt die Datenbank nach dem Zufallsprinzip eine Transaktion aus und bricht sie ab, um die Blockierung aufzuheben. Weitere Hinweise über das Auftreten von Deadlocks finden Sie in der Hilfe. Überprüfen Sie die Deadlock-Registerkarte, um herauszufinden, wie es zu Deadlocks gekommen ist."},
        {"PROFILE_LABL_UNASSIGNED_PUBLICATIONS_SUBJECT", "Nicht zugewiesene Publikation(en)"},
        {"PROFILE_SENT_UNASSIGNED_PUBLICATIONS_DESC", "Wenn eine Publikation für eine Tabelle festgelegt wurde, schreibt der Datenbankserver bei der Ausführung jedes Vorgangs in dieser Tabelle zusätzliche Informationen in die Transaktionslogdatei. Der Speicherplatz, der von den zusätzlichen Informationen auf der Festplatte verwendet wird, und die zusätzlichen Logeinträge können die Performance beeinträchtigen. Publikationen, denen kein SQL Remote- oder MobiLink-Benutzer zugewiesen sind, werden nicht verwendet, beeinflussen jedoch dennoch die Performance des Datenbankservers. Sie sollten daher alle nicht verwendeten Publikationen löschen."},
        {"PROFILE_LABC_UNASSIGNED_PUBLICATIONS", "Den folgenden Publikationen ist kein SQL Remote- oder MobiLink-Benutzer zugewiesen:"},

        {"PROFILE_LABL_MAX_STMT_COUNT_SUBJECT", "Maximale Anzahl der Anweisungen zu hoch"},
        {"PROFILE_SENT_MAX_STMT_COUNT_DESC", "Vorbereitete Anweisungen werden auf dem Server verwaltet. Dies belastet Serverressourcen, hauptsächlich den Cachespeicher. Zu viele vorbereitete Anweisungen können die Performance beeinträchtigen, da dem Server weniger Speicher für die Verarbeitung anderer Anforderungen zur Verfügung steht. Die maximale Anzahl der Anweisungen wurde auf {0} gesetzt."},
        {"PROFILE_LABC_MAX_STMT_COUNT", "Die nachstehende SQL-Anweisung definiert die maximale Anzahl von Anweisungen mit der Standardeinstellung:"},

        {"PROFILE_LABL_MAX_CURSOR_COUNT_SUBJECT", "Maximale Anzahl der Cursor zu hoch"},
        {"PROFILE_SENT_MAX_CURSOR_COUNT_DESC", "Cursor (deklarierte und geöffnete) werden auf dem Server verwaltet. Dies belastet Serverressourcen, hauptsächlich den Cachespeicher. Zu viele deklarierte/geöffnete Cursor können die Performance beeinträchtigen, da dem Server weniger Speicher für die Verarbeitung anderer Anforderungen zur Verfügung steht. Die maximale Anzahl der Cursor wurde auf {0} gesetzt."},
        {"PROFILE_LABC_MAX_CURSOR_COUNT", "Die nachstehende SQL-Anweisung definiert die maximale Anzahl von Cursor mit der Standardeinstellung:"},
        {"PROFILE_LABL_PLANS_CACHED_SUBJECT", "Es werden keine Pläne in den Cache geschrieben"},
        {"PROFILE_SENT_PLANS_CACHED_DESC", "Der Server kann Pläne für INSERT-, UPDATE- und DELETE-Anweisungen, die in Prozeduren, Triggern, Funktionen oder Ereignissen ausgeführt werden, in den Cache stellen. Wenn ein(e) Prozedur/Trigger/Funktion/Ereignis mehrfach ausgeführt wird, kann der Optimierer diese Pläne wieder verwenden und muss sie nicht neu erstellen, wodurch die Performance verbessert wird."},
        {"PROFILE_LABC_PLANS_CACHED", "Mit der folgenden SQL-Anweisung wird das Caching von Plänen auf die Standardeinstellung gesetzt:"},
        {"PROFILE_LABL_BACKGROUND_PRIORITY_SUBJECT", "Hintergrundpriorität ist aktiviert"},
        {"PROFILE_SENT_BACKGROUND_PRIORITY_DESC", "Wenn die Hintergrundpriorität aktiviert ist, verlangt die Option, dass die aktuelle Verbindung minimale Auswirkungen auf andere Verbindungen hat. Mit dieser Option können Tasks, für die die Reaktionsgeschwindigkeit besonders wichtig ist, mit anderen Tasks, deren Performance nicht so wichtig ist, parallel laufen."},
        {"PROFILE_LABC_BACKGROUND_PRIORITY", "Mit der folgenden SQL-Anweisung wird die Hintergrundpriorität deaktiviert:"},
        {"PROFILE_LABL_AUDITING_SUBJECT", "Auditing ist aktiviert"},
        {"PROFILE_SENT_AUDITING_DESC", "Bei aktiviertem Auditing werden erheblich mehr Daten im Transaktionslog registriert. Dies beeinträchtigt die Performance."},
        {"PROFILE_LABC_AUDITING", "Mit der folgenden SQL-Anweisung wird das Auditing deaktiviert:"},
        {"PROFILE_LABL_TABLE_DEF_SUBJECT", "Tabellenspalten-Layout ist nicht optimal"},
        {"PROFILE_SENT_TABLE_DEF_DESC", "Das Anordnen von Spalten, sodass breitere Spalten vor schmalen Spalten kommen, kann sich negativ auf die Antwortzeit auswirken. Schmale Spalten sollten in der Tabellendeklaration vor breiteren Spalten festgelegt werden, außer auf sie wird selten zugegriffen. Sie sollten die Tabellenspalten neu anordnen, damit die breiteren Spalten am Schluss festgelegt werden. Breite Spalten sind Spalten mit einer Größe von mehr als 15 bzw. LONG-Datentypen (wie z.B. LONG VARCHAR) oder Spalten, die als XML definiert sind."},
        {"PROFILE_LABC_TABLE_DEF", "Bei der/den folgenden Tabelle(n) sollten die schmalen Spalten zuerst definiert werden:"},

        //Profiling Deadlocks Page
        {"DEADLOCKS_TABP_SENT_EMPTY", "Es sind keine Deadlocks vorhanden. (Die Sammlung von Deadlock-Informationen ist nicht aktiviert.)"},
        {"DEADLOCKS_TABP_SENT_EMPTY_REFRESH", "Es gibt keine Deadlock-Informationen (zur Aktualisierung F5 drücken)."},
        {"DEADLOCKS_TABP_LABC_DEADLOCK", "&Deadlock:"},
        {"DEADLOCKS_TABP_BTTN_CLEAR", "&Löschen"},
        {"DEADLOCKS_TABP_BTTN_SETTINGS", "E&instellungen:"},
        {"DEADLOCKS_TABP_ERRM_INFO_FAILED", "Beim Abrufen von Deadlock-Informationen ist ein Fehler aufgetreten."},

        //Database Audit page
        {"AUDIT_TABP_LABL_INTRO1", "Audit-Daten werden auf dem Server gespeichert."},
        {"AUDIT_TABP_LABL_INTRO2", "Aktivieren Sie die Option 'Audit-Nachrichten abrufen', um sie abzurufen."},
        {"AUDIT_TABP_LABL_INTRO3", "(Hinweis: Auditing-Einstellungen werden im Eigenschaftsfenster der Datenbank angezeigt.)"},
        {"AUDIT_TABP_BTTN_GET", "&Audit-Nachrichten abrufen"},
        {"AUDIT_TABP_NAME", "Auditing"},
        {"AUDIT_TABP_LABL_FILTER", "Filter"},
        {"AUDIT_TABP_LABL_ENTRIES", "Audit-Einträge"},
        {"AUDIT_TABP_LABL_DETAILS", "Details"},
        {"AUDIT_TABP_MSGS", "Audit-Nachrichten"},
        {"AUDIT_TABP_SUMMARY", "Zusammenfassung"},
        {"AUDIT_TABP_LABC_SHOW_ME", "Anzeigen:"},
        {"AUDIT_TABP_RADB_ALL", "A&lle Audit-Nachrichten"},
        {"AUDIT_TABP_BTTN_APPLY", "Üb&ernehmen"},
        {"AUDIT_TABP_RADB_ERRORS", "&Nur Fehler"},
        {"AUDIT_TABP_RADB_CONTAINING", "A&udit-Nachrichten mit folgendem Text:"},
        {"AUDIT_TABP_QUES_NO_AUDIT_INFO", "Aus dem Transaktionslog konnten keine Audit-Daten abgerufen werden. Möchten Sie sich die Auditing-Einstellungen für die Datenbank ansehen?"},
        {"AUDIT_TABP_LABL_DDL_CHANGES", "DDL-Änderungen"},
        {"AUDIT_TABP_LABL_MESSAGES", "Audit-Nachrichten"},
        {"AUDIT_TABP_LABL_CONNECTIONS", "Verbindungen"},
        {"AUDIT_TABP_LABL_FAILED_CONNECTIONS", "Fehlgeschlagene Verbindungen"},
        {"AUDIT_TABP_LABL_TRIGGERS", "Trigger"},
        {"AUDIT_TABP_LABL_DISABLE_AUDITING", "Auditing deaktivieren"},
        {"AUDIT_TABP_LABL_OPTION_CHANGES", "Optionsänderungen"},
        {"AUDIT_TABP_LABL_ENABLE_AUDITING", "Auditing aktivieren"},
        {"AUDIT_TABP_LABL_PERMISSIONS", "Berechtigungen"},
        {"AUDIT_TABP_LABL_DENIED_PERMISSIONS", "Abgelehnte Berechtigungen"},

        {"DATA_TABP_WINT_LOADING_DATA", "Laden der Daten"},
        {"DATA_TABP_QUES_CONFIRM_DELETE", "Wollen Sie die markierte(n) Zeile(n) wirklich löschen?"},
        {"DATA_TABP_QUES_CONFIRM_UPDATE", "Wollen Sie die markierte Zeile wirklich aktualisieren?"},
        {"DATA_TABP_QUES_CONFIRM_CANCEL", "Wollen Sie die Änderungen an der markierten Zeile wirklich annullieren?"},
        {"DATA_TABP_QUES_CONFIRM_SYS_TABLE_CHANGE", "Wollen Sie wirklich den Inhalt einer Systemtabelle ändern?"},
        {"DATA_TABP_QUES_REFRESH_MATVIEW", "Die Daten für diese materialisierte Ansicht können nicht angezeigt werden, weil die Ansicht nicht aktualisiert wurde. Wollen Sie die Ansicht jetzt aktualisieren? (Das kann länger dauern, abhängig von der Anzahl der Zeilen in der Ansicht.)"},
        {"DATA_TABP_QUES_RECOMP_AND_REFRESH_INVALID_MATVIEW", "Die Daten für diese materialisierte Ansicht können nicht angezeigt werden, weil die Ansicht ungültig ist. Wollen Sie die Ansicht jetzt rekompilieren und aktualisieren? (Das kann länger dauern, abhängig von der Anzahl der Zeilen in der Ansicht.)"},
        {"DATA_TABP_QUES_RECOMP_AND_REFRESH_DISABLED_MATVIEW", "Die Daten für diese materialisierte Ansicht können nicht angezeigt werden, weil die Ansicht deaktiviert ist. Wollen Sie die Ansicht jetzt rekompilieren und aktualisieren? (Das kann länger dauern, abhängig von der Anzahl der Zeilen in der Ansicht.)"},
        {"DATA_TABP_QUES_RECOMP_INVALID_VIEW", "Die Daten für diese materialisierte Ansicht können nicht angezeigt werden, weil die Ansicht ungültig ist. Wollen Sie die Ansicht jetzt rekompilieren? (Das kann länger dauern, abhängig von der Anzahl der Zeilen in der Ansicht.)"},
        {"DATA_TABP_QUES_RECOMP_DISABLED_VIEW", "Die Daten für diese materialisierte Ansicht können nicht angezeigt werden, weil die Ansicht deaktiviert ist. Wollen Sie die Ansicht jetzt rekompilieren? (Das kann länger dauern, abhängig von der Anzahl der Zeilen in der Ansicht.)"},

        {"DATA_TABP_QUES_REFRESH_TXTINDEX", "Das Vokabular für diesen Textindex kann nicht angezeigt werden, weil der Textindex nicht aktualisiert wurde. Möchten Sie den Textindex jetzt aktualisieren? (Dies kann länger dauern, je nachdem, wie viele Zeilen indiziert werden müssen.)"},

        // Server messages tab of SQL Anywhere Preferences

        {"SQLVIEWER_LABL_DESIGN_DETAILS", "Servermeldungen und ausgeführte SQL"},
        {"SQLVIEWER_MHNT_DESIGN_DETAILS", "Servermeldungen und Details der ausgeführten SQL-Anweisungen anzeigen oder verbergen."},

        {"SQLVIEWER_CHKB_ENABLE_LOGGING", "&Protokollierung aktivieren"},
        {"SQLVIEWER_CHKB_ADD_DATE_AND_TIME", "Datum und Uhr&zeit in Ausgabe einfügen"},
        {"SQLVIEWER_CHKB_LOG_QUERIES", "&Logabfragen"},

        {"SQLVIEWER_CHKB_WRAP_TEXT", "&Text umbrechen"},

        {"SQLVIEWER_BTTE_SAVE", "&Speichern..."},

        {"SQLVIEWER_BTTN_CLEAR", "&Löschen"},

        {"SQLVIEWER_SENT_SERVER_MESSAGES_PLACEHOLDER", "Nach der Verbindungsaufnahme mit der Datenbank werden Servermeldungen hier angezeigt."},

        {"SQLVIEWER_LABL_LOGGING", "Protokollieren"},

        // File I/O error - Server messages tab
        {"SQLVIEWER_ERRM_FILE_IO_ERROR", "Beim Speichern der Tabelle ist ein Fehler aufgetreten.{0}\n"},

        // DEBUGGING

        {"DEBUG_LABL_DEBUGGER_DETAILS", "Debugger-Details (Debugging {0})"},
        {"DEBUG_LABL_DEBUGGING_ALL_USERS", "alle Benutzer"},
        {"DEBUG_LABL_DEBUGGING_USER", "Benutzer '{0}'"},
        {"DEBUG_MHNT_DEBUGGER_DETAILS", "Details des Debugger-Modus anzeigen oder verbergen."},

        {"DEBUG_TABP_LOCAL", "Lokal"},
        {"DEBUG_TABP_ROW", "Zeile"},
        {"DEBUG_TABP_GLOBAL", "Global"},
        {"DEBUG_TABP_STATIC", "Statisch"},
        {"DEBUG_TABP_WATCH", "Überwachung"},
        {"DEBUG_TABP_CONNECTIONS", "Verbindungen"},
        {"DEBUG_TABP_CALLS", "Aufruf-Stack"},

        {"DEBUG_LABL_AT_BREAKPOINT", "Am Breakpoint"},
        {"DEBUG_LABL_RUNNING", "Läuft"},
        {"DEBUG_LABL_SINGLE_STEPPED", "Einzelschrittvorgang"},
        {"DEBUG_LABL_EXECUTION_INTERRUPTED", "Ausführung unterbrochen"},

        {"DEBUG_LABL_NOT_IN_SCOPE", "Nicht im Bereich."},

        {"DEBUG_MENU_ADD_TO_WATCHES", "&Zu den Überwachungen hinzufügen"},
        {"DEBUG_MHNT_ADD_TO_WATCHES", "In das Fenster der Überwachungen einfügen."},
        {"DEBUG_MENU_REMOVE_WATCHES", "&Entfernen"},
        {"DEBUG_MHNT_REMOVE_WATCHES", "Ausgewählte Überwachungen entfernen."},

        // RESOURCE: Procedure Profiling wizard 'Welcome'
        {"PROFILE_LABC_PROF_PROC_PANEL", "Profilerstellung von gespeicherten Prozeduren, Funktionen, Triggern und Ereignissen"},
        {"PROFILE_LABC_ANALYSIS_PANEL", "Analyse"},

        // RESOURCE: Procedure Profiling wizard 'Tracing Database'
        {"PROFILE_LABC_TRACING_DB_PANEL", "Protokollierungsdatenbank"},

        // DIALOGS
        {"PROFILE_QUES_FILE_EXISTS_REPLACE", "Die Datei '{0}' ist vorhanden. Wollen Sie sie ersetzen?"},
        {"PROFILE_RECOMMENDATION_SAVE_ERRM", "Die Empfehlung(en) konnte(n) nicht gespeichert werden."},

        // PROFILING PAGE IN SQL ANYWHERE PROPERTIES WINDOW

        // Database profiling panel
        {"PROFILE_LABL_DATABASES_TABLE", "Die f&olgenden Datenbanken sammeln derzeit Profilinformationen zu gespeicherten Prozeduren, Funktionen, Ereignissen und Triggern:"},
        {"PROFILE_BTTN_STOP_PROF", "Sa&mmeln von Profilinformationen in ausgewählten Datenbanken stoppen"},
        {"PROFILE_BTTN_PROF_SETTINGS", "Profile&rstellungseinstellungen für ausgewählte Datenbanken anzeigen"},

        // Analysis panel
        {"PROFILE_LABC_NO_PROFILING", "Derzeit sind keine Profilerstellungsergebnisse geöffnet."},
        {"PROFILE_BTTN_OPEN_ANALYSIS", "Eine Analysedatei öffnen oder mit einer Protokollierungsdatenbank verbinden."},
        {"PROFILE_BTTN_CREATE_ANALYSIS", "Den Assistenten zur Anwendungsprofilerstellung öffnen, um mit der Profilerstellung bei einer Datenbank zu beginnen."},
        {"PROFILE_LABC_FOLLOWING_ANALYSIS", "Sie überprüfen die folgende Analyse:"},
        {"PROFILE_LABC_ANALYSIS_NAME", "Name der Analysedatei:"},
        {"PROFILE_LABC_DATABASE_ANALYZED", "Dateiname der analysierten Datenbank:"},
        {"PROFILE_LABL_ANALYSIS_CONTAINS", "Die Analyse enthält:"},
        {"PROFILE_LABL_ANALYSIS_DB_APP_LOW", "Informationen zur Performance Ihrer Datenbankanwendung (enthält wenige Details zu Analysedaten)"},
        {"PROFILE_LABL_ANALYSIS_DB_APP_HIGH", "Informationen zur Performance Ihrer Datenbankanwendung (enthält ausführliche Details zu Analysedaten)"},
        {"PROFILE_LABL_ANALYSIS_OVERALL_DB", "Informationen zur Gesamt-Datenbankperformance"},
        {"PROFILE_LABC_FOLLOWING_TRACE_DB", "Sie überprüfen die folgende Datenbank mit Protokollierungsinformationen:"},
        {"PROFILE_LABC_TRACE_DATABASE", "Protokollierungsdatenbank:"},
        {"PROFILE_LABC_TRACE_DATABASE_FILE", "Protokollierungs-Datenbankdatei:"},
        {"PROFILE_LABC_LOG_SESSION_ID", "&Protokollierungssitzungs-ID:"},

        // Analysis window panels
        {"PROFILE_LABL_PROFILE_DETAILS", "Details zur Anwendungsprofilerstellung"},
        {"PROFILE_MHNT_PROFILE_DETAILS", "Analysedetails zu Profilerstellungsinformationen anzeigen oder verbergen."},
        {"PROFILE_TABP_SUMMARY", "Zusammenfassung"},
        {"PROFILE_TABP_DETAILS", "Details"},
        {"PROFILE_TABP_BLOCKS", "Verbindungsblockierungen"},
        {"PROFILE_TABP_OPTIMIZATION", "Anweisungsoptimierung"},
        {"PROFILE_TABP_DATABASE_TRACING_DATA", "Datenbank-Protokollierungsdaten"},
        {"PROFILE_QUES_SAVE_ANALYSIS", "Diese Analyse speichern?"},
        {"PROFILE_QUES_SAVE_RECOMMENDATIONS", "Diese Empfehlungen speichern?"},
        {"PROFILE_SENT_NO_RECOMMENDATIONS", "Es gibt keine Profilerstellungsempfehlungen für diese Datenbank."},
        {"PROFILE_QUES_DELETE_ANALYSIS", "Wollen Sie die Analyse wirklich löschen?"},
        {"PROFILE_LABC_ANALYSIS_REC", "Analyseempfehlung"},
        {"PROFILE_LABC_ANALYSIS_RECS", "Analyseempfehlungen"},
        {"PROFILE_LABC_DB_NAME", "Datenbankname:"},
        {"PROFILE_LABC_DB_FILE_NAME", "Datenbankdateiname:"},
        {"PROFILE_LABL_REC_NUM", "Empfehlung Nr."},
        {"PROFILE_LABC_INFO", "INFORMATION:"},
        {"PROFILE_LABC_WARN", "WARNUNG:"},

        // Analysis details panel
        {"PROFILE_LABL_CHART", "Mit dem Statistikdiagramm können Sie Statistikdaten darstellen, die während der Analyse der Datenbank gesammelt wurden."},
        {"PROFILE_CHART_TIME", "Uhrzeit"},
        {"PROFILE_TBLH_CHART_MAXIMUM_TIME", "Zeitpunkt des Maximums"},
        {"PROFILE_BTTE_ADD_STATISTIC", "Statistik &hinzufügen..."},
        {"PROFILE_BTTN_REMOVE_STATISTIC", "Statistik &entfernen"},

        // Summary panel
        {"PROFILE_LABL_FILTERING", "Filtern"},
        {"PROFILE_LABL_LOGGING_SESSION", "Protokollierungssitzung"},
        {"PROFILE_LABC_FILTER_STATEMENTS", "S&QL-Anweisungen mit:"},
        {"PROFILE_LABC_SUMMARY_FILTER_START", "Be&ginnend am/um:"},
        {"PROFILE_LABC_SUMMARY_FILTER_END", "E&ndend am/um:"},
        {"PROFILE_BTTN_SUMMARY_APPLY_FILTER", "Üb&ernehmen"},
        {"PROFILE_BTTN_SUMMARY_RESET_FILTER", "&Zurücksetzen"},

        // Details panel
        {"PROFILE_LABC_DETAILS_FILTER_START", "Be&ginnend am/um:"},
        {"PROFILE_LABC_DETAILS_FILTER_END", "E&ndend am/um:"},
        {"PROFILE_LABC_DETAILS_FILTER_DURATION", "Mindest&dauer:"},
        {"PROFILE_LABC_DETAILS_SIGNATURE", "&Signatur:"},
        {"PROFILE_LABC_DETAILS_USER_NAME", "&Benutzername:"},
        {"PROFILE_LABC_DETAILS_CONN_ID", "&Verbindungs-ID:"},
        {"PROFILE_BTTN_DETAILS_APPLY_FILTER", "Üb&ernehmen"},
        {"PROFILE_BTTN_DETAILS_RESET_FILTER", "&Zurücksetzen"},

        // More details menu item
        {"PROFILE_MENU_SHOW_SQL_DETAILS", "Weitere SQL-An&weisungsdetails für die ausgewählte Anweisung anzeigen"},

        // Connection details menu item
        {"PROFILE_MENU_SHOW_CONN_DETAILS", "Verbindungsdetails für die &ausgewählte Anweisung anzeigen"},

        // Blocks panel
        {"PROFILE_LABC_BLOCKS_CONN_ID", "&Verbindungs-ID:"},
        {"PROFILE_LABC_BLOCKED_BY_CONN_ID", "Blo&ckiert durch Verbindungs-ID:"},
        {"PROFILE_LABC_BLOCKS_FILTER_START", "Be&ginnend am/um:"},
        {"PROFILE_LABC_BLOCKS_FILTER_END", "E&ndend am/um:"},
        {"PROFILE_BTTN_BLOCKS_APPLY_FILTER", "Üb&ernehmen"},
        {"PROFILE_BTTN_BLOCKS_RESET_FILTER", "&Zurücksetzen"},

        // Blocks panel menu item
        {"PROFILE_MENU_SHOW_BLOCK_DETAILS", "Wei&tere Verbindungsdetails für die ausgewählte blockierte Anweisung anzeigen"},

        // Tracing page
        {"PROFILE_ERRM_NO_TRACE_DATA", "Es gibt keine Protokollierungsinformationen in dieser Datenbank."},

        // Column headers
        {"PROFILE_TBLH_NUM_OF_INV", "Anzahl der Aufrufe"},
        {"PROFILE_TBLH_TOTAL_TIME", "Gesamtzeit"},
        {"PROFILE_TBLH_MAX_TIME", "Maximale Dauer"},
        {"PROFILE_TBLH_ISSUED_BY", "Ausgeführt von"},
        {"PROFILE_TBLH_STMT_TEXT", "Anweisungstext"},
        {"PROFILE_TBLH_SIGNATURE", "Signatur"},
        {"PROFILE_TBLH_START_TIME", "Startzeit"},
        {"PROFILE_TBLH_DURATION", "Dauer"},
        {"PROFILE_TBLH_CRSR_CLOSE_TIME", "Zeitpunkt des Cursorschließens"},
        {"PROFILE_TBLH_CONN_ID", "Verbindungs-ID"},
        {"PROFILE_TBLH_CONN_USER", "Verbundener Benutzer"},
        {"PROFILE_TBLH_SQL_CODE", "SQL-Code"},
        {"PROFILE_TBLH_PROC_TRIG_NAME", "Prozedur- oder Triggername"},
        {"PROFILE_TBLH_PROC_TRIG_LINE", "Prozedur- oder Trigger-Zeilennummer"},
        {"PROFILE_TBLH_TEXT_PLAN", "Textplan"},
        {"PROFILE_TBLH_REQ_ID", "Anforderungs-ID"},
        {"PROFILE_TBLH_CRSR_ID", "Cursor-ID"},
        {"PROFILE_TBLH_QUERY_ID", "Abfrage-ID"},
        {"PROFILE_TBLH_STMT_ID", "Anweisungs-ID"},
        {"PROFILE_TBLH_LOG_SESS_ID", "Log-Sitzungs-ID"},
        {"PROFILE_TBLH_DB_OBJ", "Datenbankobjekt"},
        {"PROFILE_TBLH_BLOCK_TIME", "Blockierungszeit"},
        {"PROFILE_TBLH_UNBLOCK_TIME", "Entblockierungszeit"},
        {"PROFILE_TBLH_BLOCK_DURATION", "Dauer"},
        {"PROFILE_TBLH_BLOCK_BY_CONN", "Blockiert durch Verbindungs-ID"},
        {"PROFILE_TBLH_BLOCK_BY_USER", "Blockiert durch Benutzer"},
        {"PROFILE_LABC_PKEY_UNKNOWN", "(Primärschlüssel unbekannt.)"},
        {"PROFILE_LABC_ROW_DELETED", "(Diese Zeile ist gelöscht worden.)"},

        // Tracing summary menu items
        {"PROFILE_MENU_SHOW_DETAILS", "Detaillierte SQL-Anweisungen &für die ausgewählte Zusammenfassungs-SQL-Anweisung anzeigen"},
        {"PROFILE_MENU_SHOW_CONN_BLOCKED", "&Anzeigen, wann diese Anweisung blockiert war"},
        {"PROFILE_MENU_SHOW_CONNS_BLOCKED_BY", "Verbindungen an&zeigen, die durch die Verbindung dieser Anweisung blockiert sind"},

        // Chart
        {"PROFILE_TTIP_ZOOM_IN", "Vergrößern"},
        {"PROFILE_TTIP_ZOOM_OUT", "Verkleinern"},
        {"PROFILE_BTTN_SHOW_DETAILS_AND_BLOCKS", "S&QL-Anweisungsanforderungen und Blockierungen anzeigen"},
        {"PROFILE_BTTN_SHOW_DETAILS_AND_BLOCKS_TTIP", "SQL-Anweisungsanforderungen und Blockierungen in diesem Zeitraum anzeigen"},

        {"PROFILE_LABC_OPT_REWRITE", "&Neugeschriebener Anweisungstext:"},
        {"PROFILE_LABC_OPT_ORIGINAL_STMT_TEXT", "&Ursprünglicher Anweisungstext:"},
        {"PROFILE_BTTN_SHOW_REWRITE_DETAILS", "Neu&schreibungen anzeigen"},
        {"PROFILE_BTTN_SHOW_REWRITE_DETAILS_TTIP", "Die Anwendung der Abfrage-Neuschreibungsoptimierung für diese Abfrage anzeigen"},
        {"PROFILE_LABL_DETAILS", "Abfragedetails"},
        {"PROFILE_LABC_OPT_START_TIME", "Startzeit:"},
        {"PROFILE_LABC_OPT_CACHE_SIZE", "Cachegröße (Byte):"},
        {"PROFILE_LABC_OPT_STATEMENT_ID", "Anweisungs-ID:"},
        {"PROFILE_LABC_OPT_LOGGING_SESSION_ID", "Log-Sitzungs-ID:"},
        {"PROFILE_LABC_OPT_QUERY_ID", "Abfrage-ID:"},
        {"PROFILE_LABL_OPT_TABLES_NOT_FOUND", "Tabellennamen konnten in der Protokollierungsdatenbank nicht gefunden werden."},
        {"PROFILE_MENU_SHOW_OPT_DATA", "Optimierungsdaten für diese Anweisung anzeigen."},

        {"PROFILE_TBLH_OPT_JOIN_STRATEGY_ID", "Join-Strategie-ID"},
        {"PROFILE_TBLH_OPT_BLOCK_ID", "Block-ID"},
        {"PROFILE_TBLH_OPT_ACCESS_TYPE", "Zugriffstyp"},
        {"PROFILE_TBLH_OPT_TOTAL_COST", "Gesamtkosten"},
        {"PROFILE_TBLH_OPT_PRUNING_ORDER", "Pruning-Reihenfolge"},
        {"PROFILE_TBLH_OPT_WRITE_COST", "Schreibkosten"},
        {"PROFILE_TBLH_OPT_READ_COST", "Lesekosten"},
        {"PROFILE_TBLH_OPT_CPU_COST", "CPU-Kosten"},
        {"PROFILE_TBLH_OPT_NUM_READS", "Anzahl der Lesevorgänge"},
        {"PROFILE_TBLH_OPT_NUM_WRITES", "Anzahl der Schreibvorgänge"},

        {"PROFILE_MENU_OPT_SHOW_GRAPHICAL_PLAN", "Grafischen Plan für diese Strategie anzeigen"},

        {"PROFILE_TPNL_OPT_FILTER_BY_JOIN", "Nach Join-Typ filtern"},
        {"PROFILE_CHKC_OPT_FILTER_BY_JOIN", "Join-Strategien nach Join-Typ f&iltern:"},
        {"PROFILE_JOIN_TYPE_JNL", "Nested Loops Join"},
        {"PROFILE_JOIN_TYPE_JNB", "Nested Block Join"},
        {"PROFILE_JOIN_TYPE_JM", "Merge Join"},
        {"PROFILE_JOIN_TYPE_JH", "Hash Join"},
        {"PROFILE_JOIN_TYPE_JHP", "Parallel Hash Join"},
        {"PROFILE_JOIN_TYPE_JHE", "Exists Hash Join"},
        {"PROFILE_JOIN_TYPE_JHEP", "Exists Parallel Hash Join"},
        {"PROFILE_JOIN_TYPE_JE", "Exists Join"},
        {"PROFILE_JOIN_TYPE_JHNE", "Not Exists Hash Join"},
        {"PROFILE_JOIN_TYPE_JHNEP", "Not Exists Parallel Hash Join"},
        {"PROFILE_JOIN_TYPE_JNE", "Not Exists Join"},
        {"PROFILE_JOIN_TYPE_JNLO", "Left Outer Nested Loops Join"},
        {"PROFILE_JOIN_TYPE_JNBO", "Left Outer Nested Block Join"},
        {"PROFILE_JOIN_TYPE_JMO", "Left Outer Merge Join"},
        {"PROFILE_JOIN_TYPE_JHO", "Left Outer Hash Join"},
        {"PROFILE_JOIN_TYPE_JHPO", "Parallel Left Outer Hash Join"},
        {"PROFILE_JOIN_TYPE_JHRO", "Recursive Left Outer Hash Join"},
        {"PROFILE_JOIN_TYPE_JNFLO", "Full Outer Nested Loops Join"},
        {"PROFILE_JOIN_TYPE_JMFO", "Full Outer Merge Join"},
        {"PROFILE_JOIN_TYPE_COLLAPSED", "Komprimierter Join"},

        {"PROFILE_NODE_TYPE_SORT", "Sortieren"},
        {"PROFILE_NODE_TYPE_WORK_TABLE", "Arbeitstabelle"},
        {"PROFILE_NODE_TYPE_GROUP_BY_SINGLE_ROW", "Einzelzeilen-Group By"},
        {"PROFILE_NODE_TYPE_GROUP_BY_ORDERED", "Geordnete Group By"},
        {"PROFILE_NODE_TYPE_GROUP_BY_ROLLUP", "Geordnete Group By-Mengen"},
        {"PROFILE_NODE_TYPE_SORTED_GROUP_BY_SETS", "Sortierte Group By-Mengen"},
        {"PROFILE_NODE_TYPE_GROUP_BY_HASH", "Hash-Group By"},
        {"PROFILE_NODE_TYPE_GROUP_BY_HASH_CLUSTERED", "Clustered Hash-Group By"},
        {"PROFILE_NODE_TYPE_GROUP_BY_HASH_SETS", "Hash Group By-Mengen"},
        {"PROFILE_NODE_TYPE_GROUP_BY_INDEXED", "Indizierte Group By"},
        {"PROFILE_NODE_TYPE_SORTED_BLOCK", "Sortierter Block"},
        {"PROFILE_NODE_TYPE_UNION", "Union All"},

        {"PROFILE_LABC_OPT_INVOLVING_TABLE", "&Betroffene Tabelle:"},
        {"PROFILE_TPNL_OPT_FILTER_BY_INDEX", "Nach Indexnutzung filtern"},
        {"PROFILE_CHKC_OPT_FILTER_BY_INDEX", "&Join-Strategien nach Indexnutzung in Tabelle filtern:"},

        {"PROFILE_BTTN_OPT_APPLY_FILTER", "Üb&ernehmen"},
        {"PROFILE_BTTN_OPT_RESET_FILTER", "&Zurücksetzen"},

        {"PROFILE_TPNL_OPT_FILTER_BY_BLOCK", "Nach Blockierungen filtern"},
        {"PROFILE_CHKC_OPT_FILTER_BY_BLOCK", "Join-&Strategien nach Blockierung filtern:"},

        {"PROFILE_BTTN_DELETE_TRACING_DATA", "Pr&otokollierungsdaten für diese Protokollierungssitzungs-ID löschen"},
        {"PROFILE_BTTN_GENERATE_RECOMMENDATIONS", "&Performanceempfehlungen für Datenbankanwendung generieren"},

        ///////// REAL STRINGS THAT ARE USER-DISPLAYABLE //////////

        // common button and menu names
        {"BTTN_CANCEL", "Abbrechen"},
        {"BTTN_CLOSE", "Schließen"},
        {"BTTN_HELP", "Hilfe"},
        {"BTTN_OK", "OK"},
        {"BTTN_OPEN", "Öffnen"},
        {"BTTN_SAVE", "&Speichern"},

        // common labels
        {"LABC_ABSOLUTE_FETCHES", "Bedingungslose Abrufe:"},
        {"LABC_ACTION", "Aktion:"},
        {"LABC_ALGORITHM", "Algorithmus"},
        {"LABC_ALLOWS_NULL", "Nullwerte zulassen:"},
        {"LABC_APPLICATION_INFORMATION", "Hinweise zur Anwendung:"},
        {"LABC_AXIS_ORDER", "Achsenreihenfolge:"},
        {"LABC_BASE_TYPE", "Basistyp:"},
        {"LABC_BLOCKED_ON_CONNECTION", "Blockiert an Verbindung:"},
        {"LABC_CAPABILITY_ID", "Funktionalitäts-ID:"},
        {"LABC_CASE_SENSITIVE", "Groß-/Kleinschreibung beachten:"},
        {"LABC_CHAR_CASE_SENSITIVITY", "Berücksichtigung von Groß- und Kleinschreibung von CHAR-Datentypen:"},
        {"LABC_CHAR_CHARSET", "CHAR-Zeichensatzkodierung:"},
        {"LABC_CHAR_COLLATION", "CHAR-Kollatierungssequenz:"},
        {"LABC_CHECKING", "Überprüfen:"},
        {"LABC_CHECKPOINT_URGENCY", "Checkpoint-Dringlichkeit:"},
        {"LABC_CHECK_ON_COMMIT", "Beim Festschreiben (Commit) prüfen:"},
        {"LABC_CLUSTERED", "Clustered:"},
        {"LABC_COLLATION", "Kollatierungssequenz:"},
        {"LABC_COLUMN", "Spalte:"},
        {"LABC_COMMENT", "Kommentar:"},
        {"LABC_COMMIT_ACTION", "Commit-Aktion:"},
        {"LABC_COMMUNICATION_LINK", "Kommunikationsverbindung:"},
        {"LABC_COMPUTED_VALUE", "Berechneter Wert:"},
        {"LABC_COMPUTER", "Computer:"},
        {"LABC_CONNECTION_ID", "Verbindungs-ID:"},
        {"LABC_CONNECTION_NAME", "Verbindungsname:"},
        {"LABC_CONNECTION_TYPE", "Verbindungstyp:"},
        {"LABC_CONNECT_TIME", "Zeitpunkt der Verbindungsherstellung:"},
        {"LABC_CONSOLIDATED_USER", "Konsolidierter Benutzer:"},
        {"LABC_CREATE_DIRECTORIES", "Verzeichniserstellung:"},
        {"LABC_CREATOR", "Ersteller:"},
        {"LABC_CURRENT_TIME", "Aktuelle Zeit:"},
        {"LABC_CURSOR_CLOSE_TIME", "Zeitpunkt des Cursorschließens:"},
        {"LABC_DATABASE", "Datenbank:"},
        {"LABC_DATABASE_FILE", "Datenbankdatei:"},
        {"LABC_DATABASE_USER", "Datenbankbenutzer:"},
        {"LABC_DATA_TYPE", "Datentyp:"},
        {"LABC_DATE_CREATED", "Erstellungsdatum:"},
        {"LABC_DATE_MODIFIED", "Änderungsdatum:"},
        {"LABC_DBSPACE", "DBSpace:"},
        {"LABC_DBSPACE_FILE", "DBSpace-Datei:"},
        {"LABC_DBSPACE_NAME", "DBSpace-Name:"},
        {"LABC_DEFAULT_VALUE", "Standardwert:"},
        {"LABC_DELETE_ACTION", "Delete-Aktion:"},
        {"LABC_DESCRIPTION", "Beschreibung:"},
        {"LABC_DETAILS", "Details:"},
        {"LABC_DIALECT", "Dialekt:"},
        {"LABC_DIRECTORY_ACCESS_SERVER", "Verzeichniszugriffsserver:"},
        {"LABC_DISCONNECT_TIME", "Zeitpunkt der Verbindungstrennung:"},
        {"LABC_DURATION", "Dauer:"},
        {"LABC_DURATION_MS", "Dauer (Millisekunden):"},
        {"LABC_ENCRYPTION_SCOPE", "Verschlüsselungsbereich:"},
        {"LABC_ENCRYPTION_TYPE", "Verschlüsselungstyp:"},
        {"LABC_ERROR_RUNNING", "Fehler beim Ausführen von: {0}"},
        {"LABC_EVENT", "Ereignis:"},
        {"LABC_EVENTS", "Ereignisse:"},
        {"LABC_EXTERNAL_ENVIRONMENT", "Externe Umgebung:"},
        {"LABC_FAILED_LOGIN_ATTEMPTS", "Fehlgeschlagene Login-Versuche:"},
        {"LABC_FINISH_TIME", "Zeitpunkt der Fertigstellung:"},
        {"LABC_FIRST_FETCH_TIME", "Zeitpunkt des ersten Abrufs:"},
        {"LABC_FOREIGN_INDEX", "Fremdindex:"},
        {"LABC_FOREIGN_KEY", "Fremdschlüssel:"},
        {"LABC_FOREIGN_TABLE", "Fremdtabelle:"},
        {"LABC_FORMAT", "Format:"},
        {"LABC_FORWARD_FETCHES", "Vorwärts-Abrufe:"},
        {"LABC_FREE_SPACE", "Freier Speicherplatz:"},
        {"LABC_FROM", "Von:"},
        {"LABC_FUNCTION", "Funktion:"},
        {"LABC_GENERATION_NUMBER", "Generationsnummer:"},
        {"LABC_GLOBAL_TEMPORARY_TABLE", "Globale temporäre Tabelle:"},
        {"LABC_GROUP", "Gruppe:"},
        {"LABC_ID", "ID:"},
        {"LABC_IGNORE_TRAILING_BLANKS", "Nachgestellte Leerzeichen ignorieren:"},
        {"LABC_INDEX", "Index:"},
        {"LABC_INITIALIZED", "Initialisiert:"},
        {"LABC_INVERSE_FLATTENING", "Inverse Abplattung:"},
        {"LABC_ISOLATION_LEVEL", "Isolationsstufe:"},
        {"LABC_JAR_FILE", "JAR-Datei:"},
        {"LABC_JAVA_LOCATION", "Java-Speicherort:"},
        {"LABC_JAVA_MAIN_USERID", "Java-Hauptbenutzer-ID:"},
        {"LABC_KNOWN_STALE_TIME", "Bekannter Zeitpunkt für veraltete Ansicht:"},
        {"LABC_LAST_DOWNLOAD_TIME", "Zeit des letzten Downloads:"},
        {"LABC_LAST_LOGIN_TIME", "Zeit des letzten Logins:"},
        {"LABC_LAST_REFRESH_TIME", "Zeitpunkt der letzten Aktualisierung:"},
        {"LABC_LAST_REQUEST_TIME", "Zeit der letzten Anforderung:"},
        {"LABC_LAST_REQUEST_TYPE", "Typ der letzten Anforderung:"},
        {"LABC_LAST_UPLOAD_TIME", "Letzte Uploadzeit:"},
        {"LABC_LATITUDE", "Breite:"},
        {"LABC_LEVEL", "Ebene:"},
        {"LABC_LINE_INTERPRETATION", "Linieninterpretation:"},
        {"LABC_LOCATION", "Speicherort:"},
        {"LABC_LOCKED", "Gesperrt:"},
        {"LABC_LOGIN_NAME", "Login-Name:"},
        {"LABC_LOG_CURRENT_RELATIVE_OFFSET", "Aktueller relativer Log-Offset:"},
        {"LABC_LOG_FILE", "Logdatei:"},
        {"LABC_LOG_SESSION_END_TIME", "Protokollierungssitzung-Endzeit:"},
        {"LABC_LOG_SESSION_START_TIME", "Protokollierungssitzung-Startzeit:"},
        {"LABC_LOG_STARTING_OFFSET", "Log-Start-Offset:"},
        {"LABC_LONGITUDE", "Länge:"},
        {"LABC_M", "M:"},
        {"LABC_MATCH_TYPE", "Übereinstimmungstyp:"},
        {"LABC_MATERIALIZED_VIEW", "Materialisierte Ansicht:"},
        {"LABC_METHODS", "Methoden:"},
        {"LABC_MIRROR_LOG_FILE", "Logspiegeldatei:"},
        {"LABC_MODE", "Modus:"},
        {"LABC_MODIFY_FILES", "Dateiänderung:"},
        {"LABC_NAME", "Name:"},
        {"LABC_NCHAR_CASE_SENSITIVITY", "Berücksichtigung von Groß- und Kleinschreibung von NCHAR-Datentypen:"},
        {"LABC_NCHAR_CHARSET", "NCHAR-Zeichensatzkodierung:"},
        {"LABC_NCHAR_COLLATION", "NCHAR-Kollatierungssequenz:"},
        {"LABC_NEXT_SCHEDULED_TIME", "Nächster Auslösezeitpunkt:"},
        {"LABC_NODE_ADDRESS", "Knotenadresse:"},
        {"LABC_NULLS_DISTINCT", "Nullwerte 'distinct':"},
        {"LABC_NUMBER_OF_REQUESTS", "Anzahl der Anforderungen:"},
        {"LABC_NUMBER_OF_ROWS", "Zeilenanzahl:"},
        {"LABC_OPERATING_SYSTEM", "Betriebssystem:"},
        {"LABC_OPERATING_SYSTEM_VERSION", "Betriebssystemversion:"},
        {"LABC_ORDER", "Reihenfolge:"},
        {"LABC_OTHER_SETTINGS", "Andere Einstellungen:"},
        {"LABC_OWNER", "Eigentümer:"},
        {"LABC_PAGE_SIZE", "Seitengröße:"},
        {"LABC_PARAMETER_TYPE", "Parametertyp:"},
        {"LABC_PASSWORD_CREATION_TIME", "Zeit der Erstellung des Kennworts:"},
        {"LABC_POLYGON_FORMAT", "Polygonformat:"},
        {"LABC_PRIMARY_CONSTRAINT", "Primäre Integritätsregel:"},
        {"LABC_PRIMARY_CONSTRAINT_TYPE", "Typ der primären Integritätsregel:"},
        {"LABC_PRIMARY_INDEX", "Primärer Index:"},
        {"LABC_PRIMARY_KEY", "Primärschlüssel:"},
        {"LABC_PRIMARY_TABLE", "Primärtabelle:"},
        {"LABC_PROCEDURE", "Prozedur:"},
        {"LABC_PROCEDURE_OR_TRIGGER", "Prozedur/Trigger:"},
        {"LABC_PROCEDURE_OR_TRIGGER_LINE", "Prozedur-/Trigger-Zeilennummer:"},
        {"LABC_PRODUCT", "Produkt:"},
        {"LABC_PROTOCOL", "Protokoll:"},
        {"LABC_PROXY_TABLE", "Proxy-Tabelle:"},
        {"LABC_PUBLICATION", "Publikation:"},
        {"LABC_PUBLISHER", "Publikationseigentümer:"},
        {"LABC_READ_ONLY", "Schreibgeschützt:"},
        {"LABC_RECOVERY_URGENCY", "Wiederherstellungs-Dringlichkeit:"},
        {"LABC_REFRESH_TYPE", "Aktualisierungstyp:"},
        {"LABC_REMOTE_LOCATION", "Entfernter Standort:"},
        {"LABC_REMOTE_PROCEDURE", "Entfernte Prozedur:"},
        {"LABC_REMOTE_SERVER", "Fremdserver:"},
        {"LABC_REMOTE_USER", "Entfernter Benutzer:"},
        {"LABC_REQUEST_ID", "Anforderungs-ID:"},
        {"LABC_REVERSE_FETCHES", "Rückwärts-Abrufe:"},
        {"LABC_ROOT_DIRECTORY", "Stammverzeichnis:"},
        {"LABC_RUNNING", "Läuft:"},
        {"LABC_SCOPE", "Bereich:"},
        {"LABC_SEMI_MAJOR_AXIS", "Große Halbachse:"},
        {"LABC_SEMI_MINOR_AXIS", "Kleine Halbachse:"},
        {"LABC_SEND_FREQUENCY", "Sendefrequenz:"},
        {"LABC_SERVER", "Server:"},
        {"LABC_SHARED", "Gemeinsam genutzt:"},
        {"LABC_SHOW", "Anzeigen:"},
        {"LABC_SPATIAL_REFERENCE_SYSTEM_TYPE", "Typ des räumlichen Bezugssystems:"},
        {"LABC_SQL_ERROR_CODE", "SQL-Fehlercode:"},
        {"LABC_STARTED_SUBSCRIPTIONS", "Gestartete Subskriptionen:"},
        {"LABC_START_TIME", "Startzeit:"},
        {"LABC_STATUS", "Status:"},
        {"LABC_STORAGE_FORMAT", "Speicherformat:"},
        {"LABC_SUBDIRECTORY", "Unterverzeichnis:"},
        {"LABC_SUBDIRECTORY_LEVELS", "Unterverzeichnisse:"},
        {"LABC_SUBSCRIBER", "Subskribent:"},
        {"LABC_SUBSCRIBERS", "Subskribenten:"},
        {"LABC_SUBSCRIPTIONS", "Subskriptionen:"},
        {"LABC_SUBSCRIPTION_VALUE", "Subskriptionswert:"},
        {"LABC_SUCCESSFUL", "Erfolgreich:"},
        {"LABC_SUPPORTS_RESULT_SETS", "Unterstützt Ergebnismengen:"},
        {"LABC_SYNCHRONIZATION_PROFILE", "Synchronisationsprofil:"},
        {"LABC_SYNCHRONIZATION_TYPE", "Synchronisationstyp:"},
        {"LABC_TABLE", "Tabelle:"},
        {"LABC_TEMP_FILE", "Temporäre Datei:"},
        {"LABC_TERM_BREAKER", "Begriffsegmentierer:"},
        {"LABC_TEXT_CONFIGURATION_OBJECT", "Textkonfigurationsobjekt:"},
        {"LABC_TIMING", "Zeitpunkt:"},
        {"LABC_TO", "Auf:"},
        {"LABC_TOTAL_CONNECTIONS", "Verbindungen gesamt:"},
        {"LABC_TYPE", "Typ:"},
        {"LABC_UNIQUE", "Eindeutig:"},
        {"LABC_UNIQUE_AND_NULL_CONSTRAINTS", "Eindeutigkeits- und Nullwert-Integritätsregeln:"},
        {"LABC_UNIT_TYPE", "Typ der Einheit:"},
        {"LABC_UPDATE_ACTION", "Update-Aktion:"},
        {"LABC_URL_PATH", "URL-Pfad:"},
        {"LABC_USED_OPTIMIZER_BYPASS", "Optimierer-Umgehung verwendet:"},
        {"LABC_USER", "Benutzer:"},
        {"LABC_VERBOSITY", "Ausführlichkeitsstufe:"},
        {"LABC_VERSION", "Version:"},
        {"LABC_VIEW", "Ansicht:"},
        {"LABC_X", "X:"},
        {"LABC_Y", "Y:"},
        {"LABC_Z", "Z:"},
        {"LABL_AUDITING_MESSAGE", "Audit-Nachricht"},
        {"LABL_AUDITING_SWITCH", "Auditing-Umschalter"},
        {"LABL_AUDIT_OPTIONS", "Auditing-Optionsänderung"},
        {"LABL_CHAR_COLLATION", "CHAR-Kollatierung:"},
        {"LABL_CONNECTION", "Verbindung"},
        {"LABL_DATABASE", "Datenbank"},
        {"LABL_DDL", "DDL"},
        {"LABL_DISABLED", "Deaktiviert"},
        {"LABL_ENABLED", "Aktiviert"},
        {"LABL_IMMEDIATE", "Sofort"},
        {"LABL_NCHAR_COLLATION", "NCHAR-Kollatierung:"},
        {"LABL_NO", "Nein"},
        {"LABL_NONE_PARENTHESIZED", "(keiner)"},
        {"LABL_NOT_APPLICABLE_PARENTHESIZED", "(k. A.)"},
        {"LABL_NO_DESCRIPTION_AVAILABLE", "Keine Beschreibung verfügbar"},
        {"LABL_NO_MATCHES", "Keine Übereinstimmungen"},
        {"LABL_N_MATCHES", "{0} Übereinstimmungen"},
        {"LABL_OPTION", "Option"},
        {"LABL_PERCENTAGE", "{0} %"},
        {"LABL_PERMISSION", "Berechtigung"},
        {"LABL_SERVER", "Server"},
        {"LABL_SET_USER", "Benutzer festlegen"},
        {"LABL_STATISTIC", "Statistik"},
        {"LABL_TRIGGER", "Trigger"},
        {"LABL_UNKNOWN_PARENTHESIZED", "(unbekannt)"},
        {"LABL_USER_CHECK", "Benutzer prüfen"},
        {"LABL_VALUE", "Wert"},
        {"LABL_YES", "Ja"},
        {"LBLE_BACKING_UP", "Sicherung läuft..."},
        {"LBLE_CALCULATING", "Berechnung läuft..."},
        {"LBLE_COMPARING", "Vergleich wird durchgeführt..."},
        {"LBLE_CANCELING", "Abbruch läuft..."},
        {"LBLE_CONNECTING", "Verbindung läuft..."},
        {"LBLE_CREATING", "Erstellung läuft..."},
        {"LBLE_EXECUTING", "Ausführung läuft..."},
        {"LBLE_EXTRACTING", "Extraktion läuft..."},
        {"LBLE_LOADING", "Laden läuft..."},
        {"LBLE_MIGRATING", "Migration läuft..."},
        {"LBLE_REBUILDING", "Neuerstellung läuft..."},
        {"LBLE_REFRESHING", "Aktualisierung läuft..."},
        {"LBLE_REORGANIZING", "Reorganisation läuft..."},
        {"LBLE_RESTORING", "Wiederherstellung läuft..."},
        {"LBLE_SEARCHING", "Suche läuft..."},
        {"LBLE_SENDING", "Senden läuft..."},
        {"LBLE_STOPPING", "Stoppen läuft..."},
        {"LBLE_SYNCHRONIZING", "Synchronisation läuft..."},
        {"LBLE_TRANSLATING", "Konvertierung läuft..."},
        {"LBLE_TRUNCATING", "Kürzen läuft..."},
        {"LBLE_UNLOADING", "Entladen läuft..."},
        {"LBLE_UPGRADING", "Upgrade läuft..."},
        {"LBLE_VALIDATING", "Validierung läuft..."},
        {"LBLE_VALIDATING_CHECKSUMS", "Validierung der Prüfsummen läuft..."},
        {"LBLE_VALIDATING_PAGES", "Seitenvalidierung läuft..."},
        {"LBLE_VALIDATING_TABLES_AND_MATVIEWS", "Validierung der Tabellen und materialisierten Ansichten läuft..."},
        {"MHNT_CONNECT", "Stellt die Verbindung mit einer Datenbank her."},
        {"MHNT_COPY", "Kopiert die markierten Elemente in die Zwischenablage."},
        {"MHNT_CUT", "Entfernt markierte Elemente und stellt sie in die Zwischenablage."},
        {"MHNT_DELETE", "Löscht die markierten Elemente."},
        {"MHNT_DISCONNECT", "Trennt die markierten Verbindungen."},
        {"MHNT_EXECUTE_FROM_ISQL", "Öffnet ein Interactive SQL-Fenster für die markierten Elemente und führt sie aus."},
        {"MHNT_OPTIONS", "Zeigt die Optionen der markierten Elemente."},
        {"MHNT_PASTE", "Fügt die Elemente aus der Zwischenablage an der markierten Stelle ein."},
        {"MHNT_PRINT", "Druckt die markierten Elemente."},
        {"MHNT_PROPERTIES", "Zeigt die Eigenschaften der markierten Elemente."},
        {"MHNT_REBUILD", "Erstellt die ausgewählten Indizes neu, ohne dass diese gelöscht und dann neu erstellt werden müssen."},
        {"MHNT_UPDATE", "Aktualisiert die markierten Elemente."},
        {"MHNT_VALIDATE", "Validiert die Integrität der markierten Elemente."},
        {"MHNT_VIEW_DATA_IN_ISQL", "Öffnet ein Interactive SQL-Fenster für jedes markierte Element und zeigt die Daten des jeweiligen Elements an."},
        {"TABP_ADVANCED", "Erweitert"},
        {"TABP_ADVANCED_DBMLSYNC", "Erweitertes dbmlsync"},
        {"TABP_ALL_CONNECTIONS", "Alle Verbindungen"},
        {"TABP_ALL_JAVA_CLASSES", "Alle Java-Klassen"},
        {"TABP_ARTICLES", "Artikel"},
        {"TABP_AUDITING", "Auditing"},
        {"TABP_AUTHORITIES", "Datenbankberechtigungen"},
        {"TABP_AUTOMATIC_REFRESH", "Automatische Aktualisierung"},
        {"TABP_BASIC_DBMLSYNC", "Basis-dbmlsync"},
        {"TABP_CHECK_CONSTRAINT", "Prüf-Integritätsregel"},
        {"TABP_COLUMNS", "Spalten"},
        {"TABP_CONDITIONS", "Bedingungen"},
        {"TABP_CONNECTION", "Verbindung"},
        {"TABP_CONNECTIONS", "Verbindungen"},
        {"TABP_CONSTRAINTS", "Integritätsregeln"},
        {"TABP_CONTENTS", "Inhalt"},
        {"TABP_COORDINATES", "Koordinaten"},
        {"TABP_DATA", "Daten"},
        {"TABP_DATABASES", "Datenbanken"},
        {"TABP_DATA_TYPE", "Datentyp"},
        {"TABP_DBSPACES", "DBSpaces"},
        {"TABP_DBSPACE_PERMISSIONS", "DBSpace-Berechtigungen"},
        {"TABP_DB_DIAGRAM", "Übersicht"},
        {"TABP_DEADLOCKS", "Deadlocks"},
        {"TABP_DEFINITION", "Definition"},
        {"TABP_DEPENDENT_VIEWS", "Abhängige Ansichten"},
        {"TABP_DESCRIPTION", "Beschreibung"},
        {"TABP_DIRECTORY_ACCESS_SERVERS", "Verzeichniszugriffsserver"},
        {"TABP_DOMAINS", "Domänen"},
        {"TABP_ER_DIAGRAM", "ER-Diagramm"},
        {"TABP_EVENTS", "Ereignisse"},
        {"TABP_EXTENDED_INFO", "Erweiterte Informationen"},
        {"TABP_EXTENDED_OPTIONS", "Erweiterte Optionen"},
        {"TABP_EXTERNAL_ENVIRONMENTS", "Externe Umgebungen"},
        {"TABP_EXTERNAL_ENVIRONMENT_OBJECTS", "Externe Umgebungsobjekte"},
        {"TABP_EXTERNAL_LOGINS", "Externe Logins"},
        {"TABP_FRAGMENTATION", "Fragmentierung"},
        {"TABP_GENERAL", "Allgemein"},
        {"TABP_INDEXES", "Indizes"},
        {"TABP_JAR_FILES", "JAR-Dateien"},
        {"TABP_JAVA_CLASSES", "Java-Klassen"},
        {"TABP_LOCKS", "Sperren"},
        {"TABP_LOGIN_MAPPINGS", "Login-Zuordnungen"},
        {"TABP_LOGIN_POLICIES", "Login-Richtlinien"},
        {"TABP_MAINTENANCE_PLANS", "Wartungspläne"},
        {"TABP_MATERIALIZED_VIEWS", "Materialisierte Ansichten"},
        {"TABP_MEMBERS", "Mitglieder"},
        {"TABP_MEMBERSHIPS", "Mitgliedschaften"},
        {"TABP_MESSAGE_TYPES", "Nachrichtentypen"},
        {"TABP_MISCELLANEOUS", "Sonstiges"},
        {"TABP_MISC_DBMLSYNC", "Sonstiges dbmlsync"},
        {"TABP_MOBILINK_USERS", "MobiLink-Benutzer"},
        {"TABP_OPTIONS", "Optionen"},
        {"TABP_PAGE_USAGE", "Seitennutzung"},
        {"TABP_PARAMETERS", "Parameter"},
        {"TABP_PERFORMANCE_MONITOR", "Systemmonitor"},
        {"TABP_PERMISSIONS", "Berechtigungen"},
        {"TABP_PROCEDURES_AND_FUNCTIONS", "Prozeduren und Funktionen"},
        {"TABP_PROCEDURE_AND_FUNCTION_PERMISSIONS", "Prozedurberechtigungen"},
        {"TABP_PROFILING_RESULTS", "Ergebnisse der Profilerstellung"},
        {"TABP_PROFILING_SETTINGS", "Profilerstellungseinstellungen"},
        {"TABP_PROXY_TABLES", "Proxy-Tabellen"},
        {"TABP_PUBLICATIONS", "Publikationen"},
        {"TABP_QUERY_INFO", "Abfrageinformationen"},
        {"TABP_RECOMMENDATIONS", "Empfehlungen"},
        {"TABP_RECURRENCE", "Wiederholung"},
        {"TABP_REFERENCED_OBJECTS", "Referenzierte Objekte"},
        {"TABP_REFERENCING_CONSTRAINTS", "Referenzierende Integritätsregeln"},
        {"TABP_REMOTE_PROCEDURES", "Entfernte Prozeduren"},
        {"TABP_REMOTE_SERVERS", "Fremdserver"},
        {"TABP_REPORTS", "Berichte"},
        {"TABP_REQUEST_LOGGING", "Anforderungsprotokollierung"},
        {"TABP_SCHEDULES", "Zeitpläne"},
        {"TABP_SEQUENCE_GENERATORS", "Sequenzgeneratoren"},
        {"TABP_SEQUENCE_GENERATOR_PERMISSIONS", "Sequenzberechtigungen"},
        {"TABP_SERVERS", "Server"},
        {"TABP_SERVICES", "Dienste"},
        {"TABP_SETTINGS", "Einstellungen"},
        {"TABP_SOURCE", "Quelle"},
        {"TABP_SPATIAL_REFERENCE_SYSTEMS", "Räumliche Bezugssysteme"},
        {"TABP_SQL", "SQL"},
        {"TABP_SQL_REMOTE", "SQL Remote"},
        {"TABP_SQL_REMOTE_SUBSCRIPTIONS", "SQL Remote-Subskriptionen"},
        {"TABP_SQL_REMOTE_USERS", "SQL Remote-Benutzer"},
        {"TABP_SQL_STATEMENT", "SQL-Anweisung"},
        {"TABP_SQL_STATEMENT_INFO", "SQL-Anweisungsinformation"},
        {"TABP_STATISTICS", "Statistiken"},
        {"TABP_STATUS", "Status"},
        {"TABP_STOPLIST", "Stoppliste"},
        {"TABP_SUBSCRIBE_BY_RESTRICTION", "SUBSCRIBE BY-Einschränkung"},
        {"TABP_SUBSCRIBE_BY_RESTRICTIONS", "SUBSCRIBE BY-Einschränkungen"},
        {"TABP_SYNCHRONIZATION_PROFILES", "Synchronisationsprofile"},
        {"TABP_SYNCHRONIZATION_SUBSCRIPTIONS", "Synchronisationssubskriptionen"},
        {"TABP_SYSTEM_TRIGGERS", "Systemtrigger"},
        {"TABP_TABLES", "Tabellen"},
        {"TABP_TABLE_DATA", "Tabellendaten"},
        {"TABP_TABLE_PERMISSIONS", "Tabellenberechtigungen"},
        {"TABP_TEXT_CONFIGURATION_OBJECTS", "Textkonfigurationsobjekte"},
        {"TABP_TEXT_INDEXES", "Textindizes"},
        {"TABP_TRANSFORM_DEFINITION", "Transformationsdefinition"},
        {"TABP_TRIGGERS", "Trigger"},
        {"TABP_UNITS_OF_MEASURE", "Maßeinheiten"},
        {"TABP_UPLOAD_PROCEDURES", "Upload-Prozeduren"},
        {"TABP_USERS_AND_GROUPS", "Benutzer und Gruppen"},
        {"TABP_UTILITIES", "Dienstprogramme"},
        {"TABP_VALUE", "Wert"},
        {"TABP_VIEWS", "Ansichten"},
        {"TABP_VIEW_PERMISSIONS", "Ansichtsberechtigungen"},
        {"TABP_VOCABULARY", "Vokabular"},
        {"TABP_WEB_SERVICES", "Webdienste"},
        {"TABP_WHERE_CLAUSE", "WHERE-Klausel"},
        {"TABP_WHERE_CLAUSES", "WHERE-Klauseln"},
        {"TBLH_ADDRESS", "Adresse"},
        {"TBLH_ADDRESS_TTIP", ""},
        {"TBLH_ALLOWS_NULL", "Nullwerte zugelassen"},
        {"TBLH_ALLOWS_NULL_TTIP", ""},
        {"TBLH_ANGULAR_UNIT_OF_MEASURE", "Winkeleinheit"},
        {"TBLH_ANGULAR_UNIT_OF_MEASURE_TTIP", "Winkelmaßeinheit"},
        {"TBLH_APPLICATION_INFO", "Anwendungsinformationen"},
        {"TBLH_APPLICATION_INFO_TTIP", "Anwendungsinformationen"},
        {"TBLH_AVERAGE", "Mittelwert"},
        {"TBLH_BEST_MATCH", "Beste"},
        {"TBLH_BEST_MATCH_TTIP", "Beste Übereinstimmung (stimmt mit der angegebenen Well-Known-Text-Definition überein)"},
        {"TBLH_CLUSTERED", "Clustered"},
        {"TBLH_CLUSTERED_TTIP", ""},
        {"TBLH_COLOR", "Farbe"},
        {"TBLH_COLUMNS", "Spalten"},
        {"TBLH_COLUMNS_TTIP", ""},
        {"TBLH_COMMENT", "Kommentar"},
        {"TBLH_COMMENT_TTIP", ""},
        {"TBLH_COMPUTER", "Computer"},
        {"TBLH_COMPUTER_TTIP", ""},
        {"TBLH_CONNECTION_INFORMATION", "Verbindungsinfo"},
        {"TBLH_CONNECTION_INFORMATION_TTIP", "Verbindungsinformationen"},
        {"TBLH_CONNECTION_PARAMETERS", "Verbindungsparameter"},
        {"TBLH_CONNECTION_PARAMETERS_TTIP", ""},
        {"TBLH_CONNECTION_TYPE", "Verbindungstyp"},
        {"TBLH_CONNECTION_TYPE_TTIP", "Verbindungstyp"},
        {"TBLH_CONVERSION_FACTOR", "Konvertierungsfaktor"},
        {"TBLH_CONVERSION_FACTOR_TTIP", ""},
        {"TBLH_CREATOR", "Ersteller"},
        {"TBLH_CREATOR_TTIP", ""},
        {"TBLH_DATABASE", "Datenbank"},
        {"TBLH_DATA_TYPE", "Datentyp"},
        {"TBLH_DATA_TYPE_TTIP", ""},
        {"TBLH_DEFAULT", "Standardwert"},
        {"TBLH_DEFAULT_TTIP", ""},
        {"TBLH_DESCRIPTION", "Beschreibung"},
        {"TBLH_DESCRIPTION_TTIP", ""},
        {"TBLH_DETAILS", "Details"},
        {"TBLH_DETAILS_TTIP", ""},
        {"TBLH_EVENT", "Ereignis"},
        {"TBLH_EVENT_TTIP", ""},
        {"TBLH_EXECUTIONS", "Ausführen"},
        {"TBLH_EXECUTIONS_CHANGE", "Ausf. +/-"},
        {"TBLH_EXECUTIONS_CHANGE_TTIP", "Änderung in Anzahl der Ausführungen"},
        {"TBLH_EXECUTIONS_TTIP", "Anzahl der Ausführungen"},
        {"TBLH_FILE", "Datei"},
        {"TBLH_FILE_TTIP", ""},
        {"TBLH_FOREIGN_COLUMN", "Fremdspalte"},
        {"TBLH_FOREIGN_COLUMN_TTIP", ""},
        {"TBLH_FOREIGN_KEY_NAME", "Fremdschlüsselname"},
        {"TBLH_FOREIGN_KEY_NAME_TTIP", ""},
        {"TBLH_FOREIGN_TABLE_NAME", "Fremdtabellenname"},
        {"TBLH_FOREIGN_TABLE_NAME_TTIP", ""},
        {"TBLH_FOREIGN_TABLE_OWNER", "Eigentümer der Fremdtabelle"},
        {"TBLH_FOREIGN_TABLE_OWNER_TTIP", ""},
        {"TBLH_HOST_INT_VAR", "Host-Var./Intern. Var."},
        {"TBLH_HOST_INT_VAR_TTIP", "Host-Variable oder interne Variable"},
        {"TBLH_ID", "ID"},
        {"TBLH_ID_TTIP", ""},
        {"TBLH_LINE", "Zeile"},
        {"TBLH_LINEAR_UNIT_OF_MEASURE", "Lineare Einheit"},
        {"TBLH_LINEAR_UNIT_OF_MEASURE_TTIP", "Lineare Maßeinheit"},
        {"TBLH_LINE_TTIP", ""},
        {"TBLH_LOCATION", "Standort"},
        {"TBLH_MAXIMUM", "Maximum"},
        {"TBLH_MILLISECONDS", "ms"},
        {"TBLH_MILLISECONDS_CHANGE", "ms +/-"},
        {"TBLH_MILLISECONDS_CHANGE_TTIP", "Änderung in Anzahl von Millisekunden"},
        {"TBLH_MILLISECONDS_TTIP", "Anzahl von Millisekunden"},
        {"TBLH_MODE", "Modus"},
        {"TBLH_MODE_TTIP", ""},
        {"TBLH_NAME", "Name"},
        {"TBLH_NAME_TTIP", ""},
        {"TBLH_OPTION", "Option"},
        {"TBLH_OPTION_TTIP", ""},
        {"TBLH_ORDER", "Reihenfolge"},
        {"TBLH_ORDER_TTIP", ""},
        {"TBLH_OVERRIDDEN_VALUE", "Überschriebener Wert"},
        {"TBLH_OVERRIDDEN_VALUE_TTIP", ""},
        {"TBLH_OWNER", "Eigentümer"},
        {"TBLH_OWNER_TTIP", ""},
        {"TBLH_PARAMETER_TYPE", "Parametertyp"},
        {"TBLH_PARAMETER_TYPE_TTIP", ""},
        {"TBLH_PERCENT_TTIP", "Prozentsatz der Gesamtzeit"},
        {"TBLH_PRIMARY_COLUMN", "Primärspalte"},
        {"TBLH_PRIMARY_COLUMN_TTIP", ""},
        {"TBLH_PRIMARY_TABLE_NAME", "Prim.-Tabellenname"},
        {"TBLH_PRIMARY_TABLE_NAME_FULL", "Primärtabellenname"},
        {"TBLH_PRIMARY_TABLE_NAME_TTIP", "Primärtabellenname"},
        {"TBLH_PRIMARY_TABLE_OWNER", "Eigentümer der Prim.-Tabelle"},
        {"TBLH_PRIMARY_TABLE_OWNER_TTIP", "Eigentümer der Primärtabelle"},
        {"TBLH_PROTOCOL", "Protokoll"},
        {"TBLH_PROTOCOL_TTIP", ""},
        {"TBLH_PUBLIC", "Öffentlich"},
        {"TBLH_PUBLICATION", "Publikation"},
        {"TBLH_PUBLICATION_TTIP", ""},
        {"TBLH_PUBLIC_TTIP", ""},
        {"TBLH_ROOT_POLICY_VALUE", "Root-Richtlinienwert"},
        {"TBLH_ROOT_POLICY_VALUE_TTIP", ""},
        {"TBLH_SCALE", "Dezimalstellen"},
        {"TBLH_SCRIPT_VERSION", "Skriptversion"},
        {"TBLH_SCRIPT_VERSION_TTIP", ""},
        {"TBLH_SEQUENCE", "Seq."},
        {"TBLH_SEQUENCE_TTIP", "Sequenz"},
        {"TBLH_SERVER", "Server"},
        {"TBLH_SERVER_TTIP", ""},
        {"TBLH_SERVER_TYPE", "Servertyp"},
        {"TBLH_SERVER_TYPE_TTIP", ""},
        {"TBLH_SETTING", "Einstellung"},
        {"TBLH_SETTING_TTIP", ""},
        {"TBLH_SOURCE", "Quelle"},
        {"TBLH_SRS_TYPE", "SRS-Typ"},
        {"TBLH_SRS_TYPE_TTIP", "Typ des räumlichen Bezugssystems"},
        {"TBLH_STATISTIC", "Statistik"},
        {"TBLH_STATISTIC_TTIP", ""},
        {"TBLH_STATUS", "Status"},
        {"TBLH_SUBJECT", "Betreff"},
        {"TBLH_SUBJECT_TTIP", ""},
        {"TBLH_TABLE", "Tabelle"},
        {"TBLH_TABLE_NAME", "Tabellenname"},
        {"TBLH_TABLE_NAME_TTIP", ""},
        {"TBLH_TABLE_OWNER", "Tabelleneigentümer"},
        {"TBLH_TABLE_OWNER_TTIP", ""},
        {"TBLH_TABLE_TTIP", ""},
        {"TBLH_TYPE", "Typ"},
        {"TBLH_TYPE_TTIP", ""},
        {"TBLH_USER", "Benutzer"},
        {"TBLH_USER_TTIP", ""},
        {"TBLH_VALUE", "Wert"},
        {"TBLH_VALUE_TTIP", ""},
        {"TBLC_ASCENDING", "Aufsteigend"},
        {"TBLC_CONNECTION_NAME", "Verbindungsname"},
        {"TBLC_DESCENDING", "Absteigend"},
        {"TBLC_DISABLED", "Deaktiviert"},
        {"TBLC_ENABLED", "Aktiviert"},
        {"TBLC_LAST_DAY_OF_THE_MONTH", "Letzter Tag des Monats"},
        {"TBLC_OWNING_CONNECTION_ID", "Eigentümer der Verbindungs-ID"},
        {"TBLC_PRIMARY_KEY", "Primärschlüssel"},
        {"TBLC_RECORD_ID", "Datensatz-ID"},
        {"TBLC_ROLLBACK_COUNT", "Rollback-Vorgangsanzahl"},
        {"TBLC_SQL_STATEMENT", "SQL-Anweisung"},
        {"TBLC_TABLE", "Tabelle"},
        {"TBLT_COLUMN_MARKED_FOR_DELETION", "Spalte ist zum Löschen markiert"},
        {"TBLT_COLUMN_MODIFIED", "Spalte ist modifiziert"},
        {"TBLT_COLUMN_NEW", "Spalte ist neu"},
        {"TBLT_COMPRESSED_CHECKED", "Spaltenwerte sind komprimiert"},
        {"TBLT_COMPRESSED_UNCHECKED", "Spaltenwerte sind nicht komprimiert"},
        {"TBLT_NULLS_CHECKED", "Spaltenwerte können Null sein"},
        {"TBLT_NULLS_UNCHECKED", "Spaltenwerte können nicht Null sein"},
        {"TBLT_PKEY_CHECKED", "Spalte ist der Primärschlüssel"},
        {"TBLT_PKEY_UNCHECKED", "Spalte ist nicht der Primärschlüssel"},
        {"TBLT_UNIQUE_CHECKED", "Spaltenwerte müssen eindeutig sein"},
        {"TBLT_UNIQUE_UNCHECKED", "Spaltenwerte müssen nicht eindeutig sein"},
        {"TBLT_VALUE_COMPUTED", "Berechnet: {0}"},
        {"TBLT_VALUE_SYSTEM_DEFINED_DEFAULT", "System-definierter Standard: {0}"},
        {"TBLT_VALUE_USER_DEFINED_DEFAULT", "Benutzerdefinierter Standard: {0}"},
        {"TBLT_VALUE_USER_DEFINED_DEFAULT_LITERAL_STRING", "Benutzerdefinierter Standard: {0} (Literalzeichenfolge)"},
        {"TBLT_PERMISSIONS_MARKED_FOR_DELETION", "Berechtigungen sind zum Löschen markiert"},
        {"TBLT_PERMISSIONS_MODIFIED", "Berechtigungen werden geändert"},
        {"TBLT_PERMISSIONS_NEW", "Berechtigungen sind neu"},
        {"TPNL_COPY", "Kopie"},
        {"TPNL_ORIGINAL", "Original"},
        {"TTIP_CHOOSE_TABLES", "ER-Diagrammtabellen auswählen"},
        {"TTIP_INDEX_CONSULTANT", "Indexberater öffnen"},
        {"TTIP_ISQL", "Interactive SQL öffnen"},
        {"TTIP_PRINT", "Drucken"},

        ///////// NON-TITLE TEXT SPECIFIC TO SQL ANYWHERE PLUG-IN //////////

        {"QUES_CONFIRM_CREATE_DIRECTORY", "Das Verzeichnis '{0}' existiert nicht. Wollen Sie es erstellen?"},
        {"QUES_REMOVE_FROM_FILTER", "Die dem Eigentümer '{0}' gehörenden Objekte werden derzeit ausgefiltert. Wollen Sie den Filter ändern und sie einbeziehen?"},
        {"WARN_DATABASE_READ_ONLY", "Die angegebene Datenbank ist schreibgeschützt. Einige Funktionen werden deaktiviert."},
        {"WARN_USER_NOT_DBA", "Der angegebene Benutzer hat keine DBA-Berechtigung. Einige Funktionen sind deaktiviert."},
        {"WARN_NAME_IS_SQL_RESERVED_WORD", "'{0}' ist ein reserviertes SQL-Wort. Sie können ein reserviertes SQL-Wort als Bezeichner verwenden. Der Name muss aber in Anführungszeichen stehen, wenn er in einem SQL-Skript verwendet wird.\n\nWollen Sie wirklich dieses reservierte SQL-Wort als Objektnamen verwenden?"},

        {"ERRM_CANT_START_LOCAL_SERVER_CLIENT_ONLY_INSTALLATION", "Ein neuer lokaler Server kann nicht gestartet werden, weil Sie eine reine Clientinstallation von SQL Anywhere ausführen."},
        {"ERRM_CANNOT_GET_ROW", "Fehler! Fehler beim Lesen der Zeile."},
        {"ERRM_CREATE_DIRECTORY_FAILED", "Das Verzeichnis '{0}' konnte nicht erstellt werden."},
        {"ERRM_FILE_EXISTS", "Die Datei '{0}' ist vorhanden. Sie müssen eine neue Datei angeben."},
        {"ERRM_FILE_DOES_NOT_EXIST", "Die Datei '{0}' existiert nicht. Sie müssen eine bestehende Datei angeben."},
        {"ERRM_FILE_READ_FAILED", "Die Datei '{0}' konnte nicht gelesen werden."},
        {"ERRM_FILE_DELETE_FAILED", "Die Datei '{0}' konnte nicht gelöscht werden."},
        {"ERRM_FILE_NOT_VALID_JAR_OR_ZIP", "Die Datei '{0}' ist keine gültige JAR- oder ZIP-Datei."},
        {"ERRM_CE_FILE_EXISTS", "Die Datei '{0}' ist auf Ihrem Windows Mobile-Gerät vorhanden. Sie müssen eine neue Datei angeben."},
        {"ERRM_CLIPBOARD_INACCESSIBLE", "Die Zwischenablage ist aktuell nicht verfügbar und wird möglicherweise von einer anderen Anwendung benutzt."},
        {"ERRM_COPY_FAILED", "Die ausgewählten Objekte konnten nicht in die Zwischenablage kopiert werden."},
        {"ERRM_PASTE_FAILED", "Ein Objekt konnte nicht aus der Zwischenablage eingefügt werden."},
        {"ERRM_PASSWORD_INVALID", "Das Kennwort ist ungültig. Das Kennwort darf nicht mehr als 255 Byte haben und darf keine Semikola enthalten, nicht mit einem Apostrophen oder einem Anführungszeichen beginnen oder mit einem Leerzeichen beginnen oder enden."},
        {"ERRM_PASSWORD_INVALID_OR_NOT_SPECIFIED", "Das Kennwort ist ungültig. Es muss ein Kennwort angegeben werden. Es darf nicht mehr als 255 Byte haben und darf keine Semikola enthalten, nicht mit einem Apostrophen oder einem Anführungszeichen beginnen oder mit einem Leerzeichen beginnen oder enden."},
        {"ERRM_PASSWORD_CONFIRM_FAILED", "Das Kennwort wurde nicht richtig bestätigt. Die beiden eingegebenen Kennwörter müssen identisch sein."},
        {"ERRM_ENCRYPTION_KEY_CONFIRM_FAILED", "Der Chiffrierschlüssel wurde nicht richtig bestätigt. Die beiden eingegebenen Chiffrierschlüssel müssen identisch sein."},
        {"ERRM_IDENTIFIER_EMPTY", "Sie müssen einen Namen angeben."},
        {"ERRM_IDENTIFIER_INVALID", "'{0}' ist kein gültiger Bezeichner. Bezeichner dürfen keine Anführungszeichen, Backslashes oder Steuerzeichen enthalten."},
        {"ERRM_IDENTIFIER_TOO_LONG", "'{0}' ist kein gültiger Bezeichner. Bezeichner dürfen im Zeichensatz der Datenbank nicht länger als 128 Byte sein."},
        {"ERRM_NUMBER_INVALID", "Sie müssen eine gültige Nummer eingeben."},
        {"ERRM_NUMBER_NOT_POSITIVE", "Sie müssen einen Wert über Null eingeben."},
        {"ERRM_NUMBER_INFINITE_OR_NAN", "Die angegebene Nummer kann nicht als doppeltgenauer Gleitkommawert dargestellt werden."},
        {"ERRM_NUMBER_RANGE_INVALID", "Der Mindestwert darf maximal gleich dem Höchstwert sein."},
        {"ERRM_NUMBER_OUT_OF_RANGE", "Der Wert muss im Bereich von {0} bis {1} liegen."},
        {"ERRM_BYTE_LENGTH_FAILED", "Beim Berechnen der Bytelänge der Zeichenfolge '{0}' ist ein Fehler aufgetreten."},
        {"ERRM_RESTORING_CONN_PROF", "Das Verbindungsprofil ist ungültig. Sie müssen es bearbeiten und reparieren."},
        {"ERRM_DATATYPE_SIZE_INVALID", "Sie müssen eine positive Ganzzahl für die Größe angeben."},
        {"ERRM_DATATYPE_SCALE_INVALID", "Sie müssen eine Anzahl von Dezimalstellen angeben, die maximal der Größe entsprechen darf."},
        {"ERRM_QUERY_PARSE_FAILED", "Der Abfrage-Editor konnte den Text nicht analysieren.\nWollen Sie den Abfrage-Editor trotzdem öffnen?"},
        {"ERRM_COULD_NOT_PRINT", "'{0}' konnte nicht gedruckt werden"},
        {"ERRM_SQL_SYNTAX_INVALID", "Die angegebene SQL-Syntax ist ungültig."},
        {"ERRM_UNKNOWN_ERROR", "Ein unbekannter Fehler ist aufgetreten."},

        // DEBUGGING

        {"DEBUG_INFO_TTIP_BREAKPOINT", "Zeilen-Breakpoint bei: {0}"},
        {"DEBUG_INFO_BREAKPOINT_CANCEL", "Verbindung '{0}' mit Server '{1}' hat eine Anweisung abgebrochen und steht nicht am Breakpoint."},
        {"DEBUG_QUES_BREAKPOINT_HIT", "Verbindung '{0}' zum Server '{1}' traf auf einen Breakpoint. Wollen Sie zu dieser Verbindung wechseln und debuggen?"},
        {"DEBUG_ERRM_USER_NOT_DBA", "Sie können nicht in den Debugging-Modus umschalten, weil Sie mit der Datenbank '{0}' auf dem Server '{1}' als Benutzer '{2}' verbunden sind und dieser Benutzer keine DBA-Rechte besitzt."},
        {"DEBUG_ERRM_SETUP_FAILED", "Bei der Anzeige des Codes ist ein Fehler aufgetreten."},
        {"DEBUG_ERRM_RESTORE_POINTER_FAILED", "Bei der Anzeige der gerade ausgeführten Zeile ist ein Fehler aufgetreten."},
        {"DEBUG_ERRM_UPDATE_BREAK_FAILED", "Bei der Aktualisierung des Breakpoints ist ein Fehler aufgetreten."},
        {"DEBUG_ERRM_CREATE_FAILED", "Bei der Fehlersuche in dieser Datenbank ist ein Fehler aufgetreten."},
        {"DEBUG_ERRM_UPDATE_CONN_FAILED", "Beim Abruf der für die Fehlersuche verfügbaren Verbindungen ist ein Fehler aufgetreten."},
        {"DEBUG_ERRM_SET_CONN_FAILED", "Bei der Auswahl der Verbindung für die Fehlersuche ist ein Fehler aufgetreten."},
        {"DEBUG_ERRM_RESTORE_BREAKS_FAILED", "Bei der Wiederherstellung der Breakpoints ist ein Fehler aufgetreten."},
        {"DEBUG_ERRM_EVENT_FAILED", "Bei der Verarbeitung eines Ereignisses aus dem Datenbank-Debugger ist ein Fehler aufgetreten."},
        {"DEBUG_ERRM_COMM_FAILED", "Bei der Kommunikation mit dem Datenbank-Debugger ist ein Fehler aufgetreten."},
        {"DEBUG_ERRM_BAD_CONDITION", "In der Breakpoint-Bedingung '{0}' ist ein Fehler vorhanden: {1}"},
        {"DEBUG_ERRM_INVALID_ROWVAR_VALUE", "Ungültiger Zeilenvariablenwert."},
        {"DEBUG_ERRM_INVALID_LOCALVAR_VALUE", "Ungültiger Wert für die lokale Variable."},
        {"DEBUG_ERRM_COULD_NOT_MODIFY_LOCALVAR", "Beim Aktualisieren des Wertes der lokalen Variable ist ein Fehler aufgetreten."},
        {"DEBUG_ERRM_COULD_NOT_SHOW_PROC", "Der Quellcode konnte für die Prozedur nicht angezeigt werden, weil der Datenbankfilter ihn ausschließt."},
        {"DEBUG_ERRM_COULD_NOT_SHOW_PROC_NAME", "Der Quellcode konnte für '{0}' nicht angezeigt werden, weil der Datenbankfilter ihn ausschließt."},
        {"DEBUG_ERRM_COULD_NOT_SHOW_PROC_FOR_BREAK", "Der Quellcode konnte für '{0}' nicht angezeigt werden. Vielleicht existiert die Prozedur in der Datenbank nicht oder der Datenbankfilter schließt ihn aus."},
        {"DEBUG_ERRM_COULD_NOT_SHOW_JAVA_FOR_BREAK", "Der Quellcode konnte für '{0}' nicht angezeigt werden. Vielleicht existiert die Java-Klasse in der Datenbank nicht, der Datenbankfilter schließt ihn aus oder der Quellcode konnte im Java-Quellcodepfad nicht gefunden werden."},

        // PROFILING

        {"PROFILE_QUES_DELETE_LAST_LOG_SESS_DATA", "Wollen Sie Protokollierungsdaten für Protokollierungssitzung {0} wirklich löschen?\nDas ist die letzte in der Protokollierungsdatenbank gespeicherte Protokollierungssitzung, und ein Löschen der Daten schließt automatisch die Protokollierungsdatenbank."},
        {"PROFILE_QUES_DELETE_LOG_SESS_DATA", "Wollen Sie Protokollierungsdaten für die Protokollierungssitzung {0} wirklich löschen?"},
        {"PROFILE_QUES_STOP_PROFILING_MODE_PROC_PROF", "Wollen Sie aufhören, Prozedur-Profilerstellungsinformationen zu sammeln?"},
        {"PROFILE_QUES_STOP_PROFILING_MODE_PROC_PROF_DB", "Wollen Sie aufhören, Prozedur-Profilerstellungsinformationen aus der Datenbank '{0}' zu sammeln?"},
        {"PROFILE_QUES_STOP_PROFILING_MODE_REQ_LOG", "Wollen Sie aufhören, Anforderungsprotokollierungsinformationen zu sammeln?"},
        {"PROFILE_QUES_STOP_PROFILING_MODE_REQ_LOG_DB", "Wollen Sie aufhören, Anforderungsprotokollierungsinformationen aus der Datenbank '{0}' zu sammeln?"},
        {"PROFILE_QUES_STOP_PROFILING_MODE_BOTH", "Wollen Sie aufhören, Prozedur-Profilerstellungs- und Anforderungsprotokollierungsinformationen zu sammeln?"},
        {"PROFILE_QUES_STOP_PROFILING_MODE_BOTH_DB", "Wollen Sie aufhören, Prozedur-Profilerstellungs- und Anforderungsprotokollierungsinformationen aus der Datenbank '{0}' zu sammeln?"},
        {"PROFILE_ERRM_WIZ_NO_CONN", "Sie müssen mit einer Datenbank verbunden sein, um den Anwendungsprofil-Assistenten verwenden zu können."},
        {"PROFILE_ERRM_FILE_ERROR", "Die Profilanalysedatei konnte nicht erstellt werden."},
        {"PROFILE_ERRM_FILE_READ_ERROR", "Die Profilanalysedatei konnte nicht gelesen werden."},
        {"PROFILE_ERRM_FILE_SAVE_ERROR", "Die Profilanalysedatei konnte nicht gespeichert werden."},
        {"PROFILE_ERRM_BAD_START_DATE", "Das angegebene Startdatum muss im Format 'JJJJ-MM-TT HH:MM:SS.sss' sein."},
        {"PROFILE_ERRM_BAD_END_DATE", "Das angegebene Enddatum muss im Format 'JJJJ-MM-TT HH:MM:SS.sss' sein."},

        {"SAPLUGIN_ERRM_NO_SCJSERV", "Das SQL Anywhere 12-Plug-In konnte die Bibliothek \"{0}\" nicht laden. Überprüfen Sie, ob die Datei in Ihrer SQL Anywhere-Installation vorhanden ist."},
        {"SAPLUGIN_ERRM_OLD_SC_VERSION", "Das SQL Anywhere 12-Plug-In konnte nicht geladen werden, weil die Version von Sybase Central älter ist als {0}."},

        // SERVER

        {"SERVER_WARN_SERVER_NEWER_THAN_PLUGIN", "Sie haben eine Verbindung mit einer Datenbank auf einem Server der Version {0} mit dem SQL Anywhere Plug-In der Version {1} eingerichtet. Einige Funktionen stehen möglicherweise nicht zur Verfügung."},

        {"SERVER_ERRM_START_DATABASE_FAILED", "Die Datenbank konnte auf dem Server nicht gestartet werden."},
        {"SERVER_ERRM_LOAD_OPTIONS_FAILED", "Die Optionen des Servers konnten nicht geladen werden."},
        {"SERVER_ERRM_SAVE_OPTIONS_FAILED", "Die Optionen des Servers konnten nicht gespeichert werden."},
        {"SERVER_ERRM_QUITTING_TIME_INVALID", "Sie müssen die Zeit im Format 'jjjj-mm-tt hh:mm:ss' angeben."},
        {"SERVER_ERRM_NO_REQUEST_CHOSEN", "Sie müssen zumindest einen Anforderungstyp zum Protokollieren angeben."},
        {"SERVER_ERRM_LOG_FILE_NAME_EMPTY", "Sie müssen einen Logdateinamen angeben, wenn die Protokollierung aktiviert wird."},
        {"SERVER_ERRM_LOG_FILE_SIZE", "Die maximale Logdateigröße muss größer als 0 sein."},
        {"SERVER_ERRM_LOG_FILES", "Die Mindestanzahl von Logdateien muss größer als 0 sein."},
        {"SERVER_ERRM_START_DATABASE_NOT_PERMITTED_ALT_SERVER_NAME", "Sie können auf diesem Server keine Datenbank starten, weil die Verbindung zum Server mit einem alternativen Servernamen hergestellt wurde."},
        {"SERVER_ERRM_STOP_DATABASE_NOT_PERMITTED_ALT_SERVER_NAME", "Sie können auf diesem Server keine Datenbank stoppen, weil die Verbindung zum Server mit einem alternativen Servernamen hergestellt wurde."},
        {"SERVER_ERRM_CREATE_DATABASE_NOT_PERMITTED_ALT_SERVER_NAME", "Sie können auf diesem Server keine Datenbank erstellen, weil die Verbindung zum Server mit einem alternativen Servernamen hergestellt wurde."},
        {"SERVER_ERRM_ERASE_DATABASE_NOT_PERMITTED_ALT_SERVER_NAME", "Sie können auf diesem Server keine Datenbank löschen, weil die Verbindung zum Server mit einem alternativen Servernamen hergestellt wurde."},
        {"SERVER_WINT_SECURE_FEATURE_KEY_REQUIRED", "Secure Feature Key Required"},
        {"SERVER_QUES_SECURE_FEATURE_KEY", "Sybase Central is attempting to use a secured (disabled) feature. To re-enable all secured features for this connection, please specify the server's secure feature key."},
        {"SERVER_ERRM_SECURE_FEATURE_KEY_INCORRECT", "The secure feature key as specified is incorrect. Please try again."},
        {"SERVER_ERRM_SECURE_FEATURE_KEY_EMPTY", "You must specify the server's secure feature key."},
        {"SERVER_ERRM_CREATE_DATABASE_NOT_PERMITTED_CLOUD_SERVER", "You cannot create a database on this server because the server is running in a cloud."},
        {"SERVER_ERRM_START_DATABASE_NOT_SUPPORTED_USE_CLOUD_CONSOLE", "You cannot use Sybase Central to start a database on a cloud server. You must use either the Cloud Console or the Cloud Command utility (dbcloudcmd)."},

        // CONNECTED USER

        {"CONNUSER_INFO_REFRESHING", "Verbindungen werden aktualisiert"},
        {"CONNUSER_QUES_DISCONNECT", "Sollen die ausgewählten Verbindungen getrennt werden?"},

        // DATABASE

        {"DATABASE_QUES_CONFIRM_STOP_DATABASE", "Wollen Sie die Datenbank '{0}' trotz bestehender Verbindungen stoppen?"},
        {"DATABASE_QUES_UNLOAD_UNSUPPORTED_DATABASE", "Sie versuchen, sich mit einer Datenbank der Version {0} zu verbinden, die auf einem Server der Version {1} läuft. Damit Sybase Central diese Datenbank benutzen kann, muss sie entladen und in eine neue Datenbank geladen werden (Sybase Central unterstützt aber nur Datenbanken, die mit Software der Version 10 aufwärts erstellt wurden).\n\nDer Assistent zum Entladen der Datenbank kann Sie schrittweise durch diesen Vorgang führen. Sybase Central stoppt dann die Verbindung zu dieser Datenbank.\n\nWollen Sie diese Datenbank jetzt entladen und neu laden? (Wenn nicht, wird Sybase Central die Verbindung zu dieser Datenbank jetzt trennen.)"},
        {"DATABASE_QUES_START_LOGGING_DATABASE_CHANGES", "Möchten Sie mit der Protokollierung der Datenbankänderungen in einer Datei beginnen?"},
        {"DATABASE_QUES_STOP_LOGGING_DATABASE_CHANGES", "Möchten Sie die Protokollierung der Datenbankänderungen in der Datei '{0}' beenden?"},
        {"DATABASE_ERRM_CANT_UNLOAD_UNSUPPORTED_DATABASE", "Sie versuchen, sich mit einer Datenbank der Version {0} zu verbinden, die auf einem Server der Version {1} auf einem anderen Computer läuft. Damit Sybase Central diese Datenbank benutzen kann, muss sie entladen und in eine neue Datenbank geladen werden (Sybase Central unterstützt aber nur Datenbanken, die mit Software der Version 10 aufwärts erstellt wurden).\n\nDer Assistent Datenbank entladen kann Sie schrittweise durch diesen Vorgang führen, aber die Datenbankdateien müssen sich auf diesem Computer befinden. Um diese Datenbank zu entladen, kopieren Sie die Datenbankdateien auf diesen Computer und rufen dann den Assistenten Datenbank entladen auf. \n\nSybase Central trennt jetzt die Verbindung zu dieser Datenbank."},
        {"DATABASE_ERRM_ALREADY_CONNECTED", "Sie sind mit dieser Datenbank bereits verbunden."},
        {"DATABASE_ERRM_DATABASE_NOT_SA", "Diese Datenbank ist keine SQL Anywhere-Datenbank. Das SQL Anywhere-Plug-In unterstützt nur SQL Anywhere-Datenbanken."},
        {"DATABASE_ERRM_CANT_OBTAIN_DATABASE_INFO", "Die für die Anzeige in Sybase Central erforderlichen Informationen konnten nicht bezogen werden."},
        {"DATABASE_ERRM_RUNTIME_NOT_SUPPORTED", "Sybase Central kann sich nicht mit einer Datenbank auf einem Runtime-Server verbinden. Starten Sie die Datenbank auf einem Personal Server oder einem Netzwerkserver."},
        {"DATABASE_ERRM_DATABASE_TOO_OLD", "Sybase Central kann zu dieser Datenbank keine Verbindung aufnehmen, weil sie älter als Version 5 ist."},
        {"DATABASE_ERRM_CONNECTION_CLOSED", "Sybase Central hat festgestellt, dass die Verbindung zur Datenbank '{0}' geschlossen wurde. Dies kann vorkommen, wenn ein Zeitlimit der Verbindung abläuft oder der Server heruntergefahren wird.\n\nDie Verbindung wird gelöscht."},
        {"DATABASE_ERRM_QUATERNARY_INCOMPATIBLE", "Wenn Sie die Einstellung 'Quaternär' für die Berücksichtigung der Satzzeichen verwenden wollen, müssen Sie für die Berücksichtigung von Groß-/Kleinschreibung und Akzenten eine andere Option als 'Ignorieren' wählen."},
        {"DATABASE_ERRM_GET_AUDIT_FAILED", "Beim Abrufen von Auditing-Einstellungen ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_SET_AUDIT_FAILED", "Beim Festlegen der Auditing-Einstellungen ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_GET_AUDIT_TYPES_FAILED", "Sie müssen mindestens einen Informationstyp für das Auditing auswählen."},
        {"DATABASE_ERRM_LOAD_CHECKPOINT_URGENCY_FAILED", "Die Checkpoint-Dringlichkeit der Datenbank konnte nicht ermittelt werden."},
        {"DATABASE_ERRM_LOAD_RECOVERY_URGENCY_FAILED", "Die Wiederherstellungs-Dringlichkeit der Datenbank konnte nicht ermittelt werden."},
        {"DATABASE_ERRM_PUBLISHER_EMPTY", "Sie müssen einen Publikationseigentümer angeben."},
        {"DATABASE_ERRM_CONSOLIDATED_USER_EMPTY", "Sie müssen einen konsolidierten Benutzer angeben."},
        {"DATABASE_ERRM_START_PROFILING_FAILED", "Beim Beginn der Datenbankprofilerstellung ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_STOP_PROFILING_FAILED", "Beim Beenden der Datenbankprofilerstellung ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_DELETE_TRACING_DATA_FAILED", "Beim Löschen von Protokollierungsdaten ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_REFRESH_TRACING_DATA_FAILED", "Beim Aktualisieren von Protokollierungsdaten ist ein Fehler aufgetreten. Die Protokollierungsdatenbank wird geschlossen."},
        {"DATABASE_ERRM_RESET_PROFILING_FAILED", "Beim Zurücksetzen der Datenbankprofilerstellungsinformationen ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_CLEAR_PROFILING_FAILED", "Beim Löschen der Datenbankprofilerstellungsinformationen ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_LOG_FILE_NAME_EMPTY", "Sie müssen einen Profil-Logdateinamen angeben, wenn die Anzeige von einer Profilerstellungslogdatei aktiviert ist."},
        {"DATABASE_ERRM_LOG_FILE_NOT_EXISTING", "Sie müssen eine bestehende Profil-Logdatei angeben, wenn die Anzeige von einer Profilerstellungslogdatei aktiviert ist."},
        {"DATABASE_ERRM_BLOG_FILE_NAME_EMPTY", "Sie müssen einen Profil-Logdateinamen angeben, wenn Grundlinien-Vergleich aktiviert ist."},
        {"DATABASE_ERRM_BLOG_FILE_NOT_EXISTING", "Sie müssen eine bestehende Profil-Logdatei angeben, wenn Grundlinien-Vergleich aktiviert ist."},
        {"DATABASE_ERRM_SAVE_FILE_NAME_EMPTY", "Sie müssen einen Profil-Logdateinamen zum Speichern der Profilerstellungsinformationen angeben."},
        {"DATABASE_ERRM_USER_ID_EMPTY", "Sie müssen eine Benutzer-ID angeben, wenn Benutzer-ID-Verbindungsprofilerstellung aktiviert ist."},
        {"DATABASE_ERRM_DEADLOCK_SET_FAIL", "Beim Sammeln von Deadlock-Informationen ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_DEADLOCK_CLEAR_FAIL", "Beim Löschen von Deadlock-Informationen ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_DEADLOCK_READ_FAIL", "Beim Abrufen von Deadlock-Sammlungseinstellungen ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_CONNECT_TRACING_FAIL", "Bei der Verbindungsaufnahme zur Protokollierung ist ein Fehler aufgetreten. Wenn Sie eine Firewall auf diesem Computer ausführen, könnte sie die Verbindung mit der Datenbank behindern, bei der Sie ein Profil erstellen."},
        {"DATABASE_ERRM_CONNECT_TRACING_FAIL_1372", "Bei der Verbindungsaufnahme zur Protokollierung ist ein Fehler aufgetreten. Der Server für die Datenbank, für die ein Profil erstellt wird, muss mit der TCP/IP-Protokolloption gestartet werden."},
        {"DATABASE_ERRM_DISCONNECT_TRACING_FAIL", "Beim Abbruch der Protokollierung ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_GET_TRACING_INFO_FAIL", "Beim Sammeln von Protokollierungsinformationen ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_CLEAR_TRACING_LEVELS_FAILED", "Beim Löschen von Protokollierungsstufen ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_DETACH_TRACING_FAILED", "Beim Lösen der Protokollierung ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_COMMIT_FAILED", "Beim Festschreiben ist ein Fehler aufgetreten."},
        {"DATABASE_ERRM_OBJECT_NOT_FOUND", "Das Objekt '{0}' konnte nicht gefunden werden."},

        {"DATABASE_ERRM_CLOUD_FILE_NAME_CONTAINS_DIRECTORY", "The specified file name contains a directory. You must specify a file name without a directory because you are creating a database in a cloud."},

        // Table Lock Status Page

        {"TABLELOCK_INFO_REFRESHING", "Sperren werden aktualisiert"},

        // TABLE

        {"TABLE_WINT_VALIDATING_TABLE", "'{0}' wird validiert"},
        {"TABLE_WINT_REORGANIZING", "Tabelle '{0}' wird reorganisiert"},
        {"TABLE_WINT_CALCULATING_NUMBER_OF_ROWS", "Anzahl der Zeilen wird berechnet"},
        {"TABLE_INFO_VALIDATE_SUCCESS", "Die Tabelle '{0}' wurde validiert. Keine Fehler gefunden."},
        {"TABLE_QUES_GRANT_PERMS_TABLE_USER", "Dem Benutzer '{1}' Berechtigungen für Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_TABLE_GROUP", "Der Gruppe '{1}' Berechtigungen für Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_TABLE_PUBLISHER", "Dem Publikationseigentümer '{1}' Berechtigungen für Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_TABLE_REMOTE", "Dem entfernten Benutzer '{1}' Berechtigungen für Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_TABLE_CONSOLIDATED", "Dem konsolidierten Benutzer '{1}' Berechtigungen für Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_GBLTEMP_USER", "Dem Benutzer '{1}' Berechtigungen für die globale temporäre Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_GBLTEMP_GROUP", "Der Gruppe '{1}' Berechtigungen für die globale temporäre Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_GBLTEMP_PUBLISHER", "Dem Publikationseigentümer '{1}' Berechtigungen für die globale temporäre Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_GBLTEMP_REMOTE", "Dem entfernten Benutzer '{1}' Berechtigungen für die globale temporäre Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_GBLTEMP_CONSOLIDATED", "Dem konsolidierten Benutzer '{1}' Berechtigungen für die globale temporäre Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_PROXY_USER", "Dem Benutzer '{1}' Berechtigungen für Proxy-Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_PROXY_GROUP", "Der Gruppe '{1}' Berechtigungen für Proxy-Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_PROXY_PUBLISHER", "Dem Publikationseigentümer '{1}' Berechtigungen für Proxy-Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_PROXY_REMOTE", "Dem entfernten Benutzer '{1}' Berechtigungen für Proxy-Tabelle '{0}' erteilen?"},
        {"TABLE_QUES_GRANT_PERMS_PROXY_CONSOLIDATED", "Dem konsolidierten Benutzer '{1}' Berechtigungen für Proxy-Tabelle '{0}' erteilen?"},
        {"TABLE_WARN_OBJECTS_NOT_COPIED", "Nur die Spalten und Primärschlüssel der folgenden Tabellen werden in die Zwischenablage kopiert. Alle anderen, mit diesen Tabellen verbundenen Informationen, wie Fremdschlüssel, Eindeutigkeits-Integritätsregeln, Indizes, Trigger, Berechtigungen und Tabellendaten werden nicht in die Zwischenablage kopiert und gelöscht, wenn Sie fortfahren."},
        {"TABLE_ERRM_LOAD_SET_FAILED", "Die Gruppe von Tabellen konnte aus der Datenbank nicht geladen werden."},
        {"TABLE_ERRM_TABLE_NAME_EMPTY", "Sie müssen einen Tabellennamen eingeben."},
        {"TABLE_ERRM_NAME_AND_OWNER_EXISTS_TABLE", "Eine Tabelle mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"TABLE_ERRM_NAME_AND_OWNER_EXISTS_GBLTEMP", "Eine globale temporäre Tabelle mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"TABLE_ERRM_NAME_AND_OWNER_EXISTS_PROXY", "Eine Proxy-Tabelle mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"TABLE_ERRM_NO_INDEXES_ON_TABLE", "Sie können den Clustered-Index dieser Tabelle nicht definieren, weil sie keine Indizes hat."},
        {"TABLE_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS", "Sie müssen einen Fremdserver oder einen Verzeichniszugriffsserver erstellen, bevor Sie eine Proxy-Tabelle erstellen können."},

        // TABLECOLUMN

        {"COLUMN_ERRM_NAME_EMPTY", "Sie müssen einen Spaltennamen eingeben."},
        {"COLUMN_ERRM_NAME_EXISTS", "Eine Tabelle mit dem angegebenen Namen ist bereits vorhanden."},
        {"COLUMN_ERRM_DATATYPE_EMPTY", "Sie müssen einen Datentyp angeben."},

        // CONSTRAINT

        {"CONSTRAINT_ERRM_NAME_EMPTY", "Sie müssen einen Namen für die Integritätsregel angeben."},
        {"CONSTRAINT_ERRM_NAME_EXISTS_PRIMARY_KEY", "Eine Primärschlüssel-Integritätsregel mit dem angegebenen Namen ist für diese Tabelle bereits vorhanden."},
        {"CONSTRAINT_ERRM_NAME_EXISTS_FOREIGN_KEY", "Eine Fremdschlüssel-Integritätsregel mit dem angegebenen Namen ist für diese Tabelle bereits vorhanden."},
        {"CONSTRAINT_ERRM_NAME_EXISTS_UNIQUE_CONSTRAINT", "Eine Eindeutigkeits-Integritätsregel mit dem angegebenen Namen ist für diese Tabelle bereits vorhanden."},

        // PRIMARY KEY

        {"PKEY_WINT_CREATING_PRIMARY_KEY", "Primärschlüssel wird erstellt"},
        {"PKEY_ERRM_NO_COLUMNS", "Sie können keine Primärschlüssel-Integritätsregel für diese Tabelle erstellen, weil Sie keine Spalten festgelegt haben."},
        {"PKEY_ERRM_NO_CANDIDATE_COLUMNS", "Sie können keine Primärschlüssel-Integritätsregel für diese Tabelle erstellen, weil alle ihre Spalten entweder Nullwerte zulassen oder räumliche Datentypen aufweisen. (Spalten in einer Primärschlüssel-Integritätsregel dürfen keine Nullwerte zulassen und dürfen keine räumlichen Datentypen haben.)"},

        // FOREIGN KEY

        {"FKEY_WINT_CREATING_FOREIGN_KEY", "Fremdschlüssel wird erstellt"},
        {"FKEY_ERRM_LOAD_SET_FAILED", "Die Gruppe von Fremdschlüsseln konnte aus der Datenbank nicht geladen werden."},
        {"FKEY_ERRM_NO_PKEY_OR_UNIQUE_CONSTRAINTS", "Sie können keinen Fremdschlüssel erstellen, der diese Tabelle referenziert, da sie keinen Primärschlüssel und keine Eindeutigkeits-Integritätsregel hat."},
        {"FKEY_ERRM_GLOBAL_TEMPORARY_DELETE_ROWS", "Sie können keinen Fremdschlüssel für eine globale temporäre Tabelle erstellen, für die eine Commit-Aktion zum Löschen von Zeilen vorhanden ist."},

        // UNIQUE CONSTRAINT

        {"UNIQUE_WINT_CREATING_UNIQUE_CONSTRAINT", "Eindeutigkeits-Integritätsregel wird erstellt"},
        {"UNIQUE_ERRM_NO_CANDIDATE_COLUMNS", "Sie können keine Eindeutigkeits-Integritätsregel für diese Tabelle erstellen, weil alle ihre Spalten entweder Nullwerte zulassen oder räumliche Datentypen aufweisen. (Spalten in einer Eindeutigkeits-Integritätsregel dürfen keine Nullwerte zulassen und dürfen keine räumlichen Datentypen haben.)"},

        // CHECK CONSTRAINT

        {"CHECK_ERRM_NAME_EMPTY", "Sie müssen einen Namen für die Prüf-Integritätsregel angeben."},
        {"CHECK_ERRM_NAME_EXISTS_TABLE_CHECK", "Eine Tabellen-Prüf-Integritätsregel mit dem angegebenen Namen ist für diese Tabelle bereits vorhanden."},
        {"CHECK_ERRM_NAME_EXISTS_COLUMN_CHECK", "Eine Spalten-Prüf-Integritätsregel mit dem angegebenen Namen ist für diese Tabelle bereits vorhanden."},

        // VIEW

        {"VIEW_WINT_REFRESHING_DATA_SINGLE", "'{0}' wird aktualisiert"},
        {"VIEW_WINT_REFRESHING_DATA_MULTIPLE", "Materialisierte Ansichten werden aktualisiert"},
        {"VIEW_WINT_TRUNCATING_DATA", "'{0}' wird gekürzt"},
        {"VIEW_WINT_VALIDATING_MATVIEW", "'{0}' wird validiert"},
        {"VIEW_WINT_REORGANIZING", "Materialisierte Ansicht '{0}' wird reorganisiert"},
        {"VIEW_WINT_CALCULATING_NUMBER_OF_ROWS", "Anzahl der Zeilen wird berechnet"},
        {"VIEW_INFO_VALIDATE_SUCCESS", "Die materialisierte Ansicht '{0}' wurde validiert. Keine Fehler gefunden."},
        {"VIEW_QUES_CONFIRM_SAVE_VIEW", "Wollen Sie die Änderungen in der Ansicht '{0}' speichern?"},
        {"VIEW_QUES_CONFIRM_SAVE_MATVIEW", "Wollen Sie die Änderungen in der materialisierten Ansicht '{0}' speichern?"},
        {"VIEW_QUES_CONFIRM_REVERT_VIEW", "Wollen Sie die Änderungen in der Ansicht '{0}' wirklich verwerfen?"},
        {"VIEW_QUES_CONFIRM_REVERT_MATVIEW", "Wollen Sie die Änderungen in der materialisierten Ansicht '{0}' wirklich verwerfen?"},
        {"VIEW_QUES_CONFIRM_DISCARD_OUT_OF_DATE_VIEW", "Die Ansicht '{0}' wurde in der Datenbank gespeichert. Dieser Editor enthält aber noch nicht gespeicherte Änderungen. Wollen Sie den Inhalt dieses Editors verwerfen und mit der derzeit in der Datenbank definierten Ansicht ersetzen?"},
        {"VIEW_QUES_CONFIRM_DISCARD_OUT_OF_DATE_MATVIEW", "Die materialisierte Ansicht '{0}' wurde in der Datenbank gespeichert. Dieser Editor enthält aber noch nicht gespeicherte Änderungen. Wollen Sie den Inhalt dieses Editors verwerfen und mit der derzeit in der Datenbank definierten materialisierten Ansicht ersetzen?"},
        {"VIEW_QUES_GRANT_PERMS_VIEW_USER", "Dem Benutzer '{1}'  Berechtigungen für Ansicht '{0}' erteilen?"},
        {"VIEW_QUES_GRANT_PERMS_VIEW_GROUP", "Der Gruppe '{1}'  Berechtigungen für Ansicht '{0}' erteilen?"},
        {"VIEW_QUES_GRANT_PERMS_VIEW_PUBLISHER", "Dem Publikationseigentümer '{1}' Berechtigungen für Ansicht '{0}' erteilen?"},
        {"VIEW_QUES_GRANT_PERMS_VIEW_REMOTE", "Dem entfernten Benutzer '{1}' Berechtigungen für Ansicht '{0}' erteilen?"},
        {"VIEW_QUES_GRANT_PERMS_VIEW_CONSOLIDATED", "Dem konsolidierten Benutzer '{1}' Berechtigungen für Ansicht '{0}' erteilen?"},
        {"VIEW_QUES_GRANT_PERMS_MATVIEW_USER", "Dem Benutzer '{1}' Berechtigungen für materialisierte Ansicht '{0}' erteilen?"},
        {"VIEW_QUES_GRANT_PERMS_MATVIEW_GROUP", "Der Gruppe '{1}' Berechtigungen für materialisierte Ansicht '{0}' erteilen?"},
        {"VIEW_QUES_GRANT_PERMS_MATVIEW_PUBLISHER", "Dem Publikationseigentümer '{1}' Berechtigungen für materialisierte Ansicht '{0}' erteilen?"},
        {"VIEW_QUES_GRANT_PERMS_MATVIEW_REMOTE", "Dem entfernten Benutzer '{1}' Berechtigungen für materialisierte Ansicht '{0}' erteilen?"},
        {"VIEW_QUES_GRANT_PERMS_MATVIEW_CONSOLIDATED", "Dem konsolidierten Benutzer '{1}' Berechtigungen für materialisierte Ansicht '{0}' erteilen?"},
        {"VIEW_WARN_OBJECTS_NOT_COPIED", "Die mit den folgenden Ansichten verbundenen Berechtigungen werden nicht in die Zwischenablage kopiert und gelöscht, wenn Sie fortsetzen."},
        {"VIEW_ERRM_NAME_AND_OWNER_EXISTS_VIEW", "Eine Ansicht mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"VIEW_ERRM_NAME_AND_OWNER_EXISTS_MATVIEW", "Eine materialisierte Ansicht mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"VIEW_ERRM_NO_INDEXES_ON_VIEW", "Sie können den Clustered-Index dieser Ansicht nicht definieren, weil sie keine Indizes hat."},

        // INDEX

        {"INDEX_WINT_CREATING_INDEX", "Index wird erstellt"},
        {"INDEX_WINT_VALIDATING_INDEX", "'{0}' wird validiert"},
        {"INDEX_WINT_REBUILDING_INDEX", "'{0}' wird neu erstellt"},
        {"INDEX_WINT_REORGANIZING", "Index '{0}' wird reorganisiert"},
        {"INDEX_INFO_VALIDATE_SUCCESS", "Der Index '{0}' wurde validiert. Keine Fehler gefunden."},
        {"INDEX_INFO_REBUILD_SUCCESS", "Der Index '{0}' wurde erfolgreich neu erstellt."},
        {"INDEX_ERRM_NAME_EMPTY", "Sie müssen einen Indexnamen angeben."},
        {"INDEX_ERRM_NAME_EXISTS", "Ein Index mit dem angegebenen Namen ist für diese Tabelle bereits vorhanden."},
        {"INDEX_ERRM_MATVIEW_NOT_VALID", "Sie können für eine deaktivierte materialisierte Ansicht keinen Index erstellen."},
        {"INDEX_ERRM_NO_CANDIDATE_COLUMNS_TABLE", "Sie können keinen Index für diese Tabelle erstellen, weil alle ihre Spalten räumliche Datentypen aufweisen, für die keine SRID (ID des räumlichen Bezugssystems) definiert ist."},
        {"INDEX_ERRM_NO_CANDIDATE_COLUMNS_MATVIEW", "Sie können keinen Index für diese materialisierte Ansicht erstellen, weil alle ihre Spalten räumliche Datentypen aufweisen, für die keine SRID (ID des räumlichen Bezugssystems) definiert ist."},

        // TEXT INDEX

        {"TXTINDEX_WINT_CREATING_TEXT_INDEX", "Textindex wird erstellt"},
        {"TXTINDEX_WINT_VALIDATING_TEXT_INDEX", "'{0}' wird validiert"},
        {"TXTINDEX_WINT_REFRESHING_DATA", "'{0}' wird aktualisiert"},
        {"TXTINDEX_WINT_TRUNCATING_DATA", "'{0}' wird gekürzt"},
        {"TXTINDEX_INFO_VALIDATE_SUCCESS", "Der Textindex '{0}' wurde validiert. Keine Fehler wurden gemeldet."},
        {"TXTINDEX_ERRM_NAME_EMPTY", "Sie müssen einen Textindexnamen eingeben."},
        {"TXTINDEX_ERRM_NAME_EXISTS", "Ein Textindex mit dem angegebenen Namen ist für diese Tabelle bereits vorhanden."},
        {"TXTINDEX_ERRM_INTERVAL_EMPTY", "Sie müssen ein Aktualisierungsintervall eingeben"},

        {"TXTCONFIG_ERRM_NAME_AND_OWNER_EXISTS", "Ein Textkonfigurationsobjekt mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"TXTCONFIG_ERRM_FUNCTION_AND_LIBRARY_NAME_EMPTY", "Sie müssen eine Funktion und einen Bibliotheksnamen angeben."},
        {"TXTCONFIG_NOTE_EXTERNAL_FUNCTION_AND_LIBRARY_FORMAT", "Hinweis: Die Funktion und die Bibliothek müssen in der Form 'Funktionsname@Bibliotheksdateiname' angegeben werden. Wenn Sie auf Windows- und UNIX-Plattformen andere Funktions- und Bibliotheksnamen verwenden möchten, können Sie sie in der Form 'Funktionsname@Bibliotheksdateiname.dll;UNIX:Funktionsname@Bibliotheksdateiname.so' angeben."},

        // TRIGGER

        {"TRIGGER_QUES_CONFIRM_SAVE", "Wollen Sie die Änderungen im Trigger '{0}' speichern?"},
        {"TRIGGER_QUES_CONFIRM_REVERT", "Wollen Sie die Änderungen im Trigger '{0}' wirklich verwerfen?"},
        {"TRIGGER_QUES_CONFIRM_TRANSLATE", "Durch Übersetzen des Triggers '{0}' gehen die aktuellen Änderungen verloren. Fortsetzen?"},
        {"TRIGGER_QUES_CONFIRM_DISCARD_OUT_OF_DATE", "Der Trigger '{0}' wurde in der Datenbank gespeichert. Dieser Editor enthält aber noch nicht gespeicherte Änderungen. Wollen Sie den Inhalt dieses Editors verwerfen und mit dem derzeit in der Datenbank definierten Trigger ersetzen?"},
        {"TRIGGER_ERRM_NAME_EXISTS", "Ein Trigger mit dem angegebenen Namen ist für diese Tabelle bereits vorhanden."},
        {"TRIGGER_ERRM_VIEW_NOT_VALID", "Sie können keinen Trigger für eine ungültige oder deaktivierte Ansicht erstellen."},

        // PROCEDURES AND FUNCTIONS

        {"PROC_QUES_CONFIRM_SAVE_PROC", "Wollen Sie die Änderungen in der Prozedur '{0}' speichern?"},
        {"PROC_QUES_CONFIRM_SAVE_FUNC", "Wollen Sie die Änderungen in der Funktion '{0}' speichern?"},
        {"PROC_QUES_CONFIRM_SAVE_REMPROC", "Wollen Sie die Änderungen in der entfernten Prozedur '{0}' speichern?"},
        {"PROC_QUES_CONFIRM_REVERT_PROC", "Wollen Sie die Änderungen in der Prozedur '{0}' wirklich verwerfen?"},
        {"PROC_QUES_CONFIRM_REVERT_FUNC", "Wollen Sie die Änderungen in der Funktion '{0}' wirklich verwerfen?"},
        {"PROC_QUES_CONFIRM_REVERT_REMPROC", "Wollen Sie die Änderungen in der entfernten Prozedur '{0}' wirklich verwerfen?"},
        {"PROC_QUES_CONFIRM_TRANSLATE_PROC", "Durch das Konvertieren der Prozedur '{0}' gehen die aktuellen Änderungen verloren. Fortsetzen?"},
        {"PROC_QUES_CONFIRM_TRANSLATE_FUNC", "Durch das Konvertieren der Funktion '{0}' gehen die aktuellen Änderungen verloren. Fortsetzen?"},
        {"PROC_QUES_CONFIRM_TRANSLATE_REMPROC", "Durch das Konvertieren der entfernten Prozedur '{0}' gehen die aktuellen Änderungen verloren. Fortsetzen?"},
        {"PROC_QUES_CONFIRM_DISCARD_OUT_OF_DATE_PROC", "Die Prozedur '{0}' wurde in der Datenbank gespeichert. Dieser Editor enthält aber noch nicht gespeicherte Änderungen. Wollen Sie den Inhalt dieses Editors verwerfen und mit der derzeit in der Datenbank definierten Prozedur ersetzen?"},
        {"PROC_QUES_CONFIRM_DISCARD_OUT_OF_DATE_FUNC", "Die Funktion '{0}' wurde in der Datenbank gespeichert. Dieser Editor enthält aber noch nicht gespeicherte Änderungen. Wollen Sie den Inhalt dieses Editors verwerfen und mit der derzeit in der Datenbank definierten Funktion ersetzen?"},
        {"PROC_QUES_CONFIRM_DISCARD_OUT_OF_DATE_REMPROC", "Die entfernte Prozedur '{0}' wurde in der Datenbank gespeichert. Dieser Editor enthält aber noch nicht gespeicherte Änderungen. Wollen Sie den Inhalt dieses Editors verwerfen und mit der derzeit in der Datenbank definierten entfernten Prozedur ersetzen?"},
        {"PROC_QUES_GRANT_PERMS_PROC_USER", "Berechtigungen für Prozedur '{0}' dem Benutzer '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_PROC_GROUP", "Berechtigungen für Prozedur '{0}' der Gruppe '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_PROC_PUBLISHER", "Berechtigungen für Prozedur '{0}' dem Publikationseigentümer '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_PROC_REMOTE", "Berechtigungen für Prozedur '{0}' dem entfernten Benutzer '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_PROC_CONSOLIDATED", "Berechtigungen für Prozedur '{0}' dem konsolidierten Benutzer '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_FUNC_USER", "Berechtigungen für Funktion '{0}' dem Benutzer '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_FUNC_GROUP", "Berechtigungen für Funktion '{0}' der Gruppe '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_FUNC_PUBLISHER", "Berechtigungen für Funktion '{0}' dem Publikationseigentümer '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_FUNC_REMOTE", "Berechtigungen für Funktion '{0}' dem entfernten Benutzer '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_FUNC_CONSOLIDATED", "Berechtigungen für Funktion '{0}' dem konsolidierten Benutzer '{1}' erteilen?"},

        {"PROC_QUES_GRANT_PERMS_REMPROC_USER", "Berechtigungen für entfernte Prozedur '{0}' dem Benutzer '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_REMPROC_GROUP", "Berechtigungen für entfernte Prozedur '{0}' der Gruppe '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_REMPROC_PUBLISHER", "Berechtigungen für entfernte Prozedur '{0}' dem Publikationseigentümer '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_REMPROC_REMOTE", "Berechtigungen für entfernte Prozedur '{0}' dem entfernten Benutzer '{1}' erteilen?"},
        {"PROC_QUES_GRANT_PERMS_REMPROC_CONSOLIDATED", "Berechtigungen für entfernte Prozedur '{0}' dem konsolidierten Benutzer '{1}' erteilen?"},
        {"PROC_WARN_OBJECTS_NOT_COPIED", "Die mit den folgenden Prozeduren und Funktionen verbundenen Berechtigungen werden nicht in die Zwischenablage kopiert und gelöscht, wenn Sie fortsetzen."},

        {"PROC_ERRM_NAME_AND_OWNER_EXISTS_PROCEDURE", "Eine Prozedur mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"PROC_ERRM_NAME_AND_OWNER_EXISTS_FUNCTION", "Eine Funktion mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"PROC_ERRM_NAME_AND_OWNER_EXISTS_REMOTE", "Eine entfernte Prozedur mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"PROC_ERRM_NO_REMOTE_SERVERS", "Sie müssen einen Fremdserver erstellen, bevor Sie eine entfernte Prozedur erstellen können."},

        // EVENT

        {"EVENT_INFO_REFRESHING_STATES", "Ereignisstatusdaten aktualisieren"},
        {"EVENT_QUES_CONFIRM_SAVE", "Wollen Sie die Änderungen im Ereignis '{0}' speichern?"},
        {"EVENT_QUES_CONFIRM_REVERT", "Wollen Sie die Änderungen im Ereignis '{0}' wirklich verwerfen?"},
        {"EVENT_QUES_CONFIRM_DISCARD_OUT_OF_DATE", "Das Ereignis '{0}' wurde in der Datenbank gespeichert. Dieser Editor enthält aber noch nicht gespeicherte Änderungen. Wollen Sie den Inhalt dieses Editors verwerfen und mit dem derzeit in der Datenbank definierten Ereignis ersetzen?"},
        {"EVENT_ERRM_NAME_EXISTS", "Ein Ereignis mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},

        // SCHEDULE

        {"SCHEDULE_ERRM_NAME_EXISTS", "Ein Zeitplan mit dem angegebenen Namen ist für dieses Ereignis bereits vorhanden."},
        {"SCHEDULE_ERRM_TIME_INVALID", "Sie müssen ein Zeit im Format 'hh:mm' angeben."},
        {"SCHEDULE_ERRM_TIME_OUT_OF_RANGE", "Sie müssen eine Zeitangabe zwischen 00:00 und 23:59 festlegen."},
        {"SCHEDULE_ERRM_INTERVAL_EMPTY", "Sie müssen ein Wiederholungsintervall eingeben"},
        {"SCHEDULE_ERRM_INVALID_NON_RECURRING_START", "Es kann kein einmaliger Zeitplan mit einer Startzeit in der Vergangenheit erstellt werden, da ein solcher Zeitplan nie ein Ereignis auslösen kann. Sie müssen ein Wiederholungsintervall und/oder Tage angeben oder die Startzeit auf ein Datum in der Zukunft setzen."},

        // DOMAIN

        {"DOMAIN_ERRM_NAME_EXISTS", "Eine Domäne mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},

        // SEQUENCE GENERATOR

        {"SEQUENCEGEN_QUES_GRANT_PERMS_USER", "Berechtigungen auf Sequenzgenerator '{0}' dem Benutzer '{1}' erteilen?"},
        {"SEQUENCEGEN_QUES_GRANT_PERMS_GROUP", "Berechtigungen auf Sequenzgenerator '{0}' der Gruppe '{1}' erteilen?"},
        {"SEQUENCEGEN_QUES_GRANT_PERMS_PUBLISHER", "Berechtigungen auf Sequenzgenerator '{0}' dem Publikationseigentümer '{1}' erteilen?"},
        {"SEQUENCEGEN_QUES_GRANT_PERMS_REMOTE", "Berechtigungen auf Sequenzgenerator '{0}' dem entfernten Benutzer '{1}' erteilen?"},
        {"SEQUENCEGEN_QUES_GRANT_PERMS_CONSOLIDATED", "Berechtigungen auf Sequenzgenerator '{0}' dem konsolidierten Benutzer '{1}' erteilen?"},
        {"SEQUENCEGEN_ERRM_NAME_AND_OWNER_EXISTS", "Ein Sequenzgenerator mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"SEQUENCEGEN_ERRM_INVALID_INCREMENT_VALUE", "Sie müssen einen von Null verschiedenen Inkrementwert angeben."},

        // SPATIAL REFERENCE SYSTEM

        {"SPATIALREFSYS_WINT_LOADING_PREDEFINED_SRSS", "Vordefinierte räumliche Bezugssysteme laden"},
        {"SPATIALREFSYS_WINT_SEARCHING_FOR_MATCHING_PREDEFINED_SRSS", "Suche nach Übereinstimmungen"},
        {"SPATIALREFSYS_ERRM_NAME_EMPTY", "Sie müssen einen Namen für das räumliche Bezugssystem eingeben."},
        {"SPATIALREFSYS_ERRM_NAME_EXISTS", "Ein räumliches Bezugssystem mit dem angegebenen Namen ist in der Datenbank bereits vorhanden."},
        {"SPATIALREFSYS_ERRM_SRS_ID_EMPTY", "Sie müssen eine ID für das räumliche Bezugssystem angeben."},
        {"SPATIALREFSYS_ERRM_SRS_ID_INVALID", "Sie müssen eine ID für das räumliche Bezugssystem von 1 bis 2.147.483.645 eingeben. " + '\n' + "\n" + "Um die Möglichkeit zu verringern, dass eine ID für das räumliche Bezugssystem ausgewählt wird, die von einer definierenden Behörde wie OGC oder anderen Anbietern reserviert ist, wird davon abgeraten, Nummern in den Bereichen 0-32.767 (reserviert von EPSG) oder im Bereich 2.147.483.547-2.147.483.647 (reserviert von Sybase) zu verwenden."},
        {"SPATIALREFSYS_ERRM_SRS_ID_EXISTS", "Ein räumliches Bezugssystem mit der angegebenen ID ist in dieser Datenbank bereits vorhanden."},
        {"SPATIALREFSYS_WARN_SRS_ID_RESERVED", "Um die Möglichkeit zu verringern, dass eine ID für das räumliche Bezugssystem ausgewählt wird, die von einer definierenden Behörde wie OGC oder anderen Anbietern reserviert ist, wird davon abgeraten, Nummern in den Bereichen 0-32.767 (reserviert von EPSG) oder im Bereich 2.147.483.547-2.147.483.647 (reserviert von Sybase) zu verwenden." + '\n' + "\n" + "Wollen Sie die angegebene ID für das räumliche Bezugssystem wirklich verwenden?"},
        {"SPATIALREFSYS_ERRM_ORGANIZATION_NAME_AND_ID_MISMATCH", "Sie müssen entweder sowohl den Organisationsnamen und die Organisations-Koordinatenbezugssystem-ID angeben oder beide leer lassen."},
        {"SPATIALREFSYS_ERRM_NORTH_SOUTH_RANGE_INVALID", "Die nördliche Breite muss geringer oder gleich sein wie die südliche Breite."},
        {"SPATIALREFSYS_WARN_WEST_EAST_RANGE_CROSSES_DATELINE", "Die westliche Länge ist größer als die östliche Länge. Das bedeutet, dass das räumliche Bezugssystem die internationale Datumslinie überschreitet."},

        // UNIT OF MEASURE

        {"UNITOFMEASURE_ERRM_NAME_EXISTS", "Eine Maßeinheit mit dem angegebenen Namen ist in der Datenbank bereits vorhanden."},
        {"UNITOFMEASURE_ERRM_INVALID_CONVERSION_FACTOR", "Sie müssen einen Konvertierungsfaktor größer als Null eingeben."},

        // EXTERNAL ENVIRONMENT

        {"EXTENV_INFO_NO_EXTERNAL_ENVIRONMENT_OBJECTS", "Diese externe Umgebung unterstützt keine externen Umgebungsobjekte."},
        {"EXTENV_INFO_TEST_CONFIGURATION_SUCCESSFUL", "Die externe Umgebung '{0}' ist korrekt konfiguriert."},

        // EXTERNAL ENVIRONMENT OBJECT

        {"EXTENVOBJ_ERRM_NAME_EXISTS", "Ein externes Umgebungsobjekt mit dem angegebenen Namen ist in der Datenbank bereits vorhanden."},

        // JAR FILE

        {"JARFILE_ERRM_NAME_EXISTS", "Eine JAR-Datei mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},
        {"JARFILE_ERRM_INVALID_JAR_FILE", "Die Datei '{0}' ist keine gültige JAR- oder ZIP-Datei."},

        // AUTHORIZED USER OR PUBLISHER

        {"USER_INFO_PASSWORD_WAS_UPDATED", "Kennwort wurde aktualisiert"},
        {"USER_INFO_ADD_USERS_TO_DIAGNOSTICS_GROUP", "Wenn Sie einen Benutzer zur Diagnosegruppe hinzufügen wollen, öffnen Sie die Eigenschaften des Benutzers und erteilen Sie dem Benutzer die Berechtigung 'Profil'."},
        {"USER_INFO_REMOVE_USERS_FROM_DIAGNOSTICS_GROUP", "Wenn Sie einen Benutzer aus der Diagnosegruppe entfernen wollen, öffnen Sie die Eigenschaften des Benutzers und entziehen Sie dem Benutzer die Berechtigung 'Profil'."},
        {"USER_QUES_CHANGE_CONSOLIDATED_USER", "Mit der Änderung des konsolidierten Benutzers von '{0}' auf '{1}' werden alle Subskriptionen gelöscht, die zu '{0}' gehören. Wollen Sie den konsolidierten Benutzer wirklich löschen?"},
        {"USER_QUES_REVOKE_REMOTE", "Wenn Sie einem Benutzer seinen Status als entfernter Benutzer entziehen, werden seine Subskriptionen gelöscht. Wollen Sie diesem Benutzer wirklich seinen entfernten Status entziehen?"},
        {"USER_QUES_REVOKE_CONSOLIDATED", "Wenn Sie einem Benutzer seinen Status als konsolidierter Benutzer entziehen, werden seine Subskriptionen gelöscht. Wollen Sie diesem Benutzer wirklich seinen konsolidierten Status entziehen?"},
        {"USER_QUES_GROUP_ADD_USER", "Benutzer '{0}' zur Gruppe '{1}' hinzufügen?"},
        {"USER_QUES_GROUP_ADD_GROUP", "Gruppe '{0}' zur Gruppe '{1}' hinzufügen?"},
        {"USER_QUES_GROUP_ADD_PUBLISHER", "Publikationseigentümer '{0}' zur Gruppe '{1}' hinzufügen?"},
        {"USER_QUES_GROUP_ADD_REMOTE", "Entfernten Benutzer '{0}' zur Gruppe '{1}' hinzufügen?"},
        {"USER_QUES_GROUP_ADD_CONSOLIDATED", "Konsolidierten Benutzer '{0}' zur Gruppe '{1}' hinzufügen?"},
        {"USER_QUES_CHANGE_PASSWORD", "Wollen Sie Ihr Datenbank-Kennwort jetzt ändern?"},
        {"USER_WARN_OBJECTS_NOT_COPIED", "Die mit den folgenden Benutzern und Gruppen verbundenen Berechtigungen, externen Logins und SQL Remote-Subskriptionen werden nicht in die Zwischenablage kopiert und gelöscht, wenn Sie fortsetzen."},
        {"USER_ERRM_PASSWORD_WAS_NOT_UPDATED", "Kennwort wurde nicht aktualisiert"},
        {"USER_ERRM_CREATE_FAILED", "Der Benutzer konnte in der Datenbank nicht erstellt werden."},
        {"USER_ERRM_MODIFY_FAILED", "Der Benutzer konnte in der Datenbank nicht geändert werden."},
        {"USER_ERRM_NAME_EXISTS_USER", "Ein Benutzer mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},
        {"USER_ERRM_NAME_EXISTS_GROUP", "Eine Gruppe mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},
        {"USER_ERRM_NAME_EXISTS_PUBLISHER", "Ein Publikationseigentümer mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},
        {"USER_ERRM_NAME_EXISTS_REMOTE", "Ein entfernter Benutzer mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},
        {"USER_ERRM_NAME_EXISTS_CONSOLIDATED", "Ein konsolidierter Benutzer mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},
        {"USER_ERRM_SET_REMOTE_FAILED", "Der Benutzer konnte nicht in einen entfernten Benutzer geändert werden."},
        {"USER_ERRM_CANT_SET_MULTIPLE_PUBLISHERS", "Eine Datenbank kann nur einen Publikationseigentümer haben. Wählen Sie nur einen Datenbankbenutzer."},
        {"USER_ERRM_SET_CONSOLIDATED_FAILED", "Der Benutzer konnte nicht zum konsolidierten Benutzer der Datenbank gemacht werden."},
        {"USER_ERRM_CANT_SET_MULTIPLE_CONSOLIDATEDS", "Eine Datenbank kann nur einen konsolidierten Benutzer haben. Wählen Sie nur einen Datenbankbenutzer."},

        // LOGIN POLICY

        {"LOGINPOL_ERRM_NAME_EXISTS", "Eine Login-Richtlinie mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},
        {"LOGINPOL_ERRM_INTEGER_VALUE_INVALID_ROOT_POLICY", "Der Wert für '{0}' ist ungültig. Der Wert kann eine nicht-negative Zahl oder '{1}' sein. Beachten Sie, dass leere Werte für die Root-Login-Richtlinie nicht zulässig sind."},
        {"LOGINPOL_ERRM_INTEGER_VALUE_INVALID_OTHER_POLICY", "Der Wert für '{0}' ist ungültig. Der Wert kann eine nicht-negative Zahl, '{1}' oder leer sein (wobei im letzten Fall der Wert aus der Root-Login-Richtlinie verwendet wird)."},

        // REMOTE USER

        {"SRUSER_ERRM_ADDRESS_EMPTY", "Sie müssen eine Adresse angeben."},
        {"SRUSER_ERRM_ADDRESS_EXISTS", "Die angegebene Adresse ist bereits '{0}' zugeordnet. Geben Sie eine andere Adresse an."},
        {"SRUSER_ERRM_SEND_EVERY_INVALID", "Sie müssen eine Zeitdauer im Format 'hh:mm' eingeben."},
        {"SRUSER_ERRM_SEND_EVERY_OUT_OF_RANGE", "Sie müssen eine Zeitangabe zwischen 00:00 und 23:59 festlegen."},
        {"SRUSER_ERRM_SEND_DAILY_INVALID", "Sie müssen eine Tageszeit in der Form 'hh:mm' eingeben."},
        {"SRUSER_ERRM_SEND_DAILY_OUT_OF_RANGE", "Sie müssen eine Tageszeit zwischen 00:00 und 23:59 festlegen."},

        // SQL REMOTE MESSAGE TYPE

        {"SRMSGTYPE_ERRM_NAME_EXISTS", "Ein Nachrichtentyp mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},

        // MOBILINK USER

        {"MLUSER_WARN_OBJECTS_NOT_COPIED", "Synchronisationssubskriptionen für die folgenden MobiLink-Benutzer werden nicht in die Zwischenablage kopiert und gelöscht, wenn Sie fortsetzen."},
        {"MLUSER_ERRM_NAME_EXISTS", "Ein MobiLink-Benutzer mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},

        // PUBLICATION

        {"PUB_QUES_CREATE_SYNCHRONIZATION_SUBSCRIPTION", "MobiLink-Benutzer '{0}' bei Publikation '{1}' subskribieren?"},
        {"PUB_WARN_OBJECTS_NOT_COPIED", "SQL Remote-Subskriptionen und Synchronisationssubskriptionen für folgende Publikationen werden nicht in die Zwischenablage kopiert und gelöscht, wenn Sie fortsetzen."},
        {"PUB_ERRM_NAME_EMPTY", "Sie müssen einen Publikationsnamen angeben."},
        {"PUB_ERRM_NAME_AND_OWNER_EXISTS", "Eine Publikation mit dem angegebenen Namen und Eigentümer ist in dieser Datenbank bereits vorhanden."},
        {"PUB_ERRM_NO_TABLES", "Sie müssen mindestens eine Tabelle wählen."},

        // ARTICLE

        {"ARTICLE_ERRM_ARTICLE_EXISTS", "Ein Artikel für die angegebene Tabelle ist für diese Publikation bereits vorhanden."},
        {"ARTICLE_ERRM_NO_COLUMNS", "Sie müssen mindestens eine Spalte auswählen."},

        // SQL REMOTE SUBSCRIPTION

        {"SRSUB_ERRM_NO_PUBLICATIONS", "Sie müssen eine Publikation erstellen, bevor Sie eine SQL Remote-Subskription erstellen können."},
        {"SRSUB_ERRM_NO_SQL_REMOTE_USERS", "Sie müssen einen SQL Remote-Benutzer erstellen, bevor Sie eine SQL Remote-Subskription erstellen können."},
        {"SRSUB_ERRM_SUBSCRIPTION_EXISTS", "Eine Subskription für diese Publikation existiert bereits für diesen SQL Remote-Benutzer."},

        // MOBILINK SUBSCRIPTION

        {"MLSUB_ERRM_NAME_EMPTY", "Sie müssen einen Synchronisationssubskriptionsnamen eingeben."},
        {"MLSUB_ERRM_NAME_EXISTS", "Eine Synchronisationssubskription mit dem angegebenen Namen ist in der Datenbank bereits vorhanden."},
        {"MLSUB_ERRM_NO_PUBLICATIONS", "Sie müssen eine Publikation erstellen, bevor Sie eine Synchronisationssubskription erstellen können."},
        {"MLSUB_ERRM_NO_MOBILINK_USERS", "Sie müssen einen MobiLink-Benutzer erstellen, bevor Sie eine Synchronisationssubskription erstellen können."},
        {"MLSUB_ERRM_SUBSCRIPTION_EXISTS", "Eine Subskription für diese Publikation existiert bereits für diesen MobiLink-Benutzer."},

        // SYNCHRONIZATION PROFILE

        {"SYNCPROF_ERRM_NAME_EXISTS", "Ein Synchronisationsprofil mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},

        // DBSPACE

        {"DBSPACE_QUES_GRANT_PERMS_USER", "Dem Benutzer '{1}' Berechtigungen für DBSpace '{0}' erteilen?"},
        {"DBSPACE_QUES_GRANT_PERMS_GROUP", "Der Gruppe '{1}' Berechtigungen für DBSpace '{0}' erteilen?"},
        {"DBSPACE_QUES_GRANT_PERMS_PUBLISHER", "Dem Publikationseigentümer '{1}' Berechtigungen für DBSpace '{0}' erteilen?"},
        {"DBSPACE_QUES_GRANT_PERMS_REMOTE", "Dem entfernten Benutzer '{1}' Berechtigungen für DBSpace '{0}' erteilen?"},
        {"DBSPACE_QUES_GRANT_PERMS_CONSOLIDATED", "Dem konsolidierten Benutzer '{1}' Berechtigungen für DBSpace '{0}' erteilen?"},
        {"DBSPACE_ERRM_NAME_EXISTS", "Ein DBSpace mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},
        {"DBSPACE_ERRM_FILE_NAME_EMPTY", "Sie müssen einen Dateinamen angeben."},

        {"DBSPACE_ERRM_CLOUD_FILE_NAME_CONTAINS_DIRECTORY", "The specified file name contains a directory. You must specify a file name without a directory because the database is running in a cloud."},

        // REMOTE SERVER

        {"REMSERVER_INFO_CONNECTION_SUCCESSFUL", "Verbindung erfolgreich"},
        {"REMSERVER_WARN_OBJECTS_NOT_COPIED", "Mit den folgenden Fremdservern verbundene externe Logins, Proxy-Tabellen und entfernte Prozeduren werden nicht in die Zwischenablage kopiert und gelöscht, wenn Sie fortsetzen."},
        {"REMSERVER_WARN_DELETE", "Durch das Löschen eines Fremdservers werden alle Proxy-Tabellen und entfernten Prozeduren auf diesem Server gelöscht."},
        {"REMSERVER_WARN_JDBC_DEPRECATED", "Der JDBC-Verbindungstyp ist für den Server, auf dem die Datenbank läuft, veraltet."},
        {"REMSERVER_ERRM_CONNECTION_FAILED", "Verbindung fehlgeschlagen"},
        {"REMSERVER_ERRM_NAME_EXISTS", "Ein Fremdserver mit dem angegebenen Namen ist für diese Datenbank bereits definiert."},
        {"REMSERVER_ERRM_LOAD_COLUMNS_FAILED", "Die Gruppe von Spalten konnte aus der entfernten Tabelle nicht bezogen werden."},
        {"REMSERVER_ERRM_REMOTE_PROCEDURES_NOT_SUPPORTED", "Entfernte UltraLite-Server unterstützen keine entfernten Prozeduren"},

        // DIRECTORY ACCESS SERVER

        {"DIRSERVER_WARN_OBJECTS_NOT_COPIED", "Mit den folgenden Verzeichniszugriffsservern verknüpfte externe Logins und Proxy-Tabellen werden nicht in die Zwischenablage kopiert und gelöscht, falls Sie fortfahren."},
        {"DIRSERVER_WARN_DELETE", "Durch Löschen eines Verzeichniszugriffsservers werden auch alle Proxy-Tabellen für den Server gelöscht."},
        {"DIRSERVER_ERRM_NAME_EXISTS", "Ein Verzeichniszugriffsserver mit dem angegebenen Namen ist bereits für diese Datenbank definiert."},

        // EXTERNAL LOGIN

        {"EXTLOGIN_ERRM_NO_REMOTE_OR_DIRECTORY_ACCESS_SERVERS", "Sie müssen einen Fremdserver oder Verzeichniszugriffsserver erstellen, bevor Sie ein externes Login erstellen können."},
        {"EXTLOGIN_ERRM_EXTERNAL_LOGIN_EXISTS", "Ein externes Login bei diesem Fremdserver ist für diesen Benutzer bereits vorhanden."},

        // WEB SERVICE

        {"WEBSERVICE_ERRM_NAME_EXISTS", "Ein Webdienst mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},
        {"WEBSERVICE_ERRM_SQL_STATEMENT_EMPTY", "Sie müssen eine SQL-Anweisung angeben."},

        // MAINTENANCE PLAN

        {"MAINTPLAN_WINT_SENDING_TEST_EMAIL", "Test-E-Mail wird erstellt"},
        {"MAINTPLAN_INFO_REFRESHING_STATES", "Aktualisierung der Statusdaten des Wartungsplans"},
        {"MAINTPLAN_INFO_SEND_TEST_EMAIL_SUCCESS", "Die Test-E-Mail wurde erfolgreich versendet. Prüfen Sie jetzt Ihre E-Mail."},
        {"MAINTPLAN_INFO_STARTED", "Der Wartungsplan '{0}' ist gestartet worden. Wenn er abgeschlossen ist, wird sein Bericht in der Datenbank gespeichert. Sie können den Bericht eines Wartungsplans anzeigen, indem Sie den Wartungsplan im Ordnerbereich auswählen."},
        {"MAINTPLAN_WARN_DISABLING_EVENT", "Das Ereignis '{0}' ist dem Wartungsplan '{1}' zugeordnet. Wenn Sie das Ereignis deaktivieren, kann der Wartungsplan nicht ausgeführt werden."},
        {"MAINTPLAN_WARN_MODIFYING_EVENT", "Das Ereignis '{0}' ist dem Wartungsplan '{1}' zugeordnet. Wenn Sie das Ereignis ändern, kann sich das Verhalten des Wartungsplans ebenfalls ändern."},
        {"MAINTPLAN_WARN_DELETING_EVENT", "Das Ereignis '{0}' ist dem Wartungsplan '{1}' zugeordnet. Wenn Sie das Ereignis löschen, kann der Wartungsplan nicht ausgeführt werden."},
        {"MAINTPLAN_WARN_CREATING_SCHEDULE", "Das Ereignis '{0}' ist dem Wartungsplan '{1}' zugeordnet. Wenn Sie einen neuen Zeitplan für dieses Ereignis erstellen, ändert sich der Zeitpunkt für die Ausführung des Wartungsplans."},
        {"MAINTPLAN_WARN_MODIFYING_SCHEDULE", "Das Ereignis '{0}' ist dem Wartungsplan '{1}' zugeordnet. Wenn Sie den Zeitplan ändern, ändert sich der Zeitpunkt für die Ausführung des Wartungsplans."},
        {"MAINTPLAN_WARN_DELETING_SCHEDULE", "Das Ereignis '{0}' ist dem Wartungsplan '{1}' zugeordnet. Wenn Sie den Zeitplan löschen, kann der Wartungsplan nicht automatisch ausgeführt werden."},
        {"MAINTPLAN_ERRM_NAME_EXISTS", "Ein Wartungsplan mit dem angegebenen Namen ist in dieser Datenbank bereits vorhanden."},
        {"MAINTPLAN_ERRM_REPORT_COUNT_EMPTY", "Sie müssen die Anzahl der Berichte angeben, die in der Datenbank gespeichert werden sollen."},
        {"MAINTPLAN_ERRM_REPORT_COUNT_INVALID", "Die Anzahl der Berichte muss eine positive Ganzzahl sein."},
        {"MAINTPLAN_ERRM_RECIPIENTS_EMPTY", "Sie müssen mindestens einen Empfänger angeben."},
        {"MAINTPLAN_ERRM_SMTP_SERVER_NAME_EMPTY", "Sie müssen den Namen des SMTP-Servers angeben."},
        {"MAINTPLAN_ERRM_SMTP_USER_NAME_EMPTY", "Sie müssen den Benutzernamen zur Authentifizierung angeben."},
        {"MAINTPLAN_ERRM_SMTP_PASSWORD_EMPTY", "Sie müssen das Kennwort zur Authentifizierung angeben."},
        {"MAINTPLAN_ERRM_TRUSTED_CERTIFICATES_EMPTY", "Sie müssen die vertrauenswürdigen Zertifikate für einen sicheren SMTP-Server angeben."},
        {"MAINTPLAN_ERRM_RUN_FAILED_NO_EVENT", "Der Wartungsplan konnte nicht gestartet werden, weil sein Ereignis nicht existiert."},
        {"MAINTPLAN_ERRM_RUN_FAILED_EVENT_DISABLED", "Der Wartungsplan konnte nicht gestartet werden, weil sein Ereignis deaktiviert ist."},

        ///// UNSORTED YET ////////

        {"CHKB_SEARCH_OPTION_SQL", "In S&QL suchen"},
        {"CHKB_SEARCH_OPTION_DYNAMIC", "Nach &dynamischen Eigenschaften suchen (Verbindungen, Statistiken, Sperren)"},
        {"TBLC_SQL_SEARCH_HIT_NAME", "{0}: Z {1} Sp {2}"},
        {"WINT_EDIT_CONNECTION_PROFILE", "Verbindungsprofil bearbeiten"},
        {"WINT_COLOR_CHANGE", "Neue Farbe wählen"},
        {"WINT_NEW_SQL_FILE", "Neue SQL-Datei"}
    };

}
