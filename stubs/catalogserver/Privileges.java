// Stand-in for the database server: the privileges on tables, views, columns, procedures and
// sequences (GRANT and REVOKE).
package catalogserver;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import catalogserver.Sql.Cursor;
import catalogserver.Sql.Tok;

final class Privileges
{
    /** The SYSTABLEPERM column of each table privilege. */
    private static final Map<String, String> TABLE_COLUMNS = new LinkedHashMap<>();

    /** The SYSCOLPERM privilege_type of each column privilege. */
    private static final Map<String, Integer> COLUMN_TYPES = Map.of( "SELECT", 1, "UPDATE", 8, "REFERENCES", 16 );

    private static final Set<String> OBJECT_PRIVILEGES = Set.of( "SELECT", "INSERT", "DELETE", "UPDATE", "ALTER", "REFERENCES",
        "ALL", "EXECUTE", "USAGE" );

    static {
        for( String p : new String[] { "SELECT", "INSERT", "DELETE", "UPDATE", "ALTER", "REFERENCES" } ) {
            TABLE_COLUMNS.put( p, p.equals( "REFERENCES" ) ? "referenceauth" : p.toLowerCase() + "auth" );
        }
    }

    private Privileges()
    {
    }

    /** Whether the GRANT or REVOKE at the cursor names privileges on an object. */
    static boolean isObjectGrant( Cursor c )
    {
        return c.peek() != null && OBJECT_PRIVILEGES.contains( c.peek().text.toUpperCase() );
    }

    /** One privilege of a statement, on the whole object (column null) or on a column. */
    private record Privilege( String name, String column )
    {
    }

    /**
     * GRANT privilege[( column )], ... ON [SEQUENCE] [owner.]object TO users [WITH GRANT OPTION],
     * or REVOKE privilege[( column )], ... | ALL ON [SEQUENCE] [owner.]object FROM users. A
     * revoke takes the privilege from the users whoever granted it, and then from everyone
     * who can no longer be granted it by their grantor.
     */
    static void grant( Session s, Cursor c, boolean revoke ) throws SQLException
    {
        List<Privilege> privileges = new ArrayList<>();
        do {
            String name = c.next().text.toUpperCase();
            if( !OBJECT_PRIVILEGES.contains( name ) ) throw Sql.syntaxError( c.peek( -1 ) );
            if( c.accept( "(" ) ) {
                do privileges.add( new Privilege( name, c.name() ) ); while( c.accept( "," ) );
                c.expect( ")" );
            } else {
                privileges.add( new Privilege( name, null ) );
            }
        } while( c.accept( "," ) );
        c.expect( "ON" );
        boolean sequence = c.accept( "SEQUENCE" );
        List<String> name = c.qname( 2 );
        c.expect( revoke ? "FROM" : "TO" );
        List<Long> users = new ArrayList<>();
        for( String user : c.names() ) users.add( s.userId( user ) );
        boolean grantOption = !revoke && c.accept( "WITH", "GRANT", "OPTION" );
        c.end();
        String object = name.get( name.size() - 1 );
        Long owner = name.size() == 2 ? s.userId( name.get( 0 ) ) : null;

        if( sequence ) {
            Object[] row = find( s, "SELECT object_id, owner FROM SYSSEQUENCE WHERE sequence_name = ?", object, owner, "Sequence" );
            only( privileges, "USAGE" );
            if( !revoke ) mayGrant( s, (Long) row[1], "USAGE" );
            for( long user : users ) {
                if( revoke ) {
                    s.update( "DELETE FROM SYSSEQUENCEPERM WHERE object_id = ? AND grantee = ?", row[0], user );
                } else if( s.value( "SELECT 1 FROM SYSSEQUENCEPERM WHERE object_id = ? AND grantee = ?", row[0], user ) == null ) {
                    s.update( "INSERT INTO SYSSEQUENCEPERM VALUES ( ?, ?, ? )", row[0], user, s.userId );
                }
            }
            return;
        }
        List<Object[]> tables = s.rows( "SELECT table_id, creator FROM SYSTAB WHERE table_name = ? AND ( ?2 IS NULL OR creator = ?2 )",
            object, owner );
        if( tables.isEmpty() ) {
            Object[] row = find( s, "SELECT proc_id, creator FROM SYSPROCEDURE WHERE proc_name = ?", object, owner, "Procedure" );
            only( privileges, "EXECUTE" );
            if( !revoke ) mayGrant( s, (Long) row[1], "EXECUTE" );
            for( long user : users ) {
                s.update( "DELETE FROM SYSPROCPERM WHERE proc_id = ? AND grantee = ?", row[0], user );
                if( !revoke ) s.update( "INSERT INTO SYSPROCPERM VALUES ( ?, ? )", row[0], user );
            }
            return;
        }
        long table = (Long) tables.get( 0 )[0];
        long creator = (Long) tables.get( 0 )[1];
        if( privileges.size() == 1 && privileges.get( 0 ).name.equals( "ALL" ) ) {
            privileges.clear();
            for( String p : TABLE_COLUMNS.keySet() ) privileges.add( new Privilege( p, null ) );
        }
        for( Privilege p : privileges ) {
            if( !TABLE_COLUMNS.containsKey( p.name ) || p.column != null && !COLUMN_TYPES.containsKey( p.name ) ) {
                throw new SQLException( "Permission '" + p.name + "' is not supported on table '" + object + "'", "0A000" );
            }
            Long column = p.column == null ? null : s.queryLong( "SELECT column_id FROM SYSTABCOL WHERE table_id = ? AND column_name = ?",
                table, p.column );
            if( p.column != null && column == null ) throw Commands.notFound( "Column", p.column );
            if( revoke ) {
                revokeTable( s, table, p.name, column, users );
            } else {
                if( !canGrant( s, s.userId, table, creator, p.name, column ) ) {
                    throw new SQLException( "Permission denied: you do not have permission to grant " + p.name + " on '" + object + "'",
                        "42501" );
                }
                for( long user : users ) grantTable( s, table, p.name, column, user, grantOption );
            }
        }
        if( revoke ) cascade( s, table, creator );
    }

