// Stand-in for the database server: its catalog tables, their first rows, and keeping them in step.
package catalogserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The catalog of a database: made with its first rows when the database is, and brought in line
 * with the SQLite schema after each change to tables, indexes, triggers and views.
 */
final class Catalog
{
    /**
     * The catalog. The model's queries name these tables SYS.name; each lives in the database
     * under its own name. Codes: SYSTAB.table_type 1 base table, 3 global temporary table,
     * 21 view; SYSIDX.index_category 1 primary key (index_id 0), 2 foreign key, 3 secondary
     * index, 4 unique constraint, 5 text index; SYSIDX."unique" 'Y'/'N'; SYSTAB.commit_action 'P'
     * preserve rows, 'D' delete rows, 'N' not transactional (global temporary tables), share_type 4
     * shared by all; SYSDEPENDENCY a view (dep) on a table or view (ref); SYSCONSTRAINT.constraint_type
     * 'T' table check, 'C' column check, 'P' primary key, 'F' foreign key, 'U' unique (its
     * ref_object_id is the column for 'C', the index for 'P', 'U' and 'F', itself for 'T');
     * SYSDBSPACEPERM.privilege_type 1 CREATE; authority columns 'Y' granted, 'G' with grant
     * option, 'N' not; SYSUSER.password the SHA-256 hex of the password ('' for an empty one,
     * NULL for none: no connecting). Times are text 'yyyy-mm-dd hh:mm:ss.fff'.
     */
    static final String SCHEMA = """
        CREATE TABLE SYSOBJECT (object_id INTEGER PRIMARY KEY, object_type INTEGER, status INTEGER, creation_time TEXT);
        CREATE TABLE SYSREMARK (object_id INTEGER PRIMARY KEY, remarks TEXT);
        CREATE TABLE SYSUSER (user_id INTEGER PRIMARY KEY, object_id INTEGER, user_name TEXT COLLATE NOCASE UNIQUE, password TEXT,
            login_policy_id INTEGER, password_creation_time TEXT, expire_password_on_login TEXT DEFAULT 'N',
            last_login_time TEXT, failed_logins INTEGER DEFAULT 0);
        CREATE TABLE SYSUSERAUTHORITY (user_id INTEGER, auth TEXT);
        CREATE TABLE SYSGROUP (group_id INTEGER, group_member INTEGER);
        CREATE TABLE SYSLOGINPOLICY (login_policy_id INTEGER PRIMARY KEY, login_policy_name TEXT COLLATE NOCASE);
        CREATE TABLE SYSLOGINPOLICYOPTION (login_policy_id INTEGER, login_option_name TEXT COLLATE NOCASE, login_option_value TEXT);
        CREATE TABLE SYSREMOTETYPE (type_id INTEGER PRIMARY KEY, object_id INTEGER, type_name TEXT COLLATE NOCASE, publisher_address TEXT);
        CREATE TABLE SYSREMOTEUSER (user_id INTEGER PRIMARY KEY, "consolidate" TEXT, type_id INTEGER, "address" TEXT, frequency TEXT,
            send_time TEXT, log_send INTEGER, time_sent TEXT, log_sent INTEGER, time_received TEXT, log_received INTEGER);
        CREATE TABLE SYSSUBSCRIPTION (publication_id INTEGER, user_id INTEGER, subscribe_by TEXT, created INTEGER, started INTEGER);
        CREATE TABLE SYSEXTERNLOGIN (user_id INTEGER, srvid INTEGER, remote_login TEXT);
        CREATE TABLE SYSDBSPACE (dbspace_id INTEGER PRIMARY KEY, object_id INTEGER, dbspace_name TEXT COLLATE NOCASE UNIQUE,
            file_name TEXT, page_count INTEGER);
        CREATE TABLE SYSDBSPACEPERM (dbspace_id INTEGER, grantee INTEGER, privilege_type INTEGER);
        CREATE TABLE SYSTAB (table_id INTEGER PRIMARY KEY, dbspace_id INTEGER, creator INTEGER, table_name TEXT COLLATE NOCASE,
            table_type INTEGER, object_id INTEGER, server_type INTEGER, commit_action TEXT, share_type INTEGER,
            pct_free INTEGER, "count" INTEGER DEFAULT 0, replicate TEXT DEFAULT 'N', encrypted TEXT DEFAULT 'N',
            clustered_index_id INTEGER);
        CREATE TABLE SYSDEPENDENCY (ref_object_id INTEGER, dep_object_id INTEGER);
        CREATE TABLE SYSTABCOL (table_id INTEGER, column_id INTEGER, object_id INTEGER, column_name TEXT COLLATE NOCASE,
            base_type_str TEXT, width INTEGER, scale INTEGER, nulls TEXT, "default" TEXT);
        CREATE TABLE SYSVIEW (view_object_id INTEGER PRIMARY KEY, view_def TEXT, mv_refresh_type TEXT, mv_use_in_optimization TEXT,
            mv_last_refreshed_at TEXT, mv_known_stale_at TEXT);
        CREATE TABLE SYSCONSTRAINT (constraint_id INTEGER PRIMARY KEY, constraint_name TEXT COLLATE NOCASE, constraint_type TEXT,
            table_object_id INTEGER, ref_object_id INTEGER);
        CREATE TABLE SYSCHECK (check_id INTEGER PRIMARY KEY, check_defn TEXT);
        CREATE TABLE SYSIDX (table_id INTEGER, index_id INTEGER, object_id INTEGER, dbspace_id INTEGER, index_category INTEGER,
            "unique" TEXT, index_name TEXT COLLATE NOCASE);
        CREATE TABLE SYSIDXCOL (table_id INTEGER, index_id INTEGER, sequence INTEGER, column_id INTEGER, "order" TEXT);
        CREATE TABLE SYSFKEY (foreign_table_id INTEGER, foreign_index_id INTEGER, primary_table_id INTEGER, primary_index_id INTEGER,
            check_on_commit TEXT DEFAULT 'N', nulls TEXT DEFAULT 'Y');
        CREATE TABLE SYSPROXYTAB (table_object_id INTEGER PRIMARY KEY, existing_obj TEXT, remote_location TEXT);
        CREATE TABLE SYSSERVER (srvid INTEGER PRIMARY KEY, srvname TEXT COLLATE NOCASE, srvclass TEXT, srvinfo TEXT, srvreadonly TEXT);
        CREATE TABLE SYSTEXTIDX (index_id INTEGER, sequence INTEGER, text_config_id INTEGER, refresh_type INTEGER,
            refresh_interval INTEGER, last_refresh TEXT);
        CREATE TABLE SYSTRIGGER (trigger_id INTEGER PRIMARY KEY, table_id INTEGER, object_id INTEGER, event TEXT, trigger_time TEXT,
            trigger_order INTEGER, foreign_key_id INTEGER, trigger_name TEXT COLLATE NOCASE, trigger_defn TEXT);
        CREATE TABLE SYSTABLEPERM (stable_id INTEGER, grantee INTEGER, grantor INTEGER, selectauth TEXT DEFAULT 'N',
            insertauth TEXT DEFAULT 'N', deleteauth TEXT DEFAULT 'N', updateauth TEXT DEFAULT 'N', alterauth TEXT DEFAULT 'N',
            referenceauth TEXT DEFAULT 'N');
        CREATE TABLE SYSCOLPERM (table_id INTEGER, column_id INTEGER, grantee INTEGER, grantor INTEGER, privilege_type INTEGER,
            is_grantable TEXT);
        CREATE TABLE SYSPROCEDURE (proc_id INTEGER PRIMARY KEY, creator INTEGER, object_id INTEGER, proc_name TEXT COLLATE NOCASE,
            proc_defn TEXT, srvid INTEGER);
        CREATE TABLE SYSPROCPERM (proc_id INTEGER, grantee INTEGER);
        CREATE TABLE SYSPROCPARM (proc_id INTEGER, parm_id INTEGER, parm_type INTEGER, parm_mode_in TEXT, parm_mode_out TEXT,
            domain_name TEXT, width INTEGER, scale INTEGER, parm_name TEXT COLLATE NOCASE, "default" TEXT);
        CREATE TABLE dbx_procedure_profile (proc_id INTEGER, line_num INTEGER, executions INTEGER, millisecs INTEGER);
        CREATE VIEW sa_procedure_profile AS SELECT P.proc_name AS object_name, U.user_name AS owner_name, F.line_num,
            F.executions, F.millisecs FROM dbx_procedure_profile F JOIN SYSPROCEDURE P ON P.proc_id = F.proc_id
            JOIN SYSUSER U ON U.user_id = P.creator;
        CREATE TABLE SYSSEQUENCE (object_id INTEGER PRIMARY KEY, owner INTEGER, sequence_name TEXT COLLATE NOCASE,
            start_with INTEGER, increment_by INTEGER, min_value INTEGER, max_value INTEGER, "cycle" INTEGER, "cache" INTEGER,
            current_value INTEGER);
        CREATE TABLE SYSSEQUENCEPERM (object_id INTEGER, grantee INTEGER, grantor INTEGER);
        CREATE TABLE SYSPUBLICATION (publication_id INTEGER PRIMARY KEY, object_id INTEGER, creator INTEGER,
            publication_name TEXT COLLATE NOCASE, type TEXT, sync_type TEXT);
        CREATE TABLE SYSSYNC2 (sync_id INTEGER PRIMARY KEY, type TEXT, publication_id INTEGER, progress INTEGER,
            site_name TEXT COLLATE NOCASE, "option" TEXT, server_connect TEXT, server_conn_type TEXT, last_download_time TEXT,
            last_upload_time TEXT, created INTEGER, log_sent INTEGER, generation_number INTEGER, extended_state TEXT,
            subscription_name TEXT COLLATE NOCASE, script_version TEXT);
        CREATE TABLE SYSSYNCPROFILE (profile_name TEXT PRIMARY KEY COLLATE NOCASE, profile_defn TEXT);
        CREATE TABLE SYSARTICLE (publication_id INTEGER, table_id INTEGER);
        CREATE TABLE SYSSYNCSCHEMACHANGE (table_id INTEGER PRIMARY KEY);
        CREATE TABLE dbx_filter_list (creator INTEGER);
        CREATE TABLE dbx_property (name TEXT PRIMARY KEY COLLATE NOCASE, value TEXT);
        CREATE VIEW sa_get_user_status AS SELECT user_id, last_login_time, failed_logins,
            CASE WHEN reason_locked IS NULL THEN 'N' ELSE 'Y' END AS locked, reason_locked
            FROM ( SELECT U.user_id, U.last_login_time, U.failed_logins,
                CASE WHEN P.locked = 'ON' THEN 'The login policy locks the user'
                     WHEN P.max_failed GLOB '[0-9]*' AND U.failed_logins >= CAST( P.max_failed AS INTEGER )
                     THEN 'Too many failed login attempts' END AS reason_locked
                FROM SYSUSER U LEFT JOIN ( SELECT login_policy_id,
                    MAX( CASE WHEN login_option_name = 'locked' THEN UPPER( login_option_value ) END ) AS locked,
                    MAX( CASE WHEN login_option_name = 'max_failed_login_attempts' THEN login_option_value END ) AS max_failed
                    FROM SYSLOGINPOLICYOPTION GROUP BY login_policy_id ) P ON P.login_policy_id = U.login_policy_id );
        """ + SpatialReferenceSystems.SCHEMA + Events.SCHEMA;

