package com.norledex.dgp.api.goalsubtype.service;

import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.internal.service.SqlQueryContainer;
import com.norledex.dgp.api.goalsubtype.model.GoalSubType;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository
class GoalSubTypeDaoImpl implements GoalSubTypeDao {

  /** The logger. */
  private static final Logger logger = LoggerFactory.getLogger(GoalSubTypeDaoImpl.class);

  /** The JDBC template. */
  private final JdbcTemplate jdbcTemplate;

  /** The goal sub type SQL helper. */
  private final SqlHelper<GoalSubType> goalSubTypeSqlHelper;

  /**
   * Instantiates a new goal sub type dao impl.
   *
   * @param jdbcTemplate the jdbc template
   * @param goalSubTypeSqlHelper the goal sub type sql helper
   */
  GoalSubTypeDaoImpl(JdbcTemplate jdbcTemplate, SqlHelper<GoalSubType> goalSubTypeSqlHelper) {
    this.jdbcTemplate = jdbcTemplate;
    this.goalSubTypeSqlHelper = goalSubTypeSqlHelper;
  }

  /**
   * gets all the goals subtypes
   * 
   * @return List of GoalSubTypes found
   */
  @Override
  public List<GoalSubType> getAllGoalSubTypes() {

    // The helper supplies both the SQL and the row mapper, so changes to the selected columns and
    // the mapping both belong in GoalSubTypeSqlHelper.
    SqlQueryContainer<GoalSubType> sqlContainer = goalSubTypeSqlHelper.getASqlQueryContainer();
    // No bind arguments are passed. JdbcTemplate.query returns an empty list, not null, when there
    // are no rows.
    return this.jdbcTemplate.query(sqlContainer.getSqlQuery(), sqlContainer.getRowMapper());
  }

}
