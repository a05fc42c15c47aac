// Stand-in for the console library's base class of a container that lists items in a details tab.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCToolBarButton;
import com.sybase.sqlanywhere.util.SQLAnySemanticObjectSet;

import java.util.Enumeration;

/**
 * A container shown only as a details tab of its parent, never in the tree.
 */
public class SQLAnyBaseDetailsContainer extends SQLAnyBaseContainer implements SCDetailsContainer
{
    protected SCToolBarButton[] _contextToolBar;

    public SQLAnyBaseDetailsContainer( String name, SQLAnyBaseContainer parent )
    {
        this( name, parent, null );
    }

    public SQLAnyBaseDetailsContainer( String name, SQLAnyBaseContainer parent, SQLAnySemanticObjectSet semanticObjectSet )
    {
        super( name, false, parent, null, semanticObjectSet );
    }

    /** Called when the selection in the tab's list changes. */
    public void detailsSelectionChanged( Enumeration selection )
    {
    }

    public void releaseResources()
    {
        _contextToolBar = null;
        super.releaseResources();
    }
}
