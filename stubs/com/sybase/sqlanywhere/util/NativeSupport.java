// Stand-in for the console library's bridge to the native client library (here: its list of collations).
package com.sybase.sqlanywhere.util;

import java.util.Arrays;
import java.util.List;

public class NativeSupport
{
    /**
     * The collations the client library knows. Each entry holds the name in columns 0-9, '+' in
     * column 10 when the collation is deprecated (else a space), and the description from column 11.
     */
    public static List<String> getCollations()
    {
        return Arrays.asList(
            "1250LATIN2 Code Page 1250, Windows Latin 2, Central and Eastern European",
            "1251CYR    Code Page 1251, Windows Cyrillic",
            "1252LATIN1 Code Page 1252, Windows Latin 1, Western",
            "1252NOR    Code Page 1252, Windows Latin 1, Norwegian",
            "1252SPA   +Code Page 1252, Windows Latin 1, Spanish",
            "1254TRK    Code Page 1254, Windows Latin 5, Turkish",
            "932JPN     Code Page 932, Japanese Shift-JIS",
            "936ZHO     Code Page 936, Simplified Chinese",
            "949KOR     Code Page 949, Korean",
            "ISO1LATIN1 ISO 8859-1, Latin 1, Western",
            "ISO_1     +ISO 8859-1, Latin 1, Western (binary order)",
            "UCA        Unicode Collation Algorithm",
            "UTF8BIN    UTF-8, binary order" );
    }
}
