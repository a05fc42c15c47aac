package welredex.sa;

/**
 * Represents a database option. This class is immutable.
 */
public final class SADatabaseOption
{
    /**
     * Options not found among the predefined options always get USER; the other three categories
     * come only from the predefined data.
     */
    public enum Category
    {
        DATABASE,
        REPLICATION,
        USER,
        UNKNOWN
    }

    private final String _name;
    private final String _value;
    private final String _defaultValue;
    private final boolean _isPublicOnly;
    private final boolean _isDbaOnly;
    private final boolean _isBoolean;
    private final Category _category;

    public SADatabaseOption(String name, String value)
    {
        _name = name;
        _value = value;

        // This lookup by name decides all five derived fields; a name it does not return an option
        // for is treated as user-defined.
        SAPredefinedOption predOption = SAPredefinedOption.getOption(name);

        // Predefined option
        if ( predOption != null ) {
            _defaultValue = predOption.defaultValue;
            _isPublicOnly = predOption.isPublicOnly;
            _isDbaOnly = predOption.isDBAOnly;
            _isBoolean = predOption.isBoolean;
            _category = predOption.category;
        // Not a predefined option
        } else {
            // A null default is how callers tell a user-defined option from a predefined one.
            _defaultValue = null;
            _isPublicOnly = false;
            _isDbaOnly = false;
            _isBoolean = false;
            _category = Category.USER;
        }
    }

    /**
     * Returns the name of the database option.
     *
     * @return the name of the database option
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Returns the value of the database option.
     *
     * @return the value of the database option
     */
    public String getValue()
    {
        return _value;
    }

    /**
     * Returns the default value for the database option, if it is
     * predefined.
     *
     * @return the default value for the database option, or null for
     *      a user-defined option
     */
    public String getDefaultValue()
    {
        return _defaultValue;
    }

    /**
     * Indicates whether the database option is "public" (can be set
     * by any user) or user-specific.
     *
     * @return <b>true</b> if the database option is public,
     *      <b>false</b> if it is user-specific
     */
    public boolean isPublicOnly()
    {
        return _isPublicOnly;
    }

    /**
     * Indicates whether the database option is DBA-only.
     *
     * @return <b>true</b> if the database option is DBA-only,
     *      <b>false</b> if it is not
     */
    public boolean isDbaOnly()
    {
        return _isDbaOnly;
    }

    /**
     * Returns whether or not this option is a "boolean" option
     * (that is, its value can only be ON or OFF.
     *
     * @return <b>true</b> if this is a boolean option,
     *      <b>false</b> otherwise
     */
    public boolean isBoolean()
    {
        return _isBoolean;
    }

    /**
     * Returns the category of this option.
     * 
     * @return the category of this option
     */
    public Category getCategory()
    {
        return _category;
    }
}
