// Stand-in for the console library's base class of a property sheet: tabs with OK, Cancel and Apply.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * A property sheet.  Apply does what OK does (verify and deploy every tab, then deploy the sheet)
 * but leaves it open; it is enabled while a tab is marked modified.
 */
public class SQLAnyBasePropertiesDialogController extends SQLAnyBaseDialogController
{
    protected JButton _applyButton;

    public SQLAnyBasePropertiesDialogController( SCDialogSupport dialogSupport, SCPageController[] pageControllers )
    {
        super( dialogSupport, pageControllers );
    }

    /** The Apply path; returns whether everything was applied. */
    public boolean clickApply()
    {
        return _verifyAndDeploy();
    }

    /** Marks every tab unchanged. */
    public void clearModified()
    {
        for( SCPageController page : _pageControllers ) {
            ( (SQLAnyBasePropertiesPageController)page )._isModified = false;
        }
        _updateApplyButton();
    }

    protected void _addButtons( JPanel buttons )
    {
        super._addButtons( buttons );
        _applyButton = _createButton( "Apply", e -> clickApply() );
        buttons.add( _applyButton );
        _updateApplyButton();
    }

    void _updateApplyButton()
    {
        if( _applyButton == null ) {
            return;
        }
        boolean modified = false;
        for( SCPageController page : _pageControllers ) {
            modified |= ( (SQLAnyBasePropertiesPageController)page )._isModified;
        }
        _applyButton.setEnabled( modified );
    }
}
