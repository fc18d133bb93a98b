/*
 * Stores and reads goal rows through Spring JDBC, with the SQL text, binding arguments, column
 * values and row mappers all supplied by the injected SqlHelper. Each method packs its inputs into
 * a map keyed by GoalSqlHelper.ValueForBindingKey names, gives that map to the helper, and runs
 * the resulting insert, query or update on the shared JdbcTemplate. Creating a goal takes two
 * inserts in order: the goal row first, then a row linking it to its primary client. A lookup by
 * id runs two queries, and the second is keyed also by the goal type code that the first one
 * returns.
 */
package com.norledex.dgp.api.goal.service;

import com.norledex.dgp.api.client.model.Client;
import com.norledex.dgp.api.client.service.ClientDataService;
import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.internal.service.SqlQueryContainer;
import com.norledex.dgp.api.common.internal.service.SqlUpdateContainer;
import com.norledex.dgp.api.common.model.GoalStatusCodeEnum;
import com.norledex.dgp.api.common.sqlmetadata.ClientGoalInstance.ClientGoalInstanceTableProperty;
import com.norledex.dgp.api.common.sqlmetadata.GoalInstance.GoalInstanceTableProperty;
import com.norledex.dgp.api.goal.model.Goal;
import com.norledex.dgp.api.goal.model.GoalStatusCode;

import java.security.SecureRandom;
import java.sql.Timestamp;
import java.time.Instant;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.stereotype.Repository;

@Repository
class GoalDaoImpl implements GoalDao {

    private static final Logger logger = LoggerFactory.getLogger(GoalDaoImpl.class);
    /**
     * Goal ids and client-goal link keys come from separate generators, and each draws from 0 up
     * to but not including Long.MAX_VALUE, so keys are never negative.
     */
    private final static SecureRandom GOAL_SR = new SecureRandom();
    private final static SecureRandom CLIENT_GOAL_SR = new SecureRandom();

    private final JdbcTemplate jdbcTemplate;

    /**
     * Each inserter is bound once to its table name and reused; SimpleJdbcInsert matches the keys
     * of the map passed to execute against that table's columns.
     */
    private final SimpleJdbcInsert simpleJdbcInsertForGoal;
    private final SimpleJdbcInsert simpleJdbcInsertForClientGoal;
    private final ClientDataService clientDataService;
    private final SqlHelper<Goal> goalSqlHelper;

    GoalDaoImpl(final JdbcTemplate jdbcTemplate,
                final ClientDataService clientDataService,
                final SqlHelper<Goal> goalSqlHelper) {
        this.jdbcTemplate = jdbcTemplate;
        this.clientDataService = clientDataService;
        this.goalSqlHelper = goalSqlHelper;

        this.simpleJdbcInsertForGoal = new SimpleJdbcInsert(jdbcTemplate)
                .withTableName(GoalInstanceTableProperty.TABLE_NAME.getName());

        this.simpleJdbcInsertForClientGoal = new SimpleJdbcInsert(jdbcTemplate)
                .withTableName(ClientGoalInstanceTableProperty.TABLE_NAME.getName());

    }

    @Override
    public Goal createAGoal(final Goal goal) {
        // random number as the goal id
        final Long key = GOAL_SR.nextLong(Long.MAX_VALUE);
        // The goal is changed in place, so the caller's object and the returned goal are the same
        // instance, now carrying the new id and audit fields.
        goal.setGoalId(key);
        // One instant is used in two forms: ISO-8601 text from Instant.toString for the goal's
        // audit fields, and a Timestamp for the column values, so the goal row and the link row
        // share one creation time.
        final Instant timeInstant = Instant.now();
        final Timestamp time = Timestamp.from(timeInstant);

        // Fixed operator id
        goal.setCreatedBy("OP00001");
        goal.setCreatedOn(timeInstant.toString());
        goal.setModifiedBy("OP00001");
        goal.setModifiedOn(timeInstant.toString());

        final Map<String, Object> valuesForSaving = new HashMap<>();
        valuesForSaving.put(GoalSqlHelper.ValueForBindingKey.GOAL.toString(), goal);
        valuesForSaving.put(GoalSqlHelper.ValueForBindingKey.CREATION_TIME.toString(), time);

        final Map<String, ?> values = this.goalSqlHelper.getColumnValuesUsing(makeUnmodifiable(valuesForSaving));

        this.simpleJdbcInsertForGoal.execute(values);

        // The link row is written only after the goal row's insert returns; if either insert
        // throws, the exception leaves this method and no goal is returned.
        return linkTheClientAndGoal(goal, time);
    }

