/*
 * Models one grant of permissions to one grantee on one database object, which is a table, column,
 * view, procedure, sequence or dbspace, and turns edits to it into GRANT and REVOKE statements.
 * The nested ObjectType enum holds everything that differs per kind of object: which permission
 * types apply, whether there is an owner or grantor, how a query row is read, how keys and names
 * are built, and which object set holds the rows. Each instance keeps two maps: _permMap holds the
 * values being edited and _permMapCache the values last read from or written to the database. load
 * fills both maps; create, modifyDoGrant, modifyDoRevoke and delete issue SQL from the difference
 * between them, then update the cache and notify the object set. For kinds that allow several
 * grantors, a revoke is mirrored in memory onto column permissions, onto other grantors' rows and,
 * recursively, onto users who received the permission through the grant option.
 */
package welredex.sa;

import com.sybase.sqlanywhere.util.MessageText;
import com.sybase.sqlanywhere.util.SQLAnyUtils;

import java.math.BigDecimal;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;

public class SAPerms extends SAObject<SAPerms> {

	/**
	 * Each constant passes its per-kind data to the constructor and implements the abstract hooks
	 * declared after the constant list, so SAPerms calls those hooks instead of switching on the
	 * kind.
	 */
	public enum ObjectType {
		/**
		 * EnumSet.range takes every SAPermType constant declared from SELECT through REFERENCES,
		 * so its contents follow that enum's declaration order; load below fills six types. Table
		 * rows have an owner and a grantor, may come from several grantors, and are revoked
		 * wholesale with the ALL keyword.
		 */
		TABLE( EnumSet.range(SAPermType.SELECT, SAPermType.REFERENCES),
				true, true, true, null, "ALL",
				SAUtils.getLocalizedString( "PERM_OBJECT_TYPE_TABLEPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_LOAD_FAILED_TABLEPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_CREATE_FAILED_TABLEPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_MODIFY_FAILED_TABLEPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_DELETE_FAILED_TABLEPERM" ) ) {
			//-------------------------------------------------------------------------

			@Override public Icon getObjectIcon( final SADatabase database, final Object objectId, final Long ignored ) throws SAException {
				// Table object ids are Longs, as set by the TABLE load and by the table
				// constructor; the hint argument plays no part for this kind.
				final SATable table = database.getTableSet().getTable( (Long) objectId );

				return table.getIcon();
			}

			@Override
			public String getDisplayName( final SAPerms perms ) {
				// Shape is the owner-qualified table name, then ':' and the grantee, then '<-' and
				// the grantor, so rows for the same table and grantee from different grantors get
				// distinct names.
				return SQLAnyUtils.buildNameWithOwner( perms._objectName, perms._objectOwner ) + ':' + perms._granteeName + "<-" + perms._grantorName;
			}

			@Override
			public String getDisplayObjectName( final SAPerms perms ) {
				return SQLAnyUtils.buildNameWithOwner( perms._objectName, perms._objectOwner );
			}

			@Override
			public Object getKey( final SAPerms perms ) {
				// Joins object, grantee and grantor ids with ':'; for example table 12, grantee
				// 105 and grantor 1 give "12:105:1". The grantor is part of the key because one
				// table can hold a row per grantor, and an unset Long id prints as "null" while an
				// unset grantee id prints as 0.
				return String.valueOf( perms._objectId ) + ':' + String.valueOf( perms._granteeId ) + ':' + String.valueOf( perms._grantorId );
			}

			@Override
			public String getQuerySQL( final SAPerms perms ) {
				return SATablePermSet.getQuerySQL( perms._database, perms._objectName, perms._objectOwner, perms._granteeName, perms._grantorName );
			}

			@Override
			public SATablePermSet getObjectSet( final SADatabase database ) {
				return database.getTablePermSet();
			}

			@Override
			public void load( final SAQuery query, final SAPerms perms ) throws SAException {
				// Reads by position, so columns 1 to 14 must follow the column order of the query
				// that produced the row.
				perms._objectId         = query.getLong( 1 );
				perms._objectOwnerId    = query.getLong( 2 );
				perms._objectName       = query.getString( 3 );
				perms._objectOwner      = query.getString( 4 );
				perms._granteeId        = query.getLong( 5 );
				perms._granteeName      = query.getString( 6 );
				perms._grantorId        = query.getLong( 7 );
				perms._grantorName      = query.getString( 8 );

				// A plain name comparison with the connection's current user, made once per load;
				// this flag decides whether modifyDoGrant, modifyDoRevoke and delete may run on
				// the row.
				perms._isGrantorCurrentUser = perms._grantorName.equals( perms.getDatabase().getCurrentUser() );

				// Each text column is decoded into an SAPermValue and stored in the edit map only;
				// load(SAQuery) copies the whole map into the cache afterwards.
				perms._permMap.put( SAPermType.SELECT,      SAPermValue._decode( query.getString( 9 ) ) );
				perms._permMap.put( SAPermType.INSERT,      SAPermValue._decode( query.getString( 10 ) ) );
				perms._permMap.put( SAPermType.DELETE,      SAPermValue._decode( query.getString( 11 ) ) );
				perms._permMap.put( SAPermType.UPDATE,      SAPermValue._decode( query.getString( 12 ) ) );
				perms._permMap.put( SAPermType.ALTER,       SAPermValue._decode( query.getString( 13 ) ) );
				perms._permMap.put( SAPermType.REFERENCES,  SAPermValue._decode( query.getString( 14 ) ) );
			}
		},

		/**
		 * Column rows support only SELECT, UPDATE and REFERENCES, and have no revoke-all keyword
		 * (null), so _executeRevokeAll lists these three types with the column name instead.
		 */
		COLUMN( EnumSet.of(SAPermType.SELECT, SAPermType.UPDATE, SAPermType.REFERENCES),
				true, true, true, null, null,
				SAUtils.getLocalizedString( "PERM_OBJECT_TYPE_COLUMNPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_LOAD_FAILED_COLUMNPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_CREATE_FAILED_COLUMNPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_MODIFY_FAILED_COLUMNPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_DELETE_FAILED_COLUMNPERM" ) ) {
			//-------------------------------------------------------------------------

			@Override public Icon getObjectIcon( final SADatabase database, final Object objectId, final Long tableId ) throws SAException {
				// For columns the third argument carries the table id (_columnTableId), because a
				// column is found by scanning its table rather than by its own id.
				final SATable table = database.getTableSet().getTable( tableId );

				if ( table == null )
					return null;

				// Linear scan that compares each column's object id with the permission's; the
				// result is null when the table is missing or no column matches.
				for ( final SAColumn column : table.getColumns() ) {
					if ( column.getObjectId().equals( objectId ) ) {
						return column.getIcon();
					}
				}

				return null;
			}

			@Override
			public String getDisplayName( final SAPerms perms ) {
				// Puts the column name after the owner-qualified table name, then grantee and
				// grantor as for tables.
				return SQLAnyUtils.buildNameWithOwner( perms._objectName, perms._objectOwner )
						+ ' ' + perms._columnName
						+ ':' + perms._granteeName + "<-" + perms._grantorName;
			}

			@Override
			public String getDisplayObjectName( final SAPerms perms ) {
				return perms._columnName;
			}

			@Override
			public Object getKey( final SAPerms perms ) {
				// Adds the column id between object and grantee ids; for example object 7001,
				// column 3, grantee 105 and grantor 1 give "7001:3:105:1".
				return String.valueOf( perms._objectId ) + ':' + String.valueOf( perms._columnId ) + ':' + String.valueOf( perms._granteeId ) + ':' + String.valueOf( perms._grantorId );
			}

			@Override
			public String getQuerySQL( final SAPerms perms ) {
				return SAColumnPermSet.getQuerySQL( perms._database, perms._objectName, perms._objectOwner, perms._columnName, perms._granteeName, perms._grantorName );
			}

			@Override
			public SAColumnPermSet getObjectSet( final SADatabase database ) {
				return database.getColumnPermSet();
			}

			@Override
			public void load( final SAQuery query, final SAPerms perms ) throws SAException {
				// Reads by the named indexes in SAColumnPermSet. The object id is a BigDecimal,
				// while the owning table's id goes to _columnTableId, which the cascade and
				// _hasColumnPerms compare with a table row's object id.
				perms._objectId         = query.getBigDecimal( SAColumnPermSet.RSC_COLUMN_OBJECT_ID );
				perms._objectOwnerId    = query.getLong( SAColumnPermSet.RSC_TABLE_OWNER_ID );
				perms._columnTableId    = query.getLong( SAColumnPermSet.RSC_TABLE_ID );
				perms._columnId         = query.getLong( SAColumnPermSet.RSC_COLUMN_ID );
				perms._columnName       = query.getString( SAColumnPermSet.RSC_COLUMN_NAME );
				perms._objectName       = query.getString( SAColumnPermSet.RSC_TABLE_NAME );
				perms._objectOwner      = query.getString( SAColumnPermSet.RSC_TABLE_OWNER );
				perms._granteeId        = query.getLong( SAColumnPermSet.RSC_GRANTEE_ID );
				perms._granteeName      = query.getString( SAColumnPermSet.RSC_GRANTEE_NAME );
				perms._grantorId        = query.getLong( SAColumnPermSet.RSC_GRANTOR_ID );
				perms._grantorName      = query.getString( SAColumnPermSet.RSC_GRANTOR_NAME );

				perms._isGrantorCurrentUser = perms._grantorName.equals( perms.getDatabase().getCurrentUser() );

				// Column flags arrive as bytes and use the byte overload of _decode.
				perms._permMap.put( SAPermType.SELECT, SAPermValue._decode( query.getByte( SAColumnPermSet.RSC_SELECT ) ) );
				perms._permMap.put( SAPermType.UPDATE, SAPermValue._decode( query.getByte( SAColumnPermSet.RSC_UPDATE ) ) );
				perms._permMap.put( SAPermType.REFERENCES, SAPermValue._decode( query.getByte( SAColumnPermSet.RSC_REFERENCES ) ) );
			}
		},

