// Stand-in for the console's interface of a menu entry (also a task).
package com.sybase.central;

import javax.swing.Icon;
import javax.swing.KeyStroke;

public interface SCMenuItem
{
    int STYLE_NORMAL = 0;
    int STYLE_RADIO = 3;
    int STYLE_CHECK = 4;

    boolean isSeparator();

    int getId();

    int getStyle();

    Icon getIcon();

    /** The text without its mnemonic marker. */
    String getText();

    char getMnemonic();

    String getHint();

    KeyStroke getAccelerator();

    boolean isEnabled();

    boolean isSelected();
}