    /** Object types in SYSOBJECT. */
    static final int OBJ_TABLE = 1, OBJ_VIEW = 2, OBJ_COLUMN = 3, OBJ_INDEX = 4, OBJ_CONSTRAINT = 5, OBJ_TRIGGER = 6,
        OBJ_USER = 7, OBJ_DBSPACE = 8, OBJ_PROCEDURE = 9, OBJ_SEQUENCE = 10, OBJ_PUBLICATION = 11, OBJ_REMOTE_TYPE = 12;

    static final long SYS = 0, PUBLIC = 2, DBO = 3;
    static final int SYSTEM_DBSPACE = 0, TEMPORARY_DBSPACE = 127;
    static final int DEFAULT_PAGE_SIZE = 4096;
    /** The pages that a new dbspace starts with. */
    static final int NEW_DBSPACE_PAGES = 16;

    /** The names of the catalog's own tables and views, owned by SYS or dbo. */
    static final Set<String> CATALOG_NAMES = new LinkedHashSet<>();

    static {
        for( List<Sql.Tok> statement : Sql.splitStatements( Sql.lex( SCHEMA ) ) ) {
            List<Sql.Tok> w = Sql.words( statement );
            CATALOG_NAMES.add( w.get( 2 ).ident().toLowerCase() );
        }
    }

