package welredex.sa.plugin.wizards;

import welredex.sa.SADatabase;

import javax.swing.JFrame;

/**
 * Create Sequence Generator wizard.  Only what the first-commit SequenceGeneratorSetTC and SequenceGeneratorTC calls is written, so that it compiles; its issue gives it its
 * pages.
 */
public class SequenceGeneratorWizard
{
    public static boolean showDialog(JFrame parent, SADatabase database, byte mode)
    {
        throw new UnsupportedOperationException("Can't create a sequence generator yet");
    }
}
