/*
 * Builds the SQL and bind values for reading, updating and inserting goals, as a Spring component
 * implementing SqlHelper<Goal>. Each of the three public entry points chooses a case from which
 * entries of the valuesForBinding map are present, keyed by the ValueForBindingKey strings, and
 * from the goal type code. Only save-for-anything goals get detail queries, updates and insert
 * values. Fixed SELECT and UPDATE prefixes are built once, when the Sql enum is initialized.
 * Update statements are then extended with one placeholder per value, and a single args list is
 * filled in the same order as the placeholders.
 */
package com.norledex.dgp.api.goal.service;

import com.norledex.dgp.api.common.internal.service.SqlHelper;
import com.norledex.dgp.api.common.internal.service.SqlQueryContainer;
import com.norledex.dgp.api.common.internal.service.SqlUpdateContainer;
import com.norledex.dgp.api.common.model.GoalStatusCodeEnum;
import com.norledex.dgp.api.common.service.ServiceUtil;
import com.norledex.dgp.api.common.sqlmetadata.ClientGoalInstance.ClientGoalInstanceColumn;
import com.norledex.dgp.api.common.sqlmetadata.ClientGoalInstance.ClientGoalInstanceTableProperty;
import com.norledex.dgp.api.common.sqlmetadata.ClientTable.ClientColumn;
import com.norledex.dgp.api.common.sqlmetadata.ClientTable.ClientTableProperty;
import com.norledex.dgp.api.common.sqlmetadata.GoalInstance.GoalInstanceColumn;
import com.norledex.dgp.api.common.sqlmetadata.GoalInstance.GoalInstanceTableProperty;
import com.norledex.dgp.api.goal.model.Goal;
import com.norledex.dgp.api.goal.model.GoalStatusCode;
import com.norledex.dgp.api.goal.model.SaveForAnythingDetails;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
class GoalSqlHelper implements SqlHelper<Goal>{
	private static final Logger logger = LoggerFactory.getLogger(GoalSqlHelper.class);
	/**
	 * Each dispatch method compares against this with equalsIgnoreCase, so any letter case of the
	 * code matches.
	 */
	private static final String SAVE_FOR_ANYTHING_GOAL_TYPE_CODE = "SAV_FOR_ANYTHING";
	/**
	 * Supplies the row mappers for the goal list and save-for-anything detail queries. The
	 * goal-type-code query uses an inline lambda instead.
	 */
	private final GoalRowMapperFactory goalRowMapperFactory;
	
	//for queries
	private enum Sql {
		/**
		 * Each constant's string is built once, during class initialization, in declaration order.
		 * GOALS_BASE_QUERY_STRING and SAVE_FOR_ANYTHING_QUERY_STRING read
		 * DEFAULT_COLUMNS_FOR_SELECT and DEFAULT_JOINS_FOR_SELECT, so those two must stay declared
		 * first. A constant read before its own initializer has run is still null, and
		 * StringBuilder.append would then insert the text "null".
		 */
		DEFAULT_COLUMNS_FOR_SELECT(getDefaultColumnsForSelect()),
		DEFAULT_JOINS_FOR_SELECT(getDefaultJoinsForSelect()),
		GOALS_BASE_QUERY_STRING(getGoalsBaseQueryString()),
		GOAL_TYPE_CODE_QUERY_STRING(getAGoalTypeCodeQueryString()),
		SAVE_FOR_ANYTHING_QUERY_STRING(getASaveForAnythingQueryString()),
		
		//for updates
		UPDATE_BASE_SQL_STRING(getUpdateBaseSqlString());
		
		private final String sqlString;

		Sql(String sqlString) {
			this.sqlString = sqlString;
		}
		
		/**
		 * Returning the prebuilt SQL lets a constant be passed straight to StringBuilder.append,
		 * which calls toString.
		 */
		public String toString() {
			return sqlString;
		}
	}
	
	/**
	 * GOAL_STATUS_CODE holds a GoalStatusCode object carrying the new status.
	 * GOAL_STATUS_CODE_ENUM holds a GoalStatusCodeEnum, used either as a list filter or as the
	 * status the row must currently have.
	 */
	enum ValueForBindingKey {
		CLIENT_XREF("client-xref"),
		GOAL_ID("goalID"),
		GOAL_TYPE_CODE("goal-type-code"),
		GOAL_STATUS_CODE("goal-status-code"),
		GOAL("goal"),
		CREATION_TIME("time"),
		KEY("key"),
		GOAL_STATUS_CODE_ENUM("goal-status-code-enum"),
		LAST_MODIFIED_ON("modified-on"),
		LAST_MODIFIED_BY("modified-by");
		
		private final String keyString;

		ValueForBindingKey(String keyString) {
			this.keyString = keyString;
		}
		
		public String toString() {
			return keyString;
		}
	}
	
	/**
	 * The injected factory is the only instance state, and all SQL strings are static, so one
	 * instance can serve every call.
	 */
	GoalSqlHelper(GoalRowMapperFactory goalRowMapperFactory){
		this.goalRowMapperFactory = goalRowMapperFactory;
	}
	