    private Catalog()
    {
    }

    static boolean isCatalogName( String name )
    {
        return CATALOG_NAMES.contains( name.toLowerCase() );
    }

    /**
     * Makes the catalog of a new database: its first user is the DBA with the given password.
     */
    static void create( Session s, String user, String password, String pageSize ) throws SQLException
    {
        if( pageSize != null && !pageSize.matches( "\\d+" ) ) throw new SQLException( "Invalid page size '" + pageSize + "'", "08W29" );
        Connection c = s.raw;
        try( Statement st = c.createStatement() ) {
            st.execute( "PRAGMA page_size = " + ( pageSize == null ? DEFAULT_PAGE_SIZE : pageSize ) );
            for( List<Sql.Tok> statement : Sql.splitStatements( Sql.lex( SCHEMA ) ) ) {
                st.execute( Sql.join( statement ) );
            }
        }
        s.update( "INSERT INTO SYSLOGINPOLICY VALUES ( 1, 'root' )" );
        s.update( "INSERT INTO SYSLOGINPOLICYOPTION VALUES ( 1, 'locked', 'OFF' ), ( 1, 'max_failed_login_attempts', 'UNLIMITED' )" );
        String[] users = { "SYS", user, "PUBLIC", "dbo" };
        for( int id = 0; id < users.length; id++ ) {
            s.update( "INSERT INTO SYSUSER ( user_id, object_id, user_name, password, login_policy_id, password_creation_time ) "
                + "VALUES ( ?, ?, ?, ?, 1, ? )", id, s.newObject( OBJ_USER ), users[id],
                id == 1 ? Session.hash( password ) : null, Session.now() );
        }
        for( String auth : new String[] { "DBA", "RESOURCE", "REMOTE DBA", "BACKUP", "VALIDATE", "PROFILE", "READFILE",
            "READCLIENTFILE", "WRITECLIENTFILE" } ) {
            s.update( "INSERT INTO SYSUSERAUTHORITY VALUES ( 1, ? )", auth );
        }
        s.update( "INSERT INTO SYSUSERAUTHORITY VALUES ( 0, 'DBA' ), ( 2, 'GROUP' ), ( 3, 'GROUP' )" );
        s.update( "INSERT INTO SYSGROUP VALUES ( 2, 1 ), ( 2, 3 )" );
        String file = s.file;
        s.update( "INSERT INTO SYSDBSPACE VALUES ( ?, ?, 'system', ?, 0 )", SYSTEM_DBSPACE, s.newObject( OBJ_DBSPACE ), file );
        s.update( "INSERT INTO SYSDBSPACE VALUES ( ?, ?, 'temporary', ?, ? )", TEMPORARY_DBSPACE, s.newObject( OBJ_DBSPACE ),
            file + ".tmp", NEW_DBSPACE_PAGES );
        s.update( "INSERT INTO SYSDBSPACEPERM VALUES ( ?, 2, 1 ), ( ?, 2, 1 )", SYSTEM_DBSPACE, TEMPORARY_DBSPACE );
        int typeId = 0;
        for( String type : new String[] { "FILE", "FTP", "HTTP", "SMTP" } ) {
            s.update( "INSERT INTO SYSREMOTETYPE VALUES ( ?, ?, ?, NULL )", typeId++, s.newObject( OBJ_REMOTE_TYPE ), type );
        }
        s.update( "INSERT INTO dbx_filter_list VALUES ( ? ), ( ? )", SYS, DBO );
        SpatialReferenceSystems.seed( s );
        s.update( "INSERT INTO dbx_property VALUES ( 'PageSize', ? )", pageSize == null ? String.valueOf( DEFAULT_PAGE_SIZE ) : pageSize );
        Map<String, Long> owners = new HashMap<>();
        for( String name : CATALOG_NAMES ) {
            owners.put( name, name.startsWith( "sys" ) ? SYS : DBO );
        }
        sync( s, owners, null );
    }

