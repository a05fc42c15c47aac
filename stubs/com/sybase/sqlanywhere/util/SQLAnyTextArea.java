// Stand-in for the console library's multi-line text field, which comes with its own scroll pane.
package com.sybase.sqlanywhere.util;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SQLAnyTextArea extends JTextArea
{
    protected JScrollPane _scrollPane;

    public SQLAnyTextArea()
    {
        setLineWrap( true );
        setWrapStyleWord( true );
    }

    /** The scroll pane that shows this text area; it is what goes into a panel. */
    public JScrollPane getScrollPane()
    {
        if( _scrollPane == null ) {
            _scrollPane = new JScrollPane( this );
        }
        return _scrollPane;
    }
}
