/*
 * Describes the DefaultValueRefData SQL table, which maps a default-value code to a name and
 * description. One enum gives the table name and its "dv" alias form. The other gives each of the
 * five columns in plain and "dv."-qualified form. Each toString returns the form suited to SQL
 * text. columnMap turns request-supplied column names into constants.
 */
package com.norledex.dgp.api.common.sqlmetadata;

import com.norledex.dgp.common.Util;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class DefaultValueRefDataTable {

	/**
	 * It contains properties of the table
	 */
	public enum DefaultValueRefDataProperty {
		/**
		 * Its "dv" alias differs from the "dvh" used by the history table, so the two can be
		 * joined on DefaultValueCode without ambiguity.
		 */
		TABLE_NAME("DefaultValueRefData", "DefaultValueRefData AS dv");

		private final String name;
		private final String nameWithAlias;

		private DefaultValueRefDataProperty(String name, String nameWithAlias) {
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
	 * It contains DefaultValueRefData tables' columns
	 */
	public enum DefaultValueRefDataColumn {
		/**
		 * All five pass null as the select alias, including CreatedBy and CreatedOn, which carry
		 * aliases in the other tables.
		 */
		DEFAULT_VALUE_CODE("DefaultValueCode", "dv.DefaultValueCode", null),
		NAME("Name", "dv.Name", null),
		DESCRIPTION("Description", "dv.Description", null),
		CREATED_BY("CreatedBy", "dv.CreatedBy", null),
		CREATED_ON("CreatedOn", "dv.CreatedOn", null);

		private final String columnName;
		private final String columnNameWithTableAlias;
		private final String columnNameWithAlias;

		private DefaultValueRefDataColumn(String columnName, String columnNameWithTableAlias, String columnNameWithAlias) {
			this.columnName = columnName;
			this.columnNameWithTableAlias = columnNameWithTableAlias;
			this.columnNameWithAlias = columnNameWithAlias;
		}

		/**
		 * Needs a non-null alias, and throws NullPointerException otherwise. Every constant in
		 * this enum has a null alias.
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

		/**
		 * Returns, for example, "dv.Description", ready to concatenate into a select list or
		 * condition.
		 */
		@Override
		public String toString() {
			return columnNameWithTableAlias;
		}

		/**
		 * Maps "DefaultValueCode", "Name", "Description", "CreatedBy" and "CreatedOn" to their
		 * constants. A repeated key would make Collectors.toMap throw during enum initialisation.
		 */
		private static final Map<String, DefaultValueRefDataColumn> columnMap =
				Stream.of(DefaultValueRefDataColumn.values())
				.collect(Collectors.toMap(e -> e.columnName, e->e));

		/**
		 * Uses true for removeDuplicates.
		 */
		public static List<DefaultValueRefDataColumn> verifyAndGetListOfColumnsFor(List<String> columnNames) {
			return verifyAndGetListOfColumnsFor(columnNames, true);
		}

		public static List<DefaultValueRefDataColumn> verifyAndGetListOfColumnsFor(List<String> columnNames, boolean removeDuplicates ){
			// Util.getListOfVerifiedValuesUsing does the checking against columnMap.
			return Util.getListOfVerifiedValuesUsing(columnNames, columnMap, removeDuplicates);
		}


	}

}
