package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAServerTest
{
    @TempDir
    Path _dir;

    SAServer _server = new SAServer();
    List<SADatabase> _databases = new ArrayList<SADatabase>();

    SADatabase _connect( String name, boolean create ) throws SAException
    {
        SADatabase database = _server.connect( _dir.resolve( name ).toString(), "DBA", "sql", create );
        _databases.add( database );
        return database;
    }

    @AfterEach
    void disconnect()
    {
        for( SADatabase database : _databases ) {
            database.disconnect();
        }
    }

    @Test
    void readsTheServersProperties() throws SAException
    {
        _connect( "props.db", true );
        assertTrue( _server.getName().startsWith( "props" ) );
        assertEquals( "12.0.1", _server.getProductVersion() );
        assertEquals( System.getProperty( "os.name" ), _server.getPlatformName() );
        assertEquals( System.getProperty( "os.version" ), _server.getPlatformVersion() );
        assertFalse( _server.getDisplayMachineName().isEmpty() );
        assertEquals( "Personal Server", _server.getDisplayType() );
    }

    @Test
    void startsAndStopsADatabaseFile() throws SAException
    {
        _connect( "first.db", true );
        SADatabase other = _connect( "other.db", true );
        other.disconnect();
        _databases.remove( other );
        assertEquals( 1, _server.getRunningDatabases().size() );
        SADatabase started = _server.startDatabase( "other.db" );
        assertFalse( started.isConnected() );
        assertEquals( "other", started.getName() );
        assertEquals( 2, _server.getRunningDatabases().size() );
        SAException e = assertThrows( SAException.class, () -> _server.startDatabase( "missing.db" ) );
        assertEquals( "The database 'missing.db' could not be started on server '" + _server.getName() + "'.", e.getLocalizedMessage() );
        assertEquals( "Specified database not found", e.getMessage() );
        assertFalse( new File( _dir.toFile(), "missing.db" ).exists() );
        _server.stopDatabase( "other", false );
        assertEquals( 1, _server.getRunningDatabases().size() );
    }

    @Test
    void createsRestoresAndErasesDatabases() throws SAException
    {
        SADatabase first = _connect( "main.db", true );
        SACollation collation = SACollation.getCharCollations( _server )[0];
        _server.createDatabase( "made.db", 8192, collation, "boss", "secret" );
        _server.startDatabase( "made.db" );
        SADatabase made = _server.connect( _dir.resolve( "made.db" ).toString(), "boss", "secret", false );
        _databases.add( made );
        assertEquals( "8192", made._queryString( "SELECT DB_PROPERTY( 'PageSize' )" ) );
        assertEquals( collation.getName(), made._queryString( "SELECT DB_PROPERTY( 'Collation' )" ) );
        made.execute( "BACKUP DATABASE TO 'made.arc'" );
        assertThrows( SAException.class, () -> _server.restoreDatabase( "main.db", "copy.db" ) );
        _server.restoreDatabase( "made.arc", "copy.db" );
        SAException running = assertThrows( SAException.class, () -> _server.eraseDatabase( "made.db" ) );
        assertEquals( "The database 'made.db' could not be erased on server '" + _server.getName() + "'.", running.getLocalizedMessage() );
        _server.eraseDatabase( "copy.db" );
        assertFalse( new File( _dir.toFile(), "copy.db" ).exists() );
        assertThrows( SAException.class, () -> _server.createDatabase( "bad.db", 1000, null, "u", "p" ) );
    }

    @Test
    void followsConnectionsAndStatistics() throws SAException
    {
        _connect( "conns.db", true );
        SAConnectedUserSet connections = _server.getConnectedUserSet();
        assertEquals( 1, connections.getObjects().size() );
        assertEquals( "DBA (current)", connections.getObjects().iterator().next().getDisplayName() );
        _connect( "conns.db", false );
        connections.update();
        assertEquals( 2, connections.getObjects().size() );
        List<String> names = new ArrayList<String>();
        for( SAServerStatistic statistic : _server.getStatisticSet().getObjects() ) {
            names.add( statistic.getPropertyName() );
        }
        assertEquals( List.of( "ActiveReq", "Req", "BytesReceived", "MainHeapBytes", "ProcessCPU", "StreamsUsed" ), names );
    }
}
