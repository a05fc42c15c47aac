package welredex.sa;

import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * A database that is connected to: its connection, the queries and statements run on it, and
 * the sets of its objects.
 */
public class SADatabase
{
    /**
     * The statement a source is written for: the one that creates its object, or alters it.
     */
    public enum Verb
    {
        CREATE, ALTER
    }

    /**
     * The SQL dialect that a source is given in; the default is the one it was written in.
     */
    public enum Dialect
    {
        DEFAULT( "SQL_DIALECT_DEFAULT" );

        protected String _key;

        Dialect( String key )
        {
            _key = key;
        }

        public String getLocalizedName()
        {
            return SAUtils.getLocalizedString( _key );
        }
    }

    /**
     * The prefix of the URL of a connection to a database file.
     */
    protected static final String URL_PREFIX = "jdbc:catalogserver:";

    protected SAServer _server;
    protected Connection _connection;
    protected String _fileName;
    protected String _currentUser;
    protected Long _currentUserId;
    protected SACheckConstraintSet _checkConstraintSet;
    protected SAMobiLinkUserSet _mobiLinkUserSet;
    protected SASyncProfileSet _syncProfileSet;
    protected SAMobiLinkSubscriptionSet _mobiLinkSubscriptionSet;
    protected SAPublicationSet _publicationSet;
    protected SAConnection _saConnection = new SAConnection();
    protected SAUserSet _userSet;
    protected SADbspaceSet _dbspaceSet;
    protected SATableSet _tableSet;
    protected SAViewSet _viewSet;
    protected SAProcedureSet _procedureSet;
    protected SASequenceGeneratorSet _sequenceGeneratorSet;
    protected SATablePermSet _tablePermSet;
    protected SAColumnPermSet _columnPermSet;
    protected SAViewPermSet _viewPermSet;
    protected SAProcedurePermSet _procedurePermSet;
    protected SASequenceGeneratorPermSet _sequenceGeneratorPermSet;
    protected SADbspacePermSet _dbspacePermSet;
    protected SAIndexSet _indexSet;
    protected SATextIndexSet _textIndexSet;
    protected SATriggerSet _triggerSet;
    protected SAViewDependencySet _viewDependencySet;
    protected SAFragmentationSet _fragmentationSet;
    protected Properties _connectionInfo;

    /**
     * The statement that runs now, for cancel; <b>null</b> when none runs.
     */
    protected volatile Statement _runningStatement;
    protected SALoginPolicySet _loginPolicySet;
    protected SASQLRemoteMessageTypeSet _sqlRemoteMessageTypeSet;
    protected SAMembershipSet _membershipSet;
    protected SAExternalLoginSet _externalLoginSet;
    protected SASQLRemoteSubscriptionSet _sqlRemoteSubscriptionSet;
    protected SAEventSet _eventSet;
    protected SAProfileSummarySet _profileSummarySet;
    protected SASpatialReferenceSystemSet _spatialReferenceSystemSet;

    /**
     * The file to which the statements that change the database are appended; <b>null</b> while
     * they are not logged.
     */
    protected String _changeLogFileName;


    /**
     * Connects to a database file.
     *
     * @param server the server that runs the database
     * @param fileName the database file
     * @param user the user to connect as
     * @param password the user's password
     * @param create whether to create a new database if the file does not exist
     */
    SADatabase( SAServer server, String fileName, String user, String password, boolean create ) throws SAException
    {
        Properties props = new Properties();
        props.setProperty( "user", user );
        props.setProperty( "password", password );
        if( create ) {
            props.setProperty( "create", "true" );
        }
        if( server.getName() != null ) {
            props.setProperty( "server", server.getName() );
        }
        _fileName = new File( fileName ).getAbsolutePath();
        try {
            _connection = DriverManager.getConnection( URL_PREFIX + _fileName, props );
        } catch( SQLException e ) {
            SAException sae = new SAException( e.getMessage(), e );
            sae.setLocalizedMessage( e.getMessage() );
            throw sae;
        }
        _server = server;
        _connectionInfo = new Properties();
        _connectionInfo.setProperty( "url", URL_PREFIX + _fileName );
        _connectionInfo.setProperty( "user", user );
        _connectionInfo.setProperty( "password", password );
        _currentUser = user;
        _currentUserId = Long.valueOf( _queryString( "SELECT user_id FROM SYS.SYSUSER WHERE user_name = ?", user ) );
    }