	/**
	 * valuesForBinding can hold any of the following:
	 * 1. client-xref, goal-status-code-enum(optional): the goals of a client, optionally filtered by goal status.
	 * 2. goalID: the goal-type-code of the goal.
	 * 3. goalID, goal-type-code: the details of the goal.
	 */
	@Override
	public SqlQueryContainer<Goal> getASqlQueryContainerUsing(Map<String, Object> valuesForBinding, Map<String, Object> queryOptions) {
		if (Objects.isNull(valuesForBinding)) {
			throw new NullPointerException("valuesForBinding cannot be null");
		}
		// Case 1 is tested first, so a map holding both client-xref and goalID always gets the
		// goal list query.
		if (Objects.nonNull(valuesForBinding.get(ValueForBindingKey.CLIENT_XREF.toString()))) {
			//case 1
			return getGoalsQueryContainer(valuesForBinding, queryOptions);
		}
		if (Objects.nonNull(valuesForBinding.get(ValueForBindingKey.GOAL_ID.toString()))) {
			// This uses containsKey rather than a null check. A goal-type-code key present with a
			// null value therefore goes to case 3 and throws there, instead of falling back to
			// case 2.
			if (!valuesForBinding.containsKey(ValueForBindingKey.GOAL_TYPE_CODE.toString())) {
				//case 2
				return getGoalTypeCodeQueryContainer(valuesForBinding);
			}else {
				//case 3
				String goalTypeCode = (String) valuesForBinding.get(ValueForBindingKey.GOAL_TYPE_CODE.toString());
				if (Objects.isNull(goalTypeCode)) {
					throw new UnsupportedOperationException("The following goal's goal-type-code is null, which is needed to determine the details of the goal: "
							+ valuesForBinding.get(ValueForBindingKey.GOAL_ID.toString())
							+"; valuesForBinding: "+valuesForBinding);
				}
				// A non-null type code other than save-for-anything leaves this branch and reaches
				// the final exception.
				if (goalTypeCode.equalsIgnoreCase(SAVE_FOR_ANYTHING_GOAL_TYPE_CODE)) {
					return getSaveForAnythingQueryContainer(valuesForBinding);
				}
			}
		}
		throw new UnsupportedOperationException("could not determine what action to take based on the provided valuesForBinding; valuesForBinding: "+valuesForBinding);
	}

	/**
	 * valuesForBinding can hold either:
	 * 1. goal-status-code: updates goal_status_code, last_modified_by, last_modified_on of a goal.
	 * 2. goal: updates a save-for-anything goal, determined by goal.goalTypeCode.
	 */
	@Override
	public SqlUpdateContainer getASqlUpdateContainerUsing(Map<String, Object> valuesForBinding) {
		if (Objects.isNull(valuesForBinding)) {
			throw new NullPointerException("valuesForBinding cannot be null");
		}
		// A non-null goal-status-code takes precedence, and the goal entry is then never read.
		if (Objects.nonNull(valuesForBinding.get(ValueForBindingKey.GOAL_STATUS_CODE.toString()))) {
			//case 1
			return getGoalStatusUpdateContainer(valuesForBinding);
		}
		Goal goal = (Goal) valuesForBinding.get(ValueForBindingKey.GOAL.toString());
		if (Objects.isNull(goal) || Objects.isNull(goal.getGoalTypeCode())) {
			throw new UnsupportedOperationException("The goal and goal-type-code cannot be null, they are needed to determine the type of goal");
		}
		if (goal.getGoalTypeCode().equalsIgnoreCase(SAVE_FOR_ANYTHING_GOAL_TYPE_CODE)) {
			//case 2
			return getSaveForAnythingUpdateContainer(valuesForBinding);
		}
		throw new UnsupportedOperationException("could not determine what action to take based on the provided valuesForBinding; valuesForBinding: "+valuesForBinding);
	}

	/**
	 * valuesForBinding can hold either:
	 * 1. goal, time, key: when the primary client has a client id, the column values for the client goal instance.
	 * 2. goal, time: when the primary client has no client id, the column values for a save-for-anything goal.
	 */
	@Override
	public Map<String, ?> getColumnValuesUsing(Map<String, Object> valuesForBinding) {
		if (Objects.isNull(valuesForBinding)) {
			throw new NullPointerException("valuesForBinding cannot be null");
		}
		Goal goal = (Goal) valuesForBinding.get(ValueForBindingKey.GOAL.toString());
		if (Objects.isNull(goal) || Objects.isNull(goal.getPrimaryClient())) {
			throw new UnsupportedOperationException("The goal and PrimaryClient cannot be null, they are needed to determine the type of goal");
		}
		// When the primary client has a client id, the values are for the client-goal link row,
		// whatever the goal type. The type code is only checked when there is no client id.
		if (Objects.nonNull(goal.getPrimaryClient().getClientId())) {
			//case 1
			return getValuesForClientGoalInstance(valuesForBinding);
		}
		if (Objects.isNull(goal.getGoalTypeCode())) {
			throw new UnsupportedOperationException("goal-type-code cannot be null, it's needed to determine the type of goal");
		}
		if (goal.getGoalTypeCode().equalsIgnoreCase(SAVE_FOR_ANYTHING_GOAL_TYPE_CODE)) {
			//case 2
			return getValuesForSaveForAnything(valuesForBinding);
		}
		throw new UnsupportedOperationException("could not determine what action to take based on the provided valuesForBinding; valuesForBinding: "+valuesForBinding);
	}
	
