// Stand-in for the console library's parser of a caption with an embedded mnemonic ("&File", "&&" for a literal '&').
package com.sybase.util;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

public class EmbeddedMnemonic
{
    protected final String _text;
    protected final char _mnemonic;
    protected final int _index;

    protected EmbeddedMnemonic( String rawText )
    {
        StringBuilder sb = new StringBuilder();
        char mnemonic = '\0';
        int index = -1;
        if( rawText != null ) {
            for( int i = 0; i < rawText.length(); i++ ) {
                char c = rawText.charAt( i );
                if( c == '&' && i + 1 < rawText.length() ) {
                    c = rawText.charAt( ++i );
                    if( c != '&' && index == -1 ) {
                        mnemonic = c;
                        index = sb.length();
                    }
                }
                sb.append( c );
            }
        }
        _text = rawText == null ? null : sb.toString();
        _mnemonic = mnemonic;
        _index = index;
    }

    public static EmbeddedMnemonic getEmbeddedMnemonic( String rawText )
    {
        return new EmbeddedMnemonic( rawText );
    }

    public String getTextWithoutMnemonic()
    {
        return _text;
    }

    /** The mnemonic character, or '\0' when the caption has none. */
    public char getMnemonic()
    {
        return _mnemonic;
    }

    /** The mnemonic's index in the text without markers, or -1. */
    public int getIndex()
    {
        return _index;
    }

    /** Gives a button, check box, radio button or menu, which shows the text without markers, this mnemonic. */
    void applyTo( AbstractButton button )
    {
        button.setMnemonic( _mnemonic );
        if( _index >= 0 ) {
            button.setDisplayedMnemonicIndex( _index );
        }
    }

    /** Gives a label, which shows the text without markers, this mnemonic. */
    void applyTo( JLabel label )
    {
        label.setDisplayedMnemonic( _mnemonic );
        if( _index >= 0 ) {
            label.setDisplayedMnemonicIndex( _index );
        }
    }
}