    /**
     * The goal must already hold a primary client with a non-null xref: a null client fails on the
     * getter chain, and a null xref is rejected by requireNonNull before the client service is
     * called.
     */
    private Goal linkTheClientAndGoal(final Goal goal, final Timestamp time) {
        // random number as the client goal key
        final Long key = CLIENT_GOAL_SR.nextLong(Long.MAX_VALUE);

        final String xref = goal.getPrimaryClient().getClientXRefId();
        final Client populatedClient = getClientUsing(xref);
        // The record returned by the client service replaces the client object that came with the
        // request, and the helper then reads the link values from the goal that holds it.
        goal.setPrimaryClient(populatedClient);

        final Map<String, Object> valuesForSaving = new HashMap<>();
        valuesForSaving.put(GoalSqlHelper.ValueForBindingKey.GOAL.toString(), goal);
        // KEY is the link row's own random key, distinct from the goal id set in createAGoal.
        valuesForSaving.put(GoalSqlHelper.ValueForBindingKey.KEY.toString(), key);
        valuesForSaving.put(GoalSqlHelper.ValueForBindingKey.CREATION_TIME.toString(), time);

        final Map<String, ?> values = this.goalSqlHelper.getColumnValuesUsing(makeUnmodifiable(valuesForSaving));

        this.simpleJdbcInsertForClientGoal.execute(values);

        return goal;
    }

    private Client getClientUsing(final String xrefId) {
        return this.clientDataService.getAClientFor(Objects.requireNonNull(xrefId));
    }