		/**
		 * View rows cover the SAPermType constants declared from SELECT through UPDATE, and load
		 * fills four of them; like tables they allow several grantors and use ALL for a full
		 * revoke.
		 */
		VIEW( EnumSet.range(SAPermType.SELECT, SAPermType.UPDATE),
				true, true, true, null, "ALL",
				SAUtils.getLocalizedString( "PERM_OBJECT_TYPE_VIEWPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_LOAD_FAILED_VIEWPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_CREATE_FAILED_VIEWPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_MODIFY_FAILED_VIEWPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_DELETE_FAILED_VIEWPERM" ) ) {
			//-------------------------------------------------------------------------

			@Override public Icon getObjectIcon( final SADatabase database, final Object objectId, final Long ignored ) throws SAException {
				// View object ids are Longs, matching getLong in the VIEW load.
				final SAView view = database.getViewSet().getView( (Long) objectId );

				return view.getIcon();
			}

			@Override
			public String getDisplayName( final SAPerms perms ) {
				return SQLAnyUtils.buildNameWithOwner( perms._objectName, perms._objectOwner ) + ':' + perms._granteeName + "<-" + perms._grantorName;
			}

			@Override
			public String getDisplayObjectName( final SAPerms perms ) {
				return SQLAnyUtils.buildNameWithOwner( perms._objectName, perms._objectOwner );
			}

			@Override
			public Object getKey( final SAPerms perms ) {
				return String.valueOf( perms._objectId ) + ':' + String.valueOf( perms._granteeId ) + ':' + String.valueOf( perms._grantorId );
			}

			@Override
			public String getQuerySQL( final SAPerms perms ) {
				return SAViewPermSet.getQuerySQL( perms._database, perms._objectName, perms._objectOwner, perms._granteeName, perms._grantorName );
			}

			@Override
			public SAViewPermSet getObjectSet( final SADatabase database ) {
				return database.getViewPermSet();
			}

			@Override
			public void load( final SAQuery query, final SAPerms perms ) throws SAException {
				perms._objectId         = query.getLong( 1 );
				perms._objectOwnerId    = query.getLong( 2 );
				perms._objectName       = query.getString( 3 );
				perms._objectOwner      = query.getString( 4 );
				perms._granteeId        = query.getLong( 5 );
				perms._granteeName      = query.getString( 6 );
				perms._grantorId        = query.getLong( 7 );
				perms._grantorName      = query.getString( 8 );

				perms._isGrantorCurrentUser = perms._grantorName.equals( perms.getDatabase().getCurrentUser() );

				// Views read no ALTER or REFERENCES columns, so only the first twelve result
				// columns are used.
				perms._permMap.put( SAPermType.SELECT, SAPermValue._decode( query.getString( 9 ) ) );
				perms._permMap.put( SAPermType.INSERT, SAPermValue._decode( query.getString( 10 ) ) );
				perms._permMap.put( SAPermType.DELETE, SAPermValue._decode( query.getString( 11 ) ) );
				perms._permMap.put( SAPermType.UPDATE, SAPermValue._decode( query.getString( 12 ) ) );
			}
		},

		/**
		 * Procedure rows have an owner but no grantor and a single type, EXECUTE, whose own
		 * keyword serves as the revoke-all keyword; no modify-failure message is given.
		 */
		PROC( EnumSet.of(SAPermType.EXECUTE),
				true, false, false, null, SAPermType.EXECUTE._sqlKeyword,
				SAUtils.getLocalizedString( "PERM_OBJECT_TYPE_PROCPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_LOAD_FAILED_PROCPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_CREATE_FAILED_PROCPERM" ),
				null,
				SAUtils.getLocalizedString( "PERM_ERRM_DELETE_FAILED_PROCPERM" ) ) {
			//-------------------------------------------------------------------------

			@Override public Icon getObjectIcon( final SADatabase database, final Object objectId, final Long ignored ) throws SAException {
				final SAProcedure proc = database.getProcedureSet().getProcedure( (Long) objectId );

				return proc.getIcon();
			}

			@Override
			public String getDisplayName( final SAPerms perms ) {
				// No grantor part because procedure rows carry none; the key below is likewise
				// object and grantee only, e.g. "40:105".
				return SQLAnyUtils.buildNameWithOwner( perms._objectName, perms._objectOwner ) + ':' + perms._granteeName;
			}

			@Override
			public String getDisplayObjectName( final SAPerms perms ) {
				return SQLAnyUtils.buildNameWithOwner( perms._objectName, perms._objectOwner );
			}

			@Override
			public Object getKey( final SAPerms perms ) {
				return String.valueOf( perms._objectId ) + ':' + String.valueOf( perms._granteeId );
			}

			@Override
			public String getQuerySQL( final SAPerms perms ) {
				return SAProcedurePermSet.getQuerySQL( perms._database, perms._objectName, perms._objectOwner, perms._granteeName );
			}

			@Override
			public SAProcedurePermSet getObjectSet( final SADatabase database ) {
				return database.getProcedurePermSet();
			}

			@Override
			public void load( final SAQuery query, final SAPerms perms ) throws SAException {
				// Only six columns are read and the grantor fields stay unset; a returned row
				// means EXECUTE is held, so it is set to GRANT instead of being decoded.
				perms._objectId         = query.getLong( 1 );
				perms._objectOwnerId    = query.getLong( 2 );
				perms._objectName       = query.getString( 3 );
				perms._objectOwner      = query.getString( 4 );
				perms._granteeId        = query.getLong( 5 );
				perms._granteeName      = query.getString( 6 );
				perms._permMap.put( SAPermType.EXECUTE, SAPermValue.GRANT );
			}
		},

		/**
		 * Sequence rows have one grantor each but not several grantors, so revokes are not
		 * cascaded. "SEQUENCE" is placed after ON in generated statements: GRANT <keyword> ON
		 * SEQUENCE <owner>.<name> TO <grantee>.
		 */
		SEQUENCEGEN( EnumSet.of(SAPermType.USAGE),
				true, true, false, "SEQUENCE", SAPermType.USAGE._sqlKeyword,
				SAUtils.getLocalizedString( "PERM_OBJECT_TYPE_SEQUENCEGENPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_LOAD_FAILED_SEQUENCEGENPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_CREATE_FAILED_SEQUENCEGENPERM" ),
				null,
				SAUtils.getLocalizedString( "PERM_ERRM_DELETE_FAILED_SEQUENCEGENPERM" ) ) {
			//-------------------------------------------------------------------------

			@Override public Icon getObjectIcon( final SADatabase database, final Object objectId, final Long ignored ) throws SAException {
				final SASequenceGeneratorSet generators = database.getSequenceGeneratorSet();
				// Sequence object ids are BigDecimals, matching getBigDecimal in the SEQUENCEGEN
				// load.
				final SASequenceGenerator generator     = generators.getSequenceGenerator( (BigDecimal) objectId );

				return generator.getIcon();
			}

			@Override
			public String getDisplayName( final SAPerms perms ) {
				return SQLAnyUtils.buildNameWithOwner( perms._objectName, perms._objectOwner ) + ':' + perms._granteeName;
			}

			@Override
			public String getDisplayObjectName( final SAPerms perms ) {
				return SQLAnyUtils.buildNameWithOwner( perms._objectName, perms._objectOwner );
			}

			@Override
			public Object getKey( final SAPerms perms ) {
				return String.valueOf( perms._objectId ) + ':' + String.valueOf( perms._granteeId );
			}

			@Override
			public String getQuerySQL( final SAPerms perms ) {
				return SASequenceGeneratorPermSet.getQuerySQL( perms._database, perms._objectName, perms._objectOwner, perms._granteeName );
			}

			@Override
			public SASequenceGeneratorPermSet getObjectSet( final SADatabase database ) {
				return database.getSequenceGeneratorPermSet();
			}

			@Override
			public void load( final SAQuery query, final SAPerms perms ) throws SAException {
				perms._objectId         = query.getBigDecimal( 1 );
				perms._objectOwnerId    = query.getLong( 2 );
				perms._objectName       = query.getString( 3 );
				perms._objectOwner      = query.getString( 4 );
				perms._granteeId        = query.getLong( 5 );
				perms._granteeName      = query.getString( 6 );
				perms._grantorId        = query.getLong( 7 );
				perms._grantorName      = query.getString( 8 );

				perms._isGrantorCurrentUser = perms._grantorName.equals( perms.getDatabase().getCurrentUser() );
				// A returned row alone marks USAGE as granted.
				perms._permMap.put( SAPermType.USAGE, SAPermValue.GRANT );
			}
		},