    /**
     * Brings the rows of tables, views, columns, indexes, constraints and triggers in line with
     * the SQLite schema. New tables get the owner that owners gives for their name (lower case),
     * or the current user, and the table type that types gives, or the base table type.
     */
    static void sync( Session s, Map<String, Long> owners, Map<String, Integer> types ) throws SQLException
    {
        Map<String, String> objects = new LinkedHashMap<>();
        for( Object[] row : s.rows( "SELECT name, type FROM sqlite_master WHERE type IN ( 'table', 'view' ) "
            + "AND name NOT LIKE 'sqlite!_%' ESCAPE '!' ORDER BY rowid" ) ) {
            objects.put( (String) row[0], (String) row[1] );
        }
        Set<String> present = new HashSet<>();
        for( String name : objects.keySet() ) present.add( name.toLowerCase() );
        for( Object[] row : s.rows( "SELECT table_id, table_name FROM SYSTAB" ) ) {
            if( !present.contains( ( (String) row[1] ).toLowerCase() ) ) {
                dropTable( s, (Long) row[0] );
            }
        }
        Map<String, Long> tableIds = new LinkedHashMap<>();
        for( Map.Entry<String, String> object : objects.entrySet() ) {
            String name = object.getKey();
            Long id = s.queryLong( "SELECT table_id FROM SYSTAB WHERE table_name = ?", name );
            if( id == null ) {
                boolean view = object.getValue().equals( "view" );
                Long owner = owners == null ? null : owners.get( name.toLowerCase() );
                Integer type = types == null ? null : types.get( name.toLowerCase() );
                id = s.next( "SELECT MAX( table_id ) FROM SYSTAB", 1 );
                long objectId = s.newObject( view ? OBJ_VIEW : OBJ_TABLE );
                s.update( "INSERT INTO SYSTAB ( table_id, dbspace_id, creator, table_name, table_type, object_id, server_type ) "
                    + "VALUES ( ?, 0, ?, ?, ?, ?, 1 )", id, owner == null ? s.userId : owner, name,
                    view ? 21 : type == null ? 1 : type, objectId );
                if( view ) {
                    s.update( "INSERT INTO SYSVIEW ( view_object_id, view_def ) VALUES ( ?, ( SELECT sql FROM sqlite_master WHERE name = ? ) )", objectId, name );
                }
                tableIds.put( name, id );
            } else if( !isCatalogName( name ) ) {
                tableIds.put( name, id );
            }
        }
        for( Map.Entry<String, Long> table : tableIds.entrySet() ) {
            try {
                syncColumns( s, table.getValue(), table.getKey() );
            } catch( SQLException e ) {
                // A view whose tables were dropped has no columns to read; it keeps those it had
                if( !objects.get( table.getKey() ).equals( "view" ) ) throw e;
            }
        }
        for( Map.Entry<String, Long> table : tableIds.entrySet() ) {
            if( objects.get( table.getKey() ).equals( "table" ) ) {
                syncConstraints( s, table.getValue(), table.getKey() );
            } else {
                syncTriggers( s, table.getValue(), table.getKey() );
            }
        }
    }