	//PRIVATE------------------
	
	private SqlQueryContainer<Goal> getGoalTypeCodeQueryContainer(Map<String, Object> valuesForBinding) {
		// The cast requires a Long. An Integer or other numeric type throws ClassCastException
		// here.
		Long goalID = (Long) valuesForBinding.get(ValueForBindingKey.GOAL_ID.toString());
		if (Objects.isNull(goalID)) {
			throw new NullPointerException("goalID cannot be null");
		}
		String sqlToReturn = Sql.GOAL_TYPE_CODE_QUERY_STRING.toString();
		if (logger.isDebugEnabled()) {
			logger.debug(sqlToReturn);
		}
		return SqlQueryContainer.createSqlQueryContainer(
				sqlToReturn,
				new Object[] {goalID},
				(rs,rn) -> { 
					// The mapper reads only the type code column, so every other field of the
					// returned Goal keeps its default.
					Goal g = new Goal();
					g.setGoalTypeCode(rs.getString(GoalInstanceColumn.GOAL_TYPE_CODE.getColumnName()));
					return g;
				});
	}

	private SqlQueryContainer<Goal> getSaveForAnythingQueryContainer(Map<String, Object> valuesForBinding){
		Long goalID = (Long) valuesForBinding.get(ValueForBindingKey.GOAL_ID.toString());
		String goalTypeCode = (String) valuesForBinding.get(ValueForBindingKey.GOAL_TYPE_CODE.toString());
		if (Objects.isNull(goalID) || Objects.isNull(goalTypeCode)) {
			throw new NullPointerException("goalID and goaltypecode cannot be null");
		}
		String sqlToReturn = Sql.SAVE_FOR_ANYTHING_QUERY_STRING.toString();
		if (logger.isDebugEnabled()) {
			logger.debug(sqlToReturn);
		}
		return SqlQueryContainer.createSqlQueryContainer(
				sqlToReturn,
				new Object[] {goalID, goalTypeCode},
				goalRowMapperFactory.getARowMapperForSaveForAnythingGoal());
	}
	
	private SqlQueryContainer<Goal> getGoalsQueryContainer(
			Map<String, Object> valuesForBinding,
			Map<String, Object> queryOptions) {
		// sqlSB stays null when there is no status filter, and the prebuilt base query is then
		// used unchanged.
		StringBuilder sqlSB = null;
		ArrayList<Object> args = new ArrayList<>();
		
		if (Objects.isNull(valuesForBinding.get(ValueForBindingKey.CLIENT_XREF.toString()))) {
			throw new NullPointerException("client-xref cannot be null");
		}
		// The client xref is always the first argument, matching the one placeholder that ends
		// GOALS_BASE_QUERY_STRING.
		args.add(valuesForBinding.get(ValueForBindingKey.CLIENT_XREF.toString()));
		
		GoalStatusCodeEnum statusCode = (GoalStatusCodeEnum) valuesForBinding.get(ValueForBindingKey.GOAL_STATUS_CODE_ENUM.toString());
		if (Objects.nonNull(statusCode)) {
			if (Objects.isNull(sqlSB)) {
				sqlSB = new StringBuilder(Sql.GOALS_BASE_QUERY_STRING.toString());
			}
			// With a status filter, the SQL becomes the base query followed by " AND <status
			// column> = ?", and args become [xref, status.toString()], so the enum is bound as its
			// string form.
			sqlSB
			.append(" AND ")
			.append(GoalInstanceColumn.GOAL_STATUS_CODE)
			.append(" = ?");
			args.add(statusCode.toString());
		}
		String sqlToReturn = Objects.isNull(sqlSB) ? Sql.GOALS_BASE_QUERY_STRING.toString() : sqlSB.toString();
		if (logger.isDebugEnabled()) {
			logger.debug(sqlToReturn);
		}
		return SqlQueryContainer.createSqlQueryContainer(
				sqlToReturn,
				args.toArray(),
				goalRowMapperFactory.getARowMapperForGoal());
	}
	
