// Stand-in for the console library's dialog that asks before objects are deleted.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;
import com.sybase.central.SCPageController;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.List;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Lists the items and asks Yes or No.
 */
public class DeleteObjectsDialog extends SQLAnyBaseDialogController
{
    /** Asks whether to delete the items; returns <b>true</b> for Yes. */
    public static boolean showDialog( JFrame parent, List items )
    {
        return showDialog( parent, items, "Are you sure you want to delete the following objects?" );
    }

    /** Asks the question about the items; returns <b>true</b> for Yes. */
    static boolean showDialog( JFrame parent, List items, String question )
    {
        SCDialogSupport dialogSupport = new SCDialogSupport( parent );
        dialogSupport.setDialogController( new DeleteObjectsDialog( dialogSupport, items, question ) );
        dialogSupport.setTitle( UIManager.getString( "OptionPane.titleText" ) );
        dialogSupport.setResizable( true );
        dialogSupport.setModal( true );
        return dialogSupport.render();
    }

    protected DeleteObjectsDialog( SCDialogSupport dialogSupport, List items, String question )
    {
        super( dialogSupport, new SCPageController[] { new SQLAnyBasePageController( dialogSupport ) } );
        _okText = UIManager.getString( "OptionPane.yesButtonText" );
        _cancelText = UIManager.getString( "OptionPane.noButtonText" );
        SQLAnyBasePageController page = (SQLAnyBasePageController)_pageControllers[0];
        JTextArea questionArea = new JTextArea( question, 0, 30 );
        questionArea.setLineWrap( true );
        questionArea.setWrapStyleWord( true );
        questionArea.setEditable( false );
        questionArea.setOpaque( false );
        JList<Object> list = new JList<Object>( items.toArray() );
        list.setCellRenderer( new DefaultListCellRenderer() {
            public java.awt.Component getListCellRendererComponent( JList<?> l, Object value, int index, boolean selected,
                                                                    boolean focused )
            {
                JLabel label = (JLabel)super.getListCellRendererComponent( l, value, index, selected, focused );
                if( value instanceof SCItem ) {
                    label.setText( ( (SCItem)value ).getDisplayName( 0 ) );
                    label.setIcon( ( (SCItem)value ).getImage( false ) );
                }
                return label;
            }
        } );
        JScrollPane scrollPane = new JScrollPane( list );
        scrollPane.setPreferredSize( new Dimension( 360, 160 ) );
        Insets insets = new Insets( 4, 4, 4, 4 );
        page._panel.add( questionArea, 0, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets );
        page._panel.add( scrollPane, 0, 1, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, insets );
    }
}
