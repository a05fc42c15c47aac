/*
 * Exercises the view wizards through the view folder, starting from the fixture's table t plus a
 * view v1 over its column c1. create drives one wizard run: it types the name and moves on to the
 * SQL page. There it puts the query into the SQL template and finishes, or it cancels at once if
 * the name is refused. It then sends the folder the command that opens the wizard.
 */
package welredex.sa.plugin.wizards;

import static org.junit.jupiter.api.Assertions.*;

import welredex.sa.SAView;
import welredex.sa.plugin.PluginTree;
import welredex.sa.plugin.Support;
import welredex.sa.plugin.TablesFixture;
import welredex.sa.plugin.WithTablesFixture;
import welredex.sa.plugin.ViewSetTC;
import welredex.sa.plugin.ViewTC;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ViewWizardTest extends WithTablesFixture
{
    ViewSetTC views;

    @BeforeEach
    void createView() throws Exception
    {
        fixture.database.execute( "CREATE VIEW \"DBA\".\"v1\" AS SELECT c1 FROM \"DBA\".\"t\"" );
        views = fixture.databaseTC.getViewSetTC();
    }

    /** Drives the wizard: the name, then the SQL made of the template with the query for its comment. */
    void create( int command, String name, String query )
    {
        fixture.drive( controller -> {
            ViewWizard wizard = (ViewWizard)controller;
            wizard._namePage._nameTextField.setText( name );
            // A refused name keeps the wizard on its first page, so the run is cancelled and the
            // refusal message is all it leaves.
            if( !wizard.clickNext() ) {
                wizard.clickCancel();
                return;
            }
            String template = wizard._sqlPage._editor.getText();
            wizard._sqlPage._editor.setText( template.substring( 0, template.indexOf( "/*" ) ) + "AS " + query );
            assertTrue( wizard.clickFinish(), fixture.messages.toString() );
        } );
        views.onCommand( null, command, null, 0 );
    }

    @Test
    void theFolderListsTheViewsAndTheWizardsCreateAViewAndAMaterializedView() throws Exception
    {
        assertEquals( List.of( "v1" ), PluginTree.names( views ) );
        create( 3009, "v2", "SELECT c2 FROM \"DBA\".\"t\"" );
        create( 3010, "mv", "SELECT c1, c2 FROM \"DBA\".\"t\"" );

        assertEquals( List.of( "v1", "v2", "mv" ), PluginTree.names( views ), fixture.messages.toString() );
        SAView mv = ( (ViewTC)views.getItem( "mv" ) ).getView();
        assertEquals( SAView.ViewType.MATVIEW, mv.getType() );
        // The materialized view is made without choosing a dbspace, and it lands in system. It is
        // not initialized, yet its display column 7 shows the Valid status.
        assertEquals( "system", mv.getDbspace() );
        assertFalse( mv.isInitialized() );
        assertEquals( SAView.Status.VALID.getLocalizedName( true ), views.getItem( "mv" ).getDisplayName( 7 ) );
        assertEquals( "c2", ( (ViewTC)views.getItem( "v2" ) ).getView().getColumnSet().getObjects().iterator().next().getName() );
    }

    @Test
    void anEmptyOrTakenNameIsRefusedAndAQueryTheServerRefusesKeepsTheWizardOpen()
    {
        // Both the empty name and the taken v1 are refused at Next, so each run leaves one message
        // and creates nothing.
        create( 3009, "", "SELECT 1" );
        create( 3009, "v1", "SELECT 1" );
        assertEquals( List.of( Support.getString( "ERRM_IDENTIFIER_EMPTY" ), Support.getString( "VIEW_ERRM_NAME_AND_OWNER_EXISTS_VIEW" ) ),
                      fixture.messages );

        fixture.messages.clear();
        fixture.drive( controller -> {
            ViewWizard wizard = (ViewWizard)controller;
            wizard._namePage._nameTextField.setText( "v3" );
            // Finish is clicked with the template left as the wizard gave it. The server refuses
            // that SQL, so Finish returns false and the wizard stays open until it is cancelled.
            assertTrue( wizard.clickNext() );
            assertFalse( wizard.clickFinish() );
            wizard.clickCancel();
        } );
        views.onCommand( null, 3009, null, 0 );
        // The server's refusal is the only message, and v3 is not added to the folder.
        assertEquals( 1, fixture.messages.size() );
        assertTrue( fixture.messages.get( 0 ).startsWith( "The view 'v3' could not be created" ), fixture.messages.get( 0 ) );
        assertEquals( List.of( "v1" ), PluginTree.names( views ) );
    }
}