		/**
		 * Dbspace rows have no owner and no grantor, so statements use the bare quoted dbspace
		 * name, and only CREATE applies.
		 */
		DBSPACE( EnumSet.of(SAPermType.CREATE),
				false, false, false, null, SAPermType.CREATE._sqlKeyword,
				SAUtils.getLocalizedString( "PERM_OBJECT_TYPE_DBSPACEPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_LOAD_FAILED_DBSPACEPERM" ),
				SAUtils.getLocalizedString( "PERM_ERRM_CREATE_FAILED_DBSPACEPERM" ),
				null,
				SAUtils.getLocalizedString( "PERM_ERRM_DELETE_FAILED_DBSPACEPERM" ) ) {
			//-------------------------------------------------------------------------

			@Override public Icon getObjectIcon( final SADatabase database, final Object objectId, final Long ignored ) throws SAException {
				// Dbspace ids are Shorts, matching getShort in the DBSPACE load.
				final SADbspace dbspace = database.getDbspaceSet().getDbspace( (Short)objectId );

				return dbspace.getIcon();
			}

			@Override
			public String getDisplayName( final SAPerms perms ) {
				return perms._objectName + ':' + perms._granteeName;
			}

			@Override
			public String getDisplayObjectName( final SAPerms perms ) {
				return perms._objectName;
			}

			@Override
			public Object getKey( final SAPerms perms ) {
				return String.valueOf( perms._objectId ) + ':' + String.valueOf( perms._granteeId );
			}

			@Override
			public String getQuerySQL( final SAPerms perms ) {
				return SADbspacePermSet.getQuerySQL( perms._database, perms._objectName, perms._granteeName );
			}

			@Override
			public SADbspacePermSet getObjectSet( final SADatabase database ) {
				return database.getDbspacePermSet();
			}

			@Override
			public void load( final SAQuery query, final SAPerms perms ) throws SAException {
				// Dbspace rows have four columns; owner and grantor fields stay null.
				perms._objectId         = query.getShort( 1 );
				perms._objectName       = query.getString( 2 );
				perms._granteeId        = query.getLong( 3 );
				perms._granteeName      = query.getString( 4 );
				perms._permMap.put( SAPermType.CREATE, SAPermValue.GRANT );
			}
		},

		;

		//-------------------------------------------------------------------------

		ObjectType(final Set<SAPermType> supportedPermTypes, final boolean hasOwner, final boolean hasGrantor,
				   final boolean supportsMultipleGrantors, final String objectTypeName, final String revokeAllSQL,
				   final String localizedName, final String errmLoadFailed, final String errmCreateFailed,
				   final String errmModifyFailed, final String errmDeleteFailed) {
			_supportedPermTypes         = supportedPermTypes;
			_hasOwner                   = hasOwner;
			_hasGrantor                 = hasGrantor;
			_supportsMultipleGrantors   = supportsMultipleGrantors;
			_objectTypeName             = objectTypeName;
			_revokeAllSQL               = revokeAllSQL;
			_localizedName              = localizedName;
			_errmLoadFailed             = errmLoadFailed;
			_errmCreateFailed           = errmCreateFailed;
			_errmModifyFailed           = errmModifyFailed;
			_errmDeleteFailed           = errmDeleteFailed;
		}

		/**
		 * The hint is read only by COLUMN, which needs the table id; the other kinds cast objectId
		 * to their own id type and leave the hint alone.
		 */
		@SuppressWarnings( "UnusedDeclaration" )
		public abstract Icon            getObjectIcon( final SADatabase database, final Object objectId, final Long hint ) throws SAException;
		public abstract String          getDisplayName( final SAPerms perms );
		public abstract String          getDisplayObjectName( final SAPerms perms );
		public abstract Object          getKey( final SAPerms perms );
		public abstract String          getQuerySQL( final SAPerms perms );
		/**
		 * Returns the set that holds all loaded rows of this kind; load, delete and the cascade
		 * methods search it or send it events.
		 */
		public abstract SAObjectSet< SAPerms >  getObjectSet( final SADatabase database );
		/**
		 * Fills the identity fields and the edit map from one result row; SAPerms.load(SAQuery)
		 * snapshots the map into the cache right after.
		 */
		public abstract void            load( final SAQuery query, final SAPerms perms ) throws SAException;

		/**
		 * Returns the permission types that this object type supports.
		 */
		public Set<SAPermType> getSupportedPermTypes() {
			return _supportedPermTypes;
		}

		/**
		 * Returns true if this object type supports the given permission type.
		 */
		@SuppressWarnings( "UnusedDeclaration" )
		public boolean supportsPermType( final SAPermType permType ) {
			return _supportedPermTypes.contains( permType );
		}

		/**
		 * Returns true if more than one user can grant permissions on the same object.
		 */
		public boolean supportsMultipleGrantors() {
			return _supportsMultipleGrantors;
		}

		/**
		 * Returns the localized name of this object type.
		 */
		public String getLocalizedName() {
			return _localizedName;
		}

		protected Set<SAPermType>   _supportedPermTypes; // permission types this kind of object supports
		/**
		 * When false, the owner getters throw and generated SQL omits the "<owner>." prefix.
		 */
		protected boolean           _hasOwner;
		protected boolean           _hasGrantor;				// does this kind of object have a grantor
		protected boolean           _supportsMultipleGrantors;  // more than one user can grant permissions on the same object
		protected String            _objectTypeName;			// used in statements like "GRANT select on <object type> <owner>.<object name> TO <grantee>"
		protected String            _revokeAllSQL;				// keyword used in statements like "REVOKE ALL on <object type> <owner>.<object name> FROM <grantee>"
		protected String            _localizedName;				// displayable localized name of this object type
		protected String            _errmLoadFailed;			// message for errors that occur while loading
		protected String            _errmCreateFailed;			// message for errors that occur while creating
		protected String            _errmModifyFailed;			// message for errors that occur while modifying
		protected String            _errmDeleteFailed;			// message for errors that occur while deleting

	}

	//-------------------------------------------------------------------------

	public SAPerms( final SADatabase database, final ObjectType objectType ) {
		// Constructor for rows read from a query: only the edit map is created here; identity
		// fields and the cache come from load(SAQuery).
		super( database );
		_objectType = objectType;
		_permMap    = new EnumMap<>( SAPermType.class );
	}

	/**
	 * Constructor for creating a new table permission.
	 */
	public SAPerms( final SADatabase database, final SATable table, final SAUser grantee ) {
		super( database );
		_objectType     = ObjectType.TABLE;
		// Ids are taken only from a loaded table; for an unloaded one they stay null, and
		// statements still work because they use names only.
		if ( table.isLoaded() ) {
			_objectId       = table.getTableId();
			_objectOwnerId  = table.getOwnerId();
		}
		_objectName     = table.getName();
		_objectOwner    = table.getOwner();
		if ( grantee.isLoaded() )
			_granteeId      = grantee.getUserId();
		_granteeName    = grantee.getName();
		// A new table grant is issued by the current user, so the grantor comes from the
		// connection.
		_grantorId      = _database.getCurrentUserId();
		_grantorName    = _database.getCurrentUser();
		_isGrantorCurrentUser = true;
		// Every supported type starts as GRANT with the cache at NONE, so the new row reports
		// isModified and create() grants all of them.
		_init( SAPermValue.GRANT, null );
	}

	/**
	 * Constructor for creating a new column permission.
	 */
	public SAPerms( final SAColumn column, final SAUser grantee ) {
		super( column.getDatabase() );
		final SATable table	= column.getTable();
		_objectType     = ObjectType.COLUMN;
		if ( column.isLoaded() ) {
			_objectId       = column.getObjectId();
			_columnId       = column.getColumnId();
		}
		if ( table.isLoaded() ) {
			_objectOwnerId  = table.getOwnerId();
			_columnTableId  = table.getTableId();
		}
		_columnName     = column.getName();
		_objectName     = table.getName();
		_objectOwner    = table.getOwner();
		if ( grantee.isLoaded() )
			_granteeId      = grantee.getUserId();
		_granteeName    = grantee.getName();
		_grantorId      = _database.getCurrentUserId();
		_grantorName    = _database.getCurrentUser();
		_isGrantorCurrentUser = true;
		// Unlike tables and views, a new column row starts with nothing granted; its types must be
		// set before create() issues any GRANT.
		_init( SAPermValue.NONE, null );
	}

