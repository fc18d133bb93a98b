/*
 * Describes the GoalInstance SQL table for query building. The property enum gives the table name
 * and its "g" alias form. The column enum lists the goal's columns, from type and status codes to
 * cost, dates and indicators, in plain, "g."-qualified and optional select-alias forms. toString
 * on each enum returns the form that is concatenated into SQL. Column names arriving as strings
 * are checked through columnMap and Util, which returns the matching constants.
 */
package com.norledex.dgp.api.common.sqlmetadata;

import com.norledex.dgp.common.Util;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GoalInstance {

	/**
	 * It contains properties of the table
	 */
	public enum GoalInstanceTableProperty {
		/**
		 * The "g" alias is repeated as the prefix of every GoalInstanceColumn entry, so the two
		 * must change together.
		 */
		TABLE_NAME("GoalInstance", "GoalInstance AS g");

		private final String name;
		private final String nameWithAlias;

		private GoalInstanceTableProperty(String name, String nameWithAlias) {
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
	 * It contains GoalInstance tables' columns
	 */
	public enum GoalInstanceColumn {
		/**
		 * GOAL_ID is found by "GoalInstanceId", the same plain name used by ClientGoalInstance's
		 * GOAL_ID, which is joined through the "g." and "cg." prefixes.
		 */
		GOAL_ID("GoalInstanceId", "g.GoalInstanceId", null),
		GOAL_NAME("GoalName", "g.GoalName", null),
		GOAL_TYPE_CODE("GoalTypeCode", "g.GoalTypeCode", null),
		GOAL_SUBTYPE_CODE("GoalSubTypeCode", "g.GoalSubTypeCode", null),
		GOAL_STATUS_CODE("GoalStatusCode", "g.GoalStatusCode", null),
		COST_FREQUENCY_CODE("CostFrequencyCode", "g.CostFrequencyCode", null),
		CURRENCY_CODE("CurrencyCode", "g.CurrencyCode", null),
		COST_TIME_VALUE("CostTimeValue", "g.CostTimeValue", null),
		TARGET_DATE_CODE("TargetDateCode", "g.TargetDateCode", null),
		OWNED_HOME_CANADA_IND("OwnedHomeCanadaInd", "g.OwnedHomeCanadaInd", null),
		INVESTMENT_PROPERTY_IND("InvestmentPropertyInd", "g.InvestmentPropertyInd", null),
		COST("Cost", "g.Cost", null),
		NOTE("Note", "g.Note", null),
		RECURRENCE("Recurrence", "g.Recurrence", null),
		START_DATE("StartDate", "g.StartDate", null),
		COMPLETE_DATE("CompleteDate", "g.CompleteDate", null),
		/**
		 * Only these four audit columns carry a select alias, so their results do not clash with
		 * the same-named audit columns of joined tables.
		 */
		CREATED_BY("CreatedBy", "g.CreatedBy", "GoalCreatedBy"),
		CREATED_ON("CreatedOn", "g.CreatedOn", "GoalCreatedOn"),
		LAST_MODIFIED_BY("LastModifiedBy", "g.LastModifiedBy", "GoalLastModifiedBy"),
		LAST_MODIFIED_ON("LastModifiedOn", "g.LastModifiedOn", "GoalLastModifiedOn");

		private final String columnName;
		private final String columnNameWithTableAlias;
		private final String columnNameWithAlias;

		private GoalInstanceColumn(String columnName, String columnNameWithTableAlias, String columnNameWithAlias) {
			this.columnName = columnName;
			this.columnNameWithTableAlias = columnNameWithTableAlias;
			this.columnNameWithAlias = columnNameWithAlias;
		}

		/**
		 * For example, CREATED_BY gives "g.CreatedBy AS GoalCreatedBy". Any constant above
		 * CREATED_BY, such as COST, throws because its alias is null.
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
		 * Returns the qualified form, for example "g.TargetDateCode".
		 */
		@Override
		public String toString() {
			return columnNameWithTableAlias;
		}

		/**
		 * Keys are the plain, case-sensitive column names, so "GoalSubTypeCode" finds
		 * GOAL_SUBTYPE_CODE while "GoalSubtypeCode" is not a key. A duplicate columnName would
		 * make Collectors.toMap throw and stop the enum from initialising.
		 */
		private static final Map<String, GoalInstanceColumn> columnMap =
				Stream.of(GoalInstanceColumn.values())
				.collect(Collectors.toMap(e -> e.columnName, e->e));

		/**
		 * Uses true for removeDuplicates.
		 */
		public static List<GoalInstanceColumn> verifyAndGetListOfColumnsFor(List<String> columnNames) {
			return verifyAndGetListOfColumnsFor(columnNames, true);
		}

		public static List<GoalInstanceColumn> verifyAndGetListOfColumnsFor(List<String> columnNames, boolean removeDuplicates ){
			// Util.getListOfVerifiedValuesUsing maps the names to constants, using columnMap and
			// the removeDuplicates flag.
			return Util.getListOfVerifiedValuesUsing(columnNames, columnMap, removeDuplicates);
		}

	}

}
