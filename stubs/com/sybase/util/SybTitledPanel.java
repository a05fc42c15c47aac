// Stand-in for the console library's panel that shows a component under a title bar, optionally with a close button.
package com.sybase.util;

import java.awt.BorderLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.EventListenerList;

public class SybTitledPanel extends JPanel
{
    protected JLabel _titleLabel;
    protected JButton _closeButton;
    protected EventListenerList _listeners = new EventListenerList();

    public SybTitledPanel( JComponent content, String title, boolean closable )
    {
        this( content, title, closable, true );
    }

    /**
     * @param closable  whether the title bar has a close button, which tells the close listeners
     * @param hasBorder whether a line is drawn around the panel
     */
    public SybTitledPanel( JComponent content, String title, boolean closable, boolean hasBorder )
    {
        super( new BorderLayout() );
        JPanel titleBar = new JPanel( new BorderLayout() );
        titleBar.setBorder( BorderFactory.createEmptyBorder( 2, 4, 2, 2 ) );
        titleBar.setBackground( UIManager.getColor( "InternalFrame.inactiveTitleBackground" ) );
        _titleLabel = new JLabel( title );
        titleBar.add( _titleLabel, BorderLayout.CENTER );
        if( closable ) {
            _closeButton = new JButton( "\u00d7" );
            _closeButton.setMargin( new Insets( 0, 4, 0, 4 ) );
            _closeButton.setFocusable( false );
            _closeButton.addActionListener( e -> _fireCloseRequested() );
            titleBar.add( _closeButton, BorderLayout.EAST );
        }
        add( titleBar, BorderLayout.NORTH );
        add( content, BorderLayout.CENTER );
        if( hasBorder ) {
            setBorder( BorderFactory.createLineBorder( UIManager.getColor( "controlShadow" ) ) );
        }
    }

    public void setTitle( String title )
    {
        _titleLabel.setText( title );
    }

    /** Greys the title of a disabled panel; the content is enabled by its owner. */
    @Override
    public void setEnabled( boolean enabled )
    {
        super.setEnabled( enabled );
        _titleLabel.setEnabled( enabled );
    }

    public void addCloseListener( SybTitledPanelCloseListener listener )
    {
        _listeners.add( SybTitledPanelCloseListener.class, listener );
    }

    public void removeCloseListener( SybTitledPanelCloseListener listener )
    {
        _listeners.remove( SybTitledPanelCloseListener.class, listener );
    }

    /** Drops the listeners and the components. */
    public void releaseResources()
    {
        _listeners = new EventListenerList();
        removeAll();
    }

    protected void _fireCloseRequested()
    {
        SybTitledPanelCloseEvent event = new SybTitledPanelCloseEvent( this );
        for( SybTitledPanelCloseListener listener : _listeners.getListeners( SybTitledPanelCloseListener.class ) ) {
            listener.closeRequested( event );
        }
    }
}
