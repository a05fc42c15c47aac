// Stand-in for the database server: its open connections and the numbers of its running databases.
package catalogserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The connections open on the server. Each gets the next connection number; a database runs
 * while a connection uses it, under the lowest database number free when it started.
 */
final class Connections
{
    private static final List<Session> OPEN = new ArrayList<>();
    private static final Map<String, Integer> DATABASE_IDS = new HashMap<>();
    private static int lastNumber;

    static synchronized void opened( Session s )
    {
        s.number = ++lastNumber;
        OPEN.add( s );
        if( !DATABASE_IDS.containsKey( s.file ) ) {
            int id = 0;
            while( DATABASE_IDS.containsValue( id ) ) id++;
            DATABASE_IDS.put( s.file, id );
        }
    }

    static synchronized void closed( Session s )
    {
        if( OPEN.remove( s ) && count( s.file ) == 0 ) {
            DATABASE_IDS.remove( s.file );
        }
    }

    static synchronized Integer databaseId( String file )
    {
        return DATABASE_IDS.get( file );
    }

    /** The number of connections open on the database. */
    static synchronized int count( String file )
    {
        int n = 0;
        for( Session s : OPEN ) {
            if( s.file.equals( file ) ) n++;
        }
        return n;
    }

    /** CONNECTION_PROPERTY of the session. */
    static Object property( Session s, String name )
    {
        switch( name.toLowerCase() ) {
        case "number": return s.number;
        case "commlink": return "local";
        default: return null;
        }
    }
}