    /**
     * A database that runs on the server but is not connected to.
     *
     * @param server the server that runs the database
     * @param fileName the database file
     */
    SADatabase( SAServer server, String fileName )
    {
        _server = server;
        _fileName = fileName;
    }

    /**
     * Returns whether the database is connected to; one that only runs on the server is not.
     */
    public boolean isConnected()
    {
        return _connection != null;
    }

    public Connection getConnection()
    {
        return _connection;
    }

    public SAServer getServer()
    {
        return _server;
    }

    /**
     * Returns the name of the database: its file's name without the extension.
     */
    public String getName()
    {
        String name = new File( _fileName ).getName();
        int dot = name.lastIndexOf( '.' );
        return dot > 0 ? name.substring( 0, dot ) : name;
    }

    public String getFileName()
    {
        return _fileName;
    }

    /**
     * Returns the file of the database's temporary dbspace.
     */
    public String getTempFileName() throws SAException
    {
        return _queryString( "SELECT DB_PROPERTY( 'TempFileName' )" );
    }

    public SAConnection getSAConnection()
    {
        return _saConnection;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString( "DATABASE_TYPE_DATABASE" );
    }

    /**
     * Returns the database's number on its server.
     */
    public Integer getId() throws SAException
    {
        return _queryInteger( "SELECT DB_PROPERTY( 'ID' )" );
    }

    /**
     * Returns the size of the database's pages, in bytes.
     */
    public Integer getPageSize() throws SAException
    {
        return _queryInteger( "SELECT DB_PROPERTY( 'PageSize' )" );
    }

    /**
     * Returns the file of the transaction log, or <b>null</b> when the database keeps none.
     */
    public String getLogFileName() throws SAException
    {
        return _queryString( "SELECT DB_PROPERTY( 'LogName' )" );
    }

    /**
     * Returns the file of the transaction log's mirror, or <b>null</b> when there is none.
     */
    public String getMirrorLogFileName() throws SAException
    {
        return _queryString( "SELECT DB_PROPERTY( 'LogMirrorName' )" );
    }

    /**
     * Returns the number of the connections open on the database.
     */
    public Integer getConnectionCount() throws SAException
    {
        return _queryInteger( "SELECT DB_PROPERTY( 'ConnCount' )" );
    }

    /**
     * Returns the number of this connection on the server.
     */
    public Integer getConnectionId() throws SAException
    {
        return _queryInteger( "SELECT CONNECTION_PROPERTY( 'Number' )" );
    }

    /**
     * Returns the name of this connection, or <b>null</b>.
     */
    public String getConnectionName() throws SAException
    {
        return _queryString( "SELECT CONNECTION_PROPERTY( 'Name' )" );
    }

    /**
     * Returns the communication link of this connection, such as "local".
     */
    public String getCommLink() throws SAException
    {
        return _queryString( "SELECT CONNECTION_PROPERTY( 'CommLink' )" );
    }

    public String getCurrentUser()
    {
        return _currentUser;
    }

    public long getCurrentUserId()
    {
        return _currentUserId;
    }

    /**
     * Returns the names of the owners whose objects are filtered out of the lists, or <b>null</b>
     * when they cannot be read.
     */
    public Set<String> getFilteredOwners()
    {
        Set<String> owners = new LinkedHashSet<String>();
        SAQuery query = createQuery();
        try {
            query.open( "SELECT user_name FROM SYS.SYSUSER WHERE user_id IN ( SELECT creator FROM dbx_filter_list )" );
            while( query.next() ) {
                owners.add( query.getString( 1 ) );
            }
        } catch( SAException e ) {
            return null;
        } finally {
            query.close();
        }
        return owners;
    }

    public boolean areTextIndexesAvailable()
    {
        return _server.getMajorVersionNumber() >= 11;
    }

    /**
     * Returns whether the server keeps permissions to create objects in a dbspace.
     */
    public boolean areDbspacePermissionsAvailable()
    {
        return _server.getMajorVersionNumber() >= 10;
    }

    public boolean areLoginPoliciesAvailable()
    {
        return _server.getMajorVersionNumber() >= 11;
    }

    public boolean isProfileAuthorityAvailable()
    {
        return _server.getMajorVersionNumber() >= 11;
    }

    /**
     * Returns whether the server records the runs of procedures for their profiles; <b>false</b>
     * when that cannot be read.
     */
    public boolean isProfilingEnabled()
    {
        try {
            return "ON".equalsIgnoreCase( _queryString( "SELECT DB_PROPERTY( 'ProcedureProfiling' )" ) );
        } catch( SAException e ) {
            return false;
        }
    }

