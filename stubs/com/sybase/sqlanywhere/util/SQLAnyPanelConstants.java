// Stand-in for the console library's standard gaps around the components of a dialog panel.
package com.sybase.sqlanywhere.util;

import java.awt.Insets;

/**
 * Insets for SQLAnyGridBagPanel cells. Top-level rows are spaced by INSETS, the first row of a
 * panel uses INSETS_FIRST; rows inside a group box use INSETS_MIDDLE and end with INSETS_LAST.
 * The INDENT variants shift a component right under the one above it.
 */
public interface SQLAnyPanelConstants
{
    int GAP = 6;
    int INDENT = 20;

    Insets INSETS_NONE = new Insets( 0, 0, 0, 0 );
    Insets INSETS = new Insets( GAP, 0, 0, GAP );
    Insets INSETS_FIRST = new Insets( 0, 0, 0, GAP );
    Insets INSETS_INDENT = new Insets( GAP, INDENT, 0, GAP );
    Insets INSETS_MIDDLE = new Insets( 0, GAP, GAP / 2, GAP );
    Insets INSETS_LAST = new Insets( 0, GAP, GAP, GAP );
    Insets INSETS_INDENT_MIDDLE = new Insets( 0, GAP + INDENT, GAP / 2, GAP );
    Insets INSETS_INDENT_FIRST = new Insets( GAP / 2, GAP + INDENT, GAP / 2, GAP );
}
