package welredex.sa.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel2;
import com.sybase.central.SCItem4;
import com.sybase.central.editor.Parser;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * SQLAnyWhere Plug-in SQL tab of a view or a procedure.  Only what the first-commit ViewTC and
 * ProcedureTC call is written, so that they compile; the views' and procedures' issues give it
 * its editor.
 */
public class SQLEditorPanel extends JPanel implements SCDetailsPanel2
{
    /**
     * The editor of the tab's SQL.
     */
    public static class Editor
    {
        public boolean isChanged()
        {
            return false;
        }
    }

    protected Editor _editor = new Editor();
    protected SQLAnyBaseItem _item;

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
     * Prints the sources under the title.
     */
    public static void print(JFrame parent, String title, List<String> sources, Parser parser)
    {
        throw new UnsupportedOperationException("Can't print SQL yet");
    }

    public SQLEditorPanel(ViewTC viewTC)
    {
        this((SQLAnyBaseContainer)viewTC);
    }

    public SQLEditorPanel(ProcedureTC procedureTC)
    {
        this((SQLAnyBaseContainer)procedureTC);
    }

    protected SQLEditorPanel(SQLAnyBaseContainer container)
    {
        _item = new SQLAnyBaseItem("", container); // NOI18N
    }

    public Editor getEditor()
    {
        return _editor;
    }

    public boolean isChanged()
    {
        return _editor.isChanged();
    }

    public boolean promptToSave()
    {
        return true;
    }

    public SCItem4 getSCItem()
    {
        return _item;
    }

    public void destroy()
    {
        releaseResources();
    }

    public JComponent getJComponent()
    {
        return this;
    }

    public String getPanelName()
    {
        return Support.getString("TABP_SQL");
    }

    public void onOpen(SCContainer container)
    {
    }

    public void onSetActive()
    {
    }

    public void onKillActive()
    {
    }

    public void refresh()
    {
    }

    public void releaseResources()
    {
        _item = null;
    }
}
