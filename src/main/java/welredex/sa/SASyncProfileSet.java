package welredex.sa;

/**
 * Set of the synchronization profiles defined on a database.
 */
public class SASyncProfileSet extends SAObjectSet<SASyncProfile>
{
    /**
     * The select list is read by SASyncProfile.load(SAQuery): name and definition.
     */
    protected static final String SQL_SELECT =
        "SELECT profile_name, profile_defn FROM SYS.SYSSYNCPROFILE ORDER BY profile_name";

    public SASyncProfileSet( SADatabase database )
    {
        super( database );
    }

    @Override
    public String getQuerySQL()
    {
        return SQL_SELECT;
    }

    @Override
    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_SYNCPROF_SET_FAILED" );
    }

    @Override
    public SASyncProfile getObjectInstance()
    {
        return new SASyncProfile( _database );
    }
}