	private SqlUpdateContainer getGoalStatusUpdateContainer(Map<String, Object> valuesForBinding) {
		GoalStatusCode goalStatusCode = (GoalStatusCode) valuesForBinding.get(ValueForBindingKey.GOAL_STATUS_CODE.toString());
		if (Objects.isNull(goalStatusCode)) {
			throw new NullPointerException("goalStatusCode cannot be null");
		}
		List<Object> args = new ArrayList<>();
		StringBuilder dynamicSqlBuilder = new StringBuilder(Sql.UPDATE_BASE_SQL_STRING.toString());
		
		// SET assignments are written first and WHERE criteria second, both into the same args
		// list. This keeps the bound values in the same order as the placeholders in the text.
		fillArgBindingsForGoalStatusUpdate(valuesForBinding, args, dynamicSqlBuilder);
		dynamicSqlBuilder
		.append(" WHERE ");
		fillArgsBindingsCriteriaForGoalStatusUpdate(valuesForBinding, args,dynamicSqlBuilder);
		
		
		String sqlToReturn = dynamicSqlBuilder.toString();
		if (logger.isDebugEnabled()) {
			logger.debug(sqlToReturn);
		}
		return SqlUpdateContainer.createSqlUpdateContainer(
				sqlToReturn,
				args.toArray());
	}

	private static void fillArgBindingsForGoalStatusUpdate(
			Map<String, Object> valuesForBinding,
			List<Object> listToFill,
			StringBuilder dynamicSqlBuilder) {
		
		// getGoalStatusUpdateContainer has already checked that this entry is non-null before
		// calling.
		GoalStatusCode goalStatusCode = (GoalStatusCode) valuesForBinding.get(ValueForBindingKey.GOAL_STATUS_CODE.toString());
		
		// Each null value is skipped, so its column is left out of SET and keeps its stored value.
		addIfNotNull(listToFill, goalStatusCode.getGoalStatusCode(), dynamicSqlBuilder, GoalInstanceColumn.GOAL_STATUS_CODE);
		addIfNotNull(listToFill, valuesForBinding.get(ValueForBindingKey.LAST_MODIFIED_ON.toString()), dynamicSqlBuilder, GoalInstanceColumn.LAST_MODIFIED_ON );
		addIfNotNull(listToFill, valuesForBinding.get(ValueForBindingKey.LAST_MODIFIED_BY.toString()), dynamicSqlBuilder, GoalInstanceColumn.LAST_MODIFIED_BY );
		
		// This trims the ", " after the last assignment. If no assignment was appended,
		// lastIndexOf returns -1 and the whole builder is emptied, including the UPDATE prefix.
		cleanSqlString(dynamicSqlBuilder); 
	}

	private static void fillArgsBindingsCriteriaForGoalStatusUpdate(
			Map<String, Object> valuesForBinding,
			List<Object> listToFill,
			StringBuilder dynamicSqlBuilder) {
		
		GoalStatusCode goalStatusCode = (GoalStatusCode) valuesForBinding.get(ValueForBindingKey.GOAL_STATUS_CODE.toString());
		
		// All three criteria are added even when their values are null. The row matches only when
		// its id, its current status (from goal-status-code-enum, not the new status being set)
		// and its stored modification time all equal the given values.
		addCriteria(listToFill, valuesForBinding.get(ValueForBindingKey.GOAL_ID.toString()), dynamicSqlBuilder, GoalInstanceColumn.GOAL_ID);
		addCriteria(listToFill, valuesForBinding.get(ValueForBindingKey.GOAL_STATUS_CODE_ENUM.toString()).toString(), dynamicSqlBuilder, GoalInstanceColumn.GOAL_STATUS_CODE);
		// Timestamp.from takes an Instant, so the status object's modifiedOn is converted first.
		// This previous time is compared against the column, while LAST_MODIFIED_ON in
		// valuesForBinding is the new value written in SET.
		addCriteria(listToFill, Timestamp.from(ServiceUtil.convertToInstance(goalStatusCode.getModifiedOn())), dynamicSqlBuilder, GoalInstanceColumn.LAST_MODIFIED_ON );
		
		cleanSqlString(dynamicSqlBuilder);//throw the last AND away 
	}
	