    /** Removes a table's rows, and those of everything that belongs to it, from the catalog. */
    static void dropTable( Session s, long tableId ) throws SQLException
    {
        Long objectId = s.queryLong( "SELECT object_id FROM SYSTAB WHERE table_id = ?", tableId );
        List<Long> objects = new ArrayList<>();
        objects.add( objectId );
        for( String sql : new String[] { "SELECT object_id FROM SYSTABCOL WHERE table_id = ?",
            "SELECT object_id FROM SYSIDX WHERE table_id = ?", "SELECT object_id FROM SYSTRIGGER WHERE table_id = ?",
            "SELECT constraint_id FROM SYSCONSTRAINT WHERE table_object_id = ( SELECT object_id FROM SYSTAB WHERE table_id = ? )" } ) {
            for( Object[] row : s.rows( sql, tableId ) ) objects.add( (Long) row[0] );
        }
        for( Long id : objects ) {
            dropObject( s, id );
        }
        s.update( "DELETE FROM SYSTEXTIDX WHERE index_id IN ( SELECT object_id FROM SYSIDX WHERE table_id = ? )", tableId );
        for( String sql : new String[] { "DELETE FROM SYSTABCOL WHERE table_id = ?", "DELETE FROM SYSIDX WHERE table_id = ?",
            "DELETE FROM SYSIDXCOL WHERE table_id = ?", "DELETE FROM SYSTRIGGER WHERE table_id = ?",
            "DELETE FROM SYSFKEY WHERE foreign_table_id = ?1 OR primary_table_id = ?1", "DELETE FROM SYSTABLEPERM WHERE stable_id = ?",
            "DELETE FROM SYSCOLPERM WHERE table_id = ?", "DELETE FROM SYSTAB WHERE table_id = ?" } ) {
            s.update( sql, tableId );
        }
        s.update( "DELETE FROM SYSVIEW WHERE view_object_id = ?", objectId );
        s.update( "DELETE FROM SYSPROXYTAB WHERE table_object_id = ?", objectId );
    }

    /** Removes the rows that every object has: SYSOBJECT, SYSREMARK, and a constraint's rows. */
    static void dropObject( Session s, long objectId ) throws SQLException
    {
        s.update( "DELETE FROM SYSOBJECT WHERE object_id = ?", objectId );
        s.update( "DELETE FROM SYSREMARK WHERE object_id = ?", objectId );
        s.update( "DELETE FROM SYSCHECK WHERE check_id = ?", objectId );
        s.update( "DELETE FROM SYSCONSTRAINT WHERE constraint_id = ?", objectId );
        s.update( "DELETE FROM SYSDEPENDENCY WHERE ref_object_id = ?1 OR dep_object_id = ?1", objectId );
    }

