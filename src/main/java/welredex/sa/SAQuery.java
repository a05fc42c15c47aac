package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * A query on a database: a statement and the result set that it opens.  Columns are numbered
 * from 1; a null value reads as 0, <b>false</b> or <b>null</b>.
 */
public class SAQuery
{
    protected SADatabase _database;
    protected PreparedStatement _statement;
    protected ResultSet _resultSet;

    SAQuery( SADatabase database )
    {
        _database = database;
    }

    /**
     * Opens the query; a database that is not connected to has none.
     *
     * @param sql the SELECT statement, with a ? for each parameter
     * @param parameters the values of the parameters
     */
    public void open( String sql, Object... parameters ) throws SAException
    {
        close();
        if( !_database.isConnected() ) {
            SAException e = new SAException( "Not connected to database '" + _database.getName() + "'" );
            e.setLocalizedMessage( MessageText.format( SAUtils.getLocalizedString( "DATABASE_ERRM_NOT_CONNECTED" ), _database.getName() ) );
            throw e;
        }
        try {
            _statement = _database.getConnection().prepareStatement( sql );
            for( int i = 0; i < parameters.length; i++ ) {
                _statement.setObject( i + 1, parameters[i] );
            }
            _database._runningStatement = _statement;
            try {
                _resultSet = _statement.executeQuery();
            } finally {
                _database._runningStatement = null;
            }
        } catch( SQLException e ) {
            close();
            throw new SAException( e.getMessage(), e );
        }
    }

    /**
     * Moves to the next row.
     *
     * @return whether there is one
     */
    public boolean next() throws SAException
    {
        try {
            return _resultSet.next();
        } catch( SQLException e ) {
            throw new SAException( e.getMessage(), e );
        }
    }

    /**
     * Closes the query.  Closing a closed query does nothing.
     */
    public void close()
    {
        try {
            if( _resultSet != null ) {
                _resultSet.close();
            }
            if( _statement != null ) {
                _statement.close();
            }
        } catch( SQLException e ) {
            // Nothing is left to release
        }
        _resultSet = null;
        _statement = null;
    }

    /**
     * Returns the number of columns of the result set.
     */
    public int getColumnCount() throws SAException
    {
        try {
            return _resultSet.getMetaData().getColumnCount();
        } catch( SQLException e ) {
            throw new SAException( e.getMessage(), e );
        }
    }

    /**
     * Returns the name (or label) of a column of the result set.
     */
    public String getColumnName( int column ) throws SAException
    {
        try {
            return _resultSet.getMetaData().getColumnLabel( column );
        } catch( SQLException e ) {
            throw new SAException( e.getMessage(), e );
        }
    }

    public String getString( int column ) throws SAException
    {
        try {
            return _resultSet.getString( column );
        } catch( SQLException e ) {
            throw new SAException( e.getMessage(), e );
        }
    }

    public long getLong( int column ) throws SAException
    {
        try {
            return _resultSet.getLong( column );
        } catch( SQLException e ) {
            throw new SAException( e.getMessage(), e );
        }
    }

    public int getInt( int column ) throws SAException
    {
        return (int) getLong( column );
    }

    public short getShort( int column ) throws SAException
    {
        return (short) getLong( column );
    }

    public byte getByte( int column ) throws SAException
    {
        return (byte) getLong( column );
    }

    public double getDouble( int column ) throws SAException
    {
        try {
            return _resultSet.getDouble( column );
        } catch( SQLException e ) {
            throw new SAException( e.getMessage(), e );
        }
    }

    public BigDecimal getBigDecimal( int column ) throws SAException
    {
        String value = getString( column );
        return value == null ? null : new BigDecimal( value );
    }

    public Timestamp getTimestamp( int column ) throws SAException
    {
        String value = getString( column );
        return value == null ? null : Timestamp.valueOf( value.length() == 10 ? value + " 00:00:00" : value );
    }

    public Time getTime( int column ) throws SAException
    {
        String value = getString( column );
        return value == null ? null : Time.valueOf( value.length() > 8 ? value.substring( value.length() - 8 ) : value );
    }

    /**
     * Returns whether the last column read was null.
     */
    public boolean wasNull() throws SAException
    {
        try {
            return _resultSet.wasNull();
        } catch( SQLException e ) {
            throw new SAException( e.getMessage(), e );
        }
    }
}