	/**
	 * Constructor for creating a new view permission.
	 */
	public SAPerms( final SADatabase database, final SAView view, final SAUser grantee ) {
		super( database );
		_objectType     = ObjectType.VIEW;
		if ( view.isLoaded() ) {
			_objectId       = view.getViewId();
			_objectOwnerId  = view.getOwnerId();
		}
		_objectName     = view.getName();
		_objectOwner    = view.getOwner();
		if ( grantee.isLoaded() )
			_granteeId      = grantee.getUserId();
		_granteeName    = grantee.getName();
		_grantorId      = _database.getCurrentUserId();
		_grantorName    = _database.getCurrentUser();
		_isGrantorCurrentUser = true;
		_init( SAPermValue.GRANT, null );
	}

	/**
	 * Constructor for creating a new procedure permission.
	 */
	public SAPerms( final SADatabase database, final SAProcedure proc, final SAUser grantee ) {
		super( database );
		_objectType     = ObjectType.PROC;
		if ( proc.isLoaded() ) {
			_objectId       = proc.getProcedureId();
			_objectOwnerId  = proc.getOwnerId();
		}
		_objectName     = proc.getName();
		_objectOwner    = proc.getOwner();
		if ( grantee.isLoaded() )
			_granteeId      = grantee.getUserId();
		_granteeName    = grantee.getName();
		// Procedures have no grantor, so the grantor fields and the current-user flag stay at
		// their defaults.
		_init( SAPermValue.GRANT, null );
	}

	public SAPerms( final SADatabase database, final SASequenceGenerator sequenceGenerator, final SAUser grantee ) {
		super( database );
		_objectType = ObjectType.SEQUENCEGEN;
		if ( sequenceGenerator.isLoaded() ) {
			_objectId       = sequenceGenerator.getObjectId();
			_objectOwnerId  = sequenceGenerator.getOwnerId();
		}
		_objectName     = sequenceGenerator.getName();
		_objectOwner    = sequenceGenerator.getOwner();
		if ( grantee.isLoaded() )
			_granteeId      = grantee.getUserId();
		_granteeName    = grantee.getName();
		_grantorId      = _database.getCurrentUserId();
		_grantorName    = _database.getCurrentUser();
		_isGrantorCurrentUser = true;

		_init( SAPermValue.GRANT, null );
	}

	public SAPerms( final SADatabase database, final SADbspace dbspace, final SAUser grantee ) {
		super( database );
		_objectType = ObjectType.DBSPACE;
		if ( dbspace.isLoaded() )
			_objectId = dbspace.getDbspaceId();
		_objectName = dbspace.getName();
		if ( grantee.isLoaded() )
			_granteeId = grantee.getUserId();
		// Dbspaces have no owner and no grantor, so only the dbspace id, name and grantee are
		// recorded.
		_granteeName	= grantee.getName();

		_init( SAPermValue.GRANT, null );
	}

	/**
	 * Copies another row's identity but makes the current user the grantor when the kind has
	 * grantors. A null value copies the other row's edited values, a non-null one sets every
	 * supported type to it; the cache starts at NONE, so create() treats all of it as new.
	 */
	public SAPerms( final SAPerms perms, final SAPermValue value ) {
		super( perms.getDatabase() );
		_objectType     = perms._objectType;
		_objectId       = perms._objectId;
		_objectName     = perms._objectName;
		if ( _objectType._hasOwner ) {
			_objectOwnerId  = perms._objectOwnerId;
			_objectOwner    = perms._objectOwner;
		}
		if ( _objectType == ObjectType.COLUMN ) {
			_columnTableId  = perms._columnTableId;
			_columnId       = perms._columnId;
			_columnName     = perms._columnName;
		}
		_granteeId      = perms._granteeId;
		_granteeName    = perms._granteeName;
		if ( _objectType._hasGrantor ) {
			_grantorId      = _database.getCurrentUserId();
			_grantorName    = _database.getCurrentUser();
			_isGrantorCurrentUser = true;
		}
		_init( value, perms );
	}

	/**
	 * Looks up an existing table permission by names and loads it at once; the cache is only
	 * filled if the query returns a row.
	 */
	public SAPerms( final SADatabase database, final String objectName, final String objectOwner, final String granteeName, final String grantorName ) throws SAException {
		super( database );
		_objectType = ObjectType.TABLE;
		_objectName = objectName;
		_objectOwner = objectOwner;
		_granteeName = granteeName;
		_grantorName = grantorName;
		_permMap = new EnumMap<>( SAPermType.class );

		// The object starts unloaded and load(false) does not unload, so when no row matches it
		// stays unloaded and the set receives no event.
		load( false );
	}

	protected void _init( final SAPermValue initialPermValue, final SAPerms perms ) {
		// At least one source of values is required; when both are given, initialPermValue wins.
		assert initialPermValue != null || perms != null;

		_permMap = new EnumMap<>( SAPermType.class );
		_permMapCache = new EnumMap<>( SAPermType.class );
		// Only supported types are put into either map, so both maps share the same keys and
		// isModified can compare them with equals.
		for ( final SAPermType permType : _objectType._supportedPermTypes ) {
			_permMap.put( permType, (initialPermValue != null) ? initialPermValue : perms._permMap.get( permType ) );
			_permMapCache.put( permType, SAPermValue.NONE );
		}
	}

	@Override
	public void destroy() {
		// A second call returns at once, so destroy can be called more than once.
		if ( _isDestroyed )
			return;

		_objectType = null;
		_objectId = null;
		_objectOwnerId = null;
		_columnTableId = null;
		_columnId = null;
		_columnName = null;
		_objectName = null;
		_objectOwner = null;
		_granteeName = null;
		_grantorId = null;
		_grantorName = null;
		_permMap = null;
		_permMapCache = null;

		super.destroy();
	}

	public ObjectType getObjectType() {
		return _objectType;
	}

	public Object getObjectId() {
		return _objectId;
	}

	public Long getObjectOwnerId() {
		// Owner and column getters throw instead of returning null when the field does not apply,
		// so callers test hasOwner or the object type first.
		if ( ! _objectType._hasOwner )
			throw new UnsupportedOperationException( "Object owner id not applicable for object type: " + _objectType );

		return _objectOwnerId;
	}

	public Long getColumnTableId() {
		if ( _objectType != ObjectType.COLUMN )
			throw new UnsupportedOperationException( "Column table id not applicable for object type: " + _objectType );

		return _columnTableId;
	}

	public Long getColumnId() {
		if ( _objectType!= ObjectType.COLUMN )
			throw new UnsupportedOperationException( "Column id not applicable for object type: " + _objectType );

		return _columnId;
	}

	public String getColumnName() {
		if ( _objectType!= ObjectType.COLUMN )
			throw new UnsupportedOperationException( "Column name not applicable for object type: " + _objectType );

		return _columnName;
	}

	public String getObjectName() {
		return _objectName;
	}

	/**
	 * Returns true if the underlying object has an owner.
	 */
	public boolean hasOwner() {
		return _objectType._hasOwner;
	}

	public String getObjectOwner() {
		if ( ! _objectType._hasOwner )
			throw new UnsupportedOperationException( "Object owner not applicable for object type: " + _objectType );

		return _objectOwner;
	}

	public long	getGranteeId() {
		return _granteeId;
	}

	public String getGranteeName() {
		return _granteeName;
	}

	/**
	 * Returns true if this permission has a grantor.
	 */
	public boolean hasGrantor() {
		return _objectType._hasGrantor;
	}

	/**
	 * Returns true if more than one user can grant permissions on the same object.
	 */
	@SuppressWarnings( "UnusedDeclaration" )
	public boolean supportsMultipleGrantors() {
		return _objectType._supportsMultipleGrantors;
	}

	/**
	 * Returns the user who granted these permissions.
	 */
	public Long getGrantorId() {
		// Grantor getters throw for kinds without a grantor (procedures and dbspaces); callers
		// test hasGrantor first.
		if ( ! _objectType._hasGrantor )
			throw new UnsupportedOperationException( "Grantor id not applicable for object type: " + _objectType );

		return _grantorId;
	}

	/**
	 * Returns the user who granted these permissions.
	 */
	public String getGrantorName() {
		if ( ! _objectType._hasGrantor )
			throw new UnsupportedOperationException( "Grantor not applicable for object type: " + _objectType );

		return _grantorName;
	}

	/**
	 * Returns true if the current user granted these permissions.
	 */
	public boolean isGrantorCurrentUser() {
		if ( ! _objectType._hasGrantor )
			throw new UnsupportedOperationException( "Grantor not applicable for object type: " + _objectType );

		return _isGrantorCurrentUser;
	}

