/*
 * Describes the Client SQL table for query building. The property enum gives the table name alone
 * and with its "c" alias. The column enum gives each column as a plain name, a "c."-qualified name
 * and an optional select alias. Both enums override toString to return the form used directly in
 * SQL text. Request-supplied column names are mapped to constants through columnMap.
 */
package com.norledex.dgp.api.common.sqlmetadata;

import com.norledex.dgp.common.Util;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ClientTable {

	/**
	 * It contains properties of the table
	 */
	public enum ClientTableProperty {
		/**
		 * The "c" alias must stay in step with the "c." prefix written into every ClientColumn.
		 */
		TABLE_NAME("Client", "Client AS c");

		private final String name;
		private final String nameWithAlias;

		private ClientTableProperty(String name, String nameWithAlias) {
			this.name = name;
			this.nameWithAlias = nameWithAlias;
		}

		public String getNameWithAlias() {
			return nameWithAlias;
		}

		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			return nameWithAlias;
		}
	}

	/**
	 * It contains Client table's columns
	 */
	public enum ClientColumn {
		/**
		 * Only the audit columns below have a select alias; the first three pass null.
		 */
		CLIENT_ID("ClientId", "c.ClientId", null),
		CLIENT_TYPE_CODE("ClientTypeCode", "c.ClientTypeCode", null),
		CLIENT_XREF_ID("ClientXRefId", "c.ClientXRefId", null),
		CREATED_BY("CreatedBy", "c.CreatedBy", "ClientCreatedBy"),
		CREATED_ON("CreatedOn", "c.CreatedOn", "ClientCreatedOn"),
		LAST_MODIFIED_BY("LastModifiedBy", "c.LastModifiedBy", "ClientLastModifiedBy"),
		LAST_MODIFIED_ON("LastModifiedOn", "c.LastModifiedOn", "ClientLastModifiedOn");

		private final String columnName;
		private final String columnNameWithTableAlias;
		private final String columnNameWithAlias;

		private ClientColumn(String columnName, String columnNameWithTableAlias, String columnNameWithAlias) {
			this.columnName = columnName;
			this.columnNameWithTableAlias = columnNameWithTableAlias;
			this.columnNameWithAlias = columnNameWithAlias;
		}

		/**
		 * For example, CREATED_ON gives "c.CreatedOn AS ClientCreatedOn", while CLIENT_XREF_ID
		 * throws because it has no alias.
		 */
		public String getColumnNameWithColumnAndTableAlias() {
			if(Objects.isNull(columnNameWithAlias))
				throw new NullPointerException("columnNameWithAlias cannot be null since it's needed for naming the column");
			return columnNameWithTableAlias + " AS " + columnNameWithAlias;
		}

		public String getColumnName() {
			return columnName;
		}

		public String getColumnNameWithTableAlias() {
			return columnNameWithTableAlias;
		}

		public String getColumnNameWithAlias() {
			return columnNameWithAlias;
		}

		@Override
		public String toString() {
			return columnNameWithTableAlias;
		}

		/**
		 * Lookups are by plain column name and are case-sensitive, so "ClientXRefId" is a key but
		 * "clientxrefid" is not. Repeated names would make Collectors.toMap fail while the enum
		 * initialises.
		 */
		private static final Map<String, ClientColumn> columnMap =
				Stream.of(ClientColumn.values())
				.collect(Collectors.toMap(e -> e.columnName, e->e));

		/**
		 * Uses true for removeDuplicates.
		 */
		public static List<ClientColumn> verifyAndGetListOfColumnsFor(List<String> columnNames) {
			return verifyAndGetListOfColumnsFor(columnNames, true);
		}

		public static List<ClientColumn> verifyAndGetListOfColumnsFor(List<String> columnNames, boolean removeDuplicates ){
			// Hands the names, columnMap and the flag to Util.getListOfVerifiedValuesUsing.
			return Util.getListOfVerifiedValuesUsing(columnNames, columnMap, removeDuplicates);
		}

	}

}
