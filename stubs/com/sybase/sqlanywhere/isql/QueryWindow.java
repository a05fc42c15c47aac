// Stand-in for the console's SQL window, a program of its own: it connects, runs the given statement and shows the rows.
package com.sybase.sqlanywhere.isql;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableModel;

/**
 * A window with the statement above and its result below; Execute runs the statement again.
 * It keeps a connection of its own, made from the url, user and password it is given.
 */
public class QueryWindow extends JFrame
{
    private final Properties _connectionInfo;
    private final JTextArea _statement = new JTextArea( 6, 60 );
    private final DefaultTableModel _result = new DefaultTableModel()
    {
        public boolean isCellEditable( int row, int column )
        {
            return false;
        }
    };
    private final JLabel _status = new JLabel( " " );
    private Connection _connection;

    /**
     * Opens a window on the database that the connection information names.
     *
     * @param connectionInfo the properties url, user and password
     * @param statement the statement to show
     * @param execute whether to run it at once
     */
    public static QueryWindow open( Properties connectionInfo, String statement, boolean execute )
    {
        QueryWindow window = new QueryWindow( connectionInfo, statement );
        window.setVisible( true );
        if( execute ) {
            window.execute();
        }
        return window;
    }

    private QueryWindow( Properties connectionInfo, String statement )
    {
        super( "SQL - " + connectionInfo.getProperty( "user" ) );
        _connectionInfo = connectionInfo;
        _statement.setText( statement );
        JButton execute = new JButton( "Execute" );
        execute.addActionListener( e -> execute() );
        JPanel top = new JPanel( new BorderLayout() );
        top.add( new JScrollPane( _statement ), BorderLayout.CENTER );
        top.add( execute, BorderLayout.EAST );
        add( new JSplitPane( JSplitPane.VERTICAL_SPLIT, top, new JScrollPane( new JTable( _result ) ) ), BorderLayout.CENTER );
        add( _status, BorderLayout.SOUTH );
        setDefaultCloseOperation( DISPOSE_ON_CLOSE );
        addWindowListener( new WindowAdapter()
        {
            public void windowClosed( WindowEvent e )
            {
                disconnect();
            }
        } );
        pack();
    }

    /** The statement shown. */
    public String getStatement()
    {
        return _statement.getText();
    }

    /** The result of the last execution: its columns and rows. */
    public DefaultTableModel getResult()
    {
        return _result;
    }

    /** Runs the statement; a query's rows replace the result, any other statement's count is shown. */
    public void execute()
    {
        try {
            if( _connection == null ) {
                Properties props = new Properties();
                props.setProperty( "user", _connectionInfo.getProperty( "user" ) );
                props.setProperty( "password", _connectionInfo.getProperty( "password", "" ) );
                _connection = DriverManager.getConnection( _connectionInfo.getProperty( "url" ), props );
            }
            try( Statement st = _connection.createStatement() ) {
                if( st.execute( _statement.getText() ) ) {
                    try( ResultSet rs = st.getResultSet() ) {
                        ResultSetMetaData md = rs.getMetaData();
                        Object[] names = new Object[md.getColumnCount()];
                        for( int i = 0; i < names.length; i++ ) names[i] = md.getColumnLabel( i + 1 );
                        _result.setDataVector( new Object[0][], names );
                        while( rs.next() ) {
                            Object[] row = new Object[names.length];
                            for( int i = 0; i < row.length; i++ ) row[i] = rs.getObject( i + 1 );
                            _result.addRow( row );
                        }
                    }
                    _status.setText( _result.getRowCount() + " row(s)" );
                } else {
                    _status.setText( st.getUpdateCount() + " row(s) affected" );
                }
            }
        } catch( SQLException e ) {
            _status.setText( e.getMessage() );
        }
    }

    private void disconnect()
    {
        try {
            if( _connection != null ) _connection.close();
        } catch( SQLException e ) {
            // The window is gone either way
        }
        _connection = null;
    }
}
