// Stand-in for the console library's text field.
package com.sybase.sqlanywhere.util;

import java.awt.Dimension;

import javax.swing.JTextField;

public class SQLAnyTextField extends JTextField
{
    /** Fixes the width, in pixels, the field asks its layout for. */
    public void setPreferredWidth( int width )
    {
        setPreferredSize( new Dimension( width, super.getPreferredSize().height ) );
    }
}
