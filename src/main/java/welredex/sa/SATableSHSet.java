/*
 * Builds the catalog query behind a table search and creates one SATableSH per result row for the
 * SAObjectSet base. The query is a UNION of up to seven SELECTs over the SYS catalog views, each
 * returning the same 14 columns. Column 3 carries a literal hit type from 1 to 7 telling which
 * part produced the row, and only that part's detail columns are non-NULL. The RSC_ constants name
 * those column positions, so they must stay in step with every SELECT list. getQuerySQL picks
 * between two prebuilt statements depending on whether the database reports text indexes as
 * available.
 */
package welredex.sa;

public class SATableSHSet extends SAObjectSet<SATableSH> {
	/**
	 * 1-based column positions in each union row, suitable for JDBC getters; values are assigned
	 * in the static block below.
	 */
	protected static final int RSC_TABLE_NAME;
	protected static final int RSC_TABLE_OWNER;
	/**
	 * Position of the literal hit type: 1 table, 2 column, 3 constraint, 4 referencing constraint,
	 * 5 index, 6 text index, 7 trigger.
	 */
	protected static final int RSC_HIT_TYPE;
	protected static final int RSC_TABLE_TYPE;
	protected static final int RSC_TABLE_EXISTING;
	protected static final int RSC_COLUMN_NAME;
	/**
	 * Holds 'Y' when the column has a SYSIDXCOL row with index_id 0, otherwise 'N'.
	 */
	protected static final int RSC_COLUMN_PKEY;
	protected static final int RSC_CONSTRAINT_NAME;
	protected static final int RSC_CONSTRAINT_TYPE;
	protected static final int RSC_INDEX_NAME;
	protected static final int RSC_INDEX_CATEGORY;
	protected static final int RSC_INDEX_UNIQUE;
	protected static final int RSC_TXTINDEX_NAME;
	protected static final int RSC_TRIGGER_NAME;

	/**
	 * Each per-part string is one SELECT of the union; the same text is repeated inline in
	 * SQL_SELECT and SQL_SELECT_NO_TEXTINDEXES, so an edit here must also be made there.
	 */
	protected static final String SQL_SELECT_TABLES;
	protected static final String SQL_SELECT_COLUMNS;
	protected static final String SQL_SELECT_CONSTRAINTS;
	/**
	 * Hit type 4 rows carry the name and owner of the table that the foreign key points to (PT,
	 * PU), while table_type and existing_obj come from the referencing table T.
	 */
	protected static final String SQL_SELECT_REFERENCING_CONSTRAINTS;
	protected static final String SQL_SELECT_INDEXES;
	protected static final String SQL_SELECT_TXTINDEXES;
	protected static final String SQL_SELECT_TRIGGERS;
	/**
	 * Newlines around UNION keep the combined statement readable; plain UNION also drops duplicate
	 * rows across and within parts.
	 */
	protected static final String SQL_UNION;
	/**
	 * Sorts by table name, owner and hit type, then by column, constraint, index, text index and
	 * trigger name, so every hit for one table comes out together.
	 */
	protected static final String SQL_ORDER_BY;
	/**
	 * Full statement with all seven parts, ending in SQL_ORDER_BY.
	 */
	protected static final String SQL_SELECT;
	/**
	 * Same as SQL_SELECT but without the hit type 6 part, for databases where text indexes are not
	 * available.
	 */
	protected static final String SQL_SELECT_NO_TEXTINDEXES;

	public SATableSHSet(final SADatabase database) {
		super(database);
	}

	@Override
	public String getQuerySQL() {
		// Delegates to the static overload using this set's own database.
		return getQuerySQL(_database);
	}

	@Override
	public String getQueryExceptionMessage() {
		// The message text is looked up by key, so it follows the current locale.
		return SAUtils.getLocalizedString("TABLE_ERRM_SEARCH_FAILED");
	}

	public static String getQuerySQL(final SADatabase database) {
		// For example, when areTextIndexesAvailable() returns false, the statement has six parts
		// and no row has hit type 6.
		return (database.areTextIndexesAvailable() ? SQL_SELECT : SQL_SELECT_NO_TEXTINDEXES);
	}

	@Override
	public SATableSH getObjectInstance() {
		// Each instance is bound to this set's database, like the set itself.
		return new SATableSH(_database);
	}

