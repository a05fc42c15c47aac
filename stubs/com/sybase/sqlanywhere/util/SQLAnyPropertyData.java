// Stand-in for the console library's property table cell: a value and how it is edited.
package com.sybase.sqlanywhere.util;

public class SQLAnyPropertyData
{
    /** Free text. */
    public static final int TYPE_TEXT = 2;
    /** One of the choices, picked from a list. */
    public static final int TYPE_CHOICE = 4;
    /** Free text, or one of the choices picked from a list. */
    public static final int TYPE_EDITABLE_CHOICE = 5;
    /** Free text shown masked. */
    public static final int TYPE_PASSWORD = 6;

    /** The current value; the editor writes the value entered here. */
    public Object value;

    protected int _type;
    protected Object[] _choices;

    /**
     * @param type    one of the TYPE_ constants
     * @param value   the starting value
     * @param choices the values offered in the list of a choice type, or null
     */
    public SQLAnyPropertyData( int type, Object value, Object[] choices )
    {
        _type = type;
        this.value = value;
        _choices = choices == null ? new Object[0] : choices;
    }

    public int getType()
    {
        return _type;
    }

    public Object[] getChoices()
    {
        return _choices;
    }

    /** The value as the table shows it: masked for a password, empty for none. */
    @Override
    public String toString()
    {
        String text = value == null ? "" : value.toString();
        return _type == TYPE_PASSWORD ? "*".repeat( text.length() ) : text;
    }
}
