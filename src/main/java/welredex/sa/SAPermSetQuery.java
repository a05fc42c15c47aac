package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * Builds the query of a permission set: of every permission, or of the one row that the given
 * names pick out.
 */
final class SAPermSetQuery
{
    private SAPermSetQuery()
    {
    }

    /**
     * Returns the query of every permission when no name is given, or the query of one row filled
     * with the names when all are given.  A mix throws.
     *
     * @param allSQL the query of every permission
     * @param oneSQL the query of one row, with the placeholders {0}, {1}, ... for the names
     * @param mixedMessage the message of the exception that a mix throws
     */
    static String getQuerySQL( SADatabase database, String allSQL, String oneSQL, String mixedMessage, String... names )
    {
        boolean isAnyNull = false;
        boolean isAllNull = true;
        for( String name : names ) {
            isAnyNull |= name == null;
            isAllNull &= name == null;
        }
        if( isAllNull ) {
            return allSQL;
        }
        if( isAnyNull ) {
            throw new IllegalArgumentException( mixedMessage );
        }
        Object[] values = new Object[names.length];
        for( int i = 0; i < names.length; i++ ) {
            values[i] = database.prepareString( names[i] );
        }
        return MessageText.format( oneSQL, values );
    }
}