	/**
	 * Returns the permissions this object supports.
	 */
	public Set<SAPermType> getSupportedPermTypes() {
		return _objectType._supportedPermTypes;
	}

	/**
	 * Returns true if this object has any permissions.
	 */
	public boolean hasPerms() {
		// Checks edited values; for example a table row with every type NONE except UPDATE at
		// GRANT returns true.
		for ( final SAPermType permType : _objectType._supportedPermTypes ) {
			if ( _permMap.get( permType ) != SAPermValue.NONE )
				return true;
		}

		return false;
	}

	/**
	 * Returns true if this object has any permissions granted by the underlying database.
	 */
	public boolean hasCachedPerms() {
		// Same test on the cache; _fireChangeOrRemove uses it to decide whether the row still
		// holds anything in the database.
		for ( final SAPermType permType : _objectType._supportedPermTypes ) {
			if ( _permMapCache.get( permType ) != SAPermValue.NONE )
				return true;
		}

		return false;
	}

	/**
	 * Clear all perms from this SAPerms.
	 */
	public void clearPerms() {
		// Only the edit map is cleared; nothing is revoked until modifyDoRevoke or delete runs.
		for ( final SAPermType permType : _objectType._supportedPermTypes )
			_permMap.put( permType, SAPermValue.NONE );
	}

	public SAPermValue getPermValue( final SAPermType permType ) {
		// Unsupported types are rejected because neither map has an entry for them.
		if ( ! _objectType._supportedPermTypes.contains( permType ) )
			throw new IllegalArgumentException( "Unsupported permission type " + permType + " for object type " + _objectType );

		return _permMap.get( permType );
	}

	public void setPermValue( final SAPermType permType, final SAPermValue permValue ) {
		if ( ! _objectType._supportedPermTypes.contains( permType ) )
			throw new IllegalArgumentException( "Unsupported permission type " + permType + " for object type " + _objectType );

		_permMap.put( permType, permValue );
	}

	/**
	 * Returns true if any permission is modified but not committed to the database.
	 */
	public boolean isModified() {
		// True when any supported type's edited value differs from its cached one; right after
		// load both maps hold equal copies.
		return ! _permMap.equals( _permMapCache );
	}

	/**
	 * Returns true if the given permission is cleared locally but still granted by the underlying database.
	 */
	public boolean isRevoked( final SAPermType permType ) {
		if ( ! _objectType._supportedPermTypes.contains( permType ) )
			throw new IllegalArgumentException( "Unsupported permission type " + permType + " for object type " + _objectType );

		// For example edited NONE with cached GRANT gives true, while NONE in both maps gives
		// false.
		return ( _permMap.get( permType ) == SAPermValue.NONE && _permMapCache.get( permType ) != SAPermValue.NONE );
	}

	/**
	 * Returns true is the given permission is granted by the underlying database, but reduced (e.g. from grant with grant option to grant).
	 */
	public boolean isReduced( final SAPermType permType ) {
		if ( ! _objectType._supportedPermTypes.contains( permType ) )
			throw new IllegalArgumentException( "Unsupported permission type " + permType + " for object type " + _objectType );

		// Compares SAPermValue declaration positions, so a type counts as reduced when its edited
		// value is declared before its cached one; _executeRevoke adds every reduced type to its
		// REVOKE so the lower level can then be granted afresh.
		return ( _permMap.get( permType ).ordinal() < _permMapCache.get( permType ).ordinal() );
	}

	/**
	 * Returns true if the given permission is granted by the underlying database.
	 */
	public boolean isCached( final SAPermType permType ) {
		if ( ! _objectType._supportedPermTypes.contains( permType ) )
			throw new IllegalArgumentException( "Unsupported permission type " + permType + " for object type " + _objectType );

		return ( _permMapCache.get( permType ) != SAPermValue.NONE );
	}

	/**
	 * Returns true if the given permission is granted with grant option by the underlying database.
	 */
	public boolean isCachedGrantWithGrantOption( final SAPermType permType ) {
		if ( ! _objectType._supportedPermTypes.contains( permType ) )
			throw new IllegalArgumentException( "Unsupported permission type " + permType + " for object type " + _objectType );

		return ( _permMapCache.get( permType ) == SAPermValue.GRANT_WITH_GRANT_OPTION );
	}

	/**
	 * Returns the icon of the underlying object represented by this perms object.
	 */
	public Icon getObjectIcon() {
		try {
			// Column rows pass their table id as the hint; other kinds ignore it.
			return _objectType.getObjectIcon( _database, _objectId, _columnTableId );
		} catch( SAException ignored ) {
			return null;	// object could not be looked up
		}
	}

	/**
	 * Returns the icon of the grantee.
	 */
	public Icon getGranteeIcon() {
		try {
			return _database.getUserSet().getObjectByKey( _granteeId ).getIcon();
		} catch( SAException ignored ) {
			return null;	// grantee could not be looked up
		}
	}

	public String getDisplayObjectName() {
		return _objectType.getDisplayObjectName( this );
	}

	/**
	 * Returns the names of users that would have their permission ultimately removed if this permission is revoked.  This is for cases where the grantor
	 * of GRANT OPTION is revoking permissions from a grantee.  If they revoke yet to another user, all grantees that ultimately received permission
	 * for the object from the original grantor will have them removed as well.
	 */
	public Set<String> getCascadingGranteeNames( final Set<SAPermType> permTypes ) throws SAException {
		// Runs the grantee cascade in collect-only mode: with a non-null output set nothing is
		// cleared and only names are gathered.
		final Set<String> cascadingGrantees = new HashSet<>();
		_revokeForOtherGrantees( permTypes, cascadingGrantees );
		return cascadingGrantees;
	}

	@Override
	public String toString() {
		return super.toString();
	}

	//
	// -- SAObject interface --
	//

	@Override
	public void load( final boolean ignored ) throws SAException {
		// wasLoaded is captured before any unload, so the event chosen at the end can tell added,
		// changed and removed apart.
		final boolean       wasLoaded       = _isLoaded;
		final SAQuery       query           = _database.createQuery();
		final SAObjectSet   set             = _objectType.getObjectSet( _database );

		// With a true flag a loaded row is unloaded first, so a query that returns no row leaves
		// it unloaded and the set hears it was removed; with false and no row, a loaded row stays
		// loaded and is reported changed.
		if ( ignored && wasLoaded )
			unload();

		try {
			// The query is built from this row's names, not ids, so it also finds rows created
			// from objects that were not yet loaded.
			query.open( _objectType.getQuerySQL( this ) );

			// Only the first returned row is read.
			if ( query.next() )
				load( query );
		} catch ( final SAException saex ) {
			// The message is replaced by the kind's load-failure text, formatted with display
			// object name and grantee, then rethrown; the finally block still closes the query.
			saex.setLocalizedMessage( MessageText.format( _objectType._errmLoadFailed, new Object[] {_objectType.getDisplayObjectName( this ), _granteeName} ) );
			throw saex;
		} finally {
			query.close();
		}

		// Four cases: loaded now and before sends objectChanged, loaded now only sends
		// objectAdded, loaded before only sends objectRemoved, and neither sends nothing.
		if ( _isLoaded ) {
			if ( wasLoaded )
				set.objectChanged( this );
			else
				set.objectAdded( this );
		} else if ( wasLoaded )
			set.objectRemoved( this );
	}

	@Override
	public void load( final SAQuery query ) throws SAException {
		// The kind's load fills the edit map; the cache then becomes a separate EnumMap copy, so
		// later edits to _permMap show up in isModified.
		_objectType.load( query, this );
		_isLoaded   = true;
		_permMapCache = _duplicatePermMap( _permMap );
	}

	@Override
	public void unload() throws SAException {
		// Only the flag is reset; fields and maps keep their values.
		_isLoaded = false;
	}

	@Override
	public void create() throws SAException {
		boolean modified = false;

		try {
			// The non-short-circuit | runs both statements even when the first produced SQL; with
			// modify false every GRANT and every GRANT_WITH_GRANT_OPTION value is issued whatever
			// the cache holds.
			modified = _executeGrant( false ) | _executeGrantWithGrantOption( false );
		} finally {
			// modified is assigned only after both calls return, so if either throws, the reload
			// happens only through the column-permission branch.
			if ( modified ) {
				load( false );
			} else if ( _objectType == ObjectType.TABLE && _hasColumnPerms() ) {
				// Column permissions can be created independently of table permissions so only load if they exist.
				load( false );
			}
		}
	}

	@Override
	public boolean modify() throws SAException {
		throw new UnsupportedOperationException( "Can't modify permissions via SAPerms.modify(); use SAPerms.modifyDoRevoke( Set<SAPermType> ) or SAPerms.modifyDoGrant() instead" );
	}

