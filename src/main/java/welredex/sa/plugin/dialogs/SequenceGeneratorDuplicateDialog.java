package welredex.sa.plugin.dialogs;

import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SADatabase;
import welredex.sa.SASequenceGenerator;

import javax.swing.JFrame;

/**
 * Paste Sequence Generator dialog.  Only what the first-commit SequenceGeneratorSetTC calls is written, so that it compiles; its issue gives it its
 * pages.
 */
public class SequenceGeneratorDuplicateDialog
{
    public static boolean showDialog(JFrame parent, SASequenceGenerator sequenceGenerator, SADatabase database,
                                     OutputParm<SQLAnySemanticObject> pastedObject)
    {
        throw new UnsupportedOperationException("Can't paste a sequence generator yet");
    }
}
