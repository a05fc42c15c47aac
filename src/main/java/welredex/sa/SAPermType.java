package welredex.sa;

/**
 * Permission type on objects in a SQL Anywhere database.
 */

public enum SAPermType
{
   /**
    * Localized names are resolved once, when the enum class initializes, and do not follow a later
    * change of locale.
    */
   SELECT(SAUtils.getLocalizedString("PERM_TYPE_SELECT")),

   INSERT(SAUtils.getLocalizedString("PERM_TYPE_INSERT")),

   DELETE(SAUtils.getLocalizedString("PERM_TYPE_DELETE")),

   UPDATE(SAUtils.getLocalizedString("PERM_TYPE_UPDATE")),

   ALTER (SAUtils.getLocalizedString("PERM_TYPE_ALTER")),

   REFERENCES(SAUtils.getLocalizedString("PERM_TYPE_REFERENCES")),

   EXECUTE(SAUtils.getLocalizedString("PERM_TYPE_EXECUTE")),

   USAGE(SAUtils.getLocalizedString("PERM_TYPE_USAGE")),

   CREATE(SAUtils.getLocalizedString("PERM_TYPE_CREATE"));

   //---------------------------------------------------------------------------
   // Protected data members
   //---------------------------------------------------------------------------

   /**
    * The permission type's localized name for use in the user interface.
    */

   protected String _localizedName;

   /**
    * The permission type's keyword in SQL statements. This is a non-localized
    * {@code String} equal to the constant's name.
    */

   protected String _sqlKeyword;
   
   //---------------------------------------------------------------------------
   // Private constructors
   //---------------------------------------------------------------------------

   SAPermType(String localizedName)
   {
      _localizedName = localizedName;
      // The SQL keyword is the constant's own name, so renaming a constant changes the SQL
      // produced. The spacing in ALTER (...) has no effect.
      _sqlKeyword = name();
   }

   //---------------------------------------------------------------------------
   // Public methods
   //---------------------------------------------------------------------------

   /**
    * Returns the permission type's localized name for use in the user interface.
    * @return
    *    The localized name.
    */

   public String getLocalizedName()
   {
      return _localizedName;
   }
}
