// Stand-in for the console library's text field whose input follows a mask such as "##:##".
package com.sybase.sqlanywhere.util;

import java.awt.event.FocusEvent;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

/**
 * Takes its mask in the notation of {@link MaskFormatter} ('#' a digit, 'U' an upper-case letter,
 * ... and literal characters such as ':'). Unfilled places show '_'.
 */
public class SQLAnyMaskedTextField extends JFormattedTextField
{
    protected static final String MASK_PLACES = "#ULA?*H";

    protected String _mask;
    protected MaskFormatter _formatter;
    protected boolean _isHandlingFocusEvent;

    public SQLAnyMaskedTextField( String mask )
    {
        _mask = mask;
        try {
            _formatter = new MaskFormatter( mask );
        } catch( ParseException e ) {
            throw new IllegalArgumentException( "Invalid mask: " + mask, e );
        }
        _formatter.setPlaceholderCharacter( '_' );
        setFormatterFactory( new DefaultFormatterFactory( _formatter ) );
    }

    /** Sizes the field to show the whole mask. */
    public void setPreferredWidthToFit()
    {
        setColumns( _mask.replace( "'", "" ).length() + 1 );
    }

    /** Whether every place of the mask has been filled. */
    public boolean isFullySpecified()
    {
        try {
            _formatter.stringToValue( getText() );
            return true;
        } catch( ParseException e ) {
            return false;
        }
    }

    /** The text, or with withLiterals false only the characters typed into the places of the mask. */
    public String getText( boolean withLiterals )
    {
        String text = getText();
        if( withLiterals ) {
            return text;
        }
        StringBuilder sb = new StringBuilder();
        int t = 0;
        for( int m = 0; m < _mask.length() && t < text.length(); m++, t++ ) {
            char c = _mask.charAt( m );
            if( c == '\'' && m + 1 < _mask.length() ) {
                m++;    // a quoted literal
            } else if( MASK_PLACES.indexOf( c ) >= 0 ) {
                sb.append( text.charAt( t ) );
            }
        }
        return sb.toString();
    }

    /**
     * Whether the field is handling a focus change. On a focus change the field rewrites its text
     * (formats it, or takes back an incomplete edit), which its document reports as edits.
     */
    public boolean isHandlingFocusEvent()
    {
        return _isHandlingFocusEvent;
    }

    @Override
    protected void processFocusEvent( FocusEvent e )
    {
        _isHandlingFocusEvent = true;
        try {
            super.processFocusEvent( e );
        } finally {
            _isHandlingFocusEvent = false;
        }
    }

    /** Detaches the formatter from the field. */
    public void destroy()
    {
        setFormatterFactory( null );
        _formatter = null;
    }
}
