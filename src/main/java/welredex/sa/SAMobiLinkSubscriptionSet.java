package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Set of the MobiLink subscriptions defined on a database.
 */

public class SAMobiLinkSubscriptionSet
extends SAObjectSet<SAMobiLinkSubscription>
{
   //---------------------------------------------------------------------------
   // Protected constants
   //---------------------------------------------------------------------------

   // Resultset columns

   protected static final int RSC_SYNC_ID           = 1;
   /**
    * These positions must match the select list of all five templates below, which share the same
    * 14 columns in the same order.
    */
   protected static final int RSC_PUB_ID            = 2;
   protected static final int RSC_PUB_OWNER_ID      = 3;
   /**
    * Column 4 is the {0} slot: the subscription name, or NULL when the server has no subscription
    * names.
    */
   protected static final int RSC_SUB_NAME          = 4;
   protected static final int RSC_PUB_NAME          = 5;
   /**
    * Column 6 is U.user_name, the publication creator's name. Column 7 is S.site_name, which holds
    * the MobiLink user name.
    */
   protected static final int RSC_PUB_OWNER         = 6;
   protected static final int RSC_MLUSER_NAME       = 7;
   /**
    * Column 8 is the {1} slot: the script version, or NULL when unavailable.
    */
   protected static final int RSC_SCRIPT_VERSION    = 8;
   protected static final int RSC_SERVER_CONN_TYPE  = 9;
   protected static final int RSC_SERVER_CONNECT    = 10;
   protected static final int RSC_OPTION            = 11;
   protected static final int RSC_LAST_DOWNLOAD_TIME = 12;
   protected static final int RSC_LAST_UPLOAD_TIME  = 13;
   protected static final int RSC_GENERATION_NUMBER = 14;

   // Query statements

   protected static final String SQL_SELECT =
      "SELECT S.sync_id, "
      + "S.publication_id, "
      + "P.creator, "
      + "{0}, "
      + "P.publication_name, "
      + "U.user_name, "
      + "S.site_name, "
      + "{1}, "
      + "S.server_conn_type, "
      + "S.server_connect, "
      + "S.\"option\", "
      + "S.last_download_time, "
      + "S.last_upload_time, "
      + "S.generation_number "
      + "FROM SYS.SYSSYNC2 S JOIN SYS.SYSPUBLICATION P "
      + "ON P.publication_id = S.publication_id "
      + "JOIN SYS.SYSUSER U ON U.user_id = P.creator "
      + "WHERE S.site_name IS NOT NULL "
      + "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";

   /**
    * Substituted for {0} when enhanced subscriptions are available. In SQL_SELECT_MLSUB, {0} is
    * both a selected column and the filter column.
    */
   protected static final String SQL_SUBSCRIPTION_NAME_COLUMN =
      "S.subscription_name";

   protected static final String SQL_SCRIPT_VERSION_COLUMN =
      "S.script_version";

   /**
    * Substituted for both {0} and {1} on servers without subscription names, so columns 4 and 8
    * keep their positions and read as NULL.
    */
   protected static final String SQL_NULL = "NULL";

   /**
    * {0} appears twice: it is selected as column 4 and compared with the prepared name in {2}.
    */
   protected static final String SQL_SELECT_MLSUB =
      "SELECT S.sync_id, "
      + "S.publication_id, "
      + "P.creator, "
      + "{0}, "
      + "P.publication_name, "
      + "U.user_name, "
      + "S.site_name, "
      + "{1}, "
      + "S.server_conn_type, "
      + "S.server_connect, "
      + "S.\"option\", "
      + "S.last_download_time, "
      + "S.last_upload_time, "
      + "S.generation_number "
      + "FROM SYS.SYSSYNC2 S JOIN SYS.SYSPUBLICATION P "
      + "ON P.publication_id = S.publication_id "
      + "JOIN SYS.SYSUSER U ON U.user_id = P.creator "
      + "WHERE S.site_name IS NOT NULL "
      + "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
      + "AND {0} = '{2}'";

   /**
    * A single subscription without a name is identified by publication name {2}, publication owner
    * {3} and MobiLink user name {4}, matched against S.site_name.
    */
   protected static final String SQL_SELECT_MLSUB_NO_SUBSCRIPTION_NAMES =
      "SELECT S.sync_id, "
      + "S.publication_id, "
      + "P.creator, "
      + "{0}, "
      + "P.publication_name, "
      + "U.user_name, "
      + "S.site_name, "
      + "{1}, "
      + "S.server_conn_type, "
      + "S.server_connect, "
      + "S.\"option\", "
      + "S.last_download_time, "
      + "S.last_upload_time, "
      + "S.generation_number "
      + "FROM SYS.SYSSYNC2 S JOIN SYS.SYSPUBLICATION P "
      + "ON P.publication_id = S.publication_id "
      + "JOIN SYS.SYSUSER U ON U.user_id = P.creator "
      + "WHERE S.site_name IS NOT NULL "
      + "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
      + "AND P.publication_name = '{2}' "
      + "AND U.user_name = '{3}' "
      + "AND S.site_name = '{4}'";

   protected static final String SQL_SELECT_MLSUBS =
      "SELECT S.sync_id, "
      + "S.publication_id, "
      + "P.creator, "
      + "{0}, "
      + "P.publication_name, "
      + "U.user_name, "
      + "S.site_name, "
      + "{1}, "
      + "S.server_conn_type, "
      + "S.server_connect, "
      + "S.\"option\", "
      + "S.last_download_time, "
      + "S.last_upload_time, "
      + "S.generation_number "
      + "FROM SYS.SYSSYNC2 S JOIN SYS.SYSPUBLICATION P "
      + "ON P.publication_id = S.publication_id "
      + "JOIN SYS.SYSUSER U ON U.user_id = P.creator "
      + "WHERE S.site_name IS NOT NULL "
      + "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
      + "ORDER BY {0}";

   /**
    * Sorted by the three identifying names, since column 4 is NULL in this form.
    */
   protected static final String SQL_SELECT_MLSUBS_NO_SUBSCRIPTION_NAMES =
      "SELECT S.sync_id, "
      + "S.publication_id, "
      + "P.creator, "
      + "{0}, "
      + "P.publication_name, "
      + "U.user_name, "
      + "S.site_name, "
      + "{1}, "
      + "S.server_conn_type, "
      + "S.server_connect, "
      + "S.\"option\", "
      + "S.last_download_time, "
      + "S.last_upload_time, "
      + "S.generation_number "
      + "FROM SYS.SYSSYNC2 S JOIN SYS.SYSPUBLICATION P "
      + "ON P.publication_id = S.publication_id "
      + "JOIN SYS.SYSUSER U ON U.user_id = P.creator "
      + "WHERE S.site_name IS NOT NULL "
      + "AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list) "
      + "ORDER BY P.publication_name, U.user_name, S.site_name";

   //---------------------------------------------------------------------------
   // Public class methods
   //---------------------------------------------------------------------------

   /**
    * Returns a query statement returning a subset of the MobiLink subscriptions
    * present in the database. Also returns the server connection type, the
    * server connect string, the extended options, the last download and upload
    * timestamps and the generation number for each row. The returned subset is
    * either a single MobiLink subscription or all MobiLink subscriptions,
    * depending on the call arguments.
    * <p>
    * @param database
    *    The database for which the subscription statement is to be returned.
    * @param subscriptionName
    *    The subscription name of the single MobiLink subscription for which the
    *    statement is to be returned, or {@code null} if the name is undefined.
    * @param publicationName
    *    The name of the publication specifying the MobiLink subscription for
    *    which the statement is to be returned, or {@code null} if all MobiLink
    *    subscriptions in the database are to be returned. If the value is not
    *    {@code null}, the publication owner and MobiLink user name must be
    *    specified.
    * @param publicationOwner
    *    The name of the user owning the publication specifying the MobiLink
    *    subscription for which the statement is to be returned, or
    *    {@code null} if all MobiLink subscriptions in the database are to be
    *    returned. If the value is not {@code null}, the publication
    *    name and MobiLink user name must be specified.
    * @param mobiLinkUserName
    *    The name of the MobiLink user specifying the MobiLink subscription for
    *    which the statement is to be returned, or {@code null} if all MobiLink
    *    subscriptions in the database are to be returned. If the value is not
    *    {@code null}, the publication name and publication owner must be
    *    specified.
    * @return
    *    The query SQL.
    * @throws IllegalArgumentException
    *    The 3 publication or user names are not all {@code null} or not all non-
    *    {@code null}, or both a subscription name and these names are given.
    */

   public static String getQuerySQL(
      SADatabase database,
      String subscriptionName,
      String publicationName,
      String publicationOwner,
      String mobiLinkUserName)
   {
      String sql;

      // Prepare query

      if (subscriptionName != null
          && (publicationName != null
              || publicationOwner != null
              || mobiLinkUserName != null))
      {
         throw new IllegalArgumentException(
            "Either subscription name or publication name, publication owner"
            + " and MobiLink user name can be specified, but not both");
      }

      // The three publication arguments go together. For example, an owner given without a
      // MobiLink user name is rejected here.
      if (!((publicationName == null
             && publicationOwner == null
             && mobiLinkUserName == null)
            || (publicationName != null
                && publicationOwner != null
                && mobiLinkUserName != null)))
      {
         throw new IllegalArgumentException(
            "Publication name, publication owner and MobiLink user name"
            + " must be either all null or all non-null");
      }

      // This server capability decides what fills {0} and {1}. With it, they are real columns;
      // without it, they are NULL literals.
      if (database.areEnhancedMobiLinkSubscriptionsAvailable())
      {
         // On this branch a single row is chosen by the subscription name, or else by the
         // publication triple when no subscription name is given.
         if (subscriptionName == null && publicationName == null)
         {
            // Appending ORDER BY {0} sorts the full list by subscription name.
            sql = MessageText.format(SQL_SELECT +
               " ORDER BY {0}",
               new Object[] {
               SQL_SUBSCRIPTION_NAME_COLUMN,
               SQL_SCRIPT_VERSION_COLUMN});
         }
         else if (subscriptionName == null)
         {
            sql = MessageText.format(SQL_SELECT_MLSUB_NO_SUBSCRIPTION_NAMES,
               new Object[] {
               SQL_SUBSCRIPTION_NAME_COLUMN,
               SQL_SCRIPT_VERSION_COLUMN,
               database.prepareString(publicationName),
               database.prepareString(publicationOwner),
               database.prepareString(mobiLinkUserName)});
         }
         else
         {
            sql = MessageText.format(SQL_SELECT_MLSUB,
               new Object[] {
               SQL_SUBSCRIPTION_NAME_COLUMN,
               SQL_SCRIPT_VERSION_COLUMN,
               database.prepareString(subscriptionName)});
         }
      }
      else
      {
         // On this branch the subscription name is not used. A single row is chosen by the
         // publication triple, which the checks above guarantee is all set or all null.
         if (publicationName == null)
         {
            sql = MessageText.format(SQL_SELECT_MLSUBS_NO_SUBSCRIPTION_NAMES,
               new Object[] {
               SQL_NULL,
               SQL_NULL});
         }
         else
         {
            sql = MessageText.format(SQL_SELECT_MLSUB_NO_SUBSCRIPTION_NAMES,
               new Object[] {
               SQL_NULL,
               SQL_NULL,
               database.prepareString(publicationName),
               database.prepareString(publicationOwner),
               database.prepareString(mobiLinkUserName)});
         }
      }

      return sql;
   }

   //---------------------------------------------------------------------------
   // Public constructors
   //---------------------------------------------------------------------------

   /**
    * Creates a new set of MobiLink subscriptions in a database.
    * @param database
    *    The database.
    */

   public SAMobiLinkSubscriptionSet(SADatabase database)
   {
      super(database);
   }

   //---------------------------------------------------------------------------
   // Overridden public methods
   //---------------------------------------------------------------------------

   /**
    * Returns the SQL statement to query the subscription set.
    * @return
    *   A {@code SELECT} statement.
    */

   @Override
   public String getQuerySQL()
   {
      // With no filters, the statement covers every subscription the SELECT admits.
      return getQuerySQL(_database, null, null, null, null);
   }

   /**
    * Returns the error message to be shown if loading of the set fails.
    * @return
    *   A localized String.
    */

   @Override
   public String getQueryExceptionMessage()
   {
      return SAUtils.getLocalizedString("DATABASE_ERRM_LOAD_MLSUB_SET_FAILED");
   }

   @Override
   public SAMobiLinkSubscription getObjectInstance()
   {
      // Each call returns a new instance bound to this set's database.
      return new SAMobiLinkSubscription(_database);
   }

   //---------------------------------------------------------------------------
   // Public methods
   //---------------------------------------------------------------------------

   /**
    * Returns a {@code Set} consisting of the distinct script versions of the 
    * subscriptions in the set. The returned set may be empty if there are no
    * script versions or the server on which the database is running doesn't
    * support script versions on MobiLink subscriptions.
    * @return
    *    The script versions represented in the set.
    * @throws SAException
    *    Obtaining the subscriptions failed.
    */
   
   public Set<String> getScriptVersions()
   throws SAException
   {
      // A TreeSet both removes duplicates and keeps the versions in sorted order.
      Set<String> scriptVersions; // return value
      String scriptVersion;

      // Get those non-null, non-empty script versions

      Set<SAMobiLinkSubscription> objects = super.getObjects();
      scriptVersions = new TreeSet<String>();
      for (SAMobiLinkSubscription subscription : objects)
      {
         scriptVersion = subscription.getScriptVersion();
         // Null and empty versions are skipped, so servers without script versions yield an empty
         // set rather than one holding null.
         if (scriptVersion != null && !scriptVersion.isEmpty())
         {
            scriptVersions.add(scriptVersion);
         }
      }

      // Return distinct script versions

      return scriptVersions;
   }

   //---------------------------------------------------------------------------
   // Protected methods
   //---------------------------------------------------------------------------

   protected void _removeAllForUser(String mobiLinkUserName)
   throws SAException
   {
      // An unloaded set holds nothing to prune, so the call is a no-op.
      if (!_isLoaded)
      {
         return;
      }

      Iterator<SAMobiLinkSubscription>it;
      SAMobiLinkSubscription mlsub;

      // The loop walks a copy of _objects in the same order, so it never iterates the live set
      // while entries are removed from it.
      Set<SAMobiLinkSubscription> objects = new LinkedHashSet<SAMobiLinkSubscription>(_objects);

      for (it = objects.iterator(); it.hasNext(); )
      {
         mlsub = it.next();
         // The match is exact and case-sensitive.
         if (mlsub.getUserName().equals(mobiLinkUserName))
         {
            _removeAndDestroyObject(mlsub);
         }
      }
   }

   protected void _removeAllForPublication(long publicationId)
   throws SAException
   {
      // An unloaded set holds nothing to prune, so the call is a no-op.
      if (!_isLoaded)
      {
         return;
      }

      Iterator<SAMobiLinkSubscription>it;
      SAMobiLinkSubscription mlsub;

      // The loop walks a copy of _objects so that removal during iteration does not disturb the
      // loop.
      Set<SAMobiLinkSubscription> objects = new LinkedHashSet<SAMobiLinkSubscription>(_objects);

      for (it = objects.iterator(); it.hasNext(); )
      {
         mlsub = it.next();
         // Subscriptions are matched by numeric publication id, not by name.
         if (mlsub.getPublicationId() == publicationId)
         {
            _removeAndDestroyObject(mlsub);
         }
      }
   }
}
