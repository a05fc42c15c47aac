package welredex.sa.plugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SASequenceGenerator;
import welredex.sa.plugin.dialogs.SequenceGeneratorDuplicateDialog;
import welredex.sa.plugin.properties.SequenceGeneratorProperties;
import welredex.sa.plugin.wizards.SequenceGeneratorWizard;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The sequence generator's wizard, property sheet and duplicate dialog, driven in the person's
 * place: what they create and change, and what they refuse with the message the person reads.
 */
class SequenceGeneratorDialogsTest
{
    @TempDir
    Path dir;

    List<String> messages = new ArrayList<String>();

    @AfterEach
    void removeDriver()
    {
        SCDialogSupport.setDriver( null );
    }

    /** Runs the action on each dialog but a message, which is read and closed. */
    void drive( Consumer<SCDialogSupport> action )
    {
        SCDialogSupport.setDriver( dialogSupport -> {
            if( dialogSupport.getDialogController() instanceof MessageDialog ) {
                MessageDialog message = (MessageDialog)dialogSupport.getDialogController();
                messages.add( message.getMessage() );
                message.clickOk();
            } else {
                action.accept( dialogSupport );
            }
        } );
    }

    /** The text fields of a dialog (a wizard's on every page), in order. */
    static List<SQLAnyTextField> fields( Component component, List<SQLAnyTextField> found )
    {
        if( component instanceof SQLAnyTextField ) {
            found.add( (SQLAnyTextField)component );
        }
        for( Component child : component instanceof Container ? ( (Container)component ).getComponents() : new Component[0] ) {
            fields( child, found );
        }
        return found;
    }

    static void type( SCDialogSupport dialogSupport, String... texts )
    {
        List<SQLAnyTextField> fields = fields( dialogSupport.getJDialog().getContentPane(), new ArrayList<SQLAnyTextField>() );
        for( int i = 0; i < texts.length; i++ ) {
            if( texts[i] != null ) {
                fields.get( i ).setText( texts[i] );
            }
        }
    }

    static SASequenceGenerator generator( SADatabase database, String name ) throws Exception
    {
        for( SASequenceGenerator generator : database.getSequenceGeneratorSet().getObjects() ) {
            if( generator.getName().equals( name ) ) {
                return generator;
            }
        }
        return null;
    }

    @Test
    void theWizardCreatesAGeneratorAfterRefusingAnEmptyNameAndAMinimumAboveTheMaximum() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        drive( dialogSupport -> {
            SQLAnyBaseWizardDialogController wizard = (SQLAnyBaseWizardDialogController)dialogSupport.getDialogController();
            assertFalse( wizard.clickNext() );
            type( dialogSupport, "orders" );
            assertTrue( wizard.clickNext() );
            type( dialogSupport, null, "5", "5", "10", "5" );
            assertFalse( wizard.clickNext() );
            type( dialogSupport, null, null, null, "1", "1000", "20" );
            assertTrue( wizard.clickNext() );
            assertTrue( wizard.clickFinish() );
        } );
        assertTrue( SequenceGeneratorWizard.showDialog( null, database, (byte) 2 ) );
        assertEquals( List.of( Support.getString( "ERRM_IDENTIFIER_EMPTY" ), Support.getString( "ERRM_NUMBER_RANGE_INVALID" ) ),
                      messages );
        SASequenceGenerator orders = generator( database, "orders" );
        assertEquals( "DBA", orders.getOwner() );
        assertEquals( List.of( 5L, 5L, 1L, 1000L, 20 ),
                      List.of( orders.getStartValue(), orders.getIncrementValue(), orders.getMinimumValue(),
                               orders.getMaximumValue(), orders.getCacheSize() ) );
    }

    @Test
    void thePropertySheetSavesTheIncrementAndCacheAndRefusesAZeroIncrement() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "CREATE SEQUENCE \"orders\"" );
        SASequenceGenerator orders = generator( database, "orders" );
        drive( dialogSupport -> {
            SQLAnyBaseDialogController sheet = (SQLAnyBaseDialogController)dialogSupport.getDialogController();
            type( dialogSupport, null, "0" );
            assertFalse( sheet.clickOk() );
            type( dialogSupport, null, "3", null, null, "0" );
            assertTrue( sheet.clickOk() );
        } );
        assertTrue( SequenceGeneratorProperties.showDialog( null, orders ) );
        assertEquals( List.of( Support.getString( "SEQUENCEGEN_ERRM_INVALID_INCREMENT_VALUE" ) ), messages );
        assertEquals( "3 0", TestDatabase.query( database, "SELECT increment_by || ' ' || \"cache\" FROM SYS.SYSSEQUENCE" ) );
        assertEquals( 3, orders.getIncrementValue() );
    }

    @Test
    void theDuplicateDialogOffersAFreeNameAndCreatesTheCopy() throws Exception
    {
        SADatabase database = TestDatabase.create( dir );
        database.execute( "CREATE SEQUENCE \"orders\" START WITH 7 MAXVALUE 99 CYCLE" );
        SASequenceGenerator orders = generator( database, "orders" );
        String[] offered = new String[1];
        drive( dialogSupport -> {
            SQLAnyBaseDialogController dialog = (SQLAnyBaseDialogController)dialogSupport.getDialogController();
            offered[0] = fields( dialogSupport.getJDialog().getContentPane(), new ArrayList<SQLAnyTextField>() ).get( 0 ).getText();
            type( dialogSupport, "ORDERS" );
            assertFalse( dialog.clickOk() );
            type( dialogSupport, "invoices" );
            assertTrue( dialog.clickOk() );
        } );
        OutputParm<SQLAnySemanticObject> pasted = new OutputParm<SQLAnySemanticObject>();
        assertTrue( SequenceGeneratorDuplicateDialog.showDialog( null, orders.duplicate(), database, pasted ) );
        assertEquals( "orders2", offered[0] );
        assertEquals( List.of( Support.getString( "SEQUENCEGEN_ERRM_NAME_AND_OWNER_EXISTS" ) ), messages );
        SASequenceGenerator invoices = generator( database, "invoices" );
        assertSame( invoices, pasted.value );
        assertEquals( List.of( 7L, 99L, true ), List.of( invoices.getStartValue(), invoices.getMaximumValue(), invoices.isCycling() ) );
    }
}
