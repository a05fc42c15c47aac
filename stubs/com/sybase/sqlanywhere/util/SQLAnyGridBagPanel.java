// Stand-in for the console library's panel that lays its components out with a GridBagLayout.
package com.sybase.sqlanywhere.util;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class SQLAnyGridBagPanel extends JPanel
{
    public SQLAnyGridBagPanel()
    {
        this( SQLAnyPanelConstants.INSETS_NONE );
    }

    /** @param margins the empty border around the panel's contents */
    public SQLAnyGridBagPanel( Insets margins )
    {
        super( new GridBagLayout() );
        setBorder( BorderFactory.createEmptyBorder( margins.top, margins.left, margins.bottom, margins.right ) );
    }

    /** Adds a component at grid cell (x, y) spanning width x height cells; 0 spans the rest of the row or column. */
    public void add( Component component, int x, int y, int width, int height, double weightX, double weightY,
                     int anchor, int fill, Insets insets )
    {
        add( component, new GridBagConstraints( x, y, width, height, weightX, weightY, anchor, fill,
                                                (Insets)insets.clone(), 0, 0 ) );
    }
}
