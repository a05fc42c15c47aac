package welredex.sa.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel7;
import com.sybase.central.SCItem;
import com.sybase.central.SCItem4;
import com.sybase.central.SCMenu;
import com.sybase.central.SCViewerManager;
import com.sybase.central.editor.Parser;
import com.sybase.central.editor.PlainParser;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyMenu;
import com.sybase.sqlanywhere.plugin.SQLAnyMenuItem;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetEvent;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSetListener;

import welredex.sa.SADatabase;
import welredex.sa.SAEvent;
import welredex.sa.SAException;
import welredex.sa.SAObjectSet;
import welredex.sa.SAProcedure;
import welredex.sa.SASpatialReferenceSystem;
import welredex.sa.SAView;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

/**
 * The SQL tab of an object that the database keeps as SQL (a view, a procedure, a spatial
 * reference system's definition): an editor of its source that saves it to the database, reverts
 * to what the database holds, and prints it.  It is also the content of an SQLEditorFrame.
 */
public class SQLEditorPanel extends JPanel implements SCDetailsPanel7, SQLAnySemanticObjectSetListener
{
    /**
     * Whether the console shows the SQL tab of the selected container.
     */
    public static boolean isSQLDetailsTabSelected()
    {
        return Support.isDetailsTabSelected(Support.getString("TABP_SQL"));
    }

    /**
     * Whether the console shows the Definition tab of the selected container.
     */
    public static boolean isDefinitionDetailsTabSelected()
    {
        return Support.isDetailsTabSelected(Support.getString("TABP_DEFINITION"));
    }

