// Stand-in for the console editor's parser of plain text, which highlights nothing.
package com.sybase.central.editor;

public class PlainParser extends Parser
{
    private static final PlainParser INSTANCE = new PlainParser();

    public static PlainParser getInstance()
    {
        return INSTANCE;
    }

    public boolean isKeyword( String word )
    {
        return false;
    }
}