    /**
     * Sets the server's procedure profiling: ON records the runs of procedures, triggers and
     * events, OFF stops recording them, RESET clears what was recorded.
     */
    public void setProcedureProfiling( String value ) throws SAException
    {
        execute( "CALL sa_server_option( 'procedure_profiling', ? )", null, new Object[] { value } );
    }

    /**
     * Returns the names of the remote servers that the database knows, in order.
     */
    public List<String> getRemoteServerNames() throws SAException
    {
        List<String> names = new ArrayList<String>();
        SAQuery query = createQuery();
        try {
            query.open( "SELECT srvname FROM SYS.SYSSERVER ORDER BY srvname" );
            while( query.next() ) {
                names.add( query.getString( 1 ) );
            }
        } finally {
            query.close();
        }
        return names;
    }

    /**
     * Returns the set of the database's table and column check constraints.
     */
    public SACheckConstraintSet getCheckConstraintSet()
    {
        if( _checkConstraintSet == null ) {
            _checkConstraintSet = new SACheckConstraintSet( this );
        }
        return _checkConstraintSet;
    }

    /**
     * Returns whether synchronization subscriptions have names and script versions of their own.
     */
    public boolean areEnhancedMobiLinkSubscriptionsAvailable()
    {
        return _server.getMajorVersionNumber() >= 12;
    }

    public SAMobiLinkUserSet getMobiLinkUserSet()
    {
        if( _mobiLinkUserSet == null ) {
            _mobiLinkUserSet = new SAMobiLinkUserSet( this );
        }
        return _mobiLinkUserSet;
    }

    public SASyncProfileSet getSyncProfileSet()
    {
        if( _syncProfileSet == null ) {
            _syncProfileSet = new SASyncProfileSet( this );
        }
        return _syncProfileSet;
    }

    public SAMobiLinkSubscriptionSet getMobiLinkSubscriptionSet()
    {
        if( _mobiLinkSubscriptionSet == null ) {
            _mobiLinkSubscriptionSet = new SAMobiLinkSubscriptionSet( this );
        }
        return _mobiLinkSubscriptionSet;
    }

    public SAPublicationSet getPublicationSet()
    {
        if( _publicationSet == null ) {
            _publicationSet = new SAPublicationSet( this );
        }
        return _publicationSet;
    }

    public SAUserSet getUserSet()
    {
        if( _userSet == null ) {
            _userSet = new SAUserSet( this );
        }
        return _userSet;
    }

    public SADbspaceSet getDbspaceSet()
    {
        if( _dbspaceSet == null ) {
            _dbspaceSet = new SADbspaceSet( this );
        }
        return _dbspaceSet;
    }

    public SATableSet getTableSet()
    {
        if( _tableSet == null ) {
            _tableSet = new SATableSet( this );
        }
        return _tableSet;
    }

    public SAViewSet getViewSet()
    {
        if( _viewSet == null ) {
            _viewSet = new SAViewSet( this );
        }
        return _viewSet;
    }

    public SAProcedureSet getProcedureSet()
    {
        if( _procedureSet == null ) {
            _procedureSet = new SAProcedureSet( this );
        }
        return _procedureSet;
    }

    public SASequenceGeneratorSet getSequenceGeneratorSet()
    {
        if( _sequenceGeneratorSet == null ) {
            _sequenceGeneratorSet = new SASequenceGeneratorSet( this );
        }
        return _sequenceGeneratorSet;
    }

    public SATablePermSet getTablePermSet()
    {
        if( _tablePermSet == null ) {
            _tablePermSet = new SATablePermSet( this );
        }
        return _tablePermSet;
    }

    public SAColumnPermSet getColumnPermSet()
    {
        if( _columnPermSet == null ) {
            _columnPermSet = new SAColumnPermSet( this );
        }
        return _columnPermSet;
    }

    public SAViewPermSet getViewPermSet()
    {
        if( _viewPermSet == null ) {
            _viewPermSet = new SAViewPermSet( this );
        }
        return _viewPermSet;
    }

    public SAProcedurePermSet getProcedurePermSet()
    {
        if( _procedurePermSet == null ) {
            _procedurePermSet = new SAProcedurePermSet( this );
        }
        return _procedurePermSet;
    }

    public SASequenceGeneratorPermSet getSequenceGeneratorPermSet()
    {
        if( _sequenceGeneratorPermSet == null ) {
            _sequenceGeneratorPermSet = new SASequenceGeneratorPermSet( this );
        }
        return _sequenceGeneratorPermSet;
    }

