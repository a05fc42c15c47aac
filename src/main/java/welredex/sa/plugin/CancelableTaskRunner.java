package welredex.sa.plugin;

import com.sybase.util.SybButton;

import welredex.sa.SAException;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;
import javax.swing.WindowConstants;

/**
 * Runs a cancelable task on a thread of its own.  When the task takes longer than a moment, a
 * modal window shows the message with a Cancel button until it ends.
 */
public class CancelableTaskRunner
{
    /**
     * How long the task may run before the progress window is shown, in milliseconds.
     */
    protected static final int PROGRESS_DELAY = 300;

    /**
     * Runs the task and waits for it to end.  An error that ends it is shown if the task asks
     * for that.
     *
     * @return whether the task completed without error and was not cancelled
     */
    public static boolean runTask(Window parent, String title, String message,
                                  final CancelableTask task)
    {
        final SAException[] error = new SAException[1];
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    task.run();
                    task.wasSuccessful.set(true);
                } catch (SAException e) {
                    error[0] = e;
                } finally {
                    task.hasCompleted.set(true);
                }
            }
        }, title);
        thread.start();

        try {
            thread.join(PROGRESS_DELAY);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (!task.hasCompleted.get()) {
            _showProgress(parent, title, message, task);
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        if (error[0] != null && task.reportsErrors() && !task.wasCancelled.get()) {
            Support.handleSAException(parent, error[0]);
        }
        return task.hasCompleted.get() && task.wasSuccessful.get() && !task.wasCancelled.get();
    }

    /**
     * Shows the modal progress window until the task completes.
     */
    protected static void _showProgress(Window parent, String title, String message,
                                        final CancelableTask task)
    {
        final JDialog dialog = new JDialog(parent, title, Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        JPanel panel = new JPanel(new BorderLayout(8, 8));
        panel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        panel.add(new JLabel(message), BorderLayout.NORTH);
        JProgressBar progressBar = new JProgressBar();
        progressBar.setIndeterminate(true);
        panel.add(progressBar, BorderLayout.CENTER);
        final SybButton cancelButton = new SybButton(Support.getString("BTTN_CANCEL"));
        cancelButton.addActionListener(e -> {
            task.wasCancelled.set(true);
            cancelButton.setEnabled(false);
            task.cancel();
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(cancelButton);
        panel.add(buttons, BorderLayout.SOUTH);
        dialog.setContentPane(panel);
        dialog.pack();
        dialog.setLocationRelativeTo(parent);

        // The timer runs on the event thread, which the modal window keeps pumping
        final Timer timer = new Timer(100, null);
        timer.addActionListener(e -> {
            if (task.hasCompleted.get()) {
                timer.stop();
                dialog.dispose();
            }
        });
        timer.start();
        dialog.setVisible(true);
        timer.stop();
    }
}
