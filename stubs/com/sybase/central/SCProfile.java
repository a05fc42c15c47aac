// Stand-in for the console's store of a person's settings.
package com.sybase.central;

public interface SCProfile
{
    /** The value stored under the key, or <b>null</b>. */
    String readString( String key );

    void writeString( String key, String value );
}
