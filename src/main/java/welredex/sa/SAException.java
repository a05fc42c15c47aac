package welredex.sa;

import com.sybase.sqlanywhere.util.SQLAnyException;

/**
 * Thrown when an operation on the database or its objects fails.  It carries the error that
 * the server gave and, once set, a localized message that says which operation failed.
 */
public class SAException extends SQLAnyException
{
    /**
     * The localized message that says which operation failed, or <b>null</b>.
     */
    protected String _localizedMessage;

    public SAException( String message )
    {
        super( message );
    }

    public SAException( String message, Throwable cause )
    {
        super( message, cause );
    }

    /**
     * Wraps another failure, keeping its messages.
     */
    public SAException( SAException cause )
    {
        super( cause.getMessage(), cause );
        _localizedMessage = cause._localizedMessage;
    }

    /**
     * Sets the localized message that says which operation failed.
     *
     * @param localizedMessage the localized message
     */
    public void setLocalizedMessage( String localizedMessage )
    {
        _localizedMessage = localizedMessage;
    }

    /**
     * Returns the localized message if one was set, else the server's message.
     */
    @Override
    public String getLocalizedMessage()
    {
        return _localizedMessage != null ? _localizedMessage : getMessage();
    }
}
