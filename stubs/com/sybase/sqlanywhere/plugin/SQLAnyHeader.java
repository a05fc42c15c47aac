// Stand-in for the console library's column heading of a details list.
package com.sybase.sqlanywhere.plugin;

public class SQLAnyHeader
{
    private final String _sortMenuText;
    private final String _abbreviation;
    private final int _id;
    private final int _width;
    private final boolean _numeric;

    /**
     * @param sortMenuText the column's name in a sort menu (with a mnemonic marker)
     * @param abbreviation the heading, or "" to use the sort menu text
     * @param id the column id that the items' getDisplayName(int) answers
     * @param width the column's width in pixels
     */
    public static SQLAnyHeader getInstance( String sortMenuText, String abbreviation, int id, int width )
    {
        return new SQLAnyHeader( sortMenuText, abbreviation, id, width, false );
    }

    /** @param numeric whether the column holds numbers (sorted as numbers, aligned right) */
    public static SQLAnyHeader getInstance( String sortMenuText, String abbreviation, int id, int width, boolean numeric )
    {
        return new SQLAnyHeader( sortMenuText, abbreviation, id, width, numeric );
    }

    protected SQLAnyHeader( String sortMenuText, String abbreviation, int id, int width, boolean numeric )
    {
        _sortMenuText = sortMenuText;
        _abbreviation = abbreviation;
        _id = id;
        _width = width;
        _numeric = numeric;
    }

    public int getId()
    {
        return _id;
    }

    /** The heading: the abbreviation, or the sort menu text without its mnemonic marker. */
    public String getHeading()
    {
        return _abbreviation != null && _abbreviation.length() > 0 ? _abbreviation
                                                                   : SQLAnyMenuItem.stripMnemonic( _sortMenuText );
    }

    public int getWidth()
    {
        return _width;
    }

    public boolean isNumeric()
    {
        return _numeric;
    }
}
