/*
 * Runs a two-page modal wizard that creates a view or a materialized view. The name page collects
 * the name, owner, comment and, for a materialized view, a dbspace. Its deploy marks the SQL page
 * for refresh, and that page's refresh rebuilds the CREATE statement from newView. On Finish,
 * deploy builds the view again from the name page, sets the editor's text as its source and passes
 * it, with this controller, to ProcedureWizard.createAndShow. Both inner pages read the outer
 * _database and _isMaterialized, so the constructor assigns these before building the pages.
 */
package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;

import welredex.sa.SADatabase;
import welredex.sa.SADbspace;
import welredex.sa.SAException;
import welredex.sa.SAUtils;
import welredex.sa.SAView;
import welredex.sa.plugin.Filters;
import welredex.sa.plugin.SQLEditorPanel;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;

import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.JScrollPane;

/**
 * Create View wizard: names a new view or materialized view, its owner (and a materialized
 * view's dbspace) and comment, then takes its SQL, completed from a generated statement, and
 * creates it.
 */
public class ViewWizard extends SQLAnyBaseWizardDialogController
{
    /**
     * One icon is shared by both pages.
     */
    protected final static Icon ICON_VIEW_WIZ = SAUtils.getWizardIcon( "viewwiz" ); //$NON-NLS-1$

    protected SADatabase _database;
    protected boolean _isMaterialized;
    protected NamePage _namePage;
    protected SQLPage _sqlPage;

    /**
     * Shows the wizard.
     *
     * @param materialized whether the new view is a materialized view
     * @return true if the view was created
     */
    public static boolean showDialog( Window owner, SADatabase database, boolean materialized )
    {
        SCDialogSupport dialogSupport = Support.createDialogSupport( owner );
        // The constructor throws no checked exception, so unlike the other wizards there is no
        // catch here. A dbspace read failure is handled inside the name page.
        dialogSupport.setDialogController( new ViewWizard( dialogSupport, database, materialized ) );
        // The title key follows the flag, and StandardDialog.render's result is returned as this
        // method's result.
        return StandardDialog.render( dialogSupport, Support.getString( materialized ? "VIEW_WIZ_WINT_MATVIEW" : "VIEW_WIZ_WINT_VIEW" ) );
    }

    protected ViewWizard( SCDialogSupport dialogSupport, SADatabase database, boolean materialized )
    {
        // Two slots, filled below in page order: the name page, then the SQL page.
        super( dialogSupport, new SCPageController[2] );
        _database = database;
        _isMaterialized = materialized;
        // The name page is built first, because the SQL page's refresh calls _namePage.newView.
        _namePage = new NamePage( dialogSupport );
        _sqlPage = new SQLPage( dialogSupport );
        _pageControllers[0] = _namePage;
        _pageControllers[1] = _sqlPage;
    }

    /**
     * Creates the view, then shows it in the Views folder; a statement that the server refuses
     * keeps the wizard open.
     */
    public boolean deploy()
    {
        // newView reflects the name page as it is now. The editor's text, including the user's
        // query, then becomes the view's source.
        SAView view = _namePage.newView();
        view.setSource( _sqlPage._editor.getText() );
        // createAndShow's result is deploy's result.
        return ProcedureWizard.createAndShow( this, view, Filters.ObjectType.VIEW );
    }

    public void releaseResources()
    {
        // These references are cleared before the base class releases its own resources.
        _database = null;
        _namePage = null;
        _sqlPage = null;
        super.releaseResources();
    }

    /**
     * The name, owner, dbspace (of a materialized view) and comment.
     */
    protected class NamePage extends ProcedureWizard.OwnedNamePage
    {
        protected SQLAnyComboBox _dbspaceComboBox = new SQLAnyComboBox();

