// Stand-in for the console library's base class of a wizard page.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;

import javax.swing.Icon;

public class SQLAnyBaseWizardPageController extends SQLAnyBasePageController
{
    /** Flag: Back may leave the page. */
    protected static final int FLAG_BACK = 0x20;
    /** Flag: Next (or Finish on the last page) may leave the page. */
    protected static final int FLAG_NEXT = 0x40;
    /** Flag: the page is refreshed before it is first shown. */
    protected static final int FLAG_REFRESH = 0x1000000;

    protected Icon _icon;
    protected String _description;
    protected int _flags;
    protected boolean _needsRefresh;
    protected boolean _proceedEnabled = true;

    public SQLAnyBaseWizardPageController( SCDialogSupport dialogSupport, Icon icon, String title, String description )
    {
        this( dialogSupport, icon, title, description, FLAG_BACK | FLAG_NEXT );
    }

    /** @param flags FLAG_BACK, FLAG_NEXT and FLAG_REFRESH ored together */
    public SQLAnyBaseWizardPageController( SCDialogSupport dialogSupport, Icon icon, String title, String description,
                                           int flags )
    {
        super( dialogSupport );
        _icon = icon;
        _title = title;
        _description = description;
        _flags = flags;
        _needsRefresh = ( flags & FLAG_REFRESH ) != 0;
    }

    /** Enables or disables Next and Finish while this page is shown. */
    public void setProceedButtonsEnabled( boolean enabled )
    {
        _proceedEnabled = enabled;
        SQLAnyBaseDialogController controller = _getDialogController();
        if( controller instanceof SQLAnyBaseWizardDialogController ) {
            ( (SQLAnyBaseWizardDialogController)controller )._updateButtons();
        }
    }

    /** Makes the page refresh itself the next time it is shown. */
    public void setRefresh()
    {
        _needsRefresh = true;
    }
}
