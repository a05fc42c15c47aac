/*
 * Charts the server statistics that ServerStatisticSetDC marks as charted, and lists their current
 * values in a table below the chart. A Swing timer calls refresh once a second, but only between
 * onSetActive and onKillActive. Each refresh updates the statistic set and appends each charted
 * statistic's numeric value to its own sample list, keeping at most SAMPLE_COUNT values. It then
 * rebuilds the table and repaints the Chart, which reads the same _samples map. The table's popup
 * menu changes the charted list and refreshes at once. A statistic's position in the map picks
 * both its line color and its table icon color.
 */
package welredex.sa.plugin;

import com.sybase.central.SCContainer;
import com.sybase.central.SCDetailsPanel2;
import com.sybase.sqlanywhere.util.SQLAnyIconTextUserData;
import com.sybase.sqlanywhere.util.SQLAnyMultiLineLabel;
import com.sybase.sqlanywhere.util.SQLAnyTable;
import com.sybase.sqlanywhere.util.SQLAnyTableColumnInfo;

import welredex.sa.SAException;
import welredex.sa.SAServerStatistic;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSplitPane;
import javax.swing.Timer;

/**
 * The "Performance Monitor" tab of a server: a chart of the statistics chosen in its statistics
 * tab, sampled every second while the tab is shown, each line scaled to its own largest value,
 * and a table of their current values.
 */
public class ChartDetailsPanel implements SCDetailsPanel2, ActionListener
{
    /**
     * The number of samples that the chart shows, one a second.
     */
    protected static final int SAMPLE_COUNT = 60;
    /**
     * Timer period in milliseconds; with SAMPLE_COUNT at 60, the chart spans about one minute.
     */
    protected static final int SAMPLE_INTERVAL = 1000;
    /**
     * Picked by series position and cycled, so the eighth charted statistic reuses blue.
     */
    protected static final Color[] COLORS = { Color.BLUE, Color.RED, new Color( 0, 128, 0 ), Color.MAGENTA, Color.ORANGE,
                                              Color.CYAN.darker(), Color.DARK_GRAY };

    /**
     * Source of the statistics and of the charted list; releaseAllResources sets it to null, after
     * which refresh returns at once.
     */
    protected ServerStatisticSetDC _statisticSetDC;
    protected String _panelName;
    protected JPanel _panel;
    protected Chart _chart;
    protected SQLAnyTable _table;
    /**
     * Created stopped in the constructor; each tick calls actionPerformed on the event thread.
     */
    protected Timer _timer;

    /**
     * The samples of each charted statistic, by its property name, the oldest first.
     */
    protected Map<String, LinkedList<Double>> _samples = new LinkedHashMap<String, LinkedList<Double>>();

    /**
     * Puts the label and chart above the table in a split pane; the timer is built here but first
     * started in onSetActive.
     */
    public ChartDetailsPanel( ServerStatisticSetDC statisticSetDC )
    {
        _statisticSetDC = statisticSetDC;
        _chart = new Chart();
        _table = new SQLAnyTable( new SQLAnyTableColumnInfo[] {
            new SQLAnyTableColumnInfo( Support.getString( "PERFMON_TBLH_DATA_SERIES" ), "" ),
            new SQLAnyTableColumnInfo( Support.getString( "PERFMON_TBLH_CURRENT" ), "" ),
            new SQLAnyTableColumnInfo( Support.getString( "PERFMON_TBLH_DESCRIPTION" ), "" ) } );
        // Both press and release are forwarded because Swing reports the popup trigger on press on
        // some platforms and on release on others; _showPopup ignores the other event.
        _table.addMouseListener( new MouseAdapter() {
            public void mousePressed( MouseEvent event )
            {
                _showPopup( event );
            }

            public void mouseReleased( MouseEvent event )
            {
                _showPopup( event );
            }
        } );
        JPanel top = new JPanel( new BorderLayout() );
        top.add( new SQLAnyMultiLineLabel( Support.getString( "PERFMON_SENT_CHOOSE_STATISTICS" ) ), BorderLayout.NORTH );
        top.add( _chart, BorderLayout.CENTER );
        JSplitPane splitPane = new JSplitPane( JSplitPane.VERTICAL_SPLIT, top, _table.getScrollPane() );
        // Gives 70% of any extra height to the chart side.
        splitPane.setResizeWeight( 0.7 );
        _panel = new JPanel( new BorderLayout() );
        _panel.add( splitPane, BorderLayout.CENTER );
        _timer = new Timer( SAMPLE_INTERVAL, this );
    }

