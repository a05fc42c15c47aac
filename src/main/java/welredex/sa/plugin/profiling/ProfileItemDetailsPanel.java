package welredex.sa.plugin.profiling;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel2;
import com.sybase.sqlanywhere.plugin.SQLAnyBaseItem;

import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAProcedure;
import welredex.sa.plugin.Support;

import java.awt.BorderLayout;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The profiling tab of a procedure in profile mode: each line of its source, with how often it
 * ran, for how long, and its share of the procedure's time, as the database recorded them.
 */
public class ProfileItemDetailsPanel extends JPanel implements SCDetailsPanel2
{
    protected SADatabase _database;
    protected SAProcedure _procedure;
    protected JLabel _emptyLabel = new JLabel( Support.getString( "PROFILE_TABP_SENT_PROFILING_EMPTY_REFRESH" ) );
    protected DefaultTableModel _lines = new DefaultTableModel( new Object[] {
        Support.getString( "TBLH_LINE" ), Support.getString( "TBLH_EXECUTIONS" ), Support.getString( "TBLH_MILLISECONDS" ),
        Support.getString( "TBLH_PERCENT" ), Support.getString( "TBLH_SOURCE" ) }, 0 )
    {
        public boolean isCellEditable( int row, int column )
        {
            return false;
        }
    };

    public ProfileItemDetailsPanel( SADatabase database )
    {
        super( new BorderLayout() );
        _database = database;
        JTable table = new JTable( _lines );
        table.getColumnModel().getColumn( 4 ).setPreferredWidth( 400 );
        add( _emptyLabel, BorderLayout.NORTH );
        add( new JScrollPane( table ), BorderLayout.CENTER );
    }

    public JComponent getJComponent()
    {
        return this;
    }

    public String getPanelName()
    {
        return Support.getString( "TABP_PROFILING_RESULTS" );
    }

    /**
     * Shows the profile of the container's procedure.
     */
    public void onOpen( SCContainer container )
    {
        _procedure = (SAProcedure)( (SQLAnyBaseItem)container ).getSemanticObject();
        refresh();
    }

    public void onSetActive()
    {
    }

    public void onKillActive()
    {
    }

    /**
     * Reads the profile again; when nothing was recorded, the tab says so above the source.
     */
    public void refresh()
    {
        _lines.setRowCount( 0 );
        if( _procedure == null ) {
            return;
        }
        try {
            List<SAProcedure.ProfileLine> profile = _procedure.getProfile();
            String[] source = _procedure.getSource( SADatabase.Verb.CREATE, SADatabase.Dialect.DEFAULT ).split( "\n", -1 );
            long total = 0;
            for( SAProcedure.ProfileLine line : profile ) {
                total += line.milliseconds;
            }
            int next = 0;
            for( int i = 0; i < source.length; i++ ) {
                SAProcedure.ProfileLine line = next < profile.size() && profile.get( next ).lineNumber == i + 1 ? profile.get( next++ ) : null;
                _lines.addRow( new Object[] { i + 1, line == null ? null : line.executions, line == null ? null : line.milliseconds,
                    line == null ? null : total == 0 ? 0 : Math.round( 100.0 * line.milliseconds / total ), source[i] } );
            }
            _emptyLabel.setVisible( profile.isEmpty() );
        } catch( SAException e ) {
            Support.handleSAException( e );
        }
    }

    public void releaseResources()
    {
    }

    /**
     * Lets go of the database and the procedure; the panel shows nothing more.
     */
    public void releaseAllResources()
    {
        _lines.setRowCount( 0 );
        _procedure = null;
        _database = null;
    }
}
