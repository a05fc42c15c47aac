// Stand-in for the console library's dialog helpers (here: emptying a container before it is dropped).
package com.sybase.util;

import java.awt.Component;
import java.awt.Container;

public class DialogUtils
{
    /** Removes every component from the container and, in turn, from the containers inside it. */
    public static void removeComponents( Container container )
    {
        for( Component component : container.getComponents() ) {
            if( component instanceof Container ) {
                removeComponents( (Container)component );
            }
        }
        container.removeAll();
    }
}
