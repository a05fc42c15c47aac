// Stand-in for the database server: the settings clauses of ALTER TABLE (PCTFREE, REPLICATE, ENCRYPTED), kept in SYSTAB.
package catalogserver;

import java.sql.SQLException;

import catalogserver.Sql.Cursor;

final class TableSettings
{
    private TableSettings()
    {
    }

    /**
     * Carries out a clause PCTFREE n, REPLICATE ON|OFF, ENCRYPTED or NOT ENCRYPTED on the table's
     * row; returns false, reading nothing, for any other clause.
     */
    static boolean alter( Session s, String table, Cursor k ) throws SQLException
    {
        String column;
        Object value;
        if( k.accept( "PCTFREE" ) ) {
            long percent = k.integer();
            if( percent < 0 || percent > 100 ) throw new SQLException( "Value " + percent + " out of range for PCTFREE", "22003" );
            column = "pct_free";
            value = percent;
        } else if( k.accept( "REPLICATE" ) ) {
            column = "replicate";
            value = k.accept( "ON" ) ? "Y" : "N";
            if( value.equals( "N" ) ) k.expect( "OFF" );
        } else if( k.accept( "ENCRYPTED" ) ) {
            column = "encrypted";
            value = "Y";
        } else if( k.accept( "NOT", "ENCRYPTED" ) ) {
            column = "encrypted";
            value = "N";
        } else {
            return false;
        }
        k.end();
        s.update( "UPDATE SYSTAB SET " + column + " = ? WHERE table_name = ?", value, table );
        return true;
    }
}