    private static void syncColumns( Session s, long tableId, String table ) throws SQLException
    {
        Map<String, Object[]> old = new HashMap<>();
        for( Object[] row : s.rows( "SELECT column_name, column_id, object_id FROM SYSTABCOL WHERE table_id = ?", tableId ) ) {
            old.put( ( (String) row[0] ).toLowerCase(), row );
        }
        for( Object[] col : s.rows( "SELECT name, type, \"notnull\" + pk, dflt_value FROM pragma_table_info( ? )", table ) ) {
            String name = (String) col[0];
            String type = (String) col[1];
            long width = 0, scale = 0;
            int open = type.indexOf( '(' ), close = type.indexOf( ')', open + 1 );
            if( open > 0 && close > open ) {
                String[] size = type.substring( open + 1, close ).split( "," );
                try {
                    width = Long.parseLong( size[0].trim() );
                    scale = size.length > 1 ? Long.parseLong( size[1].trim() ) : 0;
                } catch( NumberFormatException e ) {
                    // A size that is no number, such as max, leaves width and scale 0
                }
            }
            String nulls = ( (Long) col[2] ) != 0 ? "N" : "Y";
            Object[] was = old.remove( name.toLowerCase() );
            if( was == null ) {
                s.update( "INSERT INTO SYSTABCOL VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ? )", tableId,
                    s.next( "SELECT MAX( column_id ) FROM SYSTABCOL WHERE table_id = ?", 1, tableId ), s.newObject( OBJ_COLUMN ),
                    name, type, width, scale, nulls, col[3] );
            } else {
                s.update( "UPDATE SYSTABCOL SET column_name = ?, base_type_str = ?, width = ?, scale = ?, nulls = ?, \"default\" = ? "
                    + "WHERE table_id = ? AND column_id = ?", name, type, width, scale, nulls, col[3], tableId, was[1] );
            }
        }
        for( Object[] gone : old.values() ) {
            dropObject( s, (Long) gone[2] );
            s.update( "DELETE FROM SYSCONSTRAINT WHERE ref_object_id = ?", gone[2] );
            s.update( "DELETE FROM SYSCOLPERM WHERE table_id = ? AND column_id = ?", tableId, gone[1] );
            s.update( "DELETE FROM SYSTABCOL WHERE table_id = ? AND column_id = ?", tableId, gone[1] );
        }
    }

