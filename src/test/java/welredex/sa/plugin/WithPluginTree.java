package welredex.sa.plugin;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * A test class whose every test starts with the plug-in connected to a new database (PluginTree),
 * closed after the test. A subclass's own set-up runs after this one.
 */
public abstract class WithPluginTree
{
    @TempDir
    protected Path dir;

    protected PluginTree tree;

    @BeforeEach
    protected void connectTree() throws Exception
    {
        tree = new PluginTree( dir );
    }

    @AfterEach
    protected void closeTree()
    {
        tree.close();
    }
}
