package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import java.util.ArrayList;
import java.util.List;

/**
 * A synchronization schema change: the synchronized tables whose schema is about to change, and
 * the script version that each subscription to their publications uses from then on.
 */
public class SASyncSchemaChange
{
    /**
     * Synchronized tables: the tables of publications that a synchronization user subscribes to.
     */
    protected static final String SQL_SELECT_CANDIDATE_TABLES =
        "SELECT DISTINCT T.table_name, U.user_name "
        + "FROM SYS.SYSARTICLE A JOIN SYS.SYSTAB T ON T.table_id = A.table_id "
        + "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
        + "WHERE EXISTS (SELECT 1 FROM SYS.SYSSYNC2 S WHERE S.publication_id = A.publication_id AND S.site_name IS NOT NULL) "
        + "ORDER BY T.table_name, U.user_name";

    /**
     * The subscriptions to the publications of some tables; the condition on the tables is added.
     */
    protected static final String SQL_SELECT_REQUIRED_SUBSCRIPTIONS =
        "SELECT DISTINCT S.subscription_name, P.publication_name, PU.user_name, S.site_name, S.script_version "
        + "FROM SYS.SYSSYNC2 S JOIN SYS.SYSPUBLICATION P ON P.publication_id = S.publication_id "
        + "JOIN SYS.SYSUSER PU ON PU.user_id = P.creator "
        + "JOIN SYS.SYSARTICLE A ON A.publication_id = P.publication_id "
        + "JOIN SYS.SYSTAB T ON T.table_id = A.table_id "
        + "JOIN SYS.SYSUSER U ON U.user_id = T.creator "
        + "WHERE S.site_name IS NOT NULL AND (";

    protected static final String SQL_ORDER_REQUIRED_SUBSCRIPTIONS =
        ") ORDER BY P.publication_name, PU.user_name, S.site_name";

    /**
     * A table, by name and owner.
     */
    public static class Table
    {
        public String name;
        public String owner;

        public Table( String name, String owner )
        {
            this.name = name;
            this.owner = owner;
        }
    }

    /**
     * A subscription, by its publication and user, with its script version.
     */
    public static class Subscription
    {
        public String subscriptionName;
        public String publicationName;
        public String publicationOwner;
        public String userName;
        public String scriptVersion;

        public Subscription( String subscriptionName, String publicationName, String publicationOwner,
                             String userName, String scriptVersion )
        {
            this.subscriptionName = subscriptionName;
            this.publicationName = publicationName;
            this.publicationOwner = publicationOwner;
            this.userName = userName;
            this.scriptVersion = scriptVersion;
        }
    }

    /**
     * Returns the tables whose schema a synchronization schema change can be started for.
     */
    public static Iterable<Table> getCandidateTables( SADatabase database ) throws SAException
    {
        List<Table> tables = new ArrayList<Table>();
        SAQuery query = database.createQuery();
        try {
            query.open( SQL_SELECT_CANDIDATE_TABLES );
            while( query.next() ) {
                tables.add( new Table( query.getString( 1 ), query.getString( 2 ) ) );
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_SYNCSCHEMACHANGE_TABLES_FAILED" ),
                                                       new Object[] { database.getName() } ) );
            throw e;
        } finally {
            query.close();
        }
        return tables;
    }

    /**
     * Returns the subscriptions that a schema change of the tables must give a script version:
     * those to the publications that hold any of the tables. Each comes with its present script
     * version.
     */
    public static Iterable<Subscription> getRequiredSubscriptions( SADatabase database, List<Table> tables ) throws SAException
    {
        List<Subscription> subscriptions = new ArrayList<Subscription>();
        if( tables.isEmpty() ) {
            return subscriptions;
        }
        StringBuilder sql = new StringBuilder( SQL_SELECT_REQUIRED_SUBSCRIPTIONS );
        Object[] parameters = new Object[tables.size() * 2];
        for( int i = 0; i < tables.size(); i++ ) {
            sql.append( i > 0 ? " OR " : "" ).append( "(T.table_name = ? AND U.user_name = ?)" );
            parameters[2 * i] = tables.get( i ).name;
            parameters[2 * i + 1] = tables.get( i ).owner;
        }
        sql.append( SQL_ORDER_REQUIRED_SUBSCRIPTIONS );
        SAQuery query = database.createQuery();
        try {
            query.open( sql.toString(), parameters );
            while( query.next() ) {
                subscriptions.add( new Subscription( query.getString( 1 ), query.getString( 2 ), query.getString( 3 ),
                                                     query.getString( 4 ), query.getString( 5 ) ) );
            }
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_SYNCSCHEMACHANGE_SUBS_FAILED" ),
                                                       new Object[] { database.getName() } ) );
            throw e;
        } finally {
            query.close();
        }
        return subscriptions;
    }

    /**
     * Returns the statement that starts the schema change of the tables, giving each subscription
     * its script version.
     */
    public static String getStartSyncSchemaChangeStatement( SADatabase database, List<Table> tables,
                                                            List<Subscription> subscriptions )
    {
        return _getStartStatement( database, tables, subscriptions, false );
    }

    /**
     * Starts the schema change of the tables, giving each subscription its script version.
     */
    public static void start( SADatabase database, List<Table> tables, List<Subscription> subscriptions ) throws SAException
    {
        Object[] parameters = new Object[subscriptions.size()];
        for( int i = 0; i < parameters.length; i++ ) {
            parameters[i] = subscriptions.get( i ).scriptVersion;
        }
        try {
            database.execute( _getStartStatement( database, tables, subscriptions, true ),
                              getStartSyncSchemaChangeStatement( database, tables, subscriptions ), parameters );
        } catch( SAException e ) {
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "DATABASE_ERRM_START_SYNCSCHEMACHANGE_FAILED" ),
                                                       new Object[] { database.getName() } ) );
            throw e;
        }
    }

    /**
     * Builds the start statement, with the script versions as literals or as parameters.
     */
    protected static String _getStartStatement( SADatabase database, List<Table> tables, List<Subscription> subscriptions,
                                                boolean parameters )
    {
        StringBuilder sql = new StringBuilder( "START SYNCHRONIZATION SCHEMA CHANGE FOR TABLES " );
        for( int i = 0; i < tables.size(); i++ ) {
            sql.append( i > 0 ? ", " : "" ).append( database.quoteIdentifier( tables.get( i ).owner ) ).append( '.' )
               .append( database.quoteIdentifier( tables.get( i ).name ) );
        }
        for( int i = 0; i < subscriptions.size(); i++ ) {
            Subscription subscription = subscriptions.get( i );
            sql.append( i > 0 ? ",\n    " : "\nSET " ).append( "SCRIPT VERSION = " )
               .append( parameters ? "?" : database.quoteString( subscription.scriptVersion ) )
               .append( " FOR SUBSCRIPTION TO " ).append( database.quoteIdentifier( subscription.publicationOwner ) ).append( '.' )
               .append( database.quoteIdentifier( subscription.publicationName ) ).append( " FOR " )
               .append( database.quoteIdentifier( subscription.userName ) );
        }
        return sql.toString();
    }
}
