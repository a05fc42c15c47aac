package welredex.sa.plugin;

import com.sybase.central.SCSearchHit;
import com.sybase.sqlanywhere.plugin.SQLAnySearchHit;
import com.sybase.sqlanywhere.util.MessageText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;

import javax.swing.Icon;

/**
 * A match in the SQL of an object: it is named by the object, and by the line and column of the
 * match, and shows the object's SQL tab.
 */
public class SQLSearchHit extends SQLAnySearchHit {

    protected int _line;
    protected int _column;

    /**
     * The hits of the matcher in the SQL, one for each match from the one it has found on.
     *
     * @param matcher a matcher of the SQL that has found its first match
     * @param name the name of the object whose SQL it is
     * @param type the type of the object
     */
    public static Collection<SCSearchHit> getSearchHits(Matcher matcher, String sql, Icon icon, String name, String type,
                                                         String[] context, ProviderTC providerTC, String[] treeContainerNames,
                                                         String tabName, boolean inDetails) {
        List<SCSearchHit> hits = new ArrayList<SCSearchHit>();
        do {
            int lineStart = sql.lastIndexOf('\n', matcher.start() - 1) + 1;
            int line = 1;
            for (int i = sql.indexOf('\n'); i >= 0 && i < matcher.start(); i = sql.indexOf('\n', i + 1)) {
                line++;
            }
            hits.add(new SQLSearchHit(icon, name, type, context, providerTC, treeContainerNames, tabName, inDetails,
                                      line, matcher.start() - lineStart + 1));
        } while (matcher.find());
        return hits;
    }

    protected SQLSearchHit(Icon icon, String name, String type, String[] context, ProviderTC providerTC,
                           String[] treeContainerNames, String tabName, boolean inDetails, int line, int column) {
        super(icon, name, type, context, providerTC, treeContainerNames, tabName, inDetails);
        _line = line;
        _column = column;
    }

    /**
     * The object's name, and the line and column of the match.
     */
    public String getName() {
        return MessageText.format(Support.getString("TBLC_SQL_SEARCH_HIT_NAME"), _name, _line, _column);
    }
}
