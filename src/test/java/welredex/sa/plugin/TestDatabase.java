package welredex.sa.plugin;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAQuery;
import welredex.sa.SAServer;

import java.nio.file.Path;

/**
 * Makes a new database for a test: the DBA user "DBA" (password "sql"), the table DBA.t with the
 * columns c1 and c2, and the users ann and bob (password "pw").
 */
public final class TestDatabase
{
    public static SADatabase create( Path dir ) throws SAException
    {
        SADatabase database = new SAServer().connect( dir.resolve( "test.db" ).toString(), "DBA", "sql", true );
        database.execute( "CREATE TABLE \"DBA\".\"t\" ( c1 INTEGER, c2 INTEGER )" );
        database.execute( "GRANT CONNECT TO \"ann\" IDENTIFIED BY 'pw'" );
        database.execute( "GRANT CONNECT TO \"bob\" IDENTIFIED BY 'pw'" );
        return database;
    }

    /**
     * Returns a query's first value, as text.
     */
    public static String query( SADatabase database, String sql, Object... parameters ) throws SAException
    {
        SAQuery query = database.createQuery();
        try {
            query.open( sql, parameters );
            return query.next() ? query.getString( 1 ) : null;
        } finally {
            query.close();
        }
    }
}
