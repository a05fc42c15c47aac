// Stand-in for the console library's search option, whose ticked state is kept in the profile.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCProfile;
import com.sybase.central.SCSearchOption;

public class SQLAnySearchOption implements SCSearchOption
{
    /** The id of the option that makes a search tell upper from lower case. */
    public static final int MATCH_CASE = 1;

    private final int _id;
    private final String _name;
    private final boolean _defaultSelected;
    private final SCProfile _profile;
    private boolean _selected;

    /** An option as a plug-in declares it. */
    public SQLAnySearchOption( int id, String name, boolean defaultSelected )
    {
        this( id, name, defaultSelected, null );
    }

    SQLAnySearchOption( int id, String name, boolean defaultSelected, SCProfile profile )
    {
        _id = id;
        _name = name;
        _defaultSelected = defaultSelected;
        _profile = profile;
        String stored = profile == null ? null : profile.readString( _getProfileKey() );
        _selected = stored == null ? defaultSelected : Boolean.parseBoolean( stored );
    }

    /** Whether the option of the id is among the selected ones. */
    public static boolean isOptionSelected( int id, int[] selectedIds )
    {
        if( selectedIds != null ) {
            for( int selectedId : selectedIds ) {
                if( selectedId == id ) {
                    return true;
                }
            }
        }
        return false;
    }

    public int getId()
    {
        return _id;
    }

    public String getName()
    {
        return _name;
    }

    public boolean isSelected()
    {
        return _selected;
    }

    /** Ticks or clears the option and, when it is bound to a profile, stores the state there. */
    public void setSelected( boolean selected )
    {
        _selected = selected;
        if( _profile != null ) {
            _profile.writeString( _getProfileKey(), String.valueOf( selected ) );
        }
    }

    /** A copy of the option bound to the profile. */
    SQLAnySearchOption bind( SCProfile profile )
    {
        return new SQLAnySearchOption( _id, _name, _defaultSelected, profile );
    }

    private String _getProfileKey()
    {
        return "SearchOption." + _id;
    }
}