	private SqlUpdateContainer getSaveForAnythingUpdateContainer(Map<String, Object> valuesForBinding) {
		Goal goal = (Goal) valuesForBinding.get(ValueForBindingKey.GOAL.toString());
		if (Objects.isNull(goal)) {
			throw new NullPointerException("goal cannot be null");
		}
		
		List<Object> args = new ArrayList<>();
		StringBuilder dynamicSqlBuilder = new StringBuilder(Sql.UPDATE_BASE_SQL_STRING.toString());
		
		// When the details are null, only the note and the two audit columns can appear in SET.
		SaveForAnythingDetails saveForAnythingDetails = goal.getSaveForAnythingDetails();
		
		if (Objects.nonNull(saveForAnythingDetails)) {
			// The cost goes through the two-argument convertToBigDecimal overload, whereas the
			// insert path in getValuesForSaveForAnything uses the one-argument form.
			addIfNotNull(args, ServiceUtil.convertToBigDecimal(saveForAnythingDetails.getCost(), true), dynamicSqlBuilder, GoalInstanceColumn.COST);
			addIfNotNull(args, saveForAnythingDetails.getCostFrequencyCode(), dynamicSqlBuilder, GoalInstanceColumn.COST_FREQUENCY_CODE);
			addIfNotNull(args, saveForAnythingDetails.getCostTimeValue(), dynamicSqlBuilder, GoalInstanceColumn.COST_TIME_VALUE);
			addIfNotNull(args, saveForAnythingDetails.getCurrencyCode(), dynamicSqlBuilder, GoalInstanceColumn.CURRENCY_CODE);
			addIfNotNull(args, saveForAnythingDetails.getInvestmentPropertyInd(), dynamicSqlBuilder, GoalInstanceColumn.INVESTMENT_PROPERTY_IND);
			addIfNotNull(args, saveForAnythingDetails.getOwnedHomeCanadaInd(), dynamicSqlBuilder, GoalInstanceColumn.OWNED_HOME_CANADA_IND);
			addIfNotNull(args, saveForAnythingDetails.getRecurrence(), dynamicSqlBuilder, GoalInstanceColumn.RECURRENCE);
			addIfNotNull(args, saveForAnythingDetails.getStartDate(), dynamicSqlBuilder, GoalInstanceColumn.START_DATE);
			addIfNotNull(args, saveForAnythingDetails.getCompleteDate(), dynamicSqlBuilder, GoalInstanceColumn.COMPLETE_DATE);
			addIfNotNull(args, saveForAnythingDetails.getTargetDateCode(), dynamicSqlBuilder, GoalInstanceColumn.TARGET_DATE_CODE);
		}

		// This adds the note and audit assignments, trims the trailing comma, appends WHERE, then
		// adds the id, status and time criteria. For example, with cost, note and both audit
		// values given, the statement reads "UPDATE <table> SET <cost> = ?, <note> = ?, <modified
		// on> = ?, <modified by> = ? WHERE <id> = ? AND <status> = ? AND <modified on> = ?". It
		// has seven args in the same order.
		fillCommonArgsForGoalUpdate(valuesForBinding, args, dynamicSqlBuilder);
		
		String sqlToReturn = dynamicSqlBuilder.toString();
		if (logger.isDebugEnabled()) {
			logger.debug(sqlToReturn);
		}
		return SqlUpdateContainer.createSqlUpdateContainer(
				sqlToReturn,
				args.toArray());
	}
	
	private static void fillCommonArgsForGoalUpdate(
			Map<String, Object> valuesForBinding,
			List<Object> listToFill,
			StringBuilder dynamicSqlBuilder) {
		
		fillCommonArgBindingsForGoalUpdate(valuesForBinding, listToFill, dynamicSqlBuilder);
		
		dynamicSqlBuilder
		.append(" WHERE ");
		
		fillCommonArgsBindingsCriteriaForGoalUpdate(valuesForBinding, listToFill, dynamicSqlBuilder);
	}
	
	private static void fillCommonArgBindingsForGoalUpdate(
			Map<String, Object> valuesForBinding,
			List<Object> listToFill,
			StringBuilder dynamicSqlBuilder) {
		
		// There is no null check here; both callers reach this only after
		// getSaveForAnythingUpdateContainer has checked the goal.
		Goal goal = (Goal) valuesForBinding.get(ValueForBindingKey.GOAL.toString());
		
		addIfNotNull(listToFill, goal.getNote(), dynamicSqlBuilder, GoalInstanceColumn.NOTE);
		addIfNotNull(listToFill, valuesForBinding.get(ValueForBindingKey.LAST_MODIFIED_ON.toString()), dynamicSqlBuilder, GoalInstanceColumn.LAST_MODIFIED_ON );
		addIfNotNull(listToFill, valuesForBinding.get(ValueForBindingKey.LAST_MODIFIED_BY.toString()), dynamicSqlBuilder, GoalInstanceColumn.LAST_MODIFIED_BY );
		
		cleanSqlString(dynamicSqlBuilder); 
	}

	private static void fillCommonArgsBindingsCriteriaForGoalUpdate(
			Map<String, Object> valuesForBinding,
			List<Object> listToFill,
			StringBuilder dynamicSqlBuilder) {
		
		Goal goal = (Goal) valuesForBinding.get(ValueForBindingKey.GOAL.toString());
		
		// The criteria come from the goal as previously read: its id, its current status code and
		// its earlier modifiedOn. The new modification time comes from valuesForBinding.
		addCriteria(listToFill, goal.getGoalId(), dynamicSqlBuilder, GoalInstanceColumn.GOAL_ID);
		addCriteria(listToFill, goal.getGoalStatusCode(), dynamicSqlBuilder, GoalInstanceColumn.GOAL_STATUS_CODE);
		addCriteria(listToFill, Timestamp.from(ServiceUtil.convertToInstance(goal.getModifiedOn())), dynamicSqlBuilder, GoalInstanceColumn.LAST_MODIFIED_ON );
		
		cleanSqlString(dynamicSqlBuilder);//throw the last AND away 
	}

	/**
	 * Enums are bound through toString so the statement receives their string form. Each fragment
	 * ends with ", ", and cleanSqlString removes the one after the last fragment.
	 */
	private static void addIfNotNull(List<Object> listToFill, Object obj, StringBuilder dynamicSqlBuilder, GoalInstanceColumn columnName) {
		if (Objects.nonNull(obj)) {
			if (obj instanceof Enum<?>) {
				listToFill.add(obj.toString());
			}else {
				listToFill.add(obj);
			}
			dynamicSqlBuilder
			.append(columnName.getColumnName())
			.append(" = ?, ");
		}
	}
	
