package welredex.sa;

/**
 * The connection of a database as the plug-in knows it: whether the user registered it by
 * connecting (the plug-in shows it as the user's), or the plug-in made it for its own work.
 */
public class SAConnection
{
    protected boolean _registered;

    public boolean isRegisteredConnection()
    {
        return _registered;
    }

    /**
     * Marks the connection as one that the user made and the plug-in shows.
     */
    public void setRegisteredConnection( boolean registered )
    {
        _registered = registered;
    }
}
