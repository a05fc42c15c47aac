package welredex.sa;

/**
 * The set of a procedure's parameters: the least that ProcedureTC needs; the database keeps no
 * parameters of its procedures yet, so the set has none.
 */
public class SAParameterSet extends SAObjectSet<SAParameter>
{
    protected SAProcedure _procedure;

    public SAParameterSet( SAProcedure procedure )
    {
        super( procedure.getDatabase() );
        _procedure = procedure;
    }

    public String getQuerySQL()
    {
        return "SELECT proc_name FROM SYS.SYSPROCEDURE WHERE 1 = 0";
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
