// Stand-in for the console library's dialog label; a caption given to the constructor may carry an embedded mnemonic ('&').
package com.sybase.sqlanywhere.util;

import com.sybase.util.SybLabel;

public class SQLAnyLabel extends SybLabel
{
    public SQLAnyLabel()
    {
    }

    public SQLAnyLabel( String caption )
    {
        super( caption );
    }
}
