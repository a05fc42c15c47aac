// Stand-in for the console library's description of an index that can be copied between plug-ins.
package com.sybase.sqlanywhere.db;

public interface DBIndex
{
    String getName();

    String getTableName();

    String getTableOwner();

    DBIndexColumn[] getColumns();
}