	static {
		// Fields 1 to 14 follow the SELECT lists in order: name, owner, hit type, table_type,
		// existing_obj, column name, key flag, constraint name and type, index name, category and
		// unique, text index name, trigger name.
		RSC_TABLE_NAME = 1;
		RSC_TABLE_OWNER = 2;
		RSC_HIT_TYPE = 3;
		RSC_TABLE_TYPE = 4;
		RSC_TABLE_EXISTING = 5;
		RSC_COLUMN_NAME = 6;
		RSC_COLUMN_PKEY = 7;
		RSC_CONSTRAINT_NAME = 8;
		RSC_CONSTRAINT_TYPE = 9;
		RSC_INDEX_NAME = 10;
		RSC_INDEX_CATEGORY = 11;
		RSC_INDEX_UNIQUE = 12;
		RSC_TXTINDEX_NAME = 13;
		RSC_TRIGGER_NAME = 14;
		// Every part excludes objects whose creator appears in dbx_filter_list. The LEFT OUTER
		// JOIN to SYSPROXYTAB leaves existing_obj NULL when a table has no proxy row.
		SQL_SELECT_TABLES = "SELECT T.table_name, U.user_name, 1, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
		// Three-argument IFNULL returns its second argument when the first is NULL and the third
		// otherwise. So a column with no SYSIDXCOL row at index_id 0 gets 'N', and one with such a
		// row gets 'Y'.
		SQL_SELECT_COLUMNS = "SELECT T.table_name, U.user_name, 2, T.table_type, P.existing_obj, C.column_name, IFNULL( K.index_id, 'N', 'Y' ), NULL, NULL, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSTABCOL C ON C.table_id = T.table_id LEFT OUTER JOIN SYS.SYSIDXCOL K ON K.table_id = C.table_id AND K.column_id = C.column_id AND K.index_id = 0 LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
		// Unlike the table and column parts, this part also requires server_type = 1.
		SQL_SELECT_CONSTRAINTS = "SELECT T.table_name, U.user_name, 3, T.table_type, P.existing_obj, NULL, NULL, N.constraint_name, N.constraint_type, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSCONSTRAINT N ON N.table_object_id = T.object_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND T.server_type = 1 AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
		// This part has no table_type or server_type filter. The owner filter is applied to both
		// the referencing and the referenced owner, so a hit is dropped if either is in
		// dbx_filter_list.
		SQL_SELECT_REFERENCING_CONSTRAINTS = "SELECT PT.table_name, PU.user_name, 4, T.table_type, P.existing_obj, NULL, NULL, N.constraint_name, N.constraint_type, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSCONSTRAINT N ON N.table_object_id = T.object_id JOIN SYS.SYSIDX I ON I.object_id = N.ref_object_id JOIN ( SYS.SYSFKEY F JOIN SYS.SYSIDX PI ON PI.table_id = F.primary_table_id AND PI.index_id = F.primary_index_id JOIN SYS.SYSTAB PT ON PT.table_id = PI.table_id JOIN SYS.SYSUSER PU ON PU.user_id = PT.creator ) ON F.foreign_table_id = I.table_id AND F.foreign_index_id = I.index_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) AND PU.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
		// Only index_category values 1, 2 and 3 are listed; "unique" is quoted because it is a
		// keyword.
		SQL_SELECT_INDEXES = "SELECT T.table_name, U.user_name, 5, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, I.index_name, I.index_category, I.\"unique\", NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSIDX I ON I.table_id = T.table_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE I.index_category IN ( 1, 2, 3 ) AND T.table_type IN ( 1, 3 ) AND T.server_type = 1 AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
		// The join on sequence = 1 keeps one SYSTEXTIDX row per text index, and only table_type 1
		// is matched here.
		SQL_SELECT_TXTINDEXES = "SELECT T.table_name, U.user_name, 6, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, NULL, NULL, NULL, I.index_name, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSIDX I ON I.table_id = T.table_id JOIN SYS.SYSTEXTIDX E ON E.index_id = I.object_id AND E.sequence = 1 LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type = 1 AND T.server_type = 1 AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
		// Triggers with a non-NULL foreign_key_id are left out.
		SQL_SELECT_TRIGGERS = "SELECT T.table_name, U.user_name, 7, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, G.trigger_name FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSTRIGGER G ON G.table_id = T.table_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND G.foreign_key_id IS NULL AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)";
		SQL_UNION = "\nUNION\n";
		SQL_ORDER_BY = "\nORDER BY 1, 2, 3, 6, 8, 10, 13, 14";
		// Built from inline copies of the part strings joined by SQL_UNION, so it matches the part
		// constants only while they are kept identical.
		SQL_SELECT = "SELECT T.table_name, U.user_name, 1, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT T.table_name, U.user_name, 2, T.table_type, P.existing_obj, C.column_name, IFNULL( K.index_id, 'N', 'Y' ), NULL, NULL, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSTABCOL C ON C.table_id = T.table_id LEFT OUTER JOIN SYS.SYSIDXCOL K ON K.table_id = C.table_id AND K.column_id = C.column_id AND K.index_id = 0 LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT T.table_name, U.user_name, 3, T.table_type, P.existing_obj, NULL, NULL, N.constraint_name, N.constraint_type, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSCONSTRAINT N ON N.table_object_id = T.object_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND T.server_type = 1 AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT PT.table_name, PU.user_name, 4, T.table_type, P.existing_obj, NULL, NULL, N.constraint_name, N.constraint_type, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSCONSTRAINT N ON N.table_object_id = T.object_id JOIN SYS.SYSIDX I ON I.object_id = N.ref_object_id JOIN ( SYS.SYSFKEY F JOIN SYS.SYSIDX PI ON PI.table_id = F.primary_table_id AND PI.index_id = F.primary_index_id JOIN SYS.SYSTAB PT ON PT.table_id = PI.table_id JOIN SYS.SYSUSER PU ON PU.user_id = PT.creator ) ON F.foreign_table_id = I.table_id AND F.foreign_index_id = I.index_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) AND PU.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT T.table_name, U.user_name, 5, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, I.index_name, I.index_category, I.\"unique\", NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSIDX I ON I.table_id = T.table_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE I.index_category IN ( 1, 2, 3 ) AND T.table_type IN ( 1, 3 ) AND T.server_type = 1 AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT T.table_name, U.user_name, 6, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, NULL, NULL, NULL, I.index_name, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSIDX I ON I.table_id = T.table_id JOIN SYS.SYSTEXTIDX E ON E.index_id = I.object_id AND E.sequence = 1 LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type = 1 AND T.server_type = 1 AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT T.table_name, U.user_name, 7, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, G.trigger_name FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSTRIGGER G ON G.table_id = T.table_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND G.foreign_key_id IS NULL AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_ORDER_BY;
		// Identical to SQL_SELECT except that the hit type 6 SELECT is absent; the ORDER BY still
		// names position 13, which is NULL in every row here.
		SQL_SELECT_NO_TEXTINDEXES = "SELECT T.table_name, U.user_name, 1, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT T.table_name, U.user_name, 2, T.table_type, P.existing_obj, C.column_name, IFNULL( K.index_id, 'N', 'Y' ), NULL, NULL, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSTABCOL C ON C.table_id = T.table_id LEFT OUTER JOIN SYS.SYSIDXCOL K ON K.table_id = C.table_id AND K.column_id = C.column_id AND K.index_id = 0 LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT T.table_name, U.user_name, 3, T.table_type, P.existing_obj, NULL, NULL, N.constraint_name, N.constraint_type, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSCONSTRAINT N ON N.table_object_id = T.object_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND T.server_type = 1 AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT PT.table_name, PU.user_name, 4, T.table_type, P.existing_obj, NULL, NULL, N.constraint_name, N.constraint_type, NULL, NULL, NULL, NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSCONSTRAINT N ON N.table_object_id = T.object_id JOIN SYS.SYSIDX I ON I.object_id = N.ref_object_id JOIN ( SYS.SYSFKEY F JOIN SYS.SYSIDX PI ON PI.table_id = F.primary_table_id AND PI.index_id = F.primary_index_id JOIN SYS.SYSTAB PT ON PT.table_id = PI.table_id JOIN SYS.SYSUSER PU ON PU.user_id = PT.creator ) ON F.foreign_table_id = I.table_id AND F.foreign_index_id = I.index_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE U.user_id NOT IN (SELECT creator FROM dbx_filter_list) AND PU.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT T.table_name, U.user_name, 5, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, I.index_name, I.index_category, I.\"unique\", NULL, NULL FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSIDX I ON I.table_id = T.table_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE I.index_category IN ( 1, 2, 3 ) AND T.table_type IN ( 1, 3 ) AND T.server_type = 1 AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_UNION + "SELECT T.table_name, U.user_name, 7, T.table_type, P.existing_obj, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, G.trigger_name FROM SYS.SYSTAB T JOIN SYS.SYSUSER U ON U.user_id = T.creator JOIN SYS.SYSTRIGGER G ON G.table_id = T.table_id LEFT OUTER JOIN SYS.SYSPROXYTAB P ON P.table_object_id = T.object_id WHERE T.table_type IN ( 1, 3 ) AND G.foreign_key_id IS NULL AND U.user_id NOT IN (SELECT creator FROM dbx_filter_list)" + SQL_ORDER_BY;
	}
}