	/**
	 * Unlike addIfNotNull, this always adds the value and its placeholder, null included. Each
	 * fragment ends with " AND ", which cleanSqlString trims after the last one.
	 */
	private static void addCriteria(List<Object> listToFill, Object obj, StringBuilder dynamicSqlBuilder, GoalInstanceColumn columnName) {
		if (obj instanceof Enum<?>) {
			listToFill.add(obj.toString());
		}else {
			listToFill.add(obj);
		}
		dynamicSqlBuilder
		.append(columnName.getColumnName())
		.append(" = ? AND ");
	}

	/**
	 * For example, "SET a = ?, b = ?, " becomes "SET a = ?, b = ?", and "x = ? AND y = ? AND "
	 * becomes "x = ? AND y = ?". This assumes no "?" appears in any table or column name.
	 */
	private static void cleanSqlString(StringBuilder dynamicSqlBuilder) {
		//remove everything after the last placeholder, such as a trailing comma or AND
		dynamicSqlBuilder.delete(dynamicSqlBuilder.lastIndexOf("?") + 1, dynamicSqlBuilder.length());
	}

	/**
	 * This is case 1 of getColumnValuesUsing. The caller's key becomes CLIENT_GOAL_ID, the role
	 * code is fixed to "SELF", and the creation time fills both CREATED_ON and LAST_MODIFIED_ON.
	 * The id values come from the goal and its primary client.
	 */
	private Map<String, ?> getValuesForClientGoalInstance(Map<String, Object> valuesForBinding) { 
		Goal goal = (Goal) valuesForBinding.get(ValueForBindingKey.GOAL.toString());
		Timestamp creationTime = (Timestamp) valuesForBinding.get(ValueForBindingKey.CREATION_TIME.toString());
		Long clientGoalKey = (Long) valuesForBinding.get(ValueForBindingKey.KEY.toString());
		if (Objects.isNull(goal) || Objects.isNull(creationTime) || Objects.isNull(clientGoalKey)) {
			// This throws a plain RuntimeException, not the NullPointerException used by the query
			// and update builders.
			throw new RuntimeException("Goal, creationTime, and key cannot be null");
		}
		Map<String, Object> valuesToReturn = new HashMap<>();
		valuesToReturn.put(ClientGoalInstanceColumn.CLIENT_GOAL_ID.getColumnName(), clientGoalKey);
		valuesToReturn.put(ClientGoalInstanceColumn.GOAL_ID.getColumnName(), goal.getGoalId());
		valuesToReturn.put(ClientGoalInstanceColumn.CLIENT_ID.getColumnName(), goal.getPrimaryClient().getClientId());
		valuesToReturn.put(ClientGoalInstanceColumn.CLIENT_ROLE_CODE.getColumnName(), "SELF");
		valuesToReturn.put(ClientGoalInstanceColumn.CREATED_BY.getColumnName(), goal.getCreatedBy());
		valuesToReturn.put(ClientGoalInstanceColumn.CREATED_ON.getColumnName(), creationTime);
		valuesToReturn.put(ClientGoalInstanceColumn.LAST_MODIFIED_BY.getColumnName(), goal.getModifiedBy());
		valuesToReturn.put(ClientGoalInstanceColumn.LAST_MODIFIED_ON.getColumnName(), creationTime);
		return valuesToReturn;
	}

	private Map<String, ?> getValuesForSaveForAnything(Map<String, Object> valuesForBinding) {
		Goal goal = (Goal) valuesForBinding.get(ValueForBindingKey.GOAL.toString());
		// The time entry must be a java.sql.Timestamp; any other type fails this cast.
		Timestamp creationTime = (Timestamp) valuesForBinding.get(ValueForBindingKey.CREATION_TIME.toString());
		if (Objects.isNull(goal) || Objects.isNull(creationTime)) {
			throw new RuntimeException("Goal and creationTime cannot be null");
		}
		Map<String, Object> valuesToReturn = new HashMap<>();
		// The common goal columns go in first, and the detail columns are then added under
		// different keys, so nothing is overwritten.
		fillCommonValuesForGoal(goal, creationTime,valuesToReturn);
		if (Objects.nonNull(goal.getSaveForAnythingDetails())) {
			String cost = goal.getSaveForAnythingDetails().getCost();
			// Cost is added only when non-null, because it must be converted. The other detail
			// columns are put even when null, so the map holds their keys with null values.
			if (Objects.nonNull(cost)) {
				valuesToReturn.put(GoalInstanceColumn.COST.getColumnName(), ServiceUtil.convertToBigDecimal(cost));
			}
			valuesToReturn.put(GoalInstanceColumn.COST_FREQUENCY_CODE.getColumnName(), goal.getSaveForAnythingDetails().getCostFrequencyCode());
			valuesToReturn.put(GoalInstanceColumn.CURRENCY_CODE.getColumnName(), goal.getSaveForAnythingDetails().getCurrencyCode());
			valuesToReturn.put(GoalInstanceColumn.COST_TIME_VALUE.getColumnName(), goal.getSaveForAnythingDetails().getCostTimeValue());
			valuesToReturn.put(GoalInstanceColumn.TARGET_DATE_CODE.getColumnName(), goal.getSaveForAnythingDetails().getTargetDateCode());
			valuesToReturn.put(GoalInstanceColumn.OWNED_HOME_CANADA_IND.getColumnName(), goal.getSaveForAnythingDetails().getOwnedHomeCanadaInd());
			valuesToReturn.put(GoalInstanceColumn.INVESTMENT_PROPERTY_IND.getColumnName(), goal.getSaveForAnythingDetails().getInvestmentPropertyInd());
			valuesToReturn.put(GoalInstanceColumn.RECURRENCE.getColumnName(), goal.getSaveForAnythingDetails().getRecurrence());
			valuesToReturn.put(GoalInstanceColumn.START_DATE.getColumnName(), goal.getSaveForAnythingDetails().getStartDate());
			valuesToReturn.put(GoalInstanceColumn.COMPLETE_DATE.getColumnName(), goal.getSaveForAnythingDetails().getCompleteDate());
		}
		return valuesToReturn;
	}
	
