// Stand-in for the console's interface of a container: a node of its tree that lists items.
package com.sybase.central;

import java.util.Enumeration;

import javax.swing.JFrame;

public interface SCContainer extends SCItem4
{
    /** Attribute bit: the container may have child containers. */
    int ATTR_HAS_CHILDREN = 1;

    /** Attribute bit: the console expands the container's node as soon as it shows it. */
    int ATTR_EXPAND = 4;

    int getAttributes();

    SCContainer getParentContainer();

    /** Loads the container's items; a second call does nothing. */
    boolean open();

    /** Drops the container's items; the next getItems opens it again. */
    void close();

    /** Marks the container's data out of date; the console then closes and opens it. */
    boolean refreshFolder();

    /** The container's items (opening it first); the ones that are containers are its tree children. */
    SCItem[] getItems();

    /** Ids of the columns that a list of the items shows, in order. */
    int[] getColumnIds();

    String getColumnName( int columnId );

    int getColumnWidth( int columnId );

    boolean isColumnNumeric( int columnId );

    int getSortColumnId();

    /** The details tabs: each an SCDetailsListPanel or an SCDetailsPanel2. */
    Object[] getDetailsPanels( JFrame parent );

    SCTaskList[] getSCTaskLists();

    SCMenu getCreationMenu();

    SCToolBarButton[] getCreationToolBarButtons();

    /** Tells the container of a change in the console; <b>false</b> vetoes it where the change can be refused. */
    boolean onNotify( JFrame parent, int notification, Enumeration selection, int param );

    SCProfile getSCProfile();

    SCSearchOption[] getSCSearchOptions();

    /** Searches the container; returns <b>true</b> once it has reported its hits and completion. */
    boolean search( String term, int[] selectedOptions, String[] contextNames );
}
