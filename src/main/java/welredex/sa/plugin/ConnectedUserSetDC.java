/*
 * Lists a server's connections in a details tab and keeps that list current by polling. The
 * constructor takes the server's SAConnectedUserSet from ServerTC and registers nine column
 * headings. getItemInstance wraps each connection of the set in a ConnectedUserI. Notification 215
 * reads the set at once and then starts a Swing Timer, whose actionPerformed calls _poll every
 * POLLING_INTERVAL milliseconds. _poll updates the set and stops the timer if an SAException
 * occurs. releaseResources stops polling before nulling the set, and _poll returns early once the
 * set is null.
 */
package welredex.sa.plugin;

import com.sybase.sqlanywhere.plugin.SQLAnyBaseDetailsContainer;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;
import com.sybase.sqlanywhere.plugin.SQLAnyHeader;
import com.sybase.sqlanywhere.util.SQLAnySemanticObject;

import welredex.sa.SAConnectedUser;
import welredex.sa.SAConnectedUserSet;
import welredex.sa.SAException;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.Timer;

/**
 * The "All Connections" tab of a server: the connections to its databases.  While polling, the
 * list is read again at each interval and follows the connections that come and go.
 */
public class ConnectedUserSetDC extends SQLAnyBaseDetailsContainer implements ActionListener
{
    /**
     * These column ids are shared with ConnectedUserI.getDisplayName and start at 1. Any id not
     * listed here goes to the base item there.
     */
    protected static final int COL_CONNECTION_ID = 1;
    protected static final int COL_DATABASE = 2;
    protected static final int COL_USER = 3;
    protected static final int COL_CONNECTION_NAME = 4;
    protected static final int COL_COMMUNICATION_LINK = 5;
    protected static final int COL_NODE_ADDRESS = 6;
    protected static final int COL_LAST_REQUEST_TYPE = 7;
    protected static final int COL_LAST_REQUEST_TIME = 8;
    protected static final int COL_BLOCKED_ON_CONNECTION = 9;

    /**
     * The polling interval, in milliseconds.
     */
    protected static final int POLLING_INTERVAL = 3000;

    /**
     * This is the same set handed to the base container in the constructor. update() refreshes it
     * in place.
     */
    protected SAConnectedUserSet _connectedUserSet;
    /**
     * The timer is null whenever polling is off, and setPolling relies on that to decide whether a
     * timer exists.
     */
    protected Timer _pollTimer;

