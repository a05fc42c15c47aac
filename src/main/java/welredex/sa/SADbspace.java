package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import javax.swing.Icon;

/**
 * Represents a dbspace.
 */
public class SADbspace extends SAObject<SADbspace>
{
    /**
     * These names are matched case-insensitively when loading, so "SYSTEM" and "System" both count
     * as the system dbspace.
     */
    public static final String DBSPACE_SYSTEM = "system";
    public static final String DBSPACE_TEMPORARY = "temporary";
    
    /**
     * The SQL keyword is appended verbatim after the amount in ALTER DBSPACE ... ADD; the
     * localized name is for display only and is resolved once, when the enum is initialized.
     */
    public enum PreallocationUnits {
        PAGES(
            SAUtils.getLocalizedString("DBSPACE_PREALLOC_UNITS_PAGES"),
            "PAGES"),
        BYTES(
            SAUtils.getLocalizedString("DBSPACE_PREALLOC_UNITS_BYTES"),
            "BYTES"),
        KILOBYTES(
            SAUtils.getLocalizedString("DBSPACE_PREALLOC_UNITS_KILOBYTES"),
            "KB"),
        MEGABYTES(
            SAUtils.getLocalizedString("DBSPACE_PREALLOC_UNITS_MEGABYTES"),
            "MB"),
        GIGABYTES(
            SAUtils.getLocalizedString("DBSPACE_PREALLOC_UNITS_GIGABYTES"),
            "GB"),
        TERABYTES(
            SAUtils.getLocalizedString("DBSPACE_PREALLOC_UNITS_TERABYTES"),
            "TB");
        
        protected String _localizedName;
        protected String _sqlKeyword;
        
        PreallocationUnits(String localizedName, String sqlKeyword) {
            _localizedName = localizedName;
            _sqlKeyword = sqlKeyword;
        }
        
        public String getLocalizedName() {
            return _localizedName;
        }
        
        public String getSQLKeyword() {
            return _sqlKeyword;
        }
    }
    
    /**
     * If loaded, the ID that identifies the dbspace.
     */
    protected short _dbspaceId;
    
    /**
     * The name of the dbspace.
     */
    protected String _name;

    /**
     * Whether the dbspace is the "system" system dbspace.
     */
    protected boolean _isSystem;

    /**
     * Whether the dbspace is the "temporary" system dbspace.
     */
    protected boolean _isTemporary;

    /**
     * The name of the OS file that defines the dbspace.
     */
    protected String _fileName;
    
    /**
     * The size, in DB pages, of the dbspace, if loaded. This includes all
     * pages reserved as free pages in the dbspace.
     */
    protected int _pageCount;

    /**
     * The number of the dbspace's pages that are currently empty (free).
     */
    protected int _freePageCount;
    
    /**
     * A cache of the name of the OS file that defines the dbspace used
     * to determine whether a dbspace's file name has changed and needs
     * to be modified on the database. 
     */
    protected String _fileNameCache;

    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Constructors                                                         */
    /*                                                                      */
    /*----------------------------------------------------------------------*/

    /**
     * Creates a new (not loaded) dbspace.
     * 
     * @param database the database to which the dbspace belongs.
     */
    public SADbspace(SADatabase database)
    {
        super(database);
    }

    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Methods that implement Destroyable                                   */
    /*                                                                      */
    /*----------------------------------------------------------------------*/

    /**
     * Performs work required to destroy the dbspace.  This includes
     * setting its fields to null.
     */
    public void destroy()
    {
        // Don't do anything if we're already destroyed
        if ( _isDestroyed ) {
            // destroy is idempotent; the fields are cleared before super.destroy() so a second
            // call returns early here.
            return;
        }

        _name = null;
        _fileName = null;
        _fileNameCache = null;

        super.destroy();
    }

    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Accessors for all fields                                             */
    /*                                                                      */
    /*----------------------------------------------------------------------*/
    
    /**
     * Returns the ID of the dbspace.
     *
     * @return the ID of the dbspace.
     */
    public short getDbspaceId()
    {
        // An unloaded dbspace still holds the default id 0, which is not a real id, so it is
        // refused rather than returned.
        if ( !_isLoaded ) {
            throw new UnsupportedOperationException(
                "Can't obtain a new dbspace's dbspace id");
        }
        return _dbspaceId;
    }
    
