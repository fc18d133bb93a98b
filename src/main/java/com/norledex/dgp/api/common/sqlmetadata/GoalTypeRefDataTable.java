/*
 * Gives the GoalTypeRefData table and its columns as SQL text fragments built around the alias gt.
 * The property enum supplies the plain and "AS gt" table names, and the column enum supplies bare,
 * gt-qualified and optionally aliased column names. Because toString returns the qualified forms,
 * constants can be concatenated directly into queries. A static name-to-constant map, built once
 * at enum initialization, backs the conversion of caller-supplied column name strings into
 * constants.
 */
package com.norledex.dgp.api.common.sqlmetadata;

import com.norledex.dgp.common.Util;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class GoalTypeRefDataTable {

    public enum GoalTypeRefDataProperty {
        /**
         * The FROM or JOIN form "GoalTypeRefData AS gt" is what lets the gt-prefixed column texts
         * below refer to this table.
         */
        TABLE_NAME("GoalTypeRefData", "GoalTypeRefData AS gt");

        private final String name;
        private final String nameWithAlias;

        GoalTypeRefDataProperty(String name, String nameWithAlias) {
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

    public enum GoalTypeRefDataColumn {
        /**
         * None of the four constants has a result alias, so asking any of them for the "qualified
         * AS alias" form throws NullPointerException.
         */
        GOAL_TYPE_CODE("GoalTypeCode", "gt.GoalTypeCode", null),
        GOAL_TYPE_DESCRIPTION("GoalTypeDescription", "gt.GoalTypeDescription", null),
        CREATED_BY("CreatedBy", "gt.CreatedBy", null),
        CREATED_ON("CreatedOn", "gt.CreatedOn", null);

        private final String columnName;
        private final String columnNameWithTableAlias;
        private final String columnNameWithAlias;

        /**
         * Built from values(), so it holds exactly one entry per constant, keyed by the
         * case-sensitive bare column name; a duplicate name would throw IllegalStateException from
         * Collectors.toMap and break class initialization.
         */
        private static final Map<String, GoalTypeRefDataColumn> columnMap;
        static {
            //This static initializer helps us create a static Map object after the enum values have been defined above
            //After this Map has been created, then whenever we need to reverse-lookup GoalTypeRefData column name strings given an enum, we can do it in constant time O(1)
            columnMap = Stream.of(GoalTypeRefDataColumn.values()).collect(Collectors.toMap(e -> e.columnName, e -> e));
        }

        GoalTypeRefDataColumn(String columnName, String columnNameWithTableAlias, String columnNameWithAlias) {
            this.columnName = columnName;
            this.columnNameWithTableAlias = columnNameWithTableAlias;
            this.columnNameWithAlias = columnNameWithAlias;
        }

        /**
         * Requires an alias; for a constant that had one, the result would read like
         * "gt.GoalTypeCode AS SomeAlias".
         */
        public String getColumnNameWithColumnAndTableAlias() {
            if (Objects.isNull(this.columnNameWithAlias)) {
                throw new NullPointerException("columnNameWithAlias cannot be null since it's needed for naming the column");
            }
            return this.columnNameWithTableAlias + " AS " + this.columnNameWithAlias;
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
         * Convenience form that always asks for duplicates to be removed.
         */
        public static List<GoalTypeRefDataColumn> verifyAndGetListOfColumnsFor(List<String> columnNames) {
            return verifyAndGetListOfColumnsFor(columnNames, true);
        }

        public static List<GoalTypeRefDataColumn> verifyAndGetListOfColumnsFor(List<String> columnNames, boolean removeDuplicates) {
            return Util.getListOfVerifiedValuesUsing(columnNames, columnMap, removeDuplicates);
        }
    }
}