    public void setPanelName( String panelName )
    {
        _panelName = panelName;
    }

    public String getPanelName()
    {
        return _panelName;
    }

    public JComponent getJComponent()
    {
        return _panel;
    }

    public void onOpen( SCContainer container )
    {
    }

    /**
     * Sampling runs while the tab is shown.
     */
    public void onSetActive()
    {
        // Takes a sample at once, so the tab does not wait a full interval for its first values.
        refresh();
        _timer.start();
    }

    public void onKillActive()
    {
        // No samples are taken while the tab is hidden; on return, new samples are appended to the
        // old lists, so the line joins straight across the gap.
        _timer.stop();
    }

    public void actionPerformed( ActionEvent event )
    {
        refresh();
    }

    /**
     * Reads the statistics and adds a sample of each charted one; a statistic no longer charted
     * loses its samples.
     */
    public void refresh()
    {
        if( _statisticSetDC == null ) {
            return;
        }
        List<SAServerStatistic> statistics = new ArrayList<SAServerStatistic>();
        try {
            // Updates the values before reading them.
            _statisticSetDC.getStatisticSet().update();
            // The outer loop runs over the charted names, so the list follows the charted order,
            // which fixes series order and colors; a charted name with no matching statistic is
            // skipped.
            for( String name : _statisticSetDC.getChartedStatistics() ) {
                for( SAServerStatistic statistic : _statisticSetDC.getStatisticSet().getObjects() ) {
                    if( statistic.getPropertyName().equals( name ) ) {
                        statistics.add( statistic );
                    }
                }
            }
        } catch( SAException e ) {
            // Stops sampling before showing the error; it resumes only when onSetActive runs
            // again.
            _timer.stop();
            Support.handleSAException( e );
            return;
        }
        // A new map is built on each tick and swapped in below, so a statistic that is no longer
        // charted drops out together with its samples.
        Map<String, LinkedList<Double>> samples = new LinkedHashMap<String, LinkedList<Double>>();
        _table.clear();
        for( SAServerStatistic statistic : statistics ) {
            LinkedList<Double> values = _samples.get( statistic.getPropertyName() );
            // Reuses the statistic's existing list so its history continues; a newly charted
            // statistic starts empty.
            values = values != null ? values : new LinkedList<Double>();
            values.addLast( statistic.getNumericValue() );
            // After the 61st sample the list holds 61 values; the oldest is removed, leaving 60.
            if( values.size() > SAMPLE_COUNT ) {
                values.removeFirst();
            }
            samples.put( statistic.getPropertyName(), values );
            _table.addRow( new Object[] {
                new SQLAnyIconTextUserData( new ColorIcon( COLORS[( samples.size() - 1 ) % COLORS.length] ), statistic.getDisplayName(), statistic ),
                statistic.getValue(),
                statistic.getDescription() } );
        }
        // Swapped in only after the table is rebuilt; paintComponent reads this field on the event
        // thread.
        _samples = samples;
        _chart.repaint();
    }

    public void releaseResources()
    {
        // Only stops sampling; the samples and the table are kept.
        _timer.stop();
    }

    public void releaseAllResources()
    {
        releaseResources();
        // Unlike releaseResources, this also drops the samples, destroys the table and detaches
        // the statistic set.
        _samples.clear();
        _table.destroy();
        _statisticSetDC = null;
    }

