// Stand-in for the console library's text field that takes a non-negative whole number.
package com.sybase.sqlanywhere.util;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/** Accepts digits only, right-aligned; an empty field has no value. */
public class SQLAnyIntegerTextField extends SQLAnyTextField
{
    public SQLAnyIntegerTextField()
    {
        setHorizontalAlignment( RIGHT );
        ((AbstractDocument)getDocument()).setDocumentFilter( new DigitsFilter() );
    }

    /** Sizes the field to show this many digits. */
    public void setPreferredWidthToDigits( int digits )
    {
        int width = getFontMetrics( getFont() ).charWidth( '0' ) * digits;
        Insets insets = getInsets();
        setPreferredSize( new Dimension( width + insets.left + insets.right + 2, super.getPreferredSize().height ) );
    }

    /** The number typed, or null when the field is empty or the number is out of range. */
    public Integer getValue()
    {
        try {
            return getText().isEmpty() ? null : Integer.valueOf( getText() );
        } catch( NumberFormatException e ) {
            return null;
        }
    }

    /** Shows the number; null empties the field. */
    public void setValue( Integer value )
    {
        setText( value == null ? "" : value.toString() );
    }

    /** Drops every character of an insert or replacement that is not a digit. */
    protected static class DigitsFilter extends DocumentFilter
    {
        @Override
        public void insertString( FilterBypass fb, int offset, String text, AttributeSet attrs ) throws BadLocationException
        {
            super.insertString( fb, offset, _digits( text ), attrs );
        }

        @Override
        public void replace( FilterBypass fb, int offset, int length, String text, AttributeSet attrs ) throws BadLocationException
        {
            super.replace( fb, offset, length, _digits( text ), attrs );
        }

        protected static String _digits( String text )
        {
            return text == null ? null : text.replaceAll( "[^0-9]", "" );
        }
    }
}
