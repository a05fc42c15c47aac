// Stand-in for the console library's list or table entry: the text shown and the object it stands for.
package com.sybase.sqlanywhere.util;

public class SQLAnyTextUserData
{
    protected String _text;
    protected Object _userData;

    public SQLAnyTextUserData( String text, Object userData )
    {
        _text = text;
        _userData = userData;
    }

    public String getText()
    {
        return _text;
    }

    public Object getUserData()
    {
        return _userData;
    }

    /** The text, so that a plain list or combo box shows it. */
    @Override
    public String toString()
    {
        return _text == null ? "" : _text;
    }
}
