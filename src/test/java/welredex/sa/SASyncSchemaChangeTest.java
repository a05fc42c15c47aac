/*
 * Drives the synchronization schema change helpers against a database with three tables, two
 * publications and two subscriptions. In that database, table u is in both publications and table
 * unpublished in none. The test lists the candidate tables, finds the subscriptions a set of
 * tables needs, and checks the exact statement built from new script versions. It then runs that
 * statement and reads the versions back. A second start on a table already in a schema change must
 * fail.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.sqlanywhere.util.MessageText;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SASyncSchemaChangeTest
{
    /**
     * Builds the fixture: s1 subscribes ml1 to p1 with script version v1, and s2 subscribes ml2 to
     * p2 with no version, which reads back as null.
     */
    private static SADatabase synchronizedDatabase( Path dir ) throws SAException
    {
        SADatabase db = TestDatabase.create( dir );
        db.execute( "CREATE TABLE t ( id INTEGER PRIMARY KEY )" );
        db.execute( "CREATE TABLE u ( id INTEGER PRIMARY KEY, t_id INTEGER )" );
        db.execute( "CREATE TABLE unpublished ( id INTEGER PRIMARY KEY )" );
        db.execute( "CREATE PUBLICATION p1 ( TABLE t, TABLE u ( id ) WHERE id > 0 )" );
        db.execute( "CREATE PUBLICATION p2 ( TABLE u )" );
        db.execute( "CREATE SYNCHRONIZATION USER ml1" );
        db.execute( "CREATE SYNCHRONIZATION USER ml2" );
        db.execute( "CREATE SYNCHRONIZATION SUBSCRIPTION s1 TO p1 FOR ml1 SCRIPT VERSION 'v1'" );
        db.execute( "CREATE SYNCHRONIZATION SUBSCRIPTION s2 TO p2 FOR ml2" );
        return db;
    }

    private static List<String> names( Iterable<SASyncSchemaChange.Subscription> subscriptions )
    {
        List<String> names = new ArrayList<String>();
        subscriptions.forEach( s -> names.add( s.subscriptionName + ":" + s.publicationOwner + "." + s.publicationName
                                               + ":" + s.userName + ":" + s.scriptVersion ) );
        return names;
    }

    @Test
    void startGivesTheSubscriptionsOfTheTablesTheirScriptVersions( @TempDir Path dir ) throws Exception
    {
        SADatabase db = synchronizedDatabase( dir );
        List<SASyncSchemaChange.Table> tables = new ArrayList<SASyncSchemaChange.Table>();
        // Only published tables are candidates: unpublished is left out, and the list comes back
        // as t then u.
        SASyncSchemaChange.getCandidateTables( db ).forEach( tables::add );
        assertEquals( List.of( "DBA.t", "DBA.u" ), tables.stream().map( t -> t.owner + "." + t.name ).toList() );

        List<SASyncSchemaChange.Table> chosen = List.of( tables.get( 0 ) );
        // Table t is only in p1, so only s1 is required; adding u pulls in s2 through p2, while p1
        // is not listed twice.
        assertEquals( List.of( "s1:DBA.p1:ml1:v1" ), names( SASyncSchemaChange.getRequiredSubscriptions( db, chosen ) ) );
        assertEquals( List.of( "s1:DBA.p1:ml1:v1", "s2:DBA.p2:ml2:null" ), names( SASyncSchemaChange.getRequiredSubscriptions( db, tables ) ) );

        // Each Subscription takes the subscription name, publication name, publication owner, user
        // name and script version, as the statement below shows.
        List<SASyncSchemaChange.Subscription> versions = List.of(
            new SASyncSchemaChange.Subscription( "s1", "p1", "DBA", "ml1", "v2 'new'" ),
            new SASyncSchemaChange.Subscription( "s2", "p2", "DBA", "ml2", "v3" ) );
        // Identifiers are double-quoted and each script version becomes a string literal, so the
        // single quotes in v2 'new' are doubled; every subscription after the first follows a
        // comma on its own indented line.
        assertEquals( "START SYNCHRONIZATION SCHEMA CHANGE FOR TABLES \"DBA\".\"t\", \"DBA\".\"u\"\n"
                      + "SET SCRIPT VERSION = 'v2 ''new''' FOR SUBSCRIPTION TO \"DBA\".\"p1\" FOR \"ml1\",\n"
                      + "    SCRIPT VERSION = 'v3' FOR SUBSCRIPTION TO \"DBA\".\"p2\" FOR \"ml2\"",
                      SASyncSchemaChange.getStartSyncSchemaChangeStatement( db, tables, versions ) );
        // After the start, the catalog reports the new versions, so the statement was run and not
        // only built.
        SASyncSchemaChange.start( db, tables, versions );
        assertEquals( List.of( "s1:DBA.p1:ml1:v2 'new'", "s2:DBA.p2:ml2:v3" ), names( SASyncSchemaChange.getRequiredSubscriptions( db, tables ) ) );

        // A table can be in one schema change at a time
        SAException e = assertThrows( SAException.class, () -> SASyncSchemaChange.start( db, chosen, versions.subList( 0, 1 ) ) );
        // The localized message names the database, while getMessage keeps the server's own text
        // saying the change has already started.
        assertEquals( MessageText.format( SAUtils.getLocalizedString( "DATABASE_ERRM_START_SYNCSCHEMACHANGE_FAILED" ), db.getName() ),
                      e.getLocalizedMessage() );
        assertTrue( e.getMessage().contains( "has already started" ), e.getMessage() );
    }
}
