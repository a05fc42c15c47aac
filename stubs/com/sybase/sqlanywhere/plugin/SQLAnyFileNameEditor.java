// Stand-in for the console library's file name field with a Browse button.
package com.sybase.sqlanywhere.plugin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

/**
 * A text field for a file name and a button that picks the file.  Browsing looks at this
 * computer's files, so it is offered only while the connection is local.
 */
public class SQLAnyFileNameEditor extends JPanel
{
    /** The text field, whose preferred width can be set in pixels. */
    public static class FileNameField extends JTextField
    {
        public void setPreferredWidth( int width )
        {
            setPreferredSize( new Dimension( width, getPreferredSize().height ) );
        }
    }

    /** Style: the name is of a file, not a directory. */
    protected static final int STYLE_FILE = 4;

    protected FileNameField _textField = new FileNameField();
    protected JButton _browseButton;
    protected int _style;
    protected boolean _mustExist;
    protected boolean _isConnectionLocal = true;
    protected Window _parentWindow;

    /**
     * @param browseText the Browse button's text (with a mnemonic marker)
     * @param style STYLE_FILE for a file, else a directory
     * @param mustExist whether the file is one to open (else one to save)
     * @param filterFlags which file types the chooser offers; every flag here offers all files
     */
    public SQLAnyFileNameEditor( String browseText, int style, boolean mustExist, long filterFlags )
    {
        super( new BorderLayout( 4, 0 ) );
        _style = style;
        _mustExist = mustExist;
        _browseButton = new JButton( SQLAnyMenuItem.stripMnemonic( browseText ) );
        _browseButton.setMnemonic( SQLAnyMenuItem.getMnemonic( browseText ) );
        _browseButton.addActionListener( e -> _browse() );
        add( _textField, BorderLayout.CENTER );
        add( _browseButton, BorderLayout.EAST );
    }

    public FileNameField getTextField()
    {
        return _textField;
    }

    public String getFileName()
    {
        return _textField.getText();
    }

    public void setFileName( String fileName )
    {
        _textField.setText( fileName );
    }

    /** Whether the database server runs on this computer; Browse is offered only then. */
    public void setConnectionLocal( boolean isLocal )
    {
        _isConnectionLocal = isLocal;
        _browseButton.setEnabled( isEnabled() && isLocal );
    }

    public void setParentWindow( Window parentWindow )
    {
        _parentWindow = parentWindow;
    }

    public void addDocumentListener( DocumentListener listener )
    {
        _textField.getDocument().addDocumentListener( listener );
    }

    public void removeDocumentListener( DocumentListener listener )
    {
        _textField.getDocument().removeDocumentListener( listener );
    }

    public void setEnabled( boolean enabled )
    {
        super.setEnabled( enabled );
        _textField.setEnabled( enabled );
        _browseButton.setEnabled( enabled && _isConnectionLocal );
    }

    protected void _browse()
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode( _style == STYLE_FILE ? JFileChooser.FILES_ONLY : JFileChooser.DIRECTORIES_ONLY );
        if( getFileName().length() > 0 ) {
            chooser.setSelectedFile( new File( getFileName() ) );
        }
        int answer = _mustExist ? chooser.showOpenDialog( _parentWindow ) : chooser.showSaveDialog( _parentWindow );
        if( answer == JFileChooser.APPROVE_OPTION ) {
            setFileName( chooser.getSelectedFile().getPath() );
        }
    }
}
