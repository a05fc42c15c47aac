package welredex.sa;

/**
 * The value of one permission type in a grant row: not granted, granted, or granted with the
 * grant option.  The order matters: a weaker value has a lower ordinal.
 */
public enum SAPermValue
{
    NONE,

    GRANT,

    GRANT_WITH_GRANT_OPTION;

    /**
     * Decodes an authority column of the catalog: 'Y' granted, 'G' granted with grant option,
     * anything else (also null) not granted.
     */
    static SAPermValue _decode( String value )
    {
        if( "Y".equals( value ) ) {
            return GRANT;
        }
        if( "G".equals( value ) ) {
            return GRANT_WITH_GRANT_OPTION;
        }
        return NONE;
    }

    /**
     * Decodes a computed authority column: 0 not granted, 1 granted, 2 granted with grant option.
     */
    static SAPermValue _decode( byte value )
    {
        return values()[value];
    }
}
