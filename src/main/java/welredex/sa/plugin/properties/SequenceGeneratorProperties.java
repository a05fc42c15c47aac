package welredex.sa.plugin.properties;

import welredex.sa.SASequenceGenerator;

import javax.swing.JFrame;

/**
 * Sequence generator property sheet.  Only what the first-commit SequenceGeneratorTC calls is written, so that it compiles; its issue gives it its
 * pages.
 */
public class SequenceGeneratorProperties
{
    public static boolean showDialog(JFrame parent, SASequenceGenerator sequenceGenerator)
    {
        throw new UnsupportedOperationException("Can't show a sequence generator's properties yet");
    }
}
