// Stand-in for the console library's push button whose caption carries an embedded mnemonic ('&').
package com.sybase.util;

import javax.swing.JButton;

public class SybButton extends JButton
{
    public SybButton( String caption )
    {
        super( caption );
    }

    /** Shows the caption without its '&' marker and makes the marked character the mnemonic. */
    @Override
    public void setText( String caption )
    {
        EmbeddedMnemonic mnemonic = EmbeddedMnemonic.getEmbeddedMnemonic( caption );
        super.setText( mnemonic.getTextWithoutMnemonic() );
        mnemonic.applyTo( this );
    }
}
