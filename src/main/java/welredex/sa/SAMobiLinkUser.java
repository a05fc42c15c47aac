package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.OutputParm;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import javax.swing.Icon;

/**
 * MobiLink user for MobiLink synchronization.
 */

public class SAMobiLinkUser
extends SAObject<SAMobiLinkUser>
{
   //---------------------------------------------------------------------------
   // Protected data members
   //---------------------------------------------------------------------------

   /**
    * The MobiLink synchronization user's sync id.
    */

   protected long _syncId;

   /**
    * The MobiLink synchronization user's name.
    */

   protected String _name;

   /**
    * The value of the MobiLink synchronization user's {@code server_conn_type} option.
    */

   protected String _serverConnType;

   /**
    * The MobiLink synchronization user's connect string.
    */

   protected String _serverConnect;

   /**
    * The MobiLink synchronization user's extended options. Can be {@code null}.
    */

   protected String _options;

   /**
    * The MobiLink synchronization user's extended options, obfuscated for
    * display. Can be {@code null}.
    */

   protected String _displayObfuscatedOptions;

   /**
    * A copy of the MobiLink synchronization user's {@code server_conn_type}
    * option. Can be {@code null}. Used to detect if the option is modified.
    */

   protected String _serverConnTypeCache;

   /**
    * A copy of the MobiLink synchronization user's connect string. Can be
    * {@code null}. Used to detect if the string is modified.
    */

   protected String _serverConnectCache;

   /**
    * A copy of the MobiLink synchronization user's extended options. Can be
    * {@code null}. Used to detect if the extended options are modified.
    */

   protected String _optionsCache;

   //---------------------------------------------------------------------------
   // Public constructors
   //---------------------------------------------------------------------------

   /**
    * Creates a MobiLink synchronization user in a database. The user is initially
    * unloaded.
    * @param database
    *    The database.
    */

   public SAMobiLinkUser(SADatabase database)
   {
      super(database);
   }

   //---------------------------------------------------------------------------
   // Overridden methods
   //---------------------------------------------------------------------------

   @Override
   public void destroy()
   {
      // A second destroy() returns here, so the fields are released and super.destroy() runs only
      // once.
      if (_isDestroyed)
      {
         return;
      }

      // Release the data members

      _name = null;
      _serverConnType = null;
      _serverConnect = null;
      _options = null;
      _displayObfuscatedOptions = null;
      _serverConnTypeCache = null;
      _serverConnectCache = null;
      _optionsCache = null;

      // Clean up

      super.destroy();
   }

   /**
    * Returns the MobiLink synchronization user's sync id.
    * @return
    *    The sync id.
    * @throws UnsupportedOperationException
    *    The user wasn't loaded from the database server and is therefore
    *    considered to not exist yet.
    */

   public long getSyncId()
   {
      // The sync id comes only from load(SAQuery), so a user that has not been loaded has none.
      if (!_isLoaded)
      {
         throw new UnsupportedOperationException(
            "Can't obtain a new MobiLink user's sync id");
      }

      return _syncId;
   }

   /**
    * Returns the MobiLink synchronization user's name.
    * @return
    *    The name.
    */

   public String getName()
   {
      return _name;
   }

   /**
    * Sets the MobiLink synchronization user's name.
    * @param name
    *    The name.
    * @throws UnsupportedOperationException
    *    The user was loaded from the database server and is therefore
    *    considered not to be new.
    */

   public void setName(String name)
   {
      // The name identifies the user in ALTER and DROP statements and in the load query, so it is
      // fixed once loaded.
      if (_isLoaded)
      {
         throw new UnsupportedOperationException(
            "Can't modify an existing MobiLink user's name");
      }

      _name = name;
   }

   /**
    * Returns the value of the user's {@code server_conn_type} option.
    * @return
    *    The value. May be {@code null}.
    */

   public String getServerConnType()
   {
      return _serverConnType;
   }

   /**
    * Sets the value of the user's {@code server_conn_type} option.
    * @param serverConnType
    *    The value. May be {@code null}.
    */

   public void setServerConnType(String serverConnType)
   {
      _serverConnType = serverConnType;
   }

   /**
    * Returns the user's connect string.
    * @return
    *    The connect string. May be {@code null}.
    */

   public String getServerConnect()
   {
      return _serverConnect;
   }

   /**
    * Sets the user's connect string.
    * @param serverConnect
    *    The connect string. May be {@code null}.
    */

   public void setServerConnect(String serverConnect)
   {
      _serverConnect = serverConnect;
   }

   /**
    * Returns the user's extended options.
    * @return
    *    The extended options as a SQL string. May be {@code null}.
    */

   public String getOptions()
   {
      return _options;
   }

   /**
    * Sets the user's extended options.
    * @param options
    *    The extended options as a SQL string. May be {@code null}.
    */

   public void setOptions(String options)
   {
      _options = options;
   }

   /**
    * Returns the MobiLink synchronization user's extended options, obfuscated
    * for display.
    * @return
    *    The extended options as a SQL string. May be {@code null}.
    */
   
   public String getDisplayObfuscatedOptions()
   {
      return _displayObfuscatedOptions;
   }

   /**
    * Loads the user from the database, optionally reloading it if it is already
    * loaded.
    * @param reload
    *    {@code true} for reload, {@code false} for load.
    * @throws SAException
    *    Loading of the user failed.
    */

   @Override
   public void load(boolean reload)
   throws SAException
   {
      SAQuery query;
      // The loaded state is captured before unload() so the post-load step can tell "changed" from
      // "added".
      boolean wasLoaded = _isLoaded;

      // Prepare

      query = _database.createQuery();
      SAMobiLinkUserSet mobiLinkUserSet = _database.getMobiLinkUserSet();

      // Unload if requested

      if (reload && wasLoaded)
      {
         // Clearing the flag first means that if no row comes back, _isLoaded stays false and the
         // user is treated as deleted.
         unload();
      }

      // Load

      try
      {
         // The lookup uses _name, which unload() leaves intact. Only the first row is read.
         query.open(SAMobiLinkUserSet.getQuerySQL(_database, _name));
         if (query.next())
         {
            load(query);
         }
      }
      catch (SAException e)
      {
         // The error is relabelled with a localized message naming the user. The finally block
         // closes the query either way.
         e.setLocalizedMessage(MessageText.format(
            SAUtils.getLocalizedString("MLUSER_ERRM_LOAD_FAILED"),
            new Object[] {getDisplayName()}));
         throw e;
      }
      finally
      {
         query.close();
      }

      // Handle post-load actions

      if (_isLoaded)
      {
         // A user already in the set is reported as changed; one loaded for the first time is
         // reported as added.
         if (wasLoaded)
         {
            mobiLinkUserSet.objectChanged(this);
         }
         else
         {
            mobiLinkUserSet.objectAdded(this);
         }
      }
      else
      {
         if (wasLoaded)
         {
            // No matching row means the user no longer exists. It is removed from the set only if
            // it was there, and the exception is raised in both cases.
            mobiLinkUserSet.objectRemoved(this);
         }
         throw new SAException(MessageText.format(
            SAUtils.getLocalizedString("MLUSER_ERRM_WAS_DELETED"),
            new Object[] {getDisplayName()}));
      }
   }

   @Override
   public void load(SAQuery query)
   throws SAException
   {
      // Columns are read by position: sync id, name, connection type, connect string, options.
      _syncId = query.getLong(1);
      _name = query.getString(2);
      _serverConnType = query.getString(3);
      _serverConnect = query.getString(4);
      _options = query.getString(5);
      _displayObfuscatedOptions =
         SAMobiLinkSettings.getDisplayObfuscatedExtendedOptions(_options);
      // load(boolean) relies on this flag to know a row was found.
      _isLoaded = true;

      // Save state

      _serverConnTypeCache = _serverConnType;
      _serverConnectCache = _serverConnect;
      _optionsCache = _options;
   }

   @Override
   public void unload()
   throws SAException
   {
      // Only the flag is cleared. The field values, including _name, survive so the user can be
      // reloaded.
      _isLoaded = false;
   }

   @Override
   public void create()
   throws SAException
   {
      // A failure here throws before load(), so a user that was not created is never loaded or
      // added to the set.
      _executeCreateSynchronizationUser();

      // Load from the database server to get MobiLink user information

      load(false);
   }

   @Override
   public boolean modify()
   throws SAException
   {
      // If nothing changed, no statement runs and no reload happens.
      if (!_executeAlterSynchronizationUser())
      {
         return false;
      }

      // Load from the database server to get MobiLink user information

      load(false);

      return true;
   }

   @Override
   public void revert()
   {
      // Only the three editable properties go back to their last loaded or altered values. The
      // name and sync id are untouched.
      _serverConnType = _serverConnTypeCache;
      _serverConnect = _serverConnectCache;
      _options = _optionsCache;
   }

   @Override
   public void delete()
   throws SAException
   {
      // The drop must succeed before the set is notified. If it throws, the user is neither
      // removed nor destroyed.
      _executeDropSynchronizationUser();
      _database.getMobiLinkUserSet().objectRemoved(this);

      // Unload and destroy the removed MobiLink user

      unload();
      destroy();
   }

   @Override
   public SAMobiLinkUser duplicate()
   throws SAException
   {
      // A copy with no database stays unloaded, so setName() is allowed on it and getScript()
      // falls back to the stored script.
      SAMobiLinkUser _duplicate = new SAMobiLinkUser(null);

      // Duplicate the properties

      _duplicate.setName(_name);
      _duplicate.setServerConnType(_serverConnType);
      _duplicate.setServerConnect(_serverConnect);
      _duplicate.setOptions(_options);

      // Duplicate the script so that it can be accessed in an unloaded state

      _duplicate._script = getScript();

      // Return a new, unloaded MobiLink user with the same
      // name, server conn type, server connect and options

      return _duplicate;
   }

   @Override
   public Icon getIcon(boolean isOverlay)
   {
      return SAUtils.getIcon("mluser", isOverlay);
   }

   @Override
   public String getDisplayName()
   {
      return _name;
   }

   public String getDisplayType()
   {
      return SAUtils.getLocalizedString("MLUSER_TYPE_MLUSER");
   }

   @Override
   public Object getKey()
   {
      // Before loading, the key is the default sync id 0.
      return _syncId;
   }

   @Override
   public String getScript()
   throws SAException
   {
      // An unloaded object with no database, such as a copy from duplicate(), cannot build a
      // statement and returns the stored script.
      if (!_isLoaded && _database == null)
      {
         return _script;
      }

      OutputParm<String> extOptionsScript;
      String sql;

      // Build the script from the extended options statement if one was
      // produced, otherwise from the create statement

      extOptionsScript = new OutputParm<String>();
      sql = _getCreateSynchronizationUserStatement(extOptionsScript);

      _script = SQLAnyUtils.buildScript(new String[] {
         extOptionsScript.value != null ? extOptionsScript.value : sql});

      return _script;
   }

   /**
    * Executes a {@code CREATE SYNCHRONIZATION USER} statement on the server to
    * create the MobiLink synchronization user.
    * @throws SAException
    *    Creation of the MobiLink synchronization user failed.
    */

   protected void _executeCreateSynchronizationUser()
   throws SAException
   {
      OutputParm<String> extOptionsScript;
      String sql;

      // Get the statement to create the user

      extOptionsScript = new OutputParm<String>();
      sql = _getCreateSynchronizationUserStatement(extOptionsScript);

      // Create the user

      try
      {
         // The create statement and any extended-options SQL, possibly null, are passed to execute
         // together.
         _database.execute(sql, extOptionsScript.value, null);
      }
      catch (SAException e)
      {
         e.setLocalizedMessage(MessageText.format(
            SAUtils.getLocalizedString("MLUSER_ERRM_CREATE_FAILED"),
            new Object[] {getDisplayName()}));
         throw e;
      }
   }

   /**
    * Builds and returns a {@code CREATE SYNCHRONIZATION USER} statement from
    * the details of the MobiLink synchronization user.
    * @param extOptionsScript
    *    Receives the additional SQL produced for the extended options, if any.
    * @return
    *    The statement.
    */

   protected String _getCreateSynchronizationUserStatement(
      OutputParm<String> extOptionsScript)
   {
      StringBuilder sql;

      sql = new StringBuilder(128);

      sql.append("CREATE SYNCHRONIZATION USER ");
      sql.append(_database.quoteIdentifier(_name));

      // A null or empty value omits the TYPE clause entirely.
      if (_serverConnType != null && _serverConnType.length() > 0)
      {
         sql.append(" TYPE ");
         sql.append(_database.quoteString(_serverConnType));
      }
         
      // A null or empty value omits the ADDRESS clause entirely.
      if (_serverConnect != null && _serverConnect.length() > 0)
      {
         sql.append(" ADDRESS ");
         sql.append(_database.quoteString(_serverConnect));
      }

      // Both flags are false because this is a CREATE and there is no earlier options state to
      // compare with.
      return SAMobiLinkSettings.appendExtendedOptionsSQL(
         sql.toString(),
         false, // no ALTER SYNCHRONIZATION USER
         _options,
         false, // _options not modified
         extOptionsScript);
   }

   /**
    * Executes an {@code ALTER SYNCHRONIZATION USER} statement on the server to
    * alter the MobiLink synchronization user.
    * @return
    *    {@code true} if the MobiLink synchronization user is altered.
    * @throws SAException
    *    Alteration of the MobiLink synchronization user failed.
    */

   protected boolean _executeAlterSynchronizationUser()
   throws SAException
   {
      boolean isTypeModified;
      boolean isAddressModified;
      boolean isOptionsModified;

      // Determine which properties have changed

      isTypeModified = !SQLAnyUtils.equals(_serverConnType, _serverConnTypeCache);
      isAddressModified =
         !SQLAnyUtils.equals(_serverConnect, _serverConnectCache);
      isOptionsModified = !SQLAnyUtils.equals(_options, _optionsCache);

      // Each property is compared with its value from the last load or alter, and the statement is
      // built only if at least one differs.
      if (!(isTypeModified
            || isAddressModified
            || isOptionsModified))
      {
         return false;
      }

      StringBuilder sql;
      OutputParm<String> extOptionsScript;
      String sqlStr;

      // Build the statement

      extOptionsScript = new OutputParm<String>();

      sql = new StringBuilder(128);

      sql.append("ALTER SYNCHRONIZATION USER ");
      sql.append(_database.quoteIdentifier(_name));

      // Only changed clauses are emitted. Unlike the create statement, an emptied value is not
      // skipped.
      if (isTypeModified)
      {
         sql.append(" TYPE ");
         sql.append(_database.quoteString(_serverConnType));
      }
         
      if (isAddressModified)
      {
         sql.append(" ADDRESS ");
         sql.append(_database.quoteString(_serverConnect));
      }

      // The options are passed together with whether they changed. TYPE and ADDRESS are already
      // handled above.
      sqlStr = SAMobiLinkSettings.appendExtendedOptionsSQL(
         sql.toString(),
         true, // ALTER SYNCHRONIZATION USER
         _options,
         isOptionsModified,
         extOptionsScript);

      // Execute the statement

      try
      {
         // If this throws, the caches are left as they were, so revert() still returns to the last
         // stored values.
         _database.execute(sqlStr, extOptionsScript.value, null);
      }
      catch (SAException e)
      {
         e.setLocalizedMessage(MessageText.format(
            SAUtils.getLocalizedString("MLUSER_ERRM_MODIFY_FAILED"),
            new Object[] {getDisplayName()}));
         throw e;
      }

      // Save state

      _serverConnTypeCache = _serverConnType;
      _serverConnectCache = _serverConnect;
      _optionsCache = _options;

      return true;
   }

   /**
    * Executes a {@code DROP SYNCHRONIZATION USER} statement on the server to
    * drop the MobiLink synchronization user.
    * @throws SAException
    *    Drop of the MobiLink synchronization user failed.
    */

   protected void _executeDropSynchronizationUser()
   throws SAException
   {
      StringBuilder sql; // SQL statement for MobiLink synchronization user removal

      // Form the statement

      sql = new StringBuilder(128);
      sql.append("DROP SYNCHRONIZATION USER ");
      sql.append(_database.quoteIdentifier(_name));

      // Drop the MobiLink synchronization user

      try
      {
         // The user's subscriptions are pruned from the subscription set below only if the drop
         // succeeds.
         _database.execute(sql.toString());
      }
      catch (SAException e)
      {
         e.setLocalizedMessage(MessageText.format(
            SAUtils.getLocalizedString("MLUSER_ERRM_DELETE_FAILED"),
            new Object[] {getDisplayName()}));
         throw e;
      }

      // Remove the MobiLink synchronization user's subscriptions from the set
      // of MobiLink subscriptions

      _database.getMobiLinkSubscriptionSet()._removeAllForUser(_name);
   }
}