    /**
     * Returns the name of the dbspace.
     *
     * @return the name of the dbspace
     */
    public String getName()
    {
        return _name;
    }

    /**
     * Sets the name of the dbspace.  Only permitted on a new dbspace.
     *
     * @param name the new name for the dbspace
     */
    public void setName(String name)
    {
        // Only a new dbspace can be named; modify() never renames the dbspace itself, only its
        // file.
        if ( _isLoaded ) {
            throw new UnsupportedOperationException(
                "Can't modify an existing dbspace's name");
        }
        _name = name;
    }

    /**
     * Returns whether the dbspace is the "system" system dbspace.
     *
     * @return <b>true</b> if the dbspace is the "system" system dbspace,
     *      <b>false</b> otherwise
     */
    public boolean isSystem()
    {
        return _isSystem;
    }
    
    /**
     * Returns whether the dbspace is the "temporary" system dbspace.
     *
     * @return <b>true</b> if the dbspace is the "temporary" system dbspace,
     *      <b>false</b> otherwise
     */
    public boolean isTemporary()
    {
        return _isTemporary;
    }

    /**
     * Returns the file that the dbspace is implemented by.
     *
     * @return the file that the dbspace is implemented by
     */
    public String getFileName()
    {
        return _fileName;
    }

    /**
     * Sets the file that the dbspace is implemented by.
     * @param newFileName the new filename
     */
    public void setFileName(String newFileName)
    {
        // Allowed at any time; on a loaded dbspace the change takes effect only through modify(),
        // which compares it with _fileNameCache, and revert() undoes it.
        _fileName = newFileName;
    }

    /**
     * Returns the total number of pages allocated for the dbspace.  This
     * number includes "free" pages.
     *
     * @return the total number of pages allocated for the dbspace
     */
    public int getPageCount()
    {
        return _pageCount;
    }

    /**
     * Returns the total number of pages that are currently marked as free
     * in the dbspace.
     *
     * @return the total number of pages that are currently marked as free
     *      in the dbspace
     */
    public int getFreePageCount()
    {
        return _freePageCount;
    }
    
    /**
     * Pre-allocates space for the dbspace on the database.
     * 
     * @param size the number of units to pre-allocate
     */
    public void preallocateSpace(int size, PreallocationUnits units)
        throws SAException
    {
        // This runs at once rather than waiting for modify(), and reloads the page counts
        // afterwards.
        _executeAlterDbspaceAddSpace(size, units);
    }

    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Methods that implement DatabaseObject (others are in SAObject)       */
    /*                                                                      */
    /*----------------------------------------------------------------------*/

    public void load(boolean forceLoad)
        throws SAException
    {
        // Remember the old database values
        boolean oldIsLoaded = _isLoaded;

        // The query and the set are fetched before unloading.
        SAQuery query = _database.createQuery();
        SADbspaceSet dbspaceSet = _database.getDbspaceSet();

        // If forcing a load, unload
        if ( forceLoad && oldIsLoaded ) {
            // unload() only clears _isLoaded, so _name is still available for the lookup below.
            unload();
        }

        // Load dbspace
        try {
            // The lookup is by name, so a dbspace renamed elsewhere is reported as deleted.
            query.open(SADbspaceSet.getQuerySQL(_database, _name));

            // If query didn't return results, the dbspace was deleted
            // behind our back
            if ( query.next() ) {
                // _isLoaded becomes true only here; with no row it stays false after a forced
                // unload.
                load(query);
            }
        } catch ( SAException e ) {
            e.setLocalizedMessage(MessageText.format(
                SAUtils.getLocalizedString("DBSPACE_ERRM_LOAD_FAILED"),
                new Object[] { getDisplayName() }));
            throw e;
        } finally {
            // The query is closed on every path, including when the load fails.
            query.close();
        }

        // Set notifications follow the state change: added on a first load, changed on a reload,
        // removed if the dbspace vanished.
        if ( _isLoaded ) {
            if ( oldIsLoaded ) {
                dbspaceSet.objectChanged(this);
            } else {
                dbspaceSet.objectAdded(this);
            }
        // We're not currently loaded
        } else {
            if ( oldIsLoaded ) {
                dbspaceSet.objectRemoved(this);
            }
            
            // This also throws for a dbspace that was never loaded and is not found, with no set
            // notification in that case.
            throw new SAException(MessageText.format(
                SAUtils.getLocalizedString("DBSPACE_ERRM_WAS_DELETED"),
                new Object[] { getDisplayName() }));
        }
    }

