// Stand-in for the console's dialog frame that shows a plug-in's dialog controller.
package com.sybase.central;

import javax.swing.SwingUtilities;
import java.lang.reflect.InvocationTargetException;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.WindowConstants;

/**
 * A JDialog around a dialog controller.  A test sets a {@link Driver}: render() then builds the
 * dialog without showing it and lets the driver act on the controller in the person's place.
 */
public class SCDialogSupport
{
    /** Acts on a built dialog instead of a person; it ends the dialog with closeDialog. */
    public interface Driver
    {
        void drive( SCDialogSupport dialogSupport );
    }

    private static Driver s_driver;

    private final Window _owner;
    private SCDialogController _controller;
    private String _title;
    private boolean _resizable;
    private boolean _standardButtons = true;
    private boolean _helpButton;
    private boolean _modal = true;
    private JDialog _dialog;
    private boolean _result;
    private boolean _released;

    /** Sets (or, with <b>null</b>, removes) the driver of every dialog rendered from now on. */
    public static void setDriver( Driver driver )
    {
        s_driver = driver;
    }

    public SCDialogSupport( Window owner )
    {
        _owner = owner;
    }

    public void setDialogController( SCDialogController controller )
    {
        _controller = controller;
    }

    public SCDialogController getDialogController()
    {
        return _controller;
    }

    public void setTitle( String title )
    {
        _title = title;
    }

    public void setResizable( boolean resizable )
    {
        _resizable = resizable;
    }

    public void setStandardButtons( boolean standardButtons )
    {
        _standardButtons = standardButtons;
    }

    public boolean hasStandardButtons()
    {
        return _standardButtons;
    }

    public void setHelpButton( boolean helpButton )
    {
        _helpButton = helpButton;
    }

    public boolean hasHelpButton()
    {
        return _helpButton;
    }

    public void setModal( boolean modal )
    {
        _modal = modal;
    }

    /** The dialog; it exists from render() on. */
    public JDialog getJDialog()
    {
        return _dialog;
    }

    /**
     * Builds and shows the dialog.  A modal dialog returns once it is closed: <b>true</b> when it
     * was closed by OK or Finish.  A modeless one returns <b>true</b> at once.
     */
    public boolean render()
    {
        if( s_driver != null && !SwingUtilities.isEventDispatchThread() ) {
            // A driven dialog is built and driven on the event thread, as a shown one is
            boolean[] result = new boolean[1];
            try {
                SwingUtilities.invokeAndWait( () -> result[0] = render() );
            } catch( InvocationTargetException e ) {
                if( e.getCause() instanceof RuntimeException ) {
                    throw (RuntimeException)e.getCause();
                }
                if( e.getCause() instanceof Error ) {
                    throw (Error)e.getCause();
                }
                throw new RuntimeException( e.getCause() );
            } catch( InterruptedException e ) {
                throw new RuntimeException( e );
            }
            return result[0];
        }
        _dialog = new JDialog( _owner, _title, _modal ? JDialog.DEFAULT_MODALITY_TYPE : JDialog.ModalityType.MODELESS );
        _dialog.setResizable( _resizable );
        _dialog.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
        _dialog.addWindowListener( new WindowAdapter() {
            public void windowClosing( WindowEvent event )
            {
                if( _controller.cancel() ) {
                    closeDialog( false );
                }
            }
        } );
        _dialog.setContentPane( _controller.createContents() );
        _dialog.pack();
        _dialog.setLocationRelativeTo( _owner );
        if( s_driver != null ) {
            s_driver.drive( this );
            closeDialog( _result );
            releaseResources();
            return _result;
        }
        _dialog.setVisible( true );
        if( !_modal ) {
            return true;
        }
        releaseResources();
        return _result;
    }

    /** Closes the dialog with its result. */
    public void closeDialog( boolean result )
    {
        _result = result;
        if( _dialog != null ) {
            _dialog.setVisible( false );
            _dialog.dispose();
        }
    }

    /** Releases the controller; a second call does nothing. */
    public void releaseResources()
    {
        if( _released ) {
            return;
        }
        _released = true;
        if( _controller != null ) {
            _controller.releaseResources();
        }
    }
}
