// Stand-in for the console editor's syntax parser, which tells the words to highlight.
package com.sybase.central.editor;

public abstract class Parser
{
    public abstract boolean isKeyword( String word );
}
