package welredex.sa.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * A message to the user with an OK button, shown through the console's dialog frame like every
 * other dialog of the plug-in (so a test reads it through the frame's driver).
 */
public class MessageDialog extends SQLAnyBaseDialogController {

    protected String _message;

    /**
     * Shows the message and returns once the user has read it.
     *
     * @param messageType JOptionPane.ERROR_MESSAGE, WARNING_MESSAGE or INFORMATION_MESSAGE
     */
    public static void showDialog(Window owner, String message, int messageType) {
        SCDialogSupport dialogSupport = Support.createDialogSupport(owner);
        dialogSupport.setDialogController(new MessageDialog(dialogSupport, message, messageType));
        dialogSupport.setTitle(Support.getString("SAPLUGIN_FOLD_FLDR_SQL_ANYWHERE"));
        dialogSupport.setModal(true);
        dialogSupport.render();
    }

    protected MessageDialog(SCDialogSupport dialogSupport, String message, int messageType) {
        super(dialogSupport, new SCPageController[] { new MessagePage(dialogSupport, message, messageType) });
        _message = message;
    }

    public String getMessage() {
        return _message;
    }

    /**
     * OK alone: a message asks nothing.
     */
    @Override
    protected void _addButtons(JPanel buttons) {
        super._addButtons(buttons);
        buttons.remove(_cancelButton);
    }

    /**
     * The message's icon beside its text.
     */
    protected static class MessagePage extends SQLAnyBasePageController {

        protected MessagePage(SCDialogSupport dialogSupport, String message, int messageType) {
            super(dialogSupport);
            JTextArea text = new JTextArea(message, 0, 40);
            text.setLineWrap(true);
            text.setWrapStyleWord(true);
            text.setEditable(false);
            text.setOpaque(false);
            // Its width known, the text's preferred height counts every wrapped line
            text.setSize(text.getPreferredSize().width, Short.MAX_VALUE);
            String iconKey = messageType == JOptionPane.ERROR_MESSAGE ? "OptionPane.errorIcon"
                : messageType == JOptionPane.WARNING_MESSAGE ? "OptionPane.warningIcon" : "OptionPane.informationIcon";
            Insets insets = new Insets(4, 4, 4, 4);
            _panel.add(new JLabel(UIManager.getIcon(iconKey)), 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.NORTH, GridBagConstraints.NONE, insets);
            _panel.add(text, 1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, insets);
        }
    }
}
