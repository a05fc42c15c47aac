/*
 * Checks the MobiLink subscription set against subscriptions made in SQL. It covers which rows are
 * listed and in what order, their publication, user and script version, and the distinct script
 * versions. It also checks what remains after a user with subscriptions is dropped.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SAMobiLinkSubscriptionSetTest
{
    @Test
    void listsSubscriptionsWithTheirPublicationUserAndScriptVersion( @TempDir Path dir ) throws Exception
    {
        SADatabase db = TestDatabase.create( dir );
        db.execute( "CREATE TABLE t ( id INTEGER PRIMARY KEY )" );
        db.execute( "CREATE PUBLICATION p1 ( TABLE t )" );
        db.execute( "CREATE PUBLICATION p2 ( TABLE t )" );
        db.execute( "CREATE SYNCHRONIZATION USER u1" );
        db.execute( "CREATE SYNCHRONIZATION USER u2" );
        // This subscription has no name and no user, and it is not among the three objects listed
        // below.
        db.execute( "CREATE SYNCHRONIZATION SUBSCRIPTION TO p1 TYPE 'HTTP'" );
        db.execute( "CREATE SYNCHRONIZATION SUBSCRIPTION s1 TO p1 FOR u1 SCRIPT VERSION 'v2'" );
        db.execute( "CREATE SYNCHRONIZATION SUBSCRIPTION s2 TO p1 FOR u2 SCRIPT VERSION 'v1'" );
        db.execute( "CREATE SYNCHRONIZATION SUBSCRIPTION s3 TO p2 FOR u1 SCRIPT VERSION 'v2'" );

        SAMobiLinkSubscriptionSet set = db.getMobiLinkSubscriptionSet();
        List<SAMobiLinkSubscription> subs = List.copyOf( set.getObjects() );
        // Listed by subscription name, so the publication and user lists follow the same order.
        assertEquals( List.of( "s1", "s2", "s3" ), subs.stream().map( SAMobiLinkSubscription::getSubscriptionName ).toList() );
        assertEquals( List.of( "p1", "p1", "p2" ), subs.stream().map( SAMobiLinkSubscription::getPublicationName ).toList() );
        assertEquals( List.of( "u1", "u2", "u1" ), subs.stream().map( SAMobiLinkSubscription::getUserName ).toList() );
        // The three script versions collapse to two distinct values.
        assertEquals( Set.of( "v1", "v2" ), set.getScriptVersions() );

        // Reloading one subscription reads its own row
        SAMobiLinkSubscription s2 = subs.get( 1 );
        // Passing true forces a re-read of this subscription.
        s2.load( true );
        assertEquals( "u2", s2.getUserName() );

        // Dropping a user drops its subscriptions
        db.getMobiLinkUserSet().getObjects().stream().filter( u -> u.getName().equals( "u1" ) ).findFirst().get().delete();
        // The same s2 object stays in the set, rather than a new instance.
        assertEquals( List.of( s2 ), List.copyOf( set.getObjects() ) );
        // The v2 version disappears along with s1 and s3.
        assertEquals( Set.of( "v1" ), set.getScriptVersions() );
        // Cached objects for the dropped subscriptions are marked destroyed, not just removed from
        // the set.
        assertTrue( subs.get( 0 ).isDestroyed() );
    }
}
