// Stand-in for the console library's menu entry: a command id with its texts, icon and shortcut.
package com.sybase.sqlanywhere.plugin;

import com.sybase.central.SCMenuItem;

import javax.swing.Icon;
import javax.swing.KeyStroke;

/**
 * A menu entry.  Its text may carry an embedded mnemonic: "&amp;x" marks x, "&amp;&amp;" is a plain "&amp;".
 */
public class SQLAnyMenuItem implements SCMenuItem
{
    private final boolean _separator;
    private final int _style;
    private final int _id;
    private final Icon _icon;
    private final String _text;
    private final String _hint;
    private final KeyStroke _accelerator;
    private boolean _enabled;
    private boolean _selected;

    /** A separator. */
    public SQLAnyMenuItem()
    {
        _separator = true;
        _style = STYLE_NORMAL;
        _id = 0;
        _icon = null;
        _text = null;
        _hint = null;
        _accelerator = null;
    }

    public SQLAnyMenuItem( int id, String text, String hint )
    {
        this( STYLE_NORMAL, id, null, text, hint, null, true );
    }

    public SQLAnyMenuItem( int id, String text, String hint, KeyStroke accelerator )
    {
        this( STYLE_NORMAL, id, null, text, hint, accelerator, true );
    }

    public SQLAnyMenuItem( int id, Icon icon, String text, String hint )
    {
        this( STYLE_NORMAL, id, icon, text, hint, null, true );
    }

    public SQLAnyMenuItem( int id, Icon icon, String text, String hint, KeyStroke accelerator )
    {
        this( STYLE_NORMAL, id, icon, text, hint, accelerator, true );
    }

    public SQLAnyMenuItem( int id, Icon icon, String text, String hint, KeyStroke accelerator, boolean enabled )
    {
        this( STYLE_NORMAL, id, icon, text, hint, accelerator, enabled );
    }

    /** @param style STYLE_NORMAL, STYLE_RADIO or STYLE_CHECK */
    public SQLAnyMenuItem( int style, int id, String text, String hint )
    {
        this( style, id, null, text, hint, null, true );
    }

    public SQLAnyMenuItem( int style, int id, Icon icon, String text, String hint, KeyStroke accelerator, boolean enabled )
    {
        _separator = false;
        _style = style;
        _id = id;
        _icon = icon;
        _text = text;
        _hint = hint;
        _accelerator = accelerator;
        _enabled = enabled;
    }

    public boolean isSeparator()
    {
        return _separator;
    }

    public int getId()
    {
        return _id;
    }

    public int getStyle()
    {
        return _style;
    }

    public Icon getIcon()
    {
        return _icon;
    }

    public String getText()
    {
        return stripMnemonic( _text );
    }

    public char getMnemonic()
    {
        return getMnemonic( _text );
    }

    public String getHint()
    {
        return _hint;
    }

    public KeyStroke getAccelerator()
    {
        return _accelerator;
    }

    public boolean isEnabled()
    {
        return _enabled;
    }

    public void setEnabled( boolean enabled )
    {
        _enabled = enabled;
    }

    public boolean isSelected()
    {
        return _selected;
    }

    public void setSelected( boolean selected )
    {
        _selected = selected;
    }

    /** The text without its mnemonic marker. */
    static String stripMnemonic( String text )
    {
        if( text == null ) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for( int i = 0; i < text.length(); i++ ) {
            char c = text.charAt( i );
            if( c == '&' && i + 1 < text.length() ) {
                c = text.charAt( ++i );
            }
            sb.append( c );
        }
        return sb.toString();
    }

    /** The character marked as the mnemonic, or 0. */
    static char getMnemonic( String text )
    {
        for( int i = 0; text != null && i + 1 < text.length(); i++ ) {
            if( text.charAt( i ) == '&' ) {
                if( text.charAt( i + 1 ) != '&' ) {
                    return text.charAt( i + 1 );
                }
                i++;
            }
        }
        return 0;
    }
}
