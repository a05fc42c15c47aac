// Stand-in for the console library's base class of a tab of a property sheet.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;

public class SQLAnyBasePropertiesPageController extends SQLAnyBasePageController
{
    protected boolean _isModified;

    public SQLAnyBasePropertiesPageController( SCDialogSupport dialogSupport, String tabTitle )
    {
        super( dialogSupport );
        _title = tabTitle;
    }

    /** Marks the tab changed (which enables Apply) or unchanged. */
    public void setModified( boolean modified )
    {
        _isModified = modified;
        SQLAnyBaseDialogController controller = _getDialogController();
        if( controller instanceof SQLAnyBasePropertiesDialogController ) {
            ( (SQLAnyBasePropertiesDialogController)controller )._updateApplyButton();
        }
    }
}