	public boolean modifyDoRevoke( final Set<SAPermType> permTypes ) throws SAException {
		// For multi-grantor kinds only the current user's own rows may change, because the
		// generated statements name no grantor.
		if ( _objectType._supportsMultipleGrantors && ! _isGrantorCurrentUser )
			throw new UnsupportedOperationException( "Can't modify permissions that were not granted by the current user" );

		// False means there was nothing to revoke: no requested types and no reduced ones.
		if ( ! _executeRevoke( permTypes ) )
			return false;

		// Unloaded rows are not in the set, so they get no event.
		if ( _isLoaded )
			_fireChangeOrRemove();

		return true;
	}

	public boolean modifyDoGrant() throws SAException {
		if ( _objectType._supportsMultipleGrantors && ! _isGrantorCurrentUser )
			throw new UnsupportedOperationException( "Can't modify permissions that were not granted by the current user" );

		// The non-short-circuit & runs both grant statements; false only when neither had anything
		// to grant. With modify true only types raised above their cached value are issued, and
		// the cache is updated after each statement succeeds.
		if ( ! _executeGrant( true ) & ! _executeGrantWithGrantOption( true ) )
			return false;

		_objectType.getObjectSet( _database ).objectChanged( this );
		return true;
	}

	@Override
	public void revert() {
		// Replaces the edits with a copy of the cache, discarding every unsaved change.
		_permMap = _duplicatePermMap( _permMapCache );
	}

	/**
	 * Returns whether anything changed; for example edited GRANT with cached NONE is reset to NONE
	 * and true is returned.
	 */
	public boolean revert( final SAPermType permType ) {
		final SAPermValue valueNow      = _permMap.get( permType );
		final SAPermValue valueCached   = _permMapCache.get( permType );

		if ( valueNow == valueCached )
			return false;

		_permMap.put( permType, valueCached );

		return true;
	}

	@Override
	public void delete() throws SAException {
		if ( _objectType._supportsMultipleGrantors && ! _isGrantorCurrentUser )
			throw new UnsupportedOperationException( "Can't delete permissions that were not granted by the current user" );

		// Revokes every supported type in one statement, clears the cache and cascades for
		// multi-grantor kinds before the row is removed from its set and destroyed.
		_executeRevokeAll();

		if ( _isLoaded )
			_objectType.getObjectSet( _database )._removeAndDestroyObject( this );
	}

	@Override
	public SAPerms duplicate() throws SAException {
		throw new UnsupportedOperationException( "Can't duplicate a permission" );
	}

	@Override
	public Icon getIcon( @SuppressWarnings("UnusedParameters") final boolean small ) {
		throw new UnsupportedOperationException( "Can't obtain a permission's icon via getIcon(); use getObjectIcon() or getGranteeIcon() instead" );
	}

	/**
	 *  Overrides SAObject.getDisplayName().
	 */
	@Override
	public String getDisplayName() {
		return _objectType.getDisplayName( this );
	}

	public String getDisplayType() {
		return _objectType._localizedName;
	}

	@Override
	public Object getKey() {
		return _objectType.getKey( this );
	}

	@Override
	public String getScript() throws SAException {
		// When unloaded and without a database, the script built earlier is returned as it is.
		if ( ! _isLoaded && _database == null )
			return _script;

		// The script uses the create-mode statements (every GRANT and GRANT_WITH_GRANT_OPTION
		// value) and adds FROM <grantor> for multi-grantor rows granted by another user.
		_script = SQLAnyUtils.buildScript(
				new String[] {_getGrantStatement( false, true ),
						_getGrantWithGrantOptionStatement( false, true ) }
		);

		return _script;
	}

	/**
	 * Keeps the stored name in step with a rename; the debug string is rebuilt because display
	 * names contain this name.
	 */
	protected void _updateObjectName( final String objectName ) {
		_objectName = objectName;
		_updateDebugString();
	}

	protected void _updateColumnName( final String columnName ) {
		_columnName = columnName;
		_updateDebugString();
	}

	protected void _updateDebugString() {
		_debugString = _objectType + ": " + getDisplayName();
	}

	protected static Map<SAPermType, SAPermValue> _duplicatePermMap( final Map<SAPermType, SAPermValue> permMap ) {
		// A null map stays null; otherwise a new EnumMap copy is returned, so the edit map and the
		// cache never share entries.
		return ( permMap != null ) ? new EnumMap<>( permMap ) : null;
	}

	protected boolean _executeGrant( final boolean modify ) throws SAException {
		final String sql = _getGrantStatement( modify, false );

		// A null statement means no type qualifies; nothing is executed and false is returned.
		if ( sql == null )
			return false;

		try {
			_database.execute( sql );
		} catch ( final SAException saex ) {
			// The failure text is chosen by mode: modify uses the modify message, create uses the
			// create message.
			saex.setLocalizedMessage( MessageText.format( modify ? _objectType._errmModifyFailed : _objectType._errmCreateFailed,
					new Object[]{_objectType.getDisplayObjectName( this ), _granteeName} ) );
			throw saex;
		}

		// In modify mode the cache is updated here so the next modifyDoGrant does not grant again;
		// in create mode the reload in create() refreshes the cache instead.
		if ( modify ) {
			for ( final SAPermType permType : _objectType._supportedPermTypes ) {
				if ( _permMap.get( permType ) == SAPermValue.GRANT && _permMapCache.get( permType ) == SAPermValue.NONE )
					_permMapCache.put( permType, SAPermValue.GRANT );
			}
		}

		return true;
	}

	protected String _getGrantStatement( final boolean modifying, final boolean includeFrom ) {
		final Set<SAPermType> permTypes = EnumSet.noneOf( SAPermType.class );

		for ( final SAPermType permType : _objectType._supportedPermTypes ) {
			// In create mode every type edited as GRANT qualifies; in modify mode only those
			// edited GRANT whose cache is NONE, so a cached GRANT_WITH_GRANT_OPTION lowered to
			// GRANT is left to the revoke path through isReduced, which clears it first.
			if ( ( ! modifying && _permMap.get( permType ) == SAPermValue.GRANT )
					|| ( modifying && _permMap.get( permType ) == SAPermValue.GRANT && _permMapCache.get( permType ) == SAPermValue.NONE ) ) {
				permTypes.add( permType );
			}
		}

		if ( permTypes.isEmpty() )
			return null;

		final StringBuilder querySQL = new StringBuilder( 128 );
		querySQL.append( "GRANT " );

		// EnumSet iterates in SAPermType declaration order, and for column rows each keyword is
		// followed by "( <column> )"; a table row with SELECT and UPDATE yields GRANT <select>,
		// <update> ON <owner>.<table> TO <grantee>.
		for ( final SAPermType permType : permTypes ) {
			querySQL.append( permType._sqlKeyword );
			if ( _objectType == ObjectType.COLUMN ) {
				querySQL.append( "( " );
				querySQL.append( _database.quoteIdentifier( _columnName ) );
				querySQL.append( " )" );
			}
			querySQL.append( ", " );
		}
		// Drops the ", " after the last keyword; the set is known to be non-empty here.
		querySQL.setLength( querySQL.length() - 2 );

		querySQL.append( " ON " );

		if ( _objectType._objectTypeName != null ) {
			querySQL.append( _objectType._objectTypeName );
			querySQL.append( ' ' );
		}

		if ( _objectType._hasOwner ) {
			querySQL.append( _database.quoteIdentifier( _objectOwner ) );
			querySQL.append( '.' );
		}

		querySQL.append( _database.quoteIdentifier( _objectName ) );
		querySQL.append( " TO " );
		querySQL.append( _database.quoteIdentifier( _granteeName ) );

		// FROM <grantor> appears only in scripts (includeFrom) and only for multi-grantor rows
		// that another user granted.
		if ( includeFrom && _objectType._supportsMultipleGrantors && ! _isGrantorCurrentUser ) {
			querySQL.append( " FROM " );
			querySQL.append( _database.quoteIdentifier( _grantorName ) );
		}

		return querySQL.toString();
	}

	protected boolean _executeGrantWithGrantOption( final boolean modify ) throws SAException {
		final String sql = _getGrantWithGrantOptionStatement( modify, false );

		if ( sql == null )
			return false;

		try {
			_database.execute( sql );
		} catch ( final SAException saex ) {
			saex.setLocalizedMessage( MessageText.format( modify ? _objectType._errmModifyFailed : _objectType._errmCreateFailed,
					new Object[]{_objectType.getDisplayObjectName( this ), _granteeName} ) );
			throw saex;
		}

		// the grant succeeded - record it in the cache so the same permission isn't granted again

		if ( modify ) {
			for ( final SAPermType permType : _objectType._supportedPermTypes ) {
				if ( _permMap.get( permType ) == SAPermValue.GRANT_WITH_GRANT_OPTION && _permMapCache.get( permType ) != SAPermValue.GRANT_WITH_GRANT_OPTION )
					_permMapCache.put( permType, SAPermValue.GRANT_WITH_GRANT_OPTION );
			}
		}

		return true;
	}

