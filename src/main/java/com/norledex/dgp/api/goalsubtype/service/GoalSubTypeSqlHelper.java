/*
 * Builds the single query that lists goal sub types alongside their goal types, plus a row mapper
 * that copies the four selected columns into a GoalSubType. The DAO runs the pair through
 * JdbcTemplate. The query string is built once, when the nested Sql enum is first used, and each
 * getASqlQueryContainer call reuses it with a new mapper lambda.
 */
package com.norledex.dgp.api.goalsubtype.service;

import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.internal.service.SqlQueryContainer;
import com.norledex.dgp.api.common.sqlmetadata.GoalSubTypeRefDataTable;
import com.norledex.dgp.api.common.sqlmetadata.GoalTypeRefDataTable;
import com.norledex.dgp.api.goalsubtype.model.GoalSubType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
class GoalSubTypeSqlHelper implements SqlHelper<GoalSubType> {

  /** The logger. */
  private static final Logger logger = LoggerFactory.getLogger(GoalSubTypeSqlHelper.class);

  /**
   * The constant's string comes from the static builder below and is then shared by every call. No
   * arguments are bound, so the query must contain no placeholders.
   */
  private static enum Sql {
    GOAL_SUBTYPE_QUERY_STRING(GoalSubTypeSqlHelper.getGoalSubTypeQueryString());

    private final String sqlString;

    private Sql(String sqlString) {
      this.sqlString = sqlString;
    }

    @Override
    public String toString() {
      return sqlString;
    }
  }

  @Override
  public SqlQueryContainer<GoalSubType> getASqlQueryContainer() {
    final String sqlToReturn = Sql.GOAL_SUBTYPE_QUERY_STRING.toString();

    if (logger.isDebugEnabled()) {
      logger.debug(sqlToReturn);
    }

    // Values are read by plain column name, while the SELECT lists the table-qualified form of
    // each column.
    return SqlQueryContainer.createSqlQueryContainerWithoutArgs(sqlToReturn, (rs, rn) -> {
      GoalSubType goalSubType = new GoalSubType();
      goalSubType.setGoalSubTypeCode(rs.getString(
          GoalSubTypeRefDataTable.GoalSubTypeRefDataColumn.GOAL_SUBTYPE_CODE.getColumnName()));
      goalSubType.setGoalSubTypeDescription(
          rs.getString(GoalSubTypeRefDataTable.GoalSubTypeRefDataColumn.GOAL_SUBTYPE_DESCRIPTION
              .getColumnName()));
      goalSubType.setGoalTypeCode(rs.getString(
          GoalTypeRefDataTable.GoalTypeRefDataColumn.GOAL_TYPE_CODE.getColumnName()));
      goalSubType.setGoalTypeDescription(
          rs.getString(GoalTypeRefDataTable.GoalTypeRefDataColumn.GOAL_TYPE_DESCRIPTION
              .getColumnName()));

      return goalSubType;
    });
  }

  private static String getGoalSubTypeQueryString() {
    final StringBuilder sqlSB = new StringBuilder("");

    // RIGHT JOIN keeps every goal type row. A goal type with two sub types yields two rows. A goal
    // type with none yields one row whose sub type code and description are null, giving a
    // GoalSubType with only its goal type fields set.
    sqlSB.append("SELECT ")
        .append(
            GoalSubTypeRefDataTable.GoalSubTypeRefDataColumn.GOAL_SUBTYPE_CODE
                .getColumnNameWithTableAlias())
        .append(", ")
        .append(
            GoalSubTypeRefDataTable.GoalSubTypeRefDataColumn.GOAL_SUBTYPE_DESCRIPTION
                .getColumnNameWithTableAlias())
        .append(", ")
        .append(
            GoalTypeRefDataTable.GoalTypeRefDataColumn.GOAL_TYPE_CODE.getColumnNameWithTableAlias())
        .append(", ")
        .append(
            GoalTypeRefDataTable.GoalTypeRefDataColumn.GOAL_TYPE_DESCRIPTION
                .getColumnNameWithTableAlias())
        .append(" FROM ")
        .append(GoalSubTypeRefDataTable.GoalSubTypeRefDataProperty.TABLE_NAME.getNameWithAlias())
        .append(" RIGHT JOIN ")
        .append(GoalTypeRefDataTable.GoalTypeRefDataProperty.TABLE_NAME.getNameWithAlias())
        .append(" ON ")
        .append(
            GoalSubTypeRefDataTable.GoalSubTypeRefDataColumn.GOAL_TYPE_CODE
                .getColumnNameWithTableAlias())
        .append(" = ")
        .append(
            GoalTypeRefDataTable.GoalTypeRefDataColumn.GOAL_TYPE_CODE.getColumnNameWithTableAlias());

    return sqlSB.toString();

  }
}