	/**
	 * These are the goal columns shared by every goal type. CREATED_ON and LAST_MODIFIED_ON both
	 * get the creation time, so a new row starts with equal timestamps.
	 */
	private static void fillCommonValuesForGoal(Goal goal, Timestamp creationTime, Map<String, Object> valuesToReturn) {
		valuesToReturn.put(GoalInstanceColumn.GOAL_ID.getColumnName(), goal.getGoalId());
		valuesToReturn.put(GoalInstanceColumn.GOAL_NAME.getColumnName(), goal.getGoalName());
		valuesToReturn.put(GoalInstanceColumn.GOAL_SUBTYPE_CODE.getColumnName(), goal.getGoalSubTypeCode());
		valuesToReturn.put(GoalInstanceColumn.GOAL_TYPE_CODE.getColumnName(), goal.getGoalTypeCode());
		valuesToReturn.put(GoalInstanceColumn.NOTE.getColumnName(), goal.getNote());
		valuesToReturn.put(GoalInstanceColumn.GOAL_STATUS_CODE.getColumnName(), goal.getGoalStatusCode());
		valuesToReturn.put(GoalInstanceColumn.CREATED_BY.getColumnName(), goal.getCreatedBy());
		valuesToReturn.put(GoalInstanceColumn.CREATED_ON.getColumnName(), creationTime);
		valuesToReturn.put(GoalInstanceColumn.LAST_MODIFIED_BY.getColumnName(), goal.getModifiedBy());
		valuesToReturn.put(GoalInstanceColumn.LAST_MODIFIED_ON.getColumnName(), creationTime);
	}
								
	/**
	 * This is the select list shared by the goal list and save-for-anything queries. The four
	 * audit columns exist in both the goal and client metadata, and only they go through
	 * getColumnNameWithColumnAndTableAlias; the other columns are appended through their toString
	 * form.
	 */
	private static String getDefaultColumnsForSelect() {
		StringBuilder sqlSB = new StringBuilder();
		sqlSB
		.append("SELECT ")
		.append(GoalInstanceColumn.GOAL_ID)
		.append(", ")
		.append(GoalInstanceColumn.GOAL_NAME)
		.append(", ")
		.append(GoalInstanceColumn.GOAL_SUBTYPE_CODE)
		.append(", ")
		.append(GoalInstanceColumn.GOAL_TYPE_CODE)
		.append(", ")
		.append(GoalInstanceColumn.GOAL_STATUS_CODE)
		.append(", ")
		.append(GoalInstanceColumn.CREATED_BY.getColumnNameWithColumnAndTableAlias())
		.append(", ")
		.append(GoalInstanceColumn.CREATED_ON.getColumnNameWithColumnAndTableAlias())
		.append(", ")
		.append(GoalInstanceColumn.LAST_MODIFIED_BY.getColumnNameWithColumnAndTableAlias())
		.append(", ")
		.append(GoalInstanceColumn.LAST_MODIFIED_ON.getColumnNameWithColumnAndTableAlias())
		.append(", ")
		.append(ClientColumn.CLIENT_ID)
		.append(", ")
		.append(ClientColumn.CLIENT_TYPE_CODE)
		.append(", ")
		.append(ClientColumn.CLIENT_XREF_ID)
		.append(", ")
		.append(ClientColumn.CREATED_BY.getColumnNameWithColumnAndTableAlias())
		.append(", ")
		.append(ClientColumn.CREATED_ON.getColumnNameWithColumnAndTableAlias())
		.append(", ")
		.append(ClientColumn.LAST_MODIFIED_BY.getColumnNameWithColumnAndTableAlias())
		.append(", ")
		.append(ClientColumn.LAST_MODIFIED_ON.getColumnNameWithColumnAndTableAlias());
		
		return sqlSB.toString();
	}
	
