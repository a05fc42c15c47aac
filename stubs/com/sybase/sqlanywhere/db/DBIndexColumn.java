// Stand-in for the console library's description of one column of an index.
package com.sybase.sqlanywhere.db;

public interface DBIndexColumn
{
    String getName();

    boolean isAscending();
}