    public ConnectedUserSetDC( ServerTC serverTC )
    {
        super( Support.getString( "TABP_ALL_CONNECTIONS" ), serverTC, serverTC.getServer().getConnectedUserSet() );
        _connectedUserSet = serverTC.getServer().getConnectedUserSet();
        // Each heading gets its sort-menu text, its abbreviation, its column id and its width. The
        // array after the headings names eight of the nine ids, all but COL_NODE_ADDRESS, and
        // COL_CONNECTION_ID is passed last.
        setHeadingInfo( new SQLAnyHeader[] {
            SQLAnyHeader.getInstance( Support.getString( "CONNUSER_TABP_SORT_MENU_CONNECTION_ID" ), Support.getString( "CONNUSER_TABP_TBLH_ABRV_CONNECTION_ID" ), COL_CONNECTION_ID, 60, true ),
            SQLAnyHeader.getInstance( Support.getString( "CONNUSER_TABP_SORT_MENU_DATABASE" ), Support.getString( "CONNUSER_TABP_TBLH_ABRV_DATABASE" ), COL_DATABASE, 100 ),
            SQLAnyHeader.getInstance( Support.getString( "CONNUSER_TABP_SORT_MENU_USER" ), Support.getString( "CONNUSER_TABP_TBLH_ABRV_USER" ), COL_USER, 80 ),
            SQLAnyHeader.getInstance( Support.getString( "CONNUSER_TABP_SORT_MENU_CONNECTION_NAME" ), Support.getString( "CONNUSER_TABP_TBLH_ABRV_CONNECTION_NAME" ), COL_CONNECTION_NAME, 100 ),
            SQLAnyHeader.getInstance( Support.getString( "CONNUSER_TABP_SORT_MENU_COMMUNICATION_LINK" ), Support.getString( "CONNUSER_TABP_TBLH_ABRV_COMMUNICATION_LINK" ), COL_COMMUNICATION_LINK, 70 ),
            SQLAnyHeader.getInstance( Support.getString( "CONNUSER_TABP_SORT_MENU_NODE_ADDRESS" ), Support.getString( "CONNUSER_TABP_TBLH_ABRV_NODE_ADDRESS" ), COL_NODE_ADDRESS, 90 ),
            SQLAnyHeader.getInstance( Support.getString( "CONNUSER_TABP_SORT_MENU_LAST_REQUEST_TYPE" ), Support.getString( "CONNUSER_TABP_TBLH_ABRV_LAST_REQUEST_TYPE" ), COL_LAST_REQUEST_TYPE, 90 ),
            SQLAnyHeader.getInstance( Support.getString( "CONNUSER_TABP_SORT_MENU_LAST_REQUEST_TIME" ), Support.getString( "CONNUSER_TABP_TBLH_ABRV_LAST_REQUEST_TIME" ), COL_LAST_REQUEST_TIME, 150 ),
            SQLAnyHeader.getInstance( Support.getString( "CONNUSER_TABP_SORT_MENU_BLOCKED_ON_CONNECTION" ), Support.getString( "CONNUSER_TABP_TBLH_ABRV_BLOCKED_ON_CONNECTION" ), COL_BLOCKED_ON_CONNECTION, 80, true ) },
            new int[] { COL_CONNECTION_ID, COL_DATABASE, COL_USER, COL_CONNECTION_NAME, COL_COMMUNICATION_LINK, COL_LAST_REQUEST_TYPE,
                        COL_LAST_REQUEST_TIME, COL_BLOCKED_ON_CONNECTION },
            COL_CONNECTION_ID );
    }

    public SQLAnyBaseItem getItemInstance( SQLAnySemanticObject semanticObject )
    {
        // The cast assumes that every object of the set is an SAConnectedUser; any other object
        // would throw ClassCastException.
        return new ConnectedUserI( this, (SAConnectedUser)semanticObject );
    }

    /**
     * The tab being shown (215) reads the connections again and starts polling.
     */
    public boolean onNotify( JFrame parent, int notificationId, Enumeration selectedItems, int source )
    {
        // _poll runs before the timer starts, so the list is current at once instead of after the
        // first 3000 ms tick. If 215 arrives again, the list is read again, but no second timer is
        // made.
        if( notificationId == 215 ) {
            _poll();
            setPolling( true );
        }
        // The base container still gets every notification, 215 included.
        return super.onNotify( parent, notificationId, selectedItems, source );
    }

    /**
     * Starts or stops reading the connections again at each polling interval.
     */
    public void setPolling( boolean polling )
    {
        // Both guards make repeated calls harmless. Calling with true twice keeps one timer, and
        // calling with false when no timer exists does nothing.
        if( polling && _pollTimer == null ) {
            // A Swing Timer repeats by default and fires on the event dispatch thread, so _poll
            // runs there.
            _pollTimer = new Timer( POLLING_INTERVAL, this );
            _pollTimer.start();
        } else if( !polling && _pollTimer != null ) {
            _pollTimer.stop();
            // Nulling the timer lets a later setPolling(true) build a fresh one.
            _pollTimer = null;
        }
    }

    public void actionPerformed( ActionEvent event )
    {
        // Each tick of the timer, every 3000 ms while polling, reads the connections again.
        _poll();
    }

    public void releaseResources()
    {
        // The timer is stopped first, so no further ticks start after the set is cleared.
        setPolling( false );
        _connectedUserSet = null;
        super.releaseResources();
    }

    /**
     * Reads the connections again; on an error polling stops and the error is shown.
     */
    protected void _poll()
    {
        // A tick already queued when releaseResources cleared the set ends here without touching
        // it.
        if( _connectedUserSet == null ) {
            return;
        }
        try {
            _connectedUserSet.update();
        } catch( SAException e ) {
            // Polling stops before the error is shown, so later ticks do not repeat the failing
            // update every 3 seconds. Polling resumes only on another 215 notification.
            setPolling( false );
            Support.handleSAException( e );
        }
    }
}