    public void load(SAQuery query)
        throws SAException
    {
        // The column positions must match the select list of the SADbspaceSet query.
        _dbspaceId = query.getShort(1);
        _name = query.getString(2);
        // For the system dbspaces, the file name is taken from the
        // database instead of the query
        String fileName = query.getString(3);
        _pageCount = query.getInt(4);
        _freePageCount = query.getInt(5);
        
        // Both flags are recomputed on every load from the name just read.
        _isSystem = _name.equalsIgnoreCase(DBSPACE_SYSTEM);
        _isTemporary = _name.equalsIgnoreCase(DBSPACE_TEMPORARY);

        // System dbspace
        if ( _isSystem ) {
            _fileName = _database.getFileName();
        // Temporary dbspace
        } else if ( _isTemporary ) {
            _fileName = _database.getTempFileName();
        // Normal dbspace
        } else {
            _fileName = fileName;
        }

        // The cache is set after the file name is resolved, so a freshly loaded dbspace compares
        // as unmodified in modify().
        _isLoaded = true;

        _fileNameCache = _fileName; 
    }

    public void unload()
        throws SAException
    {
        // Mark as unloaded
        _isLoaded = false;
    }
    
    public void create()
        throws SAException
    {
        // Basically we just execute the required SQL statement and reload
        _executeCreateDbspace();
        // If the reload finds no row it throws, and the default permissions below are not granted.
        load(false);
        // Then grant default permissions
        _database.getDbspacePermSet()._addPublicForDbspace(_name);
    }
    
    public boolean modify()
        throws SAException
    {
        // An unchanged file name means no SQL is issued and no reload happens.
        if ( !(_executeAlterDbspaceRename()) ) {
            return false;
        }

        // Reload
        load(false);
        
        return true;
    }
    
    public void revert()
    {
        // Only the file name is restorable; the name cannot change after load and the counts come
        // only from the database.
        _fileName = _fileNameCache;
    }

    public void delete()
        throws SAException
    {
        // Execute drop statement
        _executeDropDbspace();
        
        // Notify the set the dbspace has been removed
        _database.getDbspaceSet().objectRemoved(this);
        
        // Remove all strong references to this dbspace of any type
        unload();
        // unload() comes before destroy(), which clears _name and so breaks any later load by
        // name.
        destroy();
    }
    
    public SADbspace duplicate()
        throws SAException
    {
        throw new UnsupportedOperationException(
            "Can't duplicate a dbspace");
    }

    public Icon getIcon(boolean expanded)
    {
        return SAUtils.getIcon("dbspace", expanded);
    }

    public String getDisplayName()
    {
        return _name;
    }

    public String getDisplayType()
    {
        return SAUtils.getLocalizedString("DBSPACE_TYPE_DBSPACE");
    }

    public Object getKey()
    {
        // An unloaded dbspace has the key 0, because the id is set only by load(SAQuery).
        return _dbspaceId;
    }

    /**
     * Generates the SQL script for creating this object.
     *
     * @return the SQL script
     */
    public String getScript()
        throws SAException
    {
        // For a set of non-loaded objects, we can't get a real script unless
        // you've got one stored off somewhere, so just return that stored
        // script if possible
        if ( _isLoaded || _database != null ) {
            // The script is rebuilt from the current name and file name each time.
            _script = SQLAnyUtils.buildScript(
                new String[] { _getCreateDbspaceStatement() });
        }

        return _script;
    }
    
    /*----------------------------------------------------------------------*/
    /*                                                                      */
    /* Package-protected and protected methods                              */
    /*                                                                      */
    /*----------------------------------------------------------------------*/