	protected String _getGrantWithGrantOptionStatement( final boolean modifying, final boolean includeFrom ) {
		final Set<SAPermType> permTypes = EnumSet.noneOf( SAPermType.class );

		for ( final SAPermType permType : _objectType._supportedPermTypes ) {
			// In modify mode a type qualifies when it is edited as GRANT_WITH_GRANT_OPTION and
			// cached as anything else, so a plain GRANT raised to the grant option is issued too.
			if ( ( ! modifying && _permMap.get( permType ) == SAPermValue.GRANT_WITH_GRANT_OPTION )
					|| ( modifying && _permMap.get( permType ) == SAPermValue.GRANT_WITH_GRANT_OPTION && _permMapCache.get( permType ) != SAPermValue.GRANT_WITH_GRANT_OPTION ) ) {
				permTypes.add( permType );
			}
		}

		if ( permTypes.isEmpty() )
			return null;

		final StringBuilder querySQL = new StringBuilder( 128 );
		querySQL.append( "GRANT " );

		for ( final SAPermType permType : permTypes ) {
			querySQL.append( permType._sqlKeyword );
			if ( _objectType == ObjectType.COLUMN ) {
				querySQL.append( "( " );
				querySQL.append( _database.quoteIdentifier( _columnName ) );
				querySQL.append( " )" );
			}
			querySQL.append( ", " );
		}
		querySQL.setLength( querySQL.length() - 2 );

		querySQL.append( " ON " );

		if ( _objectType._objectTypeName != null ) {
			querySQL.append( _objectType._objectTypeName );
			querySQL.append( ' ' );
		}

		if ( _objectType._hasOwner ) {
			querySQL.append( _database.quoteIdentifier( _objectOwner ) );
			querySQL.append( '.' );
		}

		querySQL.append( _database.quoteIdentifier( _objectName ) );
		querySQL.append( " TO " );
		querySQL.append( _database.quoteIdentifier( _granteeName ) );
		querySQL.append( " WITH GRANT OPTION" );

		if ( includeFrom && _objectType._supportsMultipleGrantors && ! _isGrantorCurrentUser ) {
			querySQL.append( " FROM " );
			querySQL.append( _database.quoteIdentifier( _grantorName ) );
		}

		return querySQL.toString();
	}

	protected boolean _executeRevoke( final Set<SAPermType> permTypes ) throws SAException {
		final StringBuilder querySQL            = new StringBuilder( 128 );
		// Works on a copy so the caller's set is not changed when reduced types are added.
		Set<SAPermType>     revokedPermTypes    = EnumSet.copyOf( permTypes );
		Set<SAPermType>     grantOptionPerms    = null;

		// Reduced types are revoked entirely; for example SELECT cached with grant option but
		// edited as GRANT is revoked here, its cache becomes NONE, and a following modifyDoGrant
		// then grants plain SELECT.
		for ( final SAPermType permType : _objectType._supportedPermTypes ) {
			if ( isReduced( permType ) )
				revokedPermTypes.add( permType );
		}

		if ( revokedPermTypes.isEmpty() )
			return false;

		// The grant-option types are read from the cache before it is cleared below, because they
		// drive the cascade to further grantees.
		if ( _objectType._supportsMultipleGrantors )
			grantOptionPerms = _getGrantWithGrantOptionPermTypes( revokedPermTypes );

		querySQL.append( "REVOKE " );

		for ( final SAPermType permType : revokedPermTypes ) {
			querySQL.append( permType._sqlKeyword );
			if ( _objectType == ObjectType.COLUMN ) {
				querySQL.append( "( " );
				querySQL.append( _database.quoteIdentifier( _columnName ) );
				querySQL.append( " )" );
			}
			querySQL.append( ", " );
		}
		querySQL.setLength( querySQL.length() - 2 );

		querySQL.append( " ON " );

		if ( _objectType._objectTypeName != null ) {
			querySQL.append( _objectType._objectTypeName );
			querySQL.append( ' ' );
		}

		if ( _objectType._hasOwner ) {
			querySQL.append( _database.quoteIdentifier( _objectOwner ) );
			querySQL.append( '.' );
		}

		querySQL.append( _database.quoteIdentifier( _objectName ) );
		// The REVOKE names only the grantee, no grantor.
		querySQL.append( " FROM " );
		querySQL.append( _database.quoteIdentifier( _granteeName ) );

		try {
			_database.execute( querySQL.toString() );
		} catch ( final SAException saex ) {
			saex.setLocalizedMessage( MessageText.format( _objectType._errmModifyFailed, new Object[] {_objectType.getDisplayObjectName( this ), _granteeName} ) );
			throw saex;
		}

		// The cache is cleared only after the statement succeeds; on failure it is left unchanged.
		for ( final SAPermType permType : revokedPermTypes )
			_permMapCache.put( permType, SAPermValue.NONE );

		// Only multi-grantor kinds (tables, columns and views) cascade the revoke in memory.
		if ( _objectType._supportsMultipleGrantors )
			_permsRevoked( revokedPermTypes, grantOptionPerms );

		return true;
	}

	protected void _executeRevokeAll() throws SAException {
		final StringBuilder querySQL = new StringBuilder( 128 );
		Set<SAPermType>     grantOptionPerms;

		// As in _executeRevoke, grant-option types are taken from the cache before it is cleared.
		if ( _objectType._supportsMultipleGrantors )
			grantOptionPerms = _getGrantWithGrantOptionPermTypes( _objectType._supportedPermTypes );
		else
			grantOptionPerms = null;

		querySQL.append( "REVOKE " );

		// Column rows have no revoke-all keyword, so all three supported types are listed with the
		// column name; other kinds use _revokeAllSQL, which is ALL for tables and views and the
		// single keyword for procedures, sequences and dbspaces.
		if ( _objectType == ObjectType.COLUMN ) {
			for ( final SAPermType permType : _objectType._supportedPermTypes ) {
				querySQL.append( permType._sqlKeyword );
				querySQL.append( "( " );
				querySQL.append( _database.quoteIdentifier( _columnName ) );
				querySQL.append( " ), " );
			}
			querySQL.setLength( querySQL.length() - 2 );
		} else {
			querySQL.append( _objectType._revokeAllSQL );
		}

		querySQL.append( " ON " );

		if ( _objectType._objectTypeName != null ) {
			querySQL.append( _objectType._objectTypeName );
			querySQL.append( ' ' );
		}

		if ( _objectType._hasOwner ) {
			querySQL.append( _database.quoteIdentifier( _objectOwner ) );
			querySQL.append( '.' );
		}

		querySQL.append( _database.quoteIdentifier( _objectName ) );
		querySQL.append( " FROM " );
		querySQL.append( _database.quoteIdentifier( _granteeName ) );

		try {
			_database.execute( querySQL.toString() );
		} catch ( final SAException saex ) {
			saex.setLocalizedMessage( MessageText.format( _objectType._errmDeleteFailed, new Object[] {_objectType.getDisplayObjectName( this ), _granteeName} ) );
			throw saex;
		}

		for ( final SAPermType permType : _objectType._supportedPermTypes )
			_permMapCache.put( permType, SAPermValue.NONE );

		if ( _objectType._supportsMultipleGrantors )
			_permsRevoked( _objectType._supportedPermTypes, grantOptionPerms );
	}

	/**
	 * Returns a new mutable EnumSet of the given types cached as GRANT_WITH_GRANT_OPTION;
	 * _revokeForOtherGrantors may add to it later.
	 */
	protected Set<SAPermType> _getGrantWithGrantOptionPermTypes( final Set<SAPermType> permTypes ) {
		final Set<SAPermType> grantOptionPermTypes = EnumSet.noneOf( SAPermType.class );

		for ( final SAPermType permType : permTypes ) {
			if ( _permMapCache.get( permType ) == SAPermValue.GRANT_WITH_GRANT_OPTION )
				grantOptionPermTypes.add( permType );
		}

		return grantOptionPermTypes;
	}

	protected void _permsRevoked( final Set<SAPermType> permTypes, final Set<SAPermType> grantOptionPermTypes ) throws SAException {
		if ( _objectType == ObjectType.TABLE ) {
			// select, update or references perms also revoke all column perms

			_revokeColumnPerms( permTypes );
		}

		// This call may add types to grantOptionPermTypes when another grantor's row for the same
		// grantee held the grant option, so the grantee search that follows covers those types
		// too.
		_revokeForOtherGrantors( permTypes, grantOptionPermTypes );

		// revoke grant option perms from other grantees that were granted permission by this permission's grantee

		_revokeForOtherGrantees( grantOptionPermTypes, null );
	}

