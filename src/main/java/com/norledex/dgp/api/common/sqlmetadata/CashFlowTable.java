/*
 * Describes the CashFlow SQL table for building queries. One enum gives the table name with and
 * without its "cf" alias. The other lists the columns in plain, "cf."-qualified and optional
 * select-alias forms. Because each toString returns the FROM-clause or qualified form, constants
 * can be concatenated straight into SQL text. Column names arriving as strings are checked against
 * columnMap before they are used.
 */
package com.norledex.dgp.api.common.sqlmetadata;

import com.norledex.dgp.common.Util;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CashFlowTable {

	/**
	 * It contains properties of the table
	 */
	public enum CashFlowTableProperty {
		/**
		 * The "cf" alias here must match the prefix of every CashFlowColumn entry, or the
		 * qualified column names will not resolve in a query.
		 */
		TABLE_NAME("CashFlow", "CashFlow AS cf");

		private final String name;
		private final String nameWithAlias;

		private CashFlowTableProperty(String name, String nameWithAlias) {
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
	 * It contains CashFlow tables'columns
	 */
	public enum CashFlowColumn {
		/**
		 * The third value, the result alias, is set only for the four audit columns. Their plain
		 * names recur in the other tables, so the alias keeps result names distinct when tables
		 * are joined.
		 */
		CASHFLOW_ID("CashFlowId", "cf.CashFlowId", null),
		CLIENT_ID("ClientId", "cf.ClientId", null),
		CASHFLOW_NAME("CashFlowName", "cf.CashFlowName", null),
		CASHFLOW_TYPE("CashFlowType", "cf.CashFlowType", null),
		CASHFLOW_CATEGORY_CODE("CashFlowCategoryCode", "cf.CashFlowCategoryCode", null),
		FREQUENCY_CODE("FrequencyCode", "cf.FrequencyCode", null),
		CURRENCY_CODE("CurrencyCode", "cf.CurrencyCode", null),
		AMOUNT("Amount", "cf.Amount", null),
		CREATED_BY("CreatedBy", "cf.CreatedBy", "CashFlowCreatedBy"),
		CREATED_ON("CreatedOn", "cf.CreatedOn", "CashFlowCreatedOn"),
		LAST_MODIFIED_BY("LastModifiedBy", "cf.LastModifiedBy", "CashFlowLastModifiedBy"),
		LAST_MODIFIED_ON("LastModifiedOn", "cf.LastModifiedOn", "CashFlowLastModifiedOn");

		private final String columnName;
		private final String columnNameWithTableAlias;
		private final String columnNameWithAlias;

		private CashFlowColumn(String columnName, String columnNameWithTableAlias, String columnNameWithAlias) {
			this.columnName = columnName;
			this.columnNameWithTableAlias = columnNameWithTableAlias;
			this.columnNameWithAlias = columnNameWithAlias;
		}

		/**
		 * Builds a select-list item; for example, CREATED_BY gives "cf.CreatedBy AS
		 * CashFlowCreatedBy". A constant with a null alias, such as AMOUNT, throws here rather
		 * than returning a partial string.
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
		 * Keyed by plain column name, so lookups use "CurrencyCode", not "CURRENCY_CODE".
		 * Collectors.toMap throws on a repeated key, so two constants sharing a columnName would
		 * make the enum fail to initialise.
		 */
		private static final Map<String, CashFlowColumn> columnMap =
				Stream.of(CashFlowColumn.values())
				.collect(Collectors.toMap(e -> e.columnName, e->e));

		/**
		 * Uses true for removeDuplicates.
		 */
		public static List<CashFlowColumn> verifyAndGetListOfColumnsFor(List<String> columnNames) {
			return verifyAndGetListOfColumnsFor(columnNames, true);
		}

		public static List<CashFlowColumn> verifyAndGetListOfColumnsFor(List<String> columnNames, boolean removeDuplicates ){
			// Hands columnMap and the flag to Util.getListOfVerifiedValuesUsing, which produces
			// the matching constants.
			return Util.getListOfVerifiedValuesUsing(columnNames, columnMap, removeDuplicates);
		}


	}

}
