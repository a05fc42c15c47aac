// Stand-in for the console library's test of the operating system the program runs on.
package com.sybase.util;

public class Platform
{
    public static boolean isMacOS()
    {
        return System.getProperty( "os.name", "" ).toLowerCase().startsWith( "mac" );
    }
}
