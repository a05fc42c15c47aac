// Stand-in for the console library's grid-bag panel framed by a titled border (a group box).
package com.sybase.sqlanywhere.util;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

public class SQLAnyGroupBoxGridBagPanel extends SQLAnyGridBagPanel
{
    protected TitledBorder _border;

    public SQLAnyGroupBoxGridBagPanel( String title )
    {
        _border = BorderFactory.createTitledBorder( title );
        setBorder( _border );
    }

    /** Greys the title of a disabled box; the components inside are enabled by their owner. */
    @Override
    public void setEnabled( boolean enabled )
    {
        super.setEnabled( enabled );
        _border.setTitleColor( enabled ? null : UIManager.getColor( "Label.disabledForeground" ) );
        repaint();
    }
}
