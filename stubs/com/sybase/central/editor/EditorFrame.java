// Stand-in for the console's interface of its SQL editor window (a JFrame that implements it).
package com.sybase.central.editor;

public interface EditorFrame
{
}
