// Stand-in for the console library's output parameter holder.
package com.sybase.sqlanywhere.util;

/**
 * Holds a value that a method hands back to its caller through a parameter.
 */
public class OutputParm<T>
{
    public T value;
}
