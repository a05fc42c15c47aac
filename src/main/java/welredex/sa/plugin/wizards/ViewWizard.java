package welredex.sa.plugin.wizards;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.editor.WsqlParser;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseWizardPageController;
import com.sybase.sqlanywhere.util.SQLAnyComboBox;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SADbspace;
import welredex.sa.SAException;
import welredex.sa.SAUser;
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
        dialogSupport.setDialogController( new ViewWizard( dialogSupport, database, materialized ) );
        return StandardDialog.render( dialogSupport, Support.getString( materialized ? "VIEW_WIZ_WINT_MATVIEW" : "VIEW_WIZ_WINT_VIEW" ) );
    }

    protected ViewWizard( SCDialogSupport dialogSupport, SADatabase database, boolean materialized )
    {
        super( dialogSupport, new SCPageController[2] );
        _database = database;
        _isMaterialized = materialized;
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
        SAView view = _namePage.newView();
        view.setSource( _sqlPage._editor.getText() );
        return ProcedureWizard.createAndShow( this, view, Filters.ObjectType.VIEW );
    }

    public void releaseResources()
    {
        _database = null;
        _namePage = null;
        _sqlPage = null;
        super.releaseResources();
    }

    /**
     * The name, owner, dbspace (of a materialized view) and comment.
     */
    protected class NamePage extends SQLAnyBaseWizardPageController
    {
        protected SQLAnyTextField _nameTextField = new SQLAnyTextField();
        protected SQLAnyComboBox _ownerComboBox = new SQLAnyComboBox();
        protected SQLAnyComboBox _dbspaceComboBox = new SQLAnyComboBox();
        protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();

        protected NamePage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_VIEW_WIZ, Support.getString( "VIEW_WIZ_WIZT_NAME" ),
                   Support.getString( _isMaterialized ? "VIEW_WIZ_WIZD_NAME_MATVIEW" : "VIEW_WIZ_WIZD_NAME_VIEW" ) );
            try {
                for( SAUser user : _database.getUserSet().getObjects( false, false, false ) ) {
                    _ownerComboBox.addItem( user.getName() );
                }
                if( _isMaterialized ) {
                    for( SADbspace dbspace : _database.getDbspaceSet().getObjects() ) {
                        if( !dbspace.isTemporary() ) {
                            _dbspaceComboBox.addItem( dbspace.getName() );
                        }
                    }
                }
            } catch( SAException e ) {
                Support.handleSAException( e );
            }
            if( _ownerComboBox.findItem( _database.getCurrentUser() ) < 0 ) {
                _ownerComboBox.addItem( _database.getCurrentUser() );
            }
            _ownerComboBox.setSelectedItem( _database.getCurrentUser() );
            _dbspaceComboBox.setSelectedItem( SADbspace.DBSPACE_SYSTEM );
            _commentTextArea.setRows( 3 );

            int y = 0;
            y = _addRow( "VIEW_WIZ_LBCM_NAME", _nameTextField, y, SQLAnyPanelConstants.INSETS_FIRST );
            y = _addRow( "VIEW_WIZ_LBCM_OWNER", _ownerComboBox, y, SQLAnyPanelConstants.INSETS );
            if( _isMaterialized ) {
                y = _addRow( "VIEW_WIZ_LBCM_DBSPACE", _dbspaceComboBox, y, SQLAnyPanelConstants.INSETS );
            }
            SQLAnyLabel commentLabel = new SQLAnyLabel( Support.getString( "VIEW_WIZ_LBCM_COMMENT" ) );
            commentLabel.setLabelFor( _commentTextArea );
            _panel.add( commentLabel, 0, y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
            _panel.add( _commentTextArea.getScrollPane(), 0, y++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS );
        }

        protected int _addRow( String key, java.awt.Component field, int y, java.awt.Insets insets )
        {
            SQLAnyLabel label = new SQLAnyLabel( Support.getString( key ) );
            label.setLabelFor( field );
            _panel.add( label, 0, y, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets );
            _panel.add( field, 0, y + 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        SQLAnyPanelConstants.INSETS );
            return y + 2;
        }

        /**
         * The view needs a name that no view of the owner has.
         */
        public boolean verify()
        {
            String name = _nameTextField.getText().trim();
            if( name.isEmpty() ) {
                Support.showError( getJDialog(), Support.getString( "ERRM_IDENTIFIER_EMPTY" ) );
                return false;
            }
            try {
                if( _database.getViewSet().getView( name, _ownerComboBox.getSelectedString() ) != null ) {
                    Support.showError( getJDialog(), Support.getString( _isMaterialized ? "VIEW_ERRM_NAME_AND_OWNER_EXISTS_MATVIEW"
                                                                        : "VIEW_ERRM_NAME_AND_OWNER_EXISTS_VIEW" ) );
                    return false;
                }
            } catch( SAException e ) {
                Support.handleSAException( getJDialog(), e );
                return false;
            }
            return true;
        }

        /**
         * The SQL page starts anew from the name given.
         */
        public boolean deploy()
        {
            _sqlPage.setRefresh();
            return true;
        }

        /**
         * The new view as this page describes it.
         */
        protected SAView newView()
        {
            SAView view = new SAView( _database );
            view.setName( _nameTextField.getText().trim() );
            view.setOwner( _ownerComboBox.getSelectedString() );
            view.setMaterialized( _isMaterialized );
            if( _isMaterialized ) {
                view.setDbspace( _dbspaceComboBox.getSelectedString() );
            }
            String comment = _commentTextArea.getText().trim();
            view.setComment( comment.isEmpty() ? null : comment );
            return view;
        }
    }

    /**
     * The statement that creates the view, generated from the name page for the user to
     * complete with the view's query.
     */
    protected class SQLPage extends SQLAnyBaseWizardPageController
    {
        protected SQLEditorPanel.SQLEditor _editor = new SQLEditorPanel.SQLEditor( WsqlParser.getInstance() );

        protected SQLPage( SCDialogSupport dialogSupport )
        {
            super( dialogSupport, ICON_VIEW_WIZ, Support.getString( "VIEW_WIZ_WIZT_SQL" ),
                   Support.getString( _isMaterialized ? "VIEW_WIZ_WIZD_SQL_MATVIEW" : "VIEW_WIZ_WIZD_SQL_VIEW" ),
                   FLAG_BACK | FLAG_NEXT | FLAG_REFRESH );
            JScrollPane scrollPane = new JScrollPane( _editor );
            scrollPane.setPreferredSize( new java.awt.Dimension( 460, 220 ) );
            _panel.add( scrollPane, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                        SQLAnyPanelConstants.INSETS_FIRST );
            _panel.add( Box.createGlue(), 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        SQLAnyPanelConstants.INSETS_NONE );
        }

        public void refresh()
        {
            try {
                _editor.setSource( _namePage.newView().getSource( SADatabase.Verb.CREATE ) );
            } catch( SAException e ) {
                Support.handleSAException( getJDialog(), e );
            }
        }
    }
}
