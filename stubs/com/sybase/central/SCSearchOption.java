// Stand-in for the console's interface of an option that a person ticks for a search.
package com.sybase.central;

public interface SCSearchOption
{
    int getId();

    String getName();

    boolean isSelected();

    void setSelected( boolean selected );
}