    private static Object[] find( Session s, String sql, String name, Long owner, String kind ) throws SQLException
    {
        for( Object[] row : s.rows( sql, name ) ) {
            if( owner == null || owner.equals( row[1] ) ) return row;
        }
        throw Commands.notFound( kind, name );
    }

    private static void only( List<Privilege> privileges, String name ) throws SQLException
    {
        for( Privilege p : privileges ) {
            if( !p.name.equals( name ) || p.column != null ) {
                throw new SQLException( "Permission '" + p.name + "' is not supported here; only " + name, "0A000" );
            }
        }
    }

    /** Only the owner or a DBA may grant what has no grant option. */
    private static void mayGrant( Session s, long owner, String privilege ) throws SQLException
    {
        if( owner != s.userId && !isDba( s, s.userId ) ) {
            throw new SQLException( "Permission denied: you do not have permission to grant " + privilege, "42501" );
        }
    }

    private static boolean isDba( Session s, long user ) throws SQLException
    {
        return s.value( "SELECT 1 FROM SYSUSERAUTHORITY WHERE user_id = ? AND auth = 'DBA'", user ) != null;
    }

    /**
     * Whether a user may grant a privilege on a table (or one of its columns): as its owner, a
     * DBA, or a holder of the privilege with the grant option.
     */
    private static boolean canGrant( Session s, long user, long table, long creator, String privilege, Long column ) throws SQLException
    {
        if( user == creator || isDba( s, user ) ) return true;
        if( s.value( "SELECT 1 FROM SYSTABLEPERM WHERE stable_id = ? AND grantee = ? AND " + TABLE_COLUMNS.get( privilege ) + " = 'G'",
            table, user ) != null ) {
            return true;
        }
        return column != null && s.value( "SELECT 1 FROM SYSCOLPERM WHERE table_id = ? AND column_id = ? AND grantee = ? "
            + "AND privilege_type = ? AND is_grantable = 'Y'", table, column, user, COLUMN_TYPES.get( privilege ) ) != null;
    }

