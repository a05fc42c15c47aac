package welredex.sa.plugin.lang;

import java.util.ListResourceBundle;

/**
 * English strings of the plug-in that no other bundle holds.
 */
public class SAPluginResourceBundle2 extends ListResourceBundle
{
    public Object[][] getContents()
    {
        return contents;
    }

    static final Object[][] contents = {
        { "USER_PROP_WINT_USER", "{0} User Properties" },
        { "USER_PROP_WINT_GROUP", "{0} Group Properties" },
        { "USER_PROP_WINT_PUBLISHER", "{0} Publisher Properties" },
        { "USER_PROP_WINT_REMOTE_USER", "{0} Remote User Properties" },
        { "USER_PROP_WINT_CONSOLIDATED_USER", "{0} Consolidated User Properties" },
        { "USER_PROP_CHKB_HAS_PASSWORD_USER", "The user &has a password" },
        { "USER_PROP_CHKB_HAS_PASSWORD_GROUP", "The group &has a password" },
        { "USER_PROP_CHKB_HAS_PASSWORD_PUBLISHER", "The publisher &has a password" },
        { "USER_PROP_CHKB_HAS_PASSWORD_REMOTE_USER", "The remote user &has a password" },
        { "USER_PROP_CHKB_HAS_PASSWORD_CONSOLIDATED_USER", "The consolidated user &has a password" },
        { "USER_PROP_SENC_AUTHORITIES_USER", "This user has the following authorities:" },
        { "USER_PROP_SENC_AUTHORITIES_GROUP", "This group has the following authorities:" },
        { "USER_PROP_SENC_AUTHORITIES_PUBLISHER", "This publisher has the following authorities:" },
        { "USER_PROP_SENC_AUTHORITIES_REMOTE_USER", "This remote user has the following authorities:" },
        { "USER_PROP_SENC_AUTHORITIES_CONSOLIDATED_USER", "This consolidated user has the following authorities:" },
        { "USER_PROP_SENC_SQL_REMOTE_REMOTE_USER", "Messages are exchanged with this remote user as follows:" },
        { "USER_PROP_SENC_SQL_REMOTE_CONSOLIDATED_USER", "Messages are exchanged with this consolidated user as follows:" },
        { "USER_PROP_LBCM_PASSWORD", "&Password:" },
        { "USER_PROP_LBCM_CONFIRM_PASSWORD", "C&onfirm password:" },
        { "USER_PROP_LBCM_LOGIN_POLICY", "&Login policy:" },
        { "USER_PROP_LBCM_COMMENT", "Co&mment:" },
        { "USER_PROP_LBCM_MESSAGE_TYPE", "&Message type:" },
        { "USER_PROP_LBCM_ADDRESS", "&Address:" },
        { "USER_PROP_CHKB_FORCE_PASSWORD_CHANGE", "&Force a password change at the next login" },
        { "USER_PROP_BTTN_UNLOCK_NOW", "&Unlock Now" },
        { "USER_PROP_CHKB_DBA_AUTHORITY", "&DBA" },
        { "USER_PROP_LABL_DBA_AUTHORITY", "Administers the whole database: every object, user and permission." },
        { "USER_PROP_CHKB_RESOURCE_AUTHORITY", "&Resource" },
        { "USER_PROP_LABL_RESOURCE_AUTHORITY", "Creates tables, views, procedures and other objects of its own." },
        { "USER_PROP_CHKB_REMOTE_DBA_AUTHORITY", "R&emote DBA" },
        { "USER_PROP_LABL_REMOTE_DBA_AUTHORITY", "Runs the message agent of replication, with the rights that it needs and no more." },
        { "USER_PROP_CHKB_BACKUP_AUTHORITY", "&Backup" },
        { "USER_PROP_LABL_BACKUP_AUTHORITY", "Backs up the database." },
        { "USER_PROP_CHKB_VALIDATE_AUTHORITY", "&Validate" },
        { "USER_PROP_LABL_VALIDATE_AUTHORITY", "Validates the database and its tables and indexes." },
        { "USER_PROP_CHKB_PROFILE_AUTHORITY", "Pro&file" },
        { "USER_PROP_LABL_PROFILE_AUTHORITY", "Profiles the database: sees the diagnostics of every connection." },
        { "USER_PROP_CHKB_READFILE_AUTHORITY", "Read &file" },
        { "USER_PROP_LABL_READFILE_AUTHORITY", "Reads files on the computer of the database server." },
        { "USER_PROP_CHKB_READCLIENTFILE_AUTHORITY", "Read c&lient file" },
        { "USER_PROP_LABL_READCLIENTFILE_AUTHORITY", "Reads files on the computer of the client." },
        { "USER_PROP_CHKB_WRITECLIENTFILE_AUTHORITY", "&Write client file" },
        { "USER_PROP_LABL_WRITECLIENTFILE_AUTHORITY", "Writes files on the computer of the client." },
        { "USER_PROP_NOTE_REMOVING_AUTHORITIES", "Note: these are your own authorities. If you remove them, you may no longer be able to administer the database." },
        { "USER_PROP_RADB_SEND_THEN_CLOSE", "Send &then close" },
        { "USER_PROP_RADB_SEND_EVERY", "Send &every (hh:mm):" },
        { "USER_PROP_RADB_SEND_DAILY", "Send &daily at (hh:mm):" },
        { "USER_WIZ_WINT_USER", "Create User Wizard" },
        { "USER_WIZ_WINT_GROUP", "Create Group Wizard" },
        { "USER_WIZ_WINT_PUBLISHER", "Create Publisher Wizard" },
        { "USER_WIZ_WINT_REMOTE_USER", "Create Remote User Wizard" },
        { "USER_WIZ_WINT_CONSOLIDATED_USER", "Create Consolidated User Wizard" },
        { "USER_WIZ_WIZT_NAME", "Name and Password" },
        { "USER_WIZ_WIZD_NAME", "Name the new user and choose how it connects." },
        { "USER_WIZ_LBCM_NAME", "&Name:" },
        { "USER_WIZ_WIZT_SQL_REMOTE", "Replication" },
        { "USER_WIZ_WIZD_SQL_REMOTE", "Choose how messages reach the user, and how often they are sent." },
        { "USER_WIZ_WIZT_COMMENT", "Comment" },
        { "USER_WIZ_WIZD_COMMENT", "Describe the new user, if you like." },
        { "USER_ERRM_NAME_EMPTY", "You must specify a name." },
        { "USER_DUP_DLG_WINT", "Paste {0}" },
        { "USER_DUP_DLG_SENT", "A copy of '{0}' is created with its authorities, settings and comment. Give the copy a name and a password of its own:" },
    };
}
