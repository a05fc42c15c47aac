// Stand-in for the console library's image helpers (here: the "new" badge drawn over a creation icon).
package com.sybase.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class ImageUtils
{
    /** A copy of the icon, the same size, with a small yellow star in its top left corner. */
    public static ImageIcon addNewOverlay( Icon icon )
    {
        int width = Math.max( icon.getIconWidth(), 1 );
        int height = Math.max( icon.getIconHeight(), 1 );
        BufferedImage image = new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
        Graphics2D g = image.createGraphics();
        try {
            g.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
            icon.paintIcon( null, g, 0, 0 );
            int size = Math.max( Math.min( width, height ) / 2, 3 );
            double r = size / 2.0;
            int[] xs = new int[10];
            int[] ys = new int[10];
            for( int i = 0; i < 10; i++ ) {
                double radius = i % 2 == 0 ? r : r / 2.5;
                double angle = Math.PI * i / 5 - Math.PI / 2;
                xs[i] = (int)Math.round( r + radius * Math.cos( angle ) );
                ys[i] = (int)Math.round( r + radius * Math.sin( angle ) );
            }
            g.setColor( new Color( 255, 210, 0 ) );
            g.fillPolygon( xs, ys, 10 );
            g.setColor( new Color( 160, 110, 0 ) );
            g.drawPolygon( xs, ys, 10 );
        } finally {
            g.dispose();
        }
        return new ImageIcon( image );
    }
}
