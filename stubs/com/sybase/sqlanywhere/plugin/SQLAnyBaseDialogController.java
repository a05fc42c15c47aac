// Stand-in for the console library's base class of a dialog controller: pages with OK and Cancel.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogController;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

/**
 * A dialog of one page (or tabs of several) with OK, Cancel and, if asked for, Help.  OK verifies
 * every page, deploys every page, then deploys the dialog, and closes it with success.  The
 * click methods are what the buttons run, so a test drives a dialog through them (see
 * SCDialogSupport.setDriver).
 */
public class SQLAnyBaseDialogController implements SCDialogController
{
    protected SCDialogSupport _dialogSupport;
    protected SCPageController[] _pageControllers;
    protected String _okText = UIManager.getString( "OptionPane.okButtonText" );
    protected String _cancelText = UIManager.getString( "OptionPane.cancelButtonText" );
    protected JButton _okButton;
    protected JButton _cancelButton;
    protected JTabbedPane _tabbedPane;

    public SQLAnyBaseDialogController( SCDialogSupport dialogSupport, SCPageController[] pageControllers )
    {
        _dialogSupport = dialogSupport;
        _pageControllers = pageControllers;
    }

    public JDialog getJDialog()
    {
        return _dialogSupport.getJDialog();
    }

    public JComponent createContents()
    {
        JPanel contents = new JPanel( new BorderLayout() );
        contents.add( _createPages(), BorderLayout.CENTER );
        JPanel buttons = new JPanel( new FlowLayout( FlowLayout.RIGHT ) );
        if( _dialogSupport.hasStandardButtons() ) {
            _addButtons( buttons );
        }
        if( _dialogSupport.hasHelpButton() ) {
            buttons.add( _createButton( "Help", e -> clickHelp() ) );
        }
        contents.add( buttons, BorderLayout.SOUTH );
        for( SCPageController page : _pageControllers ) {
            page.enableComponents();
        }
        return contents;
    }

    /** The OK path; returns whether the dialog closed with success. */
    public boolean clickOk()
    {
        if( !_verifyAndDeploy() ) {
            return false;
        }
        _dialogSupport.closeDialog( true );
        return true;
    }

    /** Verifies every page, then deploys every page and the dialog; stops at the first refusal. */
    protected boolean _verifyAndDeploy()
    {
        for( SCPageController page : _pageControllers ) {
            if( !page.verify() ) {
                return false;
            }
        }
        for( SCPageController page : _pageControllers ) {
            if( !page.deploy() ) {
                return false;
            }
        }
        return deploy();
    }

    /** The Cancel path; returns whether the dialog closed. */
    public boolean clickCancel()
    {
        if( !cancel() ) {
            return false;
        }
        _dialogSupport.closeDialog( false );
        return true;
    }

    public void clickHelp()
    {
        _getCurrentPage().showHelp( false );
    }

    /** Carries out the dialog once its pages are deployed; <b>false</b> keeps it open. */
    public boolean deploy()
    {
        return true;
    }

    public boolean cancel()
    {
        return true;
    }

    public void releaseResources()
    {
        for( SCPageController page : _pageControllers ) {
            if( page != null ) {
                page.releaseResources();
            }
        }
    }

    void _setOkButtonEnabled( boolean enabled )
    {
        if( _okButton != null ) {
            _okButton.setEnabled( enabled );
        }
    }

    /** One page's panel, or tabs of the pages' panels. */
    protected JComponent _createPages()
    {
        if( _pageControllers.length == 1 && !( this instanceof SQLAnyBasePropertiesDialogController ) ) {
            return _panelOf( _pageControllers[0] );
        }
        _tabbedPane = new JTabbedPane();
        for( SCPageController page : _pageControllers ) {
            _tabbedPane.addTab( ( (SQLAnyBasePageController)page )._title, _panelOf( page ) );
        }
        return _tabbedPane;
    }

    protected void _addButtons( JPanel buttons )
    {
        _okButton = _createButton( _okText, e -> clickOk() );
        _cancelButton = _createButton( _cancelText, e -> clickCancel() );
        buttons.add( _okButton );
        buttons.add( _cancelButton );
        getJDialog().getRootPane().setDefaultButton( _okButton );
    }

    protected SCPageController _getCurrentPage()
    {
        return _pageControllers[_tabbedPane != null ? _tabbedPane.getSelectedIndex() : 0];
    }

    static JButton _createButton( String text, ActionListener listener )
    {
        JButton button = new JButton( text );
        button.addActionListener( listener );
        return button;
    }

    static JComponent _panelOf( SCPageController page )
    {
        return ( (SQLAnyBasePageController)page )._panel;
    }
}
