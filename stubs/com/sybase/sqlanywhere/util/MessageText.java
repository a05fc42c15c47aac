// Stand-in for the console library's message formatter.
package com.sybase.sqlanywhere.util;

/**
 * Fills the placeholders {0}, {1}, ... of a message with its arguments. Unlike
 * java.text.MessageFormat, single quotes are kept and placeholders inside them are filled too.
 */
public class MessageText
{
    public static String format( String pattern, Object... args )
    {
        if( pattern == null ) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while( i < pattern.length() ) {
            char c = pattern.charAt( i );
            int close = c == '{' ? pattern.indexOf( '}', i ) : -1;
            if( close > i + 1 && pattern.substring( i + 1, close ).chars().allMatch( Character::isDigit ) ) {
                int n = Integer.parseInt( pattern.substring( i + 1, close ) );
                sb.append( args != null && n < args.length ? String.valueOf( args[n] ) : pattern.substring( i, close + 1 ) );
                i = close + 1;
            } else {
                sb.append( c );
                i++;
            }
        }
        return sb.toString();
    }
}
