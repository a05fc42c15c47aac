package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SADatabase;

/**
 * A dialog of one page that pastes a copy of an object into a database.
 *
 * @param <T> the kind of object copied
 */
public abstract class ObjectDuplicateDialog<T> extends SQLAnyBaseDialogController {

    protected T _source;
    protected SADatabase _database;
    protected OutputParm<SQLAnySemanticObject> _newObject;

    /**
     * @param source the object to copy
     * @param database the database in which the copy is created
     * @param newObject receives the copy
     */
    protected ObjectDuplicateDialog(SCDialogSupport support, T source, SADatabase database,
                                    OutputParm<SQLAnySemanticObject> newObject) {
        super(support, new SCPageController[1]);
        _source = source;
        _database = database;
        _newObject = newObject;
    }

    public void releaseResources() {
        _source = null;
        _database = null;
        _newObject = null;
        super.releaseResources();
    }
}
