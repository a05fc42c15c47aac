// Stand-in for the console library's search result: what was found and the path of containers to it.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCSearchHit;
import com.sybase.central.SCViewerSupport;
import com.sybase.sqlanywhere.util.SQLAnyException;

import java.util.regex.Pattern;

import javax.swing.Icon;

public class SQLAnySearchHit implements SCSearchHit
{
    protected Icon _icon;
    protected String _name;
    protected String _type;
    protected String[] _context;
    protected SQLAnyBaseContainer _rootContainer;
    protected String[] _treeContainerNames;
    protected String _tabName;
    protected boolean _inDetails;

    /**
     * The pattern of a search term: the term as plain text, found anywhere, case-blind unless
     * the MATCH_CASE option is selected.
     */
    public static Pattern getPattern( String term, int[] selectedOptions )
    {
        int flags = SQLAnySearchOption.isOptionSelected( SQLAnySearchOption.MATCH_CASE, selectedOptions )
                    ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        return Pattern.compile( Pattern.quote( term ), flags );
    }

    /**
     * @param context the names of the places above the hit, shown with it
     * @param rootContainer the container from which treeContainerNames lead to the hit
     * @param treeContainerNames display names of the tree containers from below the root down to the hit's
     * @param tabName the details tab that shows the hit
     * @param inDetails whether the hit is within that tab's contents rather than a listed item
     */
    public SQLAnySearchHit( Icon icon, String name, String type, String[] context, SQLAnyBaseContainer rootContainer,
                            String[] treeContainerNames, String tabName, boolean inDetails )
    {
        _icon = icon;
        _name = name;
        _type = type;
        _context = context;
        _rootContainer = rootContainer;
        _treeContainerNames = treeContainerNames;
        _tabName = tabName;
        _inDetails = inDetails;
    }

    public Icon getIcon()
    {
        return _icon;
    }

    public String getName()
    {
        return _name;
    }

    public String getType()
    {
        return _type;
    }

    public String[] getContext()
    {
        return _context;
    }

    /** Opens the containers along the path, selects the last one, its tab and, for a listed item, the item's row. */
    public void show()
    {
        SQLAnyBaseContainer container = _rootContainer;
        try {
            for( String name : _treeContainerNames ) {
                SQLAnyBaseItem item = container.getItem( name );
                if( !( item instanceof SQLAnyBaseContainer ) ) {
                    return;
                }
                container = (SQLAnyBaseContainer)item;
            }
        } catch( SQLAnyException e ) {
            return;
        }
        SCViewerSupport viewerSupport = SQLAnySupport.getViewerSupport();
        if( container.select() && viewerSupport != null && _tabName != null
            && viewerSupport.setSelectedDetailsTab( _tabName ) && !_inDetails ) {
            viewerSupport.selectDetailsItem( _name );
        }
    }
}
