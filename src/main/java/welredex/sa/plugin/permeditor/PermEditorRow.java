package welredex.sa.plugin.permeditor;

import com.sybase.sqlanywhere.util.MessageText;

import welredex.sa.SAColumn;
import welredex.sa.SADatabase;
import welredex.sa.SAException;
import welredex.sa.SAPermType;
import welredex.sa.SAPermValue;
import welredex.sa.SAPerms;
import welredex.sa.SATable;
import welredex.sa.SAUser;
import welredex.sa.plugin.Support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * One row of a permissions editor: what one grantee holds on one object (or column).  The row
 * edits the grant of the current user; the grants of other users on the same object are shown
 * in its summary and can only be revoked, which takes the permission from every grantor.  A row
 * of a table also keeps the rows of its columns once the column editor has shown them.
 */
public class PermEditorRow
{
    /**
     * What undo restores of a row: its values, its revoked types and those of its column rows.
     */
    static class State
    {
        Map<SAPermType, SAPermValue> _values = new EnumMap<SAPermType, SAPermValue>( SAPermType.class );
        Set<SAPermType> _revokedPermTypes;
        List<State> _columnStates;
    }

    protected SADatabase _database;
    /**
     * The object and grantee of the row, which stay when a save replaces the grant.
     */
    protected String _key;
    /**
     * The current user's grant, a new one when the current user has granted nothing yet.  For
     * objects that allow one grantor only, the one grant whoever made it.
     */
    protected SAPerms _perms;
    protected List<SAPerms> _otherGrantorPerms;
    /**
     * The types to revoke from the grantee, whoever granted them.
     */
    protected Set<SAPermType> _revokedPermTypes = EnumSet.noneOf( SAPermType.class );
    protected List<PermEditorRow> _columnRows;
    /**
     * The column types that the grantee holds on some column of the table, read when the row was
     * made; used until the column rows exist.
     */
    protected Set<SAPermType> _loadedColumnPermTypes = EnumSet.noneOf( SAPermType.class );
    protected Map<SAPermType, SAPermValue> _summaryValues;
    protected Set<SAPermType> _columnPermTypes;
    protected State _initialState;
    /**
     * The values to grant, copied before a save starts; it stands in for the grant when a revoke
     * during the save removed it.
     */
    protected SAPerms _wanted;

    /**
     * Makes the row of the grants of one object to one grantee.
     *
     * @param grants the grants, one for each grantor (at least one)
     */
    static PermEditorRow create( SADatabase database, List<SAPerms> grants )
    {
        SAPerms own = null;
        List<SAPerms> others = new ArrayList<SAPerms>();
        for( SAPerms perms : grants ) {
            if( own == null && ( !perms.supportsMultipleGrantors() || perms.isGrantorCurrentUser() ) ) {
                own = perms;
            } else {
                others.add( perms );
            }
        }
        if( own == null ) {
            own = new SAPerms( grants.get( 0 ), SAPermValue.NONE );
        }
        return new PermEditorRow( database, own, others );
    }

    PermEditorRow( SADatabase database, SAPerms perms, List<SAPerms> otherGrantorPerms )
    {
        _database = database;
        _key = _getKey( perms );
        _perms = perms;
        _otherGrantorPerms = otherGrantorPerms;
        _initialState = _getState();
    }

    public SAPerms getPerms()
    {
        return _perms;
    }

    /**
     * Returns the names of the users who grant something in this row, or <b>null</b> for objects
     * without grantors.
     */
    public String getDisplayGrantorNamesList()
    {
        if( !_perms.hasGrantor() ) {
            return null;
        }
        Set<String> names = new TreeSet<String>( String.CASE_INSENSITIVE_ORDER );
        if( _perms.hasPerms() ) {
            names.add( _perms.getGrantorName() );
        }
        for( SAPerms perms : _otherGrantorPerms ) {
            for( SAPermType permType : perms.getSupportedPermTypes() ) {
                if( perms.getPermValue( permType ) != SAPermValue.NONE && !_revokedPermTypes.contains( permType ) ) {
                    names.add( perms.getGrantorName() );
                }
            }
        }
        return String.join( ", ", names );
    }

