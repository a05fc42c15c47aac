package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The server's rules on stopping, creating and restoring databases, as the stand-in carries
 * them out.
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
        for( SADatabase database : _server.getConnectedDatabases().toArray( new SADatabase[0] ) ) {
            database.disconnect();
        }
    }

    String _file( String name )
    {
        return _dir.resolve( name ).toString();
    }

    @Test
    void stopsADatabaseWithOtherConnectionsOnlyUnconditionally() throws SAException
    {
        _server.createDatabase( "other.db", 4096, null, "DBA", "sql" );
        _server.startDatabase( "other.db" );
        SADatabase other = _server.connect( _file( "other.db" ), "DBA", "sql", false );
        SAException e = assertThrows( SAException.class, () -> _server.stopDatabase( "other", false ) );
        assertEquals( "Database 'other' has 1 connection(s)", e.getMessage() );
        assertThrows( SAException.class, () -> _server.stopDatabase( "main", true ) );
        _server.stopDatabase( "other", true );
        assertEquals( 1, _server.getRunningDatabases().size() );
        assertThrows( SAException.class, () -> other._queryString( "SELECT 1" ) );
    }

    @Test
    void createsWithPageSizeAndCollationAndRefusesBadInput() throws SAException
    {
        SACollation collation = SACollation.getCharCollations( _server )[1];
        _server.createDatabase( "made.db", 8192, collation, "boss", "secret" );
        SADatabase made = _server.connect( _file( "made.db" ), "boss", "secret", false );
        assertEquals( "8192", made._queryString( "SELECT DB_PROPERTY( 'PageSize' )" ) );
        assertEquals( collation.getName(), made._queryString( "SELECT DB_PROPERTY( 'Collation' )" ) );
        SAException e = assertThrows( SAException.class, () -> _server.createDatabase( "bad.db", 1000, null, "u", "p" ) );
        assertEquals( "The database 'bad.db' could not be created on server '" + _server.getName() + "'.", e.getLocalizedMessage() );
        assertFalse( new File( _file( "bad.db" ) ).exists() );
        assertThrows( SAException.class, () -> _server.createDatabase( "made.db", 4096, null, "u", "p" ) );
    }

    @Test
    void restoresOnlyAnArchiveIntoANewFile() throws SAException
    {
        _main.execute( "BACKUP DATABASE TO 'main.arc'" );
        assertThrows( SAException.class, () -> _server.restoreDatabase( "main.db", "copy.db" ) );
        assertThrows( SAException.class, () -> _server.restoreDatabase( "main.arc", "main.db" ) );
        _server.restoreDatabase( "main.arc", "copy.db" );
        SADatabase copy = _server.connect( _file( "copy.db" ), "DBA", "sql", false );
        assertEquals( _file( "copy.db" ), copy._queryString( "SELECT file_name FROM SYS.SYSDBSPACE WHERE dbspace_name = 'system'" ) );
        assertThrows( SAException.class, () -> _server.startDatabase( "main.arc" ) );
    }
}
