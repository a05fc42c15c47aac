/*
 * Checks how SAMobiLinkSettings parses and rebuilds MobiLink option strings. A sync profile
 * definition is read, edited and written back with keys it does not know kept in place. The
 * connection type, address and extended options set on a publication subscription, a sync user and
 * a user subscription are parsed alike, and rewriting them gives the same strings for each.
 */
package welredex.sa;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.EnumSet;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import welredex.sa.SAMobiLinkSettings.Cipher;
import welredex.sa.SAMobiLinkSettings.ConnectionParm;
import welredex.sa.SAMobiLinkSettings.ConnectionType;
import welredex.sa.SAMobiLinkSettings.DbmlsyncOption;
import welredex.sa.SAMobiLinkSettings.ExtendedOption;
import welredex.sa.SAMobiLinkSettings.SyncType;
import welredex.sa.SAMobiLinkSettings.Verbosity;

class SAMobiLinkSettingsTest
{
    @Test
    void aSyncProfileIsReadChangedAndWrittenBackKeepingUnknownOptions( @TempDir Path dir ) throws Exception
    {
        SADatabase db = TestDatabase.create( dir );
        // The definition mixes known keys with unknown ones (zz, and qq inside the braces). The
        // SQL literal doubles the quotes around the address value.
        db.execute( "CREATE SYNCHRONIZATION PROFILE prof "
                    + "'u=ml1;mp=\"pw\";Verbosity=BASIC;ci=64M;zz=keep;e={ctp=HTTP;adr=''host=h;port=80'';sv=s1;qq=1}'" );
        SASyncProfile profile = new SASyncProfile( db );
        profile.setName( "prof" );
        profile.load( false );

        SAMobiLinkSettings settings = new SAMobiLinkSettings( profile );
        // With no upload-only or download-only key, the sync type defaults to bidirectional.
        assertEquals( SyncType.BIDIRECTIONAL, settings.getSyncType() );
        assertEquals( EnumSet.of( Verbosity.BASIC ), settings.getVerbosities() );
        assertEquals( ConnectionType.HTTP, settings.getConnectionType() );
        // The quotes around the password value are stripped when it is read.
        assertEquals( "pw", settings.getDbmlsyncOptionValue( DbmlsyncOption.MOBILINK_PWD ) );
        settings.setSyncType( SyncType.UPLOAD_ONLY, null );
        settings.setVerbosities( EnumSet.of( Verbosity.ROW_CNT, Verbosity.HOOK ) );
        settings.setCacheSize( DbmlsyncOption.CACHE_MAX, 2, SAMobiLinkSettings.CacheSizeUnits.MEGABYTES );
        settings.setExtendedOptionValue( ExtendedOption.CONFLICT_RETRIES, "5" );

        profile.setDefinition( settings.getDefinition() );
        assertTrue( profile.modify() );
        SASyncProfile stored = new SASyncProfile( db );
        stored.setName( "prof" );
        stored.load( false );
        // Edited keys keep their place: uo=ON follows u, and cm=2M follows ci. The new cr=5 goes
        // inside the braces ahead of the unknown sv and qq. The unknown zz moves to the end, and
        // the address keeps single quotes.
        assertEquals( "u=ml1;uo=ON;mp=\"pw\";Verbosity=ROW_CNT,HOOK;ci=64M;cm=2M;"
                      + "e={ctp=HTTP;adr='host=h;port=80';cr=5;sv=s1;qq=1};zz=keep", stored.getDefinition() );
    }

    @Test
    void publicationUserAndSubscriptionShareTheConnectionSettings( @TempDir Path dir ) throws Exception
    {
        SADatabase db = TestDatabase.create( dir );
        // One set of clauses for all three objects; tls_type=ecc should read back as the ECC
        // cipher, and the option cr='3' as three conflict retries.
        String clauses = " TYPE 'tls' ADDRESS 'host=h;port=443;tls_type=ecc;zz=1' OPTION cr='3', qq='x'";
        db.execute( "CREATE TABLE t ( id INTEGER PRIMARY KEY )" );
        db.execute( "CREATE PUBLICATION p ( TABLE t )" );
        // A subscription with no name or user, which holds the publication's own settings.
        db.execute( "CREATE SYNCHRONIZATION SUBSCRIPTION TO p" + clauses );
        db.execute( "CREATE SYNCHRONIZATION USER u" + clauses );
        db.execute( "CREATE SYNCHRONIZATION SUBSCRIPTION s TO p FOR u" + clauses );
        SAMobiLinkUser user = db.getMobiLinkUserSet().getObjects().iterator().next();
        List<SAMobiLinkSettings> all = List.of(
            new SAMobiLinkSettings( db.getPublicationSet().getObjects().iterator().next() ),
            new SAMobiLinkSettings( user ),
            new SAMobiLinkSettings( db.getMobiLinkSubscriptionSet().getObjects().iterator().next() ) );

        for( SAMobiLinkSettings settings : all ) {
            assertEquals( ConnectionType.TLS, settings.getConnectionType() );
            assertEquals( "h", settings.getConnectionParameterValue( ConnectionParm.HOST ) );
            assertEquals( Cipher.ECC, settings.getCipher() );
            assertEquals( "3", settings.getExtendedOptionValue( ExtendedOption.CONFLICT_RETRIES ) );
            settings.setConnectionType( ConnectionType.HTTPS );
            settings.setCipher( Cipher.RSA_FIPS );
            settings.setConnectionParameterValue( ConnectionParm.PORT, "8443" );
            settings.setExtendedOptionValue( ExtendedOption.CONFLICT_RETRIES, "4" );
            assertEquals( "HTTPS", settings.getServerConnType() );
            // Choosing RSA_FIPS rewrites tls_type and adds fips=1, the port is set, and the
            // unknown zz=1 is kept.
            assertEquals( "host=h;port=8443;tls_type=rsa;fips=1;zz=1", settings.getServerConnect() );
            // The SQL quoting of the option values is dropped, giving a plain key=value list.
            assertEquals( "cr=4;qq=x", settings.getExtendedOptions() );
        }

        // The second settings object was built from this user, so its rebuilt strings are copied
        // back onto the user and saved.
        SAMobiLinkSettings settings = all.get( 1 );
        user.setServerConnType( settings.getServerConnType() );
        user.setServerConnect( settings.getServerConnect() );
        user.setOptions( settings.getExtendedOptions() );
        assertTrue( user.modify() );
        // A new set re-reads the stored user, so the asserted values come from the catalog.
        SAMobiLinkUser stored = new SAMobiLinkUserSet( db ).getObjects().iterator().next();
        assertEquals( "HTTPS", stored.getServerConnType() );
        assertEquals( "host=h;port=8443;tls_type=rsa;fips=1;zz=1", stored.getServerConnect() );
        assertEquals( "cr=4;qq=x", stored.getOptions() );
    }
}
