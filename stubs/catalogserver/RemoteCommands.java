// Stand-in for the database server: the statements of login policies and of the message types
// of message-based replication, carried out on the SYSLOGINPOLICY, SYSLOGINPOLICYOPTION and
// SYSREMOTETYPE rows.
package catalogserver;

import java.sql.SQLException;
import java.util.Map;

import catalogserver.Sql.Cursor;

final class RemoteCommands
{
    private RemoteCommands()
    {
    }

    static void register( Map<String, Commands.Handler> handlers )
    {
        handlers.put( "CREATE LOGIN POLICY", ( s, c, t ) -> createLoginPolicy( s, c ) );
        handlers.put( "CREATE REMOTE MESSAGE TYPE", ( s, c, t ) -> createMessageType( s, c ) );
    }

    /** CREATE LOGIN POLICY name [option = value ...]. */
    private static void createLoginPolicy( Session s, Cursor c ) throws SQLException
    {
        String name = c.name();
        if( s.value( "SELECT 1 FROM SYSLOGINPOLICY WHERE login_policy_name = ?", name ) != null ) throw Commands.exists( name );
        long id = s.next( "SELECT MAX( login_policy_id ) FROM SYSLOGINPOLICY", 1 );
        s.update( "INSERT INTO SYSLOGINPOLICY VALUES ( ?, ? )", id, name );
        while( !c.atEnd() ) {
            String option = c.name();
            c.expect( "=" );
            Sql.Tok value = c.next();
            s.update( "INSERT INTO SYSLOGINPOLICYOPTION VALUES ( ?, ?, ? )", id, option,
                value.kind == Sql.STRING ? value.string() : value.text );
        }
    }

    /** CREATE REMOTE MESSAGE TYPE name ADDRESS 'address': the message type, or the publisher's address for it. */
    private static void createMessageType( Session s, Cursor c ) throws SQLException
    {
        String name = c.name();
        c.expect( "ADDRESS" );
        String address = c.string();
        c.end();
        if( s.update( "UPDATE SYSREMOTETYPE SET publisher_address = ? WHERE type_name = ?", address, name ) == 0 ) {
            s.update( "INSERT INTO SYSREMOTETYPE VALUES ( ?, ?, ?, ? )", s.next( "SELECT MAX( type_id ) FROM SYSREMOTETYPE", 0 ),
                s.newObject( Catalog.OBJ_REMOTE_TYPE ), name, address );
        }
    }
}
