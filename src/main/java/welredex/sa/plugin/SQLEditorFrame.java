/*
 * Keeps at most one editor window per view or procedure, in a static map keyed by the edited
 * object. createInstance reuses the registered window or builds a new one, and the constructor
 * registers itself in that map. Each window wraps an SQLEditorPanel, with a File menu that calls
 * the panel's save, revert and print, and a Help menu chosen by the object's kind. Both the Close
 * item and the window's close button go through close(), which lets the panel ask about saving
 * first, and only then unregisters the window, destroys the panel and disposes the window.
 */
package welredex.sa.plugin;

import com.sybase.central.editor.EditorFrame;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.util.EmbeddedMnemonic;
import com.sybase.util.SybMenu;

import welredex.sa.SADatabase;
import welredex.sa.SAProcedure;
import welredex.sa.SAView;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * A window of its own that edits an object's SQL, beside the console: save, revert, print and
 * close.  There is one window for each object; asking again brings it to the front.
 */
public class SQLEditorFrame extends JFrame implements EditorFrame
{
    /**
     * The open windows, by the object that they edit.
     */
    protected static final Map<Object, SQLEditorFrame> _frames = new HashMap<Object, SQLEditorFrame>();

    /**
     * The key under which this window sits in _frames; close() removes the entry by this same
     * object.
     */
    protected Object _object;
    protected SQLEditorPanel _editorPanel;

    /**
     * Opens the window of a view, or brings it to the front.
     */
    public static SQLEditorFrame createInstance(SAView view)
    {
        // A window still registered for this view is reused; a new one is built only when the
        // lookup gives null.
        SQLEditorFrame frame = _frames.get(view);
        if (frame == null) {
            SADatabase database = view.getDatabase();
            // The title text takes three arguments: the view's display name, then the database's
            // name, then the server's name.
            String title = MessageText.format(Support.getString(view.isMaterialized() ? "SQLEDIT_WINT_MATVIEW" : "SQLEDIT_WINT_VIEW"),
                new Object[] { view.getDisplayName(), database.getName(), database.getServer().getName() });
            // The constructor puts the new window into _frames, so the next call for this view
            // finds it.
            frame = new SQLEditorFrame(view, new SQLEditorPanel(view), title);
        }
        // setVisible followed by toFront raises a reused window that is hidden behind others.
        frame.setVisible(true);
        frame.toFront();
        return frame;
    }

    /**
     * Opens the window of a procedure, or brings it to the front.
     */
    public static SQLEditorFrame createInstance(SAProcedure procedure)
    {
        SQLEditorFrame frame = _frames.get(procedure);
        if (frame == null) {
            SADatabase database = procedure.getDatabase();
            String title = MessageText.format(Support.getString(procedure.getType().choose("SQLEDIT_WINT_PROC", "SQLEDIT_WINT_FUNC", "SQLEDIT_WINT_REMPROC")),
                new Object[] { procedure.getDisplayName(), database.getName(), database.getServer().getName() });
            frame = new SQLEditorFrame(procedure, new SQLEditorPanel(procedure), title);
        }
        frame.setVisible(true);
        frame.toFront();
        return frame;
    }

