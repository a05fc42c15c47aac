/*
 * Lists one procedure's parameters by running the parameter query with the procedure's id and
 * loading each row into a new SAParameter, in parm_id order.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

/**
 * The set of a procedure's parameters, in their order.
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
        return SAParameter.SQL_SELECT;
    }

    public Object[] getQueryParameters()
    {
        // Fills the single ? of SAParameter.SQL_SELECT, the proc_id to match.
        return new Object[] { _procedure.getProcedureId() };
    }

    public String getQueryExceptionMessage()
    {
        // Picks the message for the procedure's kind and fills it with the procedure's display
        // name.
        return MessageText.format( SAUtils.getLocalizedString( _procedure.getType().choose(
            "PROC_ERRM_LOAD_PARAMETER_SET_FAILED_PROC", "PROC_ERRM_LOAD_PARAMETER_SET_FAILED_FUNC",
            "PROC_ERRM_LOAD_PARAMETER_SET_FAILED_REMPROC" ) ),
                                   new Object[] { _procedure.getDisplayName() } );
    }

    public SAParameter getObjectInstance()
    {
        return new SAParameter( _procedure );
    }
}