	/**
	 * The goal table is joined to the client-goal link table on goal id, then to the client table
	 * on client id. Each result row pairs a goal with one linked client, so a goal linked to
	 * several clients yields several rows.
	 */
	private static String getDefaultJoinsForSelect() {
		StringBuilder sqlSB = new StringBuilder();
		sqlSB
		.append(" FROM ")
		.append(GoalInstanceTableProperty.TABLE_NAME)
		.append(" INNER JOIN ")
		.append(ClientGoalInstanceTableProperty.TABLE_NAME)
		.append(" ON ")
		.append(GoalInstanceColumn.GOAL_ID)
		.append(" = ")
		.append(ClientGoalInstanceColumn.GOAL_ID)
		.append(" INNER JOIN ")
		.append(ClientTableProperty.TABLE_NAME)
		.append(" ON ")
		.append(ClientGoalInstanceColumn.CLIENT_ID)
		.append(" = ")
		.append(ClientColumn.CLIENT_ID)
		.append(" WHERE ");//ends with WHERE; the queries using it always append a condition
		
		return sqlSB.toString();
		
	}
	
	/**
	 * This is the columns, the joins, then "<client xref column> = ?", so the query has exactly
	 * one placeholder. getGoalsQueryContainer may append a status condition after it.
	 */
	private static String getGoalsBaseQueryString() {
		StringBuilder sqlSB = new StringBuilder();
		sqlSB
		.append(Sql.DEFAULT_COLUMNS_FOR_SELECT)
		.append(Sql.DEFAULT_JOINS_FOR_SELECT)
		.append(ClientColumn.CLIENT_XREF_ID)
		.append(" = ?");
		
		return sqlSB.toString();
	}

	/**
	 * The builder starts with the NOTE column, not SELECT. getASaveForAnythingQueryString appends
	 * it after ", ", so NOTE becomes the last selected column, followed by the joins and the goal
	 * id and type code placeholders.
	 */
	private static StringBuilder getASingleGoalBaseQueryString() {
		StringBuilder sqlSB = new StringBuilder();
		sqlSB
		.append(GoalInstanceColumn.NOTE)
		.append(Sql.DEFAULT_JOINS_FOR_SELECT)
		.append(GoalInstanceColumn.GOAL_ID)
		.append(" = ? AND ")
		.append(GoalInstanceColumn.GOAL_TYPE_CODE)
		.append(" = ?");
		
		return sqlSB;
	}
	
	/**
	 * The save-for-anything detail columns are appended after the default select list, so the
	 * detail row mapper can read both the common and the detail columns from one row.
	 */
	private static String getASaveForAnythingQueryString() {
		StringBuilder sqlSB = new StringBuilder();
		
		sqlSB
		.append(Sql.DEFAULT_COLUMNS_FOR_SELECT)
		.append(", ")
		.append(GoalInstanceColumn.COST)
		.append(", ")
		.append(GoalInstanceColumn.COST_FREQUENCY_CODE)
		.append(", ")
		.append(GoalInstanceColumn.CURRENCY_CODE)
		.append(", ")
		.append(GoalInstanceColumn.COST_TIME_VALUE)
		.append(", ")
		.append(GoalInstanceColumn.INVESTMENT_PROPERTY_IND)
		.append(", ")
		.append(GoalInstanceColumn.OWNED_HOME_CANADA_IND)
		.append(", ")
		.append(GoalInstanceColumn.RECURRENCE)
		.append(", ")
		.append(GoalInstanceColumn.TARGET_DATE_CODE)
		.append(", ")
		.append(GoalInstanceColumn.START_DATE)
		.append(", ")
		.append(GoalInstanceColumn.COMPLETE_DATE)
		.append(", ")
		.append(getASingleGoalBaseQueryString());
		
		return sqlSB.toString();
	}
	
	/**
	 * This query has no joins and selects from the goal table alone, so it finds the type code
	 * even for a goal with no client link. Its one placeholder is the goal id.
	 */
	private static String getAGoalTypeCodeQueryString() {
		StringBuilder sqlSB = new StringBuilder("");
		sqlSB
		.append("SELECT ")
		.append(GoalInstanceColumn.GOAL_TYPE_CODE.getColumnName())
		.append(" FROM ")
		.append(GoalInstanceTableProperty.TABLE_NAME.getName())
		.append(" WHERE ")
		.append(GoalInstanceColumn.GOAL_ID.getColumnName())
		.append(" = ?");
		return sqlSB.toString();
	}
	
	/**
	 * The prefix ends with "SET " so the first assignment from addIfNotNull follows directly. Both
	 * update builders start from it.
	 */
	private static String getUpdateBaseSqlString() {
		StringBuilder sqlSB = new StringBuilder();
		
		sqlSB
		.append("UPDATE ")
		.append(GoalInstanceTableProperty.TABLE_NAME.getName())
		.append(" SET ");
		return sqlSB.toString();
	}

}
