/*
 * Exercises spatial reference systems in a fresh test database. It creates one from a definition
 * and reads back what the server derived from it. It checks that a round-earth system with a
 * projected definition is refused, and that bounds out of order are refused. It also checks that
 * the server's own system with id 0 cannot be deleted. The static helper looks a system up by id
 * in the database's set, and the assertSame checks show that the set hands back the same object
 * that was created or fetched.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules of spatial reference systems that the server keeps: what it takes from a definition,
 * and what it refuses.
 */
class SASpatialReferenceSystemTest
{
    @TempDir
    Path dir;

    static SASpatialReferenceSystem system( SADatabase database, int srsId ) throws SAException
    {
        return database.getSpatialReferenceSystemSet().getObjectByKey( srsId );
    }

    @Test
    void aNewSystemTakesItsTypeEllipsoidAndUnitsFromItsDefinition() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        // A new test database holds three systems, among them ids 0 and 3857, which the other
        // tests use.
        assertEquals( 3, database.getSpatialReferenceSystemSet().getObjects().size() );
        SASpatialReferenceSystem srs = new SASpatialReferenceSystem( database );
        srs.setSRSName( "Sphere" );
        srs.setSRSId( 1000001 );
        srs.setLineInterpretation( SASpatialReferenceSystem.LineInterpretation.ROUND_EARTH );
        srs.setDefinition( "GEOGCS[\"Sphere\",DATUM[\"Sphere\",SPHEROID[\"Sphere\",6371000,0]],PRIMEM[\"Greenwich\",0],"
                           + "UNIT[\"grad\",0.015707963267949]]" );
        srs.setComment( "A round Earth" );
        srs.create();

        assertSame( srs, system( database, 1000001 ) );
        // The type, axis order, axis, unit and bounds below are not set by the test; they come
        // from the definition once create has run.
        assertEquals( SASpatialReferenceSystem.SRSType.GEOGRAPHIC, srs.getSRSType() );
        assertEquals( SASpatialReferenceSystem.AxisOrder.LONG_LAT_Z_M, srs.getAxisOrder() );
        // The spheroid's inverse flattening is 0, which marks a sphere, so the semi-minor axis
        // equals the 6371000 semi-major axis.
        assertEquals( 6371000.0, srs.getSemiMinorAxis() );
        assertEquals( "grad", srs.getAngularUnitOfMeasure() );
        // With no bounds given, the minimum latitude reads -90 and the maximum longitude 180,
        // while the Z bound stays null.
        assertEquals( -90.0, srs.getMinXNorthLat() );
        assertEquals( 180.0, srs.getMaxYEastLong() );
        assertNull( srs.getMinZ() );
        assertEquals( "A round Earth", srs.getComment() );
        assertFalse( srs.isRestricted() );
    }

    @Test
    void roundEarthNeedsAGeographicDefinitionAndBoundsMustBeInOrder() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        SASpatialReferenceSystem mercator = system( database, 3857 );
        SASpatialReferenceSystem srs = new SASpatialReferenceSystem( database );
        srs.setSRSName( "Round Mercator" );
        srs.setSRSId( 1000002 );
        srs.setLineInterpretation( SASpatialReferenceSystem.LineInterpretation.ROUND_EARTH );
        srs.setDefinition( mercator.getDefinition() );
        // Using the projected 3857 definition with round-earth lines makes create throw, and the
        // id is not found afterwards.
        SAException e = assertThrows( SAException.class, srs::create );
        assertTrue( e.getMessage().contains( "geographic definition" ), e.getMessage() );
        assertNull( system( database, 1000002 ) );

        // Entry 0 is the minimum X and entry 1 the maximum X, as bounds[1] later reads back
        // through getMaxXSouthLat, so 10 and -10 are out of order and modify throws.
        Double[] bounds = { 10.0, -10.0, 0.0, 1.0, null, null, null, null };
        mercator.setBounds( bounds );
        assertThrows( SAException.class, mercator::modify );
        // revert drops the refused bounds; with 10 to 20 now in order, the first modify writes and
        // returns true, and the second finds nothing to write and returns false.
        mercator.revert();
        bounds[1] = 20.0;
        mercator.setBounds( bounds );
        assertTrue( mercator.modify() );
        assertFalse( mercator.modify() );
        assertEquals( 20.0, system( database, 3857 ).getMaxXSouthLat() );
    }

    @Test
    void theServersOwnSystemCannotBeDeleted() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        SASpatialReferenceSystem standard = system( database, 0 );
        assertTrue( standard.isRestricted() );
        assertEquals( SASpatialReferenceSystem.SRSType.ENGINEERING, standard.getSRSType() );
        // The delete fails with the localized delete-failed message, and the same system object
        // stays in the set.
        SAException e = assertThrows( SAException.class, standard::delete );
        assertEquals( standard._format( "SPATIALREFSYS_ERRM_DELETE_FAILED" ), e.getLocalizedMessage() );
        assertSame( standard, system( database, 0 ) );
    }
}
