package welredex.sa;

/**
 * The set of a procedure's parameters.  The catalog keeps no parameters yet, so the set holds
 * none; the procedures' issue reads them.
 */
public class SAParameterSet extends SAObjectSet<SAParameter>
{
    public SAParameterSet( SADatabase database )
    {
        super( database );
    }

    public String getQuerySQL()
    {
        return "SELECT 1 WHERE 1 = 0";
    }

    public String getQueryExceptionMessage()
    {
        return SAUtils.getLocalizedString( "DATABASE_ERRM_LOAD_PROC_SET_FAILED" );
    }

    public SAParameter getObjectInstance()
    {
        return new SAParameter( _database );
    }
}