    /**
     * Returns the strongest value of the type among the grantors, as it will be once saved.
     */
    public SAPermValue getPermSummaryValue( SAPermType permType )
    {
        if( _summaryValues == null ) {
            _updateSummaryValues();
        }
        return _summaryValues.get( permType );
    }

    /**
     * Sets the value of a type in the current user's grant.  Setting NONE on a type that the
     * database holds revokes it from the grantee.
     *
     * @param updateColumnRows whether a revoke on a table also revokes the type on its columns
     * @param updateSummaryValues whether to work out the summary again
     * @return whether anything changed
     */
    public boolean updatePermValue( SAPermType permType, SAPermValue permValue, boolean updateColumnRows,
                                    boolean updateSummaryValues )
    {
        boolean isChanged = false;
        if( _perms.getPermValue( permType ) != permValue ) {
            _perms.setPermValue( permType, permValue );
            isChanged = true;
        }
        if( permValue != SAPermValue.NONE ) {
            isChanged |= _revokedPermTypes.remove( permType );
        } else if( _isGrantedInDatabase( permType ) ) {
            isChanged |= _revokedPermTypes.add( permType );
        }
        if( isChanged && updateColumnRows && permValue == SAPermValue.NONE && _columnRows != null
                && SAPerms.ObjectType.COLUMN.supportsPermType( permType ) ) {
            for( PermEditorRow columnRow : _columnRows ) {
                columnRow.updatePermValue( permType, SAPermValue.NONE, false, true );
            }
        }
        if( isChanged && updateSummaryValues ) {
            _updateSummaryValues();
        }
        return isChanged;
    }

    /**
     * Returns whether the table's grantee holds the type on a column of the table.
     */
    boolean hasColumnPerms( SAPermType permType )
    {
        if( _columnPermTypes == null ) {
            _updateSummaryValues();
        }
        return _columnPermTypes.contains( permType );
    }

