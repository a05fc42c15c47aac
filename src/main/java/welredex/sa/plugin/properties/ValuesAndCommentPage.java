package welredex.sa.plugin.properties;

import com.sybase.central.SCDialogSupport;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePropertiesPageController;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextArea;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.util.List;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A General tab that shows an object's values, each in a field that can't be edited, and below
 * them its comment, whose edits mark the tab modified.
 */
abstract class ValuesAndCommentPage extends SQLAnyBasePropertiesPageController implements DocumentListener
{
    protected SQLAnyTextArea _commentTextArea = new SQLAnyTextArea();

    /**
     * The next free row of the panel.
     */
    protected int _y;

    protected ValuesAndCommentPage( SCDialogSupport support )
    {
        super( support, Support.getString( "TABP_GENERAL" ) );
    }

    /**
     * Adds a row for each value: the label's key and the value.
     */
    protected void _addValues( List<String[]> rows )
    {
        for( String[] row : rows ) {
            SQLAnyTextField value = new SQLAnyTextField();
            value.setText( row[1] );
            value.setEditable( false );
            value.setPreferredWidth( 250 );
            _panel.add( new SQLAnyLabel( Support.getString( row[0] ) ), 0, _y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
                        GridBagConstraints.NONE, _y == 0 ? SQLAnyPanelConstants.INSETS_FIRST : SQLAnyPanelConstants.INSETS );
            _panel.add( value, 1, _y, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        _y == 0 ? SQLAnyPanelConstants.INSETS_FIRST : SQLAnyPanelConstants.INSETS );
            _y++;
        }
    }

    /**
     * Adds the comment, which takes the height left, as the last rows.
     */
    protected void _addComment( String comment )
    {
        SQLAnyLabel commentLabel = new SQLAnyLabel( Support.getString( "LABC_COMMENT" ) );
        commentLabel.setLabelFor( _commentTextArea );
        _commentTextArea.setText( comment );
        _commentTextArea.setRows( 4 );
        _commentTextArea.getDocument().addDocumentListener( this );
        _panel.add( commentLabel, 0, _y++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
        _panel.add( _commentTextArea.getScrollPane(), 0, _y, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                    SQLAnyPanelConstants.INSETS );
    }

    /**
     * The comment as typed, none if it is blank.
     */
    protected String _getComment()
    {
        String comment = _commentTextArea.getText();
        return comment.trim().isEmpty() ? null : comment;
    }

    public void insertUpdate( DocumentEvent e )
    {
        setModified( true );
    }

    public void removeUpdate( DocumentEvent e )
    {
        setModified( true );
    }

    public void changedUpdate( DocumentEvent e )
    {
    }
}
