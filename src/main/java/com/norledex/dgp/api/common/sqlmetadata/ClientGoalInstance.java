/*
 * Describes the ClientGoalInstance SQL table, which links ClientId to GoalInstanceId with a role
 * code. The property enum supplies the table name and its "cg" alias form. The column enum
 * supplies each column in plain, "cg."-qualified and optional select-alias forms. Each toString
 * yields text ready to concatenate into SQL. String column names are turned into constants through
 * columnMap and Util.
 */
package com.norledex.dgp.api.common.sqlmetadata;

import com.norledex.dgp.common.Util;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ClientGoalInstance {

	/**
	 * It contains properties of the table
	 */
	public enum ClientGoalInstanceTableProperty {
		/**
		 * Every ClientGoalInstanceColumn prefix uses "cg", so changing this alias means changing
		 * every column entry too.
		 */
		TABLE_NAME("ClientGoalInstance", "ClientGoalInstance AS cg");

		private final String name;
		private final String nameWithAlias;

		private ClientGoalInstanceTableProperty(String name, String nameWithAlias) {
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
	 * It contains ClientGoalInstance tables' columns
	 */
	public enum ClientGoalInstanceColumn {
		/**
		 * The constant name and the column name differ here: CLIENT_GOAL_ID is found by
		 * "ClientGoalInstanceId", and GOAL_ID by "GoalInstanceId".
		 */
		CLIENT_GOAL_ID("ClientGoalInstanceId", "cg.ClientGoalInstanceId", null),
		CLIENT_ID("ClientId", "cg.ClientId", null),
		GOAL_ID("GoalInstanceId", "cg.GoalInstanceId", null),
		CLIENT_ROLE_CODE("ClientRoleCode", "cg.ClientRoleCode", null),
		/**
		 * Only these audit columns carry a result alias, since their plain names also occur in the
		 * other tables' column lists.
		 */
		CREATED_BY("CreatedBy", "cg.CreatedBy", "ClientGoalCreatedBy"),
		CREATED_ON("CreatedOn", "cg.CreatedOn", "ClientGoalCreatedOn"),
		LAST_MODIFIED_BY("LastModifiedBy", "cg.LastModifiedBy", "ClientGoalLastModifiedBy"),
		LAST_MODIFIED_ON("LastModifiedOn", "cg.LastModifiedOn", "ClientGoalLastModifiedOn");

		private final String columnName;
		private final String columnNameWithTableAlias;
		private final String columnNameWithAlias;

		private ClientGoalInstanceColumn(String columnName, String columnNameWithTableAlias, String columnNameWithAlias) {
			this.columnName = columnName;
			this.columnNameWithTableAlias = columnNameWithTableAlias;
			this.columnNameWithAlias = columnNameWithAlias;
		}

		/**
		 * For example, LAST_MODIFIED_ON gives "cg.LastModifiedOn AS ClientGoalLastModifiedOn". Any
		 * of the first four constants throws, because their alias is null.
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
		 * Built once when the enum initialises, and keyed by columnName. A duplicate columnName
		 * would make Collectors.toMap throw and the enum unusable.
		 */
		private static final Map<String, ClientGoalInstanceColumn> columnMap =
				Stream.of(ClientGoalInstanceColumn.values())
				.collect(Collectors.toMap(e -> e.columnName, e->e));

		/**
		 * Uses true for removeDuplicates.
		 */
		public static List<ClientGoalInstanceColumn> verifyAndGetListOfColumnsFor(List<String> columnNames) {
			return verifyAndGetListOfColumnsFor(columnNames, true);
		}

		public static List<ClientGoalInstanceColumn> verifyAndGetListOfColumnsFor(List<String> columnNames, boolean removeDuplicates ){
			// The result list is produced by Util.getListOfVerifiedValuesUsing from columnMap and
			// the flag.
			return Util.getListOfVerifiedValuesUsing(columnNames, columnMap, removeDuplicates);
		}

	}

}
