// Stand-in for the console library's base class of a page of a dialog.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class SQLAnyBasePageController implements SCPageController
{
    /** The panel a page lays its components in, cell by cell. */
    public static class PagePanel extends JPanel
    {
        PagePanel()
        {
            super( new GridBagLayout() );
            setBorder( BorderFactory.createEmptyBorder( 8, 8, 8, 8 ) );
        }

        /** Adds a component at grid cell (x, y) spanning width x height cells; 0 spans the rest of the row or column. */
        public void add( Component component, int x, int y, int width, int height, double weightX, double weightY,
                         int anchor, int fill, Insets insets )
        {
            add( component, new GridBagConstraints( x, y, width, height, weightX, weightY, anchor, fill,
                                                    (Insets)insets.clone(), 0, 0 ) );
        }
    }

    protected SCDialogSupport _dialogSupport;
    protected PagePanel _panel = new PagePanel();
    /** The page's title: its tab, or its heading in a wizard; <b>null</b> for none. */
    protected String _title;

    public SQLAnyBasePageController( SCDialogSupport dialogSupport )
    {
        _dialogSupport = dialogSupport;
    }

    public JDialog getJDialog()
    {
        return _dialogSupport.getJDialog();
    }

    public void setOkButtonEnabled( boolean enabled )
    {
        SQLAnyBaseDialogController controller = _getDialogController();
        if( controller != null ) {
            controller._setOkButtonEnabled( enabled );
        }
    }

    public boolean verify()
    {
        return true;
    }

    public boolean deploy()
    {
        return true;
    }

    public void enableComponents()
    {
    }

    public void refresh()
    {
    }

    public void showHelp( boolean inToc )
    {
    }

    public void releaseResources()
    {
        _panel.removeAll();
    }

    /** The page's dialog controller, or <b>null</b> while the controller is being made. */
    protected SQLAnyBaseDialogController _getDialogController()
    {
        return (SQLAnyBaseDialogController)_dialogSupport.getDialogController();
    }
}