	/**
	 * Matches column rows by table id and grantee id whatever their grantor, and only for the
	 * SELECT, UPDATE and REFERENCES types.
	 */
	protected void _revokeColumnPerms( final Set<SAPermType> permTypes ) throws SAException {
		final SAColumnPermSet   set             = _database.getColumnPermSet();
		final Set<SAPermType>   columnPermTypes = ObjectType.COLUMN._supportedPermTypes;

		for ( final SAPermType permType : permTypes ) {
			if ( ! columnPermTypes.contains( permType ) )
				continue;

			// make a list of the objects to revoke from so we don't get ConcurrentModificationExceptions

			final Set<SAPerms> columnPermsToRevoke = new LinkedHashSet<>( set.getObjects() );

			for ( final SAPerms columnPerms : columnPermsToRevoke ) {
				// Clearing can remove and destroy a row while this loop runs, so destroyed rows
				// are skipped.
				if ( columnPerms.isDestroyed() )
					continue;

				// For table rows both ids are Longs, so equals compares table ids; the grantee ids
				// are primitive longs compared with !=.
				if ( ! columnPerms.getColumnTableId().equals( _objectId ) || columnPerms.getGranteeId() != _granteeId )
					continue;

				columnPerms._clearCachedPermission( permType );
			}
		}
	}

	protected void _revokeForOtherGrantors( final Set<SAPermType> permTypes, final Set<SAPermType> outOtherGranteePermTypes ) throws SAException {
		final SAObjectSet< SAPerms > set = _objectType.getObjectSet( _database );

		for ( final SAPermType permType : permTypes ) {
			// revoke all permissions of this type from the object and grantee in every case

			// copy the set first so removing objects inside the loop doesn't cause a ConcurrentModificationException

			final Set<SAPerms> permsToRevoke = new LinkedHashSet<>( set.getObjects() );

			// Clears every other row on the same object and grantee, whatever its grantor; this
			// row is skipped because the caller has already cleared its cache.
			for ( final SAPerms perms : permsToRevoke ) {
				if ( perms == this )
					continue;
				if ( perms.isDestroyed() )
					continue;
				if ( ! perms.getObjectId()	.equals( _objectId ) )
					continue;
				if ( perms.getGranteeId() != _granteeId )
					continue;

				// track the grant option perms so we can search for grantees below

				if ( perms._permMapCache.get(permType) == SAPermValue.GRANT_WITH_GRANT_OPTION )
					outOtherGranteePermTypes.add( permType );

				// revoke the permission type from the grantee/object

				perms._clearCachedPermission( permType );
			}
		}
	}

	/**
	 * An empty set does nothing; the visited set is reset per type, so each type walks the grant
	 * chains from this row's grantee afresh.
	 */
	protected void _revokeForOtherGrantees( final Set<SAPermType> permTypes, final Set<String> outCascadingGranteeNames ) throws SAException {
		if ( permTypes.isEmpty() )
			return;

		final Set< String > visitedGrantors = new HashSet<>();

		for ( final SAPermType permType : permTypes ) {
			visitedGrantors.clear();
			_revokeForOtherGrantees( permType, _granteeName, visitedGrantors, 0, outCascadingGranteeNames );
		}
	}

	/**
	 * Depth-first walk over grant chains: grantorName starts as this row's grantee and then moves
	 * to each grantee who holds the grant option from it.
	 */
	protected void _revokeForOtherGrantees( final SAPermType permType, final String grantorName, final Set< String > visitedGrantors, int depth, final Set<String> outCascadingGranteeNames ) throws SAException {
		final SAObjectSet<SAPerms> set                  = _objectType.getObjectSet( _database );
		final Set<String>   grantees                = new LinkedHashSet<>();

		// first handle all grantees that received permission for the object directly from this grantor

		// make a list of the objects to revoke from so we don't get ConcurrentModificationExceptions

		final Set<SAPerms> permsToRevoke = new LinkedHashSet<>( set.getObjects() );

		// Handles rows on the same object whose grantor name equals the current grantorName;
		// grantee names are queued when they hold the grant option for this type.
		for ( final SAPerms otherGranteePerms : permsToRevoke ) {
			if ( otherGranteePerms == this )
				continue;
			if ( otherGranteePerms.isDestroyed() )
				continue;
			if ( ! otherGranteePerms.getObjectId().equals( _objectId ) )
				continue;
			if ( ! otherGranteePerms.getGrantorName().equals( grantorName ) )
				continue;

			// The grant-option test reads the cache before _clearCachedPermission sets it to NONE
			// below, so the next level is found in both modes.
			if ( otherGranteePerms._permMapCache.get( permType ) == SAPermValue.GRANT_WITH_GRANT_OPTION )
				grantees.add( otherGranteePerms.getGranteeName() );

			// In collect-only mode every row that still holds the type adds its grantee name, and
			// nothing is cleared.
			if ( outCascadingGranteeNames != null ) {
				// we just want a list of users that would be affected by revoking these permissions right now

				if ( otherGranteePerms._permMapCache.get( permType ) != SAPermValue.NONE )
					outCascadingGranteeNames.add( otherGranteePerms.getGranteeName() );
			} else {
				otherGranteePerms._clearCachedPermission( permType );
			}
		}

		// Marking the grantor visited stops cycles: if A gave B the grant option and B gave it
		// back to A, the walk from A reaches B and then skips A.
		visitedGrantors.add( grantorName );
		depth++;

		// then handle all grantees of each grantee that holds the grant option

		for ( final String nextGrantor : grantees ) {
			if ( visitedGrantors.contains( nextGrantor ) )
				continue;

			_revokeForOtherGrantees( permType, nextGrantor, visitedGrantors, depth, outCascadingGranteeNames );
		}
	}

	/**
	 * Clears the given permission from this perms object.  Fires the changed event or removes this perm from the set depending on
	 * whether there are any perms left on this object.
	 */
	protected void _clearCachedPermission( final SAPermType permType ) throws SAException {
		boolean changed = false;

		// The cache is set to NONE only if it held something; a repeat call finds NONE and changes
		// nothing.
		if ( _permMapCache.get( permType ) != SAPermValue.NONE ) {
			_permMapCache.put( permType, SAPermValue.NONE );
			changed = true;
		}

		// also update this permission set to whatever is there in the database now

		if ( ! isGrantorCurrentUser() && _permMap.get(permType) != SAPermValue.NONE ) {
			_permMap.put( permType, SAPermValue.NONE );
			changed = true;
		}

		// No event is sent when nothing changed, e.g. when the type was already NONE in both maps.
		if ( ! changed )
			return;

		_fireChangeOrRemove();
	}

	/**
	 * Fires the changed event or removes this perm from the set depending on whether there are any perms left on this object.
	 */
	protected void _fireChangeOrRemove() throws SAException {
		boolean remove;
		final SAObjectSet set = _objectType.getObjectSet( _database );

		// A row stays while any cached type remains; a table row with none left stays only while a
		// column row for the same table, grantee and grantor exists; any other row is removed and
		// destroyed.
		if ( hasCachedPerms() )
			remove = false;
		else if ( set instanceof SATablePermSet ) {
			// keep a table permission as long as column permissions remain on the table

			remove = ! _hasColumnPerms();
		} else
			remove = true;

		if ( remove )
			set._removeAndDestroyObject( this );
		else
			set.objectChanged( this );
	}

	protected boolean _hasColumnPerms() throws SAException {
		if ( _objectType != ObjectType.TABLE )
			return false;

		final SAColumnPermSet set = _database.getColumnPermSet();

		// The first match is enough, and unlike _revokeColumnPerms the grantor must match too; the
		// assert expects column rows with nothing cached to have been removed from the set
		// already.
		for ( final SAPerms perms : set.getObjects() ) {
			if ( perms.getColumnTableId().equals( _objectId ) && perms.getGranteeId() == _granteeId && perms.getGrantorId().equals( _grantorId ) ) {
				assert perms.hasCachedPerms();
				return true;
			}
		}

		return false;
	}

	protected ObjectType            _objectType;
	protected Object                _objectId;		// Long for tables, views and procedures; BigDecimal for columns and sequences; Short for dbspaces
	protected Long                  _objectOwnerId;
	/**
	 * Table id for column rows; for other kinds it stays null and its getter throws.
	 */
	protected Long                  _columnTableId;
	protected Long                  _columnId;
	protected String                _columnName;
	protected String                _objectName;
	protected String                _objectOwner;
	/**
	 * Primitive long, so an unset grantee id is 0; the cascades compare it with != rather than
	 * equals.
	 */
	protected long                  _granteeId;
	protected String                _granteeName;
	protected Long                  _grantorId;
	protected String                _grantorName;
	/**
	 * Set by load from a name comparison, or to true by constructors that make the current user
	 * the grantor; it stays false for procedure and dbspace rows.
	 */
	protected boolean               _isGrantorCurrentUser;
	/**
	 * Edited values keyed by the kind's supported types; generated statements are built from its
	 * difference to the cache.
	 */
	protected Map<SAPermType, SAPermValue>  _permMap;
	/**
	 * Values last read from or written to the database; null until _init or load(SAQuery) sets it.
	 */
	protected Map<SAPermType, SAPermValue>  _permMapCache;
	/**
	 * Set only by _updateDebugString, as the object type followed by the display name.
	 */
	protected String                _debugString;

}
