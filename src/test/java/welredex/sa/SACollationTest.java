/*
 * Checks that the collation lists reported for a server depend on the version that server claims.
 * Each check connects a new server to the same test database file, with the version forced through
 * a system property. Versions 10 and 11 give the same character collation list. Version 12 gives a
 * shorter one, and version 9 is refused.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SACollationTest
{
    @TempDir
    Path dir;

    /**
     * Connects to the database file on a new server of the given version.
     */
    private SAServer serverOfVersion( String file, String version ) throws SAException
    {
        // The version override is a process-wide property, so it is set before the server is built
        // and connected. The finally block clears it even when connecting fails, so later servers
        // and tests see no override.
        System.setProperty( "catalogserver.version", version );
        try {
            SAServer server = new SAServer();
            server.connect( file, TestDatabase.USER, TestDatabase.PASSWORD, false );
            return server;
        } finally {
            System.clearProperty( "catalogserver.version" );
        }
    }

    /**
     * Appends "+" to the name of each deprecated collation, so one list comparison checks names,
     * order and deprecation together; "1252SPA+" means 1252SPA is listed as deprecated.
     */
    private static List<String> names( SACollation[] collations )
    {
        List<String> names = new ArrayList<String>();
        for( SACollation collation : collations ) {
            names.add( collation.getName() + ( collation.isDeprecated() ? "+" : "" ) );
        }
        return names;
    }

    @Test
    void listsTheCollationsOfEachServerVersion() throws Exception
    {
        String file = TestDatabase.create( dir ).getFileName();
        // Thirteen entries, two of them deprecated; the 12.0.1 list has the same entries without
        // those two, eleven in all.
        List<String> older = List.of( "1250LATIN2", "1251CYR", "1252LATIN1", "1252NOR", "1252SPA+", "1254TRK", "932JPN",
            "936ZHO", "949KOR", "ISO1LATIN1", "ISO_1+", "UCA", "UTF8BIN" );

        SAServer v12 = serverOfVersion( file, "12.0.1" );
        assertEquals( List.of( "1250LATIN2", "1251CYR", "1252LATIN1", "1252NOR", "1254TRK", "932JPN", "936ZHO", "949KOR",
            "ISO1LATIN1", "UCA", "UTF8BIN" ), names( SACollation.getCharCollations( v12 ) ) );
        assertEquals( older, names( SACollation.getCharCollations( serverOfVersion( file, "11.0.1" ) ) ) );
        SAServer v10 = serverOfVersion( file, "10.0.1" );
        assertEquals( older, names( SACollation.getCharCollations( v10 ) ) );
        // Only the two Unicode collations are offered for NCHAR columns.
        assertEquals( List.of( "UCA", "UTF8BIN" ), names( SACollation.getNcharCollations( v10 ) ) );
        assertEquals( "Unicode Collation Algorithm", SACollation.getNcharCollations( v12 )[0].getDescription() );

        SAServer v9 = serverOfVersion( file, "9.0.2" );
        // Below the supported versions both getters throw rather than return an empty array.
        assertThrows( IllegalArgumentException.class, () -> SACollation.getCharCollations( v9 ) );
        assertThrows( IllegalArgumentException.class, () -> SACollation.getNcharCollations( v9 ) );
    }
}
