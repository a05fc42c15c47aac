// Stand-in for the console library's label whose caption carries an embedded mnemonic ('&').
package com.sybase.util;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * The caption given to the constructor is read for a mnemonic, which moves the focus to the
 * component set with setLabelFor. Text set later is shown as it is, since a label may show data.
 */
public class SybLabel extends JLabel
{
    public SybLabel()
    {
    }

    public SybLabel( String caption )
    {
        this( caption, null, LEADING );
    }

    public SybLabel( String caption, Icon icon, int horizontalAlignment )
    {
        super( icon, horizontalAlignment );
        EmbeddedMnemonic mnemonic = EmbeddedMnemonic.getEmbeddedMnemonic( caption );
        setText( mnemonic.getTextWithoutMnemonic() );
        mnemonic.applyTo( this );
    }
}
