// Stand-in for the console library's label whose text wraps onto as many lines as it needs.
package com.sybase.sqlanywhere.util;

import javax.swing.JTextArea;
import javax.swing.UIManager;

/** A read-only text area dressed as a label: wraps at word boundaries, no border or background. */
public class SQLAnyMultiLineLabel extends JTextArea
{
    /** The width, in characters, the label asks for before its panel gives it more or less. */
    protected static final int PREFERRED_COLUMNS = 40;

    public SQLAnyMultiLineLabel( String text )
    {
        super( text );
        setColumns( PREFERRED_COLUMNS );
        setLineWrap( true );
        setWrapStyleWord( true );
        setEditable( false );
        setFocusable( false );
        setOpaque( false );
        setBorder( null );
        setFont( UIManager.getFont( "Label.font" ) );
        setForeground( UIManager.getColor( "Label.foreground" ) );
        // Its width known, the label's preferred height counts every wrapped line
        setSize( getPreferredSize().width, Short.MAX_VALUE );
    }
}
