/*
 * Builds the row mappers that turn goal query results into Goal objects. Both mappers are created
 * once, in the constructor, and the same instances are handed out on every call. The base mapper
 * reads the common goal columns plus the primary client. The save-for-anything mapper runs the
 * base mapper first, then adds the note and a SaveForAnythingDetails read from the same row.
 * Neither mapper keeps state between rows, so they can be shared across queries.
 */
package com.norledex.dgp.api.goal.service;

import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.client.service.ClientRowMapperFactory;
import com.norledex.dgp.api.common.model.CostFrequencyCodeEnum;
import com.norledex.dgp.api.common.model.CostTimeValueEnum;
import com.norledex.dgp.api.common.model.CurrencyCodeEnum;
import com.norledex.dgp.api.common.model.GoalStatusCodeEnum;
import com.norledex.dgp.api.common.model.InvestmentPropertyIndEnum;
import com.norledex.dgp.api.common.model.OwnedHomeCanadaIndEnum;
import com.norledex.dgp.api.common.model.TargetDateCodeEnum;
import com.norledex.dgp.api.common.sqlmetadata.GoalInstance.GoalInstanceColumn;
import com.norledex.dgp.api.goal.model.Goal;
import com.norledex.dgp.api.goal.model.SaveForAnythingDetails;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Objects;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Component;

@Component
public class GoalRowMapperFactory {

    private final RowMapper<Goal> goalRowMapper;
    private final RowMapper<Goal> saveForAnythingGoalRowMapper;

    GoalRowMapperFactory(final ClientRowMapperFactory clientRowMapperFactory) {
        this.goalRowMapper = new GoalRowMapper(clientRowMapperFactory.getARowMapperForClient());
        // It is built around the base instance, so both mappers map the common columns the same
        // way.
        this.saveForAnythingGoalRowMapper = new SaveForAnythingGoalRowMapper(this.goalRowMapper);
    }

    public RowMapper<Goal> getARowMapperForGoal() {
        return this.goalRowMapper;
    }

    public RowMapper<Goal> getARowMapperForSaveForAnythingGoal() {
        return this.saveForAnythingGoalRowMapper;
    }

    private static class SaveForAnythingGoalRowMapper implements RowMapper<Goal> {

        private final RowMapper<Goal> goalRowMapper;

        private SaveForAnythingGoalRowMapper(final RowMapper<Goal> goalRowMapper) {
            this.goalRowMapper = goalRowMapper;
        }

        @Override
        public Goal mapRow(final ResultSet rs, final int rowNum) throws SQLException {
            // Base fields and the primary client come first; this mapper only adds columns, so
            // changes to the common columns belong in GoalRowMapper.
            final Goal goal = this.goalRowMapper.mapRow(rs, rowNum);
            goal.setNote(rs.getString(GoalInstanceColumn.NOTE.getColumnName()));

            final SaveForAnythingDetails saveForAnythingDetails = new SaveForAnythingDetails();

            // A NULL cost leaves the field unset; toPlainString avoids exponent notation, so a
            // value held as 1.5E+3 becomes "1500".
            final BigDecimal cost = rs.getBigDecimal(GoalInstanceColumn.COST.getColumnName());
            if (Objects.nonNull(cost)) {
                saveForAnythingDetails.setCost(cost.toPlainString());
            }

            saveForAnythingDetails.setCostFrequencyCode(CostFrequencyCodeEnum.fromValue(rs.getString(GoalInstanceColumn.COST_FREQUENCY_CODE.getColumnName())));
            saveForAnythingDetails.setCurrencyCode(CurrencyCodeEnum.fromValue(rs.getString(GoalInstanceColumn.CURRENCY_CODE.getColumnName())));
            saveForAnythingDetails.setCostTimeValue(CostTimeValueEnum.fromValue(rs.getString(GoalInstanceColumn.COST_TIME_VALUE.getColumnName())));
            saveForAnythingDetails.setInvestmentPropertyInd(InvestmentPropertyIndEnum.fromValue(rs.getString(GoalInstanceColumn.INVESTMENT_PROPERTY_IND.getColumnName())));
            saveForAnythingDetails.setOwnedHomeCanadaInd(OwnedHomeCanadaIndEnum.fromValue(rs.getString(GoalInstanceColumn.OWNED_HOME_CANADA_IND.getColumnName())));
            // getObject keeps a NULL recurrence as null, where getInt would have returned 0.
            saveForAnythingDetails.setRecurrence((Integer) rs.getObject(GoalInstanceColumn.RECURRENCE.getColumnName()));
            saveForAnythingDetails.setTargetDateCode(TargetDateCodeEnum.fromValue(rs.getString(GoalInstanceColumn.TARGET_DATE_CODE.getColumnName())));
            // Start and complete dates are copied as the driver's string form of each column, with
            // no parsing.
            saveForAnythingDetails.setStartDate(rs.getString(GoalInstanceColumn.START_DATE.getColumnName()));
            saveForAnythingDetails.setCompleteDate(rs.getString(GoalInstanceColumn.COMPLETE_DATE.getColumnName()));

            goal.setSaveForAnythingDetails(saveForAnythingDetails);
            return goal;
        }
    }

    private static class GoalRowMapper implements RowMapper<Goal> {

        private final RowMapper<Client> clientRowMapper;

        private GoalRowMapper(final RowMapper<Client> clientRowMapper) {
            this.clientRowMapper = clientRowMapper;
        }

        @Override
        public Goal mapRow(final ResultSet rs, final int rowNum) throws SQLException {

            final Goal goal = new Goal();
            // getLong returns 0 for a NULL id.
            goal.setGoalId(rs.getLong(GoalInstanceColumn.GOAL_ID.getColumnName()));
            goal.setGoalName(rs.getString(GoalInstanceColumn.GOAL_NAME.getColumnName()));
            goal.setGoalSubTypeCode(rs.getString(GoalInstanceColumn.GOAL_SUBTYPE_CODE.getColumnName()));
            goal.setGoalTypeCode(rs.getString(GoalInstanceColumn.GOAL_TYPE_CODE.getColumnName()));
            goal.setGoalStatusCode(GoalStatusCodeEnum.fromValue(rs.getString(GoalInstanceColumn.GOAL_STATUS_CODE.getColumnName())));

            // The client is mapped from the same row at the same cursor position, so any query
            // using this mapper must also select the client's columns.
            final Client primaryClient = this.clientRowMapper.mapRow(rs, rowNum);
            goal.setPrimaryClient(primaryClient);

            // Audit columns are read by their aliased names rather than by the plain names used
            // for the columns above.
            goal.setCreatedBy(rs.getString(GoalInstanceColumn.CREATED_BY.getColumnNameWithAlias()));
            final Timestamp createdOn = rs.getTimestamp(GoalInstanceColumn.CREATED_ON.getColumnNameWithAlias());
            // A NULL timestamp leaves createdOn unset; otherwise the value is stored as ISO-8601
            // UTC text through Instant.toString, the same format that createAGoal writes.
            if (Objects.nonNull(createdOn)) {
                goal.setCreatedOn(createdOn.toInstant().toString());
            }

            final Timestamp lastModifiedOn = rs.getTimestamp(GoalInstanceColumn.LAST_MODIFIED_ON.getColumnNameWithAlias());
            if (Objects.nonNull(lastModifiedOn)) {
                goal.setModifiedOn(lastModifiedOn.toInstant().toString());
            }
            goal.setModifiedBy(rs.getString(GoalInstanceColumn.LAST_MODIFIED_BY.getColumnNameWithAlias()));

            return goal;
        }
    }
}
