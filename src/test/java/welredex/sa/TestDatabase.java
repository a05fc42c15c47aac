package welredex.sa;

import java.nio.file.Path;

/**
 * Makes a new database file for a test, with the DBA user "DBA" whose password is "sql".
 */
final class TestDatabase
{
    static final String USER = "DBA";
    static final String PASSWORD = "sql";

    static SADatabase create( Path dir ) throws SAException
    {
        return new SAServer().connect( dir.resolve( "test.db" ).toString(), USER, PASSWORD, true );
    }
}
