// Stand-in for the console library's description of a table that can be copied between plug-ins.
package com.sybase.sqlanywhere.db;

public interface DBTable
{
    String getName();

    String getOwner();

    String getComment();

    DBColumn[] getColumns();

    /** The primary key, or null when the table has none. */
    DBIndex getPrimaryKey();
}
