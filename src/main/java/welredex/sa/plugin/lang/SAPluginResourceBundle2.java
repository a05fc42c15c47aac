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
    };
}
