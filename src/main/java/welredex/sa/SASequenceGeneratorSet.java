package welredex.sa;

import java.math.BigDecimal;

/**
 * The set of a database's sequence generators.
 */
public class SASequenceGeneratorSet extends SAObjectSet<SASequenceGenerator>
{
    /**
     * The columns are read by SASequenceGenerator.load(SAQuery): 1 id, 2 owner id, 3 name, 4 owner, 5 comment,
     * 6 start, 7 increment, 8 minimum, 9 maximum, 10 cycle (0 or 1), 11 cache size.
     */
    protected static final String SQL_SELECT_FROM =
        "SELECT S.object_id, S.owner, S.sequence_name, U.user_name, R.remarks, " +
        "S.start_with, S.increment_by, S.min_value, S.max_value, S.\"cycle\", S.\"cache\" FROM SYS.SYSSEQUENCE S " +
        "JOIN SYS.SYSUSER U ON U.user_id = S.owner " +
        "LEFT OUTER JOIN SYS.SYSREMARK R ON R.object_id = S.object_id " +
        "WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) ";
    protected static final String SQL_SELECT = SQL_SELECT_FROM +
        "ORDER BY S.sequence_name, U.user_name";
    /**
     * The query of the one sequence generator of a name (parameter 1) and owner (parameter 2).
     */
    static final String SQL_SELECT_ONE = SQL_SELECT_FROM +
        "AND S.sequence_name = ? AND U.user_name = ?";

    public SASequenceGeneratorSet( SADatabase database )
    {
        super( database );
    }

    /**
     * Returns the sequence generator of the given id, or <b>null</b>.
     */
    public SASequenceGenerator getSequenceGenerator( BigDecimal id )
        throws SAException
    {
        return getObjectByKey( id );
    }

    public String getQuerySQL()
    {
        return SQL_SELECT;
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_SEQUENCEGEN_SET_FAILED" );
    }

    public SASequenceGenerator getObjectInstance()
    {
        return new SASequenceGenerator( _database );
    }
}
