/*
 * Builds, without running it, a statement that calls a procedure or selects a function with values
 * the user types. The constructor keeps only the procedure's VARIABLE parameters that are not OUT,
 * in parameter-set order. ValuesPage adds one field per kept parameter, at the same index. verify
 * checks each non-empty value by running SELECT ( value ) on the given connection. deploy
 * assembles the text into _statement, which showDialog returns only when render succeeds.
 */
package welredex.sa.plugin.dialogs;

import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseDialogController;
import com.sybase.sqlanywhere.plugin.SQLAnyBasePageController;
import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyLabel;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyPanelConstants;
import com.sybase.sqlanywhere.util.SQLAnyTextField;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAParameter;
import welredex.sa.SAProcedure;
import welredex.sa.plugin.Support;

import java.awt.GridBagConstraints;
import java.awt.Window;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;

/**
 * The call dialog: asks for the values of a procedure's IN and INOUT parameters and makes the
 * statement that calls it with them.  Each value is an expression, which the database checks.
 */
public class ProcedureCallDialog extends SQLAnyBaseDialogController
{
    protected Connection _connection;
    protected SAProcedure _procedure;
    /**
     * _parameters and _valueTextFields are indexed in step, so entry i of one belongs with entry i
     * of the other.
     */
    protected List<SAParameter> _parameters = new ArrayList<SAParameter>();
    protected ValuesPage _valuesPage;
    /**
     * Stays null until deploy runs.
     */
    protected String _statement;

    /**
     * Shows the dialog.
     *
     * @param connection the connection that checks the values
     * @return the statement that calls the procedure with the values given, or <b>null</b> when
     *         the dialog is cancelled
     */
    public static String showDialog( Window parent, Connection connection, SAProcedure procedure )
    {
        ProcedureCallDialog dialog;
        try {
            // Construction can fail with SAException because it reads the procedure's parameter
            // set. In that case the error is shown and null is returned, the same as a cancel.
            dialog = new ProcedureCallDialog( Support.createDialogSupport( parent ), connection, procedure );
        } catch( SAException e ) {
            Support.handleSAException( parent, e );
            return null;
        }
        // showDialog uses the support held by the controller it just built.
        SCDialogSupport support = dialog._dialogSupport;
        support.setDialogController( dialog );
        support.setTitle( MessageText.format( Support.getString( "PROC_CALL_DLG_WINT" ), new Object[] { procedure.getDisplayName() } ) );
        support.setResizable( true );
        support.setStandardButtons( true );
        support.setModal( true );
        return support.render() ? dialog._statement : null;
    }

    protected ProcedureCallDialog( SCDialogSupport support, Connection connection, SAProcedure procedure )
        throws SAException
    {
        super( support, new SCPageController[1] );
        _connection = connection;
        _procedure = procedure;
        for( SAParameter parameter : procedure.getParameterSet().getObjects() ) {
            // Keeps VARIABLE parameters in IN or INOUT mode; OUT parameters and non-VARIABLE kinds
            // get no field.
            if( parameter.getParameterType() == SAParameter.ParameterType.VARIABLE && parameter.getMode() != SAParameter.Mode.OUT ) {
                _parameters.add( parameter );
            }
        }
        // _parameters must be filled before this line, because the page builds one field per entry
        // in it.
        _valuesPage = new ValuesPage( support );
        _pageControllers[0] = _valuesPage;
    }

    /**
     * Makes the statement: a procedure is called with the values by name, and one left empty
     * takes its default; a function is selected with the values in order, an empty one NULL.
     */
    public boolean deploy()
    {
        SADatabase database = _procedure.getDatabase();
        boolean function = _procedure.getType() == SAProcedure.ProcedureType.FUNC;
        // For example, procedure q with a set to 1 and b left empty gives CALL q( a = 1 ), with a
        // quoted by quoteIdentifier. Function q with the same input gives SELECT q( 1, NULL ).
        StringBuilder sb = new StringBuilder( function ? "SELECT " : "CALL " ).append( _procedure.getQualifiedName() ).append( "(" );
        // A separator that is still a single space also signals that no value has been written
        // yet.
        String separator = " ";
        for( int i = 0; i < _parameters.size(); i++ ) {
            String value = _valuesPage._valueTextFields.get( i ).getText().trim();
            // An empty value in a procedure call is left out, so that parameter takes its default.
            if( value.isEmpty() && !function ) {
                continue;
            }
            sb.append( separator );
            if( !function ) {
                sb.append( database.quoteIdentifier( _parameters.get( i ).getName() ) ).append( " = " );
            }
            // An empty value in a function call keeps its position as NULL.
            sb.append( value.isEmpty() ? "NULL" : value );
            separator = ", ";
        }
        // When nothing was written, the text closes as q(); otherwise a space comes before the
        // closing parenthesis.
        _statement = sb.append( separator.equals( " " ) ? ")" : " )" ).toString();
        return true;
    }

    public void releaseResources()
    {
        // _statement is not cleared here, and showDialog reads it after render.
        _connection = null;
        _procedure = null;
        _valuesPage = null;
        super.releaseResources();
    }

    /**
     * A field for each value, with the parameter's name and data type.
     */
    protected class ValuesPage extends SQLAnyBasePageController
    {
        protected List<SQLAnyTextField> _valueTextFields = new ArrayList<SQLAnyTextField>();

        protected ValuesPage( SCDialogSupport support )
        {
            super( support );
            _panel.add( new SQLAnyMultiLineLabel( Support.getString( "PROC_CALL_DLG_SENT" ) ), 0, 0, 0, 1, 1.0, 0.0,
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, SQLAnyPanelConstants.INSETS_FIRST );
            int y = 1;
            for( SAParameter parameter : _parameters ) {
                SQLAnyTextField field = new SQLAnyTextField();
                field.setPreferredWidth( 200 );
                // The label shows the parameter's name and data type.
                SQLAnyLabel label = new SQLAnyLabel( parameter.getName() + " (" + parameter.getDataType() + "):" );
                label.setLabelFor( field );
                _panel.add( label, 0, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, SQLAnyPanelConstants.INSETS );
                // y advances one row per parameter, so the glue ends up in the row after the last
                // field.
                _panel.add( field, 1, y++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            SQLAnyPanelConstants.INSETS );
                _valueTextFields.add( field );
            }
            _panel.add( Box.createGlue(), 0, y, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                        SQLAnyPanelConstants.INSETS_NONE );
        }

        /**
         * Every value given must be an expression that the database can evaluate.
         */
        public boolean verify()
        {
            for( int i = 0; i < _parameters.size(); i++ ) {
                String value = _valueTextFields.get( i ).getText().trim();
                if( value.isEmpty() ) {
                    continue;
                }
                // Each value gets its own statement, which try-with-resources closes. The result
                // set is closed as soon as the query returns.
                try( Statement statement = _connection.createStatement() ) {
                    // The value is placed into the SQL text as typed. Checking stops at the first
                    // value that raises SQLException, which reports the parameter's name and the
                    // database's message and puts focus back on that field.
                    statement.executeQuery( "SELECT ( " + value + " )" ).close();
                } catch( SQLException e ) {
                    Support.showError( getJDialog(), MessageText.format( Support.getString( "PROC_CALL_DLG_ERRM_INVALID_VALUE" ),
                        new Object[] { _parameters.get( i ).getName(), e.getMessage() } ) );
                    _valueTextFields.get( i ).requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }
    }
}
