// Stand-in for the console library's Yes/No question that a person may ask not to see again.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.central.SCProfile;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Asks a Yes/No question with a "Do not show this again" box.  When the box is ticked the answer
 * is stored in the profile under the key, and later calls return it without asking.
 */
public class DoNotShowAgainDialog extends SQLAnyBaseDialogController
{
    protected JCheckBox _doNotShowAgainCheckBox = new JCheckBox( "Do not show this message again" );
    protected SCProfile _profile;
    protected String _profileKey;
    protected boolean _defaultYes;

    /**
     * @param profileKey where the answer is kept once the person asks not to be asked again
     * @param defaultYes whether Yes (else No) is the default button
     * @return <b>true</b> for Yes
     */
    public static boolean showQuestionYesNoDialog( JFrame parent, String question, SCProfile profile,
                                                   String profileKey, boolean defaultYes )
    {
        String stored = profile == null ? null : profile.readString( profileKey );
        if( stored != null ) {
            return Boolean.parseBoolean( stored );
        }
        SCDialogSupport dialogSupport = new SCDialogSupport( parent );
        dialogSupport.setDialogController( new DoNotShowAgainDialog( dialogSupport, question, profile, profileKey,
                                                                     defaultYes ) );
        dialogSupport.setTitle( UIManager.getString( "OptionPane.titleText" ) );
        dialogSupport.setModal( true );
        return dialogSupport.render();
    }

    protected DoNotShowAgainDialog( SCDialogSupport dialogSupport, String question, SCProfile profile,
                                    String profileKey, boolean defaultYes )
    {
        super( dialogSupport, new SCPageController[] { new SQLAnyBasePageController( dialogSupport ) } );
        _okText = UIManager.getString( "OptionPane.yesButtonText" );
        _cancelText = UIManager.getString( "OptionPane.noButtonText" );
        _profile = profile;
        _profileKey = profileKey;
        _defaultYes = defaultYes;
        JTextArea questionArea = new JTextArea( question, 0, 36 );
        questionArea.setLineWrap( true );
        questionArea.setWrapStyleWord( true );
        questionArea.setEditable( false );
        questionArea.setOpaque( false );
        SQLAnyBasePageController page = (SQLAnyBasePageController)_pageControllers[0];
        Insets insets = new Insets( 4, 4, 4, 4 );
        page._panel.add( questionArea, 0, 0, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, insets );
        page._panel.add( _doNotShowAgainCheckBox, 0, 1, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets );
    }

    /** Yes: remembers the answer if asked to. */
    public boolean deploy()
    {
        _remember( true );
        return true;
    }

    /** No: remembers the answer if asked to. */
    public boolean cancel()
    {
        _remember( false );
        return true;
    }

    protected void _addButtons( javax.swing.JPanel buttons )
    {
        super._addButtons( buttons );
        if( !_defaultYes ) {
            getJDialog().getRootPane().setDefaultButton( _cancelButton );
        }
    }

    private void _remember( boolean answer )
    {
        if( _doNotShowAgainCheckBox.isSelected() && _profile != null ) {
            _profile.writeString( _profileKey, String.valueOf( answer ) );
        }
    }
}
