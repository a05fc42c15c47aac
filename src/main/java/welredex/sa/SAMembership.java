package welredex.sa;

import javax.swing.Icon;

/**
 * A user's membership in a group.  It is loaded by its set only, and nothing of it is changed here.
 */
public class SAMembership extends SAObject<SAMembership>
{
    protected String _group;
    protected long _groupId;
    protected String _member;
    protected long _memberId;

    public SAMembership( SADatabase database )
    {
        super( database );
    }

    @Override
    public void load( boolean reload )
    {
        throw new UnsupportedOperationException( "A membership is loaded by its set" );
    }

    /**
     * Loads it from a row of its set's query.
     */
    @Override
    public void load( SAQuery query ) throws SAException
    {
        _groupId = query.getLong( 1 );
        _group = query.getString( 2 );
        _memberId = query.getLong( 3 );
        _member = query.getString( 4 );
        _isLoaded = true;
    }

    @Override
    public void unload()
    {
        _isLoaded = false;
    }

    @Override
    public void create()
    {
        throw new UnsupportedOperationException( "Can't create this" );
    }

    @Override
    public boolean modify()
    {
        throw new UnsupportedOperationException( "Can't modify this" );
    }

    @Override
    public void revert()
    {
    }

    @Override
    public void delete()
    {
        throw new UnsupportedOperationException( "Can't delete this" );
    }

    @Override
    public SAMembership duplicate()
    {
        throw new UnsupportedOperationException( "Can't duplicate this" );
    }

    @Override
    public String getScript()
    {
        throw new UnsupportedOperationException( "Can't script this" );
    }

    @Override
    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "membership", expanded );
    }

    @Override
    public String getDisplayName()
    {
        return _member;
    }

    @Override
    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "MEMBERSHIP_TYPE_MEMBERSHIP" );
    }

    @Override
    public Object getKey()
    {
        return _groupId + "/" + _memberId;
    }
}
