/*
 * Models one trigger, filled from a row of the SATriggerSet query when the set loads or when
 * load(boolean) reloads it by trigger id. Event and timing codes become localized labels. delete
 * drops the trigger before removing it from the trigger set, unloading it and destroying it.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import javax.swing.Icon;

/**
 * Represents a trigger of a table or view: the event that fires it and when it runs.
 */
public class SATrigger extends SAObject<SATrigger>
{
    protected long _triggerId;
    protected long _objectId;
    protected long _tableId;
    protected String _name;
    protected String _tableName;
    protected String _tableOwner;
    protected String _event;
    protected String _timing;
    protected Integer _order;
    protected String _comment;

    public SATrigger( SADatabase database )
    {
        super( database );
    }

    public long getTableId()
    {
        return _tableId;
    }

    /**
     * Returns the localized event that fires the trigger: insert, update or delete.
     */
    public String getDisplayEvent()
    {
        // 'I' means insert and 'D' means delete; any other code, null included, shows as update.
        return SAUtils.getLocalizedString( "I".equals( _event ) ? "TRIGGER_EVENT_INSERT"
            : "D".equals( _event ) ? "TRIGGER_EVENT_DELETE" : "TRIGGER_EVENT_UPDATE" );
    }

    /**
     * Returns the localized time the trigger runs: before, after or instead of the event.
     */
    public String getDisplayTiming()
    {
        // Here 'I' means instead of, unlike the event code; 'B' is before, and any other code
        // shows as after.
        return SAUtils.getLocalizedString( "B".equals( _timing ) ? "TRIGGER_TIMING_BEFORE"
            : "I".equals( _timing ) ? "TRIGGER_TIMING_INSTEAD_OF" : "TRIGGER_TIMING_AFTER" );
    }

    /**
     * Returns the order among the triggers of the same event and time, or <b>null</b>.
     */
    public Integer getOrder()
    {
        return _order;
    }

    public String getComment()
    {
        return _comment;
    }

    public void load( boolean forceLoad )
        throws SAException
    {
        if( _isLoaded && !forceLoad ) {
            return;
        }
        // The reload narrows the set query to this trigger's trigger_id, not the object id that
        // getKey returns.
        SAObjectLoader.load( this, () -> _database.getTriggerSet(), () -> _getMessage( "TRIGGER_ERRM_LOAD_FAILED" ),
            () -> _getMessage( "TRIGGER_ERRM_WAS_DELETED" ), SATriggerSet.SQL_SELECT + " AND G.trigger_id = ?", _triggerId );
    }

    /**
     * Reads a row of the SATriggerSet query.
     */
    public void load( SAQuery query )
        throws SAException
    {
        _triggerId = query.getLong( 1 );
        _objectId = query.getLong( 2 );
        _name = query.getString( 3 );
        _tableId = query.getLong( 4 );
        _tableName = query.getString( 5 );
        _tableOwner = query.getString( 6 );
        // Column 7, T.creator, is skipped.
        _event = query.getString( 8 );
        _timing = query.getString( 9 );
        int order = query.getInt( 10 );
        // getInt gives 0 for a null trigger_order, so wasNull, checked right after it and before
        // the next read, tells an unset order from an order of 0.
        _order = query.wasNull() ? null : Integer.valueOf( order );
        _comment = query.getString( 11 );
        _isLoaded = true;
    }

    public boolean modify()
    {
        return false;
    }

    public void delete()
        throws SAException
    {
        try {
            // The name is qualified as owner.table.trigger, with each part quoted on its own.
            _database.execute( "DROP TRIGGER " + _database.quoteIdentifier( _tableOwner ) + "."
                + _database.quoteIdentifier( _tableName ) + "." + _database.quoteIdentifier( _name ) );
        } catch( SAException e ) {
            e.setLocalizedMessage( _getMessage( "TRIGGER_ERRM_DELETE_FAILED" ) );
            throw e;
        }
        // Reached only after the drop succeeded; a failed drop leaves the trigger in the set.
        _database.getTriggerSet().objectRemoved( this );
        unload();
        destroy();
    }

    public Icon getIcon( boolean expanded )
    {
        return SAUtils.getIcon( "trigger", expanded );
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "TRIGGER_TYPE_TRIGGER" );
    }

    public Object getKey()
    {
        return _objectId;
    }

    protected String _getMessage( String key )
    {
        // The display name fills the first placeholder of the localized message.
        return MessageText.format( SAUtils.getLocalizedString( key ), new Object[] { getDisplayName() } );
    }
}
