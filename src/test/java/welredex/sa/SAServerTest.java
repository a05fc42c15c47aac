/*
 * Opens a fresh main database in a temporary directory before each test and disconnects every
 * connected database afterwards, so each test starts from one connection on a new server object.
 * The test creates a database through the server with a chosen page size and collation, reconnects
 * to read both back through DB_PROPERTY, and checks that a bad page size and a file name already
 * in use are both refused.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Creating a database with the page size and collation given, and the message when the server
 * refuses one.
 */
class SAServerTest
{
    @TempDir
    Path _dir;

    SAServer _server = new SAServer();
    SADatabase _main;

    @BeforeEach
    void connect() throws SAException
    {
        _main = _server.connect( _file( "main.db" ), "DBA", "sql", true );
    }

    @AfterEach
    void disconnect()
    {
        // The connected list is copied to an array first, so the loop does not walk the live
        // collection while each disconnect runs.
        for( SADatabase database : _server.getConnectedDatabases().toArray( new SADatabase[0] ) ) {
            database.disconnect();
        }
    }

    String _file( String name )
    {
        return _dir.resolve( name ).toString();
    }

    @Test
    void createsWithPageSizeAndCollationAndRefusesBadInput() throws SAException
    {
        // Index 1 takes the second collation the server reports, so the server must offer at least
        // two.
        SACollation collation = SACollation.getCharCollations( _server )[1];
        _server.createDatabase( "made.db", 8192, collation, "boss", "secret" );
        SADatabase made = _server.connect( _file( "made.db" ), "boss", "secret", false );
        assertEquals( "8192", made._queryString( "SELECT DB_PROPERTY( 'PageSize' )" ) );
        assertEquals( collation.getName(), made._queryString( "SELECT DB_PROPERTY( 'Collation' )" ) );
        // A page size of 1000 is refused; the message is built from the file name and the server
        // name, and no file is left behind.
        SAException e = assertThrows( SAException.class, () -> _server.createDatabase( "bad.db", 1000, null, "u", "p" ) );
        assertEquals( "The database 'bad.db' could not be created on server '" + _server.getName() + "'.", e.getLocalizedMessage() );
        assertFalse( new File( _file( "bad.db" ) ).exists() );
        assertThrows( SAException.class, () -> _server.createDatabase( "made.db", 4096, null, "u", "p" ) );
    }
}
