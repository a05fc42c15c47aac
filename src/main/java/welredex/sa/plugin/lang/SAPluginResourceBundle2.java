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
        { "CONNECT_WINT_CONNECT", "Connect" },
        { "CONNECT_LABC_PASSWORD", "Password:" },
        { "CONNECT_CHKB_CREATE", "Create the database if the file does not exist" },
        { "CONNECT_ERRM_USER_EMPTY", "You must specify a user." },
        { "CONNECT_ERRM_PASSWORD_EMPTY", "You must specify the user's password." },
        { "CONNECT_ERRM_FILE_EMPTY", "You must specify a database file." },
        { "CONNECT_ERRM_FAILED", "Could not connect to the database '{0}':\n{1}" },
        { "CHKB_SEARCH_OPTION_MATCH_CASE", "Match &case" },
        { "SEQUENCEGEN_WIZ_WINT", "Create Sequence Generator" },
        { "SEQUENCEGEN_WIZ_WIZT_NAME", "Name and Owner" },
        { "SEQUENCEGEN_WIZ_WIZD_NAME", "What do you want to name the new sequence generator, and who owns it?" },
        { "SEQUENCEGEN_WIZ_SENT_NAME", "A sequence generator hands out numbers in turn, for example for the keys of new rows. Its name must be new among the sequence generators of its owner." },
        { "SEQUENCEGEN_WIZ_WIZT_VALUES", "Values" },
        { "SEQUENCEGEN_WIZ_WIZD_VALUES", "Which numbers does the sequence generator hand out?" },
        { "SEQUENCEGEN_WIZ_WIZT_COMMENT", "Comment" },
        { "SEQUENCEGEN_WIZ_WIZD_COMMENT", "You can describe the sequence generator in a comment." },
        { "SEQUENCEGEN_LBCM_START_VALUE", "&Start value:" },
        { "SEQUENCEGEN_LBCM_INCREMENT_VALUE", "&Increment by:" },
        { "SEQUENCEGEN_LBCM_MINIMUM_VALUE", "M&inimum value:" },
        { "SEQUENCEGEN_LBCM_MAXIMUM_VALUE", "M&aximum value:" },
        { "SEQUENCEGEN_LBCM_CACHE_SIZE", "&Cache size:" },
        { "SEQUENCEGEN_CHKB_CYCLE", "C&ycle: start again at the other end after the last value" },
        { "SEQUENCEGEN_PROP_WINT", "{0} Properties" },
        { "SEQUENCEGEN_DUP_DLG_WINT", "Paste Sequence Generator {0}" },
        { "SEQUENCEGEN_DUP_DLG_SENT", "A copy of the sequence generator '{0}' is created with its values and comment. Specify the name and owner of the copy." },
    };
}