        protected NamePage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, _database, ICON_VIEW_WIZ, Support.getString( "VIEW_WIZ_WIZT_NAME" ),
                   Support.getString( _isMaterialized ? "VIEW_WIZ_WIZD_NAME_MATVIEW" : "VIEW_WIZ_WIZD_NAME_VIEW" ),
                   "VIEW_WIZ_LBCM_NAME", "VIEW_WIZ_LBCM_OWNER" );
            // The dbspace combo is filled and placed only for a materialized view. For a plain
            // view it stays empty and off the page, and newView never reads it.
            if( _isMaterialized ) {
                // A failure while reading dbspaces is reported, but the page is still built with
                // whatever entries were added before the failure.
                try {
                    for( SADbspace dbspace : _database.getDbspaceSet().getObjects() ) {
                        if( !dbspace.isTemporary() ) {
                            _dbspaceComboBox.addItem( dbspace.getName() );
                        }
                    }
                } catch( SAException e ) {
                    Support.handleSAException( e );
                }
                // SADbspace.DBSPACE_SYSTEM is the selection offered at first.
                _dbspaceComboBox.setSelectedItem( SADbspace.DBSPACE_SYSTEM );
                _addRow( "VIEW_WIZ_LBCM_DBSPACE", _dbspaceComboBox, SQLAnyPanelConstants.INSETS );
            }
            SQLAnyLabel commentLabel = new SQLAnyLabel( Support.getString( "VIEW_WIZ_LBCM_COMMENT" ) );
            commentLabel.setLabelFor( _commentTextArea );
            // A gridwidth of 0 (REMAINDER) makes the comment label and area span the whole row.
            // The area's weights of 1.0 give it the extra space.
            _panel.add( commentLabel, 0, _y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( _commentTextArea.getScrollPane(), 0, _y++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS );
        }

        /**
         * Returns null when no view of this name and owner exists. Otherwise it returns the
         * message key for the kind being created, so a non-null result means the name is taken.
         */
        protected String _getNameExistsKey( String name, String owner ) throws SAException
        {
            return _database.getViewSet().getView( name, owner ) == null ? null
                : _isMaterialized ? "VIEW_ERRM_NAME_AND_OWNER_EXISTS_MATVIEW" : "VIEW_ERRM_NAME_AND_OWNER_EXISTS_VIEW";
        }

        /**
         * The SQL page starts anew from the name given.
         */
        public boolean deploy()
        {
            // On leaving the name page, the SQL page is marked for refresh. The next time it is
            // shown, refresh regenerates the statement with setSource, replacing any edits made
            // there before Back.
            _sqlPage.setRefresh();
            return true;
        }

        /**
         * The new view as this page describes it.
         */
        protected SAView newView()
        {
            // _describe fills in the values this page holds. The materialized flag, and only for a
            // materialized view the dbspace, are added afterwards.
            SAView view = _describe( new SAView( _database ) );
            view.setMaterialized( _isMaterialized );
            if( _isMaterialized ) {
                view.setDbspace( _dbspaceComboBox.getSelectedString() );
            }
            return view;
        }
    }

    /**
     * The statement that creates the view, generated from the name page for the user to
     * complete with the view's query.
     */
    protected class SQLPage extends SQLAnyBaseWizardPageController
    {
        /**
         * The editor parses with the shared WsqlParser instance.
         */
        protected SQLEditorPanel.SQLEditor _editor = new SQLEditorPanel.SQLEditor( WsqlParser.getInstance() );

        protected SQLPage( SCDialogSupport dialogSupport )
        {
            // FLAG_REFRESH asks for refresh on this page, which regenerates the statement each
            // time it is marked by the name page.
            super( dialogSupport, ICON_VIEW_WIZ, Support.getString( "VIEW_WIZ_WIZT_SQL" ),
                   Support.getString( _isMaterialized ? "VIEW_WIZ_WIZD_SQL_MATVIEW" : "VIEW_WIZ_WIZD_SQL_VIEW" ),
                   FLAG_BACK | FLAG_NEXT | FLAG_REFRESH );
            JScrollPane scrollPane = new JScrollPane( _editor );
            // The preferred size sets the editor's starting area. The weights of 1.0 below let it
            // grow with the dialog.
            scrollPane.setPreferredSize( new java.awt.Dimension( 460, 220 ) );
            _panel.add( scrollPane, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS_FIRST );
            // A zero-weight glue row fills the cell below the editor.
            _panel.add( Box.createGlue(), 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS_NONE );
        }

        public void refresh()
        {
            try {
                // The statement is generated with Verb.CREATE from a fresh newView. On SAException
                // the error is shown and the editor keeps its previous text.
                _editor.setSource( _namePage.newView().getSource( SADatabase.Verb.CREATE ) );
            } catch( SAException e ) {
                Support.handleSAException( getJDialog(), e );
            }
        }
    }
}