    /**
     * Issues the SQL statement required to create this object on the
     * database.
     */
    protected void _executeCreateDbspace()
        throws SAException
    {
        try {
            _database.execute(_getCreateDbspaceStatement());
        } catch ( SAException e ) {
            e.setLocalizedMessage(MessageText.format(
                SAUtils.getLocalizedString("DBSPACE_ERRM_CREATE_FAILED"),
                new Object[] { getDisplayName() }));
            throw e;
        }
    }

    /**
     * Returns the SQL statement required to create this dbspace.
     * @return the SQL statement required to create this dbspace
     */
    protected String _getCreateDbspaceStatement()
    {
        StringBuilder sqlBuffer = new StringBuilder(128);
        sqlBuffer.append("CREATE DBSPACE ");
        sqlBuffer.append(_database.quoteIdentifier(_name));
        sqlBuffer.append(" AS ");
        // For name d1 and file d1.db this produces CREATE DBSPACE followed by the quoted d1, AS
        // and the quoted string d1.db.
        sqlBuffer.append(_database.quoteString(_fileName));

        return sqlBuffer.toString();
    }
    
    /**
     * Issues the SQL statement required to rename this object on the
     * database.
     *
     * @return <b>true</b> if modified, <b>false</b> otherwise
     */
    protected boolean _executeAlterDbspaceRename()
        throws SAException
    {
        if ( SQLAnyUtils.equals(_fileName, _fileNameCache) ) {
            return false;
        }

        StringBuilder sqlBuffer = new StringBuilder(128);
        sqlBuffer.append("ALTER DBSPACE ");
        sqlBuffer.append(_database.quoteIdentifier(_name));
        sqlBuffer.append(" RENAME ");
        sqlBuffer.append(_database.quoteString(_fileName));
        
        try {
            _database.execute(sqlBuffer.toString());
        } catch ( SAException e ) {
            e.setLocalizedMessage(MessageText.format(
                SAUtils.getLocalizedString("DBSPACE_ERRM_RENAME_FAILED"),
                new Object[] { getDisplayName() }));
            throw e;
        }

        // The cache is updated only after the statement succeeds, so a failed rename still reads
        // as modified and can be retried.
        _fileNameCache = _fileName;

        return true;
    }
    
    /**
     * Executes the "ALTER DBSPACE x ADD y units" statement.
     */
    public void _executeAlterDbspaceAddSpace(int amount,
                                             PreallocationUnits units)
        throws SAException
    {
        StringBuilder sqlBuffer = new StringBuilder(128);
        sqlBuffer.append("ALTER DBSPACE ");
        sqlBuffer.append(_database.quoteIdentifier(_name));
        sqlBuffer.append(" ADD ");
        sqlBuffer.append(String.valueOf(amount));
        sqlBuffer.append(' ');
        // For amount 10 and MEGABYTES the statement ends in "ADD 10 MB".
        sqlBuffer.append(units.getSQLKeyword());
        
        try {
            _database.execute(sqlBuffer.toString());
        } catch ( SAException e ) {
            e.setLocalizedMessage(MessageText.format(
                SAUtils.getLocalizedString("DBSPACE_ERRM_PREALLOC_FAILED"),
                new Object[] { getDisplayName() }));
            throw e;
        }

        // Reload to get current page and free page counts
        load(false);
    }

    /**
     * Issues the SQL statement required to drop the dbspace on the database.
     */
    protected void _executeDropDbspace()
        throws SAException
    {
        StringBuilder sqlBuffer = new StringBuilder(128);
        sqlBuffer.append("DROP DBSPACE ");
        sqlBuffer.append(_database.quoteIdentifier(_name));

        try {
            _database.execute(sqlBuffer.toString());
        } catch ( SAException e ) {
            e.setLocalizedMessage(MessageText.format(
                SAUtils.getLocalizedString("DBSPACE_ERRM_DELETE_FAILED"),
                new Object[] { getDisplayName() }));
            throw e;
        }
        
        // If successful, notify the permission set of the removal
        _database.getDbspacePermSet()._removeAllForDbspace(_dbspaceId);
    }
}
