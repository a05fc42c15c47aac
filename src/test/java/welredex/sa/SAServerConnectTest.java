package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAServerConnectTest
{
    @TempDir
    Path dir;

    @Test
    void connectsWithThePasswordAndRefusesAWrongOne() throws Exception
    {
        String file = TestDatabase.create( dir ).getFileName();
        SAServer server = new SAServer();

        SADatabase database = server.connect( file, "DBA", "sql", false );
        assertEquals( "DBA", database.getCurrentUser() );
        assertEquals( 1, server.getConnectedDatabases().size() );

        SAException e = assertThrows( SAException.class, () -> server.connect( file, "DBA", "wrong", false ) );
        assertTrue( e.getLocalizedMessage().contains( "password" ), e.getLocalizedMessage() );
        assertEquals( 1, server.getConnectedDatabases().size() );
    }
}