    public SADbspacePermSet getDbspacePermSet()
    {
        if( _dbspacePermSet == null ) {
            _dbspacePermSet = new SADbspacePermSet( this );
        }
        return _dbspacePermSet;
    }

    public SAIndexSet getIndexSet()
    {
        if( _indexSet == null ) {
            _indexSet = new SAIndexSet( this );
        }
        return _indexSet;
    }

    public SATextIndexSet getTextIndexSet()
    {
        if( _textIndexSet == null ) {
            _textIndexSet = new SATextIndexSet( this );
        }
        return _textIndexSet;
    }

    public SATriggerSet getTriggerSet()
    {
        if( _triggerSet == null ) {
            _triggerSet = new SATriggerSet( this );
        }
        return _triggerSet;
    }

    public SAViewDependencySet getViewDependencySet()
    {
        if( _viewDependencySet == null ) {
            _viewDependencySet = new SAViewDependencySet( this );
        }
        return _viewDependencySet;
    }

    public SAFragmentationSet getFragmentationSet()
    {
        if( _fragmentationSet == null ) {
            _fragmentationSet = new SAFragmentationSet( this );
        }
        return _fragmentationSet;
    }

    /**
     * Has the server write the changes of the database to its file.
     */
    public void checkpoint() throws SAException
    {
        try {
            execute( "CHECKPOINT" );
        } catch( SAException e ) {
            e.setLocalizedMessage( SAUtils.getLocalizedString( "DATABASE_ERRM_CHECKPOINT_FAILED" ) );
            throw e;
        }
    }

    /**
     * Returns what another program needs to connect to the database as this connection's user:
     * the properties url, user and password.
     */
    public Properties getConnectionInfo()
    {
        return (Properties) _connectionInfo.clone();
    }

    /**
     * Cancels the statement that runs now on the connection, if any.
     */
    public void cancel()
    {
        Statement statement = _runningStatement;
        if( statement != null ) {
            try {
                statement.cancel();
            } catch( SQLException e ) {
                // The statement has ended already
            }
        }
    }

    /**
     * Marks the sets of what belongs to tables as out of date, after a table was dropped.
     */
    void _tableDeleted()
        throws SAException
    {
        getIndexSet().markDirty();
        getTextIndexSet().markDirty();
        getTriggerSet().markDirty();
        getCheckConstraintSet().markDirty();
        getViewDependencySet().markDirty();
        getTablePermSet().markTableAndColumnPermsDirty();
    }

    public SALoginPolicySet getLoginPolicySet()
    {
        if( _loginPolicySet == null ) {
            _loginPolicySet = new SALoginPolicySet( this );
        }
        return _loginPolicySet;
    }

    public SASQLRemoteMessageTypeSet getSQLRemoteMessageTypeSet()
    {
        if( _sqlRemoteMessageTypeSet == null ) {
            _sqlRemoteMessageTypeSet = new SASQLRemoteMessageTypeSet( this );
        }
        return _sqlRemoteMessageTypeSet;
    }

    public SAMembershipSet getMembershipSet()
    {
        if( _membershipSet == null ) {
            _membershipSet = new SAMembershipSet( this );
        }
        return _membershipSet;
    }

    public SAExternalLoginSet getExternalLoginSet()
    {
        if( _externalLoginSet == null ) {
            _externalLoginSet = new SAExternalLoginSet( this );
        }
        return _externalLoginSet;
    }

    public SASQLRemoteSubscriptionSet getSQLRemoteSubscriptionSet()
    {
        if( _sqlRemoteSubscriptionSet == null ) {
            _sqlRemoteSubscriptionSet = new SASQLRemoteSubscriptionSet( this );
        }
        return _sqlRemoteSubscriptionSet;
    }

    public SAEventSet getEventSet()
    {
        if( _eventSet == null ) {
            _eventSet = new SAEventSet( this );
        }
        return _eventSet;
    }

    public SAProfileSummarySet getProfileSummarySet()
    {
        if( _profileSummarySet == null ) {
            _profileSummarySet = new SAProfileSummarySet( this );
        }
        return _profileSummarySet;
    }

    public SASpatialReferenceSystemSet getSpatialReferenceSystemSet()
    {
        if( _spatialReferenceSystemSet == null ) {
            _spatialReferenceSystemSet = new SASpatialReferenceSystemSet( this );
        }
        return _spatialReferenceSystemSet;
    }