    /**
     * Rebuilds the index, constraint, foreign key and trigger rows of a table from its
     * definition, keeping the ids of those that are still there.
     */
    private static void syncConstraints( Session s, long tableId, String table ) throws SQLException
    {
        long tableObject = s.queryLong( "SELECT object_id FROM SYSTAB WHERE table_id = ?", tableId );
        List<TableDef.Constraint> constraints = TableDef.of( s, table ).constraints();
        Map<String, Long> columns = new HashMap<>();
        Map<String, Long> columnObjects = new HashMap<>();
        for( Object[] row : s.rows( "SELECT column_name, column_id, object_id FROM SYSTABCOL WHERE table_id = ?", tableId ) ) {
            columns.put( ( (String) row[0] ).toLowerCase(), (Long) row[1] );
            columnObjects.put( ( (String) row[0] ).toLowerCase(), (Long) row[2] );
        }
        // The indexes: primary key, unique constraints, foreign keys, and the indexes created on their own.
        List<Object[]> indexes = new ArrayList<>();   // category, unique, name, columns, orders, constraint
        for( TableDef.Constraint k : constraints ) {
            if( k.type == 'P' ) indexes.add( new Object[] { 1, "Y", k.name, k.columns, null, k } );
            else if( k.type == 'U' ) indexes.add( new Object[] { 4, "Y", k.name, k.columns, null, k } );
            else if( k.type == 'F' ) indexes.add( new Object[] { 2, "N", k.name, k.columns, null, k } );
        }
        String prefix = tableId + ".";
        for( Object[] ix : s.rows( "SELECT name, \"unique\" FROM pragma_index_list( ? ) WHERE origin = 'c'", table ) ) {
            String name = (String) ix[0];
            List<String> cols = new ArrayList<>();
            List<String> orders = new ArrayList<>();
            for( Object[] col : s.rows( "SELECT name, \"desc\" FROM pragma_index_xinfo( ? ) WHERE key = 1 ORDER BY seqno", name ) ) {
                cols.add( (String) col[0] );
                orders.add( ( (Long) col[1] ) != 0 ? "D" : "A" );
            }
            indexes.add( new Object[] { 3, ( (Long) ix[1] ) != 0 ? "Y" : "N",
                name.startsWith( prefix ) ? name.substring( prefix.length() ) : name, cols, orders, null } );
        }
        Map<String, Object[]> oldIndexes = new HashMap<>();
        for( Object[] row : s.rows( "SELECT index_category, index_name, index_id, object_id FROM SYSIDX WHERE table_id = ? "
            + "AND index_category <> 5", tableId ) ) {
            oldIndexes.put( row[0] + "/" + ( (String) row[1] ).toLowerCase(), row );
        }
        s.update( "DELETE FROM SYSIDXCOL WHERE table_id = ?1 AND index_id NOT IN ( SELECT index_id FROM SYSIDX WHERE table_id = ?1 "
            + "AND index_category = 5 )", tableId );
        Map<TableDef.Constraint, long[]> constraintIndexes = new HashMap<>();
        for( Object[] ix : indexes ) {
            Object[] was = oldIndexes.remove( ix[0] + "/" + ( (String) ix[2] ).toLowerCase() );
            long indexId, objectId;
            if( was != null ) {
                indexId = (Long) was[2];
                objectId = (Long) was[3];
                s.update( "UPDATE SYSIDX SET \"unique\" = ? WHERE table_id = ? AND index_id = ?", ix[1], tableId, indexId );
            } else {
                indexId = (Integer) ix[0] == 1 ? 0 : s.next( "SELECT MAX( index_id ) FROM SYSIDX WHERE table_id = ?", 1, tableId );
                objectId = s.newObject( OBJ_INDEX );
                s.update( "INSERT INTO SYSIDX VALUES ( ?1, ?2, ?3, ( SELECT dbspace_id FROM SYSTAB WHERE table_id = ?1 ), ?4, ?5, ?6 )",
                    tableId, indexId, objectId, ix[0], ix[1], ix[2] );
            }
            @SuppressWarnings( "unchecked" )
            List<String> cols = (List<String>) ix[3];
            @SuppressWarnings( "unchecked" )
            List<String> orders = (List<String>) ix[4];
            for( int i = 0; i < cols.size(); i++ ) {
                s.update( "INSERT INTO SYSIDXCOL VALUES ( ?, ?, ?, ?, ? )", tableId, indexId, i,
                    columns.get( cols.get( i ).toLowerCase() ), orders == null ? "A" : orders.get( i ) );
            }
            if( ix[5] != null ) constraintIndexes.put( (TableDef.Constraint) ix[5], new long[] { indexId, objectId } );
        }
        for( Object[] gone : oldIndexes.values() ) {
            dropObject( s, (Long) gone[3] );
            s.update( "DELETE FROM SYSTEXTIDX WHERE index_id = ?", gone[3] );
            s.update( "DELETE FROM SYSIDX WHERE table_id = ? AND index_id = ?", tableId, gone[2] );
        }
        // The constraints and their checks.
        Map<String, Long> oldConstraints = new HashMap<>();
        for( Object[] row : s.rows( "SELECT constraint_name, constraint_id FROM SYSCONSTRAINT WHERE table_object_id = ?", tableObject ) ) {
            oldConstraints.put( ( (String) row[0] ).toLowerCase(), (Long) row[1] );
        }
        s.update( "DELETE FROM SYSFKEY WHERE foreign_table_id = ?", tableId );
        for( TableDef.Constraint k : constraints ) {
            Long id = oldConstraints.remove( k.name.toLowerCase() );
            if( id == null ) id = s.newObject( OBJ_CONSTRAINT );
            Long ref = k.type == 'C' ? columnObjects.get( k.column.toLowerCase() )
                : k.type == 'T' ? id : Long.valueOf( constraintIndexes.get( k )[1] );
            s.update( "INSERT OR REPLACE INTO SYSCONSTRAINT VALUES ( ?, ?, ?, ?, ? )", id, k.name, String.valueOf( k.type ), tableObject, ref );
            if( k.check != null ) {
                s.update( "INSERT OR REPLACE INTO SYSCHECK VALUES ( ?, ? )", id, k.check );
            }
            if( k.type == 'F' ) {
                Long primary = s.queryLong( "SELECT table_id FROM SYSTAB WHERE table_name = ?", k.refTable );
                if( primary != null ) {
                    s.update( "INSERT INTO SYSFKEY ( foreign_table_id, foreign_index_id, primary_table_id, primary_index_id ) "
                        + "VALUES ( ?, ?, ?, ? )", tableId, constraintIndexes.get( k )[0], primary, primaryIndex( s, primary, k.refColumns ) );
                }
            }
        }
        for( Long gone : oldConstraints.values() ) {
            dropObject( s, gone );
        }
        syncTriggers( s, tableId, table );
    }

