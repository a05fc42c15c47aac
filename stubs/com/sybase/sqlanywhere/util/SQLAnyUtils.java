// Stand-in for the console library's static helpers on names, scripts, quoting, lists, files and display values.
package com.sybase.sqlanywhere.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SQLAnyUtils
{
    /** The text that stands for each hidden range in {@link #obfuscateRanges}. */
    protected static final String OBFUSCATED_TEXT = "***";

    /** The line that ends each statement of a script. */
    protected static final String SCRIPT_DELIMITER = "go";

    protected static final Pattern WHITESPACE = Pattern.compile( "\\s+" );

    /** "owner.name", or the name alone when there is no owner. */
    public static String buildNameWithOwner( String name, String owner )
    {
        return owner == null || owner.isEmpty() ? name : owner + '.' + name;
    }

    /**
     * Joins statements into a script: each non-empty statement on its own lines, followed by a
     * delimiter line. Null entries are skipped.
     */
    public static String buildScript( String[] statements )
    {
        StringBuilder sb = new StringBuilder();
        for( String statement : statements ) {
            if( statement == null || statement.trim().isEmpty() ) {
                continue;
            }
            if( sb.length() > 0 ) {
                sb.append( '\n' );
            }
            sb.append( statement.trim() ).append( '\n' ).append( SCRIPT_DELIMITER ).append( '\n' );
        }
        return sb.toString();
    }

    /**
     * Quotes a value. Each quote character is doubled when doubleQuoteChars is set, otherwise
     * preceded by the escape character; each escape character is doubled. A '\0' escape character
     * means there is none. With enclose, the result is wrapped in the quote character.
     */
    public static String quote( String value, char quoteChar, char escapeChar, boolean enclose, boolean doubleQuoteChars )
    {
        if( value == null ) {
            return null;
        }
        StringBuilder sb = new StringBuilder( value.length() + 8 );
        if( enclose ) {
            sb.append( quoteChar );
        }
        for( int i = 0; i < value.length(); i++ ) {
            char c = value.charAt( i );
            if( escapeChar != '\0' && c == escapeChar ) {
                sb.append( escapeChar );
            } else if( c == quoteChar ) {
                if( doubleQuoteChars ) {
                    sb.append( quoteChar );
                } else if( escapeChar != '\0' ) {
                    sb.append( escapeChar );
                }
            }
            sb.append( c );
        }
        if( enclose ) {
            sb.append( quoteChar );
        }
        return sb.toString();
    }

    /**
     * Undoes {@link #quote}: strips one enclosing pair of quote characters when enclosed is set
     * and the value has them, then turns doubled quote characters (when doubledQuoteChars is set)
     * and escaped characters back into single ones.
     */
    public static String unquote( String value, char quoteChar, char escapeChar, boolean enclosed, boolean doubledQuoteChars )
    {
        if( value == null ) {
            return null;
        }
        String s = value;
        if( enclosed && s.length() >= 2 && s.charAt( 0 ) == quoteChar && s.charAt( s.length() - 1 ) == quoteChar ) {
            s = s.substring( 1, s.length() - 1 );
        }
        StringBuilder sb = new StringBuilder( s.length() );
        for( int i = 0; i < s.length(); i++ ) {
            char c = s.charAt( i );
            boolean hasNext = i + 1 < s.length();
            if( escapeChar != '\0' && c == escapeChar && hasNext ) {
                c = s.charAt( ++i );
            } else if( doubledQuoteChars && c == quoteChar && hasNext && s.charAt( i + 1 ) == quoteChar ) {
                i++;
            }
            sb.append( c );
        }
        return sb.toString();
    }

    /**
     * Returns the text with each range [ranges[2k], ranges[2k+1]) replaced by "***". The ranges
     * are offsets into the text, in ascending order.
     */
    public static String obfuscateRanges( StringBuilder text, Integer[] ranges )
    {
        StringBuilder sb = new StringBuilder( text );
        for( int i = ranges.length - 2; i >= 0; i -= 2 ) {
            sb.replace( ranges[i], ranges[i + 1], OBFUSCATED_TEXT );
        }
        return sb.toString();
    }

    /**
     * Splits a list into its items: every match of itemRegex is one item, unquoted as
     * {@link #unquote} does when quoteChar is not '\0'.
     */
    public static List<String> parseStringList( String list, String itemRegex, char quoteChar, char escapeChar,
                                                boolean enclosed, boolean doubledQuoteChars )
    {
        List<String> items = new ArrayList<String>();
        if( list == null ) {
            return items;
        }
        Matcher m = Pattern.compile( itemRegex ).matcher( list );
        while( m.find() ) {
            String item = m.group();
            items.add( quoteChar == '\0' ? item : unquote( item, quoteChar, escapeChar, enclosed, doubledQuoteChars ) );
        }
        return items;
    }

    /**
     * Joins items with the separator, each quoted as {@link #quote} does when quoteChar is not '\0'.
     */
    public static String buildStringList( List<String> items, String separator, char quoteChar, char escapeChar,
                                          boolean enclose, boolean doubleQuoteChars )
    {
        StringBuilder sb = new StringBuilder();
        for( String item : items ) {
            if( sb.length() > 0 ) {
                sb.append( separator );
            }
            sb.append( quoteChar == '\0' ? item : quote( item, quoteChar, escapeChar, enclose, doubleQuoteChars ) );
        }
        return sb.toString();
    }

    /** Integers as a comma-separated string, for a profile entry. */
    public static String buildProfileIntegerList( int[] values )
    {
        StringBuilder sb = new StringBuilder();
        for( int i = 0; i < values.length; i++ ) {
            if( i > 0 ) {
                sb.append( ',' );
            }
            sb.append( values[i] );
        }
        return sb.toString();
    }

    /** Reads what {@link #buildProfileIntegerList} wrote; items that are no integers are skipped. */
    public static int[] parseProfileIntegerList( String list )
    {
        if( list == null || list.trim().isEmpty() ) {
            return new int[0];
        }
        return Arrays.stream( list.split( "," ) )
                     .map( String::trim )
                     .filter( s -> s.matches( "-?\\d{1,9}" ) )
                     .mapToInt( Integer::parseInt )
                     .toArray();
    }

    /** Replaces each run of whitespace (line breaks included) with one space and trims the ends. */
    public static String compressWhitespace( String value )
    {
        return value == null ? null : WHITESPACE.matcher( value ).replaceAll( " " ).trim();
    }

    /** Null-safe equality. */
    public static boolean equals( Object o1, Object o2 )
    {
        return Objects.equals( o1, o2 );
    }

    /** The value as text for display; null gives an empty string. */
    public static String toString( Object value )
    {
        return value == null ? "" : value.toString();
    }

    /** A date and time for display; milliseconds are shown when asked for. Null gives "". */
    public static String getDisplayTimestamp( Date timestamp, boolean showMilliseconds )
    {
        if( timestamp == null ) {
            return "";
        }
        String pattern = showMilliseconds ? "yyyy-MM-dd HH:mm:ss.SSS" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat( pattern ).format( timestamp );
    }

    /** Whether the text is a time of day "HH:mm" or "HHmm" (00:00 to 23:59). */
    public static boolean isValid24HourTime( String time )
    {
        if( time == null ) {
            return false;
        }
        String digits = time.trim().replace( ":", "" );
        if( !digits.matches( "\\d{3,4}" ) ) {
            return false;
        }
        int value = Integer.parseInt( digits );
        return value / 100 < 24 && value % 100 < 60;
    }

    /** The folder that holds the file; a bare file name lies in the current folder. */
    public static String getDirectoryFromPath( String path )
    {
        return path == null ? null : new File( path ).getAbsoluteFile().getParent();
    }

    public static boolean isExistingFile( String path )
    {
        return path != null && new File( path ).isFile();
    }

    public static boolean isExistingDirectory( String path )
    {
        return path != null && new File( path ).isDirectory();
    }

    /** Creates the folder and any missing parents; true when it exists afterwards. */
    public static boolean createDirectory( String path )
    {
        if( path == null ) {
            return false;
        }
        File dir = new File( path );
        return dir.mkdirs() || dir.isDirectory();
    }
}
