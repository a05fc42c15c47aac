package welredex.sa;

import javax.swing.Icon;

/**
 * A user's membership in a group.  It is loaded by its set only, and nothing of it is changed here.
 */
public class SAMembership extends SAObject<SAMembership>
{
    protected long _groupId;
    protected String _member;
    protected long _memberId;

    public SAMembership( SADatabase database )
    {
        super( database );
    }

    /**
     * Loads it from a row of its set's query.
     */
    @Override
    public void load( SAQuery query ) throws SAException
    {
        _groupId = query.getLong( 1 );
        _memberId = query.getLong( 3 );
        _member = query.getString( 4 );
        _isLoaded = true;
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