    /** Brings the trigger rows of a table or view in line with its SQLite triggers. */
    private static void syncTriggers( Session s, long tableId, String table ) throws SQLException
    {
        Map<String, Long> oldTriggers = new HashMap<>();
        for( Object[] row : s.rows( "SELECT trigger_name, object_id FROM SYSTRIGGER WHERE table_id = ?", tableId ) ) {
            oldTriggers.put( ( (String) row[0] ).toLowerCase(), (Long) row[1] );
        }
        for( Object[] row : s.rows( "SELECT name, sql FROM sqlite_master WHERE type = 'trigger' AND tbl_name = ?", table ) ) {
            String name = (String) row[0];
            // A trigger whose name is already recorded keeps its row. So a trigger dropped and
            // re-created under the same name between two syncs keeps its old trigger_defn, whereas
            // the server's catalog shows the current definition.
            if( oldTriggers.remove( name.toLowerCase() ) != null ) continue;
            List<Sql.Tok> w = Sql.words( Sql.lex( (String) row[1] ) );
            int at = 2;
            while( !w.get( at ).ident().equalsIgnoreCase( name ) ) at++;
            Sql.Tok time = w.get( at + 1 );
            String when = time.is( "BEFORE" ) ? "B" : time.is( "INSTEAD" ) ? "I" : "A";
            Sql.Tok event = w.get( at + ( time.is( "INSTEAD" ) ? 3 : time.is( "BEFORE" ) || time.is( "AFTER" ) ? 2 : 1 ) );
            s.update( "INSERT INTO SYSTRIGGER ( trigger_id, table_id, object_id, event, trigger_time, trigger_name, trigger_defn ) "
                + "VALUES ( ?, ?, ?, ?, ?, ?, ? )", s.next( "SELECT MAX( trigger_id ) FROM SYSTRIGGER", 1 ), tableId,
                s.newObject( OBJ_TRIGGER ), event.text.substring( 0, 1 ).toUpperCase(), when, name, row[1] );
        }
        for( Map.Entry<String, Long> gone : oldTriggers.entrySet() ) {
            dropObject( s, gone.getValue() );
            s.update( "DELETE FROM SYSTRIGGER WHERE object_id = ?", gone.getValue() );
        }
    }

    /** The index of the primary table that a foreign key refers to: its primary key, or a unique index on the columns. */
    private static long primaryIndex( Session s, long primaryTable, List<String> refColumns ) throws SQLException
    {
        if( refColumns == null || refColumns.isEmpty() ) return 0;
        for( Object[] ix : s.rows( "SELECT index_id FROM SYSIDX WHERE table_id = ? AND \"unique\" = 'Y' ORDER BY index_id", primaryTable ) ) {
            List<String> cols = new ArrayList<>();
            for( Object[] c : s.rows( "SELECT C.column_name FROM SYSIDXCOL X JOIN SYSTABCOL C ON C.table_id = X.table_id "
                + "AND C.column_id = X.column_id WHERE X.table_id = ? AND X.index_id = ? ORDER BY X.sequence", primaryTable, ix[0] ) ) {
                cols.add( ( (String) c[0] ).toLowerCase() );
            }
            List<String> wanted = new ArrayList<>();
            for( String c : refColumns ) wanted.add( c.toLowerCase() );
            if( cols.equals( wanted ) ) return (Long) ix[0];
        }
        return 0;
    }

    /** Keeps a prepared statement closed after use; for callers that read rows themselves. */
    static PreparedStatement prepare( Connection c, String sql, Object... args ) throws SQLException
    {
        PreparedStatement ps = c.prepareStatement( sql );
        for( int i = 0; i < args.length; i++ ) ps.setObject( i + 1, args[i] );
        return ps;
    }

    static List<Object[]> read( ResultSet rs ) throws SQLException
    {
        List<Object[]> rows = new ArrayList<>();
        int n = rs.getMetaData().getColumnCount();
        while( rs.next() ) {
            Object[] row = new Object[n];
            for( int i = 0; i < n; i++ ) {
                Object v = rs.getObject( i + 1 );
                // Every Integer is widened to Long, which the (Long) casts on rows throughout this
                // class rely on; the JDBC driver's getObject can give Integer for an INTEGER
                // column.
                row[i] = v instanceof Integer ? Long.valueOf( (Integer) v ) : v;
            }
            rows.add( row );
        }
        return rows;
    }
}
