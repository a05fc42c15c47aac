package welredex.sa;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Definition of a predefined database option.
 */

public class SAPredefinedOption
{
   //---------------------------------------------------------------------------
   // Public constants
   //---------------------------------------------------------------------------

   /**
    * The standard 'Off' value for boolean options' off state.
    */

   public static final String STR_OFF = "Off";

   /**
    * The standard 'On' value for boolean options' on state.
    */

   public static final String STR_ON = "On";

   //---------------------------------------------------------------------------
   // Protected class constants
   //---------------------------------------------------------------------------

   /**
    * The names of options whose default is 'On' or 'Off' but which are not
    * boolean.
    */

   protected static final Set<String> NON_BOOLEAN_OPTION_EXCEPTION_LIST;

   //---------------------------------------------------------------------------
   // Static initialization
   //---------------------------------------------------------------------------

   static
   {
      // Populate the non-boolean option exceptions

      NON_BOOLEAN_OPTION_EXCEPTION_LIST = new HashSet<String>();
      // These options have an On or Off default but accept other values, so _isBoolean excludes
      // them. The lookup uses the name exactly as passed, so the entries must match the options'
      // spelling and case.
      NON_BOOLEAN_OPTION_EXCEPTION_LIST.add("ansi_update_constraints");
      NON_BOOLEAN_OPTION_EXCEPTION_LIST.add("delete_old_logs");
      NON_BOOLEAN_OPTION_EXCEPTION_LIST.add("prefetch");
      NON_BOOLEAN_OPTION_EXCEPTION_LIST.add("progress_messages");
      NON_BOOLEAN_OPTION_EXCEPTION_LIST.add("sql_flagger_error_level");
      NON_BOOLEAN_OPTION_EXCEPTION_LIST.add("sql_flagger_warning_level");
   }

 //---------------------------------------------------------------------------
 // Static members
 //---------------------------------------------------------------------------

 /**
  * All options.
  *
  * The key must be lower case for case-insensitive lookup.
  */

 protected static final Map<String, SAPredefinedOption>OPTIONS;

 //---------------------------------------------------------------------------
 // Static initialization
 //---------------------------------------------------------------------------

 static
 {
    // Initialization

    OPTIONS = new HashMap<String, SAPredefinedOption>();

    // Add generated options

    Iterator<SAPredefinedOption> it = Arrays.asList(SAGeneratedOptions.getGeneratedOptions()).iterator();
    SAPredefinedOption option;
    while (it.hasNext())
    {
       option = it.next();
       // Keys are lower-cased so getOption() matches regardless of case. A later option with the
       // same name replaces an earlier one.
       OPTIONS.put(option.name.toLowerCase(), option);
    }
 }

   //---------------------------------------------------------------------------
   // Public data members
   //---------------------------------------------------------------------------

   /**
    * The option's name.
    */

   public String name;

   /**
    * The option's default value. Can be {@code null}.
    */

   public String defaultValue;

   /**
    * Tells whether the option is public-only.
    */

   public boolean isPublicOnly;

   /**
    * Tells whether the option is DBA-only.
    */

   public boolean isDBAOnly;

   /**
    * Tells whether the option is boolean.
    */

   public boolean isBoolean;

   /**
    * The option's category.
    */

   public SADatabaseOption.Category category;

   //---------------------------------------------------------------------------
   // Public class methods
   //---------------------------------------------------------------------------

   /**
    * Returns the predefined option with the specified name.
    * @param name
    *    The name of the option.
    * @return
    *    The option, or {@code null} if there is none with that name.
    */

   public static SAPredefinedOption getOption(String name)
   {
      // The argument is lower-cased to match the keys, so a null name throws NullPointerException.
      return OPTIONS.get(name.toLowerCase());
   }

   //---------------------------------------------------------------------------
   // Public constructors
   //---------------------------------------------------------------------------

   /**
    * Creates a predefined option.
    * @param name
    *    The option's name.
    * @param defaultValue
    *    The option's default. Can be {@code null}.
    * @param isPublicOnly
    *    Whether the option is public-only.
    * @param isDBAOnly
    *    Whether the option is DBA-only.
    * @param category
    *    The option's category.
    */

   public SAPredefinedOption(
      String name,
      String defaultValue,
      boolean isPublicOnly,
      boolean isDBAOnly,
      SADatabaseOption.Category category)
   {
      super();

      // Store the values

      this.name = name;
      this.defaultValue = defaultValue;
      this.isPublicOnly = isPublicOnly;
      this.isDBAOnly = isDBAOnly;
      // Computed once at construction. The exception set is populated by the earlier static block,
      // which must stay ahead of the block that builds OPTIONS, because static blocks run in
      // textual order.
      this.isBoolean = _isBoolean(name, defaultValue);
      this.category = category;
   }

   //---------------------------------------------------------------------------
   // Protected methods
   //---------------------------------------------------------------------------

   // An option is boolean if its default is 'On' or 'Off' and it is not
   // listed as an exception

   protected boolean _isBoolean(String name, String defaultValue)
   {
      // Examples: a default of "ON" makes the option boolean, since case is ignored; "prefetch"
      // with default "On" is not boolean; a null default is never boolean.
      return ((defaultValue != null
               && (defaultValue.equalsIgnoreCase(STR_OFF)
                   || defaultValue.equalsIgnoreCase(STR_ON)))
              && !NON_BOOLEAN_OPTION_EXCEPTION_LIST.contains(name));
   }
}