    /**
     * Prints sources, one after the other, with their keywords in bold.
     *
     * @param title the names of what is printed, in the page header
     * @param parser tells the keywords of the sources' language
     */
    public static void print(JFrame frame, String title, List<String> sources, Parser parser)
    {
        StringBuilder text = new StringBuilder();
        for (String source : sources) {
            text.append(text.length() == 0 ? "" : "\n\n").append(source);
        }
        JTextPane pane = new JTextPane();
        pane.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 10));
        pane.setText(text.toString());
        _highlight(pane.getStyledDocument(), text.toString(), parser);
        String message = null;
        try {
            if (PrinterJob.lookupPrintServices().length == 0) {
                message = Support.getString("ERRM_NO_PRINTER");
            } else {
                pane.print(new MessageFormat(title.replace("'", "''")), new MessageFormat("{0}"), true, null, null, true);
            }
        } catch (PrinterException e) {
            message = e.getLocalizedMessage();
        }
        if (message != null) {
            Support.showError(frame, MessageText.format(Support.getString("ERRM_COULD_NOT_PRINT"), new Object[] { title }) + "\n" + message);
        }
    }

    /**
     * What the panel edits: the source of one object, read from and written to the database.
     */
    protected abstract static class Definition
    {
        protected abstract String getDisplayName();

        /** The set that tells of changes to the object, or <b>null</b>. */
        protected abstract SAObjectSet<?> getObjectSet();

        protected abstract Object getObject();

        protected abstract String load() throws SAException;

        protected abstract void save(String source) throws SAException;

        protected abstract boolean isReadOnly();

        /** The language of the source: SQL, unless told otherwise. */
        protected Parser getParser()
        {
            return WsqlParser.getInstance();
        }

        /** The tab's name: SQL, unless told otherwise. */
        protected String getPanelName()
        {
            return Support.getString("TABP_SQL");
        }

        /** The question before a save. */
        protected abstract String getSaveQuestion();

        /** The question before a revert. */
        protected abstract String getRevertQuestion();

        /** The question when the database holds a newer source than the editor's changed one. */
        protected abstract String getOutOfDateQuestion();

        /** Asked before a save; <b>false</b> keeps the source unsaved. */
        protected boolean confirmSave(JComponent parent)
        {
            return true;
        }

        /** The text of a key, with the object's name. */
        protected String _format(String key)
        {
            return MessageText.format(Support.getString(key), new Object[] { getDisplayName() });
        }
    }

    /**
     * A view's SQL: its ALTER VIEW statement, or a materialized view's CREATE statement, which a
     * save runs to create the materialized view anew.
     */
    protected static class ViewDefinition extends Definition
    {
        protected SAView _view;

        protected ViewDefinition(SAView view)
        {
            _view = view;
        }

        protected String getDisplayName()
        {
            return _view.getDisplayName();
        }

        protected SAObjectSet<?> getObjectSet()
        {
            return _view.getDatabase().getViewSet();
        }

        protected Object getObject()
        {
            return _view;
        }

        protected String load() throws SAException
        {
            return _view.getSource(SADatabase.Verb.ALTER);
        }

        protected void save(String source) throws SAException
        {
            _view.setSource(source);
            try {
                _view.modify();
            }
            finally {
                _view.setSource(null);
            }
        }

        protected boolean isReadOnly()
        {
            return _view.isSystemView() || !ModeManager.isDesign();
        }

        protected String getSaveQuestion()
        {
            return _format(_view.isMaterialized() ? "VIEW_QUES_CONFIRM_SAVE_MATVIEW" : "VIEW_QUES_CONFIRM_SAVE_VIEW");
        }

        protected String getRevertQuestion()
        {
            return _format(_view.isMaterialized() ? "VIEW_QUES_CONFIRM_REVERT_MATVIEW" : "VIEW_QUES_CONFIRM_REVERT_VIEW");
        }

        protected String getOutOfDateQuestion()
        {
            return _format(_view.isMaterialized() ? "VIEW_QUES_CONFIRM_DISCARD_OUT_OF_DATE_MATVIEW"
                           : "VIEW_QUES_CONFIRM_DISCARD_OUT_OF_DATE_VIEW");
        }

        /**
         * A materialized view is dropped and created again, and loses its indexes: the user
         * confirms that first.
         */
        protected boolean confirmSave(JComponent parent)
        {
            return !_view.isMaterialized() ||
                Support.showQuestionYesNo(SwingUtilities.getWindowAncestor(parent), Support.getString("SQLEDIT_WARN_MODIFYING_MATVIEW_SQL"))
                    == JOptionPane.YES_OPTION;
        }
    }

    /**
     * A procedure's SQL: its ALTER PROCEDURE or ALTER FUNCTION statement.
     */
    protected static class ProcedureDefinition extends Definition
    {
        protected SAProcedure _procedure;

        protected ProcedureDefinition(SAProcedure procedure)
        {
            _procedure = procedure;
        }

        protected String getDisplayName()
        {
            return _procedure.getDisplayName();
        }

        protected SAObjectSet<?> getObjectSet()
        {
            return _procedure.getDatabase().getProcedureSet();
        }

        protected Object getObject()
        {
            return _procedure;
        }

        protected String load() throws SAException
        {
            return _procedure.getSource(SADatabase.Verb.ALTER, SADatabase.Dialect.DEFAULT);
        }

        protected void save(String source) throws SAException
        {
            _procedure.setSource(source);
            try {
                _procedure.modify();
            }
            finally {
                _procedure.setSource(null);
            }
        }

        protected boolean isReadOnly()
        {
            return _procedure.isSystemProcedure() || !ModeManager.isDesign();
        }

        protected String getSaveQuestion()
        {
            return _format(_procedure.getType().choose("PROC_QUES_CONFIRM_SAVE_PROC", "PROC_QUES_CONFIRM_SAVE_FUNC",
                                                       "PROC_QUES_CONFIRM_SAVE_REMPROC"));
        }

        protected String getRevertQuestion()
        {
            return _format(_procedure.getType().choose("PROC_QUES_CONFIRM_REVERT_PROC", "PROC_QUES_CONFIRM_REVERT_FUNC",
                                                       "PROC_QUES_CONFIRM_REVERT_REMPROC"));
        }

        protected String getOutOfDateQuestion()
        {
            return _format(_procedure.getType().choose("PROC_QUES_CONFIRM_DISCARD_OUT_OF_DATE_PROC",
                "PROC_QUES_CONFIRM_DISCARD_OUT_OF_DATE_FUNC", "PROC_QUES_CONFIRM_DISCARD_OUT_OF_DATE_REMPROC"));
        }
    }

    /**
     * A spatial reference system's well-known-text definition, which the tab shows and prints;
     * the database changes it only as the system is made, so the tab asks no questions.
     */
    protected static class SpatialReferenceSystemDefinition extends Definition
    {
        protected SASpatialReferenceSystem _srs;

        protected SpatialReferenceSystemDefinition(SASpatialReferenceSystem srs)
        {
            _srs = srs;
        }

        protected String getDisplayName()
        {
            return _srs.getDisplayName();
        }

        protected SAObjectSet<?> getObjectSet()
        {
            return _srs.getDatabase().getSpatialReferenceSystemSet();
        }

        protected Object getObject()
        {
            return _srs;
        }

        protected String load()
        {
            return _srs.getDefinition() == null ? "" : _srs.getDefinition();
        }

        protected void save(String source)
        {
            throw new UnsupportedOperationException("A spatial reference system's definition is not saved");
        }

        protected boolean isReadOnly()
        {
            return true;
        }

        protected Parser getParser()
        {
            return PlainParser.getInstance();
        }

        protected String getPanelName()
        {
            return Support.getString("TABP_DEFINITION");
        }

        protected String getSaveQuestion()
        {
            return null;
        }

        protected String getRevertQuestion()
        {
            return null;
        }

        protected String getOutOfDateQuestion()
        {
            return null;
        }
    }

    /**
     * An event's SQL: the ALTER EVENT statement that sets its handler.
     */
    protected static class EventDefinition extends Definition
    {
        protected SAEvent _event;

        protected EventDefinition(SAEvent event)
        {
            _event = event;
        }

        protected String getDisplayName()
        {
            return _event.getDisplayName();
        }

        protected SAObjectSet<?> getObjectSet()
        {
            return _event.getDatabase().getEventSet();
        }

        protected Object getObject()
        {
            return _event;
        }

        protected String load() throws SAException
        {
            return _event.getSource();
        }

        protected void save(String source) throws SAException
        {
            _event.setSource(source);
            try {
                _event.modify();
            }
            finally {
                _event.setSource(null);
            }
        }

        protected boolean isReadOnly()
        {
            return !ModeManager.isDesign();
        }

        protected String getSaveQuestion()
        {
            return _format("EVENT_QUES_CONFIRM_SAVE");
        }

        protected String getRevertQuestion()
        {
            return _format("EVENT_QUES_CONFIRM_REVERT");
        }

        protected String getOutOfDateQuestion()
        {
            return _format("EVENT_QUES_CONFIRM_DISCARD_OUT_OF_DATE");
        }
    }

    /**
     * The words of a source, and the comments, strings and quoted names, whose words are no
     * keywords.
     */
    protected static final Pattern WORD = Pattern.compile("/\\*.*?\\*/|--[^\\n]*|'(?:[^']|'')*'|\"(?:[^\"]|\"\")*\"|[A-Za-z_][A-Za-z0-9_]*",
        Pattern.DOTALL);

    protected Definition _definition;
    protected SQLEditor _editor;
    protected SQLEditorItem _item;
    protected SCViewerManager _viewerManager;
    protected boolean _isLoaded;
    protected boolean _isSaving;
    protected boolean _isDestroyed;

    /**
     * The SQL tab of a container's object.
     *
     * @throws UnsupportedOperationException for an object whose SQL is not edited yet (only a
     *         view's, a procedure's and an event's are, and a spatial reference system's definition is shown)
     */
    public SQLEditorPanel(SQLAnyBaseContainer container)
    {
        this(_getDefinition(container.getSemanticObject()));
    }

    protected SQLEditorPanel(SAView view)
    {
        this(new ViewDefinition(view));
    }

    protected SQLEditorPanel(SAProcedure procedure)
    {
        this(new ProcedureDefinition(procedure));
    }

    protected SQLEditorPanel(Definition definition)
    {
        super(new BorderLayout());
        _definition = definition;
        _editor = new SQLEditor(definition.getParser());
        _editor.setEditable(!definition.isReadOnly());
        _item = new SQLEditorItem();
        add(new JScrollPane(_editor), BorderLayout.CENTER);
        _editor.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e)
            {
                if (_viewerManager != null) {
                    _viewerManager.setSelectedDetailsItems(new SCItem[] { _item });
                }
            }
        });
        _editor.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e)
            {
                mouseReleased(e);
            }

            public void mouseReleased(MouseEvent e)
            {
                if (e.isPopupTrigger()) {
                    _showPopupMenu(e);
                }
            }
        });
        SAObjectSet<?> objectSet = definition.getObjectSet();
        if (objectSet != null) {
            objectSet.addSemanticObjectSetListener(this);
        }
    }

    /**
     * The editor of the source; the source is read from the database when first asked for.
     */
    public SQLEditor getEditor()
    {
        _ensureLoaded();
        return _editor;
    }

    /**
     * The item that the console's menus and toolbar act on while the editor has the focus.
     */
    public SCItem4 getSCItem()
    {
        return _item;
    }

    /**
     * Whether the editor holds changes that are not saved.
     */
    public boolean isChanged()
    {
        return _editor.isChanged();
    }

    /**
     * Writes the source to the database; on failure the error is shown and the changes stay.
     *
     * @return whether the source was saved
     */
    public boolean save()
    {
        if (_definition.isReadOnly() || !_definition.confirmSave(this)) {
            return false;
        }
        _isSaving = true;
        try {
            _definition.save(_editor.getText());
        }
        catch (SAException e) {
            Support.showError(this, e.getLocalizedMessage() + "\n\n" + e.getMessage());
            return false;
        }
        finally {
            _isSaving = false;
        }
        _load();
        return true;
    }

    /**
     * Reads the source from the database again, after the user confirms that the changes go.
     */
    public void revert()
    {
        if (!isChanged() ||
            Support.showQuestionYesNo(SwingUtilities.getWindowAncestor(this), _definition.getRevertQuestion()) == JOptionPane.YES_OPTION) {
            _load();
        }
    }

    /**
     * Asks whether the changes are to be saved.
     *
     * @return <b>false</b> when the user cancels, or the save fails
     */
    public boolean promptToSave()
    {
        if (!isChanged()) {
            return true;
        }
        switch (Support.showQuestionYesNoCancel(_definition.getSaveQuestion())) {
            case JOptionPane.YES_OPTION:
                return save();
            case JOptionPane.NO_OPTION:
                _load();
                return true;
            default:
                return false;
        }
    }

    /**
     * Prints the editor's source.
     */
    public void print(JFrame frame)
    {
        print(frame, _definition.getDisplayName(), List.of(getEditor().getText()), _definition.getParser());
    }

    public void destroy()
    {
        if (_isDestroyed) {
            return;
        }
        SAObjectSet<?> objectSet = _definition.getObjectSet();
        if (objectSet != null) {
            objectSet.removeSemanticObjectSetListener(this);
        }
        _item.releaseResources();
        _viewerManager = null;
        _isDestroyed = true;
    }

    /**
     * When the object changes in the database, the editor shows its new source; changes that
     * are not saved go only if the user agrees.
     */
    public void objectSetChanged(SQLAnySemanticObjectSetEvent event)
    {
        if (_isSaving || !_isLoaded || event.getObject() != _definition.getObject() ||
            event.getEventType() != SQLAnySemanticObjectSetEvent.EventType.CHANGE) {
            return;
        }
        if (!isChanged() ||
            Support.showQuestionYesNo(SwingUtilities.getWindowAncestor(this), _definition.getOutOfDateQuestion())
                == JOptionPane.YES_OPTION) {
            _load();
        }
    }

    //
    // SCDetailsPanel7
    //

    public JComponent getJComponent()
    {
        return this;
    }

    public String getPanelName()
    {
        return _definition.getPanelName();
    }

    public void onOpen(SCContainer container)
    {
        _ensureLoaded();
    }

    public void onSetActive()
    {
        _ensureLoaded();
    }

    public void onKillActive()
    {
    }

    public void refresh()
    {
        if (!isChanged()) {
            _load();
        }
    }

    public void releaseResources()
    {
    }

    /**
     * The tab is left only once the changes are saved or dropped.
     */
    public boolean onKillActiveNotification()
    {
        return promptToSave();
    }

    public void setViewerManager(SCViewerManager viewerManager)
    {
        _viewerManager = viewerManager;
    }

    //
    // Helpers
    //

    protected void _ensureLoaded()
    {
        if (!_isLoaded) {
            _load();
        }
    }

    /**
     * Shows the source that the database holds; a source that cannot be read is reported.
     */
    protected void _load()
    {
        _isLoaded = true;
        try {
            _editor.setSource(_definition.load());
        }
        catch (SAException e) {
            Support.handleSAException(SwingUtilities.getWindowAncestor(this), e);
        }
    }

    protected void _showPopupMenu(MouseEvent e)
    {
        if (_viewerManager == null) {
            return;
        }
        _viewerManager.setSelectedDetailsItems(new SCItem[] { _item });
        JMenuItem[] items = _viewerManager.buildContextMenuItems();
        if (items == null) {
            return;
        }
        JPopupMenu popupMenu = new JPopupMenu();
        for (JMenuItem item : items) {
            if (item == null) {
                popupMenu.addSeparator();
            }
            else {
                popupMenu.add(item);
            }
        }
        _viewerManager.setPopupMenu(popupMenu);
        popupMenu.show(_editor, e.getX(), e.getY());
    }

    protected static Definition _getDefinition(Object object)
    {
        if (object instanceof SAView) {
            return new ViewDefinition((SAView)object);
        }
        if (object instanceof SAProcedure) {
            return new ProcedureDefinition((SAProcedure)object);
        }
        if (object instanceof SASpatialReferenceSystem) {
            return new SpatialReferenceSystemDefinition((SASpatialReferenceSystem)object);
        }
        if (object instanceof SAEvent) {
            return new EventDefinition((SAEvent)object);
        }
        throw new UnsupportedOperationException("No SQL tab for " + object);
    }

    /**
     * Sets the keywords of the text bold.
     */
    protected static void _highlight(StyledDocument document, String text, Parser parser)
    {
        SimpleAttributeSet plain = new SimpleAttributeSet();
        SimpleAttributeSet keyword = new SimpleAttributeSet();
        StyleConstants.setBold(keyword, true);
        StyleConstants.setForeground(keyword, new java.awt.Color(0, 0, 160));
        document.setCharacterAttributes(0, text.length(), plain, true);
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            if (Character.isJavaIdentifierStart(m.group().charAt(0)) && parser.isKeyword(m.group())) {
                document.setCharacterAttributes(m.start(), m.end() - m.start(), keyword, true);
            }
        }
    }

    /**
     * The editor of a source: it tells whether it was changed since the source was set, and
     * shows the keywords in bold.
     */
    public static class SQLEditor extends JTextPane
    {
        protected Parser _parser;
        protected boolean _isChanged;
        protected boolean _isSettingSource;
        protected boolean _isHighlightPending;

        public SQLEditor(Parser parser)
        {
            _parser = parser;
            setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
            getDocument().addDocumentListener(new DocumentListener() {
                public void insertUpdate(DocumentEvent e)
                {
                    _textChanged();
                }

                public void removeUpdate(DocumentEvent e)
                {
                    _textChanged();
                }

                public void changedUpdate(DocumentEvent e)
                {
                }
            });
        }

        public boolean isChanged()
        {
            return _isChanged;
        }

        /**
         * Shows a source as it is in the database: the editor is unchanged.
         */
        public void setSource(String source)
        {
            _isSettingSource = true;
            try {
                setText(source);
                setCaretPosition(0);
            }
            finally {
                _isSettingSource = false;
            }
            _isChanged = false;
            _highlight(getStyledDocument(), getText(), _parser);
        }

        protected void _textChanged()
        {
            if (_isSettingSource) {
                return;
            }
            _isChanged = true;
            if (!_isHighlightPending) {
                _isHighlightPending = true;
                SwingUtilities.invokeLater(() -> {
                    _isHighlightPending = false;
                    _highlight(getStyledDocument(), getText(), _parser);
                });
            }
        }
    }

    /**
     * The item of the editor: it saves, reverts and prints the source.
     */
    protected class SQLEditorItem extends SQLAnyBaseItem
    {
        protected SQLEditorItem()
        {
            super(_definition.getDisplayName(), null);
        }

        public SCMenu getContextMenu(boolean multiple, Enumeration selection)
        {
            int shortcut = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
            boolean editable = !_definition.isReadOnly();
            SQLAnyMenu menu = new SQLAnyMenu();
            menu.addItem(new SQLAnyMenuItem(3214, Support.ICON_SAVE_TO_DB, Support.getString("SQLEDIT_CTXT_MENU_SAVE"),
                Support.getString("SQLEDIT_CTXT_MHNT_SAVE"), KeyStroke.getKeyStroke(KeyEvent.VK_S, shortcut), editable));
            menu.addItem(new SQLAnyMenuItem(3216, null, Support.getString("SQLEDIT_CTXT_MENU_REVERT"),
                Support.getString("SQLEDIT_CTXT_MHNT_REVERT"), null, editable));
            menu.addItem(new SQLAnyMenuItem());
            menu.addItem(new SQLAnyMenuItem(3223, Support.ICON_PRINT, Support.getString("SQLEDIT_CTXT_MENE_PRINT"),
                Support.getString("SQLEDIT_CTXT_MHNT_PRINT"), KeyStroke.getKeyStroke(KeyEvent.VK_P, shortcut)));
            return menu;
        }

        /**
         * Save (3214), revert (3216) and print (3223); the editor's other commands are not
         * offered.
         */
        public void onCommand(JFrame frame, int commandId, Enumeration selection, int param)
        {
            switch (commandId) {
                case 3214:
                    save();
                    break;
                case 3216:
                    revert();
                    break;
                case 3223:
                    print(frame);
                    break;
                default:
                    break;
            }
        }
    }
}
