// Stand-in for the console library's debug switches.
package com.sybase.util;

import java.util.Arrays;

public class Dbg
{
    /** The system property that lists the enabled message types, separated by commas. */
    public static final String PROPERTY_MESSAGE_TYPES = "dbg.messageTypes";

    /** Whether debug messages of this type are wanted, i.e. whether the property lists it. */
    public static boolean isMessageTypeEnabled( String messageType )
    {
        String types = System.getProperty( PROPERTY_MESSAGE_TYPES );
        return types != null && Arrays.stream( types.split( "," ) ).map( String::trim ).anyMatch( messageType::equals );
    }
}
