package welredex.sa.plugin.permeditor;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the rows of a permissions editor by the model's sort column and direction: names by
 * the locale's collation, permission values from none to granted with grant option.  Rows that
 * compare equal keep their order; an unsorted model (column -1) keeps them all.
 */
public class PermEditorComparator implements Comparator<PermEditorRow>
{
    protected PermEditorTableModel _model;
    protected Collator _collator = Collator.getInstance();

    public PermEditorComparator( PermEditorTableModel model )
    {
        _model = model;
    }

    @SuppressWarnings( { "unchecked", "rawtypes" } )
    public int compare( PermEditorRow row1, PermEditorRow row2 )
    {
        int column = _model.getSortColumn();
        if( column < 0 ) {
            return 0;
        }
        Comparable value1 = _model.getComparable( row1, column );
        Comparable value2 = _model.getComparable( row2, column );
        int result;
        if( value1 == null || value2 == null ) {
            result = value1 == value2 ? 0 : value1 == null ? -1 : 1;
        } else if( value1 instanceof String ) {
            result = _collator.compare( value1, value2 );
        } else {
            result = value1.compareTo( value2 );
        }
        return _model.isAscending() ? result : -result;
    }
}
