// Stand-in for the console library's titled list of tasks.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenuItem;
import com.sybase.central.SCTaskList;

public class SQLAnyTaskList implements SCTaskList
{
    private final String _title;
    private final SQLAnyTaskItem[] _tasks;
    private boolean _expanded = true;

    public SQLAnyTaskList( String title, SQLAnyTaskItem[] tasks )
    {
        _title = title;
        _tasks = tasks;
    }

    public String getTitle()
    {
        return _title;
    }

    public boolean isExpanded()
    {
        return _expanded;
    }

    public void setExpanded( boolean expanded )
    {
        _expanded = expanded;
    }

    public SCMenuItem[] getTasks()
    {
        return _tasks.clone();
    }
}
