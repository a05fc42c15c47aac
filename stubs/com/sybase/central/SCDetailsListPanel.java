// Stand-in for the console's details tab that lists a container's items under their headings.
package com.sybase.central;

public class SCDetailsListPanel
{
    private final String _name;
    private final SCContainer _container;

    /**
     * @param container the container whose items are listed, or <b>null</b> for the selected tree container
     */
    public SCDetailsListPanel( String name, SCContainer container )
    {
        _name = name;
        _container = container;
    }

    public String getPanelName()
    {
        return _name;
    }

    public SCContainer getContainer()
    {
        return _container;
    }
}
