/*
 * A Swing action that opens a help topic. createAction separates the embedded mnemonic from the
 * caption, the constructor stores the mnemonic, text and tip as action properties, and
 * actionPerformed shows help for the stored id.
 */
package welredex.sa.plugin;

import com.sybase.central.editor.EditorFrame;
import com.sybase.util.EmbeddedMnemonic;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

/**
 * Helper class for hooking up help menu items into the SC menu system.
 */
class HelpMenuItemAction extends AbstractAction {

    EditorFrame _editorFrame;
    String _helpId;

    static HelpMenuItemAction  createAction(EditorFrame frame, String caption, String text,
                                            String tip, String helpId) {
        EmbeddedMnemonic mn = EmbeddedMnemonic.getEmbeddedMnemonic(caption);
        return new HelpMenuItemAction(frame, mn.getTextWithoutMnemonic(), mn.getMnemonic(), text, tip, helpId);
    }

    HelpMenuItemAction(EditorFrame frame, String caption, char mnemonic, String text, String tip, String helpId) {
        super(caption, null);

        // The mnemonic char is widened to an int for MNEMONIC_KEY.
        putValue(MNEMONIC_KEY, (int)mnemonic);
        putValue(SHORT_DESCRIPTION, text);
        putValue(LONG_DESCRIPTION, tip);

        _editorFrame = frame;
        _helpId = helpId;
    }
    public void actionPerformed(ActionEvent event) {

        // The editor frame is cast to JFrame, so it must be one or the cast throws.
        Support.showHelpIndex(_helpId, (JFrame)_editorFrame, true);
    }
}
