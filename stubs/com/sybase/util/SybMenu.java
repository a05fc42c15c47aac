// Stand-in for the console library's menu whose caption carries an embedded mnemonic ('&').
package com.sybase.util;

import javax.swing.JMenu;

public class SybMenu extends JMenu
{
    public SybMenu( String caption )
    {
        EmbeddedMnemonic mnemonic = EmbeddedMnemonic.getEmbeddedMnemonic( caption );
        setText( mnemonic.getTextWithoutMnemonic() );
        mnemonic.applyTo( this );
    }
}