    @Override
    public List<Goal> getGoalsUsing(final String clientsXRef, final GoalStatusCodeEnum goalStatusCode) {
        final Map<String, Object> valuesForBinding = new HashMap<>();
        valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.CLIENT_XREF.toString(), clientsXRef);
        // The status filter is optional: with a null status the key is left out entirely, so the
        // helper receives only the client xref.
        if (Objects.nonNull(goalStatusCode)) {
            valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.GOAL_STATUS_CODE_ENUM.toString(), goalStatusCode);
        }
        final SqlQueryContainer<Goal> sqlContainer = this.goalSqlHelper.getASqlQueryContainerUsing(makeUnmodifiable(valuesForBinding));

        return this.jdbcTemplate.query(sqlContainer.getSqlQuery(), sqlContainer.getQueryBindingArgs(), sqlContainer.getRowMapper());
    }

    @Override
    public Optional<Goal> getASingleGoalUsing(final Long goalID) {
        final Map<String, Object> valuesForBinding = new HashMap<>();
        valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.GOAL_ID.toString(), goalID);
        // This map is passed without the read-only wrapper and stays modifiable, since
        // GOAL_TYPE_CODE is added to it after the first query.
        final SqlQueryContainer<Goal> sqlContainer = this.goalSqlHelper.getASqlQueryContainerUsing(valuesForBinding);

        Goal goal = null;
        try {
            // queryForObject throws EmptyResultDataAccessException when the id matches no row, and
            // the catch below turns that into an empty Optional; more than one row raises a
            // different exception, which is not caught here.
            final Goal goalContainingType = this.jdbcTemplate.queryForObject(sqlContainer.getSqlQuery(), sqlContainer.getQueryBindingArgs(), sqlContainer.getRowMapper());

            // Query again with the goal's type code added to the binding values
            valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.GOAL_TYPE_CODE.toString(), goalContainingType.getGoalTypeCode());

            // The first result is used only for its type code; the goal handed back comes from
            // this second container's query and row mapper.
            final SqlQueryContainer<Goal> detailsSqlContainer = this.goalSqlHelper.getASqlQueryContainerUsing(makeUnmodifiable(valuesForBinding));

            goal = this.jdbcTemplate.queryForObject(detailsSqlContainer.getSqlQuery(), detailsSqlContainer.getQueryBindingArgs(), detailsSqlContainer.getRowMapper());
        } catch (final EmptyResultDataAccessException e) {
            logger.warn("Could not find a goal for the given goalID: " + goalID, e);
        }

        return Optional.ofNullable(goal);
    }

    @Override
    public Optional<GoalStatusCode> updateStatusCodeFor(final Long goalID, final GoalStatusCode goalStatusCode, final GoalStatusCodeEnum currentStatusCode) {
        final Instant timeInstant = Instant.now();
        final Timestamp time = Timestamp.from(timeInstant);

        // Fixed operator id
        final String operator = "OP00001";

        final Map<String, Object> valuesForBinding = new HashMap<>();
        valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.GOAL_ID.toString(), goalID);
        valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.GOAL_STATUS_CODE.toString(), goalStatusCode);
        valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.LAST_MODIFIED_ON.toString(), time);
        valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.LAST_MODIFIED_BY.toString(), operator);
        valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.GOAL_STATUS_CODE_ENUM.toString(), currentStatusCode);

        final SqlUpdateContainer updateContainer = this.goalSqlHelper.getASqlUpdateContainerUsing(makeUnmodifiable(valuesForBinding));

        final int affectedRows = this.jdbcTemplate.update(updateContainer.getSql(), updateContainer.getBindingArgs());

        GoalStatusCode statusCode = null;

        // Only an update of exactly one row yields a result: zero rows or more than one row logs a
        // warning and returns an empty Optional.
        if (affectedRows != 1) {
            logger.warn("More or less than 1 record has been updated for the following provided goal id: " + goalID + ", Effected record #: " + affectedRows);
        } else {
            // The result is a new GoalStatusCode built from the requested code and the audit
            // values this update wrote, not the object passed in.
            statusCode = new GoalStatusCode();
            statusCode.setGoalStatusCode(goalStatusCode.getGoalStatusCode());
            statusCode.setModifiedBy(operator);
            statusCode.setModifiedOn(timeInstant.toString());
        }

        return Optional.ofNullable(statusCode);
    }

    @Override
    public int updateAGoal(final Goal goal) {
        final Instant timeInstant = Instant.now();
        final Timestamp time = Timestamp.from(timeInstant);

        // Fixed operator id
        final String operator = "OP00001";

        final Map<String, Object> valuesForBinding = new HashMap<>();
        valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.GOAL.toString(), goal);
        valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.LAST_MODIFIED_ON.toString(), time);
        valuesForBinding.put(GoalSqlHelper.ValueForBindingKey.LAST_MODIFIED_BY.toString(), operator);

        final SqlUpdateContainer updateContainer = this.goalSqlHelper.getASqlUpdateContainerUsing(makeUnmodifiable(valuesForBinding));

        final int affectedRows = this.jdbcTemplate.update(updateContainer.getSql(), updateContainer.getBindingArgs());

        // Unlike updateStatusCodeFor, a count other than one is only logged here; the raw count is
        // returned, and GoalDataServiceImpl.updateAGoal treats anything but 1 as not updated.
        if (affectedRows != 1) {
            logger.warn("More or less than 1 record has been updated for the following provided goal id: " + goal.getGoalId() + ", Effected record #: " + affectedRows);
        }

        return affectedRows;
    }

    /**
     * The helper gets a read-only view, so it cannot add or remove binding values, though the view
     * still follows later changes to the backing map.
     */
    private static Map<String, Object> makeUnmodifiable(final Map<String, Object> toMakeUnmodifiable) {
        return Collections.unmodifiableMap(toMakeUnmodifiable);
    }
}
