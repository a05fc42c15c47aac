package welredex.sa.plugin;

import java.util.EnumSet;
import java.util.Set;

/**
 * The filter of a database's objects by type: the types whose folders and tabs are hidden.
 */
public class Filters {

    /**
     * The object types that the filter can hide.
     */
    public enum ObjectType {
        TABLE, VIEW, INDEX, TXTINDEX, TRIGGER, PROC
    }

    protected Set<ObjectType> _filteredTypes = EnumSet.noneOf(ObjectType.class);

    /**
     * Whether the folders and tabs of the type are hidden.
     */
    public boolean isFiltered(ObjectType objectType) {
        return _filteredTypes.contains(objectType);
    }
}
