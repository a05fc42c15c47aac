// Stand-in for the console's interface of a toolbar button that a container hands it.
package com.sybase.central;

import javax.swing.Icon;

public interface SCToolBarButton
{
    int getId();

    Icon getIcon();

    String getToolTip();

    boolean isEnabled();
}