    /**
     * The table's menu removes the selected statistics, or all of them, from the chart.
     */
    protected void _showPopup( MouseEvent event )
    {
        // Runs on both press and release, but only the platform's popup trigger opens the menu.
        if( !event.isPopupTrigger() ) {
            return;
        }
        List<SAServerStatistic> selected = new ArrayList<SAServerStatistic>();
        for( int row : _table.getSelectedRows() ) {
            // Each row keeps in column 0 the statistic that refresh stored with it.
            selected.add( (SAServerStatistic)_table.getUserDataAt( row, 0 ) );
        }
        JPopupMenu menu = new JPopupMenu();
        JMenuItem remove = new JMenuItem( _stripMnemonic( Support.getString( "SERVERSTAT_CTXT_MENU_REMOVE_FROM_PERFORMANCE_MONITOR" ) ) );
        // Remove needs at least one selected row; Remove All is always enabled.
        remove.setEnabled( !selected.isEmpty() );
        remove.addActionListener( e -> {
            _statisticSetDC.setCharted( selected, false );
            refresh();
        } );
        JMenuItem removeAll = new JMenuItem( _stripMnemonic( Support.getString( "SERVER_CTXT_MENU_REMOVE_ALL_FROM_PERFMON" ) ) );
        removeAll.setToolTipText( Support.getString( "SERVER_CTXT_MHNT_REMOVE_ALL_FROM_PERFMON" ) );
        removeAll.addActionListener( e -> {
            // Empties the collection that getChartedStatistics returns; the refresh that follows
            // then builds an empty map and table.
            _statisticSetDC.getChartedStatistics().clear();
            refresh();
        } );
        menu.add( remove );
        menu.add( removeAll );
        menu.show( event.getComponent(), event.getX(), event.getY() );
    }

    protected static String _stripMnemonic( String text )
    {
        // Drops every ampersand from the resource text, including any that is meant to be shown.
        return text.replace( "&", "" );
    }

    /**
     * The chart: one line a statistic, scaled to its largest value, the newest sample at the right.
     */
    protected class Chart extends JComponent
    {
        protected Chart()
        {
            setPreferredSize( new Dimension( 400, 200 ) );
            setMinimumSize( new Dimension( 100, 120 ) );
        }

        protected void paintComponent( Graphics g )
        {
            Graphics2D g2 = (Graphics2D)g;
            // One less than the size, so the lines at the right and bottom edges fall inside the
            // component.
            int width = getWidth() - 1;
            int height = getHeight() - 1;
            g2.setColor( Color.WHITE );
            g2.fillRect( 0, 0, width, height );
            g2.setColor( Color.LIGHT_GRAY );
            // Five gridlines at quarters of the height; a height of 199 gives y values 0, 49, 99,
            // 149 and 199.
            for( int i = 0; i <= 4; i++ ) {
                g2.drawLine( 0, height * i / 4, width, height * i / 4 );
            }
            g2.setStroke( new BasicStroke( 2 ) );
            int series = 0;
            for( LinkedList<Double> values : _samples.values() ) {
                // Starts at 0, so if every value is 0 or less the scale stays 0 and the line lies
                // flat near the bottom.
                double max = 0;
                for( double value : values ) {
                    max = Math.max( max, value );
                }
                g2.setColor( COLORS[series++ % COLORS.length] );
                int x0 = -1;
                int y0 = -1;
                // Right-aligns the line so the newest sample sits at the right edge: with 10
                // samples, i runs from 50 to 59, and index 59 maps to x = width.
                int i = SAMPLE_COUNT - values.size();
                for( double value : values ) {
                    // With width 399, index 50 gives 399 * 50 / 59 = 338.
                    int x = width * i++ / ( SAMPLE_COUNT - 1 );
                    // Keeps a 2-pixel margin: at height 199 the largest value gives y 2, a value
                    // of 0 gives 197, and half the largest gives 199 - 97 - 2 = 100.
                    int y = height - (int)( max > 0 ? value / max * ( height - 4 ) : 0 ) - 2;
                    // The first point only sets the start, so a series with a single sample draws
                    // nothing.
                    if( x0 >= 0 ) {
                        g2.drawLine( x0, y0, x, y );
                    }
                    x0 = x;
                    y0 = y;
                }
            }
        }
    }

    /**
     * The color of a statistic's line, beside its name in the table.
     */
    protected static class ColorIcon implements Icon
    {
        protected Color _color;

        protected ColorIcon( Color color )
        {
            _color = color;
        }

        public void paintIcon( Component component, Graphics g, int x, int y )
        {
            g.setColor( _color );
            // A 12 by 12 square inset 2 pixels inside the 16 by 16 icon.
            g.fillRect( x + 2, y + 2, 12, 12 );
        }

        public int getIconWidth()
        {
            return 16;
        }

        public int getIconHeight()
        {
            return 16;
        }
    }
}
