// Stand-in for the console library's password field.
package com.sybase.sqlanywhere.util;

import java.awt.Dimension;

import javax.swing.JPasswordField;

public class SQLAnyPasswordField extends JPasswordField
{
    /** Fixes the width, in pixels, the field asks its layout for. */
    public void setPreferredWidth( int width )
    {
        setPreferredSize( new Dimension( width, super.getPreferredSize().height ) );
    }

    /** The password typed, as a string. */
    public String getPasswordString()
    {
        return new String( getPassword() );
    }
}
