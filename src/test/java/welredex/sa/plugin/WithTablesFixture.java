package welredex.sa.plugin;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * A test class whose every test starts with the plug-in connected to a new database with the table
 * DBA.t (TablesFixture), closed after the test. A subclass's own set-up runs after this one.
 */
public abstract class WithTablesFixture
{
    @TempDir
    protected Path dir;

    protected TablesFixture fixture;

    @BeforeEach
    protected void connectFixture() throws Exception
    {
        fixture = new TablesFixture( dir );
    }

    @AfterEach
    protected void closeFixture()
    {
        fixture.close();
    }
}
