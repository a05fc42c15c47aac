// Stand-in for the console library's base class of a wizard: pages in turn with Back, Next and Finish.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A wizard.  Next verifies and deploys the page shown, then shows the next one (refreshing it
 * first if it asked for that); Back shows the previous one; Finish, on the last page, verifies and
 * deploys it and then deploys the wizard.
 */
public class SQLAnyBaseWizardDialogController extends SQLAnyBaseDialogController
{
    protected int _currentPage;
    protected JButton _backButton;
    protected JButton _nextButton;
    protected JButton _finishButton;
    protected CardLayout _cards;
    protected JPanel _cardPanel;
    protected JLabel _headingLabel;

    public SQLAnyBaseWizardDialogController( SCDialogSupport dialogSupport, SCPageController[] pageControllers )
    {
        super( dialogSupport, pageControllers );
    }

    public JComponent createContents()
    {
        JComponent contents = super.createContents();
        _showPage( 0 );
        return contents;
    }

    public boolean clickNext()
    {
        SCPageController page = _pageControllers[_currentPage];
        if( _currentPage + 1 >= _pageControllers.length || !page.verify() || !page.deploy() ) {
            return false;
        }
        _showPage( _currentPage + 1 );
        return true;
    }

    public boolean clickBack()
    {
        if( _currentPage == 0 ) {
            return false;
        }
        _showPage( _currentPage - 1 );
        return true;
    }

    /** The Finish path; returns whether the wizard closed with success. */
    public boolean clickFinish()
    {
        SCPageController page = _pageControllers[_currentPage];
        if( _currentPage != _pageControllers.length - 1 || !page.verify() || !page.deploy() || !deploy() ) {
            return false;
        }
        _dialogSupport.closeDialog( true );
        return true;
    }

    /** OK is Finish in a wizard. */
    public boolean clickOk()
    {
        return clickFinish();
    }

    protected JComponent _createPages()
    {
        _cards = new CardLayout();
        _cardPanel = new JPanel( _cards );
        for( int i = 0; i < _pageControllers.length; i++ ) {
            _cardPanel.add( _panelOf( _pageControllers[i] ), String.valueOf( i ) );
        }
        _headingLabel = new JLabel();
        _headingLabel.setFont( _headingLabel.getFont().deriveFont( Font.BOLD ) );
        _headingLabel.setBorder( BorderFactory.createEmptyBorder( 8, 8, 8, 8 ) );
        JPanel pages = new JPanel( new BorderLayout() );
        pages.add( _headingLabel, BorderLayout.NORTH );
        pages.add( _cardPanel, BorderLayout.CENTER );
        return pages;
    }

    protected void _addButtons( JPanel buttons )
    {
        _backButton = _createButton( "< Back", e -> clickBack() );
        _nextButton = _createButton( "Next >", e -> clickNext() );
        _finishButton = _createButton( "Finish", e -> clickFinish() );
        _cancelButton = _createButton( _cancelText, e -> clickCancel() );
        buttons.add( _backButton );
        buttons.add( _nextButton );
        buttons.add( _finishButton );
        buttons.add( _cancelButton );
    }

    protected SCPageController _getCurrentPage()
    {
        return _pageControllers[_currentPage];
    }

    void _setOkButtonEnabled( boolean enabled )
    {
        _wizardPage( _currentPage ).setProceedButtonsEnabled( enabled );
    }

    void _updateButtons()
    {
        if( _backButton == null ) {
            return;
        }
        SQLAnyBaseWizardPageController page = _wizardPage( _currentPage );
        boolean last = _currentPage == _pageControllers.length - 1;
        boolean proceed = page._proceedEnabled && ( page._flags & SQLAnyBaseWizardPageController.FLAG_NEXT ) != 0;
        _backButton.setEnabled( _currentPage > 0 && ( page._flags & SQLAnyBaseWizardPageController.FLAG_BACK ) != 0 );
        _nextButton.setEnabled( proceed && !last );
        _finishButton.setEnabled( proceed && last );
        getJDialog().getRootPane().setDefaultButton( last ? _finishButton : _nextButton );
    }

    private void _showPage( int index )
    {
        _currentPage = index;
        SQLAnyBaseWizardPageController page = _wizardPage( index );
        if( page._needsRefresh ) {
            page._needsRefresh = false;
            page.refresh();
        }
        page.enableComponents();
        _headingLabel.setText( page._description == null ? page._title
                               : "<html>" + page._title + "<br><small>" + page._description + "</small></html>" );
        _headingLabel.setIcon( page._icon );
        _cards.show( _cardPanel, String.valueOf( index ) );
        _updateButtons();
    }

    private SQLAnyBaseWizardPageController _wizardPage( int index )
    {
        return (SQLAnyBaseWizardPageController)_pageControllers[index];
    }
}
