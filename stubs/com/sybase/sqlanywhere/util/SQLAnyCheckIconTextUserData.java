// Stand-in for the console library's check table entry: a check box, icon, text shown and the object it stands for.
package com.sybase.sqlanywhere.util;

import javax.swing.Icon;

public class SQLAnyCheckIconTextUserData extends SQLAnyIconTextUserData
{
    protected boolean _isChecked;
    protected boolean _isCheckEnabled;

    /**
     * @param isChecked      whether the entry starts checked
     * @param isCheckEnabled whether the user may toggle the check box
     */
    public SQLAnyCheckIconTextUserData( boolean isChecked, boolean isCheckEnabled, Icon icon, String text, Object userData )
    {
        super( icon, text, userData );
        _isChecked = isChecked;
        _isCheckEnabled = isCheckEnabled;
    }

    public boolean isChecked()
    {
        return _isChecked;
    }

    void setChecked( boolean isChecked )
    {
        _isChecked = isChecked;
    }

    public boolean isCheckEnabled()
    {
        return _isCheckEnabled;
    }
}
