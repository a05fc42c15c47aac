// Stand-in for the console library's description of a table column that can be copied between plug-ins.
package com.sybase.sqlanywhere.db;

public interface DBColumn
{
    String getName();
}
