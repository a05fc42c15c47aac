// Stand-in for the console's interface of a titled list of tasks beside the details.
package com.sybase.central;

public interface SCTaskList
{
    String getTitle();

    boolean isExpanded();

    SCMenuItem[] getTasks();
}