    public SAQuery createQuery()
    {
        return new SAQuery( this );
    }

    /**
     * Runs a statement.
     *
     * @param sql the statement
     */
    public void execute( String sql ) throws SAException
    {
        try( Statement statement = _connection.createStatement() ) {
            _runningStatement = statement;
            statement.execute( sql );
        } catch( SQLException e ) {
            throw new SAException( e.getMessage(), e );
        } finally {
            _runningStatement = null;
        }
        _logChange( sql );
    }

    /**
     * Runs a statement that may hold a secret, such as a password.  Where the statement is shown,
     * as in the message of a failure, the obfuscated form stands in for it.
     *
     * @param sql the statement
     * @param obfuscatedSql the statement with its secrets masked, or <b>null</b> if it has none
     * @param parameters the values of the statement's ? parameters, or <b>null</b>
     */
    public void execute( String sql, String obfuscatedSql, Object[] parameters ) throws SAException
    {
        try( PreparedStatement statement = _connection.prepareStatement( sql ) ) {
            _runningStatement = statement;
            for( int i = 0; parameters != null && i < parameters.length; i++ ) {
                statement.setObject( i + 1, parameters[i] );
            }
            statement.execute();
        } catch( SQLException e ) {
            throw new SAException( e.getMessage() + "\n" + ( obfuscatedSql != null ? obfuscatedSql : sql ), e );
        } finally {
            _runningStatement = null;
        }
        _logChange( obfuscatedSql != null ? obfuscatedSql : _withValues( sql, parameters ) );
    }

    /**
     * Returns the statement with each ? parameter outside quotes replaced by its value as a literal:
     * a string quoted, a number as it is, NULL for none.
     */
    protected String _withValues( String sql, Object[] parameters )
    {
        StringBuilder text = new StringBuilder();
        char quote = 0;
        int next = 0;
        for( char c : sql.toCharArray() ) {
            if( quote == 0 && c == '?' && parameters != null && next < parameters.length ) {
                Object value = parameters[next++];
                text.append( value == null ? "NULL" : value instanceof Number ? value.toString() : quoteString( value.toString() ) );
                continue;
            }
            if( c == '\'' || c == '"' ) {
                quote = quote == 0 ? c : quote == c ? 0 : quote;
            }
            text.append( c );
        }
        return text.toString();
    }

    /**
     * Returns the file to which the statements that change the database are appended, or
     * <b>null</b> while they are not logged.
     */
    public String getChangeLogFileName()
    {
        return _changeLogFileName;
    }

    /**
     * Appends each statement that changes the database from now on to the file, as a script.
     */
    public void setChangeLogFileName( String fileName )
    {
        _changeLogFileName = fileName;
    }

    /**
     * Appends a statement that ran to the change log, when changes are logged.
     */
    protected void _logChange( String sql ) throws SAException
    {
        if( _changeLogFileName == null ) {
            return;
        }
        try {
            Files.writeString( Path.of( _changeLogFileName ), SQLAnyUtils.buildScript( new String[] { sql } ),
                               StandardOpenOption.CREATE, StandardOpenOption.APPEND );
        } catch( IOException e ) {
            throw new SAException( e.getMessage(), e );
        }
    }

    /**
     * Prepares a string for use between single quotes in a statement.
     */
    public String prepareString( String value )
    {
        return value.replace( "'", "''" );
    }

    /**
     * Returns the string as a quoted string literal.
     */
    public String quoteString( String value )
    {
        return "'" + prepareString( value ) + "'";
    }

    /**
     * Returns the name as a quoted identifier.
     */
    public String quoteIdentifier( String name )
    {
        return "\"" + name.replace( "\"", "\"\"" ) + "\"";
    }

    /**
     * Disconnects from the database.
     */
    public void disconnect()
    {
        try {
            _connection.close();
        } catch( SQLException e ) {
            // The connection is gone either way
        }
        _server._databaseDisconnected( this );
    }

    /**
     * Returns the first column of the first row of a query as a number, or <b>null</b>.
     */
    Integer _queryInteger( String sql, Object... parameters ) throws SAException
    {
        String value = _queryString( sql, parameters );
        return value == null ? null : Integer.valueOf( value );
    }

    /**
     * Returns the first column of the first row of a query, or <b>null</b>.
     */
    String _queryString( String sql, Object... parameters ) throws SAException
    {
        SAQuery query = createQuery();
        try {
            query.open( sql, parameters );
            return query.next() ? query.getString( 1 ) : null;
        } finally {
            query.close();
        }
    }
}
