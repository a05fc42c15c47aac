/*
 * Checks sequence generators in three tests. One creates, alters and drops a generator, and its
 * permissions go with it. Another checks that invalid bounds or start values are refused and that
 * revert restores stored values. The last checks that a generator dropped in SQL is reported as
 * deleted on reload while another owner's generator of the same name stays.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.sqlanywhere.util.MessageText;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SASequenceGeneratorTest
{
    @TempDir
    Path dir;

    /**
     * Returns an unsaved generator owned by DBA, and each test sets only what it checks.
     */
    private static SASequenceGenerator newGenerator( SADatabase database, String name )
    {
        SASequenceGenerator generator = new SASequenceGenerator( database );
        generator.setName( name );
        generator.setOwner( "DBA" );
        return generator;
    }

    @Test
    void createsAltersAndDropsAGeneratorWithItsPermissions() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        SASequenceGeneratorSet set = database.getSequenceGeneratorSet();
        assertTrue( set.getObjects().isEmpty() );

        SASequenceGenerator generator = newGenerator( database, "orders" );
        generator.setStartValue( -5 );
        generator.setIncrementValue( -1 );
        // A descending sequence whose minimum is the smallest long, to check that the extreme
        // bound survives create and reload.
        generator.setMinimumValue( Long.MIN_VALUE );
        generator.setMaximumValue( 0 );
        generator.setCycling( true );
        generator.setComment( "order numbers" );
        generator.create();
        SASequenceGenerator loaded = set.getObjects().iterator().next();
        // The set hands back the object that was created, not a copy of it.
        assertSame( generator, loaded );
        assertEquals( Long.MIN_VALUE, generator.getMinimumValue() );
        assertEquals( "order numbers", generator.getComment() );

        generator.setIncrementValue( -10 );
        generator.setCacheSize( 0 );
        assertTrue( generator.modify() );
        // Nothing changed since the first modify, so the second returns false.
        assertFalse( generator.modify() );
        // After the alter, the increment is -10, the cache is 0, and cycling is stored as 1.
        assertEquals( "-10 0 1", database._queryString(
            "SELECT increment_by || ' ' || \"cache\" || ' ' || \"cycle\" FROM SYS.SYSSEQUENCE WHERE sequence_name = 'orders'" ) );

        database.execute( "GRANT USAGE ON SEQUENCE \"DBA\".\"orders\" TO PUBLIC" );
        assertEquals( 1, database.getSequenceGeneratorPermSet().getObjects().size() );
        // Deleting the generator also empties the permission set and leaves no row in
        // SYS.SYSSEQUENCEPERM.
        generator.delete();
        assertTrue( set.getObjects().isEmpty() );
        assertTrue( database.getSequenceGeneratorPermSet().getObjects().isEmpty() );
        assertNull( database._queryString( "SELECT object_id FROM SYS.SYSSEQUENCEPERM" ) );
    }

    @Test
    void aMinimumAboveTheMaximumIsRefusedAndRevertRestoresTheValues() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        SASequenceGenerator generator = newGenerator( database, "s" );
        generator.setMinimumValue( 10 );
        generator.setMaximumValue( 5 );
        // A minimum above the maximum makes create fail, and the set stays empty.
        SAException e = assertThrows( SAException.class, generator::create );
        assertEquals( MessageText.format( SAUtils.getLocalizedString( "SEQUENCEGEN_ERRM_CREATE_FAILED" ), "s" ),
                      e.getLocalizedMessage() );
        assertTrue( database.getSequenceGeneratorSet().getObjects().isEmpty() );

        // The refused generator was never created, so the same name can be used again.
        generator = newGenerator( database, "s" );
        generator.create();
        generator.setStartValue( 0 );
        // The change of start value to 0 is refused by modify.
        assertThrows( SAException.class, generator::modify );
        // Revert puts the stored start of 1 back, so no change is pending and modify returns
        // false.
        generator.revert();
        assertEquals( 1, generator.getStartValue() );
        assertFalse( generator.modify() );
    }

    @Test
    void aGeneratorDroppedElsewhereIsReportedAndAnotherOwnersOfTheSameNameStays() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        SASequenceGenerator generator = newGenerator( database, "gone" );
        generator.create();
        // A second DBA generator with the same name cannot be created.
        assertThrows( SAException.class, newGenerator( database, "gone" )::create );
        database.execute( "GRANT CONNECT TO \"ann\"" );
        // After ann is granted connect, the same name is allowed under her ownership.
        SASequenceGenerator anns = newGenerator( database, "gone" );
        anns.setOwner( "ann" );
        anns.setComment( "ann's" );
        anns.create();
        generator.load( true );
        // Reloading DBA's generator reads its own row, so ann's comment does not leak into it.
        assertNull( generator.getComment() );
        assertEquals( "ann's", anns.getComment() );

        // The unqualified name resolves to the DBA generator, as ann's generator is still listed
        // below.
        database.execute( "DROP SEQUENCE \"gone\"" );
        // Reloading a generator that no longer exists throws the localized "was deleted" error.
        SAException e = assertThrows( SAException.class, () -> generator.load( true ) );
        assertEquals( MessageText.format( SAUtils.getLocalizedString( "SEQUENCEGEN_ERRM_WAS_DELETED" ), "gone" ),
                      e.getLocalizedMessage() );
        assertEquals( "ann", database.getSequenceGeneratorSet().getObjects().iterator().next().getOwner() );
        assertEquals( 1, database.getSequenceGeneratorSet().getObjects().size() );
    }
}