    boolean isModified()
    {
        if( _perms.isModified() || !_revokedPermTypes.isEmpty() ) {
            return true;
        }
        if( _columnRows != null ) {
            for( PermEditorRow columnRow : _columnRows ) {
                if( columnRow.isModified() ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns whether the value of the type differs from what the database holds.
     */
    boolean isModified( SAPermType permType )
    {
        SAPermValue cached = !_perms.isCached( permType ) ? SAPermValue.NONE
                           : _perms.isCachedGrantWithGrantOption( permType ) ? SAPermValue.GRANT_WITH_GRANT_OPTION
                           : SAPermValue.GRANT;
        return _perms.getPermValue( permType ) != cached || _revokedPermTypes.contains( permType );
    }

    /**
     * Works out the summary values and the column types held from the grants and column rows.
     */
    void _updateSummaryValues()
    {
        Map<SAPermType, SAPermValue> summaryValues = new EnumMap<SAPermType, SAPermValue>( SAPermType.class );
        for( SAPermType permType : _perms.getSupportedPermTypes() ) {
            SAPermValue value = _perms.getPermValue( permType );
            if( !_revokedPermTypes.contains( permType ) ) {
                for( SAPerms perms : _otherGrantorPerms ) {
                    if( perms.getPermValue( permType ).compareTo( value ) > 0 ) {
                        value = perms.getPermValue( permType );
                    }
                }
            }
            summaryValues.put( permType, value );
        }
        Set<SAPermType> columnPermTypes = EnumSet.noneOf( SAPermType.class );
        if( _columnRows != null ) {
            for( PermEditorRow columnRow : _columnRows ) {
                for( SAPermType permType : SAPerms.ObjectType.COLUMN.getSupportedPermTypes() ) {
                    if( columnRow.getPermSummaryValue( permType ) != SAPermValue.NONE ) {
                        columnPermTypes.add( permType );
                    }
                }
            }
        } else {
            columnPermTypes.addAll( _loadedColumnPermTypes );
            columnPermTypes.removeAll( _revokedPermTypes );
        }
        _summaryValues = summaryValues;
        _columnPermTypes = columnPermTypes;
    }

    /**
     * Notes which column types the grantee holds on the columns of this row's table.
     *
     * @param columnPerms the database's column permissions
     */
    void _loadColumnPermTypes( Set<SAPerms> columnPerms )
    {
        for( SAPerms perms : columnPerms ) {
            if( perms.getColumnTableId().equals( _perms.getObjectId() ) && perms.getGranteeId() == _perms.getGranteeId() ) {
                for( SAPermType permType : perms.getSupportedPermTypes() ) {
                    if( perms.getPermValue( permType ) != SAPermValue.NONE ) {
                        _loadedColumnPermTypes.add( permType );
                    }
                }
            }
        }
        _summaryValues = null;
    }

    /**
     * Returns the rows of the columns of this row's table, one for each column, making them the
     * first time.  Types revoked on the table are revoked on the new column rows too.
     */
    List<PermEditorRow> _getColumnRows( SATable table, List<SAColumn> columns, SAUser user )
        throws SAException
    {
        if( _columnRows == null ) {
            Set<SAPerms> columnPerms = _database.getColumnPermSet().getObjects();
            List<PermEditorRow> columnRows = new ArrayList<PermEditorRow>();
            for( SAColumn column : columns ) {
                List<SAPerms> grants = new ArrayList<SAPerms>();
                for( SAPerms perms : columnPerms ) {
                    if( perms.getObjectId().equals( column.getObjectId() ) && perms.getGranteeId() == user.getUserId() ) {
                        grants.add( perms );
                    }
                }
                PermEditorRow columnRow = grants.isEmpty()
                    ? new PermEditorRow( _database, new SAPerms( column, user ), Collections.<SAPerms>emptyList() )
                    : create( _database, grants );
                for( SAPermType permType : _revokedPermTypes ) {
                    if( SAPerms.ObjectType.COLUMN.supportsPermType( permType ) ) {
                        columnRow.updatePermValue( permType, SAPermValue.NONE, false, true );
                    }
                }
                columnRows.add( columnRow );
            }
            _columnRows = columnRows;
            _updateSummaryValues();
        }
        return _columnRows;
    }

    /**
     * Copies the values to grant before a save issues any statement.
     */
    void _prepareSave()
    {
        _wanted = new SAPerms( _perms, null );
        if( _columnRows != null ) {
            for( PermEditorRow columnRow : _columnRows ) {
                columnRow._prepareSave();
            }
        }
    }

    /**
     * Adds a message, naming the grantees, for each revoke or removed grant option of the row
     * (and of its column rows) that takes the permission from users the grantee granted it to.
     *
     * @param isDeleted whether the row is deleted, which revokes all its permissions
     */
    void _addCascadeMessages( List<String> messages, boolean isDeleted )
        throws SAException
    {
        if( _perms.hasGrantor() && isDeleted ) {
            _addCascadeMessage( messages, _revokedPermTypes, "PERMEDIT_INFO_CASCADING_PERM_REVOKED_ALL",
                                _perms.getDisplayObjectName(), _perms.getGranteeName() );
        } else if( _perms.hasGrantor() ) {
            for( SAPermType permType : _perms.getSupportedPermTypes() ) {
                String key = _revokedPermTypes.contains( permType ) ? "PERMEDIT_INFO_CASCADING_PERM_REVOKED"
                           : _perms.getPermValue( permType ) == SAPermValue.GRANT && _perms.isReduced( permType )
                           ? "PERMEDIT_INFO_CASCADING_PERM_REDUCED" : null;
                if( key != null ) {
                    _addCascadeMessage( messages, EnumSet.of( permType ), key, permType.getLocalizedName(),
                                        _perms.getDisplayObjectName(), _perms.getGranteeName() );
                }
            }
        }
        if( _columnRows != null ) {
            for( PermEditorRow columnRow : _columnRows ) {
                columnRow._addCascadeMessages( messages, false );
            }
        }
    }

    /**
     * Adds the message of the key when a revoke of the types takes them from other grantees,
     * whose names follow the given arguments.
     */
    protected void _addCascadeMessage( List<String> messages, Set<SAPermType> permTypes, String key, Object... arguments )
        throws SAException
    {
        Set<String> names = new TreeSet<String>( String.CASE_INSENSITIVE_ORDER );
        names.addAll( _perms.getCascadingGranteeNames( permTypes ) );
        if( !names.isEmpty() ) {
            Object[] values = Arrays.copyOf( arguments, arguments.length + 1 );
            values[arguments.length] = String.join( ", ", names );
            messages.add( MessageText.format( Support.getString( key ), values ) );
        }
    }

    /**
     * Writes the row to the database: first the revokes (from every grantor), then the grants of
     * the current user.  Column rows are saved after their table's revokes, and a new table grant
     * after them, so that it stays with column permissions alone.
     */
    void _save()
        throws SAException
    {
        SAPerms perms = _perms.isDestroyed() ? _wanted : _perms;
        Set<SAPermType> revokedPermTypes = EnumSet.noneOf( SAPermType.class );
        for( SAPermType permType : _revokedPermTypes ) {
            if( ( perms.isLoaded() && perms.isCached( permType ) ) || _isCachedByOtherGrantor( permType )
                    || _loadedColumnPermTypes.contains( permType ) ) {
                revokedPermTypes.add( permType );
            }
        }
        boolean isGranted = false;
        if( perms.isLoaded() ) {
            if( !revokedPermTypes.isEmpty() || _isReduced( perms ) ) {
                perms.modifyDoRevoke( revokedPermTypes );
            }
            if( !perms.isDestroyed() ) {
                perms.modifyDoGrant();
                isGranted = true;
            } else {
                perms = _wanted;
            }
        } else if( !revokedPermTypes.isEmpty() ) {
            perms.modifyDoRevoke( revokedPermTypes );
        }
        if( _columnRows != null ) {
            for( PermEditorRow columnRow : _columnRows ) {
                columnRow._save();
            }
        }
        if( !isGranted && ( perms.hasPerms() || _columnRows != null ) ) {
            perms.create();
        }
    }

    /**
     * Drops the edits of the row's grant and of its column rows.
     */
    void _revert()
    {
        if( _perms.isLoaded() ) {
            _perms.revert();
        }
        if( _columnRows != null ) {
            for( PermEditorRow columnRow : _columnRows ) {
                columnRow._revert();
            }
        }
    }

    State _getState()
    {
        State state = new State();
        for( SAPermType permType : _perms.getSupportedPermTypes() ) {
            state._values.put( permType, _perms.getPermValue( permType ) );
        }
        state._revokedPermTypes = EnumSet.copyOf( _revokedPermTypes );
        if( _columnRows != null ) {
            state._columnStates = new ArrayList<State>();
            for( PermEditorRow columnRow : _columnRows ) {
                state._columnStates.add( columnRow._getState() );
            }
        }
        return state;
    }

    /**
     * Restores a state; column rows made after it go back to how they were made.
     */
    void _setState( State state )
    {
        for( Map.Entry<SAPermType, SAPermValue> value : state._values.entrySet() ) {
            _perms.setPermValue( value.getKey(), value.getValue() );
        }
        _revokedPermTypes = EnumSet.copyOf( state._revokedPermTypes );
        if( _columnRows != null ) {
            for( int i = 0; i < _columnRows.size(); i++ ) {
                PermEditorRow columnRow = _columnRows.get( i );
                columnRow._setState( state._columnStates != null ? state._columnStates.get( i ) : columnRow._initialState );
            }
        }
        _updateSummaryValues();
    }

    /**
     * Returns whether the database holds the type for the grantee, from any grantor; for a table
     * also on one of its columns, which a revoke on the table takes too.
     */
    /**
     * Returns the key of the object and grantee of a grant, the same for every grantor.
     */
    static String _getKey( SAPerms perms )
    {
        return String.valueOf( perms.getObjectId() ) + ':' + perms.getGranteeId();
    }

    protected boolean _isGrantedInDatabase( SAPermType permType )
    {
        return ( _perms.isLoaded() && _perms.isCached( permType ) ) || _isCachedByOtherGrantor( permType )
            || _loadedColumnPermTypes.contains( permType );
    }

    protected boolean _isCachedByOtherGrantor( SAPermType permType )
    {
        for( SAPerms perms : _otherGrantorPerms ) {
            if( !perms.isDestroyed() && perms.isCached( permType ) ) {
                return true;
            }
        }
        return false;
    }

    protected static boolean _isReduced( SAPerms perms )
    {
        for( SAPermType permType : perms.getSupportedPermTypes() ) {
            if( perms.isReduced( permType ) ) {
                return true;
            }
        }
        return false;
    }
}
