// Stand-in for the console editor's parser of the server's SQL dialect.
package com.sybase.central.editor;

import java.util.Locale;
import java.util.Set;

public class WsqlParser extends Parser
{
    private static final WsqlParser INSTANCE = new WsqlParser();

    /**
     * Only these words count as keywords here, unlike the console's parser, which knows the whole
     * dialect.
     */
    private static final Set<String> KEYWORDS = Set.of(
        "ALTER", "AND", "AS", "BEGIN", "BY", "CALL", "CREATE", "DECLARE", "DELETE", "DROP", "ELSE", "END",
        "EVENT", "FROM", "FUNCTION", "GRANT", "IF", "IN", "INSERT", "INTO", "IS", "JOIN", "NOT", "NULL", "ON",
        "OR", "ORDER", "PROCEDURE", "RETURN", "RETURNS", "REVOKE", "SELECT", "SET", "TABLE", "THEN", "TO",
        "UPDATE", "VALUES", "VIEW", "WHERE", "WITH" );

    public static WsqlParser getInstance()
    {
        return INSTANCE;
    }

    public boolean isKeyword( String word )
    {
        return word != null && KEYWORDS.contains( word.toUpperCase( Locale.ROOT ) );
    }
}