    /**
     * Grants by the current user. A column privilege also keeps a row in SYSTABLEPERM (with
     * nothing granted if need be) for as long as the grant has column privileges.
     */
    private static void grantTable( Session s, long table, String privilege, Long column, long user, boolean grantOption )
        throws SQLException
    {
        if( s.value( "SELECT 1 FROM SYSTABLEPERM WHERE stable_id = ? AND grantee = ? AND grantor = ?", table, user, s.userId ) == null ) {
            s.update( "INSERT INTO SYSTABLEPERM ( stable_id, grantee, grantor ) VALUES ( ?, ?, ? )", table, user, s.userId );
        }
        if( column == null ) {
            String auth = TABLE_COLUMNS.get( privilege );
            s.update( "UPDATE SYSTABLEPERM SET " + auth + " = CASE WHEN ? OR " + auth + " = 'G' THEN 'G' ELSE 'Y' END "
                + "WHERE stable_id = ? AND grantee = ? AND grantor = ?", grantOption ? 1 : 0, table, user, s.userId );
            return;
        }
        String was = s.queryString( "SELECT is_grantable FROM SYSCOLPERM WHERE table_id = ? AND column_id = ? AND grantee = ? "
            + "AND grantor = ? AND privilege_type = ?", table, column, user, s.userId, COLUMN_TYPES.get( privilege ) );
        if( was == null ) {
            s.update( "INSERT INTO SYSCOLPERM VALUES ( ?, ?, ?, ?, ?, ? )", table, column, user, s.userId, COLUMN_TYPES.get( privilege ),
                grantOption ? "Y" : "N" );
        } else if( grantOption ) {
            s.update( "UPDATE SYSCOLPERM SET is_grantable = 'Y' WHERE table_id = ? AND column_id = ? AND grantee = ? AND grantor = ? "
                + "AND privilege_type = ?", table, column, user, s.userId, COLUMN_TYPES.get( privilege ) );
        }
    }

    /**
     * Takes a privilege from users, whoever granted it; on the whole table this takes the
     * privilege on its columns too.
     */
    private static void revokeTable( Session s, long table, String privilege, Long column, List<Long> users ) throws SQLException
    {
        for( long user : users ) {
            if( column == null ) {
                s.update( "UPDATE SYSTABLEPERM SET " + TABLE_COLUMNS.get( privilege ) + " = 'N' WHERE stable_id = ? AND grantee = ?",
                    table, user );
            }
            if( COLUMN_TYPES.containsKey( privilege ) ) {
                s.update( "DELETE FROM SYSCOLPERM WHERE table_id = ? AND grantee = ? AND privilege_type = ? AND ( ?4 IS NULL OR column_id = ?4 )",
                    table, user, COLUMN_TYPES.get( privilege ), column );
            }
        }
    }

    /**
     * Takes away what was granted by users who may no longer grant it, until every grant left
     * has a grantor who may; then drops the rows of SYSTABLEPERM that grant nothing and stand
     * for no column privileges.
     */
    private static void cascade( Session s, long table, long creator ) throws SQLException
    {
        boolean changed = true;
        while( changed ) {
            changed = false;
            for( Map.Entry<String, String> p : TABLE_COLUMNS.entrySet() ) {
                for( Object[] row : s.rows( "SELECT grantee, grantor FROM SYSTABLEPERM WHERE stable_id = ? AND " + p.getValue() + " <> 'N'",
                    table ) ) {
                    if( !canGrant( s, (Long) row[1], table, creator, p.getKey(), null ) ) {
                        s.update( "UPDATE SYSTABLEPERM SET " + p.getValue() + " = 'N' WHERE stable_id = ? AND grantee = ? AND grantor = ?",
                            table, row[0], row[1] );
                        changed = true;
                    }
                }
            }
            for( Map.Entry<String, Integer> p : COLUMN_TYPES.entrySet() ) {
                for( Object[] row : s.rows( "SELECT column_id, grantee, grantor FROM SYSCOLPERM WHERE table_id = ? AND privilege_type = ?",
                    table, p.getValue() ) ) {
                    if( !canGrant( s, (Long) row[2], table, creator, p.getKey(), (Long) row[0] ) ) {
                        s.update( "DELETE FROM SYSCOLPERM WHERE table_id = ? AND column_id = ? AND grantee = ? AND grantor = ? "
                            + "AND privilege_type = ?", table, row[0], row[1], row[2], p.getValue() );
                        changed = true;
                    }
                }
            }
        }
        StringBuilder nothing = new StringBuilder();
        for( String auth : TABLE_COLUMNS.values() ) nothing.append( " AND P." ).append( auth ).append( " = 'N'" );
        s.update( "DELETE FROM SYSTABLEPERM WHERE rowid IN ( SELECT P.rowid FROM SYSTABLEPERM P WHERE P.stable_id = ?1" + nothing
            + " AND NOT EXISTS ( SELECT 1 FROM SYSCOLPERM C WHERE C.table_id = ?1 AND C.grantee = P.grantee AND C.grantor = P.grantor ) )",
            table );
    }
}
