// Stand-in for the console library's checked exception.
package com.sybase.sqlanywhere.util;

public class SQLAnyException extends Exception
{
    public SQLAnyException( String message )
    {
        super( message );
    }

    public SQLAnyException( String message, Throwable cause )
    {
        super( message, cause );
    }
}
