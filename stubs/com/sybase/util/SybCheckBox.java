// Stand-in for the console library's check box whose caption carries an embedded mnemonic ('&').
package com.sybase.util;

import javax.swing.JCheckBox;

public class SybCheckBox extends JCheckBox
{
    public SybCheckBox()
    {
    }

    public SybCheckBox( String caption )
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