    protected SQLEditorFrame(Object object, SQLEditorPanel editorPanel, String title)
    {
        super(title);
        _object = object;
        _editorPanel = editorPanel;
        // Registered before the menus are built; the entry is dropped only by close(), never by
        // dispose alone.
        _frames.put(object, this);
        // The platform's menu shortcut modifier, so Save becomes Ctrl+S or Command+S depending on
        // the system.
        int shortcut = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        SybMenu fileMenu = new SybMenu(Support.getString("SQLEDIT_MENU_FILE"));
        fileMenu.add(_menuItem("SQLEDIT_CTXT_MENU_SAVE", KeyStroke.getKeyStroke(KeyEvent.VK_S, shortcut), this::save));
        fileMenu.add(_menuItem("SQLEDIT_CTXT_MENU_REVERT", null, () -> _editorPanel.revert()));
        fileMenu.addSeparator();
        fileMenu.add(_menuItem("SQLEDIT_CTXT_MENE_PRINT", KeyStroke.getKeyStroke(KeyEvent.VK_P, shortcut), () -> _editorPanel.print(this)));
        fileMenu.addSeparator();
        fileMenu.add(_menuItem("SQLEDIT_MENU_CLOSE", null, this::close));
        JMenuBar menuBar = new JMenuBar();
        menuBar.add(fileMenu);
        menuBar.add(_createHelpMenu(object));
        setJMenuBar(menuBar);
        add(editorPanel, BorderLayout.CENTER);
        // getEditor reads the source from the database now, so the window opens with the source
        // loaded rather than empty.
        editorPanel.getEditor();
        // The close button must not hide the window directly, because close() can refuse: without
        // this, a window with unsaved changes would vanish and its stale entry would stay in
        // _frames.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                close();
            }
        });
        setSize(640, 480);
        setLocationRelativeTo(Support.getViewerFrame());
    }

    /**
     * Saves the source; the window stays open.
     */
    public boolean save()
    {
        return _editorPanel.save();
    }

    /**
     * Closes the window once the changes are saved or dropped.
     *
     * @return <b>false</b> when the window stays open
     */
    public boolean close()
    {
        // promptToSave gives false when the user cancels or the save fails, and then the window
        // stays open and registered.
        if (!_editorPanel.promptToSave()) {
            return false;
        }
        // Removed before dispose, so a later createInstance builds a fresh window instead of
        // showing this disposed one.
        _frames.remove(_object);
        // The panel's destroy stops it listening for object changes and releases its item.
        _editorPanel.destroy();
        dispose();
        return true;
    }

    /**
     * The Help menu: the topic of the statement that the window edits, and the SQL syntax.
     */
    protected SybMenu _createHelpMenu(Object object)
    {
        // Each topic: caption, menu hint, tooltip and help id
        String[] statement = object instanceof SAProcedure
            ? (((SAProcedure)object).getType() == SAProcedure.ProcedureType.FUNC
               ? new String[] { "SQLEDIT_MENU_ALTER_FUNC_HELP", "SQLEDIT_MHNT_ALTER_FUNC_HELP", "SQLEDIT_TTIP_ALTER_FUNC_HELP",
                                "HELP_SA_SQL_ALTER_FUNCTION" }
               : new String[] { "SQLEDIT_MENU_ALTER_PROC_HELP", "SQLEDIT_MHNT_ALTER_PROC_HELP", "SQLEDIT_TTIP_ALTER_PROC_HELP",
                                "HELP_SA_SQL_ALTER_PROCEDURE" })
            : ((SAView)object).isMaterialized()
            ? new String[] { "SQLEDIT_MENU_CREATE_MATVIEW_HELP", "SQLEDIT_MHNT_CREATE_MATVIEW_HELP", "SQLEDIT_TTIP_CREATE_MATVIEW_HELP",
                             "HELP_SA_SQL_CREATE_MATERIALIZED_VIEW" }
            : new String[] { "SQLEDIT_MENU_ALTER_VIEW_HELP", "SQLEDIT_MHNT_ALTER_VIEW_HELP", "SQLEDIT_TTIP_ALTER_VIEW_HELP",
                             "HELP_SA_SQL_ALTER_VIEW" };
        String[] syntax = { "SQLEDIT_MENU_SQL_SYNTAX_HELP", "SQLEDIT_MHNT_SQL_SYNTAX_HELP", "SQLEDIT_TTIP_SQL_SYNTAX_HELP",
                            "HELP_SA_SQL_SYNTAX" };
        SybMenu helpMenu = new SybMenu(Support.getString("SQLEDIT_MNAM_HELP"));
        // The statement's topic comes first, then SQL syntax; only the first three entries are
        // looked up as text, and the help id goes through as it is.
        for (String[] topic : new String[][] { statement, syntax }) {
            helpMenu.add(new JMenuItem(HelpMenuItemAction.createAction(this, Support.getString(topic[0]), Support.getString(topic[1]),
                Support.getString(topic[2]), topic[3])));
        }
        return helpMenu;
    }

    protected JMenuItem _menuItem(String key, KeyStroke accelerator, Runnable action)
    {
        EmbeddedMnemonic text = EmbeddedMnemonic.getEmbeddedMnemonic(Support.getString(key));
        JMenuItem item = new JMenuItem(text.getTextWithoutMnemonic());
        item.setMnemonic(text.getMnemonic());
        // Revert and Close pass a null accelerator, so those items get no keyboard shortcut.
        item.setAccelerator(accelerator);
        item.addActionListener(e -> action.run());
        return item;
    }
}
