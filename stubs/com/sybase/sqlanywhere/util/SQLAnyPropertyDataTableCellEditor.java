// Stand-in for the console library's cell editor of SQLAnyPropertyData cells: a text field, password field or combo box by the cell's type.
package com.sybase.sqlanywhere.util;

import java.awt.Component;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

public class SQLAnyPropertyDataTableCellEditor extends AbstractCellEditor implements TableCellEditor
{
    protected SQLAnyPropertyData _data;
    protected JTextComponent _textField;
    protected JComboBox<Object> _comboBox;

    @Override
    public Component getTableCellEditorComponent( JTable table, Object value, boolean isSelected, int row, int column )
    {
        _data = (SQLAnyPropertyData)value;
        _textField = null;
        _comboBox = null;
        String text = _data.value == null ? "" : _data.value.toString();
        switch( _data.getType() ) {
            case SQLAnyPropertyData.TYPE_CHOICE:
            case SQLAnyPropertyData.TYPE_EDITABLE_CHOICE:
                _comboBox = new JComboBox<Object>( _data.getChoices() );
                _comboBox.setEditable( _data.getType() == SQLAnyPropertyData.TYPE_EDITABLE_CHOICE );
                _comboBox.setSelectedItem( _data.value );
                // A pick from the list (or Enter in the text) ends the edit; arrow keys only move
                // through the list.
                _comboBox.putClientProperty( "JComboBox.isTableCellEditor", Boolean.TRUE );
                _comboBox.addActionListener( e -> stopCellEditing() );
                return _comboBox;
            case SQLAnyPropertyData.TYPE_PASSWORD:
                _textField = new JPasswordField( text );
                break;
            default:
                _textField = new JTextField( text );
                break;
        }
        _textField.setBorder( BorderFactory.createEmptyBorder( 0, 1, 0, 1 ) );
        return _textField;
    }

    /** The edited cell's SQLAnyPropertyData, its value set to what was entered. */
    @Override
    public Object getCellEditorValue()
    {
        if( _comboBox != null ) {
            _data.value = _comboBox.isEditable() ? _comboBox.getEditor().getItem() : _comboBox.getSelectedItem();
            if( _data.value != null && !(_data.value instanceof String) ) {
                _data.value = _data.value.toString();
            }
        } else if( _textField != null ) {
            _data.value = _textField.getText();
        }
        return _data;
    }

    /** The text field of the combo box that edits the cell (the combo box itself when it has none), or null. */
    public Component getComboBoxEditor()
    {
        if( _comboBox == null ) {
            return null;
        }
        return _comboBox.isEditable() ? _comboBox.getEditor().getEditorComponent() : _comboBox;
    }
}
