// Stand-in for the console library's static helpers: the console's support and the search options.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;
import com.sybase.central.SCViewerSupport;

public class SQLAnySupport
{
    private static SCViewerSupport s_viewerSupport;

    /** Called by the plug-in with what the console offers it; the base classes reach the console through it. */
    public static void setViewerSupport( SCViewerSupport viewerSupport )
    {
        s_viewerSupport = viewerSupport;
    }

    /** The console's support, or <b>null</b> when no console runs (as in tests). */
    public static SCViewerSupport getViewerSupport()
    {
        return s_viewerSupport;
    }

    /** Copies of the options, each ticked as last stored in the profile (else as it declares). */
    public static SCSearchOption[] loadSearchOptions( SCProfile profile, SQLAnySearchOption[] options )
    {
        SCSearchOption[] loaded = new SCSearchOption[options.length];
        for( int i = 0; i < options.length; i++ ) {
            loaded[i] = options[i].bind( profile );
        }
        return loaded;
    }
}
